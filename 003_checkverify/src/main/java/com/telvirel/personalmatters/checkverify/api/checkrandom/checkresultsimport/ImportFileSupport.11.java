package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbManagePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbProblemPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbStockPojo;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Each export method writes one .xls workbook per key of lowerDataMap. That workbook holds only
 * the records whose ID number is in the key's list, so an empty list still produces a file with
 * just the header.
 */
public abstract class ImportFileSupport implements Serializable {

    /**
     * 导出企业主要管理人员
     *
     * @param lowerDataMap excel名称与该下级单位身份证号列表
     * @param exportGLList 企业主要管理人员数据
     * @param exportMap 导出参数，含colFlag
     * @return 导出结果信息
     */
    public String exportGLLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbManagePojo> exportGLList, Map<String, Object> exportMap) {
        // Unboxing cast: a missing or null "colFlag" entry throws NullPointerException, and a
        // non-Boolean value throws ClassCastException.
        boolean colFlag = (boolean) exportMap.get("colFlag");
        // 获取excel文件名称
        for (String excelNameKey : lowerDataMap.keySet()) {
            // 创建工作簿
            HSSFWorkbook wb = new HSSFWorkbook();
            // 创建子表
            Sheet sheet = wb.createSheet("企业主要管理人员");

            // 表头字段宽度
            int[] headWidth;
            String[] headTitle;

            // 表头标题
            if (colFlag) {
                // Widths and titles must have the same length, 19 here and 16 below, and their
                // order must match the cells written per row.
                headWidth = new int[]{6000, 6000, 6000, 5000, 8000, 6000, 6000, 8000, 6000, 6000, 5000, 4000, 6000, 6000, 6000, 6000, 6000, 6000, 6000};
                headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
                    "统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态",
                    "职务", "任职时间(起始)", "任职时间(结束)", "成立日期", "经营范围", "登记机关", "注销日期",
                    "吊销日期"};
            } else {
                headWidth = new int[]{6000, 6000, 6000, 5000, 8000, 6000, 6000, 8000, 6000, 6000, 5000, 4000, 6000, 6000, 6000, 6000};
                headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称",
                    "注册号", "统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态",
                    "职务", "成立日期", "登记机关", "注销日期", "吊销日期"};
            }
            // 表头样式
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            // 表头
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);

            // 表格样式
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

            // 插入数据           
            Row row;

            // Data starts at row 1, and row 0 is never written here. HSSF sheets hold at most
            // 65536 rows, so createRow throws once i passes that limit.
            int i = 1;
            // The key comes from keySet, but a null list value throws at contains.
            List<String> lowerDataList = lowerDataMap.get(excelNameKey);
            for (CheckFbManagePojo cfm : exportGLList) {
                // A record is kept when its request, upper-cased, is in the list, either as it
                // stands or after conversion by getIdCardFifOrEigh. Upper-casing lets a lowercase
                // letter in the number match, so list entries must be upper case too. A null
                // request throws NullPointerException. A record whose number is in several lists
                // is written to each of those files.
                if (lowerDataList.contains(cfm.getRequest().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfm.getRequest().toUpperCase()))) {
                    row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    // Serial number, request and name are written without the null-to-"" guard
                    // used for the other columns.
                    c0.setCellValue(cfm.getSerialnum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfm.getRequest());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfm.getResult() == null ? "" : cfm.getResult());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfm.getName());
                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfm.getBusinessName() == null ? "" : cfm.getBusinessName());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfm.getRegisterCode() == null ? "" : cfm.getRegisterCode());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfm.getCreditCode() == null ? "" : cfm.getCreditCode());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfm.getBusinessType() == null ? "" : cfm.getBusinessType());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfm.getRegisterCapital() == null ? "" : cfm.getRegisterCapital());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfm.getCurrency() == null ? "" : cfm.getCurrency());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfm.getRegisterType() == null ? "" : cfm.getRegisterType());
                    Cell c11 = row.createCell(11);
                    c11.setCellStyle(style_text);
                    c11.setCellValue(cfm.getPosition() == null ? "" : cfm.getPosition());
                    Cell c12 = row.createCell(12);
                    c12.setCellStyle(style_text);
                    Cell c13 = row.createCell(13);
                    c13.setCellStyle(style_text);
                    Cell c14 = row.createCell(14);
                    c14.setCellStyle(style_text);
                    Cell c15 = row.createCell(15);
                    c15.setCellStyle(style_text);
                    // Columns 12 to 15 change meaning with colFlag. In the 19-column layout they
                    // are start date, end date, established date and operate scope. In the
                    // 16-column layout they are established date, register unit, cancel date and
                    // revoked date. Keep these in step with headTitle.
                    if (colFlag) {
                        Cell c16 = row.createCell(16);
                        c16.setCellStyle(style_text);
                        Cell c17 = row.createCell(17);
                        c17.setCellStyle(style_text);
                        Cell c18 = row.createCell(18);
                        c18.setCellStyle(style_text);

                        c12.setCellValue(cfm.getStartDate() == null ? "" : cfm.getStartDate());
                        c13.setCellValue(cfm.getEndDate() == null ? "" : cfm.getEndDate());
                        c14.setCellValue(cfm.getEstablishedDate() == null ? "" : cfm.getEstablishedDate());
                        c15.setCellValue(cfm.getOperateScope() == null ? "" : cfm.getOperateScope());
                        c16.setCellValue(cfm.getRegisterUnit() == null ? "" : cfm.getRegisterUnit());
                        c17.setCellValue(cfm.getCancelDate() == null ? "" : cfm.getCancelDate());
                        c18.setCellValue(cfm.getRevokedDate() == null ? "" : cfm.getRevokedDate());
                    } else {
                        c12.setCellValue(cfm.getEstablishedDate() == null ? "" : cfm.getEstablishedDate());
                        c13.setCellValue(cfm.getRegisterUnit() == null ? "" : cfm.getRegisterUnit());
                        c14.setCellValue(cfm.getCancelDate() == null ? "" : cfm.getCancelDate());
                        c15.setCellValue(cfm.getRevokedDate() == null ? "" : cfm.getRevokedDate());
                    }
                    // Advanced only for matched records, so data rows stay contiguous.
                    i++;
                }
            }

            // 处理文件夹名称和文件名
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            // The key must hold a 【…】 pair and at least two "-" separators, or the line above or
            // the lines below throw. For key "A-B-C【Y】": year = "Y", nameStr = ["A", "B", "C【Y】"],
            // folder = "Y-A-C【Y】", file = "GL-A-B". The bracket text stays inside nameStr[2].
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "GL-" + nameStr[0] + "-" + nameStr[1];
            // 将数据写入excel文档
            try {
                // A failed write is only printed. The loop goes on to the next key, and the method
                // still reports success.
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {

                // Failure is reported by file name only; the caller learns nothing from the return
                // value.
                e.printStackTrace();
                System.out.println(excelName + "~~~导出企业主要管理人员下级单位数据失败！");
            }
        }

        // Returned even when some or all files failed to write.
        return "导出成功！";
    }

    /**
     * 导出公安部问题
     *
     * @param lowerDataMap excel名称与该下级单位身份证号列表
     * @param exportWTList 公安部问题数据
     * @return 导出结果信息
     */
    public String exportWTLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbProblemPojo> exportWTList) {
        // 获取excel文件名称
        for (String excelNameKey : lowerDataMap.keySet()) {
            // 创建工作簿
            HSSFWorkbook wb = new HSSFWorkbook();
            // 创建子表
            Sheet sheet = wb.createSheet("公安部问题");

            // 表头字段宽度
            int[] headWidth = {5000, 3000, 4000, 3000, 5000, 8000, 7000, 3000, 6000, 5000, 8000};
            // 表头标题
            String[] headTitle = {"文件编号", "序号", "姓名", "性别", "出生日期", "18位身份证号码", "15位身份证号码", "性别位", "身份证号码位数", "性别位校验", "身份证号码位数校验"};
            // 表头样式
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            // 表头
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);

            // 表格样式
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

            // 插入数据           
            Row row;

            // Data starts at row 1; the header is set up by generateHead above.
            int i = 1;
            List<String> lowerDataList = lowerDataMap.get(excelNameKey);
            for (CheckFbProblemPojo cfp : exportWTList) {
                // The 18-digit number is the match key; a null value throws before the null guard
                // at column 5 is reached.
                if (lowerDataList.contains(cfp.getIdCard18().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfp.getIdCard18().toUpperCase()))) {
                    row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfp.getFileNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfp.getSerialNum());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfp.getName());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfp.getSex() == null ? "" : cfp.getSex());
                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfp.getBorn() == null ? "" : cfp.getBorn());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfp.getIdCard18() == null ? "" : cfp.getIdCard18());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfp.getIdCard15() == null ? "" : cfp.getIdCard15());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfp.getSexSign() == null ? "" : cfp.getSexSign());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfp.getNumDigits() == null ? "" : cfp.getNumDigits());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfp.getSexCheck() == null ? "" : cfp.getSexCheck());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfp.getDigitsCheck() == null ? "" : cfp.getDigitsCheck());
                    i++;
                }
            }

            // 处理文件夹名称和文件名
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            // Same key format as the management export; the file prefix here is "WT-".
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "WT-" + nameStr[0] + "-" + nameStr[1];
            // 将数据写入excel文档
            try {
                // Same error handling as the other exports: failures are printed and skipped.
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {

                e.printStackTrace();
                System.out.println(excelName + "~~~导出公安部问题下级单位数据失败！");
            }
        }

        // Returned regardless of write failures.
        return "导出成功！";
    }

    /**
     * 导出投资者证券信息查询
     *
     * @param lowerDataMap excel名称与该下级单位身份证号列表
     * @param exportGPList 投资者证券信息数据
     * @return 导出结果信息
     */
    public String exportGPLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbStockPojo> exportGPList) {
        // 获取excel文件名称
        for (String excelNameKey : lowerDataMap.keySet()) {
            // 创建工作簿
            HSSFWorkbook wb = new HSSFWorkbook();
            // 创建子表
            Sheet sheet = wb.createSheet("投资者证券信息查询");

            // 表头字段宽度
            int[] headWidth = {3000, 5000, 4000, 3000, 3000, 4000, 4000, 4000, 5000, 5000};
            // 表头标题
            String[] headTitle = {"序号", "身份证号", "数据日期", "姓名", "证券品种", "证券账户", "证券代码", "证券简称", "持有数量(股/份)", "持有市值(元)"};
            // 表头样式
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            // 表头
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);

            // 表格样式
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

            // 插入数据           
            Row row;

            // Data starts at row 1; the header is set up by generateHead above.
            int i = 1;
            List<String> lowerDataList = lowerDataMap.get(excelNameKey);
            for (CheckFbStockPojo cfs : exportGPList) {
                // A null ID card throws here; the guarded columns below do not cover it.
                if (lowerDataList.contains(cfs.getIdCard().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfs.getIdCard().toUpperCase()))) {
                    row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfs.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfs.getIdCard());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfs.getDataDate() == null ? "" : cfs.getDataDate());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfs.getName() == null ? "" : cfs.getName());
                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfs.getType() == null ? "" : cfs.getType());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfs.getAccount() == null ? "" : cfs.getAccount());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfs.getCode() == null ? "" : cfs.getCode());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfs.getSimple() == null ? "" : cfs.getSimple());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfs.getQuantity() == null ? "" : cfs.getQuantity());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    // A missing market value is written as "0", unlike the other columns, which
                    // fall back to "".
                    c9.setCellValue(cfs.getMarketValue() == null ? "0" : cfs.getMarketValue());
                    i++;
                }
            }

            // 处理文件夹名称和文件名
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            // Same key format as the other exports; the file prefix here is "GP-".
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "GP-" + nameStr[0] + "-" + nameStr[1];
            // 将数据写入excel文档
            try {
                // Same error handling as the other exports: failures are printed and skipped.
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {

                e.printStackTrace();
                System.out.println(excelName + "~~~导出投资者证券信息查询下级单位数据失败！");
            }
        }

        // Returned regardless of write failures.
        return "导出成功！";
    }

}
