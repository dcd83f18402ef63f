package com.telvirel.personalmatters.checkverify.service.checkhandle.impl;

import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleValidationConfigDto;
import com.telvirel.personalmatters.checkverify.service.checkhandle.CheckHandleValidationConfigService;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *
 * 核查处理校验配置表 服务实现类
 */
@Service
public class CheckHandleValidationConfigServiceImpl extends BaseServiceImpl<CheckHandleValidationConfigDto> implements CheckHandleValidationConfigService {

}
