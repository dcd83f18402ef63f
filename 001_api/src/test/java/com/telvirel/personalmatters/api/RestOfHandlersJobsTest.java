/*
 * Drives handlers over HTTP and checks their effects through SQL: unit upkeep, person data sync,
 * clearing and sheet imports of a report's matters, family-member reads, ad-hoc report copies,
 * package receipt, code lists and check feedback. Data is made per test, with names and ids kept
 * apart by SEQ or by fixed TCD prefixes, and several tests that touch shared rows restore or
 * delete them in finally blocks. Helpers build the inputs: csPackage zips C/S XML; reporter, unit,
 * member and self add rows and read their ids back; keyCheckWithFeedback and abroadFamily assemble
 * larger fixtures. stopAndContinue races a background import against a stop call and then checks
 * that the files left over are imported on continuing.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The handlers the other job tests leave: 006's matters of a report and its family, its units and ad-hoc reports,
 * 007's code lists, settings and packages, 008's receiving units, 003's check persons and feedback, and the C/S
 * packages' import (stopped and continued).
 */
class RestOfHandlersJobsTest extends JobsTestBase {

    /** A zipped C/S package of one XML file per report_info given, as the C/S client writes it. */
    private static MockMultipartFile csPackage(String name, String... reports) throws Exception {
        // Each call gets a fresh temp directory, so names never clash between packages; the XML
        // files and the zip stay in it.
        File dir = Files.createTempDirectory("cs40").toFile();
        List<File> files = new ArrayList<>();
        // One file per string, named name0.xml, name1.xml and so on, each wrapping its string in a
        // root element; a string holding several report_info elements yields one file with several
        // reporters.
        for (int i = 0; i < reports.length; i++) {
            files.add(new File(dir, name + i + ".xml"));
            Files.write(files.get(i).toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>" + reports[i] + "</root>")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Zips every XML file into name.zip beside them, with the password string shown.
        CompressUtils.zipFile(files, new File(dir, name + ".zip").getPath(), "<ZIP_PASSWORD>");
        // The part is called file and has no content type; its original name, name.zip, is what
        // upload() matches the waiting files against.
        return new MockMultipartFile("file", name + ".zip", null, Files.readAllBytes(new File(dir, name + ".zip").toPath()));
    }

    /** A reporter of the statistics package, of the unit with the code, which the package's own unit uses. */
    private static String staReport(String id, String name, String card, String unitCode) {
        // Only id, name, card and d_code vary; year 2193, the unit name, the post and use_code are
        // the same for every reporter.
        return "<report_info reporterid=\"" + id + "\" report_date=\"2193-12-01\" report_type=\"年度集中\" reporter=\"" + name
                + "\" id_no=\"" + card + "\" yearno=\"2193\" unit1=\"统计单位\" present_post1=\"科长\" d_code=\"" + unitCode
                + "\" use_code=\"TCDUSE001\"/>";
    }

    /** Uploads a C/S package, leaving only its own files to import (an earlier unfinished import's are dropped). */
    private void upload(String base, MockMultipartFile zip) throws Exception {
        // importData answers the paths of the files waiting to be imported; for tcdc7.zip, any
        // file whose name does not begin with tcdc7 is deleted.
        for (String path : JsonPath.<List<String>>read(ok(apiMultipart(base + "/importData", zip)), "$.data")) {
            if (!new File(path).getName().startsWith(zip.getOriginalFilename().replace(".zip", ""))) {
                new File(path).delete();
            }
        }
    }

    /** A person of the year with a work unit named by id; answers the report's id. */
    private String reporter(String name, String card, int year, String type, String unitId, String unit) throws Exception {
        ok("/API/iBasicinfo/addIBasicinfo", "a0101=" + name + "&a0184=" + card + "&a0104=1&reportType=" + type + "&year=" + year
                + "&reportDate=" + year + "/03/01&dataType=1&workUnitId=" + unitId + "&workUnit=" + unit + "&a0192=处长");
        // The handler's answer is not read, so the id comes back from the table as the greatest id
        // carrying the card.
        return one("SELECT MAX(id) FROM t_i_basicinfo WHERE a0184 = ?", card);
    }

    private String unit(String name) throws Exception {
        ok("/API/iUnit/addIUnit", "name=" + name);
        // Looked up by name, so each caller passes a name made unique with SEQ; a repeated name
        // would match several rows.
        return one("SELECT id FROM t_i_unit WHERE name = ?", name);
    }

    /** A family member with the id card; answers its id. */
    private String member(String person, String relation, String name, String sex, String card) throws Exception {
        ok("/API/iSpouse/addISpouse", "basicinfoId=" + person + "&relation=" + relation + "&name=" + name + "&sex=" + sex
                + "&cardType=01&idCard=" + card + "&liveToge=1");
        // Keyed by report and member name, so member names must differ within a report.
        return one("SELECT id FROM t_i_spouse WHERE basicinfo_id = ? AND name = ?", person, name);
    }

    /** The reporter's own row on the family page (the page adds it). */
    private String self(String person) throws Exception {
        ok("/API/iSpouse/getPageISpouse", "basicinfoId=" + person + "&page=1&rows=10");
        // Expects one relation-01 row for the report once the page has been read.
        return one("SELECT id FROM t_i_spouse WHERE basicinfo_id = ? AND relation = '01'", person);
    }

    private String values(String sql, Object... args) {
        // Joins the single column of every row with |, e.g. "a|b"; no rows give an empty string.
        return String.join("|", jdbc.queryForList(sql, String.class, args));
    }

    private String importSheet(String base, String person, Object[]... rows) throws Exception {
        // The raw answer is returned without a success check, so tests can look for 导入失败 as well
        // as for the count imported.
        return answer(apiMultipart(base + "/import", new MockMultipartFile("file", "rows.xlsx", null, xlsx(rows))).param("basicinfoId", person));
    }

    /** IUnit: a work unit a report names is in use, another is not; an id is required. */
    @Test
    void aWorkUnitInUseIsToldFromAnUnusedOne() throws Exception {
        // SEQ makes both names new, so no earlier report uses either unit.
        String used = unit("用单位" + SEQ.incrementAndGet());
        String unused = unit("闲单位" + SEQ.incrementAndGet());
        // The report names the used unit both by id and by its stored name.
        reporter("单位人", idCard("3202062193"), 2193, "01", used, one("SELECT name FROM t_i_unit WHERE id = ?", used));
        assertThat(this.<Boolean>ok(api("/API/iUnit/checkIUnit").param("id", used), "$.data")).isTrue();
        assertThat(this.<Boolean>ok(api("/API/iUnit/checkIUnit").param("id", unused), "$.data")).isFalse();
        // An empty form, with no id, must not answer 20, the success status.
        assertThat(status("/API/iUnit/checkIUnit", "")).isNotEqualTo(20);
    }

    /** IUnit: the year's upkeep removes the units no report of the year uses and adds the units the reports name. */
    @Test
    void theYearsUpkeepRemovesUnusedUnitsAndAddsNamedOnes() throws Exception {
        // Snapshot of every unit's delete flag, since the upkeep may flag units of other tests;
        // the finally block puts these values back, while units this test adds keep what the
        // upkeep gave them.
        List<Map<String, Object>> before = jdbc.queryForList("SELECT id, del_flag FROM t_i_unit");
        try {
            String usedName = "年用单位" + SEQ.incrementAndGet(), unusedName = "年闲单位" + SEQ.incrementAndGet(), named = "TCDU" + SEQ.incrementAndGet();
            String used = unit(usedName), unused = unit(unusedName);
            reporter("年单位甲", idCard("3202062194"), 2194, "01", used, usedName);
            // A 2195 report names a unit id (TCDU plus a number) that has no unit row, under the
            // unit name 外来单位.
            reporter("年单位乙", idCard("3202062195"), 2195, "03", named, "外来单位");
            // Removal runs before the addition; afterwards the named id is expected present under
            // 外来单位 with flag 0, the used unit still 0 and the unused one flagged 1.
            ok("/API/iUnit/removeIUnitByYear", "year=2194");
            ok("/API/iUnit/modifyIUnitByYear", "year=2194");
            // COALESCE shows a null flag as 0, and FIELD orders the three rows as named, used,
            // unused to match the expected string.
            assertThat(values("SELECT CONCAT(name, ':', COALESCE(del_flag, '0')) FROM t_i_unit WHERE id IN (?, ?, ?) ORDER BY FIELD(id, ?, ?, ?)",
                    named, used, unused, named, used, unused)).isEqualTo("外来单位:0|" + usedName + ":0|" + unusedName + ":1");
        } finally {
            before.forEach(u -> jdbc.update("UPDATE t_i_unit SET del_flag = ? WHERE id = ?", u.get("del_flag"), u.get("id")));
        }
    }

    /** IPersonData: after the year's sync a reporter whose figures changed is synced again by his id. */
    @Test
    void aReporterIsSyncedAgainById() throws Exception {
        String p = person("同步人", idCard("3202062186"), 2186);
        // Total 25 is 20 + 3 + 2 as the form sends it; ROUND lets the stored amount compare with
        // "25" whatever its scale.
        ok("/API/iSalary/addISalary", "basicinfoId=" + p + "&salary=20&bonus=3&other=2&total=25");
        // The year's sync writes the temp row first; the by-id sync below must then change it to
        // 35 rather than leave 25.
        ok("/API/personData/syncBasicinfoByYear", "year=2186&dataType=1");
        assertThat(one("SELECT ROUND(salary_total) FROM t_i_person_data_temp WHERE basicinfo_id = ?", p)).isEqualTo("25");
        ok("/API/iSalary/modifyISalary", "id=" + one("SELECT id FROM t_i_salary WHERE basicinfo_id = ?", p) + "&basicinfoId=" + p
                + "&salary=30&bonus=3&other=2&total=35");
        ok("/API/personData/syncBasicinfoById", "year=2186&dataType=1&ids=" + p);
        assertThat(one("SELECT ROUND(salary_total) FROM t_i_person_data_temp WHERE basicinfo_id = ?", p)).isEqualTo("35");
    }

    /** IStock: clearing a report's stocks leaves another report's. */
    @Test
    void aReportsStocksAreCleared() throws Exception {
        // Two reports of the same year and card prefix, so clearing a must not reach b.
        String a = person("清股甲", idCard("3202062193"), 2193), b = person("清股乙", idCard("3202062193"), 2193);
        // a gets two stocks and b one, giving counts 0 and 1 after clearing a.
        for (String p : new String[] {a, a, b}) {
            ok("/API/iStock/addIStock", "basicinfoId=" + p + "&spouseId=" + self(p) + "&name=本人&relation=01&stockName=股" + p
                    + "&stockCode=000002&quantity=500&marketValue=8&serialNum=1");
        }
        ok("/API/iStock/clear", "basicinfoId=" + a);
        assertThat(count("SELECT COUNT(*) FROM t_i_stock WHERE basicinfo_id = ?", a)).isZero();
        assertThat(count("SELECT COUNT(*) FROM t_i_stock WHERE basicinfo_id = ?", b)).isOne();
    }

    /** IFund: the total net value of a report's funds, then clearing them (another report's kept). */
    @Test
    void aReportsFundsAreSummedAndCleared() throws Exception {
        String a = person("基金甲", idCard("3202062193"), 2193), b = person("基金乙", idCard("3202062193"), 2193);
        // Each entry is report:marketValue; a's 15.5 + 4.25 = 19.75 must be the sum, with b's 3
        // left out.
        for (String f : new String[] {a + ":15.5", a + ":4.25", b + ":3"}) {
            String p = f.split(":")[0];
            ok("/API/iFund/addIFund", "basicinfoId=" + p + "&spouseId=" + self(p) + "&name=本人&relation=01&fundName=华夏成长&fundCode=000011"
                    + "&share=100&marketValue=" + f.split(":")[1] + "&serialNum=1");
        }
        // Going through toString accepts whatever numeric type JsonPath returns.
        assertThat(Double.valueOf(ok(api("/API/iFund/getFundListSum").param("basicinfoId", a), "$.data").toString())).isEqualTo(19.75);
        ok("/API/iFund/clear", "basicinfoId=" + a);
        assertThat(count("SELECT COUNT(*) FROM t_i_fund WHERE basicinfo_id = ?", a)).isZero();
        assertThat(count("SELECT COUNT(*) FROM t_i_fund WHERE basicinfo_id = ?", b)).isOne();
    }

    /** IForeignPublication: a sheet of publications is imported (one lacking a required value refuses the file); the report's latest. */
    @Test
    void publicationsAreImportedFromASheet() throws Exception {
        String p = person("出版人", idCard("3202062193"), 2193);
        // Types are taken from the code table in sort order, so the sheet uses labels the import
        // knows.
        List<String> types = jdbc.queryForList("SELECT code_name FROM t_sys_code WHERE type_flag = 'publType' ORDER BY code_sort", String.class);
        Object[] head = {"类型", "文章（著作）名称", "发表（出版）时间", "发表刊物（出版机构）", "所在国家（地区）", "所属学科领域"};
        // The fourth column, the publisher, is empty, and the whole file is refused.
        assertThat(importSheet("/API/iForeignPublication", p, head, new Object[] {types.get(0), "论文丙", "2023-03-01", "", "英国", "物理"}))
                .contains("导入失败");
        // The second row's date 20230402 has no dashes and is expected to be stored as 2023-04-02.
        assertThat(importSheet("/API/iForeignPublication", p, head, new Object[] {types.get(0), "论文甲", "2023-03-01", "Nature", "英国", "物理"},
                new Object[] {types.get(1), "专著乙", "20230402", "Springer", "德国", "化学"})).contains("成功导入 2 条");
        assertThat(values("SELECT CONCAT(publ_name, ':', DATE(publish_date)) FROM t_i_foreign_publication WHERE basicinfo_id = ? ORDER BY publ_name",
                p)).isEqualTo("专著乙:2023-04-02|论文甲:2023-03-01");
        // Either publication may come back as the report's one record.
        assertThat(this.<String>ok(api("/API/iForeignPublication/getByBasicinfoId").param("basicinfoId", p), "$.data.publName")).isIn("论文甲", "专著乙");
    }

    /** IInsurance: a sheet of insurance replaces the report's list, each holder found in the family; a gap refuses the file. */
    @Test
    void insuranceIsImportedFromASheet() throws Exception {
        String p = person("保险人", idCard("3202062193"), 2193), me = self(p), son = member(p, "04", "保险子", "1", idCard("3202062005"));
        String name = one("SELECT a0101 FROM t_i_basicinfo WHERE id = ?", p);
        // An existing entry, 旧险, shows whether a refused file leaves the list alone.
        ok("/API/iInsurance/addIInsurance", "basicinfoId=" + p + "&spouseId=" + me + "&name=" + name + "&relation=01&insuranceName=旧险"
                + "&insuranceCode=P000&insuranceCo=某保险&premium=1&serialNum=1");
        Object[] head = {"投保人姓名", "称谓", "保险产品全称", "保单号", "保险公司名称", "累计缴纳保费、投资金（万元）"};
        // An empty premium refuses the file, and 旧险 must remain.
        assertThat(importSheet("/API/iInsurance", p, head, new Object[] {name, "本人", "平安福", "P001", "平安保险", ""})).contains("导入失败");
        assertThat(values("SELECT insurance_name FROM t_i_insurance WHERE basicinfo_id = ?", p)).isEqualTo("旧险");
        // The holders, the reporter's own name and 保险子, are matched to the report's own row and to
        // the son; afterwards only the two new rows remain, 旧险 gone, in sheet order by serial_num.
        assertThat(importSheet("/API/iInsurance", p, head, new Object[] {name, "本人", "平安福", "P001", "平安保险", 3.5},
                new Object[] {"保险子", "儿子", "少儿险", "P002", "中国人寿", 1.25})).contains("成功导入 2 条");
        assertThat(values("SELECT CONCAT(insurance_name, ':', premium, ':', spouse_id) FROM t_i_insurance WHERE basicinfo_id = ? ORDER BY serial_num",
                p)).isEqualTo("平安福:3.5:" + me + "|少儿险:1.25:" + son);
    }

    /** IBodyStatus: a report's health records, as the report view reads them; a report is required. */
    @Test
    void aReportsHealthRecordsAreListed() throws Exception {
        String a = person("健康甲", idCard("3202062193"), 2193), b = person("健康乙", idCard("3202062193"), 2193);
        // a gets two records and b one; a's list must hold only its own two.
        for (String r : new String[] {a + ":高血压", a + ":糖尿病", b + ":痛风"}) {
            ok("/API/iBodyStatus/addIBodyStatus", "basicinfoId=" + r.split(":")[0] + "&illnessName=" + r.split(":")[1]
                    + "&illnessStatus=01&hospital=协和&illnessDate=2193/05/01");
        }
        assertThat(this.<List<String>>ok(api("/API/iBodyStatus/getByBasicinfoId").param("basicinfoId", a), "$.data[*].illnessName"))
                .containsExactlyInAnyOrder("高血压", "糖尿病");
        assertThat(status("/API/iBodyStatus/getByBasicinfoId", "")).isNotEqualTo(20);
    }

    /** IOverseasFund/Stock/House/Insurance: each import template carries the columns its import reads. */
    @Test
    void theOverseasImportTemplatesCarryTheImportsColumns() throws Exception {
        // Each row is the module path followed by four headers that its import reads;
        // copyOfRange(t, 1, 5) takes those four.
        String[][] templates = {{"iOverseasFund", "持有人姓名", "基金代码", "基金份额", "填报前一交易日净值（万）"},
                {"iOverseasStock", "持有人姓名", "股票代码", "持股数量", "填报前一交易日市值（万）"},
                {"iOverseasHouse", "产权人姓名", "具体地址", "面积（平方米）", "交易价格（万）"},
                {"iOverseasInsurance", "投保人姓名", "保险产品全称", "保单号", "累计缴纳保费、投资金（万）"}};
        for (String[] t : templates) {
            assertThat(workbookText(ok("/API/" + t[0] + "/downTemplate", ""))).as(t[0]).contains(Arrays.copyOfRange(t, 1, 5));
        }
    }

    /** A reporter with a wife and a son, the son emigrated and both staying abroad; answers {report, wife, son}. */
    private String[] abroadFamily() throws Exception {
        String p = person("境外家", idCard("3202062193"), 2193);
        // The wife's and son's cards are fixed, so the list assertions can name them.
        String wife = member(p, "02", "境外妻", "2", "110101198203031236"), son = member(p, "04", "境外子", "1", "110101200504041238");
        // Only the son emigrates (USA); the stays abroad below add the wife in JPN and the son in
        // GBR.
        ok("/API/iEmigrate/addIEmigrate", "basicinfoId=" + p + "&spouseId=" + son + "&a3601=境外子&a3604a=04&region=USA&city=纽约&emigCtg=1"
                + "&emigDate=2020/01/01&emigDateMonth=2020-01&intermarryFlag=0");
        for (String[] s : new String[][] {{wife, "境外妻", "02", "JPN"}, {son, "境外子", "04", "GBR"}}) {
            ok("/API/iStationedAbroad/addIStationedAbroad", "basicinfoId=" + p + "&spouseId=" + s[0] + "&a3601=" + s[1] + "&a3604a=" + s[2]
                    + "&region=" + s[3] + "&city=城&emigSta=01&overseasType=01&emigDate=2022/01/01&emigDateMonth=2022-01");
        }
        return new String[] {p, wife, son};
    }

    /** IEmigrate: a family member's emigration comes with the member's name and id card; a member is required. */
    @Test
    void aMembersEmigrationIsListedWithTheMember() throws Exception {
        String[] f = abroadFamily();
        // The path picks three fields of each entry; only the son's emigration, with his name and
        // card, may come back.
        assertThat(this.<List<String>>ok(api("/API/iEmigrate/getEmigrateAndSpouseList").param("spouseId", f[2]),
                "$.data[*]['region','spouseName','idCard']").toString()).isEqualTo("[{\"region\":\"USA\",\"spouseName\":\"境外子\",\"idCard\":\"110101200504041238\"}]");
        // The wife has no emigration, so her list is empty.
        assertThat(this.<List<?>>ok(api("/API/iEmigrate/getEmigrateAndSpouseList").param("spouseId", f[1]), "$.data")).isEmpty();
        assertThat(status("/API/iEmigrate/getEmigrateAndSpouseList", "")).isNotEqualTo(20);
    }

    /** IEmigrate: an emigration is edited without its month (the form sends none), its city changed. */
    @Test
    void anEmigrationIsEditedWithoutItsMonth() throws Exception {
        String p = person("移居改", idCard("3202062193"), 2193), son = member(p, "04", "移居改子", "1", idCard("1101012005"));
        ok("/API/iEmigrate/addIEmigrate", "basicinfoId=" + p + "&spouseId=" + son + "&a3601=移居改子&a3604a=04&region=USA&city=纽约&emigCtg=1"
                + "&emigDate=2020/01/01&emigDateMonth=2020-01&intermarryFlag=0");
        String id = one("SELECT id FROM t_i_emigrate WHERE basicinfo_id = ?", p);
        // The edit sends neither emigDate nor emigDateMonth and must still save the new city.
        ok("/API/iEmigrate/modifyIEmigrate", "id=" + id + "&basicinfoId=" + p + "&spouseId=" + son + "&a3601=移居改子&a3604a=04&region=USA&city=波士顿&emigCtg=1");
        assertThat(one("SELECT city FROM t_i_emigrate WHERE id = ?", id)).isEqualTo("波士顿");
    }

    /** IStationedAbroad: a family member's long stays abroad come with the member's name and id card. */
    @Test
    void aMembersStaysAbroadAreListedWithTheMember() throws Exception {
        String[] f = abroadFamily();
        // Only the wife's stay, JPN, is listed for her, not the son's GBR one.
        assertThat(this.<List<String>>ok(api("/API/iStationedAbroad/getStationedAbroadAndSpouseList").param("spouseId", f[1]),
                "$.data[*]['region','spouseName','idCard']").toString()).isEqualTo("[{\"region\":\"JPN\",\"spouseName\":\"境外妻\",\"idCard\":\"110101198203031236\"}]");
    }

    /** IEmploy: a family member's employment; none for a member without one. */
    @Test
    void aMembersEmploymentIsRead() throws Exception {
        String p = person("就业家", idCard("3202062193"), 2193);
        String wife = member(p, "02", "就业妻", "2", idCard("3202061982")), son = member(p, "04", "就业子", "1", idCard("3202062005"));
        // Only the wife gets an employment, so the son's read answers null data.
        ok("/API/iEmploy/addIEmploy", "basicinfoId=" + p + "&spouseId=" + wife + "&isOverseas=0&workUnit=北京银行&position=柜员&empUnitType=1&politics=01");
        assertThat(this.<String>ok(api("/API/iEmploy/getBySpouseId").param("spouseId", wife), "$.data.workUnit")).isEqualTo("北京银行");
        assertThat(this.<Object>ok(api("/API/iEmploy/getBySpouseId").param("spouseId", son), "$.data")).isNull();
    }

    /** IHouse: the report's houses to pick from (source named), and the reporting check for a house of the year without an address. */
    @Test
    void aReportsHousesArePickedAndOnesWithoutAddressTold() throws Exception {
        // Clears every 2193 house first, so the address check starts from none missing, whatever
        // other tests left.
        jdbc.update("DELETE h FROM t_i_house h JOIN t_i_basicinfo b ON b.id = h.basicinfo_id WHERE b.year = 2193");
        String a = person("房甲", idCard("3202062193"), 2193), b = person("房乙", idCard("3202062193"), 2193);
        ok("/API/iHouse/addIHouse", "basicinfoId=" + a + "&spouseId=" + self(a) + "&ownerInput=&source=01&address=北京市东城区一号&area=100.5&tradeTime=2015/05/01&tradePrice=300&nature=01&relation=01");
        ok("/API/iHouse/addIHouse", "basicinfoId=" + b + "&spouseId=" + self(b) + "&ownerInput=&source=02&address=上海市三号&area=60&tradeTime=2016/01/01&tradePrice=150&nature=01&relation=01");
        // a's dialog lists only a's house, its source 01 shown as the label 购买 rather than the
        // code.
        assertThat(this.<List<String>>ok(api("/API/iHouse/getHouseListDialog").param("basicinfoId", a), "$.data[*]['address','source']").toString())
                .isEqualTo("[{\"address\":\"北京市东城区一号\",\"source\":\"购买\"}]");
        assertThat(status("/API/iHouse/getHouseListDialog", "")).isNotEqualTo(20);
        assertThat(this.<String>ok(api("/API/iHouse/isHouseAddressCheckTip").param("year", "2193"), "$.data.resultFlag")).isEqualTo("0");
        // b's second house has an empty address, turning the 2193 check to 1 while 2185 stays 0.
        ok("/API/iHouse/addIHouse", "basicinfoId=" + b + "&spouseId=" + self(b) + "&ownerInput=&source=01&address=&area=50&tradeTime=2017/01/01&tradePrice=100&nature=01&relation=01");
        assertThat(this.<String>ok(api("/API/iHouse/isHouseAddressCheckTip").param("year", "2193"), "$.data.resultFlag")).isEqualTo("1");
        assertThat(this.<String>ok(api("/API/iHouse/isHouseAddressCheckTip").param("year", "2185"), "$.data.resultFlag")).isEqualTo("0");
    }

    /** IHouse: the reporter's own house, the free owner text not sent, is kept under the reporter's name. */
    @Test
    void aHouseIsAddedWithoutTheFreeOwnerText() throws Exception {
        String p = person("房无他", idCard("3202062193"), 2193);
        // No ownerInput is sent at all; the owner name is expected to be the reporter's.
        ok("/API/iHouse/addIHouse", "basicinfoId=" + p + "&spouseId=" + self(p) + "&source=01&address=北京市西城区二号&area=90&tradeTime=2015/05/01&tradePrice=200&nature=01&relation=01");
        assertThat(one("SELECT name FROM t_i_house WHERE basicinfo_id = ?", p)).isEqualTo("房无他");
    }

    /** Two ad-hoc reports of 2197, copied from reports of 2196 (the first with a wife); answers their ids. */
    private String[] dulyReports() throws Exception {
        String a = person("及时丙", idCard("3202062196"), 2196), b = person("及时丁", idCard("3202062196"), 2196);
        // The own row is made before the wife, so the copy carries both.
        self(a);
        member(a, "02", "及时妻", "2", idCard("3202061983"));
        // Copies the 2196 report into one of 2197 with the given date and answers the new report's
        // id.
        String d1 = ok(api("/API/dulyBasicInfo/inputCopyInfo").param("id", a).param("reportDate", "2197-06-01"), "$.data.newId");
        return new String[] {d1, ok(api("/API/dulyBasicInfo/inputCopyInfo").param("id", b).param("reportDate", "2197-06-02"), "$.data.newId")};
    }

    /** DulySpouse: an ad-hoc report's family comes with the reporter's own row. */
    @Test
    void anAdHocReportsFamilyComesWithTheReporter() throws Exception {
        String d1 = dulyReports()[0];
        // The reporter's own row comes first, then the wife.
        assertThat(this.<List<String>>ok(api("/API/dulySpouse/querySpouseData").param("basicinfoId", d1), "$.data[*]['name','relation']").toString())
                .isEqualTo("[{\"name\":\"及时丙\",\"relation\":\"01\"},{\"name\":\"及时妻\",\"relation\":\"02\"}]");
    }

    /** DulyReport: the year's ad-hoc reports whose lateness is not yet stated. */
    @Test
    void adHocReportsWithoutALatenessStatementAreListed() throws Exception {
        String[] d = dulyReports();
        // d0 gets a statement (state 1) and leaves the list, while d1, with none, stays.
        ok("/API/dulyOverdue/excuteOverdue", "basicinfoId=" + d[0] + "&overdueState=1&overdueReason=出差&processState=1&processType=1");
        assertThat(this.<List<String>>ok(api("/API/dulyReport/getListNoOverdue").param("year", "2197").param("page", "1").param("rows", "100"),
                "$.data[*].id")).contains(d[1]).doesNotContain(d[0]);
        // A statement with state 0 and no reason also takes d1 off the list.
        ok("/API/dulyOverdue/excuteOverdue", "basicinfoId=" + d[1] + "&overdueState=0");
        assertThat(this.<List<String>>ok(api("/API/dulyReport/getListNoOverdue").param("year", "2197").param("page", "1").param("rows", "100"),
                "$.data[*].id")).doesNotContain(d[0], d[1]);
    }

    /** DataReport: a received annual package (merged) is listed with its year and count of reports. */
    @Test
    void aReceivedAnnualPackageIsListed() throws Exception {
        // Clears earlier 2192 records, so the year's entry counts only this package's two reports.
        jdbc.update("DELETE FROM t_i_merge_recording WHERE year = 2192");
        // The head states two reports, matching the two report elements, and names admin as the
        // user.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><head><data year=\"2192\" userId=\""
                + one("SELECT id FROM t_sys_user WHERE username = 'admin'") + "\" unitId=\"000000001\" fileCode=\"1\" reportCount=\"2\" totalCount=\"2\"/></head>");
        for (String n : new String[] {"收包甲", "收包乙"}) {
            xml.append("<report><basicInfo><data a0101=\"").append(n).append("\" a0184=\"").append(idCard("3202062192"))
                    .append("\" year=\"2192\" reportType=\"01\" reportDate=\"2193-01-20\" a0104=\"1\" workUnit=\"收包单位\" dataType=\"2\" isTransfer=\"0\"/></basicInfo></report>");
        }
        // The package is written under static/dataExport on the class path, in a fresh temp
        // folder, as pkg.oxx.
        File dataExport = Files.createDirectories(new File(PathUtils.getDecodedClassPath(), "static/dataExport").toPath()).toFile();
        File oxx = new File(Files.createTempDirectory(dataExport.toPath(), "receive40").toFile(), "pkg.oxx");
        Files.write(oxx.toPath(), xml.append("</root>").toString().getBytes(StandardCharsets.UTF_8));
        ok("/API/sysImport/importNewdata", "urlList=" + oxx + "&idCards=-1");
        // The filter keeps the 2192 entry, whose yearCount must be exactly 2.
        assertThat(this.<List<String>>ok(api("/API/dataReport/getReceiveList").param("page", "1").param("rows", "100"),
                "$.data[?(@.year == '2192')].yearCount")).containsExactly("2");
    }

    /** CCountry: the country picker's list, with or without China and HK/Macao/Taiwan; continents only with countries. */
    @Test
    void theCountryPickerListsWithOrWithoutChinaAndHongKong() throws Exception {
        try {
            // Two continents with TCD codes; only Asia gets countries, three added as its
            // children.
            ok("/API/cCountry/addCCountry", "code=TCDAS&name=亚洲四十");
            ok("/API/cCountry/addCCountry", "code=TCDEU&name=欧洲四十");
            String asia = one("SELECT id FROM t_c_country WHERE code = 'TCDAS'");
            for (String c : new String[] {"TCDJP:日本四十", "TCDCN:中国", "TCDHK:香港"}) {
                ok("/API/cCountry/addCCountry", "code=" + c.split(":")[0] + "&name=" + c.split(":")[1] + "&parentId=" + asia);
            }
            // With china=0 and haveGangAoTai=0, China and Hong Kong drop out; Europe, which has no
            // countries, is absent in both calls.
            assertThat(this.<List<String>>ok(api("/API/cCountry/getCountryListByCondition").param("china", "0").param("haveGangAoTai", "0"),
                    "$.data[*].label")).contains("亚洲四十", "日本四十").doesNotContain("欧洲四十", "中国", "香港");
            assertThat(this.<List<String>>ok(api("/API/cCountry/getCountryListByCondition").param("china", "1").param("haveGangAoTai", "1"),
                    "$.data[*].label")).contains("亚洲四十", "日本四十", "中国", "香港").doesNotContain("欧洲四十");
        } finally {
            // Removes every TCD continent and country even when an assertion failed.
            jdbc.update("DELETE FROM t_c_country WHERE code LIKE 'TCD%'");
        }
    }

    /** Auth: the annual report form's item configuration of both form versions. */
    @Test
    void theReportFormsItemConfigurationIsRead() throws Exception {
        String answer = ok(api("/getReportConfig"));
        // Exactly the two form versions, 2023 and 2023ZZB.
        assertThat(JsonPath.<Map<String, Object>>read(answer, "$.data").keySet()).containsExactlyInAnyOrder("2023", "2023ZZB");
        // Each version's value is itself JSON text and is read again; its first six group B items
        // must come in this order.
        assertThat(JsonPath.<List<String>>read(JsonPath.<String>read(answer, "$.data.2023ZZB"), "$[?(@.group == 'B')].typeFlag").subList(0, 6))
                .containsExactly("Marriage", "BodyStatus", "AbroadNo", "Abroad", "PassportNo", "Passport");
    }

    /** DataMigration: the MZ feedback package exported, then imported in place of the table's rows. */
    @Test
    void theMzPackageReplacesTheTablesRows() throws Exception {
        // Two rows go in before the export, so the package holds a known pair.
        jdbc.update("INSERT INTO t_check_fb_mz (id, fid, name, marital_status) VALUES ('tcdmz1', 'f', '孙八', '已婚'), ('tcdmz2', 'f', '周九', '离婚')");
        try {
            File mz = file(ok(api("/API/dataMigration/exportMZ")));
            // After the export the table is changed three ways: a row dropped, a row altered, a
            // row added.
            jdbc.update("DELETE FROM t_check_fb_mz WHERE id = 'tcdmz2'");
            jdbc.update("UPDATE t_check_fb_mz SET marital_status = 'x' WHERE id = 'tcdmz1'");
            jdbc.update("INSERT INTO t_check_fb_mz (id, name) VALUES ('tcdmz3', '本地')");
            ok(apiMultipart("/API/dataMigration/importMZ", new MockMultipartFile("file", mz.getName(), null, Files.readAllBytes(mz.toPath()))));
            // The import must bring back both exported rows as they were and drop tcdmz3, which
            // was not in the package.
            assertThat(values("SELECT CONCAT(id, ':', name, ':', marital_status) FROM t_check_fb_mz WHERE id LIKE 'tcdmz%' ORDER BY id"))
                    .isEqualTo("tcdmz1:孙八:已婚|tcdmz2:周九:离婚");
        } finally {
            // Removes every tcdmz row whatever happened.
            jdbc.update("DELETE FROM t_check_fb_mz WHERE id LIKE 'tcdmz%'");
        }
    }

    /** CheckHandleSituation: a check person's handling situation; none for an unknown person, a person required. */
    @Test
    void aCheckPersonsHandlingSituationIsRead() throws Exception {
        // A new check basicinfo id, so the read finds only this record.
        String basic = "tcdhs" + SEQ.incrementAndGet();
        ok("/API/checkHandleSituation/addCheckHandleSituation", "a0101=周九&a0184=110101196502022222&checkDate=2191/11/02&year=2191"
                + "&dataStateVal=1&workUnit=单位辛&position=局长&checkType=1&condition1=1&checkBasicinfoId=" + basic);
        assertThat(this.<String>ok(api("/API/checkHandleSituation/getCheckHandleSituationByBasicId").param("basicId", basic), "$.data.a0101"))
                .isEqualTo("周九");
        // An unknown id, like a missing one, must not answer success.
        assertThat(status("/API/checkHandleSituation/getCheckHandleSituationByBasicId", "basicId=nosuch")).isNotEqualTo(20);
        assertThat(status("/API/checkHandleSituation/getCheckHandleSituationByBasicId", "")).isNotEqualTo(20);
    }

    /** A key check with two reporters (the first with his wife) and house and passport feedback of each; answers {check, number, reporter}. */
    private String[] keyCheckWithFeedback() throws Exception {
        // number is unique per call; b1 is the report id shared by 孙八 and his wife.
        String number = "TCDK" + SEQ.incrementAndGet(), b1 = number + "b1";
        ok("/API/checkSchemeKey/addCheckSchemeKey", "keyCheckType=01&keyCheckDate=2191/12/10&number=" + number + "&year=2191");
        String check = one("SELECT id FROM t_check_scheme_key WHERE number = ?", number);
        // Each entry is report|name|target: 孙八 (01) and 孙妻 (02) under b1, 周九 under b2.
        for (String p : new String[] {b1 + "|孙八|01", b1 + "|孙妻|02", number + "b2|周九|01"}) {
            String[] v = p.split("\\|");
            ok("/API/checkNameLiskey/addCheckNameLiskey", "schemeKeyId=" + check + "&basicinfoId=" + v[0] + "&name=" + v[1] + "&idCard="
                    + idCard("3202061960") + "&target=" + v[2] + "&checkType=1&workUnit=单位庚&year=2190&reportDate=2191/01/10&isHouse=1&isPassport=1");
            String row = one("SELECT id FROM t_check_name_list_key WHERE scheme_key_id = ? AND name = ?", check, v[1]);
            // One house and one passport feedback row per name-list row, linked by fid to that
            // row's id, which feedback() counts.
            jdbc.update("INSERT INTO t_check_fb_house (id, fid, name, address, check_type) VALUES (?, ?, ?, '某地', '1')", row + "h", row, v[1]);
            jdbc.update("INSERT INTO t_check_fb_passport (id, fid, name, card_no) VALUES (?, ?, ?, 'E1')", row + "p", row, v[1]);
        }
        // The check's feedback record has both dates set, so a deletion can be seen clearing one
        // of them.
        jdbc.update("INSERT INTO t_check_feedback (id, fid, type, feedback, house_date, passport_date) VALUES (?, ?, '1', '1', '2191-12-20', '2191-12-20')",
                number + "f", check);
        return new String[] {check, number, b1};
    }

    private String feedback(String check) {
        // One name:HP per person, H the house count and P the passport count, e.g. 周九:11 for one
        // of each, ordered by name.
        return values("SELECT CONCAT(k.name, ':', (SELECT COUNT(*) FROM t_check_fb_house h WHERE h.fid = k.id), (SELECT COUNT(*) FROM t_check_fb_passport p"
                + " WHERE p.fid = k.id)) FROM t_check_name_list_key k WHERE k.scheme_key_id = ? ORDER BY k.name", check);
    }

    /** CheckNameLiskey: clearing the feedback of one reporter's key persons (himself and his wife), another's kept. */
    @Test
    void aReportersKeyPersonsFeedbackIsCleared() throws Exception {
        String[] k = keyCheckWithFeedback();
        // The answer names the persons cleared, both entries of b1.
        assertThat(this.<List<String>>ok(api("/API/checkNameLiskey/delFeedPersonData").param("basicinfoId", k[2]).param("schemeKeyId", k[0]),
                "$.data[*].name")).containsExactlyInAnyOrder("孙八", "孙妻");
        // b1's two rows lose both kinds while 周九 keeps his.
        assertThat(feedback(k[0])).isEqualTo("周九:11|孙八:00|孙妻:00");
    }

    /** Contrast: deleting one kind of feedback (houses) of the unit's own key-check entrust, its date cleared. */
    @Test
    void oneKindOfFeedbackOfAnOwnEntrustIsDeleted() throws Exception {
        String[] k = keyCheckWithFeedback();
        // The entrust's batch is the check number and its unit the admin's, making it the unit's
        // own.
        String entrust = k[1] + "e";
        jdbc.update("INSERT INTO t_check_entrust (id, check_type, batch, entrust_unit_id) VALUES (?, '1', ?, ?)", entrust, k[1],
                one("SELECT unit_id FROM t_sys_user WHERE username = 'admin'"));
        // num=0 deletes the house kind for every person of the batch, so all three show 01.
        ok("/API/contrast/delCheckCompare", "entrustId=" + entrust + "&num=0");
        assertThat(feedback(k[0])).isEqualTo("周九:01|孙八:01|孙妻:01");
        // The house date becomes null, shown as -, while the passport date stays.
        assertThat(one("SELECT CONCAT(COALESCE(house_date, '-'), '/', DATE(passport_date)) FROM t_check_feedback WHERE fid = ?", k[0])).isEqualTo("-/2191-12-20");
    }

    /** CheckRandomCompareResult: the year's id-card check list names the year's drawn persons only. */
    @Test
    void theYearsIdCardCheckListIsExported() throws Exception {
        // Each entry is name|target|year: two drawn in 2191 and one in 2190.
        for (String p : new String[] {"查证甲|01|2191", "查证妻|02|2191", "查证丙|01|2190"}) {
            String[] v = p.split("\\|");
            ok("/API/checkNameList/addCheckNameList", "basicinfoId=tcdcn&name=" + v[0] + "&idCard=" + idCard("3202061970") + "&sex=1&target=" + v[1]
                    + "&checkType=0&workUnit=单位丁&position=主任&year=" + v[2] + "&createBy=000000001");
        }
        // The 2191 export names the 2191 pair only.
        assertThat(workbookText(ok("/API/checkRandomCompareResult/exportAllIdcard", "year=2191"))).contains("查证甲", "查证妻").doesNotContain("查证丙");
    }

    /** NormBusinessImporunit: the receiving unit tree's root (the own unit, with reporting units or not) and the year's count of them. */
    @Test
    void theReceivingUnitTreeAndCountOfAYear() throws Exception {
        // Leftovers of earlier runs are removed by their TCDN prefix, so they do not add to the
        // counts below.
        jdbc.update("DELETE FROM t_norm_business_import_unit WHERE unitid LIKE 'TCDN%'");
        // Each entry is year|last digit of the unit code: two units in 2188 and one in 2187, all
        // under the same parent code.
        for (String u : new String[] {"2188|4", "2188|5", "2187|6"}) {
            ok("/API/normBusinessImporunit/addNormBusinessImporunit", "year=" + u.split("\\|")[0] + "&unitid=TCDN" + SEQ.incrementAndGet()
                    + "&unitcode=00000000" + u.split("\\|")[1] + "&unitcodesub=0&unitname=下级单位" + u.split("\\|")[1]
                    + "&parentcode=00000000&parentcodesub=1&version=05&dParentAll=000000001");
        }
        // For 2188 the single root is the own unit, 000000001, and it has children.
        assertThat(this.<List<Object>>ok(api("/API/normBusinessImporunit/getUnitTree").param("year", "2188"), "$.data[*]['unitId','childs']").toString())
                .isEqualTo("[{\"unitId\":\"000000001\",\"childs\":true}]");
        // 2189 has no receiving units, so the root's childs is false.
        assertThat(this.<List<Boolean>>ok(api("/API/normBusinessImporunit/getUnitTree").param("year", "2189"), "$.data[*].childs")).containsExactly(false);
        assertThat(status("/API/normBusinessImporunit/getUnitTree", "")).isNotEqualTo(20);
        assertThat(this.<Integer>ok(api("/API/normBusinessImporunit/getUnitCount").param("year", "2188"), "$.data")).isEqualTo(2);
        assertThat(this.<Integer>ok(api("/API/normBusinessImporunit/getUnitCount").param("year", "2187"), "$.data")).isEqualTo(1);
    }

    private int filesLeft(String base, String form) throws Exception {
        List<?> files = JsonPath.read(ok(base + "/check", form), "$.data");
        // A null data list counts as no files left.
        return files == null ? 0 : files.size();
    }

    /** Uploads the package of the files, starts its import, stops it once begun (the answer names the folder left), then continues it. */
    private void stopAndContinue(String base, String form, String folder, MockMultipartFile zip, int files, String rows) throws Exception {
        // The data folder is fetched before uploading, as each C/S import test here does.
        call("/API/importSelectData/getDataDir", "");
        upload(base, zip);
        // The first import runs on another thread so that this one can stop it; a checked
        // exception is wrapped because the supplier cannot throw one.
        CompletableFuture<String> first = CompletableFuture.supplyAsync(() -> {
            try {
                return call(base + "/conti", form);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Polls every 5 ms until the import has taken a file or has ended, so the stop lands after
        // it began.
        while (!first.isDone() && filesLeft(base, form) == files) {
            Thread.sleep(5);
        }
        ok(base + "/stop", "");
        // Waits for the stopped import's answer, whose message must name the folder of the files
        // left.
        String stopped = first.get();
        int left = filesLeft(base, form);
        assertThat(JsonPath.<String>read(stopped, "$.msg")).as(stopped).contains(folder);
        // Some but not all files must remain, e.g. 200 files with 150 left; each file holds one
        // report, so 50 rows must then exist.
        assertThat(left).isBetween(1, files - 1);
        assertThat(count(rows)).isEqualTo(files - left);
        // Continuing imports the rest on this thread, leaving no files and all rows stored.
        assertThat(JsonPath.<String>read(ok(base + "/conti", form), "$.msg")).isEqualTo("导入成功");
        assertThat(filesLeft(base, form)).isZero();
        assertThat(count(rows)).isEqualTo(files);
    }

    /** ImportForCS: a running C/S package import is stopped (the rest of its files wait) and continued later. */
    @Test
    void aRunningCsImportIsStoppedAndContinued() throws Exception {
        String tag = "tcdc" + SEQ.incrementAndGet();
        // 200 single-report files give the import enough work to be stopped midway.
        String[] reports = new String[200];
        for (int i = 0; i < reports.length; i++) {
            // Each reporter is named tag plus index, so the count query's LIKE finds these rows.
            reports[i] = "<report_info reporterid=\"" + tag + i + "\" report_date=\"2193-12-01\" report_type=\"年度集中\" reporter=\"" + tag + i
                    + "\" id_no=\"" + idCard("3202062193") + "\" yearno=\"2193\" unit1=\"导入单位\" present_post1=\"科长\"/>";
        }
        // The C/S import takes no form fields and leaves its files in importData.
        stopAndContinue("/API/importForCS", "", "importData", csPackage(tag, reports), reports.length,
                "SELECT COUNT(*) FROM t_i_basicinfo WHERE a0101 LIKE '" + tag + "%'");
    }

    /** StaDataMigration: a running statistics package import is stopped (the rest of its files wait) and continued later. */
    @Test
    void aRunningStatisticsImportIsStoppedAndContinued() throws Exception {
        String tag = "tcdt" + SEQ.incrementAndGet();
        String[] reports = new String[200];
        for (int i = 0; i < reports.length; i++) {
            // Reporters of unit TCDLOW001 rather than the package's own.
            reports[i] = staReport(tag + i, tag + i, idCard("3202062193"), "TCDLOW001");
        }
        // type=2 is the statistics import's form; its files wait in staDataMigration.
        stopAndContinue("/API/staDataMigration", "type=2", "staDataMigration", csPackage(tag, reports), reports.length,
                "SELECT COUNT(*) FROM t_sta_basicinfo WHERE a0101 LIKE '" + tag + "%'");
    }

    /** StaDataMigration (type 2): a C/S statistics package of two reporters lands in the statistics tables. */
    @Test
    void aCsStatisticsPackageOfTwoReportersIsStored() throws Exception {
        String tag = "tcds" + SEQ.incrementAndGet();
        call("/API/importSelectData/getDataDir", "");
        // Both reporters are joined into one string, so the package has a single XML file with two
        // report_info elements.
        upload("/API/staDataMigration", csPackage(tag, staReport(tag + "a", "统计甲", "110101198001014001", "TCDUSE001")
                + staReport(tag + "b", "统计乙", "110101198001014002", "TCDLOW001")));
        assertThat(ok(api("/API/staDataMigration/conti").param("type", "2"), "$.msg").toString()).isEqualTo("导入成功");

        String own = one("SELECT unit_id FROM t_sys_user WHERE username = 'admin'");
        // Expected: year 2193, 年度集中 stored as 01, the work unit from unit1, data_sources the
        // admin's own unit for d_code TCDUSE001 but TCDLOW001 as given, and unit_id the own unit
        // for both.
        assertThat(jdbc.queryForList("SELECT CONCAT(a0101, ':', year, ':', report_type, ':', work_unit, ':', data_sources, ':', unit_id)"
                + " FROM t_sta_basicinfo WHERE id LIKE ? ORDER BY id", String.class, tag + "%"))
                .containsExactly("统计甲:2193:01:统计单位:" + own + ":" + own, "统计乙:2193:01:统计单位:TCDLOW001:" + own);
        // Each reporter also gets a relation-01 family row under his own name.
        assertThat(jdbc.queryForList("SELECT CONCAT(name, ':', relation) FROM t_sta_spouse WHERE basicinfo_id LIKE ? ORDER BY id",
                String.class, tag + "%")).containsExactly("统计甲:01", "统计乙:01");
    }

    /** StaDataMigration (type 2): a reporter's amount checks set the record's deform flag, confirmation and remark. */
    @Test
    void aStatisticsReportersAmountChecksAreKeptOnTheRecord() throws Exception {
        String tag = "tcdd" + SEQ.incrementAndGet();
        call("/API/importSelectData/getDataDir", "");
        // Replacing "/>" opens the single self-closing element, adds one amount_check item for the
        // same reporterid and closes it with </report_info>.
        upload("/API/staDataMigration", csPackage(tag, staReport(tag + "a", "统计丙", idCard("1101011980"), "TCDUSE001").replace("/>",
                "><amount_check><item recordid=\"" + tag + "r\" reporterid=\"" + tag + "a\" check_content=\"工资填报大于等于2百万元\""
                + " check_result=\"已核实\" checked=\"否\"/></amount_check></report_info>")));
        assertThat(ok(api("/API/staDataMigration/conti").param("type", "2"), "$.msg").toString()).isEqualTo("导入成功");

        // Expected: deform flag 1, confirmation 0 as checked is 否, and the remark taken from
        // check_result.
        assertThat(one("SELECT CONCAT(is_deform, ':', deform_confirm, ':', deform_remark) FROM t_sta_basicinfo WHERE id = ?", tag + "a"))
                .isEqualTo("1:0:已核实");
    }
}
