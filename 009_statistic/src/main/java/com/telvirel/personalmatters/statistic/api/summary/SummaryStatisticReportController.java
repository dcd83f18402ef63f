/*
 * Exports bureau-level summary reports as Word files filled from a template. Each endpoint first
 * checks that the statistic tables exist for the requested year and the year before. It then
 * builds query parameters for both years through SummaryReportHelper and stops early when no cadre
 * reports are counted. Statistic services write their results into one shared ConcurrentHashMap,
 * whose values are copied onto the template's merge fields with Aspose.Words, and any fields left
 * over are blanked. The file is saved under the class path's static folder and handed to
 * CompressUtils with an optional password; the property report gathers its figures on a thread
 * pool and waits on a CountDownLatch.
 */
package com.telvirel.personalmatters.statistic.api.summary;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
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
 * REST controller under /API/summaryReport/sta. Both endpoints reply with a ReturnMsg rather than
 * a file stream, and turn every caught exception into a failure message instead of letting it
 * reach the caller.
 */
@Api(tags = "汇总统计-汇总综合报告")
@RestController
@RequestMapping("/API/summaryReport/sta")
public class SummaryStatisticReportController {

    private static final Logger log = LoggerFactory.getLogger(SummaryStatisticReportController.class);

    /**
     * Supplies the query parameters, the template file name for a year and the output file name.
     */
    @Autowired
    private SummaryReportHelper summaryReportHelper;

    /**
     * Used only to test whether a yearly t_sta_middle_ table exists; a result of 0 is treated as
     * missing.
     */
    @Autowired
    private StaMiddleTableService statMiddleTableService;

    /**
     * Counts reporting cadres and fills the per-topic property figures into dataMap.
     */
    @Autowired
    private SumCpsService sumCpsService;

    /**
     * The three SumCpsServiceOptimize beans are picked by bean name. houseStatService also
     * supplies the task executor and the invokeAsync helper that the parallel statistics use.
     */
    @Resource(name = "houseStatService")
    private SumCpsServiceOptimize houseStatService;
    @Resource(name = "salaryStatService")
    private SumCpsServiceOptimize salaryStatService;
    @Resource(name = "thirdRuleStatService")
    private SumCpsServiceOptimize thirdRuleStatService;

    /**
     * Passed to getWordName as the sub type; together with TYPE_STATISTICS and a report type it
     * forms the saved file name.
     */
    private final String SUBTYPE_BUREAU = "bureau";

    private final String TYPE_STATISTICS = "statistics";

    /**
     * Report type keys; each one selects both the template returned by getWordTemplate and the
     * output name returned by getWordName.
     */
    private final String REPORTTYPE_THIRD = "third";

    private final String REPORTTYPE_FOURTH = "fourth";


