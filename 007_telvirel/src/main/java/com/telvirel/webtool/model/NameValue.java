package com.telvirel.webtool.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A name and its value, read from the columns "name" and "value" of a query (or from its first two
 * columns when those are missing).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class NameValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String value;

    /**
     * One entry per row, named by the column nameColumn and valued by valueColumn.
     */
    static List<NameValue> fromRows(SqlResultDto original, String nameColumn, String valueColumn) {
        List<String> columns = Arrays.asList(original.columnNames);
        int nameIndex = columns.indexOf(nameColumn);
        int valueIndex = columns.indexOf(valueColumn);
        if (nameIndex < 0 || valueIndex < 0) {
            nameIndex = 0;
            valueIndex = columns.size() > 1 ? 1 : 0;
        }
        List<NameValue> list = new ArrayList<>(16);
        if (columns.isEmpty()) {
            return list;
        }
        for (String[] row : original.data) {
            if (row.length != original.columnNames.length) {
                continue;
            }
            list.add(new NameValue(row[nameIndex], row[valueIndex]));
        }
        return list;
    }
}
