/*
 * Serves the annual summary statistics, one POST endpoint per report section, plus one endpoint
 * that builds a PDF from the reports of the chosen units. Each statistic endpoint works the same
 * way. The bound query DTO and the orgIds list go through StatisticHelper.generateParamMap. The
 * resulting string map goes to one StatisticService query, and the rows return inside a one-entry
 * map wrapped by ReturnMsg.consSuccess. The entry key is either a fixed section label or, when
 * routed through getKey with a year of 2022 or later, a StatisticConfig2022Enum constant name.
 * Four endpoints return only the first row's SumData instead of the whole list.
 */
package com.telvirel.personalmatters.statistic.api.sum;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumData;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.api.preview.PreviewController;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.StatisticQueryDTO;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.sum.StatisticService;
import com.telvirel.personalmatters.statistic.service.sum.config.StatisticConfig2022Enum;
import com.telvirel.personalmatters.statistic.util.StatisticHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 年度集中-开始统计一系列接口
 */
@Api(tags = "年度集中-开始统计一系列接口")
@RestController
@RequestMapping("/API/synthesis")
public class StatisticController {

    /**
     * Runs every statistic query. Each endpoint calls one of its methods, except 13-1, which
     * chooses between two by year, and the download endpoint, which calls getReportList.
     */
    @Autowired
    private StatisticService statisticService;

    /**
     * Builds the flat string parameter map that every service call takes from the DTO and orgIds.
     * Any change to the DTO must happen before generateParamMap is called, or the map will not see
     * it.
     */
    @Autowired
    private StatisticHelper statisticHelper;

    /**
     * Another controller, injected as an ordinary bean. Only downloadReportAllByUnit uses it,
     * handing over the collected basic info ids to get the PDF preview result.
     */
    @Autowired
    private PreviewController previewController;

    /**
     * Used only by the download endpoint to confirm that the per-year middle table exists before
     * any report rows are queried.
     */
    @Autowired
    private StaMiddleTableService staMiddleTableService;

