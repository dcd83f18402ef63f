/*
 * Looks up BranchVersionEnum constants by short code with a linear scan of values(). Matching is
 * exact and case-sensitive, with no trimming. A null code never matches, because the enum's code
 * is the receiver of equals. Unknown codes fall back to the national version for the name and enum
 * lookups, and to false for the three predicates.
 */
package com.telvirel.personalmatters.common.branch;

import com.telvirel.personalmatters.common.constants.BranchVersionEnum;

import org.apache.commons.lang3.StringUtils;

/**
 * 分支版本工具类
 *
 */
public class BranchVersionUtils {
    /**
     * 获取版本中文名
     *
     * @param version
     * @return
     */
    public static String getName(String version) {
        // Example: getName("JL") returns "吉林版", while getName("jl") or getName(null) returns
        // "全国版".
        for (BranchVersionEnum branch : BranchVersionEnum.values()) {
            if (branch.getVersion().equals(version)) {
                return branch.getName();
            }
        }
        return BranchVersionEnum.QuanGuo.getName();
    }

    /**
     * 获取版本枚举对象
     *
     * @param version
     * @return
     */
    public static BranchVersionEnum getVersionEnum(String version) {
        for (BranchVersionEnum branch : BranchVersionEnum.values()) {
            if (branch.getVersion().equals(version)) {
                return branch;
            }
        }
        return BranchVersionEnum.QuanGuo;
    }

    /**
     * 参数是否是分支版本
     *
     * @param locateArea
     * @return
     */
    public static boolean contains(String locateArea) {
        for (BranchVersionEnum branch : BranchVersionEnum.values()) {
            if (branch.getVersion().equals(locateArea)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取版本省份是否带干部家庭成员及社会关系
     *
     * @param version
     * @return
     */
    public static boolean hasChpt(String version) {
        // Returns the matched constant's flag: hasChpt("HA") is true because its chpt is "1", and
        // hasChpt("TJ") is false.
        for (BranchVersionEnum branch : BranchVersionEnum.values()) {
            if (branch.getVersion().equals(version)) {
                return "1".equals(branch.getChpt());
            }
        }
        return false;
    }

    /**
     * 判断该版本是否有说明文档
     *
     * @param version
     * @return
     */
    public static boolean hasHelpDoc(String version) {
        // Versions built with the three-argument constructor have help "", so hasHelpDoc("RH") is
        // false while hasHelpDoc("QG") is true.
        for (BranchVersionEnum branch : BranchVersionEnum.values()) {
            if (branch.getVersion().equals(version)) {
                return StringUtils.isNotEmpty(branch.getHelp());
            }
        }
        return false;
    }
}
