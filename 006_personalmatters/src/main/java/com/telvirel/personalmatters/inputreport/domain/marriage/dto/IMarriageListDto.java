/*
 * A Lombok data holder with the same fields as IMarriageDto, listing basicinfoId before id, for
 * marriage-state entries of a basic-info record.
 */
package com.telvirel.personalmatters.inputreport.domain.marriage.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

/**
 * Lombok's generated equals checks the other object's type, so an instance of this class is not
 * equal to an IMarriageDto even when every field matches.
 */
@Data
public class IMarriageListDto {

    private String basicinfoId;
    private String id;
    private Date updateDate;
    private Date createDate;
    @TranslateAtt(typeFlag = "mrgPstSta")
    private String presentState;
    private String changeDateText;
    /**
     * The Date changeDate and the Strings changeDateText and changeDateMonth are independent
     * fields; each must be set on its own.
     */
    private Date changeDate;
    private String changeDateMonth;
    private String createBy;
    private String chgMarriageValue;
    private String chgMarriage;
    private String updateBy;
    @TranslateAtt(typeFlag = "mrgChgSit")
    private String changeSituation;
    private String copyId;
    private String isRevise;
    private String isCopy;
    private String dataType;
    private String remark;
}
