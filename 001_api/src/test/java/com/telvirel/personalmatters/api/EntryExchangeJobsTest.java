/*
 * Drives the import and export endpoints through MockMvc and checks what they leave behind with
 * direct SQL through jdbc. Editor packages are built as zips holding one data.oxx XML and passed
 * through the file upload, whose answered path is then handed to the editor import. Annual
 * packages are written as .oxx files either into a plain temporary folder or into a folder under
 * static/dataExport on the class path, and the import is checked for both places. Excel imports
 * post workbook bytes from xlsx through upload and read the stored rows back, while export tests
 * search the text of the answered workbook for persons' names.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Data that comes into the entry screens (006) from files, and the lists that go out as files: editor packages,
 * annual data packages, Excel imports of holdings, the check lists of a year.
 */
class EntryExchangeJobsTest extends JobsTestBase {

    /** Uploads the bytes as the form's "file", with the person's id, and answers the body. */
    private String upload(String path, String personId, String fileName, byte[] content) throws Exception {
        // The part carries no content type, only the name "file" and the given file name. The body
        // is read as UTF-8 so that Chinese messages compare as text. Unlike ok, the answer is
        // returned whatever its status, so callers assert on the status text themselves.
        return mockMvc.perform(apiMultipart(path, new MockMultipartFile("file", fileName, null, content)).param("basicinfoId", personId))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /** An editor package of one person, uploaded through the file upload; answers its path there. */
    private String editorPackage(String name, String idCard) throws Exception {
        // Each person's package is uploaded under its own folder "/editor" plus the card, so two
        // packages uploaded in one test do not meet in one folder.
        String data = ok(apiMultipart("/API/sys/file/upload", new MockMultipartFile("file", "pkg.zip", null, Files.readAllBytes(editorZip(name, idCard))))
                .param("filePath", "/editor" + idCard));
        // The path for the import is rebuilt from the answer: filePath, a slash, fileName and
        // ".zip". For example, filePath "X" and fileName "Y" give "X/Y.zip".
        return JsonPath.read(data, "$.data.filePath") + "/" + JsonPath.read(data, "$.data.fileName") + ".zip";
    }

    /** An editor package (a zip holding data.oxx) of one person, in a temporary folder. */
    private Path editorZip(String name, String idCard) throws Exception {
        // A new temporary folder is made on every call, so the "unZip" sibling that one test looks
        // for belongs to this zip alone.
        Path dir = Files.createTempDirectory("editor16");
        // The head sets year 2067 and unit 000000001. The basicinfo row carries the name as a0101
        // and the card as a0184, which is the column the tests later search in t_i_basicinfo.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><head><data fileCode=\"5\" year=\"2067\" unitId=\"000000001\"/></head>"
                + "<report><basicinfo><data a0101=\"" + name + "\" a0184=\"" + idCard + "\" year=\"2067\" reportType=\"1\" a0104=\"1\""
                + " workUnit=\"编辑器单位\" a0192=\"科员\"/></basicinfo></report></root>";
        Path zip = dir.resolve("pkg.zip");
        // Closing the ZipOutputStream through try-with-resources writes the archive's closing
        // records. A zip left open would not be complete when it is read.
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("data.oxx"));
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        return zip;
    }

    @Test
    void anEditorPackageOutsideTheUploadFolderIsNotImported() throws Exception {
        // The zip is left in a plain temporary folder and never goes through the upload, so it
        // lies outside the upload folder.
        String card = idCard("3202052066");
        Path zip = editorZip("包外编辑", card);
        // The refusal must come before any unpacking: no "unZip" folder may appear beside the zip,
        // and no person with the card may be stored.
        assertThat(status("/API/editorData/editorDataImport", "filePath=" + zip)).isEqualTo(40);
        assertThat(zip.resolveSibling("unZip")).doesNotExist();
        assertThat(count("SELECT COUNT(*) FROM t_i_basicinfo WHERE a0184 = ?", card)).isZero();
    }

