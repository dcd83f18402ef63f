/*
 * Tests the HTTP endpoints for yearly-report persons, their family members, the registry of
 * officials with emigrated family, person data, cadre details, the diagnosis and per-matter
 * remarks. Each check is made on the response JSON and also straight on the database tables. Every
 * test creates its own persons and members through the inherited person and member helpers, and
 * sends form parameters as query-string text. Results are read back through ok, status, one and
 * count. Most tests give their persons a report year not used elsewhere in the class, or derive
 * one from SEQ or from the current year, so lists and sums filtered by year mostly see that test's
 * rows. Tests share nothing but SEQ and the database.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.JsonPath;

import java.time.Year;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The persons of the yearly reports (006 entry), their family members, the registry of officials with emigrated
 * family, the person data, the cadre details and the per-person remarks.
 */
class EntryPersonJobsTest extends JobsTestBase {

    /**
     * Adds one emigration row to the member given as spouseId, with a fixed region, city, category
     * and date. The registry tests use it to mark which of a person's relatives count as
     * emigrated.
     */
    private void emigrated(String personId, String memberId) throws Exception {
        // The form carries both the exact date and its month, in two formats.
        ok("/API/iEmigrate/addIEmigrate", "basicinfoId=" + personId + "&spouseId=" + memberId
                + "&region=US&city=纽约&emigCtg=01&emigDate=2020/01/01&emigDateMonth=2020-01");
    }

    /**
     * Covers a person's add, page listing, lookup, edit and delete, and checks that a delete also
     * removes the person's completeness row and nothing of another person.
     */
    @Test
    void personsAreAddedListedEditedAndDeletedWithTheirRows() throws Exception {
        String a = person("人员甲", idCard("3202042043"), 2043);
        String b = person("人员乙", idCard("3202042043"), 2043);

        // rows=500 fits both persons on one page. The filter on year and reportType matches the
        // values person gave them.
        assertThat(ok("/API/iBasicinfo/getPageIBasicinfo", "page=1&rows=500&year=2043&reportType=01")).contains(a, b);
        assertThat(ok("/API/iBasicinfo/getIBasicinfoById", "id=" + a)).contains("人员甲");
        // The edit resends the id card read from the table, so the card stays unchanged while
        // a0192 is changed to the new post.
        ok("/API/iBasicinfo/modifyIBasicinfo", "id=" + a + "&a0101=人员甲&a0184=" + one("SELECT a0184 FROM t_i_basicinfo WHERE id = ?", a)
                + "&a0104=1&year=2043&reportType=01&reportDate=2043/03/01&workUnit=人员单位&a0192=副局长&isCopy=0");
        assertThat(one("SELECT a0192 FROM t_i_basicinfo WHERE id = ?", a)).isEqualTo("副局长");
        // An edit with no id is expected to answer status 40 instead of creating or changing a
        // row.
        assertThat(status("/API/iBasicinfo/modifyIBasicinfo", "a0101=无主键")).isEqualTo(40);

        ok("/API/iBasicinfo/removeIBasicinfoById", "id=" + b);
        assertThat(count("SELECT COUNT(*) FROM t_i_basicinfo WHERE id = ?", b)).isZero();
        // Each person appears to get one t_i_incomplete row. The delete must remove b's row as
        // well as b, while a keeps both of its own rows.
        assertThat(count("SELECT COUNT(*) FROM t_i_incomplete WHERE basicinfo_id = ?", b)).isZero();
        assertThat(count("SELECT COUNT(*) FROM t_i_basicinfo WHERE id = ?", a)).isOne();
        assertThat(count("SELECT COUNT(*) FROM t_i_incomplete WHERE basicinfo_id = ?", a)).isOne();
    }

    /**
     * Two reports share one name and card in different years, and a third person is given an id
     * card built from the same prefix. The checks cover the name-and-card lookup, picking the
     * newest report and reading completeness for one person only.
     */
    @Test
    void aPersonIsLookedUpByNameAndIdCardHisNewestReportAndHisOwnCompleteness() throws Exception {
        String card = idCard("3202042044");
        String older = person("人员丙", card, 2044);
        String newer = person("人员丙", card, 2045);
        String other = person("人员丁", idCard("3202042044"), 2045);

        // The name and card match the 2044 report, so the answer must say the person exists. The
        // same card under another name must not match.
        assertThat(ok("/API/iBasicinfo/checkIdCardAndName", "name=人员丙&idCard=" + card + "&year=2044")).contains("已存在");
        assertThat(ok("/API/iBasicinfo/checkIdCardAndName", "name=人员戊&idCard=" + card + "&year=2044")).contains("不存在");
        // Of the two reports for this name and card, the one for 2045 must come back as the
        // newest.
        assertThat(JsonPath.<String>read(ok("/API/iBasicinfo/getNewestDate", "a0101=人员丙&a0184=" + card), "$.data.id")).isEqualTo(newer);
        // Completeness is looked up by the report's own id. The older report must get its own row,
        // not the row of the newer report that shares its card.
        assertThat(JsonPath.<String>read(ok("/API/iBasicinfo/getIncompleteByBsaicId", "id=" + older), "$.data.basicinfoId"))
                .isEqualTo(older);
        assertThat(JsonPath.<String>read(ok("/API/iBasicinfo/getIncompleteByBsaicId", "id=" + other), "$.data.basicinfoId"))
                .isEqualTo(other);
    }

