/*
 * Serves drill-down queries and Excel exports for summary report tables three and four and for the
 * house special table. Each endpoint first works out whose data the caller may see, then picks one
 * service query from the request key, and either returns one page of rows or writes all rows to an
 * xlsx file in a per-organisation folder. The query endpoints set PageHelper paging just before
 * the service call and read the total back through PageInfo. The finishing*Params helpers turn the
 * row selection, the clicked column and the year into a flat parameter map, and each of them ends
 * in finishingCommonParams, which adds year, userId and advanced filters.
 */
package com.telvirel.personalmatters.inputreport.api.sum;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.api.sum.export.AbstractSumSearchExport;
import com.telvirel.personalmatters.inputreport.api.sum.export.SumSearchExportFactory;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumSearch;
import com.telvirel.personalmatters.inputreport.service.sum.SumSearchService;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022Enum;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022ZZBEnum;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every handler is a POST under /API/sumSearch. The data scope rule (NETWORK_VERSION, first data
 * role, and the fixed-role override) is written out again in all ten handlers and in
 * finishingCommonParams, so a change to that rule has to be made in each of those places.
 */
@Api(tags = "汇总综合-报告表三、报告表四反查及导出反查excel")
@RestController
@RequestMapping("/API/sumSearch")
public class SumSearchController {

	/**
	 * The one service behind all queries. Each handler calls at most one of its methods per
	 * request, chosen by the report key, and the default branches call none.
	 */
	@Autowired
	private SumSearchService sumSearchService;

