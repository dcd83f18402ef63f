package com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.pojo;

import lombok.Data;

/**
 * 境外房产（重点核查）表对象
 */
@Data
public class CheckOverseasHousePojo {

    private String id;
    private String area;
    private String basicinfoId;
    private String country;
    private String currency;
    private String rmb;
    private String totalPrice;
    private String spouseId;
    private String name;
    private String relation;
    private String ownerInput;
}