    /**
     * @param year       年份
     * @param unitIds    机构编码
     * @param inclSubFlg 是否包含下级
     * @return
     */
    @ApiOperation(value = "导出汇总综合报告表3家事-正局级")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/bureau/exportThird")
    public ReturnMsg exportThird(String year, String unitIds, String versions, String inclSubFlg, String titles, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret,
                                 HttpServletRequest request, HttpServletResponse response) {

        // Produces the family-matters report. The table checks, parameter building and counting
        // run in sequence, and thirdRuleStatService fills dataMap synchronously, so all figures
        // are in place before the template is opened. A non-numeric year throws
        // NumberFormatException at the previous-year lookup, which the catch below turns into a
        // failure reply.
        try {
            //判断存放本年度数据的统计表是否已生成
            int currentYearTableFlag = statMiddleTableService.judgeMiddleTable("t_sta_middle_" + year);
            // A missing table is reported with consSuccess and a notice text, not consFail, so the
            // caller gets a normal reply that carries no file.
            if (currentYearTableFlag == 0) {
                return ReturnMsg.consSuccess("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
            }
            //判断存放上一年度数据的统计表是否已生成
            int lastYearTableFlag = statMiddleTableService
                    .judgeMiddleTable("t_sta_middle_" + String.valueOf(Integer.parseInt(year) - 1));
            if (lastYearTableFlag == 0) {
                return ReturnMsg.consSuccess("上一年度汇总统计表尚未生成，请执行生成汇总统计数据工具后重试！");
            }
            /**
             * 根据传进来的年份和单位Code和是否包含下级
             * 获取导出所需的常用参数
             */
            Map<String, Object> currentYearParam

                    = summaryReportHelper.getCommonParamForStatistics(year, unitIds, inclSubFlg, versions, titles);

            // Adds the bureau condition built from these arguments to currentYearParam. It runs
            // before getLastCommonParam receives currentYearParam, so the previous-year parameters
            // are derived after the condition is in place.
            summaryReportHelper.addSpecialQuerySql(currentYearParam, "bureau", "a0501B",
                    "6221", "6501", "6521", "6401", "6411", "6421");

            //获取上一届的参数
            Map<String, Object> lastYearParam
                    = summaryReportHelper.getLastCommonParam(year, currentYearParam);
            //存放数据统计结果的Map
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", year);
            // The report's current year is one past the data year: year "2023" gives "2024".
            dataMap.put("currentYear", String.valueOf(Integer.parseInt(year) + 1));

            // 获取干部报告总数
            int t_actualReportTotalNum = sumCpsService.getReportCadreCount(currentYearParam);
            // Zero reports for the year ends the export before any statistics or template work,
            // with a notice reply.
            if (t_actualReportTotalNum == 0) {
                return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
            }
            // The cadre count is stored both as display text and as a raw number, each for its own
            // merge field.
            dataMap.put("ReportCadreNumText", "正局级干部共" + t_actualReportTotalNum + "人");
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum);

            // 获取干部报告总数 - 上届
            int t_actualReportTotalNumLastYear = sumCpsService.getReportCadreCount(lastYearParam);

            // Fills dataMap with the family-matters figures; the keys it sets are the base keys
            // that the alias block below copies.
            thirdRuleStatService.statisticData(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);

            // Decoded as UTF-8 so percent-escapes in the class path become real characters. Both
            // the template folder preview and the output folder static are resolved beneath it.
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            File templateFile = new File(temPathFront + "preview" + File.separator + summaryReportHelper.getWordTemplate(year, REPORTTYPE_THIRD));

            // Aspose.Words loads the template, and the builder's cursor is then moved to each
            // merge field in turn.
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            // 非数据填充
            {
                // 模板中重复出现的合并域复用同一统计值
                dataMap.put("actualReportCadreNum0", dataMap.get("actualReportCadreNum"));
                dataMap.put("actualReportCadreNum2", dataMap.get("actualReportCadreNum"));
                dataMap.put("actualReportCadreNum1", dataMap.get("actualReportCadreNum"));
                // These base keys come from thirdRuleStatService and must already be in dataMap.
                // For a missing key get returns null, ConcurrentHashMap.put then throws
                // NullPointerException, and the outer catch turns that into a failure reply.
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
                // A blank or null secret becomes an empty string so its field is still filled.
                // secret2 carries the same text with a trailing CRLF, for a field that needs a
                // line break after it.
                dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret);
                dataMap.put("secret2", StringUtils.isBlank(secret) ? "" : secret + "\r\n");
                // First pass: for each key, moveToMergeField finds a field of that name, removes
                // it and leaves the cursor there, and the value is written in its place. Keys with
                // no matching field return false and are skipped. Map iteration order does not
                // matter because each key targets its own field.
                dataMap.keySet().stream().forEach(e -> {
                    try {
                        if (builder.moveToMergeField(e)) {
                            // setName sets the font for all text, then setNameAscii switches Latin
                            // characters to Times New Roman. The 16-point size applies to the text
                            // written next.
                            builder.getFont().setName("仿宋_GB2312");
                            builder.getFont().setNameAscii("Times New Roman");
                            builder.getFont().setSize(16);
                            if (dataMap.get(e) instanceof String) {
                                builder.write((String) dataMap.get(e));
                            } else {
                                // Non-string values such as the Integer count go through
                                // String.valueOf; for example 37 becomes "37".
                                builder.write(String.valueOf(dataMap.get(e)));
                            }
                        }
                    } catch (Exception e1) {
                        // A failure on one field is printed and skipped, so the remaining fields
                        // are still filled.
                        e1.printStackTrace();
                    }
                });


                //保存模版设置的map
                Map<String, String> otherMap = Maps.newHashMap();
                // Second pass: getFieldNames lists the merge fields still in the document after
                // the first pass removed the matched ones. Collecting them as map keys drops
                // duplicate names, so each name is visited once.
                String[] fieldNames = doc.getMailMerge().getFieldNames();
                for (int i = 0; i < fieldNames.length; i++) {
                    // The empty values are never read; only the key set is used.
                    otherMap.put(fieldNames[i], "");
                }
                // 剩下的变量设置为空，相当于删除
                otherMap.keySet().stream().forEach(e -> {
                    try {
                        // A name with no dataMap entry is written as an empty string, which clears
                        // the field in the output. A name that does have a value, such as a second
                        // field that shares a key already used once, receives that value here.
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
            }
            // Builds the output name from the statistics type, the year, the bureau subtype and
            // the third report type.
            String fileName = summaryReportHelper.getWordName(TYPE_STATISTICS, year, SUBTYPE_BUREAU, REPORTTYPE_THIRD);


            // 删除第一节
            doc.getFirstSection().remove();
            // The template's first section is removed before saving, so the saved file starts at
            // what was the second section.
            doc.save(temPathFront + "static" + File.separator + fileName);

            // The compress helper receives the relative path and the file name, and the reply
            // carries the "path" entry of the map it returns.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);

            // pwd defaults to an empty string when the request does not send it.
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (Exception e) {
            // Any failure ends here with consFail, whether it is a missing template, a bad year, a
            // save error or a compression error; the exception is both printed and logged.
            e.printStackTrace();
            log.error(e.getMessage(), e);
            return ReturnMsg.consFail("文件导出失败");
        }
    }

    /**
     * @param year       年份
     * @param unitIds    机构编码
     * @param inclSubFlg 是否包含下级
     * @return
     */
    @ApiOperation(value = "导出汇总综合报告表4家产-正局级")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/bureau/exportFourth")
    public ReturnMsg exportFourth(String progressKey, String year, String unitIds, String versions, String inclSubFlg, String titles,@RequestParam(value = "pwd", defaultValue = "",required = false) String pwd, @Nullable String secret,
                                  HttpServletRequest request, HttpServletResponse response) {

        // Produces the property report. The steps match exportThird up to the cadre counts, but
        // the figures are gathered in parallel and the aliases are copied before the template is
        // opened. Unlike the family-matters report, the first template section is kept.
        try {
            //判断存放本年度数据的统计表是否已生成
            int currentYearTableFlag = statMiddleTableService.judgeMiddleTable("t_sta_middle_" + year);
            if (currentYearTableFlag == 0) {
                return ReturnMsg.consSuccess("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
            }
            //判断存放上一年度数据的统计表是否已生成
            int lastYearTableFlag = statMiddleTableService
                    .judgeMiddleTable("t_sta_middle_" + (Integer.parseInt(year) - 1));
            if (lastYearTableFlag == 0) {
                return ReturnMsg.consSuccess("上一年度汇总统计表尚未生成，请执行生成汇总统计数据工具后重试！");
            }
            /**
             * 根据传进来的年份和单位Code和是否包含下级
             * 获取导出所需的常用参数
             */
            Map<String, Object> currentYearParam

                    = summaryReportHelper.getCommonParamForStatistics(year, unitIds, inclSubFlg, versions, titles);
            // The same bureau condition as in the family-matters report, added before the
            // previous-year parameters are derived.
            summaryReportHelper.addSpecialQuerySql(currentYearParam, "bureau", "a0501B",
                    "6221", "6501", "6521", "6401", "6411", "6421");
            //获取上一届的参数
            Map<String, Object> lastYearParam
                    = summaryReportHelper.getLastCommonParam(year, currentYearParam);
            //存放数据统计结果的Map
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            // Unlike exportThird, only the year and the raw count are stored here, with no
            // currentYear or display-text entries.
            dataMap.put("year", year);

            // 获取干部报告总数
            int t_actualReportTotalNum = sumCpsService.getReportCadreCount(currentYearParam);
            if (t_actualReportTotalNum == 0) {
                return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
            }
            dataMap.put("actualReportCadreNum", t_actualReportTotalNum);

            // 获取干部报告总数 - 上届
            int t_actualReportTotalNumLastYear = sumCpsService.getReportCadreCount(lastYearParam);

            // Data years from 2022 onward use the fifteen-task breakdown and earlier years use the
            // eight-task one: 2022 takes the first branch, 2021 the second. Both return only after
            // their latch reaches zero. A failed task leads to a RuntimeException that the outer
            // catch turns into consFail.
            if (Integer.parseInt(year) >= 2022) {
                exportFourth2023(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            } else {
                exportFourth(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            }

            // 非数据填充
            {
                // 模板中重复出现的合并域复用同一统计值
                dataMap.put("cadreNumIncome0", dataMap.get("cadreNumIncome"));
                // As in the family-matters report, each base key must have been set by one of the
                // parallel tasks, since putting a null value into the ConcurrentHashMap throws
                // NullPointerException.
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
                // Here a present secret always gets a trailing CRLF; a blank one gives an empty
                // string.
                dataMap.put("secret", StringUtils.isBlank(secret) ? "" : secret + "\r\n");
            }

            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            // The template depends on the year through getWordTemplate, next to the year-based
            // choice of statistics branch above.
            File templateFile = new File(temPathFront + "preview" + File.separator + summaryReportHelper.getWordTemplate(year, REPORTTYPE_FOURTH));
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);

            // The same two-pass fill as in exportThird: values are written first, then each
            // remaining merge field is either blanked or filled from a duplicate key.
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

            //保存模版设置的map
            Map<String, String> otherMap = Maps.newHashMap();
            String[] fieldNames = doc.getMailMerge().getFieldNames();
            for (int i = 0; i < fieldNames.length; i++) {
                otherMap.put(fieldNames[i], "");
            }
            // 剩下的变量设置为空，相当于删除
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
            String fileName = summaryReportHelper.getWordName(TYPE_STATISTICS, year, SUBTYPE_BUREAU, REPORTTYPE_FOURTH);
            // Saved without removing any section.
            doc.save(temPathFront + "static" + File.separator + fileName);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);

            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
        } catch (InterruptedException e) {
            e.printStackTrace();
            log.error(e.getMessage(), e);
            // Restore interrupted state...
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败");
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage(), e);
            return ReturnMsg.consFail("文件导出失败");
        }
    }

    /**
     * Runs fifteen statistic tasks for data years from 2022 onward, all writing into dataMap
     * through the executor from houseStatService. The latch is sized to exactly the fifteen
     * invokeAsync calls below, so the count must be changed whenever a task is added or removed.
     */
    private void exportFourth2023(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) throws InterruptedException {
        ThreadPoolTaskExecutor executor = houseStatService.getTaskExecutor();
        CountDownLatch countDownLatch = new CountDownLatch(15);
        AtomicBoolean failed = new AtomicBoolean(false);
        // A fast-fail handler given to every task. It logs the topic, marks the run as failed and
        // counts the latch down by whatever remains, so await returns at once instead of waiting
        // for the other tasks. With a count of 6, the loop runs with i from 5 down to 0 and calls
        // countDown six times, reaching zero; further countDown calls on a zero latch have no
        // effect.
        BiFunction<String, Exception, Void> onFail = (matter, e) -> {
            e.printStackTrace();
            log.error("调用报错:" + matter);
            long count = countDownLatch.getCount();
            failed.set(true);
            for (long i = count; i-- > 0; ) {
                log.debug("快速失败中 ============ ");
                countDownLatch.countDown();
            }
            return null;
        };

        // 本人的工资及各类奖金、津贴、补贴。劳务收入
        invokeAsync("本人的工资及各类奖金、津贴、补贴。劳务收入", executor, p -> {
            // Each task body returns null because the task type is declared with Void results.
            salaryStatService.statisticData(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);

        // 房产
        invokeAsync("房产", executor, p -> {
            houseStatService.statisticData(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);

        // 境外房产
        invokeAsync("境外房产", executor, p -> {
            sumCpsService.consOverseasHouse(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);

        // 股票
        invokeAsync("股票", executor, p -> {
            sumCpsService.consStock(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);

        // 境外股票
        invokeAsync("境外股票", executor, p -> {
            sumCpsService.consOverseasStock(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);

        // 基金
        invokeAsync("基金", executor, p -> {
            sumCpsService.consFund(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);

        // 境外基金
        invokeAsync("境外基金", executor, p -> {
            sumCpsService.consOverseasFund(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);

        // 保险
        invokeAsync("保险", executor, p -> {
            sumCpsService.consInsurance(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);

        // 境外保险
        invokeAsync("境外保险", executor, p -> {
            sumCpsService.consOverseasInsurance(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);

        // 国内投资
        invokeAsync("国内投资", executor, p -> {
            sumCpsService.consInvestSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);


        // 国外投资
        invokeAsync("国外投资", executor, p -> {
            // The 2023 variants for overseas investment, business, agency and private-equity
            // topics take only the current-year parameters and count, with no previous-year
            // comparison.
            sumCpsService.consOverseasInvestSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
            return null;
        }, countDownLatch, onFail);

        // 19.配偶、子女及其配偶投资企业或者担任高级职务的情况
        invokeAsync("19.配偶、子女及其配偶投资企业或者担任高级职务的情况", executor, p -> {
            sumCpsService.consBusinessSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
            return null;
        }, countDownLatch, onFail);

        // 20.配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况
        invokeAsync("20.配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况", executor, p -> {
            sumCpsService.consAgencyBusinessSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
            return null;
        }, countDownLatch, onFail);

        // 21.配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况
        invokeAsync("21.配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况", executor, p -> {
            sumCpsService.consStockBusinessSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
            return null;
        }, countDownLatch, onFail);

        // 22.本人、配偶、共同生活的子女在国（境）外的存款情况
        invokeAsync("22.本人、配偶、共同生活的子女在国（境）外的存款情况", executor, p -> {
            // Tasks may put their keys into the ConcurrentHashMap at the same time, and the order
            // in which they finish is not fixed.
            sumCpsService.consOverseasDepositSituation(currentYearParam, dataMap, t_actualReportTotalNum);
            return null;
        }, countDownLatch, onFail);

        // Blocks until every task has counted down or onFail has drained the latch. On failure the
        // executor is shut down and a RuntimeException carries the failure to exportFourth's outer
        // catch.
        countDownLatch.await();
        if (failed.get()) {
            executor.shutdown();
            throw new RuntimeException("文件导出失败");
        } else {
            executor.destroy();
        }
    }

    /**
     * The pre-2022 breakdown, with eight tasks and the same fast-fail scheme. Stocks, funds and
     * insurance fall under one combined investment task, while overseas deposits and overseas
     * investment are separate topics.
     */
    private void exportFourth(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) throws InterruptedException {
        ThreadPoolTaskExecutor executor = houseStatService.getTaskExecutor();
        CountDownLatch countDownLatch = new CountDownLatch(8);
        AtomicBoolean failed = new AtomicBoolean(false);
        BiFunction<String, Exception, Void> onFail = (matter, e) -> {
            e.printStackTrace();
            log.error("调用报错:" + matter);
            long count = countDownLatch.getCount();
            failed.set(true);
            for (long i = count; i-- > 0; ) {
                log.debug("快速失败中 ============ ");
                countDownLatch.countDown();
            }
            return null;
        };
        // 本人的工资及各类奖金、津贴、补贴。劳务收入
        invokeAsync("本人的工资及各类奖金、津贴、补贴。劳务收入", executor, p -> {
            salaryStatService.statisticData(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);

        // 11.本人、配偶、共同生活的子女为所有权人或者共有人的房产情况
        invokeAsync("11.本人、配偶、共同生活的子女为所有权人或者共有人的房产情况", executor, p -> {
            houseStatService.statisticData(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);

        // 12.本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况
        invokeAsync("12.本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况", executor, p -> {
            sumCpsService.consInvestSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, t_actualReportTotalNumLastYear);
            return null;
        }, countDownLatch, onFail);
        // 13-1.配偶、子女及其配偶投资企业或者担任高级职务的情况
        invokeAsync("13-1.配偶、子女及其配偶投资企业或者担任高级职务的情况", executor, p -> {
            sumCpsService.consBusinessSituation(currentYearParam, dataMap, t_actualReportTotalNum);
            return null;
        }, countDownLatch, onFail);

        // 13-2.配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况
        invokeAsync("13-2.配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况", executor, p -> {
            sumCpsService.consAgencyBusinessSituation(currentYearParam, dataMap, t_actualReportTotalNum);
            return null;
        }, countDownLatch, onFail);

        // 13-3.配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况
        invokeAsync("13-3.配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况", executor, p -> {
            sumCpsService.consStockBusinessSituation2023(currentYearParam, dataMap, t_actualReportTotalNum);
            return null;
        }, countDownLatch, onFail);
        // 14-1.本人、配偶、共同生活的子女在国（境）外的存款情况
        invokeAsync("14-1.本人、配偶、共同生活的子女在国（境）外的存款情况", executor, p -> {
            sumCpsService.consOverseasDepositSituation(currentYearParam, dataMap, t_actualReportTotalNum);
            return null;
        }, countDownLatch, onFail);

        // 14-2.本人、配偶、共同生活的子女在国（境）外的投资情况
        invokeAsync("14-2.本人、配偶、共同生活的子女在国（境）外的投资情况", executor, p -> {
            sumCpsService.consOverseasInvestSituation(currentYearParam, dataMap, t_actualReportTotalNum);
            return null;
        }, countDownLatch, onFail);

        // The same wait-and-decide step as in the fifteen-task version: throw if any task failed,
        // otherwise destroy the executor.
        countDownLatch.await();
        if (failed.get()) {
            executor.shutdown();
            throw new RuntimeException("文件导出失败");
        } else {
            executor.destroy();
        }
    }


    /**
     * Delegates to houseStatService, so one service's invokeAsync handles the thread pool, the
     * latch and the failure handler, whichever statistic service a task calls.
     */
    private void invokeAsync(String matter, ThreadPoolTaskExecutor executor, SumCpsServiceOptimizeImpl.FunctionWithException<Void, Void> task, CountDownLatch countDownLatch,
                             BiFunction<String, Exception, Void> onFail) {
        houseStatService.invokeAsync(matter, executor, task, countDownLatch, onFail);
    }
}
