/*
 * Holds the same income fields as StaIncomeDto on a class extending IBasePojo, with Lombok's
 * equals and hashCode limited to these fields.
 */
package com.telvirel.personalmatters.statistic.domain.income.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaIncomePojo extends IBasePojo {

    private String id;

    private String basicinfoId;

    private Date createDate;

    /**
     * A nullable Double, so unboxing a null total throws NullPointerException.
     */
    private Double total;

    private String createBy;
}
