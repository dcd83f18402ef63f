/*
 * MyBatis mapper for CheckPassportNoDO rows with just three methods: list by criteria map, insert,
 * and delete by sid.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckPassportNoDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyPassportNoMapper {

	List<CheckPassportNoDO> list(Map<String, Object> map);

	int save(CheckPassportNoDO checkPassportNo);

	int remove(String sid);

}