    /**
     * Covers the deform confirmation, the report-type change and the copy search, using a person
     * whose report has been copied to another year.
     */
    @Test
    void aReportsStatusIsConfirmedConvertedAndItsCopiesFound() throws Exception {
        String a = person("状态甲", idCard("3202042046"), 2046);
        ok("/API/iMarriage/addIMarriage", "basicinfoId=" + a + "&presentState=02");
        // SEQ.get() % 1800 keeps the copy year between 2200 and 3999. For example, a SEQ value of
        // 37 gives 2237. The search below can then expect exactly one copy year.
        int copyYear = 2200 + SEQ.get() % 1800;
        ok("/API/copyInfo/inputCopy", "id=" + a + "&year=" + copyYear + "&reportDate=" + copyYear + "-03-01&reportType=01&flag=1");
        // The copy is found as the basicinfo row whose copy_id points back at the source report.
        String b = one("SELECT id FROM t_i_basicinfo WHERE copy_id = ?", a);

        ok("/API/iBasicinfo/modifyDeform", "id=" + a + "&deformConfirm=1&deformRemark=已核实");
        assertThat(one("SELECT deform_remark FROM t_i_basicinfo WHERE id = ?", a)).isEqualTo("已核实");
        // The response data must be 1, and the stored report_type must change from 01 to 03.
        assertThat(JsonPath.<Integer>read(ok("/API/iBasicinfo/convertReportType", "id=" + a + "&type=03"), "$.data")).isOne();
        assertThat(one("SELECT report_type FROM t_i_basicinfo WHERE id = ?", a)).isEqualTo("03");
        // The source report must list exactly its one copy, with the copy's year. The copy itself
        // lists none, so the link is looked up in one direction only.
        assertThat(JsonPath.<List<String>>read(ok("/API/iBasicinfo/queryBasicinfoCopy", "basicinfoId=" + a), "$.data[*].year"))
                .containsExactly(String.valueOf(copyYear));
        assertThat(JsonPath.<List<String>>read(ok("/API/iBasicinfo/queryBasicinfoCopy", "basicinfoId=" + b), "$.data")).isEmpty();
    }

    /**
     * Covers member listing, editing and removal. b's member row lets the test show that removing
     * a's son leaves other persons' members alone.
     */
    @Test
    void familyMembersAreKeptAndARemovedMemberTakesHisMatterRowsAlong() throws Exception {
        String a = person("家属甲", idCard("3202042047"), 2047);
        String b = person("家属乙", idCard("3202042047"), 2047);
        String wife = member(a, "02", "家属妻");
        String son = member(a, "04", "家属子");
        member(b, "03", "家属夫");
        // The son is tied to an employment row through spouseId, so his removal can be checked for
        // cascading.
        ok("/API/iEmploy/addIEmploy", "basicinfoId=" + a + "&spouseId=" + son + "&isOverseas=0&workUnit=某公司&position=职员");

        // The test expects a page total of three for a.
        assertThat(JsonPath.<Integer>read(ok("/API/iSpouse/getPageISpouse", "basicinfoId=" + a + "&page=1&rows=10"), "$.data.total"))
                .isEqualTo(3);
        // The edit resends the wife's id card read from the table and changes only the name.
        ok("/API/iSpouse/modifyISpouse", "id=" + wife + "&basicinfoId=" + a + "&relation=02&name=家属妻改&sex=2&cardType=01&idCard="
                + one("SELECT id_card FROM t_i_spouse WHERE id = ?", wife) + "&liveToge=1");
        assertThat(ok("/API/iSpouse/getISpouseById", "id=" + wife)).contains("家属妻改");
        // An edit with no member id must not answer status 20.
        assertThat(status("/API/iSpouse/modifyISpouse", "basicinfoId=" + a + "&name=无主键")).isNotEqualTo(20);

        ok("/API/iSpouse/removeISpouseById", "id=" + son);
        assertThat(count("SELECT COUNT(*) FROM t_i_spouse WHERE id = ?", son)).isZero();
        // Removing a member must also delete the matter rows that name him as spouse_id.
        assertThat(count("SELECT COUNT(*) FROM t_i_employ WHERE spouse_id = ?", son)).isZero();
        assertThat(count("SELECT COUNT(*) FROM t_i_spouse WHERE basicinfo_id = ?", b)).isOne();
    }

