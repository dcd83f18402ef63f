/*
 * Runs the add, list, view, edit and remove round trip of the yearly matter screens through their
 * /API endpoints, and checks each step against the matching table with SQL. keeps and
 * keepsBusiness build the endpoint names from a base path and an entity name, so a test only
 * supplies its form strings, the column to check and the edited value. Every round trip makes two
 * new persons of 2042 with a member each, so each check can see that one person's list and changes
 * leave the other person's record alone. The remaining tests cover single cases, such as edits
 * without their months, second removals, a record opened after removal and per-person sums.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;

/**
 * The matter screens of a yearly report (006 entry): each keeps its records per person, two persons at a time.
 */
class EntryMatterJobsTest extends JobsTestBase {

    /** A new person of 2042 with an id card of his own; answers his id. */
    private String person() throws Exception {
        // SEQ gives each person a unique name. All cards are drawn from the prefix 3201042042.
        return person("事项人" + SEQ.incrementAndGet(), idCard("3201042042"), 2042);
    }

    /**
     * The round trip of a matter screen on two persons: each gets a record (the forms may name "P" for their
     * person's id and "S" for a member of his), the list of the first shows his record only, the first record is
     * edited, a record without id is refused and the second is removed.
     */
    private void keeps(String base, String entity, String table, String column, String edited,
                       String first, String second, String edit) throws Exception {
        // Two persons are needed so that the list of the first can be shown to leave out the
        // record of the second.
        String p1 = person();
        String p2 = person();
        // The first member has relation 02 and the second relation 04. Their ids take the place of
        // "S" in the forms.
        String s1 = member(p1, "02", "配偶" + SEQ.incrementAndGet());
        String s2 = member(p2, "04", "子女" + SEQ.incrementAndGet());
        // Endpoints are built from the base plus the entity. For example, base "iAbroad" and
        // entity "IAbroad" give /API/iAbroad/addIAbroad, getPageIAbroad, getIAbroadById,
        // modifyIAbroad and removeIAbroadById.
        String url = "/API/" + base + "/";
        // Only the text "=S&" is replaced, so a form must put spouseId=S before another field. For
        // example, "spouseId=S&reason=盗窃" becomes "spouseId=<member id>&reason=盗窃". Forms without
        // that text are sent unchanged.
        ok(url + "add" + entity, "basicinfoId=" + p1 + "&" + first.replace("=S&", "=" + s1 + "&"));
        ok(url + "add" + entity, "basicinfoId=" + p2 + "&" + second.replace("=S&", "=" + s2 + "&"));
        // one() reads the single row of each person. Each new person has only the record just
        // added.
        String id1 = one("SELECT id FROM " + table + " WHERE basicinfo_id = ?", p1);
        String id2 = one("SELECT id FROM " + table + " WHERE basicinfo_id = ?", p2);

        // The first page of 10 rows, filtered by the first person, must contain his id and not the
        // second person's.
        assertThat(ok(url + "getPage" + entity, "page=1&rows=10&basicinfoId=" + p1)).contains(id1).doesNotContain(id2);
        assertThat(ok(url + "get" + entity + "ById", "id=" + id1)).contains(id1);
        // The edit carries the record id and the person. The column is then read back as text and
        // must equal "edited" exactly, for example "12" for an income total or "3" for a premium.
        ok(url + "modify" + entity, "id=" + id1 + "&basicinfoId=" + p1 + "&" + edit.replace("=S&", "=" + s1 + "&"));
        assertThat(one("SELECT " + column + " FROM " + table + " WHERE id = ?", id1)).isEqualTo(edited);
        // The same edit is sent without an id, and with any "S" left unreplaced. It goes through
        // call because a failing answer is expected, and the answer must not contain status 20.
        assertThat(call(url + "modify" + entity, "basicinfoId=" + p1 + "&" + edit)).doesNotContain("\"status\":20");
        // The second person's record is removed while the first person's stays. The count then
        // proves the row is gone from the table.
        ok(url + "remove" + entity + "ById", "id=" + id2);
        assertThat(count("SELECT COUNT(*) FROM " + table + " WHERE id = ?", id2)).isZero();
    }

