/*
 * Serves the criminal-situation records attached to a basic-info report: adding, deleting,
 * updating, fetching by id and paging. Writes go to ICriminalService. When the modified-row count
 * is positive, the controller reloads the parent report through AddLogsUtil, builds an audit
 * sentence and hands it to AuthUtil.setLogContent; add and update also call
 * IBasicinfoService.updateSupply first. A zero count returns the failure message and sets no log
 * text. Reads copy entities into DTOs with BeanUtils, and the page query wraps its list in the
 * parent report's special status.
 */
package com.telvirel.personalmatters.inputreport.api.criminal;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalDto;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalListDto;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "年度集中报告-8.刑事情况（t_i_criminal）")
@RestController
@RequestMapping("/API/iCriminal")
public class ICriminalController {
    @Autowired
    private ICriminalService iCriminalService;
    @Autowired
    private IBasicinfoService iBasicinfoService;
    /**
     * Looks up parent reports for log text and supplies the log prefix chosen by report type.
     */
    @Resource
    private AddLogsUtil addLogsUtil;

    @ApiOperation(value="新增")
    @ApiImplicitParams({
            @ApiImplicitParam(name="saveParam", paramType="query", value = "配偶、子女及其配偶被司法机关追究刑事责任的情况", required = true, dataTypeClass = ICriminalPojo.class)
    })
    @PostMapping(value="/addICriminal")
    @Loginfo(operKind = "1",operType = "0")
    public ReturnMsg addICriminal(ICriminalPojo saveParam) throws ApiException{
        // The creator and a fresh GUID are set on the server, so any createBy or id the client
        // sends is overwritten.
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setId(GuidUtil.get());
        // Starts as failure, and only a positive insert count switches it to success.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iCriminalService.insert(saveParam);
        if(t_modifyCount>0){
            // Runs only after a row was actually inserted, so the parent report is touched only
            // for real writes.
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            // The sentence joins the report-type prefix, the report year, getA0101, getA0184 and
            // the new record's getA3601.
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) +"新增刑事情况成功，"+ logsPojo.getYear()+"年度报告人" +logsPojo.getA0101()+"身份证号"+logsPojo.getA0184()+"，"+saveParam.getA3601()+"的刑事情况";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiOperation(value="通过主键删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name="id", paramType="query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value="/removeICriminalById")
    @Loginfo(operKind = "3",operType = "0")
    public ReturnMsg removeICriminalById(String id) throws ApiException{
        // A null or blank id is rejected before any lookup or delete.
        if(StringUtils.isBlank(id)){
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // Finds the parent report from the record id and table name. If none is found, the method
        // returns failure without deleting anything.
        IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id,"t_i_criminal");
        if(null == pojo){
            return t_rtn;
        }
        // The log text is built before deleteById because getById must still find the row to read
        // getA3601.
        String log = addLogsUtil.getLogHead(pojo.getReportType()) + "删除" +pojo.getYear()+"年度报告人"+ pojo.getA0101() + "身份证号" + pojo.getA0184() + "的刑事情况，记录为" + iCriminalService.getById(id).getA3601() + "的刑事情况";
        int t_modifyCount = iCriminalService.deleteById(id);
        if(t_modifyCount>0){
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiOperation(value="更新")
    @ApiImplicitParams({
            @ApiImplicitParam(name="saveParam", paramType="query", value = "配偶、子女及其配偶被司法机关追究刑事责任的情况", required = true, dataTypeClass = ICriminalPojo.class)
    })
    @PostMapping(value="/modifyICriminal")
    @Loginfo(operKind = "2",operType = "0")
    public ReturnMsg modifyICriminal(ICriminalPojo saveParam) throws ApiException{
        saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
        // An id is required because the update loads and overwrites an existing row instead of
        // inserting one.
        if(null == saveParam||StringUtils.isBlank(saveParam.getId())){
            throw new ApiException("参数错误");
        }
        // longer than a year-month value: take the text form instead
        if(null != saveParam.getInvestigateDateMonth() && saveParam.getInvestigateDateMonth().length()>7){
            saveParam.setInvestigateDateMonth(saveParam.getInvestigateDateText());
        }
        // The stored row is loaded first so the request can be merged onto it, and a missing row
        // stops the update with an exception.
        ICriminalPojo t_old = iCriminalService.getById(saveParam.getId());
        if(null == t_old){
            throw new ApiException("未找到相关数据");
        }
        // Spring copies every readable property, null values included, from saveParam onto t_old.
        // Fields left empty in the request therefore replace the stored values instead of keeping
        // them.
        BeanUtils.copyProperties(saveParam,t_old);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iCriminalService.update(t_old);
        if(t_modifyCount>0){
            // Uses the basicinfoId from the request, not the one held in the stored row.
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = addLogsUtil.getLogHead(logsPojo.getReportType())+"编辑保存刑事情况成功，"+ logsPojo.getYear()+"年度报告人" +logsPojo.getA0101()+"身份证号"+logsPojo.getA0184()+"，"+saveParam.getA3601()+"的刑事情况";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiOperation(value="通过主键获取")
    @ApiImplicitParams({
            @ApiImplicitParam(name="id", paramType="query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value="/getICriminalById")
    public ReturnMsg getICriminalById(String id) throws ApiException{
        if(StringUtils.isBlank(id)){
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        ICriminalPojo t_pojo = iCriminalService.getById(id);
        if(null != t_pojo){
            ICriminalDto t_data = new ICriminalDto();
            // The entity is copied into the DTO so that only the DTO's properties are returned.
            BeanUtils.copyProperties(t_pojo,t_data);
            t_rtn = ReturnMsg.consSuccess(t_data,"查询成功");
        }
        else{
            // A missing record gives failure with this message, whereas modifyICriminal throws in
            // the same case.
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    @ApiOperation(value="获取分页数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name="basicinfoId", paramType="query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name="page", paramType="query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name="rows", paramType="query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping(value="/getPageICriminal")
    @Translate
    public ReturnMsg getPageICriminal(Pager pager, ICriminalListDto iCriminalListDto) throws ApiException{
        Map<String, Object> t_queryParam = new HashMap<>();
        // Each property of the filter DTO becomes a query key, and basicinfoId is what ties the
        // rows to one report.
        Map<String,Object> dto_queryParam = MapUtils.object2Map(iCriminalListDto);
        t_queryParam.putAll(dto_queryParam);
        // The count runs first. The list query, with paging keys from pager.initPage() merged in,
        // runs only when at least one row matches.
        int t_rowCount = iCriminalService.getCount(t_queryParam);
        List<ICriminalListDto> t_dtoList = null;
        if(t_rowCount>0){
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iCriminalService.getList(t_queryParam);
        }
        // With zero matching rows, t_dtoList is still null when it is passed here. The returned
        // map then gets total 0 added before being sent as success.
        Map<String,Object> result= iBasicinfoService.getSpecialStatus(iCriminalListDto.getBasicinfoId(),"criminal",t_dtoList);
        result.put("total",t_rowCount);
        return ReturnMsg.consSuccess(result,"查询成功");
    }

}
