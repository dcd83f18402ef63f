/*
 * MyBatis mapper for SupplyReportPojo records that adds two queries. Each takes a parameter map
 * and returns its rows as maps keyed by column label rather than as typed objects.
 */
package com.telvirel.personalmatters.editor.domain.mapper;

import com.telvirel.personalmatters.editor.domain.pojo.SupplyReportPojo;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplyReportMapper extends MyMapper<SupplyReportPojo> {

    List<Map<String, Object>> getCheckSchemaInfo(Map<String, Object> parameter);

    List<Map<String, Object>> getCheckSchemaInfoForRandomScheme(Map<String, Object> parameter);

}
