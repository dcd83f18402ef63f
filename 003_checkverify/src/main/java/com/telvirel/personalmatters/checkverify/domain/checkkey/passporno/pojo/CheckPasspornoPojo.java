package com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.pojo;

import lombok.Data;

@Data
public class CheckPasspornoPojo {

    private String id;
    private String basicinfoId;
}
