package com.telvirel.personalmatters.common.constants;

import org.apache.commons.lang3.StringUtils;

/**
 * Groups shared constants in one interface: operation-log codes for menus, types and kinds,
 * parameter key strings, and small enums that map codes to display names, backup SQL files or
 * report tables. Each lookup method scans values() in declaration order and returns the first
 * match, falling back to S_DEFAULT_STR when nothing matches. As interface members, the fields are
 * implicitly public static final and the nested types are implicitly static, so they are read as
 * Constants.X without an instance.
 */
public interface Constants {

    /**
     * Fallback returned by the getName, getModelName, getModelSql and getTable lookups below when
     * no constant matches the given code.
     */
    String S_DEFAULT_STR = "未知";
    /**
     * String codes "1" to "5", one per report area named in the comments below.
     */
    interface LoginfoOperMenu{
        /** 一系列常量页面的前缀*/
        /** 年度报告*/
        String ANNUAL_REPORT = "1";
        /** 日常报告*/
        String DULY_REPORT = "2";
        /** 国境外事项*/
        String EMIGRATE_ABROAD = "3";
        /** 审核结果*/
        String CHECK_RESULT = "4";
        /** 抽查核实*/
        String CHECK_VERIFICATION = "5";
    }

    /**
     * Codes "0" to "5"; declaration order differs from code order (INPUT_SUB is "0", and
     * CHECK_VALIDATION "3" follows SYS_MANAGER "4"), so rely on the values, not the order.
     */
    interface LoginfoOperType{
        /** 一级菜单名称 */
        /** 汇总统计 */
        String SUM_STATISTICS = "1";
        /** 录入 */
        String INPUT_SUB = "0";
        /** 办理*/
        String CHECK_VERIFY = "2";
        /** 系统管理*/
        String SYS_MANAGER = "4";
        /** 查核验证*/
        String CHECK_VALIDATION = "3";
        /** 规范省份 */
        String NORM_BUSINESS = "5";

    }
    /**
     * Kind codes run from "1" to "23" as strings, with no gaps and no repeats.
     */
    interface LoginfoOperKind{
        /** 二级菜单名称 */
        /** 新增 */
        String S_OPERKIND_ADD = "1";
        /** 修改 */
        String S_OPERKIND_MODIFY = "2";
        /** 删除 */
        String S_OPERKIND_DEL = "3";
        /** 查询 */
        String S_OPERKIND_QUERY = "4";
        /** 导出 */
        String S_OPERKIND_EXPORT = "5";
        /** 导入 */
        String S_OPERKIND_IMPORT = "6";
        /** 上报 */
        String S_OPERKIND_BRINGUP = "7";
        /** 登录 */
        String S_OPERKIND_LOGIN = "8";
        /** 备份 */
        String S_OPERKIND_BACKUP = "9";
        /** 规范 */
        String S_OPERKIND_REDUCE = "10";
        String S_OPERKIND_SYN = "11";
        /** 标记*/
        String S_OPERKIND_MARK = "12";
        /** 取消标记*/
        String S_OPERKIND_LIFTMARK = "13";
        /** 封存 */
        String S_OPERKIND_SEALUP = "14";
        /** 解封 */
        String S_OPERKIND_UNSEAL = "15";
        /** 提县 */
        String S_OPERKIND_EXTRACT = "16";
        /** 委托 */
        String S_OPERKIND_COMMISSION = "17";
        /** 创建找回密码文件*/
        String S_OPERKIND_CREATE_FIND_PWD_FILE = "18";
        /** 系统锁定*/
        String S_LOCK_CODE = "19";
        /** 执行 */
        String S_OPERKIND_EXCUTE = "20";
        /** 申请权限 */
        String S_OPERKIND_AUTHORIZE = "21";

        String S_OPERKIND_RESET_PASSWORD = "22";

        String S_OPERKIND_LOGOUT = "23";
    }

    /**
     * Parameter key strings rather than values; CH's comment uses the same phrase as the chpt flag
     * comment in BranchVersionEnum.
     */
    interface MateConst{
        /** 干部家庭成员及社会关系干部标识*/
        String CH = "TF_CHPT";
        /** 陕西干部家庭成员及社会关系参数 */
        String CH2 = "TF_CHPT2";
        /** 内蒙震后参数 */
        String CH3 = "TF_CHPT3";
    }
    /**
     * 未删除标识
     */
    String DULY_FLAG = "0";

    /**
     * 删除相关枚举
     */
    enum DelFlagEnum {
        /**
         * Code "0" means not deleted and "1" deleted; DULY_FLAG above holds the same "0".
         */
        UNDELETE("0", "未删除"),
        DELETED("1", "已删除");

        private String code;
        private String name;

