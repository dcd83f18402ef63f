package com.telvirel.personalmatters.checkverify.domain.checkkey.salary.pojo;

import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工资（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckSalaryPojo extends ISalaryPojo {
}
