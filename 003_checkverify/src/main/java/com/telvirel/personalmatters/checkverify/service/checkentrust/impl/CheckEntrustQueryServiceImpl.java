/*
 * Builds per-department export packages for review entrusts. For each entrust id it loads the
 * listed persons and filters them by the target department given in sign. It fills an EasyExcel
 * template into an .xls, optionally packs that file into a password-protected .cc archive, and
 * renders a Word entrust letter through a FreeMarker helper. After the loop, departments in the
 * total-letter list also get one summary letter, and every collected file is zipped. The caller's
 * param map is shared state: exportZipData writes contact, phone and the summary keys into it, and
 * exportTotalEntrustLetter reads those keys back.
 */
package com.telvirel.personalmatters.checkverify.service.checkentrust.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckEntrustMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustQueryService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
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
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitinfoMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring singleton whose only fields are the logger and three injected mappers, so all per-export
 * state lives in locals and the caller's param map.
 */
@Service
public class CheckEntrustQueryServiceImpl implements CheckEntrustQueryService,InitializingBean {

    private static final Logger log = LoggerFactory.getLogger(CheckEntrustQueryServiceImpl.class);

    /**
     * Only the first row returned by getUnitList(param) is used, for the unit's contact, phone and
     * locate area.
     */
    @Autowired
    private SysUnitinfoMapper sysUnitinfoMapper;

    @Autowired
    private CheckEntrustMapper checkEntrustMapper;
    /**
     * Used only by getProDomicileAdd to resolve domicile codes and their parent areas.
     */
    @Autowired
    private CCityMapper cCityMapper;

    /**
     * Key under which afterPropertiesSet registers this bean. It always returns the QuanGuo
     * version string.
     */
    public String getVersion() {
        return BranchVersionEnum.QuanGuo.getVersion();
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        this.log.debug("注入【" + getVersion() + "】" + this.getClass());
        System.out.println("注入【" + getVersion() + "】" + this.getClass());
        BranchServiceManagerUtil.putCheckEntrustQueryService(getVersion(), this);
    }

