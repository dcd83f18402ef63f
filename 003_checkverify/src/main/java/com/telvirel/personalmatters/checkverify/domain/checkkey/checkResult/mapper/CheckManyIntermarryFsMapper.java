/*
 * MyBatis mapper for CheckIntermarryFsDO rows, with lookup and delete by sid, criteria-map
 * queries, and DO-based insert and update.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIntermarryFsDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 婚姻信息表
 * 
 */
@Mapper
public interface CheckManyIntermarryFsMapper {

	CheckIntermarryFsDO get(String sid);

	List<CheckIntermarryFsDO> list(Map<String, Object> map);

	int count(Map<String, Object> map);

	int save(CheckIntermarryFsDO checkIntermarryFs);

	/**
	 * Returns rows changed; zero means the statement matched nothing.
	 */
	int update(CheckIntermarryFsDO checkIntermarryFs);

	int remove(String sid);

	int batchRemove(String[] sids);

}