    @Test
    void editorPackagesAreImportedAndTheirRecordsListed() throws Exception {
        // Both cards are drawn from the same prefix. The data_sources check below counts the
        // imported rows of the two cards together.
        String cardA = idCard("3202052067");
        String cardB = idCard("3202052067");
        // This time the packages pass through editorPackage, so their paths lie inside the upload
        // folder and the import succeeds.
        ok("/API/editorData/editorDataImport", "filePath=" + editorPackage("编辑甲", cardA));
        ok("/API/editorData/editorDataImport", "filePath=" + editorPackage("编辑乙", cardB));

        assertThat(count("SELECT COUNT(*) FROM t_i_basicinfo WHERE a0184 IN (?, ?) AND data_sources = '0000000000000000000000'",
                cardA, cardB)).isEqualTo(2);
        // A page of 1000 rows is asked for, so that both fresh records appear on the first page.
        assertThat(ok("/API/editorData/getPageEditorDataImportRecording", "page=1&rows=1000")).contains(cardA, cardB);
    }

    @Test
    void receivingImportedEditorDataMarksItsRecordsReceived() throws Exception {
        String cardA = idCard("3202052068");
        String cardB = idCard("3202052068");
        ok("/API/editorData/editorDataImport", "filePath=" + editorPackage("接收甲", cardA));
        ok("/API/editorData/editorDataImport", "filePath=" + editorPackage("接收乙", cardB));
        // The recording ids are looked up by card, because the import answer is not read.
        String a = one("SELECT id FROM t_i_editor_data_import_recording WHERE a0184 = ?", cardA);
        String b = one("SELECT id FROM t_i_editor_data_import_recording WHERE a0184 = ?", cardB);

        // Only the first recording is posted in the JSON idList.
        ok(api("/API/editorData/dataReceive").contentType(MediaType.APPLICATION_JSON).content("{\"idList\":[\"" + a + "\"]}"));
        // The rows are ordered by a0184, so the expected ["1", "0"] holds only if cardA sorts
        // before cardB. The second record keeps its status of "0" because it was not named in the
        // idList.
        assertThat(jdbc.queryForList("SELECT status FROM t_i_editor_data_import_recording WHERE id IN (?, ?) ORDER BY a0184",
                String.class, a, b)).containsExactly("1", "0");
    }

    /** A new folder in the receiving check's upload folder (static/dataExport), where it unzips the annual packages. */
    private Path receivedFolder(String prefix) throws Exception {
        // createDirectories makes static/dataExport under the decoded class path when it is
        // missing and returns it. createTempDirectory then adds a folder of its own, named from
        // the prefix, so each test writes its package into a separate folder.
        return Files.createTempDirectory(Files.createDirectories(Paths.get(PathUtils.getDecodedClassPath(), "static", "dataExport")), prefix);
    }

    @Test
    void anAnnualDataPackageOutsideTheUploadFolderIsNeitherImportedNorDeleted() throws Exception {
        String card = idCard("3202052070");
        // userId is the id of the admin user in t_sys_user, and the head announces one report of
        // the year 2070.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><head><data year=\"2070\" userId=\""
                + one("SELECT id FROM t_sys_user WHERE username = 'admin'") + "\" unitId=\"000000001\" fileCode=\"1\" reportCount=\"1\""
                + " totalCount=\"1\"/></head><report><basicInfo><data a0101=\"包外甲\" a0184=\"" + card + "\" year=\"2070\" reportType=\"01\""
                + " reportDate=\"2071-01-20\" a0104=\"1\" workUnit=\"导入单位\" dataType=\"2\" isTransfer=\"0\"/></basicInfo></report></root>";
        // The .oxx file is written into a temporary folder outside static/dataExport.
        Path oxx = Files.write(Files.createTempDirectory("package70").resolve("pkg.oxx"), xml.getBytes(StandardCharsets.UTF_8));

        // The import must answer $.data.success false, the file must still exist, and no person
        // with the card may be stored.
        assertThat(JsonPath.<Boolean>read(ok("/API/sysImport/importNewdata", "urlList=" + oxx + "&idCards=-1"), "$.data.success")).isFalse();
        assertThat(oxx).exists();
        assertThat(count("SELECT COUNT(*) FROM t_i_basicinfo WHERE a0184 = ?", card)).isZero();
    }