    /**
     * 导出审查委托书和Excel
     *
     * @param list 委托Id
     */
    @Override
    public Map<String, Object> exportZipData(Map<String, Object> param, List<String> list, String sign, CheckSystemSetupPojo setup) throws Exception {
        // Collects every generated file in the order it was made. If it ends up empty, no zip is
        // built and the returned map has no filePath.
        List<File> fileList = new ArrayList<>();
        // Precondition: getUnitList must return at least one row, otherwise get(0) throws before
        // any file is made.
        SysUnitinfoListDto unitInfo = sysUnitinfoMapper.getUnitList(param).get(0);
        // Written into the caller's own map, so these values stay visible to the caller after the
        // call.
        param.put("contact", unitInfo.getContact());
        param.put("phone", unitInfo.getPhone());
        // maxYear is the largest year parsed from the function numbers. checkNum counts every
        // entrust id iterated. totalNum counts only rows actually exported, across all entrusts.
        int maxYear = 0;
        int checkNum = 0;
        int totalNum = 0;
        List<String> batchList = new ArrayList<>();
        List<Date> dateList = new ArrayList<>();
        // Defaults to 0 when absent, and parseInt throws on a non-numeric value. Values 1 and 2
        // switch to the _CHPT1 or _CHPT2 templates and merge unit and position; value 1 also
        // encrypts each Excel.
        int validCh = param.get("validCh") != null ? Integer.parseInt(param.get("validCh").toString()) : 0;
        // 按经商办企业信息处理的部门
        String[] business = {"市场监管", "会计", "资产评估", "司法", "税务", "基金业协会"};
        // Departments whose exports keep only persons with business information. They also get an
        // id-card placeholder and a locate-area prefix on the zip name.
        List<String> businessList = Arrays.asList(business);
        // Holds batch numbers mapped to counts of skipped rows (市场监管 only), plus "filePath" once
        // the zip exists.
        Map<String, Object> returnMap = new HashMap<>();
        for (String entrustId : list) {
            int notInc = 0;
            // The count and the batch and date additions below happen before any filter can skip
            // this entrust. An entrust dropped for having no matching persons therefore still
            // counts in checkNum, batchList and dateList for the summary letter.
            checkNum++;
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("entrustId", entrustId);
            CheckEntrustDto ce = checkEntrustMapper.getEntrustById(entrustId);
            batchList.add(ce.getBatch());
            dateList.add(ce.getFeedbackDate());
            // Keeps the text after the last 〕 and drops the final character; for example 〔2024〕12号
            // gives 12.
            String num = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕") + 1, ce.getFunctionNum().length() - 1);
            String year = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〔") + 1, ce.getFunctionNum().lastIndexOf("〕"));
            // parseInt throws if the bracketed year is not numeric. The maximum becomes
            // letterNumberYear in the summary letter.
            if (maxYear < Integer.parseInt(year)) maxYear = Integer.parseInt(year);
            List<CheckNameListDto> cnList = null;

            // Check type "0" loads persons without department filters. Type "1" loads them through
            // getKeyByEntrustId and applies the sign filters. Any other type gives an empty list,
            // which still yields an empty Excel and a letter.
            if ("0".equals(ce.getCheckType())) {
                cnList = getByEntrustId(paramMap);
            } else if ("1".equals(ce.getCheckType())) {
                cnList = getKeyByEntrustId(paramMap);

                //保监局导出需删除非投资人数据
                if ("保监".equals(sign)) {
                    // A filter that empties the list makes the loop continue, so this entrust
                    // produces no Excel and no Word letter.
                    cnList.removeIf(s -> s.getIsInvest() == null || "0".equals(s.getIsInvest()));
                    if (CollectionUtils.isEmpty(cnList)) {
                        continue;
                    }
                }
                //市场监管等部门删除无经商信息的数据
                if (businessList.contains(sign) ) {
                    cnList.removeIf(s -> s.getIsBusiness() == null || "0".equals(s.getIsBusiness()));
                    if (CollectionUtils.isEmpty(cnList)) {
                        continue;
                    }
                }
                //移民局导出需删除无涉及数据
                if ("移民".equals(sign)) {
                    // A person is kept if any one of the pass, passport, abroad or exit flags
                    // holds a value other than null or "0".
                    cnList.removeIf(s -> (s.getIsPass() == null || "0".equals(s.getIsPass())) && (s.getIsPassport() == null || "0".equals(s.getIsPassport())) && (s.getIsAbroad() == null || "0".equals(s.getIsAbroad())) && (s.getIsExit() == null || "0".equals(s.getIsExit())));
                    if (CollectionUtils.isEmpty(cnList)) {
                        continue;
                    }
                }
                //外交部导出需删除无涉及数据
                if ("外交".equals(sign)) {
                    // A person is kept if either the emigrate or the unemigrate flag holds a value
                    // other than null or "0".
                    cnList.removeIf(s -> (s.getIsEmigrate() == null || "0".equals(s.getIsEmigrate())) && (s.getIsUnemigrate() == null || "0".equals(s.getIsUnemigrate())));
                    if (CollectionUtils.isEmpty(cnList)) {
                        continue;
                    }
                }
                //证监局屏蔽掉所有未涉及投资的相关人员
                if ("证监".equals(sign)) {
                    // Same predicate as the 保监 filter: only persons with an investment flag
                    // remain.
                    cnList.removeIf(s -> s.getIsInvest() == null || "0".equals(s.getIsInvest()));
                    if (CollectionUtils.isEmpty(cnList)) {
                        continue;
                    }
                }
                //民政局删除非婚姻登记数据
                if ("民政".equals(sign)) {
                    cnList.removeIf(s -> s.getIsMz() == null || "0".equals(s.getIsMz()));
                    if (CollectionUtils.isEmpty(cnList)) {
                        continue;
                    }
                }
            } else {
                cnList = new ArrayList<>();
            }
            // One-based serial within this entrust. It advances only for exported rows, so skipped
            // rows leave no gaps.
            int rowNum = 1;
            // Caches the joined address per personFid within this entrust, so the scan over cnList
            // runs once per person instead of once per row. An empty result is not cached and is
            // rescanned.
            Map<String, Object> fidMap = new HashMap<>();
            List<CheckNameListDto> exportList = new ArrayList<>();
            for (CheckNameListDto dto : cnList) {
                //证件号为空时填写提示文字
                if (businessList.contains(sign)){
                    // For 市场监管, 基金业协会 and 会计 the placeholder is all Chinese, so verifyIdCard is
                    // true and stripping below leaves it blank. The row is then skipped and
                    // counted in notInc. For 资产评估, 司法 and 税务 the placeholder text is exported.
                    dto.setIdCard(StringUtils.isEmpty(dto.getIdCard())||"无".equals(dto.getIdCard())?"报告人未填写":dto.getIdCard());
                }

                //市场监管/基金业协会/会计身份证中的中文处理
                if (("市场监管".equals(sign) || "基金业协会".equals(sign)||"会计".equals(sign)) && verifyIdCard(dto.getIdCard())) {
                    // Removes CJK ideographs and the listed symbols; for example
                    // 身份证110105199001011234 becomes 110105199001011234. A value of "0" is
                    // unchanged and is skipped below.
                    String idCard = dto.getIdCard().replaceAll("[\\u4e00-\\u9fa5]", "").replaceAll("[!@#$%^&*]", "");
                    //当身份证号不存在时，该条记录不导出
                    if (StringUtils.isBlank(idCard)||"0".equals(idCard)) {
                        notInc++;
                        continue;
                    }
                    dto.setIdCard(idCard);
                }
                // Counted only after the id-card check, so skipped rows are excluded from totalNum
                // and from exportList.
                totalNum++;
                dto.setRowNum(rowNum);
                // Every row is exported with card type 身份证, whatever its source value, and with
                // the report date formatted as yyyyMMdd.
                dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
                dto.setCardType("身份证");
                dto.setReportDateStr(DateUtils.format(dto.getReportDate(), "yyyyMMdd"));
                // 移民、外交、证监需填写常驻地址（户籍所在地，曾用住址，现住址）
                if ("移民".equals(sign) || "外交".equals(sign) || "证监".equals(sign)) {
                    String str = "";
                    Set<String> addrSet = new LinkedHashSet<>();
                    if (fidMap.get(dto.getPersonFid()) != null) {
                        str = fidMap.get(dto.getPersonFid()).toString();
                    } else {
                        // Scans all rows that share this row's personFid, after the department
                        // filters have run on cnList.
                        for (CheckNameListDto check : cnList) {
                            if (dto.getPersonFid().equals(check.getPersonFid())) {
                                if ("01".equals(check.getTarget()) && StringUtils.isNotBlank(check.getDomicileAdd())) {
                                    String proDomicileAdd = getProDomicileAdd(check.getDomicileAdd());
                                    if (StringUtils.isNotBlank(proDomicileAdd)) {
                                        for (String addr : proDomicileAdd.split("，")) {
                                            addrSet.add(addr);
                                        }
                                    }
                                }
                                if (StringUtils.isNotBlank(check.getRegionNow())) {
                                    for (String addr : check.getRegionNow().split("，")) {
                                        addrSet.add(addr);
                                    }
                                }
                                if (StringUtils.isNotBlank(check.getRegionEver())) {
                                    // Former regions may be separated by 、 as well as by
                                    // full-width commas, so both are normalised before splitting.
                                    String regionEver = check.getRegionEver().replaceAll("、", "，");
                                    for (String addr : regionEver.split("，")) {
                                        addrSet.add(addr);
                                    }
                                }
                            }
                        }
                        for (String addr : addrSet) {
                            str += addr + "、";
                        }
                        // Drops the trailing 、; for example a set of A and B joins to A、B、 and
                        // becomes A、B.
                        if (str != null && !"".equals(str)) {
                            str = str.substring(0, str.length() - 1);
                            fidMap.put(dto.getPersonFid(), str);
                        }
                    }
                    // Full-width commas in the formatted address become 、 to match the separator
                    // used above.
                    dto.setHouseAddr(StringUtil.formatterAddress(str).replace("，", "、"));
                }

                // 合并任职单位和职务，非本人不填职级
                if (validCh == 1 || validCh == 2) {
                    dto.setUnitPosition(joinUnitAndPosition(dto));
                    if (!"01".equals(dto.getTarget())) {
                        dto.setJobLevel("");
                        dto.setRank("");
                    }
                    if (validCh == 2) {
                        dto.setCheckType("0".equals(ce.getCheckType()) ? "01" : dto.getCheckType());
                    }
                }

                rowNum++;
                exportList.add(dto);
            }
            // Only validCh 1 yields a department prefix; otherwise the prefix is empty.
            String strFlag = getPrefix(validCh, sign);
            // Name is prefix, area, batch, function number and exported row count; for example
            // prefix GS-, area X, batch 3, number 12 and 5 rows give GS-X3-12-5.xls.
            String fileName = strFlag + unitInfo.getLocateArea() + ce.getBatch() + "-" + num + "-" + exportList.size() +".xls";
            String filePath = PathUtils.getClassPath() + "static" +
                    File.separator + "checkData" +
                    File.separator + param.get("unitName") +
                    File.separator + "委托查询" +
                    File.separator + sign +
                    File.separator + fileName;

            // The class path may carry percent-escapes, so the path is decoded before the file is
            // created.
            filePath = URLDecoder.decode(filePath, "utf-8");
            // The target file is created before EasyExcel opens it for writing.
            FileUtils.createFile(filePath);
            String tempName = getTempName(sign, validCh);
            String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator + "easyexcel" + File.separator + tempName;
            // Fills the row list and then the orgName and contact fields into the same sheet of
            // the template. finish() flushes and closes the workbook, and it must run before the
            // file is zipped.
            ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
            WriteSheet writeSheet = EasyExcel.writerSheet().build();
            excelWriter.fill(exportList, writeSheet);
            Map<String, Object> map = new HashMap<>();
            map.put("orgName", param.get("unitName"));
            map.put("contact", unitInfo.getContact());
            excelWriter.fill(map, writeSheet);
            excelWriter.finish();
            // With validCh 1 only the .cc archive, made with a fixed password, goes into fileList;
            // the plain .xls stays on disk but is left out of the package. A ZipException is
            // printed and rethrown, which aborts the whole export.
            if (validCh == 1) {
                String encPath = filePath.replace(".xls", ".cc").replace(".xlsx", ".cc");
                try {
                    List<File> listTemp = new ArrayList<File>();
                    listTemp.add(new File(filePath));
                    CompressUtils.zipFile(listTemp, encPath, "ZIP_PASSWORD_PLACEHOLDER");
                } catch (ZipException e) {
                    e.printStackTrace();
                    throw e;
                }
                System.out.println("生成" + sign + "CC文件地址：" + encPath);
                fileList.add(new File(encPath));
            } else {
                System.out.println("生成" + sign + "Excel文件地址：" + filePath);
                fileList.add(new File(filePath));
            }
            // The per-entrust letter gets this entrust's exported row count as its checkNum.
            String wordPath = exportEntrustLetterCheck(ce, setup, exportList.size(), param, sign);
            System.out.println("生成" + sign + "Word文件地址：" + wordPath);
            if (wordPath != null) fileList.add(new File(wordPath));
            //出现证件号为空的情况，在方法结束后做提醒
            if ("市场监管".equals(sign) && notInc>0){
                returnMap.put(ce.getBatch(), notInc);
            }
        }
        // One zip folder per unit, shared by all departments, created on first use.
        String zipPath = PathUtils.getClassPath() + "static" +
                File.separator + "checkData" +
                File.separator + param.get("unitName") +
                File.separator + "委托查询" + File.separator + "zip";
        zipPath = URLDecoder.decode(zipPath, "utf-8");
        File f = new File(zipPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        String locateArea = "";
        String zipfileName = "";
        // For business departments the zip name starts with the login user's translated locate
        // area. This prefix is left blank when the area translates to 中央.
        if (businessList.contains(sign)) {
            LoginUser user = AuthUtil.getUser();
            locateArea = StringUtils.isEmpty(user.getUnit().getLocateArea())
                    ?
                    "" : TranslateUtil.getCodeNameForCode("locateArea", user.getUnit().getLocateArea());
            locateArea = "中央".equals(locateArea) ? "" : locateArea;
        }
        // Under the ShanXi branch version, 证监 zips use a shan_ prefix with the current year
        // instead of the area prefix.
        if(BranchVersionEnum.ShanXi.getVersion().equals(BranchCache.version)&&"证监".equals(sign)){
            zipfileName = "shan_"+ Calendar.getInstance().get(Calendar.YEAR) + "_" + param.get("minNum") + "-" + param.get("maxNum") + "委托" + sign + ".zip";
        }else{
            zipfileName = locateArea  + param.get("minNum") + "-" + param.get("maxNum") + "委托" + sign + ".zip";
        }

        // If every entrust was filtered out, or the list was empty, the map is returned without
        // filePath.
        if (fileList.size() > 0) {
            List<String> totalLetterList = getTotalLetterList();
            // The list holds all eleven department signs, so any sign outside it gets no summary
            // letter.
            if (totalLetterList.contains(sign)){
                param.put("letterNumberPost", setup.getOrgan());
                param.put("letterNumberYear", String.valueOf(maxYear));
                param.put("checkNum", checkNum);
                param.put("totalNum", totalNum);
                // Collections.max and min need every entrust in the loop to have a non-null
                // feedback date and batch. Batches compare by length and then as strings, so 9
                // sorts before 10.
                Comparator<String> batchOrder = Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder());
                // The summary letter shows the latest feedback date among all iterated entrusts.
                param.put("feedBackDate", Collections.max(dateList));
                // With several entrusts the letter number and batch become ranges, such as 1-4.
                // With one entrust they are maxNum and that single batch.
                if (checkNum > 1) {
                    param.put("letterNumberLast", param.get("minNum") + "-" + param.get("maxNum"));
                    param.put("batchNumber", Collections.min(batchList, batchOrder) + "-" + Collections.max(batchList, batchOrder));
                } else {
                    param.put("letterNumberLast", param.get("maxNum"));
                    param.put("batchNumber", Collections.max(batchList));
                }
                // Used as the summary letter's file name prefix in exportTotalEntrustLetter.
                param.put("letterName", param.get("minNum") + "-" + param.get("maxNum"));
                String wordPath = exportTotalEntrustLetter(setup, param, sign);
                System.out.println("生成" + sign + "总函文件地址：" + wordPath);
                if (wordPath != null) fileList.add(new File(wordPath));
            }
            String path = zipPath + File.separator + zipfileName;
            path = URLDecoder.decode(path, "utf-8");
            System.out.println("开始创建" + sign + "压缩包······");
            // The final package is zipped without a password and holds the Excel or .cc files, the
            // letters and any summary letter.
            CompressUtils.zipFile(fileList, path);
            returnMap.put("filePath", path);
            return returnMap;
        }
        return returnMap;
    }

