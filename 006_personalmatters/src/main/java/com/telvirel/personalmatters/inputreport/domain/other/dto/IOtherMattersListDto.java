/*
 * A Lombok data holder with the same fields as IOtherMattersDto, listing basicinfoId first, for
 * other-matters entries with audit fields.
 */
package com.telvirel.personalmatters.inputreport.domain.other.dto;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * equals and hashCode cover only the fields declared here, not inherited IBasePojo fields, because
 * callSuper is false.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class IOtherMattersListDto extends IBasePojo {

    private String basicinfoId;
    private String otherMatters;
    private String id;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String dataType;
}
