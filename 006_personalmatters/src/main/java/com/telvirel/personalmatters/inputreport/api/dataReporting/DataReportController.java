/*
 * Serves the annual data-report proofreading endpoints under /API/dataReport: paged lists of a
 * year's report records, people with unfilled matters, ID-number anomalies and abnormally large
 * amounts, plus the large-amount recalculation, the left-panel summary counts, received merge
 * records, saving an ID review note and refreshing fill-in states. The year-based endpoints each
 * build one parameter map from the year, a login scope, report type "01" and usually isTransfer
 * "0". They then ask IBasicinfoService for a count and, after adding paging keys from
 * Pager.initPage, for one page. getUnreportedList then checks each person on that page against the
 * per-matter services and the person's incomplete-state record. getUnReportMap turns each missing
 * matter into a display map whose wording depends on the report-form version. Because each method
 * reuses a single map, keys added early, including paging keys removed before per-person queries,
 * shape every later query in that method.
 */
package com.telvirel.personalmatters.inputreport.api.dataReporting;

import com.google.common.collect.Lists;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoDeformity;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.Datareportdto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicQueryListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityListDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundListDto;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceListDto;
import com.telvirel.personalmatters.inputreport.domain.matterInfo.MatterInfoDto;
import com.telvirel.personalmatters.inputreport.domain.merge.dto.IMergeRecordingListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockListDto;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.bodyStatus.IBodyStatusService;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.service.deformity.IDeformityService;
import com.telvirel.personalmatters.inputreport.service.emigrate.IEmigrateService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.foreignHonor.IForeignHonorService;
import com.telvirel.personalmatters.inputreport.service.foreignPublication.IForeignPublicationService;
import com.telvirel.personalmatters.inputreport.service.fund.IFundService;
import com.telvirel.personalmatters.inputreport.service.house.IHouseService;
import com.telvirel.personalmatters.inputreport.service.income.IIncomeService;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.inputreport.service.insurance.IInsuranceService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryFsService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryHmtService;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeRecordingService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasDepositService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasInvestService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasFund.IOverseasFundService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasHouse.IOverseasHouseService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasInsurance.IOverseasInsuranceService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasStock.IOverseasStockService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.inputreport.service.salary.ISalaryService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.inputreport.util.ReportVersionUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 年度数据上报报告表信息校对 前端控制器
 */
@Api(tags = "年度数据上报报告表信息校对")
@RestController
@RequestMapping("/API/dataReport")
public class DataReportController {

    /**
     * 年度数据上报报告表信息 Service
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;

    /**
     * 配偶情况信息 Service
     */
    @Autowired
    private ISpouseService iSpouseService;

    /**
     * 婚恋情况表 Service
     */
    @Autowired
    private IMarriageService iMarriageService;

    /**
     * 身体状况表 Service
     */
    @Autowired
    private IBodyStatusService iBodyStatusService;

    /**
     * 本人持有往来港澳通行证、大陆居民往来台湾通行证情况 Service
     */
    @Autowired
    private IPassportNoService iPassportNoService;

    /**
     * 配偶、子女连续在国（境）外工作、生活情况 Service
     */
    @Autowired
    private IStationedAbroadService iStationedAbroadService;

    /**
     * 本人因私往来港澳、台湾情况 Service
     */
    @Autowired
    private IPassportService iPassporService;

    /**
     * 本人因私出国情况 Service
     */
    @Autowired
    private IAbroadService iAbroadService;

    /**
     * 本人持有普通护照情况 service
     */
    @Autowired
    private IAbroadNoService iAboradNoService;

    /**
     * 配偶、子女移居国（境）外情况 Service
     */
    @Autowired
    private IEmigrateService iEmigrateService;

    /**
     * 国（境）外荣誉信息 Service
     */
    @Autowired
    private IForeignHonorService iForeignHonorService;

    /**
     * 国（境）外出版物信息 Service
     */
    @Autowired
    private IForeignPublicationService iForeignPublicationService;


    /**
     * 子女与外国人、无国籍人通婚情况 Service
     */
    @Autowired
    private IIntermarryFsService iIntermarryFsService;

    /**
     * 配偶、子女及其配偶从业情况 Service
     */
    @Autowired
    private IEmployService iEmployService;

    /**
     * 子女与港澳以及台湾居民通婚情况 Service
     */
    @Autowired
    private IIntermarryHmtService iIntermarryHmtService;

    /**
     * 配偶、子女及其配偶被追究刑事责任情况 Service
     */
    @Autowired
    private ICriminalService iCriminalService;

    /**
     * 工资情况信息 service
     */
    @Autowired
    private ISalaryService iSalaryService;

    /**
     * 劳务所得信息 service
     */
    @Autowired
    private IIncomeService iIncomeService;

    /**
     * 房产情况信息 service
     */
    @Autowired
    private IHouseService iHouseService;


    /**
     * 股票情况信息 service
     */
    @Autowired
    private IStockService iStockService;

    /**
     * 基金情况信息 service
     */
    @Autowired
    private IFundService iFundService;

    /**
     * 投资型保险情况信息 service
     */
    @Autowired
    private IInsuranceService iInsuranceService;

    /**
     * 经商办企业情况信息 service
     */
    @Autowired
    private IBusinessService iBusinessService;

    /**
     * 国（境）外存款情况 Service
     */
    @Autowired
    private IOverseasDepositService iOverseasDepositService;

    /**
     * 国（境）外投资情况 Service
     */
    @Autowired
    private IOverseasInvestService iOverseasInvestService;

    /**
     * 数额畸大情况 Service
     */

    @Autowired
    private IDeformityService iDeformityService;

    /**
     * 合并记录 service
     */
    @Autowired
    private IMergeRecordingService iMergeRecordingService;

    /**
     * 国（境）外投资信息-房产 Service
     */
    @Autowired
    private IOverseasHouseService iOverseasHouseService;


    /**
     * 国（境）外投资信息-股票 Service
     */
    @Autowired
    private IOverseasStockService iOverseasStockService;

    /**
     * 国（境）外投资信息-基金 Service
     */
    @Autowired
    private IOverseasFundService iOverseasFundService;

    /**
     * 国（境）外投资信息-投资型保险 Service
     */
    @Autowired
    private IOverseasInsuranceService iOverseasInsuranceService;

    /**
     * 数额畸大核验 service
     */
    @Autowired
    private DeformCheck deformCheck;

    /**
     * 事项填报状态 Service
     */
    @Autowired
    private IIncompleteService iIncompleteService;