    /* 获取excel数据文件名前缀标识 */
    private String getPrefix(int validCh, String sign) {
        // Returns an empty prefix unless validCh is 1; for example 民政 with validCh 1 gives MZ-,
        // and an unlisted sign gives "".
        String strFlag = "";
        if (validCh == 1) {
            switch (sign) {
                case "保监":
                    strFlag = "BJ-";
                    break;
                case "市场监管":
                    strFlag = "GS-";
                    break;
                case "移民":
                    strFlag = "YM-";
                    break;
                case "证监":
                    strFlag = "ZJ-";
                    break;
                case "会计":
                    strFlag = "KJ-";
                    break;
                case "基金业协会":
                    strFlag = "JX-";
                    break;
                case "税务":
                    strFlag = "SW-";
                    break;
                case "司法":
                    strFlag = "LS-";
                    break;
                case "资产评估":
                    strFlag = "ZC-";
                    break;
                case "民政":
                    strFlag = "MZ-";
                    break;
                case "外交":
                    strFlag = "WJ-";
                    break;
                default:
                    break;
            }
        }
        return strFlag;
    }

    /**
     * 获取总函列表
     */
    public List<String> getTotalLetterList() {
        // Builds a new fixed-size list on each call.
        String[] totalLetter = {"保监", "市场监管", "证监", "会计", "资产评估", "司法", "税务", "基金业协会", "民政", "移民", "外交"};
        return Arrays.asList(totalLetter);
    }

