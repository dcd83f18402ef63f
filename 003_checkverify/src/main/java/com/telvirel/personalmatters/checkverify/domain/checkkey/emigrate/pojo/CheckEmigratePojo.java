package com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.pojo;

import lombok.Data;

/**
 * 移居国（境）外（重点核查）表对象
 */
@Data
public class CheckEmigratePojo {

    private String id;
    private String basicinfoId;
}
