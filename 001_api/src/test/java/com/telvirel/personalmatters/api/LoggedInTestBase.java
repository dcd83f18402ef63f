package com.telvirel.personalmatters.api;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * The base of the job tests: StartUp's whole context on the MariaDB test database, logged in as admin through
 * /login. The tests begin behind the USB-lock check: in the test database only, the unit is made one without
 * cadre-management authority (EDITOR_MANAGEMENT_AUTHORITY = 0), for which no lock is asked.
 */
@SpringBootTest(properties = "spring.datasource.url=${TEST_DB_URL:jdbc:mariadb://localhost:3306/personalmatters_test}")
@AutoConfigureMockMvc
public abstract class LoggedInTestBase {

    private static Class<?> loggedInClass;
    private static String token;

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void logInAsAdmin() throws Exception {
        jdbc.update("UPDATE t_sys_config SET conf_value = '0' WHERE conf_type = 'EDITOR_MANAGEMENT_AUTHORITY'");
        // Each test class logs in afresh: a login made inside another class's test replaces the admin's token.
        if (getClass() == loggedInClass) {
            return;
        }
        String password = jdbc.queryForObject("SELECT password FROM t_sys_user WHERE username = 'admin'", String.class);
        String answer = mockMvc.perform(post("/login").param("username", "admin").param("password", password))
                .andReturn().getResponse().getContentAsString();
        token = JsonPath.read(answer, "$.data.token");
        loggedInClass = getClass();
    }

    /** A POST to a handler with the admin's token. */
    protected MockHttpServletRequestBuilder api(String path) {
        return post(path).header("token", token);
    }

    /** A file upload to a handler with the admin's token. */
    protected MockMultipartHttpServletRequestBuilder apiMultipart(String path, MockMultipartFile... files) {
        MockMultipartHttpServletRequestBuilder builder = multipart(path);
        for (MockMultipartFile file : files) {
            builder.file(file);
        }
        builder.header("token", token);
        return builder;
    }

    /** The admin's token, under which the page keeps its progress socket open. */
    protected static String token() {
        return token;
    }

    /** The answer of a request, read as UTF-8. */
    protected String answer(RequestBuilder request) throws Exception {
        return mockMvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    protected int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** The file of a download answer ($.data.path under the class path). */
    static File file(String answer) {
        return new File(PathUtils.getDecodedClassPath(), (String) JsonPath.read(answer, "$.data.path"));
    }

}
