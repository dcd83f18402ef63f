package com.telvirel.personalmatters.checkverify.domain.checkkey.passport.pojo;

import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 出入境证件（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckPassportPojo extends IPassportPojo {
}
