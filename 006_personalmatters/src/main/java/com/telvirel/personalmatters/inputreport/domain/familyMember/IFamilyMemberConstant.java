/*
 * Two immutable lookup tables map short keys to SQL condition fragments: SQL_COL keys "c1" to
 * "c28" filter on unit_type_code, zwcc_leader_code, zhiji_code and zwcc_code, and SQL_ROW keys "1"
 * to "26" filter on report type, post, emigration, give-up, adjust-post and naked_now fields.
 * Every non-empty fragment starts with " AND ", so it can be appended after an existing condition.
 * Keys "c1" and "1" map to empty text and add no filter. If a query appended SQL_COL "c4" and then
 * SQL_ROW "2", it would gain " AND unit_type_code IN ( '1', '2', '5') AND zwcc_leader_code =
 * '6211' AND first_report_type = '1'".
 */
package com.telvirel.personalmatters.inputreport.domain.familyMember;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Both maps are built once, as interface constants, through Guava's ImmutableMap builder. The
 * builder throws at build() if a key is repeated, so a new key must not reuse an existing one. The
 * maps cannot be changed at run time, and they iterate in insertion order, which places "c101" and
 * "c102" right after "c10", not in string order. Each fragment that uses OR wraps it in
 * parentheses, as in the zwcc_leader_code test of "c11" to "c22" and in row "6", so the OR stays
 * inside its own AND term when the fragment is appended. Row "9" uses IF to treat a null
 * emigrate_type as empty text before comparing it.
 */
public interface IFamilyMemberConstant {
    /** 添加sql。用于列条件*/
    Map<String, String> SQL_COL = ImmutableMap.<String, String>builder()
            .put("c1", "")
            .put("c2", " AND unit_type_code IN ( '1', '2', '5')")
            .put("c3","" +
                    " AND unit_type_code IN ('2', '5')")
            .put("c4", "" +
                    " AND unit_type_code IN ( '1', '2', '5')" +
                    " AND zwcc_leader_code = '6211'")
            .put("c5", "" +
                    " AND unit_type_code IN ( '1', '2', '5')" +
                    " AND zwcc_leader_code = '6212'")
            .put("c6", "" +
                    " AND unit_type_code IN ( '1', '2', '5')" +
                    " AND zwcc_leader_code = '6221'")
            .put("c7", "" +
                    " AND unit_type_code IN ( '1', '2', '5')" +
                    " AND zwcc_leader_code = '6222'")
            .put("c8", "" +
                    " AND unit_type_code IN ( '1', '2', '5')" +
                    " AND zwcc_leader_code = '6231'")
            .put("c9", "" +
                    " AND unit_type_code IN ( '1', '2', '5')" +
                    " AND zwcc_leader_code = '6232'")
            .put("c10", "" +
                    " AND unit_type_code IN ( '1', '2', '5')" +
                    " AND zwcc_leader_code = '6241'")
            .put("c101", "" +
                    " AND unit_type_code IN ( '1', '2', '5')" +
                    " AND zwcc_leader_code = '6242'")
            .put("c102", "" +
                    " AND unit_type_code IN ( '1', '2', '5')" +
                    " AND zwcc_leader_code = '6243'")
            .put("c11", "" +
                    " AND unit_type_code in ('1','2','5')" +
                    " AND (zwcc_leader_code = '' OR zwcc_leader_code = '6250')" +
                    " AND zhiji_code = '0101'")
            .put("c12", "" +
                    " AND unit_type_code in ('1','2','5')" +
                    " AND (zwcc_leader_code = '' OR zwcc_leader_code = '6250')" +
                    " AND zhiji_code = '0102'")
            .put("c13", "" +
                    " AND unit_type_code in ('1','2','5')" +
                    " AND (zwcc_leader_code = '' OR zwcc_leader_code = '6250')" +
                    " AND zhiji_code = '0110'")
            .put("c14", "" +
                    " AND unit_type_code in ('1','2','5')" +
                    " AND (zwcc_leader_code = '' OR zwcc_leader_code = '6250')" +
                    " AND zhiji_code = '0111'")
            .put("c15", "" +
                    " AND unit_type_code in ('1','2','5')" +
                    " AND (zwcc_leader_code = '' OR zwcc_leader_code = '6250')" +
                    " AND zhiji_code = '0112'")
            .put("c16", "" +
                    " AND unit_type_code in ('1','2','5')" +
                    " AND (zwcc_leader_code = '' OR zwcc_leader_code = '6250')" +
                    " AND zhiji_code = '0113'")
            .put("c17", "" +
                    " AND unit_type_code in ('1','2','5')" +
                    " AND (zwcc_leader_code = '' OR zwcc_leader_code = '6250')" +
                    " AND zhiji_code = '0121'")
            .put("c18", "" +
                    " AND unit_type_code in ('1','2','5')" +
                    " AND (zwcc_leader_code = '' OR zwcc_leader_code = '6250')" +
                    " AND zwcc_code = '1'")
            .put("c19", "" +
                    " AND unit_type_code in ('1','2','5')" +
                    " AND (zwcc_leader_code = '' OR zwcc_leader_code = '6250')" +
                    " AND zwcc_code = '2'")
            .put("c20", "" +
                    " AND unit_type_code in ('1','2','5')" +
                    " AND (zwcc_leader_code = '' OR zwcc_leader_code = '6250')" +
                    " AND zwcc_code = '3'")
            .put("c21", "" +
                    " AND unit_type_code in ('1','2','5')" +
                    " AND (zwcc_leader_code = '' OR zwcc_leader_code = '6250')" +
                    " AND zwcc_code = '4'")
            .put("c22", "" +
                    " AND unit_type_code in ('1','2','5')" +
                    " AND (zwcc_leader_code = '' OR zwcc_leader_code = '6250')" +
                    " AND zwcc_code = '5'")
            .put("c23", "" +
                    " AND unit_type_code in ('3','4','6')")
            .put("c24","" +
                    " AND unit_type_code = '6'")
            .put("c25","" +
                    " AND unit_type_code in('3','4')")
            .put("c26","" +
                    " AND unit_type_code = '4'")
            .put("c27"," AND unit_type_code in('7','8')")

