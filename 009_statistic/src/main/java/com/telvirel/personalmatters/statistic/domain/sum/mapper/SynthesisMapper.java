/*
 * Declares MyBatis mapper queries for the combined statistics of one chosen area. MyBatis builds
 * the implementation at runtime and binds each method to the SQL statement with the same id. Every
 * method takes a single Map whose keys are the named parameters that statement reads, so callers
 * must supply the keys each statement expects. List-returning methods give back one Map per result
 * row, keyed by column label. Map-returning methods expect at most one row, and int-returning
 * methods read a single numeric value. The methods share no state and need no call order, since
 * each call runs its own query.
 */
package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
    * 综合统计的mapper,不是执行跨区域统计,是某个特定的选择区域中
    */
    @Mapper
public interface SynthesisMapper {
    //获取基本情况的信息
    List<Map<String,Object>>getBasicSituation(Map<String,Object>map);
    //婚姻信息的信息
    List<Map<String,Object>> getMarriageSituation(Map<String,Object> map);
    //身体信息
    List<Map<String,Object>> getBodyStatusSituation(Map<String,Object> map);
    //身体统计信息
    List<Map<String,Object>> getBodyStatusCount(Map<String,Object> map);
    //护照信息-有效信息
    List<Map<String,Object>> getPassportCount(Map<String,Object> map);
    //护照信息-无效信息
    int getAbroadNoCount(Map<String,Object> map);
    //护照情况信息(有效)
    List<Map<String,Object>> getPassportSituation(Map<String,Object> map);
    //经商信息(无效)护照
    List<Map<String,Object>> getAbroadNoSituation(Map<String,Object> map);
    //经商信息(过期)最后一次离境信息
    List<Map<String,Object>> getAbroadSituation(Map<String,Object> map);
    //离境经商信息最后一次经商信息
    List<Map<String,Object>> getExitSituation(Map<String,Object> map);
    //最后一次离境经商信息的数量
    List<Map<String,Object>> getAbroadCount(Map<String,Object> map);
    //配偶涉藏台情况(配偶涉藏台)
    List<Map<String,Object>> getIntermarryHtmSituation(Map<String,Object> map);
    //配偶涉藏台数量
    List<Map<String,Object>> getIntermarryHtmCount(Map<String,Object>map);
    //配偶情况
    List<Map<String,Object>> getIntermarrySituation(Map<String,Object> map);
    //配偶数量
    List<Map<String,Object>>getIntermarryCount(Map<String,Object> map);
    //移民信息（移民无海外）
    List<Map<String,Object>> getEmigrateSituation(Map<String,Object> map);
    //移民信息（移民有海外亲属）
    List<Map<String,Object>>getEmigrateIntermarrySituation(Map<String,Object> map);
    //移民信息（永久居留权——移民无海外亲属）
    List<Map<String,Object>> getEmigrateCount(Map<String,Object> map);
    //移民信息（永久居留权——移民有海外亲属）
    List<Map<String,Object>>getEmigrateChildrenCount(Map<String,Object> map);

    //留学信息
    List<Map<String,Object>>getEmploySituation(Map<String,Object> map);
    //移民信息
    List<Map<String,Object>> getEmployCount(Map<String,Object> map);
    //(考虑了三类人的分页信息(刑事审判犯例信息))
    List<Map<String,Object>> getCriminalSituation(Map<String,Object> map);
    //获取有经营性项目的相关信息
    List<Map<String,Object>> getLucrativeSituation(Map<String,Object> map);
    //获取有经营性项目的统计信息
    List<Map<String,Object>> getLucrativeCount(Map<String,Object>map);
    //获取有经营性项目的基本信息(根据id获取)
    Map<String,Object> getBasicinfoByLucrative(Map<String,Object>map);
    //获取有房产信息
    List<Map<String,Object>> getHouseSituation(Map<String,Object>map);
    //获取A04名下住房信息
    List<Map<String,Object>> getHouseSituation0401(Map<String,Object>map);
    //获取无房产情况信息
    List<Map<String,Object>> getHouseSituationNo6(Map<String,Object> map);
    //获取无房产情况信息名下住房信息
    List<Map<String,Object>>getHouseSituationNo60401(Map<String,Object> map);
    //获取有房产的统计信息
    List<Map<String,Object>> getHouseCount(Map<String,Object> map);
    //统计信息名下住房
    List<Map<String,Object>>getHouseCount0401(Map<String,Object> map);
    //无房产情况 统计个数
    List<Map<String,Object>>getHouseCountNo6(Map<String,Object>map);
    //无房产情况统计信息名下住房
    List<Map<String,Object>> getHouseCountNo60401(Map<String,Object>map);
    //获取有房产的基本信息(根据id)
    Map<String,Object> getBasicinfoByHouse(Map<String,Object>map);
    //无房产情况基本信息
    Map<String,Object> getBasicinfoByHouseNo6(Map<String,Object>map);
    //无房产情况名下住房的基本信息
    Map<String,Object>getBasicinfoByHouseNo60401(Map<String,Object> map);

    //获取投资入股信息
    List<Map<String,Object>>getInvestSituation(Map<String,Object>map);
    //获取投资入股信息
    List<Map<String,Object>>getInvestSituation0401(Map<String,Object> map);
    //获取投资信息的基本信息(根据id)
    Map<String,Object>getBasicinfoByInvest(Map<String,Object> map);

