package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

@Data
public class CheckFbHouseDO {

    private String id;
    private String fid;
}
