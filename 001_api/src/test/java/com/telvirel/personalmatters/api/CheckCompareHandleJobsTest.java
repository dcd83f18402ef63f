/*
 * Tests relating reported rows to searched rows and releasing them, the handling results, and
 * handling results received from lower units. Each test instance takes a fresh prefix t from the
 * shared sequence and puts it in front of every id it inserts. numbers strips t again, so expected
 * strings read "h1:-,h2:1". listed puts a person on a list with report id t+"b"+c. relate pairs
 * report and searched rows under report t+"bk", and numbers reads back each row's relation number.
 * resultPackage builds a lower unit's zip. checked uploads it for staging, and the path it answers
 * is then passed to the receiving endpoints.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.http.MediaType.APPLICATION_JSON;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Relating and releasing reported and searched items (CheckKeyResultsCompareController; CheckRandomResultsCompareController
 * runs the same code), the handling results (CheckResultSumController) and the handling results received from lower units
 * (CheckResulsumUploadController).
 */
class CheckCompareHandleJobsTest extends JobsTestBase {

    /**
     * Base path for the key-check compare jobs.
     */
    static final String K = "/API/CheckKeyResultsCompare/";
    /**
     * Base path for receiving handling results from lower units.
     */
    static final String U = "/API/checkResulsumUpload/";

    /**
     * JUnit creates a new instance for each test method by default, so each test gets its own
     * prefix and its rows do not meet another test's.
     */
    final String t = "ch" + SEQ.incrementAndGet();

    /** A person's row (id t+c, report t+b) on the key list, or on the random list. */
    void listed(String table, String c, String idCard) {
        // With c = "k" the report id is t+"bk", the basicId relate sends. With c = "r" it is
        // t+"br", which no relate call names.
        jdbc.update("INSERT INTO " + table + " (id, basicinfo_id, name, id_card, target) VALUES (?, ?, '关联人', ?, '01')", t + c, t + "b" + c, idCard);
    }

    /** Each row's "id:relation number" ("-" for none). */
    String numbers(String table, String column, String value) {
        // REPLACE drops the prefix and IFNULL shows unnumbered rows as "-". For example, rows th1
        // (null) and th2 (1) in id order give "h1:-,h2:1".
        return one("SELECT GROUP_CONCAT(CONCAT(REPLACE(id, ?, ''), ':', IFNULL(relation_num, '-')) ORDER BY id) FROM " + table + " WHERE "
                + column + " = ?", t, value);
    }

    String relate(String item, String report, String search) throws Exception {
        // For example, relate("House", "h1", "f1") posts basicId t+"bk", reportIds t+"h1" and
        // searchIds t+"f1" to relationHouse and answers its message.
        return JsonPath.read(call(K + "relation" + item, "basicId=" + t + "bk&reportIds=" + t + report + "&searchIds=" + t + search), "$.msg");
    }

    /** relationHouse, relieveHouse: a released relation is cleared on both sides and the next one numbered down; the random check's feedback of the same person keeps its number. */
    @Test
    void aReleasedHouseRelationIsClearedAndTheNextRenumbered() throws Exception {
        listed("t_check_name_list_key", "k", "110101196001017101");
        listed("t_check_name_list", "r", "110101196001017101");
        // Two reported houses under report t+"bk". Feedback f1 and f2 sit under the key list row
        // t+"k". Feedback g1 sits under the random list row t+"r" and already holds number 1.
        jdbc.update("INSERT INTO t_check_house (id, basicinfo_id, address) VALUES (?, ?, '一号'), (?, ?, '二号')", t + "h1", t + "bk", t + "h2", t + "bk");
        jdbc.update("INSERT INTO t_check_fb_house (id, fid, id_card, address, relation_num) VALUES (?, ?, '110101196001017101', '一号', NULL), "
                + "(?, ?, '110101196001017101', '二号', NULL), (?, ?, '110101196001017101', '一号', '1')", t + "f1", t + "k", t + "f2", t + "k", t + "g1", t + "r");
        // The two relations take numbers 1 and 2. Releasing 1 clears h1 and f1, brings h2 and f2
        // down from 2 to 1, and leaves g1 on the random side at 1.
        assertThat(relate("House", "h1", "f1") + relate("House", "h2", "f2")).isEqualTo("数据关联成功!数据关联成功!");

        ok(K + "relieveHouse", "basicId=" + t + "bk&relationNum=1");
        assertThat(numbers("t_check_house", "basicinfo_id", t + "bk")).isEqualTo("h1:-,h2:1");
        assertThat(numbers("t_check_fb_house", "fid", t + "k")).isEqualTo("f1:-,f2:1");
        assertThat(numbers("t_check_fb_house", "fid", t + "r")).isEqualTo("g1:1");
    }

