/*
 * Tests the item views and compares of reported against searched data, and the filing of query
 * results by letter number. person seeds, under one sequence number t, a key scheme, a random
 * batch and scheme, and on each side a report row and a list row. Tests then address rows as "k"+t
 * and "kb"+t for the key side, and "r"+t and "rb"+t for the random side. The compare tests call
 * getCompareResults, insert reported and searched rows, run a compare with again=0, and read
 * t_check_compare_result_key by the list row id. The import tests upload a sheet whose file name
 * carries a letter number and pass the zip path it answers to an import.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The items of comparing reported with searched data (CheckKeyResultsCompareController; CheckRandomResultsCompareController
 * runs the same code) and the query results received by letter number (CheckResultsImportController).
 */
class CheckCompareItemsJobsTest extends JobsTestBase {

    static final String K = "/API/CheckKeyResultsCompare/";

    /** A person on a key scheme's list (row k+t, report kb+t) and on a random scheme's list (row r+t, report rb+t). */
    String person(String idCard) {
        // One number per call keeps each test's schemes, reports and list rows apart.
        String t = "" + SEQ.incrementAndGet();
        // The key scheme's letter number ends in t+"1" and the random scheme's in t+"2". Import
        // file names using t+"1" or t+"2" name one of them, and t+"9" names neither.
        jdbc.update("INSERT INTO t_check_scheme_key (id, number, post_letter_number, key_check_date, create_by, year) VALUES "
                + "(?, ?, ?, '2041-11-10', '000000001', 2041)", "ks" + t, "K" + t, "【2041】" + t + "1号");
        jdbc.update("INSERT INTO t_check_batch (id, year, unit_id, type) VALUES (?, '2041', '000000001', '0')", "cb" + t);
        jdbc.update("INSERT INTO t_check_scheme (id, batch_id, name, year, serial_num, post_letter_number, create_date) VALUES "
                + "(?, ?, '比对', 2041, 1, ?, NOW())", "rs" + t, "cb" + t, "【2041】" + t + "2号");
        // For c = "k" the list row goes into the key list under scheme "ks"+t. For c = "r" it goes
        // into the random list under "rs"+t. The report id is c+"b"+t and the list row id is c+t.
        for (String c : new String[] {"k", "r"}) {
            jdbc.update("INSERT INTO t_check_basicinfo (id, name, id_card, sex, year, unit_id, report_type, report_date) VALUES "
                    + "(?, '比对人', ?, '1', 2040, '000000001', '01', '2041-01-15')", c + "b" + t, idCard);
            jdbc.update("INSERT INTO " + ("k".equals(c) ? "t_check_name_list_key (scheme_key_id" : "t_check_name_list (scheme_id")
                    + ", id, basicinfo_id, name, id_card, sex, target, year, report_date) VALUES (?, ?, ?, '比对人', ?, '1', '01', 2040, "
                    + "'2041-01-15')", c + "s" + t, c + t, c + "b" + t, idCard);
        }
        return t;
    }

    String get(String job, String t, String path) throws Exception {
        return String.valueOf((Object) JsonPath.read(ok(K + job, "id=k" + t + "&basicId=kb" + t + "&type=1"), path));
    }

    /**
     * importZDData, importSJData: a house sheet is filed under the row of the check its letter number names; an unknown
     * letter number is refused.
     */
    @Test
    void queryResultsAreFiledUnderTheCheckTheirLetterNumberNames() throws Exception {
        String id = idCard("1101011980");
        String t = person(id);
        // Each row gives the import kind, the letter suffix naming its scheme, the list prefix of
        // its rows and the refusal text for an unknown letter number.
        String[][] checks = {{"ZD", "1", "k", "重点查核中不存在"}, {"SJ", "2", "r", "随机查核中不存在"}};
        for (String[] c : checks) {
            // The first letter number matches the check and the second, ending in 9, names no
            // scheme.
            for (String letter : new String[] {t + c[1], t + "9"}) {
                byte[] sheet = xlsx(new Object[] {"序号", "权利人姓名", "权利人证件号", "省", "市", "县", "不动产单元号", "坐落", "建筑面积",
                        "交易价格", "规划用途", "房屋性质", "登记机构", "登记类型", "登记时间", "共有权姓名", "备注"},
                        new Object[] {"1", "比对人", id, "北京市", "北京市", "东城区", "U" + c[0], "东城区" + c[0] + "路1号", "90", "300", "住宅",
                                "商品房", "东城区登记中心", "首次登记", "2015-06-01", "", ""});
                // The file name carries the kind prefix and the letter number; importFile answers
                // the zip path of its first entry.
                String zip = JsonPath.read(answer(apiMultipart("/API/zdcheckimport/importFile", new MockMultipartFile("file",
                        "FC-【2041】" + letter + "号-000000001.xlsx", null, sheet))), "$.data[0].zipPath");
                String answer = ok("/API/CheckResultsImport/import" + c[0] + "Data", "files=" + zip);
                // The refusal text is expected exactly when the letter ends in 9. as(answer) shows
                // the answer if this fails.
                assertThat(answer.contains(c[3])).as(answer).isEqualTo(letter.endsWith("9"));
            }
            // Only the matched import filed a house, so the list row holds exactly one address,
            // the one carrying this kind.
            assertThat(jdbc.queryForList("SELECT address FROM t_check_fb_house WHERE fid = ?", String.class, c[2] + t))
                    .containsExactly("东城区" + c[0] + "路1号");
        }
    }

