/*
 * Drives the year-report endpoints over HTTP and checks both the JSON answers and the database
 * rows they leave behind. Each test seeds its data through addPerson, which posts a basic-info
 * record and reads back its id, and addPassport, which attaches a passport to that id. The tests
 * then call the summary, copy, change-declaration, overview and special-query endpoints against
 * those ids. No two added reports share both a card number and a year, so lookups by card and year
 * find exactly one row. Two tests write flag and item rows directly with jdbc before calling the
 * endpoint that reads them.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.PathUtils;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Jobs around one year's reports: the summaries before reporting, copying a report into the next year, declaring
 * an item changed or absent, the overview of one person's changes and the query of one matter across reporters.
 */
class ReportChangeJobsTest extends JobsTestBase {

    /**
     * Posts a minimal basic-info record for the given name, card, year and report type, and
     * returns the new row's id. The report date is built from the year, so a 2156 call reports on
     * 2156/03/01.
     */
    private String addPerson(String name, String idCard, int year, String reportType) throws Exception {
        answer(api("/API/iBasicinfo/addIBasicinfo").param("a0101", name).param("a0184", idCard).param("year", "" + year)
                .param("reportType", reportType).param("reportDate", year + "/03/01").param("a0104", "1")
                .param("workUnitId", "000000001").param("workUnit", "变化单位").param("a0192", "处长").param("dataType", "1"));
        // The largest id for this card and year is the row just posted, because no two calls in
        // this class use the same card number and year.
        return one("SELECT MAX(id) FROM t_i_basicinfo WHERE a0184 = ? AND year = ?", idCard, year);
    }

    /**
     * Adds one passport to the given report, with fixed type, dates and keeper. Only the card
     * number varies, and the tests look the passport up by that number.
     */
    private void addPassport(String basicinfoId, String cardNo) throws Exception {
        answer(api("/API/iPassporno/addIPassportNo").param("basicinfoId", basicinfoId).param("passType", "01")
                .param("cardNo", cardNo).param("issueDate", "2150/01/01").param("validityDate", "2160/01/01")
                .param("safekeep", "01").param("custodian", "组织部").param("dataType", "1"));
    }

    @Test
    void theYearsSummariesCountItsReportsBeforeReporting() throws Exception {
        // These are the only two reports of 2156, and the second one has a spouse. The list and
        // the entry total therefore count two people. The identity-card list shows two entries,
        // which include the first reporter, the spouse and the invalid-number message. The
        // unreported and deform checks only need to answer with status 20.
        addPerson("变汇甲", "110101198001011501", 2156, "01");
        String second = addPerson("变汇乙", "110101198001011502", 2156, "01");
        answer(api("/API/iSpouse/addISpouse").param("basicinfoId", second).param("name", "变汇妻").param("relation", "10")
                .param("sex", "2").param("idCard", "110101198505054321"));

        assertThat(answer(api("/API/dataReport/getDataReportList").param("year", "2156").param("page", "1").param("rows", "10")))
                .contains("\"count\":2").contains("变汇甲", "变汇乙");
        assertThat(answer(api("/API/dataReport/getAnnuadataReportTotal").param("year", "2156"))).contains("共录入领导干部2人");
        assertThat(answer(api("/API/dataReport/getIdentityCardList").param("year", "2156").param("page", "1").param("rows", "10")))
                .contains("\"count\":2").contains("变汇甲", "变汇妻", "身份证号码无效");
        assertThat(answer(api("/API/dataReport/getUnreportedList").param("year", "2156").param("page", "1").param("rows", "10")))
                .contains("\"status\":20");
        assertThat(answer(api("/API/dataReport/getDeformCheck").param("year", "2156"))).contains("\"status\":20");
    }

    @Test
    void eachPersonOnALaterPageOfLargeAmountsKeepsItsMatters() throws Exception {
        // Sets up two deform reports for 2166. Asking for page 2 with one row per page returns the
        // second of them, so the test checks that a person shown past the first page still carries
        // its deformity list.
        for (String id : new String[] {addPerson("变畸甲", "110101198001011514", 2166, "01"),
                addPerson("变畸乙", "110101198001011515", 2166, "01")}) {
            // No endpoint called here sets the deform flag or creates a deformity row, so both are
            // written directly. The row id is the report id followed by d, which keeps it distinct
            // for each report.
            jdbc.update("UPDATE t_i_basicinfo SET is_deform = '1' WHERE id = ?", id);
            jdbc.update("INSERT INTO t_i_deformity (id, basicinfo_id, matter_code, matter, content) VALUES (?, ?, '11', '房产', '变畸大')",
                    id + "d", id);
        }
        String second = answer(api("/API/dataReport/getDeformList").param("year", "2166").param("page", "2").param("rows", "1"));
        assertThat((List<Object>) JsonPath.read(second, "$.data[0].deformityList")).hasSize(1);
    }

