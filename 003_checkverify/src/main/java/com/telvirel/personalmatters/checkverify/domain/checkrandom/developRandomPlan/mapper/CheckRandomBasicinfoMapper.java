/*
 * Declares the MyBatis statements for random-check basic information records. These cover
 * inserting, updating and clearing rows, listing and counting them by unit or classification,
 * reading the pools the random sample is drawn from, and setting or clearing check marks one at a
 * time or in batches. Most methods take an untyped Map whose keys must match the parameter names
 * the bound statements reference. Methods annotated with @Param expose their arguments under those
 * names instead.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStateKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStatePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.BatchCheckMarkDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomAndKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomBasicinfoListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomCardIdAbnormalDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.pojo.CheckRandomBasicinfoPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 抽查核实基本统计
 **/
@Mapper
public interface CheckRandomBasicinfoMapper {

    /**
     * 新增基本信息
     */
    int insert(CheckRandomBasicinfoPojo checkRandomBasicinfoPojo);


    /**
     * 修改基本信息
     */
    int update(CheckRandomBasicinfoPojo bizPojo);

    /**
     * 通过id查询基本信息
     */
    CheckRandomBasicinfoPojo getById(String id);

    /**
     * 查询统计表列表
     */
    List<CheckRandomBasicinfoListDto> getList(Map<String, Object> params);

    /**
     * 批量删除人员信息
     */
    int clearData(Map<String, Object> paramMap);

    List<CheckRandomBasicinfoPojo> getBasicInfoByReportTypeAndIsReview(Map<String, Object> paramMap);

    List<String> getClassifiedWorkUnit(Map<String, Object> paramMap);

    /**
     * Declared as primitive int, so a statement that yields null (for example a SUM over no rows)
     * makes MyBatis throw instead of returning zero. By contrast, getRandomCardIdAbnormalCount
     * returns Integer and can hand null to its caller.
     */
    int getReportNum(Map<String, Object> objectObjectMap);

    List<CheckRandomBasicinfoListDto> getUnclassifiedList(Map<String, Object> paramMap);

    List<String> getUnclassifiedWorkUnit(Map<String, Object> paramMap);

    int getNumOfScheme(Map<String, Object> objectObjectMap);

    int getCountById(String id);

    int clearCheckId(String checkId);

    /**
     * The list is bound under the name idList, which is the name the statement must use to
     * reference it.
     */
    List<CheckBasicinfoPojo> getCheckTotalList(@Param("idList")List<String> idList);

    List<CheckRandomBasicinfoPojo> getCheckDataByCheckId(Map<String,Object> paramMap);

    int getCheckTotalOfScheme(Map<String, Object> paramMap);

    /**
     * Returns a single String, so MyBatis throws TooManyResultsException if the statement matches
     * more than one row and returns null if it matches none.
     */
    String getIdOfYear(Map<String, Object> paramMap);

    int getALLDataCountOfUnit(Map<String, Object> paramMap);

    List<CheckRandomBasicinfoListDto> getALLDataOfUnit(Map<String, Object> paramMap);

    int updateCheckSign(CheckRandomBasicinfoPojo checkRandomBasicinfoPojo);

    int clearCheckSign(CheckRandomBasicinfoPojo checkRandomBasicinfoPojo);

    String getReportTypeById(Map<String,Object> map);
    //获取随机母库
    List<CheckStatePojo> getRandomList(@Param("startYear")String startYear,@Param("endYear") String endYear, @Param("idCard") String idCard);
    //获取子女母库
    List<CheckStateKeyPojo> getKeyList(Map<String, Object> param);
    //获取子女及实有人口集合
    List<CheckRandomAndKeyDto> getRandomAndKeyList(@Param("year")String year,@Param("idCard") String idCard);
    /**
     * 在库内随机抽查身份证号出现异常情况（实有人口及配偶子女）
     */
    List<CheckRandomCardIdAbnormalDto> getRandomCardIdAbnormal(Map param);

    /**
     * Takes the same raw Map type as the abnormal-ID list and count queries, so one parameter map
     * can be built once and passed to all three.
     */
    String isNullCheckInfo(Map param);

    Integer getRandomCardIdAbnormalCount(Map param);

    Integer updateByIdCard(CheckRandomBasicinfoPojo bizPojo);

    int getStaCount(Map<String, Object> objectObjectMap);

    int getStaCountDistinct(Map<String, Object> objectObjectMap);

    int getUnclassifiedNum(Map<String, Object> paramMap);

    int updateBasicinfo(Map<String, Object> paramMap);

    List<CheckRandomBasicinfoPojo> getExcludeCheckData(Map<String, Object> paramMap);

    List<String> getIdCardList(Map<String, Object> paramMaps);

    int getExtractTotal(Map<String, Object> stringObjectMap);

    int getBasicinfoNum(Map<String, Object> paramMap);

    int updateCheckTime(Map<String, Object> paramMap);

    int batchClearCheckSign(@Param("idList") List<String> idList);

    /**
     * The mark object is bound as mark, so the statement reads its fields as mark properties while
     * idList selects the rows. batchClearCheckSign above takes only the ids.
     */
    int batchUpdateCheckSign(@Param("idList") List<String> idList, @Param("mark") BatchCheckMarkDto mark);

}