    @Test
    void editorDataImportedByAnotherUnitIsNotReceived() throws Exception {
        // The card comes from the same prefix as the earlier receiving test.
        String card = idCard("3202052068");
        ok("/API/editorData/editorDataImport", "filePath=" + editorPackage("接收丙", card));
        String id = one("SELECT id FROM t_i_editor_data_import_recording WHERE a0184 = ?", card);
        // Setting import_unit to 000000002 moves the record to a unit that differs from the unit
        // 000000001 named in the package head.
        jdbc.update("UPDATE t_i_editor_data_import_recording SET import_unit = '000000002' WHERE id = ?", id);

        // The receive call is expected to answer 参数错误. It goes through answer rather than ok
        // because the request fails.
        assertThat(answer(api("/API/editorData/dataReceive").contentType(MediaType.APPLICATION_JSON)
                .content("{\"idList\":[\"" + id + "\"]}"))).contains("参数错误");
        assertThat(one("SELECT status FROM t_i_editor_data_import_recording WHERE id = ?", id)).isEqualTo("0");
    }

    @Test
    void anAnnualDataPackageIsImportedOncePerPerson() throws Exception {
        String cardA = idCard("3202052069");
        String cardB = idCard("3202052069");
        // The package holds two reports with one income row each: 8 for the first person and 6 for
        // the second.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><head><data year=\"2069\" userId=\""
                + one("SELECT id FROM t_sys_user WHERE username = 'admin'") + "\" unitId=\"000000001\" fileCode=\"1\" reportCount=\"2\""
                + " totalCount=\"2\"/></head>"
                + "<report><basicInfo><data a0101=\"包人甲\" a0184=\"" + cardA + "\" year=\"2069\" reportType=\"01\" reportDate=\"2070-01-20\""
                + " a0104=\"1\" workUnit=\"导入单位\" dataType=\"2\" isTransfer=\"0\"/></basicInfo><income><data total=\"8\" lectures=\"8\""
                + " dataType=\"2\"/></income></report>"
                + "<report><basicInfo><data a0101=\"包人乙\" a0184=\"" + cardB + "\" year=\"2069\" reportType=\"01\" reportDate=\"2070-01-21\""
                + " a0104=\"2\" workUnit=\"导入单位\" dataType=\"2\" isTransfer=\"0\"/></basicInfo><income><data total=\"6\" writing=\"6\""
                + " dataType=\"2\"/></income></report></root>";
        Path dir = receivedFolder("package16");
        // The same package is written anew and imported twice. Each round must report sucNum 2, so
        // the second round still counts both persons as imported.
        for (int round = 0; round < 2; round++) {
            Path oxx = Files.write(dir.resolve("pkg.oxx"), xml.getBytes(StandardCharsets.UTF_8));
            assertThat(JsonPath.<Integer>read(ok("/API/sysImport/importNewdata", "urlList=" + oxx + "&idCards=-1"), "$.data.sucNum"))
                    .isEqualTo(2);
        }

        // After the two rounds, each person has exactly one income row. Ordering by name gives
        // ["包人乙:6", "包人甲:8"], so the repeated import neither added a second row nor changed the
        // totals.
        assertThat(jdbc.queryForList("SELECT CONCAT(b.a0101, ':', i.total) FROM t_i_income i JOIN t_i_basicinfo b ON b.id = i.basicinfo_id"
                + " WHERE b.a0184 IN (?, ?) ORDER BY b.a0101", String.class, cardA, cardB)).containsExactly("包人乙:6", "包人甲:8");
        // pkg.zzb was never written into the folder, so importing it must answer success false.
        assertThat(JsonPath.<Boolean>read(ok("/API/sysImport/importNewdata", "urlList=" + dir.resolve("pkg.zzb") + "&idCards=-1"),
                "$.data.success")).isFalse();
    }

