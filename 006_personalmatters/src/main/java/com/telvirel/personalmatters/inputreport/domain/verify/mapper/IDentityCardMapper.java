/*
 * MyBatis mapper, also registered as a Spring repository bean, with one query returning
 * identity-card DTOs for a map of named parameters.
 */
package com.telvirel.personalmatters.inputreport.domain.verify.mapper;

import com.telvirel.personalmatters.inputreport.domain.verify.dto.IDentityCardDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>项目名: 人事保密管理信息系统</p>
 * <p>模块名:校验相关接口</p>
 */
@Mapper
@Repository
public interface IDentityCardMapper {
	/**
	 * IllegalAccessException is a checked exception, so every caller must catch or declare it.
	 */
	public List<IDentityCardDto> getIdentityCardList(Map<String, Object> param)throws IllegalArgumentException, IllegalAccessException;
}
