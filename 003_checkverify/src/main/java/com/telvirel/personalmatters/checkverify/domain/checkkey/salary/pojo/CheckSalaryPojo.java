package com.telvirel.personalmatters.checkverify.domain.checkkey.salary.pojo;

import lombok.Data;

/**
 * 工资（重点核查）表对象
 */
@Data
public class CheckSalaryPojo {

    private String id;
    private String basicinfoId;
}