    @Test
    void anEarlierYearsPackageKeepsAHouseWithoutAreaAndLinksItToTheImportedWife() throws Exception {
        String cardA = idCard("3202052016");
        String cardB = idCard("3202052016");
        // The first report has a wife with id "w1" and two houses that point at her through
        // spouseId. The house h1 has no area, and the house h2 has an area of 60.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><head><data year=\"2016\" userId=\""
                + one("SELECT id FROM t_sys_user WHERE username = 'admin'") + "\" unitId=\"000000001\" fileCode=\"1\" reportCount=\"2\""
                + " totalCount=\"2\"/></head>"
                + "<report><basicInfo><data a0101=\"旧房甲\" a0184=\"" + cardA + "\" year=\"2016\" reportType=\"01\" reportDate=\"2017-01-20\""
                + " a0104=\"1\" workUnit=\"导入单位\" dataType=\"2\" isTransfer=\"0\"/></basicInfo>"
                + "<spouse><data id=\"w1\" relation=\"02\" name=\"旧房妻\" cardType=\"01\" idCard=\"" + idCard("3202041980") + "\"/></spouse>"
                + "<house><data id=\"h1\" source=\"01\" address=\"老城路1号\" name=\"旧房妻\" relation=\"02\" spouseId=\"w1\" nature=\"01\"/>"
                + "<data id=\"h2\" source=\"05\" address=\"新城路2号\" area=\"60\" name=\"旧房妻\" relation=\"02\" spouseId=\"w1\" nature=\"01\"/>"
                + "</house></report>"
                + "<report><basicInfo><data a0101=\"旧房乙\" a0184=\"" + cardB + "\" year=\"2016\" reportType=\"01\" reportDate=\"2017-01-21\""
                + " a0104=\"2\" workUnit=\"导入单位\" dataType=\"2\" isTransfer=\"0\"/></basicInfo></report></root>";
        Path oxx = Files.write(receivedFolder("package2016").resolve("pkg.oxx"), xml.getBytes(StandardCharsets.UTF_8));

        // the purchase without an area is still paired, and the next report of the package is still imported
        assertThat(JsonPath.<Integer>read(ok("/API/sysImport/importNewdata", "urlList=" + oxx + "&idCards=-1"), "$.data.sucNum"))
                .isEqualTo(2);
        // The wife's stored id replaces the package's "w1", so both houses must now carry that new
        // id.
        String wife = one("SELECT s.id FROM t_i_spouse s JOIN t_i_basicinfo b ON b.id = s.basicinfo_id WHERE b.a0184 = ?", cardA);
        assertThat(jdbc.queryForList("SELECT h.spouse_id FROM t_i_house h JOIN t_i_basicinfo b ON b.id = h.basicinfo_id WHERE b.a0184 = ?",
                String.class, cardA)).containsExactly(wife, wife);
    }

    @Test
    void theYearsCheckListsNameItsPersons() throws Exception {
        String cardA = idCard("3202052071");
        // Two persons belong to 2071 and one to 2072. The 2071 exports must list the first two and
        // leave out the third.
        String a = person("清单甲", cardA, 2071);
        String b = person("清单乙", idCard("3202052071"), 2071);
        String c = person("清单丙", idCard("3202052071"), 2072);
        // Every person gets marriage state 02 and a member of relation 10 whose card has its first
        // character cut off.
        for (String id : new String[] {a, b, c}) {
            ok("/API/iMarriage/addIMarriage", "basicinfoId=" + id + "&presentState=02");
            // a member whose id card is one digit short fails the check and is listed with his person
            ok("/API/iSpouse/addISpouse", "basicinfoId=" + id + "&relation=10&name=清单妻&sex=2&cardType=01&idCard="
                    + idCard("3202051980").substring(1) + "&liveToge=1");
        }
        // Only the first person gets a deform confirmation, with the remark that the third list
        // must show.
        ok("/API/iBasicinfo/modifyDeform", "id=" + a + "&deformConfirm=1&deformRemark=已再次确认");

        // The report list must name both 2071 persons and the first card. The card list must name
        // the member, and the deform list must name the confirmed person with the remark.
        assertThat(workbookText(ok("/API/sysExport/idreportExcel", "year=2071"))).contains("清单甲", "清单乙", cardA).doesNotContain("清单丙");
        assertThat(workbookText(ok("/API/sysExport/idcardExcel", "year=2071"))).contains("清单甲", "清单乙", "清单妻").doesNotContain("清单丙");
        assertThat(workbookText(ok("/API/sysExport/iddeformExcel", "year=2071"))).contains("清单甲", "已再次确认").doesNotContain("清单丙");
    }

