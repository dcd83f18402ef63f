/*
 * Inherits all export behaviour from CheckExportZJBServiceImpl unchanged and only reports the
 * JiLin version from BranchVersionEnum.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.common.constants.BranchVersionEnum;

import org.springframework.stereotype.Service;

/**
 * 吉林版本导出
 */
@Service
public class CheckExportForJinLinServiceImpl extends CheckExportZJBServiceImpl {

    @Override
    public String getVersion() {
        return BranchVersionEnum.JiLin.getVersion();
    }
}
