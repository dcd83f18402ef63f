package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

@Data
public class CheckIntermarryFsDO {

    private String id;
    private String basicinfoId;
}
