/*
 * Builds one fixed pair of reporters of the year 2165 through the same HTTP handlers the forms
 * use. It then checks the yearly summary endpoints, their cell drill-downs and their Excel exports
 * against counts that follow from that data. Every test first calls persons(), which adds the data
 * once and uses a static flag to skip it afterwards, so a row one test adds is seen by every test
 * that runs after it. Summary answers are flattened by rows() and walk() into a "key=total "
 * string, so one assertion can check a whole table.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.jayway.jsonpath.JsonPath;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The summary tables of one year (the 2022 form and the 2023 form), their drill-down lists and their exports. All
 * persons are of the year 2165: 甲 holds a Hong Kong/Macao pass, a stock, one house and one overseas house; 乙 holds
 * both passes, two houses, two overseas houses and a fund.
 */
class ReportSumJobsTest extends JobsTestBase {

    /**
     * Static, so it outlives the per-test instances and the persons are added at most once in a
     * run of this class; it is set only after every add has succeeded.
     */
    private static boolean made;

    /**
     * Every summary request is for 2165, the year all persons here are filed under.
     */
    private String sum(String path) throws Exception {
        return answer(api(path).param("year", "2165"));
    }

    /**
     * Adds an annual report (reportType 01) for the name and id card with fixed unit, post and
     * date values.
     */
    private String addPerson(String name, String idCard) throws Exception {
        answer(api("/API/iBasicinfo/addIBasicinfo").param("a0101", name).param("a0184", idCard).param("year", "2165")
                .param("reportType", "01").param("reportDate", "2165/03/01").param("a0104", "1").param("unitType", "1").param("a0501B", "6221")
                .param("workUnitId", "000000001").param("workUnit", "汇总单位").param("a0192", "处长").param("dataType", "1"));
        // The handler's answer is not read, so the id is taken back from the table as the greatest
        // id of the rows carrying this card.
        return jdbc.queryForObject("SELECT MAX(id) FROM t_i_basicinfo WHERE a0184 = ?", String.class, idCard);
    }

    /**
     * Posts one matter of a report, always with dataType 1, and fails the test unless the answer
     * carries status 20.
     */
    private void add(String path, String basicinfoId, String... params) throws Exception {
        MockHttpServletRequestBuilder request = api(path).param("basicinfoId", basicinfoId).param("dataType", "1");
        // params are alternating name/value pairs, e.g. ("salary", "10", "total", "13") becomes
        // salary=10 and total=13; an odd count throws on the missing value.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        assertThat(answer(request)).contains("\"status\":20");
    }

    private void persons() throws Exception {
        // Runs on every call, before the flag is looked at, so it is not skipped once the persons
        // exist.
        ReportFiles.codesCached(mockMvc, jdbc);
        if (made) {
            return;
        }
        String first = addPerson("汇总甲", "110101198001011521");
        String second = addPerson("汇总乙", "110101198001011522");
        // 甲 gets pass kind 01 only and 乙 both 01 and 02, which gives the pass summary its 01, 02
        // and 01/02 split.
        add("/API/iPassporno/addIPassportNo", first, "passType", "01", "cardNo", "E65000001");
        add("/API/iPassporno/addIPassportNo", second, "passType", "01", "cardNo", "E65000002");
        add("/API/iPassporno/addIPassportNo", second, "passType", "02", "cardNo", "T65000002");
        add("/API/iSalary/addISalary", first, "salary", "10", "total", "13");
        add("/API/iSalary/addISalary", second, "salary", "20", "total", "24");
        add("/API/iStock/addIStock", first, "name", "汇总甲", "relation", "01", "stockName", "汇总股", "stockCode", "650001",
                "quantity", "100", "marketValue", "1.5");
        add("/API/iFund/addIFund", second, "name", "汇总乙", "relation", "01", "fundName", "汇总基金", "fundCode", "650002",
                "quantity", "100", "marketValue", "2.5");
        // Each reporter gets one wife (relation 02) here, before the houses, because each house
        // row below is tied to her id.
        for (String[] spouse : new String[][] {{first, "汇总妻甲", "110101198505051523"}, {second, "汇总妻乙", "110101198505051524"}}) {
            add("/API/iSpouse/addISpouse", spouse[0], "name", spouse[1], "relation", "02", "sex", "2", "cardType", "01",
                    "idCard", spouse[2], "liveToge", "1");
        }
        // One pair per house: 甲 ends with one house and one overseas house, 乙 with two of each,
        // which yields the "1=1 2=1" split by number of houses.
        String[][] houses = {{first, "汇总房一"}, {second, "汇总房二"}, {second, "汇总房三"}};
        for (String[] house : houses) {
            // Greatest spouse id of the owner, which is the wife added above when she is the only
            // family row.
            String spouse = jdbc.queryForObject("SELECT MAX(id) FROM t_i_spouse WHERE basicinfo_id = ?", String.class, house[0]);
            add("/API/iHouse/addIHouse", house[0], "spouseId", spouse, "ownerInput", "", "relation", "02", "source", "01", "nature", "01", "address", house[1],
                    "area", "90", "tradeTime", "2160/01/01", "tradePrice", "300");
            // The overseas address is the house address plus 外, e.g. 汇总房二 becomes 汇总房二外, which the
            // 2023 export test looks for.
            add("/API/iOverseasHouse/addIOverseasHouse", house[0], "spouseId", spouse, "ownerInput", "汇总配偶", "relation", "02", "source", "01",
                    "address", house[1] + "外", "area", "80", "currency", "USD", "country", "USA", "tradeTime", "2160/01/01",
                    "totalPrice", "50");
        }
        made = true;
    }

