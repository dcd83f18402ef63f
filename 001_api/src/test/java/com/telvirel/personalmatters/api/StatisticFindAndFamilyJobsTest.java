/*
 * Works through the statistics module's find-list, family-member, emigrate and timely-report
 * endpoints for the year Y. In each find-list test, keep receives a two-person year package for
 * its own unit code, clears that unit's find list and saves both persons. findList then reads the
 * names back through a suffix filter, so tests using different unit codes do not see each other's
 * rows. The package tests export a package, send it to a check endpoint, pass the returned
 * filePath to the import, and then inspect tables and list endpoints.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;

import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The find-lists among the received persons (StaFindPerson), the family and timely-report packages
 * (IFamilyMemberUpload, StaEmigrate, DulyReportImport/Export, StaDulyReport) and the proof-check of an entered
 * report (Preview), on the year 2043.
 */
class StatisticFindAndFamilyJobsTest extends StatisticJobsTestBase {

    private static final int Y = 2043;

    private byte[] twoPersons(String unit) throws Exception {
        // Names end with the unit code, and the ID numbers end with its characters from the sixth
        // on. Unit "043000001" gives "0001", so the two ID numbers are 110101198003030001 and
        // 110101198003040001.
        return yearPackage(Y, unit, "单位" + unit, person("找甲" + unit, "11010119800303" + unit.substring(5), "1A"),
            person("找乙" + unit, "11010119800304" + unit.substring(5), "1B"));
    }

    private List<String> findList(String unit) throws Exception {
        // The JsonPath filter keeps only names matching ".*" plus the unit code, that is, names
        // ending with it.
        return JsonPath.read(call(api("/API/staFindPerson/getList").param("dataType", "1").param("year", "" + Y)
            .param("page", "1").param("rows", "100")), "$.data[?(@.name =~ /.*" + unit + "/)].name");
    }

    private void keep(String unit) throws Exception {
        receive(twoPersons(unit));
        // Find-list rows left over for this unit are deleted first, so the list holds exactly the
        // two persons saved below.
        jdbc.update("DELETE FROM t_sta_find_person WHERE name LIKE ?", "%" + unit);
        for (String name : new String[] {"找甲" + unit, "找乙" + unit}) {
            // The received person's id and ID number are read from t_sta_basicinfo and passed to
            // the save.
            String b = jdbc.queryForObject("SELECT id FROM t_sta_basicinfo WHERE a0101 = ?", String.class, name);
            assertThat(call(api("/API/staFindPerson/save").param("dataType", "1").param("year", "" + Y).param("bid", b)
                .param("idCard", jdbc.queryForObject("SELECT a0184 FROM t_sta_basicinfo WHERE id = ?", String.class, b))
                .param("name", name))).contains("\"status\":20");
        }
    }

    @Test
    void aFindListIsKeptAndAskedWithItsDataType() throws Exception {
        keep("043000001");
        assertThat(findList("043000001")).containsExactlyInAnyOrder("找甲043000001", "找乙043000001");
        // Without dataType the same list request must not succeed.
        assertThat(call(api("/API/staFindPerson/getList").param("year", "" + Y))).doesNotContain("\"status\":20");
    }

    @Test
    void aPersonIsRemovedFromTheFindList() throws Exception {
        keep("043000002");
        String id = jdbc.queryForObject("SELECT id FROM t_sta_find_person WHERE name = '找乙043000002'", String.class);
        assertThat(call(api("/API/staFindPerson/removePerson").param("dataType", "1").param("year", "" + Y).param("id", id)))
            .contains("\"status\":20");
        assertThat(findList("043000002")).containsExactly("找甲043000002");
    }

    @Test
    void theFindListsPersonsAreExported() throws Exception {
        keep("043000003");
        assertThat(cells(file(call(api("/API/staFindPerson/export").param("dataType", "1").param("year", "" + Y)))))
            .contains("找甲043000003", "找乙043000003");
    }

