/*
 * Serves the POST endpoints under /API/checkTax that manage, per check batch, a table of companies
 * whose business and tax situation is to be verified, together with the people being checked and
 * the export packages built from that table. Each handler turns its request parameters into a
 * parameter map (batch id, check type, table name, sometimes a column selector "rfn") and passes
 * it to CheckTaxService or a related service. A checkType of "0" selects the t_check_name_list
 * tables; other values select the key tables. Saving, importing and refreshing each fetch the
 * batch's check date first, because processCheckTax derives every row's date window from it.
 * Exports write files under the class path's static folder and return a relative path plus a file
 * name for download.
 */
package com.telvirel.personalmatters.checkverify.api.checkentrust;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.read.builder.ExcelReaderBuilder;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckAssistNumDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxReadDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxWordDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckTaxService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBasicinfoService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/API/checkTax")
public class CheckTaxController {

    /**
     * All reads and writes of the company tax rows, and most lookups, go through this service.
     */
    @Autowired
    private CheckTaxService checkTaxService;
    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;
    @Autowired
    private CheckEntrustService checkEntrustService;
    @Autowired
    private CheckBasicinfoService checkBasicinfoService;

    /**
     * existsRandomScheme decides how a checkType "0" batch id is matched: "id" versus "batch_id"
     * in the name list, or t_check_scheme versus t_check_batch.
     */
    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    /**
     * 获取被查核人信息数据
     */
    @PostMapping("/getCheckPerson")
    public ReturnPageMsg getCheckPerson(Pager pager, String batchId, String checkType, String tabPage, String nameIdCard) {
        // The same map first drives the count query and, once page bounds are added, the page
        // query.
        Map<String, Object> param = new HashMap<>();
        param.put("batchId", batchId);
        param.put("tabPage", tabPage);
        param.put("checkType", checkType);

        // Only checkType "0" adds the "rfn" column selector; any other value, null included, uses
        // the key name list with no selector.
        if ("0".equals(checkType)) {
            param.put("rfn", randomSchemeUtils.existsRandomScheme(batchId) ? "id" : "batch_id");
            param.put("tableName", "t_check_name_list");
        } else {
            param.put("tableName", "t_check_name_list_key");
        }

        // The search term goes into the map before AesUtil.addSecret runs, so that call can act on
        // it.
        if (StringUtils.isNotBlank(nameIdCard)) {
            param.put("nameIdCard", nameIdCard);
            //加密处理查询条件
            AesUtil.addSecret(param);
        }

        // The page query runs only when the count is positive, so an empty batch returns count 0
        // with an empty list.
        int rowCount = checkTaxService.getCheckPersonCount(param);
        List<CheckNameDto> list = new ArrayList<>();
        if (rowCount > 0) {
            param.putAll(pager.initPage());
            list = checkTaxService.getCheckPerson(param);
        }
        return ReturnPageMsg.consSuccess(rowCount, list, "查询成功");
    }

