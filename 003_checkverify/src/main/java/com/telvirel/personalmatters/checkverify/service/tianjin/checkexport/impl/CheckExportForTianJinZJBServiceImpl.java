/*
 * Exports housing-check name lists for a list of entrust IDs. Each city key gets a filled Excel
 * workbook, or a password-protected archive of it, plus a letter document; each city folder is
 * then zipped, and one extra workbook lists people with addresses outside the user's province. For
 * each entrust, rows are loaded according to the entrust's check type. Addresses are then gathered
 * into fkMap by city key and into fidMap as one joined string per person. For each fkMap key,
 * matching persons are written out. fileList, otherList and min/max build up across all entrusts,
 * and each path is checked by checkDataPath before it is written.
 */
package com.telvirel.personalmatters.checkverify.service.tianjin.checkexport.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckEntrustMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckExportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.impl.CheckExportZJBServiceImpl;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitinfoMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/***
 * 天津住建部委托查询数据导出
 */
@Service
public class CheckExportForTianJinZJBServiceImpl extends CheckExportZJBServiceImpl {

    /**
     * Injected collaborators: the export query service, the entrust letter service, and the unit
     * and entrust mappers.
     */
    @Autowired
    private CheckExportService checkExportService;
    @Autowired
    private CheckEntrustService checkEntrustService;
    @Autowired
    private SysUnitinfoMapper sysUnitinfoMapper;
    @Autowired
    private CheckEntrustMapper checkEntrustMapper;

    /**
     * 设置识别版本
     */
    @Override
    public String getVersion() {
        return BranchVersionEnum.TianJin.getVersion();
    }

