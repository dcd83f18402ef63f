/*
 * Declares MyBatis data-access operations on imported unit records, used to insert and update
 * records, list or count them by a key-value parameter map, and fetch versions for a list of unit
 * ids.
 */
package com.telvirel.personalmatters.statistic.domain.imporunit.mapper;

import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaImporunitForEncryptCheckDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImporunitPojo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**  
 * @Title: StaImporunitMapper.java
 * @Package com.telvirel.personalmatters.statistic.domain.imporunit.mapper
 */
@Mapper
public interface StaImporunitMapper {
    int insert(StaImporunitPojo staImporunit);
    /**
     * Entries in the params map are bound by key name to the mapped statement's parameters.
     */
    List<StaImporunitForEncryptCheckDto> getListForEncryptCheck(Map<String,Object> params);

    /**
     * @Title getVersionByunitIds
     * @Description 根据 unitid集合获取版本
     * @param unitIds
     * @return
     */
    List<String> getVersionByunitIds(@Param("unitIds") List<String> unitIds);
    int updateHistory(StaImporunitPojo staImporunit);
    /**
     * Returns a row count.
     */
    int getCountByCondition(HashMap<String,Object> params);
}