    /**
     * Section 11 (houses). The key is always the literal "11" because it bypasses getKey, so a
     * 2022 or later request still gets "11" rather than an enum name.
     */
    @ApiOperation("11. 本人、配偶、共同生活的子女为所有权人或者共有人的房产情况")
    @ApiImplicitParams({
            // These Swagger annotations only document the parameters and do not enforce required =
            // true. Spring binds year, inclSubFlg, versions and title onto StatisticQueryDTO from
            // request parameters, while orgIds is bound separately through @RequestParam.
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getHouse")
    public ReturnMsg getHouse(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        // orgIds is a required @RequestParam list, so Spring rejects a request without it before
        // this line runs. Spring accepts the list as repeated parameters or as one comma-separated
        // value.
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        // The list is passed on exactly as the service returns it. An empty result still produces
        // a success response, with "11" mapped to an empty list.
        List<SumRow> list = statisticService.getHouseStatisticData(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        map.put("11", list);
        return ReturnMsg.consSuccess(map);
    }
    /**
     * Section 7 (employment). Unlike section 11, its key depends on the year: year "2021" yields
     * "7", while year "2022" yields the Employ constant name.
     */
    @ApiOperation("7.配偶、子女及其配偶从业情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getEmploySum")
    public ReturnMsg getEmploy(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getEmployStatisticData(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        // getKey parses the year only after the service query has run. A missing or non-numeric
        // year therefore costs a full query and then fails with NumberFormatException.
        map.put(getKey("7",statisticQueryDTO.getYear()), list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 13, marked deprecated. getBusinessStatisticData is still called by the 13-1 endpoint
     * for years before 2021, so changing that service method affects both endpoints.
     */
    @ApiOperation("13.配偶、子女及其配偶经商办企业的情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @Deprecated
    @PostMapping("/getBusiness")
    public ReturnMsg getBusiness(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getBusinessStatisticData(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        // Fixed key "13", never year-adjusted.
        map.put("13", list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 1 (marital status). Its key goes through getKey, so "1" becomes the Marriage
     * constant name from 2022 onwards.
     */
    @ApiOperation("1.本人婚姻状况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getMarriageSum")
    public ReturnMsg getMarriageSum(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getMarriageStatisticData(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        // Example: year "2021" gives key "1", and year "2024" gives the Marriage name. Clients
        // must look up whichever key matches the requested year.
        map.put(getKey("1",statisticQueryDTO.getYear()), list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 12 (stocks, funds and investment insurance). It always uses the fixed key "12"
     * whatever the year.
     */
    @ApiOperation("12.本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getInvestment")
    public ReturnMsg getInvestment(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getInvestmentStatisticData(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        map.put("12", list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 14-2 (overseas investment). Its key stays "14-2" in every year, unlike the sibling
     * 14-1, whose key becomes OverseasDeposit from 2022.
     */
    @ApiOperation("14-2.本人、配偶、共同生活的子女在国（境）外的投资情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getOverseasInvest")
    public ReturnMsg getOverseasInvest(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getOverseasInvestStatisticData(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        // Fixed key, bypassing getKey.
        map.put("14-2",list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Total number of reports. Its key goes through getKey, but the matching constant is also
     * named reportAll, so name() returns the same text and the key is "reportAll" in every year.
     */
    @ApiOperation("报告总人数合计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getReportAll")
    public ReturnMsg getReportAll(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getReportAll(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        // For a year before 2022 getKey returns "reportAll" unchanged; otherwise it returns
        // StatisticConfig2022Enum.reportAll.name(). Both cases yield the same string.
        map.put(getKey("reportAll",statisticQueryDTO.getYear()), list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 4 (children married to foreigners or stateless persons). It uses the fixed key "4"
     * and returns the full row list.
     */
    @ApiOperation("4.子女与外国人、无国籍人通婚的情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getIntermarryFsSum")
    public ReturnMsg getIntermarryFsSum(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getIntermarryFsSum(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        map.put("4",list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 5 (children married to Hong Kong, Macao or Taiwan residents). It uses the fixed key
     * "5"; getKey has no case for this section.
     */
    @ApiOperation("5.子女与港澳以及台湾居民通婚的情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getIntermarryHmtSum")
    public ReturnMsg getIntermarryHmtSum(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getIntermarryHmtSum(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        map.put("5",list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 6-1 (spouse or children who emigrated). Its key becomes the Emigrate constant name
     * from 2022 onwards.
     */
    @ApiOperation("6-1.配偶、子女移居国（境）外的情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getEmigrateSum")
    public ReturnMsg getEmigrateSum(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getEmigrateSum(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        map.put(getKey("6-1",statisticQueryDTO.getYear()), list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 3-2 (private travel to Hong Kong, Macao and Taiwan). The method is named
     * getGATPassport, yet it is the handler mapped to the "/getPassport" URL. Its response value
     * is a single SumData, not a row list.
     */
    @ApiOperation("3-2.本人因私往来港澳、台湾的情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getPassport")
    public ReturnMsg getGATPassport(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getGoGatSum(paramMap);
        Map<String, SumData> map = new HashMap<>();
        // Only the first row's data is returned and any further rows are dropped. When the service
        // returns no rows, the map stays empty and the response carries no key at all, so clients
        // must handle a missing key.
        if(!list.isEmpty()){
            // Example: year "2023" stores the data under the Passport constant name, while year
            // "2020" stores it under "3-2".
            map.put(getKey("3-2",statisticQueryDTO.getYear()), list.get(0).getData());
        }
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 3-1 (holding Hong Kong/Macao or Taiwan travel permits). It returns the full list,
     * whose key becomes PassportNo from 2022.
     */
    @ApiOperation("3-1.本人持往来港澳通行证、因私持有大陆居民往来台湾通行证情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getPassportNoSum")
    public ReturnMsg getPassportNoSum(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getGATPassportSum(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        // The year is parsed here after the query, with the same NumberFormatException behaviour
        // as the other year-keyed endpoints.
        map.put(getKey("3-1",statisticQueryDTO.getYear()), list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 10 (income from lecturing, writing, consulting and similar work). Its key "10"
     * becomes Income from 2022.
     */
    @ApiOperation("10.本人从事讲学、写作、咨询、审稿、书画等劳务所得")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getIncome")
    public ReturnMsg getIncome(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getIncome(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        map.put(getKey("10",statisticQueryDTO.getYear()), list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 9 (salary, bonuses and allowances). Its key "9" becomes Salary from 2022.
     */
    @ApiOperation("9.本人的工资及各类奖金、津贴、补贴等")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getSalary")
    public ReturnMsg getSalary(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getSalary(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        map.put(getKey("9",statisticQueryDTO.getYear()), list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 14-1 (overseas deposits). Its key "14-1" becomes OverseasDeposit from 2022, while
     * 14-2 keeps its literal key.
     */
    @ApiOperation("14-1.本人、配偶、共同生活的子女在国（境）外的存款情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getOverseas")
    public ReturnMsg getOverseas(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getOverseasDeposit(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        map.put(getKey("14-1",statisticQueryDTO.getYear()),list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 6-2 (family living abroad for over a year without emigrating). Like 3-2, 2-2 and
     * 2-1, it returns only the first row's SumData.
     */
    @ApiOperation("6-2. 配偶、子女虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getStationedAbroad")
    public ReturnMsg getStationedAbroad(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getStationedAbroad(paramMap);
        Map<String, SumData> map = new HashMap<>();
        // An empty result leaves the map empty. Otherwise, year "2022" stores the first row's data
        // under StationedAbroad and year "2021" under "6-2".
        if(!list.isEmpty()){
            map.put(getKey("6-2",statisticQueryDTO.getYear()), list.get(0).getData());
        }
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 8 (criminal liability of family members). Its key "8" becomes Criminal from 2022,
     * and the whole list is returned.
     */
    @ApiOperation("8.配偶、子女及其配偶被司法机关追究刑事责任的情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getCriminal")
    public ReturnMsg getCriminal(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getCriminal(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        map.put(getKey("8",statisticQueryDTO.getYear()), list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 2-2 (private trips abroad). It is the Java method getAbroad, mapped to
     * "/getAbroadSum", and it returns only the first row's data.
     */
    @ApiOperation("2-2.本人因私出国情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getAbroadSum")
    public ReturnMsg getAbroad(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getAbroad(paramMap);
        Map<String, SumData> map = new HashMap<>();
        // Any rows after the first are discarded. No rows leaves the response map empty rather
        // than mapping the key to null.
        if(!list.isEmpty()){
            map.put(getKey("2-2",statisticQueryDTO.getYear()), list.get(0).getData());
        }
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 2-1 (holding ordinary passports). The Java method named getPassport serves the
     * "/getAboradNoSum" URL, while the "/getPassport" URL belongs to getGATPassport, so check the
     * mapping before renaming either one.
     */
    @ApiOperation("2-1.本人持有普通护照情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getAboradNoSum")
    public ReturnMsg getPassport(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getAbroadPassportSum(paramMap);
        Map<String, SumData> map = new HashMap<>();
        if(!list.isEmpty()){
            // Key "2-1" becomes the AbroadNo constant name from 2022, and only the first row's
            // data is kept.
            map.put(getKey("2-1",statisticQueryDTO.getYear()), list.get(0).getData());
        }
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 13-1 (investing in or holding senior posts in enterprises). The year decides which
     * service query supplies the rows, but the response key is always "13-1".
     */
    @ApiOperation("13-1.配偶、子女及其配偶投资企业或者担任高级职务的情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getCompanyBusinessSum")
    public ReturnMsg getCompanyBusiness(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        // 2021年之前的年度，13-1沿用第13项的统计数据
        List<SumRow> list;
        // A null year skips parsing and falls to the newer query, while a non-numeric year throws
        // NumberFormatException here, before any query. Example: "2020" reuses section 13 data via
        // getBusinessStatisticData, and "2021" uses getCompanyBusinessSum. This cutoff of 2021 is
        // separate from getKey's 2022 cutoff.
        if (statisticQueryDTO.getYear() != null && Integer.parseInt(statisticQueryDTO.getYear()) < 2021) {
            list = statisticService.getBusinessStatisticData(paramMap);
        } else {
            list = statisticService.getCompanyBusinessSum(paramMap);
        }
        Map<String, List<SumRow>> map = new HashMap<>();
        // The key stays "13-1" whichever branch ran; it is never passed through getKey.
        map.put("13-1",list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 13-2 (intermediary and legal service agencies). It uses the fixed key "13-2" with no
     * year-dependent query choice.
     */
    @ApiOperation("13-2.配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getAgencyBusinessSum")
    public ReturnMsg getAgencyBusiness(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getAgencyBusinessSum(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        map.put("13-2",list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Section 13-3 (private equity funds). It uses the fixed key "13-3" and returns the full list.
     */
    @ApiOperation("13-3.配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)

    })
    @PostMapping("/getStockBusinessSum")
    public ReturnMsg getStockBusiness(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> list = statisticService.getStockBusinessSum(paramMap);
        Map<String, List<SumRow>> map = new HashMap<>();
        map.put("13-3",list);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Maps a section label to its response key. Before 2022 the label itself is the key. From 2022
     * the key is the name of the matching StatisticConfig2022Enum constant, falling back to the
     * label when no case matches.
     */
    private String getKey(String key, String year) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so
        // every caller depends on a numeric year. A leading sign such as "+2022" parses, but
        // surrounding spaces do not.
        int y = Integer.parseInt(year);
        // Example: getKey("9", "2021") returns "9" here, without reaching the switch.
        if (y < 2022) {
            return key;
        }
        // A String switch compares with equals. Thirteen labels have cases here; the fixed-key
        // sections such as 4, 5, 11, 12 and 14-2 are never passed in.
        switch (key) {
            case "reportAll":
                return StatisticConfig2022Enum.reportAll.name();
            case "1":
                return StatisticConfig2022Enum.Marriage.name();
            case "2-1":
                return StatisticConfig2022Enum.AbroadNo.name();
            case "2-2":
                return StatisticConfig2022Enum.Abroad.name();
            case "3-1":
                return StatisticConfig2022Enum.PassportNo.name();
            case "3-2":
                return StatisticConfig2022Enum.Passport.name();
            case "6-1":
                return StatisticConfig2022Enum.Emigrate.name();
            case "6-2":
                return StatisticConfig2022Enum.StationedAbroad.name();
            case "7":
                return StatisticConfig2022Enum.Employ.name();
            case "8":
                return StatisticConfig2022Enum.Criminal.name();
            case "9":
                return StatisticConfig2022Enum.Salary.name();
            case "10":
                return StatisticConfig2022Enum.Income.name();
            case "14-1":
                return StatisticConfig2022Enum.OverseasDeposit.name();
            // An unknown label is returned unchanged even for 2022 and later years, so a new
            // section added without a case keeps its numeric key.
            default:
                return key;
        }
    }

    /**
     * Builds a PDF for the reports of the given units for one year. It validates the year,
     * confirms that year's middle table exists, restricts the query to the selected level and
     * forwards the collected basic info ids to PreviewController.
     */
    @ApiOperation("根据单位下载pdf文件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "通讯录-单位类别", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/downloadReportAllByUnit")
    public ReturnMsg downloadReportAllByUnit(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) throws Exception{
        String tableYear = statisticQueryDTO.getYear();
        // String.matches must match the whole string, so null, empty or non-digit years are
        // rejected. This guarantees the table name built below is "t_sta_middle_" followed only by
        // digits, for example "t_sta_middle_2023".
        if (tableYear == null || !tableYear.matches("\\d+")) {
            return ReturnMsg.consFail("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
        }
        // A result of zero or less is treated as the table being absent. The same failure message
        // is returned as for a bad year.
        int exist = staMiddleTableService.judgeMiddleTable("t_sta_middle_" + tableYear);
        if (exist <= 0) {
            return ReturnMsg.consFail("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
        }
        // 下载时只查询本级的数据
        statisticQueryDTO.setInclSubFlg("0");
        // At this point inclSubFlg has already been overwritten to "0" on the DTO. Because
        // generateParamMap reads the DTO below, the client's own inclSubFlg value never reaches
        // the query.
        String year = statisticQueryDTO.getYear();
        String title = statisticQueryDTO.getTitle();
        // Example: year "2023" with a title T gives "2023年度T". A null title is concatenated as the
        // text "null".
        String fileName = year + "年度" + title;
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        // One detail is expected per report. Their order is kept in bidList, which is passed on in
        // that same order.
        List<MiddleBasicInfoDetail> reportList = statisticService.getReportList(paramMap);
        List<String> bidList = new ArrayList<>();
        // Ids are copied as returned, without removing duplicates. An empty report list still
        // leads to the preview call, with an empty id list.
        for (MiddleBasicInfoDetail detail : reportList) {
            bidList.add(detail.getBasicInfoId());
        }
        // The "1" argument is passed through unchanged. Any exception from the preview call
        // propagates out of this method, since it declares throws Exception.
        Map<String, Object> map = previewController.getPreviewReportPdf(bidList, "1", fileName);
        return ReturnMsg.consSuccess(map);
    }
}
