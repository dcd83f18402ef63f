package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbShareholderService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base for sheet import handlers; the injected services handle deleting, inserting and feedback
 * updates for the imported data.
 */
public abstract class ImportFileSupport  implements Serializable {

    @Autowired
    private CheckImportService checkImportService;

    @Autowired
    protected CheckProfileManager checkProfileManager;

    @Autowired
    private CheckFbShareholderService checkFbShareholderService;

    /**
     * Imports the shareholder sheet (first sheet only) and returns a message for the user; errors
     * in parsing or saving become a message rather than an exception.
     */
    protected String importGDData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap){
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        Map<String, CheckFbShareholderPojo> noRepeatMap = new HashMap<>();
        List<CheckFbShareholderPojo> exportGDList = new ArrayList<CheckFbShareholderPojo>();
        boolean colFlag = true;
        Map<String, Object> exportMap = new HashMap<>();
        try(Workbook wb = ExcelUtil.getExcelFile(excelPath)){
            Sheet sheet = wb.getSheetAt(0);
            int rowNum = sheet.getLastRowNum();
            int realNum = ExcelUtil.getSheetColumnNum(sheet);
            // An 18-column sheet has no invest date or operate scope columns, so later columns
            // shift left by one. Any other column count is read with the wider layout, up to
            // column 19.
            if (realNum == 18){
                colFlag = false;
            }
            exportMap.put("colFlag", colFlag);
            List<String> delList = new ArrayList<>();
            // Row 0 is the header; getLastRowNum is inclusive, so the last row is read.
            for (int i = 1; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                if (row == null || ExcelUtil.isEmptyRow(row)){
                    continue;
                }
                // An empty serial number cell ends the whole sheet, while fully blank rows above
                // are only skipped.
                if (ExcelUtil.isEmptyCell(row.getCell(0))){
                    break;
                }
                String idCard = "";
                // Rows without an ID card are ignored entirely: nothing is deleted, stored or
                // exported for them.
                if(!ExcelUtil.isEmptyCell(row.getCell(1))){
                    idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1)).toUpperCase();
                    List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                    // Matched fids are queued for deletion even when the name cell is empty and
                    // the row itself is not stored.
                    delList.addAll(fidList);
                    if (!ExcelUtil.isEmptyCell(row.getCell(3))){//姓名不为空
                        String registerCapital = null;
                        // Amount cells that cannot be read become null instead of failing the
                        // import; thousands separators are stripped, so "1,200.5" is stored as
                        // "1200.5".
                        try {
                            registerCapital = StringUtils.trimToNull(ExcelUtil.getCellDoubleValue(row.getCell(8)).replace(",",""));
                        }catch (Exception e){
                            registerCapital = null;
                        }
                        String personalCapital = null;
                        try {
                            personalCapital = StringUtils.trimToNull(ExcelUtil.getCellDoubleValue(row.getCell(10)).replace(",",""));
                        }catch (Exception e){
                            personalCapital = null;
                        }

                        String proportion = null;
                        try {
                            proportion = StringUtils.trimToNull(ExcelUtil.getCellDoubleValue(row.getCell(12)).replace(",",""));
                        }catch (Exception e){
                            proportion = null;
                        }

                        String name = ExcelUtil.getCellValueTrimAll(row.getCell(3));
                        // One sheet row yields one record per matched fid; with no match only the
                        // export copy below is kept.
                        if (fidList != null && fidList.size() > 0){
                            for (String fid : fidList){
                                CheckFbShareholderPojo cfs = new CheckFbShareholderPojo();
                                cfs.setId(GuidUtil.get());
                                cfs.setFid(fid);
                                cfs.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                                // The stored request goes through get18Ic, while matching above
                                // used the trimmed, uppercased cell value.
                                cfs.setRequest(IdentitycardUtil.get18Ic(idCard));
                                cfs.setResult(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
                                cfs.setName(name);
                                cfs.setBusinessName(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
                                cfs.setRegisterCode(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
                                cfs.setCreditCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                                cfs.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
                                cfs.setRegisterCapital(registerCapital);
                                cfs.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
                                cfs.setPersonalCapital(personalCapital);
                                cfs.setPersonalCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
                                cfs.setProportion(proportion);
                                if (colFlag){
                                    cfs.setInvestDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(13)), "yyyy-MM-dd"));
                                    cfs.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(14)));
                                    cfs.setEstablishedDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(15)), "yyyy-MM-dd"));
                                    cfs.setOperateScope(ExcelUtil.getCellValueTrimAll(row.getCell(16)));
                                    cfs.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(17)));
                                    cfs.setCancelDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(18)), "yyyy-MM-dd"));
                                    cfs.setRevokedDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(19)), "yyyy-MM-dd"));
                                    cfs.setApprovalDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(18)), "yyyy-MM-dd"));
                                }else {
                                    cfs.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
                                    cfs.setEstablishedDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(14)), "yyyy-MM-dd"));
                                    cfs.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(15)));
                                    cfs.setCancelDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(16)), "yyyy-MM-dd"));
                                    cfs.setRevokedDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(17)), "yyyy-MM-dd"));
                                    cfs.setApprovalDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(16)), "yyyy-MM-dd"));
                                }
                                cfs.setSource(excelName);
                                cfs.setCheckType(checkType);
                                cfs.setIsThis("1");
                                cfs.setCreateBy(user.getOrgId());
                                cfs.setCreateDate(new Date());
                                // Records with the same fid, name, request, business name and
                                // register code collapse into one, and the later row wins.
                                noRepeatMap.put(cfs.getFid() + "-" + cfs.getName() + "-" + cfs.getRequest() + "-" + cfs.getBusinessName() + "-" + cfs.getRegisterCode(), cfs);
                            }
                        }
                        //导出下级数据时需要的原始单元格内容
                        CheckFbShareholderPojo cfs = new CheckFbShareholderPojo();
                        // Unlike the stored records, these keep the cell text as exported, without
                        // date formatting or comma stripping.
                        cfs.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
                        cfs.setRequest(ExcelUtil.getExportCellValue(row.getCell(1)));
                        cfs.setResult(ExcelUtil.getExportCellValue(row.getCell(2)));
                        cfs.setName(ExcelUtil.getExportCellValue(row.getCell(3)));
                        cfs.setBusinessName(ExcelUtil.getExportCellValue(row.getCell(4)));
                        cfs.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(5)));
                        cfs.setCreditCode(ExcelUtil.getExportCellValue(row.getCell(6)));
                        cfs.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(7)));
                        cfs.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(8)));
                        cfs.setCurrency(ExcelUtil.getExportCellValue(row.getCell(9)));
                        cfs.setPersonalCapital(ExcelUtil.getExportCellValue(row.getCell(10)));
                        cfs.setPersonalCurrency(ExcelUtil.getExportCellValue(row.getCell(11)));
                        cfs.setProportion(ExcelUtil.getExportCellValue(row.getCell(12)));
                        if (colFlag){
                            cfs.setInvestDate(ExcelUtil.getExportCellValue(row.getCell(13)));
                            cfs.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(14)));
                            cfs.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(15)));
                            cfs.setOperateScope(ExcelUtil.getExportCellValue(row.getCell(16)));
                            cfs.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(17)));
                            cfs.setCancelDate(ExcelUtil.getExportCellValue(row.getCell(18)));
                            cfs.setRevokedDate(ExcelUtil.getExportCellValue(row.getCell(19)));
                            cfs.setApprovalDate(ExcelUtil.getExportCellValue(row.getCell(18)));
                        }else {
                            cfs.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(13)));
                            cfs.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(14)));
                            cfs.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(15)));
                            cfs.setCancelDate(ExcelUtil.getExportCellValue(row.getCell(16)));
                            cfs.setRevokedDate(ExcelUtil.getExportCellValue(row.getCell(17)));
                            cfs.setApprovalDate(ExcelUtil.getExportCellValue(row.getCell(16)));
                        }
                        // Added for every row with a name, whether or not any fid matched.
                        exportGDList.add(cfs);
                    }
                }
            }
            if (delList.size() > 0){
                // Several rows can match the same fid, so the list is made distinct before
                // deleting. The delete runs before any insert.
                checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()),basicMap);
            }
            List<CheckFbShareholderPojo> insertList = new ArrayList<>();
            for (String noRepeatKey : noRepeatMap.keySet()) {
                insertList.add(noRepeatMap.get(noRepeatKey));
            }
            if (!insertList.isEmpty()) {
                System.out.println("批量导入经商办股东记录：" + insertList.size());
                // Inserts go in chunks of at most 200 records; 450 records become batches of 200,
                // 200 and 50.
                List<List<CheckFbShareholderPojo>> gdList = ListUtils.partition(insertList, 200);
                int i = 1;
                for (List<CheckFbShareholderPojo> gd : gdList) {
                    System.out.println("导入第"+i+"批经商办股东记录：" + gd.size());
                    checkFbShareholderService.insertBatch(gd);
                    i++;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }
        //保存备份文件
        int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        // The lower-level export runs only when that map has keys. It reuses the raw row copies
        // and the column layout flag collected above.
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0){
            exportGDLowerDate(lowerDataMap,exportGDList,exportMap);
        }
        // The feedback record is updated only after a successful import.
        checkImportService.updateCheckFeedback(excelName,"GD",checkType,checkProfileManager);

        return  "导入成功！";
    }

    /**
     * 按表格列数选择对应的导入方法
     * @param excelPath excel路径
     */
    protected String importFCData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap ,List<String> delList,String methodType){
        try(Workbook wb = ExcelUtil.getExcelFile(excelPath)){
            Sheet sheet = wb.getSheetAt(0);
            // The workbook is opened here only to count columns. The chosen import reopens the
            // file from its path after this one is closed.
            int realNum = getColNum(sheet);
            if (realNum == 14) {
                return importFCZJData(excelPath,idCardMap,checkType,lowerDataMap,delList,methodType);
            } else if (realNum == 17) {
                return importFCZRData(excelPath,idCardMap,checkType,lowerDataMap,delList,methodType);
            } else {
                // Any column count other than 14 or 17 is rejected without reading rows.
                return "表格列数不符合要求";
            }
        }catch (Exception e){
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }

    }


}
