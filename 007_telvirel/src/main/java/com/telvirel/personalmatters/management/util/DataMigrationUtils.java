/*
 * Gives the data-migration code shared helpers: date formatting, a static table-to-column-to-type
 * cache, a list of DM tables that have identity columns, and per-column value fixes. initCache and
 * initIdentityTableListForDM must run before getType, getColumns or hasIdentity, because those
 * methods dereference the static fields that the init methods create. Each init call replaces the
 * earlier data instead of merging with it.
 */
package com.telvirel.personalmatters.management.util;

import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationColumnDTO;
import com.telvirel.personalmatters.management.service.datamigration.DataMigrationSpecialConfig;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据迁移工具类
 *
 */
public class DataMigrationUtils {

    /**
     * 缓存：表名-字段名-字段类型
     */
    private static Map<String, Map<String, String>> cache;

    /**
     * 有自增属性的表，仅DM用
     */
    private static List<String> hasIdentityTableListForDM;

    /**
     * These formatters are shared static instances that use the default time zone.
     */
    public static SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat sdfDatetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");

    /**
     * 格式化
     *
     * @param obj
     * @return String
     */
    public static String dateFormat(Object obj) {
        if (obj == null)
            return null;

        // The value must be a Date or a subclass such as Timestamp; any other type throws
        // ClassCastException.
        return sdfDate.format((Date) obj);
    }

    public static String timeFormat(Object obj) {
        if (obj == null)
            return null;

        return sdfTime.format((Date) obj);
    }

    public static String datetimeFormat(Object obj) {
        if (obj == null)
            return null;

        return sdfDatetime.format((Date) obj);
    }

    public static String getType(String tableName, String columnName) {
        // Both names are upper-cased here, but initCache stores them as given, so a lookup
        // succeeds only for names that were cached in upper case.
        tableName = tableName.toUpperCase();
        columnName = columnName.toUpperCase();

        if (!cache.containsKey(tableName)) {
            //表名不存在
            return "";
        }
        if (!cache.get(tableName).containsKey(columnName)) {
            //字段名不存在
            return "";
        }

        return cache.get(tableName).get(columnName);
    }

    public static Map<String, String> getColumns(String tableName) {
        // This lookup does not upper-case the name. It returns the cached map itself, or a new
        // empty map when the table is unknown.
        if (!cache.containsKey(tableName)) {
            //表名不存在
            return new HashMap<>();
        }

        return cache.get(tableName);
    }

    /**
     * 初始化有自增属性的表的列表，仅DM用
     *
     * @param list
     */
    public static void initIdentityTableListForDM(List<String> list) {
        // Each call starts a fresh list, and names are stored in upper case so that hasIdentity
        // matches regardless of case.
        hasIdentityTableListForDM = new ArrayList<String>();
        list.forEach(e -> hasIdentityTableListForDM.add(e.toUpperCase()));
    }

    public static boolean hasIdentity(String tableName) {
        return hasIdentityTableListForDM.contains(tableName.toUpperCase());
    }

    public static void initCache(List<DataMigrationColumnDTO> columnList) {
        // A new cache replaces the old one. When a table lists the same column name twice, the
        // later type overwrites the earlier one.
        cache = new HashMap<String, Map<String, String>>();
        for (DataMigrationColumnDTO dto : columnList) {
            String tableName = dto.getTableName();
            if (!cache.containsKey(tableName))
                cache.put(tableName, new HashMap<String, String>());
            cache.get(tableName).put(dto.getName(), dto.getType());
        }
    }

    public static Object specialHandle(String tableName, String columnName, Object obj) {
        if (obj == null)
            return null;

        // A type of 0 means the column has no special handling, and the result is null.
        int type = DataMigrationSpecialConfig.getType(tableName, columnName);
        if (0 == type)
            return null;

        switch (type) {
            case 1:
                //非日期类型的时间值：截取长度并统一分隔符为"-"
                if (obj instanceof Date || obj instanceof Timestamp) {
                    return obj;
                } else {
                    String str = obj.toString();
                    // A value of 19 or more characters keeps its first 19. A value of 11 to 18
                    // characters keeps its first 10. A
                    // value of 10 or fewer characters is unchanged.
                    if (str.length() >= 19) {
                        str = str.substring(0, 19);
                    } else if (str.length() > 10) {
                        str = str.substring(0, 10);
                    }
                    // A 21-character value is cut to 19 characters, and an 8-character "12.34.56"
                    // stays the same length but becomes "12-34-56", because every "." and "/"
                    // turns into "-".
                    return str.replace(".", "-").replace("/", "-");
                }
            default:
                break;
        }

        // Types other than 0 and 1 also return null.
        return null;
    }

}
