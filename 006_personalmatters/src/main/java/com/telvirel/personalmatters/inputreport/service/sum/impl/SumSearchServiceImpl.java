/*
 * Serves summary searches over personal report records. Each public method turns either a
 * SumSearch request or a prepared parameter map into the map a SumSearchMapper query expects, runs
 * that query, and rewrites coded values in the returned rows into display text. SumSearch requests
 * go through handleData, then createParam, then addJobUnitType. Map requests go through
 * handleParams, and addVersion runs right before the mapper call. Code-to-text rewriting uses
 * TranslateExcelUtil or SysCodeService, and when a code translates to an "other" label it appends
 * the row's free-text entry, as in "其他：<entry>".
 */
package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicAgencyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicHouseDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicInvestmentDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicSalaryDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicStockBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicCriminalDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicEmployDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarrDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageFsDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageHmtDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportNoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSearchMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumSearch;
import com.telvirel.personalmatters.inputreport.service.sum.SumSearchService;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
* 条件查询
*
*/
@Service
public class SumSearchServiceImpl implements SumSearchService {
	
	/**
	 * Runs every database query in this class; each method here hands it one parameter map and
	 * gets back a list of row DTOs.
	 */
	@Autowired
	private SumSearchMapper sumSearchMapper;
	
	/**
	 * Used only by getAbroad and getPassport, which look up one "abroadRsn" code per returned row.
	 */
	@Autowired
	private SysCodeService sysCodeService;
	
	/**
	 * 将个人信息表 a0501B 字段的编码转换为 SQL IN 条件
	 * @param sumSearch
	 * @return
	 */
	private SumSearch handleData(SumSearch sumSearch) {
		// The rewrite happens only when the resolved grouping field is exactly the a0501B column
		// of t_i_basicinfo. Any other field leaves the code untouched, so createParam passes it on
		// as a plain value.
		if("t_i_basicinfo.a0501B".equals(SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"))){
			// The code is overwritten on the SumSearch object itself. That is why each caller runs
			// handleData once before building parameters; a second call would wrap the already
			// wrapped value again.
			String code = sumSearch.getCode();
			StringBuilder builder = new StringBuilder();
			// 6211 is widened to the three-code list ('6211','6201','6202'), so a search for it
			// also matches the other two codes.
			if("6211".equals(code)) {
				builder.append("(")
				.append("'6211',")
				.append("'6201',")
				.append("'6202'")
				.append(")");
				sumSearch.setCode(builder.toString());

			}else {
				// Any other code becomes a one-element list. For example, 3100 becomes ('3100'),
				// and a code containing a quote such as ab'c becomes ('ab''c') after
				// escapeLiteral.
				builder.append("(")
				.append("'")
				.append(escapeLiteral(String.valueOf(code)))
				.append("'")
				.append(")");
				sumSearch.setCode(builder.toString());
			}
		}

		return sumSearch;
	}

	/**
	 * 转义 SQL 字符串字面量中的引号与反斜杠
	 * @param value
	 * @return
	 */
	private static String escapeLiteral(String value) {
		// Backslashes are doubled first, then each single quote becomes two. Doing quotes first
		// would not change the result here, because the first replacement adds no quotes. Example:
		// a\b'c becomes a\\b''c.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	/**
	 * 按单位类型添加查询条件
	 * @param kind party、institution：按对应单位类型过滤 null：全局
	 * @param param
	 */
	public Map<String,Object> addJobUnitType(String kind,Map<String,Object> param) {
		// A null kind means no unit-type filter, and the map comes back unchanged.
		if (kind == null) {
			return param;
		}
		// The same map is changed in place and returned. A kind other than "party" or
		// "institution" falls through the switch and adds nothing.
		switch (kind) {
		case "party":
			// Split yields the array ["1","2","5"], stored under jobUnitType for the mapper to
			// filter on.
			param.put("jobUnitType", "1,2,5".split(","));
			break;
		case "institution":
			param.put("jobUnitType", "3,4,6".split(","));
			break;
		}
		return param;
	}
	
	@Override
	public List<IBasicinfoDto> getReportByType(SumSearch sumSearch,String userId) {
		// handleData must run before createParam, because createParam reads the rewritten code.
		sumSearch = this.handleData(sumSearch);
		// The parameters are created first; the unit-type filter is then added to the same map.
		Map<String, Object> param = addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId,
				SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(),
				null));
		return sumSearchMapper.getReportByType(param);
	}

