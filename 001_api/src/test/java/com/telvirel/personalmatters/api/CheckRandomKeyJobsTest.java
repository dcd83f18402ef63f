/*
 * Exercises the key-check, handling-result and tax-enterprise endpoints: each test calls the API,
 * then reads the tables directly to confirm the effect. It also removes rows that would disturb
 * later tests. Tests that need reporters in the year's check call synced first. synced creates two
 * reporters of opposite sex in one unit once per run and keeps their ids and the year's batch in
 * static fields for later tests. Key-check batches are made through addKeyBatch, which finds the
 * new row by comparing the table's ids before and after the call.
 */
package com.telvirel.personalmatters.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.MediaType.APPLICATION_JSON;

import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * 003's key checks around the random draw: classification schemes, key-check batches and their persons,
 * handling results and their received sums, enterprises to check for tax, and deleting imported feedback.
 */
class CheckRandomKeyJobsTest extends CheckRandomJobsTestBase {

    static final String UNIT = "重点单位" + TAG;
    /**
     * Eighteen-character cards unique to the run: a fixed eleven-character prefix and the last
     * seven digits of TAG, so "00123456" gives 123456 and then "0123456".
     */
    static final String CARD_M = "11010319820" + String.format("%07d", Long.parseLong(TAG) % 10000000L);
    static final String CARD_F = "11010419830" + String.format("%07d", Long.parseLong(TAG) % 10000000L);
    /**
     * Static because JUnit makes a new instance for each test; synced fills these once and later
     * tests reuse them.
     */
    static String idM;
    static String idF;
    static String batch;

    String json(String path, String body) throws Exception {
        // Sends a JSON body instead of form parameters, for the endpoints that read their argument
        // from the request body.
        return call(api(path).contentType(APPLICATION_JSON).content(body));
    }

    /** Two reporters of the year entered through 006 and synced into the year's check. */
    void synced() throws Exception {
        // Later calls return at once, so the reporters and the sync happen only once per run,
        // whichever test comes first.
        if (idM != null) {
            return;
        }
        idM = addReporter("重男" + TAG, CARD_M, "1", UNIT);
        idF = addReporter("重女" + TAG, CARD_F, "2", UNIT);
        // The year's batch is the login unit's, shared with other tests: back to a random draw with no schemes left
        // (switching to full coverage drops them all).
        call("/API/checkRandomBatch/changeType", "type", "3");
        call("/API/checkRandomBatch/changeType", "type", "0");
        // The sync takes reports up to the last day of RY into the check, and must answer 20
        // before the batch is looked up.
        assertEquals(20, status(call("/API/checkRandomBasicinfo/synchronousData", "token", "t", "termDate", RY + "-12-31")));
        // The batch id is looked up by the login user's orgId and Y as text, and addClass files
        // classes under it.
        batch = one("SELECT id FROM t_check_batch WHERE unit_id = ? AND year = ?",
                JsonPath.read(call("/API/getLoginUser"), "$.data.orgId"), "" + Y);
    }

    String addClass(String name, String sex) throws Exception {
        // codeMap filters on work_unit UNIT and on sex, so with the two synced reporters a class
        // for "1" matches only the male and one for "2" only the female.
        call("/API/checkScheme/addCheckSchemeInfo", "name", name, "condition", "性别:" + ("1".equals(sex) ? "男" : "女") + ";", "batchId", batch,
                "codeMap", "{\"work_unit\":[\"" + UNIT + "\"],\"sex\":[\"" + sex + "\"]}");
        // The scheme is found by its name, which carries TAG and so belongs to this run only.
        return one("SELECT id FROM t_check_scheme WHERE name = ?", name);
    }

    /** Classes carry no extraction share, so they leave the year's batch before a later sync recounts its schemes. */
    void dropClasses(String... ids) {
        for (String id : ids) {
            jdbc.update("DELETE FROM t_check_scheme WHERE id = ?", id);
        }
    }

