/*
 * Holds eighteen String settings of one key-check record, from batchId through version, with no
 * logic of its own; Lombok @Data generates the getters, setters, equals, hashCode and toString, so
 * any field may be null.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto;

import lombok.Data;

/**
 * 系统设置（重点核查）传输对象
 */
@Data
public class ExcelExport {

    private String batchId;
    private String entrustNum;
    private String schemeId;
    private String year;
    private String checkType;
    private String contactName;
    private String dataVersion;
    private String entrustType;
    private String keyCheckType;
    private String parentCode;
    private String parentCodeSub;
    private String phone;
    private String sysVersion;
    private String unitCode;
    private String unitCodeSub;
    private String unitId;
    private String unitName;
    private String version;
}
