/*
 * Carries one check search row made only of Strings; @Data makes equals and hashCode cover all
 * fields, and name is the single field marked @EncryptDBColumn under the class-level
 * @EncryptDBBean.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

@Data
@EncryptDBBean
public class NMBusinessLSSearchDto {

    //涉案企业分析-企业信息-法定代表人
    private String id;
    //外键 id
    private String fid;
    //股东类型序号
    private String investMold;
    //与法定代表人关系编号
    private String relationNum;
    //与法定代表人关系
    private String relation;
    // 法定代表人姓名
    @EncryptDBColumn
    private String name;
    private String idCard;
    // 是否与法定代表人同住
    private String liveToge;
    // 证件号码
    private String creditCode;
    // 任企业名称
    private String businessName;
    // 注册资本
    private String registerCapital;
    // 类型
    private String registerType;
    // 任职
    private String position;
    // 任职日期起始值
    private String startDateGL;
    // 成立日期
    private String establishedDate;
    // 经营状态
    private String businessType;
    // 统一信用代码
    private String practiceCode;
    // 营业期限
    private String businessExcdate;
    /**
     * parState has no descriptive comment and, like the other fields, takes any String value.
     */
    private String parState;
    // 经营地址
    private String businessAddress;

    /**
     * dulyFlag closes the field list, as it does in the other check search DTOs.
     */
    private String dulyFlag;
}
