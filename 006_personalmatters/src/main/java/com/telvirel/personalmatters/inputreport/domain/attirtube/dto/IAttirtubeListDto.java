/*
 * Same nine fields and types as IAttirtubeDto, ibatchyear included as Integer; Lombok @Data
 * generates accessors, toString and equality over all of them.
 */
package com.telvirel.personalmatters.inputreport.domain.attirtube.dto;

import lombok.Data;

@Data
public class IAttirtubeListDto {

    private String createBy;
    private String unitId;
    private String unitName;
    private String year;
    private Integer ibatchyear;
    private String attirtubeCode;
    private String attirtubeValue;
    private String id;
    private String updateBy;
}
