/*
 * Carrier of one set of summary values for a report run, with reportTime its only Date and year
 * written through ToStringSerializer; Lombok @Data covers all eighteen fields.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class HeadMsg {

    private String sysVersion;
    private Date reportTime;
    private String fileCode;
    @JSONField(serializeUsing = ToStringSerializer.class)
    private String year;
    private String userId;
    private String unitId;
    private String version;
    private String unitCode;
    private String unitCodeSub;
    /**
     * reportCount, totalCount, totalRecordCount and totalCountForDuly are Strings, so any
     * arithmetic needs parsing first, with null or blank text handled before it.
     */
    private String reportCount;
    private String totalCount;
    private String totalRecordCount;
    private String unitIdList;
    private String unitName;
    private String sourceType;
    private String totalCountForDuly;
    private String idCards;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
}
