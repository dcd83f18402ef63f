/*
 * Exposes two POST endpoints for a reporter's overdue-handling record: one looks the record up,
 * the other inserts or updates it. Both pass request data straight to DulyOverdueService and wrap
 * its answer in a ReturnMsg. The write endpoint decides success from the service's affected-row
 * count.
 */
package com.telvirel.personalmatters.inputreport.api.duly.basicinfo;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyOverdue;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyOverdueService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "及时报告-逾期处理情况（t_i_duly_overdue）")
@RestController
@RequestMapping("/API/dulyOverdue")
public class DulyOverdueController {


    /**
     * The service does all lookup and persistence; this controller only shapes parameters and
     * wraps results.
     */
    @Autowired
    private DulyOverdueService dulyOverdueService;


    @ApiOperation("查询逾期处理情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/queryOverdue")
    public ReturnMsg queryOverdue(String basicinfoId, String dataType) {
        // The service reads the keys "basicinfoId" and "dataType"; dataType is optional, so the
        // map may hold a null value, which HashMap accepts.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        // Whatever the service returns, including a null record when nothing matches, is wrapped
        // as a success.
        DulyOverdue dulyOverdue = dulyOverdueService.queryOverdue(paramMap);
        return ReturnMsg.consSuccess(dulyOverdue, "查询成功");
    }


    /**
     * The audit text uses basicInfo placeholders, not fields of the dulyOverdue parameter.
     */
    @ApiOperation("新增/修改逾期处理情况")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "dulyOverdue", paramType = "query", value = "逾期处理情况（id为空时为新增）", required = false, dataTypeClass = DulyOverdue.class)
    })
    @PostMapping("/excuteOverdue")
    @Loginfo(operKind = "20", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑报告人逾期处理情况信息。", operatorFlag = true)
    public ReturnMsg excuteOverdue(DulyOverdue dulyOverdue) {
        // Per the parameter doc, an empty id means insert and a set id means update. Only a count
        // above zero is reported as success, so zero rows affected yields the failure message.
        int count = dulyOverdueService.excuteOverdue(dulyOverdue);
        if (count > 0) {
            return ReturnMsg.consSuccess("操作成功");
        } else {
            return ReturnMsg.consFail("操作失败");
        }
    }

}
