/*
 * Resolves named system switch values by laying rows from the system config table over the
 * defaults from SystemSwitchConstants, and keeps the merged map on the logged-in user's LoginUser
 * entry in the EhCache "loginUser" hash, keyed by user.unique(). getSwitchByName reads through
 * that cache and fills it on a miss, enabled builds on it, and refresh rebuilds it for the current
 * user. The remaining methods pass straight to SystemSwitchMapper, so writes made through enable,
 * save or the update methods leave an already cached map unchanged until refresh runs.
 */
package com.telvirel.personalmatters.management.service.systemSwitch.impl;

import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.systemswitch.mapper.SystemSwitchMapper;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description : 系统参数设置
 **/
@Service
public class SwitchServiceImpl implements SystemSwitchService {

    private static final Logger log = LoggerFactory.getLogger(SwitchServiceImpl.class);
    @Resource
    private SystemSwitchMapper systemSwitchMapper;

    @Override
    public String getSwitchByName(String switchName) {
        // Without a logged-in user the cache is bypassed and every call falls through to the
        // uncached read at the end.
        if(AuthUtil.getUser()!=null){
            LoginUser user = AuthUtil.getUser();
            LoginUser cache = (LoginUser) EhCacheUtil.hget("loginUser",user.unique());
            // On a cache miss the full map is built once, attached to the user and cached, so
            // later calls in the same session skip the database.
            if(cache==null){
                Map<String, String> allSwitch = this.getAllConfigSwitch();
                user.setSysConfigSwitch(allSwitch);
                EhCacheUtil.hput("loginUser",user.unique(),user);
                return  allSwitch.get(switchName);
            }else{
                Map<String, String> allSwitch = cache.getSysConfigSwitch();
                // A null map or a missing or empty value falls through to a fresh database read
                // without updating the cache, so a switch absent from the cached map costs a query
                // on every call.
                if(null != allSwitch && StringUtils.isNotEmpty(allSwitch.get(switchName))){
                    return allSwitch.get(switchName);
                }
            }
        }
        Map<String, String> allSwitch = this.getAllConfigSwitch();
        return  allSwitch.get(switchName);
    }

    @Override
    public String getSwitchByNameNoCache(String switchName) {
        return systemSwitchMapper.getSwitchByName(switchName);
    }

    @Override
    public void enable(Map<String, Object> type) {
        systemSwitchMapper.enable(type);
    }

    @Override
    public void save(Map<String, Object> type) {
        systemSwitchMapper.save(type);
    }

    @Override
    public boolean enabled() {
        String conf_type = SystemSwitchConstants.INTERNALRANKENABLED.getName();
        // Only the exact value "1" counts as enabled; null, "0" or any other text gives false.
        return "1".equals(this.getSwitchByName(conf_type));
    }

    @Override
    public Map<String, Object> getEnableConfig() {
        String conf_type = SystemSwitchConstants.INTERNALRANKENABLED.getName();
        return systemSwitchMapper.getEnableConfig(conf_type);
    }

    @Override
    public void importEnableConfig(Map<String, Object> enableConfig) {
        systemSwitchMapper.importEnableConfig(enableConfig);
    }

    @Override
    public Map<String, String> getAllConfigSwitch() {

        //获取全部开关默认值
        Map<String, String> result = SystemSwitchConstants.getAllConfigSwitch();

        //判断是否存在系统参数设置表
        Boolean isHaveTsysConfig = this.isHaveTsysConfig();
        // When the config table does not exist, the result is the defaults alone.
        if (isHaveTsysConfig) {
            //获取项目配置
            List<Map<String, String>> dbSwitch = systemSwitchMapper.getAllConfigSwitch();
            if (dbSwitch != null && !dbSwitch.isEmpty()) {
                for (Map<String, String> item : dbSwitch) {
                    //获取项目开关列表
                    result.put(item.get("type"), item.get("value"));
                }
                return result;
            }
        }
        return result;

    }

    /**
     * Runs the same mapper query as getEnableConfig, but for any caller-given type instead of the
     * fixed internal rank switch.
     */
    @Override
    public Map<String, Object> getConfigSwitchByName(String typeName) {
        return systemSwitchMapper.getEnableConfig(typeName);
    }

    @Override
    public int updateConfigSwitchByParam(Map<String, Object> param) {
        return systemSwitchMapper.updateConfigSwitchByParam(param);
    }

    @Override
    public Boolean isHaveTsysConfig() {
        return systemSwitchMapper.isHaveTsysConfig();
    }

    @Override
    public void refresh() {
        Map<String, String> allSwitch = this.getAllConfigSwitch();
        LoginUser user = AuthUtil.getUser();
        // Requires a logged-in user, because getUser's result is dereferenced with no null check.
        user.setSysConfigSwitch(allSwitch);
        EhCacheUtil.hput("loginUser",user.unique(),user);
    }

    @Override
    public List<Map<String, String>> getList() {
        return systemSwitchMapper.getAllConfigSwitch();
    }

    @Override
    public int updateKeeperSetup() {
        return systemSwitchMapper.updateKeeperSetup();
    }

    @Override
    public int updateConfigByKeeperSetup() {
        return systemSwitchMapper.updateConfigByKeeperSetup();
    }
}
