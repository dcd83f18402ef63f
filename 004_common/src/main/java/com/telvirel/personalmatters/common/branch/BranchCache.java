/*
 * Keeps the running version in mutable public static fields shared by the whole JVM. version
 * starts as the national code "QG", while softVersion and locateArea stay null until something
 * assigns them. The is*Version methods read these fields on every call, so any reassignment
 * changes their answers at once.
 */
package com.telvirel.personalmatters.common.branch;

import com.telvirel.personalmatters.common.constants.BranchVersionEnum;

/**
 * 各分支版本本地缓存
 *
 */
public class BranchCache {
    /**
     * 版本
     */
    public static String version = BranchVersionEnum.QuanGuo.getVersion();
    /**
     * 个报系统版本
     */
    public static String softVersion;
    /**
     * 个报系统版本所在组织单位定位 经过转化 （如陕西 软件版本06,07）
     */
    public static String locateArea;
    
    /**
     * 判断是否为人行版本
     * @return
     */
    public static boolean isRHVersion() {
    	boolean isRHVersion = false;
    	try {
    		// Trimming lets a padded value such as " RH " still match; a null version yields
    		// false.
    		if(version != null && version.trim().equals(BranchVersionEnum.RenHang.getVersion())) {
    			isRHVersion = true;
    		}
    	} catch (Exception e) {
    	}
		return isRHVersion;
    }
    /**
     * 判断是否为中组部版本
     * @return
     */
    public static boolean isZZBVersion() {
    	boolean isZZBVersion = false;
    	try {
    		if(version != null && version.trim().equals(BranchVersionEnum.ZZB.getVersion())) {
    			isZZBVersion = true;
    		}
    	} catch (Exception e) {
    	}
    	return isZZBVersion;
    }
    /**
     * 判断是否为河南版本
     * @return
     */
    public static boolean isHAVersion() {
    	boolean isHAVersion = false;
    	try {
    		if(version != null && version.trim().equals(BranchVersionEnum.HeNan.getVersion())) {
    			isHAVersion = true;
    		}
    	} catch (Exception e) {
    	}
    	return isHAVersion;
    }

    /**
     * 判断是否为四川版本
     * @return
     */
    public static boolean isSCVersion() {
        return version != null && version.trim().equals(BranchVersionEnum.SiChuan.getVersion());
    }

    /**
     * 判断是否为陕西版本
     * @return
     */
    public static boolean isSNSVersion() {
        // True when version is exactly "SN", or when softVersion is "05", "06" or "07" and
        // locateArea is "SN". For example, version "QG", softVersion "06" and locateArea "SN"
        // gives true. Unlike the other checks, version is not trimmed here.
        return BranchVersionEnum.ShanXi.getVersion().equals(BranchCache.version) ||
                (("05".equals(BranchCache.softVersion) || "06".equals(BranchCache.softVersion)
                        || "07".equals(BranchCache.softVersion)) && "SN".equals(BranchCache.locateArea));
    }

}