    /**
     * 更新被查人员税务信息
     */
    @PostMapping("/updateCheckPerson")
    public ReturnMsg updateCheckPerson(String basicId, String batchId, String checkType, String operType) {
        // The request is refused only when both ids are blank; either one alone is enough, so one
        // call can target a single person by basicId or a whole batch by batchId.
        if (StringUtils.isAllBlank(basicId, batchId)) {
            return ReturnMsg.consFail("参数错误");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("checkType", checkType);
        if ("0".equals(checkType)) {
            param.put("tableName", "t_check_name_list");
        } else {
            param.put("tableName", "t_check_name_list_key");
        }
        // Only the exact value "add" sets isTax to "1"; any other operType, null included, sets it
        // to "0".
        if ("add".equals(operType)) {
            param.put("isTax", "1");
        } else {
            param.put("isTax", "0");
        }
        if (StringUtils.isNotBlank(basicId)) {
            param.put("basicId", basicId);
        }
        if (StringUtils.isNotBlank(batchId)) {
            // The "rfn" selector is added only when a batch id is present and checkType is "0",
            // matching getCheckPerson.
            if ("0".equals(checkType)) {
                param.put("rfn", randomSchemeUtils.existsRandomScheme(batchId) ? "id" : "batch_id");
            }

            param.put("batchId", batchId);
        }

        checkTaxService.updateCheckPerson(param);

        // Success is reported whatever the update affected; the service result is not inspected.
        return ReturnMsg.consSuccess("添加成功");
    }

    /**
     * 获取委托查核税务信息表数据
     */
    @PostMapping("/getCheckTax")
    public ReturnPageMsg getCheckTax(Pager pager, String batchId, String checkType) {
        // The rows are selected by batchId alone, using the same count-then-page sequence as
        // getCheckPerson.
        Map<String, Object> param = new HashMap<>();
        param.put("batchId", batchId);
        int rowCount = checkTaxService.getCheckTaxCount(param);
        List<CheckTaxDto> list = new ArrayList<>();
        if (rowCount > 0) {
            param.putAll(pager.initPage());
            list = checkTaxService.getCheckTax(param);
        }
        return ReturnPageMsg.consSuccess(rowCount, list, "查询成功");
    }

    /**
     * Sets the row's date window and its audit fields. Both dates come from checkDate: a check
     * date of 1 March in year Y gives a start of 1 March in Y-3 and an end of the last day of
     * February in Y. Create and update fields are set on every call, so an edited row's dto also
     * carries a fresh createDate and createBy.
     */
    private void processCheckTax(CheckTaxDto dto, Date checkDate) {
        Date startDate = null;
        Date endDate = null;

        // 截止时间为抽查日期前一天，开始时间为抽查日期前三年
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(checkDate);
        calendar.add(Calendar.YEAR, -3);
        startDate = calendar.getTime();
        // The calendar is reset to checkDate before the day is subtracted; otherwise the end would
        // be taken from the already shifted start date.
        calendar.setTime(checkDate);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        endDate = calendar.getTime();

        dto.setStartDate(startDate);
        dto.setEndDate(endDate);

        dto.setCreateDate(new Date());
        dto.setUpdateDate(new Date());
        // A logged-in user must be available here, because the user id is read straight from
        // AuthUtil.getUser().
        dto.setCreateBy(AuthUtil.getUser().getUserId());
        dto.setUpdateBy(AuthUtil.getUser().getUserId());
    }

    /**
     * 获取委托查核税务信息表数据(通过委托id)
     */
    @PostMapping("/getCheckTaxByEntrustId")
    public ReturnPageMsg getCheckTaxByEntrustId(Pager pager, String id) {
        // The entrust record decides which batch id the tax rows are read under.
        CheckEntrustPojo ce = checkEntrustService.getById(id);
        Map<String, Object> param = new HashMap<>();
        // When the entrust's unit is also its creator, the batch number is turned back into a
        // batch id through the scheme or batch table. Otherwise the entrust id itself is used as
        // the batch id.
        if (ce.getEntrustUnitId().equals(ce.getCreateBy())) {
            // 受理委托单位
            Map<String, Object> batchMap = new HashMap<>();
            batchMap.put("batch", ce.getBatch());
            // For checkType "0", existsRandomSchemeByNumber picks t_check_scheme or t_check_batch.
            // Any other type reads t_check_scheme_key.
            if ("0".equals(ce.getCheckType())) {
                if (randomSchemeUtils.existsRandomSchemeByNumber(ce.getBatch(), null)) {
                    batchMap.put("tableName", "t_check_scheme");
                } else {
                    batchMap.put("tableName", "t_check_batch");
                }
            } else {
                batchMap.put("tableName", "t_check_scheme_key");
            }
            String batchId = checkTaxService.getBatchId(batchMap);
            param.put("batchId", batchId);
        } else {
            // 委托单位
            param.put("batchId", id);
        }
        int rowCount = checkTaxService.getCheckTaxCount(param);
        List<CheckTaxDto> list = new ArrayList<>();
        if (rowCount > 0) {
            param.putAll(pager.initPage());
            list = checkTaxService.getCheckTax(param);
        }
        return ReturnPageMsg.consSuccess(rowCount, list, "查询成功");
    }

    /**
     * 保存修改委托查核项信息表数据
     */
    @PostMapping("/saveCheckTax")
    public ReturnMsg saveCheckTax(CheckTaxDto dto) {
        // A duplicate is a row with the same business name and credit code in the same batch.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("businessName", dto.getBusinessName());
        paramMap.put("creditCode", dto.getCreditCode());
        paramMap.put("batchId", dto.getBatchId());
        List<CheckTaxDto> checkTaxByParam = checkTaxService.getCheckTaxByParam(paramMap);


        // A new row (no id) is refused if any match exists. An edited row is refused only if a
        // match carries a different id. For example, saving row id1 under its own name matches
        // only id1 and passes, while renaming id2 to id1's company matches id1 and fails.
        if (checkTaxByParam.size() > 0 && StringUtils.isEmpty(dto.getId())) {
            return ReturnMsg.consFail("该企业已存在，请重新编辑后保存");
        } else if (checkTaxByParam.size() > 0 && !StringUtils.isEmpty(dto.getId())) {
            for (CheckTaxDto d : checkTaxByParam) {
                if (!dto.getId().equals(d.getId())) {
                    return ReturnMsg.consFail("该企业已存在，请重新编辑后保存");
                }
            }
        }


        // The check date depends on both the batch and the check type, and processCheckTax needs
        // it.
        Date checkDate = checkTaxService.getCheckDate(dto.getBatchId(), dto.getCheckType());
        // Manually saved rows get mark "1". refreshCheckTax passes mark "0" to its delete and
        // gives its own inserts mark "0".
        dto.setMark("1");
        processCheckTax(dto, checkDate);

        int result;

        if (StringUtils.isEmpty(dto.getId())) {
            dto.setId(GuidUtil.get());
            // Only new rows with both name and spouseName blank are passed to getShowData, as a
            // one-element list, before the insert.
            if (StringUtils.isAllBlank(dto.getName(), dto.getSpouseName())) {
                checkTaxService.getShowData(Arrays.asList(dto), dto.getBatchId(), dto.getCheckType());
            }
            result = checkTaxService.insert(dto);
        } else {
            result = checkTaxService.update(dto);
        }

        // The insert or update count decides the result, so a zero-row update reports failure.
        if (result > 0) {
            return ReturnMsg.consSuccess("保存成功");
        }

        return ReturnMsg.consFail("保存失败");
    }

    /**
     * 导出委托查核企业税务信息表模板
     */
    @PostMapping("/exportCheckTaxTemplate")
    public ReturnMsg exportCheckTaxTemplate(String batchId) throws UnsupportedEncodingException {
        Map<String, Object> param = new HashMap<String, Object>(16);
        param.put("batchId", batchId);
        List<CheckTaxDto> list = checkTaxService.getCheckTax(param);

        // Numbering starts at 1 and follows the order in which getCheckTax returned the rows,
        // giving the template its sequence column.
        int rowNum = 1;
        for (CheckTaxDto dto : list) {
            dto.setRowNum(rowNum);
            rowNum++;
        }

        // returnPath is the relative path handed back for download; filePath is its absolute form
        // under the class path. Every call writes to the same file name.
        String returnPath = "static" + File.separator + "checkTax" + File.separator + "委托查核企业税务信息表.xls";

        String filePath = PathUtils.getClassPath() + returnPath;
        // The class path is URL-decoded before use, so characters such as the Chinese file name or
        // spaces form a real file system path.
        filePath = URLDecoder.decode(filePath, "utf-8");
        FileUtils.createFile(filePath);


        String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator
                + "easyexcel" + File.separator + "exportCheckTaxTemplate.xls";

        // The list fills the placeholders of the template at tempPath. finish() must be called for
        // the output file to be complete.
        ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
        WriteSheet writeSheet = EasyExcel.writerSheet().build();

        excelWriter.fill(list, writeSheet);
        excelWriter.finish();

        // 返回文件
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", returnPath);
        returnMap.put("fileName", "委托查核企业税务信息表.xls");
        return ReturnMsg.consSuccess(returnMap, "导出成功");
    }

    /**
     * 导入委托查核企业税务信息表
     */
    @PostMapping("/importCheckTax")
    @OfflineUpload(fileType = "xls;xlsx", multiple = true, maxSize = 200 * 1024)
    public ReturnMsg importCheckTax(MultipartFile file, String batchId, String checkType) throws IOException {
        // baseFileName strips any directory part the client sent, leaving only the last path
        // segment.
        String fileName = baseFileName(file.getOriginalFilename());

        String cleanPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8")
                + "static" + File.separator + "checkTax";

        String filePath = cleanPath + File.separator + fileName;
        // dir is the upload's name without its extension. A folder with that name is deleted below
        // if it exists.
        String dir = cleanPath + File.separator + fileName.substring(0, fileName.lastIndexOf("."));
        File taxBase = new File(cleanPath).getCanonicalFile();
        File tmp = new File(filePath);
        File tmpDir = new File(dir);
        // Both the file and that folder must resolve directly inside the checkTax folder. For
        // example, the name ".." gives a folder path that resolves to the checkTax folder itself,
        // whose parent is not that folder, so the upload is refused.
        if (!taxBase.equals(tmp.getCanonicalFile().getParentFile())
                || !taxBase.equals(tmpDir.getCanonicalFile().getParentFile())) {
            return ReturnMsg.consFail("文件名错误");
        }
        // A file or folder left by an earlier upload with the same name is removed before the new
        // file is written.
        if (tmp.exists()) {
            FileUtils.delFile(tmp);
        }
        if (tmpDir.exists()) {
            FileUtils.delDirectory(dir);
        }

        FileUtils.createFile(filePath);
        File taxFile = new File(filePath);
        file.transferTo(taxFile);

        // headRowNumber(2) treats the first two rows as headers, so data starts on the third row.
        // Only the first sheet is read, all at once into memory.
        List<CheckTaxReadDto> allList = EasyExcel.read(filePath)
                .head(CheckTaxReadDto.class)
                .headRowNumber(2)
                .sheet()
                .doReadSync();

        Map<String, Object> param = new HashMap<>();
        param.put("batchId", batchId);
        // The batch's existing rows are deleted before the new ones are built, so an import
        // replaces the table rather than adding to it.
        checkTaxService.deleteByBatchId(param);


        // The linked map keeps one row per creditCode-businessName key. A repeated key keeps its
        // first position but takes the last row's values: rows (X,A), (Y,B), (X,A') give two
        // inserts, the first built from (X,A').
        Map<String, CheckTaxReadDto> taxMap = new LinkedHashMap<>();
        for (CheckTaxReadDto dto : allList) {
            taxMap.put(dto.getCreditCode() + "-" + dto.getBusinessName(), dto);
        }

        // 需要插入的数据集合
        List<CheckTaxDto> insertList = new ArrayList<>();

        Date checkDate = checkTaxService.getCheckDate(batchId, checkType);

        for (String key : taxMap.keySet()) {
            CheckTaxReadDto tax = taxMap.get(key);
            CheckTaxDto dto = new CheckTaxDto();
            dto.setCreditCode(tax.getCreditCode());
            dto.setBusinessName(tax.getBusinessName());
            dto.setName(tax.getStartDate());
            dto.setSpouseName(tax.getEndDate());
            dto.setBatchId(batchId);
            dto.setCheckType(checkType);
            dto.setMark("1");
            dto.setId(GuidUtil.get());
            // The date window always comes from the batch's check date, not from the spreadsheet.
            processCheckTax(dto, checkDate);

            insertList.add(dto);
        }

        // getShowData runs on the whole list before the bulk insert, and both are skipped when the
        // sheet held no data rows.
        if (insertList.size() > 0) {
            checkTaxService.getShowData(insertList, batchId, checkType);
            checkTaxService.insertList(insertList);
        }

        return ReturnMsg.consSuccess("导入成功");
    }

    /**
     * Returns the text after the last '/' or '\', whichever comes later. "a/b\c.xls" gives
     * "c.xls", a name with neither separator is returned as it is, and null gives null.
     */
    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(idx + 1);
    }

