/*
 * Exercises the ad-hoc report endpoints over HTTP and checks the results partly in the JSON
 * answers and partly in the t_i_duly_* tables. reports() builds a shared fixture once: two 2147
 * yearly reports, each copied into an ad-hoc report that gets a spouse. It keeps the ids in static
 * fields, so every test in the class reuses them, and member() picks those spouses for items that
 * must name a relative. Most item types go through keeps(), which runs one add, list, read, change
 * and delete cycle against the table and column it is given. The remaining tests cover the copying
 * rules, family members, marriage, the overdue review, listing and export.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.Test;

/**
 * Jobs of the ad-hoc ("duly", report type 05) reports: started by copying a person's yearly report, their items kept
 * through the Duly* controllers, reviewed and located.
 */
class ReportDulyJobsTest extends JobsTestBase {

    /**
     * Ids of the shared fixture. They are static so they outlive the test instance JUnit creates
     * for each test method, and duly1 also marks that the fixture already exists.
     */
    private static String source1;
    private static String source2;
    private static String duly1;
    private static String duly2;

    private String addPerson(String name, String idCard) throws Exception {
        // Posts a 2147 yearly report of type 01 for the name and card. The largest id with that
        // card is the row just posted, as long as the card is used by only one call.
        call("/API/iBasicinfo/addIBasicinfo", "a0101=" + name + "&a0184=" + idCard + "&year=2147&reportType=01"
                + "&reportDate=2147/03/01&a0104=1&workUnitId=000000001&workUnit=及时单位&a0192=处长");
        return one("SELECT MAX(id) FROM t_i_basicinfo WHERE a0184 = ?", idCard);
    }

    /** Two yearly reports of the year 2147 and an ad-hoc report copied from each. */
    private void reports() throws Exception {
        // The fixture is built only once. Copying the same source again on the same report date
        // would be refused by the once-per-day rule.
        if (duly1 != null) {
            return;
        }
        source1 = addPerson("及时甲", "110101198701011471");
        source2 = addPerson("及时乙", "110101198702021472");
        // Each source is copied once, on its own date. The id of the new ad-hoc report comes back
        // under data.newId.
        duly1 = newId(call("/API/dulyBasicInfo/inputCopyInfo", "id=" + source1 + "&reportDate=2147-06-01"));
        duly2 = newId(call("/API/dulyBasicInfo/inputCopyInfo", "id=" + source2 + "&reportDate=2147-06-02"));
        // Each ad-hoc report gets a spouse whose name starts with the prefix that member()
        // searches for.
        call("/API/dulySpouse/excuteSpouse", "basicinfoId=" + duly1 + "&name=及时配偶甲&relation=10&sex=2&cardType=1&idCard=110101198801011475");
        call("/API/dulySpouse/excuteSpouse", "basicinfoId=" + duly2 + "&name=及时配偶乙&relation=10&sex=1&cardType=1&idCard=110101198802021476");
    }

    private static String newId(String answer) {
        return JsonPath.read(answer, "$.data.newId");
    }

    /** An item kept on both reports, listed for the first only, read, changed and deleted. */
    private void keeps(String base, String exec, String query, String byId, String delete, String table, String column,
                       String first, String second, String change, String changed) throws Exception {
        // base is the controller path, and exec, query, byId and delete are its method names.
        // first and second are the item fields for each report, change is the update, and changed
        // is the value the column must hold afterwards.
        reports();
        assertThat(call(base + exec, "basicinfoId=" + duly1 + "&" + first)).contains("\"status\":20");
        assertThat(call(base + exec, "basicinfoId=" + duly2 + "&" + second)).contains("\"status\":20");
        // LIMIT 1 takes any one row, because other tests may add rows of the same table to the
        // shared reports. Every later step works only on the picked rows, so the check holds
        // whichever row is taken.
        String id1 = one("SELECT id FROM " + table + " WHERE basicinfo_id = ? LIMIT 1", duly1);
        String id2 = one("SELECT id FROM " + table + " WHERE basicinfo_id = ? LIMIT 1", duly2);
        String value1 = one("SELECT " + column + " FROM " + table + " WHERE id = ?", id1);
        String value2 = one("SELECT " + column + " FROM " + table + " WHERE id = ?", id2);

        // Listing by the first report must show its value but not the second report's, which shows
        // the listing is scoped to basicinfoId. In the honor test, value1 is 及时协会甲 and value2 is
        // 及时协会乙.
        assertThat(call(base + query, "basicinfoId=" + duly1)).contains(value1).doesNotContain(value2);
        assertThat(call(base + byId, "id=" + id1)).contains(value1);
        // Sending the row id with exec updates that row instead of adding a new one. Only the
        // changed field is sent, so the check reads back just that column.
        call(base + exec, "id=" + id1 + "&basicinfoId=" + duly1 + "&" + change);
        assertThat(one("SELECT " + column + " FROM " + table + " WHERE id = ?", id1)).isEqualTo(changed);
        // The delete targets the second report's row, which leaves the first report's changed row
        // in place.
        call(base + delete, "id=" + id2 + "&basicinfoId=" + duly2);
        assertThat(count("SELECT COUNT(*) FROM " + table + " WHERE id = ?", id2)).isZero();
    }

