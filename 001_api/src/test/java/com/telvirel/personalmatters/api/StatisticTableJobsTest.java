/*
 * Receives one unit's packages for two years, then checks the statistic, search, verification,
 * matter-list, preview and download endpoints against what those packages hold. The @BeforeEach
 * hook receives a year-2045 package with two persons and a year-2044 package with the first person
 * only. A static flag stops it from running again, so every test reads the same stored data. query
 * builds each statistics request on that year and unit, and totals pulls row totals out of a JSON
 * answer by row name. Each test adds only its own parameters and reads counts and exported cells
 * that follow from the two persons' houses, stocks and family records.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The statistic tables of a received year and the persons and matters behind their cells (Statistic,
 * Statistic2023, Synthesis, Search, DataVerfication, StaMatterInfo, the summary reports, the previews), on one
 * unit's package of the year 2045 (and 2044 before it): 甲 (rank 1A) with two houses and a stock of 12.5万, 乙 (rank
 * 1B) with one house and a stock of 8万.
 */
class StatisticTableJobsTest extends StatisticJobsTestBase {

    /**
     * The year every query asks for. The second package is received as Y - 1 under the same unit
     * and id card, so the counts of 2 asserted below hold only if that year is kept out of them.
     */
    private static final int Y = 2045;
    private static final String UNIT = "045000001";
    /**
     * Static because JUnit makes a new test instance for each test method. An instance field would
     * be false again in every test, and the packages would be received again each time.
     */
    private static boolean received;

    @BeforeEach
    void receiveTheYearOnce() throws Exception {
        if (!received) {
            // The first person has two houses and one stock worth 12.5. The second has one house,
            // one stock worth 8 and an intermarriage record of a child. These give the numbers
            // checked below: 2 persons, 3 houses, one stock holder under 10万 and one between 10万
            // and 50万.
            receive(yearPackage(Y, UNIT, "统计表单位",
                person("统计甲", "110101198002021111", "1A",
                    "house", "<data source=\"01\" address=\"北京一号\" area=\"100\" nature=\"01\"/>",
                    "house", "<data source=\"02\" address=\"北京二号\" area=\"80\" nature=\"02\"/>",
                    "stock", "<data stockName=\"平安银行\" stockCode=\"000001\" quantity=\"1000\" marketValue=\"12.5\"/>"),
                person("统计乙", "110101198002022222", "1B",
                    "house", "<data source=\"01\" address=\"上海三号\" area=\"60\" nature=\"01\"/>",
                    "stock", "<data stockName=\"万科A\" stockCode=\"000002\" quantity=\"500\" marketValue=\"8\"/>",
                    "intermarryFs", "<data a3601=\"乙女\" a3604a=\"05\" spouseName=\"约翰\" interMarSt=\"01\" region=\"840\"/>")));
            // The prior year holds only the first person, with the same id card, so the year
            // filter must keep him from being counted twice.
            receive(yearPackage(Y - 1, UNIT, "统计表单位", person("统计甲", "110101198002021111", "1A")));
            received = true;
        }
    }

    /** A request on the unit's statistics of the year. */
    private MockHttpServletRequestBuilder query(String path) {
        // Every statistics endpoint here takes the same filters: the year, the unit as both org id
        // and unit id, inclSubFlg 1 and version 05. Callers add their own parameters to the
        // builder returned, and each call returns a new builder.
        return api(path).param("year", "" + Y).param("orgIds", UNIT).param("unitIds", UNIT).param("inclSubFlg", "1")
            .param("versions", "05").param("title", "统计表单位").param("titles", "统计表单位");
    }

    /** The totals of the rows of that name anywhere in the answer. */
    private static List<Integer> totals(String answer, String row) {
        // The deep scan matches any object in the answer whose name equals row and collects its
        // data.total, one value per matching row across all tables. An answer with no such row
        // gives an empty list. The row name sits inside single quotes in the filter, so it must
        // contain none itself.
        return JsonPath.read(answer, "$..[?(@.name == '" + row + "')].data.total");
    }

    @Test
    void theReportAllTableCountsThePersonsByRank() throws Exception {
        String all = call(query("/API/synthesis/getReportAll"));
        // The first reportAll table counts all persons of the unit: a total of 2, one person in
        // each rank.
        assertThat((Integer) JsonPath.read(all, "$.data.reportAll[0].data.total")).isEqualTo(2);
        List<Map<String, Object>> party = JsonPath.read(all, "$.data.reportAll[0].data.cols.party");
        // Each party column is reduced to code:count, so the check ignores column order and any
        // other fields of the column.
        assertThat(party).extracting(c -> c.get("code") + ":" + c.get("count")).containsExactlyInAnyOrder("1A:1", "1B:1");
    }

