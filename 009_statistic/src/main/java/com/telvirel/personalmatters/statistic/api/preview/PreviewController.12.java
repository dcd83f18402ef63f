package com.telvirel.personalmatters.statistic.api.preview;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DataEnctyptUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.PdfUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicQueryListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.HtmlUtils;

@Api(tags = "年度集中预览报告")
@RestController
@RequestMapping("/API/previewReport")
public class PreviewController {

    private final static Map<String, String> OUTPUT_TYPE_MAP = new HashMap<String, String>() {{
        put("1", "default");
        put("2", "hidden");
        put("3", "simple");
    }};

    @Autowired
    private IBasicinfoService iBasicinfoService;

    private Map<String, String> initPath(String type, int year, boolean isZZB, boolean isNewReport, boolean clearly) {
        // Unknown types fall back to "1", so the lookup in OUTPUT_TYPE_MAP never returns null.
        type = OUTPUT_TYPE_MAP.keySet().contains(type) ? type : "1";
        LoginUser user = AuthUtil.getUser();
        StringBuffer temPath = new StringBuffer()
                .append(PreviewController.getTempPath(isZZB ? "zzb" : "normal", type, year, isNewReport));
        StringBuffer docFolderPath = new StringBuffer()
                .append("/static/preview/").append(user.getOrgId()).append("/" + OUTPUT_TYPE_MAP.get(type) + "/doc/");
        StringBuffer pdfFolderPath = new StringBuffer()
                .append("/static/preview/").append(user.getOrgId()).append("/" + OUTPUT_TYPE_MAP.get(type) + "/pdf/");
        // With clearly set, both output folders are deleted before new files are written.
        if (clearly) {
            StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
            FileUtils.delDirectory(projectPath.toString() + docFolderPath);
            FileUtils.delDirectory(projectPath.toString() + pdfFolderPath);
        }

        Map<String, String> map = new HashMap<>();
        map.put("temPath", temPath.toString());
        map.put("docFolderPath", docFolderPath.toString());
        map.put("pdfFolderPath", pdfFolderPath.toString());
        return map;
    }

    /**
     * This pads the list with the same t reference up to count. It does nothing when the list
     * already holds count or more.
     */
    private static <T> void addEmpty(List<T> list, T t, int count) {
        if (list.size() < count) {
            int emptyNum = count - list.size();
            for (int i = 0; i < emptyNum; i++) {
                list.add(t);
            }
        }
    }

    @ApiOperation(value = "导出原件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "startYear", paramType = "query", value = "起始年度", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "endYear", paramType = "query", value = "终止年度", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "idCardList", paramType = "query", value = "身份证号集合", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/exportReportOriginalFile")
    public ReturnMsg exportReportOriginalFile(String startYear, String endYear, @RequestParam("idCardList") List<String> idCardList, String dataType) {
        LoginUser user = AuthUtil.getUser();
        Map<String, Object> param = new HashMap<>();
        param.put("unitId", user.getOrgId());

        // This throws if the user has no data roles.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        // With NETWORK_VERSION "0", results are always limited to the user's own records.
        // Otherwise only role type "0" is limited.
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("userId", user.getUserId());
        } else {
            if ("0".equals(roleType)) {
                param.put("userId", user.getUserId());
            }
        }

        // Ids are upper-cased before distinct, so ids that differ only in case collapse into one.
        // noSearchList is compared against this normalised list.
        idCardList = idCardList.stream().map(String::toUpperCase).collect(Collectors.toList());
        idCardList = idCardList.stream().distinct().collect(Collectors.toList());
        param.put("idCards", idCardList);
        param.put("groupBy", "a0184");
        if (BranchCache.isZZBVersion()) {
            param.put("attirtubeValueSource", "basic");
        }
        IBasicQueryListDto iBasicQueryListDto = new IBasicQueryListDto();
        iBasicQueryListDto.setStartYear(StringUtils.isBlank(startYear) ? null : Integer.valueOf(startYear));
        iBasicQueryListDto.setEndYear(StringUtils.isBlank(endYear) ? null : Integer.valueOf(endYear));

