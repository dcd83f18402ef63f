/*
 * Holds one person-to-company record from a registration search: investment type, company
 * identifiers, capital, dates, registering authority and private-fund practice fields, all as
 * strings. Only name carries @EncryptDBColumn, so handling keyed on that annotation reaches name
 * alone.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

@Data
@EncryptDBBean
public class BusinessZCSearchDto {
    //id
    private String id;
    //fid
    private String fid;
    //投资方式
    private String investMold;
    //担任角色
    private String relationNum;
    //身份证号
    private String relation;
    //姓名
    @EncryptDBColumn
    private String name;
    //是否有合伙或被合伙关系
    private String liveToge;
    //注册号/统一社会信用代码（表示备案编号）
    private String registerCode;
    //注册号/统一社会信用代码
    private String creditCode;
    //公司名称
    private String businessName;
    //注册资本
    private String registerCapital;
    //实缴资本
    private String personalCapital;
    //投资时间
    private String investDate;
    //开始日期
    private String startDateGL;
    //成立时间
    private String establishedDate;
    //登记机关
    private String registerUnit;
    //私募证编码
    private String practiceCode;
    //当前状态
    private String practiceState;
    //私募机构基金管理人类型
    private String practiceExperience;
    //从业人员是否失信被查
    private String dulyFlag;
}