    @Test
    void theHouseTablesCountThePersonsOwningHouses() throws Exception {
        // contains is used here because the synthesis and 2023 house answers may hold more than
        // one total row; the stock check below uses containsExactly instead.
        assertThat(totals(call(query("/API/synthesis/getHouse")), "合计")).contains(2);
        assertThat(totals(call(query("/API/statistic/2023/getHouse")), "合计")).contains(2);
        assertThat((Integer) JsonPath.read(call(query("/API/statistic/2023/getOverseasHouse")),
            "$.data.OverseasHouse[0].data.total")).isEqualTo(2);
    }

    @Test
    void mattersNotReportedCountNobody() throws Exception {
        // No person reported a marriage, so that total is zero. For the business sum only the
        // success status 20 is checked.
        assertThat((Integer) JsonPath.read(call(query("/API/synthesis/getMarriageSum")), "$.data.Marriage[0].data.total")).isZero();
        assertThat((Integer) JsonPath.read(call(query("/API/synthesis/getCompanyBusinessSum")), "$.status")).isEqualTo(20);
    }

    @Test
    void theStockTableSortsThePersonsByTheirStocksValue() throws Exception {
        // The year's statistic config is also checked for a success answer.
        assertThat(call(api("/API/statistic/getStatisticConfig").param("year", "" + Y))).contains("\"status\":20");
        String stock = call(query("/API/statistic/2023/getStock"));
        assertThat(totals(stock, "合计")).containsExactly(2);
        // The two market values fall one in each bracket: 8 is below 10万 and 12.5 lies between 10万
        // and 50万.
        assertThat(totals(stock, "10万元以下")).containsExactly(1);
        assertThat(totals(stock, "10万-50万元")).containsExactly(1);
    }

    @Test
    void theColumnHeadsTheMiddleTableAndTheReportingUnitsAreKnown() throws Exception {
        // The filter keeps only the heads keyed party, unitType and onJob. Each of the three must
        // carry a non-empty list of column entries.
        List<List<Object>> heads = JsonPath.read(call(api("/API/synthesis/sumHead").param("year", "" + Y)),
            "$.data[?(@.key in ['party','unitType','onJob'])].list");
        assertThat(heads).hasSize(3).allSatisfy(l -> assertThat(l).isNotEmpty());
        // Both answers are 1 for this year: the middle table is reported present, and one
        // reporting unit is counted.
        assertThat(call(api("/API/synthesis/judgeMiddleTable").param("year", "" + Y))).contains("\"data\":1");
        assertThat(call(api("/API/synthesis/getUnitCountNew").param("year", "" + Y))).contains("\"data\":1");
    }

    @Test
    void thePersonsAndHousesBehindACellAreFoundAndExported() throws Exception {
        String cell = "/API/search/sumSearchThree";
        // key reportAll with total=true lists the persons behind the all-persons cell, which is
        // both of them.
        assertThat((Integer) JsonPath.read(call(query(cell).param("page", "1").param("rows", "10").param("key", "reportAll")
            .param("total", "true")), "$.count")).isEqualTo(2);
        assertThat((Integer) JsonPath.read(call(query("/API/search/2023/sumSearchThree").param("page", "1").param("rows", "10")
            .param("key", "reportAll").param("total", "true")), "$.count")).isEqualTo(2);
        // key 11 with row "02,all" lists houses rather than persons: two of the first person and
        // one of the second make 3.
        assertThat((Integer) JsonPath.read(call(query("/API/search/sumSearchFour").param("page", "1").param("rows", "10")
            .param("key", "11").param("total", "true").param("row", "02,all")), "$.count")).isEqualTo(3);

        // The export takes its filters as a JSON body, with orgIds as an array, unlike the query
        // parameters of the list calls.
        String export = call(api("/API/search/sumSearchThreeExportExcel").contentType(MediaType.APPLICATION_JSON)
            .content("{\"year\":\"" + Y + "\",\"orgIds\":[\"" + UNIT + "\"],\"inclSubFlg\":\"1\",\"versions\":\"05\","
                + "\"title\":\"统计表单位\",\"key\":\"reportAll\",\"total\":true}"));
        assertThat(cells(file(export))).contains("统计甲", "统计乙");
    }

    /** Search sumSearchThree, sumSearchFour: a page of the persons or houses behind a cell holds the rows asked for, of all found. */
    @Test
    void aPageOfTheRowsBehindACellHoldsTheRowsAskedFor() throws Exception {
        // With rows=1 the page holds a single person, while count still reports all 2 found.
        String three = call(query("/API/search/sumSearchThree").param("page", "1").param("rows", "1").param("key", "reportAll")
            .param("total", "true"));
        assertThat(JsonPath.<List<Object>>read(three, "$.data")).hasSize(1);
        assertThat((Integer) JsonPath.read(three, "$.count")).isEqualTo(2);
        // Page 2 of size 2 over the 3 houses leaves 1 row on the page.
        String four = call(query("/API/search/sumSearchFour").param("page", "2").param("rows", "2").param("key", "11")
            .param("total", "true").param("row", "02,all"));
        assertThat(JsonPath.<List<Object>>read(four, "$.data")).hasSize(1);
        assertThat((Integer) JsonPath.read(four, "$.count")).isEqualTo(3);
    }

