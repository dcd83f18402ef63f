/*
 * Transfer object for one enterprise tied to a person by name, credit and register codes,
 * investMold and relation. It keeps Integer shareholderNum and positionNum beside the
 * shareholderState and positionState strings.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import lombok.Data;

/**
 * 投资、经商办企业（重点核查）传输对象
 */
@Data
public class BusinessAuditDto {

    private String businessName;
    private String content;
    private String creditCode;
    private String investMold;
    private String name;
    private String position;
    private Integer positionNum;
    private String positionState;
    private String registerCode;
    private String relation;
    private Integer shareholderNum;
    private String shareholderState;
}
