/*
 * Pairs a relation with a registerType, both Strings with Lombok-generated accessors.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckBusiness9Dto {

    private String relation;
    private String registerType;
}
