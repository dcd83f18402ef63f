/*
 * MyBatis mapper for file records, keyed by a String id: insert, update, delete, and lookups of a
 * whole record or only its display name.
 */
package com.telvirel.personalmatters.management.domain.file.mapper;

import com.telvirel.personalmatters.management.domain.file.pojo.FilePojo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface FileMapper {
    /**
     * Returns the affected row count, so 0 means nothing was written.
     */
    int insert(FilePojo filePojo);

    int del(@Param("id")String id);

    int update(FilePojo filePojo);

    FilePojo getOneById(@Param("id")String id);

    String getShowName(@Param("id")String id);
}
