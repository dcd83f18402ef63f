/*
 * Reduces a query result to its first cell and returns that cell through the request-type
 * conversion hook.
 */
package com.telvirel.webtool.model;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 单一值格式: the first column of the first row, null when the query found nothing.
 */
@Getter
@Setter
@NoArgsConstructor
public class UniqueResultDto extends RequestType implements Serializable {

    private static final long serialVersionUID = 1L;

    String value;

    /**
     * Expects original.data to be non-null; with no rows, or a first row with no columns, value
     * stays null.
     */
    public UniqueResultDto(SqlResultDto original) {
        if (original.data.length > 0 && original.data[0].length > 0) {
            value = original.data[0][0];
        }
    }

    @Override
    public Object transferData(List<HeaderDto> headerList, SqlResultDto original) {
        // Returns the bare string, not the DTO; headerList is ignored.
        return new UniqueResultDto(original).getValue();
    }
}