    @Test
    void tripsAbroad() throws Exception {
        // The edit form carries only toArea. The check confirms that to_area becomes 加拿大 while the
        // other fields are left out.
        keeps("iAbroad", "IAbroad", "t_i_abroad", "to_area", "加拿大",
                "toArea=美国&cause=探亲&startDate=2041/01/05&endDate=2041/01/20&cardNo=E111",
                "toArea=日本&cause=旅游&startDate=2041/02/05&endDate=2041/02/10&cardNo=E222", "toArea=加拿大");
    }

    /** A trip removed a second time, its record gone, is refused with a failure. */
    @Test
    void aTripRemovedTwiceIsRefusedTheSecondTime() throws Exception {
        // The trip is added and removed once through ok. The same removal is then repeated on the
        // id that no longer exists.
        String p = person();
        ok("/API/iAbroad/addIAbroad", "basicinfoId=" + p + "&toArea=美国&cause=探亲&startDate=2041/03/05&endDate=2041/03/20&cardNo=E333");
        String id = one("SELECT id FROM t_i_abroad WHERE basicinfo_id = ?", p);
        ok("/API/iAbroad/removeIAbroadById", "id=" + id);
        // The second removal must answer status 40.
        assertThat(status("/API/iAbroad/removeIAbroadById", "id=" + id)).isEqualTo(40);
    }

    @Test
    void passports() throws Exception {
        keeps("iAbroadNo", "IAbroadNo", "t_i_abroad_no", "card_no", "P999",
                "cardNo=P111&issueDate=2040/01/01&validityDate=2050/01/01&safekeep=01&custodian=组织部",
                "cardNo=P222&issueDate=2040/01/01&validityDate=2050/01/01&safekeep=01&custodian=人事处", "cardNo=P999");
    }

    @Test
    void healthStatus() throws Exception {
        keeps("iBodyStatus", "IBodyStatus", "t_i_body_status", "illness_name", "心脏病",
                "illnessName=高血压&illnessStatus=1&hospital=协和&illnessDate=2041/05/01",
                "illnessName=糖尿病&illnessStatus=1&hospital=人民医院&illnessDate=2041/06/01", "illnessName=心脏病");
    }

    @Test
    void criminalCasesOfRelatives() throws Exception {
        // The edit leaves out processStage and investigateDate but keeps investigateDateMonth.
        keeps("iCriminal", "ICriminal", "t_i_criminal", "reason", "抢劫",
                "spouseId=S&reason=盗窃&processStage=1&investigateDate=2041/01/01&investigateDateMonth=2041-01",
                "spouseId=S&reason=诈骗&processStage=2&investigateDate=2041/02/01&investigateDateMonth=2041-02",
                "spouseId=S&reason=抢劫&investigateDateMonth=2041-01");
    }

    /** A relative's criminal case edited without its investigation month is saved. */
    @Test
    void aCriminalCaseIsEditedWithoutItsMonth() throws Exception {
        // The member has relation 04. Neither the add nor the edit sends any date or month field.
        String p = person();
        String s = member(p, "04", "子女" + SEQ.incrementAndGet());
        ok("/API/iCriminal/addICriminal", "basicinfoId=" + p + "&spouseId=" + s + "&reason=盗窃&processStage=1");
        String id = one("SELECT id FROM t_i_criminal WHERE basicinfo_id = ?", p);
        ok("/API/iCriminal/modifyICriminal", "id=" + id + "&basicinfoId=" + p + "&spouseId=" + s + "&reason=抢劫");
        assertThat(one("SELECT reason FROM t_i_criminal WHERE id = ?", id)).isEqualTo("抢劫");
    }

    @Test
    void businessesRunByRelatives() throws Exception {
        // The add forms carry credit code and capital, but the edit form carries only the name and
        // the two months.
        keeps("iBusiness", "IBusiness", "t_i_business", "business_name", "丙公司",
                "spouseId=S&businessName=甲公司&creditCode=9111&registerCapital=100&changeDateMonth=2041-01&positionDateMonth=2041-01",
                "spouseId=S&businessName=乙公司&creditCode=9222&registerCapital=200&changeDateMonth=2041-02&positionDateMonth=2041-02",
                "spouseId=S&businessName=丙公司&changeDateMonth=2041-01&positionDateMonth=2041-01");
    }

