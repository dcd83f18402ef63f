/*
 * Serves yearly statistics rows for report tables three and four, and exports an
 * overseas-information spreadsheet to disk. Each category endpoint runs the same steps. It reads
 * the logged-in user from AuthUtil and decides whether to pin the SynthesisQueryDTO to that user's
 * id. It then swaps in a fixed id when a switch and role id match, calls the matching
 * SumSynthesis2023Service method, and wraps the rows in a one-entry map keyed by an enum constant
 * name. The configuration endpoint forwards year and group to SumConfigService, and the export
 * endpoint clears and refills a per-user folder under the class path.
 */
package com.telvirel.personalmatters.inputreport.api.sum;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.write.builder.ExcelWriterBuilder;
import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.easyexcel.CustomColumnWidthStyleStrategy;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.SumConfigDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisOverseasInfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumConfigService;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesis2023Service;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022Enum;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022ZZBEnum;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/** 汇总综合-报告表三、报告表四统计 */
@SuppressWarnings("ALL")
@Api(tags = {"汇总综合-报告表三、报告表四统计"})
@RestController
@RequestMapping("/API/sumSynthesis")
public class SumSynthesis2023Controller {

	// Source of every category list and of the export rows; each category endpoint and the export
	// call one of its methods.
	@Autowired
	private SumSynthesis2023Service sumSynthesisService;

	// Read only by getStatisticConfig, to fetch the statistics configuration for a year and a
	// group.
	@Autowired
	private SumConfigService sumConfigService;


