/*
 * Mutable holder for one record of this group, with startDate, endDate and the audit dates as
 * java.util.Date while supplyDate stays a String; Lombok @Data generates getters, setters,
 * toString, and equals and hashCode over every field.
 */
package com.telvirel.personalmatters.inputreport.domain.abroad.pojo;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class IAbroadPojo {

    private String isRevise;
    private String createBy;
    private Date createDate;
    private String id;
    private String basicinfoId;
    private String toArea;
    private String updateBy;
    private String cardNo;
    private Date updateDate;
    private String dataType;
    private Date startDate;
    private Date endDate;
    @TranslateAtt(typeFlag = "abroadRsn")
    private String cause;
    private String approveOrg;
    private String causeEntry;
    private String isSupply;
    private String supplyDate;
}
