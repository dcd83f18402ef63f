package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Passing checks on as entrusts and exporting their work packages and lists (CheckExportMajorController,
 * CheckExportEntrustController, CheckDataExportController, the .cc package of AcceptEntrustCheckImportController).
 */
class CheckEntrustExportJobsTest extends LoggedInTestBase {

    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /** The unit the admin is logged in for. */
    String unit() throws Exception {
        return CheckJobFiles.read(mockMvc.perform(api("/API/getLoginUser")), "$.data.orgId");
    }

    /** A key scheme of the year with a reporter and his spouse; answers the scheme's id. */
    String keySchemeWithPersons(String number, String basicinfoId, String name, String idCard) throws Exception {
        mockMvc.perform(api("/API/checkSchemeKey/addCheckSchemeKey").param("keyCheckType", "01")
                .param("keyCheckDate", YEAR + "/12/10").param("number", number).param("year", String.valueOf(YEAR)));
        String scheme = jdbc.queryForObject("SELECT id FROM t_check_scheme_key WHERE number = ?", String.class, number);
        for (String p : new String[] {name + "|" + idCard + "|01", name + "妻|" + idCard.substring(0, 17) + "9|02"}) {
            String[] v = p.split("\\|");
            mockMvc.perform(api("/API/checkNameLiskey/addCheckNameLiskey").param("schemeKeyId", scheme)
                    .param("basicinfoId", basicinfoId).param("name", v[0]).param("idCard", v[1]).param("target", v[2])
                    .param("checkType", "1").param("workUnit", "导出单位").param("year", String.valueOf(YEAR - 1))
                    .param("reportDate", YEAR + "/01/10").param("isHouse", "1")).andExpect(jsonPath("$.status").value(20));
        }
        return scheme;
    }

    /** A drawn person of a random scheme, as the draw writes him. */
    void drawn(String id, String scheme, String name, String idCard, String unit) {
        jdbc.update("INSERT INTO t_check_name_list (id, basicinfo_id, name, id_card, sex, target, check_type, scheme_id, "
                + "work_unit, position, year, is_contrast, card_type) VALUES (?, ?, ?, ?, '1', '01', '0', ?, ?, '主任', ?, '1', '1')",
                id, "b" + id, name, idCard, scheme, unit, YEAR - 3);
    }

