/*
 * REST endpoints under /API/checkCompareResulkey that read, page, delete and update
 * comparison-result records of check schemes, list key check schemes and the people compared under
 * one scheme, and export a scheme's results as a zip. Each paged endpoint first counts matching
 * rows and only then adds the pager's page parameters and fetches one page, so the count covers
 * all matches. Results are wrapped in ReturnMsg or ReturnPageMsg, and a blank key parameter raises
 * ApiException instead of returning a failure message. Export picks its service by the numeric
 * type parameter through ServiceManagerUtil.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.compare;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResulkeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResulkeyListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResulkeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResulkeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultExportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.util.ServiceManagerUtil;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Strings;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：核查方案相关信息对照结果 对外访问接口
 */
@RestController
@RequestMapping("/API/checkCompareResulkey")
public class CheckCompareResulkeyController {
    @Autowired
    private CheckCompareResulkeyService checkCompareResulkeyService;
    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;
    @Autowired
    private CheckProfileManager checkProfileManager;
    /**
     * Used directly, without a service, in getCompareNameKeyList to load the summary record behind
     * each listed person.
     */
    @Autowired
    private CheckResulsumMapper checkResulsumMapper;


    /**
     * 获取一条核查方案相关信息对照结果
     *
     * @param id 核查方案相关信息对照结果主键
     * @return 一个核查方案相关信息对照结果
     */
    @PostMapping(value = "/getCheckCompareResulkeyById")
    public ReturnMsg getCheckCompareResulkeyById(String id) throws ApiException {
        // isBlank rejects null, empty and whitespace-only ids before any lookup runs.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        // Starts as a failure so the not-found branch only has to set its message.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        CheckCompareResulkeyPojo t_pojo =
                checkCompareResulkeyService.getById(id);

        if (null != t_pojo) {
            CheckCompareResulkeyDto t_data = new CheckCompareResulkeyDto();
            // Copies the properties whose names match from the stored record into the response
            // DTO.
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
     * 分页查询核查方案相关信息对照结果
     *
     * @param pager 分页信息
     * @param param 需要查询的参数
     * @return 核查方案相关信息对照结果分页对象
     */
    @PostMapping(value = "/getPageCheckCompareResulkey")
    public ReturnPageMsg getPageCheckCompareResulkey(Pager pager, CheckCompareResulkeyPojo param) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<>();
        // The query bean's properties become the keys of the filter map that both the count and
        // the list query receive.
        t_queryParam.putAll(ConvertUtil.beanToMap(param));

        // When the count is zero the list query is skipped, and a success with count 0 and a null
        // list is returned.
        int t_rowCount = checkCompareResulkeyService.getCount(t_queryParam);
        List<CheckCompareResulkeyListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        if (t_rowCount > 0) {
            // Page parameters are added only after counting, so the count is not limited to one
            // page.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = checkCompareResulkeyService.getList(t_queryParam);
        }
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount,
                t_dtoList, "查询成功");
        return t_rtn;
    }

