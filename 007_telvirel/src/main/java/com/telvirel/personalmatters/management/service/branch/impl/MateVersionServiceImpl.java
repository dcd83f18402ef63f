/*
 * Reads and writes the stored branch version and related configuration rows through
 * CheckVersionMapper, and reads per-version settings from a JSON file on the class path.
 * saveVersion normalises the incoming value, then inserts or modifies the version record.
 * saveBranchCache copies getVersion's result into the static BranchCache.version, which other code
 * shares. updateConfig applies the settings listed for a version in sys_config.json.
 * getLoginPageType and hasNorm read single config entries by their confType key and fall back to
 * fixed answers when those entries are missing.
 */
package com.telvirel.personalmatters.management.service.branch.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.branch.BranchVersionUtils;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.mate.mapper.CheckVersionMapper;
import com.telvirel.personalmatters.management.service.branch.MateVersionService;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @className MateVersionServiceImpl
 *
 */
@Service
public class MateVersionServiceImpl implements MateVersionService {

	private static final Logger log = LoggerFactory.getLogger(MateVersionServiceImpl.class);
    @Autowired
    private CheckVersionMapper checkVersionMapper;

    /**
     * 方法说明： 当前分值
     */
    @Override
    public String getVersion() {
        // An empty or null stored version yields "QG", so callers never get an empty value from
        // here.
        String version = this.checkVersionMapper.getVersion();
        return StringUtils.isEmpty(version) ? "QG" : version;
    }

    /**
     * 方法说明： 保存分值
     *
     * @param version 分值
     *            void
     */
    @Override
    @Transactional
    public void saveVersion(String version) {
        // Reads the raw stored value rather than calling getVersion, so a missing record stays
        // distinguishable from "QG"; when the stored version is RenHang the call returns without
        // writing anything.
        String storedVersion = checkVersionMapper.getVersion();
        if (BranchVersionEnum.RenHang.getVersion().equals(storedVersion)) {
            return;
        }
        if ((!BranchVersionEnum.ZZB.getVersion().equals(version)
                || !BranchVersionEnum.QuanGuo.getVersion().equals(version))
                && !BranchVersionUtils.contains(version)) {
            // The passed version is swapped for the QuanGuo version here, so the record receives
            // that instead of the value the caller gave.
            version = BranchVersionEnum.QuanGuo.getVersion();
        }
        // A null or empty stored value means no record exists yet, so one is inserted; otherwise
        // the existing record is overwritten.
        if (StringUtils.isEmpty(storedVersion)) {
            this.checkVersionMapper.insertVersion(version);
        } else {
            this.checkVersionMapper.modifyVersion(version);
        }
    }

    /**
     * 方法说明： 缓存版本
     *
     * void
     */
    @Override
    public void saveBranchCache() {
        // The value comes from the database through getVersion, so calling this after saveVersion
        // picks up the newly stored version, and a missing record is cached as "QG".
        BranchCache.version = this.getVersion();
    }

    /**
     * 方法说明： 首层添加关联截取通用法规
     */
    @Override
    @Transactional
    public void addChpt(String version) {
        // Only versions for which BranchVersionUtils.hasChpt is true get the first-level entry,
        // and the count check keeps repeated calls from inserting it twice.
        if (BranchVersionUtils.hasChpt(version)) {
            int count = checkVersionMapper.hasChpt();
            // 不存在首层的搜索配置才会进行插入
            if (count == 0) {
                checkVersionMapper.addChpt();
            }
        }
    }
    
    /**
     * 方法说明： 配置项修改
     */
    @Override
    @Transactional
    public void updateConfig(String version){
        String jsonText = this.readJsonFile();
        // A read failure has already been logged in readJsonFile and leaves every config row
        // untouched.
        if(jsonText == null){
            return;
        }
        // The file maps each version to its own map of confType to confValue, e.g.
        // {"02":{"LOGIN_PAGE_TYPE":"2"}}; with version "02" that yields one updateConfig call
        // setting LOGIN_PAGE_TYPE to "2".
        Map<String,Map<String,String>> map = JSONObject.parseObject(jsonText,new TypeReference<Map<String,Map<String,String>>>(){});
        // A version with no entry in the file changes nothing.
        if(map != null && map.containsKey(version)){
            Map<String,String> config = map.get(version);
            for(Map.Entry<String, String> entry : config.entrySet()){
                // Each entry gets a fresh parameter map, and all updates run inside the single
                // transaction opened for this method.
                Map<String,Object> param = new HashMap<String, Object>();
                param.put("confValue", entry.getValue());
                param.put("confType", entry.getKey());
                this.checkVersionMapper.updateConfig(param);
            }
        }
    }
    
    /**
     * 方法说明： 获取登录页面类型
     */
    @Override
    public String getLoginPageType(){
        Map<String,Object> param = new HashMap<String, Object>();
        param.put("confType", "LOGIN_PAGE_TYPE");
        String loginPageType =  this.checkVersionMapper.getConfig(param);
        // With no stored LOGIN_PAGE_TYPE entry, the login page type defaults to "1".
        return StringUtils.isNotEmpty(loginPageType) ? loginPageType : "1";
    }

    /**
     * 方法说明： 首层关联截取通用法规
     */
    @Override
    public boolean hasNorm(String version) {
        Map<String,Object> param = new HashMap<String, Object>();
        // The same parameter map is reused: confType is overwritten before the second lookup,
        // which works because the first result is already held in zzbFuncCut.
        param.put("confType", SystemSwitchConstants.ZZB_FUNC_CUT.getName());
        String zzbFuncCut = this.checkVersionMapper.getConfig(param);
        param.put("confType", SystemSwitchConstants.NORM_BUSINESS_SHOW.getName());
        String normBusinessShow = this.checkVersionMapper.getConfig(param);
        // True when any one of these holds: ZZB mode with ZZB_FUNC_CUT set to "0",
        // NORM_BUSINESS_SHOW set to "1", or a passed version of "02", "04" or "06"; e.g. version
        // "04" returns true whatever the two config values are.
        if((BranchCache.isZZBVersion() && "0".equals(zzbFuncCut))
                || "1".equals(normBusinessShow)
                || "02".equals(version) || "04".equals(version) || "06".equals(version)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 方法说明： 读取配置文件
     */
    private String readJsonFile(){
        try{
            // The class path is URL-decoded first, so escaped characters such as %20 become a real
            // space before the string is used as a file path.
            String classPath = URLDecoder.decode(PathUtils.getClassPath(),StandardCharsets.UTF_8.toString());
            String fileName = classPath + File.separator + "sys_config.json";
            return FileUtils.readFileToString(new File(fileName), StandardCharsets.UTF_8.toString());
        }catch (IOException e) {
            log.error("an error occurred",e);
        }
        return null;
    }

}
