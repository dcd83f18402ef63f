/*
 * Shapes a query for a map chart as name/value pairs, read by NameValue.fromRows from the name and
 * value columns, or else the first two columns.
 */
package com.telvirel.webtool.model;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 地图格式: one area name and value per row (columns "name" and "value").
 */
@Getter
@Setter
@NoArgsConstructor
public class MapResultDto extends RequestType implements Serializable {

    private static final long serialVersionUID = 1L;

    List<NameValue> data;

    public MapResultDto(SqlResultDto original) {
        data = NameValue.fromRows(original, "name", "value");
    }

    @Override
    public Object transferData(List<HeaderDto> headerList, SqlResultDto original) {
        // Returns the bare list, so the page gets an array.
        return new MapResultDto(original).getData();
    }
}
