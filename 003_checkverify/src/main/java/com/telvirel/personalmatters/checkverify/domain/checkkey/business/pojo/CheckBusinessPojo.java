package com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo;

import java.math.BigDecimal;
import lombok.Data;

/**
 * 投资、经商办企业（重点核查）表对象
 */
@Data
public class CheckBusinessPojo {

    private String id;
    private String businessName;
    private String creditCode;
    private String name;
    private BigDecimal personalCapital;
    private String relationNum;
    private String basicinfoId;
}
