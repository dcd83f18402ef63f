/*
 * Holds a unit record with both a code and a display value for rank, category and attirtube;
 * Lombok adds accessors, and @NoArgsConstructor keeps a no-argument constructor that the explicit
 * ten-argument one would otherwise remove.
 */
package com.telvirel.personalmatters.inputreport.domain.unit.pojo;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class IUnitPojo {

    private String name;
    private String id;
    private String delFlag;
    private Integer isUsed;
    private String updateBy;
    private Date createDate;
    private Integer sort;
    private String unitId;
    /**
     * year is an Integer here, unlike the String year in IUnitDto and IUnitListDto.
     */
    private Integer year;
    private Integer ibatchyear;
    private String unitName;
    private String createBy;
    private Date updateDate;
    private String issued;
    private String unitRankCode;
    private String unitRank;
    private String unitCategoryCode;
    private String unitCategory;
    private String attirtubeValue;
    private String attirtubeCode;
    private String unitClassify;
    private String unitSecondClassify;
    private String workUnitId;
    private String workUnit;

    /**
     * Sets only the ten given fields and leaves the rest null; attirtubeValue comes before
     * attirtubeCode, the reverse of the code-then-value order used for rank and category, so the
     * call is (id, name, rankCode, rank, categoryCode, category, attirtubeValue, attirtubeCode,
     * classify, secondClassify).
     */
    public IUnitPojo(String id, String name, String unitRankCode, String unitRank, String unitCategoryCode,
            String unitCategory, String attirtubeValue, String attirtubeCode, String unitClassify,
            String unitSecondClassify) {
        this.id = id;
        this.name = name;
        this.unitRankCode = unitRankCode;
        this.unitRank = unitRank;
        this.unitCategoryCode = unitCategoryCode;
        this.unitCategory = unitCategory;
        this.attirtubeValue = attirtubeValue;
        this.attirtubeCode = attirtubeCode;
        this.unitClassify = unitClassify;
        this.unitSecondClassify = unitSecondClassify;
    }
}
