/*
 * Illness record for a key-check person, linked by basicinfoId. The illness date is held as Date
 * illnessDate and also as illnessDateMonth and illnessDateText strings, while supplyDate is a
 * String, not a Date.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.pojo;

import java.util.Date;
import lombok.Data;

/**
 * 身体状况（重点核查）表对象
 */
@Data
public class CheckBodyStatusPojo {

    private String id;
    private String actuality;
    private String basicinfoId;
    private String hospital;
    private Date illnessDate;
    private String illnessName;
    private String illnessStatus;
    private String affectNormalWork;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private String illnessDateMonth;
    private String illnessDateText;
    private Date updateDate;
    private String dataType;
    private String illnessStatusEntry;
    private String isSupply;
    private String supplyDate;
}
