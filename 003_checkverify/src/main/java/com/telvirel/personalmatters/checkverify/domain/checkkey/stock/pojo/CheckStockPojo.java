package com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo;

import lombok.Data;

/**
 * 股票（重点核查）表对象
 */
@Data
public class CheckStockPojo {

    private String id;
    private String autoCompare;
    private String basicinfoId;
    private String isSystem;
    private String relationNum;
}
