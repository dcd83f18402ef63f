/*
 * A Lombok data holder for one insurance product of a basic-info record or a spouse, with product
 * code, name and company, currency, country, investment, a count and audit fields; the class
 * carries EncryptDBBean, and only name carries EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class IOverseasInsuranceDto {

    private String id;
    private String basicinfoId;
    private String spouseId;
    @EncryptDBColumn
    private String name;
    private String productCode;
    private String productName;
    /**
     * rmb and investment are boxed Doubles that can be null; unboxing either to double while null
     * throws NullPointerException.
     */
    private Double rmb;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    @TranslateAtt(typeFlag = "currency")
    private String currency;
    private String country;
    private String productCompany;
    private Double investment;
    private String isCopy;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String dataType;
    /**
     * count is a boxed Integer that stays null until set.
     */
    private Integer count;
}
