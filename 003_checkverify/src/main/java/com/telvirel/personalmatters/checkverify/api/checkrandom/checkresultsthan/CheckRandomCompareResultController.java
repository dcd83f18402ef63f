/*
 * Spring REST endpoints for random-check comparison results: scheme choices for a batch, saving a
 * summary verdict for one name-list row, a paged list of compared records, and two Excel exports
 * of ID-card check details. The list endpoint resolves scheme ids, counts matches, then fetches
 * one page and tidies each row's position and result fields. Both exports clear a folder under the
 * class path's static/checkData and write an .xls with EasyExcel. They return the file's relative
 * path and name so the client can download it.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsthan;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.write.builder.ExcelWriterBuilder;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultRecevieDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.ComboRandomData;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportAllIdcardDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultCommonService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckExportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameListService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomNameListService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckSystemSetupRandomService;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.checkverify.util.ServiceManagerUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：随机核查方案 Controller
 * 返回结果显示与保存
 */
@RestController
@RequestMapping("/API/checkRandomCompareResult")
public class CheckRandomCompareResultController {
    /**
     * Services are injected by Spring; each endpoint below uses only some of them.
     */
    @Autowired
    private CheckCompareResultService checkCompareResultService;

    @Autowired
    private CheckSchemeService checkSchemeService;

    @Autowired
    private CheckRandomSchemeService checkRandomSchemeService;

    @Autowired
    private CheckNameListService checkNameListService;

    @Autowired
    private CheckNameLiskeyService checkNameLiskeyService;

    @Autowired
    private CheckExportService checkExportService;

    @Autowired
    private CheckSystemSetupRandomService checkSystemSetupRandomService;

    @Autowired
    private CheckRandomNameListService checkRandomNameListService;

    @Autowired
    private CheckProfileManager checkProfileManager;

    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    /**
     * 获取随机数方案
     * @param batchId
     * @return
     */
    @RequestMapping("/getSchemeComboData")
    @ResponseBody
    public ReturnMsg getSchemeComboData(String batchId) {
        List<ComboRandomData> dataList = null;
        // A null or empty batchId returns an empty list without calling the service, so the client
        // always gets a list.
        if(StringUtils.isEmpty(batchId)){
            dataList = new ArrayList<>();
        }else{
            dataList = checkRandomSchemeService.getSchemeComboData(batchId);
        }
        return ReturnMsg.consSuccess(dataList);
    }

    /**
     * 新增/修改随机数方案核查结果汇总
     * @param params
     * @return
     */
    @RequestMapping({"/saveTotalResult"})
    @ResponseBody
    public ReturnMsg saveTotalResult(CheckCompareResultRecevieDto params) {
        // The summary is keyed by the submitted id, which is stored as checkNameId.
        CheckCompareResultPojo compare = new CheckCompareResultPojo();
        compare.setCheckNameId(params.getId());
        compare.setTotalResult(params.getTotalResult());
        compare.setTotalContent(params.getTotalContent());
        Map<String, Object> param = new HashMap<>();
        param.put("id", params.getId());
        // Type "0" writes to the main name-list table; any other value, including null, selects
        // the key table.
        if("0".equals(params.getType())){
            param.put("tbl","t_check_name_list");
        }else {
            param.put("tbl","t_check_name_list_key");
        }
        // The fixed isContrast value "2" is passed to the service together with the id and table.
        param.put("isContrast", "2");
        try {
            checkSchemeService.saveTotalResult(param, compare, params.getType());
            // The type string picks a service variant by number. A null or non-numeric type throws
            // here, after saveTotalResult has already run, and the catch below reports that as a
            // failure.
            CheckCompareResultCommonService commonService = ServiceManagerUtil.getService(Integer.parseInt(params.getType()));
            commonService.disposeCheckCompareResultExt(params);
            return ReturnMsg.consSuccess("保存成功");
        } catch (Exception e) {
            // Every exception is reduced to the same failure text, so the cause never reaches the
            // client.
            return ReturnMsg.consFail("保存失败");
        }
    }
    
