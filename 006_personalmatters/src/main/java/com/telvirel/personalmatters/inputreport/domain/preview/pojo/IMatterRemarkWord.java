/*
 * Pairs a matter flag with its remark text so that each matter's note can be placed in the
 * preview.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import lombok.Data;

/**
 * 预览：各事项的说明
 */
@Data
public class IMatterRemarkWord {

    private String matterFlag;// 事项标识，对应模板中的 $<matterFlag>Remark$

    private String remark;// 说明
}
