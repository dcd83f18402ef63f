/*
 * Lombok @Data entity for one family member in the business-normalisation records, mapped to
 * t_norm_business_spouse. @EncryptDBBean marks the class, and @EncryptDBColumn marks name, idCard
 * and spouseName for the project's encrypted-column handling.
 */
package com.telvirel.personalmatters.normative.domain.normbusiness.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.util.Date;

import lombok.Data;

/**
 * 规范经商办企业-家庭成员（t_norm_business_spouse）
 */
@Data
@EncryptDBBean
public class NormBusinessSpousePojo {

    /**
     * Family-member key; the mateId of another member's row holds this value when the two are
     * paired as spouses.
     */
    private String id;

    private String basicinfoId;

    /** 称谓 */
    private String relation;

    /** 姓名 */
    @EncryptDBColumn
    private String name;

    /** 性别 */
    private String sex;

    /** 证件类型 */
    private String cardType;

    /** 证件号码 */
    @EncryptDBColumn
    private String idCard;

    /** 共同生活情况 */
    private String liveToge;

    /** 配偶姓名 */
    @EncryptDBColumn
    private String spouseName;

    /** 配偶的家庭成员ID */
    private String mateId;

    /** 工作单位及职务 */
    private String workUnitPosition;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;
}
