/*
 * Holds fourteen fields. illnessStatus and affectNormalWork carry TranslateAtt, and illnessDate is
 * a Date.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class DulySeriousIllness {

    private String detail;
    private String id;
    private String basicinfoId;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    private String dataType;
    @TranslateAtt(typeFlag = "illnessSta")
    private String illnessStatus;
    /**
     * This field is a String under the boolean typeFlag, not a Java boolean, so it can be null or
     * any text.
     */
    @TranslateAtt(typeFlag = "boolean")
    private String affectNormalWork;
    private String illnessName;
    private Date illnessDate;
    private String hospital;
    private String illnessStatusEntry;
}
