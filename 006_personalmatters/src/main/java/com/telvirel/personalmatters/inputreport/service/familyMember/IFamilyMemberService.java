/*
 * Declares the service contract for family-member records: single and batch insert, deletes by id,
 * by parameter map or of history, an update that writes nulls, lookups, counts and lists over both
 * regular and upload data, summary statistics returned as string maps, uniqueness checks and
 * highest-security-class queries. Several queries come in pairs whose second form carries the
 * suffix FromSta, and the count, list and statistics queries each take a parameter map.
 */
package com.telvirel.personalmatters.inputreport.service.familyMember;

import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberPojo;

import java.util.List;
import java.util.Map;

import org.springframework.transaction.annotation.Transactional;

public interface IFamilyMemberService
{

	int insert(IFamilyMemberPojo pojo);
	public int insertPojos(List<IFamilyMemberPojo> pojos);
	public int deleteById(String id);
	public int deleteByParam(Map<String, Object> delParam);
	/**
	 * rollbackFor = Exception.class makes Spring roll back on checked exceptions as well, not only
	 * on runtime exceptions and errors.
	 */
	@Transactional(rollbackFor = Exception.class)
	public int updateNull(IFamilyMemberPojo pojo, String fieldNames);
	public IFamilyMemberPojo getById(String id);
	public int getCount(Map<String, Object> queryParam);
	public List<IFamilyMemberPojo> getList(Map<String, Object> queryParam);
	public List<IFamilyMemberPojo> getListNoRelation(Map<String, Object> queryParam);
	public int getCountUpload(Map<String, Object> queryParam);
	public List<IFamilyMemberPojo> getListUpload(Map<String, Object> queryParam);
	public IFamilyMemberPojo getUploadById(String id);
	public List<Map<String, String>> statSummary(Map<String, Object> queryParam);
	public List<Map<String, String>> statSummaryUpload(Map<String, Object> queryParam);
	public int deleteHistory(Map<String, Object> delParam);
	public List<IFamilyMemberPojo> findNakOffList(Map<String,Object> queryParam);
	public List<IFamilyMemberPojo> findNakOffListFromSta(Map<String,Object> queryParam);
	public List<IFamilyMemberPojo> findNakOffList1FromSta(Map<String,Object> queryParam);
	public List<IFamilyMemberPojo> findNakOffList1(Map<String,Object> queryParam);
	public int importNakOffInfo(String id);
	public int importNakOffInfoFromSta(String id);

	public IFamilyMemberPojo getNakOff(Map<String,Object> queryParam);
	public IFamilyMemberPojo getNakOffFromSta(Map<String,Object> queryParam);

	/**
	 * Takes the key, the field name and the candidate value as strings and answers with a boolean.
	 */
	public boolean checkUnique(String key, String field, String value);
	public List<String> getUnitListByUnitCategoryList(Map<String, Object> queryParam);

	String getMaxSecurityClass(Map<String,Object> queryParam);
	String getMaxSecurityClassForUpload(Map<String,Object> queryParam);

}
