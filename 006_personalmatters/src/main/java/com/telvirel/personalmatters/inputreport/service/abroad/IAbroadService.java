/*
 * Declares the service operations for abroad records. It covers single and batch insert and
 * update, delete by id or parameter map, lookup by id, and count and list queries. It also has a
 * special query with its matching count, removal of preceding data, lookup of the record a row was
 * copied from, and a DTO data query.
 */
package com.telvirel.personalmatters.inputreport.service.abroad;

import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadListDto;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.SpecialqueryAbroad;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;

import java.util.List;
import java.util.Map;

/**
 * 
 * <p>类名: IAbroadService</p>
 * <p>描述: 出国出境service接口</p>
 * <p>所属模块: 出国出境</p>
 */
public interface IAbroadService {
	
	public int insert(IAbroadPojo iAbroadPojo);
	
	/**
	 * In the implementation shown, a null or empty list returns 0 without reaching the mapper.
	 */
	public int insertPojos(List<IAbroadPojo> pojos);
	
	public int deleteById(String id);
	
	public int deleteByParam(Map<String,Object> delParam);
	
	public int update(IAbroadPojo iAbroadPojo);
	
	public int updatePojos(List<IAbroadPojo> pojos);
	
	public IAbroadPojo getById(String id);
	
	public int getCount(Map<String,Object> queryParam);
	
	public List<IAbroadListDto> getList(Map<String,Object> queryParam);

	public int getqueryAbroadCount(Map<String,Object> param);
	   
    public List<SpecialqueryAbroad> getqueryAbroadList(Map<String, Object> param);

	public void deletePreData(Map<String, Object> param);
	
	public IAbroadPojo getOAboardById(String id);

	public List<IAbroadDto> getAbroadData(Map<String, Object> param);
}
