/*
 * MyBatis mapper whose methods each run the mapped statement of the same name: getById yields one
 * key-scheme row or null, while the two map-driven queries return lists, empty when nothing
 * matches.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemeKeyPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomSchemeKeyMapper {


	CheckRandomSchemeKeyPojo getById(String id);

    List<CheckRandomSchemeKeyPojo> getBySchemeKeyId(Map<String, Object> params);

	List<CheckRandomSchemeDto> selCheckSchemeList(Map<String, Object> params);
}
