/*
 * A Lombok data holder for one marriage-state row, with the same field names and types as
 * IMarriageDto in a different order, with presentState and changeSituation carrying TranslateAtt
 * flags.
 */
package com.telvirel.personalmatters.inputreport.domain.marriage.pojo;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

/**
 * Lombok generates a public no-argument constructor plus getters and setters for every field,
 * since none is final.
 */
@Data
public class IMarriagePojo {

    @TranslateAtt(typeFlag = "mrgPstSta")
    private String presentState;
    private String changeDateText;
    /**
     * changeDate is a Date while the related changeDateText and changeDateMonth are Strings, and
     * none of them is derived from another here.
     */
    private Date changeDate;
    private String changeDateMonth;
    private String basicinfoId;
    private String createBy;
    private String id;
    private String chgMarriageValue;
    private String chgMarriage;
    private String updateBy;
    @TranslateAtt(typeFlag = "mrgChgSit")
    private String changeSituation;
    private String copyId;
    private Date createDate;
    private String isRevise;
    private String isCopy;
    private Date updateDate;
    private String dataType;
    private String remark;
}
