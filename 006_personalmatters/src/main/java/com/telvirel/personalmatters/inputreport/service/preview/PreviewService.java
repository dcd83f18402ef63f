/*
 * Declares the lookups that fetch report data one section at a time: every method takes the same
 * Map<String, Object> of query parameters and returns that section's rows, typed to a result class
 * of its own. No method depends on another's result, so callers may invoke them in any order, or
 * only the ones they need. getBasicinfo alone yields a single object rather than a list. The
 * implementation hands each call straight to one matching mapper query.
 */
package com.telvirel.personalmatters.inputreport.service.preview;

import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAboradNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAbroadMattersWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAbroadWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAgencyBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBasicinfoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBodyStatusWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ICriminalWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IEmigrateWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IEmployWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IForeignHonorWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IForeignPublicationWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IFundWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IHouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIncomeWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IInsuranceWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIntermarryFsWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIntermarryHmtWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IMarriageWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IMatterRemarkWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOtherMattersWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasDepositWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasFundWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasHouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasInsuranceWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasInvestWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasStockWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IPassportNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IPassportWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISalaryWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISpouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStationedAbroadWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockRemarkWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockWord;

import java.util.List;
import java.util.Map;

/**
 * The parameter map is the only input for every method, so the caller's keys alone decide what
 * each section selects; the interface fixes no key names, and the implementation forwards the map
 * unchanged.
 */
public interface PreviewService {
	/**
	 * Returns one record, not a list. In the implementation, a null or empty query result gives
	 * null, and when several rows come back only the first is kept, so callers must check for null
	 * before reading fields.
	 */
	public IBasicinfoWord	getBasicinfo	(Map<String, Object> map);			// 基础信息
	/**
	 * This and every later method return the implementation's mapper result with no wrapping.
	 * Whether no rows arrives as an empty list or as null is therefore decided by the mapper, not
	 * by the service.
	 */
	public List<IMarriageWord> getMarriageList					(Map<String, Object> map);
	/**
	 * getAboradNoList and getAbroadList run separate queries with distinct element types; neither
	 * is derived from the other, so both must be called when both sections are needed.
	 */
	public List<IAboradNoWord>	getAboradNoList	(Map<String, Object> map);
	public List<IAbroadWord> getAbroadList					(Map<String, Object> map);
	/**
	 * As with the pair above, getPassportNoList and getPassportList are independent queries
	 * returning unrelated element types.
	 */
	public List<IPassportNoWord>		getPassportNoList					(Map<String, Object> map);
	public List<IPassportWord> getPassportList					(Map<String, Object> map);
	/**
	 * getIntermarryFsList and getIntermarryHmtList likewise come from two separate queries with
	 * two different element types.
	 */
	public List<IIntermarryFsWord>	getIntermarryFsList	(Map<String, Object> map);
	public List<IIntermarryHmtWord>	getIntermarryHmtList	(Map<String, Object> map);
	public List<IEmigrateWord> getEmigrateList					(Map<String, Object> map);
	public List<IStationedAbroadWord> getStationedAbroadList					(Map<String, Object> map);
	public List<IEmployWord> getEmployList					(Map<String, Object> map);
	public List<ISpouseWord> getSpouseList					(Map<String, Object> map);
	public List<ICriminalWord> getCriminalList					(Map<String, Object> map);
	public List<ISalaryWord> getSalaryList					(Map<String, Object> map);
	public List<IIncomeWord> getIncomeList					(Map<String, Object> map);
	public List<IHouseWord> getHouseList					(Map<String, Object> map);
	public List<IStockWord> getStockList					(Map<String, Object> map);
	/**
	 * Rows from getStockRemarkList are not attached to the rows of getStockList by this interface;
	 * any pairing between the two is left to the caller.
	 */
	public List<IStockRemarkWord> getStockRemarkList					(Map<String, Object> map);
	public List<IFundWord> getFundList					(Map<String, Object> map);
	public List<IInsuranceWord>	getInsuranceList	(Map<String, Object> map);
	public List<IBusinessWord> getBusinessList					(Map<String, Object> map);
	public List<IOverseasDepositWord> getOverseasDepositList					(Map<String, Object> map);
	public List<IOverseasInvestWord> getOverseasInvestList				(Map<String, Object> map);
	public List<IOtherMattersWord> getOtherMattersList					(Map<String, Object> map);
	public List<IAgencyBusinessWord>	getAgencyBusinessList	(Map<String, Object> map);
	public List<IStockBusinessWord>	getStockBusinessList	(Map<String, Object> map);
	public List<IAbroadMattersWord> getAbroadMattersList				(Map<String, Object> map);
	public List<IBodyStatusWord> getBodyStatusList					(Map<String, Object> map);
	/**
	 * Like the stock remark lookup, this returns its own rows and is not merged into any other
	 * section's result.
	 */
	public List<IMatterRemarkWord>	getMatterRemarkList	(Map<String, Object> map);		// 个人事项的备注
	public List<IOverseasHouseWord>	getOverseasHouseList	(Map<String, Object> map);	// 国(境)内外房屋信息
	public List<IOverseasStockWord>	getOverseasStockList	(Map<String, Object> map);	// 国(境)内外股票/股权信息
	public List<IOverseasFundWord> getOverseasFundList				(Map<String, Object> map);
	public List<IOverseasInsuranceWord> getOverseasInsuranceList			(Map<String, Object> map);
	/**
	 * The final methods keep the same contract: one map in and the mapper's list out, with no
	 * filtering or ordering added by the service.
	 */
	public List<IForeignHonorWord> getForeignHonorList				(Map<String, Object> map);
	public List<IForeignPublicationWord> getForeignPublicationList			(Map<String, Object> map);
}