	// Returns the configuration list unchanged. Group is documented as B for table three and C for
	// table four. Neither parameter is checked here, so a null or unknown value goes straight to
	// the service.
	@ApiOperation("获取统计配置")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class),
			@ApiImplicitParam(name="group",paramType = "query",value = "B表3 C表4",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/getStatisticConfig")
	public ReturnMsg getStatisticConfig(String year,String group) {
		List<SumConfigDTO> config = sumConfigService.getConfig(year, group);
		return ReturnMsg.consSuccess(config);
	}

	// Health-status rows. The user-scoping block inside is repeated in every category endpoint
	// below, so a change to who may see whose data must be made in each copy.
	@ApiOperation("本人的健康状况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getBodyStatus")
	public ReturnMsg getBodyStatus(SynthesisQueryDTO synthesisQueryDTO) {
		// AuthUtil.getUser() is called again on the following lines. All calls are expected to
		// yield the same logged-in user for this request.
		LoginUser user = AuthUtil.getUser();
		// Only the first data role is consulted. The user must have at least one, because get(0)
		// on an empty list throws IndexOutOfBoundsException and the request fails.
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// Scoping rule: when NETWORK_VERSION is "0", every caller is limited to their own id.
		// Otherwise only a caller whose first data role is "0" is limited, and any other role
		// keeps the userId bound from the request. A missing switch key gives null, which fails
		// the equals test and falls through to the role test.
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		// Runs after the scoping rule, so it overrides it. When the GBC_USER_XJ switch is "1" and
		// the caller's role id equals the fixed value, the query is pointed at a fixed user id
		// instead of the caller's own.
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		// The DTO now holds the bound year plus the userId chosen above; filtering and counting
		// happen in the service.
		List<SumRow> sum = sumSynthesisService.getBodyStatus(synthesisQueryDTO);
		// The one-entry map lets the client pick the list by category name, e.g. {"BodyStatus":
		// [rows]}.
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.BodyStatus.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("本人、配偶、共同生活的子女在境内的房产情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getHouse")
	public ReturnMsg getHouse(SynthesisQueryDTO synthesisQueryDTO) {
		// Domestic property rows, built with the same scoping and override steps as getBodyStatus.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getHouse(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		// Keyed "House", the enum constant name.
		map.put(SumConfig2022Enum.House.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("本人、配偶、共同生活的子女在国（境）外的房产等不动产情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getOverseasHouse")
	public ReturnMsg getOverseasHouse(SynthesisQueryDTO synthesisQueryDTO) {
		// Overseas real-estate rows. Same steps as above, keyed by the OverseasHouse constant.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		// Same fixed-id substitution; it must stay after the scoping branch or the scoping would
		// overwrite it.
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getOverseasHouse(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.OverseasHouse.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("本人、配偶、共同生活的子女境内持有股票的情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getStock")
	public ReturnMsg getStock(SynthesisQueryDTO synthesisQueryDTO) {
		// Domestic stock rows, keyed by the Stock constant.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getStock(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.Stock.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("本人、配偶、共同生活的子女国（境）外持有股票的情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getOverseasStock")
	public ReturnMsg getOverseasStock(SynthesisQueryDTO synthesisQueryDTO) {
		// Overseas stock rows, keyed by the OverseasStock constant.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getOverseasStock(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.OverseasStock.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("本人、配偶、共同生活的子女境内持有基金的情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getFund")
	public ReturnMsg getFund(SynthesisQueryDTO synthesisQueryDTO) {
		// Domestic fund rows, keyed by the Fund constant.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getFund(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.Fund.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("本人、配偶、共同生活的子女国（境）外持有基金的情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getOverseasFund")
	public ReturnMsg getOverseasFund(SynthesisQueryDTO synthesisQueryDTO) {
		// Overseas fund rows, keyed by the OverseasFund constant.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getOverseasFund(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.OverseasFund.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("本人、配偶、共同生活的子女境内持有投资型保险的情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getInsurance")
	public ReturnMsg getInsurance(SynthesisQueryDTO synthesisQueryDTO) {
		// Domestic investment-type insurance rows, keyed by the Insurance constant.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getInsurance(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.Insurance.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("本人、配偶、共同生活的子女国（境）外持有投资型保险的情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getOverseasInsurance")
	public ReturnMsg getOverseasInsurance(SynthesisQueryDTO synthesisQueryDTO) {
		// Overseas investment-type insurance rows, keyed by the OverseasInsurance constant.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getOverseasInsurance(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.OverseasInsurance.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("本人、配偶、共同生活的子女境内投资或以其他方式持有股票、基金、投资型保险的情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getDomesticInvest")
	public ReturnMsg getDomesticInvest(SynthesisQueryDTO synthesisQueryDTO) {
		// Combined domestic stock, fund and insurance holdings, kept as a separate list from the
		// three single-kind endpoints and keyed by the DomesticInvest constant.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getDomesticInvest(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.DomesticInvest.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("本人、配偶、共同生活的子女在国（境）外的投资情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getOverseasInvest")
	public ReturnMsg getOverseasInvest(SynthesisQueryDTO synthesisQueryDTO) {
		// Overseas investment rows, keyed by the OverseasInvest constant.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getOverseasInvest(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.OverseasInvest.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getBusiness")
	public ReturnMsg getBusiness(SynthesisQueryDTO synthesisQueryDTO) {
		// Rows for enterprises in which family members invest or hold senior posts, keyed by the
		// Business constant.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getBusiness(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.Business.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("配偶、子女及其配偶开办的有偿社会中介和法律服务机构情况或者从事有偿社会中介和法律服务的机构情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getAgencyBusiness")
	public ReturnMsg getAgencyBusiness(SynthesisQueryDTO synthesisQueryDTO) {
		// Rows for paid intermediary and legal-service bodies run or staffed by family members,
		// keyed by the AgencyBusiness constant.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getAgencyBusiness(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.AgencyBusiness.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getStockBusiness")
	public ReturnMsg getStockBusiness(SynthesisQueryDTO synthesisQueryDTO) {
		// Rows for private equity funds and fund managers tied to family members, keyed by the
		// StockBusiness constant.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getStockBusiness(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.StockBusiness.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("配偶、子女及其配偶移居国（境）外的情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getEmigrateHmtSum")
	public ReturnMsg getEmigrateHmtSum(SynthesisQueryDTO synthesisQueryDTO) {
		// Emigration rows. The map key is the Emigrate constant, not a name derived from the
		// method, so clients must look up "Emigrate".
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getEmigrateHmtSum(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022Enum.Emigrate.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("本人接受国（境）外机构、组织给予的荣誉、学术称号（职务）、奖励、资助或者聘任等情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getForeignHonor")
	public ReturnMsg getForeignHonor(SynthesisQueryDTO synthesisQueryDTO) {
		// Foreign honours and appointments. The key comes from SumConfig2022ZZBEnum rather than
		// SumConfig2022Enum, unlike the endpoints above.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		// Same service call pattern; only the enum used for the key differs.
		List<SumRow> sum = sumSynthesisService.getForeignHonor(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022ZZBEnum.ForeignHonor.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("本人在国（境）外发表文章、出版著作的情况")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class)
	})
	@PostMapping("/2023/getForeignPublication")
	public ReturnMsg getForeignPublication(SynthesisQueryDTO synthesisQueryDTO) {
		// Overseas publications, also keyed from SumConfig2022ZZBEnum.
		LoginUser user = AuthUtil.getUser();
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			synthesisQueryDTO.setUserId(user.getUserId());
		} else if ("0".equals(roleType)) {
			synthesisQueryDTO.setUserId(user.getUserId());
		}
		if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))
				&& "66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
			synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
		}
		List<SumRow> sum = sumSynthesisService.getForeignPublication(synthesisQueryDTO);
		Map<String,List<SumRow>> map = Maps.newHashMap();
		map.put(SumConfig2022ZZBEnum.ForeignPublication.name(),sum);
		return ReturnMsg.consSuccess(map);
	}

	@ApiOperation("导出境外信息excel")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year",paramType = "query",value = "年度",required = true,dataTypeClass = String.class),
			@ApiImplicitParam(name="pwd",paramType = "query",value = "密码",required = false,dataTypeClass = String.class)
	})
	@PostMapping("/exportExcelOverseasInfo")
	public ReturnMsg exportExcelOverseasInfo(String year,@RequestParam(value = "pwd",defaultValue = "",required = false)String pwd) throws Exception {
		// Folder static/excel/<orgId>/<userId>, relative to the class path root. The same relative
		// form is returned to the client, so it must not be made absolute.
		String path = "static" + File.separator + "excel" + File.separator + AuthUtil.getUser().getOrgId() + File.separator + AuthUtil.getUser().getUserId();
		String classpath = PathUtils.getClassPath();
		// The class path is decoded as UTF-8 in case it holds URL escapes such as %20 for a space.
		// Left encoded, the folder would be made under the escaped name.
		classpath = URLDecoder.decode(classpath, "UTF-8");
		// Plain concatenation, so the class path is expected to end with a separator before
		// "static" is appended.
		String filePath = classpath + path;
		//封装列表数据前，先删除之前的历史文件
		FileUtils.delDirectory(filePath);
		//创建文件夹
		FileUtils.mkPermittedDirs(filePath);
		// Sheet name written into the workbook; it is separate from the file name built later.
		String sheetName = "境外信息";
		// Filter parameters passed to getOverseasInfo. reportType is fixed at "01" for every
		// export.
		Map<String, Object> param = new HashMap<>();
		param.put("year",year);
		param.put("reportType","01");
		// Only in the ZZB branch is the oldDataBatch filter "tj" added; other branches leave the
		// key out entirely.
		if (BranchCache.isZZBVersion()) {
			param.put("oldDataBatch","tj");
		}
		LoginUser user = AuthUtil.getUser();
		// Same first-data-role precondition as the category endpoints: an empty role list throws
		// here.
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// Same scoping rule as the category endpoints, expressed as a createBy filter instead of a
		// DTO field. The fixed-id substitution is not applied here. When neither condition holds,
		// no createBy key is set.
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			param.put("createBy", user.getUserId());
		} else if ("0".equals(roleType)) {
			param.put("createBy", user.getUserId());
		}
		// Rows to write; their security classes also decide the file-name prefix below.
		List<SynthesisOverseasInfoDto> overseasInfoList = sumSynthesisService.getOverseasInfo(param);
		//文件名前加上最高密级的前缀
		String excelName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(overseasInfoList))+"境外信息表.xls";
		// The file lands in the folder just recreated. Its name is the prefix for the highest
		// security class among the rows followed by the fixed base name, e.g. "<prefix>境外信息表.xls".
		ExcelWriterBuilder excelWriterBuilder = EasyExcel.write(filePath + File.separator + excelName,SynthesisOverseasInfoDto.class);
		// An absent pwd arrives as "" because of the defaultValue, so the workbook is
		// password-protected only when the caller sends a non-empty value.
		if (pwd != null && !pwd.isEmpty()) {
			excelWriterBuilder.password(pwd);
		}

		// Outside the FB version, column 0 is given width 0. This hides the first column in the
		// sheet while its values are still written.
		if (!SecurityUtil.isFBVersion()) {
			excelWriterBuilder.registerWriteHandler(new CustomColumnWidthStyleStrategy().setColumnWidth(0, 0));
		}
		// Writes every row into one sheet named by sheetName and finishes the file before the
		// response is built.
		excelWriterBuilder.sheet(sheetName).doWrite(overseasInfoList);
		// The response carries the relative path, the file name as stored on disk, and success
		// true. Failures in the steps above propagate as exceptions through throws Exception
		// rather than returning success false.
		Map result = new HashMap<>();
		result.put("path",path+ File.separator+excelName);
		result.put("filename",excelName);
		result.put("success",true);
		return ReturnMsg.consSuccess( result,"导出成功。");
	}
}
