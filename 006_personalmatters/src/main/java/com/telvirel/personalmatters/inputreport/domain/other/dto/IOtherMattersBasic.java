/*
 * A Lombok data holder of seven String fields pairing other-matters text with a record's report
 * date, report type, year and supply flag.
 */
package com.telvirel.personalmatters.inputreport.domain.other.dto;

import lombok.Data;

@Data
public class IOtherMattersBasic {

    private String otherMatters;
    private String id;
    private String basicinfoId;
    private String isSupply;
    private String reportDate;
    private String reportType;
    private String year;
}
