package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @desc 信息比对的一项: 事项名称、与上一次报告相比是否有变化、所在页码
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class InputCompareItemDTO {

    //事项名称
    private String name;

    //是否有变化
    private Boolean change;

    //页码
    private Integer page;
}
