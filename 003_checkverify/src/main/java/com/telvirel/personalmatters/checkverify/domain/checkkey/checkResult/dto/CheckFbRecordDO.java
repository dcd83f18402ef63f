/*
 * Holds one entry or exit row of a check result as Lombok @Data properties, with no behaviour.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckFbRecordPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckFbRecordDO {

    private String id;
    private String fid;
    private String serialNum;
    private String personnelNum;
    private String category;
    private String name;
    private String nationality;
    private String sex;
    private String born;
    private String idType;
    private String cardNo;
    /**
     * The crossing is split into entryExitDate and entryExitTime, both Strings. Building one
     * timestamp means parsing and joining the two, and a null in either leaves it incomplete.
     */
    private String entryExitDate;
    private String entryExitTime;
    private String port;
    private String toArea;
    private String vehicle;
    private String relationId;
    private String source;
    private String checkType;
    private String isThis;
    private String createBy;
    private Date createDate;
}
