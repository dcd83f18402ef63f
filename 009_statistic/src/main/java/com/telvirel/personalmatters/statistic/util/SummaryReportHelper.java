/*
 * Builds the shared parameter maps that summary statistics queries read, and picks the Word file
 * name and template for a summary report. The getCommonParam methods gather the year, the unit
 * scope or creator filter, version lists and four code lists (rank, post, unit type, tag) from the
 * system code service. Each code list is stored twice: as full CodeData objects, and as plain
 * codes when the list is non-empty. The statistics variant also writes the units in scope to a
 * temporary table through StatisticHelper before it returns, so the map it builds belongs with
 * that table. Years from 2022 on switch both file names and templates to the 2022 set.
 */
package com.telvirel.personalmatters.statistic.util;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisReportQueryDTO;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.CodeData;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.StatisticQueryDTO;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import com.google.common.collect.Sets;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 汇总报告常用方法
 */
@Component
public class SummaryReportHelper {

	/**
	 * Source of all four code lists; each list is fetched again by type flag on every
	 * getCommonParam call, with no caching here.
	 */
	@Autowired
	private SysCodeService sysCodeService;

	@Autowired
	private StaBasicinfoService staBasicinfoService;

	/**
	 * Resolves which units a statistics query covers and loads them into the temporary unit table.
	 */
	@Autowired
	private StatisticHelper statisticHelper;

	/** word名 */
	private enum WordNameEnum {
		/**
		 * Codes are looked up with the key built in getWordName: report type, then "2022" or
		 * nothing, then input type, then title. For example "statistics" + "2022" + "third" with
		 * an empty title gives statistics2022third. Names start at the year suffix text because
		 * getWordName puts the year number in front.
		 */
		INPUT_THIRD("inputthird", "年领导干部个人有关事项情况（《规定》第三条所列事项）参考数据.doc"),
		INPUT_FOURTH("inputfourth", "年领导干部个人有关事项情况（《规定》第四条所列事项）参考数据.doc"),
		STATISTICS_THIRD("statisticsthird", "年领导干部个人有关事项情况（《规定》第三条所列事项）-统计总表-报告提纲.doc"),
		STATISTICS_FOURTH("statisticsfourth", "年领导干部个人有关事项情况（《规定》第四条所列事项）-统计总表-报告提纲.doc"),

		INPUT_2022_THIRD("input2022third", "年领导干部个人有关事项情况（《规定》所列家事情况）参考数据.doc"),
		INPUT_2022_FOURTH("input2022fourth", "年领导干部个人有关事项情况（《规定》所列家产情况）参考数据.doc"),
		STATISTICS_2022_THIRD("statistics2022third", "年领导干部个人有关事项情况（《规定》所列家事情况）-统计总表-参考数据.doc"),
		STATISTICS_2022_FOURTH("statistics2022fourth", "年领导干部个人有关事项情况（《规定》所列家产情况）-统计总表-参考数据.doc"),

		INPUT_BUREAU_THIRD("inputbureauthird", "年领导干部个人有关事项集中报告情况（《规定》第三条所列事项）正局级综合报告.doc"),
		INPUT_BUREAU_FOURTH("inputbureaufourth", "年领导干部个人有关事项集中报告情况（《规定》第四条所列事项）正局级综合报告.doc"),

		INPUT_2022_BUREAU_THIRD("input2022bureauthird", "年领导干部个人有关事项情况（《规定》所列家事情况）正局级综合报告.doc"),
		INPUT_2022_BUREAU_FOURTH("input2022bureaufourth", "年领导干部个人有关事项情况（《规定》所列家产情况）正局级综合报告.doc"),

		STATISTICS_BUREAU_THIRD("statisticsbureauthird", "年领导干部个人有关事项情况（《规定》第三条所列事项）-统计总表-正局级综合报告.doc"),
		STATISTICS_BUREAU_FOURTH("statisticsbureaufourth", "年领导干部个人有关事项情况（《规定》第四条所列事项）-统计总表-正局级综合报告.doc"),

		STATISTICS_2022_BUREAU_THIRD("statistics2022bureauthird", "年领导干部个人有关事项情况（《规定》所列家事情况）-统计总表-正局级综合报告.doc"),
		STATISTICS_2022_BUREAU_FOURTH("statistics2022bureaufourth", "年领导干部个人有关事项情况（《规定》所列家产情况）-统计总表-正局级综合报告.doc"),

