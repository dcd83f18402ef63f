package com.telvirel.personalmatters.inputreport.domain.abroadMatters.mapper;

import com.telvirel.personalmatters.inputreport.domain.abroadMatters.dto.SpecialAbroadMatters;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis generates the implementation and binds each method to the mapped statement whose id
 * matches the method name, so renaming a method breaks that binding. Inserts, updates and deletes
 * returning int give the affected row count. The batch methods expose their list under the name
 * "pojos", so the statements must refer to it by that name. getById and getMattersListForBt return
 * one object, so MyBatis throws if their query yields more than one row.
 */
@Mapper
@Repository
public interface IAbroadMattersMapper {

    /**
     * 新增
     *
     * @param pojo
     * @return
     */
    int insert(IAbroadMattersPojo pojo);

    /**
     * 批量新增
     *
     * @param pojos
     * @return
     */
    int insertPojos(@Param("pojos") List<IAbroadMattersPojo> pojos);

    /**
     * 根据id删除
     *
     * @param id
     * @return
     */
    int deleteById(String id);

    /**
     * 根据参数删除
     *
     * @param map
     * @return
     */
    int deleteByParam(Map<String, Object> map);

    /**
     * 修改
     *
     * @param pojo
     * @return
     */
    int update(IAbroadMattersPojo pojo);

    /**
     * 批量修改
     *
     * @param pojos
     * @return
     */
    int updatePojos(@Param("pojos") List<IAbroadMattersPojo> pojos);

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    IAbroadMattersPojo getById(String id);

    /**
     * 获取总数
     *
     * @param map
     * @return
     */
    int getCount(Map<String, Object> map);

    /**
     * 根据查询参数获取列表
     *
     * @param map
     * @return
     */
    List<IAbroadMattersPojo> getList(Map<String, Object> map);

    /**
     * 删除录入数据
     * @param map
     */
    void deletePreData(Map<String, Object> map);

    /**
     * 判断时间区间内出访是否&审批结果 for bt
     *
     * @return
     */
    IAbroadMattersPojo getMattersListForBt(Map<String, Object> map);

    /**
     * 根据基础信息id获取
     *
     * @param basicinfoId
     * @return
     */
    List<IAbroadMattersPojo> getByBasicinfoId(String basicinfoId);

    /**
     * 获取事项数据
     *
     * @param map
     * @return
     */
    List<IAbroadMattersPojo> getMattersData(Map<String, Object> map);

    /**
     * 获取特殊因私出国（境）列表总数
     *
     * @param map
     * @return
     */
    int getSpecialAbroadMattersCount(Map<String, Object> map);

    /**
     * 获取特殊因私出国（境）列表
     *
     * @param map
     * @return
     */
    List<SpecialAbroadMatters> getSpecialAbroadMatters(Map<String, Object> map);

    /**
     * 判断表名是否存在
     *
     * @param tableName
     * @return
     */
    int existTable(String tableName);


    /**
     * 获取特殊因私出国（境）列表总数(ZZB)
     *
     * @param map
     * @return
     */
    int getSpecialAbroadMattersCountZZB(Map<String, Object> map);


    /**
     * 获取特殊因私出国（境）列表(ZZB)
     *
     * @param map
     * @return
     */
    List<SpecialAbroadMatters> getSpecialAbroadMattersZZB(Map<String, Object> map);
}
