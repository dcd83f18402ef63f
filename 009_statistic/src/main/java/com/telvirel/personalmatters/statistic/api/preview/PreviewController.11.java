package com.telvirel.personalmatters.statistic.api.preview;

import cn.hutool.core.collection.CollectionUtil;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.FontSettings;
import com.google.common.collect.ImmutableMap;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.basicinfo.pojo.StaBasicinfoPojo;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "年度集中预览报告")
@RestController
@RequestMapping("/API/previewReport")
public class PreviewController {

    private static final Map<String, String> OUTPUT_TYPE_MAP = new HashMap<String, String>() {
        {
            put("1", "default");
            put("2", "hidden");
            put("3", "simple");
        }
    };

    @Autowired
    private IBasicinfoService iBasicinfoService;

    @Autowired
    private StaBasicinfoService staBasicinfoService;

    public static final Map<String, String> BUSINESS_TYPE_MAP = ImmutableMap.<String, String>builder()
            .put("个体工商户", "01").put("个人独资企业", "02")
            .put("合伙企业", "03").put("其他", "04")
            .put("股份有限公司", "05").put("有限责任公司", "06")
            .put("国（境）外企业", "07").build();
    public static final String LIVETOGE_YES = "01";
    public static final String LIVETOGE_NO = "02";

