/*
 * Builds yearly Word summary reports from statistics services and returns the path of the
 * compressed output. There are three POST endpoints. Each one first checks that the middle tables
 * exist for the requested year and the year before, counts reporting cadres for both years, and
 * collects values in a ConcurrentHashMap keyed by merge-field name. Two endpoints run their
 * section calculations in parallel on one executor, joined by a CountDownLatch and a shared
 * failure flag. The third calls a single service inline. Each then opens a template from the
 * classpath "preview" folder, writes map values into matching merge fields in two passes with
 * fixed fonts, and saves the result under "static".
 */
package com.telvirel.personalmatters.statistic.api.sum;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.StatisticQueryDTO;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsService;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsServiceOptimize;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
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
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;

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

@Api(tags = "汇总统计-年度集中-导出汇总综合报告")
@RestController
@RequestMapping("/API/sumCps")
public class SumCpsOptimizeController {

    /**
     * Used by the onFail callbacks to log the label of a failed task; S_LOG logs under the same
     * class and is used by the catch blocks.
     */
    private static final Logger log = LoggerFactory.getLogger(SumCpsOptimizeController.class);
    private static final Logger S_LOG = LoggerFactory.getLogger(SumCpsOptimizeController.class);

    @Autowired
    private SysCodeService sysCodeService;
    /**
     * The three SumCpsServiceOptimize beans share one type and are told apart only by bean name.
     * houseStatService also supplies the executor and the invokeAsync helper used by both parallel
     * exports.
     */
    @Resource(name = "houseStatService")
    private SumCpsServiceOptimize houseStatService;
    @Resource(name = "salaryStatService")
    private SumCpsServiceOptimize salaryStatService;
    @Resource(name = "thirdRuleStatService")
    private SumCpsServiceOptimize thirdRuleStatService;
    /**
     * Supplies the reporting-cadre counts that gate every export, and computes most report
     * sections from the parameter maps and the shared dataMap.
     */
    @Autowired
    private SumCpsService sumCpsService;

    /**
     * A result of 0 from judgeMiddleTable is treated as "this year's summary table has not been
     * generated", and the export stops with a hint message.
     */
    @Autowired
    private StaMiddleTableService statMiddleTableService;

    /**
     * Builds the current and previous year query maps, and picks the template file name and the
     * output file name from the year and a report key.
     */
    @Autowired
    private SummaryReportHelper summaryReportHelper;

