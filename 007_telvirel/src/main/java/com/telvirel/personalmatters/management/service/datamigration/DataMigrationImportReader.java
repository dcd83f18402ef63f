/*
 * Reads DataMigrationMap records from every file in the directory named by a JSON query parameter,
 * chaining the files through Spring Batch's multi-resource reader. The constructor parses the
 * parameter, lists the directory, opens a stream per file and installs a JSON delegate. The
 * multi-resource reader then points that delegate at each resource in turn. A file that cannot be
 * opened surfaces as an IllegalStateException.
 */
package com.telvirel.personalmatters.management.service.datamigration;

import com.alibaba.fastjson.JSONObject;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationMap;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationTableDTO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.springframework.batch.item.file.MultiResourceItemReader;
import org.springframework.batch.item.json.JacksonJsonObjectReader;
import org.springframework.batch.item.json.JsonObjectReader;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;

public class DataMigrationImportReader extends MultiResourceItemReader<DataMigrationMap> {

    public DataMigrationImportReader(String queryParam) {
        try{
            init(queryParam);
        }  catch (FileNotFoundException e) {
            throw new IllegalStateException("Unable to open data file for import reader", e);
        }
    }

    private void init(String queryParam) throws FileNotFoundException {
        DataMigrationTableDTO param = JSONObject.parseObject(queryParam, DataMigrationTableDTO.class);
        setName(this.getClass().getName());
        File file = new File(param.getPath());
        File[] listed = file.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read; the empty array
        // then yields zero resources and no delegate.
        File[] files = listed == null ? new File[0] : listed;
        Resource[] resources = new Resource[files.length];
        for (int i = 0; i < files.length; i++) {
            final int index = i;
            // Every file's stream is opened here at construction, so one unreadable file aborts
            // the whole reader before any item is read.
            InputStreamResource inputStreamResource = new InputStreamResource(new FileInputStream(files[index])){
                // InputStreamResource has no filename of its own, and the multi-resource reader's
                // default ordering compares filenames, so each resource reports its file's name.
                @Override
                public String getFilename() {
                    return files[index].getName();
                }
            };
            resources[i] = inputStreamResource;
        }
        setResources(resources);
        if (resources.length > 0) {
            // Only the first resource is passed in; the parent reader switches the delegate to
            // each later resource itself.
            setDelegate(new DataMigrationImportJsonReader<DataMigrationMap>(resources[0], (JsonObjectReader<DataMigrationMap>) new JacksonJsonObjectReader<DataMigrationMap>(DataMigrationMap.class)));
        }
    }

}
