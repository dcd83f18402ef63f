/*
 * Holds string constants for basic-info column names in three spellings (bare, prefixed with
 * "t_i_basicinfo.", prefixed with "t_sta_basicinfo."), comma-separated groups of unit-type codes
 * such as "1,2,5", and zero-padded codes for business, investment, house and state categories.
 * Code sets and column-name sets are paired by shared member name, so BizType.GR "02" goes with
 * BizOptimizeType.GR "bus_propriet". Every member is implicitly public static final, so nothing
 * here holds state or needs setup.
 */
package com.telvirel.personalmatters.common.constants;

/**
 * @Description: 条线中使用的常量
 */
public interface SumConstants {

    /**
     * 基本信息字段名
     */
    interface TypeField {
        /**
         * 任职级别
         */
        public static final String JOBLEVEL = "a0501B";
        /**
         * 所在单位性质
         */
        public static final String UNITTYPE = "unit_type";
        /**
         * 政治面貌
         */
        public static final String POLITIC = "a0141";

        /**
         * 现职状态
         */
        public static final String ONJOB = "on_job";

        /**
         * 职级
         */
        public static final String ZB09A = "rank";

        /**
         * 干部标签
         */
        public static final String BIAOQIAN = "class_label";
    }

    /**
     * 单位性质分类 党 = 1,2,5  国 = 3,4,6  企 = 7,8
     */
    interface JobUnitType {
        /**
         * 党
         */
        public static final String PARTY = "1,2,5";
        /**
         * 国
         */
        public static final String INSTITUTION = "3,4,6";
        /**
         * 企
         */
        public static final String ENTERPRISE = "7,8";
    }

    /**
     * The same six columns as TypeField, each written as "t_i_basicinfo.column" so the text names
     * the table too. TypeTableFieldBySta below has no class_label counterpart, so keep the sets in
     * step by hand when a column changes.
     */
    interface TypeTableField {
        /**
         * 任职级别
         */
        public static final String JOBLEVEL = "t_i_basicinfo.a0501B";
        /**
         * 所在单位性质
         */
        public static final String UNITTYPE = "t_i_basicinfo.unit_type";
        /**
         * 政治面貌
         */
        public static final String POLITIC = "t_i_basicinfo.a0141";

        /**
         * 现职状态
         */
        public static final String ONJOB = "t_i_basicinfo.on_job";

        /**
         * 职级
         */
        public static final String ZB09A = "t_i_basicinfo.rank";

        /**
         * 干部标签
         */
        public static final String BIAOQIAN = "t_i_basicinfo.class_label";
    }

    /**
     * t_sta_basicinfo 表中的字段名
     */
    interface TypeTableFieldBySta {
        /**
         * 任职级别
         */
        public static final String JOBLEVEL = "t_sta_basicinfo.a0501B";
        /**
         * 所在单位性质
         */
        public static final String UNITTYPE = "t_sta_basicinfo.unit_type";
        /**
         * 政治面貌
         */
        public static final String POLITIC = "t_sta_basicinfo.a0141";

        /**
         * 现职状态
         */
        public static final String ONJOB = "t_sta_basicinfo.on_job";

        /**
         * 职级
         */
        public static final String ZB09A = "t_sta_basicinfo.rank";
    }
    /**
     * 不带表名前缀的字段名
     */
    interface TypeTableFieldByStaOptimize {
        /**
         * 任职级别
         */
        public static final String JOBLEVEL = "a0501B";
        /**
         * 所在单位性质
         */
        public static final String UNITTYPE = "unit_type";
        /**
         * 政治面貌
         */
        public static final String POLITIC = "a0141";

        /**
         * 现职状态
         */
        public static final String ONJOB = "on_job";

        /**
         * 职级
         */
        public static final String ZB09A = "rank";
    }
    /**
     * 经商办企业类型 code
     */
    interface BizType {
        /**
         * Zero-padded two-digit codes that must be compared as strings: "01" does not equal "1".
         */
        public static final String GT  =  "01";
        public static final String GR  =  "02";
        public static final String HQ  =  "03";
        public static final String QT  =  "04";
        public static final String GF  =  "05";
        public static final String YX  =  "06";
        public static final String GW  =  "07";
    }
    /**
     * 经商办企业类型对应的字段名，与 BizType 一一对应
     */
    interface BizOptimizeType {
        /**
         * Keyed by the same member names as BizType, for example BizType.HQ "03" pairs with HQ
         * "bus_partner" here; a new code there needs a matching member here to keep the one-to-one
         * pairing.
         */
        public static final String  GT = "bus_circle";
        public static final String GR = "bus_propriet";
        public static final String HQ = "bus_partner";
        public static final String QT = "bus_other";
        public static final String GF = "bus_shares";
        public static final String YX = "bus_respon";
        public static final String GW = "bus_exit";
    }

    /**
     * 投资类型 code
     */
    interface InvestType {
        /**
         * Codes "01" to "05", paired by member name with InvestOptimizeType, for example JJ "03"
         * with "invest_fund".
         */
        public static final String FC  =  "01";
        public static final String GP  =  "02";
        public static final String JJ  =  "03";
        public static final String TZ  =  "04";
        public static final String QT  =  "05";
    }
    /**
     * Column names for the InvestType codes; the block comment below lists each column beside its
     * code.
     */
    interface InvestOptimizeType {
        /**
         *房产 投资   invest_house  01
         *股票 投资   invest_stock  02
         *投资 基金   invest_fund   03
         *投资理财    invest_inus   04
         *其他 投资   invest_other  05
         */
        public static final String FC  =  "invest_house";
        public static final String GP  =  "invest_stock";
        public static final String JJ  =  "invest_fund";
        public static final String TZ  =  "invest_inus";
        public static final String QT  =  "invest_other";
    }
    /**
     * PresentState and ChangeSituation both declare SO, but it is "04" here and "05" in
     * ChangeSituation, so always read SO through its interface name.
     */
    interface PresentState {
        public static final String WH = "01";
        public static final String YH = "02";
        public static final String LY = "03";
        public static final String SO = "04";
    }
    interface ChangeSituation {
        public static final String WU = "01";
        public static final String JH = "02";
        public static final String ZH = "03";
        public static final String LH = "04";
        public static final String SO = "05";
    }
    /**
     * 房产性质  code
     */
    interface HouseNature {
        public static final String SP = "01";
        public static final String FL = "02";
        public static final String JJ = "03";
        public static final String XJ = "04";
        public static final String ZJ = "05";
        public static final String CK = "06";
        public static final String QT = "07";
    }
    /**
     * 房产取得方式 编码
     */
    interface HouseIn {
        /**
         * Acquisition codes run "01" to "04", and the transfer codes in HouseOut start at "05", so
         * the two sets never overlap.
         */
        public static final String GM = "01";
        public static final String JC = "02";
        public static final String JS = "03";
        public static final String QT = "04";
    }
    /**
     * 房产转让方式 编码
     */
    interface HouseOut {
        /**
         * Declared out of numeric order: FGT is "08" while QT below is "07".
         */
        public static final String CS = "05";
        public static final String ZY = "06";

        public static final String FGT = "08";
        public static final String QT = "07";
    }
    /**
     * 房产转让去处 编码
     */
    interface HouseOutOptimize {
        /**
         * Single-digit codes that are not zero-padded. The same member names hold "05", "06" and
         * "07" in HouseOut, and FGT has no member here, so mapping by name between the two sets
         * finds nothing for FGT.
         */
        public static final String CS = "1";
        public static final String ZY = "2";
        public static final String QT = "3";
    }
}
