/*
 * Lombok bean with the nine String fields of IDeformityDto; since there is no superclass, equals
 * and hashCode compare all nine.
 */
package com.telvirel.personalmatters.inputreport.domain.deformity.pojo;

import lombok.Data;

@Data
public class IDeformityPojo {

    private String matterCode;
    private String matter;
    private String checked;
    private String checkResult;
    private String id;
    private String basicinfoId;
    private String content;
    private String item;
    private String dataType;
}
