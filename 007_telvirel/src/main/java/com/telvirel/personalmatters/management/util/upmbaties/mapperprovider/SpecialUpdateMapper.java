/*
 * Declares the SQLite form of update by primary key, generated by SpecialUpdateProvider;
 * BaseServiceImpl.updateByPrimaryKey uses it when the configured database is SQLite.
 */
package com.telvirel.personalmatters.management.util.upmbaties.mapperprovider;

import org.apache.ibatis.annotations.UpdateProvider;

import tk.mybatis.mapper.annotation.RegisterMapper;

@RegisterMapper
public interface SpecialUpdateMapper<T> {
	
    @UpdateProvider(type = SpecialUpdateProvider.class, method = "dynamicSQL")
	int updateByPrimaryKey4Sqlite(T record);

}
