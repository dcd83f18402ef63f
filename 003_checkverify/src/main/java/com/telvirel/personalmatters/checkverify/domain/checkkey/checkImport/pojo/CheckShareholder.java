/*
 * All-String import row for one shareholding; personalCapital and the dates arrive as text, and no
 * field carries an encryption tag.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo;

import lombok.Data;

/**
 * 核查结果导入（重点核查）传输对象
 */
@Data
public class CheckShareholder {

    private String id;
    private String approvalDate;
    private String autoCompare;
    private String businessName;
    private String creditCode;
    private String establishedDate;
    private String name;
    private String personalCapital;
    private String registerCode;
    private String registerType;
    private String relation;
    private String relationNum;
}
