/*
 * Its 21 fields, their types and the @EncryptDBColumn marks on idCard and name match
 * CheckBasicinfoPojo one for one. A field added to or retyped in one class therefore needs the
 * same change in the other, or property copying between them leaves it unset.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查人员基本信息（重点核查）传输对象
 * 与 CheckBasicinfoPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckBasicinfoListDto {

    private String id;
    private Date checkTime;
    private String dataType;
    private String domicileAdd;
    /**
     * idCard and name are the two encryption-marked fields, and the marks must stay in step with
     * CheckBasicinfoPojo.
     */
    @EncryptDBColumn
    private String idCard;
    @EncryptDBColumn
    private String name;
    private String rank;
    private Date reportDate;
    private String reportType;
    private String securityClass;
    private String signCheckType;
    private Integer year;
    private String checkId;
    private String checkSign;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String sex;
    private String unitId;
    private String updateBy;
    private Date updateDate;
}
