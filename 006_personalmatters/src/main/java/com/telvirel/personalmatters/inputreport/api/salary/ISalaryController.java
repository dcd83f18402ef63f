/*
 * Creates, deletes, updates, fetches and pages salary records in t_i_salary, each linked to a
 * basic-info record by basicinfoId. Ids, users and dates are stamped here before ISalaryService is
 * called. A successful insert or update also calls IBasicinfoService.updateSupply for the owning
 * basic-info record. Each successful write builds an audit line from that record's report-type
 * head, year, A0101 and A0184 and passes it to AuthUtil.setLogContent; failed writes return
 * consFail with no log content. Delete checks existence through findBasicinfoLog and answers a
 * miss with a failure message, and listing returns a ReturnPageMsg with total and rows.
 */
package com.telvirel.personalmatters.inputreport.api.salary;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryDto;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryListDto;
import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.salary.ISalaryService;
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
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * All endpoints sit under /API/iSalary and are POST-only, with fields bound from request
 * parameters.
 */
@Api(tags = "年度集中报告-9.工资情况（t_i_salary）")
@RestController
@RequestMapping("/API/iSalary")
public class ISalaryController {

    @Autowired
    private ISalaryService iSalaryService;

    @Autowired
    private IBasicinfoService iBasicinfoService;

    @Resource
    private AddLogsUtil addLogsUtil;

    /**
     * Inserts a salary record with a new GUID, the current user as creator and the current time as
     * creation date. It returns the saved object so the caller receives the generated id.
     */
    @ApiOperation("新增")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "salary", paramType = "query", value = "工资（三者相加不能为0）", required = false, dataTypeClass = Double.class),
            @ApiImplicitParam(name = "bonus", paramType = "query", value = "奖金（三者相加不能为0）", required = false, dataTypeClass = Double.class),
            @ApiImplicitParam(name = "other", paramType = "query", value = "其他（三者相加不能为0）", required = false, dataTypeClass = Double.class),
            @ApiImplicitParam(name = "total", paramType = "query", value = "合计", required = false, dataTypeClass = Double.class)
    })
    @PostMapping("/addISalary")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addISalary(ISalaryPojo saveParam) throws ApiException {
        // Only other gets a default. With salary 5000, bonus 1000 and no other, the record is
        // stored with other 0.00, while a missing salary or bonus stays null.
        if (saveParam.getOther() == null){
            saveParam.setOther(0.00);
        }
        // Id, creator and creation date are set after binding, so any values the client sent for
        // them are replaced.
        saveParam.setId(GuidUtil.get());
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setCreateDate(new Date());

        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iSalaryService.insert(saveParam);
        if (t_modifyCount > 0) {
            // The supply update and the audit log run only when the insert affected at least one
            // row.
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增工资情况成功，" + logsPojo.getYear()
                    + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184();
            AuthUtil.setLogContent(log);
            // On success the response data is saveParam itself, now carrying the generated id and
            // creation date.
            t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
        }
        return t_rtn;
    }

    /**
     * Existence is checked through findBasicinfoLog rather than getById. A blank id throws
     * ApiException, but an unknown id returns consFail with a message.
     */
    @ApiOperation("通过主键删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/removeISalaryById")
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg removeISalaryById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        // findBasicinfoLog receives the salary id and the table name; a null result ends the call
        // before any delete is attempted.
        IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id, "t_i_salary");
        if (null == pojo) {
            t_rtn.setMsg("未找到相关数据");
            return t_rtn;
        }
        // The log text is built from the reporter record fetched before deletion, and it is set
        // only if deleteById removed a row.
        String log = addLogsUtil.getLogHead(pojo.getReportType()) + "删除" + pojo.getYear()
                + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的工资情况";

        int t_modifyCount = iSalaryService.deleteById(id);
        if (t_modifyCount > 0) {
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * Writes the submitted fields over the stored salary record and refreshes its update date.
     */
    @ApiOperation("更新")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "本人的工资", required = true, dataTypeClass = ISalaryPojo.class)
    })
    @PostMapping("/modifyISalary")
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyISalary(ISalaryPojo saveParam) throws ApiException {

        // The null and blank-id check comes first, so no service call is made for an unusable
        // request.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        ISalaryPojo t_old = iSalaryService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }

        // BeanUtils.copyProperties copies every readable property of saveParam onto t_old, null
        // values included, so omitted fields are null on t_old when update is called.
        BeanUtils.copyProperties(saveParam, t_old);

        ReturnMsg t_rtn = ReturnMsg.consFail();
        // Setting updateDate after the copy makes the server's current time win over any
        // updateDate sent in the request.
        t_old.setUpdateDate(new Date());
        int t_modifyCount = iSalaryService.update(t_old);
        if (t_modifyCount > 0) {
            // The supply update and the log use the basicinfoId sent with the request, and they
            // run only when update changed a row.
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存工资情况成功，" + logsPojo.getYear()
                    + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184();
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * A missing record yields consFail with a message instead of an exception. A found record is
     * copied into ISalaryDto, matching properties only.
     */
    @ApiOperation("通过主键获取")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getISalaryById")
    public ReturnMsg getISalaryById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        ISalaryPojo t_pojo = iSalaryService.getById(id);
        if (null != t_pojo) {

            ISalaryDto t_data = new ISalaryDto();
            BeanUtils.copyProperties(t_pojo, t_data);

            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
     * Returns one page of salary rows for a basic-info id, wrapped in a ReturnPageMsg together
     * with the full match count.
     */
    @ApiOperation("获取分页数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping("/getPageISalary")
    @Translate
    public ReturnPageMsg getPageISalary(Pager pager, ISalaryListDto iSalaryListDto) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        // The list DTO's fields become the filter parameters used by both the count and the list
        // query.
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iSalaryListDto);
        t_queryParam.putAll(dto_queryParam);

        // The count uses the filters alone, and the paging keys from pager.initPage are added only
        // for the list query, so the count covers every match.
        int t_rowCount = iSalaryService.getCount(t_queryParam);
        List<ISalaryListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        // The list is fetched only when something matches, which saves the paged query for an
        // empty result.
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iSalaryService.getList(t_queryParam);
        }
        // Success is returned even when nothing matches; a count of 0 gives total 0 with a null
        // list.
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }
}
