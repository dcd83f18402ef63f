/*
 * Serves two POST endpoints that look up declared personal-matter records for the one matter type
 * named by typeFlag, across a set of selected units. One endpoint returns a paged list; the other
 * writes every matching row to an .xls file and returns the file's path. Both build the query map
 * in the same order: the login user and a fixed type, the year range, the trimmed name and ID
 * number, the DTO's fields, and then the unit filters from generateParamMap, which also stores the
 * resolved units through StatisticHelper before any query runs. The year keys are then reconciled
 * so the service gets either a single year or a start and end range. StaMatterInfoService supplies
 * a count query and a list query for each matter type, and the controller reformats house rows
 * before they leave.
 */
package com.telvirel.personalmatters.statistic.api.matterInfo;

import com.alibaba.fastjson.JSONArray;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.domain.house.dto.SpecialHouse;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.SpecialOverseasHouse;
import com.telvirel.personalmatters.inputreport.service.specialExport.SpecialExportService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoListDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.matterInfo.StaMatterInfoService;
import com.telvirel.personalmatters.statistic.util.StaExportReportUtil;
import com.telvirel.personalmatters.statistic.util.StatisticHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Swagger groups both endpoints under one tag, and every path below is relative to
 * /API/staMatterInfo.
 */
@Api(tags = "报告人信息专项定位数据")
@RestController
@RequestMapping("/API/staMatterInfo")
public class StaMatterInfoController {
    private static final Logger logger = LoggerFactory.getLogger(StaMatterInfoController.class);
    /**
     * Resolves the selected units with their subordinates, looks up unit names by id, and receives
     * the labelled unit list that generateParamMap hands to initTempUnits.
     */
    @Autowired
    private StatisticHelper statisticHelper;
    /**
     * Supplies a count query and a list query for each matter type, and both take the same
     * parameter map.
     */
    @Autowired
    private StaMatterInfoService staMatterInfoService;
    @Autowired
    private StaExportReportUtil exportReportUtil;
    /**
     * Writes the common header, the caller's custom header and the data cells into each export
     * sheet.
     */
    @Autowired
    private SpecialExportService specialExportService;


