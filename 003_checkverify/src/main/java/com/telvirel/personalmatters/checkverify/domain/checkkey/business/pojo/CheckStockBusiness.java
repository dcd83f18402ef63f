package com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo;

import lombok.Data;

@Data
public class CheckStockBusiness {

    private String id;
    private String basicinfoId;
}
