/*
 * Lombok @Data carrier whose fields are all strings, covering a person's investment and business
 * ties plus accountant-registration details. Amounts, ratios, dates and yes/no answers therefore
 * arrive unparsed.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

@Data
@EncryptDBBean
public class BusinessKJSearchDto {
    private String id;
    private String fid;
    private String investMold; //投资类型
    private String relationNum; //关联公司个数
    private String relation; //人员关系
    /**
     * This is the only field carrying EncryptDBColumn. It pairs with the class-level EncryptDBBean
     * for whatever handling those project annotations drive.
     */
    @EncryptDBColumn
    private String name;//姓名
    private String liveToge;//是否同公司人员共同居住
    private String creditCode; //信用代码
    private String businessName;//企业名称
    /**
     * The capital amounts and proportion below are plain text with no format check here, so
     * callers must parse them before doing any arithmetic.
     */
    private String registerCapital; //注册资金
    private String registerType; //注册类型
    private String personalCapital; //认缴出资额
    private String proportion; //出资比例
    private String position; //职务
    private String startDateGL; //开始日期
    private String establishedDate; //成立日期
    private String practiceCode; //执业证书编号
    private String isCpa; //是否是注册会计师
    private String businessBefore; //会计事务所工作背景
    private String certificateNum; //会计师事务所执业证书编号
    private String approvalDept; //批准部门
    private String isFulltime; //是否全职
    private String cpaState; //会计师注册状态
    private String shareholderState; //股东注册状态
    private String dulyFlag;
}
