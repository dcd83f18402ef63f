/*
 * Plain Lombok holder of an id, a batchIds string, an Integer count and assistNum, with no logic.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import lombok.Data;

@Data
public class CheckHanHaoDto {

    private String id;
    private String batchIds;
    private Integer count;
    private String assistNum;
}
