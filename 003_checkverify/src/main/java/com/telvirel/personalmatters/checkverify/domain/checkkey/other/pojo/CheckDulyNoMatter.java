package com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo;

import lombok.Data;

@Data
public class CheckDulyNoMatter {

    private String changeDate;
    private String detail;
    private String name;
    private String relation;
    private String reportDate;
}
