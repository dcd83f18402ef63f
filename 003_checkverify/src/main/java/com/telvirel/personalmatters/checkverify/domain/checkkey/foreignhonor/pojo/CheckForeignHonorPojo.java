package com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.pojo;

import lombok.Data;

/**
 * 境外荣誉（重点核查）表对象
 */
@Data
public class CheckForeignHonorPojo {

    private String id;
    private String basicinfoId;
}
