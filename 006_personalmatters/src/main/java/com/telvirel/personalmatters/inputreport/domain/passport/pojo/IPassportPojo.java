/*
 * Persistence-side record of a period abroad: start and end dates, a cause code and a destination
 * code, approving organisation, card number, and audit, copy and supplement markers. No superclass
 * is involved in Lombok equality.
 */
package com.telvirel.personalmatters.inputreport.domain.passport.pojo;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class IPassportPojo {

    private String isRevise;
    private String createBy;
    private Date createDate;
    private String id;
    private String basicinfoId;
    private String updateBy;
    @TranslateAtt(typeFlag = "specialReg")
    private String toArea;
    private String cardNo;
    private Date updateDate;
    private Date endDate;
    private String copyId;
    private String dataType;
    private Date startDate;
    @TranslateAtt(typeFlag = "abroadRsn")
    private String cause;
    private String approveOrg;
    /**
     * Free text next to cause. cause carries the abroadRsn typeFlag, while this field stays as
     * entered.
     */
    private String causeEntry;
    private String isSupply;
    private String supplyDate;
}
