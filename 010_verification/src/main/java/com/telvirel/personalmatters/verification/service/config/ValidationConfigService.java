/*
 * Declares the service contract for validation configuration records: the inherited base
 * operations plus two updates, one for a whole record and one for its selected state.
 */
package com.telvirel.personalmatters.verification.service.config;

import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;

/**
 * 验证配置接口
 */
public interface ValidationConfigService extends IBaseService<ValidationConfigPojo> {
    /**
     * 更新验证配置参数
     *
     * @param pojo 验证配置参数
     * @return 是否成功
     */
    int updateValidationConfig(ValidationConfigPojo pojo);

    int updateSelected(ValidationConfigPojo pojo);
}
