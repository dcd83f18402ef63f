/*
 * Holds the same properties and types as IUnitDto in a different order, plus Serializable support;
 * year stays a String while IUnitPojo uses Integer.
 */
package com.telvirel.personalmatters.inputreport.domain.unit.dto;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class IUnitListDto implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Integer sort;
    private String unitClassify;
    private String unitSecondClassify;
    private String id;
    private String name;
    private Date createDate;
    private String unitRank;
    private String unitCategory;
    private String attirtubeValue;
    private String delFlag;
    private String workUnitId;
    private String workUnit;
    private Integer isUsed;
    private String updateBy;
    private String unitId;
    private String year;
    private Integer ibatchyear;
    private String unitName;
    private String createBy;
    private Date updateDate;
    private String issued;
}