            .put("c28"," AND unit_type_code = '8'")

            .build();

    /** 添加sql。用于行条件 */
    Map<String, String> SQL_ROW = ImmutableMap.<String, String>builder()
            .put("1", "")
            .put("2", "" +
                    " AND first_report_type = '1'")
            .put("3", "" +
                    " AND first_report_type = '2'")
            .put("4", "" +
                    " AND post_code = '1'")
            .put("5", "" +
                    " AND is_highlevel_talent = '1'")
            .put("6", "" +
                    " AND (emigrate_type in ('1','2') or is_emigrated_self = '1')")
            .put("7", "" +
                    " AND emigrate_type = '1' AND (is_emigrated_self is null OR is_emigrated_self = '0')")
            .put("8", "" +
                    " AND emigrate_type = '2' AND (is_emigrated_self is null OR is_emigrated_self = '0')")
            .put("9", "" +
                    " AND IF(emigrate_type is null,'',emigrate_type)='' AND is_emigrated_self = '1'")
            .put("10", "" +
                    " AND emigrate_type in ('1','2') AND is_emigrated_self = '1'")
            .put("11", "" +
                    " AND stat_give_up_code in ('11','12','13','14','15')")
            .put("12", "" +
                    " AND stat_give_up_code = '11'")
            .put("13", "" +
                    " AND stat_give_up_code = '12'")
            .put("14", "" +
                    " AND stat_give_up_code = '13'")
            .put("15", "" +
                    " AND stat_give_up_code = '14'")
            .put("16", "" +
                    " AND stat_give_up_code = '15'")
            .put("17", "" +
                    " AND is_adjust_post_code = '1'")
            .put("18", "" +
                    " AND is_adjust_post_code = '0'")
            .put("19", "" +
                    " AND naked_now = '1'")
            .put("20", "" +
                    " AND is_post3_now = '1'")
            .put("21", "" +
                    " AND naked_now = '0'")
            .put("22", "" +
                    " AND naked_now = '0'" +
                    " AND naked_off_type = '1'")
            .put("23", "" +
                    " AND naked_now = '0'" +
                    " AND naked_off_type = '2'")
            .put("24", "" +
                    " AND naked_now = '0'" +
                    " AND naked_off_type = '3'")
            .put("25", "" +
                    " AND naked_now = '0'" +
                    " AND naked_off_type = '4'")
            .put("26", "" +
                    " AND naked_now = '0'" +
                    " AND naked_off_type = '5'")
            .build();
}
