/*
 * A Lombok @Data row that IForeignPublicationMapper takes in insert, insertPojos, update and
 * updatePojos and returns from getById, getBasicinfoId and getByBasicinfoId. Its 17 fields match
 * IForeignPublicationDto, with publishDate held as a Date.
 */
package com.telvirel.personalmatters.inputreport.domain.foreignPublication.pojo;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class IForeignPublicationPojo {

    @TranslateAtt(typeFlag = "publType")
    private String publType;
    private String publName;
    private String publishAgency;
    private String publishCountry;
    private Date publishDate;
    private String createBy;
    private String id;
    private String basicinfoId;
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