    //填报状态
    private static String unreportItemstatus = "未填报";

    /**
     * 获取报告表列表查询
     *
     * @param pager pager
     */
    @ApiOperation(value = "年度数据上报报告表信息校对获取报告表列表查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "order", paramType = "query", value = "排序方式", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "sort", paramType = "query", value = "排序字段", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/getDataReportList")
    @ResponseBody
    @Translate
    public ReturnPageMsg getAnnuadataReportList(Pager pager, String order, String sort, String year) throws IllegalArgumentException {

        // Lists the scoped full-time report records of the year whose isCheck filter is "00", one
        // page at a time; getAnnuadataReportTotal uses the same isCheck "00" filter for its check
        // count, so the list and that count agree.
        LoginUser user = AuthUtil.getUser();
        Map<String, Object> param = new HashMap<>();

        //年度
        param.put("year", year);

        // 获取登录 单位的 单位id 专职、兼职可共用
        String roleType = user.getDataRoleList().get(0);
        //取得系统开关
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        // Scope rule shared by the year-based endpoints: when NETWORK_VERSION is "0" the query is
        // always limited to the login user's id; otherwise only a first data role of "0" limits
        // it, and any other role leaves userId out, so the query sees no user filter. The data
        // role list must hold at least one entry, since get(0) throws on an empty list.
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("userId", user.getUserId());
        } else {
            if ("0".equals(roleType)) {
                param.put("userId", user.getUserId());
            }
        }

        // 排序字段
        param.put("sort", sort);
        // 排序方法
        param.put("order", order);
        // 是否已经核实
        param.put("isCheck", "00");

        // 报告表类型  专职
        param.put("reportType", "01");

        // 是否转出
        param.put("isTransfer", "0");

        // 获取数据
        int t_rowCount = iBasicinfoService.getCount(param);
        // Stays null when nothing matches, because the page is only requested for a positive
        // count; the response then carries a total of 0 and a null list.
        List<IBasicinfoListDto> t_dtoList = null;
        if (t_rowCount > 0) {
            // The count above was taken before the paging keys were added, so the total covers all
            // matches while the list holds one page.
            param.putAll(pager.initPage());
            t_dtoList = iBasicinfoService.getList(param);
        }

