/*
 * Serves POST endpoints under /API/sumSynthesis/ that return summary statistics for the report
 * tables, one item per endpoint. Each statistic endpoint binds a SynthesisQueryDTO from the
 * request and narrows its user id using the logged-in user's version switch, data role and the
 * GBC_USER_XJ switch. It then calls one SumSynthesisService method and wraps the result in a
 * one-entry map inside ReturnMsg.consSuccess. Most map keys come from getKey, which for years from
 * 2022 on swaps item codes for SumConfig2022ZZBEnum constant names, while a few endpoints use
 * fixed keys. checkRateForYear checks the year's exchange-rate records through CRateService, and
 * sumHead builds table header data through ConsDataHandler.
 */
package com.telvirel.personalmatters.inputreport.api.sum;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumData;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesisService;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022ZZBEnum;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateListDto;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stateless controller apart from its two injected services. Every endpoint reads the current
 * login through AuthUtil.getUser(), so it depends on a user being bound to the request.
 */
@Api(tags = {"汇总综合-报告表三、报告表四统计"})
@RestController
@RequestMapping("/API/sumSynthesis/")
public class SumSynthesisController {

    // Computes every statistic item. The controller only decides which user id the query carries
    // and which key the result goes under.
    @Autowired
    private SumSynthesisService sumSynthesisService;

    // Used only by checkRateForYear to load the exchange-rate records of one year.
    @Autowired
    private CRateService cRateService;

    // Returns header data for the statistic tables. The fixed "1" passed to
    // ConsDataHandler.sumHead is forwarded unchanged, together with the town, the user's version
    // and the year.
    @ApiOperation(value = "返回统计表头部信息")
    @PostMapping(value = "/sumHead")
    public ReturnMsg sumHead(String town, Integer year) throws ApiException {
        // A missing year falls back to the server's current calendar year, so a request without a
        // year still gets a header.
        year = (year == null ? Calendar.getInstance().get(Calendar.YEAR) : year);
        // The version is read from the login rather than the request, so the header follows the
        // deployment the user belongs to.
        String version = AuthUtil.getUser().getVersion();//单机版还是网络版

        return ReturnMsg.consSuccess(ConsDataHandler.sumHead(town,"1", version, year));
    }

    // Tells the client whether the year's exchange rates are usable. Success is returned only when
    // at least one rate record exists and none has an empty deposit or invest currency. Example:
    // with three records where the second has an empty deposit currency, the loop sets success on
    // the first, then fail on the second and stops. The third is never checked.
    @ApiOperation(value = "检查此年度是否含不正确汇率")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/checkRateForYear")
    public ReturnMsg checkRateForYear(String year) {
        // The service takes a parameter map instead of a DTO, so the year string is passed under
        // the key "year" exactly as received.
        Map<String, Object> map = new HashMap<>();
        map.put("year", year);
        ReturnMsg rtn = ReturnMsg.consFail();
        List<CRateListDto> rateListDtos = cRateService.getExchangeRateList(map);
        // An empty list means the year has no rate records at all, which gets its own message
        // naming the year.
        if (rateListDtos.size() > 0) {
            for (CRateListDto cRateListDto : rateListDtos) {
                // Only the empty string counts as missing here. A null currency matches neither
                // comparison, so that record is treated as filled.
                if ("".equals(cRateListDto.getDepositCurrency()) || "".equals(cRateListDto.getInvestCurrency())) {
                    rtn = ReturnMsg.consFail("此年度汇率有值为0，请填报后再试。");
                    // The first incomplete record decides the result. Without the break, a later
                    // complete record would overwrite the failure with success.
                    break;
                } else {
                    rtn = ReturnMsg.consSuccess();
                }
            }
        } else {
            // For example, year "2023" with no records gives the message asking to initialise the
            // 2023 rates first.
            rtn = ReturnMsg.consFail("请先在汇率维护功能中初始化" + year + "年度汇率。");
        }

        return rtn;
    }

