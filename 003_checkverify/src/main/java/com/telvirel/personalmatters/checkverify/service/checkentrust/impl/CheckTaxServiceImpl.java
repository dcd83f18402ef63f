/*
 * Builds and exports entrusted business tax-check data. Most public methods pass a parameter map
 * straight to CheckTaxMapper. The export methods resolve an entrust record to a batch id, read its
 * tax rows, take letter numbers from the yearly system setup, and write Excel, DES-encrypted XML
 * and zip files under the class path's static/checkData/exportCheckTax folder. A second group
 * builds report text: feedback tax rows are keyed by business name and credit code, their
 * condition rows are folded into CheckTaxWordDto fields, and createTaxWord turns those DTOs into
 * paragraphs merged into a Word template. The user from AuthUtil supplies the unit details written
 * into the Excel and XML exports.
 */
package com.telvirel.personalmatters.checkverify.service.checkentrust.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.ParagraphAlignment;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckAssistNumDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxConditionDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxShowDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxWordDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckEntrustMapper;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckFbTaxConditionMapper;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckFbTaxMapper;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckTaxMapper;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.ExcelExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport9Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckTaxService;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.asposeword.AsposeWordDto;
import com.telvirel.personalmatters.common.asposeword.AsposeWordHelper;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring singleton whose only fields are injected collaborators, so each call re-reads the current
 * user and the yearly counters instead of caching them.
 */
@Service
public class CheckTaxServiceImpl implements CheckTaxService {

    @Autowired
    private CheckTaxMapper checkTaxMapper;

    @Autowired
    private CheckEntrustMapper checkEntrustMapper;

    @Autowired
    private CheckSystemSetupMapper checkSystemSetupMapper;

    @Autowired
    private CheckFbTaxMapper checkFbTaxMapper;
    /**
     * Queried once for each feedback tax row that addFbTaxConditionToWord matches, so building a
     * Word list costs one query per matched DTO.
     */
    @Autowired
    private CheckFbTaxConditionMapper checkFbTaxConditionMapper;
    /**
     * Used only by searchAllIdList to load every random-check person of a batch.
     */
    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;


    /**
     * Decides whether a batch number or id belongs to a random scheme, which picks between the
     * scheme and batch tables when the check type is "0".
     */
    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    /**
     * This method and the ones down to deleteById forward their argument unchanged to
     * CheckTaxMapper. What the keys in param mean is set by the mapper queries, not here.
     */
    @Override
    public int getCheckTaxCount(Map<String, Object> param) {
        return checkTaxMapper.getCheckTaxCount(param);
    }

    @Override
    public int getCheckPersonCount(Map<String, Object> param) {
        return checkTaxMapper.getCheckPersonCount(param);
    }

    @Override
    public List<CheckNameDto> getCheckPerson(Map<String, Object> param) {
        return checkTaxMapper.getCheckPerson(param);
    }

    @Override
    public int updateCheckPerson(Map<String, Object> param) {
        return checkTaxMapper.updateCheckPerson(param);
    }

    @Override
    public List<CheckTaxDto> getCheckTax(Map<String, Object> param) {
        return checkTaxMapper.getCheckTax(param);
    }

    @Override
    public List<CheckTaxDto> getCheckBusiness(Map<String, Object> param) {
        return checkTaxMapper.getCheckBusiness(param);
    }

    @Override
    public List<CheckTaxDto> getCheckBusinessKey(Map<String, Object> param) {
        return checkTaxMapper.getCheckBusinessKey(param);
    }

    @Override
    public int insert(CheckTaxDto checkTax) {
        return checkTaxMapper.insert(checkTax);
    }

    @Override
    public int update(CheckTaxDto checkTax) {
        return checkTaxMapper.update(checkTax);
    }

    @Override
    public int insertList(List<CheckTaxDto> checkTaxList) {
        return checkTaxMapper.insertList(checkTaxList);
    }

    @Override
    public String getBatchId(Map<String, Object> batchMap) {
        return checkTaxMapper.getBatchId(batchMap);
    }

    @Override
    public List<CheckTaxDto> getCheckTaxByParam(Map<String, Object> param) {
        return checkTaxMapper.getCheckTaxByParam(param);
    }

    @Override
    public int deleteByBatchId(Map<String, Object> param) {
        return checkTaxMapper.deleteByBatchId(param);
    }

    @Override
    public int deleteById(String id) {
        return checkTaxMapper.deleteById(id);
    }

