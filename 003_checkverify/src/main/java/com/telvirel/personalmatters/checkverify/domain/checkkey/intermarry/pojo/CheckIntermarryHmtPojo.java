package com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.pojo;

import lombok.Data;

@Data
public class CheckIntermarryHmtPojo {

    private String id;
    private String basicinfoId;
}
