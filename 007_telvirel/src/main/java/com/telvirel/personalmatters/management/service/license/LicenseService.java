package com.telvirel.personalmatters.management.service.license;

import java.util.Map;

/**
 * 许可证相关服务
 */
public interface LicenseService {

    /**
     * 获取服务器信息
     * @param softCode 系统编码
     * @throws Exception 可能的异常，特别是获取不到时可能抛出该异常
     * @return 返回服务器信息
     */
    String getServerInfo(String softCode) throws Exception;

    /**
     * 解析许可证
     * @param licensePath 许可证路径
     * @param softCode 系统编码
     * @return 返回许可证信息字典
     * @throws Exception 解析失败时可能抛出的异常
     */
    Map<String, String> analysisLicense(String licensePath, String softCode) throws Exception;

    /**
     * 是否需要进一步检查许可证信息
     * @return false：表示要继续校验许可证信息
     */
    boolean isNoCheck();
}
