/*
 * Serves the summary-statistics endpoints under /API/synthesis: a statistics table header, a check
 * that a year's middle table exists, a count of uploaded subordinate units, and three exports that
 * turn one year's figures into a Word document. Each export builds current- and previous-year
 * query maps through SummaryReportHelper and counts the reporting cadres. It then runs a batch of
 * SynthesisService section calls on a fresh pool from getTaskExecutor, and all of them write into
 * one shared ConcurrentHashMap. Once a CountDownLatch shows every task has finished, the map is
 * merged into a .doc template with Aspose Words, saved under the static folder and handed to
 * CompressUtils with the caller's password.
 */
package com.telvirel.personalmatters.statistic.api.sum;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisReportQueryDTO;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import com.telvirel.personalmatters.statistic.util.SummaryReportHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 录入上报-汇总综合前端控制器
 * </p>
 *
 */
@Api(tags = "录入上报-汇总综合")
@RestController
@RequestMapping("/API/synthesis")
public class SynthesisController {
    private final static Logger S_LOG = LoggerFactory.getLogger(SynthesisController.class);
    @Autowired
    private SummaryReportHelper summaryReportHelper;
    @Autowired
    private IBasicinfoService iBasicinfoService;
    @Autowired
    private SynthesisService synthesisService;
    @Autowired
    private StaMiddleTableService staMiddleTableService;
    @Resource
    private StaImportUnitService staImportUnitService;

    /**
     * Returns the header data for the statistics table. A missing year falls back to the year read
     * from the server clock at request time. The version comes from the logged-in user, so the
     * call needs AuthUtil to find one.
     */
    @ApiOperation(value = "返回统计表头部信息")
    @PostMapping(value = "/sumHead")
    public ReturnMsg sumHead(String town, Integer year) throws ApiException {
        // Calendar.getInstance() uses the server's default time zone, so near New Year the default
        // follows the server clock, not the client's.
        year = year == null ? Calendar.getInstance().get(Calendar.YEAR) : year;
        String version = AuthUtil.getUser().getVersion();
        return ReturnMsg.consSuccess(ConsDataHandler.sumHead(town, "2", version, year));
    }

