/*
 * Boots the whole Spring context against the MariaDB database that TEST_DB_URL names, falling back
 * to a local default, and drives it through MockMvc and JdbcTemplate. Tests check the licence
 * check's status, the login refusal, the answer to a request without a token, saving and reading
 * the unit setup, and how many controllers each module maps. The login test changes a config row.
 * The unit test replaces the unit table's rows and puts them back in a finally block.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.telvirel.personalmatters.management.util.AuthUtil;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * StartUp's whole context on the MariaDB test database, reached through MockMvc. On this machine no licence is
 * valid and no USB lock is plugged in: the jobs behind them answer that, as the code does.
 */
@SpringBootTest(properties = "spring.datasource.url=${TEST_DB_URL:jdbc:mariadb://localhost:3306/personalmatters_test}")
@AutoConfigureMockMvc
class StartUpTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private RequestMappingHandlerMapping handlerMapping;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void checkLicenseFailsWithoutAValidLicence() throws Exception {
        // The refusal comes as status 40 in the JSON body, while the HTTP status stays 200.
        mockMvc.perform(post("/API/license/checkLicense"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value(40));
    }

    @Test
    void loginIsRefusedWithoutTheUsbLock() throws Exception {
        // The login is attempted with this config value set to '1'.
        jdbc.update("UPDATE t_sys_config SET conf_value = '1' WHERE conf_type = 'EDITOR_MANAGEMENT_AUTHORITY'");
        AuthUtil.cleanUser();
        mockMvc.perform(post("/login").param("username", "admin").param("password", "E9C275A37CB5FD63"))
                .andExpect(jsonPath("$.status").value(-2))
                .andExpect(jsonPath("$.msg").value("找不到指定的加密锁。"));
    }

    @Test
    void apiAsksForALoginWithoutAToken() throws Exception {
        // Without a token the answer's body carries status 0.
        mockMvc.perform(post("/API/editor/ukey/file/count"))
                .andExpect(jsonPath("$.status").value(0));
    }

    @Test
    void theUnitIsSetUpBeforeTheFirstLogin() throws Exception {
        // All unit rows are copied, in id order, before the save changes them. The first row's
        // codes are reused for the valid save.
        List<Map<String, Object>> units = jdbc.queryForList("SELECT * FROM t_sys_unitinfo ORDER BY id");
        Map<String, Object> unit = units.get(0);
        try {
            mockMvc.perform(post("/sysUnitinfo/saveSysUnitinfo").param("unitCode", (String) unit.get("unit_code"))
                            .param("unitCodeSub", (String) unit.get("unit_code_sub")).param("unitName", "测试单位")
                            .param("version", "05"))
                    .andExpect(jsonPath("$.status").value(20));
            mockMvc.perform(post("/sysUnitinfo/getSysUnitinfo"))
                    .andExpect(jsonPath("$.status").value(20))
                    .andExpect(jsonPath("$.data.unitName").value("测试单位"));
            // A save without a unit code must be refused with status 40.
            mockMvc.perform(post("/sysUnitinfo/saveSysUnitinfo").param("unitName", "无代码"))
                    .andExpect(jsonPath("$.status").value(40));
        } finally {
            // The save keeps one unit row only: the rows as they were are put back for the other tests.
            jdbc.update("DELETE FROM t_sys_unitinfo");
            for (Map<String, Object> row : units) {
                // Each INSERT is built from the row map's own column names, with one "?" per
                // column; three columns give "(?, ?, ?)". Keys and values come from the same map,
                // so their order matches.
                jdbc.update("INSERT INTO t_sys_unitinfo (" + String.join(", ", row.keySet()) + ") VALUES ("
                        + String.join(", ", Collections.nCopies(row.size(), "?")) + ")", row.values().toArray());
            }
        }
    }

    @Test
    void everyPartMapsAllItsControllers() {
        // A TreeMap keeps the modules sorted by name. distinct counts each controller class once,
        // however many handler methods it has.
        Map<String, Long> controllers = new TreeMap<>();
        handlerMapping.getHandlerMethods().values().stream()
                .map(handler -> handler.getBeanType())
                .distinct()
                .forEach(type -> {
                    // The module is read from the class's code-source path. A path containing
                    // ".../006_personalmatters/..." yields "006_personalmatters", and classes
                    // without such a segment are not counted.
                    Matcher part = Pattern.compile("(\\d{3}_[a-z]+)")
                            .matcher(type.getProtectionDomain().getCodeSource().getLocation().getPath());
                    if (part.find()) {
                        controllers.merge(part.group(1), 1L, Long::sum);
                    }
                });
        assertThat(controllers).containsEntry("002_certificate", 3L).containsEntry("003_checkverify", 43L)
                .containsEntry("005_com", 8L).containsEntry("006_personalmatters", 95L)
                .containsEntry("007_telvirel", 29L).containsEntry("008_normative", 3L)
                .containsEntry("009_statistic", 31L).containsEntry("010_verification", 8L);
    }
}
