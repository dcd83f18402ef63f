/*
 * Holds two read-only lookup tables: VERSION maps a two-digit version number to its Chinese name,
 * and SQL maps short keys to SQL condition fragments over columns such as condition_str,
 * unit_type, a0501B, rank, cresult, problem_list and the zzcl_, jlcf_ and zwcf_ flags. Both are
 * Guava ImmutableMaps, so a repeated key makes build throw while the interface is initialised, and
 * iteration follows insertion order.
 */
package com.telvirel.personalmatters.verification.domain.constant;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Interface fields are implicitly public, static and final, so callers read VERSION and SQL
 * directly. The SQL values that test a0501B use the job-level codes listed in JobLevelVerifyEnum,
 * with zhiwu1 accepting any of 6201, 6202 and 6211. The dept keys split unit types into three
 * groups: 4 and 7, 5 alone, and 6 and 8.
 */
public interface VerifyConstant {
    // 版本号>>>>>> 版本名称
    Map<String,String> VERSION = ImmutableMap.<String,String>builder()
            .put("02","中央单位管理干部")
            .put("03","中央单位直属单位干部")
            .put("04","省区市管理干部")
            .put("05","省直单位管理干部")
            .put("06","副省级城市管理干部")
            .put("07","市管干部").build();

    /**
     * Each value is a boolean SQL condition in MySQL syntax. Key numbers do not always match the
     * value: c9 tests '8' and c10 tests '9'. c7 matches a comma-separated condition_str holding
     * none of 1–6, 8 and 9, such as '7'. c8 strips commas and matches two adjacent digits from
     * that set, as '1,3' becoming '13', or one of them alongside a 7, as '1,7'. zhiwu and zhiji
     * keep unit types 1–3, the codes of DZJG, CGSYDW and CGRMTT, and zhiji also needs job level
     * 6250. checked9 catches any multi-value problem_list, and total matches every row.
     */
    Map<String,String> SQL = ImmutableMap.<String, String>builder()
            // 问题类型
            .put("c1", "condition_str = '1'")
            .put("c2", "condition_str = '2'")
            .put("c3", "condition_str = '3'")
            .put("c4", "condition_str = '4'")
            .put("c5", "condition_str = '5'")
            .put("c6", "condition_str = '6'")
            .put("c9", "condition_str = '8'")
            .put("c10", "condition_str = '9'")
            .put("c7", "( FIND_IN_SET('1',condition_str)=0 and  FIND_IN_SET('2',condition_str)=0 and  FIND_IN_SET('3',condition_str)=0 and  FIND_IN_SET('4',condition_str)=0 and  FIND_IN_SET('5',condition_str)=0 and  FIND_IN_SET('6',condition_str)=0 and  FIND_IN_SET('8',condition_str)=0 and  FIND_IN_SET('9',condition_str)=0 )")
            .put("c8", "(REPLACE ( condition_str, ',', '' ) REGEXP '[1-689]{2,}'  OR ( REPLACE ( condition_str, ',', '' ) REGEXP '[1-689]+' AND REPLACE ( condition_str, ',', '' ) REGEXP '[7]+' ))")