    /** "key=total " of the rows of a summary answer, each followed by its children. */
    private String rows(String answer) {
        StringBuilder text = new StringBuilder();
        // The data node is read as plain Maps and Lists, which walk() searches for rows.
        walk(JsonPath.read(answer, "$.data"), text);
        return text.toString();
    }

    /**
     * Depth-first: a Map holding "key" is a row, written as key=total when its data is a Map, then
     * its child is walked; any other Map has each value walked, a List each item, and anything
     * else adds nothing. For {key: all, data: {total: 2}, child: [{key: 01, data: {total: 1}}]}
     * the text is "all=2 01=1 ".
     */
    private void walk(Object node, StringBuilder text) {
        if (node instanceof Map && ((Map<?, ?>) node).containsKey("key")) {
            Map<?, ?> row = (Map<?, ?>) node;
            if (row.get("data") instanceof Map) {
                text.append(row.get("key")).append('=').append(((Map<?, ?>) row.get("data")).get("total")).append(' ');
            }
            walk(row.get("child"), text);
        } else if (node instanceof Map) {
            ((Map<?, ?>) node).values().forEach(value -> walk(value, text));
        } else if (node instanceof List) {
            ((List<?>) node).forEach(item -> walk(item, text));
        }
    }

    @Test
    void summaryCountsPerMatterCountTheReporters() throws Exception {
        persons();
        // Two reporters are filed, so the all row is 2.
        assertThat(rows(sum("/API/sumSynthesis/getReportAll"))).startsWith("all=2 ");
        // The first Salary entry is the all row; the others are brackets whose totals must add to
        // 2, so each reporter falls in exactly one bracket.
        List<Integer> salary = JsonPath.read(sum("/API/sumSynthesis/getSalary"), "$.data.Salary[*].data.total");
        assertThat(salary.get(0)).isEqualTo(2);
        assertThat(salary.subList(1, salary.size()).stream().mapToInt(Integer::intValue).sum()).isEqualTo(2);
        // The all row counts both reporters and the 01 and 02 rows one each.
        assertThat(rows(sum("/API/sumSynthesis/getInvestment"))).contains("all=2 ").contains("01=1 ").contains("02=1 ");
    }

    @Test
    void thePassSummarySplitsByTheKindsHeld() throws Exception {
        persons();
        // 甲 holds 01 only and 乙 holds 01 and 02, so 01 and 01/02 count one each, and 02, counting
        // those holding just 02, is 0.
        assertThat(rows(sum("/API/sumSynthesis/getPassportNoSum"))).isEqualTo("all=2 01=1 02=0 01/02=1 ");
    }

