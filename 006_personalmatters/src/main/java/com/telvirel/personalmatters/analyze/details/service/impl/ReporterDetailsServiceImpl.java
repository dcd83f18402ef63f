/*
 * Builds the detail views for one reporter: the latest basic profile, sentence summaries of
 * family, family-property and other matters, a merged list of report records, a previewable PDF
 * path, and rows for check, business and validation results. The profile, matters and report-list
 * methods read a basic-info row through ReporterDetailsMapper with prefix "t_i" and report type
 * "01". They then read "t_i_duly" rows of type "05" for the same id card, which either override
 * the annual values or are passed along with them. The three matters methods hand both sets to one
 * domain-service call per topic and fold the returned "reportMsg" and "unReports" entries into a
 * list of sentences. Basic-info lookups in getLastBasicinfo and the matters methods are narrowed
 * by the logged-in user from AuthUtil.
 */
package com.telvirel.personalmatters.analyze.details.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.IdcardUtil;

import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSituationDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.CheckHandleSituationDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyMarriageDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulySeriousIllnessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulySpouseDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IBasicinfoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IBodyStatusDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IMarriageDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.ISpouseDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.ValidationSituationDto;
import com.telvirel.personalmatters.analyze.details.domain.mapper.ReporterDetailsMapper;
import com.telvirel.personalmatters.analyze.details.domain.model.BusinessSituation;
import com.telvirel.personalmatters.analyze.details.domain.model.CheckHandleSituation;
import com.telvirel.personalmatters.analyze.details.domain.model.ValidationSituation;
import com.telvirel.personalmatters.analyze.details.service.CheckBusinessService;
import com.telvirel.personalmatters.analyze.details.service.FamilyMattersService;
import com.telvirel.personalmatters.analyze.details.service.FamilyPropertyMattersService;
import com.telvirel.personalmatters.analyze.details.service.OtherMattersService;
import com.telvirel.personalmatters.analyze.details.service.ReporterDetailsService;
import com.telvirel.personalmatters.analyze.details.support.BusinessDetailsSupport;
import com.telvirel.personalmatters.analyze.details.support.CheckHandleDetailsSupport;
import com.telvirel.personalmatters.analyze.details.support.CommonSupport;
import com.telvirel.personalmatters.analyze.details.support.ValidationDetailsSupport;
import com.telvirel.personalmatters.analyze.util.DataEnctyptUtil;
import com.telvirel.personalmatters.common.util.PdfUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service that only reads data; each public method builds its own query map and support
 * objects, so calls share no mutable state beyond the injected beans.
 */
@Service
public class ReporterDetailsServiceImpl implements ReporterDetailsService {

	/**
	 * Source of all basic-info, marriage, illness, spouse, business, check and validation rows
	 * read here; every basic-info query is keyed by a map whose "prefix" selects the annual
	 * ("t_i") or duly ("t_i_duly") tables.
	 */
	@Autowired
	private ReporterDetailsMapper reporterDetailsMapper;
	
	/**
	 * Supplies the check-side business rows merged with the mapper's rows in businessDetails and
	 * ytcBusinessDetails.
	 */
	@Autowired
	private CheckBusinessService checkBusinessService;
	@Autowired
	private FamilyMattersService familyMattersService;
	@Autowired
	private FamilyPropertyMattersService familyPropertyMattersService;
	@Autowired
	private OtherMattersService otherMattersService;
	
