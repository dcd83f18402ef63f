/*
 * Adds a generic deleteByIds statement whose SQL MyIdsProvider generates for each entity.
 */
package com.telvirel.personalmatters.management.util.upmbaties.mapperprovider;

import org.apache.ibatis.annotations.DeleteProvider;

import tk.mybatis.mapper.annotation.RegisterMapper;

@RegisterMapper
public interface DeleteByIdsMapper<T> {
	/**
	 * ids is one comma-separated string such as "1,2"; dynamicSQL routes to the provider method
	 * named deleteByIds.
	 */
	@DeleteProvider(type = MyIdsProvider.class, method = "dynamicSQL")
    int deleteByIds(String ids);
}
