/*
 * REST endpoints under /API/resultUpload for exchanging verification result data packages:
 * exporting a year's package, validating and importing a received package (optionally replacing
 * its organisation codes), deleting a received unit's data, building statistics, and listing or
 * exporting detail rows behind a statistic. Each handler checks the request DTO, delegates the
 * real work to UploadAndReceiveService, and wraps the outcome in ReturnMsg or ReturnPageMsg.
 * Handlers that record audit text call AuthUtil.setLogContent, and some also call setLogModule,
 * only after the service call returns normally. Most handlers catch service exceptions and return
 * a failure carrying the exception message, while parameter checks throw ApiException outside
 * those catches.
 */
package com.telvirel.personalmatters.verification.api;

import com.alibaba.fastjson.JSONObject;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineDownload;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ParamPegDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ParamResultUploadDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ReturnFileInfoDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationResultUploadDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationStatisticsUploadDto;
import com.telvirel.personalmatters.verification.service.upload.UploadAndReceiveService;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <b>Project:</b> 核查验证上报数据接口<br>
 */
@RestController
@RequestMapping("/API/resultUpload")
public class UploadAndReceiveController {


    /**
     * Sole collaborator; every endpoint except the parameter checks forwards to this service.
     */
    @Autowired
    private UploadAndReceiveService service;

