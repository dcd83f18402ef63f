/*
 * Same nine fields as the attirtube DTOs except ibatchyear, which is a String here, so values
 * moving to or from them need an explicit conversion.
 */
package com.telvirel.personalmatters.inputreport.domain.attirtube.pojo;

import lombok.Data;

@Data
public class IAttirtubePojo {

    private String createBy;
    private String unitId;
    private String unitName;
    private String year;
    private String ibatchyear;
    private String attirtubeCode;
    private String attirtubeValue;
    private String id;
    private String updateBy;
}
