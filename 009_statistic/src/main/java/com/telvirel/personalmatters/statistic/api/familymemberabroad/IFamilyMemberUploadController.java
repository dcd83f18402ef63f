/*
 * Receives and serves reported records about spouses and children who have moved abroad, by
 * delegating to two injected services: IFamilyMemberUploadService for the records themselves and
 * StaImportUnitService for the units that reported. Lookups and paging read records by id or by
 * filters. Year exports first check for duplicate ID numbers when typeNum is 0. Both import
 * endpoints go through one private importStaData, which differs only in whether a parsed list of
 * replacement unit codes is passed on. The remaining endpoints count reporting units, write an
 * Excel list of reporting units from a template into a per-organisation folder, and validate
 * replacement unit codes.
 */
package com.telvirel.personalmatters.statistic.api.familymemberabroad;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberUploadListDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.pojo.IFamilyMemberUploadPojo;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.familymemberabroad.IFamilyMemberUploadService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
* 配偶、子女移居国境外信息 前端控制器
*/
@Api(tags = {"接收上报-配偶子女移居国境外信息"})

@RestController
@RequestMapping("/API/iFamilyMemberUpload")
public class IFamilyMemberUploadController {
    // Record service behind the lookup, paging, export, duplicate check, pre-import check and
    // import endpoints.
    @Autowired
    private IFamilyMemberUploadService iFamilyMemberUploadService;

    // Unit service used for reporting-unit counts, the unit list export and checking replacement
    // unit codes.
    @Resource
    private StaImportUnitService staImportUnitService;

