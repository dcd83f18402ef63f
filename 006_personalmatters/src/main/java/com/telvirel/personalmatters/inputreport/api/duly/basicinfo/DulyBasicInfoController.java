/*
 * Serves the timely-report basic-information screens: listing candidates for copying, copying one
 * into a new report for a date, and reading, editing and deleting parts of a report. inputCopyInfo
 * is a two-step exchange. A first call may return a success carrying "1" with a question, and the
 * client repeats it with flag "1" to skip the year checks. Every endpoint hands a parameter map or
 * its arguments to DulyBasicInfoService and wraps the result in a ReturnMsg.
 */
package com.telvirel.personalmatters.inputreport.api.duly.basicinfo;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.CopyInfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.userextra.SysUserExtraService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "及时报告-基本情况（t_i_duly_basicinfo）")
@RestController
@RequestMapping("/API/dulyBasicInfo")
public class DulyBasicInfoController {

    @Autowired
    private DulyBasicInfoService dulyBasicInfoService;
    @Autowired
    private SysUserExtraService sysUserExtraService;

    /**
     * 获取套录人员列表
     */
    @ApiOperation(value = "获取套录人员列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", paramType = "query", value = "报告人姓名", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "reportDate", paramType = "query", value = "报告日期", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getCopyInfoList")
    @Translate
    public ReturnMsg getCopyInfoList(String name, String reportDate) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("reportDate", reportDate);
        final Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        // Any switch value other than "1", a missing one included, limits the list to rows whose
        // createBy is the id of the user named admin.
        if(!"1".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            SysUserPojo sysUserPojo = sysUserExtraService.getByUsername("admin");
            paramMap.put("createBy", sysUserPojo.getId());
        }
        LoginUser user = AuthUtil.getUser();
        // In the RH branch, with a logged-in user who has an ID card, the list is tied to the
        // caller's own a0184 and the name goes under nameRH. Otherwise name alone is the filter.
        if (BranchCache.isRHVersion() && user != null && StringUtils.isNotBlank(user.getIdCard())) {
            paramMap.put("a0184", user.getIdCard());
            paramMap.put("nameRH", name);
        } else {
            paramMap.put("name", name);
        }
        List<CopyInfo> basicInfoList = dulyBasicInfoService.getCopyInfoList(paramMap);
        return ReturnMsg.consSuccess(basicInfoList, "查询成功");
    }

