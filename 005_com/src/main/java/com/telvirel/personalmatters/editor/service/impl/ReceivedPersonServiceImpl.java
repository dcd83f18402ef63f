/*
 * Records people whose reports are received, checked against the current user's unit's yearly
 * authorization from RegisterRecordService. checkPersonForReceive looks up the authorization
 * record, then updates an existing received-person row or inserts a new one. Before inserting a
 * report that is not type "05", it checks the used count against the authorized maximum. An empty
 * returned map means the person was saved; otherwise the map echoes the person's year, id number,
 * name and report type with a message.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.editor.domain.mapper.ReceivedPersonMapper;
import com.telvirel.personalmatters.editor.domain.pojo.ReceivedPersonPojo;
import com.telvirel.personalmatters.editor.domain.pojo.RegisterRecordPojo;
import com.telvirel.personalmatters.editor.service.ReceivedPersonService;
import com.telvirel.personalmatters.editor.service.RegisterRecordService;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ReceivedPersonServiceImpl implements ReceivedPersonService {

    private static final Logger log = LoggerFactory.getLogger(ReceivedPersonServiceImpl.class);

    @Resource
    private RegisterRecordService registerRecordService;

    @Resource
    private SysUnitinfoService sysUnitinfoService;


    @Resource
    private ReceivedPersonMapper receivedPersonMapper;

    @Override
    public Integer getCount(Map<String, Object> param) {
        // The methods down to getUsedCount pass the parameter map or pojo straight to
        // ReceivedPersonMapper.
        return receivedPersonMapper.getCount(param);
    }

    @Override
    public List<ReceivedPersonPojo> getList(Map<String, Object> param) {
        return receivedPersonMapper.getList(param);
    }

    @Override
    public int insert(ReceivedPersonPojo pojo) {
        return receivedPersonMapper.insert(pojo);
    }

    @Override
    public int updateById(ReceivedPersonPojo pojo) {
        return receivedPersonMapper.updateByPrimaryKey(pojo);
    }

    @Override
    public int updateByPojos(List<ReceivedPersonPojo> pojos) {
        return receivedPersonMapper.updateByPojos(pojos);
    }

    @Override
    public Integer getUsedCount(Map<String, Object> param) {
        return receivedPersonMapper.getUsedCount(param);
    }

    @Override
    public int updateByParam(Map<String, Object> param) {

        return 0;
    }

    @Override
    public Map<String, String> checkPersonForReceive(Map<String, Object> param) {
        // An empty result means success; a rejection fills it with msg and the person's
        // identifying values.
        Map<String, String> result = new HashMap<>();
        String orgId = AuthUtil.getUser().getOrgId();
        SysUnitinfoPojo unitInfo = sysUnitinfoService.getById(orgId);
        // The unit and parent codes are each the main code and its sub code joined as text.
        String unitCode = unitInfo.getUnitCode() + unitInfo.getUnitCodeSub();
        // 主管部门代码
        String parentCode = unitInfo.getParentCode() + unitInfo.getParentCodeSub();

        // registerDate carries the year and disable "0" keeps only active records;
        // RegisterRecordService turns both into strings in this map.
        Map<String, Object> map = new HashMap<>();
        map.put("unitCode", unitCode);
        map.put("parentCode", parentCode);
        map.put("registerDate", param.get("year"));
        map.put("disable", "0");

        // 检查年度授权
        List<RegisterRecordPojo> recordList = registerRecordService.getList(map);

        // 当已授权时
        if (CollectionUtils.isNotEmpty(recordList)) {
            // 取该年度报告人数上限
            Integer registerCountMax = recordList.get(0).getRegisterCountMax();

            Map<String, Object> person = new HashMap<>();
            person.put("year", param.get("year"));
            person.put("a0184", param.get("a0184"));
            // dulyFlag is "1" only for report type "05". Together with year, a0184 and status "0",
            // it decides whether the person already exists.
            person.put("dulyFlag", StringUtils.equals("05", String.valueOf(param.get("reportType"))) ? "1" : "0");
            person.put("status", "0");
            // 检查当前接收报告人是否存在
            List<ReceivedPersonPojo> list = getList(person);

            // 当前接收报告人不存在
            if (CollectionUtils.isEmpty(list)) {
                // reportType is first copied from the request and then replaced with "05" for the
                // usage count below.
                Map<String, Object> receiveInfo = new HashMap<>();
                receiveInfo.put("reportType", param.get("reportType"));
                // 当接收的报告类型不是05时
                if (!StringUtils.equals("05", String.valueOf(param.get("reportType")))) {
                    // Only new persons whose report type is not "05" are checked against the
                    // quota; a new type "05" person is always inserted.
                    receiveInfo.put("dulyFlag", "0");
                    receiveInfo.put("reportType", "05");

                    // Usage is counted with dulyFlag "0" and reportType "05", whatever type is
                    // being received.
                    Integer usedCount = getUsedCount(receiveInfo);

                    // 当已用人数达到上限
                    if (registerCountMax <= usedCount) {
                        // Example: a maximum of 100 and 100 used gives 100 <= 100, so the person
                        // is rejected with this message.
                        result.put("year", String.valueOf(param.get("year")));
                        result.put("a0184", String.valueOf(param.get("a0184")));
                        result.put("a0101", String.valueOf(param.get("a0101")));
                        result.put("reportType", String.valueOf(param.get("reportType")));
                        result.put("msg", "年人数已达授权上限");
                    }
                }

                // 新增接收人信息
                if (MapUtils.isEmpty(result)) {
                    // A missing request key is stored as the text "null", because
                    // String.valueOf(null) returns it.
                    ReceivedPersonPojo receivedPersonPojo = new ReceivedPersonPojo();
                    receivedPersonPojo.setId(GuidUtil.get());
                    receivedPersonPojo.setA0101(String.valueOf(param.get("a0101")));
                    receivedPersonPojo.setA0184(String.valueOf(param.get("a0184")));
                    receivedPersonPojo.setWorkUnit(String.valueOf(param.get("workUnit")));
                    receivedPersonPojo.setWorkUnitId(String.valueOf(param.get("workUnitId")));
                    receivedPersonPojo.setA0192(String.valueOf(param.get("a0192")));
                    // reportDate must already be a Date or null, or the cast throws
                    // ClassCastException. year must be present, or toString() throws
                    // NullPointerException.
                    receivedPersonPojo.setReportDate((Date) param.get("reportDate"));
                    receivedPersonPojo.setReportType(String.valueOf(param.get("reportType")));
                    receivedPersonPojo.setYear(Integer.valueOf(param.get("year").toString()));
                    receivedPersonPojo.setCreateBy(AuthUtil.getUser().getUserId());
                    receivedPersonPojo.setCreateDate(new Date());
                    insert(receivedPersonPojo);
                }
            }
            // 当前接收报告人存在 则更新
            else {
                // The first existing row is overwritten with the request values; updates are not
                // checked against the quota.
                ReceivedPersonPojo receivedPersonPojo = list.get(0);
                receivedPersonPojo.setA0101(String.valueOf(param.get("a0101")));
                receivedPersonPojo.setA0184(String.valueOf(param.get("a0184")));
                receivedPersonPojo.setWorkUnit(String.valueOf(param.get("workUnit")));
                receivedPersonPojo.setWorkUnitId(String.valueOf(param.get("workUnitId")));
                receivedPersonPojo.setA0192(String.valueOf(param.get("a0192")));
                receivedPersonPojo.setReportDate((Date) param.get("reportDate"));
                receivedPersonPojo.setReportType(String.valueOf(param.get("reportType")));
                receivedPersonPojo.setYear(Integer.valueOf(param.get("year").toString()));
                receivedPersonPojo.setUpdateBy(AuthUtil.getUser().getUserId());
                receivedPersonPojo.setUpdateDate(new Date());
                updateById(receivedPersonPojo);
            }
        }
        // 当未授权时
        else {
            // No active authorization record for the year rejects the person without touching
            // received-person rows.
            result.put("year", String.valueOf(param.get("year")));
            result.put("a0184", String.valueOf(param.get("a0184")));
            result.put("a0101", String.valueOf(param.get("a0101")));
            result.put("reportType", String.valueOf(param.get("reportType")));
            result.put("msg", "年未授权");
        }

        return result;
    }
}