    @Test
    void theDeformCheckKeepsAnOverseasDepositAboveItsLimit() throws Exception {
        String id = addPerson("变境外", "110101198001011516", 2167, "01");
        // The report is left unconfirmed, and an overseas deposit of 60 is stored directly. After
        // getDeformCheck runs, the query joins is_deform with the comma-joined matter codes of
        // this report. The expected 114-1 is that flag followed by the code the check recorded.
        jdbc.update("UPDATE t_i_basicinfo SET deform_confirm = '0' WHERE id = ?", id);
        jdbc.update("INSERT INTO t_i_overseas_deposit (id, basicinfo_id, rmb) VALUES (?, ?, '60')", id + "o", id);
        answer(api("/API/dataReport/getDeformCheck").param("year", "2167"));
        assertThat(one("SELECT CONCAT(is_deform, (SELECT GROUP_CONCAT(matter_code) FROM t_i_deformity WHERE basicinfo_id = ?)) "
                + "FROM t_i_basicinfo WHERE id = ?", id, id)).isEqualTo("114-1");
    }

    @Test
    void anAbnormalIdCardOfARelativeIsConfirmed() throws Exception {
        String id = addPerson("变身份", "110101198001011503", 2164, "01");
        answer(api("/API/iSpouse/addISpouse").param("basicinfoId", id).param("name", "变身份妻").param("relation", "10")
                .param("sex", "2").param("idCard", "110101198505055432"));
        // The confirmation endpoint takes the spouse's own id, not the report id, and stores the
        // checkResult text on that spouse row.
        String spouse = one("SELECT id FROM t_i_spouse WHERE basicinfo_id = ?", id);
        assertThat(answer(api("/API/dataReport/updateIdCardAbnormal").param("id", spouse).param("checkResult", "已核实")))
                .contains("\"data\":1");
        assertThat(one("SELECT check_result FROM t_i_spouse WHERE id = ?", spouse)).isEqualTo("已核实");
    }

    @Test
    void reportsToCopyFromAreListedByNameForTheNewYear() throws Exception {
        // Two people report in 2155, and the first person reports again in 2157. Asking for copy
        // sources for 2156 under the first name must offer only the 2155 report: neither the later
        // report nor the other person appears.
        addPerson("变抄甲", "110101198001011504", 2155, "01");
        addPerson("变抄乙", "110101198001011505", 2155, "01");
        addPerson("变抄甲", "110101198001011504", 2157, "01");
        String listed = answer(api("/API/copyInfo/getCopyInfoList").param("name", "变抄甲").param("year", "2156")
                .param("reportType", "01").param("searchType", "false"));
        assertThat((List<Object>) JsonPath.read(listed, "$.data[*].year")).extracting(String::valueOf).containsExactly("2155");
        assertThat(listed).doesNotContain("变抄乙");

        // The normative search with the shared name prefix finds both 2155 reports, which are
        // returned under a0101.
        String standard = answer(api("/API/copyInfo/getCopyInfoListForNormative").param("name", "变抄").param("year", "2155"));
        assertThat((List<String>) JsonPath.read(standard, "$.data[*].a0101")).containsExactlyInAnyOrder("变抄甲", "变抄乙");
    }

    @Test
    void aWholeReportIsCopiedIntoTheNextYearOnce() throws Exception {
        String id = addPerson("变套录", "110101198001011506", 2158, "01");
        // The marriage row comes first because a report without one is refused for copying, as the
        // next test shows. The passport is added so the test can tell whether items are carried
        // into the copy.
        answer(api("/API/iMarriage/addIMarriage").param("basicinfoId", id).param("presentState", "02"));
        addPassport(id, "E59000001");
        assertThat(answer(api("/API/copyInfo/inputCopy").param("id", id).param("year", "2159").param("reportDate", "2159-03-01")
                .param("reportType", "01"))).contains("\"status\":20");
        // The copy points back at its source through copy_id, and its passport row carries the
        // same card number.
        String copy = one("SELECT id FROM t_i_basicinfo WHERE copy_id = ? AND year = 2159", id);
        assertThat(one("SELECT card_no FROM t_i_passport_no WHERE basicinfo_id = ?", copy)).isEqualTo("E59000001");

        // Copying the same source into the same year a second time is refused with the no-repeat
        // message; no further row is added.
        assertThat(answer(api("/API/copyInfo/inputCopy").param("id", id).param("year", "2159").param("reportDate", "2159-03-01")
                .param("reportType", "01"))).contains("不可重复套录");
    }

