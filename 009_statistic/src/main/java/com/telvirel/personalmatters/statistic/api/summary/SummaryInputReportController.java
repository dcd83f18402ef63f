/*
 * Serves HTTP export endpoints that build the third and fourth summary reports as Word documents
 * for three cadre groups: the bureau, young and first subtypes. Each endpoint builds current-year
 * and last-year query parameter maps through SummaryReportHelper, counts the reporting cadres,
 * then runs several SynthesisService section builders in parallel on a fresh thread pool, all
 * writing into one shared ConcurrentHashMap. Once a CountDownLatch shows that every task has
 * finished and none failed, the map values are written into the merge fields of a year-specific
 * template with Aspose.Words. The document is then saved under the static folder and handed to
 * CompressUtils. Fourth reports pick one of two private task sets by year.
 */
package com.telvirel.personalmatters.statistic.api.summary;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import com.telvirel.personalmatters.statistic.util.SummaryReportHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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
 * Spring REST controller mounted under /API/summaryReport/i/, with one exportThird and one
 * exportFourth POST endpoint per subtype, two private task runners and a pool factory. Its fields
 * are only injected helpers, a logger and constants. Every endpoint creates its own parameter
 * maps, data map, latch, error counter and executor, so concurrent requests share no data through
 * the fields of this class.
 */
@Api(tags = "录入上报-汇总综合报告")
@RestController
@RequestMapping("/API/summaryReport/i/")
public class SummaryInputReportController {

    /**
     * Used for failures in the endpoints' catch blocks and in the exportFourth2023 tasks; the
     * other task sets only print stack traces.
     */
    private final static Logger log = LoggerFactory.getLogger(SummaryInputReportController.class);

    /**
     * Builds the query parameter maps, adds the subtype arguments, and resolves the template and
     * output file names. Every endpoint calls it before any task runs and again when picking
     * files.
     */
    @Autowired
    private SummaryReportHelper summaryReportHelper;

    /**
     * Supplies the reporting-cadre counts and every cons section builder. Each builder receives
     * the shared dataMap and puts its results there. The copy blocks and the template later read
     * those results by key.
     */
    @Autowired
    private SynthesisService synthesisService;

    private final String SUBTYPE_BUREAU = "bureau"; // 正局级
    private final String SUBTYPE_YOUNG = "young"; // 年轻干部
    private final String SUBTYPE_FIRST = "first"; // 一把手
    /**
     * Passed as the first argument of getWordName by every endpoint here, so all six endpoints
     * build their file names with this same type value.
     */
    private final String TYPE_INPUT = "input"; // 录入报表
    /**
     * The report type selects the template, through getWordTemplate together with the year, and it
     * also feeds the output file name. Third reports additionally drop the document's first
     * section before saving; fourth reports keep every section.
     */
    private final String REPORTTYPE_THIRD = "third"; // 模板类型：第三条
    private final String REPORTTYPE_FOURTH = "fourth"; // 模板类型：第四条

    /**** 正局级 ****/

