/*
 * REST endpoints for maintaining verification results: add, fetch, batch delete, edit, list with
 * paging, look up history and copy candidates, and build the yearly statistics report and the
 * detail export. Each handler checks its request parameters, delegates the data work to
 * ValidationResultService, and wraps the outcome in ReturnMsg or ReturnPageMsg. The add, delete
 * and edit handlers pass log text to AuthUtil only after the service reports at least one modified
 * row. The statistics and export handlers catch every exception and answer with a failure message
 * instead of propagating it.
 */
package com.telvirel.personalmatters.verification.api;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.verification.DataProcess;
import com.telvirel.personalmatters.common.util.verification.ValidationResult;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.loginfo.mapper.SysLoginfoMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultCountReportDto;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultDto;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultListDto;
import com.telvirel.personalmatters.verification.domain.result.pojo.ValidationResultPojo;
import com.telvirel.personalmatters.verification.service.result.ValidationResultService;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查核验证结果维护
 *
 */
@RestController
@RequestMapping("/API/validationResult")
public class ValidationResultController {
    @Autowired
    private SysLoginfoMapper sysLoginfoMapper;
    @Autowired
    private ValidationResultService validationResultService;

    //新增
    @PostMapping(value = "/addValidationResult")
    @Loginfo(operKind="1", operType="3", operContent="【查核验证结果维护】：新增查核验证结果",operatorFlag=true)
    public ReturnMsg addValidationResult(ValidationResultDto saveParam) throws ApiException {
        // The caller never supplies the key: a fresh GUID is set before the insert. The state is
        // forced to "3" whatever the request carried.
        saveParam.setId(GuidUtil.get());
        saveParam.setState("3");
        //添加
        int t_modifyCount =
                validationResultService.insert(saveParam);
        // The log module and text reach AuthUtil only on a successful insert, so a zero row count
        // leaves no success log text behind.
        if (t_modifyCount > 0) {
            String logs = null;
           logs = "【查核验证结果维护】：新增查核验证结果成功，"+saveParam.getYear()+"年度报告人"+saveParam.getA0101()+"身份证号"+saveParam.getA0184()+"的查核验证结果。";
            AuthUtil.setLogModule("3");
            AuthUtil.setLogContent(logs);
            return ReturnMsg.consSuccess();
        } else {
            return ReturnMsg.consFail();
        }
    }

    @ApiOperation("查核验证结果维护：详情/编辑")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "选中项id", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/getValidationResultById")
    public ReturnMsg getValidationResultById(String id) throws ApiException {
        // A blank id is rejected before any lookup. An id that matches no row is not an error: it
        // yields the default failure message.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        ValidationResultDto dto = this.validationResultService.getById(id);
        if (null != dto) {
            t_rtn = ReturnMsg.consSuccess(dto, "查询成功");
        }
        return t_rtn;
    }

    @ApiOperation("查核验证结果维护：批量删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", paramType = "query", value = "选中项id串", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/removeValidationResultById")
    @Loginfo(operKind="3", operType="3", operContent="【查核验证情况】：删除查核验证结果维护对象",operatorFlag=true)
    public ReturnMsg removeValidationResultById(String ids) throws ApiException {

        // isEmpty lets an all-whitespace string through, and the service then receives it as the
        // id string.
        if (StringUtils.isEmpty(ids)) {
            throw new ApiException("请选择要删除的对象");
        }
       // 批量删除
        int t_modifyCount = validationResultService.deleteByIds(ids);
        if (t_modifyCount > 0) {
            String logs = null;
            // The logged count is the number of comma-separated entries, not the number of deleted
            // rows. For example, "a,b,c" logs 3 even if only 2 rows were removed, and split drops
            // trailing empties, so "a,b," logs 2.
            String [] s = ids.split(",");
            int num = s.length;
            logs = "【查核验证结果维护】：删除共计"+num+"名报告人查核验证结果。";
            AuthUtil.setLogModule("3");
            AuthUtil.setLogContent(logs);
            return ReturnMsg.consSuccess();
        } else {
            return ReturnMsg.consFail();
        }

    }

    @ApiOperation("查核验证结果维护：保存")
    @PostMapping("/modifyValidationResult")
    @Loginfo(operKind="2", operType="3")
    public ReturnMsg modifyValidationResult(ValidationResultDto saveParam) throws ApiException {
        //编辑
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            // An edit must name an existing record. A missing body or blank id is a parameter
            // error, and an unknown id is a not-found error.
            throw new ApiException("参数错误");
        }
        ValidationResultDto t_old =
                validationResultService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }

        // The state is set on the request object before the copy, so the stored record is saved
        // with state "3".
        saveParam.setState("3");

        // The old year must be read before copyProperties, because the copy overwrites t_old's
        // verificationYear with the requested value.
        Integer oldYear = t_old.getVerificationYear();

