/*
 * Drives the result-package and transfer-package endpoints end to end, through HTTP calls and
 * direct SQL. packed() builds one key scheme with two compared reporters and exports its result
 * package once, caching the scheme id, a reporter id and the zip bytes in static fields that later
 * tests reuse. That zip is uploaded again, either to become a new scheme or to go through
 * repeatCheckResult and then importCheckResult, which merges it back with one person covered and
 * one kept. A random batch inserted by SQL goes through the same merge path. The transfer tests
 * send the key scheme out as a .cc file and feed an XML package encrypted with DESUtil to
 * checkFile and importData, then check the messages and the rows written.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.DomUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * 003's result and transfer packages: a key scheme's compared persons packed, made a new scheme and merged back, a
 * random batch's package merged back into it (CheckResultExportController), and a key scheme sent to and taken
 * from the online transfer system (ImportCheckSchemeController).
 */
class CheckResultPackageJobsTest extends CheckRandomJobsTestBase {

    /**
     * The last seven digits of TAG's numeric value, zero-padded: a TAG of 12345678 gives 12345678
     * % 10000000 = 2345678, so "2345678".
     */
    static final String T7 = String.format("%07d", Long.parseLong(TAG) % 10000000L);
    static final String ZS = "包张" + TAG;
    static final String LS = "包李" + TAG;
    /**
     * Two 18-character card numbers whose eleven-character prefixes differ, each ending in T7 so
     * that every run gets cards of its own.
     */
    static final String CZ = "44010119800" + T7;
    static final String CL = "44010219850" + T7;
    /**
     * These are static because JUnit makes a new instance for each test, and the package built
     * once by packed() must outlive that instance.
     */
    static String z;
    static String k1;
    static byte[] keyZip;

    /**
     * Posts the bytes as the multipart part "file" and returns the server-side $.data.zipPath,
     * which the tests then pass on as filePath.
     */
    String upload(String path, String name, byte[] bytes) throws Exception {
        return read(call(apiMultipart(path, new MockMultipartFile("file", name, null, bytes))), "$.data.zipPath");
    }

    /** Key scheme k1 (entrusted by its number) with two reporters compared, and its result package. */
    void packed() throws Exception {
        // A non-null k1 means the scheme and keyZip already exist, so later callers reuse them
        // instead of building a second scheme.
        if (k1 != null) {
            return;
        }
        z = addReporter(ZS, CZ, "1", "包单位" + TAG);
        String l = addReporter(LS, CL, "2", "包单位" + TAG);
        ok("/API/checkSchemeKey/addCheckSchemeKey", "keyCheckType", "01", "keyCheckDate", Y + "/11/10", "number", "KP" + TAG, "year", "" + Y);
        // The new scheme's id is looked up by its number, which TAG makes unique to this run.
        k1 = one("SELECT id FROM t_check_scheme_key WHERE number = ?", "KP" + TAG);
        // Two placeholders are filled in: the reporter id first, then the card number.
        String person = "{\"id\":\"%s\",\"dataType\":\"1\",\"dataSource\":\"0\",\"target\":\"01\",\"idCards\":\"%s\"}";
        ok("/API/checkSchemeKey/keyScheme", "basicinfoId", k1, "checkType", "01", "optionMapStr", "{}",
                "idListStr", "[\"" + z + "\",\"" + l + "\"]", "peopleInfo", "[" + String.format(person, z, CZ) + "," + String.format(person, l, CL) + "]");
        // Both calls go through call, so their status is not asserted here. The is_contrast = '1'
        // joins in the tests show whether the comparison was saved.
        for (String name : new String[] {ZS, LS}) {
            String row = one("SELECT id FROM t_check_name_list_key WHERE name = ? AND scheme_key_id = ?", name, k1);
            String basic = one("SELECT basicinfo_id FROM t_check_name_list_key WHERE id = ?", row);
            call("/API/CheckKeyResultsCompare/getCompareResults", "id", row, "basicId", basic);
            call("/API/CheckKeyResultsCompare/saveContrast", "checkNameId", row, "basicId", basic);
        }
        // With empty id lists and type "1", the export still carries both compared persons, as the
        // merge test later finds both of them repeated.
        String answer = ok("/API/checkExportMajor/exportCheckResult", "schemeId", k1, "idList", "", "idBasicIds", "", "type", "1", "year", "" + RY);
        keyZip = Files.readAllBytes(written(read(answer, "$.data.path")).toPath());
    }