    //投资经营信息
    List<Map<String,Object>> getBusinessSituation(Map<String,Object>map);
    //非上市公司的入股情况
    List<Map<String,Object>> getAgencyBusinessSituation(Map<String,Object>map);
    //上市公司的入股情况
    List<Map<String,Object>> getStockBusinessSituation(Map<String,Object>map);
    //投资经营信息统计信息
    List<Map<String,Object>> getBusinessStateCount(Map<String,Object>map);
    //非上市公司统计情况
    List<Map<String,Object>> getAgencyBusinessStateCount(Map<String,Object>map);
    //上市公司统计情况
    List<Map<String,Object>> getStockBusinessStateCount(Map<String,Object>map);
    //统计人数
    List<Map<String,Object>> getBusinessCount(Map<String,Object>map);
    //非上市公司统计人数
    List<Map<String,Object>> getAgencyBusinessCount(Map<String,Object>map);
    //上市公司统计人数
    List<Map<String,Object>> getStockBusinessCount(Map<String,Object>map);

    //根据身份证号和单位id查询投资经营的信息
    Map<String,Object> getBasicinfoByBusiness(Map<String,Object>map);
    //根据身份证号和单位Id查询非上市公司的信息
    Map<String,Object> getBasicinfoByAgencyBusiness(Map<String,Object>map);
    //根据身份证和单位id查询上市公司的股票信息
    Map<String,Object>getBasicinfoByStockBusinessStock(Map<String,Object>map);
    //根据身份证和单位id查询上市公司高管的信息
    Map<String,Object>getBasicinfoByStockBusinessManager(Map<String,Object>map);

    //境外资金信息
    List<Map<String,Object>> getOverseasMoneySituation(Map<String,Object>map);
    //境外资金信息统计信息
    List<Map<String,Object>> getOverseasMoneyCount(Map<String,Object>map);
    //根据境外家庭成员id和单位id查询基本信息
    Map<String,Object>getBasicinfoByOverseasMoney(Map<String,Object>map);


    //配偶(未离婚)超过1套房屋的情况
    Map<String,Object> getCouncilHousesCountMoreThanOne(Map<String,Object> map);
    //配偶(未离婚)超过1房屋情况对应的人数(统计情况)
    List<Map<String ,Object>> getCouncilHousesStatCountMoreThanOne(Map<String,Object> map);
    //配偶未离婚，但是现居住和实际居住不一致（未离婚）人数
    Map<String,Object>getNotSpouseCount(Map<String,Object>map);

    //炒股情况
    int countStock(Map<String,Object> map);
    /**
     * Returns the query's single numeric result as a primitive int. Because an int cannot hold
     * null, a query that yields no value makes MyBatis throw instead of returning zero, so the
     * statement has to produce a value every time.
     */
    int countOverseasStock(Map<String,Object> map);
    /**
     * Unlike the int counters, this returns the rows themselves, one Map per row, so callers read
     * each value by the statement's column label. An empty list means no rows matched the
     * parameters.
     */
    List<Map<String,Object>> countryOverseasStock(Map<String,Object> map);
    /**
     * Returns rows in the same list-of-Maps shape as countryOverseasStock. The two are separate
     * statements, so their column labels need not match.
     */
    List<Map<String,Object>>  countryOverseasHouse(Map<String,Object> map);
    /**
     * Returns detail rows rather than a number. The parameter map goes through unchanged, so any
     * paging or filter keys it carries take effect only if the bound statement reads them.
     */
    List<Map<String,Object>>  getStockSituation(Map<String,Object> map);

    /**
     * A single-row lookup: MyBatis returns null when the statement finds no row and throws when it
     * finds more than one, so the statement itself has to narrow the result to one row.
     */
    Map<String,Object> maxStock(Map<String,Object> map);
    /**
     * Has the same single-row contract as maxStock: null when nothing matches and an exception
     * when several rows match.
     */
    Map<String,Object> maxHouse(Map<String,Object> map);
    /**
     * Returns a Map rather than an int like countOverseasStock, so the caller takes the count out
     * by column label and gets null, not zero, when no row comes back.
     */
    Map<String,Object> countOverseasHouse(Map<String,Object> map);
    /**
     * Returns one Map per matching row. When nothing matches, MyBatis returns an empty list, not
     * null.
     */
    List<Map<String,Object>> childOverseasHouse(Map<String,Object> map);

    //党组副职及以上
    Map<String,Object> countStandardAffirm131(Map<String,Object> map);
    //党委正职
    Map<String,Object> countStandardAffirm132(Map<String,Object> map);
    //四川省重要领导干部配偶名单
    Map<String,Object> countStandardAffirm133(Map<String,Object> map);
    //四川藏区地市级领导干部
    Map<String,Object> countStandardAffirm134(Map<String,Object> map);
    /**
     * 获取海外境外人员中 卸任三年内(子女)名单需要重点关注的人员中 境外投资情况
     */
    //有境外投资情况的人数
    int countOverseasInvest(Map<String,Object> map);
    //境外投资情况Situation
    List<Map<String,Object>> getOverseasInvestSituation(Map<String,Object> map);
    //国家
    List<Map<String,Object>>countryOverseasInvest(Map<String,Object> map);
    //国家投资数量最多单位
    Map<String,Object> maxOverseasInvest(Map<String,Object> map);

}
