/*
 * Query parameters for a paged lookup, with paging fields inherited from Pager; equals and
 * hashCode include those inherited fields.
 */
package com.telvirel.personalmatters.verification.domain.upload.dto;

import com.telviRel.framework.pager.Pager;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ParamPegDto extends Pager {
    private Integer typeNum;
    private Integer year;
    private String conditionField;
    private String unitName;
    private String unitIds;
    private String upload;
    private Integer startLine;
    /**
     * Replaces Lombok's getter: the value comes from the map built by initPage(), not from the
     * startLine field.
     */
    public Integer getStartLine(){
        return (Integer) initPage().get("startLine");
    }
    private String checkKey;
}
