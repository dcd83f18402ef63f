/*
 * Drives the verification endpoints through MockMvc, with rows seeded or read back by JDBC:
 * results with their problem flags and problem texts, the filter settings in t_validation_config
 * row '2', the rate check and the store calculation, candidates added by hand or automatically and
 * rolled into results, the upward package exported and received back, and the reporting-unit tree.
 * Helpers build the shared steps: result adds one result through the API and finds its id,
 * reportsWithHouses seeds two persons with houses, withFilter saves settings around a job and then
 * reinserts the row it snapshotted, and withAllRates adds missing currency rates around a job.
 * Tests keep apart mostly by using their own verification years and name prefixes rather than by
 * deleting what they add, while two use the current year.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.jayway.jsonpath.JsonPath;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** The jobs of 010: results, filter settings, the store, candidates, the upward packages and the received units. */
class VerificationJobsTest extends JobsTestBase {

    /**
     * Problem flags sent with every result; result sets each to "1" when it is named among the
     * problems and to "0" otherwise.
     */
    private static final String[] FLAGS = {"flffmczwt", "zfcfmczwt", "yxcsfcfmczwt", "gpjjhtzxbxfnczwt", "jsbqyfmczwt", "jwckhtzfmczwt",
        "ndzjbhfmczwt", "houseAreaProblem", "familyPropertyProblem", "zzclPpjy", "zzclZlzzjc", "zzclXqgz", "zzclTb", "zzclJm", "zzclQxkcdxzg",
        "zzclQxzgKcdx", "zzclQxzgYxnqgbrx", "zzclZhsyhwzrx", "zzclTzjc", "zzclDlgw", "zzclGrzj", "zzclGrfldzwhzj", "zzclYjcz", "zzclZlcz",
        "zzclMz", "zzclJz", "jlcfJg", "jlcfYzjg", "jlcfCxdnzw", "jlcfLdck", "jlcfKcdj", "zwcfWarning", "zwcfJg", "zwcfJdg", "zwcfJj", "zwcfCz",
        "zwcfKc", "transferFlag", "haveOther"};

    /** A result of the verification year with every flag 0 but the named ones 1; answered with its id. */
    private String result(String name, String idCard, int year, String noProblem, String... problems) throws Exception {
        // The report year sent is the one before the verification year: 2071 gives year 2070 and
        // date "2071/06/01".
        MockHttpServletRequestBuilder add = api("/API/validationResult/addValidationResult").param("a0101", name).param("a0184", idCard)
                .param("year", String.valueOf(year - 1)).param("verificationYear", String.valueOf(year)).param("verificationDate", year + "/06/01")
                .param("dataCalling", "0").param("checkType", "1").param("cresult", "1").param("unitPosition", "验证单位处长")
                .param("a0501b", "6211").param("noProblem", noProblem);
        for (String flag : FLAGS) {
            // result(..., "0", "flffmczwt") thus sends flffmczwt=1 and every other flag as 0.
            add.param(flag, List.of(problems).contains(flag) ? "1" : "0");
        }
        ok(add, "$.status");
        // The id is found by name and verification year, so each name may be used only once per
        // year.
        return one("SELECT id FROM t_validation_result WHERE a0101 = ? AND verification_year = ?", name, year);
    }

    /**
     * Saves the second filter settings with the given chosen conditions (null: none sent), runs the job, then puts the seeded
     * settings back.
     */
    private void withFilter(String conditionStr, String condition2, Job job) throws Exception {
        // Snapshot of every column of row '2' before the save changes it.
        Map<String, Object> seeded = jdbc.queryForMap("SELECT * FROM t_validation_config WHERE id = '2'");
        try {
            // condition1_1 is always sent as {"6242":"130"}, the limit some tests screen against.
            MockHttpServletRequestBuilder save = api("/API/config/updateValidationConfigInfo").param("id", "2").param("dataCalling", "0")
                    .param("condition2", condition2).param("condition1_1", "{\"6242\":\"130\"}");
            // A null conditionStr leaves the parameter out entirely, unlike "", which is sent as
            // an empty value.
            mockMvc.perform(conditionStr == null ? save : save.param("conditionStr", conditionStr)).andExpect(jsonPath("$.msg").value("保存成功"));
            job.run();
        } finally {
            // Delete and reinsert restore every column the save or the job may have changed, even
            // when the job throws; SimpleJdbcInsert takes the column names from the snapshot's
            // keys.
            jdbc.update("DELETE FROM t_validation_config WHERE id = '2'");
            new SimpleJdbcInsert(jdbc).withTableName("t_validation_config").execute(seeded);
        }
    }

