/*
 * Runs the registered upgrade scripts whose versions fall after the database's version and up to
 * the system's version. update selects every version that compareSoftVersion ranks above versionDb
 * and not above versionSys, and sorts them with the same comparison. It then runs each script in
 * turn, sending a progress message through WebSocketServer2 before each one. A failing script is
 * logged, and its exception ends the loop, so later versions do not run.
 */
package com.telvirel.personalmatters.management.service.script;

import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.management.util.WebSocketServer2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbUpdate {
    private static final Logger log = LoggerFactory.getLogger(DbUpdate.class);

    /**
     * Maps each version label to its script class; a script runs only if its class is registered
     * here.
     */
    private static final Map<String, Class> updateversion_class_map = new HashMap<>();
    static {
        updateversion_class_map.put("V1.0.7.22", ScriptExecuteV1_0_7_22.class);
        updateversion_class_map.put("V1.0.7.23", ScriptExecuteV1_0_7_23.class);
        updateversion_class_map.put("V1.0.7.24", ScriptExecuteV1_0_7_24.class);
        updateversion_class_map.put("V1.0.7.25", ScriptExecuteV1_0_7_25.class);
        updateversion_class_map.put("V2.0.0.1", ScriptExecuteV2_0_0_1.class);
        updateversion_class_map.put("V2.0.0.2", ScriptExecuteV2_0_0_2.class);
    }

    public static void update(String versionDb, String versionSys) throws Exception {
        List<String> versionList = new ArrayList<>();

        for(Map.Entry<String, Class> entry : updateversion_class_map.entrySet()){
            if (VersionUtils.compareSoftVersion(entry.getKey(), versionDb) > 0
                && VersionUtils.compareSoftVersion(entry.getKey(), versionSys) <= 0) {
                versionList.add(entry.getKey());
            }
        }

        // HashMap iteration order is unspecified, so the sort is what makes the scripts run in
        // compareSoftVersion order.
        versionList.sort((s1, s2) -> VersionUtils.compareSoftVersion( s1, s2));

        Map mapVersion = new HashMap<>();
        int seq = 0, per = 0;
        for(String v : versionList){
            // Each script is created by reflection, which needs a public no-argument constructor.
            IScriptExecute scriptExecute = (IScriptExecute) updateversion_class_map.get(v).newInstance();
            try {
                seq++;
                // Integer percent of scripts started, e.g. with 3 scripts the values are 33, 66
                // and 100.
                per = seq*100/versionList.size();

                mapVersion.put("msg", "数据库版本" + versionDb + "低于系统版本" + versionSys + "，正在升级，请稍候...");
                mapVersion.put("version", "正在升级：" + scriptExecute.getVersion());
                // Every message sent in this loop has over set to "0".
                mapVersion.put("over", "0");
                mapVersion.put("percent", per);
                WebSocketServer2.sendInfo(mapVersion);

                scriptExecute.execute();
                log.info("执行{}数据库脚本成功。", scriptExecute.getVersion());

            } catch (Exception e) {
                log.error("执行{}数据库脚本失败。", scriptExecute.getVersion());
                throw e;
            }
        }
    }
}
