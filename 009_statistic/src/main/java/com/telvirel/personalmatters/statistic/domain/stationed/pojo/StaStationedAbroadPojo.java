package com.telvirel.personalmatters.statistic.domain.stationed.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaStationedAbroadPojo extends IBasePojo {

    /**
     * Holds the stationed-abroad fields of StaStationedAbroadDto on a class extending IBasePojo.
     * Lombok's equals and hashCode ignore inherited fields.
     */
    private String id;

    private String emigDateMonth;

    private String emigDateText;

    private String basicinfoId;

    private String a3604a;

    private String a3601;

    private String region;

    private String city;

    private String remark;

    private String emigStaEntry;

    private Date emigDate;

    private Date createDate;

    private String createBy;

    private String spouseId;

    /**
     * A String here, while StaStationedAbroadDto uses a Date, so the value cannot be assigned
     * across without conversion.
     */
    private String endDate;

    private String emigSta;

    private String emigStaText;
}
