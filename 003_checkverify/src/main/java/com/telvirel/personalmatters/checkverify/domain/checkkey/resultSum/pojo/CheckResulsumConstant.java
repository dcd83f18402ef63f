/*
 * Holds three lookup tables that map a statistic key to a SQL boolean condition, one table per
 * database dialect. A static initializer fills SQL first, then builds SQL_SQLITE by copying SQL
 * and overriding the entries whose syntax must change. It fills SQL_DM on its own as a near-copy
 * of SQL. Most conditions test a code or counter column against a literal, check that a column is
 * non-empty, or test membership in a comma-separated code list. The maps are filled during class
 * initialization and are read through the public static fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static. The class carries no instance state, and its only behaviour is the
 * static initializer below.
 */
public class CheckResulsumConstant {
    /**
     * Written in MySQL syntax, using functions such as find_in_set. Keys are statistic names and
     * values are bare boolean expressions with no leading WHERE or AND, so any query that uses one
     * must supply its own joining keyword.
     */
    public final static Map<String,String> SQL;
    /**
     * Starts as a copy of SQL, then has each find_in_set entry and the nine 2023 count entries
     * replaced. Any key added to initSqlMap appears here with its MySQL text unless initSqlilteMap
     * overrides it.
     */
    public final static Map<String,String> SQL_SQLITE;
    /**
     * Built entry by entry, independently of SQL, so a key added to initSqlMap is absent here
     * until it is also added in initDmMap. It keeps find_in_set but shares the SQLite form of the
     * nine 2023 count entries.
     */
    public final static Map<String,String> SQL_DM;

    static {
        // The fields are final references, but the maps stay mutable HashMaps. Entry order is not
        // kept, and a later put with an existing key silently replaces the value. The JVM runs
        // this block once, during class initialization, before any other thread can read the
        // fields.
        SQL = new HashMap<>();
        SQL_SQLITE= new HashMap<>();
        SQL_DM= new HashMap<>();
        // initSqlMap must run before initSqlilteMap, because initSqlilteMap starts with
        // putAll(SQL). Swapping the two calls would leave SQL_SQLITE holding only its override
        // entries.
        initSqlMap();
        initSqlilteMap();
        // initDmMap reads neither of the other maps, so its place in this order does not matter.
        initDmMap();
    }

