/*
 * Serves the timely-report data list, deletion, overdue review, and the checks run before a year's
 * data is submitted. The list endpoints count first with DulyReportService.getCount and call
 * getList only when the count is positive, so an empty result carries total 0 and null data.
 * Year-scoped queries build a filter map from isTransfer "0" and year, then add keys such as
 * noOverdue, processState, isCheck or isIncomplete to pick subsets. checkExport and getCheckCount
 * run the same two subset counts. Review decisions are written through
 * DulyOverdueService.updateCheck.
 */
package com.telvirel.personalmatters.inputreport.api.duly.basicinfo;

import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyReport;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyOverdueService;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyReportService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "及时报告-数据列表")
@RestController
@RequestMapping("/API/dulyReport")
public class DulyReportController {

    /**
     * Supplies both the counts and the page lists; each takes the same filter map.
     */
    @Autowired
    private DulyReportService dulyReportService;
    /**
     * Used only by updateCheck to record review results.
     */
    @Autowired
    private DulyOverdueService dulyOverdueService;


    @ApiOperation("列表查询")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "a0101", paramType = "query", value = "姓名", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "a0101EN", paramType = "query", value = "姓名简拼", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "a0184", paramType = "query", value = "身份证号", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "overdueState", paramType = "query", value = "逾期状态：0，未逾期；1，逾期", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping("/getDulyReportList")
    @Loginfo(operKind = "4", operType = "0", operContent = "【及时报告】：检索及时报告。", operatorFlag = true)
    @Translate
    public ReturnPageMsg getDulyReportList(String a0101, String a0101EN, String a0184, String year, String overdueState, Pager pager,
                                           String searchFlag) {
        // Request names are mapped to the filter keys the service reads: a0101 to name, a0101EN to
        // spellName, a0184 to idCard.
        Map<String, Object> param = new HashMap<>();
        param.put("name", a0101);
        param.put("spellName", a0101EN);
        param.put("idCard", a0184);
        param.put("year", year);
        param.put("overdueState", overdueState);
        // searchFlag "1" is added only when name, spell name, id card or overdue state is
        // non-empty. A request with only year set therefore carries no searchFlag.
        if (StringUtils.isNotEmpty(a0101) || StringUtils.isNotEmpty(a0101EN) ||
                StringUtils.isNotEmpty(a0184) || StringUtils.isNotEmpty(overdueState)) {
            param.put("searchFlag", "1");
        }
        // Here the paging keys are added before counting, so the count query also receives them.
        // The year-scoped lists below add them only after counting.
        param.putAll(pager.initPage());
        int total = dulyReportService.getCount(param);
        // datas stays null when total is 0, and the response carries that null list.
        List<DulyReport> datas = null;
        if (total > 0) {
            datas = dulyReportService.getList(param);
        }
        return ReturnPageMsg.consSuccess(total, datas, "查询成功");
    }