	/**
	 * Returns the newest annual record for the id card, with unit, position, region text, age,
	 * marriage status and body status filled in, or null when there is none. Because of the
	 * "report_date desc" order, element 0 is the latest annual report; a duly record with the same
	 * report date, if any, becomes the source for the display fields.
	 */
	@Override
	public IBasicinfoDto getLastBasicinfo(String idCard){
		Map<String,Object> queryParam = new HashMap<>();
		queryParam.put("a0184", idCard);
		queryParam.put("reportType", "01");
		queryParam.put("prefix", "t_i");
		queryParam.put("orderBy","report_date desc");
		// When the "NETWORK_VERSION" switch is "1" and the user's first data role is "3", only
		// records created by this user are returned; the first data role is read without a size
		// check, so the list must hold at least one entry.
		LoginUser user = AuthUtil.getUser();
		Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
		if ("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))
				&& "3".equals(user.getDataRoleList().get(0))) {
			queryParam.put("createBy", user.getUserId());
		}
		List<IBasicinfoDto> basicinfoList = reporterDetailsMapper.getBasicinfo(queryParam);
		if(CollectionUtil.isNotEmpty(basicinfoList)) {
			IBasicinfoDto dto = basicinfoList.get(0);
			// Copies the annual query, createBy filter included, and swaps prefix and type so the
			// duly lookup obeys the same access rule; pinning reportDate matches only a duly
			// record dated the same day as the chosen annual one.
			Map<String,Object> dulyParam = new HashMap<>();
			dulyParam.putAll(queryParam);
			dulyParam.put("prefix", "t_i_duly");
			dulyParam.put("reportType", "05");
			dulyParam.put("reportDate", dto.getReportDate());
			List<IBasicinfoDto> dulyBasicinfoList = reporterDetailsMapper.getBasicinfo(dulyParam);
			if(CollectionUtils.isNotEmpty(dulyBasicinfoList)) {//当年有届中离任述责信息，以此信息为准
				IBasicinfoDto dulyDto =dulyBasicinfoList.get(0);
				// The combined unit-position text comes from the duly values, but the single
				// workUnit, A0192 and A0111A fields are overwritten only when the duly value holds
				// a separator; otherwise the annual record's own value stays.
				dto.setUnitPosition(CommonSupport.getAllUnitPosition(dulyDto.getWorkUnit(), dulyDto.getA0192()));
				if(StringUtils.isNotBlank(dulyDto.getWorkUnit()) && dulyDto.getWorkUnit().contains(",")) {
					// Keeps the part before the first comma, for example "Unit A,Unit B" becomes
					// "Unit A".
					dto.setWorkUnit(dulyDto.getWorkUnit().substring(0, dulyDto.getWorkUnit().indexOf(",")));
				}
				if(StringUtils.isNotBlank(dulyDto.getA0192()) && dulyDto.getA0192().contains(",")) {
					dto.setA0192(dulyDto.getA0192().substring(0, dulyDto.getA0192().indexOf(",")));
				}
				if(StringUtils.isNotBlank(dulyDto.getA0111A()) && dulyDto.getA0111A().contains("&&")) {
					// Cuts at the first "&&", so "X&&Y" becomes "X".
					dto.setA0111A(dulyDto.getA0111A().substring(0, dulyDto.getA0111A().indexOf("&&")));
				}
				// Age is derived from the duly id card; a malformed card only prints the stack
				// trace and leaves age unset, so the profile is still returned.
				try {
					dto.setAge(IdcardUtil.getAgeByIdCard(dulyDto.getA0184()));
				}catch(Exception e) {
					e.printStackTrace();
				}
			}else {
				// Same trimming as the duly branch, applied to the annual record itself when no
				// duly record shares its date.
				dto.setUnitPosition(CommonSupport.getAllUnitPosition(dto.getWorkUnit(), dto.getA0192()));
				if(StringUtils.isNotBlank(dto.getWorkUnit()) && dto.getWorkUnit().contains(",")) {
					dto.setWorkUnit(dto.getWorkUnit().substring(0, dto.getWorkUnit().indexOf(",")));
				}
				if(StringUtils.isNotBlank(dto.getA0192()) && dto.getA0192().contains(",")) {
					dto.setA0192(dto.getA0192().substring(0, dto.getA0192().indexOf(",")));
				}
				if(StringUtils.isNotBlank(dto.getA0111A()) && dto.getA0111A().contains("&&")) {
					dto.setA0111A(dto.getA0111A().substring(0, dto.getA0111A().indexOf("&&")));
				}
				try {
					dto.setAge(IdcardUtil.getAgeByIdCard(dto.getA0184()));
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
			
			// One parameter map is reused for every child query below; each block overwrites
			// "basicinfoId" before querying, so the order of the puts matters.
			Map<String,Object> param = new HashMap<>();
			String mrgPstSta = "";
			if(CollectionUtils.isNotEmpty(dulyBasicinfoList)) {
				// The first duly record whose first marriage row has a change situation that
				// translates to a non-blank name wins; later duly records are not consulted.
				for(IBasicinfoDto iBasicinfoDto:dulyBasicinfoList) {
					param.put("basicinfoId", iBasicinfoDto.getId());
					List<DulyMarriageDto> marriageDuly = reporterDetailsMapper.getMarriageDuly(param);
					if(CollectionUtils.isNotEmpty(marriageDuly)) {
						String changeSituation = marriageDuly.get(0).getChangeSituation();
						if(StringUtils.isNotBlank(changeSituation)) {
							mrgPstSta = TranslateUtil.getCodeNameForCode("mrgChgSit", changeSituation);
						}
					}
					if(StringUtils.isNotBlank(mrgPstSta)) {
						break;
					}
				}
			}
			// Falls back to the annual record's present marriage state, translated through the
			// "mrgPstSta" code table; getMarriage must return a list, not null, because isEmpty is
			// called on it directly.
			if(StringUtils.isBlank(mrgPstSta)) {
				param.put("basicinfoId", basicinfoList.get(0).getId());
				List<IMarriageDto> marriageList = reporterDetailsMapper.getMarriage(param);
				if(!marriageList.isEmpty()) {
					IMarriageDto marriageDto = marriageList.get(0);
					mrgPstSta = TranslateUtil.getCodeNameForCode("mrgPstSta", marriageDto.getPresentState());
				}
			}
			dto.setMarriageStatus(mrgPstSta);
			
			// Illness text is gathered from every duly record first, then from the annual record,
			// each entry followed by a full-width comma that is trimmed once at the end.
			String bodyStatus = "";
			if(CollectionUtils.isNotEmpty(dulyBasicinfoList)) {
				for(IBasicinfoDto iBasicinfoDto:dulyBasicinfoList) {
					param.put("basicinfoId", iBasicinfoDto.getId());
					List<DulySeriousIllnessDto> dulySeriousIllness = reporterDetailsMapper.getDulySeriousIllness(param);
					if(CollectionUtils.isNotEmpty(dulySeriousIllness)) {
						for(DulySeriousIllnessDto bodyStatusDto : dulySeriousIllness) {
							String illnessSta = TranslateUtil.getCodeNameForCode("illnessSta", bodyStatusDto.getIllnessStatus());
							if(!StringUtils.isBlank(illnessSta)) {
								// A translated status of "其他" ("other") is written as "其他：" plus
								// the free-text entry; any other non-blank name is used as is.
								illnessSta = "其他".equals(illnessSta)?"其他："+bodyStatusDto.getIllnessStatusEntry()+"，" : illnessSta+"，";
							}else {
								// When the status code translates to blank, the illness name is
								// used instead.
								illnessSta = StringUtils.isBlank(illnessSta)?bodyStatusDto.getIllnessName()+"，":"";			
							}
							bodyStatus+=illnessSta;
						}
					}
				}
			}
			param.put("basicinfoId", basicinfoList.get(0).getId());
			List<IBodyStatusDto> bodyStatusList = reporterDetailsMapper.getBodyStatus(param);
			if(CollectionUtils.isNotEmpty(bodyStatusList)) {
				for(IBodyStatusDto bodyStatusDto : bodyStatusList) {
					String illnessSta = TranslateUtil.getCodeNameForCode("illnessSta", bodyStatusDto.getIllnessStatus());
					// Annual rows use the free-text entry alone for "其他", without the prefix the
					// duly rows get; for example a duly status "X" plus an annual "其他" with entry
					// "Y" gives "X，Y".
					bodyStatus+= "其他".equals(illnessSta)?bodyStatusDto.getIllnessStatusEntry()+"，":illnessSta+"，";
				}
			}
			if(StringUtils.isNotBlank(bodyStatus)) {
				if(bodyStatus.endsWith("，")) {
				bodyStatus = bodyStatus.substring(0, bodyStatus.length()-1);
				}
				dto.setBodyStatus(bodyStatus);
			}else {
				// With no illness text from either source the fixed phrase "未患有重大疾病" ("no serious
				// illness") is shown.
				dto.setBodyStatus("未患有重大疾病");
			}
			return dto;
		}else {
			return null;
		}
	}
	
	/**
	 * Produces the family-matters summary for one annual record: one sentence per topic that has
	 * content, in the fixed order marriage, body status, passport, honours, employment, abroad,
	 * criminal, then one closing sentence naming the reports that declared nothing for those
	 * topics.
	 */
	@Override
	public List<String> familyMatters(String basicinfoId) {
		List<String> result = new ArrayList<>();
		List<String> unReports = new ArrayList<>();
		Map<String,Object> queryParam = new HashMap<>();
		queryParam.put("id", basicinfoId);
		queryParam.put("prefix", "t_i");
		LoginUser user = AuthUtil.getUser();
		Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
		if ("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))
				&& "3".equals(user.getDataRoleList().get(0))) {
			queryParam.put("createBy", user.getUserId());
		}
		// Throws "未查询到详情信息" ("no detail information found") when the id does not exist or, under
		// the createBy filter, belongs to another user.
		List<IBasicinfoDto> basicinfoList = reporterDetailsMapper.getBasicinfo(queryParam);
		if(CollectionUtil.isEmpty(basicinfoList)) {
			throw new RuntimeException("未查询到详情信息");
		}
		
		// The same map is reused for the duly query, so the createBy filter carries over; "id"
		// must be removed or the duly lookup would also be tied to the annual row's id.
		queryParam.remove("id");
		queryParam.put("prefix", "t_i_duly");
		queryParam.put("a0184", basicinfoList.get(0).getA0184());
		queryParam.put("reportType", "05");
		// The annual report date, as "yyyy-MM-dd", is passed as reportDateStart so the mapper can
		// bound the duly records by it.
		queryParam.put("reportDateStart", DateUtils.format(basicinfoList.get(0).getReportDate(), "yyyy-MM-dd"));
		List<IBasicinfoDto> dulyBasicinfoList = reporterDetailsMapper.getBasicinfo(queryParam);
		List<String> excludeIds = this.getExcludeIds(basicinfoId, dulyBasicinfoList);
		
		// Each topic call returns a map whose "unReports" is a list of report names and whose
		// "reportMsg" must be non-null, since toString is called on it before the blank check.
		Map<String,Object> dataMap = familyMattersService.marriageDetails(basicinfoList.get(0) ,dulyBasicinfoList);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}
		
		dataMap = familyMattersService.bodyStatusDetails(basicinfoList.get(0) ,dulyBasicinfoList);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}
		
		dataMap = familyMattersService.abroadPassportDetails(basicinfoList.get(0) ,dulyBasicinfoList);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}
		
