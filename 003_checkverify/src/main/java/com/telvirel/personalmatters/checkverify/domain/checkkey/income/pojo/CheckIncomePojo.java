/*
 * Reuses the input-report income record and adds oldCodeText, isOld and oldDataBatch; equals and
 * hashCode also include the inherited fields because callSuper is true.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.income.pojo;

import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 收入（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckIncomePojo extends IIncomePojo {

    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
}
