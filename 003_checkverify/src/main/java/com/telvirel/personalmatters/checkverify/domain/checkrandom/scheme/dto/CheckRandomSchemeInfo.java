/*
 * Plain Lombok @Data bean of seven Strings; Lombok generates getters, setters, equals, hashCode
 * and toString, and no other logic runs.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto;

import lombok.Data;

@Data
public class CheckRandomSchemeInfo {
    private String checkAddr;
    private String operator;
    private String witness;
    private String reportNum;
    private String checkNum;
    private String checkPer;
    private String name;
}
