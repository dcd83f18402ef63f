/*
 * Pairs an id with a BigDecimal area, which keeps decimal sums exact but may be null.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class CheckRandomFbHouseAreaEctDto {

    private BigDecimal area;
    private String id;
}