    /**
     * 刷新委托查核企业税务信息表数据
     */
    @PostMapping("/refreshCheckTax")
    public ReturnMsg refreshCheckTax(String batchId, String checkType) {
        // The first step deletes with mark "0", the mark refresh gives its own inserts. Saved and
        // imported rows carry "1".
        Map<String, Object> param = new HashMap<>();
        param.put("batchId", batchId);
        param.put("mark", "0");
        checkTaxService.deleteByBatchId(param);

        // mark is removed so the company and tax queries below see only the batch id (plus "rfn"
        // for type "0").
        param.remove("mark");
        List<CheckTaxDto> businessList;
        // 从被查人信息中取企业数据
        if ("0".equals(checkType)) {
            param.put("rfn", randomSchemeUtils.existsRandomScheme(batchId) ? "id" : "batch_id");
            businessList = checkTaxService.getCheckBusiness(param);
        } else {
            businessList = checkTaxService.getCheckBusinessKey(param);
        }

        // 从委托查核企业税务信息表中取已存在的企业数据
        List<CheckTaxDto> list = checkTaxService.getCheckTax(param);
        List<String> temp = new ArrayList<>();
        for (CheckTaxDto dto : list) {
            // The key is businessName followed directly by creditCode, the same form that is built
            // for each candidate below.
            temp.add(dto.getBusinessName() + dto.getCreditCode());
        }

        List<CheckTaxDto> businessInsertList = new ArrayList<>();
        Date checkDate = checkTaxService.getCheckDate(batchId, checkType);


        // Only companies from the checked people's data that are not already in the table are
        // inserted, each with mark "0" and a new id.
        for (CheckTaxDto dto : businessList) {
            if (!temp.contains(dto.getBusinessName() + dto.getCreditCode())) {
                dto.setBatchId(batchId);
                dto.setCheckType(checkType);
                dto.setMark("0");
                dto.setId(GuidUtil.get());
                processCheckTax(dto, checkDate);
                businessInsertList.add(dto);
            }
        }

        if (businessInsertList.size() > 0) {
            checkTaxService.getShowData(businessInsertList, batchId, checkType);
            checkTaxService.insertList(businessInsertList);
        }

        // Each row that survived the delete gets its window recomputed from the current check
        // date. The same arithmetic as processCheckTax is used, but the update dto carries only
        // the id, the dates and updateDate.
        for (CheckTaxDto dto : list) {
            CheckTaxDto upDto = new CheckTaxDto();
            upDto.setId(dto.getId());

            Date startDate = null;
            Date endDate = null;

            // 截止时间为抽查日期前一天，开始时间为抽查日期前三年
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(checkDate);
            calendar.add(Calendar.YEAR, -3);
            startDate = calendar.getTime();
            calendar.setTime(checkDate);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            endDate = calendar.getTime();

            upDto.setStartDate(startDate);
            upDto.setEndDate(endDate);

            upDto.setUpdateDate(new Date());

            checkTaxService.update(upDto);
        }

        return ReturnMsg.consSuccess("刷新成功");
    }