    /**
     * 根据方案Id，获取随机数方案核查结果比对结果
     * @param pager
     * @param sort 表中的排序字段
     * @param order
     * @param batchId 批次Id
     * @param schemeId 方案Id
     * @param name
     * @param relationFlag
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    @RequestMapping({"/getRandomCompareList"})
    @ResponseBody
    @Translate
    public ReturnPageMsg getRandomCompareList(Pager pager, String sort, String order, String batchId, String schemeId, String name, String relationFlag) throws IllegalArgumentException, IllegalAccessException {
        List<String> nameList = new ArrayList<>();
        List<String> idList = new ArrayList<>();

        // With neither a scheme nor a batch there is nothing to query, so an empty page with count
        // 0 is returned.
        if(StringUtils.isEmpty(schemeId) && StringUtils.isEmpty(batchId)){
            return ReturnPageMsg.consSuccess(0, null);
        }

        // A given schemeId takes precedence over the batch. Otherwise every scheme id of the batch
        // is searched together.
        if(StringUtils.isEmpty(schemeId)){
            idList = checkRandomSchemeService.getIdListOfBatch(batchId);
        }else{
            idList.add(schemeId);
        }

        // A batch with no schemes also gives an empty page, instead of running the query with an
        // empty id list.
        if(idList.isEmpty()){
            return ReturnPageMsg.consSuccess(0, null);
        }

        Map<String, Object> condition = new HashMap<>();
        condition.put("idList", idList);
        condition.put("sort", sort);
        condition.put("order", order);
        // The name is wrapped in % for a contains-match. relationFlag is only passed when a name
        // filter is present.
        if (name != null && !"".equals(name)) {
            condition.put("name", "%" + name + "%");
            condition.put("relationFlag", relationFlag);
        }

        // 是否存在随机方案
        condition.put("RANDOM_SCHEME", randomSchemeUtils.existsRandomScheme(schemeId) ? "1" : "0");

        // Counting runs before the page offsets are added, so the count covers all matches and not
        // just one page.
        int count = checkRandomSchemeService.getRandomCompareCount(AesUtil.addSecret(condition));
        if (count > 0) {
            // Paging keys from the pager are merged into the same condition map only when there is
            // something to fetch.
            condition.putAll(pager.initPage());
            List<CheckNameListDto> checkNameList2 = new ArrayList<>();
            List<CheckNameListDto> list = checkSchemeService.getRandomCompareList(AesUtil.addSecret(condition));
            // Each row is normalized in place and then copied into the result list.
            for (CheckNameListDto checkNameListDto : list) {
                // 岗位处理
                if(checkNameListDto.getPosition() == null ||
                        "".equals(checkNameListDto.getPosition()) ||
                        "无".equals(checkNameListDto.getPosition())){
                    // A blank or "无" position falls back to rank if rank is meaningful, otherwise
                    // to job level even when that is empty. For example, position "无", rank "" and
                    // jobLevel "科员" gives "科员".
                    if(checkNameListDto.getRank() != null &&
                            !"".equals(checkNameListDto.getRank()) &&
                            !"无".equals(checkNameListDto.getRank())){
                        checkNameListDto.setPosition(checkNameListDto.getRank());
                    }else{
                        checkNameListDto.setPosition(checkNameListDto.getJobLevel());
                    }
                }
                // 核查结果
                if ("".equals(checkNameListDto.getResultSumId())) {
                    // An empty resultSumId becomes null, so empty and missing are treated alike
                    // downstream.
                    checkNameListDto.setResultSumId(null);
                }
                // nameList is passed in so resetResultFlag can collect names. Whatever it holds
                // after the loop is returned below.
                checkProfileManager.resetResultFlag(checkNameListDto, nameList);
                checkNameList2.add(checkNameListDto);
            }
            // The collected names are joined with commas and sent as the extra message;
            // ["张三","李四"] gives "张三,李四". If the join is empty, the plain page is returned.
            if (StringUtils.isNotEmpty(StringUtils.join(nameList.iterator(), ","))) {
                return ReturnPageMsg.consSuccess(count, checkNameList2,
                        StringUtils.join(nameList.iterator(), ","));
            }
            return ReturnPageMsg.consSuccess(count, checkNameList2);
        }
        // When count is 0, no row query runs and the rows are null.
        return ReturnPageMsg.consSuccess(count, null);
    }

    /**
     * 导出查询结果汇总身份证明细
     * @param fid
     * @param basicId
     * @param flag
     * @return
     */
    @RequestMapping("/exportHomeIdcard")
    public ReturnMsg exportHomeIdcard(String fid, String basicId, String flag) throws UnsupportedEncodingException {
        // Files go to a per-user folder: static/checkData/orgName/userId under the class path.
        String orgName = AuthUtil.getUser().getOrgName();
        String userDir = AuthUtil.getUser().getUserId();
        String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + orgName + File.separator + userDir;
        // The class path is URL-decoded so percent-escapes such as %20 become real characters
        // before it is used as a file path.
        delPath = URLDecoder.decode(delPath, "utf-8");
        // The user's own export folder is deleted first, so only the user's newest export file
        // remains.
        FileUtils.delDirectory(delPath);
        Map<String, Object> map = new HashMap<>();
        map.put("fid", fid);
        map.put("basicId", basicId);
        // Flag "0" uses the main table with its scheme_id column; any other flag uses the key
        // table with scheme_key_id.
        if("0".equals(flag)){
            map.put("tbl", "t_check_name_list");
            map.put("schemeId", "scheme_id");
        }else{
            map.put("tbl", "t_check_name_list_key");
            map.put("schemeId", "scheme_key_id");
        }
        List<ExportAllIdcardDto> list = checkNameListService.getExportIdCheckList(map);
        // Report dates are rewritten as yyyyMMdd text before export.
        for (ExportAllIdcardDto dto : list) {
            dto.setReportDate(DateUtils.format(dto.getReportDate(), "yyyyMMdd"));
        }
        String fileName = "身份证号校验明细列表.xls";
        // path is relative to the class path and goes to the client; filePath is the absolute,
        // decoded location written on disk.
        String path = "static" + File.separator + "checkData" + File.separator + orgName + File.separator + userDir + File.separator + fileName;
        String filePath = PathUtils.getClassPath() + path;
        filePath = URLDecoder.decode(filePath, "utf-8");
        // The target file is created before EasyExcel writes to that path.
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, ExportAllIdcardDto.class).
                registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).
                sheet("sheet1").doWrite(list);
        // The response key is "filename" here, while exportAllIdcard returns "fileName".
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path);
        returnMap.put("filename", fileName);
        return ReturnMsg.consSuccess(returnMap);

    }
    /**
     * 导出查询结果汇总身份证明细
     * @param year
     * @return
     */
    @RequestMapping("/exportAllIdcard")
    @Loginfo(operKind = "5", operType = "2", operContent = "【随机抽查-查询结果比对-身份证校验】：导出姓名，身份证号的查核结果表", operatorFlag = true)
    public ReturnMsg exportAllIdcard(String year) throws UnsupportedEncodingException {
        // This export works per organization. Deleting the organization folder also removes every
        // user's exportHomeIdcard output inside it.
        String orgName = AuthUtil.getUser().getOrgName();
        String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + orgName;
        delPath = URLDecoder.decode(delPath, "utf-8");
        FileUtils.delDirectory(delPath);
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        List<ExportAllIdcardDto>  list = checkRandomNameListService.getExportAllCheckList(param);
        // The file name prefix comes from the highest security class among the raw rows, worked
        // out before translation changes them.
        String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(list)) + "身份证号校验明细列表.xls";

        TranslateUtil.TranslateAtt(list);
        for (ExportAllIdcardDto dto : list) {
            dto.setReportDate(DateUtils.format(dto.getReportDate(), "yyyyMMdd"));
        }
        String path = "static" + File.separator + "checkData" + File.separator + orgName + File.separator + fileName;
        // getDecodedClassPath plus a separator is used here in place of decoding the class path by
        // hand.
        String filePath = PathUtils.getDecodedClassPath() + File.separator + path;
        FileUtils.createFile(filePath);
        Set<String> excludeColumn = new HashSet<>();
        // The securityClass column is left out of the sheet unless SecurityUtil reports the FB
        // version.
        if (!SecurityUtil.isFBVersion()) {
            excludeColumn.add("securityClass");
        }
        EasyExcel.write(filePath, ExportAllIdcardDto.class)
                .excludeColumnFiledNames(excludeColumn)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path);
        returnMap.put("fileName", fileName);
        return ReturnMsg.consSuccess(returnMap);

    }
}
