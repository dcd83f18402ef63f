/*
 * Holds five fixed lookup tables for sex, job level, political affiliation, ethnic group and
 * civil-service rank. Each table is an enum whose constants pair a primary code and name with a
 * secondary code and name. All five enums have the same shape: a four-string constructor stores
 * the pair, getters expose it, and a static getEnum scans the constants in declaration order to
 * turn a primary code back into its constant. The last constant, CODE, has all four fields empty,
 * and getEnum returns it when nothing matches, so a lookup never yields null.
 */
package com.telvirel.personalmatters.management.util;

/**
 * @Description: 枚举码值的配置
 */

public class SysCodeConfig {

    /**
     * @Description: 性别
     */
    public enum sexEnum {
        /**
         * Arguments are primary code, primary name, secondary code and secondary name in that
         * order; for example CODE2 gives getCodeP "02", getNameP "女", getCodeS "GB/T2261.1-3" and
         * getNameS "女性".
         */
        CODE1("01","男","GB/T2261.1-2","男性"),
        CODE2("02","女","GB/T2261.1-3","女性"),
        /**
         * Fallback constant that getEnum returns for any unmatched code; its fields are empty
         * strings rather than null, so callers can use the getters on the result without a null
         * check.
         */
        CODE("","","","");

        /**
         * Set once by the four-argument constructor and read only through the getters below;
         * getEnum matches its input against CodeP alone.
         */
        private String CodeP;
        private String NameP;
        private String CodeS;
        private String NameS;

        sexEnum(){}
        sexEnum(String CodeP, String NameP, String CodeS, String NameS) {
            this.CodeP = CodeP;
            this.NameP = NameP;
            this.CodeS = CodeS;
            this.NameS = NameS;
        }

        //支持枚举反向取值
        public static SysCodeConfig.sexEnum getEnum(String code) {
            // values() yields constants in declaration order and the first CodeP equal to the
            // argument wins; the primary codes here are distinct, so it is the only match. A null
            // code never equals a non-null CodeP, so it falls through to CODE.
            for(SysCodeConfig.sexEnum d : SysCodeConfig.sexEnum.values()){
                if(d.getCodeP().equals(code)){
                    return d;
                }
            }
            return CODE;
        }

        public String getCodeP() {return CodeP;}
        public String getNameP() {return NameP;}
        public String getCodeS() {return CodeS;}
        public String getNameS() {return NameS;}

    }

    /**
     * @Description: 职务级别
     */
    public enum jobLevelEnum {
        /**
         * Primary codes here are four-digit strings, and the secondary names do not always copy
         * the primary ones: getEnum("6241") returns CODE9, whose getNameP is "乡科级正职及以下" but whose
         * getNameS is "其他".
         */
        CODE1("6201","国家级正职","ZB09-14","国家级正职"),
        CODE2("6202","国家级副职","ZB09-15","国家级副职"),
        CODE3("6211","省部级正职","ZB09-1","省部级正职"),
        CODE4("6212","省部级副职","ZB09-2","省部级副职"),
        CODE5("6221","厅局级正职","ZB09-3","厅局级正职"),
        CODE6("6222","厅局级副职","ZB09-4","厅局级副职"),
        CODE7("6231","县处级正职","ZB09-5","县处级正职"),
        CODE8("6232","县处级副职","ZB09-6","县处级副职"),
        CODE9("6241","乡科级正职及以下","ZB09-12","其他"),
        CODE10("6250","无","ZB09-13","不涉及"),
        CODE11("6261","事业单位管理人员","ZB09-16","事业单位管理人员"),
        CODE12("6262","人民团体管理人员","ZB09-17","人民团体管理人员"),
        CODE13("6263","国有企业管理人员","ZB09-18","国有企业管理人员"),
        CODE("","","","");


        private String CodeP;
        private String NameP;
        private String CodeS;
        private String NameS;

        jobLevelEnum(){}
        jobLevelEnum(String CodeP, String NameP, String CodeS, String NameS) {
            this.CodeP = CodeP;
            this.NameP = NameP;
            this.CodeS = CodeS;
            this.NameS = NameS;
        }

        //支持枚举反向取值
        public static SysCodeConfig.jobLevelEnum getEnum(String code) {
            // equals requires an exact match, so "6221" stops at CODE5, while "62" or " 6221" with
            // a leading space matches nothing and returns CODE.
            for(SysCodeConfig.jobLevelEnum d : SysCodeConfig.jobLevelEnum.values()){
                if(d.getCodeP().equals(code)){
                    return d;
                }
            }
            return CODE;
        }

        public String getCodeP() {return CodeP;}
        public String getNameP() {return NameP;}
        public String getCodeS() {return CodeS;}
        public String getNameS() {return NameS;}
    }

