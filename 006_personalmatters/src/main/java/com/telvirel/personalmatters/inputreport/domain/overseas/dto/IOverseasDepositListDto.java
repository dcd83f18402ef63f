/*
 * A Lombok data holder with nearly the same fields as IOverseasDepositDto, for deposit records in
 * list form tied to basicinfoId and spouseId.
 */
package com.telvirel.personalmatters.inputreport.domain.overseas.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class IOverseasDepositListDto extends IBasePojo {

    private String basicinfoId;
    /**
     * rmb is a Double here but a String in IOverseasDepositDto and IOverseasDepositPojo, so
     * copying it by name between these classes needs a type conversion.
     */
    private Double rmb;
    private String spouseId;
    private String id;
    @TranslateAtt(typeFlag = "currency")
    private String currency;
    /**
     * A null sumMoney or rmb throws NullPointerException if unboxed to double.
     */
    private Double sumMoney;
    private String country;
    private String city;
    private String bank;
    private String isCopy;
    private String createBy;
    private Date createDate;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String name;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String reportDate;
    private String dataType;
}