    /** ISpouse: a member's sex is corrected by a form that leaves out the living-together flag. */
    @Test
    void aMemberIsCorrectedByAFormWithoutTheLivingTogetherFlag() throws Exception {
        String a = person("家属丙", idCard("3202042047"), 2047);
        String son = member(a, "04", "家属丙子");
        // The form sends sex=1 and leaves out liveToge.
        ok("/API/iSpouse/modifyISpouse", "id=" + son + "&basicinfoId=" + a + "&relation=04&name=家属丙子&sex=1&cardType=01&idCard="
                + one("SELECT id_card FROM t_i_spouse WHERE id = ?", son));
        // CONCAT gives NULL if either column is NULL, so "11" proves sex is 1 and live_toge still
        // holds 1 after an edit that sent no liveToge value.
        assertThat(one("SELECT CONCAT(sex, live_toge) FROM t_i_spouse WHERE id = ?", son)).isEqualTo("11");
    }

    /**
     * Covers the member pick lists, the count of matter rows that use a member, and the duplicate
     * id-card check.
     */
    @Test
    void membersArePickedTheirUseCountedAndTheirIdCardsChecked() throws Exception {
        String a = person("选择甲", idCard("3202042048"), 2048);
        String wife = member(a, "02", "选择妻");
        String son = member(a, "04", "选择子");
        ok("/API/iEmploy/addIEmploy", "basicinfoId=" + a + "&spouseId=" + son + "&isOverseas=0&workUnit=某公司&position=职员");

        assertThat(ok("/API/iSpouse/querySpouseNameList", "basicinfoId=" + a)).contains("选择妻", "选择子");
        assertThat(ok("/API/iSpouse/querySpouseRelationList", "basicinfoId=" + a)).contains("选择妻");
        // The son has exactly one employment row, so with methodType 0 he must show as used and
        // the count list must hold the single value 1.
        String used = ok("/API/iSpouse/getSpouseUseCount", "spouseId=" + son + "&relation=04&methodType=0");
        assertThat(JsonPath.<Boolean>read(used, "$.data.isUsed")).isTrue();
        assertThat(JsonPath.<List<Integer>>read(used, "$.data.list[*].countNum")).containsExactly(1);
        // The wife has no matter rows, so with methodType 1 she must not show as used.
        assertThat(JsonPath.<Boolean>read(ok("/API/iSpouse/getSpouseUseCount", "spouseId=" + wife + "&relation=02&methodType=1"),
                "$.data.isUsed")).isFalse();
        String wifeCard = one("SELECT id_card FROM t_i_spouse WHERE id = ?", wife);
        // The wife's card sent without an id must be reported as a duplicate. Sending her own id
        // must exclude her row, so the same card then counts as not duplicate.
        assertThat(ok("/API/iSpouse/querySpouseIdCardList", "basicinfoId=" + a + "&idCard=" + wifeCard + "&year=2048&reportType=01"))
                .contains("重复");
        assertThat(ok("/API/iSpouse/querySpouseIdCardList", "basicinfoId=" + a + "&idCard=" + wifeCard + "&id=" + wife
                + "&year=2048&reportType=01")).contains("不重复");
    }