    @ApiOperation("数据上报")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeNum", paramType = "query", value = "类别，0-情况统计上报1-上报接收处上报(从上报表中导出)", required = true, dataTypeClass = Integer.class),
    })
    @PostMapping(value = "exportByYear")
    @Loginfo(operKind = "5",operType = "3",operContent = "【查核验证情况】：导出本单位查核验证数据上报数据包",operatorFlag = true)
    @OfflineDownload
    public ReturnMsg exportByYear(ParamResultUploadDto dto) {
        // Runs before the try block, so a null DTO or missing year escapes as ApiException instead
        // of becoming a consFail response.
        checkParam(dto);
        ReturnFileInfoDto ret;
        try{
            ret = service.exportByYear(dto);
            String logs = null;
            // typeNum 0 logs an export of the caller's own unit; every other value, e.g. 1, logs
            // an export of the named receiving unit and uses dto.getUnitName().
            if(dto.getTypeNum()==0){
                logs = "【查核验证情况】：导出"+dto.getYear()+"年本单位查核验证数据上报数据包。";
            }else{
                logs = "【接收上报】：导出"+dto.getYear()+"年"+dto.getUnitName()+"的查核验证数据成功";
            }
            // Audit module and content are set only after a successful export; if the service
            // throws, the catch returns before these lines run.
            AuthUtil.setLogModule("3");
            AuthUtil.setLogContent(logs);
        } catch(Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
        // The success message shown to the caller comes from the message field of the service's
        // ReturnFileInfoDto.
        return ReturnMsg.consSuccess(ret).setMsg(ret.getMessage());
    }

    @ApiOperation("接收上报：数据接收-文件校验")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "body", value = "上报文件", required = true, dataTypeClass = File.class),
    })
    @PostMapping(value = "checkImportFile")
    @OfflineUpload
    public ReturnMsg checkImportFile(MultipartFile file) {
        ReturnFileInfoDto dto;
        try {
            // Validation of the uploaded multipart file is entirely in the service; any exception
            // it raises is reported back as a failure with its message.
            dto = service.checkImportFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
        return ReturnMsg.consSuccess(dto);
    }

    @ApiOperation("接收上报：数据接收")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "filePath", paramType = "query", value = "上报文件路径", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "importResultData")
    @Loginfo(operKind = "6",operType = "3",operContent = "【接收上报】：导入查核验证数据",operatorFlag = true)
    public ReturnMsg importResultData(ParamResultUploadDto filePath) {
        // A null unit list means the package is imported with the organisation codes it already
        // contains.
        return importResultData(filePath, null);
    }

    /**
     * Shared by both import endpoints; unitIdList is null for a plain import and the parsed
     * override list for importResultDataModifyUnitId.
     */
    private ReturnMsg importResultData(ParamResultUploadDto filePath, List<StaValidateUnitSubDto> unitIdList) {
        if(Objects.isNull(filePath)) {
            throw new ApiException("参数错误！");
        }
        // The request must carry a file path, not the file itself; a missing path throws here,
        // outside the try, so it is not turned into consFail.
        if(Objects.isNull(filePath.getFilePath())) {
            throw new ApiException("文件路径异常！");
        }

        try {
            service.importResultData(filePath, unitIdList);
        } catch (Exception e) {
            e.printStackTrace();
            String error = e.getMessage();
            // A duplicate-key failure from the database is reported with a prefix asking the user
            // to contact the administrator; every other exception returns its raw message.
            if (e instanceof DuplicateKeyException){
                error = "数据包异常，请联系系统管理员，异常信息如下："+e.getMessage();
            }
            return ReturnMsg.consFail(error);
        }
        return ReturnMsg.consSuccess();
    }

    @ApiOperation("接收上报：数据接收(可覆盖机构代码)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "filePath", paramType = "query", value = "上报文件路径", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIdList", paramType = "query", value = "机构代码集合", required = true, dataTypeClass = List.class),
    })
    @PostMapping(value = "importResultDataModifyUnitId")
    @Loginfo(operKind = "6",operType = "3",operContent = "【接收上报】：导入查核验证数据",operatorFlag = true)
    public ReturnMsg importResultDataModifyUnitId(ParamResultUploadDto filePath, String unitIdList) {
        // unitIdList arrives as a JSON array string and is parsed with fastjson into
        // StaValidateUnitSubDto objects before being passed as the override list.
        List<StaValidateUnitSubDto> uList = JSONObject.parseArray(unitIdList,StaValidateUnitSubDto.class);
        return importResultData(filePath, uList);
    }

    @ApiOperation("接收上报：删除单位及数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitId", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitName", paramType = "query", value = "组织机构名称", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "deleteUnitAndData")
    @Loginfo(operKind = "3",operType = "3",operContent = "【接收上报】：删除单位的数据",operatorFlag = true)
    public ReturnMsg deleteUnitAndData(ParamResultUploadDto unitId) {
        // Year is checked first by checkParam, then the unit id must be non-empty; both failures
        // throw ApiException.
        checkParam(unitId);
        if (StringUtils.isEmpty(unitId.getUnitId())) {
            throw new ApiException("请选择单位进行删除！");
        }
        // Not wrapped in try/catch, so a service failure propagates and the audit text below is
        // never set.
        service.deleteUnitAndData(unitId);
        String logs = null;
        // The audit text states that the unit and all of its subordinate units' data were deleted.
        logs = "【接收上报】：删除"+unitId.getUnitName()+"及其下属所有单位的数据成功";
        AuthUtil.setLogModule("3");
        AuthUtil.setLogContent(logs);
        return ReturnMsg.consSuccess();
    }

    @ApiOperation("接收上报：开始统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitId", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "includeSubFlag", paramType = "query", value = "是否包含下级单位数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "version", paramType = "query", value = "版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "startStatistics")
    public ReturnPageMsg startStatistics(ParamResultUploadDto param) {
        checkParam(param);
        if (StringUtils.isEmpty(param.getUnitId())) {
            throw new ApiException("请选择要统计的单位！");
        }
        // The second argument is passed as false by this endpoint.
        List<ValidationStatisticsUploadDto> list = service.startStatistics(param,false);


        // The total is the list size, so the whole result set is returned as one page rather than
        // being paged by the service.
        return ReturnPageMsg.consSuccess(list.size(),list);


    }

    @ApiOperation("接收上报：数据接收")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "data", paramType = "query", value = "导出文件内容（JSON串）", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "exportStatistics")
    @Loginfo(operKind = "5",operType = "3",operContent = "【接收上报】：查核验证情况统计表Excel。",operatorFlag = true)
    @OfflineDownload
    public ReturnMsg exportStatistics(ParamResultUploadDto param, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception{
        // checkParam is not called here, so the year is not validated before the service runs.
        ReturnFileInfoDto fileInfoDto = null;
        try{
            fileInfoDto = service.exportStatistics(param);
        }catch (Exception e){
            e.printStackTrace();
            // Failure carries no message, unlike the other endpoints, which pass the exception
            // message.
            return ReturnMsg.consFail();
        }
        // Log content is set only on success; this handler does not set a log module.
        String log = "【接收上报】：导出"+param.getYear()+"年查核验证情况统计表Excel。";
        AuthUtil.setLogContent(log);
        return ReturnMsg.consSuccess(fileInfoDto);
    }

    @ApiOperation("查核验证情况统计表/接收上报：反查-列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeNum", paramType = "query", value = "类别，0-情况统计(从本单位信息表中导出) 1-上报接收(从上报表中导出)", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "conditionField", paramType = "query", value = "反查内容", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "checkKey", paramType = "query", value = "反查类别", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitName", paramType = "query", value = "组织机构名称", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "页码", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "每页行数", required = true, dataTypeClass = Integer.class),
    })
    @PostMapping(value = "pegMore")
    public ReturnPageMsg pegMore(ParamPegDto param) {
        // Enforces year, checkKey, conditionField and unitName before any query runs.
        checkParam(param);
        // typeNum selects the source table: 1 reads t_validation_result_upload (received
        // packages), any other value, e.g. 0, reads t_validation_result.
        String tableName = "t_validation_result";
        if(param.getTypeNum()==1){
            tableName = "t_validation_result_upload";
        }
        // The chosen table name travels inside the DTO via setUpload so that the service's count
        // and list queries use the same table.
        param.setUpload(tableName);
        List<ValidationResultUploadDto> list = new ArrayList<>();
        // Count runs first; the list query is skipped when the count is zero, so an empty
        // ArrayList is returned with a total of 0.
        int count = service.getCount(param);
        if( count > 0 ) {
            list = service.getList(param);
        }
        return ReturnPageMsg.consSuccess(count,list);
    }

    @ApiOperation("查核验证情况统计表/接收上报：反查-导出Excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeNum", paramType = "query", value = "类别，0-情况统计(从本单位信息表中导出) 1-上报接收(从上报表中导出)", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "conditionField", paramType = "query", value = "反查内容", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "checkKey", paramType = "query", value = "反查类别", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitName", paramType = "query", value = "组织机构名称", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "exportValUpload")
    public ReturnMsg exportValUpload(ParamPegDto param, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) {
        // Same table choice as pegMore, but without checkParam, so the condition and unit name are
        // not validated here.
        String tableName = "t_validation_result";
        if(param.getTypeNum()==1){
            tableName = "t_validation_result_upload";
        }
        param.setUpload(tableName);
        Map<String, Object> stringObjectMap ;
        try {
            stringObjectMap = service.getExportList(param);
            // The export map is compressed by CompressUtils using pwd, which defaults to an empty
            // string when the parameter is absent.
            return  ReturnMsg.consSuccess(CompressUtils.compress(stringObjectMap, pwd));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the service or compression throws; the exception is printed and a
        // message-less failure returned.
        return ReturnMsg.consFail();
    }

    /**
     * Checks only that the DTO and its year are non-null; callers needing a unit id check it
     * themselves afterwards.
     */
    private void checkParam(ParamResultUploadDto param) {
        if(Objects.isNull(param)) {
            throw new ApiException("参数错误！");
        }
        if(Objects.isNull(param.getYear())) {
            throw new ApiException("请选择年度！");
        }
    }

    /**
     * Overload for reverse-lookup requests; checkKey and conditionField share the same error
     * message, so the response does not say which one is missing.
     */
    private void checkParam(ParamPegDto param) {
        if(Objects.isNull(param)) {
            throw new ApiException("参数错误！");
        }
        if(Objects.isNull(param.getYear())) {
            throw new ApiException("请选择年度！");
        }
        if(Objects.isNull(param.getCheckKey())) {
            throw new ApiException("条件字段不可为空！");
        }
        if(Objects.isNull(param.getConditionField())) {
            throw new ApiException("条件字段不可为空！");
        }
        if(Objects.isNull(param.getUnitName())){
            throw  new ApiException("单位名称不能为空！");
        }
    }

    @ApiOperation(value = "查核验证接收校验新覆盖机构代码")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "unitIdList", paramType = "query", value = "机构代码集合", required = true, dataTypeClass = List.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/checkNewUnitId")
    public ReturnMsg checkNewUnitId(String unitIdList, String packageList, String year){
        // unitIdList and packageList are both JSON array strings parsed with fastjson; packageList
        // is not declared in the API annotations.
        List<StaValidateUnitSubDto> uList = JSONObject.parseArray(unitIdList,StaValidateUnitSubDto.class);
        List<StaValidateUnitSubDto> pList = JSONObject.parseArray(packageList,StaValidateUnitSubDto.class);
        List<StaValidateUnitSubDto> error = service.checkNewUnitId(uList,year,pList);
        // The service result has three meanings here: null means the new codes clash and yields a
        // failure; a non-empty list is returned as data on a success response; an empty list is a
        // plain success.
        if(error == null){
            return ReturnMsg.consFail("新组织机构代码存在重复，请重新填写");
        }else if(error.size() > 0){
            ReturnMsg returnMsg = ReturnMsg.consSuccess();
            returnMsg.setData(error);
            return returnMsg;
        }else {
            return ReturnMsg.consSuccess();
        }
    }
}
