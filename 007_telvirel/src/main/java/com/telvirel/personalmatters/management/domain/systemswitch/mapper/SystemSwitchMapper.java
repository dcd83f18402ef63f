package com.telvirel.personalmatters.management.domain.systemswitch.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * Primitive returns such as boolean and int make MyBatis throw if the statement yields null.
 */
@Mapper
public interface SystemSwitchMapper {
    /**
     * 获取当前开关
     *
     * @return 开关名称
     */
    String getSwitchByName(String tableName);

    /**
     * 查看这个表中是否存在有数据
     *
     * @return 是否存在配置
     */
    boolean isHaveTsysConfig();

    /**
     * 判断是否存在这个配置
     *
     * @param name 配置名
     */
    boolean enabled(String name);

    /**
     * 启用旧的配置开关
     *
     * @param map 配置表配置信息
     */
    void enable(Map<String, Object> map);
    /**
     * 保存配置开关
     *
     * @param map 配置表配置信息
     */
    void save(Map<String, Object> map);
    /**
     * 获取启用的配置
     *
     * @param name 配置名
     */
    Map<String, Object> getEnableConfig(String name);

    /**
     * 根据开关名修改
     *
     * @param map 表配置信息
     * @return 配置个数
     */
    int updateConfigSwitchByParam(Map<String, Object> map);

    /**
     * 根据配置，导入配置内容
     *
     * @param map 配置信息
     */
    void importEnableConfig(Map<String, Object> map);

    /**
     * 获取表所有配置
     *
     * @return 配置内容
     */
    List<Map<String, String>> getAllConfigSwitch();
    /**
     * Both return affected row counts, zero when nothing matched.
     */
    int  updateKeeperSetup();
    int updateConfigByKeeperSetup();
}
