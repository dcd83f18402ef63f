/*
 * Builds the housing-check export for the NeiMeng branch: for each entrust it loads the people to
 * check, groups them into families by personFid, and splits them by query area into one filled
 * Excel file per area plus a Word letter. For validCh 1 each Excel file is packed into a
 * password-protected .cc archive. Per-area letter numbers, batches and head counts are collected
 * in areaMap across entrusts and then used for one summary letter per area, or two when the area's
 * title code is "nm". Finally every area folder under the 住建部 directory is zipped and the zip
 * paths are returned.
 */
package com.telvirel.personalmatters.checkverify.service.neimeng.checkexport.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.impl.CheckEntrustServiceImpl;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckExportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.impl.CheckExportZJBServiceImpl;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.ReadAndWriteDoc_FreeMaker;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysEntrustTitleDto;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitinfoMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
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

/**
 * 内蒙古导出委托格式文件 service
 */
@Service
public class CheckExportForNeiMengZJBServiceImpl extends CheckExportZJBServiceImpl {

    /**
     * Loads the name lists for an entrust; getByEntrustId serves checkType 0 and getKeyByEntrustId
     * serves checkType 1.
     */
    @Autowired
    private CheckExportService checkExportService;
    @Autowired
    private CheckEntrustService checkEntrustService;
    /**
     * Supplies the unit record whose locate area and contact go into file names and the Excel
     * footer.
     */
    @Autowired
    private SysUnitinfoMapper sysUnitinfoMapper;
    /**
     * Looks up the per-area letter title used in both kinds of Word letter.
     */
    @Autowired
    private CheckSystemSetupMapper checkSystemSetupMapper;

    /**
     * 省份版本
     *
     * @return 当前版本
     */
    @Override
    public String getVersion() {
        return BranchVersionEnum.NeiMeng.getVersion();
    }


    /**
     * 导出第三方查询文件
     *
     * @param param        参数
     * @param list         委托id 集合
     * @param systemSetup  系统配置信息
     * @return 导出文件列表
     */
    @Override
    public List<String> exportZJBData(Map<String, Object> param, List<String> list, CheckSystemSetupPojo systemSetup) throws Exception {
        List<File> fileList = new ArrayList<>();
        List<String> listStr = new ArrayList<>();
        String checkDataDir = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + "checkData", "utf-8");

        // Only the first unit returned for param is used; an empty result throws
        // IndexOutOfBoundsException before any file is written.
        SysUnitinfoListDto unitInfo = sysUnitinfoMapper.getUnitList(param).get(0);
        // A missing validCh counts as 0 and a non-numeric one throws NumberFormatException. Value
        // 1 adds the "ZJT-" prefix, picks the CHPT1 template and encrypts the output; value 2
        // picks the CHPT2 template and rewrites the check type.
        int validCh = param.get("validCh") != null ? Integer.parseInt(param.get("validCh").toString()) : 0;
        String strFlag = "";
        if(validCh == 1){
            strFlag = "ZJT-";
        }
        // Keyed by query area; gathers years, letter numbers, batches and total head count across
        // all entrusts, so the summary letters after the loop cover every entrust sent to that
        // area.
        Map<String, Map<String,Object>> areaMap = new HashMap<>();

