package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo;

import lombok.Data;

/**
 * 核查结果汇总（重点核查）表对象
 */
@Data
public class CheckResulsumUploadPojo {

    private String id;
    private String cyear;
    private String sbgjnlcTotal2023;
    private String sbgtzqyTotal2023;
    private String securityClass;
    private String unitId;
    private String unitName;
    private String uploadUnitId;
    private String wbgjnlcTotal2023;
    private String wbgtzbdxTotal2023;
    private String wbgtzgthTotal2023;
    private String wbgtzqyTotal2023;
}
