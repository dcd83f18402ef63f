/*
 * MyBatis mapper for UKeyFile records. fileCount adds one statement that takes its named
 * parameters from a map and returns an int.
 */
package com.telvirel.personalmatters.editor.domain.mapper;

import com.telvirel.personalmatters.editor.domain.pojo.UKeyFile;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UKeyFileMapper extends MyMapper<UKeyFile> {

    int fileCount(Map<String, Object> map);

}
