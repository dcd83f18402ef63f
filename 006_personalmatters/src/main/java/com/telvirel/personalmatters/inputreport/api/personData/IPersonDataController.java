/*
 * REST endpoints over the person-data service: list and page the person-data templates filtered by
 * name and data type, delete records from a comma-separated id string, sync by year or by ids, and
 * fetch basic info for a filter condition. Every endpoint turns its request values into parameters
 * and hands them to IPersonDataService, which does all the data work. A blank dataType is replaced
 * with "0" at each endpoint that takes it, so callers may omit it. The paged endpoint depends on
 * PageHelper being armed immediately before the service query it paginates.
 */
package com.telvirel.personalmatters.inputreport.api.personData;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.inputreport.domain.filterCondition.pojo.StaFilterConditionPojo;
import com.telvirel.personalmatters.inputreport.domain.personData.dto.IPersonDataDto;
import com.telvirel.personalmatters.inputreport.domain.personData.pojo.IPersonDataTempPojo;
import com.telvirel.personalmatters.inputreport.service.personData.IPersonDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * :Description 人员整合信息API
 */
@Api(tags = "统计人员名单维护")
@RestController
@RequestMapping("/API/personData")
public class IPersonDataController {
    private final static Logger logger = LoggerFactory.getLogger(IPersonDataController.class);

    /**
     * Single collaborator; each endpoint delegates its query, delete or sync to this service.
     */
    @Autowired
    private IPersonDataService iPersonDataService;


    @PostMapping(value = "/getList")
    @ApiImplicitParams({@ApiImplicitParam(name = "templateName", paramType = "query", value = "模板名称", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class)
    })
    @Loginfo(operKind = "4", operType = "0", operContent = "查询人员整合信息", operatorFlag = true)
    public ReturnMsg getList(String templateName, String dataType) {
        // getList builds the same parameter map as getPageList but returns all matches without
        // paging.
        Map<String, Object> param = new HashMap<>();
        // Blank or missing dataType falls back to "0", so the dataType key is always present in
        // the query map.
        dataType = StringUtils.isBlank(dataType) ? "0" : dataType;
        param.put("dataType", dataType);
        if (StringUtils.isNotBlank(templateName)) {
            // Wraps the text in % wildcards for a contains-style match, e.g. "年度" becomes "%年度%";
            // when the name is blank the key is left out, so no name filter is applied.
            templateName = "%" + templateName + "%";
            param.put("templateName", templateName);
        }
        // Results are requested in ascending create_date order through the sort and order keys.
        param.put("sort", "create_date");
        param.put("order", "asc");
        List<IPersonDataTempPojo> list = iPersonDataService.getList(param);
        return ReturnMsg.consSuccess(list);
    }

    @PostMapping(value = "/getPageList")
    @ApiImplicitParams({@ApiImplicitParam(name = "templateName", paramType = "query", value = "模板名称", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "pager", paramType = "query", value = "分页信息", required = false, dataTypeClass = Pager.class)
    })
    @Loginfo(operKind = "4", operType = "0", operContent = "查询人员整合信息", operatorFlag = true)
    public ReturnPageMsg getPageList(String templateName, String dataType, Pager pager) {
        Map<String, Object> param = new HashMap<>();
        dataType = StringUtils.isBlank(dataType) ? "0" : dataType;
        param.put("dataType", dataType);
        if (StringUtils.isNotBlank(templateName)) {
            templateName = "%" + templateName + "%";
            param.put("templateName", templateName);
        }
        param.put("sort", "create_date");
        param.put("order", "asc");
        // PageHelper.startPage applies to the next query run on this thread, so it must come
        // directly before getList; with page 2 and 10 rows the query returns rows 11 to 20.
        PageHelper.startPage(pager.getPage(), pager.getRows());
        List<IPersonDataTempPojo> list = iPersonDataService.getList(param);
        // PageInfo reads the total from the page list PageHelper returned, so the count covers all
        // matching rows, not only this page; it is narrowed to int for the response.
        PageInfo<IPersonDataTempPojo> pageInfo = new PageInfo<>(list);
        return ReturnPageMsg.consSuccess((int) pageInfo.getTotal(), list);
    }

    @PostMapping(value = "/remove")
    @ApiImplicitParams({@ApiImplicitParam(name = "ids", paramType = "query", value = "主键", required = false, dataTypeClass = String.class)
    })
    @Loginfo(operKind = "3", operType = "0", operContent = "删除人员整合信息", operatorFlag = true)
    public ReturnMsg remove(String ids) throws ApiException {
        // A blank id string is rejected before the service is called.
        if (StringUtils.isBlank(ids)) {
            return ReturnMsg.consFail("未选中相关记录。");
        }
        Map<String, Object> param = new HashMap<>();
        // Ids are comma separated and each is deleted by its own call; the one map is reused, its
        // "id" key overwritten per loop, so "a,b" makes two deleteByParam calls with id "a" and
        // then "b".
        for (String id : ids.split(",")) {
            param.put("id", id);
            iPersonDataService.deleteByParam(param);
        }
        return ReturnMsg.consSuccess("删除成功。");
    }

    @PostMapping(value = "/syncBasicinfoByYear")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class)
    })
    @Loginfo(operKind = "1", operType = "0", operContent = "按年度同步报告人员整合信息", operatorFlag = true)
    public ReturnMsg syncBasicinfoByYear(String year, String dataType) throws ApiException {
        dataType = StringUtils.isBlank(dataType) ? "0" : dataType;
        // Passes null for ids; that is the only difference from syncBasicinfoById, which calls the
        // same service method.
        iPersonDataService.syncPersonDataByYear(dataType, year, null);
        return ReturnMsg.consSuccess("同步成功。");
    }

    @PostMapping(value = "/syncBasicinfoById")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "ids", paramType = "query", value = "主键id", required = true, dataTypeClass = String.class)
    })
    @Loginfo(operKind = "1", operType = "0", operContent = "按id同步报告人员整合信息", operatorFlag = true)
    public ReturnMsg syncBasicinfoById(String year, String dataType, String ids) throws ApiException {
        dataType = StringUtils.isBlank(dataType) ? "0" : dataType;
        // The raw comma-separated id string is passed through unchanged; splitting is left to the
        // service.
        iPersonDataService.syncPersonDataByYear(dataType, year, ids);
        return ReturnMsg.consSuccess("更新成功。");
    }

    @PostMapping(value = "/getBaiscInfoByCondition")
    @ApiImplicitParams({@ApiImplicitParam(name = "conditionPojo", paramType = "query", value = "查询条件", required = true, dataTypeClass = StaFilterConditionPojo.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class)
    })
    @Loginfo(operKind = "1", operType = "0", operContent = "按查询条件获取报告人", operatorFlag = true)
    public ReturnMsg getBaiscInfoByCondition(StaFilterConditionPojo conditionPojo, String year, String dataType) throws ApiException {
        dataType = StringUtils.isBlank(dataType) ? "0" : dataType;
        if (StringUtils.isBlank(dataType)) {
            return ReturnMsg.consFail("参数不全。");
        }
        // The filter object builds the base map, then dataType and year are added on top,
        // replacing any same-named keys it produced.
        Map<String, Object> condition = conditionPojo.createParam();
        condition.put("dataType", dataType);
        condition.put("year", year);
        List<IPersonDataDto> list = iPersonDataService.getBaiscInfo(condition);
        // An empty result is still a success; only the message changes, to "暂无数据。".
        return ReturnMsg.consSuccess(list, list.size() > 0 ? "查询成功。" : "暂无数据。");
    }

}
