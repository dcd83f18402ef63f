/*
 * Carries one business entry as a Lombok @Data bean whose fields Jackson reads and writes under
 * numbered keys matterInfo01 to matterInfo17 instead of their Java names. Six coded fields have
 * hand-written getters that replace Lombok's. Both Java callers and Jackson serialization
 * therefore receive the name that TranslateUtil.getCodeNameForCode returns for the stored code,
 * not the code itself. Two of those getters also pass a companion entry field, hidden from JSON,
 * to TranslateUtil.addEntry. Only the first field is marked @EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

import java.util.Date;

@Data
@EncryptDBBean
public class TDBusinessDto {

    @EncryptDBColumn
    @JsonProperty("matterInfo01")
    private String a3601;//干部ID

    @JsonProperty("matterInfo02")
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;//关系类型

    @JsonProperty("matterInfo03")
    private String creditCode;//信用代码

    @JsonProperty("matterInfo04")
    private String businessName;//名称

    @JsonProperty("matterInfo05")
    @TranslateAtt(typeFlag = "bizType")
    private String businessType;

    /**
     * Kept out of JSON in both directions, so it reaches output only through getBusinessType,
     * which combines it with the translated type name.
     */
    @JsonIgnore
    private String businessEntry;


    @JsonProperty("matterInfo06")
    private Double registerCapital;//注册资本（万元）

    @JsonProperty("matterInfo07")
    @TranslateAtt(typeFlag = "regType")
    private String registerType;//注册类型

    @JsonIgnore
    private String registerEntry;

    @JsonProperty("matterInfo08")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;//股权状态（是否变形）
    @JsonProperty("matterInfo09")
    private Double personalCapital;//个人出资（万元）
    @JsonProperty("matterInfo10")
    private Double proportion;//比例（%）
    @JsonProperty("matterInfo11")
    private Double receivedCapital;//收益（万元）
    @JsonProperty("matterInfo12")
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    private Date changeDate;//变更日期（年月）
    @JsonProperty("matterInfo13")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;//职位状态（是否变形）
    @JsonProperty("matterInfo14")
    private String position;//担任职务
    @JsonProperty("matterInfo15")
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    private Date positionDate;//任职日期（年月）
    @JsonProperty("matterInfo16")
    @TranslateAtt(typeFlag = "normStatus")
    private String standardAffirm;//是否符合标准
    @JsonProperty("matterInfo17")
    private String remark;//备注

    public String getA3604a() {
        return TranslateUtil.getCodeNameForCode("relation",a3604a);
    }

    public String getBusinessType() {
        String businessTypes = TranslateUtil.getCodeNameForCode("bizType",businessType);

        // The translated name comes first and businessEntry is appended through addEntry. No
        // getter returns the raw businessType code.
        return TranslateUtil.addEntry(businessTypes, businessEntry);
    }

    public String getRegisterType() {
        String registerTypes = TranslateUtil.getCodeNameForCode("regType",registerType);
        return TranslateUtil.addEntry(registerTypes, registerEntry);
    }

    public String getShareholderState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm",shareholderState);
    }

    public String getPositionState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm",positionState);
    }

    public String getStandardAffirm() {
        return TranslateUtil.getCodeNameForCode("normStatus",standardAffirm);
    }

}
