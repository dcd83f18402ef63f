package com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.pojo;

import lombok.Data;

/**
 * 保险（重点核查）表对象
 */
@Data
public class CheckInsurancePojo {

    private String id;
    private String autoCompare;
    private String basicinfoId;
    private String isSystem;
    private String relationNum;
}
