package com.telvirel.personalmatters.checkverify.domain.checkkey.fund.pojo;

import lombok.Data;

@Data
public class CheckFundPojo {

    private String id;
    private String autoCompare;
    private String basicinfoId;
    private String isSystem;
    private String relationNum;
}
