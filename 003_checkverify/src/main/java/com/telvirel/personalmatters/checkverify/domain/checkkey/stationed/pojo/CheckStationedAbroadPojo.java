package com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.pojo;

import lombok.Data;

@Data
public class CheckStationedAbroadPojo {

    private String id;
    private String basicinfoId;
}