		INPUT_YOUNG_THIRD("inputyoungthird", "年年轻领导干部个人有关事项集中报告情况（《规定》第三条所列事项）.doc"),
		INPUT_YOUNG_FOURTH("inputyoungfourth", "年年轻领导干部个人有关事项集中报告情况（《规定》第四条所列事项）.doc"),

		INPUT_2022_YOUNG_THIRD("input2022youngthird", "年年轻领导干部个人有关事项情况（《规定》所列家事情况）.doc"),
		INPUT_2022_YOUNG_FOURTH("input2022youngfourth", "年年轻领导干部个人有关事项情况（《规定》所列家产情况）.doc"),

		INPUT_FIRST_THIRD("inputfirstthird", "年领导干部个人有关事项集中报告情况（《规定》第三条所列事项）市管单位党政正职干部综合报告.doc"),
		INPUT_FIRST_FOURTH("inputfirstfourth", "年领导干部个人有关事项集中报告情况（《规定》第四条所列事项）市管单位党政正职干部综合报告.doc"),

		INPUT_2022_FIRST_THIRD("input2022firstthird", "年领导干部个人有关事项情况（《规定》所列家事情况）市管单位党政正职干部综合报告.doc"),
		INPUT_2022_FIRST_FOURTH("input2022firstfourth", "年领导干部个人有关事项情况（《规定》所列家产情况）市管单位党政正职干部综合报告.doc"),

		STATISTICS_FIRST_THIRD("statisticsfirstthird", "年领导干部个人有关事项情况（《规定》第三条所列事项）-统计总表-市管单位党政正职干部综合报告.doc"),
		STATISTICS_FIRST_FOURTH("statisticsfirstfourth", "年领导干部个人有关事项情况（《规定》第四条所列事项）-统计总表-市管单位党政正职干部综合报告.doc"),

		STATISTICS_2022_FIRST_THIRD("statistics2022firstthird", "年领导干部个人有关事项情况（《规定》所列家事情况）-统计总表-市管单位党政正职干部综合报告.doc"),
		STATISTICS_2022_FIRST_FOURTH("statistics2022firstfourth", "年领导干部个人有关事项情况（《规定》所列家产情况）-统计总表-市管单位党政正职干部综合报告.doc");

		private String code;
		private String name;

		WordNameEnum(String code, String name) {
			this.code = code;
			this.name = name;
		}

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		/**
		 * Linear scan over all constants by exact code match; a blank code or a code with no match
		 * gives null.
		 */
		public static String getName(String code) {
			if (StringUtils.isNotBlank(code)) {
				for (WordNameEnum t : WordNameEnum.values()) {
					if (t.getCode().equals(code)) {
						return t.getName();
					}
				}
			}
			return null;
		}
	}

	/** word模板名 */
	private enum WordTemplateEnum {
		/**
		 * Looked up with inputType followed by "2022" or nothing; for year 2023 and input type
		 * "fourth" the key is fourth2022, giving fourthReportOutline_temp_2022.doc.
		 */
		INPUT_THIRD("third", "thirdReportOutline_temp.doc"),
		INPUT_FOURTH("fourth", "fourthReportOutline_temp.doc"),

		INPUT_2022_THIRD("third2022", "thirdReportOutline_temp_2022.doc"),
		INPUT_2022_FOURTH("fourth2022", "fourthReportOutline_temp_2022.doc");

		private String code;
		private String name;

		WordTemplateEnum(String code, String name) {
			this.code = code;
			this.name = name;
		}

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		/**
		 * Same lookup rule as WordNameEnum: exact match, null for blank or unknown codes.
		 */
		public static String getName(String code) {
			if (StringUtils.isNotBlank(code)) {
				for (WordTemplateEnum t : WordTemplateEnum.values()) {
					if (t.getCode().equals(code)) {
						return t.getName();
					}
				}
			}
			return null;
		}
	}

