/*
 * Holds one row of check-state data for a scheme-key list; Lombok generates the accessors, an
 * equals/hashCode that covers every field, and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.state.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class CheckStateKeyListDto {

    private String id;//主键列表（筛选条件）参数

    private String schemeId;

    private String basicinfoId;

    private String checkState;

    private String checkDate;//状态采取日期

    private String checkType;

    /**
     * checkYear and checkEnd are boxed Integers, so they stay null when a row or filter leaves
     * them unset.
     */
    private Integer checkYear;

    private Integer checkEnd;
    
    //单位名称
    private String unitName;

    // 经办人身份证
    private String idCard;

}
