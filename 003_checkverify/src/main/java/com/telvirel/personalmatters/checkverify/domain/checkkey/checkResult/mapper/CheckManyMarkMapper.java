/*
 * MyBatis mapper for CheckMarkDO rows, binding each method to the statement of the same name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckMarkDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyMarkMapper {

	CheckMarkDO get(String sid);

	List<CheckMarkDO> list(Map<String, Object> map);

	/**
	 * Takes the same kind of criteria map as list.
	 */
	int count(Map<String, Object> map);

	int save(CheckMarkDO checkMark);

	int update(CheckMarkDO checkMark);

	int remove(String sid);

	int batchRemove(String[] sids);

}
