package com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.pojo;

import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 护照号（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckPasspornoPojo extends IPasspornoPojo {
}
