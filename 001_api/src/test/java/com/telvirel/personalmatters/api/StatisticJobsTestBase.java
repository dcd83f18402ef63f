package com.telvirel.personalmatters.api;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.websocket.Session;

import org.junit.jupiter.api.BeforeEach;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.mockito.Answers;
import org.mockito.Mockito;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * The 009 job tests: a unit below the own unit (000000001) sends up a year package of its persons, which the
 * statistics receive the way a user does (check, then import), with the progress socket of the browser open.
 */
abstract class StatisticJobsTestBase extends LoggedInTestBase {

    static final String OWN = "000000001";

    /** The sections of a report, in the order of a package. */
    static final String[] SECTIONS = {"marriage", "spouse", "passportNo", "passport", "abroad", "abroadNo",
        "intermarryFs", "intermarryHmt", "emigrate", "stationed", "employ", "criminal", "salary", "income", "house",
        "stock", "stockRemark", "fund", "insurance", "business", "agencyBusiness", "stockBusiness", "deposit", "invest",
        "matters", "deformity", "bodyStatus", "foreignHonor", "foreignPublication", "overseasHouse", "overseasStock",
        "overseasFund", "overseasInsurance", "matterRemark"};

    @BeforeEach
    void openProgressSocket() throws Exception {
        new WebSocketServer().onOpen(token(), Mockito.mock(Session.class, Answers.RETURNS_DEEP_STUBS));
    }

    /** A person of a package: name, id card, rank, and the rows of his sections ("house", "&lt;data …/&gt;"), all his own. */
    static String person(String name, String idCard, String rank, String... sections) {
        String[] own = sections.clone();
        for (int i = 1; i < own.length; i += 2) {
            own[i] = own[i].replace("<data ", "<data name=\"" + name + "\" relation=\"01\" ");
        }
        return report(name, idCard, rank, "6250", "统计单位", own);
    }

    /** A report of a person of a post level and work unit: his sections' rows under ids of their own. */
    static String report(String name, String idCard, String rank, String a0501b, String workUnit, String... rows) {
        String id = UUID.randomUUID().toString().replace("-", "");
        StringBuilder x = new StringBuilder("<report><basicInfo><data id=\"" + id + "\" a0101=\"" + name + "\" a0184=\""
            + idCard + "\" a0104=\"1\" rank=\"" + rank + "\" a0501B=\"" + a0501b + "\" a0141=\"01\" a0192=\"处长\" workUnit=\""
            + workUnit + "\" onJob=\"1\" unitType=\"1\" reportType=\"01\" reportDate=\"YEAR1-01-15\" year=\"YEAR\" unitId=\"UNIT\""
            + " dataSources=\"UNIT\"/></basicInfo>");
        for (String s : SECTIONS) {
            x.append('<').append(s).append('>');
            for (int i = 0; i + 1 < rows.length; i += 2) {
                if (rows[i].equals(s)) {
                    x.append(rows[i + 1].replace("<data ", "<data id=\"" + UUID.randomUUID().toString().replace("-", "")
                        + "\" basicinfoId=\"" + id + "\" "));
                }
            }
            x.append("</").append(s).append('>');
        }
        return x.append("</report>").toString();
    }

    /** A year package (.zzb) of a unit under the own unit, holding the given persons. */
    static byte[] yearPackage(int year, String unitId, String unitName, String... persons) throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><reports><head><data sysVersion=\"V2.0.1.2\""
            + " reportTime=\"" + year + "-12-01 10:00:00\" fileCode=\"2\" year=\"" + year + "\" userId=\"u-" + unitId
            + "\" unitId=\"" + unitId + "\" version=\"05\" unitCode=\"" + unitId.substring(0, 8) + "\" unitCodeSub=\""
            + unitId.substring(8) + "\" totalCount=\"" + persons.length + "\" totalRecordCount=\"0\"/></head><subUnitList/>"
            + "<unitInfo><data id=\"" + unitId + "\" unitCode=\"" + unitId.substring(0, 8) + "\" unitCodeSub=\""
            + unitId.substring(8) + "\" unitName=\"" + unitName + "\" version=\"05\" contact=\"王五\" phone=\"123\""
            + " dParentAll=\"" + (unitId.equals(OWN) ? "" : OWN + ",") + unitId + ",\" isOperLog=\"0\"/></unitInfo>"
            + String.join("", persons).replace("YEAR1", String.valueOf(year + 1)).replace("YEAR", String.valueOf(year))
                .replace("UNIT", unitId)
            + "</reports>";
        ByteArrayOutputStream zzb = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zzb)) {
            zip.putNextEntry(new ZipEntry("pkg-1.oxx"));
            zip.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        return zzb.toByteArray();
    }

    /** A file upload with the admin's token. */
    MockMultipartHttpServletRequestBuilder upload(String path, byte[] file) {
        return upload(path, file, "pkg.zzb");
    }

    MockMultipartHttpServletRequestBuilder upload(String path, byte[] file, String name) {
        return apiMultipart(path, new MockMultipartFile("file", name, null, file));
    }

    /** The answer of a request, read as UTF-8. */
    String call(MockHttpServletRequestBuilder request) throws Exception {
        return answer(request);
    }

    /** Checks the package and receives it; answers the import's answer. */
    String receive(byte[] zzb) throws Exception {
        String check = call(upload("/API/staDataMerging/importCheckStaData", zzb));
        return call(api("/API/staDataMerging/importStaData").param("isLast", "0")
            .param("files", (String) JsonPath.read(check, "$.data.filePath")));
    }

    /** The texts of a workbook's cells. */
    static String cells(File f) throws Exception {
        StringBuilder t = new StringBuilder();
        try (Workbook wb = WorkbookFactory.create(Files.newInputStream(f.toPath()))) {
            wb.forEach(sheet -> sheet.forEach(row -> row.forEach(c -> t.append(new DataFormatter().formatCellValue(c)).append(' '))));
        }
        return t.toString();
    }
}
