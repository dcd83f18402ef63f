package com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo;

import lombok.Data;

@Data
public class CheckAbroadMattersPojo {

    private String id;
    private String basicinfoId;
}
