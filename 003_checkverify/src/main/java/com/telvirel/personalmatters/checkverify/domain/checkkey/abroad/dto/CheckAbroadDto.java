/*
 * Transfer object for one trip in a key check: start and end dates, toArea, and an isSupply flag
 * with its supplyDate.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.dto;

import java.util.Date;
import lombok.Data;

/**
 * 出国（境）（重点核查）传输对象
 */
@Data
public class CheckAbroadDto {

    private String id;
    private Date endDate;
    private String isSupply;
    private Date startDate;
    private Date supplyDate;
    private String toArea;
}
