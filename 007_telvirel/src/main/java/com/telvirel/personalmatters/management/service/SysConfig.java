/*
 * Holds application settings in public static fields so any class can read them without injection;
 * for example, AuthServiceImpl checks SysConfig.messageType. Spring fills the fields through the
 * @Value setter methods when it creates this component, then calls init, which runs load to read
 * runtime switches from SystemSwitchMapper into further static fields. Setter injection finishes
 * before the @PostConstruct method runs, so messageType already holds its configured value when
 * load tests it. reload runs load again so that later switch changes reach the same static fields.
 */
package com.telvirel.personalmatters.management.service;

import com.telvirel.personalmatters.management.domain.systemswitch.mapper.SystemSwitchMapper;
import com.telvirel.personalmatters.management.util.DatabaseType;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class SysConfig {
    public final static String SERVER_AS = "as";
    public final static String SERVER_BES = "bes";

    public static String SERVER;
    public static String VERSION;
    public static String PATH_V52DATA;
    public static String PATH_V52DATABACKUP;
    public static String PATH_UPLOADFILES;
    public static String PATH_SEARCHEXCEL;
    public static String PATH_BACKEXCEL;
    public static String PATH_DATABACKUP;
    public static String PATH_DIGITAL;
    public static String PATH_CHECK_ANNEX;
    public static String PATH_DB_SCRIPT;
    public static int middlewareType;

    /**
     * The empty default after the colon means a missing property stores an empty string here
     * rather than null; the other path and name settings below behave the same way.
     */
    @Value("${sysconfig.server:}")
	private void setServer(String server){
        SERVER = server;
    }

    @Value("${sysconfig.version:}")
    private void setVersion(String version){
        VERSION = version;
    }

    @Value("${sysconfig.path.v52data:}")
    private void setPathV52data(String pathV52data){
        PATH_V52DATA = pathV52data;
    }

    @Value("${sysconfig.path.v52databackup:}")
    private void setPathV52dataBackup(String pathV52dataBackup){
        PATH_V52DATABACKUP = pathV52dataBackup;
    }

    @Value("${sysconfig.path.uploadFiles:}")
    private void setPathUploadFiles(String pathUploadFiles){
        PATH_UPLOADFILES = pathUploadFiles;
    }

    @Value("${sysconfig.path.searchExcel:}")
    private void setPathSearchExcel(String pathSearchExcel){
        PATH_SEARCHEXCEL = pathSearchExcel;
    }

    @Value("${sysconfig.path.backExcel:}")
    private void setPathBackExcel(String pathBackExcel){
        PATH_BACKEXCEL = pathBackExcel;
    }

    @Value("${sysconfig.database.backpath:}")
    private void setPathDataBackup(String pathDataBackup){
        PATH_DATABACKUP = pathDataBackup;
    }

    @Value("${sysconfig.path.digital:}")
    private void setPathDigital(String pathDigital){
        PATH_DIGITAL = pathDigital;
    }

    @Value("${sysconfig.path.checkAnnex:}")
    private void setPathCheckAnnex(String pathCheckAnnex){
        PATH_CHECK_ANNEX = pathCheckAnnex;
    }

    @Value("${sysconfig.database.scriptpath:}")
    private void setDbScriptPath(String dbScriptPath){
        PATH_DB_SCRIPT = dbScriptPath;
    }

    @Value("${sysconfig.middlewareType:1}")
    public void setMidType(int midType) {
        SysConfig.middlewareType = midType;
    }

    /**
     * Defaults to 0 when the property is absent; load reads the login switches only when it is 11,
     * and AuthServiceImpl drops the sys_upgrade menu when it is 0.
     */
    public static int messageType = 0;

    @Value("${sysconfig.messageType:0}")
    public void setmType(int mType) {
        SysConfig.messageType = mType;
    }

    public static DatabaseType databaseType = DatabaseType.MYSQL;

    @Value("${sysconfig.database.type:0}")
    public void setDbType(int dbType) {
        // Maps the configured code to a database type: 1 gives KINGBASE, 2 DM, 3 SQLITE and 4
        // HIGHGO; 0, a missing property or any other number such as 7 falls to MYSQL.
        switch (dbType) {
            case 1:
                databaseType = DatabaseType.KINGBASE;
                break;
            case 2:
                databaseType = DatabaseType.DM;
                break;
            case 3:
                databaseType = DatabaseType.SQLITE;
                break;
            case 4:
                databaseType = DatabaseType.HIGHGO;
                break;
            default:
                databaseType = DatabaseType.MYSQL;
        }
    }

	@Resource
	private SystemSwitchMapper systemSwitchMapper;

	/**
	 * These defaults stay until load replaces them; a switch value of null or a non-numeric string
	 * such as abc makes NumberUtils.toInt return the current value, so failedLoginLimit stays 5.
	 */
	public static int failedLoginLimit = 5;
	public static int sessionTimeout = 10;
	public static int unlockType = 0;
	public static int unlockInterval = 30;
	public static int diskLimit = 2;
	public static boolean sso = false;

	public static final String LOGIN_SSO = "LOGIN_SSO";

	public static String SERVER_LOG_PATH = "/";
	public static final String KEY_FB_FAILED_LOGIN_LIMIT =  "FB_FAILED_LOGIN_LIMIT";
	public static final String KEY_FB_SESSION_TIMEOUT =  "FB_SESSION_TIMEOUT";
    public static final String KEY_FB_UNLOCK_TYPE =  "FB_UNLOCK_TYPE";
    public static final String KEY_FB_UNLOCK_INTERVAL =  "FB_UNLOCK_INTERVAL";
    public static final String KEY_FB_DISK_LIMIT =  "FB_DISK_LIMIT";

    public static final String IDENTITY_ADMIN = "0953537b4ae27537641c00";
    public static final String XINJIANG_LEADER = "66e2d1e2eb785ebe14f8bd";
	public static final String USER_LEADER = "leader";

	public static final String LR_ROLE_TYPE = "0";//录入人角色
	public static final String GL_ROLE_TYPE = "1";//管理员角色
    public static final String CHECK_ROLE_TYPE = "3";//审核人

    public static final String ADMIN_SYSTEM = "systemAdmin";	// 系统管理员
	public static final String ADMIN_SECURITY = "securityAdmin";	// 安全保密管理员
	public static final String ADMIN_AUDIT = "auditAdmin"; // 安全审计管理员
	public static final String ADMIN = "admin";

	@Value("${sysconfig.serverLogPath:}")
    public void setServerLogPath(String serverLogPath) {
        SERVER_LOG_PATH = serverLogPath;
    }

    public static boolean DATA_ENCRYPT = false;
    private static String KEY_DATA_ENCRYPT =  "data_encrypt";
    public static String managerAccount;

	
	@PostConstruct  
	public void init() {
		 // Any exception from load is printed and swallowed so the application still starts;
		 // fields assigned before the failure keep their new values and the rest keep their
		 // defaults.
		 try {
			 load();
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	}

	private void load(){
        // These switches are read only when messageType is 11. A missing or non-numeric value
        // keeps that switch's current value, and the later lines still run, DATA_ENCRYPT included.
        if(SysConfig.messageType == 11) {
            failedLoginLimit = NumberUtils.toInt(systemSwitchMapper.getSwitchByName(KEY_FB_FAILED_LOGIN_LIMIT), failedLoginLimit);
            sessionTimeout = NumberUtils.toInt(systemSwitchMapper.getSwitchByName(KEY_FB_SESSION_TIMEOUT), sessionTimeout);
            unlockType = NumberUtils.toInt(systemSwitchMapper.getSwitchByName(KEY_FB_UNLOCK_TYPE), unlockType);
            unlockInterval = NumberUtils.toInt(systemSwitchMapper.getSwitchByName(KEY_FB_UNLOCK_INTERVAL), unlockInterval);
            diskLimit = NumberUtils.toInt(systemSwitchMapper.getSwitchByName(KEY_FB_DISK_LIMIT), diskLimit);
            // Unlike the numeric switches, sso is overwritten on every run of this branch: only
            // the exact string 1 makes it true, and a missing switch sets it false.
            sso = "1".equals(systemSwitchMapper.getSwitchByName(LOGIN_SSO));
         }
        // Read on every load whatever messageType is, with the same exact-1 rule as sso.
        DATA_ENCRYPT = "1".equals(systemSwitchMapper.getSwitchByName(KEY_DATA_ENCRYPT));
	}

    /**
     * Calls load directly, so unlike init any exception reaches the caller instead of being
     * printed.
     */
    public void reload(){
	   load();
    }

    @Value("${sysconfig.managerAccount:}")
    public void setManagerAccount(String account){
        managerAccount = account;
    }
}
