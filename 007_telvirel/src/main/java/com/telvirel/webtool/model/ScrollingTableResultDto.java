/*
 * Shapes a query for a scrolling ranking as name/value pairs from the name and value columns, or
 * the first two when either is missing; transferData returns the wrapper, so the JSON holds them
 * under data.
 */
package com.telvirel.webtool.model;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 滚动排名格式: one name and value per row (columns "name" and "value").
 */
@Getter
@Setter
@NoArgsConstructor
public class ScrollingTableResultDto extends RequestType implements Serializable {

    private static final long serialVersionUID = 1L;

    List<NameValue> data;

    public ScrollingTableResultDto(SqlResultDto original) {
        data = NameValue.fromRows(original, "name", "value");
    }

    @Override
    public Object transferData(List<HeaderDto> headerList, SqlResultDto original) {
        return new ScrollingTableResultDto(original);
    }
}
