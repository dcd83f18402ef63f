/*
 * Spring service that inherits all audit-process behaviour from CheckAuditProcessServiceImpl and
 * overrides only the version, reporting the RenHang branch.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;

import com.telvirel.personalmatters.common.constants.BranchVersionEnum;

import org.springframework.stereotype.Service;

/**
 * 审核过程人行service
 */
@Service
public class CheckAuditProcessServiceForRenHangImpl extends CheckAuditProcessServiceImpl {

    @Override
    public String getVersion() {
        return BranchVersionEnum.RenHang.getVersion();
    }
}
