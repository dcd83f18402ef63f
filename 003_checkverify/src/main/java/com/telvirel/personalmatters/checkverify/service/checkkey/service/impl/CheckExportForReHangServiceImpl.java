/*
 * Inherits all export behaviour from CheckExportZJBServiceImpl unchanged and only reports the
 * RenHang version from BranchVersionEnum.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.common.constants.BranchVersionEnum;

import org.springframework.stereotype.Service;

/**
 * 人行版本导出
 */
@Service
public class CheckExportForReHangServiceImpl extends CheckExportZJBServiceImpl{

    @Override
    public String getVersion() {
        return BranchVersionEnum.RenHang.getVersion();
    }
}
