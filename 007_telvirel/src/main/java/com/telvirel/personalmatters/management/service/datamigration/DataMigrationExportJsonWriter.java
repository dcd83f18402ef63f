/*
 * JSON file writer for export items, set up with the given target resource and marshaller, UTF-8
 * output, and its class name as the name under which it keeps its state in the execution context.
 */
package com.telvirel.personalmatters.management.service.datamigration;

import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationMap;

import org.springframework.batch.item.json.JsonFileItemWriter;
import org.springframework.batch.item.json.JsonObjectMarshaller;
import org.springframework.core.io.Resource;

public class DataMigrationExportJsonWriter extends JsonFileItemWriter<DataMigrationMap> {

    public DataMigrationExportJsonWriter(Resource resource, JsonObjectMarshaller<DataMigrationMap> jsonObjectMarshaller){
        super(resource,jsonObjectMarshaller);
        setJsonObjectMarshaller(jsonObjectMarshaller);
        setEncoding("UTF-8");
        setName(this.getClass().getName());
    }

}