	/**
	 * Pages a drill-down for report table three. The key selects a single service query; for
	 * example "2-1" runs getAboradNo and "6-2" runs getStationedAbroad. The total comes from
	 * PageInfo. An unknown key clears the pending page and returns an empty list with total 0.
	 */
	@ApiOperation(value = "报告表三统计结果反查")
	@ApiImplicitParams({
			// These Swagger annotations only document the parameters; required=true is not
			// enforced at runtime, because SumSearch and Pager are bound as plain objects from the
			// request parameters.
			@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "total", paramType = "query", value = "是否为合计行", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class), })
	@PostMapping("/sumSearchThree")
	@Translate
	public ReturnPageMsg sumSearchThree(SumSearch sumSearch, Pager pager) {
		// 获取当前用户信息
		LoginUser loginUser = AuthUtil.getUser();
		// 获取用户数据权限设置
		String userId = null;
		// 获取用户角色
		String roleType = AuthUtil.getUser().getDataRoleList().get(0);
		// 获取系统设置参数
		Map<String,String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// NETWORK_VERSION decides the data scope. When it is "0", the caller only ever gets their
		// own userId. Otherwise, only a role type of "0" keeps that filter and every other role
		// gets null. Example: NETWORK_VERSION "1" with first data role "2" gives userId null. The
		// role type is the first entry of getDataRoleList, so that list needs at least one element
		// or get(0) throws.
		String sysConfigValue = sysConfigSwitch.get("NETWORK_VERSION");
		if ("0".equals(sysConfigValue)) {
			userId = loginUser.getUserId();
		} else {
			if ("0".equals(roleType)) {
				userId = loginUser.getUserId();
			} else {
				userId = null;
			}
		}

		// This override runs after the scope rule. When the GBC_USER_XJ switch is "1" and the
		// caller's role id equals the fixed value here, the query runs for the fixed user id
		// whatever branch was taken above. Both conditions must hold; either one alone leaves
		// userId as computed.
		if ("1".equals(loginUser.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(loginUser.getRoleId())) {
			userId = "0953537b4ae27537641c00";
		}

		String key = sumSearch.getKey();
		// startPage stores the page number and size in a thread-local that PageHelper applies to
		// the next MyBatis query on this thread. It therefore sits directly before the switch so
		// that the chosen service query is the one that gets paged.
		PageHelper.startPage(pager.getPage(), pager.getRows());
		int size = 0;
		List list = Lists.newArrayList();
		// A switch on a String throws NullPointerException when the request has no key, so key
		// must be present. Matching is exact and includes the hyphenated sub-items such as "2-2"
		// or "6-1".
		switch (key) {
		case "reportAll":
			list = sumSearchService.getReportByType(sumSearch, userId);
			break;
		case "1":
			list = sumSearchService.getMarriageSum(sumSearch, userId);
			break;
		case "2-1":
			list = sumSearchService.getAboradNo(sumSearch, userId);
			break;
		case "2-2":
			list = sumSearchService.getAbroad(sumSearch, userId);
			break;
		case "3-1":
			list = sumSearchService.getPassportNo(sumSearch, userId);
			break;
		case "3-2":
			list = sumSearchService.getPassport(sumSearch, userId);
			break;
		case "4":
			list = sumSearchService.getIntermarryFs(sumSearch, userId);
			break;
		case "5":
			list = sumSearchService.getIntermarryHtm(sumSearch, userId);
			break;
		case "6-1":
			list = sumSearchService.getEmigrate(sumSearch, userId);
			break;
		case "6-2":
			list = sumSearchService.getStationedAbroad(sumSearch, userId);
			break;
		case "7":
			list = sumSearchService.getEmploy(sumSearch, userId);
			break;
		case "8":
			list = sumSearchService.getCriminal(sumSearch, userId);
			break;
		default:
			// No query runs on this path, so the paging set above would stay pending in the
			// thread-local and apply to whatever query this thread runs next. Clearing it here
			// prevents that carry-over.
			PageHelper.clearPage();
			break;
		}
		// When the service returned a PageHelper Page, PageInfo takes the full match count from
		// it, not just the size of this page. For the plain empty list left by the default case,
		// the total is its size, 0. The int cast assumes fewer than 2^31 matches.
		PageInfo page1 = new PageInfo<>(list);
		size = (int) page1.getTotal();
		return ReturnPageMsg.consSuccess(size, list);
	}

	/**
	 * Table four counterpart of sumSearchThree, with the same scope and paging flow. Keys "9" and
	 * "10" pass userId straight to the service. Keys from "11" on pass a map built by a
	 * finishing*Params helper, and that map gets its userId from finishingCommonParams rather than
	 * from the local variable.
	 */
	@ApiOperation(value = "报告表四统计结果反查")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "total", paramType = "query", value = "是否为合计行", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = true, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = true, dataTypeClass = Integer.class), })
	@PostMapping("/sumSearchFour")
	@Translate
	public ReturnPageMsg sumSearchFour(SumSearch sumSearch, Pager pager) {
		// 获取当前用户信息
		LoginUser loginUser = AuthUtil.getUser();
		// 获取用户数据权限设置
		String userId = null;
		// 获取用户角色
		String roleType = AuthUtil.getUser().getDataRoleList().get(0);
		// 获取系统设置参数
		Map<String,String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// Same scope rule as in sumSearchThree: the own userId when NETWORK_VERSION is "0" or the
		// first data role is "0", otherwise null.
		String sysConfigValue = sysConfigSwitch.get("NETWORK_VERSION");
		if ("0".equals(sysConfigValue)) {
			userId = loginUser.getUserId();
		} else {
			if ("0".equals(roleType)) {
				userId = loginUser.getUserId();
			} else {
				userId = null;
			}
		}

		// The fixed-user override again; it replaces only the local userId used by "reportAll",
		// "9" and "10". The map-based keys apply the same override inside finishingCommonParams.
		if ("1".equals(loginUser.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(loginUser.getRoleId())) {
			userId = "0953537b4ae27537641c00";
		}
		
		// Paging is set before the switch. For keys "11" and up, the finishing*Params helper runs
		// as the argument expression, which is after startPage and just before the service query
		// itself.
		PageHelper.startPage(pager.getPage(), pager.getRows());
		int size = 0;
		List list = Lists.newArrayList();
		String key = sumSearch.getKey();
		switch (key) {
		case "reportAll":
			list = sumSearchService.getReportByType(sumSearch, userId);
			break;
		case "9":
			list = sumSearchService.getSalary(sumSearch, userId);
			break;
		case "10":
			list = sumSearchService.getIncome(sumSearch, userId);
			break;
		case "11":
			// finishingHouseParams maps the row selection to type, count, nature or source
			// entries; see that helper for worked examples.
			list = sumSearchService.getHouse(finishingHouseParams(sumSearch));
			break;
		case "12":
			// The older investment map, which flags stock, fund or insurance rows and amount
			// bands. The 2023 endpoints use finishingInvestmentParams2023 instead.
			list = sumSearchService.getInvestment(finishingInvestmentParams(sumSearch));
			break;
		case "13-1":
			list = sumSearchService.getBusiness(finishingBusinessParams(sumSearch));
			break;
		case "13-2":
			// The agency map differs from the business map only in how its type row is keyed; both
			// choose the capital column from the year.
			list = sumSearchService.getAgencyBusiness(finishingAgencyBusinessParams(sumSearch));
			break;
		case "13-3":
			list = sumSearchService.getStockBusiness(finishingStockBusinessParams(sumSearch));
			break;
		case "14-1":
			// The deposit and invest helpers both read the row list: the deposit helper uses only
			// its first entry, while the invest helper also reads the second.
			list = sumSearchService.getOverseasDeposit(finishingOverseasDepositParams(sumSearch));
			break;
		case "14-2":
			list = sumSearchService.getOverseasInvest(finishingOverseasInvestParams(sumSearch));
			break;
		default:
			PageHelper.clearPage();
			break;
		}
		PageInfo page1 = new PageInfo<>(list);
		size = (int) page1.getTotal();
		return ReturnPageMsg.consSuccess(size, list);
	}

	/**
	 * Paged drill-down for the house special table. "reportAll" lists reporters through
	 * getReportByType; any other key, including a missing one, goes to
	 * sumSearchService.sumSearchHouse. The branch is chosen with an equals test, not a switch, so
	 * a null key does not throw here.
	 */
	@ApiOperation(value = "房产专项统计结果反查")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "total", paramType = "query", value = "是否为合计行", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = true, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = true, dataTypeClass = Integer.class), })
	@PostMapping("/sumSearchHouse")
	@Translate
	public ReturnPageMsg sumSearchHouse(SumSearch sumSearch, Pager pager) {
		// 获取当前用户信息
		LoginUser loginUser = AuthUtil.getUser();
		// 获取用户数据权限设置
		String userId = null;
		// 获取用户角色
		String roleType = AuthUtil.getUser().getDataRoleList().get(0);
		// 获取系统设置参数
		Map<String,String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// Same scope rule as the other handlers, computed from NETWORK_VERSION and the first data
		// role.
		String sysConfigValue = sysConfigSwitch.get("NETWORK_VERSION");
		if ("0".equals(sysConfigValue)) {
			userId = loginUser.getUserId();
		} else {
			if ("0".equals(roleType)) {
				userId = loginUser.getUserId();
			} else {
				userId = null;
			}
		}

		if ("1".equals(loginUser.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(loginUser.getRoleId())) {
			userId = "0953537b4ae27537641c00";
		}
		
		// Paging must come right before the if below so that whichever service query runs is the
		// one PageHelper pages.
		PageHelper.startPage(pager.getPage(), pager.getRows());
		int size = 0;
		List list = Lists.newArrayList();
		String key = sumSearch.getKey();
		if ("reportAll".equals(key)) {
			list = sumSearchService.getReportByType(sumSearch, userId);
		} else {
			list = sumSearchService.sumSearchHouse(sumSearch, userId);
		}
		// The total is read from the Page returned by the service, as in the other query handlers.
		PageInfo page1 = new PageInfo<>(list);
		size = (int) page1.getTotal();
		return ReturnPageMsg.consSuccess(size, list);
	}
	
    /**
     * Throws IllegalArgumentException when the file name, once normalised, leaves the folder or
     * names the folder itself. Example: with folder /data/x, "../y.xlsx" normalises to
     * /data/y.xlsx, which does not start with /data/x, so it throws; "." normalises to /data/x
     * itself and also throws. On success it returns the plain concatenation folderPath + separator
     * + fileName, not the normalised path.
     */
    private static String resolveInFolder(String folderPath, String fileName) {
        // Both paths are made absolute and normalised first. Path.startsWith compares whole name
        // components, so /data/xy does not count as starting with /data/x, which a plain string
        // prefix test would accept.
        Path base = Paths.get(folderPath).toAbsolutePath().normalize();
        Path target = base.resolve(fileName).normalize();
        if (!target.startsWith(base) || target.equals(base)) {
            throw new IllegalArgumentException("文件名无效");
        }
        return folderPath + File.separator + fileName;
    }

    /**
     * Adds a jobUnitType array when the raw queried field is "party" (codes 1, 2, 5) or
     * "institution" (codes 3, 4, 6). Any other name, and null, leave the map untouched. The same
     * map is modified and returned, so callers may either reassign it or ignore the return value.
     */
    private Map<String, Object> addJobUnitType(String fieldName, Map<String, Object> paramMap){
        if(fieldName == null) {
            return paramMap;
        }

        // 按类别设置对应的单位类型代码
        switch (fieldName){
            case "party":
                // split yields a String[] such as {"1","2","5"}, so the map holds an array rather
                // than the comma-joined text.
                paramMap.put("jobUnitType", "1,2,5".split(","));
                break;
            case "institution":
                paramMap.put("jobUnitType", "3,4,6".split(","));
                break;
        }
        return paramMap;
    }

	@ApiOperation(value = "报告表三统计反查结果导出excel")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "year", paramType = "body", value = "年度", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "keyZh", paramType = "body", value = "一级菜单描述", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "rowZh", paramType = "body", value = "二级菜单描述", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "row", paramType = "body", value = "行数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "col", paramType = "body", value = "列数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "total", paramType = "body", value = "是否为合计行", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "key", paramType = "body", value = "报告事项", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "headerArrayStr", paramType = "body", value = "表格头信息数组字符串", required = false, dataTypeClass = String.class), })
	@PostMapping("/sumSearchThreeExportExcel")
	@Translate
	public ReturnMsg sumSearchThreeExportExcel(@RequestBody SumSearch sumSearch, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd)
			throws Exception {
		// 获取当前用户信息
		LoginUser loginUser = AuthUtil.getUser();
		// 获取用户数据权限设置
		String userId = null;
		// 获取用户角色
		String roleType = AuthUtil.getUser().getDataRoleList().get(0);
		// secret is only used at the end, where it is passed to ExcelUtil.addTop together with the
		// finished file's path.
		String secret = sumSearch.getSecret();
	
		// 获取系统设置参数
		Map<String,String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// Same scope rule as the query handlers, so the export contains exactly the rows the
		// matching drill-down would page through.
		String sysConfigValue = sysConfigSwitch.get("NETWORK_VERSION");
		if ("0".equals(sysConfigValue)) {
			userId = loginUser.getUserId();
		} else {
			if ("0".equals(roleType)) {
				userId = loginUser.getUserId();
			} else {
				userId = null;
			}
		}

		// The fixed-user override applies to exports as well.
		if ("1".equals(loginUser.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(loginUser.getRoleId())) {
			userId = "0953537b4ae27537641c00";
		}
		
		// Output goes to static/sumSearchThree/<orgId> under the class path. Exports from
		// different organisations land in separate folders, while users of the same organisation
		// share one.
		String orgId = loginUser.getOrgId();
		// The class path can hold percent-encoded characters such as %20 for a space, and
		// URLDecoder turns them back into the characters of a usable file path. It also turns '+'
		// into a space. The next line decodes the whole path a second time, so an encoded %2520
		// ends up as a single space.
		String folderPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "sumSearchThree"+ File.separator + orgId;
		folderPath = URLDecoder.decode(folderPath, "UTF-8");
		// The folder is created before delDirectory runs on it, and both steps happen before this
		// request's file is created, so whatever delDirectory removes cannot include the new
		// export.
		FileUtils.createDirectory(folderPath);
		FileUtils.delDirectory(folderPath);
		// "reportAll" maps to type "0". That value selects the reporter sheet in the factory and
		// drops the key prefix from the file name.
		String type = "reportAll".equals(sumSearch.getKey()) ? "0" : sumSearch.getKey();
		List list = Lists.newArrayList();
		String name = "";
		// No paging is set on this path, so each service query returns all matching rows. The
		// default case leaves both name and list empty.
		switch (type) {
		case "0":
			name = "报告人基本情况";
			list = sumSearchService.getReportByType(sumSearch, userId);
			break;
		case "1":
			name = "本人的婚姻情况";
			list = sumSearchService.getMarriageSum(sumSearch, userId);
			break;
		case "2-1":
			name = "本人持有普通护照的情况";
			list = sumSearchService.getAboradNo(sumSearch, userId);
			break;
		case "2-2":
			name = "本人因私出国的情况";
			list = sumSearchService.getAbroad(sumSearch, userId);
			break;
		case "3-1":
			name = "本人持往来港澳通行证、因私持有大陆居民往来台湾通行证的情况";
			list = sumSearchService.getPassportNo(sumSearch, userId);
			break;
		case "3-2":
			name = "本人因私往来港澳、台湾的情况";
			list = sumSearchService.getPassport(sumSearch, userId);
			break;
		case "4":
			name = "子女与外国人、无国籍人通婚的情况";
			list = sumSearchService.getIntermarryFs(sumSearch, userId);
			break;
		case "5":
			name = "子女与港澳及台湾居民通婚的情况";
			list = sumSearchService.getIntermarryHtm(sumSearch, userId);
			break;
		case "6-1":
			// BranchCache.isZZBVersion only picks the wording of the sheet title; the query is the
			// same on both branches.
			if (BranchCache.isZZBVersion()) {
				name = "本人、配偶、子女及其配偶移居国（境）外的情况";
			} else {
				name = "配偶、子女移居国（境）外的情况";
			}
			list = sumSearchService.getEmigrate(sumSearch, userId);
			break;
		case "6-2":
			if (BranchCache.isZZBVersion()) {
				name = "配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况";
			} else {
				name = "配偶、子女虽未移居国（境）外，但连续在国(境)外工作、生活一年以上的情况";
			}
			list = sumSearchService.getStationedAbroad(sumSearch, userId);
			break;
		case "7":
			name = "配偶、子女及其配偶从业情况";
			list = sumSearchService.getEmploy(sumSearch, userId);
			break;
		case "8":
			name = "配偶、子女及其配偶被司法机关追究刑事责任的情况";
			list = sumSearchService.getCriminal(sumSearch, userId);
			break;
		default:
			break;
		}
		// Example: type "2-1" gives "2-1.本人持有普通护照的情况.xlsx", and type "0" gives "报告人基本情况.xlsx". An
		// unmatched type keeps name empty and yields a name such as "99..xlsx".
		String fileName =  ("0".equals(type) ? name : type + "." + name) + ".xlsx";
		// The type part comes straight from the request key, so the name is checked through
		// resolveInFolder before any file is created. A key such as "../x" produces "../x..xlsx",
		// which normalises outside the folder and is rejected.
		String fileFullPath = resolveInFolder(folderPath, fileName);
		FileUtils.createFile(fileFullPath);
		// The factory picks the sheet layout from type. doWrite and then finish run before
		// ExcelUtil.addTop touches the same path, so the workbook has been written out when the
		// header is added.
		AbstractSumSearchExport sumSearchExport = SumSearchExportFactory.getInstance(type, fileFullPath);
		sumSearchExport.doWrite("Sheet1", list);
		sumSearchExport.finish();

		// 为导出的Excel添加顶部信息
		ExcelUtil.addTop(secret, fileFullPath);

		Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("path", PathUtils.join("static", "sumSearchThree", orgId, fileName));
		resultMap.put("filename", fileName);

		// CompressUtils.compress receives the result map and pwd. pwd defaults to an empty string
		// when the request parameter is absent.
		return ReturnMsg.consSuccess(CompressUtils.compress(resultMap, pwd), "导出成功");
	}

	/**
	 * Table four counterpart of sumSearchThreeExportExcel. It writes to
	 * static/sumSearchFour/<orgId>, and here the folder path is URL-decoded only once.
	 */
	@ApiOperation(value = "报告表四统计反查结果导出excel")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "year", paramType = "body", value = "年度", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "keyZh", paramType = "body", value = "一级菜单描述", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "rowZh", paramType = "body", value = "二级菜单描述", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "row", paramType = "body", value = "行数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "col", paramType = "body", value = "列数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "total", paramType = "body", value = "是否为合计行", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "key", paramType = "body", value = "报告事项", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "headerArrayStr", paramType = "body", value = "表格头信息数组字符串", required = true, dataTypeClass = String.class), })
	@PostMapping("/sumSearchFourExportExcel")
	@Translate
	public ReturnMsg sumSearchFourExportExcel(@RequestBody SumSearch sumSearch, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd)
			throws Exception {
		// 获取当前用户信息
		LoginUser loginUser = AuthUtil.getUser();
		// 获取用户数据权限设置
		String userId = null;
		// 获取用户角色
		String roleType = AuthUtil.getUser().getDataRoleList().get(0);
		String secret = sumSearch.getSecret();
		// 获取系统设置参数
		Map<String,String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// Same scope rule; for keys "11" and up, the finishing*Params helpers recompute it for the
		// map they build.
		String sysConfigValue = sysConfigSwitch.get("NETWORK_VERSION");
		if ("0".equals(sysConfigValue)) {
			userId = loginUser.getUserId();
		} else {
			if ("0".equals(roleType)) {
				userId = loginUser.getUserId();
			} else {
				userId = null;
			}
		}

		if ("1".equals(loginUser.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(loginUser.getRoleId())) {
			userId = "0953537b4ae27537641c00";
		}
		
		String orgId = loginUser.getOrgId();
		// Per-organisation folder for table four exports, decoded a single time.
		String folderPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "sumSearchFour"+ File.separator + orgId;
		// Same create-then-delDirectory order as the table three export, before the new file
		// exists.
		FileUtils.createDirectory(folderPath);
		FileUtils.delDirectory(folderPath);
		// As in the table three export, "reportAll" becomes type "0" for both the factory and the
		// file name.
		String type = "reportAll".equals(sumSearch.getKey()) ? "0" : sumSearch.getKey();
		List list = Lists.newArrayList();
		String name = "";
		switch (type) {
		case "0":
			name = "报告人基本情况";
			list = sumSearchService.getReportByType(sumSearch, userId);
			break;
		case "9":
			name = "本人的工资及各类奖金、津贴、补贴等";
			list = sumSearchService.getSalary(sumSearch, userId);
			break;
		case "10":
			name = "本人从事讲学、写作、咨询、审稿、书画等劳务所得";
			list = sumSearchService.getIncome(sumSearch, userId);
			break;
		case "11":
			name = "本人、配偶、共同生活的子女为所有权人或者共有人的房产情况";
			// The query map is built by the same helpers as the paged table four endpoint, so the
			// export and the drill-down apply identical filters.
			list = sumSearchService.getHouse(finishingHouseParams(sumSearch));
			break;
		case "12":
			name = "本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况";
			list = sumSearchService.getInvestment(finishingInvestmentParams(sumSearch));
			break;
		case "13-1":
			name = "配偶、子女及其配偶投资企业或者担任高级职务的情况";
			list = sumSearchService.getBusiness(finishingBusinessParams(sumSearch));
			break;
		case "13-2":
			name = "配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况";
			list = sumSearchService.getAgencyBusiness(finishingAgencyBusinessParams(sumSearch));
			break;
		case "13-3":
			name = "配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况";
			list = sumSearchService.getStockBusiness(finishingStockBusinessParams(sumSearch));
			break;
		case "14-1":
			// The ZZB branch uses the wording that covers accounts, deposits, cash and valuables
			// held abroad; the query itself does not depend on the branch.
			if (BranchCache.isZZBVersion()) {
				name = "本人、配偶、子女及其配偶在国（境）外金融机构设立账户、存款、存放现金和贵重物品情况";
			} else {
				name = "本人、配偶、共同生活的子女在国（境）外的存款情况";
			}
			list = sumSearchService.getOverseasDeposit(finishingOverseasDepositParams(sumSearch));
			break;
		case "14-2":
			if (BranchCache.isZZBVersion()) {
				name = "本人、配偶、子女及其配偶在国（境）外的投资情况";
			} else {
				name = "本人、配偶、共同生活的子女在国（境）外的投资情况";
			}
			list = sumSearchService.getOverseasInvest(finishingOverseasInvestParams(sumSearch));
			break;
		default:
			break;
		}
		// Same naming rule as the table three export; for example type "13-1" gives
		// "13-1.配偶、子女及其配偶投资企业或者担任高级职务的情况.xlsx".
		String fileName =  ("0".equals(type) ? name : type + "." + name) + ".xlsx";
		// Checked because the type prefix comes from the request key.
		String fileFullPath = resolveInFolder(folderPath, fileName);
		FileUtils.createFile(fileFullPath);
		AbstractSumSearchExport sumSearchExport = SumSearchExportFactory.getInstance(type, fileFullPath);
		sumSearchExport.doWrite("Sheet1", list);
		sumSearchExport.finish();

		// 为导出的Excel添加顶部信息
		ExcelUtil.addTop(secret, fileFullPath);

		Map<String, Object> resultMap = new HashMap<>();
		// Relative path under static/sumSearchFour, matching the folder written above.
		resultMap.put("path", PathUtils.join("static", "sumSearchFour", orgId, fileName));
		resultMap.put("filename", fileName);

		return ReturnMsg.consSuccess(CompressUtils.compress(resultMap, pwd), "导出成功");
	}
	
	/**
	 * Exports the house drill-down to static/sumSearchHouse/<orgId>. Its folder and file are made
	 * through mkPermittedDirs and createNewPermittedFile, and this export neither reads secret nor
	 * calls ExcelUtil.addTop.
	 */
	@ApiOperation(value = "房产专项统计反查结果导出excel")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "year", paramType = "body", value = "年度", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "keyZh", paramType = "body", value = "一级菜单描述", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "rowZh", paramType = "body", value = "二级菜单描述", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "row", paramType = "body", value = "行数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "col", paramType = "body", value = "列数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "total", paramType = "body", value = "是否为合计行", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "key", paramType = "body", value = "报告事项", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "headerArrayStr", paramType = "body", value = "表格头信息数组字符串", required = false, dataTypeClass = String.class), })
	@PostMapping("/sumSearchHouseExportExcel")
	@Translate
	public ReturnMsg sumSearchHouseExportExcel(@RequestBody SumSearch sumSearch, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd)
			throws Exception {
		// 获取当前用户信息
		LoginUser loginUser = AuthUtil.getUser();
		// 获取用户数据权限设置
		String userId = null;
		// 获取用户角色
		String roleType = AuthUtil.getUser().getDataRoleList().get(0);
		
		// 获取系统设置参数
		Map<String,String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// Same scope rule and override as the other handlers.
		String sysConfigValue = sysConfigSwitch.get("NETWORK_VERSION");
		if ("0".equals(sysConfigValue)) {
			userId = loginUser.getUserId();
		} else {
			if ("0".equals(roleType)) {
				userId = loginUser.getUserId();
			} else {
				userId = null;
			}
		}

		if ("1".equals(loginUser.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(loginUser.getRoleId())) {
			userId = "0953537b4ae27537641c00";
		}
		
		String orgId = loginUser.getOrgId();
		// The folder path is decoded once, as in the table four export.
		String folderPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "sumSearchHouse"+ File.separator + orgId;
		FileUtils.mkPermittedDirs(folderPath);
		FileUtils.delDirectory(folderPath);
		String type = "reportAll".equals(sumSearch.getKey()) ? "0" : sumSearch.getKey();
		// The key "fczx" becomes the type "房产专项", which serves both as the factory key and as the
		// file name prefix, giving "房产专项.本人、配偶、共同生活的子女为所有权人或者共有人的房产情况.xlsx". Any other key is used
		// as it stands.
		type = "fczx".equals(type) ? "房产专项":type;
		List list = Lists.newArrayList();
		String name = ""; 
		// Every type other than "0" gets the house sheet name and the sumSearchHouse query, so the
		// key only needs to differ from "reportAll".
		if ("0".equals(type)) {
			name = "报告人基本情况";
			list = sumSearchService.getReportByType(sumSearch, userId);
		} else {
		    name = "本人、配偶、共同生活的子女为所有权人或者共有人的房产情况";
		    list = sumSearchService.sumSearchHouse(sumSearch, userId);
		}
		String fileName = ("0".equals(type) ? name : type + "." + name) + ".xlsx";
		// The type prefix can come from the request, so the name is checked through
		// resolveInFolder as in the other older exports.
		String fileFullPath = resolveInFolder(folderPath, fileName);
		FileUtils.createNewPermittedFile(fileFullPath);
		AbstractSumSearchExport sumSearchExport = SumSearchExportFactory.getInstance(type, fileFullPath);
		sumSearchExport.doWrite("Sheet1", list);
		sumSearchExport.finish();

		Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("path", PathUtils.join("static", "sumSearchHouse", orgId, fileName));
		resultMap.put("filename", fileName);

		return ReturnMsg.consSuccess(CompressUtils.compress(resultMap, pwd), "导出成功");
	}

	/**
	 * Paged 2023 drill-down for table three. The key is resolved through
	 * SumConfig2022ZZBEnum.getByName on every branch, and the enum constant selects the query.
	 * Compared with sumSearchThree it adds BodyStatus, ForeignHonor and ForeignPublication and
	 * uses getEmigrate2023 for Emigrate. It also normalises commas in the result rows before
	 * reading the total.
	 */
	@ApiOperation(value = "报告表三统计结果反查")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "total", paramType = "query", value = "是否为合计行", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class), })
	@PostMapping("/2023/sumSearchThree")
	@Translate
	public ReturnPageMsg sumSearchThree2023(SumSearch sumSearch, Pager pager) {
		// 获取当前用户信息
		LoginUser loginUser = AuthUtil.getUser();
		// 获取用户数据权限设置
		String userId = null;
		// 获取用户角色
		String roleType = AuthUtil.getUser().getDataRoleList().get(0);
		// 获取系统设置参数
		Map<String,String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// Same scope rule as the older handlers.
		String sysConfigValue = sysConfigSwitch.get("NETWORK_VERSION");
		if ("0".equals(sysConfigValue)) {
			userId = loginUser.getUserId();
		} else {
			if ("0".equals(roleType)) {
				userId = loginUser.getUserId();
			} else {
				userId = null;
			}
		}

		if ("1".equals(loginUser.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(loginUser.getRoleId())) {
			userId = "0953537b4ae27537641c00";
		}

		String key = sumSearch.getKey();
		// Paging is set before the enum lookup, and the lookup runs no query, so the paging still
		// reaches the service call below.
		PageHelper.startPage(pager.getPage(), pager.getRows());
		int size = 0;
		List list = Lists.newArrayList();
		// If getByName returns null for an unknown key, the enum switch throws
		// NullPointerException before the default case is reached. The default only covers enum
		// constants that have no case here.
		SumConfig2022ZZBEnum sumEnum = SumConfig2022ZZBEnum.getByName(key);
		switch (sumEnum) {
		case reportAll:
			list = sumSearchService.getReportByType(sumSearch, userId);
			break;
		case Marriage:
			list = sumSearchService.getMarriageSum(sumSearch, userId);
			break;
		case BodyStatus:
			list = sumSearchService.getBodyStatusSum(sumSearch, userId);
			break;
		case Abroad:
			list = sumSearchService.getAbroad(sumSearch, userId);
			break;
		case AbroadNo:
			list = sumSearchService.getAboradNo(sumSearch, userId);
			break;
		case Passport:
			list = sumSearchService.getPassport(sumSearch, userId);
			break;
		case PassportNo:
			list = sumSearchService.getPassportNo(sumSearch, userId);
			break;
		case Employ:
			list = sumSearchService.getEmploy(sumSearch, userId);
			break;
		case Emigrate:
			list = sumSearchService.getEmigrate2023(sumSearch, userId);
			break;
		case StationedAbroad:
			list = sumSearchService.getStationedAbroad(sumSearch, userId);
			break;
		case Criminal:
			list = sumSearchService.getCriminal(sumSearch, userId);
			break;
		case ForeignHonor:
			list = sumSearchService.getForeignHonor(sumSearch, userId);
			break;
		case ForeignPublication:
			list = sumSearchService.getForeignPublication(sumSearch, userId);
			break;
		default:
			PageHelper.clearPage();
			break;
		}
		// formatterSearchData edits the row objects in place and keeps the list object itself, so
		// the Page returned by the service still carries its total into PageInfo.
		formatterSearchData(list);
		PageInfo page1 = new PageInfo<>(list);
		size = (int) page1.getTotal();
		return ReturnPageMsg.consSuccess(size, list);
	}

	/**
	 * Reads the named bean property through its getter. When the value is a non-empty String, it
	 * writes it back with every ASCII comma replaced by a full-width comma; for example "A,B,C"
	 * becomes "A，B，C". Null, empty and non-String values are left unchanged. PropertyDescriptor
	 * needs both a getter and a setter for the field name, otherwise its constructor throws
	 * IntrospectionException.
	 */
	private void setAttributes(Object target, Class c, String fieldName) throws Exception {
		PropertyDescriptor pd = new PropertyDescriptor(fieldName, c);
		Method writeMethod = pd.getWriteMethod();
		Method readMethod = pd.getReadMethod();
		Object invoke = readMethod.invoke(target);
		if (invoke != null && invoke instanceof String) {
			String invokeStr = (String) invoke;
			if (StringUtils.isNotEmpty(invokeStr)) {
				invokeStr = invokeStr.replace(",", "，");
				writeMethod.invoke(target, invokeStr);
			}
		}
	}

	/**
	 * Applies setAttributes to workUnit and a0192 on each IBasicinfoDto element and skips elements
	 * of any other type. Both fields share one try block, so an exception on workUnit skips a0192
	 * for that element. The exception is printed and processing continues with the next element,
	 * so one failing row does not fail the request.
	 */
	private void formatterSearchData(List iBasicinfoDto) {
		iBasicinfoDto.stream().forEach(t -> {
			try {
				if (t instanceof IBasicinfoDto) {
					IBasicinfoDto c = (IBasicinfoDto) t;
					setAttributes(c, c.getClass(), "workUnit");
					setAttributes(c, c.getClass(), "a0192");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * Paged 2023 drill-down for table four, keyed through SumConfig2022Enum. The stock, fund,
	 * insurance and investment items, domestic and overseas, all use the map from
	 * finishingInvestmentParams2023, which filters on the row's amount band rather than the row
	 * list.
	 */
	@ApiOperation(value = "报告表四统计结果反查")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "total", paramType = "query", value = "是否为合计行", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = true, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = true, dataTypeClass = Integer.class), })
	@PostMapping("/2023/sumSearchFour")
	@Translate
	public ReturnPageMsg sumSearchFour2023(SumSearch sumSearch, Pager pager) {
		// 获取当前用户信息
		LoginUser loginUser = AuthUtil.getUser();
		// 获取用户数据权限设置
		String userId = null;
		// 获取用户角色
		String roleType = AuthUtil.getUser().getDataRoleList().get(0);
		// 获取系统设置参数
		Map<String,String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// Same scope rule as the other handlers.
		String sysConfigValue = sysConfigSwitch.get("NETWORK_VERSION");
		if ("0".equals(sysConfigValue)) {
			userId = loginUser.getUserId();
		} else {
			if ("0".equals(roleType)) {
				userId = loginUser.getUserId();
			} else {
				userId = null;
			}
		}

		if ("1".equals(loginUser.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(loginUser.getRoleId())) {
			userId = "0953537b4ae27537641c00";
		}

		PageHelper.startPage(pager.getPage(), pager.getRows());
		int size = 0;
		List list = Lists.newArrayList();
		String key = sumSearch.getKey();
		// A null result from getByName would make the enum switch throw NullPointerException, as
		// in sumSearchThree2023.
		SumConfig2022Enum sumEnum = SumConfig2022Enum.getByName(key);
		switch (sumEnum) {
		case reportAll:
			list = sumSearchService.getReportByType(sumSearch, userId);
			break;
		case Salary:
			list = sumSearchService.getSalary(sumSearch, userId);
			break;
		case Income:
			list = sumSearchService.getIncome(sumSearch, userId);
			break;
		case House:
			// getHouse2023 takes the same house map as the older getHouse.
			list = sumSearchService.getHouse2023(finishingHouseParams(sumSearch));
			break;
		case OverseasHouse:
			// finishingOverseasHouseParams distinguishes the money row from the count row; see
			// that helper for examples.
			list = sumSearchService.getOverseasHouse(finishingOverseasHouseParams(sumSearch));
			break;
		case Stock:
			list = sumSearchService.getStock(finishingInvestmentParams2023(sumSearch));
			break;
		case OverseasStock:
			list = sumSearchService.getOverseasStock(finishingInvestmentParams2023(sumSearch));
			break;
		case Fund:
			list = sumSearchService.getFund(finishingInvestmentParams2023(sumSearch));
			break;
		case OverseasFund:
			list = sumSearchService.getOverseasFund(finishingInvestmentParams2023(sumSearch));
			break;
		case Insurance:
			list = sumSearchService.getInsurance(finishingInvestmentParams2023(sumSearch));
			break;
		case OverseasInsurance:
			list = sumSearchService.getOverseasInsurance(finishingInvestmentParams2023(sumSearch));
			break;
		case DomesticInvest:
			list = sumSearchService.getDomesticInvest(finishingInvestmentParams2023(sumSearch));
			break;
		case OverseasInvest:
			list = sumSearchService.getOverseasInvest2023(finishingInvestmentParams2023(sumSearch));
			break;
		case Business:
			list = sumSearchService.getBusiness(finishingBusinessParams(sumSearch));
			break;
		case AgencyBusiness:
			list = sumSearchService.getAgencyBusiness(finishingAgencyBusinessParams(sumSearch));
			break;
		case StockBusiness:
			list = sumSearchService.getStockBusiness(finishingStockBusinessParams(sumSearch));
			break;
		case OverseasDeposit:
			list = sumSearchService.getOverseasDeposit(finishingOverseasDepositParams(sumSearch));
			break;
		default:
			// No query runs in this case, so the pending paging is cleared to keep it from
			// reaching a later query on this thread.
			PageHelper.clearPage();
			break;
		}
		// Comma normalisation happens before PageInfo reads the total, which it leaves unchanged.
		formatterSearchData(list);
		PageInfo page1 = new PageInfo<>(list);
		size = (int) page1.getTotal();
		return ReturnPageMsg.consSuccess(size, list);
	}

	/**
	 * Unpaged 2023 table three export. The ZZB enum picks the query and commas are normalised. The
	 * file name comes from the enum title of the active branch, or from the fixed reporter name
	 * for reportAll. The export class comes from getInstanceForZZB2023 or getInstance2023, chosen
	 * by the same branch check.
	 */
	@ApiOperation(value = "报告表三统计反查结果导出excel")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "year", paramType = "body", value = "年度", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "keyZh", paramType = "body", value = "一级菜单描述", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "rowZh", paramType = "body", value = "二级菜单描述", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "row", paramType = "body", value = "行数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "col", paramType = "body", value = "列数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "total", paramType = "body", value = "是否为合计行", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "key", paramType = "body", value = "报告事项", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "headerArrayStr", paramType = "body", value = "表格头信息数组字符串", required = false, dataTypeClass = String.class), })
	@PostMapping("/2023/sumSearchThreeExportExcel")
	@Translate
	public ReturnMsg sumSearchThreeExportExcel2023(@RequestBody SumSearch sumSearch, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd)
			throws Exception {
		// 获取当前用户信息
		LoginUser loginUser = AuthUtil.getUser();
		// 获取用户数据权限设置
		String userId = null;
		// Read here and used only by ExcelUtil.addTop after the workbook is finished.
		String secret = sumSearch.getSecret();
		// 获取用户角色
		String roleType = AuthUtil.getUser().getDataRoleList().get(0);

		// 获取系统设置参数
		Map<String,String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// Same scope rule as the query handlers.
		String sysConfigValue = sysConfigSwitch.get("NETWORK_VERSION");
		if ("0".equals(sysConfigValue)) {
			userId = loginUser.getUserId();
		} else {
			if ("0".equals(roleType)) {
				userId = loginUser.getUserId();
			} else {
				userId = null;
			}
		}

		if ("1".equals(loginUser.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(loginUser.getRoleId())) {
			userId = "0953537b4ae27537641c00";
		}

		String orgId = loginUser.getOrgId();
		// Same table three folder as the older export, decoded twice in the same way.
		String folderPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "sumSearchThree"+ File.separator + orgId;
		folderPath = URLDecoder.decode(folderPath, "UTF-8");
		// The folder is created before delDirectory runs, and both steps precede the new file.
		FileUtils.createDirectory(folderPath);
		FileUtils.delDirectory(folderPath);
		// type is "0" for reportAll and the raw key otherwise; it drives the reporter file name
		// check and the factory, while key feeds the enum lookups.
		String type = "reportAll".equals(sumSearch.getKey()) ? "0" : sumSearch.getKey();
		String key = sumSearch.getKey();
		List list = Lists.newArrayList();
		String name = "";
		SumConfig2022ZZBEnum sumEnum = SumConfig2022ZZBEnum.getByName(key);
		// Only reportAll sets name; every other case leaves it empty and relies on the enum title
		// for the file name.
		switch (sumEnum) {
		case reportAll:
			name = "报告人基本情况";
			list = sumSearchService.getReportByType(sumSearch, userId);
			break;
		case Marriage:
			list = sumSearchService.getMarriageSum(sumSearch, userId);
			break;
		case BodyStatus:
			list = sumSearchService.getBodyStatusSum(sumSearch, userId);
			break;
		case Abroad:
			list = sumSearchService.getAbroad(sumSearch, userId);
			break;
		case AbroadNo:
			list = sumSearchService.getAboradNo(sumSearch, userId);
			break;
		case Passport:
			list = sumSearchService.getPassport(sumSearch, userId);
			break;
		case PassportNo:
			list = sumSearchService.getPassportNo(sumSearch, userId);
			break;
		case Employ:
			list = sumSearchService.getEmploy(sumSearch, userId);
			break;
		case Emigrate:
			list = sumSearchService.getEmigrate2023(sumSearch, userId);
			break;
		case StationedAbroad:
			list = sumSearchService.getStationedAbroad(sumSearch, userId);
			break;
		case Criminal:
			list = sumSearchService.getCriminal(sumSearch, userId);
			break;
		case ForeignHonor:
			list = sumSearchService.getForeignHonor(sumSearch, userId);
			break;
		case ForeignPublication:
			list = sumSearchService.getForeignPublication(sumSearch, userId);
			break;
		default:
			break;
		}
		// Commas are normalised before writing, so the spreadsheet shows the full-width form in
		// workUnit and a0192.
		formatterSearchData(list);
		String title = "";
		// For non-ZZB deployments the title comes from SumConfig2022Enum, so the key has to be
		// known to that enum as well for getTitle to be callable.
		if(BranchCache.isZZBVersion()){
			sumEnum = SumConfig2022ZZBEnum.getByName(key);
			title = sumEnum.getTitle();
		}else {
			SumConfig2022Enum sumEnum1 = SumConfig2022Enum.getByName(key);
			title = sumEnum1.getTitle();
		}
		// Example: reportAll gives "报告人基本情况.xlsx"; any other key gives "<title>.xlsx" with no key
		// prefix, unlike the older exports.
		String fileName = ("0".equals(type) ? name : title) + ".xlsx";
		// The full path is a direct concatenation of folder and file name.
		String fileFullPath = folderPath + File.separator + fileName;
		FileUtils.createFile(fileFullPath);
		// The factory choice and the title both depend on BranchCache.isZZBVersion, so the sheet
		// layout and the file name always follow the same branch.
		AbstractSumSearchExport sumSearchExport = BranchCache.isZZBVersion() ? SumSearchExportFactory.getInstanceForZZB2023(type, fileFullPath):SumSearchExportFactory.getInstance2023(type, fileFullPath);
		sumSearchExport.doWrite("Sheet1", list);
		sumSearchExport.finish();

		Map<String, Object> resultMap = new HashMap<>();
		// PathUtils.join only builds the relative path string, so computing it before addTop does
		// not affect the file.
		String pathFile = PathUtils.join("static", "sumSearchThree", orgId, fileName);
		// 为导出的Excel添加顶部信息
		ExcelUtil.addTop(secret, fileFullPath);
		resultMap.put("path", pathFile);
		resultMap.put("filename", fileName);

		return ReturnMsg.consSuccess(CompressUtils.compress(resultMap, pwd), "导出成功");
	}

	/**
	 * 2023 table four export. It follows the same flow as sumSearchThreeExportExcel2023, runs the
	 * table four queries and writes to static/sumSearchFour/<orgId>.
	 */
	@ApiOperation(value = "报告表四统计反查结果导出excel")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "year", paramType = "body", value = "年度", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "keyZh", paramType = "body", value = "一级菜单描述", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "rowZh", paramType = "body", value = "二级菜单描述", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "row", paramType = "body", value = "行数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "col", paramType = "body", value = "列数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "total", paramType = "body", value = "是否为合计行", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "key", paramType = "body", value = "报告事项", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "headerArrayStr", paramType = "body", value = "表格头信息数组字符串", required = true, dataTypeClass = String.class), })
	@PostMapping("/2023/sumSearchFourExportExcel")
	@Translate
	public ReturnMsg sumSearchFourExportExcel2023(@RequestBody SumSearch sumSearch, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd)
			throws Exception {
		// 获取当前用户信息
		LoginUser loginUser = AuthUtil.getUser();
		// 获取用户数据权限设置
		String userId = null;
		// 获取用户角色
		String roleType = AuthUtil.getUser().getDataRoleList().get(0);
		String secret = sumSearch.getSecret();
		// 获取系统设置参数
		Map<String,String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// Same scope rule as the other handlers.
		String sysConfigValue = sysConfigSwitch.get("NETWORK_VERSION");
		if ("0".equals(sysConfigValue)) {
			userId = loginUser.getUserId();
		} else {
			if ("0".equals(roleType)) {
				userId = loginUser.getUserId();
			} else {
				userId = null;
			}
		}

		if ("1".equals(loginUser.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(loginUser.getRoleId())) {
			userId = "0953537b4ae27537641c00";
		}

		String orgId = loginUser.getOrgId();
		// Folder for table four exports, decoded once.
		String folderPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "sumSearchFour"+ File.separator + orgId;
		FileUtils.createDirectory(folderPath);
		FileUtils.delDirectory(folderPath);
		// "reportAll" becomes "0", which selects the fixed reporter file name below.
		String type = "reportAll".equals(sumSearch.getKey()) ? "0" : sumSearch.getKey();
		String key = sumSearch.getKey();
		List list = Lists.newArrayList();
		String name = "";
		SumConfig2022ZZBEnum sumEnum = SumConfig2022ZZBEnum.getByName(key);
		switch (sumEnum) {
		case reportAll:
			name = "报告人基本情况";
			list = sumSearchService.getReportByType(sumSearch, userId);
			break;
		case Salary:
			list = sumSearchService.getSalary(sumSearch, userId);
			break;
		case Income:
			list = sumSearchService.getIncome(sumSearch, userId);
			break;
		case House:
			// The investment-style cases below each build their own map through
			// finishingInvestmentParams2023, so every call reads the current row value.
			list = sumSearchService.getHouse2023(finishingHouseParams(sumSearch));
			break;
		case OverseasHouse:
			list = sumSearchService.getOverseasHouse(finishingOverseasHouseParams(sumSearch));
			break;
		case Stock:
			list = sumSearchService.getStock(finishingInvestmentParams2023(sumSearch));
			break;
		case OverseasStock:
			list = sumSearchService.getOverseasStock(finishingInvestmentParams2023(sumSearch));
			break;
		case Fund:
			list = sumSearchService.getFund(finishingInvestmentParams2023(sumSearch));
			break;
		case OverseasFund:
			list = sumSearchService.getOverseasFund(finishingInvestmentParams2023(sumSearch));
			break;
		case Insurance:
			list = sumSearchService.getInsurance(finishingInvestmentParams2023(sumSearch));
			break;
		case OverseasInsurance:
			list = sumSearchService.getOverseasInsurance(finishingInvestmentParams2023(sumSearch));
			break;
		case DomesticInvest:
			list = sumSearchService.getDomesticInvest(finishingInvestmentParams2023(sumSearch));
			break;
		case OverseasInvest:
			list = sumSearchService.getOverseasInvest2023(finishingInvestmentParams2023(sumSearch));
			break;
		case Business:
			list = sumSearchService.getBusiness(finishingBusinessParams(sumSearch));
			break;
		case AgencyBusiness:
			list = sumSearchService.getAgencyBusiness(finishingAgencyBusinessParams(sumSearch));
			break;
		case StockBusiness:
			list = sumSearchService.getStockBusiness(finishingStockBusinessParams(sumSearch));
			break;
		case OverseasDeposit:
			list = sumSearchService.getOverseasDeposit(finishingOverseasDepositParams(sumSearch));
			break;
		default:
			break;
		}
		// Commas are normalised in place before the rows are written.
		formatterSearchData(list);
		String title = "";
		if(BranchCache.isZZBVersion()){
			 sumEnum = SumConfig2022ZZBEnum.getByName(key);
			title = sumEnum.getTitle();
		}else {
			SumConfig2022Enum sumEnum1 = SumConfig2022Enum.getByName(key);
			title = sumEnum1.getTitle();
		}
		// Same naming as the table three 2023 export: the fixed reporter name for reportAll, the
		// enum title otherwise.
		String fileName = ("0".equals(type) ? name : title) + ".xlsx";
		String fileFullPath = folderPath + File.separator + fileName;
		FileUtils.createFile(fileFullPath);
		// Both the factory and the title follow BranchCache.isZZBVersion.
		AbstractSumSearchExport sumSearchExport = BranchCache.isZZBVersion() ? SumSearchExportFactory.getInstanceForZZB2023(type, fileFullPath):SumSearchExportFactory.getInstance2023(type, fileFullPath);
		sumSearchExport.doWrite("Sheet1", list);
		sumSearchExport.finish();
		Map<String, Object> resultMap = new HashMap<>();
		String pathFile = PathUtils.join("static", "sumSearchFour", orgId, fileName);
		// 为导出的Excel添加顶部信息
		ExcelUtil.addTop(secret, fileFullPath);
		resultMap.put("path", pathFile);
		resultMap.put("filename", fileName);

		return ReturnMsg.consSuccess(CompressUtils.compress(resultMap, pwd), "导出成功");
	}

    /**
     * Builds the map for getHouse and getHouse2023. For a non-total cell it copies the clicked
     * column's field, translated by SumSynthesisUtil, together with its value. The first row entry
     * then becomes type, and a second entry adds count, nature or source. Example: rows ["03","2"]
     * give type "03", nature "02" and count "2"; ["04","all"] give type "04", nature "01" and
     * count "".
     */
    private Map<String,Object> finishingHouseParams(SumSearch sumSearch) {
        Map<String,Object> paramMap = new HashMap<>();
        
        boolean isTotal = sumSearch.isTotal();
        if(isTotal == false) {
            // A non-total cell needs queryField to be present, because the map is read with get
            // straight away.
            Map<String,Object> queryFieldMap = sumSearch.getQueryField();
            // fieldName stores the translated column, but addJobUnitType below receives the raw
            // fieldName, so "party" and "institution" are matched before translation.
            paramMap.put("fieldName",SumSynthesisUtil.getTableFieldNoTableName((String)queryFieldMap.get("fieldName"), (String)queryFieldMap.get("fieldValue")));
            paramMap.put("fieldValue", queryFieldMap.get("fieldValue"));
    
            paramMap = addJobUnitType((String)queryFieldMap.get("fieldName"), paramMap);
        }
        
        List<String> rowList = sumSearch.getRowListBy();
        // 一级菜单
        if (CollectionUtils.isNotEmpty(rowList)) {
            String type = rowList.get(0);
            paramMap.put("type", type);
            // A one-entry row list sets only type. A second entry of "all" is stored as an empty
            // string rather than being omitted.
            if (rowList.size() == 2) {
                String secondType = rowList.get(1);
                // With two entries, a first entry outside "02" to "05" adds nothing beyond type.
                switch (type) {
                    case "02":
                        paramMap.put("count", "all".equals(secondType) ? "" : secondType);
                        break;
                    case "03":
                        paramMap.put("nature", "02");
                        paramMap.put("count", "all".equals(secondType) ? "" : secondType);
                        break;
                    case "04":
                        paramMap.put("nature", "01");
                        paramMap.put("count", "all".equals(secondType) ? "" : secondType);
                        break;
                    case "05":
                        paramMap.put("source", "all".equals(secondType) ? "" : secondType);
                        break;
                }
            }
        }
        return finishingCommonParams(paramMap, sumSearch);
    }

	/**
	 * Builds the map for getOverseasHouse. The first row entry is always stored as type. With a
	 * second entry other than "all", the money row sets overseasHouseMoney plus a flag named
	 * amount<entry>, for example ["overseasHouseMoney","3"] adds amount3=true. Any other first
	 * entry stores the second entry as overseasHouseCount.
	 */
	private Map<String,Object> finishingOverseasHouseParams(SumSearch sumSearch) {
		Map<String,Object> paramMap = new HashMap<>();

		boolean isTotal = sumSearch.isTotal();
		if(isTotal == false) {
			Map<String,Object> queryFieldMap = sumSearch.getQueryField();
			paramMap.put("fieldName",SumSynthesisUtil.getTableFieldNoTableName((String)queryFieldMap.get("fieldName"), (String)queryFieldMap.get("fieldValue")));
			paramMap.put("fieldValue", queryFieldMap.get("fieldValue"));

			paramMap = addJobUnitType((String)queryFieldMap.get("fieldName"), paramMap);
		}

		List<String> rowList = sumSearch.getRowListBy();
		// 一级菜单
		if (CollectionUtils.isNotEmpty(rowList)) {
			String type = rowList.get(0);
			paramMap.put("type", type);
			if (rowList.size() == 2) {
				String type2 = rowList.get(1);
				if("overseasHouseMoney".equals(type)){
					if(!"all".equals(type2)){
						paramMap.put("overseasHouseMoney", true);
						paramMap.put("amount"+type2, true);
					}
				}else{
					if(!"all".equals(type2)){
						paramMap.put("overseasHouseCount", type2);
					}
				}
			}
		}
		return finishingCommonParams(paramMap, sumSearch);
	}
    
    /**
     * Builds the map for getInvestment. With two entries, the row selects either the investment
     * type (one flag per code, with unknown codes meaning all) or an amount band flag named
     * amount<code>. With one entry it sets above100 plus stock100, fund100 or insurance100.
     * Example: ["type","04"] gives investmentType and multipleTypes; ["02"] gives above100 and
     * fund100. Unlike the house map, the row entries themselves are not stored.
     */
    private Map<String, Object> finishingInvestmentParams(SumSearch sumSearch) {
        Map<String,Object> paramMap = new HashMap<>();
        
        boolean isTotal = sumSearch.isTotal();
        if(isTotal == false) {
            Map<String,Object> queryFieldMap = sumSearch.getQueryField();
            paramMap.put("fieldName",SumSynthesisUtil.getTableFieldNoTableName((String)queryFieldMap.get("fieldName"), (String)queryFieldMap.get("fieldValue")));
            paramMap.put("fieldValue", queryFieldMap.get("fieldValue"));
    
            paramMap = addJobUnitType((String)queryFieldMap.get("fieldName"), paramMap);
        }

        List<String> rowList = sumSearch.getRowListBy();
        // 一级菜单
        if (CollectionUtils.isNotEmpty(rowList)) {
            String type = rowList.get(0);
            if (rowList.size() == 2) {
                String secondType = rowList.get(1);
                // A two-entry list whose first entry is neither "type" nor "total" adds no row
                // filter.
                if("type".equals(type)){
                    // 投资类型
                    paramMap.put("investmentType",true);
                    switch (secondType){
                        case "01":{
                            // 仅有股票
                            paramMap.put("onlyStock",true);
                            break;
                        }
                        case "02":{
                            // 仅有基金
                            paramMap.put("onlyFund",true);
                            break;
                        }
                        case "03":{
                            // 仅有保险
                            paramMap.put("onlyInsurance",true);
                            break;
                        }
                        case "04":{
                            // 同时有多种
                            paramMap.put("multipleTypes",true);
                            break;
                        }
                        // The "all" row and any unrecognised code both end up here.
                        default:{
                            // 全部
                            paramMap.put("all",true);
                            break;
                        }
                    }

                }else if("total".equals(type)){
                    // 投资总额
                    paramMap.put("investmentAmount",true);
                    // Example: ["total","3"] gives investmentAmount and amount3=true.
                    paramMap.put("amount" + secondType,true);
                }
            }else{
                // 只有1级菜单
                paramMap.put("above100",true);
                switch (type){
                    case "01":{
                        paramMap.put("stock100",true);
                        break;
                    }
                    case "02":{
                        paramMap.put("fund100",true);
                        break;
                    }
                    case "03":{
                        paramMap.put("insurance100",true);
                        break;
                    }
                }
            }
        }
        return finishingCommonParams(paramMap, sumSearch);
    }

	/**
	 * Builds the map for every 2023 stock, fund, insurance and investment query. It reads the row
	 * string, not the row list. "all" adds no amount filter, and any other value v adds
	 * investmentAmount plus amount0<v>; for example row "2" gives amount02. A null row is not
	 * equal to "all", so it yields amount0null.
	 */
	private Map<String, Object> finishingInvestmentParams2023(SumSearch sumSearch) {
		Map<String,Object> paramMap = new HashMap<>();

		boolean isTotal = sumSearch.isTotal();
		if(isTotal == false) {
			Map<String,Object> queryFieldMap = sumSearch.getQueryField();
			paramMap.put("fieldName",SumSynthesisUtil.getTableFieldNoTableName((String)queryFieldMap.get("fieldName"), (String)queryFieldMap.get("fieldValue")));
			paramMap.put("fieldValue", queryFieldMap.get("fieldValue"));

			paramMap = addJobUnitType((String)queryFieldMap.get("fieldName"), paramMap);
		}

		String row = sumSearch.getRow();
		if(!"all".equals(row)){
			// 投资总额
			paramMap.put("investmentAmount",true);
			paramMap.put("amount0" + row,true);
		}
		return finishingCommonParams(paramMap, sumSearch);
	}
    
    /**
     * 对应业务统计中的sql方法getBusiness
     * 处理投资企业或担任高职的具体参数
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingBusinessParams(SumSearch sumSearch) {
        Map<String,Object> paramMap = new HashMap<>();

        boolean isTotal = sumSearch.isTotal();
        if(isTotal == false) {
            Map<String,Object> queryFieldMap = sumSearch.getQueryField();
            paramMap.put("fieldName",SumSynthesisUtil.getTableFieldNoTableName((String)queryFieldMap.get("fieldName"), (String)queryFieldMap.get("fieldValue")));
            paramMap.put("fieldValue", queryFieldMap.get("fieldValue"));
            
            paramMap = addJobUnitType((String)queryFieldMap.get("fieldName"), paramMap);
        }

        // With two entries, the row filters by business type, by capital band (["total","2"] gives
        // total and totalCapital2) or by standardAffirm. With one entry it sets a state flag to
        // "1". "all", or an unknown entry, adds nothing.
        List<String> rowList = sumSearch.getRowListBy();
        if (CollectionUtils.isNotEmpty(rowList)) {
            String type = rowList.get(0);
            if (rowList.size() == 2) {
                String secondType = rowList.get(1);
                if("type".equals(type)){
                    // 企业类型
                    paramMap.put("type",true);
                    paramMap.put("business_type",secondType);
                }else if("total".equals(type)){
                    // 企业投资总额
                    paramMap.put("total",true);
                    paramMap.put("totalCapital"+secondType,true);
                }else if("standardAffirm".equals(type)){
                    paramMap.put("standardAffirm",secondType);
                }
            }else{
                switch (type){
                    case "shareholder":{
                        paramMap.put("shareholderState","1");
                        break;
                    }
                    case "position":{
                        paramMap.put("positionState","1");
                        break;
                    }
                    case "shareholderAndPosition":{
                        paramMap.put("shareholderAndPosition","1");
                        break;
                    }
                    case "interest":{
                        paramMap.put("interestState","1");
                        break;
                    }
                    case "all":{

                        break;
                    }
                }
            }
        }
        // The year string must parse as an integer, otherwise NumberFormatException ends the
        // request. From the threshold year on, the capital column is received_capital; before it,
        // personal_capital.
        if (Integer.parseInt(sumSearch.getYear()) >= 2025) {
            paramMap.put("businessCapitalColumn", "received_capital"); // 实缴
        } else {
            paramMap.put("businessCapitalColumn", "personal_capital"); // 个人出资
        }

        return finishingCommonParams(paramMap, sumSearch);
    }
    
    /**
     * 对应业务统计中的sql方法getAgencyBusiness
     * 处理有偿社会中介和法律服务机构
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingAgencyBusinessParams(SumSearch sumSearch) {
        Map<String,Object> paramMap = new HashMap<>();

        boolean isTotal = sumSearch.isTotal();
        if(isTotal == false) {
            Map<String,Object> queryFieldMap = sumSearch.getQueryField();
            paramMap.put("fieldName",SumSynthesisUtil.getTableFieldNoTableName((String)queryFieldMap.get("fieldName"), (String)queryFieldMap.get("fieldValue")));
            paramMap.put("fieldValue", queryFieldMap.get("fieldValue"));
            
            paramMap = addJobUnitType((String)queryFieldMap.get("fieldName"), paramMap);
        }

        // Same row handling as finishingBusinessParams, except that the type row is recognised by
        // "agencyType" and its code is stored under agencyType.
        List<String> rowList = sumSearch.getRowListBy();
        if (CollectionUtils.isNotEmpty(rowList)) {
            String type = rowList.get(0);
            if (rowList.size() == 2) {
                String secondType = rowList.get(1);
                if("agencyType".equals(type)){
                    // 机构类型
                    paramMap.put("type",true);
                    paramMap.put("agencyType",secondType);
                }else if("total".equals(type)){
                    // 投资总额
                    paramMap.put("total",true);
                    paramMap.put("totalCapital"+secondType,true);
                }else if("standardAffirm".equals(type)){
                    paramMap.put("standardAffirm",secondType);
                }
            }else{
                switch (type){
                    case "shareholder":{
                        paramMap.put("shareholderState","1");
                        break;
                    }
                    case "position":{
                        paramMap.put("positionState","1");
                        break;
                    }
                    case "shareholderAndPosition":{
                        paramMap.put("shareholderAndPosition","1");
                        break;
                    }
                    case "interest":{
                        paramMap.put("interestState","1");
                        break;
                    }
                    case "all":{

                        break;
                    }
                }
            }
        }

		// Same year switch and column names as finishingBusinessParams.
		if (Integer.parseInt(sumSearch.getYear()) >= 2025) {
			paramMap.put("businessCapitalColumn", "received_capital"); // 实缴
		} else {
			paramMap.put("businessCapitalColumn", "personal_capital"); // 个人出资
		}

        return finishingCommonParams(paramMap, sumSearch);
    }
    
    /**
     * 对应业务统计中的sql方法getStockBusiness
     * 处理私募股权投资基金
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingStockBusinessParams(SumSearch sumSearch) {
        Map<String,Object> paramMap = new HashMap<>();

        boolean isTotal = sumSearch.isTotal();
        if(isTotal == false) {
            Map<String,Object> queryFieldMap = sumSearch.getQueryField();
            paramMap.put("fieldName",SumSynthesisUtil.getTableFieldNoTableName((String)queryFieldMap.get("fieldName"), (String)queryFieldMap.get("fieldValue")));
            paramMap.put("fieldValue", queryFieldMap.get("fieldValue"));
            
            paramMap = addJobUnitType((String)queryFieldMap.get("fieldName"), paramMap);
        }

        // With two entries, totalStock and totalManager each set their own flag plus the same
        // totalCapital<code> key, and the two standard-affirm rows store the code under their own
        // keys. With one entry, each recognised name sets its matching flag to "1"; "interest"
        // maps to interestState. "all" adds nothing.
        List<String> rowList = sumSearch.getRowListBy();
        if (CollectionUtils.isNotEmpty(rowList)) {
            String type = rowList.get(0);
            if (rowList.size() == 2) {
                String secondType = rowList.get(1);
                if("totalStock".equals(type)){
                    // 配偶、子女及其配偶投资私募股权投资基金
                    paramMap.put("totalStock",true);
                    paramMap.put("totalCapital"+secondType,true);
                }else if("totalManager".equals(type)){
                    // 担任高级管理人员 信息
                    paramMap.put("totalManager",true);
                    paramMap.put("totalCapital"+secondType,true);
                }else if("stockStandardAffirm".equals(type)){
                    paramMap.put("stockStandardAffirm",secondType);
                }else if("managerStandardAffirm".equals(type)){
                    paramMap.put("managerStandardAffirm",secondType);
                }
            }else{
                switch (type){
                    case "stockState":{
                        paramMap.put("stockState","1");
                        break;
                    }
                    case "managerState":{
                        paramMap.put("managerState","1");
                        break;
                    }
                    case "stockAndManager":{
                        paramMap.put("stockAndManager","1");
                        break;
                    }
                    case "shareholderState":{
                        paramMap.put("shareholderState","1");
                        break;
                    }
                    case "positionState":{
                        paramMap.put("positionState","1");
                        break;
                    }
                    case "shareholderAndPosition":{
                        paramMap.put("shareholderAndPosition","1");
                        break;
                    }
                    case "controllerState":{
                        paramMap.put("controllerState","1");
                        break;
                    }
                    case "interest":{
                        paramMap.put("interestState","1");
                        break;
                    }
                    case "all":{

                        break;
                    }
                }
            }
        }
		// Below the threshold year this query uses paid_capital, while the other two business
		// helpers use personal_capital.
		if (Integer.parseInt(sumSearch.getYear()) >= 2025) {
			paramMap.put("businessCapitalColumn", "received_capital"); // 实缴
		} else {
			paramMap.put("businessCapitalColumn", "paid_capital");
		}

        return finishingCommonParams(paramMap, sumSearch);
    }

    /**
     * 对应统计中的sql方法getOverseasDeposit
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingOverseasDepositParams(SumSearch sumSearch) {
        Map<String,Object> paramMap = new HashMap<>();

        boolean isTotal = sumSearch.isTotal();
        if(isTotal == false) {
            Map<String,Object> queryFieldMap = sumSearch.getQueryField();
            paramMap.put("fieldName",SumSynthesisUtil.getTableFieldNoTableName((String)queryFieldMap.get("fieldName"), (String)queryFieldMap.get("fieldValue")));
            paramMap.put("fieldValue", queryFieldMap.get("fieldValue"));
            
            paramMap = addJobUnitType((String)queryFieldMap.get("fieldName"), paramMap);
        }

        //国（境）外存款
        List<String> rowList = sumSearch.getRowListBy();
        // Only the first row entry counts: ["02", ...] adds deposit02=true, and any later entries
        // are ignored.
        if (CollectionUtils.isNotEmpty(rowList)) {
            String type = rowList.get(0);
            paramMap.put("deposit"+type,true);
        }
        return finishingCommonParams(paramMap, sumSearch);
    }

    /**
     * 对应统计中的sql方法getOverseasInvest
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingOverseasInvestParams(SumSearch sumSearch) {
        Map<String,Object> paramMap = new HashMap<>();

        boolean isTotal = sumSearch.isTotal();
        if(isTotal == false) {
            Map<String,Object> queryFieldMap = sumSearch.getQueryField();
            paramMap.put("fieldName",SumSynthesisUtil.getTableFieldNoTableName((String)queryFieldMap.get("fieldName"), (String)queryFieldMap.get("fieldValue")));
            paramMap.put("fieldValue", queryFieldMap.get("fieldValue"));
            
            paramMap = addJobUnitType((String)queryFieldMap.get("fieldName"), paramMap);
        }

        // The second entry is read without a size check, so this helper expects a two-entry row
        // list; with a single entry, get(1) throws IndexOutOfBoundsException. ["type","3"] sets
        // type and invest_type "3"; ["total","2"] sets total and total2.
        List<String> rowList = sumSearch.getRowListBy();
        if (CollectionUtils.isNotEmpty(rowList)) {
            String type = rowList.get(0);
            String secondType = rowList.get(1);
            if ("type".equals(type)) {
                paramMap.put("type",true);
                paramMap.put("invest_type",secondType);
            }else if ("total".equals(type)) {
                paramMap.put("total",true);
                paramMap.put("total"+secondType,true);
            }
        }
        return finishingCommonParams(paramMap, sumSearch);
    }
    
    /**
     * 对于部分公共参数的填充
     * @param paramMap originParam map
     * @param sumSearch search instance.
     * @return paramMap
     */
    private Map<String, Object> finishingCommonParams(Map<String, Object> paramMap, SumSearch sumSearch) {
		// Recomputes the same data scope as the handlers, because these helpers receive only the
		// SumSearch. year and userId are put after the item-specific keys, so they replace any
		// entries with the same names. The fixed-user override then replaces userId when both of
		// its conditions hold.
		LoginUser loginUser = AuthUtil.getUser();
		String userId = null;
		String roleType = AuthUtil.getUser().getDataRoleList().get(0);
		Map<String,String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		String sysConfigValue = sysConfigSwitch.get("NETWORK_VERSION");
		if ("0".equals(sysConfigValue)) {
			userId = loginUser.getUserId();
		} else {
			if ("0".equals(roleType)) {
				userId = loginUser.getUserId();
			} else {
				userId = null;
			}
		}
		paramMap.put("year", sumSearch.getYear());
		paramMap.put("userId", userId);
		if ("1".equals(loginUser.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(loginUser.getRoleId())) {
			paramMap.put("userId","0953537b4ae27537641c00");
		}
		// Runs last, with year and userId already in the map.
		ParamToMap.addAdvancedParamToMap(sumSearch, paramMap);
        return paramMap;
    }
}
