/*
 * Declares MyBatis operations on SysLoginfoPojo records: single and batch insert, update, delete
 * and lookup by String id, plus map-filtered count and list queries.
 */
package com.telvirel.personalmatters.management.domain.loginfo.mapper;

import com.telvirel.personalmatters.management.domain.loginfo.dto.SysLoginfoListDto;
import com.telvirel.personalmatters.management.domain.loginfo.pojo.SysLoginfoPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SysLoginfoMapper {

    int insert(SysLoginfoPojo sysLoginfoPojo);

    int insertPojos(@Param("pojos") List<SysLoginfoPojo> sysLoginfoPojo);

    int deleteById(String id);

    int update(SysLoginfoPojo sysLoginfoPojo);

    SysLoginfoPojo getById(String id);

    int getCount(Map<String, Object> map);

    List<SysLoginfoListDto> getList(Map<String, Object> map);

    /**
     * Unlike getList, returns each row as a raw column-to-value map.
     */
    List<Map<String,String>> getListMap(Map<String, Object> map);

    int getDiffDateByBackUp();
}