    @Test
    void aListWithoutTheNameColumnIsRefusedAndTheKeptListStays() throws Exception {
        keep("043000005");
        // A list with only the ID-number column must be refused, and the two persons kept before
        // must still be listed afterwards.
        byte[] list = JobsTestBase.xlsx(new String[] {"身份证号"}, new String[] {"110101198003030005"});
        assertThat(call(upload("/API/staFindPerson/import", list, "list.xlsx").param("dataType", "1").param("year", "" + Y)))
            .doesNotContain("\"status\":20");
        assertThat(findList("043000005")).containsExactlyInAnyOrder("找甲043000005", "找乙043000005");
    }

    @Test
    void theFamilyPackageIsExportedAndAnAnnualPackageRefusedAsOne() throws Exception {
        assertThat(file(call(api("/API/iFamilyMemberUpload/exportByYear").param("typeNum", "1").param("year", "" + Y))))
            .exists();
        // A year package sent as family type 2 is refused, with a message that names the mismatch.
        assertThat((String) JsonPath.read(call(upload("/API/iFamilyMemberUpload/importCheckStaData", twoPersons("043000004"))
            .param("type", "2")), "$.msg")).contains("不符");
        assertThat(call(api("/API/staEmigrate/delEmigrate").param("id", "nosuch"))).doesNotContain("\"status\":20");
    }

    @Test
    void aFamilyPackageIsReceivedAndItsRecordsEdited() throws Exception {
        // One record is for Y and one for Y+1. Only the Y record may come back through the type-0
        // export and import.
        call(api("/API/iFamilyMember/insertIFamilyMember").param("fyear", "" + Y).param("year", "" + Y)
            .param("reporterName", "移居甲").param("reporterIdcardNo", "110101198003069999").param("unitId", OWN)
            .param("stateCode", "3").param("delFlag", "0").param("spouseName", "甲妻").param("post", "移居处长")
            .param("relationPojoString", "[{\"relation\":\"02\",\"fmlymnbrName\":\"甲妻\",\"moveCntry\":\"美国\"}]"));
        call(api("/API/iFamilyMember/insertIFamilyMember").param("fyear", "" + (Y + 1)).param("year", "" + (Y + 1)).param("reporterName", "移居乙")
            .param("reporterIdcardNo", "110101198003069998").param("unitId", OWN).param("stateCode", "3").param("delFlag", "0")
            .param("relationPojoString", "[{\"relation\":\"02\",\"fmlymnbrName\":\"乙妻\",\"moveCntry\":\"美国\"}]"));
        String zzb = JsonPath.read(call(api("/API/iFamilyMemberUpload/exportByYear").param("typeNum", "0").param("year", "" + Y)),
            "$.data.path");
        String check = call(upload("/API/iFamilyMemberUpload/importCheckStaData",
            Files.readAllBytes(new File(PathUtils.getDecodedClassPath(), zzb).toPath()))
            .param("type", "0"));
        assertThat(call(api("/API/iFamilyMemberUpload/importStaData").param("type", "0")
            .param("file", (String) JsonPath.read(check, "$.data.filePath")))).contains("\"status\":20");
        String id = jdbc.queryForObject("SELECT id FROM t_i_family_member_upload WHERE reporter_idcard_no = '110101198003069999'",
            String.class);
        // The Y+1 member's spouse must not appear among the received relations.
        assertThat(count("SELECT COUNT(*) FROM t_i_family_member_relation_upload WHERE fmlymnbr_name = '乙妻'")).as("another year's member").isZero();
        assertThat(call(api("/API/iFamilyMember/getIFamilyMemberById").param("id", id).param("type", "2"))).contains("甲妻");
        assertThat(call(api("/API/iFamilyMember/getPageIFamilyMemberUpload").param("fyear", "" + Y).param("orgIds", OWN)
            .param("page", "1").param("rows", "10"))).contains(id);
        // A received row for Y+1 is inserted directly, and the c8 figure for Y must still read
        // "1".
        jdbc.update("INSERT INTO t_i_family_member_upload (id, year, reporter_name, upload_unit_id) VALUES ('sfNextYear', ?, '移居丙', ?)", Y + 1, OWN);
        assertThat(JsonPath.<List<String>>read(call(api("/API/iFamilyMember/statSummaryUpload").param("fyear", "" + Y).param("orgIds", OWN)),
            "$.data[0][?(@.col == 'c8')].val")).containsExactly("1");
        // the received record goes on up with the official's post and the member's country
        File sent = Files.createTempDirectory("up").toFile();
        // The type-1 package is unzipped with its password, and the text of every file in it is
        // joined for the search.
        CompressUtils.unZip4j(file(call(api("/API/iFamilyMemberUpload/exportByYear").param("typeNum", "1").param("year", "" + Y))),
            sent.getPath(), "12380User");
        StringBuilder oxx = new StringBuilder();
        for (File f : sent.listFiles()) {
            oxx.append(Files.readString(f.toPath()));
        }
        assertThat(oxx).contains("移居处长", "美国");

        assertThat(call(api("/API/staEmigrate/modifyEmigrate").param("id", id).param("reporterName", "移居甲")
            .param("reporterIdcardNo", "110101198003069999").param("spouseName", "甲妻改").param("year", "" + Y))).contains("编辑成功");
        String child = JsonPath.read(call(api("/API/staEmigrate/addEmigrateRelation").param("stfId", id).param("relation", "04")
            .param("fmlymnbrName", "甲子").param("relationCode", "04").param("moveCntry", "加拿大").param("moveTypeCode", "2")), "$.data.id");
        // Only the name and the country are sent in this edit. The stored row must keep relation
        // code 04 and move type 2 and take the new country, giving "04/美国/2".
        assertThat(call(api("/API/staEmigrate/modifyEmigrateRelation").param("id", child).param("stfId", id).param("relation", "04")
            .param("fmlymnbrName", "甲子改").param("moveCntry", "美国"))).contains("编辑成功");
        assertThat(jdbc.queryForObject("SELECT CONCAT_WS('/', relation_code, move_cntry, move_type_code) FROM"
            + " t_i_family_member_relation_upload WHERE id = ?", String.class, child)).isEqualTo("04/美国/2");
        assertThat(jdbc.queryForList("SELECT fmlymnbr_name FROM t_i_family_member_relation_upload WHERE stf_id = ?", String.class, id))
            .containsExactlyInAnyOrder("甲妻", "甲子改");
        // The relation is deleted before its record, and both answers must report success.
        assertThat(call(api("/API/staEmigrate/delEmigrateRelation").param("id", child))).contains("删除成功");
        assertThat(call(api("/API/staEmigrate/delEmigrate").param("id", id))).contains("删除成功");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_i_family_member_upload WHERE id = ?", Integer.class, id)).isZero();
    }

