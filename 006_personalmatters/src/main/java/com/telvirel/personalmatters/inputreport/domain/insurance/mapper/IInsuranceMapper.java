/*
 * Declares the MyBatis data-access operations for insurance records, covering inserts, updates and
 * deletes of IInsurancePojo rows (single and batch) and count and list queries that return several
 * DTO shapes. Spring registers the interface as a repository bean, and MyBatis supplies the
 * implementation by binding each method, by name, to a mapped statement. Most filters travel in a
 * Map<String, Object>, so the keys each statement reads are not checked at compile time and
 * callers must supply them by convention.
 */
package com.telvirel.personalmatters.inputreport.domain.insurance.mapper;

import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceListDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.InsuranceBasic;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.InsuranceList;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.SpecialInsurance;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IInsuranceMapper {
	int insert(IInsurancePojo insurancePojo);
	int insertPojos(@Param("pojos") List<IInsurancePojo> pojos);
	int deleteById(String id);
	int deleteByParam(Map<String, Object> params);
	int update(IInsurancePojo insurancePojo);
	/**
	 * Batch counterpart of update, and it binds the list under the same "pojos" name as
	 * insertPojos.
	 */
	int updatePojos(@Param("pojos") List<IInsurancePojo> pojos);
	IInsurancePojo getById(String id);
	int getCount(Map<String, Object> params);
	List<IInsuranceListDto> getList(Map<String, Object> params);

	int getInsuranceCount(Map<String, Object> params);
	List<SpecialInsurance> getInsuranceList(Map<String, Object> params);
	List<InsuranceList> getInsuranceListForBt(Map<String, Object> params);
	int getInsuranceListCountForBt(Map<String, Object> params);
	/**
	 * The aggregate is returned as a String, so callers parse it themselves.
	 */
	String getInsuranceListSum(Map<String, Object> params);
	List<InsuranceBasic> getInsuranceListChg(Map<String, Object> params);

	/**
	 * Unlike the other deletes, this returns nothing, so callers cannot tell how many rows were
	 * removed.
	 */
	void deletePreData(Map<String, Object> params);
	int deleteByFid(Map<String, Object> params);
	/**
	 * Driven entirely by the parameter map; the returned int is the number of rows the statement
	 * reports.
	 */
	int copyInsurance(Map<String, Object> params);
	List<IInsurancePojo> getInsuranceListByParam(Map<String, Object> params);
	List<IInsurancePojo> getByBasicinfoId(String id);
	String getFidById(String id);

	List<IInsuranceDto> getInsuranceData(Map<String, Object> params);
	List<String> getInsuranceListSumMap(Map<String, Object> params);
	int subUpdate(Map<String, Object> params);
	int addUpdate(Map<String, Object> params);

	/**
	 * Declared as a primitive int, so a null result from the statement makes MyBatis throw instead
	 * of returning zero.
	 */
	int getMaxSerialNum(String bid);

	//id_card重复保险记录条数
	int getInsuranceCountZZB(Map<String, Object> params);

	//id_card重复保险记录
	List<SpecialInsurance> getInsuranceListZZB(Map<String, Object> params);
}