    /**
     * Both persons report for last year and have an emigrated wife. Only the first also has an
     * emigrated son. The test checks the candidate search, the single-person preview and the
     * import into the registry.
     */
    @Test
    void officialsWhoseSpouseAndChildrenAllEmigratedAreTakenFromTheEntryData() throws Exception {
        int lastYear = Year.now().getValue() - 1;
        // The SEQ suffix keeps each name distinct from persons made by other runs of these tests.
        // The name search below then matches this person alone.
        String all = person("裸官甲" + SEQ.incrementAndGet(), idCard("3202041949"), lastYear);
        emigrated(all, member(all, "02", "甲妻"));
        emigrated(all, member(all, "04", "甲子"));
        String part = person("裸官乙" + SEQ.incrementAndGet(), idCard("3202041949"), lastYear);
        emigrated(part, member(part, "02", "乙妻"));
        member(part, "04", "乙子");
        String allCard = one("SELECT a0184 FROM t_i_basicinfo WHERE id = ?", all);
        String partName = one("SELECT a0101 FROM t_i_basicinfo WHERE id = ?", part);

        // The search is by the partly emigrated person's name with type 0, and it must return
        // exactly that person's id.
        assertThat(JsonPath.<List<String>>read(ok("/API/iFamilyMember/findNakOffList", "name=" + partName + "&type=0"),
                "$.data[*].id")).containsExactly(part);
        // A marriage row with present_state 02 is written straight into the table before the
        // preview, which is then expected to show the wife's name and the person's card.
        jdbc.update("INSERT INTO t_i_marriage (id, basicinfo_id, present_state) VALUES (?, ?, '02')", "nk" + all, all);
        String nakOff = ok("/API/iFamilyMember/getNakOff", "id=" + all + "&type=0");
        assertThat(JsonPath.<String>read(nakOff, "$.data.reporterIdcardNo")).isEqualTo(allCard);
        assertThat(JsonPath.<String>read(nakOff, "$.data.spouseName")).isEqualTo("甲妻");
        // The import reads the entry data with type 0. For a person who qualifies it creates a
        // registry row whose fyear is one more than the report year, meaning the current year,
        // plus one relation row per emigrated member.
        ok("/API/iFamilyMember/importNakOffInfo", "type=0");
        String registered = one("SELECT id FROM t_i_family_member WHERE reporter_idcard_no = ? AND fyear = ?", allCard,
                String.valueOf(lastYear + 1));
        assertThat(jdbc.queryForList("SELECT fmlymnbr_name FROM t_i_family_member_relation WHERE stf_id = ? ORDER BY fmlymnbr_name",
                String.class, registered)).containsExactlyInAnyOrder("甲妻", "甲子");
        // The person whose son did not emigrate must not get a registry row.
        assertThat(count("SELECT COUNT(*) FROM t_i_family_member WHERE reporter_idcard_no = ?",
                one("SELECT a0184 FROM t_i_basicinfo WHERE id = ?", part))).isZero();
    }

    /**
     * Neither person has a spouse row. The test shows that, without one, every child must have
     * emigrated: the person with one child left at home is not imported.
     */
    @Test
    void withoutASpouseEveryChildMustHaveEmigratedForTheOfficialToBeTaken() throws Exception {
        int lastYear = Year.now().getValue() - 1;
        String all = person("子女甲" + SEQ.incrementAndGet(), idCard("3202041948"), lastYear);
        emigrated(all, member(all, "04", "甲长子"));
        emigrated(all, member(all, "05", "甲长女"));
        // This person's daughter stays without an emigration row.
        String part = person("子女乙" + SEQ.incrementAndGet(), idCard("3202041948"), lastYear);
        emigrated(part, member(part, "04", "乙长子"));
        member(part, "05", "乙长女");

        ok("/API/iFamilyMember/importNakOffInfo", "type=0");
        assertThat(count("SELECT COUNT(*) FROM t_i_family_member WHERE reporter_idcard_no = ?",
                one("SELECT a0184 FROM t_i_basicinfo WHERE id = ?", all))).isOne();
        assertThat(count("SELECT COUNT(*) FROM t_i_family_member WHERE reporter_idcard_no = ?",
                one("SELECT a0184 FROM t_i_basicinfo WHERE id = ?", part))).isZero();
    }

