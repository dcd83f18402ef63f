package com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.pojo;

import lombok.Data;

@Data
public class CheckAboradNoPojo {

    private String id;
    private String basicinfoId;
}
