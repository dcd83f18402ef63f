/*
 * Holds one stock and fund-manager business record in key checks, with separate stock and manager
 * names, states and standard affirmations; Lombok's Data generates accessors and an equals over
 * every field, and name is the only EncryptDBColumn field under the EncryptDBBean marker.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 投资、经商办企业（重点核查）传输对象
 */
@Data
@EncryptDBBean
public class CheckStockBusiness {

    private String id;
    private String basicinfoId;
    private String detail;
    private String spouseId;
    private String managerState;
    private String shareholderState;
    private Double receivedCapital;
    private String stockState;
    private String stockStandardAffirm;
    private String managerStandardAffirm;
    private String stockName;
    private String managerName;
    /**
     * Only the person's name is tagged; stockName and managerName are stored without the tag.
     */
    @EncryptDBColumn
    private String name;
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
    private BigDecimal businessTotal;
    /**
     * Totals come in pairs, an overseas value and its liveOverseas counterpart, each a BigDecimal
     * that stays null until set, so any sum must check for null.
     */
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
     * stockCapital is a Double while paidCapital and proportion are Strings, so mixed arithmetic
     * needs parsing first.
     */
    private Double stockCapital;
    private String stockTo;
    private Date signDate;
    private Date dueDate;
    private String managerCode;
    private String controllerState;
    private String paidCapital;
    private String proportion;
    /**
     * paidDate is kept apart from paidDateMonth and paidDateText; setting one doesn't update the
     * others.
     */
    private Date paidDate;
    private String positionState;
    private String position;
    private Date positionDate;
    private String relationNum;
    private String isSystem;
    private String autoCompare;
}
