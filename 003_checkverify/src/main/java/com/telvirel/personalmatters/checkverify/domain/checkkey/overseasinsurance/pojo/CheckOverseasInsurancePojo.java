package com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.pojo;

import lombok.Data;

@Data
public class CheckOverseasInsurancePojo {

    private String id;
    private String basicinfoId;
    private String country;
    private String currency;
    private String investment;
    private String rmb;
    private String spouseId;
    private String name;
    private String relation;
}