    /** The spouse kept on an ad-hoc report, whom the relatives' items name. */
    private String member(int report) throws Exception {
        // reports() is needed here as well: member() runs while the caller's arguments to keeps
        // are evaluated, which happens before keeps itself calls reports().
        reports();
        // The name prefix skips the children and in-laws that other tests add to the same reports.
        return one("SELECT id FROM t_i_duly_spouse WHERE basicinfo_id = ? AND name LIKE '及时配偶%'", report == 1 ? duly1 : duly2);
    }

    @Test
    void anAdHocReportIsStartedByCopyingOncePerDay() throws Exception {
        reports();
        // The copy-source list finds the yearly report by name and date. The copy made from it is
        // of type 05, and its copy_id points back at the source.
        mockMvc.perform(api("/API/dulyBasicInfo/getCopyInfoList").param("name", "及时甲").param("reportDate", "2147-06-01"))
                .andExpect(jsonPath("$.data[*].a0101").value(hasItem("及时甲")));
        assertThat(one("SELECT report_type FROM t_i_duly_basicinfo WHERE id = ?", duly1)).isEqualTo("05");
        assertThat(one("SELECT copy_id FROM t_i_duly_basicinfo WHERE id = ?", duly2)).isEqualTo(source2);
        // A second copy of the same source on the same date is refused with the same-day message.
        assertThat(call("/API/dulyBasicInfo/inputCopyInfo", "id=" + source1 + "&reportDate=2147-06-01"))
                .contains("同一天内不允许重复创建");
    }

    @Test
    void aCopiedReportsNewWorkUnitIsStoredAsAUnit() throws Exception {
        // This yearly report has a workUnit name but no workUnitId. The join afterwards checks
        // that the copy's work_unit_id names a t_i_unit row with that name.
        call("/API/iBasicinfo/addIBasicinfo", "a0101=及时丙&a0184=110101198703031473&year=2145&reportType=01"
                + "&reportDate=2145/03/01&a0104=1&workUnit=及时新设单位&a0192=处长");
        String duly = newId(call("/API/dulyBasicInfo/inputCopyInfo", "id=" + one("SELECT MAX(id) FROM t_i_basicinfo WHERE a0184 = '110101198703031473'")
                + "&reportDate=2145-06-03"));
        assertThat(count("SELECT COUNT(*) FROM t_i_duly_basicinfo d JOIN t_i_unit u ON u.id = d.work_unit_id WHERE d.id = ? AND u.name = '及时新设单位'", duly)).isOne();
    }

    @Test
    void aConfirmedCopyIsStillRefusedOnTheSameDay() throws Exception {
        reports();
        // Sending flag=1 does not lift the same-day refusal.
        assertThat(call("/API/dulyBasicInfo/inputCopyInfo", "id=" + source1 + "&reportDate=2147-06-01&flag=1"))
                .contains("同一天内不允许重复创建");
    }

