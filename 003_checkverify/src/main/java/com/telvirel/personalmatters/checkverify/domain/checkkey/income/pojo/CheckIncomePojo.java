package com.telvirel.personalmatters.checkverify.domain.checkkey.income.pojo;

import lombok.Data;

/**
 * 收入（重点核查）表对象
 */
@Data
public class CheckIncomePojo {

    private String id;
    private String basicinfoId;
}
