/*
 * MyBatis-generated access to CheckFbShareholderDO rows; the list and count statements read the
 * map's entries as named parameters.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbShareholderDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 股东信息
 * 
 */
@Mapper
public interface CheckManyFbShareholderMapper {

	CheckFbShareholderDO get(String sid);

	List<CheckFbShareholderDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * The int result counts rows inserted, not a generated key.
	 */
	int save(CheckFbShareholderDO checkFbShareholder);

	int update(CheckFbShareholderDO checkFbShareholder);

	int remove(String sid);

	int batchRemove(String[] sids);

}
