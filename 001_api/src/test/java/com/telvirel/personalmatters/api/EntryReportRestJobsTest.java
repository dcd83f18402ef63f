package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The rest of the 006 entry jobs: copying from earlier reports (CopyInfo), the checks and moves of a report
 * (IBasicinfo), family lookups (ISpouse), the registry of officials with emigrated family, own and received
 * (IFamilyMember), and the guards of the scanned originals (IDigitalInfo); on the years 2181 to 2189.
 */
class EntryReportRestJobsTest extends JobsTestBase {

    private static String earlier, copied;

    private List<String> ids(String answer) {
        return JsonPath.read(answer, "$.data[*].id");
    }

    /** 录余旧's report of 2184 with holdings, a son's criminal case and overseas matters, copied into 2185 (copied). */
    private void copiedReport() throws Exception {
        if (copied != null) {
            return;
        }
        earlier = person("录余旧", idCard("1101011970"), 2184);
        String wife = member(earlier, "02", "录余妻"), son = member(earlier, "04", "录余子");
        ok("/API/iMarriage/addIMarriage", "presentState=02&basicinfoId=" + earlier);
        ok("/API/iSpouse/getPageISpouse", "page=1&rows=10&basicinfoId=" + earlier);
        String b = "basicinfoId=" + earlier + "&", usa = "&currency=USD&country=USA";
        String own = b + "name=录余旧&relation=01&spouseId=" + one("SELECT id FROM t_i_spouse WHERE basicinfo_id = ? AND relation = '01'", earlier) + "&";
        ok("/API/iStock/addIStock", own + "stockName=招商银行&stockCode=600036&quantity=300&marketValue=5");
        ok("/API/iFund/addIFund", own + "fundName=易方达&fundCode=110011&share=500&marketValue=6");
        ok("/API/iInsurance/addIInsurance", own + "insuranceName=国寿福&insuranceCo=中国人寿&premium=2");
        ok("/API/iCriminal/addICriminal", b + "spouseId=" + son + "&a3601=录余子&a3604a=04&reason=诈骗&processStage=2");
        ok("/API/iOverseasDeposit/addIOverseasDeposit", b + "name=录余妻&relation=02&spouseId=" + wife + "&sumMoney=3&bank=花旗银行" + usa);
        ok("/API/iOverseasInvest/addIOverseasInvest", own + "sumMoney=8&investType=05&investSituation=其他" + usa);
        ok("/API/iOverseasHouse/addIOverseasHouse", own + "ownerInput=录余旧&source=01&address=伦敦一号&area=60&tradeTime=2019/01/01&totalPrice=40" + usa);
        ok("/API/iOverseasStock/addIOverseasStock", own + "productName=Tesla&productCode=TSLA&quantity=10&marketValue=2" + usa);
        ok("/API/iOverseasFund/addIOverseasFund", own + "productName=F2&productCode=FC2&quantity=10&marketValue=4" + usa);
        ok("/API/iOverseasInsurance/addIOverseasInsurance", own + "productName=P2&productCode=PC2&productCompany=AIA&investment=6" + usa);
        copied = JsonPath.read(ok("/API/copyInfo/inputCopy", "id=" + earlier + "&year=2185&reportDate=2186-01-10&reportType=01"), "$.data.newId");
    }

    private int rows(String table) {
        return count("SELECT COUNT(*) FROM " + table + " WHERE basicinfo_id = ?", copied);
    }

    /** CopyInfoController: a reporter's earlier reports are offered to copy from, until he has copied one. */
    @Test
    void theEarlierReportsNotYetCopiedAreOffered() throws Exception {
        String card = idCard("1101011971");
        String report = person("录余一", card, 2181);
        ok("/API/iMarriage/addIMarriage", "presentState=02&basicinfoId=" + report);
        String offered = "/API/copyInfo/getCopyInfoListForReport", form = "a0184=" + card + "&reportDate=2183-01-10";
        assertThat(ids(ok(offered, form))).containsExactly(report);
        ok("/API/copyInfo/inputCopy", "id=" + report + "&year=2182&" + form.substring(form.indexOf("reportDate")) + "&reportType=01");
        assertThat(ids(ok(offered, form))).isEmpty();
    }

    /** CopyInfoController: stocks (their values to refill), funds, insurance and criminal cases come into the copy only. */
    @Test
    void holdingsAndCriminalCasesAreCopiedIntoTheCopiedReport() throws Exception {
        copiedReport();
        assertThat(call("/API/copyInfo/stockCopy", "id=" + earlier)).contains("被套录数据未找到");
        ok("/API/copyInfo/stockCopy", "id=" + copied);
        assertThat(one("SELECT CONCAT(stock_name, '/', market_value = 0) FROM t_i_stock WHERE basicinfo_id = ?", copied)).isEqualTo("招商银行/1");
        ok("/API/copyInfo/fundCopy", "id=" + copied);
        ok("/API/copyInfo/insuranceCopy", "id=" + copied);
        ok("/API/copyInfo/criminalCopy", "id=" + copied);
        assertThat(rows("t_i_fund") + rows("t_i_insurance")).isEqualTo(2);
        assertThat(one("SELECT CONCAT(a3601, '/', reason) FROM t_i_criminal WHERE basicinfo_id = ?", copied)).isEqualTo("录余子/诈骗");
    }