    /** importKJData: an accountant row whose ID card two rows of the check share is kept under each of them. */
    @Test
    void anAccountantRowIsKeptUnderEachRowOfItsIdCard() throws Exception {
        String id = idCard("1101011987");
        String t = person(id);
        // A second key list row, "k2"+t, shares the report and the id card but has target '02'.
        jdbc.update("INSERT INTO t_check_name_list_key (scheme_key_id, id, basicinfo_id, name, id_card, sex, target, year, report_date) VALUES "
                + "(?, ?, ?, '比对人', ?, '1', '02', 2040, '2041-01-15')", "ks" + t, "k2" + t, "kb" + t, id);
        // The sheet is 23 columns wide. The first seven get real heads and values, and the rest
        // get filler heads and empty cells.
        Object[] head = new Object[23];
        Object[] row = new Object[23];
        for (int i = 0; i < 23; i++) {
            head[i] = "列" + i;
            row[i] = "";
        }
        System.arraycopy(new Object[] {"编号", "姓名", "身份证号码", "企业名称", "证书编号", "统一社会信用代码", "是否注册会计师"}, 0, head, 0, 7);
        System.arraycopy(new Object[] {"1", "比对人", id, "比对会计师事务所", "Z" + t, "C" + t, "是"}, 0, row, 0, 7);
        String zip = JsonPath.read(answer(apiMultipart("/API/zdcheckimport/importFile", new MockMultipartFile("file",
                "KJ-【2041】" + t + "1号-000000001.xlsx", null, xlsx(head, row)))), "$.data[0].zipPath");
        // The accountant file is sent through importZDData with the key letter number; its row is
        // expected under both list rows of the id card.
        ok("/API/CheckResultsImport/importZDData", "files=" + zip);
        assertThat(jdbc.queryForList("SELECT fid FROM t_check_fb_kj WHERE fid IN (?, ?)", String.class, "k" + t, "k2" + t))
                .containsExactlyInAnyOrder("k" + t, "k2" + t);
    }

    /** Items 1-4: the reported papers and trips, the searched trips (an exit with its entry) and papers of this check only. */
    @Test
    void passportsPassesAndTripsAreShownReportedAndSearched() throws Exception {
        String id = idCard("1101011981");
        String t = person(id);
        jdbc.update("INSERT INTO t_check_abroad_no (id, basicinfo_id, card_no) VALUES (?, ?, 'E1')", "an" + t, "kb" + t);
        jdbc.update("INSERT INTO t_check_abroad (id, basicinfo_id, to_area) VALUES (?, ?, '日本')", "ab" + t, "kb" + t);
        jdbc.update("INSERT INTO t_check_passport_no (id, basicinfo_id, card_no) VALUES (?, ?, 'C1')", "pn" + t, "kb" + t);
        jdbc.update("INSERT INTO t_check_passport (id, basicinfo_id, to_area) VALUES (?, ?, 'HK')", "pa" + t, "kb" + t);
        // The entry row links to its exit through relation_id, so getSearchDataTwo is expected to
        // show them as one pair.
        jdbc.update("INSERT INTO t_check_fb_record (id, fid, name, category, id_type, entry_exit_date, to_area, relation_id) VALUES "
                + "(?, ?, '比对人', '出境', '普通护照', '2040-05-01', '日本', NULL), (?, ?, '比对人', '入境', '普通护照', '2040-05-07', '日本', ?)",
                "x" + t, "k" + t, "y" + t, "k" + t, "x" + t);
        // One searched paper is filed under the key list row and one under the random list row.
        jdbc.update("INSERT INTO t_check_fb_passport (id, fid, id_card, card_type, card_no) VALUES (?, ?, ?, '往来港澳通行证', 'C1'), "
                + "(?, ?, ?, '往来港澳通行证', 'C9')", "fk" + t, "k" + t, id, "fr" + t, "r" + t, id);

        assertThat(get("getReportPassportData", t, "$.data[*].cardNo")).contains("E1");
        assertThat(get("getReportPassportDataTwo", t, "$.data[*].toArea")).contains("日本");
        assertThat(get("getReportPassportDataThree", t, "$.data[*].cardNo")).contains("C1");
        assertThat(get("getReportPassportDataFour", t, "$.data[*].toArea")).contains("HK");
        assertThat(get("getSearchDataTwo", t, "$.data[*]['exitDate','entryDate']"))
                .isEqualTo("[{\"exitDate\":\"2040-05-01\",\"entryDate\":\"2040-05-07\"}]");
        // Only the key row's paper is shown, since the request names the key list row.
        assertThat(get("getSearchDataThree", t, "$.data[*].cardNo")).isEqualTo("[\"C1\"]");
    }

