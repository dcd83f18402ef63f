package com.telvirel.personalmatters.management.service.branch;

/**
 * Reads and stores the version through the mapper, caches it in BranchCache, and answers
 * configuration switches that depend on it.
 */
public interface MateVersionService {

    /**
     * @return
     * @tags 查询当前分值
     */
    String getVersion();

    /**
     * @param version
     * @tags 保存分值
     */
    void saveVersion(String version);

    /**
     * @Title: saveBranchCache
     * @tags 缓存版本
     */
    void saveBranchCache();

    /**
     * @param version
     *            void
     */
    void addChpt(String version);
    
    /**
     * @param version
     * 方法说明： 配置项修改
     */
    void updateConfig(String version);
    
    /**
    * @Title: getLoginPageType
    * @tags 获取登录页面类型
    */
    String getLoginPageType();

    /**
     * @param version
     * 方法说明： 首层关联截取通用法规
     */
    boolean hasNorm(String version);

}