    @Test
    void familyMembersOfAnAdHocReport() throws Exception {
        reports();
        // The son and the daughter go onto different reports, so the listing for duly1 can be
        // checked to leave the daughter out.
        call("/API/dulySpouse/excuteSpouse", "basicinfoId=" + duly1 + "&name=及时子&relation=21&sex=1&cardType=1&idCard=110101201001011473");
        call("/API/dulySpouse/excuteSpouse", "basicinfoId=" + duly2 + "&name=及时女&relation=31&sex=2&cardType=1&idCard=110101201202021474");
        String son = one("SELECT id FROM t_i_duly_spouse WHERE name = '及时子'");
        String daughter = one("SELECT id FROM t_i_duly_spouse WHERE name = '及时女'");
        assertThat(call("/API/dulySpouse/querySpouse", "basicinfoId=" + duly1)).contains("及时子").doesNotContain("及时女");
        mockMvc.perform(api("/API/dulySpouse/querySpouseById").param("id", son)).andExpect(jsonPath("$.data.name").value("及时子"));
        // Sending the son's id with excuteSpouse edits that row in place, and the stored name
        // follows the new value.
        call("/API/dulySpouse/excuteSpouse", "id=" + son + "&basicinfoId=" + duly1 + "&name=及时小子&relation=21&sex=1&cardType=1&idCard=110101201001011473");
        assertThat(one("SELECT name FROM t_i_duly_spouse WHERE id = ?", son)).isEqualTo("及时小子");
        // deleteSpouse also takes an items list, passed here as given. The daughter's row must be
        // gone afterwards.
        call("/API/dulySpouse/deleteSpouse", "id=" + daughter + "&basicinfoId=" + duly2 + "&items=a1,b2");
        assertThat(count("SELECT COUNT(*) FROM t_i_duly_spouse WHERE id = ?", daughter)).isZero();
    }

    @Test
    void anInLawWithoutAMateIsDeletedWithoutTheOthersIntermarriages() throws Exception {
        reports();
        // A fresh copy on its own date keeps this test's relatives apart from those on the shared
        // reports.
        String duly = newId(call("/API/dulyBasicInfo/inputCopyInfo", "id=" + source1 + "&reportDate=2147-09-01"));
        call("/API/dulySpouse/excuteSpouse", "basicinfoId=" + duly + "&name=及时儿&relation=04&cardType=1&idCard=110101201003031477");
        call("/API/dulySpouse/excuteSpouse", "basicinfoId=" + duly + "&name=及时媳&relation=06&cardType=1&idCard=110101201004041478");
        String son = one("SELECT id FROM t_i_duly_spouse WHERE basicinfo_id = ? AND name = '及时儿'", duly);
        String inLaw = one("SELECT id FROM t_i_duly_spouse WHERE basicinfo_id = ? AND name = '及时媳'", duly);
        // The son gets a foreign marriage tied to him through spouseId, while the in-law is added
        // with no such link.
        call("/API/dulyIntermarry/excuteIntermarryFs", "basicinfoId=" + duly + "&spouseId=" + son
                + "&name=及时儿&relation=04&spouseName=JishiAnna&region=US&registerDate=2147/08/01");
        // Deleting the in-law must remove only her row: the son's marriage record has to stay,
        // which the count of 1 checks.
        call("/API/dulySpouse/deleteSpouse", "id=" + inLaw + "&basicinfoId=" + duly + "&items=a3-1");
        assertThat(count("SELECT COUNT(*) FROM t_i_duly_spouse WHERE id = ?", inLaw)).isZero();
        assertThat(count("SELECT COUNT(*) FROM t_i_duly_intermarry_fs WHERE spouse_id = ?", son)).isEqualTo(1);
    }

    @Test
    void foreignHonours() throws Exception {
        // Honors need no relative, so each report's fields go straight in, and the change sets
        // organ_name on the first report's row to 及时协会丙.
        keeps("/API/dulyHonor/", "excuteHonor", "queryHonor", "queryById", "deleteHonor", "t_i_duly_honor", "organ_name",
                "organName=及时协会甲&region=US&changeDate=2147/05/01", "organName=及时协会乙&region=JP&changeDate=2147/05/02",
                "organName=及时协会丙&region=GB", "及时协会丙");
    }

    @Test
    void instigationCases() throws Exception {
        keeps("/API/dulyInstigate/", "excuteInstigate", "queryInstigate", "queryById", "deleteInstigate", "t_i_duly_instigate",
                "name", "name=及时策甲&relation=21&changeDate=2147-05-01", "name=及时策乙&relation=31&changeDate=2147-05-01",
                "name=及时策丙", "及时策丙");
    }

