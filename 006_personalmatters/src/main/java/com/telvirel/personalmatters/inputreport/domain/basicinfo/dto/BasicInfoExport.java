/*
 * Flat export row for one report, with person, unit and report values all held as String,
 * createDate and reportDate included, so fastjson formats on them do not reformat the text. The
 * class carries EncryptDBBean and marks only a0101 and a0184 with EncryptDBColumn. Lombok @Data
 * generates accessors, toString, and equals and hashCode over every field.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class BasicInfoExport {

    private String unitName;
    private String unitId;
    private String id;
    @EncryptDBColumn
    private String a0101;
    private String workUnitId;
    private String fromEditor;
    /**
     * year is a String here, unlike the Integer year in IBasicinfoDto, so ToStringSerializer
     * writes the text unchanged as a JSON string.
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private String year;
    @EncryptDBColumn
    private String a0184;
    private String copyId;
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    @TranslateAtt(typeFlag = "sex")
    private String a0104;
    @JSONField(format = "yyyy-MM-dd")
    private String reportDate;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    @TranslateAtt(typeFlag = "ethnic")
    private String a0117;
    private String a0111A;
    private String workUnit;
    private String a0192;
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501B;
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    @TranslateAtt(typeFlag = "politic")
    private String a0141;
    /**
     * a0141 and a3921 share the politic flag in this class, while IBasicinfoDto and
     * IBasicinfoListDto give a3921 no TranslateAtt.
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;
    private String nickname;
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;
    private String isNewCm;
    private String attirtubeCode;
    private String attirtubeValue;
    private String isTransfer;
    private String dataSources;
    private String createBy;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private String createDate;
    private String dataType;
}
