/*
 * Spring Batch setup for moving table data. It builds the job repository and explorer on the
 * application data source, choosing the metadata dialect from a numeric database-type setting. It
 * defines an export job that reads, processes and writes, and an import job that reads and writes.
 * The step-scoped readers, processor and writers each receive the JSON queryParam job parameter
 * when a step starts, and chunk sizes come from configuration.
 */
package com.telvirel.personalmatters.management.service.datamigration;

import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationMap;

import java.io.File;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.Job;
import org.springframework.batch.core.Step;
import org.springframework.batch.core.configuration.annotation.DefaultBatchConfigurer;
import org.springframework.batch.core.configuration.annotation.EnableBatchProcessing;
import org.springframework.batch.core.configuration.annotation.JobBuilderFactory;
import org.springframework.batch.core.configuration.annotation.StepBuilderFactory;
import org.springframework.batch.core.configuration.annotation.StepScope;
import org.springframework.batch.core.explore.JobExplorer;
import org.springframework.batch.core.explore.support.JobExplorerFactoryBean;
import org.springframework.batch.core.repository.JobRepository;
import org.springframework.batch.core.repository.support.JobRepositoryFactoryBean;
import org.springframework.batch.support.DatabaseType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.PlatformTransactionManager;

@Configuration
@EnableBatchProcessing
public class DataMigrationConfig extends DefaultBatchConfigurer {

    @Autowired
    private JobBuilderFactory jobBuilderFactory;

    @Autowired
    private StepBuilderFactory stepBuilderFactory;

    @Autowired
    private DataSource dataSource;

    @Autowired
    private PlatformTransactionManager platformTransactionManager;

    @Autowired
    private SqlSessionFactory sqlSessionFactory;

    private final Logger logger = LoggerFactory.getLogger(DataMigrationConfig.class);

    /**
     * Selects both the metadata dialect in createJobRepository and, when it is 3, the in-memory
     * export reader.
     */
    @Value("${sysconfig.database.type:0}")
    public int databaseType = 0;

    /**
     * Static so other classes can read it directly; Spring does not inject static fields, so the
     * value arrives through the setter below and stays 0 until this bean is created.
     */
    public static int insertMax = 0;

    /**
     * Items per export chunk, default 500; each chunk is read, processed and written together in
     * one transaction.
     */
    @Value("${sysconfig.dataMigration.exportNum:500}")
    public int exportNum;

    /**
     * Items per import chunk, default 500.
     */
    @Value("${sysconfig.dataMigration.importNum:500}")
    public int importNum;

    @Value("${sysconfig.database.dataMigration.insertMax:0}")
    public void setInsertMax(int insertMax) {
        DataMigrationConfig.insertMax = insertMax;
    }

    @Override
    protected JobRepository createJobRepository() throws Exception {
        String dbType;
        // For example, a setting of 2 yields the Oracle name just as 1 does, and an unlisted value
        // such as 7 falls through to MySQL.
        switch (databaseType) {
            case 1:
                dbType = DatabaseType.ORACLE.getProductName();
                break;
            case 2:
                dbType = DatabaseType.ORACLE.getProductName();
                break;
            case 3:
                dbType = DatabaseType.SQLITE.getProductName();
                break;
            case 4:
                dbType = "POSTGRES";
                break;
            case 0:
            default:
                dbType = DatabaseType.MYSQL.getProductName();
                break;
        }

        logger.error("spring batch createJobRepository ok, dbType is " + dbType);
        JobRepositoryFactoryBean factoryBean = new JobRepositoryFactoryBean();
        // 这里可以设置业务数据源， 注意 spring batch的表结构有关
        factoryBean.setDatabaseType(dbType);
        // The batch metadata tables use the same data source and transaction manager as the
        // application data.
        factoryBean.setDataSource(dataSource);
        factoryBean.setTransactionManager(platformTransactionManager);
        // Must run before getObject, since it applies the settings set above and prepares the
        // factory.
        factoryBean.afterPropertiesSet();
        return factoryBean.getObject();
    }