	/**
	 * 婚姻信息
	 */
	@Override
	public List<BasicMarrDto> getMarriageSum(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		// The first element picks the row grouping, and an optional second element adds a change
		// condition. An empty list would throw on get(0).
		List<String> rowListBy = sumSearch.getRowListBy();
		Map<String, Object> map = addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, 
				SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"), 
				sumSearch.getCode(), null));
		// "all" returns the unfiltered query, with no type, change or lastYear keys.
		if ("all".equals(rowListBy.get(0))) {
			return sumSearchMapper.getMarrByType(map);
		}
		map.put("type", rowListBy.get(0));
		if (rowListBy.size() > 1) {
			// The year is parsed and printed again, so "2023" stays "2023" and "02023" becomes
			// "2023". A null or non-numeric year throws NumberFormatException.
			String lastYear = String.valueOf(Integer.parseInt(sumSearch.getYear()));
			// 变化条件
			map.put("change", rowListBy.get(1));
			map.put("lastYear",lastYear);
			return sumSearchMapper.getMarrByType(map);
		}
		return sumSearchMapper.getMarrByType(map);
	}

	@Override
	public List<BasicAbroadNoDto> getAboradNo(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		// This is the same parameter pipeline as getReportByType, with no type argument, so only
		// the job-unit filter and the createParam keys narrow the query.
		List<BasicAbroadNoDto> list = sumSearchMapper.getAboradNo(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, 
				SumSynthesisUtil.getTableField(sumSearch.getKindBy(), sumSearch.getCode(), "t_i_basicinfo"),
				sumSearch.getCode(),
				null)));
		// The remark code is replaced only when a free-text entry exists and the "passportPs" code
		// translates to "其他原因". Otherwise the raw code stays in the row.
		list.stream().forEachOrdered(e->{
			if(StringUtils.isNotBlank(e.getRemarkEntry())){
				String codeNameForCode = TranslateExcelUtil.getCodeNameForCode("passportPs", e.getRemark());
				if("其他原因".equals(codeNameForCode)){
					e.setRemark(codeNameForCode+"："+e.getRemarkEntry());
				}
			}
		});
		return list;
	}

	/**
	 * 出国出境信息
	 */
	@Override
	public List<BasicAbroadDto> getAbroad(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		List<BasicAbroadDto> list = sumSearchMapper.getAbroad(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(), null)));
		// One code lookup runs per returned row, so a list of n rows costs n extra service calls.
		for (BasicAbroadDto dto : list) {
			SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("abroadRsn", dto.getCause(),null);
			// An unknown cause code leaves the raw code in place. A known code always becomes its
			// name, with ": entry" added only for the "其他" name when an entry is present.
			if (t_codePojo != null) {
				if("其他".equals(t_codePojo.getCodeName()) && StringUtils.isNotBlank(dto.getCauseEntry())){
					dto.setCause(t_codePojo.getCodeName()+"："+dto.getCauseEntry());
				}else{
					dto.setCause(t_codePojo.getCodeName());
				}
			}
		}
		return list;
	}
	
	/**
	 * 出国因私证件信息无证件
	 */
    @Override
	public List<BasicPassportNoDto> getPassportNo(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		List<BasicPassportNoDto> list = new ArrayList<>();
    	// "all" maps to a null type, which sends the request to the else branch with a null "s"
    	// key.
    	String type = "all".equals(sumSearch.getRowListBy().get(0))?null:sumSearch.getRowListBy().get(0);
    	// The combined value "01/02" uses a separate query. Every other value, "all" included, is
    	// passed as "s" to getPassportNo.
    	if("01/02".equals(type)){
    		list = sumSearchMapper.getPassportNoAll(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
					sumSearch.getCode(), null)));
    	}else{
    		// A fresh map holds "s" first and then takes every createParam key. If createParam
    		// ever produced an "s" key, that value would win.
    		Map<String, Object> map = new HashMap<>();
        	map.put("s", type);
        	
        	map.putAll(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(), sumSearch.getCode(), "t_i_basicinfo"),
					sumSearch.getCode(), null)));
        	list = sumSearchMapper.getPassportNo(map);	
    	}
		
		// This is the same "其他原因" remark rewrite as getAboradNo, applied to whichever query ran.
		list.stream().forEachOrdered(e->{
			if(StringUtils.isNotBlank(e.getRemarkEntry())){
				String codeNameForCode = TranslateExcelUtil.getCodeNameForCode("passportPs", e.getRemark());
				if("其他原因".equals(codeNameForCode)){
					e.setRemark(codeNameForCode+"："+e.getRemarkEntry());
				}
			}
		});
		return list;
	}

	/**
	 * 出国因私证件信息
	 */
	@Override
	public List<BasicPassportDto> getPassport(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		List<BasicPassportDto> list = sumSearchMapper.getPassport(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(), null)));
		for (BasicPassportDto dto : list) {
			// This follows the same per-row "abroadRsn" lookup and rewrite rules as getAbroad.
			SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("abroadRsn", dto.getCause(),null);
			if (t_codePojo != null) {
				if("其他".equals(t_codePojo.getCodeName()) && StringUtils.isNotBlank(dto.getCauseEntry())){
					dto.setCause(t_codePojo.getCodeName()+"："+dto.getCauseEntry());
				}else{
					dto.setCause(t_codePojo.getCodeName());
				}
			}
		}
		return list;
	}

	/**
	 * 异性婚否信息
	 */
	@Override
	public List<BasicMarriageFsDto> getIntermarryFs(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		// The first rowListBy value becomes the type parameter unless it is "all", which passes
		// null, so createParam omits the type key.
		return sumSearchMapper.getIntermarryFs(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(), sumSearch.getRowListBy().get(0).equals("all")?null:sumSearch.getRowListBy().get(0))));
	}
	
	/**
	 * 同性婚否信息
	 */
	@Override
	public List<BasicMarriageHmtDto> getIntermarryHtm(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		// This follows the same pattern as getIntermarryFs; only the mapper query differs.
		return sumSearchMapper.getIntermarryHtm(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(), sumSearch.getRowListBy().get(0).equals("all")?null:sumSearch.getRowListBy().get(0))));
	}

	/**
	 * 定居国外信息
	 */
	@Override
	public List<BasicEmigrateDto> getEmigrate(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		// The type parameter is derived the same way, from the first rowListBy element, with "all"
		// dropped.
		List<BasicEmigrateDto> result = sumSearchMapper.getEmigrate(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(), sumSearch.getRowListBy().get(0).equals("all")?null:sumSearch.getRowListBy().get(0))));
		for(BasicEmigrateDto dto : result) {
			// Remark code "05" is replaced by the row's own free-text entry when one is present.
			// Other codes, or an empty entry, stay as they are.
			if(StringUtils.equals("05", dto.getRemark()) && StringUtils.isNotBlank(dto.getRemarkEntry())){
				dto.setRemark(dto.getRemarkEntry());
			}
		}
		return result;
	}
	
	/**
	 * 比较日期
	 * @param reportDate
	 * @param endDate
	 * @return
	 */
	private int compareDate(Date reportDate, Date endDate){
		// Both dates are reduced to zero-padded year-month text. For four-digit years the string
		// order then matches calendar order, and days are ignored. Example: 2023-09-30 against
		// 2023-10-01 compares "2023-09" with "2023-10" and returns a negative value.
		String d1 = DateUtils.format(reportDate, "yyyy-MM");
		String d2 = DateUtils.format(endDate, "yyyy-MM");
		return d1.compareTo(d2);
	}

	/**
	 * 驻外人员库
	 */
	@Override
	public List<BasicStationedAbroadDto> getStationedAbroad(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		List<BasicStationedAbroadDto> result = sumSearchMapper.getStationedAbroad(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(), null)));
		for(BasicStationedAbroadDto dto : result) {
			// The emigSta code "03" is swapped for its free-text entry when one exists.
			if(StringUtils.equals("03", dto.getEmigSta()) && StringUtils.isNotBlank(dto.getEmigStaEntry())){
				dto.setEmigSta(dto.getEmigStaEntry());
			}
		}
		return result;
	}
	
	/**
	 * 就业信息
	 */
	@Override
	public List<BasicEmployDto> getEmploy(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		// The list is always reassigned by one of the three branches below.
		List<BasicEmployDto> list = new ArrayList<>();
		//已就业
		if("1".equals(sumSearch.getRowListBy().get(0)) || "2".equals(sumSearch.getRowListBy().get(0)) || "3".equals(sumSearch.getRowListBy().get(0))
				|| "5".equals(sumSearch.getRowListBy().get(0)) || "6".equals(sumSearch.getRowListBy().get(0))){
			// The values 1, 2, 3, 5 and 6 all use getEmployY. The "all" test inside this call is
			// always false here, so the first value itself becomes the type.
			list = sumSearchMapper.getEmployY(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
					sumSearch.getCode(), "all".equals(sumSearch.getRowListBy().get(0))?null:sumSearch.getRowListBy().get(0))));
		}else if("all".equals(sumSearch.getRowListBy().get(0))){
			// "all" reaches getEmployAll with a null type. Any other value, such as "4", goes to
			// getEmploy with that value as its type.
			list = sumSearchMapper.getEmployAll(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
					sumSearch.getCode(), "all".equals(sumSearch.getRowListBy().get(0))?null:sumSearch.getRowListBy().get(0))));
			
		}else{
			list = sumSearchMapper.getEmploy(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
					sumSearch.getCode(), "all".equals(sumSearch.getRowListBy().get(0))?null:sumSearch.getRowListBy().get(0))));
		}
		// The employer-unit-type code becomes "其他：entry" only when it translates to "其他" under
		// "empUnTp" and an entry is filled in.
		list.stream().forEachOrdered(e->{
			if(StringUtils.isNotBlank(e.getEmpUnTpEntry())){
				String codeNameForCode = TranslateExcelUtil.getCodeNameForCode("empUnTp", e.getEmpUnTp());
				if("其他".equals(codeNameForCode)){
					e.setEmpUnTp(codeNameForCode+"："+e.getEmpUnTpEntry());
				}
			}
		});
		return list;
	}

	/**
	 * 刑事处罚信息
	 */
	@Override
	public List<BasicCriminalDto> getCriminal(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		List<BasicCriminalDto> list = sumSearchMapper.getCriminal(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(), sumSearch.getRowListBy().get(0).equals("all")?null:sumSearch.getRowListBy().get(0))));
		// The process-stage code follows the same "其他" plus entry rule, using the "processStg"
		// code set.
		list.stream().forEach(e->{
			if(StringUtils.isNotBlank(e.getProcessStageEntry())){
				String codeNameForCode = TranslateExcelUtil.getCodeNameForCode("processStg", e.getProcessStage());
				if("其他".equals(codeNameForCode)){
					e.setProcessStage(codeNameForCode+"："+e.getProcessStageEntry());
				}
			}
		});
		return list;
	}

	/**
	 * 薪酬信息
	 */
	@Override
	public List<BasicSalaryDto> getSalary(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		// This needs no row post-processing; the mapper rows are returned as they are, filtered by
		// the first rowListBy value unless it is "all".
		return sumSearchMapper.getSalary(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(), sumSearch.getRowListBy().get(0).equals("all")?null:sumSearch.getRowListBy().get(0))));
	}

	/**
	 * 所得信息
	 */
	@Override
	public List<BasicIncomeDto> getIncome(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		// This follows the same shape as getSalary, with the null-type case written as a
		// constant-first equals.
		return sumSearchMapper.getIncome(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(), "all".equals(sumSearch.getRowListBy().get(0))?null:sumSearch.getRowListBy().get(0))));
	}
	
	private Map<String, Object> handleParams(Map<String, Object> map) {
		StringBuilder builder = new StringBuilder();
		// The map variant of handleData reads the bare column name, without the table prefix,
		// under fieldName and rewrites fieldValue. For example, fieldName a0501B with fieldValue
		// 6211 gives ('6211','6201','6202').
		if("a0501B".equals(map.get("fieldName"))) {
			if("6211".equals(map.get("fieldValue"))) {
				builder.append("(")
				.append("'6211',")
				.append("'6201',")
				.append("'6202'")
				.append(")");
				// The map is changed in place, so callers that ignore the return value still see
				// the rewritten fieldValue.
				map.put("fieldValue", builder.toString());
			}else {
				builder.append("(")
				.append("'")
				.append(escapeLiteral(String.valueOf(map.get("fieldValue"))))
				.append("'")
				.append(")");
				map.put("fieldValue", builder.toString());
			}
		}else {
			return map;
		}
		return map;
	}

	/**
	 * 房产信息
	 */
	@Override
	public List<BasicHouseDto> getHouse(Map<String, Object> map) {
		// The list stays empty when type matches none of the cases below.
		List<BasicHouseDto> list = new ArrayList<>();
		// handleParams must run before SumSynthesisUtil.handleParamsByHouse, in the same order
		// that sumSearchHouse uses.
		map = handleParams(map);
		map = SumSynthesisUtil.handleParamsByHouse(map);
		// The type comes from the map after both helpers have run. A missing type makes the switch
		// throw NullPointerException.
		String type = (String)map.get("type");
		switch(type) {
			case "01":
				// For type 01, rows with an empty source are filled with zero area, zero price and
				// the nature label "无房产", so they can be shown as records without property.
				list = sumSearchMapper.getHouseWu(addVersion(map));
				list.stream().forEach(e->{
					if(StringUtils.isEmpty(e.getSource())) {
						e.setArea(0.0);
						e.setNature("无房产");
						e.setTradePrice(0.0);
					}
				});
				break;
			case "02":
			case "03":
			case "04":
				// Types 02, 03 and 04 all share one query; the mapper tells them apart through the
				// type value still in the map.
				list = sumSearchMapper.getHouseAll(addVersion(map));
				break;
			case "05":
				list = sumSearchMapper.getHouseGO(addVersion(map));
				break;
		}
		// Source codes 05, 06 and 07 are turned into fixed labels. Any other source value,
		// including the "无房产" rows, is left as it is.
		list.stream().forEach(e->{
			if("05".equals(e.getSource())){
				e.setSource("出售");
			}else if("06".equals(e.getSource())){
				e.setSource("赠与他人");
			}else if("07".equals(e.getSource())){
				e.setSource("其他去向");
			}
		});
		return list;
	}

	/**
	 * 2023年房产下载
	 */
	@Override
	public List<BasicHouseDto> getHouse2023(Map<String, Object> map) {
		List<BasicHouseDto> list = new ArrayList<>();
		// This takes the same parameter order as getHouse.
		map = handleParams(map);
		map = SumSynthesisUtil.handleParamsByHouse(map);
		String type = (String)map.get("type");
		switch(type) {
			case "01":
				// The 2023 variants of the Wu and All queries are used, but type 05 reuses the
				// same getHouseGO query as getHouse.
				list = sumSearchMapper.getHouseWu2023(addVersion(map));
				list.stream().forEach(e->{
					if(StringUtils.isEmpty(e.getSource())) {
						e.setArea(0.0);
						e.setNature("无房产");
						e.setTradePrice(0.0);
					}
				});
				break;
			case "02":
			case "03":
			case "04":
				list = sumSearchMapper.getHouseAll2023(addVersion(map));
				break;
			case "05":
				list = sumSearchMapper.getHouseGO(addVersion(map));
				break;
		}
		/**
		 * 类型类转换
		 */
		list.stream().forEachOrdered(e->{
			// Sources are translated against the combined "houseIn,houseOut" code sets, and only
			// when an entry exists and the name is one of the two "other" labels. Unlike getHouse,
			// there is no fixed 05, 06 or 07 mapping.
			if(StringUtils.isNotBlank(e.getSourceEntry())){
				String codeNameForCode = TranslateExcelUtil.getCodeNameForCode("houseIn,houseOut", e.getSource());
				if("其他来源".equals(codeNameForCode) || "其他去向".equals(codeNameForCode)){
					e.setSource(codeNameForCode+"："+e.getSourceEntry());
				}
			}
			// Nature gets the same treatment, using the "houseNat" code set and the "其他" label.
			if(StringUtils.isNotBlank(e.getNatureEntry())){
				String codeNameForCode = TranslateExcelUtil.getCodeNameForCode("houseNat", e.getNature());
				if("其他".equals(codeNameForCode)){
					e.setNature(codeNameForCode+"："+e.getNatureEntry());
				}
			}
		});
		return list;
	}

	/**
	 * 有价证券信息
	 */
	@Override
	public List<BasicInvestmentDto> getInvestment(Map<String, Object> map) {
		map = handleParams(map);
		List<BasicInvestmentDto> list = new ArrayList<>();
		// Key presence alone picks the query: investmentType or investmentAmount first, then
		// above100. With neither key, an empty list is returned.
		if(map.containsKey("investmentType") || map.containsKey("investmentAmount")) {
			list = sumSearchMapper.getInvestment(addVersion(map));
		}else if(map.containsKey("above100")) {
			list = sumSearchMapper.getInvestmentAbove100(addVersion(map));
		}else {
			System.out.println("SumSearchServiceImpl.getInvestment() parameter parsing failed!");
		}
		list.stream().forEach(p->{
			// Market value is shown with up to four decimals and quantity with up to two. See
			// digitalFormat for how trailing zeros are handled.
			p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
			p.setQuantity(digitalFormat(p.getQuantity(), 2));
		});
		return list;
	}
	
	/**
	 * 设置显示精度
	 * @param digital
	 * @param d
	 * @return
	 */
	public String digitalFormat(String digital, int d){
		// Null or empty input gives an empty string rather than an exception. Non-numeric text
		// still makes the BigDecimal constructor throw NumberFormatException.
		if(StringUtils.isEmpty(digital)){
			return "";
		}
		// The value is rounded half-up to d places, trailing zeros are stripped, and it is printed
		// without exponent. Examples: "12.34500" with d=4 gives "12.345"; "1.00005" gives
		// "1.0001"; "100" with d=2 becomes 1E+2 after stripping, and toPlainString prints it as
		// "100".
		return new BigDecimal(digital).setScale(d, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
	}

	/**
	 * 经商办企业信息
	 */
	@Override
	public List<BasicBusinessDto> getBusiness(Map<String, Object> map) {
		map = handleParams(map);
		List<BasicBusinessDto> list = new ArrayList<>();
		// A total key picks the totals query, whatever its value; otherwise the by-type query
		// runs.
		if (map.containsKey("total")) {
			list = sumSearchMapper.getBusinessByTotal(addVersion(map));
		}else{
			list = sumSearchMapper.getBusinessByType(addVersion(map));
		}
		if(CollectionUtils.isNotEmpty(list)) {
			list.stream().forEachOrdered(e->{
				// Register type "5" with an entry becomes "其他：entry".
				if("5".equals(e.getRegisterType()) && StringUtils.isNotBlank(e.getRegisterEntry())){
					e.setRegisterType("其他："+e.getRegisterEntry());
				}
				// Business type "04" with an entry becomes "其他：entry". Code "07" instead gets a
				// fixed label, but only when ReportDataUtil classifies the row's report type, year
				// and date as the "2020" form.
				if("04".equals(e.getBusinessType()) && StringUtils.isNotBlank(e.getBusinessEntry())){
					e.setBusinessType("其他："+e.getBusinessEntry());
				}else if("07".equals(e.getBusinessType()) && "2020".equals(ReportDataUtil.getCurrentType(e.getReportType(), e.getYear(),e.getReportDate()))){
					e.setBusinessType("在国（境）外注册公司或者投资入股");
				}
			});	
		}
		return list;
	}

	/**
	 * 代为管理信息
	 */
	@Override
	public List<BasicAgencyBusinessDto> getAgencyBusiness(Map<String, Object> map) {
		map = handleParams(map);
		List<BasicAgencyBusinessDto> list = new ArrayList<>();
		// A total key picks the totals query; otherwise the by-type query runs.
		if (map.containsKey("total")) {
			list = sumSearchMapper.getAgencyBusinessByTotal(addVersion(map));
		}else {
			list = sumSearchMapper.getAgencyBusinessByType(addVersion(map));
		}
		if(CollectionUtils.isNotEmpty(list)) {
			list.stream().forEachOrdered(e->{
				// Agency type "07" and operation type "04" each become "其他：entry" when their own
				// entry is filled in. The two checks are independent.
				if("07".equals(e.getAgencyType()) && StringUtils.isNotBlank(e.getAgencyEntry())){
					e.setAgencyType("其他："+e.getAgencyEntry());
				}
				if("04".equals(e.getOperationType()) && StringUtils.isNotBlank(e.getOperationEntry())){
					e.setOperationType("其他："+e.getOperationEntry());
				}
			});	
		}
		return list;
	}

	/**
	 * 股票业务信息
	 */
	@Override
	public List<BasicStockBusinessDto> getStockBusiness(Map<String, Object> map) {
		map = handleParams(map);
		List<BasicStockBusinessDto> list = new ArrayList<>();
		// Checks run in a fixed order: totalStock wins over totalManager, and the by-type query is
		// the fallback.
		if (map.containsKey("totalStock")) {
			list = sumSearchMapper.getStockBusinessByTotalStock(addVersion(map));
		}else if (map.containsKey("totalManager")) {
			list = sumSearchMapper.getStockBusinessByTotalManager(addVersion(map));	
		}else {
			list = sumSearchMapper.getStockBusinessByType(addVersion(map));	
		}
		return list;
	}

	/**
	 * 境外存款信息
	 */
	@Override
	public List<BasicOverseasDepositDto> getOverseasDeposit(Map<String, Object> map) {
		map = handleParams(map);
		List<BasicOverseasDepositDto> list = sumSearchMapper.getOverseasDeposit(addVersion(map));
		list.stream().forEach(e->{
			// A non-blank deposit situation overwrites the deposit type shown for that row.
			if(StringUtils.isNotBlank(e.getDepositSituation())) {
				e.setDepositType(e.getDepositSituation());
			}	
		});
		return list;
	}

	/**
	 * 境外投资信息
	 */
	@Override
	public List<BasicOverseasInvestDto> getOverseasInvest(Map<String, Object> map) {
		map = handleParams(map);
		List<BasicOverseasInvestDto> list = new ArrayList<>();
		// The type key is checked before total. With neither key the list stays empty.
		if (map.containsKey("type")) {
			list = sumSearchMapper.getOverseasInvestByType(addVersion(map));
		}else if (map.containsKey("total")) {
			list = sumSearchMapper.getOverseasInvestByTotal(addVersion(map));
		}else {
			System.out.println("SumSearchServiceImpl.getOverseasInvest() parameter parsing failed!");
		}
		list.stream().forEach(e->{
			// This calls intValue on the row year without a null check, so a row with a null year
			// throws. Code "01" becomes "房产" only for rows classified as the "2020" form.
			if("2020".equals(ReportDataUtil.getCurrentType(e.getReportType(), Integer.valueOf(e.getYear().intValue()),e.getReportDate())) && "01".equals(e.getInvestType())) {
				e.setInvestType("房产");
			}
			// This runs after the "01" rewrite, so only code "05" with an entry is replaced by the
			// entry text.
			if(StringUtils.equals("05", e.getInvestType()) && StringUtils.isNotBlank(e.getInvestTypeEntry())){
				e.setInvestType(e.getInvestTypeEntry());
			}
		});
		return list;
	}

	@Override
	public List<BasicHouseDto> sumSearchHouse(SumSearch sumSearch, String userId) {
		List<BasicHouseDto> list = new ArrayList<>();
		// Only year and userId are set here. Unlike the SumSearch methods, createParam is not
		// used, so no advanced parameters are added.
		Map<String, Object> map = Maps.newHashMap();
		map.put("year", sumSearch.getYear());
		map.put("userId", userId);
		boolean isTotal = sumSearch.isTotal();
		// In non-total mode the field is resolved without its table prefix, which is the form
		// handleParams compares against a0501B.
		if(!isTotal) {
			Map<String, Object> queryFieldMap = sumSearch.getQueryField();
			map.put("fieldName", SumSynthesisUtil.getTableFieldNoTableName((String)queryFieldMap.get("fieldName"),(String)queryFieldMap.get("fieldValue")));
			map.put("fieldValue", queryFieldMap.get("fieldValue"));
			// The query field's own name is passed as the kind, so a unit-type filter is added
			// only when that name is "party" or "institution".
			map = addJobUnitType((String)queryFieldMap.get("fieldName"),map);
		}
		List<String> rowListBy = sumSearch.getRowListBy();
		String group = null;
		// The group is read from the first rowListBy element. An empty group returns null, not an
		// empty list.
		if(StringUtils.isEmpty(group = rowListBy.get(0))) {
			return null;
		}
		// This must run after fieldName and fieldValue are set, since it rewrites fieldValue for
		// a0501B.
		map = handleParams(map);
		switch (group) {
			case "01":
				list = sumSearchMapper.getHouseWu(addVersion(map));
				list.stream().forEach(e->{
					if(StringUtils.isEmpty(e.getSource())) {
						e.setArea(0.0);
						e.setNature("无房产");
						e.setTradePrice(0.0);
					}
				});
				break;
			case "02":	
				// Group 02 needs a second element. Assert.isTrue throws IllegalArgumentException
				// with "传参不对" when it is missing.
				Assert.isTrue(rowListBy.size()>=2,"传参不对");
				String secondType = rowListBy.get(1);
				// "all" is sent as an empty count, which the mapper receives in place of a
				// specific count value.
				map.put("count", "all".equals(secondType)?"":secondType);
				list = sumSearchMapper.getHouseAll(addVersion(map));
				break;
			case "in":
				// Both "in" and "out" expect the layout [group, "source" or other, value, count].
				// For example, ["in","source","07","all"] sets source 07 and an empty count, and
				// the source is then widened to 07 and 08.
				Assert.isTrue(rowListBy.size()>=4,"传参不对");
				String in = rowListBy.get(1);
				if(in.equals("source")) {
					map.put("source", rowListBy.get(2));
				}else {
					// Any second element other than "source" is treated as a nature filter.
					map.put("nature", rowListBy.get(2));
				}
				map.put("count", "all".equals(rowListBy.get(3))?"":rowListBy.get(3));
				// type 1 with out 0 selects incoming records. The out case uses type 2 with out 1.
				// handleParamsByHouse must run after source is set, so that 07 can be widened.
				map.put("type", "1");
				map.put("out", 0);
				// This uses this class's own handleParamsByHouse, not the SumSynthesisUtil one
				// used by getHouse.
				map = handleParamsByHouse(map);
				list = sumSearchMapper.getHouseZX(addVersion(map));
				break;
			case "out":
				// This mirrors the "in" branch, except for the type and out values.
				Assert.isTrue(rowListBy.size()>=4,"传参不对");
				String out = rowListBy.get(1);
				if(out.equals("source")) {
					map.put("source", rowListBy.get(2));
				}else {
					map.put("nature", rowListBy.get(2));
				}
				map.put("count", "all".equals(rowListBy.get(3))?"":rowListBy.get(3));
				map.put("type", "2");
				map.put("out", 1);
				map = handleParamsByHouse(map);
				list = sumSearchMapper.getHouseZX(addVersion(map));
				break;
		}
		// Source codes 05, 06 and 07 become fixed labels. 08 is checked on its own afterwards,
		// which works because the earlier labels never equal "08". Unknown groups reach this point
		// with an empty list.
		list.stream().forEach(e->{
			if("05".equals(e.getSource())) {
				e.setSource("出售");
			}else if("06".equals(e.getSource())) {
				e.setSource("赠与他人");
			}else if("07".equals(e.getSource())) {
				e.setSource("其他去向");
			}
			if("08".equals(e.getSource())) {
				e.setSource("房产产权人为非共同生活子女");
			}
			
		});
		return list;
	}

	public static Map<String,Object> handleParamsByHouse(Map<String, Object> map){
		// A null map is returned as null. Only a source whose text form is exactly "07" is
		// changed.
		if(map!=null) {
			Object source = map.get("source");
			if(source!=null) {
				// String.valueOf means a source put in as a number 7 reads as "7", not "07", and
				// is left alone.
				String s = String.valueOf(source);
				//当来源为其他去向时：来源 = 07 + 08
				if("07".equals(s)) {
					// Source 07 is widened to the list [07, 08], and ftl "0" is set at the same
					// time. Other sources get neither change.
					map.put("source", Arrays.asList("07", "08"));
					map.put("ftl", "0");
					return map;
				}
			}
		}
		return map;
	}
	
	/**
	 * 创建参数
	 * @param sumSearch
	 * @param userId
	 * @param groupBy
	 * @param code
	 * @return
	 */
	private Map<String,Object> createParam(SumSearch sumSearch,String userId,String groupBy,String code,String type) {
		// Only non-empty values are put in the map, so the mapper sees a missing key rather than a
		// null or empty string for year, userId, groupBy, code and type.
		Map<String, Object> map = new HashMap<>();
		if (StringUtils.isNotEmpty(sumSearch.getYear())) {
			map.put("year", sumSearch.getYear());
		}
		
		if (StringUtils.isNotEmpty(userId)) {
			map.put("userId",userId);
		}
		
		if (StringUtils.isNotEmpty(groupBy)) {
			map.put("groupBy", groupBy);
		}
		
		if (StringUtils.isNotEmpty(code)) {
			map.put("code", code);
		}
		if (StringUtils.isNotEmpty(type)) {
			map.put("type", type);
		}
		//添加sql查询and条件参数
		ParamToMap.addAdvancedParamToMap(sumSearch, map);
		// The version flag is added here, so SumSearch-based methods do not need to call
		// addVersion themselves.
		map = addVersion(map);
		return map;
	}
	
	public Map<String,Object> addVersion(Map<String,Object> param){
		// This reads the switch from the current user's configuration and dereferences the user
		// directly, so it needs a logged-in user.
		String cutValue = AuthUtil.getUser().getSysConfigSwitch().get( SystemSwitchConstants.ZZB_FUNC_CUT.getName() );
		// A blank setting falls back to the constant's default value.
		cutValue = StringUtils.isBlank(cutValue)?SystemSwitchConstants.ZZB_FUNC_CUT.getValue():cutValue;
		// versionFlag "tj" is set only when the cached branch version is the ZZB version and the
		// switch value is "0". Otherwise the map is returned without the key. Repeated calls just
		// put the same value again.
		if( BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version) && StringUtils.equals("0", cutValue) ){
			param.put("versionFlag", "tj");
		}
		return param;
	}

	/**
	 * 定居国外信息（2023版）
	 */
	@Override
	public List<BasicEmigrateDto> getEmigrate2023(SumSearch sumSearch,String userId) {
		sumSearch = this.handleData(sumSearch);
		List<BasicEmigrateDto> result = sumSearchMapper.getEmigrate2023(addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(), sumSearch.getRowListBy().get(0).equals("all")?null:sumSearch.getRowListBy().get(0))));
		// The remark code becomes "其他：entry" only when it translates to "其他" under "emigMrk" and
		// an entry exists.
		result.stream().forEachOrdered(e->{
			if(StringUtils.isNotBlank(e.getRemarkEntry())){
				String codeNameForCode = TranslateExcelUtil.getCodeNameForCode("emigMrk", e.getRemark());
				if("其他".equals(codeNameForCode)){
					e.setRemark(codeNameForCode+"："+e.getRemarkEntry());
				}
			}
		});
		return result;
	}

	/**
	 * 境外房产信息
	 */
	@Override
	public List<BasicOverseasHouseDto> getOverseasHouse(Map<String, Object> finishingInvestmentParams) {
		// The return value is ignored, which works because handleParams changes the map in place.
		handleParams(finishingInvestmentParams);
		List<BasicOverseasHouseDto> list = new ArrayList<>();
		
		// The type key must be present; toString on a missing key throws NullPointerException.
		// Unknown type values leave the list empty.
		String type = finishingInvestmentParams.get("type").toString();
		
		switch(type) {
			case "overseasHouseNo":
				list = sumSearchMapper.getOverseasHouseWu(addVersion(finishingInvestmentParams));
				break;
				
			case "overseasHouseCount":
				list = sumSearchMapper.getOverseasHouseAll(addVersion(finishingInvestmentParams));
				break;
				
			case "overseasHouseMoney":
				list = sumSearchMapper.getOverseasHouseMoneyAll(addVersion(finishingInvestmentParams));
				break;
		}
		
		list.stream().forEach(p->{
			// Prices are shown to four decimals and area to two, and the trade time is reformatted
			// as year-month text.
			p.setTotalPrice(digitalFormat(p.getTotalPrice(), 4));
			p.setRmb(digitalFormat(p.getRmb(), 4));
			p.setArea(digitalFormat(p.getArea(), 2));
			p.setTradeTime(DateUtils.format(p.getTradeTime(), "yyyy-MM"));
			if(StringUtils.isNotBlank(p.getSourceEntry())){
				// Only the incoming-source set "houseIn" is consulted, and "其他来源" is the only name
				// that gets the entry appended.
				String codeNameForCode = TranslateExcelUtil.getCodeNameForCode("houseIn", p.getSource());
				if( "其他来源".equals(codeNameForCode) ){
					p.setSource(codeNameForCode + "：" + p.getSourceEntry());
				}
			}
		});
		return list;
	}

	/**
	 * 股票信息
	 */
	@Override
	public List<BasicInvestmentDto> getStock(Map<String, Object> finishingInvestmentParams) {
		handleParams(finishingInvestmentParams);
		
		// The table and column names are passed in the map, so the single getInvestment2023 query
		// serves stock, fund, insurance and their overseas variants. This call sums over
		// market_value.
		String investTable = "t_i_stock";
		String investType = "股票";
		String goodsNameCol = "stock_name";//股票名称
		String quantityCol = "quantity";//数量
		String codeCol = "stock_code";//代码
		
		finishingInvestmentParams.put("investTable", investTable);
		finishingInvestmentParams.put("investType", investType);
		finishingInvestmentParams.put("marketValueCol","market_value");//市值
		finishingInvestmentParams.put("sumCol","market_value");//合计
		finishingInvestmentParams.put("goodsNameCol", goodsNameCol);
		finishingInvestmentParams.put("quantityCol", quantityCol);
		finishingInvestmentParams.put("codeCol", codeCol);
		List<BasicInvestmentDto> list = sumSearchMapper.getInvestment2023(addVersion(finishingInvestmentParams));
		list.stream().forEach(p->{
			p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
			p.setQuantity(digitalFormat(p.getQuantity(), 2));
		});
		return list;
	}

	/**
	 * 境外股票信息
	 */
	@Override
	public List<BasicInvestmentDto> getOverseasStock(Map<String, Object> finishingInvestmentParams) {
		handleParams(finishingInvestmentParams);
		
		// Overseas variants add country, currency and rmb columns and sum over rmb instead of
		// market value.
		String investTable = "t_i_overseas_stock";
		String investType = "股票";
		String goodsNameCol = "product_name";//产品名称
		String quantityCol = "quantity";//数量
		String codeCol = "product_code";//代码
		
		finishingInvestmentParams.put("investTable", investTable);
		finishingInvestmentParams.put("investType", investType);
		finishingInvestmentParams.put("marketValueCol","market_value");//市值
		finishingInvestmentParams.put("sumCol","rmb");//合计
		finishingInvestmentParams.put("goodsNameCol", goodsNameCol);
		finishingInvestmentParams.put("quantityCol", quantityCol);
		finishingInvestmentParams.put("codeCol", codeCol);
		finishingInvestmentParams.put("countryCol","country");//所在国家（地区）
		finishingInvestmentParams.put("currencyCol","currency");//币种
		finishingInvestmentParams.put("rmbCol","rmb");//折合人民币
		List<BasicInvestmentDto> list = sumSearchMapper.getInvestment2023(addVersion(finishingInvestmentParams));
		list.stream().forEach(p->{
			p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
			// The converted-currency amount is formatted to four decimals as well.
			p.setRmb(digitalFormat(p.getRmb(), 4));
			p.setQuantity(digitalFormat(p.getQuantity(), 2));
		});
		return list;
	}

	/**
	 * 基金信息
	 */
	@Override
	public List<BasicInvestmentDto> getFund(Map<String, Object> finishingInvestmentParams) {
		handleParams(finishingInvestmentParams);
		
		// Fund quantity is read from the share column rather than quantity.
		String investTable = "t_i_fund";
		String investType = "基金";
		String goodsNameCol = "fund_name";//基金名称
		String quantityCol = "share";//份额
		String codeCol = "fund_code";//代码
		
		finishingInvestmentParams.put("investTable", investTable);
		finishingInvestmentParams.put("investType", investType);
		finishingInvestmentParams.put("marketValueCol","market_value");//市值
		finishingInvestmentParams.put("sumCol","market_value");//合计
		finishingInvestmentParams.put("goodsNameCol", goodsNameCol);
		finishingInvestmentParams.put("quantityCol", quantityCol);
		finishingInvestmentParams.put("codeCol", codeCol);
		List<BasicInvestmentDto> list = sumSearchMapper.getInvestment2023(addVersion(finishingInvestmentParams));
		list.stream().forEach(p->{
			p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
			p.setQuantity(digitalFormat(p.getQuantity(), 2));
		});
		return list;
	}

	/**
	 * 境外基金信息
	 */
	@Override
	public List<BasicInvestmentDto> getOverseasFund(Map<String, Object> finishingInvestmentParams) {
		handleParams(finishingInvestmentParams);
		
		// This uses the same overseas column set as getOverseasStock, against the overseas fund
		// table.
		String investTable = "t_i_overseas_fund";
		String investType = "基金";
		String goodsNameCol = "product_name";//产品名称
		String quantityCol = "quantity";//数量
		String codeCol = "product_code";//代码
		
		finishingInvestmentParams.put("investTable", investTable);
		finishingInvestmentParams.put("investType", investType);
		finishingInvestmentParams.put("marketValueCol","market_value");//市值
		finishingInvestmentParams.put("sumCol","rmb");//合计
		finishingInvestmentParams.put("goodsNameCol", goodsNameCol);
		finishingInvestmentParams.put("quantityCol", quantityCol);
		finishingInvestmentParams.put("codeCol", codeCol);
		finishingInvestmentParams.put("countryCol","country");//所在国家（地区）
		finishingInvestmentParams.put("currencyCol","currency");//币种
		finishingInvestmentParams.put("rmbCol","rmb");//折合人民币
		List<BasicInvestmentDto> list = sumSearchMapper.getInvestment2023(addVersion(finishingInvestmentParams));
		
		list.stream().forEach(p->{
			p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
			p.setRmb(digitalFormat(p.getRmb(), 4));
			p.setQuantity(digitalFormat(p.getQuantity(), 2));
		});
		return list;
	}

	/**
	 * 保险信息
	 */
	@Override
	public List<BasicInvestmentDto> getInsurance(Map<String, Object> finishingInvestmentParams) {
		handleParams(finishingInvestmentParams);
		
		// For insurance, premium serves as both the market value and the summed column, and the
		// insurer column is added.
		String investTable = "t_i_insurance";
		String investType = "保险";
		String goodsNameCol = "insurance_name";//保险名称
		String quantityCol = "";//数量
		String codeCol = "insurance_code";//保单代码
		String insuranceCoCol = "insurance_co";//保险公司
		   
		finishingInvestmentParams.put("investTable", investTable);
		finishingInvestmentParams.put("investType", investType);
		finishingInvestmentParams.put("marketValueCol","premium");//市值
		finishingInvestmentParams.put("sumCol","premium");//合计
		finishingInvestmentParams.put("goodsNameCol", goodsNameCol);
		finishingInvestmentParams.put("quantityCol", quantityCol);
		finishingInvestmentParams.put("codeCol", codeCol);
		finishingInvestmentParams.put("insuranceCoCol",insuranceCoCol);
		List<BasicInvestmentDto> list = sumSearchMapper.getInvestment2023(addVersion(finishingInvestmentParams));
		
		list.stream().forEach(p->{
			p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
			p.setQuantity(digitalFormat(p.getQuantity(), 2));
		});
		return list;
	}

	/**
	 * 境外保险信息
	 */
	@Override
	public List<BasicInvestmentDto> getOverseasInsurance(Map<String, Object> finishingInvestmentParams) {
		handleParams(finishingInvestmentParams);
		
		// Overseas insurance reads investment as its market value, sums over rmb, and reads the
		// insurer from product_company.
		String investTable = "t_i_overseas_insurance";
		String investType = "保险";
		String goodsNameCol = "product_name";//投保产品名称
		String quantityCol = "";//数量
		String codeCol = "product_code";//投保单号
		   
		finishingInvestmentParams.put("investTable", investTable);
		finishingInvestmentParams.put("investType", investType);
		finishingInvestmentParams.put("marketValueCol","investment");//市值
		finishingInvestmentParams.put("sumCol","rmb");//合计
		finishingInvestmentParams.put("goodsNameCol", goodsNameCol);
		finishingInvestmentParams.put("quantityCol", quantityCol);
		finishingInvestmentParams.put("codeCol", codeCol);
		finishingInvestmentParams.put("insuranceCoCol","product_company");//保险公司
		finishingInvestmentParams.put("countryCol","country");//所在国家（地区）
		finishingInvestmentParams.put("currencyCol","currency");//币种
		finishingInvestmentParams.put("rmbCol","rmb");//折合人民币
		List<BasicInvestmentDto> list = sumSearchMapper.getInvestment2023(addVersion(finishingInvestmentParams));
		
		list.stream().forEach(p->{
			p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
			p.setQuantity(digitalFormat(p.getQuantity(), 2));
			p.setRmb(digitalFormat(p.getRmb(), 4));
		});
		return list;
	}

	/**
	 * 境内其他投资信息
	 */
	@Override
	public List<BasicInvestmentDto> getDomesticInvest(Map<String, Object> finishingInvestmentParams) {
		handleParams(finishingInvestmentParams);
		// This has its own mapper query, so no table or column keys are needed; the rows are only
		// reformatted.
		List<BasicInvestmentDto> list = sumSearchMapper.getDomesticInvest(addVersion(finishingInvestmentParams));
		list.stream().forEach(p->{
			p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
			p.setQuantity(digitalFormat(p.getQuantity(), 2));
		});
		return list;
	}

	/**
	 * 境外其他投资信息
	 */
	@Override
	public List<BasicInvestmentDto> getOverseasInvest2023(Map<String, Object> finishingInvestmentParams) {
		handleParams(finishingInvestmentParams);
		List<BasicInvestmentDto> list = sumSearchMapper.getOverseasInvest2023(addVersion(finishingInvestmentParams));
		list.stream().forEach(p->{
			p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
			p.setQuantity(digitalFormat(p.getQuantity(), 2));
			// Trade time is shown as year-month, area to two decimals, and amounts to four.
			p.setTrade_time(DateUtils.format(p.getTrade_time(), "yyyy-MM"));
			p.setArea(digitalFormat(p.getArea(),2));
			p.setRmb(digitalFormat(p.getRmb(), 4));
		});
		return list;
	}

	/**
	 * 身体状况信息
	 */
	@Override
	public List<BasicBodyStatusDto> getBodyStatusSum(SumSearch sumSearch, String userId) {
		sumSearch = this.handleData(sumSearch);
		Map<String, Object> map = addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(),  null));

		// Any row value other than "all" filters by illness status. A null row also falls in here
		// and puts a null illnessStatus.
		if(!"all".equals(sumSearch.getRow()) ){
			map.put("illnessStatus", sumSearch.getRow());
		}
		List<BasicBodyStatusDto> list = sumSearchMapper.getBodyStatus(map);

		list.stream().forEachOrdered(e->{
			// The illness status code becomes "其他：entry" only when it translates to "其他" under
			// "illnessSta" and an entry is filled in.
			if(StringUtils.isNotBlank(e.getIllnessStatusEntry())){
				String codeNameForCode = TranslateExcelUtil.getCodeNameForCode("illnessSta", e.getIllnessStatus());
				if("其他".equals(codeNameForCode)){
					e.setIllnessStatus(codeNameForCode+"："+e.getIllnessStatusEntry());
				}
			}
		});

		return list;
	}

	/**
	 * 在外获得荣誉信息表
	 */
	@Override
	public List<BasicForeignHonorDto> getForeignHonor(SumSearch sumSearch, String userId) {
		sumSearch = this.handleData(sumSearch);
		Map<String, Object> map = addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(), null));
		// The same row rule applies: anything but "all" becomes the honorType filter.
		if(!"all".equals(sumSearch.getRow())){
			map.put("honorType", sumSearch.getRow());
		}
		return sumSearchMapper.getForeignHonor(map);
	}

	/**
	 * 在外发表文章或出版著作
	 */
	@Override
	public List<BasicForeignPublicationDto> getForeignPublication(SumSearch sumSearch, String userId) {
		sumSearch = this.handleData(sumSearch);
		Map<String, Object> map = addJobUnitType(sumSearch.getKind(),createParam(sumSearch, userId, SumSynthesisUtil.getTableField(sumSearch.getKindBy(),sumSearch.getCode(),"t_i_basicinfo"),
				sumSearch.getCode(), null));
		// The same row rule applies: anything but "all" becomes the publType filter.
		if(!"all".equals(sumSearch.getRow())){
			map.put("publType", sumSearch.getRow());
		}
		return sumSearchMapper.getForeignPublication(map);
	}

}
