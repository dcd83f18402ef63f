/*
 * Lombok data bean holding one basic-info record: its header fields, two columns flagged for
 * database encryption, and lists of related child records. The only hand-written logic is the
 * trimming getter for unitType.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@EncryptDBBean
@Data
public class TempBasicinfo {
    private String id;

    private String reportType;

    private String reportDate;

    private String checkTime;
    @EncryptDBColumn
    private String a0101;
    @EncryptDBColumn
    private String a0184;

    private Integer year;

    private String workUnit;

    private String a0192;

    private String unitType;

    private String a0501B;

    private String rank;

    private String checkType;

    private String nameListKey;

    /**
     * Child lists have no initializer, so they stay null until set.
     */
    private List<TempHouse> tempHouseList;

    private List<TempFund> tempFundList;

    private List<TempInsurance> tempInsurancesList;

    private List<TempStock> tempStockList;

    private List<TempBusiness> tempBusinessList;

    private List<TempOverseasDeposit> tempOverseasDepositList;

    private List<TempOverseasInvest> tempOverseasInvestList;

    private List<TempFBHouse> tempFBHouseList;

    private List<TempFbInsurance> tempFbInsuranceList;

    private List<TempFbLegalPerson> tempFbLegalPersonList;

    private List<TempFbManage> tempFbManageList;

    private List<TempFbShareholder> tempFbShareholderList;

    private List<TempFbStock> tempFbStockList;

    private List<TempSpouse> tempSpouseList;

    private List<TempOverseasHouse> tempOverseasHouseList;

    private String dataType;

    String key;

    String basicinfoId;

    /**
     * BigDecimal keeps these amounts exact rather than binary-rounded.
     */
    BigDecimal gpjjtzMoney;
    BigDecimal jsMoney;
    BigDecimal jwMoney;
    /**
     * Lombok skips generating this getter because it exists. It trims on read, e.g. " A1 " returns
     * "A1", passes null through, and leaves the stored field untrimmed.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }
}
