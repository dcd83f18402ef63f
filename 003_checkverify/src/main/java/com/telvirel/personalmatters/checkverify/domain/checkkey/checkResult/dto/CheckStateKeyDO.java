package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

@Data
public class CheckStateKeyDO {

    private String id;
    private String basicinfoId;
    private String schemeId;
}
