package com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.pojo;

import lombok.Data;

/**
 * 护照号（重点核查）表对象
 */
@Data
public class CheckPasspornoPojo {

    private String id;
    private String basicinfoId;
}
