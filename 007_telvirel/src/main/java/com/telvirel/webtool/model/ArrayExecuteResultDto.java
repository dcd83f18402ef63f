/*
 * Turns a query result into a flat string array holding only the first row, for callers that want
 * one record rather than a table. The constructor does the extraction and transferData returns
 * just that array, not the wrapper object.
 */
package com.telvirel.webtool.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * array格式
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class ArrayExecuteResultDto extends RequestType implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 116327304270946049L;

    /**
     * 源数据
     */
    String[] source;

    /**
     * 构造函数
     *
     * @param original 原始数据
     */
    public ArrayExecuteResultDto(SqlResultDto original) {
        // With no rows the result stays a two-element array of nulls; with rows it is the first
        // row array itself, whatever its length.
        source = new String[2];
        String[][] data = original.data;
        if (data.length > 0) {
            source = data[0];
        }
    }

    @Override
    public Object transferData(List<HeaderDto> headerList, SqlResultDto original) {
        return new ArrayExecuteResultDto(original).getSource();
    }
}