    // Item 0, the total report count. The steps below, repeated in most endpoints, fix the user id
    // before querying. In the single-machine version the id is always the login's own. In the
    // network version it is the login's own only for data role "0", and otherwise it stays as the
    // client sent it, which may be null. The GBC_USER_XJ switch can then replace it with a fixed
    // id.
    @SuppressWarnings("all")
    @ApiOperation(value = "0.获取报告总人数")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getReportAll")
    public ReturnMsg getReportAll(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        // Only the first data role is considered. An empty role list makes get(0) throw
        // IndexOutOfBoundsException before any query runs.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        // The switch is compared with "0" through equals, so a missing NETWORK_VERSION entry is
        // handled like the network version.
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        } else {//网络版
            // Roles other than "0" keep whatever userId the request bound, so those users can
            // query other ids or, with none given, an unrestricted set.
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        // This check runs after the version and role rule and overrides it. When the switch is "1"
        // and the login's role id equals the fixed value, the query uses the fixed user id
        // whatever was set above.
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }

        // The service receives the DTO with the user id settled above; year and other filters come
        // straight from the request.
        List<SumRow> allSum = sumSynthesisService.getReportAll(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        // getKey parses the year, so a missing or non-numeric year fails here with
        // NumberFormatException after the query has already run. Year "2021" keeps the key
        // "reportAll"; year "2023" uses SumConfig2022ZZBEnum.reportAll.name().
        map.put(getKey("reportAll", synthesisQueryDTO.getYear()), allSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 1. The user scoping matches getReportAll. The rows are keyed by getKey("1", year),
    // which from 2022 on becomes "Marriage".
    @SuppressWarnings("all")
    @ApiOperation(value = "1. 本人的婚姻情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getMarriageSum")
    public ReturnMsg getMarriageSum(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> marriageSum = sumSynthesisService.getMarriageSum(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(getKey("1", synthesisQueryDTO.getYear()), marriageSum);
        return ReturnMsg.consSuccess(map);
    }


    // Item 2-1. Unlike the list items, the service returns a single SumData, so the map is typed
    // for it. Key "2-1" becomes "AbroadNo" from 2022 on.
    @SuppressWarnings("all")
    @ApiOperation(value = "2-1. 本人持有普通护照的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getAboradNoSum")
    public ReturnMsg getAboradNoSum(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        SumData aboradNoSum = sumSynthesisService.getAboradNoSum(synthesisQueryDTO);
        Map<String, SumData> map = Maps.newHashMap();
        map.put(getKey("2-1", synthesisQueryDTO.getYear()), aboradNoSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 2-2. Returns one SumData under getKey("2-2", year), which becomes "Abroad" from 2022
    // on; same user scoping as the other items.
    @SuppressWarnings("all")
    @ApiOperation(value = "2-2. 本人因私出国的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getAbroadSum")
    public ReturnMsg getAbroadSum(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        SumData abroadSum = sumSynthesisService.getAbroadSum(synthesisQueryDTO);
        Map<String, SumData> map = Maps.newHashMap();
        map.put(getKey("2-2", synthesisQueryDTO.getYear()), abroadSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 3-1. Returns rows under getKey("3-1", year), which becomes "PassportNo" from 2022 on.
    @SuppressWarnings("all")
    @ApiOperation(value = "3-1. 本人持有往来港澳通行证、因私持有大陆居民往来台湾通行证的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getPassportNoSum")
    public ReturnMsg getPassportNoSum(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> passportNoSum = sumSynthesisService.getPassportNoSum(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(getKey("3-1", synthesisQueryDTO.getYear()), passportNoSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 3-2. Returns one SumData from getPassport under getKey("3-2", year), which becomes
    // "Passport" from 2022 on.
    @SuppressWarnings("all")
    @ApiOperation(value = "3-2. 本人因私往来港澳、台湾的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getPassport")
    public ReturnMsg getPassport(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        SumData passportSum = sumSynthesisService.getPassport(synthesisQueryDTO);
        Map<String, SumData> map = Maps.newHashMap();
        map.put(getKey("3-2", synthesisQueryDTO.getYear()), passportSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 4. The key is the fixed "4" for every year, and the year is never parsed in the
    // controller, so a missing year does not fail here.
    @SuppressWarnings("all")
    @ApiOperation(value = "4. 子女与外国人、无国籍人通婚的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getIntermarryFsSum")
    public ReturnMsg getIntermarryFsSum(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> intermarryFsSum = sumSynthesisService.getIntermarryFsSum(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        // getKey has no case for "4", so the fixed key matches what getKey would give for any
        // valid year.
        map.put("4", intermarryFsSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 5. Rows come from the service method getIntermarryHtmSum and are stored under the fixed
    // key "5", with no year parsing in the controller.
    @SuppressWarnings("all")
    @ApiOperation(value = "5. 子女与港澳以及台湾居民通婚的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getIntermarryHmtSum")
    public ReturnMsg getIntermarryHmtSum(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> intermarryHmtSum = sumSynthesisService.getIntermarryHtmSum(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put("5", intermarryHmtSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 6-1. The HTTP path is /getEmigrateSum even though the Java method is named
    // getEmigrateHmtSum; clients depend only on the path. The key "6-1" becomes "Emigrate" from
    // 2022 on.
    @SuppressWarnings("all")
    @ApiOperation(value = "6-1. 配偶、子女移居国（境）外的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getEmigrateSum")
    public ReturnMsg getEmigrateHmtSum(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> emigrateHmtSum = sumSynthesisService.getEmigrateSum(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(getKey("6-1", synthesisQueryDTO.getYear()), emigrateHmtSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 6-2. Returns one SumData under getKey("6-2", year), which becomes "StationedAbroad"
    // from 2022 on.
    @SuppressWarnings("all")
    @ApiOperation(value = "6-2. 配偶、子女虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getStationedAbroad")
    public ReturnMsg getStationedAbroad(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        SumData stationedAbroadSum = sumSynthesisService.getStationedAbroad(synthesisQueryDTO);
        Map<String, SumData> map = Maps.newHashMap();
        map.put(getKey("6-2", synthesisQueryDTO.getYear()), stationedAbroadSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 7. Returns rows under getKey("7", year), which becomes "Employ" from 2022 on.
    @SuppressWarnings("all")
    @ApiOperation(value = "7. 配偶、子女及其配偶从业情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getEmploySum")
    public ReturnMsg getEmploySum(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> employSum = sumSynthesisService.getEmploySum(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(getKey("7", synthesisQueryDTO.getYear()), employSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 8. Returns rows under getKey("8", year), which becomes "Criminal" from 2022 on.
    @SuppressWarnings("all")
    @ApiOperation(value = "8.配偶、子女及其配偶被司法机关追究刑事责任的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getCriminal")
    public ReturnMsg getCriminal(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> criminalSum = sumSynthesisService.getCriminal(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(getKey("8", synthesisQueryDTO.getYear()), criminalSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 9. Returns rows under getKey("9", year), which becomes "Salary" from 2022 on.
    @SuppressWarnings("all")
    @ApiOperation(value = "9.本人的工资及各类奖金、津贴、补贴等")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getSalary")
    public ReturnMsg getSalary(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> salarySum = sumSynthesisService.getSalary(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(getKey("9", synthesisQueryDTO.getYear()), salarySum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 10. Returns rows under getKey("10", year), which becomes "Income" from 2022 on.
    @SuppressWarnings("all")
    @ApiOperation(value = "10.本人从事讲学、写作、咨询、审稿、书画等劳务所得")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getIncome")
    public ReturnMsg getIncome(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> incomeSum = sumSynthesisService.getIncome(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(getKey("10", synthesisQueryDTO.getYear()), incomeSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 11. The only item assembled from several service calls: rows without property, total
    // property, commercial and welfare housing, then the general house rows. All of them are
    // stored in one list under the fixed key "11" for every year.
    @SuppressWarnings("all")
    @ApiOperation(value = "11. 本人、配偶、共同生活的子女为所有权人或者共有人的房产情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getHouse")
    public ReturnMsg getHouse(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        // Rows are appended in call order, so the client receives codes 01, 02, 04, 03 followed by
        // the getHouse rows. Reordering the calls changes the row order.
        List<SumRow> list = new ArrayList<SumRow>();
        // The parameter map is built from the DTO only after its user id is settled, so the map
        // reflects the scoping above.
        Map<String, Object> paramMap = ParamToMap.paramToMapDefault(synthesisQueryDTO, null);
        // createBy follows only the version and role rule. The GBC_USER_XJ override applies to the
        // DTO alone, and for network users with other roles createBy is left out of the map.
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            paramMap.put("createBy", user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                paramMap.put("createBy", user.getUserId());
            }
        }

        //查询无产权房
        list.addAll(sumSynthesisService.getHouse_No(paramMap, "01", "无房产"));
        //查询有产权房
        list.addAll(sumSynthesisService.getHouse_Have(paramMap, "02", "总房产"));
        // The nature filter is added only around the commercial-housing query, so the no-property
        // and total queries above run without it.
        paramMap.put("nature", "01");
        //查询商品房
        list.addAll(sumSynthesisService.getHouse_Have(paramMap, "04", "商品房"));
        paramMap.remove("nature");
        // The same map is reused with nature switched to "02" for the welfare-housing query.
        paramMap.put("nature", "02");
        //查询福利房
        list.addAll(sumSynthesisService.getHouse_Have(paramMap, "03", "福利房"));
        // Clearing nature returns the map to its unfiltered state once the filtered queries are
        // done.
        paramMap.remove("nature");
        // This query takes the DTO, not paramMap, so neither createBy nor nature affects these
        // rows.
        list.addAll(sumSynthesisService.getHouse(synthesisQueryDTO));
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put("11", list);
        return ReturnMsg.consSuccess(map);
    }

    // Item 12. Rows come from getInvestment and are stored under the fixed key "12" for every
    // year.
    @SuppressWarnings("all")
    @ApiOperation(value = "12. 本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getInvestment")
    public ReturnMsg getInvestment(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> investmentSum = sumSynthesisService.getInvestment(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put("12", investmentSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 13-1. Rows come from getBusiness under the fixed key "13-1"; getKey has no case for it,
    // so the key is the same for every year.
    @SuppressWarnings("all")
    @ApiOperation(value = "13-1. 配偶、子女及其配偶投资企业或者担任高级职务的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getBusiness")
    public ReturnMsg getBusiness(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> businessSum = sumSynthesisService.getBusiness(synthesisQueryDTO);

        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put("13-1", businessSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 13-2. Rows come from getAgencyBusiness under the fixed key "13-2" for every year.
    @SuppressWarnings("all")
    @ApiOperation(value = "13-2. 配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getAgencyBusiness")
    public ReturnMsg getAgencyBusiness(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> businessSum = sumSynthesisService.getAgencyBusiness(synthesisQueryDTO);

        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put("13-2", businessSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 13-3. Rows come from getStockBusiness under the fixed key "13-3" for every year.
    @SuppressWarnings("all")
    @ApiOperation(value = "13-3. 配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getStockBusiness")
    public ReturnMsg getStockBusiness(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> businessSum = sumSynthesisService.getStockBusiness(synthesisQueryDTO);

        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put("13-3", businessSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 14-1. Returns rows under getKey("14-1", year), which becomes "OverseasDeposit" from
    // 2022 on.
    @SuppressWarnings("all")
    @ApiOperation(value = "14-1. 本人、配偶、共同生活的子女在国（境）外的存款情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getOverseas")
    public ReturnMsg getOverseas(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> overseasSum = sumSynthesisService.getOverseas(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put(getKey("14-1", synthesisQueryDTO.getYear()), overseasSum);
        return ReturnMsg.consSuccess(map);
    }

    // Item 14-2. Rows come from getOverseasInvest under the fixed key "14-2"; getKey has no case
    // for it either.
    @SuppressWarnings("all")
    @ApiOperation(value = "14-2. 本人、配偶、共同生活的子女在国（境）外的投资情况")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getOverseasInvest")
    public ReturnMsg getOverseasInvest(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                synthesisQueryDTO.setUserId("0953537b4ae27537641c00");
            }
        }
        List<SumRow> overseasInvestSum = sumSynthesisService.getOverseasInvest(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put("14-2", overseasInvestSum);
        return ReturnMsg.consSuccess(map);
    }

    // Special house statistics under the fixed key "fczx". Only the version and role rule sets the
    // user id here. The GBC_USER_XJ override used by the numbered items is not applied.
    @ApiOperation(value = "房产专项报表统计")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping("/getHouseSpecial")
    public ReturnMsg getHouseSpecial(SynthesisQueryDTO synthesisQueryDTO) {
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) { //单机版，userid为当前登录账号id。
            synthesisQueryDTO.setUserId(user.getUserId());
        }else {//网络版
            if ("0".equals(roleType)) {
                //个人权限，只能查看自己的信息
                synthesisQueryDTO.setUserId(user.getUserId());
            }
        }
        List<SumRow> houseSpecialSum = sumSynthesisService.getHouseSpecial(synthesisQueryDTO);
        Map<String, List<SumRow>> map = Maps.newHashMap();
        map.put("fczx", houseSpecialSum);
        return ReturnMsg.consSuccess(map);
    }


    // Picks the map key a client expects for an item and year. Before 2022 the item code is
    // returned unchanged. From 2022 on, listed codes map to the declared name of a
    // SumConfig2022ZZBEnum constant, and any other code is returned as given. Example: ("6-1",
    // "2021") gives "6-1", while ("6-1", "2022") gives "Emigrate".
    private String getKey(String key, String year) {
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric year.
        // Every endpoint that calls getKey therefore needs a numeric year.
        int _year = Integer.parseInt(year);

        // 2022 is the first year that uses the enum names; 2021 and earlier keep the plain codes.
        if(_year < 2022) {
            return key;
        }
        // The switch on a String key needs a non-null key; every caller passes a literal.
        switch (key){
            case "1": return SumConfig2022ZZBEnum.Marriage.name();//婚姻情况
            case "2-1": return SumConfig2022ZZBEnum.AbroadNo.name();//本人持有普通护照情况
            case "2-2": return SumConfig2022ZZBEnum.Abroad.name();//本人因私出国情况

            case "3-1": return SumConfig2022ZZBEnum.PassportNo.name();//持有往来港澳通行证情况
            case "3-2": return SumConfig2022ZZBEnum.Passport.name();//因私往来港澳、台湾情况

            case "6-1": return SumConfig2022ZZBEnum.Emigrate.name();//移居国（境）外
            case "6-2": return SumConfig2022ZZBEnum.StationedAbroad.name();//连续在国外（境）
            case "7": return SumConfig2022ZZBEnum.Employ.name();//从业情况


            case "9": return SumConfig2022ZZBEnum.Salary.name();//工资各类福利

            case "10": return SumConfig2022ZZBEnum.Income.name();//劳务所得

            case "8": return SumConfig2022ZZBEnum.Criminal.name();//被追究刑事责任的情况

            case "14-1": return SumConfig2022ZZBEnum.OverseasDeposit.name();//国境外存款
            // The total-count endpoint passes "reportAll" rather than a number, and it maps to the
            // enum constant of the same name.
            case "reportAll"	: return SumConfig2022ZZBEnum.reportAll.name();//报告总人数

            // Codes with no case here, such as "4", "11" or "13-1", keep their plain form in every
            // year.
            default: return key;
        }

    }
}
