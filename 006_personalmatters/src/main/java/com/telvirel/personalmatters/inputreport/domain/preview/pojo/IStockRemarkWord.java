/*
 * Wraps the single remark text shown with the stock section of the preview.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import lombok.Data;

/**
 * 预览：股票情况说明
 */
@Data
public class IStockRemarkWord {

    private String remark;// 说明
}
