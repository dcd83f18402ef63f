/*
 * MyBatis mapper that reads BasicInfoExport rows chosen by a key-value parameter map.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis builds the implementing proxy for this annotated interface at runtime.
 */
@Mapper
public interface BasicInfoContainDulyMapper {
	
    /**
     * 获取NotRepeatList
     * @param paramMap paramMap
     * @return List<BasicInfoExport>
     */
    List<BasicInfoExport> getNotRepeatList(Map<String, Object> paramMap);
}
