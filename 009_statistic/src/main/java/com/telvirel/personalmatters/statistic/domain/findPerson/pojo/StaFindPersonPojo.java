/*
 * Holds a person-lookup entry with name, idCard and a year, plus batch and workplace details, on a
 * class extending IBasePojo.
 */
package com.telvirel.personalmatters.statistic.domain.findPerson.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaFindPersonPojo extends IBasePojo {

    private String dataType;

    private String idCard;

    private String name;

    /**
     * An Integer, so a null year must be checked before unboxing.
     */
    private Integer year;

    /**
     * bid is kept apart from id, and the code here does not relate the two.
     */
    private String bid;

    private String id;

    private String initType;

    private Date createDate;

    private String createBy;

    private String batchName;

    private String workUnit;

    private String position;
}
