/*
 * MyBatis mapper for CheckFbSignDO rows; each method maps to the statement with its own name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbSignDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyFbSignMapper {

	CheckFbSignDO get(String sid);

	List<CheckFbSignDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckFbSignDO checkFbSign);

	int update(CheckFbSignDO checkFbSign);

	/**
	 * Returns how many rows the delete touched; zero means nothing was deleted.
	 */
	int remove(String sid);

	int batchRemove(String[] sids);

}
