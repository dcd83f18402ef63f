/*
 * Registers scan folders, syncs the report originals found in them into the basic-information
 * tables, and unpacks, previews, watermarks and exports those originals as PDFs. An original is
 * one of three things: a .dpk archive whose base name decodes to year, ID number and Chinese
 * label; a .pdf named ID_year_label; or a folder named the same way. getFileList and getInportInfo
 * turn originals into DigitalReportPojo rows, which syncReportToBasic stages in a work table
 * before copying them onto the basic and duly tables. The preview and export methods resolve a
 * record's original through getFileByType or getStoredReport and extract or copy it under the
 * class-path temp directory. They then read its .ini page index with readIni and build a PDF from
 * the page images when none is packed. Several methods build paths by appending in place to one
 * StringBuffer, so the order of appends decides which directory later steps list.
 */
package com.telvirel.personalmatters.inputreport.service.digitalReport.impl;

import cn.hutool.core.io.FileUtil;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DataEnctyptUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.PdfUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.digitalReport.mapper.DigitalReportMapper;
import com.telvirel.personalmatters.inputreport.domain.digitalReport.pojo.DigitalReportPojo;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBasicInfoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.service.digitalReport.DigitalReportService;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数字报告Service层接口实现类
 *
*/
@Service
public class DigitalReportServiceImpl implements DigitalReportService {
    /**
     * Shared by all methods; it logs extraction failures, missing files and each step of the name
     * parsing in getInportInfo.
     */
    private static Logger logger = LoggerFactory.getLogger(DigitalReportServiceImpl.class);

    /**
     * These extensions are tested with contains or endsWith to choose how an original is handled.
     * A .dpk is extracted, a .pdf is copied, a .ini is parsed for page metadata, and .jpg pages
     * are merged into a PDF when no PDF is packed.
     */
    private static final String FILE_TYPE_DPK = ".dpk";
    private static final String FILE_TYPE_PDF = ".pdf";
    private static final String FILE_TYPE_INI = ".ini";
    private static final String FILE_TYPE_JPG = ".jpg";

    /**
     * These are key names read from parsed .ini sections. FILENAME and MATTERS come from
     * PICTURE### sections, FILE and PAGEBEG from MAT_ sections, and COUNT from other PICTURE
     * sections. PICTURE is also the substring that selects those sections.
     */
    private static final String INI_CONFIG_FILE_NAME = "FILENAME";
    private static final String INI_CONFIG_FILE = "FILE";
    private static final String INI_CONFIG_PAGEBEG = "PAGEBEG";
    private static final String INI_CONFIG_PICTURE = "PICTURE";
    private static final String INI_CONFIG_COUNT = "COUNT";
    private static final String INI_CONFIG_MATTERS = "MATTERS";

    /**
     * Mapper for the report-folder table, the staging table filled during sync, and the report
     * paths of basic-information records.
     */
    @Autowired
    private DigitalReportMapper digitalReportMapper;
    /**
     * Mapper for duly basic-information records, used whenever the report type is "05".
     */
    @Autowired
    private DulyBasicInfoMapper dulyBasicInfoMapper;
    /**
     * Consulted only for the backup data path, whose parent directory holds the stored
     * editor-managed PDFs (see getStorePath).
     */
    @Resource
    private DbBackUpService dbBackUpService;

    /**
     * Passes the paging and filter map straight to the mapper; no defaults are added here.
     */
    @Override
    public List<DigitalReportPojo> getListByPage(Map<String, Object> queryParam){
        return digitalReportMapper.getListByPage(queryParam);
    }

    @Override
    public int getCount(){
        return digitalReportMapper.getCount();
    }

    /**
     * Registers a scan folder as a new row with a fresh GUID, the current user's username and the
     * current time, so AuthUtil.getUser() must yield a user. Returns true when at least one row
     * was inserted. Duplicate folders are not rejected here; isExist can be checked first.
     */
    @Override
    public boolean insertReportPathOnly(String folderPath){
        DigitalReportPojo pojo = new DigitalReportPojo();
        pojo.setId(GuidUtil.get());
        pojo.setFolderPath(folderPath);
        pojo.setCreateBy(AuthUtil.getUser().getUsername());
        pojo.setCreateTime(new Date());
        return digitalReportMapper.insertSelective(pojo) > 0;
    }

    /**
     * The selective update is matched by id; returns true when at least one row changed.
     */
    @Override
    public boolean updateReportPath(DigitalReportPojo pojo){
        return digitalReportMapper.updateSelectById(pojo) > 0;
    }

    /**
     * Returns true when at least one listed row was deleted, so a list that matches nothing gives
     * false.
     */
    @Override
    public boolean deleteReportByIdList(List<String> idList){
        return digitalReportMapper.deleteReportByIdList(idList) > 0;
    }

    /**
     * Returns true when any registered row already has exactly this folder path.
     */
    @Override
    public boolean isExist(String folderPath){
        return digitalReportMapper.getByFolderPath(folderPath).size() > 0;
    }



    /**
     * The steps run in a fixed order: clear the staging table, load the chosen folders, scan them
     * for originals, stage one row per original of the requested year, copy the staged data onto
     * the basic and duly tables, then clear staging again. Return codes are 0 for success and 1
     * when no folder row matched the ids. Code 2 means the folders held no matching .dpk, .pdf or
     * folder, and code 3 means nothing was staged, for example because every original belonged to
     * another year. Scanning also converts loose PDFs to .dpk and renames them.
     */
    @Override
    public int syncReportToBasic(List<String> idList, String year){
        //删除所有有关原文件的文件
        digitalReportMapper.deleteAllFileInfo();
        //获得所有有关路径
        List<DigitalReportPojo> fileList = digitalReportMapper.getFileByIdList(idList);
        // Staging was cleared just above, so rows left by any earlier call cannot be applied in
        // this sync.
        if (fileList == null || fileList.size() == 0){
            //没有待核实文件
            return 1;
        }
        //获得所有原文件路径
        List<String> result = getFileList(fileList);
        if (result == null || result.size() == 0){
            //不是有效文件夹路径或者文件夹路径下没有DPK文件或者PDF文件
            return 2;
        }
        //存储原文件路径及相关信息
        //增加年度筛选
        if (insertReportInfo(result, year)){
            //更新存储的信息至基本信息表
            digitalReportMapper.updateBasicByPojos();
            // The duly table is updated from the same staged rows right after the basic table.
            // Both updates read the staging table, so it may only be cleared after both have run.
            digitalReportMapper.updateDulyBasicByPojos();
            //删除文件信息
            digitalReportMapper.deleteAllFileInfo();
            //存储成功
            return 0;
        }
        //清除缓存文件
        digitalReportMapper.deleteAllFileInfo();
        //存储失败
        return 3;
    }


    //插入原文件信息DigitalReportPojo
    public boolean insertReportInfo(List<String> fileList, String year){
        // Builds one pojo per original path, all sharing one creation time. A path is skipped when
        // its name cannot be parsed (getInportInfo returns null) or its year differs from the
        // requested one. year must be non-null because year.equals is called on it. Returns false
        // without touching the database when nothing survives, otherwise true if the batch insert
        // wrote any row.
        List<DigitalReportPojo> list = new ArrayList<>();
        Date createTime = new Date();
        for (String file : fileList){
            DigitalReportPojo pojo = new DigitalReportPojo();
            pojo.setCreateTime(createTime);
            pojo = getInportInfo(pojo, file);
            if (pojo == null){
                continue;
            }
            // Compares the requested year with the four-digit year parsed from the name; for
            // example, an original named ID_2022_label is dropped when syncing "2023".
            if (!year.equals(pojo.getYear())){
                continue;
            }
            list.add(pojo);
        }
        if (list.size() > 0){
            return digitalReportMapper.insertPojos(list) > 0;
        }
        return false;
    }


