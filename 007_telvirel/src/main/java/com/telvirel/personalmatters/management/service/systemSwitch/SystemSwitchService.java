package com.telvirel.personalmatters.management.service.systemSwitch;

import java.util.List;
import java.util.Map;

/**
 * Switch values are strings. In SwitchServiceImpl, getSwitchByName may answer from the logged-in
 * user's cached switch map, getSwitchByNameNoCache always asks the mapper, and enabled() treats
 * only "1" as on.
 */
public interface SystemSwitchService {
    /**
     * 根据类型查询
     *
     * @param switchName
     * @return
     */
    String getSwitchByName(String switchName);

    /**
     * 根据类型查询
     *
     * @param switchName
     * @return
     */
    String getSwitchByNameNoCache(String switchName);

    /**
     * 启用或禁用
     *
     * @param type
     */
    void enable(Map<String, Object> type);

    /**
     * 保存配置
     *
     * @param type
     */
    void save(Map<String, Object> type);

    /**
     * 判断内部排名是否启用
     *
     * @return
     */
    boolean enabled();

    /**
     * 获取启用配置
     *
     * @return
     */
    Map<String, Object> getEnableConfig();

    /**
     * 导入启用配置
     *
     * @param enableConfig
     */
    void importEnableConfig(Map<String, Object> enableConfig);

    /**
     * 获取所有的系统开关配置
     *
     * @return
     */
    Map<String, String> getAllConfigSwitch();

    /**
     * 根据类型查询系统开关配置
     *
     * @return
     */
    Map<String, Object> getConfigSwitchByName(String typeName);

    /**
     * 修改系统开关配置
     *
     * @return
     */
    int updateConfigSwitchByParam(Map<String, Object> param);

    /**
     * 是否有系统开关配置
     */
    Boolean isHaveTsysConfig();

    /**
     * 放入缓存
     */
    void refresh();

    /**
     * get list
     * @return
     */
    List<Map<String, String>> getList();

    /**
     * update keeper setup
     *
     * @return
     */
    int updateKeeperSetup();

    /**
     * update with keeper_setup
     *
     * @return
     */
    int updateConfigByKeeperSetup();
}