    /** compareFour: a searched trip pairs with the reported trip of its very dates before one that shares only a date. */
    @Test
    void aSearchedPassTripTakesTheReportedTripOfItsVeryDates() throws Exception {
        String t = person(idCard("1101011984"));
        // getCompareResults runs before any item row exists; the compare later writes the result
        // row read by list row id.
        ok(K + "getCompareResults", "id=k" + t + "&basicId=kb" + t);
        // pb has the searched trip's exit and entry dates; pa shares only the entry date.
        // exit_result "1" is the expected outcome when the searched trip takes pb.
        jdbc.update("INSERT INTO t_check_passport (id, basicinfo_id, to_area, start_date, end_date) VALUES (?, ?, 'HK', '2040-07-30', "
                + "'2040-08-03'), (?, ?, 'HK', '2040-08-01', '2040-08-03')", "pa" + t, "kb" + t, "pb" + t, "kb" + t);
        jdbc.update("INSERT INTO t_check_fb_record (id, fid, name, category, id_type, entry_exit_date, to_area, relation_id) VALUES "
                + "(?, ?, '比对人', '出境', '往来港澳通行证', '2040-08-01', '香港', NULL), (?, ?, '比对人', '入境', '往来港澳通行证', '2040-08-03', "
                + "'香港', ?)", "v" + t, "k" + t, "w" + t, "k" + t, "v" + t);
        ok(K + "compareFour", "id=k" + t + "&basicId=kb" + t + "&again=0");
        assertThat(one("SELECT exit_result FROM t_check_compare_result_key WHERE check_name_id = ?", "k" + t)).isEqualTo("1");
    }

    /** Items 7-9: the reported houses, stocks, funds, insurance and businesses carry what the screen shows. */
    @Test
    void housesStocksFundsInsuranceAndBusinessesAreShownAsReported() throws Exception {
        String t = person(idCard("1101011982"));
        jdbc.update("INSERT INTO t_check_house (id, basicinfo_id, address, area) VALUES (?, ?, '东城区比对路7号', 80)", "h" + t, "kb" + t);
        jdbc.update("INSERT INTO t_check_stock (id, basicinfo_id, relation, stock_name) VALUES (?, ?, '01', '平安银行')", "s" + t, "kb" + t);
        jdbc.update("INSERT INTO t_check_fund (id, basicinfo_id, relation, fund_name) VALUES (?, ?, '01', '华夏成长')", "f" + t, "kb" + t);
        jdbc.update("INSERT INTO t_check_insurance (id, basicinfo_id, relation, insurance_name) VALUES (?, ?, '01', '平安福')", "i" + t,
                "kb" + t);
        // The business is reported with a3604a '01', which the screen is expected to show as an
        // invested firm.
        jdbc.update("INSERT INTO t_check_business (id, basicinfo_id, a3601, a3604a, business_name) VALUES (?, ?, '比对人', '01', '比对贸易')",
                "b" + t, "kb" + t);

        assertThat(get("getReportPassportDataSeven", t, "$.data[*].address")).contains("东城区比对路7号");
        assertThat(get("getReportPassportDataEightStock", t, "$.data[*].stockName")).contains("平安银行");
        assertThat(get("getReportPassportDataEightFund", t, "$.data[*].fundName")).contains("华夏成长");
        assertThat(get("getReportPassportDataEightInsurance", t, "$.data[*].insuranceName")).contains("平安福");
        assertThat(get("getReportPassportDataNine", t, "$.data[0]['name','relation','investMold']"))
                .isEqualTo("{name=比对人, relation=01, investMold=投资企业}");
    }

