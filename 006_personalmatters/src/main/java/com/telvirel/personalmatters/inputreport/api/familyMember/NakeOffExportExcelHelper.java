/*
 * Builds a single-sheet HSSF (.xls) workbook of family-member emigration records and hands it to
 * ExcelUtil to be written. export can write a title row and a signature row first. It then always
 * writes a three-row header whose cells are merged across rows and columns, followed by one block
 * of rows per record. Each record fills 48 columns of one row. When a record has more than one
 * relation entry, each further relation gets its own row in columns 22–33, and every other column
 * is merged down over the block. The helpers share only the sheet, the style objects and the
 * running row index passed in by export, so the header methods must run in order on consecutive
 * rows.
 */
package com.telvirel.personalmatters.inputreport.api.familyMember;

import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberPojo;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberRelationPojo;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Holds only static methods and keeps no state between calls, so each export builds a fresh
 * workbook.
 */
public class NakeOffExportExcelHelper {


    /**
     * Writes the title and signature rows, and leaves column 1 visible.
     */
    public static void export(String fyear, String type, List<IFamilyMemberPojo> data, String fileName, String filePath) {
        export(fyear, type, data, fileName, filePath, false, false);
    }

    /**
     * type must parse as an int, because Integer.parseInt throws otherwise; the value "2" switches
     * column 1 from the maintenance state to the reporting unit. When simple is true the two top
     * rows are skipped and the header starts at row 0. hiddenColOne hides column 1. data must not
     * be null.
     */
    public static void export(String fyear, String type, List<IFamilyMemberPojo> data, String fileName, String filePath, boolean simple, boolean hiddenColOne) {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet("配偶、子女已移居国(境)外干部信息表");

        // The data row below writes exactly 48 cells (indexes 0–47), and the header merges
        // hard-code indexes up to 47, so changing this needs matching edits there.
        int maxColumn = 48;
        setColumnWidth(sheet, maxColumn);
        // Index of the next free sheet row; each header step uses lineNum++, and each record
        // advances it by the height of its block.
        int lineNum = 0;
        if (!simple) {
            //年份标题
            HSSFCellStyle styleTop1 = ExcelUtil.generateHeadStyle(wb, (short) 20, "方正小标宋简体", false, "center", "center", "none");
            // Refers to the same style object as styleTop1, so the thin right border set next
            // applies to every cell of the title row, not only the last one.
            HSSFCellStyle styleTop1_bottom = styleTop1;
            styleTop1_bottom.setBorderRight(BorderStyle.THIN);
            HSSFRow row0 = sheet.createRow(lineNum++);
            row0.setHeightInPoints(30);
            // Row 0 is hard-coded here; it matches lineNum only because this branch runs first.
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, maxColumn - 1));

