/*
 * Mutable Lombok @Data bean for one stock holding and its holder. Quantity is an Integer and
 * isBold a Boolean, so both can be null.
 */
package com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto;

import lombok.Data;

@Data
public class CheckStockForHeNanDto {

    private String relationNum;
    private Boolean isBold;
    private String marketValue;
    private String id;
    private String relation;
    private String name;
    private String liveToge;
    private String stockName;
    private String stockCode;
    private Integer quantity;
}
