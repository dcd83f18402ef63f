/*
 * For each entrust id, loads the entrust and its person rows, gathers the housing regions named
 * across the entrust and a merged address string per person, and keeps the persons whose addresses
 * match. Those rows fill an Excel template together with the unit name and contact. A Word letter
 * is produced next to each Excel file. All files are then zipped into
 * static/checkData/<unitName>/委托查询/住建部/zip, and that zip path is returned. Every built path is
 * first checked by requireInCheckDataDir, and validCh picks the template and the extra column
 * handling.
 */
package com.telvirel.personalmatters.checkverify.service.zzb.checkexport.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckExportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.impl.CheckExportZJBServiceImpl;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 导出委托住建部查询数据
 */
@Service
public class CheckExportForZZBZJBServiceImpl extends CheckExportZJBServiceImpl{

    @Autowired
    private CheckExportService checkExportService;

    @Autowired
    private CheckEntrustService checkEntrustService;

    @Autowired
    private SysUnitinfoService sysUnitinfoService;

    @Override
    public String getVersion() {
        return BranchVersionEnum.ZZB.getVersion();
    }

    /**
     * Writes one Excel file and one Word letter per entrust id in list, then returns a one-element
     * list holding the path of the zip that bundles them.
     */
    @Override
    public List<String> exportZJBData(Map<String, Object> param, List<String> list, CheckSystemSetupPojo entrust) throws Exception {
        List<File> fileList = new ArrayList<>();
        List<String> listStr = new ArrayList<>();
        int min = 0;
        int max = 0;
        // A missing validCh gives 0, and a non-numeric value throws NumberFormatException. Values
        // 1 and 2 switch to the CHPT templates and fill the unit/position column.
        int validCh = param.get("validCh") != null ? Integer.parseInt(param.get("validCh").toString()) : 0;
        for (String entrustId : list) {
            // Reset for each entrust: a "、"-joined, trailing-separated list of every region seen
            // in this entrust, used later as the reference set for compareHouseName.
            String homeNames = "";
            Map<String, Object> paramMap = new HashMap<>();
            // Insertion order keeps persons in the order first met, which becomes the row order in
            // the Excel file.
            Map<String, String> fidMap = new LinkedHashMap<>();
            paramMap.put("entrustId", entrustId);
            CheckEntrustDto ce = checkEntrustService.getEntrustById(entrustId);
            if (!ce.getEntrustUnit().contains("中央组织部")) {
                paramMap.put("target", "yes");
            }
            List<CheckNameListDto> cnList = null;
            //委托核查导出
            if ("0".equals(ce.getCheckType())) {
                cnList = checkExportService.getByEntrustId(paramMap);

            }
            //重点人员核查导出
            else if ("1".equals(ce.getCheckType())) {
                cnList = checkExportService.getKeyByEntrustId(paramMap);
                // Rows whose isHouse is null or "0" are dropped; if none remain, the entrust is
                // skipped entirely, with no Excel file and no letter.
                cnList.removeIf(s -> s.getIsHouse() == null || "0".equals(s.getIsHouse()));
                if (CollectionUtils.isEmpty(cnList)) continue;
            }

            for (int i = 0; i < cnList.size(); i++) {
                CheckNameListDto CN = cnList.get(i);
                //只导出选中的人员数据
                if ("1".equals(ce.getCheckType()) && (CN.getIsHouse() == null || "0".equals(CN.getIsHouse()))) {
                    continue;
                }
                if ("01".equals(CN.getTarget()) && StringUtils.isNotBlank(CN.getDomicileAdd())) {
                    String proDomicileAdd = getProDomicileAdd(CN.getDomicileAdd());
                    if (StringUtils.isNotBlank(proDomicileAdd)) {
                        // Deduplication is against homeNames as split before this loop, e.g.
                        // homeNames "北京、" and addr "上海" gives "北京、上海、".
                        String[] homeStrs = homeNames.split("、");
                        for (String addr : proDomicileAdd.split("，")) {
                            if (!Arrays.asList(homeStrs).contains(addr))
                                homeNames += addr + "、";
                        }
                    }
                }
                if (StringUtils.isNotBlank(CN.getRegionNow())) {
                    String[] homeStrs = homeNames.split("、");
                    for (String addr : CN.getRegionNow().split("，")) {
                        if (!Arrays.asList(homeStrs).contains(addr))
                            homeNames += addr + "、";
                    }
                }
                if (StringUtils.isNotBlank(CN.getRegionEver())) {
                    String[] homeStrs = homeNames.split("、");
                    for (String addr : CN.getRegionEver().split("，")) {
                        if (!Arrays.asList(homeStrs).contains(addr))
                            homeNames += addr + "、";
                    }
                }
                String str = "";
                Set<String> addrSet = new LinkedHashSet<>();
                // Only the first row of each personFid builds its entry, scanning all of cnList so
                // that every row of the same person adds to the address set.
                if (!fidMap.containsKey(CN.getPersonFid())) {//如果这个人在重复数据里有，合并生成到数据里

                    for (CheckNameListDto check : cnList) {
                        if (CN.getPersonFid().equals(check.getPersonFid())) {
                            if ("01".equals(check.getTarget()) && StringUtils.isNotBlank(check.getDomicileAdd())) {
                                String proDomicileAdd = getProDomicileAdd(check.getDomicileAdd());
                                if (StringUtils.isNotBlank(proDomicileAdd)) {
                                    for (String addr : proDomicileAdd.split("，")) {
                                        addrSet.add(addr);
                                    }
                                }
                            }
                            if (StringUtils.isNotBlank(check.getRegionNow())) {
                                // Both "," and "，" are turned into "、" before splitting, so either
                                // separator yields separate names.
                                String regionNow = check.getRegionNow().replaceAll("[,，]", "、");
                                for (String addr : regionNow.split("、")) {
                                    addrSet.add(addr);
                                }
                            }
                            if (StringUtils.isNotBlank(check.getRegionEver())) {
                                String regionEver = check.getRegionEver().replaceAll("[,，]", "、");
                                for (String addr : regionEver.split("、")) {
                                    addrSet.add(addr);
                                }
                            }
                        }
                    }

                    // Joins as "A、B、" and then drops the last "、", e.g. {北京, 上海} gives "北京、上海". A
                    // person with no address never enters fidMap and is left out of the export.
                    for (String addr : addrSet) {
                        str += addr + "、";
                    }

                    if (str == null || "".equals(str)) {
                        continue;
                    }
                    str = str.substring(0, str.length() - 1);
                    fidMap.put(CN.getPersonFid(), str);
                }
            }

            int count = 0;
            // Only the first unit returned for param is used, and an empty result throws.
            SysUnitinfoListDto unitInfo = sysUnitinfoService.getUnitList(param).get(0);
            // Takes the text after the last "〕" up to but not including the final character, e.g.
            // "〔A〕15号" gives "15". It must parse as an int below.
            String entrustNum = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕") + 1, ce.getFunctionNum().length() - 1);
            if (min > Integer.parseInt(entrustNum)){
                min = Integer.parseInt(entrustNum);
            }
            if (max < Integer.parseInt(entrustNum)){
                max = Integer.parseInt(entrustNum);
            }
            // The row count is appended later, e.g. batch 3, number 15 and 7 rows give
            // "zz3-15-7.xls".
            String fileName = "zz" + ce.getBatch() + "-" + entrustNum + "-";
            List<CheckNameListDto> writeList = new ArrayList<>();
            for (String key : fidMap.keySet()) {
                String houseAddr = fidMap.get(key);
                // Persons whose merged addresses are not matched against the entrust-wide region
                // list are not written.
                boolean flag = compareHouseName(houseAddr, homeNames);
                if (flag) {
                    // Every row of a matching person is written and numbered in sequence, so count
                    // counts rows, not persons.
                    for (CheckNameListDto dto : cnList) {
                        if (key.equals(dto.getPersonFid())) {
                            count++;
                            dto.setRowNum(count);
                            dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex",dto.getSex()));
                            dto.setHouseAddr(houseAddr.replace("，", "、"));
                            dto.setReportDateStr(DateUtils.format(dto.getReportDate(), "yyyyMMdd"));
                            // For validCh 1 or 2, jobLevel and rank are blanked for targets other
                            // than "01". For validCh 2, rows from an entrust of type "0" get check
                            // type "01".
                            if (validCh == 1 || validCh == 2) {
                                dto.setUnitPosition( joinUnitAndPosition(dto));
                                if (!"01".equals(dto.getTarget())) {
                                    dto.setJobLevel("");
                                    dto.setRank("");
                                }
                                if (validCh == 2) {
                                    dto.setCheckType( "0".equals(ce.getCheckType()) ? "01" : dto.getCheckType());
                                }
                            }
                            writeList.add(dto);
                        }
                    }
                }
            }
            String filePath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + param.get("unitName") +
                    File.separator + "委托查询" +
                    File.separator + "住建部" + File.separator + fileName + count + ".xls";
            // The path is decoded before the directory check, so the check sees the real file
            // system path.
            filePath = URLDecoder.decode(filePath, "utf-8");
            requireInCheckDataDir(filePath);

            // The target file is created before EasyExcel writes into it.
            FileUtils.createFile(filePath);
            //生成EXCEL文件部分
            String tempName = "exportEntrustTemp.xls";
            if (validCh == 1) {
                tempName = "exportEntrustTemp_CHPT1.xls";
            }
            if (validCh == 2) {
                tempName = "exportEntrustTemp_CHPT2.xls";
            }
            String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator + "easyexcel" + File.separator + tempName;
            // The list and the header map fill the same sheet, and finish() flushes and closes the
            // file before it is added to the zip list.
            ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
            WriteSheet writeSheet = EasyExcel.writerSheet().build();
            excelWriter.fill(writeList, writeSheet);
            Map<String, Object> map = new HashMap<>();
            map.put("orgName", param.get("unitName"));
            map.put("contact", unitInfo.getContact());
            excelWriter.fill(map, writeSheet);
            excelWriter.finish();
            fileList.add(new File(filePath));

            //生成word部分
            String wordPath = checkEntrustService.exportEntrustLetterHousing(ce, count, param, entrustId);
            fileList.add(new File(wordPath));
        }

        //压缩文件
        String zipPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator+ "委托查询" + File.separator + "住建部" ;
        zipPath = URLDecoder.decode(zipPath, "utf-8");
        requireInCheckDataDir(zipPath);
        String zipDirPath = "zip";
        File file = new File(zipPath + File.separator + zipDirPath);
        if(!file.exists()){
            file.mkdirs();
        }
        // The name comes from the request's minNum and maxNum, e.g. "1-20委托住建.zip". The leading
        // separator lets it be appended directly to the directory path.
        String zipfileName = File.separator+param.get("minNum")+"-"+param.get("maxNum")+"委托住建.zip";
        requireInCheckDataDir(zipPath + File.separator + zipDirPath + zipfileName);
        createZip(fileList, zipPath + File.separator + zipDirPath + zipfileName);

        String path = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator+ "委托查询" + File.separator + "住建部"+ File.separator + zipDirPath + zipfileName;
        path = URLDecoder.decode(path, "utf-8");
        requireInCheckDataDir(path);
        listStr.add(path);
        return listStr;
    }

    /**
     * 校验路径位于 static/checkData 目录之下
     */
    private void requireInCheckDataDir(String path) throws IOException {
        String base = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + "checkData", "utf-8");
        String basePath = new File(base).getCanonicalPath();
        String targetPath = new File(path).getCanonicalPath();
        if (!targetPath.startsWith(basePath + File.separator)) {
            throw new IllegalArgumentException("非法的文件路径");
        }
    }

    /**
     * 比较两个多个地址名称是否一致
     */
    private Boolean compareHouseName(String houseAddr, String homeNames) {
        List<String> t_name = Arrays.asList(houseAddr.split("[、,，]"));
        List<String> t_homeNames = Arrays.asList(homeNames.split("[、,，]"));
        Collections.sort(t_name);
        Collections.sort(t_homeNames);
        if (homeNames.contains(houseAddr)) {
            return Boolean.TRUE;
        }
        return t_homeNames.containsAll(t_name) || t_name.containsAll(t_homeNames);

    }

}
