/*
 * MyBatis mapper for CheckFbRecertificationDO rows; the implementation is generated from this
 * interface, and each call runs the statement whose id equals the method name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbRecertificationDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 重新认证信息表
 * 
 */
@Mapper
public interface CheckManyFbRecertificationMapper {

	/**
	 * More than one matching row makes MyBatis throw rather than pick one.
	 */
	CheckFbRecertificationDO get(String sid);

	List<CheckFbRecertificationDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckFbRecertificationDO checkFbRecertification);

	int update(CheckFbRecertificationDO checkFbRecertification);

	int remove(String sid);

	int batchRemove(String[] sids);

}
