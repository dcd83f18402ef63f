/*
 * Serves POST endpoints under /API/statistic: one returns the statistics configuration for a year,
 * and the rest each return one 2023 section of aggregated rows. Every section endpoint takes the
 * same path. Spring binds the query into a StatisticQueryDTO plus an orgIds list, and
 * StatisticHelper turns both into a string parameter map. One StatisticService method then returns
 * SumRow rows, which are wrapped in a one-entry map keyed by a StatisticConfig2022Enum constant
 * name and handed to ReturnMsg.consSuccess. The controller keeps no mutable state beyond its three
 * injected beans and needs no call order between endpoints.
 */
package com.telvirel.personalmatters.statistic.api.sum;

import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.StatisticConfigDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.StatisticQueryDTO;
import com.telvirel.personalmatters.statistic.service.sum.StatisticConfigService;
import com.telvirel.personalmatters.statistic.service.sum.StatisticService;
import com.telvirel.personalmatters.statistic.service.sum.config.StatisticConfig2022Enum;
import com.telvirel.personalmatters.statistic.util.StatisticHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 年度集中-开始统计一系列接口
 */

@Api(tags = "年度集中-开始统计一系列接口")
@RestController
@RequestMapping(value = "/API/statistic")
public class Statistic2023Controller {


    /**
     * Used only by getStatisticConfig. No section endpoint reads it, so configuration and section
     * data come from separate services.
     */
    @Autowired
    private StatisticConfigService statisticConfigService;

    /**
     * Does the aggregation. Each section endpoint calls exactly one of its ...2023 methods with
     * the parameter map and returns the resulting list without filtering, sorting or copying it
     * here.
     */
    @Autowired
    private StatisticService statisticService;

    /**
     * Shared by all sixteen section endpoints to build the HashMap<String, String> the service
     * methods expect. A change to how query fields or organisation ids reach the service belongs
     * in this helper, not in each endpoint.
     */
    @Autowired
    private StatisticHelper statisticHelper;

    /**
     * The year is bound from the request parameter of that name. The Swagger required=true only
     * documents it and is not enforced, so a request without year reaches the service with a null
     * year.
     */
    @ApiOperation(value = "获取统计配置")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/getStatisticConfig")
    public ReturnMsg getStatisticConfig(String year) {
        // The service groups the configuration into lists under string keys. The controller
        // forwards that map unchanged, so its keys are whatever the service chooses.
        Map<String, List<StatisticConfigDTO>> config = statisticConfigService.getConfig(year);
        return ReturnMsg.consSuccess(config);
    }