    /**
     * Fills SQL with the MySQL form of each statistic. Each group follows one pattern: equality
     * against a code literal, a non-zero test on a counter, a non-empty test on a text column, a
     * LIKE substring test, or find_in_set on a comma-separated list combined with
     * need_reident_handle = '1'. The total key uses 1=1 so that a query built from it keeps every
     * row.
     */
    private static void initSqlMap(){
        //核查对象
        SQL.put("total", "1=1");
        // Under SQL three-valued logic, a NULL cchecktypecode satisfies neither = '1' nor != '1'.
        // Such rows therefore fall outside both randomCheckObjectNum and keyCheckObjectNum,
        // although total still counts them.
        SQL.put("randomCheckObjectNum", "cchecktypecode = '1'");
        SQL.put("keyCheckObjectNum", "cchecktypecode != '1'");
        // The key names do not follow the numeric order of the codes: njsNum tests '9' while hjNum
        // tests '3'. Read the literal from the value rather than inferring it from where the key
        // sits.
        SQL.put("ntbNum", "cchecktypecode = '2'");
        SQL.put("njsNum", "cchecktypecode = '9'");
        SQL.put("hjNum", "cchecktypecode = '3'");
        SQL.put("nlwhbNum", "cchecktypecode = '4'");
        SQL.put("xshcNum", "cchecktypecode = '5'");
        SQL.put("chyzNum", "cchecktypecode = '6'");
        SQL.put("ysjjbNum", "cchecktypecode = '7'");
        SQL.put("qtNum", "cchecktypecode = '8'");

        //人员职务情况
        SQL.put("sbjzzNum", "zwccleadercode = '6211'");
        // Each position key matches one exact zwccleadercode literal as quoted text. A row whose
        // code is not listed in this run is counted by none of these keys.
        SQL.put("sbjfzNum", "zwccleadercode = '6212'");
        SQL.put("tjjzzNum", "zwccleadercode = '6221'");
        SQL.put("tjjfzNum", "zwccleadercode = '6222'");
        SQL.put("xcjzzNum", "zwccleadercode = '6231'");
        SQL.put("xcjfzNum", "zwccleadercode = '6232'");
        SQL.put("xkjzzNum", "zwccleadercode = '6241'");
        // The keys ending in 2025 test codes '6242' and '6243', which are distinct from the '6241'
        // tested by xkjzzNum. The suffix is part of the key string and must be used exactly as
        // written by whoever reads the map.
        SQL.put("xkjzzNum2025", "zwccleadercode = '6242'");
        SQL.put("xkjfzNum2025", "zwccleadercode = '6243'");
        SQL.put("rmttglryNum", "zwccleadercode = '6262'");
        SQL.put("sydwglryNum", "zwccleadercode = '6261'");
        SQL.put("gyqyglryNum","zwccleadercode = '6263'");
        // The jobLevel keys embed the very code they test; for example, jobLevel6301 matches
        // zwccleadercode = '6301'. This keeps each key and its literal in step across the run.
        SQL.put("jobLevel6301", "zwccleadercode = '6301'");
        SQL.put("jobLevel6302", "zwccleadercode = '6302'");
        SQL.put("jobLevel6311", "zwccleadercode = '6311'");
        SQL.put("jobLevel6401", "zwccleadercode = '6401'");
        SQL.put("jobLevel6402", "zwccleadercode = '6402'");
        SQL.put("jobLevel6411", "zwccleadercode = '6411'");
        SQL.put("jobLevel6412", "zwccleadercode = '6412'");
        SQL.put("jobLevel6421", "zwccleadercode = '6421'");
        SQL.put("jobLevel6422", "zwccleadercode = '6422'");
        SQL.put("jobLevel6431", "zwccleadercode = '6431'");
        SQL.put("jobLevel6432", "zwccleadercode = '6432'");
        SQL.put("jobLevel6441", "zwccleadercode = '6441'");
        SQL.put("jobLevel6501", "zwccleadercode = '6501'");
        SQL.put("jobLevel6502", "zwccleadercode = '6502'");
        SQL.put("jobLevel6511", "zwccleadercode = '6511'");
        SQL.put("jobLevel6512", "zwccleadercode = '6512'");
        SQL.put("jobLevel6521", "zwccleadercode = '6521'");
        SQL.put("jobLevel6522", "zwccleadercode = '6522'");
        SQL.put("jobLevel6531", "zwccleadercode = '6531'");

        //核查职务级别情况
        SQL.put("yijxsyNum", "(zwccleadercode IS NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250')\n" +
                "AND zhijicode = '0101'");
        // The parentheses are required because AND binds tighter than OR. Without them the
        // expression would read as NULL OR '' OR '0' OR ('6250' AND zhijicode = ...), counting
        // every row with a NULL, empty or '0' leader code regardless of zhijicode. The bracketed
        // group treats NULL, '', '0' and '6250' alike as one group.
        SQL.put("erjxsyNum", "( zwccleadercode IS  NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zhijicode = '0102'");
        SQL.put("yijdyyNum", "( zwccleadercode IS  NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zhijicode = '0110'");
        SQL.put("erjdyyNum", "( zwccleadercode IS  NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zhijicode = '0111'");
        SQL.put("sanjdyyNum", "( zwccleadercode IS NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zhijicode = '0112'");
        SQL.put("sijdyyNum","( zwccleadercode IS  NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zhijicode = '0113'");
        SQL.put("yijzrNum", "( zwccleadercode IS  NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zhijicode = '0121'");


        //核查岗位情况
        SQL.put("xsyNum", "( zwccleadercode IS  NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zwccCode = '1'");                     // 县司以上职务的员工总数
        // The same bracketed leader-code group gates these zwccCode tests. A row whose leader code
        // is anything other than NULL, '', '0' or '6250' is counted by the position keys above and
        // never by these.
        SQL.put("fxsyNum", "( zwccleadercode IS NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zwccCode = '2'");
        SQL.put("dyyNum",  "( zwccleadercode IS NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zwccCode = '3'");
        SQL.put("fdyyNum", " ( zwccleadercode IS NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zwccCode = '4'");
        SQL.put("zrkyNum", "( zwccleadercode IS NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zwccCode = '5'");

        //证照及出入境情况
        SQL.put("pthzNum", "ipsptcnt !='0'"); //持有普通护照数量
        // The counter tests use only != '0'. A NULL count is excluded because NULL != '0' is
        // unknown, while any other non-NULL value is counted.
        SQL.put("gatxzNum", "igapsptcnt != '0'"); //持有港澳通行证数量
        SQL.put("twtxzNum", "itwpsptcnt != '0'"); //持有台湾通行证数量
        SQL.put("cggatNum", "igo2gatcnt != '0'"); //赴港澳台情况
        SQL.put("cgNum", "igoabroadcnt != '0'"); //出国情况

          //配偶移居或子女移居国（境）外情况
        SQL.put("peiouyijuNum", " resultSumRelation.relation_code = '2' " +
                "AND resultSumRelation.move_cntry_code IS NOT NULL " +
                "AND resultSumRelation.move_cntry_code != '' " +
                "AND resultSumRelation.move_cntry_code != '0'");
        // The relation entries qualify columns with resultSumRelation, so they are only valid in a
        // query that exposes a table or alias of that name. Each pairs a relation_code literal
        // with a non-empty, non-'0' test on move_cntry_code or stay_cntry_code. The tabs and
        // newlines inside the string are plain whitespace to SQL.
        SQL.put("zinvyijuNum", "resultSumRelation.relation_code = '1' \n" +
                "\tAND resultSumRelation.move_cntry_code IS NOT NULL \n" +
                "\tAND resultSumRelation.move_cntry_code != '' \n" +
                "\tAND resultSumRelation.move_cntry_code != '0'");
          //子女在国（境）外情况
        SQL.put("zinvzgjwNum", "resultSumRelation.relation_code = '1' " +
                "AND resultSumRelation.stay_cntry_code IS NOT NULL " +
                "AND resultSumRelation.stay_cntry_code != '' " +
                "AND resultSumRelation.stay_cntry_code != '0'");
          //配偶在国（境）外情况
        SQL.put("peiouzgjwNum", "resultSumRelation.relation_code = '2' " +
                "AND resultSumRelation.stay_cntry_code IS NOT NULL " +
                "AND resultSumRelation.stay_cntry_code != '' " +
                "AND resultSumRelation.stay_cntry_code != '0'");

        //未报告国（境）外任职情况
        //未报告配偶在境外任职
        SQL.put("wbgpogjzwSum","no_report_pos_spouse_num !='0'");
        //未报告子女及其配偶在境外任职
        SQL.put("wbgzngjzwSum","no_report_pos_child_Spouse_num !='0'");
        //未报告房产情况
        SQL.put("fangchanNum","ihousecnt !='0'");
        //未报告面积
        SQL.put("weibaogaomianjiNum", "cspr6 IS  not NULL and cspr6 != ''and cspr6 != '0.00' and cspr6 != '0'");
        //车库
        SQL.put("chekuNum","istoreroomcnt !='0'");
        //少报告面积
        SQL.put("jinshaobaomianjiNum", "mdiffarea IS not NULL and mdiffarea !='0'");
        //总面积
        SQL.put("zongmijiNum", "mttldiffarea IS not NULL and mttldiffarea !=''");

        //未报告配偶投资企业情况
        SQL.put("weibaogaopeiouqiyeNum","ispousecompanycnt !='0'");

        //未报告配偶投资企业情况 "金额"
        SQL.put("weibaogaopeiouqiyejineNum","mspousecompanymny is not null and mspousecompanymny !=0");
        //未报告子女投资企业情况
        SQL.put("weibaogaozinvqiyeNum","ichildcompanycnt !='0'");
        //未报告子女投资企业情况 "金额"
        SQL.put("weibaogaozinvqiyejineNum","mchildcompanymny is not null  and mchildcompanymny !=0");
        //少报告配偶投资企业金额
        SQL.put("shaobaogaopeiouqiyejineNum", "cspr7 is not null and cspr7 !='' and cspr7 !='0.00' and cspr7 != '0'");
        //少报告子女投资企业金额
        SQL.put("shaobaogaozinvqiyejineNum", "cspr8 is not null and cspr8 !='' and cspr8 !='0.00' and cspr8 != '0'");
        //股票 未报告
        SQL.put("gupiaoweiNum","mgpunreport is not null and mgpunreport !='0'");
        //股票 少报告
        SQL.put("gupiaoshaoNum","mgpreportless is not null and mgpreportless !='0' ");
        //基金 未报告
        SQL.put("jijinweiNum","mjjunreport is not null and mjjunreport !='0'");
        //基金 少报告
        SQL.put("jijinshaoNum","mjjreportless is not null and mjjreportless !='0'");
        //保险 未报告
        SQL.put("baoxianweiNum","mbxunreport is not null and mbxunreport !='0'");
        //保险 少报告
        SQL.put("baoxiaoshaoNum","mbxreportless is not null and mbxreportless !='0'");

        // 报告情况认定
        //如实报告
        SQL.put("rushibaogaoNum","cspr2code like '%1%'");
        //基本一致
        SQL.put("jibenyizhiNum", "cspr2code like '%7%'");
        //漏报 情节较轻
        SQL.put("loubaoqingjiejiaoqingNum", "cspr2code like '%2%'");
        //漏报 情节较重
        SQL.put("loubaoqingjiejiaozhongNum", "cspr2code like '%3%'");
        //隐瞒不报
        SQL.put("yinmaobubaoNum", "cspr2code like '%4%'");
        //检查发现 其他
        SQL.put("faxianqitaNum", "cspr2code like '%5%'");
        //认定中
        SQL.put("rendingzhongNum","cspr2code like '%6%'");
       // 未及时报告
        SQL.put("weijishibaogaoNum","cspr2code like '%8%'");
      //  处理情况
        SQL.put("yuyiguidangNum","cspr4 !='0'");// 予以归档
        // In the report-assessment keys just above, LIKE '%n%' is a substring test on cspr2code. A
        // value holding several codes, say '17', is therefore counted under both rushibaogaoNum
        // and jibenyizhiNum. The handling keys from here on each test one column against '0', so a
        // NULL value is not counted.
        SQL.put("pipingjiaoyuNum", "ccriticism !='0'");//批评教育
        SQL.put("zelingNum", "creview !='0'");//责令个人作出书面检查
        SQL.put("qixianzhenggaiNum", "cadjust !='0'");//限期整改
        SQL.put("tongbaopipingNum", "ccircular !='0'");//通报批评
        SQL.put("chengjieNum", "cjm !='0'");//诫勉
        SQL.put("quxiaokaochaNum", "cqxkcdxzg !='0'");//取消考查对象资格
        SQL.put("quxiaohoubeiNum", "cqxdyrxzg !='0'");//取消后备人选资格
        SQL.put("diaoligangweiNum", "cdlgw !='0'");//调离岗位
        SQL.put("gairenfeilingdaoNum","cgrfldzw !='0'");//改任非领导职务
        SQL.put("mianrenNum", "cmz !='0'");//免职
        SQL.put("jiangzhiNum", "cjz !='0'");//降职
        //暂缓使用
        SQL.put("zanhuanshiyongNum","crespite_2024 !='0'");
        //正在处理中
        SQL.put("zhengzaiNum","isdealing !='0'");
        //党纪处分人数
        SQL.put("djchufenNum","cdjcfcode IS NOT NULL AND cdjcfcode != '' AND cdjcfcode != '0'");
        //政务处分人数
        SQL.put("zwchufenNum","czjcfcode IS NOT NULL AND czjcfcode != '' AND czjcfcode != '0'");

        //重新认定情况
        //如实填报的人员情况
        SQL.put("rushitbSum", "find_in_set( '1', reident_result_code ) AND need_reident_handle = '1'");
        //基本一致的人员情况
        SQL.put("jibenyzSum", "find_in_set( '2', reident_result_code )AND need_reident_handle = '1'");
        //漏报情节较轻的人数
        SQL.put("lbjqSum", "find_in_set( '3', reident_result_code )AND need_reident_handle = '1' ");
        //漏报情节较重的人数
        SQL.put("lbjzSum", "find_in_set( '4', reident_result_code )AND need_reident_handle = '1'");
        //隐瞒不报的人数
        SQL.put("ymbbSum", "find_in_set( '5', reident_result_code )AND need_reident_handle = '1'");
        //其他违规违纪的人数
        SQL.put("qtwgwjSum", "find_in_set( '6', reident_result_code )AND need_reident_handle = '1' ");
        //需重新认定的人数
        SQL.put("cxrdSum","need_reident_handle = '1'");
        // 提起重新识别的原因
        SQL.put("handReason1Num", "find_in_set( '1', reident_handle_reason_code) and need_reident_handle = '1'");
        // find_in_set is the MySQL function that returns the 1-based position of its first
        // argument within a comma-separated list, or 0 if it is absent; used bare as a condition,
        // a non-zero position reads as true. It matches whole elements: for
        // reident_handle_reason_code '2,12' it finds '2' at position 1 and does not match '1'.
        SQL.put("handReason2Num", "find_in_set( '2',reident_handle_reason_code) and need_reident_handle = '1'");
        SQL.put("handReason3Num", "find_in_set( '3',reident_handle_reason_code) and need_reident_handle = '1'");
        SQL.put("handReason4Num", "find_in_set( '4',reident_handle_reason_code) and need_reident_handle = '1'");
        SQL.put("handReason5Num", "find_in_set( '5',reident_handle_reason_code) and need_reident_handle = '1'");
        SQL.put("handReason6Num", "find_in_set( '6',reident_handle_reason_code) and need_reident_handle = '1'");
        SQL.put("handReason7Num", "find_in_set( '7',reident_handle_reason_code) and need_reident_handle = '1'");

        // 重新识别后的处理情况
        SQL.put("ppjySum", "find_in_set( '1', re_handle_result_code )and need_reident_handle = '1'");
        // Every re-identification key also requires need_reident_handle = '1', so a row with a
        // matching code but another value in that column is left out. cxrdSum above is that filter
        // alone, so no count in this run can exceed it.
        SQL.put("zlzcjcSum", "find_in_set( '2', re_handle_result_code )and need_reident_handle = '1'");
        SQL.put("xqzgSum", "find_in_set( '3', re_handle_result_code )and need_reident_handle = '1'");
        SQL.put("tbppSum", "find_in_set( '4', re_handle_result_code )and need_reident_handle = '1'");
        SQL.put("jmSum", "find_in_set( '5', re_handle_result_code )and need_reident_handle = '1'");
        SQL.put("qxkcdxzgSum", "find_in_set( '6', re_handle_result_code )and need_reident_handle = '1'");
        SQL.put("qxyxgbzgSum", "find_in_set( '7', re_handle_result_code )and need_reident_handle = '1'");
        SQL.put("tlgwSum", "find_in_set( '8', re_handle_result_code )and need_reident_handle = '1'");
        SQL.put("grzjSum", "find_in_set( '9',re_handle_result_code )and need_reident_handle = '1'");
        // Element matching keeps '10' apart from '1'. The value re_handle_result_code '1,10' is
        // counted by both ppjySum and mzSum, while '10' alone is counted only by mzSum.
        SQL.put("mzSum", "find_in_set( '10', re_handle_result_code )and need_reident_handle = '1'");
        SQL.put("jzSum", "find_in_set( '11', re_handle_result_code )and need_reident_handle = '1'");
        SQL.put("qxrySum", "find_in_set( '12', re_handle_result_code )and need_reident_handle = '1'");
        // Code '14' is tested here, while '13' is tested by zlczSum further down. The gap in this
        // run does not mean '13' goes untested.
        SQL.put("zhsySum", "find_in_set( '14', re_handle_result_code )and need_reident_handle = '1'");
        //  重新识别后的处分情况
        //党纪处分人数
        SQL.put("djcfSum","re_handledj_code is not null and re_handledj_code !=''and need_reident_handle = '1'");
        //政务处分人数
        SQL.put("zwcfSum","re_handlezw_code is not null and re_handlezw_code !=''and need_reident_handle = '1'");
        // 撤销原处理措施情况
        SQL.put("cxyclcfSum","revoke_handle_punishment_code is not null and revoke_handle_punishment_code !='0'and need_reident_handle = '1'");
        //护照、出国次数相关字段sql
        SQL.put("passportGov2023Num", "passport_gov_2023 IS NOT NULL AND passport_gov_2023 != '' AND passport_gov_2023 != '0'");
        // The 2023 count checks reject NULL, '' and '0'. SQL_SQLITE and SQL_DM replace these two
        // and the seven count entries below with versions that drop the '' test, so an empty
        // string is counted there but not here.
        SQL.put("abroadCount2023Num", "abroad_count_2023 IS NOT NULL AND abroad_count_2023 != '' AND abroad_count_2023 != '0'");
        
        //未报告情况数量相关字段sql
        SQL.put("wbgtzqyCount2023Num", "wbgtzqy_count_2023 IS NOT NULL AND wbgtzqy_count_2023 != '' AND wbgtzqy_count_2023 != '0'");
        // Each count key pairs a column named after the key with the same three rejections. Adding
        // one means writing it here and, in the shorter form, in initSqlilteMap and initDmMap.
        SQL.put("wbggjzwCount2023Num", "wbggjzw_count_2023 IS NOT NULL AND wbggjzw_count_2023 != '' AND wbggjzw_count_2023 != '0'");
        SQL.put("wbgtzgthCount2023Num", "wbgtzgth_count_2023 IS NOT NULL AND wbgtzgth_count_2023 != '' AND wbgtzgth_count_2023 != '0'");
        SQL.put("wbgtzbdxCount2023Num", "wbgtzbdx_count_2023 IS NOT NULL AND wbgtzbdx_count_2023 != '' AND wbgtzbdx_count_2023 != '0'");

        //xzjsb 数量相关字段sql
        SQL.put("xzjsbCount2023Num", "xzjsb_count_2023 IS NOT NULL AND xzjsb_count_2023 != '' AND xzjsb_count_2023 != '0'");
        // These three xzjsb counters follow the same rule and are likewise overridden in the other
        // two maps.
        SQL.put("xzjsbxygfCount2023Num", "xzjsbxygf_count_2023 IS NOT NULL AND xzjsbxygf_count_2023 != '' AND xzjsbxygf_count_2023 != '0'");
        SQL.put("xzjsbbxygfCount2023Num", "xzjsbbxygf_count_2023 IS NOT NULL AND xzjsbbxygf_count_2023 != '' AND xzjsbbxygf_count_2023 != '0'");

        //金额合计相关字段sql
        SQL.put("wbgjnlcTotal2023Num", "wbgjnlc_total_2023 IS NOT NULL AND wbgjnlc_total_2023 != '' AND wbgjnlc_total_2023 != '0' AND wbgjnlc_total_2023 != '0.00'");
        // Amount totals also reject '0.00', so a zero written with two decimals is not counted.
        // Unlike the count entries, these keep the '' test in every map: SQL_SQLITE inherits them
        // unchanged and SQL_DM repeats them.
        SQL.put("sbgjnlcTotal2023Num", "sbgjnlc_total_2023 IS NOT NULL AND sbgjnlc_total_2023 != '' AND sbgjnlc_total_2023 != '0' AND sbgjnlc_total_2023 != '0.00'");

        //投资企业金额合计相关字段sql
        SQL.put("sbgtzqyTotal2023Num", "sbgtzqy_total_2023 IS NOT NULL AND sbgtzqy_total_2023 != '' AND sbgtzqy_total_2023 != '0' AND sbgtzqy_total_2023 != '0.00'");
        // The four investment totals follow the same four-way rejection of NULL, '', '0' and
        // '0.00'.
        SQL.put("wbgtzqyTotal2023Num", "wbgtzqy_total_2023 IS NOT NULL AND wbgtzqy_total_2023 != '' AND wbgtzqy_total_2023 != '0' AND wbgtzqy_total_2023 != '0.00'");
        SQL.put("wbgtzgthTotal2023Num", "wbgtzgth_total_2023 IS NOT NULL AND wbgtzgth_total_2023 != '' AND wbgtzgth_total_2023 != '0' AND wbgtzgth_total_2023 != '0.00'");
        SQL.put("wbgtzbdxTotal2023Num", "wbgtzbdx_total_2023 IS NOT NULL AND wbgtzbdx_total_2023 != '' AND wbgtzbdx_total_2023 != '0' AND wbgtzbdx_total_2023 != '0.00'");

        //码值、未及时报告、辞职相关字段sql
        SQL.put("xzjsbgffsCode2023Num01", "xzjsbgffs_code_2023 like '%01%'");
        // LIKE '%02%' is a substring match, so an xzjsbgffs_code_2023 value of '01,02' counts
        // under both the 01 and 02 keys.
        SQL.put("xzjsbgffsCode2023Num02", "xzjsbgffs_code_2023 like '%02%'");
        SQL.put("xzjsbgffsCode2023Num03", "xzjsbgffs_code_2023 like '%03%'");
        SQL.put("xzjsbgffsCode2023Num04", "xzjsbgffs_code_2023 like '%04%'");
        SQL.put("xzjsbgffsCode2023Num05", "xzjsbgffs_code_2023 like '%05%'");
        // length() of NULL is NULL and of '' is 0, so this excludes both and counts any non-empty
        // wjsbg_code_2023. SQLite also provides length(), and SQL_SQLITE keeps this text through
        // putAll.
        SQL.put("wjsbgCode2023Num", "length(wjsbg_code_2023)>0");
        SQL.put("cresign2023Num", "cresign_code_2023 IS NOT NULL AND cresign_code_2023 != '' AND cresign_code_2023 != '0'");
        // Unlike the other find_in_set entries, this one compares with > 0 explicitly; the outcome
        // is the same as the bare form. SQL_SQLITE overrides it with its own LIKE form.
        SQL.put("zlczSum", "find_in_set('13',re_handle_result_code) > 0 and need_reident_handle = '1'");
        
        //婚姻信息码值统计 的相关字段sql
        SQL.put("wbgMarriageNum1", "wbg_marriage = '1'");
        // Each marriage key counts rows whose wbg_marriage equals one literal from '1' to '5'. A
        // NULL or any other value is counted by none of them.
        SQL.put("wbgMarriageNum2", "wbg_marriage = '2'");
        SQL.put("wbgMarriageNum3", "wbg_marriage = '3'");
        SQL.put("wbgMarriageNum4", "wbg_marriage = '4'");
        SQL.put("wbgMarriageNum5", "wbg_marriage = '5'");
        
    }

