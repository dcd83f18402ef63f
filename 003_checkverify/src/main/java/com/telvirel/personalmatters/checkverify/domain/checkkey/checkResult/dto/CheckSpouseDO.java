package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

@Data
public class CheckSpouseDO {

    private String id;
    private String basicinfoId;
    private String name;
    private String relation;
}
