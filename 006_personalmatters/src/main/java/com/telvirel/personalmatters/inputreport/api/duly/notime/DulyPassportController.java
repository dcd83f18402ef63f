/*
 * Exposes POST endpoints under /API/dulyPassport for two kinds of timely-report records: exit
 * documents (DulyPassportNo) and exit trips (DulyPassport). Each kind has list, by-id, save and
 * delete operations, all routed to DulyPassportService. List queries take basicinfoId and an
 * optional dataType and carry @Translate. By-id queries reuse the list query with only an id key
 * and return the first match. Saves and deletes carry Loginfo templates that mention the passport
 * number or the destination region. Document saves return the service's ReturnMsg unchanged; every
 * other write converts an affected-row count into success or failure.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassportNo;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyPassportService;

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

@Api(tags = "及时报告（30日内）-4-3.出境证件（t_i_duly_passport_no）、4-4.出境记录（t_i_duly_passport）")
@RestController
@RequestMapping("/API/dulyPassport")
public class DulyPassportController {

    @Autowired
    private DulyPassportService dulyPassportService;

    @ApiOperation("查询出境证件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId",value = "报告人id",required = true,dataTypeClass = String.class,paramType = "query"),
            @ApiImplicitParam(name = "dataType",value = "数据类型：2，非中管；3，中管",required = false,dataTypeClass = String.class,paramType = "query")
    })
    @PostMapping("/queryPassportNo")
    @Translate
    public ReturnMsg queryPassportNo(String basicinfoId,String dataType){
        // The filter map always holds both keys. dataType stays null when the optional parameter
        // is absent.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId",basicinfoId);
        paramMap.put("dataType",dataType);
        // An empty list still returns success. Only queryPassportNoById reports not found.
        List<DulyPassportNo> passportNoList = dulyPassportService.queryPassportNo(paramMap);
        return ReturnMsg.consSuccess(passportNoList,"查询成功");
    }

    @ApiOperation("根据数据id查询出境证件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id",value = "数据id",required = true,dataTypeClass = String.class,paramType = "query")
    })
    @PostMapping("/queryPassportNoById")
    public ReturnMsg queryPassportNoById(String id){
        // Only the id key is set, so the lookup is not limited to one reporter or one data type.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("id",id);
        List<DulyPassportNo> passportNoList = dulyPassportService.queryPassportNo(paramMap);
        // Null or empty results return failure. With several matches, only the first element is
        // sent back.
        if(passportNoList != null && passportNoList.size() > 0){
            return ReturnMsg.consSuccess(passportNoList.get(0),"查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    @ApiOperation("新增/修改出境证件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyPassportNo",value = "出境证件（id为空时为新增）",required = false,dataTypeClass = DulyPassportNo.class,paramType = "query")
    })
    @PostMapping("/excutePassportNo")
    @Loginfo(operKind = "20",operType = "0",operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑出境证件，护照号为${matterInfo.cardNo}。",operatorFlag = true)
    public ReturnMsg excutePassportNo(DulyPassportNo dulyPassportNo){
        // This is the only write in these controllers whose ReturnMsg comes straight from the
        // service. Success, failure and their messages for document saves are decided there, not
        // by a row-count check here.
        return dulyPassportService.excutePassportNo(dulyPassportNo);
    }

    @ApiOperation("删除出境证件数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id",value = "证件id",required = true,dataTypeClass = String.class,paramType = "query"),
            @ApiImplicitParam(name = "basicinfoId",value = "报告人id",required = true,dataTypeClass = String.class,paramType = "query")
    })
    @PostMapping("/deletePassportNo")
    @Loginfo(operKind = "3",operType = "0",operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除新增出境证件，护照号为${matterInfo.cardNo}。",operatorFlag = true)
    public ReturnMsg deletePassportNo(String id,String basicinfoId){
        // Both id and basicinfoId go to the service. A count of 0 yields the failure response.
        int count = dulyPassportService.deletePassportNo(id,basicinfoId);
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }else {
            return ReturnMsg.consFail("操作失败");
        }
    }

    @ApiOperation("查询出境记录信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId",value = "报告人id",required = true,dataTypeClass = String.class,paramType = "query"),
            @ApiImplicitParam(name = "dataType",value = "数据类型：2，非中管；3，中管",required = false,dataTypeClass = String.class,paramType = "query")
    })
    @PostMapping("/queryPassport")
    @Translate
    public ReturnMsg queryPassport(String basicinfoId,String dataType){
        // The filter has the same shape as the document list: basicinfoId plus a possibly null
        // dataType.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId",basicinfoId);
        paramMap.put("dataType",dataType);
        // The trip list is wrapped as success as returned, empty or not.
        List<DulyPassport> passportList = dulyPassportService.queryPassport(paramMap);
        return ReturnMsg.consSuccess(passportList,"查询成功");
    }

    @ApiOperation("根据数据id查询出境记录信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id",value = "数据id",required = true,dataTypeClass = String.class,paramType = "query")
    })
    @PostMapping("/queryPassportById")
    public ReturnMsg queryPassportById(String id){
        // This is an id-only lookup through the list query, with no reporter filter.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("id",id);
        List<DulyPassport> passportList = dulyPassportService.queryPassport(paramMap);
        // A null or empty list means not found. Otherwise the first row is returned.
        if(passportList != null && passportList.size() > 0){
            return ReturnMsg.consSuccess(passportList.get(0),"查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    @ApiOperation("新增/修改出境记录信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyPassport",value = "出境记录（id为空时为新增）",required = false,dataTypeClass = DulyPassport.class,paramType = "query")
    })
    @PostMapping("/excutePassport")
    @Loginfo(operKind = "20",operType = "0",operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑出境记录，所到地区为${matterInfo.region}。",operatorFlag = true)
    public ReturnMsg excutePassport(DulyPassport dulyPassport){
        // Trip saves use the row-count rule: a positive count is success, 0 is failure. Per the
        // parameter description, an empty id on the payload means insert.
        int count = dulyPassportService.excutePassport(dulyPassport);
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }else {
            return ReturnMsg.consFail("操作失败");
        }
    }

    @ApiOperation("删除出境记录数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id",value = "证件id",required = true,dataTypeClass = String.class,paramType = "query"),
            @ApiImplicitParam(name = "basicinfoId",value = "报告人id",required = true,dataTypeClass = String.class,paramType = "query")
    })
    @PostMapping("/deletePassport")
    @Loginfo(operKind = "3",operType = "0",operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除出境记录，所到地区为${matterInfo.region}。",operatorFlag = true)
    public ReturnMsg deletePassport(String id,String basicinfoId){
        // Zero affected rows for this id and basicinfoId pair produce the failure message.
        int count = dulyPassportService.deletePassport(id,basicinfoId);
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }else {
            return ReturnMsg.consFail("操作失败");
        }
    }
}
