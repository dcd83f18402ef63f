package com.telvirel.personalmatters.checkverify.service.checkhandle;

import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleValidationConfigDto;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

/**
 *
 * 功能描述：核查处理校验配置表 服务类
 * 使用场景：通过sql语句对核查处理校验配置表数据库表进行增删改查等相关业务操作
 */
public interface CheckHandleValidationConfigService extends IBaseService<CheckHandleValidationConfigDto> {
}
