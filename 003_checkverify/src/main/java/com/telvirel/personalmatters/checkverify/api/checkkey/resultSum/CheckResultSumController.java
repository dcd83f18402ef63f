/*
 * REST endpoints for check-result summary records under /API/checkResultSum: create, delete, edit,
 * single and paged lookup, a sync by year, yearly statistics, a per-key drill-down list, and
 * several exports. Each call goes to CheckResulsumService and is wrapped in ReturnMsg or
 * ReturnPageMsg. Which records a caller sees is narrowed by the login user's NETWORK_VERSION
 * switch and first data role. Edit and delete build their audit text through showcheck, which
 * stores it with AuthUtil.setLogContent. Every export hands the service result to
 * CompressUtils.compress with an optional password.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.resultSum;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumTempListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumConstant;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumUploadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.vo.CheckResulsumVo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.loginfo.mapper.SysLoginfoMapper;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.loginfo.impl.SysLoginfoServiceImpl;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stateless apart from the injected services, so one instance serves all requests.
 */
@RestController
@RequestMapping("/API/checkResultSum")
public class CheckResultSumController {
    @Autowired
    private SysLoginfoMapper sysLoginfoMapper;
    @Autowired
    private SysLoginfoServiceImpl sysLoginfoService;
    @Autowired
    private CheckResulsumService checkResulsumService;

    /**
     * The audit text comes from the annotation template, filled from the request body's year,
     * reporter name and ID number. Any exception from insert is printed and turned into a failure
     * message, so the client never sees the cause.
     */
    @PostMapping("/addCheckResultSum")
    @Loginfo(operKind = "1", operType = "2", operContent = "【查核处理情况信息】：新增查核处理情况成功，${saveParam.ccdate}年度报告人${saveParam.creportername}身份证号${saveParam.creporteridcardno}的查核处理情况", operatorFlag = true)
    public ReturnMsg addCheckResultSum(@RequestBody CheckResulsumVo saveParam) {
        try{
            checkResulsumService.insert(saveParam);
            return ReturnMsg.consSuccess();
        }catch (Exception e){
            e.printStackTrace();
            return ReturnMsg.consFail();
        }


    }

    /**
     * The id arrives as a plain request parameter, not a body, so a blank or missing value is
     * rejected before any lookup.
     */
    @PostMapping("/removeCheckResultSumById")
    @Loginfo(operKind = "3", operType = "2")
    public ReturnMsg removeCheckResultSumById(String id) throws ApiException {
        if(StringUtils.isBlank(id)){
            throw new ApiException("参数错误");
        }
        // The audit text is built before the delete because showcheck reads the record, and it can
        // no longer be read once it is removed.
        showcheck(id,"3",null,null);
        // The returned count decides the result; zero means nothing matched and gives a failure
        // message rather than an exception.
        int t_modifyCount = checkResulsumService.deleteTrue(id);
        if(t_modifyCount > 0){
            return ReturnMsg.consSuccess();
        }else{
            return ReturnMsg.consFail();
        }
    }

    /**
     * Edits a record; when the year changes, the service gets a fresh id and the audit text
     * records the year move.
     */
    @PostMapping("/modifyCheckResultSum")
    @Loginfo(operKind = "2", operType = "2")
    public ReturnMsg modifyCheckResultSum(@RequestBody CheckResulsumVo saveParam) throws ApiException {
        if(null == saveParam || StringUtils.isBlank(saveParam.getId()) ){
            throw new ApiException("参数错误");
        }
        // The stored record is loaded first so its year can be compared with the incoming one; a
        // missing record raises ApiException rather than a failure message.
        CheckResulsumListDto t_old = null;
        try {
            t_old = checkResulsumService.getById(saveParam.getId());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return ReturnMsg.consFail();
        }

        if(null == t_old){
            throw new ApiException("未找到相关数据");
        }
        String newId = null;
        // Example: stored cyear "2022" and incoming "2023" differ, so a new GUID is made. Equal
        // years, or both null, leave newId null and the id stays as it is.
        if(!StringUtils.equals(t_old.getCyear(), saveParam.getCyear())){
            newId = GuidUtil.get();
        }
        try{
            checkResulsumService.update(saveParam, newId);
        }catch (Exception e){
            e.printStackTrace();
            return ReturnMsg.consFail();
        }


        // Runs after the update, so the audit text shows the saved values. Passing newId makes
        // showcheck read the record by the new id and log the old year next to the new one.
        showcheck(saveParam.getId(),"2",newId,t_old.getCyear());
        return ReturnMsg.consSuccess();
    }

