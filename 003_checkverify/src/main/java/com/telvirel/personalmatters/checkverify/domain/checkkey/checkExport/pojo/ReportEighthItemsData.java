/*
 * Holds one export report row for a person and their relation: fund, securities and insurance
 * counts and totals, all kept as strings, plus feedback on whether each kind is held for another
 * person and the date that cell was set. Lombok @Data generates the remaining accessors, equals,
 * hashCode and toString; the six feedback setters are written out and only assign.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo;

import java.util.Date;

import lombok.Data;

/**
 * Lombok skips any setter already declared, so the hand-written setters below are the ones used.
 */
@Data
public final class ReportEighthItemsData {
    //关系
    private String relation;
    //姓名
    private String name;
    //基金数量
    private String fundCount;
    //基金金额
    private String fundTotal;
    //证券数量
    private String stockCount;
    //证券金额
    private String stockTotal;
    //保险理财数量
    private String insuranceCount;
    //保险理财金额
    private String insuranceTotal;
    //身份证
    private String fid;
    //工作单位
    private String workUnit;
    //职位
    private String position;
    /********收集反馈 Begin*********/
    //代持有情况证券
    private String stockIsSupply;
    //代持有情况证券Cell设置日期
    private Date stockSupplyDate;
    //代持有情况基金
    private String fundIsSupply;
    //代持有情况基金Cell设置日期
    private Date fundSupplyDate;
    //保险理财是否为代持
    private String insuranceIsSupply;
    //保险理财代持Cell设置日期
    private Date insuranceSupplyDate;
    /********收集反馈 End*********/

    public void setStockIsSupply(String stockIsSupply) {
        this.stockIsSupply = stockIsSupply;
    }

    public void setStockSupplyDate(Date stockSupplyDate) {
        // The caller's Date object is stored as is, so later changes to it show here too.
        this.stockSupplyDate = stockSupplyDate;
    }

    public void setFundIsSupply(String fundIsSupply) {
        this.fundIsSupply = fundIsSupply;
    }

    public void setFundSupplyDate(Date fundSupplyDate) {
        this.fundSupplyDate = fundSupplyDate;
    }

    public void setInsuranceIsSupply(String insuranceIsSupply) {
        this.insuranceIsSupply = insuranceIsSupply;
    }

    public void setInsuranceSupplyDate(Date insuranceSupplyDate) {
        this.insuranceSupplyDate = insuranceSupplyDate;
    }
}
