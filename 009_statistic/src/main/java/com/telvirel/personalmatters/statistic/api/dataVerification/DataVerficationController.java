/*
 * Serves the data-verification REST endpoints for leader-cadre personal-matter statistics: a
 * duplicate check on cadre and spouse ID-card numbers, an ID-card review list, a confirmation list
 * with disability details attached, and an Excel export of the review list. Each handler rejects
 * an empty orgIds, defaults inclSubFlg to "0", and builds a parameter map from version flags,
 * year, unit and optional title for the statistic services. The duplicate check caches its full
 * list of numbers in MemDataUtils, reads pages from that cache, and queries details for each
 * number. The export writes an HSSF workbook under the classpath static folder and returns its
 * relative path through CompressUtils.
 */
package com.telvirel.personalmatters.statistic.api.dataVerification;

import com.google.common.collect.Maps;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoDto;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoListDto;
import com.telvirel.personalmatters.statistic.domain.dataVerification.dto.ConfirmList;
import com.telvirel.personalmatters.statistic.domain.dataVerification.dto.DeformityStaList;
import com.telvirel.personalmatters.statistic.domain.dataVerification.dto.IdCardReviewList;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.basicinfo.impl.MemDataUtils;
import com.telvirel.personalmatters.statistic.service.dataVerification.StaDataVerificationService;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import com.google.common.collect.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据校验功能controller
 */
@Api(tags = "数据校验")
@RestController
@RequestMapping("/API/dataVerification")
public class DataVerficationController {

	/**
	 * Used by the duplicate-check handler to log the full stack trace before it returns a generic
	 * failure.
	 */
	private static final Logger log = LoggerFactory.getLogger(DataVerficationController.class);

	private static final Logger logger = LoggerFactory.getLogger(DataVerficationController.class);

	/**
	 * Services are field-injected by Spring, so they are only set once the controller is built as
	 * a bean; a plain new instance would leave them null.
	 */
	@Autowired
	private StaDataVerificationService staDataVerificationService;
	@Autowired
	private StaBasicinfoService staBasicinfoService;
	@Autowired
	private SysUnitinfoService sysUnitinfoService;
	@Autowired
	private StaMiddleTableService staMiddleTableService;