    @Test
    void timelyReportsAreReceivedListedPreviewedAndReportedOn() throws Exception {
        call(api("/API/iBasicinfo/addIBasicinfo").param("a0101", "及时甲").param("a0184", "110101198003070033").param("year", "" + Y)
            .param("reportType", "01").param("reportDate", Y + "/01/15").param("a0104", "1").param("workUnit", "及时单位")
            .param("a0192", "科长").param("onJob", "1").param("unitType", "1").param("a0501B", "6250").param("a0141", "01")
            .param("rank", "0101").param("a0111A", "北京"));
        String b = jdbc.queryForObject("SELECT id FROM t_i_basicinfo WHERE a0184 = '110101198003070033'", String.class);
        // The copy made by inputCopyInfo gets a new id, and the passport is added to that copy.
        String duly = JsonPath.read(call(api("/API/dulyBasicInfo/inputCopyInfo").param("id", b).param("reportDate", Y + "-06-01")
            .param("flag", "1")), "$.data.newId");
        call(api("/API/dulyAbroad/excuteAbroadNo").param("basicinfoId", duly).param("cardNo", "E43070033")
            .param("issueDate", Y + "-01-01").param("validityDate", Y + 10 + "-01-01").param("safekeep", "01"));

        String export = call(api("/API/dulyReportExport/export").param("type", "0").param("year", "" + Y));
        // The type-0 export is sent to checkImport, and the filePath that comes back feeds the
        // import, which must report one received report.
        String check = call(upload("/API/dulyReportImport/checkImport", Files.readAllBytes(file(export).toPath())));
        assertThat(call(api("/API/dulyReportImport/import").param("file", (String) JsonPath.read(check, "$.data.filePath"))))
            .contains("成功接收及时报告1条");
        String received = jdbc.queryForObject("SELECT id FROM t_sta_duly_basicinfo WHERE a0184 = '110101198003070033'", String.class);

        assertThat((List<String>) JsonPath.read(call(api("/API/staDulyReport/getList").param("page", "1").param("rows", "50")
            .param("year", "" + Y).param("orgIds", OWN).param("inclSubFlg", "1")), "$.data[*].a0101")).contains("及时甲");
        assertThat((List<String>) JsonPath.read(call(api("/API/staDulyReport/getAbroadNos").param("basicinfoId", received)),
            "$.data[*].cardNo")).containsExactly("E43070033");
        // The preview of the received copy is asked with dataSource sta, and the PDF must exist
        // under the class path.
        String pdf = JsonPath.read(call(api("/API/previewDulyReport/getPreviewDulyReport").param("basicInfoId", received)
            .param("dataSource", "sta")), "$.data.filePath");
        assertThat(new File(PathUtils.getDecodedClassPath(), pdf)).exists();
        assertThat(file(call(api("/API/dulyReportExport/export").param("type", "1").param("year", "" + Y)))).exists();
    }

