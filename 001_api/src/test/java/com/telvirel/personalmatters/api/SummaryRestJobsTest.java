package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.util.HtmlUtils;

/**
 * The summaries of the entered reports of 2171 (SumSynthesis, SumSynthesis2023, SumSearch), the statistic tables of
 * the same reports received from the unit 171000002 (Statistic, Statistic2023) and the previews of them. 余甲 (1A):
 * his wife holds shares in and manages a company, is a shareholder of a law firm and invested in a private fund; his
 * son (married abroad, criminal case, employed abroad) and daughter emigrated; a salary of 30万, a labour income of 5万,
 * two houses, an overseas house. 余乙 (1B): her husband emigrated, an illness entered as the code list's 其他.
 */
class SummaryRestJobsTest extends StatisticJobsTestBase {

    private static final int Y = 2171;
    private static final String SUB = "171000002", IDA = "110101198001017101", IDB = "110101198502027102";
    private static String b1, b2;

    @BeforeEach
    void enterAndReceiveOnce() throws Exception {
        if (b1 != null) {
            return;
        }
        form("/API/cRate/addCRate", "code=USD&name=美元&rate=7&year=" + Y);
        b1 = basic("余甲", IDA, Y, "a0104=1&a0192=局长&rank=1A&a0501B=6221");
        b2 = basic("余乙", IDB, Y, "a0104=2&a0192=科长&rank=1B&a0501B=6250");
        String sw = fam(b1, "02", "余妻", "2", "110101198203037103"), sz = fam(b1, "04", "余子", "1", "110101200504047104");
        String sn = fam(b1, "05", "余女", "2", "110101200806067105"), sh = fam(b2, "03", "余夫", "1", "110101198305057106");
        String m1 = me(b1), m2 = me(b2), h = "&emigDate=2020/01/01&emigDateMonth=2020-01";
        add("iMarriage/addIMarriage", b1, "presentState=02&changeDateText=2005-05&chgMarriage=0");
        add("iMarriage/addIMarriage", b2, "presentState=02&changeDateText=2008-06&chgMarriage=0");
        add("iAbroadNo/addIAbroadNo", b1, "cardNo=E7100001&issueDate=2020/01/01&validityDate=2030/01/01&safekeep=01&custodian=组织部");
        add("iAbroad/addIAbroad", b1, "toArea=USA&cause=01&startDate=" + Y + "/02/05&endDate=" + Y + "/02/10&cardNo=E7100001");
        add("iPassporno/addIPassportNo", b1, "passType=01&cardNo=C7100001&issueDate=2020/01/01&validityDate=2030/01/01&safekeep=01");
        add("iPassport/addIPassport", b1, "startDate=" + Y + "/05/01&endDate=" + Y + "/05/03&toArea=HKG&cause=01&cardNo=C7100001");
        add("iEmigrate/addIEmigrate", b1, "spouseId=" + sz + "&a3601=余子&a3604a=04&region=USA&emigCtg=1&intermarryFlag=1&intermarryType=01" + h);
        add("iEmigrate/addIEmigrate", b1, "spouseId=" + sn + "&a3601=余女&a3604a=05&region=HKG&emigCtg=2&intermarryFlag=1&intermarryType=03" + h);
        add("iEmigrate/addIEmigrate", b2, "spouseId=" + sh + "&a3601=余夫&a3604a=03&region=CAN&emigCtg=1&intermarryFlag=0" + h);
        add("iStationedAbroad/addIStationedAbroad", b1, "spouseId=" + sz + "&a3601=余子&a3604a=04&region=USA&emigSta=01&overseasType=01" + h);
        add("iEmploy/addIEmploy", b1, "spouseId=" + sw + "&isOverseas=0&workUnit=北京银行&position=柜员&empUnitType=1&politics=01");
        add("iEmploy/addIEmploy", b1, "spouseId=" + sz + "&isOverseas=01&workUnit=Google&position=工程师&empUnitType=1&politics=13");
        add("iCriminal/addICriminal", b1, "spouseId=" + sz + "&a3601=余子&a3604a=04&reason=盗窃&processStage=1&investigateDate=" + Y + "/01/01");
        add("iSalary/addISalary", b1, "salary=25&bonus=3&other=2&total=30");
        add("iSalary/addISalary", b2, "salary=10&bonus=1&other=1&total=12");
        add("iIncome/addIIncome", b1, "total=5&lectures=5");
        String house = "&ownerInput=&source=01&area=80&tradePrice=200&nature=01&relation=01&address=";
        add("iHouse/addIHouse", b1, "spouseId=" + m1 + "&name=余甲" + house + "北京一号");
        add("iHouse/addIHouse", b1, "spouseId=" + m1 + "&name=余甲" + house.replace("source=01", "source=02") + "北京二号");
        add("iHouse/addIHouse", b2, "spouseId=" + m2 + "&name=余乙" + house + "上海三号");
        add("iStock/addIStock", b1, "spouseId=" + m1 + "&name=余甲&relation=01&stockName=平安银行&stockCode=000001&quantity=1000&marketValue=12.5");
        add("iStock/addIStock", b2, "spouseId=" + m2 + "&name=余乙&relation=01&stockName=万科A&stockCode=000002&quantity=500&marketValue=8");
        add("iFund/addIFund", b1, "spouseId=" + m1 + "&name=余甲&relation=01&fundName=华夏成长&fundCode=000011&share=1000&marketValue=15");
        add("iInsurance/addIInsurance", b1, "spouseId=" + m1 + "&name=余甲&relation=01&insuranceName=平安福&insuranceCo=平安保险&premium=3");
        String state = "&interestState=0&standardAffirm=0&changeDateMonth=" + Y + "-01&positionDateMonth=" + Y + "-01&entryDateMonth=" + Y + "-01";
        add("iBusiness/addIBusiness", b1, "spouseId=" + sw + "&a3604a=02&a3601=余妻&businessName=甲贸易&registerCapital=100&businessType=05"
                + "&registerType=1&shareholderState=1&receivedCapital=50&personalCapital=50&positionState=1&position=董事" + state);
        add("iBusiness/addIAgencyBusiness", b1, "spouseId=" + sw + "&name=余妻&businessName=中介甲&relation=02&agencyType=01"
                + "&shareholderState=1&receivedCapital=20&personalCapital=20&positionState=0" + state);
        add("iBusiness/addIStockBusiness", b1, "spouseId=" + sw + "&name=余妻&stockName=私募甲&relation=02&stockState=1&personalCapital=30"
                + "&managerState=0&shareholderState=0&positionState=0&stockStandardAffirm=0&managerStandardAffirm=0&paidDateMonth=" + Y + "-01");
        String usa = "&currency=USD&country=USA&relation=01&spouseId=" + m1 + "&name=余甲";
        add("iOverseasDeposit/addIOverseasDeposit", b1, "spouseId=" + sw + "&name=余妻&relation=02&currency=USD&sumMoney=10&country=USA&bank=花旗");
        add("iOverseasInvest/addIOverseasInvest", b1, "sumMoney=20&investType=02&investSituation=持股" + usa);
        // the forms offer the shipped code lists: the illness 其他 and the publication type 文章 as t_sys_code holds them
        add("iBodyStatus/addIBodyStatus", b2, "illnessName=痛风&hospital=协和&illnessDate=" + Y + "/05/01&illnessStatus="
                + one("SELECT code FROM t_sys_code WHERE type_flag = 'illnessSta' AND code_name = '其他'"));
        add("iForeignHonor/addIForeignHonor", b1, "honorName=勋章&honorType=01&givenDate=" + Y + "/01/01&organName=某国政府&region=FRA");
        add("iForeignPublication/addIForeignPublication", b1, "publName=论文甲&publishCountry=USA&publishDate=" + Y + "/01/01&publType="
                + one("SELECT code FROM t_sys_code WHERE type_flag = 'publType' AND code_name LIKE '%文章'"));
        add("iOverseasHouse/addIOverseasHouse", b1, "ownerInput=余甲&source=01&address=纽约一号&area=90&tradeTime=2020/01/01&totalPrice=50" + usa);
        add("iOverseasStock/addIOverseasStock", b1, "productName=Apple&productCode=AAPL&quantity=100&marketValue=3" + usa);
        add("iOverseasFund/addIOverseasFund", b1, "productName=F1&productCode=FC1&quantity=10&marketValue=11" + usa);
        add("iOverseasInsurance/addIOverseasInsurance", b1, "productName=P1&productCode=PC1&productCompany=AIA&investment=5" + usa);
        receive(yearPackage(Y, SUB, "汇余下级", sent(b1), sent(b2)));
    }

