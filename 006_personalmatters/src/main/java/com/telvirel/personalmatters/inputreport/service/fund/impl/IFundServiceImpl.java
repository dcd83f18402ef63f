/*
 * Stores, reads, copies and bulk-imports the fund holdings that belong to one report record, which
 * is identified by basicinfoId. Most methods pass straight through to IFundMapper. Single-row
 * insert, delete and update then run deformCheck.check for the report with the item code "12-2".
 * copyFund copies fund rows from an old report to a new one; for report type "02" with no rows, it
 * first looks for another source report. importFunds parses an Excel sheet, validates and merges
 * its rows, then replaces the report's fund rows inside one transaction and sets the
 * fund-incomplete flag.
 */
package com.telvirel.personalmatters.inputreport.service.fund.impl;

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
import com.telvirel.personalmatters.inputreport.domain.fund.dto.FundList;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundListDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.SpecialFund;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseRelationDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.service.fund.IFundService;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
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
 * IFundServiceImpl - 基金信息Service实现类
 */
@Service
public class IFundServiceImpl implements IFundService {

	/**
	 * Every fund read and write in this class goes through this mapper.
	 */
	@Autowired
	private IFundMapper iFundMapper;

	/**
	 * Called with a report id and "12-2" after insert, deleteById, update and a successful import;
	 * the batch and map-based writes do not call it.
	 */
	@Autowired
	private DeformCheck deformCheck;

	/**
	 * Used only by getFundList to turn stored unit-type codes into display names.
	 */
	@Autowired
	private SysCodeService sysCodeService;

	/**
	 * Used by copyFund to mark a fund list it is about to replace as incomplete; importFunds uses
	 * incompleteMapper for the same flag.
	 */
	@Autowired
	private IIncompleteService iIncompleteService;

	/**
	 * Supplies the family members of a report, which import rows must match by name and relation
	 * text.
	 */
	@Autowired
	private ISpouseMapper iSpouseMapper;

	/**
	 * Loads the source report in copyFund and searches for another source report when it has no
	 * funds.
	 */
	@Autowired
	private IBasicinfoMapper iBasicinfoMapper;

	@Autowired
	private IIncompleteMapper incompleteMapper;

	/**
	 * Supplies the report's current type string, which importFunds compares with "2023".
	 */
	@Autowired
	private ReportDataUtil reportDataUtil;

	/** 新增基金信息
	 * @param pojo 基金信息
	 * @return 更新数量
	 */
	@Override
	public int insert(IFundPojo pojo) {
		int i = iFundMapper.insert(pojo);
		// Runs after the insert so the check sees the new row.
		deformCheck.check(pojo.getBasicinfoId(), "12-2");
		return i;
	}

	/** 批量导入用 新增基金信息
	 * @param pojo 基金信息
	 * @return 更新数量
	 */
	@Override
	public int insertForImport(IFundPojo pojo) {
		// Unlike insert, this runs no deformCheck.
		return iFundMapper.insert(pojo);
	}

	/** 新增基金信息
	 * @param pojos 基金信息列表
	 * @return 更新数量
	 */
	@Override
	public int insertPojos(List<IFundPojo> pojos) {
		int t_rtn = 0;
		// A null or empty list returns 0 without reaching the mapper.
		if (CollectionUtils.isNotEmpty(pojos)) {
			t_rtn = iFundMapper.insertPojos(pojos);
		}
		return t_rtn;
	}

	/** 通过ID删除基金信息
	 * @param id 基金信息ID
	 * @return 更新数量
	 */
	@Override
	@Transactional
	public int deleteById(String id) {
		// The parent report id must be read before the delete, because afterwards the row is gone
		// and its basicinfoId can no longer be looked up for the check.
		String basicinfoId = iFundMapper.getFidById(id);
		int i = iFundMapper.deleteById(id);
		deformCheck.check(basicinfoId, "12-2");
		return i;
	}

