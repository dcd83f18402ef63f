/*
 * Holds one passport-use row of a check subject as Lombok @Data properties, with no encryption
 * annotations.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckPassportPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckPassportDO {

    private String id;
    private String basicinfoId;
    private String isRevise;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private String toArea;
    private String cardNo;
    private Date updateDate;
    /**
     * startDate and endDate are Dates, and nothing here ensures that startDate is not after
     * endDate.
     */
    private Date endDate;
    private String copyId;
    private String dataType;
    private Date startDate;
    private String cause;
    private String approveOrg;
    private String causeEntry;
    private String isSupply;
    private String supplyDate;
}