    private static String transferDate(String dateString) {
        if (StringUtils.isEmpty(dateString)) {
            return "";
        }
        if (dateString.length() == 7) {
            DateFormat format = new SimpleDateFormat("yyyy-MM");
            try {
                return DateFormatUtils.format(format.parse(dateString), "yyyy年M月");
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return DateFormatUtils.format(format.parse(dateString), "yyyy年M月d日");
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String setBusinessType(String currentFieldValue) {
        if (!StringUtils.isBlank(currentFieldValue)) {
            return "☑";
        }
        return "☐";
    }

    private static void doc2PDF(String inPath, String outPath) {
        File file = new File(outPath);
        try (FileOutputStream os = new FileOutputStream(file)) {
            Document doc = new Document(inPath);
            String projectPath = PathUtils.getClassPath();
            projectPath = URLDecoder.decode(projectPath, "utf-8");
            String fontPath = projectPath + "font/";
            File folder = new File(fontPath);
            fontPath = folder.getAbsolutePath();
            FontSettings.getDefaultInstance().setFontsFolder(fontPath, true);
            // 40 为 PDF 保存格式
            doc.save(os, 40);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<String> forReportPresentation(String id, String type) throws FileNotFoundException,
            UnsupportedEncodingException {
        String previewPath = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + "previewshow"
                + File.separator + id + File.separator, "UTF-8");
        String outPath = OUTPUT_TYPE_MAP.get(type) + File.separator + "png" + File.separator;
        List<String> filePathList = sortFilesByName(previewPath + outPath, "png");
        List<String> base64List = new ArrayList<>();
        for (int i = 0; i < filePathList.size(); i++) {
            base64List.add(imageChangeBase64(filePathList.get(i)));
        }
        return base64List;
    }

    private static String getTempPath(String system, String type, int year, boolean isNewReport) {
        Map<Integer, String> yearMap = TEMP_MAP.get(system).get(type);
        Integer result = getTempYear(yearMap.keySet(), year, isNewReport);
        return yearMap.get(result);
    }

    // 取不大于给定年份的最近模板年份；未给年份集合时取所有模板年份
    private static Integer getTempYear(Set<Integer> yearSet, Integer year, boolean isNewReport) {
        if (yearSet == null) {
            yearSet = new HashSet<>();
            for (Map<String, Map<Integer, String>> val : TEMP_MAP.values()) {
                for (Map<Integer, String> v : val.values()) {
                    yearSet.addAll(v.keySet());
                }
            }
        }
        Integer minYear = yearSet.stream().min(Comparator.naturalOrder()).get();
        Integer maxYear = yearSet.stream().max(Comparator.naturalOrder()).get();
        Integer result = minYear;
        if (year <= minYear) {
            result = minYear;
        } else if (year < maxYear) {
            Integer start = minYear;
            Iterator<Integer> iterator = yearSet.iterator();
            while (iterator.hasNext()) {
                Integer end = iterator.next();
                if (year >= start && year < end) {
                    result = start;
                    break;
                }
                start = end;
            }
        } else {
            result = maxYear;
        }
        if (result == 2023 && !isNewReport) {
            result = 2022;
        }
        return result;
    }

    private Map<String, String> initPath(String basicInfoId, String type, int year, boolean isZZB, boolean isNewReport) {
        type = OUTPUT_TYPE_MAP.keySet().contains(type) ? type : "1";
        StringBuffer temPath = new StringBuffer().append(getTempPath(isZZB ? "zzb" : "normal", type, year, isNewReport));
        StringBuffer docFolderPath = new StringBuffer().append("/static/preview/").append(basicInfoId)
                .append("/" + OUTPUT_TYPE_MAP.get(type) + "/doc/");
        StringBuffer pdfFolderPath = new StringBuffer().append("/static/preview/").append(basicInfoId)
                .append("/" + OUTPUT_TYPE_MAP.get(type) + "/pdf/");
        Map<String, String> map = new HashMap<>();
        map.put("temPath", temPath.toString());
        map.put("docFolderPath", docFolderPath.toString());
        map.put("pdfFolderPath", pdfFolderPath.toString());
        return map;
    }

    private Map<String, String> initPathRH(String basicInfoId, String type, int year, boolean isNewReport)
            throws UnsupportedEncodingException {
        type = OUTPUT_TYPE_MAP.keySet().contains(type) ? type : "1";
        StringBuffer temPath = new StringBuffer().append(getTempPath("rh", type, year, isNewReport));
        StringBuffer docFolderPath = new StringBuffer().append("/static/preview/").append(basicInfoId)
                .append("/" + OUTPUT_TYPE_MAP.get(type) + "/doc/");
        StringBuffer pdfFolderPath = new StringBuffer().append("/static/preview/").append(basicInfoId)
                .append("/" + OUTPUT_TYPE_MAP.get(type) + "/pdf/");
        Map<String, String> map = new HashMap<>();
        map.put("temPath", temPath.toString());
        map.put("docFolderPath", docFolderPath.toString());
        map.put("pdfFolderPath", pdfFolderPath.toString());
        return map;
    }

    private static String fillSelected(String template, String currentFieldValue) {
        if (StringUtils.isBlank(currentFieldValue)) {
            return template;
        }
        String[] split = template.split("☐");
        StringBuffer result = new StringBuffer();
        for (String str : split) {
            result.append(str);
            // 去除空白字符
            String dest = Pattern.compile("\\s*").matcher(str).replaceAll("");
            if (dest.equals(currentFieldValue)) {
                result.append("☑");
            } else result.append("☐");
        }
        return result.toString();
    }

    @ApiOperation("数据查重列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "bidList", paramType = "query", value = "参数list", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeFlag", paramType = "query", value = "调用该接口模块 0:录入上报 1:汇总统计", required = true, dataTypeClass = String.class),})
    @PostMapping("/getPreviewReportWord")
    public ReturnMsg getPreviewReportWord(@RequestParam("bidList") List<String> bidList, String typeFlag) throws Exception {
        LoginUser user = AuthUtil.getUser();
        String type = "1";
        Map<String, String> pathMap = new HashMap<>();
        if (bidList.size() == 0) {
            throw new ApiException("请选择要导出的人员");
        }
        StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
        Map<String, Object> map = new HashMap<>();
        boolean isZZB = false;
        if (bidList.size() == 1) {
            String basicInfoId = bidList.get(0);
            // 生成 Word 文件
            Map<String, String> resultPath = createDocFile(typeFlag, type, projectPath, isZZB, basicInfoId, true, true);

            if (CollectionUtil.isNotEmpty(resultPath)) {
                map.put("name", resultPath.get("fileName"));
                map.put("path", resultPath.get("filePath"));
                map.put("success", "生成报告表成功。");
            } else {
                map.put("success", "生成报告表失败。");
            }
        } else {
            boolean clearly = true;
            String securityClass = "0";
            for (int i = 0; i < bidList.size(); i++) {
                String bid = bidList.get(i);
                //生成 Word 文件
                pathMap = createDocFile(typeFlag, type, projectPath, isZZB, bid, false, clearly);
                clearly = false;
                // 密级取最高
                securityClass = SecurityUtil.max(securityClass, pathMap.get("securityClass"));
            }

            List<String> docListPath = FileUtils.listFiles(projectPath + pathMap.get("docFolderPath"));
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < docListPath.size(); i++) {
                fileList.add(new File(docListPath.get(i)));
            }
            // 创建 导出压缩文件
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String dateString = format.format(date);
            String zipName = SecurityUtil.prefix(securityClass) + "报告表" + dateString + ".zip";
            String zipPath = PathUtils.getClassPath() + "static" + File.separator + "exportWord" + File.separator + user.getUserId();
            String ll = "static" + File.separator + "exportWord" + File.separator + user.getUserId();
            zipPath = URLDecoder.decode(zipPath, "utf-8");
            String zipDirPath = zipName;
            File f = new File(zipPath + File.separator);
            if (!f.exists()) {
                f.mkdirs();
            }
            CompressUtils.zipFile(fileList, zipPath + File.separator + zipDirPath, null);
            map.put("name", zipName);
            map.put("path", ll + File.separator + zipName);
            map.put("success", "生成报告表完成，共选中" + bidList.size() + "人，成功" + fileList.size() + "。");
        }

        return ReturnMsg.consSuccess(map);
    }

    private Map<String, String> createDocFile(String typeFlag, String type, StringBuffer projectPath, boolean isZZB, String basicInfoId, boolean lonely, boolean clearly) throws Exception {
        boolean isNewReport = false;
        String securityClass = "";
        int year;
        String wordName;
        if ("0".equals(typeFlag)) {
            IBasicinfoPojo saveParam = iBasicinfoService.getById(basicInfoId);
            securityClass = saveParam.getSecurityClass();
            if ("01".equals(saveParam.getReportType())) {
                year = saveParam.getYear() + 1;
                isNewReport = saveParam.getYear() >= 2022;
            } else {
                year = saveParam.getYear();
                isNewReport = saveParam.getReportDate().compareTo(DateUtils.parse("2023-05-18", "yyyy-MM-dd")) >= 0;
            }
            if (BranchCache.isZZBVersion() && year >= 2022) {
                isZZB = true;
                IBasicinfoPojo dto = iBasicinfoService.getIsNewCmByIdCard(saveParam.getA0184());

                if (dto != null && dto.getYear() != null && StringUtils.isNotEmpty(dto.getReportType())) {
                    int newCmYear = 2022;
                    if ("01".equals(dto.getReportType())) {
                        newCmYear = dto.getYear() + 1;
                    } else {
                        newCmYear = dto.getYear();
                    }

                    if (year < newCmYear) {
                        isZZB = false;
                    }
                }
            }
            wordName = SecurityUtil.prefix(saveParam.getSecurityClass()) + "报告表_" + saveParam.getA0101() + "_" + saveParam.getYear() + "年度";
        } else {
            StaBasicinfoPojo pojo = staBasicinfoService.getById(basicInfoId);
            securityClass = pojo.getSecurityClass();
            if ("01".equals(pojo.getReportType())) {
                year = pojo.getYear() + 1;
                isNewReport = pojo.getYear() >= 2022;
            } else {
                year = pojo.getYear();
                isNewReport = pojo.getReportDate().compareTo(DateUtils.parse("2023-05-18", "yyyy-MM-dd")) >= 0;
            }
            wordName = SecurityUtil.prefix(pojo.getSecurityClass()) + "报告表_" + pojo.getA0101() + "_" + pojo.getYear() + "年度";
        }

        if (lonely) {
            Path previewBase = Paths.get("/static/preview/").normalize();
            Path idPath = previewBase.resolve(basicInfoId).normalize();
            if (!idPath.startsWith(previewBase) || idPath.equals(previewBase)) {
                throw new ApiException("无效的人员标识");
            }
        }
        Map<String, String> pathMap = lonely ? initPath(basicInfoId, type, year, isZZB, isNewReport) : initPath(type, year, isZZB, isNewReport, clearly);
        pathMap.put("securityClass", securityClass);

        File wordFile = new File(projectPath + pathMap.get("docFolderPath"));
        if (!wordFile.exists()) {
            wordFile.mkdirs();
        }
        File temFile = new File(projectPath + pathMap.get("temPath"));
        Document doc = new Document(temFile.getAbsolutePath());
        DocumentBuilder builder = new DocumentBuilder(doc);

        generateDoc(basicInfoId, typeFlag, type, doc, builder, "3", year, isZZB, isNewReport);
        String docFilePath = projectPath + pathMap.get("docFolderPath") + wordName + ".doc";
        // 同名文件已存在时追加序号
        String baseName = wordName;
        int num = 1;
        while (new File(docFilePath).exists()) {
            wordName = baseName + "(" + num + ")";
            docFilePath = projectPath + pathMap.get("docFolderPath") + wordName + ".doc";
            num++;
        }

        doc.save(docFilePath);
        if (new File(docFilePath).exists()) {
            pathMap.put("fileName", wordName + ".doc");
            pathMap.put("pdfName", wordName + ".pdf");
            pathMap.put("filePath", pathMap.get("docFolderPath") + wordName + ".doc");
        } else {
            return null;
        }
        return pathMap;
    }

    // 批量word转pdf
    public Map<String, Object> getPreviewReportPdf(List<String> bidList, String typeFlag, String outName) throws Exception {
        LoginUser user = AuthUtil.getUser();
        String type = "1";
        Map<String, String> pathMap = new HashMap<>();
        if (bidList.size() == 0) {
            throw new ApiException("请选择要导出的人员");
        }
        StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
        Map<String, Object> map = new HashMap<>();
        boolean isZZB = false;
        if (bidList.size() < 0) {
            String basicInfoId = bidList.get(0);

            // 生成 Word 文件
            Map<String, String> resultPath = createDocFile(typeFlag, type, projectPath, isZZB, basicInfoId, true, true);

            if (CollectionUtil.isNotEmpty(resultPath)) {
                map.put("name", resultPath.get("fileName"));
                map.put("path", resultPath.get("filePath"));
                map.put("success", "生成报告表成功。");
            } else {
                map.put("success", "生成报告表失败。");
            }
        } else {
            boolean clearly = true;
            String securityClass = "0";
            for (int i = 0; i < bidList.size(); i++) {
                String bid = bidList.get(i);
                //生成 Word、PDF 文件
                pathMap = createDocFile(typeFlag, type, projectPath, isZZB, bid, false, clearly);
                // word 转 pdf
                String pdfFolder = projectPath + pathMap.get("pdfFolderPath");
                File pdfFile = new File(pdfFolder);
                if (!pdfFile.exists()) {
                    pdfFile.mkdirs();
                }
                String pdfPath = pdfFolder + pathMap.get("pdfName");
                doc2PDF(projectPath + pathMap.get("filePath"), pdfPath);
                clearly = false;
                // 密级取最高
                securityClass = SecurityUtil.max(securityClass, pathMap.get("securityClass"));
            }

            File pdfFile = new File(projectPath + pathMap.get("pdfFolderPath"));
            if (!pdfFile.exists()) {
                pdfFile.mkdirs();
            }
            List<String> docListPath = FileUtils.listFiles(projectPath + pathMap.get("pdfFolderPath"));
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < docListPath.size(); i++) {
                fileList.add(new File(docListPath.get(i)));
            }
            // 创建 导出压缩文件
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String dateString = format.format(date);
            String zipName = StringUtils.isNotBlank(outName) ? outName + ".zip" : SecurityUtil.prefix(securityClass) + "报告表" + dateString + ".zip";
            String zipPath = PathUtils.getClassPath() + "static" + File.separator + "exportPdf" + File.separator + user.getUserId();
            String ll = "static" + File.separator + "exportPdf" + File.separator + user.getUserId();
            zipPath = URLDecoder.decode(zipPath, "utf-8");
            String zipDirPath = zipName;
            File f = new File(zipPath + File.separator);
            if (!f.exists()) {
                f.mkdirs();
            }
            CompressUtils.zipFile(fileList, zipPath + File.separator + zipDirPath, null);
            map.put("name", zipName);
            map.put("path", ll + File.separator + zipName);
            map.put("success", "生成报告表完成，共选中" + bidList.size() + "人，成功" + fileList.size() + "。");
        }

        return map;
    }

}
