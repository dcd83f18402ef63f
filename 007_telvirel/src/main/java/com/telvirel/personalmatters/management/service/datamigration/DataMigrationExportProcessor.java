/*
 * Item processor for the export step that rewrites a row's column values in place into forms the
 * JSON writer can serialise. For each column it looks up the declared type for the configured
 * table, and columns with no known type are left alone. It applies the table-specific special
 * handling first, then formats date and timestamp values, turns byte arrays into strings, and on
 * DM, Kingbase or HighGo reads driver CLOB objects fully into strings. On SQLite, rows pass
 * through unchanged.
 */
package com.telvirel.personalmatters.management.service.datamigration;

import com.alibaba.fastjson.JSONObject;
import com.highgo.jdbc.jdbc.HGClob;
import com.kingbase8.jdbc.KbClob;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationMap;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationTableDTO;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.DataMigrationUtils;
import com.telvirel.personalmatters.management.util.DatabaseType;

import dm.jdbc.driver.DmdbClob;

import java.io.BufferedReader;
import java.io.Reader;

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.item.ItemProcessor;

/**
 * 数据处理
 */
public class DataMigrationExportProcessor implements ItemProcessor<DataMigrationMap, DataMigrationMap> {// 读到的原数据，处理后的数据
    /**
     * Table name from the job parameter, used as given without lower-casing for the type and
     * special-handling lookups.
     */
    private String tableName;

    public DataMigrationExportProcessor(String queryParam) {
        // Construction throws if the parameter does not parse to a DTO.
        DataMigrationTableDTO param = JSONObject.parseObject(queryParam, DataMigrationTableDTO.class);
        this.tableName = param.getTableName();
    }

    //详细处理日期数据
    @Override
    public DataMigrationMap process(DataMigrationMap dataMigrationMap) throws Exception {
        // SysConfig.databaseType is a shared static setting that selects the source database;
        // SQLite skips all conversion.
        if (SysConfig.databaseType != DatabaseType.SQLITE) {
            for (String c : dataMigrationMap.keySet()) {
                // The type is looked up by table and column name; an empty or null result skips
                // the column entirely, special handling included.
                String type = DataMigrationUtils.getType(tableName, c);
                if (StringUtils.isEmpty(type)) continue;

                // Special handling runs before type conversion, so the formatting below sees the
                // handled value; a null result keeps the original value, so this step never sets a
                // column to null.
                Object o = DataMigrationUtils.specialHandle(tableName, c, dataMigrationMap.get(c));
                if (o != null) dataMigrationMap.put(c, o);

                String typeUp = type.toUpperCase();
                // Type names are compared in upper case, so datetime and DATETIME take the same
                // branch.
                switch (typeUp) {
                    case "DATETIME":
                    case "TIMESTAMP":
                    case "TIMESTAMP WITH TIME ZONE":
                    case "TIMESTAMP WITHOUT TIME ZONE":
                        // These four spellings, and through the default branch any other type
                        // starting with TIMESTAMP such as TIMESTAMP(6), all go through the
                        // datetime formatter.
                        dataMigrationMap.put(c, DataMigrationUtils.datetimeFormat(dataMigrationMap.get(c)));
                        break;
                    case "DATE":
                        // DATE columns use the date-only formatter.
                        dataMigrationMap.put(c, DataMigrationUtils.dateFormat(dataMigrationMap.get(c)));
                        break;
                    default:
                        if (typeUp.startsWith("TIMESTAMP")) {
                            dataMigrationMap.put(c, DataMigrationUtils.datetimeFormat(dataMigrationMap.get(c)));
                        } else if (dataMigrationMap.get(c) instanceof byte[]) {
                            // A byte array value is decoded with the platform default charset,
                            // whatever the column type.
                            dataMigrationMap.put(c, new String((byte[]) dataMigrationMap.get(c)));
                        } else if (SysConfig.databaseType == DatabaseType.DM) {
                            // The remaining columns are checked against the configured database,
                            // and only that driver's CLOB type is converted; any other value is
                            // left as it is.
                            if (dataMigrationMap.get(c) instanceof DmdbClob) {
                                DmdbClob clob = (DmdbClob) dataMigrationMap.get(c);
                                // The CLOB text is read character by character, line breaks included.
                                try (Reader is = clob.getCharacterStream();
                                     BufferedReader br = new BufferedReader(is)) {
                                    // read returns -1 at the end of the stream, so an empty CLOB
                                    // becomes an empty string; both readers close when the block
                                    // exits, and an IOException propagates out of process.
                                    int s = br.read();
                                    StringBuffer sb = new StringBuffer();
                                    while (s != -1) {//执行循环将字符串全部取出付值给StringBuffer由StringBuffer转成STRING
                                        sb.append((char) s);
                                        s = br.read();
                                    }
                                    dataMigrationMap.put(c, sb.toString());
                                }
                            }
                        } else if (SysConfig.databaseType == DatabaseType.KINGBASE) {
                            // Kingbase CLOBs use the same character-by-character copy as DM.
                            if (dataMigrationMap.get(c) instanceof KbClob) {
                                KbClob clob = (KbClob) dataMigrationMap.get(c);
                                try (Reader is = clob.getCharacterStream();
                                     BufferedReader br = new BufferedReader(is)) {
                                    int s = br.read();
                                    StringBuffer sb = new StringBuffer();
                                    while (s != -1) {//执行循环将字符串全部取出付值给StringBuffer由StringBuffer转成STRING
                                        sb.append((char) s);
                                        s = br.read();
                                    }
                                    dataMigrationMap.put(c, sb.toString());
                                }
                            }
                        } else if (SysConfig.databaseType == DatabaseType.KINGBASE) {
                            if (dataMigrationMap.get(c) instanceof KbClob) {
                                KbClob clob = (KbClob) dataMigrationMap.get(c);
                                Reader is = clob.getCharacterStream();
                                BufferedReader br = new BufferedReader(is);
                                String s = br.readLine();
                                StringBuffer sb = new StringBuffer();
                                while (s != null) {//执行循环将字符串全部取出付值给StringBuffer由StringBuffer转成STRING
                                    sb.append(s);
                                    s = br.readLine();
                                }
                                dataMigrationMap.put(c, sb.toString());
                            }
                        } else if (SysConfig.databaseType == DatabaseType.HIGHGO) {
                            // HighGo CLOBs are converted in the same way.
                            if (dataMigrationMap.get(c) instanceof HGClob) {
                                HGClob clob = (HGClob) dataMigrationMap.get(c);
                                try (Reader is = clob.getCharacterStream();
                                     BufferedReader br = new BufferedReader(is)) {
                                    int s = br.read();
                                    StringBuffer sb = new StringBuffer();
                                    while (s != -1) {//执行循环将字符串全部取出付值给StringBuffer由StringBuffer转成STRING
                                        sb.append((char) s);
                                        s = br.read();
                                    }
                                    dataMigrationMap.put(c, sb.toString());
                                }
                            }
                        }
                        break;
                }
            }
            // The same map instance is returned, changed in place; process never returns null, so
            // no item is filtered out of the chunk.
            return dataMigrationMap;
        } else {
            return dataMigrationMap;
        }
    }
}
