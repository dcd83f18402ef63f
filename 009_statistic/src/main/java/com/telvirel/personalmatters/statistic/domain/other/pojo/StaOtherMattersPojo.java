/*
 * Holds the same fields as StaOtherMattersDto on a class extending IBasePojo. Lombok's equals and
 * hashCode ignore inherited fields.
 */
package com.telvirel.personalmatters.statistic.domain.other.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaOtherMattersPojo extends IBasePojo {

    private String otherMatters;

    private String id;

    private String basicinfoId;

    private Date createDate;
}