    /**
     * Exports the report built from the "fourth" template for one year. It returns consSuccess
     * with a hint instead of a file when either middle table is missing or no cadre reported this
     * year. Eight section calculations then run in parallel into dataMap. Their results are
     * written into the template's merge fields, and the saved file is compressed with pwd. A
     * failed task, a bad year, a missing key or a template or save error all end in consFail.
     */
    @ApiOperation("导出表三报告")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class)})
    @PostMapping("/exportFourthReport")
    public ReturnMsg exportFourthReport(StatisticQueryDTO statisticQueryDTO, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd,
                                        @Nullable String secret, @RequestParam(value = "“所有人员0”、“不含乡镇党政正职1”、“仅乡镇党政正职2”",
            defaultValue = "",
            required = false) String town,
                                        @RequestParam(value = "“含车库、车位、储藏间0”、“不含车库车位储藏间1”",
                                                defaultValue = "", required = false) String parking) {
        try {
            // year stays a string for table names and map values, and is parsed to a number only
            // where the previous year is needed.
            String year = statisticQueryDTO.getYear();
            int l = statMiddleTableService.judgeMiddleTable("t_sta_middle_" + year);
            if (l == 0) {
                // A missing table returns a success status carrying the hint text, not consFail,
                // so the caller must read the message to tell it apart from a finished export.
                return ReturnMsg.consSuccess("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
            }
            // The previous year is derived numerically, so "2023" checks t_sta_middle_2022. A
            // non-numeric year throws NumberFormatException here, and the generic catch turns it
            // into consFail.
            int o = statMiddleTableService.judgeMiddleTable("t_sta_middle_" + String.valueOf(Integer.parseInt(year) - 1));
            if (o == 0) {
                return ReturnMsg.consSuccess("上一年度汇总统计表尚未生成，请执行生成汇总统计数据工具后重试！");
            }
            // Both parameter maps are captured by the task lambdas below, so they are built once,
            // before any task is submitted, and never reassigned.
            Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForStatistics(statisticQueryDTO);
            Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(year, currentYearParam);
            // Concurrent tasks receive this map at the same time, hence ConcurrentHashMap. It
            // rejects null values, which constrains the copies made after the latch.
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", year);
            int t_actualReportTotalNum = sumCpsService.getReportCadreCount(currentYearParam);
            // With zero reporting cadres nothing is computed; only this year's count is checked,
            // and last year's count may be zero.
            if (t_actualReportTotalNum == 0) {
                return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
            }
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum);
            int t_actualReportTotalNumLastYear = sumCpsService.getReportCadreCount(lastYearParam);
            // One executor from houseStatService runs all eight tasks of this request.
            ThreadPoolTaskExecutor executor = houseStatService.getTaskExecutor();
            // The count 8 equals the number of invokeAsync calls below, and await returns only
            // when it reaches zero. Adding or removing a task means changing this number.
            CountDownLatch countDownLatch = new CountDownLatch(8);
            // Read only after await returns, to decide between building the document and failing
            // the whole export.
            AtomicBoolean failed = new AtomicBoolean(false);
            // Runs with a task's label and exception. failed is set before the latch is drained,
            // so the request thread, released by the final countDown, already sees true. Draining
            // counts down the count seen at that moment: with 5 left, five calls bring it to zero
            // and await returns at once. Any later countDown on a latch already at zero has no
            // effect.
            java.util.function.BiFunction<String, Exception, Void> onFail = (matter, e1) -> {
                e1.printStackTrace();
                log.error("调用报错:" + matter);
                long count = countDownLatch.getCount();
                failed.set(true);
                for (long i1 = 0; i1 < count; i1++) {
                    log.debug("快速失败中 ============ ");
                    countDownLatch.countDown();
                }
                return null;
            };
            // The label is used only for logging on failure. Each lambda ignores its argument and
            // returns null to fit FunctionWithException<Void, Void>.
            invokeAsync("本人的工资及各类奖金、津贴、补贴。劳务收入", executor, (p) -> {
                salaryStatService.statisticData(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("11.本人、配偶、共同生活的子女为所有权人或者共有人的房产情况", executor, (p) -> {
                houseStatService.statisticData(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("12.本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况", executor, (p) -> {
                sumCpsService.consInvestSituation(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            // From here on the tasks take only the current-year parameters and count. The three
            // above also receive lastYearParam and last year's count.
            invokeAsync("13-1.配偶、子女及其配偶投资企业或者担任高级职务的情况", executor, (p) -> {
                sumCpsService.consBusinessSituation(
                        currentYearParam, dataMap, t_actualReportTotalNum);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("13-2.配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况", executor, (p) -> {
                sumCpsService.consAgencyBusinessSituation(
                        currentYearParam, dataMap, t_actualReportTotalNum);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("13-3.配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况", executor, (p) -> {
                sumCpsService.consStockBusinessSituation2023(
                        currentYearParam, dataMap, t_actualReportTotalNum);
                return null;
            }, countDownLatch, onFail);

            invokeAsync("14-1.本人、配偶、共同生活的子女在国（境）外的存款情况", executor, (p) -> {
                sumCpsService.consOverseasDepositSituation(
                        currentYearParam, dataMap, t_actualReportTotalNum);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("14-2.本人、配偶、共同生活的子女在国（境）外的投资情况", executor, (p) -> {
                sumCpsService.consOverseasInvestSituation(
                        currentYearParam, dataMap, t_actualReportTotalNum);
                return null;
            }, countDownLatch, onFail);
            // Blocks the request thread until every task has counted down or onFail has drained
            // the remainder.
            countDownLatch.await();
            // On failure the executor is shut down and the RuntimeException drops into the generic
            // catch, which returns consFail. On success destroy is called before the document is
            // built.
            if (failed.get()) {
                executor.shutdown();
                throw new RuntimeException("文件导出失败");
            } else {
                executor.destroy();
            }
            // moveToMergeField(name) removes the field it moves to, so a value needed at several
            // places gets extra suffixed keys, one per field name such as cadreNumIncome0.
            // ConcurrentHashMap rejects null values: if no task put the source key, put throws
            // NullPointerException and the export returns consFail.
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
            dataMap.put("cadreNumOverseasDeposit0", dataMap.get("cadreNumOverseasDeposit"));
            dataMap.put("cadreNumOverseasDeposit1", dataMap.get("cadreNumOverseasDeposit"));
            dataMap.put("cadreNumOverseasInvest2", dataMap.get("cadreNumOverseasInvest"));
            dataMap.put("cadreNumOverseasInvest1", dataMap.get("cadreNumOverseasInvest"));
            dataMap.put("cadreNumOverseasInvest0", dataMap.get("cadreNumOverseasInvest"));
            dataMap.put("cadreCountOverseasInvest0", dataMap.get("cadreCountOverseasInvest"));
            dataMap.put("cadreNumHouse0", dataMap.get("cadreNumHouse"));
            dataMap.put("cadreHouseNum0", dataMap.get("cadreHouseNum"));
            dataMap.put("year0", dataMap.get("year"));
            // A blank or null secret becomes an empty string. Otherwise a CRLF is appended so that
            // the template text after the field starts on a new line.
            dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret + "\r\n");
            // The class path is URL-decoded as UTF-8 so that escapes such as %20 become real
            // characters before file paths are built from it.
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            // The template sits under the decoded class path in "preview", and getWordTemplate
            // picks its name from the year and the "fourth" key.
            File templateFile = new File(temPathFront + "preview" + File.separator + summaryReportHelper.getWordTemplate(year, "fourth"));
            // Loading throws if the template file is missing or unreadable, which ends in
            // consFail.
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            // First pass over the dataMap keys. A key with no remaining field of that name gets
            // false from moveToMergeField and is skipped. The font is set before each write:
            // 仿宋_GB2312 for Chinese text, Times New Roman for ASCII, 16 points. An error on one
            // field is printed and the loop continues, so a single bad field does not abort the
            // export.
            dataMap.keySet().stream().forEach(e1 -> {
                try {
                    if (builder.moveToMergeField(e1)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        // Strings are written as they are, and other values such as Integer counts
                        // go through String.valueOf. A null cannot reach this branch because the
                        // map holds no null values.
                        if (dataMap.get(e1) instanceof String) {
                            builder.write((String) dataMap.get(e1));
                        } else {
                            builder.write(String.valueOf(dataMap.get(e1)));
                        }

                    }
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
            });
            Map<String, String> otherMap = Maps.newHashMap();
            // getFieldNames lists the merge fields still left in the document after the first
            // pass. Using them as HashMap keys collapses a repeated name into one entry, so each
            // name is visited once in the second pass.
            String[] fieldNames = doc.getMailMerge().getFieldNames();
            for (int i = 0; i < fieldNames.length; i++) {
                otherMap.put(fieldNames[i], "");
            }
            // Second pass over the leftover fields. The values come from dataMap.get, not from
            // otherMap; for a name absent from dataMap, an empty string is written.
            otherMap.keySet().stream().forEach(e1 -> {
                try {
                    // A name that occurs twice in the template had only one occurrence consumed in
                    // the first pass. This pass writes the same dataMap value into the next
                    // occurrence, and clears fields that have no data.
                    if (builder.moveToMergeField(e1)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e1) instanceof String) {
                            builder.write((String) dataMap.get(e1));
                        } else {
                            builder.write(dataMap.get(e1) == null ? "" : String.valueOf(dataMap.get(e1)));
                        }
                    }
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
            });
            // Unlike the other two exports, no SecurityUtil.prefixDefault() prefix is added to
            // this file name.
            String fileName =  summaryReportHelper.getWordName("statistics", year, "", "fourth");
            // The document is saved under "static" beside "preview". The same relative path and
            // the bare file name go into map for CompressUtils.compress.
            doc.save(temPathFront + "static" + File.separator + fileName);
            Map<String, Object> map = new HashMap<>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            // pwd defaults to an empty string. The returned message carries the "path" entry of
            // the map that compress returns; a missing entry would throw on toString and end in
            // consFail.
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (InterruptedException e) {
            // Reached when await is interrupted. The interrupt flag cleared by that exception is
            // set again, so code further up the request thread can still see the interruption.
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败");
        } catch (Exception e) {
            // Catches everything else: a failed task, a non-numeric year, a NullPointerException
            // from a missing source key, and template or save errors. All of them return the same
            // failure message.
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);

            return ReturnMsg.consFail("文件导出失败");
        }
    }

    /**
     * Exports the report built from the "third" template. The statistics come from a single
     * synchronous thirdRuleStatService call on the request thread, so there is no executor or
     * latch, and any exception it throws goes straight to consFail. It applies the same table
     * checks and zero-count check as the other exports, and also adds a report-rate sentence and
     * the following year as currentYear.
     */
    @ApiOperation("导出表四报告")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class)})
    @PostMapping("/exportThirdReport")
    public ReturnMsg exportThirdReport(StatisticQueryDTO statisticQueryDTO, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd,
                                        @Nullable String secret, @RequestParam(value = "“所有人员0”、“不含乡镇党政正职1”、“仅乡镇党政正职2”",
            defaultValue = "",
            required = false) String town,
                                        @RequestParam(value = "“含车库、车位、储藏间0”、“不含车库车位储藏间1”",
                                                defaultValue = "", required = false) String parking) {
        try {
            String year = statisticQueryDTO.getYear();
            int k = statMiddleTableService.judgeMiddleTable("t_sta_middle_" + year);
            if (k == 0) {
                return ReturnMsg.consSuccess("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
            }
            // This is the same previous-year check, with the year parsed inline; for "2023" the
            // table checked is t_sta_middle_2022.
            int j = statMiddleTableService.judgeMiddleTable("t_sta_middle_" + (Integer.parseInt(year) - 1));
            if (j == 0) {
                return ReturnMsg.consSuccess("上一年度汇总统计表尚未生成，请执行生成汇总统计数据工具后重试！");
            }
            Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForStatistics(statisticQueryDTO);
            Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(year, currentYearParam);
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", year);
            // currentYear is the year after the report year, so "2023" gives "2024".
            dataMap.put("currentYear",String.valueOf(Integer.parseInt(year)+1));
            int t_actualReportTotalNum = sumCpsService.getReportCadreCount(currentYearParam);
            if (t_actualReportTotalNum == 0) {
                return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
            }
            int t_actualReportTotalNumLastYear = sumCpsService.getReportCadreCount(lastYearParam);
            // The number who should report is set equal to the number who actually reported, so
            // the rate is computed from two equal counts.
            int t_shouldReportTotalNum = t_actualReportTotalNum;
            String t_reportRate = ConsDataHandler.getProportion100RemoveZero(t_actualReportTotalNum, t_shouldReportTotalNum);
            // With 120 reporting cadres the text becomes 应报告120人，实际报告120人，报告率为 followed by the
            // computed rate and %.
            String reportCadreNumText = "应报告" + t_shouldReportTotalNum + "人，实际报告" + t_actualReportTotalNum + "人，报告率为" + t_reportRate + "%";
            dataMap.put("reportCadreNumText", reportCadreNumText);
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum);
            // This call returns before the copies below, which read keys such as
            // cadreNumHasPassport from dataMap. If one of those source keys is missing, put throws
            // NullPointerException and the export fails.
            thirdRuleStatService.statisticData(currentYearParam, lastYearParam, dataMap,
                    t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            File templateFile = new File(temPathFront + "preview" + File.separator +summaryReportHelper.getWordTemplate(year, "third"));
            // Opening the template before making the copies does not affect them, because only the
            // two merge passes read dataMap.
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            // These are suffixed copies for fields repeated in the "third" template, since each
            // moveToMergeField call consumes one field.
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
            dataMap.put("year0", dataMap.get("year"));
            // Unlike the "fourth" exports, no line break is appended to secret. secret2 is always
            // empty, so its field is cleared in the first pass.
            dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret);
            dataMap.put("secret2", "");
            dataMap.keySet().stream().forEach(e1 -> {
                try {
                    if (builder.moveToMergeField(e1)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e1) instanceof String) {
                            builder.write((String) dataMap.get(e1));
                        } else {
                            builder.write(String.valueOf(dataMap.get(e1)));
                        }
                    }
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
            });
            Map<String, String> otherMap = Maps.newHashMap();
            String[] fieldNames = doc.getMailMerge().getFieldNames();
            for (int i = 0; i < fieldNames.length; i++) {
                otherMap.put(fieldNames[i], "");
            }
            otherMap.keySet().stream().forEach(e1 -> {
                try {
                    if (builder.moveToMergeField(e1)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e1) instanceof String) {
                            builder.write((String) dataMap.get(e1));
                        } else {
                            builder.write(dataMap.get(e1) == null ? "" : String.valueOf(dataMap.get(e1)));
                        }
                    }
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
            });
            // This file name is prefixed with SecurityUtil.prefixDefault(), and the "third" key
            // selects the base name.
            String fileName =  SecurityUtil.prefixDefault() +  summaryReportHelper.getWordName("statistics", year, "", "third");
            doc.save(temPathFront + "static" + File.separator + fileName);
            Map<String, Object> map = new HashMap<>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (Exception e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            return ReturnMsg.consFail("文件导出失败");
        }
    }

    /**
     * Delegates to houseStatService.invokeAsync with the caller's executor, latch and failure
     * callback, so both parallel exports share one submission path. How a task is run, and when it
     * counts the latch down, is decided there.
     */
    private void invokeAsync(String matter, ThreadPoolTaskExecutor executor, SumCpsServiceOptimizeImpl.FunctionWithException<Void, Void> task, CountDownLatch countDownLatch,
                             BiFunction<String, Exception, Void> onFail) {
        houseStatService.invokeAsync(matter, executor, task, countDownLatch, onFail);
    }


    /**
     * Exports the "fourth" template report in its extended form. Fifteen parallel tasks split
     * assets by kind and by domestic or overseas, and a different set of section methods is used.
     * The flow otherwise matches exportFourthReport: the same gates, the same latch and fail-fast
     * handling, the same two merge passes. In addition, the wording of the six SJRJ fields depends
     * on the year, and the output file name carries the SecurityUtil prefix.
     */
    @ApiOperation("导出家产报告")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class)})
    @PostMapping("/2023/exportFourthReport")
    public ReturnMsg exportFourthReport2023(StatisticQueryDTO statisticQueryDTO, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd,
                                        @Nullable String secret, @RequestParam(value = "“所有人员0”、“不含乡镇党政正职1”、“仅乡镇党政正职2”",
            defaultValue = "",
            required = false) String town,
                                        @RequestParam(value = "“含车库、车位、储藏间0”、“不含车库车位储藏间1”",
                                                defaultValue = "", required = false) String parking) {
        try {
            String year = statisticQueryDTO.getYear();
            int l = statMiddleTableService.judgeMiddleTable("t_sta_middle_" + year);
            if (l == 0) {
                return ReturnMsg.consSuccess("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
            }
            int o = statMiddleTableService.judgeMiddleTable("t_sta_middle_" + String.valueOf(Integer.parseInt(year) - 1));
            if (o == 0) {
                return ReturnMsg.consSuccess("上一年度汇总统计表尚未生成，请执行生成汇总统计数据工具后重试！");
            }
            Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForStatistics(statisticQueryDTO);
            Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(year, currentYearParam);
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", year);
            int t_actualReportTotalNum = sumCpsService.getReportCadreCount(currentYearParam);
            if (t_actualReportTotalNum == 0) {
                return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
            }
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum);
            int t_actualReportTotalNumLastYear = sumCpsService.getReportCadreCount(lastYearParam);
            ThreadPoolTaskExecutor executor = houseStatService.getTaskExecutor();
            // The count 15 equals the fifteen invokeAsync calls below; it must change whenever a
            // task is added or removed.
            CountDownLatch countDownLatch = new CountDownLatch(15);
            AtomicBoolean failed = new AtomicBoolean(false);
            java.util.function.BiFunction<String, Exception, Void> onFail = (matter, e1) -> {
                e1.printStackTrace();
                log.error("调用报错:" + matter);
                long count = countDownLatch.getCount();
                failed.set(true);
                for (long i1 = 0; i1 < count; i1++) {
                    log.debug("快速失败中 ============ ");
                    countDownLatch.countDown();
                }
                return null;
            };
            invokeAsync("本人的工资及各类奖金、津贴、补贴。劳务收入", executor, (p) -> {
                salaryStatService.statisticData(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            // The labels here are short asset names. They appear only in the failure log line
            // written by onFail.
            invokeAsync("房产", executor, (p) -> {
                houseStatService.statisticData(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("境外房产", executor, (p) -> {
                sumCpsService.consOverseasHouse(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("股票", executor, (p) -> {
                sumCpsService.consStock(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("境外股票", executor, (p) -> {
                sumCpsService.consOverseasStock(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("基金", executor, (p) -> {
                sumCpsService.consFund(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("境外基金", executor, (p) -> {
                sumCpsService.consOverseasFund(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("保险", executor, (p) -> {
                sumCpsService.consInsurance(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("境外保险", executor, (p) -> {
                sumCpsService.consOverseasInsurance(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("国内投资", executor, (p) -> {
                sumCpsService.consInvestSituation(
                        currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("国外投资", executor, (p) -> {
                // The overseas investment task here takes only the current-year parameters and
                // count, unlike the domestic investment task above it.
                sumCpsService.consOverseasInvestSituation2023(
                        currentYearParam, dataMap, t_actualReportTotalNum);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("19.配偶、子女及其配偶投资企业或者担任高级职务的情况", executor, (p) -> {
                sumCpsService.consBusinessSituation2023(
                        currentYearParam, dataMap, t_actualReportTotalNum);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("20.配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况", executor, (p) -> {
                sumCpsService.consAgencyBusinessSituation2023(
                        currentYearParam, dataMap, t_actualReportTotalNum);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("21.配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况", executor, (p) -> {
                sumCpsService.consStockBusinessSituation2023(
                        currentYearParam, dataMap, t_actualReportTotalNum);
                return null;
            }, countDownLatch, onFail);
            invokeAsync("22.本人、配偶、共同生活的子女在国（境）外的存款情况", executor, (p) -> {
                sumCpsService.consOverseasDepositSituation(
                        currentYearParam, dataMap, t_actualReportTotalNum);
                return null;
            }, countDownLatch, onFail);
            countDownLatch.await();
            if (failed.get()) {
                executor.shutdown();
                throw new RuntimeException("文件导出失败");
            } else {
                executor.destroy();
            }
            // Unlike exportFourthReport, no cadreNumOverseasInvest or cadreCountOverseasInvest
            // copies are made. A missing source key among those below still throws and returns
            // consFail.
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
            dataMap.put("cadreNumOverseasDeposit0", dataMap.get("cadreNumOverseasDeposit"));
            dataMap.put("cadreNumOverseasDeposit1", dataMap.get("cadreNumOverseasDeposit"));
            dataMap.put("cadreNumHouse0", dataMap.get("cadreNumHouse"));
            dataMap.put("cadreHouseNum0", dataMap.get("cadreHouseNum"));
            dataMap.put("year0", dataMap.get("year"));
            dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret + "\r\n");
            // From 2025 on, all six fields read 实缴. Earlier years such as "2024" get 出资 for
            // SJRJ1–4 and 认缴 for SJRJ5–6. The year was already parsed for the previous-year check,
            // so this parse cannot fail at this point.
            if (Integer.parseInt(year) >= 2025) {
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
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            File templateFile = new File(temPathFront + "preview" + File.separator + summaryReportHelper.getWordTemplate(year, "fourth"));
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            dataMap.keySet().stream().forEach(e1 -> {
                try {
                    if (builder.moveToMergeField(e1)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e1) instanceof String) {
                            builder.write((String) dataMap.get(e1));
                        } else {
                            builder.write(String.valueOf(dataMap.get(e1)));
                        }

                    }
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
            });
            Map<String, String> otherMap = Maps.newHashMap();
            String[] fieldNames = doc.getMailMerge().getFieldNames();
            for (int i = 0; i < fieldNames.length; i++) {
                otherMap.put(fieldNames[i], "");
            }
            otherMap.keySet().stream().forEach(e1 -> {
                try {
                    if (builder.moveToMergeField(e1)) {
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        builder.getFont().setSize(16);
                        if (dataMap.get(e1) instanceof String) {
                            builder.write((String) dataMap.get(e1));
                        } else {
                            builder.write(dataMap.get(e1) == null ? "" : String.valueOf(dataMap.get(e1)));
                        }
                    }
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
            });

            // The output name is prefixed with SecurityUtil.prefixDefault(), as in the "third"
            // export, and getWordName builds the base name from the "fourth" key.
            String fileName =  SecurityUtil.prefixDefault() +  summaryReportHelper.getWordName("statistics", year, "", "fourth");
            doc.save(temPathFront + "static" + File.separator + fileName);
            Map<String, Object> map = new HashMap<>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (InterruptedException e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败");
        } catch (Exception e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            return ReturnMsg.consFail("文件导出失败");
        }
    }


}
