/*
 * Stores one family-member move or residence row of a summary. It extends IBasePojo with
 * @EqualsAndHashCode(callSuper = false), so the inherited fields have no effect on equals or
 * hashCode. Both constructors are shown.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 核查结果汇总的关系人（家庭成员移居、定居情况）表对象。
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class CheckResultsumRelationPojo extends IBasePojo {

    private String id;
    private String crsId;
    private String fmlymnbrName;
    private String createBy;
    private String delFlag;
    private String relation;
    private String relationCode;
    private String fmlymnbrIdcardNo;
    private String moveCntry;
    private String moveCntryCode;
    private String moveType;
    private String moveTypeCode;
    private String moveDate;
    private String stayCntry;
    private String stayCntryCode;
    private String stayBeginDate;
    private Integer sort;

    /**
     * Sets all own fields and then the three inherited values through superclass setters. The
     * order here ends oldCodeText, isOld, oldDataBatch, unlike CheckResulsumRelationUploadPojo,
     * which takes oldDataBatch first. All are Strings, so a call written for one order still
     * compiles against the other and fills the wrong fields.
     */
    public CheckResultsumRelationPojo(String id, String crsId, String relation, String relationCode, String fmlymnbrName, String fmlymnbrIdcardNo, String moveCntry, String moveCntryCode, String moveType, String moveTypeCode, String moveDate, String stayCntry, String stayCntryCode, String stayBeginDate, Integer sort, String oldCodeText, String isOld, String oldDataBatch) {
        this.id = id;
        this.crsId = crsId;
        this.relation = relation;
        this.relationCode = relationCode;
        this.fmlymnbrName = fmlymnbrName;
        this.fmlymnbrIdcardNo = fmlymnbrIdcardNo;
        this.moveCntry = moveCntry;
        this.moveCntryCode = moveCntryCode;
        this.moveType = moveType;
        this.moveTypeCode = moveTypeCode;
        this.moveDate = moveDate;
        this.stayCntry = stayCntry;
        this.stayCntryCode = stayCntryCode;
        this.stayBeginDate = stayBeginDate;
        this.sort = sort;
        setOldCodeText(oldCodeText);
        setIsOld(isOld);
        setOldDataBatch(oldDataBatch);
    }
}
