package com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo;

import lombok.Data;

/**
 * 其他事项（重点核查）表对象
 */
@Data
public class CheckOtherMattersPojo {

    private String id;
    private String otherMatters;
    private String reportDate;
    private String reportType;
    private String year;
    private String basicinfoId;
    private String dulyDataJson;
    private String oldDataYear1;
    private String oldDataYear2;
    private String oldDataYear3;
    private String oldDataYearJson;
}
