/*
 * Holds one passport document row of a check subject as Lombok @Data properties, with no
 * behaviour.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckPasspornoPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckPassportNoDO {

    private String id;
    private String basicinfoId;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String isRevise;
    private String remark;
    private String cardNo;
    /**
     * issueDate and validityDate are Dates here but Strings of the same name in CheckFbPassportDO.
     * Copying between the two by name does not convert the type.
     */
    private Date issueDate;
    private Date validityDate;
    private String safekeep;
    private String custodian;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private String passType;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String isCopy;
    private String copyId;
    private String dataType;
    private String remarkEntry;
}
