/*
 * Declares the MyBatis mapper for spouse check records. It covers single and list inserts, deletes
 * by filter map, clearing by an id list, updates by id and several list reads. Each method runs
 * the mapped statement of the same name, and the interface holds no state.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName : CheckSpouseMapper
 * @Description : 本主体核查配偶信息
 */
@Mapper
public interface CheckSpouseMapper {

    int insert(CheckSpousePojo checkSpousePojo);

    /**
     * The statement sees the list as pojos, and the int is the row count reported for the whole
     * batch.
     */
    int insertPojos(@Param("pojos") List<CheckSpousePojo> checkSpousePojos);

    int deleteByParam(Map<String, Object> params);

    /**
     * @param ids
     * 清空数据
     */
    void clearCheckSpouseData(@Param("idList") List<String> ids);

    /**
     * @param params
     * @return
     * 获取本主体核查配偶信息
     */
    List<CheckSpousePojo> getCheckSpouseList(Map<String, Object> params);

    /**
     * @param params
     * @return
     * 获取本主体核查配偶信息，用于按核查编排导出时
     */
    List<CheckSpousePojo> getCheckSpouseListForCheck(Map<String, Object> params);


    /**
     * @param checkSpousePojo
     * @return
     * 按id更新
     */
    int updateById(CheckSpousePojo checkSpousePojo);

    /**
     * @param params
     * @return
     * 获取年度存在重复，待审通过的核查编排
     */
    List<CheckSpousePojo> getCheckSpouseDulyList(Map<String, Object> params);
}
