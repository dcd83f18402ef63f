/*
 * Carries eleven fields with accessors generated by Lombok. attPlace is the only TranslateAtt
 * field, and useDate is a Date here but a String in DulyFamilyChange.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class DulySocialAccount {

    private String detail;
    private String id;
    private String basicinfoId;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    private String dataType;
    private String account;
    private Date useDate;
    @TranslateAtt(typeFlag = "attPlace")
    private String attPlace;
}