    /**
     * Returns one page of rows for the matter type together with the full match count, so the
     * client can page through the results.
     */
    @ApiOperation("获取专项定位数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dto", paramType = "query", value = "人员基本情况", required = true, dataTypeClass = StaBasicinfoListDto.class),
            @ApiImplicitParam(name = "fuzzy", paramType = "query", value = "模糊查询勾选框的值，0：精准查找。1：模糊查询", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeFlag", paramType = "query", value = "事项代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "选中单位id信息", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "选中单位版本", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "选中单位标题", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
    })
    @PostMapping("/getDataListByMatter")
    @ResponseBody
    @Loginfo(operKind = "4",operType = "1",operContent = "【专项定位查询】：获取数据。",operatorFlag = true)
    @Translate
    public ReturnPageMsg getDataListByMatter(StaBasicinfoListDto dto, String fuzzy, String typeFlag, String orgIds, String inclSubFlg,
                                             String versions, String title,Pager pager){
        // orgIds must not be null; a value with no comma still gives a one-element list, e.g. "u1"
        // gives [u1] and "u1,u2" gives [u1, u2]. Only the first id becomes unitId in
        // generateParamMap.
        List<String> orgIdList = Arrays.asList(orgIds.split(","));
        // Collects every filter for the service. Later put and putAll calls replace earlier keys
        // of the same name, so the order of the steps below decides which value wins.
        Map<String,Object> t_queryParam = new HashMap<>();
        //人员范围处理
        LoginUser user = AuthUtil.getUser();
        user.getOrgId();
        // Records are scoped to the logged-in user through createBy, and type is fixed to "1" for
        // every query built here.
        t_queryParam.put("createBy",user.getUserId());
        t_queryParam.put("type", "1");
        int startYear = 0;
        int endYear = 0;
        // A non-numeric year makes parseInt throw NumberFormatException. When both years are
        // given, the end-year block runs last, so dto keeps the end year; e.g. 2019 to 2021 leaves
        // year 2021 for unit resolution.
        if (StringUtils.isNotBlank(dto.getStartYear())) {
            startYear = Integer.parseInt(dto.getStartYear());
            t_queryParam.put("startYear", startYear);
            dto.setYear(startYear);
        }
        if (StringUtils.isNotBlank(dto.getEndYear())) {
            endYear = Integer.parseInt(dto.getEndYear());
            t_queryParam.put("endYear", endYear);
            dto.setYear(endYear);
        }
        //姓名、身份证号码
        if (StringUtils.isNotBlank(dto.getA0101())) {
            // Surrounding spaces are trimmed so they take no part in the match, and blank values
            // are left as they are.
            dto.setA0101(dto.getA0101().trim());
        }
        if (StringUtils.isNotBlank(dto.getA0184())) {
            dto.setA0184(dto.getA0184().trim());
        }
        // fuzzy is passed through unchanged; per the API description, 0 means exact and 1 means
        // fuzzy lookup.
        t_queryParam.put("fuzzy",fuzzy);
        t_queryParam.put("typeFlag",typeFlag);
        // The DTO's properties are copied after the fixed keys, so a property with the same name
        // as an earlier key replaces it.
        t_queryParam.putAll(ConvertUtil.beanToMap(dto));

        // Units are resolved for the single year held in dto. The unit keys, when produced, are
        // merged last and override same-named DTO keys such as year.
        HashMap<String, Object> paramMap = generateParamMap(String.valueOf(dto.getYear()), orgIdList, inclSubFlg, versions, title);
        t_queryParam.putAll(paramMap);


        // With equal start and end years, the range collapses to one integer year, e.g. 2021 to
        // 2021 leaves only year=2021. In any other case with a year given, such as 2019 to 2021 or
        // a start of 2020 with no end (end stays 0), year is dropped and the range keys are kept.
        // With no years entered, the map is left as it is.
        if(startYear > 0 || endYear > 0){
            if(startYear == endYear){
                t_queryParam.remove("startYear");
                t_queryParam.remove("endYear");
                t_queryParam.put("year",endYear);
            } else {
                t_queryParam.remove("year");
            }
        }

        // t_rowCount stays 0 and list stays empty for an unmatched typeFlag, which falls to the
        // default branch and still gives a successful empty page.
        int t_rowCount = 0;
        List list = new ArrayList();
        Map<String,Object> t_queryCount = new HashMap<>();
        t_queryCount.putAll(t_queryParam);

        // A null typeFlag makes this string switch throw NullPointerException. Each branch counts
        // first with the unpaged map, then adds the pager's keys and fetches that page only when
        // the count is positive, so a zero count skips the list query.
        switch (typeFlag){
            case "Marriage":
                t_rowCount = staMatterInfoService.getMarriageCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount > 0){
                    // Paging keys from initPage are added only after counting, so the count covers
                    // every matching row rather than one page.
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getMarriageList(t_queryParam);
                }
                break;
            case "BodyStatus":
               t_rowCount = staMatterInfoService.getBodyStatusCount(t_queryParam);
               ReturnPageMsg.consFail();
               if(t_rowCount>0){
                   t_queryParam.putAll(pager.initPage());
                   list = staMatterInfoService.getBodyStatusList(t_queryParam);
               }
               break;
            case "ForeignPublication":
                t_rowCount = staMatterInfoService.getForeignPublicationCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getForeignPublicationList(t_queryParam);
                }
                break;
            case "ForeignHonor":
                t_rowCount = staMatterInfoService.getForeignHonorCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getForeignHonorList(t_queryParam);
                }
                break;
            case "AbroadNo":
                t_rowCount = staMatterInfoService.getAbroadNoCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getAbroadNoList(t_queryParam);
                }
                break;
            case "Abroad":
                t_rowCount = staMatterInfoService.getAbroadCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getAbroadList(t_queryParam);
                }
                break;
            case "PassportNo":
                t_rowCount = staMatterInfoService.getPassportNoCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getPassportNoList(t_queryParam);
                }
                break;
            case "Passport":
                t_rowCount = staMatterInfoService.getPassportCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getPassportList(t_queryParam);
                }
                break;
            case "Emigrate":
                t_rowCount = staMatterInfoService.getEmigrateCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getEmigrateList(t_queryParam);
                }
                break;
            case "StationedAbroad":
                t_rowCount = staMatterInfoService.getStationAboradCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getStationAboradList(t_queryParam);
                }
                break;
            case "Employ":
                t_rowCount = staMatterInfoService.getEmployCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getEmployList(t_queryParam);
                }
                break;
            case "Criminal":
                t_rowCount = staMatterInfoService.getCriminalCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getCriminalList(t_queryParam);
                }
                break;
            case "Salary":
                t_rowCount = staMatterInfoService.getSalaryCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getSalaryList(t_queryParam);
                }
                break;
            case "Income":
                t_rowCount = staMatterInfoService.getIncomeCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getIncomeList(t_queryParam);
                }
                break;
            // Houses follow the same count-then-page flow, and then each row of the page is
            // reformatted before it is returned.
            case"House":
                t_rowCount = staMatterInfoService.getHouseCount(t_queryParam);
                ReturnPageMsg.consFail();
                List<SpecialHouse> houses = null;
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());

                    houses = staMatterInfoService.getHouseList(t_queryParam);
                }
                if(houses!=null&&!houses.isEmpty()){
                    for(SpecialHouse house:houses){
                        //面积、成交金额 保留两位小数
                        house.setArea(StringUtil.keepTwoDecimal(house.getArea()));
                        house.setTradePrice(StringUtil.keepTwoDecimal(house.getTradePrice()));
                        //提取成交时间string类型的字符串的前七位，得到年月
                        String tradeTime = house.getTradeTime();
                        if(StringUtils.isNotBlank(tradeTime)){
                            // Expects each non-blank trade time to have at least seven characters,
                            // e.g. "2021-05-18" is cut to "2021-05".
                            String substring = tradeTime.substring(0,7);
                            house.setTradeTime(substring);
                        }
                    }
                    // list is replaced only when the page has rows; otherwise it stays the empty
                    // ArrayList created above.
                    list = houses;
                }

                break;
            case "OverseasHouse":
                // Same as House, except that the reformatted price field is the total price.
                t_rowCount = staMatterInfoService.getOverseasHouseCount(t_queryParam);
                ReturnPageMsg.consFail();
                List<SpecialOverseasHouse> overseasHouses = null;
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());

                    overseasHouses = staMatterInfoService.getOverseasHouseList(t_queryParam);
                }
                if(overseasHouses != null && !overseasHouses.isEmpty()){
                    for (SpecialOverseasHouse overseasHouse : overseasHouses){
                        //面积、成交金额 保留两位小数
                        overseasHouse.setArea(StringUtil.keepTwoDecimal(overseasHouse.getArea()));
                        overseasHouse.setTotalPrice(StringUtil.keepTwoDecimal(overseasHouse.getTotalPrice()));
                        //提取成交时间string类型的字符串的前七位，得到年月
                        String tradeTime = overseasHouse.getTradeTime();
                        if(StringUtils.isNotBlank(tradeTime)){
                            String substring = tradeTime.substring(0,7);
                            overseasHouse.setTradeTime(substring);
                        }
                    }
                    list = overseasHouses;
                }
                break;
            case "Stock":
                t_rowCount = staMatterInfoService.getStockCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getStockList(t_queryParam);
                }
                break;
            case "OverseasStock":
                t_rowCount = staMatterInfoService.getOverseasStockCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getOverseasStockList(t_queryParam);
                }
                break;
            case "Fund":
                t_rowCount = staMatterInfoService.getFundCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getFundList(t_queryParam);
                }
                break;
            case "OverseasFund":
                t_rowCount = staMatterInfoService.getOverseasFundCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getOverseasFundList(t_queryParam);
                }
                break;
            case "Insurance":
                t_rowCount = staMatterInfoService.getInsuranceCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getInsuranceList(t_queryParam);
                }
                break;
            case "OverseasInsurance":
                t_rowCount = staMatterInfoService.getOverseasInsuranceCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getOverseasInsuranceList(t_queryParam);
                }
                break;
            case "Business":
                t_rowCount = staMatterInfoService.getBusinessCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getBusinessList(t_queryParam);
                }
                break;
            case "AgencyBusiness":
                t_rowCount = staMatterInfoService.getAgencyBusinessCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getAgencyBusinessList(t_queryParam);
                }
                break;
            case "StockBusiness":
                t_rowCount = staMatterInfoService.getStockBusinessCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getStockBusinessList(t_queryParam);
                }
                break;
            case "OverseasInvest":
                t_rowCount = staMatterInfoService.getOverseasInvestCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getOverseasInvestList(t_queryParam);
                }
                break;
            case "AbroadMatters":
                t_rowCount = staMatterInfoService.getAbroadMattersCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getAbroadMattersList(t_queryParam);
                }
                break;
            case "OtherMatters":
                t_rowCount = staMatterInfoService.getOtherMattersCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getOtherMattersList(t_queryParam);
                }
                break;
            case "IntermarryHmt":
                t_rowCount = staMatterInfoService.getIntermarryHMTCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getIntermarryHMTList(t_queryParam);
                }
                break;
            case "IntermarryFs":
                t_rowCount = staMatterInfoService.getIntermarryFSCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getIntermarryFSList(t_queryParam);
                }
                break;
            case "OverseasDeposit":
                t_rowCount = staMatterInfoService.getOverseasDepositCount(t_queryParam);
                ReturnPageMsg.consFail();
                if(t_rowCount>0){
                    t_queryParam.putAll(pager.initPage());
                    list = staMatterInfoService.getOverseasDepositList(t_queryParam);
                }
                break;
            default:
                break;
        }
        // The count is the full match count, while list holds at most one page.
        return ReturnPageMsg.consSuccess(t_rowCount, list, "查询成功");
    }

    /**
     * Splits a comma-separated value into a fixed-size list, e.g. "v1,v2" gives [v1, v2]; a null
     * text throws NullPointerException.
     */
    private List<String> getList(String text) {
        String[] split = text.split(",");
        return Arrays.asList(split);
    }

    /**
     * Resolves the units to query, labels each with its belonging unit, stores them through
     * StatisticHelper, and returns the unit filter keys. The returned map is empty unless year,
     * inclSubFlg and versions are all non-blank.
     */
    private HashMap<String, Object> generateParamMap(String year, List<String> orgIds, String inclSubFlg, String versions, String title) {
        HashMap<String, Object> paramMap = new HashMap<>();
        //获取选中单位以及所有下属单位信息
        List<StaImportUnit> allUnits = statisticHelper.getAllUnits(year, orgIds, getList(versions), getList(title), inclSubFlg);

        // Each unit's belongUnit is the name of the second entry in its comma-separated parent
        // path, e.g. a path "R,A7,B2" looks up unit A7 for this year. When the path has fewer than
        // two entries, the second entry is blank, or no name comes back, the unit's own name is
        // used.
        for (StaImportUnit unit : allUnits) {
            String unitName = null;
            Map<String, Object> params = new HashMap<>();
            // getDParentAll must not be null for any unit, because split is called on it directly.
            String[] split = unit.getDParentAll().split(",");
            if (split.length > 1 && StringUtils.isNotBlank(split[1])) {
                params.put("type", 1);
                params.put("year", year);
                params.put("unitId", split[1]);
                unitName = statisticHelper.getUnitNameById(params);
            }
            if (StringUtils.isNotBlank(unitName)) {
                unit.setBelongUnit(unitName);
            } else {
                unit.setBelongUnit(unit.getUnitName());
            }
        }

        //将获取到的统计单位信息存入临时表
        statisticHelper.initTempUnits(allUnits,"1");

        //生成查询条件参数map
        if (StringUtils.isNotBlank(year) && !orgIds.isEmpty() && StringUtils.isNotBlank(inclSubFlg) && StringUtils.isNotBlank(versions)) {
            // Only the first selected id is sent as unitId. versions is passed whole as version
            // and is also reduced through VersionUtils.getSubVersion. The split org list is never
            // empty, because split always returns at least one element.
            paramMap.put("year", year);
            paramMap.put("unitId", orgIds.get(0));
            paramMap.put("inclSubFlg", inclSubFlg);
            paramMap.put("version", versions);
            paramMap.put("subVersion", VersionUtils.getSubVersion(versions));
            paramMap.put("title", title);
        }
        // Callers merge this map last, so its year overrides the DTO's year.
        return paramMap;
    }

    /**
     * Runs the same query as getDataListByMatter without paging, writes every row to an .xls
     * workbook under a per-user, per-day folder, and returns the file's relative path and name.
     * code prefixes the title and the file name, and headerArrayStr is a JSON array of custom
     * column titles.
     */
    @ApiOperation("导出专项定位数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dto", paramType = "query", value = "人员基本情况", required = true, dataTypeClass = StaBasicinfoListDto.class),
            @ApiImplicitParam(name = "fuzzy", paramType = "query", value = "模糊查询勾选框的值，0：精准查找。1：模糊查询", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeFlag", paramType = "query", value = "事项代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "选中单位id信息", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "选中单位版本", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "选中单位标题", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "headerArrayStr", paramType = "query", value = "表头（[\"现状\",\"变化情况\",\"变化时间\",\"填报类型\",\"年度\",\"报告日期\"]）", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/exportDataListByMatter")
    @ResponseBody
    @Loginfo(operKind = "4",operType = "1",operContent = "【专项定位查询】：获取数据。",operatorFlag = true)
    @Translate
    public ReturnMsg exportDataListByMatter(String code, String headerArrayStr, StaBasicinfoListDto dto, String fuzzy, String typeFlag, String orgIds, String inclSubFlg,
                                            String versions, String title) throws Exception {
        // The query building below repeats getDataListByMatter step for step, so both endpoints
        // filter the same way, and a change to one belongs in the other too.
        List<String> orgIdList = Arrays.asList(orgIds.split(","));
        Map<String,Object> t_queryParam = new HashMap<>();
        //人员范围处理
        LoginUser user = AuthUtil.getUser();
        user.getOrgId();
        t_queryParam.put("createBy",user.getUserId());
        t_queryParam.put("type", "1");
        int startYear = 0;
        int endYear = 0;
        if (StringUtils.isNotBlank(dto.getStartYear())) {
            startYear = Integer.parseInt(dto.getStartYear());
            t_queryParam.put("startYear", startYear);
            dto.setYear(startYear);
        }
        if (StringUtils.isNotBlank(dto.getEndYear())) {
            endYear = Integer.parseInt(dto.getEndYear());
            t_queryParam.put("endYear", endYear);
            dto.setYear(endYear);
        }
        //姓名、身份证号码
        if (StringUtils.isNotBlank(dto.getA0101())) {
            dto.setA0101(dto.getA0101().trim());
        }
        if (StringUtils.isNotBlank(dto.getA0184())) {
            dto.setA0184(dto.getA0184().trim());
        }
        t_queryParam.put("fuzzy",fuzzy);
        t_queryParam.put("typeFlag",typeFlag);
        t_queryParam.putAll(ConvertUtil.beanToMap(dto));

        HashMap<String, Object> paramMap = generateParamMap(String.valueOf(dto.getYear()), orgIdList, inclSubFlg, versions, title);
        t_queryParam.putAll(paramMap);


        // Uses the same year reconciliation as the list endpoint: either one integer year or the
        // range keys reach the service.
        if(startYear > 0 || endYear > 0){
            if(startYear == endYear){
                t_queryParam.remove("startYear");
                t_queryParam.remove("endYear");
                t_queryParam.put("year",endYear);
            } else {
                t_queryParam.remove("year");
            }
        }

        // dataList starts empty, so an unmatched typeFlag, or a house list that comes back null or
        // empty, still exports as no rows.
        List dataList = new ArrayList();
        Map<String,Object> t_queryCount = new HashMap<>();
        t_queryCount.putAll(t_queryParam);
        // name is the matter's title, used for both the sheet title and the file name; it stays
        // empty for an unmatched typeFlag.
        String name = "";

        // Each branch sets the title and fetches all rows, with no count query and no paging keys.
        switch (typeFlag){
            case "Marriage":
                name = "本人的婚姻情况";
                dataList = staMatterInfoService.getMarriageList(t_queryParam);
                break;
            case "BodyStatus":
                name = "本人的健康状况";
                dataList = staMatterInfoService.getBodyStatusList(t_queryParam);
                break;
            case "ForeignPublication":
                name = "本人在国（境）外发表文章、出版著作的情况";
                dataList = staMatterInfoService.getForeignPublicationList(t_queryParam);
                break;
            case "ForeignHonor":
                name = "本人接受国（境）外机构、组织给予的荣誉、学术称号（职务）、奖励、资助或者聘任等情况";
                dataList = staMatterInfoService.getForeignHonorList(t_queryParam);
                break;
            case "AbroadNo":
                name = "本人持有普通护照的情况";
                dataList = staMatterInfoService.getAbroadNoList(t_queryParam);
                break;
            case "Abroad":
                name = "本人因私出国的情况";
                dataList = staMatterInfoService.getAbroadList(t_queryParam);
                break;
            case "PassportNo":
                name = "本人持往来港澳通行证、因私持有大陆居民往来台湾通行证的情况";
                dataList = staMatterInfoService.getPassportNoList(t_queryParam);
                break;
            case "Passport":
                name = "本人因私往来港澳、台湾的情况";
                dataList = staMatterInfoService.getPassportList(t_queryParam);
                break;
            case "Emigrate":
                // BranchCache.isZZBVersion picks a title that also names the reporter; the query
                // is the same either way.
                String str = BranchCache.isZZBVersion() ? "本人、配偶、子女及其配偶移居国（境）外的情况" : "配偶、子女及其配偶移居国（境）外的情况";
                name = str;
                dataList = staMatterInfoService.getEmigrateList(t_queryParam);
                break;
            case "StationedAbroad":
                name = "配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、学习、生活1年以上的情况";
                dataList = staMatterInfoService.getStationAboradList(t_queryParam);
                break;
            case "Employ":
                name = "配偶、子女及其配偶的从业情况和职务情况";
                dataList = staMatterInfoService.getEmployList(t_queryParam);
                break;
            case "Criminal":
                name = "配偶、子女及其配偶被监察机关留置或者被司法机关追究刑事责任情况";
                dataList = staMatterInfoService.getCriminalList(t_queryParam);
                break;
            case "Salary":
                name = "本人的工资及各类奖金、津贴、补贴等情况";
                dataList = staMatterInfoService.getSalaryList(t_queryParam);
                break;
            case "Income":
                name = "本人从事讲学、写作、咨询、审稿、书画等劳务所得情况";
                dataList = staMatterInfoService.getIncomeList(t_queryParam);
                break;
            // Rows are reformatted as in the list endpoint, here over the whole result rather than
            // one page.
            case "House":
                name = "本人、配偶、共同生活的子女在境内的房产情况";
                List<SpecialHouse> houses = staMatterInfoService.getHouseList(t_queryParam);
                if(houses!=null&&!houses.isEmpty()){
                    for(SpecialHouse house:houses){
                        //面积、成交金额 保留两位小数
                        house.setArea(StringUtil.keepTwoDecimal(house.getArea()));
                        house.setTradePrice(StringUtil.keepTwoDecimal(house.getTradePrice()));
                        //提取成交时间string类型的字符串的前七位，得到年月
                        String tradeTime = house.getTradeTime();
                        if(StringUtils.isNotBlank(tradeTime)){
                            String substring = tradeTime.substring(0,7);
                            house.setTradeTime(substring);
                        }
                    }
                    dataList = houses;
                }
                break;
            case "OverseasHouse":
                // As with Emigrate, the branch flag changes only the title text and not the query.
                String str2 = BranchCache.isZZBVersion() ? "本人、配偶、子女及其配偶在国（境）外的房产等不动产情况" : "本人、配偶、共同生活的子女在国（境）外的房产等不动产情况";
                name = str2;

                List<SpecialOverseasHouse> overseasHouses = staMatterInfoService.getOverseasHouseList(t_queryParam);
                if (overseasHouses != null && !overseasHouses.isEmpty()) {
                    for (SpecialOverseasHouse overseasHouse : overseasHouses) {
                        //面积、成交金额 保留两位小数
                        overseasHouse.setArea(StringUtil.keepTwoDecimal(overseasHouse.getArea()));
                        overseasHouse.setTotalPrice(StringUtil.keepTwoDecimal(overseasHouse.getTotalPrice()));
                        //提取成交时间string类型的字符串的前七位，得到年月
                        String tradeTime = overseasHouse.getTradeTime();
                        if (StringUtils.isNotBlank(tradeTime)) {
                            String substring = tradeTime.substring(0, 7);
                            overseasHouse.setTradeTime(substring);
                        }
                    }
                    dataList = overseasHouses;
                }
                break;
            case "Stock":
                name = "本人、配偶、共同生活的子女境内持有股票的情况";
                dataList = staMatterInfoService.getStockList(t_queryParam);
                break;
            case "OverseasStock":
                String str3 = BranchCache.isZZBVersion() ? "本人、配偶、子女及其配偶国（境）外持有股票的情况" : "本人、配偶、共同生活的子女国（境）外持有股票的情况";
                name = str3;
                dataList = staMatterInfoService.getOverseasStockList(t_queryParam);
                break;
            case "Fund":
                name = "本人、配偶、共同生活的子女境内持有基金的情况";
                dataList = staMatterInfoService.getFundList(t_queryParam);
                break;
            case "OverseasFund":
                String str4 = BranchCache.isZZBVersion() ? "本人、配偶、子女及其配偶国（境）外持有基金的情况" : "本人、配偶、共同生活的子女国（境）外持有基金的情况";
                name = str4;
                dataList = staMatterInfoService.getOverseasFundList(t_queryParam);
                break;
            case "Insurance":
                name = "本人、配偶、共同生活的子女境内持有投资型保险的情况";
                dataList = staMatterInfoService.getInsuranceList(t_queryParam);
                break;
            case "OverseasInsurance":
                String str5 = BranchCache.isZZBVersion() ? "本人、配偶、子女及其配偶国（境）外持有投资型保险的情况" : "本人、配偶、共同生活的子女国（境）外持有投资型保险的情况";
                name = str5;
                dataList = staMatterInfoService.getOverseasInsuranceList(t_queryParam);
                break;
            case "Business":
                name = "配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况";
                dataList = staMatterInfoService.getBusinessList(t_queryParam);
                break;
            case "AgencyBusiness":
                name = "配偶、子女及其配偶开办的有偿社会中介和法律服务机构情况或者从事有偿社会中介和法律服务的机构情况";
                dataList = staMatterInfoService.getAgencyBusinessList(t_queryParam);
                break;
            case "StockBusiness":
                name = "配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况";
                dataList = staMatterInfoService.getStockBusinessList(t_queryParam);
                break;
            case "OverseasInvest":
                String str6 = BranchCache.isZZBVersion() ? "本人、配偶、子女及其配偶在国（境）外的投资情况" : "本人、配偶、共同生活的子女在国（境）外的投资情况";
                name = str6;
                dataList = staMatterInfoService.getOverseasInvestList(t_queryParam);
                break;
            case "AbroadMatters":
                name = "其他涉外事项";
                dataList = staMatterInfoService.getAbroadMattersList(t_queryParam);
                break;
            case "OtherMatters":
                name = "其他事项";
                dataList = staMatterInfoService.getOtherMattersList(t_queryParam);
                break;
            case "IntermarryHmt":
                name = "子女与港澳及台湾居民通婚的情况";
                dataList = staMatterInfoService.getIntermarryHMTList(t_queryParam);
                break;
            case "IntermarryFs":
                name = "子女与外国人、无国籍人通婚的情况";
                dataList = staMatterInfoService.getIntermarryFSList(t_queryParam);
                break;
            case "OverseasDeposit":
                String str7 = BranchCache.isZZBVersion() ? "本人、配偶、子女及其配偶在国（境）外的存款情况" : "本人、配偶、共同生活的子女在国（境）外的存款情况";
                name = str7;
                dataList = staMatterInfoService.getOverseasDepositList(t_queryParam);
                break;
            default:
                break;
        }


        // The current user's folder inside today's dated export folder is deleted before writing,
        // so that user's files exported earlier the same day are removed. URLDecoder turns percent
        // escapes in the class path into real characters, and it also turns '+' into a space.
        String delPath = PathUtils.getClassPath() + "static" + File.separator + "informationQuery" + File.separator + DateUtils.currentDate() + File.separator + user.getUserId();
        delPath = URLDecoder.decode(delPath, "utf-8");
        FileUtils.delDirectory(delPath);
        //表头
        JSONArray headerArray = JSONArray.parseArray(headerArrayStr);
        // Held in a one-element array because the lambda below can capture only effectively final
        // locals, yet it must advance the sheet number.
        int[] sheetNum = {1};
        // One workbook collects every sheet; HSSF writes the binary .xls format, which matches the
        // suffix used for the file.
        HSSFWorkbook wb = new HSSFWorkbook();

        final String finalName = name;
        // HSSF sheets hold at most 65536 rows, so 20000-row chunks plus header rows stay within
        // that limit. For example, 45000 rows give three sheets of 20000, 20000 and 5000 rows,
        // named Sheet1 to Sheet3, and an empty dataList creates no sheet at all.
        Integer pageCount = 20000;
        //每20000条数据写入一个sheet
        ListUtils.partition(dataList, pageCount).forEach(list -> {
            HSSFSheet sheet = wb.createSheet("Sheet" + sheetNum[0]);
            // The default width is counted in characters and applies to every column that has no
            // explicit width.
            sheet.setDefaultColumnWidth(16);
            // ------------------------------设置标题
            HSSFCellStyle firstHeaderStyle = ExcelUtil.generateHeadStyle(wb, (short) 18, "宋体", true, "center", "center", "thin");
            Row firstHeaderRow = sheet.createRow(0);
            // Height is in twentieths of a point, so 1000 is 50 points.
            firstHeaderRow.setHeight((short) 1000); // 设置行高
            Cell firstHeaderCell = firstHeaderRow.createCell(0);
            // Salary and Income titles get a unit suffix. Other types show code.name, or just the
            // name for Basicinfo or an empty code; e.g. code 3 with name N gives "3.N".
            if("Salary".equals(typeFlag) || "Income".equals(typeFlag)){
                firstHeaderCell.setCellValue(code+"."+finalName+"（万元/全年)");
            } else {
                firstHeaderCell.setCellValue("Basicinfo".equals(typeFlag) || "".equals(code)? finalName:code+"."+finalName);
            }
            firstHeaderCell.setCellStyle(firstHeaderStyle);

            //构建设置公共表头使用的对象
            Map<String, Object> param = new HashMap<String, Object>();
            // The commonHeaderNum returned by the common header call is the column offset where
            // the custom headers start, and it also widens the title merge. Both that call and the
            // data writer receive this same param map.
            param.put("staData", "1");
            param.put("type", typeFlag);
            param.put("internalRank", false);
            param.put("showPdf", false);
            //设置公共表头
            int commonHeaderNum = specialExportService.setCommonHeaderBySingleCell(wb, sheet, typeFlag, param);

            //插入自定义表头
            specialExportService.setCustomHeaderBySingleCell(wb, sheet, commonHeaderNum, headerArray, typeFlag);

            //插入数据
            specialExportService.setCellBySingleCell(wb, sheet, param, (List) list);

            // Title row 0 is merged across the header width. Basicinfo spans only the custom
            // headers, e.g. 6 headers merge columns 0 to 5; other types add the common header
            // count, e.g. 4 common and 6 custom merge columns 0 to 10.
            if("Basicinfo".equals(typeFlag)){
                sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, headerArray.size() - 1));
            } else {
                sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, commonHeaderNum + headerArray.size()));
            }

            // Advances the counter so the next chunk lands on the next sheet name.
            sheetNum[0]++;
        });

        // Rebuilt from the same segments as delPath and decoded the same way, so the file goes
        // into the folder that was just cleared.
        String currentDate = DateUtils.currentDate();
        String filePath = PathUtils.getClassPath() + "static" + File.separator + "informationQuery" + File.separator + currentDate + File.separator + user.getUserId();
        filePath = URLDecoder.decode(filePath, "utf-8");
        //设置文件名
        List typeList = new ArrayList() {{
            add("Basicinfo");
            add("OtherMatters");
            add("AbroadMatters");
        }};

        // The file name starts with a prefix for the highest security class found among the
        // exported rows, followed by the title; e.g. code 5 and title T give the prefix plus
        // "5.T".
        String securityClass = SecurityUtil.maxSecurityClass(dataList);
        String resultName = SecurityUtil.prefix(securityClass) + (typeList.contains(typeFlag)?name:code + "." + name);
        // Both paths are canonicalised, and the file's parent must be the export folder itself. A
        // name with separators or .. that would land elsewhere is rejected with
        // IllegalArgumentException before anything is written.
        File exportDir = new File(filePath).getCanonicalFile();
        File exportFile = new File(exportDir, resultName + ".xls").getCanonicalFile();
        if (!exportDir.equals(exportFile.getParentFile())) {
            throw new IllegalArgumentException("Invalid export file name");
        }

        //生成excel到指定文件夹下
        ExcelUtil.writeExcel(wb, resultName, filePath);

        //返回导出文件路径及文件名等信息
        Map<String, Object> resultMap = new HashMap<>();
        // The relative path is built from the same segments, the same name and the .xls suffix
        // checked above, so the client can fetch the file; it uses the platform separator.
        resultMap.put("path", "static" + File.separator + "informationQuery" + File.separator + currentDate + File.separator + user.getUserId() + File.separator + resultName + ".xls");
        // filename is the bare name with its suffix, e.g. the prefix plus "5.T.xls".
        resultMap.put("filename", resultName + ".xls");
        String msg = null;
        // The workbook is written even when it has no rows. success only reports whether any row
        // was exported, and the response itself is a success in both cases.
        if(dataList.size() > 0){
            resultMap.put("success",true);
            msg = "导出成功！";
        } else {
            resultMap.put("success",false);
            msg = "无记录可导出！";
        }
        // The result map passes through CompressUtils.compress before it is returned as the
        // response data.
        return ReturnMsg.consSuccess(CompressUtils.compress(resultMap, ""), msg);
    }
}
