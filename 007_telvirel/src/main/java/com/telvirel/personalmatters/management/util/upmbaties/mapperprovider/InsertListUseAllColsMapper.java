package com.telvirel.personalmatters.management.util.upmbaties.mapperprovider;

import java.util.List;

import org.apache.ibatis.annotations.InsertProvider;

import tk.mybatis.mapper.annotation.RegisterMapper;

@RegisterMapper
public interface InsertListUseAllColsMapper<T> {

    /**
     * Batch insert that, unlike insertList, also writes the key column.
     */
    @InsertProvider(type = SpecialInsertProvider.class, method = "dynamicSQL")
    int insertListUseAllCols(List<? extends T> recordList);
}
