/*
 * Holds the same salary fields as StaSalaryDto on a class extending IBasePojo, with Lombok's
 * equals and hashCode limited to these fields.
 */
package com.telvirel.personalmatters.statistic.domain.salary.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaSalaryPojo extends IBasePojo {

    private String id;

    private String basicinfoId;

    private Date createDate;

    private String createBy;

    /**
     * A nullable Double, so check for null before unboxing.
     */
    private Double total;
}