        // Spring's BeanUtils copies every matching readable property, including nulls, so any
        // field left empty in the request replaces the stored value.
        BeanUtils.copyProperties(saveParam, t_old);
        // 所属上报年份变更时生成新id
        String newId = null;
        // A new id is generated only when both years are present and differ. For example, old 2023
        // and requested 2024 yields a new GUID, while 2024 to 2024 or a null on either side keeps
        // newId null.
        if (oldYear != null && t_old.getVerificationYear() != null
                && oldYear.intValue() != t_old.getVerificationYear().intValue()) {
            newId = GuidUtil.get();
        }


        // The outcome starts as failure and is flipped to success only when the update touches at
        // least one row.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount =
                validationResultService.update(t_old, newId);
        if (t_modifyCount > 0) {
            // When oldYear is null, newId is always null, so the 0 passed here never appears in
            // the year-change message.
            logOperation(saveParam, newId, oldYear == null ? 0 : oldYear);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * Builds the edit log text. The default text names the report year, person and ID number, and
     * a non-null newId switches it to a year-change message listing the old and new verification
     * year.
     */
    private void logOperation(ValidationResultDto saveParam, String newId, int oldYear) {
        // Any failure while formatting the text, such as a date the formatter rejects, is printed
        // and swallowed, so logging can never undo a successful update.
        try {
            String contents = "【查核验证结果维护】：编辑保存查核验证结果成功，"+saveParam.getYear()+"年度报告人"+saveParam.getA0101()+"身份证号"+saveParam.getA0184()+"的查核验证结果。";
            if (newId != null) {
                contents = "【查核验证结果维护】：修改所属上报年份，" + saveParam.getA0101() + "，" + saveParam.getA0184() + "，查核验证日期" + DateUtils.format(saveParam.getVerificationDate(), "yyyyMMdd") + "，将" + oldYear + "年修改为" + saveParam.getVerificationYear() + "年";
            }
            AuthUtil.setLogContent(contents);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询历史数据
     */
    @PostMapping("/getHistoricalData")
    public ReturnMsg getHistoricalData(String dataCalling,String a0184) throws ApiException {
        // History is looked up by ID number alone, and the dataCalling argument plays no part in
        // the query.
        if (StringUtils.isBlank(a0184)) {
            throw new ApiException("请选择要查询的人员");
        }
        Map<String,Object> map=new HashMap<>();
        map.put("a0184",a0184);
        List<ValidationResultDto> list = validationResultService.getResultList(map);
        // The list is translated in place before it is returned.
        TranslateUtil.TranslateAtt(list);

        // Both branches succeed; an empty list only changes the message.
        if (list.size() > 0) {
            return ReturnMsg.consSuccess(list, "查询成功");
        }
        return ReturnMsg.consSuccess(list, "暂无此人的历年数据");
    }


    @ApiOperation("查核验证结果维护：列表/检索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "key", paramType = "query", value = "关键字（姓名或身份证号）", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "verificationYear", paramType = "query", value = "所属上报年份", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "state", paramType = "query", value = "维护状态", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "页码", required = true,
                    dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "每页行数", required = true,
                    dataTypeClass = Integer.class),
    })
    @PostMapping("/getPageValidationResult")
    public ReturnPageMsg getPageValidationResult(Pager pager, ValidationResultPojo param, String key) throws ApiException {
        // A state of "1" is cleared to null, so that value produces no state condition in the
        // query map.
        if (StringUtils.equals("1", param.getState())) {
            param.setState(null);
        }
        Map<String, Object> t_queryParam = new HashMap<>();
        // The query map is built from the bean's properties, then paging values, then key. A later
        // put overwrites an earlier entry with the same name.
        t_queryParam.putAll(ConvertUtil.beanToMap(param));
        //查询列表
        t_queryParam.putAll(pager.initPage());
        t_queryParam.put("key",key);
        // The total is counted first, and the page of rows is fetched only when the count is
        // positive. Otherwise t_dtoList stays null and the response carries a zero count.
        int t_rowCount = validationResultService.getCount(t_queryParam);
        List<ValidationResultDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = validationResultService.getList(t_queryParam);
        }
        TranslateUtil.TranslateAtt(t_dtoList);
        // The count and list from above are packed into one paged success response.
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

    /**
     * 复制查核验证结果
     */
    @PostMapping("/copyValidationResult")
    public ReturnMsg copyValidationResult(ValidationResultDto Param) {

        String tableName = "";
        // "0" selects the t_i_basicinfo table, and any other value, null included, selects
        // t_sta_basicinfo. Calling equals on the literal keeps a null dataCalling from throwing.
        if ("0".equals(Param.getDataCalling())) {
            tableName = "t_i_basicinfo";
        }else  {
            tableName = "t_sta_basicinfo";
        }

        // Candidates are searched by name (a0101) only, in the table chosen above.
        String name = Param.getA0101();

        List<ValidationResultListDto> list = validationResultService.getCopyList(name,tableName);

        if (list.size() > 0) {
            ReturnMsg.consSuccess(list, "查询成功");
        }

        // Whatever the list holds, the handler always answers with success.
        ReturnMsg t_rtn = ReturnMsg.consSuccess(list, "查询成功");
        return t_rtn;
    }

    @ApiOperation("查核验证情况统计表：开始统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/getcountinfo")
    public ReturnMsg getcountInfo(String year) {
        // The service is expected to return a single aggregate row for the year. An empty result
        // makes get(0) throw, which the catch turns into a failure response.
        try {
            Map<String, Object> param = Maps.newHashMap();
            param.put("year",year);
            List<ValidationResultCountReportDto> countReport = validationResultService.getCountReport(param);
            ValidationResultCountReportDto validationResultCountReportDto =countReport.get(0);
            // A total of "0" swaps the row for a blank DTO that carries only the year, so a year
            // with no data is reported with empty figures.
            if(StringUtils.equals("0",validationResultCountReportDto.getTotal())){
                validationResultCountReportDto=new ValidationResultCountReportDto();
                validationResultCountReportDto.setValidationYear(year);
            }
            // keepTwoUpValue is applied after the possible swap, so the blank DTO gets the same
            // treatment.
            validationResultCountReportDto.keepTwoUpValue();
            // Unit id and name come from the logged-in user, so the report is labelled with the
            // caller's unit and not with anything in the request.
            SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
            validationResultCountReportDto.setUnitid(unit.getId());
            validationResultCountReportDto.setUnitname(unit.getUnitName());
            return ReturnMsg.consSuccess(validationResultCountReportDto);
        }catch (Exception e){
            e.printStackTrace();
            return ReturnMsg.consFail();
        }

    }

    @ApiOperation("查核验证情况统计表：导出统计表Excel")
    @PostMapping(value = "/erxportcountinfo")
    @Loginfo(operKind = "4",operType = "2",operContent = "",operatorFlag=true)
    public ReturnMsg erxportcountinfo(ValidationResultCountReportDto param, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd){

        try{
            // A blank validation year ends the export before any service call.
            if(StringUtils.isBlank(param.getValidationYear())){
                return ReturnMsg.consFail("");
            }
            Map<String, Object> stringObjectMap = validationResultService.exportCountReport(param);
            return ReturnMsg.consSuccess(CompressUtils.compress(stringObjectMap,pwd));
        }catch (Exception e){
            e.printStackTrace();
            return ReturnMsg.consFail();
        }
    }

    @ApiOperation("查核验证结果维护：导出结果明细")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "key", paramType = "query", value = "关键字（姓名或身份证号）", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "verificationYear", paramType = "query", value = "所属上报年份", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "state", paramType = "query", value = "维护状态", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/erxportValidationResult")
    public ReturnMsg erxportValidationResult(String key, String state, String verificationYear, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) {
        try{
            if(StringUtils.isBlank(verificationYear)){
                return ReturnMsg.consFail("上报年份信息为空，操作失败。");
            }
            HashMap map = new HashMap<>();
            // As in the list query, state "1" means no state filter, but here it is replaced by an
            // empty string instead of null.
            if(StringUtils.isNotBlank(state) && StringUtils.equals("1", state)){
                state = "";
            }
            map.put("state", state);
            map.put("key", key);
            map.put("verificationYear",verificationYear);
            List<ValidationResultDto> resultList = validationResultService.getExcelData(map);
            TranslateUtil.TranslateAtt(resultList);
            // Each row's condition text is rebuilt before export. Rows with a verification year
            // before 2025 use joinConditionOld and later years use joinCondition. A null
            // verification year throws and fails the whole export through the catch.
            for (int i = 0; i < resultList.size(); i++) {
                String conditionString = "";
                if (resultList.get(i).getVerificationYear().intValue() < 2025) {
                    conditionString = DataProcess.joinConditionOld(resultList.get(i).getConditionList(), resultList.get(i).getConditionStr());
                } else {
                    conditionString = DataProcess.joinCondition(resultList.get(i).getConditionList(), resultList.get(i).getConditionStr());
                }
                resultList.get(i).setConditionString(conditionString);
                //计算“验证有问题项”属性
                ValidationResult validationResult = new ValidationResult();
                BeanUtils.copyProperties(resultList.get(i),validationResult);
                resultList.get(i).setYzczProblem(DataProcess.pjProblem(validationResult));
                resultList.get(i).setChuliReason(DataProcess.chuliReason(validationResult));
                // The check type is replaced by its DataProcess form, so the exported row holds
                // the processed value and not the raw one.
                resultList.get(i).setCheckType(DataProcess.makeCheckType(resultList.get(i).getCheckType()));
            }
            // The rows, already translated and enriched, go to the service with the year, and the
            // returned file map is compressed with the optional password.
            Map<String, Object> stringObjectMap = validationResultService.erxportValidationResult(resultList,verificationYear);
            return ReturnMsg.consSuccess(CompressUtils.compress(stringObjectMap,pwd));
        }catch (Exception e){
            e.printStackTrace();
            return ReturnMsg.consFail();
        }
    }

}
