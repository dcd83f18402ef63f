package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

@Data
public class CheckAbroadMattersDO {

    private String id;
    private String basicinfoId;
}
