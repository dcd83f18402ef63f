/*
 * A Lombok data holder for one insurance product row, with the same fields as
 * IOverseasInsuranceDto except that rmb is a String; the class carries EncryptDBBean and only name
 * carries EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class IOverseasInsurancePojo {

    @EncryptDBColumn
    private String name;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String productName;
    private String productCode;
    @TranslateAtt(typeFlag = "currency")
    private String currency;
    private String country;
    private String productCompany;
    /**
     * investment is a boxed Double; unboxing a null value to double throws NullPointerException.
     */
    private Double investment;
    private String isCopy;
    private String createBy;
    private Date createDate;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private String updateBy;
    private Date updateDate;
    /**
     * rmb is a String here, while IOverseasInsuranceDto declares it as Double.
     */
    private String rmb;
    private String isSupply;
    private String supplyDate;
    private String dataType;
    private Integer count;
}