    /** A business of a relative who is no listed family member (no spouseId) can be edited too, without its months. */
    @Test
    void businessOfUnlistedRelativeIsEdited() throws Exception {
        String p = person();
        // The relative is given only as a0604a 04 and the name in a3601, with no spouseId, for
        // both the add and the edit.
        ok("/API/iBusiness/addIBusiness", "basicinfoId=" + p + "&a3604a=04&a3601=未列子女&businessName=丁公司");
        String id = one("SELECT id FROM t_i_business WHERE basicinfo_id = ?", p);
        ok("/API/iBusiness/modifyIBusiness", "id=" + id + "&basicinfoId=" + p + "&a3604a=04&a3601=未列子女&businessName=戊公司");
        assertThat(one("SELECT business_name FROM t_i_business WHERE id = ?", id)).isEqualTo("戊公司");
    }

    /** A relative's agency or private fund (add, list, view, modify, remove of entity under iBusiness), named by field. */
    private void keepsBusiness(String entity, String table, String field, String column, String name, String dates)
            throws Exception {
        // The list endpoint is get plus entity plus List and is called with the person only,
        // without paging. The names are built as name plus 甲, 乙 and 丙, so the checks can tell the
        // records apart.
        String p1 = person();
        String p2 = person();
        String s1 = member(p1, "02", name + "配偶" + SEQ.incrementAndGet());
        String s2 = member(p2, "02", name + "配偶" + SEQ.incrementAndGet());
        String url = "/API/iBusiness/";
        // The form field that carries the name differs per entity (businessName or stockName). The
        // same dates string goes into both adds and the edit.
        ok(url + "add" + entity, "basicinfoId=" + p1 + "&spouseId=" + s1 + "&" + field + "=" + name + "甲&relation=02&" + dates);
        ok(url + "add" + entity, "basicinfoId=" + p2 + "&spouseId=" + s2 + "&" + field + "=" + name + "乙&relation=02&" + dates);
        String id1 = one("SELECT id FROM " + table + " WHERE basicinfo_id = ?", p1);
        String id2 = one("SELECT id FROM " + table + " WHERE basicinfo_id = ?", p2);

        assertThat(ok(url + "get" + entity + "List", "basicinfoId=" + p1)).contains(name + "甲").doesNotContain(name + "乙");
        assertThat(ok(url + "get" + entity + "ById", "id=" + id1)).contains(name + "甲");
        ok(url + "modify" + entity, "id=" + id1 + "&basicinfoId=" + p1 + "&spouseId=" + s1 + "&" + field + "=" + name
                + "丙&relation=02&" + dates);
        // The stored column must now hold name plus 丙 for the first record.
        assertThat(one("SELECT " + column + " FROM " + table + " WHERE id = ?", id1)).isEqualTo(name + "丙");
        ok(url + "remove" + entity + "ById", "id=" + id2);
        assertThat(count("SELECT COUNT(*) FROM " + table + " WHERE id = ?", id2)).isZero();
    }

    @Test
    void paidIntermediaryAgenciesOfRelatives() throws Exception {
        // Agencies are named in business_name and dated by change and entry month.
        keepsBusiness("IAgencyBusiness", "t_i_agency_business", "businessName", "business_name", "中介",
                "changeDateMonth=2041-01&entryDateMonth=2041-01");
    }

    @Test
    void privateFundsRunByRelatives() throws Exception {
        // Private funds are named in stock_name and dated by paid and position month.
        keepsBusiness("IStockBusiness", "t_i_stock_business", "stockName", "stock_name", "私募",
                "paidDateMonth=2041-01&positionDateMonth=2041-01");
    }

    /** A relative's agency edited without its months is saved. */
    @Test
    void anAgencyIsEditedWithoutItsMonths() throws Exception {
        String p = person();
        String s = member(p, "02", "无月配偶" + SEQ.incrementAndGet());
        // Neither the add nor the edit of the agency sends a month field.
        ok("/API/iBusiness/addIAgencyBusiness", "basicinfoId=" + p + "&spouseId=" + s + "&businessName=无月中介甲&relation=02");
        String agency = one("SELECT id FROM t_i_agency_business WHERE basicinfo_id = ?", p);
        ok("/API/iBusiness/modifyIAgencyBusiness", "id=" + agency + "&basicinfoId=" + p + "&spouseId=" + s
                + "&businessName=无月中介乙&relation=02");
        assertThat(one("SELECT business_name FROM t_i_agency_business WHERE id = ?", agency)).isEqualTo("无月中介乙");
    }