    /**
     * 导出审查委托函Word
     */
    public String exportEntrustLetterCheck(CheckEntrustDto checkEntrust, CheckSystemSetupPojo setup, int checkNum, Map<String, Object> param, String sign) throws Exception {
        // The sign is mapped to an export type code, which then selects the letter template, the
        // title and the department description.
        String exportType = CheckEntrustServiceImpl.ExportType.getCode(sign);
        String templateName = CheckEntrustServiceImpl.ExportType.getTemplateName(exportType);
        String realPath = PathUtils.getDecodedClassPath();
        String filePath = null;
        // Relative to realPath, so the letter lands in the same department folder as the Excel
        // file.
        String fileDir = "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator + sign;
        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        // Sliced the same way as num in exportZipData, so the letter number matches the Excel file
        // name.
        String functionNumLast = checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〕") + 1, checkEntrust.getFunctionNum().length() - 1);
        Map<String, Object> dataMap = new HashMap<String, Object>();
        // Takes the text between the last 〔 and the last 〕, as line 111 does. For example
        // 〔2024〕12号 and X〔2024〕12号 both give 2024.
        dataMap.put("letterNumberYear", checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〔") + 1, checkEntrust.getFunctionNum().lastIndexOf("〕")));
        dataMap.put("letterNumberLast", functionNumLast);
        dataMap.put("entrustTitle", getEntrustTitle(setup, exportType));
        dataMap.put("checkNum", checkNum);
        dataMap.put("feedBackDate", checkEntrust.getFeedbackDate());
        dataMap.put("batchNumber", checkEntrust.getBatch());
        dataMap.put("unitName", param.get("unitName"));
        // Year, month and day without zero padding, in Chinese date form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
        dataMap.put("currentDate", sdf.format(new Date()));
        dataMap.put("deptName", getDeptName(exportType));
        // File name is batch, a dash, the number and the export type's name; for example batch 3
        // and number 12 give 3-12 followed by that name and .doc.
        filePath = doc.createDoc(dataMap, realPath, templateName, fileDir, checkEntrust.getBatch() + "-" + functionNumLast + CheckEntrustServiceImpl.ExportType.getName(exportType) + ".doc");
        return filePath;
    }

    /**
     * 导出总委托函
     */
    public String exportTotalEntrustLetter(CheckSystemSetupPojo setup, Map<String, Object> param, String sign) throws Exception {
        // Uses the total-letter template for the export type. All numbers come from the keys
        // exportZipData wrote into param.
        String exportType = CheckEntrustServiceImpl.ExportType.getCode(sign);
        String templateName = CheckEntrustServiceImpl.ExportType.getTotalTemplateName(exportType);
        String realPath = PathUtils.getDecodedClassPath();
        String filePath = null;
        String fileDir = "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator + sign;
        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("letterNumberPost", param.get("letterNumberPost"));
        dataMap.put("letterNumberYear", param.get("letterNumberYear"));
        dataMap.put("letterNumberLast", param.get("letterNumberLast"));
        String entrustTitle = "";
        // 市场监管 uses a fixed addressee title; every other sign takes its title from the setup
        // record.
        if ("市场监管".equals(sign)) {
            entrustTitle = "国家市场监督管理总局登记注册局";
        } else {
            entrustTitle = getEntrustTitle(setup, exportType);
        }
        dataMap.put("entrustTitle", entrustTitle);
        dataMap.put("checkNum", param.get("checkNum"));
        dataMap.put("totalNum", param.get("totalNum"));
        dataMap.put("feedBackDate", param.get("feedBackDate"));
        dataMap.put("batchNumber", param.get("batchNumber"));
        dataMap.put("unitName", param.get("unitName"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
        dataMap.put("currentDate", sdf.format(new Date()));
        dataMap.put("deptName", getDeptName(exportType));
        // For example minNum 1 and maxNum 4 give the file name 1-4委托函.doc.
        filePath = doc.createDoc(dataMap, realPath, templateName, fileDir, param.get("letterName") + "委托函.doc");
        return filePath;
    }

    public List<CheckNameListDto> getByEntrustId(Map<String, Object> param) {
        // When the map has an attachSpouse key (any value), rows with target 04 or 05 are passed
        // to attachSjSpouse as liberi. The spouses it returns are appended, and the list is
        // re-sorted by basicinfoId descending and then by target ascending. Without spouse rows,
        // the mapper's order is kept.
        List<CheckNameListDto> cnList = checkEntrustMapper.getByEntrustId(param);
        /* 查询直系亲属的配偶信息 */
        if (param.containsKey("attachSpouse") && !CollectionUtils.isEmpty(cnList)) {
            List<CheckNameListDto> liberi = cnList.stream().filter(s -> "04".equals(s.getTarget()) || "05".equals(s.getTarget())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(liberi)) {
                param.put("liberi", liberi);
                List<CheckNameListDto> list = checkEntrustMapper.attachSjSpouse(param);
                if (!CollectionUtils.isEmpty(list)) {
                    cnList.addAll(list);
                    return cnList.stream().sorted(Comparator.comparing(CheckNameListDto::getBasicinfoId).reversed().thenComparing(CheckNameListDto::getTarget)).collect(Collectors.toList());
                }
            }
        }
        return cnList;
    }

    public List<CheckNameListDto> getKeyByEntrustId(Map<String, Object> param) {
        // Same flow as getByEntrustId, but spouses come from attachSpouse. The "liberi" key is
        // added to the caller's map.
        List<CheckNameListDto> cnList = checkEntrustMapper.getKeyByEntrustId(param);
        /* 查询直系亲属的配偶信息 */
        if (param.containsKey("attachSpouse") && !CollectionUtils.isEmpty(cnList)) {
            List<CheckNameListDto> liberi = cnList.stream().filter(s -> "04".equals(s.getTarget()) || "05".equals(s.getTarget())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(liberi)) {
                param.put("liberi", liberi);
                List<CheckNameListDto> list = checkEntrustMapper.attachSpouse(param);
                if (!CollectionUtils.isEmpty(list)) {
                    cnList.addAll(list);
                    return cnList.stream().sorted(Comparator.comparing(CheckNameListDto::getBasicinfoId).reversed().thenComparing(CheckNameListDto::getTarget)).collect(Collectors.toList());
                }
            }
        }
        return cnList;
    }

    /* 合并任职单位和职务 */
    public String joinUnitAndPosition(CheckNameListDto dto) {
        // A null dto yields an empty string; otherwise the joining is left to
        // CheckVerifyUtils.parallelJoin.
        String ret = "";
        if (dto != null) {
            ret = CheckVerifyUtils.parallelJoin(dto.getWorkUnit(), dto.getPosition());
        }
        return ret;
    }

    /* 获取excel模板名 */
    public String getTempName(String sign, int validCh) {
        // 保监 and any unlisted sign keep the default. Later checks override earlier ones, and 会计
        // switches to the SCJG template when validCh is 1 or 2. For example 会计 with validCh 1
        // gives exportSCJGTemp_CHPT1.xls, and 民政 with validCh 0 gives exportMZTemp.xls.
        String tempName = "exportBJTemp";
        if ("移民".equals(sign) || "外交".equals(sign) || "证监".equals(sign)) {
            tempName = "exportEntrustTemp";
        }
        if ("市场监管".equals(sign) || "资产评估".equals(sign) || "司法".equals(sign) || "基金业协会".equals(sign)) {
            tempName = "exportSCJGTemp";
        }
        if ("会计".equals(sign)) {
            tempName = "exportKJTemp";
            /* 会计使用市场监管模板 */
            if (validCh == 1 || validCh == 2) {
                tempName = "exportSCJGTemp";
            }
        }
        if ("税务".equals(sign)) {
            tempName = "exportSWTemp";
        }
        if ("民政".equals(sign)) {
            tempName = "exportMZTemp";
        }

        if (validCh == 1) {
            tempName += "_CHPT1";
        }

        if (validCh == 2) {
            tempName += "_CHPT2";
        }

        return tempName + ".xls";
    }

    /**
     * 获取审查函标题
     */
    public String getEntrustTitle(CheckSystemSetupPojo setup, String exportType) {
        // Picks the addressee name configured in the setup record for the export type. An unknown
        // code returns an empty string.
        String entrustName = "";
        switch (exportType) {
            case "business":
                entrustName = setup.getBusinessName();
                break;
            case "diplomacy":
                entrustName = setup.getDiplomacyName();
                break;
            case "housing":
                entrustName = setup.getHousingName();
                break;
            case "insurance":
                entrustName = setup.getInsuranceName();
                break;
            case "police":
                entrustName = setup.getPoliceName();
                break;
            case "securities":
                entrustName = setup.getSecuritiesName();
                break;
            case "finance":
                entrustName = setup.getFinanceName();
                break;
            case "assets":
                entrustName = setup.getAssetsName();
                break;
            case "judicial":
                entrustName = setup.getJudicialName();
                break;
            case "tax":
                entrustName = setup.getTaxName();
                break;
            case "fund":
                entrustName = setup.getFundName();
                break;
            case "mz":
                entrustName = setup.getMcaName();
                break;
            default:
                break;
        }
        return entrustName;
    }

    /**
     * 获取审查部门信息
     */
    public String getDeptName(String exportType) {
        // insurance, securities and housing have no case here, so they return an empty string, as
        // do unknown codes.
        String deptName = "";
        switch (exportType) {
            case "business":
                deptName = "经商办企业情况";
                break;
            case "finance":
                deptName = "开办会计师事务所及从业情况";
                break;
            case "assets":
                deptName = "开办资产评估机构及从业情况";
                break;
            case "judicial":
                deptName = "开办律师事务所及从业情况";
                break;
            case "tax":
                deptName = "开办税务师事务所及从业情况";
                break;
            case "fund":
                deptName = "投资私募股权投资基金和投资私募股权投资基金管理人情况";
                break;
            case "mz":
                deptName = "婚姻情况";
                break;
            case "police":
                deptName = "因私出国（境）证件、因私出入境记录及移居国（境）外的情况线索";
                break;
            case "diplomacy":
                deptName = "来华签证、证件境外换发及移居国（境）外的情况线索";
                break;
            default:
                break;
        }
        return deptName;
    }

    public String getProDomicileAdd(String domicileAdd) {
        // Returns an empty string when the code is not found. An input equal to the area's full
        // name is replaced by its code. Area type 5 yields the parent code, a full-width comma and
        // the input; type 6 yields only the parent code; other types yield the input. The caller
        // splits the result on full-width commas.
        String proDomicileAdd = "";
        CCityPojo pojo = cCityMapper.getByCode(domicileAdd);
        if (pojo != null) {
            if (domicileAdd.equals(pojo.getFullName()) && !domicileAdd.equals(pojo.getCode())){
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
     * 验证身份证号
     */
    public static boolean verifyIdCard(String idCard) {
        // True when the value is "0" or contains a CJK ideograph; for example 身份证123 is true and
        // 123 is false. Null, or a value starting with 军 or 成, returns false, so such values are
        // exported unchanged.
        if (idCard == null) return false;
        if (idCard.startsWith("军") || idCard.startsWith("成")) return false;
        if ("0".equals(idCard)) return true;
        String regex = "[\\u4e00-\\u9fa5]+";
        return idCard.matches(".*" + regex + ".*");
    }
}