    @Test
    void foreignInvitations() throws Exception {
        keeps("/API/dulyInvitation/", "excuteInvitation", "queryInvitation", "queryById", "deleteInvitation",
                "t_i_duly_invitation", "organ_name", "organName=及时邀甲&region=US&changeDate=2147/05/01",
                "organName=及时邀乙&region=FR&changeDate=2147/05/01", "organName=及时邀丙&region=US", "及时邀丙");
    }

    @Test
    void mattersToReportAtOnce() throws Exception {
        // Matter items name a relative, so each carries the spouseId of the spouse on the report
        // it is added to. The change keeps the first report's spouse.
        keeps("/API/dulyMatter/", "excuteFirstMatter", "queryFirstMatter", "queryFirstById", "deleteFirstMatter",
                "t_i_duly_first_matter", "detail", "spouseId=" + member(1) + "&detail=及时事甲&changeDate=2147/05/01",
                "spouseId=" + member(2) + "&detail=及时事乙&changeDate=2147/05/01", "spouseId=" + member(1) + "&detail=及时事丙",
                "及时事丙");
    }

    @Test
    void otherMattersWithoutTimeLimit() throws Exception {
        // This uses the same controller as the test above but a separate method set and table. A
        // row sent to one cycle therefore never shows in the other's listing.
        keeps("/API/dulyMatter/", "excuteNoMatter", "queryNoMatter", "queryNoById", "deleteNoMatter", "t_i_duly_no_matter",
                "detail", "spouseId=" + member(1) + "&detail=及时他甲&changeDate=2147/05/01",
                "spouseId=" + member(2) + "&detail=及时他乙&changeDate=2147/05/01", "spouseId=" + member(1) + "&detail=及时他丙",
                "及时他丙");
    }

    @Test
    void foreignMediaInterviews() throws Exception {
        keeps("/API/dulyMediaInterview/", "excuteMediaInterview", "queryMediaInterview", "queryById", "deleteMediaInterview",
                "t_i_duly_media_interview", "media_name", "mediaName=及时媒甲&region=GB&changeDate=2147/05/01",
                "mediaName=及时媒乙&region=US&changeDate=2147/05/01", "mediaName=及时媒丙&region=JP", "及时媒丙");
    }

    @Test
    void tripsAbroad() throws Exception {
        // Here the compared column is region itself, so the change value 及时加 is what the row must
        // read afterwards.
        keeps("/API/dulyAbroad/", "excuteAbroad", "queryAbroad", "queryAbroadById", "deleteAbroad", "t_i_duly_abroad", "region",
                "region=及时美&cause=考察&startDate=2147/05/01&endDate=2147/05/05&cardNo=E47001",
                "region=及时日&cause=访问&startDate=2147/05/01&endDate=2147/05/05&cardNo=E47002", "region=及时加", "及时加");
    }

    @Test
    void passportsOfTheAbroadPage() throws Exception {
        // Passports of the abroad page share the controller with trips but go through the methods
        // ending in No and their own table, compared on card_no.
        keeps("/API/dulyAbroad/", "excuteAbroadNo", "queryAbroadNo", "queryAbroadNoById", "deleteAbroadNo", "t_i_duly_abroad_no",
                "card_no", "cardNo=E47011&safekeep=1&issueDate=2040/01/01&validityDate=2150/01/01",
                "cardNo=E47012&safekeep=1&issueDate=2040/01/01&validityDate=2150/01/01", "cardNo=E47019", "E47019");
    }

    @Test
    void businessesOfRelatives() throws Exception {
        keeps("/API/dulyBusiness/", "excuteBusiness", "queryBusiness", "queryBusinessById", "deleteBusiness", "t_i_duly_business",
                "business_name", "spouseId=" + member(1) + "&businessName=及时企甲&creditCode=47A&changeDate=2147/05/01",
                "spouseId=" + member(2) + "&businessName=及时企乙&creditCode=47B&changeDate=2147/05/01",
                "spouseId=" + member(1) + "&businessName=及时企丙", "及时企丙");
    }

    @Test
    void paidIntermediaryAgencies() throws Exception {
        keeps("/API/dulyBusiness/", "excuteAgencyBusiness", "queryAgencyBusiness", "queryAgencyBusinessById",
                "deleteAgencyBusiness", "t_i_duly_agency_business", "business_name",
                "spouseId=" + member(1) + "&businessName=及时介甲&changeDate=2147/05/01",
                "spouseId=" + member(2) + "&businessName=及时介乙&changeDate=2147/05/01",
                "spouseId=" + member(1) + "&businessName=及时介丙", "及时介丙");
    }