    @Test
    void foreignRelatedMattersAreOneTextPerPerson() throws Exception {
        String p1 = person();
        String p2 = person();
        // modifyIAbroadMatters is used for both creating and replacing: the first person's text is
        // sent twice, first 参加国际会议 and then 学术交流.
        ok("/API/iAbroadMatters/modifyIAbroadMatters", "basicinfoId=" + p1 + "&abroadMatters=参加国际会议");
        ok("/API/iAbroadMatters/modifyIAbroadMatters", "basicinfoId=" + p2 + "&abroadMatters=出国考察");
        ok("/API/iAbroadMatters/modifyIAbroadMatters", "basicinfoId=" + p1 + "&abroadMatters=学术交流");

        // GROUP_CONCAT over all the first person's rows must give only 学术交流. So the second call
        // replaced the first text instead of adding a row, and the person keeps one text.
        assertThat(one("SELECT GROUP_CONCAT(abroad_matters) FROM t_i_abroad_matters WHERE basicinfo_id = ?", p1)).isEqualTo("学术交流");
        // The list, filtered by the first person, must not show the second person's text.
        assertThat(ok("/API/iAbroadMatters/getPageIAbroadMatters", "basicinfoId=" + p1)).contains("学术交流").doesNotContain("出国考察");
        String id2 = one("SELECT id FROM t_i_abroad_matters WHERE basicinfo_id = ?", p2);
        assertThat(ok("/API/iAbroadMatters/getIAbroadMattersById", "id=" + id2)).contains("出国考察");
        ok("/API/iAbroadMatters/removeIAbroadMattersById", "id=" + id2);
        assertThat(count("SELECT COUNT(*) FROM t_i_abroad_matters WHERE id = ?", id2)).isZero();
    }

    @Test
    void emigrationOfRelatives() throws Exception {
        keeps("iEmigrate", "IEmigrate", "t_i_emigrate", "city", "洛杉矶",
                "spouseId=S&region=US&city=纽约&emigCtg=01&emigDate=2040/01/01&emigDateMonth=2040-01",
                "spouseId=S&region=CA&city=多伦多&emigCtg=02&emigDate=2041/01/01&emigDateMonth=2041-01",
                "spouseId=S&region=US&city=洛杉矶&emigDate=2040/01/01&emigDateMonth=2040-01");
    }

    @Test
    void employmentOfRelatives() throws Exception {
        keeps("iEmploy", "IEmploy", "t_i_employ", "work_unit", "中国银行",
                "spouseId=S&isOverseas=0&workUnit=北京银行&position=柜员&empUnitType=1&politics=01",
                "spouseId=S&isOverseas=0&workUnit=清华大学&position=学生&empUnitType=2&politics=13",
                "spouseId=S&workUnit=中国银行&isOverseas=0&politics=01");
    }

    @Test
    void houses() throws Exception {
        keeps("iHouse", "IHouse", "t_i_house", "address", "北京市朝阳区3号",
                "spouseId=S&ownerInput=&source=01&address=北京市海淀区1号&area=90.5&tradeTime=2035/05/01&tradePrice=300&nature=01",
                "spouseId=S&ownerInput=&source=02&address=上海市浦东区2号&area=120&tradeTime=2038/06/01&tradePrice=500&nature=02",
                "spouseId=S&ownerInput=&source=01&address=北京市朝阳区3号&area=95");
    }

    @Test
    void funds() throws Exception {
        // The share is edited from 1000 to 1200. The stored value must read back as the text
        // "1200".
        keeps("iFund", "IFund", "t_i_fund", "share", "1200",
                "spouseId=S&fundName=华夏成长&fundCode=000001&share=1000&marketValue=1500.5&serialNum=1",
                "spouseId=S&fundName=易方达蓝筹&fundCode=005827&share=2000&marketValue=3000&serialNum=2",
                "spouseId=S&fundName=华夏成长&fundCode=000001&share=1200&marketValue=1800&serialNum=1");
    }

