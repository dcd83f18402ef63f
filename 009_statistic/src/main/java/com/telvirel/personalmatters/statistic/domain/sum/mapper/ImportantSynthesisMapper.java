package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import com.telvirel.personalmatters.statistic.domain.sum.pojo.ImportantEmigrateDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName：ImportantSynthesisMapper
 * @Description：<p> 综合统计接口 </p>
 */
@Mapper
public interface ImportantSynthesisMapper {
    /**
     * <p>Title:selectBasicInfoDetailFromMiddle </p>
     * <p>Description: 查询中间表-年度信息数据</p>
     *
     * @param map
     * @return
     */
    List<MiddleBasicInfoDetail> selectBasicInfoDetailFromMiddle(Map<String, String> map);

    /**
     * <p>Title:selectBasicInfoById </p>
     * <p>Description: 查询-基本信息</p>
     *
     * @param map
     * @return
     */
    Map<String, Object> selectBasicInfoById(Map<String, String> map);

    /**
     * 查询-单位信息
     *
     * @param map
     * @return
     */
    Map<String, Object> selectUnitByUnitId(Map<String, String> map);



    /**
     * 统计人员与境外人的婚姻关系
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getIntermarryCount(Map<String, Object> map);

    /**
     * 统计各地房产
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getHouseSituation(Map<String, String> map);


    /**
     * 拿取所有市级民政下的地址
     *
     * @return
     */
    List<String> searchSdzmDzList();


    /**
     * 拿取所有区县代码
     *
     * @return
     */
    List<String> searchXqsqDzList();

    /**
     * 根据报告id统计受过刑事处罚的人次
     *
     * @param map
     * @return
     */
    int getCriminalCount(Map<String, Object> map);

    /**
     * 在国外及港澳地区工作或学习 配偶
     *
     * @param map
     * @return
     */
    Map<String, Object> getEmploySpouseCount(Map<String, Object> map);

    /**
     * 在国外及港澳地区工作或学习 子女
     *
     * @param map
     * @return
     */
    Map<String, Object> getEmploySonCount(Map<String, Object> map);

    /**
     * 本人境外收入 出境国家排名前五
     *
     * @param variance
     * @return
     */
    List<Map<String, Object>> getOverseasInvestTopByCountry(Map<String, Object> variance);

    /**
     * 本人境外收入 出境投资类目排名前五
     *
     * @param variance
     * @return
     */
    List<Map<String, Object>> getOverseasInvestTopByType(Map<String, Object> variance);

    /**
     * 统计经营工商信息记录
     *
     * @param variance
     * @return
     */
    List<Map<String, Object>> getBusinessCount(Map<String, Object> variance);

    /**
     * 统计取得或加入外国国籍（61码）人次
     *
     * @param map
     * @return
     */
    List<ImportantEmigrateDTO> getEmigrate61Situation(Map<String, String> map);

    /**
     * 统计持用他国护照（62码）人次
     *
     * @param map
     * @return
     */
    List<ImportantEmigrateDTO> getEmigrate62Situation(Map<String, String> map);

    /**
     * 配偶及子女拿取配偶数据
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> getSpouseCountList(Map<String, String> map);
}
