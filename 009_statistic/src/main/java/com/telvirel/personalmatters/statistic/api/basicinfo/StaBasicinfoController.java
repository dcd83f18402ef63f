/*
 * Spring REST controller under /API/staBasicinfo for two jobs: searching and exporting reporter
 * basic-info lists, and the "data transfer out" flow that finds people by name or ID number and
 * packages their reports. The list endpoints build one parameter map from the DTO, the year
 * bounds, the fuzzy flag and the unit/version scope from generateParamMap, run a count on a copy
 * of it, and fetch rows only when that count is positive. exportByIdCard runs in one transaction.
 * It stamps turnout dates, clears the user's export folder and has StaExportReportUtil write the
 * XML data. It then writes an Excel list through exportExcel, zips both through createZip and
 * pushes the result map to the user over WebSocket. Every transfer query is limited to the
 * logged-in user's organisation.
 */
package com.telvirel.personalmatters.statistic.api.basicinfo;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoListDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoTrunOutDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.pojo.StaBasicinfoPojo;
import com.telvirel.personalmatters.statistic.domain.duly.po.StaDulyBasicInfo;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.duly.impl.DulyReportExportService;
import com.telvirel.personalmatters.statistic.util.StaExportReportUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stateless apart from the injected services, so one instance serves all requests; per-request
 * data lives in local maps and in AuthUtil's current user.
 */
@Api(tags = "报告人信息查询+数据转出")
@RestController
@RequestMapping("/API/staBasicinfo")
public class StaBasicinfoController {
    private static final Logger logger = LoggerFactory.getLogger(StaBasicinfoController.class);

    /**
     * Provides counts, lists, the list export, transfer lookups, turnout updates and the Excel
     * source rows.
     */
    @Autowired
    private StaBasicinfoService staBasicinfoService;

    /**
     * Used only to stamp turnout dates on records whose report type is "05".
     */
    @Autowired
    private DulyReportExportService dulyReportExportService;

    /**
     * Generates the XML data files for exportByIdCard and reports the counts, paths and errors
     * back in a map.
     */
    @Autowired
    private StaExportReportUtil exportReportUtil;