    @Test
    void privateFunds() throws Exception {
        keeps("/API/dulyBusiness/", "excuteStockBusiness", "queryStockBusiness", "queryStockBusinessById", "deleteStockBusiness",
                "t_i_duly_stock_business", "stock_name", "spouseId=" + member(1) + "&stockName=及时募甲&paidDate=2147/05/01",
                "spouseId=" + member(2) + "&stockName=及时募乙&paidDate=2147/05/01",
                "spouseId=" + member(1) + "&stockName=及时募丙", "及时募丙");
    }

    @Test
    void criminalCasesOfRelatives() throws Exception {
        keeps("/API/dulyCriminal/", "excuteCriminal", "queryCriminal", "queryCriminalById", "deleteCriminal", "t_i_duly_criminal",
                "reason", "spouseId=" + member(1) + "&reason=及时盗&processStage=1&investigateDate=2147/05/01",
                "spouseId=" + member(2) + "&reason=及时诈&processStage=1&investigateDate=2147/05/01",
                "spouseId=" + member(1) + "&reason=及时抢", "及时抢");
    }

    @Test
    void investigationResults() throws Exception {
        // Investigation results carry no spouseId and are tied to a report only through
        // basicinfoId.
        keeps("/API/dulyCriminalResult/", "excuteCriminalResult", "queryCriminalResult", "queryCriminalResultById",
                "deleteCriminalResult", "t_i_duly_criminal_result", "investigation_organ",
                "investigationOrgan=及时公安&changeDate=2147/05/01", "investigationOrgan=及时检察&changeDate=2147/05/01",
                "investigationOrgan=及时纪委", "及时纪委");
    }

    @Test
    void emigrationOfRelatives() throws Exception {
        keeps("/API/dulyEmigrate/", "excuteEmigrate", "queryEmigrate", "queryEmigrateById", "deleteEmigrate", "t_i_duly_emigrate",
                "region", "spouseId=" + member(1) + "&region=及时美国&emigCtg=1&emigDate=2147/05/01&cardNo=G47001",
                "spouseId=" + member(2) + "&region=及时加国&emigCtg=1&emigDate=2147/05/01&cardNo=G47002",
                "spouseId=" + member(1) + "&region=及时澳国", "及时澳国");
    }

    @Test
    void overseasEmploymentChanges() throws Exception {
        // Employment items name the relative inline, by name and relation, instead of by spouseId.
        keeps("/API/dulyEmploy/", "excuteEmploy", "queryEmploy", "queryEmployById", "deleteEmploy", "t_i_duly_employ",
                "work_unit", "name=及时妻&relation=02&region=US&workUnit=及时苹果&position=工程师&changeDate=2147/11/01&employSituation=1",
                "name=及时郎&relation=03&region=DE&workUnit=及时西门子&position=顾问&changeDate=2147/11/02&employSituation=1",
                "workUnit=及时谷歌", "及时谷歌");
    }

    @Test
    void familyMemberChanges() throws Exception {
        keeps("/API/dulyFamilyChange/", "excuteFamilyChange", "queryFamilyChange", "queryFamilyChangeById",
                "deleteFamilyChange", "t_i_duly_family_change", "work_unit",
                "name=及时妻&relation=02&changeSituation=1&changeDate=2147/11/01&workUnit=及时变甲",
                "name=及时郎&relation=03&changeSituation=2&changeDate=2147/11/02&workUnit=及时变乙", "workUnit=及时变丙", "及时变丙");
    }

    @Test
    void marriagesWithForeigners() throws Exception {
        keeps("/API/dulyIntermarry/", "excuteIntermarryFs", "queryIntermarryFs", "queryIntermarryFsById", "deleteIntermarryFs",
                "t_i_duly_intermarry_fs", "spouse_name", "name=及时妻&relation=02&spouseName=JishiJohn&region=US&registerDate=2147/10/01",
                "name=及时郎&relation=03&spouseName=JishiMary&region=GB&registerDate=2147/10/02", "spouseName=JishiJack", "JishiJack");
    }

