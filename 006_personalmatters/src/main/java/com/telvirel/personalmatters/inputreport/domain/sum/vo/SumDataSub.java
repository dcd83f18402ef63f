/*
 * Holds breakdown rows grouped by category, each group a list of key-value maps; Lombok @Data
 * generates getters, setters, equals and toString.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.vo;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class SumDataSub {

    /**
     * Rows are untyped maps, so nothing here fixes their keys or value types.
     */
    private List<Map<String, Object>> unitType;

    private List<Map<String, Object>> politic;

    private List<Map<String, Object>> onJob;

    private List<Map<String, Object>> party;

    private List<Map<String, Object>> institution;

    private List<Map<String, Object>> enterprise;

    private List<Map<String, Object>> biaoqian;


}
