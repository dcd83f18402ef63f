/*
 * Holds one 涉行 search row as Strings only, including registerCapital, personalCapital,
 * establishedDate and cancelDate, with @Data generating accessors and value-based equals; name is
 * the only @EncryptDBColumn field.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * 涉行搜索明细dto
 */
@EncryptDBBean
@Data
public class NMBusinessSXSearchDto {

    /*主键id*/
    private String id;
    private String fid;
    /*投资类型*/
    private String investMold;
    /*编号*/
    private String relationNum;
    /*关联关系*/
    private String relation;
    /*姓名*/
    @EncryptDBColumn
    private String name;
    private String idCard;
    /*是否共同居住*/
    private String liveToge;
    /*注册号*/
    private String registerCode;
    /*企业名称*/
    private String businessName;
    /*注册资本*/
    private String registerCapital;
    /*实缴资本*/
    private String personalCapital;
    /*经营范围*/
    private String operateScope;
    /*成立日期*/
    private String establishedDate;
    /*注销日期*/
    private String cancelDate;
    /*法定代表人姓名*/
    private String managerName;
    private String managerCode;

    private String dulyFlag;

    /**
     * isDirectInvest is a String rather than a Boolean, so any text, not just two states, can be
     * stored.
     */
    private String isDirectInvest;
}
