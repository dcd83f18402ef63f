package com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.pojo;

import lombok.Data;

@Data
public class CheckAbroadPojo {

    private String id;
    private String endDate;
    private String startDate;
    private String toArea;
    private String basicinfoId;
}
