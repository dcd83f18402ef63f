package com.telvirel.personalmatters.checkverify.domain.checkkey.business.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckAgencyBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckBusinessPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckStockBusiness;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckBusinessMapper {

    /**
     * insert
     * @param checkBusiness
     *  main info object
     * @return int
     */
    int insert(CheckBusinessPojo checkBusiness);

    /**
     * delete by param
     * @param map
     * @return int
     */
    int deleteByParam(Map<String, Object> map);

    /**
     * get by id
     * @param id
     * @return 工商信息主表
     */
    CheckBusinessPojo getById(String id);

    /**
     * 清除工商信息相关数据
     * @param idList 工商信息id集合
     */
    void clearCheckBusinessData(@Param("idList") List<String> idList);

    /**
     * get by list
     * @param params
     * @return List<CheckBusinessPojo>
     */
    List<CheckBusinessPojo> getCheckBusinessList(Map<String, Object> params);

    /**
     * 获取查控名单结果管理复核得工商信息
     * @param params
     * @return List<CheckBusinessPojo>
     */
    List<CheckBusinessPojo> getCheckBusinessDulyList(Map<String, Object> params);

    /**
     * @param params
     * @return 下一个编号
     */
    String getNextNum(Map<String, Object> params);

    /**
     * update by id
     * @param paramMap
     * @return
     */
    int updateById(Map<String, Object> paramMap);

    /**
     * Parameters come only from the map, so its key names must match the names the bound statement
     * reads. A missing key binds as null, not as an error.
     */
    int insertCheckBusinessByYear(Map<String, Object> paramMap);

    int insertCheckBusinessDulyByYear(Map<String, Object> paramMap);


    /**
     * Each list query has a Duly twin taking the same params map. A caller switching between them
     * passes the same keys.
     */
    List<CheckAgencyBusiness> getCheckAgencyBusinessList(Map<String, Object> params);

    List<CheckAgencyBusiness> getCheckAgencyBusinessDulyList(Map<String, Object> params);

    List<CheckStockBusiness> getCheckStockBusinessList(Map<String, Object> params);

    List<CheckStockBusiness> getCheckStockBusinessDulyList(Map<String, Object> params);

    /**
     * Returns void, so the inserted row count is not reported to the caller.
     */
    void insertAgencyBusiness(CheckAgencyBusiness checkAgencyBusiness);

    void insertStockBusiness(CheckStockBusiness checkStockBusiness);

    int insertCheckAgencyBusinessByYear(Map<String, Object> paramMap);

    int insertCheckAgencyBusinessDulyByYear(Map<String, Object> paramMap);

    int insertCheckStockBusinessByYear(Map<String, Object> paramMap);

    int insertCheckStockBusinessDulyByYear(Map<String, Object> paramMap);

    int deleteAgencyBusiness(Map<String, Object> paramMap);

    int deleteStockBusiness(Map<String, Object> paramMap);

    /**
     * 清除法人和股权信息相关数据
     * @param idList 法人和股权信息id集合
     */
    void clearCheckAgencyBusinessData(@Param("idList") List<String> idList);

    /**
     * 清除法人和股权信息相关数据
     * @param idList 法人和股权信息id集合
     */
    void clearCheckStockBusinessData(@Param("idList") List<String> idList);
}