    @Test
    void personsWithAnIncompleteHouseAddressAreExported() throws Exception {
        String incomplete = person("房址甲", idCard("3202052073"), 2073);
        String complete = person("房址乙", idCard("3202052073"), 2073);
        // Both houses are the same apart from the address: one has an empty address and the other
        // a full one. The check export of 2073 with type 0 must list only the empty one.
        ok("/API/iHouse/addIHouse", "basicinfoId=" + incomplete + "&ownerInput=&source=01&address=&area=80&nature=01");
        ok("/API/iHouse/addIHouse", "basicinfoId=" + complete + "&ownerInput=&source=01&address=北京市海淀区中关村大街1号&area=80&nature=01");

        assertThat(workbookText(ok("/API/iHouse/exportHouseAddressCheck", "year=2073&type=0"))).contains("房址甲").doesNotContain("房址乙");
    }

    @Test
    void theImportTemplatesOfTheMatterScreensAreHandedOut() throws Exception {
        // Each of the four screens must answer a downTemplate path that file() turns into an
        // existing file. The .as(screen) label names the screen whose template is missing.
        for (String screen : new String[] {"iFund", "iInsurance", "iForeignHonor", "iForeignPublication"}) {
            String answer = ok("/API/" + screen + "/downTemplate", "");
            assertThat(file(answer)).as(screen).isFile();
        }
    }

    /** A person of 2075 with a wife and the year's dollar rate, for the overseas holdings imports. */
    private String holder() throws Exception {
        // SEQ makes the name unique, so several holders can exist in one run. The card prefix is
        // the same for all of them.
        String id = person("境外人" + SEQ.incrementAndGet(), idCard("3202052075"), 2075);
        member(id, "02", "境外妻");
        // The USD rate of 2075 (710) is added only when none exists yet, so repeated calls do not
        // store a second rate row.
        if (count("SELECT COUNT(*) FROM t_c_rate WHERE code = 'USD' AND year = 2075") == 0) {
            ok("/API/cRate/addCRate", "code=USD&name=美元&year=2075&rate=710");
        }
        return id;
    }

    /**
     * The first row is claimed for the holder himself by writing his stored name into column 0.
     * The second row names the wife "境外妻" that holder() added. The argument "at" is the index of
     * the cell whose two values must come back from the given column. For funds, at 3 gives
     * "导入基金一" and "导入基金二", in the sort order of the column.
     */
    private void imports(String base, String table, String column, int at, Object[] header, Object[] first, Object[] second) throws Exception {
        String id = holder();
        first[0] = one("SELECT a0101 FROM t_i_basicinfo WHERE id = ?", id);
        // The upload must answer status 20.
        assertThat(upload("/API/" + base + "/import", id, "holdings.xlsx", xlsx(header, first, second))).contains("\"status\":20");
        // The cast to String requires the cell at "at" to hold text. Ordering by the column makes
        // the expected order that of the two values.
        assertThat(jdbc.queryForList("SELECT " + column + " FROM " + table + " WHERE basicinfo_id = ? ORDER BY " + column, String.class, id))
                .containsExactly((String) first[at], (String) second[at]);
    }

    @Test
    void overseasFundsAreImportedFromExcel() throws Exception {
        // The cell at index 3 is the fund name. Both rows are in USD, for which holder() keeps a
        // rate.
        imports("iOverseasFund", "t_i_overseas_fund", "product_name", 3,
                new Object[] {"持有人姓名", "称谓", "基金代码", "基金名称", "国家（地区）", "基金份额", "币种", "填报前一交易日净值（万）"},
                new Object[] {"", "本人", "FX1", "导入基金一", "美国", 100, "美元", 12.5}, new Object[] {"境外妻", "妻子", "FX2", "导入基金二", "美国", 200, "美元", 22.5});
    }

