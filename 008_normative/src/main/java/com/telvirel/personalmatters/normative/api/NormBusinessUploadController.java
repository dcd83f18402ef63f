/*
 * Serves the business-regulation report under /API/norm/businessupload. It reads a person's basic
 * record, family members, enterprises and regulation situations, runs paged queries, statistics
 * and drill-down lists, and imports and exports report packages. Most handlers check request
 * fields, build a query map or DTO, call NormBusinessUploadService and wrap the result in
 * ReturnMsg or ReturnPageMsg. The three Excel exports share one flow: fetch rows, clear a per-user
 * folder under the classpath's static directory, fill a template, write the file, apply the secret
 * marking and return the file's relative path. Imports first check uploaded files, and the stored
 * paths from that check are later sent back to the import endpoints.
 */
package com.telvirel.personalmatters.normative.api;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;
import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.builder.ExcelWriterBuilder;
import com.alibaba.excel.write.handler.RowWriteHandler;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.util.FileInfo;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.BatchImportWS;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.normative.domain.importunit.pojo.NormBusinessImportUnitPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessBasicinfoUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessBasicinfoUploadExportDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessSituationUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessSpouseUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessStatisticsUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormParamPegDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormParamResultUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormReturnFileInfoDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessBasicinfoUploadPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessInfoUploadPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessSituationUploadPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessSpouseUploadPojo;
import com.telvirel.personalmatters.normative.service.NormBusinessStatistics.NormBusinessStatisticsHelper;
import com.telvirel.personalmatters.normative.service.importunit.NormBusinessImportUnitService;
import com.telvirel.personalmatters.normative.service.normbusinessupload.NormBusinessUploadService;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 经商办规范情况 Controller
 */
@RestController
@RequestMapping("/API/norm/businessupload")
public class NormBusinessUploadController {

