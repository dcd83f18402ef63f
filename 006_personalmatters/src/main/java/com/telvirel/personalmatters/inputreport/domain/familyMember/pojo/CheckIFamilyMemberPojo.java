/*
 * Holds family member check parameters as strings; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.telvirel.personalmatters.inputreport.domain.familyMember.pojo;

import lombok.Data;

@Data
public class CheckIFamilyMemberPojo {
    private String fyear;
    private String col;
    private String num;
    private String versions;
    private String orgIds;
    private String inclSubFlg;
}
