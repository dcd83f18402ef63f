/*
 * Spring Batch JSON reader that turns one resource into items of type T through the supplied
 * object reader, named after its own class so its saved state uses that key.
 */
package com.telvirel.personalmatters.management.service.datamigration;

import org.springframework.batch.item.json.JsonItemReader;
import org.springframework.batch.item.json.JsonObjectReader;
import org.springframework.core.io.Resource;

/**
 * @Description 导入Json格式数据文件
 */
public class DataMigrationImportJsonReader<T> extends JsonItemReader<T> {

    public DataMigrationImportJsonReader(Resource  resource, JsonObjectReader<T> jsonObjectReader) {
        super(resource, jsonObjectReader);
        setJsonObjectReader(jsonObjectReader);
        setName(this.getClass().getName());
    }

}