    @Test
    void marriagesWithHongKongMacaoTaiwanResidents() throws Exception {
        keeps("/API/dulyIntermarry/", "excuteIntermarryHmt", "queryIntermarryHmt", "queryIntermarryHmtById",
                "deleteIntermarryHmt", "t_i_duly_intermarry_hmt", "spouse_name",
                "name=及时妻&relation=02&spouseName=及时港&region=HK&registerDate=2147/10/01",
                "name=及时郎&relation=03&spouseName=及时台&region=TW&registerDate=2147/10/02", "spouseName=及时澳", "及时澳");
    }

    @Test
    void dishonestDebtors() throws Exception {
        keeps("/API/dulyLoseTrust/", "excuteLoseTrust", "queryLoseTrust", "queryLoseTrustById", "deleteLoseTrust",
                "t_i_duly_lose_trust", "name", "name=及时失甲&relation=02&changeDate=2147/10/01",
                "name=及时失乙&relation=03&changeDate=2147/10/02", "name=及时失丙", "及时失丙");
    }

    @Test
    void passportsAndPermits() throws Exception {
        keeps("/API/dulyPassport/", "excutePassportNo", "queryPassportNo", "queryPassportNoById", "deletePassportNo",
                "t_i_duly_passport_no", "card_no", "passType=1&cardNo=E47021&issueDate=2040/01/01&validityDate=2150/01/01&safekeep=1",
                "passType=2&cardNo=C47022&issueDate=2041/01/01&validityDate=2151/01/01&safekeep=1", "passType=1&cardNo=E47029",
                "E47029");
    }

    @Test
    void exitRecordsWithTheirDestination() throws Exception {
        // Both exit records give the same card number E47029, so the compared column is
        // approve_org, which differs between the two reports.
        keeps("/API/dulyPassport/", "excutePassport", "queryPassport", "queryPassportById", "deletePassport",
                "t_i_duly_passport", "approve_org", "region=US&cause=1&startDate=2147/10/01&endDate=2147/10/10&approveOrg=及时外办&cardNo=E47029",
                "region=JP&cause=2&startDate=2147/11/01&endDate=2147/11/05&approveOrg=及时人事&cardNo=E47029",
                "region=US&approveOrg=及时省外办", "及时省外办");
    }

    @Test
    void seriousIllnesses() throws Exception {
        keeps("/API/dulySeriousIllness/", "excuteSeriousIllness", "querySeriousIllness", "querySeriousIllnessById",
                "deleteSeriousIllness", "t_i_duly_serious_illness", "hospital",
                "illnessName=心脏病&illnessDate=2147/09/01&hospital=及时协和&illnessStatus=1",
                "illnessName=糖尿病&illnessDate=2147/09/02&hospital=及时人民&illnessStatus=2", "hospital=及时同仁", "及时同仁");
    }

    @Test
    void socialMediaAccounts() throws Exception {
        keeps("/API/dulySocialAccount/", "excuteSocialAccount", "querySocialAccount", "querySocialAccountById",
                "deleteSocialAccount", "t_i_duly_social_account", "att_place", "account=jishi_wb&useDate=2147/01/01&attPlace=及时微博",
                "account=jishi_wx&useDate=2147/02/01&attPlace=及时微信", "attPlace=及时抖音", "及时抖音");
    }

    @Test
    void stationedAbroadRecords() throws Exception {
        // The stationed-abroad fields also carry an end date a year after the start, while the
        // change only alters city.
        keeps("/API/dulyStationedAbroad/", "excuteStationedAbroad", "queryStationedAbroad", "queryStationedAbroadById",
                "deleteStationedAbroad", "t_i_duly_stationed_abroad", "city",
                "name=及时妻&relation=02&region=US&city=及时纽约&emigDate=2147/01/01&endDate=2148/01/01&overseasType=1",
                "name=及时郎&relation=03&region=JP&city=及时东京&emigDate=2147/02/01&endDate=2148/02/01&overseasType=2",
                "city=及时波士顿", "及时波士顿");
    }

    @Test
    void jobAvoidances() throws Exception {
        keeps("/API/dulyWorkAvoid/", "excuteWorkAvoid", "queryWorkAvoid", "queryWorkAvoidById", "deleteWorkAvoid",
                "t_i_duly_work_avoid", "position", "name=及时妻&relation=02&workUnit=A公司&position=及时经理&changeDate=2147/05/01",
                "name=及时郎&relation=03&workUnit=B公司&position=及时职员&changeDate=2147/06/01", "position=及时总经理", "及时总经理");
    }

