/*
 * Exercises the summary and synthesis report exports end to end. A setup step loads the same
 * two-person package for one unit into several years, once per class. Each test then calls an
 * export endpoint, opens the Word file whose path comes back in the JSON answer's message, and
 * checks key–value text inside it. The query helpers fill in the shared year, unit, version and
 * title parameters. The report helper turns the exported document into text with no tags and no
 * whitespace. Some tests first receive their own unit or enter persons through the API before
 * exporting.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The summary and synthesis reports (Bureau, CityFirst, Cm, Important, SumCps, SummaryStatisticReport on the
 * received data; Synthesis, SummaryInputReport on the entered data), on the year 2086 (2085 before it; 2019 to 2021 for the
 * layouts before 2022): a unit's
 * package of 丙 (厅局级正职, salary 26万, two houses, a stock, a son's enterprise, emigrated and fined son, overseas
 * deposit and investment) and 丁 (省管企业正职, salary 18万, a house, a stock).
 */
class StatisticSummaryReportJobsTest extends StatisticJobsTestBase {

    private static final int Y = 2086;
    private static final String UNIT = "086000001";
    /**
     * Static because JUnit's default lifecycle builds a new test instance for every test method,
     * so an instance field would be reset and the years would be received again before each test.
     */
    private static boolean received;

    @BeforeEach
    void receiveTheYearsOnce() throws Exception {
        if (!received) {
            // Three older years use the earlier layouts, and Y - 1 gives the year-before
            // comparisons something to compare with. Every year gets identical data, so those
            // comparisons come out as flat.
            for (int y : new int[] {2019, 2020, 2021, Y - 1, Y}) {
                receive(yearPackage(y, UNIT, "汇总单位",
                    report("汇总丙", "110101198008081111", "0101", "6221", "汇总单位",
                        "spouse", "<data name=\"丙子\" relation=\"04\" sex=\"1\" idCard=\"110101200808081111\"/>",
                        "salary", "<data salary=\"20\" bonus=\"5\" other=\"1\" total=\"26\"/>",
                        "house", "<data name=\"汇总丙\" relation=\"01\" saleId=\"0\" source=\"01\" address=\"北京一号\" area=\"100\" nature=\"01\"/>",
                        "house", "<data name=\"汇总丙\" relation=\"01\" saleId=\"0\" source=\"02\" address=\"北京二号\" area=\"80\" nature=\"02\"/>",
                        "stock", "<data name=\"汇总丙\" relation=\"01\" stockName=\"平安银行\" marketValue=\"12.5\"/>",
                        "business", "<data a3601=\"丙子\" a3604a=\"04\" businessName=\"丙子公司\" businessType=\"06\" personalCapital=\"50\""
                            + " shareholderState=\"1\" positionState=\"0\"/>",
                        "emigrate", "<data a3601=\"丙子\" a3604a=\"04\" region=\"840\" emigCtg=\"01\"/>",
                        "criminal", "<data a3601=\"丙子\" a3604a=\"04\" investigateDate=\"" + y + "-03-01\" reason=\"酒驾\" result=\"罚款\"/>",
                        "deposit", "<data name=\"丙子\" relation=\"04\" currency=\"USD\" sumMoney=\"10\" rmb=\"70\" country=\"840\"/>",
                        "invest", "<data name=\"丙子\" relation=\"04\" rmb=\"700\" country=\"840\" investType=\"03\"/>"),
                    report("汇总丁", "110101198008082222", "0101", "6501", "汇总单位",
                        "salary", "<data salary=\"15\" bonus=\"3\" other=\"0\" total=\"18\"/>",
                        "house", "<data name=\"汇总丁\" relation=\"01\" saleId=\"0\" source=\"01\" address=\"上海三号\" area=\"60\" nature=\"01\"/>",
                        "stock", "<data name=\"汇总丁\" relation=\"01\" stockName=\"万科A\" marketValue=\"8\"/>")));
            }
            received = true;
        }
    }

    /**
     * Every query defaults to the test year Y.
     */
    private MockHttpServletRequestBuilder query(String path, String unit) {
        return query(path, unit, Y);
    }

    private MockHttpServletRequestBuilder query(String path, String unit, int year) {
        // The same unit is sent as both organisation and unit, with sub-units included and version
        // 05.
        return api(path).param("year", "" + year).param("orgIds", unit).param("unitIds", unit).param("inclSubFlg", "1")
            .param("versions", "05").param("title", "汇总单位").param("titles", "汇总单位");
    }

