/*
 * Pushes batch import progress to the current user's websocket through
 * WebSocketServer.sendInfoToOneAddLock, keyed by the login token. write sends the running
 * percentage with over "0", and end sends over "1" to signal completion.
 */
package com.telvirel.personalmatters.management.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BatchImportWS {

    /**
     * 批量导入进度推送websocket
     * @param filename
     * @param processed
     * @param total
     */
    public static void write(String filename, int processed, int total) {

        // Integer division rounds down: 37 of 120 gives 3700 / 120 = 30. A total of zero throws
        // ArithmeticException.
        int percent = processed * 100 / total;


        Map map = new HashMap<>();
        map.put("msg", "正在执行批量导入任务，请稍候...");
        map.put("version", "正在导入：" + filename);
        map.put("over", "0");
        //当前百分比
        map.put("percent", percent);


        try {
            // Requires a logged-in user for the token; a send IOException is printed and
            // swallowed.
            WebSocketServer.sendInfoToOneAddLock(AuthUtil.getUser().getToken(), map);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * 批量导入结束推送websocket
     */
    public static void end() {

     Map map = new HashMap<>();
     map.put("over", "1");
        try {
            // The end message carries only the over flag, with no percent or text.
            WebSocketServer.sendInfoToOneAddLock(AuthUtil.getUser().getToken(), map);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
