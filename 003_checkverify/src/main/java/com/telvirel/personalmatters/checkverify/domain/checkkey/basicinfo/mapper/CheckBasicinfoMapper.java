/*
 * MyBatis mapper for the base-information records used by key checks. Most queries take a criteria
 * map, and several count methods sit beside list methods that take the same kind of map. Methods
 * with more than one argument use @Param so that the statements can read each argument by name. A
 * lone String argument binds whatever its parameter is called.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.CheckBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.CheckBasicinfoListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.BasicinfoCheckDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.UpdatePersonSchemeDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckExport;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface CheckBasicinfoMapper {


    /**
     * Insert, update and delete methods return the number of rows affected, so 0 means no record
     * matched rather than an error.
     */
    int insert(CheckBasicinfoPojo pojo);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> params);

    int update(CheckBasicinfoPojo pojo);

    /**
     * Returns null when no row has that id.
     */
    CheckBasicinfoPojo getById(String id);

    CheckBasicinfoPojo getBasicinfoById(@Param("id") String id, @Param("tableName") String tableName);

    int getCount(Map<String, Object> params);

    List<CheckBasicinfoListDto> getList(Map<String, Object> params);

    List<String> getIdList(Map<String, Object> params);

    /**
     * Like the delete methods, this returns an affected-row count, so 0 means the criteria matched
     * nothing.
     */
    int clearData(Map<String, Object> params);

    /**
     * 获取基础信息数据(返回集合)
     *
     * @param paramMap 参数
     * @return 基础信息集合
     */
    List<CheckBasicinfoPojo> getBasicInfoByReportTypeAndIsReview(Map<String, Object> paramMap);

    List<String> getClassifiedWorkUnit(Map<String, Object> paramMap);

    /**
     * 获取用来确定上报人的基础信息
     *
     * @param paramMap 请求参数
     * @return List<CheckBasicinfoPojo> 基础信息列表
     */
    List<CheckBasicinfoPojo> getReportNum(Map<String, Object> paramMap);

    List<CheckBasicinfoPojo> getCheckData(Map<String, Object> queryMap);

    int getUnclassifiedCount(Map<String, Object> params);

    List<CheckBasicinfoListDto> getUnclassifiedList(Map<String, Object> params);

    List<String> getUnclassifiedWorkUnit(Map<String, Object> params);

    int getNumOfScheme(Map<String, Object> map);

    int getCountById(String id);

    CheckBasicinfoPojo getCheckBasicInfoById(Map<String, Object> param);

    List<CheckBasicinfoPojo> getClassifiedList(Map<String, Object> params);

    int getClassifieCount(Map<String, Object> orderParamMap);

    int clearCheckId(String id);

    List<String> getIdListOfSchemeKey(String schemeKey);

    int getCheckTotalCountById(String id);

    List<CheckBasicinfoPojo> getCheckTotalList(@Param("idList")  List<String> idList);

    /**
     * A single String binds whatever its name is, so the parameter name available has no effect on
     * binding.
     */
    List<CheckBasicinfoPojo> getCheckDataByCheckId(String available);

    int getCheckTotalOfScheme(Map<String, Object> map);


    /**
     * Returns null when no row matches. MyBatis raises an error if the query yields more than one
     * row.
     */
    String getIdOfYear(Map<String,Object> paraMap);

    List<CheckExport> getPersonByCheckId(Map<String, Object> map);

    int getALLDataCountOfUnit(Map<String, Object> params);

    List<CheckBasicinfoListDto> getALLDataOfUnit(Map<String, Object> params);

    /**
     * Description  获取核查单位已签收的基础信息数量
     * @param params 请求体
     * @return int 签收基础信息数量
     */
    int getSignedCount(Map<String, Object> params);

    /**
     * Description  获取核查单位待签收的基础信息数量
     * @param params 请求体
     * @return int 待签收基础信息数量
     */
    int getUnsignCount(Map<String, Object> params);

    /**
     * Description  根据id更新重点检查已签收
     * @param checkBasicinfoPojo 请求体
     * @return int 更新基础信息数量
     */
    int updateCheckSign(CheckBasicinfoPojo checkBasicinfoPojo);

    /**
     * Description  根据id清除重点检查签收
     * @param checkBasicinfoPojo 请求体
     * @return int 更新基础信息数量
     */
    int clearCheckSign(CheckBasicinfoPojo checkBasicinfoPojo);

    /**
     * Rows are mapped onto CheckResulsumPojo rather than the base-information pojo, so the
     * statement's columns must fit that type.
     */
    List<CheckResulsumPojo> getBasicInfoAndSpouse(Map<String, Object> map);

    /**
     * @description 随机抽取基础信息
     * @param paramMap 筛选条件和抽取上限
     * @return List<CheckResulsumPojo> 结果库集合
     */
    List<CheckResulsumPojo> getBasicInfoRandom(Map<String, Object> paramMap);

    String getReportTypeById(Map<String, Object> params);

    String getIdByParam(Map<String, Object> param);

    List<CheckBasicinfoPojo> getIdListByParam(Map<String, Object> param);

    List<IHouseListDto> getHouseList(Map<String, Object> param);

    String getHouseRemark(Map<String, Object> param);

    /**
     * This is a single-row lookup that returns null when nothing matches. Its DTO type is also the
     * argument type of getUpdatePersonScheme.
     */
    BasicinfoCheckDTO getBasicinfoForId(Map<String, Object> param);

    /**
     * Takes a DTO instead of a map, so the statement reads its criteria from the DTO's properties
     * by name.
     */
    List<UpdatePersonSchemeDTO> getUpdatePersonScheme(BasicinfoCheckDTO dto);

    List<String> getDulyBasicInfo(Map<String, Object> param);

    /**
     * Returns CheckBasicinfoDto rows, a different shape from the CheckBasicinfoListDto rows that
     * getList returns.
     */
    List<CheckBasicinfoDto> getBasicInfo(Map<String, Object> param);
}
