/*
 * Holds only an id, a creation date and the basicinfoId link, with no content field.
 */
package com.telvirel.personalmatters.statistic.domain.foreignpublication.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaForeignPublicationDto {

    private Date createDate;

    private String basicinfoId;

    private String id;
}