    @Override
    protected JobExplorer createJobExplorer() throws Exception {
        JobExplorerFactoryBean factoryBean = new JobExplorerFactoryBean();
        factoryBean.setDataSource(dataSource);
        // BATCH_ is also the repository's default prefix, so the explorer reads the same metadata
        // tables that the repository writes.
        factoryBean.setTablePrefix("BATCH_");
        factoryBean.afterPropertiesSet();
        return factoryBean.getObject();
    }

    /* *导出定义*/
    @Bean
    public Job dataMigrationExportJob() {
        // The export job runs a single step.
        return jobBuilderFactory.get("dataMigrationExportJob").start(dataMigrationExportStep()).build();
    }

    @Bean
    public Step dataMigrationExportStep() {
        // 3 = SQLite: read the whole table at once instead of using a cursor
        if (databaseType == 3) {
            // The null arguments are never used: inside this @Configuration class these calls
            // return the step-scoped beans, whose real queryParam is bound from the job parameters
            // when the step starts.
            return stepBuilderFactory.get("dataMigrationExportStep")
                    .<DataMigrationMap, DataMigrationMap>chunk(exportNum)
                    .reader(dataMigrationExportRead(null))
                    .processor(dataMigrationExportProcess(null))
                    .writer(dataMigrationExportWrite(null))
                    .build();
        }
        // Other databases stream rows through a MyBatis cursor, so memory use follows the chunk
        // size rather than the table size.
        return stepBuilderFactory.get("dataMigrationExportStep")
                .<DataMigrationMap, DataMigrationMap>chunk(exportNum)
                .reader(dataMigrationExportChunkRead(null))
                .processor(dataMigrationExportProcess(null))
                .writer(dataMigrationExportWrite(null))
                .build();
    }

    public Step dataMigrationClaenStep() {
        return this.stepBuilderFactory.get("dataMigrationClaenStep")
                .tasklet(dataMigrationClaenTasklet(null))
                .build();
    }

    public DataMigrationClaenTasklet dataMigrationClaenTasklet(@Value("#{jobParameters['queryParam']}") String queryParam) {
        return new DataMigrationClaenTasklet(queryParam);
    }

    /* *导入定义*/
    @Bean
    public Job dataMigrationImportJob() {
        // The import job also runs a single step.
        return jobBuilderFactory.get("dataMigrationImportJob").start(dataMigrationImportStep()).build();
    }

    @Bean
    public Step dataMigrationImportStep() {
        // There is no processor, so each item read goes to the writer unchanged.
        return stepBuilderFactory.get("dataMigrationImportStep")
                .<DataMigrationMap, DataMigrationMap>chunk(importNum) //importNum 条记录为一个chunk
                .reader(dataMigrationImportRead(null))
                .writer(dataMigrationImportWrite(null))
                .build();
    }

    /**
     * Step scope gives each step execution a fresh writer built from that run's queryParam.
     */
    @StepScope
    @Bean
    public DataMigrationImportWriter dataMigrationImportWrite(@Value("#{jobParameters['queryParam']}") String queryParam) {
        return new DataMigrationImportWriter(queryParam);
    }


    @StepScope
    @Bean
    public DataMigrationImportReader dataMigrationImportRead(@Value("#{jobParameters['queryParam']}") String queryParam) {
        return new DataMigrationImportReader(queryParam);
    }


    /* *export定义*/
    @StepScope
    @Bean
    public DataMigrationExportProcessor dataMigrationExportProcess(@Value("#{jobParameters['queryParam']}") String queryParam) {
        return new DataMigrationExportProcessor(queryParam);
    }

    @StepScope
    @Bean
    public DataMigrationExportWriter dataMigrationExportWrite(@Value("#{jobParameters['queryParam']}") String queryParam) {
        return new DataMigrationExportWriter(queryParam);
    }

    @StepScope
    @Bean
    public DataMigrationExportChunkReader dataMigrationExportChunkRead(@Value("#{jobParameters['queryParam']}") String queryParam) {
        // The cursor reader also needs the session factory injected into this class.
        return new DataMigrationExportChunkReader(queryParam, sqlSessionFactory);
    }

    @StepScope
    @Bean
    public DataMigrationExportReader dataMigrationExportRead(@Value("#{jobParameters['queryParam']}") String queryParam) {
        // Used only when databaseType is 3.
        return new DataMigrationExportReader(queryParam);
    }

}
