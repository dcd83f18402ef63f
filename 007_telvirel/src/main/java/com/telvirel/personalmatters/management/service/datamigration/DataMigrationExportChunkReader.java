/*
 * MyBatis cursor reader that streams every row of one table as DataMigrationMap items for the
 * export step. The constructor parses the JSON job parameter for the table name and points the
 * reader at a fixed mapper statement, passing that name as its parameter.
 */
package com.telvirel.personalmatters.management.service.datamigration;

import com.alibaba.fastjson.JSONObject;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationMap;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationTableDTO;

import java.util.HashMap;
import java.util.Map;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.batch.MyBatisCursorItemReader;

public class DataMigrationExportChunkReader extends MyBatisCursorItemReader<DataMigrationMap> {

    public DataMigrationExportChunkReader() {
    }

    public DataMigrationExportChunkReader(String queryParam, SqlSessionFactory sqlSessionFactory) {
        DataMigrationTableDTO param = JSONObject.parseObject(queryParam, DataMigrationTableDTO.class);
        setSqlSessionFactory(sqlSessionFactory);
        Map<String, Object> parameterValues = new HashMap<>();
        parameterValues.put("tableName", param.getTableName());
        // The statement id goes into the parameter map as well as into setQueryId, so the
        // statement also receives it as a parameter named queryId.
        parameterValues.put("queryId", "com.telvirel.personalmatters.management.domain.datamigration.mapper.DataMigrationMapper.getData");
        setParameterValues(parameterValues);
        setQueryId(parameterValues.get("queryId").toString());
    }
}
