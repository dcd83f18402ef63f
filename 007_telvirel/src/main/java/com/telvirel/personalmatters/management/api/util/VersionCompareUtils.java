/*
 * Decides whether a client version string meets a minimum version, unless a system switch turns
 * the check off.
 */
package com.telvirel.personalmatters.management.api.util;

import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchConfigService;

public class VersionCompareUtils {

    public static boolean versionCompareRecive(String androidVersion) throws Exception {
        String reciveVersionSwitch = SystemSwitchConfigService.getSwitchConfigValue(SystemSwitchConstants.RECIVEVERSIONSWITCH.getName());
        if("0".equals(reciveVersionSwitch)){
            return true;
        }
        if(null== androidVersion || "".equals(androidVersion)){
            return false;
        }else{
           if(!"V".equals(androidVersion.substring(0,1))){
               return false;
           }
            if ("V".equals(androidVersion.substring(0,1))){
                boolean compare = stringCompare("1.0.1.19", androidVersion.substring(1));
                if (!compare){
                    return  compare;
                }
            }
        }
        return true;
    }

    /**
     * 版本比较
     * @param  base 基准版本
     * @param  v2   版本2
     * @return boolean true：v2不低于基准版本，false：v2低于基准版本
     */
    public static boolean stringCompare(String base, String v2){
        String[] version1Array = v2.split("[.]");
        String[] version2Array = base.split("[.]");
        for (int i = 0; i < Math.min(version1Array.length, version2Array.length); i++) {
            if (Integer.valueOf(version1Array[i]) - Integer.valueOf(version2Array[i]) > 0) {
                return true;
            } else if (Integer.valueOf(version1Array[i]) - Integer.valueOf(version2Array[i]) < 0) {
                return false;
            } else {
                if (i == version2Array.length - 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
