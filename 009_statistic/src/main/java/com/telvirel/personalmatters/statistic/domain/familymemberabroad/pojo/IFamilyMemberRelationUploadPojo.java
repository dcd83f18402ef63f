/*
 * Stores one family member's move record on a class extending IBasePojo. A positional constructor
 * fills the business fields and also sets three inherited values through their setters.
 * @EqualsAndHashCode(callSuper = false) limits equals and hashCode to the fields declared here, so
 * two objects differing only in inherited values compare equal. @NoArgsConstructor is needed
 * because declaring the positional constructor stops Java from supplying a default one.
 */
package com.telvirel.personalmatters.statistic.domain.familymemberabroad.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 配偶、子女移居国（境）外情况（上报数据）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class IFamilyMemberRelationUploadPojo extends IBasePojo {

    private String id;

    private String stfId;

    private String relationCode;

    private String relation;

    private String fmlymnbrName;

    private String fmlymnbrIdcardNo;

    private String moveCntryCode;

    private String moveCntry;

    private String moveTypeCode;

    private String moveType;

    private String moveDate;

    private String moveCityWorkUnit;

    private String promiseGiveUp;

    private String unGiveUp;

    /**
     * createDate, createBy and updateDate are not constructor parameters, so they stay null after
     * the positional constructor runs.
     */
    private Date createDate;

    private String createBy;

    private Date updateDate;

    /**
     * Takes 17 String parameters in a fixed order, so swapped arguments compile without error and
     * land silently in the wrong field. The first fourteen map one-to-one onto fields of the same
     * names, and the last three go to the superclass.
     */
    public IFamilyMemberRelationUploadPojo(String id, String stfId, String relationCode, String relation,
                                           String fmlymnbrName, String fmlymnbrIdcardNo, String moveCntryCode,
                                           String moveCntry, String moveTypeCode, String moveType, String moveDate,
                                           String moveCityWorkUnit, String promiseGiveUp, String unGiveUp,
                                           String isOld, String oldDataBatch, String oldCodeText) {
        this.id = id;
        this.stfId = stfId;
        this.relationCode = relationCode;
        this.relation = relation;
        this.fmlymnbrName = fmlymnbrName;
        this.fmlymnbrIdcardNo = fmlymnbrIdcardNo;
        this.moveCntryCode = moveCntryCode;
        this.moveCntry = moveCntry;
        this.moveTypeCode = moveTypeCode;
        this.moveType = moveType;
        this.moveDate = moveDate;
        this.moveCityWorkUnit = moveCityWorkUnit;
        this.promiseGiveUp = promiseGiveUp;
        this.unGiveUp = unGiveUp;
        // isOld, oldDataBatch and oldCodeText have no fields in this class, so they are stored
        // through the inherited setters.
        setIsOld(isOld);
        setOldDataBatch(oldDataBatch);
        setOldCodeText(oldCodeText);
    }
}
