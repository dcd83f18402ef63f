/*
 * Holds tuning values and per-column type flags for migration. Chunk sizes for import and export
 * are fixed once, when the class loads, from the configured database type. getType looks up
 * columns flagged as date-time in a table-to-column map that init builds.
 */
package com.telvirel.personalmatters.management.service.datamigration;

import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.DatabaseType;

import java.util.HashMap;
import java.util.Map;

/**
 * 特殊字段配置文件
 */
public class DataMigrationSpecialConfig {
    /**
     * map.key: table_name,map.value:map<key:column_name  value:type>
     * type:1 日期时间
     */
    private static Map<String, Map<String, Integer>> needHandleMap;

    /**
     * 导入、导出的数据量
     */
    public static int exportCount = 500;
    /**
     * Defaults of 500 apply to any database type not matched below.
     */
    public static int importCount = 500;

    static {
        // Runs once when the class loads, so the database type must already be set; for example
        // SQLite gives importCount 300, DM and HIGHGO give 200, and exportCount stays 500 in every
        // branch.
        if(SysConfig.databaseType == DatabaseType.SQLITE){
            importCount = 300;
            exportCount = 500;
        } else if (SysConfig.databaseType == DatabaseType.DM){
            importCount = 200;
            exportCount = 500;
        } else if (SysConfig.databaseType == DatabaseType.HIGHGO){
            importCount = 200;
            exportCount = 500;
        }
    }


    /**
     * 获取特殊字段的类型
     */
    public static int getType(String tableName, String columnName){
        // Both names are upper-cased, so lookups ignore case against the upper-case keys built by
        // init.
        tableName = tableName.toUpperCase();
        columnName = columnName.toUpperCase();
        // Unknown tables and unlisted columns both give 0; listed columns give 1, the date-time
        // type. init must have run first, since the map is null until then.
        if(!needHandleMap.containsKey(tableName)){
            return 0;
        }
        if(!needHandleMap.get(tableName).containsKey(columnName)){
            return 0;
        }
        return needHandleMap.get(tableName).get(columnName);
    }


    /**
     * Each call builds a new map and replaces the old one; the listed columns of five T_CHECK_FB
     * tables are marked as type 1.
     */
    public static void init(){
        needHandleMap = new HashMap<>();
        needHandleMap.put("T_CHECK_FB_HOUSE",new HashMap<>());
        needHandleMap.get("T_CHECK_FB_HOUSE").put("TRADE_TIME",1);
        needHandleMap.put("T_CHECK_FB_LEGAL_PERSON",new HashMap<>());
        needHandleMap.get("T_CHECK_FB_LEGAL_PERSON").put("ESTABLISHED_DATE",1);
        needHandleMap.get("T_CHECK_FB_LEGAL_PERSON").put("APPROVAL_DATE",1);
        needHandleMap.get("T_CHECK_FB_LEGAL_PERSON").put("CANCEL_DATE",1);
        needHandleMap.get("T_CHECK_FB_LEGAL_PERSON").put("REVOKED_DATE",1);
        needHandleMap.put("T_CHECK_FB_MANAGE",new HashMap<>());
        needHandleMap.get("T_CHECK_FB_MANAGE").put("ESTABLISHED_DATE",1);
        needHandleMap.get("T_CHECK_FB_MANAGE").put("APPROVAL_DATE",1);
        needHandleMap.get("T_CHECK_FB_MANAGE").put("CANCEL_DATE",1);
        needHandleMap.get("T_CHECK_FB_MANAGE").put("REVOKED_DATE",1);
        needHandleMap.put("T_CHECK_FB_PASSPORT",new HashMap<>());
        needHandleMap.get("T_CHECK_FB_PASSPORT").put("ISSUE_DATE",1);
        needHandleMap.get("T_CHECK_FB_PASSPORT").put("VALIDITY_DATE",1);
        needHandleMap.put("T_CHECK_FB_RECORD",new HashMap<>());
        needHandleMap.get("T_CHECK_FB_RECORD").put("ENTRY_EXIT_DATE",1);
        needHandleMap.get("T_CHECK_FB_RECORD").put("START_DATE",1);
        needHandleMap.get("T_CHECK_FB_RECORD").put("END_DATE",1);
        needHandleMap.put("T_CHECK_FB_SHAREHOLDER",new HashMap<>());
        needHandleMap.get("T_CHECK_FB_SHAREHOLDER").put("ESTABLISHED_DATE",1);
        needHandleMap.get("T_CHECK_FB_SHAREHOLDER").put("APPROVAL_DATE",1);
        needHandleMap.get("T_CHECK_FB_SHAREHOLDER").put("CANCEL_DATE",1);
        needHandleMap.get("T_CHECK_FB_SHAREHOLDER").put("REVOKED_DATE",1);
    }
}
