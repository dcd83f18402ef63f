/*
 * Declares SQLite-specific insert statements whose SQL comes from SpecialInsertProvider;
 * dynamicSQL routes each one to the provider method of the same name.
 */
package com.telvirel.personalmatters.management.util.upmbaties.mapperprovider;

import org.apache.ibatis.annotations.InsertProvider;

import tk.mybatis.mapper.annotation.RegisterMapper;

@RegisterMapper
public interface SpecialInsertMapper<T> {
	
    @InsertProvider(type = SpecialInsertProvider.class, method = "dynamicSQL")
	int insertSelective4Sqlite(T record);
    
    /**
     * BaseServiceImpl.insert calls this in place of insert when the configured database is SQLite.
     */
    @InsertProvider(type = SpecialInsertProvider.class, method = "dynamicSQL")
	int insert4Sqlite(T record);

}