    /**
     * Resolves the entrust to a batch id, reads its tax rows, reuses or allocates the letter
     * number, writes the Excel file and sets the entrust state to "02". It returns num, year and
     * filePath, or null when there are no rows. The entrust returned by getById is dereferenced
     * right away, so the id must exist.
     */
    @Override
    public Map<String, String> entrustExportExcel(String id, String queryType) {
        LoginUser user = AuthUtil.getUser();
        //获取委托信息
        CheckEntrustPojo ce = checkEntrustMapper.getById(id);
        Map<String, Object> param = new HashMap<>();
        //判断接收到的batchId是委托单中的batch：自身提交,或是联合查询：委托提交，再由联合单位处理
        if (ce.getEntrustUnitId().equals(ce.getCreateBy())) {//自身提交
            Map<String, Object> batchMap = new HashMap<>();
            batchMap.put("batch", ce.getBatch());
            // Check type "0" uses t_check_scheme when the batch number belongs to a random scheme
            // and t_check_batch otherwise. Any other check type uses t_check_scheme_key.
            if ("0".equals(ce.getCheckType())) {
                if (randomSchemeUtils.existsRandomSchemeByNumber(ce.getBatch(), null)) {
                    batchMap.put("tableName", "t_check_scheme");
                } else {
                    batchMap.put("tableName", "t_check_batch");
                }
            } else {
                batchMap.put("tableName", "t_check_scheme_key");
            }
            String batchId = checkTaxMapper.getBatchId(batchMap);
            param.put("batchId", batchId);
        } else { //委托提交
            param.put("batchId", id);
        }
        List<CheckTaxDto> list = checkTaxMapper.getCheckTax(param);
        // Returning here, before any number is allocated, means an entrust without rows neither
        // consumes a letter number nor changes state.
        if (list.isEmpty()) {
            return null;
        }
        String num = "0";
        String year = DateUtils.getYear(new Date()) + "";
        //查询委托单函号是否存在，存在时直接取值，不再重新分配函号
        if (StringUtils.isNotBlank(ce.getFunctionNum())) {
            // The stored number must contain 〔, 〕 and 号 in that order, or substring throws. For a
            // value shaped like 〔YYYY〕17号, num becomes "17" and year becomes the digits between
            // the brackets.
            num = ce.getFunctionNum().substring(ce.getFunctionNum().indexOf("〕") + 1, ce.getFunctionNum().indexOf("号"));
            year = ce.getFunctionNum().substring(ce.getFunctionNum().indexOf("〔") + 1, ce.getFunctionNum().indexOf("〕"));
        } else {
            // The setup row is looked up by the user's unit id and the current year, and it is
            // dereferenced, so a row must exist for that year. Its letterDeptNumber is the number
            // handed out now.
            CheckSystemSetupPojo systemSetup = checkSystemSetupMapper.getCheckSystemSetupByYear(user.getUnit().getId(), year);
            //函号
            String functionNum = "〔" + year + "〕" + systemSetup.getLetterDeptNumber() + "号";
            //保存委托单函号
            CheckEntrustPojo checkEntrust = new CheckEntrustPojo();
            checkEntrust.setId(id);
            checkEntrust.setFunctionNum(functionNum);
            // The feedback date is defaulted to five business days from now only when the entrust
            // has none. An existing date is left as it is.
            if (ce.getFeedbackDate() == null) { //反馈日期为空时默认+5工作日
                Date feedbackDate = DateUtils.businessDaysFrom(new Date(), 5);
                checkEntrust.setFeedbackDate(feedbackDate);
            }
            // The entrust gets its number before the counter is written back, in two separate
            // mapper calls.
            checkEntrustMapper.setFunctionNum(checkEntrust);
            //更新数据库中的函号序号
            num = systemSetup.getLetterDeptNumber() + "";
            systemSetup.setLetterDeptNumber(systemSetup.getLetterDeptNumber() + 1);
            systemSetup.setYear(Integer.valueOf(year));
            checkEntrustMapper.updateLetterNumberByYear(systemSetup);
        }
        //生成excel文件
        String fileName = user.getUnit().getLocateArea() + ce.getBatch() + "-" + num + "-" + list.size() + ".xls";
        String filePath = PathUtils.getDecodedClassPath() + "static" + File.separator + "checkData" + File.separator +
                "exportCheckTax" + File.separator + fileName;
        // queryType "0" selects the entrust Excel template; any other value selects the standard
        // one.
        this.writeExcel(filePath, list, queryType);
        //更新委托单状态
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("id", id);
        // The state changes only after writeExcel returns. If writing throws, the state is
        // unchanged but the letter number allocated above stays used.
        updateMap.put("entrustState", "02");
        checkEntrustMapper.updateEntrustState(updateMap);

        Map<String, String> returnMap = new HashMap<>();
        returnMap.put("num", num);
        returnMap.put("year", year);
        returnMap.put("filePath", filePath);
        return returnMap;
    }

    @Override
    public List<CheckAssistNumDto> getAssistNumById(List<String> idList) {
        return checkTaxMapper.getAssistNumById(idList);
    }

    /**
     * Gives each entrust listed in a DTO its own assist number. DTOs whose postAssistNum is
     * already set are skipped entirely.
     */
    @Override
    public void handleAssistNum(List<CheckAssistNumDto> handleList) {
        LoginUser user = AuthUtil.getUser();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        for (CheckAssistNumDto dto : handleList) {
            // ids is a comma-separated list, so "a,b" assigns two consecutive numbers.
            if (StringUtils.isBlank(dto.getPostAssistNum())) { //只处理协助号为空的函号
                List<String> ids = Arrays.asList(dto.getIds().split(","));
                for (String id : ids) {
                    //获取当年配置信息
                    CheckSystemSetupPojo systemSetupPojo = checkSystemSetupMapper.getCheckSystemSetupByYear(user.getOrgId(), String.valueOf(year));
                    String letterNumber = systemSetupPojo.getLetterNumber() == null ? "1" : systemSetupPojo.getLetterNumber() + "";
                    // With counter 5 and organ "X", assistNum is 【year】5号 and postAssistNum is
                    // X【year】5号. A blank organ leaves postAssistNum equal to assistNum.
                    String assistNum = "【" + year + "】" + letterNumber + "号";
                    String postAssistNum = (StringUtils.isNotBlank(systemSetupPojo.getOrgan()) ? systemSetupPojo.getOrgan() : "") + assistNum;
                    //协助函号
                    CheckEntrustPojo ce = new CheckEntrustPojo();
                    ce.setId(id);
                    ce.setAssistNum(assistNum);
                    ce.setPostAssistNum(postAssistNum);
                    checkEntrustMapper.setAssistNum(ce);
                    //更新数据库中的函号序号
                    systemSetupPojo.setLetterNumber(Integer.parseInt(letterNumber) + 1);
                    systemSetupPojo.setYear(year);
                    checkSystemSetupMapper.updateLetterNumberByYear(systemSetupPojo);
                }
            }
        }
    }

    @Override
    public String getNumberById(Map<String, Object> param) {
        return checkTaxMapper.getNumberById(param);
    }

