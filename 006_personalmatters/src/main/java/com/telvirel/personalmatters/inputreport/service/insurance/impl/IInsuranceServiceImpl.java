/*
 * Stores, queries, copies and imports insurance rows that belong to a basic-info record. Most
 * methods pass straight through to the insurance mapper, but single insert, update and delete
 * calls also run deformCheck.check with the owning record's id and code "12-3". copyInsurance
 * copies one record's rows to another and falls back to a matching earlier report when the source
 * has none. importInsurance reads an Excel sheet, validates each row, matches it to a spouse
 * entry, and merges duplicate rows by summing premiums. It then either returns the collected
 * errors or replaces all of the record's rows inside one transaction.
 */
package com.telvirel.personalmatters.inputreport.service.insurance.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.CopyInfo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceListDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.InsuranceList;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.SpecialInsurance;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseRelationDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.service.insurance.IInsuranceService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Mappers and helper beans are field-injected by Spring, and the class holds no other state, so
 * each call depends only on its arguments, the logged-in user and the database.
 */
@Service
public class IInsuranceServiceImpl implements IInsuranceService {

	@Autowired
	private IInsuranceMapper iInsuranceMapper;
	@Autowired
	private DeformCheck deformCheck;
	@Autowired
	private IIncompleteMapper iIncompleteMapper;
	@Autowired
	private IBasicinfoMapper iBasicinfoMapper;
	@Autowired
	private SysCodeService sysCodeService;
	@Autowired
	private ISpouseMapper iSpouseMapper;
	@Autowired
	private ReportDataUtil reportDataUtil;
	
	/**
	 * Runs the "12-3" check on the owning record after the insert. insertForImport skips this
	 * call.
	 */
	@Override
	public int insert(IInsurancePojo pojo) {
		int i=iInsuranceMapper.insert(pojo);
		deformCheck.check(pojo.getBasicinfoId(),"12-3");
		return i;
	}
	@Override
	public int insertForImport(IInsurancePojo pojo) {
		return iInsuranceMapper.insert(pojo);
	}

	@Override
	public int insertPojos(List<IInsurancePojo> pojos) {
		int t_rtn = 0;
		// A null or empty list returns 0 without calling the mapper.
		if(CollectionUtils.isNotEmpty(pojos)){
			t_rtn = iInsuranceMapper.insertPojos(pojos);
		}
		return t_rtn;
	}

	@Transactional
	@Override
	public int deleteById(String id) {
		// The owning basicinfoId has to be read before the delete because the row is gone
		// afterwards and the check needs it. @Transactional keeps the lookup, the delete and the
		// check in one transaction.
		String basicinfoId = iInsuranceMapper.getFidById(id);
		int i = iInsuranceMapper.deleteById(id);
		deformCheck.check(basicinfoId,"12-3");
		return i;
	}

	@Override
	public int deleteByParam(Map<String,Object> delParam) {
		int t_rtn = 0;
		// A null or empty parameter map returns 0, so the mapper is never called without
		// parameters from here.
		if(null!=delParam&&delParam.size()>0&&!delParam.isEmpty()){
			t_rtn = iInsuranceMapper.deleteByParam(delParam);
		}
		return t_rtn;
	}

	@Override
	public int update(IInsurancePojo pojo) {
		int i=iInsuranceMapper.update(pojo);
		// The check runs only when the pojo carries a basicinfoId. Updates sent with only an id
		// and the changed fields skip it.
		if(StringUtils.isNotBlank(pojo.getBasicinfoId())) {
			deformCheck.check(pojo.getBasicinfoId(),"12-3");
		}
		return i;
	}

	@Override
	public int updatePojos(List<IInsurancePojo> pojos) {
		int t_rtn = 0;
		if(CollectionUtils.isNotEmpty(pojos)){
			t_rtn = iInsuranceMapper.updatePojos(pojos);
		}
		return t_rtn;
	}

	@Override
	public IInsurancePojo getById(String id) {
		return iInsuranceMapper.getById(id);
	}

