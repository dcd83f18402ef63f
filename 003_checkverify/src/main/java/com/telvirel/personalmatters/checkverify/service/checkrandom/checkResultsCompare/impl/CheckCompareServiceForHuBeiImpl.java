/*
 * Supplies the Hubei province branch of result comparison: it inherits all comparison logic and
 * returns only the Hubei version key.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.common.constants.BranchVersionEnum;

import org.springframework.stereotype.Service;

/**
 * 【湖北省-核对结果比对】适配
 */
@Service
public class CheckCompareServiceForHuBeiImpl extends CheckCompareServiceImpl {

    @Override
    public String getVersion() {
        return BranchVersionEnum.HuBei.getVersion();
    }
}