    /** relationStock, relationFund, relieveStock: a released stock relation renumbers the next stock; the fund fed back in the same table keeps its number. */
    @Test
    void aReleasedStockRelationRenumbersTheStocksOnly() throws Exception {
        listed("t_check_name_list_key", "k", "110101196001017201");
        jdbc.update("INSERT INTO t_check_stock (id, basicinfo_id, stock_name) VALUES (?, ?, '甲股'), (?, ?, '乙股')", t + "s1", t + "bk", t + "s2", t + "bk");
        jdbc.update("INSERT INTO t_check_fund (id, basicinfo_id, fund_name) VALUES (?, ?, '丙基')", t + "j1", t + "bk");
        // The searched stocks and the searched fund share one table, told apart by type.
        jdbc.update("INSERT INTO t_check_fb_stock (id, fid, type, simple) VALUES (?, ?, '股票', '甲股'), (?, ?, '股票', '乙股'), (?, ?, '基金', '丙基')",
                t + "f1", t + "k", t + "f2", t + "k", t + "f3", t + "k");
        assertThat(relate("Stock", "s1", "f1") + relate("Stock", "s2", "f2") + relate("Fund", "j1", "f3"))
                .isEqualTo("数据关联成功!数据关联成功!数据关联成功!");

        // Releasing stock relation 1 clears s1 and f1 and moves s2 and f2 down to 1. The fund pair
        // j1 and f3 was numbered apart from the stocks and keeps its 1.
        ok(K + "relieveStock", "basicId=" + t + "bk&relationNum=1");
        assertThat(numbers("t_check_stock", "basicinfo_id", t + "bk")).isEqualTo("s1:-,s2:1");
        assertThat(numbers("t_check_fb_stock", "fid", t + "k")).isEqualTo("f1:-,f2:1,f3:1");
        assertThat(numbers("t_check_fund", "basicinfo_id", t + "bk")).isEqualTo("j1:1");
    }

    /** relationBusiness: a business is related to a shareholder record of its own relation; one of another relation is refused. */
    @Test
    void aBusinessIsRelatedToAShareholderOfTheSameRelationOnly() throws Exception {
        listed("t_check_name_list_key", "k", "110101196001017301");
        // The reported business has a3604a '01'. Shareholder g1 has target '02' and g2 has target
        // '01', and the relation is accepted only where the two values agree.
        jdbc.update("INSERT INTO t_check_business (id, basicinfo_id, a3604a, business_name) VALUES (?, ?, '01', '关联商贸')", t + "e1", t + "bk");
        jdbc.update("INSERT INTO t_check_fb_shareholder (id, fid, target, business_name) VALUES (?, ?, '02', '关联商贸'), (?, ?, '01', '关联商贸')",
                t + "g1", t + "k", t + "g2", t + "k");

        assertThat(relate("Business", "e1", "g1")).isEqualTo("选中的关联记录称谓不对应！");
        assertThat(relate("Business", "e1", "g2")).isEqualTo("数据关联成功!");
        // The two results are joined without a separator: the business numbered 1, g1 unnumbered
        // and g2 numbered 1.
        assertThat(numbers("t_check_business", "basicinfo_id", t + "bk") + numbers("t_check_fb_shareholder", "fid", t + "k")).isEqualTo("e1:1g1:-,g2:1");
    }

    /** syncCheckResultSum: the reporters of the year's key schemes come into the handling results, dated by their scheme. */
    @Test
    void theYearsKeyCheckedReportersComeIntoTheHandlingResults() throws Exception {
        // The scheme is made through its endpoint so it carries the check date; its number t finds
        // the row again.
        ok("/API/checkSchemeKey/addCheckSchemeKey", "keyCheckType=01&keyCheckDate=2094/11/10&number=" + t + "&year=2094");
        String scheme = one("SELECT id FROM t_check_scheme_key WHERE number = ?", t);
        // Two list rows, with targets 01 and 02 and id cards ending in their target, under the one
        // scheme. The expected result holds the target 01 reporter alone.
        for (String target : new String[] {"01", "02"}) {
            jdbc.update("INSERT INTO t_check_name_list_key (id, basicinfo_id, scheme_key_id, name, id_card, target, check_type) VALUES (?, ?, ?, ?, ?, ?, '01')",
                    t + target, t + "b", scheme, "同步" + target, "1101011960010174" + target, target);
        }
        ok("/API/checkResultSum/syncCheckResultSum", "year=2094");
        // The result rows are matched by creporterid starting with t, the prefix of both list row
        // ids. The check date is expected to be the scheme's date and the year the synced year.
        assertThat(one("SELECT GROUP_CONCAT(CONCAT(creportername, ' ', DATE(dtcheck), ' ', cyear)) FROM t_check_result_sum WHERE creporterid LIKE ?", t + "%"))
                .isEqualTo("同步01 2094-11-10 2094");
    }