    private String one(String sql, Object... args) {
        return jdbc.queryForObject(sql, String.class, args);
    }

    /** Posts the form "a=1&b=2"; answers the body. */
    private String form(String path, String form) throws Exception {
        MockHttpServletRequestBuilder request = api(path);
        for (String pair : form.split("&")) {
            request.param(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return answer(request);
    }

    private void add(String path, String id, String form) throws Exception {
        assertThat(form("/API/" + path, "basicinfoId=" + id + "&" + form)).as(path).contains("\"status\":20");
    }

    private String basic(String name, String card, int year, String more) throws Exception {
        form("/API/iBasicinfo/addIBasicinfo", "reportDate=" + (year + 1) + "/01/15&year=" + year + "&reportType=01&onJob=1&unitType=1"
                + "&a0141=01&workUnit=汇余单位&a0101=" + name + "&a0184=" + card + "&" + more);
        return one("SELECT id FROM t_i_basicinfo WHERE a0184 = ? AND year = ?", card, year);
    }

    private String fam(String id, String relation, String name, String sex, String card) throws Exception {
        add("iSpouse/addISpouse", id, "relation=" + relation + "&name=" + name + "&sex=" + sex + "&cardType=01&idCard=" + card + "&liveToge=1");
        return one("SELECT id FROM t_i_spouse WHERE basicinfo_id = ? AND name = ?", id, name);
    }

    /** The reporter's own family row, which the family page adds. */
    private String me(String id) throws Exception {
        form("/API/iSpouse/getPageISpouse", "page=1&rows=10&basicinfoId=" + id);
        return one("SELECT id FROM t_i_spouse WHERE basicinfo_id = ? AND relation = '01'", id);
    }

    /** The entered report as the sub unit sends it up: every section's rows, their columns as attributes. */
    private String sent(String id) {
        StringBuilder x = new StringBuilder("<report><basicInfo>").append(data("t_i_basicinfo", "id", id)
                .replace(" a0101en=", " a0101EN=").replace(" a0501b=", " a0501B=").replace(" a0111a=", " a0111A=")
                .replace("<data ", "<data unitId=\"UNIT\" dataSources=\"UNIT\" ")).append("</basicInfo>");
        for (String s : SECTIONS) {
            String table = "t_i_" + s.replaceAll("([A-Z])", "_$1").toLowerCase().replace("stationed", "stationed_abroad")
                    .replace("deposit", "overseas_deposit").replace("invest", "overseas_invest");
            if (count("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = DATABASE() AND table_name = ?", table) > 0) {
                x.append('<').append(s).append('>').append(data(table, "basicinfo_id", id)).append("</").append(s).append('>');
            }
        }
        return x.append("</report>").toString();
    }

    private String data(String table, String column, String id) {
        StringBuilder x = new StringBuilder();
        for (Map<String, Object> row : jdbc.queryForList("SELECT * FROM " + table + " WHERE " + column + " = ?", id)) {
            x.append("<data ");
            row.forEach((k, v) -> {
                if (v != null && !k.equals("unit_id")) {
                    String text = v instanceof Date ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(v) : String.valueOf(v);
                    x.append(Pattern.compile("_(.)").matcher(k).replaceAll(m -> m.group(1).toUpperCase()))
                            .append("=\"").append(HtmlUtils.htmlEscape(text)).append("\" ");
                }
            });
            x.append("/>");
        }
        return x.toString();
    }

    /** "key=total" of every row of the answer's tables (a child row as parent/child), each between spaces. */
    private static String rows(String answer) {
        StringBuilder text = new StringBuilder(" ");
        walk(JsonPath.read(answer, "$.data"), "", text);
        return text.toString();
    }

    private static void walk(Object node, String parent, StringBuilder text) {
        if (node instanceof List) {
            ((List<?>) node).forEach(item -> walk(item, parent, text));
        } else if (node instanceof Map) {
            Map<?, ?> row = (Map<?, ?>) node;
            if (row.containsKey("key") && (row.containsKey("child") || row.containsKey("data"))) {
                String key = parent + row.get("key");
                if (row.get("data") instanceof Map) {
                    text.append(key).append('=').append(((Map<?, ?>) row.get("data")).get("total")).append(' ');
                }
                walk(row.get("child"), key + "/", text);
            } else if (row.containsKey("total") && row.containsKey("cols")) {
                text.append(parent).append("total=").append(row.get("total")).append(' ');
            } else {
                row.values().forEach(value -> walk(value, parent, text));
            }
        }
    }

    /** The rows of a statistic table of the received year (StatisticController, Statistic2023Controller). */
    private String table(String path) throws Exception {
        return rows(answer(api("/API/" + path).param("year", "" + Y).param("orgIds", SUB).param("unitIds", SUB).param("inclSubFlg", "1")
                .param("versions", "05").param("title", "汇余下级").param("titles", "汇余下级")));
    }

    /** The rows of a summary of the entered reports of the year (SumSynthesisController). */
    private String sum(String path) throws Exception {
        return rows(answer(api("/API/sumSynthesis/" + path).param("year", "" + Y)));
    }

    /** The persons (a0101) or their members (a3601) behind a cell of a 2023 summary. */
    private List<String> cell(String path, String key, String row, String field) throws Exception {
        return JsonPath.read(answer(api("/API/sumSearch/2023/" + path).param("year", "" + Y).param("page", "1").param("rows", "10")
                .param("total", "true").param("col", "all").param("key", key).param("row", row)), "$.data[*]." + field);
    }

    /** StatisticController: passports, trips abroad, HK/Macao passes and trips of the received year count 余甲 once. */
    @Test
    void thePassportAndTripTablesCountTheOneTraveller() throws Exception {
        assertThat(table("synthesis/getAboradNoSum") + table("synthesis/getAbroadSum") + table("synthesis/getPassport"))
                .isEqualTo(" total=1  total=1  total=1 ");
        assertThat(table("synthesis/getPassportNoSum")).contains(" all=1 ", " 0=1 ", " 1=0 ");
    }

    /** Statistic2023Controller, SumSynthesis2023Controller: the configs' pass and trip items fetch the tables of their own keys. */
    @Test
    void theConfigsPassAndTripItemsFetchTheirOwnTables() throws Exception {
        for (String[] config : new String[][] {{"/API/statistic/getStatisticConfig", "$.data.B[?(@.key =~ /Passport.*/)]", "key"},
                {"/API/sumSynthesis/getStatisticConfig", "$.data[?(@.name =~ /Passport.*/)]", "name"}}) {
            List<Map<String, String>> items = JsonPath.read(answer(api(config[0]).param("year", "" + Y).param("group", "B")), config[1]);
            assertThat(items).hasSize(2);
            for (Map<String, String> item : items) {
                assertThat(answer(api("/API" + item.get("url")).param("year", "" + Y).param("orgIds", SUB).param("inclSubFlg", "1")
                        .param("versions", "05").param("title", "汇余下级"))).as(item.toString()).contains("\"" + item.get(config[2]) + "\":");
            }
        }
    }

    /** StatisticController: the family tables (marriages, emigration, stationed abroad, employment, criminal cases). */
    @Test
    void theFamilyTablesCountByTheRelativesConcerned() throws Exception {
        assertThat(table("synthesis/getIntermarryFsSum")).contains(" all=1 ", " 01=1 ");
        assertThat(table("synthesis/getEmigrateSum")).contains(" all=2 ", " 3=1 ", " 5=1 ");
        assertThat(table("synthesis/getStationedAbroad")).contains(" total=1 ");
        assertThat(table("synthesis/getEmploySum")).contains(" all=2 ", " 1=1 ", " 4=1 ", " 6=1 ");
        assertThat(table("synthesis/getCriminal")).contains(" all=1 ", " 3=1 ");
    }

    /** StatisticController: salary and labour income bands, holdings, overseas deposits and investment. */
    @Test
    void theIncomeAndHoldingTablesCountByBand() throws Exception {
        assertThat(table("synthesis/getSalary")).contains(" all=2 ", " 2=1 ", " 3=1 ");
        assertThat(table("synthesis/getIncome")).contains(" all=1 ", " 1=1 ", " 2=0 ");
        assertThat(table("synthesis/getInvestment")).contains(" type/01=1 ", " type/04=1 ");
        assertThat(table("synthesis/getOverseas")).contains(" all=1 ", " 01=1 ");
        assertThat(table("synthesis/getOverseasInvest")).contains(" type/02=1 ", " total/01=1 ");
    }

    /** StatisticController: the wife's company, law firm and private fund in the business tables. */
    @Test
    void theBusinessTablesCountTheWifesHoldings() throws Exception {
        assertThat(table("synthesis/getBusiness")).contains(" type/05=1 ", " total/02=1 ");
        assertThat(table("synthesis/getAgencyBusinessSum")).contains(" agencyType/01=1 ", " shareholder=1 ", " position=0 ");
        assertThat(table("synthesis/getStockBusinessSum")).contains(" stockState=1 ", " managerState=0 ", " totalStock/01=1 ");
    }

    /** Statistic2023Controller: funds, insurance, the overseas holdings and the investment tables. */
    @Test
    void the2023HoldingTablesCountTheHolders() throws Exception {
        assertThat(table("statistic/2023/getFund")).contains(" all=1 ", " 2=1 ");
        for (String path : new String[] {"getInsurance", "getOverseasStock", "getOverseasFund", "getOverseasInsurance"}) {
            assertThat(table("statistic/2023/" + path)).as(path).contains(" all=1 ", " 1=1 ");
        }
        assertThat(table("statistic/2023/getDomesticInvest")).contains(" all=2 ", " 1=1 ", " 2=1 ");
        assertThat(table("statistic/2023/getOverseasInvest")).contains(" all=1 ", " 1=1 ");
    }

    /** Statistic2023Controller: a holding with shares and a post is counted only as both. */
    @Test
    void the2023BusinessTablesCountEachHoldingOnce() throws Exception {
        assertThat(table("statistic/2023/getBusiness")).contains(" shareholder=0 ", " position=0 ", " shareholderAndPosition=1 ");
        assertThat(table("statistic/2023/getAgencyBusiness")).contains(" shareholder=1 ", " shareholderAndPosition=0 ");
        assertThat(table("statistic/2023/getStockBusiness")).contains(" stockState=1 ", " stockAndManager=0 ");
    }

    /** Statistic2023Controller: the illness entered as the list's 其他 is counted as 其他 (05), not as 终末期肾病 (03). */
    @Test
    void the2023HealthTableCountsTheListsOtherAsOther() throws Exception {
        assertThat(table("statistic/2023/getBodyStatus")).contains(" all=1 ", " 03=0 ", " 05=1 ");
        assertThat(table("statistic/2023/getEmigrateHmtSum")).contains(" all=2 ", " 3=1 ", " 5=1 ");
    }

    /** SumSynthesisController: the summaries are refused for a year without its rates, and given once they are set. */
    @Test
    void theRatesOfTheYearAreCheckedBeforeTheSummaries() throws Exception {
        assertThat((String) JsonPath.read(answer(api("/API/sumSynthesis/checkRateForYear").param("year", "2191")), "$.msg"))
                .contains("初始化2191年度汇率");
        assertThat(answer(api("/API/sumSynthesis/checkRateForYear").param("year", "" + Y))).contains("\"status\":20");
    }

    /** SumSynthesisController: marriages, passports and trips of the entered reports. */
    @Test
    void theMarriageAndTripSummariesCountTheReporters() throws Exception {
        assertThat(sum("getMarriageSum")).contains(" all=2 ", " 01=0 ");
        assertThat(sum("getAboradNoSum") + sum("getAbroadSum") + sum("getPassport")).isEqualTo(" total=1  total=1  total=1 ");
    }

    /** SumSynthesisController: employment and criminal cases are counted by the relatives concerned (spouse, children). */
    @Test
    void theFamilySummariesCountByTheRelativesConcerned() throws Exception {
        assertThat(sum("getEmigrateSum")).contains(" all=2 ", " 3=1 ", " 5=1 ");
        assertThat(sum("getStationedAbroad")).contains(" total=1 ");
        assertThat(sum("getEmploySum")).contains(" all=2 ", " 1=1 ", " 2=0 ", " 4=1 ", " 5=0 ", " 6=1 ");
        assertThat(sum("getCriminal")).contains(" all=1 ", " 1=0 ", " 2=0 ", " 3=1 ");
    }

    /** SumSynthesisController: a labour income of 5万 lies in the lowest band only; houses, overseas deposits and investment. */
    @Test
    void theIncomeSummaryCountsEachReporterInHisBand() throws Exception {
        assertThat(sum("getIncome")).contains(" all=1 ", " 1=1 ", " 2=0 ", " 5=0 ");
        assertThat(sum("getHouse")).contains(" 02/all=2 ", " 02/1=1 ", " 02/2=1 ");
        assertThat(sum("getOverseas")).contains(" all=1 ", " 01=1 ");
        assertThat(sum("getOverseasInvest")).contains(" type/02=1 ", " total/01=1 ");
    }

    /** SumSynthesisController: the "only shareholder", "only post" and "both" rows count each holding in one of them. */
    @Test
    void theBusinessSummariesCountEachHoldingInOneRow() throws Exception {
        assertThat(sum("getBusiness")).contains(" type/05=1 ", " shareholder=0 ", " position=0 ", " shareholderAndPosition=1 ");
        assertThat(sum("getAgencyBusiness")).contains(" agencyType/01=1 ", " shareholder=1 ", " position=0 ", " shareholderAndPosition=0 ");
        assertThat(sum("getStockBusiness")).contains(" stockState=1 ", " managerState=0 ", " stockAndManager=0 ");
    }

    /** SumSynthesis2023Controller: the tables of the year's report tables 3 and 4. */
    @Test
    void theTableConfigurationOfTheYearNamesItsSummaries() throws Exception {
        assertThat(answer(api("/API/sumSynthesis/getStatisticConfig").param("year", "" + Y).param("group", "B")))
                .contains("/sumSynthesis/2023/getEmigrateHmtSum", "/sumSynthesis/getEmploySum");
        assertThat(answer(api("/API/sumSynthesis/getStatisticConfig").param("year", "" + Y).param("group", "C")))
                .contains("/sumSynthesis/2023/getBusiness", "/sumSynthesis/getOverseas");
    }

    /** SumSynthesis2023Controller: an illness and an article entered by the code lists are counted as 其他 and 发表文章. */
    @Test
    void the2023SummariesCountTheCodeListsAsTheyRead() throws Exception {
        assertThat(sum("2023/getBodyStatus")).contains(" all=1 ", " 03=0 ", " 05=1 ");
        assertThat(sum("2023/getForeignPublication")).contains(" all=1 ", " 0=1 ", " 1=0 ");
        assertThat(sum("2023/getEmigrateHmtSum")).contains(" all=2 ", " 3=1 ", " 5=1 ");
        assertThat(sum("2023/getForeignHonor")).contains(" all=1 ", " 01=1 ");
    }

    /** SumSynthesis2023Controller: funds, insurance and the overseas holdings. */
    @Test
    void the2023HoldingSummariesCountTheHolder() throws Exception {
        assertThat(sum("2023/getFund")).contains(" all=1 ", " 2=1 ");
        assertThat(sum("2023/getInsurance")).contains(" all=1 ", " 1=1 ");
        assertThat(sum("2023/getOverseasStock") + sum("2023/getOverseasFund") + sum("2023/getOverseasInsurance"))
                .contains(" all=1 ").doesNotContain(" all=0 ", " all=2 ");
    }

    /** SumSynthesis2023Controller: the business rows of the 2023 form count each holding in one row. */
    @Test
    void the2023BusinessSummariesCountEachHoldingInOneRow() throws Exception {
        assertThat(sum("2023/getBusiness")).contains(" shareholder=0 ", " position=0 ", " shareholderAndPosition=1 ");
        assertThat(sum("2023/getAgencyBusiness")).contains(" shareholder=1 ", " shareholderAndPosition=0 ");
        assertThat(sum("2023/getStockBusiness")).contains(" stockState=1 ", " stockAndManager=0 ");
    }

    /** SumSearchController: the emigration and criminal rows of the 2023 form list the reporters that row counts. */
    @Test
    void the2023FamilyCellsListTheReportersTheyCount() throws Exception {
        assertThat(cell("sumSearchThree", "Emigrate", "5", "a3601")).containsExactlyInAnyOrder("余子", "余女");
        assertThat(cell("sumSearchThree", "Emigrate", "3", "a3601")).containsExactly("余夫");
        assertThat(cell("sumSearchThree", "Criminal", "3", "a0101")).containsExactly("余甲");
        assertThat(cell("sumSearchThree", "Criminal", "2", "a0101")).isEmpty();
    }

    /** PreviewController: the Word report of one entered report, and a zip of two. */
    @Test
    void theWordReportsOfEnteredReportsAreWritten() throws Exception {
        String one = answer(api("/API/previewReport/getPreviewReportWord").param("bidList", b1).param("typeFlag", "0"));
        assertThat(ReportFiles.text(JsonPath.read(one, "$.data.path"))).contains("余甲", "局长");
        String two = answer(api("/API/previewReport/getPreviewReportWord").param("bidList", b1 + "," + b2).param("typeFlag", "0"));
        assertThat((String) JsonPath.read(two, "$.data.success")).contains("共选中2人，成功2");
        assertThat(ReportFiles.entries(JsonPath.read(two, "$.data.path"))).anyMatch(n -> n.contains("余乙"));
    }

    /** PreviewController: the originals of chosen id cards, the one with an overseas house included; an unknown card named. */
    @Test
    void theReportsOfChosenIdCardsAreExported() throws Exception {
        String answer = answer(api("/API/previewReport/exportReportOriginalFile").param("idCardList", IDA + "," + IDB + ",110101199901017199")
                .param("dataType", ""));
        assertThat((String) JsonPath.read(answer, "$.msg")).contains("110101199901017199");
        try (ZipFile zip = new ZipFile(file(answer))) {
            assertThat(zip.stream().map(ZipEntry::getName)).anyMatch(n -> n.contains("余甲")).anyMatch(n -> n.contains("余乙"));
        }
    }

    /** PreviewController: a timely report entered here has no editor's ad-hoc original to preview. */
    @Test
    void anEnteredTimelyReportHasNoEditorsOriginal() throws Exception {
        form("/API/dulyBasicInfo/inputCopyInfo", "id=" + b1 + "&reportDate=" + Y + "-06-01&flag=1");
        String duly = one("SELECT MAX(id) FROM t_i_duly_basicinfo WHERE copy_id = ?", b1);
        assertThat(form("/API/previewReport/getPreviewReportForEditorDuly", "basicInfoId=" + duly + "&typeFlag=0&type=1&dataType="))
                .contains("未找到文件。");
    }

    /** SumSynthesisController: the children's marriages with foreigners and HK/Macao/Taiwan residents (2021 forms). */
    @Test
    void theChildrensMarriageSummariesOfThe2021Forms() throws Exception {
        String w = basic("余丙", "110101197003037107", 2170, "a0104=1&rank=1B&a0501B=6250");
        add("iIntermarryFs/addIIntermarryFs", w, "spouseId=" + fam(w, "04", "丙子", "1", "110101199505057108")
                + "&a3601=丙子&a3604a=04&spouseName=Mary&interMarSt=01&region=USA&registerDate=2019/05/01");
        add("iIntermarryHmt/addIIntermarryHmt", w, "spouseId=" + fam(w, "05", "丙女", "2", "110101199706067109")
                + "&a3601=丙女&a3604a=05&spouseName=陈某&interMarSt=01&region=HKG&registerDate=2020/05/01");
        for (String path : new String[] {"getIntermarryFsSum", "getIntermarryHmtSum"}) {
            assertThat(rows(answer(api("/API/sumSynthesis/" + path).param("year", "2170")))).as(path).contains(" all=1 ", " 01=1 ", " 02=0 ");
        }
    }
}