    /** compareEight: two searched rows of one foreign policy are told as one policy with their premiums summed once. */
    @Test
    void aForeignPolicyInTwoSearchedRowsIsToldOnce() throws Exception {
        String id = idCard("1101011985");
        String t = person(id);
        ok(K + "getCompareResults", "id=k" + t + "&basicId=kb" + t);
        // Both rows share one insurance_code, so the text counts one policy. Their premiums 1 and
        // 2 sum to the 3 in the text.
        jdbc.update("INSERT INTO t_check_fb_insurance (id, fid, name, id_card, currency, insurance_code, insurance_name, premium) VALUES "
                + "(?, ?, '比对人', ?, '美元', 'P" + t + "', '环球保', '1'), (?, ?, '比对人', ?, '美元', 'P" + t + "', '环球保', '2')",
                "i1" + t, "k" + t, id, "i2" + t, "k" + t, id);
        ok(K + "compareEight", "id=k" + t + "&basicId=kb" + t + "&again=0");
        assertThat(one("SELECT invest_content FROM t_check_compare_result_key WHERE check_name_id = ?", "k" + t))
                .contains("持有1只").contains("金额3万美元");
    }

    /** compareEight: two searched holdings of one stock, one without a market value, are compared (the missing value as 0). */
    @Test
    void aSearchedStockWithoutMarketValueIsCompared() throws Exception {
        String id = idCard("1101011984");
        String t = person(id);
        ok(K + "getCompareResults", "id=k" + t + "&basicId=kb" + t);
        // The second holding has no market value. Per the test's javadoc it counts as 0, and the
        // compare still names the stock.
        jdbc.update("INSERT INTO t_check_fb_stock (id, fid, name, id_card, type, code, simple, market_value) VALUES "
                + "(?, ?, '比对人', ?, '股票', '000001', '平安银行', '5'), (?, ?, '比对人', ?, '股票', '000001', '平安银行', NULL)",
                "s1" + t, "k" + t, id, "s2" + t, "k" + t, id);

        ok(K + "compareEight", "id=k" + t + "&basicId=kb" + t + "&again=0");
        assertThat(one("SELECT invest_content FROM t_check_compare_result_key WHERE check_name_id = ?", "k" + t)).contains("平安银行");
    }

    /**
     * compareTwo, compareFour, compareEight, compareNine: a reported trip meets its paired exit and entry, a pass trip its
     * area by code, searched stocks their holders, a reported business its shareholder record.
     */
    @Test
    void itemsTwoToNineAreComparedAndKept() throws Exception {
        String id = idCard("1101011983");
        String t = person(id);
        ok(K + "getCompareResults", "id=k" + t + "&basicId=kb" + t);
        // The reported trip has the same area and dates as the exit and entry x and y below, so
        // abroad_result is expected to be "1".
        jdbc.update("INSERT INTO t_check_abroad (id, basicinfo_id, to_area, start_date, end_date) VALUES (?, ?, '日本', '2040-05-01', "
                + "'2040-05-07')", "ab" + t, "kb" + t);
        // The pass trip is reported with the area code HK, while the searched rows name the area
        // in Chinese; exit_result "1" shows they still meet.
        jdbc.update("INSERT INTO t_check_passport (id, basicinfo_id, to_area, start_date, end_date) VALUES (?, ?, 'HK', '2040-08-01', "
                + "'2040-08-03')", "pa" + t, "kb" + t);
        jdbc.update("INSERT INTO t_check_fb_record (id, fid, name, category, id_type, entry_exit_date, to_area, relation_id) VALUES "
                + "(?, ?, '比对人', '出境', '普通护照', '2040-05-01', '日本', NULL), (?, ?, '比对人', '入境', '普通护照', '2040-05-07', '日本', ?),"
                + "(?, ?, '比对人', '出境', '往来港澳通行证', '2040-08-01', '香港', NULL), (?, ?, '比对人', '入境', '往来港澳通行证', '2040-08-03', '香港', ?)",
                "x" + t, "k" + t, "y" + t, "k" + t, "x" + t, "v" + t, "k" + t, "w" + t, "k" + t, "v" + t);
        jdbc.update("INSERT INTO t_check_fb_stock (id, fid, name, id_card, type, code, simple, market_value) VALUES "
                + "(?, ?, '比对人', ?, '股票', '000001', '平安银行', '1'), (?, ?, '比对人', ?, '股票', '600036', '招商银行', '2')",
                "s1" + t, "k" + t, id, "s2" + t, "k" + t, id);
        jdbc.update("INSERT INTO t_check_business (id, basicinfo_id, a3601, a3604a, business_name, credit_code) VALUES "
                + "(?, ?, '比对人', '01', '比对贸易', 'C" + t + "')", "b" + t, "kb" + t);
        jdbc.update("INSERT INTO t_check_fb_shareholder (id, fid, name, business_name, credit_code) VALUES (?, ?, '比对人', '比对贸易', ?)",
                "g" + t, "k" + t, "C" + t);

        // The compares run in this order, each with again=0.
        for (String item : List.of("Two", "Four", "Eight", "Nine")) {
            ok(K + "compare" + item, "id=k" + t + "&basicId=kb" + t + "&again=0");
        }
        assertThat(jdbc.queryForMap("SELECT abroad_result, exit_result, invest_content FROM t_check_compare_result_key "
                + "WHERE check_name_id = ?", "k" + t)).containsEntry("abroad_result", "1").containsEntry("exit_result", "1")
                .hasEntrySatisfying("invest_content", c -> assertThat((String) c).contains("招商银行"));
        assertThat(one("SELECT relation_num FROM t_check_fb_shareholder WHERE id = ?", "g" + t))
                .isEqualTo(one("SELECT relation_num FROM t_check_business WHERE id = ?", "b" + t)).isNotNull();
    }

