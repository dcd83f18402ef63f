/*
 * MyBatis mapper for three operations: listing table names that match a keyword, dropping a named
 * table and deleting version records. Each @Param name binds its argument in the mapped SQL.
 */
package com.telvirel.personalmatters.management.domain.db.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DatabaseInfoMapper {

    /**
     * 根据关键词获得所有表
     *
     * @param keyWord
     * @return
     */
    List<String> getTablesByKey(@Param("keyWord") String keyWord);

    /**
     * 根据表名删除表
     *
     * @param table
     */
    void dropTable(@Param("table") String table);

    /**
     * 删除指定版本号的数据记录
     * @param version
     */
    void deleteDbVersion(@Param("version") String version);
}
