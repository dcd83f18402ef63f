/*
 * Manages system user accounts: it creates, updates, looks up and deletes users through
 * SysUserMapper, replaces a user's role-resource and role-data links, tracks failed logins and
 * timed locks, and upgrades the database schema. Insert, update and password changes that write at
 * least one row also put the user object into the "userPojo" cache region, keyed by id. The schema
 * upgrade reads the stored version, picks SQL scripts that are newer than it and not newer than
 * SysConfig.VERSION, sorts them by version and runs them in one transaction. It can also push
 * progress over WebSocketServer2. Several branches read static SysConfig settings such as
 * messageType and databaseType.
 */
package com.telvirel.personalmatters.management.service.user.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.exception.ServiceException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.Constants;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.management.api.config.CodeGroupProperties;
import com.telvirel.personalmatters.management.domain.dataRel.mapper.SysRelUserRoleDataMapper;
import com.telvirel.personalmatters.management.domain.dataRel.pojo.SysRelUserRoleDataPojo;
import com.telvirel.personalmatters.management.domain.resourceRel.mapper.SysRelUserRoleResMapper;
import com.telvirel.personalmatters.management.domain.resourceRel.pojo.SysRelUserRoleResPojo;
import com.telvirel.personalmatters.management.domain.user.dto.SysUserListDto;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.WebSocketServer2;
import com.telvirel.personalmatters.management.util.upmbaties.IScriptRunner;
import com.telvirel.personalmatters.management.util.upmbaties.ScriptRunnerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Service;

/**
 * The dependency on the ehCacheUtil bean makes Spring create it before this service, because the
 * static EhCacheUtil.hput calls below need the cache to be ready.
 */
@Service
@DependsOn("ehCacheUtil")
public class SysUserServiceImpl implements SysUserService {
    private static final Logger log = LoggerFactory.getLogger(SysUserServiceImpl.class);
    /**
     * Used only by executeSql, which takes a raw JDBC connection from it so that all upgrade
     * scripts run in a single transaction outside the mappers.
     */
    @Autowired
    private DataSource dataSource;

    @Autowired
    private SysRelUserRoleResMapper sysRelUserRoleResMapper;
    @Autowired
    private SysRelUserRoleDataMapper sysRelUserRoleDataMapper;
    @Autowired
    private SystemSwitchService systemSwitchService;
    @Autowired
    private SysUserMapper sysUserMapper;
    @Resource
    private CodeGroupProperties codeGroupProperties;

    @Override
    public int insert(SysUserPojo pojo) {
        //查询是否存在相同的用户名
        String t_username = pojo.getUsername();
        // The duplicate check always uses the plain username lookup, even when getByUsername below
        // would switch to the messageType 11 lookup.
        SysUserPojo t_temp = sysUserMapper.getByUsername(t_username);
        if(null != t_temp){
            throw new ServiceException("用户名已存在");
        }

        pojo.setId(GuidUtil.get());
        // The plain password from the caller is replaced by its DESUtil form before the insert, so
        // both the database row and the cached object hold the encrypted value.
        pojo.setPassword(DESUtil.encrypt(pojo.getPassword()));
        pojo.setDelFlag(Constants.DelFlagEnum.UNDELETE.getCode());
        pojo.setRegisterTime(new Date());
        int t_rtn = sysUserMapper.insert(pojo);
        // Only a write that affected at least one row refreshes the cache, so a failed insert
        // leaves no cache entry for the new id.
        if(t_rtn > 0){
            EhCacheUtil.hput("userPojo", pojo.getId(), pojo);
        }
        return t_rtn;
    }

    @Override
    public int update(SysUserPojo pojo) {
        // An id is required because both the mapper update and the cache key depend on it; a blank
        // id fails with code 41 before the database is touched.
        if(StringUtils.isBlank(pojo.getId())){
            throw new ApiException(41, "用户唯一标识不能为空");
        }
        int t_rtn = sysUserMapper.update(pojo);
        if(t_rtn > 0){
            EhCacheUtil.hput("userPojo", pojo.getId(), pojo);
        }
        return t_rtn;
    }

    @Override
    public SysUserPojo getById(String id) {
        return sysUserMapper.getById(id);
    }

    @Override
    public int getCount(Map<String,Object> queryParam) {
        return sysUserMapper.getCount(queryParam);
    }

    @Override
    public List<SysUserListDto> getList(Map<String,Object> queryParam) {
        return sysUserMapper.getList(queryParam);
    }