        /**
         * Every constant must use the two-argument constructor, because getName(String) calls
         * equals on getCode() and a null code would throw there.
         */
        DelFlagEnum() { }
        DelFlagEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * A null, empty or whitespace-only code skips the scan. Matching is exact and untrimmed:
         * getName("1") gives "已删除", but getName(" 1") gives "未知".
         */
        public static String getName(String code) {
            if (StringUtils.isNotBlank(code)) {
                for (DelFlagEnum d : DelFlagEnum.values()) {
                    if (d.getCode().equals(code)) {
                        return d.getName();
                    }
                }
            }
            return S_DEFAULT_STR;
        }

        public String getCode() {
            return code;
        }

        /**
         * Enum constants are single shared instances, so setCode or setName changes the value for
         * every user in the JVM, and getName(String) then matches the new code.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 启用/停用枚举
     */
    enum DisableFlagEnum {
        /**
         * Same "0"/"1" scheme as DelFlagEnum, with "0" meaning enabled and "1" disabled.
         */
        ENABLED("0", "启用"),
        DISABLED("1", "已禁用");

        private String code;
        private String name;

        DisableFlagEnum() { }
        DisableFlagEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Same lookup as DelFlagEnum.getName: blank input or no match gives "未知".
         */
        public static String getName(String code) {
            if (StringUtils.isNotBlank(code)) {
                for (DisableFlagEnum d : DisableFlagEnum.values()) {
                    if (d.getCode().equals(code)) {
                        return d.getName();
                    }
                }
            }
            return S_DEFAULT_STR;
        }

        public String getCode() {
            return code;
        }

        /**
         * As with DelFlagEnum, these setters change the shared constant for all callers.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 是否枚举
     */
    enum BooleanEnum {
        /**
         * Going by the codes, not the constant names: "0" maps to "否" and "1" to "是", so
         * getName("1") returns "是".
         */
        ENABLED("0", "否"),
        DISABLED("1", "是");

        private String code;
        private String name;

