package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;

import com.alibaba.excel.EasyExcel;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbKjPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecertificationPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSignPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbZcPojo;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Shared export helpers. Each method writes one spreadsheet per key of the given map, holding only
 * the imported records whose ID card number appears in that key's list.
 */
public abstract class ImportFileSupport implements Serializable {

    /**
     * Writes the insurance records into an 11-column sheet. Every key gets its own new workbook,
     * so records matching several keys are written into each of their files.
     */
    public String exportBXLowerDate(Map<String, List<String>> lowerDateExcelName, List<CheckFbInsurancePojo> importBXList) {

        // Keys come from keySet, so files are written in the map's iteration order. A failure
        // while saving one file does not stop the rest.
        for (String excelNameKey : lowerDateExcelName.keySet()) {
            // 1.创建HSSFWorkbook对象(excel的文档对象)
            HSSFWorkbook wb = new HSSFWorkbook();

            // 2.建立新的sheet对象（excel的表单）
            Sheet sheet = wb.createSheet("保险信息");

            // 3.设置表头（即excel表格的第一行）
            int[] headWidth = {3000, 4500, 3000, 8000, 5000, 8000, 5000, 8000, 10000, 5000, 5000};
            // headWidth and headTitle must keep the same length as the 11 cells written per data
            // row, c0 to c10. Add or remove a column in all three places together.
            String headTitle[] = {"序号", "姓名", "性别", "身份证号", "数据日期", "保险产品全称", "保单号", "保险公司名称", "累计缴纳保费、投资金(元)", "币种", "备注"};
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
            // 4. 写入正文内容
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
            // Row 0 is the header row, so data starts at row 1. i only advances on a match, so the
            // written rows stay contiguous. Column 0 shows the record's own serial number, not i.
            int i = 1;
            List<String> lowerDateList = lowerDateExcelName.get(excelNameKey);
            for (CheckFbInsurancePojo cfs : importBXList) {
                // The lookup is case-sensitive, so list entries must be uppercase. A record
                // matches if either its uppercased ID or the form returned by
                // IdentitycardUtil.getIdCardFifOrEigh is listed. A null ID card throws here,
                // outside the try, and ends the whole export.
                if (lowerDateList.contains(cfs.getIdCard().toUpperCase()) || lowerDateList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfs.getIdCard().toUpperCase()))) {
                    Row row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfs.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfs.getName());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    // Optional fields are written as "" when null, so the cell is still created
                    // with the body style.
                    c2.setCellValue(cfs.getSex() == null ? "" : cfs.getSex());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfs.getIdCard());

                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfs.getDataDate() == null ? "" : cfs.getDataDate());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfs.getInsuranceName() == null ? "" : cfs.getInsuranceName());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfs.getInsuranceCode() == null ? "" : cfs.getInsuranceCode());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfs.getInsuranceCo() == null ? "" : cfs.getInsuranceCo());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfs.getPremium() == null ? "" : cfs.getPremium());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfs.getCurrency() == null ? "" : cfs.getCurrency());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfs.getRemark() == null ? "" : cfs.getRemark());
                    i++;
                }
            }

            // The year is the text between the last 【 and the last 】 in the key. Example: key
            // "a-b-c【y】" gives year "y", folderName "y-a-c【y】" and excelName "BX-a-b". A key
            // without both brackets, or with fewer than three "-" parts, throws here, before the
            // try, and aborts the remaining keys.
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            // BX, HF, GQ, KJ and ZC exports for the same key share this folder. Only the file-name
            // prefix tells them apart.
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "BX-" + nameStr[0] + "-" + nameStr[1];

            // Only the path build and the save are guarded. Errors are printed and the loop moves
            // on to the next key.
            try {
                // 8、创建excel文档
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                // excelName is passed without an extension, unlike the EasyExcel exports below,
                // which give the full file name.
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~" + "导出外交部换发下级单位数据失败！");
            }
        }

        // Returned even when some files failed to save. Failures show up only on the console.
        return "导出成功！";
    }

    /**
     * Same layout rules as exportBXLowerDate, with 14 columns. Every key gets its own workbook and
     * file.
     */
    public String exportHFLowerDate(Map<String, List<String>> lowerDateExcelName, List<CheckFbRecertificationPojo> importHFList) {
        for (String excelNameKey : lowerDateExcelName.keySet()) {
            // 1.创建HSSFWorkbook对象(excel的文档对象)
            HSSFWorkbook wb = new HSSFWorkbook();

            // 2.建立新的sheet对象（excel的表单）
            Sheet sheet = wb.createSheet("外交部换发");

            // 3.设置表头（即excel表格的第一行）
            int[] headWidth = {3000, 4000, 3000, 8000, 6000, 3000, 4000, 6000, 6000, 6000, 6000, 6000, 6000, 5000};
            // Columns 2 and 5 are both titled 性别. Column 2 holds getSex and column 5 holds
            // getEngSex. Keep the titles aligned with cells c0 to c13.
            String headTitle[] = {"序号", "姓名", "性别", "身份证号", "姓名拼音", "性别", "出生日期", "出生地",
                    "新证件号码", "原护照号", "办理日期", "制证日期", "签发机关", "备注"};
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
            // 4. 写入正文内容
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
            int i = 1;
            List<String> lowerDateList = lowerDateExcelName.get(excelNameKey);
            for (CheckFbRecertificationPojo cfr : importHFList) {
                // Same matching rule as the insurance export: the uppercased ID or its
                // getIdCardFifOrEigh form. A null ID card throws outside the try.
                if (lowerDateList.contains(cfr.getIdCard().toUpperCase()) || lowerDateList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfr.getIdCard().toUpperCase()))) {
                    Row row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfr.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfr.getName());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfr.getSex() == null ? "" : cfr.getSex());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfr.getIdCard());

                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfr.getPinyin() == null ? "" : cfr.getPinyin());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfr.getEngSex() == null ? "" : cfr.getEngSex());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfr.getBorn() == null ? "" : cfr.getBorn());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfr.getHomeplace() == null ? "" : cfr.getHomeplace());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfr.getNewIdNum() == null ? "" : cfr.getNewIdNum());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfr.getOrgIdNum() == null ? "" : cfr.getOrgIdNum());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfr.getHandleDate() == null ? "" : cfr.getHandleDate());
                    Cell c11 = row.createCell(11);
                    c11.setCellStyle(style_text);
                    c11.setCellValue(cfr.getCertificationDate() == null ? "" : cfr.getCertificationDate());
                    Cell c12 = row.createCell(12);
                    c12.setCellStyle(style_text);
                    c12.setCellValue(cfr.getIssuedOrgan() == null ? "" : cfr.getIssuedOrgan());
                    Cell c13 = row.createCell(13);
                    c13.setCellStyle(style_text);
                    c13.setCellValue(cfr.getRemark() == null ? "" : cfr.getRemark());
                    i++;
                }
            }

            // Same key parsing as the insurance export. A malformed key throws before the try and
            // stops the remaining keys.
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "HF-" + nameStr[0] + "-" + nameStr[1];

            try {
                // 8、创建excel文档
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~" + "导出外交部换发下级单位数据失败！");
            }
        }

        return "导出成功！";
    }

    /**
     * Same layout rules with 18 columns. Every key gets its own workbook and file.
     */
    public String exportGQLowerDate(Map<String, List<String>> lowerDateExcelName, List<CheckFbSignPojo> importGQList) {
        for (String excelNameKey : lowerDateExcelName.keySet()) {
            // 1.创建HSSFWorkbook对象(excel的文档对象)
            HSSFWorkbook wb = new HSSFWorkbook();

            // 2.建立新的sheet对象（excel的表单）
            Sheet sheet = wb.createSheet("外交部个签");

            // 3.设置表头（即excel表格的第一行）
            int[] headWidth = {3000, 4500, 3000, 8000, 6000, 3000, 6000, 8000, 6000, 6000, 6000, 6000, 6000, 6000, 5000, 6000, 6000, 6000};
            // Columns 2 and 5 are both titled 性别. Column 5 holds getEngSex. The 18 titles and
            // widths must line up with cells c0 to c17.
            String headTitle[] = {"序号", "姓名", "性别", "身份证号", "英文姓名", "性别", "出生日期", "护照号", "国籍", "办理日期", "发证日期", "签证种类", "有效期", "停留期", "次数", "签证纸号", "签发机关", "备注"};
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
            // 4. 写入正文内容
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
            int i = 1;
            List<String> lowerDateList = lowerDateExcelName.get(excelNameKey);
            for (CheckFbSignPojo cfs : importGQList) {
                // Same matching rule as the insurance export. A null ID card throws outside the
                // try.
                if (lowerDateList.contains(cfs.getIdCard().toUpperCase()) || lowerDateList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfs.getIdCard().toUpperCase()))) {
                    Row row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfs.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfs.getName());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfs.getSex() == null ? "" : cfs.getSex());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfs.getIdCard());

                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfs.getEngName() == null ? "" : cfs.getEngName());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfs.getEngSex() == null ? "" : cfs.getEngSex());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfs.getBorn() == null ? "" : cfs.getBorn());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfs.getCardNo() == null ? "" : cfs.getCardNo());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfs.getNationality() == null ? "" : cfs.getNationality());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfs.getHandleDate() == null ? "" : cfs.getHandleDate());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfs.getIssueDate() == null ? "" : cfs.getIssueDate());
                    Cell c11 = row.createCell(11);
                    c11.setCellStyle(style_text);
                    c11.setCellValue(cfs.getVisaType() == null ? "" : cfs.getVisaType());
                    Cell c12 = row.createCell(12);
                    c12.setCellStyle(style_text);
                    c12.setCellValue(cfs.getValidity() == null ? "" : cfs.getValidity());
                    Cell c13 = row.createCell(13);
                    c13.setCellStyle(style_text);
                    c13.setCellValue(cfs.getStay() == null ? "" : cfs.getStay());
                    Cell c14 = row.createCell(14);
                    c14.setCellStyle(style_text);
                    c14.setCellValue(cfs.getTimes() == null ? "" : cfs.getTimes());
                    Cell c15 = row.createCell(15);
                    c15.setCellStyle(style_text);
                    c15.setCellValue(cfs.getVisaPaperNo() == null ? "" : cfs.getVisaPaperNo());
                    Cell c16 = row.createCell(16);
                    c16.setCellStyle(style_text);
                    c16.setCellValue(cfs.getIssuedOrgan() == null ? "" : cfs.getIssuedOrgan());
                    Cell c17 = row.createCell(17);
                    c17.setCellStyle(style_text);
                    c17.setCellValue(cfs.getRemark() == null ? "" : cfs.getRemark());
                    i++;
                }
            }

            // Same key parsing as the insurance export. A malformed key throws before the try and
            // stops the remaining keys.
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "GQ-" + nameStr[0] + "-" + nameStr[1];

            try {
                // 8、创建excel文档
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~" + "导出外交部换发下级单位数据失败！");
            }
        }

        return "导出成功！";
    }

    /**
     * Unlike the POI-based exports, columns and headers here come from the CheckFbKjPojo class
     * given to EasyExcel, so the layout changes with that class.
     */
    public String exportKJLowerDate(Map<String, List<String>> lowerDateExcelName, List<CheckFbKjPojo> importKJList) {
        for (String excelNameKey : lowerDateExcelName.keySet()) {
            List<String> lowerDateList = lowerDateExcelName.get(excelNameKey);
            List<CheckFbKjPojo> list = new ArrayList<CheckFbKjPojo>();
            // 只保留身份证号在下级单位名单中的记录
            for (CheckFbKjPojo pojo : importKJList) {
                // A record is skipped only when neither its uppercased ID nor its
                // getIdCardFifOrEigh form is listed. A null ID card throws outside the try.
                if (!lowerDateList.contains(pojo.getIdCard().toUpperCase()) && !lowerDateList.contains(IdentitycardUtil.getIdCardFifOrEigh(pojo.getIdCard().toUpperCase()))) {
                    continue;
                }
                list.add(pojo);
            }

            // Same key parsing as the insurance export. A malformed key throws before the try and
            // stops the remaining keys.
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "KJ-" + nameStr[0] + "-" + nameStr[1] + ".xls";

            try {
                // 8、创建excel文档
                String filePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                // The target folder must exist before EasyExcel opens the file at this path.
                FileUtils.mkPermittedDirs(filePath);
                EasyExcel.write(filePath + File.separator + excelName, CheckFbKjPojo.class)
                        .registerWriteHandler(EasyExcelUtil.cellStyleStrategy())
                        .sheet("sheet1")
                        .doWrite(list);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~" + "导出财政部会计师事务所信息数据失败！");
            }
        }
        return "导出成功！";
    }

    /**
     * Same as exportKJLowerDate, with columns taken from CheckFbZcPojo.
     */
    public String exportZCLowerDate(Map<String, List<String>> lowerDateExcelName, List<CheckFbZcPojo> importZCList) {
        for (String excelNameKey : lowerDateExcelName.keySet()) {
            List<String> lowerDateList = lowerDateExcelName.get(excelNameKey);
            List<CheckFbZcPojo> list = new ArrayList<CheckFbZcPojo>();
            // 只保留身份证号在下级单位名单中的记录
            for (CheckFbZcPojo pojo : importZCList) {
                // Same matching rule: the uppercased ID or its getIdCardFifOrEigh form. A null ID
                // card throws outside the try.
                if (!lowerDateList.contains(pojo.getIdCard().toUpperCase()) && !lowerDateList.contains(IdentitycardUtil.getIdCardFifOrEigh(pojo.getIdCard().toUpperCase()))) {
                    continue;
                }
                list.add(pojo);
            }

            // Same key parsing as the insurance export. A malformed key throws before the try and
            // stops the remaining keys.
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "ZC-" + nameStr[0] + "-" + nameStr[1] + ".xls";

            try {
                // 8、创建excel文档
                String filePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                // The target folder must exist before EasyExcel opens the file at this path.
                FileUtils.mkPermittedDirs(filePath);
                EasyExcel.write(filePath + File.separator + excelName, CheckFbZcPojo.class)
                        .registerWriteHandler(EasyExcelUtil.cellStyleStrategy())
                        .sheet("sheet1")
                        .doWrite(list);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~" + "导出财政部资产评估机构信息数据失败！");
            }
        }
        return "导出成功！";
    }
}