        for (String entrustId : list) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("entrustId", entrustId);
            paramMap.put("target", "yes");
            // String.valueOf turns an absent value into the text "null", so only an explicit "0"
            // or "1" triggers the branches below.
            String liveToge = String.valueOf(param.get("liveToge"));
            // With validCh 1, liveToge "0" asks the query for liveToge 1, and on the HeNan branch
            // liveToge "1" drops the target filter.
            if(validCh == 1){
                if (liveToge != null && "0".equals(liveToge)) {
                    paramMap.put("liveToge", "1");
                }
                if(liveToge != null && "1".equals(liveToge) && BranchVersionEnum.HeNan.getVersion().equals(BranchCache.version)){
                    paramMap.remove("target");
                }
            }
            CheckEntrustDto ce = checkEntrustService.getEntrustById(entrustId);
            // The number is the text between the last 〕 and the final character. For a value
            // ending in 〔N〕12 plus one closing character, num is 12 and year is N. A value without
            // these brackets or with a non-numeric middle throws.
            int num = Integer.parseInt(ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕") + 1, ce.getFunctionNum().length() - 1));
            //委托日期年份
            String year = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〔")+1, ce.getFunctionNum().lastIndexOf("〕"));
            List<CheckNameListDto> cnList = null;
            // Only check types 0 and 1 load a list; for checkType 1 an entrust with no housing
            // people is skipped entirely, so it yields no files and adds nothing to areaMap.
            if ("0".equals(ce.getCheckType())) {
                cnList = checkExportService.getByEntrustId(paramMap);
            } else if ("1".equals(ce.getCheckType())) {
                cnList = checkExportService.getKeyByEntrustId(paramMap);
                cnList.removeIf(s -> s.getIsHouse() == null || "0".equals(s.getIsHouse()));  // 过滤掉里面的非住房人员
                if (CollectionUtils.isEmpty(cnList)) {
                    continue;
                }
            }

            // Completed later with the per-area head count and ".xls", e.g. prefix + area + batch
            // 9 + "-12-" + 3.
            String fileName = strFlag + unitInfo.getLocateArea() + ce.getBatch() + "-" + num + "-";
            //查询地区
            Map<String, Map<String, String>> fkMap = new HashMap<>();
            Map<String, String> fidMap = new LinkedHashMap<>();
            for (int i = 0; i < cnList.size(); i++) {
                CheckNameListDto CN = cnList.get(i);
                if ("1".equals(ce.getCheckType()) && (CN.getIsHouse() == null || "0".equals(CN.getIsHouse()))) {
                    continue;
                }

                //拼接查询地区--户籍地址
                if ("01".equals(CN.getTarget()) && StringUtils.isNotBlank(CN.getDomicileAdd())) {
                    // The cleaned domicile address may hold several places joined by full-width
                    // commas, and each is registered as a query area for this family.
                    String proDomicileAdd = getProDomicileAdd(CN.getDomicileAdd());
                    if(StringUtils.isNotBlank(proDomicileAdd)) {
                        for (String addr : proDomicileAdd.split("，")) {
                            fkCityForefathers(fkMap, addr, CN.getPersonFid());
                        }
                    }
                }

                if (CN.getRegionNow() != null && !"".equals(CN.getRegionNow())) {
                    // Both ASCII and full-width commas are turned into 、 so a single split
                    // separates every listed region.
                    String regionNow = CN.getRegionNow().replaceAll("[,，]", "、");
                    for (String addr : regionNow.split("、")) {
                        fkCityForefathers(fkMap, addr, CN.getPersonFid());
                    }
                }
                if (CN.getRegionEver() != null && !"".equals(CN.getRegionEver())) {
                    String regionEver = CN.getRegionEver().replaceAll("[,，]", "、");
                    for (String addr : regionEver.split("、")) {
                        fkCityForefathers(fkMap, addr, CN.getPersonFid());
                    }
                }
                //计算家庭成员现居地
                String str = "";
                //去除一家属的其他成员信息
                if (!fidMap.containsKey(CN.getPersonFid())) {
                    for (CheckNameListDto check : cnList) {
                        if (CN.getPersonFid().equals(check.getPersonFid())) {
                            //户籍地址
                            if ("01".equals(check.getTarget()) && StringUtils.isNotBlank(check.getDomicileAdd())) {
                                String proDomicileAdd = getProDomicileAdd(check.getDomicileAdd());
                                if(StringUtils.isNotBlank(proDomicileAdd)) {
                                    for (String addr : proDomicileAdd.split("，")) {
                                        if (validHourseAdress(str, addr)) {
                                            str += (addr + "、");
                                        }
                                    }
                                }
                            }
                            if (StringUtils.isNotBlank(check.getRegionNow())) {
                                String regionNow = check.getRegionNow().replaceAll("[,，]", "、");
                                for (String addr : regionNow.split("、")) {
                                    if (validHourseAdress(str, addr)) {
                                        str += (addr + "、");
                                    }
                                }
                            }
                            if (StringUtils.isNotBlank(check.getRegionEver())) {
                                String regionEver = check.getRegionEver().replaceAll("[,，]", "、");
                                for (String addr : regionEver.split("、")) {
                                    if (validHourseAdress(str, addr)) {
                                        str += (addr + "、");
                                    }
                                }
                            }
                        }
                    }
                    // Drops the trailing 、. A family with no address at all never enters fidMap
                    // and so is never written to any area file.
                    if (str != null && !"".equals(str)) {
                        str = str.substring(0, str.length() - 1);
                        fidMap.put(CN.getPersonFid(), str);
                    }
                }
            }
            //计算每个查询地区有多少的核查人员，每个查询地区生成一个Excel文件
            for (String str : fkMap.keySet()) {
                // count becomes both the running row number and the head count used in the file
                // name, the letter and the area total.
                int count = 0;
                List<CheckNameListDto> writeList = new ArrayList<>();
                for (String key : fidMap.keySet()) {
                    String name = fidMap.get(key);
                    // This is a substring test: a family is exported to area str whenever str
                    // occurs anywhere in its joined address string, so one family can land in
                    // several area files.
                    if (name.contains(str)) {
                        //过滤配偶子女信息
                        if (liveToge != null && "0".equals(liveToge)) {
                            // Drops members whose liveToge is 02 and members whose target occurs
                            // inside the text "06,07", such as 06 or 07. Reassigning cnList means
                            // later areas and families see the filtered list too.
                            cnList = cnList.stream().filter(e -> !"02".equals(e.getLiveToge()))
                                    .filter(i -> !"06,07".contains(i.getTarget())).collect(Collectors.toList());
                        }
                        // The DTOs are shared between areas, so row number, address and other
                        // fields set here are overwritten by the next area. That is harmless only
                        // because each file is filled below before the loop moves on.
                        for (CheckNameListDto dto : cnList) {
                            if (key.equals(dto.getPersonFid())) {
                                count += 1;
                                dto.setRowNum(count);
                                dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
                                // The address column is specific to the current area str, so the
                                // same person can show a different house address in each area
                                // file.
                                String homeAdd = StringUtil.formatterAddress(getFkCity(fkMap, str, dto));
                                dto.setHouseAddr(StringUtils.isNotEmpty(homeAdd) ? homeAdd.replace("，", "、") : "");
                                dto.setReportDateStr(DateUtils.format(dto.getReportDate(), "yyyyMMdd"));
                                // Both special templates take a combined unit-and-position column.
                                // Job level and rank are kept only for target 01, and validCh 2
                                // forces check type 01 for entrusts of checkType 0.
                                if(validCh == 1 || validCh == 2) {
                                    dto.setUnitPosition(joinUnitAndPosition(dto));
                                    if(!"01".equals(dto.getTarget())){
                                        dto.setJobLevel("");
                                        dto.setRank("");
                                    }
                                    //根据 核查数据字典重置公务员核查类别
                                    if(validCh == 2){
                                        dto.setCheckType("0".equals(ce.getCheckType()) ? "01":dto.getCheckType());
                                    }
                                }
                                writeList.add(dto);
                            }
                        }
                    }
                }
                //导出核查数据
                String filePath = PathUtils.getClassPath() + "static" + File.separator
                        + "checkData" + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator + "住建部" + File.separator + str + File.separator + fileName + count + ".xls";
                // URLDecoder turns %xx escapes into characters and also any '+' into a space, so
                // the path matches the real folder names.
                filePath = URLDecoder.decode(filePath, "utf-8");
                // Runs before createFile so a unitName or area containing ".." cannot make the
                // export create a file outside checkData.
                checkInsideDir(checkDataDir, filePath);
                FileUtils.createFile(filePath);
                //写数据模板
                String tempName = "exportEntrustTemp.xls";
                if(validCh == 1){
                    tempName = "exportEntrustTemp_CHPT1.xls";
                }
                if(validCh == 2){
                    tempName = "exportEntrustTemp_CHPT2.xls";
                }
                String tempPath = PathUtils.getDecodedClassPath() + File.separator +"static"+File.separator+ "easyexcel"+File.separator +tempName;
                // The template is filled twice on one sheet: first with the row list, then with
                // the footer fields. finish() must come last, because it writes and closes the
                // file that is encrypted and zipped afterwards.
                ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
                WriteSheet writeSheet = EasyExcel.writerSheet().build();
                excelWriter.fill(writeList, writeSheet);

                Map<String, Object> map = new HashMap<>();
                map.put("orgName", param.get("unitName"));
                map.put("contact", unitInfo.getContact());
                excelWriter.fill(map, writeSheet);
                excelWriter.finish();
                if(validCh == 1) {
                    //将 Excel 文件加密压缩为 .cc 文件
                    String encPath = filePath.replace(".xls", ".cc").replace(".xlsx", ".cc");
                    // If zipping fails, the stack trace is printed and the export is aborted.
                    try {
                        // Only this one Excel file goes into the .cc archive. The plain .xls stays
                        // on disk, but only the .cc path is added to fileList.
                        List<File> files = new ArrayList<>();
                        files.add(new File(filePath));
                        CompressUtils.zipFile(files, encPath, "ZIP_PASSWORD_PLACEHOLDER");
                    } catch (ZipException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    fileList.add(new File(encPath));
                }else {
                    fileList.add(new File(filePath));
                }

                //导出委托函
                String wordPath = exportEntrustLetter(ce, systemSetup, count, param, str);
                // The per-entrust letter is written into the same area folder, so the later folder
                // grouping zips it with that area's data file.
                fileList.add(new File(wordPath));
                //统计地区委托函的数据
                if (areaMap.containsKey(str)) {
                    Map<String, Object> wordMap = areaMap.get(str);
                    //年
                    List yearList = (List)wordMap.get("letterNumberYear");
                    yearList.add(year);
                    wordMap.put("letterNumberYear", yearList);
                    //字
                    List letterList = (List)wordMap.get("letterNumberLast");
                    letterList.add(num);
                    wordMap.put("letterNumberLast", letterList);
                    //批次
                    List batchList = (List)wordMap.get("batchNumber");
                    batchList.add(ce.getBatch());
                    wordMap.put("batchNumber", batchList);
                    //人数
                    wordMap.put("totalNum", (Integer) wordMap.get("totalNum") + count);
                    areaMap.put(str, wordMap);
                } else {
                    // The first entrust seen for an area creates that area's lists; later entrusts
                    // append to them.
                    Map<String, Object> wordMap = new HashMap<>();
                    //年
                    List yearList = new ArrayList();
                    yearList.add(year);
                    wordMap.put("letterNumberYear", yearList);
                    //字
                    List letterList = new ArrayList();
                    letterList.add(num);
                    wordMap.put("letterNumberLast", letterList);
                    //批次
                    List batchList = new ArrayList();
                    batchList.add(ce.getBatch());
                    wordMap.put("batchNumber", batchList);
                    //人数
                    wordMap.put("totalNum", count);
                    areaMap.put(str, wordMap);
                }
            }
        }

        //导出地区总委托函
        // Batches compare by length and then as strings, so 9 sorts before 10.
        Comparator<String> batchOrder = Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder());
        // The summary fields are written into the shared param map and overwritten for each area,
        // so they must be set right before exportTotalEntrustLetter reads them.
        for (String area : areaMap.keySet()) {
            Map<String, Object> wordMap = areaMap.get(area);
            List letterList = (List)wordMap.get("letterNumberLast");
            List batchList = (List)wordMap.get("batchNumber");
            if(letterList != null && batchList != null){
                // Years are compared as strings, which picks the latest year only while all years
                // have the same number of digits.
                param.put("letterNumberYear", Collections.max((List)wordMap.get("letterNumberYear")));
                // checkNum here counts entrusts (batches) for the area, not people; the head count
                // travels in totalNum.
                param.put("checkNum", batchList.size());
                param.put("totalNum", wordMap.get("totalNum"));
                // With one batch the raw values are used. With several, ranges are built, e.g.
                // letters [12, 15] give "12-15" and batches ["9", "10"] give "9-10" through
                // batchOrder.
                if (batchList.size() > 1) {
                    param.put("letterNumberLast", Collections.min(letterList) + "-" + Collections.max(letterList));
                    param.put("batchNumber", Collections.min(batchList, batchOrder) + "-" + Collections.max(batchList, batchOrder));
                } else {
                    param.put("letterNumberLast", letterList.get(0));
                    param.put("batchNumber", batchList.get(0));
                }
                // Always a min-max range, even for a single entrust, so one letter number 12 gives
                // "12-12"; it names the summary letter file.
                param.put("letterName", Collections.min(letterList) + "-" + Collections.max(letterList));

                List<String> wordPathList = exportTotalEntrustLetter(systemSetup, param, CheckEntrustServiceImpl.ExportType.TOTALHOUSING.getCode(), area);
                for (String wordPath : wordPathList) {
                    fileList.add(new File(wordPath));
                }
            }
        }

