/*
 * Exposes REST endpoints under /API/copyInfo that search earlier report-person records and copy
 * ("套录") them into new reports. A copy can take a whole record through inputCopy, or one section
 * at a time: stocks, funds, insurance, criminal status, and overseas deposits, investments,
 * stocks, funds, insurance and houses. The list endpoints build a MyBatis-style parameter map from
 * request values and the logged-in user (AuthUtil.getUser) and hand it to CopyInfoService. The
 * whole-record copy runs a chain of early-return checks on the source record before it writes
 * under a fresh GUID. Every section endpoint first confirms the source through getCopyId and then
 * reports how many rows were copied.
 */
package com.telvirel.personalmatters.inputreport.api.copyInfo;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.CopyInfo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.copyInfo.CopyInfoService;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.service.userextra.SysUserExtraService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stateless apart from the injected services, so each request builds its own parameter map and the
 * controller holds nothing between calls.
 */
@Api(tags = "年度集中报告-套录")
@RestController
@RequestMapping("/API/copyInfo")
public class CopyInfoController  {
    /**
     * Runs the list queries and every copy operation; the copy methods return a row count that the
     * endpoints treat as success when it is non-zero.
     */
    @Autowired
    private CopyInfoService copyInfoService;

    /**
     * Loads the source record and also serves the duplicate checks: existing copies, same-day
     * counts and ID-card-plus-year lookups.
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;
    /**
     * Supplies the source record's marriage data; a whole-record copy is refused when the marriage
     * present state is blank.
     */
    @Autowired
    private IMarriageService iMarriageService;
    /**
     * Used only to turn createBy ids into nicknames for the error messages about who already holds
     * a copy.
     */
    @Autowired
    private SysUserService sysUserService;
    /**
     * Looks up the account named "admin", whose id is placed into createBy so that queries or new
     * records are tied to that account.
     */
    @Autowired
    private SysUserExtraService sysUserExtraService;

