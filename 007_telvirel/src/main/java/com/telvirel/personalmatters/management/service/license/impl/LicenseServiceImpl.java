/*
 * License service built on GrsxAnalysisLicenseHandlerUtil. It fetches server information for a
 * system code, parses a license file at a given path, and decides whether license checks are
 * skipped.
 */
package com.telvirel.personalmatters.management.service.license.impl;

import com.telvirel.license.common.util.ComputerUniqueIdentificationUtil;
import com.telvirel.license.handler.GrsxAnalysisLicenseHandlerUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.management.service.license.LicenseService;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 许可证相关服务
 */
@Service
public class LicenseServiceImpl implements LicenseService {

    /**
     * 获取服务器信息
     * @param softCode 系统编码
     */
    @Override
    public String getServerInfo(String softCode) throws Exception {
        String serverInfo = GrsxAnalysisLicenseHandlerUtil.getServerInfo(softCode);
        // A null or empty result becomes a LicenseException, so callers never receive an empty
        // string.
        if(StringUtils.isEmpty(serverInfo)){
            throw new LicenseException("不能获取设备信息，请联系4000000000");
        }
        return serverInfo;
    }

    /**
     * 解析许可证
     * @param licensePath 许可证路径
     * @param softCode 系统编码
     */
    @Override
    public Map<String, String> analysisLicense(String licensePath, String softCode) throws Exception {
        return GrsxAnalysisLicenseHandlerUtil.analysisLicense(licensePath,softCode);
    }

    @Override
    public boolean isNoCheck(){
        // Checks are skipped when BranchCache.isZZBVersion() is true or the OS name prefix is
        // exactly "windows"; any other prefix means checking continues.
        return BranchCache.isZZBVersion() || ( "windows".equals(ComputerUniqueIdentificationUtil.getOsNamePrefix()));
    }

}
