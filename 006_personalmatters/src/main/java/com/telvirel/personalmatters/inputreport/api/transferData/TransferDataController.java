/*
 * Serves two GET endpoints through which an external system identified by sysFlag "JDPT" pulls
 * report data, gated by the "JDPT_TRANSFER_DATA" switch whose confValue holds
 * "switch,period,frequency,useCount". getBasicinfo goes through getTransferDataConfig, which moves
 * the usage window forward, counts the call and saves the config. getTransferData reads the same
 * config without changing it. Each endpoint validates its parameters, builds a param map, passes
 * it to AesUtil.addSecret and then to TransferDataService, and returns the result as JSON. Every
 * outcome that writes a log message first goes through refreshLoginfo, which puts a fixed caller
 * identity and the message into AuthUtil.
 */
package com.telvirel.personalmatters.inputreport.api.transferData;

import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.inputreport.service.transferData.TransferDataService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description：跨系统调用数据接口
 */
@Api(tags = "跨系统调用数据接口")
@RestController
@RequestMapping(value = "/API/transferData")
public class TransferDataController {

    /**
     * 业务模块
     */
    public static Map<String, String> MOUDEL_MAP = new HashMap<String, String>() {{
        // Keys are the only accepted values of the type parameter; values are the labels built
        // into log messages.
        put("jzReport", "年度集中报告");
        put("jsReport", "及时报告");
        put("gfjsbInfo", "规范经商办企业信息");
        put("cchsInfo", "查核处理信息");
        put("chyzInfo", "查核验证信息");
    }};

    @Autowired
    private TransferDataService transferDataService;

    @Resource
    private SystemSwitchService systemSwitchService;

