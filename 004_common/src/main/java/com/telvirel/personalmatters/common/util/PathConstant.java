package com.telvirel.personalmatters.common.util;

/**
 * 一些重要路径的常量
 *
 */
public class PathConstant {


    /** 核查结果上传文件路径 */
    public static String PATH_TEMP_UPLOAD_CHECKRESULT = PathUtils.join("temp", "upload", "checkresult");

    /** 应履职报告上传文件路径 */
    public static String PATH_TEMP_UPLOAD_DULYREPORT = PathUtils.join("temp", "upload", "dulyreport");

    /** 家庭成员上传文件路径 */
    public static String PATH_TEMP_UPLOAD_FAMILYMEMBER = PathUtils.join("temp", "upload", "familymember");

    /** 核实上传文件路径 */
    public static String PATH_TEMP_UPLOAD_VERIFICATION = PathUtils.join("temp", "upload", "verification");

    /** 规范报告上传文件路径 */
    public static String PATH_TEMP_UPLOAD_NORMBUSINESS = PathUtils.join("temp", "upload", "normbusiness");
}