        if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))) {
            String[] gbcUser = {"gbc1", "gbc2", "gbc3", "gbc4", "gbc5", "gbc6"};
            // gbc1–gbc6 and the role below are given a fixed createBy. All of them except gbc1 are
            // also filtered by their showname.
            if (Arrays.asList(gbcUser).contains(user.getUsername())) {
                if (!"gbc1".equals(user.getUsername())) {
                    iBasicQueryListDto.setAttirtubeValue(user.getShowname());
                }
                iBasicQueryListDto.setCreateBy("0953537b4ae27537641c00");

            }
            if ("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
                iBasicQueryListDto.setCreateBy("0953537b4ae27537641c00");
            }
        }
        param.put("dataType", dataType);
        ReturnPageMsg.consFail();
        List<String> noSearchList = new ArrayList<>();
        StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
        String tempFolder = File.separator + "static" + File.separator + "temReport" + File.separator + "batchExport" + File.separator;
        String destFolder = File.separator + "static" + File.separator + "temReport" + File.separator + "zip" + File.separator;
        try {
            // This cleans the whole temReport folder, not just batchExport. That folder also holds
            // the zip folder and the folders getPdfReport extracts into, so every export removes
            // the files left by earlier exports.
            if (new File(projectPath + tempFolder).getParentFile().exists()) {
                FileUtils.cleanDirectory(new File(projectPath + tempFolder).getParentFile());
            }
            FileUtils.createDirectory(projectPath + tempFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        param.put("iBasicQueryListDto", iBasicQueryListDto);
        int fileNum = 0;
        String securityClass = "0";

        for (String cardNo : idCardList) {
            param.put("a0184", cardNo);

            // One query runs per id card. param is reused, and only a0184 changes between rounds.
            List<IBasicQueryListDto> list = iBasicinfoService.getbasicQueryList(param);
            if (CollectionUtils.isNotEmpty(list)) {
                for (IBasicQueryListDto dto : list) {
                    //将pdf拷贝到文件夹
                    Map<String, String> pdfPath = getPdfPath(dto);
                    String folder = pdfPath.get("folder");
                    String file = pdfPath.get("file");
                    String pdfFile = null;
                    try {
                        if (StringUtils.isNotBlank(dto.getPdfFile()) && new File(dto.getPdfFile()).exists()) {
                            pdfFile = getPdfReport(dto.getPdfFile());
                            if (pdfFile != null && new File(projectPath + pdfFile).exists()) {
                                pdfFile = projectPath + pdfFile;
                                file = file.replace(".pdf", "（原件）.pdf");
                            }
                        }
                        //没有报告原件，才生成预览文件。
                        if ((pdfFile == null || !new File(pdfFile).exists()) && !"05".equals(dto.getReportType())) {
                            pdfFile = getPreviewFile(dto.getId(), "0", "1", dataType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String dest = projectPath + tempFolder + folder + file;
                    // Two records with the same name, the same last four A0184 characters, type
                    // and year map to one dest. Only the first of them is copied, and only copied
                    // files count in fileNum.
                    if (pdfFile != null && new File(pdfFile).exists() && !new File(dest).exists()) {
                        try {
                            // 复制文件
                            FileUtils.copyFile(pdfFile, dest);
                            // This removes the source's parent folder: the extraction folder for
                            // an original, or the preview pdf folder.
                            FileUtils.delDirectory(new File(pdfFile).getParent());
                            fileNum++;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The highest class over every record found, copied or not, sets the zip name
                    // prefix.
                    securityClass = SecurityUtil.max(securityClass, dto.getSecurityClass());
                }
            } else {
                noSearchList.add(cardNo);
                continue;
            }
        }
        String zipfileName = SecurityUtil.prefix(securityClass) + "个人事项_导出原件_" + DateUtils.currentTime2() + ".zip";
        String path = destFolder + zipfileName;
        if (fileNum > 0) {
            // The zip folder is emptied first, so only this export's zip is left in it.
            if (new File(projectPath + destFolder).exists()) {
                cleanTempDirectory(projectPath + destFolder);
            } else {
                new File(projectPath + destFolder).mkdirs();
            }
            try {
                // Each per-person folder is added to the same zip file.
                for (File file : new File(projectPath + tempFolder).listFiles()) {
                    CompressUtils.zipFile(file.getAbsolutePath(), projectPath + path, null);
                }
            } catch (ZipException e) {
                e.printStackTrace();
            } finally {
                // The batchExport folder is removed even when zipping fails.
                FileUtils.delQuietly(projectPath + tempFolder);
            }
        }
        String msg = "";
        if (noSearchList.size() == 0) {
            msg = "已全部搜索到";
        } else {
            // If no id was found, this returns before any path check.
            if (noSearchList.containsAll(idCardList)) {
                return ReturnMsg.consFail("未搜索到的身份证信息");
            } else {
                msg = "以下为未搜索到的身份证信息：<br/>";
                int i = 0;
                for (String idcard : noSearchList) {
                    msg += (HtmlUtils.htmlEscape(idcard) + "、");
                    i++;
                    // A break goes after every fifth id unless it is the last one. With 7 ids:
                    // five, a break, then two.
                    if (i % 5 == 0 && i < noSearchList.size()) {
                        msg += "<br />";
                    }
                }
                // This drops the trailing "、".
                msg = msg.substring(0, msg.length() - 1);
            }
        }
        Map<String, Object> map = new HashMap<>();
        // The path returned is relative to the class path. With no copied files no zip exists, and
        // the export fails.
        if (new File(projectPath + path).exists()) {
            map.put("path", path);
        } else {
            return ReturnMsg.consFail("导出失败");
        }

        return ReturnMsg.consSuccess(map, msg);
    }

    public Map<String, String> getPdfPath(IBasicQueryListDto dto) {
        Map<String, String> result = new HashMap<>();
        // The folder is A0101 plus the last four characters of A0184. An A0184 ending "123X" gives
        // A0101 + "123X". A null A0184 throws.
        String tempFolder = dto.getA0101() + StringUtils.substring(dto.getA0184(), dto.getA0184().length() - 4) + File.separator;
        // An unknown report type puts "null" into the file name.
        String tempFile = dto.getA0101() + "_" + CommonConstants.REPORT_TYPE_MAP.get(dto.getReportType()) + "_" + dto.getYear() + ".pdf";
        result.put("folder", tempFolder);
        result.put("file", tempFile);
        return result;
    }

    public String getPdfReport(String filePath) throws Exception {
        StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
        StringBuffer fileDSTPath = new StringBuffer().append("/static/temReport/");
        if (StringUtils.isBlank(filePath)) {
            throw new ApiException("记录报告原件路径为空，请重新同步或拍摄报告原件");
        }
        String[] pathArray = null;
        if (SystemUtils.IS_OS_LINUX) {
            // String.split takes a regex. A single backslash is not a valid pattern, so on Windows
            // the separator is doubled to "\\", which matches one backslash. On Linux "/" can be
            // used as it is.
            pathArray = filePath.split(File.separator);
        } else {
            pathArray = filePath.split(File.separator + File.separator);
        }
        String showName = pathArray[pathArray.length - 1];
        String folderName = showName;
        if (showName != null && showName.contains(".dpk")) {
            try {
                String reg = "[^\u4e00-\u9fa5]";
                folderName = DataEnctyptUtil.deCodeField(showName.split("\\.")[0]).toUpperCase();
                String cnStr = folderName.replaceAll(reg, "");
                String str = folderName.replace(cnStr, "");
                // This moves the first four characters behind the rest and puts the Chinese
                // characters last. For example, "ABCDXYZ12张三" becomes "XYZ12_ABCD_张三". If fewer
                // than four non-Chinese characters remain, substring throws, and folderName keeps
                // the upper-cased decoded name.
                folderName = str.substring(4) + "_" + str.substring(0, 4) + "_" + cnStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        boolean flag = new File(filePath).exists();
        if (flag) {
            fileDSTPath.append(folderName).append(File.separator);
            String pdf = "";
            try {
                if (filePath.endsWith(".dpk")) {
                    // The append changes projectPath itself, so the listing and pdfUrl below use
                    // the extraction folder from here on.
                    flag = DataEnctyptUtil.unZip4j(new File(filePath), projectPath.append(fileDSTPath).toString(), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                flag = false;
            }
            if (flag) {
                File[] list = new File(projectPath.toString()).listFiles();
                List<String> imageUrllist = new ArrayList<>();
                for (File file : list) {
                    if (file.isFile()) {
                        // If more than one PDF is present, the last one listed wins. The order of
                        // listFiles is not defined.
                        if (file.getName().endsWith(".pdf")) {
                            pdf = fileDSTPath + file.getName();
                        }
                        if (file.getName().endsWith(".jpg")) {
                            imageUrllist.add(file.getAbsolutePath());
                        }
                    }
                }
                if (pdf.isEmpty()) {
                    String pdfUrl = projectPath.append(folderName).append(".pdf").toString();
                    // Pages follow the plain string order of the full paths, so "10.jpg" comes
                    // before "2.jpg".
                    imageUrllist.sort((o1, o2) -> o1.compareTo(o2));
                    File file = PdfUtils.imageToPdf(imageUrllist, pdfUrl);
                    if (file.exists()) {
                        // The generated PDF is written into the archive at filePath with the fixed
                        // password.
                        DataEnctyptUtil.zipFile(file, filePath, "password");
                        pdf = fileDSTPath + file.getName();
                    }
                }
                return pdf;
            }
        }
        return null;
    }

    /**
     * 年度集中报告导出功能
     * 多行报告生成word文件
     * 将word文件转换为pdf文件
     *
     * @param basicInfoId              基本信息Id
     * @param typeFlag                 类型标识
     * @param type                     输出类型（1-default,2-hidden,3-simple）
     * @param dataType                 数据类型：2，非中管；3，中管
     * @return pdf文件路径，失败时为null
     */
    public String getPreviewFile(String basicInfoId, String typeFlag, String type, String dataType) {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", basicInfoId);
            paramMap.put("dataType", dataType);
            int year = 2022;
            boolean isZZB = false;
            boolean isNewReport = false;
            IBasicinfoPojo saveParam = iBasicinfoService.getById(paramMap);
            // Type "01" counts as new from year 2022. Other types count as new from the report
            // date 2023-05-18.
            if("01".equals(saveParam.getReportType())){
                if(saveParam.getYear() >= 2022){
                    isNewReport = true;
                }
            }else{
                if (saveParam.getReportDate().compareTo(DateUtils.parse("2023-05-18", "yyyy-MM-dd")) >= 0){
                    isNewReport = true;
                }
            }
            // For type "01", the working year is the record year plus one. For example, 2021
            // becomes 2022.
            if ("01".equals(saveParam.getReportType())) {
                year = saveParam.getYear() + 1;
            } else {
                year = saveParam.getYear();
            }
            // In the ZZB branch, isZZB is cleared when this record's working year is earlier than
            // the one computed the same way for the record returned by getIsNewCmByIdCard.
            if (BranchCache.isZZBVersion() && year >= 2022) {
                // 2022集中上报处理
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
            StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
            Map<String, String> pathMap;
            if (BranchCache.isRHVersion()) {
                pathMap = initPathRH(basicInfoId, type, year, isNewReport);
            } else {
                pathMap = initPath(basicInfoId, type, year, isZZB, isNewReport);
            }

            File wordFile = new File(projectPath + pathMap.get("docFolderPath"));
            if (!wordFile.exists()) {
                wordFile.mkdirs();
            }
            File pdfFile = new File(projectPath + pathMap.get("pdfFolderPath"));
            if (!pdfFile.exists()) {
                pdfFile.mkdirs();
            }
            String docFileName = new StringBuffer(basicInfoId).append(".doc").toString();
            String pdfFileName = new StringBuffer(basicInfoId).append(".pdf").toString();

            File temFile = new File(projectPath + pathMap.get("temPath"));

            Document doc = new Document(temFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            if (BranchCache.isRHVersion()) {
                generateDocRH(basicInfoId, typeFlag, type, doc, builder, year, isNewReport);
            } else {
                generateDoc(basicInfoId, typeFlag, type, doc, builder, dataType, year, isZZB, isNewReport);
            }
            String docFilePath = projectPath + pathMap.get("docFolderPath") + docFileName;
            // A deep clone is saved as .doc, and that file is then converted to PDF.
            doc.deepClone().save(docFilePath);

            String pdfFilePath = projectPath + pathMap.get("pdfFolderPath") + pdfFileName;
            doc2PDF(docFilePath, pdfFilePath);
            return pdfFilePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void cleanTempDirectory(String path) {
        try {
            File f = new File(path);
            if (f.exists()) {
                FileUtils.cleanDirectory(new File(path));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
