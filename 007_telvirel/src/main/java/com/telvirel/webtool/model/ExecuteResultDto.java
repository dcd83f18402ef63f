/*
 * Turns a query result into the common format, keeping the column names as the dimensions and
 * turning each row into a JSON object keyed by column name. transferData gives the same output for
 * any header list.
 */
package com.telvirel.webtool.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 通用格式: the column names as dimensions and each row as an object keyed by column name.
 */
@Getter
@Setter
@NoArgsConstructor
public class ExecuteResultDto extends RequestType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 列名
     */
    List<String> dimensions;

    /**
     * 行数据
     */
    List<JSONObject> source;

    public ExecuteResultDto(SqlResultDto original) {
        // Copies the column names into a new ArrayList, so the dimensions list can be changed
        // without touching the source array.
        dimensions = new ArrayList<>(Arrays.asList(original.columnNames));
        source = new ArrayList<>(16);
        for (String[] row : original.data) {
            // A row whose cell count differs from the column count is skipped, so one short row
            // never shifts values onto the wrong column names.
            if (row.length != original.columnNames.length) {
                continue;
            }
            // The ordered fastjson object keeps its keys in column order, not hash order.
            JSONObject object = new JSONObject(true);
            for (int i = 0; i < row.length; i++) {
                object.put(original.columnNames[i], row[i]);
            }
            source.add(object);
        }
    }

    @Override
    public Object transferData(List<HeaderDto> headerList, SqlResultDto original) {
        return new ExecuteResultDto(original);
    }
}
