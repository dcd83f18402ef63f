package com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.pojo;

import lombok.Data;

@Data
public class CheckCriminalPojo {

    private String id;
    private String investigateDate;
    private String name;
    private String reason;
    private String relation;
    private String result;
    private String basicinfoId;
}
