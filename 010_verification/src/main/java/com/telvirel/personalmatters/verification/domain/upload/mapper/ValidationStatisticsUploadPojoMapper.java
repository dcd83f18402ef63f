/*
 * MyBatis mapper for uploaded statistics records. countTotal takes a unit descriptor and returns
 * one statistics DTO rather than a list, so MyBatis requires its statement to yield at most one
 * row.
 */
package com.telvirel.personalmatters.verification.domain.upload.mapper;

import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;
import com.telvirel.personalmatters.verification.domain.upload.dto.TempUnitInfoDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationStatisticsUploadDto;
import com.telvirel.personalmatters.verification.domain.upload.pojo.ValidationStatisticsUploadPojo;

public interface ValidationStatisticsUploadPojoMapper extends MyMapper<ValidationStatisticsUploadPojo> {
    ValidationStatisticsUploadDto countTotal(TempUnitInfoDto tempUnitInfoDto);
}
