/*
 * Serves three report-export endpoints. Two of them check a row count and then hand their
 * parameters to IDulyReportExportService. The third builds an Excel workbook itself. Its rows from
 * getList4Gd go through comma cleanup, then newChange and newChangeDetail. Those turn the literal
 * four-character \r\n markers in the text into real line breaks and number the detail sections
 * with circledNumbers entries in changeItems order. The workbook is filled from a classpath
 * template, written into a per-user temp folder, and its relative path is returned.
 */
package com.telvirel.personalmatters.statistic.api.duly;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.duly.po.DulyExport4Gd;
import com.telvirel.personalmatters.statistic.service.duly.IDulyReportExportService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "及时报告-数据上报")
@RestController
@RequestMapping(value = "/API/dulyReportExport")
public class DulyReportExportController {

    @Resource
    IDulyReportExportService dulyReportExportService;

    @ApiOperation("导出中管汇总综合报告")
    @ApiImplicitParams ({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "type", paramType = "query", value = "0-录入模块上报 1-汇总模块上报", required = true, dataTypeClass = String.class)
    })
    @PostMapping("export")
    @Loginfo(operKind = "5", operatorFlag = true)
    public ReturnMsg export(int type,int year) throws Exception {
        // Counting first means an empty result fails before any log module or content is set and
        // before the service export runs.
        int total = dulyReportExportService.getCount(type, year);
        if (total == 0){
            return ReturnMsg.consFail("无上报信息可导出");
        }
        // Only types 0 and 1 set log module and content here. Any other type still exports, with
        // no log text set by this method.
        if(type == 0){
            AuthUtil.setLogModule("0");
            AuthUtil.setLogContent("【及时报告】：导出"+year+"年及时报告上报数据包");
        }else if(type == 1){
            AuthUtil.setLogModule("1");
            AuthUtil.setLogContent("【及时报告】：导出"+year+"年及时报告汇总数据上报数据包");
        }

        String msg = "成功导出上报数据" + total + "条。";
        return ReturnMsg.consSuccess(dulyReportExportService.export(type,year),msg);
    }

    @PostMapping("/export4Merge")
    public ReturnMsg export4Merge(String a0101, String a0101EN, String a0184, String year, String overdueState) throws Exception {
        // The same map is used for counting and for exporting, so both see identical filters. The
        // tbl key is always "i" for this endpoint.
        Map<String, Object> param = new HashMap<>();
        param.put("name", a0101);
        param.put("spellName", a0101EN);
        param.put("idCard", a0184);
        param.put("year", year);
        param.put("overdueState", overdueState);
        param.put("tbl", "i");
        int total = dulyReportExportService.getCount(param);
        if (total == 0) {
            return ReturnMsg.consFail("无数据可导出");
        }
        return ReturnMsg.consSuccess(dulyReportExportService.export4Merge(param), "成功导出上报数据" + total + "条。");
    }

    @PostMapping("/export4Gd")
    public ReturnMsg export4Merge(Date startDate, Date endDate) throws Exception {
        // Both dates are required. If either is null the request returns 参数错误 without querying.
        if (null != startDate && null != endDate) {
            List<DulyExport4Gd> list = dulyReportExportService.getList4Gd(startDate, endDate);
            if (CollectionUtils.isEmpty(list)) {
                return ReturnMsg.consFail("无数据");
            }

            // Doubled full-width or ASCII commas are collapsed, and one trailing comma is stripped
            // from change and changeDetail.
            list.forEach(p-> {
                String change = p.getChange() == null ? null : p.getChange().replace("，，", "，").replace(",,", ",");
                if(null!=change && (change.endsWith("，")|| change.endsWith(","))){
                    p.setChange(change.substring(0,change.length()-1));
                }

                String changeDetail = p.getChangeDetail() == null ? null : p.getChangeDetail().replace("，，", "，").replace(",,", ",");
                if(null!=changeDetail && (changeDetail.endsWith("，")|| changeDetail.endsWith(","))){
                    p.setChangeDetail(changeDetail.substring(0,changeDetail.length()-1));
                }

            });

            // This runs after the comma pass. It converts the markers to newlines, and detail
            // sections get numbers when two or more are present.
            list.forEach(p -> {
                p.setChange(newChange(p.getChange()));
                p.setChangeDetail(newChangeDetail(p.getChangeDetail()));
            });

            // The folder is static/temp/export4Gd/<userDir>, relative to the classpath root, so
            // each user's exports are kept apart.
            String tempUserPath = PathUtils.join(new String[]{"static", "temp", "export4Gd", AuthUtil.getUser().userDir()});
            String userIdPath = PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(), tempUserPath});

            File dir = new File(userIdPath);
            // Clearing an existing folder leaves only this call's workbook, so a user's earlier
            // file is replaced rather than kept.
            if (dir.exists() && dir.isDirectory()) {
                // 清空文件夹
                FileUtils.cleanDirectory(dir);
            } else {
                // 不存在，创建文件夹
                dir.mkdirs();
            }
            String fileName = "及时报告.xlsx";
            String resultFile =  PathUtils.join(new String[]{userIdPath, fileName});
            // 生成文件
            FileUtils.createFile(resultFile);
            // 写Excel
            String templateFile =  PathUtils.getAbsoluteClassPath() + "/static/dulyExport4Gd.xlsx";
            // fill places the list rows into the template placeholders on sheet 0. finish must run
            // to flush and close the workbook, or the file can be left incomplete.
            ExcelWriter excelWriter = EasyExcel.write(resultFile).withTemplate(templateFile).build();
            WriteSheet writeSheet = EasyExcel.writerSheet(0).build();

            //写入数据
            excelWriter.fill(list, writeSheet);
            excelWriter.finish();
            // The returned path is relative to the classpath, for example
            // static/temp/export4Gd/<userDir>/及时报告.xlsx, not the absolute userIdPath.
            String filePath = PathUtils.join(new String[]{tempUserPath, fileName});
            Map<String, Object> result = new HashMap<>();
            result.put("path", filePath);
            result.put("success", true);
            return ReturnMsg.consSuccess(result, "");
        }
        return ReturnMsg.consFail("参数错误");
    }

    /**
     * Null or blank text is returned unchanged. The marker is the four literal characters
     * backslash, r, backslash, n, so substring(4) drops exactly one leading marker and the rest
     * become newlines. For example, \r\nA\r\nB becomes A, newline, B.
     */
    private String newChange(String change) {
        if (StringUtils.isBlank(change)) {
            return change;
        }
        if (change.startsWith("\\r\\n")) {
            change = change.substring(4);
        }
        change = change.replace("\\r\\n", "\n");
        return change;
    }

    private String newChangeDetail(String changeDetail) {
        if (StringUtils.isBlank(changeDetail)) {
            return changeDetail;
        }
        String detail = changeDetail;
        // Example: a detail holding \r\n1.婚姻变化… and \r\n9.重大疾病… matches two items. The first gets
        // circledNumbers entry 1 and the second gets entry 2, both placed right after their
        // marker.
        int matchCount = 0;
        for (String item : changeItems) {
            if (detail.contains(item)) {
                matchCount++;
                // The number goes right after the marker. detail.replace swaps every occurrence of
                // that heading, so a repeated heading gets the same number.
                String replaced = item.replace("\\r\\n", "\\r\\n" + circledNumbers.get(matchCount));
                detail = detail.replace(item, replaced);
            }
        }
        // With zero or one matched heading the unnumbered original is restored, so a lone section
        // is never numbered. Marker conversion still follows.
        if (matchCount <= 1) {
            detail = changeDetail;
        }
        // Only one leading marker is removed, so the text does not start with an empty line.
        if (detail.startsWith("\\r\\n")) {
            detail = detail.substring(4);
        }
        detail = detail.replace("\\r\\n", "\n");
        return detail;
    }

    /**
     * Section headings, each beginning with the marker. Their order here, not their position in
     * the text, decides the numbering. There are 26 headings, so matchCount never exceeds the
     * circledNumbers keys.
     */
    private static List<String> changeItems = new ArrayList<String>() {
        {
            add("\\r\\n1.婚姻变化");
            add("\\r\\n2.家庭成员变化");
            add("\\r\\n3-1.外国人通婚");
            add("\\r\\n3-2.港澳台通婚");
            add("\\r\\n4-1.出国证件");
            add("\\r\\n4-2.出国记录");
            add("\\r\\n4-3.出境证件");
            add("\\r\\n4-4.出境记录");
            add("\\r\\n5-1.移居国境外");
            add("\\r\\n5-2.长住国境外");
            add("\\r\\n6.国境外从业");
            add("\\r\\n7-1.投资企业");
            add("\\r\\n7-2.投资有偿中介机构");
            add("\\r\\n7-3.投资私募股权基金");
            add("\\r\\n8.应当回避");
            add("\\r\\n9.重大疾病");
            add("\\r\\n10.刑事留置");
            add("\\r\\n11.谈话询问讯问");
            add("\\r\\n12.失信被执行人");
            add("\\r\\n13.国境外社交账号");
            add("\\r\\n14.其他事项");
            add("\\r\\n1.国境外媒体采访");
            add("\\r\\n2.国境外荣誉礼品");
            add("\\r\\n3.国境外活动");
            add("\\r\\n4.国境外拉拢策反");
            add("\\r\\n5.其他事项");
        }
    };

    /**
     * Keyed 1 to 30 and looked up by matchCount in newChangeDetail. Only keys 1 to 26 can be
     * reached, because changeItems has 26 entries.
     */
    private static Map<Integer, String> circledNumbers = new HashMap<Integer, String>() {
        {
            put(1, "\u2460");
            put(2, "\u2461");
            put(3, "\u2462");
            put(4, "\u2463");
            put(5, "\u2464");
            put(6, "\u2465");
            put(7, "\u2466");
            put(8, "\u2467");
            put(9, "\u2468");
            put(10, "\u2469");
            put(11, "\u246A");
            put(12, "\u246B");
            put(13, "\u246C");
            put(14, "\u246D");
            put(15, "\u246E");
            put(16, "\u246F");
            put(17, "\u2470");
            put(18, "\u2471");
            put(19, "\u2472");
            put(20, "\u2473");
            put(21, "\u3251");
            put(22, "\u3252");
            put(23, "\u3253");
            put(24, "\u3254");
            put(25, "\u3255");
            put(26, "\u3256");
            put(27, "\u3257");
            put(28, "\u3258");
            put(29, "\u3259");
            put(30, "\u325A");
        }
    };
}