    /** compareEight: a stock paired by the compare takes a number no pair of the person already holds. */
    @Test
    void aStockPairedByTheCompareTakesAFreeNumber() throws Exception {
        String id = idCard("1101011986");
        String t = person(id);
        ok(K + "getCompareResults", "id=k" + t + "&basicId=kb" + t);
        // s1 and f1 already hold pair number 1. s2 and f2 are unpaired until the compare, which is
        // expected to give them one common number other than 1.
        jdbc.update("INSERT INTO t_check_stock (id, basicinfo_id, relation, name, stock_name, stock_code, market_value, relation_num) VALUES "
                + "(?, ?, '01', '比对人', '平安银行', '000001', '1', '1'), (?, ?, '01', '比对人', '招商银行', '600036', '2', NULL)",
                "s1" + t, "kb" + t, "s2" + t, "kb" + t);
        jdbc.update("INSERT INTO t_check_fb_stock (id, fid, name, id_card, type, code, simple, market_value, relation_num) VALUES "
                + "(?, ?, '比对人', ?, '股票', '000001', '平安银行', '1', '1'), (?, ?, '比对人', ?, '股票', '600036', '招商银行', '2', NULL)",
                "f1" + t, "k" + t, id, "f2" + t, "k" + t, id);
        ok(K + "compareEight", "id=k" + t + "&basicId=kb" + t + "&again=0");
        assertThat(one("SELECT relation_num FROM t_check_stock WHERE id = ?", "s2" + t))
                .isEqualTo(one("SELECT relation_num FROM t_check_fb_stock WHERE id = ?", "f2" + t)).isNotNull().isNotEqualTo("1");
    }

    /** compareNine (reports before 2022): a shareholder record met by two reported rows of its firm links both, so their capitals add up. */
    @Test
    void aShareholderMetByTwoReportedRowsLinksBoth() throws Exception {
        String t = person(idCard("1101011985"));
        // The report date and year are moved back so the report falls before 2022, the case this
        // test covers.
        jdbc.update("UPDATE t_check_basicinfo SET report_date = '2021-01-15', year = 2020 WHERE id = ?", "kb" + t);
        ok(K + "getCompareResults", "id=k" + t + "&basicId=kb" + t);
        // Two reported rows of one firm with capitals 10 and 20. The one shareholder record with
        // capital 30 is expected to link to both.
        jdbc.update("INSERT INTO t_check_business (id, basicinfo_id, a3601, a3604a, business_name, credit_code, personal_capital, create_date) "
                + "VALUES (?, ?, '比对人', '01', '两份贸易', ?, 10, '2021-01-01'), (?, ?, '比对人', '01', '两份贸易', ?, 20, '2021-01-02')",
                "b1" + t, "kb" + t, "D" + t, "b2" + t, "kb" + t, "D" + t);
        jdbc.update("INSERT INTO t_check_fb_shareholder (id, fid, name, business_name, credit_code, personal_capital) VALUES (?, ?, '比对人', '两份贸易', ?, 30)",
                "g" + t, "k" + t, "D" + t);

        ok(K + "compareNine", "id=k" + t + "&basicId=kb" + t + "&again=0");
        // Both reported rows take the shareholder's number.
        String number = one("SELECT relation_num FROM t_check_fb_shareholder WHERE id = ?", "g" + t);
        assertThat(jdbc.queryForList("SELECT relation_num FROM t_check_business WHERE basicinfo_id = ? ORDER BY id", String.class, "kb" + t))
                .containsExactly(number, number);
    }
}
