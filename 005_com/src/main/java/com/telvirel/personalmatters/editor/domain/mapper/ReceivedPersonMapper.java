/*
 * MyBatis mapper for ReceivedPersonPojo keyed by an a0184 string. It offers single and list
 * selects, counts, single and batch inserts and updates, and deletes either by key or by a
 * parameter map.
 */
package com.telvirel.personalmatters.editor.domain.mapper;

import com.telvirel.personalmatters.editor.domain.pojo.ReceivedPersonPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReceivedPersonMapper {

    ReceivedPersonPojo selectById(String a0184);

    List<ReceivedPersonPojo> selectByParam(Map<String,Object> queryParam);

    ReceivedPersonPojo selectAllById(String a0184);

    List<ReceivedPersonPojo> selectAllByParam(Map<String,Object> queryParam);

    /**
     * Returns a boxed Integer, so callers that unbox it must handle null.
     */
    Integer getCount(Map<String,Object> param);

    List<ReceivedPersonPojo> getList(Map<String, Object> map);

    /**
     * Like the other int-returning writes here, returns the affected-row count that MyBatis
     * reports.
     */
    int insert(ReceivedPersonPojo receivedPersonPojo);

    int insertPojos(List<ReceivedPersonPojo> receivedPersonPojos);

    int updateByPrimaryKey(ReceivedPersonPojo receivedPersonPojo);

    int updateByPojos(List<ReceivedPersonPojo> receivedPersonPojos);

    int deleteByPrimaryKey(String a0184);

    int deleteByParam(Map<String,Object> queryParam);

    Integer getUsedCount(Map<String, Object> queryParam);
}
