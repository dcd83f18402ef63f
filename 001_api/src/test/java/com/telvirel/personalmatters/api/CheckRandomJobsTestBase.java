package com.telvirel.personalmatters.api;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** The helpers of the random-check job tests: calls with parameters in pairs, the status of an answer, a value or none. */
abstract class CheckRandomJobsTestBase extends LoggedInTestBase {

    String call(MockHttpServletRequestBuilder request, String... params) throws Exception {
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mockMvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    String call(String path, String... params) throws Exception {
        return call(api(path), params);
    }

    static int status(String answer) {
        return JsonPath.read(answer, "$.status");
    }

    /** The first row's value, or null when there is none. */
    String one(String sql, Object... args) {
        List<String> rows = jdbc.queryForList(sql, String.class, args);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
