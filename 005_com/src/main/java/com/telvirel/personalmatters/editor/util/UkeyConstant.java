/*
 * Gathers the prompt texts, status codes, numeric operation codes, file names and PINs used around
 * the Ukey device calls. UkeyUtils and UkeyException read DEF_PWD, ADMIN_PWD and GRSX_MESAGE from
 * here. The other values are plain constants for callers to compare or display.
 */
package com.telvirel.personalmatters.editor.util;

import java.io.File;

public class UkeyConstant {

    public static final String NO_ADMIN = "请插入管理员Ukey";

    public static final String NO_REPORT = "请插入填报人Ukey";

    public static final String MULTIPLE_REPORT = "识别到多个填报人Ukey，仅支持插入单个Ukey";

    public static final String REPORT_NOT_ME_CLEAR = "您操作的报告人与Ukey内的报告人不一致，请先执行【清除数据】";

    public static final String IMPORT_COVER = "导入基础信息将覆盖ukey中全部信息，是否继续？";

    public static final String NO_INIT = "Ukey中没有数据，请先导入基础信息";

    public static final String REPORT_NOT_ME = "您操作的报告人与Ukey内的报告人不一致";

    public static final String FILE_NOT_ME = "您上传的阅签权限包与Ukey内的报告人不一致";

    public static final String REPORT_NOT_ME_CONTINUE = "您操作的报告人与Ukey内的报告人不一致，是否继续？";

    public static final String NO_UNIT = "请先维护单位信息";

    public static final String NO_RANK = "请先维护内部职级信息";

    public static final String NO_CONFIRM = "请先设置阅签人";

    public static final String NO_CONFIRM_DATA = "未找到待阅签数据";

    public static final String NO_CONFIRMED_DATA = "未找到已阅签数据";

    /**
     * ${name} and ${idCard} are placeholders left in the text. This class does no substitution, so
     * the caller must replace them before display.
     */
    public static final String UKEY_COVER = "报告人${name}（${idCard}）的数据已存在，是否全部覆盖？覆盖后无法恢复，建议备份后再进行覆盖操作。";

    public static final String REPORT_NOT_ZZB = "该备份数据包是${name}（${idCard}）的数据，与当前Ukey报告人不一致。";

    public static final String RESET_PWD = "密码将重置成123456，是否继续？";

    public static final String UKEY_CLEAR = "清除数据后无法恢复（建议先导出备份数据）是否继续清除数据？";

    public static final String NO_DATA = "未找到可接收数据";

    /**
     * 一般性消息
     */
    public static final String GRSX_MESAGE = "GRSX_MESAGE";

    /**
     * Each code string equals its own constant name, so it reads the same in logs as in source.
     */
    public static final String UKEY_NOT_INITIALIZED = "UKEY_NOT_INITIALIZED";

    public static final String UKEY_HAD_CLEAN = "UKEY_HAD_CLEAN";

    public static final String UKEY_NOT_LOGGED_IN = "UKEY_NOT_LOGGED_IN";

    public static final String UKEY_NOT_FOUND = "UKEY_NOT_FOUND";


    /*********************
     * ukey的code
     *************************/
    public static final String checkUkey = "0";

    /**
     * Operation codes are decimal strings running from "0" (checkUkey) to "19", and each value is
     * used once.
     */
    public static final String createReportUkey = "1";

    public static final String resetPwdReportUkey = "2";

    public static final String clearReportUkey = "3";

    public static final String importConfirmUkey = "4";

    public static final String exportConfirmUkey = "5";

    public static final String importUnitUkey = "6";

    public static final String exportBackupUkey = "7";

    public static final String importBackupUkey = "8";

    public static final String importInternalRankUkey = "9";

    public static final String importConfirmerUkey = "10";

    public static final String importInputCheck4Ukey = "11";

    public static final String importFirstCheck4Ukey = "12";

    public static final String importDulyCheck4Ukey = "13";

    public static final String getFileListUkey = "14";

    public static final String importConfirmerFileUkey = "15";

    public static final String createReportFileUkey = "16";

    public static final String importUnitFileUkey = "17";

    public static final String importInternalRankFileUkey = "18";

    public static final String exportConfirmedUkey = "19";

    /**
     * File.separator comes from the running platform, while UkeyUtils rewrites every "/" in device
     * directory paths to "\\" on any platform.
     */
    public static final String SEPARATOR = File.separator;

    /**
     * These are the same strings as the matching fields in EditorConstant.
     */
    public static final String INPUTREPORT_OXX = "inputreport.oxx";

    public static final String BELONGED_OXX = "belonged.oxx";

    public static final String UNITS_DATA = "units.data";

    public static final String UNITS_OXX = "units.oxx";

    public static final String INTERNALRANK_DATA = "internalRank.data";

    public static final String INTERNALRANK_OXX = "internalRank.oxx";

    public static final String INPUT_PATH = "input";

    /**
     * UkeyUtils.changePin passes this as the current PIN and ADMIN_PWD as the new one, so that
     * call expects the device to still have this PIN.
     */
    public static final String DEF_PWD = "12345678";

    public static final String ADMIN_PWD = "<UKEY_ADMIN_PIN>";

    public static final String REPORT_PWD = "<UKEY_REPORT_PIN>";


}
