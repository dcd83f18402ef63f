/*
 * Repeats most fields of the handling record and adds twelve c-prefixed String values plus
 * useCode, but it has no id or cyear, and it names the deletion flag delFlag instead of iDelFlg,
 * so values do not copy across by name alone.
 */
package com.telvirel.personalmatters.inputreport.domain.handleResult.pojo;

import lombok.Data;

@Data
public class CheckReportResultRelationPojo {

    private String ccriticism;
    private String creview;
    private String cadjust;
    private String ccircular;
    private String cjm;
    private String cqxkcdxzg;
    private String cqxdyrxzg;
    private String cdlgw;
    private String cgrfldzw;
    private String cmz;
    private String cjz;
    private String cspr4;
    private String uploadUnitName;
    private String dtBatchBegin;
    private String dtBatchEnd;
    private String delFlag;
    private String reporterUnitName;
    private String unitId;
    private String useCode;
    private String creporterunittype;
    private String checkPrsn;
    private String checkPrsnPost;
    private String checkPrsnPhone;
    private String allBatch;
    private String batchBegin;
    private String batchEnd;
    private String upload;
    private String cuploadUnitId;
    /**
     * Lombok generates getCUnitCode and setCUnitCode here, which differ from the getCunitCode pair
     * in CheckReportHandleResultPojo, so a copy by property name skips this field.
     */
    private String cUnitCode;
    private String unitCodePath;
    private String classType;
    private String createBy;
    private String maintainStatus;
}