    String addKeyBatch(String type, String date) throws Exception {
        // Snapshot of the existing ids as one comma list; GROUP_CONCAT gives NULL on an empty
        // table, which IFNULL below turns into an empty list.
        String before = one("SELECT GROUP_CONCAT(id) FROM t_check_scheme_key");
        String answer = call("/API/checkSchemeKey/addCheckSchemeKey", "keyCheckType", type, "keyCheckDate", date, "year", "" + Y);
        assertEquals(20, status(answer), answer);
        // FIND_IN_SET returns 0 for ids not in the snapshot, so only rows the call added are left,
        // and the newest by create_date is taken.
        return one("SELECT id FROM t_check_scheme_key WHERE NOT FIND_IN_SET(id, IFNULL(?, '')) ORDER BY create_date DESC", before);
    }

    @Test
    void classifyingCountsOnlyThePersonsOfTheCondition() throws Exception {
        synced();
        String km = addClass("K男" + TAG, "1");
        String kf = addClass("K女" + TAG, "2");
        // The male class counts only its one matching reporter, giving 1 in both report_num and
        // check_total.
        assertEquals("1/1", one("SELECT CONCAT(report_num, '/', check_total) FROM t_check_scheme WHERE id = ?", km));
        // Each synced reporter's check row must point at the class of its own sex.
        assertEquals(kf, one("SELECT check_id FROM t_check_basicinfo WHERE id_card = ?", CARD_F));
        assertEquals(km, one("SELECT check_id FROM t_check_basicinfo WHERE id_card = ?", CARD_M));
        dropClasses(km, kf);
    }

    @Test
    void aClassIsEditedMovedAndDeleted() throws Exception {
        synced();
        String a = addClass("KA" + TAG, "1");
        String b = addClass("KB" + TAG, "2");
        assertEquals(20, status(call("/API/checkScheme/modifyCheckScheme", "id", a, "witness", "W1", "checkAddr", "二楼")));
        // Without an id the edit is rejected with 40, and the next assertion shows that W1 and the
        // address landed only on a.
        assertEquals(40, status(call("/API/checkScheme/modifyCheckScheme", "witness", "W1")));
        assertEquals("W1二楼", one("SELECT CONCAT(witness, check_addr) FROM t_check_scheme WHERE id = ?", a));
        // moveDown must raise serial_num by exactly one, for example from 3 to 4.
        int before = Integer.parseInt(one("SELECT serial_num FROM t_check_scheme WHERE id = ?", a));
        call("/API/checkScheme/moveDown", "id", a);
        assertEquals(before + 1, Integer.parseInt(one("SELECT serial_num FROM t_check_scheme WHERE id = ?", a)));
        call("/API/checkScheme/deleteCheckScheme", "id", b);
        assertEquals("0", one("SELECT COUNT(*) FROM t_check_scheme WHERE id = ?", b));
        // b was already deleted through the API, so only a is removed here.
        dropClasses(a);
    }

    @Test
    void keyCheckBatchesAreKept() throws Exception {
        // Two batches of different types and dates; only the second is edited and removed.
        String k1 = addKeyBatch("02", Y + "-06-10");
        String k2 = addKeyBatch("03", Y + "-07-01");
        assertEquals(Y + "-06-10", one("SELECT DATE(key_check_date) FROM t_check_scheme_key WHERE id = ?", k1));
        assertEquals(20, status(call("/API/checkSchemeKey/modifyCheckSchemeKey", "id", k2, "keyCheckType", "04")));
        assertEquals("04", JsonPath.read(call("/API/checkSchemeKey/getCheckSchemeKeyById", "id", k2), "$.data.keyCheckType"));
        // Removal needs the condition that the validation call returns, passed back unchanged.
        String condition = JsonPath.read(call("/API/checkSchemeKey/removeCheckSchemeKeyValidation", "id", k2), "$.data.condition");
        assertEquals(20, status(call("/API/checkSchemeKey/removeCheckSchemeKeyById", "id", k2, "condition", condition)));
        assertEquals("0", one("SELECT COUNT(*) FROM t_check_scheme_key WHERE id = ?", k2));
        // A batch made by another creator goes straight into the table; it must not show in the
        // login user's list.
        jdbc.update("INSERT INTO t_check_scheme_key (id, key_check_type, year, create_by) VALUES (?, '02', ?, 'other-unit')", "ko" + TAG, Y);
        List<String> listed = JsonPath.read(call("/API/checkSchemeKey/getCheckSchemeKeyList", "page", "1", "rows", "1000"), "$.data[*].id");
        // The foreign row is deleted before the assertion, so it is gone even when the assertion
        // fails.
        jdbc.update("DELETE FROM t_check_scheme_key WHERE id = ?", "ko" + TAG);
        assertTrue(listed.contains(k1) && !listed.contains("ko" + TAG), listed.toString());
    }

