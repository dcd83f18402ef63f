package com.telvirel.personalmatters.inputreport.domain.sum.vo;

import java.util.List;

import lombok.Data;

/**
 * 统计表的一行：名称、键、本行数据，以及下级行
 */
@Data
public class SumRow {

    /**
     * 行名称
     */
    private String name;

    /**
     * 行的键（代码）
     */
    private String key;

    /**
     * 排序序号
     */
    private Integer orderIdx;

    /**
     * 本行的统计数据
     */
    private SumData data;

    /**
     * 下级行
     */
    private List<SumRow> child;
}