    @Test
    void aResignationReportOrAReportWithoutMarriageIsNotCopied() throws Exception {
        // A report of type 04 is refused with a message naming the resignation report. A type 01
        // report that has no marriage row is refused with a message naming the marriage-state
        // field.
        String resigned = addPerson("变辞职", "110101198001011507", 2158, "04");
        assertThat(answer(api("/API/copyInfo/inputCopy").param("id", resigned).param("year", "2159")
                .param("reportDate", "2159-03-01").param("reportType", "01"))).contains("辞职时报告");
        String unmarried = addPerson("变无婚", "110101198001011508", 2158, "01");
        assertThat(answer(api("/API/copyInfo/inputCopy").param("id", unmarried).param("year", "2159")
                .param("reportDate", "2159-03-01").param("reportType", "01"))).contains("未填写“婚姻现状”");
    }

    @Test
    void anItemIsDeclaredAbsentOrChanged() throws Exception {
        String id = addPerson("变声明", "110101198001011509", 2160, "01");
        addPassport(id, "E60000001");
        addPassport(id, "E60000002");
        // With typeFlag 3-2 and flagNo 1, the call sets no_exit on the report, which reads 1
        // afterwards.
        answer(api("/API/haveChange/getHaveAnyChange").param("basicinfoId", id).param("typeFlag", "3-2").param("flagNo", "1"));
        assertThat(one("SELECT no_exit FROM t_i_basicinfo WHERE id = ?", id)).isEqualTo("1");

        // With typeFlag 3-1 and flagChg 1, the call answers with both passports of the report and
        // sets chg_pass to 1.
        String changed = answer(api("/API/haveChange/getHaveAnyChange").param("basicinfoId", id).param("typeFlag", "3-1")
                .param("flagChg", "1"));
        assertThat((List<String>) JsonPath.read(changed, "$.data[*].cardNo")).containsExactlyInAnyOrder("E60000001", "E60000002");
        assertThat(one("SELECT chg_pass FROM t_i_basicinfo WHERE id = ?", id)).isEqualTo("1");
    }

    @Test
    void theOverviewShowsOnePersonsRecordsAcrossReports() throws Exception {
        String earlier = addPerson("变概览", "110101198001011510", 2161, "01");
        String later = addPerson("变概览", "110101198001011510", 2162, "01");
        String other = addPerson("变概览他", "110101198001011511", 2162, "01");
        addPassport(earlier, "E61000001");
        addPassport(later, "E62000001");
        addPassport(other, "E62000002");
        // The overview is keyed by card number. The person's 2161 and 2162 reports both contribute
        // their passports, while the other person's 2162 passport is left out.
        String overview = answer(api("/API/overviewChanges/getOverviewChanges").param("idCard", "110101198001011510")
                .param("typeFlag", "3-1").param("id", later));
        assertThat((List<String>) JsonPath.read(overview, "$.data[*].cardNo")).containsExactlyInAnyOrder("E61000001", "E62000001");
    }

    @Test
    void oneMatterIsQueriedAcrossReportersAndExported() throws Exception {
        addPassport(addPerson("变专项甲", "110101198001011512", 2163, "01"), "E63000001");
        addPassport(addPerson("变专项乙", "110101198001011513", 2163, "01"), "E63000002");
        // Both people report for 2163, but filtering by a0101 keeps only the second person's
        // passport.
        String byName = answer(api("/API/specialQuery/getSpecialQueryList").param("typeFlag", "3-1").param("a0101", "变专项乙")
                .param("page", "1").param("rows", "10"));
        assertThat((List<String>) JsonPath.read(byName, "$.data[*].cardNo")).containsExactly("E63000002");

        // A file is placed beforehand in the folder the duly query exports to. The last assertion
        // checks that this export leaves that file in place.
        Path dulyQueryExport = Paths.get(PathUtils.getDecodedClassPath(), "static", "informationQuery", "dulyQuery", "u", "a.xls");
        Files.createDirectories(dulyQueryExport.getParent());
        Files.write(dulyQueryExport, new byte[] {1});
        // Every filter in singleCellStr is empty and the headers pick three columns. The file's
        // text must include both new card numbers and the first person's name.
        String exported = answer(api("/API/specialExport/exportBySingleCell")
                .param("singleCellStr", "{\"type\":\"3-1\",\"a0184\":\"\",\"keyword\":\"\",\"a0101\":\"\",\"flag\":\"0\"}")
                .param("headerArrayStr", "[\"姓名\",\"身份证号\",\"证件号码\"]").param("dataType", "1"));
        assertThat(ReportFiles.text(JsonPath.read(exported, "$.data.path"))).contains("E63000001", "E63000002", "变专项甲");
        assertThat(dulyQueryExport).exists();
    }
}