    /**
     * Adapts SQL for SQLite. After copying all of SQL, it overwrites by key each entry that calls
     * find_in_set, which SQLite lacks, plus the nine 2023 count entries. Each put must reuse the
     * exact key from initSqlMap: a misspelt key would add a new entry and leave the MySQL text in
     * place under the real one.
     */
    private static void initSqlilteMap(){
        //sqlite是按照mysql来的  sqlite中 如果字段中有逗号分割的字符串 不能写mysql的find_in_set 而是要用下列的字符串
        SQL_SQLITE.putAll(SQL);
        // Wrapping the list in commas turns element membership into a substring test. With
        // reident_result_code '1,3', the text becomes ',1,3,', which matches '%,1,%' and '%,3,%'
        // but not '%,13,%'. The outer commas let the first and last elements match too. A NULL
        // column makes the concatenation NULL, so the row is excluded just as with find_in_set.
        SQL_SQLITE.put("rushitbSum", "(',' || reident_result_code || ',') like '%,1,%' AND need_reident_handle = '1'");
        SQL_SQLITE.put("jibenyzSum", "(',' || reident_result_code || ',') like '%,2,%' AND need_reident_handle = '1'");
        SQL_SQLITE.put("lbjqSum", "(',' || reident_result_code || ',') like '%,3,%' AND need_reident_handle = '1' ");
        SQL_SQLITE.put("lbjzSum", "(',' || reident_result_code || ',') like '%,4,%' AND need_reident_handle = '1'");
        SQL_SQLITE.put("ymbbSum", "(',' || reident_result_code || ',') like '%,5,%' AND need_reident_handle = '1'");
        SQL_SQLITE.put("qtwgwjSum", "(',' || reident_result_code || ',') like '%,6,%' AND need_reident_handle = '1' ");

        // The same comma-wrapping rewrite applies to reident_handle_reason_code, and each entry
        // still requires need_reident_handle = '1'.
        SQL_SQLITE.put("handReason1Num", "(',' || reident_handle_reason_code || ',') like '%,1,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("handReason2Num", "(',' || reident_handle_reason_code || ',') like '%,2,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("handReason3Num", "(',' || reident_handle_reason_code || ',') like '%,3,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("handReason4Num", "(',' || reident_handle_reason_code || ',') like '%,4,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("handReason5Num", "(',' || reident_handle_reason_code || ',') like '%,5,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("handReason6Num", "(',' || reident_handle_reason_code || ',') like '%,6,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("handReason7Num", "(',' || reident_handle_reason_code || ',') like '%,7,%' and need_reident_handle = '1'");

        // The same rewrite applies to re_handle_result_code, keeping the need_reident_handle = '1'
        // filter from initSqlMap.
        SQL_SQLITE.put("ppjySum", "(',' || re_handle_result_code || ',') like '%,1,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("zlzcjcSum", "(',' || re_handle_result_code || ',') like '%,2,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("xqzgSum", "(',' || re_handle_result_code || ',') like '%,3,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("tbppSum", "(',' || re_handle_result_code || ',') like '%,4,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("jmSum", "(',' || re_handle_result_code || ',') like '%,5,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("qxkcdxzgSum", "(',' || re_handle_result_code || ',') like '%,6,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("qxyxgbzgSum", "(',' || re_handle_result_code || ',') like '%,7,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("tlgwSum", "(',' || re_handle_result_code || ',') like '%,8,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("grzjSum", "(',' || re_handle_result_code || ',') like '%,9,%' and need_reident_handle = '1'");
        // The comma delimiters keep '10' apart from '1'. The text ',1,10,' matches both '%,10,%'
        // and '%,1,%', while ',10,' matches only '%,10,%'.
        SQL_SQLITE.put("mzSum", "(',' || re_handle_result_code || ',') like '%,10,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("jzSum", "(',' || re_handle_result_code || ',') like '%,11,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("qxrySum", "(',' || re_handle_result_code || ',') like '%,12,%' and need_reident_handle = '1'");
        // zlczSum is overridden here as well, replacing the find_in_set(...) > 0 form set in
        // initSqlMap.
        SQL_SQLITE.put("zlczSum", "(',' || re_handle_result_code || ',') like '%,13,%' and need_reident_handle = '1'");
        SQL_SQLITE.put("zhsySum", "(',' || re_handle_result_code || ',') like '%,14,%' and need_reident_handle = '1'");

        //护照、出国次数相关字段sql
        SQL_SQLITE.put("passportGov2023Num", "passport_gov_2023 IS NOT NULL AND passport_gov_2023 != '0'");
        // These overrides drop the != '' test kept in SQL, so an empty string passes here. NULL
        // and '0' are still excluded.
        SQL_SQLITE.put("abroadCount2023Num", "abroad_count_2023 IS NOT NULL AND abroad_count_2023 != '0'");
        
        //未报告情况数量相关字段sql
        SQL_SQLITE.put("wbgtzqyCount2023Num", "wbgtzqy_count_2023 IS NOT NULL AND wbgtzqy_count_2023 != '0'");
        // The four count overrides keep their keys identical to initSqlMap, so they replace
        // entries rather than add them.
        SQL_SQLITE.put("wbggjzwCount2023Num", "wbggjzw_count_2023 IS NOT NULL AND wbggjzw_count_2023 != '0'");
        SQL_SQLITE.put("wbgtzgthCount2023Num", "wbgtzgth_count_2023 IS NOT NULL AND wbgtzgth_count_2023 != '0'");
        SQL_SQLITE.put("wbgtzbdxCount2023Num", "wbgtzbdx_count_2023 IS NOT NULL AND wbgtzbdx_count_2023 != '0'");

        //xzjsb 数量相关字段sql
        SQL_SQLITE.put("xzjsbCount2023Num", "xzjsb_count_2023 IS NOT NULL AND xzjsb_count_2023 != '0'");
        // The three xzjsb overrides complete the nine. The 2023 totals, the code LIKE tests,
        // wjsbgCode2023Num, cresign2023Num and the marriage keys stay as copied from SQL.
        SQL_SQLITE.put("xzjsbxygfCount2023Num", "xzjsbxygf_count_2023 IS NOT NULL AND xzjsbxygf_count_2023 != '0'");
        SQL_SQLITE.put("xzjsbbxygfCount2023Num", "xzjsbbxygf_count_2023 IS NOT NULL AND xzjsbbxygf_count_2023 != '0'");
    }

    /**
     * Fills SQL_DM by repeating each SQL entry rather than copying the map, so the two must be
     * edited together. It keeps the MySQL find_in_set calls. It differs from SQL in the nine 2023
     * count entries, which use the same shorter NULL and '0' test as SQL_SQLITE.
     */
    private static void initDmMap(){
        //核查对象
        SQL_DM.put("total", "1=1");
        // As in SQL, total's 1=1 keeps every row, and a NULL cchecktypecode is left out of both
        // the random and key counts.
        SQL_DM.put("randomCheckObjectNum", "cchecktypecode = '1'");
        SQL_DM.put("keyCheckObjectNum", "cchecktypecode != '1'");
        SQL_DM.put("ntbNum", "cchecktypecode = '2'");
        SQL_DM.put("njsNum", "cchecktypecode = '9'");
        SQL_DM.put("hjNum", "cchecktypecode = '3'");
        SQL_DM.put("nlwhbNum", "cchecktypecode = '4'");
        SQL_DM.put("xshcNum", "cchecktypecode = '5'");
        SQL_DM.put("chyzNum", "cchecktypecode = '6'");
        SQL_DM.put("ysjjbNum", "cchecktypecode = '7'");
        SQL_DM.put("qtNum", "cchecktypecode = '8'");

        //人员职务情况
        SQL_DM.put("sbjzzNum", "zwccleadercode = '6211'");
        // The position keys are exact-literal matches repeated from initSqlMap, so a code changed
        // there must be changed here too.
        SQL_DM.put("sbjfzNum", "zwccleadercode = '6212'");
        SQL_DM.put("tjjzzNum", "zwccleadercode = '6221'");
        SQL_DM.put("tjjfzNum", "zwccleadercode = '6222'");
        SQL_DM.put("xcjzzNum", "zwccleadercode = '6231'");
        SQL_DM.put("xcjfzNum", "zwccleadercode = '6232'");
        SQL_DM.put("xkjzzNum", "zwccleadercode = '6241'");
        SQL_DM.put("xkjzzNum2025", "zwccleadercode = '6242'");
        SQL_DM.put("xkjfzNum2025", "zwccleadercode = '6243'");
        SQL_DM.put("rmttglryNum", "zwccleadercode = '6262'");
        SQL_DM.put("sydwglryNum", "zwccleadercode = '6261'");
        SQL_DM.put("gyqyglryNum","zwccleadercode = '6263'");
        SQL_DM.put("jobLevel6301", "zwccleadercode = '6301'");
        SQL_DM.put("jobLevel6302", "zwccleadercode = '6302'");
        SQL_DM.put("jobLevel6311", "zwccleadercode = '6311'");
        SQL_DM.put("jobLevel6401", "zwccleadercode = '6401'");
        SQL_DM.put("jobLevel6402", "zwccleadercode = '6402'");
        SQL_DM.put("jobLevel6411", "zwccleadercode = '6411'");
        SQL_DM.put("jobLevel6412", "zwccleadercode = '6412'");
        SQL_DM.put("jobLevel6421", "zwccleadercode = '6421'");
        SQL_DM.put("jobLevel6422", "zwccleadercode = '6422'");
        SQL_DM.put("jobLevel6431", "zwccleadercode = '6431'");
        SQL_DM.put("jobLevel6432", "zwccleadercode = '6432'");
        SQL_DM.put("jobLevel6441", "zwccleadercode = '6441'");
        SQL_DM.put("jobLevel6501", "zwccleadercode = '6501'");
        SQL_DM.put("jobLevel6502", "zwccleadercode = '6502'");
        SQL_DM.put("jobLevel6511", "zwccleadercode = '6511'");
        SQL_DM.put("jobLevel6512", "zwccleadercode = '6512'");
        SQL_DM.put("jobLevel6521", "zwccleadercode = '6521'");
        SQL_DM.put("jobLevel6522", "zwccleadercode = '6522'");
        SQL_DM.put("jobLevel6531", "zwccleadercode = '6531'");

        //核查职务级别情况
        SQL_DM.put("yijxsyNum", "(zwccleadercode IS NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250')\n" +
                "AND zhijicode = '0101'");
        // The bracketed OR group must stay intact here too, for the same AND-over-OR precedence
        // reason as in initSqlMap.
        SQL_DM.put("erjxsyNum", "( zwccleadercode IS  NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zhijicode = '0102'");
        SQL_DM.put("yijdyyNum", "( zwccleadercode IS  NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zhijicode = '0110'");
        SQL_DM.put("erjdyyNum", "( zwccleadercode IS  NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zhijicode = '0111'");
        SQL_DM.put("sanjdyyNum", "( zwccleadercode IS NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zhijicode = '0112'");
        SQL_DM.put("sijdyyNum","( zwccleadercode IS  NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zhijicode = '0113'");
        SQL_DM.put("yijzrNum", "( zwccleadercode IS  NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zhijicode = '0121'");


        //核查岗位情况
        SQL_DM.put("xsyNum", "( zwccleadercode IS  NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zwccCode = '1'");                     // 县司以上职务的员工总数
        // The zwccCode keys reuse the leader-code group, so only rows inside that group reach
        // these tests.
        SQL_DM.put("fxsyNum", "( zwccleadercode IS NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zwccCode = '2'");
        SQL_DM.put("dyyNum",  "( zwccleadercode IS NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zwccCode = '3'");
        SQL_DM.put("fdyyNum", " ( zwccleadercode IS NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zwccCode = '4'");
        SQL_DM.put("zrkyNum", "( zwccleadercode IS NULL OR zwccleadercode = '' OR zwccleadercode = '0' OR zwccleadercode = '6250' ) \n" +
                "AND zwccCode = '5'");

        //证照及出入境情况
        SQL_DM.put("pthzNum", "ipsptcnt !='0'"); //持有普通护照数量
        // As in SQL, the counter tests exclude NULL through != '0' and count any other non-NULL
        // value.
        SQL_DM.put("gatxzNum", "igapsptcnt != '0'"); //持有港澳通行证数量
        SQL_DM.put("twtxzNum", "itwpsptcnt != '0'"); //持有台湾通行证数量
        SQL_DM.put("cggatNum", "igo2gatcnt != '0'"); //赴港澳台情况
        SQL_DM.put("cgNum", "igoabroadcnt != '0'"); //出国情况

        //配偶移居或子女移居国（境）外情况
        SQL_DM.put("peiouyijuNum", " resultSumRelation.relation_code = '2' " +
                "AND resultSumRelation.move_cntry_code IS NOT NULL " +
                "AND resultSumRelation.move_cntry_code != '' " +
                "AND resultSumRelation.move_cntry_code != '0'");
        // These need a resultSumRelation table or alias in the enclosing query, just as their SQL
        // counterparts do.
        SQL_DM.put("zinvyijuNum", "resultSumRelation.relation_code = '1' \n" +
                "\tAND resultSumRelation.move_cntry_code IS NOT NULL \n" +
                "\tAND resultSumRelation.move_cntry_code != '' \n" +
                "\tAND resultSumRelation.move_cntry_code != '0'");
        //子女在国（境）外情况
        SQL_DM.put("zinvzgjwNum", "resultSumRelation.relation_code = '1' " +
                "AND resultSumRelation.stay_cntry_code IS NOT NULL " +
                "AND resultSumRelation.stay_cntry_code != '' " +
                "AND resultSumRelation.stay_cntry_code != '0'");
        //配偶在国（境）外情况
        SQL_DM.put("peiouzgjwNum", "resultSumRelation.relation_code = '2' " +
                "AND resultSumRelation.stay_cntry_code IS NOT NULL " +
                "AND resultSumRelation.stay_cntry_code != '' " +
                "AND resultSumRelation.stay_cntry_code != '0'");

        //未报告国（境）外任职情况
        //未报告配偶在境外任职
        SQL_DM.put("wbgpogjzwSum","no_report_pos_spouse_num !='0'");
        //未报告子女及其配偶在境外任职
        SQL_DM.put("wbgzngjzwSum","no_report_pos_child_Spouse_num !='0'");
        //未报告房产情况
        SQL_DM.put("fangchanNum","ihousecnt !='0'");
        //未报告面积
        SQL_DM.put("weibaogaomianjiNum", "cspr6 IS  not NULL and cspr6 != ''and cspr6 != '0.00' and cspr6 != '0'");
        //车库
        SQL_DM.put("chekuNum","istoreroomcnt !='0'");
        //少报告面积
        SQL_DM.put("jinshaobaomianjiNum", "mdiffarea IS not NULL and mdiffarea !='0'");
        //总面积
        SQL_DM.put("zongmijiNum", "mttldiffarea IS not NULL and mttldiffarea !=''");

        //未报告配偶投资企业情况
        SQL_DM.put("weibaogaopeiouqiyeNum","ispousecompanycnt !='0'");

        //未报告配偶投资企业情况 "金额"
        SQL_DM.put("weibaogaopeiouqiyejineNum","mspousecompanymny is not null and mspousecompanymny !=0");
        //未报告子女投资企业情况
        SQL_DM.put("weibaogaozinvqiyeNum","ichildcompanycnt !='0'");
        //未报告子女投资企业情况 "金额"
        SQL_DM.put("weibaogaozinvqiyejineNum","mchildcompanymny is not null  and mchildcompanymny !=0");
        //少报告配偶投资企业金额
        SQL_DM.put("shaobaogaopeiouqiyejineNum", "cspr7 is not null and cspr7 !='' and cspr7 !='0.00' and cspr7 != '0'");
        //少报告子女投资企业金额
        SQL_DM.put("shaobaogaozinvqiyejineNum", "cspr8 is not null and cspr8 !='' and cspr8 !='0.00' and cspr8 != '0'");
        //股票 未报告
        SQL_DM.put("gupiaoweiNum","mgpunreport is not null and mgpunreport !='0'");
        //股票 少报告
        SQL_DM.put("gupiaoshaoNum","mgpreportless is not null and mgpreportless !='0' ");
        //基金 未报告
        SQL_DM.put("jijinweiNum","mjjunreport is not null and mjjunreport !='0'");
        //基金 少报告
        SQL_DM.put("jijinshaoNum","mjjreportless is not null and mjjreportless !='0'");
        //保险 未报告
        SQL_DM.put("baoxianweiNum","mbxunreport is not null and mbxunreport !='0'");
        //保险 少报告
        SQL_DM.put("baoxiaoshaoNum","mbxreportless is not null and mbxreportless !='0'");

        // 报告情况认定
        //如实报告
        SQL_DM.put("rushibaogaoNum","cspr2code like '%1%'");
        //基本一致
        SQL_DM.put("jibenyizhiNum", "cspr2code like '%7%'");
        //漏报 情节较轻
        SQL_DM.put("loubaoqingjiejiaoqingNum", "cspr2code like '%2%'");
        //漏报 情节较重
        SQL_DM.put("loubaoqingjiejiaozhongNum", "cspr2code like '%3%'");
        //隐瞒不报
        SQL_DM.put("yinmaobubaoNum", "cspr2code like '%4%'");
        //检查发现 其他
        SQL_DM.put("faxianqitaNum", "cspr2code like '%5%'");
        //认定中
        SQL_DM.put("rendingzhongNum","cspr2code like '%6%'");
        // 未及时报告
        SQL_DM.put("weijishibaogaoNum","cspr2code like '%8%'");
        //  处理情况
        SQL_DM.put("yuyiguidangNum","cspr4 !='0'");// 予以归档
        // The money checks above differ in form. cspr6, cspr7 and cspr8 are compared as text
        // against '', '0' and '0.00', while mspousecompanymny and mchildcompanymny are compared
        // with the number 0, so the database's own conversion decides what counts. The processing
        // keys from here on each test one column against '0'.
        SQL_DM.put("pipingjiaoyuNum", "ccriticism !='0'");//批评教育
        SQL_DM.put("zelingNum", "creview !='0'");//责令个人作出书面检查
        SQL_DM.put("qixianzhenggaiNum", "cadjust !='0'");//限期整改
        SQL_DM.put("tongbaopipingNum", "ccircular !='0'");//通报批评
        SQL_DM.put("chengjieNum", "cjm !='0'");//诫勉
        SQL_DM.put("quxiaokaochaNum", "cqxkcdxzg !='0'");//取消考查对象资格
        SQL_DM.put("quxiaohoubeiNum", "cqxdyrxzg !='0'");//取消后备人选资格
        SQL_DM.put("diaoligangweiNum", "cdlgw !='0'");//调离岗位
        SQL_DM.put("gairenfeilingdaoNum","cgrfldzw !='0'");//改任非领导职务
        SQL_DM.put("mianrenNum", "cmz !='0'");//免职
        SQL_DM.put("jiangzhiNum", "cjz !='0'");//降职
        //暂缓使用
        SQL_DM.put("zanhuanshiyongNum","crespite_2024 !='0'");
        //正在处理中
        SQL_DM.put("zhengzaiNum","isdealing !='0'");
        //党纪处分人数
        SQL_DM.put("djchufenNum","cdjcfcode IS NOT NULL AND cdjcfcode != '' AND cdjcfcode != '0'");
        //政务处分人数
        SQL_DM.put("zwchufenNum","czjcfcode IS NOT NULL AND czjcfcode != '' AND czjcfcode != '0'");

        //重新认定情况
        //如实填报的人员情况
        SQL_DM.put("rushitbSum", "find_in_set( '1', reident_result_code ) AND need_reident_handle = '1'");
        //基本一致的人员情况
        SQL_DM.put("jibenyzSum", "find_in_set( '2', reident_result_code )AND need_reident_handle = '1'");
        //漏报情节较轻的人数
        SQL_DM.put("lbjqSum", "find_in_set( '3', reident_result_code )AND need_reident_handle = '1' ");
        //漏报情节较重的人数
        SQL_DM.put("lbjzSum", "find_in_set( '4', reident_result_code )AND need_reident_handle = '1'");
        //隐瞒不报的人数
        SQL_DM.put("ymbbSum", "find_in_set( '5', reident_result_code )AND need_reident_handle = '1'");
        //其他违规违纪的人数
        SQL_DM.put("qtwgwjSum", "find_in_set( '6', reident_result_code )AND need_reident_handle = '1' ");
        //需重新认定的人数
        SQL_DM.put("cxrdSum","need_reident_handle = '1'");

        // 提起重新识别的原因
        SQL_DM.put("handReason1Num", "find_in_set( '1', reident_handle_reason_code) and need_reident_handle = '1'");
        // find_in_set is kept for this dialect exactly as in initSqlMap, so these queries depend
        // on the database providing a find_in_set that behaves as in MySQL.
        SQL_DM.put("handReason2Num", "find_in_set( '2',reident_handle_reason_code) and need_reident_handle = '1'");
        SQL_DM.put("handReason3Num", "find_in_set( '3',reident_handle_reason_code) and need_reident_handle = '1'");
        SQL_DM.put("handReason4Num", "find_in_set( '4',reident_handle_reason_code) and need_reident_handle = '1'");
        SQL_DM.put("handReason5Num", "find_in_set( '5',reident_handle_reason_code) and need_reident_handle = '1'");
        SQL_DM.put("handReason6Num", "find_in_set( '6',reident_handle_reason_code) and need_reident_handle = '1'");
        SQL_DM.put("handReason7Num", "find_in_set( '7',reident_handle_reason_code) and need_reident_handle = '1'");

        // 重新识别后的处理情况
        SQL_DM.put("ppjySum", "find_in_set( '1', re_handle_result_code )and need_reident_handle = '1'");
        // Each handling key again requires need_reident_handle = '1', so cxrdSum bounds every
        // count in this run.
        SQL_DM.put("zlzcjcSum", "find_in_set( '2', re_handle_result_code )and need_reident_handle = '1'");
        SQL_DM.put("xqzgSum", "find_in_set( '3', re_handle_result_code )and need_reident_handle = '1'");
        SQL_DM.put("tbppSum", "find_in_set( '4', re_handle_result_code )and need_reident_handle = '1'");
        SQL_DM.put("jmSum", "find_in_set( '5', re_handle_result_code )and need_reident_handle = '1'");
        SQL_DM.put("qxkcdxzgSum", "find_in_set( '6', re_handle_result_code )and need_reident_handle = '1'");
        SQL_DM.put("qxyxgbzgSum", "find_in_set( '7', re_handle_result_code )and need_reident_handle = '1'");
        SQL_DM.put("tlgwSum", "find_in_set( '8', re_handle_result_code )and need_reident_handle = '1'");
        SQL_DM.put("grzjSum", "find_in_set( '9',re_handle_result_code )and need_reident_handle = '1'");
        // '10' is an element distinct from '1' under find_in_set, so a value of '1,10' counts in
        // ppjySum and mzSum alike.
        SQL_DM.put("mzSum", "find_in_set( '10', re_handle_result_code )and need_reident_handle = '1'");
        SQL_DM.put("jzSum", "find_in_set( '11', re_handle_result_code )and need_reident_handle = '1'");
        SQL_DM.put("qxrySum", "find_in_set( '12', re_handle_result_code )and need_reident_handle = '1'");
        SQL_DM.put("zhsySum", "find_in_set( '14', re_handle_result_code )and need_reident_handle = '1'");

        //  重新识别后的处分情况
        //党纪处分人数
        SQL_DM.put("djcfSum","re_handledj_code is not null and re_handledj_code !=''and need_reident_handle = '1'");
        //政务处分人数
        SQL_DM.put("zwcfSum","re_handlezw_code is not null and re_handlezw_code !=''and need_reident_handle = '1'");
        // 撤销原处理措施情况
        SQL_DM.put("cxyclcfSum","revoke_handle_punishment_code is not null and revoke_handle_punishment_code !='0'and need_reident_handle = '1'");

        //护照、出国次数相关字段sql
        SQL_DM.put("passportGov2023Num", "passport_gov_2023 IS NOT NULL AND passport_gov_2023 != '0'");
        // Like SQL_SQLITE and unlike SQL, these count entries omit the != '' test, so an empty
        // string is counted.
        SQL_DM.put("abroadCount2023Num", "abroad_count_2023 IS NOT NULL AND abroad_count_2023 != '0'");
        
        //未报告情况数量相关字段sql
        SQL_DM.put("wbgtzqyCount2023Num", "wbgtzqy_count_2023 IS NOT NULL AND wbgtzqy_count_2023 != '0'");
        // The four wbg count columns use the same shorter test.
        SQL_DM.put("wbggjzwCount2023Num", "wbggjzw_count_2023 IS NOT NULL AND wbggjzw_count_2023 != '0'");
        SQL_DM.put("wbgtzgthCount2023Num", "wbgtzgth_count_2023 IS NOT NULL AND wbgtzgth_count_2023 != '0'");
        SQL_DM.put("wbgtzbdxCount2023Num", "wbgtzbdx_count_2023 IS NOT NULL AND wbgtzbdx_count_2023 != '0'");

        //xzjsb 数量相关字段sql
        SQL_DM.put("xzjsbCount2023Num", "xzjsb_count_2023 IS NOT NULL AND xzjsb_count_2023 != '0'");
        // The three xzjsb counters use the same shorter test as well.
        SQL_DM.put("xzjsbxygfCount2023Num", "xzjsbxygf_count_2023 IS NOT NULL AND xzjsbxygf_count_2023 != '0'");
        SQL_DM.put("xzjsbbxygfCount2023Num", "xzjsbbxygf_count_2023 IS NOT NULL AND xzjsbbxygf_count_2023 != '0'");

        //金额合计相关字段sql
        SQL_DM.put("wbgjnlcTotal2023Num", "wbgjnlc_total_2023 IS NOT NULL AND wbgjnlc_total_2023 != '' AND wbgjnlc_total_2023 != '0' AND wbgjnlc_total_2023 != '0.00'");
        // The totals keep the full rejection of NULL, '', '0' and '0.00', matching SQL.
        SQL_DM.put("sbgjnlcTotal2023Num", "sbgjnlc_total_2023 IS NOT NULL AND sbgjnlc_total_2023 != '' AND sbgjnlc_total_2023 != '0' AND sbgjnlc_total_2023 != '0.00'");

        //投资企业金额合计相关字段sql
        SQL_DM.put("sbgtzqyTotal2023Num", "sbgtzqy_total_2023 IS NOT NULL AND sbgtzqy_total_2023 != '' AND sbgtzqy_total_2023 != '0' AND sbgtzqy_total_2023 != '0.00'");
        // The investment totals also match their SQL entries exactly.
        SQL_DM.put("wbgtzqyTotal2023Num", "wbgtzqy_total_2023 IS NOT NULL AND wbgtzqy_total_2023 != '' AND wbgtzqy_total_2023 != '0' AND wbgtzqy_total_2023 != '0.00'");
        SQL_DM.put("wbgtzgthTotal2023Num", "wbgtzgth_total_2023 IS NOT NULL AND wbgtzgth_total_2023 != '' AND wbgtzgth_total_2023 != '0' AND wbgtzgth_total_2023 != '0.00'");
        SQL_DM.put("wbgtzbdxTotal2023Num", "wbgtzbdx_total_2023 IS NOT NULL AND wbgtzbdx_total_2023 != '' AND wbgtzbdx_total_2023 != '0' AND wbgtzbdx_total_2023 != '0.00'");

        //码值、未及时报告、辞职相关字段sql
        SQL_DM.put("xzjsbgffsCode2023Num01", "xzjsbgffs_code_2023 like '%01%'");
        // As in SQL, this is a substring LIKE, so a value containing '02' anywhere is counted.
        SQL_DM.put("xzjsbgffsCode2023Num02", "xzjsbgffs_code_2023 like '%02%'");
        SQL_DM.put("xzjsbgffsCode2023Num03", "xzjsbgffs_code_2023 like '%03%'");
        SQL_DM.put("xzjsbgffsCode2023Num04", "xzjsbgffs_code_2023 like '%04%'");
        SQL_DM.put("xzjsbgffsCode2023Num05", "xzjsbgffs_code_2023 like '%05%'");
        // length() excludes both NULL and empty values.
        SQL_DM.put("wjsbgCode2023Num", "length(wjsbg_code_2023)>0");
        SQL_DM.put("cresign2023Num", "cresign_code_2023 IS NOT NULL AND cresign_code_2023 != '' AND cresign_code_2023 != '0'");
        // zlczSum keeps find_in_set with > 0, which behaves the same as the bare form used by the
        // other keys.
        SQL_DM.put("zlczSum", "find_in_set('13',re_handle_result_code) > 0 and need_reident_handle = '1'");
        //婚姻信息码值统计 的相关字段sql
        SQL_DM.put("wbgMarriageNum1", "wbg_marriage = '1'");
        // The marriage keys match one literal each, as in SQL.
        SQL_DM.put("wbgMarriageNum2", "wbg_marriage = '2'");
        SQL_DM.put("wbgMarriageNum3", "wbg_marriage = '3'");
        SQL_DM.put("wbgMarriageNum4", "wbg_marriage = '4'");
        SQL_DM.put("wbgMarriageNum5", "wbg_marriage = '5'");



    }
}
