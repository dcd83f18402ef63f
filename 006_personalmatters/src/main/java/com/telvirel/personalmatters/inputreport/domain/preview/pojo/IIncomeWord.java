/*
 * Holds one row of income amounts as text, split by kind. Lombok generates the accessors, and
 * total is stored as given, not summed here.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;

import lombok.Data;

@Data
public class IIncomeWord extends OldDataBaseEntity {

    private String lectures;
    private String writing;
    private String consult;
    private String review;
    private String painting;
    private String other;
    private String total;

}
