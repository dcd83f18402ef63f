/*
 * MyBatis mapper for RegisterRecordPojo keyed by a string id. It has the same select, count,
 * insert, update and delete methods as ReceivedPersonMapper, and adds refreshDisable.
 */
package com.telvirel.personalmatters.editor.domain.mapper;

import com.telvirel.personalmatters.editor.domain.pojo.RegisterRecordPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RegisterRecordMapper {

    RegisterRecordPojo selectById(String id);

    List<RegisterRecordPojo> selectByParam(Map<String,Object> queryParam);

    RegisterRecordPojo selectAllById(String id);

    List<RegisterRecordPojo> selectAllByParam(Map<String,Object> queryParam);

    Integer getCount(Map<String, Object> queryParam);

    List<RegisterRecordPojo> getList(Map<String, Object> queryParam);

    int insert(RegisterRecordPojo registerRecordPojo);

    int insertPojos(List<RegisterRecordPojo> registerRecordPojos);

    int updateByPrimaryKey(RegisterRecordPojo registerRecordPojo);

    int updateByPojos(List<RegisterRecordPojo> registerRecordPojos);

    int deleteByPrimaryKey(String id);

    int deleteByParam(Map<String,Object> queryParam);

    /**
     * Returns the affected-row count that MyBatis reports for the statement.
     */
    int refreshDisable(Map<String, Object> queryParam);

    /**
     * This is a primitive int, unlike getCount's Integer, so a null query result makes MyBatis
     * throw instead of returning.
     */
    int getUsedCount(Map<String, Object> queryParam);

}