	/**
	 * 在查询条件里增加特殊项目sql
	 *
	 * @param param
	 * @param specialType
	 * @param specialColumn
	 * @param specialValue
	 */
	public void addSpecialQuerySql(Map<String, Object> param, String specialType, String specialColumn,
								   String... specialValue) {
		// Writes into the shared keys specialType, specialColumn and specialValue or specialArray,
		// so a second call on the same map replaces the first.
		param.put("specialType", specialType);
		// 添加的条件关联的关联字段
		param.put("specialColumn", specialColumn);
		// One value goes under specialValue; zero or several values are joined with commas under
		// specialArray, e.g. ("A", "B", "C") gives "A,B,C".
		if (specialValue.length == 1) {
			param.put("specialValue", specialValue[0]);
		} else {
			String t = "";
			for (String value : specialValue) {
				t = t + value + ",";
			}
			// Drops the trailing comma; the length check covers an empty varargs call, where t
			// stays empty and specialArray is stored as "".
			t = (t.length() == 0 ? "" : t.substring(0, t.length() - 1));
			param.put("specialArray", t);
		}
	}

	/**
	 * 在查询条件里增加参数项
	 *
	 * @param param
	 * @param specialType
	 * @param specialValue
	 */
	public void addSpecialQuerySql(Map<String, Object> param, String specialType, String specialValue) {
		// The key carries the type as a suffix, so several special items can sit in one map side
		// by side, unlike the shared keys of the overload above.
		param.put("specialType_" + specialType, specialValue);
	}

	/**
	 * 在查询条件里增加特殊项目sql，关于年轻干部人数统计
	 *
	 * @param param
	 * @param specialType
	 * @param searchStartDate
	 * @param searchEndDate
	 */
	public void addSpecialQuerySqlForYoung(Map<String, Object> param, String specialType, String searchStartDate,
										   String searchEndDate) {
		// 增加特殊搜索项目的起止日期
		param.put("specialStartDate_" + specialType, searchStartDate);
		// Start and end dates get separate per-type keys, so each special type can have its own
		// date range in the same map.
		param.put("specialEndDate_" + specialType, searchEndDate);
	}

	/**
	 * 获取汇总报告word生成文件名
	 *
	 * @param reportType
	 * @param year
	 * @param inputType
	 * @param title
	 * @return
	 */
	public String getWordName(String reportType, String year, String inputType, String title) {
		// 文件名中的年份为传入年份加1
		int y = Integer.parseInt(year);
		// The numeric year is parsed before the year string is replaced, because the file name
		// uses the original year plus one; a non-numeric year throws NumberFormatException.
		if (Integer.parseInt(year) >= 2022) {
			year = "2022";
		} else {
			year = "";
		}

		// Example: year "2023" with report type "input" and input type "third" gives 2024 followed
		// by the INPUT_2022 name for "input2022third"; year "2021" uses the unsuffixed key and the
		// prefix 2022.
		return (y + 1) + WordNameEnum.getName(reportType + year + inputType + title);
	}

	/**
	 * 获取汇总报告word模板
	 *
	 * @param year
	 * @param inputType
	 * @return
	 */
	public String getWordTemplate(String year, String inputType) {
		// Same 2022 threshold as getWordName, so a file name and its template always come from the
		// same generation.
		if (Integer.parseInt(year) >= 2022) {
			year = "2022";
		} else {
			year = "";
		}

		return WordTemplateEnum.getName(inputType + year);
	}

	/**
	 * 生成查询统计中公共的参数(年报采集的统计查询)
	 *
	 * @param year
	 * @param unitIdStrs
	 * @param system
	 * @param versions
	 * @return
	 */
	public Map<String, Object> getCommonParamForInput(String year, String unitIdStrs, String system, String versions) {
		// Passes no DTO, so usePersonList is not put into the map.
		return getCommonParamForInput(year, unitIdStrs, system, versions, null);
	}

	/**
	 * 生成查询统计中公共的参数(年报采集的统计查询)
	 *
	 * @param synthesisReportQueryDTO
	 * @param system
	 * @return
	 */
	public Map<String, Object> getCommonParamForInput(SynthesisReportQueryDTO synthesisReportQueryDTO, String system) {
		// Unpacks year, unit ids and versions from the DTO and also hands the DTO on, so
		// usePersonList and the advanced query fields are included.
		return getCommonParamForInput(synthesisReportQueryDTO.getYear(), synthesisReportQueryDTO.getUnitIds(), system,
				synthesisReportQueryDTO.getVersions(), synthesisReportQueryDTO);
	}

