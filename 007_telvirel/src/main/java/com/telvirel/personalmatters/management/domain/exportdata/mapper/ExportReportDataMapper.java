/*
 * MyBatis mapper that returns the Person rows matching a map of query conditions.
 */
package com.telvirel.personalmatters.management.domain.exportdata.mapper;

import com.telvirel.personalmatters.management.domain.exportdata.dto.Person;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExportReportDataMapper {
    /**
     * Map keys act as named parameters for the mapped statement; no matches yields an empty list.
     */
    List<Person> getCadreInfoList(Map<String, Object> conditionMap);
}
