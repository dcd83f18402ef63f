/*
 * Static helper that serializes a ReturnMsg with fastjson straight into a servlet response.
 */
package com.telviRel.framework.util;

import com.alibaba.fastjson.JSON;
import com.telviRel.framework.vo.ReturnMsg;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/**
 * HTTP 工具。
 */
public class HttpUtil {

    private HttpUtil() {
    }

    /**
     * 将返回结果以 JSON（UTF-8）写入响应。
     */
    public static void outputResponseMsg(HttpServletResponse response, ReturnMsg msg) throws IOException {
        // The encoding must be set before getWriter is first called, or the writer keeps the
        // earlier charset.
        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/json;charset=UTF-8");
        PrintWriter writer = response.getWriter();
        writer.write(JSON.toJSONString(msg));
        // The writer is flushed but not closed, so the container still owns it.
        writer.flush();
    }
}