	/**
	 * 生成查询统计中公共的参数(年报采集的统计查询)
	 *
	 * @param year
	 * @param unitIdStrs
	 * @param system
	 * @param versions
	 * @param synthesisReportQueryDTO
	 * @return
	 */
	public Map<String, Object> getCommonParamForInput(String year, String unitIdStrs, String system, String versions,
													  SynthesisReportQueryDTO synthesisReportQueryDTO) {
		// The map is filled in a fixed order: year, user, unit scope or creator, code lists,
		// versions, and last the advanced DTO parameters.
		Map<String, Object> t_rtn = new HashMap<String, Object>();

		t_rtn.put("year", year);
		if (synthesisReportQueryDTO != null) {
			t_rtn.put("usePersonList", synthesisReportQueryDTO.getUsePersonList());
		}

		// inputreport相同字段前缀
		t_rtn.put("prefix", "t_i");

		// The whole current user object is placed in the map, so queries can read user fields
		// without further lookups.
		t_rtn.put("LoginUser", AuthUtil.getUser());

		// 处理单位ids
		List<String> t_unitIds = null;
		String createBy = null;
		// With no unit ids, results are limited by creator instead of by unit; unitIdStrs is then
		// absent from the map.
		if (StringUtils.isBlank(unitIdStrs)) {
			// 未指定单位时按当前登录用户处理
			t_unitIds = new ArrayList<String>();
			t_unitIds.add(AuthUtil.getUser().getOrgId());

			createBy = null;

			// Takes the first entry of the user's data role list; role "0" means the user may only
			// see personal data.
			String roleType = AuthUtil.getUser().getDataRoleList().get(0);

			// 网络版本开关为0时，按创建者查询
			Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
			// Creator filtering applies when the NETWORK_VERSION switch is "0" or the role is
			// personal. In every other case createBy is still put with a null value, so the key is
			// always present on this branch.
			if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
				createBy = AuthUtil.getUser().getUserId();
			} else if ("0".equals(roleType)) {
				// 本人权限下，则查询本人的
				createBy = AuthUtil.getUser().getUserId();
			}
			t_rtn.put("createBy", createBy);
			/**
			 * 特殊：开关开启且为指定角色时，调整createBy值
			 */
			if ("1".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(AuthUtil.getUser().getRoleId())) {
				t_rtn.put("createBy", "0953537b4ae27537641c00");
			}
		} else {
			// 否则采用单位id
			t_rtn.put("unitIdStrs", unitIdStrs);
		}

		Set<String> t_versionSet = Sets.newHashSet();
		t_versionSet.add(AuthUtil.getUser().getVersion());

		// 获取A0501B代码列表（职级代码）
		List<CodeData> t_a0501bList = getA0501BList();
		// Plain codes are added only when the list is non-empty, while the full list is always
		// put, even when empty.
		if (CollectionUtils.isNotEmpty(t_a0501bList)) {
			List<String> t_a0501bs = new ArrayList<String>();
			for (CodeData t_a0501b : t_a0501bList) {
				t_a0501bs.add(t_a0501b.getCode());
			}
			t_rtn.put("a0501bs", t_a0501bs);
		}
		t_rtn.put("a0501bList", t_a0501bList);

		// 获取ZB09A代码列表（岗位代码）
		List<CodeData> t_jobLevelList = getJobLevelList();
		if (CollectionUtils.isNotEmpty(t_jobLevelList)) {
			List<String> t_jobLevels = new ArrayList<String>();
			for (CodeData t_jobLevel : t_jobLevelList) {
				t_jobLevels.add(t_jobLevel.getCode());
			}
			t_rtn.put("jobLevels", t_jobLevels);
		}
		t_rtn.put("jobLevelList", t_jobLevelList);

