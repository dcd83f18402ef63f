/*
 * Flattens one reporter's upload row: reporter and spouse identity, unit and upload-unit ids with
 * names, post details, and several coded attributes held as code-plus-text pairs.
 * IFamilyMemberUploadPojo extends this row, adding the family-member list and query filters.
 */
package com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto;

import lombok.Data;

import java.util.Date;

@Data
public class IFamilyMemberUploadListDto {

    private String reporterName;

    private String reporterIdcardNo;

    private String unit;

    private String unitCode;

    private String unitZw;

    private String spouseName;

    private String spouseIdcard;

    private String spouseUnitPost;

    private String newPostOrUnAdjustReason;

    private String dealInfo;

    private String workUnit;

    private String a0192;

    private String nakedOffReason;

    private String remark;

    private String unitId;

    private String unitName;

    private String uploadUnitId;

    private String uploadUnitName;

    private Date createDate;

    private Date updateDate;

    private String id;

    /**
     * An Integer, so null means unset, and unboxing a null year to int throws
     * NullPointerException.
     */
    private Integer year;


    private String securityClass;

    private String postCode;

    private String post;

    private String unitTypeCode;

    private String unitType;

    private String zzmmCode;

    private String zzmm;

    /**
     * As with the other coded pairs, marryStateCode and marryState are set separately, and nothing
     * here derives one from the other.
     */
    private String marryStateCode;

    private String marryState;

    private String isAdjustPostCode;

    private String isAdjustPost;
}
