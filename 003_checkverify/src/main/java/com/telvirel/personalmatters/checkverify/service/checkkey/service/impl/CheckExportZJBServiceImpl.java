/*
 * Builds the 住建部 (housing) and 自然资源 (natural resources) entrust export packages from a list of
 * entrust ids. For each entrust it loads the people to check and sorts each person's registered,
 * current and former regions into groups by parent city. It then fills an EasyExcel template,
 * optionally packs the sheet into a .cc archive, and asks CheckEntrustService for an entrust
 * letter. exportZJBData writes one sheet and letter per parent city and one zip per city folder,
 * while exportZRZYData writes one sheet and letter per entrust and one combined zip. Both rely on
 * the shared helpers fkCityForefathers, validHourseAdress and getFkCity, and both pass every
 * output path through requireInside so it stays under static/checkData.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckExportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckExportZJBService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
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
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitinfoMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class CheckExportZJBServiceImpl implements CheckExportZJBService, InitializingBean {

    private static Logger logger = LoggerFactory.getLogger(CheckExportZJBServiceImpl.class);

    @Autowired
    private CheckExportService checkExportService;
    @Autowired
    private CheckEntrustService checkEntrustService;
    /**
     * City table lookups, used both for the parent-city grouping key and to turn a registered
     * address into codes.
     */
    @Autowired
    private CCityMapper cCityMapper;
    /**
     * Supplies the unit row whose locate area, contact and name go into file names and the sheet
     * header.
     */
    @Autowired
    private SysUnitinfoMapper sysUnitinfoMapper;

    /**
     * Runs once, after Spring has injected the fields, and registers this bean with
     * BranchServiceManagerUtil under the key getVersion() returns.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        logger.debug("注入【" + getVersion() + "】" + this.getClass());
        System.out.println("注入【" + getVersion() + "】" + this.getClass());
        BranchServiceManagerUtil.putCheckExportZJBService(getVersion(), this);
    }

    public String getVersion() {
        return BranchVersionEnum.QuanGuo.getVersion();
    }

    /**
     * Returns one zip path per entry found in the 住建部 folder. param must hold unitName, which is
     * used in folder paths and as the sheet's orgName. It may hold validCh (0 or absent for the
     * default template, 1 for the ZJT- prefix and .cc archives, 2 for the checkType rewrite),
     * liveToge, and minNum/maxNum, which appear only in zip names.
     */
    @Override
    public List<String> exportZJBData(Map<String, Object> param,
                                      List<String> list, CheckSystemSetupPojo entrust) throws Exception {
        List<File> fileList = new ArrayList<>();
        List<String> listStr = new ArrayList<>();
        int min = 0;
        int max = 0;
        // Only the first unit row is used; an empty result throws IndexOutOfBoundsException before
        // any file is written.
        SysUnitinfoListDto unitInfo = sysUnitinfoMapper.getUnitList(param).get(0);
        // Parsed from its string form, so "1" and 1 both work; a non-numeric value throws
        // NumberFormatException.
        int validCh = param.get("validCh") != null ? Integer.parseInt(param.get("validCh").toString()) : 0;
        String strFlag = "";
        if (validCh == 1) strFlag = "ZJT-";
        for (String entrustId : list) {
            // Fresh per entrust: entrustId selects the rows, and target=yes is sent to the
            // name-list query unless removed below.
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("entrustId", entrustId);
            paramMap.put("target", "yes");
            // String.valueOf turns a missing liveToge into the text "null", which matches neither
            // "0" nor "1", so neither branch below fires.
            String liveToge = String.valueOf(param.get("liveToge"));
            // Only validCh 1 changes the query: liveToge "0" adds liveToge=1 to the query
            // parameters.
            if (validCh == 1) {
                if (liveToge != null && "0".equals(liveToge)) {
                    paramMap.put("liveToge", "1");
                }
                if (liveToge != null && "1".equals(liveToge) && BranchVersionEnum.HeNan.getVersion().equals(BranchCache.version)) {
                    paramMap.remove("target");//河南版本不按target过滤
                }
            }
            CheckEntrustDto ce = checkEntrustService.getEntrustById(entrustId);
            // Takes the text after the last 〕 and drops the final character. For example
            // "XX〔7〕15号" gives "15". Without a 〕 the start index is 0, so only the last character
            // is cut. The result must parse as an int or NumberFormatException ends the export.
            String entrustNum = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕") + 1, ce.getFunctionNum().length() - 1);
            //最大最小委托书编号
            if (min > Integer.parseInt(entrustNum)) {
                min = Integer.parseInt(entrustNum);
            }
            if (max < Integer.parseInt(entrustNum)) {
                max = Integer.parseInt(entrustNum);
            }
            List<CheckNameListDto> cnList = null;
            // checkType "0" loads the plain name list; "1" loads the key list, keeps only rows
            // whose isHouse is set and not "0", and skips the entrust with no sheet or letter if
            // nothing is left.
            if ("0".equals(ce.getCheckType())) {
                cnList = checkExportService.getByEntrustId(paramMap);
            } else if ("1".equals(ce.getCheckType())) {
                cnList = checkExportService.getKeyByEntrustId(paramMap);
                cnList.removeIf(s -> s.getIsHouse() == null || "0".equals(s.getIsHouse()));//如果是不是建房的则过滤掉
                if (CollectionUtils.isEmpty(cnList)) continue;
            }

            // Prefix of every sheet name for this entrust; count and .xls are appended later. For
            // example strFlag "ZJT-", locateArea "A1", batch "3" and entrustNum "15" give
            // "ZJT-A13-15-".
            String fileName = strFlag + unitInfo.getLocateArea() + ce.getBatch() + "-" + entrustNum + "-";
            // 上级城市 -> (人员fid -> 城市)
            Map<String, Map<String, String>> fkMap = new HashMap<>();
            // 人员fid -> 该人员全部地址
            Map<String, String> fidMap = new LinkedHashMap<>();
            // First pass: each of a person's addresses is filed in fkMap under its parent city,
            // and the person's complete, de-duplicated address text is built once into fidMap.
            for (int i = 0; i < cnList.size(); i++) {
                CheckNameListDto CN = cnList.get(i);
                if ("1".equals(ce.getCheckType())
                        && (CN.getIsHouse() == null || "0".equals(CN.getIsHouse()))) {
                    continue;//已建房查询时跳过非建房人员
                }
                String proDomicileAdd = "";
                // The registered address only counts for target 01. getProDomicileAdd can return
                // "parent，code", so it is split on the full-width comma.
                if ("01".equals(CN.getTarget()) && StringUtils.isNotBlank(CN.getDomicileAdd())) {
                    proDomicileAdd = getProDomicileAdd(CN.getDomicileAdd());
                    if (StringUtils.isNotBlank(proDomicileAdd)) {
                        for (String addr : proDomicileAdd.split("，")) {
                            fkCityForefathers(fkMap, addr, CN.getPersonFid());
                        }
                    }
                }
                if (CN.getRegionNow() != null && !"".equals(CN.getRegionNow())) {
                    // Regions may be separated by ASCII comma, full-width comma or 、; all are
                    // turned into 、 before splitting.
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
                String str = "";
                // Built only on the first row of a given fid, but it gathers from every row with
                // that fid, in domicile, now, ever order. For example regionNow "A,B" and
                // regionEver "B，C" give "A、B、C".
                if (!fidMap.containsKey(CN.getPersonFid())) {
                    for (CheckNameListDto check : cnList) {
                        if (CN.getPersonFid().equals(check.getPersonFid())) {
                            String proDomicileAdd1 = "";
                            if ("01".equals(check.getTarget()) && StringUtils.isNotBlank(check.getDomicileAdd())) {
                                proDomicileAdd1 = getProDomicileAdd(check.getDomicileAdd());
                                if (StringUtils.isNotBlank(proDomicileAdd1)) {
                                    for (String addr : proDomicileAdd1.split("，")) {
                                        if (validHourseAdress(str, addr)) str = str + addr + "、";
                                    }
                                }
                            }
                            if (StringUtils.isNotBlank(check.getRegionNow())) {
                                String regionNow = check.getRegionNow().replaceAll("[,，]", "、");
                                for (String addr : regionNow.split("、")) {
                                    if (validHourseAdress(str, addr)) str = str + addr + "、";
                                }
                            }
                            if (StringUtils.isNotBlank(check.getRegionEver())) {
                                String regionEver = check.getRegionEver().replaceAll("[,，]", "、");
                                for (String addr : regionEver.split("、")) {
                                    if (validHourseAdress(str, addr)) str = str + addr + "、";
                                }
                            }
                        }
                    }
                    // Drops the trailing 、. A person with no addresses gets no fidMap entry and so
                    // never reaches any sheet.
                    if (str != null && !"".equals(str)) {
                        str = str.substring(0, str.length() - 1);
                        fidMap.put(CN.getPersonFid(), str);
                    }
                }
            }

            // Second pass, one sheet per parent city key. A person is included when their fidMap
            // text contains the key as a substring.
            for (String str : fkMap.keySet()) {
                // Restarts for each city; it numbers the rows and becomes the file-name suffix.
                int count = 0;
                List<CheckNameListDto> writeList = new ArrayList<>();
                for (String key : fidMap.keySet()) {
                    String name = fidMap.get(key);
                    if (name.contains(str)) {
                        if (liveToge != null && "0".equals(liveToge)) {//剔除同住一起的人员
                            // Drops rows whose liveToge is "02" and rows whose target text occurs
                            // inside "06,07", such as 06 or 07. cnList is reassigned, so the
                            // filter carries into later cities.
                            cnList = cnList.stream().filter(e -> !"02".equals(e.getLiveToge())).filter(i -> !"06,07".contains(i.getTarget())).collect(Collectors.toList());
                        }
                        // A person with several rows gets one sheet row per row, each with the
                        // next count.
                        for (CheckNameListDto check : cnList) {
                            if (key.equals(check.getPersonFid())) {
                                count++;
                                check.setRowNum(count);
                                check.setSex(TranslateExcelUtil.getCodeNameForCode("sex", check.getSex()));
                                // The house address lists only this person's cities under the
                                // current parent key, with full-width commas shown as 、.
                                String homeAdd = StringUtil.formatterAddress(getFkCity(fkMap, str, check));
                                check.setHouseAddr(StringUtils.isNotEmpty(homeAdd) ? homeAdd.replace("，", "、") : "");
                                check.setReportDateStr(DateUtils.format(check.getReportDate(), "yyyyMMdd"));
                                // For validCh 1 or 2, work unit and position are merged. Job level
                                // and rank are blanked unless target is 01. validCh 2 also maps
                                // entrust checkType "0" to "01" and otherwise keeps the row's own
                                // checkType.
                                if (validCh == 1 || validCh == 2) {//拼接工作单位与职务
                                    check.setUnitPosition(joinUnitAndPosition(check));
                                    if (!"01".equals(check.getTarget())) {
                                        check.setJobLevel("");
                                        check.setRank("");
                                    }
                                    if (validCh == 2) {
                                        check.setCheckType("0".equals(ce.getCheckType()) ? "01" : check.getCheckType());
                                    }
                                }
                                writeList.add(check);
                            }
                        }
                    }
                }
                // The layout is static/checkData/<unitName>/委托查询/住建部/<city>/<prefix><count>.xls.
                // For example city C1, prefix "ZJT-A13-15-" and count 4 give
                // .../住建部/C1/ZJT-A13-15-4.xls.
                String filePath = PathUtils.getClassPath() + "static" + File.separator + "checkData"
                        + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator + "住建部" + File.separator + str;
                //文件路径
                filePath = filePath + File.separator + fileName + count + ".xls";
                // The class path may be URL-encoded, for example %20 for a space, so the path is
                // decoded before requireInside compares it with the checkData root. requireInside
                // throws IllegalArgumentException if unitName or the city key leads outside that
                // root.
                filePath = URLDecoder.decode(filePath, "utf-8");
                filePath = requireInside(checkDataDir(), filePath);
                // 创建文件
                FileUtils.createFile(filePath);
                //模板路径
                String tempName = "exportEntrustTemp.xls";
                // The template follows validCh: 0 uses the default, 1 uses CHPT1 and 2 uses CHPT2.
                if (validCh == 1) {
                    tempName = "exportEntrustTemp_CHPT1.xls";
                }
                if (validCh == 2) {
                    tempName = "exportEntrustTemp_CHPT2.xls";
                }
                String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator
                        + "easyexcel" + File.separator + tempName;
                // The list fill feeds the template's row placeholders and the map fill feeds
                // orgName and contact. The file is only complete once finish() has run.
                ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
                WriteSheet writeSheet = EasyExcel.writerSheet().build();
                excelWriter.fill(writeList, writeSheet);
                Map<String, Object> map = new HashMap<>();
                map.put("orgName", param.get("unitName"));
                map.put("contact", unitInfo.getContact());
                excelWriter.fill(map, writeSheet);
                // 将要导出的数据写入文件
                excelWriter.finish();
                //加密压缩为cc文件
                if (validCh == 1) {
                    // Here the path always ends in .xls, so the archive keeps the same name with a
                    // .cc ending.
                    String encPath = filePath.replace(".xls", ".cc").replace(".xlsx", ".cc");
                    List<File> files = new ArrayList<>();
                    files.add(new File(filePath));
                    // A ZipException is passed on to the caller, so no missing .cc path is
                    // added to fileList.
                    CompressUtils.zipFile(files, encPath, "zzb12380");
                    System.out.println("生成住建部CC文件地址：" + encPath);
                    // With validCh 1 only the .cc archive is packed later; the .xls remains on
                    // disk beside it.
                    fileList.add(new File(encPath));
                } else {
                    System.out.println("生成住建部Excel文件地址：" + filePath);
                    fileList.add(new File(filePath));
                }
                //生成委托信
                String wordPath = checkEntrustService.exportEntrustLetterHousing(ce, count, param, str);
                System.out.println("生成住建部Word文件地址：" + wordPath);
                fileList.add(new File(wordPath));
            }
        }
        //每个户口地一个zip
        String zipPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator +
                param.get("unitName") + File.separator + "委托查询" + File.separator + "住建部";
        // Same decoding and root check as the sheet paths, applied to the 住建部 folder.
        zipPath = URLDecoder.decode(zipPath, "utf-8");
        zipPath = requireInside(checkDataDir(), zipPath);
        // Each entry name in the 住建部 folder is treated as a city key, and the collected files are
        // grouped by it.
        List<String> files = CheckVerifyUtils.getDir(zipPath);
        File f = new File(zipPath + File.separator + "zip");
        if (!f.exists()) {
            // Output folder for the zips; it sits inside 住建部, which is why names containing "zip"
            // are skipped below.
            f.mkdirs();
        }
        for (String str : files) {
            if (str.contains("zip")) continue;
            // Takes the path segment right after 住建部 plus a separator; +4 is the three characters
            // of 住建部 plus one separator. For example ".../住建部/C1/a.xls" gives "C1".
            List<File> filterList = fileList.stream().filter(file -> str.equals(file.getPath().substring(
                    file.getPath().indexOf("住建部" + File.separator) + 4,
                    file.getPath().indexOf(File.separator, file.getPath().indexOf("住建部" + File.separator) + 4)))).collect(Collectors.toList());
            LoginUser user = AuthUtil.getUser();
            // Uses the logged-in user's unit area name; an empty locate area adds nothing.
            String locateArea = StringUtils.isEmpty(user.getUnit().getLocateArea()) ? "" : TranslateUtil.getCodeNameForCode("locateArea", user.getUnit().getLocateArea());
            // For example area "L", minNum 1, maxNum 9 and city C1 give "L1-9委托住建-C1.zip".
            String zipfileName = locateArea + param.get("minNum") + "-" + param.get("maxNum") + "委托住建" + "-" + str + ".zip";
            String path = zipPath + File.separator + "zip" + File.separator + zipfileName;
            path = URLDecoder.decode(path, "utf-8");
            // Checked against the zip folder itself, so a city name cannot move the archive
            // elsewhere.
            path = requireInside(zipPath + File.separator + "zip", path);
            System.out.println("开始创建住建部压缩包······");
            createZip(filterList, path);
            listStr.add(path);
        }
        return listStr;
    }

    /**
     * Packs the given files into one archive with the two-argument CompressUtils.zipFile; any
     * ZipException reaches the caller.
     */
    public void createZip(List<File> fileList, String zipPath) throws ZipException {
        CompressUtils.zipFile(fileList, zipPath);
    }

    /**
     * Decoded checkData root that every export path must stay under.
     */
    private static String checkDataDir() throws IOException {
        return URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + "checkData", "utf-8");
    }

    /**
     * Canonical forms resolve .. and symbolic links before comparing. Path.startsWith matches
     * whole name parts, so checkData2 does not count as inside checkData. For example base
     * /app/static/checkData and path /app/static/checkData/u/../../x resolve to /app/static/x and
     * throw. The caller gets its own path back, not the canonical one.
     */
    private static String requireInside(String baseDir, String path) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(path).getCanonicalFile();
        if (!target.toPath().startsWith(base.toPath())) {
            throw new IllegalArgumentException("导出路径无效：" + path);
        }
        return path;
    }

    /**
     * Files a city under its parent from findCityForefathers, and ignores cities with no parent.
     * Each person's value is a 、-terminated list without repeats. For example "" becomes "C1、",
     * then adding C2 gives "C1、C2、", and adding C1 again leaves it unchanged.
     */
    public void fkCityForefathers(Map<String, Map<String, String>> fkMap, String CNcity, String pId) {
        String cityForefathers = cCityMapper.findCityForefathers(CNcity);
        if (StringUtils.isEmpty(cityForefathers)) return;
        if (!fkMap.containsKey(cityForefathers)) {
            fkMap.put(cityForefathers, new HashMap<>());
        }
        Map<String, String> map = fkMap.get(cityForefathers);
        if (!map.containsKey(pId)) {
            map.put(pId, "");
        }
        String fk = map.get(pId);
        String[] fkStrs = fk.split("、");
        if (!Arrays.asList(fkStrs).contains(CNcity)) {
            map.put(pId, fk + CNcity + "、");
        }
        fkMap.put(cityForefathers, map);
    }

    /**
     * Returns false only when addr equals one piece of str split on 、, ASCII comma or full-width
     * comma. An empty str or addr always gives true. For example str "A、B、" and addr "B" give
     * false.
     */
    public boolean validHourseAdress(String str, String addr) {
        if (StringUtils.isNotEmpty(str) && StringUtils.isNotEmpty(addr)) {
            String[] splitAddress = str.split("[、,，]");
            for (String addressReg : splitAddress) {
                if (addressReg.equals(addr)) return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Reads the person's cities under parent key str and cuts the trailing 、. If the person has no
     * cities under that key, null comes back unchanged.
     */
    public String getFkCity(Map<String, Map<String, String>> fkMap, String str, CheckNameListDto CN) {
        String s = fkMap.get(str).get(CN.getPersonFid());
        return StringUtils.isEmpty(s) ? s : s.substring(0, s.length() - 1);
    }

    /**
     * A null dto gives an empty string; otherwise work unit and position are combined by
     * CheckVerifyUtils.parallelJoin.
     */
    public String joinUnitAndPosition(CheckNameListDto dto) {
        String ret = "";
        if (dto != null) {
            ret = CheckVerifyUtils.parallelJoin(dto.getWorkUnit(), dto.getPosition());
        }
        return ret;
    }

    /**
     * An unknown address gives "". If the input matched by full name rather than code, the code is
     * used instead. Area type 5 returns "parentCode，code", type 6 returns only the parent code,
     * and any other type returns the code. For example a type-5 code X with parent P gives "P，X".
     */
    public String getProDomicileAdd(String domicileAdd) {
        String proDomicileAdd = "";
        CCityPojo pojo = cCityMapper.getByCode(domicileAdd);
        if (pojo != null) {
            if (domicileAdd.equals(pojo.getFullName()) && !domicileAdd.equals(pojo.getCode())) {
                domicileAdd = pojo.getCode();
            }
            if ("5".equals(pojo.getAreaType())) {
                CCityPojo fPojo = cCityMapper.getById(pojo.getParentId());
                proDomicileAdd = fPojo.getCode() + "，" + domicileAdd;
            } else if ("6".equals(pojo.getAreaType())) {
                CCityPojo fPojo = cCityMapper.getById(pojo.getParentId());
                proDomicileAdd = fPojo.getCode();
            } else {
                proDomicileAdd = domicileAdd;
            }
        }
        return proDomicileAdd;
    }

    /**
     * Reads the same params as exportZJBData. It writes one 自然资源 sheet and one letter per entrust,
     * listing every person with an address regardless of parent city, and packs them all into a
     * single zip whose path it returns.
     */
    @Override
    public String exportZRZYData(Map<String, Object> param,
                                 List<String> list, CheckSystemSetupPojo entrust) throws Exception {
        List<File> fileList = new ArrayList<>();
        List<String> listStr = new ArrayList<>();
        int min = 0;
        int max = 0;
        SysUnitinfoListDto unitInfo = sysUnitinfoMapper.getUnitList(param).get(0);
        int validCh = param.get("validCh") != null ? Integer.parseInt(param.get("validCh").toString()) : 0;
        String strFlag = "";
        if (validCh == 1) strFlag = "ZJT-";
        for (String entrustId : list) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("entrustId", entrustId);
            paramMap.put("target", "yes");
            String liveToge = String.valueOf(param.get("liveToge"));
            if (validCh == 1) {
                if (liveToge != null && "0".equals(liveToge)) {
                    paramMap.put("liveToge", "1");
                }
                if (liveToge != null && "1".equals(liveToge) && BranchVersionEnum.HeNan.getVersion().equals(BranchCache.version)) {
                    paramMap.remove("target");//河南版本不按target过滤
                }
            }
            CheckEntrustDto ce = checkEntrustService.getEntrustById(entrustId);
            // Same entrust-number rule as exportZJBData: text after the last 〕, final character
            // dropped.
            String entrustNum = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕") + 1, ce.getFunctionNum().length() - 1);
            //最大最小委托书编号
            if (min > Integer.parseInt(entrustNum)) {
                min = Integer.parseInt(entrustNum);
            }
            if (max < Integer.parseInt(entrustNum)) {
                max = Integer.parseInt(entrustNum);
            }
            List<CheckNameListDto> cnList = null;
            if ("0".equals(ce.getCheckType())) {
                cnList = checkExportService.getByEntrustId(paramMap);
            } else if ("1".equals(ce.getCheckType())) {
                cnList = checkExportService.getKeyByEntrustId(paramMap);
                // Key-list entrusts keep only rows with isHouse set and not "0"; an empty result
                // skips the entrust.
                cnList.removeIf(s -> s.getIsHouse() == null || "0".equals(s.getIsHouse()));//如果是不是建房的则过滤掉
                if (CollectionUtils.isEmpty(cnList)) continue;
            }

            String fileName = strFlag + unitInfo.getLocateArea() + ce.getBatch() + "-" + entrustNum + "-";
            // 上级城市 -> (人员fid -> 城市)
            Map<String, Map<String, String>> fkMap = new HashMap<>();
            // 人员fid -> 该人员全部地址
            Map<String, String> fidMap = new LinkedHashMap<>();
            // Same two maps as exportZJBData: parent city → person → cities, and person → full
            // address text.
            for (int i = 0; i < cnList.size(); i++) {
                CheckNameListDto CN = cnList.get(i);
                if ("1".equals(ce.getCheckType())
                        && (CN.getIsHouse() == null || "0".equals(CN.getIsHouse()))) {
                    continue;//已建房查询时跳过非建房人员
                }
                String proDomicileAdd = "";
                if ("01".equals(CN.getTarget()) && StringUtils.isNotBlank(CN.getDomicileAdd())) {
                    proDomicileAdd = getProDomicileAdd(CN.getDomicileAdd());
                    if (StringUtils.isNotBlank(proDomicileAdd)) {
                        for (String addr : proDomicileAdd.split("，")) {
                            fkCityForefathers(fkMap, addr, CN.getPersonFid());
                        }
                    }
                }
                if (CN.getRegionNow() != null && !"".equals(CN.getRegionNow())) {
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

                String str = "";
                if (!fidMap.containsKey(CN.getPersonFid())) {
                    for (CheckNameListDto check : cnList) {
                        if (CN.getPersonFid().equals(check.getPersonFid())) {
                            String proDomicileAdd1 = "";
                            if ("01".equals(check.getTarget()) && StringUtils.isNotBlank(check.getDomicileAdd())) {
                                proDomicileAdd1 = getProDomicileAdd(check.getDomicileAdd());
                                if (StringUtils.isNotBlank(proDomicileAdd1)) {
                                    for (String addr : proDomicileAdd1.split("，")) {
                                        if (validHourseAdress(str, addr)) str = str + addr + "、";
                                    }
                                }
                            }
                            if (StringUtils.isNotBlank(check.getRegionNow())) {
                                String regionNow = check.getRegionNow().replaceAll("[,，]", "、");
                                for (String addr : regionNow.split("、")) {
                                    if (validHourseAdress(str, addr)) str = str + addr + "、";
                                }
                            }
                            if (StringUtils.isNotBlank(check.getRegionEver())) {
                                String regionEver = check.getRegionEver().replaceAll("[,，]", "、");
                                for (String addr : regionEver.split("、")) {
                                    if (validHourseAdress(str, addr)) str = str + addr + "、";
                                }
                            }
                        }
                    }
                    if (str != null && !"".equals(str)) {
                        str = str.substring(0, str.length() - 1);
                        fidMap.put(CN.getPersonFid(), str);
                    }
                }
            }
            // Count and rows cover the whole entrust here, not one city.
            List<CheckNameListDto> writeList = new ArrayList<>();
            int count = 0;
            for (String key : fidMap.keySet()) {
                String name = fidMap.get(key);
                if (liveToge != null && "0".equals(liveToge)) {//剔除同住一起的人员
                    cnList = cnList.stream().filter(e -> !"02".equals(e.getLiveToge())).filter(i -> !"06,07".contains(i.getTarget())).collect(Collectors.toList());
                }
                // Every person in fidMap is written; the liveToge "0" filter above still applies.
                for (CheckNameListDto check : cnList) {
                    if (key.equals(check.getPersonFid())) {
                        count++;
                        check.setRowNum(count);
                        check.setSex(TranslateExcelUtil.getCodeNameForCode("sex", check.getSex()));
                        StringBuffer fkCity = new StringBuffer();
                        // Joins the person's cities from every parent key found in their address
                        // text. For example parents P1 with "C1" and P2 with "C2" give "C1、C2".
                        for (String str : fkMap.keySet()) {
                            if (name.contains(str)) {
                                String fkc = getFkCity(fkMap, str, check);
                                if (StringUtils.isNotBlank(fkc)) fkCity.append(fkCity.length() > 0 ? "、" : "").append(fkc);
                            }
                        }
                        String homeAdd = StringUtil.formatterAddress(fkCity.toString());
                        check.setHouseAddr(StringUtils.isNotEmpty(homeAdd) ? homeAdd.replace("，", "、") : "");
                        check.setReportDateStr(DateUtils.format(check.getReportDate(), "yyyyMMdd"));
                        if (validCh == 1 || validCh == 2) {//拼接工作单位与职务
                            check.setUnitPosition(joinUnitAndPosition(check));
                            if (!"01".equals(check.getTarget())) {
                                check.setJobLevel("");
                                check.setRank("");
                            }
                            if (validCh == 2) {
                                // For validCh 2, entrust checkType "0" becomes "01"; otherwise the
                                // row's own value is kept.
                                check.setCheckType("0".equals(ce.getCheckType()) ? "01" : check.getCheckType());
                            }
                        }
                        writeList.add(check);
                    }
                }
            }
            String filePath = PathUtils.getClassPath() + "static" + File.separator + "checkData"
                    + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator + "自然资源";
            // For example the prefix "A13-15-" with count 6 gives .../委托查询/自然资源/A13-15-6.xls.
            filePath = filePath + File.separator + fileName + count + ".xls";
            filePath = URLDecoder.decode(filePath, "utf-8");
            filePath = requireInside(checkDataDir(), filePath);
            // 创建文件
            FileUtils.createFile(filePath);
            //模板路径
            String tempName = "exportEntrustTemp.xls";
            if (validCh == 1) {
                tempName = "exportEntrustTemp_CHPT1.xls";
            }
            if (validCh == 2) {
                tempName = "exportEntrustTemp_CHPT2.xls";
            }
            String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator
                    + "easyexcel" + File.separator + tempName;
            ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
            WriteSheet writeSheet = EasyExcel.writerSheet().build();
            excelWriter.fill(writeList, writeSheet);
            Map<String, Object> map = new HashMap<>();
            map.put("orgName", param.get("unitName"));
            map.put("contact", unitInfo.getContact());
            excelWriter.fill(map, writeSheet);
            // 将要导出的数据写入文件
            excelWriter.finish();
            //加密压缩为cc文件
            if (validCh == 1) {
                String encPath = filePath.replace(".xls", ".cc").replace(".xlsx", ".cc");
                // The stack trace is printed and the exception rethrown, so the caller still sees
                // ZipException and no missing .cc path is added to fileList.
                try {
                    List<File> files = new ArrayList<>();
                    files.add(new File(filePath));
                    CompressUtils.zipFile(files, encPath, "zzb12380");
                } catch (ZipException e) {
                    e.printStackTrace();
                    throw e;
                }
                System.out.println("生成住建部CC文件地址：" + encPath);
                fileList.add(new File(encPath));
            } else {
                System.out.println("生成住建部Excel文件地址：" + filePath);
                fileList.add(new File(filePath));
            }
            //生成委托信
            String wordPath = checkEntrustService.exportEntrustLetterHousingZRZY(ce, count, param, "");
            System.out.println("生成住建部Word文件地址：" + wordPath);
            fileList.add(new File(wordPath));
        }

        String zipPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator +
                param.get("unitName") + File.separator + "委托查询";
        zipPath = URLDecoder.decode(zipPath, "utf-8");
        zipPath = requireInside(checkDataDir(), zipPath);
        // Creates the 委托查询 folder; the zip itself goes one level deeper, under zip.
        File f = new File(zipPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        // For example minNum 1 and maxNum 9 give "1-9委托自然资源.zip".
        String zipfileName = param.get("minNum") + "-" + param.get("maxNum") + "委托" + "自然资源" + ".zip";
        String path = zipPath + File.separator + "zip" + File.separator + zipfileName;
        path = URLDecoder.decode(path, "utf-8");
        path = requireInside(zipPath + File.separator + "zip", path);
        System.out.println("开始创建住建部压缩包······");
        // Every sheet or .cc file and every letter from all entrusts goes into this one archive.
        createZip(fileList, path);
        return path;
    }


}