	/** 删除基金信息
	 * @param delParam delParam
	 * @return 更新数量
	 */
	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		int t_rtn = 0;
		// A null or empty map returns 0, so a delete without any filter never reaches the mapper.
		if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			t_rtn = iFundMapper.deleteByParam(delParam);
		}
		return t_rtn;
	}

	/** 更新基金信息
	 * @param pojo 基金信息
	 * @return 更新数量
	 */
	@Override
	public int update(IFundPojo pojo) {
		int i = iFundMapper.update(pojo);
		// The check is skipped when the pojo carries no basicinfoId, since there is no report to
		// check.
		if (StringUtils.isNotBlank(pojo.getBasicinfoId())) {
			deformCheck.check(pojo.getBasicinfoId(), "12-2");
		}
		return i;
	}

	/** 更新基金信息
	 * @param pojos 基金信息列表
	 * @return 更新数量
	 */
	@Override
	public int updatePojos(List<IFundPojo> pojos) {
		int t_rtn = 0;
		if (CollectionUtils.isNotEmpty(pojos)) {
			t_rtn = iFundMapper.updatePojos(pojos);
		}

		return t_rtn;
	}

	/** 通过ID获取基金信息
	 * @param id 主键
	 * @return 基金信息
	 */
	@Override
	public IFundPojo getById(String id) {
		return iFundMapper.getById(id);
	}

	/** 获取基金信息数量
	 * @param queryParam 查询参数
	 * @return 基金信息数量
	 */
	@Override
	public int getCount(Map<String, Object> queryParam) {
		return iFundMapper.getCount(queryParam);
	}

	/** 获取基金信息列表
	 * @param queryParam 查询参数
	 * @return 基金信息列表
	 */
	@Override
	public List<IFundListDto> getList(Map<String, Object> queryParam) {
		return iFundMapper.getList(queryParam);
	}

	@Override
	public int getFundCount(Map<String,Object> param) {
		// The ZZB query is used only when both hold: BranchCache reports the ZZB version and the
		// user's ZZB_FUNC_CUT switch is exactly "0". Otherwise the standard count runs.
		if (BranchCache.isZZBVersion()
				&& "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			return iFundMapper.getFundCountZZB(param);
		}
		return iFundMapper.getFundCount(param);
	}

	@Override
	public List<SpecialFund> getFundList(Map<String,Object> param) {
		// The user's version selects which code table is used for unit-type lookups below.
		String version = AuthUtil.getUser().getVersion();
		List<SpecialFund> specialqueryList;
		if (BranchCache.isZZBVersion()
				&& "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			specialqueryList = iFundMapper.getFundListZZB(param);
		} else {
			specialqueryList = iFundMapper.getFundList(param);
		}
		for (SpecialFund row : specialqueryList) {
			// Share is passed 2 and market value 4, the same decimal places that importFunds
			// rounds to.
			row.setShare(StringUtil.stripFormatAndZeros(row.getShare(), 2));// 基金份额
			row.setMarketValue(StringUtil.stripFormatAndZeros(row.getMarketValue(), 4));// 市值
			SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode(
					"unitType",row.getUnitType(), version);
			// When no code entry matches, the raw unit-type code is left in the row.
			if(t_codePojo != null){
				row.setUnitType(t_codePojo.getCodeName());// 份额单位
			}
		}

		return specialqueryList;
	}

	@Override
	public List<FundList> getFundListForBt(Map<String, Object> param) {
		return iFundMapper.getFundListForBt(param);
	}

	@Override
	public int getFundListCountForBt(Map<String, Object> param) {
		return iFundMapper.getFundListCountForBt(param);
	}

	@Override
	public String getFundListSum(Map<String, Object> param) {
		return iFundMapper.getFundListSum(param);
	}

	@Override
	public void deletePreData(Map<String, Object> param) {
		iFundMapper.deletePreData(param);
	}

	/**
	 * 导入功能-获取基金信息列表
	 */
	@Override
	public List<IFundDto> getFundData(Map<String, Object> param) {
		return iFundMapper.getFundData(param);
	}

	/**
	 * 复制借用信息-基金信息
	 * @param param
	 * @return
	 */
	@Override
	public int copyFund(Map<String, Object> param) {
		Map<String, Object> t_param = new HashMap<>();
		// param must contain "oldId" and "newId"; toString() on a missing value throws.
		IBasicinfoPojo oldBasicinfo  = iBasicinfoMapper.getById(param.get("oldId").toString());
		List<IFundPojo> fundList = this.iFundMapper.getFundListByParam(param);
		int i =  fundList == null ? 0: fundList.size();
		// The fallback search runs only when the source report has type "02" and has no fund rows
		// of its own.
		if ("02".equals(oldBasicinfo.getReportType())
				&& i == 0) {
			Map<String, Object> b_param = new HashMap<>();
			b_param.put("reportTypeTL", "02");
			b_param.put("idCardTL", oldBasicinfo.getA0184());
			b_param.put("reportDate", param.get("reportDate"));
			b_param.put("createBy", param.get("createBy"));
			List<CopyInfo> copyInfo = iBasicinfoMapper.getCopyInfoListFuzzySearch(b_param);
			// With no candidate, 0 is returned before the new report is touched.
			if (copyInfo == null || copyInfo.size() == 0) {
				return 0;
			} else {
				// This overwrites "oldId" in the caller's map with the first candidate, so
				// copyFundList below reads from that report instead. Example: the old report has
				// type "02" and 0 rows, and the search returns reports R1 and R2; R1's funds are
				// then copied.
				param.put("oldId", copyInfo.get(0).getId());
				fundList = this.iFundMapper.getFundListByParam(param);
			}
		}
		// Recount, because fundList may have been reloaded from the fallback source.
		i =  fundList == null ? 0: fundList.size();
		if (i > 0) {
			// The new report's existing fund rows are deleted first, so the copy replaces them
			// rather than adding to them.
			t_param.put("basicinfoId", param.get("newId"));
			int j = iFundMapper.deleteByParam(t_param);
			// The fund section is marked incomplete ("0") only when rows were actually removed.
			if (j > 0 ) {
				IIncompletePojo iIncompletePojo = new IIncompletePojo();
				iIncompletePojo.setBasicinfoId(param.get("newId").toString());
				iIncompletePojo.setIsFundCmp("0");
				iIncompleteService.update(iIncompletePojo);
			}
			// The returned count becomes whatever copyFundList reports, not the size of the source
			// list.
			i = iFundMapper.copyFundList(param);
		}
		return i;
	}

	/**
	 * 批量导入
	 * @param filePath 导入文件
	 * @param saveParam 导入参数（基本信息ID、补报信息）
	 * @return
	 * @throws Exception
	 */
	@Transactional
	@Override
	public Map<String, Object> importFunds(String filePath, IFundPojo saveParam) throws Exception {
		String basicinfoId = saveParam.getBasicinfoId();
		Map<String, Object> resultMap = new HashMap<>();
		// A LinkedHashSet keeps messages in the order they were added and drops duplicates.
		Set<String> info = new LinkedHashSet<>();
		// Maps a problem category to the spreadsheet row numbers that have it; replaceConllection
		// turns this into messages.
		Map<String,String> skipMap = new HashMap<>();
		// Insertion order matters: it decides the serial numbers the saved rows receive.
		Map<String,IFundPojo> repeatMap = new LinkedHashMap<>();
		// Row numbers per merge key, joined with "&" when more than one row was merged.
		Map<String,String> repeatInfoMap = new HashMap<>();
		Map<String, String> conflictMapWhole = new HashMap<>();//完全冲突的行号标识
		Map<String, String> conflictMapSingle = new HashMap<>();// 部分缺失的行号标识
		List<IFundPojo> fundList = new ArrayList<>();
		// 读取文件
		List<Map<String, Object>> excel = new ArrayList<>();
		try {
			// The header row, start row, start column, sheet number and column mapping all come
			// from CommonConstants.FUND_EXCEL.
			excel = ExcelUtil.readExcel(filePath, (Integer)CommonConstants.FUND_EXCEL.get("titlerow"),
					(Integer) CommonConstants.FUND_EXCEL.get("startrow"), (Integer)CommonConstants.FUND_EXCEL.get("startcol"),
					(Integer)CommonConstants.FUND_EXCEL.get("sheetnum"), (Map<String, String>)CommonConstants.FUND_EXCEL.get("column"));

			if (excel == null || excel.size() == 0){
				info.add("Excel文件解析失败或文件内无数据。");
			}else{
				// Trailing empty rows are dropped so blank lines at the end of the sheet are not
				// reported as empty-field errors.
				while (excel.size() >= 1 && excel.get(excel.size() - 1).isEmpty()){
					excel.remove(excel.size() -1);
				}
				if (excel.size() == 0){
					info.add("Excel文件内无数据。");
				}else{
					if (CommonConstants.FUND_EXCEL.get("column") != null){
						String keys = "";
						// Keys of the last row that are not values in the configured column map
						// are collected as 【a】、【b】 and reported as a template mismatch.
						for(String key:excel.get(excel.size() - 1).keySet()){
							if (!((Map<String,String>)CommonConstants.FUND_EXCEL.get("column")).containsValue(key)){
								keys = keys + (StringUtils.isNotBlank(keys)?"、【"+key+"】":"【"+key+"】");
							}
						}
						if (StringUtils.isNotBlank(keys)) {
							info.add("Excel文件模板列" + keys + "与当前事项不匹配，请确认。");
						}
					}
				}
			}
		} catch (Exception e) {
			// Any read or parse exception becomes a single user message instead of propagating.
			e.printStackTrace();
			info.add("读取Excel文件错误。");
		}
		// Reading errors abort here, before any database change.
		if (!info.isEmpty()){
			resultMap.put("error",info);
			resultMap.put("result","导入失败");
			return resultMap;
		}

		String currentType =  reportDataUtil.getCurrentType(basicinfoId);
		// Reported row numbers are i1 + 2, so list index 0 is shown as row 2.
		for (int i1 = 0; i1 < excel.size(); i1++) {
			IFundPojo pojo = MapUtils.map2Object(excel.get(i1), IFundPojo.class);
			// String.valueOf(...).equals("null") is true when the share or market value is null. A
			// row with any required blank field is counted under "empty" and is not validated
			// further.
			if(StringUtils.isBlank(pojo.getName()) || StringUtils.isBlank(pojo.getRelationText()) || (StringUtils.isBlank(pojo.getFundCode()) && StringUtils.isBlank(pojo.getFundName())) || String.valueOf(pojo.getShare()).equals("null") || String.valueOf(pojo.getMarketValue()).equals("null")){
				skipMap.put("empty",StringUtils.isBlank(skipMap.get("empty"))?Integer.toString(i1 + 2):skipMap.get("empty")+","+(i1 + 2));
				continue;
			}

			// 基金份额保留2位小数，净值保留4位小数
			NumberFormat nf = NumberFormat.getInstance();
			nf.setGroupingUsed(false); // 取消分组，如2,222 变成2222
			nf.setMaximumFractionDigits(2);
			pojo.setShare(Double.valueOf(nf.format(pojo.getShare())));
			nf.setMaximumFractionDigits(4);
			pojo.setMarketValue(Double.valueOf(nf.format(pojo.getMarketValue())));

			boolean overFlag = false;
			// The limits are 1,000,000,000 for share and 100,000,000,000 for market value. A row
			// can be flagged both here and for length, but it is imported only if neither flag is
			// set.
			if (pojo.getShare() >= 1000000000 || pojo.getMarketValue() >= 100000000000.0000){
				skipMap.put("overMax",StringUtils.isBlank(skipMap.get("overMax"))?Integer.toString(i1 + 2):skipMap.get("overMax")+","+(i1 + 2));
				overFlag = true;
			}
			if (pojo.getName().length() > 50
				|| pojo.getRelationText().length() > 2
				|| (StringUtils.isNotBlank(pojo.getFundCode()) && pojo.getFundCode().length() > 50)
				|| (StringUtils.isNotBlank(pojo.getFundName()) && pojo.getFundName().length() > 50)){
				skipMap.put("overLength",StringUtils.isBlank(skipMap.get("overLength"))?Integer.toString(i1 + 2):skipMap.get("overLength")+","+(i1 + 2));
				overFlag = true;
			}

			if (!overFlag) {
				// The spouse map is rebuilt for each row that passes the format checks.
				Map<String, Object> spouses = this.getSpouses(basicinfoId);
				SpouseRelationDto spouse = (SpouseRelationDto) spouses.get(pojo.getName() + "-" + pojo.getRelationText());
				// 姓名与称谓不匹配
				if (spouse == null && "2023".compareTo(currentType) > 0) {
					skipMap.put("misMatch", StringUtils.isBlank(skipMap.get("misMatch")) ? Integer.toString(i1 + 2) : skipMap.get("misMatch") + "," + (i1 + 2));
				} else {
					if (spouse == null && "2023".compareTo(currentType) <= 0) {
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

					// Zero values only add a warning; the row is still imported.
					if (pojo.getShare() == 0 || pojo.getMarketValue() == 0) {
						skipMap.put("zero", StringUtils.isBlank(skipMap.get("zero")) ? String.valueOf(i1 + 2) : skipMap.get("zero") + "，" + (i1 + 2));
					}

					//将非完全冲突的行进行合并处理
					String repeatId = pojo.getName() + "-" + pojo.getRelationText();
					// StringUtils.join writes null elements as empty text. So a row with no fund
					// name gives "Li-子,,F01", and a row with no code gives "Li-子,Fund," (the
					// trailing comma).
					String repeatKey = StringUtils.join(new String[]{repeatId, pojo.getFundName(), pojo.getFundCode()}, ",");
					IFundPojo iFundPojo = repeatMap.get(repeatKey);
					// Rows with an identical key are merged into the first row's pojo by adding
					// share and market value. The sums are checked against the limits again after
					// the loop.
					if (iFundPojo != null) {
						iFundPojo.setShare(iFundPojo.getShare() + pojo.getShare());
						iFundPojo.setMarketValue(iFundPojo.getMarketValue() + pojo.getMarketValue());
						repeatMap.put(repeatKey, iFundPojo);
						repeatInfoMap.put(repeatKey, repeatInfoMap.get(repeatKey) + "&" + (i1 + 2));
					} else {//利用双重map进行冲突和跳过处理
						// The row has a name or a code, but not both. If an earlier complete row
						// registered this partial key, the row is appended to that entry as a
						// conflict and skipped.
						if (repeatKey.contains(",,") || repeatKey.endsWith(",")) {//单重基金名称或基金代码为空
							if (conflictMapWhole.containsKey(repeatKey)) {
								conflictMapWhole.put(repeatKey, conflictMapWhole.get(repeatKey) + "&" + (i1 + 2));
								continue;
							} else {
								// A later row with the same partial key hits repeatMap above and
								// is merged instead, so this entry holds one row number until a
								// complete row conflicts with it.
								conflictMapSingle.put(repeatKey, Integer.toString(i1 + 2));
							}
						} else { //双重基金名称与基金代码都不为空
						    //定义要跳过的基金名称或代码为空的key值，对单重为空的数据标记为冲突
							String conflictKey1 = StringUtils.join(new String[]{repeatId, "", pojo.getFundCode()}, ",");
							String conflictKey2 = StringUtils.join(new String[]{repeatId, pojo.getFundName(), ""}, ",");
							// Example: row 2 is "A-子,X," and row 3 is "A-子,X,001". Row 3 finds
							// "A-子,X," here, making the entry "2&3", so both rows are later
							// reported as a conflict and row 3 is skipped. The other partial key
							// then records row 3 so that later rows with only its code conflict
							// with it too.
							if (conflictMapSingle.containsKey(conflictKey1)) {
								conflictMapSingle.put(conflictKey1, conflictMapSingle.get(conflictKey1) + "&" + (i1 + 2));
								//保存本次存在相同部分冲突数据的双重key值
								conflictMapWhole.put(conflictKey2, Integer.toString(i1 + 2));
								continue;
							} else if (conflictMapSingle.containsKey(conflictKey2)) {
								conflictMapSingle.put(conflictKey2, conflictMapSingle.get(conflictKey2) + "&" + (i1 + 2));
								//保存本次存在相同部分冲突的双重key值
								conflictMapWhole.put(conflictKey1, Integer.toString(i1 + 2));
								continue;
							} else {
								// No earlier partial row matched, so both partial keys are
								// reserved for this row; later rows that give only the name or
								// only the code will conflict.
								conflictMapWhole.put(conflictKey1, Integer.toString(i1 + 2));
								conflictMapWhole.put(conflictKey2, Integer.toString(i1 + 2));
							}
						}
						repeatMap.put(repeatKey, pojo);
						repeatInfoMap.put(repeatKey, Integer.toString(i1 + 2));
					}
				}
			}
		}

		// Every merge entry becomes one saved row. Only merged entries (those containing "&")
		// produce the merge warning and the check of their summed values. Example: rows 4 and 7
		// each hold 600,000,000 shares, giving a sum of 1.2e9, so "4&7" is recorded under
		// mergeOverMax.
		repeatMap.forEach((k,v)->{
			fundList.add(v);
			if(repeatInfoMap.get(k).contains("&")){
				skipMap.put("mergeRow",StringUtils.isBlank(skipMap.get("mergeRow"))?repeatInfoMap.get(k):skipMap.get("mergeRow")+"，"+repeatInfoMap.get(k));
				if (v.getShare() >= 1000000000 || v.getMarketValue() >= 100000000000.0000) {
					skipMap.put("mergeOverMax",StringUtils.isBlank(skipMap.get("mergeOverMax"))?repeatInfoMap.get(k):skipMap.get("mergeOverMax")+"，"+repeatInfoMap.get(k));
				}
			}
		});
		// Only entries that collected more than one row number count as conflicts.
		conflictMapWhole.forEach((k,v)->{
			if(conflictMapWhole.get(k).contains("&")){
				skipMap.put("conflict",StringUtils.isBlank(skipMap.get("conflict"))?conflictMapWhole.get(k):skipMap.get("conflict")+"，"+conflictMapWhole.get(k));
			}
		});
		conflictMapSingle.forEach((k,v)->{
			if (conflictMapSingle.get(k).contains("&")) {
				skipMap.put("conflict",StringUtils.isBlank(skipMap.get("conflict"))?conflictMapSingle.get(k):skipMap.get("conflict")+"，"+conflictMapSingle.get(k));
			}
		});
		// Any error category rejects the whole file, and nothing is saved. Warnings do not block
		// the import.
		Map<String, Set<String>> tips = replaceConllection(skipMap);
		if(!tips.get("error").isEmpty()) {
			resultMap.put("error", tips.get("error"));
			resultMap.put("result","导入失败");
			return resultMap;
		}
		// With no rows to save, for example when every row was a name mismatch, the existing fund
		// rows are left untouched and the result reports 0 imported.
		if(fundList.size() > 0){
			Map<String, Object> param = new HashMap<>();
			param.put("basicinfoId",basicinfoId);
			// Import replaces the report's fund rows: all existing rows are deleted, and serial
			// numbers restart at 1 in first-seen order.
			iFundMapper.deleteByParam(param);
			int serialNum = 1;
			for (IFundPojo fund : fundList){
				fund.setSerialNum(serialNum++);
			}
			iFundMapper.insertPojos(fundList);
			// The flag starts as complete ("1") and becomes "0" as soon as any saved row is judged
			// incomplete for "12-2".
			IIncompletePojo iIncompletePojo = new IIncompletePojo();
			iIncompletePojo.setIsFundCmp("1");
			iIncompletePojo.setBasicinfoId(basicinfoId);
			for (IFundPojo fund : fundList){
				String incompleteSta = ReportDataUtil.getIncompleteSta("12-2", fund, null);
				if ("0".equals(incompleteSta)){
					iIncompletePojo.setIsFundCmp("0");
					break;
				}
			}
			incompleteMapper.update(iIncompletePojo);
			deformCheck.check(basicinfoId, "12-2");
		}
		// Warnings are returned with the success message, after any earlier info entries.
		info.addAll(tips.get("warn"));
		resultMap.put("info", info);
		resultMap.put("result","成功导入 " + fundList.size() + " 条");
		return resultMap;
	}

	/**
	 * 导入错误序号替换序号组集合
	 * @param skipMap
	 * @return error错误信息的序号列表 warn提醒信息的序号列表
	 */
	private Map<String,Set<String>> replaceConllection(Map<String,String> skipMap) {
		// Categories empty, overLength, overMax, mergeOverMax and conflict become errors.
		// Categories mergeRow, misMatch and zero become warnings. "&" is shown as "、" so merged
		// rows read as one group, for example 4、7.
		Map<String, Set<String>> result = new HashMap<>();
		Set<String> error = new LinkedHashSet<>();
		Set<String> warn = new LinkedHashSet<>();
		if(skipMap.get("empty")!= null && skipMap.get("empty").length() > 0){
			error.add("第【" + skipMap.get("empty") + "】行存在字段内容为空或数值列无法解析情况，格式有误（格式要求：基金名称与代码至少填写一项，其余项均不可为空且基金份额及净值项为合法数字）；");
		}
		if(skipMap.get("overLength")!= null && skipMap.get("overLength").length() > 0){
			error.add("第【" + skipMap.get("overLength") + "】行存在字段内容超长情况，格式有误（长度要求：基金名称50字，基金代码50字，持有人姓名50字，称谓2字）；");
		}
		if (StringUtils.isNotBlank(skipMap.get("overMax"))) {
			error.add("第【" + skipMap.get("overMax") + "】行，基金份额或净值超过最大值（基金份额12字[9位整数+2位小数]，净值16字[11位整数+4位小数]）；");
		}
		if (StringUtils.isNotBlank(skipMap.get("mergeOverMax"))) {
			String temp = skipMap.get("mergeOverMax");
			temp = temp.replace("&","、");
			error.add("第【" + temp + "】行，持有人基金信息一致，基金份额或净值求和后超过最大值（基金份额12字[9位整数+2位小数]，净值16字[11位整数+4位小数]）；");
		}
		if (StringUtils.isNotBlank(skipMap.get("conflict"))){
			String temp = skipMap.get("conflict");
			temp = temp.replace("&","、");
			error.add("第【" + temp + "】行，持有人基金名称或代码存在冲突；");
		}
		if (StringUtils.isNotBlank(skipMap.get("mergeRow"))) {
			String temp = skipMap.get("mergeRow");
			temp = temp.replace("&","、");
			warn.add("第【" + temp + "】行，持有人基金信息一致，基金份额及净值已分别求和后保存；");
		}
		if (StringUtils.isNotBlank(skipMap.get("misMatch"))) {
			warn.add("第【" + skipMap.get("misMatch") + "】行，姓名或称谓不符合录入要求，已跳过导入；");
		}
		if (StringUtils.isNotBlank(skipMap.get("zero"))) {
			warn.add("第【" + skipMap.get("zero") + "】行，基金份额或净值为零，请确认文件信息；");
		}
		result.put("error", error);
		result.put("warn", warn);
		return result;
	}

	/**
	 * 通过照会信息id在数据库查询此信息下存储的家庭成员,然后存到map集合中。
	 * @param basicinfoId 照会信息id
	 * @return map<String, Object>集合
	 */
	private Map<String, Object> getSpouses(String basicinfoId) {
		// The relation code table is read from EhCache to turn each family member's relation code
		// into its display name.
		Map<String, SysCodePojo> relationMap = (HashMap<String, SysCodePojo>) EhCacheUtil
				.hget(CommonConstants.S_CODE_CACHE_KEY, "relation");
		Map<String, Object> result = new HashMap<>();
		Map<String, Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<SpouseRelationDto> spouseList = iSpouseMapper.getBasicinfoList(param);
		if (CollectionUtils.isNotEmpty(spouseList)) {
			for (SpouseRelationDto spouse : spouseList) {
				String relationText = relationMap.get(spouse.getRelation()).getCodeName();
				// The key is "name-display name", the same form importFunds builds from a row's
				// name and relation text. If two members share both, the later one replaces the
				// earlier.
				result.put(spouse.getName() + "-" + relationText, spouse);
			}
		}
		return result;
	}

	/**
	 * 环比功能更新基金
	 * @param param 参数
	 * @return 更新数量
	 */
	@Override
	public int subUpdate(Map<String, Object> param) {
		// Passed straight to the mapper; unlike update, no deformCheck runs here.
		return iFundMapper.subUpdate(param);
	}

	/**
	 * 环比功能更新基金
	 * @param param 参数
	 * @return 更新数量
	 */
	@Override
	public int addUpdate(Map<String, Object> param) {
		// Passed straight to the mapper, also without a deformCheck.
		return iFundMapper.addUpdate(param);
	}

	/**
	 * 获取最大序号
	 * @param basicinfoId 照会ID
	 * @return 最大序号
	 */
	@Override
	public int getMaxSerialNum(String basicinfoId) {
		// Returns whatever the mapper reports for the given report id.
		return iFundMapper.getMaxSerialNum(basicinfoId);
	}
}