    /**
     * Collects the tax rows of every comma-separated entrust id, marks each entrust that had rows
     * as "02", removes duplicates, and writes an Excel file and an encrypted XML file. It zips
     * both and returns the zip path, or null when no id had rows.
     */
    @Override
    public String assistExportZip(CheckAssistNumDto dto) throws Exception {
        LoginUser user = AuthUtil.getUser();
        List<String> ids = Arrays.asList(dto.getIds().split(","));
        List<CheckTaxDto> allList = new ArrayList<>();
        for (String id : ids) {
            //获取委托信息
            CheckEntrustPojo ce = checkEntrustMapper.getById(id);
            Map<String, Object> param = new HashMap<>();
            //判断接收到的batchId是委托单中的batch：自身提交,或是联合查询：委托提交，再由联合单位处理
            if (ce.getEntrustUnitId().equals(ce.getCreateBy())) {//自身提交
                Map<String, Object> batchMap = new HashMap<>();
                batchMap.put("batch", ce.getBatch());
                if ("0".equals(ce.getCheckType())) {
                    if (randomSchemeUtils.existsRandomSchemeByNumber(ce.getBatch(), null)) {
                        batchMap.put("tableName", "t_check_scheme");
                    } else {
                        batchMap.put("tableName", "t_check_batch");
                    }
                } else {
                    batchMap.put("tableName", "t_check_scheme_key");
                }
                String batchId = checkTaxMapper.getBatchId(batchMap);
                param.put("batchId", batchId);
            } else { //委托提交
                param.put("batchId", id);
            }
            List<CheckTaxDto> list = checkTaxMapper.getCheckTax(param);
            if (!list.isEmpty()) {
                // The state is updated as soon as an entrust's rows are collected, before any file
                // is written.
                allList.addAll(list);
                //更新委托单状态
                Map<String, Object> updateMap = new HashMap<>();
                updateMap.put("id", id);
                updateMap.put("entrustState", "02");
                checkEntrustMapper.updateEntrustState(updateMap);
            }
        }
        if (allList.isEmpty()) {
            return null;
        }

        //根据税号、公司名去重
        Iterator<CheckTaxDto> iterator = allList.iterator();
        List<String> noRepeatList = new ArrayList<>();
        while (iterator.hasNext()) {
            CheckTaxDto taxDto = iterator.next();
            String str = taxDto.getCreditCode() + taxDto.getBusinessName();
            if (noRepeatList.contains(str)) {
                iterator.remove();
            } else {
                noRepeatList.add(str);
            }
        }

        List<File> zipList = new ArrayList<>();
        //生成excel文件
        String fileName = user.getUnit().getUnitName() + "委托查核企业税务信息表（" +
                allList.size() + "户）.xls";
        String filePath = PathUtils.getDecodedClassPath() + "static" + File.separator + "checkData" + File.separator +
                "exportCheckTax" + File.separator + fileName;
        this.writeExcel(filePath, allList);
        zipList.add(new File(filePath));
        //生成xml加密文件
        String xmlName = user.getUnit().getUnitName() + "委托查核企业税务信息-" + dto.getPostAssistNum() + ".xml";
        String xmlDir = PathUtils.getDecodedClassPath() + "static" + File.separator + "checkData" + File.separator +
                "exportCheckTax";
        // Throws IllegalArgumentException when postAssistNum would place the file outside the
        // export folder or on the folder itself.
        String xmlPath = resolveInDirectory(xmlDir, xmlName);
        this.writeXml(xmlPath, dto.getPostAssistNum(), allList);
        // The encrypted copy sits next to the XML with a .cc extension. The plain XML is then
        // deleted, so only the encrypted file goes into the zip.
        String ccPath = xmlPath.replaceAll(".xml", ".cc");
        FileInputStream inputStream = new FileInputStream(new File(xmlPath));
        DESUtil.encrypt(inputStream, ccPath);
        FileUtils.delFile(xmlPath); //删除原来的xml文件
        zipList.add(new File(ccPath));
        //返回zip文件路径
        String zipName = user.getUnit().getUnitName() + "委托查核企业税务信息-" + dto.getPostAssistNum() + ".zip";
        String zipPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "checkData" + File.separator +
                "exportCheckTax" + File.separator + "进一步协助";
        // The zip goes into the "进一步协助" subfolder, which is created first so that zipping has a
        // target directory.
        FileUtils.createDirectory(zipPath);
        zipPath = resolveInDirectory(zipPath, zipName);
        CompressUtils.zipFile(zipList, zipPath, null);
        return zipPath;
    }

    /**
     * Exports one batch: the ids string is used whole as batchId. The random-scheme test checks it
     * as an id, not as a batch number. Unlike assistExportZip, it returns the Excel and .cc files
     * unzipped, removes no duplicates, changes no entrust state, and writes files even when there
     * are no rows.
     */
    @Override
    public List<File> assistExport(String ids, String checkType) throws Exception {
        LoginUser user = AuthUtil.getUser();
        Map<String, Object> param = new HashMap<>();
        param.put("batchId", ids);
        if ("0".equals(checkType)) {
            if (randomSchemeUtils.existsRandomScheme(ids)) {
                param.put("tableName", "t_check_scheme");
            } else {
                param.put("tableName", "t_check_batch");
            }
        } else {
            param.put("tableName", "t_check_scheme_key");
        }
        // The post letter number read here names the XML file and fills the entrust number in its
        // head.
        String postLetterNumber = checkTaxMapper.getPostLetterNumberById(param);
        List<CheckTaxDto> list = checkTaxMapper.getCheckTax(param);
        List<File> zipList = new ArrayList<>();
        //生成excel文件
        String fileName = user.getUnit().getUnitName() + "委托查核企业税务信息表（" +
                list.size() + "户）.xls";
        String filePath = PathUtils.getDecodedClassPath() + "static" + File.separator + "checkData" + File.separator +
                "exportCheckTax" + File.separator + fileName;
        this.writeExcel(filePath, list);
        zipList.add(new File(filePath));
        //生成xml加密文件
        String xmlName = user.getUnit().getUnitName() + "委托查核企业税务信息-" + postLetterNumber + ".xml";
        String xmlDir = PathUtils.getDecodedClassPath() + "static" + File.separator + "checkData" + File.separator +
                "exportCheckTax";
        String xmlPath = resolveInDirectory(xmlDir, xmlName);
        this.writeXml(xmlPath, postLetterNumber, list);
        String ccPath = xmlPath.replaceAll(".xml", ".cc");
        FileInputStream inputStream = new FileInputStream(new File(xmlPath));
        DESUtil.encrypt(inputStream, ccPath);
        FileUtils.delFile(xmlPath); //删除原来的xml文件
        zipList.add(new File(ccPath));
        return zipList;
    }

