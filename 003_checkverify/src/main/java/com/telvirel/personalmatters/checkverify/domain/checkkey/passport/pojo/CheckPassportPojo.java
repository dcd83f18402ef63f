package com.telvirel.personalmatters.checkverify.domain.checkkey.passport.pojo;

import lombok.Data;

/**
 * 出入境证件（重点核查）表对象
 */
@Data
public class CheckPassportPojo {

    private String id;
    private String basicinfoId;
}
