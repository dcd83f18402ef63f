/*
 * Flat list-row form of a stationed-abroad entry, with Lombok-generated accessors. Compared with
 * the basic entry, it adds supplyDate and overseasType and drops the report fields and idCard.
 */
package com.telvirel.personalmatters.inputreport.domain.stationed.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class StationedAbroadList {

    private String id;
    private String basicinfoId;
    private String eName;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String region;
    private String city;
    private String emigDate;//出国时间
    private String emigDateMonth;//出访时间
    private String emigDateText;//出国时间详情
    /**
     * Returned exactly as stored, because no getter here overrides Lombok's, unlike in the basic
     * entry.
     */
    private String endDate;
    private String remark;
    @TranslateAtt(typeFlag = "emigSta")
    private String emigSta;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String emigStaEntry;
    @TranslateAtt(typeFlag = "overseasType")
    private String overseasType;
}
