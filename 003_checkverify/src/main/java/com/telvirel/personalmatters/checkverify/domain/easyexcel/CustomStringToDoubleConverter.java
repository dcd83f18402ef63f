/*
 * Reads spreadsheet cells into Double values for EasyExcel and writes a Double back as text.
 * Numeric cells convert directly. Text cells are parsed, and blank or unparseable text gives null
 * instead of failing the read.
 */
package com.telvirel.personalmatters.checkverify.domain.easyexcel;

import com.alibaba.excel.converters.Converter;
import com.alibaba.excel.converters.ReadConverterContext;
import com.alibaba.excel.converters.WriteConverterContext;
import com.alibaba.excel.enums.CellDataTypeEnum;
import com.alibaba.excel.metadata.data.WriteCellData;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class CustomStringToDoubleConverter implements Converter<Double> {


    @Override
    public Class<?> supportJavaTypeKey() {
        return Double.class;
    }

    @Override
    public CellDataTypeEnum supportExcelTypeKey() {
        return CellDataTypeEnum.NUMBER;
    }


    @Override
    public Double convertToJavaData(ReadConverterContext<?> context) {
        Double doubleValue = null;
        switch (context.getReadCellData().getType()) {
            case STRING:
                String convertData = context.getReadCellData().getStringValue();
                // Empty or whitespace-only text returns null before any parse is tried.
                if (StringUtils.isBlank(convertData)) {
                    return null;
                }
                // Unparseable text such as "abc" is printed to standard output and yields null, so
                // the read continues.
                try {
                    doubleValue = Double.parseDouble(convertData);
                } catch (Exception e) {
                    System.out.println(convertData + "无法转换double类型");
                    doubleValue = null;
                }
                break;
            case NUMBER:
                BigDecimal numberValue = context.getReadCellData().getNumberValue();
                // The BigDecimal is narrowed to a double, so digits beyond double precision are
                // lost.
                doubleValue = numberValue.doubleValue();
                break;
            default:
                break;
        }
        return doubleValue;
    }

    /**
     * 把java对象转成excel对象
     *
     * @param context
     * @return
     */
    @Override
    public WriteCellData<?> convertToExcelData(WriteConverterContext<Double> context) {
        // The value is written as String.valueOf text, so 1.5 becomes "1.5" and 1e7 becomes
        // "1.0E7".
        return new WriteCellData<>(String.valueOf(context.getValue()));
    }
}