        BooleanEnum() { }
        BooleanEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Blank or unmatched input returns "未知" instead of either name.
         */
        public static String getName(String code) {
            if (StringUtils.isNotBlank(code)) {
                for (BooleanEnum d : BooleanEnum.values()) {
                    if (d.getCode().equals(code)) {
                        return d.getName();
                    }
                }
            }
            return S_DEFAULT_STR;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 审核结果处理枚举
     */
    enum CheckResultDisposeEnum {
        /** 0实有对象事项报告*/
        YYGD(1, "予以归档"),
        BBHGFTB(2, "补报或规范填报"),
        PPJY(3, "批评教育"),
        ZLZCJJ(4, "责令作出检查"),
        XQZG(5, "限期整改"),
        /**
         * TBPP uses 37, outside the 1 to 23 range of the others; it sits in the first block by
         * declaration order, not by code.
         */
        TBPP(37, "通报批评"),
        /** 违反个人事项报告有关规定*/
        MJ(6, "诫勉"),
        QXKCDXZG(7, "取消考察对象资格"),
        QXHBGBRXHYXNQGBRXZG(8, "取消后备干部人选或优秀年轻干部人选资格"),
        /** 违反领导干部兼职任职有关规定*/
        TZGW(9, "调整岗位"),
        GRFLDZW(10, "改任非领导职务"),
        /** 违反领导干部因私出国（境）证件管理有关规定*/
        MZ(11, "免职"),
        JZ(12, "降职"),
        DJJG(13, "警告"),
        YZJG(14, "严重警告"),
        /** 违反党纪党规*/
        CXDNZW(15, "撤销党内职务"),
        LDCK(16, "留党察看"),
        KCDJ(17, "开除党籍"),
        /** 违反政务*/
        ZWJG(18, "警告"),
        JIGUO(19, "记过"),
        JDG(20, "记大过"),
        JJ(21, "降级"),
        CZ(22, "撤职"),
        KC(23, "开除"),
        ;

        /**
         * Boxed Integer; every constant sets it through the two-argument constructor, so it is
         * never null.
         */
        private Integer code;
        private String name;

        CheckResultDisposeEnum() {}

        CheckResultDisposeEnum(Integer code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Takes a primitive int, so null cannot reach it, and getCode() is unboxed for the ==
         * test, which makes it a numeric comparison. Example: getName(37) returns "通报批评", and
         * getName(24) returns "未知".
         */
        public static String getName(int code) {
            for (CheckResultDisposeEnum d : CheckResultDisposeEnum.values()) {
                if (d.getCode() == code) {
                    return d.getName();
                }
            }
            return S_DEFAULT_STR;
        }

        public Integer getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 用于确定恢复模式
     */
    enum BackUpSqlEnum {
        /**
         * modelType "all" is the only non-numeric type; the rest run from "1" to "6".
         */
        TI("1", "i.sql", "录入上报"),
        TSTA("2", "sta.sql", "汇总统计"),
        TCHECK("3", "check.sql", "抽查核实"),
        TVALIDATION("4", "validation.sql", "查核验证"),
        TNORM("5", "norm.sql", "规范情况"),
        TEDITOR("6", "editor.sql", "电子填报管理"),
        TALL("all", "all.sql", "全库");

        private String modelType;
        private String modelSql;
        private String modelName;

        BackUpSqlEnum(String modelType, String modelSql, String modelName) {
            this.modelType = modelType;
            this.modelSql = modelSql;
            this.modelName = modelName;
        }

        /**
         * Matches either the type or the SQL file name, so getModelName("3") and
         * getModelName("check.sql") both return "抽查核实". A null code matches nothing and gives
         * "未知".
         */
        public static String getModelName(String code) {
            for (BackUpSqlEnum s : BackUpSqlEnum.values()) {
                if (s.getModelType().equals(code) || s.getModelSql().equals(code)) {
                    return s.getModelName();
                }
            }
            return S_DEFAULT_STR;
        }

        /**
         * Matches on type only: getModelSql("all") returns "all.sql", but getModelSql("all.sql")
         * returns "未知". Compare the result with S_DEFAULT_STR to tell a miss from a file name.
         */
        public static String getModelSql(String code) {
            for (BackUpSqlEnum s : BackUpSqlEnum.values()) {
                if (s.getModelType().equals(code)) {
                    return s.getModelSql();
                }
            }
            return S_DEFAULT_STR;
        }

        public String getModelType() {
            return modelType;
        }

        public String getModelSql() {
            return modelSql;
        }

        public String getModelName() {
            return modelName;
        }
    }

    /**
     * Each constant ties a report item code to a display name and a table name. Codes mix plain
     * and hyphenated forms, so lookups need the exact string, for example "a3-1" and not "a31".
     */
    enum SelectItemsEnum {
        A1("a1", "婚姻变化", "t_i_duly_marriage"),
        A2("a2", "家庭成员变化", "t_i_duly_family_change"),
        A31("a3-1", "外国人通婚", "t_i_duly_intermarry_fs"),
        A32("a3-2", "港澳台通婚", "t_i_duly_intermarry_hmt"),
        A41("a4-1", "出国证件", "t_i_duly_abroad_no"),
        A42("a4-2", "出国记录", "t_i_duly_abroad"),
        A43("a4-3", "出境证件", "t_i_duly_passport_no"),
        A44("a4-4", "出境记录", "t_i_duly_passport"),
        A51("a5-1", "移居国境外", "t_i_duly_emigrate"),
        A52("a5-2", "长住国境外", "t_i_duly_stationed_abroad"),
        A6("a6", "担任高级职务", "t_i_duly_employ"),
        A71("a7-1", "投资企业", "t_i_duly_business"),
        A72("a7-2", "投资中介机构", "t_i_duly_agency_business"),
        A73("a7-3", "投资私募股权基金", "t_i_duly_stock_business"),
        A8("a8", "应当回避", "t_i_duly_work_avoid"),
        A9("a9", "重大疾病", "t_i_duly_serious_illness"),
        A10("a10", "刑事留置", "t_i_duly_criminal"),
        A11("a11", "接受调查", "t_i_duly_criminal_result"),
        A12("a12", "失信被执行人", "t_i_duly_lose_trust"),
        A13("a13", "国境外社交账号", "t_i_duly_social_account"),
        A14("a14", "其他事项", "t_i_duly_no_matter"),
        B1("b1", "国境外媒体采访", "t_i_duly_media_interview"),
        B2("b2", "国境外荣誉赠品", "t_i_duly_honor"),
        B3("b3", "国境外活动", "t_i_duly_invitation"),
        B4("b4", "国境外拉拢策反", "t_i_duly_instigate"),
        /**
         * A14 and B5 share the name "其他事项" but map to different tables, so a name alone does not
         * identify the item.
         */
        B5("b5", "其他事项", "t_i_duly_first_matter"),
        ;
        private String code;
        private String name;
        private String table;

        SelectItemsEnum(String code, String name, String table) {
            this.code = code;
            this.name = name;
            this.table = table;
        }

        public static String getName(String code) {
            for (SelectItemsEnum s : SelectItemsEnum.values()) {
                if (s.getCode().equals(code)) {
                    return s.getName();
                }
            }
            return S_DEFAULT_STR;
        }

        /**
         * getTable("a4-2") returns "t_i_duly_abroad". An unknown code returns "未知", which is not a
         * table name, so check the result before using it in a query.
         */
        public static String getTable(String code) {
            for (SelectItemsEnum s : SelectItemsEnum.values()) {
                if (s.getCode().equals(code)) {
                    return s.getTable();
                }
            }
            return S_DEFAULT_STR;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getTable() {
            return table;
        }
    }

}