    @Override
    public SysUserPojo getByUsername(String username) {
        // When messageType is 11, users are looked up through the getByRmsUser query instead of
        // the plain username query.
        if(SysConfig.messageType==11){
            return sysUserMapper.getByRmsUser(username);
        }else {
            return sysUserMapper.getByUsername(username);
        }

    }

    @Override
    public int grantRoleRes(String userId, List<String> roleResIds) {
        int t_rtn = 0;
        // A blank userId makes the method return 0 and leaves every link untouched.
        if(StringUtils.isNotBlank(userId)){
            Map<String, Object> t_delParam = Maps.newHashMap();
            t_delParam.put("userId",userId);
            // All existing links of the user are deleted first, so the given list becomes the
            // user's complete set. An empty or null list therefore just removes every link.
            t_rtn = sysRelUserRoleResMapper.deleteByParam(t_delParam);
            if(CollectionUtils.isNotEmpty(roleResIds)){
                List<SysRelUserRoleResPojo> t_saveParams = Lists.newArrayList();
                for(String t_roleResId : roleResIds){
                    SysRelUserRoleResPojo t_saveParam = new SysRelUserRoleResPojo();
                    t_saveParam.setUserId(userId).setRoleResId(t_roleResId);
                    t_saveParams.add(t_saveParam);
                }
                // The result adds deleted and inserted row counts. For example, replacing 2 old
                // links with 3 new ones returns 5.
                t_rtn += sysRelUserRoleResMapper.insertPojos(t_saveParams);
            }
        }

        return t_rtn;
    }

    @Override
    public int grantRoleData(String userId, List<String> roleDataIds) {
        int t_rtn = 0;

        if(StringUtils.isNotBlank(userId)){
            Map<String, Object> t_delParam = Maps.newHashMap();
            t_delParam.put("userId",userId);
            // Same replace-all pattern as grantRoleRes, applied to the role-data link table; the
            // result is again deleted rows plus inserted rows.
            t_rtn = sysRelUserRoleDataMapper.deleteByParam(t_delParam);
            if(CollectionUtils.isNotEmpty(roleDataIds)){
                List<SysRelUserRoleDataPojo> t_saveParams = Lists.newArrayList();
                for(String t_roleResId : roleDataIds){
                    SysRelUserRoleDataPojo t_saveParam = new SysRelUserRoleDataPojo();
                    t_saveParam.setUserId(userId).setRoleDataId(t_roleResId);
                    t_saveParams.add(t_saveParam);
                }
                t_rtn += sysRelUserRoleDataMapper.insertPojos(t_saveParams);
            }
        }

        return t_rtn;
    }

    /**
     * 获取系统版本id
     * @return
     */
    @Override
    public Map getSysVersionID() {
        return sysUserMapper.getSysVersionID();
    }

    @Override
    public SysUserPojo getAdminByUnitId(String unitId) {
        return sysUserMapper.getAdminByUnitId(unitId);
    }

    @Override
    public int deleteByIds(List<String> ids) {
        int t_delCount = 0;

        // A null or empty id list returns 0 without calling the mapper, so no delete statement
        // runs with an empty id set.
        if(CollectionUtils.isNotEmpty(ids)){
            Map<String, Object> t_delParam = Maps.newHashMap();
            t_delParam.put("userIds",ids);
            t_delCount += sysUserMapper.deleteByParam(t_delParam);
        }

        return t_delCount;
    }

    @Override
    public SysUserPojo modifyPassword(String userId, String newPassword, String type) {
        SysUserPojo sysUserPojo = sysUserMapper.getById(userId);
        // The new password is compared literally with the stored value. The same-password
        // rejection applies only when type is empty; any non-empty type skips it.
        if(sysUserPojo.getPassword().equals(newPassword) && StringUtils.isEmpty(type)){
            throw new ServiceException("新旧密码不能相同");
        }
        // The value is stored exactly as passed in, with no DESUtil call here.
        sysUserPojo.setPassword(newPassword);
        int t_rtn = sysUserMapper.update(sysUserPojo);
        // The loaded and changed object is cached and returned even if the update wrote no row. In
        // that case the cache is simply not refreshed.
        if(t_rtn > 0){
            EhCacheUtil.hput("userPojo", sysUserPojo.getId(), sysUserPojo);
        }
        return sysUserPojo;
    }

    @Override
    public void updatePasswd(String userName, String passwd) {
        // The current messageType and time are passed with the new password, so the mapper can
        // choose the target table and record when the change was made.
        sysUserMapper.updatePasswd(SysConfig.messageType, userName, passwd, new Date());
    }