    @Test
    void overseasFundsAreImportedInAYearWithoutARateForTheirCurrency() throws Exception {
        // A person of 2079 is made without holder(), so this method adds no USD rate for that
        // year.
        String id = person("无汇率人" + SEQ.incrementAndGet(), idCard("3202052079"), 2079);
        String name = one("SELECT a0101 FROM t_i_basicinfo WHERE id = ?", id);
        assertThat(upload("/API/iOverseasFund/import", id, "funds.xlsx", xlsx(
                new Object[] {"持有人姓名", "称谓", "基金代码", "基金名称", "国家（地区）", "基金份额", "币种", "填报前一交易日净值（万）"},
                new Object[] {name, "本人", "FR1", "无汇率基金", "美国", 100, "美元", 12.5}))).contains("\"status\":20");
        assertThat(one("SELECT product_name FROM t_i_overseas_fund WHERE basicinfo_id = ?", id)).isEqualTo("无汇率基金");
    }

    @Test
    void overseasStocksAreImportedFromExcel() throws Exception {
        imports("iOverseasStock", "t_i_overseas_stock", "product_name", 3,
                new Object[] {"持有人姓名", "称谓", "股票代码", "股票名称", "国家（地区）", "持股数量", "币种", "填报前一交易日市值（万）"},
                new Object[] {"", "本人", "AAPL", "导入股一", "美国", 100, "美元", 12.5}, new Object[] {"境外妻", "妻子", "MSFT", "导入股二", "美国", 200, "美元", 22.5});
    }

    @Test
    void overseasInsurancesAreImportedFromExcel() throws Exception {
        // For insurances the checked cell is at index 2, the full product name.
        imports("iOverseasInsurance", "t_i_overseas_insurance", "product_name", 2,
                new Object[] {"投保人姓名", "称谓", "保险产品全称", "保单号", "国家（地区）", "保险公司名称", "币种", "累计缴纳保费、投资金（万）"},
                new Object[] {"", "本人", "导入险一", "P001", "美国", "AIA", "美元", 12.5}, new Object[] {"境外妻", "妻子", "导入险二", "P002", "美国", "AIA", "美元", 22.5});
    }

    @Test
    void overseasHousesAreImportedFromExcel() throws Exception {
        // The first row's source is "本人" and the second row's is the code "01". The address at
        // index 3 is checked.
        imports("iOverseasHouse", "t_i_overseas_house", "address", 3,
                new Object[] {"产权人姓名", "来源", "国家（地区）", "具体地址", "面积（平方米）", "购买时间（年月）", "币种", "交易价格（万）"},
                new Object[] {"", "本人", "美国", "导入地址一", 100, "2070-01", "美元", 300}, new Object[] {"境外妻", "01", "美国", "导入地址二", 120, "2071-02", "美元", 400});
    }

    @Test
    void anOverseasHouseInACurrencyWithoutARateOfTheYearReplacesTheOldOne() throws Exception {
        // The first import stores a USD house of the wife. Its answer is not checked, since only
        // the second import matters.
        String id = holder();
        Object[] header = {"产权人姓名", "来源", "国家（地区）", "具体地址", "面积（平方米）", "购买时间（年月）", "币种", "交易价格（万）"};
        upload("/API/iOverseasHouse/import", id, "old.xlsx", xlsx(header, new Object[] {"境外妻", "01", "美国", "旧地址", 80, "2069-01", "美元", 200}));
        // no pound rate is kept for 2075
        assertThat(upload("/API/iOverseasHouse/import", id, "new.xlsx", xlsx(header,
                new Object[] {"境外妻", "01", "英国", "英镑地址", 90, "2070-01", "英镑", 300}))).contains("\"status\":20");
        // Only the pound house is left, so the second import's rows took the place of the first
        // import's rows for this person.
        assertThat(jdbc.queryForList("SELECT address FROM t_i_overseas_house WHERE basicinfo_id = ?", String.class, id)).containsExactly("英镑地址");
    }

