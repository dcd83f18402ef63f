/*
 * Plain Lombok bean for one foreign-publication record, linked to a person by basicinfoId, with no
 * logic of its own.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.pojo;

import java.util.Date;
import lombok.Data;

/**
 * 境外发表（重点核查）表对象
 */
@Data
public class CheckForeignPublicationPojo {

    private String id;
    private String basicinfoId;
    private String publType;
    private String publName;
    private String publishAgency;
    private String publishCountry;
    private Date publishDate;
    private String createBy;
    private String updateBy;
    /**
     * publishDate is a Date, while publishDateMonth and publishDateText are separate strings that
     * are not derived from it here, so each must be set explicitly.
     */
    private String publishDateMonth;
    private String publishDateText;
    private Date createDate;
    private Date updateDate;
    private String subjectDomain;
    private String isSupply;
    private String supplyDate;
    private String dataType;
}
