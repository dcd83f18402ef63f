/*
 * REST endpoints under /API/sysconfig read and change the system switch settings held by
 * SystemSwitchService, and report disk and log usage. Write endpoints pass values to the switch
 * service and then either reload SysConfig or refresh the switch service, so that later reads see
 * the new values. Transfer-data settings are stored as one comma-separated string whose first
 * three fields are switch, period and frequency; a usage counter is appended on update.
 * updateTransferDataConfig also sets its own log module and content through AuthUtil.
 */
package com.telvirel.personalmatters.management.api;

import cn.hutool.core.date.DateUtil;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 《t_sys_config 分保：zzb配置》 前端控制器
 * </p>
 */
@Api(tags = {"t_sys_config 分保：zzb配置"})
@RestController
@RequestMapping(value = "/API/sysconfig")
public class SysConfigController {
    @Resource
    private SysConfig sysConfig;
    @Resource
    private SystemSwitchService systemSwitchService;

    // Whitelist and display order for getEditables; a switch whose type is not named here is not
    // returned by that endpoint.
    private static String[] editableConfigs = new String[]{"FB_FAILED_LOGIN_LIMIT", "FB_SESSION_TIMEOUT", "FB_UNLOCK_TYPE", "FB_UNLOCK_INTERVAL", "FB_DISK_LIMIT", "SERVER_LOG_MAX"};

    @ApiOperation(value = "获取分保开关配置值")
    @PostMapping(value = "/editables")
    @Loginfo(operKind = "4", operType = "4", operContent = "【系统设置】：检索系统设置", operatorFlag = true)
    public ReturnMsg getEditables() {
        List<Map<String, String>> result = new ArrayList<>();
        List<Map<String, String>> list = systemSwitchService.getList();
        // The outer loop runs over the fixed keys, so the result keeps the editableConfigs order.
        // The inner break takes only the first map whose type matches, so later duplicates are
        // ignored. A key with no match adds no entry.
        for (String key : editableConfigs) {
            for (Map<String, String> map : list) {
                if (StringUtils.equals(map.get("type"), key)) {
                    result.add(map);
                    break;
                }
            }
        }

        return ReturnMsg.consSuccess(result);
    }

    @ApiOperation(value = "更新分保开关配置值")
    @PostMapping(value = "/update")
    @Loginfo(operKind = "2", operType = "4", operContent = "【系统设置】：更新系统设置", operatorFlag = true)
    public ReturnMsg update(@RequestBody Map<String, String> map) {
        // Each request entry becomes its own enable call, with the key as conf_type and the value
        // as conf_value. An empty body makes no calls but still reloads.
        for (Map.Entry<String, String> e : map.entrySet()) {
            Map<String, Object> params = new HashMap();
            params.put("conf_type", e.getKey());
            params.put("conf_value", e.getValue());

            systemSwitchService.enable(params);
        }

        // Runs once after all writes rather than once per entry.
        sysConfig.reload();
        return ReturnMsg.consSuccess();
    }

    @ApiOperation(value = "获取系统可用空间")
    @PostMapping(value = "/getUsableSpace")
    public ReturnMsg getUsableSpace() {
        File root;
        // On Linux the measured path comes from the ALARM_DISK_PATH switch; on any other OS drive
        // C: is used.
        if (SystemUtils.IS_OS_LINUX) {
            root = new File(systemSwitchService.getSwitchByName("ALARM_DISK_PATH"));
        } else {
            root = new File("C:");
        }
        // Byte counts become GiB through three divisions by 1024, e.g. 536870912000 bytes gives
        // 500.00. The pattern "#.00" drops the leading zero below 1, e.g. .50. The reply is
        // "used,total".
        double total = root.getTotalSpace() / 1024.0 / 1024 / 1024;
        double usableAble = root.getUsableSpace() / 1024.0 / 1024 / 1024;
        double used = total - usableAble;
        DecimalFormat df = new DecimalFormat("#.00");
        return ReturnMsg.consSuccess(df.format(used) + "," + df.format(total), "");
    }