    @Test
    void theHouseSummaryCountsPersonsByTheirNumberOfHouses() throws Exception {
        persons();
        // 甲 has one house and 乙 two, in the older and the 2023 form alike.
        assertThat(rows(sum("/API/sumSynthesis/getHouseSpecial"))).contains("all=2 1=1 2=1 ");
        assertThat(rows(sum("/API/sumSynthesis/2023/getHouse"))).contains("all=2 1=1 2=1 ");
    }

    @Test
    void the2023FormCountsStocksAndOverseasHouses() throws Exception {
        persons();
        // Only 甲 holds a stock.
        assertThat(rows(sum("/API/sumSynthesis/2023/getStock"))).startsWith("all=1 ");
        assertThat(rows(sum("/API/sumSynthesis/2023/getOverseasHouse"))).contains("all=2 1=1 2=1 ");
        assertThat(rows(sum("/API/sumSynthesis/2023/getDomesticInvest"))).startsWith("all=2 ");
        assertThat(rows(sum("/API/sumSynthesis/2023/getOverseasInvest"))).startsWith("all=2 ");
    }

    @Test
    void theOverseasHoldingsSheetIsExported() throws Exception {
        persons();
        String exported = sum("/API/sumSynthesis/exportExcelOverseasInfo");
        // The export answers a file path; the file's text must name both reporters.
        assertThat(ReportFiles.text(JsonPath.read(exported, "$.data.path"))).contains("汇总甲", "汇总乙");
    }

    @Test
    void anOverseasDepositOfNoFamilyMemberStaysInTheOverseasHoldingsSheet() throws Exception {
        persons();
        // persons() keeps no ids, so 甲's report is looked up again by his card.
        String first = jdbc.queryForObject("SELECT MAX(id) FROM t_i_basicinfo WHERE a0184 = '110101198001011521'", String.class);
        // Relation 99 is a holder outside the family; the sheet is expected to list the deposit
        // all the same.
        add("/API/iOverseasDeposit/addIOverseasDeposit", first, "name", "汇总友人", "relation", "99", "country", "USA",
                "bank", "汇总银行", "currency", "USD", "sumMoney", "7");
        String exported = sum("/API/sumSynthesis/exportExcelOverseasInfo");
        assertThat(ReportFiles.text(JsonPath.read(exported, "$.data.path"))).contains("汇总友人");
    }

    @Test
    void aSummaryCellIsDrilledIntoAndExported() throws Exception {
        persons();
        // The cell of row 01/02 (both pass kinds) in the all column: only 乙 holds both.
        String three = answer(api("/API/sumSearch/sumSearchThree").param("key", "3-1").param("row", "01/02").param("col", "all")
                .param("year", "2165").param("page", "1").param("rows", "10"));
        assertThat(three).contains("汇总乙");
        // Row type,02 with total=true is expected to list 乙's fund alone, typed 基金.
        String funds = answer(api("/API/sumSearch/sumSearchFour").param("key", "12").param("row", "type,02").param("total", "true")
                .param("year", "2165").param("page", "1").param("rows", "10"));
        assertThat((List<String>) JsonPath.read(funds, "$.data[*].type")).containsExactly("基金");
        // This export takes a JSON body instead of form params; the all/all cell covers both
        // reporters' passes, so 甲's E65000001 and 乙's T65000002 both appear.
        String exported = answer(api("/API/sumSearch/sumSearchThreeExportExcel").contentType(MediaType.APPLICATION_JSON)
                .content("{\"key\":\"3-1\",\"row\":\"all\",\"col\":\"all\",\"year\":\"2165\"}"));
        assertThat(ReportFiles.text(JsonPath.read(exported, "$.data.path"))).contains("E65000001", "T65000002");
    }

    @Test
    void aCellOfTheAllColumnIsDrilledInto() throws Exception {
        persons();
        // The same fund cell, chosen by the all column instead of total=true.
        String funds = answer(api("/API/sumSearch/sumSearchFour").param("key", "12").param("row", "type,02").param("col", "all")
                .param("year", "2165").param("page", "1").param("rows", "10"));
        assertThat((List<String>) JsonPath.read(funds, "$.data[*].type")).containsExactly("基金");
    }

