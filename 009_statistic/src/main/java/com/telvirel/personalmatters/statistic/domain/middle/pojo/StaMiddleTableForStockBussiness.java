/*
 * Holds an id plus a set of integer counts and double totals as a plain data holder with no logic;
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.statistic.domain.middle.pojo;

import lombok.Data;

@Data
public class StaMiddleTableForStockBussiness {

    private String id;

    /**
     * Boxed Integer and Double fields stay null until set, so unboxing them without a check throws
     * a NullPointerException.
     */
    private Integer busstockInvestmentNum;

    private Integer busstockWorkNum;

    private Double busstockInvestmentTotal;

    private Integer busstockWorkShareholderNum;

    private Integer busstockWorkManagerNum;

    private Double busstockWorkTotal;

    private Integer busstockEconomicNum;

    private Integer busstockWorkBossNum;

    private Integer busstockInvestmentChildNum;

    private Integer busstockWorkChildNum;

    private Integer busstockWorkShareholderChildNum;

    private Integer busstockWorkManagerChildNum;

    private Integer busstockEconomicChildNum;

    private Integer busstockWorkBossChildNum;

    private Integer busstockInvestmentOtherNum;

    private Integer busstockWorkOtherNum;

    private Integer busstockWorkShareholderOtherNum;

    private Integer busstockWorkManagerOtherNum;

    private Integer busstockWorkBossOtherNum;

    private int sa01, sa02, sa03, msa01, msa02, msa03;
}