    @Test
    void theIdCardsOfTheReceivedPersonsAreReviewedAndExported() throws Exception {
        // Check list type 1 covers both received persons.
        assertThat((Integer) JsonPath.read(call(query("/API/dataVerification/getStaCheckList").param("page", "1")
            .param("rows", "10").param("type", "1")), "$.count")).isEqualTo(2);
        String review = call(query("/API/dataVerification/getIdReviewList").param("page", "1").param("rows", "10"));
        assertThat((List<String>) JsonPath.read(review, "$.data[*].name")).containsExactlyInAnyOrder("统计甲", "统计乙");
        // The export carries the first person's id card together with the check result 身份证号合法.
        assertThat(cells(file(call(query("/API/dataVerification/idReviewExportExcel")))))
            .contains("统计甲", "110101198002021111", "身份证号合法");
    }

    @Test
    void thePersonsOfAMatterAreListedAndExported() throws Exception {
        // typeFlag House counts houses across persons, 2 + 1 = 3.
        assertThat((Integer) JsonPath.read(call(query("/API/staMatterInfo/getDataListByMatter").param("page", "1")
            .param("rows", "10").param("typeFlag", "House")), "$.count")).isEqualTo(3);
        String export = call(query("/API/staMatterInfo/exportDataListByMatter").param("typeFlag", "Stock").param("code", "Stock")
            .param("headerArrayStr", "[\"称谓\",\"姓名\",\"股票名称\",\"股票代码\",\"持股数量\",\"市值\"]"));
        assertThat(cells(file(export))).contains("统计甲", "平安银行", "万科A", "12.5");
        // Narrowing by a0101 to the second person leaves his single house.
        assertThat((Integer) JsonPath.read(call(query("/API/staMatterInfo/getDataListByMatter").param("page", "1")
            .param("rows", "10").param("typeFlag", "House").param("a0101", "统计乙")), "$.count")).isEqualTo(1);
        // The intermarriage export lists the reporter, the child's name and the spouse's name in
        // its rows.
        export = call(query("/API/staMatterInfo/exportDataListByMatter").param("typeFlag", "IntermarryFs").param("code", "IntermarryFs")
            .param("headerArrayStr", "[\"子女姓名\",\"称谓\",\"配偶姓名\",\"婚姻状况\",\"国家（地区）\"]"));
        assertThat(cells(file(export))).contains("统计乙", "乙女", "约翰");
    }

    @Test
    void aReceivedPersonsReportIsPreviewedAndTheUnitsReportsDownloaded() throws Exception {
        // The preview endpoints take the stored record id, so it is read from t_sta_basicinfo by
        // id card and year.
        String id = jdbc.queryForObject("SELECT id FROM t_sta_basicinfo WHERE a0184 = '110101198002021111' AND year = ?",
            String.class, Y);
        String preview = call(api("/API/previewReport/getPreviewReport").param("basicInfoId", id).param("typeFlag", "1")
            .param("type", "1").param("dataType", "1"));
        // filePath is relative to the class path folder, which is also where the Word copy is
        // looked for.
        String pdf = JsonPath.read(preview, "$.data.filePath");
        assertThat(new File(PathUtils.getDecodedClassPath(), pdf)).exists();
        // The Word copy is found by swapping the pdf folder and suffix for doc. In its text the id
        // card appears with one digit per box, separated by spaces.
        assertThat(docText(new File(PathUtils.getDecodedClassPath(), pdf.replace("/pdf/", "/doc/").replace(".pdf", ".doc"))))
            .contains("统计甲", "统计单位", "1 1 0 1 0 1 1 9 8 0 0 2 0 2 1 1 1 1");
        assertThat(call(api("/API/previewDulyReport/getPreviewDulyReport").param("basicInfoId", id).param("dataSource", "1")))
            .contains("\"status\":20");

        // The download is a zip holding exactly one PDF per person of the unit, each named by
        // person and year.
        try (ZipFile zip = new ZipFile(file(call(query("/API/synthesis/downloadReportAllByUnit"))))) {
            assertThat(zip.stream().map(ZipEntry::getName))
                .containsExactlyInAnyOrder("报告表_统计甲_" + Y + "年度.pdf", "报告表_统计乙_" + Y + "年度.pdf");
        }
    }

    @Test
    void theThirdSummaryReportsAreWritten() throws Exception {
        // Each answer's msg holds the written file's path under the class path folder, and
        // as(report) names the path in any failure message.
        for (String report : new String[] {"/API/sumCps/exportThirdReport"}) {
            String answer = call(query(report));
            assertThat(new File(PathUtils.getDecodedClassPath(), (String) JsonPath.read(answer, "$.msg"))).as(report).exists();
        }
    }

    /** The text of a written Word file. */
    private static String docText(File doc) throws Exception {
        // A Word file is a zip whose body text is the XML entry word/document.xml, read as UTF-8.
        // A file without that entry makes getEntry return null, and reading it then fails.
        try (ZipFile zip = new ZipFile(doc)) {
            return new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
