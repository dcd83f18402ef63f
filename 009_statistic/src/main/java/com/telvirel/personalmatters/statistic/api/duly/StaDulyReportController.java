/*
 * Serves the statistics side of timely reports over HTTP with three kinds of endpoint: a filtered,
 * paged list of report records, an Excel export of the same filtered records, and per-person
 * lookups, one for each report module. The list and the export follow one path. The query DTO is
 * checked, turned into a parameter map by the DTO overload of initParam, counted, fetched, and
 * then rewritten in place by translate so that codes and unit ids become display text. The export
 * then flattens each record to a map, fills an xlsx template inside a new timestamped folder, and
 * returns the file's relative path. Each per-module lookup builds a small map with the basicinfoId
 * overload of initParam and passes it straight to the service.
 */
package com.telvirel.personalmatters.statistic.api.duly;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.google.common.collect.Maps;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyReport;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.duly.po.StatisticDulyQueryDTO;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.duly.IStaDulyReportService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every endpoint answers a POST under /API/staDulyReport, and Spring binds the request fields onto
 * the method parameters.
 */
@Api(tags = "及时报告-统计相关")
@RestController
@RequestMapping(value = "/API/staDulyReport")
public class StaDulyReportController {

    /**
     * Service behind all data access here: counting and listing reports, resolving a unit id to a
     * name for a given year, and each per-module query.
     */
    @Resource
    IStaDulyReportService staDulyReportService;

    /**
     * Supplies the four code tables (processType, orgprocess, governaction, partyaction) that
     * translate uses to turn code lists into names.
     */
    @Resource
    private SysCodeService sysCodeService;

    /**
     * Used only when StatDataHelper.isZzbFunc() is true, to fetch the unit list that narrows the
     * query.
     */
    @Autowired
    private StaBasicinfoService staBasicinfoService;

    /**
     * Counts first and fetches a page only when the count is positive. An empty search therefore
     * runs a single query and returns total 0 with a null data list. The page bounds from
     * pager.initPage() are added to the map after counting, so they never affect the total. Rows
     * are translated for display without merging A3921 into A0141.
     */
    @ApiOperation("列表/检索")
    @ApiImplicitParams({
            // initParam also reads a title field from the DTO, and title is not among these
            // documented parameters.
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "name", paramType = "query", value = "姓名", required = false, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "idCard", paramType = "query", value = "身份证号", required = false, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "unitYear", paramType = "query", value = "查询年份？", required = false, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "unitId", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "includeSub", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class)
            , @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping("getList")
    public ReturnPageMsg getList(StatisticDulyQueryDTO statisticDulyQueryDTO, Pager pager) {

        // A unit filter needs its year, sub-unit flag and versions. When unitId is given, all
        // three must be non-blank or the call fails with 参数错误. When unitId is blank, none of them
        // is checked.
        if (StringUtils.isNotBlank(statisticDulyQueryDTO.getUnitId())) {
            if (StringUtils.isBlank(statisticDulyQueryDTO.getUnitYear()) || StringUtils.isBlank(statisticDulyQueryDTO.getIncludeSub())
                    || StringUtils.isBlank(statisticDulyQueryDTO.getVersions())) {
                return ReturnPageMsg.consFail("参数错误");
            }
        }
        Map<String, Object> param = initParam(statisticDulyQueryDTO);
        // The count and the later list use the same map, so the total and the rows come from one
        // filter.
        int total = staDulyReportService.getCount(param);
        List<DulyReport> datas = null;
        if (total > 0) {
            param.putAll(pager.initPage());
            datas = staDulyReportService.getList(param);
            translate(datas, statisticDulyQueryDTO.getUnitYear(), false);
        }
        return ReturnPageMsg.consSuccess(total, datas, "查询成功");
    }

    /**
     * Copies only non-blank DTO fields into the map, so a blank field adds no key rather than an
     * empty value. The unit group (unitId, unitYear, includeSub and the version keys) is added
     * together and only when unitId is present, which is why callers validate those three fields
     * first.
     */
    private Map<String, Object> initParam(StatisticDulyQueryDTO statisticDulyQueryDTO) {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(statisticDulyQueryDTO.getYear())) {
            param.put("year", statisticDulyQueryDTO.getYear());
        }
        if (StringUtils.isNotBlank(statisticDulyQueryDTO.getName())) {
            param.put("name", statisticDulyQueryDTO.getName());
        }
        if (StringUtils.isNotBlank(statisticDulyQueryDTO.getIdCard())) {
            // The id card number is uppercased before querying, so a value entered as abc123x is
            // sent as ABC123X.
            param.put("idCard", statisticDulyQueryDTO.getIdCard().toUpperCase());
        }
        if (StringUtils.isNotBlank(statisticDulyQueryDTO.getTitle())) {
            param.put("title", statisticDulyQueryDTO.getTitle());
        }

        if (StringUtils.isNotBlank(statisticDulyQueryDTO.getUnitId())) {
            param.put("unitId", statisticDulyQueryDTO.getUnitId());
            param.put("unitYear", statisticDulyQueryDTO.getUnitYear());
            param.put("includeSub", statisticDulyQueryDTO.getIncludeSub());
            // VersionUtils.paramVersions expands the versions string into whatever keys it
            // returns, and those keys are merged flat into the query map.
            Map versionMap = Maps.newHashMap();
            versionMap = VersionUtils.paramVersions(statisticDulyQueryDTO.getVersions(), versionMap);
            param.putAll(versionMap);
        }
        // When isZzbFunc() holds, the unit filter is replaced by a unit list from
        // staBasicinfoService. The lookup uses a copy of the map, so its extra inclSubFlg key (a
        // repeat of includeSub) does not end up in the report query.
        if (StatDataHelper.isZzbFunc()) {
            Map<String, Object> param2 = new HashMap<>(param);
            param2.put("inclSubFlg", param2.get("includeSub"));
            List<String> unitList = staBasicinfoService.getUnitListByUnitCategoryList(param2);
            // An empty unit list leaves the map unchanged. Otherwise each id is appended with a
            // trailing comma (u1 and u2 give "u1,u2,"), and that string goes through
            // ConsDataHandler.replaceLast before being stored as unitList.
            if (unitList.size() > 0) {
                StringBuilder unitIds = new StringBuilder();
                for (String unitId : unitList) {
                    unitIds.append(unitId + ",");
                }
                param.put("unitList", ConsDataHandler.replaceLast(unitIds.toString(),""));
                // unitId is overwritten with the value stored under title, which is null when the
                // DTO had no non-blank title.
                param.put("unitId", param.get("title"));
            }
        }
        return param;
    }

