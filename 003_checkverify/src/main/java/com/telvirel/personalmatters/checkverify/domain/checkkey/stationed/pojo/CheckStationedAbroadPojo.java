package com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.pojo;

import lombok.Data;

/**
 * 驻外（重点核查）表对象
 */
@Data
public class CheckStationedAbroadPojo {

    private String id;
    private String basicinfoId;
}
