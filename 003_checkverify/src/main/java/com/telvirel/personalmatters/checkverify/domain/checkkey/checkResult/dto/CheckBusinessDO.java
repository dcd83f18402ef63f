/*
 * Data-package form of one business entry; its field names and types match CheckBusinessPojo one
 * for one, so a property copy moves every field. Lombok's Data gives accessors and a field-wise
 * equals, and a3601 is the sole EncryptDBColumn field under EncryptDBBean.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckBusinessPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckBusinessDO {

    private String id;
    private String basicinfoId;
    private String businessName;
    private String creditCode;
    private String name;
    private BigDecimal personalCapital;
    private String relationNum;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String shareholderState;
    private Double receivedCapital;
    private String standardAffirm;
    private String createBy;
    private Date createDate;
    /**
     * Only a3601 is tagged, although name is also here; the Pojo tags the same field, so change
     * both together.
     */
    @EncryptDBColumn
    private String a3601;
    private String changeDateMonth;
    private String changeDateText;
    private String positionDateMonth;
    private String positionDateText;
    private String updateBy;
    private Date updateDate;
    private String spouseId;
    private String a3604a;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    private String establishDate;
    private String operateScope;
    private String operatePlace;
    private String registerPlace;
    private String city;
    private String interestState;
    private String registerType;
    private String dataType;
    private String businessType;
    private String positionState;
    private String position;
    private String remark;
    /**
     * businessTotal is a String while registerCapital and proportion are Doubles, so totals need
     * parsing before arithmetic.
     */
    private String businessTotal;
    private String businessEntry;
    private Double registerCapital;
    private String registerEntry;
    private Double proportion;
    /**
     * changeDate and positionDate sit beside their Month and Text Strings; nothing in this class
     * keeps each trio in step.
     */
    private Date changeDate;
    private Date positionDate;
    private String isSystem;
    private String autoCompare;
}
