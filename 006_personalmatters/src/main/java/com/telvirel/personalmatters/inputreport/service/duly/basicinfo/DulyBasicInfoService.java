/*
 * Declares the operations on DulyBasicInfo records: insert, lookup by parameter map or by id,
 * updates, deletions and copying data forward from an earlier report id. Most methods take a
 * loosely typed Map of parameters, so the keys each caller supplies must match what the
 * implementation reads.
 */
package com.telvirel.personalmatters.inputreport.service.duly.basicinfo;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.CopyInfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;

import java.util.List;
import java.util.Map;

public interface DulyBasicInfoService {
	
	void insert(DulyBasicInfo dulyBasicInfo);
	
	List<CopyInfo> getCopyInfoList(Map<String, Object> parMap);
	
	int checkDulyRepeat(Map<String, Object> paramMap);
	
	DulyBasicInfo checkCopyInfo(String oldReportId);
	
	/**
	 * Takes the same old report id as checkCopyInfo, plus a date string, and returns a String
	 * rather than a record.
	 */
	String inputCopyInfo(String oldReportId, String date);

	DulyBasicInfo queryBasicinfo(Map<String, Object> params);

	DulyBasicInfo findBasicinfoLog(String id, String from);

	int updateBasicinfo(DulyBasicInfo dulyBasicInfo);

	int updateBasicinfoForExport(DulyBasicInfo dulyBasicInfo);
	
	void deletePreData(Map<String, Object> params);

	/**
	 * These three item methods share one shape: the items come as a single String together with
	 * the basicinfo id, and each returns an int.
	 */
	int deleteSelectItems(String items, String basicinfoId);

	int removeSelectItems(String items, String basicinfoId);

	int updateSelectItems(String items, String basicinfoId);

	List<DulyBasicInfo> getTurnData(Map<String, Object> turnMap);

	Map<String, Object> findMatterInfo(String id, String yearFrom);
}
