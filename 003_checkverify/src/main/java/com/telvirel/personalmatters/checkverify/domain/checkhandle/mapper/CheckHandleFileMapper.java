/*
 * MyBatis mapper for CheckHandleFilePojo records: @Mapper registers it, each abstract method is
 * bound by name to a mapped statement, and the int results of writes are affected row counts.
 */
package com.telvirel.personalmatters.checkverify.domain.checkhandle.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleFilePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface CheckHandleFileMapper {

    int insert(CheckHandleFilePojo pojo);

    int insertPojos(@Param("pojos") List<CheckHandleFilePojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String,Object> map);

    int update(CheckHandleFilePojo pojo);

    int updatePojos(@Param("pojos") List<CheckHandleFilePojo> pojos);

    CheckHandleFilePojo getById(String id);

    int getCount(Map<String,Object> map);

    List<CheckHandleFilePojo> getList(Map<String,Object> map);
}
