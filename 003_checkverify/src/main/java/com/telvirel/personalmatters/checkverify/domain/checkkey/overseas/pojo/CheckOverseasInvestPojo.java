package com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo;

import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 境外存款、投资（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckOverseasInvestPojo extends IOverseasInvestPojo {
}
