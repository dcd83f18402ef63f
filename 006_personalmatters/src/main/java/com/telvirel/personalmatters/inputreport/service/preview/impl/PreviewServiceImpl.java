/*
 * Implements the lookup interface by passing each call, with the caller's parameter map untouched,
 * to the matching method of one injected mapper. Only getBasicinfo does work of its own: it
 * reduces the mapper's list to its first element or null. Every other method returns the mapper's
 * result as is, with no validation, caching or transformation, so each call runs the underlying
 * query again. The mapper field is the only state, set once by Spring and shared by all calls.
 */
package com.telvirel.personalmatters.inputreport.service.preview.impl;

import com.telvirel.personalmatters.inputreport.domain.preview.mapper.PreviewMapper;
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
import com.telvirel.personalmatters.inputreport.service.preview.PreviewService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Registered as a Spring bean so the container can inject the mapper. An instance created with new
 * outside the container keeps a null mapper, and each of its methods would throw
 * NullPointerException on first use.
 */
@Service
public class PreviewServiceImpl implements PreviewService {
	/**
	 * Field injection assigns the mapper after construction; no code here reads it during
	 * construction, which keeps that order workable. Since the service holds no other fields,
	 * concurrent callers share only this mapper reference.
	 */
	@Autowired
	private PreviewMapper			previewMapper;	
	@Override
	public IBasicinfoWord getBasicinfo(Map<String, Object> map) {
		// The mapper returns a list even for this single-record lookup, so the reduction to one
		// object happens here rather than in the query.
		List<IBasicinfoWord> list = previewMapper.getBasicinfo(map);
		// CollectionUtils.isEmpty is true for both null and an empty list, so either case yields
		// null instead of failing on get(0). For example, three rows give the first one and
		// silently drop the other two; which row comes first is decided by the query's ordering.
		return CollectionUtils.isEmpty(list) ? null : list.get(0);
	}
	/**
	 * The map reference is handed over as is, so the mapper sees exactly the keys and values the
	 * caller set; an empty or null map also reaches it unchecked.
	 */
	@Override
	public List<IMarriageWord> getMarriageList(Map<String, Object> map) {return previewMapper.getMarriageList(map);}
	@Override
	public List<IAboradNoWord> getAboradNoList(Map<String, Object> map) {return previewMapper.getAboradNoList(map);}
	@Override
	public List<IAbroadWord> getAbroadList(Map<String, Object> map) {return previewMapper.getAbroadList(map);}
	@Override
	public List<IPassportNoWord> getPassportNoList(Map<String, Object> map) {return previewMapper.getPassportNoList(map);}
	@Override
	public List<IPassportWord> getPassportList(Map<String, Object> map) {return previewMapper.getPassportList(map);}
	/**
	 * Unlike getBasicinfo, the list methods do not inspect their result: if the mapper returns
	 * null, so does this method, and callers that iterate the list should allow for that.
	 */
	@Override
	public List<IIntermarryFsWord> getIntermarryFsList(Map<String, Object> map) {return previewMapper.getIntermarryFsList(map);}
	@Override
	public List<IIntermarryHmtWord> getIntermarryHmtList(Map<String, Object> map) {return previewMapper.getIntermarryHmtList(map);}
	@Override
	public List<IEmigrateWord> getEmigrateList(Map<String, Object> map) {return previewMapper.getEmigrateList(map);}
	@Override
	public List<IStationedAbroadWord> getStationedAbroadList(Map<String, Object> map) {return previewMapper.getStationedAbroadList(map);}
	@Override
	public List<IEmployWord> getEmployList(Map<String, Object> map) {return previewMapper.getEmployList(map);}
	@Override
	public List<ISpouseWord> getSpouseList(Map<String, Object> map) {return previewMapper.getSpouseList(map);}
	@Override
	public List<ICriminalWord> getCriminalList(Map<String, Object> map) {return previewMapper.getCriminalList(map);}
	@Override
	public List<ISalaryWord> getSalaryList(Map<String, Object> map) {return previewMapper.getSalaryList(map);}
	@Override
	public List<IIncomeWord> getIncomeList(Map<String, Object> map) {return previewMapper.getIncomeList(map);}
	@Override
	public List<IHouseWord> getHouseList(Map<String, Object> map) {return previewMapper.getHouseList(map);}
	/**
	 * getStockList and getStockRemarkList call separate mapper methods, and nothing here combines
	 * their rows.
	 */
	@Override
	public List<IStockWord> getStockList(Map<String, Object> map) {return previewMapper.getStockList(map);}
	@Override
	public List<IStockRemarkWord> getStockRemarkList(Map<String, Object> map) {return previewMapper.getStockRemarkList(map);}
	@Override
	public List<IFundWord> getFundList(Map<String, Object> map) {return previewMapper.getFundList(map);}
	@Override
	public List<IInsuranceWord> getInsuranceList(Map<String, Object> map) {return previewMapper.getInsuranceList(map);}
	@Override
	public List<IBusinessWord> getBusinessList(Map<String, Object> map) {return previewMapper.getBusinessList(map);}
	@Override
	public List<IOverseasDepositWord> getOverseasDepositList(Map<String, Object> map) {return previewMapper.getOverseasDepositList(map);}
	@Override
	public List<IOverseasInvestWord> getOverseasInvestList(Map<String, Object> map) {return previewMapper.getOverseasInvestList(map);}
	/**
	 * Each delegate is a single expression with no shared helper, so extra processing for one
	 * section changes only that method and leaves the other sections' behaviour intact.
	 */
	@Override
	public List<IOtherMattersWord> getOtherMattersList(Map<String, Object> map) {return previewMapper.getOtherMattersList(map);}
	@Override
	public List<IAgencyBusinessWord> getAgencyBusinessList(Map<String, Object> map) {return previewMapper.getAgencyBusinessList(map);}
	@Override
	public List<IStockBusinessWord> getStockBusinessList(Map<String, Object> map) {return previewMapper.getStockBusinessList(map);}
	@Override
	public List<IAbroadMattersWord> getAbroadMattersList(Map<String, Object> map) {return previewMapper.getAbroadMattersList(map);}
	@Override
	public List<IBodyStatusWord> getBodyStatusList(Map<String, Object> map) {return previewMapper.getBodyStatusList(map);}
	/**
	 * The remark lookup follows the same pass-through pattern; its rows are neither merged nor
	 * filtered by this class.
	 */
	@Override
	public List<IMatterRemarkWord> getMatterRemarkList(Map<String, Object> map) {return previewMapper.getMatterRemarkList(map);}
	@Override
	public List<IOverseasHouseWord> getOverseasHouseList(Map<String, Object> map){return previewMapper.getOverseasHouseList(map);}
	@Override
	public List<IOverseasStockWord> getOverseasStockList(Map<String, Object> map){return previewMapper.getOverseasStockList(map);}
	@Override
	public List<IOverseasFundWord> getOverseasFundList(Map<String, Object> map) {return previewMapper.getOverseasFundList(map);}
	@Override
	public List<IOverseasInsuranceWord> getOverseasInsuranceList(Map<String, Object> map) {return previewMapper.getOverseasInsuranceList(map);}
	@Override
	public List<IForeignHonorWord> getForeignHonorList(Map<String, Object> map) {return previewMapper.getForeignHonorList(map);}
	/**
	 * The last delegate mirrors the rest: one mapper call per invocation with the same map. A
	 * caller that builds every section therefore issues thirty-five mapper calls, one for
	 * getBasicinfo and one for each of the thirty-four list methods.
	 */
	@Override
	public List<IForeignPublicationWord> getForeignPublicationList(Map<String, Object> map) {return previewMapper.getForeignPublicationList(map);}

}
