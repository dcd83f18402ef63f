/*
 * Mutable holder pairing the abroadMatters text with id, basicinfoId, dataType and audit fields;
 * Lombok @Data generates accessors, toString and equality over all eight fields.
 */
package com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo;

import java.util.Date;
import lombok.Data;

@Data
public class IAbroadMattersPojo {

    private String abroadMatters;
    private String id;
    private String basicinfoId;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String dataType;
}
