/*
 * Holds only a scheme name, with Lombok supplying the accessors.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto;

import lombok.Data;

@Data
public class CheckRandomSchemeListDto {

    private String name;
}
