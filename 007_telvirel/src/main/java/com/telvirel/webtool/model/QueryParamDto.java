package com.telvirel.webtool.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.sql.Connection;
import java.util.List;

import lombok.Data;

/**
 * A query to run: the SELECT with #{name} placeholders, their values, the chart type the result
 * is shaped for (ChartTypeEnum) and the table heads of the page.
 */
@Data
public class QueryParamDto {

    private String sql;

    private String type;

    private List<ParamDto> paramList;

    private List<HeaderDto> headerList;

    /**
     * Connection to run on; the application's data source when not set.
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private Connection connection;
}
