/*
 * Full mutable carrier for one report record, holding identity and unit values, report metadata, a
 * chg-prefixed and a no-prefixed group of String flags, remark texts and a nested IIncompletePojo.
 * It extends IBasePojo with callSuper false, so the Lombok-generated equals and hashCode compare
 * only the fields declared here. Under EncryptDBBean only a0101 and a0184 carry EncryptDBColumn.
 * reportDate, createDate and updateDate are Date values with fastjson formats, while
 * startReportDate and endReportDate stay plain Strings.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because equals and hashCode read every mutable field, changing one after the object goes into a
 * HashSet or becomes a HashMap key leaves it filed under the old hash and no longer found.
 */
@EncryptDBBean
@Data
@EqualsAndHashCode(callSuper = false)
public class IBasicinfoDto extends IBasePojo {

    private String id;
    @EncryptDBColumn
    private String a0101;
    @EncryptDBColumn
    private String a0184;
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    private String workUnit;
    private String a0192;
    /**
     * fastjson writes reportDate as year-month-day text with no time, so two values on the same
     * day at different times serialize alike while equals still tells them apart.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date reportDate;
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    /**
     * year is an Integer, and ToStringSerializer writes it as a quoted JSON string instead of a
     * bare number, so a value of 12 appears as "12".
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Integer year;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    @TranslateAtt(typeFlag = "sex")
    private String a0104;
    @TranslateAtt(typeFlag = "ethnic")
    private String a0117;
    private String a0111A;
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501B;
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    @TranslateAtt(typeFlag = "politic")
    private String a0141;
    /**
     * a3921 has no TranslateAtt in this class, unlike a0141 just above it.
     */
    private String a3921;
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;
    private String attirtubeValue;
    private String otherMatters;
    /**
     * Lombok derives getIIncompletePojo and setIIncompletePojo from this field name, and the
     * nested object takes part in equals and hashCode, so its own equality decides whether two
     * outer objects match.
     */
    private IIncompletePojo iIncompletePojo;
    private String isCheck;
    private String workUnitId;
    private String deformConfirm;
    private String deformRemark;
    private String matter;
    private String content;
    private String deformPerson;
    private String fromEditor;
    private String pdfFile;
    private String bussiness;
    private String createBy;
    private String isDeform;
    private String a0101EN;
    /**
     * startReportDate and endReportDate are Strings, not Date, so the reportDate format does not
     * apply to them and comparing them with reportDate needs a conversion.
     */
    private String startReportDate;
    private String endReportDate;
    private String isSupply;
    private String username;
    private String dataSources;
    private String workUnitOld;
    private String unitTypeCode;
    private String attributionUnit;
    /**
     * createDate and updateDate are written with the time down to seconds, unlike reportDate,
     * which keeps only the day.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    private String updateBy;
    private String editor;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDate;
    private String chgMarriage;
    private String chgPassport;
    private String chgPass;
    private String chgAbroad;
    private String chgExit;
    private String chgIntermarry;
    private String chgGensmarry;
    private String chgEmigrate;
    private String chgUnemigrate;
    private String chgEmploy;
    private String chgHouse;
    private String chgBusiness;
    private String noPassport;
    private String noabroad;
    private String noPass;
    private String noExit;
    private String noIntermarry;
    private String noGensmarry;
    private String noEmigrate;
    private String noUnemigrate;
    private String noEmploy;
    private String noCriminal;
    private String noIncome;
    private String noHouse;
    private String noStock;
    private String stockRemark;
    private String noFund;
    private String noInsurance;
    private String noBusiness;
    private String noOverseasDeposit;
    private String noOverseasInvest;
    private String copyId;
    private String isCopy;
    private String isReview;
    private String dataAuth;
    private String unitId;
    /**
     * isTransfer is Integer here but String in BasicInfoExport and IBasicinfoListTurnDto, so
     * copying it between them by field name needs a conversion.
     */
    private Integer isTransfer;
    private String reviewer;
    private String isIncomplete;
    private String unit2;
    private String presentPost2;
    private String unit3;
    private String presentPost3;
    private String internalRank;
    private String internalRankId;
    private String chgCriminal;
    private String hasFutures;
    private String hasOthers;
    private String chgOffshoreDeposits;
    private String chgOverseasInvestment;
    private String basicinfoCheck;
    private String dataType;
    private String chgAgencyBusiness;
    private String chgStockBusiness;
    private String isNewCm;
    private String attirtubeCode;
    private String noAgencyBusiness;
    private String noStockBusiness;
    private String noForeignPublication;
    private String noForeignHonor;
    private String chgForeignHonor;
    private String noBodyStatus;
    private String noOverseasHouse;
    private String noOverseasStock;
    private String noOverseasFund;
    private String noOverseasInsurance;
    private String signature;
    private String bodyStatusReamrk;
    private String employReamrk;
    private String houseReamrk;
    private String overseasHouseReamrk;
    private String stockReamrk;
    private String overseasStockReamrk;
    private String fundReamrk;
    private String overseasFundReamrk;
    private String insuranceReamrk;
    private String overseasInsuranceReamrk;
    private String matterOverseas;
}
