package com.telvirel.personalmatters.statistic.service.sum;

import java.util.Map;

/**
 * <p>
 * 处级综合查询2022服务类接口
 * </p>
 */
public interface CmSynthesis2022Service {

    /**
     * <p>
     * 获取公共请求参数
     * </p>
     *
     * @param reportId 申报人ID
     * @return 请求参数
     */
    Map<String, Object> getCommonParam(String reportId);

    /**
     * <p>
     * 获取填报人数
     * </p>
     *
     * @param params 请求参数
     * @return 填报人数
     */
    int getReportCadreCount(Map<String, Object> params);

    /**
     * <p>
     * 统计基本情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consBasicSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount);

    /**
     * <p>
     * 统计住房情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consHouseSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount);

    /**
     * <p>
     * 统计投资情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consInvestSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount);

    /**
     * <p>
     * 统计经商办企业情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consBusinessSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount);

    /**
     * <p>
     * 统计上年度收入情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consSalaryIncomeSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount);

    /**
     * <p>
     * 统计境外存款情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consOverseasDepositSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount);

    /**
     * <p>
     * 统计因私出国（境）情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consEmigrateSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount);

    /**
     * <p>
     * 统计婚姻子女子女子对外情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consMarriageSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount);

    /**
     * <p>
     * 统计受过刑事处罚、行政处罚、纪律处分情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consCriminalSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount);

    /**
     * <p>
     * 统计第一项情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consFirstSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount);

}