    /** checkExportMajor uploadFile / createCheckScheme: a key package becomes a new scheme with its compared persons and the next letter number. */
    @Test
    void aKeyPackageBecomesANewScheme() throws Exception {
        packed();
        // The letter number is read before the import so the new scheme can be found by it and its
        // increase can be checked.
        String ln = one("SELECT letter_number FROM t_check_system_setup WHERE year = ? AND unit_id = '000000001'", "" + Y);
        assertEquals("创建新批次成功", read(call("/API/checkExportMajor/createCheckScheme", "filePath",
                upload("/API/checkExportMajor/uploadFile", "key.zip", keyZip)), "$.msg"));
        // The new scheme is found by the setup's letter number wrapped in the same brackets and
        // suffix that the server uses.
        String kn = one("SELECT id FROM t_check_scheme_key WHERE letter_number = ?", "【" + Y + "】" + ln + "号");
        // Expects type, date and the sorted names of only those rows that are marked compared and
        // have a compare-result row, such as "01|<year>-11-10|包张…,包李…".
        assertEquals("01|" + Y + "-11-10|" + ZS + "," + LS, one("SELECT CONCAT(s.key_check_type, '|', DATE(s.key_check_date), '|', "
                + "GROUP_CONCAT(k.name ORDER BY k.name)) FROM t_check_scheme_key s JOIN t_check_name_list_key k ON k.scheme_key_id = s.id "
                + "AND k.is_contrast = '1' JOIN t_check_compare_result_key c ON c.check_name_id = k.id WHERE s.id = ?", kn));
        // The counter must move up by exactly one, so "5" would become "6".
        assertEquals("" + (Integer.parseInt(ln) + 1), one("SELECT letter_number FROM t_check_system_setup WHERE year = ? AND unit_id = '000000001'", "" + Y));
    }

    /** checkExportMajor createCheckScheme: a compared reporter's income comes with the key package into the new scheme. */
    @Test
    void aKeyPackageBringsItsReportersIncome() throws Exception {
        String card = "44010519800" + T7;
        String id = addReporter("包收" + TAG, card, "1", "包单位" + TAG);
        ok("/API/checkSchemeKey/addCheckSchemeKey", "keyCheckType", "01", "keyCheckDate", Y + "/11/12", "number", "KI" + TAG, "year", "" + Y);
        String k = one("SELECT id FROM t_check_scheme_key WHERE number = ?", "KI" + TAG);
        ok("/API/checkSchemeKey/keyScheme", "basicinfoId", k, "checkType", "01", "optionMapStr", "{}", "idListStr", "[\"" + id + "\"]",
                "peopleInfo", "[{\"id\":\"" + id + "\",\"dataType\":\"1\",\"dataSource\":\"0\",\"target\":\"01\",\"idCards\":\"" + card + "\"}]");
        String row = one("SELECT id FROM t_check_name_list_key WHERE scheme_key_id = ?", k);
        String basic = one("SELECT basicinfo_id FROM t_check_name_list_key WHERE id = ?", row);
        call("/API/CheckKeyResultsCompare/getCompareResults", "id", row, "basicId", basic);
        call("/API/CheckKeyResultsCompare/saveContrast", "checkNameId", row, "basicId", basic);
        // Income is inserted after the comparison but before the export, so only the package can
        // carry it into the new scheme.
        jdbc.update("INSERT INTO t_check_income (id, basicinfo_id, total) VALUES (?, ?, 12.5)", "ki" + TAG, basic);
        String answer = ok("/API/checkExportMajor/exportCheckResult", "schemeId", k, "idList", "", "idBasicIds", "", "type", "1", "year", "" + RY);
        assertEquals("创建新批次成功", read(call("/API/checkExportMajor/createCheckScheme", "filePath", upload("/API/checkExportMajor/uploadFile",
                "income.zip", Files.readAllBytes(written(read(answer, "$.data.path")).toPath()))), "$.msg"));
        // Excluding the source scheme k leaves the reporter's row in the newly created scheme.
        assertEquals("12.5", one("SELECT i.total FROM t_check_income i JOIN t_check_name_list_key n ON n.basicinfo_id = i.basicinfo_id "
                + "WHERE n.name = ? AND n.scheme_key_id <> ?", "包收" + TAG, k));
    }

