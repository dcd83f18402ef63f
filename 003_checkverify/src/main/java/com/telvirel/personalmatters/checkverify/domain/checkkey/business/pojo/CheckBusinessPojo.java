package com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo;

import java.math.BigDecimal;
import lombok.Data;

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