    /**
     * Reads validCh, liveToge, minNum, maxNum and unitName from param, and takes entrust IDs from
     * list. Returns the path of each per-folder zip, followed by the other-province workbook path.
     */
    @Override
    public List<String> exportZJBData(Map<String, Object> param, List<String> list, CheckSystemSetupPojo entrust) throws Exception {
        List<File> fileList = new ArrayList<>();
        List<String> listStr = new ArrayList<>();
        int min = 0;
        int max = 0;

        // Only the first unit returned is used; an empty result throws IndexOutOfBoundsException.
        SysUnitinfoListDto unitInfo = sysUnitinfoMapper.getUnitList(param).get(0);

        // A missing validCh counts as 0; a non-numeric value throws NumberFormatException.
        int validCh = param.get("validCh") != null ? Integer.parseInt(param.get("validCh").toString()) : 0;

        LoginUser user = AuthUtil.getUser();
        // The user's province name, translated from its code, is compared later to strip local
        // addresses; it is an empty string when the unit has no area code.
        String locateArea = StringUtils.isEmpty(user.getUnit().getLocateArea()) ? "" : TranslateUtil.getCodeNameForCode("locateArea", user.getUnit().getLocateArea());

        // The other-province workbook name depends only on minNum and maxNum, so one file serves
        // the whole call.
        String otherProvinceFileName = param.get("minNum") + "-" + param.get("maxNum") + "查询外省房产记录表.xlsx";
        List<CheckNameListDto> otherList = new ArrayList<>();

        for (String entrustId : list) {
            Map<String, Object> paramMap = new HashMap<>();
            Map<String, String> fidMap = new LinkedHashMap<>();
            //根据委托Id和比对条件查询需要导出的数据
            paramMap.put("entrustId", entrustId);
            // String.valueOf turns a missing value into the text "null", which matches neither "1"
            // nor "0" below.
            String liveToge = String.valueOf(param.get("liveToge"));
            // When validCh is 1, the target filter is added only if liveToge is "1". Any other
            // validCh always adds it.
            if (validCh == 1) {
                if (liveToge != null && "1".equals(liveToge)) {
                    paramMap.put("target", "yes");
                    if (BranchVersionEnum.HeNan.getVersion().equals(BranchCache.version)) {
                        paramMap.put("attachSpouse", "true");
                    }
                }
            } else {
                paramMap.put("target", "yes");
            }
            CheckEntrustDto ce = checkEntrustMapper.getEntrustById(entrustId);
            List<CheckNameListDto> cnList = null;

            // Check type "0" loads name rows, and type "1" loads key rows. Key rows without an
            // isHouse flag, or flagged "0", are dropped, and an entrust with nothing left is
            // skipped entirely.
            if ("0".equals(ce.getCheckType())) {
                cnList = checkExportService.getByEntrustIdForTianJin(paramMap);
            } else if ("1".equals(ce.getCheckType())) {
                cnList = checkExportService.getKeyByEntrustIdForTianJin(paramMap);
                cnList.removeIf(s -> (s.getIsHouse() == null || "0".equals(s.getIsHouse())));
                if (CollectionUtils.isEmpty(cnList)) {
                    continue;
                }
            }

            // fkMap is filled by the inherited fkCityForefathers from every address of every row,
            // together with the person fid. Each key later produces its own workbook and folder.
            Map<String, Map<String, String>> fkMap = new HashMap<>();
            for (int i = 0; i < cnList.size(); i++) {
                CheckNameListDto CN = cnList.get(i);
                if ("1".equals(ce.getCheckType()) && (CN.getIsHouse() == null || "0".equals(CN.getIsHouse()))) {
                    continue;
                }
                //户籍地处理
                if ("01".equals(CN.getTarget())) {
                    if (StringUtils.isNotBlank(CN.getDomicileAdd())) {
                        String proDomicileAdd = getProDomicileAdd(CN.getDomicileAdd());
                        if (StringUtils.isNotBlank(proDomicileAdd)) {
                            String[] split = proDomicileAdd.split("，");
                            for (String addr : split) {
                                fkCityForefathers(fkMap, addr, CN.getPersonFid());
                            }
                        }
                    }
                }
                //现居住地和自购房地址处理
                if (CN.getRegionNow() != null && !"".equals(CN.getRegionNow())) {
                    // Both half- and full-width commas become "、", so a single split handles mixed
                    // separators.
                    String regionNow = CN.getRegionNow().replaceAll("[,，]", "、");
                    String[] split = regionNow.split("、");
                    for (String addr : split) {
                        fkCityForefathers(fkMap, addr, CN.getPersonFid());
                    }
                }
                if (CN.getRegionEver() != null && !"".equals(CN.getRegionEver())) {
                    String regionEver = CN.getRegionEver().replaceAll("[,，]", "、");
                    String[] split = regionEver.split("、");
                    for (String addr : split) {
                        fkCityForefathers(fkMap, addr, CN.getPersonFid());
                    }
                }
                //将该人员的各地址去重并合并到一个字符串，按人员存入fidMap
                String str = "";
                // Only the first row of each person builds that person's entry, scanning every row
                // with the same fid. Addresses accepted by validHourseAdress are appended with a
                // trailing "、". Persons with no accepted address get no entry.
                if (!fidMap.containsKey(CN.getPersonFid())) {
                    for (CheckNameListDto check : cnList) {
                        if (CN.getPersonFid().equals(check.getPersonFid())) {
                            if ("01".equals(check.getTarget())) {
                                if (StringUtils.isNotBlank(check.getDomicileAdd())) {
                                    String proDomicileAdd = getProDomicileAdd(check.getDomicileAdd());
                                    if (StringUtils.isNotBlank(proDomicileAdd)) {
                                        String[] split = proDomicileAdd.split("，");
                                        for (String addr : split) {
                                            if (validHourseAdress(str, addr)) {
                                                str += addr + "、";
                                            }
                                        }
                                    }
                                }
                            }
                            if (StringUtils.isNotBlank(check.getRegionNow())) {
                                String regionNow = check.getRegionNow().replaceAll("[,，]", "、");
                                String[] split = regionNow.split("、");
                                for (String addr : split) {
                                    if (validHourseAdress(str, addr)) {
                                        str += addr + "、";
                                    }
                                }
                            }
                            if (StringUtils.isNotBlank(check.getRegionEver())) {
                                String regionEver = check.getRegionEver().replaceAll("[,，]", "、");
                                String[] split = regionEver.split("、");
                                for (String addr : split) {
                                    if (validHourseAdress(str, addr)) {
                                        str += addr + "、";
                                    }
                                }
                            }
                        }
                    }
                    if (str == null || "".equals(str)) {
                        continue;
                    }
                    // Drops the trailing separator, so "天津、北京、" becomes "天津、北京".
                    str = str.substring(0, str.length() - 1);
                    fidMap.put(CN.getPersonFid(), str);
                }
            }
            // Each fkMap key yields one workbook, one archive or plain file, and one letter. count
            // numbers the rows inside that workbook.
            for (String str : fkMap.keySet()) {
                //行号
                int count = 0;
                //每个委托-每个市要输出的数据list
                List<CheckNameListDto> writeList = new ArrayList<>();
                //委托编号取"〕"之后的序号
                String entrustNum = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕") + 1, ce.getFunctionNum().length() - 1);

                if (min > Integer.parseInt(entrustNum)) {
                    min = Integer.parseInt(entrustNum);
                }

                if (max < Integer.parseInt(entrustNum)) {
                    max = Integer.parseInt(entrustNum);
                }
                //表格名称
                String strFlag = "";
                if (validCh == 1) {
                    strFlag = "ZJT-";
                }
                // The name is the prefix ("ZJT-" only when validCh is 1), the unit's area, the
                // batch and the entrust number; the row count is appended at 277.
                String fileName =
                        strFlag + unitInfo.getLocateArea()
                                + ce.getBatch() + "-"
                                + entrustNum + "-";

                for (String key : fidMap.keySet()) {
                    String name = fidMap.get(key);
                    // A person is written under this key when their joined address string contains
                    // the key as a substring.
                    if (name.contains(str)) {
                        if (liveToge != null && "0".equals(liveToge)) {
                            // With liveToge "0", rows whose liveToge is "02" are dropped, as are
                            // rows whose target appears in "06,07". This reassigns cnList, so
                            // later keys and the other-province pass see the filtered list.
                            cnList = cnList.stream().filter(e -> !"02".equals(e.getLiveToge())).filter(i -> !"06,07".contains(i.getTarget())).collect(Collectors.toList());
                        }
                        for (CheckNameListDto dto : cnList) {
                            if (key.equals(dto.getPersonFid())) {
                                // Numbering runs across all matched persons for this key, so the
                                // final count is the total number of rows written.
                                ++count;
                                dto.setRowNum(count);
                                dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
                                String homeAdd = getFkCity(fkMap, str, dto);
                                homeAdd = StringUtil.formatterAddress(homeAdd);
                                dto.setHouseAddr(StringUtils.isNotEmpty(homeAdd) ? homeAdd.replace("，", "、") : "");
                                dto.setReportDateStr(DateUtils.format(dto.getReportDate(), "yyyyMMdd"));

                                // Both template variants get a combined unit-and-position column.
                                // Job level and rank are blanked for every target except "01".
                                if (validCh == 1 || validCh == 2) {
                                    dto.setUnitPosition(joinUnitAndPosition(dto));
                                    if (!"01".equals(dto.getTarget())) {
                                        dto.setJobLevel("");
                                        dto.setRank("");
                                    }
                                    if (validCh == 2) {
                                        // Under validCh 2, entrusts of check type "0" write "01";
                                        // otherwise the row's own check type is kept.
                                        dto.setCheckType("0".equals(ce.getCheckType()) ? "01" : dto.getCheckType());
                                    }
                                }
                                writeList.add(dto);
                            }
                        }
                    }
                }

                // The path is static/checkData/<unitName>/委托查询/住建部/<key>/<fileName><count>.xls, so
                // the folder directly under 住建部 is the key.
                String filePath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator + "住建部" + File.separator + str + File.separator + fileName + count + ".xls";
                // The path is URL-decoded first, so checkDataPath validates the real file-system
                // path.
                filePath = checkDataPath(URLDecoder.decode(filePath, "utf-8"));
                FileUtils.createFile(filePath);

                // validCh 1 and 2 each select their own template; any other value uses the
                // default.
                String tempName = "exportEntrustTemp.xls";
                if (validCh == 1) {
                    tempName = "exportEntrustTemp_CHPT1.xls";
                }
                if (validCh == 2) {
                    tempName = "exportEntrustTemp_CHPT2.xls";
                }

                String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator + "easyexcel" + File.separator + tempName;
                // The row list fills the template's list section, then the map fills orgName and
                // contact. finish() must run to write and close the file.
                ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
                WriteSheet writeSheet = EasyExcel.writerSheet().build();
                excelWriter.fill(writeList, writeSheet);
                Map<String, Object> map = new HashMap<>();
                map.put("orgName", param.get("unitName"));
                map.put("contact", unitInfo.getContact());
                excelWriter.fill(map, writeSheet);
                excelWriter.finish();

                // Under validCh 1, the workbook is zipped with a fixed password into a ".cc" file
                // beside it, and only that archive is queued. Otherwise the plain workbook is
                // queued.
                if (validCh == 1) {
                    String encPath = filePath.replace(".xls", ".cc").replace(".xlsx", ".cc");
                    try {
                        List<File> files = new ArrayList<>();
                        files.add(new File(filePath));
                        CompressUtils.zipFile(files, encPath, "zzb12380");
                    } catch (ZipException e) {
                        throw e;
                    }
                    fileList.add(new File(encPath));
                } else {
                    fileList.add(new File(filePath));
                }


                // The letter is generated per entrust and key with the row count; its returned
                // path is queued with the workbooks.
                String wordPath = checkEntrustService.exportEntrustLetterHousing(ce, count, param, str);
                fileList.add(new File(wordPath));
            }

            //筛选出含外省地址的人员，地址中去掉本省
            TranslateUtil.TranslateAtt(cnList);
            for (CheckNameListDto cn : cnList) {
                String houseAddr = fidMap.get(cn.getPersonFid());

                String otherAddr = "";
                if (StringUtils.isNotEmpty(houseAddr)) {
                    // An address that is only the province, with or without "省" or "市", counts as
                    // local and is skipped. Mixed addresses keep only their non-local parts. For
                    // example, with locateArea "天津", "天津、北京" becomes "北京", while "北京" is kept
                    // whole.
                    if (!houseAddr.equals(locateArea) && !houseAddr.equals(locateArea + "省") && !houseAddr.equals(locateArea + "市")) {
                        if (houseAddr.contains(locateArea)) {
                            String[] addrStrs = houseAddr.split("、");
                            for (String addr : addrStrs) {
                                if (!addr.equals(locateArea) && !addr.equals(locateArea + "省") && !addr.equals(locateArea + "市")) {
                                    otherAddr += addr + "、";
                                }
                            }
                            otherAddr = otherAddr.substring(0, otherAddr.length() - 1);
                        } else {
                            otherAddr = houseAddr;
                        }
                        cn.setHouseAddr(otherAddr);
                        otherList.add(cn);
                    }
                }
            }
        }

        // Zipping happens once, after all entrusts, over the 住建部 folder shared by every key.
        String zipPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator + "住建部";
        zipPath = checkDataPath(URLDecoder.decode(zipPath, "utf-8"));
        List<String> files = CheckVerifyUtils.getDir(zipPath);
        String zipDirPath = "zip";
        // Zips go into a "zip" subfolder, which is created if absent; names containing "zip" are
        // skipped in the loop so that folder is not zipped into itself.
        File f = new File(zipPath + File.separator + zipDirPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        for (String str : files) {
            if (str.contains("zip")) {
                continue;
            }
            // Picks the path segment right after "住建部" plus a separator, which is 4 characters.
            // For …/住建部/天津/a.xls it yields "天津", so each zip holds exactly the queued files from
            // that folder.
            List<File> filterList = fileList.stream().filter(file -> str.equals(file.getPath().substring(file.getPath().indexOf("住建部" + File.separator) + 4
                    , file.getPath().indexOf(File.separator, file.getPath().indexOf("住建部" + File.separator) + 4)))).collect(Collectors.toList());

            // The zip name is the area, minNum-maxNum, a fixed label and the folder name. It
            // starts with a separator, so it can be appended directly to the zip folder path.
            String zipfileName = File.separator + locateArea + param.get("minNum") + "-" + param.get("maxNum") + "委托住建" + "-" + str + ".zip";
            createZip(filterList, checkDataPath(zipPath +File.separator+zipDirPath + zipfileName));
            String path = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator + "住建部" + File.separator +zipDirPath + zipfileName;
            path = checkDataPath(URLDecoder.decode(path, "utf-8"));
            listStr.add(path);
        }
        // 外省房产记录表
        String otherProvincePath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator + "住建部" + File.separator +otherProvinceFileName;
        otherProvincePath = checkDataPath(URLDecoder.decode(otherProvincePath, "utf-8"));
        FileUtils.createFile(otherProvincePath);
        String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator + "easyexcel" + File.separator + "otherHouseTemp.xlsx";
        ExcelWriter excelWriter = EasyExcel.write(otherProvincePath).withTemplate(tempPath).build();
        WriteSheet writeSheet = EasyExcel.writerSheet().build();
        excelWriter.fill(otherList, writeSheet);
        excelWriter.finish();

        // This path is always added last, after the per-folder zip paths.
        listStr.add(otherProvincePath);

        return listStr;
    }

    /**
     * Resolves both the checkData base and the target to canonical files, and throws
     * IllegalArgumentException unless the target lies under the base. On success it returns the
     * path exactly as given, not the canonical form.
     */
    private static String checkDataPath(String path) throws IOException {
        File base = new File(URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + "checkData", "utf-8")).getCanonicalFile();
        File target = new File(path).getCanonicalFile();
        if (!target.toPath().startsWith(base.toPath())) {
            throw new IllegalArgumentException("Invalid export path: " + path);
        }
        return path;
    }
}
