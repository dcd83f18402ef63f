/*
 * Serves one POST endpoint that exports a nationwide bureau-level statistics report as a Word
 * document. It first checks that the summary middle tables exist for the requested year and the
 * year before it. It then builds query parameters for both years, and the statistics service fills
 * one shared map with values keyed by merge-field name. Those values are written into a
 * year-specific .doc template, the result is saved under the classpath "static" folder, and the
 * compressed file's path is returned, with the optional pwd handed to the compressor.
 */
package com.telvirel.personalmatters.statistic.api.sum;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.StatisticQueryDTO;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsServiceOptimize;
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

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 局处级综合统计导出
 *
 */
@Api(tags = "全国局处级统计")
@RestController
@RequestMapping("/API/bureauSynthesis")
public class BureauSynthesisController {
    /**
     * 日志
     */
    private static final Logger S_LOG = LoggerFactory.getLogger(BureauSynthesisController.class);

    /**
     * Injected by bean name, so this specific SumCpsServiceOptimize bean is the one used.
     */
    @Resource(name = "bureauStatService")
    private SumCpsServiceOptimize bureauStatService ;

    /**
     * 中间表接口
     */
    @Autowired
    private StaMiddleTableService statMiddleTableService;

    /**
     * Builds the current-year and previous-year query parameter maps from the request.
     */
    @Autowired
    private SummaryReportHelper summaryReportHelper;


    /**
     * 下载全国局处级综合统计
     *
     * @param statisticQueryDTO 查询条件
     * @return ReturnMsg
     */
    @ApiOperation(value = "导出全国局处级报告")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "year", value = "年度", paramType = "query", required = true, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "unitIds", value = "要查询的部门,以逗号,分隔", paramType = "query", required = true, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "versions", value = "要查询的部门使用版本,以逗号,分隔", paramType = "query", required = true, dataTypeClass = String.class)
            , @ApiImplicitParam(name = "usePersonList", value = "启用人员名单", paramType = "query", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/exportReport")
    public ReturnMsg exportBureauReport(
            StatisticQueryDTO statisticQueryDTO,
            @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) {
        try {
            // The year must be numeric: every Integer.parseInt below would throw
            // NumberFormatException, which the outer catch turns into the export-failed reply.
            String year = statisticQueryDTO.getYear();
            //判断本年度及上一年度是否已生成汇总统计表
            int currentTableState = statMiddleTableService.judgeMiddleTable("t_sta_middle_" + year);
            // A state of 0 means the table is missing, and the reply is a success-typed message
            // telling the user to generate the data, not a failure.
            if (currentTableState == 0) {
                return ReturnMsg.consSuccess("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
            }
            // For example, year "2024" checks t_sta_middle_2023.
            int lastTableState = statMiddleTableService.judgeMiddleTable("t_sta_middle_" + String.valueOf(Integer.parseInt(year) - 1));
            if (lastTableState == 0) {
                return ReturnMsg.consSuccess("上一年度汇总统计表尚未生成，请执行生成汇总统计数据工具后重试！");
            }
            Map<String,Object> currentYearParam = summaryReportHelper.getCommonParamForStatistics(statisticQueryDTO);
            // addVersion returns the map to use, so the result is reassigned before the
            // previous-year parameters are derived from it.
            currentYearParam = summaryReportHelper.addVersion("versionFlag",currentYearParam);
            Map<String,Object> lastYearParam = summaryReportHelper.getLastCommonParam(year,currentYearParam);
            // The report is titled for the following year, so year "2024" gives currentYear
            // "2025", which is used in the merge data and the file name.
            String currentYear = String.valueOf(Integer.parseInt(year) + 1);

            // ConcurrentHashMap rejects nulls, so a null value put by the statistics service
            // throws and fails the whole export.
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", year);
            dataMap.put("currentYear", currentYear);
            // Fills dataMap with merge-field values next to the year and currentYear entries
            // already put in.
            bureauStatService.statisticData(currentYearParam,lastYearParam,dataMap,0,0);

            // 加载文档模板
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            File templateFile;
            // Picks the template by year. 2025 and later use the 2026 layout, 2022 to 2024 use
            // 2023, 2021 uses 2022, and anything earlier uses the base file. For example, year
            // 2023 selects bureau_synthesis2023.doc.
            if (Integer.parseInt(year) >= 2025) {
                templateFile = new File(temPathFront + "preview" + File.separator + "bureau_synthesis2026.doc");
            } else if (Integer.parseInt(year) >= 2022) {
                templateFile = new File(temPathFront + "preview" + File.separator + "bureau_synthesis2023.doc");
            } else if (Integer.parseInt(year) == 2021) {
                templateFile = new File(temPathFront + "preview" + File.separator + "bureau_synthesis2022.doc");
            } else {
                templateFile = new File(temPathFront + "preview" + File.separator + "bureau_synthesis.doc");
            }
            // 每次请求使用独立的文档实例
            Document doc = new Document(templateFile.getAbsolutePath());
            // One builder walks the document, and each map key is treated as a merge-field name.
            DocumentBuilder builder = new DocumentBuilder(doc);
            dataMap.keySet().stream().forEach(key -> {
                try {
                    // moveToMergeField removes the field it lands on, so the loop fills every
                    // occurrence of the name and then stops when none are left.
                    while (builder.moveToMergeField(key)) {
                        // The Chinese font applies to East Asian text, while ASCII characters use
                        // Times New Roman.
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        // Strings are written as they are, and other values through
                        // String.valueOf.
                        if (dataMap.get(key) instanceof String) {
                            builder.write((String) dataMap.get(key));
                        } else {
                            builder.write(String.valueOf(dataMap.get(key)));
                        }
                    }
                } catch (Exception ex) {
                    // A failure on one key is only printed, so the remaining keys are still
                    // merged.
                    ex.printStackTrace();
                }
            });
            String fileName = SecurityUtil.prefixDefault() + currentYear + "年全国局处级干部报告个人有关事项情况.doc";
            // The same prefix and year give the same name, so a later export overwrites an earlier
            // file.
            doc.save(temPathFront + "static" + File.separator + fileName);
            Map<String, Object> map = new HashMap<>();
            map.put("path", "static" + File.separator + fileName);
            map.put("filename", fileName);
            // Only the "path" entry of the compressor's result map is sent back to the client.
            return ReturnMsg.consSuccess("成功", CompressUtils.compress(map,pwd).get("path").toString());
        } catch (Exception e) {
            // Any failure while loading, filling, saving or compressing ends here with a generic
            // failure reply.
            e.printStackTrace();
            S_LOG.error(e.getMessage(), e);
            return ReturnMsg.consFail("文件导出失败");
        }
    }

}
