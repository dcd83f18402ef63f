package com.telvirel.personalmatters.checkverify.domain.checkkey.house.pojo;

import lombok.Data;

/**
 * 房产（重点核查）表对象
 */
@Data
public class CheckHousePojo {

    private String id;
    private String autoCompare;
    private String basicinfoId;
    private String isSystem;
    private String relationNum;
}
