/*
 * Holds the same fields as StaPassportDto on a class extending IBasePojo. Lombok's equals and
 * hashCode ignore inherited fields.
 */
package com.telvirel.personalmatters.statistic.domain.passport.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaPassportPojo extends IBasePojo {

    private String id;

    private String basicinfoId;

    private Date startDate;

    private String toArea;

    private Date createDate;

    private String createBy;
}