    @Test
    void ownMarriageChanges() throws Exception {
        reports();
        // Each report gets its own marriage row with a different change situation. queryMarriage
        // answers with a single object under data, so the read checks data.name directly.
        call("/API/dulyMarriage/excuteMarriage", "basicinfoId=" + duly1 + "&changeSituation=1&changeDate=2147-11-01&name=及时婚甲");
        call("/API/dulyMarriage/excuteMarriage", "basicinfoId=" + duly2 + "&changeSituation=2&changeDate=2147-11-02&name=及时婚乙");
        mockMvc.perform(api("/API/dulyMarriage/queryMarriage").param("basicinfoId", duly2)).andExpect(jsonPath("$.data.name").value("及时婚乙"));
        String id = one("SELECT id FROM t_i_duly_marriage WHERE basicinfo_id = ?", duly1);
        // The update sends the row id with changeSituation 3, and the stored change_situation
        // follows it.
        call("/API/dulyMarriage/excuteMarriage", "id=" + id + "&basicinfoId=" + duly1 + "&changeSituation=3&name=及时婚甲");
        assertThat(one("SELECT change_situation FROM t_i_duly_marriage WHERE id = ?", id)).isEqualTo("3");
        call("/API/dulyMarriage/deleteMarriage", "id=" + id + "&basicinfoId=" + duly1);
        // After its marriage row is deleted, the first report answers with no data at all.
        mockMvc.perform(api("/API/dulyMarriage/queryMarriage").param("basicinfoId", duly1)).andExpect(jsonPath("$.data").doesNotExist());
    }

    /** A marriage whose spouse cannot be kept (the report has no reporter row) fails and leaves no marriage behind. */
    @Test
    void aMarriageThatFailsIsNotKeptHalf() throws Exception {
        // This fresh copy has no spouse row of relation 01, which the first count confirms before
        // the marriage call is made.
        String source = addPerson("及时丁", idCard("1101011990"));
        String duly = newId(call("/API/dulyBasicInfo/inputCopyInfo", "id=" + source + "&reportDate=2147-06-05"));
        assertThat(count("SELECT COUNT(*) FROM t_i_duly_spouse WHERE basicinfo_id = ? AND relation = '01'", duly)).isZero();
        // The call with spouse details answers status 40, and the count that follows shows no
        // marriage row was kept either.
        assertThat(status("/API/dulyMarriage/excuteMarriage", "basicinfoId=" + duly + "&changeSituation=1&changeDate=2147-11-05"
                + "&name=及时婚丁&cardType=01&idCard=110101198905051475")).isEqualTo(40);
        assertThat(count("SELECT COUNT(*) FROM t_i_duly_marriage WHERE basicinfo_id = ?", duly)).isZero();
    }

    @Test
    void anAdHocReportIsViewedEditedAndItsItemsCleared() throws Exception {
        reports();
        String duly = newId(call("/API/dulyBasicInfo/inputCopyInfo", "id=" + source1 + "&reportDate=2147-08-01"));
        // The work unit id is read from the view and sent back, so the update keeps the copy's
        // unit while a0192 changes to the new title.
        String unit = JsonPath.read(call("/API/dulyBasicInfo/queryBasicinfo", "id=" + duly), "$.data.workUnitId");
        call("/API/dulyBasicInfo/updateBasicinfo", "id=" + duly + "&workUnitId=" + unit + "&a0101=及时甲&a0104=1&a0184=110101198701011471"
                + "&workUnit=及时单位&a0192=及时局长&reportDate=2147/08/01&year=2147");
        assertThat(one("SELECT a0192 FROM t_i_duly_basicinfo WHERE id = ?", duly)).isEqualTo("及时局长");
        call("/API/dulyHonor/excuteHonor", "basicinfoId=" + duly + "&organName=及时清除&region=US&changeDate=2147/05/03");
        // In this call, items=b2 covers the honor item: clearing it removes every honor row of the
        // report, as the count of 0 shows.
        call("/API/dulyBasicInfo/deleteSelectItems", "items=b2&basicinfoId=" + duly);
        assertThat(count("SELECT COUNT(*) FROM t_i_duly_honor WHERE basicinfo_id = ?", duly)).isZero();
    }

