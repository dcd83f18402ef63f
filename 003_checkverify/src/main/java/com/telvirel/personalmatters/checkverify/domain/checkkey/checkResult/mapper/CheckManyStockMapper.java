/*
 * MyBatis data access for CheckStockDO records, bound by method name to mapped statements.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStockDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 一人一档股权信息UPLOAD_GP_MY_STOCK上下步逻辑
 */
@Mapper
public interface CheckManyStockMapper {

	CheckStockDO get(String id);

	/**
	 * MyBatis returns an empty list, not null, when no row matches the filter map.
	 */
	List<CheckStockDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckStockDO stock);

	int update(CheckStockDO stock);

	int remove(String id);

	int batchRemove(String[] ids);

}
