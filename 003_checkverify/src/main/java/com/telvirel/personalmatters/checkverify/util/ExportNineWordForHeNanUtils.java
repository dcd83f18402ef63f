/*
 * Fills merge fields of an Aspose Words template with values from a map, and chooses how to write
 * each value from its runtime type. Strings are written as they are. Lists are written item by
 * item, with per-item alignment, bold and red colour. Maps for the fields Seven, EightGP, EightJJ,
 * EightBX and Nine become a two-column table built by contentDataAlignment. Both methods work
 * through one DocumentBuilder whose font, paragraph and cell formatting persist between writes, so
 * each branch sets bold and colour itself before writing. Phrases to make bold are found by
 * splitting the content on literal column text and are marked with a BOLD prefix until they are
 * written.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.aspose.words.Cell;
import com.aspose.words.CellMerge;
import com.aspose.words.CellVerticalAlignment;
import com.aspose.words.CompositeNode;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.LineStyle;
import com.aspose.words.NodeType;
import com.aspose.words.ParagraphAlignment;
import com.aspose.words.Row;
import com.aspose.words.Table;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordBoldDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description ：河南
 **/
public class ExportNineWordForHeNanUtils {

    /**
     * 往word的$(fieldName)字段写入数据
     *
     * @param builder
     * @param dataMap
     * @param fieldName 字段名称 (也是word字段名称)
     */
    public static void writeData(DocumentBuilder builder, Map<String, Object> dataMap, String fieldName) {

        // Any exception thrown while writing, such as a failed cast or an index out of range in
        // the table helper, is printed and swallowed, so the caller continues and the field keeps
        // whatever was written before the failure.
        try {
            // 找到word字段
            if (builder.moveToMergeField(fieldName)) {
                // 数据
                if (dataMap.get(fieldName) instanceof String) {
                    // A String value is written with whatever bold and colour the builder
                    // currently holds; unlike the other branches, this one does not reset bold
                    // first.
                    builder.write((String) dataMap.get(fieldName));
                } else if (dataMap.get(fieldName) instanceof Map) {
                    // The map holds the two column lists under keys built from the field name; for
                    // example, field Seven reads reportSeven and searchSeven. The two merge flags
                    // come from dataMap itself, not from this map.
                    Map<String, List<ExportNineWordDTO>> map = (Map<String, List<ExportNineWordDTO>>) dataMap.get(fieldName);
                    List<ExportNineWordDTO> report = null;
                    List<ExportNineWordDTO> search = null;
                    boolean reportflag = false;
                    boolean searchflag = false;
                    if ("Seven".equals(fieldName)) {
                        // 第七条数据
                        report = map.get("reportSeven");
                        search = map.get("searchSeven");
                        // The flags must be stored as Boolean values under these keys; a missing
                        // key makes the unboxing cast throw, and the outer catch prints the error.
                        reportflag = (boolean) dataMap.get("rSevenFlag");
                        searchflag = (boolean) dataMap.get("sSevenFlag");
                    } else if ("EightGP".equals(fieldName)) {
                        // 第八条数据
                        report = map.get("reportEightGP");
                        search = map.get("searchEightGP");
                        reportflag = (boolean) dataMap.get("rEightGPFlag");
                        searchflag = (boolean) dataMap.get("sEightGPFlag");
                    } else if ("EightJJ".equals(fieldName)) {
                        // 第八条数据
                        report = map.get("reportEightJJ");
                        search = map.get("searchEightJJ");
                        reportflag = (boolean) dataMap.get("rEightJJFlag");
                        searchflag = (boolean) dataMap.get("sEightJJFlag");
                    } else if ("EightBX".equals(fieldName)) {
                        // 第八条数据
                        report = map.get("reportEightBX");
                        search = map.get("searchEightBX");
                        reportflag = (boolean) dataMap.get("rEightBXFlag");
                        searchflag = (boolean) dataMap.get("sEightBXFlag");
                    } else if ("Nine".equals(fieldName)) {
                        // 第九条数据
                        report = map.get("reportNine");
                        search = map.get("searchNine");
                        reportflag = (boolean) dataMap.get("rNineFlag");
                        searchflag = (boolean) dataMap.get("sNineFlag");
                    }

                    // report supplies the left column and search the right one, row by row, and
                    // the two flags decide which columns are merged into one tall cell.
                    contentDataAlignment(builder, report, search, reportflag, searchflag);
                } else if (dataMap.get(fieldName) instanceof List) {
                    // Items that are not ExportNineWordDTO collect here, joined by CRLF, and are
                    // written only after every DTO item. In a mixed list they therefore appear
                    // after the formatted text, wherever they stood in the list.
                    StringBuilder sb = new StringBuilder();
                    for (int k = 0; k < ((List) dataMap.get(fieldName)).size(); k++) {
                        if (((List) dataMap.get(fieldName)).get(k) instanceof ExportNineWordDTO) {
                            ExportNineWordDTO exportNineWordDTO = (ExportNineWordDTO) ((List) dataMap.get(fieldName)).get(k);
                            // 是否局中
                            if (exportNineWordDTO.getCenter()) {
                                builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
                            } else {
                                builder.getParagraphFormat().setAlignment(ParagraphAlignment.LEFT);
                            }
                            // 上下居中
                            if (exportNineWordDTO.getVerticalCenter()) {
                                builder.getCellFormat().setVerticalAlignment(CellVerticalAlignment.CENTER);
                                // Vertical centring also forces horizontal centring, overriding
                                // the getCenter choice above.
                                builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
                            } else {
                                builder.getCellFormat().setVerticalAlignment(CellVerticalAlignment.TOP);
                            }
                            // 是否加粗
                            if (exportNineWordDTO.getBold()) {
                                builder.getFont().setBold(true);
                                // Red is used only when the item is bold, its colour flag is set
                                // and the field name does not contain compare; every other case
                                // writes black.
                                if (StringUtils.isNotEmpty(fieldName) && !fieldName.contains("compare")) {
                                    if (exportNineWordDTO.getColor()) {
                                        builder.getFont().setColor(Color.RED);
                                    } else {
                                        builder.getFont().setColor(Color.BLACK);
                                    }
                                } else {
                                    builder.getFont().setColor(Color.BLACK);
                                }
                            } else {
                                builder.getFont().setBold(false);
                                builder.getFont().setColor(Color.BLACK);
                            }
                            // 需要单独加粗文字
                            if (exportNineWordDTO.getBoldList().size() > 0) {
                                String content = exportNineWordDTO.getContent();
                                for (int i = 0; i < exportNineWordDTO.getBoldList().size(); i++) {
                                    ExportNineWordBoldDTO column = exportNineWordDTO.getBoldList().get(i);
                                    // The column is matched as literal text, and
                                    // the pieces are cut in boldList order. Example: content "A x
                                    // B y C" with columns "x" then "y" and values X and Y gives
                                    // the pieces "A ", "BOLDX", " B ", "BOLDY", " C". When the
                                    // text is written, X and Y are bold and everything else is
                                    // plain.
                                    String[] split = content.split(Pattern.quote(column.getColumn()));
                                    // A column that is missing, appears twice, or ends the content
                                    // (Java drops the trailing empty piece) gives a length other
                                    // than 2. That entry is only printed and skipped, and content
                                    // is not advanced for the next column. If it is the last entry,
                                    // the remaining content is kept.
                                    if (split.length != 2) {
                                        System.out.println(content);
                                        // The unsplit remainder is kept only if earlier entries
                                        // already produced pieces; if no entry matched, the list
                                        // stays empty and the plain content path is used.
                                        if (i == exportNineWordDTO.getBoldList().size() - 1 && exportNineWordDTO.getBoldText().size() > 0) {
                                            exportNineWordDTO.getBoldText().add(content);
                                        }
                                    } else {
                                        exportNineWordDTO.getBoldText().add(split[0]);
                                        // The BOLD prefix tags the replacement value so the writer
                                        // below can tell it from plain text. The matched column
                                        // text itself is never written; its value takes its place.
                                        exportNineWordDTO.getBoldText().add("BOLD" + column.getValue());
                                        if (i == exportNineWordDTO.getBoldList().size() - 1) {
                                            exportNineWordDTO.getBoldText().add(split[1]);
                                        } else {
                                            // Later columns are searched only in the text after
                                            // this match, so boldList must list them in the order
                                            // they appear in the content.
                                            content = split[1];
                                        }
                                    }
                                }
                            }
                            // Example for a three-item list: items 0 and 1 end with a paragraph
                            // break through writeln, and item 2 does not, so no empty paragraph
                            // follows the field. An empty non-last item writes nothing and adds no
                            // break.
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
                                    // Each tagged piece turns bold on and each untagged piece
                                    // turns it off, overriding the item-level bold set above; the
                                    // colour stays as chosen for the item.
                                    if (text.startsWith("BOLD")) {
                                        builder.getFont().setBold(true);
                                        text = text.replace("BOLD", "");
                                    } else {
                                        builder.getFont().setBold(false);
                                    }
                                    // Only the final piece of a non-last item ends with a
                                    // paragraph break; both branches below write inline, so all
                                    // pieces of the last item stay on one line.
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
                    // Bold is cleared so the joined plain items do not inherit bold from the last
                    // DTO written.
                    builder.getFont().setBold(false);
                    builder.write(sb.toString());
                } else {
                    // 普通字符数据
                    builder.getFont().setBold(false);
                    // Any other value, numbers included, is written through String.valueOf; a key
                    // absent from dataMap also reaches this branch and writes the text null.
                    builder.write(String.valueOf(dataMap.get(fieldName)));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a nested table at the builder's position with one row per report entry: the left cell
     * shows report.get(i) and the right cell search.get(i), so search needs at least as many
     * entries as report. Each cell goes through the same steps: alignment, font, fixed width and
     * borders, then plain or piecewise text. After all rows are ended, the flags vertically merge
     * the left column, the right column, both or neither. Exceptions propagate to the catch in
     * writeData.
     */
    private static void contentDataAlignment(DocumentBuilder builder, List<ExportNineWordDTO> report, List<ExportNineWordDTO> search, boolean reportflag, boolean searchflag) throws Exception {
        // Start building the table.
        Table table = builder.startTable();

        // Remove the vertical padding of the enclosing cell when the table is nested.
        CompositeNode parentNode = table.getParentNode();
        // Zeroing the top and bottom padding of the enclosing template cell lets the nested table
        // fill it with no extra vertical space; a table placed outside a cell skips this step.
        if (NodeType.CELL == parentNode.getNodeType()) {
            Cell parentCell = (Cell) parentNode;
            parentCell.getCellFormat().setTopPadding(0.00);
            parentCell.getCellFormat().setBottomPadding(0.00);
        }
        ExportNineWordDTO tbExportNineWordDTO;
        ExportNineWordDTO fkExportNineWordDTO;
        // The row count is driven by report.size(), so search entries beyond that count are never
        // written.
        for (int i = 0; i < report.size(); i++) {
            tbExportNineWordDTO = report.get(i);
            fkExportNineWordDTO = search.get(i);
            // 设置单元格样式，一个表格包括多个cell，本表格结构包括两个cell
            Cell cell = builder.insertCell();
            // 是否居中
            if (tbExportNineWordDTO.getCenter()) {
                builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
            } else {
                builder.getParagraphFormat().setAlignment(ParagraphAlignment.LEFT);
            }
            // 上下居中
            if (tbExportNineWordDTO.getVerticalCenter()) {
                builder.getCellFormat().setVerticalAlignment(CellVerticalAlignment.CENTER);
                builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
            } else {
                builder.getCellFormat().setVerticalAlignment(CellVerticalAlignment.TOP);
            }
            // 是否加粗
            if (tbExportNineWordDTO.getTransparent()) {
                // 文字透明
                builder.getFont().setColor(Color.WHITE);
            } else if (tbExportNineWordDTO.getBold()) {
                // A transparent entry gets white text and keeps the bold state left from earlier
                // writes, because its branch leaves bold untouched; otherwise bold and red follow
                // the entry's flags.
                builder.getFont().setBold(true);
                if (tbExportNineWordDTO.getColor()) {
                    builder.getFont().setColor(Color.RED);
                } else {
                    builder.getFont().setColor(Color.BLACK);
                }
            } else {
                builder.getFont().setBold(false);
                builder.getFont().setColor(Color.BLACK);
            }
            // Left cell: 135.35 points wide with every border removed, so the only visible line in
            // a row comes from the right cell's left border.
            cell.getCellFormat().setWidth(135.35);
            cell.getCellFormat().getBorders().setLineStyle(LineStyle.NONE);
            cell.getCellFormat().setTopPadding(0.00);
            cell.getCellFormat().setBottomPadding(0.00);
            // This uses the same literal split as writeData: pieces go into getBoldText in
            // boldList order, a BOLD-tagged value replaces each matched column, and unmatched
            // entries are printed and skipped.
            if (tbExportNineWordDTO.getBoldList().size() > 0) {
                String content = tbExportNineWordDTO.getContent();
                for (int j = 0; j < tbExportNineWordDTO.getBoldList().size(); j++) {
                    ExportNineWordBoldDTO column = tbExportNineWordDTO.getBoldList().get(j);
                    String[] split = content.split(Pattern.quote(column.getColumn()));
                    if (split.length != 2) {
                        System.out.println(content);
                        if (j == tbExportNineWordDTO.getBoldList().size() - 1 && tbExportNineWordDTO.getBoldText().size() > 0) {
                            tbExportNineWordDTO.getBoldText().add(content);
                        }
                    } else {
                        tbExportNineWordDTO.getBoldText().add(split[0]);
                        tbExportNineWordDTO.getBoldText().add("BOLD" + column.getValue());
                        if (j == tbExportNineWordDTO.getBoldList().size() - 1) {
                            tbExportNineWordDTO.getBoldText().add(split[1]);
                        } else {
                            content = split[1];
                        }
                    }
                }
            }
            // Transparent entries always write their plain content and ignore any bold pieces, so
            // the whole text stays white.
            if (tbExportNineWordDTO.getBoldText().size() == 0 || tbExportNineWordDTO.getTransparent()) {
                builder.write(tbExportNineWordDTO.getContent());
            } else {
                for (int n = 0; n < tbExportNineWordDTO.getBoldText().size(); n++) {
                    String text = tbExportNineWordDTO.getBoldText().get(n);
                    if (text.startsWith("BOLD")) {
                        builder.getFont().setBold(true);
                        // Here tagged pieces are bold and red and the rest are plain black,
                        // overriding the entry-level colour chosen above.
                        builder.getFont().setColor(Color.RED);
                        text = text.replace("BOLD", "");
                    } else {
                        builder.getFont().setBold(false);
                        builder.getFont().setColor(Color.BLACK);
                    }
                    builder.write(text);
                }
            }

            // 设置单元格样式，一个表格包括多个cell，本表格结构包括两个cell
            Cell cell1 = builder.insertCell();
            // 是否居中
            if (fkExportNineWordDTO.getCenter()) {
                builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
            } else {
                builder.getParagraphFormat().setAlignment(ParagraphAlignment.LEFT);
            }
            // 上下居中
            if (fkExportNineWordDTO.getVerticalCenter()) {
                builder.getCellFormat().setVerticalAlignment(CellVerticalAlignment.CENTER);
                builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
            } else {
                builder.getCellFormat().setVerticalAlignment(CellVerticalAlignment.TOP);
            }
            // 是否加粗
            if (fkExportNineWordDTO.getTransparent()) {
                // 文字透明
                builder.getFont().setColor(Color.WHITE);
            } else if (fkExportNineWordDTO.getBold()) {
                builder.getFont().setBold(true);
                if (fkExportNineWordDTO.getColor()) {
                    builder.getFont().setColor(Color.RED);
                } else {
                    builder.getFont().setColor(Color.BLACK);
                }
            } else {
                builder.getFont().setBold(false);
                builder.getFont().setColor(Color.BLACK);
            }
            // Right cell: 134.90 points wide, with only a single 0.5 point left border, which
            // draws the divider between the two columns.
            cell1.getCellFormat().setWidth(134.90);
            cell1.getCellFormat().getBorders().getBottom().setLineStyle(LineStyle.NONE);
            cell1.getCellFormat().getBorders().getTop().setLineStyle(LineStyle.NONE);
            cell1.getCellFormat().getBorders().getRight().setLineStyle(LineStyle.NONE);
            cell1.getCellFormat().getBorders().getLeft().setLineStyle(LineStyle.SINGLE);
            cell1.getCellFormat().getBorders().getLeft().setLineWidth(0.5D);
            cell1.getCellFormat().setTopPadding(0.00);
            cell1.getCellFormat().setBottomPadding(0.00);
            if (fkExportNineWordDTO.getBoldList().size() > 0) {
                String content = fkExportNineWordDTO.getContent();
                for (int j = 0; j < fkExportNineWordDTO.getBoldList().size(); j++) {
                    ExportNineWordBoldDTO column = fkExportNineWordDTO.getBoldList().get(j);
                    String[] split = content.split(Pattern.quote(column.getColumn()));
                    if (split.length != 2) {
                        System.out.println(content);
                        if (j == fkExportNineWordDTO.getBoldList().size() - 1 && fkExportNineWordDTO.getBoldText().size() > 0) {
                            fkExportNineWordDTO.getBoldText().add(content);
                        }
                    } else {
                        fkExportNineWordDTO.getBoldText().add(split[0]);
                        fkExportNineWordDTO.getBoldText().add("BOLD" + column.getValue());
                        if (j == fkExportNineWordDTO.getBoldList().size() - 1) {
                            fkExportNineWordDTO.getBoldText().add(split[1]);
                        } else {
                            content = split[1];
                        }
                    }
                }
            }
            // As in the left cell, transparent entries or entries with no pieces write their plain
            // content.
            if (fkExportNineWordDTO.getBoldText().size() == 0 || fkExportNineWordDTO.getTransparent()) {
                builder.write(fkExportNineWordDTO.getContent());
            } else {
                for (int n = 0; n < fkExportNineWordDTO.getBoldText().size(); n++) {
                    String text = fkExportNineWordDTO.getBoldText().get(n);
                    if (text.startsWith("BOLD")) {
                        builder.getFont().setBold(true);
                        builder.getFont().setColor(Color.RED);
                        text = text.replace("BOLD", "");
                    } else {
                        builder.getFont().setBold(false);
                        builder.getFont().setColor(Color.BLACK);
                    }
                    builder.write(text);
                }
            }
            // Ending the row here gives exactly two cells per row, which the merge step below
            // reads as indexes 0 and 1.
            builder.endRow();
        }
        //处理合并单元格
        if (reportflag && searchflag) {
            // Example with three rows and both flags set: the cells in row 0 get FIRST and those
            // in rows 1 and 2 get PREVIOUS, so each column becomes one cell spanning all three
            // rows. With both flags false, no merge is applied.
            for (int r = 0; r < table.getRows().getCount(); r++) {
                Row row = table.getRows().get(r);
                // 设置第一个单元格向下合并
                row.getCells().get(0).getCellFormat().setVerticalMerge(r == 0 ? CellMerge.FIRST : CellMerge.PREVIOUS);
                // 设置第二个单元格向下合并
                row.getCells().get(1).getCellFormat().setVerticalMerge(r == 0 ? CellMerge.FIRST : CellMerge.PREVIOUS);
            }
        } else if (!reportflag && searchflag) {
            // Only the right column is merged here; left cells stay one per row.
            for (int r = 0; r < table.getRows().getCount(); r++) {
                Row row = table.getRows().get(r);
                // 设置第二个单元格向下合并
                row.getCells().get(1).getCellFormat().setVerticalMerge(r == 0 ? CellMerge.FIRST : CellMerge.PREVIOUS);
            }
        } else if (reportflag && !searchflag) {
            // Only the left column is merged here; right cells stay one per row.
            for (int r = 0; r < table.getRows().getCount(); r++) {
                Row row = table.getRows().get(r);
                // 设置第一个单元格向下合并
                row.getCells().get(0).getCellFormat().setVerticalMerge(r == 0 ? CellMerge.FIRST : CellMerge.PREVIOUS);
            }
        }

        // End the table.
        builder.endTable();
    }



}
