package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import lombok.Data;

@Data
public class CheckFbHouseAddressEctDto {

    private String address;
    private String houseNo;
    private String name;
    private String isSame1;
}
