/*
 * Keeps a separate static registry for each of five service types, each keyed by a branch version
 * string, so callers can fetch the implementation for a branch. Each put method registers an
 * implementation under a version. Each get method looks up either a given version or the current
 * BranchCache.version, and falls back to the entry stored under BranchVersionEnum.QuanGuo's
 * version when that key is absent. Registration must happen before lookup; if neither key was
 * registered, the getter returns null. The maps are independent, so registering a version for one
 * service does not affect the others.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustQueryService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckExportZJBService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeSpecialService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareService;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;

import java.util.Map;

/**
 * 按分支版本管理服务实现，未注册的版本回退到全国版
 */
public class BranchServiceManagerUtil {

    /**
     * Compare-service implementations keyed by branch version; filled only through
     * putCheckCompareService.
     */
    private static final Map<String, CheckCompareService> checkCompareServiceMap = Maps.newHashMap();

    public static CheckCompareService getCheckCompareService(String branchVersion) {
      // containsKey is used instead of a null check, so a version registered with a null value
      // returns null rather than falling back to QuanGuo.
      if (checkCompareServiceMap.containsKey(branchVersion)) {
        return checkCompareServiceMap.get(branchVersion);
      }
      // An unregistered version, including a null BranchCache.version, resolves to the QuanGuo
      // entry.
      return checkCompareServiceMap.get(BranchVersionEnum.QuanGuo.getVersion());
    }

    public static CheckCompareService getCheckCompareService() {
        // Reads BranchCache.version on every call, so a change to it takes effect at the next
        // lookup.
        return getCheckCompareService(BranchCache.version);
    }

    public static void putCheckCompareService(String branchVersion, CheckCompareService messageService) {
      // A second registration for the same version replaces the earlier one.
      checkCompareServiceMap.put(branchVersion, messageService);
    }



    private static final Map<String, CheckAuditProcessService> checkAuditProcessServiceMap = Maps.newHashMap();
    public static CheckAuditProcessService getCheckAuditProcessService() {
      return getCheckAuditProcessService(BranchCache.version);
    }

    /**
     * Same lookup and QuanGuo fallback as getCheckCompareService, over the audit-process registry.
     */
    public static CheckAuditProcessService getCheckAuditProcessService(String branchVersion) {
      if (checkAuditProcessServiceMap.containsKey(branchVersion)) {
        return checkAuditProcessServiceMap.get(branchVersion);
      }
      return checkAuditProcessServiceMap.get(BranchVersionEnum.QuanGuo.getVersion());
    }

    public static void putCheckAuditProcessService(String branchVersion, CheckAuditProcessService messageService) {
      checkAuditProcessServiceMap.put(branchVersion, messageService);
    }


    private static final Map<String, CheckExportZJBService> checkExportZJBServiceMap = Maps.newHashMap();

    /**
     * Unlike the first two services, this one has no version parameter, so lookup always uses the
     * current BranchCache.version.
     */
    public static CheckExportZJBService getCheckExportZJBService() {
      if (checkExportZJBServiceMap.containsKey(BranchCache.version)) {
        return checkExportZJBServiceMap.get(BranchCache.version);
      }
      return checkExportZJBServiceMap.get(BranchVersionEnum.QuanGuo.getVersion());
    }

    public static void putCheckExportZJBService(String branchVersion, CheckExportZJBService messageService) {
      checkExportZJBServiceMap.put(branchVersion, messageService);
    }

    private static final Map<String, CheckSchemeSpecialService> checkSchemeSpecialServiceMap = Maps.newHashMap();

    public static CheckSchemeSpecialService getCheckSchemeSpecialService() {
      if (checkSchemeSpecialServiceMap.containsKey(BranchCache.version)) {
        return checkSchemeSpecialServiceMap.get(BranchCache.version);
      }
      return checkSchemeSpecialServiceMap.get(BranchVersionEnum.QuanGuo.getVersion());
    }

    public static void putCheckSchemeSpecialService(String branchVersion, CheckSchemeSpecialService messageService) {
      checkSchemeSpecialServiceMap.put(branchVersion, messageService);
    }

    /**
     * 委托查询
     */
    private static final Map<String, CheckEntrustQueryService> checkEntrustQueryServiceMap = Maps.newHashMap();

    /**
     * Lookup falls back to QuanGuo just as the other getters do.
     */
    public static CheckEntrustQueryService getCheckEntrustQueryService() {
      if (checkEntrustQueryServiceMap.containsKey(BranchCache.version)) {
        return checkEntrustQueryServiceMap.get(BranchCache.version);
      }
      return checkEntrustQueryServiceMap.get(BranchVersionEnum.QuanGuo.getVersion());
    }

    public static void putCheckEntrustQueryService(String branchVersion, CheckEntrustQueryService messageService) {
      checkEntrustQueryServiceMap.put(branchVersion, messageService);
    }
}
