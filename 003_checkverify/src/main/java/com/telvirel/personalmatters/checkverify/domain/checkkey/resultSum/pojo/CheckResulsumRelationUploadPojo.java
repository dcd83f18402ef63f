/*
 * Stores one family-member move or residence row of an uploaded summary. It extends IBasePojo with
 * @EqualsAndHashCode(callSuper = false), so the inherited fields are ignored by equals and
 * hashCode. The no-argument constructor and the full constructor are the only ways to build one.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 上报的核查结果汇总的关系人（家庭成员移居、定居情况）表对象。
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class CheckResulsumRelationUploadPojo extends IBasePojo {

    private String id;
    private String crsId;
    private String relation;
    private String relationCode;
    private String fmlymnbrName;
    private String fmlymnbrIdcardNo;
    private String moveCntry;
    private String moveType;
    private String moveTypeCode;
    private String moveDate;
    private String stayCntry;
    private String stayBeginDate;
    private String unitId;
    private Integer sort;
    private String cbatchid;
    private String moveTypeEntry;
    private String stayCntryEntry;

    /**
     * Sets every own field and passes the three inherited values through the superclass setters,
     * since they are not declared here. oldDataBatch, oldCodeText and isOld are the 14th to 16th
     * arguments, between unitId and sort. All three are Strings beside other Strings, so swapped
     * arguments still compile and land in the wrong field.
     */
    public CheckResulsumRelationUploadPojo(String id, String crsId, String relation, String relationCode, String fmlymnbrName, String fmlymnbrIdcardNo, String moveCntry, String moveType, String moveTypeCode, String moveDate, String stayCntry, String stayBeginDate, String unitId, String oldDataBatch, String oldCodeText, String isOld, Integer sort, String cbatchid, String moveTypeEntry, String stayCntryEntry) {
        this.id = id;
        this.crsId = crsId;
        this.relation = relation;
        this.relationCode = relationCode;
        this.fmlymnbrName = fmlymnbrName;
        this.fmlymnbrIdcardNo = fmlymnbrIdcardNo;
        this.moveCntry = moveCntry;
        this.moveType = moveType;
        this.moveTypeCode = moveTypeCode;
        this.moveDate = moveDate;
        this.stayCntry = stayCntry;
        this.stayBeginDate = stayBeginDate;
        this.unitId = unitId;
        // These three setters are inherited, not generated for this class, because @Data only
        // covers the class's own fields.
        setOldDataBatch(oldDataBatch);
        setOldCodeText(oldCodeText);
        setIsOld(isOld);
        this.sort = sort;
        this.cbatchid = cbatchid;
        this.moveTypeEntry = moveTypeEntry;
        this.stayCntryEntry = stayCntryEntry;
    }
}
