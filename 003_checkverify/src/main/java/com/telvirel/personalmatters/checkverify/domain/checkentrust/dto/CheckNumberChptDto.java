/*
 * Plain Lombok holder pairing an id and a batchIds string with a number, a count and a creation
 * date.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import java.util.Date;
import lombok.Data;

@Data
public class CheckNumberChptDto {

    private String id;
    private String batchIds;
    private String number;
    private Integer count;
    private Date createDate;
}