		dataMap = familyMattersService.honortDetails(basicinfoList.get(0) ,dulyBasicinfoList);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}
		
		// The employment, abroad and criminal topics also receive the spouse ids from
		// getExcludeIds so those services can leave out the listed entries.
		dataMap = familyMattersService.employtDetails(basicinfoList.get(0) ,dulyBasicinfoList,excludeIds);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}
		
		dataMap = familyMattersService.abroadDetails(basicinfoList.get(0) ,dulyBasicinfoList,excludeIds);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}
		
		dataMap = familyMattersService.criminalDetails(basicinfoList.get(0) ,dulyBasicinfoList,excludeIds);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}
		// Joins the names with "、" inside "在…中…报告无此类情况。" and adds "均" only for two or more names;
		// for example ["A","B"] gives "在A、B中均报告无此类情况。", while ["A"] gives "在A中报告无此类情况。".
		if(CollectionUtil.isNotEmpty(unReports)) {
			StringBuffer noReportsMsg=new StringBuffer("");
			noReportsMsg.append("在");
			for(int i=0;i<unReports.size();i++) {
				if(i>0) noReportsMsg.append("、");
				noReportsMsg.append(unReports.get(i));
			}
			noReportsMsg.append("中");
			if(unReports.size()>1) noReportsMsg.append("均");
			noReportsMsg.append("报告无此类情况。");
			result.add(noReportsMsg.toString());
		}
		return result;
	}

	/**
	 * Collects spouse rows whose relation passes the "02,03" test from the annual record and then
	 * from every duly record, and returns the ids of those whose id card differs from the most
	 * recently added one.
	 */
	private List<String> getExcludeIds(String basicinfoId, List<IBasicinfoDto> dulyBasicinfoList) {
		List<ISpouseDto> spouseList = new ArrayList<>();
		Map<String,Object> querySpouse = new HashMap<>();
		querySpouse.put("basicinfoId", basicinfoId);
		List<ISpouseDto> spouse = reporterDetailsMapper.getSpouse(querySpouse);
		spouse.stream().forEach(e->{
			// The relation is tested with String.contains on "02,03", so "02" and "03" both pass;
			// every match is inserted at index 0, making the list newest-first.
			if("02,03".contains(e.getRelation())) {
				spouseList.add(0,e);
			}
		});
		
		if(CollectionUtils.isNotEmpty(dulyBasicinfoList)) {
			for (IBasicinfoDto dulyBasic : dulyBasicinfoList) {
				querySpouse.put("basicinfoId", dulyBasic.getId());
				// Duly spouse rows are copied into ISpouseDto by matching property names so both
				// sources can be compared in one list.
				List<DulySpouseDto> ds = reporterDetailsMapper.getDulySpouse(querySpouse);
				ds.stream().forEach(e->{
					if("02,03".contains(e.getRelation())) {
						ISpouseDto iSpouseDto = new ISpouseDto();
						BeanUtil.copyProperties(e, iSpouseDto);
						spouseList.add(0,iSpouseDto);
					}
				});
			}
		}
		List<String> excludeIds = new ArrayList<>();
		// With fewer than two candidates nothing is excluded; for example an annual spouse with
		// card P followed by a duly spouse with card Q gives [Q, P], so P's row id is returned;
		// every row's id card must be non-null for the equals call.
		if(CollectionUtils.isNotEmpty(spouseList) && spouseList.size()>1) {
			String currentCard = spouseList.get(0).getIdCard();
			for (ISpouseDto obj : spouseList) {
				if(!obj.getIdCard().equals(currentCard)) {
					excludeIds.add(obj.getId());
				}
			}
		}
		return excludeIds;
	}
	

	public static void main(String[] args) {
		Set<String> abroadNoSet = new HashSet<>();
		abroadNoSet.add("ab");
		abroadNoSet.add("abc");
		abroadNoSet.add("ab");
		System.out.println(abroadNoSet.size());
		
		System.out.println(DateUtils.format(new Date(), "yyyy年M月d日"));
	}

	/**
	 * Same flow as familyMatters over the property topics: salary, house, stock, business and
	 * overseas, with the same closing sentence for reports that declared nothing.
	 */
	@Override
	public List<String> familyPropertyMatters(String basicinfoId) {
		List<String> result = new ArrayList<>();
		List<String> unReports = new ArrayList<>();
		Map<String,Object> queryParam = new HashMap<>();
		queryParam.put("id", basicinfoId);
		queryParam.put("prefix", "t_i");
		LoginUser user = AuthUtil.getUser();
		Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
		if ("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))
				&& "3".equals(user.getDataRoleList().get(0))) {
			queryParam.put("createBy", user.getUserId());
		}
		List<IBasicinfoDto> basicinfoList = reporterDetailsMapper.getBasicinfo(queryParam);
		if(CollectionUtil.isEmpty(basicinfoList)) {
			throw new RuntimeException("未查询到详情信息");
		}
		
		queryParam.remove("id");
		queryParam.put("prefix", "t_i_duly");
		queryParam.put("a0184", basicinfoList.get(0).getA0184());
		queryParam.put("reportType", "05");
		queryParam.put("reportDateStart", DateUtils.format(basicinfoList.get(0).getReportDate(), "yyyy-MM-dd"));
		List<IBasicinfoDto> dulyBasicinfoList = reporterDetailsMapper.getBasicinfo(queryParam);
		List<String> excludeIds = this.getExcludeIds(basicinfoId, dulyBasicinfoList);

		// Salary is the only property topic called without the excluded spouse ids.
		Map<String,Object> dataMap = familyPropertyMattersService.salaryDetails(basicinfoList.get(0), dulyBasicinfoList);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}
		
		dataMap = familyPropertyMattersService.houseDetails(basicinfoList.get(0), dulyBasicinfoList, excludeIds);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}

		dataMap = familyPropertyMattersService.stockDetails(basicinfoList.get(0), dulyBasicinfoList, excludeIds);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}

		dataMap = familyPropertyMattersService.businessDetails(basicinfoList.get(0), dulyBasicinfoList, excludeIds);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}

		dataMap = familyPropertyMattersService.overseasDetails(basicinfoList.get(0), dulyBasicinfoList, excludeIds);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}
		if(CollectionUtil.isNotEmpty(unReports)) {
			StringBuffer noReportsMsg=new StringBuffer("");
			noReportsMsg.append("在");
			for(int i=0;i<unReports.size();i++) {
				if(i>0) noReportsMsg.append("、");
				noReportsMsg.append(unReports.get(i));
			}
			noReportsMsg.append("中");
			if(unReports.size()>1) noReportsMsg.append("均");
			noReportsMsg.append("报告无此类情况。");
			result.add(noReportsMsg.toString());
		}
		return result;
	}

	/**
	 * Same flow as familyMatters over social accounts, media interviews, invitations, instigation,
	 * duly matters, abroad matters and other matters; none of these calls receives excluded spouse
	 * ids.
	 */
	@Override
	public List<String> otherMatters(String basicinfoId) {
		List<String> result = new ArrayList<>();
		List<String> unReports = new ArrayList<>();
		Map<String,Object> queryParam = new HashMap<>();
		queryParam.put("id", basicinfoId);
		queryParam.put("prefix", "t_i");
		LoginUser user = AuthUtil.getUser();
		Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
		if ("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))
				&& "3".equals(user.getDataRoleList().get(0))) {
			queryParam.put("createBy", user.getUserId());
		}
		List<IBasicinfoDto> basicinfoList = reporterDetailsMapper.getBasicinfo(queryParam);
		if(CollectionUtil.isEmpty(basicinfoList)) {
			throw new RuntimeException("未查询到详情信息");
		}
		
		queryParam.remove("id");
		queryParam.put("prefix", "t_i_duly");
		queryParam.put("a0184", basicinfoList.get(0).getA0184());
		queryParam.put("reportType", "05");
		queryParam.put("reportDateStart", DateUtils.format(basicinfoList.get(0).getReportDate(), "yyyy-MM-dd"));
		List<IBasicinfoDto> dulyBasicinfoList = reporterDetailsMapper.getBasicinfo(queryParam);
		// The duly query result is streamed directly, so the mapper must return a list even when
		// nothing matches.
		List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
		
		Map<String,Object> dataMap = otherMattersService.socialAccountDetails(basicinfoList.get(0), dulyBasicinfoList);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}

		dataMap = otherMattersService.dulyMediaInterviewDetails(basicinfoList.get(0), dulyBasicinfoList);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}

		dataMap = otherMattersService.dulyInvitationDetails(basicinfoList.get(0), dulyBasicinfoList);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}

		dataMap = otherMattersService.dulyInstigateDetails(basicinfoList.get(0), dulyBasicinfoList);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}

		dataMap = otherMattersService.dulyMatterDetails(basicinfoList.get(0), dulyBasicinfoList);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}

		dataMap = otherMattersService.abroadMatterDetails(basicinfoList.get(0), dulyBasicinfoList);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}

		dataMap = otherMattersService.otherMatterDetails(basicinfoList.get(0), dulyBasicinfoList);
		unReports.addAll((List<String>)dataMap.get("unReports"));
		if(StringUtils.isNotBlank(dataMap.get("reportMsg").toString())) {
			result.add(dataMap.get("reportMsg").toString());
		}
		if(CollectionUtil.isNotEmpty(unReports)) {
			StringBuffer noReportsMsg=new StringBuffer("");
			noReportsMsg.append("在");
			for(int i=0;i<unReports.size();i++) {
				if(i>0) noReportsMsg.append("、");
				noReportsMsg.append(unReports.get(i));
			}
			noReportsMsg.append("中");
			if(unReports.size()>1) noReportsMsg.append("均");
			noReportsMsg.append("报告无此类情况。");
			result.add(noReportsMsg.toString());
		}
		return result;
	}
	
	/**
	 * Returns every annual ("01") and duly ("05") record for the id card in one list, newest
	 * report date first.
	 */
	@Override
	public List<IBasicinfoDto> getReportsPdfList(String idCard) {
		List<IBasicinfoDto> allList = new ArrayList<IBasicinfoDto>();
		Map<String, Object> queryParam = new HashMap<>();
		queryParam.put("a0184", idCard);
		queryParam.put("prefix", "t_i");
		queryParam.put("reportType", "01");
		queryParam.put("orderBy","report_date desc");
		List<IBasicinfoDto> list = reporterDetailsMapper.getBasicinfo(queryParam);

		for(IBasicinfoDto dto :list) {
			allList.add(dto);
		}
		
		// The query map is reused; changing prefix and report type alone switches it to the duly
		// table while the id card and order stay.
		queryParam.put("a0184", idCard);
		queryParam.put("prefix", "t_i_duly");
		queryParam.put("reportType", "05");
		queryParam.put("orderBy","report_date desc");
		List<IBasicinfoDto> dulyList = reporterDetailsMapper.getBasicinfo(queryParam);

		for(IBasicinfoDto dto :dulyList) {
			// Each duly record's year is shown one lower than stored; a duly record with year 2021
			// is listed under 2020.
			dto.setYear(dto.getYear()-1);
			allList.add(dto);
		}
		
		// Sorts by report date descending; records with equal dates are ordered by report type
		// ascending, so an "01" record comes before an "05" record of the same day, and a null
		// report date throws.
		Collections.sort(allList,new Comparator<IBasicinfoDto>() { 
            @Override
            public int compare(IBasicinfoDto entry1, IBasicinfoDto entry2) {
                if(entry2.getReportDate().compareTo(entry1.getReportDate())==0) { 
                    return entry1.getReportType().compareTo(entry2.getReportType());
                }else { 
                    return entry2.getReportDate().compareTo(entry1.getReportDate()); 
                }
            }
        });

		return allList;
	}
	
	/**
	 * Returns a path for viewing a record's PDF: "" when the record or its file field is missing,
	 * the stored path when the file is absent or cannot be extracted, otherwise a path under
	 * "/static/temReport/" relative to the class path.
	 */
	@Override
	public String previewReportPdf(String basicinfoId, String reportType) throws Exception {
		
		List<IBasicinfoDto> basicinfoList = new ArrayList<IBasicinfoDto>();
		Map<String, Object> queryParam = new HashMap<>();
		queryParam.put("id", basicinfoId);
		// Only report types "05" and "01" query anything; any other type leaves the list empty and
		// the method returns "".
		if ("05".equals(reportType)) {
			queryParam.put("prefix", "t_i_duly");
			basicinfoList = reporterDetailsMapper.getBasicinfo(queryParam);

		} else if ("01".equals(reportType)) {
			queryParam.put("prefix", "t_i");
			basicinfoList = reporterDetailsMapper.getBasicinfo(queryParam);

		}
		if (CollectionUtil.isEmpty(basicinfoList)) {
			return "";
		}
		IBasicinfoDto basicinfoDto = basicinfoList.get(0);
		if (StringUtils.isBlank(basicinfoDto.getPdfFile())) {
			return "";
		}
		String filePath = basicinfoDto.getPdfFile();
		StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
		StringBuffer fileDSTPath = new StringBuffer().append("/static/temReport/");

		if (StringUtils.isBlank(filePath)) {
			return "";
		} else {
			String[] pathArray = null;
			// On Linux the path is split on "/"; elsewhere the doubled separator forms the regex
			// "\\\\", which matches a single backslash, so the last element is the bare file name
			// in both cases.
			if (SystemUtils.IS_OS_LINUX) {
				pathArray = filePath.split(File.separator);
			} else {
				pathArray = filePath.split(File.separator + File.separator);
			}

			String showName = pathArray[pathArray.length - 1];
			String folderName = showName;
			// 如果文件是经过加密的 还要处理一下
			if (showName != null && showName.contains(".dpk")) {
				try {
					// The pattern matches every character outside the CJK unified ideograph range,
					// so removing its matches keeps only the Chinese characters.
					String reg = "[^\u4e00-\u9fa5]";
					folderName = DataEnctyptUtil.deCodeField(showName.split("\\.")[0]).toUpperCase();
					String cnStr = folderName.replaceAll(reg, "");
					String str = folderName.replace(cnStr, "");
					// Rebuilds the folder name from the decoded, upper-cased base name: with the
					// Chinese part removed, the first four characters move behind the rest, for
					// example "ABCD123" plus Chinese text C gives "123_ABCD_C"; a decode failure
					// only prints the trace and keeps the raw file name.
					folderName = str.substring(4) + "_" + str.substring(0, 4) + "_" + cnStr;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			boolean flag = new File(filePath).exists();
			if (!flag) {
				return filePath;
			}
			// The folder name becomes a subdirectory of "/static/temReport/"; projectPath.append
			// changes the buffer itself, so after extraction or copying projectPath points at that
			// subdirectory, which the listing below relies on.
			fileDSTPath.append(folderName).append(File.separator);
			String pdf = "";
			try {
				if (filePath.contains(".dpk")) {
					// Archives ending in ".dpk" are extracted by unZip4j and its result becomes
					// the flag; other files are copied and the flag stays true unless an exception
					// is thrown.
					flag = DataEnctyptUtil.unZip4j(new File(filePath), projectPath.append(fileDSTPath).toString(), null);
				} else {
					DataEnctyptUtil.copyFile(filePath, projectPath.append(fileDSTPath).toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
				flag = false;
			}
			if (flag) {
				// When several PDFs are present, the last one listed wins, and every ".jpg" is
				// kept for a merge.
				File[] list = new File(projectPath.toString()).listFiles();
				List<String> imageUrllist = new ArrayList<String>();
				for (File file : list) {
					if (file.isFile()) {
						if (file.getName().endsWith(".pdf")) {
							pdf = fileDSTPath + file.getName();
						}
						if (file.getName().endsWith(".jpg")) {
							imageUrllist.add(file.getAbsolutePath());
						}
					}
				}
				// 如果pdf不存在 就将照片合成pdf
				if (pdf.isEmpty()) {
					// Appends to the already extended buffer, so the merged file is written inside
					// the extracted folder as the folder name plus ".pdf".
					String pdfUrl = projectPath.append(folderName).append(".pdf").toString();
					// Images are merged in ascending order of their absolute paths, which orders
					// the pages.
					imageUrllist.sort((first, second) -> {
						return first.compareTo(second);
					});
					File file = PdfUtils.imageToPdf(imageUrllist, pdfUrl);
					if (file.exists()) {
						// When the merged file exists it is passed with the original path to
						// DataEnctyptUtil.zipFile, and its relative path is returned.
						DataEnctyptUtil.zipFile(file, filePath, "password");
						pdf = fileDSTPath + file.getName();
					}
				}
				return pdf;
			} else {
				return filePath;
			}

		}
	}
	
	
	/**
	 * Turns each check-handling row for the id card into a display row with a formatted date,
	 * combined unit-position text and texts built by CheckHandleDetailsSupport.
	 */
	@Override
	public List<CheckHandleSituationDto> checkHandleDetails(String idCard){
		List<CheckHandleSituation> list = reporterDetailsMapper.checkHandleDetails(idCard);
		List<CheckHandleSituationDto> returnList = new ArrayList<>();
		CheckHandleDetailsSupport support = new CheckHandleDetailsSupport();
		list.stream().forEach(e->{
			CheckHandleSituationDto dto = new CheckHandleSituationDto();
			dto.setCheckDate(DateUtils.format(e.getCheckDate(),"yyyy-MM-dd"));
			dto.setPosition(CommonSupport.getAllUnitPosition(e.getWorkUnit(), e.getPosition()));
			// Rows with an id card use the two result flags: checkResult2 is tested last, so "1"
			// there wins with "不一致" (inconsistent) even when checkResult1 also gives "基本一致"
			// (basically consistent); with neither flag set the result stays unset.
			if(StringUtils.isNotBlank(e.getA0184())) {
				if("1".equals(e.getCheckResult1())){
					dto.setCheckResult("基本一致");
				}
				if("1".equals(e.getCheckResult2())) {
					dto.setCheckResult("不一致");
				}
			}else {
				// Rows without an id card use totalResult: "3" means inconsistent, any other
				// value, null included, means basically consistent.
				if("3".equals(e.getTotalResult())){
					dto.setCheckResult("不一致");
				}else {
					dto.setCheckResult("基本一致");
				}
			}
			
			dto.setSpecificCondition(support.getSpecificCondition(e));
			dto.setCheckSituation(e.getCheckSituation());
			dto.setIdentifyResult(support.getIdentifyResult(e));
			dto.setHandleResult(support.getHandleResult(e));
			returnList.add(dto);
		});
		return returnList;
	}
	
	/**
	 * Reads the business rows from the situation, report, duly and check sources with the caller's
	 * map and lets BusinessDetailsSupport merge them into display rows.
	 */
	@Override
	public List<BusinessSituationDto> businessDetails(Map<String, Object> param){
		List<BusinessSituation> businessSituationList = reporterDetailsMapper.getBusinessSituation(param);
		List<BusinessSituation> reportList = reporterDetailsMapper.getReportBusiness(param);
		List<BusinessSituation> dulyList = reporterDetailsMapper.getDulyBusiness(param);
		List<BusinessSituation> checkList = checkBusinessService.getCheckBusiness(param);
		BusinessDetailsSupport support = new BusinessDetailsSupport();
		List<BusinessSituationDto> returnList = support.getBusinesssShowList(businessSituationList, reportList, dulyList, checkList);
	
		return returnList;
	}
	
	/**
	 * Lists the businesses marked with ytcFlag "1", reading report and check rows for year 2019
	 * and duly rows for year 2020, and marks every resulting row "已退出" (exited); the caller's map
	 * is modified with both keys.
	 */
	@Override
	public List<BusinessSituationDto> ytcBusinessDetails(Map<String, Object> param){
		int ytcYear = 2019;
		String ytcFlag = "1";
		param.put("ytcFlag", ytcFlag);
		param.put("ytcYear", ytcYear);
		BusinessDetailsSupport support = new BusinessDetailsSupport();
		List<BusinessSituation> ytcReportList = reporterDetailsMapper.getReportBusiness(param);
		// Report rows get their state shown by the support before the merge; check rows below get
		// it by appending the state to the name in full-width brackets.
		support.ytcShowBusinessState(ytcReportList);
		
		List<BusinessSituation> ytcCheckList = checkBusinessService.getCheckBusiness(param);
		for(BusinessSituation bs : ytcCheckList) {
			bs.setBusinessName(bs.getBusinessName()+"（"+bs.getBusinessState()+"）");
		}
		
		// Raised only after the report and check queries have run, so those use 2019 and the duly
		// query alone sees 2020.
		param.put("ytcYear", ytcYear+1);
		List<BusinessSituation> ytcDulyList = reporterDetailsMapper.getDulyBusiness(param);
		support.ytcShowBusinessState(ytcDulyList);
		
		// An empty list stands in for the situation source, so only report, duly and check rows
		// reach the merge.
		List<BusinessSituationDto> ytcList = support.getBusinesssShowList(new ArrayList<BusinessSituation>(), ytcReportList, ytcDulyList, ytcCheckList);
		ytcList.stream().forEach(e->e.setBusinessCondition("已退出"));
		
		return ytcList;
	}
	
	/**
	 * Turns each validation row for the id card into a display row, formatting the date as
	 * "yyyy-MM-dd" and building condition, check-result, verification-result and handling texts
	 * with ValidationDetailsSupport.
	 */
	@Override
	public List<ValidationSituationDto> validationDetails(String idCard){
		List<ValidationSituation> list = reporterDetailsMapper.validationDetails(idCard);
		List<ValidationSituationDto> returnList = new ArrayList<>();
		ValidationDetailsSupport support = new ValidationDetailsSupport();
		list.stream().forEach(e->{
			ValidationSituationDto dto = new ValidationSituationDto();
			dto.setVerificationDate(DateUtils.format(e.getVerificationDate(),"yyyy-MM-dd"));
			dto.setUnitPosition(e.getUnitPosition());
			dto.setConditionInfo(support.getConditionInfo(e));
			dto.setSpecificInfo(e.getSpecificInfo());
			dto.setCheckResultInfo(support.getCheckResultInfo(e));
			dto.setVerificationCase(e.getVerificationCase());
			dto.setVerificationResult(support.getVerificationResult(e));
			dto.setHandleSituation(support.getHandleSituation(e));
			returnList.add(dto);
		});
		return returnList;
	}
	

}
