/*
 * Declares map-parameter queries and writes for ReceivedPersonPojo records. Writes return an int
 * count, while both counts are boxed Integer values.
 */
package com.telvirel.personalmatters.editor.service;

import com.telvirel.personalmatters.editor.domain.pojo.ReceivedPersonPojo;

import java.util.List;
import java.util.Map;

public interface ReceivedPersonService {

    Integer getCount(Map<String,Object> params);

    List<ReceivedPersonPojo> getList(Map<String,Object> params);

    int insert(ReceivedPersonPojo pojo);

    int updateById(ReceivedPersonPojo pojo);

    int updateByPojos(List<ReceivedPersonPojo> pojos);

    Integer getUsedCount(Map<String,Object> params);

    /**
     * Updates by a parameter map rather than by id or pojo.
     */
    int updateByParam(Map<String, Object> params);

    /**
     * Returns a String-to-String result map.
     */
    Map<String,String> checkPersonForReceive(Map<String, Object> params);

}
