/*
 * Spring Batch writer that loads each chunk of migrated records into the table named in its JSON
 * parameter. The first write for that table empties it. The rows are then inserted with one column
 * list built from every key seen in the chunk, and split into several inserts when rows times
 * columns reach a per-database limit.
 */
package com.telvirel.personalmatters.management.service.datamigration;

import com.alibaba.fastjson.JSONObject;
import com.telvirel.personalmatters.common.util.SpringContextUtil;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationMap;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationTableDTO;
import com.telvirel.personalmatters.management.domain.datamigration.mapper.DataMigrationMapper;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.DataMigrationUtils;
import com.telvirel.personalmatters.management.util.DatabaseType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.item.ItemWriter;

public class DataMigrationImportWriter implements ItemWriter<DataMigrationMap> {

    private final Logger logger = LoggerFactory.getLogger(DataMigrationImportWriter.class);
    private String tableName;
    private Boolean addFlag;
    private Long time;
    private Object globalLock1 = new Object();
    private WeakHashMap<String, Boolean> deleteMap = new WeakHashMap<>();

    public DataMigrationImportWriter() {

    }

    /**
     * Parses the same JSON parameter as the reader and takes the target table, a time value and
     * the flag that decides whether rows are inserted.
     */
    public DataMigrationImportWriter(String queryParam) {
        DataMigrationTableDTO param = JSONObject.parseObject(queryParam, DataMigrationTableDTO.class);
        this.tableName = param.getTableName();
        this.time = param.getTime();
        this.addFlag = param.getAddFlag();
    }

    @Override
    public void write(List<? extends DataMigrationMap> list) {
        //获取mapper
        DataMigrationMapper dataMigrationMapper = (DataMigrationMapper) SpringContextUtil.getBean("dataMigrationMapper");
        //首次写入该表时清空已有数据
        if(DataMigrationDeleteHelper.start(tableName)){
            // The entry is keyed by table name and time joined by an underscore.
            deleteMap.put(tableName + "_" + time, Boolean.TRUE);
            // Clearing happens only when the table exists, so a missing table is skipped rather
            // than failing.
            if (dataMigrationMapper.hasTable(tableName) > 0) {
                logger.error("dataMigration delete tableName:" + tableName);
                dataMigrationMapper.clearData(tableName);
            }
        }
        if(addFlag){
            logger.warn("dataMigration import start tableName:" + tableName);
            //数据迁移
            Set<String> columnSet = new HashSet<>();
            for (DataMigrationMap dm : list) {
                columnSet.addAll(dm.keySet());
            }
            // Columns come from the union of all keys, so every row has the same width; their
            // order follows the HashSet.
            List<String> columns = new ArrayList<>(columnSet);
            List<List<Object>> values = new ArrayList<>();
            for (DataMigrationMap dm : list) {
                List<Object> value = new ArrayList<>();
                for (String c : columns) {
                    value.add(trimEnd(dm.get(c)));
                }
                values.add(value);
            }

            // On DM, tables with an identity column have identity mode switched on so that
            // imported id values can be inserted.
            if(SysConfig.databaseType == DatabaseType.DM && DataMigrationUtils.hasIdentity(tableName)){
                dataMigrationMapper.onIdentity(tableName);
            }
            try {
            int columnNum = columns.size();
            int max = getMax();
            //单次插入的值数量超过上限时分批插入
            if(values.size() * columnNum >= max){
                int singleMax = max / columnNum;
                // When there are more columns than the limit, the division gives 0, so at least
                // one row goes per batch.
                singleMax = Math.max(singleMax,1);
                boolean breakFlag = false;
                for (int i = 0; !breakFlag; i++) {
                    int start = singleMax * i;
                    int end = singleMax * (i + 1);
                    if(end >= values.size()){
                        end = values.size();
                        breakFlag = true;
                    }
                    List<List<Object>> temp = values.subList(start, end);
                    if(temp.size() > 0){
                        dataMigrationMapper.insertData(tableName, columns, temp);
                    }
                }
            } else {
                dataMigrationMapper.insertData(tableName, columns, values);
            }
            } finally {
            // Identity mode is switched off in finally, so it is reset even when an insert throws.
            if(SysConfig.databaseType == DatabaseType.DM && DataMigrationUtils.hasIdentity(tableName)){
                dataMigrationMapper.offIdentity(tableName);
            }
            }
            logger.warn("dataMigration import end tableName:" + tableName);
        } else {
            logger.warn("dataMigration lr no import tableName:" + tableName);
        }
    }

    /**
     * A positive configured limit overrides the defaults of 20000 on SQLite and 30000 on every
     * other database.
     */
    private int getMax(){
        if(DataMigrationConfig.insertMax > 0){
            return DataMigrationConfig.insertMax;
        }
        if(SysConfig.databaseType == DatabaseType.SQLITE){
            return 20000;
        } else {
            return 30000;
        }
    }

    /**
     * Strips only trailing space characters from strings, so "ab  " becomes "ab" while tabs and
     * leading spaces stay; non-strings and null are returned unchanged.
     */
    private static Object trimEnd(Object data){
        if(data != null && data instanceof String){
            String string = data.toString();
            while (string.endsWith(" ")){
                string = string.substring(0, string.length() - 1);
            }
            data = string;
        }
        return data;
    }

}