    /**
     * Covers registry insert, paging, editing and soft deleting. A second insert for the same card
     * and year is expected to be refused.
     */
    @Test
    void officialsWithEmigratedFamilyAreRegisteredOncePerYear() throws Exception {
        // The relation list is sent as one JSON string in relationPojoString, describing a single
        // emigrated spouse.
        String relations = "[{\"relation\":\"配偶\",\"relationCode\":\"02\",\"fmlymnbrName\":\"登记妻\",\"moveCntry\":\"美国\","
                + "\"moveType\":\"加入外国国籍\",\"moveTypeCode\":\"1\",\"moveDate\":\"2019-01\"}]";
        // The test needs these two calls with the same argument to give different cards: the
        // insert for cardB must succeed, while a repeat of cardA gets 40.
        String cardA = idCard("3202041950");
        String cardB = idCard("3202041950");
        String form = "&fyear=2049&year=2049&unitZw=处长&zzmmCode=01&nakedNow=1&emigrateType=1&relationPojoString=" + relations;
        ok("/API/iFamilyMember/insertIFamilyMember", "reporterName=登记甲&reporterIdcardNo=" + cardA + "&unit=登记单位" + form);
        ok("/API/iFamilyMember/insertIFamilyMember", "reporterName=登记乙&reporterIdcardNo=" + cardB + "&unit=登记单位" + form);
        // A repeat of cardA for the same fyear must answer status 40.
        assertThat(status("/API/iFamilyMember/insertIFamilyMember", "reporterName=重复&reporterIdcardNo=" + cardA + "&fyear=2049"))
                .isEqualTo(40);
        assertThat(ok("/API/iFamilyMember/getPageIFamilyMember", "page=1&rows=100&fyear=2049")).contains(cardA, cardB);

        String id = one("SELECT id FROM t_i_family_member WHERE reporter_idcard_no = ?", cardA);
        // The edit resends the full form with only unit changed, and the stored unit must then
        // read the new value.
        ok("/API/iFamilyMember/modifyIFamilyMember", "id=" + id + "&reporterName=登记甲&reporterIdcardNo=" + cardA + "&unit=新单位" + form);
        assertThat(JsonPath.<String>read(ok("/API/iFamilyMember/getIFamilyMemberById", "id=" + id), "$.data.unit")).isEqualTo("新单位");
        ok("/API/iFamilyMember/deleteIFamilyMemberById", "id=" + one("SELECT id FROM t_i_family_member WHERE reporter_idcard_no = ?", cardB));
        // The delete may only set del_flag. The count therefore ignores rows flagged '1' and must
        // leave just cardA's row.
        assertThat(count("SELECT COUNT(*) FROM t_i_family_member WHERE reporter_idcard_no IN (?, ?) AND (del_flag IS NULL OR del_flag <> '1')",
                cardA, cardB)).isOne();
    }

    /**
     * Two registry rows for fyear 2051 are exported, and the workbook text must contain both
     * reporter names.
     */
    @Test
    void theRegistryListIsExportedToExcel() throws Exception {
        for (String name : new String[] {"导出甲", "导出乙"}) {
            ok("/API/iFamilyMember/insertIFamilyMember", "reporterName=" + name + "&reporterIdcardNo=" + idCard("3202041951")
                    + "&fyear=2051&year=2051&unit=导出单位&nakedNow=1");
        }
        assertThat(workbookText(ok("/API/iFamilyMember/exportFamilyMemberList", "fyear=2051&type=1&title=导出")))
                .contains("导出甲", "导出乙");
    }

    /**
     * Inserts one registry row for each of two unit types under a year derived from SEQ. That
     * range, 3000 to 7999, is used by no fixed year in this class.
     */
    @Test
    void theRegistryIsSummedUpByUnitTypeAndTheSummaryExported() throws Exception {
        String fyear = String.valueOf(3000 + SEQ.incrementAndGet() % 5000);
        for (String unitType : new String[] {"部委机关", "中管企业"}) {
            ok("/API/iFamilyMember/insertIFamilyMember", "reporterName=汇总" + unitType + "&reporterIdcardNo=" + idCard("3202041952")
                    + "&fyear=" + fyear + "&year=" + fyear + "&unit=汇总单位&unitType=" + unitType + "&nakedNow=1");
        }
        // The JsonPath filter selects the val of the cell whose col matches, in the first row of
        // the summary data. It yields a list, so each check expects exactly one value.
        String total = "$.data[0][?(@.col == '%s')].val";
        String summary = ok("/API/iFamilyMember/statSummary", "fyear=" + fyear);
        // c8 must hold the total of both rows, 2. c1 and c5 must each hold 1, one row for each
        // unit type.
        assertThat(JsonPath.<List<String>>read(summary, String.format(total, "c8"))).containsExactly("2");
        assertThat(JsonPath.<List<String>>read(summary, String.format(total, "c1"))).containsExactly("1");
        assertThat(JsonPath.<List<String>>read(summary, String.format(total, "c5"))).containsExactly("1");
        // The exported workbook must contain the summarised year.
        assertThat(workbookText(ok("/API/iFamilyMember/exportStatSummary", "fyear=" + fyear + "&type=1&title=汇总"))).contains(fyear);
    }

