/*
 * Builds downloadable exports of compare-result check records: an .xls sheet of the records, or
 * one archive of their attached files. getExportList and getRamdomExportList load rows through the
 * ext mapper and fill each row's remarks from the result-key service. getDownFilePath and
 * getRamdomDownFilePath pass a non-empty list to createFile, which writes the workbook into a
 * per-organisation folder under the class path's static/checkData directory. The two attachment
 * methods query records by scheme key, year and type, zip each record's copied attachments in a
 * temporary folder, and then pack those zips into one outer archive in a fresh UUID-named folder.
 * Each method returns the output path as a string and leaves the file on disk.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultExportListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultKeyExtListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultKeyExtMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultKeyOpinionMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResulkeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultKeyExtService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumService;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.file.FileService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description : 对比重点核查下载excel
 */
@Service
public class CheckCompareResultKeyExtServiceImpl implements CheckCompareResultKeyExtService {
    @Autowired
    private CheckCompareResultKeyExtMapper checkCompareResultKeyExtMapper;
    @Autowired
    private CheckCompareResultKeyOpinionMapper checkCompareResultKeyOpinionMapper;
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;
    @Autowired
    private CheckResulsumService checkResulsumService;
    /**
     * Supplies the remark lists that both export-list methods join into each row's remarks column.
     */
    @Autowired
    private CheckCompareResulkeyService checkCompareResulkeyService;
    /**
     * Resolves a stored attachment reference to a File; the attachment methods treat a null result
     * as "no such file".
     */
    @Autowired
    private FileService fileService;

    /**
     * Returns the mapper's rows in their original order, each with its remarks set from the key
     * remarks of its check person. A null mapper result gives a new empty list, never null, so
     * callers only need an emptiness check.
     */
    @Override
    public List<CheckCompareResultExportListDto> getExportList(Map<String, Object> result) {
        List<CheckCompareResultExportListDto> newDtos = new ArrayList<>();
        List<CheckCompareResultExportListDto> exportList = checkCompareResultKeyExtMapper.getExportList(result);
        if (exportList == null) {
            return newDtos;
        }
        for (int i = 0; i < exportList.size(); i++) {
            CheckCompareResultExportListDto checkCompareResultExportListDto = exportList.get(i);
            //查询备注
            String checkPersonId = checkCompareResultExportListDto.getCheckPersonId();
            // Passes flag "1"; the random variant below passes "0" for the same lookup.
            List<String> keyRemarks = checkCompareResulkeyService.getKeyRemarks(checkPersonId, "1");
            // Joins the remarks with ';', so the list [a, b] becomes "a;b"; an empty list gives an
            // empty string.
            String join = StringUtils.join(keyRemarks, ";");
            checkCompareResultExportListDto.setRemarks(join);

            // icode is cleared when both attachment references are blank, so the icode column only
            // shows a value for rows with at least one attachment.
            if (StringUtils.isBlank(checkCompareResultExportListDto.getCclyyzFile())
                    && StringUtils.isBlank(checkCompareResultExportListDto.getGbchsqkFile())) {
                checkCompareResultExportListDto.setIcode("");
            }
            newDtos.add(checkCompareResultExportListDto);
        }
        return newDtos;
    }

    /**
     * Same steps as getExportList, but reads the random-export query and asks for remarks with
     * flag "0".
     */
    @Override
    public List<CheckCompareResultExportListDto> getRamdomExportList(Map<String, Object> result) {
        List<CheckCompareResultExportListDto> newDtos = new ArrayList<>();
        List<CheckCompareResultExportListDto> exportList = checkCompareResultKeyExtMapper.getRamdomExportList(result);
        if (exportList == null) {
            return newDtos;
        }
        for (int i = 0; i < exportList.size(); i++) {
            CheckCompareResultExportListDto checkCompareResultExportListDto = exportList.get(i);
            //查询备注
            String checkPersonId = checkCompareResultExportListDto.getCheckPersonId();
            List<String> keyRemarks = checkCompareResulkeyService.getKeyRemarks(checkPersonId, "0");
            String join = StringUtils.join(keyRemarks, ";");
            checkCompareResultExportListDto.setRemarks(join);

            if (StringUtils.isBlank(checkCompareResultExportListDto.getCclyyzFile())
                    && StringUtils.isBlank(checkCompareResultExportListDto.getGbchsqkFile())) {
                checkCompareResultExportListDto.setIcode("");
            }
            newDtos.add(checkCompareResultExportListDto);
        }
        return newDtos;
    }

