/*
 * Gives security-classification helpers that take effect only in the FB version, which is message
 * type 11 on the ZZB branch. In other versions the prefixes and the suffix are empty, level
 * lookups give "0" and file checks pass. Levels are codes "0" to "3", and the securityclasses map
 * translates level names into these codes. Spring builds the component, and init publishes it to a
 * static field so the static methods can reach SysCodeService; getSecurityClassName relies on init
 * having run. maxSecurityClass reads each object's securityClass field by reflection and keeps the
 * highest code.
 */
package com.telvirel.personalmatters.management.util;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SecurityUtil {
    @Autowired
    private SysCodeService sysCodeService;
    private static SecurityUtil securityUtil;

    @PostConstruct
    public void init() {
        // Until Spring calls init, securityUtil is null.
        securityUtil = this;
        securityUtil.sysCodeService = this.sysCodeService;
    }

    //默认的业务流程机密等级
    public static String DEFAULT_SECURITY_CLASS = "2";

    /**
     * 用于区别普通版本和四部版本
     * 只有zzb版本且消息中间件类型为11时是四部版
     * @return
     */
    public static boolean isFBVersion() {
        return (SysConfig.messageType == 11 && BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version));
    }

    /**
     * 根据安全级别code取得名称
     * @param code
     * @return
     */
    public static String getSecurityClassName(String code) {
        if(StringUtils.isBlank(code)){
            return code;
        }
        //在缓存map中
        if (securityclasses.containsKey(code)) {
            // The map is keyed by names, so a name such as "机密" is returned unchanged, while a
            // code such as "2" is not a key and falls through to the database lookup.
            return code;
        }
        //不在map中时查询数据库
        SysCodePojo t_codePojo = securityUtil.sysCodeService.getByTypeFlagAndCode("securityClass", code, null);
        if (t_codePojo == null) {
            return null;
        }
        return t_codePojo.getCodeName();
    }

    /**
     * 取得业务流程的安全等级前缀
     * @param securityClass
     */
    public static String prefix(String securityClass) {
        if (!isFBVersion()) {
            return "";
        }
        if (StringUtils.isBlank(securityClass)) {
            return "";
        }
        // For example, in the FB version a code found in the database is wrapped in full-width
        // parentheses around its codeName.
        return "（" + getSecurityClassName(securityClass) + "）";
    }

    /**
     * 默认的业务流程安全等级前缀
     */
    public static String prefixDefault() {
        if (!isFBVersion()) {
            return "";
        }
        return "（机密）";
    }

    /**
     * 模板用的后缀
     * 四部版使用_security，其他版本不用这个后缀
     */
    public static String templateSuffix() {
        if (!isFBVersion()) {
            return "";
        }
        return "_security";
    }

    /**
     * 取得两个安全级别中级别高的值
     */
    public static String max(String sc1, String sc2) {
        // If either value is blank the result is "0", not the other value, so max("", "3") gives
        // "0".
        if (StringUtils.isBlank(sc1) || StringUtils.isBlank(sc2)) {
            return "0";
        }
        try {
            // Values are compared as integers and a tie returns sc1; a non-numeric value such as
            // "机密" throws NumberFormatException and gives "0".
            return Integer.parseInt(sc1) >= Integer.parseInt(sc2) ? sc1 : sc2;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 数据库检索时候设置安全级别参数
     * @param param
     */
    public static void addSecurityParam(Map<String, Object> param) {
        if (!isFBVersion()) {
            return;
        }
        // The current user's level is added under "securityLevel"; outside the FB version the map
        // is left as it was.
        param.put("securityLevel", AuthUtil.getUser().getSecurityLevel());
    }

    /**
     * 安全级别名称与code的对应关系
     */
    public static Map<String, String> securityclasses = new HashMap<String, String>() {
        {
            put("内部", "0");
            put("秘密", "1");
            put("机密", "2");
            put("绝密", "3");
        }
    };

    /**
     * 返回list<xx>中安全级别最高的值
     */
    public static String maxSecurityClass(List<?> list) {
        if (!isFBVersion()) {
            return "0";
        }
        if (CollectionUtils.isEmpty(list)) {
            return "0";
        }
        // The search starts at "0". For example, elements whose fields hold "1" and "机密" give
        // max("0","1")="1", and then "机密" maps to "2", so max("1","2")="2".
        String securityClass = "0";
        for (Object o : list) {
            String sc = getSecurityClassFieldValue(o, o.getClass());
            if (sc == null) {
                // Only the object's own class and its direct superclass are searched.
                sc = getSecurityClassFieldValue(o, o.getClass().getSuperclass());
            }
            if (sc == null) {
                sc = "0";
            }
            securityClass = max(securityClass, sc);
        }
        return securityClass;
    }

    private static String getSecurityClassFieldValue(Object o, Class clz) {
        String securityClass = null;
        Field[] fields = clz.getDeclaredFields();
        for (Field f : fields) {
            // Only the first field named exactly securityClass is read, and the loop breaks after
            // it even when its value is null or blank.
            if (!"securityClass".equals(f.getName())) {
                continue;
            }
            f.setAccessible(true);
            try {
                Object v = f.get(o);
                if (v != null) {
                    String s = v.toString();
                    if (StringUtils.isNotBlank(s)) {
                        securityClass = s;
                        // Level names are turned into their codes, and any other non-blank text is
                        // kept as it is.
                        if(securityclasses.containsKey(securityClass)){
                            securityClass = securityclasses.get(securityClass);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
        return securityClass;
    }

    //根据文件名中包含的密级标签取得文件的安全级别
    public static String getFileSecurityClass(String filename) {
        // Labels are checked from highest to lowest, so a file name that holds both 机密 and 秘密 gets
        // "2".
        if (filename.contains("绝密")) {
            return "3";
        } else if (filename.contains("机密")) {
            return "2";
        } else if (filename.contains("秘密")) {
            return "1";
        }
        return "0";
    }

    //检查当前用户的安全级别是否不低于文件的安全级别
    public static boolean checkFile(String filename) {
        if (!isFBVersion()) {
            return true;
        }
        String fileSecurityClass = getFileSecurityClass(filename);
        // The codes are compared as strings, which for the single-digit codes matches numeric
        // order: a user level of "1" against a file level of "2" gives a negative result and so
        // false.
        if (AuthUtil.getUser().getSecurityLevel().compareTo(fileSecurityClass) < 0) {
            return false;
        }
        return true;
    }
}
