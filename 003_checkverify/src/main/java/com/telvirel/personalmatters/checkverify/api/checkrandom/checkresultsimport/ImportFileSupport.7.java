package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecertificationPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbStockPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbRecertificationService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbStockService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.ListUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 核查录入--Excel导入
 */
public abstract class ImportFileSupport implements Serializable{

    /**
     * Injection happens only when a concrete subclass is managed by Spring.
     */
    @Autowired
    private CheckImportService checkImportService;

    @Autowired
    private CheckFbStockService checkFbStockService; //股票、基金
    @Autowired
    private CheckFbRecertificationService checkFbRecertificationService; //换证

    @Autowired
    protected CheckProfileManager checkProfileManager;

    /**
     * 股票、基金导入
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @param basicMap
     * @return
     */
    public String importGPData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        // The user is read once. The org id goes into createBy on every record.
        final LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        //新导入数据
        List<CheckFbStockPojo> insertList = new ArrayList<>();
        //导出到下一级数据
        List<CheckFbStockPojo> exportGPList = new ArrayList<>();

        // 1.判断是序列号判Excel开始和结束 2.判断Excel身份证是否转换成功并判断该身份证对应的姓名是否存在
        try {//判断是序列号 判断Excel开始和结束 身份证是否转换成功并判断改身份证对应的姓名存不存在
            Workbook wb = ExcelUtil.getExcelFile(excelPath);
            // The inner try closes the workbook before the outer catch turns an exception into a
            // message.
            try{
                Sheet sheet = wb.getSheetAt(0); // excel文件的第一个sheet
                // 最后一行下标 lastRownum
                int rowNum = sheet.getLastRowNum();

                List<String> delList = new ArrayList<>();//需要删除的数据

                // Row 0 is the header. Blank rows are skipped, and the first row with an empty
                // serial number ends the table.
                for (int i = 1; i <= rowNum; i++) {
                    Row row = sheet.getRow(i); // 第i行数据
                    //如果row是空的,不需要读取该行
                    if(row==null || ExcelUtil.isEmptyRow(row)){
                        continue;
                    }
                    //如果序号为空的,表示表格结束
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {
                        break;
                    }
                    //身份证号码
                    String idCard = "";
                    // A row without an ID card in column 1 is neither stored nor exported.
                    if(!ExcelUtil.isEmptyCell(row.getCell(1))){
                        //身份证号码
                        idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1)).toUpperCase();
                    }else {
                        //没数据则跳出本次循环
                        continue;
                    }

                    //验证身份证和姓名校验
                    List<String> fidAndNameList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                    //添加需要删档的fid到delList
                    for (String fidAndName : fidAndNameList) {
                        // Each entry has the form fid-name. The text before the first hyphen is
                        // the fid.
                        delList.add(fidAndName.substring(0, fidAndName.indexOf("-")));//fid
                    }

                    //数据合规验证
                    String quantity = null;
                    String marketValue = null;
                    try{
                        //持有数量
                        quantity = ExcelUtil.getCellDoubleValue(row.getCell(8)).replace(",", "");
                    }catch (Exception e){
                        e.printStackTrace();
                        // Returning here still runs the finally block that closes the workbook.
                        // Nothing has been deleted or inserted yet, so a bad quantity leaves
                        // stored data for this file untouched. The message adds 1 to give the row
                        // number as Excel shows it.
                        return "第"+(i+1)+"行持有数量（股/份）导入错误！";
                    }
                    try{
                        //持有市值（元）
                        marketValue = ExcelUtil.getCellDoubleValue(row.getCell(9)).replace(",", ""); //取小数后四位，金额转大单位
                        // An empty value is stored as null instead of a number, so the field stays
                        // blank rather than showing zero.
                        if(marketValue.length()>0) {
                            BigDecimal bg = new BigDecimal(marketValue);
                            marketValue = ConsDataHandler.getAvg(10000, bg, 4).toPlainString(); //计算大单位数值
                        }else {
                            marketValue = null;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        // As with the quantity, a bad market value aborts the whole import before
                        // any database change.
                        return "第"+(i+1)+"行持有市值（元）导入错误！";
                    }

                    // One ID card can match several fids, and each gets its own record with a new
                    // GUID. A row with no match is not stored but is still added to the export
                    // list.
                    if(fidAndNameList!=null && fidAndNameList.size()>0) {
                        for (String fidAndName : fidAndNameList) {
                            CheckFbStockPojo cfs = new CheckFbStockPojo();
                            cfs.setId(GuidUtil.get());
                            cfs.setFid(fidAndName.substring(0, fidAndName.indexOf("-")));//fid
                            cfs.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                            //身份证号码（统一为18位身份证）
                            cfs.setIdCard(IdentitycardUtil.get18Ic(idCard));
                            //数据时间
                            cfs.setDataDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(2)), "yyyy-MM-dd"));
                            //姓名
                            cfs.setName(fidAndName.substring(fidAndName.indexOf("-") + 1));
                            //类型
                            cfs.setType(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
                            //账户名
                            cfs.setAccount(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
                            //委托编码
                            cfs.setCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                            //库存简称
                            cfs.setSimple(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
                            //持有数量（股/份）
                            cfs.setQuantity(quantity);
                            //持有市值（元）
                            cfs.setMarketValue(marketValue); //取小数后四位，金额转大单位

                            //来源文件
                            cfs.setSource(excelName);
                            //核查类型代码
                            cfs.setCheckType(checkType);
                            //是否使用 是
                            cfs.setIsThis("1");
                            //录入人
                            cfs.setCreateBy(user.getOrgId());
                            //录入时间
                            cfs.setCreateDate(new Date());

                            insertList.add(cfs);
                        }
                    }

                    //处理待反馈数据
                    CheckFbStockPojo cfs = new CheckFbStockPojo();
                    //序号
                    cfs.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
                    //身份证号码
                    cfs.setIdCard(ExcelUtil.getExportCellValue(row.getCell(1)));
                    //数据时间
                    cfs.setDataDate(ExcelUtil.getExportCellValue(row.getCell(2)));
                    //姓名
                    cfs.setName(ExcelUtil.getExportCellValue(row.getCell(3)));
                    //类型
                    cfs.setType(ExcelUtil.getExportCellValue(row.getCell(4)));
                    //账户名
                    cfs.setAccount(ExcelUtil.getExportCellValue(row.getCell(5)));
                    //委托编码
                    cfs.setCode(ExcelUtil.getExportCellValue(row.getCell(6)));
                    //库存简称
                    cfs.setSimple(ExcelUtil.getExportCellValue(row.getCell(7)));
                    //持有数量（股/份）
                    cfs.setQuantity(ExcelUtil.getExportCellValue(row.getCell(8)));
                    //持有市值（元）
                    cfs.setMarketValue(ExcelUtil.getExportCellValue(row.getCell(9)));
                    // The export copy keeps the raw cell text from columns 0 to 9 for every row
                    // that got past the ID card check.
                    exportGPList.add(cfs);
                }

                //批量删除重名数据
                if (delList.size() > 0) {
                    // Deletion runs only after every row has parsed. Old records for these fids
                    // under this file and check type are removed before the new ones are inserted.
                    // Duplicates are removed because one fid can match several rows.
                    checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
                }

                //新数据批量入库
                if (!insertList.isEmpty()) {
                    System.out.println("批量导入股票、基金记录："+insertList.size());

                    // Inserts go in batches of 200, so 450 records are written as 200, 200 and 50.
                    List<List<CheckFbStockPojo>> gpList = ListUtils.partition(insertList, 200);
                    int batchNo = 1;
                    for(List<CheckFbStockPojo> gp :gpList){
                        System.out.println("导入第"+batchNo+"批股票、基金记录："+gp.size());
                        checkFbStockService.insertBatch(gp);
                        batchNo++;
                    }

                }

            } finally{
                if(wb!=null){
                    wb.close();
                }
            }
        }catch (Exception e){
            // Any failure lands here, including one from the delete or insert. The backup, export
            // and feedback steps below are then skipped.
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }

        //校验备份数据
        int level = getExcelLevel(excelName);
        // This only runs after a successful import, because every failure path returns above.
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        //从修改的数据中，导出未修改部分
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            // The rows to pass on to the lower level are exported only when there is lower-level
            // data.
            exportGPLowerDate(lowerDataMap, exportGPList);
        }
        //程序处理来源数据变更反馈
        checkImportService.updateCheckFeedback(excelName, "GP", checkType, checkProfileManager);

        return "导入成功！";
    }

    /**
     * 换证导入
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @return
     */
    public String importHFData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap){
        final LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        //新导入数据(fid+名字+身份证号+新证件号+原证件号+办理日期 重复数据只保存一条)
        Map<String, CheckFbRecertificationPojo> noRepeatMap = new HashMap<>();
        //导出到下一级数据
        List<CheckFbRecertificationPojo> exportHFList = new ArrayList<>();

        try {//判断是序列号 判断Excel开始和结束 身份证是否转换成功并判断改身份证对应的姓名存不存在
            Workbook wb = ExcelUtil.getExcelFile(excelPath);
            try{
                Sheet sheet = wb.getSheetAt(0); // excel文件的第一个sheet
                // 最后一行下标 lastRownum
                int rowNum = sheet.getLastRowNum();

                List<String> delList = new ArrayList<>();//需要删除的数据

                // Row 0 is the header. Blank rows are skipped, and an empty serial number in
                // column 0 ends the table.
                for (int i = 1; i <= rowNum; i++) {
                    Row row = sheet.getRow(i); // 第i行数据
                    //如果row是空的,不需要读取该行
                    if(row==null || ExcelUtil.isEmptyRow(row)){
                        continue;
                    }

                    //如果序号为空的,表示表格结束
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {
                        break;
                    }
                    //身份证号码
                    String idCard = "";
                    // In this sheet the ID card is in column 3 and the name is in column 1.
                    if(!ExcelUtil.isEmptyCell(row.getCell(3))){
                        //身份证号码
                        idCard = ExcelUtil.getCellValueTrimAll(row.getCell(3)).toUpperCase();
                    }else {
                        //没数据则跳出本次循环
                        continue;
                    }

                    //验证身份证和姓名校验
                    List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                    //添加需要删档的fid到delList
                    delList.addAll(fidList);

                    //跳过空白无用行
                    if(ExcelUtil.isEmptyCell(row.getCell(1)) || (ExcelUtil.isEmptyCell(row.getCell(4)) && ExcelUtil.isEmptyCell(row.getCell(5))
                            && ExcelUtil.isEmptyCell(row.getCell(6)) && ExcelUtil.isEmptyCell(row.getCell(7))
                            && ExcelUtil.isEmptyCell(row.getCell(8)) && ExcelUtil.isEmptyCell(row.getCell(9))
                            && ExcelUtil.isEmptyCell(row.getCell(10)))){
                        //没数据则跳出本次循环
                        continue;
                    }

                    //姓名
                    String name = ExcelUtil.getCellValueTrimAll(row.getCell(1));

                    // Rows reaching here have a name and at least one value in columns 4 to 10.
                    // The fids of rows skipped just above were already queued for deletion, so
                    // their old records are still removed.
                    if(fidList!=null && fidList.size()>0) {
                        for (String fid : fidList) {
                            CheckFbRecertificationPojo cfr = new CheckFbRecertificationPojo();
                            cfr.setId(GuidUtil.get());
                            //fid
                            cfr.setFid(fid);
                            //序号
                            cfr.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                            //姓名
                            cfr.setName(name);
                            //性别
                            cfr.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
                            //身份证号码（统一为18位身份证）
                            cfr.setIdCard(IdentitycardUtil.get18Ic(idCard));
                            //拼音姓名
                            cfr.setPinyin(ExcelUtil.getCellValue(row.getCell(4)));
                            //英文性别
                            cfr.setEngSex(ExcelUtil.getCellValue(row.getCell(5)));
                            //出生日期
                            cfr.setBorn(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                            //国家或地区
                            cfr.setHomeplace(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
                            //新证件号码
                            cfr.setNewIdNum(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
                            //原证件号码
                            cfr.setOrgIdNum(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
                            //办理日期
                            cfr.setHandleDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(10)), "yyyy-MM-dd"));
                            //换证日期
                            cfr.setCertificationDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(11)), "yyyy-MM-dd"));
                            //签发机关
                            cfr.setIssuedOrgan(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
                            //备注
                            cfr.setRemark(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
                            //来源文件
                            cfr.setSource(excelName);
                            //核查类型代码
                            cfr.setCheckType(checkType);
                            //是否使用
                            cfr.setIsThis("1");
                            //录入人
                            cfr.setCreateBy(user.getOrgId());
                            //录入时间
                            cfr.setCreateDate(new Date());

                            // The key leaves out serial number, sex, certification date, issuing
                            // organ and remark. Rows that differ only in those collapse into one
                            // record, and the later row replaces the earlier one.
                            String key = cfr.getFid() + "-" + cfr.getName() + "-" + cfr.getIdCard() + "-" + cfr.getNewIdNum()
                                    + "-" + cfr.getOrgIdNum() + "-" + cfr.getHandleDate();
                            noRepeatMap.put(key, cfr);//去除重复对象
                        }
                    }

                    //处理待反馈数据
                    CheckFbRecertificationPojo cfr = new CheckFbRecertificationPojo();
                    //序号
                    cfr.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
                    //姓名
                    cfr.setName(ExcelUtil.getExportCellValue(row.getCell(1)));
                    //性别
                    cfr.setSex(ExcelUtil.getExportCellValue(row.getCell(2)));
                    //身份证号码
                    cfr.setIdCard(ExcelUtil.getExportCellValue(row.getCell(3)));
                    //拼音姓名
                    cfr.setPinyin(ExcelUtil.getExportCellValue(row.getCell(4)));
                    //英文性别
                    cfr.setEngSex(ExcelUtil.getExportCellValue(row.getCell(5)));
                    //出生日期
                    cfr.setBorn(ExcelUtil.getExportCellValue(row.getCell(6)));
                    //国家或地区
                    cfr.setHomeplace(ExcelUtil.getExportCellValue(row.getCell(7)));
                    //新证件号码
                    cfr.setNewIdNum(ExcelUtil.getExportCellValue(row.getCell(8)));
                    //原证件号码
                    cfr.setOrgIdNum(ExcelUtil.getExportCellValue(row.getCell(9)));
                    //办理日期
                    cfr.setHandleDate(ExcelUtil.getExportCellValue(row.getCell(10)));
                    //换证日期
                    cfr.setCertificationDate(ExcelUtil.getExportCellValue(row.getCell(11)));
                    //签发机关
                    cfr.setIssuedOrgan(ExcelUtil.getExportCellValue(row.getCell(12)));
                    //备注
                    cfr.setRemark(ExcelUtil.getExportCellValue(row.getCell(13)));
                    // The export copy keeps the raw text of columns 0 to 13 for every row that got
                    // past the blank-data check.
                    exportHFList.add(cfr);
                }

                //批量删除重名数据
                if (delList.size() > 0) {
                    // This call takes no basicMap, unlike the stock and fund import.
                    checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()));
                }

                //新数据批量入库
                List<CheckFbRecertificationPojo> insertList = new ArrayList<>();
                // Records come out in HashMap order, not in Excel row order.
                for(String noRepeatKey :noRepeatMap.keySet()) {
                    insertList.add(noRepeatMap.get(noRepeatKey));
                }

                if (!insertList.isEmpty()) {
                    // All deduplicated records are inserted in a single call, with no splitting
                    // into batches.
                    checkFbRecertificationService.insertBatch(insertList);
                }

            } finally{
                if(wb!=null){
                    wb.close();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }

        //校验备份数据
        int level = getExcelLevel(excelName);
        // The backup and the steps after it run only when the import succeeded.
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        //从修改的数据中，导出未修改部分
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            // The rows to pass on to the lower level are exported only when there is lower-level
            // data.
            exportHFLowerDate(lowerDataMap, exportHFList);
        }
        //程序处理来源数据变更反馈
        checkImportService.updateCheckFeedback(excelName, "HF", checkType, checkProfileManager);

        return "导入成功！";
    }

}
