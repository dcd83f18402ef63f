/*
 * Holds a basicinfoId paired with an Integer count; Lombok generates the accessors.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

import lombok.Data;

@Data
public class CityFirstPassportCountDTO {

    private String basicinfoId;

    private Integer count;
}