    @Test
    void personsAreChosenForAKeyCheckBatch() throws Exception {
        synced();
        // The date is written with slashes here and with dashes in keyCheckBatchesAreKept;
        // addKeyBatch asserts 20 for both.
        String key = addKeyBatch("02", Y + "/06/10");
        // Searching by the male's TAG name must return only his basicinfo id.
        String found = call("/API/checkSchemeKey/getNameComboData", "queryName", "重男" + TAG, "schemeId", key);
        assertEquals(List.of(idM), JsonPath.read(found, "$.data[*].id"));
        String people = String.format("[{\"id\":\"%s\",\"dataType\":\"1\",\"dataSource\":\"0\",\"target\":\"01\",\"idCards\":\"%s\"},"
                + "{\"id\":\"%s\",\"dataType\":\"1\",\"dataSource\":\"0\",\"target\":\"01\",\"idCards\":\"%s\"}]", idM, CARD_M, idF, CARD_F);
        // The house is added before the draw, so its copy in the check tables can be found by
        // address and area.
        call("/API/iHouse/addIHouse", "basicinfoId", idM, "source", "01", "address", "重点房" + TAG, "area", "90.5");
        // Both reporters are chosen with target 01 and no options; peopleInfo repeats their ids
        // and cards.
        String answer = call("/API/checkSchemeKey/keyScheme", "basicinfoId", key, "checkType", "02", "optionMapStr", "{}",
                "idListStr", "[\"" + idM + "\",\"" + idF + "\"]", "peopleInfo", people);
        assertEquals(20, status(answer), answer);
        // Counting distinct cards gives 2 however many rows per person the draw writes.
        assertEquals("2", one("SELECT COUNT(DISTINCT id_card) FROM t_check_name_list_key WHERE scheme_key_id = ? AND target = '01'", key));
        // the reporter's matters are copied whole into the check tables
        assertEquals("90.5", one("SELECT h.area FROM t_check_house h JOIN t_check_name_list_key n ON n.basicinfo_id = h.basicinfo_id "
                + "WHERE n.scheme_key_id = ? AND h.address = ?", key, "重点房" + TAG));
    }

