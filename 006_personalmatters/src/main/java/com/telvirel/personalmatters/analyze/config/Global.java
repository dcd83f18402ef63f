/*
 * Holds the analysis code's shared lookup data: family-relation and unit name lists, system code
 * category keys, status label strings, and enums that map numeric string codes to Chinese labels.
 * Each enum's static getName(code) walks values() in declaration order and returns the label of
 * the first entry whose code equals the argument. An unmatched or null code gets a fixed fallback
 * label instead of null, so callers can display the result directly. The nested interfaces only
 * group plain string constants.
 */
package com.telvirel.personalmatters.analyze.config;

import java.util.Arrays;
import java.util.List;

public class Global {



    /**
     * This is the same text that most getName methods below return for an unmatched code, although
     * they return a literal rather than this field.
     */
    public static final String S_DEFAULT_STR = "未知";


    /**
     * Arrays.asList gives a fixed-size list, so calling add or remove on these shared lists throws
     * UnsupportedOperationException.
     */
    public static final List<String> SPOUSES = Arrays.asList("妻子","丈夫");
    public static final List<String> CHILDRENS = Arrays.asList("儿子","女儿","儿媳","女婿");
    /** 配偶岗位关系代码 **/
    public static final List<String> SPOUSE_CODE = Arrays.asList("02","03");
    /** 子女岗位关系代码 **/
    public static final List<String> CHILDREN_CODE = Arrays.asList("04","05");
    /** 子女及子女配偶岗位关系代码 **/
    public static final List<String> CHILDREN_SPOUSE_CODE = Arrays.asList("04","05","06","07");

    /**干部二局地方挂职起书单位**/
    public static final List<String> DF_ATTIRTUBE_UNIT = Arrays.asList("干部二局（一处）","干部二局（二处）","干部二局（三处）","干部二局（四处）","干部二局（五处）");

    /**人员基本信息中间表名**/
    public static final String MIDDLE_TABLE_NAME = "personal_analyze_middle";

    public interface SysCodeType {
        String JOBLEVEL = "jobLevel";
        String RANK = "ZB09A";
        String UNITTYPE = "unitType";
        String ONJOB = "onJob";
        /**干部身份标签**/
        String CLASSLABEL = "Biaoqian";
    }

    /**
     * 业务状况
     */
    public interface BusinessCondition {

        /**
         * The first three labels match the names in StandardAffirmEnum; YTC has no enum
         * counterpart.
         */
        String YGF = "已规范";
        String GFZ = "规范中";
        String WGF = "未规范";
        String YTC = "已退出";
    }

    /**
     * 核查说明
     */
    public interface CheckVerify {
        /**
         * NOPROBLEM here differs by two characters from HandleResult.NOPROBLEM ("清楚" versus "情况"),
         * so the two cannot be swapped in equality checks.
         */
        String NOPROBLEM = "说明基本清楚，未发现问题";
        String OTHERQUESTIONS = "发现其他问题";
    }

    /**
     * The fallback for an unknown code is "未规范", the same label as WGF. For example, getName("5")
     * and getName("2") both return "未规范", so an unknown code looks like "not standardised".
     */
    public enum StandardAffirmEnum {

        YGF("0", "已规范"),
        GFZ("1", "规范中"),
        WGF("2", "未规范");

        private String code;
        private String name;

        StandardAffirmEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * getName(null) also reaches the fallback, because each entry's non-null code is compared
         * with equals(null), which is false.
         */
        public static String getName(String code) {
            for (StandardAffirmEnum status : StandardAffirmEnum.values()) {
                if (status.getCode().equals(code)) {
                    return status.getName();
                }
            }
            return "未规范";
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public enum EmigrateSituationEnum {

        ES1("1", "仅配偶移居的"),
        ES2("2", "配偶、子女均已移居的"),
        ES3("3", "配偶、部分子女已移居的"),
        ES4("4", "无配偶且子女均已移居的"),
        ES5("5", "有配偶且子女均已移居的"),
        ES6("6", "部分子女移居（含子女的配偶移居）的");


        ;

        private String code;
        private String name;

        EmigrateSituationEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Matching uses exact String.equals, so getName("01") finds nothing and returns "未知"; only
         * "1" through "6" match.
         */
        public static String getName(String code) {
            for (EmigrateSituationEnum status : EmigrateSituationEnum.values()) {
                if (status.getCode().equals(code)) {
                    return status.getName();
                }
            }
            return "未知";
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Codes "1" to "3" cover the spouse only, children and their spouses only, or both; any other
     * code returns "未知".
     */
    public enum AbroadSituationEnum {

        AS1("1", "仅配偶在外的"),
        AS2("2", "仅子女及其配偶在外的"),
        AS3("3", "配偶、子女及其配偶都在外的");

        private String code;
        private String name;

        AbroadSituationEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public static String getName(String code) {
            for (AbroadSituationEnum status : AbroadSituationEnum.values()) {
                if (status.getCode().equals(code)) {
                    return status.getName();
                }
            }
            return "未知";
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The constants reuse the names AS1 to AS3 from AbroadSituationEnum, but this is a separate
     * type, so the two are neither interchangeable nor equal.
     */
    public enum CriminalsituationEnum{
        AS1("1", "仅配偶的"),
        AS2("2", "仅子女及其配偶的"),
        AS3("3", "配偶、子女及其配偶的");

        private String code;
        private String name;

        CriminalsituationEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public static String getName(String code) {
            for (CriminalsituationEnum status : CriminalsituationEnum.values()) {
                if (status.getCode().equals(code)) {
                    return status.getName();
                }
            }
            return "未知";
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 核查中发现的问题【旧】
     */
    public enum CheckVerifyProblemEnumOld {

        PROBLEM1("1", "政策性住房方面存在问题"),
        PROBLEM2("2", "总房产方面存在问题"),
        PROBLEM3("3", "一线城市房产方面存在问题"),
        PROBLEM4("4", "股票、基金和投资型保险方面存在问题"),
        PROBLEM5("5", "经商办企业方面存在问题"),
        PROBLEM6("6", "境外存款和投资方面存在问题"),
        PROBLEM7("7", "年度之间变化方面存在问题");

        private String code;
        private String name;

        CheckVerifyProblemEnumOld(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public static String getName(String code) {
            for (CheckVerifyProblemEnumOld status : CheckVerifyProblemEnumOld.values()) {
                if (status.getCode().equals(code)) {
                    return status.getName();
                }
            }
            return "未知";
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 核查中发现的问题【新】
     */
    public enum CheckVerifyProblemEnum {

        PROBLEM1("1", "政策性住房方面存在问题"),
        PROBLEM2("2", "总房产方面存在问题"),
        PROBLEM3("3", "一线城市房产方面存在问题"),
        PROBLEM8("8", "房产总面积方面存在问题"),
        PROBLEM4("4", "股票、基金和投资型保险方面存在问题"),
        PROBLEM5("5", "经商办企业方面存在问题"),
        PROBLEM6("6", "境外存款和投资方面存在问题"),
        PROBLEM9("9", "家庭财产总额方面存在问题"),
        PROBLEM7("7", "年度之间数额增加方面存在问题");

        private String code;
        private String name;

        CheckVerifyProblemEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Lookup is by code string, not position, so the unusual declaration order does not change
         * which label is returned.
         */
        public static String getName(String code) {
            for (CheckVerifyProblemEnum status : CheckVerifyProblemEnum.values()) {
                if (status.getCode().equals(code)) {
                    return status.getName();
                }
            }
            return "未知";
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 核查处理情况
     */
    public interface CheckHandle {

        String JBYZ = "基本一致";
        String BYZ = "不一致";

        /**
         * 核实结论：
         */
        interface IdentifyResult {
            /**
             * Each value carries its own full-width parentheses, so it can be appended to other
             * text without adding brackets.
             */
            String THREE = "（漏报情节较轻）";
            String FOUR = "（漏报情节较重）";
            String FIVE = "（隐瞒不报）";
        }

        /**
         * 处理情况
         */
        interface HandleResult {
            String CLQK1 = "批评教育";
            String CLQK2 = "责令作出检查";
            String CLQK3 = "限期改正";
            String CLQK4 = "通报";
            String CLQK5 = "诫勉";
            String CLQK6 = "取消考察对象资格";
            String CLQK7 = "取消优秀年轻干部人选资格";
            String CLQK8 = "暂缓使用或未作人选";
            String CLQK9 = "调离岗位";
            String CLQK10 = "改任非领导职务或职级";
            String CLQK11 = "免职";
            String CLQK12 = "降职";
            String YZJL = "查核验证结论";
            String NOPROBLEM = "说明基本情况，未发现问题";
            String HASPROBLEM = "验证存在问题";
            /**
             * FLF through NDBH match the labels of CheckVerifyProblemEnumOld codes "1" to "7",
             * including the old wording for NDBH, not the labels of the new enum.
             */
            String FLF = "政策性住房方面存在问题";
            String ZFC = "总房产方面存在问题";
            String YXCSFC = "一线城市房产方面存在问题";
            String GPJJBX = "股票、基金和投资型保险方面存在问题";
            String JSB = "经商办企业方面存在问题";
            String JWCKTZ = "境外存款和投资方面存在问题";
            String NDBH = "年度之间变化方面存在问题";
            String CLSY = "处理事由";
            String CLSY1 = "批评教育";
            String CLSY2 = "责令作出检查";
            String CLSY3 = "限期改正";
            String CLSY4 = "诫勉";
            String CLSY5 = "取消考察对象（优秀年轻干部人选）资格";
            String CLSY6 = "停职检查";
            String CLSY7 = "调离岗位";
            String CLSY8 = "改任职级";
            String CLSY9 = "引咎辞职";
            String CLSY10 = "责令辞职";
            String CLSY11 = "免职";
            String CLSY12 = "降职";
            String CLSY13 = "通报";
            String CLSY14 = "取消考察对象资格";
            String CLSY15 = "取消优秀年轻干部人选资格";
            String CLSY16 = "暂缓使用或未作人选";
            String CLSY17 = "改任非领导职务或职级";
            String JLCF1 = "警告";
            String JLCF2 = "严重警告";
            String JLCF3 = "撤销党内职务";
            String JLCF4 = "留党察看";
            String JLCF5 = "开除党籍";
            String ZWCF1 = "警告";
            String ZWCF2 = "记过";
            String ZWCF3 = "记大过";
            String ZWCF4 = "降级";
            String ZWCF5 = "撤职";
            String ZWCF6 = "开除";
            String ZWCF7 = "移交执纪执法机关尚未完成处置";
            String ZWCF8 = "其他";

        }

        /**
         * 说明受核查人员存在的具体问题
         */
        interface SpecificCondition {
            /**
             * This is the only constant in SpecificCondition. It is a fixed heading string
             * compared by exact text.
             */
            String CHQTWT = "查核时发现的其他问题";

        }

    }

}