    /**
     * Covers the copy of a year's reports into person data, the list and condition lookups, and
     * removal by ids.
     */
    @Test
    void aYearsReportersAreSyncedIntoPersonDataAndRemoved() throws Exception {
        String a = person("同步甲", idCard("3202042052"), 2052);
        String b = person("同步乙", idCard("3202042052"), 2052);

        // Both 2052 reports must be copied into person data under dataType 1 and listed by their
        // basicinfo ids.
        ok("/API/personData/syncBasicinfoByYear", "year=2052&dataType=1");
        assertThat(ok("/API/personData/getList", "dataType=1")).contains(a, b);
        assertThat(ok("/API/personData/getBaiscInfoByCondition", "year=2052&dataType=1")).contains("同步甲", "同步乙",
                one("SELECT a0184 FROM t_i_basicinfo WHERE id = ?", b));
        ok("/API/personData/remove", "ids=" + a);
        // A remove call with no ids must not answer status 20.
        assertThat(status("/API/personData/remove", "")).isNotEqualTo(20);
        assertThat(ok("/API/personData/getList", "dataType=1")).contains(b).doesNotContain(a);
    }

    /**
     * The same card reports in 2053 and 2054. The cadre-details endpoints must pick the newer
     * report and show its matters, while the PDF list includes both.
     */
    @Test
    void cadreDetailsShowTheNewestAnnualReportAndItsMatters() throws Exception {
        String card = idCard("3202042053");
        String older = person("干部甲", card, 2053);
        String newer = person("干部甲", card, 2054);
        // The other-matters row is looked up by basicinfo id, which means person already created
        // one for the newer report. Only its text is set here.
        ok("/API/iOtherMatters/modifyIOtherMatters", "id=" + one("SELECT id FROM t_i_other_matters WHERE basicinfo_id = ?", newer)
                + "&basicinfoId=" + newer + "&otherMatters=其他事项说明");

        String last = ok("/api/reporterdetails/basicinfo/last", "idCard=" + card);
        assertThat(JsonPath.<String>read(last, "$.data.id")).isEqualTo(newer);
        assertThat(JsonPath.<String>read(last, "$.data.a0101")).isEqualTo("干部甲");
        ok("/api/reporterdetails/familyMatters", "basicinfoId=" + newer);
        ok("/api/reporterdetails/familyPropertyMatters", "basicinfoId=" + newer);
        assertThat(ok("/api/reporterdetails/otherMatters", "basicinfoId=" + newer)).contains("其他事项说明");
        assertThat(ok("/api/reporterdetails/reports/pdf/list", "idCard=" + card)).contains(older, newer);
        ok("/api/reporterdetails/reports/pdf/preview", "basicinfoId=" + newer + "&reportType=01");
        // The same family-matters endpoint, called through a MockMvc POST builder, is expected to
        // give status 0.
        assertThat(status(post("/api/reporterdetails/familyMatters").param("basicinfoId", newer))).isZero();
    }

    /**
     * Adds one deposit for the person, with relation 01 and Singapore, and one for the son, with
     * relation 04 and the United States. The summary must name Singapore alone as the place of
     * deposit.
     */
    @Test
    void theOverseasRegionsOfSelfSpouseAndCoResidentChildrenLeaveOutOtherRelatives() throws Exception {
        String id = person("境外甲", idCard("3202042061"), 2061);
        String son = member(id, "04", "境外子");
        // One statement inserts both rows. The person's own deposit has a null spouse_id.
        jdbc.update("INSERT INTO t_i_overseas_deposit (id, basicinfo_id, spouse_id, relation, rmb, country) VALUES (?, ?, ?, '01', '5', '新加坡'), (?, ?, ?, '04', '100', '美国')",
                id + "d1", id, null, id + "d2", id, son);
        assertThat(ok("/api/reporterdetails/familyPropertyMatters", "basicinfoId=" + id)).contains("存款地主要为新加坡。");
    }

    /**
     * Two relatives each get one business. The business summary must count both, giving two
     * businesses, and the check and validation detail endpoints must answer normally.
     */
    @Test
    void cadreDetailsOfBusinessesChecksAndValidationsAnswer() throws Exception {
        String card = idCard("3202042055");
        String id = person("干部乙", card, 2055);
        for (String[] relative : new String[][] {{"02", "干部妻", "妻企业"}, {"04", "干部子", "子企业"}}) {
            // member is called inline, so each business is tied to a newly created relative. The
            // credit code is "91" plus the relation code, which makes it differ per row.
            ok("/API/iBusiness/addIBusiness", "basicinfoId=" + id + "&spouseId=" + member(id, relative[0], relative[1])
                    + "&businessName=" + relative[2] + "&creditCode=91" + relative[0] + "&changeDateMonth=2055-01&positionDateMonth=2055-01");
        }
        assertThat(ok("/api/reporterdetails/businessDetails", "basicinfoId=" + id + "&reportDate=2055-03-01&year=2055&idCard=" + card))
                .contains("目前共投资2家企业");
        ok("/api/reporterdetails/checkHandleDetails", "idCard=" + card);
        ok("/api/reporterdetails/validationDetails", "idCard=" + card);
    }