        return ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
    }

    /**
     * 未填报事项校验
     *
     * @param pager  pager
     * @param order  order
     * @param sort   sort
     * @param year   年度
     * @return return map
     * @throws Exception 校验异常
     */
    @ApiOperation(value = "未填报事项校验")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "order", paramType = "query", value = "排序方式", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "sort", paramType = "query", value = "排序字段", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/getUnreportedList")
    @ResponseBody
    @Translate
    @Loginfo(operKind = "4", operType = "0", operContent = "【年度数据导出】：检索${year}年度领导干部个人有关事项信息未填报一览表", operatorFlag = true)
    public ReturnPageMsg getUnreportedList(Pager pager, String order, String sort, String year) throws Exception {
        // Builds, for one page of people with unfilled matters, a list of missing-item maps per
        // person; the returned total is the unpaged count from getUnreportedCount, not the size of
        // result.
        LoginUser t_logined = AuthUtil.getUser();
        List<IBasicQueryListDto> result = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();

        //年度
        param.put("year", year);

        // 获取登录 单位的 单位id 专职、兼职可共用
        String roleType = t_logined.getDataRoleList().get(0);
        //取得系统开关
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("userId", t_logined.getUserId());
        } else {
            if ("0".equals(roleType)) {
                param.put("userId", t_logined.getUserId());
            }
        }

        // 排序字段
        param.put("sort", sort);
        // 排序方法
        param.put("order", order);

        // 报告表类型  专职
        param.put("reportType", "01");

        // 是否转出
        param.put("isTransfer", "0");


        // Starts as an empty list so the loop below does nothing when the count is 0, instead of
        // failing on a null list.
        List<IBasicQueryListDto> list = Lists.newArrayList();
        int t_rowCount = iBasicinfoService.getUnreportedCount(param);
        if (t_rowCount > 0) {
            param.putAll(pager.initPage());
            list = iBasicinfoService.getUnreportedList(param);
        }
        // startLine and rows are the paging keys added above; removing them stops the per-matter
        // count and list calls below, which reuse this map, from being paged.
        param.remove("startLine");
        param.remove("rows");

        for (int i = 0; i < list.size(); i++) {
            List<Map<String, String>> unReportList = new ArrayList<>();
            IBasicQueryListDto queryListDto = list.get(i);
            // type is the report-form version string, and every "2023".compareTo(type) test below
            // compares strings, which orders four-digit years like numbers: for "2024" the result
            // is negative, so the branches guarded by <= 0 (2023 and later) apply; for "2021" it
            // is positive and the pre-2023 branches apply.
            String type = ReportDataUtil.getCurrentType(queryListDto.getReportType(), queryListDto.getYear(), queryListDto.getReportDate());

            // The same map is reused for every person, so basicinfoId is overwritten on each pass
            // and the per-matter services count only this person's rows.
            param.put("basicinfoId", queryListDto.getId());
            //查询事项填报状态表
            IIncompletePojo incompletePojo = iIncompleteService.getByBasicId(queryListDto.getId());

            //个人基本信息
            if ("0".equals(queryListDto.getBasicinfoCheck())) {
                // Each check adds one entry through getUnReportMap with a matter code; that code
                // picks the text and, on 2023-and-later forms, is replaced by the version's own
                // code.
                unReportList.add(getUnReportMap(queryListDto.getId(), "0", type));
            }

            //婚恋状况表
            if (iMarriageService.getCount(param) == 0 || "0".equals(incompletePojo.getIsMarriageCmp())) {
                // Marriage has no opt-out flag: a missing row or an incomplete flag of "0" is
                // enough to list it.
                unReportList.add(getUnReportMap(queryListDto.getId(), "1", type));
            }
            //身体状况表
            if ("2023".compareTo(type) <= 0 && "0".equals(incompletePojo.getIsBodyStatusCmp())) {
                // Body status is only checked on 2023-and-later forms, and only through the
                // incomplete flag, with no row count.
                unReportList.add(getUnReportMap(queryListDto.getId(), "BodyStatus", type));
            }

            //本人持有普通护照情况
            if ("0".equals(queryListDto.getNoPassport()) && (iAboradNoService.getCount(param) == 0 || "0".equals(incompletePojo.getIsAbroadNoCmp()))) {
                // Pattern for most matters: the person's no-flag is "0", meaning such items were
                // declared, and either no rows exist or the incomplete record marks the matter
                // "0".
                unReportList.add(getUnReportMap(queryListDto.getId(), "2-1", type));
            }
            //本人因私出国情况
            if ("0".equals(queryListDto.getNoabroad()) && (iAbroadService.getCount(param) == 0 || "0".equals(incompletePojo.getIsAbroadCmp()))) {
                unReportList.add(getUnReportMap(queryListDto.getId(), "2-2", type));
            }

            // 本人持有港澳、台湾通行证情况
            if ("0".equals(queryListDto.getNoPass()) && (iPassportNoService.getCount(param) == 0 || "0".equals(incompletePojo.getIsPassportNoCmp()))) {
                unReportList.add(getUnReportMap(queryListDto.getId(), "3-1", type));
            }
            // 本人因私往来港澳、台湾情况
            if ("0".equals(queryListDto.getNoExit()) && (iPassporService.getCount(param) == 0 || "0".equals(incompletePojo.getIsPassportCmp()))) {
                unReportList.add(getUnReportMap(queryListDto.getId(), "3-2", type));
            }

            //国（境）外荣誉信息
            if (BranchCache.isZZBVersion()) {
                // Foreign honors and publications are checked only when BranchCache.isZZBVersion()
                // is true and the form is 2023 or later; the opt-out test is !"1", so a null flag
                // still counts as not opted out, unlike the "0".equals tests above, which need an
                // explicit "0".
                if ("2023".compareTo(type) <= 0 && (iForeignHonorService.getCount(param) == 0 || "0".equals(incompletePojo.getIsForeignHonorCmp())) && !"1".equals(queryListDto.getNoForeignHonor())) {
                    unReportList.add(getUnReportMap(queryListDto.getId(), "ForeignHonor", type));
                }
                //国（境）外出版物信息
                if ("2023".compareTo(type) <= 0 && (iForeignPublicationService.getCount(param) == 0 || "0".equals(incompletePojo.getIsForeignPublicationCmp())) && !"1".equals(queryListDto.getNoForeignPublication())) {
                    unReportList.add(getUnReportMap(queryListDto.getId(), "ForeignPublication", type));
                }
            }
            //配偶、子女及其配偶从业情况（2023起）
            if ("2023".compareTo(type) <= 0 && ("0".equals(queryListDto.getNoEmploy()) || "0".equals(incompletePojo.getIsEmployCmp()))) {
                // The 2023-and-later employment check runs when the person did not opt out or the
                // incomplete record flags it; the pre-2023 check below needs the opt-out flag
                // alone. The two version conditions exclude each other, so code "7" is added at
                // most once per person.
                boolean unEmploy = false;
                List<IEmployListDto> employList = iEmployService.getList(param);
                // A null or empty employment list counts as unfilled without further queries.
                if (employList == null || employList.size() == 0) {
                    unEmploy = true;
                } else {
                    // A positive count from checkEmployByBasicInfoId also marks the matter
                    // unfilled; only when that count is 0 are the loaded rows scanned for a blank
                    // isOverseas.
                    int unEmployCount = iEmployService.checkEmployByBasicInfoId(queryListDto.getId());
                    if (unEmployCount > 0) {
                        unEmploy = true;
                    } else {
                        // 如果其中有未维护好的数据不能报表
                        unEmploy = employList.stream().anyMatch(e -> StringUtils.isBlank(e.getIsOverseas()));
                    }
                }

                if (unEmploy) {
                    unReportList.add(getUnReportMap(queryListDto.getId(), "7", type));
                }
            }
            //子女与外国人、无国籍人通婚情况（2023前）
            if ("2023".compareTo(type) > 0 && "0".equals(queryListDto.getNoIntermarry()) && (iIntermarryFsService.getCount(param) == 0 || "0".equals(incompletePojo.getIsIntermarryFsCmp()))) {
                // The two intermarriage matters exist only on pre-2023 forms; from 2023 they are
                // not checked at all.
                unReportList.add(getUnReportMap(queryListDto.getId(), "4", type));
            }
            //子女与港澳以及台湾居民通婚情况（2023前）
            if ("2023".compareTo(type) > 0 && "0".equals(queryListDto.getNoGensmarry()) && (iIntermarryHmtService.getCount(param) == 0 || "0".equals(incompletePojo.getIsIntermarryHmtCmp()))) {
                unReportList.add(getUnReportMap(queryListDto.getId(), "5", type));
            }
            //配偶子女移居外国（境）的情况
            if ("0".equals(queryListDto.getNoEmigrate()) && (iEmigrateService.getCount(param) == 0 || "0".equals(incompletePojo.getIsEmigrateCmp()))) {
                // Emigration and the stay-abroad matter below apply to every form version.
                unReportList.add(getUnReportMap(queryListDto.getId(), "6-1", type));
            }
            //配偶、子女连续在国（境）外工作、生活一年以上的情况
            if ("0".equals(queryListDto.getNoUnemigrate()) && (iStationedAbroadService.getCount(param) == 0 || "0".equals(incompletePojo.getIsStationedAbroadCmp()))) {
                unReportList.add(getUnReportMap(queryListDto.getId(), "6-2", type));
            }
            //配偶、子女及其配偶从业情况（2023前）
            if ("2023".compareTo(type) > 0 && "0".equals(queryListDto.getNoEmploy())) {
                boolean unEmploy = false;
                List<IEmployListDto> employList = iEmployService.getList(param);
                if (employList == null || employList.size() == 0) {
                    unEmploy = true;
                } else {
                    int unEmployCount = iEmployService.checkEmployByBasicInfoId(queryListDto.getId());
                    if (unEmployCount > 0) {
                        unEmploy = true;
                    } else {
                        // 如果其中有未维护好的数据不能报表
                        unEmploy = employList.stream().anyMatch(e -> StringUtils.isBlank(e.getIsOverseas()));
                    }
                }

                if (unEmploy) {
                    unReportList.add(getUnReportMap(queryListDto.getId(), "7", type));
                }
            }

            //配偶、子女及其配偶被追究刑事责任情况
            if ("0".equals(queryListDto.getNoCriminal()) && (iCriminalService.getCount(param) == 0 || "0".equals(incompletePojo.getIsCriminalCmp()))) {
                unReportList.add(getUnReportMap(queryListDto.getId(), "8", type));
            }

            //工资情况信息
            if ((iSalaryService.getCount(param) == 0 || "0".equals(incompletePojo.getIsSalaryCmp()))) {
                // Salary has no opt-out flag, so every person is checked for at least one row and
                // a completed flag.
                unReportList.add(getUnReportMap(queryListDto.getId(), "9", type));
            }

            // 劳务所得信息
            if ("0".equals(queryListDto.getNoIncome()) && (iIncomeService.getCount(param) == 0 || "0".equals(incompletePojo.getIsIncomeCmp()))) {
                unReportList.add(getUnReportMap(queryListDto.getId(), "10", type));
            }
            // 房产情况信息
            if ("0".equals(queryListDto.getNoHouse()) && (iHouseService.getCount(param) == 0 || "0".equals(incompletePojo.getIsHouseCmp()))) {
                unReportList.add(getUnReportMap(queryListDto.getId(), "11", type));
            }

            // 国（境）外投资信息-房产
            if ("2023".compareTo(type) <= 0 && !"1".equals(queryListDto.getNoOverseasHouse()) && (iOverseasHouseService.getCount(param) == 0 || "0".equals(incompletePojo.getIsOverseasHouseCmp()))) {
                // The overseas investment items split by asset type (house, stock, fund,
                // insurance) are 2023-and-later only and use the !"1" opt-out test.
                unReportList.add(getUnReportMap(queryListDto.getId(), "OverseasHouse", type));
            }

            // 股票情况信息
            if ("0".equals(queryListDto.getNoStock())) {
                // Stock, fund, insurance, deposit and pre-2023 investment use a two-stage test:
                // with no rows or an incomplete flag of "0" the matter is added at once; otherwise
                // all rows are loaded and the matter is added if any row's
                // ReportDataUtil.getIncompleteSta result is "0". Example: three stock rows, one
                // returning "0", add code "12-1" once.
                if (!(iStockService.getCount(param) == 0 || "0".equals(incompletePojo.getIsStockCmp()))) {
                    List<IStockListDto> stockList = iStockService.getList(param);
                    if (stockList.stream().anyMatch(s -> "0".equals(ReportDataUtil.getIncompleteSta("12-1", s, null)))) {
                        unReportList.add(getUnReportMap(queryListDto.getId(), "12-1", type));
                    }
                } else {
                    unReportList.add(getUnReportMap(queryListDto.getId(), "12-1", type));
                }
            }

            // 国（境）外投资信息-股票
            if ("2023".compareTo(type) <= 0 && !"1".equals(queryListDto.getNoOverseasStock()) && (iOverseasStockService.getCount(param) == 0 || "0".equals(incompletePojo.getIsOverseasStockCmp()))) {
                unReportList.add(getUnReportMap(queryListDto.getId(), "OverseasStock", type));
            }

            // 基金情况信息
            if ("0".equals(queryListDto.getNoFund())) {
                // Same two-stage test as stocks, with the form version passed to getIncompleteSta
                // so the row check can depend on it.
                if (!(iFundService.getCount(param) == 0 || "0".equals(incompletePojo.getIsFundCmp()))) {
                    List<IFundListDto> fundList = iFundService.getList(param);
                    if (fundList.stream().anyMatch(s -> "0".equals(ReportDataUtil.getIncompleteSta("12-2", s, type)))) {
                        unReportList.add(getUnReportMap(queryListDto.getId(), "12-2", type));
                    }
                } else {
                    unReportList.add(getUnReportMap(queryListDto.getId(), "12-2", type));
                }
            }
            // 国（境）外投资信息-基金
            if ("2023".compareTo(type) <= 0 && !"1".equals(queryListDto.getNoOverseasFund()) && (iOverseasFundService.getCount(param) == 0 || "0".equals(incompletePojo.getIsOverseasFundCmp()))) {
                unReportList.add(getUnReportMap(queryListDto.getId(), "OverseasFund", type));
            }

            // 投资型保险情况信息
            if ("0".equals(queryListDto.getNoInsurance())) {
                if (!(iInsuranceService.getCount(param) == 0 || "0".equals(incompletePojo.getIsInsuranceCmp()))) {
                    List<IInsuranceListDto> insuranceList = iInsuranceService.getList(param);
                    if (insuranceList.stream().anyMatch(s -> "0".equals(ReportDataUtil.getIncompleteSta("12-3", s, type)))) {
                        unReportList.add(getUnReportMap(queryListDto.getId(), "12-3", type));
                    }
                } else {
                    unReportList.add(getUnReportMap(queryListDto.getId(), "12-3", type));
                }
            }
            // 国（境）外投资信息-投资型保险
            if ("2023".compareTo(type) <= 0 && !"1".equals(queryListDto.getNoOverseasInsurance()) && (iOverseasInsuranceService.getCount(param) == 0 || "0".equals(incompletePojo.getIsOverseasInsuranceCmp()))) {
                unReportList.add(getUnReportMap(queryListDto.getId(), "OverseasInsurance", type));
            }

            //经商办企业情况信息
            if ("2020".equals(ReportDataUtil.getCurrentType(queryListDto.getReportType(), queryListDto.getYear(), queryListDto.getReportDate()))) {
                // getCurrentType is called again with the same arguments as type; for version
                // "2020" there is one combined business matter "13", judged by row count only,
                // while any other version splits it into 13-1, 13-2 and 13-3, each with its own
                // count method and incomplete flag.
                if ("0".equals(queryListDto.getNoBusiness()) && iBusinessService.getCount(param) == 0) {
                    unReportList.add(getUnReportMap(queryListDto.getId(), "13", type));
                }
            } else {
                //投资企业或者担任高级职务情况
                if (!"1".equals(queryListDto.getNoBusiness()) && (iBusinessService.getCount(param) == 0 || "0".equals(incompletePojo.getIsBusinessCmp()))) {
                    // These three sub-matters use !"1", so a missing opt-out flag still asks for
                    // the matter.
                    unReportList.add(getUnReportMap(queryListDto.getId(), "13-1", type));
                }
                //开办有偿社会中介和法律服务机构或者从业情况
                if (!"1".equals(queryListDto.getNoAgencyBusiness()) && (iBusinessService.getAgencyCountByBasicId(param) == 0 || "0".equals(incompletePojo.getIsAgencyBusinessCmp()))) {
                    // Agency and private-equity business rows are counted by dedicated service
                    // methods on the same basicinfoId key.
                    unReportList.add(getUnReportMap(queryListDto.getId(), "13-2", type));
                }
                //投资私募股权投资基金或者担任高级职务情况
                if (!"1".equals(queryListDto.getNoStockBusiness()) && (iBusinessService.getStockCountByBasicId(param) == 0 || "0".equals(incompletePojo.getIsStockBusinessCmp()))) {
                    unReportList.add(getUnReportMap(queryListDto.getId(), "13-3", type));
                }
            }

            // 国（境）外存款情况
            if ("0".equals(queryListDto.getNoOverseasDeposit())) {
                // Overseas deposits apply to every version and use the two-stage row test with
                // code "14-1".
                if (!(iOverseasDepositService.getCount(param) == 0 || "0".equals(incompletePojo.getIsOverseasDepositCmp()))) {
                    List<IOverseasDepositListDto> depositList = iOverseasDepositService.getList(param);
                    if (depositList.stream().anyMatch(s -> "0".equals(ReportDataUtil.getIncompleteSta("14-1", s, type)))) {
                        unReportList.add(getUnReportMap(queryListDto.getId(), "14-1", type));
                    }
                } else {
                    unReportList.add(getUnReportMap(queryListDto.getId(), "14-1", type));
                }
            }

            // 国（境）外投资情况（2023前）
            if ("2023".compareTo(type) > 0 && "0".equals(queryListDto.getNoOverseasInvest())) {
                // The combined overseas investment matter "14-2" exists only before 2023; later
                // forms use the split overseas items above instead.
                if (!(iOverseasInvestService.getCount(param) == 0 || "0".equals(incompletePojo.getIsOverseasInvestCmp()))) {
                    List<IOverseasInvestListDto> investList = iOverseasInvestService.getList(param);
                    if (investList.stream().anyMatch(s -> "0".equals(ReportDataUtil.getIncompleteSta("14-2", s, type)))) {
                        unReportList.add(getUnReportMap(queryListDto.getId(), "14-2", type));
                    }
                } else {
                    unReportList.add(getUnReportMap(queryListDto.getId(), "14-2", type));
                }
            }

            // Every person on the page is returned: with nothing missing, an entry with an empty
            // matter code is still added so the row carries a message.
            if (unReportList.size() > 0) {
                queryListDto.setUnReportList(unReportList);
                result.add(queryListDto);
            } else {
                unReportList.add(getUnReportMap(queryListDto.getId(), "", type));
                queryListDto.setUnReportList(unReportList);
                result.add(queryListDto);
            }
        }

        // The total is the unpaged unreported count, while result holds only this page's people.
        return ReturnPageMsg.consSuccess(t_rowCount, result, "查询成功");
    }

    /**
     * 获取未填报事项
     *
     * @param id     id
     * @param matter 事项标识
     * @param type   报告表版本
     * @return map
     */
    private Map<String, String> getUnReportMap(String id, String matter, String type) {
        // Builds one display map for a missing matter: the code is converted to a flag, the flag
        // picks a fixed text, and on 2023-and-later forms the text and code are replaced from the
        // version's matter data.
        String unReportItem = "";
        // Codes with an entry in MATTER_FLAG_CONVERT become that flag; codes without one are used
        // unchanged as the flag, which lets callers pass names such as BodyStatus directly.
        String matterFlag = CommonConstants.MATTER_FLAG_CONVERT.get(matter) == null ? matter : CommonConstants.MATTER_FLAG_CONVERT.get(matter);
        switch (matterFlag) {
            case "Basicinfo":
                unReportItem = "本人的基本情况未填报完全";
                break;
            case "Marriage":
                unReportItem = "本人的婚姻情况未填报";
                break;
            case "BodyStatus":
                unReportItem = "本人的健康状况未填报";
                break;
            case "AbroadNo":
                unReportItem = "本人持有普通护照的情况未填报";
                break;
            case "Abroad":
                unReportItem = "本人因私出国的情况未填报";
                break;
            case "PassportNo":
                unReportItem = "本人持有往来港澳通行证、因私持有大陆居民往来台湾通行证的情况未填报";
                break;
            case "Passport":
                unReportItem = "本人因私往来港澳、台湾的情况未填报";
                break;
            case "IntermarryFs":
                unReportItem = "子女与外国人、无国籍人通婚的情况未填报";
                break;
            case "IntermarryHmt":
                unReportItem = "子女与港澳以及台湾居民通婚的情况未填报";
                break;
            case "Emigrate":
                unReportItem = "配偶、子女移居国（境）外的情况未填报";
                break;
            case "StationedAbroad":
                unReportItem = "配偶、子女虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况未填报";
                break;
            case "Employ":
                unReportItem = "配偶、子女及其配偶从业情况未填报";
                break;
            case "Criminal":
                unReportItem = "配偶、子女及其配偶被司法机关追究刑事责任的情况未填报";
                break;
            case "Salary":
                unReportItem = "本人的工资及各类奖金、津贴、补贴等（万元/全年）未填报";
                break;
            case "Income":
                unReportItem = "本人从事讲学、写作、咨询、审稿、书画等劳务所得（万元/全年）未填报";
                break;
            case "House":
                unReportItem = "本人、配偶、共同生活的子女为所有权人或者共有人的房产情况未填报";
                break;
            case "Stock":
                unReportItem = "本人、配偶、共同生活的子女投资或以其他方式持有股票的情况未填报";
                break;
            case "Fund":
                unReportItem = "本人、配偶、共同生活的子女投资或以其他方式持有基金的情况未填报";
                break;
            case "Insurance":
                unReportItem = "本人、配偶、共同生活的子女投资或以其他方式持有投资型保险的情况未填报";
                break;
            case "Business":
                unReportItem = "配偶、子女及其配偶经商办企业的情况未填报";
                // On versions 2021 and later the single business matter is shown as 13-1 with the
                // narrower text; for "2020" compareTo is positive and the code stays as passed.
                if ("2021".compareTo(type) <= 0) {
                    matter = "13-1";
                    unReportItem = "配偶、子女及其配偶投资企业或者担任高级职务的情况未填报";
                }
                break;
            case "AgencyBusiness":
                unReportItem = "配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况未填报";
                break;
            case "StockBusiness":
                unReportItem = "配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况未填报";
                break;
            case "OverseasDeposit":
                unReportItem = "本人、配偶、共同生活的子女在国（境）外的存款情况未填报";
                break;
            case "OverseasInvest":
                unReportItem = "本人、配偶、共同生活的子女在国（境）外的投资情况未填报";
                break;
            case "OverseasHouse":
                // These bare texts are only placeholders: as called from getUnreportedList these
                // matters are added only on 2023-and-later forms, where the block below overwrites
                // the text.
                unReportItem = "未填报";
                break;
            case "OverseasStock":
                unReportItem = "未填报";
                break;
            case "OverseasFund":
                unReportItem = "未填报";
                break;
            case "OverseasInsurance":
                unReportItem = "未填报";
                break;
            case "ForeignHonor":
                unReportItem = "未填报";
                break;
            case "ForeignPublication":
                unReportItem = "未填报";
                break;
            // Any flag not listed gets the generic text, which also makes the 2023 replacement
            // below skip it.
            default:
                unReportItem = "存在未填写完整的事项";
                break;
        }
        // Runs only for 2023-and-later forms and a recognised matter; every flag reaching here
        // must exist in the version data from ReportVersionUtil, otherwise get returns null and
        // the getFullName call throws.
        if ("2023".compareTo(type) <= 0 && !"存在未填写完整的事项".equals(unReportItem)) {
            Map<String, MatterInfoDto> versionData = ReportVersionUtil.getVersionByType(type);
            String fullName = versionData.get(matterFlag).getFullName();
            // A numbering prefix is stripped when the first dot sits within the first five
            // characters: "3.Houses" becomes "Houses", while a name whose first dot is at index 7
            // stays whole.
            if (fullName.contains(".") && fullName.indexOf(".") < 5) {
                fullName = fullName.substring(fullName.indexOf(".") + 1);
            }
            unReportItem = fullName + "未填报";
            // The map's type entry then carries the version's code instead of the code the caller
            // passed.
            matter = versionData.get(matterFlag).getCode();
        }

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        //事项编号
        map.put("type", matter);
        //事项名称
        map.put("unreportItemName", StringUtils.isNotBlank(matter) ? matter + "项" : "提示");
        //未填报事项内容
        map.put("unReportItem", unReportItem);
        //填报状态
        map.put("unreportItemstatus", unreportItemstatus);

        //事项代码新
        map.put("typeFlag", "");
        // typeFlag stays empty for pre-2023 forms and carries the matter flag from 2023 on.
        if ("2023".compareTo(type) <= 0) {
            map.put("typeFlag", matterFlag);
        }

        return map;
    }

    /**
     * 身份证号异常校验
     *
     * @param pager 分页
     * @param year  年度
     * @return result
     * @throws IllegalArgumentException 参数异常
     */
    @ApiOperation(value = "身份证号异常校验")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/getIdentityCardList")
    @ResponseBody
    @Translate
    public ReturnPageMsg getIdentityCardList(Pager pager, String year) throws IllegalArgumentException {
        // Lists one page of people for the ID-number anomaly check; the scope follows the same
        // switch and role rule as the other endpoints but stores the user id under the unitId key.
        LoginUser user = AuthUtil.getUser();
        Map<String, Object> param = new HashMap<>();
        List<Datareportdto> list = Lists.newArrayList();

        //年度
        param.put("year", year);

        // 获取登录 单位的 单位id 专职、兼职可共用
        String roleType = user.getDataRoleList().get(0);
        //取得系统开关
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("unitId", user.getUserId());
        } else {
            if ("0".equals(roleType)) {
                param.put("unitId", user.getUserId());
            }
        }

        // 报告表类型  专职
        param.put("reportType", "01");
        // 是否转出
        param.put("isTransfer", "0");

        //查询
        int count = iBasicinfoService.getIdentityCardListCount(param);
        // Sort and order are set by the code here, not taken from the request, and only when a
        // page is actually fetched.
        if (count > 0) {
            param.putAll(pager.initPage());
            param.put("sort", "b.check_info");
            param.put("order", "asc");
            // For KINGBASE and HIGHGO the sort becomes a CASE expression that turns every non-null
            // check_info into '1', so the order depends only on whether a review note exists, not
            // on its text, with the direction set to desc.
            if (SysConfig.databaseType == DatabaseType.KINGBASE) {
                param.put("sort", "(CASE WHEN b.check_info IS NOT NULL THEN '1' ELSE NULL END)");
                param.put("order", "desc");
            } else if (SysConfig.databaseType == DatabaseType.HIGHGO) {
                param.put("sort", "(CASE WHEN b.check_info IS NOT NULL THEN '1' ELSE NULL END)");
                param.put("order", "desc");
            }
            list = iBasicinfoService.getIdentityCardList(param);
        }
        return ReturnPageMsg.consSuccess(count, list, "查询成功");
    }

    /**
     * 数额畸大情况校验
     *
     * @param pager pager
     * @param year  年度
     * @param order order
     * @param sort  sort
     * @return return
     * @throws IllegalArgumentException 参数错误
     */
    @ApiOperation(value = "数额畸大情况校验")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "order", paramType = "query", value = "排序方式", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "sort", paramType = "query", value = "排序字段", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/getDeformList")
    @ResponseBody
    @Translate
    public ReturnPageMsg getDeformList(Pager pager, String year, String order, String sort) throws IllegalArgumentException {
        // Lists one page of people flagged for abnormally large amounts, each with its deformity
        // items attached as maps.
        LoginUser user = AuthUtil.getUser();
        List<BasicInfoDeformity> result = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();

        //年度
        param.put("year", year);

        // 获取登录 单位的 单位id 专职、兼职可共用
        String roleType = user.getDataRoleList().get(0);
        //取得系统开关
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("userId", user.getUserId());
        } else {
            if ("0".equals(roleType)) {
                param.put("userId", user.getUserId());
            }
        }

        // 排序字段
        param.put("sort", StringUtils.isNotBlank(sort) ? sort : "b.deform_confirm");
        // 排序方法
        param.put("order", StringUtils.isNotBlank(order) ? order : "asc");

        // Only people with isDeform "1" are listed; sort and order fall back to b.deform_confirm
        // asc when blank.
        param.put("isDeform", "1");

        // 报告表类型  专职
        param.put("reportType", "01");
        // 是否转出
        param.put("isTransfer", 0);

        // The count is taken before the paging keys are added; unlike the other lists, the page is
        // fetched even when the count is 0.
        int count = iBasicinfoService.getCount(param);
        param.putAll(pager.initPage());
        List<IBasicinfoListDto> basicInfodeformList = iBasicinfoService.getList(param);
        // Paging keys are removed so the per-person deformity queries below return all items.
        param.remove("startLine");
        param.remove("rows");
        // 封装对象

        for (int i = 0; i < basicInfodeformList.size(); i++) {
            List<Map<String, Object>> deformityList = new ArrayList<>();
            IBasicinfoListDto iBasicinfoListDto = basicInfodeformList.get(i);

            // Inside the loop the shared map's sort and order switch to matter_code asc for the
            // deformity query; the person page is already loaded, so this affects only the
            // per-person queries.
            param.put("basicinfoId", iBasicinfoListDto.getId());
            param.put("sort", "matter_code");
            param.put("order", "asc");
            List<IDeformityListDto> deformityList2 = iDeformityService.getList(param);
            for (IDeformityListDto deformity : deformityList2) {
                Map<String, Object> map = new HashMap<>();
                map.put("basicId", iBasicinfoListDto.getId());
                map.put("id", deformity.getId());
                map.put("matter", deformity.getMatter());
                map.put("content", deformity.getContent());
                map.put("type", deformity.getMatterCode());
                // typeFlag comes from TYPE_FLAG_CONVERT by matter code and may be null for a code
                // without an entry.
                map.put("typeFlag", CommonConstants.TYPE_FLAG_CONVERT.get(deformity.getMatterCode()));
                deformityList.add(map);
            }

            BasicInfoDeformity basicdeformity = new BasicInfoDeformity();
            //基本情况
            BeanUtils.copyProperties(iBasicinfoListDto, basicdeformity);
            //数额畸大事项
            basicdeformity.setDeformityList(deformityList);
            // year is converted with toString, so a record with a null year throws here.
            basicdeformity.setYear(iBasicinfoListDto.getYear().toString());
            result.add(basicdeformity);
        }

        return ReturnPageMsg.consSuccess(count, result, "查询成功");
    }

    /**
     * 待优化：自动数据校验
     *
     * @param year 年度
     * @return map
     */
    @SuppressWarnings("deprecation")
    @ApiOperation(value = "待优化：自动数据校验")
    @ApiImplicitParams(@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class))
    @PostMapping(value = "/getDeformCheck")
    @ResponseBody
    public ReturnMsg getDeformCheck(String year) throws IllegalArgumentException {
        // oldMap holds each person's isDeform before the check and upMap the states returned by
        // updatePojosOnDeform afterwards; both are keyed by basic-info id and compared after the
        // try block.
        Map<String, String> oldMap = new HashMap<>();
        Map<String, String> upMap = new HashMap<>();
        try {
            Map<String, Object> param = new HashMap<>();
            //年度
            param.put("year", year);

            // 获取登录 单位的 单位id 专职、兼职可共用
            LoginUser user = AuthUtil.getUser();
            String roleType = user.getDataRoleList().get(0);
            //取得系统开关
            Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
            if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
                param.put("userId", user.getUserId());
            } else {
                if ("0".equals(roleType)) {
                    param.put("userId", user.getUserId());
                }
            }

            // 报告表类型  专职
            param.put("reportType", "01");
            // 是否转出
            param.put("isTransfer", "0");
            // Only people with deformConfirm "0" are rechecked, all at once, without paging.
            param.put("deformConfirm", "0");
            List<IBasicinfoListDto> basicinfoListDtoList = iBasicinfoService.getList(param);
            // An empty selection returns success with no change summary.
            if (basicinfoListDtoList.isEmpty() || basicinfoListDtoList.size() == 0) {
                return ReturnMsg.consSuccess("00", "校验成功");
            }

            List<String> idList = new ArrayList<>();
            Map<String, Object> matterAndLimit = new HashMap<>();

            for (IBasicinfoListDto basicinfoListDto : basicinfoListDtoList) {
                // A blank isDeform is recorded as "0", so the comparison later treats such a
                // person as not flagged before the check.
                idList.add(basicinfoListDto.getId());
                //添加第一次判断
                oldMap.put(basicinfoListDto.getId(), StringUtils.isBlank(basicinfoListDto.getIsDeform())?"0":basicinfoListDto.getIsDeform());
            }

            // 各事项的数额畸大阈值
            matterAndLimit.put("9", 200);
            // Limits keyed by the matter codes also used in getUnreportedList, such as 9 for
            // salary, 12-1 for stocks and 14-1 for overseas deposits; how each limit is compared
            // is decided inside DeformCheck.checkList.
            matterAndLimit.put("10",200);
            matterAndLimit.put("11-1",2);
            matterAndLimit.put("11-2",5);
            matterAndLimit.put("12-1",500);
            matterAndLimit.put("12-2",500);
            matterAndLimit.put("12-3",500);
            matterAndLimit.put("13-1",1000);
            matterAndLimit.put("13-2",1000);
            matterAndLimit.put("13-3",1000);
            matterAndLimit.put("14-1",50);
            matterAndLimit.put("14-2",50);
            // 计算
            deformCheck.checkList(idList, matterAndLimit, param);

            //更新数额畸大状态
            upMap = iBasicinfoService.updatePojosOnDeform(idList);

        } catch (Exception e) {
            // Any exception while loading, calculating or updating ends here with 校验失败, and the
            // change summary below is then never built.
            e.printStackTrace();
            return ReturnMsg.consFail("校验失败");
        }
        //遍历对比
        StringBuffer msg = new StringBuffer();
        int insert = 0;
        int remove = 0;
        // A person counts as changed when the new state differs from the old one, also when upMap
        // has no entry for the id; changes from "0" count as added and from "1" as removed.
        // Example: old {A:0, B:1, C:0} and new {A:1, B:0, C:0} give insert 1 and remove 1.
        for (String key : oldMap.keySet()) {
            if (!oldMap.get(key).equals(upMap.get(key))) {
                insert = "0".equals(oldMap.get(key))?insert+1:insert;
                remove = "1".equals(oldMap.get(key))?remove+1:remove;
            }
        }
        // With that example the message reads 增加1人，移除1人; the comma appears only when both counts
        // are positive, and with no changes the text ends in 无变化.
        msg.append(insert>0? "增加"+insert+"人":"") .append(insert>0&&remove>0?"，":"") .append(remove>0?"移除"+remove+"人":"");
        return ReturnMsg.consSuccess("00", "校验成功,数额畸大情况"+(msg.length()>0?msg.toString():"无变化"));
    }

    /**
     * 获取左侧总数
     *
     * @param year 年度
     * @return map
     */
    @ApiOperation(value = "获取左侧总数")
    @ApiImplicitParams(@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class))
    @PostMapping(value = "/getAnnuadataReportTotal")
    @ResponseBody
    public ReturnMsg getAnnuadataReportTotal(String year) throws IllegalArgumentException {

        // Returns the left-panel counters for the year: people still unchecked, unreported
        // matters, ID anomalies and unresolved large amounts, plus a summary sentence.
        Map<String, Object> result = new HashMap<>();
        try {
            Map<String, Object> param = new HashMap<>();
            LoginUser user = AuthUtil.getUser();

            //年度
            param.put("year", year);

            // 获取登录 单位的 单位id 专职、兼职可共用
            String roleType = user.getDataRoleList().get(0);
            //取得系统开关
            Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
            // Unlike the other endpoints, both unitId and userId are set here, under the same
            // switch and role rule.
            if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
                param.put("unitId", user.getUserId());
                param.put("userId", user.getUserId());
            } else {
                if ("0".equals(roleType)) {
                    param.put("unitId", user.getUserId());
                    param.put("userId", user.getUserId());
                }
            }

            // 报告表类型  专职
            param.put("reportType", "01");

            // This first count has no isTransfer filter, so it includes transferred-out people;
            // the next adds isTransfer "0". Example: all 10 and yearCount 8 give
            // 共录入领导干部10人，其中2人做过数据转出，本次年度数据上报8人。
            int all = iBasicinfoService.getCount(param);
            // 是否转出
            param.put("isTransfer", "0");

            int yearCount = iBasicinfoService.getCount(param);
            //管理信息录入提示语
            StringBuffer msg = new StringBuffer(year + "年度共录入领导干部" + all + "人");
            if (all != yearCount) {
                msg.append("，其中" + (all - yearCount) + "人做过数据转出，本次年度数据上报" + yearCount + "人。");
            } else {
                msg.append("。");
            }

            //是否已经核实(错误信息校对)
            param.put("isCheck", "00");

            // Keys accumulate in one map, so every later count also carries isTransfer "0";
            // isCheck "00" applies only to this count and is reset to an empty string before the
            // next.
            int checkCount = iBasicinfoService.getCount(param);
            //身份证号异常校验
            param.put("isCheck", "");
            int idCardCount = iBasicinfoService.getUnconfirmedIdentityCardCount(param);
            // year must parse as an integer; a non-numeric year throws here and the catch returns
            // 查询失败. From 2025 on, the job-level check runs before the unreported count.
            if (Integer.parseInt(year)>=2025) {
                iBasicinfoService.check2025JobLevel(param);
            }
            //事项填报完整校对
            int matterCount = iBasicinfoService.getUnreportedCount(param);
            // deformCount counts flagged people with deformConfirm "1" and deformPerson "0";
            // removing those two keys leaves all flagged people, and the panel shows the
            // difference. Example: 5 flagged, 2 of them matching, gives deform 3.
            param.put("isDeform", "1");
            param.put("deformConfirm", "1");
            param.put("deformPerson", "0");
            int deformCount = iBasicinfoService.getCount(param);
            param.remove("deformConfirm");
            param.remove("deformPerson");
            int count = iBasicinfoService.getCount(param);
            result.put("check", checkCount);
            result.put("matterCount", matterCount);
            result.put("idCard", idCardCount);
            result.put("deform", count - deformCount);
            result.put("msg", msg.toString());

        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("查询失败");
        }


        return ReturnMsg.consSuccess(result);
    }

    /**
     * 已合并数据列表
     *
     * @param pager pager
     * @return return
     * @throws ApiException 校验异常
     */
    @ApiOperation(value = "已合并数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping(value = "/getReceiveList")
    public ReturnPageMsg getReceiveList(Pager pager) throws ApiException {
        // 获取登录 单位的id
        LoginUser user = AuthUtil.getUser();
        // The reporting unit is the login org id, not the user id used by the year-based
        // endpoints.
        String unitId = user.getOrgId();

        Map<String, Object> t_queryParam = new HashMap<>();
        // 上报单位
        t_queryParam.put("reportUnit", unitId);
        // Only records with fileCode "1" that were received (isReceive "1") for this unit are
        // listed; no year filter is applied.
        t_queryParam.put("fileCode", "1");
        // 是否文件接收
        t_queryParam.put("isReceive", "1");
        int t_rowCount = iMergeRecordingService.getCount(t_queryParam);
        List<IMergeRecordingListDto> t_dtoList = null;
        // The initial failure value is always replaced below; the list stays null when the count
        // is 0.
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iMergeRecordingService.getList(t_queryParam);
        }

        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

    /**
     * 保存身份证号异常校验复核说明
     *
     * @param spousePojo spousePojo
     * @return return
     */
    @ApiOperation(value = "保存身份证号异常校验复核说明")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "本人在t_i_spouse表中的id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "checkInfo", paramType = "query", value = "复核说明", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/updateIdCardAbnormal")
    public ReturnMsg updateIdCardAbnormal(ISpousePojo spousePojo) {
        try {
            // Returns the service's int result as data; any exception yields 更新失败 without its
            // message or a stack trace.
            int t_rtn = iSpouseService.updateIdCardAbnormal(spousePojo);
            return ReturnMsg.consSuccess(t_rtn, "更新成功");
        } catch (Exception e) {
            return ReturnMsg.consFail("更新失败");
        }
    }

    /**
     * 待前端清理：刷新
     *
     * @param year 年度
     * @return map
     */
    @ApiOperation(value = "待前端清理：刷新")
    @PostMapping(value = "/updateUnReportState")
    public ReturnMsg updateUnReportState(String year) {
        // Refreshes the stored fill-in state of every person in scope who still has unfilled
        // matters for the year.
        try {
            LoginUser user = AuthUtil.getUser();
            List<String> fidList = new ArrayList<>();
            Map<String, Object> param = new HashMap<>();
            //年度
            param.put("year", year);

            // 获取登录 单位的 单位id 专职、兼职可共用
            String roleType = user.getDataRoleList().get(0);
            //取得系统开关
            Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
            if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
                param.put("userId", user.getUserId());
            } else {
                if ("0".equals(roleType)) {
                    param.put("userId", user.getUserId());
                }
            }
            // 报告表类型  专职
            param.put("reportType", "01");
            // 是否转出
            param.put("isTransfer", "0");

            List<String> list = Lists.newArrayList();

            //刷新未填报人员的事项填报状态
            fidList = iBasicinfoService.getUnreportedFid(param);
            fidList.stream().forEach(e -> {
                iBasicinfoService.updateCompleteState(e);
            });
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("状态更新失败");
        }
        return ReturnMsg.consSuccess("状态更新成功");
    }

}