	/**
	 * 数据查重 <br>
	 * 根据组织机构ID和其他条件查询待校验领导干部的姓名 和 身份证信息 <br>
	 * 
	 * @param pager
	 * @param orgIds              组织机构ID
	 * @param type                0代表身份证号重复的，1代表配偶身份证号重复的
	 * @param staBasicinfoListDto
	 * @param inclSubFlg
	 * @param versions
	 * @return
	 */
	@ApiOperation(value = "数据查重列表")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "type", paramType = "query", value = "姓名", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class) })
	@PostMapping(value = "/getStaCheckList")
	@Translate
	public ReturnPageMsg getStaCheckList(Pager pager, String orgIds, String type,
			StaBasicinfoListDto staBasicinfoListDto, String inclSubFlg, String versions, String title) {
		// The checks run in order: organisation, then option type, then year, then whether the
		// year's summary table exists. The first one that fails decides the message returned.
		if (orgIds == null || "".equals(orgIds)) {
			return ReturnPageMsg.consFail("未设置查询机构");
		}

		if (type == null || "".equals(type)) {
			return ReturnPageMsg.consFail("未设置选项");
		}
		if (staBasicinfoListDto == null || staBasicinfoListDto.getYear() == null
				|| ("").equals(staBasicinfoListDto.getYear().toString())) {
			return ReturnPageMsg.consFail("未设置年份");
		}
		// The year is turned into a table name, so year 2023 checks "t_sta_middle_2023". A count
		// of 0 means that year's summary data has not been generated, and the query is refused.
		int middleCount = this.staMiddleTableService
				.judgeMiddleTable("t_sta_middle_" + staBasicinfoListDto.getYear());
		if (middleCount == 0) {
			return ReturnPageMsg.consFail("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
		}
		// Only null is defaulted here. An empty string is passed on unchanged, and it also goes
		// into the cache key.
		if (inclSubFlg == null) {
			inclSubFlg = "0";
		}

		// The map is built once and reused for every detail query below. Each loop pass overwrites
		// "a0184", so the map always holds the number currently being processed.
		Map<String, Object> param = new HashMap<String, Object>();
		Map versionMap = Maps.newHashMap();
		VersionUtils.paramVersions(versions, versionMap);
		param.putAll(versionMap);
		param.put("inclSubFlg", inclSubFlg);
		param.put("year", staBasicinfoListDto.getYear());
		param.put("unitId", orgIds);
		param.put("title", title);
		List<Object> responseList = Lists.newArrayList();
		// 返回参数
		int totalCount = 0;

		// The cache key joins org, sub-unit flag, year, and versions when present. For example
		// "A1", "1", 2023 and "v2" give "A1_1_2023_v2". Requests with the same values share one
		// cached list.
		String memKey = orgIds + "_" + inclSubFlg + "_" + staBasicinfoListDto.getYear();
		if (versions != null) {
			memKey = memKey + "_" + versions;
		}
		// 按title区分缓存键
		if (StatDataHelper.isZzbFunc() && StringUtils.isNotBlank(title)) {
			memKey = memKey + "_" + title;
		}
		try {
			// Only "0" and "1" fill responseList. Any other type falls to default and returns
			// success with a total of 0 and an empty list.
			switch (type) {
			// 身份证号重复
			case "0":
				// A null result is treated as a cache miss. The full duplicate list is then
				// loaded, its size becomes the total, and the list is stored. The current page is
				// then read back from the cache, so paging logic lives in MemDataUtils.
				List<String> idCardList = MemDataUtils.getInstance().getBasicCardData(memKey, pager.initPage());
				if (idCardList == null) {
					idCardList = this.staBasicinfoService.getDuplicateIdCardForLeader(param);
					totalCount = idCardList.size();
					MemDataUtils.getInstance().putBasicCardData(memKey, idCardList);
					// 取出当前页数据
					idCardList = MemDataUtils.getInstance().getBasicCardData(memKey, pager.initPage());
				} else {
					// On a cache hit the total comes from getBasicCardDataCount(), which takes no
					// key and is not tied to memKey in this call.
					totalCount = MemDataUtils.getInstance().getBasicCardDataCount();
				}
				if (idCardList != null && totalCount > 0) {
					// Each number on the page costs one more service query. The response entry
					// holds the number, how many basic-info rows share it, and those rows,
					// translated in place by TranslateAtt.
					for (String idCard : idCardList) {
						param.put("a0184", idCard);
						List<StaBasicinfoListDto> basicinfoList = this.staBasicinfoService
								.getDuplicateBasicInfoByIdCard(param);
						Map<String, Object> responseMap = Maps.newHashMap();
						responseMap.put("a0184", idCard);
						responseMap.put("num", basicinfoList.size());
						TranslateUtil.TranslateAtt(basicinfoList);
						responseMap.put("children", basicinfoList);
						responseList.add(responseMap);
					}
				}
				break;
			// 配偶身份证号重复
			case "1":
				// Same caching pattern as case "0", but it uses the spouse-card store and
				// getDuplicateBasicInfoForList to load the duplicate numbers.
				List<String> idCardList1 = MemDataUtils.getInstance().getBasicSpouseCardData(memKey, pager.initPage());
				if (idCardList1 == null) {
					idCardList1 = this.staBasicinfoService.getDuplicateBasicInfoForList(param);
					totalCount = idCardList1.size();
					MemDataUtils.getInstance().putBasicSpouseCardData(memKey, idCardList1);
					// 取出当前页数据
					idCardList1 = MemDataUtils.getInstance().getBasicSpouseCardData(memKey, pager.initPage());
				} else {
					totalCount = MemDataUtils.getInstance().getBasicSpouseCardDataCount();
				}
				if (idCardList1 != null && totalCount > 0) {
					for (String card : idCardList1) {
						// For each spouse number, two separate queries fetch the cadre record and
						// the spouse record. Only the first row of each result is kept.
						param.put("a0184", card);
						List<StaBasicinfoListDto> bsicInfoList = this.staBasicinfoService
								.getDuplicateBasicInfoForBInfo(param);
						StaBasicinfoListDto basicInfo = new StaBasicinfoListDto();
						// If a query returns nothing, an empty DTO stands in. Every entry
						// therefore has exactly two children, cadre first and spouse second, and
						// "num" is always 2.
						if (bsicInfoList.size() > 0) {
							basicInfo = bsicInfoList.get(0);
						}
						List<StaBasicinfoListDto> sBsicInfoList = this.staBasicinfoService
								.getDuplicateBasicInfoForSInfo(param);
						StaBasicinfoListDto spouseBasicInfo = new StaBasicinfoListDto();// 配偶信息
						if (sBsicInfoList.size() > 0) {
							spouseBasicInfo = sBsicInfoList.get(0);
						}
						Map<String, Object> responseMap = Maps.newHashMap();
						// 干部与配偶信息
						List<StaBasicinfoListDto> basicinfoList = Lists.newArrayList();
						basicinfoList.add(basicInfo);
						basicinfoList.add(spouseBasicInfo);
						responseMap.put("a0184", card);
						responseMap.put("num", basicinfoList.size());
						// 翻译
						TranslateUtil.TranslateAtt(basicinfoList);
						responseMap.put("children", basicinfoList);
						responseList.add(responseMap);
					}
				}
			default:
				break;
			}
		} catch (Exception e) {
			// Any exception from the cache, the services or translation ends here. The caller gets
			// consFail() with no detail, while the log keeps orgIds, type and the stack trace.
			log.error("领导干部查重异常，参数:unitIds:{},type:{},异常:{},", orgIds, type, ExceptionUtils.getStackTrace(e));
			return ReturnPageMsg.consFail();
		}
		// totalCount is the size of the full duplicate list, not of the page. The client gets the
		// overall total with one page of grouped entries.
		return ReturnPageMsg.consSuccess(totalCount, responseList, "查询成功");
	}

	/**
	 * 身份证复核列表
	 * 
	 * @param pager
	 * @param year
	 * @param orgIds
	 * @param versions
	 * @param name
	 * @param unitName
	 * @return
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	@ApiOperation(value = "身份证复核列表")
	@ApiImplicitParams({
			// Year is a primitive int in this handler, so Spring needs a value it can convert;
			// unlike getConfirmList, it can never be null.
			@ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "name", paramType = "query", value = "名称", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "unitName", paramType = "query", value = "机构名称", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class) })
	@PostMapping(value = "/getIdReviewList")
	@Translate
	public ReturnPageMsg getIdReviewList(Pager pager, int year, String orgIds, String name, String unitName,
			String versions, String inclSubFlg, String title) throws IllegalArgumentException, IllegalAccessException {
		// Only orgIds is checked here. Year, versions and title go into the query map as given.
		if (orgIds == null || "".equals(orgIds)) {
			return ReturnPageMsg.consFail("未设置查询机构");
		}
		if (inclSubFlg == null) {
			inclSubFlg = "0";
		}

		Map<String, Object> param = new HashMap<String, Object>();
		Map versionMap = Maps.newHashMap();
		VersionUtils.paramVersions(versions, versionMap);
		param.putAll(versionMap);
		param.put("inclSubFlg", inclSubFlg);
		param.put("year", year);
		param.put("unitId", orgIds);
		// A non-empty name or unit name is wrapped in % for a contains-style match, so "abc"
		// becomes "%abc%". An empty or null filter is passed as "".
		param.put("unitName", StringUtils.isEmpty(unitName) ? "" : ("%" + unitName + "%"));
		param.put("name", StringUtils.isEmpty(name) ? "" : ("%" + name + "%"));
		// Unlike the duplicate check, paging values from initPage() go straight into the query
		// map, so the service handles paging itself.
		param.putAll(pager.initPage());
		param.put("title", title);
        List<IdCardReviewList> idCardReviewLists = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		// The count runs first, and the list query runs only if at least one row matches. With
		// zero rows, the list stays null and the response is still a success.
		int t_rowCount = staDataVerificationService.getIdReviewCount(param);
		if(t_rowCount > 0){
			// 复核信息列表
        	idCardReviewLists = staDataVerificationService.getIdReviewList(param);
        }
		// The consFail() set above is always replaced here, so this handler only returns a failure
		// for a missing orgIds.
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, idCardReviewLists, "查询成功");
		return t_rtn;
	}

	/**
	 * 确认信息列表
	 * 
	 * @param pager
	 * @param year
	 * @param orgIds
	 * @param versions
	 * @param name
	 * @param unitName
	 * @return
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	@ApiOperation(value = "确认信息列表")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "name", paramType = "query", value = "名称", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "unitName", paramType = "query", value = "机构名称", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class) })
	@PostMapping(value = "/getConfirmList")
	@Translate
	public ReturnPageMsg getConfirmList(Pager pager, Integer year, String orgIds, String name, String unitName,
			String inclSubFlg, String versions, String title) throws IllegalArgumentException, IllegalAccessException {
		// Validation and parameter setup match getIdReviewList, except that year is an Integer and
		// may be null when sent without a value.
		if (orgIds == null || "".equals(orgIds)) {
			return ReturnPageMsg.consFail("未设置查询机构");
		}
		if (inclSubFlg == null) {
			inclSubFlg = "0";
		}

		Map<String, Object> param = new HashMap<String, Object>();
		Map versionMap = Maps.newHashMap();
		VersionUtils.paramVersions(versions, versionMap);
		param.putAll(versionMap);
		param.put("inclSubFlg", inclSubFlg);
		param.put("year", year);
		param.put("unitId", orgIds);
		param.put("unitName", StringUtils.isEmpty(unitName) ? "" : ("%" + unitName + "%"));
		param.put("name", StringUtils.isEmpty(name) ? "" : ("%" + name + "%"));
		param.putAll(pager.initPage());
		param.put("title", title);
		List<ConfirmList> result = new ArrayList<>();
		// A null count is handled on its own: it yields success with total 0 and an empty list,
		// the same as a zero count.
		Integer t_rowCount = staDataVerificationService.getConfirmCount(param);
		List<ConfirmList> staCheckingList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		if (t_rowCount != null) {
			if(t_rowCount > 0){
				// 确认信息列表
	        	staCheckingList = staDataVerificationService.getConfirmList(param);
	        	// 残疾人信息
				for (int i = 0; i < staCheckingList.size(); i++) {
					List<Map<String, Object>> deformityList = new ArrayList<>();
					ConfirmList confirmList = staCheckingList.get(i);
					param.put("basicinfoId", confirmList.getId());
					List<DeformityStaList> deformity1 = staDataVerificationService.getDeformityListByFid(param);
					for (DeformityStaList deformitySta : deformity1) {
						// Each disability record becomes a small map carrying the parent row id,
						// its matter and its content. This list is attached to the row before it
						// is added to the result.
						Map<String, Object> deformityMap = new HashMap<>();
						deformityMap.put("id", confirmList.getId());
						deformityMap.put("matter", deformitySta.getMatter());
						deformityMap.put("content", deformitySta.getContent());
						deformityList.add(deformityMap);
					}
					confirmList.setDeformityList(deformityList);
					result.add(confirmList);
				}
			}
			// The total is the full count from getConfirmCount, while result holds only the
			// current page.
			t_rtn = ReturnPageMsg.consSuccess(t_rowCount, result, "查询成功");
		} else {
			t_rtn = ReturnPageMsg.consSuccess(0, result, "查询成功");
		}

		return t_rtn;
	}

	/**
	 * 导出身份证复核表
	 * 
	 * @param year
	 * @param orgIds
	 * @throws Exception
	 */
	@ApiOperation(value = "导出身份证复核excel")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "name", paramType = "query", value = "名称", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "unitName", paramType = "query", value = "机构名称", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "/idReviewExportExcel")
	@Translate
	public ReturnMsg idReviewExportExcel(int year, String orgIds, String name, String unitName, String versions,
			String inclSubFlg, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd,
			@Nullable String secret) throws Exception {
		// The export takes no paging values; getAllIdReviewList returns every matching row.
		if (orgIds == null || "".equals(orgIds)) {
			return ReturnMsg.consFail("未设置查询机构");
		}
		if (inclSubFlg == null) {
			inclSubFlg = "0";
		}

		// The logged-in user supplies the organisation name shown in the sheet. Their unit record
		// supplies the contact name. If there is no unit record for the org, getMaxUnitInfo is
		// used instead.
		LoginUser user = AuthUtil.getUser();

		SysUnitinfoDto unitInfo = sysUnitinfoService.getUnitInfo(user.getOrgId());
		if (null == unitInfo) {
			unitInfo = sysUnitinfoService.getMaxUnitInfo(user.getOrgId());
		}
		// Sheet rows 0 to 2 hold the title, the unit/contact line and the section headings.
		// generateHead is passed 4, and data rows start at sheet row 4, below the head row.
		HSSFWorkbook wb = new HSSFWorkbook();
		Sheet sheet = wb.createSheet("身份证号复核");
		// 1.加标题
		HSSFCellStyle style_topHead = ExcelUtil.generateHeadStyle(wb, (short) 22, "方正小标宋简体", true, "center",
				"center", "none");
		// 创建第一行
		Row topHeadTitle = sheet.createRow(0);
		Cell cell0 = topHeadTitle.createCell(0);
		// POI row heights are in twentieths of a point, so 50 * 20 gives a 50-point title row.
		topHeadTitle.setHeight((short) (50 * 20));
		cell0.setCellStyle(style_topHead);// 为单元格设置内容
		cell0.setCellValue(year + "年度领导干部个人有关事项身份证号码异常明细");
		// 设置合并单元格方法 第1维开始的第几行,第2维结束的第几行,第3维开始的第几列,第4维结束的第几列
		CellRangeAddress region = new CellRangeAddress(0, 0, 0, 12);
		if(SecurityUtil.isFBVersion()){
			region = new CellRangeAddress(0, 0, 0, 13);
		}
		sheet.addMergedRegion(region);

		// 2.单位 填表人
		HSSFCellStyle style_topMid1 = ExcelUtil.generateHeadStyle(wb, (short) 12, "楷体_GB2312", false, "left", "center",
				"none");
		HSSFCellStyle style_topMid2 = ExcelUtil.generateHeadStyle(wb, (short) 12, "楷体_GB2312", false, "center", "center",
				"none");
		// 创建第二行
		Row topMid = sheet.createRow(1);
		// The unit cell covers columns 0 to 4, over the cadre fields. The contact cell starts at
		// column 5, over the spouse and check fields, and these merges match that split.
		Cell cell1_1 = topMid.createCell(0);
		Cell cell1_2 = topMid.createCell(5);
		cell1_1.setCellStyle(style_topMid1);
		cell1_1.setCellValue("单位（盖章）：" + user.getOrgName());
		cell1_2.setCellStyle(style_topMid2);
		// If both getUnitInfo and getMaxUnitInfo return null, this line throws before any file is
		// written.
		cell1_2.setCellValue("填表人：" + unitInfo.getContact());
		// 合并单元格
		CellRangeAddress region1_1 = new CellRangeAddress(1, 1, 0, 4);
		sheet.addMergedRegion(region1_1);
		CellRangeAddress region1_2 = new CellRangeAddress(1, 1, 5, 12);
		if(SecurityUtil.isFBVersion()){
			region1_2 = new CellRangeAddress(1, 1, 5, 13);
		}
		sheet.addMergedRegion(region1_2);

		// 3.头中间行
		HSSFCellStyle style_topbot = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center",
				"none");
		// 创建第三行
		Row topBot = sheet.createRow(2);
		// The headings follow the same split: columns 0 to 4 for the cadre's basic information,
		// and columns 5 to 12 (or 13) for the ID-card problem details.
		Cell cell2_1 = topBot.createCell(0);
		Cell cell2_2 = topBot.createCell(5);
		cell2_1.setCellStyle(style_topbot);
		cell2_1.setCellValue("干部基本信息表");
		cell2_2.setCellStyle(style_topbot);
		cell2_2.setCellValue("证件号码异常信息");
		// 合并单元格
		CellRangeAddress region2_1 = new CellRangeAddress(2, 2, 0, 4);
		sheet.addMergedRegion(region2_1);
		CellRangeAddress region2_2 = new CellRangeAddress(2, 2, 5, 12);
		if(SecurityUtil.isFBVersion()){
			region2_2 = new CellRangeAddress(2, 2, 5, 13);
		}
		sheet.addMergedRegion(region2_2);

		// 4.头表
		// 表头列宽
		int[] headWidth = { 2000, 3000, 2000, 5000, 4000, 3000, 2000, 2000, 4000, 5000, 5000, 5000,4000 };
		String[] headTitle = { "序号", "姓名", "性别", "工作单位", "现任职务", "姓名", "称谓", "性别", "证件名称", "身份证号","身份证号校验情况","复核说明","所属单位" };
		if(SecurityUtil.isFBVersion()){
			headWidth = new int[] { 2000, 2000, 3000, 2000, 5000, 4000, 3000, 2000, 2000, 4000, 5000, 5000, 5000, 4000};
			headTitle = new String[] {"密级", "序号", "姓名", "性别", "工作单位", "现任职务", "姓名", "称谓", "性别", "证件名称", "身份证号","身份证号校验情况","复核说明","所属单位"};
		}
		HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "thin");
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) (25 * 20), style_head, 4);

		// 5.数据行
		HSSFCellStyle style_data = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "center", "center", "thin");
		// 数据
		Map<String, Object> param = new HashMap<String, Object>();
		Map versionMap = Maps.newHashMap();
		VersionUtils.paramVersions(versions, versionMap);
		param.putAll(versionMap);
		param.put("inclSubFlg", inclSubFlg);
		param.put("year", year);
		param.put("unitId", orgIds);
		param.put("unitName", StringUtils.isEmpty(unitName) ? "" : ("%" + unitName + "%"));
		param.put("name", StringUtils.isEmpty(name) ? "" : ("%" + name + "%"));
        // Code values are replaced in place with display names before writing, because cells take
        // plain strings and do not pass through the @Translate response handling.
        List<IdCardReviewList> allIdReviewList = staDataVerificationService.getAllIdReviewList(param);
		allIdReviewList.stream().forEach(k -> {
			k.setSex(TranslateUtil.getCodeNameForCode("sex", k.getSex()));
			k.setJobLevel(TranslateUtil.getCodeNameForCode("jobLevel", k.getJobLevel()));
			k.setRelation(TranslateUtil.getCodeNameForCode("relation", k.getRelation()));
			k.setCardType(TranslateUtil.getCodeNameForCode("cardType", k.getCardType()));
			k.setSpouseSex(TranslateUtil.getCodeNameForCode("sex", k.getSpouseSex()));
		});
		int ind = 0;
		// The column for each value is set only by the order of createCell(c++) calls, not by the
		// variable names, so it must match headTitle. Without the security column, the serial
		// number is column 0 and the unit name is column 12. With it, every column shifts right by
		// one.
		for (int i = 0; i < allIdReviewList.size(); i++) {
			IdCardReviewList idReview = allIdReviewList.get(i);
			// 创建单元格并附值
			Row row = sheet.createRow(i + 4);
			int c = 0;
			if(SecurityUtil.isFBVersion()){
				Cell cx = row.createCell(c++);
				cx.setCellStyle(style_data);
				cx.setCellValue(SecurityUtil.getSecurityClassName(idReview.getSecurityClass()));
			}
			Cell c0 = row.createCell(c++);
			c0.setCellStyle(style_data);
			// The serial number counts rows from 1, so the third data row shows 3.
			ind++;
			c0.setCellValue(ind);
			Cell c1 = row.createCell(c++);
			c1.setCellStyle(style_data);
			c1.setCellValue(idReview.getName() == null ? "" : idReview.getName());
			Cell c2 = row.createCell(c++);
			c2.setCellStyle(style_data);
			c2.setCellValue(idReview.getSex() == null ? "" : idReview.getSex());
			Cell c3 = row.createCell(c++);
			c3.setCellStyle(style_data);
			c3.setCellValue(idReview.getWorkUnit() == null ? "" : idReview.getWorkUnit());
			Cell c4 = row.createCell(c++);
			c4.setCellStyle(style_data);
			c4.setCellValue(idReview.getPosition() == null ? "" : idReview.getPosition());
			Cell c6 = row.createCell(c++);
			c6.setCellStyle(style_data);
			c6.setCellValue(idReview.getSpouseName() == null ? "" : idReview.getSpouseName());
			Cell c7 = row.createCell(c++);
			c7.setCellStyle(style_data);
			c7.setCellValue(idReview.getRelation() == null ? "" : idReview.getRelation());
			Cell c8 = row.createCell(c++);
			c8.setCellStyle(style_data);
			c8.setCellValue(idReview.getSpouseSex() == null ? "" : idReview.getSpouseSex());
			Cell c9 = row.createCell(c++);
			c9.setCellStyle(style_data);
			c9.setCellValue(idReview.getCardType() == null ? "" : idReview.getCardType());
			Cell c10 = row.createCell(c++);
			c10.setCellStyle(style_data);
			c10.setCellValue(idReview.getIdCard() == null ? "" : idReview.getIdCard());
			Cell c11 = row.createCell(c++);
			c11.setCellStyle(style_data);
			c11.setCellValue(idReview.getCheckResult() == null ? "" : idReview.getCheckResult());
			Cell c13 = row.createCell(c++);
			c13.setCellStyle(style_data);
			c13.setCellValue(idReview.getCheckInfo() == null ? "" : idReview.getCheckInfo());
			Cell c12 = row.createCell(c++);
			c12.setCellStyle(style_data);
			c12.setCellValue(idReview.getUnitName() == null ? "" : idReview.getUnitName());
		}

		// 导出到文件
		String t_dir = PathUtils.getClassPath();
		t_dir = URLDecoder.decode(t_dir, "utf-8");
		String path = "static" + File.separator + "idReviewExcel";
		String filePath = t_dir + File.separator + path;
		File f = new File(filePath);
		// mkdir creates only the last folder, so the static folder must already exist under the
		// classpath root.
		if (!f.exists()) {
			f.mkdir();
		}
		// The filename has the prefix from SecurityUtil.prefixDefault(), the organisation name in
		// 【】, and the year. The returned path and filename both assume that writeExcel adds
		// ".xls".
		String filename = SecurityUtil.prefixDefault()+ "【" + user.getOrgName() + "】" + year + "年度领导干部个人有关事项身份证号码异常表";
		String outPath = ExcelUtil.writeExcel(wb, filename, filePath);
		// The written file's path goes to ExcelUtil.addTop together with the optional secret,
		// after the workbook has been saved.
		ExcelUtil.addTop(secret, outPath);

		// The response holds the relative path under static, the filename and a success flag. The
		// map is passed with pwd to CompressUtils.compress, and that result becomes the payload.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("path", path + File.separator + filename + ".xls");
		map.put("filename", filename + ".xls");
		map.put("success", true);
		return ReturnMsg.consSuccess(CompressUtils.compress(map, pwd), "导出成功");
	}

}
