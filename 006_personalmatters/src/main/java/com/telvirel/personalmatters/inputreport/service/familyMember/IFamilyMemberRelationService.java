/*
 * Declares the operations on family-member relation records: batch insert, delete by a parameter
 * map, replacing all records of one staff id, lookups by id, staff id or parameter map, counted
 * and listed queries, and copying records found by a basic-info id onto a new staff id. In
 * IFamilyMemberRelationServiceImpl most queries pass straight to the mapper, while the basic-info
 * lookups also filter and relabel rows.
 */
package com.telvirel.personalmatters.inputreport.service.familyMember;

import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberRelationPojo;

import java.util.List;
import java.util.Map;

public interface IFamilyMemberRelationService
{
	public int insertPojos(List<IFamilyMemberRelationPojo> pojos);
	public int deleteByParam(Map<String, Object> delParam);
	/**
	 * Replaces all records of stfId with pojos, storing them under newStfId when it is not null.
	 */
	public int updatePojosByDel(List<IFamilyMemberRelationPojo> pojos, String stfId, String newStfId);
	
	public IFamilyMemberRelationPojo getById(String id);
	public List<IFamilyMemberRelationPojo> getByStfId(String stfId);
	public List<IFamilyMemberRelationPojo> getUploadByStfId(String stfId);
	public int getCount(Map<String, Object> queryParam);
	public List<IFamilyMemberRelationPojo> getList(Map<String, Object> queryParam);
	
	public int getCountFromMainInfo(Map<String, Object> queryParam);
	public List<IFamilyMemberRelationPojo> getListFromMainInfo(Map<String, Object> queryParam);

	public List<IFamilyMemberRelationPojo> findListByBasicInfoId(Map<String, Object> queryParam);
	public List<IFamilyMemberRelationPojo> findListByBasicInfoIdFromSta(Map<String, Object> queryParam);

	public int findListByBasicInfoIdCount(Map<String, Object> queryParam);
	public int findListByBasicInfoIdCountFrom(Map<String, Object> queryParam);

	int insertFromBasicInfoByStfId(String oldId,String newId);
	int insertFromBasicInfoByStfIdFromSta(String oldId,String newId);

}