    /**
     * Writes one header row plus one data row per DTO, in list order, and returns the path of the
     * workbook. It needs a logged-in user because the folder is keyed by that user's organisation
     * name.
     */
    @Override
    public String createFile(List<CheckCompareResultExportListDto> result) throws Exception {
        LoginUser user = AuthUtil.getUser();
        // The organisation folder is URL-decoded, so class-path percent-escapes such as %20 become
        // real characters. It is then deleted before writing, so files from an earlier export by
        // the same organisation do not remain.
        String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + user.getOrgName();
        delPath = java.net.URLDecoder.decode(delPath,"utf-8");
        FileUtils.delDirectory(delPath);
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        // headWidth and headTitle must keep the same length and order as the cells written below:
        // 17 columns, indices 0 to 16.
        int[] headWidth = {3000, 3500, 3500, 3500, 3500, 3500, 3500, 3500, 3500, 3500, 3500, 3500, 3500, 3500, 3500, 3500, 3500};
        String[] headTitle = {"姓名", "身份证号", "查核结果", "处理意见", "干部监督机构查核结果", "干部监督机构查核结果文字", "备注", "进一步核实情况", "是否影响任用",
                "拟任职务", "拟任职级", "处理时间", "手动处理意见", "影响期开始时间", "影响期结束时间", "icode", "财产来源合法性验证"};
        // The header and body styles are built with the same arguments except the boolean flag
        // (true for the header, false for the body).
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

        for (int i = 0; i < result.size(); i++) {
            CheckCompareResultExportListDto CN = result.get(i);
            // Data starts at row i + 1 because row 0 holds the header, so the third DTO (i = 2)
            // lands in row 3.
            Row row = sheet.createRow(i + 1);

            row.setHeight((short) 500);
            Cell c0 = row.createCell(0);
            c0.setCellStyle(style_text);
            c0.setCellValue(CN.getName() == null ? "" : CN.getName());//姓名

            Cell c1 = row.createCell(1);
            c1.setCellStyle(style_text);
            c1.setCellValue(CN.getIdCard() == null ? "" : CN.getIdCard());//身份证号

            Cell c2 = row.createCell(2);
            c2.setCellStyle(style_text);
            c2.setCellValue(CN.getCheckResult() == null ? "" : CN.getCheckResult());//查核结果

            Cell c3 = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue(CN.getClyjs() == null ? "" : CN.getClyjs());//处理意见

            Cell c4 = row.createCell(4);
            c4.setCellStyle(style_text);
            c4.setCellValue(CN.getTotalResult() == null ? "" : CN.getTotalResult());//干部监督机构查核结果

            Cell c5 = row.createCell(5);
            c5.setCellStyle(style_text);
            c5.setCellValue(CN.getTotalContent() == null ? "" : CN.getTotalContent());//干部监督机构查核结果文字

            Cell c6 = row.createCell(6);
            c6.setCellStyle(style_text);
            c6.setCellValue(CN.getRemarks() == null ? "" : CN.getRemarks());//备注

            Cell c7 = row.createCell(7);
            c7.setCellStyle(style_text);
            c7.setCellValue(CN.getGbchsqk() == null ? "" : CN.getGbchsqk());//进一步核实情况

            Cell c8 = row.createCell(8);
            c8.setCellStyle(style_text);
            // Code "1", "2" or "3" picks one of three fixed labels. Any other non-blank code
            // leaves the cell created but with no value set. A blank or null code writes an empty
            // string.
            if (StringUtils.isNotBlank(CN.getSfry()))//是否影响任用
            {
                if ("1".equals(CN.getSfry())) {
                    c8.setCellValue("是");
                }
                if ("2".equals(CN.getSfry())) {
                    c8.setCellValue("否");
                }
                if ("3".equals(CN.getSfry())) {
                    c8.setCellValue("不涉及");
                }
            } else {
                c8.setCellValue("");
            }

            Cell c9 = row.createCell(9);
            c9.setCellStyle(style_text);
            c9.setCellValue(CN.getNrzw() == null ? "" : CN.getNrzw());//拟任职务

            Cell c10 = row.createCell(10);
            c10.setCellStyle(style_text);
            c10.setCellValue(CN.getNrzj() == null ? "" : CN.getNrzj());//拟任职级

            Cell c11 = row.createCell(11);
            c11.setCellStyle(style_text);
            // One yyyyMMdd formatter per row serves all three date columns, and each gives an
            // eight-digit string. A null date is never formatted and is written as an empty
            // string.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            String formatDate = null;
            if (CN.getClsj() != null) {
                formatDate = df.format(CN.getClsj());//处理时间
            }
            c11.setCellValue(formatDate == null ? "" : formatDate);

            Cell c12 = row.createCell(12);
            c12.setCellStyle(style_text);
            // Column 12 is always written empty, whatever the DTO holds.
            c12.setCellValue("");//手动处理意见

            Cell c13 = row.createCell(13);
            c13.setCellStyle(style_text);
            String formatDate1 = null;
            if (CN.getDtAffectBegin() != null) {
                formatDate1 = df.format(CN.getDtAffectBegin());//影响期开始时间
            }
            c13.setCellValue(formatDate1 == null ? "" : formatDate1);

            Cell c14 = row.createCell(14);
            c14.setCellStyle(style_text);
            String formatDate2 = null;
            if (CN.getDtAffectEnd() != null) {
                formatDate2 = df.format(CN.getDtAffectEnd());//影响期结束时间
            }
            c14.setCellValue(formatDate2 == null ? "" : formatDate2);

            Cell c15 = row.createCell(15);
            c15.setCellStyle(style_text);
            c15.setCellValue(CN.getIcode() == null ? "" : CN.getIcode());//icode

            Cell c16 = row.createCell(16);
            c16.setCellStyle(style_text);
            c16.setCellValue(CN.getCclyyz() == null ? "" : CN.getCclyyz());//财产来源合法性验证
        }
        // This is the same decoded folder that was deleted above; writeExcel receives it as the
        // directory and "cchs" as the base name.
        String filePath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + user.getOrgName();
        filePath = java.net.URLDecoder.decode(filePath,"utf-8");
        ExcelUtil.writeExcel(wb, "cchs", filePath);
        // The returned path appends cchs.xls to the folder, so it depends on writeExcel adding the
        // .xls extension to the base name.
        return filePath + File.separator + "cchs.xls";
    }

