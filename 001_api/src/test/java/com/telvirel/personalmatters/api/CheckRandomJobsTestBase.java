/*
 * Helps the random-check job tests drive the API and check its effects. Requests come from the
 * inherited api helper, get their parameters in name/value pairs, and are answered as JSON text.
 * The tests compare that answer's $.status with 20 for success, then read the database and the
 * files the server wrote to confirm what changed. Rows a run creates carry TAG, so each test can
 * find its own data again.
 */
package com.telvirel.personalmatters.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Year;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** The helpers of the random-check job tests: calls with parameters in pairs, the status of an answer, a value or none. */
abstract class CheckRandomJobsTestBase extends LoggedInTestBase {

    /**
     * Y is the current year and RY the one before it: reports are filed for RY, while batches and
     * checks are made for Y.
     */
    static final int Y = Year.now().getValue();
    static final int RY = Y - 1;
    /**
     * Eight digits from the clock, zero-padded: a remainder of 123456 becomes "00123456", so names
     * and cards differ from those of earlier runs.
     */
    static final String TAG = String.format("%08d", System.currentTimeMillis() % 100000000L);

    String call(MockHttpServletRequestBuilder request, String... params) throws Exception {
        // Parameters come as name, value, name, value; an odd count makes the last params[i + 1]
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return answer(request);
    }

    String call(String path, String... params) throws Exception {
        return call(api(path), params);
    }

    static int status(String answer) {
        return JsonPath.read(answer, "$.status");
    }

    static <T> T read(String json, String path) {
        return JsonPath.read(json, path);
    }

    /** The answer, which must be a success. */
    String ok(String path, String... params) throws Exception {
        String answer = call(path, params);
        assertEquals(20, status(answer), path + " " + answer);
        return answer;
    }

    /** The first row's value, or null when there is none. */
    String one(String sql, Object... args) {
        // Only the first column is read, as String, so counts come back as text such as "0", and
        // an empty result gives null where queryForObject would throw.
        List<String> rows = jdbc.queryForList(sql, String.class, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    String addReporter(String name, String card, String sex, String unit) throws Exception {
        call("/API/iBasicinfo/addIBasicinfo", "a0101", name, "a0184", card, "a0104", sex, "year", "" + RY,
                "reportType", "01", "reportDate", Y + "/01/15", "dataType", "1", "a0192", "处长", "workUnit", unit);
        // The new reporter is found by its ID card, and the add call's own answer is not checked;
        // if several rows share the card, whichever comes first is returned.
        return one("SELECT id FROM t_i_basicinfo WHERE a0184 = ?", card);
    }

    static File written(String path) {
        // Paths in answers are resolved against the directory PathUtils.getDecodedClassPath
        // returns, where the tests look for the files the server writes.
        return new File(PathUtils.getDecodedClassPath(), path);
    }

    /** Every word in the zip's members, as UTF-16LE (the workbooks' strings) or UTF-8. */
    static boolean zipHolds(File zip, String... words) throws Exception {
        // Every member's bytes go into one buffer, so each word is searched across all members at
        // once rather than member by member.
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        try (ZipFile z = new ZipFile(zip)) {
            for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
                all.write(z.getInputStream(e.nextElement()).readAllBytes());
            }
        }
        // A word counts as found if either decoding contains it, and the first word missing from
        // both gives false, so every word must be present.
        String wide = all.toString(StandardCharsets.UTF_16LE);
        String narrow = all.toString(StandardCharsets.UTF_8);
        for (String word : words) {
            if (!wide.contains(word) && !narrow.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