    /**
     * Uses the same validation and filters as getList but exports every matching row without
     * paging. A zero count returns a failure instead of an empty file. Otherwise the workbook is
     * written under the class path, and the response gives its relative path and file name.
     */
    @ApiOperation("导出明细表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "name", paramType = "query", value = "姓名", required = false, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "idCard", paramType = "query", value = "身份证号", required = false, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "unitYear", paramType = "query", value = "查询年份？", required = false, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "unitId", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "includeSub", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class)
    })
    @PostMapping("exportDetails")
    @Loginfo(operKind = "5", operType = "1", operContent = "【及时报告】：导出明细表", operatorFlag = true)
    public ReturnMsg exportDetails(StatisticDulyQueryDTO statisticDulyQueryDTO, @Nullable String secret) throws Exception {

        if (StringUtils.isNotBlank(statisticDulyQueryDTO.getUnitId())) {
            if (StringUtils.isBlank(statisticDulyQueryDTO.getUnitYear()) || StringUtils.isBlank(statisticDulyQueryDTO.getIncludeSub())
                    || StringUtils.isBlank(statisticDulyQueryDTO.getVersions())) {
                return ReturnMsg.consFail("参数错误");
            }
        }
        Map<String, Object> param = initParam(statisticDulyQueryDTO);
        int total = staDulyReportService.getCount(param);

        // This check runs before any folder is created, so an empty result leaves nothing on disk.
        if (total == 0) return ReturnMsg.consFail("无明细信息可导出");

        // Each export gets its own folder named by the current time in milliseconds; a clock value
        // of 12345 gives static/dataExportDuly/12345. The absolute form sits under the class path
        // root, and the relative form is what the client receives.
        String relativePath = "static" + File.separator + "dataExportDuly" + File.separator + System.currentTimeMillis();
        String tempPath = com.telvirel.personalmatters.common.util.PathUtils.getAbsoluteClassPath() + File.separator + relativePath;
        File tempD = new File(tempPath);
        // If a folder with that name already exists, for example when two exports read the same
        // millisecond, it is emptied instead of created, so the new file lands in an empty folder.
        if (tempD.exists() && tempD.isDirectory()) {
            FileUtils.cleanDirectory(tempD);
        } else {
            tempD.mkdirs();
        }
        // No page keys were added to this map, so all matching rows are read in one call.
        List<DulyReport> datas = staDulyReportService.getList(param);

        // Translated with joinA0141 set, so the exported A0141 column also carries A3921.
        translate(datas, statisticDulyQueryDTO.getUnitYear(), true);
        List<Map<String, Object>> maplist = new ArrayList<>();
        // The template is filled from maplist by key, so each record is converted to a map.
        // reportDate is cast to Date and formatted as yyyy-MM-dd. createDate gets the same format
        // only when it is present.
        datas.stream().forEach(item -> {
            Map<String, Object> paramMap = Maps.newHashMap();
            paramMap.putAll(ConvertUtil.beanToMap(item));
            Date reportDate = (Date) paramMap.get("reportDate");
            paramMap.put("reportDate", new SimpleDateFormat("yyyy-MM-dd").format(reportDate));
            if (paramMap.get("createDate") != null) {
                paramMap.put("createDate", new SimpleDateFormat("yyyy-MM-dd").format(paramMap.get("createDate")));
            }
            maplist.add(paramMap);
        });

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("maplist", maplist);

        // The file name is the security prefix, the fixed report title and the requested year:
        // with an empty prefix, a year value Y gives 汇总统计-Y年及时报告明细表.xlsx.
        String fileName = SecurityUtil.prefixDefault() + "汇总统计-" + statisticDulyQueryDTO.getYear() + "年及时报告明细表.xlsx";

        // The template is chosen with SecurityUtil.templateSuffix(), so staDulyReportDetail plus
        // that suffix plus .xlsx must exist under static on the class path. The single output
        // sheet is named 及时报告明细表.
        TemplateExportParams templateExportParams = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/staDulyReportDetail" + SecurityUtil.templateSuffix() + ".xlsx");
        templateExportParams.setSheetName(new String[]{"及时报告明细表"});
        Workbook workbook = ExcelExportUtil.exportExcel(templateExportParams, dataMap);

        // The stream is closed before ExcelUtil.addTop runs, so addTop works on the complete file
        // written at this path.
        OutputStream outputStream = new FileOutputStream(tempPath + File.separator + fileName);
        workbook.write(outputStream);
        workbook.close();
        outputStream.close();
        ExcelUtil.addTop(secret, tempPath + File.separator + fileName);
        // path is relative to the class path root and joins the timestamped folder and the file
        // name. success is set in the same payload.
        Map<String, Object> result = new HashMap<>();
        result.put("path", relativePath + File.separator + fileName);
        result.put("filename", fileName);
        result.put("success", true);
        return ReturnMsg.consSuccess(result);
    }

    /**
     * Rewrites each record in place for display. TranslateUtil.TranslateAtt runs first. The four
     * code tables are then loaded once per call rather than once per row. Finally A0111A, unitId,
     * overdueState, processType and, for export, A0141 are replaced with readable text. After this
     * step unitId holds a unit name, not an id.
     */
    private void translate(List<DulyReport> datas, String unitYear, boolean joinA0141) {
        TranslateUtil.TranslateAtt(datas);
        Map<String, String> processType = sysCodeService.getSyscode("processType");
        Map<String, String> orgprocess = sysCodeService.getSyscode("orgprocess");
        Map<String, String> governaction = sysCodeService.getSyscode("governaction");
        Map<String, String> partyaction = sysCodeService.getSyscode("partyaction");
        for (DulyReport data : datas) {
            // Removes every && from A0111A, so a&&b becomes ab.
            data.setA0111A(data.getA0111A().replace("&&", ""));
            // The unit name is resolved for the queried unitYear, with one service call per
            // record.
            data.setUnitId(staDulyReportService.getUnitName(data.getUnitId(), unitYear));

            // overdueState 1 becomes 逾期 and 0 becomes 未逾期. Any other value, including null, is
            // left as it was.
            if (StringUtils.equals("1", data.getOverdueState())) {
                data.setOverdueState("逾期");
            } else if (StringUtils.equals("0", data.getOverdueState())) {
                data.setOverdueState("未逾期");
            }

            // When processState is 1, processType is set to the fixed text 正在处理中. Otherwise it
            // becomes the names from all four code lists joined with a full-width comma, blank
            // parts skipped. Example: processType 1,2 (named A and B), empty orgprocess,
            // governaction 3 (named C) and blank partyaction give A，B，C.
            if (StringUtils.equals("1", data.getProcessState())) {
                data.setProcessType("正在处理中");
            } else {
                data.setProcessType(
                        joinName(
                                transName(data.getProcessType(), processType),
                                transName(data.getOrgprocess(), orgprocess),
                                transName(data.getGovernaction(), governaction),
                                transName(data.getPartyaction(), partyaction)));
            }
            // Only for export: A0141 and A3921 are merged into one column, keeping whichever are
            // non-blank. X and blank give X; X and Y give X，Y; both blank give an empty string.
            if (joinA0141) {
                List<String> ss = new ArrayList<>();
                if (StringUtils.isNotBlank(data.getA0141())) {
                    ss.add(data.getA0141());
                }
                if (StringUtils.isNotBlank(data.getA3921())) {
                    ss.add(data.getA3921());
                }
                data.setA0141(String.join("，", ss));
            }
        }
    }

    /**
     * Maps a comma-separated code list to names joined by a full-width comma, in input order; a
     * blank input gives an empty string. Codes 01,03 with 01→A and 03→C give A，C. The split is
     * exactly on commas, so any spaces stay part of the code that is looked up.
     */
    private String transName(String codes, Map<String, String> sysCode) {
        if (StringUtils.isBlank(codes)) return "";
        List<String> ss = new ArrayList<>();
        String[] ary = codes.split(",");
        for (String s : ary) {
            ss.add(sysCode.get(s));
        }
        return String.join("，", ss);
    }

    /**
     * Joins the given names with a full-width comma and drops blank ones, so no empty segment or
     * doubled comma appears; all blank gives an empty string.
     */
    private String joinName(String... names) {
        List<String> ss = new ArrayList<>();
        for (String s : names) {
            if (StringUtils.isNotBlank(s)) {
                ss.add(s);
            }
        }
        return String.join("，", ss);
    }

    /*
        下面是各模块综合查询信息
    */

    private Map<String, Object> initParam(String basicinfoId) {
        // Builds the map shared by the per-module lookups below, with tbl fixed to sta and the
        // person passed as basicinfoId.
        Map<String, Object> param = new HashMap<>();
        param.put("tbl", "sta");
        param.put("basicinfoId", basicinfoId);
        return param;
    }

    /**
     * Unlike the module lookups, this one keys the person by id rather than basicinfoId and builds
     * its own map, still with tbl set to sta. It carries no Translate annotation.
     */
    @ApiOperation("查询基本情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getBasicInfo")
    public ReturnMsg getBasicInfo(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("tbl", "sta");
        param.put("id", id);
        return ReturnMsg.consSuccess(staDulyReportService.getBasicInfo(param));
    }

    /**
     * Like getMarriage and getBasicInfo, this lookup has no Translate annotation, unlike the
     * module lookups that follow.
     */
    @ApiOperation("查询逾期处理情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getOverdue")
    public ReturnMsg getOverdue(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getOverdue(initParam(basicinfoId)));
    }

    /**
     * Passes the basicinfoId map unchanged to the marriage query and wraps the result in a success
     * message.
     */
    @ApiOperation("查询：（30日内）1.婚姻变化")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getMarriage")
    public ReturnMsg getMarriage(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getMarriage(initParam(basicinfoId)));
    }

    /**
     * From here on, each lookup sends the basicinfoId map to its matching service method and wraps
     * the result in a success message, with Translate on the method. Only getSpouses adds a key
     * first.
     */
    @ApiOperation("查询：（30日内）4-2出国记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getAbroads")
    @Translate
    public ReturnMsg getAbroads(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getAbroads(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）4-1出国证件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getAbroadNos")
    @Translate
    public ReturnMsg getAbroadNos(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getAbroadNos(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）7-1.投资企业")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getBusinesses")
    @Translate
    public ReturnMsg getBusinesses(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getBusinesses(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）7-2.投资有偿中介机构")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getAgencyBusinesses")
    @Translate
    public ReturnMsg getAgencyBusinesses(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getAgencyBusinesses(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）7-3.投资私募股权基金")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getStockBusinesses")
    @Translate
    public ReturnMsg getStockBusinesses(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getStockBusinesses(initParam(basicinfoId)));
    }

    /**
     * Same pattern: one service call keyed only by basicinfoId and tbl.
     */
    @ApiOperation("查询：（30日内）10.刑事留置")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getCriminals")
    @Translate
    public ReturnMsg getCriminals(String basicinfoId) {

        return ReturnMsg.consSuccess(staDulyReportService.getCriminals(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）11.谈话询问讯问")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getCriminalResults")
    @Translate
    public ReturnMsg getCriminalResults(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getCriminalResults(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）-5-1.移居国境外")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getEmigrates")
    @Translate
    public ReturnMsg getEmigrates(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getEmigrates(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）6.国境外从业")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getEmploys")
    @Translate
    public ReturnMsg getEmploys(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getEmploys(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）2.家庭成员变化")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getFamilyChanges")
    @Translate
    public ReturnMsg getFamilyChanges(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getFamilyChanges(initParam(basicinfoId)));
    }

    /**
     * The first-time module lookups share the map shape of the 30-day ones; only the service
     * method called differs.
     */
    @ApiOperation("查询：（第一时间）5.其他事项")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getFirstMatters")
    @Translate
    public ReturnMsg getFirstMatters(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getFirstMatters(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（第一时间）-2.国境外荣誉礼品")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getHonors")
    @Translate
    public ReturnMsg getHonors(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getHonors(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（第一时间）-4.国境外拉拢策反")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getInstigates")
    @Translate
    public ReturnMsg getInstigates(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getInstigates(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）-3-1.外国人通婚")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getIntermarryFss")
    @Translate
    public ReturnMsg getIntermarryFss(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getIntermarryFss(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）-3-2.港澳台通婚")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getIntermarryHmts")
    @Translate
    public ReturnMsg getIntermarryHmts(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getIntermarryHmts(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（第一时间）-3.国境外活动")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getInvitations")
    @Translate
    public ReturnMsg getInvitations(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getInvitations(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）-12.失信被执行人")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getLoseTrusts")
    @Translate
    public ReturnMsg getLoseTrusts(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getLoseTrusts(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（第一时间）-1.国境外媒体采访")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getMediaInterviews")
    @Translate
    public ReturnMsg getMediaInterviews(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getMediaInterviews(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）-其他事项")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getNoMatters")
    @Translate
    public ReturnMsg getNoMatters(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getNoMatters(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）-4-4.出境记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getPassports")
    @Translate
    public ReturnMsg getPassports(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getPassports(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）-4-3.出境证件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getPassportNos")
    @Translate
    public ReturnMsg getPassportNos(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getPassportNos(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）-9.重大疾病")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getSeriousIllnesses")
    @Translate
    public ReturnMsg getSeriousIllnesses(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getSeriousIllnesses(initParam(basicinfoId)));
    }

    @ApiOperation("查询：（30日内）-13.国境外社交账号")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getSocialAccounts")
    @Translate
    public ReturnMsg getSocialAccounts(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getSocialAccounts(initParam(basicinfoId)));
    }

    /**
     * The only module lookup that adds a key to the shared map: noRelation is set to 01 before the
     * spouse query.
     */
    @ApiOperation("查询：家庭成员")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getSpouses")
    @Translate
    public ReturnMsg getSpouses(String basicinfoId) {
        Map<String, Object> param = initParam(basicinfoId);
        param.put("noRelation", "01");
        return ReturnMsg.consSuccess(staDulyReportService.getSpouses(param));
    }

    @ApiOperation("查询：（30日内）-5-2.长住国境外")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getStationedAbroads")
    @Translate
    public ReturnMsg getStationedAbroads(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getStationedAbroads(initParam(basicinfoId)));
    }

    /**
     * The last module lookup, following the same basicinfoId-only pattern with no extra keys.
     */
    @ApiOperation("查询：（30日内）-8.应当回避")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("getWorkAvoids")
    @Translate
    public ReturnMsg getWorkAvoids(String basicinfoId) {
        return ReturnMsg.consSuccess(staDulyReportService.getWorkAvoids(initParam(basicinfoId)));
    }
}
