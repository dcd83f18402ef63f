package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The received data's editing screens: each way a matter is kept on a received person (StaAnnualAdd/Query/Modify/Delete),
 * the find-list picked from the received persons (StaFindPerson), the sub-unit tree (StaImportUnit), declined and re-coded
 * packages (StaDataImport) and the received timely reports (StaDulyReport), on the year 2061.
 */
class StatisticReceivedMattersJobsTest extends StatisticJobsTestBase {

    private static final int Y = 2061;

    /** The package of a unit: 李+unit with a wife and a child, a marriage, the wife's employment and other matters. */
    private static byte[] pkg(String unit) throws Exception {
        return yearPackage(Y, unit, "收单位" + unit, report("李" + unit, "1101011980" + unit.substring(1), "1B", "6250", "测试单位",
            "spouse", "<data relation=\"02\" name=\"妻" + unit + "\" idCard=\"2101011981" + unit.substring(1) + "\" sex=\"2\" cardType=\"01\" liveToge=\"1\"/>",
            "spouse", "<data relation=\"04\" name=\"子" + unit + "\" idCard=\"3101012005" + unit.substring(1) + "\" sex=\"1\" cardType=\"01\" liveToge=\"1\"/>",
            "marriage", "<data presentState=\"02\" changeSituation=\"02\" changeDateText=\"2010-05\"/>",
            "employ", "<data a3604a=\"02\" a3601=\"妻" + unit + "\" workUnit=\"北京银行\" position=\"柜员\" isOverseas=\"0\"/>",
            "matters", "<data otherMatters=\"无\"/>"));
    }

    /** Receives the unit's package; answers the id of its person. */
    private String received(String unit) throws Exception {
        receive(pkg(unit));
        return one("SELECT id FROM t_sta_basicinfo WHERE a0101 = ?", "李" + unit);
    }