    /** The text of the report a summary export wrote (its path comes in the answer's message). */
    private String report(MockHttpServletRequestBuilder export) throws Exception {
        // The export answer's msg field holds the path of the written file, relative to the
        // decoded class path.
        String answer = call(export);
        File doc = new File(PathUtils.getDecodedClassPath(), (String) JsonPath.read(answer, "$.msg"));
        assertThat(doc).as(answer).exists();
        try (ZipFile zip = new ZipFile(doc)) {
            // A .docx is a zip whose body is word/document.xml. Removing every tag and whitespace
            // run joins text that Word splits across runs, which is why the expected strings are
            // written without spaces, such as SalaryPerCapita：22.
            return new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8)
                .replaceAll("<[^>]+>", "").replaceAll("\\s+", "");
        }
    }

    @Test
    void theBureauAndCityReportsCountTheSalariesHousesAndCrimes() throws Exception {
        // Both exports share one set of expectations. Salary per capita is (26 + 18) / 2 = 22, and
        // the only criminal row is the son's fine. The person with two houses is the one named in
        // the house-count maximum.
        for (String path : new String[] {"/API/bureauSynthesis/exportReport", "/API/cityFirstSynthesis/exportReport"}) {
            assertThat(report(query(path, UNIT))).as(path)
                .contains("SalaryPerCapita：22", "CriminalCount：1", "HouseCountMaxText：汇总单位处长汇总丙")
                .contains("BasicCompareNum：持平", "InvestMaxType：股票");
        }
        // Only the bureau export is additionally checked here for the per-capita investment and
        // overseas deposit comparisons with the year before.
        assertThat(report(query("/API/bureauSynthesis/exportReport", UNIT)))
            .contains("InvestPerCapitaComparePre：基本持平", "OverseasDepPerCapitaComparePre：基本持平");
    }

    @Test
    void theCityReportComparesTheInvestmentsWithTheYearBefore() throws Exception {
        assertThat(report(query("/API/cityFirstSynthesis/exportReport", UNIT))).contains("InvestPerCapitaComparePre：基本持平",
            "OverseasDepPerCapitaComparePre：基本持平");
    }

    @Test
    void theBureauAndCityReportsOfAUnitWithoutSalariesAreWritten() throws Exception {
        // The receive helper is called with a person but no data items. The export must still be
        // written and show a per-capita salary of 0.
        receive(yearPackage(Y, "086000002", "无薪单位", report("汇总庚", "110101198008085555", "0101", "6221", "汇总单位")));
        for (String path : new String[] {"/API/bureauSynthesis/exportReport", "/API/cityFirstSynthesis/exportReport"}) {
            assertThat(report(query(path, "086000002"))).as(path).contains("SalaryPerCapita：0");
        }
    }

    @Test
    void theCentralEnterpriseReportTellsTheCrimesAndTheLargestEnterprise() throws Exception {
        // The central-enterprise export takes only year, unit and version. It must name the
        // reporting person in the title line, the fine's reason, and the same person as largest
        // enterprise and salary holder.
        assertThat(report(api("/API/cmSynthesis/exportCmReport").param("year", "" + Y).param("unitIds", UNIT)
            .param("versions", "05"))).contains("汇总单位汇总丙报告", "酒驾", "BusinessName：汇总丙", "SalaryName：汇总丙",
                "ReportNumZSB：0", "ReportNumGX：0");
    }

    @Test
    void theCentralEnterpriseReportOfAYearWithoutInvestmentsIsWritten() throws Exception {
        // A fresh year and unit with no investment rows, so the investment, stock and insurance
        // totals must come out as 0.
        receive(yearPackage(2088, "088000001", "无投资单位", report("汇总辛", "110101198008086666", "0101", "6221", "汇总单位")));
        assertThat(report(api("/API/cmSynthesis/exportCmReport").param("year", "2088").param("unitIds", "088000001")
            .param("versions", "05"))).contains("InvestmentTotal：0", "StockTotal：0", "InsureTotal：0");
    }

    @Test
    void theCentralEnterpriseReportIsNotOverwrittenByAnExportUnderAnotherPassword() throws Exception {
        // The first export is protected with one password, and its file bytes are kept.
        String answer = call(query("/API/cmSynthesis/exportCmReport", UNIT).param("pwd", "111"));
        File first = new File(PathUtils.getDecodedClassPath(), (String) JsonPath.read(answer, "$.msg"));
        byte[] data = Files.readAllBytes(first.toPath());
        call(query("/API/cmSynthesis/exportCmReport", UNIT).param("pwd", "222"));
        // A second export of the same report under another password must leave the first file
        // byte-for-byte unchanged.
        assertThat(first).hasBinaryContent(data);
    }

    @Test
    void theReportsOfTheYearsBefore2022CountByTheirOwnLayouts() throws Exception {
        // Years before the layout change go through their own templates but must reach the same
        // counts from the identical data. The earlier year also checks the house maximum of 2.
        assertThat(report(query("/API/bureauSynthesis/exportReport", UNIT, 2021)))
            .contains("SalaryPerCapita：22", "CriminalCount：1", "HouseCountMaxText：汇总单位处长汇总丙")
            .contains("BasicCompareNum：持平", "InvestMaxType：股票", "OverseasInvPerCapitaComparePre：持平", "OverseasDepPerCapitaComparePre：基本持平");
        assertThat(report(query("/API/bureauSynthesis/exportReport", UNIT, 2020)))
            .contains("SalaryPerCapita：22", "CriminalCount：1", "HouseMaximum：2");
        assertThat(report(query("/API/cmSynthesis/exportCmReport", UNIT, 2021))).contains("ReportNumZSB：0", "ReportNumGX：0");
        assertThat(report(query("/API/cmSynthesis/exportCmReport", UNIT, 2020))).contains("SalaryPerCapita：22");
    }

    @Test
    void theStatisticSummaryReportsOfTheFourthItemAreWritten() throws Exception {
        for (String path : new String[] {"/API/sumCps/2023/exportFourthReport", "/API/summaryReport/sta/bureau/exportFourth"}) {
            // Both fourth-item exports must find the two-house maximum and must never print a null
            // income.
            assertThat(report(query(path, UNIT))).as(path).contains("maxHouse：2").doesNotContain("Income：null");
        }
        // Before 2022 the same export reads the other fourth-item template.
        assertThat(report(query("/API/sumCps/2023/exportFourthReport", UNIT, 2021))).contains("maxHouse：2")
            .doesNotContain("Income：null");
        // The third-item export only has to emit the reported cadre count key.
        assertThat(report(query("/API/summaryReport/sta/bureau/exportThird", UNIT))).contains("actualReportCadreNum：");
        String important = call(api("/API/importantSynthesis/exportReport").param("year", "" + Y).param("unitIds", UNIT)
            .param("versions", "05").param("titles", "汇总单位").param("inclSubFlg", "1"));
        // The important-persons export is checked only for writing its file.
        assertThat(new File(PathUtils.getDecodedClassPath(), (String) JsonPath.read(important, "$.msg"))).exists();
    }

    @Test
    void theSummaryReportsOfTheEnteredReportsCountTheEnteredPersons() throws Exception {
        // Each entry is a name, an ID card number and a salary. The salaries 20 and 24 give a
        // per-capita salary of (20 + 24) / 2 = 22 in the entered-data reports.
        for (String[] p : new String[][] {{"汇总戊", "110101198008083333", "20"}, {"汇总己", "110101198008084444", "24"}}) {
            // In Y + 1 + "/01/15" the two numbers are added before the string is joined, so the
            // report date falls in the year after Y.
            call(api("/API/iBasicinfo/addIBasicinfo").param("a0101", p[0]).param("a0184", p[1]).param("year", "" + Y)
                .param("reportType", "01").param("reportDate", Y + 1 + "/01/15").param("a0104", "1").param("workUnit", "录入单位")
                .param("a0192", "处长").param("onJob", "1").param("unitType", "1").param("a0501B", "6221").param("a0141", "01")
                .param("rank", "0101").param("a0111A", "北京"));
            // The new basic-info id is read back from the table as the highest id for this ID card
            // and year. The salary row must point at that id through basicinfoId.
            String b = jdbc.queryForObject("SELECT MAX(id) FROM t_i_basicinfo WHERE a0184 = ? AND year = ?", String.class, p[1], Y);
            call(api("/API/iSalary/addISalary").param("basicinfoId", b).param("salary", p[2]).param("bonus", "0")
                .param("total", p[2]));
        }
        // OWN selects the unit the entered persons belong to. Both persons have the same rank, job
        // type and party status, so each category counts 2.
        assertThat(report(query("/API/synthesis/exportThirdReport", OWN))).contains("actualReportCadreNum：2",
            "PoliticOnJob：其中，厅局级正职及相当职务层次2人；一级巡视员及相当层次职级2人；党政机关人员2人；中共党员2人。");
        assertThat(report(query("/API/synthesis/2023/exportFourthReport", OWN))).contains("perCapitaAnnualSalary：22");
        assertThat(report(query("/API/summaryReport/i/bureau/exportFourth", OWN))).contains("perCapitaAnnualSalary：22");
        assertThat(report(query("/API/summaryReport/i/bureau/exportThird", OWN))).contains("actualReportCadreNum：2");
        // The entered-data export for the unit that only has received packages finds no entered
        // reports. It answers with the not-found message instead of a file path.
        assertThat((String) JsonPath.read(call(query("/API/synthesis/exportThirdReport", UNIT)), "$.msg"))
            .isEqualTo("未查到" + Y + "年度报告信息。");
    }
}