    /** exportCheckResulsumDetail, exportCheckResulsumDetailForJilin: the year's handling results with their family members; the chosen ones alone. */
    @Test
    void theHandlingDetailsAreExportedWithTheFamilyMembers() throws Exception {
        for (String n : new String[] {"细甲", "细乙"}) {
            // Each handling result carries one family member. Names end in t, so rows from other
            // tests are not expected in the export.
            ok(api("/API/checkResultSum/addCheckResultSum").contentType(APPLICATION_JSON).content("{\"creportername\":\"" + n + t
                    + "\",\"creporteridcardno\":\"110101196001017501\",\"ccdate\":\"2095\",\"cyear\":\"2095\",\"cspr2code\":\"1\","
                    + "\"relationVos\":[{\"fmlymnbrName\":\"" + n + "妻\",\"relation\":\"配偶\"}]}"));
        }
        CheckJobFiles.assertHas(JsonPath.read(ok("/API/checkResultSum/exportCheckResulsumDetail", "cyear=2095"), "$.data.path"),
                "细甲" + t, "细乙" + t, "细甲妻", "细乙妻");
        // sumIdList names only the first result, so the chosen export is expected to hold its name
        // and not the second one.
        String chosen = ok(api("/API/checkResultSum/exportCheckResulsumDetailForJilin").param("cyear", "2095")
                .param("sumIdList", one("SELECT id FROM t_check_result_sum WHERE creportername = ?", "细甲" + t)), "$.data.path");
        CheckJobFiles.assertHas(chosen, "细甲" + t);
        // texts reads the exported workbook's strings from the same file the path names.
        assertThat(CheckJobFiles.texts(Files.readAllBytes(Paths.get(PathUtils.getDecodedClassPath(), chosen)))).noneMatch(s -> s.contains("细乙" + t));
    }

    /** exportCheckResulsumDetailForJilin: the first handling result is written on the row right under the template's heads. */
    @Test
    void theJilinDetailsStartRightUnderTheHeads() throws Exception {
        ok(api("/API/checkResultSum/addCheckResultSum").contentType(APPLICATION_JSON).content("{\"creportername\":\"吉首" + t
                + "\",\"creporteridcardno\":\"110101196001017601\",\"ccdate\":\"2096\",\"cyear\":\"2096\",\"cspr2code\":\"1\","
                + "\"relationVos\":[{\"fmlymnbrName\":\"吉首妻\",\"relation\":\"配偶\"}]}"));
        String path = ok(api("/API/checkResultSum/exportCheckResulsumDetailForJilin").param("cyear", "2096")
                .param("sumIdList", one("SELECT id FROM t_check_result_sum WHERE creportername = ?", "吉首" + t)), "$.data.path");
        // Row index 2 and cell index 2 are zero-based: the third row, right under the template's
        // heads.
        try (HSSFWorkbook wb = new HSSFWorkbook(Files.newInputStream(Paths.get(PathUtils.getDecodedClassPath(), path)))) {
            assertThat(wb.getSheetAt(0).getRow(2).getCell(2).getStringCellValue()).isEqualTo("吉首" + t);
        }
    }

