package com.telvirel.personalmatters.statistic.service.sum;

import java.util.Map;

/**
 * <p>
 * 处级综合查询服务类接口
 * </p>
 */
public interface CmSynthesisService {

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
     */
    void consBasicSituation(Map<String, Object> params, Map<String, Object> wb);

    /**
     * <p>
     * 统计婚姻情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     */
    void consMarriagesSituation(Map<String, Object> params, Map<String, Object> wb);

    /**
     * <p>
     * 统计护照情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param resultMap     查询结果
     * @param fillCadreCount 填报人数
     */
    void consPassportSituation(Map<String, Object> params, Map<String, Object> wb, Map<String, Object> resultMap, int fillCadreCount);

    /**
     * <p>
     * 统计出国（境）情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param resultMap     查询结果
     * @param fillCadreCount 填报人数
     */
    void consAbroadSituation(Map<String, Object> params, Map<String, Object> wb, Map<String, Object> resultMap, int fillCadreCount);

    /**
     * <p>
     * 统计通行证情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param resultMap     查询结果
     * @param fillCadreCount 填报人数
     */
    void consPassSiatuation(Map<String, Object> params, Map<String, Object> wb, Map<String, Object> resultMap, int fillCadreCount);

    /**
     * <p>
     * 统计因私出境情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param resultMap     查询结果
     * @param fillCadreCount 填报人数
     */
    void consExitSituation(Map<String, Object> params, Map<String, Object> wb, Map<String, Object> resultMap, int fillCadreCount);

    /**
     * <p>
     * 统计通婚情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param resultMap     查询结果
     * @param fillCadreCount 填报人数
     */
    void consIntermarrySituation(Map<String, Object> params, Map<String, Object> wb, Map<String, Object> resultMap, int fillCadreCount);

    /**
     * <p>
     * 统计移居国（境）外情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param resultMap     查询结果
     * @param fillCadreCount 填报人数
     */
    void consEmigrateSituation(Map<String, Object> params, Map<String, Object> wb, Map<String, Object> resultMap, int fillCadreCount);

    /**
     * <p>
     * 统计未移居国（境）外情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param resultMap     查询结果
     * @param fillCadreCount 填报人数
     */
    void consUnemigrateSituation(Map<String, Object> params, Map<String, Object> wb, Map<String, Object> resultMap, int fillCadreCount);

    /**
     * <p>
     * 统计国（境）外就业情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consEmploySituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount);

    /**
     * <p>
     * 统计受过刑事处罚、行政处罚、纪律处分情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param resultMap     查询结果
     * @param fillCadreCount 填报人数
     */
    void consCriminalSituation(Map<String, Object> params, Map<String, Object> wb, Map<String, Object> resultMap, int fillCadreCount, int row);

    /**
     * <p>
     * 统计工资收入情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param resultMap     查询结果
     * @param fillCadreCount 填报人数
     */
    void consSalarySituation(Map<String, Object> params, Map<String, Object> wb, Map<String, Object> resultMap, int fillCadreCount);

    /**
     * <p>
     * 统计工资外收入情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param resultMap     查询结果
     * @param fillCadreCount 填报人数
     */
    void consIncomeSituation(Map<String, Object> params, Map<String, Object> wb, Map<String, Object> resultMap, int fillCadreCount);

    /**
     * <p>
     * 统计房屋情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consHouseSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount);

    /**
     * <p>
     * 统计国内投资情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consInvestSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount, int rowIndex);

    /**
     * <p>
     * 统计国内办企业情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param fillCadreCount 填报人数
     */
    void consBusinessSituation(Map<String, Object> params, Map<String, Object> wb, int fillCadreCount, int rowIndex);

    /**
     * <p>
     * 统计境外存款及投资情况
     * </p>
     *
     * @param params        请求参数
     * @param wb            工作簿
     * @param resultMap     查询结果
     * @param fillCadreCount 填报人数
     */
    void consOverseasDepositSituation(Map<String, Object> params, Map<String, Object> wb, Map<String, Object> resultMap, int fillCadreCount);
}
