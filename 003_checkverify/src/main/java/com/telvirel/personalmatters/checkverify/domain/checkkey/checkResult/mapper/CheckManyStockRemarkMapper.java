/*
 * MyBatis data access for CheckStockRemarkDO records, keyed by a String id.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStockRemarkDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 一人一档股权附页信息UPLOAD_SHARES_REMARKS上下步逻辑
 */
@Mapper
public interface CheckManyStockRemarkMapper {

	CheckStockRemarkDO get(String id);

	List<CheckStockRemarkDO> list(Map<String,Object> params);

	int count(Map<String, Object> map);

	/**
	 * MyBatis reports the affected row count for an insert, so a result of 1 means one record was
	 * written.
	 */
	int save(CheckStockRemarkDO stockRemark);

	int update(CheckStockRemarkDO stockRemark);

	int remove(String id);

	int batchRemove(String[] ids);

}