    private String post(String path, String form) throws Exception {
        MockHttpServletRequestBuilder request = api(path);
        for (String pair : form.split("&")) {
            request.param(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return call(request);
    }

    private String ok(String path, String form) throws Exception {
        String answer = post(path, form);
        assertThat(answer).as(path).contains("\"status\":20");
        return answer;
    }

    private String one(String sql, Object... args) {
        return jdbc.queryForObject(sql, String.class, args);
    }

    private String middle(String columns, String id) {
        return one("SELECT CONCAT_WS('/', " + columns + ") FROM t_sta_middle_" + Y + " WHERE id = ?", id);
    }

    /** StaFindPerson getBaiscInfo, savePersonData: a received person is found by part of his name or by id card and kept. */
    @Test
    void aReceivedPersonIsFoundByNameOrIdCardAndPutOnTheFindList() throws Exception {
        String b = received("061000001");
        assertThat(JsonPath.<List<String>>read(ok("/API/staFindPerson/getBaiscInfo", "findStr=061000001&year=" + Y + "&dataType=1"),
            "$.data[*].bid")).containsExactly(b);
        assertThat(JsonPath.<List<String>>read(ok("/API/staFindPerson/getBaiscInfo", "findStr=110101198061000001&year=" + Y
            + "&dataType=1"), "$.data[*].bid")).containsExactly(b);
        String list = "[{\"id\":\"" + b + "\",\"idCard\":\"110101198061000001\",\"name\":\"李061000001\"}]";
        assertThat(answer(api("/API/staFindPerson/savePersonData").contentType(MediaType.APPLICATION_JSON).content(new ObjectMapper()
            .writeValueAsString(Map.of("personDataDtoList", list, "year", "" + Y, "dataType", "1"))))).contains("\"status\":20");
        assertThat(count("SELECT COUNT(*) FROM t_sta_find_person WHERE bid = ? AND batch_name = '条件筛选'", b)).isEqualTo(1);
    }

    /** StaFindPerson checkList: once the package is received again, the find-list takes the person's new record. */
    @Test
    void theFindListTakesThePersonsOfAPackageReceivedAgain() throws Exception {
        String old = received("061000002");
        ok("/API/staFindPerson/save", "dataType=1&year=" + Y + "&bid=" + old + "&idCard=110101198061000002&name=李061000002");
        String now = received("061000002");
        assertThat(JsonPath.<List<String>>read(ok("/API/staFindPerson/checkList", "year=" + Y + "&dataType=1"),
            "$.data[?(@.name == '李061000002')].bid")).containsExactly(now).doesNotContain(old);
        assertThat(post("/API/staFindPerson/checkList", "year=" + Y)).doesNotContain("\"status\":20");
    }

    /** StaDataImport deleteTempFileList: a declined upload is deleted; a file outside the upload folder is left. */
    @Test
    void aDeclinedUploadIsDroppedButNoFileOutsideTheUploadFolder() throws Exception {
        String path = JsonPath.read(call(upload("/API/staDataMerging/importCheckStaData", pkg("061000003"))), "$.data.filePath");
        File outside = File.createTempFile("keep", ".zzb");
        assertThat(call(api("/API/staDataMerging/deleteTempFileList").param("filePathList", path, outside.getPath())))
            .contains("\"status\":20");
        assertThat(new File(path)).doesNotExist();
        assertThat(outside).exists();
    }

    /** StaDataImport importCheckStaData: an upload the check refuses takes no other package waiting to be received. */
    @Test
    void aRefusedUploadLeavesTheOtherPackagesWaiting() throws Exception {
        String waiting = JsonPath.read(call(upload("/API/staDataMerging/importCheckStaData", pkg("061000898"))), "$.data.filePath");
        call(upload("/API/staDataMerging/importCheckStaData", pkg("061000898"), "pkg.txt"));
        assertThat(new File(waiting)).exists();
    }

    /** StaDataImport checkNewUnitId: a package's unit may not take the own unit's code; a free code passes. */
    @Test
    void aNewUnitCodeMayNotBeTheOwnUnitsCode() throws Exception {
        String check = "/API/staDataMerging/checkNewUnitId", form = "year=" + Y + "&packageList=[{\"unitId\":\"061000004\","
            + "\"unitName\":\"收单位061000004\"}]&unitIdList=[{\"unitId\":\"061000004\",\"newUnitId\":\"";
        assertThat(JsonPath.<String>read(ok(check, form + "000000001\"}]"), "$.data[0].message")).isEqualTo("该机构代码为本单位机构代码");
        assertThat(JsonPath.<String>read(ok(check, form + "061000099\"}]"), "$.data[0].message")).isNull();
    }

    /** StaImportUnit getUnitStaTreeNew, getUnitStaTreeLocate: the own unit is the root with children; a keyword locates a unit. */
    @Test
    void theSubUnitTreeHasTheOwnUnitAtItsRootAndLocatesAUnitByPartOfItsName() throws Exception {
        received("061000005");
        assertThat(ok("/API/staImporunit/getUnitStaTreeNew", "year=" + Y + "&type=1")).contains("\"unitId\":\"" + OWN + "\"", "\"childs\":true");
        assertThat(JsonPath.<List<String>>read(ok("/API/staImporunit/getUnitStaTreeLocate", "year=" + Y + "&type=1&keyWord=单位061000005"),
            "$.data[*].unitId")).containsExactly("061000005");
        assertThat(post("/API/staImporunit/getUnitStaTreeLocate", "year=" + Y + "&type=1")).doesNotContain("\"status\":20");
    }

    /** StaImportUnit getSysMaintenList: the received sub units with the number of their persons. */
    @Test
    void theSubUnitMaintenanceListCountsTheReceivedPersons() throws Exception {
        received("061000006");
        assertThat(JsonPath.<List<Object>>read(ok("/API/staImporunit/getSysMaintenList", "parentCode=00000000&parentCodeSub=1&version=05&type=1"
            + "&year=" + Y), "$.data[?(@.unitId == '061000006')].yearCount")).containsExactly("1");
    }

    /** StaAnnualAdd/Query/Modify/Delete, the way most matter kinds are kept (here 外国人通婚): each change logged, the middle row following. */
    @Test
    void aMatterIsAddedReadEditedAndDeletedWithItsLogAndMiddleRow() throws Exception {
        String b = received("061000007"), f = "basicinfoId=" + b + "&a3604a=04&a3601=子061000007&workUnit=IBM&position=工程师"
            + "&registerDate=2020/05/01&spouseName=";
        ok("/API/staAnnualAdd/addIntermarryFs", f + "John&interMarSt=01");
        ok("/API/staAnnualAdd/addIntermarryFs", f + "Mary&interMarSt=02");
        assertThat(middle("foreig_marriage, stateless_marriage", b)).isEqualTo("1/1");
        String id = one("SELECT id FROM t_sta_intermarry_fs WHERE basicinfo_id = ? AND spouse_name = 'John'", b);
        assertThat(JsonPath.<List<String>>read(ok("/API/staAnnualQuery/getIntermarryFs", "basicinfoId=" + b), "$.data.data[*].id")).hasSize(2);
        assertThat(JsonPath.<String>read(ok("/API/staAnnualQuery/getIntermarryFsById", "id=" + id), "$.data.spouseName")).isEqualTo("John");
        ok("/API/staAnnualModify/modifyIntermarryFs", "id=" + id + "&" + f + "Jack&interMarSt=01");
        ok("/API/staAnnualDelete/delIntermarryFs", "id=" + one("SELECT id FROM t_sta_intermarry_fs WHERE spouse_name = 'Mary' AND basicinfo_id = ?", b));
        assertThat(post("/API/staAnnualDelete/delIntermarryFs", "id=nosuch")).doesNotContain("\"status\":20");
        assertThat(jdbc.queryForList("SELECT spouse_name FROM t_sta_intermarry_fs WHERE basicinfo_id = ?", String.class, b)).containsExactly("Jack");
        assertThat(middle("foreig_marriage, stateless_marriage", b)).isEqualTo("1/0");
        assertThat(count("SELECT COUNT(*) FROM t_sys_oper_loginfo WHERE id_card = '110101198061000007' AND old_data LIKE '%John%'"
            + " AND new_data LIKE '%Jack%'")).isEqualTo(1);
    }

    /** StaAnnualAdd/Modify/Delete of the kinds with serial numbers (here 境内股票): the others' numbers make room and close up. */
    @Test
    void aStockTakesItsSerialNumberAndTheOthersFollow() throws Exception {
        String b = received("061000008"), f = "basicinfoId=" + b + "&relation=01&name=李061000008&quantity=100&marketValue=";
        ok("/API/staAnnualAdd/addStock", f + "10&stockName=甲&serialNum=1");
        ok("/API/staAnnualAdd/addStock", f + "5&stockName=乙&serialNum=1");
        String serials = "SELECT GROUP_CONCAT(stock_name, serial_num ORDER BY serial_num) FROM t_sta_stock WHERE basicinfo_id = ?";
        assertThat(one(serials, b)).isEqualTo("乙1,甲2");
        ok("/API/staAnnualModify/modifyStock", "id=" + one("SELECT id FROM t_sta_stock WHERE stock_name = '乙' AND basicinfo_id = ?", b)
            + "&" + f + "6&stockName=乙&serialNum=2");
        assertThat(one(serials, b)).isEqualTo("甲1,乙2");
        ok("/API/staAnnualDelete/delStock", "id=" + one("SELECT id FROM t_sta_stock WHERE stock_name = '甲' AND basicinfo_id = ?", b));
        assertThat(one(serials, b)).isEqualTo("乙1");
        assertThat(middle("stock_total", b)).isEqualTo("6.0000");
    }

    /** StaAnnualQuery getStock: received stocks without serial numbers are numbered on reading; a later page shows the stored numbers. */
    @Test
    void theReceivedStocksOfALaterPageShowTheirStoredSerialNumbers() throws Exception {
        receive(yearPackage(Y, "061000897", "收单位061000897", person("李061000897", "110101198061000897", "1B",
            "stock", "<data stockName=\"甲\" marketValue=\"1\"/>", "stock", "<data stockName=\"乙\" marketValue=\"2\"/>")));
        String b = one("SELECT id FROM t_sta_basicinfo WHERE a0101 = '李061000897'");
        String page = ok("/API/staAnnualQuery/getStock", "basicinfoId=" + b + "&page=2&rows=1");
        assertThat(JsonPath.<Integer>read(page, "$.data.data[0].serialNum").toString())
            .isEqualTo(one("SELECT serial_num FROM t_sta_stock WHERE id = ?", JsonPath.<String>read(page, "$.data.data[0].id")));
    }

    /** StaAnnualAdd/Modify of the kinds owned by a family member (here 国境外不动产): the owner is named from the member. */
    @Test
    void anOverseasHouseIsNamedAfterTheFamilyMemberWhoOwnsIt() throws Exception {
        String b = received("061000009"), wife = one("SELECT id FROM t_sta_spouse WHERE name = '妻061000009'");
        String f = "basicinfoId=" + b + "&relation=02&address=纽约一号&country=US&tradeTime=2019/01/01&ownerInput=&spouseId=" + wife;
        ok("/API/staAnnualAdd/addOverseasHouse", f + "&rmb=500");
        String id = one("SELECT id FROM t_sta_overseas_house WHERE basicinfo_id = ?", b);
        assertThat(JsonPath.<String>read(ok("/API/staAnnualQuery/getOverseasHouseById", "id=" + id), "$.data.name")).isEqualTo("妻061000009");
        ok("/API/staAnnualModify/modifyOverseasHouse", "id=" + id + "&" + f.replace(wife, one("SELECT id FROM t_sta_spouse WHERE name = '子061000009'"))
            + "&rmb=550");
        assertThat(one("SELECT CONCAT(name, '/', rmb) FROM t_sta_overseas_house WHERE id = ?", id)).isEqualTo("子061000009/550.0");
        assertThat(middle("overseas_house_count, overseas_house_total", b)).isEqualTo("1/550.0000");
    }

    /** StaAnnualAdd of a house owned by a family member, sent without the other-owner text: the owner is named from the member. */
    @Test
    void aHouseOfAFamilyMemberIsAddedWithoutOtherOwnerText() throws Exception {
        String b = received("061000031"), wife = one("SELECT id FROM t_sta_spouse WHERE name = '妻061000031'");
        ok("/API/staAnnualAdd/addHouse", "basicinfoId=" + b + "&relation=02&source=03&address=杭州六号&area=50&nature=01&saleId=0&spouseId=" + wife);
        assertThat(one("SELECT name FROM t_sta_house WHERE basicinfo_id = ? AND address = '杭州六号'", b)).isEqualTo("妻061000031");
    }

    /** StaAnnualModify modifyBusiness: an enterprise is edited with its change and position months left empty. */
    @Test
    void anEnterpriseIsEditedWithoutItsMonths() throws Exception {
        String b = received("061000895"), f = "basicinfoId=" + b + "&a3604a=01&a3601=李061000895&businessName=";
        ok("/API/staAnnualAdd/addBusiness", f + "甲企业");
        String id = one("SELECT id FROM t_sta_business WHERE basicinfo_id = ?", b);
        ok("/API/staAnnualModify/modifyBusiness", "id=" + id + "&" + f + "乙企业");
        assertThat(one("SELECT business_name FROM t_sta_business WHERE id = ?", id)).isEqualTo("乙企业");
    }

    /** StaAnnualModify modifyHouse: a house owned by a family member and another owner is edited with no other owner's name given. */
    @Test
    void aHouseOwnedWithAnotherOwnerIsEditedWithoutTheOtherOwnersName() throws Exception {
        String b = received("061000896"), wife = one("SELECT id FROM t_sta_spouse WHERE name = '妻061000896'");
        String f = "basicinfoId=" + b + "&relation=02&saleId=0&source=01&address=浦东八号&spouseId=" + wife + ",11&area=";
        ok("/API/staAnnualAdd/addHouse", f + "60&ownerInput=张三");
        String id = one("SELECT id FROM t_sta_house WHERE basicinfo_id = ?", b);
        ok("/API/staAnnualModify/modifyHouse", "id=" + id + "&" + f + "90");
        assertThat(count("SELECT COUNT(*) FROM t_sta_house WHERE id = ? AND area = 90", id)).isEqualTo(1);
    }

    /** StaAnnualAdd/Query/Modify/Delete of family members: listed with the person's own row, edited and deleted. */
    @Test
    void aFamilyMemberIsAddedListedEditedAndDeleted() throws Exception {
        String b = received("061000010");
        ok("/API/staAnnualAdd/addSpouse", "basicinfoId=" + b + "&relation=05&name=女061000010&sex=2&cardType=01&liveToge=1");
        String id = one("SELECT id FROM t_sta_spouse WHERE name = '女061000010'");
        assertThat(JsonPath.<List<String>>read(ok("/API/staAnnualQuery/getSpouseData", "basicinfoId=" + b), "$.data[*].name"))
            .containsExactlyInAnyOrder("李061000010", "妻061000010", "子061000010", "女061000010");
        assertThat(JsonPath.<String>read(ok("/API/staAnnualQuery/getSpouseById", "id=" + id), "$.data.relation")).isEqualTo("05");
        ok("/API/staAnnualModify/modifySpouse", "id=" + id + "&basicinfoId=" + b + "&relation=05&name=女改&sex=2&cardType=01&liveToge=1");
        assertThat(one("SELECT name FROM t_sta_spouse WHERE id = ?", id)).isEqualTo("女改");
        ok("/API/staAnnualDelete/delSpouse", "id=" + id);
        assertThat(count("SELECT COUNT(*) FROM t_sta_spouse WHERE basicinfo_id = ?", b)).isEqualTo(3);
    }

    /** StaAnnualQuery/Modify of the received marriage: the person's change flag and the middle row follow. */
    @Test
    void theReceivedMarriageIsEdited() throws Exception {
        String b = received("061000012");
        String id = JsonPath.<List<String>>read(ok("/API/staAnnualQuery/getMarriage", "basicinfoId=" + b), "$.data[*].id").get(0);
        ok("/API/staAnnualModify/modifyMarriage", "id=" + id + "&basicinfoId=" + b + "&presentState=03&changeSituation=03"
            + "&changeDateText=2060-06&chgMarriage=1");
        assertThat(one("SELECT CONCAT(present_state, change_date_month) FROM t_sta_marriage WHERE id = ?", id)).isEqualTo("032060-06");
        assertThat(one("SELECT chg_marriage FROM t_sta_basicinfo WHERE id = ?", b)).isEqualTo("1");
        assertThat(middle("present_state, change_situation", b)).isEqualTo("03/03");
    }

    /** StaAnnualQuery/Modify of the received employments: an employment made overseas counts in the middle row. */
    @Test
    void theReceivedEmploymentIsEditedToOverseas() throws Exception {
        String b = received("061000013");
        String id = JsonPath.<List<String>>read(ok("/API/staAnnualQuery/getEmploy", "basicinfoId=" + b), "$.data.data[*].id").get(0);
        assertThat(JsonPath.<String>read(ok("/API/staAnnualQuery/getEmployById", "id=" + id), "$.data.workUnit")).isEqualTo("北京银行");
        ok("/API/staAnnualModify/modifyEmploy", "id=" + id + "&basicinfoId=" + b + "&a3604a=02&a3601=妻061000013&workUnit=汇丰银行"
            + "&position=经理&isOverseas=01");
        assertThat(one("SELECT work_unit FROM t_sta_employ WHERE id = ?", id)).isEqualTo("汇丰银行");
        assertThat(middle("practitioners_type_spouse, practitioners_type_child", b)).isEqualTo("1/0");
    }

    /** StaAnnualQuery/Modify of the received other matters. */
    @Test
    void theReceivedOtherMattersAreEdited() throws Exception {
        String b = received("061000014");
        String id = JsonPath.<List<String>>read(ok("/API/staAnnualQuery/getOtherMatters", "basicinfoId=" + b), "$.data[*].id").get(0);
        ok("/API/staAnnualModify/modifyOtherMatters", "id=" + id + "&basicinfoId=" + b + "&otherMatters=兼任学会理事");
        assertThat(JsonPath.<List<String>>read(ok("/API/staAnnualQuery/getOtherMatters", "basicinfoId=" + b), "$.data[*].otherMatters"))
            .containsExactly("兼任学会理事");
    }

    /** StaAnnualQuery/Modify of the stock remark: the first save adds it, the next edits the one row. */
    @Test
    void theStockRemarkIsAddedThenEdited() throws Exception {
        String b = received("061000015");
        ok("/API/staAnnualModify/modifyStockRemark", "basicinfoId=" + b + "&remark=代持");
        ok("/API/staAnnualModify/modifyStockRemark", "basicinfoId=" + b + "&remark=已卖出");
        assertThat(JsonPath.<String>read(ok("/API/staAnnualQuery/getStockRemark", "basicinfoId=" + b), "$.data.remark")).isEqualTo("已卖出");
        assertThat(count("SELECT COUNT(*) FROM t_sta_stock_remark WHERE basicinfo_id = ?", b)).isEqualTo(1);
    }

    /** StaAnnualQuery/Modify of the matter remarks: one a matter, the second save of a matter edits it. */
    @Test
    void aRemarkIsKeptPerMatter() throws Exception {
        String b = received("061000016");
        for (String form : new String[] {"House&remark=婚前", "Stock&remark=继承", "House&remark=出租"}) {
            ok("/API/staAnnualModify/modifyMatterRemark", "basicinfoId=" + b + "&matterFlag=" + form);
        }
        assertThat(JsonPath.<List<String>>read(ok("/API/staAnnualQuery/getMatterRemark", "basicinfoId=" + b), "$.data[*].remark"))
            .containsExactlyInAnyOrder("出租", "继承");
    }

    /** StaAnnualQuery getHouseListDialog, getHouseById: the houses offered in the sale dialog, and one read by its id. */
    @Test
    void theHousesAreOfferedForSaleAndReadById() throws Exception {
        String b = received("061000017");
        for (String address : new String[] {"浦东一号", "徐汇二号"}) {
            ok("/API/staAnnualAdd/addHouse", "basicinfoId=" + b + "&name=李061000017&relation=01&saleId=0&source=01&area=60&address=" + address);
        }
        assertThat(JsonPath.<List<String>>read(ok("/API/staAnnualQuery/getHouseListDialog", "basicinfoId=" + b), "$.data[*].address"))
            .containsExactlyInAnyOrder("浦东一号", "徐汇二号");
        assertThat(JsonPath.<String>read(ok("/API/staAnnualQuery/getHouseById", "id=" + one("SELECT id FROM t_sta_house WHERE address = '徐汇二号'"
            + " AND basicinfo_id = ?", b)), "$.data.address")).isEqualTo("徐汇二号");
        assertThat(post("/API/staAnnualQuery/getHouseById", "id=nosuch")).doesNotContain("\"status\":20");
    }

    /** StaAnnualQuery/Modify of the basic information: the rank edited reaches the middle row; a matter is marked as none. */
    @Test
    void theBasicInformationIsEditedAndAMatterMarkedAsNone() throws Exception {
        String b = received("061000018");
        assertThat(JsonPath.<String>read(ok("/API/staAnnualQuery/getBasicinfo", "id=" + b), "$.data.a0101")).isEqualTo("李061000018");
        ok("/API/staAnnualModify/modifyBasicinfo", "id=" + b + "&a0101=李061000018&a0184=110101198061000018&a0192=副处长&rank=1A");
        ok("/API/staAnnualModify/getHaveAnyChange", "basicinfoId=" + b + "&typeFlag=12-1&flagNo=1");
        assertThat(one("SELECT CONCAT(a0192, '/', `rank`, '/', no_stock) FROM t_sta_basicinfo WHERE id = ?", b)).isEqualTo("副处长/1A/1");
        assertThat(middle("`rank`", b)).isEqualTo("1A");
    }

    /** StaAnnualDelete delBasicinfo: a received person goes with all his matters and his middle row. */
    @Test
    void aReceivedPersonIsDeletedWithHisMatters() throws Exception {
        String b = received("061000019");
        ok("/API/staAnnualAdd/addIntermarryFs", "basicinfoId=" + b + "&a3604a=04&a3601=子061000019&spouseName=Tom&interMarSt=01");
        ok("/API/staAnnualDelete/delBasicinfo", "id=" + b);
        assertThat(count("SELECT (SELECT COUNT(*) FROM t_sta_basicinfo WHERE id = ?) + (SELECT COUNT(*) FROM t_sta_middle_" + Y
            + " WHERE id = ?) + (SELECT COUNT(*) FROM t_sta_spouse WHERE basicinfo_id = ?) + (SELECT COUNT(*) FROM t_sta_intermarry_fs"
            + " WHERE basicinfo_id = ?)", b, b, b, b)).isZero();
    }

    /** StaDulyReport exportDetails: the received timely reports of the year in the detail table; a year with none is refused. */
    @Test
    void theReceivedTimelyReportsAreExportedAsADetailTable() throws Exception {
        ok("/API/iBasicinfo/addIBasicinfo", "a0101=及时061&a0184=110101198006110066&year=" + Y + "&reportType=01&reportDate=" + Y
            + "/01/15&a0104=1&workUnit=及时单位&a0192=科长&onJob=1&unitType=1&a0501B=6250&a0141=01&rank=1B&a0111A=北京");
        ok("/API/dulyBasicInfo/inputCopyInfo", "id=" + one("SELECT id FROM t_i_basicinfo WHERE a0184 = '110101198006110066'")
            + "&reportDate=" + Y + "-06-01&flag=1");
        String check = call(upload("/API/dulyReportImport/checkImport", Files.readAllBytes(file(ok("/API/dulyReportExport/export",
            "type=0&year=" + Y)).toPath())));
        ok("/API/dulyReportImport/import", "file=" + JsonPath.read(check, "$.data.filePath"));
        assertThat(cells(file(ok("/API/staDulyReport/exportDetails", "year=" + Y)))).contains("及时061", "110101198006110066");
        assertThat(post("/API/staDulyReport/exportDetails", "year=2099")).contains("无明细信息可导出");
    }
}