    /**
     * Single lookup. A missing record is not an error: the failure message tells the user to save
     * the record again on the audit page.
     */
    @PostMapping("/getCheckResutlSumById")
    public ReturnMsg getCheckResutlSumById(String id) throws ApiException {
        if(StringUtils.isBlank(id)){
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        CheckResulsumListDto t_pojo = null;
        try {
            t_pojo = checkResulsumService.getById(id);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return t_rtn;
        }
        if(null != t_pojo){
            t_rtn = ReturnMsg.consSuccess(t_pojo, "查询成功");
        }else{
            t_rtn.setMsg("查核处理数据已被删除，需在审核处理页面重新保存");
        }
        return t_rtn;
    }

    /**
     * Paged list. Bean fields of param become query keys, and a createBy filter may be added from
     * the user's settings before counting.
     */
    @PostMapping("/getPageCheckResultSum")
    public ReturnPageMsg getPageCheckResultSum(Pager pager, CheckResulsumPojo param) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(ConvertUtil.beanToMap(param));

        // Throws if the user has no data roles, since only the first role is read.
        String roleType = AuthUtil.getUser().getDataRoleList().get(0);

        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();


        // In network mode only role "3" is limited to its own records; other roles see all
        // matching rows.
        if ("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            if ("3".equals(roleType)) {
                t_queryParam.put("createBy", AuthUtil.getUser().getUserId());
            }
        }
        // Outside network mode, including when the switch is missing, every user sees only the
        // records they created.
        if (!"1".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            t_queryParam.put("createBy", AuthUtil.getUser().getUserId());
        }

