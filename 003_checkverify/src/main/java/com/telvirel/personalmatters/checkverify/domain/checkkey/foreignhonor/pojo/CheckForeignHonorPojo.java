package com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.pojo;

import lombok.Data;

@Data
public class CheckForeignHonorPojo {

    private String id;
    private String basicinfoId;
}
