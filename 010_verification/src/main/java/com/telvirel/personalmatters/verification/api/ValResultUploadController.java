/*
 * Serves records of received verification-result uploads through three POST endpoints: a paged
 * detail list, a compressed export, and a lookup of one record by id. The list and the export both
 * copy the request bean into a query map. They put the reporting year under "year", merge the
 * fields that VersionUtils derives from the "versions" string, and add a "unitList" before
 * querying ValResultUploadService. Returned rows go through TranslateUtil.TranslateAtt before they
 * are sent back. Only the list handler has a separate way to pick units for the combined "02','03"
 * version; the export always takes its unit list from StatisticHelper.
 */
package com.telvirel.personalmatters.verification.api;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;
import com.telvirel.personalmatters.statistic.util.StatisticHelper;
import com.telvirel.personalmatters.verification.domain.upload.dto.ParamResultUploadDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.TempUnitInfoDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationResultUploadDto;
import com.telvirel.personalmatters.verification.service.upload.UploadAndReceiveService;
import com.telvirel.personalmatters.verification.service.upload.ValResultUploadService;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Title: 接收上报查核校验结果接口
 **/
@RestController
@RequestMapping("/API/valResultUpload")
public class ValResultUploadController  {

    @Autowired
    private ValResultUploadService valResultUploadService;
    @Autowired
    private  UploadAndReceiveService uploadAndReceiveService;
    @Autowired
    private  StatisticHelper statisticHelper;

    @ApiOperation("接收上报：明细表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "key", paramType = "query", value = "关键字（姓名或身份证号）", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "组织机构年", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "verificationYear", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitId", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "includeSubFlag", paramType = "query", value = "是否包含下级单位数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "version", paramType = "query", value = "版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "选中组织机构", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "页码", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "每页行数", required = true, dataTypeClass = Integer.class)
    })
    @PostMapping("/showValidationResult")
    public ReturnPageMsg showValidationResult(Pager pager, ValidationResultUploadDto param, String key) throws ApiException {
        // Entries are merged in order, so a later put replaces an earlier key of the same name:
        // paging keys from pager.initPage() and the explicit "key" take precedence over any
        // same-named bean properties.
        Map<String,Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(ConvertUtil.beanToMap(param));
        t_queryParam.putAll(pager.initPage());
        t_queryParam.put("key",key);
        // Replaces the "year" copied from the bean, so the query filters by reporting year. The
        // bean's own year is still used directly through getYear() in the version branch below.
        t_queryParam.put("year",param.getVerificationYear()); //上报年
        //处理版本参数
        Map versionMap = Maps.newHashMap();
        // Reads "versions" from the bean-derived map; whatever keys paramVersions fills are merged
        // into the query map.
        versionMap = VersionUtils.paramVersions((String) t_queryParam.get("versions"), versionMap);
        t_queryParam.putAll(versionMap);
        List<String> categoryList = StatDataHelper.getUnitCategoryList();
        // This is an exact string comparison against the literal 02','03 with the embedded quotes,
        // so a request sending 02,03 falls through to the else branch. The title must also be one
        // of StatDataHelper's unit categories.
        if (StringUtils.equals("02','03",param.getVersions())
            && categoryList.contains(param.getTitle())){
            ParamResultUploadDto rud = new ParamResultUploadDto();
            rud.setYear(param.getYear());
            rud.setUnitId(param.getOrgIds());
            rud.setVersion(param.getVersions());
            rud.setVersionId(param.getVersions());
            // Integer.valueOf throws NumberFormatException on a null or non-numeric inclSubFlg,
            // and nothing here catches it, so it leaves the handler.
            rud.setIncludeSubFlag(Integer.valueOf(param.getInclSubFlg()));
            rud.setTitle(param.getTitle());
            // Only the first element's unit ids are joined into a comma-separated unitList. If the
            // result is empty, this branch puts no unitList at all.
            List<TempUnitInfoDto> tempUnitInfoDtos = uploadAndReceiveService.calculateUnitInfo(rud, false);
            if (CollectionUtils.isNotEmpty(tempUnitInfoDtos)){
                t_queryParam.put("unitList",String.join(",",tempUnitInfoDtos.get(0).getUnitIds()));
            }
            // Fixes version and subVersion to these literals, replacing any values merged in from
            // versionMap.
            t_queryParam.put("version","02");//版本
            t_queryParam.put("subVersion","02,03");//版本
        } else {
            // In every other case the unit list is computed from the whole query map built so far.
            t_queryParam.put("unitList", statisticHelper.getUnitListNoInclSubFlg(t_queryParam));
        }
        // The count runs first, and the list query only runs when it is positive; with zero rows
        // the response is a success with count 0 and a null list.
        int t_rowCount = valResultUploadService.getCount(t_queryParam);
        List<ValidationResultUploadDto> t_dtoList = null;
        // The failure message is returned only if getList or the translation throws.
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        if(t_rowCount>0){
            try {
                t_dtoList = valResultUploadService.getList(t_queryParam);
                TranslateUtil.TranslateAtt(t_dtoList);
            }catch (Exception e){
                e.printStackTrace();
                return t_rtn;
            }
        }
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount,t_dtoList,"查询成功");
        return t_rtn;
    }

    @ApiOperation("接收上报：导出结果明细")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "key", paramType = "query", value = "关键字（姓名或身份证号）", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "组织机构年", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "verificationYear", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitId", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "includeSubFlag", paramType = "query", value = "是否包含下级单位数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "version", paramType = "query", value = "版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "选中组织机构", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/exportValResultUpload")
    public ReturnMsg exportValResultUpload(ValidationResultUploadDto param, String key,
                                                @RequestParam(value = "pwd", defaultValue = "", required = false ) String pwd){
        // The export takes no pager, so getExcelData receives no paging keys from this method. Any
        // exception in the block turns into a plain failure message.
        try {
            HashMap map = new HashMap();
            map.putAll(ConvertUtil.beanToMap(param));
            // As in the list handler, "year" carries the reporting year, replacing the bean value.
            map.put("year",param.getVerificationYear());
            map.put("key",key);
            //处理版本参数
            Map versionMap = Maps.newHashMap();
            versionMap = VersionUtils.paramVersions((String) map.get("versions"), versionMap);
            map.putAll(versionMap);
            // Unlike the list handler, the export has no version-specific branch and always asks
            // StatisticHelper for the units.
            map.put("unitList", statisticHelper.getUnitListNoInclSubFlg(map));
            List<ValidationResultUploadDto> List = valResultUploadService.getExcelData(map);
            TranslateUtil.TranslateAtt(List);
            // The export content is built from the translated rows and the reporting year.
            // CompressUtils then packs it using pwd, which defaults to the empty string when
            // omitted.
            Map<String,Object> stringObjectMap = valResultUploadService.erxportValidationResult(List,param.getVerificationYear());
            return ReturnMsg.consSuccess(CompressUtils.compress(stringObjectMap,pwd));
        }catch (Exception e){
            e.printStackTrace();
            return  ReturnMsg.consFail();
        }
    }

    @ApiOperation("接收上报：明细表-详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "选中项ID", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getValResultUploadById")
    public ReturnMsg getValResultUploadById(String id) throws ApiException {
        // A null, empty or whitespace-only id is rejected before the service is called.
        if (StringUtils.isBlank(id)){
            throw new ApiException("参数错误");
        }
        // A missing record gives a failure message rather than an exception.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        ValidationResultUploadDto dto = valResultUploadService.getById(id);
        if (null != dto){
            t_rtn = ReturnMsg.consSuccess(dto,"查询成功");
        }
        return t_rtn;
    }
}
