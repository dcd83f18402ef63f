/*
 * REST endpoint that builds the city-level first-leader annual report as a Word file and returns
 * where to download it. It checks that the year's middle table exists, gathers this year's and
 * last year's query parameters, and lets the statistics service compute values into a shared map.
 * Each map key is then written into every merge field of the same name in a classpath template.
 * The filled document is saved under the static folder, passed with the optional password to the
 * compression utility, and the path that utility returns is sent back.
 */
package com.telvirel.personalmatters.statistic.api.sum;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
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
 * <p>
 * 市州一把手统计
 * </p >
 */
@Api(tags = "市州一把手统计")
@RestController
@RequestMapping(value = "/API/cityFirstSynthesis")
public class CityFirstSynthesisController {
    private final static Logger S_LOG = LoggerFactory.getLogger(CityFirstSynthesisController.class);

    /**
     * Injected by bean name, so the specific SumCpsServiceOptimize implementation registered as
     * cityFirstStatService is used.
     */
    @Resource(name = "cityFirstStatService")
    private SumCpsServiceOptimize cityFirstStatService;
    @Autowired
    private StaMiddleTableService statMiddleTableService;

    @Autowired
    private SummaryReportHelper summaryReportHelper;
    /**
     * 方法描述 :  导出市州一把手报告
     */
    @ApiOperation(value = "导出市州一把手报告")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", value = "年度", required = true, paramType = "query", dataTypeClass = String.class),
    })
    @PostMapping(value = "/exportReport")
    public ReturnMsg exportBureauReport(StatisticQueryDTO statisticQueryDTO, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) {
        try {

            String year = statisticQueryDTO.getYear();
            //判断当年mid表是否已创建
            int currentYearExists = statMiddleTableService.judgeMiddleTable("t_sta_middle_" + Integer.parseInt(year));
            // A missing table is reported through consSuccess with an explanatory message rather
            // than as a failure.
            if (0 == currentYearExists){
                return ReturnMsg.consSuccess("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
            }
            Map<String,Object> currentYearParam = summaryReportHelper.getCommonParamForStatistics(statisticQueryDTO);
            //添加版本标识
            currentYearParam = summaryReportHelper.addVersion("versionFlag",currentYearParam);
            Map<String,Object> lastYearParam = summaryReportHelper.getLastCommonParam(year,currentYearParam);

            // Normalises the year through int parsing, e.g. "02024" becomes "2024", and this form
            // is used in the file name.
            String currentYear = String.valueOf(Integer.parseInt(year) );
            // Keys double as template merge field names, so year and CurrentYear fill fields with
            // those exact names; a ConcurrentHashMap rejects null values.
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("year", year);
            dataMap.put("CurrentYear", currentYear);
            cityFirstStatService.statisticData(currentYearParam, lastYearParam,dataMap, 0, 0);
            //准备模板
            String temPathFront = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            File templateFile = new File(temPathFront + "preview" + File.separator + "cityFirst_synthesis.doc");
            com.aspose.words.Document doc = new com.aspose.words.Document(templateFile.getAbsolutePath());
            com.aspose.words.DocumentBuilder builder = new com.aspose.words.DocumentBuilder(doc);

            dataMap.keySet().stream().forEach(key->{
                try {
                    // moveToMergeField removes the field it moves to by default, so the loop ends
                    // once every occurrence of this name has been filled.
                    while (builder.moveToMergeField(key)) {
                        // The font is set before each write so Chinese text uses FangSong and
                        // Latin characters use Times New Roman.
                        builder.getFont().setName("仿宋_GB2312");
                        builder.getFont().setNameAscii("Times New Roman");
                        if (dataMap.get(key) instanceof String) {
                            builder.write((String)dataMap.get(key));
                        } else {
                            builder.write(String.valueOf(dataMap.get(key)));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            // For example, year 2024 gives 2024年市州一把手报告个人有关事项情况.doc.
            String fileName = currentYear + "年市州一把手报告个人有关事项情况"+".doc";
            // The same year always produces the same name, so a repeated export overwrites the
            // earlier file.
            doc.save(temPathFront+"static"+File.separator+fileName);
            Map<String,Object> map = new HashMap<>();
            map.put("path","static"+File.separator+fileName);
            map.put("filename",fileName);
            // pwd defaults to an empty string when absent, and the reply carries the path returned
            // by the compression step.
            return ReturnMsg.consSuccess("成功",CompressUtils.compress(map,pwd).get("path").toString());
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including template loading or saving, is logged and answered with a
            // generic export failure.
            S_LOG.error(e.getMessage(), e);
            return ReturnMsg.consFail("文件导出失败");
        }
    }
}