	@Override
	public int getCount(Map<String, Object> queryParam) {
		return iInsuranceMapper.getCount(queryParam);
	}

	@Override
	public List<IInsuranceListDto> getList(Map<String,Object> queryParam){
		return iInsuranceMapper.getList(queryParam);
	}

	@Override
	public int getInsuranceCount(Map<String, Object> param) {
		// When the branch is the ZZB version and the user's ZZB_FUNC_CUT switch is "0", the ZZB
		// query variant is used. getInsuranceList applies the same test, so the count and the list
		// come from matching queries.
		if(BranchCache.isZZBVersion()
				&& "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
			return iInsuranceMapper.getInsuranceCountZZB(param);
		}
		return iInsuranceMapper.getInsuranceCount(param);
	}

	@Override
	public List<SpecialInsurance> getInsuranceList(Map<String, Object> param) {
		// version selects the code table used below to turn each row's unitType code into its
		// display name.
		String version=AuthUtil.getUser().getVersion();
        List<SpecialInsurance> specialqueryList;
        if(BranchCache.isZZBVersion()
				&& "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            specialqueryList = iInsuranceMapper.getInsuranceListZZB(param);
        } else {
            specialqueryList = iInsuranceMapper.getInsuranceList(param);
        }
		for(SpecialInsurance row : specialqueryList){
			// The premium is passed through StringUtil.stripFormatAndZeros with 4 as its second
			// argument before display.
			row.setPremium(StringUtil.stripFormatAndZeros(row.getPremium(), 4));
			SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", row.getUnitType(), version);
			// If no code entry matches, the raw unitType code stays on the row.
			if(t_codePojo!=null) {
				row.setUnitType(t_codePojo.getCodeName());
			}
		}
		return specialqueryList;
	}

	@Override
	public List<InsuranceList> getInsuranceListForBt(Map<String, Object> param) {
		return iInsuranceMapper.getInsuranceListForBt(param);
	}
	
	@Override
	public int getInsuranceListCountForBt(Map<String, Object> param) {
		return iInsuranceMapper.getInsuranceListCountForBt(param);
	}

	@Override
	public String getInsuranceListSum(Map<String, Object> param) {
		return  iInsuranceMapper.getInsuranceListSum(param);
	}
	@Override
	public void deletePreData(Map<String, Object> param) {
		iInsuranceMapper.deletePreData(param);
	}
	@Override
	public List<IInsuranceDto> getInsuranceData(Map<String, Object> param) {
		return iInsuranceMapper.getInsuranceData(param);
	}
	@Transactional
	@Override
	public int copyInsurance(Map<String, Object> param) {
		// param must hold oldId (the source record), newId (the target), reportDate and createBy.
		// The fallback below overwrites oldId, so the caller's map is changed.
		IBasicinfoPojo oldBasicinfo = iBasicinfoMapper.getById(param.get("oldId").toString());
		List<IInsurancePojo> insuranceList = iInsuranceMapper.getInsuranceListByParam(param);
		int i = insuranceList == null ? 0 : insuranceList.size();
		// When the source has report type "02" and no insurance rows, a search runs on type "02",
		// the same A0184 value, reportDate and createBy. The first hit's id becomes oldId, and no
		// hit returns 0.
		if ("02".equals(oldBasicinfo.getReportType()) && i == 0) {
			Map<String, Object> b_param = new HashMap<>();
			b_param.put("reportTypeTL", "02");
			b_param.put("idCardTL", oldBasicinfo.getA0184());
			b_param.put("reportDate", param.get("reportDate"));
			b_param.put("createBy", param.get("createBy"));
			List<CopyInfo> copyInfo = iBasicinfoMapper.getCopyInfoListFuzzySearch(b_param);
			if(copyInfo == null || copyInfo.size() == 0) {
				return 0;
			}
			param.put("oldId", copyInfo.get(0).getId());
			insuranceList = iInsuranceMapper.getInsuranceListByParam(param);
		}
		// Recounts after a possible fallback. With rows to copy, the target's existing rows are
		// deleted before the copy.
		i = insuranceList == null ? 0 : insuranceList.size();
		if (i > 0) {
			Map<String, Object> t_param = new HashMap<>();
			t_param.put("basicinfoId", param.get("newId"));
			int j = iInsuranceMapper.deleteByParam(t_param);
			// If target rows were removed, the target's isInsuranceCmp flag is set to "0". The
			// method returns the mapper's copy count, not the delete count.
			if(j > 0) {
				IIncompletePojo iIncompletePojo = new IIncompletePojo();
				iIncompletePojo.setBasicinfoId(param.get("newId").toString());
				iIncompletePojo.setIsInsuranceCmp("0");
				iIncompleteMapper.update(iIncompletePojo);
			}
			i = iInsuranceMapper.copyInsurance(param);
		}
		return i;
	}

