/*
 * Carries the results of a key check, all as strings: both password states, reporter identity,
 * whether data exists, a mismatch message and disk space.
 */
package com.telvirel.personalmatters.editor.domain.dto;

import lombok.Data;

@Data
public class UkeyMessageDTO {
    // 信息科密码
    private String adminOK;
    // 报备人密码
    private String reportOK;
    // 报备人姓名
    private String reportName;
    // 报备人身份证号
    private String reportIdCard;
    // 是否有报备信息
    private String hasData;
    // 错误匹配信息
    private String message;
    // 剩余空间
    private String freeSpace;
    // 磁盘全部空间
    private String maxSpace;
}
