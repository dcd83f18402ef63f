/*
 * Holds one tally of two ints, with Lombok generating the accessors.
 */
package com.telvirel.personalmatters.statistic.domain.business.dto;

import lombok.Data;

@Data
public class StaBusinessWordDto {
    /**企业性质*/
    private int num;
    /**个数*/
    private int count;
}
