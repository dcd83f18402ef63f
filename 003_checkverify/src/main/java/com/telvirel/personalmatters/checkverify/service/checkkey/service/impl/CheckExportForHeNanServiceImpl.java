/*
 * Inherits all export behaviour from CheckExportZJBServiceImpl unchanged and only reports the
 * HeNan version from BranchVersionEnum.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.common.constants.BranchVersionEnum;

import org.springframework.stereotype.Service;

/**
 * 河南版本导出
 */
@Service
public class CheckExportForHeNanServiceImpl extends CheckExportZJBServiceImpl{


    @Override
    public String getVersion() {
        return BranchVersionEnum.HeNan.getVersion();
    }
}
