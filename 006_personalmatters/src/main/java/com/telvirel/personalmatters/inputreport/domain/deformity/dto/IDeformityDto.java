/*
 * Plain Lombok bean of nine String fields for one checked matter; with no superclass, equals and
 * hashCode compare all nine.
 */
package com.telvirel.personalmatters.inputreport.domain.deformity.dto;

import lombok.Data;

@Data
public class IDeformityDto {

    private String id;
    private String basicinfoId;
    private String matter;
    private String content;
    private String matterCode;
    private String checked;
    private String checkResult;
    private String item;
    private String dataType;
}