    /**
     * Returns null when the query yields no rows. In that case createFile is never called, so the
     * organisation folder is neither deleted nor rewritten.
     */
    @Override
    public String getDownFilePath(Map<String, Object> result) throws Exception {
        List<CheckCompareResultExportListDto> exportList = getExportList(result);
        if (CollectionUtils.isEmpty(exportList)) {
            return null;
        }
        String filePath = createFile(exportList);
        return filePath;
    }


    /**
     * Same as getDownFilePath, but built from the random-export list.
     */
    @Override
    public String getRamdomDownFilePath(Map<String, Object> result) throws Exception {
        List<CheckCompareResultExportListDto> exportList = getRamdomExportList(result);
        if (CollectionUtils.isEmpty(exportList)) {
            return null;
        }
        String filePath = createFile(exportList);
        return filePath;
    }


    /**
     * Collects the attachments of every record matching the scheme key, year and type into one
     * nested archive. Each record becomes an inner zip of its copied files, and all inner zips are
     * packed into a single outer archive. Returns its path, or "" when the key is null or empty,
     * the query finds nothing, or no record has a usable attachment.
     */
    @Override
    public String getCheckCompareResulextAllFile(String schemeKeyId, String type, String year) throws IOException, ZipException {

        List<File> dataList = Lists.newArrayList();
        String t_dir = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        String t_path = t_dir + "static" + File.separator + "checkData" + File.separator;
        // A random UUID folder per call keeps concurrent exports from writing into each other's
        // files.
        String workPath = t_path + UUID.randomUUID().toString() + File.separator;
        String tempPath = workPath + "temp" + File.separator;
        FileUtils.mkPermittedDirs(tempPath);
        // The key check runs after the work folder is created, so an empty key still leaves that
        // empty folder behind.
        if (Strings.isNullOrEmpty(schemeKeyId)) {
            return "";
        }

        Map<String, Object> paramMap = Maps.newHashMap();
        paramMap.put("schemeKeyId", schemeKeyId);
        paramMap.put("year", year);
        paramMap.put("type", type);
        List<CheckCompareResultKeyExtListDto> list = Lists.newArrayList();
        // The empty list created above is replaced by the mapper result, which the next check
        // tests for emptiness.
        list = checkCompareResultKeyExtMapper.getListBySchemeKeyId(paramMap);

        if (!CollectionUtils.isEmpty(list)) {
            for (CheckCompareResultKeyExtListDto dto : list) {
                List<File> fileList = Lists.newArrayList();
                // Each inner zip is named after the record id. For id 42, its attachments are
                // copied into temp/42/ and zipped as temp/42.zip.
                String zipName = tempPath + dto.getId() + ".zip";

                // 进一步核实情况
                if (StringUtils.isNotBlank(dto.getGbchsqkFile())) {
                    File gbchsqkFileLocation = fileService.getFile(dto.getGbchsqkFile());
                    if (gbchsqkFileLocation != null) {
                        // The copy keeps the source file name, so two attachments of one record
                        // with the same name would target the same path.
                        File newGbchsqkFileLocation = new File(tempPath + dto.getId() + File.separator + gbchsqkFileLocation.getName());
                        if (gbchsqkFileLocation != null && gbchsqkFileLocation.exists()) {
                            FileUtils.copyFile(gbchsqkFileLocation, newGbchsqkFileLocation);
                            FileUtils.setPermissions(newGbchsqkFileLocation);
                        }
                        // A file joins the zip only if the copy now exists; a reference that
                        // resolves to a missing file is skipped without error.
                        if (newGbchsqkFileLocation != null && newGbchsqkFileLocation.exists()) {
                            fileList.add(newGbchsqkFileLocation);
                        }
                    }
                }
                // 财产来源合法性验证
                if (StringUtils.isNotBlank(dto.getCclyyzFile())) {
                    File cclyyzFileLocation = fileService.getFile(dto.getCclyyzFile());
                    if (cclyyzFileLocation != null) {
                        File newCclyyzFileLocation = new File(tempPath + dto.getId() + File.separator + cclyyzFileLocation.getName());
                        if (cclyyzFileLocation != null && cclyyzFileLocation.exists()) {
                            FileUtils.copyFile(cclyyzFileLocation, newCclyyzFileLocation);
                            FileUtils.setPermissions(newCclyyzFileLocation);
                        }
                        if (newCclyyzFileLocation != null && newCclyyzFileLocation.exists()) {
                            fileList.add(newCclyyzFileLocation);
                        }
                    }
                }
                // A record with no surviving attachments produces no inner zip and is left out of
                // the outer archive.
                if (CollectionUtils.isNotEmpty(fileList)) {
                    CompressUtils.zipFile(fileList, zipName, "");
                    dataList.add(new File(zipName));
                }
            }
            // The outer archive name is fixed; each call writes it into its own folder under checkData.
            String zipPath = workPath + "附件.cc";
            // When no record produced an inner zip, "" is returned and the temp folder is left in
            // place.
            if (CollectionUtils.isEmpty(dataList)) {
                return "";
            }
            // The outer archive is written with the password argument, while the inner zips used
            // an empty one. Only after that is the temp folder removed, taking the copies and
            // inner zips with it and leaving only the outer archive under workPath.
            CompressUtils.zipFile(dataList, zipPath, "ZIP_PASSWORD_PLACEHOLDER");
            FileUtils.delDirectory(tempPath);

            return zipPath;
        }
        return "";

    }

