/*
 * Drives the person API through MockMvc as a logged-in user and checks that code values stored for
 * a person come back as their code-table names in answers, imports and operation logs. Each test
 * first creates its own report person through addPerson, which posts the basic-info form and then
 * reads the new id back from t_i_basicinfo by id card. Later requests hang records off that id, so
 * every test needs an id card no other test uses. Assertions read either the JSON answer or the
 * tables directly through jdbc.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Jobs that name a code of the shipped code table (t_sys_code) in their answer or their operation log.
 */
class CodeTableJobsTest extends LoggedInTestBase {

    /** Adds a person of the year 2031 with the given id card and answers his id. */
    private String addPerson(String name, String idCard) throws Exception {
        // The year, report type and report date are fixed so every person here lands in the same
        // reporting year, and a failed add stops the test before any id is looked up.
        mockMvc.perform(api("/API/iBasicinfo/addIBasicinfo").param("a0101", name).param("a0184", idCard)
                .param("year", "2031").param("reportType", "01").param("reportDate", "2031/03/01").param("a0104", "01")
                .param("workUnit", "码表单位").param("a0192", "科长")).andExpect(jsonPath("$.status").value(20));
        // queryForObject needs exactly one row, so an id card reused across tests or left by an
        // earlier run makes this throw instead of picking a row.
        return jdbc.queryForObject("SELECT id FROM t_i_basicinfo WHERE a0184 = ?", String.class, idCard);
    }

    @Test
    void aPersonWithAMarriageIsAddedAndLogged() throws Exception {
        String id = addPerson("码表甲", "110101199001011311");
        // Marriage state is sent as the raw code 02; the table keeps the code itself, while the
        // log line below renders it through the code table.
        mockMvc.perform(api("/API/iMarriage/addIMarriage").param("basicinfoId", id).param("presentState", "02"))
                .andExpect(jsonPath("$.status").value(20));

        assertThat(jdbc.queryForObject("SELECT present_state FROM t_i_marriage WHERE basicinfo_id = ?", String.class, id))
                .isEqualTo("02");
        // The logs are found by id card text, so both the basic-info add and the marriage add must
        // write the card into log_detail; anySatisfy lets the two expected messages sit in
        // different rows.
        assertThat(jdbc.queryForList("SELECT log_detail FROM t_sys_loginfo WHERE log_detail LIKE ?", String.class,
                "%110101199001011311%")).anySatisfy(log -> assertThat(log).contains("【年度集中报告】：新增报告人基本信息成功"))
                .anySatisfy(log -> assertThat(log).contains("婚姻状况已婚"));
    }

    @Test
    void theHouseListNamesWhereEachHouseCameFromOrWentTo() throws Exception {
        String id = addPerson("码表乙", "110101199001011322");
        // Two houses are added with source codes 01 and 05 in that order.
        for (String source : new String[] {"01", "05"}) {
            mockMvc.perform(api("/API/iHouse/addIHouse").param("basicinfoId", id).param("source", source)
                    .param("nature", "01").param("address", "北京市码表路" + source + "号").param("area", "90"))
                    .andExpect(jsonPath("$.status").value(20));
        }

        // Hamcrest contains checks exact order, so the page must list the houses in insertion
        // order with each source code turned into its code-table name.
        mockMvc.perform(api("/API/iHouse/getPageIHouse").param("basicinfoId", id).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.data[*].source").value(contains("购买", "出售")));
    }

    @Test
    void anOverseasFundSheetIsImportedWithItsCurrencyAndCountry() throws Exception {
        String id = addPerson("码表丙", "110101199001011333");
        // USD gets the rate 700 for the report year; this is the rate the import's rmb column is
        // checked against below.
        mockMvc.perform(api("/API/cRate/addCRate").param("code", "USD").param("name", "美元").param("year", "2031")
                .param("rate", "700")).andExpect(jsonPath("$.status").value(20));
        // Countries are registered with codes, but the sheet names them only by name, so the
        // import has to map each name back to its code.
        for (String[] country : new String[][] {{"CTA", "码表国甲"}, {"CTB", "码表国乙"}}) {
            mockMvc.perform(api("/API/cCountry/addCCountry").param("code", country[0]).param("name", country[1]))
                    .andExpect(jsonPath("$.status").value(20));
        }
        XSSFWorkbook book = new XSSFWorkbook();
        Sheet sheet = book.createSheet();
        // The first row is the header; the first data row gives the currency by its name and the
        // second by its code, so both spellings must resolve to USD.
        Object[][] rows = {{"持有人姓名", "称谓", "基金代码", "基金名称", "国家（地区）", "基金份额", "币种", "填报前一交易日净值（万）"},
                {"码表丙", "本人", "CT1", "码表基金一", "码表国甲", 100, "美元", 10}, {"码表丙", "本人", "CT2", "码表基金二", "码表国乙", 200, "USD", 20}};
        for (int r = 0; r < rows.length; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < rows[r].length; c++) {
                // Integers become numeric cells and everything else string cells; any other type
                // placed in rows would fail the String cast.
                if (rows[r][c] instanceof Integer) {
                    row.createCell(c).setCellValue((Integer) rows[r][c]);
                } else {
                    row.createCell(c).setCellValue((String) rows[r][c]);
                }
            }
        }
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        book.write(xlsx);
        mockMvc.perform(apiMultipart("/API/iOverseasFund/import", new MockMultipartFile("file", "funds.xlsx", null, xlsx.toByteArray()))
                .param("basicinfoId", id)).andExpect(jsonPath("$.status").value(20));

        // The expected rmb values equal the net value times 700 divided by 100: 10 gives 70.000
        // and 20 gives 140.000, with three decimals; ordering by product name fixes the row order.
        assertThat(jdbc.queryForList("SELECT CONCAT(product_name, ' ', currency, ' ', country, ' ', rmb) FROM t_i_overseas_fund"
                + " WHERE basicinfo_id = ? ORDER BY product_name", String.class, id))
                .containsExactly("码表基金一 USD CTA 70.000", "码表基金二 USD CTB 140.000");
    }

    @Test
    void theSynthesisHeadsListTheJobLevelsOfEachGroup() throws Exception {
        // A JsonPath filter answers a list even when one group matches, so each matcher runs on
        // the flattened codes of every group with that key.
        mockMvc.perform(api("/API/synthesis/sumHead").param("year", "2025"))
                .andExpect(jsonPath("$.data[?(@.key == 'party')].list[*].code",
                        hasItems("6211", "6242", "0101")))
                .andExpect(jsonPath("$.data[?(@.key == 'party')].list[*].code",
                        not(hasItems("6241"))))
                .andExpect(jsonPath("$.data[?(@.key == 'enterprise')].list[*].code", hasItem("6501")))
                .andExpect(jsonPath("$.data[?(@.key == 'enterprise')].list[*].code", everyItem(startsWith("65"))))
                .andExpect(jsonPath("$.data[?(@.key == 'unitType')].list[*].codeName",
                        hasItems("党政机关人员", "金融机构人员")));
    }
}
