/*
 * MyBatis mapper for passport-number check rows, covering inserts, deletion by parameter map or id
 * list, and list queries in plain and Duly forms.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.pojo.CheckPasspornoPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckPasspornoMapper {
    int insert(CheckPasspornoPojo pojo);
    int deleteByParam(Map<String, Object> params);

    void clearCheckPassportNoData(@Param("idList") List<String> idList);

    List<CheckPasspornoPojo> getCheckPassportnoList(Map<String,Object> params);
    List<CheckPasspornoPojo> getCheckPassportnoDulyList(Map<String,Object> params);
    int insertCheckPassportNoByYear(Map<String, Object> params);
    int insertCheckPassportNoDulyByYear(Map<String, Object> params);
}
