/*
 * Holds one foreign-related search row entirely as Strings, so amounts such as registerCapital and
 * proportion and dates such as investDate keep whatever text is set; @Data supplies accessors and
 * value-based equals.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * 涉外搜索明细dto
 */
@EncryptDBBean
@Data
public class NMBusinessSWSearchDto {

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
    /*统一社会信用代码*/
    private String creditCode;
    /*企业名称*/
    private String businessName;
    /*注册资本*/
    private String registerCapital;
    /*注资数额*/
    private String personalCapital;
    /*所占股权比例*/
    private String proportion;
    /*投资时间*/
    private String investDate;
    /*担任的职务*/
    private String position;
    /**
     * startDateGL is a String, not a Date, so no date parsing happens on this object.
     */
    private String startDateGL;
    /*经营范围*/
    private String operateScope;
    private String practiceName;
    private String practiceCode;
    private String isTax;

    private String dulyFlag;
}