    /**
     * Inserts a validation result with coded columns straight into the table. The detail endpoint
     * must turn each code into its full text.
     */
    @Test
    void aValidationsResultProblemsAndHandlingKeepTheirWholeText() throws Exception {
        String card = idCard("3202042062");
        jdbc.update("INSERT INTO t_validation_result (id, a0184, verification_date, verification_year, cresult, problem_list, reason_for_handling, zzcl_ppjy, zzcl_zlzzjc) "
                + "VALUES (?, ?, '2062-05-01', 2062, '1', '1,2', '1', 1, 1)", "vr" + card, card);
        String answer = ok("/api/reporterdetails/validationDetails", "idCard=" + card);
        // problem_list "1,2" must come back as two problem texts joined by "、". The two handling
        // flags set to 1 must likewise come back as two joined handling texts.
        assertThat(JsonPath.<String>read(answer, "$.data[0].checkResultInfo")).isEqualTo("如实报告或基本一致");
        assertThat(JsonPath.<String>read(answer, "$.data[0].verificationResult")).isEqualTo("政策性住房方面存在问题、总房产方面存在问题");
        assertThat(JsonPath.<String>read(answer, "$.data[0].handleSituation")).isEqualTo("漏报批评教育、责令作出检查");
    }

    /**
     * Covers the diagnosis for two persons in the same year who differ only in having a marriage
     * row: the unmarried one's report names marriage as not yet reported.
     */
    @Test
    void theDiagnosisNamesTheMattersNotYetReported() throws Exception {
        String married = person("诊断甲", idCard("3202042056"), 2056);
        String unmarried = person("诊断乙", idCard("3202042056"), 2056);
        ok("/API/iMarriage/addIMarriage", "basicinfoId=" + married + "&presentState=02");

        String bare = ok("/API/iVerify/getDiagnosticReport", "basicInfoId=" + unmarried + "&reportType=01");
        assertThat(bare).contains("婚姻情况未填报");
        // The completeness figure must be present in the data even for a person with nothing
        // filled in.
        assertThat(JsonPath.<Object>read(bare, "$.data.integrityRate")).isNotNull();
        assertThat(ok("/API/iVerify/getDiagnosticReport", "basicInfoId=" + married + "&reportType=01")).doesNotContain("婚姻情况未填报");
    }

    /**
     * noabroad is set to '0' directly. A trip added without any dates must still make the
     * diagnosis report the private-travel item as filled in.
     */
    @Test
    void aTripWithoutDatesStillCountsAsReportedInTheDiagnosis() throws Exception {
        String id = person("诊断丙", idCard("3202042056"), 2056);
        jdbc.update("UPDATE t_i_basicinfo SET noabroad = '0' WHERE id = ?", id);
        ok("/API/iAbroad/addIAbroad", "basicinfoId=" + id + "&toArea=美国&cause=探亲&cardNo=E2056");
        assertThat(ok("/API/iVerify/getDiagnosticReport", "basicInfoId=" + id + "&reportType=01")).contains("第2-2项本人因私出国的情况已填报");
    }

    /**
     * The revise flag is set on rows in two different tables. In each call, typeFlag goes with the
     * id's own table (3-1 with the passport and 6-2 with the stationed-abroad row), and each row's
     * is_revise must become 1.
     */
    @Test
    void matterRecordsAreMarkedRevised() throws Exception {
        String a = person("修订甲", idCard("3202042057"), 2057);
        String b = person("修订乙", idCard("3202042057"), 2057);
        ok("/API/iPassporno/addIPassportNo", "basicinfoId=" + a + "&passType=01&cardNo=C2057&issueDate=2050/01/01&validityDate=2060/01/01&safekeep=01");
        ok("/API/iStationedAbroad/addIStationedAbroad", "basicinfoId=" + b + "&spouseId=" + member(b, "02", "修订妻")
                + "&region=US&city=NY&emigSta=01&overseasType=01&emigDate=2050/01/01&emigDateMonth=2050-01");
        String passport = one("SELECT id FROM t_i_passport_no WHERE basicinfo_id = ?", a);
        String stationed = one("SELECT id FROM t_i_stationed_abroad WHERE basicinfo_id = ?", b);

        ok("/API/changeOrModify/chgOrisRevise", "id=" + passport + "&isRevise=1&typeFlag=3-1");
        ok("/API/changeOrModify/chgOrisRevise", "id=" + stationed + "&isRevise=1&typeFlag=6-2");
        assertThat(one("SELECT is_revise FROM t_i_passport_no WHERE id = ?", passport)).isEqualTo("1");
        assertThat(one("SELECT is_revise FROM t_i_stationed_abroad WHERE id = ?", stationed)).isEqualTo("1");
    }

