/*
 * Keeps the current login user and pending operation-log data in per-thread slots, so code on one
 * thread can set them and read them later without passing them along. Log entries gather in a
 * per-thread list read by getLogList. Callers must clear this state with cleanLog and cleanUser,
 * because a thread-local value stays on the thread until removed and a reused pool thread would
 * otherwise carry it into its next task.
 */
package com.telvirel.personalmatters.management.util;

import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.loginfo.pojo.SysLoginfoPojo;

import java.util.LinkedList;
import java.util.List;

public class AuthUtil {

    private static final ThreadLocal<LoginUser> S_TL_USER = new ThreadLocal<>();
    private static final ThreadLocal<String> LOG_CONTENT = new ThreadLocal<>();
    private static final ThreadLocal<String> LOG_MODULE = new ThreadLocal<>();
    private static final ThreadLocal<String> LOG_KIND = new ThreadLocal<>();
    private static final ThreadLocal<List<SysLoginfoPojo>> LOG_LIST = new ThreadLocal<>();

    /**
     * 设置日志种类
     */
    public static void setLogKind(String log) {
        LOG_KIND.set(log);
    }

    /**
     * 获取日志种类
     */
    public static String getLogKind() {
        return LOG_KIND.get();
    }

    /**
     * 校验
     */
    public static int validCh = -1;

    /**
     * 设置用户
     */
    public static void setUser(LoginUser user){
        S_TL_USER.set(user);
    }

    /**
     * 获取用户
     */
    public static LoginUser getUser() {
        LoginUser loginUser = S_TL_USER.get();
        if (loginUser == null) {
            // When no user was set on this thread, the login user held by
            // OfflineApplicationContext is returned instead.
            loginUser = OfflineApplicationContext.LOGIN_USER;
        }
        return loginUser;
    }

    /**
     * 设置日志内容
     */
    public static void setLogContent(String log) {LOG_CONTENT.set(log);}

    /**
     * 获取日志内容
     */
    public static String getLogContent() {
        return LOG_CONTENT.get();
    }

    /**
     * 设置操作模块
     */
    public static void setLogModule(String log) {
        LOG_MODULE.set(log);
    }

    /**
     * 获取操作模块
     */
    public static String getLogModule() {
        return LOG_MODULE.get();
    }

    /**
     * 添加日志请求内容
     * @param loginfo 日志POJO
     */
    public static void addLogList(SysLoginfoPojo loginfo) {
        List<SysLoginfoPojo> sysLoginfoPojos = LOG_LIST.get();
        // The list is created lazily on the first add in a thread. The set at the end stores it so
        // that later adds and getLogList see the same list.
        if (sysLoginfoPojos == null) {
            sysLoginfoPojos = new LinkedList<>();
        }
        sysLoginfoPojos.add(loginfo);
        LOG_LIST.set(sysLoginfoPojos);
    }

    /**
     * 添加日志请求内容
     * @param log 日志内容
     */
    public static void addLogToList(String log) {
        List<SysLoginfoPojo> sysLoginfoPojos = LOG_LIST.get();
        if (sysLoginfoPojos == null) {
            sysLoginfoPojos = new LinkedList<>();
        }
        // Only the detail is filled in, so kind and module stay unset on this entry.
        SysLoginfoPojo syslog = new SysLoginfoPojo();
        syslog.setLogDetail(log);
        sysLoginfoPojos.add(syslog);
        LOG_LIST.set(sysLoginfoPojos);
    }

    /**
     * 添加日志请求内容并指定日志种类和操作模块
     * @param kind 日志种类
     * @param module 操作模块
     * @param log 日志内容
     */
    public static void addLogToList(String kind, String module, String log) {
        List<SysLoginfoPojo> sysLoginfoPojos = LOG_LIST.get();
        if (sysLoginfoPojos == null) {
            sysLoginfoPojos = new LinkedList<>();
        }
        SysLoginfoPojo syslog = new SysLoginfoPojo();
        // kind is stored as operKind and module as operType.
        syslog.setOperKind(kind);
        syslog.setOperType(module);
        syslog.setLogDetail(log);
        sysLoginfoPojos.add(syslog);
        LOG_LIST.set(sysLoginfoPojos);
    }

    /**
     * 添加日志请求内容并指定操作模块
     * @param log 日志内容
     * @param module 操作模块
     */
    public static void addLogToList(String log, String module) {
        List<SysLoginfoPojo> sysLoginfoPojos = LOG_LIST.get();
        if (sysLoginfoPojos == null) {
            sysLoginfoPojos = new LinkedList<>();
        }
        SysLoginfoPojo syslog = new SysLoginfoPojo();
        // Arguments come as (log, module), unlike the three-argument form where the log text comes
        // last.
        syslog.setLogDetail(log);
        syslog.setOperType(module);
        sysLoginfoPojos.add(syslog);
        LOG_LIST.set(sysLoginfoPojos);
    }

    /**
     * 获取日志请求内容
     */
    public static List<SysLoginfoPojo> getLogList() {
        // Returns null when nothing was added on this thread since the last cleanLog.
        return LOG_LIST.get();
    }

    /**
     * 清理日志请求内容
     */
    public static void cleanLog() {
        // Clears the four log slots but leaves the user in place; cleanUser removes the user
        // separately.
        LOG_KIND.remove();
        LOG_CONTENT.remove();
        LOG_MODULE.remove();
        LOG_LIST.remove();
    }

    /**
     * 清除线程变量用户
     */
    public static void cleanUser() {S_TL_USER.remove();}


    /**
     * 获取校验内容
     */
    public static int getValidCh() {
        // Unlike the other state here, validCh is one static field shared by every thread, so a
        // value set by one thread is seen by all; it starts at -1.
        return validCh;
    }

    /**
     * 设置校验内容
     */
    public static void setValidCh(int validCh) {
        AuthUtil.validCh = validCh;
    }

}
