/*
 * Declares selectByIds, which takes one comma-separated id string such as "4,5" and returns the
 * matching entities. MyIdsProvider.selectByIds builds its SQL, named directly rather than through
 * dynamicSQL.
 */
package com.telvirel.personalmatters.management.util.upmbaties.mapperprovider;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

import tk.mybatis.mapper.annotation.RegisterMapper;

@RegisterMapper
public interface SelectByIdsMapper<T> {
	@SelectProvider(type = MyIdsProvider.class, method = "selectByIds")
    List<T> selectByIds(String ids);
}