    /** CopyInfoController: last year's overseas deposits and investments are copied. */
    @Test
    void overseasDepositsAndInvestmentsAreCopied() throws Exception {
        copiedReport();
        ok("/API/copyInfo/overseasDepositCopy", "id=" + copied);
        ok("/API/copyInfo/overseasInvestCopy", "id=" + copied);
        assertThat(one("SELECT name FROM t_i_overseas_deposit WHERE basicinfo_id = ?", copied)).isEqualTo("录余妻");
        assertThat(rows("t_i_overseas_invest")).isOne();
    }

    /** CopyInfoController: overseas houses and holdings are copied only once the vendor switch OVERSEAS_COPY_BUTTON is open. */
    @Test
    void overseasHoldingsAreCopiedOnceTheVendorSwitchIsOpen() throws Exception {
        copiedReport();
        String form = "id=" + copied + "&year=2185";
        assertThat(call("/API/copyInfo/overseasHouseCopy", form)).contains("开通");
        jdbc.update("INSERT INTO t_sys_config (id, conf_type, conf_value) VALUES ('ovs-overseas-copy', 'OVERSEAS_COPY_BUTTON', '1')");
        try {
            for (String item : new String[] {"House", "Stock", "Fund", "Insurance"}) {
                ok("/API/copyInfo/overseas" + item + "Copy", form);
            }
        } finally {
            jdbc.update("DELETE FROM t_sys_config WHERE id = 'ovs-overseas-copy'");
        }
        assertThat(rows("t_i_overseas_house") + rows("t_i_overseas_stock") + rows("t_i_overseas_fund") + rows("t_i_overseas_insurance"))
                .isEqualTo(4);
    }

    /** IBasicinfoController: a report is compared with the one it was copied from; a first report has none. */
    @Test
    void aCopiedReportIsComparedWithLastYears() throws Exception {
        copiedReport();
        ok("/API/copyInfo/stockCopy", "id=" + copied);
        String compared = ok("/API/iBasicinfo/compare", "id=" + copied);
        assertThat((String) JsonPath.read(compared, "$.data.lastId")).isEqualTo(earlier);
        assertThat(JsonPath.<List<Boolean>>read(compared, "$.data.list[?(@.name =~ /.*境内股票.*/)].change")).containsExactly(true);
        assertThat((String) JsonPath.read(ok("/API/iBasicinfo/compare", "id=" + earlier), "$.data.lastId")).isEmpty();
    }

    /** IBasicinfoController: the id card entered is checked against the family's, other reporters' and his own. */
    @Test
    void theIdCardEnteredIsCheckedAgainstFamilyAndOtherReporters() throws Exception {
        String card = idCard("1101011980"), other = idCard("1101011981");
        String report = person("录余核", card, 2187);
        person("录余他", other, 2187);
        ok("/API/iSpouse/addISpouse", "basicinfoId=" + report + "&relation=04&name=录余核子&sex=1&cardType=01&idCard=110101200504047191&liveToge=1");
        ok("/API/iSpouse/getPageISpouse", "page=1&rows=10&basicinfoId=" + report);
        String check = "/API/iBasicinfo/queryIdCardList", form = "&year=2187&reportType=01&a0184=";
        assertThat(ok(check, "basicinfoId=" + report + form + "110101200504047191")).contains("\"data\":\"01\"", "家庭成员");
        assertThat(ok(check, form.substring(1) + other)).contains("\"data\":\"01\"", "录余他");
        assertThat(ok(check, "basicinfoId=" + report + form + card)).contains("\"data\":\"00\"");
        assertThat(ok(check, form.substring(1) + idCard("1101011982"))).contains("\"data\":\"00\"");
    }

    /** IBasicinfoController: the People's-Bank functions: a report by id card; unlocking is refused outside that version. */
    @Test
    void aReportIsFoundByIdCardAndUnlockingRefused() throws Exception {
        String card = idCard("1101011983");
        String report = person("录余行", card, 2187);
        assertThat((String) JsonPath.read(ok("/API/iBasicinfo/getBasicInfoByCondition", "reportType=01&a0184=" + card), "$.data.id"))
                .isEqualTo(report);
        assertThat(call("/API/iBasicinfo/updateIsCheck", "id=" + report)).contains("更新失败");
    }

