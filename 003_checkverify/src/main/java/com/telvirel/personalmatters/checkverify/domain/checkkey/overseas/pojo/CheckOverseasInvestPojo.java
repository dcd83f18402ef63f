package com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo;

import lombok.Data;

/**
 * 境外存款、投资（重点核查）表对象
 */
@Data
public class CheckOverseasInvestPojo {

    private String id;
    private String basicinfoId;
}