    /**
     * Remarks are kept once for each matterFlag per person. The edit here is keyed by basicinfoId
     * plus matterFlag, not by row id.
     */
    @Test
    void remarksAreKeptPerMatter() throws Exception {
        String a = person("备注甲", idCard("3202042058"), 2058);
        ok("/API/iMatterRemark/addIMatterRemark", "basicinfoId=" + a + "&matterFlag=house&remark=房产备注");
        ok("/API/iMatterRemark/addIMatterRemark", "basicinfoId=" + a + "&matterFlag=fund&remark=基金备注");
        assertThat(ok("/API/iMatterRemark/getByBasicinfoId", "basicinfoId=" + a)).contains("房产备注", "基金备注");

        ok("/API/iMatterRemark/modifyIMatterRemark", "basicinfoId=" + a + "&matterFlag=house&remark=房产备注改");
        // With matterFlag given, the lookup must return only that matter's remark.
        assertThat(ok("/API/iMatterRemark/getByBasicinfoId", "basicinfoId=" + a + "&matterFlag=house")).contains("房产备注改")
                .doesNotContain("基金备注");
        String fund = one("SELECT id FROM t_i_matter_remark WHERE basicinfo_id = ? AND matter_flag = 'fund'", a);
        assertThat(ok("/API/iMatterRemark/getIMatterRemarkById", "id=" + fund)).contains("基金备注");
        ok("/API/iMatterRemark/removeIMatterRemarkById", "id=" + fund);
        // After the fund remark is deleted, GROUP_CONCAT over the person's remarks must give just
        // the edited house remark.
        assertThat(one("SELECT GROUP_CONCAT(remark) FROM t_i_matter_remark WHERE basicinfo_id = ?", a)).isEqualTo("房产备注改");
        // An edit with no basicinfoId must answer status 40.
        assertThat(status("/API/iMatterRemark/modifyIMatterRemark", "matterFlag=house&remark=无人")).isEqualTo(40);
    }

    /**
     * person appears to create one other-matters row per person. Each row gets a text holding its
     * owner's id, so any mix-up between a and b would show.
     */
    @Test
    void otherMattersAreOneTextPerPerson() throws Exception {
        String a = person("其他甲", idCard("3202042059"), 2059);
        String b = person("其他乙", idCard("3202042059"), 2059);
        for (String p : new String[] {a, b}) {
            ok("/API/iOtherMatters/modifyIOtherMatters", "id=" + one("SELECT id FROM t_i_other_matters WHERE basicinfo_id = ?", p)
                    + "&basicinfoId=" + p + "&otherMatters=其他-" + p);
        }
        assertThat(JsonPath.<String>read(ok("/API/iOtherMatters/getPageIOtherMatters", "basicinfoId=" + a), "$.data[0].otherMatters"))
                .isEqualTo("其他-" + a);
        // Deleting b's row must leave b with no other-matters row.
        ok("/API/iOtherMatters/removeIOtherMattersById", "id=" + one("SELECT id FROM t_i_other_matters WHERE basicinfo_id = ?", b));
        assertThat(count("SELECT COUNT(*) FROM t_i_other_matters WHERE basicinfo_id = ?", b)).isZero();
        assertThat(status("/API/iOtherMatters/modifyIOtherMatters", "otherMatters=无主键")).isEqualTo(40);
    }

    /**
     * The stock remark is set through the edit endpoint with basicinfoId only, and each person
     * must read back only their own text.
     */
    @Test
    void theStockRemarkIsOnePerPerson() throws Exception {
        String a = person("股票甲", idCard("3202042060"), 2060);
        String b = person("股票乙", idCard("3202042060"), 2060);
        ok("/API/iStockRemark/modifyIStockRemark", "basicinfoId=" + a + "&remark=备注一");
        ok("/API/iStockRemark/modifyIStockRemark", "basicinfoId=" + b + "&remark=备注二");

        assertThat(JsonPath.<String>read(ok("/API/iStockRemark/getIStockRemarkByFid", "basicinfoId=" + a), "$.data.remark"))
                .isEqualTo("备注一");
        assertThat(one("SELECT remark FROM t_i_stock_remark WHERE basicinfo_id = ?", b)).isEqualTo("备注二");
        // An edit with no basicinfoId must not answer status 20.
        assertThat(status("/API/iStockRemark/modifyIStockRemark", "remark=无人")).isNotEqualTo(20);
    }
}
