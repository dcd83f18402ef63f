/*
 * Declares the MyBatis mapper for fund records, in which each abstract method is bound by its name
 * to a mapped SQL statement, so that statement decides what each call reads or writes. Single-row
 * methods take an IFundPojo or a string id. Batch methods take a list named pojos. The query and
 * maintenance methods take a loose Map whose keys must match the parameter names the bound
 * statement refers to. For the int-returning insert, update and delete methods, MyBatis reports
 * the number of affected rows.
 */
package com.telvirel.personalmatters.inputreport.domain.fund.mapper;

import com.telvirel.personalmatters.inputreport.domain.fund.dto.FundBasic;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.FundList;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundListDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.SpecialFund;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IFundMapper {

	public int insert(IFundPojo fPojo);

	public int insertPojos(@Param("pojos") List<IFundPojo> fundPojo);

	public int deleteById(String id);

	public int deleteByParam(Map<String, Object> param);

	public int update(IFundPojo fundPojo);

	public int updatePojos(@Param("pojos") List<IFundPojo> fundPojo);

	public IFundPojo getById(String fundId);

	public int getCount(Map<String, Object> param);

	public List<IFundListDto> getList(Map<String, Object> param);

	public int getFundCount(Map<String, Object> param);

	public List<SpecialFund> getFundList(Map<String, Object> param);

	public List<FundList> getFundListForBt(Map<String, Object> param);

	public int getFundListCountForBt(Map<String, Object> param);

	public String getFundListSum(Map<String, Object> param);

	/**
	 * Declared void, so unlike the int-returning methods no affected-row count reaches the caller.
	 */
	public void deletePreData(Map<String, Object> param);

	public List<FundBasic> getFundListChg(Map<String, Object> param);

	public int deleteByFid(Map<String, Object> param);

	public int copyFund(Map<String, Object> param);

	public String getFidById(String fundId);

	List<IFundPojo> getByBasicinfoId(String basicinfoId);

	List<IFundDto> getFundData(Map<String, Object> param);

	int copyFundList(Map<String, Object> param);

	List<IFundPojo> getFundListByParam(Map<String, Object> params);

	int importFunds(@Param("pojos") List<IFundPojo> fundPojoList);

	List<String> getFundListSumMap(Map<String, Object> param);

	int subUpdate(Map<String, Object> param);

	int addUpdate(Map<String, Object> param);

	int getMaxSerialNum(String id);

	int getFundCountZZB(Map<String, Object> param);

	List<SpecialFund> getFundListZZB(Map<String, Object> param);

}
