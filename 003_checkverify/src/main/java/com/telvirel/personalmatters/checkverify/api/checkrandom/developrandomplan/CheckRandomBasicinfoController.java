/*
 * Spring REST endpoints under /API/checkRandomBasicinfo for the basic-info records used in random
 * supervision checks. They cover create, read, update, delete and paging of those records, syncing
 * yearly data for the logged-in unit, and listing unclassified people and classified marks. They
 * also count candidates for a condition set, prepare scheme details before an extraction, and list
 * or export ID-card anomaly records. Handlers mostly take the caller's unit, user id and version
 * from AuthUtil.getUser(), put them into a parameter map and pass it to the injected services, so
 * they rely on a logged-in session. Most queries use the previous calendar year, and several
 * choose the table prefix "t_i" or "t_sta" from the unit's dataCalling setting, where "0" selects
 * "t_i". Most paged lists run a count first and fetch rows only when the count is positive.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.CheckMarkListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomBasicinfoListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomCardIdAbnormalDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.pojo.CheckRandomBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeInfo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomBasicinfoService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomNameListService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckMarkService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 监督检查数据初始基础数据树(CheckRandomBasicinfo)表控制层
 *
 */
@RestController
@RequestMapping("/API/checkRandomBasicinfo")
public class CheckRandomBasicinfoController {

    /**
     * 干部初始信息服务对象
     */
    @Autowired
    private CheckRandomBasicinfoService checkRandomBasicinfoService;
    /**
     * Loads the scheme for isCheckedBySuperior, along with the user's latest scheme as a fallback
     * and the batch extraction summary.
     */
    @Autowired
    private CheckRandomSchemeService checkRandomSchemeService;
    /**
     * Supplies the unit's setup record, whose dataCalling flag drives synchronousData,
     * selectCardIdAbnormal, isNullCheckInfo and the export.
     */
    @Autowired
    private CheckSystemSetupService checkSystemSetupService;
    /**
     * Used only by selectCardIdAbnormal to look up the unit's current-year batch and its data
     * source.
     */
    @Autowired
    private CheckBatchService checkBatchService;
    /**
     * Provides the count and page for getClassifiedList.
     */
    @Autowired
    private CheckMarkService checkMarkService;
    @Autowired
    private CheckRandomNameListService checkRandomNameListService;

    @PostMapping("/addCheckBasicinfo")
    public ReturnMsg addCheckBasicinfo(CheckRandomBasicinfoPojo saveParam) throws ApiException {
        // Any id sent by the client is replaced with a newly generated GUID, so the client cannot
        // choose the key of a new record.
        saveParam.setId(GuidUtil.get());

        int t_modifyCount = checkRandomBasicinfoService.insert(saveParam);
        // Success depends only on the service reporting at least one affected row; zero rows gives
        // the generic failure reply rather than an exception.
        if (t_modifyCount > 0) {
            return ReturnMsg.consSuccess();
        } else {
            return ReturnMsg.consFail();
        }
    }

    @PostMapping("/removeCheckBasicinfoById")
    public ReturnMsg removeCheckBasicinfoById(String id) throws ApiException {
        // Blank covers null, empty and whitespace-only ids, which are rejected before any delete
        // is attempted.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        int t_modifyCount = checkRandomBasicinfoService.deleteById(id);
        if (t_modifyCount > 0) {
            return ReturnMsg.consSuccess();
        } else {
            return ReturnMsg.consFail();
        }
    }

    @PostMapping("/modifyCheckBasicinfo")
    public ReturnMsg modifyCheckBasicinfo(CheckRandomBasicinfoPojo saveParam) throws ApiException {
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }

        // The stored row is loaded first so that an unknown id raises an ApiException instead of
        // running an update that touches nothing.
        CheckRandomBasicinfoPojo t_old = checkRandomBasicinfoService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        // Spring's copyProperties copies every readable property of saveParam onto the loaded row,
        // null values included, so any field the request leaves out is written back as null rather
        // than kept.
        BeanUtils.copyProperties(saveParam, t_old);

        // Failure is the default and is replaced only when the update reports changed rows.
        ReturnMsg t_rtn = ReturnMsg.consFail();