    @Test
    void aKeySchemePassedToEntrustsTakesItsPersonsAndShowsItsFeedback() throws Exception {
        String scheme = keySchemeWithPersons("KE" + YEAR + "01", "keb1", "转甲", "110101196001014101");

        mockMvc.perform(api("/API/checkExportMajor/copySchemeData").param("id", scheme).param("number", "KE" + YEAR + "01")
                .param("keyCheckDate", YEAR + "/12/10")).andExpect(jsonPath("$.status").value(20));
        Map<String, Object> entrust = jdbc.queryForMap("SELECT id, check_type_json FROM t_check_entrust WHERE batch = ?",
                "KE" + YEAR + "01");
        assertThat(entrust.get("check_type_json")).isEqualTo("{\"01\":1}");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_check_name_list_entrust_map WHERE entrust_id = ?",
                Integer.class, entrust.get("id"))).isEqualTo(2);
        mockMvc.perform(api("/API/checkEntrust/getEntrustbackResult").param("id", (String) entrust.get("id"))
                .param("checkType", "1")).andExpect(jsonPath("$.status").value(20));
    }

    @Test
    void aKeySchemesPersonListAndAssistQueryPackageAreExported() throws Exception {
        String scheme = keySchemeWithPersons("KE" + YEAR + "02", "keb2", "转乙", "110101196001014201");

        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkExportMajor/exportPersonList")
                .param("id", scheme)), "$.data.path"), "转乙");
        String zip = CheckJobFiles.read(mockMvc.perform(api("/API/checkExportMajor/exportWorkList").param("id", scheme)
                .param("letterNumber", "15").param("oldLetterNumber", "")), "$.data.path");
        CheckJobFiles.assertHas(zip, "转乙");
    }

    @Test
    void letterNumbersAreSetAndChecked() throws Exception {
        String scheme = keySchemeWithPersons("KE" + YEAR + "03", "keb3", "转丙", "110101196001014301");

        mockMvc.perform(api("/API/checkExportMajor/queryLetterNumber").param("id", scheme))
                .andExpect(jsonPath("$.data.unitId").value(unit()));
        mockMvc.perform(api("/API/checkExportMajor/verifyLetterNumber").param("letterNumber", "99").param("type", "0"))
                .andExpect(jsonPath("$.status").value(20));
        mockMvc.perform(api("/API/checkExportMajor/verifyLetterNumber").param("type", "0"))
                .andExpect(jsonPath("$.status").value(40));
        assertThat(CheckJobFiles.<Object>read(mockMvc.perform(api("/API/checkExportMajor/getStartLetterNumForAssist")),
                "$.data.startLetterNum").toString()).matches("[0-9]+");
    }

    @Test
    void theYearsDrawnPersonsAreExported() throws Exception {
        drawn("kedr1", "keS1", "抽甲", "110101197001014401", "抽单位甲");
        drawn("kedr2", "keS1", "抽乙", "110101197001014402", "抽单位乙");

        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkExportMajor/exportPersonByYear")
                .param("year", String.valueOf(YEAR - 3))), "$.data.path"), "抽甲", "抽单位甲", "抽乙");
    }

    @Test
    void theRandomSchemeItsClassesAndAClassesPersonsAreExported() throws Exception {
        jdbc.update("INSERT INTO t_check_scheme (id, batch_id, name, year, serial_num, report_num, check_total, check_num, "
                + "check_per) VALUES ('keS2', 'keB2', '导出类', ?, 1, 1, 1, 1, 100)", YEAR);
        drawn("kedr3", "keS2", "类甲", "110101197001014501", "类单位");

        mockMvc.perform(api("/API/checkExportMajor/exportSchemeData").param("checkId", "keS2").param("className", "导出类"))
                .andExpect(jsonPath("$.status").value(20));
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkExportMajor/exportClassData")),
                "$.data.path"));
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkExportMajor/exportScheme")),
                "$.data.path"));
    }

    @Test
    void theLedgerAndTheSignForFormListTheEntrustsOfTheDays() throws Exception {
        for (String batch : new String[] {"KEL" + YEAR + "1", "KEL" + YEAR + "2"}) {
            mockMvc.perform(api("/API/checkEntrust/addCheckEntrust").param("importDate", YEAR + "/11/20").param("checkType", "1")
                    .param("batch", batch).param("entrustUnit", "台账单位").param("createBy", unit()));
        }
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkExportEntrust/exportLedger")
                .param("dateStart", YEAR + "-11-20").param("dateEnd", YEAR + "-11-20")), "$.data.path"),
                "KEL" + YEAR + "1", "KEL" + YEAR + "2");
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkExportEntrust/exportSignForm")
                .param("dateStart", YEAR + "-11-20").param("dateEnd", YEAR + "-11-20")), "$.data.path"),
                "KEL" + YEAR + "1", "KEL" + YEAR + "2");
    }

    @Test
    void theBusinessListNamesThoseWhoseUnitChangedAndWhoReportedABusiness() throws Exception {
        String admin = jdbc.queryForObject("SELECT id FROM t_sys_user WHERE username = 'admin'", String.class);
        String[][] reports = {{"kei1", "经甲", "110101198001014701", "1", "新单位甲"}, {"kei2", "经甲", "110101198001014701", "2", "旧单位甲"},
                {"kei3", "经乙", "110101198001014702", "1", "新单位乙"}, {"kei4", "经乙", "110101198001014702", "2", "旧单位乙"}};
        for (String[] r : reports) {
            int year = YEAR - Integer.parseInt(r[3]);
            jdbc.update("INSERT INTO t_i_basicinfo (id, a0101, a0184, a0104, year, report_type, report_date, work_unit, a0192, "
                    + "create_by) VALUES (?, ?, ?, '1', ?, '01', ?, ?, '处长', ?)", r[0], r[1], r[2], year, (year + 1) + "-01-15",
                    r[4], admin);
        }
        jdbc.update("INSERT INTO t_i_business (id, basicinfo_id, a3601, a3604a, business_name, operate_scope) VALUES "
                + "('keib1', 'kei1', '经甲子', '03', '经甲贸易有限公司', '贸易')");

        String path = CheckJobFiles.read(mockMvc.perform(api("/API/checkDataExport/exportForBussiness")), "$.data");
        CheckJobFiles.assertHas(path, "经甲", "经甲贸易有限公司");
        assertThat(CheckJobFiles.texts(Files.readAllBytes(Paths.get(PathUtils.getDecodedClassPath(), path))))
                .noneSatisfy(t -> assertThat(t).contains("经乙"));
    }

    @Test
    void aWorkPackageExportedHereIsNotImportedBackHere() throws Exception {
        String scheme = keySchemeWithPersons("KE" + YEAR + "05", "keb5", "转戊", "110101196001014801");
        String zip = CheckJobFiles.read(mockMvc.perform(api("/API/checkRandomCompareExportMajor/exportWorkList")
                .param("id", scheme).param("letterNumber", "17").param("oldLetterNumber", "")), "$.data.path");
        String cc = Files.list(Paths.get(PathUtils.getDecodedClassPath(), zip).getParent().getParent())
                .filter(p -> p.toString().endsWith(".cc")).findFirst().get().toString();

        Map<String, Object> file = CheckJobFiles.read(mockMvc.perform(apiMultipart("/API/aecheckimport/importFile",
                new MockMultipartFile("file", "back.cc", null, Files.readAllBytes(Paths.get(cc))))),
                "$.data");
        String filePaths = "[{\"zipPath\":\"" + file.get("zipPath") + "\",\"fileId\":\"back\",\"fileName\":\"back.cc\"}]";
        mockMvc.perform(api("/API/aecheckimport/importDataCheck").param("filePaths", filePaths))
                .andExpect(jsonPath("$.status").value(20));
        mockMvc.perform(api("/API/aecheckimport/importData").param("filePaths", filePaths))
                .andExpect(jsonPath("$.data.importMsg.back").value("不能导入本单位导出的数据包"));
    }

    @Test
    void aSuperiorUnitSetForTheLettersDoesNotBecomeTheLoginUnit() throws Exception {
        String unit = unit();
        Map<String, Object> own = jdbc.queryForMap("SELECT parent_code, parent_code_sub FROM t_sys_unitinfo WHERE id = ?", unit);
        jdbc.update("INSERT INTO t_sys_unitinfo (id, unit_code, unit_code_sub, unit_name, version) VALUES "
                + "('KESUP0001', 'KESUP0001', '00', '上级机关', '05')");
        jdbc.update("UPDATE t_sys_unitinfo SET parent_code = 'KESUP0001', parent_code_sub = '00' WHERE id = ?", unit);
        String password = jdbc.queryForObject("SELECT password FROM t_sys_user WHERE username = 'admin'", String.class);
        String admin = CheckJobFiles.read(mockMvc.perform(api("/API/getLoginUser")), "$.data.userId");
        Object login = EhCacheUtil.hget("loginUser", admin);
        try {
            mockMvc.perform(post("/login").param("username", "admin").param("password", password))
                    .andExpect(jsonPath("$.data.orgId").value(unit))
                    .andExpect(jsonPath("$.data.unit.parentCode").value("KESUP0001"));
        } finally {
            jdbc.update("UPDATE t_sys_unitinfo SET parent_code = ?, parent_code_sub = ? WHERE id = ?", own.get("parent_code"),
                    own.get("parent_code_sub"), unit);
            jdbc.update("DELETE FROM t_sys_unitinfo WHERE id = 'KESUP0001'");
            // the other tests go on with the first login (and the progress socket kept under its token)
            EhCacheUtil.hput("loginUser", admin, login);
        }
    }

    @Test
    void aBatchsDrawnPersonsArePassedOnAsARandomEntrust() throws Exception {
        String unit = unit();
        String batch = jdbc.queryForObject("SELECT COALESCE(MAX(id), '') FROM t_check_batch WHERE unit_id = ? AND year = ?",
                String.class, unit, YEAR);
        if (batch.isEmpty()) {
            mockMvc.perform(api("/API/checkRandomBatch/addCheckBatch").param("year", String.valueOf(YEAR))
                    .param("unitId", unit).param("type", "0").param("number", "KER" + YEAR));
            batch = jdbc.queryForObject("SELECT id FROM t_check_batch WHERE unit_id = ? AND year = ?", String.class, unit, YEAR);
        }
        jdbc.update("INSERT INTO t_check_scheme (id, batch_id, name, year, serial_num, report_num, check_total, check_num, "
                + "check_per, extract_per) VALUES ('keS3', ?, '转出类', ?, 9, 2, 2, 2, 100, 100)", batch, YEAR);
        drawn("kedr4", "keS3", "转随甲", "110101197001014901", "转随单位");
        drawn("kedr5", "keS3", "转随乙", "110101197001014902", "转随单位");

        mockMvc.perform(api("/API/checkExportMajor/copySchemeDataForRandom").param("letterNumber", "KER" + YEAR + "转")
                .param("entrustId", "")).andExpect(jsonPath("$.msg").value("数据转出成功!"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_check_name_list_entrust_map m JOIN t_check_entrust e "
                + "ON e.id = m.entrust_id WHERE e.batch = ? AND m.name_list_id IN ('kedr4', 'kedr5')", Integer.class,
                "KER" + YEAR + "转")).isEqualTo(2);
    }
}
