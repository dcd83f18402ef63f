package com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo;

import lombok.Data;

@Data
public class CheckOverseasInvestPojo {

    private String id;
    private String basicinfoId;
}
