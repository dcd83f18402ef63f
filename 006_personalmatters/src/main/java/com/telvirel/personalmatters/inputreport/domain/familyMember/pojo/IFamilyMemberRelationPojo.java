/*
 * A Lombok @Data entry for one related person, with an Integer sort and audit fields. preInsert is
 * its only stamping method; unlike IFamilyMemberPojo it has no preUpdate to refresh updateBy and
 * updateDate.
 */
package com.telvirel.personalmatters.inputreport.domain.familyMember.pojo;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import org.apache.commons.lang3.StringUtils;
import java.util.Date;
import lombok.Data;

@Data
public class IFamilyMemberRelationPojo {

    private String stfId;
    private String delFlag;
    private String relation;
    private String fmlymnbrName;
    private String moveCntry;
    private String moveCityWorkUnit;
    private String fmlymnbrIdcardNo;
    private String moveType;
    private String moveDate;
    private String giveUpType;
    private String giveUpEntry;
    private String relationCode;
    private String id;
    private Integer sort;
    private String moveTypeCode;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;

    /**
     * Stamps a row before it is inserted: a new id when none is set yet, the creating and updating
     * user and time, and the not-deleted flag.
     */
    public void preInsert(LoginUser user) {
        // Only a blank id (null, empty or whitespace) is replaced by GuidUtil.get(). A preset id
        // survives, so calling preInsert twice keeps the first id but overwrites the create
        // stamps.
        if (StringUtils.isBlank(this.id)) {
            this.id = GuidUtil.get();
        }
        Date now = new Date();
        String userId = user == null ? null : user.getUserId();
        this.createBy = userId;
        this.createDate = now;
        this.updateBy = userId;
        this.updateDate = now;
        this.delFlag = "0";
    }
}
