/*
 * Narrower MyBatis mapper for CheckMarriageDO rows, offering only listing by criteria map, insert
 * and delete by sid.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckMarriageDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyMarriageMapper {

	List<CheckMarriageDO> list(Map<String, Object> map);

	int save(CheckMarriageDO checkMarriage);

	int remove(String sid);

}
