/*
 * MyBatis access for CheckSpouseDO records that only lists by a filter map, inserts one record and
 * deletes one by String id; it has no get or update.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSpouseDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 一人一档配偶信息UPLOAD_GROUP_SPOUSE上下步审核逻辑
 */
@Mapper
public interface CheckManySpouseMapper {

	List<CheckSpouseDO> list(Map<String, Object> params);

	int save(CheckSpouseDO spouse);

	int remove(String id);

}