    @Test
    void houseCellsAreDrilledIntoByNumberOfHousesAndExported() throws Exception {
        persons();
        // Row 02,2 holds reporters with two houses, one row per house, so 乙 appears twice.
        String two = answer(api("/API/sumSearch/sumSearchHouse").param("key", "House").param("row", "02,2").param("total", "true")
                .param("year", "2165").param("page", "1").param("rows", "10"));
        assertThat((List<String>) JsonPath.read(two, "$.data[*].a0101")).containsOnly("汇总乙").hasSize(2);
        // Row 02,all spans both reporters: 汇总房一 is 甲's house and 汇总房三 乙's second.
        String exported = answer(api("/API/sumSearch/sumSearchHouseExportExcel").contentType(MediaType.APPLICATION_JSON)
                .content("{\"key\":\"fczx\",\"row\":\"02,all\",\"total\":true,\"year\":\"2165\"}"));
        assertThat(ReportFiles.text(JsonPath.read(exported, "$.data.path"))).contains("汇总房一", "汇总房三");
    }

    @Test
    void cellsOfThe2023FormAreDrilledIntoAndExported() throws Exception {
        persons();
        // overseasHouseCount,2 selects 乙, listed once per overseas house.
        String houses = answer(api("/API/sumSearch/2023/sumSearchFour").param("key", "OverseasHouse")
                .param("row", "overseasHouseCount,2").param("total", "true").param("year", "2165").param("page", "1").param("rows", "10"));
        assertThat((List<String>) JsonPath.read(houses, "$.data[*].a0101")).containsOnly("汇总乙").hasSize(2);
        String passes = answer(api("/API/sumSearch/2023/sumSearchThree").param("key", "PassportNo").param("row", "all")
                .param("col", "all").param("year", "2165").param("page", "1").param("rows", "10"));
        assertThat(passes).contains("E65000001", "E65000002");
        String exported = answer(api("/API/sumSearch/2023/sumSearchFourExportExcel").contentType(MediaType.APPLICATION_JSON)
                .content("{\"key\":\"OverseasHouse\",\"row\":\"overseasHouseCount,all\",\"total\":true,\"year\":\"2165\"}"));
        assertThat(ReportFiles.text(JsonPath.read(exported, "$.data.path"))).contains("汇总房二外");
    }

    /** The export body the summary screen posts: its title, the head and the rows it shows. */
    private String shown(String title, String... sums) throws Exception {
        // A later summary overwrites an earlier one on a shared top-level key, since putAll
        // replaces.
        JSONObject body = new JSONObject();
        for (String path : sums) {
            body.putAll(JSONObject.parseObject(sum(path)).getJSONObject("data"));
        }
        JSONObject shown = new JSONObject();
        shown.put("title", title);
        // The head comes from the summary head endpoint for 2165.
        shown.put("head", JSONObject.parseObject(sum("/API/sumSynthesis/sumHead")).getJSONArray("data"));
        shown.put("body", body);
        shown.put("reportDate", "2165-12-31");
        shown.put("fillUnit", "汇总单位");
        return shown.toJSONString();
    }

    @Test
    void theSummaryTablesShownAreExported() throws Exception {
        persons();
        // Each row: export endpoint, sheet title, then the two summaries whose data fills the
        // body.
        for (String[] export : new String[][] {
                {"/API/sumExport/exportExcel", "汇总表三", "/API/sumSynthesis/getReportAll", "/API/sumSynthesis/getPassportNoSum"},
                {"/API/sumExport/2023/exportExcel", "汇总二三表", "/API/sumSynthesis/getReportAll", "/API/sumSynthesis/2023/getOverseasHouse"},
                {"/API/sumExport/exportExcelHouse", "汇总房产表", "/API/sumSynthesis/getReportAll", "/API/sumSynthesis/getHouseSpecial"}}) {
            String exported = answer(api(export[0]).contentType(MediaType.APPLICATION_JSON)
                    .content(shown(export[1], export[2], export[3])));
            // The title must reach the file; as() labels a failure with the endpoint.
            assertThat(ReportFiles.text(JsonPath.read(exported, "$.data.path"))).as(export[0]).contains(export[1]);
        }
    }
}
