/*
 * Carries one uploaded summary with its reporter, unit and flag fields and the family rows in
 * relationListDtos. It has no id field, so it cannot identify which stored summary it came from by
 * itself.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 核查结果汇总（重点核查）传输对象
 */
@Data
public class CheckResulsumUploadListDto {

    private Date ccdate;
    private String creporteridcardno;
    private String creportername;
    private String cspr2;
    private String cspr2code;
    /**
     * iswgwt and iswjwt are strings here but Integers in CheckResulsumPojo.
     */
    private String iswgwt;
    private String iswjwt;
    private String notOrUnderReportOther;
    private String reidentHandleReasonContext;
    private String remark;
    private String unitId;
    private String wgwtjtqk;
    private String wjwtjtqk;
    private String creporterunitname;
    private String creporterzw;
    private String inputname;
    /**
     * Null until set; elements use the upload relation shape.
     */
    private List<CheckResulsumRelationUploadListDto> relationListDtos;
    private String unitName;
    private String uploadUnitName;
}
