package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import com.telvirel.personalmatters.statistic.domain.sum.pojo.CmSynthesisDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>类 说 明: 中层领导干部信息专项报告Mapper接口 </p >
 */
@Mapper
public interface CmSynthesisMapper {
    /**
     * 总览综合查询-基本情况
     *
     * @param map
     * @return
     */
    public int getBasicSituation(
            Map<String, Object> map
    );

    /**
     * 总览综合查询-婚姻情况
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getMarriageSituation(Map<String, Object> map);

    /**
     * 总览综合查询-有护照人数
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getPassportCount(Map<String, Object> map);

    /**
     * 总览综合查询-持有因私护照
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getPassportSituation(Map<String, Object> map);

    /**
     * 总览综合查询-未出境
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getAbroadNoSituation(Map<String, Object> map);

    /**
     * 总览综合查询-已出境
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getAbroadSituation(Map<String, Object> map);

    /**
     * 总览综合查询-出境入境
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getExitSituation(Map<String, Object> map);

    /**
     * 总览综合查询-出境人数
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getAbroadCount(Map<String, Object> map);

    /**
     * 总览综合查询-涉外婚姻人数
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getIntermarryCount(Map<String, Object> map);

    /**
     * 总览查询-取得外国国籍或国籍不明
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getEmigrateSituation(Map<String, Object> map);

    /**
     * 总览查询-取得外国国籍人数
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getEmigrateCount(Map<String, Object> map);

    /**
     * 总览查询-取得外国国籍人子女人数
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getEmigrateChildrenCount(Map<String, Object> map);

    /**
     * 总览查询- 在国外及港澳地区工作或学习
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getEmploySituation(Map<String, Object> map);

    /**
     * 总览查询- 在国外及港澳地区工作或学习人数
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getEmployCount(Map<String, Object> map);

    /**
     * 总览查询-受过刑事处罚
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getCriminalSituation(Map<String, Object> map);

    /**
     * 总览查询-受过刑事处罚人数
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getCriminalCount(Map<String, Object> map);

    /**
     * 总览查询-有收入来源
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getLucrativeSituation(Map<String, Object> map);

    /**
     * 总览查询-有收入来源人数
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getLucrativeCount(Map<String, Object> map);

    /**
     * 总览综合查询-有收入来源人员基本信息
     *
     * @param map
     * @return
     */
    Map<String, Object> getBasicinfoByLucrative(Map<String, Object> map);

    /**
     * 总览查询（其他类型）-房产信息
     *
     * @return
     */
    List<CmSynthesisDto> getHouseSituation(Map<String, Object> map);


    /**
     * 总览查询-是否有房地产(最新上报年度)
     *
     * @param map
     * @return
     */
    List<CmSynthesisDto> getHouseMaxSituation(Map<String, Object> map);

    /**
     * 总览查询-是否有房地产  无
     *
     * @param map
     * @return
     */
    int getNoHouseCount(Map<String, Object> map);

    /**
     * 总览查询（其他类型）-是否有对外投资信息
     *
     * @param map
     * @return
     */
    List<CmSynthesisDto> getInvestSituation(Map<String, Object> map);

    /**
     * 总览查询-对外投资金额信息
     *
     * @param map
     * @return
     */
    List<CmSynthesisDto> getInvestSituationMoney(Map<String, Object> map);

    /**
     * 总览查询（其他类型）-是否有经营工商信息
     *
     * @param map
     * @return
     */
    List<CmSynthesisDto> getBusinessSituation(Map<String, Object> map);

   /**
    * 总览查询（其他类型）-经营工商信息金额
    *
    * @param map
    * @return
    */
	List<CmSynthesisDto> getBusinessSituationMoney(Map<String, Object> map);

    /**
     * 总览查询（其他类型）-亲属是否有经营工商信息
     *
     * @param map
     * @return
     */
    List<CmSynthesisDto> getBusinessSituationFamily(Map<String, Object> map);

   /**
    * 总览综合查询-是否有境外资金情况
    *
    * @param map
    * @return
    */
   List<Map<String, Object>> getOverseasMoneySituation(Map<String, Object> map);

   /**
    * 总览综合查询-境外资金人数
    *
    * @param map
    * @return
    */
   List<Map<String, Object>> getOverseasMoneyCount(Map<String, Object> map);
}