    /**
     * @Description: 政治面貌
     */
    public enum politicEnum {
        /**
         * Primary codes run from "01" to "13". Each secondary code is "GB4762-" followed by the
         * same number without its leading zero, so "05" pairs with "GB4762-5". Primary and
         * secondary names are identical throughout.
         */
        CODE1("01","中共党员","GB4762-1","中共党员"),
        CODE2("02","预备党员","GB4762-2","预备党员"),
        CODE3("03","共青团员","GB4762-3","共青团员"),
        CODE4("04","民革","GB4762-4","民革"),
        CODE5("05","民盟","GB4762-5","民盟"),
        CODE6("06","民建","GB4762-6","民建"),
        CODE7("07","民进","GB4762-7","民进"),
        CODE8("08","农工党","GB4762-8","农工党"),
        CODE9("09","致公党","GB4762-9","致公党"),
        CODE10("10","九三学社","GB4762-10","九三学社"),
        CODE11("11","台盟","GB4762-11","台盟"),
        CODE12("12","无党派","GB4762-12","无党派"),
        CODE13("13","群众","GB4762-13","群众"),
        CODE("","","","");

        private String CodeP;
        private String NameP;
        private String CodeS;
        private String NameS;

        politicEnum(){}
        politicEnum(String CodeP, String NameP, String CodeS, String NameS) {
            this.CodeP = CodeP;
            this.NameP = NameP;
            this.CodeS = CodeS;
            this.NameS = NameS;
        }
        //支持枚举反向取值
        public static SysCodeConfig.politicEnum getEnum(String code) {
            // The comparison does not normalise numbers, so "1" does not match "01" and an
            // unpadded input returns CODE.
            for(SysCodeConfig.politicEnum d : SysCodeConfig.politicEnum.values()){
                if(d.getCodeP().equals(code)){
                    return d;
                }
            }
            return CODE;
        }

        public String getCodeP() {return CodeP;}
        public String getNameP() {return NameP;}
        public String getCodeS() {return CodeS;}
        public String getNameS() {return NameS;}
    }

    /**
     * @Description: 民族
     */
    public enum ethnicEnum {
        /**
         * Fifty-seven coded constants run from "01" to "57", with CODE as the fifty-eighth.
         * Secondary codes use the "GB3304-" prefix plus the unpadded number, so getEnum("38")
         * gives CODE38 with getCodeS "GB3304-38".
         */
        CODE1("01","汉族","GB3304-1","汉族"),
        CODE2("02","蒙古族","GB3304-2","蒙古族"),
        CODE3("03","回族","GB3304-3","回族"),
        CODE4("04","藏族","GB3304-4","藏族"),
        CODE5("05","维吾尔族","GB3304-5","维吾尔族"),
        CODE6("06","苗族","GB3304-6","苗族"),
        CODE7("07","彝族","GB3304-7","彝族"),
        CODE8("08","壮族","GB3304-8","壮族"),
        CODE9("09","布依族","GB3304-9","布依族"),
        CODE10("10","朝鲜族","GB3304-10","朝鲜族"),
        CODE11("11","满族","GB3304-11","满族"),
        CODE12("12","侗族","GB3304-12","侗族"),
        CODE13("13","瑶族","GB3304-13","瑶族"),
        CODE14("14","白族","GB3304-14","白族"),
        CODE15("15","土家族","GB3304-15","土家族"),
        CODE16("16","哈尼族","GB3304-16","哈尼族"),
        CODE17("17","哈萨克族","GB3304-17","哈萨克族"),
        CODE18("18","傣族","GB3304-18","傣族"),
        CODE19("19","黎族","GB3304-19","黎族"),
        CODE20("20","傈僳族","GB3304-20","傈僳族"),
        CODE21("21","佤族","GB3304-21","佤族"),
        CODE22("22","畲族","GB3304-22","畲族"),
        CODE23("23","高山族","GB3304-23","高山族"),
        CODE24("24","拉祜族","GB3304-24","拉祜族"),
        CODE25("25","水族","GB3304-25","水族"),
        CODE26("26","东乡族","GB3304-26","东乡族"),
        CODE27("27","纳西族","GB3304-27","纳西族"),
        CODE28("28","景颇族","GB3304-28","景颇族"),
        CODE29("29","柯尔克孜族","GB3304-29","柯尔克孜族"),
        CODE30("30","土族","GB3304-30","土族"),
        CODE31("31","达斡尔族","GB3304-31","达斡尔族"),
        CODE32("32","仫佬族","GB3304-32","仫佬族"),
        CODE33("33","羌族","GB3304-33","羌族"),
        CODE34("34","布朗族","GB3304-34","布朗族"),
        CODE35("35","撒拉族","GB3304-35","撒拉族"),
        CODE36("36","毛南族","GB3304-36","毛南族"),
        CODE37("37","仡佬族","GB3304-37","仡佬族"),
        CODE38("38","锡伯族","GB3304-38","锡伯族"),
        CODE39("39","阿昌族","GB3304-39","阿昌族"),
        CODE40("40","普米族","GB3304-40","普米族"),
        CODE41("41","塔吉克族","GB3304-41","塔吉克族"),
        CODE42("42","怒族","GB3304-42","怒族"),
        CODE43("43","乌孜别克族","GB3304-43","乌孜别克族"),
        CODE44("44","俄罗斯族","GB3304-44","俄罗斯族"),
        CODE45("45","鄂温克族","GB3304-45","鄂温克族"),
        CODE46("46","德昂族","GB3304-46","德昂族"),
        CODE47("47","保安族","GB3304-47","保安族"),
        CODE48("48","裕固族","GB3304-48","裕固族"),
        CODE49("49","京族","GB3304-49","京族"),
        CODE50("50","塔塔尔族","GB3304-50","塔塔尔族"),
        CODE51("51","独龙族","GB3304-51","独龙族"),
        CODE52("52","鄂伦春族","GB3304-52","鄂伦春族"),
        CODE53("53","赫哲族","GB3304-53","赫哲族"),
        CODE54("54","门巴族","GB3304-54","门巴族"),
        CODE55("55","珞巴族","GB3304-55","珞巴族"),
        CODE56("56","基诺族","GB3304-56","基诺族"),
        CODE57("57","其他","GB3304-57","其他"),
        CODE("","","","");

