/*
 * Writes exported rows as JSON files under the given path in a directory named after the table,
 * rolling over to a new file by item count. The constructor parses the job parameter, creates that
 * directory and sets a base resource named after the table. Each new file's name is the base plus
 * a millisecond timestamp and .json, and the actual writing is delegated to the JSON file writer.
 */
package com.telvirel.personalmatters.management.service.datamigration;

import com.alibaba.fastjson.JSONObject;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationMap;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationTableDTO;

import java.io.File;

import org.springframework.batch.item.file.MultiResourceItemWriter;
import org.springframework.batch.item.json.JacksonJsonObjectMarshaller;
import org.springframework.batch.item.json.JsonObjectMarshaller;
import org.springframework.core.io.FileSystemResource;

public class DataMigrationExportWriter extends MultiResourceItemWriter<DataMigrationMap> {

    public DataMigrationExportWriter(String queryParam) {

        DataMigrationTableDTO param = JSONObject.parseObject(queryParam, DataMigrationTableDTO.class);
        setName(this.getClass().getName());

        // For example, path /exp and table t1 give the directory /exp/t1/ and the base file
        // /exp/t1/t1, which becomes /exp/t1/t1 followed by a millisecond timestamp and .json.
        String path = param.getPath() + File.separator + param.getTableName() + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        path += param.getTableName();
        FileSystemResource fileSystemResource = new FileSystemResource(path);

        setResource(fileSystemResource);
        // The limit is checked only after a whole chunk is written, so with a 500-item chunk each
        // file holds 500 rows rather than 300.
        setItemCountLimitPerResource(300); //每个文件有多少条数据
        setResourceSuffixCreator(i -> {
            System.out.println("DataMigrationExportWriter=====>" + i);
            try {
                // The 100 ms pause before reading the clock keeps consecutive files from getting
                // the same millisecond suffix.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return System.currentTimeMillis() + ".json";
        });//唯一文件名
        // The delegate starts on the base resource, and the multi-resource writer switches it to
        // each suffixed resource when it opens a new file.
        setDelegate(new DataMigrationExportJsonWriter(fileSystemResource, (JsonObjectMarshaller<DataMigrationMap>) new JacksonJsonObjectMarshaller<DataMigrationMap>()));
    }
}