    /**
     * 移除委托查核企业税务信息表数据
     */
    @PostMapping("/removeCheckTax")
    public ReturnMsg removeCheckTax(String id) {
        // Success is reported whatever the delete affected.
        checkTaxService.deleteById(id);
        return ReturnMsg.consSuccess("删除成功");
    }

    /**
     * 转到受理委托查询
     */
    @PostMapping("/turnEntrust")
    public ReturnMsg turnEntrust(String batchId, String checkType) {
        // 通过批次获取受理委托编码 batch
        String number;
        // For checkType "0", the batch's entrust number is read by id from the scheme or batch
        // table, chosen by existsRandomScheme.
        if ("0".equals(checkType)) {
            Map<String, Object> param = new HashMap<>();
            param.put("id", batchId);
            if (randomSchemeUtils.existsRandomScheme(batchId)) {
                param.put("tableName", "t_check_scheme");
            } else {
                param.put("tableName", "t_check_batch");
            }
            number = checkTaxService.getNumberById(param);
        } else if ("1".equals(checkType)) {
            // Key-check batches get their number from the key scheme service. Any type other than
            // "0" and "1" is refused before any lookup.
            number = checkSchemeKeyService.getNumberById(batchId);
        } else {
            // 为下级单位数据
            return ReturnMsg.consFail("操作失败，为下级单位数据");
        }
        // A blank number means the batch has no entrust query to move, so no state is changed.
        if (StringUtils.isBlank(number)) {
            return ReturnMsg.consFail("该批次无受理委托查询数据，无法转到受理委托！");
        }
        // Every entrust carrying this batch number has its state set to "01".
        Map<String, Object> param = new HashMap<>();
        param.put("batch", number);
        param.put("entrustState", "01");
        checkEntrustService.updateEntrustState(param);
        return ReturnMsg.consSuccess("转到受理委托成功");
    }

