package com.telvirel.personalmatters.api;

import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.util.WebSocketServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.websocket.Session;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** The files the report jobs write (by the "static/..." path an answer gives), and the page's progress socket. */
final class ReportFiles {

    private ReportFiles() {
    }

    /** The bytes of an exported file; a "?stamp" the answer appends is dropped. */
    static byte[] bytes(String path) throws IOException {
        return Files.readAllBytes(Paths.get(PathUtils.getDecodedClassPath(), path.replaceAll("\\?.*$", "")));
    }

    /** The names of the members of an exported zip. */
    static List<String> entries(String path) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes(path)))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                names.add(e.getName());
            }
        }
        return names;
    }

    /** The file, and each member when it is a zip (.xlsx), read as UTF-8 and as UTF-16LE (an .xls stores text so). */
    static String text(String path) throws IOException {
        byte[] file = bytes(path);
        StringBuilder text = new StringBuilder(texts(file));
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                text.append(texts(zip.readAllBytes()));
            }
        }
        return text.toString();
    }

    private static String texts(byte[] b) {
        return String.join("", CheckJobFiles.texts(b));
    }

    /** The token a logged-in request carries. */
    static String token(MockHttpServletRequestBuilder loggedIn) {
        return loggedIn.buildRequest(new MockServletContext()).getHeader("token");
    }

    /**
     * Opens the progress socket of the logged-in page, as the screens keep it open while an export runs: under the
     * token the page sends and under the one the server holds for the user (a later login elsewhere renews it).
     */
    static void openProgressSocket(MockMvc mockMvc, MockHttpServletRequestBuilder loggedIn) throws Exception {
        new WebSocketServer().onOpen(token(loggedIn), mock(Session.class, RETURNS_DEEP_STUBS));
        String user = mockMvc.perform(loggedIn).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        new WebSocketServer().onOpen(JsonPath.read(user, "$.data.token"), mock(Session.class, RETURNS_DEEP_STUBS));
    }

    /**
     * Has the whole code table cached again, as a login does, when a job before dropped it (a restore of a backup
     * does; single lookups then cache single types); the tests go on with the first login.
     */
    static void codesCached(MockMvc mockMvc, JdbcTemplate jdbc) throws Exception {
        for (int round = 0; round < 3; round++) {
            for (int i = 0; i < 100 && EhCacheUtil.get("sysCode_cache_finished") == null; i++) {
                Thread.sleep(100); // a load under way ends first: dropping its types midway would lose them
            }
            if (EhCacheUtil.get("sysCode_cache_finished") != null && Stream.of("relation", "unitType", "jobLevel", "currency",
                    "overseasType", "emigCtg", "regType", "operationType").allMatch(t -> EhCacheUtil.hget("sysCode", t) != null)) {
                return;
            }
            EhCacheUtil.remove("sysCode");
            EhCacheUtil.remove("sysCode_cache_finished");
            String admin = jdbc.queryForObject("SELECT id FROM t_sys_user WHERE username = 'admin'", String.class);
            String password = jdbc.queryForObject("SELECT password FROM t_sys_user WHERE username = 'admin'", String.class);
            Object login = EhCacheUtil.hget("loginUser", admin);
            mockMvc.perform(post("/login").param("username", "admin").param("password", password));
            EhCacheUtil.hput("loginUser", admin, login);
        }
    }
}
