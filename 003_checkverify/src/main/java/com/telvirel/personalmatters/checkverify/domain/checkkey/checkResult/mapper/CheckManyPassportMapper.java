/*
 * Reduced MyBatis mapper for CheckPassportDO rows, declaring only listing by criteria map, insert
 * and delete by sid.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckPassportDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyPassportMapper {

	List<CheckPassportDO> list(Map<String, Object> map);

	int save(CheckPassportDO checkPassport);

	int remove(String sid);

}