    private static final Logger log = LoggerFactory.getLogger(NormBusinessUploadController.class);
    /**
     * Does the querying, statistics, package export, file checking, import and deletion that the
     * endpoints below hand off to.
     */
    @Autowired
    private NormBusinessUploadService normBusinessUploadService;
    /**
     * Used only to find the unit record for a code and year, whose name then goes into export file
     * names.
     */
    @Autowired
    private NormBusinessImportUnitService normBusinessImportUnitService;
    //------------------------------信息录入--------------------------开始------------------
    @ApiOperation("通过主键获取基本情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "基本情况id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessBasicinfoById")
    public ReturnMsg getNormBusinessBasicinfoById(String id) {
        // A blank id is rejected with an ApiException before any lookup is made.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        // The response starts as a failure and becomes a success only when the service finds a
        // record, so an unknown id gives a failed ReturnMsg with a not-found message rather than
        // an exception.
        ReturnMsg t_rtn = ReturnMsg.consFail();

        NormBusinessBasicinfoUploadPojo t_pojo = normBusinessUploadService.getBasicinfoById(id);
        if (null != t_pojo) {
            t_rtn = ReturnMsg.consSuccess(t_pojo, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }

        return t_rtn;
    }

    @ApiOperation("获取家庭成员列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessSpouseList")
    @Translate
    public ReturnMsg getNormBusinessSpouseList(NormBusinessSpouseUploadPojo pojo) throws ApiException {
        // The defaults are put in first and the pojo's fields are added after them, so any
        // same-named key in the pojo map replaces a default.
        Map<String, Object> t_queryParam = new HashMap<String, Object>();

        Map<String, Object> dto_queryParam = MapUtils.object2Map(pojo);

        t_queryParam.put("sort", "relation");
        t_queryParam.put("order", "asc");
        t_queryParam.put("relationEx", "01");

        t_queryParam.putAll(dto_queryParam);
        // Counting first lets an empty result skip the list query. The response is still a
        // success, carrying an empty list and a not-found message, so the client can handle both
        // cases the same way.
        int t_rowCount = normBusinessUploadService.getSpouseCount(t_queryParam);
        if (t_rowCount > 0) {
            List<NormBusinessSpouseUploadDto> t_dtoList = normBusinessUploadService.getSpouseList(t_queryParam);
            return ReturnMsg.consSuccess(t_dtoList, "查询成功");
        }
        return ReturnMsg.consSuccess(new ArrayList<NormBusinessSpouseUploadDto>(), "未找到家庭成员信息");
    }

    @ApiOperation("获取家庭成员数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessSpouseData")
    public ReturnMsg getNormBusinessSpouseData(NormBusinessSpouseUploadPojo pojo) throws ApiException {
        // Unlike getNormBusinessSpouseList, this adds no relationEx key, sorts by relation and
        // then id_card, and returns whatever the service finds, even an empty list, with the same
        // success message.
        Map<String, Object> t_queryParam = new HashMap<String, Object>();

        Map<String, Object> dto_queryParam = MapUtils.object2Map(pojo);

        t_queryParam.put("sort", "relation,id_card");
        t_queryParam.put("order", "asc");

        t_queryParam.putAll(dto_queryParam);
        List<NormBusinessSpouseUploadDto> t_dtoList = normBusinessUploadService.getSpouseList(t_queryParam);
        return ReturnMsg.consSuccess(t_dtoList, "查询成功");
    }

    @ApiOperation("获取企业信息列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessInfoList")
    public ReturnMsg getNormBusinessInfoList(NormBusinessInfoUploadPojo pojo) throws ApiException {
        // Enterprise rows are sorted by the family member's relation and then by creation date.
        // The aliased column names are passed as-is in the sort string to the service query.
        Map<String, Object> t_queryParam = new HashMap<>();

        Map<String, Object> dto_queryParam = MapUtils.object2Map(pojo);

        t_queryParam.put("sort", "s.relation,i.create_date");
        t_queryParam.put("order", "asc");

        t_queryParam.putAll(dto_queryParam);
        List<NormBusinessInfoUploadPojo> t_dtoList = normBusinessUploadService.getBusinessList(t_queryParam);
        if (CollectionUtils.isNotEmpty(t_dtoList)) {
            return ReturnMsg.consSuccess(t_dtoList, "查询成功");
        }
        // An empty result is still a success, but the response carries only the message and no
        // list, unlike the spouse list endpoint, which returns an empty list.
        return ReturnMsg.consSuccess("未找到企业信息。");
    }

    @ApiOperation("获取企业规范情况列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessSituationList")
    public ReturnMsg getNormBusinessSituationList(NormBusinessSituationUploadPojo pojo) throws ApiException {
        // Situations are sorted by the family member's relation and then by creation date, and the
        // rows come from the service's display-oriented getSituationShowList.
        Map<String, Object> t_queryParam = new HashMap<>();

        Map<String, Object> dto_queryParam = MapUtils.object2Map(pojo);

        t_queryParam.put("sort", "spouse.relation,s.create_date");
        t_queryParam.put("order", "asc");

        t_queryParam.putAll(dto_queryParam);
        // An empty result is handled as in getNormBusinessInfoList: a success that carries only a
        // message.
        List<NormBusinessSituationUploadDto> t_dtoList = normBusinessUploadService.getSituationShowList(t_queryParam);
        if (CollectionUtils.isNotEmpty(t_dtoList)) {
            return ReturnMsg.consSuccess(t_dtoList, "查询成功");
        }
        return ReturnMsg.consSuccess("未找到企业规范情况。");
    }
    //------------------------------信息录入--------------------------结束------------------

    //------------------------------信息查询--------------------------开始------------------
    @ApiOperation("信息查询-报告表基本情况查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "normYear", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitId", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "includeSubFlag", paramType = "query", value = "是否包含下级单位数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "keyWord", paramType = "query", value = "关键字", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "version", paramType = "query", value = "版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping("/getPageNormBusinessBasicinfo")
    @Translate
    public ReturnPageMsg getPageNormBusinessBasicinfo(NormParamPegDto dto) {

        // Only year and unit are checked here. The other query fields in the dto go unchanged to
        // the service.
        if (Objects.isNull(dto.getNormalYear())) {
            throw new ApiException("请选择年度！");
        }
        if (StringUtils.isEmpty(dto.getUnitId())) {
            throw new ApiException("请选择要统计的单位！");
        }
        // The total count drives paging. When it is zero the list is never fetched, and the page
        // carries a null list with count 0.
        int t_rowCount = normBusinessUploadService.getCount(dto);
        List<NormBusinessBasicinfoUploadDto> t_dtoList = null;
        if (t_rowCount > 0) {
            t_dtoList = normBusinessUploadService.getList(dto);
        }
        ReturnPageMsg t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

    @ApiOperation("信息查询-报告表基本情况导出")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "typeNum", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "normYear", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitId", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "includeSubFlag", paramType = "query", value = "是否包含下级单位数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "keyWord", paramType = "query", value = "关键字", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "version", paramType = "query", value = "版本", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/exportNormBusinessBasicinfo")
    @Loginfo(operKind = "5", operType = "5", operContent = "【经商办规范情况】：导出规范情况信息明细表·", operatorFlag = true)
    @Translate
    public ReturnMsg exportNormBusinessBasicinfo(NormParamPegDto dto, @Nullable String secret) throws IOException {
        // Builds the detail workbook for one unit and year. Each exported person is flattened into
        // template rows, one per regulation situation. The file is filled from an EasyPOI
        // template, thin borders are redrawn on merged regions, and the path relative to the
        // classpath is returned.
        if (Objects.isNull(dto.getNormalYear())) {
            throw new ApiException("请选择年度！");
        }
        if (StringUtils.isEmpty(dto.getUnitId())) {
            throw new ApiException("请选择要统计的单位！");
        }
        // typeNum "0" selects the summary file name and the normBusinessUploadDetail template; any
        // other value selects the full detail name and the normBusinessUploadDetailAll template.
        String typeNum = String.valueOf(dto.getTypeNum());
        List<NormBusinessBasicinfoUploadExportDto> list = normBusinessUploadService.getExportBasicinfoList(dto);
        // An empty export fails with an ApiException before the user folder is touched, so the
        // file from that user's previous export stays in place.
        if (list.size() == 0) {
            throw new ApiException("无信息可导出");
        }

        // Each user gets a folder named by user id under static/normBusiness. The relative form is
        // what the response returns; the absolute form under the classpath is where the file is
        // written.
        String relativePath = "static" + File.separator + "normBusiness" + File.separator + AuthUtil.getUser().getUserId();
        String tempPath = PathUtils.getAbsoluteClassPath() + File.separator + relativePath;
        File tempD = new File(tempPath);

        // Clearing the folder on every export leaves only the newest file for each user. A missing
        // folder is created together with any missing parent folders.
        if (tempD.exists() && tempD.isDirectory()) {
            FileUtils.cleanDirectory(tempD);
        } else {
            tempD.mkdirs();
        }

        List<Map<String, Object>> maplist = new ArrayList<>();

        // Flattening example: a person with three situation records gives three maps, each holding
        // all of the person's fields plus a "list" with one situation. A person without situations
        // gives one map built from the person's fields alone.
        list.stream().forEach(item -> {
            // The stored security class code is replaced by its display name before the bean is
            // converted to a map.
            item.setSecurityClass(SecurityUtil.getSecurityClassName(item.getSecurityClass()));
            item.setNormalWorkUnit(item.getNormalWorkUnit());
            item.setNormalPosition(item.getNormalPosition());
            if (CollectionUtil.isNotEmpty(item.getList())) {
                // The for-each iterator was taken from the original list, so replacing the item's
                // list inside the loop does not change which records are visited. It only makes
                // beanToMap(item) see the current record.
                for (NormBusinessSituationUploadDto nbs : item.getList()) {
                    List<NormBusinessSituationUploadDto> ll = new ArrayList<>();
                    ll.add(nbs);
                    item.setList(ll);
                    Map<String, Object> paramMap = Maps.newHashMap();
                    paramMap.putAll(ConvertUtil.beanToMap(item));
                    List<Map<String, Object>> blist = new ArrayList<>();
                    Map<String, Object> nbsMap = ConvertUtil.beanToMap(nbs);
                    for (String s : nbsMap.keySet()) {
                        Object o5 = nbsMap.get(s);
                        if (o5 != null) {
                            // Double values are turned into strings through
                            // StringUtil.stripTrailingZeros before filling. Values of other types,
                            // and null values, are left as they are.
                            if (o5 instanceof Double) {
                                nbsMap.put(s, StringUtil.stripTrailingZeros(o5.toString()));
                            }
                        }
                    }
                    blist.add(nbsMap);
                    // The one-element map list is stored under "list", replacing the bean's own
                    // list entry, so the template's list placeholders read the converted map form.
                    paramMap.put("list", blist);
                    maplist.add(paramMap);
                }
            } else {
                // Without situations the person still gets one row, so everyone in the export
                // appears in the file.
                Map<String, Object> paramMap = Maps.newHashMap();
                paramMap.putAll(ConvertUtil.beanToMap(item));
                maplist.add(paramMap);
            }
        });

        // 获取单位名称
        NormBusinessImportUnitPojo unit = normBusinessImportUnitService.getByCodeYear(dto.getUnitId(), dto.getNormalYear());
        // When no unit record exists for the code and year, the current user's own unit is used,
        // but only if its id equals the requested unitId. Otherwise unit stays null and the file
        // name has no unit part.
        if (unit == null) {
            SysUnitinfoPojo unitInfo = AuthUtil.getUser().getUnit();
            if (unitInfo.getId().equals(dto.getUnitId())) {
                unit = new NormBusinessImportUnitPojo();
                unit.setId(unitInfo.getId());
                unit.setUnitname(unitInfo.getUnitName());
                unit.setUnitcode(unitInfo.getUnitCode());
                unit.setUnitcodesub(unitInfo.getUnitCodeSub());
            }
        }
        // The template reads its data through the key names "year" and "maplist".
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("year", dto.getNormalYear());
        dataMap.put("maplist", maplist);
        // Example: prefix P from the highest security class in the list, unit name U, year Y and
        // typeNum "0" give P + U + Y + "年规范经商办企业明细汇总表.xlsx".
        String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(list)) + (unit == null ? "" : unit.getUnitname()) + dto.getNormalYear() + ("0".equals(typeNum) ? "年规范经商办企业明细汇总表.xlsx" : "年规范经商办企业明细表.xlsx");
        // The name contains stored unit text, so it is checked to resolve inside the user folder
        // before any file is created.
        checkExportFileName(tempD, fileName);
        String template = "0".equals(typeNum) ? "normBusinessUploadDetail" + SecurityUtil.templateSuffix() + ".xlsx" : "normBusinessUploadDetailAll" + SecurityUtil.templateSuffix() + ".xlsx";
        // SecurityUtil.templateSuffix() selects the template variant. The template is read from
        // the static folder under the decoded classpath.
        TemplateExportParams templateExportParams = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/" + template);
        templateExportParams.setSheetName(new String[]{"明细表"});
        // EasyPOI fills the template in memory. Nothing is written to disk until the stream below.
        Workbook workbook = ExcelExportUtil.exportExcel(templateExportParams, dataMap);
        // 设置边框
        Sheet sheet = workbook.getSheetAt(0);
        // RegionUtil sets a thin border on the cells along all four edges of each merged region in
        // the first sheet. A merged region's outline is drawn from those edge cells.
        List<CellRangeAddress> mergedRegions = sheet.getMergedRegions();
        for (CellRangeAddress mergedRegion : mergedRegions) {
            RegionUtil.setBorderBottom(BorderStyle.THIN, mergedRegion, sheet);
            RegionUtil.setBorderTop(BorderStyle.THIN, mergedRegion, sheet);
            RegionUtil.setBorderLeft(BorderStyle.THIN, mergedRegion, sheet);
            RegionUtil.setBorderRight(BorderStyle.THIN, mergedRegion, sheet);
        }

        // Try-with-resources closes the stream and finally closes the workbook, so both are
        // released even if writing fails. The file is complete on disk before the marking step
        // reads it by path.
        try (OutputStream outputStream = new FileOutputStream(tempPath + File.separator + fileName)) {
            workbook.write(outputStream);
        } finally {
            workbook.close();
        }
        // 处理涉密水印
        ExcelUtil.addTop(secret, tempPath + File.separator + fileName);

        // "path" is relative and starts at "static"; "filename" repeats the generated name.
        // "success" is true on this path, because every failure above throws instead.
        Map<String, Object> result = new HashMap<>();
        result.put("path", relativePath + File.separator + fileName);
        result.put("filename", fileName);
        result.put("success", true);
        return ReturnMsg.consSuccess(result);
    }

    @ApiOperation("接收上报：开始统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "normYear", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitCode", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "includeSubFlag", paramType = "query", value = "是否包含下级单位数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "version", paramType = "query", value = "版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "title", paramType = "query", value = "标题", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versionId", paramType = "query", value = "版本id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/startStatistics")
    public ReturnPageMsg startStatistics(NormBusinessStatisticsUploadDto dto) {
        // Statistics are computed on request. The plain map carries year, flag, unit code and
        // version, and the same values also go to the service as a NormParamResultUploadDto under
        // "unitDto".
        checkParam(dto);
        Map<String, Object> param = new HashMap<>();
        param.put("normYear", dto.getNormYear());
        param.put("includeSubFlag", dto.getIncludeSubFlag());
        param.put("unitId", dto.getUnitCode());//组织机构代码
        param.put("version", dto.getVersion());
        NormParamResultUploadDto npr = new NormParamResultUploadDto();
        npr.setUnitId(dto.getUnitCode());
        // includeSubFlag arrives as a string and is parsed to Integer. Null stays null, while
        // non-numeric text makes Integer.valueOf throw NumberFormatException.
        npr.setIncludeSubFlag(dto.getIncludeSubFlag() == null ? null : Integer.valueOf(dto.getIncludeSubFlag()));
        npr.setTitle(dto.getTitle());
        npr.setVersion(dto.getVersion());
        npr.setVersionId(dto.getVersionId());
        npr.setNormYear(dto.getNormYear());
        param.put("unitDto", npr);
        List<NormBusinessStatisticsUploadDto> datas = normBusinessUploadService.getStatisticsList(param);
        // The page count is just the size of the returned list, with no separate count query.
        return ReturnPageMsg.consSuccess(datas.size(), datas);
    }

    /**
     * EasyExcel row handler for the statistics export. From row index 6 on, every existing cell of
     * a non-head row gets a centered, thin-bordered style. The style is bold with yellow fill when
     * column 0 is a unit category, 合计 or 中央单位管理干部.
     */
    private class CustomColorHandler implements RowWriteHandler {

        /**
         * Both styles are created lazily once per handler and reused for every row. A workbook
         * holds a bounded number of cell styles, and creating one per row could exhaust that limit
         * on large exports.
         */
        private CellStyle defaultStyle = null;
        private CellStyle colorStyle = null;

        @Override
        public void afterRowDispose(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Row row, Integer relativeRowIndex, Boolean isHead) {
            // 当前行
            if (!isHead && row.getRowNum() >= 6) {
                // Rows with index below 6, and head rows, keep the formatting they had from the
                // template.
                if (defaultStyle == null) {
                    defaultStyle = writeSheetHolder.getSheet().getWorkbook().createCellStyle();
                    Font font = writeSheetHolder.getSheet().getWorkbook().createFont();
                    font.setBold(false);
                    defaultStyle.setFont(font);
                    defaultStyle.setAlignment(HorizontalAlignment.CENTER);
                    defaultStyle.setVerticalAlignment(VerticalAlignment.CENTER);
                    defaultStyle.setBorderBottom(BorderStyle.THIN);
                    defaultStyle.setBorderLeft(BorderStyle.THIN);
                    defaultStyle.setBorderRight(BorderStyle.THIN);
                    defaultStyle.setBorderTop(BorderStyle.THIN);
                }
                if (colorStyle == null) {
                    colorStyle = writeSheetHolder.getSheet().getWorkbook().createCellStyle();
                    Font font = writeSheetHolder.getSheet().getWorkbook().createFont();
                    font.setBold(true);
                    colorStyle.setFont(font);
                    colorStyle.setAlignment(HorizontalAlignment.CENTER);
                    colorStyle.setVerticalAlignment(VerticalAlignment.CENTER);
                    colorStyle.setBorderBottom(BorderStyle.THIN);
                    colorStyle.setBorderLeft(BorderStyle.THIN);
                    colorStyle.setBorderRight(BorderStyle.THIN);
                    colorStyle.setBorderTop(BorderStyle.THIN);
                    colorStyle.setFillForegroundColor(IndexedColors.YELLOW.getIndex());
                    colorStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                }
                // Every styled row is set to 30 points high.
                row.setHeightInPoints((float) 30);
                // Column 0 holds the row's unit name, which decides the highlight. The cell is
                // read as text.
                String unitName = row.getCell(0).getStringCellValue();

                boolean colorful = NormBusinessStatisticsHelper.UNITCATEGORYLIST.contains(unitName) || "合计".equals(unitName) || "中央单位管理干部".equals(unitName);
                // getLastCellNum is one past the last cell index, so the loop covers each existing
                // cell and skips gaps, which return null.
                for (int i = 0; i < row.getLastCellNum(); i++) {
                    Cell cell = row.getCell(i);
                    if (row.getCell(i) != null) {
                        cell.setCellStyle(colorful ? colorStyle : defaultStyle);
                    }
                }
            }

        }
    }

    @ApiOperation("导出统计表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "normYear", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitId", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "includeSubFlag", paramType = "query", value = "包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "version", paramType = "query", value = "版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versionId", paramType = "query", value = "版本id", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/exportStatistics")
    @Loginfo(operKind = "5", operType = "5", operContent = "【企业规范情况】：导出统计表", operatorFlag = true)
    public ReturnMsg exportStatistics(NormBusinessStatisticsUploadDto dto, @Nullable String secret) throws Exception {
        // Builds the statistics workbook with EasyExcel template filling instead of EasyPOI. It
        // uses the same parameters as startStatistics, plus export=true on the dto.
        checkParam(dto);
        String unitId = dto.getUnitCode();
        Integer normYear = dto.getNormYear();
        Integer includeSubFlag = dto.getIncludeSubFlag() == null ? null : Integer.valueOf(dto.getIncludeSubFlag());

        // Unlike the detail export, there is no fallback to the user's own unit. Without a record,
        // the file name has no unit part.
        NormBusinessImportUnitPojo unit = normBusinessImportUnitService.getByCodeYear(unitId, normYear);

        Map<String, Object> param = new HashMap<>();
        param.put("normYear", normYear);
        param.put("includeSubFlag", includeSubFlag);
        param.put("unitId", unitId);//组织机构代码
        param.put("version", dto.getVersion());
        NormParamResultUploadDto npr = new NormParamResultUploadDto();
        npr.setUnitId(unitId);
        npr.setIncludeSubFlag(includeSubFlag);
        npr.setTitle(dto.getTitle());
        npr.setVersion(dto.getVersion());
        npr.setVersionId(dto.getVersionId());
        npr.setNormYear(normYear);
        npr.setExport(true);
        param.put("unitDto", npr);

        // The same service call as startStatistics produces the rows, so the exported figures
        // match the on-screen statistics for the same inputs.
        List<NormBusinessStatisticsUploadDto> datas = normBusinessUploadService.getStatisticsList(param);

        // Here an empty result returns a failed message instead of throwing.
        if (datas.size() == 0) {
            return ReturnMsg.consFail("无信息可导出");
        }
        String relativePath = "static" + File.separator + "normBusiness" + File.separator + AuthUtil.getUser().getUserId();
        String tempPath = PathUtils.getAbsoluteClassPath() + File.separator + relativePath;
        File tempD = new File(tempPath);

        if (tempD.exists() && tempD.isDirectory()) {
            FileUtils.cleanDirectory(tempD);
        } else {
            tempD.mkdirs();
        }

        List<Map<String, Object>> maplist = new ArrayList<>();

        // Each statistics DTO becomes one flat map, so the template's list placeholders read its
        // properties by name.
        datas.stream().forEach(item -> {
            Map<String, Object> paramMap = Maps.newHashMap();
            paramMap.putAll(ConvertUtil.beanToMap(item));
            maplist.add(paramMap);
        });

        // The name prefix comes from SecurityUtil.prefixDefault, not from the rows' security
        // classes.
        String fileName = SecurityUtil.prefixDefault() + (unit == null ? "" : unit.getUnitname()) + normYear + "年规范经商办企业情况汇总统计表.xlsx";
        String version = AuthUtil.getUser().getUnit().getVersion();
        String templateName = "NormBusinessStatisticsUpload";
        // The template depends on the logged-in user's unit version. "01" gives
        // NormBusinessStatisticsUpload01, "02" and "03" give NormBusinessStatisticsUpload02, and
        // any other value keeps the base name. The first test is a substring check against
        // "01,02".
        if ("01,02".contains(version)) {
            templateName += version;
        } else if ("03".equals(version)) {
            templateName += "02";
        }

        String filePath = tempPath + File.separator + fileName;
        // The name is checked against the user folder before FileUtils.createNewPermittedFile
        // creates the file at that path, and EasyExcel then writes to it.
        checkExportFileName(tempD, fileName);
        FileUtils.createNewPermittedFile(filePath);

        //查询模板文件
        String templatePath = PathUtils.getDecodedClassPath() + "/static/" + templateName + ".xlsx";
        ExcelWriterBuilder excelWriterBuilder = EasyExcel.write(filePath).withTemplate(templatePath);
        // Row highlighting is registered only when BranchCache.isZZBVersion() holds, subordinate
        // units are included ("1"), and the title is 中央单位管理干部. Otherwise the template's own styles
        // are kept.
        if (BranchCache.isZZBVersion() && "1".equals(dto.getIncludeSubFlag()) && "中央单位管理干部".equals(dto.getTitle())) {
            excelWriterBuilder.registerWriteHandler(new CustomColorHandler());
        }
        ExcelWriter excelWriter = excelWriterBuilder.build();
        try {
            // Both fills target the same default sheet. The list fills the repeating placeholders
            // from maplist, and the map then fills "year".
            WriteSheet writeSheet = EasyExcel.writerSheet().build();
            //模板注入数据
            excelWriter.fill(maplist, writeSheet);
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("year", normYear);
            excelWriter.fill(dataMap, writeSheet);
        } finally {
            // finish() flushes and closes the file, so it sits in finally. The marking step
            // afterwards reads the completed file.
            excelWriter.finish();
        }
        // 处理涉密水印
        ExcelUtil.addTop(secret, filePath);

        Map<String, Object> result = new HashMap<>();
        result.put("path", relativePath + File.separator + fileName);
        result.put("filename", fileName);
        result.put("success", true);
        return ReturnMsg.consSuccess(result);
    }

    /**
     * Resolves the name against the folder and compares canonical paths. A name whose resolved
     * path lands outside baseDir, for example "../x.xlsx", raises ApiException. An IOException
     * from resolving the paths propagates to the caller.
     */
    private static void checkExportFileName(File baseDir, String fileName) throws IOException {
        File target = new File(baseDir, fileName);
        if (!target.getCanonicalFile().toPath().startsWith(baseDir.getCanonicalFile().toPath())) {
            throw new ApiException("文件名称异常！");
        }
    }

    /**
     * Used by startStatistics and exportStatistics. The dto, its year and its unit code must all
     * be present.
     */
    private void checkParam(NormBusinessStatisticsUploadDto param) {
        if (Objects.isNull(param)) {
            throw new ApiException("参数错误！");
        }
        if (Objects.isNull(param.getNormYear())) {
            throw new ApiException("请选择年度！");
        }
        if (StringUtils.isEmpty(param.getUnitCode())) {
            throw new ApiException("请选择要统计的单位！");
        }
    }

    @ApiOperation("规范经商办情况统计表/接收上报：反查-列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitId", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitName", paramType = "query", value = "组织机构名称", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "includeSubFlag", paramType = "query", value = "包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "conditionField", paramType = "query", value = "反查内容", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "页码", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "每页行数", required = true, dataTypeClass = Integer.class),
    })
    @Translate
    @PostMapping("/getDetails")
    public ReturnPageMsg getDetails(NormParamPegDto dto) {
        // Drill-down list: the year is required, and at least one of unitId or unitName must be
        // non-blank.
        if (Objects.isNull(dto.getYear())) {
            throw new ApiException("请选择年度！");
        }
        List<NormBusinessBasicinfoUploadDto> list = new ArrayList<>();

        if (StringUtils.isAllBlank(dto.getUnitId(), dto.getUnitName())) {
            throw new ApiException("请选择要统计的单位！");
        }
        // A request with a name but no id is accepted and answered with an empty page of count 0,
        // without querying the service.
        if (StringUtils.isBlank(dto.getUnitId())) {
            return ReturnPageMsg.consSuccess(0, list);
        }

        // Count first. The detail list is fetched only when rows exist; otherwise the empty list
        // created above is returned.
        int count = normBusinessUploadService.getDetailCount(dto);
        if (count > 0) {
            list = normBusinessUploadService.getDetailList(dto);
        }
        return ReturnPageMsg.consSuccess(count, list);
    }

    @ApiOperation("规范经商办情况统计表-接收上报：反查-导出Excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitId", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitName", paramType = "query", value = "组织机构名称", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "includeSubFlag", paramType = "query", value = "包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "conditionField", paramType = "query", value = "反查内容", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeNum", paramType = "query", value = "导出文件类型", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/exportDetails")
    @Loginfo(operKind = "5", operType = "5", operContent = "【规范经商办情况统计表】：反查-导出Excel", operatorFlag = true)
    public ReturnMsg exportDetails(NormParamPegDto param, @Nullable String secret) throws Exception {
        // Uses the same flattening, template and file steps as exportNormBusinessBasicinfo. The
        // rows come from getExportDetailList with the drill-down criteria, and the file name uses
        // the request's unitName.
        if (Objects.isNull(param.getYear())) {
            throw new ApiException("请选择年度！");
        }
        // The year is also copied into normalYear before the dto reaches the service.
        param.setNormalYear(param.getYear());
        List<Map<String, Object>> maplist = new ArrayList<>();

        if (StringUtils.isAllBlank(param.getUnitId(), param.getUnitName())) {
            throw new ApiException("请选择要统计的单位！");
        }
        String typeNum = String.valueOf(param.getTypeNum());
        // typeNum goes to the service and also selects the file name and the template, as in the
        // basic export.
        List<NormBusinessBasicinfoUploadExportDto> list = normBusinessUploadService.getExportDetailList(param, typeNum);
        // An empty result returns a failed message rather than throwing.
        if (list.size() == 0) {
            return ReturnMsg.consFail("无信息可导出");
        }

        String relativePath = "static" + File.separator + "normBusiness" + File.separator + AuthUtil.getUser().getUserId();
        String tempPath = PathUtils.getAbsoluteClassPath() + File.separator + relativePath;
        File tempD = new File(tempPath);

        if (tempD.exists() && tempD.isDirectory()) {
            FileUtils.cleanDirectory(tempD);
        } else {
            tempD.mkdirs();
        }

        // The same one-row-per-situation flattening as the basic export, including turning Double
        // values into strings.
        list.stream().forEach(item -> {
            item.setSecurityClass(SecurityUtil.getSecurityClassName(item.getSecurityClass()));
            item.setNormalWorkUnit(item.getNormalWorkUnit());
            item.setNormalPosition(item.getNormalPosition());
            if (CollectionUtil.isNotEmpty(item.getList())) {
                for (NormBusinessSituationUploadDto nbs : item.getList()) {
                    List<NormBusinessSituationUploadDto> ll = new ArrayList<>();
                    ll.add(nbs);
                    item.setList(ll);
                    Map<String, Object> paramMap = Maps.newHashMap();
                    paramMap.putAll(ConvertUtil.beanToMap(item));
                    List<Map<String, Object>> blist = new ArrayList<>();
                    Map<String, Object> nbsMap = ConvertUtil.beanToMap(nbs);
                    for (String s : nbsMap.keySet()) {
                        Object o5 = nbsMap.get(s);
                        if (o5 != null) {
                            if (o5 instanceof Double) {
                                nbsMap.put(s, StringUtil.stripTrailingZeros(o5.toString()));
                            }
                        }
                    }
                    blist.add(nbsMap);
                    paramMap.put("list", blist);
                    maplist.add(paramMap);
                }
            } else {
                Map<String, Object> paramMap = Maps.newHashMap();
                paramMap.putAll(ConvertUtil.beanToMap(item));
                maplist.add(paramMap);
            }
        });

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("year", param.getYear());
        dataMap.put("maplist", maplist);
        // unitName comes straight from the request, which is why checkExportFileName runs next. A
        // null unitName would appear as the text "null" in the name.
        String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(list)) + param.getUnitName() + param.getYear() + ("0".equals(typeNum) ? "年规范经商办企业明细汇总表.xlsx" : "年规范经商办企业明细表.xlsx");
        checkExportFileName(tempD, fileName);
        String template = "0".equals(typeNum) ? "normBusinessUploadDetail" + SecurityUtil.templateSuffix() + ".xlsx" : "normBusinessUploadDetailAll" + SecurityUtil.templateSuffix() + ".xlsx";
        TemplateExportParams templateExportParams = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/" + template);
        templateExportParams.setSheetName(new String[]{"明细表"});
        Workbook workbook = ExcelExportUtil.exportExcel(templateExportParams, dataMap);
        // 设置边框
        Sheet sheet = workbook.getSheetAt(0);
        List<CellRangeAddress> mergedRegions = sheet.getMergedRegions();
        for (CellRangeAddress mergedRegion : mergedRegions) {
            RegionUtil.setBorderBottom(BorderStyle.THIN, mergedRegion, sheet);
            RegionUtil.setBorderTop(BorderStyle.THIN, mergedRegion, sheet);
            RegionUtil.setBorderLeft(BorderStyle.THIN, mergedRegion, sheet);
            RegionUtil.setBorderRight(BorderStyle.THIN, mergedRegion, sheet);
        }

        // The workbook is written and closed before the marking step, which works on the saved
        // file.
        try (OutputStream outputStream = new FileOutputStream(tempPath + File.separator + fileName)) {
            workbook.write(outputStream);
        } finally {
            workbook.close();
        }
        // 处理涉密水印
        ExcelUtil.addTop(secret, tempPath + File.separator + fileName);
        Map<String, Object> result = new HashMap<>();
        result.put("path", relativePath + File.separator + fileName);
        result.put("filename", fileName);
        result.put("success", true);
        return ReturnMsg.consSuccess(result);
    }

    @ApiOperation("数据上报")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "normYear", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeNum", paramType = "query", value = "类别，0维护里点上报 1统计里点上报", required = true, dataTypeClass = Integer.class)
    })
    @PostMapping("/exportByYear")
    @Loginfo(operKind = "5", operType = "5", operContent = "【企业规范情况】：导出规范情况上报数据包", operatorFlag = true)
    public ReturnMsg exportByYear(NormParamResultUploadDto dto) {
        // Only the dto and its year are checked. Building the package and its message is left to
        // the service.
        checkParam(dto);

        NormReturnFileInfoDto ret;
        try {
            // Any service exception becomes a failed ReturnMsg that carries the exception message.
            ret = normBusinessUploadService.exportByYear(dto);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
        // On success the dto is returned, and its message also becomes the response message.
        return ReturnMsg.consSuccess(ret).setMsg(ret.getMessage());
    }


    @PostMapping("/exportAllMessage")
    public ReturnMsg exportAllMessage(NormParamResultUploadDto dto) {

        // No parameter check runs here. The dto goes straight to exportAllMessage, and errors are
        // reported as in exportByYear.
        NormReturnFileInfoDto ret;
        try {
            ret = normBusinessUploadService.exportAllMessage(dto);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
        return ReturnMsg.consSuccess(ret).setMsg(ret.getMessage());

    }


    @PostMapping("/exportAll")
    @Loginfo(operKind = "5", operType = "5", operContent = "【企业规范情况】：导出规范情况上报数据包", operatorFlag = true)
    public ReturnMsg exportAll(NormParamResultUploadDto dto) {

        // Same handling as exportAllMessage, but it calls exportAll and carries the same @Loginfo
        // entry as exportByYear.
        NormReturnFileInfoDto ret;
        try {
            ret = normBusinessUploadService.exportAll(dto);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }

        return ReturnMsg.consSuccess(ret).setMsg(ret.getMessage());

    }


    @RequestMapping("/batchImportCheck")
    public ReturnMsg batchImportCheck(List<MultipartFile> files) {
        // cleanTempUploadPath is called once before the loop rather than once per file.
        normBusinessUploadService.cleanTempUploadPath();
        List<FileInfo> fileInfos = new ArrayList<>();
        List<FileInfo> errors = new ArrayList<>();
        for (MultipartFile f : files) {
            try {
                NormReturnFileInfoDto r = normBusinessUploadService.checkImportFile(f);
                // Status codes "1" and "2" count as accepted. Any other code turns the service's
                // message into an exception, which the catch records as an error for that file
                // only, and the loop goes on.
                if (!"1".equals(r.getStatusCode()) && !"2".equals(r.getStatusCode())) {
                    throw new Exception(r.getMessage());
                }
                // Each accepted file is reported with its original name, the stored path from the
                // service and its size, in the same FileInfo form that batchImport accepts.
                fileInfos.add(new FileInfo(f.getOriginalFilename(), r.getFilePath(), f.getSize(), "上传成功"));
            } catch (Exception e) {
                e.printStackTrace();
                errors.add(new FileInfo(f.getOriginalFilename(), null, f.getSize(), e.getMessage()));
            }
        }
        // The result keys are "success" and "errors"; the message is empty.
        Map<String, Object> result = new HashMap<>();
        result.put("success", fileInfos);
        result.put("errors", errors);
        return ReturnMsg.consSuccess(result, "");
    }


    @ApiOperation("接收上报：数据接收-文件校验")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "body", value = "上报文件", required = true, dataTypeClass = File.class)
    })
    @PostMapping("/checkImportFile")
    @OfflineUpload
    public ReturnMsg checkImportFile(MultipartFile file) {
        // Single-file variant: after cleaning the temp path, it returns the service's dto as it
        // is, whatever its status code. Only an exception produces a failure.
        normBusinessUploadService.cleanTempUploadPath();

        NormReturnFileInfoDto dto;
        try {
            dto = normBusinessUploadService.checkImportFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
        return ReturnMsg.consSuccess(dto);
    }

    /**
     * 导入所有数据包
     */
    @RequestMapping("/batchImport")
    public ReturnMsg batchImport(@RequestBody List<FileInfo> files) {
        // Imports checked packages one at a time. A failure is recorded on that FileInfo and does
        // not stop the remaining files.
        List<FileInfo> success = new ArrayList<>();
        List<FileInfo> errors = new ArrayList<>();
        int processed = 0;
        for (FileInfo fileInfo : files) {
            // Progress is sent before each file with the count already finished. With N files, the
            // first call sends 0 of N and the last sends N-1 of N; end() follows the loop.
            BatchImportWS.write(fileInfo.getName(), processed, files.size());
            try {
                NormParamResultUploadDto filePath = new NormParamResultUploadDto();
                filePath.setFilePath(fileInfo.getPath());
                // The path suffix chooses the importer: .zzb goes to importResultData and .zip to
                // importResultZipData, both without a unit list.
                if (fileInfo.getPath().endsWith(".zzb")) {
                    normBusinessUploadService.importResultData(filePath, null);
                } else if (fileInfo.getPath().endsWith(".zip")) {
                    normBusinessUploadService.importResultZipData(filePath, null);
                }
                fileInfo.setMessage("导入成功");
                success.add(fileInfo);
            } catch (Exception e) {
                e.printStackTrace();
                String error = e.getMessage();
                // Duplicate-key failures get a prefix asking the user to contact the
                // administrator, followed by the original message.
                if (e instanceof DuplicateKeyException) {
                    error = "数据包异常，请联系系统管理员，异常信息如下：" + e.getMessage();
                }
                fileInfo.setMessage("导入失败：" + error);
                errors.add(fileInfo);
            }
            // The counter is incremented after the catch, so failed files also count toward
            // progress.
            processed++;
        }
        BatchImportWS.end();
        Map<String, Object> result = new HashMap<>();
        result.put("success", success);
        // The failures are listed under "error", while batchImportCheck uses "errors".
        result.put("error", errors);
        return ReturnMsg.consSuccess(result, "");
    }

    @ApiOperation("接收上报：数据接收")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "filePath", paramType = "query", value = "上报文件路径", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/importResultData")
    @Loginfo(operKind = "6", operType = "5", operContent = "【企业规范情况】：接收规范情况上报数据包", operatorFlag = true)
    public ReturnMsg importResultData(NormParamResultUploadDto filePath) {
        // The public endpoint always passes a null unit list to the private overload.
        return importResultData(filePath, null);
    }

    private ReturnMsg importResultData(NormParamResultUploadDto filePath, List<StaValidateUnitSubDto> unitIdList) {
        // Checks the dto and its path, then dispatches by suffix as batchImport does, passing
        // unitIdList through. Exceptions become a failed message, and duplicate-key errors get the
        // administrator prefix.
        if (Objects.isNull(filePath)) {
            throw new ApiException("参数错误！");
        }
        if (Objects.isNull(filePath.getFilePath())) {
            throw new ApiException("文件路径异常！");
        }
        try {
            if (filePath.getFilePath().endsWith(".zzb")) {
                normBusinessUploadService.importResultData(filePath, unitIdList);
            } else if (filePath.getFilePath().endsWith(".zip")) {
                normBusinessUploadService.importResultZipData(filePath, unitIdList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String error = e.getMessage();
            if (e instanceof DuplicateKeyException) {
                error = "数据包异常，请联系系统管理员，异常信息如下：" + e.getMessage();
            }
            return ReturnMsg.consFail(error);
        }
        return ReturnMsg.consSuccess("上传成功");
    }

    /**
     * Used by exportByYear. It requires only the dto and its year.
     */
    private void checkParam(NormParamResultUploadDto param) {
        if (Objects.isNull(param)) {
            throw new ApiException("参数错误！");
        }
        if (Objects.isNull(param.getNormYear())) {
            throw new ApiException("请选择年度！");
        }
    }

    @ApiOperation("接收上报：删除单位及数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitId", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitName", paramType = "query", value = "组织机构名称", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/deleteUnitAndData")
    @Loginfo(operKind = "3", operType = "5", operContent = "【接收上报】：删除单位的数据", operatorFlag = true)
    public ReturnMsg deleteUnitAndData(Integer year, String unitId, String unitName) {
        // Year and unitId are required. unitName is used only in the log text.
        if (year == null) {
            throw new ApiException("请选择年度！");
        }
        if (StringUtils.isBlank(unitId)) {
            throw new ApiException("请选择单位进行删除！");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("unitId", unitId);
        // The service receives year and unitId in a map and decides what is deleted.
        normBusinessUploadService.deleteUnitAndData(param);
        // The log text says the unit and all its subordinate units were deleted; the actual scope
        // of the deletion is set by the service.
        String logs = "【接收上报】：删除" + unitName + "及其下属所有单位的数据成功";
        // Module "3" and this message are set for the operation log, alongside the @Loginfo
        // annotation.
        AuthUtil.setLogModule("3");
        AuthUtil.setLogContent(logs);

        return ReturnMsg.consSuccess();
    }

    //------------------------------信息查询--------------------------结束------------------

}
