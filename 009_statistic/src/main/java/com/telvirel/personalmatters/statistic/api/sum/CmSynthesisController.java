/*
 * Builds a summary Word report for one reporting year and returns the path of the packed result,
 * all through a single POST endpoint. The numeric year picks one of three private builders. Each
 * builder counts report records and returns early when the count is zero; otherwise it fans
 * section-building calls out onto a per-request thread pool, and all of them write into one shared
 * ConcurrentHashMap. A CountDownLatch sized to the number of section calls holds the request
 * thread until every section has ended, and a shared AtomicInteger turns any section failure into
 * one overall failure. The finished map's keys are matched against merge fields of a .doc template
 * on the classpath, the filled document is saved under a fresh folder, and CompressUtils.compress
 * yields the path given back to the caller.
 */
package com.telvirel.personalmatters.statistic.api.sum;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.service.sum.CmSynthesis2022Service;
import com.telvirel.personalmatters.statistic.service.sum.CmSynthesis2023Service;
import com.telvirel.personalmatters.statistic.service.sum.CmSynthesisService;
import com.telvirel.personalmatters.statistic.util.SummaryReportHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds no per-request state of its own: every export call builds its own data map, latch, error
 * counter and thread pool. Concurrent requests therefore share only the injected services and the
 * output area under the classpath.
 */
@Api(tags = "中管汇总综合报告")
@RestController
@RequestMapping("/API/cmSynthesis")
public class CmSynthesisController {

    /**
     * Receives each section failure caught in the builders, with its stack trace; the same
     * exceptions are also printed to standard error by printStackTrace.
     */
    private final static Logger S_LOG = LoggerFactory.getLogger(CmSynthesisController.class);
    /**
     * Supplies the current-year and previous-year query parameter maps. It is used only by
     * exportCmReport2021, which is also the only builder that consumes system, unitIds and
     * versions.
     */
    @Autowired
    private SummaryReportHelper summaryReportHelper;

    /**
     * Section service behind exportCmReport2021, the branch taken for every year below 2021.
     */
    @Autowired
    private CmSynthesisService cmSynthesisService;
    /**
     * Section service behind exportCmReport2022, the branch taken only when the year is exactly
     * 2021.
     */
    @Autowired
    private CmSynthesis2022Service cmSynthesis2022Service;
    /**
     * Section service behind exportCmReport2023, the branch taken for 2022 and every later year.
     */
    @Autowired
    private CmSynthesis2023Service cmSynthesis2023Service;

