/*
 * Bundles the select-by-ids and delete-by-ids mappers, so one interface adds both to an entity
 * mapper.
 */
package com.telvirel.personalmatters.management.util.upmbaties.mapperprovider;

import tk.mybatis.mapper.annotation.RegisterMapper;

@RegisterMapper
public interface MyIdsMapper<T> extends SelectByIdsMapper<T>, DeleteByIdsMapper<T> {
}
