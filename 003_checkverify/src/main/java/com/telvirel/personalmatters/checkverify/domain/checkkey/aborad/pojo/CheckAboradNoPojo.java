package com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.pojo;

import lombok.Data;

/**
 * 因私出入境证件（重点核查）表对象
 */
@Data
public class CheckAboradNoPojo {

    private String id;
    private String basicinfoId;
}