    /**
     * 报告人信息列表导出
     *
     * @param staBasicinfoListDto
     * @param pwd 压缩包密码
     * @return
     * @throws Exception
     */
    @ApiOperation(value = "报告人信息列表导出")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "staBasicinfoListDto", value = "人员基本情况", paramType = "query",
                    required = true, dataTypeClass = StaBasicinfoListDto.class),
            @ApiImplicitParam(name = "fuzzy", value = "模糊查询勾选框的值，0：精准查找。1：模糊查询", paramType = "query",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = {"/export"})
    @Translate
    public ReturnMsg export(StaBasicinfoListDto staBasicinfoListDto, String fuzzy,
                            @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd,
                            String year, @RequestParam("orgIds") List<String> orgIds,
                            String inclSubFlg, String versions, String title) throws Exception {
        // The login user is fetched but does not feed this export's query; scope comes from the
        // orgIds and versions parameters instead.
        LoginUser user = AuthUtil.getUser();
        user.getOrgId();
        int startYear = 0, endYear = 0;
        // A blank start year falls back to the smallest year the service finds, or 0 when it finds
        // none; a non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (null == staBasicinfoListDto.getStartYear() || "".equals(staBasicinfoListDto.getStartYear())) {
            Integer t_startYear = staBasicinfoService.getMinYear();
            startYear = (null == t_startYear) ? 0 : t_startYear.intValue();
        } else {
            startYear = Integer.parseInt(staBasicinfoListDto.getStartYear());
        }
        if (null == staBasicinfoListDto.getEndYear() || "".equals(staBasicinfoListDto.getEndYear())) {
            Integer t_endYear = staBasicinfoService.getMaxYear();
            // A blank end year becomes the largest stored year plus one, for example max 2023
            // gives endYear 2024; an explicit end year is used unchanged, and no stored years
            // gives 0.
            endYear = (null == t_endYear) ? 0 : t_endYear.intValue() + 1;
        } else {
            endYear = Integer.parseInt(staBasicinfoListDto.getEndYear());
        }
        // Name and ID-number filters are trimmed so stray surrounding spaces from the form do not
        // change the match.
        if (null != staBasicinfoListDto.getA0101() && !"".equals(staBasicinfoListDto.getA0101())) {
            staBasicinfoListDto.setA0101(staBasicinfoListDto.getA0101().trim());
        }
        if (null != staBasicinfoListDto.getA0184() && !"".equals(staBasicinfoListDto.getA0184())) {
            staBasicinfoListDto.setA0184(staBasicinfoListDto.getA0184().trim());
        }

        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        t_queryParam.put("dto", staBasicinfoListDto);
        t_queryParam.put("startYear", startYear);
        t_queryParam.put("endYear", endYear);
        t_queryParam.put("fuzzy", fuzzy);
        // Scope keys are merged last; generateParamMap adds nothing unless the year, org,
        // inclusion flag and version are all supplied.
        HashMap<String, Object> paramMap = generateParamMap(year, orgIds, inclSubFlg, versions, title);
        t_queryParam.putAll(paramMap);
        // The count gets its own shallow copy of the map, so it does not share a map object with
        // the list query.
        Map<String, Object> t_queryCount = new HashMap<String, Object>();
        t_queryCount.putAll(t_queryParam);
        Integer t_rowCount = staBasicinfoService.getInforCount(t_queryCount);

        List<StaBasicinfoListDto> t_dtoList = null;
        // Unlike the paged endpoint, no paging keys are added, so every matching row is loaded and
        // handed to the service export, whose result is compressed with pwd (empty when the caller
        // sends none).
        if (t_rowCount > 0) {
            t_dtoList = staBasicinfoService.getInforList(t_queryParam);
            return ReturnMsg.consSuccess(
                    CompressUtils.compress(staBasicinfoService.export(t_dtoList), pwd), "文件信息");
        } else {
            // No rows still counts as success, returning an empty map with a "no valid data"
            // message.
            return ReturnMsg.consSuccess(new HashMap(), "未查询到有效数据！");
        }
    }

    /**
     * 查询出相应条件的列表
     *
     * @param pager
     * @param staBasicinfoListDto
     * @return
     * @throws ApiException
     */
    @ApiOperation(value = "报告人信息查询列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "staBasicinfoListDto", value = "人员基本情况", paramType = "query",
                    required = true, dataTypeClass = StaBasicinfoListDto.class),
            @ApiImplicitParam(name = "fuzzy", value = "模糊查询勾选框的值，0：精准查找。1：模糊查询", paramType = "query",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", value = "分页页数", paramType = "query", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", value = "分页行数", paramType = "query", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping(value = {"/getPageStaBasicinfo"})
    @Translate
    public ReturnPageMsg getPageStaBasicinfo(Pager pager, StaBasicinfoListDto staBasicinfoListDto,
                                             String fuzzy, String year,
                                             @RequestParam("orgIds") List<String> orgIds,
                                             String inclSubFlg, String versions, String title)
            throws ApiException {
        // Unlike export, blank years are not defaulted here: a bound is only put in the map when
        // supplied, and the local stays 0.
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        LoginUser user = AuthUtil.getUser();
        user.getOrgId();
        int startYear = 0, endYear = 0;
        // Parsing uses Integer.parseInt, so a non-numeric year throws before any query runs.
        if (StringUtils.isNotBlank(staBasicinfoListDto.getStartYear())) {
            startYear = Integer.parseInt(staBasicinfoListDto.getStartYear());
            t_queryParam.put("startYear", startYear);
        }
        if (StringUtils.isNotBlank(staBasicinfoListDto.getEndYear())) {
            endYear = Integer.parseInt(staBasicinfoListDto.getEndYear());
            t_queryParam.put("endYear", endYear);
        }
        // 去除前后空格
        if (StringUtils.isNotBlank(staBasicinfoListDto.getA0101())) {
            staBasicinfoListDto.setA0101(staBasicinfoListDto.getA0101().trim());
        }
        if (StringUtils.isNotBlank(staBasicinfoListDto.getA0184())) {
            staBasicinfoListDto.setA0184(staBasicinfoListDto.getA0184().trim());
        }
        t_queryParam.put("dto", staBasicinfoListDto);
        t_queryParam.put("fuzzy", fuzzy);
        // Scope keys, including a possible "year", are merged after the DTO, and the year handling
        // below decides whether that "year" survives.
        HashMap<String, Object> paramMap = generateParamMap(year, orgIds, inclSubFlg, versions, title);
        t_queryParam.putAll(paramMap);

        // Equal positive bounds collapse into one "year" key that overwrites any scope year, e.g.
        // 2022..2022 becomes year=2022. Any other combination, such as 2020..2022 or only a start
        // of 2021 (endYear 0), removes "year", so a scope year never reaches the query in that
        // case.
        if (startYear == endYear && endYear > 0) {
            t_queryParam.remove("startYear");
            t_queryParam.remove("endYear");
            t_queryParam.put("year", endYear);
        } else {
            t_queryParam.remove("year");
        }

        // The count runs on a copy made before paging keys are added, so it counts every match
        // rather than one page.
        Map<String, Object> t_queryCount = new HashMap<String, Object>();
        t_queryCount.putAll(t_queryParam);
        // Elapsed times are printed in whole seconds by integer division, so 1500 ms prints 1.
        long start = new Date().getTime();
        Integer t_rowCount = staBasicinfoService.getInforCount(t_queryCount);
        long end = new Date().getTime();
        System.out.println("count查询耗时：" + (end - start) / 1000);
        start = new Date().getTime();
        List<StaBasicinfoListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        // pager.initPage() adds the paging keys only to the list query; with a zero count the list
        // stays null and the response still succeeds with total 0.
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = staBasicinfoService.getInforList(t_queryParam);
        }
        end = new Date().getTime();
        System.out.println("list查询耗时：" + (end - start) / 1000);
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

    /**
     * Returns scope keys only when year, inclSubFlg and versions are non-blank and orgIds is
     * non-empty; otherwise the map is empty and no scope filter is applied. Only the first org id
     * becomes unitId, subVersion is derived from versions, and title is copied even when blank.
     */
    private HashMap<String, Object> generateParamMap(String year, List<String> orgIds,
                                                     String inclSubFlg, String versions, String title) {
        HashMap<String, Object> paramMap = new HashMap<>();
        if (StringUtils.isNotBlank(year) && !orgIds.isEmpty() && StringUtils.isNotBlank(inclSubFlg) && StringUtils.isNotBlank(versions)) {
            paramMap.put("year", year);
            paramMap.put("unitId", orgIds.get(0));
            paramMap.put("inclSubFlg", inclSubFlg);
            paramMap.put("version", versions);
            paramMap.put("subVersion", VersionUtils.getSubVersion(versions));
            paramMap.put("title", title);
        }
        return paramMap;
    }

    @ApiOperation(value = "汇总统计数据转出列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "姓名或身份证号", paramType = "query",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", value = "分页页数", paramType = "query", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", value = "分页行数", paramType = "query", required = false, dataTypeClass = Integer.class)

    })
    @PostMapping(value = "/getDataExportList")
    @ResponseBody
    @Translate
    public ReturnPageMsg getDataExportList(Pager pager, String name, String idCard)
            throws IllegalArgumentException {
        // An empty name returns success with total 0 and no rows before any query runs.
        LoginUser user = AuthUtil.getUser();
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isEmpty(name)) {
            return ReturnPageMsg.consSuccess(0, null);
        }
        // Restricts the search to the logged-in user's organisation.
        param.put("unitId", user.getOrgId());
        // Input of 15 or 18 characters is taken as an ID number and upper-cased, so a trailing "x"
        // check digit matches "X"; any other length is searched as a name.
        if (name.length() == 15 || name.length() == 18) {
            param.put("a0184", name.toUpperCase());
        } else {
            param.put("a0101", name);
        }
        int count = staBasicinfoService.getToTransferCount(param);
        // If an ID-length input matches nothing, it is retried as a name, so an 18-character name
        // is still found.
        if (count == 0 && (name.length() == 15 || name.length() == 18)) {
            param.remove("a0184");
            param.put("a0101", name);
            count = staBasicinfoService.getToTransferCount(param);
        }
        // Paging and grouping by a0184 (one row per person) apply only to the list query, so the
        // total comes from the ungrouped count.
        if (count > 0) {
            param.putAll(pager.initPage());
            param.put("groupBy", "a0184");
            List<StaBasicinfoTrunOutDto> list = staBasicinfoService.getToTransferList(param);
            return ReturnPageMsg.consSuccess(count, list, "查询成功");
        }
        return ReturnPageMsg.consSuccess(count, null);
    }

    @ApiOperation(value = "数据转出批量搜索列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "idCardList", value = "身份证号数组", paramType = "query", required = true, dataTypeClass = String.class)

    })
    @PostMapping(value = "/searchDataExportListByIdCard")
    @ResponseBody
    @Translate
    public ReturnPageMsg searchDataExportListByIdCard(@RequestParam("idCardList") List<String> idCardList)
            throws IllegalArgumentException {
        // Each batch lookup is scoped to the user's organisation, like the single search.
        LoginUser user = AuthUtil.getUser();
        Map<String, Object> param = new HashMap<>();
        param.put("unitId", user.getOrgId());
        // Upper-casing comes before the distinct step, so "…x" and "…X" collapse into one entry.
        idCardList = idCardList.stream().map(String::toUpperCase).collect(Collectors.toList());
        idCardList = idCardList.stream().distinct().collect(Collectors.toList());
        param.put("idCards", idCardList);
        param.put("groupBy", "a0184");
        // Grouping by a0184 gives one row per person, matching the single-search listing.
        List<StaBasicinfoTrunOutDto> list = staBasicinfoService.getToTransferList(param);
        List<String> noSearchList = new ArrayList<>();
        // noSearchList goes in empty and is read afterwards, so the service fills it with the
        // requested IDs it did not find while returning the reordered list.
        list = staBasicinfoService.sortAndFindNoSearch(list, idCardList, noSearchList);
        String msg;
        if(noSearchList.size() == 0) {
            msg = "已全部搜索到";
        }else {
            // The message is HTML: a heading, then the IDs joined by "、".
            msg = "以下为未搜索到的身份证信息：<br/>";
            int i = 0;
            for(String idcard : noSearchList) {
                msg += idcard + "、";
                i++;
                // A break follows every fifth ID unless it is the last. With 7 IDs the output is
                // five IDs, "<br />", then two more; with exactly 5 no break is added.
                if( i%5 == 0 && i<noSearchList.size()) {
                    msg += "<br />";//五个一行
                }
            }
            // Removes the trailing "、" left after the last ID; the list is non-empty here, so the
            // string always ends with one.
            msg = msg.substring(0, msg.length()-1);
        }
        // The total is the size of the returned list, not a separate count, because this search is
        // not paged.
        return ReturnPageMsg.consSuccess(list.size(), list, msg);
    }

    @ApiOperation(value = "数据转出导出数据包")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "typeNum", value = "1：按年生成xml 2：按ID生成xml 3：管理员确认上报", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "idCardList", value = "身份证号数组", paramType = "query", required = true, dataTypeClass = String.class)

    })
    @PostMapping(value = "/exportByIdCard")
    @ResponseBody
    @Loginfo(operKind = "5", operType = "1", operContent = "【数据转出】：导出转出数据", operatorFlag = true)
    @Transactional(rollbackFor = Exception.class)
    public ReturnMsg exportByIdCard(int typeNum, @RequestParam("idCards") List<String> idCards) throws ApiException, IOException, InterruptedException, IllegalAccessException, ZipException {
        // An empty ID list is rejected before anything is written, so no turnout dates change.
        if (CollectionUtils.isEmpty(idCards)) {
            throw new ApiException("参数错误");
        } else {
            LoginUser user = AuthUtil.getUser();
            // This one map is reused for the transfer lookup, XML generation and the Excel query,
            // so all three select the same records.
            Map<String, Object> param = new HashMap<>();
            param.put("idCards", idCards);
            param.put("unitId", user.getOrgId());
            param.put("unitName", user.getOrgName());
            param.put("userId", user.getUserId());
            param.put("sourceType", 0);
            param.put("token", user.getToken());
            // Grouping by basicinfoId yields one row per report, not per person, so every report
            // of each person gets its own turnout date.
            param.put("groupBy", "basicinfoId");
            List<StaBasicinfoTrunOutDto> staBasicinfoListTurnDtoList = staBasicinfoService.getToTransferList(param);
            // Turnout dates are stamped on every matched record before any file is generated; they
            // are rolled back if generation or zipping fails later or no report is exported. Report
            // type "05" is stored through the duly service and all others through staBasicinfoService.
            for (StaBasicinfoTrunOutDto listTurnDto : staBasicinfoListTurnDtoList) {
                if ("05".equals(listTurnDto.getReportType())) {
                    StaDulyBasicInfo dulyBasicInfo = new StaDulyBasicInfo();
                    dulyBasicInfo.setId(listTurnDto.getId());
                    dulyBasicInfo.setTurnoutDate(new Date());
                    dulyReportExportService.updateBasicinfo(dulyBasicInfo);
                } else {
                    StaBasicinfoPojo staBasicinfoPojo = new StaBasicinfoPojo();
                    staBasicinfoPojo.setId(listTurnDto.getId());
                    staBasicinfoPojo.setTurnoutDate(new Date());
                    staBasicinfoService.update(staBasicinfoPojo);
                }
            }
            //生成xml
            //定义文件夹
            String dirPath = PathUtils.join("static", "dataExport", user.userDir());
            // dirPath stays relative because it is later returned to the client; dir is the
            // absolute folder under the class path, one per user.
            File dir = new File(PathUtils.join(PathUtils.getAbsoluteClassPath(), dirPath));
            //判断目录是否存在，不存在创建目录，存在即清除
            if (dir.exists() && dir.isDirectory()) {
                //先清空目录
                FileUtils.cleanDirectory(dir);
            } else {
                // A missing folder is created, and an existing one is emptied, so files from this
                // user's earlier exports are removed before new ones are written.
                dir.mkdirs();
            }
            //原子计数器
            AtomicInteger atomicInteger = new AtomicInteger(0);

            // Produces the XML data and a result map; the keys read below are successCount,
            // errors, path, count and zipReportName.
            Map<String, Object> map = exportReportUtil.downloadDataForS(typeNum, param, user, 0, atomicInteger);

            // The zero-success check runs only when the map reports successCount; with zero
            // successes the transaction is marked rollback-only, so the turnout dates above are
            // undone and the joined error list is returned as a failure.
            if (map.containsKey("successCount")) {
                int successCount = (int) map.get("successCount");
                List<String> errors = (List<String>) map.get("errors");
                if (successCount == 0) {
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    String errorMessage = String.join("，", errors) + "，无法转出。";
                    return ReturnMsg.consFail("无可转出报告；" + errorMessage);
                }
            }

            // The returned path is relative to the class path and is made absolute before zipping.
            String xmlPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), map.get("path").toString());
            // The Excel list is built from the same param map, so it lists the same selected
            // records as the XML.
            String excelPath = exportExcel(dirPath, param, user);
            // A missing count is treated as "0", which keeps the file name below to the
            // single-name form.
            String count = map.containsKey("count") ? map.get("count").toString() : "0";
            // The zip name shows one report name plus a headcount when count exceeds 1, e.g. count
            // 3 gives "（name等3人）.zip" and count 1 gives "（name）.zip".
            String zipfileName = SecurityUtil.prefixDefault() + "汇总统计转出数据" + DateUtils.currentDate2() + "（" +
                    (Integer.parseInt(count) > 1 ? map.get("zipReportName") + "等" + count + "人" : map.get("zipReportName")) +
                    "）.zip";
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(xmlPath));
            fileList.add(new File(excelPath));
            // Both the XML and the Excel file go into the zip, written in the same user folder.
            createZip(fileList, PathUtils.join(PathUtils.getAbsoluteClassPath(), dirPath, zipfileName));

            // The generator's map becomes the response: path is replaced by the relative zip path,
            // and a .zzb download name with the formatted date is added.
            map.put("idsNumber", idCards.size());
            map.put("path", PathUtils.join(dirPath, zipfileName));
            map.put("filename", "汇总统计转出数据(" + CommonConstants.getInstance().getDateFormat().format(new Date()) + ").zzb");
            String log = "【数据转出】：导出转出数据，共计" + count + "条报告人信息";
            // The module and content set here are picked up by the @Loginfo operation log, so the
            // log states the exported count.
            AuthUtil.setLogModule("1");
            AuthUtil.setLogContent(log);

            // The result is pushed to the WebSocket session keyed by the user's token before the
            // HTTP response returns.
            WebSocketServer.sendInfoToOneAddLock(user.getToken(), map);

            // Partial failures still return success, with the per-report errors appended to the
            // message.
            String msg = "当前登录用户：" + user.getShowname() + ",数据转出成功。";
            if (map.containsKey("errors")) {
                List<String> errors = (List<String>) map.get("errors");
                if (errors.size() > 0) {
                    msg += String.join("，", errors) + "，无法转出。";
                }
            }
            return ReturnMsg.consSuccess(map, msg);
        }
    }

    /**
     * Builds a one-sheet .xls workbook of the exported records in the user's export folder and
     * returns the written file's path.
     */
    private String exportExcel(String dirPath, Map<String, Object> param, LoginUser user) throws IllegalArgumentException, IllegalAccessException, FileNotFoundException, UnsupportedEncodingException {
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("转出清单");
        int[] headWidth = new int[]{4000, 2500, 6200, 2500, 4000, 2500, 12000, 7000, 7000, 4000, 5000, 5000};
        String[] headTitle = new String[]{"姓名", "性别", "身份证号", "年度", "填报类型", "民族", "户籍地", "工作单位", "现任职务", "职务层次", "职级", "政治面貌"};
        // In the FB version a leading security-class column is added, and widths and titles are
        // both swapped so they stay the same length (13 instead of 12).
        if (SecurityUtil.isFBVersion()) {
            headWidth = new int[]{4000, 4000, 2500, 6200, 2500, 4000, 2500, 12000, 7000, 7000, 4000, 5000, 5000};
            headTitle = new String[]{"密级", "姓名", "性别", "身份证号", "年度", "填报类型", "民族", "户籍地", "工作单位", "现任职务", "职务层次", "职级", "政治面貌"};
        }
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 14, "楷体", true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 700, style_head, 1);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "楷体", false, "center", "center", "thin");
        // 导出数据
        List<BasicInfoExport> basicInfoById = staBasicinfoService.getExcelBasicContainDuly(param);
        // Data rows start at index 1, below the header, one row per record returned for the same
        // param map.
        for (int i = 0; i < basicInfoById.size(); i++) {
            BasicInfoExport bIE = basicInfoById.get(i);
            Row row = sheet.createRow(i + 1);
            // The column index advances per cell, so every later column shifts right by one when
            // the security column is present.
            int c = 0;
            if (SecurityUtil.isFBVersion()) {
                Cell cx = row.createCell(c++);
                cx.setCellStyle(style_text);
                cx.setCellValue(SecurityUtil.getSecurityClassName(bIE.getSecurityClass()));
            }
            Cell c0 = row.createCell(c++);
            c0.setCellStyle(style_text);
            // Nulls become empty strings so every cell gets a value and the style.
            c0.setCellValue(bIE.getA0101() == null ? "" : bIE.getA0101());
            Cell c1 = row.createCell(c++);
            c1.setCellStyle(style_text);
            // Coded fields are turned into display names through TranslateUtil code tables such as
            // sex, reportType, ethnic, jobLevel and ZB09A.
            c1.setCellValue(bIE.getA0104() == null ? "" : TranslateUtil.getCodeNameForCode("sex", bIE.getA0104()));
            Cell c2 = row.createCell(c++);
            c2.setCellStyle(style_text);
            c2.setCellValue(bIE.getA0184() == null ? "" : bIE.getA0184());
            Cell c3 = row.createCell(c++);
            c3.setCellStyle(style_text);
            c3.setCellValue(bIE.getYear() == null ? "" : bIE.getYear());
            Cell c4 = row.createCell(c++);
            c4.setCellStyle(style_text);
            c4.setCellValue(bIE.getReportType() == null ? "" : TranslateUtil.getCodeNameForCode("reportType", bIE.getReportType()));

            Cell c5 = row.createCell(c++);
            c5.setCellStyle(style_text);
            c5.setCellValue(bIE.getA0117() == null ? "" : TranslateUtil.getCodeNameForCode("ethnic", bIE.getA0117()));

            Cell c6 = row.createCell(c++);
            c6.setCellStyle(style_text);
            // The address is formatted by StringUtil, with null passed in as an empty string.
            c6.setCellValue(StringUtil.formatterAddress(bIE.getA0111A() == null ? "" : bIE.getA0111A()));
            Cell c7 = row.createCell(c++);
            c7.setCellStyle(style_text);
            c7.setCellValue(bIE.getWorkUnit() == null ? "" : bIE.getWorkUnit());
            Cell c8 = row.createCell(c++);
            c8.setCellStyle(style_text);
            c8.setCellValue(bIE.getA0192() == null ? "" : bIE.getA0192());
            Cell c9 = row.createCell(c++);
            c9.setCellStyle(style_text);
            c9.setCellValue(bIE.getA0501B() == null ? "" : TranslateUtil.getCodeNameForCode("jobLevel", bIE.getA0501B()));
            Cell c10 = row.createCell(c++);
            c10.setCellStyle(style_text);
            c10.setCellValue(bIE.getRank() == null ? "" : TranslateUtil.getCodeNameForCode("ZB09A", bIE.getRank()));
            Cell c11 = row.createCell(c++);
            c11.setCellStyle(style_text);
            String politic = bIE.getA0141() == null ? "" : TranslateUtil.getCodeNameForCode("politic", bIE.getA0141());
            // A non-blank A3921 adds a second political status after a Chinese comma, e.g. "X，Y".
            politic = StringUtils.isBlank(bIE.getA3921()) ? politic : politic + "，" + TranslateUtil.getCodeNameForCode("politic", bIE.getA3921());
            c11.setCellValue(politic);
        }
        String filePath = PathUtils.join(PathUtils.getAbsoluteClassPath(), dirPath);
        // The file is written into the absolute form of dirPath under a prefixed "转出清单" name, and
        // that path is returned for zipping.
        String path = ExcelUtil.writeExcel(wb, SecurityUtil.prefixDefault() + "转出清单", filePath);
        return path;
    }

    /**
     * Zips the given files to zipPath; exportByIdCard calls it with the XML and Excel files and
     * passes no password.
     */
    private void createZip(List<File> fileList, String zipPath) throws ZipException {
        CompressUtils.zipFile(fileList, zipPath, null);
    }
}