    /**
     * 删除一条核查方案相关数据对照结果信息
     *
     * @param id 核查方案相关信息对照结果主键
     * @return 操作结果
     * @throws ApiException 接口异常
     */
    @PostMapping(value = "/removeCheckCompareResulkeyById")
    public ReturnMsg removeCheckCompareResulkeyById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        // The return value is the number of deleted rows, so 0 means no record had this id and a
        // failure is returned.
        int t_modifyCount = checkCompareResulkeyService.deleteById(id);
        if (t_modifyCount > 0) {
            return ReturnMsg.consSuccess();
        } else {
            return ReturnMsg.consFail();
        }
    }

    /**
     * 更新核查方案相关数据对照结果信息
     *
     * @param saveParam 数据
     * @return 操作结果
     * @throws ApiException 接口异常
     */
    @PostMapping(value = "/modifyCheckCompareResulkey")
    public ReturnMsg modifyCheckCompareResulkey(CheckCompareResulkeyPojo saveParam) throws ApiException {
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        // The stored record is loaded first so the update runs on an existing row, and a missing
        // row raises ApiException rather than returning a failure.
        CheckCompareResulkeyPojo t_old = checkCompareResulkeyService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }

        // Spring copies every matching property of saveParam onto the stored record, null values
        // included, and that whole object is then passed to update.
        BeanUtils.copyProperties(saveParam, t_old);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = checkCompareResulkeyService.update(t_old);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }


    /**
     * 查询列表
     *
     * @param pager 分页信息
     * @return 列表数据
     * @throws IllegalArgumentException 接口异常
     * @throws IllegalAccessException   接口异常
     */
    @RequestMapping(value = "/getKeySchemeList")
    @ResponseBody
    @Translate
    public ReturnPageMsg getKeySchemeList(Pager pager, String sort, String order, String dateStart, String dateEnd, String keyCheckType, String checkName, String relationFlag, String totalResult) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> condition = new HashMap<>();
        condition.put("keyCheckDateStart", dateStart);
        condition.put("keyCheckDateEnd", dateEnd);
        LoginUser user = AuthUtil.getUser();
        // Results are always limited to records whose createBy equals the current user's
        // organisation id.
        String unitId = user.getOrgId();
        condition.put("createBy", unitId);
        //多人版且为普通用户只能查看自已的
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // Only the first entry of the data role list is checked, so in this mode the list must
        // have at least one element or get(0) throws.
        if ("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            if ("3".equals(user.getDataRoleList().get(0))) {
                condition.put("createUserId", user.getUserId());
            }
        }

        condition.put("keyCheckType", keyCheckType);
        condition.put("checkName", checkName);
        condition.put("sort", sort);
        condition.put("order", order);
        condition.put("relationFlag", relationFlag);
        condition.put("totalResult", totalResult);
        // Count and list share one condition map, so the page fetched matches the total reported.
        int count = checkSchemeKeyService.getKeySchemeCount(condition);
        if (count > 0) {
            condition.putAll(pager.initPage());
            List<CheckSchemeKeyDto> keySchemeList = checkSchemeKeyService.getKeySchemeList(condition);
            checkProfileManager.setShouldDownFlag(keySchemeList);
            return ReturnPageMsg.consSuccess(count, keySchemeList);
        }
        // With no matches the list is null here, unlike getCompareNameKeyList, which returns an
        // empty list.
        return ReturnPageMsg.consSuccess(count, null);
    }

    /**
     * 重点关注人员信息对照列表查询
     *
     * @param pager      分页
     * @param id         重点关注id
     * @param sort       排序字段
     * @param order      排序方式
     * @param checkName  姓名
     * @param totalResult 查询结果
     * @return 查询结果列表
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    @RequestMapping(value = "/getCompareNameKeyList")
    @ResponseBody
    @Translate
    public ReturnPageMsg getCompareNameKeyList(Pager pager, String id, String sort,
                                               String order, String checkName,
                                               String relationFlag, String totalResult) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("sort", sort);
        map.put("order", order);
        map.put("checkName", checkName);
        map.put("relationFlag", relationFlag);
        map.put("totalResult", totalResult);

        List<CheckNameKeyDto> checkNameList = null;
        // Starts empty so a zero count still returns an empty list rather than null.
        List<CheckNameKeyDto> checkNameList2 = new ArrayList<>();
        //添加查询条件
        SecurityUtil.addSecurityParam(map);
        // Counting runs after the security parameters are added, so the count and the page apply
        // the same restrictions.
        int count = checkSchemeKeyService.getCompareNameKeyCount(map);
        if (count > 0) {
            map.putAll(pager.initPage());
            checkNameList = checkSchemeKeyService.getCompareNameKeyList(map);
            for (CheckNameKeyDto checkNameKeyDto : checkNameList) {
                /**
                 *
                 * 获取展示的职务  转换规则
                 *      职务为空、空字符串或"无"时，取职级；
                 *      职级也为空、空字符串或"无"时，取职务层次
                 */
                if(checkNameKeyDto.getPosition() == null || ("").equals(checkNameKeyDto.getPosition()) || ("无").equals(checkNameKeyDto.getPosition())){
                    // For example, a position of null and a rank of "R" gives "R", while a
                    // position of "无" and an empty rank gives the job level; any other position is
                    // left as it is.
                    if(checkNameKeyDto.getRank() == null || ("").equals(checkNameKeyDto.getRank()) || ("无").equals(checkNameKeyDto.getRank())){
                        checkNameKeyDto.setPosition(checkNameKeyDto.getJobLevel());
                    }else{
                        checkNameKeyDto.setPosition(checkNameKeyDto.getRank());
                    }
                }
                // The same object is added before its result flag is set, so the flag set below
                // still appears in the returned list.
                checkNameList2.add(checkNameKeyDto);
                //设置出结果标识
                if (checkNameKeyDto!=null&& StringUtils.isNotEmpty(checkNameKeyDto.getResultSumId())) {
                    // One mapper lookup per row with a summary id, so a page of N such rows issues
                    // N extra queries.
                    CheckResulsumPojo resulsumPojo = checkResulsumMapper.getById(checkNameKeyDto.getResultSumId());
                    // The flag is "1" only when the summary id is non-empty, the summary record
                    // exists and its cspr2code is non-empty; every other case gives "0".
                    if (resulsumPojo!=null&&StringUtils.isNotEmpty(resulsumPojo.getCspr2code())) {
                        checkNameKeyDto.setResultFlag("1");
                    }else{
                        checkNameKeyDto.setResultFlag("0");
                    }
                } else {
                    checkNameKeyDto.setResultFlag("0");
                }
            }
        }
        return ReturnPageMsg.consSuccess(count, checkNameList2);
    }

    /**
     * 批量导出压缩包
     * @param schemeKeyId
     * @param type
     * @return
     */
    @PostMapping(value = "/exportZip")
    @ResponseBody
    public ReturnMsg exportZip(String schemeKeyId,String type,String year) {
        // Replaced by the service's result on success; on failure it is not returned.
        Map<String, Object> reMap = Maps.newHashMap();
        // Validation sits outside the try, so a missing scheme id or type reaches the caller as
        // ApiException instead of a failure message.
        if (StringUtils.isBlank(schemeKeyId)||Strings.isNullOrEmpty(type)) {
            throw new ApiException("参数错误");
        }
        try {
            // A type that is not an integer makes parseInt throw NumberFormatException, which the
            // catch turns into a failure result, as it does any exception from the service lookup
            // or the export.
            CheckCompareResultExportService checkCompareResultExportService = ServiceManagerUtil.getExportService(Integer.parseInt(type));
            reMap = checkCompareResultExportService.exportZip(schemeKeyId,year);
        } catch (Exception e) {
            // The stack trace is only printed; the caller gets a plain failure with no detail
            // about the cause.
            e.printStackTrace();
            return ReturnMsg.consFail();
        }
        return ReturnMsg.consSuccess(reMap);
    }

}