    /**
     * 导出企业经营信息或委托查核企业税务信息数据包
     *
     * @param queryType 0企业经营，其他为委托查核企业税务信息
     */
    @PostMapping("/exportQueryData")
    public ReturnMsg exportQueryData(String ids, String queryType, String checkType) {
        // The current user's unit name begins the zip file name, so a logged-in user is needed.
        LoginUser user = AuthUtil.getUser();
        String delPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "checkData"
                + File.separator + "exportCheckTax";
        // The whole exportCheckTax folder is cleared on each call, so earlier packages are removed
        // before the new one is built.
        FileUtils.delDirectory(delPath);

        // ids is a comma-separated list. The split list drives the per-id exports and the assist
        // lookups, while the raw string goes to assistExport.
        List<String> idList = Arrays.asList(ids.split(","));

        String zipName = user.getUnit().getUnitName();
        String path = "static" + File.separator + "checkData" + File.separator + "exportCheckTax"
                + File.separator + "进一步查询";
        String zipPath = PathUtils.getDecodedClassPath() + path;
        FileUtils.createDirectory(zipPath);

        List<File> zipList = new ArrayList<>();
        try {
            if ("0".equals(queryType)) {
                // 企业经营
                int maxYear = 0;
                List<Integer> fNumber = new ArrayList<>();
                for (String id : idList) {
                    // Each id returns a map of filePath, year and num, or null, which skips the
                    // id.
                    Map<String, String> map = checkTaxService.entrustExportExcel(id, queryType);
                    if (map != null) {
                        zipList.add(new File(map.get("filePath")));
                        // The zip name uses the largest year among the exported files.
                        if (maxYear < Integer.parseInt(map.get("year"))) {
                            maxYear = Integer.parseInt(map.get("year"));
                        }
                        fNumber.add(Integer.parseInt(map.get("num")));
                    }
                }

                Integer minNum = 0;
                Integer maxNum = 0;
                // With no files the range stays 0-0. For example, num values 3, 7 and 5 give "3-7"
                // in the name.
                if (!fNumber.isEmpty()) {
                    minNum = Collections.min(fNumber);
                    maxNum = Collections.max(fNumber);
                }

                zipName = zipName + maxYear + "年" + minNum + "-" + maxNum + "委托企业经营.zip";
            } else {
                zipName = zipName + "委托查核企业税务信息数据包" + DateUtils.currentTime2() + ".zip";

                // For checkType "0" or "1", assistExport returns the files. Any other type goes
                // through assist numbers.
                if ("0".equals(checkType) || "1".equals(checkType)) {
                    List<File> fileList = checkTaxService.assistExport(ids, checkType);
                    zipList.addAll(fileList);
                } else {
                    // 辅助核查数据导出
                    List<CheckAssistNumDto> handleList = checkTaxService.getAssistNumById(idList);
                    // The assist records are processed and then read again, so the exports use the
                    // values as they stand after handleAssistNum.
                    checkTaxService.handleAssistNum(handleList);

                    List<CheckAssistNumDto> assistNumList = checkTaxService.getAssistNumById(idList);
                    for (CheckAssistNumDto dto : assistNumList) {
                        // A blank path means that record produced no file, and it is left out of
                        // the zip.
                        String filePath = checkTaxService.assistExportZip(dto);
                        if (StringUtils.isNotBlank(filePath)) {
                            zipList.add(new File(filePath));
                        }
                    }
                }
            }

            // Nothing to package ends the request with a failure message, and no zip is created.
            if (zipList.isEmpty()) {
                return ReturnMsg.consFail("所选中的批次均没有进一步委托查核企业信息，请核对后进一步查询！");
            }

            CompressUtils.zipFile(zipList, zipPath + File.separator + zipName, null);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("导出失败：" + e.getMessage());
        }

        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path + File.separator + zipName);
        returnMap.put("fileName", zipName);
        return ReturnMsg.consSuccess(returnMap, "导出成功");
    }

    /**
     * 导出经商办企业(打包zip形式)
     */
    @PostMapping("/exportCheckTaxWord")
    public ReturnMsg exportCheckTaxWord(@RequestParam("idList") List<String> idList,
                                        @RequestParam("idBasicIds") List<String> idBasicIds,
                                        String checkType, String batchId) throws UnsupportedEncodingException, ZipException {
        // This runs before the size check, so the check applies to the two lists as they stand
        // after the call.
        checkTaxService.searchAllIdList(idList, idBasicIds, checkType, batchId);

        // The two lists are paired by index: idList[i] belongs to idBasicIds[i].
        if (idList.size() != idBasicIds.size()) {
            return ReturnMsg.consFail("参数错误");
        }

        List<File> fileList = new ArrayList<>();
        String realPath = PathUtils.getClassPath();
        realPath = URLDecoder.decode(realPath, "utf-8");
        //获取相对路径并清空
        String filePath = "static" + File.separator + "checkTaxWord" + File.separator;

        // The output folder is emptied and recreated so the zip holds only this request's
        // documents.
        FileUtils.delDirectory(realPath + filePath);
        FileUtils.createDirectory(realPath + filePath);
        // The batch's further tax query results are loaded once and reused for every person. An
        // empty map also adds the template warning to the response.
        Map<String, CheckFbTaxDto> allFbTax = checkTaxService.getCheckFbTaxMap(batchId);
        // The level starts at "0" and is raised to the highest level among the people exported.
        // That level's prefix begins the zip name.
        String securityClass = "0";
        for (int i = 0; i < idList.size(); i++) {
            String id = idList.get(i);
            String basicId = idBasicIds.get(i);
            List<CheckTaxWordDto> taxWordList = new ArrayList<>();

            CheckBasicinfoPojo basicinfoPojo = checkBasicinfoService.getById(basicId);
            // A missing basic record is skipped, but the loop index still advances, so document
            // numbers can have gaps.
            if (basicinfoPojo == null) {
                continue;
            }
            securityClass = SecurityUtil.max(securityClass, basicinfoPojo.getSecurityClass());
            String reportDate = new SimpleDateFormat("yyyy-MM-dd").format(basicinfoPojo.getReportDate());

            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", id);
            paramMap.put("basicId", basicId);
            paramMap.put("checkType", checkType);
            // checkType "0" reads t_check_name_list and any other value reads
            // t_check_name_list_key, as in the other handlers.
            if ("0".equals(checkType)) {
                paramMap.put("tableName", "t_check_name_list");
            } else {
                paramMap.put("tableName", "t_check_name_list_key");
            }
            paramMap.put("year", basicinfoPojo.getYear());
            paramMap.put("reportType", basicinfoPojo.getReportType());
            paramMap.put("reportDate", reportDate);
            CheckAuditProcessService checkAuditProcessService = BranchServiceManagerUtil.getCheckAuditProcessService();
            // The word rows are gathered in order: the two audit lists first, then the further tax
            // conditions from allFbTax.
            checkAuditProcessService.getAuditNineFkForTaxWord(taxWordList, paramMap);
            checkAuditProcessService.getAuditNineTbForTaxWord(taxWordList, paramMap);
            checkTaxService.addFbTaxConditionToWord(allFbTax, taxWordList);

            // Rows are sorted by target in ascending order before the document is written;
            // compareTo needs every target to be non-null.
            Collections.sort(taxWordList, new Comparator<CheckTaxWordDto>() {
                @Override
                public int compare(CheckTaxWordDto p1, CheckTaxWordDto p2) {
                    return p1.getTarget().compareTo(p2.getTarget());
                }
            });

            // i + 1 gives each document its position in the request's list.
            String taxWordPath = checkTaxService.createTaxWord(taxWordList, basicinfoPojo.getName(), i + 1, realPath + filePath);

            fileList.add(new File(taxWordPath));
        }

        String zipPath = realPath + filePath + File.separator + "zip";
        FileUtils.createDirectory(zipPath);
        // The zip name carries the prefix for the highest level found, and the returned path below
        // is built from the same parts.
        String zipFile = zipPath + File.separator + SecurityUtil.prefix(securityClass) + "经商办企业.zip";
        CompressUtils.zipFile(fileList, zipFile);

        // 返回文件
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", filePath + File.separator + "zip" + File.separator + SecurityUtil.prefix(securityClass) + "经商办企业.zip");
        returnMap.put("fileName", "经商办企业");
        if (allFbTax.isEmpty()) {
            returnMap.put("msg", "尚未进一步委托查询企业经营及纳税情况，导出的相关数据非真实情况，仅为模板参考！");
        }
        return ReturnMsg.consSuccess(returnMap, "导出成功");
    }

    /**
     * 批量删除委托查核企业税务信息
     */
    @PostMapping("/batchDelete")
    public ReturnMsg batchDelete(@RequestParam("idList") List<String> idList) {
        // The count returned by the service is the number reported to the user.
        int count = checkTaxService.batchDelete(idList);
        return ReturnMsg.consSuccess("成功删除" + count + "条企业信息！");
    }
}
