package com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo;

import lombok.Data;

/**
 * 股票（重点核查）表对象
 */
@Data
public class CheckStockRemarkPojo {

    private String id;
    private String fid;
}
