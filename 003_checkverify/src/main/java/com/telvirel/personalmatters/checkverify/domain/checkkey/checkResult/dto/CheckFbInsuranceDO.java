package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

@Data
public class CheckFbInsuranceDO {

    private String id;
    private String fid;
}
