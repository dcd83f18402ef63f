/*
 * Carries one person's basic record for the business-situation report, with spouse and business
 * entries nested as lists. Jackson writes the fields under positional keys basicInfo01 to
 * basicInfo10. The getters for dataState, unitType, a0501B and rank return display text in place
 * of the stored codes, so the JSON and any Java caller both see translated values. Lombok @Data
 * supplies the other accessors, and a0101 and a0184 carry @EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@EncryptDBBean
public class TDNormBusinessBasicinfoDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonIgnore
    private String id;
    @JsonProperty("basicInfo01")
    private String dataState;
    @EncryptDBColumn
    @JsonProperty("basicInfo02")
    private String a0101;
    @EncryptDBColumn
    @JsonProperty("basicInfo03")
    private String a0184;
    @JsonProperty("basicInfo04")
    private String unitType;
    @JsonProperty("basicInfo05")
    private String workUnit;
    @JsonProperty("basicInfo06")
    private String position;
    @JsonProperty("basicInfo07")
    private String a0501B;
    @JsonProperty("basicInfo08")
    private String rank;
    @JsonProperty("basicInfo09")
    private Integer normalYear;
    @JsonProperty("basicInfo10")
    private String remarks;
    @JsonProperty("spouseList")
    private List<TDNormBusinessSpouseDto> spouseList;
    @JsonProperty("businessList")
    private List<TDNormBusinessInfoDto> businessList;

    /**
     * Only the exact string "1" gives the first label; null, "0" or any other value gives the
     * second.
     */
    public String getDataState(){
        return "1".equals(dataState) ? "已维护" : "未维护";
    }
    /**
     * Looks the stored code up in the "unitType" code table.
     */
    public String getUnitType(){
        return TranslateUtil.getCodeNameForCode("unitType",unitType);
    }
    public String getA0501B(){
        return TranslateUtil.getCodeNameForCode("jobLevel", a0501B);
    }
    /**
     * Uses the "ZB09A" code table, not one named after the field.
     */
    public String getRank(){
        return TranslateUtil.getCodeNameForCode("ZB09A", rank);
    }
}
