/*
 * Carries a house address, house number, name and isSame1 value, all as strings.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import lombok.Data;

/**
 * 查核反馈（重点核查）传输对象
 */
@Data
public class CheckFbHouseAddressEctDto {

    private String address;
    private String houseNo;
    private String name;
    private String isSame1;
}
