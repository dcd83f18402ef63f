/*
 * Creates, deletes, updates, fetches and pages the exit records in t_i_passport, each tied to a
 * basic-info record through basicinfoId. Writes go through IPassportService. After a successful
 * insert or update, the owning basic-info id is passed to IBasicinfoService.updateSupply. Each
 * successful write builds an audit line and hands it to AuthUtil.setLogContent; the line holds the
 * report-type head, year, A0101, A0184 and the area name looked up under the specialReg code list.
 * Failed writes return ReturnMsg.consFail with no log content set, while a blank id or a missing
 * record on delete or update raises ApiException.
 */
package com.telvirel.personalmatters.inputreport.api.passport;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportListDto;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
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

/**
 * All endpoints sit under /API/iPassport and are POST-only, with arguments bound from request
 * parameters rather than a request body.
 */
@Api(tags = "年度集中报告-3-2.出境情况（t_i_passport）")
@RestController
@RequestMapping("/API/iPassport")
public class IPassportController {

    @Autowired
    private IBasicinfoService iBasicinfoService;

    @Autowired
    private IPassportService iPassportService;

    @Resource
    private AddLogsUtil addLogsUtil;

    /**
     * Stores a new record under a fresh GUID with the current user as creator; any id the client
     * sent is overwritten before the insert.
     */
    @ApiOperation("新增")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "saveParam", paramType = "query", value = "出境情况信息", required = true, dataTypeClass = IPassportPojo.class)
    })
    @PostMapping("/addIPassport")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIPassport(IPassportPojo saveParam) throws ApiException {
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());

        saveParam.setId(GuidUtil.get());

        // Starts as a failure so an insert that changes no rows returns consFail untouched.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iPassportService.insert(saveParam);
        // The supply update and the audit log happen only when the insert affected a row; a count
        // of 0 leaves both undone.
        if (t_modifyCount > 0){
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            // toArea holds a code, so getSysCodeName resolves it against the specialReg code list
            // before it goes into the log text.
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增出境记录成功，" + logsPojo.getYear()
                    + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "所到地区" + addLogsUtil.getSysCodeName("specialReg", saveParam.getToArea());
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * A blank id and an id with no stored row both raise ApiException rather than returning a
     * failure message.
     */
    @ApiOperation("通过主键删除")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/removeIPassportById")
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg removeIPassportById(String id) throws ApiException {
        if(StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        IPassportPojo t_old = iPassportService.getById(id);
        if(null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        // The audit text is assembled before deleteById. The area comes from t_old and the
        // reporter details come from findBasicinfoLog, given this record's id and table name.
        IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id, "t_i_passport");
        String log = addLogsUtil.getLogHead(pojo.getReportType()) + "删除" + pojo.getYear()
                + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的出境情况，所到地区" + addLogsUtil.getSysCodeName("specialReg", t_old.getToArea());

        int t_modifyCount = iPassportService.deleteById(id);
        if (t_modifyCount > 0){
            // Log content is set only when a row was actually removed, so a count of 0 leaves no
            // audit entry and returns consFail.
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * Writes the submitted fields over the stored record and stamps the current user as updater.
     */
    @ApiOperation("更新")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "saveParam", paramType = "query", value = "出境情况信息", required = true, dataTypeClass = IPassportPojo.class)
    })
    @PostMapping("/modifyIPassport")
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyIPassport(IPassportPojo saveParam) throws ApiException {
        saveParam.setUpdateBy(AuthUtil.getUser().getUserId());

        if(null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        IPassportPojo t_old = iPassportService.getById(saveParam.getId());
        if(null == t_old) {
            throw new ApiException("未找到相关数据");
        }

        // BeanUtils.copyProperties copies every readable property of saveParam onto t_old, null
        // values included, so any field left out of the request is null on t_old before update is
        // called.
        BeanUtils.copyProperties(saveParam, t_old);

        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iPassportService.update(t_old);
        if (t_modifyCount > 0) {
            // basicinfoId and toArea for the supply update and log are read from saveParam, and
            // after the copy they equal t_old's values.
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存出境记录成功，" + logsPojo.getYear()
                    + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "所到地区" + addLogsUtil.getSysCodeName("specialReg", saveParam.getToArea());
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * A missing record yields consFail carrying a message instead of an exception, unlike delete
     * and update.
     */
    @ApiOperation("通过主键获取")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getIPassportById")
    public ReturnMsg getIPassportById(String id) throws ApiException {
        if(StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        IPassportPojo t_pojo = iPassportService.getById(id);
        if (null != t_pojo) {

            IPassportDto t_data = new IPassportDto();
            // Only properties whose names and types match between the pojo and IPassportDto are
            // copied.
            BeanUtils.copyProperties(t_pojo, t_data);

            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
     * Returns one page of records for a basic-info id inside the map built by getSpecialStatus,
     * with the full match count added under "total".
     */
    @ApiOperation("获取分页数据")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
        @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping("/getPageIPassport")
    @Translate
    public ReturnMsg getPageIPassport(Pager pager, IPassportListDto iPassportListDto) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        // The list DTO's fields become the filter parameters shared by the count and list queries.
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iPassportListDto);
        t_queryParam.putAll(dto_queryParam);

        // The count runs on the filters alone, and pager.initPage's paging keys are merged in only
        // for the list query, so the count covers every match and the list query is skipped when
        // there are none.
        int t_rowCount = iPassportService.getCount(t_queryParam);
        List<IPassportListDto> t_dtoList = null;
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iPassportService.getList(t_queryParam);
        }

        // With a count of 0, t_dtoList is still null when handed to getSpecialStatus along with
        // the "exit" key.
        Map<String, Object> result = iBasicinfoService.getSpecialStatus(iPassportListDto.getBasicinfoId(),"exit",t_dtoList);

        // "total" is the full match count, not the page size; for example, 23 matching rows give
        // total 23 even if the page holds only 10 of them.
        result.put("total",t_rowCount);
        return ReturnMsg.consSuccess(result,"查询成功");

    }

}
