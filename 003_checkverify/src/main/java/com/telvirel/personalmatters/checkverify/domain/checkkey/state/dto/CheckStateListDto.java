/*
 * Carries the same fields as CheckStateKeyListDto for check-state rows, but Lombok's equals also
 * checks the class, so an instance never equals a CheckStateKeyListDto with identical values.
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
public class CheckStateListDto {

    private String id;//主键列表（筛选条件）参数

    private String schemeId;

    private String basicinfoId;

    private String checkState;

    private String checkDate;//状态采取日期

    private String checkType;

    private Integer checkYear;

    private Integer checkEnd;
    
    //单位名称
    private String unitName;

    // 经办人身份证
    private String idCard;

}
