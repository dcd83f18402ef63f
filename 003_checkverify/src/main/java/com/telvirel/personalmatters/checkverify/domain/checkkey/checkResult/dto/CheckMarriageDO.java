/*
 * Holds one marital-status change of a check subject as Lombok @Data properties.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckMarriagePojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckMarriageDO {

    private String id;
    private String basicinfoId;
    /**
     * The change date exists in three forms: changeDate as a Date, and changeDateText and
     * changeDateMonth as Strings. The class does not keep them consistent, so whoever sets one
     * must set the others.
     */
    private Date changeDate;
    private String changeSituation;
    private Date createDate;
    private String presentState;
    private Date updateDate;
    private String changeDateText;
    private String changeDateMonth;
    private String createBy;
    private String chgMarriageValue;
    private String chgMarriage;
    private String updateBy;
    private String copyId;
    private String isRevise;
    private String isCopy;
    private String dataType;
    private String remark;
}
