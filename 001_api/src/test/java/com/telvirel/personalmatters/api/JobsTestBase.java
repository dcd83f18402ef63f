package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.util.NestedServletException;

/** The small helpers several job test classes share: answers and their status, values of the database, persons, workbooks. */
abstract class JobsTestBase extends LoggedInTestBase {

    /** Numbers of this run, so that a run again on the same database meets none of its earlier inputs. */
    static final AtomicInteger SEQ = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 100000) * 1000);

    /** The answer, which must be a success. */
    protected String ok(RequestBuilder request) throws Exception {
        String answer = answer(request);
        assertThat((Integer) JsonPath.read(answer, "$.status")).as(answer).isEqualTo(20);
        return answer;
    }

    /** The value at the JSON path of an answer that must be a success. */
    protected <T> T ok(MockHttpServletRequestBuilder request, String jsonPath) throws Exception {
        return JsonPath.read(ok(request), jsonPath);
    }

    protected String msg(RequestBuilder request) throws Exception {
        return JsonPath.read(answer(request), "$.msg");
    }

    protected String one(String sql, Object... args) {
        return jdbc.queryForObject(sql, String.class, args);
    }

    /** The file the answer's data names under the key, relative to the class path folder. */
    protected File file(MockHttpServletRequestBuilder request, String pathKey) throws Exception {
        File file = new File(PathUtils.getDecodedClassPath(), this.<String>ok(request, "$.data." + pathKey));
        assertThat(file).isFile().isNotEmpty();
        return file;
    }

    /** Posts the form "a=1&b=2" to the handler and answers the body. */
    protected String call(String path, String form) throws Exception {
        MockHttpServletRequestBuilder request = api(path);
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                request.param(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        try {
            return answer(request);
        } catch (NestedServletException e) {
            return "{\"status\":500,\"msg\":\"" + String.valueOf(e.getCause()).replace('"', '\'') + "\"}";
        }
    }

    protected String ok(String path, String form) throws Exception {
        String answer = call(path, form);
        assertThat((Integer) JsonPath.read(answer, "$.status")).as(path + " " + answer).isEqualTo(20);
        return answer;
    }

    protected int status(String path, String form) throws Exception {
        return JsonPath.read(call(path, form), "$.status");
    }

    protected int status(RequestBuilder request) throws Exception {
        return JsonPath.read(answer(request), "$.status");
    }

    static String idCard(String head) {
        return head + String.format("%08d", SEQ.incrementAndGet());
    }

    /** Adds a person's annual report of the year; answers its id. */
    protected String person(String name, String idCard, int year) throws Exception {
        String answer = ok("/API/iBasicinfo/addIBasicinfo", "a0101=" + name + "&a0184=" + idCard + "&year=" + year
                + "&reportType=01&reportDate=" + year + "/03/01&a0104=1&workUnit=人员单位&a0192=处长&dataType=1");
        return JsonPath.read(answer, "$.data.id");
    }

    /** A family member of the person; answers its id. */
    protected String member(String personId, String relation, String name) throws Exception {
        ok("/API/iSpouse/addISpouse", "basicinfoId=" + personId + "&relation=" + relation + "&name=" + name
                + "&sex=2&cardType=01&idCard=" + idCard("3202041980") + "&liveToge=1");
        return one("SELECT id FROM t_i_spouse WHERE basicinfo_id = ? AND name = ?", personId, name);
    }

    /** The text of every cell of the workbook the answer names. */
    static String workbookText(String answer) throws Exception {
        File file = file(answer);
        StringBuilder text = new StringBuilder();
        try (Workbook workbook = WorkbookFactory.create(file)) {
            for (Sheet sheet : workbook) {
                for (Row row : sheet) {
                    row.forEach(cell -> text.append(new DataFormatter().formatCellValue(cell)).append('|'));
                }
            }
        }
        return text.toString();
    }

    /** A sheet of the rows; numbers become numeric cells. */
    static byte[] xlsx(Object[]... rows) throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet("Sheet1");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    if (rows[r][c] instanceof Number) {
                        row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
                    } else {
                        row.createCell(c).setCellValue((String) rows[r][c]);
                    }
                }
            }
            workbook.write(out);
            return out.toByteArray();
        }
    }
}
