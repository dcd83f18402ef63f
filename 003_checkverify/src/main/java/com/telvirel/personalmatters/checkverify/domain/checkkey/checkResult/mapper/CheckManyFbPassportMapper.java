/*
 * Data access for CheckFbPassportDO rows; get and remove take a single sid, while list and count
 * take criteria as map entries that their statements read by key.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbPassportDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyFbPassportMapper {

	CheckFbPassportDO get(String sid);

	List<CheckFbPassportDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckFbPassportDO checkFbPassport);

	int update(CheckFbPassportDO checkFbPassport);

	int remove(String sid);

	int batchRemove(String[] sids);

}
