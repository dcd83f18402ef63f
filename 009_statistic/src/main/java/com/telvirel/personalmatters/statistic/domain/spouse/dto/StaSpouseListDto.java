/*
 * Wraps a single name string, the only field of this list entry.
 */
package com.telvirel.personalmatters.statistic.domain.spouse.dto;

import lombok.Data;

@Data
public class StaSpouseListDto {

    private String name;
}
