/*
 * Enterprise record in t_norm_business_info_upload, tied to a reporter through basicinfoId and to
 * the investing or post-holding family member through spouseId;
 * NormBusinessSituationUploadPojo.infoId refers back to this record's id.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo;

import java.util.Date;

import lombok.Data;

/**
 * 规范经商办企业-企业信息（t_norm_business_info_upload）
 */
@Data
public class NormBusinessInfoUploadPojo {

    private String id;

    private String basicinfoId;

    /** 投资/任职的家庭成员 */
    private String spouseId;

    /** 家庭成员的其他姓名 */
    private String spouseOtherName;

    /** 企业名称 */
    private String businessName;

    /** 统一社会信用代码 */
    private String creditCode;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;
}