    @Test
    void handlingResultsAreKept() throws Exception {
        String[] names = {"结果甲" + TAG, "结果乙" + TAG};
        for (String name : names) {
            // Both sums share CARD_M and RY and differ only by name, which tells them apart below;
            // this test does not need synced.
            json("/API/checkResultSum/addCheckResultSum", "{\"creportername\":\"" + name + "\",\"creporteridcardno\":\"" + CARD_M
                    + "\",\"ccdate\":\"" + RY + "\",\"cyear\":\"" + RY + "\",\"cspr2code\":\"1\",\"relationVos\":[{\"fmlymnbrName\":\"配偶\"}]}");
        }
        String r1 = one("SELECT id FROM t_check_result_sum WHERE creportername = ?", names[0]);
        String r2 = one("SELECT id FROM t_check_result_sum WHERE creportername = ?", names[1]);
        assertEquals(CARD_M, one("SELECT creporteridcardno FROM t_check_result_sum WHERE id = ?", r1));
        List<String> listed = JsonPath.read(call("/API/checkResultSum/getPageCheckResultSum", "pageNum", "1", "pageSize", "1000",
                "cyear", "" + RY), "$.data[*].creportername");
        // The year's page is read with a size of 1000, so both new names fall on it.
        assertTrue(listed.containsAll(List.of(names)), listed.toString());
        json("/API/checkResultSum/modifyCheckResultSum", "{\"id\":\"" + r1 + "\",\"cyear\":\"" + RY + "\",\"ccdate\":\"" + RY
                + "\",\"cspr2code\":\"3\",\"relationVos\":[]}");
        // The edit must have moved r1's cspr2code from 1 to 3.
        assertEquals("3", one("SELECT cspr2code FROM t_check_result_sum WHERE id = ?", r1));
        // zwcccode is set straight in the table so that r1 shows in the answer for the xsyNum key.
        jdbc.update("UPDATE t_check_result_sum SET zwcccode = '1' WHERE id = ?", r1);
        assertTrue(call("/API/checkResultSum/getCheckResulsumInfoBlK", "year", "" + RY, "key", "xsyNum", "page", "1", "rows", "1000")
                .contains(names[0]));
        assertEquals(20, status(call("/API/checkResultSum/removeCheckResultSumById", "id", r2)));
        assertEquals("0", one("SELECT COUNT(*) FROM t_check_result_sum WHERE id = ?", r2));
    }

    @Test
    void theHandlingSummaryIsExported() throws Exception {
        // The year goes in as a JSON number; the answer names the written file, which must exist
        // under the classpath root.
        String answer = json("/API/checkResultSum/exportCheckResulsum", "{\"year\":" + RY + "}");
        assertTrue(written(JsonPath.read(answer, "$.data.path")).isFile(), answer);
    }

    @Test
    void receivedSummaryRowsAreKept() throws Exception {
        String unit = "汇总单位" + TAG;
        // Two rows of one unit, told apart by totals of 3 and 5; unitId is TAG, so they belong to
        // this run only.
        for (String k : new String[] {"3", "5"}) {
            call("/API/checkResulsumUpload/addCheckResulsumUpload", "cyear", "" + RY, "sbgjnlcTotal2023", k, "unitId", TAG, "unitName", unit);
        }
        String u1 = one("SELECT id FROM t_check_result_sum_upload WHERE unit_id = ? AND sbgjnlc_total2023 = 3", TAG);
        String u2 = one("SELECT id FROM t_check_result_sum_upload WHERE unit_id = ? AND sbgjnlc_total2023 = 5", TAG);
        assertEquals(20, status(call("/API/checkResulsumUpload/modifyCheckResulsumUpload", "id", u1, "cyear", "" + RY, "sbgjnlcTotal2023", "4")));
        assertEquals("4", one("SELECT sbgjnlc_total2023 FROM t_check_result_sum_upload WHERE id = ?", u1));
        assertEquals(unit, JsonPath.read(call("/API/checkResulsumUpload/getCheckResulsumUploadById", "id", u1), "$.data.unitName"));
        // Without an id the edit is rejected with 40.
        assertEquals(40, status(call("/API/checkResulsumUpload/modifyCheckResulsumUpload", "cyear", "" + RY)));
        assertEquals(20, status(call("/API/checkResulsumUpload/removeCheckResulsumUploadById", "id", u2)));
        assertEquals("0", one("SELECT COUNT(*) FROM t_check_result_sum_upload WHERE id = ?", u2));
    }

    @Test
    void theReceivedSummaryIsExported() throws Exception {
        // Only the statuses of the two exports are checked, not the files they produce.
        assertEquals(20, status(call("/API/checkResulsumUpload/exportByYear", "year", "" + RY, "cyear", "" + RY)));
        assertEquals(20, status(call("/API/checkResulsumUpload/exportCheckResulsumUploadDetail", "cyear", "" + RY)));
    }

