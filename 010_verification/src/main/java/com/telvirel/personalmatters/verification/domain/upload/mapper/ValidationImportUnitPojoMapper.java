/*
 * MyBatis mapper for import-unit records that adds a row count for one unit id and year, bound by
 * those @Param names.
 */
package com.telvirel.personalmatters.verification.domain.upload.mapper;

import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;
import com.telvirel.personalmatters.verification.domain.upload.pojo.ValidationImportUnitPojo;

import org.apache.ibatis.annotations.Param;

public interface ValidationImportUnitPojoMapper extends MyMapper<ValidationImportUnitPojo> {
    int countByUnitId(@Param("unitId") String unitId, @Param("year") int year);
}
