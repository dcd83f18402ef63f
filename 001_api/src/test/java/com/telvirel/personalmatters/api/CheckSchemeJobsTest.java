package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.websocket.Session;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.mock.web.MockMultipartFile;

/**
 * 003's scheme screens as a new user meets them: three reporters of the year (one with a business, one with a wife
 * entered on the family page, which first makes his own row), classified and drawn at random, chosen for key checks,
 * their enterprises, the work packages and letters exported, attachments of handling results.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CheckSchemeJobsTest extends CheckRandomJobsTestBase {

    /** The class's own tag: the other random-check tests name their persons, cards and schemes by the base's one. */
    static final String TAG = String.format("%08d", (Long.parseLong(CheckRandomJobsTestBase.TAG) + 5000001L) % 100000000L);
    static final String UNIT = "方案单位" + TAG;
    static final String T7 = String.format("%07d", Long.parseLong(TAG) % 10000000L);
    static final String CZ = "51010519800" + T7;
    static final String CL = "51010619850" + T7;
    static final String CV = valid("5101071975");
    static final String CW = valid("5101081978");
    static final String UNKNOWN = "51011019900" + T7;
    static final String ZS = "张" + TAG;
    static final String LS = "李" + TAG;
    static final String WW = "王" + TAG;
    static final String TD = Y + "/" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "/" + Calendar.getInstance().get(Calendar.DATE);
    static String z;
    static String l;
    static String v;
    static String orgId;
    static String batch;
    static String s1;
    static String s2;
    static String k1;
    static String k2;
    static boolean drawn;

    /** A valid id card of the area and birth year, the rest from the run's tag. */
    static String valid(String areaAndYear) {
        long n = Long.parseLong(TAG);
        String s = areaAndYear + String.format("%02d%02d%03d", 1 + n % 12, 1 + n / 12 % 28, n % 1000);
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * new int[] {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2}[i];
        }
        return s + "10X98765432".charAt(sum % 11);
    }

    /** The reporters entered as the client enters them and the year's reporters synced into a batch without classes. */
    void synced() throws Exception {
        if (z != null) {
            return;
        }
        z = addReporter(ZS, CZ, "1", UNIT);
        l = addReporter(LS, CL, "2", UNIT);
        v = addReporter(WW, CV, "1", UNIT);
        String mine = read(call("/API/iSpouse/getPageISpouse", "basicinfoId", v, "page", "1", "rows", "10"),
                "$.data.data[?(@.relation == '01')].id").toString().replaceAll("[\\[\\]\"]", "");
        ok("/API/iSpouse/addISpouse", "basicinfoId", v, "name", "王妻" + TAG, "relation", "02", "sex", "2", "cardType", "01",
                "idCard", CW, "liveToge", "1", "mateId", mine);
        ok("/API/iBusiness/addIBusiness", "basicinfoId", z, "a3601", "张子" + TAG, "a3604a", "04", "businessName", "某贸易" + TAG,
                "creditCode", "9111" + TAG + "AAAAAA", "operateScope", "贸易");
        // the year's batch and settings are the login unit's, shared with other tests: the unit's own reporters (data calling 0),
        // back to a random draw with no classes left
        orgId = read(call("/API/getLoginUser"), "$.data.orgId");
        jdbc.update("UPDATE t_check_system_setup SET data_calling = '0' WHERE unit_id = ? AND year = ?", orgId, Y);
        call("/API/checkRandomBatch/changeType", "type", "3");
        call("/API/checkRandomBatch/changeType", "type", "0");
        ok("/API/checkRandomBasicinfo/synchronousData", "token", "t", "termDate", RY + "-12-31");
        batch = one("SELECT id FROM t_check_batch WHERE unit_id = ? AND year = ? ORDER BY create_date DESC", orgId, "" + Y);
        // a batch another test made through addCheckBatch has no date (the sync makes one with it)
        jdbc.update("UPDATE t_check_batch SET create_date = NOW() WHERE id = ? AND create_date IS NULL", batch);
    }

    void classified() throws Exception {
        synced();
        if (s1 == null) {
            call("/API/checkRandomScheme/addCheckSchemeInfo", "name", "男" + TAG, "condition", "性别:男;",
                    "codeMap", "{\"work_unit\":[\"" + UNIT + "\"],\"sex\":[\"1\"]}", "extractPer", "100");
            s1 = one("SELECT id FROM t_check_scheme WHERE name = ?", "男" + TAG);
            byte[] list = JobsTestBase.xlsx(new String[] {"身份证号", "姓名"}, new String[] {CL, LS}, new String[] {CZ, ZS},
                    new String[] {UNKNOWN, "无此人"});
            String answer = call(apiMultipart("/API/checkRandomScheme/importRandomPerson", new MockMultipartFile("file", "名单.xlsx",
                    null, list)).param("name", "名单" + TAG).param("condition", "上传名单").param("extractPer", "100"));
            s2 = one("SELECT id FROM t_check_scheme WHERE name = ?", "名单" + TAG);
            assertEquals(List.of(ZS + CZ), read(answer, "$.data.groupMsgList"));
            assertEquals(List.of("无此人" + UNKNOWN), read(answer, "$.data.errorMsgList"));
        }
    }

    void drawn() throws Exception {
        classified();
        if (!drawn) {
            // the reporters other tests left in the year are put in no class of the batch, so they are neither drawn nor unclassified
            jdbc.update("UPDATE t_check_basicinfo SET check_id = 'none' WHERE year = ? AND (check_id IS NULL OR check_id = '')", RY);
            ok("/API/checkRandomScheme/calculateActualNum", "batchId", batch);
            ok("/API/checkRandomScheme/extract", "token", "t", "type", "0", "batchId", batch, "operator", "王操作", "witness", "赵见证",
                    "checkAddr", "会议室");
            drawn = true;
        }
    }

    void keyed() throws Exception {
        drawn();
        if (k1 == null) {
            k1 = keyScheme("02", z + ":" + CZ, l + ":" + CL);
            k2 = keyScheme("04", v + ":" + CV);
        }
    }

    String keyScheme(String type, String... people) throws Exception {
        String number = "K" + type + TAG;
        ok("/API/checkSchemeKey/addCheckSchemeKey", "keyCheckType", type, "keyCheckDate", TD, "number", number, "year", "" + Y);
        String key = one("SELECT id FROM t_check_scheme_key WHERE number = ?", number);
        List<String> ids = new ArrayList<>();
        List<String> info = new ArrayList<>();
        for (String p : people) {
            ids.add("\"" + p.split(":")[0] + "\"");
            info.add(String.format("{\"id\":\"%s\",\"dataType\":\"1\",\"dataSource\":\"0\",\"target\":\"01\",\"idCards\":\"%s\"}",
                    (Object[]) p.split(":")));
        }
        ok("/API/checkSchemeKey/keyScheme", "basicinfoId", key, "checkType", type, "optionMapStr", "{}", "idListStr", ids.toString(),
                "peopleInfo", info.toString());
        return key;
    }

    /** The key list row and the copied report of a person of a key check. */
    String[] key(String scheme, String name) {
        return one("SELECT CONCAT(id, ',', basicinfo_id) FROM t_check_name_list_key WHERE name = ? AND scheme_key_id = ?", name, scheme)
                .split(",");
    }

    /** Per member of the zip: its name (GBK or UTF-8), its text (as CheckJobFiles reads it) and a Word file's document. */
    static List<String> members(File zip) throws Exception {
        List<String> out = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip, Charset.forName("GBK"))) {
            for (ZipEntry e : Collections.list(file.entries())) {
                byte[] bytes = file.getInputStream(e).readAllBytes();
                StringBuilder text = new StringBuilder(e.getName() + ":" + String.join("", CheckJobFiles.texts(bytes)));
                try (ZipInputStream doc = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                    for (ZipEntry d = doc.getNextEntry(); d != null; d = doc.getNextEntry()) {
                        text.append(d.getName().equals("word/document.xml") ? new String(doc.readAllBytes(), StandardCharsets.UTF_8) : "");
                    }
                }
                out.add(text.toString().replaceAll("<[^>]+>", ""));
            }
        }
        Collections.sort(out);
        return out;
    }

    /** addCheckSchemeInfoName: a class name is free until a class of the year takes it. */
    @Test
    @Order(1)
    void aNewClassNameIsFreeUntilAClassTakesIt() throws Exception {
        synced();
        assertEquals("0", read(ok("/API/checkRandomScheme/addCheckSchemeInfoName", "name", "男" + TAG), "$.data.success"));
        classified();
        assertEquals("1", read(ok("/API/checkRandomScheme/addCheckSchemeInfoName", "name", "男" + TAG), "$.data.success"));
    }

    /** addCheckSchemeInfoName: a class name is taken even when a longer name holding it comes after it. */
    @Test
    void aClassNameIsTakenThoughALongerNameFollowsIt() throws Exception {
        try {
            jdbc.update("INSERT INTO t_check_scheme (id, batch_id, name, year, serial_num) VALUES (?, ?, ?, ?, 1), (?, ?, ?, ?, 2)",
                    "dupA" + TAG, "dupB" + TAG, "重名" + TAG, Y, "dupC" + TAG, "dupB" + TAG, "重名" + TAG + "乙", Y);
            assertEquals("1", read(ok("/API/checkRandomScheme/addCheckSchemeInfoName", "name", "重名" + TAG), "$.data.success"));
        } finally {
            jdbc.update("DELETE FROM t_check_scheme WHERE batch_id = ?", "dupB" + TAG);
        }
    }

    /** importRandomPerson: the uploaded list's unclassified reporter makes the class; classified and unknown ones are named. */
    @Test
    @Order(2)
    void aClassIsMadeFromAnUploadedNameList() throws Exception {
        classified();
        assertEquals(LS, one("SELECT GROUP_CONCAT(name) FROM t_check_basicinfo WHERE check_id = ?", s2));
    }

    /** isCheckedBySuperior: refused while a reporter of the year is in no class (check_id), then the draw goes on. */
    @Test
    @Order(3)
    void theDrawWaitsUntilEveryReporterIsInAClass() throws Exception {
        classified();
        jdbc.update("INSERT INTO t_check_basicinfo (id, name, id_card, year, unit_id, security_class) SELECT CONCAT('csu', ?), '未分', '1', ?, "
                + "unit_id, '1' FROM t_check_basicinfo WHERE id = ?", TAG, RY, z);
        assertEquals("尚有部分人员未进行分类分级设置，请全部分类后再进行抽取！",
                read(call("/API/checkRandomBasicinfo/isCheckedBySuperior", "id", s1, "batchId", batch, "checkType", "0"), "$.msg"));
        jdbc.update("DELETE FROM t_check_basicinfo WHERE id = ?", "csu" + TAG);
        jdbc.update("UPDATE t_check_basicinfo SET check_id = 'none' WHERE year = ? AND (check_id IS NULL OR check_id = '')", RY);
        assertEquals("继续执行抽取操作", read(ok("/API/checkRandomBasicinfo/isCheckedBySuperior", "id", s1, "batchId", batch,
                "checkType", "0"), "$.msg"));
    }

    /** getCheckTotalList: the persons a class can draw. */
    @Test
    @Order(4)
    void aClassListsThePersonsItCanDraw() throws Exception {
        classified();
        assertThat((List<String>) read(ok("/API/checkRandomBasicinfo/getCheckTotalList", "id", s1, "batchId", batch), "$.data[*].name"))
                .containsExactlyInAnyOrder(ZS, WW);
    }

    /** checkRandomScheme add/get/list/remove: plain scheme records; removing without an id is refused. */
    @Test
    @Order(5)
    void randomSchemeRecordsAreKept() throws Exception {
        synced();
        ok("/API/checkRandomScheme/addCheckScheme", "batchId", batch, "year", "" + Y, "name", "临时" + TAG, "condition", "x", "serialNum", "9");
        String t = one("SELECT id FROM t_check_scheme WHERE name = ?", "临时" + TAG);
        assertEquals(batch, read(ok("/API/checkRandomScheme/getCheckSchemeById", "id", t), "$.data.batchId"));
        assertThat((List<String>) read(ok("/API/checkRandomScheme/getPageCheckScheme", "page", "1", "rows", "100", "batchId", batch),
                "$.data[*].name")).contains("临时" + TAG);
        ok("/API/checkRandomScheme/removeCheckSchemeById", "id", t);
        assertEquals("参数错误", read(call("/API/checkRandomScheme/removeCheckSchemeById", "id", ""), "$.msg"));
        assertEquals(null, one("SELECT id FROM t_check_scheme WHERE id = ?", t));
    }

    /** checkScheme add/get/list/remove: plain scheme records; a removed one is not found. */
    @Test
    @Order(6)
    void keySideSchemeRecordsAreKept() throws Exception {
        synced();
        ok("/API/checkScheme/addCheckScheme", "batchId", batch, "year", "" + Y, "name", "键类" + TAG, "condition", "x", "serialNum", "8");
        String t = one("SELECT id FROM t_check_scheme WHERE name = ?", "键类" + TAG);
        assertEquals("键类" + TAG, read(ok("/API/checkScheme/getCheckSchemeById", "id", t), "$.data.name"));
        assertThat((List<String>) read(ok("/API/checkScheme/getPageCheckScheme", "page", "1", "rows", "100", "batchId", batch),
                "$.data[*].id")).contains(t);
        ok("/API/checkScheme/removeCheckSchemeById", "id", t);
        assertEquals("未找到相关数据", read(call("/API/checkScheme/getCheckSchemeById", "id", t), "$.msg"));
    }

    /** selectCheckSchemList / checkDataIntegrity: the checks before drawing (an unknown batch fails; reported data consistent). */
    @Test
    @Order(7)
    void theChecksBeforeDrawingPass() throws Exception {
        classified();
        ok("/API/checkRandomScheme/calculateActualNum", "batchId", batch);
        ok("/API/checkRandomScheme/selectCheckSchemList", "batchId", batch, "button", "sjcq");
        assertEquals("查询失败！", read(call("/API/checkRandomScheme/selectCheckSchemList", "batchId", "nosuch", "button", "sjcq"), "$.msg"));
        assertEquals("2", read(ok("/API/checkRandomScheme/checkDataIntegrity"), "$.data.mark"));
    }

    /** extractTest: the trial draw fills the temporary list only; a wrong draw type is refused. */
    @Test
    @Order(8)
    void aTrialDrawIsKeptApartFromTheNameList() throws Exception {
        classified();
        ok("/API/checkRandomScheme/extractTest", "token", "t", "type", "0", "batchId", batch, "operator", "王操作", "witness", "赵见证",
                "checkAddr", "会议室");
        assertEquals("请选择正确的抽取方式", read(call("/API/checkRandomScheme/extractTest", "token", "t", "type", "9", "batchId", batch), "$.msg"));
        assertEquals("3", one("SELECT COUNT(DISTINCT id_card) FROM t_check_name_list_temp WHERE target = '01' AND scheme_id IN (?, ?)", s1, s2));
        assertEquals("0", one("SELECT COUNT(*) FROM t_check_name_list WHERE scheme_id IN (?, ?)", s1, s2));
        assertEquals("王操作", one("SELECT operator FROM t_check_scheme WHERE id = ?", s1));
    }

    /** checkRandomScheme/isChecked: a class not drawn yet may be drawn; a drawn one is named. */
    @Test
    @Order(9)
    void aDrawnRandomClassIsTold() throws Exception {
        classified();
        ok("/API/checkRandomScheme/isChecked", "id", s1);
        drawn();
        assertEquals("分类男" + TAG + "已抽取过", read(call("/API/checkRandomScheme/isChecked", "id", s1), "$.msg"));
    }

    /** checkScheme/isChecked: the same for the key side's screen. */
    @Test
    @Order(10)
    void aDrawnClassIsToldOnTheKeySide() throws Exception {
        drawn();
        assertEquals("分类名单" + TAG + "已抽取过", read(call("/API/checkScheme/isChecked", "id", s2), "$.msg"));
        ok("/API/checkScheme/addCheckScheme", "batchId", batch, "year", "" + Y, "name", "未抽" + TAG, "condition", "x", "serialNum", "8");
        String t = one("SELECT id FROM t_check_scheme WHERE name = ?", "未抽" + TAG);
        ok("/API/checkScheme/isChecked", "id", t);
        jdbc.update("DELETE FROM t_check_scheme WHERE id = ?", t);
    }

    /** isNullCheckInfo: a drawn family's wrong id card (is_legal other than 0) without a review note is told; valid ones are not listed. */
    @Test
    @Order(11)
    void wrongIdCardsOfDrawnFamiliesAreTold() throws Exception {
        drawn();
        jdbc.update("INSERT INTO t_check_spouse (id, basicinfo_id, name, relation, id_card, is_legal) VALUES (?, ?, ?, '04', '1101', '1')",
                "cssp" + TAG, v, "错子" + TAG);
        assertEquals(Boolean.TRUE, read(ok("/API/checkRandomBasicinfo/isNullCheckInfo"), "$.data"));
        List<String> wrong = read(ok("/API/checkRandomBasicinfo/selectCardIdAbnormal", "page", "1", "rows", "1000"), "$.data[*].name2");
        jdbc.update("DELETE FROM t_check_spouse WHERE id = ?", "cssp" + TAG);
        assertThat(wrong).contains("错子" + TAG).doesNotContain("王妻" + TAG, WW);
    }

    /** verifySealUp: a batch of classes may be sealed. */
    @Test
    @Order(12)
    void aClassifiedBatchMayBeSealed() throws Exception {
        drawn();
        assertEquals(20, status(call("/API/checkRandomScheme/verifySealUp", "batchId", batch)));
    }

    /** synchronousCheckData: a matter reported after the draw reaches the drawn person once, however often it is synced. */
    @Test
    @Order(13)
    void laterReportedMattersReachTheDrawnPersons() throws Exception {
        drawn();
        ok("/API/iHouse/addIHouse", "basicinfoId", z, "name", ZS, "source", "01", "address", "东城一号" + TAG, "area", "100.5",
                "tradePrice", "300", "nature", "01", "relation", "01", "saleId", "0");
        ok("/API/checkRandomScheme/synchronousCheckData", "schemeId", s1);
        ok("/API/checkRandomScheme/synchronousCheckData", "schemeId", s1);
        assertEquals("1", one("SELECT COUNT(*) FROM t_check_house h JOIN t_check_name_list n ON n.basicinfo_id = h.basicinfo_id "
                + "AND n.target = '01' WHERE n.name = ? AND h.address = ?", ZS, "东城一号" + TAG));
    }

    /** getCheckSchemeListForCompare: the classes to compare, by a person's name. */
    @Test
    @Order(14)
    void classesToCompareAreFoundByPersonName() throws Exception {
        drawn();
        assertThat((List<String>) read(ok("/API/checkRandomScheme/getCheckSchemeListForCompare", "year", "" + Y, "page", "1", "rows", "100"),
                "$.data[*].name")).contains("男" + TAG, "名单" + TAG);
        assertEquals(List.of("名单" + TAG), read(ok("/API/checkRandomScheme/getCheckSchemeListForCompare", "year", "" + Y, "page", "1",
                "rows", "100", "checkName", LS), "$.data[*].name"));
    }

    /** hello: the progress-bar test answers Hello and pushes to the page's socket (guid "token", as the code names it). */
    @Test
    @Order(15)
    void theProgressBarTestAnswersAndPushes() throws Exception {
        Session page = mock(Session.class, RETURNS_DEEP_STUBS);
        new WebSocketServer().onOpen("token", page);
        String a = answer(get("/API/checkRandomScheme/hello").header("token", token()));
        new WebSocketServer().onClose("token", page);
        assertEquals("Hello", read(a, "$.result"));
        verify(page.getBasicRemote()).sendText("大家好");
        verify(page.getBasicRemote()).sendText(contains("ceshi"));
    }

    /** queryCheckSchemeKey: a key-check batch opened for editing; an unknown one is not found. */
    @Test
    @Order(20)
    void aKeyCheckBatchIsOpened() throws Exception {
        keyed();
        assertEquals("K02" + TAG + "|02", read(ok("/API/checkSchemeKey/queryCheckSchemeKey", "id", k1), "$.data.number") + "|"
                + read(call("/API/checkSchemeKey/queryCheckSchemeKey", "id", k1), "$.data.keyCheckType"));
        assertEquals("未找到相关数据", read(call("/API/checkSchemeKey/queryCheckSchemeKey", "id", "nosuch"), "$.msg"));
    }

    /** getKeyPersonListByIdCards / ByNames: reporters found for a key check; unknown and already chosen ones are named. */
    @Test
    @Order(21)
    void reportersAreFoundForAKeyCheck() throws Exception {
        synced();
        ok("/API/checkSchemeKey/addCheckSchemeKey", "keyCheckType", "02", "keyCheckDate", TD, "number", "KF" + TAG, "year", "" + Y);
        String k = one("SELECT id FROM t_check_scheme_key WHERE number = ?", "KF" + TAG);
        String n = "$.data[*].checkNameList[?(@.target == '01')].name";
        String a = ok("/API/checkSchemeKey/getKeyPersonListByIdCards", "existIdCards", CV, "queryIdCards", CZ + "," + CL + "," + CV + ","
                + UNKNOWN, "keyCheckDate", TD, "dataType", "1", "schemeId", k, "dataSource", "0");
        assertThat((List<String>) read(a, n)).containsExactlyInAnyOrder(ZS, LS);
        assertEquals("以下为未搜索到的身份证信息：</br>" + UNKNOWN + "</br>以下报告人已存在：</br>" + CV, read(a, "$.msg"));
        a = ok("/API/checkSchemeKey/getKeyPersonListByNames", "existIdCards", CZ, "queryNames", ZS + "," + LS + ",无此人" + TAG,
                "keyCheckDate", TD, "dataType", "1", "schemeId", k, "dataSource", "0");
        assertEquals(List.of(LS), read(a, n));
        assertEquals("以下为未搜索到的人员信息：</br>无此人" + TAG + "</br>以下报告人已存在：</br>" + ZS + "[" + CZ + "]", read(a, "$.msg"));
    }

    /** getIdCheckListKey: a key person's family for the id-card check, the reporter's own family row not taken twice. */
    @Test
    @Order(22)
    void aKeyPersonsFamilyIsListedForTheIdCardCheck() throws Exception {
        keyed();
        String[] w = key(k2, WW);
        assertEquals(List.of(WW, "王妻" + TAG), read(ok("/API/checkSchemeKey/getIdCheckListKey", "fid", k2, "basicId", w[1]), "$.data[*].name"));
        assertEquals(List.of("本人", "妻子"), read(call("/API/checkSchemeKey/getIdCheckListKey", "fid", k2, "basicId", w[1]), "$.data[*].target"));
    }

    /** getPersonKeyAndRandomList: a person's key and random checks of the year. */
    @Test
    @Order(23)
    void aPersonsChecksOfTheYearAreListed() throws Exception {
        keyed();
        String month = Y + "年" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月";
        String a = ok("/API/checkSchemeKey/getPersonKeyAndRandomList", "idCard", CZ, "schemeKeyId", k1);
        assertThat((List<String>) read(a, "$.data[*].keyCheckState")).contains(month + "已重点查核");
        assertThat((List<String>) read(a, "$.data[*].randomCheckState")).contains(month + "已随机抽查");
    }

    /** checkCompareResulkey list/modify/remove: key compare results are listed by person, edited and deleted. */
    @Test
    @Order(24)
    void keyCompareResultsAreKept() throws Exception {
        keyed();
        String[] zk = key(k1, ZS);
        String[] lk = key(k1, LS);
        for (String[] p : new String[][] {zk, lk}) {
            call("/API/CheckKeyResultsCompare/getCompareResults", "id", p[0], "basicId", p[1]);
            call("/API/CheckKeyResultsCompare/saveContrast", "checkNameId", p[0], "basicId", p[1]);
        }
        String c1 = one("SELECT id FROM t_check_compare_result_key WHERE check_name_id = ?", zk[0]);
        String c2 = one("SELECT id FROM t_check_compare_result_key WHERE check_name_id = ?", lk[0]);
        assertEquals(List.of(c1), read(ok("/API/checkCompareResulkey/getPageCheckCompareResulkey", "page", "1", "rows", "10",
                "checkNameId", zk[0]), "$.data[*].id"));
        ok("/API/checkCompareResulkey/modifyCheckCompareResulkey", "id", c1, "houseResult", "2", "totalResult", "2", "houseContent", "漏报房产");
        assertEquals("参数错误", read(call("/API/checkCompareResulkey/modifyCheckCompareResulkey", "houseResult", "2"), "$.msg"));
        assertEquals("2漏报房产2", one("SELECT CONCAT(house_result, house_content, total_result) FROM t_check_compare_result_key WHERE id = ?", c1));
        ok("/API/checkCompareResulkey/removeCheckCompareResulkeyById", "id", c2);
        assertEquals(null, one("SELECT id FROM t_check_compare_result_key WHERE id = ?", c2));
    }

    /** CheckAuditProcess exportSix / exportTen / exportEleven: one Word table a chosen person, with the compared findings. */
    @Test
    @Order(25)
    void theAuditTablesOfTheChosenPersonsAreExported() throws Exception {
        keyed();
        String[] zk = key(k1, ZS);
        String[] lk = key(k1, LS);
        for (String e : new String[] {"Six", "Ten", "Eleven"}) {
            String path = read(ok("/API/CheckAuditProcess/export" + e, "idList", zk[0] + "," + lk[0], "idBasicIds", zk[1] + "," + lk[1],
                    "type", "1", "batchId", k1), "$.msg");
            List<String> docs = members(written(path));
            assertThat(docs).as(e).hasSize(2).anySatisfy(d -> assertThat(d).contains(CZ, ZS, "Six".equals(e) ? "如实报告" : "漏报房产"))
                    .anySatisfy(d -> assertThat(d).contains(CL, LS));
        }
    }

    /** getAuditProcessData2: a person's audit process with the compared finding and the reported house. */
    @Test
    @Order(26)
    void aPersonsAuditProcessIsShown() throws Exception {
        keyed();
        String[] zk = key(k1, ZS);
        String a = ok("/API/CheckAuditProcess/getAuditProcessData2", "id", zk[0], "basicId", zk[1], "type", "1");
        assertEquals(zk[0] + "|漏报房产|有1套房", read(a, "$.data.checkNameId") + "|" + read(a, "$.data.compareResultSeven") + "|"
                + ((String) read(a, "$.data.reportSevenTitle")).substring(0, 4));
    }

    /** getUpdatePersonScheme: the key and the random checks a re-reporting person is in. */
    @Test
    @Order(27)
    void theChecksOfAReReportingPersonAreListed() throws Exception {
        keyed();
        assertThat((List<String>) read(ok("/API/checkSchemeKey/getUpdatePersonScheme", "basicinfoId", z), "$.data[*].checkType"))
                .containsExactlyInAnyOrder("重点查核", "随机抽查");
    }

    /** updateSchemePerson: a re-reported house is brought into the key check, whose comparison is reset. */
    @Test
    @Order(28)
    void aReReportedPersonsDataIsBroughtIntoTheKeyCheck() throws Exception {
        keyed();
        ok("/API/iHouse/addIHouse", "basicinfoId", z, "name", ZS, "source", "02", "address", "西城二号" + TAG, "area", "80",
                "tradePrice", "200", "nature", "02", "relation", "01", "saleId", "0");
        Object list = read(ok("/API/checkSchemeKey/getUpdatePersonScheme", "basicinfoId", z), "$.data");
        assertEquals("同步数据完成，请重新进行比对。", read(ok("/API/checkSchemeKey/updateSchemePerson", "basicinfoId", z,
                "personList", JsonPath.parse(list).jsonString()), "$.msg"));
        String[] zk = key(k1, ZS);
        assertEquals("东城一号" + TAG + ",西城二号" + TAG, one("SELECT GROUP_CONCAT(address ORDER BY address) FROM t_check_house WHERE basicinfo_id = ?", zk[1]));
        assertEquals(null, one("SELECT is_contrast FROM t_check_name_list_key WHERE id = ?", zk[0]));
    }

    /** The key check passed on to accepted entrusts; answers the entrust. */
    String entrust() throws Exception {
        keyed();
        String e = one("SELECT id FROM t_check_entrust WHERE batch = ?", "K02" + TAG);
        if (e == null) {
            ok("/API/checkExportMajor/copySchemeData", "id", k1, "number", "K02" + TAG, "keyCheckDate", TD);
            e = one("SELECT id FROM t_check_entrust WHERE batch = ?", "K02" + TAG);
        }
        return e;
    }

    /** getCheckItemList: the check items of a person of an accepted entrust; without the person it is refused. */
    @Test
    @Order(30)
    void aPersonsCheckItemsOfAnAcceptedEntrustAreShown() throws Exception {
        String e = entrust();
        String a = ok("/API/checkEntrust/getCheckItemList", "entrustId", e, "basicinfoId", key(k1, ZS)[1]);
        assertEquals(ZS + "|01", read(a, "$.data.name") + "|" + read(a, "$.data.target"));
        assertEquals("参数为空", read(call("/API/checkEntrust/getCheckItemList", "entrustId", e), "$.msg"));
    }

    /** removeCheckEntrustById: an entrust record is deleted; without an id it is refused. */
    @Test
    @Order(31)
    void anEntrustRecordIsDeleted() throws Exception {
        ok("/API/checkEntrust/addCheckEntrust", "importDate", Y + "/12/01", "checkType", "1", "batch", "WT" + TAG, "entrustUnitId", "u100",
                "entrustUnit", "某委托单位", "createBy", "000000001", "serialNum", "9", "functionNum", "查函〔" + Y + "〕9号");
        String e = one("SELECT id FROM t_check_entrust WHERE batch = ?", "WT" + TAG);
        ok("/API/checkEntrust/removeCheckEntrustById", "id", e);
        assertEquals("参数错误", read(call("/API/checkEntrust/removeCheckEntrustById", "id", ""), "$.msg"));
        assertEquals(null, one("SELECT id FROM t_check_entrust WHERE id = ?", e));
    }

    /** refreshCheckTax (key check): the businesses the chosen persons reported, with the family member holding them. */
    @Test
    @Order(32)
    void aKeyChecksEnterprisesAreRefreshed() throws Exception {
        keyed();
        ok("/API/checkTax/updateCheckPerson", "basicId", key(k1, ZS)[1], "batchId", k1, "checkType", "1", "operType", "add");
        ok("/API/checkTax/refreshCheckTax", "batchId", k1, "checkType", "1");
        assertEquals("某贸易" + TAG + "|" + ZS + "|张子" + TAG + "（儿子）|0", one("SELECT CONCAT(business_name, '|', name, '|', spouse_name, "
                + "'|', mark) FROM t_check_tax WHERE batch_id = ?", k1));
    }

    /** refreshCheckTax (random batch, which the handler passes without a check type): the drawn persons' businesses. */
    @Test
    @Order(33)
    void theRandomBatchsEnterprisesAreRefreshed() throws Exception {
        drawn();
        ok("/API/checkTax/updateCheckPerson", "basicId", z, "batchId", batch, "checkType", "0", "operType", "add");
        ok("/API/checkTax/refreshCheckTax", "batchId", batch, "checkType", "0");
        assertEquals("某贸易" + TAG + "|" + ZS, one("SELECT GROUP_CONCAT(CONCAT(business_name, '|', name)) FROM t_check_tax WHERE batch_id = ? "
                + "AND business_name = ?", batch, "某贸易" + TAG));
    }

    /** importCheckTax / getCheckTaxByEntrustId: the enterprises table replaces the refreshed rows (duplicates once) and is listed by entrust. */
    @Test
    @Order(34)
    void theEnterprisesTableIsImportedAndListedByEntrust() throws Exception {
        String e = entrust();
        byte[] table = JobsTestBase.xlsx(new String[] {"委托查核企业税务信息表"}, new String[] {"序号", "企业名称", "姓名", "亲属姓名", "统一社会信用代码"},
                new String[] {"1", "甲公司", ZS, "张子" + TAG, "91110000AAAA00002X"}, new String[] {"2", "乙公司", LS, "", "91110000BBBB00003X"},
                new String[] {"3", "甲公司", ZS, "张子" + TAG, "91110000AAAA00002X"});
        ok(apiMultipart("/API/checkTax/importCheckTax", new MockMultipartFile("file", "tax.xlsx", null, table)).param("batchId", k1)
                .param("checkType", "1"));
        assertEquals("乙公司" + LS + "1,甲公司" + ZS + "1", one("SELECT GROUP_CONCAT(CONCAT(business_name, name, mark) ORDER BY business_name) "
                + "FROM t_check_tax WHERE batch_id = ?", k1));
        assertThat((List<String>) read(ok("/API/checkTax/getCheckTaxByEntrustId", "id", e, "page", "1", "rows", "10"), "$.data[*].creditCode"))
                .containsExactlyInAnyOrder("91110000AAAA00002X", "91110000BBBB00003X");
    }

    String ok(org.springframework.test.web.servlet.RequestBuilder request) throws Exception {
        String answer = answer(request);
        assertEquals(20, status(answer), answer);
        return answer;
    }

    /** turnEntrust: the key check's accepted entrust (found by its batch number) is turned over; lower-unit data is refused. */
    @Test
    @Order(35)
    void aBatchIsTurnedOverToItsAcceptedEntrust() throws Exception {
        String e = entrust();
        jdbc.update("UPDATE t_check_entrust SET entrust_state = '00' WHERE id = ?", e);
        assertEquals("转到受理委托成功", read(ok("/API/checkTax/turnEntrust", "batchId", k1, "checkType", "1"), "$.msg"));
        assertEquals("操作失败，为下级单位数据", read(call("/API/checkTax/turnEntrust", "batchId", k1, "checkType", "2"), "$.msg"));
        assertEquals("01", one("SELECT entrust_state FROM t_check_entrust WHERE id = ?", e));
    }

    /** exportCheckTaxWord: one statement of the business-running family a person, zipped. */
    @Test
    @Order(36)
    void thePersonsBusinessRunningStatementsAreExported() throws Exception {
        keyed();
        String[] zk = key(k1, ZS);
        String a = ok("/API/checkTax/exportCheckTaxWord", "idList", zk[0], "idBasicIds", zk[1], "checkType", "1", "batchId", k1);
        assertThat(members(written(read(a, "$.data.path")))).singleElement().asString()
                .contains(ZS + "同志儿子经商办企业情况", "某贸易" + TAG);
    }

    /** regionCheck: drawn persons without current and former posts hold up the export until both are set. */
    @Test
    @Order(40)
    void drawnPersonsNeedTheirPostsBeforeExport() throws Exception {
        drawn();
        String a = ok("/API/checkRandomCompareExportMajor/regionCheck", "schemeIds", s1 + "," + s2);
        assertThat(List.of(s1, s2)).contains((String) read(a, "$.data"));
        assertThat((String) read(a, "$.msg")).endsWith("未设置现任职地和曾任职地，请将这两项信息补充完整！");
        for (String id : jdbc.queryForList("SELECT id FROM t_check_name_list WHERE scheme_id IN (?, ?)", String.class, s1, s2)) {
            call("/API/checkRandomNameList/updateCheckName", "id", id, "extractType", "1", "regionNow", "上海市", "regionEver", "天津市");
        }
        a = ok("/API/checkRandomCompareExportMajor/regionCheck", "schemeIds", s1 + "," + s2);
        assertEquals("|", read(a, "$.data") + "|" + read(a, "$.msg"));
    }

    /** The random query work package of the year / of one class (exportWorkByYear / exportWorkBySchemeId). */
    File workPackage(String number, String... scheme) throws Exception {
        drawn();
        String path = scheme.length == 0 ? "exportWorkByYear" : "exportWorkBySchemeId";
        return written(read(ok("/API/checkRandomCompareExportMajor/" + path, "entrustNum", "【" + Y + "】" + number + "号", "batchId", batch,
                "year", "" + RY, "schemeId", scheme.length == 0 ? "" : scheme[0]), "$.data.path"));
    }

    /** exportWorkByYear / exportWorkBySchemeId: the letter, the package and the persons' table, each official's family once. */
    @Test
    @Order(41)
    void theQueryWorkPackagesAreExported() throws Exception {
        File year = workPackage("7");
        // the batch may hold other tests' drawn persons too; each of ours is in it once
        String all = one("SELECT COUNT(*) FROM t_check_name_list WHERE batch_id = ? AND year = ?", batch, RY);
        assertEquals("1", one("SELECT COUNT(*) FROM t_check_name_list WHERE scheme_id = ? AND name = ?", s1, WW));
        assertThat(members(year)).anySatisfy(m -> assertThat(m).startsWith("随机抽查查询委托函【" + Y + "】-7号(查询对象" + all + "人).xls:"))
                .anySatisfy(m -> assertThat(m).contains("上报数据包【" + Y + "】7号.cc:")).anySatisfy(m -> assertThat(m).contains("随机抽查核实对象基本信息情况表.xls:"));
        assertThat(String.join("", members(year))).contains(ZS, LS, WW, "王妻" + TAG, "上海市", "天津市");
        File one = workPackage("8", s2);
        assertThat(String.join("", members(one))).contains(LS, "上海市").doesNotContain(ZS);
        assertEquals("【" + Y + "】8号【" + Y + "】8号1", one("SELECT CONCAT(letter_number, post_letter_number, random_scheme) FROM t_check_scheme "
                + "WHERE id = ?", s2));
    }

    /** exportWorkByYear's letter: it counts the drawn officials, not their families. */
    @Test
    @Order(42)
    void theQueryLetterCountsTheDrawnOfficials() throws Exception {
        String officials = one("SELECT COUNT(*) FROM t_check_name_list WHERE batch_id = ? AND year = ? AND target = '01'", batch, RY);
        assertThat(members(workPackage("7"))).anySatisfy(m -> assertThat(m).contains("对" + officials + "名领导干部的有关事项进行查询"));
        assertThat(members(workPackage("8", s2))).anySatisfy(m -> assertThat(m).contains("对1名领导干部的有关事项进行查询"));
    }

    /** checkExportMajor/exportWorkByYear: the year's random-check report work package (.zzb). */
    @Test
    @Order(43)
    void theYearsReportWorkPackageIsExported() throws Exception {
        drawn();
        String path = read(ok("/API/checkExportMajor/exportWorkByYear", "entrustNum", "【" + Y + "】9号", "batchId", batch, "year", "" + RY),
                "$.data.path");
        assertThat(path).endsWith(".zzb");
        assertThat(written(path)).isFile().isNotEmpty();
    }

    /** getStartLetterNumForEntrust: the entrust letter's start number of the year's settings, 1 when unset. */
    @Test
    @Order(44)
    void theNextEntrustLetterNumberIsGiven() throws Exception {
        synced();
        String was = one("SELECT letter_dept_number FROM t_check_system_setup WHERE unit_id = ? AND year = ?", orgId, Y);
        jdbc.update("UPDATE t_check_system_setup SET letter_dept_number = NULL WHERE unit_id = ? AND year = ?", orgId, Y);
        assertEquals("1", read(ok("/API/checkExportMajor/getStartLetterNumForEntrust"), "$.data.startLetterNum"));
        jdbc.update("UPDATE t_check_system_setup SET letter_dept_number = 12 WHERE unit_id = ? AND year = ?", orgId, Y);
        String twelve = read(ok("/API/checkExportMajor/getStartLetterNumForEntrust"), "$.data.startLetterNum");
        jdbc.update("UPDATE t_check_system_setup SET letter_dept_number = ? WHERE unit_id = ? AND year = ?", was, orgId, Y);
        assertEquals("12", twelve);
    }

    /** The names passed with an entrust. */
    String passed(String entrust) {
        return one("SELECT GROUP_CONCAT(DISTINCT n.name ORDER BY n.name) FROM t_check_name_list_entrust_map m JOIN t_check_name_list n "
                + "ON n.id = m.name_list_id WHERE m.entrust_id = ? AND n.scheme_id IN (?, ?)", entrust, s1, s2);
    }

    /** checkRandomCompareExportMajor getByLetterNumber / copySchemeDataForRandom: the drawn persons passed on (the batch numbered). */
    @Test
    @Order(45)
    void theDrawnPersonsArePassedToAcceptedEntrusts() throws Exception {
        drawn();
        assertEquals(Boolean.TRUE, read(ok("/API/checkRandomCompareExportMajor/getByLetterNumber", "letterNumber", ""), "$.data.success"));
        ok("/API/checkRandomCompareExportMajor/copySchemeDataForRandom", "letterNumber", "", "entrustId", "");
        String number = one("SELECT number FROM t_check_batch WHERE id = ?", batch);
        String e = one("SELECT id FROM t_check_entrust WHERE batch = ? ORDER BY create_date DESC", number);
        String a = ok("/API/checkRandomCompareExportMajor/getByLetterNumber", "letterNumber", number);
        assertEquals("false" + e, "" + read(a, "$.data.success") + read(a, "$.data.entrustId"));
        assertEquals(String.join(",", new TreeSet<>(List.of(ZS, LS, WW, "王妻" + TAG))), passed(e));
        assertEquals("0000000001", one("SELECT CONCAT(check_type, entrust_unit_id) FROM t_check_entrust WHERE id = ?", e));
    }

    /** checkExportMajor getByLetterNumber / copySchemeDataForRandom: a second pass covers the earlier one. */
    @Test
    @Order(46)
    void theDrawnPersonsArePassedAgainCoveringTheEarlierPass() throws Exception {
        drawn();
        String number = one("SELECT number FROM t_check_batch WHERE id = ?", batch);
        String e = one("SELECT id FROM t_check_entrust WHERE batch = ? ORDER BY create_date DESC", number);
        assertEquals(e, read(ok("/API/checkExportMajor/getByLetterNumber", "letterNumber", number), "$.data.entrustId"));
        ok("/API/checkExportMajor/copySchemeDataForRandom", "letterNumber", number, "entrustId", e);
        assertEquals(null, one("SELECT id FROM t_check_entrust WHERE id = ?", e));
        assertEquals(String.join(",", new TreeSet<>(List.of(ZS, LS, WW, "王妻" + TAG))),
                passed(one("SELECT id FROM t_check_entrust WHERE batch = ? ORDER BY create_date DESC", number)));
    }

    /** modifyCheckHandleFile: an attachment of a handling result is renamed; an unknown one is not found. */
    @Test
    @Order(50)
    void anAttachmentIsRenamed() throws Exception {
        ok(api("/API/checkResultSum/addCheckResultSum").contentType(APPLICATION_JSON).content("{\"creportername\":\"" + ZS
                + "\",\"creporteridcardno\":\"" + CZ + "\",\"ccdate\":\"" + RY + "\",\"cyear\":\"" + RY + "\",\"cspr2code\":\"1\","
                + "\"creporterunitname\":\"" + UNIT + "\",\"relationVos\":[]}"));
        String r = one("SELECT id FROM t_check_result_sum WHERE creportername = ?", ZS);
        for (String f : new String[] {"说明.txt", "附件.txt"}) {
            ok(apiMultipart("/API/checkHandleFile/addCheckHandleFile", new MockMultipartFile("file", f, null, f.getBytes(StandardCharsets.UTF_8)))
                    .param("situationId", r));
        }
        String h = one("SELECT id FROM t_check_handle_file WHERE situation_id = ? AND file_name = '附件.txt'", r);
        ok("/API/checkHandleFile/modifyCheckHandleFile", "id", h, "fileName", "情况说明.txt");
        assertEquals("未找到相关数据", read(call("/API/checkHandleFile/modifyCheckHandleFile", "id", "nosuch", "fileName", "x.txt"), "$.msg"));
        assertThat((List<String>) read(ok("/API/checkHandleFile/getCheckHandleFileList", "situationId", r), "$.data[*].fileName"))
                .containsExactlyInAnyOrder("情况说明.txt", "说明.txt");
    }

    /** usableSpace: the free space (MB) of the attachments' folder. */
    @Test
    @Order(51)
    void theAttachmentFoldersFreeSpaceIsGiven() throws Exception {
        String r = one("SELECT id FROM t_check_result_sum WHERE creportername = ?", ZS);
        File folder = new File(one("SELECT path FROM t_check_handle_file WHERE situation_id = ? LIMIT 1", r)).getParentFile();
        long mb = ((Number) read(ok("/API/checkHandleFile/usableSpace"), "$.data")).longValue();
        assertThat(mb).isCloseTo(folder.getUsableSpace() / 1024 / 1024, org.assertj.core.data.Offset.offset(500L));
    }

    /** checkDataIntegrity: a reporter of the year added after the sync is shown before drawing. */
    @Test
    @Order(99)
    void aReporterAddedAfterTheSyncIsShownBeforeDrawing() throws Exception {
        drawn();
        String card = "51010919700" + T7;
        addReporter("赵" + TAG, card, "1", UNIT);
        String a = ok("/API/checkRandomScheme/checkDataIntegrity");
        assertEquals("1【" + card + "】【赵" + TAG + "】</br>", "" + read(a, "$.data.mark") + read(a, "$.msg"));
    }
}