    /** checkExportMajor repeatCheckResult / importCheckResult (key): of the repeated persons 张 is covered by the package, 李 kept. */
    @Test
    void aKeyPackageMergesIntoItsScheme() throws Exception {
        packed();
        // The package was exported before this update. A row that the import replaces therefore
        // loses this region and later shows '-', while a kept row still shows 天津市.
        jdbc.update("UPDATE t_check_name_list_key SET region_now = '天津市' WHERE scheme_key_id = ?", k1);
        String repeat = ok("/API/checkExportMajor/repeatCheckResult", "filePath", upload("/API/checkExportMajor/uploadFile", "key.zip", keyZip),
                "type", "1", "schemeId", k1);
        // Both reporters are already in k1, so both are reported as repeats.
        assertThat((List<String>) read(repeat, "$.data.repeatList[*].name")).containsExactlyInAnyOrder(ZS, LS);
        String basic = "SELECT basicinfo_id FROM t_check_name_list_key WHERE name = ? AND scheme_key_id = ?";
        // coverList and noCoverList take basicinfo ids: 张's row is replaced from the package and
        // 李's is left as it is.
        ok("/API/checkExportMajor/importCheckResult", "filePath", read(repeat, "$.data.dataPath"), "type", "1", "schemeId", k1,
                "coverList", one(basic, ZS, k1), "noCoverList", one(basic, LS, k1));
        // Each row is encoded as name:region:compare-result count, with an empty region shown as
        // '-'. A count of 1 shows that covering did not duplicate the result.
        assertEquals(ZS + ":-:1," + LS + ":天津市:1", one("SELECT GROUP_CONCAT(CONCAT(name, ':', IFNULL(NULLIF(region_now, ''), '-'), ':', "
                + "(SELECT COUNT(*) FROM t_check_compare_result_key c WHERE c.check_name_id = k.id)) ORDER BY name) "
                + "FROM t_check_name_list_key k WHERE scheme_key_id = ?", k1));
    }

    /** checkExportMajor repeatCheckResult / importCheckResult (random): the batch's package merged back, 甲 covered and 乙 kept, both left in the batch. */
    @Test
    void aRandomPackageMergesIntoItsBatch() throws Exception {
        String b = "rpB" + TAG;
        // Clears any batch of year 2043, so this batch is the only one of that year.
        jdbc.update("DELETE FROM t_check_batch WHERE year = '2043'");
        jdbc.update("INSERT INTO t_check_batch (id, year, unit_id, number, type, create_date) VALUES (?, '2043', '000000001', ?, '0', NOW())", b, "RP" + TAG);
        jdbc.update("INSERT INTO t_check_scheme (id, batch_id, name, year, serial_num, create_date) VALUES (?, ?, ?, 2043, 1, NOW())", "rpS" + TAG, b, "类" + TAG);
        // Each entry is "suffix|name|card prefix". split needs "\\|" because a bare | is a regex
        // alternation.
        for (String p : new String[] {"a|随甲|44010319800", "b|随乙|44010419850"}) {
            String[] v = p.split("\\|");
            // The persons carry year 2042 while the batch is 2043; the export below selects by
            // 2042.
            jdbc.update("INSERT INTO t_check_basicinfo (id, name, id_card, sex, work_unit, year, unit_id) VALUES (?, ?, ?, '1', '抽查单位', 2042, "
                    + "'000000001')", "rb" + v[0] + TAG, v[1] + TAG, v[2] + T7);
            jdbc.update("INSERT INTO t_check_name_list (id, basicinfo_id, name, id_card, sex, target, check_type, scheme_id, batch_id, year, "
                    + "is_contrast) VALUES (?, ?, ?, ?, '1', '01', '0', ?, ?, 2042, '1')", "rn" + v[0] + TAG, "rb" + v[0] + TAG, v[1] + TAG, v[2] + T7, "rpS" + TAG, b);
            jdbc.update("INSERT INTO t_check_compare_result (id, check_name_id) VALUES (?, ?)", "rc" + v[0] + TAG, "rn" + v[0] + TAG);
        }
        // A random export (type "0") with an empty schemeId, taken for year 2042.
        String answer = ok("/API/checkExportMajor/exportCheckResult", "schemeId", "", "idList", "", "idBasicIds", "", "type", "0", "year", "2042");
        byte[] zip = Files.readAllBytes(written(read(answer, "$.data.path")).toPath());
        // Region is set after the export, so the covered person (甲) ends up with '-' and the kept
        // one (乙) keeps 上海市.
        jdbc.update("UPDATE t_check_name_list SET region_now = '上海市' WHERE batch_id = ?", b);
        String repeat = ok("/API/checkExportMajor/repeatCheckResult", "filePath", upload("/API/checkExportMajor/uploadFile", "rnd.zip", zip),
                "type", "0", "schemeId", b);
        assertThat((List<String>) read(repeat, "$.data.repeatList[*].name")).containsExactlyInAnyOrder("随甲" + TAG, "随乙" + TAG);
        ok("/API/checkExportMajor/importCheckResult", "filePath", read(repeat, "$.data.dataPath"), "type", "0", "schemeId", b,
                "coverList", "rba" + TAG, "noCoverList", "rbb" + TAG);
        // ORDER BY id puts rna before rnb, so 甲 comes first.
        assertEquals("随甲" + TAG + ":-:1,随乙" + TAG + ":上海市:1", one("SELECT GROUP_CONCAT(CONCAT(name, ':', IFNULL(NULLIF(region_now, ''), '-'), "
                + "':', (SELECT COUNT(*) FROM t_check_compare_result c WHERE c.check_name_id = n.id)) ORDER BY id) FROM t_check_name_list n "
                + "WHERE batch_id = ?", b));
    }