    /**
    * 根据主键获取数据
    *
    * @param id 主键
    * @return
    * @throws ApiException
    */
    @ApiOperation(value = "通过主键获取")
    @ApiImplicitParams({
    @ApiImplicitParam(name = "id", paramType = "query", value = "id", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/getIFamilyMemberUploadById")
    @Loginfo(operKind = "4", operType = "1", operContent = "【配偶已移居国(境)外信息】：预览度配偶已移居国(境)外明细表", operatorFlag = true)
    public ReturnMsg getIFamilyMemberUploadById(String id) throws ApiException {
        // A blank id is rejected with an exception rather than a fail message.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        // Starts as a fail result and is replaced only when a record is found.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IFamilyMemberUploadPojo t_pojo = iFamilyMemberUploadService.getById(id);
        if (null != t_pojo) {
            // Gives AuthUtil a log text that names the record's year, reporter name and reporter
            // ID number.
            String log = "【配偶已移居国（境）外信息】：预览" + t_pojo.getYear() + "年度报告人" + t_pojo.getReporterName() + "身份证号" + t_pojo.getReporterIdcardNo() + "的配偶已移居国(境)外明细表";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess(t_pojo, "查询成功");
        } else {
            // A missing record still returns the fail object, now carrying a not-found message.
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
    * 分页获取数据
    *
    * @param param 查询条件
    * @return
    * @throws ApiException
    */
    @ApiOperation(value = "获取分页数据")
    @ApiImplicitParams({
    @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class),
    @ApiImplicitParam(name = "reporterName", paramType = "query", value = "姓名", required = false, dataTypeClass = String.class),
    @ApiImplicitParam(name = "reporterIdcardNo", paramType = "query", value = "身份证号", required = false, dataTypeClass = String.class),
    @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
    @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
    @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
    @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
    })
    @PostMapping(value = "/getPageIFamilyMemberUpload")
    public ReturnPageMsg getPageIFamilyMemberUpload(Pager pager, IFamilyMemberUploadPojo param) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        // The filter bean is copied into a mutable map so that paging keys can be added to the
        // same map later.
        t_queryParam.putAll(ConvertUtil.beanToMap(param));
        // The total is counted before any rows are read, and rows are fetched only when it is
        // above zero.
        int t_rowCount = iFamilyMemberUploadService.getCount(t_queryParam);
        List<IFamilyMemberUploadListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        if (t_rowCount > 0) {
            // Paging keys are added after the count, so the count query sees only the filters.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iFamilyMemberUploadService.getList(t_queryParam);
        }
        // A success result is returned even for zero rows, with total 0 and a null list.
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

    /**
    * 裸官上报导出
    *
    * @param typeNum 0是录入上报，1是汇总上报
    * @param year    年份
    * @return 导出结果
    */
    @ApiOperation(value = "裸官上报导出")
    @ApiImplicitParams({
    @ApiImplicitParam(name = "typeNum", paramType = "query", value = "0：录入上报；1：汇总上报", required = true, dataTypeClass = String.class),
    @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/exportByYear")
    @Loginfo(operKind = "5", operType = "1", operContent = "导出配偶已移居国（境）外信息表", operatorFlag = true)
    public ReturnMsg exportByYear(int typeNum, String year) {
        try {
            // Only typeNum 0 checks for duplicates; a non-blank string of ID numbers from the
            // service means duplicates exist, and the export is refused with those numbers in the
            // message.
            if (typeNum == 0) {
                String idCards = iFamilyMemberUploadService.checkUniques(year);
                if (StringUtils.isNotBlank(idCards)) {
                    return ReturnMsg.consFail("存在重复数据：" + idCards);
                }
            }
            // The service's string map is returned unchanged as the result data.
            Map<String, String> stringStringMap = iFamilyMemberUploadService.exportByYear(typeNum, year);
            return ReturnMsg.consSuccess(stringStringMap);
        } catch (Exception e) {
            // Any exception is turned into a fail result that carries the exception's message.
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
    * 数据接收
    *
    * @param file 导入文件路径
    * @param type 类型
    * @return
    * @throws Exception
    */
    @ApiOperation(value = "数据接收")
    @ApiImplicitParams({
    @ApiImplicitParam(name = "file", paramType = "query", value = "文件路径", required = true, dataTypeClass = String.class),
    @ApiImplicitParam(name = "type", paramType = "query", value = "类型", required = false, dataTypeClass = String.class),
    })
    @PostMapping(value = "/importStaData")
    @Loginfo(operKind = "6", operType = "1", operContent = "导入了配偶已移居国(境)外数据包", operatorFlag = true)
    public ReturnMsg importStaData(String file, String type, HttpServletRequest request) throws Exception {
        // Passes null for the unit code list, which importStaDataModifyUnitId fills from its JSON
        // parameter.
        return importStaData(file, type, request, null);
    }

    private ReturnMsg importStaData(String file, String type, HttpServletRequest request, List<StaValidateUnitSubDto> unitIdList) throws Exception {
        // Unlike the export and check endpoints, a failure here is printed and then rethrown
        // instead of being turned into a fail result.
        try {
            iFamilyMemberUploadService.importData(file, type, unitIdList);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return ReturnMsg.consSuccess();
    }

    /**
     *
     * @Title: importStaDataModifyUnitId
     * @Description: param中允许修改机构代码数据包导入
     * @param file 导入文件路径
     * @param type 类型
     * @param unitIdList 机构代码数据
     * @param request
     * @return ReturnMsg
     * @throws Exception
     */
    @ApiOperation(value = "数据接收(可覆盖机构代码)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "query", value = "文件路径", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "type", paramType = "query", value = "类型", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIdList", paramType = "query", value = "机构代码集合", required = true, dataTypeClass = List.class),
    })
    @PostMapping(value = "/importStaDataModifyUnitId")
    @Loginfo(operKind = "6", operType = "1", operContent = "导入了配偶已移居国(境)外数据包", operatorFlag = true)
    public ReturnMsg importStaDataModifyUnitId(String file, String type, String unitIdList, HttpServletRequest request)
            throws Exception {
        // The unit codes arrive as a JSON array string and are parsed with fastjson into
        // StaValidateUnitSubDto objects before the shared import path runs.
        List<StaValidateUnitSubDto> uList = JSONObject.parseArray(unitIdList, StaValidateUnitSubDto.class);
        return importStaData(file, type, request, uList);
    }

    /**
    * 数据接收之前检查
    *
    * @param file 文件
    * @param type 类型
    * @return 是否成功
    */
    @ApiOperation(value = "数据接收之前检查")
    @ApiImplicitParams({
    @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class),
    @ApiImplicitParam(name = "type", paramType = "query", value = "类型", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/importCheckStaData")
    @OfflineUpload
    public ReturnMsg importCheckStaData(MultipartFile file, String type) throws Exception {
        try {
            // The multipart file is handed directly to the service, and its check map is returned
            // as data; any error becomes a fail result with the exception's message.
            Map<String, Object> checkMap = iFamilyMemberUploadService.importCheckData(file, type);
            return ReturnMsg.consSuccess(checkMap);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
    * 通过查核年度获得上报单位数
    */
    @ApiOperation(value = "通过查核年度获得上报单位数")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class),})
    @PostMapping("/getUnitCount")
    public ReturnMsg getUnitCount(Integer year) throws ApiException {
        // A missing year is rejected with an exception.
        if (year == null) {
            throw new ApiException("参数错误");
        }
        // Passes unit type 2, the same value that exporUnitUploadInfoByYear uses for moduleType 1
        // and that checkNewUnitId uses.
        return ReturnMsg.consSuccess(staImportUnitService.getUploadedUnitCount(2, year));
    }

    /**
    * 导出上报单位情况
    *
    * @param startYear  起始年
    * @param endYear   结束年
    * @param year  年份
    * @param moduleType  模块类型 1：配偶已移居国（境）外信息 2：查核结果信息
    * @return
    */
    @ApiOperation(value = "获取分页数据")
    @ApiImplicitParams({
    @ApiImplicitParam(name = "startYear", paramType = "query", value = "起始年", required = false, dataTypeClass = String.class),
    @ApiImplicitParam(name = "endYear", paramType = "query", value = "终止年", required = false, dataTypeClass = String.class),
    @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class),
    @ApiImplicitParam(name = "moduleType", paramType = "query", value = "模块类型", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/exporUnitUploadInfoByYear")
    public ReturnMsg exporUnitUploadInfoByYear(String startYear, String endYear, String year, String moduleType) {
        String titleStr = "";
        String templeFileStr = "";
        String yearStr = "";
        Map<String, Object> condition = new HashMap<>();
        // moduleType 1 labels the file with the year range and derives the unit year from endYear;
        // moduleType 2 uses year directly; any other value fails.
        if ("1".equals(moduleType)) {
            titleStr = "配偶已移居国（境）外信息的上报单位情况";
            templeFileStr = "statLgUploadUnit.xls";
            yearStr = startYear + "-" + endYear + "年";
            int end;
            try {
                // A non-numeric or null endYear makes parseInt throw NumberFormatException, which
                // is answered with a fail result.
                end = Integer.parseInt(endYear);
            } catch (NumberFormatException e) {
                return ReturnMsg.consFail("参数不正确");
            }
            // The unit year is one year before endYear but never below 2020: for example, endYear
            // 2023 gives "2022", while endYear 2021 or 2018 gives "2020".
            String unitYear = (end <= 2021 ? 2020 : end - 1) + "";
            condition.put("type", 2);
            condition.put("year", unitYear);
        } else if ("2".equals(moduleType)) {
            titleStr = "查核结果信息的上报单位情况";
            templeFileStr = "statChUploadUnit.xls";
            // An empty or null year leaves the year prefix of the file name empty.
            yearStr = Strings.isNullOrEmpty(year) ? "" : year + "年";
            condition.put("type", 3);
            condition.put("year", year);
        } else {
            return ReturnMsg.consFail("参数不正确");
        }
        // Rows are ordered by the units' parent path column.
        condition.put("order", "u.d_parent_all");
        List<StaImportUnit> dataList = staImportUnitService.getList(condition);
        List<Map<String, Object>> reList = new ArrayList<>();
        dataList.stream().forEach(e -> {
            Map<String, Object> data = Maps.newHashMap();
            // Each row carries the request's year parameter, not the derived unit year.
            data.put("year", year);
            // The level is the number of comma-separated parts after the last character is
            // dropped: for example, "10,11,12," becomes "10,11,12", which gives level 3.
            data.put("level", e.getDParentAll().substring(0, e.getDParentAll().length() - 1).split(",").length);
            data.put("title", e.getUnitName());
            // Every listed unit is marked as reported, because the list contains only units
            // returned for that type and year.
            data.put("isReport", "已上报");
            reList.add(data);
        });
        Map<String, Object> dataMap = Maps.newHashMap();
        dataMap.put("dataList", reList);
        String t_dir = null;
        try {
            // The decoded class path is the base for the output folder; if decoding fails the
            // exception is printed and t_dir stays null.
            t_dir = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The template is read from the static folder under the decoded class path.
        TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath() + "static/" + templeFileStr);
        Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
        String fileName = yearStr + titleStr + ".xls";
        // Output goes to static/excel/<user's org id> under the class path, and the folder is
        // created if it is missing.
        File saveFile = new File(t_dir + File.separator + "static" + File.separator + "excel"
            + File.separator + AuthUtil.getUser().getOrgId());
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        try {
            String filePath = saveFile + File.separator + fileName;
            // The file name is built from request parameters, so the canonical output file is
            // accepted only if its parent is exactly the target folder; a name with separators or
            // ".." is refused.
            File outFile = new File(filePath).getCanonicalFile();
            if (!saveFile.getCanonicalFile().equals(outFile.getParentFile())) {
                return ReturnMsg.consFail("导出失败");
            }
            // The workbook is written out, and the stream is closed afterwards.
            FileOutputStream fos = new FileOutputStream(outFile);
            workbook.write(fos);
            fos.close();
            Map<String, Object> reMap = Maps.newHashMap();
            // The returned path is relative to the class path and uses the platform's separator.
            reMap.put("path", "static" + File.separator + "excel" + File.separator +
                AuthUtil.getUser().getOrgId() + File.separator + fileName);
            reMap.put("filename", fileName);
            reMap.put("success", true);
            return ReturnMsg.consSuccess(reMap, "导出成功");
        } catch (IOException e) {
            // An IOException is printed and falls through to the generic export failure below.
            e.printStackTrace();
        }
        return ReturnMsg.consFail("导出失败");
    }


    /**
     *
     * @Title: checkNewUnitId
     * @Description: 校验新覆盖机构代码是否已存在
     * @param unitIdList 机构代码集合
     * @param packageList 数据包机构代码集合
     * @param year
     * @return ReturnMsg
     */
    @ApiOperation(value = "裸官接收校验新覆盖机构代码")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "unitIdList", paramType = "query", value = "机构代码集合",
            required = true, dataTypeClass = List.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度",
            required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/checkNewUnitId")
    public ReturnMsg checkNewUnitId(String unitIdList, String packageList, String year){
        // Both the replacement codes and the data package's codes arrive as JSON array strings and
        // are parsed into StaValidateUnitSubDto lists.
        List<StaValidateUnitSubDto> uList = JSONObject.parseArray(unitIdList, StaValidateUnitSubDto.class);
        List<StaValidateUnitSubDto> pList =  JSONObject.parseArray(packageList, StaValidateUnitSubDto.class);
        // The service is called with unit type 2, the same type used by getUnitCount.
        List<StaValidateUnitSubDto> error = staImportUnitService.checkNewUnitId(uList, year, 2, pList);
        // The service returns null to mean duplicate new codes, which is answered with a fail
        // message.
        if (error == null) return ReturnMsg.consFail("新组织机构代码存在重复，请重新填写");
        // A non-empty list is returned as data in a success result, and an empty list gives a
        // plain success.
        if (error.size() > 0) {
           ReturnMsg returnMsg = ReturnMsg.consSuccess();
           returnMsg.setData(error);
           return returnMsg;
        }
        return ReturnMsg.consSuccess();
    }
}
