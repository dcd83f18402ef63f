package com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.pojo;

import lombok.Data;

@Data
public class CheckEmigratePojo {

    private String id;
    private String basicinfoId;
}
