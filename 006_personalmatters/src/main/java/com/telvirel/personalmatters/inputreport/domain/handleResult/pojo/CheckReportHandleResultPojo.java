/*
 * Holds one check-report handling record as plain Strings, covering the upload and reporter units,
 * the batch ranges, the checking person's post and phone, the year, the maintenance status and the
 * creator.
 */
package com.telvirel.personalmatters.inputreport.domain.handleResult.pojo;

import lombok.Data;

@Data
public class CheckReportHandleResultPojo {

    private String uploadUnitName;
    private String dtBatchBegin;
    private String dtBatchEnd;
    /**
     * Lombok generates getIDelFlg and setIDelFlg from this name, so the spelling has to stay as
     * callers expect it.
     */
    private String iDelFlg;
    private String reporterUnitName;
    private String unitId;
    private String creporterunittype;
    private String checkPrsn;
    private String checkPrsnPost;
    private String checkPrsnPhone;
    private String allBatch;
    private String batchBegin;
    private String batchEnd;
    private String upload;
    private String cuploadUnitId;
    private String cunitCode;
    private String unitCodePath;
    private String classType;
    private String cyear;
    private String id;
    private String maintainStatus;
    private String createBy;
}
