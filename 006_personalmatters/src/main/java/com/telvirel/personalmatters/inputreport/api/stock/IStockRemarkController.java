/*
 * Serves the REST endpoints for the free-text remark on a report's stock section, with remarks
 * keyed by basicinfoId. The edit endpoint works as an upsert through IStockRemarkService and
 * reduces several rows for the same report to a single one. After a successful write it flags the
 * parent report through IBasicinfoService.updateSupply and records an audit line built by
 * AddLogsUtil. The fetch endpoint returns the first remark found for the report.
 */
package com.telvirel.personalmatters.inputreport.api.stock;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkListDto;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockRemarkService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"年度集中报告-12-1.股票-备注（t_i_stock_remark）"})
@RestController
@RequestMapping("/API/iStockRemark")
public class IStockRemarkController {

    @Autowired
    private IStockRemarkService iStockRemarkService;

    @Autowired
    private IBasicinfoService iBasicinfoService;

    @Resource
    private AddLogsUtil addLogsUtil;

    @ApiOperation("待前端清理：无实现")
    @PostMapping("/addIStockRemark")
    @Loginfo(operKind = "1",operType = "0")
    public ReturnMsg addIStockRemark(IStockRemarkPojo saveParam) throws ApiException {
        return ReturnMsg.consSuccess("股票备注已存在，无法新增！");
    }
    
    
    
    @ApiOperation("修改股票备注")
    @ApiImplicitParams({
            @ApiImplicitParam(name ="basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name ="remark", paramType = "query", value = "备注", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/modifyIStockRemark")
    @Loginfo(operKind = "2",operType = "0")
    public ReturnMsg modifyIStock(IStockRemarkPojo saveParam) throws ApiException {
        // Remarks are located by basicinfoId rather than by id, so that key must be present.
        if (null == saveParam || StringUtils.isBlank(saveParam.getBasicinfoId())) {
            throw new ApiException("参数错误");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId",saveParam.getBasicinfoId());
        // The number of existing rows for this report decides between insert, collapse and plain
        // update.
        List<IStockRemarkListDto> list = iStockRemarkService.getList(param);
        int t_modifyCount = 0;
        // When no remark exists yet, the request becomes a new row with a generated id and
        // creation audit fields.
        if (list == null || list.size() == 0){
            saveParam.setId(GuidUtil.get());
            saveParam.setCreateBy(AuthUtil.getUser().getUserId());
            saveParam.setCreateDate(new Date());
            t_modifyCount = iStockRemarkService.insert(saveParam);
        }else if (list.size() > 1){
            // The first existing row is read before all rows for the report are deleted. It is
            // then re-inserted under its original id with the new remark, so exactly one row
            // remains.
            IStockRemarkPojo t_old = iStockRemarkService.getById(list.get(0).getId());
            iStockRemarkService.deleteByParam(param);
            t_old.setRemark(saveParam.getRemark());
            t_old.setUpdateBy(AuthUtil.getUser().getUserId());
            t_old.setUpdateDate(new Date());
            t_modifyCount = iStockRemarkService.insert(t_old);
        } else {
            // With exactly one existing row, the request takes that row's id and is written over
            // it as an update.
            saveParam.setId(list.get(0).getId());
            saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
            saveParam.setUpdateDate(new Date());
            t_modifyCount = iStockRemarkService.update(saveParam);
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // All three branches report success through the affected-row count, and only a positive
        // count flags the report and sets the audit line.
        if (t_modifyCount > 0) {
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) +  "编辑保存股票备注成功，" +  logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184();
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    
    @ApiOperation("通过外键获取股票备注")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)
    )
    @PostMapping("/getIStockRemarkByFid")
    public ReturnMsg getIStockById(String basicinfoId) throws ApiException {
        // A blank basicinfoId raises an exception instead of returning an empty result.
        if (StringUtils.isBlank(basicinfoId)) {
            throw new ApiException("参数错误");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId",basicinfoId);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        List<IStockRemarkListDto> t_pojo = iStockRemarkService.getList(param);
        // Only the first row is returned when several exist.
        if (null != t_pojo && t_pojo.size() != 0) {
            IStockRemarkListDto  stockRemarkListDto = t_pojo.get(0);
            t_rtn = ReturnMsg.consSuccess(stockRemarkListDto, "查询成功");
        } else {
            // A report without a remark still counts as a successful query, with null as the
            // payload.
            t_rtn = ReturnMsg.consSuccess(null, "查询成功");
        }
        return t_rtn;
    }
}