    @Override
    public List<String> getBusinessName(Map<String, Object> batchMap) {
        return checkTaxMapper.getBusinessName(batchMap);
    }

    @Override
    public List<CheckTaxDto> list(Map<String, Object> param) {
        return checkTaxMapper.list(param);
    }

    @Override
    public int remove(String id) {
        return checkTaxMapper.remove(id);
    }

    @Override
    public CheckTaxDto get(String id) {
        return checkTaxMapper.get(id);
    }

    /**
     * The initial new Date() is replaced in every branch, so the result is whatever the chosen
     * mapper query returns. Check type "0" picks between the scheme and batch date queries, and
     * any other type uses the key-check date.
     */
    @Override
    public Date getCheckDate(String batchId, String checkType) {
        Date checkDate = new Date();
        if ("0".equals(checkType)) {
            if (randomSchemeUtils.existsRandomScheme(batchId)) {
                checkDate = checkTaxMapper.getCheckDateByScheme(batchId);
            } else {
                checkDate = checkTaxMapper.getCheckDate(batchId);
            }
        } else {
            checkDate = checkTaxMapper.getKeyCheckDate(batchId);
        }

        return checkDate;
    }

    /**
     * Marks rows of list whose business matches persons from two sources, changing the rows in
     * place. For check type "0", rfn names the column the queries match on: "id" for a random
     * scheme, "batch_id" otherwise.
     */
    @Override
    public void getShowData(List<CheckTaxDto> list, String batchId, String checkType) {
        Map<String, Object> param = new HashMap<>();
        param.put("batchId", batchId);
        param.put("checkType", checkType);
        if ("0".equals(checkType)) {
            param.put("rfn", randomSchemeUtils.existsRandomScheme(batchId) ? "id" : "batch_id");
        }
        List<CheckTaxShowDto> tbList = checkTaxMapper.getTbCheckBusiness(param);
        List<CheckTaxShowDto> fkList = checkTaxMapper.getFkCheckBusiness(param);
        //格式化数据
        formatData(list, tbList, "个人填报");
        formatData(list, fkList, "查询反馈");

    }

    @Override
    public int batchDelete(List<String> idList) {
        return checkTaxMapper.batchDelete(idList);
    }

    /**
     * Groups showList by creditCode + businessName, then by person name. Each person maps to text
     * shaped as spouse（relation label）, joined with "，". relationMap keeps the raw relation code
     * of the first row seen for each business. Rows in list with no matching business are left
     * untouched.
     */
    private void formatData(List<CheckTaxDto> list, List<CheckTaxShowDto> showList, String dataSource) {
        Map<String, Map<String, String>> showMap = new HashMap<>();
        Map<String, String> relationMap = new HashMap<>();
        showList.forEach(e -> {
            if (showMap.containsKey(e.getCreditCode() + e.getBusinessName())) {
                // For rows (K,P1,S1,r1), (K,P1,S2,r2) and (K,P2,S3,r1), key K ends with
                // P1→"S1（L1），S2（L2）", P2→"S3（L1）" and relation r1.
                Map<String, String> map2 = showMap.get(e.getCreditCode() + e.getBusinessName());
                if (map2.containsKey(e.getName())) {
                    String v = map2.get(e.getName());
                    map2.put(e.getName(), v + "，" + e.getSpouseName() + "（" + TranslateUtil.getCodeNameForCode("relation", e.getRelation()) + "）");
                } else {
                    map2.put(e.getName(), e.getSpouseName() + "（" + TranslateUtil.getCodeNameForCode("relation", e.getRelation()) + "）");
                }
            } else {
                Map<String, String> map2 = new HashMap<>();
                map2.put(e.getName(), e.getSpouseName() + "（" + TranslateUtil.getCodeNameForCode("relation", e.getRelation()) + "）");
                showMap.put(e.getCreditCode() + e.getBusinessName(), map2);
                relationMap.put(e.getCreditCode() + e.getBusinessName(), e.getRelation());
            }
        });
        list.forEach(e -> {
            if (showMap.containsKey(e.getCreditCode() + e.getBusinessName())) {
                Map<String, String> map2 = showMap.get(e.getCreditCode() + e.getBusinessName());
                String name = "";
                String spouseName = "";
                // Persons come out in HashMap order, so the example gives name "P1，P2" and spouse
                // text "S1（L1），S2（L2）；S3（L1）", with the persons possibly reversed.
                for (String key : map2.keySet()) {
                    name += key + "，";
                    spouseName += map2.get(key) + "；";
                }
                // The trailing "，" or "；" is cut off. The map for a matched key has at least one
                // person, so both strings are non-empty here.
                if (name.length() > 0) {
                    name = name.substring(0, name.length() - 1);
                }
                if (spouseName.length() > 0) {
                    spouseName = spouseName.substring(0, spouseName.length() - 1);
                }
                e.setName(name);
                e.setSpouseName(spouseName);
                e.setDataSource(dataSource);
                e.setRelation(relationMap.get(e.getCreditCode() + e.getBusinessName()));
            }
        });
    }

    /**
     * Numbers the rows from 1 and formats their dates as yyyy/M/d, without leading zeros, changing
     * the caller's DTOs. It then fills a copy of the template: the list goes into the repeated
     * rows and a map supplies single values.
     */
    private void writeExcel(String filePath, List<CheckTaxDto> dtoList, String queryType) {
        LoginUser user = AuthUtil.getUser();
        int i = 1;
        for (CheckTaxDto dto : dtoList) {
            dto.setRowNum(i);
            dto.setStartDateStr(DateUtils.format(dto.getStartDate(), "yyyy/M/d"));
            dto.setEndDateStr(DateUtils.format(dto.getEndDate(), "yyyy/M/d"));
            i++;
        }
        //如果文件路径不存在，则创建对应的目录和文件
        FileUtils.createFile(filePath);
        String tempPath;
        if ("0".equals(queryType)) {
            tempPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "easyexcel" + File.separator + "exportCheckTaxEntrustTemp.xls";
        } else {
            tempPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "easyexcel" + File.separator + "exportCheckTaxTemp.xls";
        }
        ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
        WriteSheet writeSheet = EasyExcel.writerSheet().build();
        // The list fill must be paired with the map fill on the same sheet. finish() must run
        // last, or the workbook is not completed on disk.
        excelWriter.fill(dtoList, writeSheet);
        Map<String, Object> map = new HashMap<>();
        map.put("number", dtoList.size());
        map.put("unitName", user.getUnit().getUnitName());
        map.put("contact", user.getUnit().getContact());
        map.put("phone", user.getUnit().getPhone());
        excelWriter.fill(map, writeSheet);
        excelWriter.finish();
    }

