package com.telvirel.personalmatters.management.util.upmbaties;

import com.telvirel.personalmatters.management.util.upmbaties.mapperprovider.InsertListUseAllColsMapper;
import com.telvirel.personalmatters.management.util.upmbaties.mapperprovider.MyIdsMapper;
import com.telvirel.personalmatters.management.util.upmbaties.mapperprovider.SpecialInsertMapper;
import com.telvirel.personalmatters.management.util.upmbaties.mapperprovider.SpecialUpdateMapper;

import tk.mybatis.mapper.common.Mapper;
import tk.mybatis.mapper.common.MySqlMapper;

/**
 * Generic mapper that the entity mappers extend: the common tk.mybatis CRUD, the MySQL batch
 * inserts, by-ids select/delete and the SQLite variants of insert and update.
 */
public interface MyMapper<T> extends Mapper<T>, MySqlMapper<T>, MyIdsMapper<T>,
        SpecialInsertMapper<T>, SpecialUpdateMapper<T>, InsertListUseAllColsMapper<T> {
}
