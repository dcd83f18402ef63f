package com.telvirel.personalmatters.checkverify.domain.checkkey.fund.pojo;

import lombok.Data;

/**
 * 基金（重点核查）表对象
 */
@Data
public class CheckFundPojo {

    private String id;
    private String autoCompare;
    private String basicinfoId;
    private String isSystem;
    private String relationNum;
}
