/*
 * Pairs a total count with grouped breakdown rows; Lombok @Data generates the accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.vo;

import lombok.Data;

/**
 * 统计数据
 */
@Data
public class SumData {


    private Integer total;

    private SumDataSub cols;
}
