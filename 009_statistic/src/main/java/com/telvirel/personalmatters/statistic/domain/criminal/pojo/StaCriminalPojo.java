/*
 * Entity form of the investigation entry, extending IBasePojo, with the same fields as
 * StaCriminalDto, including spouseId for the family member concerned.
 */
package com.telvirel.personalmatters.statistic.domain.criminal.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaCriminalPojo extends IBasePojo {

    private String id;

    private String investigateDateMonth;

    private String investigateDateText;

    private String basicinfoId;

    private String a3604a;

    private String a3601;

    private Date investigateDate;

    private String reason;

    private Date createDate;

    private String createBy;

    private String spouseId;
}
