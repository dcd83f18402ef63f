/*
 * Holds one item for a person, tied to its basic-info record by basicinfoId. All five fields are
 * plain strings.
 */
package com.telvirel.personalmatters.statistic.domain.deformity.dto;

import lombok.Data;

@Data
public class StaDeformityDto {

    private String matter;

    private String item;

    private String content;

    private String checkInfo;

    private String basicinfoId;
}