    /**
     * Lists candidate records to copy from. For the RH version with a user who has an ID card,
     * matching is by that ID card plus the exact name. Otherwise the name is matched exactly when
     * searchType is true and wrapped in % wildcards when it is false, e.g. "Li" becomes "%Li%".
     */
    @ApiOperation(value = "套录人员信息列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", paramType = "query", value = "姓名",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "reportDate", paramType = "query", value = "报告日期",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "reportType", paramType = "query", value = "报告类型",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "searchType", paramType = "query", value = "是否精确查找" +
                    "（人行为true）",
                    required = true, dataTypeClass = boolean.class)
    })
    @PostMapping(value = "/getCopyInfoList")
    @Translate
    public ReturnMsg getCopyInfoList(String name, String year, String reportDate,
                                     String reportType, boolean searchType) throws
            IllegalArgumentException
            , IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        // The logged-in user supplies the ID card here and, below, the orgId that scopes the
        // search to the user's unit.
        LoginUser user = AuthUtil.getUser();
        if(BranchCache.isRHVersion() && user != null && StringUtils.isNotBlank(user.getIdCard())){
            param.put("idCardTL",user.getIdCard());
            param.put("name",name);
        }else{
            param.put("name",searchType ? name : "%"+name+"%");
        }
        // The "getAll" marker is always set for this endpoint; its meaning lives in the service or
        // mapper.
        param.put("getAll", "all");
        param.put("year", year);
        param.put("reportDate", reportDate);
        param.put("unitId", user.getOrgId());
        param.put("reportType", reportType);
        // The configuration switches come from a second call to AuthUtil.getUser rather than from
        // the local user.
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        // Any NETWORK_VERSION value other than "1", including a missing key, limits results to
        // records created by the admin account.
        if(!"1".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            SysUserPojo sysUserPojo = sysUserExtraService.getByUsername("admin");
            param.put("createBy", sysUserPojo.getId());
        }
        // 2024年起（01报告2023年起）附加特殊年度查询条件
        if("2024".compareTo(year) <=0 || ("01".equals(reportType) && "2023".compareTo(year) <=0) ){
            // The years are compared as strings, which orders four-digit years correctly. Example:
            // year "2025" gives "2024".compareTo("2025") < 0, so specialYear 2022 is added. Year
            // "2023" with type "03" adds nothing, while year "2023" with type "01" passes the
            // second clause.
            param.put("specialYear",2022);
        }
        // searchType is passed on as well, so the service can also branch on exact versus fuzzy
        // search.
        List<CopyInfo> copyInfos = copyInfoService.getCopyInfoList(param, searchType);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        t_rtn = ReturnMsg.consSuccess(copyInfos, "成功");
        return t_rtn;
    }

    /**
     * Lists copy candidates against a standard year. Only name and year are read from the request;
     * the report types are fixed, and the name is always fuzzy-matched.
     */
    @ApiOperation(value = "套录人员信息列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", paramType = "query", value = "姓名",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "reportDate", paramType = "query", value = "报告日期",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "reportType", paramType = "query", value = "报告类型",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "searchType", paramType = "query", value = "是否精确查找"
                    + "（人行为true）",
                    required = true, dataTypeClass = boolean.class)
    })
    @PostMapping(value = "/getCopyInfoListForNormative")
    @Translate
    public ReturnMsg getCopyInfoListForBusniss(String name, String year) throws IllegalArgumentException
            , IllegalAccessException {
        // The three allowed types travel as one comma-joined string, so the service or mapper must
        // split it.
        String reportType = "01,03,04";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("name", "%"+name+"%");
        param.put("reportType", reportType);
        // The name has already been put into the map, but a blank year still aborts the request
        // with an ApiException before any query runs.
        if (StringUtils.isBlank(year)) {
            throw new ApiException("规范年份不能为空。");
        }
        // The year becomes the last day of that year, e.g. "2023" gives limitDate "2023-12-31".
        param.put("limitDate", year + "-12-31");
        LoginUser user = AuthUtil.getUser();
        // Only the first entry of the data role list decides the role, and the list must not be
        // empty.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // Unlike getCopyInfoList, admin filtering applies only when NETWORK_VERSION is exactly "0"
        // or the first data role is "0". A missing switch therefore does not filter here.
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION")) || "0".equals(roleType)){
            SysUserPojo sysUserPojo = sysUserExtraService.getByUsername("admin");
            param.put("createBy",sysUserPojo.getId());
        }
        // The map goes through AesUtil.addSecret, and the service receives whatever that call
        // returns rather than the raw map.
        List<CopyInfo> copyInfos = copyInfoService.getCopyInfoListByStandard(AesUtil.addSecret(param));
        return ReturnMsg.consSuccess(copyInfos, "成功");
    }

    /**
     * Copies a whole earlier record into a new report. The client calls it twice when needed:
     * first with flag empty. If the source is older than the previous period, the response is a
     * success carrying "1" and a confirmation question. After the user confirms, the client sends
     * the same request again with flag set, which skips that one check. Every other check returns
     * consFail and stops the copy.
     */
    @ApiOperation(value = "套录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "被套录人员的数据id",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "reportDate", paramType = "query", value = "报告日期",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "reportType", paramType = "query", value = "报告类型",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "jobLevel", paramType = "query", value = "职级",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "flag", paramType = "query", value = "判断是不是上一年报告" +
                    "（套录数据的时候此接口调用两遍，第一遍传空，如果不是上一年数据弹出提示，确认继续套录之后flag赋值1）",
                    required = false, dataTypeClass = String.class)
    })
    @PostMapping(value = "/inputCopy")
    @Loginfo(operKind = "1", operType = "0", operContent = "套录报告人信息失败", operatorFlag = true)
    public ReturnMsg changeInputCopy(String id, String year, String reportDate,
                                     String reportType, String jobLevel, @Nullable String flag) throws Exception {
        String log = null;
        // For types "02" and "04" the year is taken from the first four characters of reportDate,
        // so "2024-06-30" becomes "2024" and overrides the year that was sent. reportDate must
        // therefore have at least four characters.
        if ("02".equals(reportType) || "04".equals(reportType)) {
            year = reportDate.substring(0, 4);
        }
        // The target type's code entry is read from the EhCache "sysCode" hash under "reportType".
        // It is used only for the success log's type name.
        SysCodePojo type = (SysCodePojo) ((HashMap<String, Object>) EhCacheUtil.hget("sysCode", "reportType")).get(reportType);
        IBasicinfoPojo saveParam = iBasicinfoService.getById(id);
        if (saveParam == null) {
            return ReturnMsg.consFail("被套录数据未找到");
        }
        String msg = "";
        // This builds the label of the source report, e.g. "【<type name>（日期：2023-12-31）】". It is
        // reused in the messages that follow and replaced by the earlier copy's label when one
        // exists.
        String reportTypeName = "【" + CommonConstants.REPORT_TYPE_MAP.get(saveParam.getReportType()) + "（日期：" + DateUtils.format(saveParam.getReportDate(), "yyyy-MM-dd") + "）】";
        if (saveParam != null) {
            // A non-null isTransfer other than "0" means the person has left the unit; the stored
            // value is shown to the user as the year of the transfer.
            if (saveParam.getIsTransfer() != null && !"0".equals(String.valueOf(saveParam.getIsTransfer()))) {
                msg = "当前报告人已经于【" + saveParam.getIsTransfer() + "年】转出本单位，无法进行套录！";
                return ReturnMsg.consFail(msg);
            }
            // A source whose own report type is "04" can never be copied from.
            if ("04".equals(saveParam.getReportType())) {
                msg = "当前报告类型为【辞职时报告】，无法进行套录！";
                return ReturnMsg.consFail(msg);
            }

            Map<String, Object> map = new HashMap<>();
            map.put("basicinfoId", id);
            // Any record already produced from this source id blocks a second copy, so each source
            // can be copied at most once.
            List<BasicInfoDto> copyOld = iBasicinfoService.queryBasicinfoCopy(map);
            if (copyOld != null && copyOld.size() > 0) {
                reportTypeName = "【" + CommonConstants.REPORT_TYPE_MAP.get(copyOld.get(0).getReportType()) + "（日期：" + DateUtils.format(copyOld.get(0).getReportDate(), "yyyy-MM-dd") + "）】";
                SysUserPojo user=sysUserService.getById(copyOld.get(0).getCreateBy());

                // The message names the first earlier copy's creator, falling back to "未找到" when
                // that user no longer exists, plus its year and label.
                msg="当前报告已经由用户_"+(user!=null ? user.getNickname() : "未找到")+"套录生成"+copyOld.get(0).getYear()+"年度"+reportTypeName+"，不可重复套录！";
                return ReturnMsg.consFail(msg);
            }
            // This sets the oldest acceptable source year. A target of "01" allows year - 1 and
            // any other target allows year - 2, and a non-"01" source adds one. Examples: target
            // 01 with year 2025 and source 01 gives 2024; source 03 gives 2025. Target 03 with
            // year 2025 and source 03 gives 2024. A non-numeric year throws NumberFormatException.
            int lastYear = "01".equals(reportType) ? (Integer.valueOf(year) - 1) : (Integer.valueOf(year) - 2);
            lastYear = "01".equals(saveParam.getReportType()) ? lastYear : (lastYear + 1);
            // Sources older than lastYear only trigger a confirmation; a non-blank flag lets the
            // copy proceed.
            if (saveParam.getYear() < lastYear && StringUtils.isBlank(flag)) {
                return ReturnMsg.consSuccess("1", "当前报告套录" + saveParam.getYear() + "年度" + reportTypeName + "，不是上一年报告，是否继续套录？");
            }

        }
        // 非01报告同一天内不允许重复创建
        if (!"01".equals(reportType)) {
            // This counts existing reports with the same date, the same target type and the
            // source's ID card (a0184). Any match rejects the copy.
            Map<String, Object> sameDate = new HashMap<>();
            sameDate.put("sameDate", reportDate);
            sameDate.put("reportType", reportType);
            sameDate.put("a0184", saveParam.getA0184());
            int count = iBasicinfoService.getCount(sameDate);
            if (count > 0) {
                return ReturnMsg.consFail("该报告人的证件号已于【" + reportDate + "】填报过" + CommonConstants.REPORT_TYPE_MAP.get(reportType) + "，同一天内不允许重复创建。");
            }
        }
        IMarriagePojo marriage = iMarriageService.getBasicinfoId(id);
        // A missing marriage row and a blank present state are treated the same and block the
        // copy.
        if (marriage == null || StringUtils.isBlank(marriage.getPresentState())) {
            return ReturnMsg.consFail("该报告人" + saveParam.getYear() + "年度" + reportTypeName + "中未填写“婚姻现状”，无法进行套录，请前往维护。");
        }
        // The new record's id is generated here and, on success, returned to the client inside the
        // map built below as "newId".
        String newId = GuidUtil.get();
        LoginUser userInfo = AuthUtil.getUser();
        String flagTime = "";
        // flagTime is January 1 of the target year, e.g. "2025-01-01", and is passed to the copy
        // as a reference date.
        flagTime = year + "-01-01";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("oldId", id);
        param.put("newId", newId);
        param.put("year", year);
        param.put("reportDate", reportDate);
        param.put("reportType", reportType);
        // createBy is set to the current user when NETWORK_VERSION is "0" or the first data role
        // is "0". In other cases this block leaves it unset.
        String roleType = userInfo.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = userInfo.getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("createBy", userInfo.getUserId());
        } else if ("0".equals(roleType)) {
            param.put("createBy", userInfo.getUserId());
        }
        // 人行版本报告人套录的数据归属到管理员名下
        if(BranchCache.isRHVersion() && StringUtils.isNotEmpty(userInfo.getIdCard())){
            try {
                SysUserPojo sysUserPojo = sysUserExtraService.getByUsername("admin");
                param.put("createBy",sysUserPojo.getId());
            }catch (Exception e){}
        }
        // The creation time is taken from DateUtils.currentTime at the moment the map is built,
        // not when the rows are written.
        param.put("createDate", DateUtils.currentTime());
        param.put("flagTime", flagTime);
        // 同一年度不允许存在相同身份证的01报告
        if ("01".equals(reportType)) {
            // For "01" targets, any report that already exists for the same ID card, year and type
            // blocks the copy. All matches are listed in the message.
            Map<String, Object> t_queryParam = new HashMap<String, Object>();
            t_queryParam.put("idCard", saveParam.getA0184());
            t_queryParam.put("year", year);//报告年度
            t_queryParam.put("reportType",reportType);
            List<IBasicinfoListDto> t_dtoList = iBasicinfoService.checkIdCardAndType(t_queryParam);
            if(CollectionUtils.isNotEmpty(t_dtoList)){
                StringBuffer msgs = new StringBuffer();
                for (IBasicinfoListDto dto : t_dtoList) {
                    SysUserPojo user=sysUserService.getById(dto.getCreateBy());
                    // "、" is added only before the second and later entries, e.g.
                    // "【Wang】名下【Li】、【Zhao】名下【Li】".
                    msgs.append(msgs.length() > 0 ? "、" : "");
                    msgs.append("【"+(user!=null ? user.getNickname() : "未找到")+"】名下【"+dto.getA0101()+"】");
                }
                return ReturnMsg.consFail("该报告人身份证号已存在,与" + msgs.toString()  +"相同，无法重复录入。");
            }
        }
        param.put("jobLevel", jobLevel);
        int i = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("newId", newId);

        // The service performs the copy from oldId to newId; a result of zero or less is reported
        // as a save failure.
        i = copyInfoService.changeInputCopy(param);
        if (i > 0) {
            // The success log holds the type name from the code cache, the year and the source's
            // name and ID card. It is stored through AuthUtil with module "0" before the response
            // returns.
            log = "【" + type.getCodeName() + "】：新增报告人基本信息成功，" + year + "年度报告人" +
                    saveParam.getA0101() + "身份证号" + saveParam.getA0184();
            AuthUtil.setLogModule("0");
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess(map, "保存成功");
        }
        return ReturnMsg.consFail("保存失败");
    }

    /**
     * Copies stock entries into the current report. getCopyId must find a source first. A copy
     * count of 0 means nothing was available, and a positive count is returned as the response
     * data.
     */
    @ApiOperation(value = "股票12-1小套录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "当前报告人basicinfoId",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/stockCopy")
    public ReturnMsg stockCopy(String id) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        // A blank copyId means no source record could be resolved from the given id, so the
        // endpoint stops without copying.
        String copyId = copyInfoService.getCopyId(param);
        if (StringUtils.isBlank(copyId)) {
            return ReturnMsg.consFail("被套录数据未找到");
        }
        int i = copyInfoService.copyStock(param);
        if (i == 0) {
            return ReturnMsg.consFail("暂无可套录股票信息");
        }
        return ReturnMsg.consSuccess(i, "套录成功");
    }

    /**
     * Same flow as stockCopy, but for fund entries through copyFund.
     */
    @ApiOperation(value = "基金12-2小套录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "当前报告人basicinfoId",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/fundCopy")
    public ReturnMsg fundCopy(String id) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        String copyId = copyInfoService.getCopyId(param);
        if (StringUtils.isBlank(copyId)) {
            return ReturnMsg.consFail("被套录数据未找到");
        }
        int i = copyInfoService.copyFund(param);
        if (i == 0) {
            return ReturnMsg.consFail("暂无可套录基金信息");
        }
        return ReturnMsg.consSuccess(i, "套录成功");
    }

    /**
     * Same flow as stockCopy, but for investment-type insurance through copyInsurance.
     */
    @ApiOperation(value = "保险12-3小套录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "当前报告人basicinfoId",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/insuranceCopy")
    public ReturnMsg insuranceCopy(String id) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        String copyId = copyInfoService.getCopyId(param);
        if (StringUtils.isBlank(copyId)) {
            return ReturnMsg.consFail("被套录数据未找到");
        }
        int i = copyInfoService.copyInsurance(param);
        if (i == 0) {
            return ReturnMsg.consFail("暂无可套录投资型保险信息");
        }
        return ReturnMsg.consSuccess(i, "套录成功");
    }

    /**
     * Same flow as stockCopy, but for criminal-status entries through copyCriminal.
     */
    @ApiOperation(value = "刑事情况8小套录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "当前报告人basicinfoId",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/criminalCopy")
    public ReturnMsg criminalCopy(String id) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        String copyId = copyInfoService.getCopyId(param);
        if (StringUtils.isBlank(copyId)) {
            return ReturnMsg.consFail("被套录数据未找到");
        }
        int i = copyInfoService.copyCriminal(param);
        if (i == 0) {
            return ReturnMsg.consFail("暂无可套录刑事信息");
        }
        return ReturnMsg.consSuccess(i, "套录成功");
    }

    /**
     * Lists copy candidates for a reporter. Both the ID card and reportDate are required, and a
     * blank value throws ApiException. Results are scoped to the user's org and to records created
     * by that user.
     */
    @ApiOperation("获取套录人员列表（人行版提供给报告人使用)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "a0184", paramType = "query", value = "身份证号",
                    required = true, dataTypeClass = List.class),
            @ApiImplicitParam(name = "reportDate", paramType = "query", value = "报告日期",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/getCopyInfoListForReport")
    @Translate
    public ReturnMsg getCopyInfoListForReport(String a0184, String reportDate)
            throws IllegalArgumentException
            , IllegalAccessException {
        if (StringUtils.isEmpty(a0184) || StringUtils.isEmpty(reportDate)) {
            throw new ApiException("参数错误");
        }
        Map<String, Object> param = new HashMap<String, Object>();
        LoginUser user = AuthUtil.getUser();
        param.put("a0184", a0184);
        param.put("reportDate", reportDate);
        param.put("unitId", user.getOrgId());
        param.put("createBy", user.getUserId());
        List<CopyInfo> copyInfos = copyInfoService.getCopyInfoListForReport(param);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        t_rtn = ReturnMsg.consSuccess(copyInfos, "成功");
        return t_rtn;
    }

    /**
     * Same lookup-then-copy flow for overseas deposits. Unlike the overseas stock, fund, insurance
     * and house endpoints, it is not gated by openOverseasCopy.
     */
    @ApiOperation(value = "14-1国境外存款小套录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "当前报告人basicinfoId",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/overseasDepositCopy")
    public ReturnMsg overseasDepositCopy(String id) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        String copyId = copyInfoService.getCopyId(param);
        if (StringUtils.isBlank(copyId)) {
            return ReturnMsg.consFail("被套录数据未找到");
        }
        int i = copyInfoService.copyOverseasDeposit(param);
        if (i == 0) {
            return ReturnMsg.consFail("暂无可套录国境外存款信息");
        }
        return ReturnMsg.consSuccess(i, "套录成功");
    }

    /**
     * Same lookup-then-copy flow for overseas investments, and also not gated by openOverseasCopy.
     */
    @ApiOperation(value = "14-2国境外投资")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "当前报告人basicinfoId",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/overseasInvestCopy")
    public ReturnMsg overseasInvestCopy(String id) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        String copyId = copyInfoService.getCopyId(param);
        if (StringUtils.isBlank(copyId)) {
            return ReturnMsg.consFail("被套录数据未找到");
        }
        int i = copyInfoService.copyOverseasInvest(param);
        if (i == 0) {
            return ReturnMsg.consFail("暂无可套录国境外投资信息");
        }
        return ReturnMsg.consSuccess(i, "套录成功");
    }

    /**
     * Copies overseas stock entries; it applies only when openOverseasCopy reports the feature as
     * enabled.
     */
    @ApiOperation(value = "境外股票小套录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "当前报告人basicinfoId",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/overseasStockCopy")
    public ReturnMsg overseasStockCopy(String id) {
        // The feature gate runs before any lookup, so a disabled feature fails even when the id is
        // invalid.
        if (!copyInfoService.openOverseasCopy()) {
            return ReturnMsg.consFail("此功能需开通后使用，可联系4000000000开通");
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        String copyId = copyInfoService.getCopyId(param);
        if (StringUtils.isBlank(copyId)) {
            return ReturnMsg.consFail("被套录数据未找到");
        }
        int i = copyInfoService.copyOverseasStock(param);
        if (i == 0) {
            return ReturnMsg.consFail("暂无可套录境外股票信息");
        }
        return ReturnMsg.consSuccess(i, "套录成功");
    }

    /**
     * Same gated flow as overseasStockCopy, but for overseas funds through copyOverseasFund.
     */
    @ApiOperation(value = "境外基金小套录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "当前报告人basicinfoId",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/overseasFundCopy")
    public ReturnMsg overseasFundCopy(String id) {
        if (!copyInfoService.openOverseasCopy()) {
            return ReturnMsg.consFail("此功能需开通后使用，可联系4000000000开通");
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        String copyId = copyInfoService.getCopyId(param);
        if (StringUtils.isBlank(copyId)) {
            return ReturnMsg.consFail("被套录数据未找到");
        }
        int i = copyInfoService.copyOverseasFund(param);
        if (i == 0) {
            return ReturnMsg.consFail("暂无可套录境外基金信息");
        }
        return ReturnMsg.consSuccess(i, "套录成功");
    }

    /**
     * Same gated flow as overseasStockCopy, but for overseas investment insurance through
     * copyOverseasInsurance.
     */
    @ApiOperation(value = "境外保险小套录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "当前报告人basicinfoId",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/overseasInsuranceCopy")
    public ReturnMsg overseasInsuranceCopy(String id) {
        if (!copyInfoService.openOverseasCopy()) {
            return ReturnMsg.consFail("此功能需开通后使用，可联系4000000000开通");
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        String copyId = copyInfoService.getCopyId(param);
        if (StringUtils.isBlank(copyId)) {
            return ReturnMsg.consFail("被套录数据未找到");
        }
        int i = copyInfoService.copyOverseasInsurance(param);
        if (i == 0) {
            return ReturnMsg.consFail("暂无可套录境外投资型保险信息");
        }
        return ReturnMsg.consSuccess(i, "套录成功");
    }

    /**
     * Same gated flow as the other overseas endpoints, but the report year is also sent as calYear
     * in the parameter map.
     */
    @ApiOperation(value = "境外房产小套录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "当前报告人basicinfoId",
                    required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "报告年度",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/overseasHouseCopy")
    public ReturnMsg overseasHouseCopy(String id, String year) {
        if (!copyInfoService.openOverseasCopy()) {
            return ReturnMsg.consFail("此功能需开通后使用，可联系4000000000开通");
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        // calYear sits in the shared map, so both getCopyId and copyOverseasHouse receive it.
        param.put("calYear", year);
        String copyId = copyInfoService.getCopyId(param);
        if (StringUtils.isBlank(copyId)) {
            return ReturnMsg.consFail("被套录数据未找到");
        }
        int i = copyInfoService.copyOverseasHouse(param);
        if (i == 0) {
            return ReturnMsg.consFail("暂无可套录境外房产信息");
        }
        return ReturnMsg.consSuccess(i, "套录成功");
    }
}