        // The count runs before the paging keys are added, so it reports the total across all
        // pages.
        int t_rowCount = checkResulsumService.getCount(t_queryParam);
        List<CheckResulsumListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        // With zero rows the list query is skipped and the reply is a success with count 0 and a
        // null list.
        if(t_rowCount > 0){

            t_queryParam.putAll(pager.initPage());
            try {
                t_dtoList = checkResulsumService.getList(t_queryParam);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return t_rtn;
            }
        }
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList,"查询成功");
        return t_rtn;
    }

    /**
     * Sync for one year; the service builds the reply itself, and any exception becomes a failure
     * message.
     */
    @PostMapping("/syncCheckResultSum")
    @Loginfo(operKind = "6",operType = "2", operContent = "【核查处理情况信息】:同步委托查核干部信息", operatorFlag = true)
    public ReturnMsg syncCheckResultSum(Integer year){
        try {
            return checkResulsumService.syncCheckResultSum(year);
        }catch (Exception e){
            e.printStackTrace();
            return ReturnMsg.consFail();
        }
    }

    /**
     * Yearly upload statistics, tagged with the caller's organisation name and id before they are
     * returned.
     */
    @PostMapping("/getCheckResulsumInfo")
    public ReturnMsg getCheckResulsumInfo(Integer year) throws ApiException {
        if (year==null) {
            throw new ApiException("参数错误");
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        // The year is passed as a string here, unlike the drill-down endpoints, which also put the
        // Integer.
        paramMap.put("year",year+"");
        ReturnMsg t_rtn = ReturnMsg.consFail();
        CheckResulsumUploadStatisticDto statisticDto = checkResulsumService.getCheckResulsumInfo(paramMap);

        if(null != statisticDto){
            statisticDto.setUnitName(AuthUtil.getUser().getOrgName());
            statisticDto.setUnitId(AuthUtil.getUser().getOrgId());
            t_rtn = ReturnMsg.consSuccess(statisticDto, "查询成功");
        }else{
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
     * Yearly export. The body must hold "year"; an empty pwd is the default when none is sent.
     */
    @PostMapping("/exportCheckResulsum")
    public ReturnMsg exportCheckResulsum(@RequestBody Map<String, Object> paramMap,
                                         @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        if (paramMap.get("year")==null) {
            throw new ApiException("参数错误");
        }
        Map<String, Object> result = null;
        try {
            result = checkResulsumService.exportCheckResulsum(paramMap);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail();
        }
        // The service result map is compressed with pwd, and the compressed output is what the
        // client receives.
        return ReturnMsg.consSuccess(CompressUtils.compress(result, pwd), "导出成功");
    }

    /**
     * Detail export for the caller's own records; secret is optional and passed to the service
     * even when null.
     */
    @PostMapping("/exportCheckResulsumDetail")
    public ReturnMsg exportCheckResulsumDetail(CheckResulsumUploadPojo param, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret) throws Exception {
        Map<String, Object> result = null;
        if (param.getCyear()==null) {
            throw new ApiException("参数错误");
        }
        //参数拼接
        try {
            Map<String, Object> t_queryParam = new HashMap<>();
            t_queryParam.putAll(ConvertUtil.beanToMap(param));
            // createBy is always the current user here, whatever the network switch or role.
            t_queryParam.put("createBy", AuthUtil.getUser().getUserId());
            t_queryParam.put("secret",secret);
            result = checkResulsumService.exportCheckResulsumDetail(t_queryParam);
        } catch (IOException e) {
            e.printStackTrace();
            return ReturnMsg.consFail();
        }

        return ReturnMsg.consSuccess(CompressUtils.compress(result, pwd), "导出成功");
    }

    /**
     * Same as the detail export but with no year check, no createBy filter and no secret; only the
     * bean fields are passed.
     */
    @PostMapping("/exportCheckResulsumDetailForJilin")
    public ReturnMsg exportCheckResulsumDetailForJilin(CheckResulsumUploadPojo param, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        Map<String, Object> result = null;
        //参数拼接
        try {
            Map<String, Object> t_queryParam = new HashMap<>();
            t_queryParam.putAll(ConvertUtil.beanToMap(param));
            result = checkResulsumService.exportCheckResulsumDetailForJilin(t_queryParam);

        } catch (IOException e) {
            e.printStackTrace();
            return ReturnMsg.consFail();
        }
        return ReturnMsg.consSuccess(CompressUtils.compress(result, pwd), "导出成功");
    }

    /**
     * Returns no data, only a path and name for a fixed spreadsheet under static/document, packed
     * the same way as the other exports.
     */
    @PostMapping("/exportCheckResultFile")
    public ReturnMsg help( @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        String filename = "领导干部个人有关事项报告专项整治情况统计表";
        // File.separator makes the path match the host OS, e.g. static/document/<name>.xls on
        // Linux and backslashes on Windows.
        String path = "static"+File.separator+"document"+File.separator+filename+".xls";

        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path",path);
        returnMap.put("filename", filename);
        return ReturnMsg.consSuccess(CompressUtils.compress(returnMap, pwd), "导出成功。");
    }

    /**
     * Drill-down behind one statistic: key selects a stored SQL fragment, and the rows it matches
     * come back paged.
     */
    @PostMapping("/getCheckResulsumInfoBlK")
    public ReturnPageMsg getCheckResulsumInfoBLK(Integer year,String key,Pager page) throws ApiException, IllegalAccessException {
        if (year==null) {
            throw new ApiException("参数错误");
        }
        if (key==null){
            throw new ApiException("参数错误");
        }

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("year",year);

        String sql="";
        //参数拼接
        if (SysConfig.databaseType == DatabaseType.SQLITE || SysConfig.databaseType == DatabaseType.HIGHGO) {
            sql=CheckResulsumConstant.SQL_SQLITE.get(key);
        }else if (SysConfig.databaseType == DatabaseType.DM) {
            sql=CheckResulsumConstant.SQL_DM.get(key);
        }else{
            sql=CheckResulsumConstant.SQL.get(key);
        }
        // The fragment goes into the parameter map as "sql", beside "year" as an Integer and
        // "cyear" as a string, so the service can use either form.
        paramMap.put("sql",sql);
        paramMap.put("cyear", year+"");

        LoginUser user = AuthUtil.getUser();
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // The createBy rule matches only the network-mode branch of the paged list; outside
        // network mode no createBy filter is added here.
        if ("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            if ("3".equals(user.getDataRoleList().get(0))) {
                paramMap.put("createBy", user.getUserId());
            }
        }

        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        // These four keys go to the queries with the "Realnation" suffix, which return
        // CheckResulsumTempListDto rows; any other key uses the ordinary count and list.
        if ("zinvyijuNum".equals(key) || "peiouyijuNum".equals(key) || "zinvzgjwNum".equals(key) || "peiouzgjwNum".equals(key)) {
            int count = checkResulsumService.getCheckResulsumCountWithRealnation(paramMap);
            List<CheckResulsumTempListDto> checkResulsumListDtos;
            // The list is fetched whenever the count is non-negative, so a count of 0 still runs
            // the paged list query.
            if(count>=0){
                paramMap.putAll(page.initPage());
                checkResulsumListDtos = checkResulsumService.checkGetListWithRealnation(paramMap);
                t_rtn = ReturnPageMsg.consSuccess(count, checkResulsumListDtos,"查询成功");
            }else{
                t_rtn.setMsg("未找到相关数据");
            }

        }else{
            int count = checkResulsumService.getCheckResulsumCount(paramMap);
            List<CheckResulsumListDto> checkResulsumListDtos;
            if(count>=0){
                paramMap.putAll(page.initPage());
                checkResulsumListDtos = checkResulsumService.checkGetList(paramMap);
                t_rtn = ReturnPageMsg.consSuccess(count, checkResulsumListDtos,"查询成功");
            }else{
                t_rtn.setMsg("未找到相关数据");
            }
        }

        return  t_rtn;
    }

    /**
     * Export form of the drill-down. It picks the SQL and applies the createBy rule in the same
     * way, and also passes the key itself and the optional secret.
     */
    @PostMapping("/exportCheckResulsumInfoBlK")
    public ReturnMsg exportCheckResulsumInfoBLK(Integer year,String key,
                                         @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd,
                                                @Nullable String secret) throws Exception {
        if (year==null) {
            throw new ApiException("参数错误");
        }
        if (key==null){
            throw new ApiException("参数错误");
        }
        Map<String, Object> result = null;
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("year",year);
        paramMap.put("cyear",year+"");
        String sql="";
        //参数拼接
        if (SysConfig.databaseType == DatabaseType.SQLITE || SysConfig.databaseType == DatabaseType.HIGHGO) {
            sql=CheckResulsumConstant.SQL_SQLITE.get(key);
        }else if (SysConfig.databaseType == DatabaseType.DM) {
            sql=CheckResulsumConstant.SQL_DM.get(key);
        }else{
            sql=CheckResulsumConstant.SQL.get(key);
        }
        // The key is passed with the SQL so the service can tell which statistic the export
        // belongs to.
        paramMap.put("key", key);
        paramMap.put("sql", sql);
        LoginUser user = AuthUtil.getUser();
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        if ("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            if ("3".equals(user.getDataRoleList().get(0))) {
                paramMap.put("createBy", user.getUserId());
            }
        }

        try {
            paramMap.put("secret",secret);
            result = checkResulsumService.exportCheckResulsumDetailBlk(paramMap);
        } catch (IOException e) {
            e.printStackTrace();
            return ReturnMsg.consFail();
        }
        return ReturnMsg.consSuccess(CompressUtils.compress(result, pwd), "导出成功");
    }
    /**
     * Not mapped to a URL. It only builds the audit text for the current request, with kind "2"
     * for edit and "3" for delete.
     */
    public void showcheck(String id,String loginfoOperKind,String newId,String oldYear) {
        try {
            CheckResulsumListDto t = null;
            // After a year change the record is read under the new id from the update; otherwise
            // it is read under the original id.
            t = checkResulsumService.getById(newId == null ? id : newId);
            Date date = t.getCcdate();
            // %tY gives the four-digit year of ccdate; a date in 2023 gives "2023".
            String year = String.format("%tY", date);
            String contents = null;
            // Any kind other than "2" or "3" leaves contents null, and that null is still passed
            // to setLogContent.
            if ("2".equals(loginfoOperKind)) {
                contents = "【查核处理情况信息】：编辑保存查核处理情况成功，" + year + "年报告人" + t.getCreportername() + "身份证号"+t.getCreporteridcardno()+"的查核处理情况";
                // A year change replaces the edit text with one naming the reporter, the check
                // date as yyyyMMdd, and the old and new cyear.
                if (newId != null) {
                    contents = "【查核处理情况信息】：修改所属上报年份，"+ t.getCreportername() +"，"+ t.getCreporteridcardno() +"，委托查核日期"+DateUtils.format(t.getDtcheck(),"yyyyMMdd")+"，将"+oldYear+"年修改为"+t.getCyear()+"年";
                }
            } else if ("3".equals(loginfoOperKind)) {
                contents = "【查核处理情况信息】：删除" + year + "年报告人" + t.getCreportername() + "身份证号"+t.getCreporteridcardno()+"的查核处理情况";
            }
            // The stored text is what the @Loginfo handling records for this request.
            AuthUtil.setLogContent(contents);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
