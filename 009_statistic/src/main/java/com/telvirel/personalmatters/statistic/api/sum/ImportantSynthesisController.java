/*
 * Exports a key-personnel statistics workbook for one year as a zip archive through a POST
 * endpoint. The endpoint first checks that the middle statistics tables exist for the requested
 * year and the year before. It then builds shared query parameters in getCommonParam, which
 * settles the unit scope and the login-user filters and loads three code lists from the code
 * service. A copy of those parameters, with the year lowered by one, serves as last year's
 * parameters. The statistics service fills a shared map with two row lists, EasyExcel writes them
 * into a two-sheet template, and the workbook is zipped, compressed with the optional password and
 * returned as a path.
 */
package com.telvirel.personalmatters.statistic.api.sum;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.fill.FillConfig;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.telviRel.framework.util.DatetimeUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.CodeData;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoDto;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImporunitService;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsServiceOptimize;
import com.telvirel.personalmatters.statistic.util.StatisticHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import com.google.common.collect.Sets;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller under /API/importantSynthesis that turns precomputed middle-table statistics
 * into a downloadable spreadsheet archive.
 */
@Api(tags = "局处级重点人员统计表")
@RestController
@RequestMapping("/API/importantSynthesis")
public class ImportantSynthesisController {

    private static final Logger S_LOG = LoggerFactory.getLogger(ImportantSynthesisController.class);

    private static Document doc;

    private static DocumentBuilder builder;

    @Autowired
    private StaImporunitService staImporunitService;

    @Autowired
    private SysCodeService sysCodeService;

    @Autowired
    private SysUnitinfoService sysUnitinfoService;

    /**
     * Both statistics services share the type SumCpsServiceOptimize, so each is injected by bean
     * name rather than by type.
     */
    @Resource(name="importantStatService")
    private SumCpsServiceOptimize importantStatService;

    @Resource(name="importantStat0913Service")
    private SumCpsServiceOptimize importantStat0913Service;

    @Autowired
    private StaMiddleTableService statMiddleTableService;

    @Autowired
    private StatisticHelper statisticHelper;



