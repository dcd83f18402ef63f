package com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo;

import lombok.Data;

@Data
public class CheckAgencyBusiness {

    private String id;
    private String basicinfoId;
}
