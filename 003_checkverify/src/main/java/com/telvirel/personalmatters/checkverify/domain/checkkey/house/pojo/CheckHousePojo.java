package com.telvirel.personalmatters.checkverify.domain.checkkey.house.pojo;

import lombok.Data;

@Data
public class CheckHousePojo {

    private String id;
    private String autoCompare;
    private String basicinfoId;
    private String isSystem;
    private String relationNum;
}