    /** A fund opened after it was removed is answered with the failure and its message. */
    @Test
    void aRemovedFundOpenedIsAnsweredNotFound() throws Exception {
        String p = person();
        // The fund is added without spouseId or serialNum, then removed.
        ok("/API/iFund/addIFund", "basicinfoId=" + p + "&fundName=华夏成长&fundCode=000001&share=1000&marketValue=1500.5");
        String id = one("SELECT id FROM t_i_fund WHERE basicinfo_id = ?", p);
        ok("/API/iFund/removeIFundById", "id=" + id);
        // Opening the removed id must answer status 40 with 未找到相关数据.
        assertThat(call("/API/iFund/getIFundById", "id=" + id)).contains("\"status\":40", "未找到相关数据");
    }

    @Test
    void labourIncome() throws Exception {
        // Labour income has no member in its forms. The total is edited from 10 to 12.
        keeps("iIncome", "IIncome", "t_i_income", "total", "12",
                "total=10&lectures=5&writing=5&remark=讲课", "total=3&lectures=3", "total=12&lectures=7&writing=5");
    }

    @Test
    void insurances() throws Exception {
        // The premium is edited from 2.5 to 3. The stored value must read back as "3".
        keeps("iInsurance", "IInsurance", "t_i_insurance", "premium", "3",
                "spouseId=S&insuranceName=平安福&insuranceCode=P001&insuranceCo=平安保险&premium=2.5&serialNum=1",
                "spouseId=S&insuranceName=国寿福&insuranceCode=G002&insuranceCo=中国人寿&premium=1.5&serialNum=2",
                "spouseId=S&insuranceName=平安福&insuranceCode=P001&insuranceCo=平安保险&premium=3&serialNum=1");
    }

    @Test
    void thePremiumSumOfAPersonCountsHisInsurancesOnly() throws Exception {
        String p1 = person();
        String p2 = person();
        // The first person gets premiums of 2.5 and 1.5 for two of his members. The second
        // person's 9 is the value that must not be counted.
        ok("/API/iInsurance/addIInsurance", "basicinfoId=" + p1 + "&spouseId=" + member(p1, "02", "保险人甲")
                + "&insuranceName=险甲&insuranceCo=平安保险&premium=2.5");
        ok("/API/iInsurance/addIInsurance", "basicinfoId=" + p1 + "&spouseId=" + member(p1, "04", "保险人乙")
                + "&insuranceName=险乙&insuranceCo=平安保险&premium=1.5");
        ok("/API/iInsurance/addIInsurance", "basicinfoId=" + p2 + "&spouseId=" + member(p2, "02", "保险人丙")
                + "&insuranceName=他人险&insuranceCo=平安保险&premium=9");

        // $.data must read "4" (2.5 + 1.5). If the second person's 9 were counted, it would read
        // 13.
        assertThat(JsonPath.read(ok("/API/iInsurance/getInsuranceListSum", "basicinfoId=" + p1), "$.data").toString())
                .isEqualTo("4");
    }

    @Test
    void marriagesWithForeigners() throws Exception {
        keeps("iIntermarryFs", "IIntermarryFs", "t_i_intermarry_fs", "work_unit", "微软",
                "spouseId=S&spouseName=Mary&interMarSt=01&region=US&workUnit=IBM&position=工程师&registerDate=2040/05/01",
                "spouseId=S&spouseName=Tom&interMarSt=01&region=GB&workUnit=BP&position=会计&registerDate=2039/05/01",
                "spouseId=S&spouseName=Mary&region=US&workUnit=微软");
    }

    @Test
    void marriagesWithHongKongMacaoTaiwanResidents() throws Exception {
        keeps("iIntermarryHmt", "IIntermarryHmt", "t_i_intermarry_hmt", "work_unit", "渣打",
                "spouseId=S&spouseName=陈某&interMarSt=01&region=HK&workUnit=汇丰&position=经理&registerDate=2040/05/01",
                "spouseId=S&spouseName=林某&interMarSt=01&region=TW&workUnit=台积电&position=工程师&registerDate=2039/05/01",
                "spouseId=S&spouseName=陈某&region=HK&workUnit=渣打");
    }

