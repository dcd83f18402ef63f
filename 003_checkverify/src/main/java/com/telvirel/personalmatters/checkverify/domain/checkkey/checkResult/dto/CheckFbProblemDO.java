/*
 * Holds one identity-number problem row of a check result as Lombok @Data properties, with no
 * behaviour.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckFbProblemPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckFbProblemDO {

    private String id;
    private String fid;
    private String fileNum;
    private String serialNum;
    private String name;
    private String sex;
    private String born;
    /**
     * idCard18 and idCard15 are separate Strings with accessors getIdCard18 and getIdCard15.
     * Nothing here derives one from the other or checks sexCheck and digitsCheck against them.
     */
    private String idCard18;
    private String idCard15;
    private String sexSign;
    private String numDigits;
    private String sexCheck;
    private String digitsCheck;
    private String source;
    private String checkType;
    private String isThis;
    private String createBy;
    private Date createDate;
}
