/*
 * Wraps a single address String with Lombok accessors.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import lombok.Data;

@Data
public class CheckRandomFbHouseAddressEctDto {

    private String address;
}
