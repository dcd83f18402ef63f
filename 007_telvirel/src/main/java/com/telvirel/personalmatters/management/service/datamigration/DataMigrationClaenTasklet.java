/*
 * Spring Batch tasklet built from a JSON job parameter: the constructor parses it into a table DTO
 * and keeps the table name in lower case, and execute returns FINISHED so the step completes in a
 * single call.
 */
package com.telvirel.personalmatters.management.service.datamigration;

import com.alibaba.fastjson.JSONObject;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationTableDTO;

import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * 清楚数据的作业
 *
 */
@Deprecated
public class DataMigrationClaenTasklet implements Tasklet {
    private String tableName;

    public DataMigrationClaenTasklet(String queryParam) {
        // The parameter must parse to a DTO with a non-null table name, or construction throws.
        DataMigrationTableDTO param = JSONObject.parseObject(queryParam, DataMigrationTableDTO.class);
        this.tableName = param.getTableName().toLowerCase();
    }

    @Override
    public RepeatStatus execute(StepContribution stepContribution, ChunkContext chunkContext) throws Exception {

        return RepeatStatus.FINISHED;
    }
}
