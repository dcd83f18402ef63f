package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import com.telvirel.personalmatters.statistic.domain.sum.pojo.ImportantEmigrateDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName：ImportantSynthesis0913Mapper
 * @Description： <p> 重要事项报告综合统计接口 </p>
 */
@Mapper
public interface ImportantSynthesis0913Mapper {
    /**
     * <p>Title:selectBasicInfoDetailFromMiddle </p>
     * <p>Description: 查询中间表-年度信息数据</p>
     *
     * @param param
     * @return
     */
    List<MiddleBasicInfoDetail> selectBasicInfoDetailFromMiddle(Map<String, String> param);

    /**
     * <p>Title:selectBasicInfoById </p>
     * <p>Description: 查询-基本信息</p>
     *
     * @param param
     * @return
     */
    Map<String, Object> selectBasicInfoById(Map<String, String> param);

    /**
     * 查询-单位信息
     *
     * @param param
     * @return
     */
    Map<String, Object> selectUnitByUnitId(Map<String, String> param);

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
     * 拿取前五条房产信息
     *
     * @param map
     * @return
     */
    List<String> getHouseSituationFirst5(Map<String, String> map);

    /**
     * 拿取非北京市数据
     *
     * @param map
     * @return
     */
    List<String> getHouseSituationZC(Map<String, String> map);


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
     * @param param
     * @return
     */
    List<ImportantEmigrateDTO> getEmigrate61Situation(Map<String, String> param);

    /**
     * 统计持用他国护照（62码）人次
     *
     * @param param
     * @return
     */
    List<ImportantEmigrateDTO> getEmigrate62Situation(Map<String, String> param);

    /**
     * 配偶及子女拿取配偶数据
     *
     * @param param
     * @return
     */
    List<Map<String, Object>> getSpouseCountList(Map<String, String> param);
}