    /**
     * Of the documented parameters only year is read in this method; unitIds and versions matter
     * only on the pre-2021 branch. When absent, system defaults to reportIndex and pwd to an empty
     * string, and both are passed unchanged to the chosen builder.
     */
    @ApiOperation("导出中管汇总综合报告")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIds", paramType = "query", value = "要查询的部门,以逗号,分隔", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "要查询的部门使用版本,以逗号,分隔", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/exportCmReport")
    public ReturnMsg exportCmReport(@RequestParam(value = "system", defaultValue = "reportIndex", required = false) String system, String year,
                                    String unitIds, String versions,
                                    @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd,
                                    HttpServletRequest request,HttpServletResponse response) {
        // Any exception from a builder ends here and becomes a failure message rather than an HTTP
        // error. This includes NumberFormatException when year is missing or not an integer.
        try {
            // Routing by numeric year: 2022 and later go to exportCmReport2023, exactly 2021 goes
            // to exportCmReport2022, and anything lower, including zero or negatives, goes to
            // exportCmReport2021. For example, year "2021" selects the cm_synthesis_2022.doc
            // template and yields the file name 2022年中管汇总综合报告.doc.
            if (Integer.parseInt(year) >= 2022) {
                return exportCmReport2023(system, year, unitIds, versions,pwd);
            } else if (Integer.parseInt(year) == 2021) {
                return exportCmReport2022(system, year, unitIds, versions,pwd);
            } else {
                return exportCmReport2021(system, year, unitIds, versions,pwd);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            // Restores the interrupt flag that was cleared when InterruptedException was thrown,
            // so the calling thread still sees the interruption; the reply asks the user to retry.
            Thread.currentThread().interrupt();
            return ReturnMsg.consFail("文件导出失败，请重试");
        } catch (Exception e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            // The RuntimeException raised after a failed section also arrives here, so a single
            // section error anywhere yields this message.
            return ReturnMsg.consFail("文件导出失败");
        }

    }

    /**
     * Builds the report from seventeen section calls, all run on the pool. Unlike the other
     * builders, it needs a previous-year parameter map and also passes the numeric previous year
     * into several sections.
     */
    private ReturnMsg exportCmReport2021(String system, String year, String unitIds, String versions, String pwd) throws Exception {
        Map<String, Object> currentYearParam = summaryReportHelper.getCommonParamForCm(year, unitIds, system, versions);
        // The previous-year parameters are derived from the year and from the current-year map
        // just built, so they depend on unitIds, system and versions as well.
        Map<String, Object> lastYearParam = summaryReportHelper.getLastCommonParam(year, currentYearParam);
        //最终写入文档的数据
        ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
        // Template keys Year and CurrentYear: for year "2020", Year is "2020" and CurrentYear is
        // "2021", while lastYear below is 2019.
        dataMap.put("Year", year);
        String currentYear = String.valueOf(Integer.parseInt(year) + 1);
        dataMap.put("CurrentYear", currentYear);
        int lastYear = Integer.parseInt(year) - 1;
        //填报总人数(有效报告人总数)
        int t_actualReportTotalNum = cmSynthesisService.getReportCadreCount(currentYearParam);
        // A zero count returns success with a no-data message before any pool is created, so
        // nothing needs shutting down and no document is produced.
        if (t_actualReportTotalNum == 0) {
            return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
        }
        // Stored as an Integer, so the merge loop writes it through String.valueOf.
        dataMap.put("ReportTotal", t_actualReportTotalNum);

        // A fresh pool for this call only; it is destroyed once the latch opens.
        ThreadPoolTaskExecutor t_task = getTaskExecutor();
        // Must equal the number of execute calls below, which is seventeen. A smaller value would
        // let await return while sections are still writing; a larger one would make await block
        // forever.
        CountDownLatch countDownLatch = new CountDownLatch(17);// 定义个数
        // Shared failure counter: each task increments it on an exception, and it is read only
        // after all tasks have counted down.
        AtomicInteger errCount = new AtomicInteger(0);//异步线程操作异常数量

        // Every task follows the same pattern: run one section, log and count any exception, and
        // count the latch down in finally. That last step means a failing section cannot leave the
        // request thread waiting.
        t_task.execute(() -> {
            try {
                cmSynthesisService.consBasicSituation(currentYearParam, dataMap);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                // The house section gets the numeric previous year but not the previous-year
                // parameter map.
                cmSynthesisService.consHouseSituation(currentYearParam, dataMap, lastYear);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                // The invest and business sections also receive the report total. That variable is
                // never reassigned, which is what lets these lambdas capture it.
                cmSynthesisService.consInvestSituation(currentYearParam, dataMap, t_actualReportTotalNum, lastYear);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                cmSynthesisService.consBusinessSituation(currentYearParam, dataMap, t_actualReportTotalNum, lastYear);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                // Salary, income and most later sections take both parameter maps plus the total.
                // Marriages takes only the current parameters and the map, and employment takes
                // the current parameters and the total.
                cmSynthesisService.consSalarySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                cmSynthesisService.consIncomeSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                cmSynthesisService.consOverseasDepositSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesisService.consEmigrateSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                cmSynthesisService.consUnemigrateSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                cmSynthesisService.consMarriagesSituation(currentYearParam, dataMap);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                cmSynthesisService.consIntermarrySituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });


        t_task.execute(() -> {
            try {
                cmSynthesisService.consPassportSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                cmSynthesisService.consAbroadSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                cmSynthesisService.consPassSiatuation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                cmSynthesisService.consExitSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesisService.consEmploySituation(currentYearParam, dataMap, t_actualReportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        t_task.execute(() -> {
            try {
                // The criminal section is the only one here given both parameter maps, the total
                // and the numeric previous year.
                cmSynthesisService.consCriminalSituation(currentYearParam, lastYearParam, dataMap, t_actualReportTotalNum, lastYear);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        // Blocks the request thread until all seventeen tasks have counted down. If the pool
        // rejects a task, CallerRunsPolicy runs it on this thread during execute, before await is
        // reached, and it still counts the latch down.
        countDownLatch.await();
        // Shuts the pool down; every task has finished its finally block by now, so no queued work
        // is dropped.
        t_task.destroy();

        // Any failed section discards the whole report. The exception propagates to
        // exportCmReport, which answers with a failure message, and no template is opened.
        if (errCount.get() > 0) {
            throw new RuntimeException("文件导出失败");
        }

        // Decodes percent escapes such as %20 in the classpath location as UTF-8 so it can serve
        // as a file-system path; both the template and the output folder sit under it.
        String temPathFront = java.net.URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        // Template for the pre-2021 report; its merge fields are named by the keys put into
        // dataMap, such as Year, CurrentYear and ReportTotal.
        File templateFile = new File(temPathFront + "preview/cm_synthesis.doc");

        // Opening the template can throw; that exception leaves the method and becomes the generic
        // failure reply.
        Document doc = new Document(templateFile.getAbsolutePath());//word文档对象
        // The loop below moves the builder's cursor from field to field, and the font settings
        // apply to the text written after each move.
        DocumentBuilder builder = new DocumentBuilder(doc);//word文档构造
        //找文档中所有的字段，填充数据
        dataMap.keySet().stream().forEach(e -> {
            try {
                // moveToMergeField moves the cursor to the named merge field and removes that
                // field, so calling it again finds the next field with the same name. The loop
                // therefore fills every occurrence of the key and stops when none remain. A key
                // with no matching field writes nothing, and a template field whose name is not a
                // key stays in place.
                while (builder.moveToMergeField(e)) {
                    // The font is reset before every write: Chinese text uses 仿宋_GB2312, Latin
                    // letters and digits use Times New Roman, and both are 16 points.
                    builder.getFont().setName("仿宋_GB2312");
                    builder.getFont().setNameAscii("Times New Roman");
                    builder.getFont().setSize(16.0);
                    // In this builder only Strings are written verbatim; numbers and any other
                    // objects are written as String.valueOf text.
                    if (dataMap.get(e) instanceof String) {
                        builder.write((String) dataMap.get(e));
                    } else {
                        //其他类型数据转为字符串写入
                        builder.write(String.valueOf(dataMap.get(e)));
                    }
                }
            } catch (Exception e1) {
                // A failure while filling one key is only printed; the loop continues with the
                // next key and the document is still saved.
                e1.printStackTrace();
            }
        });
        //文件名称
        String fileName = Integer.parseInt(year) + 1 + "年中管汇总综合报告.doc";

        // Each export saves into a folder of its own, so a simultaneous export does not overwrite its file.
        String folder = "static" + File.separator + GuidUtil.get() + File.separator;
        // The folder name comes from GuidUtil.get(), and mkdirs creates both static and the new
        // subfolder as needed. Save picks the output format from the .doc extension.
        new File(temPathFront + folder).mkdirs();
        doc.save(temPathFront + folder + fileName);
        Map<String, Object> map = new HashMap<>();
        // The path is relative to the classpath root: static, the generated folder name and the
        // file name joined by File.separator. For year 2020 the file name is 2021年中管汇总综合报告.doc.
        map.put("path", folder + fileName);
        map.put("filename", fileName);
        // The map and the pwd parameter go to CompressUtils.compress, and only the path entry of
        // its result is returned as the response data.
        return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
    }

    /**
     * Used only for year 2021, with parameters built from the year alone. The basic section runs
     * on the request thread before any task is submitted, so whatever it writes to the map is
     * present before the eight pooled sections start.
     */
    private ReturnMsg exportCmReport2022(String system, String year, String unitIds, String versions, String pwd) throws Exception {
        Map<String, Object> param = cmSynthesis2022Service.getCommonParam(year);
        //最终写入文档的数据
        ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
        int reportTotalNum = cmSynthesis2022Service.getReportCadreCount(param);
        if (reportTotalNum == 0) {
            return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
        }
        // Stored under the key reportTotalNum, which differs from the ReportTotal key filled by
        // exportCmReport2021.
        dataMap.put("reportTotalNum", reportTotalNum);
        ThreadPoolTaskExecutor t_task = getTaskExecutor();
        // Nine counts: one for the synchronous basic section and eight for the pooled tasks.
        CountDownLatch countDownLatch = new CountDownLatch(9);// 定义个数
        AtomicInteger errCount = new AtomicInteger(0);//异步线程操作异常数量
        // A failure here is counted like a pooled one, so the remaining sections are still
        // submitted and awaited before the export fails as a whole.
        try {
            cmSynthesis2022Service.consBasicSituation(param, dataMap, reportTotalNum);
        } catch (Exception e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            errCount.incrementAndGet();
        } finally {
            countDownLatch.countDown();
        }
        // Eight pooled tasks follow, each with the same log, count and countDown structure; every
        // one receives the parameter map, the shared data map and the total.
        t_task.execute(() -> {
            try {
                cmSynthesis2022Service.consHouseSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2022Service.consInvestSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2022Service.consBusinessSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                // Salary and income form one combined section here, where exportCmReport2021 runs
                // them as two separate sections.
                cmSynthesis2022Service.consSalaryIncomeSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2022Service.consOverseasDepositSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2022Service.consEmigrateSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2022Service.consMarriageSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2022Service.consCriminalSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        // Waits for the synchronous basic section plus the eight pooled sections.
        countDownLatch.await();
        t_task.destroy();

        // As in exportCmReport2021, one failed section stops the export before the template is
        // read.
        if (errCount.get() > 0) {
            throw new RuntimeException("文件导出失败");
        }

        String temPathFront = java.net.URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        // Template for the 2021-year report, whose merge fields use this builder's keys such as
        // reportTotalNum.
        File templateFile = new File(temPathFront + "preview/cm_synthesis_2022.doc");

        Document doc = new Document(templateFile.getAbsolutePath());//word文档对象
        DocumentBuilder builder = new DocumentBuilder(doc);//word文档构造
        //找文档中所有的字段，填充数据
        dataMap.keySet().stream().forEach(e -> {
            try {
                // Same per-occurrence fill and font reset as in exportCmReport2021, with one extra
                // case for List values.
                while (builder.moveToMergeField(e)) {
                    builder.getFont().setName("仿宋_GB2312");
                    builder.getFont().setNameAscii("Times New Roman");
                    builder.getFont().setSize(16.0);
                    if (dataMap.get(e) instanceof String) {
                        builder.write((String) dataMap.get(e));
                    } else if (dataMap.get(e) instanceof List) {
                        // A List value is treated as lines of text: each element is written
                        // followed by a paragraph break, so a three-element list fills the field
                        // position with three paragraphs. A non-String element throws
                        // ClassCastException in the loop, which the catch below prints before
                        // moving on to the next key.
                        List<String> list = (List<String>) dataMap.get(e);
                        for (String s : list) {
                            builder.writeln(s);
                        }
                    } else {
                        //其他类型数据转为字符串写入
                        builder.write(String.valueOf(dataMap.get(e)));
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });
        //文件名称
        String fileName = Integer.parseInt(year) + 1 + "年中管汇总综合报告.doc";

        // Each export saves into a folder of its own, so a simultaneous export does not overwrite its file.
        String folder = "static" + File.separator + GuidUtil.get() + File.separator;
        // Creates the unique output folder, then saves; the returned path is built the same way as
        // in exportCmReport2021.
        new File(temPathFront + folder).mkdirs();
        doc.save(temPathFront + folder + fileName);
        Map<String, Object> map = new HashMap<>();
        map.put("path", folder + fileName);
        map.put("filename", fileName);
        return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
    }

    /**
     * Used for 2022 and every later year. The flow matches exportCmReport2022 with two extra
     * pooled sections, giving eleven latch counts. It also reads a list of basic-info records up
     * front, which supplies the output file name prefix.
     */
    private ReturnMsg exportCmReport2023(String system, String year, String unitIds, String versions, String pwd) throws Exception {

        Map<String, Object> param = cmSynthesis2023Service.getCommonParam(year);

        //最终写入文档的数据
        ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
        int reportTotalNum = cmSynthesis2023Service.getReportCadreCount(param);
        if (reportTotalNum == 0) {
            return ReturnMsg.consSuccess("未查到" + year + "年度报告信息。");
        }
        // Read on the request thread before any task starts, and used only after the document is
        // filled, to choose the file-name prefix.
        List<IBasicinfoPojo> securityClasses = cmSynthesis2023Service.getBasicSituations(param);
        dataMap.put("reportTotalNum", reportTotalNum);
        ThreadPoolTaskExecutor t_task = getTaskExecutor();
        // Eleven counts: the synchronous basic section plus ten pooled tasks.
        CountDownLatch countDownLatch = new CountDownLatch(11);// 定义个数
        AtomicInteger errCount = new AtomicInteger(0);//异步线程操作异常数量
        try {
            // Runs before any pooled task is submitted; its failure is counted, and the export
            // still waits for all other sections before failing.
            cmSynthesis2023Service.consBasicSituation(param, dataMap, reportTotalNum);
        } catch (Exception e) {
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            errCount.incrementAndGet();
        } finally {
            countDownLatch.countDown();
        }
        // Ten pooled tasks follow; every one receives the parameter map, the shared data map and
        // the total.
        t_task.execute(() -> {
            try {
                cmSynthesis2023Service.consHouseSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2023Service.consInvestSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2023Service.consBusinessSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2023Service.consSalaryIncomeSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2023Service.consOverseasDepositSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2023Service.consEmigrateSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2023Service.consMarriageSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2023Service.consCriminalSituation(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        // The foreign honor and foreign publication sections appear only in this builder.
        t_task.execute(() -> {
            try {
                cmSynthesis2023Service.consForeignHonor(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });
        t_task.execute(() -> {
            try {
                cmSynthesis2023Service.consForeignPublication(param, dataMap, reportTotalNum);
            } catch (Exception e) {
                e.printStackTrace();
                S_LOG.error(e.getMessage(), e);
                errCount.incrementAndGet();
            } finally {
                countDownLatch.countDown();
            }
        });

        // Waits for the synchronous basic section plus the ten pooled ones.
        countDownLatch.await();
        t_task.destroy();

        if (errCount.get() > 0) {
            throw new RuntimeException("文件导出失败");
        }

        String temPathFront = java.net.URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        // Template for 2022 and later years.
        File templateFile = new File(temPathFront + "preview/cm_synthesis_2023.doc");

        Document doc = new Document(templateFile.getAbsolutePath());//word文档对象
        DocumentBuilder builder = new DocumentBuilder(doc);//word文档构造
        //找文档中所有的字段，填充数据
        dataMap.keySet().stream().forEach(e -> {
            try {
                // Same fill rules as exportCmReport2022: Strings are written as-is, Lists one
                // paragraph per element, and anything else as String.valueOf text.
                while (builder.moveToMergeField(e)) {
                    builder.getFont().setName("仿宋_GB2312");
                    builder.getFont().setNameAscii("Times New Roman");
                    builder.getFont().setSize(16.0);
                    if (dataMap.get(e) instanceof String) {
                        builder.write((String) dataMap.get(e));
                    } else if (dataMap.get(e) instanceof List) {
                        List<String> list = (List<String>) dataMap.get(e);
                        for (String s : list) {
                            builder.writeln(s);
                        }
                    } else {
                        //其他类型数据转为字符串写入
                        builder.write(String.valueOf(dataMap.get(e)));
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });
        //文件名称
        String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(securityClasses)) + (Integer.parseInt(year) + 1) + "年中管汇总综合报告.doc";

        // Each export saves into a folder of its own, so a simultaneous export does not overwrite its file.
        String folder = "static" + File.separator + GuidUtil.get() + File.separator;
        // The file name starts with SecurityUtil.prefix of the highest class among
        // securityClasses, followed by year plus one. Because the expression begins with the
        // prefix, the parentheses make year + 1 add numerically before concatenation, so 2022
        // yields 2023 rather than 20221.
        new File(temPathFront + folder).mkdirs();
        doc.save(temPathFront + folder + fileName);
        Map<String, Object> map = new HashMap<>();
        map.put("path", folder + fileName);
        map.put("filename", fileName);
        return ReturnMsg.consSuccess("成功", CompressUtils.compress(map, pwd).get("path").toString());
    }

    /**
     * @return org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor
     * @Description 定义任务线程池
     */
    private ThreadPoolTaskExecutor getTaskExecutor() {
        // Each call builds a new pool with ten core threads, up to fifty threads, a queue of
        // twenty-five and a two-minute idle timeout. Tasks beyond the core count queue first, and
        // extra threads are created only once the queue is full. So the seventeen tasks of the
        // largest export run on ten threads, with seven waiting.
        ThreadPoolTaskExecutor t_taskExecutor = new ThreadPoolTaskExecutor();
        t_taskExecutor.setCorePoolSize(10);
        // Threads get an uncaught-exception handler that prints to standard error. The tasks catch
        // Exception themselves, so it only sees throwables that are not Exceptions, such as
        // Errors.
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
        // Threads are created by this factory with Thread's default names.
        t_taskExecutor.setThreadFactory(threadFactory);
        t_taskExecutor.setMaxPoolSize(50);
        t_taskExecutor.setKeepAliveSeconds(120);
        t_taskExecutor.setQueueCapacity(25);
        // When all fifty threads are busy and the queue holds twenty-five tasks, the submitting
        // thread runs the task itself instead of rejecting it. Every submitted section therefore
        // still runs and counts the latch down.
        t_taskExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        // initialize builds the underlying ThreadPoolExecutor; execute on an uninitialized
        // ThreadPoolTaskExecutor throws IllegalStateException, so this must happen before the pool
        // is returned.
        t_taskExecutor.initialize();
        return t_taskExecutor;
    }
}
