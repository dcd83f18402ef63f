/*
 * Data access for CheckFbManageDO rows, implemented by MyBatis from this interface; each method
 * runs the mapped statement of the same name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbManageDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyFbManageMapper {

	/**
	 * Returns null if no row matches the sid.
	 */
	CheckFbManageDO get(String sid);

	List<CheckFbManageDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckFbManageDO checkFbManage);

	int update(CheckFbManageDO checkFbManage);

	int remove(String sid);

	int batchRemove(String[] sids);

}
