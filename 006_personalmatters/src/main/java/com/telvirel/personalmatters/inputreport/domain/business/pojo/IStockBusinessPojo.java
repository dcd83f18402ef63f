/*
 * Holds one stock or fund holding record as a Lombok bean with no superclass, so equals and
 * hashCode compare every field, including the eleven BigDecimal totals. It shares most names with
 * StockBusinessBasic but keeps receivedCapital and personalCapital as Doubles. It adds stock,
 * manager, signing-date, due-date and controller fields. name is the only @EncryptDBColumn field
 * under the @EncryptDBBean marker.
 */
package com.telvirel.personalmatters.inputreport.domain.business.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class IStockBusinessPojo {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private String managerState;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;
    private Double receivedCapital;
    private String stockState;
    @TranslateAtt(typeFlag = "normStatus")
    private String stockStandardAffirm;
    @TranslateAtt(typeFlag = "normStatus")
    private String managerStandardAffirm;
    private String stockName;
    private String managerName;
    @EncryptDBColumn
    private String name;
    private String paidDateMonth;
    private String paidDateText;
    private String positionDateMonth;
    private String positionDateText;
    private String createBy;
    private Date createDate;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private Double personalCapital;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;
    /**
     * The totals are businessTotal plus five overseas / liveOverseas pairs. Each starts null, so
     * any sum must skip unset values or give them a default.
     */
    private BigDecimal businessTotal;
    private BigDecimal overseasStockTotal;
    private BigDecimal liveOverseasStockTotal;
    private BigDecimal overseasFundTotal;
    private BigDecimal liveOverseasFundTotal;
    private BigDecimal overseasInsuranceTotal;
    private BigDecimal liveOverseasInsuranceTotal;
    private BigDecimal overseasDepositTotal;
    private BigDecimal liveOverseasDepositTotal;
    private BigDecimal overseasHousePrice;
    private BigDecimal liveOverseasHousePrice;
    private String dataType;
    private String stockCode;
    /**
     * stockCapital is a Double, but paidCapital and proportion are Strings, so comparing
     * paidCapital with stockCapital needs a parse first.
     */
    private Double stockCapital;
    private String stockTo;
    private Date signDate;
    private Date dueDate;
    private String managerCode;
    /**
     * controllerState is a fourth field on the deformConfirm typeFlag, alongside shareholderState,
     * interestState and positionState.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    private String controllerState;
    private String paidCapital;
    private String proportion;
    private Date paidDate;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;
    private String position;
    private Date positionDate;
}