    @ApiOperation("导出汇总综合报告第3家事-正局级")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "system", paramType = "query", value = "系统/模块", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/" + SUBTYPE_BUREAU + "/exportThird")
    public ReturnMsg exportThird(
            @RequestParam(value = "system", defaultValue = "reportIndex", required = false) String system, String year,
            String unitIds, String versions,
            @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret,
            HttpServletRequest request, HttpServletResponse response
    ) {
        // Pipeline for the bureau third report. It builds the parameters, stops early on zero
        // reporters and runs 13 section tasks into dataMap. After the wait it fails on any task
        // error, then fills the template in two passes and saves it. The whole body sits in one
        // try, so an exception from parsing, queries, template loading or saving becomes a failure
        // ReturnMsg instead of reaching Spring.
        try {
            // The system parameter defaults to reportIndex when absent. Year, unitIds and versions
            // are bound by name with no default, so they can arrive as null; the Swagger required
            // flags only document them and do not enforce them.
            Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForInput(year, unitIds, system, versions);
            // Adds the bureau-specific arguments to the current-year map: a name string followed
            // by seven code strings. firstExportThird passes a different name and codes here,
            // while exportFourth passes exactly these arguments.
            summaryReportHelper.addSpecialQuerySql(currentYearParam, SUBTYPE_BUREAU, "a0501B", "6221", "6501", "6521", "6401", "6411", "6421");
            // Called after addSpecialQuerySql, so it receives currentYearParam with the subtype
            // arguments already added.
            Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(year, currentYearParam);
            // A ConcurrentHashMap is used because the 13 tasks below put into it from different
            // pool threads at the same time. It rejects null keys and null values, so any put of a
            // null throws NullPointerException and ends the export in the generic failure branch.
            // That includes a later copy of a key that no task wrote.
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", year);
            // The year must parse as an int. For year 2021, currentYear becomes the string 2022. A
            // non-numeric or null year throws NumberFormatException here, before any count query,
            // and the outer catch reports it as an export failure.
            dataMap.put("currentYear", String.valueOf(Integer.parseInt(year) + 1));
            // Counts the cadres matching the current-year parameters. The count is shown as
            // actualReportCadreNum and is passed to most section builders.
            int t_actualReportTotalNum = synthesisService.getReportCadreCount(currentYearParam);
            // With zero reporters the endpoint returns a success result whose message says no
            // report data was found for the year, and it creates no pool, template or file. A
            // success result therefore does not always carry a file path.
            if (t_actualReportTotalNum == 0) {
                return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
            }
            // Sentence written into the ReportCadreNumText field; for example, 35 reporters give
            // 正局级干部共35人. The young endpoint writes a differently spelled key, reportCadreNumText.
            dataMap.put("ReportCadreNumText", "正局级干部共" + t_actualReportTotalNum + "人");
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum); // 实际报告的人数

            // The last-year count may be zero. It is passed unchanged to the builders that also
            // take the last-year parameters, and nothing in this method checks it.
            int t_actualReportTotalNumLastYear = synthesisService.getReportCadreCount(lastYearParam); // 上年度实际报告人数
            // A new executor for this request only, shut down with destroy after the latch
            // completes. Its sizing, and why at most ten of these tasks run at once, is explained
            // at getTaskExecutor.
            ThreadPoolTaskExecutor t_task = getTaskExecutor();
            // The latch count must equal the number of execute calls that follow, 13 here. A
            // larger count makes await block forever. A smaller one lets the template be filled
            // while some tasks are still writing into dataMap.
            CountDownLatch countDownLatch = new CountDownLatch(13);
            // Shared failure counter. Tasks only increment it, and it is read once after await;
            // countDown happens-before the return from await, so every increment is visible at
            // that check.
            AtomicInteger errCount = new AtomicInteger(0);
            // Every task follows one pattern: it runs one builder, counts any Exception in
            // errCount, and counts down in finally. The finally makes the latch reach zero even
            // when a builder throws; without it, a failing task would leave await blocked for
            // good.
            t_task.execute(() -> {
                try {
                    // 基本情况
                    synthesisService.consBasicSituation(currentYearParam, dataMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            // The marriage builder, like the basic one above, takes only the current parameters
            // and dataMap, with no count and no last-year data.
            t_task.execute(() -> {
                try {
                    // 婚姻情况
                    synthesisService.consMarriagesSituation(currentYearParam, dataMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            // From here on, most builders also receive lastYearParam and both counts. The two
            // counts are effectively final locals, which is what allows the lambdas to capture
            // them.
            t_task.execute(() -> {
                try {
                    // 身体情况
                    synthesisService.consBodyStatusSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 持有护照情况
                    synthesisService.consPassportSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 出国（境）情况
                    synthesisService.consAbroadSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 持有通行证情况
                    synthesisService.consPassSiatuation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 出境（离境）情况
                    synthesisService.consExitSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 配偶、子女与外国人婚姻情况
                    synthesisService.consIntermarrySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 配偶、子女婚姻情况
                    synthesisService.consGensMarryySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 移居国（境）外情况
                    synthesisService.consEmigrateSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            // The non-emigration builder and the employment builder that follows take the current
            // count, but no last-year parameters or count.
            t_task.execute(() -> {
                try {
                    // 未移居国（境）外情况
                    synthesisService.consUnemigrateSituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 配偶、子女及其配偶在国（境）外就业情况
                    synthesisService.consEmploySituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 配偶、子女刑事情况
                    synthesisService.consCriminalSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });

            // Blocks the request thread until all 13 tasks have counted down. If the thread is
            // interrupted while waiting, InterruptedException skips everything below and lands in
            // the catch that restores the interrupt flag.
            countDownLatch.await();
            // Runs only after the latch has reached zero, so every task has passed its finally
            // block. destroy then shuts the per-request pool down so its threads are released.
            t_task.destroy();
            // One failed section fails the whole export. The RuntimeException is caught below and
            // the caller gets the generic failure message, even though dataMap already holds the
            // results of the tasks that succeeded.
            if (errCount.get() > 0) {
                throw new RuntimeException("文件导出失败");
            }
            // The class path is URL-decoded as UTF-8 so that percent escapes, such as %20 for a
            // space, become real characters before the string is used as a file system path. The
            // same prefix serves both the preview template folder and the static output folder.
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            // The template name depends only on the year and the report type, not on the subtype,
            // so all three third-report endpoints for a year fill the same template file. The
            // prefix and the folder name are joined without inserting a separator.
            File templateFile = new File(temPathFront + "preview" + File.separator + summaryReportHelper.getWordTemplate(year, REPORTTYPE_THIRD));
            // A missing or unreadable template throws here, after all database work is done, and
            // the export ends in the generic failure branch.
            Document doc = new Document(templateFile.getAbsolutePath());
            // The builder's cursor is moved from field to field below, and text is written at the
            // cursor. Font settings made on it carry over to later writes.
            DocumentBuilder builder = new DocumentBuilder(doc);

            // Aspose moveToMergeField removes the merge field it moves to, so one call fills one
            // field. A value that the template shows in several places needs a distinctly named
            // field for each place, which is why the count is copied to three suffixed keys.
            dataMap.put("actualReportCadreNum0", dataMap.get("actualReportCadreNum"));
            dataMap.put("actualReportCadreNum2", dataMap.get("actualReportCadreNum"));
            dataMap.put("actualReportCadreNum1", dataMap.get("actualReportCadreNum"));

            // ================== 模板中重复引用的字段 ================
            dataMap.put("cadreNumHasPassport0", dataMap.get("cadreNumHasPassport"));
            // These copies must run after await, because the tasks write the source keys. Each
            // source key must also exist: a missing one makes get return null, and the
            // ConcurrentHashMap then rejects the put.
            dataMap.put("cadreNumHasPassport1", dataMap.get("cadreNumHasPassport"));
            dataMap.put("cadreNumAbroad0", dataMap.get("cadreNumAbroad"));
            dataMap.put("cadreNumAbroad1", dataMap.get("cadreNumAbroad"));
            dataMap.put("cadreNumHasPass0", dataMap.get("cadreNumHasPass"));
            dataMap.put("cadreNumHasPass1", dataMap.get("cadreNumHasPass"));
            dataMap.put("cadreNumExit1", dataMap.get("cadreNumExit"));
            dataMap.put("cadreNumChildrenIntermarry0", dataMap.get("cadreNumChildrenIntermarry"));
            dataMap.put("cadreNumChildrenGensMarry0", dataMap.get("cadreNumChildrenGensMarry"));
            // cadreNumEmigrate is copied under nine suffixes, 0 to 8, so together with the
            // original key it can fill ten separately named fields.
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
            // Rates are copied like counts. Whatever object type the builder stored is kept, and
            // it is turned into text only when written.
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
            // year0 repeats the raw year string for a second field. currentYear, set earlier, is
            // the year plus one and has no copy.
            dataMap.put("year0", dataMap.get("year"));
            // StringUtils.isBlank treats null, empty and whitespace-only input alike, so any of
            // them becomes an empty string. This keeps null out of the map and writes nothing
            // visible.
            dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret);
            // secret2 holds the same text followed by a carriage return and line feed; for secret
            // ABC it is ABC plus CRLF. For blank input it is empty, without the line break.
            dataMap.put("secret2", StringUtils.isBlank(secret) ? "" : secret + "\r\n");
            // First pass: for each key in dataMap, in the map's iteration order, the cursor moves
            // to the first remaining merge field of that name and the value is written there. Keys
            // with no matching field make moveToMergeField return false and are skipped.
            dataMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        // Font properties are set again before every write. setName changes the
                        // font for all script ranges, so it must come first; setNameAscii then
                        // overrides only the ASCII range. Reversing the two calls would let
                        // setName overwrite the ASCII font.
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        // Size is given in points, so every inserted value is 16-point text.
                        builder.getFont().setSize(16);
                        // Values are never null in this pass because the keys come from the map
                        // itself. Strings are written unchanged, and other objects, such as the
                        // Integer count, go through String.valueOf, so 35 is written as 35.
                        if (dataMap.get(e) instanceof String) {
                            builder.write((String) dataMap.get(e));
                        } else {
                            builder.write(String.valueOf(dataMap.get(e)));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            // A HashMap serves as a set of remaining field names, so a name that still occurs
            // several times is visited only once in this pass.
            Map<String, String> otherMap = Maps.newHashMap();
            // Read after the first pass, so it lists only fields that pass did not consume: names
            // with no dataMap key, and further occurrences of names already filled once.
            String[] fieldNames = doc.getMailMerge().getFieldNames();
            for (int i = 0; i < fieldNames.length; i++) {
                otherMap.put(fieldNames[i], "");
            }
            otherMap.keySet().stream().forEach(e -> {
                try {
                    // The value comes from dataMap, not from otherMap. The empty strings in
                    // otherMap only hold the key set, so a remaining field whose name has no
                    // dataMap entry is written as an empty string.
                    if (builder.moveToMergeField(e)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e) instanceof String) {
                            builder.write((String) dataMap.get(e));
                        } else {
                            builder.write(dataMap.get(e) == null ? "" : String.valueOf(dataMap.get(e)));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            // The name is built from the input type, the year, the bureau subtype and the third
            // report type, and it is used both for saving and in the returned map.
            String fileName = summaryReportHelper.getWordName(TYPE_INPUT, year, SUBTYPE_BUREAU, REPORTTYPE_THIRD);
            // Third reports only: after filling, the template's first section is removed, so
            // whatever it contained, including any fields filled there, is absent from the saved
            // file.
            doc.getFirstSection().remove();
            // Saved under the static folder beside preview. Aspose picks the output format from
            // the file name's extension.
            doc.save(temPathFront + "static" + File.separator + fileName);
            Map<String, Object> map = new HashMap<>();
            // The path is relative, static plus the file name, not the absolute location used for
            // saving.
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            // CompressUtils receives the relative path and the name together with pwd, which
            // defaults to an empty string. The client gets the path entry of its result as the
            // success data.
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (InterruptedException e) {
            // An interrupt while waiting on the latch is logged and answered with a message asking
            // the caller to retry.
            log.error(e.getMessage(), e);
            e.printStackTrace();
            // Catching InterruptedException clears the thread's interrupt status, so it is set
            // again here for code further up the request thread to see.
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败，请重试");
        } catch (Exception e) {
            // Any other exception ends here and gives the generic failure message. This includes
            // the RuntimeException raised for failed tasks, NumberFormatException from the year,
            // NullPointerException from a null put, and Aspose load or save errors.
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail("文件导出失败");
        }
    }

    @ApiOperation("导出汇总综合报告第4家产-正局级")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "system", paramType = "query", value = "系统/模块", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/" + SUBTYPE_BUREAU + "/exportFourth")
    public ReturnMsg exportFourth(
            String progressKey,
            @RequestParam(value = "system", defaultValue = "reportIndex", required = false) String system, String year,
            String unitIds, String versions,
            @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret,
            HttpServletRequest request, HttpServletResponse response
    ) {
        // Bureau fourth report. It uses the same parameter setup and zero check as exportThird,
        // but the section tasks run inside one of two private methods chosen by year. After that,
        // suffixed copies are added and the template is filled in the same two passes. Neither
        // currentYear nor a cadre-count sentence is put here.
        try {
            Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForInput(year, unitIds, system, versions);
            // Same subtype arguments as exportThird, so both bureau endpoints query with identical
            // parameters.
            summaryReportHelper.addSpecialQuerySql(currentYearParam, SUBTYPE_BUREAU, "a0501B", "6221", "6501", "6521", "6401", "6411", "6421");
            Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(year, currentYearParam);
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", year);
            int t_actualReportTotalNum = synthesisService.getReportCadreCount(currentYearParam);
            if (t_actualReportTotalNum == 0) {
                return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
            }
            // Only the count is stored; unlike the third report, no sentence is built from it.
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum); // 实际报告的人数

            int t_actualReportTotalNumLastYear = synthesisService.getReportCadreCount(lastYearParam); // 上年度实际报告人数

            // Years from 2022 on use the 17-task set and earlier years the 10-task set: year 2022
            // takes the first branch, 2021 the second. The year is parsed only here, so a
            // non-numeric year fails after the count queries have already run.
            if (Integer.parseInt(year) >= 2022) {
                // Returns only after its own latch has reached zero with no failed task. The
                // copies below therefore run after all of its tasks have finished; a failure
                // throws past them instead.
                exportFourth2023(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                // The copies differ by branch. This one also copies the business and
                // stock-business counts under Other keys and makes no overseas-investment copies.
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
                // year0 is set in both branches, so the template field of that name is filled
                // whichever task set ran.
                dataMap.put("year0", dataMap.get("year"));
            } else {
                // Older task set: ten builders, including the separate overseas-investment
                // builder.
                exportFourth(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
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
                // These overseas-investment copies, and the cadreCountOverseasInvest copy below,
                // appear only in the pre-2022 branch. The descending suffix order has no effect on
                // the map.
                dataMap.put("cadreNumOverseasInvest2", dataMap.get("cadreNumOverseasInvest"));
                dataMap.put("cadreNumOverseasInvest1", dataMap.get("cadreNumOverseasInvest"));
                dataMap.put("cadreNumOverseasInvest0", dataMap.get("cadreNumOverseasInvest"));
                dataMap.put("cadreCountOverseasInvest0", dataMap.get("cadreCountOverseasInvest"));
                dataMap.put("cadreNumHouse0", dataMap.get("cadreNumHouse"));
                dataMap.put("cadreHouseNum0", dataMap.get("cadreHouseNum"));
                dataMap.put("year0", dataMap.get("year"));
            }
            // Fourth reports use a single secret key that already carries the trailing CRLF when
            // the secret is not blank; there is no secret2 here.
            dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret + "\r\n");
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            // The template is chosen by the year and the fourth report type only, so it is shared
            // by the three fourth-report endpoints of a year.
            File templateFile = new File(temPathFront + "preview" + File.separator + summaryReportHelper.getWordTemplate(year, REPORTTYPE_FOURTH));
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            // Same first pass as in the third reports: each key fills the first remaining field of
            // its name, in the same fonts at 16 points.
            dataMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e) instanceof String) {
                            builder.write((String) dataMap.get(e));
                        } else {
                            builder.write(String.valueOf(dataMap.get(e)));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            // A second pass is needed because the first one only visits dataMap keys. This pass
            // catches repeated field names and names without data.
            Map<String, String> otherMap = Maps.newHashMap();
            String[] fieldNames = doc.getMailMerge().getFieldNames();
            for (int i = 0; i < fieldNames.length; i++) {
                otherMap.put(fieldNames[i], "");
            }
            otherMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e) instanceof String) {
                            builder.write((String) dataMap.get(e));
                        } else {
                            builder.write(dataMap.get(e) == null ? "" : String.valueOf(dataMap.get(e)));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            // Built from the same four kinds of values as in exportThird, but with the fourth
            // report type.
            String fileName = summaryReportHelper.getWordName(TYPE_INPUT, year, SUBTYPE_BUREAU, REPORTTYPE_FOURTH);
            // Unlike the third reports, the first section is kept before saving.
            doc.save(temPathFront + "static" + File.separator + fileName);
            Map<String, Object> map = new HashMap<>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            // Same return shape as exportThird: the path entry produced by CompressUtils.
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (InterruptedException e) {
            // Reached from the await inside exportFourth or exportFourth2023, which declare
            // InterruptedException and let it propagate.
            log.error(e.getMessage(), e);
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败，请重试");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail("文件导出失败");
        }
    }

    @ApiOperation("导出汇总综合报告第3家事-年轻干部")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "system", paramType = "query", value = "系统/模块", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/" + SUBTYPE_YOUNG + "/exportThird")
    public ReturnMsg exportThirdYoung(
            @RequestParam(value = "system", defaultValue = "reportIndex", required = false) String system, String year,
            String searchStartDate, String searchEndDate, String unitIds, String versions, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret,
            HttpServletRequest request, HttpServletResponse response
    ) {
        // Young third report. The parameters get a date range instead of a code list, and the
        // count text states expected and actual reporters with a rate. The rest matches
        // exportThird: 13 tasks, the shared template, the two-pass fill and removal of the first
        // section.
        try {
            Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForInput(year, unitIds, system, versions);
            // searchStartDate and searchEndDate are passed as received, possibly null, together
            // with the young subtype. No code list is given here.
            summaryReportHelper.addSpecialQuerySqlForYoung(currentYearParam, SUBTYPE_YOUNG, searchStartDate, searchEndDate);
            Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(year, currentYearParam);
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", year);
            dataMap.put("currentYear", String.valueOf(Integer.parseInt(year) + 1));
            int t_actualReportTotalNum = synthesisService.getReportCadreCount(currentYearParam);
            if (t_actualReportTotalNum == 0) {
                return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
            }
            int t_actualReportTotalNumLastYear = synthesisService.getReportCadreCount(lastYearParam); // 上年度实际报告人数
            // The expected count is set to the actual count, so the two numbers in the text are
            // always equal, and the rate is computed from two equal values.
            int t_shouldReportTotalNum = t_actualReportTotalNum;
            // The early return above guarantees a count greater than zero here, so the rate is
            // never computed with a zero expected count.
            String t_reportRate = ConsDataHandler.getProportion100RemoveZero(t_actualReportTotalNum, t_shouldReportTotalNum);
            // For 12 reporters the text reads 应报告12人，实际报告12人，报告率为, then the rate and a percent
            // sign.
            String reportCadreNumText = "应报告" + t_shouldReportTotalNum + "人，实际报告" + t_actualReportTotalNum + "人，报告率为" + t_reportRate + "%";
            // Stored under reportCadreNumText with a lower-case r, while the bureau and first
            // endpoints use ReportCadreNumText.
            dataMap.put("reportCadreNumText", reportCadreNumText);
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum);
            // Same per-request pool and 13-task latch as in exportThird; the latch count again has
            // to match the execute calls below.
            ThreadPoolTaskExecutor t_task = getTaskExecutor();
            CountDownLatch countDownLatch = new CountDownLatch(13);
            AtomicInteger errCount = new AtomicInteger(0);
            // Each task body matches its counterpart in exportThird; only the contents of
            // currentYearParam differ.
            t_task.execute(() -> {
                try {
                    // 基本情况
                    synthesisService.consBasicSituation(currentYearParam, dataMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 婚姻情况
                    synthesisService.consMarriagesSituation(currentYearParam, dataMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 身体情况
                    synthesisService.consBodyStatusSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 持有护照情况
                    synthesisService.consPassportSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 出国（境）情况
                    synthesisService.consAbroadSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 持有通行证情况
                    synthesisService.consPassSiatuation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 出境（离境）情况
                    synthesisService.consExitSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 配偶、子女与外国人婚姻情况
                    synthesisService.consIntermarrySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 配偶、子女婚姻情况
                    synthesisService.consGensMarryySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 移居国（境）外情况
                    synthesisService.consEmigrateSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 未移居国（境）外情况
                    synthesisService.consUnemigrateSituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 配偶、子女及其配偶在国（境）外就业情况
                    synthesisService.consEmploySituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 配偶、子女刑事情况
                    synthesisService.consCriminalSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });

            // Waits for all 13 tasks; failure and interrupt handling then follow exportThird.
            countDownLatch.await();
            t_task.destroy();
            if (errCount.get() > 0) {
                throw new RuntimeException("文件导出失败");
            }
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            // The same third-report template that the bureau and first endpoints use for the same
            // year.
            File templateFile = new File(temPathFront + "preview" + File.separator + summaryReportHelper.getWordTemplate(year, REPORTTYPE_THIRD));
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            // The suffixed copies mirror exportThird exactly, so the shared template's repeated
            // fields are filled the same way for young cadres. The same rule holds: every source
            // key must exist.
            dataMap.put("actualReportCadreNum0", dataMap.get("actualReportCadreNum"));
            dataMap.put("actualReportCadreNum2", dataMap.get("actualReportCadreNum"));
            dataMap.put("actualReportCadreNum1", dataMap.get("actualReportCadreNum"));

            // ================== 模板中重复引用的字段 ================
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
            dataMap.put("year0", dataMap.get("year"));
            // secret and secret2 behave as in exportThird: blank input gives empty strings, and
            // otherwise secret2 adds a CRLF.
            dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret);
            dataMap.put("secret2", StringUtils.isBlank(secret) ? "" : secret + "\r\n");
            // First pass, writing each dataMap key into the first remaining field of that name.
            dataMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e) instanceof String) {
                            builder.write((String) dataMap.get(e));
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
            // Second pass over the fields the first pass left; names without a dataMap value are
            // written as empty text.
            otherMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e) instanceof String) {
                            builder.write((String) dataMap.get(e));
                        } else {
                            builder.write(dataMap.get(e) == null ? "" : String.valueOf(dataMap.get(e)));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            String fileName = summaryReportHelper.getWordName(TYPE_INPUT, year, SUBTYPE_YOUNG, REPORTTYPE_THIRD);
            // The first section is removed after filling, as in the other third reports.
            doc.getFirstSection().remove();
            doc.save(temPathFront + "static" + File.separator + fileName); // 将文件导出到磁盘中。
            Map<String, Object> map = new HashMap<>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            // Returns CompressUtils' path entry for the saved young third report.
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (InterruptedException e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败，请重试");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail("文件导出失败");
        }
    }

    @ApiOperation("导出汇总综合报告第4家产-年轻干部")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "system", paramType = "query", value = "系统/模块", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/" + SUBTYPE_YOUNG + "/exportFourth")
    public ReturnMsg exportFourthYoung(
            String progressKey,
            @RequestParam(value = "system", defaultValue = "reportIndex", required = false) String system,
            String year,
            String searchStartDate, String searchEndDate,
            String unitIds, String versions, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret,
            HttpServletRequest request, HttpServletResponse response
    ) {
        // Young fourth report. It combines the young date-range parameters with the year-split
        // task flow and the copy blocks of exportFourth.
        try {
            Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForInput(year, unitIds, system, versions);
            // Same date-range call as exportThirdYoung, so both young reports receive identical
            // parameters.
            summaryReportHelper.addSpecialQuerySqlForYoung(currentYearParam, SUBTYPE_YOUNG, searchStartDate, searchEndDate);
            Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(year, currentYearParam);
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", year);
            int t_actualReportTotalNum = synthesisService.getReportCadreCount(currentYearParam);
            if (t_actualReportTotalNum == 0) {
                return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
            }
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum);

            int t_actualReportTotalNumLastYear = synthesisService.getReportCadreCount(lastYearParam); // 上年度实际报告人数

            // Same year split as exportFourth: 2022 and later run the 17-task set.
            if (Integer.parseInt(year) >= 2022) {
                // The copies below rely on this call having finished all of its tasks without
                // failure.
                exportFourth2023(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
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
            } else {
                // Pre-2022 task set, followed by the copies that include the overseas-investment
                // keys.
                exportFourth(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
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
            }
            // A single secret key with the CRLF appended, as in the other fourth reports.
            dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret + "\r\n");
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            // The fourth-report template for the year, shared with the bureau and first endpoints.
            File templateFile = new File(temPathFront + "preview" + File.separator + summaryReportHelper.getWordTemplate(year, REPORTTYPE_FOURTH));
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            // First pass of the fill; values here are never null because the keys come from
            // dataMap.
            dataMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e) instanceof String) {
                            builder.write((String) dataMap.get(e));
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
            // The second pass picks up repeated field names and names that have no data.
            otherMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e) instanceof String) {
                            builder.write((String) dataMap.get(e));
                        } else {
                            builder.write(dataMap.get(e) == null ? "" : String.valueOf(dataMap.get(e)));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            String fileName = summaryReportHelper.getWordName(TYPE_INPUT, year, SUBTYPE_YOUNG, REPORTTYPE_FOURTH);
            // The first section is kept, as in every fourth report.
            doc.save(temPathFront + "static" + File.separator + fileName); // 将文件导出到磁盘中。
            Map<String, Object> map = new HashMap<>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            // Same return shape as the other endpoints.
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (InterruptedException e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败，请重试");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail("文件导出失败");
        }
    }

    /**
     * Runs the ten pre-2022 asset builders in parallel into dataMap and returns only when all of
     * them have finished. It throws RuntimeException if any builder failed and
     * InterruptedException if the wait is interrupted; both propagate to the calling endpoint's
     * catch blocks.
     */
    private void exportFourth(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) throws InterruptedException {
        // Its own executor, separate from any pool an endpoint creates, destroyed after the wait.
        ThreadPoolTaskExecutor t_task = getTaskExecutor();
        // Ten execute calls follow; the count must stay equal to them.
        CountDownLatch countDownLatch = new CountDownLatch(10);
        AtomicInteger errCount = new AtomicInteger(0);
        // Tasks in this set print failures and count them, but do not send them to the class
        // logger.
        t_task.execute(() -> {
            try {
                // 工资收入情况
                synthesisService.consSalarySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 其他收入情况
                synthesisService.consIncomeSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        // Housing comes in two builders, 0401 and No60401. After this method returns, the
        // endpoints' copy blocks read cadreNumHouse, cadreHouseNum and their No6 counterparts.
        t_task.execute(() -> {
            try {
                // 住房情况
                synthesisService.consHouseSituation0401(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 住房情况（No6）
                synthesisService.consHouseSituationNo60401(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 有价证券及投资类情况
                synthesisService.consInvestSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        // The business, agency, stock-business, overseas-deposit and overseas-investment builders
        // take only the current parameters and count.
        t_task.execute(() -> {
            try {
                // 经营性活动情况
                synthesisService.consBusinessSituation(currentYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 代理经营活动情况
                synthesisService.consAgencyBusinessSituation(currentYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 持股经营活动情况
                synthesisService.consStockBusinessSituation(currentYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 境外存款情况
                synthesisService.consOverseasDepositSituation(currentYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 境外投资情况
                synthesisService.consOverseasInvestSituation(currentYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        // Waits for all ten submissions; the request thread stays blocked until then.
        countDownLatch.await();
        t_task.destroy();
        // Thrown after destroy, so the pool is already shut down once await has returned, whether
        // or not a task failed.
        if (errCount.get() > 0) {
            throw new RuntimeException("文件导出失败");
        }
    }

    /**
     * Runs the 17 builders used for years from 2022 on. Compared with exportFourth it adds
     * overseas-house, stock, fund and insurance builders, and it uses 2023 variants of the
     * housing, overseas-investment, business, agency and stock-business builders. The salary,
     * income, investment and overseas-deposit builders are shared with exportFourth.
     */
    private void exportFourth2023(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) throws InterruptedException {
        ThreadPoolTaskExecutor t_task = getTaskExecutor();
        // 17 tasks on a pool with 10 core threads and a queue of 25: ten start threads at once and
        // seven wait in the queue, so no thread beyond the core ten is created.
        CountDownLatch countDownLatch = new CountDownLatch(17);
        AtomicInteger errCount = new AtomicInteger(0);
        t_task.execute(() -> {
            try {
                // 工资收入情况
                synthesisService.consSalarySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                // Unlike the other task sets, failures here also go to the class logger before
                // being counted.
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 其他收入情况
                synthesisService.consIncomeSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 住房情况
                synthesisService.consHouseSituation2023(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 住房情况（No6）
                synthesisService.consHouseSituationNo62023(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 境外房产
                synthesisService.consOverseasHouse(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 股票
                synthesisService.consStock(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 境外股票
                synthesisService.consOverseasStock(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 基金
                synthesisService.consFund(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 境外基金
                synthesisService.consOverseasFund(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 保险
                synthesisService.consInsurance(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 境外保险
                synthesisService.consOverseasInsurance(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        // The same investment builder as in the pre-2022 set, called with the same arguments.
        t_task.execute(() -> {
            try {
                // 投资类情况
                synthesisService.consInvestSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        // Overseas investment uses the 2023 variant here. The endpoints make no
        // overseas-investment copies in the branch that calls this method.
        t_task.execute(() -> {
            try {
                // 境外投资情况
                synthesisService.consOverseasInvestSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 经营性活动情况
                synthesisService.consBusinessSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 代理经营活动情况
                synthesisService.consAgencyBusinessSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 持股经营活动情况
                synthesisService.consStockBusinessSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // 境外存款情况
                synthesisService.consOverseasDepositSituation(currentYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                e.printStackTrace();
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        // The latch of 17 matches the 17 submissions above.
        countDownLatch.await();
        t_task.destroy();
        // Any counted failure fails the calling endpoint through its generic catch.
        if (errCount.get() > 0) {
            throw new RuntimeException("文件导出失败");
        }
    }

    /**
     * Creates and initializes a fresh ThreadPoolTaskExecutor for one batch of tasks. The caller
     * owns it and calls destroy once its latch has reached zero.
     */
    private ThreadPoolTaskExecutor getTaskExecutor() {
        ThreadPoolTaskExecutor t_taskExecutor = new ThreadPoolTaskExecutor();
        // A ThreadPoolExecutor fills its core threads first, then the queue, and only then adds
        // threads up to the maximum. With 10 core threads, batches of 10, 13 or 17 tasks never
        // have more than ten running at once.
        t_taskExecutor.setCorePoolSize(10);
        // The threads are plain new Thread objects, so they carry default Thread-N names; each
        // gets a handler for anything that escapes a task.
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                // Every task catches Exception itself, so this handler only sees throwables that
                // are not an Exception, such as errors. It prints them, and the thread then ends.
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
        // The maximum of 50 only comes into play once 25 tasks are queued, that is, with more than
        // 35 tasks submitted and not yet finished.
        t_taskExecutor.setMaxPoolSize(50);
        // Idle threads above the core size end after 120 seconds; core threads are released only
        // by destroy.
        t_taskExecutor.setKeepAliveSeconds(120);
        // A queue of 25 holds the tasks beyond the ten core threads; the largest batch here queues
        // seven.
        t_taskExecutor.setQueueCapacity(25);
        // When 50 threads are running and 25 tasks are queued, a further task runs on the
        // submitting request thread instead of being rejected. Batches here have at most 17 tasks,
        // so they never reach that point.
        t_taskExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        // initialize builds the underlying executor; calling execute before it would fail with
        // IllegalStateException.
        t_taskExecutor.initialize();
        return t_taskExecutor;
    }

    /**** 一把手 ****/

    @ApiOperation("导出汇总综合报告第3家事-一把手")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "system", paramType = "query", value = "系统/模块", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/" + SUBTYPE_FIRST + "/exportThird")
    public ReturnMsg firstExportThird(
            @RequestParam(value = "system", defaultValue = "reportIndex", required = false) String system, String year,
            String unitIds, String versions,
            @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret,
            HttpServletRequest request, HttpServletResponse response
    ) {
        // First-subtype third report. It follows exportThird step by step, with its own name
        // string and code list for the parameters and its own count sentence.
        try {
            Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForInput(year, unitIds, system, versions);
            // A different name string and six code strings than the bureau call; firstExportFourth
            // passes the same arguments as this call.
            summaryReportHelper.addSpecialQuerySql(currentYearParam, SUBTYPE_FIRST, "class_label", "1", "2", "3", "4", "1001", "1002");
            Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(year, currentYearParam);
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", year);
            dataMap.put("currentYear", String.valueOf(Integer.parseInt(year) + 1));
            int t_actualReportTotalNum = synthesisService.getReportCadreCount(currentYearParam);
            if (t_actualReportTotalNum == 0) {
                return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
            }
            // Sentence for the ReportCadreNumText field; for example, 8 reporters give
            // 市管单位党政正职干部共8人.
            dataMap.put("ReportCadreNumText", "市管单位党政正职干部共" + t_actualReportTotalNum + "人");
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum); // 实际报告的人数

            int t_actualReportTotalNumLastYear = synthesisService.getReportCadreCount(lastYearParam); // 上年度实际报告人数
            // Per-request pool and a 13-task latch, the same as in the other third reports.
            ThreadPoolTaskExecutor t_task = getTaskExecutor();
            CountDownLatch countDownLatch = new CountDownLatch(13);
            AtomicInteger errCount = new AtomicInteger(0);
            t_task.execute(() -> {
                try {
                    // 基本情况
                    synthesisService.consBasicSituation(currentYearParam, dataMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 婚姻情况
                    synthesisService.consMarriagesSituation(currentYearParam, dataMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 身体情况
                    synthesisService.consBodyStatusSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 持有护照情况
                    synthesisService.consPassportSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 出国（境）情况
                    synthesisService.consAbroadSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 持有通行证情况
                    synthesisService.consPassSiatuation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 出境（离境）情况
                    synthesisService.consExitSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 配偶、子女与外国人婚姻情况
                    synthesisService.consIntermarrySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 配偶、子女婚姻情况
                    synthesisService.consGensMarryySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 移居国（境）外情况
                    synthesisService.consEmigrateSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 未移居国（境）外情况
                    synthesisService.consUnemigrateSituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 配偶、子女及其配偶在国（境）外就业情况
                    synthesisService.consEmploySituation(currentYearParam, dataMap, t_actualReportTotalNum);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });
            t_task.execute(() -> {
                try {
                    // 配偶、子女刑事情况
                    synthesisService.consCriminalSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                } catch (Exception e) {
                    e.printStackTrace();
                    errCount.incrementAndGet();
                } finally {
                    countDownLatch.countDown();
                }
            });

            // Waits for all 13 tasks before any result is read from dataMap.
            countDownLatch.await();
            t_task.destroy();
            if (errCount.get() > 0) {
                throw new RuntimeException("文件导出失败");
            }
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            // The third-report template for the year, the same file the bureau and young endpoints
            // fill.
            File templateFile = new File(temPathFront + "preview" + File.separator + summaryReportHelper.getWordTemplate(year, REPORTTYPE_THIRD));
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);

            // The same suffixed copies as in exportThird, which must run after the wait because
            // the tasks write their source keys.
            dataMap.put("actualReportCadreNum0", dataMap.get("actualReportCadreNum"));
            dataMap.put("actualReportCadreNum2", dataMap.get("actualReportCadreNum"));
            dataMap.put("actualReportCadreNum1", dataMap.get("actualReportCadreNum"));

            // ================== 模板中重复引用的字段 ================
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
            dataMap.put("year0", dataMap.get("year"));
            // A blank secret becomes an empty string, and secret2 adds a CRLF when a secret is
            // present.
            dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret);
            dataMap.put("secret2", StringUtils.isBlank(secret) ? "" : secret + "\r\n");
            // The first pass fills one field per dataMap key.
            dataMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e) instanceof String) {
                            builder.write((String) dataMap.get(e));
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
            // The second pass covers the remaining field names; missing values are written as
            // empty text.
            otherMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e) instanceof String) {
                            builder.write((String) dataMap.get(e));
                        } else {
                            builder.write(dataMap.get(e) == null ? "" : String.valueOf(dataMap.get(e)));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            String fileName = summaryReportHelper.getWordName(TYPE_INPUT, year, SUBTYPE_FIRST, REPORTTYPE_THIRD);
            // The first section is removed after filling, as in every third report.
            doc.getFirstSection().remove();
            doc.save(temPathFront + "static" + File.separator + fileName);
            Map<String, Object> map = new HashMap<>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            // Returns CompressUtils' path entry for the saved file.
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (InterruptedException e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败，请重试");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail("文件导出失败");
        }
    }

    @ApiOperation("导出汇总综合报告第4家产-一把手")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "system", paramType = "query", value = "系统/模块", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/" + SUBTYPE_FIRST + "/exportFourth")
    public ReturnMsg firstExportFourth(
            String progressKey,
            @RequestParam(value = "system", defaultValue = "reportIndex", required = false) String system, String year,
            String unitIds, String versions,
            @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret,
            HttpServletRequest request, HttpServletResponse response
    ) {
        // First-subtype fourth report. It follows exportFourth, with the first-subtype parameters
        // from firstExportThird.
        try {
            Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForInput(year, unitIds, system, versions);
            // The same arguments as firstExportThird, so both first-subtype reports receive
            // identical parameters.
            summaryReportHelper.addSpecialQuerySql(currentYearParam, SUBTYPE_FIRST, "class_label", "1", "2", "3", "4", "1001", "1002");
            Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(year, currentYearParam);
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", year);
            int t_actualReportTotalNum = synthesisService.getReportCadreCount(currentYearParam);
            if (t_actualReportTotalNum == 0) {
                return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
            }
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum);

            int t_actualReportTotalNumLastYear = synthesisService.getReportCadreCount(lastYearParam); // 上年度实际报告人数
            // Year 2022 or later selects exportFourth2023; earlier years select exportFourth. A
            // non-numeric year fails here.
            if (Integer.parseInt(year) >= 2022) {
                // The copies below run only after this call has returned without a task failure.
                exportFourth2023(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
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
            } else {
                // The pre-2022 set; its branch also copies the overseas-investment keys.
                exportFourth(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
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
            }
            // A single secret key with the trailing CRLF, as in the other fourth reports.
            dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret + "\r\n");
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            // The fourth-report template for the year, shared with the other subtypes.
            File templateFile = new File(temPathFront + "preview" + File.separator + summaryReportHelper.getWordTemplate(year, REPORTTYPE_FOURTH));
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            // First pass; each key fills the first remaining field of its name in 16-point text.
            dataMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e) instanceof String) {
                            builder.write((String) dataMap.get(e));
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
            // The second pass fills repeated or unmatched field names, using empty text where
            // dataMap has no value.
            otherMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e) instanceof String) {
                            builder.write((String) dataMap.get(e));
                        } else {
                            builder.write(dataMap.get(e) == null ? "" : String.valueOf(dataMap.get(e)));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            String fileName = summaryReportHelper.getWordName(TYPE_INPUT, year, SUBTYPE_FIRST, REPORTTYPE_FOURTH);
            // Saved with every section kept, under the static folder.
            doc.save(temPathFront + "static" + File.separator + fileName);
            Map<String, Object> map = new HashMap<>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            // The success data is the path entry returned by CompressUtils.
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (InterruptedException e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败，请重试");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail("文件导出失败");
        }
    }
}
