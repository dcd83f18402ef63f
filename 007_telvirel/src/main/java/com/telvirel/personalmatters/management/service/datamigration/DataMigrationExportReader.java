/*
 * In-memory item reader that the export step uses when the source is SQLite. The constructor
 * fetches the mapper bean from the Spring context, loads every row of the named table at once and
 * keeps an iterator over them. read hands out one row per call and returns null at the end, which
 * tells Spring Batch the input is exhausted.
 */
package com.telvirel.personalmatters.management.service.datamigration;

import com.alibaba.fastjson.JSONObject;
import com.telvirel.personalmatters.common.util.SpringContextUtil;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationMap;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationTableDTO;
import com.telvirel.personalmatters.management.domain.datamigration.mapper.DataMigrationMapper;

import java.util.Iterator;
import java.util.List;

import org.mybatis.spring.SqlSessionFactoryBean;
import org.springframework.batch.item.ItemReader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

/**
 * 数据读取（来自sqlite 数据库）
 */
@Configuration
public class DataMigrationExportReader implements ItemReader<DataMigrationMap> {//注意泛型

    @Autowired
    private DataMigrationMapper dataMigrationMapper;

    public DataMigrationExportReader() {
    }

    private Iterator<DataMigrationMap> iterator; //迭代器


    /**
     * 构造 方法
     *
     * @param queryParam
     */
    public DataMigrationExportReader(String queryParam) {
        DataMigrationTableDTO param = JSONObject.parseObject(queryParam, DataMigrationTableDTO.class);
        // The mapper is fetched by name because an object built with new is not autowired; the
        // @Autowired field applies only when Spring itself creates the instance.
        dataMigrationMapper = SpringContextUtil.getBean("dataMigrationMapper");
        List<DataMigrationMap> data = dataMigrationMapper.getData(param.getTableName());
        // The whole table stays in memory for the life of the step.
        iterator = data.iterator();
    }

    public DataMigrationExportReader(String queryParam, SqlSessionFactoryBean sessionFactory) {
    }

    //实现读取,读完后结束
    @Override
    public DataMigrationMap read() {
        return iterator.hasNext() ? iterator.next() : null;
    }
}