        // The 住建部 root holds one subfolder per query area, plus the zip folder created below.
        String zipPath = PathUtils.getClassPath() + "static" + File.separator
                + "checkData" + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator + "住建部";
        zipPath = URLDecoder.decode(zipPath, "utf-8");
        checkInsideDir(checkDataDir, zipPath);
        // Every folder found is zipped except any whose name contains "zip", which keeps the
        // output folder from being zipped into itself.
        List<String> files = CheckVerifyUtils.getDir(zipPath);
        File f = new File(zipPath + File.separator + "zip");
        if (!f.exists()) {
            f.mkdirs();
        }
        //将文件按文件夹分类
        for (String str : files) {
            if (str.contains("zip")) {
                continue;
            }
            // Picks files whose path segment directly after "住建部" plus separator equals the folder
            // name. The +4 skips the three characters of 住建部 and the separator, so
            // ".../住建部/X/a.xls" yields "X".
            List<File> filterList = fileList.stream().filter(file -> {
                    return str.equals(file.getPath().substring(file.getPath().indexOf("住建部" + File.separator) + 4, file.getPath().indexOf(File.separator, file.getPath().indexOf("住建部" + File.separator) + 4)));
            }).collect(Collectors.toList());

            LoginUser user = AuthUtil.getUser();
            // The logged-in user's unit area code is turned into its display name for the zip
            // name, or left empty when the unit has no area.
            String locateArea = StringUtils.isEmpty(user.getUnit().getLocateArea()) ? "" : TranslateUtil.getCodeNameForCode("locateArea", user.getUnit().getLocateArea());
            // minNum and maxNum come straight from the caller's param; if absent they appear as
            // the text "null".
            String zipfileName = locateArea + param.get("minNum") + "-" + param.get("maxNum") + "委托住建" + "-" + str + ".zip";
            String path = zipPath + File.separator + "zip" + File.separator + zipfileName;
            path = URLDecoder.decode(path, "utf-8");
            checkInsideDir(checkDataDir, path);
            createZip(filterList, path);
            listStr.add(path);
        }
        return listStr;
    }

    /**
     * Compares canonical paths so ".." segments and symlinks are resolved first. With base
     * /a/checkData, the path /a/checkData/../x resolves to /a/x and is rejected. The trailing
     * separator in the check also rejects the base itself and siblings such as /a/checkDataX.
     */
    private static void checkInsideDir(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        if (!target.startsWith(base + File.separator)) {
            throw new IllegalArgumentException("Invalid file path: " + path);
        }
    }

    /**
     * Writes the per-entrust Word letter for one area into that area's folder under the housing
     * export folder, taking year and letter number from the entrust's function number and the head
     * count from the caller. It returns the path created by createLetterDoc.
     */
    private String exportEntrustLetter(CheckEntrustDto checkEntrust, CheckSystemSetupPojo systemSetup, int checkNum, Map<String, Object> param, String housingName) throws Exception {
        String templateName = getTemplateName(CheckEntrustServiceImpl.ExportType.HOUSING.getCode());
        String filePath = null;
        String fileDir = "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator
                + CheckEntrustServiceImpl.ExportType.getName(CheckEntrustServiceImpl.ExportType.HOUSING.getCode()) + File.separator + housingName;
        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        // Kept as text instead of parsed, so it appears in the letter and file name exactly as
        // stored, e.g. "12".
        String functionNumLast = checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〕") + 1, checkEntrust.getFunctionNum().length() - 1);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("post", "");
        // The year is the text between the last 〔 and the last 〕.
        dataMap.put("year", checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〔") + 1, checkEntrust.getFunctionNum().lastIndexOf("〕")));
        //字
        dataMap.put("letter", functionNumLast);
        //核查人数
        dataMap.put("checkNum", checkNum);
        //批次
        dataMap.put("batchNumber", checkEntrust.getBatch());
        dataMap.put("unitName", param.get("unitName"));
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
        dataMap.put("currentDate", sdf.format(new Date()));
        //查询机构
        dataMap.put("zjName", systemSetup.getHousingName());
        //获取委托函主题
        SysEntrustTitleDto sysEntrustTitleDto = checkSystemSetupMapper.getEntrustTitle(housingName);
        String entrustTitle = sysEntrustTitleDto.getParamValue();
        String locateArea = (param.get("locateArea") == null ? "" : param.get("locateArea")).toString();
        //内蒙地区化,委托函主题根据地区而变化
        if (locateArea.equals(sysEntrustTitleDto.getCode())) {
            entrustTitle = systemSetup.getHousingName();
        }
        dataMap.put("entrustTitle", StringUtils.isNotEmpty(entrustTitle) ? entrustTitle : "");
        filePath = doc.createLetterDoc(dataMap, "neimeng", templateName, fileDir,
                checkEntrust.getBatch() + "-" + functionNumLast + "住建.doc");
        return filePath;
    }

    /**
     * Writes the summary letter for one area from values the caller must already have placed in
     * param (letterNumberYear, letterNumberLast, checkNum, totalNum, batchNumber, letterName).
     * Unlike the per-entrust letter, it fills post from the configured organ.
     */
    private List<String> exportTotalEntrustLetter(CheckSystemSetupPojo systemSetup, Map<String, Object> param, String exportType, String housingName) throws Exception {
        String templateName = getTemplateName(exportType);
        String fileDir = "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator
                + CheckEntrustServiceImpl.ExportType.getName(CheckEntrustServiceImpl.ExportType.HOUSING.getCode()) + File.separator + housingName;
        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("post", systemSetup.getOrgan());
        //年
        dataMap.put("year", param.get("letterNumberYear"));
        //字
        dataMap.put("letter", param.get("letterNumberLast"));
        //核查人数
        dataMap.put("checkNum", param.get("checkNum"));
        //总人数
        dataMap.put("totalNum", param.get("totalNum"));
        //批次
        dataMap.put("batchNumber", param.get("batchNumber"));
        dataMap.put("unitName", param.get("unitName"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
        dataMap.put("currentDate", sdf.format(new Date()));
        //获取委托函主题
        SysEntrustTitleDto sysEntrustTitleDto = checkSystemSetupMapper.getEntrustTitle(housingName);
        String entrustTitle = sysEntrustTitleDto.getParamValue();
        String locateArea = (param.get("locateArea") == null ? "" : param.get("locateArea")).toString();
        //内蒙地区化,委托函主题根据地区而变化
        if (locateArea.equals(sysEntrustTitleDto.getCode())) {
            entrustTitle = systemSetup.getHousingName();
        }
        dataMap.put("entrustTitle", StringUtils.isNotEmpty(entrustTitle) ? entrustTitle : "");
        List<String> wordPathList = new ArrayList<>();
        //内蒙多区域，需要调用两次生成两个不同的文件
        if("nm".equals(sysEntrustTitleDto.getCode())){
            String filePath1 = doc.createLetterDoc(dataMap, "neimeng", templateName, fileDir, param.get("letterName") + "委托函_自治区住建厅.doc");
            dataMap.put("entrustTitle", "自治区自然资源厅");
            String filePath2 = doc.createLetterDoc(dataMap, "neimeng", templateName, fileDir, param.get("letterName") + "委托函_自治区自然资源厅.doc");
            wordPathList.add(filePath1);
            wordPathList.add(filePath2);
        }else {
            //传入模板信息并读取模板
            String filePath = doc.createLetterDoc(dataMap, "neimeng", templateName, fileDir, param.get("letterName") + "委托函.doc");
            wordPathList.add(filePath);
        }
        return wordPathList;
    }

    /**
     * Maps an export-type code to its Word template file name; an unknown code yields an empty
     * name.
     */
    private String getTemplateName(String code) {
        String templateName = "";
        switch (code) {
            case "business":
                templateName = "entrustLetterBusiness.doc";
                break;
            case "totalBusiness":
                templateName = "entrustLetterTotalBusiness.doc";
                break;
            case "diplomacy":
                templateName= "entrustLetterDiplomacy.doc";
                break;
            case "housing":
                templateName="entrustLetterHousing.doc";
                break;
            case "totalHousing":
                templateName="entrustLetterTotalHousing.doc";
                break;
            case "insurance":
                templateName="entrustLetterInsurance.doc";
                break;
            case "totalInsurance":
                templateName="entrustLetterTotalInsurance.doc";
                break;
            case "police":
                templateName="entrustLetterPolice.doc";
                break;
            case "totalPolice":
                templateName="entrustLetterTotalPolice.doc";
                break;
            case "securities":
                templateName="entrustLetterSecurities.doc";
                break;
            case "totalSecurities":
                templateName="entrustLetterTotalSecurities.doc";
                break;
            default:
                break;
        }
        return templateName;
    }
}