        private String CodeP;
        private String NameP;
        private String CodeS;
        private String NameS;

        ethnicEnum(){}

        ethnicEnum(String CodeP, String NameP, String CodeS, String NameS) {
            this.CodeP = CodeP;
            this.NameP = NameP;
            this.CodeS = CodeS;
            this.NameS = NameS;
        }

        //支持枚举反向取值
        public static ethnicEnum getEnum(String code) {
            // Scans up to all fifty-eight constants per call; for a code past the table, such as
            // "58", every comparison fails and CODE comes back.
            for(ethnicEnum d : ethnicEnum.values()){
                if(d.getCodeP().equals(code)){
                    return d;
                }
            }
            return CODE;
        }
        public String getCodeP() {return CodeP;}
        public String getNameP() {return NameP;}
        public String getCodeS() {return CodeS;}
        public String getNameS() {return NameS;}

    }

    /**
     * @Description: 公务员职级
     */
    public enum rankEnum {
        /**
         * Primary codes are not contiguous (0101, 0102, 0110 to 0113, 0121, 0141), so a value in a
         * gap such as "0103" resolves to CODE. The secondary name is the shorter title; for
         * example, CODE7 pairs "一级主任科员以下及相当层次职级" with "一级主任科员".
         */
        CODE1("0101","一级巡视员及相当层次职级","ZB09A-1-1","一级巡视员"),
        CODE2("0102","二级巡视员及相当层次职级","ZB09A-1-2","二级巡视员"),
        CODE3("0110","一级调研员及相当层次职级","ZB09A-1-3","一级调研员"),
        CODE4("0111","二级调研员及相当层次职级","ZB09A-1-4","二级调研员"),
        CODE5("0112","三级调研员及相当层次职级","ZB09A-1-5","三级调研员"),
        CODE6("0113","四级调研员及相当层次职级","ZB09A-1-6","四级调研员"),
        CODE7("0121","一级主任科员以下及相当层次职级","ZB09A-1-7","一级主任科员"),
        /**
         * This entry departs from the ZB09A-1-n secondary pattern and uses "ZB09A-13" with the
         * name "不涉及".
         */
        CODE8("0141","无","ZB09A-13","不涉及"),
        CODE("","","","");

        private String CodeP;
        private String NameP;
        private String CodeS;
        private String NameS;

        rankEnum(){}
        rankEnum(String CodeP, String NameP, String CodeS, String NameS) {
            this.CodeP = CodeP;
            this.NameP = NameP;
            this.CodeS = CodeS;
            this.NameS = NameS;
        }

        //支持枚举反向取值
        public static SysCodeConfig.rankEnum getEnum(String code) {
            // Returns CODE8 for "0141" and CODE for any code outside the table.
            for(SysCodeConfig.rankEnum d : SysCodeConfig.rankEnum.values()){
                if(d.getCodeP().equals(code)){
                    return d;
                }
            }
            return CODE;
        }

        public String getCodeP() {return CodeP;}
        public String getNameP() {return NameP;}
        public String getCodeS() {return CodeS;}
        public String getNameS() {return NameS;}

    }



}
