package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

@Data
public class CheckOverseasInvestDO {

    private String id;
    private String basicinfoId;
}
