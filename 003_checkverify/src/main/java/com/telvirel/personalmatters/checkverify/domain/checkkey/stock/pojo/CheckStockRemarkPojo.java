/*
 * Extends IStockRemarkPojo with one extra field, fid. Since callSuper = true, equality also
 * compares the inherited fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo;

import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 股票（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckStockRemarkPojo extends IStockRemarkPojo {

    private String fid;
}