            // Cells are created across the whole merged range so that each one carries the style.
            for (int i = 0; i < maxColumn; i++) {
                HSSFCell tempCell = row0.createCell(i);
                tempCell.setCellStyle(styleTop1);
                if (i == 0) {
                    tempCell.setCellValue(fyear + "年配偶已移居国（境）外的国家工作人员统计明细表");
                    tempCell.setCellStyle(styleTop1);
                } else if (i == maxColumn - 1) {
                    tempCell.setCellStyle(styleTop1_bottom);
                }
            }
            //报告单位
            HSSFCellStyle styleTop2 = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "left", "center", "none");
            HSSFCellStyle styleTop2_bottom = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "left", "center", "none");
            styleTop2_bottom.setBorderRight(BorderStyle.THIN);
            // lineNum++ passes the current row and then advances, so with simple false this row is
            // 1 and the header starts at row 2.
            porcessRow2Title(sheet, maxColumn, styleTop2, styleTop2_bottom, lineNum++);
        }
        //大标题
        HSSFCellStyle styleTop3 = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
        // The three header rows must be consecutive, because porcessRow3Title merges two rows
        // below its own and porcessRow4Title merges into the next row.
        porcessRow3Title(sheet, maxColumn, styleTop3, Integer.parseInt(type), lineNum++);
        //小标题
        porcessRow4Title(sheet, maxColumn, styleTop3, lineNum++);
        //小小标题
        porcessRow5Title(sheet, maxColumn, styleTop3, lineNum++);

        HSSFCellStyle style_data = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
        for (int i = 0; i < data.size(); i++) {
            IFamilyMemberPojo pojo = data.get(i);
            List<IFamilyMemberRelationPojo> relationPojoList = pojo.getRelationPojoList();
            // A null or empty relation list counts as size 0; such a record still gets one row,
            // with blank relation columns.
            int size = CollectionUtils.isNotEmpty(relationPojoList) ? relationPojoList.size() : 0;
            // Extra rows and vertical merges are needed only when there is more than one relation;
            // a single relation fits in the main row.
            boolean flag = size > 1;
            HSSFRow row = sheet.createRow(lineNum);
            row.setHeightInPoints(30);
            // Despite its name this is the column index, advanced once per cell; it reaches 47 at
            // the last cell.
            int rowNum = 0;
            createDataCell(SecurityUtil.getSecurityClassName(pojo.getSecurityClass()), rowNum++, row, style_data); // 密级
            createDataCell(StringUtils.equals(type, "2") ? pojo.getUnitName() : pojo.getState(), rowNum++, row, style_data); //维护状态/填报单位
            createDataCell(pojo.getFyear(), rowNum++, row, style_data); //所属上报年份
            createDataCell(pojo.getYear(), rowNum++, row, style_data); // 向组织报告年份
            // Only "2" maps to discovered; any other value, null included, reads as self-reported.
            createDataCell(StringUtils.equals("2", pojo.getFirstReportType()) ? "被组织发现" : "主动向组织报告", rowNum++, row, style_data);
            // For example, emigrateType "1" with isEmigratedSelf "1" gives "配偶已移居,本人已移居".
            // emigrateType "2" with a blank isEmigratedSelf gives "无配偶且子女均已移居,", and the
            // trailing-comma strip below shortens it. Any non-blank value other than "1" takes
            // that second wording.
            String emiType = "";
            if (StringUtils.isNotBlank(pojo.getEmigrateType())) {
                emiType += StringUtils.equals("1", pojo.getEmigrateType()) ? "配偶已移居," : "无配偶且子女均已移居,";
            }
            if (StringUtils.isNotBlank(pojo.getIsEmigratedSelf())) {
                emiType += StringUtils.equals("1", pojo.getIsEmigratedSelf()) ? "本人已移居" : "";
            }
            if (emiType.endsWith(",")) {
                emiType = emiType.substring(0, emiType.length() - 1);
            }
            createDataCell(emiType, rowNum++, row, style_data);
            createDataCell(pojo.getPost(), rowNum++, row, style_data);
            createDataCell(yesOrNo(pojo.getIsHighlevelTalent()), rowNum++, row, style_data);
            createDataCell(pojo.getReporterName(), rowNum++, row, style_data);
            createDataCell(pojo.getReporterIdcardNo(), rowNum++, row, style_data);
            createDataCell(pojo.getUnit(), rowNum++, row, style_data);
            createDataCell(pojo.getUnitZw(), rowNum++, row, style_data);
            createDataCell(pojo.getUnitType(), rowNum++, row, style_data);
            createDataCell(pojo.getZwccLeader(), rowNum++, row, style_data);
            createDataCell(pojo.getZwcc(), rowNum++, row, style_data);
            createDataCell(pojo.getZhiji(), rowNum++, row, style_data);
            createDataCell(pojo.getZzmm(), rowNum++, row, style_data);
            createDataCell(pojo.getMarryState(), rowNum++, row, style_data);
            createDataCell(pojo.getSpouseName(), rowNum++, row, style_data);
            createDataCell(pojo.getSpouseIdcard(), rowNum++, row, style_data);
            createDataCell(pojo.getSpouseUnitPost(), rowNum++, row, style_data);
            createDataCell(yesOrNo(pojo.getSpouseEmigrated()), rowNum++, row, style_data);
            // Only the first relation goes into the main row (columns 22–33); the others follow in
            // extra rows below.
            IFamilyMemberRelationPojo firstRelation = CollectionUtils.isNotEmpty(relationPojoList) ? relationPojoList.get(0) : null;
            createDataCell(firstRelation != null ? firstRelation.getRelation() : "", rowNum++, row, style_data);
            createDataCell(firstRelation != null ? firstRelation.getFmlymnbrName() : "", rowNum++, row, style_data);
            createDataCell(firstRelation != null ? firstRelation.getMoveCntry() : "", rowNum++, row, style_data);
            createDataCell(firstRelation != null ? firstRelation.getMoveCityWorkUnit() : "", rowNum++, row, style_data);
            createDataCell(firstRelation != null ? firstRelation.getFmlymnbrIdcardNo() : "", rowNum++, row, style_data);
            createDataCell(firstRelation != null ? firstRelation.getMoveType() : "", rowNum++, row, style_data);
            createDataCell(firstRelation != null ? firstRelation.getMoveDate() : "", rowNum++, row, style_data);
            // The give-up type is spread over check-mark columns 29–33; codes 1–4 each tick one of
            // the first four.
            createDataCell(firstRelation != null && StringUtils.equals("1", firstRelation.getGiveUpType()) ? "√" : "", rowNum++, row, style_data);
            createDataCell(firstRelation != null && StringUtils.equals("2", firstRelation.getGiveUpType()) ? "√" : "", rowNum++, row, style_data);
            createDataCell(firstRelation != null && StringUtils.equals("3", firstRelation.getGiveUpType()) ? "√" : "", rowNum++, row, style_data);
            createDataCell(firstRelation != null && StringUtils.equals("4", firstRelation.getGiveUpType()) ? "√" : "", rowNum++, row, style_data);
            String firstQt = "";
            // Code 5 shows the free-text entry in column 33, or a plain tick when that text is
            // blank.
            if (firstRelation != null && StringUtils.equals("5", firstRelation.getGiveUpType())) {
                firstQt = StringUtils.isBlank(firstRelation.getGiveUpEntry()) ? "√" : firstRelation.getGiveUpEntry();
            }
            createDataCell(firstQt, rowNum++, row, style_data);
            createDataCell(pojo.getIsAdjustPost(), rowNum++, row, style_data); // 是否调整岗位开始
            createDataCell(pojo.getNewPostOrUnAdjustReason(), rowNum++, row, style_data);
            createDataCell(pojo.getDealInfo(), rowNum++, row, style_data);
            createDataCell(yesOrNo(pojo.getNakedNow()), rowNum++, row, style_data);
            createDataCell(pojo.getWorkUnit(), rowNum++, row, style_data); // 现工作单位开始
            createDataCell(pojo.getA0192(), rowNum++, row, style_data);
            createDataCell(yesOrNo(pojo.getIsPost3Now()), rowNum++, row, style_data);
            // Exit-type codes 1–5 tick columns 41–45 the same way; any other value leaves all five
            // empty.
            createDataCell(StringUtils.equals("1", pojo.getNakedOffType()) ? "√" : "", rowNum++, row, style_data); // 退出方式开始
            createDataCell(StringUtils.equals("2", pojo.getNakedOffType()) ? "√" : "", rowNum++, row, style_data);
            createDataCell(StringUtils.equals("3", pojo.getNakedOffType()) ? "√" : "", rowNum++, row, style_data);
            createDataCell(StringUtils.equals("4", pojo.getNakedOffType()) ? "√" : "", rowNum++, row, style_data);
            createDataCell(StringUtils.equals("5", pojo.getNakedOffType()) ? "√" : "", rowNum++, row, style_data);
            // A null date gives an empty cell; any other date is formatted with the shared date
            // format from CommonConstants.
            createDataCell(pojo.getNakedOffDate() == null ? "" : CommonConstants.getInstance().getDateFormat().format(pojo.getNakedOffDate()), rowNum++, row, style_data);
            createDataCell(pojo.getRemark(), rowNum++, row, style_data);

            if (flag) {
                // Relation j goes to sheet row lineNum + j, so the block covers rows lineNum to
                // lineNum + size - 1. For example, 3 relations at lineNum 5 fill rows 5, 6 and 7.
                for (int j = 1; j < size; j++) {
                    HSSFRow extraRow = sheet.createRow(lineNum + j);
                    extraRow.setHeightInPoints(30);
                    // All 48 cells get the data style so that borders continue under the merged
                    // regions; only columns 22–33 receive values.
                    for (int k = 0; k < maxColumn; k++) {
                        HSSFCell tempCell = extraRow.createCell(k);
                        tempCell.setCellStyle(style_data);
                        if (k == 22) {
                            tempCell.setCellValue(relationPojoList.get(j).getRelation());
                        } else if (k == 23) {
                            tempCell.setCellValue(relationPojoList.get(j).getFmlymnbrName());
                        } else if (k == 24) {
                            tempCell.setCellValue(relationPojoList.get(j).getMoveCntry());
                        } else if (k == 25) {
                            tempCell.setCellValue(relationPojoList.get(j).getMoveCityWorkUnit());
                        } else if (k == 26) {
                            tempCell.setCellValue(relationPojoList.get(j).getFmlymnbrIdcardNo());
                        } else if (k == 27) {
                            tempCell.setCellValue(relationPojoList.get(j).getMoveType());
                        } else if (k == 28) {
                            tempCell.setCellValue(relationPojoList.get(j).getMoveDate());
                        } else if (k == 29) {
                            tempCell.setCellValue(StringUtils.equals("1", relationPojoList.get(j).getGiveUpType()) ? "√" : "");
                        } else if (k == 30) {
                            tempCell.setCellValue(StringUtils.equals("2", relationPojoList.get(j).getGiveUpType()) ? "√" : "");
                        } else if (k == 31) {
                            tempCell.setCellValue(StringUtils.equals("3", relationPojoList.get(j).getGiveUpType()) ? "√" : "");
                        } else if (k == 32) {
                            tempCell.setCellValue(StringUtils.equals("4", relationPojoList.get(j).getGiveUpType()) ? "√" : "");
                        } else if (k == 33) {
                            String qt = "";
                            if (StringUtils.equals("5", relationPojoList.get(j).getGiveUpType())) {
                                qt = StringUtils.isBlank(relationPojoList.get(j).getGiveUpEntry()) ? "√" : relationPojoList.get(j).getGiveUpEntry();
                            }
                            tempCell.setCellValue(qt);
                        }
                    }
                }
                // Columns 0–21 and 34–47 hold values per record, so each is merged down over the
                // block. Columns 22–33 stay separate because they differ per relation.
                for (int j = 0; j < 22; j++) {
                    sheet.addMergedRegion(new CellRangeAddress(lineNum, lineNum + size - 1, j, j));
                }
                for (int j = 34; j < 48; j++) {
                    sheet.addMergedRegion(new CellRangeAddress(lineNum, lineNum + size - 1, j, j));
                }
            }
            // Skips past the whole block, and size 0 or 1 still takes one row; in the example
            // above, lineNum moves from 5 to 8.
            if (flag) {
                lineNum += size;
            } else {
                lineNum++;
            }
        }
        //隐藏第一列数据
        if (!SecurityUtil.isFBVersion()) {
            sheet.setColumnHidden(0, true);
        }
        if (hiddenColOne) {
            sheet.setColumnHidden(1, true);
        }
        // Hands the finished workbook to ExcelUtil with the target name and path; nothing is
        // returned to the caller.
        ExcelUtil.writeExcel(wb, fileName, filePath);
    }

    /**
     * Maps "1" to 是, any other non-blank value to 否, and null or blank to an empty string, so a
     * missing answer stays empty rather than reading as no.
     */
    public static String yesOrNo(String value) {
        String result = "";
        if (StringUtils.isNotBlank(value)) {
            result = StringUtils.equals("1", value) ? "是" : "否";
        }
        return result;
    }

    public static void setColumnWidth(HSSFSheet sheet, int maxColumn) {
        // Widths are in POI units of 1/256 of a character, so 2560 is ten characters wide; columns
        // with no map entry (26 onward) use this default.
        short defaultWidth = (short) (2560);
        Map<Integer, Short> columnWidths = new HashMap<Integer, Short>() {
            {
                put(0, (short) (2560));
                put(1, (short) (3072));
                put(2, (short) (2560));
                put(3, (short) (3072));
                put(4, (short) (6400));
                put(5, (short) (3072));
                put(6, (short) (6400));
                put(7, (short) (5120));
                put(8, (short) (5120));
                put(9, (short) (4608));
                put(10, (short) (3840));
                put(11, (short) (4608));
                put(12, (short) (4608));
                put(13, (short) (2560));
                put(14, (short) (2048));
                put(15, (short) (2048));
                put(16, (short) (2048));
                put(17, (short) (2560));
                put(18, (short) (3840));
                put(19, (short) (5120));
                put(20, (short) (3072));
                put(21, (short) (2560));
                put(22, (short) (2560));
                put(23, (short) (6400));
                put(24, (short) (6400));
                put(25, (short) (6400));
            }
        };
        // Only indexes below maxColumn are set, so any map entry at or beyond it is ignored.
        for (int i = 0; i < maxColumn; i++) {
            if (columnWidths.get(i) != null) {
                sheet.setColumnWidth(i, columnWidths.get(i));
            } else {
                sheet.setColumnWidth(i, defaultWidth);
            }
        }
    }

    /**
     * rowIndex is used as the column index of the new cell. A null value is written as an empty
     * string, so every cell holds a string.
     */
    public static void createDataCell(String cellValue, int rowIndex, HSSFRow row, HSSFCellStyle style) {
        HSSFCell cell = row.createCell(rowIndex);
        cell.setCellStyle(style);
        cell.setCellValue(cellValue == null ? "" : cellValue);
    }

    /**
     * Writes the signature row, with labels at columns 0, 7 and 40, merged as 0–6, 7–39 and 40 to
     * the last column. The 7–39 range is fixed, so maxColumn must exceed 40 to keep the three
     * merges from overlapping.
     */
    public static void porcessRow2Title(HSSFSheet sheet, int maxColumn, HSSFCellStyle styleTop2, HSSFCellStyle styleTop2_bottom, int rownum) {
        HSSFRow row1 = sheet.createRow(rownum);
        row1.setHeightInPoints(20);
        Map<Integer, String> rowTitles = new HashMap<Integer, String>() {
            {
                put(0, "填表单位（盖章）：");
                put(7, "审核人（签名）：");
                put(40, "填表时间：     年  月  日");
            }
        };

        for (int i = 0; i < maxColumn; i++) {
            HSSFCell tempCell = row1.createCell(i);
            tempCell.setCellStyle(styleTop2);
            if (rowTitles.get(i) != null) {
                tempCell.setCellValue(rowTitles.get(i));
                tempCell.setCellStyle(styleTop2);
            }
            // Only the last cell gets the style with a right border.
            if (i == maxColumn - 1) {
                tempCell.setCellStyle(styleTop2_bottom);
            }
        }
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum, 0, 6));
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum, 7, 39));
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum, 40, maxColumn - 1));
    }


    /**
     * Columns 0, 1, 2, 36 and 47 are merged down three rows so they span the whole header. The
     * group titles at 3, 22, 29 and 37 are merged across this row only. Column 1's title follows
     * type in the same way as the data cell in export.
     */
    public static void porcessRow3Title(HSSFSheet sheet, int maxColumn, HSSFCellStyle styleTop3, int type, int rownum) {
        String title0 = "维护状态";
        if (type == 2) {
            title0 = "填报单位";
        }
        HSSFRow row2 = sheet.createRow(rownum);
        row2.setHeightInPoints(20);
        // Copied into an effectively final variable because the anonymous HashMap initializer
        // below captures it.
        String finalTitle = title0;
        Map<Integer, String> rowTitles = new HashMap<Integer, String>() {
            {
                put(0, "密级");
                put(1, finalTitle);
                put(2, "所属上报年份");
                put(3, "首次向组织报告或被发现配偶已移居时的基本情况");
                put(22, "配偶、子女移居情况");
                put(29, "放弃情况");
                put(36, "因未按时报告配偶移居等受到的处理情况");
                put(37, "是否仍然属于配偶已移居国（境）外人员");
                put(47, "备注");
            }
        };
        for (int i = 0; i < maxColumn; i++) {
            HSSFCell tempCell = row2.createCell(i);
            tempCell.setCellStyle(styleTop3);
            if (rowTitles.get(i) != null) {
                tempCell.setCellValue(rowTitles.get(i));
            }
        }
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum + 2, 0, 0));
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum + 2, 1, 1));
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum + 2, 2, 2));
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum, 3, 21));
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum, 22, 28));
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum, 29, 35));
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum + 2, 36, 36));
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum, 37, 46));
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum + 2, 47, 47));
    }

    /**
     * Most single columns merge down into the third header row, while 18–21 and 34–35 are merged
     * across this row and get their subheadings in porcessRow5Title. Columns 0–2, 36 and 47 are
     * not merged here because porcessRow3Title already covers them.
     */
    public static void porcessRow4Title(HSSFSheet sheet, int maxColumn, HSSFCellStyle styleTop3, int rownum) {
        Map<Integer, String> rowTitles = new HashMap<Integer, String>() {
            {
                put(3, "首次向组织报告或被发现配偶已移居的年份");
                put(4, "主动向组织报告或被组织发现");
                put(5, "移居类型");
                put(6, "是否在中组发〔2014〕6号第三条所列岗位任职");
                put(7, "是否属于海外引进的高层次人才和国家特需高级技术人才");
                put(8, "姓名");
                put(9, "身份证号");
                put(10, "工作单位");
                put(11, "职务");
                put(12, "人员类别");
                put(13, "领导职务层次");
                put(14, "非领导职务层次");
                put(15, "职级");
                put(16, "政治面貌");
                put(17, "婚姻状况");
                put(18, "配偶基本信息");
                put(22, "与本人关系");
                put(23, "移居人姓名");
                put(24, "移居国家(地区)");
                put(25, "现居住城市");
                put(26, "移居证件号码");
                put(27, "移居类别");
                put(28, "移居时间");
                put(29, "主动放弃（已办理注销手续）");
                put(30, "承诺放弃正在办理");
                put(31, "无法放弃但已列为公安机关登记备案人员");
                put(32, "不愿放弃（无需放弃）");
                put(33, "其他");
                put(34, "因不愿放弃，是否已调整岗位");
                put(37, "是/否");
                put(38, "现工作单位");
                put(39, "现任职务");
                put(40, "目前是否在中组发〔2014〕6号第三条所列岗位任职");
                put(41, "已主动放弃");
                put(42, "本人已退休");
                put(43, "本人已辞职");
                put(44, "不再符合配偶已移居国（境）外的条件");
                put(45, "其他");
                put(46, "退出日期");
            }
        };
        HSSFRow row3 = sheet.createRow(rownum);
        row3.setHeightInPoints(20);
        for (int i = 0; i < maxColumn; i++) {
            HSSFCell tempCell = row3.createCell(i);
            tempCell.setCellStyle(styleTop3);
            if (rowTitles.get(i) != null) {
                tempCell.setCellValue(rowTitles.get(i));
            }
            // These ranges leave out 18–21 and 34–35, whose third-row cells hold their own titles,
            // and 0–2, 36 and 47, which already sit inside the three-row merges.
            if ((i >= 3 && i <= 17) || (i >= 22 && i <= 33) || (i >= 37 && i <= 46)) {
                sheet.addMergedRegion(new CellRangeAddress(rownum, rownum + 1, i, i));
            }
        }
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum, 18, 21));
        sheet.addMergedRegion(new CellRangeAddress(rownum, rownum, 34, 35));
    }

    /**
     * This third header row is 60 points tall. Only columns 18–21 and 34–35 get text; the other
     * cells are created so that they carry the header style.
     */
    public static void porcessRow5Title(HSSFSheet sheet, int maxColumn, HSSFCellStyle styleTop3, int rownum) {
        HSSFRow row4 = sheet.createRow(rownum);
        row4.setHeightInPoints(60);
        Map<Integer, String> rowTitles = new HashMap<Integer, String>() {
            {
                put(18, "姓名");
                put(19, "证件号码");
                put(20, "工作单位及职务");
                put(21, "是否在国（境）外");
                put(34, "是/否");
                put(35, "调整后的岗位或未调整原因");
            }
        };
        for (int i = 0; i < maxColumn; i++) {
            HSSFCell tempCell = row4.createCell(i);
            tempCell.setCellStyle(styleTop3);
            if (rowTitles.get(i) != null) {
                tempCell.setCellValue(rowTitles.get(i));
            }
        }
    }

}
