/*
 * Holds text for one person-company entry, with Lombok getters and setters only. Capital and
 * proportion are kept as strings, so no arithmetic applies to them here.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CheckTaxWordDto {
    private String target;
    private String name;
    private String company;
    private String creditCode;
    //register capital of the company
    private String registerCapital;
    private String personalCapital;
    //proportion of capital
    private String proportion;
    private String position;
    private String registerPlace;
    private String operateScope;
    private String registerType;
    private String registerEntry;
    private String year3Sales;
    private String salesGoodsRange;
    private String salesToGov;
    private String money5Sales;
    private String businessText;
    /**
     * Lombok drops the is prefix for these boolean accessors: the getters are isFR() and isGD(),
     * and the setters are setFR() and setGD().
     */
    private boolean isFR = false;
    private boolean isGD = false;
}
