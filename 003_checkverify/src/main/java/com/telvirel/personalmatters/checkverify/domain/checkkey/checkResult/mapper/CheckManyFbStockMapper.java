/*
 * Data access for CheckFbStockDO rows through MyBatis, with statements chosen by method name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbStockDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 股份信息表
 * 
 */
@Mapper
public interface CheckManyFbStockMapper {

	CheckFbStockDO get(String sid);

	List<CheckFbStockDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckFbStockDO checkFbStock);

	/**
	 * The DO passed in supplies the parameters by its property names; the result is the affected
	 * row count.
	 */
	int update(CheckFbStockDO checkFbStock);

	int remove(String sid);

	int batchRemove(String[] sids);

}
