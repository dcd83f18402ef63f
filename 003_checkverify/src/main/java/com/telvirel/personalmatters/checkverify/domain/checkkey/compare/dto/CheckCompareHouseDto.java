/*
 * Holds house certificate numbers from the report and from the search table, and the new ids, for
 * side-by-side comparison; Lombok @Data generates accessors, equals, hashCode and toString, and
 * every list starts empty.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 两套数据卡片对照相关
 */
@Data
public class CheckCompareHouseDto {

    /**
     * 报告中的房产证号json
     */
    private List<String> reportHouseList=new ArrayList<>();

    /**
     * 搜索表中的房产证号json
     */
    private List<String> searchHouseList=new ArrayList<>();

    /**
     * 新增的编号
     */
    private List<String> newReportIdList=new ArrayList<>();

    /**
     * Search-side counterpart of newReportIdList, likewise starting empty.
     */
    private List<String> newSearchIdList=new ArrayList<>();
}
