/*
 * Reduced MyBatis mapper for CheckOtherMattersDO rows, declaring only criteria listing, insert and
 * delete by sid.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOtherMattersDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyOtherMattersMapper {

	List<CheckOtherMattersDO> list(Map<String, Object> map);

	int save(CheckOtherMattersDO checkOtherMatters);

	/**
	 * Returns the affected row count.
	 */
	int remove(String sid);

}