    @Test
    void timelyReportsRefuseOtherFilesAndHaveNothingToExportWhenNoneWasReceived() throws Exception {
        // A text file is refused with a message naming ZIP, and a year package is refused as a
        // mismatch.
        assertThat((String) JsonPath.read(call(upload("/API/dulyReportImport/checkImport", "no package".getBytes(), "a.txt")),
            "$.msg")).contains("ZIP");
        assertThat((String) JsonPath.read(call(upload("/API/dulyReportImport/checkImport", twoPersons("043000005"))), "$.msg"))
            .contains("不符");
        assertThat(call(api("/API/staDulyReport/getList").param("page", "1").param("rows", "10").param("year", "" + Y)
            .param("orgIds", "043000005").param("inclSubFlg", "1"))).contains("\"status\":20");
        // For 2099 nothing was received, so the export answers with a message instead of a file.
        assertThat((String) JsonPath.read(call(api("/API/dulyReportExport/export").param("type", "1").param("year", "2099")),
            "$.msg")).isEqualTo("无上报信息可导出");
    }

    @Test
    void anEnteredReportWithSectionsLeftToFillIsNotProofChecked() throws Exception {
        // Y + 1 + "/01/15" adds the numbers first, so the report date is "2044/01/15".
        call(api("/API/iBasicinfo/addIBasicinfo").param("a0101", "校对甲").param("a0184", "110101198003050022")
            .param("year", "" + Y).param("reportType", "01").param("reportDate", Y + 1 + "/01/15").param("a0104", "1")
            .param("workUnit", "校对单位").param("a0192", "科长").param("onJob", "1").param("unitType", "1").param("a0501B", "6250")
            .param("a0141", "01").param("rank", "1A"));
        // If several rows share this ID number, the newest by create_date is used.
        String id = jdbc.queryForObject("SELECT id FROM t_i_basicinfo WHERE a0184 = '110101198003050022' ORDER BY create_date DESC LIMIT 1", String.class);
        // Only the house section is filled in, so the proof check must refuse with its message
        // about unfinished items.
        call(api("/API/iHouse/addIHouse").param("basicinfoId", id).param("name", "校对甲").param("source", "01")
            .param("address", "北京校对路").param("area", "90").param("nature", "01").param("relation", "01"));
        assertThat((String) JsonPath.read(call(api("/API/previewReport/checkReport").param("id", id)), "$.msg"))
            .isEqualTo("存在尚未填报完成的事项，请填报完成后重新校对。");
    }
}
