package com.telvirel.personalmatters.checkverify.domain.checkkey.income.pojo;

import lombok.Data;

@Data
public class CheckIncomePojo {

    private String id;
    private String basicinfoId;
}
