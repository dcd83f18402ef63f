package com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo;

import lombok.Data;

@Data
public class CheckStockRemarkPojo {

    private String id;
    private String fid;
}
