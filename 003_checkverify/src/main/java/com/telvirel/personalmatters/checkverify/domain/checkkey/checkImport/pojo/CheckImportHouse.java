package com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo;

import lombok.Data;

/**
 * 核查结果导入（重点核查）传输对象
 */
@Data
public class CheckImportHouse {

    /**
     * All-String import row for one house record; unlike CheckFbHouseDO it carries no
     * EncryptDBColumn tags and no idCard field.
     */
    private String id;
    private String address;
    private String area;
    private String autoCompare;
    private String liveToge;
    private String name;
    private String nature;
    private String number;
    private String owner;
    private String relation;
    private String relationNum;
    private String reportDate;
    private String tradeTime;
}
