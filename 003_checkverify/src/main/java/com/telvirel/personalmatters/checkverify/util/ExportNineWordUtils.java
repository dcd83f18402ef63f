/*
 * Writes a value from a map into a named merge field of an Aspose Words template, choosing the
 * output by the value's runtime type, and builds a bracketed house-nature label from a house
 * record. In a list value, each ExportNineWordDTO item is written with its own alignment and bold
 * setting. Selected phrases are made bold by splitting the content on literal column text, and
 * other items are joined by CRLF and written after the loop. The builder's font and paragraph
 * formatting persist between writes, so each item sets bold explicitly.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.aspose.words.CellVerticalAlignment;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.ParagraphAlignment;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordBoldDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class ExportNineWordUtils {
    /**
     * 往word的$(fieldName)字段写入数据
     *
     * @param builder
     * @param dataMap
     * @param fieldName 字段名称 (也是word字段名称)
     */
    public static void writeData(DocumentBuilder builder, Map<String, Object> dataMap, String fieldName) {

        // Any exception thrown while writing is printed and swallowed, so the caller cannot tell
        // that the field was left incomplete.
        try {
            // 找到word字段
            if (builder.moveToMergeField(fieldName)) {
                // 数据
                if (dataMap.get(fieldName) instanceof String) {
                    builder.write((String) dataMap.get(fieldName));
                } else if (dataMap.get(fieldName) instanceof List) {
                    // Non-DTO items collect here and are written after all DTO items, joined by
                    // CRLF with no break after the last one.
                    StringBuilder sb = new StringBuilder();
                    for (int k = 0; k < ((List) dataMap.get(fieldName)).size(); k++) {
                        if (((List) dataMap.get(fieldName)).get(k) instanceof ExportNineWordDTO) {
                            ExportNineWordDTO exportNineWordDTO = (ExportNineWordDTO) ((List) dataMap.get(fieldName)).get(k);
                            // 是否局中
                            if (exportNineWordDTO.getCenter()) {
                                // Vertical centring below overrides this.
                                builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
                            } else {
                                builder.getParagraphFormat().setAlignment(ParagraphAlignment.LEFT);
                            }
                            // 上下居中
                            if (exportNineWordDTO.getVerticalCenter()) {
                                builder.getCellFormat().setVerticalAlignment(CellVerticalAlignment.CENTER);
                                builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
                            } else {
                                builder.getCellFormat().setVerticalAlignment(CellVerticalAlignment.TOP);
                            }
                            // 是否加粗
                            if (exportNineWordDTO.getBold()) {
                                // No colour is set anywhere in this method, so text keeps whatever
                                // colour the builder currently holds.
                                builder.getFont().setBold(true);
                            } else {
                                builder.getFont().setBold(false);
                            }
                            // 需要单独加粗文字
                            if (exportNineWordDTO.getBoldList().size() > 0) {
                                String content = exportNineWordDTO.getContent();
                                for (int i = 0; i < exportNineWordDTO.getBoldList().size(); i++) {
                                    ExportNineWordBoldDTO column = exportNineWordDTO.getBoldList().get(i);
                                    // The column is matched as literal text. A piece count other than
                                    // 2 prints the content and skips that entry. Example: "A x B"
                                    // with column "x" gives "A ", "BOLD"+value, " B".
                                    String[] split = content.split(Pattern.quote(column.getColumn()));
                                    if (split.length != 2) {
                                        System.out.println(content);
                                        // The unsplit remainder is added only when earlier entries
                                        // produced pieces; if nothing matched at all, the item
                                        // falls back to its plain content below.
                                        if (i == exportNineWordDTO.getBoldList().size() - 1 && exportNineWordDTO.getBoldText().size() > 0) {
                                            exportNineWordDTO.getBoldText().add(content);
                                        }
                                    } else {
                                        exportNineWordDTO.getBoldText().add(split[0]);
                                        exportNineWordDTO.getBoldText().add("BOLD" + column.getValue());
                                        if (i == exportNineWordDTO.getBoldList().size() - 1) {
                                            exportNineWordDTO.getBoldText().add(split[1]);
                                        } else {
                                            // Later columns are searched only after this match, so
                                            // boldList must follow the order of the content.
                                            content = split[1];
                                        }
                                    }
                                }
                            }
                            // Example for two items: item 0 ends with a paragraph break and item 1
                            // does not. An empty non-last item writes nothing and adds no break,
                            // which avoids blank paragraphs.
                            if (exportNineWordDTO.getBoldText().size() == 0) {
                                if (k == ((List) dataMap.get(fieldName)).size() - 1) {
                                    //最后一列
                                    builder.write(exportNineWordDTO.getContent());
                                } else {
                                    if (StringUtils.isNotEmpty(exportNineWordDTO.getContent())) {
                                        builder.writeln(exportNineWordDTO.getContent());
                                    } else {
                                        //getContent为空则不换行
                                        builder.write(exportNineWordDTO.getContent());
                                    }
                                }
                            } else {
                                for (int i = 0; i < exportNineWordDTO.getBoldText().size(); i++) {
                                    String text = exportNineWordDTO.getBoldText().get(i);
                                    // A piece tagged BOLD is written bold with the tag removed;
                                    // untagged pieces are written plain, whatever the item-level
                                    // bold was.
                                    if (text.startsWith("BOLD")) {
                                        builder.getFont().setBold(true);
                                        text = text.replace("BOLD", "");
                                    } else {
                                        builder.getFont().setBold(false);
                                    }
                                    // Only the final piece of a non-last item gets a paragraph
                                    // break; the pieces of the last item are all written inline.
                                    if (k == ((List) dataMap.get(fieldName)).size() - 1) {
                                        if (i == exportNineWordDTO.getBoldText().size() - 1) {
                                            //最后一列最后一个
                                            builder.write(text);
                                        } else {
                                            builder.write(text);
                                        }
                                    } else {
                                        if (i == exportNineWordDTO.getBoldText().size() - 1) {
                                            builder.writeln(text);
                                        } else {
                                            builder.write(text);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (k == ((List) dataMap.get(fieldName)).size() - 1) {
                                sb.append(((List) dataMap.get(fieldName)).get(k));
                            } else {
                                sb.append(((List) dataMap.get(fieldName)).get(k)).append("\r\n");
                            }
                        }
                    }
                    // Bold is cleared so the joined plain items do not inherit it from the last
                    // DTO.
                    builder.getFont().setBold(false);
                    builder.write(sb.toString());
                } else {
                    // 普通字符数据
                    builder.getFont().setBold(false);
                    // A key absent from dataMap also lands here and writes the text null.
                    builder.write(String.valueOf(dataMap.get(fieldName)));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the nature in full-width parentheses, preferring zrNature over nature. The value 其他
     * (other) is replaced by a fixed other-property label, unless zrNature is 其他 and nature holds
     * some other non-blank value. Example: zrNature 其他 with nature X gives （X）, and two blank
     * fields give the empty string. house must not be null.
     */
    public static String getHouseNature(CheckFbHouseDto house) {
        if (StringUtils.isNotBlank(house.getZrNature())) {
            if ("其他".equals(house.getZrNature()) && StringUtils.isNotBlank(house.getNature()) && !"其他".equals(house.getNature())) {
                return "（" + house.getNature() + "）";
            } else if ("其他".equals(house.getZrNature())) {
                return "（其他性质房产）";
            } else {
                return "（" + house.getZrNature() + "）";
            }
        } else if (StringUtils.isNotBlank(house.getNature())) {
            if ("其他".equals(house.getNature())) {
                return "（其他性质房产）";
            } else {
                return "（" + house.getNature() + "）";
            }
        }
        return "";
    }
}
