/*
 * Produces the export files for check-and-verify work: Excel sheets filled from EasyExcel
 * templates, a FreeMarker Word letter, an XML report file and a zipped .cc package. It also offers
 * thin query pass-throughs to several mappers. The Excel exports read person rows from
 * checkNameLiskeyMapper, turn code fields into display text and resolve a target path under
 * static/checkExport, which ensureWithin rejects if it escapes that directory; only then is a
 * template filled. The XML export runs createXmlData, which dispatches through createDocumentType
 * to one of two dom4j document builders and writes the result to disk. Batch numbers come from a
 * per-unit, per-year counter in checkSystemSetupMapper, read and advanced under a lock on this
 * instance.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckEntrustMapper;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckExportNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckTypeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.ExcelExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckExportService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHyService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.ReadAndWriteDoc_FreeMaker;
import com.telvirel.personalmatters.common.easyexcel.ExcelMergeUtil;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitinfoMapper;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class CheckExportServiceImpl implements CheckExportService {

    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;
    @Autowired
    private SysUnitinfoMapper sysUnitinfoMapper;
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
    @Autowired
    private CheckNameListMapper checkNameListMapper;
    @Autowired
    private CheckEntrustMapper checkEntrustMapper;
    @Autowired
    private CheckBasicinfoMapper checkBasicinfoMapper;
    @Autowired
    private CheckBatchMapper checkBatchMapper;
    /**
     * Holds the per-unit, per-year sequence that the three batch-number methods read, and that two
     * of them advance.
     */
    @Autowired
    private CheckSystemSetupMapper checkSystemSetupMapper;
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    @Autowired
    private CCityMapper cCityMapper;
    /**
     * Used only by createNineCC, to choose between the Nine and Ten export types.
     */
    @Autowired
    private CheckCompareHyService checkCompareHyService;

    /**
     * 导出查询委托函Excel
     */
    @Override
    public String exportWTHExcel(Map<String, Object> param) throws IOException {
        // param must carry maxSecurityClass, or toString throws a NullPointerException; the prefix
        // it yields starts every file name this export writes.
        String fileName = SecurityUtil.prefix(param.get("maxSecurityClass").toString()) + "查询委托函";
        List<CheckSchemeKeyPojo> csk = checkSchemeKeyMapper.getBySchemeKeyId(param);
        // The scheme query must return at least one row, because get(0) has no empty-list guard.
        String postLetterNumber = csk.get(0).getPostLetterNumber();
        if (StringUtils.isNotEmpty(postLetterNumber)) {
            fileName += postLetterNumber;
            // A hyphen is inserted right after the first "】" in the name, so "A】B" becomes "A】-B".
            // If the name has no "】", indexOf gives -1, substring(0, 0) is empty, and the hyphen
            // lands at the very start.
            fileName = fileName.substring(0, fileName.indexOf("】") + 1) + "-" + fileName.substring(fileName.indexOf("】") + 1);
        }
        List<CheckNameKeyDto> listExport = checkNameLiskeyMapper.getCheckNameKeyList(param);
        // The head count is the number of rows returned, so a person listed on several rows is
        // counted once per row.
        fileName += "(查询对象" + listExport.size() + "人).xls";
        // Unlike exportJBXXExcel, every row gets its own running number, even when several rows
        // share a basicinfoId.
        int i = 1;
        // Caches the joined address text per basicinfoId, so later rows of the same person skip
        // the full rescan below.
        Map<String, String> addrMap = new HashMap<>();
        for (CheckNameKeyDto dto : listExport) {
            dto.setRowNum(i);
            dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
            String str = "";
            // A LinkedHashSet keeps the order in which addresses are first seen and drops repeats.
            // For example, regionNow "A，B" and regionEver "B，C" collect as A, B, C.
            Set<String> addrSet = new LinkedHashSet<>();
            if (addrMap.get(dto.getBasicinfoId()) != null) {
                str = addrMap.get(dto.getBasicinfoId());
            } else {
                // Scans the whole list, so the address text merges every row that belongs to the
                // same person, not only the current row.
                for (CheckNameKeyDto check : listExport) {
                    if (dto.getBasicinfoId().equals(check.getBasicinfoId())) {
                        if ("01".equals(check.getTarget()) && StringUtils.isNotBlank(check.getDomicileAdd())) { //本人需要加入户籍地信息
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
                            for (String addr : check.getRegionEver().split("，")) {
                                addrSet.add(addr);
                            }
                        }
                    }
                }
                // Joins with "、" and then strips the trailing separator. Continuing the example,
                // A, B, C becomes "A、B、C".
                for (String addr : addrSet) {
                    str += addr + "、";
                }
                if (str != null && !"".equals(str)) {
                    if (str.contains("、")) {
                        str = str.substring(0, str.length() - 1);
                    }
                    // Only non-empty results are cached, so a person with no addresses has their
                    // group scanned again on each of their rows.
                    addrMap.put(dto.getBasicinfoId(), str);
                }
            }
            dto.setHouseAddr(str.replace("，", "、"));
            // Strips dashes, so a yyyy-MM-dd date becomes yyyyMMdd. A null reportDate would throw
            // here.
            dto.setReportDate(dto.getReportDate().replaceAll("-", ""));
            i++;
        }

        // The base directory is URL-decoded the same way as the file path, so both sides of the
        // containment check are compared in the same form.
        String exportDir = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + "checkExport", "utf-8");
        String filePath = PathUtils.getClassPath() + "static" + File.separator + "checkExport" + File.separator + param.get("unitName") + File.separator + fileName;
        // Decoding happens before the check, so ensureWithin inspects the exact path that is later
        // written, including any ".." that came in through unitName.
        filePath = URLDecoder.decode(filePath, "utf-8");
        ensureWithin(exportDir, filePath);
        // The file is created with its permissions before EasyExcel opens it for writing.
        FileUtils.createNewPermittedFile(filePath);

        String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator + "easyexcel" + File.separator + "exportWorkByYearTemp.xls";

        ExcelWriter excelWriter = EasyExcel.write(filePath)
                .withTemplate(tempPath)
                .build();
        WriteSheet writeSheet = EasyExcel.writerSheet()
                .build();

        // The list fills the repeating row placeholders of the template, and the map below fills
        // the single orgName and contact placeholders on the same sheet.
        excelWriter.fill(listExport, writeSheet);

        Map<String, Object> map = new HashMap<>();
        map.put("orgName", param.get("unitName"));
        // The unit query must return at least one row, or get(0) throws.
        SysUnitinfoListDto unitInfo = sysUnitinfoMapper.getUnitList(param).get(0);
        map.put("contact", unitInfo.getContact());
        excelWriter.fill(map, writeSheet);
        // finish writes the workbook and closes the file; without it the output is left
        // incomplete.
        excelWriter.finish();
        return filePath;
    }


    /**
     * 导出核实信息委托函
     *
     * @param param 存放需要导出的数据对象
     */
    @Override
    public String exportCheckInfoEntrustLetter(Map<String, Object> param)
            throws IllegalArgumentException, IOException {
        // Class paths may come URL-encoded, for example with spaces as escapes, so the path is
        // decoded before it is used on disk.
        String realPath = PathUtils.getClassPath();
        realPath = URLDecoder.decode(realPath, "utf-8");
        String filePath = null;
        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        // The current year is put into the caller's map, and the entrust lookup and the scheme and
        // count queries below all read that same map.
        param.put("year", year);
        CheckExport checkExport = checkEntrustMapper.selEntrustByUnitId(param);

        Map<String, Object> dto_queryParam = new HashMap<>();
        dto_queryParam.put("userId", param.get("userId"));
        // The population for the rate is counted for the previous year with checkType 1, while the
        // entrust letter itself is keyed to the current year.
        dto_queryParam.put("year", Integer.valueOf(year) - 1);
        dto_queryParam.put("checkType", 1);
        // When no entrust record exists for the unit and year, nothing is written and the method
        // returns null.
        if (null != checkExport) {
            List<CheckSchemeKeyPojo> listExport = checkSchemeKeyMapper.getBySchemeKeyId(param);
            int checkNum = checkNameLiskeyMapper.getQueryCount(param);
            // An empty scheme list gives an empty check type and an empty letter number instead of
            // an exception.
            String keyCheckType = !CollectionUtils.isEmpty(listExport) ? TranslateUtil.getCodeNameForCode("signCheckType", listExport.get(0).getKeyCheckType()) : "";
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("keyCheckType", keyCheckType);
            dataMap.put("organ", checkExport.getOrgan());
            dataMap.put("letterNum", !CollectionUtils.isEmpty(listExport) ? listExport.get(0).getLetterNumber() : "");
            dataMap.put("assistUnit", checkExport.getAssistUnit());
            dataMap.put("checkNum", checkNum);
            dataMap.put("unitName", param.get("unitName"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
            dataMap.put("currentDate", sdf.format(new Date()));
            int peopleCount = iBasicinfoMapper.getTotalCount(dto_queryParam);
            // The check count is multiplied by 100 and then passed, with the previous year's
            // total, to ConsDataHandler.getAvg; its plain-string result fills checkRate.
            Integer checkPeople = (Integer) dataMap.get("checkNum") * 100;
            BigDecimal checkPeopleBigDec = BigDecimal.valueOf(checkPeople);
            BigDecimal avg = ConsDataHandler.getAvg(peopleCount, checkPeopleBigDec);
            dataMap.put("checkRate", avg.toPlainString());
            String docDir = "static" + File.separator + "checkData" + File.separator + param.get("unitName");
            String docName = SecurityUtil.prefix(param.get("maxSecurityClass").toString()) + keyCheckType + "个人有关事项报告核实信息查询委托函.doc";
            // The target is checked against static/checkData before createDoc writes under
            // realPath, so a unitName holding ".." cannot place the letter elsewhere.
            ensureWithin(realPath + "static" + File.separator + "checkData", realPath + docDir + File.separator + docName);
            // Renders the checkInfoEntrustLetterNew3.ftl template with dataMap and returns the
            // path of the document it wrote.
            filePath = doc.createDoc(dataMap, realPath, "checkInfoEntrustLetterNew3.ftl", docDir, docName);
        }
        return filePath;
    }

    /**
     * 导出抽查核实对象基本信息情况表
     *
     * @param param 存放需要导出的数据对象
     */
    @Override
    public String exportJBXXExcel(Map<String, Object> param) throws IOException {
        List<CheckSchemeKeyPojo> csk = checkSchemeKeyMapper.getBySchemeKeyId(param);
        String fileName = SecurityUtil.prefix(param.get("maxSecurityClass").toString()) + TranslateExcelUtil.getCodeNameForCode("signCheckType", csk.get(0).getKeyCheckType()) + "抽查核实对象基本信息情况表.xls";
        // The rows must arrive grouped by person for the column-0 merge to join a person's cells,
        // since numbering alone does not reorder them.
        List<CheckNameKeyDto> listExport = checkNameLiskeyMapper.getCheckNameKeyList(param);
        int i = 1;
        // Maps each basicinfoId to the number it got on first sight, so all rows of one person
        // share a number. For example, ids A, A, B, A are numbered 1, 1, 2, 1.
        Map<String, Integer> numMap = new HashMap<String, Integer>();
        for (CheckNameKeyDto dto : listExport) {
            if (numMap.containsKey(dto.getBasicinfoId())) {
                dto.setRowNum(numMap.get(dto.getBasicinfoId()));
            } else {
                dto.setRowNum(i);
                numMap.put(dto.getBasicinfoId(), i);
                i++;
            }
            dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
            // The domicile is shown only on rows whose target is "01", formatted through
            // StringUtil.formatterAddress; every other row gets an empty string.
            dto.setDomicileAdd("01".equals(dto.getTarget()) ? (StringUtils.isNotEmpty(dto.getDomicileAdd())) ? StringUtil.formatterAddress(dto.getDomicileAdd()) : "" : "");
            dto.setRegionNow(StringUtils.isNotEmpty(dto.getRegionNow()) ? dto.getRegionNow().replace("，", "、") : "");
            dto.setRegionEver(StringUtils.isNotEmpty(dto.getRegionEver()) ? dto.getRegionEver().replace("，", "、") : "");
            // The live-together column is translated only for targets "04" and "05"; other rows
            // get an empty value.
            dto.setLiveToge(("04".equals(dto.getTarget()) || "05".equals(dto.getTarget())) ? TranslateExcelUtil.getCodeNameForCode("liveToge", StringUtils.isNotEmpty(dto.getLiveToge()) ? dto.getLiveToge() : "") : "");
            // The target is translated last, because the lines above compare it against raw codes
            // such as "01" and "04", which would no longer match afterwards.
            dto.setTarget(TranslateExcelUtil.getCodeNameForCode("relation", dto.getTarget()));
            dto.setReportDate(dto.getReportDate().replaceAll("-", ""));
        }
        String exportDir = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + "checkExport", "utf-8");
        String filePath = PathUtils.getClassPath() + "static" + File.separator + "checkExport" + File.separator + param.get("unitName") + File.separator + fileName;
        filePath = URLDecoder.decode(filePath, "utf-8");
        ensureWithin(exportDir, filePath);
        FileUtils.createNewPermittedFile(filePath);
        String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator + "easyexcel" + File.separator + "exportWorkByYearInfoTemp.xls";
        // Column 0, the shared row number, is the one ExcelMergeUtil is registered to merge.
        int[] mergeColumeIndex = {0};
        // 设置从哪一行之后开始合并
        int mergeRowIndex = 3;
        ExcelWriter excelWriter = EasyExcel.write(filePath)
                .withTemplate(tempPath)
                .build();
        WriteSheet writeSheet = EasyExcel.writerSheet().
                registerWriteHandler(new ExcelMergeUtil(mergeRowIndex, mergeColumeIndex)).
                build();
        excelWriter.fill(listExport, writeSheet);
        Map<String, Object> map = new HashMap<>();
        map.put("orgName", param.get("unitName"));
        SysUnitinfoListDto unitInfo = sysUnitinfoMapper.getUnitList(param).get(0);
        map.put("contact", unitInfo.getContact());
        excelWriter.fill(map, writeSheet);
        excelWriter.finish();
        return filePath;
    }

    /**
     * 创建xml文档内容
     *
     * @param param 存放需要导出的数据对象
     */
    @Override
    public Map<String, Object> createXmlData(Map<String, Object> param, List<String> list)
            throws IllegalArgumentException, IllegalAccessException, IOException {
        Writer out = null;
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> result = new HashMap<>();
        // The export root is decoded before use; unitName and the file name are appended below and
        // then checked with ensureWithin.
        String path = PathUtils.getClassPath() + "static" + File.separator + "checkExport" + File.separator;
        path = URLDecoder.decode(path, "utf-8");
        String dirPath = File.separator + param.get("unitName") + File.separator;
        String filePath = param.get("fileName").toString();
        try {
            // typeNum picks the builder. Only the typeNum 1 builder returns maxSecurityClass, so
            // only that path prefixes the file name.
            result = createDocumentType(param, list);
            if (result.get("maxSecurityClass") != null) {
                filePath = SecurityUtil.prefix(result.get("maxSecurityClass").toString()) + param.get("fileName");
            }
            // The doubled separators produced by this concatenation are collapsed by
            // getCanonicalPath inside the check, so containment is judged on the normalized path.
            ensureWithin(path, path + File.separator + dirPath + filePath);
            FileUtils.mkPermittedDirs(path + File.separator + dirPath);
            // The writer's encoding matches the one declared by the OutputFormat below, so the XML
            // header agrees with the bytes written.
            out = new OutputStreamWriter(new FileOutputStream(path + File.separator + dirPath + filePath), "UTF-8");
            OutputFormat format = OutputFormat.createPrettyPrint();
            format.setEncoding("UTF-8");
            XMLWriter writer = new XMLWriter(out, format);
            writer.write(result.get("document"));
        } catch (IOException e) {
            // Only IOException is caught; IllegalAccessException and other errors from building
            // the document reach the caller.
            e.printStackTrace();
            map.put("success", false);
        } finally {
            // If the failure came before the writer was opened, map holds only success=false, with
            // no path, filename or count.
            if (out != null) {
                try {
                    out.close();
                    // The result fields are filled only when the writer was opened and then closed
                    // without error; success stays false if the write itself failed.
                    map.putIfAbsent("success", true);
                    map.put("path", dirPath + filePath);
                    map.put("filename", result.get("filename"));
                    map.put("count", result.get("count"));
                    map.put("maxSecurityClass", result.get("maxSecurityClass"));
                } catch (IOException e) {
                    e.printStackTrace();
                    map.put("success", false);
                }
            }
        }
        // Permissions are set only after a successful write and close, so a failed or partial file
        // is left as it is.
        if (Boolean.TRUE.equals(map.get("success"))) {
            FileUtils.setPermissions(path + File.separator + dirPath + filePath);
        }
        return map;
    }

    /**
     * Throws IOException when the canonical target does not lie strictly inside the canonical base
     * directory.
     */
    private static void ensureWithin(String baseDir, String filePath) throws IOException {
        // getCanonicalPath resolves "." and ".." segments and symbolic links, so an escape written
        // as "sub/../../x" is caught after resolution.
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(filePath).getCanonicalPath();
        // Appending the separator stops a sibling with the same prefix from passing; for example,
        // base /a/export does not accept /a/exportX/f. A target equal to the base itself is
        // rejected as well.
        if (!target.startsWith(base + File.separator)) {
            throw new IOException("Path outside export directory: " + filePath);
        }
    }

    /**
     * 按年份查询导出数据
     *
     * @param param 存放需要导出的对象数据
     */
    @Override
    public List<CheckExport> selDataByYear(Map<String, Object> param) {
        return checkNameListMapper.selDataByYear(param);
    }

    /**
     * 生成文档类型
     *
     * @param param 存放需要导出的对象数据
     */
    public Map<String, Object> createDocumentType(Map<String, Object> param, List<String> list)
            throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> map = null;
        // typeNum must be present and numeric. Any value other than 1 or 2 leaves the result null.
        int typeNum = Integer.parseInt(param.get("typeNum").toString());
        if (typeNum == 1) {
            map = createDocumentById(param);
        } else if (typeNum == 2) {
            map = createDocumentByEntrustId(param, list);
        }
        return map;
    }

    /**
     * 生成重点对象的文档类型
     *
     * @param param 存放需要导出的对象数据
     */
    public Map<String, Object> createDocumentById(Map<String, Object> param)
            throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        // When the unit query is empty, a blank DTO stands in, so contact and phone fall back to
        // empty strings.
        List<SysUnitinfoListDto> list = sysUnitinfoMapper.getUnitList(param);
        SysUnitinfoListDto ul = new SysUnitinfoListDto();
        if (list.size() > 0) {
            ul = list.get(0);
        }
        List<CheckSchemeKeyPojo> csk = checkSchemeKeyMapper.getBySchemeKeyId(param);
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        Element head = root.addElement("head");
        ExcelExport excel = new ExcelExport();
        // dataVersion is optional and becomes null when absent. The keys read with toString below
        // are required, because a missing one throws a NullPointerException.
        excel.setDataVersion(param.get("dataVersion") == null ? null : String.valueOf(param.get("dataVersion")));
        excel.setSysVersion(param.get("sysVersion").toString());
        // The first scheme row supplies the entrust number, so the scheme query must return at
        // least one row.
        excel.setEntrustNum(csk.get(0).getPostLetterNumber());
        excel.setUnitId(param.get("unitId").toString());
        excel.setUnitName(param.get("unitName").toString());
        excel.setUnitCode(param.get("unitCode").toString());
        excel.setUnitCodeSub(param.get("unitCodeSub").toString());
        excel.setKeyCheckType(param.get("keyCheckType").toString());
        excel.setContactName(ul.getContact() == null ? "" : ul.getContact());
        excel.setPhone(ul.getPhone() == null ? "" : ul.getPhone());
        excel.setCheckType("1");
        String filename = param.get("fileName").toString();
        List<ExcelExport> head_list = new ArrayList<>();
        head_list.add(excel);
        // The head element gets its attributes from the single ExcelExport through
        // DomUtils.addAttributes.
        DomUtils.addAttributes(head, head_list);
        List<CheckNameKeyDto> listExport = checkNameLiskeyMapper.getCheckNameKeyList(param);
        //查询对象户籍地 增加所属省
        for (CheckNameKeyDto dto : listExport) {
            // Rows with a blank domicile keep no province value, and getProDomicileAdd is not
            // called for them.
            if (StringUtils.isNotBlank(dto.getDomicileAdd())) {
                dto.setProDomicileAdd(getProDomicileAdd(dto.getDomicileAdd()));
            }
        }
        Element person = root.addElement("person");
        DomUtils.addAttributes(person, listExport);

        Element entrust = root.addElement("entrust");
        Map<String, Object> t_queryParam = new HashMap<>();
        List<CheckTypeListDto> list_checkType = new ArrayList<>();
        t_queryParam.put("id", param.get("id"));
        t_queryParam.put("checkType", "1");
        t_queryParam.put("target", "01");
        // The check type is read again by the scheme id, and the person count is limited to
        // checkType "1" and target "01", so the entrust element gets exactly one entry.
        String keyCheckType = checkSchemeKeyMapper.getById(param.get("id").toString()).getKeyCheckType();
        int peopleNum = checkNameLiskeyMapper.getPersonNum(t_queryParam);
        CheckTypeListDto checkTypeListDto = new CheckTypeListDto();
        checkTypeListDto.setKeyCheckType(keyCheckType);
        checkTypeListDto.setPeopleNum(peopleNum);
        list_checkType.add(checkTypeListDto);
        DomUtils.addAttributes(entrust, list_checkType);
        map.put("document", document);
        // count is the number of person rows written, unlike the entrust-id builder, whose count
        // is the number of entrust ids.
        map.put("count", listExport.size());
        map.put("filename", filename);
        // The highest security class among the listed persons is returned, and createXmlData uses
        // it to prefix the file name.
        map.put("maxSecurityClass", SecurityUtil.maxSecurityClass(listExport));
        return map;
    }

    /**
     * 查询户籍地所在省
     */
    public String getProDomicileAdd(String domicileAdd) {
        String proDomicileAdd = "";
        // An unknown domicile returns an empty string.
        CCityPojo pojo = cCityMapper.getByCode(domicileAdd);
        if (pojo != null) {
            // When the lookup matched on the full name rather than the code, the input is replaced
            // by the code, so the result always carries codes.
            if (domicileAdd.equals(pojo.getFullName()) && !domicileAdd.equals(pojo.getCode())) {
                domicileAdd = pojo.getCode();
            }
            if ("5".equals(pojo.getAreaType())) { //县级市
                CCityPojo fPojo = cCityMapper.getById(pojo.getParentId()); //根据父ID查询父亲地
                // Yields "parent code，own code", with the full-width comma that callers split on;
                // parent P and child C give "P，C". The parent row must exist, or getCode throws.
                proDomicileAdd = fPojo.getCode() + "，" + domicileAdd;
            } else if ("6".equals(pojo.getAreaType())) { //州/市
                CCityPojo fPojo = cCityMapper.getById(pojo.getParentId()); //根据父ID查询父亲地
                // Only the parent's code is kept here, and the input code is dropped.
                proDomicileAdd = fPojo.getCode();
            } else {
                proDomicileAdd = domicileAdd;
            }
        }
        return proDomicileAdd;
    }

    /**
     * 生成集体抽查的文档类型
     *
     * @param param 存放需要导出的对象数据
     */
    public Map<String, Object> createDocumentByEntrustId(Map<String, Object> param, List<String> list)
            throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        List<SysUnitinfoListDto> unitList = sysUnitinfoMapper.getUnitList(param);
        SysUnitinfoListDto ul = new SysUnitinfoListDto();
        if (unitList.size() > 0) {
            ul = unitList.get(0);
        }
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        Element head = root.addElement("head");
        ExcelExport excel = new ExcelExport();
        //处理年份
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The head year is the previous calendar year, while the batch counter below is keyed by
        // the current year.
        excel.setYear((Integer.parseInt(sdf.format(new Date())) - 1) + "");
        // Only the first entrust id supplies the entrust number, so list must not be empty.
        CheckEntrustDto ch = checkEntrustMapper.getEntrustById(list.get(0));
        excel.setEntrustNum(ch.getAssistNum());

        //批次号流程 start
        CheckBatchPojo checkBatch = new CheckBatchPojo();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        // 保证同一时刻，仅一个线程获取批次号
        synchronized (this) {
            String numberStr = "";
            // A counter row must exist for the unit and current year, or getNumber throws a
            // NullPointerException.
            long number = checkSystemSetupMapper.getCheckSystemSetupByYear(param.get("unitId").toString(), year).getNumber();
            // When CheckVerifyUtils.validNowDate rejects the stored number, the sequence restarts
            // at today's date digits followed by 001.
            if (!CheckVerifyUtils.validNowDate(String.valueOf(number))) {    //判断是否需要初始化批次号
                numberStr = DateUtils.currentDate().replaceAll("-", "") + "001";
            } else {
                // A small stored number is zero-padded to three digits after the date digits, so 7
                // becomes the date followed by 007 and 42 the date followed by 042.
                if (number < 10) {
                    numberStr = DateUtils.currentDate().replaceAll("-", "") + "00" + number;
                } else if ((10 <= number) && (number < 100)) {
                    numberStr = DateUtils.currentDate().replaceAll("-", "") + "0" + number;
                } else if (number >= 100 && number < 1000) {
                    numberStr = DateUtils.currentDate().replaceAll("-", "") + number;
                } else {
                    // A number with four or more digits is used as stored, since it already holds
                    // the date digits and the sequence.
                    numberStr = String.valueOf(number);
                }
            }
            checkBatch.setNumber(numberStr);
            // The next call reads the issued value plus one. Issuing the date followed by 005, for
            // example, stores the date followed by 006.
            checkSystemSetupMapper.updateNumberByYear(param.get("unitId").toString(), year, Long.parseLong(numberStr) + 1);
        }
        excel.setBatchId(checkBatch.getNumber());
        excel.setUnitId(ul.getId() == null ? "" : ul.getId());
        excel.setUnitName(ul.getUnitName() == null ? "" : ul.getUnitName());
        excel.setUnitCode(ul.getUnitCode() == null ? "" : ul.getUnitCode());
        excel.setUnitCodeSub(ul.getUnitCodeSub() == null ? "" : ul.getUnitCodeSub());
        excel.setParentCode(ul.getParentCode() == null ? "" : ul.getParentCode());
        excel.setParentCodeSub(ul.getParentCodeSub() == null ? "" : ul.getParentCodeSub());
        excel.setContactName(ul.getContact() == null ? "" : ul.getContact());
        excel.setPhone(ul.getMobile() == null ? "" : ul.getMobile());
        excel.setCheckType("1");
        String filename = param.get("fileName").toString();
        List<ExcelExport> head_list = new ArrayList<>();
        head_list.add(excel);
        DomUtils.addAttributes(head, head_list);
        Element person = root.addElement("person");
        Map<String, Object> hashMap = null;
        List<CheckNameKeyDto> list_export = new ArrayList<>();
        // Persons are gathered in the order of the entrust ids, and for each id in the order the
        // mapper returns them.
        for (String entrustId : list) {
            hashMap = new HashMap<>();
            hashMap.put("entrustId", entrustId);
            List<CheckNameKeyDto> listExport = checkNameLiskeyMapper.getByEntrustId(hashMap);
            for (int i = 0; i < listExport.size(); i++) {
                list_export.add(listExport.get(i));
            }
        }
        DomUtils.addAttributes(person, list_export);
        list_export.clear();
        map.put("document", document);
        // count is the number of entrust ids, not persons. No maxSecurityClass is returned, so
        // createXmlData keeps the plain file name.
        map.put("count", list.size());
        map.put("filename", filename);
        return map;
    }

    @Override
    public CheckBatchPojo getBatchIdByUnitId(String unitId) {
        // Builds the number the same way as the entrust-id XML builder and advances the stored
        // counter, so each call issues a new number.
        CheckBatchPojo checkBatch = new CheckBatchPojo();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        // 保证同一时刻，仅一个线程获取批次号
        synchronized (this) {
            String numberStr = "";
            long number = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year).getNumber();
            if (!CheckVerifyUtils.validNowDate(String.valueOf(number))) {    //判断是否需要初始化批次号
                numberStr = DateUtils.currentDate().replaceAll("-", "") + "001";
            } else {
                if (number < 10) {
                    numberStr = DateUtils.currentDate().replaceAll("-", "") + "00" + number;
                } else if ((10 <= number) && (number < 100)) {
                    numberStr = DateUtils.currentDate().replaceAll("-", "") + "0" + number;
                } else if (number >= 100 && number < 1000) {
                    numberStr = DateUtils.currentDate().replaceAll("-", "") + number;
                } else {
                    numberStr = String.valueOf(number);
                }
            }
            checkBatch.setNumber(numberStr);
            // The stored value becomes the issued number plus one, which the next call reads.
            checkSystemSetupMapper.updateNumberByYear(unitId, year, Long.parseLong(numberStr) + 1);
        }
        return checkBatch;
    }

    /**
     * 生成批次号，不更新已保存的流水号
     */
    @Override
    public CheckBatchPojo getBatchIdByUnitIdForAssist(String unitId) {
        // Builds the next number the same way but never writes the counter back, so repeated calls
        // return the same value until another method advances it.
        CheckBatchPojo checkBatch = new CheckBatchPojo();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        // 保证同一时刻，仅一个线程获取批次号
        synchronized (this) {
            String numberStr = "";
            long number = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year).getNumber();
            if (!CheckVerifyUtils.validNowDate(String.valueOf(number))) {    //判断是否需要初始化批次号
                numberStr = DateUtils.currentDate().replaceAll("-", "") + "001";
            } else {
                if (number < 10) {
                    numberStr = DateUtils.currentDate().replaceAll("-", "") + "00" + number;
                } else if ((10 <= number) && (number < 100)) {
                    numberStr = DateUtils.currentDate().replaceAll("-", "") + "0" + number;
                } else if (number >= 100 && number < 1000) {
                    numberStr = DateUtils.currentDate().replaceAll("-", "") + number;
                } else {
                    numberStr = String.valueOf(number);
                }
            }
            checkBatch.setNumber(numberStr);
        }
        return checkBatch;
    }

    /**
     * 导出报数功能funtion字段获取
     *
     * @param param 用来存放需要导出的对象数据
     */
    @Override
    public List<CheckExport> selExportWorkData(Map<String, Object> param) {
        return checkNameListMapper.selExportWorkData(param);
    }

    /**
     * 根据委托函编号获取相关信息
     *
     * @param param 用来存放需要导出的对象数据
     */
    @Override
    public List<CheckEntrustDto> getByLetterNumber(Map<String, Object> param) {
        return checkEntrustMapper.getByLetterNumber(param);
    }

    /**
     * 查询委托函列表
     *
     * @param param 用来存放需要导出的对象数据
     */
    @Override
    public List<CheckSchemeDto> selCheckSchemeList(Map<String, Object> param) {
        // The batch id is looked up first and written into the caller's map, and the scheme query
        // then reads it from there.
        String batchId = checkBatchMapper.getBatchId(param);
        param.put("batchId", batchId);
        return checkSchemeKeyMapper.selCheckSchemeList(param);
    }

    /**
     * 根据方案查询所有人员信息
     */
    @Override
    public List<CheckExport> getPersonByCheckId(Map<String, Object> param) {
        return checkBasicinfoMapper.getPersonByCheckId(param);
    }

    @Override
    public List<CheckNameListDto> getByEntrustId(Map<String, Object> param) {
        List<CheckNameListDto> cnList = checkEntrustMapper.getByEntrustId(param);
        // Only the presence of the attachSpouse key matters, not its value. Without it, or when
        // the list is empty, the rows are returned as the mapper gave them.
        if(param.containsKey("attachSpouse") && !CollectionUtils.isEmpty(cnList)){ // 附加配偶审核信息
            // Rows with target "04" or "05" are put into the map under "liberi" for the extra
            // query, which changes the caller's map.
            List<CheckNameListDto> liberi = cnList.stream().filter(s -> "04".equals(s.getTarget()) || "05".equals(s.getTarget())).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(liberi)){
                param.put("liberi", liberi);
                List<CheckNameListDto> list = checkEntrustMapper.attachSjSpouse(param);
                if(!CollectionUtils.isEmpty(list)) {
                    cnList.addAll(list);
                    // The re-sort runs only when extra rows were added: basicinfoId descending,
                    // then target ascending, since reversed applies only to the first key. A null
                    // basicinfoId would make the comparator throw.
                    return cnList.stream().sorted(Comparator.comparing(CheckNameListDto::getBasicinfoId).reversed().thenComparing(CheckNameListDto::getTarget)).collect(Collectors.toList());
                }
            }
        }
        return cnList;
    }

    @Override
    public List<CheckNameListDto> getKeyByEntrustId(Map<String, Object> param) {
        // Same flow as getByEntrustId, but the extra rows come from attachSpouse instead of
        // attachSjSpouse.
        List<CheckNameListDto> cnList = checkEntrustMapper.getKeyByEntrustId(param);
        if(param.containsKey("attachSpouse") && !CollectionUtils.isEmpty(cnList)){ // 附加配偶审核信息
            List<CheckNameListDto> liberi = cnList.stream().filter(s -> "04".equals(s.getTarget()) || "05".equals(s.getTarget())).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(liberi)){
                param.put("liberi", liberi);
                List<CheckNameListDto> list = checkEntrustMapper.attachSpouse(param);
                if(!CollectionUtils.isEmpty(list)) {
                    cnList.addAll(list);
                    return cnList.stream().sorted(Comparator.comparing(CheckNameListDto::getBasicinfoId).reversed().thenComparing(CheckNameListDto::getTarget)).collect(Collectors.toList());
                }
            }
        }
        return cnList;
    }

    @Override
    public CheckExport selEntrustByUnitId(Map<String, Object> param) {
        // Only unitId and the current year are passed on, so any other keys in param are ignored
        // here, unlike exportCheckInfoEntrustLetter, which passes its whole map.
        Map<String, Object> t_param = new HashMap<>();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        t_param.put("unitId", param.get("unitId"));
        t_param.put("year", year);
        return checkEntrustMapper.selEntrustByUnitId(t_param);
    }

    @Override
    public List<CheckEntrustPojo> checkoutType(Map<String, Object> param) {

        return checkEntrustMapper.checkoutType(param);
    }

    @Override
    public List<String> getFunctionNumList(Map<String, Object> param) {
        return checkEntrustMapper.getFunctionNumList(param);
    }


    @Override
    public List<CheckEntrustPojo> checkoutList(Map<String, Object> param) {
        return checkEntrustMapper.checkoutList(param);
    }

    @Override
    public String createNineCC(List<String> idList, List<String> idBasicIds, String type, String basePath, String batchId) throws Exception {
        // Only the first id of each list decides the export type: Nine when hasMz is false, Ten
        // when it is true. The full lists still go to getNineFileList.
        String basicId = idBasicIds.get(0);
        String nid = idList.get(0);
        // 取出本人是否有民政
        String exportType = "";
        if (!checkCompareHyService.hasMz(nid, basicId, type)) {
            exportType = "Nine";
        } else {
            exportType = "Ten";
        }
        List<File> fileList = new ArrayList<File>();
        // 查询报数表
        CheckAuditProcessService checkAuditProcessService = BranchServiceManagerUtil.getCheckAuditProcessService();
        CheckExportNineDto checkExportNineDto = checkAuditProcessService.getNineFileList(idList, idBasicIds, type, false, batchId, true, basePath, exportType);
        fileList.addAll(checkExportNineDto.getFileList());
        // basePath is joined to the file name without a separator, so it must already end with
        // one; the zip is protected by the password given to CompressUtils.zipFile.
        CompressUtils.zipFile(fileList, basePath + "核实情况表.cc", "<ZIP_PASSWORD>");
        return basePath + "核实情况表.cc";
    }

    @Override
    public List<CheckNameListDto> getByEntrustIdForTianJin(Map<String, Object> param) {
        // Same flow as getByEntrustId, with the base rows from getByEntrustIdForTianJin and the
        // extra rows from attachSjSpouse.
        List<CheckNameListDto> cnList = checkEntrustMapper.getByEntrustIdForTianJin(param);
        if(param.containsKey("attachSpouse") && !CollectionUtils.isEmpty(cnList)){ // 附加配偶审核信息
            List<CheckNameListDto> liberi = cnList.stream().filter(s -> "04".equals(s.getTarget()) || "05".equals(s.getTarget())).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(liberi)){
                param.put("liberi", liberi);
                List<CheckNameListDto> list = checkEntrustMapper.attachSjSpouse(param);
                if(!CollectionUtils.isEmpty(list)) {
                    cnList.addAll(list);
                    return cnList.stream().sorted(Comparator.comparing(CheckNameListDto::getBasicinfoId).reversed().thenComparing(CheckNameListDto::getTarget)).collect(Collectors.toList());
                }
            }
        }
        return cnList;
    }

    @Override
    public List<CheckNameListDto> getKeyByEntrustIdForTianJin(Map<String, Object> param) {

        // Same flow as getKeyByEntrustId, with the base rows from getKeyByEntrustIdForTianJin and
        // the extra rows from attachSpouse.
        List<CheckNameListDto> cnList = checkEntrustMapper.getKeyByEntrustIdForTianJin(param);
        if(param.containsKey("attachSpouse") && !CollectionUtils.isEmpty(cnList)){ // 附加配偶审核信息
            List<CheckNameListDto> liberi = cnList.stream().filter(s -> "04".equals(s.getTarget()) || "05".equals(s.getTarget())).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(liberi)){
                param.put("liberi", liberi);
                List<CheckNameListDto> list = checkEntrustMapper.attachSpouse(param);
                if(!CollectionUtils.isEmpty(list)) {
                    cnList.addAll(list);
                    return cnList.stream().sorted(Comparator.comparing(CheckNameListDto::getBasicinfoId).reversed().thenComparing(CheckNameListDto::getTarget)).collect(Collectors.toList());
                }
            }
        }
        return cnList;
    }

    @Override
    public int verifyLetterNumber(Map<String, Object> param) {
        // Returns the mapper's integer result as is, with no further checks.
        return checkEntrustMapper.verifyLetterNumber(param);
    }
}
