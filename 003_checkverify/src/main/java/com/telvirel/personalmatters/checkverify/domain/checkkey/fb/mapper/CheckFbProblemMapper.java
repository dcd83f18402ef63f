/*
 * Declares MyBatis create, read, update and delete operations for problem feedback rows in single
 * and list forms, plus a count and a list query driven by a parameter map.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbProblemListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbProblemPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckFbProblemMapper {

    /**
     * Returns the number of rows written.
     */
    int insert(CheckFbProblemPojo checkFbProblemPojo);

    /**
     * 批量插入
     * @param list
     * @return
     */
    int insertPojos(@Param("pojos") List<CheckFbProblemPojo> list);
    /**
    * @Description: 根据ID删除
    */
    int deleteById(String id);

    /**
     * @Description: 根据条件删除
     */
    int deleteByParam(Map<String, Object> paramMap);


    /**
     * Writes the fields of the given object to its row and returns the row count the update
     * reports.
     */
    int update(CheckFbProblemPojo checkFbProblemPojo);

    /**
     * 批量更新
     * @param list
     * @return
     */
    int updatePojos(@Param("pojos") List<CheckFbProblemPojo> list);

    /**
     * Yields null when no row matches the id; a single-row select that matches several rows raises
     * an exception in MyBatis.
     */
    CheckFbProblemPojo getById(String id);

    /**
    * @Description: 计算总数
    */
    int getCount(Map<String, Object> paramMap);

    /**
     * Takes the same kind of parameter map as getCount, so the two can back a count-plus-page
     * listing when given matching keys.
     */
    List<CheckFbProblemListDto> getList(Map<String, Object> paramMap);

}