    /** IBasicinfoController: an entry user's (lr*) reports before the year are removed, the admin's stay. */
    @Test
    void anEntryUsersEarlierReportsAreRemoved() throws Exception {
        String user = "lr" + SEQ.incrementAndGet();
        ok("/API/sysUser/addSysUser", "username=" + user + "&password=LR1&nickname=录入");
        String entered = person("录余录", idCard("1101011984"), 1990), admins = person("录余管", idCard("1101011984"), 1990);
        jdbc.update("UPDATE t_i_basicinfo SET create_by = (SELECT id FROM t_sys_user WHERE username = ?) WHERE id = ?", user, entered);
        ok("/API/iBasicinfo/removeIBasicinfoByYear", "year=1991");
        assertThat(count("SELECT COUNT(*) FROM t_i_basicinfo WHERE id IN (?, ?)", entered, admins)).isOne();
        assertThat(count("SELECT COUNT(*) FROM t_i_basicinfo WHERE id = ?", admins)).isOne();
    }

    /** IBasicinfoController: a non-central report moves into the central store (data type 3) with its house, once. */
    @Test
    void aNonCentralReportMovesIntoTheCentralStoreOnce() throws Exception {
        String card = idCard("1101011985");
        ok("/API/iBasicinfo/addIBasicinfo", "a0101=录余中&a0184=" + card + "&year=2188&reportType=01&reportDate=2189/01/15&a0104=1&dataType=2");
        ok("/API/iHouse/addIHouse", "basicinfoId=" + one("SELECT id FROM t_i_basicinfo WHERE a0184 = ?", card)
                + "&dataType=2&name=录余中&source=01&address=天津一号&area=70&tradePrice=100&nature=01&relation=01");
        assertThat(ok("/API/iBasicinfo/transferReportToZG", "idCardList=" + card)).contains("转入中管库成功");
        assertThat(count("SELECT COUNT(*) FROM t_i_basicinfo b JOIN t_i_house h ON h.basicinfo_id = b.id WHERE b.a0184 = ? AND b.data_type = '3'",
                card)).isOne();
        assertThat(ok("/API/iBasicinfo/transferReportToZG", "idCardList=" + card)).contains("无需重复转入");
    }

    /** ISpouseController: a son to pair with a daughter-in-law, the members with the reporter's name, the members of a report. */
    @Test
    void theFamilyIsLookedUpForPairsNamesAndReports() throws Exception {
        String report = person("录余家", idCard("1101011986"), 2187);
        member(report, "02", "录余家妻");
        member(report, "04", "录余家子");
        ok("/API/iSpouse/getPageISpouse", "page=1&rows=10&basicinfoId=" + report);
        assertThat(JsonPath.<List<String>>read(ok("/API/iSpouse/querySpouseMateId", "basicinfoId=" + report + "&relation=06&flag=0"),
                "$.data[*].name")).containsExactly("录余家子");
        String names = ok("/API/iSpouse/getBasicinfoList", "basicinfoId=" + report);
        assertThat(JsonPath.<List<String>>read(names, "$.data[*].name")).containsExactlyInAnyOrder("录余家", "录余家妻", "录余家子");
        assertThat(JsonPath.<List<String>>read(names, "$.data[*].a0101")).containsOnly("录余家");
        assertThat(JsonPath.<List<String>>read(ok("/API/iSpouse/getSpouseData", "basicinfoId=" + report), "$.data[*].relation"))
                .containsExactlyInAnyOrder("01", "02", "04");
    }

    /** Two officials of fyear with an emigrated wife: 甲 of a ministry (正局级), 乙 of a central enterprise (副局级); answers 甲's card. */
    private String registry(int fyear) throws Exception {
        String a = idCard("1101011987"), form = "&fyear=" + fyear + "&year=" + fyear + "&unit=录余单位&unitZw=局长&zzmm=中共党员&zzmmCode=01"
                + "&marryState=已婚&nakedNow=1&emigrateType=1&firstReportType=1&stateCode=3&state=已维护&relationPojoString=[{\"relation\":"
                + "\"配偶\",\"relationCode\":\"2\",\"fmlymnbrName\":\"余移妻\",\"moveCntry\":\"美国\",\"moveType\":\"加入外国国籍\",\"moveTypeCode\":\"1\"}]";
        ok("/API/iFamilyMember/insertIFamilyMember", "reporterName=录余官甲&reporterIdcardNo=" + a
                + "&zwccLeaderCode=6221&zwcc=正局级&unitType=部委机关&unitTypeCode=1" + form);
        ok("/API/iFamilyMember/insertIFamilyMember", "reporterName=录余官乙&reporterIdcardNo=" + idCard("1101011987")
                + "&zwccLeaderCode=6222&zwcc=副局级&unitType=中管企业&unitTypeCode=7" + form);
        return a;
    }

