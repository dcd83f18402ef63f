package com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.pojo;

import lombok.Data;

@Data
public class CheckBodyStatusPojo {

    private String id;
    private String actuality;
    private String basicinfoId;
    private String hospital;
    private String illnessDate;
    private String illnessName;
}
