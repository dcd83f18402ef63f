/*
 * A Lombok data holder for one remark on a basic-info record, keyed by matterFlag and optionally
 * by mateId, with audit fields.
 */
package com.telvirel.personalmatters.inputreport.domain.matterRemark.dto;

import java.util.Date;
import lombok.Data;

@Data
public class IMatterRemarkDto {

    private String id;
    private String basicinfoId;
    /**
     * mateId is a second link besides basicinfoId and may stay null when a remark concerns only
     * the basic-info record.
     */
    private String mateId;
    private String createBy;
    private Date createDate;
    private String matterFlag;
    private String updateBy;
    private String remark;
    private Date updateDate;
    private String dataType;
}
