/*
 * Holds one row returned by getAbroadList for the preview, with dates kept as strings. Lombok's
 * @Data builds accessors, and builds equals and hashCode from the fields declared here only, not
 * the inherited ones.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;

@Data
public class IAbroadWord extends OldDataBaseEntity {

    /**
     * 去某国家或地区开始时间
     */
    private String startDate;
    /**
     * 去某国家或地区截至时间 
     */
    private String endDate;
    /**
     * 去某国家或地区
     */
    private String toArea;
    /**
     * 出国事由
     */
    @TranslateAtt(typeFlag = "abroadRsn")
    private String cause;
    /**
     * 证照审批机关
     */
    private String approveOrg;
    /**
     * 证照编号
     */
    private String cardNo;
    private String causeEntry;


}
