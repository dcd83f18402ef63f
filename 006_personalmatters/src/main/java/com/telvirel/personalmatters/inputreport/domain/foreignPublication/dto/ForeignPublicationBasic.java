/*
 * A flat Lombok @Data row returned as a list by
 * IForeignPublicationMapper.getForeignPublicationListChg. It drops the audit fields, keeps
 * publishDate as a String rather than a Date, and adds reportDate, reportType and year.
 */
package com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class ForeignPublicationBasic {

    private String id;
    private String basicinfoId;
    @TranslateAtt(typeFlag = "publType")
    private String publType;
    private String publName;
    private String publishAgency;
    private String publishCountry;
    private String publishDate;
    private String publishDateMonth;
    private String publishDateText;
    private String subjectDomain;
    private String isSupply;
    private String supplyDate;
    private String reportDate;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
}