    /**
     * Builds the report and returns the path of the compressed archive. Parameters follow the
     * Swagger description: unitIds, versions and titles are comma-separated strings, and
     * usePersonList "1" switches the unit scope to every unit of the year.
     */
    @ApiOperation(value = "导出局处级重点人员报告")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "要查询的部门,以逗号,分隔", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "要查询的部门使用版本,以逗号,分隔", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "usePersonList", paramType = "query", value = "启用人员名单", required = false, dataTypeClass = String.class)
    })
    @PostMapping(value="/exportReport")
    public synchronized ReturnMsg exportBureauReport(@RequestParam(value = "system", defaultValue = "reportIndex", required = false) String system,
                                        String year, String unitIds, String versions, String titles, String inclSubFlg,
                                        @RequestParam(value = "usePersonList", defaultValue = "0", required = false) String usePersonList,
                                        @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd,
                                        HttpServletRequest request, HttpServletResponse response) throws Exception {

        // A non-numeric year short-circuits to 0 without querying, so the first check also guards
        // the Integer.parseInt calls below against a NumberFormatException.
        int k = StringUtils.isNumeric(year) ? statMiddleTableService.judgeMiddleTable("t_sta_middle_" + year) : 0;
        if (k == 0) {
            // A missing table is reported through consSuccess with an instruction text rather than
            // as an error, so callers must read the message to tell it apart from a real export.
            return ReturnMsg.consSuccess("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
        }
        // Last year's table is required too, because the statistics call below reads both the
        // current-year and the last-year parameters.
        int j = statMiddleTableService.judgeMiddleTable("t_sta_middle_" + (String.valueOf(Integer.parseInt(year) - 1)));
        if (j == 0) {
            return ReturnMsg.consSuccess("上一年度汇总统计表尚未生成，请执行生成汇总统计数据工具后重试！");
        }
        List<File> fileList = new ArrayList();

        // The class path can come back URL-encoded, for example with spaces or non-ASCII folder
        // names, so it is decoded before being used as a file system path.
        String classPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        String filePathDir = classPath + File.separator + "static" + File.separator + "export" + File.separator;
        File file = new File(filePathDir);
        if (!file.exists()) {
            file.mkdirs();
        } else {
            // Any earlier export files in the directory are removed so the archive built later
            // holds only this request's workbook.
            FileUtils.cleanDirectory(file);
        }

        // 传递参数
        Map<String, Object> currentYearParam = getCommonParam(year, unitIds, "", versions, titles, inclSubFlg, usePersonList);
        Map<String, Object> lastYearParam = new HashMap<>();
        // The shallow copy shares the list values (unit codes, code lists) with the current-year
        // map, and only the year key is overwritten below.
        lastYearParam.putAll(currentYearParam);
        // 去年参数
        lastYearParam.put("year", Integer.parseInt(year) - 1);
        String currentYear = String.valueOf(Integer.parseInt(year) + 1);

        // 统计
        ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
        dataMap.put("year", year);
        dataMap.put("currentYear", currentYear);
        // 当前年度
        currentYearParam.put("hasClassLabel", "1");
        importantStat0913Service.statisticData(currentYearParam, lastYearParam, dataMap, 0, 0);
        // 生成Excel
        String fileName = SecurityUtil.prefixDefault() + "重点人群统计数据-2" + DatetimeUtil.format(new Date(), "yyyy年MM月dd日") + ".xls";
        String templateName = "keypopulationstatistics0913.xls";
        List<Map<String, Object>> familyPropertyList = (List<Map<String, Object>>) dataMap.get("familyProperty");
        List<Map<String, Object>> houseWorkList = (List<Map<String, Object>>) dataMap.get("housework");
        String templateFilePath = classPath + File.separator + "static" + File.separator + templateName;
        String filePath = filePathDir + File.separator + fileName;
        // The template is read from the static folder on the class path, and the output goes to
        // the freshly cleaned export directory.
        ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(templateFilePath).build();
        // 模板
        WriteSheet writeSheetOne = EasyExcel.writerSheet(0, "家产").build();
        WriteSheet writeSheetTwo = EasyExcel.writerSheet(1, "家事").build();
        // forceNewRow makes EasyExcel insert a new row for every list element instead of
        // overwriting the rows below the template's fill row. Sheet index 0 receives
        // familyProperty and index 1 receives housework.
        excelWriter.fill(familyPropertyList, FillConfig.builder().forceNewRow(Boolean.TRUE).build(), writeSheetOne);
        excelWriter.fill(houseWorkList, FillConfig.builder().forceNewRow(Boolean.TRUE).build(), writeSheetTwo);
        // finish flushes and closes the workbook; it must run before the file is zipped, or the
        // archive would contain an incomplete file.
        excelWriter.finish();
        fileList.add(new File(filePath));
        // 生成zip文件
        String zipPath = classPath + File.separator + "static" + File.separator + "export" + File.separator + "zip";
        FileUtils.createDirectory(zipPath);
        String zipFile = zipPath + File.separator + SecurityUtil.prefixDefault() + "重点人群统计数据.zip";
        // 压缩文件
        CompressUtils.zipFile(fileList, zipFile);

        Map<String, Object> returnMap = new HashMap<>();
        // path is relative to the class path, while fileName holds the absolute zip location. The
        // value returned to the client is the "path" entry of the map produced by
        // CompressUtils.compress with the given password.
        returnMap.put("path", "static" + File.separator + "export" + File.separator + "zip" + File.separator + SecurityUtil.prefixDefault() + "重点人群统计数据.zip");
        returnMap.put("fileName", zipFile);

        return ReturnMsg.consSuccess("成功", CompressUtils.compress(returnMap, pwd).get("path").toString());

    }

    /**
     * @Title: getCommonParam
     * @Description: 获得公共参数
     * @param year
     * @param unitIdStrs  查找的部门
     * @param system      报表对应的数据类型
     * @return
     */
    private Map<String, Object> getCommonParam(String year, String unitIdStrs, String system, String versions, String titles, String inclSubFlg, String usePersonList) {

        // Parameter map shared by the statistics queries. Keys are filled in stages: year and
        // table prefix first, then the optional version flag, the unit scope, and finally the
        // three code lists.
        Map<String, Object> t_rtn   = new HashMap<String, Object>();
        t_rtn.put("year", year);
        t_rtn.put("prefix", TablePrefixNameEnum.getPrefix(system));

        List<String> t_unitIds = null;
        String createBy = null;
        // 功能裁剪开关
        String cutValue = AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName());
        cutValue = StringUtils.isBlank(cutValue) ? SystemSwitchConstants.ZZB_FUNC_CUT.getValue() : cutValue;
        if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version) && StringUtils.equals("0", cutValue)) {
            t_rtn.put("versionFlag", "tj");
        }

        // Three scopes are possible. With no person list and no units, the query is limited to the
        // user's own organisation. With explicit units, the listed units are expanded through the
        // helper. With a person list, every unit of the year is used.
        if (!"1".equals(usePersonList)) {
            if (StringUtils.isBlank(unitIdStrs)) {
                t_unitIds = new ArrayList<String>();
                t_unitIds.add(AuthUtil.getUser().getOrgId());
                LoginUser user = AuthUtil.getUser();
                createBy = user.getUserId();
                // The first data role decides the creator filter, so this path expects the login
                // user to have at least one data role. createBy is added when NETWORK_VERSION is
                // "0" or when that role is "0"; otherwise the organisation id alone scopes the
                // query.
                String roleType = user.getDataRoleList().get(0);
                Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
                if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
                    t_rtn.put("createBy", createBy);
                } else if ("0".equals(roleType)) {
                    t_rtn.put("createBy", createBy);
                }

            } else {
                // 查询全部单位
                List<StaImportUnit> allUnits = statisticHelper.getAllUnits(year, unitIdStrs, versions, titles, inclSubFlg);
                // The unique key joins the raw request strings, for example units "a,b", version
                // "v", title "t" and flag "1" give "a,b_v_t_1". Together with the user id it
                // identifies this unit selection for the temporary unit data.
                t_rtn.put("allUnits_unique", String.format("%s_%s_%s_%s", unitIdStrs, versions, titles, inclSubFlg));
                t_rtn.put("allUnits_loginUserId", AuthUtil.getUser().getUserId());
                // initTempUnits receives the resolved units with flag "0". This happens before the
                // statistics service runs, since the parameters refer to that unit selection only
                // by its key.
                statisticHelper.initTempUnits(allUnits, "0");

            }
        } else {
            // 查询全部单位
            List<StaImportUnit> allUnits = statisticHelper.getAllUnitsAll(year);
            // 启用人员名单
            t_rtn.put("allUnits_unique", "UsePersonList");
            t_rtn.put("allUnits_loginUserId", AuthUtil.getUser().getUserId());
            statisticHelper.initTempUnits(allUnits, "0");
        }

        Set<String> t_versionSet = Sets.newHashSet();
        // Unit versions are collected only for the statisticsIndex system without a person list;
        // every other case uses the single version of the login user.
        if (system.equals(TablePrefixNameEnum.STATISTICSINDEX.code) && !"1".equals(usePersonList)) {
            t_versionSet = getVersionSet(t_unitIds, system);
        } else {
            t_versionSet.add(AuthUtil.getUser().getVersion());
        }

        List<CodeData> t_a0501bList = getA0501BList(t_versionSet);
        // The bare code list is added only when codes exist, while the full CodeData list is
        // always put, possibly empty.
        if (CollectionUtils.isNotEmpty(t_a0501bList)) {
            List<String> t_a0501bs = new ArrayList<String>();
            for (CodeData t_a0501b : t_a0501bList) {
                t_a0501bs.add(t_a0501b.getCode());
            }
            t_rtn.put("a0501bs", t_a0501bs);
        }
        t_rtn.put("a0501bList", t_a0501bList);

        List<CodeData> t_jobLevelList = getJobLevelList(t_versionSet);
        if (CollectionUtils.isNotEmpty(t_jobLevelList)) {
            List<String> t_jobLevels = new ArrayList<String>();
            for (CodeData t_jobLevel : t_jobLevelList) {
                t_jobLevels.add(t_jobLevel.getCode());
            }
            t_rtn.put("jobLevels", t_jobLevels);
        }
        t_rtn.put("jobLevelList", t_jobLevelList);

        List<CodeData> t_unitTypeList = getUnitTypeList(t_versionSet);
        if (CollectionUtils.isNotEmpty(t_unitTypeList)) {
            List<String> t_unitTypes = new ArrayList<String>();
            for (CodeData t_unitType : t_unitTypeList) {
                t_unitTypes.add(t_unitType.getCode());
            }
            t_rtn.put("unitTypes", t_unitTypes);
        }
        t_rtn.put("unitTypeList", t_unitTypeList);

        return t_rtn;
    }

    /**
     * Maps a report system code to the table-name prefix used by the statistics queries.
     */
    private enum TablePrefixNameEnum {
        REPORTINDEX("reportIndex", "t_i")
        , STATISTICSINDEX("statisticsIndex", "t_sta")
        ;

        private String code;
        private String prefix;

        private TablePrefixNameEnum(String code, String prefix) {
            this.code = code;
            this.prefix = prefix;
        }

        /**
         * Returns null for a blank code or for a code matching no constant; otherwise it returns
         * the first constant whose code is equal.
         */
        public static String getPrefix(String code) {
            if (StringUtils.isNotBlank(code)) {
                for (TablePrefixNameEnum t : values()) {
                    if (t.getCode().equals(code)) {
                        return t.getPrefix();
                    }
                }
            }
            return null;
        }

        /**
         * @return the code
         */
        public String getCode() {
            return code;
        }

        /**
         * @return the prefix
         */
        public String getPrefix() {
            return prefix;
        }

    }

    /**
     * @Title getVersionSet
     * @Description 取部门关联的版本来添加配置
     * @param unitIds
     * @param system
     * @return
     */
    private TreeSet<String> getVersionSet(List<String> unitIds, String system) {
        // A TreeSet removes duplicate versions and keeps them in sorted order.
        TreeSet<String> t_rtn = new TreeSet<String>();
        // For reportIndex, each unit is looked up one by one through the unit-info service. Any
        // other system asks the import-unit service for all versions in one call, and a null or
        // empty result leaves the set empty.
        if (TablePrefixNameEnum.REPORTINDEX.getCode().equals(system)) {
            for (String t_unitId : unitIds) {
                SysUnitinfoDto t_unit = sysUnitinfoService.getUnitInfo(t_unitId);
                t_rtn.add(t_unit.getVersion());
            }
        } else {
            List<String> t_versions = staImporunitService.getVersionByunitIds(unitIds);
            if (CollectionUtils.isNotEmpty(t_versions)) {
                for (String t_version : t_versions) {
                    t_rtn.add(t_version);
                }
            }
        }
        return t_rtn;
    }

    /**
     * @Title getA0501BList
     * @Description 获取职务层次代码列表
     * @return
     */
    private List<CodeData> getA0501BList(Set<String> versionSet) {
        List<CodeData> t_rtn = new ArrayList<CodeData>();
        // Loads the "jobLevel" codes and converts each one into a CodeData. The properties are
        // copied first, then the id is set as a string and the name is taken from codeName, so
        // these two explicit values win over anything the copy set.
        List<SysCodeListDto> jobLevel = sysCodeService.getListSysCodeByTypeFlag("jobLevel");
        jobLevel.stream().forEach(e->{
            CodeData codeData = new CodeData();
            BeanUtils.copyProperties(e,codeData);
            codeData.setId(e.getId().toString());
            codeData.setName(e.getCodeName());
            t_rtn.add(codeData);
        });
        return t_rtn;
    }

    /**
     * 获取职级列表
     * @param versionSet
     * @return
     */
    private List<CodeData> getJobLevelList(Set<String> versionSet) {
        List<CodeData> t_rtn = new ArrayList<CodeData>();
        // Same conversion as getA0501BList, but for the "ZB09A" code type.
        List<SysCodeListDto> jobLevel = sysCodeService.getListSysCodeByTypeFlag("ZB09A");
        jobLevel.stream().forEach(e->{
            CodeData codeData = new CodeData();
            BeanUtils.copyProperties(e,codeData);
            codeData.setId(e.getId().toString());
            codeData.setName(e.getCodeName());
            t_rtn.add(codeData);
        });
        return t_rtn;
    }

    /**
     * 获得单位类别列表
     * @param versionSet
     * @return
     */
    private List<CodeData> getUnitTypeList(Set<String> versionSet) {
        List<CodeData> t_rtn = new ArrayList<CodeData>();
        // Same conversion as getA0501BList, applied to the "unitType" code type.
        List<SysCodeListDto> jobLevel = sysCodeService.getListSysCodeByTypeFlag("unitType");
        jobLevel.stream().forEach(e->{
            CodeData codeData = new CodeData();
            BeanUtils.copyProperties(e,codeData);
            codeData.setId(e.getId().toString());
            codeData.setName(e.getCodeName());
            t_rtn.add(codeData);
        });
        return t_rtn;
    }


    /**
     * @Title: getTaskExecutor
     * @Description: 获取线程池对象
     * @return
     */
    private ThreadPoolTaskExecutor getTaskExecutor() {

        // Builds a new pool on each call, and callers own the returned executor. Under standard
        // ThreadPoolExecutor rules, up to 10 threads start first, then up to 25 tasks queue, and
        // only then does the pool grow toward 50 threads.
        ThreadPoolTaskExecutor t_taskExecutor = new ThreadPoolTaskExecutor();
        t_taskExecutor.setCorePoolSize(10);
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                // Exceptions escaping a task on these threads are only printed to standard error;
                // nothing is reported back to the submitter.
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        e.printStackTrace();
                    }
                });
                return thread;
            }
        };
        t_taskExecutor.setThreadFactory(threadFactory);
        t_taskExecutor.setMaxPoolSize(50);
        t_taskExecutor.setKeepAliveSeconds(120);
        t_taskExecutor.setQueueCapacity(25);
        // Once 50 threads are busy and 25 tasks are queued, CallerRunsPolicy runs the next task on
        // the submitting thread, which slows submission instead of rejecting the task.
        t_taskExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        t_taskExecutor.initialize();
        return t_taskExecutor;
    }


}