        int t_modifyCount = checkRandomBasicinfoService.update(t_old);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }

        return t_rtn;
    }

    @PostMapping("/getCheckBasicinfoById")
    public ReturnMsg getCheckBasicinfoById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        CheckRandomBasicinfoPojo t_pojo = checkRandomBasicinfoService.getById(id);

        // The entity is copied into the DTO by matching property names; a missing record still
        // returns the failure object, with its message set to 未找到相关数据.
        if (null != t_pojo) {
            CheckRandomBasicinfoDto t_data = new CheckRandomBasicinfoDto();
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }

        return t_rtn;
    }

    @PostMapping("/getPageCheckBasicinfo")
    public ReturnPageMsg getPageCheckBasicinfo(Pager pager, CheckRandomBasicinfoPojo param)
            throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<>();

        // Every property of the filter bean becomes a query key, so the count and list queries
        // share the same conditions.
        t_queryParam.putAll(ConvertUtil.beanToMap(param));
        int t_rowCount = checkRandomBasicinfoService.getCount(t_queryParam);
        List<CheckRandomBasicinfoListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        // Paging keys from pager.initPage() are added only after counting, so the count covers all
        // matches while the list covers one page. When nothing matches, the list stays null and
        // the reply is still a success with a row count of 0.
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = checkRandomBasicinfoService.getList(t_queryParam);
        }
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

    @PostMapping("/synchronousData")
    @Loginfo(operKind = "11", operType = "2", operContent = "【制定随机抽查方案】：执行了同步录入上报/汇总统计数据操作", operatorFlag = true)
    public ReturnMsg synchronousData(String token, String termDate) {
        //同步数据类型
        String dataCallingType = "录入上报";
        // Set only after a successful sync, where it holds the text handed to AuthUtil for the
        // operation log.
        String log = null;
        try {
            //获取用户所属单位ID
            String unitId = AuthUtil.getUser().getOrgId();
            //获取当前登录用户信息
            String userId = AuthUtil.getUser().getUserId();
            String userName = AuthUtil.getUser().getUsername();
            // The year is the first four characters of DateUtils.currentDate() and is used both
            // for the setup lookup and in the log text.
            String year = DateUtils.currentDate().substring(0, 4);
            //同步数据
            int num = checkRandomBasicinfoService.synchronousData(token, unitId, userName, userId, termDate);
            // A count of zero stops here with a failure, so the setup lookup, the duplicate count
            // and the log text are produced only after something was synchronised.
            if (num == 0) {
                return ReturnMsg.consFail("不存在可同步数据");
            }
            String msg = "";
            int sumPerson = 0;
            //获取该单位的年度数据资源
            CheckSystemSetupPojo systemSetupInfo = checkSystemSetupService.getByIdAndYear(unitId, year);
            //如果同步了汇总统计数据，判断是否又重复数据，重复数据未做同步
            if ("1".equals(systemSetupInfo.getDataCalling())) {
                // Only the summary-statistics source ("1") switches the label and queries the
                // duplicate count; for any other source sumPerson stays 0 and msg stays empty.
                dataCallingType = "汇总统计";
                sumPerson = checkRandomBasicinfoService.getStaBasicinfoCount(token, unitId, userName, userId);
                if (sumPerson > 0) {
                    msg = "，有" + sumPerson + "名干部数据重复，重复数据未做同步";
                }
            }
            // Example: with num 120 and sumPerson 3, the log reads
            // 同步【汇总统计】数据，<year>年，共120人，重复干部3人。 and the reply appends the sentence about 3
            // duplicated cadres.
            log = "【制定随机抽查方案】：同步【" + dataCallingType + "】数据，" + year + "年，共" + num + "人，重复干部" + sumPerson + "人。";
            // Log module and content are set on AuthUtil only on this success path; the early
            // return and the catch branch never set them.
            AuthUtil.setLogModule("2");
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess("同步年度数据成功" + msg);
        } catch (Exception e) {
            // Any exception in the block, from the auth lookups onward, is printed and turned into
            // a generic failure reply instead of propagating.
            e.printStackTrace();
            return ReturnMsg.consFail("同步年度数据失败");
        }
    }

    @PostMapping("/getUnclassifiedList")
    @Translate
    public ReturnPageMsg getUnclassifiedList(Pager pager, String sort, String order) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<>();
        String version = AuthUtil.getUser().getVersion();
        String unitId = AuthUtil.getUser().getOrgId();
        param.put("version", version);
        param.put("unitId", unitId);
        //获取当前系统时间
        Calendar now = Calendar.getInstance();
        // Unclassified people are filtered by the previous calendar year, together with the
        // caller's unit and version.
        param.put("year", now.get(Calendar.YEAR) - 1);
        param.put("sort", sort);
        param.put("order", order);
        // Here the paging keys are added before counting, so the count query receives them too;
        // rows are fetched only when the count is positive.
        param.putAll(pager.initPage());
        int t_rowCount = checkRandomBasicinfoService.getUnclassifiedCount(param);
        List<CheckRandomBasicinfoListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        if (t_rowCount > 0) {
            t_dtoList = checkRandomBasicinfoService.getUnclassifiedList(param);
        }

        //返回
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

    /**
     * 获取当前用户没有分类单位
     */
    @PostMapping("/getUnclassifiedWorkUnit")
    public ReturnMsg getUnclassifiedWorkUnit() {
        Map<String, Object> map = new HashMap<>();
        String unitId = AuthUtil.getUser().getOrgId();
        ReturnMsg t_rtn = ReturnMsg.consFail();
        List<String> workUnitArr = checkRandomBasicinfoService.getUnclassifiedWorkUnit(unitId);
        String workUnitList = String.join(",", workUnitArr);
        // Each returned entry may hold several comma-separated unit names. Joining and
        // re-splitting on commas flattens them, and the HashSet removes duplicates, for example
        // ["A,B", "B"] becomes "A,B,B" and then {A, B}. The final order follows the HashSet, not
        // the query.
        Set<String> set = new HashSet(Arrays.asList(workUnitList.split(",")));
        // The service's own list object is cleared and refilled in place with the distinct names,
        // so it must be a modifiable list.
        workUnitArr.clear();
        workUnitArr.addAll(set);
        //返回
        map.put("workUnitList", workUnitArr);
        t_rtn = ReturnMsg.consSuccess(map, "单位列表");
        return t_rtn;
    }

    @PostMapping("/getCheckNum")
    public ReturnMsg getCheckNum(String checkId, String codeMap) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        // codeMap is a JSON object string of conditions, and fastjson's JSONObject implements Map,
        // so it is used directly as the condition map.
        JSONObject jb = JSONObject.parseObject(codeMap);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        Map<String, Object> condtionMap = jb;
        // With no conditions the count is reported as 0 without querying; otherwise the count is
        // scoped to the caller's unit and the previous year.
        if (condtionMap.isEmpty()) {
            map.put("count", 0);

        } else {
            param.put("checkId", checkId);
            param.put("condtion", condtionMap);
            String unitId = AuthUtil.getUser().getOrgId();
            param.put("unitId", unitId);
            //获取当前系统时间
            Calendar now = Calendar.getInstance();
            param.put("year", now.get(Calendar.YEAR) - 1);
            map.put("count", checkRandomBasicinfoService.getCheckNum(param));
        }
        //返回
        t_rtn = ReturnMsg.consSuccess(map, "返回结果");
        return t_rtn;
    }

    @PostMapping("/getClassifiedList")
    @Translate
    public ReturnPageMsg getClassifiedList(Pager pager, String sort, String order, String checkId) throws IllegalArgumentException, IllegalAccessException {
        // Only null is rejected; an empty checkId still reaches the queries.
        if (checkId == null) {
            throw new ApiException("参数不能为空");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("sort", sort);
        param.put("order", order);
        param.put("checkId", checkId);
        // Unlike the unclassified queries, this list is limited to marks created by the current
        // user in the current year, passed as a four-character string rather than the previous
        // year.
        param.put("createBy", AuthUtil.getUser().getUserId());
        param.put("year", DateUtils.currentDate().substring(0, 4));
        param.putAll(pager.initPage());
        // The paging keys are already in param, so both the count and the page query receive them.
        int t_count = checkMarkService.getcheckCount(param);
        List<CheckMarkListDto> checkMarkListDtos = null;
        if (t_count > 0) {
            checkMarkListDtos = checkMarkService.getCheckStateList(param);
        }
        return ReturnPageMsg.consSuccess(t_count, checkMarkListDtos, "分类人员列表");
    }

    /**
     * 上级已抽取情况
     * id 方案id
     * name 名称(手动调整添加时返回)
     * batchId 批次id
     * checkType 抽取类型 2手动调整添加直接请求
     */
    @PostMapping("/isCheckedBySuperior")
    public ReturnMsg isCheckedBySuperior(String id, String name, String batchId, String checkType, String flag) {
        //如果不是手动调整添加类型，判断本单位是否完成了所有人的分类
        if (!"2".equals(checkType)) {
            Map<String, Object> queryMap = new HashMap<>();
            String unitId = AuthUtil.getUser().getOrgId();
            queryMap.put("unitId", unitId);
            //获取当前系统时间
            Calendar now = Calendar.getInstance();
            queryMap.put("year", now.get(Calendar.YEAR) - 1);
            //查询本单位是否存在未分类人员
            int num = checkRandomBasicinfoService.getUnclassifiedNum(queryMap);
            if (num > 0) {
                return ReturnMsg.consFail("尚有部分人员未进行分类分级设置，请全部分类后再进行抽取！");
            }
        }
        CheckRandomSchemeInfo checkRandomSchemeInfo = new CheckRandomSchemeInfo();
        // The scheme supplies address, witness and operator for both branches and, for checkType
        // "2", the stored counts as well.
        CheckRandomSchemePojo checkRandomSchemePojo = checkRandomSchemeService.getById(id);
        Map<String, Object> result_map;
        // Only when address, witness and operator are all empty are they filled from the current
        // user's most recent scheme. The values go onto the in-memory pojo for this reply and are
        // not saved here; with no earlier scheme the three stay empty.
        if (StringUtils.isEmpty(checkRandomSchemePojo.getCheckAddr()) && StringUtils.isEmpty(checkRandomSchemePojo.getWitness()) && StringUtils.isEmpty(checkRandomSchemePojo.getOperator())) {
            Map<String, Object> param = new HashMap<>();
            LoginUser user = AuthUtil.getUser();
            param.put("createBy", user.getUserId());
            CheckRandomSchemeDto schemeInfoLast = checkRandomSchemeService.getSchemeInfoLast(param);
            if (schemeInfoLast != null) {
                checkRandomSchemePojo.setCheckAddr(schemeInfoLast.getCheckAddr());
                checkRandomSchemePojo.setWitness(schemeInfoLast.getWitness());
                checkRandomSchemePojo.setOperator(schemeInfoLast.getOperator());
            }
        }
        if (!"2".equals(checkType)) {
            // Normal extraction takes report count, check count and percentage from the batch
            // summary map; String.valueOf turns a missing key into the text "null".
            result_map = checkRandomSchemeService.getCheckInfo(batchId);
            checkRandomSchemeInfo.setReportNum(String.valueOf(result_map.get("reportNum")));
            checkRandomSchemeInfo.setCheckNum(String.valueOf(result_map.get("checkNum")));
            checkRandomSchemeInfo.setCheckPer(String.valueOf(result_map.get("checkPer")));
            checkRandomSchemeInfo.setCheckAddr(checkRandomSchemePojo.getCheckAddr());
            checkRandomSchemeInfo.setWitness(checkRandomSchemePojo.getWitness());
            checkRandomSchemeInfo.setOperator(checkRandomSchemePojo.getOperator());
        } else {
            // Manual adjustment reuses the scheme's own stored counts and also echoes the supplied
            // name, which the other branch leaves unset.
            checkRandomSchemeInfo.setReportNum(String.valueOf(checkRandomSchemePojo.getReportNum()));
            checkRandomSchemeInfo.setCheckNum(String.valueOf(checkRandomSchemePojo.getCheckNum()));
            checkRandomSchemeInfo.setCheckPer(String.valueOf(checkRandomSchemePojo.getCheckPer()));
            checkRandomSchemeInfo.setName(name);
            checkRandomSchemeInfo.setCheckAddr(checkRandomSchemePojo.getCheckAddr());
            checkRandomSchemeInfo.setWitness(checkRandomSchemePojo.getWitness());
            checkRandomSchemeInfo.setOperator(checkRandomSchemePojo.getOperator());
        }

        return ReturnMsg.consSuccess(checkRandomSchemeInfo, "继续执行抽取操作");
    }

    @PostMapping("/getCheckTotalList")
    @Translate
    public ReturnMsg getCheckTotalList(String id, String batchId) {
        // No validation is done here; both ids go straight to the service and its list is returned
        // as the payload.
        List<CheckBasicinfoPojo> checkBasicinfoPojos = checkRandomBasicinfoService.getCheckTotalList(id, batchId);
        return ReturnMsg.consSuccess(checkBasicinfoPojos, "待抽取人列表");
    }

    @PostMapping("/getCheckTotal")
    public ReturnMsg getCheckTotal(String checkId, String condition, String codeMap) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        // Builds the same condition map and scope as getCheckNum, but the service is called even
        // when codeMap parses to an empty object, and the count comes from getCheckTotalOfScheme.
        Map<String, Object> condtionMap = JSONObject.parseObject(codeMap);
        param.put("checkId", checkId);
        param.put("condtion", condtionMap);
        String unitId = AuthUtil.getUser().getOrgId();
        param.put("unitId", unitId);
        //获取当前系统时间
        Calendar now = Calendar.getInstance();
        param.put("year", now.get(Calendar.YEAR) - 1);
        map.put("count", checkRandomBasicinfoService.getCheckTotalOfScheme(param));
        //返回
        return ReturnMsg.consSuccess(map, "当前类可抽取人数");
    }

    @PostMapping("/getALLDataOfUnit")
    @Translate
    public ReturnPageMsg getALLDataOfUnit(Pager pager, String sort, String order, String name, String idCard, String isSign, String signCheckType) throws IllegalArgumentException {
        //获取本单位ID
        String unitId = AuthUtil.getUser().getOrgId();
        Map<String, Object> param = new HashMap<>();
        param.put("unitId", unitId);
        //获取名称条件
        param.put("name", name);
        //获取身份证号条件
        param.put("idCard", idCard);
        //获取当前系统时间
        Calendar now = Calendar.getInstance();
        param.put("year", now.get(Calendar.YEAR) - 1);
        //获取是否登录条件
        if (!"-1".equals(isSign)) {
            param.put("checkSign", isSign);
        }
        //获取登录方式条件
        if (!"".equals(signCheckType)) {
            param.put("signCheckType", signCheckType);
        }

        param.put("sort", sort);
        param.put("order", order);
        // Paging keys go in before counting, so both the count and the page query receive them.
        param.putAll(pager.initPage());
        List<CheckRandomBasicinfoListDto> t_dataList = null;
        //查询符合条件人员数量
        int t_rowCount = checkRandomBasicinfoService.getALLDataCountOfUnit(param);
        //当数量大于0时，调用分页查询方法根据条件分页展示数据
        if (t_rowCount > 0) {
            t_dataList = checkRandomBasicinfoService.getALLDataOfUnit(param);
        }
        return ReturnPageMsg.consSuccess(t_rowCount, t_dataList, "查询成功");
    }

    @PostMapping("/getMsgBoxData")
    public ReturnMsg getMsgBoxData(String name, String idCard, String isSign, String signCheckType) {
        // Applies the same filters as getALLDataOfUnit without paging or sorting and returns three
        // counts: all matches, signed and unsigned.
        Map<String, Object> map = new HashMap<>();
        //获取本单位ID
        String unitId = AuthUtil.getUser().getOrgId();
        Map<String, Object> param = new HashMap<>();
        param.put("unitId", unitId);
        //获取名称条件
        param.put("name", name);
        //获取身份证号条件
        param.put("idCard", idCard);
        //获取当前系统时间
        Calendar now = Calendar.getInstance();
        param.put("year", now.get(Calendar.YEAR) - 1);
        //获取是否登录条件
        if (!"-1".equals(isSign)) {
            param.put("checkSign", isSign);
        }
        //获取登录方式条件
        if (!"".equals(signCheckType)) {
            param.put("signCheckType", signCheckType);
        }
        map.put("totalCount", checkRandomBasicinfoService.getALLDataCountOfUnit(param));
        map.put("signedCount", checkRandomBasicinfoService.getSignedCount(param));
        map.put("unSignCount", checkRandomBasicinfoService.getUnsignCount(param));
        return ReturnMsg.consSuccess(map);
    }

    /**
     * @Description: 查询身份证号有变更的信息
     */
    @RequestMapping("/selectCardIdAbnormal")
    public ReturnPageMsg selectCardIdAbnormal(Pager pager) {
        String unitId = AuthUtil.getUser().getOrgId();
        String userId = AuthUtil.getUser().getUserId();

        if (unitId == null || "".equals(unitId)) {
            throw new ApiException("未获取到当前用户的单位信息");
        }
        // Paging is mandatory here because PageHelper.startPage below needs both page and rows.
        if (pager == null || pager.getPage() == null || pager.getRows() == null) {
            throw new ApiException("参数错误");
        }

        Calendar date = Calendar.getInstance();
        // Anomaly rows are queried for the previous year, while the batch lookup below uses the
        // current year.
        String year = String.valueOf(date.get(Calendar.YEAR) - 1);
        //查询该单位数据来源
        CheckSystemSetupPojo checkSystemSetup = checkSystemSetupService.getCheckSystemSetup(unitId);
        if (checkSystemSetup == null) {
            throw new ApiException("未查到本单位对应的信息");
        }
        String datacalling = checkSystemSetup.getDataCalling();
        if (datacalling == null || "".equals(datacalling)) {
            throw new ApiException("未查到本单位对应的信息");
        }
        Map map = new HashMap<>();
        // Any dataCalling other than "0" selects the "t_sta" prefix, which is passed to the
        // service under tableNamePrefix.
        if ("0".equals(datacalling)) {
            map.put("tableNamePrefix", "t_i");
        } else {
            map.put("tableNamePrefix", "t_sta");
        }

        // createBy is always included here, whereas isNullCheckInfo and the export add it only for
        // the "0" source.
        map.put("createBy", userId);
        map.put("years", year);

        Map<String, Object> param = new HashMap<>();
        param.put("unitId", unitId);
        param.put("year", DateUtils.getYear(new Date()));
        CheckBatchPojo checkBatch = checkBatchService.selectBatchByYeatAndUnitId(param);
        //比对系统维护设置数据来源和当前批次来源是否一致，
        // 如果一致：直接查询
        // 如果不一致：判断干部初始信息数量
        if (checkBatch != null && !checkBatch.getDataCalling().equals(datacalling)) {
            int personNum = checkRandomBasicinfoService.getBasicinfoNum(map);
            if (personNum == 0) {
                return ReturnPageMsg.consFail("不存在可同步数据，请检查系统维护年度数据调用数据源");
            }
        }

        List<CheckRandomCardIdAbnormalDto> list = null;
        try {
            // The total is counted before PageHelper.startPage, so it is not limited to a page.
            // startPage must stay directly before getRandomCardIdAbnormal because PageHelper
            // applies to the next query run on the same thread.
            Integer count = checkRandomBasicinfoService.getRandomCardIdAbnormalCount(map);
            PageHelper.startPage(pager.getPage(), pager.getRows());
            list = checkRandomBasicinfoService.getRandomCardIdAbnormal(map);
            TranslateUtil.TranslateData(list);
            return ReturnPageMsg.consSuccess(count, list);
        } catch (Exception e) {
            // Failures while counting, querying or translating give a bare failure reply instead
            // of an exception.
            e.printStackTrace();
            return ReturnPageMsg.consFail();
        }
    }

    /**
     * @Description: 判断表中是否存在数据
     */
    @RequestMapping("/isNullCheckInfo")
    public ReturnMsg isNullCheckInfo() {

        String unitId = AuthUtil.getUser().getOrgId();
        String userId = AuthUtil.getUser().getUserId();

        if (unitId == null || "".equals(unitId)) {
            throw new ApiException("未获取到当前用户的单位信息");
        }

        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR) - 1);
        //查询该单位数据来源
        CheckSystemSetupPojo checkSystemSetup = checkSystemSetupService.getCheckSystemSetup(unitId);
        if (checkSystemSetup == null) {
            throw new ApiException("未查到本单位对应的信息");
        }
        String datacalling = checkSystemSetup.getDataCalling();
        if (datacalling == null || "".equals(datacalling)) {
            throw new ApiException("未查到本单位对应的信息");
        }
        Map map = new HashMap<>();
        // For the "0" source the check is restricted to rows created by the current user; for the
        // other source it covers the whole prefix for that year.
        if ("0".equals(datacalling)) {
            map.put("tableNamePrefix", "t_i");
            map.put("createBy", userId);
        } else {
            map.put("tableNamePrefix", "t_sta");
        }
        map.put("years", year);

        try {
            String id = checkRandomBasicinfoService.isNullCheckInfo(map);
            // The success payload is true when the service returns a non-empty id and false when
            // it returns null or an empty string.
            if (id == null || "".equals(id)) {
                return ReturnMsg.consSuccess(false);
            } else {
                return ReturnMsg.consSuccess(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail();
        }
    }

    /**
     * @Description: 导出本单位身份证号有变更的信息
     */
    @PostMapping("/exportCardIdAbnormalData")
    public ReturnMsg exportCardIdAbnormalData() throws UnsupportedEncodingException {
        //得到当前用户所属的单位名称
        String orgName = AuthUtil.getUser().getOrgName();
        // static/checkData/单位名称
        String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + orgName;
        // The path is URL-decoded as UTF-8 before deleting, matching the form of the
        // getDecodedClassPath-based path used for writing below.
        delPath = URLDecoder.decode(delPath, "utf-8");

        // The unit's whole export folder is removed before each export, so only the newly written
        // file remains there afterwards.
        FileUtils.delDirectory(delPath);

        int year = DateUtils.getYear(new Date()) - 1;
        //查询该单位数据来源
        CheckSystemSetupPojo checkSystemSetup = checkSystemSetupService.getCheckSystemSetup(AuthUtil.getUser().getOrgId());
        if (checkSystemSetup == null) {
            throw new ApiException("未查到本单位对应的信息");
        }

        Map<String, Object> param = new HashMap<>();
        // A null dataCalling falls to the "t_sta" branch here, whereas selectCardIdAbnormal and
        // isNullCheckInfo reject it.
        if ("0".equals(checkSystemSetup.getDataCalling())) {
            param.put("tableNamePrefix", "t_i");
            param.put("createBy", AuthUtil.getUser().getUserId());
        } else {
            param.put("tableNamePrefix", "t_sta");
        }
        param.put("years", year);

        // Loads the full list without paging, and translation then updates it in place before
        // writing.
        List<CheckRandomCardIdAbnormalDto> list = checkRandomBasicinfoService.getRandomCardIdAbnormal(param);
        TranslateUtil.TranslateData(list);

        // The file name starts with a prefix that SecurityUtil derives from the highest security
        // class in the list, followed by the year and a fixed title.
        String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(list)) + year + "年度身份证号异常复核说明列表.xls";
        String path = "static" + File.separator + "checkData" + File.separator + orgName + File.separator + fileName;
        //获取下载文件路径
        String filePath = PathUtils.getDecodedClassPath() + path;
        //创建文件
        FileUtils.createFile(filePath);
        Set<String> excludeColumn = new HashSet<>();
        // The securityClass column is written only when SecurityUtil.isFBVersion() is true;
        // otherwise it is excluded from the sheet.
        if (!SecurityUtil.isFBVersion()) {
            excludeColumn.add("securityClass");
        }
        // Writes the list into one sheet named sheet1, using CheckRandomCardIdAbnormalDto as the
        // row model and the shared cell style from EasyExcelUtil.
        EasyExcel.write(filePath, CheckRandomCardIdAbnormalDto.class).excludeColumnFiledNames(excludeColumn).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        //返回文件路径
        Map<String, Object> returnMap = new HashMap<>();
        // The returned path is relative to the class path (static/checkData/unit name/file name),
        // unlike the absolute filePath used for writing.
        returnMap.put("path", path);
        returnMap.put("fileName", fileName);
        return ReturnMsg.consSuccess(returnMap);
    }
}
