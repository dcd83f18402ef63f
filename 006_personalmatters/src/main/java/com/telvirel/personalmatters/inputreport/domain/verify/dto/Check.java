/*
 * Carries one verification result as five String fields with Lombok-generated accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.verify.dto;

import lombok.Data;

@Data
public class Check {

    private String state;
    private String item;
    private String name;
    private String number;
    private String message;
}
