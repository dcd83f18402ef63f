/*
 * Declares no methods of its own, so every operation on t_validation_config comes from MyMapper
 * typed to CheckHandleValidationConfigDto.
 */
package com.telvirel.personalmatters.checkverify.domain.checkhandle.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleValidationConfigDto;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

public interface CheckHandleValidationConfigMapper extends MyMapper<CheckHandleValidationConfigDto> {
}
