/*
 * Declares map-parameter counts, listing and writes for RegisterRecordPojo records. Each write
 * method returns an int count.
 */
package com.telvirel.personalmatters.editor.service;

import com.telvirel.personalmatters.editor.domain.pojo.RegisterRecordPojo;

import java.util.List;
import java.util.Map;

public interface RegisterRecordService {

    Integer getCount(Map<String,Object> params);

    List<RegisterRecordPojo> getList(Map<String,Object> params);

    int insert(RegisterRecordPojo pojo);

    int updateById(RegisterRecordPojo pojo);

    int updateByPojos(List<RegisterRecordPojo> pojos);

    /**
     * Takes a parameter map rather than a pojo.
     */
    int refreshDisable(Map<String,Object> params);

    Integer getUsedCount(Map<String,Object> params);

}