    @ApiOperation(value = "获取日志可用空间")
    @PostMapping(value = "/getLogUsableSpace")
    public ReturnMsg getLogUsableSpace() {
        // The limit is read with the no-cache lookup and must parse as a number; a null or
        // non-numeric value makes parseDouble throw out of the endpoint.
        String serverLogMax = systemSwitchService.getSwitchByNameNoCache("SERVER_LOG_MAX");
        double total = Double.parseDouble(serverLogMax);
        double used = 0;
        Path path = Paths.get(SysConfig.SERVER_LOG_PATH);
        try (
                Stream<Path> walk = Files.walk(path)
        ) {
            // Recursively sums the sizes of regular files under the log path. A file whose size
            // cannot be read counts as 0 instead of stopping the walk.
            long sum = walk.filter(filePath -> Files.isRegularFile(filePath)).mapToLong(p -> {
                try {
                    return Files.size(p);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return 0;
            }).sum();
            // Converts bytes to MiB, e.g. 3145728 bytes becomes 3.00. This is reported against the
            // configured limit as "used,total".
            used = sum / 1024.0 / 1024;
        } catch (IOException e) {
            e.printStackTrace();
            return ReturnMsg.consFail("操作失败！");
        }
        DecimalFormat df = new DecimalFormat("#.00");
        return ReturnMsg.consSuccess(df.format(used) + "," + df.format(total), "");
    }

    @ApiOperation(value = "更新查核验证开关：统计时自动筛选查核验证对象/比对后自动筛选查核验证对象")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "params", value = "开关配置值", required = true, paramType = "body", dataTypeClass = Map.class)
    })
    @PostMapping(value = "/save")
    @Loginfo(operKind = "2", operType = "4", operContent = "【系统设置】：更新系统设置", operatorFlag = true)
    public ReturnMsg save(@RequestBody Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            SystemSwitchConstants config = null;
            try {
                // A key that is not the name of a SystemSwitchConstants value makes valueOf throw,
                // so that entry is skipped and never reaches save.
                config = SystemSwitchConstants.valueOf(e.getKey());
            } catch (Exception ee) {
                continue;
            }
            if (config == null) {
                return ReturnMsg.consFail("配置项[" + e.getKey() + "]不存在");
            } else {
                Map<String, Object> configMap = new HashMap<>();
                configMap.put("conf_name", config.getIntroduction());
                configMap.put("conf_type", e.getKey());
                configMap.put("conf_value", e.getValue());
                configMap.put("remark", "");
                configMap.put("create_by", AuthUtil.getUser().getUserId());
                configMap.put("update_by", AuthUtil.getUser().getUserId());
                systemSwitchService.save(configMap);
            }
        }

        // Refreshes the switch service once, after all entries are saved.
        systemSwitchService.refresh();
        return ReturnMsg.consSuccess();
    }

    @ApiOperation(value = "查询监督平台数据传输配置")
    @PostMapping(value = "/getTransferDataConfig")
    public ReturnMsg getTransferDataConfig(String confType) {
        // Expects confValue in the form "switch,period,frequency,count". Only when the split gives
        // four or more parts are the first three copied to named keys, e.g. "1,7,3,0" gives switch
        // 1, period 7 and frequency 3. An empty map or a shorter value returns a failure.
        Map<String, Object> hashMap = systemSwitchService.getConfigSwitchByName(confType);
        if(CollectionUtils.isNotEmpty(hashMap.keySet())){
            String s = String.valueOf(hashMap.get("confValue"));
            String[] split = s.split(",");
            if(split.length>3){
                hashMap.put("switch",split[0]);
                hashMap.put("period",split[1]);
                hashMap.put("frequency",split[2]);
                return ReturnMsg.consSuccess(hashMap);
            }
        }
        return ReturnMsg.consFail("操作失败！");
    }

    @ApiOperation(value = "更新监督平台数据传输配置")
    @PostMapping(value = "/updateTransferDataConfig")
    @Loginfo(operKind = "2", operType = "4", operContent = "【监督平台调用数据】：更新数据调用功能配置，操作失败。", operatorFlag = true)
    public ReturnMsg updateTransferDataConfig(String confType,Integer switchValue,Integer period,Integer frequency) {
        // All four parameters are required; any null returns the incomplete-parameter failure
        // without touching storage.
        if(ObjectUtils.allNotNull(confType,switchValue,period,frequency)){
            Map<String, Object> hashMap = systemSwitchService.getConfigSwitchByName(confType);
            String confValue="";
            //原配置值
            Integer oldSwitchValue=null;
            Integer oldPeriod=null;
            Integer oldFrequency=null;
            // The old values stay null when no config exists or the stored value has fewer than
            // four parts. confValue then stays empty, so the new value always counts as changed. A
            // non-numeric stored field makes Integer.valueOf throw.
            if(CollectionUtils.isNotEmpty(hashMap.keySet())){
                String s = String.valueOf(hashMap.get("confValue"));
                String[] split = s.split(",");
                if(split.length>3){
                    oldSwitchValue=Integer.valueOf(split[0]);
                    oldPeriod=Integer.valueOf(split[1]);
                    oldFrequency=Integer.valueOf(split[2]);
                    //原配置值
                    confValue=oldSwitchValue+","+oldPeriod+","+oldFrequency;
                }
            }
            Integer useCont=0;
            Map<String , Object> paramMap=new HashMap<>();
            // The new value uses the same three-field form, e.g. 1,7,3, so it can be compared
            // directly with the rebuilt old value.
            String value=switchValue+","+period+","+frequency;
        String log="【监督平台调用数据】：";
            if(!value.equals(confValue)){
                // Each changed field adds one sentence to the log text. Integer.equals against a
                // null old value is false, so every field counts as changed when there is no
                // earlier config.
                if(!switchValue.equals(oldSwitchValue)){
                    log=log+(switchValue==1?"打开":"关闭")+"数据调用功能。";
                }
                if(!period.equals(oldPeriod)){
                    log=log+"修改数据调用周期为"+period+"天。";
                }
                if(!frequency.equals(oldFrequency)){
                    log=log+"修改周期可调用次数为"+frequency+"次。";
                }
                // The appended usage count is always 0, so a saved change resets the counter, e.g.
                // 1,7,3 is stored as 1,7,3,0.
                value=value+","+useCont;
                paramMap.put("confType",confType);
                paramMap.put("confValue",value);
                paramMap.put("updateBy", AuthUtil.getUser().getUserId());
                // Today's date string is parsed back into a Date, which drops the time of day.
                paramMap.put("updateDate", DateUtil.parse(DateUtil.date().toDateStr()));
                systemSwitchService.updateConfigSwitchByParam(paramMap);
                sysConfig.reload();
            }else{
                log=log+"数据调用功能配置无变化。";
            }
            // Module and content are set in both branches, so an unchanged configuration is still
            // logged with its own message.
            AuthUtil.setLogModule("4");
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail("参数不全，操作失败。");
    }
}
