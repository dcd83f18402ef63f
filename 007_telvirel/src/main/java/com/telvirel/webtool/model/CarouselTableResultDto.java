package com.telvirel.webtool.model;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * 轮播表格式: one head per column and the rows as arrays in column order.
 */
@Getter
@Setter
@NoArgsConstructor
public class CarouselTableResultDto extends RequestType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 表头, the page's title for a column where it sent one, else the column name
     */
    String[] header;

    /**
     * 行数据
     */
    String[][] data;

    public CarouselTableResultDto(List<HeaderDto> headerList, SqlResultDto original) {
        header = new String[original.columnNames.length];
        for (int i = 0; i < original.columnNames.length; i++) {
            String key = original.columnNames[i];
            header[i] = key;
            if (headerList != null) {
                for (HeaderDto dto : headerList) {
                    if (key.equals(dto.getKey()) && StringUtils.isNotBlank(dto.getTitle())) {
                        header[i] = dto.getTitle();
                        break;
                    }
                }
            }
        }
        data = original.data;
    }

    @Override
    public Object transferData(List<HeaderDto> headerList, SqlResultDto original) {
        return new CarouselTableResultDto(headerList, original);
    }
}
