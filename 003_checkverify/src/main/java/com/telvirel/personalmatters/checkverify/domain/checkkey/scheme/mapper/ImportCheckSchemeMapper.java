/*
 * Declares MyBatis queries that each take a filter map for the check-scheme export. The list
 * methods return rows of ExportCheckSchemeDto or IBasicinfoDto, and the info methods return one
 * ExportBatchDto.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ExportBatchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ExportCheckSchemeDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName : ImportCheckSchemeMapper
 * @Description : 导入核查编排表
 */
@Mapper
public interface ImportCheckSchemeMapper {
    List<IBasicinfoDto> getBasicinfo(Map<String, Object> map);
    
    List<ExportCheckSchemeDto> getCheckCompareInfo(Map<String, Object> map);
    
    /**
     * Single-result select: null when no row matches, and MyBatis throws if several rows do.
     */
    ExportBatchDto getCheckSchemeInfo(Map<String, Object> map);

    List<ExportCheckSchemeDto> getRandomCheckCompareInfo(Map<String, Object> map);


    ExportBatchDto getRandomCheckSchemeInfo(Map<String, Object> map);
}
