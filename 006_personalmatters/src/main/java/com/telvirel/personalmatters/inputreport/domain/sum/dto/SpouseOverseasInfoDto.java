/*
 * Gathers one family member's overseas records into typed lists and derives totals from five of
 * them on request. Each getOverseas*Map getter hands its list, the row's country and currency
 * accessors and one amount accessor to sumByCountryAndCurrency, which groups and adds the amounts.
 * Nothing is cached: every call rebuilds the maps from the lists as they stand, so setting a list
 * changes the next result.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto;

import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import lombok.Data;

/**
 * 一名家庭成员（或本人）在国（境）外的资产、企业及移居、任职情况
 */
@Data
public class SpouseOverseasInfoDto {

    /**
     * 家庭成员id
     */
    private String id;

    /**
     * 姓名
     */
    private String name;

    /**
     * 称谓
     */
    private String relation;

    /**
     * 是否共同生活，统计时改写为排序分组代码
     */
    private String liveToge;

    private List<IOverseasHousePojo> overseasHouseList;

    private List<IOverseasStockPojo> overseasStockList;

    private List<IOverseasFundPojo> overseasFundList;

    private List<IOverseasInsurancePojo> overseasInsuranceList;

    private List<IOverseasDepositPojo> overseasDepositList;

    /**
     * The business, agency business, emigration, stationing and employment lists are carried as
     * they are; no method in this class totals them.
     */
    private List<IBusinessPojo> overseasBusinessList;

    private List<IAgencyBusinessPojo> overseasAgencyBusinessList;

    private List<IEmigratePojo> emigrateList;

    private List<IStationedAbroadPojo> stationedAbroadList;

    private List<IEmployPojo> employList;

    /**
     * 各类资产折合金额，键为资产类别
     */
    private Map<String, BigDecimal> assetsMap;

    /**
     * 境外房产：国家（地区） -> 币种 -> 交易总价合计（万元）
     */
    public Map<String, Map<String, BigDecimal>> getOverseasHouseMap() {
        return sumByCountryAndCurrency(overseasHouseList, IOverseasHousePojo::getCountry, IOverseasHousePojo::getCurrency, IOverseasHousePojo::getTotalPrice);
    }

    /**
     * 境外股票：国家（地区） -> 币种 -> 市值合计（万元）
     */
    public Map<String, Map<String, BigDecimal>> getOverseasStockMap() {
        return sumByCountryAndCurrency(overseasStockList, IOverseasStockPojo::getCountry, IOverseasStockPojo::getCurrency, IOverseasStockPojo::getMarketValue);
    }

    /**
     * 境外基金：国家（地区） -> 币种 -> 市值合计（万元）
     */
    public Map<String, Map<String, BigDecimal>> getOverseasFundMap() {
        return sumByCountryAndCurrency(overseasFundList, IOverseasFundPojo::getCountry, IOverseasFundPojo::getCurrency, IOverseasFundPojo::getMarketValue);
    }

    /**
     * 境外投资型保险：国家（地区） -> 币种 -> 累计缴纳保费合计（万元）
     */
    public Map<String, Map<String, BigDecimal>> getOverseasInsuranceMap() {
        return sumByCountryAndCurrency(overseasInsuranceList, IOverseasInsurancePojo::getCountry, IOverseasInsurancePojo::getCurrency, IOverseasInsurancePojo::getInvestment);
    }

    /**
     * 境外存款：国家（地区） -> 币种 -> 存款金额合计（万元）
     */
    public Map<String, Map<String, BigDecimal>> getOverseasDepositMap() {
        return sumByCountryAndCurrency(overseasDepositList, IOverseasDepositPojo::getCountry, IOverseasDepositPojo::getCurrency, IOverseasDepositPojo::getSumMoney);
    }

    /**
     * Groups the rows by country, then by currency, and adds up the amounts. A null list gives an
     * empty map; a row without an amount adds nothing.
     */
    private static <T> Map<String, Map<String, BigDecimal>> sumByCountryAndCurrency(List<T> list, Function<T, String> country,
            Function<T, String> currency, Function<T, Object> amount) {
        // A new outer map with new inner maps is returned on each call, so a caller who changes it
        // leaves this object untouched.
        Map<String, Map<String, BigDecimal>> result = new HashMap<>();
        if (list == null) {
            return result;
        }
        // The result is a HashMap, so countries and currencies come back in no fixed order.
        for (T t : list) {
            // The amount is taken as Object so that accessors returning text or numbers both fit.
            // It is turned into text, trimmed and then parsed, so a blank string such as "  " is
            // skipped.
            Object value = amount.apply(t);
            if (value == null || String.valueOf(value).trim().isEmpty()) {
                continue;
            }
            // A null country or currency still forms a group, because HashMap accepts a null key.
            Map<String, BigDecimal> byCurrency = result.computeIfAbsent(country.apply(t), k -> new HashMap<>());
            // merge stores the first amount and adds the later ones, so rows (US, USD, 10), (US,
            // USD, 5.5) and (US, EUR, 3) give {US={USD=15.5, EUR=3}}. Text that is not a number
            // makes new BigDecimal throw NumberFormatException out of the getter.
            byCurrency.merge(currency.apply(t), new BigDecimal(String.valueOf(value).trim()), BigDecimal::add);
        }
        return result;
    }
}
