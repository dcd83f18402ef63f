package com.telvirel.personalmatters.checkverify.domain.checkkey.passport.pojo;

import lombok.Data;

@Data
public class CheckPassportPojo {

    private String id;
    private String basicinfoId;
}
