package com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.pojo;

import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 婚姻（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckMarriagePojo extends IMarriagePojo {
}