    @Test
    void overseasDeposits() throws Exception {
        keeps("iOverseasDeposit", "IOverseasDeposit", "t_i_overseas_deposit", "bank", "美国银行",
                "spouseId=S&currency=USD&sumMoney=5&country=US&city=纽约&bank=花旗银行",
                "spouseId=S&currency=JPY&sumMoney=100&country=JP&city=东京&bank=三菱银行",
                "spouseId=S&currency=USD&sumMoney=6&country=US&bank=美国银行");
    }

    @Test
    void anOverseasDepositOrInvestmentRemovedTwiceIsNotFoundTheSecondTime() throws Exception {
        String p = person();
        // The deposit and the investment name the person himself as name 本人 and relation 01,
        // instead of a member.
        ok("/API/iOverseasDeposit/addIOverseasDeposit", "basicinfoId=" + p + "&name=本人&relation=01&currency=USD&sumMoney=5&country=US&bank=花旗银行");
        ok("/API/iOverseasInvest/addIOverseasInvest", "basicinfoId=" + p + "&name=本人&relation=01&country=US&currency=USD&sumMoney=8&investType=02");
        String deposit = one("SELECT id FROM t_i_overseas_deposit WHERE basicinfo_id = ?", p);
        String invest = one("SELECT id FROM t_i_overseas_invest WHERE basicinfo_id = ?", p);
        ok("/API/iOverseasDeposit/removeIOverseasDepositById", "id=" + deposit);
        ok("/API/iOverseasInvest/removeIOverseasInvestById", "id=" + invest);
        // a second click on the removed record
        assertThat(call("/API/iOverseasDeposit/removeIOverseasDepositById", "id=" + deposit)).contains("未找到相关数据");
        assertThat(call("/API/iOverseasInvest/removeIOverseasInvestById", "id=" + invest)).contains("未找到相关数据");
    }

    @Test
    void foreignHonours() throws Exception {
        keeps("iForeignHonor", "IForeignHonor", "t_i_foreign_honor", "honor_name", "荣誉勋章二",
                "honorName=荣誉勋章&honorType=1&givenDate=2040/01/01&givenDateMonth=2040-01&givenReason=贡献&organName=某国政府&region=FR",
                "honorName=名誉博士&honorType=2&givenDate=2041/01/01&givenDateMonth=2041-01&givenReason=学术&organName=某大学&region=DE",
                "honorName=荣誉勋章二&givenDateMonth=2040-01&givenDate=2040/01/01");
    }

    @Test
    void foreignPublications() throws Exception {
        keeps("iForeignPublication", "IForeignPublication", "t_i_foreign_publication", "publ_name", "论文甲修订",
                "publType=0&publName=论文甲&publishAgency=Springer&publishCountry=US&publishDate=2040/01/01&publishDateMonth=2040-01",
                "publType=1&publName=专著乙&publishAgency=Wiley&publishCountry=GB&publishDate=2041/01/01&publishDateMonth=2041-01",
                "publType=0&publName=论文甲修订&publishCountry=US&publishDateMonth=2040-01&publishDate=2040/01/01");
    }

    @Test
    void ownMarriage() throws Exception {
        keeps("iMarriage", "IMarriage", "t_i_marriage", "present_state", "03",
                "presentState=02&changeSituation=1&changeDateText=2030-05", "presentState=01&changeDateText=2032-06-01",
                "presentState=03&changeDateText=2031-05");
    }

    @Test
    void overseasInvestments() throws Exception {
        keeps("iOverseasInvest", "IOverseasInvest", "t_i_overseas_invest", "sum_money", "2001",
                "name=本人1&relation=01&country=US&city=NY&currency=USD&sumMoney=1001&investType=02&investSituation=s1",
                "name=本人2&relation=01&country=GB&city=LD&currency=GBP&sumMoney=1002&investType=02&investSituation=s2",
                "name=本人1&relation=01&country=JP&currency=JPY&sumMoney=2001&investType=02");
    }

