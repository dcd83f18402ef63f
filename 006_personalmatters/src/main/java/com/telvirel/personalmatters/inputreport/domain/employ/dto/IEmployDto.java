/*
 * A Lombok @Data carrier extending IBasePojo that holds the same 46 fields and annotations as
 * IEmployListDto and IEmployPojo, in another order. It puts id and link fields (id, basicinfoId,
 * spouseId), person details, tagged fields and income and property totals in one flat object. With
 * callSuper false, equals and hashCode look only at the fields declared here.
 */
package com.telvirel.personalmatters.inputreport.domain.employ.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EncryptDBBean
@Data
@EqualsAndHashCode(callSuper = false)
public class IEmployDto extends IBasePojo {

    private String id;
    private String basicinfoId;
    private String spouseId;
    /**
     * Two fields carry the "relation" typeFlag: a3604a here and relation further down. They are
     * set separately and can hold different values.
     */
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;
    @TranslateAtt(typeFlag = "empUnTp")
    private String empUnitType;
    private String empUnitTypeEntry;
    @TranslateAtt(typeFlag = "overseas")
    private String isOverseas;
    @TranslateAtt(typeFlag = "overseasType")
    private String overseasType;
    private String copyId;
    @TranslateAtt(typeFlag = "politic")
    private String politics;
    private String emigrateType;
    private String stationedAbroadType;
    private String presentState;
    private String bodyStatus;
    /**
     * salaryTotal and incomeTotal are Double, so a value such as 0.1 is stored as the nearest
     * binary fraction. houseArea and housePrice are BigDecimal and keep decimal digits exactly.
     * All of them are wrappers and may be null.
     */
    private Double salaryTotal;
    private Double incomeTotal;
    private Integer houseTotal;
    private BigDecimal houseArea;
    private Integer welfareHouseCount;
    private Integer firstHouseTotal;
    private BigDecimal housePrice;
    private String marketValue;
    private String stockTotal;
    private String fundTotal;
    private String premium;
    private String insuranceTotal;
    @EncryptDBColumn
    private String a3601;
    @EncryptDBColumn
    private String spouseName;
    private String workUnit;
    private String position;
    private String createBy;
    private Date createDate;
    private String isRevise;
    private String updateBy;
    @TranslateAtt(typeFlag = "liveToge")
    private String liveToge;
    @TranslateAtt(typeFlag = "cardType")
    private String cardType;
    @EncryptDBColumn
    private String idCard;
    private Date updateDate;
    private String isCopy;
    private String isSupply;
    private String supplyDate;
    @TranslateAtt(typeFlag = "isSenPst")
    private String isSeniorPst;
    private String name;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String ownerInput;
    private String dataType;
}
