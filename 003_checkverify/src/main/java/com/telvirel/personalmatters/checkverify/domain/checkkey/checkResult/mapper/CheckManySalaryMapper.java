/*
 * Declares MyBatis persistence calls for CheckSalaryDO records keyed by a String id; MyBatis
 * builds the implementation at runtime and runs the statement named after each method.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSalaryDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 一人一档工资流项UPLOAD_SAL_FLOW_ITEM 上下步审核逻辑
 */
@Mapper
public interface CheckManySalaryMapper {

	CheckSalaryDO get(String id);

	List<CheckSalaryDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckSalaryDO salary);

	int update(CheckSalaryDO salary);

	int remove(String id);

	int batchRemove(String[] ids);

}