    /** IFamilyMemberController: an id card taken in the year is refused except for its own record; a record is deletable. */
    @Test
    void theRegistryChecksIdCardsAndDeletability() throws Exception {
        String card = registry(2186), id = one("SELECT id FROM t_i_family_member WHERE reporter_idcard_no = ?", card);
        assertThat(ok("/API/iFamilyMember/checkUnique", "id=&fyear=2186&idCard=" + card)).contains("\"data\":false");
        assertThat(ok("/API/iFamilyMember/checkUnique", "fyear=2186&id=" + id + "&idCard=" + card)).contains("\"data\":true");
        assertThat(ok("/API/iFamilyMember/checkUnique", "id=&fyear=2186&idCard=" + idCard("1101011988"))).contains("\"data\":true");
        assertThat(ok("/API/iFamilyMember/checkDelete", "id=" + id)).contains("\"data\":0");
    }

    /** IFamilyMemberController: the officials behind a cell of the registry's statistics are reviewed and exported. */
    @Test
    void theOfficialsBehindAStatisticsCellAreReviewedAndExported() throws Exception {
        registry(2187);
        String cell = "type=1&num=1&page=1&rows=10&fyear=2187&col=";
        assertThat(JsonPath.<List<String>>read(ok("/API/iFamilyMember/checkIFamily", cell + "c1"), "$.data[*].reporterName"))
                .containsExactlyInAnyOrder("录余官甲", "录余官乙");
        assertThat(JsonPath.<List<String>>read(ok("/API/iFamilyMember/checkIFamily", cell + "c2"), "$.data[*].reporterName"))
                .containsExactly("录余官甲");
        assertThat(workbookText(ok("/API/iFamilyMember/exportCheckFamilyMemberList", "type=1&num=1&col=c1&fyear=2187&title=录余")))
                .contains("录余官甲", "录余官乙");
    }

    /** IFamilyMemberController: the registry received in a package (records the form enters without a unit) is listed, counted, reviewed and exported. */
    @Test
    void theReceivedRegistryIsListedCountedReviewedAndExported() throws Exception {
        registry(2189);
        byte[] sent = ReportFiles.bytes(JsonPath.read(ok("/API/iFamilyMemberUpload/exportByYear", "typeNum=0&year=2189"), "$.data.path"));
        String check = answer(apiMultipart("/API/iFamilyMemberUpload/importCheckStaData",
                new org.springframework.mock.web.MockMultipartFile("file", "family.zzb", null, sent)).param("type", "1"));
        ok("/API/iFamilyMemberUpload/importStaData", "type=1&file=" + JsonPath.read(check, "$.data.filePath"));
        String scope = "fyear=2189&orgIds=000000001&inclSubFlg=1&title=录余";
        assertThat(JsonPath.<Integer>read(ok("/API/iFamilyMember/getPageIFamilyMemberUpload", scope + "&page=1&rows=10"), "$.count")).isEqualTo(2);
        assertThat(JsonPath.<List<String>>read(ok("/API/iFamilyMember/statSummaryUpload", scope), "$.data[0][?(@.col == 'c8')].val"))
                .containsExactly("2");
        assertThat(JsonPath.<Integer>read(ok("/API/iFamilyMember/checkIFamily", "type=2&num=1&col=c1&page=1&rows=10&" + scope), "$.count"))
                .isEqualTo(2);
        assertThat(workbookText(ok("/API/iFamilyMember/exportCheckFamilyMemberList", "type=2&num=1&col=c1&" + scope)))
                .contains("录余官甲", "录余官乙");
    }

    /** IDigitalInfoController: a scanned original keeps its save path; syncs and the .dpk export without a choice are refused. */
    @Test
    void theScannedOriginalsGuardTheirChoices() throws Exception {
        ok("/API/digitalInfo/addDigitalInfo", "idCard=" + idCard("1101011989") + "&year=2187&reportType=01&name=录余扫&workUnit=录余单位");
        String id = one("SELECT id FROM t_i_digital_info WHERE name = '录余扫'");
        jdbc.update("UPDATE t_i_digital_info SET file_path = '/scan/录余扫.dpk' WHERE id = ?", id);
        assertThat(ok("/API/digitalInfo/getSavePath", "id=" + id)).contains("/scan/录余扫.dpk");
        assertThat(call("/API/digitalInfo/syncDigitalInfo", "pathId=nosuch")).contains("无法获取路径信息。");
        assertThat(call("/API/digitalInfo/syncBasicInfo", "ids=")).contains("请至少选中一条记录。");
        assertThat(call("/API/digitalInfo/exportDpk", "ids=")).contains("请至少选中一条数据。");
    }
}
