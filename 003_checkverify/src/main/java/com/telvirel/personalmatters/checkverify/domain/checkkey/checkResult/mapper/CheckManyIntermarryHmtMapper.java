/*
 * MyBatis mapper for CheckIntermarryHmtDO rows; methods run their same-named statements, and
 * writes report affected row counts.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIntermarryHmtDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckManyIntermarryHmtMapper {
	
	/**
	 * Null for an unknown sid; more than one match makes MyBatis throw.
	 */
	CheckIntermarryHmtDO get(String sid);
	
	List<CheckIntermarryHmtDO> list(Map<String, Object> map);
	
	int count(Map<String, Object> map);
	
	int save(CheckIntermarryHmtDO checkIntermarryHmt);
	
	int update(CheckIntermarryHmtDO checkIntermarryHmt);
	
	int remove(String sid);
	
	int batchRemove(String[] sids);
}
