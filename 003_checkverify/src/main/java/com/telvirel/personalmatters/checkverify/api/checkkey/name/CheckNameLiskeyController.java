/*
 * REST endpoints under /API/checkNameLiskey that maintain the key-person list of a check scheme
 * (CheckNameLiskeyPojo rows), storing through CheckNameLiskeyService and reading scheme, entrust,
 * feedback and basicinfo data through the other injected services. Deletion has a probe step:
 * removeCheckNameLiskeyValid counts feedback rows across a fixed set of tables and answers with a
 * condition of "1" or "0", and removeCheckNameLiskeyById takes a condition argument that it passes
 * to the service unchanged. The list endpoint merges security parameters into its query map,
 * counts first and adds paging only when rows exist. exportPersonIdcard writes an xls sheet into a
 * dated folder under the class path's static directory, then compresses it with an optional
 * password.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.name;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameLiskeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBasicinfoService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFeedbackService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/API/checkNameLiskey")
public class CheckNameLiskeyController {

    /**
     * Handles insert, update, lookup, counting and the feedback probes for key-person rows; nearly
     * every endpoint goes through it.
     */
    @Autowired
    private CheckNameLiskeyService checkNameLiskeyService;

    /**
     * Supplies the scheme record used for the edit log text and the scheme number used as the
     * entrust batch.
     */
    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;

    @Autowired
    private CheckEntrustService checkEntrustService;

    @Autowired
    private CheckFeedbackService checkFeedbackService;

    @Autowired
    private CheckBasicinfoService checkBasicinfoService;

    /**
     * 增加重点查核人员名单
     *
     * @param saveParam
     * @return
     * @throws ApiException
     */
    @PostMapping("/addCheckNameLiskey")
    public ReturnMsg addCheckNameLiskey(CheckNameLiskeyPojo saveParam) throws ApiException {
        // A fresh id is assigned here, so any id in the request is overwritten before the insert.
        saveParam.setId(GuidUtil.get());
        ReturnMsg t_rtn;
        // Success depends only on the insert reporting at least one affected row.
        int t_modifyCount = checkNameLiskeyService.insert(saveParam);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        } else
            t_rtn = ReturnMsg.consFail();

        return t_rtn;
    }

    /**
     * 删除重点内容信息条目
     *
     * @param schemeKeyId
     * @param basicinfoId
     * @param idCard
     * @param condition
     * @return
     * @throws ApiException
     */
    @PostMapping("/removeCheckNameLiskeyById")
    @Loginfo(operKind = "3", operType = "2", operContent = "【查核对象选取】：删除重点核查人员", operatorFlag = true)
    public ReturnMsg removeCheckNameLiskeyById(String schemeKeyId, String basicinfoId, String idCard, String condition) throws ApiException {
        // All four values must be non-blank; condition is not interpreted here and goes straight
        // to the service.
        if (StringUtils.isBlank(schemeKeyId) || StringUtils.isBlank(basicinfoId) || StringUtils.isBlank(idCard) || StringUtils.isBlank(condition)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn;
        // The service returns a boolean, which only selects between the success and failure
        // messages.
        boolean flag = checkNameLiskeyService.removeCheckNameListKey(schemeKeyId,basicinfoId,idCard,condition);
        if (flag) {
            t_rtn = ReturnMsg.consSuccess("success","删除成功");
        } else {
            t_rtn = ReturnMsg.consFail("删除干部信息失败！");
        }
        return t_rtn;
    }

    /**
     * 删除重点内容_验证
     *
     * @param schemeKeyId
     * @param  basicinfoId
     * @param idCard
     * @return
     * @throws ApiException
     */
    @PostMapping("/removeCheckNameLiskeyValid")
    public ReturnMsg removeCheckNameLiskeyValid(String schemeKeyId, String basicinfoId, String idCard) throws ApiException {
        // This probe takes no condition; it only reports whether feedback data exists for the
        // person.
        if (StringUtils.isBlank(schemeKeyId) || StringUtils.isBlank(basicinfoId) || StringUtils.isBlank(idCard)) {
            throw new ApiException("参数错误");
        }
        try {
            // msgMap carries the message and condition returned to the client, while map is the
            // query parameter map whose "table" entry is replaced on each loop pass.
            Map msgMap = new HashMap();
            Map map = new HashMap();
            map.put("schemeKeyId",schemeKeyId);
            map.put("basicinfoId",basicinfoId);
            //查询反馈结果表
            List<String> list = new ArrayList<>();
            list.add("t_check_fb_house");//房产信息
            list.add("t_check_fb_insurance");//保险信息
            list.add("t_check_fb_legal_person");//法人信息
            list.add("t_check_fb_manage");
            list.add("t_check_fb_passport");//证照信息
            list.add("t_check_fb_problem");
            list.add("t_check_fb_recertification");
            list.add("t_check_fb_record");
            list.add("t_check_fb_shareholder");//股东信息
            list.add("t_check_fb_sign");
            list.add("t_check_fb_stock");//证券信息
            list.add("t_check_fb_kj");
            list.add("t_check_fb_zc");
            list.add("t_check_fb_ls");
            list.add("t_check_fb_sw");
            list.add("t_check_fb_sg");
            list.add("t_check_fb_sb");
            list.add("t_check_fb_sx");
            list.add("t_check_fb_mz");
            list.add("t_check_fb_ym_similar");
            list.add("t_check_fb_ym_problem");
            // Returns at the first table with a positive count, so later tables are not queried;
            // for example, rows in t_check_fb_insurance stop the loop after two queries with
            // condition "1".
            for(String tablename:list){
                map.put("table",tablename);
                int i = checkNameLiskeyService.selectFeedBackInfo(map);
                if(i>0){
                    msgMap.put("message", "该重点查核人员已导入查询反馈结果，查询反馈结果将同时删除，是否继续？");
                    msgMap.put("condition", "1");
                    return ReturnMsg.consSuccess(msgMap, "该重点查核人员已导入查询反馈结果，查询反馈结果将同时删除，是否继续？");
                }
            }
            // Reached only when every listed table counts zero; condition "0" then asks for a
            // plain confirmation.
            msgMap.put("message", "确定删除该查核人员？");
            msgMap.put("condition", "0");
            return ReturnMsg.consSuccess(msgMap, "确定删除该查核人员？");
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("服务器异常！");
        }
    }

    /**
     * 更新查核重点名单
     *
     * @param saveParam
     * @return
     * @throws ApiException
     */
    @PostMapping("/modifyCheckNameLiskey")
    @Loginfo(operKind = "2", operType = "2", operContent = "重点查核人员列表编辑", operatorFlag = true)
    public ReturnMsg modifyCheckNameLiskey(CheckNameLiskeyPojo saveParam) throws ApiException {
        // Requires a request object with a non-blank id, because the update targets an existing
        // row.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }

        // The stored row is loaded only to confirm the id exists; an unknown id raises an
        // ApiException.
        CheckNameLiskeyPojo t_old = checkNameLiskeyService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        //将赋值给更新对象
        BeanUtils.copyProperties(saveParam, t_old);

        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = checkNameLiskeyService.updateForCheck(t_old);
        if (t_modifyCount > 0) {
            // The scheme is looked up by the schemeKeyId in the request, and its type code
            // (translated via the "signCheckType" code table) and date (formatted yyyy-MM-dd) go
            // into the log text together with the person's name.
            CheckSchemeKeyPojo schemeKey = checkSchemeKeyService.getById(saveParam.getSchemeKeyId());
            AuthUtil.setLogContent("【查核对象选取】：编辑保存重点查核人员信息，查核类别为【" + TranslateUtil.getCodeNameForCode("signCheckType", schemeKey.getKeyCheckType()) + "】，查核日期为【" + DateUtils.format(schemeKey.getKeyCheckDate(), "yyyy-MM-dd") + "】，查核人员为【" + saveParam.getName() + "】");
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 查询重点查核名单基本信息
     * */
    @PostMapping("/getCheckNameLiskeyById")
    public ReturnMsg getCheckNameLiskeyById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        // Starts as a failure, and only its message is replaced when no row is found.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        CheckNameLiskeyPojo t_pojo = checkNameLiskeyService.getById(id);
        if (null != t_pojo) {
            CheckNameLiskeyDto t_data = new CheckNameLiskeyDto();
            // The stored row is returned as a CheckNameLiskeyDto copy rather than the pojo itself.
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
     * 查询查核人员列表
     *
     * @param id
     * @param keyCheckDate
     * @param pager
     * @return
     * @throws ApiException
     */
    @Translate
    @PostMapping("/getCheckNameListkey")
    public ReturnPageMsg getCheckNameListkey(String id, String keyCheckDate, Pager pager) throws ApiException {
        // A blank scheme id produces a failed page message instead of an exception.
        if (StringUtils.isBlank(id)) {
            return ReturnPageMsg.consFail("参数为空");
        }
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        t_queryParam.put("schemeKeyId", id);//KeyId
        // A blank keyCheckDate falls back to the current date, so the query always carries a date.
        t_queryParam.put("keyCheckDate", StringUtils.isNotBlank(keyCheckDate) ? keyCheckDate : DateUtils.currentDate());//查核日期

        // Security parameters are added before counting, so the count and the page query use the
        // same filter.
        SecurityUtil.addSecurityParam(t_queryParam);
        // The page query runs only when the count is positive, and paging keys from pager.initPage
        // are merged into the same map just before it.
        int t_rowCount = checkNameLiskeyService.getCheckNameListKeyCount(t_queryParam);
        List<CheckNameKeyBasicinfoDto> t_dtoList = new ArrayList<>();
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = checkNameLiskeyService.getCheckNameList(t_queryParam);
        }
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        if(t_dtoList.size() > 0){
            for (CheckNameKeyBasicinfoDto dto : t_dtoList) {
                // Each top-level row's domicile address is copied onto its child rows whose target
                // is "01", and all other children get an empty string. A parent with an empty
                // address leaves its children unchanged.
                String add = dto.getDomicileAdd();
                //户籍地址只保留在对象为01的人员上，其余置空
                if (StringUtils.isNotEmpty(add)) {
                    if (dto.getCheckNameList() != null && dto.getCheckNameList().size() > 0) {
                        for (CheckNameKeyBasicinfoDto child : dto.getCheckNameList()) {
                            if("01".equals(child.getTarget())){
                                child.setDomicileAdd(add);
                            }else{
                                child.setDomicileAdd("");
                            }
                        }
                    }
                }
            }
            // Both branches succeed and carry the total count; only the message text differs
            // between a non-empty and an empty page.
            t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        }else {
            t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList);
        }
        return t_rtn;
    }

    /**
     * 重点查核人员名单
     *
     * @param schemeKeyId
     * @param basicinfoId
     * @return
     * @throws ApiException
     */
    @PostMapping("/getKeyPerson")
    public ReturnMsg getKeyPerson(String schemeKeyId, String basicinfoId) throws ApiException {
        if (StringUtils.isBlank(schemeKeyId) || StringUtils.isBlank(basicinfoId)) {
            throw new ApiException("参数错误");
        }
        Map<String, Object> nameListKeyMap = new HashMap<>();
        nameListKeyMap.put("schemeKeyId",schemeKeyId);
        nameListKeyMap.put("basicinfoId",basicinfoId);
        // Results come from getIdCheckList filtered by scheme and basicinfo ids; an empty list is
        // still returned as a success with a not-found message.
        List<CheckNameKeyDto> checkNameKeyDtoList = checkNameLiskeyService.getIdCheckList(nameListKeyMap);
        if (checkNameKeyDtoList.size() > 0) {
            return ReturnMsg.consSuccess(checkNameKeyDtoList,"查询成功");
        } else {
            return ReturnMsg.consSuccess(checkNameKeyDtoList,"未找到相关数据");
        }
    }


    /**
     * 重点查核名单是否是受托单位发起的查核
     *
     * @param schemeKeyId 查核方案ID
     * @return
     */
    @RequestMapping(value = "/checkIsEntrust")
    public ReturnMsg checkIsEntrust(String schemeKeyId) {
        int count = 0;

        // The current user's organization id fills both the entrust unit and the creator filter.
        String unitId = AuthUtil.getUser().getOrgId();

        Map<String, Object> param = new HashMap<>();
        param.put("entrustUnitId", unitId);
        param.put("createBy", unitId);

        // The scheme's number serves as the entrust batch. If it is blank, or no entrust record
        // matches the batch and unit, the count stays 0.
        String number = checkSchemeKeyService.getNumberById(schemeKeyId);
        if (StringUtils.isNotBlank(number)) {
            param.put("batch", number);
            CheckEntrustDto entrustDto = checkEntrustService.getEntrustByBatchAndUnitId(param);
            if (entrustDto != null) {
                param.put("schemeKeyId", schemeKeyId);
                //查询重点查核名单中的委托数量
                count = checkNameLiskeyService.getEntrustCount(param);
            }
        }
        return ReturnMsg.consSuccess(count, "查询成功");
    }

    @RequestMapping(value = "/getFeedback")
    public ReturnMsg getFeedback(String fid,String type){
        Map<String,Object> map = new HashMap<>();
        map.put("fid",fid);
        map.put("type",type);
        CheckFeedbackListDto check = checkFeedbackService.getCheckFeedback(map);
        // success is true only when a record exists and its feedback value is non-null and not
        // "0"; a missing record and a "0" feedback both give false.
        if(check!=null&&check.getFeedback()!=null&&!"0".equals(check.getFeedback())){
            map.put("success",Boolean.TRUE);
        }else{
            map.put("success",Boolean.FALSE);
        }
        // The response echoes fid and type together with the success flag in the same map.
        return ReturnMsg.consSuccess(map);
    }

    /**
     * 删除反馈人员数据
     * */
    @RequestMapping(value = "/delFeedPersonData")
    public ReturnMsg delFeedPersonData(String basicinfoId,String schemeKeyId){
        Map<String,Object> map = new HashMap<>();
        map.put("basicId",basicinfoId);
        map.put("schemeKeyId",schemeKeyId);
        // Looks up rows through getKeyPersonList, with the basicinfo id under the key "basicId",
        // and returns that list along with the message.
        List<CheckNameKeyDto> feedList = checkNameLiskeyService.getKeyPersonList(map);
        return ReturnMsg.consSuccess(feedList,"删除成功");
    }

    @RequestMapping(value = "/updateCheckNameListKey")
    public ReturnMsg updateCheckNameListKey(CheckNameLiskeyPojo checkNameLiskeyPojo){
        //分行特殊情况 处理分行
        if(BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)){
            Date  reportDate = checkNameLiskeyPojo.getReportDate();
            if(reportDate!=null){
                // The year is set one below the report date's year; a report date in year N stores
                // year N-1.
                checkNameLiskeyPojo.setYear(DateUtils.getYear(reportDate)-1);
                //更新时更新基本信息信息
                CheckBasicinfoPojo checkBasicinfoPojo = new CheckBasicinfoPojo();
                checkBasicinfoPojo.setId(checkNameLiskeyPojo.getBasicinfoId());
                checkBasicinfoPojo.setReportDate(checkNameLiskeyPojo.getReportDate());
                checkBasicinfoPojo.setYear(DateUtils.getYear(reportDate)-1);
                // The basicinfo record gets the same report date and adjusted year, keyed by the
                // row's basicinfoId, so both records agree; only id, reportDate and year are set
                // on the update object.
                checkBasicinfoService.update(checkBasicinfoPojo);
            }
        }
        // The key-person update runs in every case, with or without the branch adjustment, and its
        // row count is returned as data.
        int updatedCount = checkNameLiskeyService.updateCheckName(checkNameLiskeyPojo);
        return ReturnMsg.consSuccess(updatedCount,"更新成功");
    }

    /**
     * 导出人员身份证校验明细
     * @param schemeKeyId
     * @param basicinfoId
     * @param pwd
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/exportPersonIdcard")
    public ReturnMsg exportPersonIdcard(String schemeKeyId, String basicinfoId, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        LoginUser user  =  AuthUtil.getUser();
        // Removes the folder named by today's date under static/checkExport; the file is written
        // below to a sibling folder whose name appends the organization name to that date.
        String delPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "checkExport"+File.separator+DateUtils.currentDate();
        FileUtils.delDirectory(delPath);
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        // Column widths and titles are parallel arrays of nine entries, matching cells c0 through
        // c8 written for each row.
        int[] headWidth = {3000,3500,2500,6000,6000,5000,6000,5000,4500};
        String[] headTitle = { "对象","姓名","性别","身份证号","身份证校验情况","复核说明","工作单位","现任职务","填报日期"};
        //设置表头样式
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb,(short)10,"宋体",true,"center", "center","thin");
        ExcelUtil.generateHead(sheet,headWidth,headTitle,(short)500,style_head,1);
        //设置内容样式
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb,(short)10,"宋体",false,"center", "center","thin");
        Map<String, Object> map = new HashMap<>();
        map.put("schemeKeyId", schemeKeyId);
        map.put("basicinfoId", basicinfoId);
        // Uses the same getIdCheckList query as getKeyPerson, so the sheet lists the same rows
        // that endpoint returns.
        List<CheckNameKeyDto> listExport = checkNameLiskeyService.getIdCheckList(map);
        for (int i = 0; i < listExport.size(); i++) {
            CheckNameKeyDto CN =listExport.get(i);
            // Data rows start at index 1, leaving row 0 to the header written above.
            Row row = sheet.createRow(i+1);
            row.setHeight((short)500);
            Cell c0  = row.createCell(0);
            c0.setCellStyle(style_text);
            // Every null field is written as an empty string so no cell is left unset.
            c0.setCellValue(CN.getTarget()==null?"":CN.getTarget());
            Cell c1  = row.createCell(1);
            c1.setCellStyle(style_text);
            c1.setCellValue(CN.getName()==null?"":CN.getName());
            Cell c2  = row.createCell(2);
            c2.setCellStyle(style_text);
            c2.setCellValue(CN.getSex()==null?"":CN.getSex());
            Cell c3  = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue(CN.getIdCard()==null?"":CN.getIdCard());
            Cell c4  = row.createCell(4);
            c4.setCellStyle(style_text);
            c4.setCellValue(CN.getCheckResult()==null?"":CN.getCheckResult());
            Cell c5  = row.createCell(5);
            c5.setCellStyle(style_text);
            c5.setCellValue(CN.getCheckInfo()==null?"":CN.getCheckInfo());
            Cell c6  = row.createCell(6);
            c6.setCellStyle(style_text);
            c6.setCellValue(CN.getWorkUnit()==null?"":CN.getWorkUnit());
            Cell c7  = row.createCell(7);
            c7.setCellStyle(style_text);
            c7.setCellValue(CN.getPosition()==null?"":CN.getPosition());
            Cell c8  = row.createCell(8);
            c8.setCellStyle(style_text);
            c8.setCellValue(CN.getReportDate()==null?"":CN.getReportDate());
        }
        // The output folder combines today's date with the organization name, keeping each
        // organization's export for the day apart.
        String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "checkExport"+File.separator+DateUtils.currentDate()+user.getOrgName();
        ExcelUtil.writeExcel(wb,"身份证号校验明细列表",filePath);
        Map<String, Object> param = new HashMap<>();
        // The relative path given to the compressor repeats the tail of filePath plus the sheet
        // title with the .xls suffix, since the caller reads the file back from there.
        param.put("path", "static" + File.separator + "checkExport"+File.separator+DateUtils.currentDate()+user.getOrgName()+File.separator+"身份证号校验明细列表.xls");
        param.put("filename", "身份证号校验明细列表.xls");
        // pwd defaults to an empty string when absent; the compressed result is returned as the
        // response data.
        return ReturnMsg.consSuccess(CompressUtils.compress(param, pwd),"导出成功");

    }
}
