/*
 * Extends IStockPojo with three extra strings. Because callSuper = true, equals and hashCode
 * compare the inherited fields as well as these.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo;

import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 股票（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckStockPojo extends IStockPojo {

    private String autoCompare;
    private String isSystem;
    private String relationNum;
}
