package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.pojo.CheckSystemSetupRandomPojo;

/**
 * 系统设置
 */
public interface CheckSystemSetupRandomService{

    /**
     * 随机查验获取系统设置
     */
    CheckSystemSetupRandomPojo getCheckSystemSetup(String isActive);
}