    @Test
    void aStockSheetNamesTheRowItCannotReadByItsRowInTheSheet() throws Exception {
        String id = person("股票人" + SEQ.incrementAndGet(), idCard("3202052077"), 2077);
        String name = one("SELECT a0101 FROM t_i_basicinfo WHERE id = ?", id);
        // The third row is empty and the fourth gives the quantity as "约100", which is not a
        // number. The message must name row 4: the header counts as row 1, the two stock rows as 2
        // and 4, and the empty row as 3.
        String answer = upload("/API/iStock/import", id, "stocks.xlsx", xlsx(
                new Object[] {"持有人姓名", "称谓", "股票代码", "股票名称", "持股数量", "填报前一交易日市值（万元）"},
                new Object[] {name, "本人", "600001", "导入股一", 100, 12.5}, new Object[] {},
                new Object[] {name, "本人", "600002", "导入股二", "约100", 8}));
        assertThat(answer).contains("第【4】行存在字段内容为空或数值列无法解析");
    }

    @Test
    void twoFundRowsOfOneHolderAndFundAreImportedAsOneSummedRow() throws Exception {
        String id = person("基金人" + SEQ.incrementAndGet(), idCard("3202052080"), 2080);
        String name = one("SELECT a0101 FROM t_i_basicinfo WHERE id = ?", id);
        // Both rows name the same holder and fund code 110011, with shares of 100 and 50. One row
        // with share 150.0 must be stored.
        assertThat(upload("/API/iFund/import", id, "funds.xlsx", xlsx(
                new Object[] {"持有人姓名", "称谓", "基金代码", "基金名称", "基金份额", "填报前一交易日净值（万元）"},
                new Object[] {name, "本人", "110011", "导入基金", 100, 12.5}, new Object[] {name, "本人", "110011", "导入基金", 50, 2.5})))
                .contains("\"status\":20");
        assertThat(jdbc.queryForList("SELECT share FROM t_i_fund WHERE basicinfo_id = ?", Double.class, id)).containsExactly(150.0);
    }

    @Test
    void twoStockRowsOfOneHolderForOneStockAreMergedIntoOne() throws Exception {
        String id = person("合股人" + SEQ.incrementAndGet(), idCard("3202052077"), 2077);
        String name = one("SELECT a0101 FROM t_i_basicinfo WHERE id = ?", id);
        // Both rows have the same holder and stock code 600001, with quantities of 100 and 50.
        // ROUND(quantity) read as text must give a single "150".
        upload("/API/iStock/import", id, "stocks.xlsx", xlsx(
                new Object[] {"持有人姓名", "称谓", "股票代码", "股票名称", "持股数量", "填报前一交易日市值（万元）"},
                new Object[] {name, "本人", "600001", "合并股", 100, 12.5}, new Object[] {name, "本人", "600001", "合并股", 50, 2.5}));
        assertThat(jdbc.queryForList("SELECT ROUND(quantity) FROM t_i_stock WHERE basicinfo_id = ?", String.class, id)).containsExactly("150");
    }

    @Test
    void foreignHonoursAreImportedWithTheDateTheyWereGiven() throws Exception {
        String id = person("荣誉人" + SEQ.incrementAndGet(), idCard("3202052078"), 2078);
        // The given time is written with dots, "2020.03.05". It must be stored as the date
        // 2020-03-05.
        upload("/API/iForeignHonor/import", id, "honors.xlsx", xlsx(
                new Object[] {"名称", "类别", "给予时间", "给予缘由", "机构（组织）", "所在国家（地区）"},
                new Object[] {"导入勋章", "01", "2020.03.05", "学术贡献", "某学会", "美国"}));
        assertThat(one("SELECT DATE_FORMAT(given_date, '%Y-%m-%d') FROM t_i_foreign_honor WHERE basicinfo_id = ?", id))
                .isEqualTo("2020-03-05");
    }
}