	@Transactional
	@Override
	public Map<String, Object> importInsurance(String filePath,IInsurancePojo saveParam) throws Exception {
		// Returns a map holding result text plus either error (a set of messages, with nothing
		// written) or info (warnings after a write).
		String basicinfoId = saveParam.getBasicinfoId();
		Map<String, Object> resultMap = new HashMap<>();
		Set<String> info = new LinkedHashSet<>();
		Map<String,String> skipMap = new HashMap<>();
		// repeatMap keeps merge keys in first-seen order, so serial numbers later follow file
		// order. repeatInfoMap holds the sheet row numbers for each key, joined with &.
		Map<String,IInsurancePojo> repeatMap = new LinkedHashMap<>();
		Map<String,String> repeatInfoMap = new HashMap<>();
		List<IInsurancePojo> insuranceList = new ArrayList<>();
		List<Map<String,Object>> excel = new ArrayList<>();
		try {
			// The sheet layout (title row, start row, start column, sheet number and column
			// mapping) all comes from CommonConstants.INSURANCE_EXCEL.
			excel=ExcelUtil.readExcel(filePath,
					(int)CommonConstants.INSURANCE_EXCEL.get("titlerow"),
					(int)CommonConstants.INSURANCE_EXCEL.get("startrow"),
					(int)CommonConstants.INSURANCE_EXCEL.get("startcol"),
					(int)CommonConstants.INSURANCE_EXCEL.get("sheetnum"),
					(Map<String,String>) CommonConstants.INSURANCE_EXCEL.get("column"));
			if(excel == null || excel.size() == 0) {
				info.add("Excel文件解析失败或文件内无数据。");
			} else {
				// Trims trailing empty row maps so blank rows at the end of the sheet are ignored.
				// Empty rows in the middle stay and later fail the empty-field check.
				while(excel.size()>=1){
					if(excel.get(excel.size()-1).isEmpty()){
						excel.remove(excel.size()-1);
					}else{
						break;
					}
				}
				if(excel.size() == 0){
					info.add("Excel文件内无数据。");
				}else if(CommonConstants.INSURANCE_EXCEL.get("column") != null){
					// Every key of the last row that is not a value in the column mapping is
					// listed, e.g. 【A】、【B】. The list is then reported as a template mismatch.
					String keys = "";
					for(String key : excel.get(excel.size()-1).keySet()) {
						if(!((Map<String,String>) CommonConstants.INSURANCE_EXCEL.get("column")).containsValue(key)) {
							keys += StringUtils.isNotBlank(keys)?"、【"+key+"】":"【"+key+"】";
						}
					}
					if(StringUtils.isNotBlank(keys)) {
						info.add("Excel文件模板列"+keys+"与当前事项不匹配，请确认。");
					}
				}
			}
		} catch (Exception e) {
			// The exception is printed and swallowed, and a read-error message makes the import
			// return as failed just below.
			e.printStackTrace();
			info.add("读取Excel文件错误。");
		}
		if(!info.isEmpty()){
			resultMap.put("error", info);
			resultMap.put("result","导入失败");
			return resultMap;
		}
		// currentType is compared as a string with "2023" below to decide what happens to rows
		// that have no matching spouse.
		String currentType = reportDataUtil.getCurrentType(basicinfoId);
		for (int i = 0; i < excel.size(); i++) {
			IInsurancePojo pojo = MapUtils.map2Object(excel.get(i), IInsurancePojo.class);
			// Row numbers in messages are i + 2, so the first data row is reported as 2.
			// String.valueOf gives "null" here only when the premium is null.
			if(StringUtils.isBlank(pojo.getName()) || StringUtils.isBlank(pojo.getRelationText())
					|| StringUtils.isBlank(pojo.getInsuranceCode())
					|| StringUtils.isBlank(pojo.getInsuranceName())
					|| StringUtils.isBlank(pojo.getInsuranceCo())
					|| String.valueOf(pojo.getPremium()).equals("null")) {
				skipMap.put("empty",
						StringUtils.isBlank(skipMap.get("empty")) ? Integer.toString(i + 2) : skipMap.get("empty") + "," + (i + 2));
				continue;
			}
			// Rounds the premium to at most 4 decimals by formatting it without grouping and
			// parsing it back. For example, 1234.567891 becomes 1234.5679.
			NumberFormat nf = NumberFormat.getInstance();
			nf.setGroupingUsed(false);
			nf.setMaximumFractionDigits(4);
			pojo.setPremium(Double.valueOf(nf.format(pojo.getPremium())));
			boolean flag = false;
			// Both limit checks run before the skip, so a single row can be listed under both
			// overMax and overLength.
			if(pojo.getPremium() >= 100000000000.0d) {
				skipMap.put("overMax",
						StringUtils.isBlank(skipMap.get("overMax")) ? Integer.toString(i + 2) : skipMap.get("overMax") + "," + (i + 2));
				flag = true;
			}
			if(pojo.getName().length() > 50 || pojo.getRelationText().length() > 2 || pojo.getInsuranceCode().length() > 50
					|| pojo.getInsuranceName().length() > 200 || pojo.getInsuranceCo().length() > 200) {
				skipMap.put("overLength",
						StringUtils.isBlank(skipMap.get("overLength")) ? Integer.toString(i + 2) : skipMap.get("overLength") + "," + (i + 2));
				flag = true;
			}
			if(flag) continue;
			Map<String, Object> spouses = getSpouses(basicinfoId);
			// The lookup key is name + "-" + relation text, the same form getSpouses builds. For
			// example, a row with name X and relation text Y finds the entry stored under "X-Y".
			SpouseRelationDto spouse = (SpouseRelationDto) spouses.get(pojo.getName() + "-" + pojo.getRelationText());
			// With no match and a currentType that sorts before "2023", the row is dropped with a
			// misMatch warning rather than an error.
			if(spouse == null && "2023".compareTo(currentType) > 0) {
				skipMap.put("misMatch",
						StringUtils.isBlank(skipMap.get("misMatch")) ? Integer.toString(i + 2) : skipMap.get("misMatch") + "," + (i + 2));
				continue;
			}
			// For types at or after "2023", an unmatched row is kept with a placeholder, so its
			// spouseId and relation both become "11".
			if(spouse == null && "2023".compareTo(currentType) <= 0){
				spouse = new SpouseRelationDto();
				spouse.setId("11");
				spouse.setName(pojo.getName());
				spouse.setRelation("11");
			}
			pojo.setId(GuidUtil.get());
			pojo.setBasicinfoId(basicinfoId);
			pojo.setSpouseId(spouse.getId());
			pojo.setRelation(spouse.getRelation());
			pojo.setCreateBy(AuthUtil.getUser().getUserId());
			pojo.setCreateDate(new Date());
			pojo.setIsSupply(saveParam.getIsSupply());
			pojo.setSupplyDate(saveParam.getSupplyDate());
			// A zero premium only adds a warning, and the row is still imported.
			if(pojo.getPremium() == 0){
				skipMap.put("zero",
						StringUtils.isBlank(skipMap.get("zero")) ? String.valueOf(i+2) : skipMap.get("zero") + "，" + (i + 2));
			}
			// 名字+险种名称+保单号+保险公司不能重复，有重复则将缴纳金额求和，添加到同一行
			String repeatId = "11".equals(spouse.getId()) ? spouse.getName() : spouse.getId();
			// For placeholder entries the row's name replaces the shared id "11", so different
			// unmatched people do not merge into one row.
			String repeatKey = StringUtils.join(new String[] { repeatId, pojo.getInsuranceName(), pojo.getInsuranceCode(),pojo.getInsuranceCo()}, ",");
			IInsurancePojo iInsurancePojo = repeatMap.get(repeatKey);
			if (iInsurancePojo != null) {
				// A duplicate adds its premium to the first pojo and is not kept itself. For
				// example, rows 3 and 7 with 100 and 50 leave one pojo of 150, with row info
				// "3&7".
				iInsurancePojo.setPremium(iInsurancePojo.getPremium()+pojo.getPremium());
				repeatMap.put(repeatKey, iInsurancePojo);
				repeatInfoMap.put(repeatKey, repeatInfoMap.get(repeatKey) + "&" + (i + 2));
			} else {
				repeatMap.put(repeatKey, pojo);
				repeatInfoMap.put(repeatKey, Integer.toString(i + 2));
			}
		}
		// Each merged group is listed under mergeRow. It is listed again under mergeOverMax if the
		// summed premium reaches the same 100000000000 limit applied to single rows.
		repeatMap.forEach((k,v) -> {
			insuranceList.add(v);
			if(repeatInfoMap.get(k).contains("&")){
				skipMap.put("mergeRow",
						StringUtils.isBlank(skipMap.get("mergeRow")) ? repeatInfoMap.get(k) : skipMap.get("mergeRow") + "，" + repeatInfoMap.get(k));
				if(v.getPremium() >= 100000000000.0d) skipMap.put("mergeOverMax",StringUtils.isBlank(skipMap.get("mergeOverMax")) ?
						repeatInfoMap.get(k) : skipMap.get("mergeOverMax") + "，" + repeatInfoMap.get(k));
			}
		});

		// Any error-level entry returns before the delete, so the record's existing rows stay
		// untouched.
		Map<String,Set<String>> tips = replaceConllection(skipMap);
		if(!tips.get("error").isEmpty()){
			resultMap.put("error", tips.get("error"));
			resultMap.put("result","导入失败");
			return resultMap;
		}
		// Replaces all of the record's rows: it deletes every row for basicinfoId, then inserts
		// the new list with serialNum 1..n in file order. If every row was skipped, nothing is
		// deleted or inserted and the result reports 0 rows.
		if (insuranceList.size() > 0) {
			Map<String, Object> param = new HashMap<>();
			param.put("basicinfoId", basicinfoId);
			iInsuranceMapper.deleteByParam(param);
			int serialNum = 1;
			for (IInsurancePojo insurance : insuranceList) {
				insurance.setSerialNum(serialNum++);
			}
			iInsuranceMapper.insertPojos(insuranceList);
			IIncompletePojo iIncompletePojo = new IIncompletePojo();
			iIncompletePojo.setIsInsuranceCmp("1");
			iIncompletePojo.setBasicinfoId(basicinfoId);
			// isInsuranceCmp starts at "1" and drops to "0" as soon as getIncompleteSta for "12-3"
			// returns "0" for any row.
			for (IInsurancePojo insurance : insuranceList) {
				String incompleteSta = ReportDataUtil.getIncompleteSta("12-3", insurance, null);
				if("0".equals(incompleteSta)){
					iIncompletePojo.setIsInsuranceCmp("0");
					break;
				}
			}
			iIncompleteMapper.update(iIncompletePojo);
			deformCheck.check(basicinfoId, "12-3");
		}
		// Warnings are returned under info, next to the success count.
		info.addAll(tips.get("warn"));
		resultMap.put("info", info);
		resultMap.put("result", "成功导入 " + insuranceList.size() + " 条");
		return resultMap;
	}
	@Override
	public int subUpdate(Map<String, Object> param) {
		return iInsuranceMapper.subUpdate(param);
	}
	@Override
	public int addUpdate(Map<String, Object> param) {
		return iInsuranceMapper.addUpdate(param);
	}
	@Override
	public int getMaxSerialNum(String basicinfoId) {
		return iInsuranceMapper.getMaxSerialNum(basicinfoId);
		
	}
	
