/*
 * Holds one information-comparison result: the last record ID, two component title strings and a
 * list of InputCompareItemDTO entries, with Lombok-generated accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import java.util.List;
import lombok.Data;

/**
 * @desc 信息比对
 */
@Data
public class InputCompareDTO {
    private String lastId;//最后一条记录ID

    private String componentSub;//组件名称副标题

    private String componentDig;//组件名称大标题

    private List<InputCompareItemDTO> list;
}
