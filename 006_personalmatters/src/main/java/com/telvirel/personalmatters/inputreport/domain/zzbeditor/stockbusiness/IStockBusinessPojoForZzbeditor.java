/*
 * Holds one private equity fund row as read from the editor's export, with Lombok generating
 * accessors, equals, hashCode and toString from the fields declared here. Fields inherited from
 * IBasePojoForZzbeditor take no part in the generated equals and hashCode. Since attributes are
 * matched to fields by name, renaming a field changes which export attribute is read into it.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor.stockbusiness;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 私募股权投资基金（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IStockBusinessPojo, whose properties these fields repeat.
 */
@Data
public class IStockBusinessPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private String managerState;

    private String shareholderState;

    private Double receivedCapital;

    private String stockState;

    private String stockStandardAffirm;

    private String managerStandardAffirm;

    private String stockName;

    private String managerName;

    private String name;

    /**
     * paidDateMonth and paidDateText are separate strings beside the paidDate field. Nothing in
     * this class derives one from another, so each is filled only from its own export attribute.
     */
    private String paidDateMonth;

    private String paidDateText;

    private String positionDateMonth;

    private String positionDateText;

    private String createBy;

    private Date createDate;

    private String relation;

    private Double personalCapital;

    private String updateBy;

    private Date updateDate;

    private String isSupply;

    private String supplyDate;

    private String isRevise;

    private String isCopy;

    private String interestState;

    /**
     * The totals use BigDecimal while receivedCapital, personalCapital and stockCapital are Double
     * and paidCapital is a String, so moving a value between these fields needs an explicit
     * conversion.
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

    private Double stockCapital;

    private String stockTo;

    private Date signDate;

    private Date dueDate;

    private String managerCode;

    private String controllerState;

    private String paidCapital;

    private String proportion;

    private Date paidDate;

    private String positionState;

    private String position;

    private Date positionDate;
}
