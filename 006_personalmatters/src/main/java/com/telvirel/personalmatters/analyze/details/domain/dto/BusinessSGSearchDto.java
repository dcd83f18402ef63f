/*
 * Carries one shareholder row as a flat bean of String fields. It shares id, fid, investMold,
 * relation and name with BusinessLSSearchDto. It adds contribution amount, proportion, currency,
 * scope and three state fields, which are kept as text without parsing.
 */
package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

@Data
@EncryptDBBean
public class BusinessSGSearchDto {

    //涉案企业分析-企业信息-股东
    private String id;
    //外键 id
    private String fid;
    //股东类型序号
    private String investMold;
    //与法定代表人关系编号
    private String relationNum;
    //与法定代表人关系
    private String relation;
    // 股东姓名
    @EncryptDBColumn
    private String name;
    // 是否与法定代表人同住
    private String liveToge;
    // 注册号
    private String registerCode;
    // 证件号码
    private String creditCode;
    // 任企业名称
    private String businessName;
    // 认缴出资额
    private String personalCapital;
    // 认缴出资比例
    private String proportion;
    // 任职
    private String position;
    // 任职日期起始值
    private String startDateGL;
    // 经营范围
    private String operateScope;
    // 成立日期
    private String establishedDate;
    // 币种
    private String currency;
    // 实际控制人状态
    private String controllerState;
    // 股东状态
    private String shareholderState;
    // 管理人员状态
    private String managerState;
}