    @ApiOperation(value = "本人的健康状况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getBodyStatus")
    public ReturnMsg getBodyStatus(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        // The helper merges the DTO and the org list into one string-valued map, so anything the
        // service learns about orgIds must pass through this map.
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        // The local name overseasInvestSum is reused in every endpoint whatever section it holds;
        // here it carries the health rows.
        List<SumRow> overseasInvestSum = statisticService.getBodyStatus2023(paramMap);
        // Guava's Maps.newHashMap returns an empty mutable HashMap. Only one entry is put, so each
        // response carries exactly one section.
        Map<String, List<SumRow>> map = Maps.newHashMap();
        // This is the same StatisticConfig2022Enum imported above, written out in full. name()
        // returns the constant's declared name, so the body's data is shaped like {"BodyStatus":
        // [rows]}. Renaming the constant changes the JSON key that clients read.
        map.put(com.telvirel.personalmatters.statistic.service.sum.config.StatisticConfig2022Enum.BodyStatus.name(), overseasInvestSum);
        // The one-entry map becomes the success payload. If the service threw, the exception
        // propagates and no success message is built here.
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Same binding and flow as getBodyStatus. The rows come from getHouse2023 and are returned
     * under the key "House", e.g. {"House": [rows]}.
     */
    @ApiOperation(value = "本人、配偶、共同生活的子女在境内的房产情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getHouse")
    public ReturnMsg getHouse(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        // The local keeps the name overseasInvestSum even though it holds the domestic property
        // rows.
        List<SumRow> overseasInvestSum = statisticService.getHouse2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.House.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Same flow again. The rows come from getOverseasHouse2023 and land under "OverseasHouse", a
     * separate call and key from the domestic House section, so the two are never mixed in one
     * response.
     */
    @ApiOperation(value = "本人、配偶、共同生活的子女在国（境）外的房产等不动产情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getOverseasHouse")
    public ReturnMsg getOverseasHouse(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> overseasInvestSum = statisticService.getOverseasHouse2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.OverseasHouse.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Rows from getStock2023 go under "Stock". The overseas stock figures are served by
     * getOverseasStock, so a client needs both calls for the full stock picture.
     */
    @ApiOperation(value = "本人、配偶、共同生活的子女境内持有股票的情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getStock")
    public ReturnMsg getStock(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        // The rows pass straight through. An empty list from the service still yields a success
        // reply shaped like {"Stock": []}.
        List<SumRow> overseasInvestSum = statisticService.getStock2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.Stock.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Rows from getOverseasStock2023 are keyed "OverseasStock". The request parameters match those
     * of getStock, so one query object can drive both endpoints.
     */
    @ApiOperation(value = "本人、配偶、共同生活的子女国（境）外持有股票的情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getOverseasStock")
    public ReturnMsg getOverseasStock(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> overseasInvestSum = statisticService.getOverseasStock2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.OverseasStock.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Rows from getFund2023 are keyed "Fund". The flow is unchanged: the helper builds the map,
     * one service call is made, and the result is wrapped in a one-entry map.
     */
    @ApiOperation(value = "本人、配偶、共同生活的子女境内持有基金的情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getFund")
    public ReturnMsg getFund(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> overseasInvestSum = statisticService.getFund2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.Fund.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Rows from getOverseasFund2023 are keyed "OverseasFund". This endpoint and getFund call
     * different service methods and share no intermediate result.
     */
    @ApiOperation(value = "本人、配偶、共同生活的子女国（境）外持有基金的情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getOverseasFund")
    public ReturnMsg getOverseasFund(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> overseasInvestSum = statisticService.getOverseasFund2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.OverseasFund.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Rows from getInsurance2023 are keyed "Insurance". Any change to how the helper encodes
     * inclSubFlg or title affects this section together with all the others.
     */
    @ApiOperation(value = "本人、配偶、共同生活的子女境内持有投资型保险的情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getInsurance")
    public ReturnMsg getInsurance(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> overseasInvestSum = statisticService.getInsurance2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.Insurance.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Rows from getOverseasInsurance2023 are keyed "OverseasInsurance". Like every section here, a
     * missing orgIds parameter fails at binding rather than returning an empty list.
     */
    @ApiOperation(value = "本人、配偶、共同生活的子女国（境）外持有投资型保险的情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getOverseasInsurance")
    public ReturnMsg getOverseasInsurance(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> overseasInvestSum = statisticService.getOverseasInsurance2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.OverseasInsurance.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Rows from getDomesticInvest2023 are keyed "DomesticInvest". The controller does not build
     * this section by combining the Stock, Fund and Insurance responses; it is a separate service
     * call.
     */
    @ApiOperation(value = "本人、配偶、共同生活的子女境内投资或以其他方式持有股票、基金、投资型保险的情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getDomesticInvest")
    public ReturnMsg getDomesticInvest(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        // Whatever totals appear here are computed inside the service. This method adds no
        // arithmetic over the separate stock, fund or insurance results.
        List<SumRow> overseasInvestSum = statisticService.getDomesticInvest2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.DomesticInvest.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Rows from getOverseasInvest2023 are keyed "OverseasInvest". This is the one endpoint where
     * the local name overseasInvestSum matches the section it holds.
     */
    @ApiOperation(value = "本人、配偶、共同生活的子女在国（境）外的投资情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getOverseasInvest")
    public ReturnMsg getOverseasInvest(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> overseasInvestSum = statisticService.getOverseasInvest2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.OverseasInvest.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Rows from getBusiness2023 are keyed "Business". The request shape is identical to the other
     * sections; only the service method and the enum constant differ.
     */
    @ApiOperation(value = "配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getBusiness")
    public ReturnMsg getBusiness(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> overseasInvestSum = statisticService.getBusiness2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.Business.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Rows from getAgencyBusiness2023 are keyed "AgencyBusiness". Adding a new section means
     * copying this pattern: a new path, a new service method and a new enum constant for the key.
     */
    @ApiOperation(value = "配偶、子女及其配偶开办的有偿社会中介和法律服务机构情况或者从事有偿社会中介和法律服务的机构情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getAgencyBusiness")
    public ReturnMsg getAgencyBusiness(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> overseasInvestSum = statisticService.getAgencyBusiness2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.AgencyBusiness.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Rows from getStockBusiness2023 are keyed "StockBusiness". Despite the shared word in the
     * name, this call is independent of getStock and its key.
     */
    @ApiOperation(value = "配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getStockBusiness")
    public ReturnMsg getStockBusiness(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> overseasInvestSum = statisticService.getStockBusiness2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(StatisticConfig2022Enum.StockBusiness.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Here the names diverge. The path is getEmigrateHmtSum and the service method is
     * getEmigrateHmt2023, but the rows are keyed "Emigrate", so the response is {"Emigrate":
     * [rows]}. A client must read that key, not one built from the path.
     */
    @ApiOperation(value = "配偶、子女及其配偶移居国（境）外的情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "year", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "orgIds", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "inclSubFlg", value = "是否包含下级  0-不包含 1-包含", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "versions", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(paramType = "query", name = "title", value = "通讯录-单位类别", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/getEmigrateHmtSum")
    public ReturnMsg getEmigrateHmtSum(StatisticQueryDTO statisticQueryDTO, @RequestParam("orgIds") List<String> orgIds) {
        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, orgIds);
        List<SumRow> overseasInvestSum = statisticService.getEmigrateHmt2023(paramMap);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        // The key comes from the Emigrate constant rather than from the method name, and it is the
        // last section key this controller produces.
        map.put(StatisticConfig2022Enum.Emigrate.name(), overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

}
