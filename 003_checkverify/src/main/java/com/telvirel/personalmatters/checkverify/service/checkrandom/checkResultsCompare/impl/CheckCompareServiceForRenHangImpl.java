/*
 * Registers a Spring service that keeps all of CheckCompareServiceImpl's behaviour but reports the
 * RenHang branch version from getVersion.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.common.constants.BranchVersionEnum;

import org.springframework.stereotype.Service;

@Service
public class CheckCompareServiceForRenHangImpl extends CheckCompareServiceImpl {
    @Override
    public String getVersion() {
        return BranchVersionEnum.RenHang.getVersion();
    }
}
