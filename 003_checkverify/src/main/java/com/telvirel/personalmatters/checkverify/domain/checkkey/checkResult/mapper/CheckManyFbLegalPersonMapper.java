/*
 * Declares data access for CheckFbLegalPersonDO rows; MyBatis generates the implementation and
 * runs the mapped statement whose id matches each method name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbLegalPersonDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 法定或非法定代表人信息表
 * 
 */
@Mapper
public interface CheckManyFbLegalPersonMapper {

	CheckFbLegalPersonDO get(String sid);

	List<CheckFbLegalPersonDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckFbLegalPersonDO checkFbLegalPerson);

	int update(CheckFbLegalPersonDO checkFbLegalPerson);

	int remove(String sid);

	/**
	 * The array reaches the statement as one parameter, and the int result is the affected row
	 * count.
	 */
	int batchRemove(String[] sids);

}
