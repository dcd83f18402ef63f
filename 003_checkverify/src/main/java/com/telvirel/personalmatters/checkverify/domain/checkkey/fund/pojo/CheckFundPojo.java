/*
 * Reuses the input-report fund record and adds autoCompare, isSystem and relationNum; because
 * callSuper is true, equals and hashCode also compare every inherited field.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fund.pojo;

import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 基金（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckFundPojo extends IFundPojo {

    private String autoCompare;
    private String isSystem;
    private String relationNum;
}