		// 根据传入的版本生成版本代码列表
		if (StringUtils.isNotBlank(versions)) {
			List<CodeData> t_versionList = Lists.newArrayList();
			List<String> t_versions = Lists.newArrayList();
			switch (versions) {
				case "01": {
					t_versionList.add(new CodeData("04", "省区市管理干部", "version"));
					t_versionList.add(new CodeData("02", "中央单位干部管理", "version"));
					Collections.addAll(t_versions, "04", "02");
					t_rtn.put("version", versions);
					t_rtn.put("versions", t_versions);
					t_rtn.put("versionList", t_versionList);
					break;
				}
				case "02": {
					t_versionList.add(new CodeData("02", "中央单位管理干部", "version"));
					t_versionList.add(new CodeData("03", "中央单位直属单位干部", "version"));
					Collections.addAll(t_versions, "02", "03");
					t_rtn.put("version", versions);
					t_rtn.put("versions", t_versions);
					t_rtn.put("versionList", t_versionList);
					break;
				}
				case "04": {
					t_versionList.add(new CodeData("04", "省管干部", "version"));
					t_versionList.add(new CodeData("05", "省直机关干部", "version"));
					t_versionList.add(new CodeData("07", "市管干部", "version"));
					t_versionList.add(new CodeData("06", "副省级城市干部", "version"));
					Collections.addAll(t_versions, "04", "05", "07", "06");
					t_rtn.put("version", versions);
					t_rtn.put("versions", t_versions);
					t_rtn.put("versionList", t_versionList);
					break;
				}
			}
		}

		// 获取单位类型代码列表
		List<CodeData> t_unitTypeList = getUnitTypeList();
		if (CollectionUtils.isNotEmpty(t_unitTypeList)) {
			List<String> t_unitTypes = new ArrayList<String>();
			for (CodeData t_unitType : t_unitTypeList) {
				t_unitTypes.add(t_unitType.getCode());
			}
			t_rtn.put("unitTypes", t_unitTypes);
		}
		t_rtn.put("unitTypeList", t_unitTypeList);

		// 获取标签信息列表（标签）
		List<CodeData> t_biaoQianList = getBiaoQianList();
		if (CollectionUtils.isNotEmpty(t_biaoQianList)) {
			List<String> t_biaoqians = new ArrayList<String>();
			for (CodeData bq : t_biaoQianList) {
				t_biaoqians.add(bq.getCode());
			}
			t_rtn.put("biaoQians", t_biaoqians);
		}
		t_rtn.put("biaoQianList", t_biaoQianList);

		// Advanced parameters from the DTO are added after all defaults have been set.
		ParamToMap.addAdvancedParamToMap(synthesisReportQueryDTO, t_rtn);