    /** importCheckScheme exportData / importFile / checkFile: the compared persons of k1 go out as a .cc package, which is no transfer-system package. */
    @Test
    void aKeySchemeIsSentAsATransferPackage() throws Exception {
        packed();
        String path = read(ok("/API/importCheckScheme/exportData", "idList", "", "schemeId", k1, "checkType", "1"), "$.data.path");
        String checked = call("/API/importCheckScheme/checkFile", "filePath", upload("/API/importCheckScheme/importFile", "out.cc",
                Files.readAllBytes(written(path).toPath())));
        // checkFile rejects an exported package as input, but it still returns the decoded file's
        // path in $.detail.
        assertEquals("数据文件错误，请从在线转接系统导出查核人员数据包", read(checked, "$.msg"));
        // The detail file is parsed as XML; each child of <person> carries name and isContrast
        // attributes.
        Element root = DomUtils.getXMLByFilePath(read(checked, "$.detail")).getRootElement();
        List<String> persons = new ArrayList<>();
        DomUtils.getChildElements(root.element("person")).forEach(p -> persons.add(p.attributeValue("name") + ":" + p.attributeValue("isContrast")));
        assertEquals("KP" + TAG, root.element("batch").element("data").attributeValue("number"));
        assertThat(persons).containsExactlyInAnyOrder(ZS + ":1", LS + ":1");
    }

    /** importCheckScheme importData: the transfer system's package becomes a key scheme with the unit's next serial number; the unreported one is left out. */
    @Test
    void aTransferPackageBecomesAKeyScheme() throws Exception {
        packed();
        // A hand-built package for batch ZX+TAG with two persons: zx1 matches ZS by card, and
        // zx2's card matches no reporter.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><transfer><batch><data id=\"ZX" + TAG + "\" checkType=\"03\"/></batch><person>"
                + "<data id=\"zx1\" name=\"" + ZS + "\" idCard=\"" + CZ + "\"/><data id=\"zx2\" name=\"无报告" + TAG + "\" idCard=\"440105197001015678\"/>"
                + "</person></transfer>";
        File cc = File.createTempFile("transfer", ".cc");
        // The XML is encrypted into a temporary .cc file, which is then uploaded like a real
        // transfer package.
        DESUtil.encrypt(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), cc.getPath());
        String checked = call("/API/importCheckScheme/checkFile", "filePath", upload("/API/importCheckScheme/importFile", "查核人员.cc",
                Files.readAllBytes(cc.toPath())));
        // Only entries with a first match yield an id, so the result [z] means zx1 alone matched,
        // and it matched ZS.
        assertEquals(List.of(z), read(checked, "$.data[*].grsxList[0].id"));
        // importData takes the pairing zx1 → z. The message counts 2 persons, 1 added, and names
        // the unmatched one.
        assertEquals("数据包中共有2人，其中1已添加成功，另外1人（无报告" + TAG + "）匹配不到报告表，无法添加", read(ok("/API/importCheckScheme/importData",
                "filePath", read(checked, "$.detail"), "importData", "[{\"zxzjId\":\"zx1\",\"grsxId\":\"" + z + "\"}]"), "$.msg"));
        String kt = one("SELECT id FROM t_check_scheme_key WHERE batch_id = ?", "ZX" + TAG);
        // The serial number must be one above the unit's highest other key scheme, so a maximum of
        // 4 gives 5. Only rows with target '01' are named.
        assertEquals("03|" + (1 + count("SELECT MAX(serial_num) FROM t_check_scheme_key WHERE id <> ? AND create_by = '000000001'", kt)) + "|" + ZS,
                one("SELECT CONCAT(s.key_check_type, '|', s.serial_num, '|', GROUP_CONCAT(k.name)) FROM t_check_scheme_key s "
                        + "JOIN t_check_name_list_key k ON k.scheme_key_id = s.id AND k.target = '01' WHERE s.id = ?", kt));
    }
}
