package com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo;

import lombok.Data;

/**
 * 投资、经商办企业（重点核查）传输对象
 */
@Data
public class CheckAgencyBusiness {

    private String id;
    private String basicinfoId;
}