    @Test
    void overseasFunds() throws Exception {
        keeps("iOverseasFund", "IOverseasFund", "t_i_overseas_fund", "product_name", "F1改",
                "name=本人1&relation=01&productName=F1&productCode=FC1&currency=USD&country=US&quantity=10&marketValue=11",
                "name=本人2&relation=01&productName=F2&productCode=FC2&currency=USD&country=US&quantity=20&marketValue=21",
                "name=本人1&relation=01&productName=F1改&productCode=FC1&currency=USD&country=US&quantity=15&marketValue=16");
    }

    @Test
    void overseasHouses() throws Exception {
        // spouseId is the fixed value 11, not the "S" placeholder, so no member id is put into
        // these forms.
        keeps("iOverseasHouse", "IOverseasHouse", "t_i_overseas_house", "address", "A1改",
                "spouseId=11&ownerInput=外人1&relation=11&source=01&address=A1&area=101&currency=USD&country=US&tradeTime=2040/01/01&totalPrice=50",
                "spouseId=11&ownerInput=外人2&relation=11&source=01&address=A2&area=102&currency=USD&country=US&tradeTime=2041/01/01&totalPrice=60",
                "spouseId=11&ownerInput=外人1&relation=11&source=01&address=A1改&area=111&currency=USD&country=US&tradeTime=2040/01/01&totalPrice=55");
    }

    @Test
    void overseasInsurances() throws Exception {
        keeps("iOverseasInsurance", "IOverseasInsurance", "t_i_overseas_insurance", "product_name", "P1改",
                "name=本人1&relation=01&productName=P1&productCode=PC1&currency=USD&country=US&productCompany=AIA&investment=5",
                "name=本人2&relation=01&productName=P2&productCode=PC2&currency=USD&country=US&productCompany=AIA&investment=6",
                "name=本人1&relation=01&productName=P1改&productCode=PC1&currency=USD&country=US&productCompany=AIA&investment=7");
    }

    @Test
    void overseasStocks() throws Exception {
        keeps("iOverseasStock", "IOverseasStock", "t_i_overseas_stock", "product_name", "S1改",
                "name=本人1&relation=01&productName=S1&productCode=SC1&currency=USD&country=US&quantity=100&marketValue=3",
                "name=本人2&relation=01&productName=S2&productCode=SC2&currency=USD&country=US&quantity=200&marketValue=4",
                "name=本人1&relation=01&productName=S1改&productCode=SC1&currency=USD&country=US&quantity=150&marketValue=5");
    }

    @Test
    void exitDocuments() throws Exception {
        // The base path "iPassporno" and the entity "IPassportNo" are used as they stand, and the
        // table is t_i_passport_no.
        keeps("iPassporno", "IPassportNo", "t_i_passport_no", "card_no", "E1000009",
                "passType=01&cardNo=E1000001&issueDate=2039/01/01&validityDate=2049/01/01&safekeep=01&custodian=组织部",
                "passType=02&cardNo=E2000002&issueDate=2039/02/02&validityDate=2049/02/02&safekeep=01&custodian=组织部",
                "passType=01&cardNo=E1000009&issueDate=2039/01/01&validityDate=2049/01/01&safekeep=01&custodian=组织部");
    }

    @Test
    void exitRecords() throws Exception {
        // The second trip goes to USA and the edit to GBR, both three-letter region codes.
        keeps("iPassport", "IPassport", "t_i_passport", "approve_org", "外事办改",
                "startDate=2041/05/01&endDate=2041/05/10&toArea=HK&cause=01&approveOrg=外事办&cardNo=E1000001",
                "startDate=2041/06/01&endDate=2041/06/10&toArea=USA&cause=01&approveOrg=外事办&cardNo=E2000002",
                "startDate=2041/05/01&endDate=2041/05/12&toArea=GBR&cause=02&approveOrg=外事办改&cardNo=E1000001");
        // the trip form's three-letter region codes are named in the log, as the two-letter ones are
        assertThat(count("SELECT COUNT(*) FROM t_sys_loginfo WHERE log_detail LIKE ?", "%出境记录成功%所到地区美国%")).isPositive();
    }

