/*
 * Plain all-String header data for an Excel export: check and entrust types, contact details,
 * versions and unit identity.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo;

import lombok.Data;

/**
 * 核查结果导入（重点核查）传输对象
 */
@Data
public class ExcelExport {

    private String checkType;
    private String contactName;
    private String dataVersion;
    private String entrustNum;
    private String entrustType;
    private String keyCheckType;
    private String phone;
    private String sysVersion;
    private String unitId;
    private String unitName;
}
