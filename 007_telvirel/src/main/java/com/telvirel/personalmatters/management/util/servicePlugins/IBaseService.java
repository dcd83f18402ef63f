/*
 * Contract for the generic CRUD service over entity type T: selects, single and bulk inserts,
 * updates by key, by id list or by Example, and deletes. BaseServiceImpl implements it by
 * delegating to a mapper.
 */
package com.telvirel.personalmatters.management.util.servicePlugins;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

public interface IBaseService<T> {

    List<T> select(T t);
    T selectByPrimaryKey(Object key);
    List<T> selectAll();
    List<T> selectByExample(Object example);
    int insert(T t);
    int insertSelective(T t);
    T insertUseGeneratedKeys(T t);
    int insertList(List<T> lt);
    int insertListUseAllCols(List<T> lt);
    /**
     * Transactional, so the per-row inserts of one list commit or roll back together.
     */
    @Transactional
    int insertListNormal(List<T> lt);
    int updateByPrimaryKey(T record);
    int updateByPrimaryKeysSelective(T record, String ids);
    int updateByExampleSelective(T record, Example example);
    int updateByPrimaryKeySelective(T t);
    int delete(T t);
    int deleteByPrimaryKey(Object key);
    int deleteByIds(String key);
    int deleteByExample(Example example);
}
