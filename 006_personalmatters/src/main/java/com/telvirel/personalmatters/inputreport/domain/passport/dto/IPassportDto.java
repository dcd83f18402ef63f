/*
 * Carries one period abroad: start and end dates, the cause and destination area as translatable
 * codes, the approving organisation and the card number, plus audit, copy and supplement markers.
 * No base class is extended, so Lombok equality covers exactly these fields.
 */
package com.telvirel.personalmatters.inputreport.domain.passport.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class IPassportDto {

    private String id;
    private String basicinfoId;
    private Date startDate;
    private Date endDate;
    @TranslateAtt(typeFlag = "abroadRsn")
    private String cause;
    @TranslateAtt(typeFlag = "specialReg")
    private String toArea;
    private String approveOrg;
    private String cardNo;
    private String isRevise;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String copyId;
    private String dataType;
    /**
     * Plain-text partner of cause. cause holds a code tagged with the abroadRsn typeFlag, while
     * this field is left as entered.
     */
    private String causeEntry;
    private String isSupply;
    private String supplyDate;
}