    /**
     * 信息查询
     *
     * @param sysFlag  第三方系统标识
     * @param dataType 数据类型 1 或 2
     * @param type     信息类型 jzReport:年度集中报告 jsReport:及时报告 gfjsbInfo:规范经商办企业信息 cchsInfo:查核处理信息 chyzInfo:查核验证信息
     * @param year     获取数据年份
     * @return 信息查询结果
     * @throws Exception
     */
    @GetMapping("/getBasicinfo")
    @Loginfo(operKind = "4", operType = "4", operContent = "【监督平台调用数据】：信息查询失败。", operatorFlag = true)
    public String getBasicinfoByParam(String sysFlag, String dataType, String type, String year) throws Exception {
        // Each step appends its outcome to this prefix, and the finished text goes to
        // refreshLoginfo.
        String log = "【监督平台调用数据】：";
        // The quota check runs before parameter validation, so a call with bad parameters still
        // uses one call of the current period. When it fails, the message is returned as a normal
        // response body instead of being thrown.
        Map<String, Object> configInfo = getTransferDataConfig();
        if (!(boolean) configInfo.get("enable")) {
            String msg = (String) configInfo.get("msg");
            refreshLoginfo(log + msg);
            return msg;
        }
        if (StringUtils.isAnyBlank(sysFlag, dataType, type, year)) {
            log += "信息查询失败，参数错误。";
            refreshLoginfo(log);
            throw new ApiException("参数错误");
        }
        if (!"JDPT".equals(sysFlag)) {
            log += "信息查询失败，第三方系统标识参数错误。";
            refreshLoginfo(log);
            throw new ApiException("第三方系统标识参数错误");
        }
        if (!"1".equals(dataType) && !"2".equals(dataType)) {
            log += "信息查询失败，数据类型参数错误";
            refreshLoginfo(log);
            throw new ApiException("数据类型参数错误");
        }
        if (!MOUDEL_MAP.keySet().contains(type)) {
            log += "信息查询失败，业务类型参数错误。";
            refreshLoginfo(log);
            throw new ApiException("业务类型参数错误");
        }
        // After this check, year is known to parse as an integer, so Integer.valueOf below cannot
        // fail on it; dataType is already limited to "1" or "2".
        if (!NumberUtil.isInteger(year)) {
            log += "信息查询失败，年份参数错误。";
            refreshLoginfo(log);
            throw new ApiException("年度参数错误");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("dataType", Integer.valueOf(dataType));
        param.put("year", Integer.valueOf(year));
        param.put("type", type);
        AesUtil.addSecret(param);
        Map<String, String> basicinfo = transferDataService.getBasicinfoByParam(param);
        // An empty map returns null without calling refreshLoginfo, so no success message is
        // written.
        if (CollectionUtils.isNotEmpty(basicinfo.keySet())) {
            ObjectMapper objectMapper = new ObjectMapper();
            //格式化输出
            objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
            String jsonStr = objectMapper.writeValueAsString(basicinfo);
            System.out.println(jsonStr);
            // jzReport data is labelled as the year before the one requested: year N gives
            // "N-1年度", while other types give "N年".
            String yearStr = "jzReport".equals(type) ? (Integer.valueOf(year) - 1) + "年度" : year + "年";
            log += yearStr + MOUDEL_MAP.get(type) + "共" + basicinfo.size() + "条。";
            refreshLoginfo(log);
            return jsonStr;
        }
        return null;
    }


    /**
     * 获取信息同步相关配置
     *
     * @return 配置信息
     */
    private synchronized Map<String, Object> getTransferDataConfig() {
        // Synchronized so that concurrent calls on this controller run the read, increment and
        // save of useCount one at a time. The result map always holds "enable", and holds "msg"
        // only when enable is false.
        Map<String, Object> resultMap = new HashMap<>();
        boolean enable = false;
        Map<String, Object> config = systemSwitchService.getConfigSwitchByName("JDPT_TRANSFER_DATA");
        if (CollectionUtils.isNotEmpty(config.keySet())) {
            String s = String.valueOf(config.get("confValue"));
            String[] split = s.split(",");
            // With fewer than four comma-separated parts, "switch" is never added, so the call
            // falls through to the no-permission message.
            if (split.length >= 4) {
                config.put("switch", split[0]);
                config.put("period", split[1]);
                config.put("frequency", split[2]);
                config.put("useCount", split[3]);
            }
        }
        if ("1".equals(config.get("switch"))) {
            Date updateDate = (Date) config.get("updateDate");
            Integer period = Integer.valueOf((String) config.get("period"));
            Calendar current = Calendar.getInstance();
            current.setTime(new Date());
            Calendar instance = Calendar.getInstance();
            instance.setTime(updateDate);
            instance.add(Calendar.DATE, period);
            boolean updateFlag = false;
            // Moves the window end forward one period at a time until it passes now. Example:
            // updateDate at day 0, period 7, now day 16: the end goes 7, 14, 21, stepping back
            // gives day 14 as the new window start, and useCount resets to 0.
            while (current.after(instance)) {
                instance.add(Calendar.DATE, period);
                updateFlag = true;
            }
            if (updateFlag) {
                instance.add(Calendar.DATE, -period);
                config.put("updateDate", instance.getTime());
                config.put("useCount", "0");
            }
            Integer frequency = Integer.valueOf((String) config.get("frequency"));
            Integer useCount = Integer.valueOf((String) config.get("useCount"));
            // A frequency of 0 means no limit. In that case nothing is saved, so a window reset
            // made above is not persisted either.
            if (frequency == 0) {
                enable = true;
            } else if (frequency >= useCount + 1) {
                enable = true;
                config.put("useCount", useCount + 1);
                String value = config.get("switch") + "," + config.get("period") + "," + config.get("frequency") + "," + config.get("useCount");
                config.put("confValue", value);
                systemSwitchService.updateConfigSwitchByParam(config);
            } else {
                resultMap.put("msg", "操作失败，当前周期调用次数已达上限。");
            }
        } else {
            resultMap.put("msg", "操作失败，无权限访问。");
        }
        resultMap.put("enable", enable);
        return resultMap;
    }

    /**
     * 信息同步
     *
     * @param sysFlag  第三方系统标识
     * @param dataType 数据类型 1 或 2
     * @param type     信息类型
     * @param year     获取数据年份
     * @param cards    身份证列表 ，分隔
     * @return 信息同步结果
     * @throws Exception
     */
    @GetMapping("/getTransferData")
    @Loginfo(operKind = "4", operType = "4", operContent = "【监督平台调用数据】：操作失败。", operatorFlag = true)
    public Object getTransferDataByParam(String sysFlag, String dataType, String type, String year, String cards) throws Exception {
        String log = "【监督平台调用数据】：";
        // Each failing check overwrites errorMsg, so only the last failing check's message is
        // reported. For example, a blank year ends with the year message, not the general
        // parameter message.
        String errorMsg = "";
        if (StringUtils.isAnyBlank(sysFlag, dataType, type, year, cards)) {
            errorMsg = "操作失败，参数错误。";
        }
        if (!"JDPT".equals(sysFlag)) {
            errorMsg = "操作失败，第三方系统标识参数错误。";
        }
        // Skips the value check when dataType is empty, because the blank check above has already
        // set a message for that case.
        if (StringUtils.isNotEmpty(dataType) && !"1".equals(dataType) && !"2".equals(dataType)) {
            errorMsg = "操作失败，数据类型参数错误。";
        }
        if (!MOUDEL_MAP.keySet().contains(type)) {
            errorMsg = "操作失败，业务类型参数错误。";
        }
        if (!NumberUtil.isInteger(year)) {
            errorMsg = "操作失败，年度参数错误。";
        }
        if (StringUtils.isBlank(errorMsg)) {
            // Runs only when every parameter is valid. Unlike getTransferDataConfig, it compares
            // the stored useCount against frequency without rolling the period forward, and it
            // does not increment or save the count.
            Map<String, Object> config = systemSwitchService.getConfigSwitchByName("JDPT_TRANSFER_DATA");
            if (CollectionUtils.isNotEmpty(config.keySet())) {
                String s = String.valueOf(config.get("confValue"));
                String[] split = s.split(",");
                if (split.length >= 4) {
                    String switchValue = split[0];
                    String period = split[1];
                    Integer frequency = Integer.valueOf(split[2]);
                    Integer useCount = Integer.valueOf(split[3]);
                    if (!"1".equals(switchValue)) {
                        errorMsg = "操作失败，无权限访问。";
                    } else if (frequency > 0 && useCount >= frequency) {
                        errorMsg = "操作失败，当前周期调用次数已达上限。";
                    }
                } else {
                    errorMsg = "操作失败，无权限访问。";
                }
            } else {
                errorMsg = "操作失败，无权限访问。";
            }
        }
        if (StringUtils.isNotBlank(errorMsg)) {
            refreshLoginfo(log + errorMsg);
            throw new ApiException(errorMsg);
        }

        Map<String, Object> param = new HashMap<>();
        param.put("dataType", Integer.valueOf(dataType));
        String yearStr = year + "年";
        param.put("year", Integer.valueOf(year));
        // Each comma-separated item becomes one entry of the idCards list; no trimming is done.
        List<String> cardList = Arrays.asList(cards.split(","));
        param.put("idCards", cardList);
        AesUtil.addSecret(param);
        List<Object> result = new ArrayList<>();
        long start = System.currentTimeMillis();
        // Every value reaching this switch has a case, because type was checked against MOUDEL_MAP
        // above.
        switch (type) {
            case "jzReport":
                yearStr = (Integer.valueOf(year) - 1) + "年度";
                // For jzReport, the requested year is replaced with the previous year, matching
                // the "N-1年度" label.
                param.put("year", Integer.valueOf(year) - 1);
                // createBy is set only for the two report types, jzReport and jsReport.
                param.put("createBy", "0953537b4ae27537641c00");
                result.addAll(transferDataService.getYearReportByParam(param));
                break;
            case "jsReport":
                param.put("createBy", "0953537b4ae27537641c00");
                result.addAll(transferDataService.getDulyReportByParam(param));
                break;
            case "gfjsbInfo":
                result.addAll(transferDataService.getNormInfoByParam(param));
                break;
            case "cchsInfo":
                result.addAll(transferDataService.getCheckInfoByParam(param));
                break;
            case "chyzInfo":
                result.addAll(transferDataService.getVerificationInfoByParam(param));
                break;
        }
        long end = System.currentTimeMillis();
        System.out.println("耗时：" + (end - start));
        if (CollectionUtils.isNotEmpty(result)) {
            ObjectMapper objectMapper = new ObjectMapper();
            //格式化输出
            objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
            // The result is serialized with Jackson and then parsed again with fastjson, so the
            // value returned is a fastjson JSONArray built from Jackson's output. After this
            // parse, the indentation setting has no effect on the returned value.
            String jsonStr = objectMapper.writeValueAsString(result);
            log += "获取" + yearStr + MOUDEL_MAP.get(type) + "共" + result.size() + "条。";
            refreshLoginfo(log);
            return JSON.parseArray(jsonStr);
        }
        // An empty result is logged as having no data and returns null, unlike getBasicinfo, which
        // returns null without logging.
        log += yearStr + MOUDEL_MAP.get(type) + "无数据。";
        refreshLoginfo(log);
        return null;
    }


    /**
     * 设置日志信息
     *
     * @param msg 提示信息
     */
    private void refreshLoginfo(String msg) {
        // Every message is recorded under the same fixed caller identity "JDPT", with log module
        // "4" and kind "24"; only the content changes from call to call.
        LoginUser user = new LoginUser();
        user.setUserId("JDPT");
        user.setUsername("jiandupingtai");
        user.setShowname("监督平台");
        AuthUtil.setUser(user);
        AuthUtil.setLogModule("4");
        AuthUtil.setLogKind("24");
        AuthUtil.setLogContent(msg);
    }


}
