/*
 * A Lombok @Data carrier returned as lists by IForeignPublicationMapper's getList,
 * getForeignPublicationList and getForeignPublicationData. It has the same 17 fields as
 * IForeignPublicationPojo, and equals and hashCode cover all of them since there is no base class.
 */
package com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class IForeignPublicationDto {

    private String id;
    private String basicinfoId;
    @TranslateAtt(typeFlag = "publType")
    private String publType;
    private String publName;
    private String publishAgency;
    private String publishCountry;
    private Date publishDate;
    private String createBy;
    private String updateBy;
    private String publishDateMonth;
    private String publishDateText;
    private Date createDate;
    private Date updateDate;
    private String subjectDomain;
    private String isSupply;
    private String supplyDate;
    private String dataType;
}
