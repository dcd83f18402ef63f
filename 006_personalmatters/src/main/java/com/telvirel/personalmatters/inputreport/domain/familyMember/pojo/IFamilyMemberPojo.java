/*
 * A Lombok @Data record of reporter and unit fields together with a list of
 * IFamilyMemberRelationPojo entries and audit fields. preInsert fills id, the create and update
 * stamps and delFlag. preUpdate touches only updateBy and updateDate, leaving id, createBy,
 * createDate and delFlag as they were. It does not extend IBasePojo, so equals and hashCode cover
 * every field here.
 */
package com.telvirel.personalmatters.inputreport.domain.familyMember.pojo;

import java.util.Date;
import java.util.List;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import org.apache.commons.lang3.StringUtils;
import lombok.Data;

@Data
public class IFamilyMemberPojo {

    private String post;
    private String postCode;
    private String id;
    private String reporterName;
    private String zwccLeader;
    private String zj;
    private String zwccLeaderCode;
    private String zjCode;
    private String reporterId;
    private String year;
    private String delFlag;
    private String unitId;
    private String unitName;
    /**
     * relationPojoList and relationPojoString are independent fields; setting one does not change
     * the other.
     */
    private List<IFamilyMemberRelationPojo> relationPojoList;
    private String securityClass;
    private String state;
    private String fyear;
    private String firstReportType;
    private String emigrateType;
    private String isEmigratedSelf;
    private String isHighlevelTalent;
    private String reporterIdcardNo;
    private String unit;
    private String unitZw;
    private String unitType;
    private String zwcc;
    private String zhiji;
    private String zzmm;
    private String marryState;
    private String spouseName;
    private String spouseIdcard;
    private String spouseUnitPost;
    private String spouseEmigrated;
    private String isAdjustPost;
    private String newPostOrUnAdjustReason;
    private String dealInfo;
    private String nakedNow;
    private String workUnit;
    private String a0192;
    private String isPost3Now;
    private String nakedOffType;
    private Date nakedOffDate;
    private String remark;
    private String relationPojoString;
    private String createBy;
    private String orgIds;
    private String newId;
    private String marryStateCode;
    private String zzmmCode;
    private String zhijiCode;
    private String unitTypeCode;
    private String stateCode;
    private String zwccCode;
    private String statGiveUpCode;
    private Date createDate;
    private String updateBy;
    private Date updateDate;

    /**
     * Stamps a row before it is inserted: a new id when none is set yet, the creating and updating
     * user and time, and the not-deleted flag.
     */
    public void preInsert(LoginUser user) {
        // isBlank treats null, empty and whitespace-only ids alike, so an id of "  " is also
        // replaced while any other existing id is kept.
        if (StringUtils.isBlank(this.id)) {
            this.id = GuidUtil.get();
        }
        // One Date object goes to both createDate and updateDate, so a fresh row shows equal
        // create and update times.
        Date now = new Date();
        // A null user gives null createBy and updateBy instead of throwing.
        String userId = user == null ? null : user.getUserId();
        this.createBy = userId;
        this.createDate = now;
        this.updateBy = userId;
        this.updateDate = now;
        this.delFlag = "0";
    }

    /**
     * Stamps a row before it is updated with the updating user and time.
     */
    public void preUpdate(LoginUser user) {
        this.updateBy = user == null ? null : user.getUserId();
        this.updateDate = new Date();
    }
}
