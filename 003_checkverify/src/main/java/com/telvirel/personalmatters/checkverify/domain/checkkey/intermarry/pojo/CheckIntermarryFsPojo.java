package com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.pojo;

import lombok.Data;

@Data
public class CheckIntermarryFsPojo {

    private String id;
    private String basicinfoId;
}