    @ApiOperation("删除及时报告")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/deleteDulyReport")
    @Loginfo(operKind = "3", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除报告表。", operatorFlag = true)
    public ReturnMsg deleteDulyReport(String id) {
        // A false result from the service becomes the failure message; there is no other failure
        // path here.
        boolean flag = dulyReportService.deleteDulyReport(id);
        if (!flag) {
            return ReturnMsg.consFail("删除失败");
        }
        return ReturnMsg.consSuccess("删除成功");
    }


    @ApiOperation("及时数据上报-未维护逾期情况列表")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping("/getListNoOverdue")
    @Translate
    public ReturnPageMsg getListNoOverdue(int year, Pager pager) {
        Map<String, Object> param = new HashMap<>();
        // Every year-scoped endpoint in this class starts from isTransfer "0" plus year.
        param.put("isTransfer", "0");
        param.put("year", year);
        // noOverdue "1" narrows to reports whose overdue handling has not been filled in, the same
        // filter checkExport rejects on.
        param.put("noOverdue", "1");
        int total = dulyReportService.getCount(param);
        List<DulyReport> datas = null;
        if (total > 0) {
            // Paging is applied only after the count, so total covers all matches while datas
            // holds one page.
            param.putAll(pager.initPage());
            datas = dulyReportService.getList(param);
        }
        return ReturnPageMsg.consSuccess(total, datas, "查询成功");
    }

    @ApiOperation("及时数据上报-逾期处理复核列表")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping("/getListForCheck")
    @Translate
    public ReturnPageMsg getListForCheck(int year, Pager pager) {
        Map<String, Object> param = new HashMap<>();
        param.put("isTransfer", "0");
        param.put("year", year);
        // processState "1" selects the reports awaiting review.
        param.put("processState", "1");
        int total = dulyReportService.getCount(param);
        List<DulyReport> datas = null;
        if (total > 0) {
            param.putAll(pager.initPage());
            datas = dulyReportService.getList(param);
            // Only the fetched page is relabelled: code "1" becomes the overdue label and "0" the
            // not-overdue label. Any other value, including null, is left as is, because
            // StringUtils.equals is null-safe.
            for (DulyReport data : datas) {
                if (StringUtils.equals("1", data.getOverdueState())) {
                    data.setOverdueState("逾期");
                } else if (StringUtils.equals("0", data.getOverdueState())) {
                    data.setOverdueState("未逾期");
                }
            }
        }
        return ReturnPageMsg.consSuccess(total, datas, "查询成功");
    }

    @ApiOperation("及时数据上报-逾期处理复核列表")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "isCheck", paramType = "query", value = "状态：是否逾期", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "checkInfo", paramType = "query", value = "复核说明", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/updateCheck")
    @Loginfo(operKind = "2", operType = "0", operContent = "【及时报告】：逾期处理复核", operatorFlag = true)
    public ReturnMsg updateCheck(String id, String isCheck, String checkInfo) {
        // The service result is not inspected; the endpoint always answers success unless the call
        // throws.
        dulyOverdueService.updateCheck(id, isCheck, checkInfo);
        return ReturnMsg.consSuccess();
    }

    @ApiOperation("及时数据上报-数据上报")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = Integer.class),
    })
    @PostMapping("/checkExport")
    public ReturnMsg checkExport(int year) {
        // The checks run in a fixed order and the first one that fails returns: no data for the
        // year, unfilled overdue handling, unreviewed in-process data, then incomplete records.
        // Incomplete records do not block submission. They come back as a success that carries the
        // list, so the caller must inspect the data to tell the two success outcomes apart.
        Map<String, Object> param = new HashMap<>();
        param.put("isTransfer", "0");
        param.put("year", year);
        int total = dulyReportService.getCount(param);
        if (total == 0) {
            return ReturnMsg.consFail("无上报信息可导出");
        }
        // 上报的数据中是否存在未维护的逾期处理情况
        Map<String, Object> param1 = new HashMap<>();
        // Copying into param1, and into param2 below, keeps the base filter unchanged for the
        // later checks.
        param1.putAll(param);
        param1.put("noOverdue", "1");
        int count1 = dulyReportService.getCount(param1);
        if (count1 > 0) {
            return ReturnMsg.consFail("存在逾期处理情况未填写的数据，不允许上报");
        }
        // 上报的数据中是否存在正在处理中的数据
        Map<String, Object> param2 = new HashMap<>();
        param2.putAll(param);
        param2.put("processState", "1");
        // Both keys must match: processState "1" together with isCheck "0" counts reports awaiting
        // review that have not yet been reviewed.
        param2.put("isCheck", "0");
        int count2 = dulyReportService.getCount(param2);
        if (count2 > 0) {
            return ReturnMsg.consFail("存在正在处理中的数据，不允许上报");
        }
        // 上报的逾期处理信息中，是否存在不完整的情况
        param.put("isIncomplete", "0");
        int count3 = dulyReportService.getCount(param);
        if (count3 > 0) {
            List<DulyReport> incompleteList = dulyReportService.getList(param);
            // A non-empty list signals incomplete records; the bare success below means every
            // check passed.
            return ReturnMsg.consSuccess(incompleteList);
        }
        return ReturnMsg.consSuccess();
    }

    @ApiOperation("及时数据上报-获取左侧异常情况数量")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = Integer.class),
    })
    @PostMapping("/getCheckCount")
    public ReturnMsg getCheckCount(int year) {
        // getCheckCount uses the same filters as the first two checkExport checks, so a change to
        // one set of filters must be mirrored in the other. Unlike checkExport, it runs both
        // counts with no early exit.
        Map<String, Object> param = new HashMap<>();
        param.put("isTransfer", "0");
        param.put("year", year);
        // 上报的数据中是否存在未维护的逾期处理情况
        Map<String, Object> param1 = new HashMap<>();
        param1.putAll(param);
        param1.put("noOverdue", "1");
        int count1 = dulyReportService.getCount(param1);
        // 上报的数据中是否存在正在处理中的数据
        Map<String, Object> param2 = new HashMap<>();
        param2.putAll(param);
        param2.put("processState", "1");
        param2.put("isCheck", "0");
        int count2 = dulyReportService.getCount(param2);
        // The keys noOverdueCount and notConfirmCount hold the counts of unfilled reports and
        // unreviewed in-process reports; either may be 0.
        Map<String, Object> result = new HashMap<>();
        result.put("noOverdueCount", count1);
        result.put("notConfirmCount", count2);
        return ReturnMsg.consSuccess(result);
    }
}
