/*
 * Mutable carrier for one record holding illnessDate as a Date beside the String illnessDateMonth
 * and illnessDateText, two forms of one value that nothing here keeps in step. Lombok @Data
 * generates accessors and all-field equality.
 */
package com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class IBodyStatusDto {

    private String id;
    private String basicinfoId;
    @TranslateAtt(typeFlag = "illnessSta")
    private String illnessStatus;
    private String illnessName;
    @TranslateAtt(typeFlag = "boolean")
    private String affectNormalWork;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private String illnessDateMonth;
    private String illnessDateText;
    private Date updateDate;
    private String dataType;
    private String illnessStatusEntry;
    private Date illnessDate;
    private String hospital;
    private String actuality;
    private String isSupply;
    private String supplyDate;
}