    @Test
    void anExitDocumentWithTripsIsEditedWithoutNamingItsTypeAgain() throws Exception {
        String p = person();
        // The card number is made unique with SEQ, and the trip below refers to the document by
        // that card.
        String card = "E" + SEQ.incrementAndGet();
        ok("/API/iPassporno/addIPassportNo", "basicinfoId=" + p + "&passType=01&cardNo=" + card
                + "&issueDate=2039/01/01&validityDate=2049/01/01&safekeep=01&custodian=组织部");
        String document = one("SELECT id FROM t_i_passport_no WHERE basicinfo_id = ?", p);
        // The trip uses the document's card, so the document has a trip before it is edited.
        ok("/API/iPassport/addIPassport", "basicinfoId=" + p + "&startDate=2041/05/01&endDate=2041/05/10&toArea=HK&cause=01&approveOrg=外事办&cardNo=" + card);
        // the edit leaves the type out, so the type stays and the trip does not stand in the way
        ok("/API/iPassporno/modifyIPassportNo", "id=" + document + "&basicinfoId=" + p + "&cardNo=" + card + "&custodian=人事处");
        // The type stays "01" from the add, and the custodian becomes 人事处.
        assertThat(one("SELECT CONCAT(pass_type, ':', custodian) FROM t_i_passport_no WHERE id = ?", document)).isEqualTo("01:人事处");
    }

    @Test
    void salaries() throws Exception {
        // Salaries have no member. The remark column is checked after the edit from r1 to r1改.
        keeps("iSalary", "ISalary", "t_i_salary", "remark", "r1改",
                "salary=10&bonus=2&other=1&total=13&remark=r1", "salary=20&bonus=3&other=1&total=24&remark=r2",
                "salary=11&bonus=2&other=1&total=14&remark=r1改");
    }

    @Test
    void relativesStationedAbroad() throws Exception {
        // The region is edited from US to CA. The stored region must read "CA".
        keeps("iStationedAbroad", "IStationedAbroad", "t_i_stationed_abroad", "region", "CA",
                "spouseId=S&region=US&city=NY&emigSta=01&overseasType=01&emigDate=2035/01/01&emigDateMonth=2035-01",
                "spouseId=S&region=JP&city=TK&emigSta=01&overseasType=01&emigDate=2036/01/01&emigDateMonth=2036-01",
                "spouseId=S&region=CA&city=TO&emigSta=01&overseasType=01&emigDate=2035/01/01&emigDateMonth=2035-01");
    }

    @Test
    void domesticStocks() throws Exception {
        // The edit changes the stock's name and code. stock_name must then read 平安银行.
        keeps("iStock", "IStock", "t_i_stock", "stock_name", "平安银行",
                "name=本人1&relation=01&serialNum=1&stockName=平安&stockCode=601318&quantity=100&marketValue=1.5",
                "name=本人2&relation=01&serialNum=1&stockName=茅台&stockCode=600519&quantity=10&marketValue=2.5",
                "name=本人1&relation=01&serialNum=1&stockName=平安银行&stockCode=000001&quantity=200&marketValue=3.5");
    }

    /** IStock: a stock entered without a serial number is edited and removed. */
    @Test
    void aStockWithoutSerialNumberIsEditedAndRemoved() throws Exception {
        String p = person();
        // No serialNum is sent when adding or editing this stock.
        ok("/API/iStock/addIStock", "basicinfoId=" + p + "&name=本人3&relation=01&stockName=浦发&stockCode=600000&quantity=100&marketValue=1.5");
        String id = one("SELECT id FROM t_i_stock WHERE basicinfo_id = ?", p);
        ok("/API/iStock/modifyIStock", "id=" + id + "&basicinfoId=" + p
                + "&name=本人3&relation=01&stockName=浦发银行&stockCode=600000&quantity=100&marketValue=1.5");
        assertThat(one("SELECT stock_name FROM t_i_stock WHERE id = ?", id)).isEqualTo("浦发银行");
        // After the edit the record is removed. The count confirms that no row with that id
        // remains.
        ok("/API/iStock/removeIStockById", "id=" + id);
        assertThat(count("SELECT COUNT(*) FROM t_i_stock WHERE id = ?", id)).isZero();
    }
}