    @Override
    public void updateDBVersion(String type) throws Exception {
        try {
            String SYSVersion = SysConfig.VERSION;
            // The current schema version comes from the "version" entry of getSysVersionID, for
            // example "0063.0800".
            String DBVersion = sysUserMapper.getSysVersionID().get("version").toString();
            //记录版本号对应的sql文件名
            Map<String,List<String>> map = new HashMap<>();
            String t_path = null;
            // On Windows the scripts are read from the "databases" folder next to the parent of
            // the working directory; elsewhere the configured SysConfig.PATH_DB_SCRIPT is used.
            // File names are appended directly to this path later.
            if (SystemUtils.IS_OS_WINDOWS) {
                //指定某个磁盘
                String fileRoot = codeGroupProperties.getParamsgroupFileDirPath().split(":")[0];
                //获取运行目录的上级目录，然后找到databases路径
                String property = new File(System.getProperty("user.dir")).getParent();
                log.info("system install path: " + property);
                t_path = property + "\\databases\\";
            } else {
                t_path = SysConfig.PATH_DB_SCRIPT;
            }
            log.info("db script path: " + t_path);
            String[] filenames = new File(t_path).list();
            //匹配sql脚本类型
            String filerFlag = "";
            // Each of these three database types gets a marker, for example "_kb_". Scripts
            // carrying that marker are the variants for that database; any other type leaves the
            // marker empty.
            if(SysConfig.databaseType==DatabaseType.KINGBASE){
                filerFlag = "_kb_";
            } else if(SysConfig.databaseType==DatabaseType.HIGHGO){
                filerFlag = "_hg_";
            } else if(SysConfig.databaseType==DatabaseType.DM){
                filerFlag = "_dm_";
            }


            //补充不同版本不同的sql文件
            List<String> listKey = new ArrayList<>();
            //版本号中的.替换为_
            DBVersion = DBVersion.replace(".", "_");
            // Counts the files chosen to run. executeSql uses it as the denominator for the
            // progress percentage.
            int exceCount = 0;
            // Holds the name prefix before the marker of every database-specific script, for
            // example "V0064_0000" from "V0064_0000_kb_update.sql".
            List<String> matchKey = new ArrayList<>();
            //适配不同数据库，第一次遍历记录其中带标记的主文件版本
            if(StringUtils.isNotBlank(filerFlag)){
                for (String filename : filenames) {
                    if(filename.contains(filerFlag)){
                        // The part of the name before the first marker becomes the prefix. Generic
                        // scripts that start with the same prefix are then skipped in favour of
                        // this variant.
                        matchKey.add(filename.split(filerFlag)[0]);
                    }
                }
            }
            //按版本收集
            for (String filename : filenames) {
                //过滤不同数据库的差异sql
                if (StringUtils.isBlank(filerFlag)&&(filename.contains("_kb_")||filename.contains("_hg_")||filename.contains("_dm_"))) {
                    // With no marker for the current database, every script carrying any of the
                    // three markers is left out.
                    continue;
                }
                boolean runflag = true;
                // Only unmarked files are checked against the prefixes, so marked variants always
                // pass this step.
                if(matchKey.size()>0&&!filename.contains(filerFlag)){
                    for (String mk:matchKey) {
                        if(filename.startsWith(mk)){
                            runflag = false;
                            break;
                        }
                    }
                }
                if(!runflag){
                    continue;
                }
                //判断文件名以V开头并且文件后缀为.sql，其他的不读
                if(filename.startsWith("V") && filename.endsWith(".sql")) {
                    //版本号截取
                    String key = null;
                    //截取data之前的字符串
                    if(filename.contains("data")) {
                        // The version key is the name before the first "data", "update" or
                        // "procedure". A "V"-named .sql file with none of these words keeps a null
                        // key, fails both comparisons and is skipped.
                        key = filename.split("data")[0];
                        //截取update之前的字符串
                    } else if(filename.contains("update")) {
                        key = filename.split("update")[0];
                        //截取procedure之前的字符串
                    } else if(filename.contains("procedure")) {
                        key = filename.split("procedure")[0];
                    }
                    //是否高于数据库版本（photo:0063.0800 photo:0064.0000）
                    Boolean flag2 = versionComparev2Tv1(DBVersion,key);
                    //是否高于系统版本（photo:0064.0001 photo:0064.0000）
                    Boolean flag3 = versionComparev2Tv1(key,SYSVersion);
                    // A file runs only if its key is newer than the database version and not newer
                    // than SYSVersion. With DBVersion "0063_0800", key "V0064_0000_" passes the
                    // first check, because only the key starts with "V".
                    if(flag2 && !DBVersion.equals(key) && flag3) {
                        exceCount++;
                        List<String> list = new ArrayList<>();
                        // Files are grouped by version key, so one version can hold data, update
                        // and procedure scripts. Within a key they keep the directory listing
                        // order, which File.list does not guarantee.
                        if(map.get(key) == null) {
                            list.add(filename);
                        } else {
                            list = map.get(key);
                            list.add(filename);
                        }
                        map.put(key, list);
                        // Each key goes into listKey once, so the sort and the execution loop
                        // handle each version a single time.
                        if(!listKey.contains(key)){
                            listKey.add(key);
                        }
                    }
                }
            }
            //对解析出的key序列例如：；list（photo:0063.0800 photo:0064.0000）；需要按照版本高低先后执行升级sql
            Collections.sort(listKey, new versionCompare());
            // The underscores are turned back into dots, so the progress message shows the version
            // in its stored dotted form.
            DBVersion = DBVersion.replace("_", ".");
            executeSql(listKey, map,t_path,type,DBVersion,SYSVersion,exceCount);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 比较版本大小
     * @param v1
     * @param v2
     * @return false代表v2低于v1
     */
    public static boolean versionComparev2Tv1(String v1,String v2) {
        // Null or empty input on either side returns false, which is how a null version key gets
        // excluded.
        if(v1==null || "".equals(v1) || v2 == null || "".equals(v2)) {
            return false;
        } else {
            // A leading "V" decides the result on its own: a V-prefixed v2 beats an unprefixed v1,
            // and the reverse is false. When both sides have the prefix, it is stripped before the
            // numbers are compared.
            if("V".equals(v2.substring(0,1)) && !"V".equals(v1.substring(0,1))) {
                return true;
            } else if(!"V".equals(v2.substring(0,1)) && "V".equals(v1.substring(0,1))){
                return false;
            } else if("V".equals(v2.substring(0,1))&&"V".equals(v1.substring(0,1))){
                return stringCompare(v1.substring(1), v2.substring(1));
            } else {
                return stringCompare(v1, v2);
            }
        }
    }

    /**
     * 逐位比较大小
     * @param v1
     * @param v2
     * @return false代表v2低于v1
     */
    public static boolean stringCompare(String v1 , String v2) {
        //按照.分割 0063.0800分割以后[0063,0800]
        String[] number2 = null;
        String[] number1 = null;
        // Either underscores or dots separate the parts. "0063_0800" and "0063.0800" both split
        // into [0063, 0800], and Integer.valueOf drops the leading zeros.
        if(v1.contains("_")){
            number1 = v1.split("[_]");
        }else {
            number1 = v1.split("[.]");
        }
        if(v2.contains("_")){
            number2 = v2.split("[_]");
        }else {
            number2 = v2.split("[.]");
        }
        //开始逐位比较
        for (int i =0;i<number2.length;i++) {
            //相减以后结果大于0代表v2高于v1
            if (Integer.valueOf(number2[i]) - Integer.valueOf(number1[i])>0) {
                // The parts are compared left to right over the length of v2. For v1 "0063_0800"
                // and v2 "0064_0000", 64 minus 63 is above zero, so the result is true at the
                // first part.
                return true;
            }
            //相减以后结果小于0代表v2低于v1
            if (Integer.valueOf(number2[i]) - Integer.valueOf(number1[i])<0) {
                return false;
            }
            //到最后一位仍全部相等，返回true
            if (i == number2.length-1) {
                // Equal versions count as "v2 not lower than v1" and return true. An empty split
                // of v2 never enters the loop and returns false.
                return true;
            }
        }
        return false;
    }

    /**
     * Orders version keys from low to high: -1 whenever s2 is not lower than s1, otherwise 1. It
     * never returns 0, and the upgrade relies on this order to apply older scripts first.
     */
    class versionCompare implements Comparator {
        //传入的是两个字符串的版本号
        @Override
        public int compare(Object v1, Object v2) {
            String s1 = (String) v1;
            String s2 = (String) v2;
            if(versionComparev2Tv1(s1, s2)) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * 执行sql文件
     */
    private void executeSql(List<String> list, Map<String, List<String>> map,String sqlPath, String type, String DBVersion, String SYSVersion, int exceCount) throws Exception {
        BufferedReader read = null;
        // Auto-commit is off, so every script of every version shares one transaction that is
        // committed only after the last one succeeds.
        Connection conn = dataSource.getConnection();
        conn.setAutoCommit(false);
        Exception error = null;
        try {
            conn.setAutoCommit(false);
            // The factory picks a script runner for this connection; each script is run through it
            // with the shared connection.
            IScriptRunner runner = ScriptRunnerFactory.getScriptRunner(conn);
            Map mapVersion = new HashMap();
            int counted = 0;
            int percent = 0;

            for (String version : list) {
                List<String> sqlList = map.get(version);
                for (String sqlname:sqlList) {
                    // Type "1" sends a progress map before each file. The percentage is taken
                    // before the counter increases, so four files report 0, 25, 50 and 75. If
                    // exceCount is zero the list is empty and no division happens.
                    if("1".equals(type)) {
                        percent = counted*100/exceCount;
                        counted++;
                        mapVersion.put("msg", "数据库版本" + DBVersion + "低于系统版本" + SYSVersion + "，正在升级，请稍候...");
                        mapVersion.put("version", "正在执行：" + sqlname);
                        mapVersion.put("over", "0");
                        mapVersion.put("percent", percent);
                        WebSocketServer2.sendInfo(mapVersion);
                    }
                    log.info("【执行sql文件】读取sql文件[" + sqlname + "]");
                    read = new BufferedReader(new InputStreamReader(new FileInputStream(new File(sqlPath + sqlname)), "utf8"));
                    log.info("【执行sql文件】开始执行sql文件[" + sqlname + "]");
                    runner.runScript(read);
                    // Each reader is closed once its script finishes. The finally block closes
                    // whichever reader was open when a failure occurred.
                    IOUtils.closeQuietly(read);
                }
            }
            conn.commit();
            log.info("sql脚本执行完毕");
        } catch (Exception e) {
            log.error("【执行sql文件】执行出错，开始回滚");
            // Any failure rolls back every statement run so far, including scripts of older
            // versions that already finished.
            conn.rollback();
            e.printStackTrace();
            error = e;
            // Type "1" rethrows at once; other types keep the exception and rethrow it after the
            // finally block. Either way, the caller sees the failure.
            if("1".equals(type)) {
                throw e;
            }
        } finally {
            // The connection is closed on both the success and the failure path.
            close(conn);
            IOUtils.closeQuietly(read);
        }
        if (error != null) {
            throw error;
        }
    }

    /**
     * Errors while closing are swallowed, so a close failure cannot replace the script exception
     * being thrown.
     */
    private static void close(Connection conn) {
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (Exception e) {
            if (conn != null) {
                conn = null;
            }
        }
    }

    @Override
    public int updateUserByUnitId(Map<String, Object> param) {
        return sysUserMapper.updateUserByUnitId(param);
    }

    @Override
    public void updateFailedLogin(String username, int failedLogin) {
        sysUserMapper.updateFailedLogin(username, failedLogin);
        // The lock is set only when the count equals the limit exactly, not when it is above it.
        // The lock time uses the "yyyy-MM-dd HH-mm-ss" pattern that unlockUser parses.
        if(failedLogin == SysConfig.failedLoginLimit){
            sysUserMapper.updateLocked(username, 1,new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date()));
        }
    }

    /**
     * 按锁定时长自动解锁用户
     */
    @Override
    public void unlockUser() {
        // Automatic unlocking runs only when messageType is 11 and unlockType is not 1.
        if(SysConfig.messageType==11 && SysConfig.unlockType!=1){
            List<Map<String, Object>> list = sysUserMapper.getLockedUser();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
            for (Map<String, Object> map : list) {
                String account = String.valueOf(map.get("account"));
                Date lockedTime = null;
                try {
                    // A lockedTime that does not match the pattern is skipped, so that account
                    // stays locked.
                    lockedTime=df.parse(String.valueOf(map.get("lockedTime")));
                } catch (ParseException e) {
                    e.printStackTrace();
                    continue;
                }
                long l = System.currentTimeMillis()-lockedTime.getTime();
                // unlockInterval is in minutes. For example, 30 gives 1,800,000 ms, and an account
                // is unlocked once more than that time has passed since it was locked.
                if(l>(SysConfig.unlockInterval*60*1000L)){
                    sysUserMapper.updateLocked(account,0,null);
                }
            }
        }
    }

    @Override
    public List<Map<String, Object>> getLockedUser() {
        return sysUserMapper.getLockedUser();
    }

    @Override
    public void disableSysUpgrade(String disableFlag) {
        sysUserMapper.disableSysUpgrade(disableFlag);
    }

}