    /**
     * Checks whether the middle table for the given year exists by handing its name to
     * StaMiddleTableService. Any exception, whether from parsing or from the service, becomes the
     * same failure message telling the user that the year's summary table has not been generated
     * yet.
     */
    @ApiOperation("汇总统计-检查此年度中间表是否存在")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/judgeMiddleTable")
    public ReturnMsg judgeMiddleTable(String year) {
        try {
            // parseInt normalises the year before it is appended, so "2023" and "02023" both give
            // t_sta_middle_2023. A null, an empty string or " 2023" throws NumberFormatException
            // and lands in the catch below.
            return ReturnMsg.consSuccess(staMiddleTableService.judgeMiddleTable("t_sta_middle_" + Integer.parseInt(year)));
        } catch (Exception e) {
            return ReturnMsg.consFail("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
        }
    }

    /**
     * Counts the subordinate units that have uploaded data for the year.
     */
    @ApiOperation("获取下级的上报总数")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/getUnitCountNew")
    public ReturnMsg getUnitCountNew(String year) {
        // A null or empty year throws ApiException, which is not caught here. A value such as
        // "abc" passes this check and then throws NumberFormatException from parseInt.
        if (year == null || "".equals(year)) {
            throw new ApiException("参数错误");
        }
        return ReturnMsg.consSuccess(staImportUnitService.getUploadedUnitCount(1, Integer.parseInt(year)));
    }

    /**
     * Exports the Article 3 summary report. system defaults to reportIndex and pwd to an empty
     * string. secret is optional and is printed as given. If no cadre reported in the year, the
     * response is a success carrying a notice and no file.
     */
    @ApiOperation(value = "导出《规定》第三条汇总综合报告")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "system", paramType = "query", value = "系统/模块", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/exportThirdReport")
    public ReturnMsg exportThirdReport(SynthesisReportQueryDTO synthesisReportQueryDTO,
                                       @RequestParam(value = "system", defaultValue = "reportIndex", required = false) String system,
                                       @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret) {
        // Exceptions raised anywhere below end in one of the two catch branches and come back as a
        // fail ReturnMsg. An interrupt while waiting gets its own retry message.
        try {
            // lastYearParam is derived from the year and the current-year map, so it must be built
            // after currentYearParam. Both maps are then handed to the section tasks.
            Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForInput(synthesisReportQueryDTO, system);
            Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(synthesisReportQueryDTO.getYear(), currentYearParam);
            // A ConcurrentHashMap is used because up to ten pool threads put results into it at
            // the same time. It rejects null values, so any later put whose value is a missing
            // key's null throws NullPointerException and fails the export.
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", synthesisReportQueryDTO.getYear());
            // currentYear is the year after the report year, so "2023" gives "2024". A non-numeric
            // year throws NumberFormatException here and ends in the generic failure branch.
            dataMap.put("currentYear", String.valueOf(Integer.parseInt(synthesisReportQueryDTO.getYear()) + 1));
            int t_actualReportTotalNum = synthesisService.getReportCadreCount(currentYearParam);
            // Returning here, before getTaskExecutor is called, means an empty year creates no
            // pool. The response is still a success, carrying the "no report found" text.
            if (t_actualReportTotalNum == 0)
                return ReturnMsg.consSuccess("未查到" + synthesisReportQueryDTO.getYear() + "年度报告信息。");
            // Last year's reporter count is fetched only after the zero check. It feeds the
            // sections that compare with the previous year.
            int t_actualReportTotalNumLastYear = synthesisService.getReportCadreCount(lastYearParam);
            // The expected count and the actual count are the same number, so the rate is computed
            // from n over n. With 120 reporters the sentence reads 应报告120人，实际报告120人, followed by
            // that rate.
            int t_shouldReportTotalNum = t_actualReportTotalNum;
            String t_reportRate = ConsDataHandler.getProportion100RemoveZero(t_actualReportTotalNum, t_shouldReportTotalNum);
            String reportCadreNumText = "应报告" + t_shouldReportTotalNum + "人，实际报告" + t_actualReportTotalNum + "人，报告" +
                    "率为" + t_reportRate + "%";
            dataMap.put("reportCadreNumText", reportCadreNumText);
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum);
            // A new executor is created for each request and is destroyed only after the latch
            // opens.
            ThreadPoolTaskExecutor t_task = getTaskExecutor();
            // threadNum must equal the number of execute calls below, which is thirteen here. If
            // it were larger, await would block forever. If it were smaller, await could return
            // while tasks are still writing dataMap.
            int threadNum = 13;
            CountDownLatch countDownLatch = new CountDownLatch(threadNum);
            // Failed tasks are counted rather than stopping at the first one. Every task therefore
            // still counts the latch down, and the decision to abort is made once all of them are
            // done.
            AtomicInteger errCount = new AtomicInteger(0);
            // Every task follows the same pattern. It runs one section builder that writes its own
            // keys into dataMap, adds any exception to errCount, and counts the latch down in
            // finally so that a failure cannot leave await waiting.
            t_task.execute(() -> {
                try {
                    synthesisService.consBasicSituation(currentYearParam, dataMap);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consMarriagesSituation(currentYearParam, dataMap);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // Sections that compare with the prior year also receive lastYearParam and
                    // last year's reporter count alongside this year's values.
                    synthesisService.consBodyStatusSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consPassportSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consAbroadSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consPassSiatuation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consExitSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consIntermarrySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consGensMarryySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consEmigrateSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            // This section and the employment one below get only the current-year map and count.
            t_task.execute(() -> {
                try {
                    synthesisService.consUnemigrateSituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consEmploySituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consCriminalSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            // Blocks the request thread until all thirteen tasks have counted down. If the wait is
            // interrupted, the InterruptedException branch restores the interrupt flag and returns
            // a retry message.
            countDownLatch.await();
            // destroy shuts down the per-request pool. It runs after await, so no task is still
            // queued or running at that point.
            t_task.destroy();
            // A single failed section is enough to abort, so a report with a missing section is
            // never written.
            if (errCount.get() > 0) {
                throw new RuntimeException("文件导出失败");
            }
            // The classpath location is URL-decoded so that escaped characters become real ones
            // before the text is used as a file path. For example, a %20 in the path turns into a
            // space.
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            String templateDoc = "thirdReportOutline_temp.doc";
            // Years from 2022 on use the 2022 layout. "2021" keeps thirdReportOutline_temp.doc,
            // while "2023" picks thirdReportOutline_temp_2022.doc.
            if (Integer.valueOf(synthesisReportQueryDTO.getYear()) >= 2022) {
                templateDoc = "thirdReportOutline_temp_2022.doc";
            }
            File templateFile = new File(temPathFront + "preview/" + templateDoc);
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            // Each numbered key copies its base key's value so that the template's numbered merge
            // fields print the same figure, e.g. actualReportCadreNum0 to actualReportCadreNum2
            // all show the reporter count. The base key must already be in the map, or put
            // receives null and throws.
            dataMap.put("actualReportCadreNum0", dataMap.get("actualReportCadreNum"));
            dataMap.put("actualReportCadreNum2", dataMap.get("actualReportCadreNum"));
            dataMap.put("actualReportCadreNum1", dataMap.get("actualReportCadreNum"));
            dataMap.put("cadreNumHasPassport0", dataMap.get("cadreNumHasPassport"));
            dataMap.put("cadreNumHasPassport1", dataMap.get("cadreNumHasPassport"));
            dataMap.put("cadreNumAbroad0", dataMap.get("cadreNumAbroad"));
            dataMap.put("cadreNumAbroad1", dataMap.get("cadreNumAbroad"));
            dataMap.put("cadreNumHasPass0", dataMap.get("cadreNumHasPass"));
            dataMap.put("cadreNumHasPass1", dataMap.get("cadreNumHasPass"));
            dataMap.put("cadreNumExit1", dataMap.get("cadreNumExit"));
            dataMap.put("cadreNumChildrenIntermarry0", dataMap.get("cadreNumChildrenIntermarry"));
            dataMap.put("cadreNumChildrenGensMarry0", dataMap.get("cadreNumChildrenGensMarry"));
            dataMap.put("cadreNumEmigrate0", dataMap.get("cadreNumEmigrate"));
            dataMap.put("cadreNumEmigrate1", dataMap.get("cadreNumEmigrate"));
            dataMap.put("cadreNumEmigrate2", dataMap.get("cadreNumEmigrate"));
            dataMap.put("cadreNumEmigrate3", dataMap.get("cadreNumEmigrate"));
            dataMap.put("cadreNumEmigrate4", dataMap.get("cadreNumEmigrate"));
            dataMap.put("cadreNumEmigrate5", dataMap.get("cadreNumEmigrate"));
            dataMap.put("cadreNumEmigrate6", dataMap.get("cadreNumEmigrate"));
            dataMap.put("cadreNumEmigrate7", dataMap.get("cadreNumEmigrate"));
            dataMap.put("cadreNumEmigrate8", dataMap.get("cadreNumEmigrate"));
            dataMap.put("cadreNumUnEmigrate0", dataMap.get("cadreNumUnEmigrate"));
            dataMap.put("cadreNumEmployUnReport0", dataMap.get("cadreNumEmployUnReport"));
            dataMap.put("cadreRateEmployUnReport0", dataMap.get("cadreRateEmployUnReport"));
            dataMap.put("cadreNumEmploySpouseOverseas0", dataMap.get("cadreNumEmploySpouseOverseas"));
            dataMap.put("cadreRateEmploySpouseOverseas0", dataMap.get("cadreRateEmploySpouseOverseas"));
            dataMap.put("cadreChildrenWithSpouseNumEmploy0", dataMap.get("cadreChildrenWithSpouseNumEmploy"));
            dataMap.put("cadreRateEmployChildrenWithSpouseOverseas0", dataMap.get("cadreRateEmployChildrenWithSpouseOverseas"));
            dataMap.put("cadreRateEmployChildrenWithSpouseOverseas1", dataMap.get("cadreRateEmployChildrenWithSpouseOverseas"));
            dataMap.put("cadreNumEmployChildrenWithSpouseOverseas1", dataMap.get("cadreNumEmployChildrenWithSpouseOverseas"));
            dataMap.put("cadreNumEmployChildrenWithSpouseOverseas0", dataMap.get("cadreNumEmployChildrenWithSpouseOverseas"));
            dataMap.put("cadreNumEmployChildrenWithSpouseOverseas2", dataMap.get("cadreNumEmployChildrenWithSpouseOverseas"));
            dataMap.put("cadreNumCriminalSpouseAndChildren0", dataMap.get("cadreNumCriminalSpouseAndChildren"));
            // year0 repeats the report year string, not currentYear.
            dataMap.put("year0", dataMap.get("year"));
            //密级
            dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret);
            // The marking set just above becomes an empty string when it is blank, which also
            // keeps a null out of the ConcurrentHashMap. secret2 is always empty in this report.
            dataMap.put("secret2", "");
            // First pass over the data keys. moveToMergeField looks for a template field with that
            // name and returns false when there is none, so keys without a field are skipped. Each
            // key targets its own field, so the map's iteration order does not matter.
            dataMap.keySet().stream()
                    .forEach(e -> {
                        try {
                            if (builder.moveToMergeField(e)) {
                                // setName is applied before setNameAscii, so Chinese text uses
                                // 仿宋_GB2312 while Latin letters and digits use Times New Roman,
                                // all at 16 points.
                                builder.getFont().setName("仿宋_GB2312");
                                builder.getFont().setNameAscii("Times New Roman");
                                builder.getFont().setSize(16.0);
                                // Strings are written as they are. Numbers and other objects go
                                // through String.valueOf, so the Integer 120 becomes "120".
                                if (dataMap.get(e) instanceof String) {
                                    builder.write(((String) dataMap.get(e)));
                                } else {
                                    builder.write(String.valueOf(dataMap.get(e)));
                                }
                            }
                        } catch (Exception e1) {
                            // A failure on one field is only printed. The remaining fields are
                            // still filled and the export goes on.
                            e1.printStackTrace();
                        }
                    });
            // Second pass over the merge field names the document still holds. Each name is
            // visited once; it is filled from dataMap when a value is present and blanked
            // otherwise.
            Map<String, String> otherMap = Maps.newHashMap();
            String[] fieldNames = doc.getMailMerge().getFieldNames();
            for (int i = 0; i < fieldNames.length; i++) {
                // Only the keys of otherMap are used; its empty-string values are never read.
                otherMap.put(fieldNames[i], "");
            }
            otherMap.keySet().stream()
                    .forEach(e -> {
                        try {
                            if (builder.moveToMergeField(e)) {
                                builder.getFont().setName("仿宋_GB2312");
                                builder.getFont().setNameAscii("Times New Roman");
                                builder.getFont().setSize(16.0);
                                if (dataMap.get(e) instanceof String) {
                                    builder.write(((String) dataMap.get(e)));
                                } else {
                                    // A field name with no entry in dataMap gives null here. It is
                                    // written as an empty string so the field prints blank instead
                                    // of "null".
                                    builder.write(dataMap.get(e) == null ? "" : String.valueOf(dataMap.get(e)));
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    });
            // The file name starts with a prefix derived from the highest security class recorded
            // for the year, followed by the report name from getWordName.
            String fileName = SecurityUtil.prefix(iBasicinfoService.getMaxSecurityClass(synthesisReportQueryDTO.getYear()))
                    + summaryReportHelper.getWordName("input", synthesisReportQueryDTO.getYear(), "", "third");
            // The document is saved in the static folder under the decoded classpath location. The
            // path put in the map below is relative to that same location.
            doc.save(temPathFront + "static" + File.separator + fileName);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            // CompressUtils receives the relative path, the file name and the password. The "path"
            // entry it returns is sent back as the response data.
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (InterruptedException e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            // await clears the interrupt flag when it throws, so the flag is set again here to let
            // callers further up the thread still see the interrupt.
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败，请重试");
        } catch (Exception e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            return ReturnMsg.consFail("文件导出失败");
        }
    }

    /**
     * Exports the Article 4 summary report with the same flow as exportThirdReport, using ten
     * section tasks and a single template. Unlike the third report, there is no currentYear key,
     * the secret marking gets a line break appended, and the file name has no security-class
     * prefix.
     */
    @ApiOperation(value = "导出《规定》第四条汇总综合报告")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "system", paramType = "query", value = "系统/模块", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/exportFourthReport")
    public ReturnMsg exportFourthReport(SynthesisReportQueryDTO synthesisReportQueryDTO,
                                        @RequestParam(value = "system", defaultValue = "reportIndex", required = false) String system,
                                        @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret) {
        try {
            Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForInput(synthesisReportQueryDTO, system);
            Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(synthesisReportQueryDTO.getYear(), currentYearParam);
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", synthesisReportQueryDTO.getYear());
            int t_actualReportTotalNum = synthesisService.getReportCadreCount(currentYearParam);
            if (t_actualReportTotalNum == 0)
                return ReturnMsg.consSuccess("未查到" + synthesisReportQueryDTO.getYear() + "年度报告信息。");
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum);
            // As in the third report, last year's count is queried only once the year is known to
            // have reporters.
            int t_actualReportTotalNumLastYear = synthesisService.getReportCadreCount(lastYearParam);
            // Set before any task is submitted: the tasks copy this same map while they run, and
            // only the business tasks read "prefixCapital". From 2025 the value is "received",
            // before that "personal".
            if (Integer.parseInt(synthesisReportQueryDTO.getYear()) >= 2025) {
                currentYearParam.put("prefixCapital", "received");
            } else {
                currentYearParam.put("prefixCapital", "personal");
            }
            ThreadPoolTaskExecutor t_task = getTaskExecutor();
            // With ten tasks and a core size of ten, each task gets its own thread and nothing
            // waits in the queue.
            int threadNum = 10;
            CountDownLatch countDownLatch = new CountDownLatch(threadNum);
            AtomicInteger errCount = new AtomicInteger(0);
            // Same task pattern as the third report: errors are printed and counted, and finally
            // always counts the latch down.
            t_task.execute(() -> {
                try {
                    synthesisService.consSalarySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consIncomeSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consHouseSituation0401(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consHouseSituationNo60401(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consInvestSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // The last five sections take only the current-year map and count, not last
                    // year's.
                    synthesisService.consBusinessSituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consAgencyBusinessSituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consStockBusinessSituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consOverseasDepositSituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consOverseasInvestSituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            // Waits until all ten tasks have finished before any result is read or copied.
            countDownLatch.await();
            // The pool is released before the document work starts, so it stays idle for no longer
            // than it must.
            t_task.destroy();
            if (errCount.get() > 0) {
                throw new RuntimeException("文件导出失败");
            }
            dataMap.put("cadreNumIncome0", dataMap.get("cadreNumIncome"));
            dataMap.put("cadreNumIncome1", dataMap.get("cadreNumIncome"));
            dataMap.put("cadreNumIncome2", dataMap.get("cadreNumIncome"));
            dataMap.put("cadreNumIncome3", dataMap.get("cadreNumIncome"));
            dataMap.put("cadreNumIncome4", dataMap.get("cadreNumIncome"));
            // cadreNumHouseNo60 copies cadreNumHouseNo6. The trailing 0 is the alias suffix, not
            // part of the base name, and the same holds for cadreHouseNumNo60.
            dataMap.put("cadreNumHouseNo60", dataMap.get("cadreNumHouseNo6"));
            dataMap.put("cadreHouseNumNo60", dataMap.get("cadreHouseNumNo6"));
            dataMap.put("cadreNumInvest0", dataMap.get("cadreNumInvest"));
            dataMap.put("cadreNumInvest1", dataMap.get("cadreNumInvest"));
            dataMap.put("cadreNumInvest2", dataMap.get("cadreNumInvest"));
            dataMap.put("cadreNumInvest3", dataMap.get("cadreNumInvest"));
            dataMap.put("cadreNumInvest4", dataMap.get("cadreNumInvest"));
            dataMap.put("cadreNumInvest5", dataMap.get("cadreNumInvest"));
            dataMap.put("cadreNumBusiness0", dataMap.get("cadreNumBusiness"));
            dataMap.put("cadreNumBusiness1", dataMap.get("cadreNumBusiness"));
            dataMap.put("cadreNumBusiness2", dataMap.get("cadreNumBusiness"));
            dataMap.put("cadreNumBusiness3", dataMap.get("cadreNumBusiness"));
            dataMap.put("cadreNumAgencyBusiness0", dataMap.get("cadreNumAgencyBusiness"));
            dataMap.put("cadreNumAgencyBusiness1", dataMap.get("cadreNumAgencyBusiness"));
            dataMap.put("cadreNumAgencyBusiness2", dataMap.get("cadreNumAgencyBusiness"));
            dataMap.put("cadreNumAgencyBusiness3", dataMap.get("cadreNumAgencyBusiness"));
            dataMap.put("cadreNumStockBusiness0", dataMap.get("cadreNumStockBusiness"));
            dataMap.put("cadreNumStockBusiness1", dataMap.get("cadreNumStockBusiness"));
            dataMap.put("cadreNumStockBusiness2", dataMap.get("cadreNumStockBusiness"));
            dataMap.put("cadreNumStockBusiness3", dataMap.get("cadreNumStockBusiness"));
            dataMap.put("cadreNumStockBusiness4", dataMap.get("cadreNumStockBusiness"));
            dataMap.put("cadreNumOverseasDeposit0", dataMap.get("cadreNumOverseasDeposit"));
            dataMap.put("cadreNumOverseasDeposit1", dataMap.get("cadreNumOverseasDeposit"));
            dataMap.put("cadreNumOverseasInvest2", dataMap.get("cadreNumOverseasInvest"));
            dataMap.put("cadreNumOverseasInvest1", dataMap.get("cadreNumOverseasInvest"));
            dataMap.put("cadreNumOverseasInvest0", dataMap.get("cadreNumOverseasInvest"));
            dataMap.put("cadreCountOverseasInvest0", dataMap.get("cadreCountOverseasInvest"));
            dataMap.put("cadreNumHouse0", dataMap.get("cadreNumHouse"));
            dataMap.put("cadreHouseNum0", dataMap.get("cadreHouseNum"));
            dataMap.put("year0", dataMap.get("year"));
            //密级
            dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret + "\r\n");
            // The marking set just above gets CR LF appended when it is not blank, so "X" is
            // stored as "X\r\n". A blank marking is stored as an empty string.
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            // This report always uses fourthReportOutline_temp.doc, whatever the year.
            File templateFile = new File(temPathFront + "preview/fourthReportOutline_temp.doc");
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            // Same two-pass fill as the third report: data keys first, then every remaining field
            // name, with blanks where no value exists.
            dataMap.keySet().stream()
                    .forEach(e -> {
                        try {
                            if (builder.moveToMergeField(e)) {
                                builder.getFont().setName("仿宋_GB2312");
                                builder.getFont().setNameAscii("Times New Roman");
                                builder.getFont().setSize(16.0);
                                if (dataMap.get(e) instanceof String) {
                                    builder.write(((String) dataMap.get(e)));
                                } else {
                                    builder.write(String.valueOf(dataMap.get(e)));
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    });
            Map<String, String> otherMap = Maps.newHashMap();
            String[] fieldNames = doc.getMailMerge().getFieldNames();
            for (int i = 0; i < fieldNames.length; i++) {
                otherMap.put(fieldNames[i], "");
            }
            otherMap.keySet().stream()
                    .forEach(e -> {
                        try {
                            if (builder.moveToMergeField(e)) {
                                builder.getFont().setName("仿宋_GB2312");
                                builder.getFont().setNameAscii("Times New Roman");
                                builder.getFont().setSize(16.0);
                                if (dataMap.get(e) instanceof String) {
                                    builder.write(((String) dataMap.get(e)));
                                } else {
                                    builder.write(dataMap.get(e) == null ? "" : String.valueOf(dataMap.get(e)));
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    });
            // Unlike the other two exports, no security-class prefix is added here.
            String fileName = summaryReportHelper.getWordName("input", synthesisReportQueryDTO.getYear(), "", "fourth");
            doc.save(temPathFront + "static" + File.separator + fileName);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (InterruptedException e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            // Restores the interrupt flag that await cleared, as in the third report.
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败，请重试");
        } catch (Exception e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            return ReturnMsg.consFail("文件导出失败");
        }
    }

    /**
     * Builds and initializes a new ThreadPoolTaskExecutor for one export, and the caller must
     * destroy it. The pool creates up to ten core threads, then queues the next 25 tasks, and only
     * adds threads up to 50 once the queue is full. The 10, 13 and 17 task batches therefore run
     * at most ten at a time, with 0, 3 or 7 tasks queued.
     */
    private ThreadPoolTaskExecutor getTaskExecutor() {
        ThreadPoolTaskExecutor t_taskExecutor = new ThreadPoolTaskExecutor();
        t_taskExecutor.setCorePoolSize(10);
        // Every thread gets a handler that prints any throwable escaping a task. The export tasks
        // catch Exception themselves, so this handler only sees what they let through, such as an
        // Error.
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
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
        // Threads above the core size end after 120 idle seconds.
        t_taskExecutor.setKeepAliveSeconds(120);
        t_taskExecutor.setQueueCapacity(25);
        // CallerRunsPolicy runs a rejected task on the submitting request thread instead of
        // throwing. That only happens when more than 75 tasks are in flight (50 threads plus 25
        // queued), so batches of up to 17 never reach it.
        t_taskExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        // initialize must run before execute, because it creates the underlying ThreadPoolExecutor
        // from the settings above.
        t_taskExecutor.initialize();
        return t_taskExecutor;
    }

    /**
     * Exports the family-assets summary report on the 2023 layout. It follows the fourth report's
     * flow with seventeen section builders and a fixed template. Task failures go to S_LOG rather
     * than being printed, and the file name gets the security-class prefix as in the third report.
     */
    @ApiOperation(value = "导出家产汇总综合报告")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "system", paramType = "query", value = "系统/模块", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/exportFourthReport")
    public ReturnMsg exportFourthReport2023(SynthesisReportQueryDTO synthesisReportQueryDTO,
                                            @RequestParam(value = "system", defaultValue = "reportIndex", required = false) String system,
                                            @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret) {
        try {
            Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForInput(synthesisReportQueryDTO, system);
            Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(synthesisReportQueryDTO.getYear(), currentYearParam);
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", synthesisReportQueryDTO.getYear());
            int t_actualReportTotalNum = synthesisService.getReportCadreCount(currentYearParam);
            if (t_actualReportTotalNum == 0)
                return ReturnMsg.consSuccess("未查到" + synthesisReportQueryDTO.getYear() + "年度报告信息。");
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum);
            int t_actualReportTotalNumLastYear = synthesisService.getReportCadreCount(lastYearParam);
            // Same year switch as the fourth report, set before any task copies the map.
            if (Integer.parseInt(synthesisReportQueryDTO.getYear()) >= 2025) {
                currentYearParam.put("prefixCapital", "received");
            } else {
                currentYearParam.put("prefixCapital", "personal");
            }
            ThreadPoolTaskExecutor t_task = getTaskExecutor();
            // Seventeen tasks: ten start at once on core threads, and the other seven wait in the
            // queue until a thread frees up.
            int threadNum = 17;
            CountDownLatch countDownLatch = new CountDownLatch(threadNum);
            AtomicInteger errCount = new AtomicInteger(0);
            // Same pattern as the other exports, except the exception is logged through the class
            // logger.
            t_task.execute(() -> {
                try {
                    synthesisService.consSalarySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consIncomeSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // The two house sections here use their 2023 variants in place of
                    // consHouseSituation0401 and consHouseSituationNo60401, which
                    // exportFourthReport calls.
                    synthesisService.consHouseSituation2023(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consHouseSituationNo62023(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consOverseasHouse(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consStock(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consOverseasStock(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consFund(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consOverseasFund(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consInsurance(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consOverseasInsurance(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consInvestSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // Overseas investment and the three business sections use their 2023 variants,
                    // while consOverseasDepositSituation below is shared with exportFourthReport.
                    synthesisService.consOverseasInvestSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consBusinessSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consAgencyBusinessSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consStockBusinessSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    synthesisService.consOverseasDepositSituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e1) {
                    S_LOG.error(e1.getMessage(), e1);
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            // Waits for all seventeen tasks; any failure among them aborts the export just below.
            countDownLatch.await();
            t_task.destroy();
            if (errCount.get() > 0) {
                throw new RuntimeException("文件导出失败");
            }
            dataMap.put("cadreNumIncome0", dataMap.get("cadreNumIncome"));
            dataMap.put("cadreNumIncome1", dataMap.get("cadreNumIncome"));
            dataMap.put("cadreNumIncome2", dataMap.get("cadreNumIncome"));
            dataMap.put("cadreNumIncome3", dataMap.get("cadreNumIncome"));
            dataMap.put("cadreNumIncome4", dataMap.get("cadreNumIncome"));
            dataMap.put("cadreNumHouseNo60", dataMap.get("cadreNumHouseNo6"));
            dataMap.put("cadreHouseNumNo60", dataMap.get("cadreHouseNumNo6"));
            dataMap.put("cadreNumInvest0", dataMap.get("cadreNumInvest"));
            dataMap.put("cadreNumInvest1", dataMap.get("cadreNumInvest"));
            dataMap.put("cadreNumInvest2", dataMap.get("cadreNumInvest"));
            dataMap.put("cadreNumInvest3", dataMap.get("cadreNumInvest"));
            dataMap.put("cadreNumInvest4", dataMap.get("cadreNumInvest"));
            dataMap.put("cadreNumInvest5", dataMap.get("cadreNumInvest"));
            dataMap.put("cadreNumBusiness0", dataMap.get("cadreNumBusiness"));
            dataMap.put("cadreNumBusiness1", dataMap.get("cadreNumBusiness"));
            dataMap.put("cadreNumBusiness2", dataMap.get("cadreNumBusiness"));
            dataMap.put("cadreNumBusiness3", dataMap.get("cadreNumBusiness"));
            // cadreNumBusinessOther and cadreNumStockBusinessOther are extra aliases that only
            // this export fills.
            dataMap.put("cadreNumBusinessOther", dataMap.get("cadreNumBusiness"));
            dataMap.put("cadreNumAgencyBusiness0", dataMap.get("cadreNumAgencyBusiness"));
            dataMap.put("cadreNumAgencyBusiness1", dataMap.get("cadreNumAgencyBusiness"));
            dataMap.put("cadreNumAgencyBusiness2", dataMap.get("cadreNumAgencyBusiness"));
            dataMap.put("cadreNumAgencyBusiness3", dataMap.get("cadreNumAgencyBusiness"));
            dataMap.put("cadreNumStockBusiness0", dataMap.get("cadreNumStockBusiness"));
            dataMap.put("cadreNumStockBusiness1", dataMap.get("cadreNumStockBusiness"));
            dataMap.put("cadreNumStockBusiness2", dataMap.get("cadreNumStockBusiness"));
            dataMap.put("cadreNumStockBusiness3", dataMap.get("cadreNumStockBusiness"));
            dataMap.put("cadreNumStockBusiness4", dataMap.get("cadreNumStockBusiness"));
            dataMap.put("cadreNumStockBusinessOther", dataMap.get("cadreNumStockBusiness"));
            dataMap.put("cadreNumOverseasDeposit0", dataMap.get("cadreNumOverseasDeposit"));
            dataMap.put("cadreNumOverseasDeposit1", dataMap.get("cadreNumOverseasDeposit"));
            dataMap.put("cadreNumHouse0", dataMap.get("cadreNumHouse"));
            dataMap.put("cadreHouseNum0", dataMap.get("cadreHouseNum"));
            dataMap.put("year0", dataMap.get("year"));
            // Chooses the wording for six template fields by year. From 2025 on, all six read 实缴.
            // Before that, SJRJ1 to SJRJ4 read 出资 and SJRJ5 and SJRJ6 read 认缴, so year "2024"
            // writes 出资 in fields 1 to 4.
            if (Integer.parseInt(synthesisReportQueryDTO.getYear()) >= 2025) {
                dataMap.put("SJRJ1", "实缴");
                dataMap.put("SJRJ2", "实缴");
                dataMap.put("SJRJ3", "实缴");
                dataMap.put("SJRJ4", "实缴");
                dataMap.put("SJRJ5", "实缴");
                dataMap.put("SJRJ6", "实缴");
            } else {
                dataMap.put("SJRJ1", "出资");
                dataMap.put("SJRJ2", "出资");
                dataMap.put("SJRJ3", "出资");
                dataMap.put("SJRJ4", "出资");
                dataMap.put("SJRJ5", "认缴");
                dataMap.put("SJRJ6", "认缴");
            }
            //密级
            dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret + "\r\n");
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            // The 2022 template is used for every year this endpoint receives. The secret marking
            // above gets the same CR LF handling as in exportFourthReport.
            File templateFile = new File(temPathFront + "preview/fourthReportOutline_temp_2022.doc");
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            dataMap.keySet().stream()
                    .forEach(e -> {
                        try {
                            if (builder.moveToMergeField(e)) {
                                builder.getFont().setName("仿宋_GB2312");
                                builder.getFont().setNameAscii("Times New Roman");
                                builder.getFont().setSize(16.0);
                                if (dataMap.get(e) instanceof String) {
                                    builder.write(((String) dataMap.get(e)));
                                } else {
                                    builder.write(String.valueOf(dataMap.get(e)));
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    });
            Map<String, String> otherMap = Maps.newHashMap();
            String[] fieldNames = doc.getMailMerge().getFieldNames();
            for (int i = 0; i < fieldNames.length; i++) {
                otherMap.put(fieldNames[i], "");
            }
            otherMap.keySet().stream()
                    .forEach(e -> {
                        try {
                            if (builder.moveToMergeField(e)) {
                                builder.getFont().setName("仿宋_GB2312");
                                builder.getFont().setNameAscii("Times New Roman");
                                builder.getFont().setSize(16.0);
                                if (dataMap.get(e) instanceof String) {
                                    builder.write(((String) dataMap.get(e)));
                                } else {
                                    builder.write(dataMap.get(e) == null ? "" : String.valueOf(dataMap.get(e)));
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    });
            // The security-class prefix is derived from the report year, as in exportThirdReport.
            String fileName = SecurityUtil.prefix(iBasicinfoService.getMaxSecurityClass(synthesisReportQueryDTO.getYear()))
                    + summaryReportHelper.getWordName("input", synthesisReportQueryDTO.getYear(), "", "fourth");
            doc.save(temPathFront + "static" + File.separator + fileName);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (InterruptedException e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            // Restores the interrupt flag that await cleared before the retry message is returned.
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败，请重试");
        } catch (Exception e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            return ReturnMsg.consFail("文件导出失败");
        }
    }
}
