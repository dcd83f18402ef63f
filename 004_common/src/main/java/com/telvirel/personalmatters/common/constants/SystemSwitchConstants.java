package com.telvirel.personalmatters.common.constants;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public  enum  SystemSwitchConstants {
    /**
     * 内部职级启用标志
     */
    INTERNALRANKENABLED("INTERNALRANK_ENABLED","内部职级启用标识","0"),
    /**
     * 打印预览开关
     */
    PRINTPREVIEW("printPreview","打印预览开关","0"),
    /**
     * 升级时数据库与系统版本自动检测升级开关 登录时做数据库与系统版本检测开关
     */
    SYSCONFIGVERSIONSWITCH("sysconfigVersionSwitch","升级时数据库与系统版本自动检测升级开关，以及登录时数据库与系统版本检测开关","1"),
    /**
     * 接收年度集中数据时验证版本是否支持接收
     */
    RECIVEVERSIONSWITCH("reciveVersionSwitch","接收年度集中数据时验证版本开关","1"),
    /**
     * 查核验证高性能开关（适应于大数据量现场,数据量较小时不建议开启此参数）
     */
    VALIDATIONHIGHPERFORMANCE("validationHighperformance","查核验证高性能开关（适应于大数据量现场,数据量较小时不建议开启此参数）","0"),
    /**
     * 查核结果上报接收支持的最低接收数据版本
     */
    CHECKRECEVERLIMIT("checkresultReceiveVersionlimit","查核结果上报接收支持的最低接收数据版本","V1.0.7.20"),
    /**
     * 查核结果上报接收时版本校验开关
     */
    CHECKREREVERCHECK("checkresultReceiveVersioncheck","查核结果上报接收时版本校验开关","1"),
    /**
     * 是否开启自动强制备份
     */
    ISOPENBACK("isOpenBack","是否开启自动强制备份","1"),
    /**
     * 是否开启SQL备份文件加密
     */
    ISENCODE("isEncode","是否开启SQL备份文件加密","1"),
    /**
     * 接收年度集中数据时支持的最低接收数据版本
     */
    RECEIVEVERSIONSWITCHLIMIT("receiveVersionSwitchLimit","接收年度集中数据时支持的最低接收数据版本","V2.0.1.2"),

    /**
     * 数字化加工报告开关
     */
    SZBG_SWITCH("szbg","数字化加工报告开关","0"),
    /**
     * 汇总统计接收年度集中数据批量入库数量
     */
    STATISTICS_NUMBER("statisticsNum","汇总统计接收年度集中数据批量入库数量","200"),

    /**
     * 数据源切换
     */
    DATASOURCECHANGE("isChangeDatasource","数据源切换","0"),
    /**
     * 九项表编辑开关标识
     */
    EDIT_SWITCH("editSwitch","九项表编辑开关标识(河南版)","false"),

    /**
     * 数据库分库备份
     */
    DBBACKUP("dbBackUp","数据库分库备份","0"),

    /**
     * 比对后自动筛选查核验证对象
     */
    VALIDATION_FOR_CHECK("VALIDATION_FOR_CHECK","比对后自动筛选查核验证对象","1"),
    /**
     * 统计时自动筛选查核验证对象
     */
    VALIDATION_FOR_INPUT("VALIDATION_FOR_INPUT","统计时自动筛选查核验证对象","1"),

    /**
     * 配偶已移居上报接收支持的最低接收数据版本
     */
    SPOUSE_RECEVER_LIMIT("SPOUSE_RECEVER_LIMIT", "配偶已移居上报接收支持的最低接收数据版本","V1.0.7.13"),
    /**
     * 查核验证上报接收支持的最低接收数据版本
     */
    VERIFICATION_RECEVER_LIMIT("VERIFICATION_RECEVER_LIMIT", "查核验证上报接收支持的最低接收数据版本","V1.0.10.0"),
    /**
     * 查核验证上报接收支持的最低接收数据版本2024
     */
    VERIFICATION_RECEVER_LIMIT_2024("VERIFICATION_RECEVER_LIMIT_2024", "查核验证上报接收支持的最低接收数据版本","V1.0.7.13"),
    /**
     * ZZB版本功能删减标志
     */
    ZZB_FUNC_CUT("ZZB_FUNC_CUT", "ZZB版本功能删减标志", "0"),
    /**
     * 规范经商办展示
     */
    NORM_BUSINESS_SHOW("NORM_BUSINESS_SHOW", "规范经商办展示标记", "0"),
    /**
     * 数字化黑边问题
     */
    REMOVE_BLACK_TYPE("REMOVE_BLACK_TYPE", "数字化加工去黑边方式", "0"),

    /**
     * 是否是干部管理权限单位
     */
    EDITOR_MANAGEMENT_AUTHORITY("EDITOR_MANAGEMENT_AUTHORITY", "是否是干部管理权限单位", "1"),
    /**
     * 是否显示电子填报管理模块
     */
    EDITOR_MANAGEMENT_SHOW("EDITOR_MANAGEMENT_SHOW", "是否显示电子填报管理模块", "1"),
    /**
     * 干部处用户标识-新疆
     */
    GBC_USER_XJ("GBC_USER_XJ", "启用干部处用户标识-新疆", "0"),

    /**
     * 电子填报版本校验开关
     */
    EDITOR_VERSION_LIMIT("EDITOR_VERSION_LIMIT", "电子填报版本校验开关", "1"),

    /**
     * 电子填报管理系统数据包最低版本
     */
    EDITOR_MANAGEMENT_VERSION("EDITOR_MANAGEMENT_VERSION", "电子填报管理系统数据包最低版本", "V2.0.0.0"),

    /**
     * 电子填报管理器数据包最低版本
     */
    EDITOR_UNIT_VERSION("EDITOR_UNIT_VERSION", "电子填报管理器数据包最低版本", "V2.0.0.1"),

    /**
     * 电子填报编辑器数据包最低版本
     */
    EDITOR_EDITOR_VERSION("EDITOR_EDITOR_VERSION", "电子填报编辑器数据包最低版本", "V1.0.0.0"),
    /**
     * 超时备份提醒
     */
    BACKUP_TIMEOUT_TIPS("BACKUP_TIMEOUT_TIPS", "超时备份提醒", "1"),;
    /**
     * The key that getValueByName matches and getAllConfigSwitch uses as the map key. It can
     * differ from the constant name, as INTERNALRANKENABLED shows with "INTERNALRANK_ENABLED".
     */
    private  String name;
    private  String introduction;
    private  String value;

    /**
     * Enum constructors are implicitly private, and in the shown code the three fields are set
     * only here, with no setters.
     */
    private SystemSwitchConstants(String name,  String introduction, String value) {
        this.name = name;
        this.introduction = introduction;
        this.value = value;
    }
    public String getName() {
        return name;
    }
    public String getIntroduction() {
        return introduction;
    }
    public String getValue() {
        return value;
    }

    /**
     * Returned for a blank or unmatched name. Every shown constant has a non-empty value, so an
     * empty result means no switch matched.
     */
    private static final String emptyString="";

    /**
     * Scans values() in declaration order with case-sensitive equals. For example, "szbg" returns
     * "0", while "SZBG" or "SZBG_SWITCH" return the empty string.
     */
    public static String getValueByName(String name) {
        // A null, empty or whitespace-only name skips the scan and returns the empty string at
        // once.
        if(StringUtils.isNotBlank(name)) {
            for (SystemSwitchConstants d : values()) {
                if(d.getName().equals(name)) return d.getValue();
            }
        }
        return emptyString;
    }
    /**
     * 查询所有的开关
     */
    public static Map<String, String> getAllConfigSwitch() {
        // Builds a new HashMap on each call, so a caller may change the result without affecting
        // later calls. Its iteration order is not declaration order.
        final Map<String, String> configSwitchMap = Maps.newHashMap();
        for (final SystemSwitchConstants configSwitch : values()) {
            // No two constants share a name, so no entry is overwritten and the map holds one
            // entry per constant.
            configSwitchMap.put(configSwitch.getName(), configSwitch.getValue());
        }
        return configSwitchMap;
    }
}
