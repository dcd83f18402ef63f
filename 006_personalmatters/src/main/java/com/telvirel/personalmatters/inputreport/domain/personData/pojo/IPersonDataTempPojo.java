/*
 * Holds per-person totals tied to one basicinfoId. These are counts of abroad and passport
 * records, category codes, and money, area and price sums for domestic and overseas holdings.
 * Every field is a boxed type, so any of them can be null when unset.
 */
package com.telvirel.personalmatters.inputreport.domain.personData.pojo;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class IPersonDataTempPojo {

    private String id;
    private String basicinfoId;
    private Integer hasAbroadNo;
    private Integer hasPassportNo;
    private String empUnitType;
    private String emigrateType;
    private String stationedAbroadType;
    private String presentState;
    private String bodyStatus;
    /**
     * Money, area and price values use BigDecimal, so they keep exact decimal digits. Counts use
     * nullable Integer.
     */
    private BigDecimal salaryTotal;
    private BigDecimal incomeTotal;
    private Integer houseTotal;
    private BigDecimal houseArea;
    private Integer welfareHouseCount;
    private Integer firstHouseTotal;
    private BigDecimal housePrice;
    private BigDecimal stockTotal;
    private BigDecimal fundTotal;
    private BigDecimal insuranceTotal;
    private BigDecimal businessTotal;
    /**
     * Each overseas total has a live-prefixed twin. The two are stored as separate BigDecimal
     * values, and neither is derived from the other here.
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
}
