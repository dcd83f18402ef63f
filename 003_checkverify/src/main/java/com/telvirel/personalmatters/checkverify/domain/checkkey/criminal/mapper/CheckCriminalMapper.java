/*
 * MyBatis mapper for criminal-record check rows: it adds, deletes, clears by batch, queries and
 * archives them per year, with most filters passed as a loose String-to-Object map whose keys must
 * match the mapped statements.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.pojo.CheckCriminalPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckCriminalMapper {

    /**
     * Returns the affected row count as MyBatis reports it for the insert.
     */
    int insert(CheckCriminalPojo criminalPojo);

    /**
     * 根据条件删除有前科
     * @param map
     * @return
     */
    int deleteByParam(Map<String, Object> map);

    /**
     * 根据批次id清除有前科
     * @param param
     */
    void clearCheckCriminalData(@Param("idList") List<String> param);

    /**
     * 查询有前科
     * @param map
     * @return
     */
    List<CheckCriminalPojo> getCheckCriminalList(Map<String, Object> map);

    /**
     * 归档年度人员有前科信息
     * @param param
     * @return
     */
    int insertCheckCriminalByYear(Map<String, Object> param);
}
