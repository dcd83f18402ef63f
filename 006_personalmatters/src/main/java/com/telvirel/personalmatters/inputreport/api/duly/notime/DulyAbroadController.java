/*
 * Exposes POST endpoints under /API/dulyAbroad for two kinds of timely-report records: exit
 * documents (4-1, DulyAbroadNo) and private trips abroad (4-2, DulyAbroad). Each endpoint either
 * packs its request parameters into a map or passes the bound object straight to the injected
 * DulyAbroadService, then wraps the outcome in a ReturnMsg through consSuccess or consFail. The
 * by-id lookups reuse the same list queries as the per-reporter lookups, filtering on id alone and
 * keeping the first row. Write and delete endpoints count as successful only when the service
 * reports a positive affected-row count.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroadNo;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyAbroadService;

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
import org.springframework.web.bind.annotation.RestController;

import static com.telviRel.framework.vo.ReturnMsg.consFail;
import static com.telviRel.framework.vo.ReturnMsg.consSuccess;

@Api(tags = "及时报告（30日内）-4-1出国证件（t_i_duly_abroad_no）、4-2出国记录（t_i_duly_abroad）")
@RestController
@RequestMapping("/API/dulyAbroad")
public class DulyAbroadController {

    /**
     * Injected by Spring and the only state the controller holds; every endpoint delegates to it,
     * so the controller itself does no validation or persistence.
     */
    @Autowired
    private DulyAbroadService dulyAbroadService;


    /**
     * 4-1
     * 查询本人取得普通护照的情况
     */
    @ApiOperation("查询出国证件（4-1.本人取得普通护照的情况）")
    @ApiImplicitParams({
            // The required flags here only document the API; with no @RequestParam, Spring binds a
            // missing simple parameter as null rather than rejecting the request.
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class),
    })
    @PostMapping("/queryAbroadNo")
    @Translate
    public ReturnMsg queryAbroadNo(String basicinfoId, String dataType) {
        // The map keys are the names the service query receives; dataType is put in even when
        // absent, so the query sees a null value for that key.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        List<DulyAbroadNo> abroadNoList = dulyAbroadService.queryAbroadNo(paramMap);
        // The list goes back as-is, so a reporter with no records still gets a success response
        // wrapping an empty list.
        return consSuccess(abroadNoList, "查询成功");
    }

    /**
     * 4-1
     * 查询本人取得普通护照的情况
     */
    @ApiOperation("根据证件id查询出国证件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "证件id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/queryAbroadNoById")
    public ReturnMsg queryAbroadNoById(String id) {
        // Only id is set, so the same query used by queryAbroadNo runs without basicinfoId or
        // dataType and narrows purely by record id.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        List<DulyAbroadNo> abroadNoList = dulyAbroadService.queryAbroadNo(paramMap);
        // A null or empty result becomes a failure message; if several rows matched, only the
        // first is returned.
        if (abroadNoList != null && abroadNoList.size() > 0) {
            return consSuccess(abroadNoList.get(0), "查询成功");
        } else {
            return consFail("未找到相关数据");
        }
    }

    /**
     * 4-1
     * 新增/修改出国证件信息
     */
    @ApiOperation("新增/修改出国证件信息")
    @ApiImplicitParams({
            // Spring binds DulyAbroadNo from the request's fields; the service decides between
            // insert and update, with an empty id meaning insert per this description.
            @ApiImplicitParam(name = "dulyAbroadNo", paramType = "query", value = "出国证件（id为空时为新增）", required = false, dataTypeClass = DulyAbroadNo.class)
    })
    @PostMapping("/excuteAbroadNo")
    @Loginfo(operKind = "20", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑出国证件，护照号为${matterInfo.cardNo}。", operatorFlag = true)
    public ReturnMsg excuteAbroadNo(DulyAbroadNo dulyAbroadNo) {
        int count = dulyAbroadService.excuteAbroadNo(dulyAbroadNo);
        // A count of 0 is treated as failure, so the caller cannot tell "nothing changed" apart
        // from a rejected write.
        if (count > 0) {
            return consSuccess("操作成功");
        } else {
            return consFail("操作失败");
        }
    }

    /**
     * 4-1
     * 删除出国证件
     */
    @ApiOperation("删除出国证件")
    @ApiImplicitParams({
            // Both values reach the service, so deletion is scoped by the reporter id as well as
            // the document id.
            @ApiImplicitParam(name = "id", paramType = "query", value = "证件id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/deleteAbroadNo")
    @Loginfo(operKind = "3", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除新增出国证件，护照号为${matterInfo.cardNo}。", operatorFlag = true)
    public ReturnMsg deleteAbroadNo(String id, String basicinfoId) {
        int count = dulyAbroadService.deleteAbroadNo(id, basicinfoId);
        // Zero affected rows, for example an id that does not belong to the given reporter, yields
        // "操作失败" rather than an error.
        if (count > 0) {
            return consSuccess("操作成功");
        } else {
            return consFail("操作失败");
        }
    }

    /**
     * 4-2
     * 查询本人因私出国的情况
     */
    @ApiOperation("查询出国记录（4-2.本人因私出国的情况）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class),
    })
    @PostMapping("/queryAbroad")
    @Translate
    public ReturnMsg queryAbroad(String basicinfoId, String dataType) {
        // Same parameter packing as queryAbroadNo, but routed to the trip-record query instead of
        // the document query.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        List<DulyAbroad> abroadList = dulyAbroadService.queryAbroad(paramMap);
        return consSuccess(abroadList, "查询成功");
    }

    /**
     * 4-2
     * 查询本人因私出国的情况
     */
    @ApiOperation("根据证件id查询出国记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "记录id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/queryAbroadById")
    public ReturnMsg queryAbroadById(String id) {
        // As in queryAbroadNoById, the per-reporter query is reused with id as its only filter.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        List<DulyAbroad> abroadList = dulyAbroadService.queryAbroad(paramMap);
        // An empty or null list leads to failure; otherwise the first matching trip record is
        // returned.
        if (abroadList != null && abroadList.size() > 0) {
            return consSuccess(abroadList.get(0), "查询成功");
        } else {
            return consFail("未找到相关数据");
        }
    }

    /**
     * 4-2
     * 新增/修改出国记录信息
     */
    @ApiOperation("新增/修改出国记录信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyAbroad", paramType = "query", value = "出国记录（id为空时为新增）", required = false, dataTypeClass = DulyAbroad.class)
    })
    @PostMapping("/excuteAbroad")
    @Loginfo(operKind = "20", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑出国记录，所到国家为${matterInfo.region}。", operatorFlag = true)
    public ReturnMsg excuteAbroad(DulyAbroad dulyAbroad) {
        // The positive-count rule matches excuteAbroadNo; insert versus update is left to the
        // service.
        int count = dulyAbroadService.excuteAbroad(dulyAbroad);
        if (count > 0) {
            return consSuccess("操作成功");
        } else {
            return consFail("操作失败");
        }
    }

    /**
     * 4-2
     * 删除出国信息
     */
    @ApiOperation("删除出国记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "记录id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/deleteAbroad")
    @Loginfo(operKind = "3", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除出国记录，所到国家为${matterInfo.region}。", operatorFlag = true)
    public ReturnMsg deleteAbroad(String id, String basicinfoId) {
        // Deletion passes the reporter id alongside the record id, mirroring deleteAbroadNo, and 0
        // affected rows is reported as failure.
        int count = dulyAbroadService.deleteAbroad(id, basicinfoId);
        if (count > 0) {
            return consSuccess("操作成功");
        } else {
            return consFail("操作失败");
        }
    }

}
