/*
 * Stores, changes, removes and lists DulySocialAccount rows via MyBatis. The write methods report
 * how many rows they touched. The list methods return an empty list, not null, when nothing
 * matches.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySocialAccount;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DulySocialAccountMapper {

	int insert(DulySocialAccount request);

	int update(DulySocialAccount request);

	int delete(Map<String, Object> params);

	int deletePreData(Map<String, Object> params);

	List<DulySocialAccount> getList(Map<String, Object> params);

	List<DulySocialAccount> getListForDestage(Map<String, Object> params);
}
