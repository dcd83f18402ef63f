/*
 * Holds the fixed strings the ukey code shares: prompt texts for the user, error codes carried by
 * UkeyException, operation codes "0" to "21" stored as strings, file names on the key, and PINs.
 * UkeyException falls back to GRSX_MESAGE when it is built from a message alone.
 * UkeyUtils.changePin moves a key from DEF_PWD to ADMIN_PWD.
 */
package com.telvirel.personalmatters.management.api.ukey;

import java.io.File;

/**
 * Has only static final fields, so it is used without creating instances.
 */
public class UkeyConstant {

    /**
     * 提示常量
     */
    public static final String NO_ADMIN = "请插入管理员Ukey";
    public static final String NO_REPORT = "请插入填报人Ukey";
    public static final String MULTIPLE_REPORT = "识别到多个填报人Ukey，仅支持插入单个Ukey";
    /**
     * There are three variants of the reporter-mismatch prompt. REPORT_NOT_ME_CLEAR asks the user
     * to clear the data first, REPORT_NOT_ME only states the mismatch, and REPORT_NOT_ME_CONTINUE
     * asks for confirmation.
     */
    public static final String REPORT_NOT_ME_CLEAR = "您操作的报告人与Ukey内的报告人不一致，请先执行【清除数据】";
    /**
     * IMPORT_COVER, UKEY_COVER, RESET_PWD and UKEY_CLEAR are yes/no questions rather than plain
     * errors.
     */
    public static final String IMPORT_COVER = "写入基础信息将覆盖ukey中全部信息，是否继续？";
    public static final String NO_INIT = "Ukey中没有数据，请先写入基础信息或历史数据";
    public static final String REPORT_NOT_ME = "您操作的报告人与Ukey内的报告人不一致";
    public static final String FILE_NOT_ME = "您上传的阅签权限包与Ukey内的报告人不一致";
    public static final String REPORT_NOT_ME_CONTINUE = "您操作的报告人与Ukey内的报告人不一致，是否继续？";
    public static final String NO_UNIT = "请先维护单位信息";
    public static final String NO_RANK = "请先维护内部职级信息";
    public static final String NO_CONFIRM = "请先设置阅签人";
    public static final String NO_CONFIRM_DATA = "未找到待阅签数据";
    public static final String NO_CONFIRMED_DATA = "未找到已阅签数据";
    /**
     * The ${name} and ${idCard} tokens stay literal here, because this class does no substitution.
     * The same holds for REPORT_NOT_ZZB.
     */
    public static final String UKEY_COVER = "报告人${name}（${idCard}）的数据已存在，是否全部覆盖？覆盖后无法恢复，建议备份后再进行覆盖操作。";
    public static final String REPORT_NOT_ZZB = "该备份数据包是${name}（${idCard}）的数据，与当前Ukey报告人不一致。";
    public static final String RESET_PWD = "密码将重置成123456，是否继续？";
    public static final String UKEY_CLEAR = "清除数据后无法恢复（建议先导出备份数据）是否继续清除数据？";

    public static final String NO_DATA = "未找到可接收数据";
    /**
     * 代码常量
     */
    public static final String GRSX_MESAGE = "GRSX_MESAGE";
    /**
     * Each of these code constants has a value equal to its own name, so the code string reads the
     * same wherever it is logged or compared.
     */
    public static final String UKEY_NOT_INITIALIZED = "UKEY_NOT_INITIALIZED";
    public static final String UKEY_HAD_CLEAN = "UKEY_HAD_CLEAN";
    public static final String UKEY_NOT_LOGGED_IN = "UKEY_NOT_LOGGED_IN";
    public static final String UKEY_NOT_FOUND = "UKEY_NOT_FOUND";
    /**
     * 调用业务常量
     */
    //校验ukey
    public static final String checkUkey = "0";

    //创建填报人ukey
    public static final String createReportUkey = "1";

    //密码重置
    public static final String resetPwdReportUkey = "2";



    //清除数据
    public static final String clearReportUkey = "3";

    //导入阅签人
    public static final String importConfirmUkey = "4";

    //导出待阅签
    public static final String exportConfirmUkey = "5";

    //导入单位信息
    public static final String importUnitUkey = "6";

    //导出备份
    public static final String exportBackupUkey = "7";

    //导入备份
    public static final String importBackupUkey = "8";
    //导入内部职级
    public static final String importInternalRankUkey = "9";



    //导入阅签人
    public static final String importConfirmerUkey = "10";
    //校验权限包-填报人
    public static final String importInputCheck4Ukey = "11";
    //校验权限包-初审人
    public static final String importFirstCheck4Ukey = "12";
    //校验权限包-复核人
    public static final String importDulyCheck4Ukey = "13";
    //获取文件列表
    public static final String getFileListUkey = "14";
    //导入阅签人权限文件
    public static final String importConfirmerFileUkey = "15";
    //写入权限包
    public static final String createReportFileUkey = "16";
    //导入单位权限文件
    public static final String importUnitFileUkey = "17";
    //导入内部职级权限文件
    public static final String importInternalRankFileUkey = "18";

    //导出已阅签数据
    public static final String exportConfirmedUkey = "19";
    //导入阅签人，展示没有此人数据
    public static final String importConfirmNoPersonUkey = "20";

    //打印
    public static final String printUkey = "21";


    /**
     * ukey文件路径
     */
    public static final String SEPARATOR = File.separator;
    //录入信息
    public static final String INPUTREPORT_OXX = "inputreport.oxx";
    //阅签人归属信息
    public static final String BELONGED_OXX = "belonged.oxx";
    //工作单位
    public static final String UNITS_DATA = "units.data";
    /**
     * Unit information has two file names, one with a .data extension and one with a .oxx
     * extension. The internal-rank constants below follow the same pattern.
     */
    public static final String UNITS_OXX = "units.oxx";
    //内部职级
    public static final String INTERNALRANK_DATA = "internalRank.data";
    public static final String INTERNALRANK_OXX = "internalRank.oxx";
    /**
     * This is a directory name, not a file name like the constants above it.
     */
    public static final String INPUT_PATH = "input";
    /**
     * 默认密码
     */
    public static final String DEF_PWD = "12345678";
    /**
     * ADMIN_PWD is the new PIN that UkeyUtils.changePin sets in place of DEF_PWD.
     */
    public static final String ADMIN_PWD = "YOUR_UKEY_PIN";
    /**
     * REPORT_PWD holds the same value as ADMIN_PWD.
     */
    public static final String REPORT_PWD = "YOUR_UKEY_PIN";

}