    /**
     * 获取pdf报告（单个）
     *
     * @param basicInfoId
     *            基本信息ID
     * @param type
     *            报告类型
     * @param tempPath
     *            临时目录
     * @return 上传到前端且可在网页查看的pdf地址
     * @throws Exception
     */
    @Override
    public String getPdfReport(String basicInfoId, String type, String tempPath) throws Exception {
        // projectPath starts at the class-path root and is appended to in place below. After
        // extraction it names the per-report working directory, and the fallback PDF path is built
        // on top of that, so the order of appends matters.
        StringBuffer projectPath = new StringBuffer( PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(), ""})) ;
        // fileDSTPath is the path relative to the class-path root that is handed back to the
        // caller; it gains the report folder name before extraction.
        StringBuffer fileDSTPath=new StringBuffer().append(tempPath);
        //获取文件地址，经过筛选后的有效地址
        String filePath = getFileByType(basicInfoId, type, "preview");
        // "preview" makes editor-produced records (fromEditor "1" or "2") resolve to their stored
        // PDF instead of the synced original; see getFileByType.
        if (StringUtils.isBlank(filePath)){
            throw new ApiException("记录报告原件路径为空，请重新同步或拍摄报告原件");
        }

        // Splits on the platform separator to get the last path element. On Windows the separator
        // is doubled because a lone backslash is an incomplete regex escape, while "/" needs no
        // escaping.
        String[] pathArray=null;
        if (SystemUtils.IS_OS_LINUX) {
            pathArray=filePath.split(File.separator);
        }else{
            pathArray=filePath.split(File.separator+File.separator);
        }

        String showName=pathArray[pathArray.length-1];
        String folderName = showName;
        // A .dpk name decodes to year plus ID followed by the Chinese label. Keeping only CJK
        // ideographs gives the label, and removing it leaves the code part, whose first four
        // characters are the year. For a code part of "2023" followed by an ID, the folder becomes
        // ID_2023_label, the same layout getFileList accepts for folders. A decode failure is only
        // printed, and the raw file name stays as the folder name.
        if (showName != null && showName.contains(FILE_TYPE_DPK)){
            try {
                String reg = "[^\u4e00-\u9fa5]";
                folderName = DataEnctyptUtil.deCodeField(showName.split("\\.")[0]).toUpperCase();
                String cnStr=folderName.replaceAll(reg,"");
                String codePart = folderName.replace(cnStr, "");
                folderName = codePart.substring(4) + "_" + codePart.substring(0, 4) + "_" + cnStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
       }else if (showName != null && showName.contains(FILE_TYPE_PDF)){
            // A plain PDF uses its name without the extension, so ID_2023_label.pdf gives
            // ID_2023_label.
            folderName = showName.split("\\.")[0];
        }else if (showName != null && new File(filePath).isDirectory()){
            File[] files = new File(filePath).listFiles();
            //判断是否是Pdf文件夹
            if (!Arrays.stream(files).anyMatch(child -> child.getName().contains(FILE_TYPE_PDF))) {
                filePath = "";
            }
       }

        // A missing original does not throw here: the unresolved path, possibly "", is returned
        // unchanged.
        boolean flag = new File(filePath).exists();
        if(!flag) {
            return filePath;
        }

        // Per-report working directory, for example tempPath + "ID_2023_label" + separator.
        fileDSTPath.append(folderName).append(File.separator);
        String pdf="";
        try {
            // Every branch appends fileDSTPath to projectPath, so after this block projectPath is
            // the absolute working directory listed below. Only the .dpk branch can set flag to
            // false without an exception; copy failures arrive as exceptions and are caught.
            if(filePath.contains(FILE_TYPE_DPK)) {
                flag = DataEnctyptUtil.unZip4j(new File(filePath), projectPath.append(fileDSTPath).toString(), null);
            }else if(filePath.contains(FILE_TYPE_PDF)) {
                FileUtils.copyFile(filePath,projectPath.append(fileDSTPath)+showName);
            }else {
                DataEnctyptUtil.copyFile(filePath, projectPath.append(fileDSTPath).toString(),true);
            }
        } catch(Exception e) {
            e.printStackTrace();
            flag=false;
        }

        if(flag) {
            // Lists only the working directory itself, not its subdirectories. If several .pdf
            // files are present the last one listed wins, and .jpg files are collected as page
            // images.
            File[] list = new File(projectPath.toString()).listFiles();
            List<String> imageUrllist = new ArrayList<>();
            for (File file : list) {
                if (file.isFile()) {
                    if (file.getName().endsWith(FILE_TYPE_PDF)) {
                        pdf = fileDSTPath + file.getName();
                    }
                    if (file.getName().endsWith(FILE_TYPE_JPG)) {
                        imageUrllist.add(file.getAbsolutePath());
                    }
                }
            }
            // When the original packed no PDF, the page images are sorted by full path and merged
            // into workingDir/folderName.pdf. The sort is lexical, so "p10.jpg" sorts before
            // "p2.jpg" unless names are zero-padded. The result is also passed with the original
            // path to DataEnctyptUtil.zipFile, and the returned path is relative to the class-path
            // root. If the generated file does not exist, pdf stays "" and "" is returned.
            if(pdf.isEmpty()){
                String pdfUrl = projectPath.append(folderName).append(FILE_TYPE_PDF).toString();
                //按照文件名从小到大排序
                imageUrllist.sort((o1,o2)->o1.compareTo(o2));
                File file = PdfUtils.imageToPdf(imageUrllist, pdfUrl);
                if(file.exists()){
                    DataEnctyptUtil.zipFile(file, filePath, "password");
                    pdf=fileDSTPath + file.getName();
                }
            }
            return pdf;
        } else {
            // Extraction failure is logged, and the original path, not a PDF path, is returned.
            logger.error("报告原件["+folderName+"]压缩文件解压失败，源文件：" + showName);
            return filePath;
        }
    }

    /**
     * 获取pdf报告（多个）
     *
     */
    @Override
    public Map<String, Object> getPdfReportMap(List<String> pathList,String tempPath) throws Exception {
        // Builds one entry per input path, keyed by its index as a string ("0", "1", ...), plus an
        // "error" entry holding errorList. Each entry carries pdf, picList, matPicture, matPdf and
        // count, and msg on failure.
        Map<String, Object> total = new HashMap<>();
        List<String> errorList = new ArrayList<>();
        String project = PathUtils.getAbsoluteClassPath();
        for (int i = 0; i < pathList.size(); i++) {
            Map<String, Object> resultMap = new HashMap<>();

            // Fresh buffers are needed for each path because the appends below mutate them;
            // reusing one would nest each report's directory inside the previous one's.
            StringBuffer projectPath = new StringBuffer(project);
            StringBuffer fileDSTPath = new StringBuffer(tempPath);
            //获取文件地址，经过筛选后的有效地址
            String filePath = pathList.get(i);

            // These defaults are returned unchanged when the path is blank or the original is
            // missing.
            resultMap.put("matPicture", "");
            resultMap.put("matPdf","");
            resultMap.put("count","");


            List<String> pList = new ArrayList<>();
            resultMap.put("picList",pList);
            String showName;
            String folderName;
            //处理pdf文件
            if(filePath.endsWith(FILE_TYPE_PDF)){
                // Direct PDFs are not copied: the original path is returned as "pdf", and picList
                // holds the single placeholder "default.jpg".
                resultMap.put("pdf",filePath);
                pList.add("default.jpg");
                total.put(Integer.toString(i), resultMap);
                continue;
            }

            //处理dpk文件
            if (StringUtils.isNotEmpty(filePath.trim())){

                // Only non-blank paths get here; blank ones keep the defaults and are still added
                // to total at the end of the loop.
                String[] pathArray=null;
                if (SystemUtils.IS_OS_LINUX) {
                    pathArray=filePath.split(File.separator);
                }else{
                    pathArray=filePath.split(File.separator+File.separator);
                }
                showName=pathArray[pathArray.length-1];
                folderName=showName;
                //获取文件地址，判断是否存在

                boolean flag=new File(filePath).exists();
                if(!flag) {
                    logger.error("报告原件["+filePath+"]不存在");
                    resultMap.put("msg","原件不存在或已损坏，文件名："+filePath+"。");
                    total.put(Integer.toString(i), resultMap);
                    continue;
                }

                String pdf="";
                try {
                    // Uses the same decode as getPdfReport, so the folder becomes ID_year_label;
                    // here "/" is appended as the directory suffix on every platform.
                    if(showName != null && showName.contains(FILE_TYPE_DPK)){
                        String reg = "[^\u4e00-\u9fa5]";
                        folderName = DataEnctyptUtil.deCodeField(showName.split("\\.")[0]).toUpperCase();
                        String cnStr=folderName.replaceAll(reg,"");
                        String codePart = folderName.replace(cnStr, "");
                        folderName = codePart.substring(4) + "_" + codePart.substring(0, 4) + "_" + cnStr;

                        fileDSTPath.append(folderName).append("/");

                        // A .dpk is extracted and can fail through flag or an exception; anything
                        // else is copied as a folder.
                        flag=DataEnctyptUtil.unZip4j(new File(filePath),projectPath.append(fileDSTPath).toString(), null);
                    }else {
                        fileDSTPath.append(folderName).append("/");
                        DataEnctyptUtil.copyFile(filePath, projectPath.append(fileDSTPath).toString());
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    // A .dpk that fails to open is broken; a copied folder keeps what was copied.
                    flag = !showName.contains(FILE_TYPE_DPK);
                }

                List<String> imageUrllist = new ArrayList<>();
                if(flag) {
                    File[] list = new File(projectPath.toString()).listFiles();

                    String pageCount="0";

                    // Scans the working directory's files. The packed PDF sets "pdf", each .ini is
                    // parsed for page metadata, and .jpg files are gathered for the fallback PDF.
                    for (File file : list) {
                        if (file.isFile()) {
                            if (file.getName().endsWith(FILE_TYPE_PDF)) {
                                //pdf读取(已经生成在压缩包中)
                                pdf = fileDSTPath + file.getName();
                                resultMap.put("pdf",pdf);

                            }else if(file.getName().endsWith(FILE_TYPE_INI)){
                                //ini读取
                                Map<String, Object> iniConfig = readIni(file);
                                // matPicture maps each MAT_ section name to its FILE value, and
                                // matPdf maps that FILE value to the section's PAGEBEG value.
                                Map<String, String> matPicture = new HashMap<>();
                                Map<String, String> matPdf = new HashMap<>();
                                //循环获取pdf每页的分页图
                                for (String k : iniConfig.keySet()) {
                                    // Section names containing both "MAT" and "_" feed the two
                                    // maps. A name of exactly PICTURE plus three digits, such as
                                    // PICTURE001, adds its FILENAME to picList in .ini order, and
                                    // any other name containing PICTURE supplies COUNT as "count".
                                    // Each such section must hold key=value lines with the keys
                                    // read here: a line-list section fails the Map cast, and a
                                    // missing key fails on toString.
                                    if (k.contains("MAT") && k.contains("_")) {
                                        matPicture.put(k, ((Map) iniConfig.get(k)).get(INI_CONFIG_FILE).toString());
                                        matPdf.put( ((Map) iniConfig.get(k)).get(INI_CONFIG_FILE).toString(), ((Map) iniConfig.get(k)).get(INI_CONFIG_PAGEBEG).toString());
                                    } else if (k.contains(INI_CONFIG_PICTURE)) {
                                        String regex = "^(PICTURE)[0-9]{3}$";
                                        if (k.matches(regex)) {
                                            pList.add(((Map) iniConfig.get(k)).get(INI_CONFIG_FILE_NAME).toString());
                                        } else {
                                            pageCount = ((Map) iniConfig.get(k)).get(INI_CONFIG_COUNT).toString();
                                        }
                                    }
                                }
                                resultMap.put("matPicture",matPicture);
                                resultMap.put("matPdf",matPdf);
                                resultMap.put("count",pageCount);
                                resultMap.put("picList",pList);
                            }else if(file.getName().endsWith(FILE_TYPE_JPG)){
                                imageUrllist.add(file.getAbsolutePath());
                            }
                        }
                    }
                    // Uses the same fallback as getPdfReport: images are sorted by full path and
                    // merged into workingDir/folderName.pdf, which is also passed with the
                    // original path to DataEnctyptUtil.zipFile.
                    if (pdf.isEmpty()) {
                        String pdfUrl = projectPath.append(folderName).append(FILE_TYPE_PDF).toString();
                        //按照文件名从小到大排序
                        imageUrllist.sort((o1, o2) -> o1.compareTo(o2));
                        //将jpg转换成pdf
                        File file = PdfUtils.imageToPdf(imageUrllist, pdfUrl);

                        if (file.exists()) {
                            DataEnctyptUtil.zipFile(file, filePath, "password");
                            pdf = fileDSTPath + file.getName();
                            resultMap.put("pdf",pdf);
                        }



                    }
                }else {
                    // Reached when a .dpk could not be extracted; the entry keeps its defaults and
                    // gains msg.
                    logger.error("报告原件["+filePath+"]获取失败");
                    resultMap.put("msg","原件不存在或已损坏，文件名："+filePath+"。");

                }
            }
            // Every index is recorded, successful or not, so results line up with input positions.
            total.put(Integer.toString(i), resultMap);

        }
        total.put("error",errorList);
        return total;
    }


    /*
    根据名称获取报告种类
     */
    private String getType(String fileName){
        // Maps an original's Chinese label to a report-type code by substring. The checks run in
        // order and the first match wins, so a label containing both "集中" and "变化" gets "01". A
        // label that matches none, including "", gives "00".
        if (fileName.contains("集中")){

            return "01";

        }else if (fileName.contains("即时") || fileName.contains("变化")){
            return "02";

        }else if (fileName.contains("首次")){
            return "03";

        }else if (fileName.contains("辞职")){
            return "04";

        }else if (fileName.contains("及时")){
            return "05";
        }
        return "00";
    }

    /*
    筛选有效文件夹及可用的原文件
     */
    public static List<String> getFileList(List<DigitalReportPojo> fileList){
        // Scans each registered folder one level deep for originals; paths that are not
        // directories are skipped. It accepts hex-named .dpk files, PDFs named ID_year_label.pdf
        // and subfolders named ID_year_label. Here ID is 15 to 18 digits or x/X, year is four
        // digits and the label is 4 to 8 CJK ideographs. An 18-character ID, "_2023_" and a
        // four-character label pass, while the same name with an extra "_suffix" does not.
        List<String> result = new ArrayList<>();
        //文件夹可用命名筛选正则
        final String regex = "^[0-9xX]{15,18}_[0-9]{4}_[\u4e00-\u9fa5]{4,8}$";
        //dpk文件名称筛选正则
        final String dpkFile = "^[A-F0-9]+(.dpk)$";
        //pdf文件名称筛选正则
        final String pdfFile = "^[0-9xX]{15,18}_[0-9]{4}_[\u4e00-\u9fa5]{4,8}(.pdf)$";
        //循环待比对及待插入的数字报告文件
        for (DigitalReportPojo pojo : fileList){
            File file = new File(pojo.getFolderPath());
            //判断是否有效文件夹
            if (file.isDirectory()) {
                //从根目录获取所有文件夹及dpk、pdf文件
                File[] directoryList = file.listFiles(new FileFilter() {
                    //输出子目录适宜名称的路径
                    @Override
                    public boolean accept(File file) {
                        // dpkFile and pdfFile are joined with "|" into one alternation, and
                        // matches() must cover the whole name, so one of the two patterns has to
                        // match it entirely.
                        if (   (file.isFile() && file.getName().matches(dpkFile + "|" + pdfFile))
                                || (file.isDirectory() && file.getName().matches(regex))){
                            return true;
                        }
                        return false;
                    }
                });
                //存储单位路径下的子目录加文件总数
                int reportCount = directoryList.length;
                //对文件夹进行循环比对操作
                for (int i = 0; i < reportCount; i++) {
                    String path = directoryList[i].getAbsolutePath();
                    //pdf原文件按dpk命名规则加密
                    if (path.endsWith(FILE_TYPE_PDF)){
                       // A loose PDF is converted into a .dpk in the same folder. Its name
                       // ID_year_label is reordered to year+ID+label (for example "2023" + ID +
                       // label), encoded with DataEnctyptUtil.enCodeField to form the .dpk name,
                       // and the PDF is packed into it. The source is then renamed with a "[已同步]"
                       // prefix, so it no longer matches pdfFile on the next scan. If any step
                       // throws, path stays the PDF path, and the PDF itself is added.
                       try {
                           File pdf = new File(path);
                           String name = pdf.getName().replace(FILE_TYPE_PDF, "");
                           String[] parts = name.split("_");
                           String dicName = parts[1] + parts[0] + parts[2];
                           String descFile = PathUtils.join(new String[]{pdf.getParent(), (DataEnctyptUtil.enCodeField(dicName) + ".dpk")});
                           //文件加密
                           DataEnctyptUtil.zipFile(pdf, descFile, "passWord");
                           path = descFile;
                           FileUtil.rename(pdf, "[已同步]" + pdf.getName(), false, false);
                       }catch (Exception e){
                           e.printStackTrace();
                       }
                    }

                    // Each accepted file or folder adds one absolute path, and a converted PDF is
                    // represented by its new .dpk.
                    result.add(path);
                }
            }
        }
        return result;
    }

    /**
     * 根据条件获取历史报告同步的列表
     * @param param
     * @return List<IBasicinfoListDto>
     */
    @Override
    public List<IBasicinfoListDto> getHisReportPath(Map<String, Object> param){
        // Runs the filter map through AesUtil.addSecret before the query.
        return digitalReportMapper.getHisReportPath(AesUtil.addSecret(param));
    }

    /**
     * 根据条件获取报告同步的列表
     * @param param
     * @return List<DulyBasicinfoDto>
     */
    @Override
    public List<DulyBasicinfoDto> getDulyReportPath(Map<String, Object> param) {
        // The prefix selects which family of duly tables is queried. Each logical table name maps
        // to prefix + suffix, with "t_i" as the default; for example, prefix "t_x" gives
        // tbl_duly_spouse = "t_x_duly_spouse". The caller's map is modified in place.
        String prefix = param.get("prefix") == null ? "t_i" : param.get("prefix").toString();
        param.put("tbl_duly_basicinfo", prefix + "_duly_basicinfo");
        param.put("tbl_duly_spouse", prefix + "_duly_spouse");
        param.put("tbl_duly_no_matter", prefix + "_duly_no_matter");
        param.put("tbl_duly_abroad", prefix + "_duly_abroad");
        param.put("tbl_duly_abroad_no", prefix + "_duly_abroad_no");
        param.put("tbl_duly_agency_business", prefix + "_duly_agency_business");
        param.put("tbl_duly_business", prefix + "_duly_business");
        param.put("tbl_duly_passport", prefix + "_duly_passport");
        param.put("tbl_duly_passport_no", prefix + "_duly_passport_no");
        param.put("tbl_duly_stock_business", prefix + "_duly_stock_business");
        param.put("tbl_duly_emigrate", prefix + "_duly_emigrate");
        param.put("tbl_duly_stationed_abroad", prefix + "_duly_stationed_abroad");
        // Only the default prefix runs the map through AesUtil.addSecret; other prefixes query
        // with the map as given.
        if ("t_i".equals(prefix)){
            param = AesUtil.addSecret(param);
        }
        List<DulyBasicinfoDto> dulyList = digitalReportMapper.getDulyReportPath(param);
        return dulyList;
    }


    /**
     * Fills pojo from an original's path: a new GUID id, filePath, folderPath, year, idCard,
     * reportType and createBy. A .dpk name is decoded; after the CJK label is removed, the first
     * four characters give the year and the rest the ID. A PDF or folder name ID_year_label is
     * split on "_". Any parse error, such as fewer than three parts or a code part under four
     * characters, returns null, and insertReportInfo then skips the file.
     */
    public DigitalReportPojo getInportInfo(DigitalReportPojo pojo, String filePath){
        logger.info("--------filePath:" + filePath);
        String reg = "[^\u4e00-\u9fa5]";
        String[] param;

        String showName,fileName,folderPath,cnStr = "";
        String[] pathArray=null;
        if (SystemUtils.IS_OS_LINUX) {
            pathArray=filePath.split(File.separator);
        }else{
            pathArray=filePath.split(File.separator+File.separator);
        }
        showName=pathArray[pathArray.length-1];
        logger.info("--------showName:" + showName);
        // folderPath is the path with the last element removed, so it keeps a trailing separator.
        folderPath=filePath.replace(showName,"");
        logger.info("--------folderPath:" + folderPath);
        pojo.setId(GuidUtil.get());
        pojo.setFilePath(filePath);
        pojo.setFolderPath(folderPath);
        try {
            //区分dpk、pdf及文件夹原文件
            if (filePath.contains(FILE_TYPE_DPK)){
                //对文件名解密
                fileName = DataEnctyptUtil.deCodeField(showName.split("\\.")[0]).toUpperCase();
                logger.info("--------fileName:" + fileName);
                //提取文件名中的汉字
                cnStr = fileName.replaceAll(reg,"");
                logger.info("--------cnStr:" + cnStr);
                // Removing the label leaves the code part; "2023" followed by an ID gives year
                // "2023" and idCard equal to the ID. The upper-casing above turns a lowercase x in
                // the ID into "X".
                String codePart = fileName.replace(cnStr, "");
                logger.info("--------str:" + codePart);
                logger.info("--------str.substring(0, 4):" + codePart.substring(0, 4));
                logger.info("--------str.substring(4):" + codePart.substring(4));
                //获取年份
                pojo.setYear(codePart.substring(0, 4));
                //获取身份证号
                pojo.setIdCard(codePart.substring(4));
            }else if (filePath.contains(FILE_TYPE_PDF)){
                // For ID_2023_label.pdf, param becomes [ID, 2023, label], and the ID is
                // upper-cased.
                String pdfName = showName.split("\\.")[0];
                param = pdfName.split("_");
                cnStr = param[2];
                //获取年份
                pojo.setYear(param[1]);
                //获取身份证号
                pojo.setIdCard(param[0].toUpperCase());
            }else {
                // Folders use the same ID_year_label layout as PDF names but have no extension to
                // strip.
                param = showName.split("_");
                cnStr = param[2];
                //获取年份
                pojo.setYear(param[1]);
                //获取身份证号
                pojo.setIdCard(param[0].toUpperCase());
            }

        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        // Runs only after a successful parse: getType turns cnStr into the report type, and
        // AuthUtil.getUser() supplies the creator.
        pojo.setReportType(getType(cnStr));
        pojo.setCreateBy(AuthUtil.getUser().getUsername());
        return pojo;
    }

    /**
     * 读取ini配置文件
     * @param file - 文件
     * @return Map: 包含文件中的section
     */
    public static Map<String, Object> readIni(File file) {
        //存储各section下的原始行
        Map<String, List<String>> listResult = new LinkedHashMap<String, List<String>>();
        //存储解析后的结果
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        //全局section名称
        String globalSection = "global";

        // Reads the file as GBK and returns a LinkedHashMap in section order. A section whose
        // first line contains "=" becomes a key-to-value map, with each line split at its first
        // "=", both sides trimmed and later duplicate keys overwriting earlier ones. Any other
        // non-empty section becomes its list of raw lines, and empty sections are omitted. Lines
        // before the first [section] header are dropped because jump starts true. On an I/O error
        // the trace is printed, and only sections already stored are parsed.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "gbk"));

            //读取到的一行内容
            String line = null;
            //当前section名称
            String currentSection = globalSection;
            //临时存储当前section下所有不重名的键
            List<String> currentProperties = new ArrayList<String>();
            //判断是否跳过当前section
            boolean jump = true;
            // Blank lines are skipped. A header line switches the current section; other lines are
            // kept only once a header has been seen.
            while ((line = reader .readLine()) != null) {
                line = line.trim();
                if ("".equals(line) || line == null) continue;
                //以[开头并且以]结尾的认为是一个section
                if (line.startsWith("[") && line.endsWith("]")) {
                    jump = false;
                    //获取section名称
                    String newSection = line.substring(1, line.length() - 1).trim();
                    //如果当前section与获取到的section名称不一样，则认为没有当前section的内容了，可以存入listResult
                    if (!currentSection.equals(newSection)) {//不能用==
                        // Stores the finished section's lines before switching. A header that
                        // appears again later reuses the list already stored under that name, so
                        // lines of a section split across the file are merged. Consecutive
                        // identical headers are ignored.
                        listResult.put(currentSection, currentProperties);
                        currentSection = newSection;
                        currentProperties = listResult.get(currentSection);
                        if (currentProperties == null)
                            currentProperties = new ArrayList<String>();
                    }
                }else if (line.startsWith("[") && line.endsWith("]")){
                    jump = true;
                    continue ;
                }else{
                    if(!jump) {
                        currentProperties.add(line);
                    }
                }
            }
            // Stores the last section, which no later header flushes.
            listResult.put(currentSection, currentProperties);
            reader.close();
        } catch (IOException e){
            e.printStackTrace();
        }finally {
            if(reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                }
        }

        //循环判断listResult里面的元素是否还有=，有的话再拆解一次
        for (String key : listResult.keySet()) {
            List<String> tempList = listResult.get(key);
            if (tempList == null || tempList.size() == 0){
                continue;
            }
            //首行包含=则认为存在键值情况
            if (tempList.get(0).contains("=")){
                // Every line of such a section must contain "=", since indexOf returns -1
                // otherwise and substring(0, -1) throws. For example, "FILE = p1.jpg" gives key
                // "FILE" and value "p1.jpg", and "A=b=c" gives key "A" and value "b=c".
                Map<String, String> properties = new HashMap<String, String>();
                for (String s : tempList){
                    int sign = s.indexOf("=");
                    properties.put(s.substring(0, sign).trim(), s.substring(sign+1, s.length()).trim());
                }
                result.put(key, properties);
            }else{
                result.put(key, listResult.get(key));
            }
        }
        return result;
    }

    @Override
    public int updateByCondition(IBasicinfoPojo pojo){

        // Updates only when the pojo identifies a row, either by id or by the triple of year,
        // A0184 and reportType; otherwise 0 is returned without a query. When A0184 is present,
        // the bean first goes through AesUtil.encryptBean. If that throws, the trace is printed
        // and the pojo as given is used.
        int t_rtn = 0;
        if (pojo != null && ((pojo.getYear() != null && StringUtils.isNotEmpty(pojo.getA0184())
                && StringUtils.isNotEmpty(pojo.getReportType())) || StringUtils.isNotEmpty(pojo.getId()))) {
            if (StringUtils.isNotEmpty(pojo.getA0184())) {
                try {
                    pojo = AesUtil.encryptBean(pojo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            t_rtn = digitalReportMapper.updateByCondition(pojo);
        }
        return t_rtn;
    }

    /**
     * 因私更新 pojo:DulyBasicInfo
     * @param pojo
     * @return 更新条数
     */
    @Override
    public int updateDulyByCondition(DulyBasicInfo pojo) {
        // Uses the same guard as updateByCondition, except that the year is compared with 0, so a
        // zero year counts as missing. No encryption is applied before dulyBasicInfoMapper.update.
        int t_rtn = 0;
        if (pojo != null && ((pojo.getYear() != 0 && StringUtils.isNotEmpty(pojo.getA0184())
                && StringUtils.isNotEmpty(pojo.getReportType())) || StringUtils.isNotEmpty(pojo.getId()))) {
                t_rtn = dulyBasicInfoMapper.update(pojo);
        }
        return t_rtn;
    }

    //生成缩略图
    @Override
    public Map<String, Object> getImageReport(String basicInfoId, String type, String tempPath) throws Exception {
        // resultMap ends with "image" (picture path to comma-separated matters) and optionally
        // "waterMark", or with "error"; an unresolved record gives an empty map.
        HashMap<String, Object> resultMap = new HashMap<>();
        //存储总图片及对应的reasons
        HashMap<String, Object> imageMap = new HashMap<>();

        // As in getPdfReport, projectPath is extended in place and ends up naming the extraction
        // directory.
        StringBuffer projectPath = new StringBuffer( PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(), ""})) ;
        StringBuffer fileDSTPath=new StringBuffer().append(tempPath);
        //获取文件地址，经过筛选后的有效地址
        String filePath = getFileByType(basicInfoId, type, "create");
        // "create" lets a duly record without its own original borrow the first existing original
        // with the same year and ID number; see getFileByType.
        if (StringUtils.isBlank(filePath)){
            return resultMap;
        }

        String[] pathArray=null;
        if (SystemUtils.IS_OS_LINUX) {
            pathArray=filePath.split(File.separator);
        }else{
            pathArray=filePath.split(File.separator+File.separator);
        }

        String showName=pathArray[pathArray.length-1];
        String folderName = showName;
        // Unlike getPdfReport, the folder is named year_ID_label here, for example 2023_ID_label.
        if (showName != null && showName.contains(FILE_TYPE_DPK)){
            try {
                String reg = "[^\u4e00-\u9fa5]";
                folderName = DataEnctyptUtil.deCodeField(showName.split("\\.")[0]).toUpperCase();
                String cnStr=folderName.replaceAll(reg,"");
                String codePart = folderName.replace(cnStr, "");
                folderName = codePart.substring(0, 4) + "_" + codePart.substring(4) + "_" + cnStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        boolean flag = new File(filePath).exists();
        if(!flag) {
            logger.error("文件路径不存在："+filePath);
            resultMap.put("error", "文件路径不存在："+filePath);
            return resultMap;
        }

        // Pages are extracted into a "temp" subfolder of the report folder, for example tempPath +
        // "2023_ID_label/temp/".
        fileDSTPath.append(folderName).append(File.separator).append("temp").append(File.separator);

        try {
            if(filePath.contains(FILE_TYPE_DPK)) {
                flag = DataEnctyptUtil.unZip4j(new File(filePath), projectPath.append(fileDSTPath).toString(), null);
            }else {
                DataEnctyptUtil.copyFile(filePath, projectPath.append(fileDSTPath).toString());
            }
        } catch(Exception e) {
            e.printStackTrace();
            flag=false;
        }
        String pdf="";
        if(flag) {
            // Only files directly inside the temp folder are considered.
            File[] list = new File(projectPath.toString()).listFiles();
            List<String> imageUrllist = new ArrayList<>();
            Map<String, Integer> sortMap = new HashMap<>();
            for (File file : list) {
                if (file.isFile()) {
                    if(file.getName().endsWith(FILE_TYPE_INI)){
                        //ini读取
                        Map<String, Object> iniConfig = readIni(file);
                        //标注图片及原因
                        Map<String, String> pMap = new HashMap<>();
                        //图片对应reasons
                        Map<String, String> tempMap = new HashMap<>();
                        //存储图片顺序
                        int sort = 0;
                        //循环获取pdf每页的分页图
                        for (String k : iniConfig.keySet()) {
                            // Any section name containing WATERMARK is returned whole as
                            // "waterMark", as a map or a line list depending on how readIni parsed
                            // it. If several exist, the last one iterated wins.
                            if(k.contains("WATERMARK")){
                                resultMap.put("waterMark", iniConfig.get(k));
                            }else if (k.contains(INI_CONFIG_PICTURE)) {
                                String regex = "^(PICTURE)[0-9]{3}$";
                                // For each PICTURE### section, MATTERS such as "[1][3]" is
                                // flattened to "1,3": "][" becomes ",", then the brackets are
                                // removed. The image key is fileDSTPath, a separator and FILENAME,
                                // relative to the class-path root. sortMap records FILENAME's
                                // position among picture sections in file order.
                                if (k.matches(regex)){
                                    //标注图片及原因
                                    pMap = (Map) iniConfig.get(k);
                                    String pMatters = pMap.get(INI_CONFIG_MATTERS).toString().replace("][",",").replace("[", "").replace("]","");
                                    imageMap.put(fileDSTPath + File.separator + pMap.get(INI_CONFIG_FILE_NAME).toString(), pMatters);
                                    sortMap.put(pMap.get(INI_CONFIG_FILE_NAME).toString(), sort);
                                    sort++;
                                }
                            }
                        }
                    }else if (file.getName().endsWith(FILE_TYPE_PDF)){
                        pdf = file.getAbsolutePath();
                    }else if (file.getName().endsWith(FILE_TYPE_JPG)){
                        imageUrllist.add(file.getAbsolutePath());
                    }
                }
            }
            // When the archive holds no PDF, page images are ordered by their picture-section
            // position, and images not listed in the .ini get Integer.MAX_VALUE and go last. The
            // merged PDF is written to the temp folder and passed with the original path to
            // DataEnctyptUtil.zipFile; its own path is not put into resultMap.
            if (pdf.isEmpty()) {
                String pdfUrl = projectPath.append(folderName).append(FILE_TYPE_PDF).toString();
                //按照pdf生成顺序排序
                imageUrllist.sort(Comparator.comparingInt(path -> sortMap.getOrDefault(new File(path).getName(), Integer.MAX_VALUE)));

                File pdfFile = PdfUtils.imageToPdf(imageUrllist, pdfUrl);
                if (pdfFile.exists()) {
                    DataEnctyptUtil.zipFile(pdfFile, filePath, "password");
                }
            }
            resultMap.put("image", imageMap);
            return resultMap;
        } else {
            // Extraction failure yields an "error" entry naming the report folder and the source,
            // with no "image".
            logger.error("报告原件["+folderName+"]压缩文件解压失败，源文件：" + showName);
            resultMap.put("error", "报告原件["+folderName+"]压缩文件解压失败，源文件：" + showName);
            return resultMap;
        }
    }

    /**
     * 根据ID获取Pdf地址
     * @param idList                表ID列表
     * @param type                  报告类型
     * @return Map<String, Object>  导出结果及统计信息
     */
    @Override
    public Map<String, Object> getPdfReportByIdList(List<String> idList, String type, String tempPath, Map<String, String> markInfo) throws Exception {
        //删除数据
        FileUtils.delDirectory(PathUtils.getAbsoluteClassPath() + tempPath);

        // The temp directory under the class-path root was deleted just above, so each export
        // starts with no leftover report folders or zips there.
        String projectPath = PathUtils.getAbsoluteClassPath();

        //待查询条数
        int total = idList == null ? 0 : idList.size();
        // These outcome counters are returned with the result. nullPath counts records with no
        // usable path, and emptyPath counts paths whose file is missing. errorPath counts
        // originals that are neither .dpk nor .pdf or could not be extracted or written, and
        // successPath counts PDFs written to the export folder.
        int nullPath = 0;
        int emptyPath = 0;
        int errorPath = 0;
        int successPath = 0;
        // repoter and name keep the values of the last resolved record; for a single id, name
        // prefixes the export folder.
        String repoter = "", name = "";
        //存储报告名称及对应路径
        Map<String, Object> result = new HashMap<>();
        // idMap links each output name back to its record id, which goes into the watermark text.
        Map<String, String> idMap = new HashMap<>();

        //循环获取所有路径
        for (String basicInfoId : idList) {
            // basic collects year, name (a0101), ID (a0184) and up to two paths. filePath holds an
            // editor-produced report (fromEditor "1" or "2") whose stored PDF exists, and pdfFile
            // holds the synced original. An empty map means the record was not found or, for
            // non-"05" types, had neither path source.
            Map<String, String> basic = new HashMap<>();

            // Type "05" reads the duly table by id; every other type reads the basic-information
            // report path.
            if ("05".equals(type)) {
                Map<String, Object> param = new HashMap<>();
                param.put("id", basicInfoId);
                DulyBasicInfo dulyBasicInfo = dulyBasicInfoMapper.get(param);
                if (dulyBasicInfo != null) {
                    basic.put("year", String.valueOf(dulyBasicInfo.getYear()));
                    basic.put("a0101", dulyBasicInfo.getA0101());
                    basic.put("a0184", dulyBasicInfo.getA0184());
                    if (Arrays.asList("1", "2").contains(dulyBasicInfo.getFromEditor())) {
                        // getStoredReport copies the stored PDF into the user's temp folder and
                        // returns a class-path-relative path. Its separators are normalised to the
                        // platform's before the existence check.
                        String storedPdf = getStoredReport(basicInfoId, dulyBasicInfo.getYear()+"").replace("\\", File.separator).replace("/", File.separator);
                        String storedPdfAll = projectPath + File.separator + storedPdf;
                        if (new File(storedPdfAll).exists()) {
                            basic.put("filePath", storedPdfAll);
                        }
                    }
                    if (StringUtils.isNotBlank(dulyBasicInfo.getPdfFile())){
                        basic.put("pdfFile", dulyBasicInfo.getPdfFile());
                    }
                }
            } else {
                IBasicinfoListDto basicInfo = digitalReportMapper.getReportPath(basicInfoId);
                if (basicInfo != null && (StringUtils.isNotBlank(basicInfo.getPdfFile())
                        || Arrays.asList("1", "2").contains(basicInfo.getFromEditor()))) {
                    basic.put("year", String.valueOf(basicInfo.getYear()));
                    basic.put("a0101", basicInfo.getA0101());
                    basic.put("a0184", basicInfo.getA0184());
                    if (Arrays.asList("1", "2").contains(basicInfo.getFromEditor())) {
                        String storedPdf = getStoredReport(basicInfoId, basicInfo.getYear()+"").replace("\\", File.separator).replace("/", File.separator);
                        String storedPdfAll = projectPath + File.separator + storedPdf;
                        if (new File(storedPdfAll).exists()) {
                            basic.put("filePath", storedPdfAll);
                        }
                    }
                    if (StringUtils.isNotBlank(basicInfo.getPdfFile())){
                        basic.put("pdfFile", basicInfo.getPdfFile());
                    }
                }
            }

            // The editor-produced PDF wins over the synced original when both are present. Output
            // names take the form name-year, with a counter inserted on clashes: two reports with
            // the same name and year 2023 become "name-2023" and "name2-2023", and a third becomes
            // "name3-2023".
            if (!basic.isEmpty() && StringUtils.isNotBlank(basic.get("filePath"))) {
                //获取报告表的姓名及年份
                name = basic.get("a0101");
                repoter = basic.get("a0101") + "-" + basic.get("year");
                //处理同名报告表
                int i = 2;
                while (result.containsKey(repoter)) {
                    repoter = basic.get("a0101") + i + "-" + basic.get("year");
                    i++;
                }
                result.put(repoter, basic.get("filePath"));
                idMap.put(repoter, basicInfoId);
            } else if (!basic.isEmpty() && StringUtils.isNotBlank(basic.get("pdfFile"))){
                //获取报告表的姓名及年份
                name = basic.get("a0101");
                repoter = basic.get("a0101") + "-" + basic.get("year");
                //处理同名报告表
                int i = 2;
                while (result.containsKey(repoter)) {
                    repoter = basic.get("a0101") + i + "-" + basic.get("year");
                    i++;
                }
                result.put(repoter, basic.get("pdfFile"));
                idMap.put(repoter, basicInfoId);
            } else {
                // Records without any usable path are only counted; they add no entry.
                nullPath++;
            }
        }

        //获取当前时间生产的文件夹名称
        String folderName = (total == 1 ? name + "PDF原件-" : "报告表pdf-") + CommonConstants.getInstance().getTimeNoCutFormat().format(new java.util.Date());
        //压缩路径
        String exportPath = tempPath + folderName;
        // The export folder, tempPath + folderName, is created under the class-path root.
        // folderName is the person's name plus a fixed prefix for one id, or a generic prefix for
        // several, followed by a timestamp from CommonConstants.
        File dir = new File(projectPath + exportPath);
        //判断文件目录是否存在
        if (!dir.exists()) {
            dir.mkdirs();
        }

        //原文件解密
        String filePath = "";
        // Each entry is written to exportPath/key.pdf, and fileDSTPath is a per-entry scratch
        // folder tempPath/key/ used for extraction.
        for (String key : result.keySet()) {
            filePath = result.get(key).toString();
            String basicInfoId = idMap.get(key);
            //文件解压路径
            String fileDSTPath = new StringBuffer(projectPath).append(tempPath).append(key).append(File.separator).toString();

            // filePath is either the absolute stored PDF or pdfFile as recorded.
            if (!new File(filePath).exists()) {
                emptyPath++;
                continue;
            }

            //只处理dpk及pdf原文件
            if (!filePath.contains(FILE_TYPE_DPK) && !filePath.contains(FILE_TYPE_PDF)){
                errorPath++;
                continue;
            }

            try {
                if (filePath.contains(FILE_TYPE_DPK)) {
                    // FILE_TYPE_PDF is passed as unZip4j's third argument here, whereas
                    // getPdfReport(basicInfoId, ...) and both getImageReport methods pass null. If
                    // no PDF turns up after extraction, success stays false and errorPath grows by
                    // one.
                    boolean flag = DataEnctyptUtil.unZip4j(new File(filePath), fileDSTPath, FILE_TYPE_PDF);
                    boolean success = false;
                    if (flag) {
                        File[] list = new File(fileDSTPath).listFiles();
                        //获取pdf地址
                        for (File file : list) {
                            if (file.isFile() && file.getName().endsWith(FILE_TYPE_PDF)) {
                                String pdf = fileDSTPath + file.getName();
                                filePath = projectPath + exportPath + File.separator + key + FILE_TYPE_PDF;
                                // With markInfo, a signMark of the current time and the record id
                                // is put into the caller's map, replacing the previous one for
                                // each file, and used as a watermark. Without markInfo, the
                                // extracted PDF is copied unchanged.
                                if (markInfo != null) {
                                    String signMark = "时间：" + DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + "||编码：" + basicInfoId;
                                    markInfo.put("signMark", signMark);
                                    PdfUtils.addWaterMarkToPdf(pdf, filePath, markInfo);
                                }else {
                                    FileUtils.copyFile(new File(pdf), new File(filePath));
                                }

                                successPath++;
                                success = true;
                                //删除缓存文件（解压后的pdf文件）
                                FileUtils.delDirectory(fileDSTPath);
                            }
                        }
                    }
                    errorPath = success ? errorPath : errorPath + 1;
                }else if (filePath.contains(FILE_TYPE_PDF)){
                    File file = new File(filePath);
                    // A direct PDF is watermarked either with markInfo or, without it, with the
                    // current user's organisation name as a text mark.
                    if (file.exists() && file.isFile() && file.getName().endsWith(FILE_TYPE_PDF)) {
                        String pdf = file.getAbsolutePath();
                        filePath = projectPath + exportPath + File.separator + key + FILE_TYPE_PDF;
                        if (markInfo != null) {
                            String signMark = "时间：" + DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + "||编码：" + basicInfoId;
                            markInfo.put("signMark", signMark);
                            PdfUtils.addWaterMarkToPdf(pdf, filePath, markInfo);
                        }else {
                            Map<String, String> textMark = new HashMap<>();
                            textMark.put("textMark", AuthUtil.getUser().getOrgName());
                            PdfUtils.setWaterMarkToPdf(pdf, filePath, textMark);
                        }
                        successPath++;
                        //删除缓存文件（解压后的pdf文件）
                        FileUtils.delDirectory(fileDSTPath);
                    }else {
                        errorPath++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorPath++;
            }
        }

        Map<String, Object> map = new HashMap<>();
        // With an empty id list nothing is exported, and path and fileName are built from repoter.
        if (total == 0) {
            map.put("success", successPath == 1);
            map.put("path", exportPath + File.separator + repoter + FILE_TYPE_PDF);
            map.put("fileName", repoter + FILE_TYPE_PDF);
        } else {
            //循环查询完毕，判断是否存在pdf文件
            if (successPath <= 0) {
                // For a non-empty list, having no PDF written aborts with ApiException instead of
                // returning a map.
                map.put("success", false);
                throw new ApiException("报告表原件损坏或路径失效，请重新同步或扫描原件。");
            }
            //压缩成zip
            String zipPath = exportPath + ".zip";
            // All files in the export folder are zipped into exportPath.zip, and that
            // class-path-relative path is returned; a ZipException sets success to false.
            try {
                File[] files = new File(projectPath + exportPath).listFiles();
                if (files != null && files.length > 0){
                    createZip(Arrays.asList(files), projectPath + zipPath);
                }
                map.put("success", true);
                map.put("path", zipPath);
                map.put("fileName", folderName + ".zip");
            } catch (ZipException e) {
                map.put("success", false);
                e.printStackTrace();
            }
        }
        // The counts are added on both branches.
        map.put("total", total);
        map.put("nullPath", nullPath);
        map.put("emptyPath", emptyPath);
        map.put("errorPath", errorPath);
        map.put("successPath", successPath);
        return map;
    }

    /**
     * Delegates to CompressUtils.zipFile, and a ZipException propagates to the caller.
     */
    public void createZip(List<File> fileList, String zipPath) throws ZipException {
        CompressUtils.zipFile(fileList, zipPath);
    }

    @Override
    public String getFileByType(String basicInfoId, String type, String method) {
        // Returns null when the record is missing, no path applies, or getStoredReport throws
        // IOException. For type "05" with "create" and a blank pdfFile, other duly records with
        // the same year and a0184 are queried, and the first whose pdfFile exists on disk is used.
        // With "preview" and fromEditor "1" or "2", the stored report's class-path-relative path
        // is returned only if its copy exists, with no fallback to pdfFile. Every other case
        // returns pdfFile as recorded.
        String filePath = null;
        try{
            if ("05".equals(type)){
                Map<String, Object> param = new HashMap<>();
                param.put("id", basicInfoId);
                DulyBasicInfo dulyBasicInfo = dulyBasicInfoMapper.get(param);
                if (dulyBasicInfo != null){
                    if ("create".equals(method) && StringUtils.isBlank(dulyBasicInfo.getPdfFile())){
                        param.clear();
                        param.put("year", dulyBasicInfo.getYear());
                        param.put("a0184", dulyBasicInfo.getA0184());
                        // The year and ID criteria go through AesUtil.addSecret before the lookup.
                        // The record itself may match, but its blank pdfFile skips it.
                        List<DulyBasicInfo> list = dulyBasicInfoMapper.getList(AesUtil.addSecret(param));
                        //取第一份存在的同年度同身份证原件
                        for (DulyBasicInfo pojo : list){
                            if (StringUtils.isNotBlank(pojo.getPdfFile()) && new File(pojo.getPdfFile()).exists()){
                                filePath = pojo.getPdfFile();
                                break;
                            }
                        }
                    }else if ("preview".equals(method) && Arrays.asList("1", "2").contains(dulyBasicInfo.getFromEditor())){
                        String projectPath = PathUtils.getAbsoluteClassPath();
                        String storedPdf = getStoredReport(basicInfoId, dulyBasicInfo.getYear()+"").replace("\\", File.separator).replace("/", File.separator);
                        String storedpath = projectPath + File.separator + storedPdf;
                        if (new File(storedpath).exists()) {
                            filePath = storedPdf;
                        }
                    }else {
                        filePath = dulyBasicInfo.getPdfFile();
                    }
                }
            } else {
                IBasicinfoListDto basicInfo = digitalReportMapper.getReportPath(basicInfoId);
                if (basicInfo != null){
                    if ("preview".equals(method) && Arrays.asList("1", "2").contains(basicInfo.getFromEditor())){
                        String projectPath = PathUtils.getAbsoluteClassPath();
                        String storedPdf = getStoredReport(basicInfoId, basicInfo.getYear()+"").replace("\\", File.separator).replace("/", File.separator);
                        String storedPdfPath = projectPath + File.separator + storedPdf;
                        if (new File(storedPdfPath).exists()) {
                           filePath = storedPdf;
                        }
                    } else {
                        filePath = basicInfo.getPdfFile();
                    }
                }
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * Stored editor reports live in EditorManagement/managed under the parent directory of the
     * backup data path. The directory is created when missing, and the path is returned either
     * way.
     */
    public String getStorePath() {
        File f = new File(dbBackUpService.getBackDataPath());
        String path = PathUtils.join(new String[]{f.getParentFile().getAbsolutePath(), "EditorManagement", "managed"});
        File d = new File(path);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        return path;
    }

    /**
     * Makes sure dir exists: it is created with its parents when absent, and when it already
     * exists and clean is true it is emptied, with any failure only printed.
     */
    public static void mkOrClean(String dir, boolean clean) {
        File d = new File(dir);
        if(d.exists() && d.isDirectory()) {
            if(clean) {
                try {
                    FileUtils.cleanDirectory(d);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            d.mkdirs();
        }
    }

    /**
     * Copies <store>/<year>/<id>.pdf, when it exists as a file, into
     * static/temp/editor/managed/<user dir> under the class-path root. It returns that relative
     * path, ending in <id>.pdf, even if nothing was copied, which is why every caller checks
     * existence. A file left there by an earlier call stays because the folder is created without
     * cleaning.
     */
    public String getStoredReport(String id, String year) throws IOException {
        String userPath = PathUtils.join(new String[]{"static", "temp", "editor", "managed", AuthUtil.getUser().userDir()});
        String userIdPath = PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(), userPath});
        mkOrClean(userIdPath, false);

        String storedPdf = PathUtils.join(new String[]{getStorePath(), year, id + ".pdf"});
        File f = new File(storedPdf);
        // 判断文件是否存在，存在则拷贝至对应用户目录
        if(f.exists() && f.isFile()) {

            FileUtils.copyFileToDirectory(new File(storedPdf), new File(userIdPath));
        }
        return PathUtils.join(new String[]{userPath, id + ".pdf"});
    }

    //生成缩略图
    @Override
    public Map<String, Object> getImageReport(String filePath, String tempPath) throws Exception {
        // Follows the same flow as getImageReport(basicInfoId, ...) but takes the original's path
        // directly. For a .dpk it also returns year, idCard and reportType parsed from the name.
        HashMap<String, Object> resultMap = new HashMap<>();
        //存储总图片及对应的reasons
        HashMap<String, Object> imageMap = new HashMap<>();

        StringBuffer projectPath = new StringBuffer( PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(), ""})) ;
        StringBuffer fileDSTPath=new StringBuffer().append(tempPath);
        if (StringUtils.isBlank(filePath)){
            return resultMap;
        }

        String[] pathArray=null;
        if (SystemUtils.IS_OS_LINUX) {
            pathArray=filePath.split(File.separator);
        }else{
            pathArray=filePath.split(File.separator+File.separator);
        }

        String showName=pathArray[pathArray.length-1];
        String folderName = showName;
        if (showName != null && showName.contains(FILE_TYPE_DPK)){
            try {
                String reg = "[^\u4e00-\u9fa5]";
                folderName = DataEnctyptUtil.deCodeField(showName.split("\\.")[0]).toUpperCase();
                String cnStr=folderName.replaceAll(reg,"");
                String codePart = folderName.replace(cnStr, "");

                // Year and ID come from the same code-part split used elsewhere, and the folder is
                // named year_ID_label.
                String year = codePart.substring(0, 4);
                String idCard = codePart.substring(4);
                folderName = year + "_" + idCard + "_" + cnStr;
                resultMap.put("year", year);
                resultMap.put("idCard", idCard);
                //根据文件名称判断报告类型(默认为集中报告)
                resultMap.put("reportType", "01");
                // reportType defaults to "01" and becomes the key of any REPORT_TYPE_MAP entry
                // whose value equals the label exactly; if several match, the last one iterated
                // wins. If decoding throws, these keys may be missing or partly set.
                for (String key : CommonConstants.REPORT_TYPE_MAP.keySet()) {
                    if (CommonConstants.REPORT_TYPE_MAP.get(key).equals(cnStr)) {
                        resultMap.put("reportType", key);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        boolean flag = new File(filePath).exists();
        if(!flag) {
            logger.error("文件路径不存在："+filePath);
            resultMap.put("error", "文件路径不存在："+filePath);
            return resultMap;
        }

        fileDSTPath.append(folderName).append(File.separator).append("temp").append(File.separator);

        try {
            if(filePath.contains(FILE_TYPE_DPK)) {
                flag = DataEnctyptUtil.unZip4j(new File(filePath), projectPath.append(fileDSTPath).toString(), null);
            }else {
                DataEnctyptUtil.copyFile(filePath, projectPath.append(fileDSTPath).toString());
            }
        } catch(Exception e) {
            e.printStackTrace();
            flag=false;
        }
        String pdf="";
        if(flag) {
            // Files are classified exactly as in the other getImageReport: .ini for watermark and
            // picture order, .pdf for the packed PDF, and .jpg for pages.
            File[] list = new File(projectPath.toString()).listFiles();
            List<String> imageUrllist = new ArrayList<>();
            Map<String, Integer> sortMap = new HashMap<>();
            for (File file : list) {
                if (file.isFile()) {
                    if(file.getName().endsWith(FILE_TYPE_INI)){
                        //ini读取
                        Map<String, Object> iniConfig = readIni(file);
                        //标注图片及原因
                        Map<String, String> pMap = new HashMap<>();
                        //图片对应reasons
                        Map<String, String> tempMap = new HashMap<>();
                        //存储图片顺序
                        int sort = 0;
                        //循环获取pdf每页的分页图
                        for (String k : iniConfig.keySet()) {
                            if(k.contains("WATERMARK")){
                                resultMap.put("waterMark", iniConfig.get(k));
                            }else if (k.contains(INI_CONFIG_PICTURE)) {
                                String regex = "^(PICTURE)[0-9]{3}$";
                                if (k.matches(regex)){
                                    //标注图片及原因
                                    pMap = (Map) iniConfig.get(k);
                                    String pMatters = pMap.get(INI_CONFIG_MATTERS).toString().replace("][",",").replace("[", "").replace("]","");
                                    imageMap.put(fileDSTPath + File.separator + pMap.get(INI_CONFIG_FILE_NAME).toString(), pMatters);
                                    sortMap.put(pMap.get(INI_CONFIG_FILE_NAME).toString(), sort);
                                    sort++;
                                }
                            }
                        }
                    }else if (file.getName().endsWith(FILE_TYPE_PDF)){
                        pdf = file.getAbsolutePath();
                    }else if (file.getName().endsWith(FILE_TYPE_JPG)){
                        imageUrllist.add(file.getAbsolutePath());
                    }
                }
            }
            // Without a packed PDF, pages follow their .ini order, and unlisted images come last.
            if (pdf.isEmpty()) {
                String pdfUrl = projectPath.append(folderName).append(FILE_TYPE_PDF).toString();
                //按照pdf生成顺序排序
                imageUrllist.sort(Comparator.comparingInt(path -> sortMap.getOrDefault(new File(path).getName(), Integer.MAX_VALUE)));

                File pdfFile = PdfUtils.imageToPdf(imageUrllist, pdfUrl);
                if (pdfFile.exists()) {
                    DataEnctyptUtil.zipFile(pdfFile, filePath, "password");
                }
            }
            resultMap.put("image", imageMap);
            return resultMap;
        } else {
            logger.error("报告原件["+folderName+"]压缩文件解压失败，源文件：" + showName);
            resultMap.put("error", "报告原件["+folderName+"]压缩文件解压失败，源文件：" + showName);
            return resultMap;
        }
    }


    /**
     * 获取pdf报告（单个）
     *
     */
    @Override
    public String getPdfReport(String filePath, String tempPath) throws Exception {
        // Follows the same flow as getPdfReport(basicInfoId, ...) for a path given directly. Blank
        // input throws ApiException, and a missing path or a folder without PDFs returns the path
        // or "". On success the PDF path relative to the class-path root is returned.
        StringBuffer projectPath = new StringBuffer(PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(), ""})) ;
        StringBuffer fileDSTPath=new StringBuffer().append(tempPath);

        if (StringUtils.isBlank(filePath)){
            throw new ApiException("记录报告原件路径为空，请重新同步或拍摄报告原件");
        }

        String[] pathArray=null;
        if (SystemUtils.IS_OS_LINUX) {
            pathArray=filePath.split(File.separator);
        }else{
            pathArray=filePath.split(File.separator+File.separator);
        }

        String showName=pathArray[pathArray.length-1];
        String folderName = showName;
        if (showName != null && showName.contains(FILE_TYPE_DPK)){
            try {
                String reg = "[^\u4e00-\u9fa5]";
                folderName = DataEnctyptUtil.deCodeField(showName.split("\\.")[0]).toUpperCase();
                String cnStr=folderName.replaceAll(reg,"");
                String codePart = folderName.replace(cnStr, "");
                folderName = codePart.substring(4) + "_" + codePart.substring(0, 4) + "_" + cnStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (showName != null && showName.contains(FILE_TYPE_PDF)){
            folderName = showName.split("\\.")[0];
        }else if (showName != null && new File(filePath).isDirectory()){
            File[] files = new File(filePath).listFiles();
            //判断是否是Pdf文件夹
            if (!Arrays.stream(files).anyMatch(child -> child.getName().contains(FILE_TYPE_PDF))) {
                filePath = "";
            }
        }

        boolean flag = new File(filePath).exists();
        if(!flag) {
            return filePath;
        }

        fileDSTPath.append(folderName).append(File.separator);

        String pdf="";
        try {
            if(filePath.contains(FILE_TYPE_DPK)) {
                // Like the export method, this passes FILE_TYPE_PDF as unZip4j's third argument;
                // the basicInfoId overload passes null.
                flag = DataEnctyptUtil.unZip4j(new File(filePath), projectPath.append(fileDSTPath).toString(), FILE_TYPE_PDF);
            }else if(filePath.contains(FILE_TYPE_PDF)) {
                FileUtils.copyFile(filePath, projectPath.append(fileDSTPath) + showName);
            }else {
                DataEnctyptUtil.copyFile(filePath, projectPath.append(fileDSTPath).toString(), true);
            }
        } catch(Exception e) {
            e.printStackTrace();
            flag=false;
        }

        if(flag) {
            File[] list = new File(projectPath.toString()).listFiles();
            List<String> imageUrllist = new ArrayList<>();
            for (File file : list) {
                if (file.isFile()) {
                    if (file.getName().endsWith(FILE_TYPE_PDF)) {
                        pdf = fileDSTPath + file.getName();
                    }
                    if (file.getName().endsWith(FILE_TYPE_JPG)) {
                        imageUrllist.add(file.getAbsolutePath());
                    }
                }
            }
            // Falls back to merging the lexically sorted .jpg pages and passing the result with
            // the original path to DataEnctyptUtil.zipFile.
            if(pdf.isEmpty()){
                String pdfUrl = projectPath.append(folderName).append(FILE_TYPE_PDF).toString();
                //按照文件名从小到大排序
                imageUrllist.sort((o1,o2)->o1.compareTo(o2));
                File file = PdfUtils.imageToPdf(imageUrllist, pdfUrl);
                if(file.exists()){
                    DataEnctyptUtil.zipFile(file, filePath, "password");
                    pdf=fileDSTPath + file.getName();
                }
            }
            return pdf;
        } else {
            logger.error("报告原件["+folderName+"]压缩文件解压失败，源文件：" + showName);
            return filePath;
        }
    }
}