    @Test
    void enterprisesToCheckAreKept() throws Exception {
        String key = addKeyBatch("03", Y + "/07/02");
        // Credit codes of 18 characters: a fixed prefix, the first four digits of TAG and a
        // two-character tail, so the two enterprises differ in the middle and the tail.
        assertEquals(20, status(call("/API/checkTax/saveCheckTax", "batchId", key, "checkType", "1",
                "creditCode", "91110000AAAA" + TAG.substring(0, 4) + "1X", "businessName", "甲公司" + TAG, "name", "重男" + TAG)));
        call("/API/checkTax/saveCheckTax", "batchId", key, "checkType", "1",
                "creditCode", "91110000BBBB" + TAG.substring(0, 4) + "2X", "businessName", "乙公司" + TAG, "name", "重女" + TAG);
        // Saving the first enterprise's credit code again, without a name, is rejected with 40,
        // which leaves two rows for the batch.
        assertEquals(40, status(call("/API/checkTax/saveCheckTax", "batchId", key, "checkType", "1",
                "creditCode", "91110000AAAA" + TAG.substring(0, 4) + "1X", "businessName", "甲公司" + TAG)));
        assertEquals(2, (int) JsonPath.read(call("/API/checkTax/getCheckTax", "batchId", key, "pageNum", "1", "pageSize", "10"), "$.count"));
        String t1 = one("SELECT id FROM t_check_tax WHERE business_name = ?", "甲公司" + TAG);
        String t2 = one("SELECT id FROM t_check_tax WHERE business_name = ?", "乙公司" + TAG);
        // With an id, the save edits the row in place: its name changes and no third row appears.
        call("/API/checkTax/saveCheckTax", "id", t1, "batchId", key, "checkType", "1", "creditCode", "91110000AAAA00009X",
                "businessName", "甲公司改" + TAG);
        assertEquals("甲公司改" + TAG, one("SELECT business_name FROM t_check_tax WHERE id = ?", t1));
        // One row goes through the single removal and the other through batchDelete; neither may
        // remain.
        call("/API/checkTax/removeCheckTax", "id", t2);
        call("/API/checkTax/batchDelete", "idList", t1);
        assertEquals("0", one("SELECT COUNT(*) FROM t_check_tax WHERE id IN (?, ?)", t1, t2));
    }

    @Test
    void theTaxTemplateAndQueryDataAreExported() throws Exception {
        // A fresh type 03 batch holding one enterprise gives the template export and the query
        // export something to work on.
        String key = addKeyBatch("03", Y + "/07/03");
        call("/API/checkTax/saveCheckTax", "batchId", key, "checkType", "1", "creditCode", "91110000CCCC" + TAG.substring(0, 4) + "3X",
                "businessName", "丙公司" + TAG, "name", "重男" + TAG);
        String tax = one("SELECT id FROM t_check_tax WHERE business_name = ?", "丙公司" + TAG);
        assertEquals(20, status(call("/API/checkTax/exportCheckTaxTemplate", "batchId", key)));
        assertEquals(20, status(call("/API/checkTax/exportQueryData", "ids", tax, "queryType", "1", "checkType", "1")));
    }

    @Test
    void theFeedbackOfOneKindOfAKeyBatchIsDeleted() throws Exception {
        String key = addKeyBatch("02", Y + "/06/11");
        // Two batches of one type each get one name-list row and one feedback row, linked by fid;
        // deleting for key must leave the feedback of other.
        String other = addKeyBatch("02", Y + "/06/12");
        jdbc.update("INSERT INTO t_check_name_list_key (id, scheme_key_id, target) VALUES (?, ?, '01'), (?, ?, '01')",
                "fk1" + TAG, key, "fk2" + TAG, other);
        jdbc.update("INSERT INTO t_check_fb_kj (id, fid) VALUES (?, ?), (?, ?)", "kj1" + TAG, "fk1" + TAG, "kj2" + TAG, "fk2" + TAG);
        assertEquals(20, status(call("/API/contrast/delCompare", "id", key, "num", "11")));
        // GROUP_CONCAT over both ids returning only kj2 shows that kj1 was deleted and kj2 kept.
        assertEquals("kj2" + TAG, one("SELECT GROUP_CONCAT(id) FROM t_check_fb_kj WHERE id IN (?, ?)", "kj1" + TAG, "kj2" + TAG));
    }
}
