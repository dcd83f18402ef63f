package com.telvirel.personalmatters.checkverify.domain.checkkey.salary.pojo;

import lombok.Data;

@Data
public class CheckSalaryPojo {

    private String id;
    private String basicinfoId;
}
