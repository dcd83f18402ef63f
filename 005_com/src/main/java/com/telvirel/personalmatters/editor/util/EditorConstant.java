/*
 * Shared constants for the editor module: integer export-type codes, two-character report numbers
 * and file names. Nothing here is computed, so a value matters only to code that compares against
 * it. The export codes fall into two ranges: 1 to 13, most of them marked @Deprecated, and
 * hundreds-based codes from 100 to 800.
 */
package com.telvirel.personalmatters.editor.util;

/**
 * 编辑类
 */
public class EditorConstant {

    /**
     * 填报表 导出
     */
    @Deprecated
    public static final int EXPORT_TYPE_1 = 1;
    @Deprecated
    public static final int EXPORT_TYPE_2 = 2;

    @Deprecated
    public static final int EXPORT_TYPE_3 = 3;
    /**
     * 下载填报导入导出模版
     */
    @Deprecated
    public static final int EXPORT_TYPE_4 = 4;


    /**
     * 离职后3个月内不是本单位的双年核定表
     */
    @Deprecated
    public static final int EXPORT_TYPE_5 = 5;


    /**
     * 离职后3个月内是本单位的双年核定表
     */
    @Deprecated
    public static final int EXPORT_TYPE_6 = 6;

    /**
     * 离职后3个月内非本单位的专项申报
     */
    @Deprecated
    public static final int EXPORT_TYPE_7 = 7;


    /**
     * 标准报表导出
     */
    public static final int EXPORT_TYPE_8 = 8;


    /**
     * 离职后3个月内上报信息阅签回执单导出
     */
    public static final int EXPORT_TYPE_9 = 9;
    /**
     * 离职后3个月内未报备 （（未填报、未交处分情况、未列为待查、未引咎辞职、未离职后工作去向））（查询行中不选数据的报表）
     */
    @Deprecated
    public static final int EXPORT_TYPE_10 = 10;

    /***
     * 各类事项公示
     */
    @Deprecated
    public static final int EXPORT_TYPE_11 = 11;

    /***
     * 基础数据与业务数据备份与恢复Excel模板导出
     */
    public static final int EXPORT_TYPE_12 = 12;

    /**
     * 已报备且核查内容为空的报表（查询行中不选数据的报表）
     */
    @Deprecated
    public static final int EXPORT_TYPE_13 = 13;

    /**
     * From here on, export codes step by hundreds, and variants within a group differ by tens, as
     * with 200, 210 and 220.
     */
    public static final int EXPORT_TYPE_BACKUP = 100;


    /**
     * 阅签回执单
     */
    public static final int EXPORT_TYPE_SIGN_INPUT = 200;
    /**
     * 210 and 220 extend the 200 group in steps of ten, the same pattern as 700, 710 and 720
     * below.
     */
    public static final int EXPORT_TYPE_SIGN_DULY = 210;
    public static final int EXPORT_TYPE_SIGN_SUPPLY = 220;


    /**
     * 署名报告
     */
    public static final int EXPORT_TYPE_MANAGEMENT = 300;

    /**
     * 阅签人文件
     */
    public static final int EXPORT_TYPE_CONFIRM = 400;

    /**
     * 基础信息单位
     */
    public static final int EXPORT_TYPE_UNIT = 500;

    /**
     * 改密码
     */
    public static final int EXPORT_TYPE_PWD = 600;


    /**
     * The 700 group follows the same input, duly and supply split as 200 to 220, moved into the
     * 700 range.
     */
    public static final int EXPORT_TYPE_CONFIRM_INPUT = 700;
    public static final int EXPORT_TYPE_CONFIRM_DULY = 710;
    public static final int EXPORT_TYPE_CONFIRM_SUPPLY = 720;

    public static final int EXPORT_TYPE_INTERNAL_RANK = 800;


    /**
     * Report numbers are zero-padded strings and must be compared as text: "01" does not equal
     * "1".
     */
    public static final String REPORT_01 = "01";
    public static final String REPORT_03 = "03";
    public static final String REPORT_05 = "05";
    public static final String REPORT_99 = "99";



    /**
     * UkeyConstant holds the same file-name strings, so changing one class without the other makes
     * the two disagree.
     */
    public static final String INPUTREPORT_OXX = "inputreport.oxx";

    public static final String DULYREPORT_OXX = "dulyreport.oxx";
    public static final String SUPPLYREPORT_OXX = "supplyreport.oxx";


    public static final String BELONGED_OXX = "belonged.oxx";


}