    /**
     * Builds the same nested archive as getCheckCompareResulextAllFile, with three differences. It
     * queries getCommonListBySchemeKeyId and passes the key under the name batchId. It creates the
     * temp folder with createDirectory. It does not set permissions on the copied files.
     */
    @Override
    public String exportCheckCompareResulExtAllFile(String schemeKeyId, String type, String year) throws IOException, ZipException {
        List<File> dataList = Lists.newArrayList();
        String t_dir = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        String t_path = t_dir + "static" + File.separator + "checkData" + File.separator;
        String workPath = t_path + UUID.randomUUID().toString() + File.separator;
        String tempPath = workPath + "temp" + File.separator;
        FileUtils.createDirectory(tempPath);
        if (Strings.isNullOrEmpty(schemeKeyId)) {
            return "";
        }
        Map<String, Object> paramMap = Maps.newHashMap();
        // The scheme key is sent to the mapper as batchId, not schemeKeyId, to match the parameter
        // name this query reads.
        paramMap.put("batchId", schemeKeyId);
        paramMap.put("year", year);
        paramMap.put("type", type);
        List<CheckCompareResultKeyExtListDto> list = Lists.newArrayList();
        list = checkCompareResultKeyExtMapper.getCommonListBySchemeKeyId(paramMap);
        if (!CollectionUtils.isEmpty(list)) {
            for (CheckCompareResultKeyExtListDto dto : list) {
                List<File> fileList = Lists.newArrayList();
                String zipName = tempPath + dto.getId() + ".zip";
                // 进一步核实情况
                if (StringUtils.isNotBlank(dto.getGbchsqkFile())) {
                    File gbchsqkFileLocation = fileService.getFile(dto.getGbchsqkFile());
                    if (gbchsqkFileLocation != null) {
                        File newGbchsqkFileLocation = new File(tempPath + dto.getId() + File.separator + gbchsqkFileLocation.getName());
                        if (gbchsqkFileLocation != null && gbchsqkFileLocation.exists()) {
                            // Unlike the method above, the copy is made without a following
                            // setPermissions call.
                            FileUtils.copyFile(gbchsqkFileLocation, newGbchsqkFileLocation);
                        }
                        if (newGbchsqkFileLocation != null && newGbchsqkFileLocation.exists()) {
                            fileList.add(newGbchsqkFileLocation);
                        }
                    }
                }
                // 财产来源合法性验证
                if (StringUtils.isNotBlank(dto.getCclyyzFile())) {
                    File cclyyzFileLocation = fileService.getFile(dto.getCclyyzFile());
                    if (cclyyzFileLocation != null) {
                        File newCclyyzFileLocation = new File(tempPath + dto.getId() + File.separator + cclyyzFileLocation.getName());
                        if (cclyyzFileLocation != null && cclyyzFileLocation.exists()) {
                            FileUtils.copyFile(cclyyzFileLocation, newCclyyzFileLocation);
                        }
                        if (newCclyyzFileLocation != null && newCclyyzFileLocation.exists()) {
                            fileList.add(newCclyyzFileLocation);
                        }
                    }
                }
                // As above, only records with at least one copied attachment contribute an inner
                // zip.
                if (CollectionUtils.isNotEmpty(fileList)) {
                    CompressUtils.zipFile(fileList, zipName, "");
                    dataList.add(new File(zipName));
                }
            }
            String zipPath = workPath + "附件.cc";
            if (CollectionUtils.isEmpty(dataList)) {
                return "";
            }
            // Same packing order as above: the outer archive is written first, then the temp
            // folder is deleted.
            CompressUtils.zipFile(dataList, zipPath, "ZIP_PASSWORD_PLACEHOLDER");
            FileUtils.delDirectory(tempPath);

            return zipPath;
        }
        return "";

    }
}
