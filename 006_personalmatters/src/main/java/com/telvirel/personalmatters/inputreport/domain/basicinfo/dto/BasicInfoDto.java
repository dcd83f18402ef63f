/*
 * Small carrier of report-level values, reportType, reportDate, year, chgMarriage, copyId and
 * createBy, all held as String; Lombok @Data generates accessors, toString and equality over these
 * six fields.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class BasicInfoDto {

    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    @JSONField(format = "yyyy-MM-dd")
    private String reportDate;
    private String createBy;
    @JSONField(serializeUsing = ToStringSerializer.class)
    private String year;
    private String chgMarriage;
    private String copyId;
}
