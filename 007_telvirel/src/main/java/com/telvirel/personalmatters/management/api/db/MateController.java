/*
 * Serves the client's startup settings under /API/mate. getBranchVersion first refreshes the
 * branch cache and then builds one map from several sources: static SysConfig values, BranchCache,
 * system switch rows, the database version, a pilot-server flag and a disk-space alarm. The other
 * two endpoints each return a single value: the online check platform flag and the current manager
 * account.
 */
package com.telvirel.personalmatters.management.api.db;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.branch.MateVersionService;
import com.telvirel.personalmatters.management.service.db.MateService;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.util.DatabaseType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName: MateController
 * @description: db_mate 版本配置管理
 */
@Api(tags = {"db_mate 版本配置管理"})
@RestController
@RequestMapping("/API/mate")
public class MateController {

    @Autowired
    private MateService mateService;
    @Autowired
    private MateVersionService mateVersionService;
    @Autowired
    private SystemSwitchService systemSwitchService;
    @Autowired
    private SysUserService sysUserService;

    /**
     * 在线查核 TF_CHPT/TF_CHPT2
     */
    @ApiOperation("在线查核平台版本标识：0，未开；1，TF_CHPT；2，TF_CHPT2")
    @PostMapping("/getCHMate")
    public ReturnMsg getCHMate(){
        // Returns the service's value unchanged; per the API note, 0 means off and 1 or 2 names
        // the platform table in use.
        int result = mateService.validCh();
        return ReturnMsg.consSuccess(result);
    }

    /**
     * 查询系统版本，没记录就默认全国版
     */
    @ApiOperation("查询系统版本，没记录就默认全国版")
    @PostMapping("/getBranchVersion")
    public ReturnMsg getBranchVersion(){
        // Must run before BranchCache.version is read below, or the response would carry the
        // static value from before the refresh.
        mateVersionService.saveBranchCache();
        //系统信息
        Map<String,Object> mateMap = new HashMap<>();
        //更新后要刷新本地缓存
        mateMap.put("branchVersion", BranchCache.version);
        // 消息类型取自静态变量，此处不查询数据库
        mateMap.put("messageType", SysConfig.messageType + "");
        mateMap.put("loginPageType", mateVersionService.getLoginPageType());
        //其他配置信息
        Map<String,Object> configAll = new HashMap<>();
        List<Map<String, String>> list = systemSwitchService.getList();
        // Each switch row adds its "type" as the key and its "value" as the value, so a repeated
        // type keeps the value of the last row.
        for (Map<String,String> map : list){
            configAll.put(map.get("type"), map.get("value"));
        }
        mateMap.put("configAll", configAll);
        //io模块安全级别
        mateMap.put("fbSecurityClass",systemSwitchService.getSwitchByName("FB_SECURITY_CLASS"));
        //版本号
        String SYSVersion = SysConfig.VERSION;
        mateMap.put("SYSVersion",SYSVersion);
        //数据库类型和版本
        DatabaseType databaseType = SysConfig.databaseType;
        String DBVersion = sysUserService.getSysVersionID().get("version").toString();
        // A null databaseType still yields a value, such as "_" + version. A result map with no
        // "version" entry throws a NullPointerException at the toString call above.
        mateMap.put("DBVersion",(databaseType != null?databaseType.name():"") + "_" + DBVersion);

        String server = SysConfig.SERVER;
        // When SERVER is null the "server" key is left out entirely, not sent as null.
        if (server != null){
            mateMap.put("server",server);
        }

        //是否试点版服务器：windows下运行目录含personalMatters2，其他系统含aloneIns2
        if (SystemUtils.IS_OS_WINDOWS){
            String property = System.getProperty("user.dir");
            if (StringUtils.isNotEmpty(property) && property.contains("personalMatters2")){
                mateMap.put("pilotVersion","1");
            }else{
                mateMap.put("pilotVersion","0");
            }
        }else{
            String property = System.getProperty("user.dir");
            if (StringUtils.isNotEmpty(property) && property.contains("aloneIns2")){
                mateMap.put("pilotVersion","1");
            }else{
                mateMap.put("pilotVersion","0");
            }
        }
        mateMap.put("testUserDir",System.getProperty("user.dir"));
        mateMap.put("diskAlarmMsg",getDiskAlarm());

        return ReturnMsg.consSuccess(mateMap);
    }

    // Returns "" when the space is 5120 MB or more; otherwise the first character encodes
    // severity, with 1 the most severe.
    private String getDiskAlarm(){
        File root = null;
        String diskName = "程序安装盘";
        // On Linux the ALARM_DISK_PATH switch picks the disk, falling back to "/" when it is
        // blank. Other systems check the installation directory.
        if (SystemUtils.IS_OS_LINUX){
            String diskPath = systemSwitchService.getSwitchByName("ALARM_DISK_PATH");
            root = new File(StringUtils.isNotBlank(diskPath)?diskPath:"/");
            diskName = "系统盘";
        }else{
            String jarPath = PathUtils.getAppInstallDir();
            System.out.println("获取文件安装位置："+jarPath);
            root = new File(jarPath);
        }
        // Integer division truncates to whole MB. For example, 1,610,612,736 bytes gives 1536 MB,
        // which fails the 500 and 1024 checks but passes the 5120 check, so the message starts
        // with "3". A path that names no partition reports 0 and gets the "1" message.
        String usableAble = String.valueOf(root.getUsableSpace()/1024/1024);
        String msg = "";
        if (new BigDecimal(usableAble).compareTo(new BigDecimal("500")) < 0){
            msg = "1"+diskName+"可用空间不足500MB，无法保障数据安全，程序将退出登录，请清理后重新登录。";
        }else if (new BigDecimal(usableAble).compareTo(new BigDecimal("1024")) < 0){
            msg = "2"+diskName+"可用空间不足1GB，程序随时可能运行异常，请立即清理！";
        }else if (new BigDecimal(usableAble).compareTo(new BigDecimal("5120")) < 0){
            msg = "3"+diskName+"可用空间不足5GB，可能影响程序运行效率，建议及时清理。";
        }
        return msg;
    }

    /**
     * 获取当前管理员
     */
    @PostMapping("/getManagerLogin")
    public ReturnMsg getManagerLogin(){
        // Reads the static field directly, so the value reflects whatever SysConfig last stored
        // there.
        return ReturnMsg.consSuccess(SysConfig.managerAccount);
    }

}
