/*
 * Applies fixed rules for two-digit version codes: which codes may be imported into a given one,
 * which sub-version list a code expands to, and how a version map is filled; it also orders dotted
 * software versions.
 */
package com.telvirel.personalmatters.common.util;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 版本工具类
 *
 *
 */
public class VersionUtils {

    public static boolean isAllowImport(String inVersion, String v) {
        boolean flag = false;
        // An unlisted inVersion allows nothing, and a null one throws NullPointerException from
        // the switch. Matching is by substring, e.g. inVersion 05 accepts 04 and 05 but not 01.
        switch (inVersion) {
            case "01":
                flag =  "01".equals(v);
                break;
            case "02":
                flag =  "01,02".indexOf(v) != -1;
                break;
            case "03":
                flag =  "01,02,03".indexOf(v) != -1;
                break;
            case "04":
                flag =  "01,04".indexOf(v) != -1;
                break;
            case "05":
                flag =  "04,05".indexOf(v) != -1;
                break;
            case "06":
                flag =  "04,06".indexOf(v) != -1;
                break;
            case "07":
                flag =  "04,06,07".indexOf(v) != -1;
                break;
            default:
        }
        return flag;
    }

    /**
     * 比较软件版本
     *
     * @param v1 版本1
     * @param v2 版本2
     * @return
     */
    public static int compareSoftVersion(String v1, String v2) {
        String[] vv1 = v1.substring(1).split("[.]");
        String[] vv2 = v2.substring(1).split("[.]");

        for (int i = 0; i < 4; i++) {
            int c1 = Integer.parseInt(vv1[i]);
            int c2 = Integer.parseInt(vv2[i]);
            if (c1 != c2) {
                if (c1 > c2) {
                    return 1;
                } else if (c1 < c2) {
                    return -1;
                }
            }
        }
        return 0;
    }

    /**
     * 参数版本处理
     *
     * @param versions 版本号
     * @param t_rtn    参数
     * @return
     */
    public static Map<String, Object> paramVersions(String versions, Map<String, Object> t_rtn) {
        // A version already in the map wins; otherwise the same map is filled in place and
        // returned.
        if (t_rtn.containsKey("version")) {
            return t_rtn;
        }

        if (StringUtils.isNotBlank(versions)) {
            t_rtn.put("version", versions);
            t_rtn.put("subVersion", getSubVersion(versions));
        }
        return t_rtn;
    }

    /**
     * 获取当前版本的子版本
     *
     * @param versions
     * @return
     */
    public static String getSubVersion(String versions) {
        // Expands a code to the codes it covers, e.g. 04 gives 04,05,06,07,08; unlisted codes such
        // as 03 map to themselves.
        switch (versions) {
            case "01":
                return "01,02,03,04,05,06,07,08";
            case "02":
                return "02,03";
            case "04":
                return "04,05,06,07,08";
            case "06":
                return "06,08";
            default:
                return versions;
        }
    }

}
