/*
 * Handles license registration for the logged-in user's organisation. applyInfo previews a request
 * for a year and a head count, and register turns a 16-character activation code into a stored
 * register record. Both methods look up the caller's unit through AuthUtil and SysUnitinfoService
 * and build the unit and parent codes the same way, so the records register writes are the ones
 * applyInfo later queries. After each successful insert, register reloads all of the unit's
 * records, groups them by register date and re-enables the newest record in each group.
 */
package com.telvirel.personalmatters.editor.api;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.CDKEYUtil;
import com.telvirel.personalmatters.editor.domain.pojo.RegisterRecordPojo;
import com.telvirel.personalmatters.editor.service.ReceivedPersonService;
import com.telvirel.personalmatters.editor.service.RegisterRecordService;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/API/editor/registerInfo")
public class RegisterInfoController {

    @Resource
    private SysUnitinfoService sysUnitinfoService;

    @Resource
    private RegisterRecordService registerRecordService;

    @Resource
    private ReceivedPersonService receivedPersonService;


    @PostMapping("/applyInfo")
    public ReturnMsg applicationInfo(String year, Integer applyTotal) throws ApiException {
        //组织机构代码、所属省管单位、授权年份、授权人数
        Map<String, Object> result = new LinkedHashMap<>();

        String orgId = AuthUtil.getUser().getOrgId();
        SysUnitinfoPojo unitInfo = sysUnitinfoService.getById(orgId);
        // Each full code is the base code followed by the sub code, so "1234" and "01" give
        // "123401". register uses the same concatenation, so both endpoints query matching
        // records.
        String unitCode = unitInfo.getUnitCode() + unitInfo.getUnitCodeSub();
        String parentCode = unitInfo.getParentCode() + unitInfo.getParentCodeSub();

        Map<String, Object> map = new HashMap<>();
        map.put("unitCode", unitCode);
        map.put("parentCode", parentCode);
        map.put("registerDate", year);
        map.put("disable", "0");
        // Only active records (disable "0") for this unit, parent and year are fetched, and only
        // the first record returned is compared with the requested total.
        List<RegisterRecordPojo> list = registerRecordService.getList(map);
        if (CollectionUtils.isNotEmpty(list)) {
            //已有授权人数不小于申请人数时不再申请
            RegisterRecordPojo current = list.get(0);
            // A request for no more than the count already granted fails. With 50 registered, a
            // request for 50 is refused, while a request for 60 goes on to the summary.
            if (current.getRegisterCount() >= applyTotal) {
                return ReturnMsg.consFail("当前年度已授权（授权人数：" + current.getRegisterCount() + "）。");
            }

        }

        // The LinkedHashMap keeps these four entries in insertion order for the response.
        result.put("组织机构代码", unitCode);
        result.put("所属省管单位", parentCode);
        result.put("授权年份", year);
        result.put("授权人数", applyTotal);
        return ReturnMsg.consSuccess(result);
    }

    @PostMapping("/register")
    public ReturnMsg register(String registerCode) throws ApiException {
        // The length is checked before any lookup, and both input failures in this method set
        // status 41 on the failure message.
        if (StringUtils.isBlank(registerCode) || registerCode.length() != 16) {
            ReturnMsg returnMsg = ReturnMsg.consFail("激活码不满16位，请重新输入。");
            returnMsg.setStatus(41);
            return returnMsg;
        } else {
            String orgId = AuthUtil.getUser().getOrgId();
            SysUnitinfoPojo unitInfo = sysUnitinfoService.getById(orgId);
            String unitCode = unitInfo.getUnitCode() + unitInfo.getUnitCodeSub();
            String parentCode = unitInfo.getParentCode() + unitInfo.getParentCodeSub();
            //将激活码解析成授权年份与授权人数
            Map<String, String> registerInfoMap = CDKEYUtil.getContentInfoByCode(unitCode, parentCode, registerCode);
            String number = registerInfoMap.get("number");
            String date = registerInfoMap.get("date");
            if (StringUtils.isAnyBlank(number, date)) {
                ReturnMsg returnMsg = ReturnMsg.consFail("激活码解析失败，请确认。");
                returnMsg.setStatus(41);
                return returnMsg;
            } else {
                Integer count = Integer.valueOf(number);
                Map<String, Object> param = new HashMap<>();
                param.put("unitCode", unitCode);
                param.put("parentCode", parentCode);
                param.put("registerCount", count);
                param.put("registerDate", date);
                param.put("disable", 0);
                // A repeat counts only when an active record has the same count and date. The same
                // year with a different count falls through and is inserted as a new record.
                List<RegisterRecordPojo> recordServiceList = registerRecordService.getList(param);
                if (CollectionUtils.isNotEmpty(recordServiceList)) {
                    return ReturnMsg.consSuccess("当前年份已授权，无需重复授权。");
                } else {
                    //插入记录
                    RegisterRecordPojo pojo = new RegisterRecordPojo();
                    pojo.setId(GuidUtil.get());
                    pojo.setRegisterCode(registerCode);
                    pojo.setUnitCode(unitCode);
                    pojo.setParentCode(parentCode);
                    pojo.setRegisterCount(count);
                    //扩容10%
                    Integer max = (int)Math.ceil(count * 1.1);
                    pojo.setRegisterCountMax(max);
                    pojo.setRegisterDate(date);
                    //默认生效
                    pojo.setDisable("0");
                    pojo.setCreateBy(AuthUtil.getUser().getUserId());
                    pojo.setCreateDate(new Date());
                    int i = registerRecordService.insert(pojo);
                    // The reconciliation query has no disable filter, so it sees every record of
                    // this unit, active or not, across all years.
                    if (i > 0) {
                        //每个授权年份中最新的记录设为生效
                        Map<String, Object> map = new HashMap<>();
                        map.put("unitCode", unitCode);
                        map.put("parentCode", parentCode);
                        List<RegisterRecordPojo> list = registerRecordService.getList(map);
                        Map<String, List<RegisterRecordPojo>> collect = list.stream().collect(Collectors.groupingBy(RegisterRecordPojo::getRegisterDate));
                        for (List<RegisterRecordPojo> value : collect.values()) {
                            RegisterRecordPojo update;
                            if (value.size() > 1) {
                                // When one date has several records, the newest by createDate is
                                // chosen, and the older records for that year are not changed
                                // here.
                                update = value.stream().max(Comparator.comparing(RegisterRecordPojo::getCreateDate)).get();
                            } else {
                                update = value.get(0);
                            }
                            // Only a disabled winner is written back, stamped with the new
                            // record's creator and creation time.
                            if ("1".equals(update.getDisable())) {
                                update.setDisable("0");
                                update.setUpdateBy(pojo.getCreateBy());
                                update.setUpdateDate(pojo.getCreateDate());
                                registerRecordService.updateById(update);
                            }
                        }
                    }
                    return ReturnMsg.consSuccess();
                }

            }

        }
    }

    @PostMapping("/search")
    public ReturnMsg search(String year) throws ApiException {
        return ReturnMsg.consSuccess(1);
    }
}