            // 任职岗位验证
            .put("zhiwu1","unit_type IN ( '1', '2', '3' ) AND ( a0501B = '6211' OR a0501B = '6201' OR a0501B = '6202' )")
            .put("zhiwu2","unit_type in ('1','2','3') and a0501B='6212' ")
            .put("zhiwu3","unit_type in ('1','2','3') and a0501B='6221' ")
            .put("zhiwu4","unit_type in ('1','2','3') and a0501B='6222' ")
            .put("zhiwu5","unit_type in ('1','2','3') and a0501B='6231' ")
            .put("zhiwu6","unit_type in ('1','2','3') and a0501B='6232' ")
            .put("zhiwu7","unit_type in ('1','2','3') and a0501B='6241'")
            .put("zhiwu8","unit_type in ('1','2','3') and a0501B='6242'")
            .put("zhiwu9","unit_type in ('1','2','3') and a0501B='6243'")
            // 任职级别验证
            .put("zhiji1"," (unit_type in ('1','2','3') and  a0501B='6250') and rank = '0101'")
            .put("zhiji2","(unit_type in ('1','2','3') and  a0501B='6250') and rank = '0102' ")
            .put("zhiji3","(unit_type in ('1','2','3') and  a0501B='6250') and rank = '0110' ")
            .put("zhiji4","(unit_type in ('1','2','3') and  a0501B='6250') and rank = '0111' ")
            .put("zhiji5","(unit_type in ('1','2','3') and  a0501B='6250') and rank = '0112' ")
            .put("zhiji6","(unit_type in ('1','2','3') and  a0501B='6250') and rank = '0113' ")
            .put("zhiji7"," (unit_type in ('1','2','3') and  a0501B='6250') and rank = '0121'")
            // 部门填写正确性验证
            .put("dept1","unit_type in ('4','7')")
            .put("dept2","unit_type = '5' ")
            .put("dept3","unit_type in('6','8')")

            /** 结论 */
            .put("result1","cresult = '1'")
            .put("result2","cresult = '2'")
            .put("result3","cresult = '3'")
            .put("result4","cresult = '4'")
            .put("result5","have_other_questions = '1' ")
            /** 有问题-问题情况 */
            .put("checked1"," no_problem ='1'")
            .put("checked2"," problem_list = '1'")
            .put("checked3"," problem_list = '2'")
            .put("checked4"," problem_list = '3'")
            .put("checked5"," problem_list = '4'")
            .put("checked6"," problem_list = '5'")
            .put("checked7"," problem_list = '6'")
            .put("checked8"," problem_list = '7'")
            .put("checked9"," problem_list like '%,%'")
            .put("checked10"," problem_list = '8'")
            .put("checked11"," problem_list = '9'")

            // 组织处理情况
            .put("zhuzhichuli1","zzcl_ppjy = 1 ")
            .put("zhuzhichuli2","zzcl_zlzzjc = 1 ")
            .put("zhuzhichuli3"," zzcl_xqgz = 1 ")
            .put("zhuzhichuli4"," zzcl_jm = 1")
            .put("zhuzhichuli5"," zzcl_qxkcdxzg = 1")
            .put("zhuzhichuli6"," zzcl_tzjc = 1")
            .put("zhuzhichuli7"," zzcl_dlgw = 1")
            .put("zhuzhichuli8"," zzcl_grzj = 1")
            .put("zhuzhichuli9"," zzcl_yjcz = 1")
            .put("zhuzhichuli10"," zzcl_zlcz = 1")
            .put("zhuzhichuli11"," zzcl_mz = 1")
            .put("zhuzhichuli12","zzcl_jz = 1")
            .put("zhuzhichuli13","zzcl_tb = 1")
            .put("zhuzhichuli14","zzcl_qxzg_kcdx = 1")
            .put("zhuzhichuli15","zzcl_qxzg_yxnqgbrx = 1")
            .put("zhuzhichuli16","zzcl_zhsyhwzrx = 1")
            .put("zhuzhichuli17","zzcl_grfldzwhzj = 1")


            /** 纪律处分 */
            .put("jilv1","jlcf_jg = 1")
            .put("jilv2","jlcf_yzjg = 1")
            .put("jilv3","jlcf_cxdnzw = 1")
            .put("jilv4","jlcf_ldck = 1")
            .put("jilv5","jlcf_kcdj = 1")

            /** 政务处分 */
            .put("zhengwu1","zwcf_warning = 1")
            .put("zhengwu2","zwcf_jg = 1")
            .put("zhengwu3","zwcf_jdg = 1")
            .put("zhengwu4","zwcf_jj = 1")
            .put("zhengwu5","zwcf_cz = 1")
            .put("zhengwu6","zwcf_kc = 1  ")
            .put("zhengwu7","transfer_flag = 1")
            .put("zhengwu8","have_other = 1")
            .put("total","1=1").build();

}
