/*
 * Carries one row of the 会计类 check search as plain Strings, with Lombok @Data generating getters,
 * setters, equals, hashCode and toString over every field. The class-level @EncryptDBBean is
 * paired with @EncryptDBColumn on name, the only field so marked.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * @description: 会计类-查询
 */
@EncryptDBBean
@Data
public class NMBusinessKJSearchDto {

    /** PK */
    private String id;
    /**
     * fid, like id, is a bare String with no annotation; two rows with equal values in every
     * field, ids included, compare equal.
     */
    private String fid;
    /** 投资方式 */
    private String investMold;
    /** 关联的企业组织标识号 */
    private String relationNum;
    /** 与企业组织的关联方式 */
    private String relation;
    /** 自然人姓名 */
    @EncryptDBColumn
    private String name;
    private String idCard;
    /** 是否与申报人共同居住 */
    private String liveToge;
    /** 企业统一社会信用代码 */
    private String creditCode;
    /** 企业名称 */
    private String businessName;
    /** 注册资本 */
    private String registerCapital;
    /** 企业类型 */
    private String registerType;
    /** 出资额 */
    private String personalCapital;
    /** 出资百分比 */
    private String proportion;
    /** 职位 */
    private String position;
    /** 任职日期（公历） */
    private String startDateGL;
    /** 设立日期 */
    private String establishedDate;
    /** 执业编码 */
    private String practiceCode;
    /** 是否具有注册会计师或资产评估师资格 */
    private String isCpa;
    /** 进行主营业务前有其他行业的工作经验和背景 */
    private String businessBefore;
    /** 资格证书编号 */
    private String certificateNum;
    /** 证书核发单位 */
    private String approvalDept;
    /** 是否专职 */
    private String isFulltime;
    /** 注册会计师状态 */
    private String cpaState;
    /** 股东状态 */
    private String shareholderState;

    /**
     * dulyFlag also appears in each of the other check search DTOs, alongside id, fid and name.
     */
    private String dulyFlag;
}