    /**
     * Runs the job with a rate for each currency that the foreign holdings of a year (other tests' too) have none for, as the rate
     * check asks before it screens, then takes those rates away again.
     */
    private void withAllRates(Job job) throws Exception {
        // For each of the six overseas holding tables, adds rate "1" for every currency and report
        // year that has none yet; ids are "vRate" followed by year and currency code, so the
        // finally block can delete them by that prefix.
        for (String item : new String[] {"deposit", "invest", "house", "stock", "fund", "insurance"}) {
            // DISTINCT stops one table giving the same id twice, and NOT EXISTS skips pairs
            // already rated, including pairs added by an earlier table in this loop.
            jdbc.update("INSERT INTO t_c_rate (id, code, name, year, rate) SELECT DISTINCT CONCAT('vRate', b.year, x.currency), x.currency, "
                    + "x.currency, CAST(b.year AS CHAR), '1' FROM t_i_overseas_" + item + " x JOIN t_i_basicinfo b ON b.id = x.basicinfo_id "
                    + "WHERE x.currency != '' AND NOT EXISTS (SELECT 1 FROM t_c_rate r WHERE r.year = CAST(b.year AS CHAR) AND r.code = x.currency)");
        }
        try {
            job.run();
        } finally {
            jdbc.update("DELETE FROM t_c_rate WHERE id LIKE 'vRate%'");
        }
    }

    /**
     * Callback whose run may throw checked exceptions, so lambdas can call mockMvc.perform
     * directly, which Runnable would not allow.
     */
    private interface Job {
        void run() throws Exception;
    }

    /** Persons of the yearly reports of the given year, the first with three unsold houses and the second with one. */
    private void reportsWithHouses(int year, String first, String second) {
        // Ids equal the names, and each id card ends with the year, so 2085 gives
        // 110101196101012085 and 110101196202022085; both report at year-03-01 under job levels
        // 6211 and 6212.
        jdbc.update("INSERT INTO t_i_basicinfo(id, report_date, a0184, a0101, year, work_unit, a0192, a0501B, report_type, create_date) VALUES "
                + "(?, ?, ?, ?, ?, '验房单位', '处长', '6211', '01', NOW()), (?, ?, ?, ?, ?, '验房单位', '科长', '6212', '01', NOW())",
                first, year + "-03-01", "11010119610101" + year, first, year, second, year + "-03-01", "11010119620202" + year, second, year);
        // The first person gets houses of 200, 300 and 150 m², the second one of 90 m², all with
        // the same nature, sale id and price.
        jdbc.update("INSERT INTO t_i_house(id, basicinfo_id, address, area, nature, sale_id, trade_price) VALUES "
                + "(?, ?, '北京', 200, '01', '0', 100), (?, ?, '上海', 300, '01', '0', 100), (?, ?, '广州', 150, '01', '0', 100), "
                + "(?, ?, '天津', 90, '01', '0', 100)", first + "h1", first, first + "h2", first, first + "h3", first, second + "h1", second);
    }

