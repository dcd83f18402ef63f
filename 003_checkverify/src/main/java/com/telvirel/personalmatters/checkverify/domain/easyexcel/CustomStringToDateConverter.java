/*
 * Turns spreadsheet cells into java.util.Date values when EasyExcel reads a sheet, and writes
 * dates back as yyyy-MM-dd text. Text cells are first rebuilt into eight yyyyMMdd digits. The
 * rebuild accepts dots, dashes, slashes or 年/月/日 as separators. Numeric cells are read as an Excel
 * serial day number when they have five digits, and as yyyyMMdd digits otherwise. Both read paths
 * end in the same strict yyyyMMdd parse, and a parse failure is thrown out of convertToJavaData.
 */
package com.telvirel.personalmatters.checkverify.domain.easyexcel;

import com.alibaba.excel.converters.Converter;
import com.alibaba.excel.converters.ReadConverterContext;
import com.alibaba.excel.converters.WriteConverterContext;
import com.alibaba.excel.enums.CellDataTypeEnum;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;

public class CustomStringToDateConverter implements Converter<Date> {


    @Override
    public Class<?> supportJavaTypeKey() {
        return Date.class;
    }

    /**
     * The declared Excel type is STRING, but convertToJavaData also handles NUMBER cells by
     * switching on the cell's actual type.
     */
    @Override
    public CellDataTypeEnum supportExcelTypeKey() {
        return CellDataTypeEnum.STRING;
    }


    /**
     * 把excel转换过来的值转成java对象
     *
     * @param context
     * @return
     * @throws Exception
     */
    @Override
    public Date convertToJavaData(ReadConverterContext<?> context) throws Exception {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between reads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        //启用严格日期格式校验
        sdf.setLenient(false);
        Date dateValue = null;
        switch (context.getReadCellData().getType()) {
            case STRING:
                String convertData = context.getReadCellData().getStringValue();
                if (StringUtils.isNotBlank(convertData)) {
                    // The cell text "无" is read as no date and yields null.
                    if ("无".equals(convertData)) {
                        return null;
                    }
                    String[] dateStr = null;
                    // Everything from the last 日 onward is dropped, so "2023年5月6日 上午" becomes
                    // "2023年5月6". The next line then turns this into "2023.5.6".
                    if (convertData.contains("日")) {
                        convertData = convertData.substring(0, convertData.lastIndexOf("日"));
                    }
                    //年份处理
                    convertData = convertData.replace("年", ".").replace("月", ".");
                    // Only the first separator found is used, checked in the order dot, dash,
                    // slash.
                    if (convertData.contains(".")) {
                        dateStr = convertData.split("\\.");
                    } else if (convertData.contains("-")) {

                        dateStr = convertData.split("-");

                    } else if (convertData.contains("/")) {
                        dateStr = convertData.split("/");
                    }
                    if (dateStr != null) {
                        // With three parts, single-digit months and days are zero-padded. For
                        // example, "2023.5.6" gives "2023" + "05" + "06" = "20230506".
                        if (dateStr.length > 2) {
                            if (dateStr[1].length() == 1) {
                                convertData = dateStr[0] + "0" + dateStr[1];
                            } else {
                                convertData = dateStr[0] + dateStr[1];
                            }
                            // A time after the day is cut off, so a third part of "6 12:30"
                            // becomes "6".
                            dateStr[2] = dateStr[2].trim().split("\\s+")[0];
                            if (dateStr[2].length() == 1) {
                                convertData = convertData + "0" + dateStr[2];
                            } else {
                                convertData = convertData + dateStr[2];
                            }
                        } else if (dateStr.length > 1) {
                            if (dateStr[1].length() == 1) {
                                convertData = dateStr[0] + "0" + dateStr[1] + "01";
                            } else {
                                convertData = dateStr[0] + dateStr[1] + "01";
                            }
                        }
                    }
                    convertData = CheckVerifyUtils.extractNumber(convertData);
                    // Keeps only the first eight characters for the yyyyMMdd parse. A shorter
                    // string makes substring throw StringIndexOutOfBoundsException.
                    convertData = convertData.substring(0, 8);
                    dateValue = sdf.parse(convertData);
                }
                break;
            case NUMBER:
                BigDecimal bigDay = context.getReadCellData().getNumberValue();

                String strDay = bigDay.toString();
                // A numeric cell with a real fractional part is read as year.month, so 2023.5
                // becomes "20230501". A value ending in ".0", such as 20230506.0, is left whole.
                if (strDay != null && strDay.contains(".") && !strDay.endsWith(".0")) {
                    String[] dateStr = strDay.split("\\.");
                    String strData = null;
                    if (dateStr.length > 2) {
                        if (dateStr[1].length() == 1) {
                            strData = dateStr[0] + "0" + dateStr[1];
                        } else {
                            strData = dateStr[0] + dateStr[1];
                        }
                        if (dateStr[2].length() == 1) {
                            strData = strData + "0" + dateStr[2];
                        } else {
                            strData = strData + dateStr[2];
                        }
                    } else if (dateStr.length > 1) {
                        if (dateStr[1].length() == 1) {
                            strData = dateStr[0] + "0" + dateStr[1] + "01";
                        } else {
                            strData = dateStr[0] + dateStr[1] + "01";
                        }
                    }
                    if (strData != null) {
                        bigDay = new BigDecimal(strData);
                    }
                }
                // intValue drops any remaining fraction before the digit count is checked.
                int intDay = bigDay.intValue();

                // A five-digit value is treated as an Excel serial day number.
                if (String.valueOf(intDay).length() == 5) {
                    //按excel序列时间处理
                    Calendar calendar = new GregorianCalendar(1900, 0, -1);
                    Date d2 = calendar.getTime();
                    dateValue = DateUtils.addDays(d2, intDay);
                } else {
                    // Any other digit count is parsed strictly as yyyyMMdd, for example 20230506.
                    // A value that does not fit, such as 202305, throws ParseException.
                    dateValue = sdf.parse(String.valueOf(intDay));
                }

                break;
            // Cell types other than STRING and NUMBER leave the result null.
            default:
                break;
        }
        return dateValue;
    }

    /**
     * 把java对象转成excel对象
     *
     * @param context
     * @return
     */
    @Override
    public WriteCellData<?> convertToExcelData(WriteConverterContext<Date> context) {
        // The date is written as text in yyyy-MM-dd form through the project's DateUtils.
        return new WriteCellData<>(com.telvirel.personalmatters.common.util.DateUtils.format(context.getValue(), "yyyy-MM-dd"));
    }
}
