/*
 * Declares a MyBatis mapper whose single method takes a parameter map and returns an untyped Map.
 */
package com.telvirel.personalmatters.inputreport.domain.ImportSelectData.mapper;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ImportSelectDataMapper {
    public Map proofreadingData(Map<String,Object> param);
}
