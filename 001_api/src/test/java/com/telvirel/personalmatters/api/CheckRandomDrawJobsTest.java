/*
 * Runs one yearly random check from start to end in a fixed order. The steps are entering two
 * reporters, syncing and classifying them, drawing, and then the name lists, results, comparisons,
 * marks and tax pick. The state sits in static fields, because JUnit makes a new instance for each
 * test. classified() and drawn() fill those fields once and return early after that. Any test can
 * therefore run alone and still find its reporters, schemes and draw, and the @Order values decide
 * what earlier tests have changed. The logged-in unit's batch for the current year is shared with
 * other tests.
 */
package com.telvirel.personalmatters.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The yearly random check of 003: two reporters of the year entered through 006, the year's reporters synced,
 * classified by condition, drawn, then their name lists, results, comparisons, marks and tax pick.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CheckRandomDrawJobsTest extends CheckRandomJobsTestBase {

    static final String UNIT = "随机单位" + TAG;
    /**
     * The 18-digit card numbers end in the last seven digits of TAG, which must parse as a long.
     * For example, TAG "123456789" gives 3456789 and so the card "110101198003456789". Shorter
     * values are padded with leading zeros.
     */
    static final String CARD_M = "11010119800" + String.format("%07d", Long.parseLong(TAG) % 10000000L);
    static final String CARD_F = "11010219810" + String.format("%07d", Long.parseLong(TAG) % 10000000L);
    static String idM;
    static String idF;
    static String batch;
    static String schemeM;
    static String schemeF;
    static boolean drawn;

    /**
     * The scheme selects reporters by the work unit and by sex. Both reporters share the unit, so
     * the sex alone decides which of them a scheme takes.
     */
    String addScheme(String name, String sex) throws Exception {
        call("/API/checkRandomScheme/addCheckSchemeInfo", "name", name, "condition", "单位:" + UNIT + ";",
                "codeMap", "{\"work_unit\":[\"" + UNIT + "\"],\"sex\":[\"" + sex + "\"]}", "extractPer", "100");
        return one("SELECT id FROM t_check_scheme WHERE name = ?", name);
    }

    /** The two reporters, the sync of the year and one scheme for each of them. */
    void classified() throws Exception {
        // idM is set only once this method has run, so a second call returns at once and keeps the
        // ids, the batch and the schemes of the first.
        if (idM != null) {
            return;
        }
        idM = addReporter("随男" + TAG, CARD_M, "1", UNIT);
        idF = addReporter("随女" + TAG, CARD_F, "2", UNIT);
        // The year's batch is the login unit's, shared with other tests: back to a random draw with no schemes left
        // (switching to full coverage drops them all).
        call("/API/checkRandomBatch/changeType", "type", "3");
        call("/API/checkRandomBatch/changeType", "type", "0");
        // The sync takes reporters up to the last day of RY, the year the reporters are entered
        // for.
        String answer = call("/API/checkRandomBasicinfo/synchronousData", "token", "t", "termDate", RY + "-12-31");
        assertEquals(20, status(answer), answer);
        // The batch is looked up by the login unit and by year Y. It is the batch the changeType
        // calls above and the sync worked on.
        batch = one("SELECT id FROM t_check_batch WHERE unit_id = ? AND year = ?",
                JsonPath.read(call("/API/getLoginUser"), "$.data.orgId"), "" + Y);
        schemeM = addScheme("男" + TAG, "1");
        schemeF = addScheme("女" + TAG, "2");
    }

    void drawn() throws Exception {
        classified();
        // The draw runs at most once per class. Later tests read the name list rows it made
        // instead of drawing again.
        if (!drawn) {
            assertEquals(20, status(call("/API/checkRandomScheme/calculateActualNum", "batchId", batch)));
            String answer = call("/API/checkRandomScheme/extract", "token", "t", "type", "0", "batchId", batch,
                    "operator", "王五", "witness", "赵六", "checkAddr", "会议室");
            assertEquals(20, status(answer), answer);
            drawn = true;
        }
    }

    String nameListId(String basicId) {
        return one("SELECT id FROM t_check_name_list WHERE basicinfo_id = ? AND target = '01'", basicId);
    }

    @Test
    @Order(1)
    void syncCopiesTheYearsReportersWithTheirNamesAndUnit() throws Exception {
        classified();
        assertEquals("随男" + TAG + "|1|" + UNIT + "|" + RY, one("SELECT CONCAT(name, '|', sex, '|', work_unit, '|', year)"
                + " FROM t_check_basicinfo WHERE id_card = ?", CARD_M));
        assertEquals("1", one("SELECT COUNT(*) FROM t_check_mark WHERE id_card = ? AND year = ?", CARD_F, Y));
    }

    @Test
    @Order(2)
    void classifyingCountsTheReportersOfEachCondition() throws Exception {
        classified();
        String answer = call("/API/checkRandomScheme/getCheckSchemeList", "pageNum", "1", "pageSize", "100", "year", "" + Y);
        // The filter picks the two schemes by their names. Each is expected to have caught exactly
        // one reporter, the man or the woman.
        List<Integer> numbers = read(answer, "$.data[?(@.name == '男" + TAG + "' || @.name == '女" + TAG + "')].reportNum");
        assertEquals(List.of(1, 1), numbers);
        assertEquals(schemeF, one("SELECT check_id FROM t_check_basicinfo WHERE id_card = ?", CARD_F));
    }

    @Test
    @Order(3)
    void editingASchemeKeepsItsId() throws Exception {
        classified();
        String answer = call("/API/checkRandomScheme/editCheckScheme", "id", schemeF, "name", "女改" + TAG,
                "condition", "单位:" + UNIT + ";", "codeMap", "{\"work_unit\":[\"" + UNIT + "\"],\"sex\":[\"2\"]}", "extractPer", "100");
        assertEquals(20, status(answer), answer);
        // The expected "|1" shows the edit leaves the scheme's report count at the woman's one
        // reporter.
        assertEquals("女改" + TAG + "|1", one("SELECT CONCAT(name, '|', report_num) FROM t_check_scheme WHERE id = ?", schemeF));
    }

    @Test
    @Order(4)
    void aSchemeIsMovedUpAndDeleted() throws Exception {
        classified();
        // Sex "9" is given to neither reporter, so this scheme catches no one and can be moved and
        // deleted without touching the draw.
        String temp = addScheme("临时" + TAG, "9");
        int before = Integer.parseInt(one("SELECT serial_num FROM t_check_scheme WHERE id = ?", temp));
        call("/API/checkRandomScheme/moveUp", "id", temp);
        assertEquals(before - 1, Integer.parseInt(one("SELECT serial_num FROM t_check_scheme WHERE id = ?", temp)));
        assertEquals(20, status(call("/API/checkRandomScheme/deleteCheckScheme", "id", temp)));
        assertEquals("0", one("SELECT COUNT(*) FROM t_check_scheme WHERE id = ?", temp));
    }

    @Test
    @Order(5)
    void theDrawListsBothReportersWithNameYearAndBatch() throws Exception {
        drawn();
        assertEquals("随男" + TAG + "|" + CARD_M + "|" + RY + "|" + batch, one("SELECT CONCAT(name, '|', id_card, '|', year,"
                + " '|', batch_id) FROM t_check_name_list WHERE basicinfo_id = ? AND target = '01'", idM));
        assertEquals("1", one("SELECT COUNT(*) FROM t_check_name_list WHERE basicinfo_id = ? AND scheme_id = ?", idF, schemeF));
    }

    @Test
    @Order(6)
    void theExtractionShareIsChangedOnEveryScheme() throws Exception {
        drawn();
        String was = one("SELECT regulate_per FROM t_check_batch WHERE id = ?", batch);
        // The new share always differs from the one stored, so the change can be seen. The old
        // value is written back at the end for the later tests and for other users of the batch.
        String per = "60".equals(was) ? "61" : "60";
        assertEquals(20, status(call("/API/checkRandomScheme/modifyExtractPer", "extractPer", per)));
        // extract_per is rounded because the stored value may carry decimals. check_num is
        // expected to stay 1 for the scheme's one reporter.
        assertEquals(per + "|1", one("SELECT CONCAT(ROUND(extract_per), '|', check_num) FROM t_check_scheme WHERE id = ?", schemeM));
        call("/API/checkRandomScheme/modifyExtractPer", "extractPer", was);
    }

    @Test
    @Order(7)
    void theNameListIsShownAndEdited() throws Exception {
        drawn();
        String answer = call("/API/checkRandomNameList/getCheckNameList", "id", schemeM, "extractType", "1",
                "pageNum", "1", "pageSize", "10");
        // With extractType 1 only the drawn rows of schemeM are listed, which is the man alone.
        assertEquals(List.of(CARD_M), read(answer, "$.data[*].checkNameList[*].idCard"));
        String nz = nameListId(idM);
        call("/API/checkRandomNameList/updateCheckName", "id", nz, "extractType", "1", "regionNow", "上海市");
        assertEquals("上海市", one("SELECT region_now FROM t_check_name_list WHERE id = ?", nz));
    }

    @Test
    @Order(8)
    void unsealingIsAllowedWhileNoFeedbackIsImported() throws Exception {
        drawn();
        String answer = call("/API/checkRandomNameList/getFeedback", "batchId", batch);
        // No feedback has been imported for the batch, so the check is expected to answer success
        // true.
        assertEquals(Boolean.TRUE, read(answer, "$.data.success"));
    }

    @Test
    @Order(9)
    void theResultsListTheDrawnPersons() throws Exception {
        drawn();
        String answer = call("/API/checkRandomsScheme/getAllCheckList", "pageNum", "1", "pageSize", "1000", "year", "" + RY);
        List<String> cards = read(answer, "$.data[*].idCard");
        assertTrue(cards.containsAll(List.of(CARD_M, CARD_F)), answer);
        // getIdCheckList narrows the list to the man's basicinfo id inside his scheme.
        answer = call("/API/checkRandomsScheme/getIdCheckList", "fid", schemeM, "basicId", idM);
        assertEquals(List.of(CARD_M), read(answer, "$.data[*].idCard"));
    }

    @Test
    @Order(10)
    void theFeedbackOfABatchWithoutAnyIsShown() throws Exception {
        drawn();
        String answer = call("/API/checkRandomsScheme/getFeedbackResult", "id", batch);
        assertEquals(batch, read(answer, "$.data.fid"));
    }

    @Test
    @Order(11)
    void aDrawnPersonIsCompared() throws Exception {
        drawn();
        String nz = nameListId(idM);
        String answer = call("/API/CheckRandomResultsCompare/getCompareResults", "id", nz, "basicId", idM);
        assertEquals("随男" + TAG, read(answer, "$.data.info.name"));
        assertEquals(20, status(call("/API/CheckRandomResultsCompare/getSearchDataOne", "id", nz, "basicId", idM)));
        // again "0" runs the comparison once. Exactly one result row is expected for the man's
        // name list row.
        answer = call("/API/CheckRandomResultsCompare/compareOne", "id", nz, "basicId", idM, "again", "0");
        assertEquals(20, status(answer), answer);
        assertEquals("1", one("SELECT COUNT(*) FROM t_check_compare_result WHERE check_name_id = ?", nz));
    }

    @Test
    @Order(12)
    void theComparedPersonIsPackedIntoTheResultPackage() throws Exception {
        drawn();
        String nz = nameListId(idM);
        // The comparison is run again here so this test does not depend on test 11. The result id
        // is read afterwards.
        call("/API/CheckRandomResultsCompare/compareOne", "id", nz, "basicId", idM, "again", "0");
        String result = one("SELECT id FROM t_check_compare_result WHERE check_name_id = ?", nz);
        call("/API/CheckRandomResultsCompare/saveContrast", "id", result, "checkNameId", nz, "basicId", idM, "totalResult", "1");
        assertEquals("1", one("SELECT is_contrast FROM t_check_name_list WHERE id = ?", nz));
        // The batch gets a number and a post letter number, and a house feedback row is attached
        // to the man's name list row. The export zip is then expected to hold his card and the
        // house number.
        call("/API/checkRandomBatch/modifyCheckBatch", "id", batch, "number", "PC" + TAG, "postLetterNumber", "【" + Y + "】" + TAG);
        jdbc.update("INSERT INTO t_check_fb_house (id, fid, address, house_no) VALUES (?, ?, '随址', ?)", "fh" + TAG, nz, "ZRH" + TAG);
        String answer = call("/API/checkExportMajor/exportCheckResult", "schemeId", "", "idList", "", "idBasicIds", "",
                "type", "0", "year", "" + RY);
        assertTrue(zipHolds(written(read(answer, "$.data.path")), CARD_M, "ZRH" + TAG), answer);
    }

    @Test
    @Order(13)
    void theMarksListTheReporterOfTheYear() throws Exception {
        classified();
        String answer = call("/API/checkMarkBasicinfo/getALLDataOfUnit", "pageNum", "1", "pageSize", "10", "year", "" + RY,
                "isSign", "-1", "signCheckType", "", "name", "随女" + TAG);
        assertEquals(List.of(CARD_F), read(answer, "$.data[*].idCard"));
    }

    @Test
    @Order(14)
    void onePersonIsMarkedEditedAndLifted() throws Exception {
        classified();
        // The mark is expected to set check_sign to "1" on the basicinfo row. The edit changes the
        // sign type to "02", and lifting it leaves "0" once a NULL is counted as "0".
        String answer = call("/API/checkMarkBasicinfo/marked", "id", idF, "signCheckType", "01", "signCheckDate", Y + "-06-01",
                "signCheckYear", "" + Y, "checkSign", "1", "name", "随女" + TAG, "idCard", CARD_F);
        assertEquals(Boolean.TRUE, read(answer, "$.data.success"), answer);
        assertEquals("1", one("SELECT check_sign FROM t_check_basicinfo WHERE id = ?", idF));
        call("/API/checkMarkBasicinfo/modify", "id", idF, "signCheckType", "02", "signCheckDate", Y + "-06-03",
                "signCheckYear", "" + Y, "oldSignCheckType", "01", "oldYear", "" + Y);
        assertEquals("02", one("SELECT sign_check_type FROM t_check_basicinfo WHERE id = ?", idF));
        call("/API/checkMarkBasicinfo/liftMark", "id", idF);
        assertEquals("0", one("SELECT IFNULL(check_sign, '0') FROM t_check_basicinfo WHERE id = ?", idF));
    }

    @Test
    @Order(15)
    void aMarkEditedToAKeyCheckTakesTheKeySignType() throws Exception {
        classified();
        call("/API/checkMarkBasicinfo/marked", "id", idM, "signCheckType", "01", "signCheckDate", Y + "-06-01",
                "signCheckYear", "" + Y, "checkSign", "1", "name", "随男" + TAG, "idCard", CARD_M);
        call("/API/checkMarkBasicinfo/modify", "id", idM, "signCheckType", "02", "signCheckDate", Y + "-06-03",
                "signCheckYear", "" + Y, "oldSignCheckType", "01", "oldYear", "" + Y);
        // a key check is sign type 1, as marking it directly stores it
        String signType = one("SELECT sign_type FROM t_check_mark WHERE id_card = ? AND year = ?", CARD_M, Y);
        call("/API/checkMarkBasicinfo/liftMark", "id", idM);
        assertEquals("1", signType);
    }

    @Test
    @Order(15)
    void severalPersonsAreMarkedAndLiftedAtOnce() throws Exception {
        classified();
        // GROUP_CONCAT joins the two mark ids with commas, and FIND_IN_SET below reads that same
        // form back. The batch lift is expected to turn both back from "1".
        String ids = one("SELECT GROUP_CONCAT(id) FROM t_check_mark WHERE id_card IN (?, ?) AND year = ?", CARD_M, CARD_F, Y);
        String answer = call("/API/checkMarkBasicinfo/batchMarked", "ids", ids, "signCheckType", "01",
                "signCheckDate", Y + "/06/02", "signCheckYear", "" + Y);
        assertEquals(20, status(answer), answer);
        assertEquals("2", one("SELECT COUNT(*) FROM t_check_mark WHERE FIND_IN_SET(id, ?) AND check_sign = '1'", ids));
        assertEquals(20, status(call("/API/checkMarkBasicinfo/batchLiftMark", "ids", ids)));
        assertEquals("0", one("SELECT COUNT(*) FROM t_check_mark WHERE FIND_IN_SET(id, ?) AND check_sign = '1'", ids));
        // An empty id list is expected to be refused with status 40.
        assertEquals(40, status(call("/API/checkMarkBasicinfo/batchLiftMark", "ids", "")));
    }

    @Test
    @Order(16)
    void theMarksAreExported() throws Exception {
        classified();
        // isSign "-1" is passed as the filter for the mark export of RY. Both reporters are
        // expected in the zip.
        String answer = call("/API/checkMarkBasicinfo/erxportMark", "year", "" + RY, "isSign", "-1");
        assertTrue(zipHolds(written(read(answer, "$.data.path")),
                "随男" + TAG, "随女" + TAG), answer);
    }

    @Test
    @Order(17)
    void aDrawnPersonIsPickedForTheTaxCheck() throws Exception {
        drawn();
        // The man is added to the tax check of the batch. The list read afterwards is expected to
        // name him.
        call("/API/checkTax/updateCheckPerson", "basicId", idM, "batchId", batch, "checkType", "0", "operType", "add");
        String answer = call("/API/checkTax/getCheckPerson", "batchId", batch, "checkType", "0", "tabPage", "1",
                "pageNum", "1", "pageSize", "100");
        assertTrue(((List<String>) read(answer, "$.data[*].name")).contains("随男" + TAG), answer);
    }

    @Test
    @Order(18)
    void theFeedbackOfOneKindIsDeletedBeforeAnyWasImported() throws Exception {
        drawn();
        // No feedback has been imported, so deleting the comparison data of one kind (num "0") is
        // expected to answer status 20.
        assertEquals(20, status(call("/API/contrast/delSJCompare", "batchId", batch, "num", "0")));
    }
}