    /**
     * 套录
     */
    @ApiOperation(value = "套录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "原数据id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "reportDate", paramType = "query", value = "报告日期", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "flag", paramType = "query", value = "是否允许套路（第一次进行校验，弹框确认之后第二次不走年份确认逻辑）", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/inputCopyInfo")
    @Loginfo(operKind = "1", operType = "0", operContent = "【及时报告】：报告日期${reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，套录${basicInfo.reportType}（${basicInfo.reportDate}）基本信息成功。",operatorFlag = true)
    public ReturnMsg inputCopyInfo(@RequestParam(required = true)String id,
                                   @RequestParam(required = true)String reportDate, String flag) {

        // 套路校验（是否当天重复、是否是上一年年度报告/首次报告）
        boolean confirmed = "1".equals(flag);
            // 1、重复套录校验
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", id);
            paramMap.put("reportDate", reportDate);
            // The duplicate check runs first and also when confirmed, so a reporter who already
            // has a timely report on reportDate can't be copied again for that day.
            int num = dulyBasicInfoService.checkDulyRepeat(paramMap);
            if (num > 0) {
                return ReturnMsg.consFail("该报告人证件号已于" + reportDate + "填报过及时报告，同一天内不允许重复创建");
            }

            // 2、套路校验，上一年年度报告/首次报告
            DulyBasicInfo basicInfo = dulyBasicInfoService.checkCopyInfo( id);
            // 判断当前报告人是否转出
            if (0 != basicInfo.getIsTransfer()) {
                // Any non-zero isTransfer stops the copy here, whether or not the user has
                // confirmed.
                return ReturnMsg.consFail("此报告人已转出，不可套录");
            }
            // 按报告类型判断
            if ("01".equals(basicInfo.getReportType())) { // 规则：上一年年度报告
                // With reportDate "2024-03-01" the year is 2024. An annual report from 2022 or
                // 2023 then copies without a prompt, and one from 2021 or earlier returns the
                // question. When confirmed, the short-circuit skips parsing the year at all.
                if (!confirmed && basicInfo.getYear() < Integer.valueOf(reportDate.substring(0, 4)) - 2) {
                    // This is a success response whose data is "1"; the client shows the question
                    // and answers by resending with flag "1".
                    return ReturnMsg.consSuccess("1", "当前报告套录" + basicInfo.getYear() + "年度【年度集中报告（日期：" + DateUtils.format(basicInfo.getReportDate(), "yyyy-MM-dd") + "）】，不是上一年报告，是否继续套录？");
                }
            } else if ("03".equals(basicInfo.getReportType())) {// 规则：首次报告【+1】
                // First reports get one year less slack: for 2024, a 2023 first report passes
                // unprompted, but 2022 or earlier prompts.
                if (!confirmed && basicInfo.getYear() < Integer.valueOf(reportDate.substring(0, 4)) - 1) {
                    return ReturnMsg.consSuccess("1", "当前报告套录" + basicInfo.getYear() + "年度【首次报告（日期：" + DateUtils.format(basicInfo.getReportDate(), "yyyy-MM-dd") + "）】，不是上一年报告，是否继续套录？");
                }
            } else if ("04".equals(basicInfo.getReportType())) {
                // Resigned reporters are refused even after confirmation.
                return ReturnMsg.consFail("此报告人已辞职，不可套录");
            } else if (!confirmed) { // 规则：其他情况，只要不经过弹框点击同意，即走该逻辑，且不弹框
                // Other report types fail unless flag is "1"; once confirmed, they fall through to
                // the copy.
                return ReturnMsg.consFail("套录失败，请稍后重试");
            }

        // An empty or null id from the service counts as failure; otherwise the new report's id is
        // returned under newId.
        String dulyId = dulyBasicInfoService.inputCopyInfo(id, reportDate);
        if (StringUtils.isNotEmpty(dulyId)) {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("newId", dulyId);
            return ReturnMsg.consSuccess(resultMap, "套录成功");
        }
        return ReturnMsg.consFail("套录失败，请稍后重试");
    }

    /**
     * 查询基本情况
     */
    @ApiOperation(value = "查询基本情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/queryBasicinfo")
    public ReturnMsg queryBasicinfo(String id, String dataType) {
        // dataType is optional and passed on unchanged; a null result from the service is still
        // returned as success.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("dataType", dataType);
        DulyBasicInfo dulyBasicInfo = dulyBasicInfoService.queryBasicinfo(paramMap);
        return ReturnMsg.consSuccess(dulyBasicInfo, "查询成功");
    }

    /**
     * 修改基本情况信息
     */
    @ApiOperation(value = "修改基本情况信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyBasicInfo", paramType = "query", value = "基本情况", required = false, dataTypeClass = DulyBasicInfo.class),
    })
    @PostMapping("/updateBasicinfo")
    @Loginfo(operKind = "2", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，编辑报告人基本信息。",operatorFlag = true)
    public ReturnMsg updateBasicinfo(DulyBasicInfo dulyBasicInfo) {
        // Success needs at least one updated row; a count of zero, such as for an unknown id,
        // gives a failure response.
        int count = dulyBasicInfoService.updateBasicinfo(dulyBasicInfo);
        if (count > 0) {
            return ReturnMsg.consSuccess("操作成功");
        } else {
            return ReturnMsg.consFail("操作失败");
        }
    }

    /**
     * 移除菜单项
     */
    @ApiOperation(value = "移除菜单项")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "items", paramType = "query", value = "所选项", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/deleteSelectItems")
    @Loginfo(operKind = "3", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除事项【${items}】全部数据。",operatorFlag = true)
    public ReturnMsg deleteSelectItems(@RequestParam(required = true)String items,
                                       @RequestParam(required = true)String basicinfoId) {
        // Success needs at least one deleted row; a count of zero returns "删除失败".
        int count = dulyBasicInfoService.deleteSelectItems(items, basicinfoId);
        if (count > 0) {
            return ReturnMsg.consSuccess("删除成功");
        } else {
            return ReturnMsg.consFail("删除失败");
        }
    }

}