    @Test
    void resultsAreKeptWithTheirHistoryAndCopiedFromTheReports() throws Exception {
        String ma = result("验马一", "110101197101017111", 2071, "1");
        result("验牛二", "110101197202027122", 2071, "0", "flffmczwt");
        // The edit renames the first result; update_by must then hold the id of the user named
        // admin.
        ok(api("/API/validationResult/modifyValidationResult").param("id", ma).param("a0101", "验马一改").param("a0184", "110101197101017111")
                .param("year", "2070").param("verificationYear", "2071").param("verificationDate", "2071/06/01").param("cresult", "2")
                .param("noProblem", "1"), "$.status");
        assertThat(this.<String>ok(api("/API/validationResult/getValidationResultById").param("id", ma), "$.data.a0101")).isEqualTo("验马一改");
        assertThat(one("SELECT update_by FROM t_validation_result WHERE id = ?", ma))
                .isEqualTo(one("SELECT id FROM t_sys_user WHERE username = 'admin'"));
        // A second edit without verificationYear is still accepted.
        ok(api("/API/validationResult/modifyValidationResult").param("id", ma).param("a0101", "验马一改").param("a0184", "110101197101017111")
                .param("year", "2070").param("verificationDate", "2071/06/01").param("cresult", "2").param("noProblem", "1"), "$.status");

        // The second result's id card has one history entry, its flffmczwt flag given as
        // "政策性住房方面存在问题".
        mockMvc.perform(api("/API/validationResult/getHistoricalData").param("a0184", "110101197202027122"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].yzczProblem").value("政策性住房方面存在问题"));
        // A report without a report date; copying by name answers unitPosition as work unit and
        // a0192 joined: "验杨单位" + "处长".
        jdbc.update("INSERT INTO t_i_basicinfo(id, a0101, a0184, year, work_unit, a0192) VALUES ('vrIb1', '验杨九', '110101196909097133', '2071', "
                + "'验杨单位', '处长')");
        mockMvc.perform(api("/API/validationResult/copyValidationResult").param("a0101", "验杨九").param("dataCalling", "0"))
                .andExpect(jsonPath("$.data[0].unitPosition").value("验杨单位处长"));

        // Empty ids are refused with status 40.
        mockMvc.perform(api("/API/validationResult/removeValidationResultById").param("ids", "")).andExpect(jsonPath("$.status").value(40));
        ok(api("/API/validationResult/removeValidationResultById").param("ids", ma), "$.status");
        // Only the second result is left in 2071, so no other test may use that year.
        assertThat(one("SELECT GROUP_CONCAT(a0101) FROM t_validation_result WHERE verification_year = 2071")).isEqualTo("验牛二");
    }

    @Test
    void theResultListSaysTheProblemsOfEachResultAndOfAResultRolledFromACandidate() throws Exception {
        result("验列甲", "110101197101017211", 2072, "1");
        result("验列乙", "110101197202027222", 2072, "0", "zfcfmczwt", "gpjjhtzxbxfnczwt");
        // A 2072 candidate with condition 2 and intact_flag 1, which rollResult turns into a third
        // result of the year.
        jdbc.update("INSERT INTO t_validation_candidate(id, add_type, check_type, verification_year, unit_id, roll_out, basicinfo_id, a0101, "
                + "a0184, year, data_calling, unit_position, condition_str, intact_flag, verification_date, check_date, create_date) VALUES "
                + "('vlC1', 1, 2, 2072, '000000001', '0', 'vlIb1', '验列丙', '110101196505057233', 2071, '0', '验列单位', '2', 1, "
                + "'2072-07-01', '2072-07-01', NOW())");
        ok(api("/API/candidate/rollResult").param("ids", "vlC1"), "$.status");

        // Each result gets a problem text: none flagged gives "说明基本清楚，未发现问题", two flags give their
        // two texts joined by a comma in FLAGS order, and the rolled candidate gives "".
        mockMvc.perform(api("/API/validationResult/getPageValidationResult").param("page", "1").param("rows", "10").param("verificationYear", "2072"))
                .andExpect(jsonPath("$.count").value(3))
                .andExpect(jsonPath("$.data[?(@.a0101 == '验列甲')].yzczProblem").value("说明基本清楚，未发现问题"))
                .andExpect(jsonPath("$.data[?(@.a0101 == '验列乙')].yzczProblem").value("总房产方面存在问题,股票、基金和投资型保险方面存在问题"))
                .andExpect(jsonPath("$.data[?(@.a0101 == '验列丙')].yzczProblem").value(""));
        // The key narrows the page to the one result with that name.
        mockMvc.perform(api("/API/validationResult/getPageValidationResult").param("page", "1").param("rows", "10").param("verificationYear", "2072")
                .param("key", "验列乙")).andExpect(jsonPath("$.count").value(1));
    }

    @Test
    void theCountReportCountsTheYearsResults() throws Exception {
        result("验数甲", "110101197101017311", 2073, "1");
        result("验数乙", "110101197202027322", 2073, "0", "flffmczwt");

        // Both results count, and the total comes back as the string "2".
        mockMvc.perform(api("/API/validationResult/getcountinfo").param("year", "2073"))
                .andExpect(jsonPath("$.data.total").value("2")).andExpect(jsonPath("$.data.validationYear").value("2073"));
    }

    @Test
    void theResultsAndTheCountReportAreExported() throws Exception {
        result("验出甲", "110101197101017411", 2074, "1");
        result("验出乙", "110101197202027422", 2074, "0", "jsbqyfmczwt");

        // The exported file at the answered path must hold both names and the text of the
        // jsbqyfmczwt problem.
        CheckJobFiles.assertHas(this.<String>ok(api("/API/validationResult/erxportValidationResult").param("verificationYear", "2074"),
                "$.data.path"), "验出甲", "验出乙", "经商办企业方面存在问题");
        file(api("/API/validationResult/erxportcountinfo").param("validationYear", "2074"), "path");
    }

    @Test
    void theFilterSettingsAreSavedKeepingTheSelectionAndRefusedWithoutAnId() throws Exception {
        // Settings with conditionStr 2 and condition2 3 are saved first; the row is then selected
        // before a second save.
        withFilter("2", "3", () -> {
            ok(api("/API/config/updateSelected").param("id", "2").param("selected", "1"), "$.status");
            // Saving again with condition2 4 keeps selected at 1, as the next check shows.
            mockMvc.perform(api("/API/config/updateValidationConfigInfo").param("id", "2").param("dataCalling", "0").param("condition2", "4")
                    .param("conditionStr", "2").param("condition1_1", "{\"6242\":\"140\"}")).andExpect(jsonPath("$.msg").value("保存成功"));
            mockMvc.perform(api("/API/config/selectValidationConfigInfo").param("id", "2"))
                    .andExpect(jsonPath("$.data.condition2").value(4)).andExpect(jsonPath("$.data.selected").value(1));
            // The saved {"6242":"140"} also shows up under key 6241 in the stored JSON.
            assertThat(JSON.parseObject(one("SELECT condition1_1 FROM t_validation_config WHERE id = '2'"))).containsEntry("6241", "140");
            // A save without condition2 and condition1_1 still succeeds.
            mockMvc.perform(api("/API/config/updateValidationConfigInfo").param("id", "2").param("dataCalling", "0").param("conditionStr", "2"))
                    .andExpect(jsonPath("$.msg").value("保存成功"));
        });
        // Outside withFilter, a save with an empty id answers status 40.
        mockMvc.perform(api("/API/config/updateValidationConfigInfo").param("id", "")).andExpect(jsonPath("$.status").value(40));
    }

    @Test
    void theRateCheckCountsTheHousesOfTheLastTwoYearsReports() throws Exception {
        // The current year is used because the rate check takes the reports of the last two years.
        reportsWithHouses(java.time.LocalDate.now().getYear(), "验率甲", "验率乙");

        withAllRates(() -> mockMvc.perform(api("/API/manual/validData4Rate")).andExpect(jsonPath("$.status").value(20)));

        // condition2 of each manual row holds the house count, three for the first person and one
        // for the second, so ordering it descending gives "验率甲3,验率乙1"; basicinfo_id matches the
        // names because reportsWithHouses uses them as ids.
        assertThat(one("SELECT GROUP_CONCAT(CONCAT(a0101, condition2) ORDER BY condition2 DESC) FROM t_validation_manual "
                + "WHERE basicinfo_id IN ('验率甲', '验率乙')")).isEqualTo("验率甲3,验率乙1");
    }

    @Test
    void theStoreCalculatesTheYearAndAddsAChosenPersonToTheCandidates() throws Exception {
        reportsWithHouses(2085, "验库甲", "验库乙");
        // With an empty conditionStr the calculation is refused and asks for the conditions to be
        // set.
        withFilter("", "2", () -> mockMvc.perform(api("/API/validationStore/calculate").param("checkType", "2").param("year", "2085"))
                .andExpect(jsonPath("$.msg").value("您需设置“查核验证”所需的情形参数")));

        withFilter("2", "2", () -> {
            mockMvc.perform(api("/API/validationStore/testRate").param("checkType", "2").param("year", "2085")).andExpect(jsonPath("$.count").value(0));
            mockMvc.perform(api("/API/validationStore/calculate").param("checkType", "2").param("year", "2085"))
                    .andExpect(jsonPath("$.status").value(20)).andExpect(jsonPath("$.data.length()").value(0));
            // With condition2 2, only the first person's three houses clear the setting, so batch
            // 2085 holds 验库甲 and not the one-house 验库乙.
            assertThat(one("SELECT GROUP_CONCAT(a0101) FROM t_validation_store WHERE batch_id = '2085'")).isEqualTo("验库甲");
            mockMvc.perform(api("/API/validationStore/getNoSatisfyCount").param("checkType", "2").param("year", "2085"))
                    .andExpect(jsonPath("$.data.count").value("1"));
            // The one stored id is looked up and sent as checkedIds with empty data.
            mockMvc.perform(api("/API/validationStore/checkHis").param("checkedIds", one("SELECT id FROM t_validation_store WHERE batch_id = '2085'"))
                    .param("data", "")).andExpect(jsonPath("$.status").value(20));

            // Storing by person id answers data and a msg naming 情形2; that data is sent back
            // unchanged as JSON to addToCandidate.
            String stored = answer(api("/API/validationStore/store").param("dataType", "2").param("id", "验库甲"));
            assertThat(JsonPath.<String>read(stored, "$.msg")).contains("情形2");
            ok(api("/API/validationStore/addToCandidate").param("checkedIds", "")
                    .param("data", JSON.toJSONString(JsonPath.read(stored, "$.data"))), "$.status");
            // The candidate keeps condition 2.
            assertThat(one("SELECT condition_str FROM t_validation_candidate WHERE basicinfo_id = '验库甲'")).isEqualTo("2");
            // The second person, with one house, stores nothing.
            assertThat(this.<Object>ok(api("/API/validationStore/store").param("dataType", "2").param("id", "验库乙"), "$.data")).isNull();
        });
    }

    @Test
    void aNewDatabaseScreensByCondition1EvenWhenTheSettingsAreSavedWithoutTheChosenConditions() throws Exception {
        // two persons of job level 6242 (130 m² once saved), the first with a 150 m² policy house, the second with a bought one, and a
        // report not yet dated
        jdbc.update("INSERT INTO t_i_basicinfo(id, report_date, a0184, a0101, year, work_unit, a0192, a0501B, report_type, create_date) VALUES "
                + "('验默甲', '2087-03-01', '110101196101012087', '验默甲', 2087, '验默单位', '处长', '6242', '01', NOW()), "
                + "('验默乙', '2087-03-01', '110101196202022087', '验默乙', 2087, '验默单位', '处长', '6242', '01', NOW()), "
                + "('验默丙', NULL, '110101196303032087', '验默丙', 2087, '验默单位', '科长', '6242', '01', NOW())");
        jdbc.update("INSERT INTO t_i_house(id, basicinfo_id, address, area, nature, sale_id, trade_price) VALUES "
                + "('验默甲h', '验默甲', '北京', 150, '02', '0', 100), ('验默乙h', '验默乙', '北京', 150, '01', '0', 100)");

        // withFilter(null, ...) sends no conditionStr, yet the stored condition_str reads "1", so
        // condition 1 is the one screened.
        withFilter(null, "0", () -> {
            assertThat(one("SELECT condition_str FROM t_validation_config WHERE id = '2'")).isEqualTo("1");
            mockMvc.perform(api("/API/validationStore/calculate").param("checkType", "2").param("year", "2087"))
                    .andExpect(jsonPath("$.status").value(20)).andExpect(jsonPath("$.data.length()").value(0));
            // Only 验默甲 is stored: its 150 m² policy house is above the 130 saved for job level
            // 6242, while 验默乙, with a bought house of the same size, and 验默丙, whose report has no
            // date, are not.
            assertThat(one("SELECT GROUP_CONCAT(a0101) FROM t_validation_store WHERE batch_id = '2087'")).isEqualTo("验默甲");

            // The rate check runs before the automatic add; only 验默甲 becomes a candidate, with
            // add_type 1 and condition_str 1 giving "验默甲11".
            withAllRates(() -> ok(api("/API/manual/validData4Rate"), "$.status"));
            // and a person put in the store by hand, without counts
            jdbc.update("INSERT INTO t_validation_manual(id, check_type, unit_id, report_date, basicinfo_id, a0101, a0184, year, data_calling, "
                    + "unit_position) VALUES ('验默丁m', '2', '000000001', '2087-03-01', '验默丁', '验默丁', '110101196404042087', 2087, '0', '验默单位')");
            ok(api("/API/candidate/automaticAdd").param("time", "2087-01-01"), "$.status");
            assertThat(one("SELECT GROUP_CONCAT(CONCAT(a0101, add_type, condition_str)) FROM t_validation_candidate WHERE basicinfo_id IN "
                    + "('验默甲', '验默乙')")).isEqualTo("验默甲11");
        });
    }

    @Test
    void candidatesAreKeptAndRolledToTheResults() throws Exception {
        // Three 2076 candidates on 2075 reports; vcC3 alone has intact_flag 0.
        jdbc.update("INSERT INTO t_validation_candidate(id, add_type, check_type, verification_year, unit_id, roll_out, basicinfo_id, a0101, "
                + "a0184, year, data_calling, unit_position, condition_str, intact_flag, verification_date, check_date, create_date) VALUES "
                + "('vcC1', 1, 2, 2076, '000000001', '0', 'vcIb1', '验候甲', '110101196001017611', 2075, '0', '验候单位处长', '1', 1, "
                + "'2076-07-01', '2076-07-01', NOW()), ('vcC2', 1, 2, 2076, '000000001', '0', 'vcIb2', '验候乙', '110101196505057622', 2075, '0', "
                + "'验候单位副厅', '2', 1, '2076-07-01', '2076-07-01', NOW()), ('vcC3', 1, 2, 2076, '000000001', '0', 'vcIb3', '验候丙', "
                + "'110101196606067633', 2075, '0', '验候单位', '2', 0, '2076-07-01', '2076-07-01', NOW())");
        // The page is filtered by the report year 2075, not the verification year, and finds all
        // three.
        mockMvc.perform(api("/API/candidate/page").param("year", "2075").param("checkType", "2").param("startLine", "0").param("rows", "10"))
                .andExpect(jsonPath("$.count").value(3));
        assertThat(this.<String>ok(api("/API/candidate/detail").param("id", "vcC1"), "$.data.a0101")).isEqualTo("验候甲");
        ok(api("/API/candidate/update").param("id", "vcC1").param("a0101", "验候甲").param("unitPosition", "验候单位处长改")
                .param("verificationYear", "2076"), "$.status");
        assertThat(one("SELECT unit_position FROM t_validation_candidate WHERE id = 'vcC1'")).isEqualTo("验候单位处长改");

        // Rolling vcC2 with vcC3 is refused with a msg naming 验候丙, the candidate with intact_flag
        // 0; vcC2 alone then rolls.
        assertThat(this.<String>ok(api("/API/candidate/rollResult").param("ids", "vcC2,vcC3"), "$.msg")).contains("验候丙");
        ok(api("/API/candidate/rollResult").param("ids", "vcC2"), "$.status");
        // The rolled result reads "200": state 2, flffmczwt 0 and no_problem 0.
        assertThat(one("SELECT CONCAT(state, flffmczwt, no_problem) FROM t_validation_result WHERE a0101 = '验候乙'")).isEqualTo("200");

        mockMvc.perform(api("/API/candidate/removeByIds").param("ids", "")).andExpect(jsonPath("$.status").value(40));
        // vcC2 is not in this list, so the zero count shows rolling already took it out of the
        // 2076 candidates.
        ok(api("/API/candidate/removeByIds").param("ids", "vcC1,vcC3"), "$.status");
        assertThat(one("SELECT COUNT(*) FROM t_validation_candidate WHERE verification_year = 2076")).isEqualTo("0");
        // A removed candidate's detail answers status 40.
        mockMvc.perform(api("/API/candidate/detail").param("id", "vcC1")).andExpect(jsonPath("$.status").value(40));
    }

    @Test
    void personsOfTheStoreAreAddedToTheCandidatesByHand() throws Exception {
        jdbc.update("INSERT INTO t_validation_manual(id, check_type, unit_id, report_date, basicinfo_id, a0101, a0184, year, data_calling, "
                + "unit_position) VALUES ('vmM1', '2', '000000001', '2077-03-01', 'vmB1', '验手何一', '110101196303037711', 2077, '0', '验手单位处长'), "
                + "('vmM2', '2', '000000001', '2077-03-01', 'vmB2', '验手何二', '110101196404047722', 2077, '0', '验手单位科长')");

        // A name prefix finds both rows; the second search leaves out page and rows and still
        // returns both.
        mockMvc.perform(api("/API/candidate/manualAddForSelect").param("condition", "{\"a0101\":\"验手何\",\"page\":1,\"rows\":10}"))
                .andExpect(jsonPath("$.count").value(2)).andExpect(jsonPath("$.data[*].a0101", Matchers.containsInAnyOrder("验手何一", "验手何二")));
        mockMvc.perform(api("/API/candidate/manualAddForSelect").param("condition", "{\"a0101\":\"验手何\"}"))
                .andExpect(jsonPath("$.data[*].a0101", Matchers.containsInAnyOrder("验手何一", "验手何二")));
        // The check answers "手动校验成功", and the confirm then adds both as candidates tied to their
        // basicinfo ids.
        mockMvc.perform(api("/API/candidate/checkConfirmData").param("ids", "vmM1,vmM2")).andExpect(jsonPath("$.msg").value("手动校验成功"));
        ok(api("/API/candidate/confirmAddData").param("ids", "vmM1,vmM2"), "$.status");

        assertThat(one("SELECT COUNT(*) FROM t_validation_candidate WHERE basicinfo_id IN ('vmB1', 'vmB2')")).isEqualTo("2");
    }

    @Test
    void candidatesAreAddedAutomaticallyOnlyUnderChosenConditions() throws Exception {
        // Current year, since automatic adding is given that year as its time.
        int year = java.time.LocalDate.now().getYear();
        reportsWithHouses(year, "验自甲", "验自乙");
        // With an empty conditionStr the automatic add is refused with a msg ending "请配置筛选条件".
        withFilter("", "2", () -> mockMvc.perform(api("/API/candidate/automaticAdd").param("time", String.valueOf(year)))
                .andExpect(jsonPath("$.msg").value(Matchers.endsWith("请配置筛选条件"))));

        withFilter("2", "2", () -> {
            // The rate check runs before the automatic add, under the same settings.
            withAllRates(() -> ok(api("/API/manual/validData4Rate"), "$.status"));
            ok(api("/API/candidate/automaticAdd").param("time", String.valueOf(year)), "$.status");
        });
        // Checked after withFilter has restored the settings: only 验自甲 is added, with add_type 1
        // and condition 2, giving "验自甲12".
        assertThat(one("SELECT GROUP_CONCAT(CONCAT(a0101, add_type, condition_str)) FROM t_validation_candidate WHERE basicinfo_id IN "
                + "('验自甲', '验自乙')")).isEqualTo("验自甲12");
    }

    /** Two results of the year, exported upward as the own unit's package and received back; answered with the package. */
    private byte[] exportedPackage(int year) throws Exception {
        // Names and id cards carry the year, so each year's package holds its own two people.
        result("验上甲" + year, "11010119710101" + year, year, "1");
        result("验上乙" + year, "11010119720202" + year, year, "0", "flffmczwt");
        // The first export answers a msg counting the 2 persons; a second call to the same
        // endpoint is read for its filePath.
        assertThat(this.<String>ok(api("/API/resultUpload/exportByYear").param("year", String.valueOf(year)).param("typeNum", "0"), "$.msg"))
                .contains("2人");
        return Files.readAllBytes(file(api("/API/resultUpload/exportByYear").param("year", String.valueOf(year)).param("typeNum", "0"),
                "filePath").toPath());
    }

    private void receive(int year) throws Exception {
        // checkImportFile stages the upload and answers the staged path, which importResultData
        // then takes as its input.
        String staged = ok(apiMultipart("/API/resultUpload/checkImportFile", new MockMultipartFile("file", "vr.zzb", null, exportedPackage(year))),
                "$.data.filePath");
        ok(api("/API/resultUpload/importResultData").param("filePath", staged), "$.status");
    }

    @Test
    void theUpwardPackageIsDownloadableAtTheAnsweredPath() throws Exception {
        assertThat(exportedPackage(2078)).isNotEmpty();
    }

    @Test
    void aReceivedPackageIsCountedBackQueriedAndViewed() throws Exception {
        receive(2079);

        // Counting the own unit with its subunits finds both received results.
        mockMvc.perform(api("/API/resultUpload/startStatistics").param("year", "2079").param("unitId", "000000001").param("includeSubFlag", "1"))
                .andExpect(jsonPath("$.data[0].total").value("2"));
        mockMvc.perform(api("/API/resultUpload/pegMore").param("year", "2079").param("typeNum", "1").param("unitIds", "000000001")
                .param("unitName", "u").param("conditionField", "total").param("checkKey", "total").param("startLine", "0").param("rows", "10"))
                .andExpect(jsonPath("$.count").value(2));
        // Received results carry the same problem text as local ones.
        mockMvc.perform(api("/API/valResultUpload/showValidationResult").param("page", "1").param("rows", "10").param("verificationYear", "2079"))
                .andExpect(jsonPath("$.count").value(2))
                .andExpect(jsonPath("$.data[?(@.a0101 == '验上乙2079')].yzczProblem").value("政策性住房方面存在问题"));
        String received = one("SELECT id FROM t_validation_result_upload WHERE a0101 = '验上甲2079'");
        assertThat(this.<String>ok(api("/API/valResultUpload/getValResultUploadById").param("id", received), "$.data.a0101")).isEqualTo("验上甲2079");
    }

    @Test
    void theReceivedStatisticsAreExported() throws Exception {
        receive(2080);
        file(api("/API/resultUpload/exportStatistics").param("year", "2080").param("unitId", "000000001").param("includeSubFlag", "1")
                .param("typeNum", "1"), "filePath");
    }

    @Test
    void theReceivedResultsAreExported() throws Exception {
        receive(2081);
        CheckJobFiles.assertHas(this.<String>ok(api("/API/valResultUpload/exportValResultUpload").param("verificationYear", "2081"), "$.data.path"),
                "验上甲2081", "验上乙2081");
    }

    @Test
    void aUnitsReceivedDataIsDeleted() throws Exception {
        receive(2082);
        // Deleting the unit's data for 2082 leaves no received result of that year.
        ok(api("/API/resultUpload/deleteUnitAndData").param("year", "2082").param("unitId", "000000001"), "$.status");
        assertThat(one("SELECT COUNT(*) FROM t_validation_result_upload WHERE verification_year = 2082")).isEqualTo("0");
    }

    @Test
    void reportingUnitsAreKeptAndFoundInTheOwnUnitsTree() throws Exception {
        // unitId is "00000000", the digit and "0", e.g. "0000000050", and the code the same
        // without the final "0"; the third unit has another dParentAll.
        for (String[] u : new String[][] {{"5", "验树戊", "000000001"}, {"6", "验树己", "000000001"}, {"7", "验树他己", "0000000990"}}) {
            ok(api("/API/validationImporunit/addValidationImporunit").param("year", "2083").param("unitId", "00000000" + u[0] + "0")
                    .param("unitCode", "00000000" + u[0]).param("unitCodeSub", "0").param("unitName", u[1]).param("parentCode", "000000001")
                    .param("parentCodeSub", "0").param("version", "05").param("dParentAll", u[2]), "$.status");
        }
        String wu = one("SELECT id FROM t_validation_import_unit WHERE unitname = '验树戊'");
        // The edit renames the first unit and resends its ids and codes.
        ok(api("/API/validationImporunit/modifyValidationImporunit").param("id", wu).param("unitName", "验树戊改").param("year", "2083")
                .param("unitId", "0000000050").param("unitCode", "000000005").param("unitCodeSub", "0").param("parentCode", "000000001")
                .param("parentCodeSub", "0").param("version", "05"), "$.status");

        assertThat(this.<String>ok(api("/API/validationImporunit/getValidationImporunitById").param("id", wu), "$.data.unitName")).isEqualTo("验树戊改");
        // With version 05 the tree lists all three units below 000000001, including the one with
        // the other dParentAll.
        assertThat(this.<List<String>>ok(api("/API/validationImporunit/getUnitTreeChilds").param("year", "2083").param("unitCode", "000000001")
                .param("unitCodeSub", "0").param("version", "05").param("versionId", "05"), "$.data[*].title"))
                .containsExactlyInAnyOrder("验树戊改", "验树己", "验树他己");
        // With version 04 it answers three fixed group titles instead of the units added here.
        assertThat(this.<List<String>>ok(api("/API/validationImporunit/getUnitTreeChilds").param("year", "2083").param("unitCode", "000000001")
                .param("unitCodeSub", "0").param("version", "04"), "$.data[*].title")).containsExactly("省直单位管理干部", "副省级城市管委会管理干部", "市管干部");
        // Locating by "己" finds only 验树己, though 验树他己 contains the same character.
        assertThat(this.<List<String>>ok(api("/API/validationImporunit/getUnitTreeLocate").param("year", "2083").param("keyWord", "己"),
                "$.data[*].unitName")).containsExactly("验树己");
        assertThat(this.<String>ok(api("/API/validationImporunit/showUnitInformation").param("year", "2083").param("unitId", "0000000060"),
                "$.data.unitName")).isEqualTo("验树己");

        ok(api("/API/validationImporunit/removeValidationImporunitById").param("id", wu), "$.status");
        // The removed row is gone, and an empty id is then refused with status 40.
        assertThat(one("SELECT COUNT(*) FROM t_validation_import_unit WHERE id = ?", wu)).isEqualTo("0");
        mockMvc.perform(api("/API/validationImporunit/removeValidationImporunitById").param("id", "")).andExpect(jsonPath("$.status").value(40));
    }
}