    @Test
    void lateReportsAreExplainedAndReviewed() throws Exception {
        reports();
        // The first report is marked late with a reason, and the second is marked not late. Only
        // the first then counts as unconfirmed: 1 before updateCheck and 0 after it.
        call("/API/dulyOverdue/excuteOverdue", "basicinfoId=" + duly1 + "&overdueState=1&overdueReason=及时出差&processState=1&processType=1");
        call("/API/dulyOverdue/excuteOverdue", "basicinfoId=" + duly2 + "&overdueState=0");
        mockMvc.perform(api("/API/dulyOverdue/queryOverdue").param("basicinfoId", duly1))
                .andExpect(jsonPath("$.data.overdueReason").value("及时出差"));
        mockMvc.perform(api("/API/dulyReport/getCheckCount").param("year", "2147"))
                .andExpect(jsonPath("$.data.notConfirmCount").value(1)).andExpect(jsonPath("$.data.noOverdueCount").value(0));
        // updateCheck takes the report id and writes checkInfo onto the overdue row of that
        // report.
        call("/API/dulyReport/updateCheck", "id=" + duly1 + "&isCheck=1&checkInfo=及时已复核");
        assertThat(one("SELECT check_info FROM t_i_duly_overdue WHERE basicinfo_id = ?", duly1)).isEqualTo("及时已复核");
        mockMvc.perform(api("/API/dulyReport/getCheckCount").param("year", "2147")).andExpect(jsonPath("$.data.notConfirmCount").value(0));
        // The review list holds one row, the late report, and shows its stored state of 1 as the
        // label 逾期.
        mockMvc.perform(api("/API/dulyReport/getListForCheck").param("year", "2147").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.count").value(1)).andExpect(jsonPath("$.data[0].overdueState").value("逾期"));
        // The check export only needs to answer with status 20.
        mockMvc.perform(api("/API/dulyReport/checkExport").param("year", "2147")).andExpect(jsonPath("$.status").value(20));
    }

    @Test
    void adHocReportsAreListedSearchedAndDeleted() throws Exception {
        reports();
        // A third copy of the second source, made on another date, gives two ad-hoc reports under
        // that name, and the list counts both.
        String third = newId(call("/API/dulyBasicInfo/inputCopyInfo", "id=" + source2 + "&reportDate=2147-07-02"));
        mockMvc.perform(api("/API/dulyReport/getDulyReportList").param("a0101", "及时乙").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.count").value(2));
        // Deleting by id removes only the third report's row; the shared reports stay in place.
        call("/API/dulyReport/deleteDulyReport", "id=" + third);
        assertThat(count("SELECT COUNT(*) FROM t_i_duly_basicinfo WHERE id = ?", third)).isZero();
    }

    @Test
    void recordsAreLocatedByItemAndExported() throws Exception {
        reports();
        // Two employment rows under different relative names let the query by name show one and
        // hide the other.
        call("/API/dulyEmploy/excuteEmploy", "basicinfoId=" + duly1 + "&name=及时查甲&relation=02&workUnit=及时查公司甲&changeDate=2147/11/05");
        call("/API/dulyEmploy/excuteEmploy", "basicinfoId=" + duly2 + "&name=及时查乙&relation=03&workUnit=及时查公司乙&changeDate=2147/11/06");
        mockMvc.perform(api("/API/dulyQuery/getDulyQueryList").param("typeFlag", "a6").param("name", "及时乙")
                .param("page", "1").param("rows", "10")).andExpect(jsonPath("$.data[*].workUnit").value(hasItem("及时查公司乙")))
                .andExpect(jsonPath("$.data[*].workUnit").value(not(hasItem("及时查公司甲"))));
        // Without a typeFlag, the query answers status 40.
        mockMvc.perform(api("/API/dulyQuery/getDulyQueryList").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.status").value(40));
        // Exporting by typeFlag alone writes a file whose text holds the work units of both
        // reports.
        String path = JsonPath.read(call("/API/dulyQuery/exportDulyQueryList", "typeFlag=a6"), "$.data.path");
        assertThat(ReportFiles.text(path)).contains("及时查公司甲", "及时查公司乙");
    }
}
