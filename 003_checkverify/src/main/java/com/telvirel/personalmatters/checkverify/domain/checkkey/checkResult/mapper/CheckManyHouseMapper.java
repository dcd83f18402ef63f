/*
 * MyBatis mapper for CheckHouseDO rows; writes return affected row counts, and reads return DOs
 * built from the result columns.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckHouseDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 房产表
 * 
 */
@Mapper
public interface CheckManyHouseMapper {
	/**
	 * Null when the sid matches no row; an error if it matches several.
	 */
	CheckHouseDO get(String sid);
	List<CheckHouseDO> list(Map<String,Object> map);
	int count(Map<String,Object> map);
	int save(CheckHouseDO checkHouse);
	int update(CheckHouseDO checkHouse);
	int remove(String sid);
	int batchRemove(String[] sids);
}
