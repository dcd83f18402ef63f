/*
 * Converts a query result into a table payload: row objects keyed by column name, plus a header
 * list describing each column. The constructor first builds the rows, then derives the headers
 * either from the column names alone or by matching caller-supplied headers to column names.
 * transferData returns the whole object, so both parts reach the caller. Header order always
 * follows the query's column order, not the order of the supplied list.
 */
package com.telvirel.webtool.model;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

/**
 * list格式
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
public class ListExecuteResultDto extends RequestType implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7808592241710552273L;

    /**
     * 坐标信息,一维表格的列头信息
     */
    List<HeaderDto> dimensions;

    /**
     * 源数据,一维表格的行数据
     */
    List<JSONObject> source;

    /**
     * 构造函数
     *
     * @param headerList 表头信息
     * @param original 原始数据
     */
    public ListExecuteResultDto(List<HeaderDto> headerList, SqlResultDto original) {
        source = new ArrayList<>(16);
        AtomicLong atomicLong = new AtomicLong();
        // Rows whose cell count differs from the column count are skipped and do not use up a key
        // number.
        for (String[] row : original.data) {
            if (row.length != original.columnNames.length) {
                continue;
            }
            Map<String, Object> transformedRow = new HashMap<>();
            // The key is a running index over kept rows, starting at 0; since the columns are put
            // afterwards, a column literally named key replaces it.
            transformedRow.put("key", atomicLong.getAndIncrement());
            for (int i = 0; i < row.length; i++) {
                transformedRow.put(original.columnNames[i], row[i]);
            }
            // Serializing and parsing again turns the HashMap into a fastjson JSONObject for the
            // source list.
            source.add(JSONObject.parseObject(JSON.toJSONString(transformedRow)));
        }
        List<HeaderDto> innerList = new ArrayList<>(16);
        // A null or empty header list gives default headers whose key and title are both the
        // column name, and the constructor stops here.
        if (!CollUtil.isNotEmpty(headerList)) {
            for (int i = 0; i < original.columnNames.length; i++) {
                //获取list每一个类的key和title
                String key = original.columnNames[i];
                HeaderDto headerDto = new HeaderDto();
                headerDto.setKey(key);
                headerDto.setTitle(key);
                innerList.add(headerDto);
            }
            dimensions = innerList;
            return;
        }
        //将传递过来的list分组变成 k-v 结构
        Map<String, List<HeaderDto>> keyMap = headerList.stream()
            .filter(m -> StringUtils.isNotBlank(m.getKey()))
            .collect(Collectors.groupingBy(HeaderDto::getKey));
        // Supplied headers with blank keys are ignored; when several share a key only the first is
        // used, and supplied headers that match no column are dropped.
        for (int i = 0; i < original.columnNames.length; i++) {
            //获取list每一个类的key和title
            String key = original.columnNames[i];
            //服务端返回的表头在前端不存在
            if (!keyMap.containsKey(key) || !CollUtil.isNotEmpty(keyMap.get(key))) {
                HeaderDto headerDto = new HeaderDto();
                headerDto.setKey(key);
                headerDto.setTitle(key);
                innerList.add(headerDto);
                continue;
            }
            List<HeaderDto> list = keyMap.get(key);
            HeaderDto dto = list.get(0);
            HeaderDto headerDto = new HeaderDto();
            headerDto.setKey(dto.getKey());
            // Only key, title and align are carried over; a blank title falls back to the column
            // name, and a blank align is left unset.
            headerDto.setTitle(StringUtils.isNotBlank(dto.getTitle()) ? dto.getTitle() : key);
            if (StringUtils.isNotBlank(dto.getAlign())) {
                headerDto.setAlign(dto.getAlign());
            }
            innerList.add(headerDto);
        }
        dimensions = innerList;
    }

    @Override
    public Object transferData(List<HeaderDto> headerList, SqlResultDto original) {
        return new ListExecuteResultDto(headerList, original);
    }
}
