/*
 * Declares six MyBatis queries, and each takes a map of named parameters and returns a list of row
 * objects. The first query fills ExcelExportInfo and the rest fill the numbered variants.
 */
package com.telvirel.personalmatters.management.domain.loginfo.mapper;

import com.telvirel.personalmatters.management.domain.loginfo.dto.ExcelExportInfo;
import com.telvirel.personalmatters.management.domain.loginfo.dto.ExcelExportInfo2;
import com.telvirel.personalmatters.management.domain.loginfo.dto.ExcelExportInfo4;
import com.telvirel.personalmatters.management.domain.loginfo.dto.ExcelExportInfo5;
import com.telvirel.personalmatters.management.domain.loginfo.dto.ExcelExportInfo6;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExcelExportInfoMapper {

    List<ExcelExportInfo> getListMap(Map<String,Object> map);

    List<ExcelExportInfo2> getListMap2(Map<String,Object> map);

    /**
     * Returns ExcelExportInfo2 like getListMap2, so both queries must yield columns that fit that
     * one row type.
     */
    List<ExcelExportInfo2> getListMap3(Map<String,Object> map);

    List<ExcelExportInfo4> getListMap4(Map<String,Object> map);

    List<ExcelExportInfo5> getListMap5(Map<String,Object> map);

    List<ExcelExportInfo6> getListMap6(Map<String,Object> map);
}