    /**
     * Passing "" always selects the standard template, never the entrust one.
     */
    private void writeExcel(String filePath, List<CheckTaxDto> dtoList) {
        writeExcel(filePath, dtoList, "");
    }

    /**
     * Normalizes both paths and accepts fileName only when it stays strictly inside dir. With dir
     * /d, "a.xml" gives "/d/a.xml", "../a.xml" normalizes to /a.xml and is rejected, and "."
     * equals the base and is rejected. The returned string is the non-normalized dir + separator +
     * fileName.
     */
    private String resolveInDirectory(String dir, String fileName) {
        Path base = Paths.get(dir).toAbsolutePath().normalize();
        Path target = base.resolve(fileName).normalize();
        if (!target.startsWith(base) || target.equals(base)) {
            throw new IllegalArgumentException("Invalid file name: " + fileName);
        }
        return dir + File.separator + fileName;
    }

    /**
     * Writes a reports document with two children. head holds one ExcelExport carrying the system
     * version, entrust type, unit details, entrust number and contact. checkTax holds the DTO
     * list, written by DomUtils.addAttributes. The output is pretty-printed UTF-8.
     */
    private void writeXml(String xmlPath, String entrustNum, List<CheckTaxDto> dtoList) throws Exception {
        LoginUser user = AuthUtil.getUser();
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        Element head = root.addElement("head");

        ExcelExport excel = new ExcelExport();
        excel.setSysVersion(SysConfig.VERSION);
        excel.setEntrustType("JY");//委托类型
        excel.setUnitName(user.getUnit().getUnitName());
        excel.setUnitId(user.getUnit().getId());
        excel.setUnitCode(user.getUnit().getUnitCode());
        excel.setUnitCodeSub(user.getUnit().getUnitCodeSub());
        excel.setEntrustNum(entrustNum);
        excel.setContactName(user.getUnit().getContact());
        excel.setPhone(user.getUnit().getPhone());

        List<ExcelExport> head_list = new ArrayList<>();
        head_list.add(excel);
        DomUtils.addAttributes(head, head_list);

        Element checkTax = root.addElement("checkTax");
        DomUtils.addAttributes(checkTax, dtoList);

        // The writer is closed in finally, and the exception is rethrown, so the caller stops
        // before encrypting a partial file.
        Writer out = null;
        try {
            // 指定文件输出位置
            out = new OutputStreamWriter(new FileOutputStream(xmlPath), "UTF-8");
            OutputFormat format = OutputFormat.createPrettyPrint();
            format.setEncoding("UTF-8");
            XMLWriter writer = new XMLWriter(out, format);
            writer.write(document);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Keys each feedback tax row as businessName + "&&" + creditCode, with null parts as "". For
     * example, business Co with code C1 gives "Co&&C1". When two rows share a key, put keeps the
     * later one.
     */
    @Override
    public Map<String, CheckFbTaxDto> getCheckFbTaxMap(String batchId) {
        List<CheckFbTaxDto> checkFbTaxList = checkFbTaxMapper.getCheckFbTaxByBatchId(batchId);
        Map<String, CheckFbTaxDto> allFbTax = new HashMap<>();
        for (CheckFbTaxDto dto : checkFbTaxList) {
            String businessName = StringUtils.defaultString(dto.getBusinessName());
            String creditCode = StringUtils.defaultString(dto.getCreditCode());
            String key = businessName + "&&" + creditCode;
            if (allFbTax.containsKey(key)) {
                //存在多个
            }
            allFbTax.put(key, dto);
        }
        return allFbTax;
    }

    /**
     * Converts each search result into a Word DTO and fills its sales fields from the feedback tax
     * map. The GD and FR flags are only ever set to true here, never reset.
     */
    @Override
    public void addSearch9ToWordList(List<CheckTaxWordDto> taxWordList, List<BusinessSearchDto> searchList9, Map<String, CheckFbTaxDto> allFbTax) {
        for (BusinessSearchDto b : searchList9) {
            CheckTaxWordDto taxWord = new CheckTaxWordDto();
            taxWord.setTarget(b.getRelation());
            taxWord.setName(b.getName());
            taxWord.setCompany(b.getBusinessName());
            taxWord.setRegisterCapital(b.getRegisterCapital());
            taxWord.setPersonalCapital(b.getPersonalCapital());
            taxWord.setProportion(b.getProportion());
            taxWord.setPosition(b.getPosition());
            if (StringUtils.isNotEmpty(b.getRegisterUnit())) {
                // Strips the regulator suffixes so that only the place remains, for example
                // "<city>市场监督管理局" becomes "<city>". When registerUnit is empty, registerPlace
                // stays unset.
                String registerPlace = b.getRegisterUnit()
                        .replace("市场监管局", "")
                        .replace("市场监督管理局", "")
                        .replace("工商行政管理局", "");
                taxWord.setRegisterPlace(registerPlace);
            }
            taxWord.setOperateScope(b.getOperateScope());
            taxWord.setRegisterType(b.getRegisterType());
            //设置汇算清缴对象信息
            addFbTaxConditionToWord(b.getBusinessName(), b.getCreditCode(), allFbTax, taxWord);
            //控股信息
            if ("GD".equals(b.getInvestMold())) {
                taxWord.setGD(true);
            }
            //法人信息
            if ("是".equals(b.getIsFR())) {
                taxWord.setFR(true);
            }
            taxWordList.add(taxWord);
        }
    }

    /**
     * Applies the feedback conditions to DTOs that already exist, matching on their company and
     * credit code.
     */
    @Override
    public void addFbTaxConditionToWord(Map<String, CheckFbTaxDto> allFbTax, List<CheckTaxWordDto> list) {
        for (CheckTaxWordDto dto : list) {
            addFbTaxConditionToWord(dto.getCompany(), dto.getCreditCode(), allFbTax, dto);
        }
    }

    /**
     * Scans the map for the first key whose business-name part or credit-code part equals either
     * argument, then stops. Because the scan is in HashMap order, which of several matching keys
     * wins is not fixed. split drops a trailing empty part, so "Co&&" yields only "Co". A null
     * argument never matches, since the parts are never null. When nothing matches, the four sales
     * fields keep their previous values.
     */
    private void addFbTaxConditionToWord(String businessName, String creditCode, Map<String, CheckFbTaxDto> allFbTax, CheckTaxWordDto taxWord) {
        for (String key : allFbTax.keySet()) {
            String[] strs = key.split("&&");
            List<String> list = Arrays.asList(strs);
            if (list.contains(businessName) || list.contains(creditCode)) {
                CheckFbTaxDto tax = allFbTax.get(key);
                List<CheckFbTaxConditionDto> checkFbTaxConditionList = checkFbTaxConditionMapper.getCheckFbTaxConditionByTaxId(tax.getId());
                StringBuffer year3Sales = new StringBuffer();
                StringBuffer salesGoodsRange = new StringBuffer();
                StringBuffer salesToGov = new StringBuffer();
                StringBuffer money5Sales = new StringBuffer();
                for (CheckFbTaxConditionDto dto : checkFbTaxConditionList) {
                    // taxType must be non-null, since switching on a null String throws
                    // NullPointerException. Types other than the four listed are ignored.
                    switch (dto.getTaxType()) {
                        case "10":
                            year3Sales.append(dto.getBuyerName()).append("、");
                            break;
                        case "20":
                            // Buyer names equal to "未知" are dropped for type "20" only.
                            if (!"未知".equals(dto.getBuyerName())) {
                                salesGoodsRange.append(dto.getBuyerName()).append("、");
                            }
                            break;
                        case "30":
                            salesToGov.append(dto.getBuyerName()).append("、");
                            break;
                        case "44":
                            money5Sales.append(dto.getBuyerName()).append("、");
                            break;
                    }
                }
                // The buyer names are joined with "、" and the last separator is removed. Rows
                // 10:A, 10:B and 20:未知 give year3Sales "A、B" and salesGoodsRange "".
                if (year3Sales.length() > 0) {
                    taxWord.setYear3Sales(year3Sales.substring(0, year3Sales.length() - 1));
                } else {
                    taxWord.setYear3Sales("");
                }
                if (salesGoodsRange.length() > 0) {
                    taxWord.setSalesGoodsRange(salesGoodsRange.substring(0, salesGoodsRange.length() - 1));
                } else {
                    taxWord.setSalesGoodsRange("");
                }
                if (salesToGov.length() > 0) {
                    taxWord.setSalesToGov(salesToGov.substring(0, salesToGov.length() - 1));
                } else {
                    taxWord.setSalesToGov("");
                }
                if (money5Sales.length() > 0) {
                    taxWord.setMoney5Sales(money5Sales.substring(0, money5Sales.length() - 1));
                } else {
                    taxWord.setMoney5Sales("");
                }
                break;
            }
        }
    }

    /**
     * Converts comparison report rows into Word DTOs. registerPlace joins registerPlace and city,
     * with null parts as "". GD is set when isGD is "1", and FR is never set by this method.
     */
    @Override
    public void addReport9ToWordList(List<CheckTaxWordDto> taxWordList, List<CheckCompareReport9Dto> reportList9, Map<String, CheckFbTaxDto> allFbTax) {
        for (CheckCompareReport9Dto b : reportList9) {
            //忽略亲友
            if (StringUtils.isNotEmpty(b.getRelationNum())) {
                continue;
            }
            CheckTaxWordDto taxWord = new CheckTaxWordDto();
            taxWord.setTarget(b.getRelation());
            taxWord.setName(b.getName());
            taxWord.setCompany(b.getBusinessName());
            taxWord.setRegisterCapital(b.getRegisterCapital());
            taxWord.setPersonalCapital(b.getPersonalCapital());
            taxWord.setProportion(b.getProportion());
            taxWord.setPosition(b.getPosition());
            taxWord.setRegisterPlace(StringUtils.defaultString(b.getRegisterPlace()) + StringUtils.defaultString(b.getCity()));
            taxWord.setOperateScope(b.getOperateScope());
            taxWord.setRegisterType(b.getRegisterType());
            //设置汇算清缴对象信息
            addFbTaxConditionToWord(b.getBusinessName(), b.getCreditCode(), allFbTax, taxWord);
            //控股信息
            if ("1".equals(b.getIsGD())) {
                taxWord.setGD(true);
            }
            taxWordList.add(taxWord);
        }
    }

    /**
     * Builds one paragraph list per call and saves it as a Word file under filePath, returning the
     * saved path. An empty list produces the "不涉及" file with an empty title and no paragraphs.
     */
    @Override
    public String createTaxWord(List<CheckTaxWordDto> taxWordList, String name, int index, String filePath) {
        List<String> contents = new ArrayList<>();
        if (taxWordList.isEmpty()) {
            String fileName = index + "." + name + "同志不涉及经商办企业情况.docx";
            String title = "";
            return this.createWordTemplate(fileName, title, contents, filePath);
        }
        // Code maps come from the cache. When the cache has no entry, an empty map is used, so
        // lookups return null and the raw code is shown instead.
        Map<String, SysCodePojo> relationCache = getCodeListByType("relation");
        Map<String, SysCodePojo> regTypeCache = getCodeListByType("regType");
        Map<String, SysCodePojo> operationTypeCache = getCodeListByType("operationType");
        // Keys are the relation rank followed by the label, for example "1本人" and "3妻子". The ranks
        // are single digits, so string order equals rank order, with unranked labels (rank 0)
        // first. Duplicate labels collapse into one entry.
        Map<String, String> relationMap = new TreeMap<>();
        for (int i = 0; i < taxWordList.size(); i++) {
            CheckTaxWordDto wordDto = taxWordList.get(i);
            StringBuffer sb = new StringBuffer();
            StringBuffer sb1 = new StringBuffer();
            StringBuffer sb2 = new StringBuffer();
            StringBuffer sb3 = new StringBuffer();
            StringBuffer sb4 = new StringBuffer();
            StringBuffer sb5 = new StringBuffer();
            StringBuffer sb6 = new StringBuffer();
            // Paragraphs are numbered from 1 with a full-width "．".
            sb.append((i + 1) + "．");
            SysCodePojo relation = relationCache.get(wordDto.getTarget());
            // When the target code is not in the relation cache, the raw target is used as its
            // label. A null target reaching getRelationKey makes its switch throw
            // NullPointerException.
            if (relation == null) {
                relationMap.put(this.getRelationKey(wordDto.getTarget()) + wordDto.getTarget(), wordDto.getTarget());
            } else {
                relationMap.put(this.getRelationKey(relation.getCodeName()) + relation.getCodeName(), relation.getCodeName());
            }
            sb.append(wordDto.getBusinessText());
            if (StringUtils.isNotEmpty(wordDto.getRegisterPlace())) {
                sb.append("。企业注册地为");
                sb.append(wordDto.getRegisterPlace());
                sb.append("，");
            } else {
                sb.append("。");
            }
            if (StringUtils.isNotEmpty(wordDto.getOperateScope())) {
                sb.append("经营范围是");
                sb.append(wordDto.getOperateScope());
                if (!wordDto.getOperateScope().endsWith("。")) {
                    sb.append("。");
                }
            }
            if (StringUtils.isNotEmpty(wordDto.getRegisterType())) {
                sb1.append("当前登记状态为");
                //判断是否在regType中
                SysCodePojo registerType = regTypeCache.get(wordDto.getRegisterType());
                if (registerType != null) {
                    // The regType codes are tried first, then operationType, then the raw value. A
                    // "其他" label is replaced by registerEntry, and the long "存续（…）" label is
                    // shortened to "存续".
                    sb1.append(StringUtils.isNotEmpty(registerType.getCodeName()) ? ("其他".equals(registerType.getCodeName()) ? wordDto.getRegisterEntry() : registerType.getCodeName().replace("存续（在营、开业、在册）", "存续")) : "");
                } else {
                    //判断是否在operationType中
                    SysCodePojo operationType = operationTypeCache.get(wordDto.getRegisterType());
                    if (operationType != null) {
                        sb1.append("其他".equals(operationType.getCodeName()) ? wordDto.getRegisterEntry() : operationType.getCodeName());
                    } else {
                        sb1.append(StringUtils.isNotEmpty(wordDto.getRegisterType()) ? wordDto.getRegisterType().replace("存续（在营、开业、在册）", "存续") : "");
                    }
                }
                sb1.append("。");
            }
            // Counts the missing items among sales area, goods range and top five. A missing
            // government-sales item is not counted, because it writes its own "无交易" sentence. With
            // two missing, sb6 reads "近三年销售区域分布、销售商品范围等信息均未查到相关情况。"; with one missing it uses the
            // "信息未查到" form.
            int noData = 0;
            StringBuffer temp = new StringBuffer();
            if (StringUtils.isNotEmpty(wordDto.getYear3Sales())) {
                sb2.append("近三年销售区域分布在");
                sb2.append(wordDto.getYear3Sales());
                sb2.append("。");
            } else {
                noData++;
                temp.append("近三年销售区域分布、");
            }
            if (StringUtils.isNotEmpty(wordDto.getSalesGoodsRange())) {
                sb3.append("销售商品范围包括");
                sb3.append(wordDto.getSalesGoodsRange());
                if (!wordDto.getSalesGoodsRange().endsWith("。")) {
                    sb3.append("。");
                }
            } else {
                noData++;
                temp.append("销售商品范围、");
            }
            if (StringUtils.isNotEmpty(wordDto.getSalesToGov())) {
                sb4.append("与");
                sb4.append(wordDto.getSalesToGov());
                sb4.append("等国家机关存在交易情况；");
            } else {
                sb4.append("与国家机关无交易。");
            }
            if (StringUtils.isNotEmpty(wordDto.getMoney5Sales())) {
                sb5.append("排在前5名的交易对象为");
                sb5.append(wordDto.getMoney5Sales());
                sb5.append("。");
            } else {
                noData++;
                temp.append("排在前5名的销售商品或服务、");
            }
            if (noData > 0) {
                if (noData == 1) {
                    sb6.append(temp.substring(0, temp.length() - 1)).append("信息未查到相关情况。");
                } else {
                    sb6.append(temp.substring(0, temp.length() - 1)).append("等信息均未查到相关情况。");
                }
            }
            // The opening paragraph is always added. The others are added only when non-empty, and
            // sb4 always has text, so each DTO yields at least two paragraphs.
            contents.add(sb.toString());
            if (sb1.length() > 0) {
                contents.add(sb1.toString());
            }
            if (sb2.length() > 0) {
                contents.add(sb2.toString());
            }
            if (sb3.length() > 0) {
                contents.add(sb3.toString());
            }
            if (sb4.length() > 0) {
                contents.add(sb4.toString());
            }
            if (sb5.length() > 0) {
                contents.add(sb5.toString());
            }
            if (sb6.length() > 0) {
                contents.add(sb6.toString());
            }

        }
        StringBuffer relationStr = new StringBuffer();
        boolean other = false;
        // Values arrive in rank order. "其他" is held back and appended last as "其他人员", so targets
        // 妻子, 本人 and 其他 give "本人、妻子、其他人员".
        for (String v : relationMap.values()) {
            if ("其他".equals(v)) {
                other = true;
            } else {
                relationStr.append(v).append("、");
            }
        }
        if (other) {
            relationStr.append("其他人员").append("、");
        }
        // relationStr is non-empty here because the list was non-empty, so removing its last "、"
        // is always possible. The title example gives "<name>同志本人、妻子经商办企业情况".
        String fileName = index + "." + name + "同志" + relationStr.substring(0, relationStr.length() - 1) + "经商办企业情况.docx";
        String title = name + "同志" + relationStr.substring(0, relationStr.length() - 1) + "经商办企业情况";
        return this.createWordTemplate(fileName, title, contents, filePath);
    }

    /**
     * Ranks relation labels for the TreeMap ordering in createTaxWord. Any label not listed gets 0
     * and sorts before 本人.
     */
    private int getRelationKey(String v) {
        switch (v) {
            case "本人":
                return 1;
            case "丈夫":
                return 2;
            case "妻子":
                return 3;
            case "儿子":
                return 4;
            case "女儿":
                return 5;
            case "儿媳":
                return 6;
            case "女婿":
                return 7;
            default:
                return 0;
        }
    }

    private String createWord(String fileName, String title, List<String> contents, String filePath){
        AsposeWordDto titleAW = new AsposeWordDto(title);
        titleAW.getStyle().setAlignment(ParagraphAlignment.CENTER);//居中
        titleAW.getStyle().setFontName("方正小标宋简体");
        titleAW.getStyle().setFontSize(22);
        titleAW.getStyle().setFontBold(false);

        List<AsposeWordDto> contentsAW = new ArrayList<>();
        for (String c : contents) {
            AsposeWordDto contentAW = new AsposeWordDto(c);
            contentAW.getStyle().setFirstLineIndent(32);
            contentAW.getStyle().setFontName("仿宋_GB2312");
            contentAW.getStyle().setFontSize(16);
            contentAW.getStyle().setLineSpacing(30);
            contentAW.getStyle().setFontBold(false);
            contentAW.getStyle().setAlignment(ParagraphAlignment.JUSTIFY);
            contentsAW.add(contentAW);
        }

        String savePath = filePath + "" + fileName;
        AsposeWordHelper.createSimpleWord(titleAW, contentsAW, savePath);
        return savePath;
    }

    /**
     * Loads preview/taxWordTemplate.doc from the class path and writes each map entry into the
     * merge field of the same name. It saves the result as filePath + separator + fileName, then
     * sets the file's permissions.
     */
    private String createWordTemplate(String fileName, String title, List<String> contents, String filePath){
        String savePath = filePath + File.separator + fileName;
        //模板路径
        String templatePath = PathUtils.getDecodedClassPath() + "preview/taxWordTemplate.doc";
        File templateFile = new File(templatePath);

        //准备word模板中的变量值
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("title", title);
        resultMap.put("contents", contents);
        // The sign field defaults to the placeholder and is replaced only when BranchCache reports
        // the ZZB version.
        resultMap.put("sign", "××××××");
        if (BranchCache.isZZBVersion()) {
            resultMap.put("sign", "干部监督局");
        }
        // Formats dates without leading zeros, so the fifth day of March appears as "…年3月5日".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
        resultMap.put("currentDate", sdf.format(new Date()));
        try {
            com.aspose.words.Document doc = new  com.aspose.words.Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);

            // Errors in a single field are printed and swallowed, so the remaining fields are
            // still written. Failures loading or saving the document are wrapped in a
            // RuntimeException.
            resultMap.keySet().stream().forEach(fieldName -> {
                try {
                    // 移动到变量
                    if (builder.moveToMergeField(fieldName)) {
                        //需要居中的变量，在结果中另有后缀为_center的键
                        String temp = "";
                        // 居中
                        temp = fieldName + "_center";
                        if (resultMap.containsKey(temp)){
                            builder.getParagraphFormat().clearFormatting();
                            builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
                        }

                        //将word模板中变量的值进行填充
                        if (resultMap.get(fieldName) instanceof String) {
                            builder.write((String) resultMap.get(fieldName));
                        } else if (resultMap.get(fieldName) instanceof List){//List类型
                            StringBuilder  sb = new StringBuilder();
                            // The contents list goes into one write, joined with "\r\n": ["a","b"]
                            // becomes "a\r\nb", and an empty list writes "".
                            for(int k=0; k<((ArrayList<String>) resultMap.get(fieldName)).size(); k++){
                                if(k == ((ArrayList<String>) resultMap.get(fieldName)).size()-1){
                                    sb.append(((ArrayList<String>) resultMap.get(fieldName)).get(k));
                                }else{
                                    sb.append(((ArrayList<String>) resultMap.get(fieldName)).get(k)).append("\r\n");
                                }
                            }
                            builder.write(sb.toString());
                        } else { //这里包括数值类型和时间类型，直接进行转化String类型即可
                            builder.write(String.valueOf(resultMap.get(fieldName)));
                        }
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            });
            //保存生成后的word文件
            doc.save(savePath);
            FileUtils.setPermissions(savePath);
        } catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return savePath;
    }

    /**
     * Reads the code map for a type from the EhCache hash under S_CODE_CACHE_KEY and casts it
     * without a check. When nothing is cached, it returns an empty map so callers can call get
     * without a null test.
     */
    private Map<String, SysCodePojo> getCodeListByType(String type) {
        Object t_obj = EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, type);
        Map<String, SysCodePojo> t_codeMap = new HashMap<>(16);
        if (null != t_obj) {
            t_codeMap = (Map<String, SysCodePojo>) t_obj;
        }
        return t_codeMap;
    }

    /**
     * Only for check type "0" with both lists empty, it appends the id and basic id of every
     * random-check person of the batch, keeping the two lists aligned by index. Both lists must be
     * mutable, since they are filled in place.
     */
    @Override
    public void searchAllIdList(List<String> idList, List<String> idBasicIds, String checkType, String batchId) {
        if("0".equals(checkType) && idList.size() == 0 && idBasicIds.size() == 0){
            //获取所有随机查核人员
            List<CheckRandomNameDto> checkRandomNameList = checkAuditProcessMapper.getCheckNameListByBatchId(batchId);
            if(!checkRandomNameList.isEmpty()){
                //把查询到的个人id和查询的idlist合并
                for(CheckRandomNameDto checkRandomNameDto : checkRandomNameList){
                    idList.add(checkRandomNameDto.getId());
                    idBasicIds.add(checkRandomNameDto.getBasicId());
                }
            }
        }
    }
}
