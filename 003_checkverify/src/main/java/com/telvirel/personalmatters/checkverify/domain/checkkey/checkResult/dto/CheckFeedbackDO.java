/*
 * Plain serializable data holder for one feedback entry. Lombok @Data generates getters, setters,
 * equals, hashCode and toString over every field. It carries String id, fid, type and feedback
 * text, many Date fields and old-data marker strings.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CheckFeedbackDO implements Serializable {

    private String id;

    private String fid;

    private String type;

    private String feedback;

    /**
     * Each Date field is set on its own and may stay null; nothing here checks, orders or defaults
     * them.
     */
    private Date passportDate;

    private Date recordDate;

    private Date problemDate;

    private Date houseDate;

    private Date stockDate;

    private Date futuresDate;

    private Date shareholderDate;

    private Date manageDate;

    private Date legalPersonDate;

    private Date recertificationDate;

    private Date signDate;

    private Date insuranceDate;

    private String oldCodeText;

    /**
     * isOld and oldDataBatch are Strings rather than booleans or numbers, so callers compare text
     * values.
     */
    private String isOld;

    private String oldDataBatch;

    private Date kjDate;

    private Date zcDate;

    private Date lsDate;

    private Date swDate;

    private Date sgDate;

    private Date sbDate;

    private Date sxDate;

    private Date mzDate;

}
