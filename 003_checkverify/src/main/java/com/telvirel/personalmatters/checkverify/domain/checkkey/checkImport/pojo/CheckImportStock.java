/*
 * All-String import row for one stock holding; marketValue is text, so sums need parsing, and no
 * field carries an encryption tag.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo;

import lombok.Data;

/**
 * 核查结果导入（重点核查）传输对象
 */
@Data
public class CheckImportStock {

    private String id;
    private String autoCompare;
    private String code;
    private String isSystem;
    private String marketValue;
    private String name;
    private String relation;
    private String relationNum;
    private String simple;
}
