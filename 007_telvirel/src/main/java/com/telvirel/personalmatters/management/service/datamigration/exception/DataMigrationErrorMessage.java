/*
 * Fixed Chinese user-facing messages for migration failures: temp cleanup, copying, unzipping, a
 * wrong file choice, decryption, a bad version or a version lower or higher than this system, and
 * failed file checks or bad data.
 */
package com.telvirel.personalmatters.management.service.datamigration.exception;

public class DataMigrationErrorMessage {
    public static final String CLEAR_FAIL = "清理临时文件失败";
    public static final String COPY_FAIL = "拷贝文件失败";
    public static final String UNZIP_FAIL = "解压文件失败";
    public static final String ZZB_ERROR = "文件选择错误，请重新选择";
    public static final String DECRYPT_ERROR = "文件解密错误，请检查数据包";
    public static final String ZZB_VERSION_ERROR = "数据文件版本信息错误";
    public static final String ZZB_VERSION_ERROR_LOW = "所选文件来自低版本系统，它需升级系统后再尝试";
    public static final String ZZB_VERSION_ERROR_HIGH = "所选文件来自高版本系统，当前电脑需升级系统后再尝试";
    public static final String ZZB_CHECK_ERROR = "检验文件信息错误";
    public static final String ZZB_DATA_ERROR = "数据文件数据信息错误";
}
