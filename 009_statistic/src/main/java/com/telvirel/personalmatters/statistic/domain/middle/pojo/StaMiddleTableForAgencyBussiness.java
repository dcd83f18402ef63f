/*
 * Holds one record's intermediary-agency business figures, keyed by id, as a Lombok @Data bean
 * with generated accessors.
 */
package com.telvirel.personalmatters.statistic.domain.middle.pojo;

import lombok.Data;

@Data
public class StaMiddleTableForAgencyBussiness {

    /**
     * id
     */
    private String id;
    /**
     * 中介机构经营信息
     */
    private Integer busagencyShareholderNum;

    private Integer busagencyManagerNum;

    /**
     * The only Double field; the other figures are whole-number Integer counts.
     */
    private Double busagencyInvestTotal;

    private Integer busagencyEconomicNum;

    private Integer busagencyLawyer;

    private Integer busagencyAccountant;

    private Integer busagencyFinance;

    private Integer busagencyTax;

    private Integer busagencyAppraisal;

    private Integer busagencyBrand;

    private Integer busagencyService;

    private Integer busagencyOther;

    private Integer busagencyShareholderChildNum;;

    private Integer busagencyManagerChildNum;

    private Integer busagencyEconomicChildNum;

    /**
     * Primitive int, so these default to 0, while the Integer fields above default to null.
     */
    private int sa01;

    private int sa02;

    private int sa03;



}