    /** A lower unit's package of handling results of the year, two persons with a family member each, as this product exports it. */
    static byte[] resultPackage(int year, String unit, String name, String id) throws Exception {
        // The same head opens every entry in the package. Its count of 2 matches the two persons,
        // and batchId is the given id.
        String head = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><head><data uploadUnitName=\"" + name + "\" sysVersion=\"V2.0.0.2\" uploadUnitId=\""
                + unit + "\" year=\"" + year + "\" dataType=\"checkResult\" count=\"2\" batchId=\"" + id + "\" dtupload=\"" + year
                + "-12-01 10:00:00\" unitVersion=\"05\"/></head><report>";
        StringBuilder sums = new StringBuilder();
        StringBuilder family = new StringBuilder();
        // Each entry is "sequence|name"; the pipe is escaped because split takes a regex. For id
        // "ch5", "1|收甲" gives data id "ch51", an id card ending in 7601 and the name "收甲ch5".
        for (String p : new String[] {"1|收甲", "2|收乙"}) {
            String[] v = p.split("\\|");
            sums.append("<data id=\"").append(id).append(v[0]).append("\" ccdate=\"").append(year).append("-01-01 00:00:00\" creporteridcardno=\"11010119600101760")
                    .append(v[0]).append("\" creportername=\"").append(v[1]).append(id).append("\" creporterunitname=\"收件单位\" cspr2code=\"1\" cyear=\"")
                    .append(year).append("\" maintainStatus=\"3\"/>");
            // Each family member's crsId points at its person's data id, such as "ch51".
            family.append("<data id=\"").append(id).append(v[0]).append("f\" crsId=\"").append(id).append(v[0])
                    .append("\" fmlymnbrName=\"家属\" delFlag=\"0\" relation=\"配偶\"/>");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // The unit is split at index 8: "193000002" gives unitCode "19300000" and unitCodeSub
            // "2".
            for (String[] f : new String[][] {{"checkResultRelation_1.oxx", "<checkResultRelation>" + family + "</checkResultRelation>"},
                    {"checkResult_1.oxx", "<checkResult>" + sums + "</checkResult>"},
                    {"unitInfo.oxx", "<unitInfo><data id=\"" + unit + "\" unitId=\"" + unit + "\" version=\"05\" unitCode=\"" + unit.substring(0, 8)
                            + "\" unitCodeSub=\"" + unit.substring(8) + "\" unitName=\"" + name + "\" dParentAll=\"000000001,\" isOperLog=\"0\"/></unitInfo>"}}) {
                zip.putNextEntry(new ZipEntry(f[0]));
                // Every entry is the head, that entry's body and the closing tags, written as
                // UTF-8.
                zip.write((head + f[1] + "</report></root>").getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toByteArray();
    }

    /** importCheckStaData: the package is checked and kept for the import; answers where it is kept. */
    String checked(byte[] pkg) throws Exception {
        // The staging upload answers where the package is kept, and that path is passed as file to
        // the receiving endpoints.
        return JsonPath.read(answer(apiMultipart(U + "importCheckStaData", new MockMultipartFile("file", "r.zzb", null, pkg)).param("type", "1")),
                "$.data.filePath");
    }

    /** importStaCollectData, importStaCollectDataModifyUnitId: a lower unit's persons are received; its package sent again under a new code is refused, naming the persons received. */
    @Test
    void aLowerUnitsHandlingResultsAreReceivedOnce() throws Exception {
        byte[] pkg = resultPackage(2093, "193000002", "收件乙", t);
        ok(U + "importStaCollectData", "type=1&file=" + checked(pkg));
        // Both persons are kept under the package's unit with the package year as ibatchyear, in
        // id card order.
        assertThat(one("SELECT GROUP_CONCAT(CONCAT(creportername, ' ', creporteridcardno, ' ', ibatchyear) ORDER BY creporteridcardno) "
                + "FROM t_check_result_sum_upload WHERE upload_unit_id = '193000002'")).isEqualTo("收甲" + t + " 110101196001017601 2093,收乙" + t + " 110101196001017602 2093");

        // The same package is staged again and sent with its unit code mapped to 193000003. It is
        // refused with a message about persons already received, and nothing is stored under the
        // new code.
        String again = ok(api(U + "importStaCollectDataModifyUnitId").param("type", "1").param("file", checked(pkg))
                .param("unitIdList", "[{\"unitId\":\"193000002\",\"newUnitId\":\"193000003\"}]"), "$.msg");
        assertThat(again).contains("含有本次数据接收的人员信息");
        assertThat(count("SELECT COUNT(*) FROM t_check_result_sum_upload WHERE upload_unit_id = '193000003'")).isZero();
    }

    /** getCheckResulsumInfoBlK, exportCheckResulsumUploadDetailBlk, exportByYearForAnalysis: the received persons behind a figure are listed and exported, and go into the package for the query-analysis system. */
    @Test
    void theReceivedPersonsAreListedExportedAndPackedForAnalysis() throws Exception {
        ok(U + "importStaCollectData", "type=1&file=" + checked(resultPackage(2096, "196000002", "收件丙", t)));
        // One figure query is shared by the list and the export, so both are expected to name the
        // same two received persons.
        String figure = "year=2096&key=total&versions=05&inclSubFlg=1&orgIds=000000001";
        assertThat(JsonPath.<List<String>>read(ok(U + "getCheckResulsumInfoBlK", figure + "&page=1&rows=10"), "$.data[*].creportername"))
                .containsExactlyInAnyOrder("收甲" + t, "收乙" + t);
        CheckJobFiles.assertHas(JsonPath.read(ok(U + "exportCheckResulsumUploadDetailBlk", figure + "&unitName=本单位"), "$.data.path"), "收甲" + t, "收乙" + t);
        // The analysis package is expected to count the two received persons of that year.
        assertThat(JsonPath.<String>read(ok(U + "exportByYearForAnalysis", "year=2096&cyear=2096"), "$.data.count")).isEqualTo("2");
    }

    /** exportSpecialRectification: the special-rectification table is written from its template. */
    @Test
    void theSpecialRectificationTableIsExported() throws Exception {
        // No "{{" left in the workbook text means every template placeholder was filled.
        assertThat(workbookText(ok(U + "exportSpecialRectification", "inclSubFlg=1"))).contains("领导干部个人有关事项报告专项整治工作情况统计表").doesNotContain("{{");
    }
}
