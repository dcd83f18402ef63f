/*
 * Reuses the input-report insurance record and adds autoCompare, isSystem and relationNum;
 * callSuper makes equals and hashCode compare the inherited fields too.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.pojo;

import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 保险（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckInsurancePojo extends IInsurancePojo {

    private String autoCompare;
    private String isSystem;
    private String relationNum;
}