	/**
	 * The keys empty, overLength, overMax and mergeOverMax become errors, and mergeRow, misMatch
	 * and zero become warnings. Each message embeds that key's row list, and the merge keys have &
	 * replaced by 、.
	 */
	private Map<String,Set<String>> replaceConllection(Map<String,String> skipMap){
		Map<String,Set<String>> result = new HashMap<>();
		Set<String> error = new LinkedHashSet<>();
		Set<String> warn = new LinkedHashSet<>();
		if(skipMap.get("empty")!=null && skipMap.get("empty").length() >0) {
			error.add("第【"+skipMap.get("empty")+"】行存在字段内容为空或数值列无法解析情况，格式有误（格式要求：各项均不可为空且累计缴纳保费、投资金项为合法数字）；");
		}
		//姓名；50字；险种名称：200字；保单号：50字；保险公司：200字
		if(skipMap.get("overLength") != null && skipMap.get("overLength").length()>0) {
			error.add("第【"+skipMap.get("overLength")+"】行存在字段内容超长情况，格式有误（长度要求：保险名称200字，保险代码50字，投保人姓名50字，称谓2字，保险公司名称200字）；");
		}
		if(StringUtils.isNotBlank(skipMap.get("overMax"))) {
			error.add("第【"+skipMap.get("overMax")+"】行，累计缴纳保费、投资金数值超过最大值（累计缴纳保费、投资金16字[11位整数+4位小数]）；");
		}
		if(StringUtils.isNotBlank(skipMap.get("mergeOverMax"))) {
			String temp = skipMap.get("mergeOverMax");
			temp = temp.replace("&","、");
			error.add("第【"+temp+"】行，保险信息一致，累计缴纳保费、投资金数值求和后超过最大值（累计缴纳保费、投资金16字[11位整数+4位小数]）；");
		}
		if(StringUtils.isNotBlank(skipMap.get("mergeRow"))) {
			String temp = skipMap.get("mergeRow");
			temp = temp.replace("&","、");
			warn.add("第【"+temp+"】行，保险信息一致，累计缴纳保费、投资金已求和后保存；");
		}
		if(StringUtils.isNotBlank(skipMap.get("misMatch"))) {
			warn.add("第【"+skipMap.get("misMatch")+"】行，姓名或称谓不符合录入要求，已跳过导入；");
		}
		if(StringUtils.isNotBlank(skipMap.get("zero"))) {
			warn.add("第【"+skipMap.get("zero")+"】行，累计缴纳保费、投资金为零，请确认文件信息；");
		}
		result.put("error",error);
		result.put("warn",warn);
		return result;
	}

	/**
	 * Maps name + "-" + relation display name to each spouse row of the record, taking display
	 * names from the cached relation code table. If two spouses share a name and relation, only
	 * the last one is kept.
	 */
	private Map<String,Object> getSpouses(String basicinfoId){
		Map<String, SysCodePojo> relationMap = (HashMap<String, SysCodePojo>) EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, "relation");
		Map<String, Object> result = new HashMap<>();
		Map<String, Object> param = new HashMap<>();
		param.put("basicinfoId",basicinfoId);
		List<SpouseRelationDto> spouseList = iSpouseMapper.getBasicinfoList(param);
		if(CollectionUtils.isNotEmpty(spouseList)) {
			for(SpouseRelationDto spouse:spouseList) {
				String relationText = relationMap.get(spouse.getRelation()).getCodeName();
				result.put(spouse.getName() + "-" + relationText,spouse);
			}
		}
		return result;
	}
}
