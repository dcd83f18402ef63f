/*
 * Each instance is one select option; transferData ignores its own label and value and the header
 * list, and builds a new option list from the label and value columns, or the first two columns
 * when either is missing.
 */
package com.telvirel.webtool.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 选择器格式: the options of a select box, one per row (columns "label" and "value").
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SelectResultDto extends RequestType implements Serializable {

    private static final long serialVersionUID = 1L;

    private String label;

    private String value;

    @Override
    public Object transferData(List<HeaderDto> headerList, SqlResultDto original) {
        List<SelectResultDto> options = new ArrayList<>(16);
        for (NameValue row : NameValue.fromRows(original, "label", "value")) {
            options.add(new SelectResultDto(row.getName(), row.getValue()));
        }
        return options;
    }
}