		return t_rtn;
	}

	/**
	 * 生成查询统计中公共的参数（年 - 1）(年报采集的统计查询)
	 *
	 * @param year
	 * @param param
	 * @return
	 */
	public Map<String, Object> getLastCommonParam(String year, Map<String, Object> param) {
		// Shallow copy: only year is replaced, and it becomes an Integer, e.g. "2023" becomes
		// 2022; the lists are shared with the current-year map.
		Map<String, Object> lastYearParam = new HashMap<String, Object>(param);
		// 减1年
		lastYearParam.put("year", Integer.parseInt(year) - 1);
		// 其他的参数用当前年的参数进行查询
		return lastYearParam;
	}

	/**
	 * 生成查询统计中公共的参数(年报采集汇总的统计查询)
	 *
	 * @param year
	 * @param unitIdStrs
	 * @param inclSubFlg
	 * @param versions
	 * @param titles
	 * @return
	 */
	public Map<String, Object> getCommonParamForStatistics(String year, String unitIdStrs, String inclSubFlg,
														   String versions, String titles) {
		// usePersonList is left unset here, so the unit-based path of the DTO overload is taken.
		StatisticQueryDTO statisticQueryDTO = new StatisticQueryDTO();
		statisticQueryDTO.setYear(year);
		statisticQueryDTO.setUnitIds(unitIdStrs);
		statisticQueryDTO.setInclSubFlg(inclSubFlg);
		statisticQueryDTO.setVersions(versions);
		statisticQueryDTO.setTitle(titles);
		return getCommonParamForStatistics(statisticQueryDTO);
	}

	/**
	 * 生成查询统计中公共的参数(年报采集汇总的统计查询)
	 *
	 * @param statisticQueryDTO
	 * @return
	 */
	public Map<String, Object> getCommonParamForStatistics(StatisticQueryDTO statisticQueryDTO) {
		// Unlike the input variant, the unit ids go under unitId and no user or creator filter is
		// added. Version keys are filled through VersionUtils.
		Map<String, Object> t_rtn = new HashMap<String, Object>();

		t_rtn.put("year", statisticQueryDTO.getYear());
		// 返回参数:使用系统导入的人员列表进行计算
		t_rtn.put("usePersonList", StringUtils.defaultIfBlank(statisticQueryDTO.getUsePersonList(), "0"));
		t_rtn.put("unitId", statisticQueryDTO.getUnitIds());
		// inclSubFlg defaults to "1"; the same default is applied again below for the getAllUnits
		// call, so the map and the query agree.
		t_rtn.put("inclSubFlg", StringUtils.defaultIfBlank(statisticQueryDTO.getInclSubFlg(), "1"));
		VersionUtils.paramVersions(statisticQueryDTO.getVersions(), t_rtn);

		List<StaImportUnit> allUnits = null;
		// Any value other than "1", including null, selects the requested units and, depending on
		// inclSubFlg, their child units.
		if (!"1".equals(statisticQueryDTO.getUsePersonList())) {
			String inclSubFlg = "1";
			if (StringUtils.isNotBlank(statisticQueryDTO.getInclSubFlg())) {
				inclSubFlg = statisticQueryDTO.getInclSubFlg();
			}
			// 获得查找单位以及子单位
			allUnits = statisticHelper.getAllUnits(statisticQueryDTO.getYear(), statisticQueryDTO.getUnitIds(),
					statisticQueryDTO.getVersions(), statisticQueryDTO.getTitle(), inclSubFlg);

			// 按查询条件生成唯一码
			t_rtn.put("allUnits_unique", statisticQueryDTO.getUnitIds() + "_" + statisticQueryDTO.getVersions() + "_" + statisticQueryDTO.getTitle() + "_" + inclSubFlg);
			// The unique key joins unit ids, versions, title and inclSubFlg with underscores, e.g.
			// "u1_04_t_1"; null fields appear as the text "null". It is stored with the login user
			// id.
			t_rtn.put("allUnits_loginUserId", AuthUtil.getUser().getUserId());

			// 初始化临时表
			statisticHelper.initTempUnits(allUnits, "0");
		} else {
			// 使用人员列表时取该年全部单位
			allUnits = statisticHelper.getAllUnitsAll(statisticQueryDTO.getYear());
			// With the person list, all units of the year are used, so one fixed unique key covers
			// every such query.
			t_rtn.put("allUnits_unique", "UsePersonList");
			t_rtn.put("allUnits_loginUserId", AuthUtil.getUser().getUserId());

			// The temporary table is filled on both branches before the code lists are read, so
			// queries using this map can rely on it.
			statisticHelper.initTempUnits(allUnits, "0");
		}

		// 获取A0501B代码列表（职级代码）
		List<CodeData> t_a0501bList = getA0501BList();
		if (CollectionUtils.isNotEmpty(t_a0501bList)) {
			List<String> t_a0501bs = new ArrayList<String>();
			for (CodeData t_a0501b : t_a0501bList) {
				t_a0501bs.add(t_a0501b.getCode());
			}
			t_rtn.put("a0501bs", t_a0501bs);
		}
		t_rtn.put("a0501bList", t_a0501bList);

		// 获取ZB09A代码列表（岗位代码）
		List<CodeData> t_jobLevelList = getJobLevelList();
		if (CollectionUtils.isNotEmpty(t_jobLevelList)) {
			List<String> t_jobLevels = new ArrayList<String>();
			for (CodeData t_jobLevel : t_jobLevelList) {
				t_jobLevels.add(t_jobLevel.getCode());
			}
			t_rtn.put("jobLevels", t_jobLevels);
		}
		t_rtn.put("jobLevelList", t_jobLevelList);

		// 获取单位类型代码列表
		List<CodeData> t_unitTypeList = getUnitTypeList();
		if (CollectionUtils.isNotEmpty(t_unitTypeList)) {
			List<String> t_unitTypes = new ArrayList<String>();
			for (CodeData t_unitType : t_unitTypeList) {
				t_unitTypes.add(t_unitType.getCode());
			}
			t_rtn.put("unitTypes", t_unitTypes);
		}
		t_rtn.put("unitTypeList", t_unitTypeList);

		// 获取标签信息列表（标签）
		List<CodeData> t_biaoQianList = getBiaoQianList();
		if (CollectionUtils.isNotEmpty(t_biaoQianList)) {
			List<String> t_biaoqians = new ArrayList<String>();
			for (CodeData bq : t_biaoQianList) {
				t_biaoqians.add(bq.getCode());
			}
			t_rtn.put("biaoQians", t_biaoqians);
		}
		t_rtn.put("biaoQianList", t_biaoQianList);

		return t_rtn;
	}

	/**
	 * 生成查询统计中公共的参数(年报采集的统计查询，只增加versionFlag)
	 *
	 * @param year
	 * @param unitIdStrs
	 * @param system
	 * @param versions
	 * @return
	 */
	public Map<String, Object> getCommonParamForCm(String year, String unitIdStrs, String system, String versions) {
		// Same map as getCommonParamForInput with no DTO, plus versionFlag when addVersion's
		// conditions hold.
		Map<String, Object> t_rtn = getCommonParamForInput(year, unitIdStrs, system, versions);
		t_rtn = this.addVersion("versionFlag", t_rtn);
		return t_rtn;
	}

	/**
	 * Mutates and returns the given map. It puts "tj" under key only when the branch version is
	 * ZZB and the ZZB_FUNC_CUT switch is "0"; a blank switch value falls back to the switch
	 * constant's default.
	 */
	public Map<String, Object> addVersion(String key, Map<String, Object> t_rtn) {
		/**
		 * 特殊：由系统开关控制
		 */
		String cutValue = AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName());
		// 处理无数据场景
		cutValue = StringUtils.isBlank(cutValue) ? SystemSwitchConstants.ZZB_FUNC_CUT.getValue() : cutValue;
		// ZZB版本且开关值为0时增加标记
		if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version) && StringUtils.equals("0", cutValue)) {
			t_rtn.put(key, "tj");
		}
		return t_rtn;
	}

	/**
	 * 获取A0501B代码列表（职级代码）
	 *
	 * @return
	 */
	private List<CodeData> getA0501BList() {
		// Code rows of type "jobLevel" are copied into CodeData; id is converted to a string and
		// name is taken from codeName because the field names differ.
		List<CodeData> t_rtn = new ArrayList<>();
		List<SysCodeListDto> jobLevel = sysCodeService.getListSysCodeByTypeFlag("jobLevel");
		jobLevel.stream().forEach(e -> {
			CodeData codeData = new CodeData();
			BeanUtils.copyProperties(e, codeData);
			codeData.setId(e.getId().toString());
			codeData.setName(e.getCodeName());
			t_rtn.add(codeData);
		});
		return t_rtn;
	}

	/**
	 * 获取ZB09A代码列表（岗位）
	 *
	 * @return
	 */
	private List<CodeData> getJobLevelList() {
		List<CodeData> t_rtn = new ArrayList<>();
		// Same copying as getA0501BList, but for type "ZB09A".
		List<SysCodeListDto> jobLevel = sysCodeService.getListSysCodeByTypeFlag("ZB09A");
		jobLevel.stream().forEach(e -> {
			CodeData codeData = new CodeData();
			BeanUtils.copyProperties(e, codeData);
			codeData.setId(e.getId().toString());
			codeData.setName(e.getCodeName());
			t_rtn.add(codeData);
		});
		return t_rtn;
	}

	/**
	 * 获取单位类型代码列表
	 *
	 * @return
	 */
	private List<CodeData> getUnitTypeList() {
		List<CodeData> t_rtn = new ArrayList<>();
		// Same copying, for type "unitType".
		List<SysCodeListDto> jobLevel = sysCodeService.getListSysCodeByTypeFlag("unitType");
		jobLevel.stream().forEach(e -> {
			CodeData codeData = new CodeData();
			BeanUtils.copyProperties(e, codeData);
			codeData.setId(e.getId().toString());
			codeData.setName(e.getCodeName());
			t_rtn.add(codeData);
		});
		return t_rtn;
	}

	/**
	 * 获取标签信息代码列表（标签）
	 *
	 * @return
	 */
	private List<CodeData> getBiaoQianList() {
		List<CodeData> t_rtn = new ArrayList<>();
		// Same copying, for type "Biaoqian"; the type flag is passed with that exact casing.
		List<SysCodeListDto> jobLevel = sysCodeService.getListSysCodeByTypeFlag("Biaoqian");
		jobLevel.forEach(e -> {
			CodeData codeData = new CodeData();
			BeanUtils.copyProperties(e, codeData);
			codeData.setId(e.getId().toString());
			codeData.setName(e.getCodeName());
			t_rtn.add(codeData);
		});
		return t_rtn;
	}

}
