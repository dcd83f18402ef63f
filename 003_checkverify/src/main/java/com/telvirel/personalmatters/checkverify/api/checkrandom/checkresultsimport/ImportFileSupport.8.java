package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;

import com.alibaba.excel.EasyExcel;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbKjPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSignPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbInsuranceService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbSignService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbKjService;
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
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 *数据导入
 */
public abstract class ImportFileSupport implements Serializable {

    /**
     * The fields are injected by Spring, so subclasses must be Spring beans for these services to
     * be set.
     */
    @Autowired
    private CheckImportService checkImportService;

    @Autowired
    private CheckFbInsuranceService checkFbInsuranceService;

    @Autowired
    private CheckFbSignService checkFbSignService;

    @Autowired
    protected CheckProfileManager checkProfileManager;

    @Autowired
    private CheckFbKjService checkFbKjService;

    /**
     * 导入签证信息反馈数据（GQ）
     * @param excelPath 导入文件路径
     * @param idCardMap 身份证号与企业id的对应关系
     * @param checkType 归属类型
     * @param lowerDataMap 下级数据，不为空时导出下级数据
     * @return 导入结果提示
     */
    public String importGQData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap) {
        // Reads the first sheet, then deletes earlier data with the same file name and type for
        // the matched enterprises. It inserts one visa record per matched enterprise per row,
        // backs up the file, optionally exports lower-level rows and updates the feedback state.
        // On any error it returns a message instead of throwing.
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();

        Map<String, CheckFbSignPojo> noRepeatMap = new HashMap<>();
        List<CheckFbSignPojo> exportGQList = new ArrayList<>();
        try(Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
            Sheet sheet = wb.getSheetAt(0);
            int rowNum = sheet.getLastRowNum();
            List<String> delList = new ArrayList<>();
            // Row 0 is the header. getLastRowNum returns the last row index, not a count, so the
            // loop uses <=.
            for (int i = 1; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                if (row != null && !ExcelUtil.isEmptyRow(row)) {//判断当前行不为null且不空
                    // A blank serial number ends the read and ignores every row after it. Null or
                    // empty rows are only skipped.
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {//序号为空时结束读取
                        break;
                    }
                    String idCard = "";
                    if (!ExcelUtil.isEmptyCell(row.getCell(3))) {//校验身份证号字段不为空
                        // The value is upper-cased before lookup so an ID card with a lowercase
                        // letter still matches the idCardMap keys.
                        idCard = ExcelUtil.getCellValueTrimAll(row.getCell(3)).toUpperCase();
                        List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                        delList.addAll(fidList);
                        // A row is stored and exported only when the name is present and at least
                        // one of columns 4 to 11 holds a value. Columns 12 to 17 alone do not
                        // qualify it.
                        if (!ExcelUtil.isEmptyCell(row.getCell(1)) &&//校验姓名字段不为空
                                (!ExcelUtil.isEmptyCell(row.getCell(4)) || !ExcelUtil.isEmptyCell(row.getCell(5)) || !ExcelUtil.isEmptyCell(row.getCell(6))
                                        || !ExcelUtil.isEmptyCell(row.getCell(7)) || !ExcelUtil.isEmptyCell(row.getCell(8)) || !ExcelUtil.isEmptyCell(row.getCell(9))
                                        || !ExcelUtil.isEmptyCell(row.getCell(10)) || !ExcelUtil.isEmptyCell(row.getCell(11)))) {//校验英文姓名至签证类型字段不全为空
                            String name  = ExcelUtil.getCellValueTrimAll(row.getCell(1));
                            //不报错，导入正常数据
                            if (fidList != null && fidList.size() > 0) {
                                for(String fid : fidList) {
                                    CheckFbSignPojo cfs = new CheckFbSignPojo();
                                    cfs.setId(GuidUtil.get());
                                    cfs.setFid(fid);//企业id
                                    cfs.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));//序号
                                    cfs.setName(name);//中文姓名
                                    cfs.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(2)));//性别
                                    cfs.setIdCard(IdentitycardUtil.get18Ic(idCard));//身份证号
                                    cfs.setEngName(ExcelUtil.getCellValue(row.getCell(4)));//英文姓名
                                    cfs.setEngSex(ExcelUtil.getCellValueTrimAll(row.getCell(5)));//执送人性别-报送
                                    cfs.setBorn(ExcelUtil.getCellValueTrimAll(row.getCell(6)));//出生日期-报送
                                    cfs.setCardNo(ExcelUtil.getCellValueTrimAll(row.getCell(7)));//护照号码
                                    cfs.setNationality(ExcelUtil.getCellValueTrimAll(row.getCell(8)));//国籍
                                    // Dates are stored as yyyy-MM-dd, while the export copy keeps
                                    // the cell text as entered.
                                    cfs.setHandleDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(9)), "yyyy-MM-dd"));//经办日期
                                    cfs.setIssueDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(10)), "yyyy-MM-dd"));//签发日期
                                    cfs.setVisaType(ExcelUtil.getCellValueTrimAll(row.getCell(11)));//签证类型
                                    cfs.setValidity(ExcelUtil.getCellValueTrimAll(row.getCell(12)));//签证有效期
                                    cfs.setStay(ExcelUtil.getCellValueTrimAll(row.getCell(13)));//停留期
                                    cfs.setTimes(ExcelUtil.getCellValueTrimAll(row.getCell(14)));//次数
                                    cfs.setVisaPaperNo(ExcelUtil.getCellValueTrimAll(row.getCell(15)));//签证纸号
                                    cfs.setIssuedOrgan(ExcelUtil.getCellValueTrimAll(row.getCell(16)));//签发机关
                                    cfs.setRemark(ExcelUtil.getCellValueTrimAll(row.getCell(17)));//备注
                                    cfs.setSource(excelName);//反馈源，导入文件的文件名
                                    cfs.setCheckType(checkType);//归属类型（入库类型）
                                    cfs.setIsThis("1");//是否为本次抽查对象
                                    cfs.setCreateBy(user.getOrgId());
                                    cfs.setCreateDate(new Date());
                                    // A later row with the same key overwrites an earlier one, so
                                    // the last occurrence in the sheet wins.
                                    noRepeatMap.put(cfs.getFid() + "-" + cfs.getName() + "-" + cfs.getIdCard() + "-" + cfs.getCardNo() + "-"
                                            + cfs.getNationality() + "-" + cfs.getVisaPaperNo(), cfs);//按企业id、姓名、身份证号、护照号码、国籍、签证纸号去重
                                }
                            }
                            // The export copy is built from the raw cell text whether or not the
                            // ID card matched any enterprise, so unmatched rows still reach the
                            // lower-level export.
                            CheckFbSignPojo cfs = new CheckFbSignPojo();
                            cfs.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));//序号
                            cfs.setName(ExcelUtil.getExportCellValue(row.getCell(1)));//中文姓名
                            cfs.setSex(ExcelUtil.getExportCellValue(row.getCell(2)));//性别
                            cfs.setIdCard(ExcelUtil.getExportCellValue(row.getCell(3)));//身份证号
                            cfs.setEngName(ExcelUtil.getExportCellValue(row.getCell(4)));//英文姓名
                            cfs.setEngSex(ExcelUtil.getExportCellValue(row.getCell(5)));//执送人性别-报送
                            cfs.setBorn(ExcelUtil.getExportCellValue(row.getCell(6)));//出生日期-报送
                            cfs.setCardNo(ExcelUtil.getExportCellValue(row.getCell(7)));//护照号码
                            cfs.setNationality(ExcelUtil.getExportCellValue(row.getCell(8)));//国籍
                            cfs.setHandleDate(ExcelUtil.getExportCellValue(row.getCell(9)));//经办日期
                            cfs.setIssueDate(ExcelUtil.getExportCellValue(row.getCell(10)));//签发日期
                            cfs.setVisaType(ExcelUtil.getExportCellValue(row.getCell(11)));//签证类型
                            cfs.setValidity(ExcelUtil.getExportCellValue(row.getCell(12)));//签证有效期
                            cfs.setStay(ExcelUtil.getExportCellValue(row.getCell(13)));//停留期
                            cfs.setTimes(ExcelUtil.getExportCellValue(row.getCell(14)));//次数
                            cfs.setVisaPaperNo(ExcelUtil.getExportCellValue(row.getCell(15)));//签证纸号
                            cfs.setIssuedOrgan(ExcelUtil.getExportCellValue(row.getCell(16)));//签发机关
                            cfs.setRemark(ExcelUtil.getExportCellValue(row.getCell(17)));//备注
                            exportGQList.add(cfs);
                        }
                    }
                }
            }
            // Deletion runs once, after every row is read and before inserting, so re-importing a
            // file with the same name and type replaces the earlier rows for these enterprises
            // instead of adding to them. distinct() keeps a fid matched by several rows from being
            // passed twice.
            if (delList.size() > 0) {
                //删除同类型同一源的数据
                checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()));
            }
            List<CheckFbSignPojo> insertList = new ArrayList<>();
            // HashMap order is unspecified, so the insert order does not follow the sheet order.
            for (String noRepeatKey : noRepeatMap.keySet()) {
                insertList.add(noRepeatMap.get(noRepeatKey));
            }
            if (!insertList.isEmpty()) {
                // All deduplicated rows go in one call, with no batching here.
                checkFbSignService.insertBatch(insertList);
            }
        } catch (Exception e) {
            // Any failure returns here, so the backup, the lower-level export and the feedback
            // update run only after the read and insert succeed.
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }
        //备份导入的数据报表
        int level = getExcelLevel(excelName);
        // The backup is filed under the level derived from the file name and the current user's
        // org name.
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportGQLowerDate(lowerDataMap, exportGQList);
        }
        // The feedback update is tagged with the type code "GQ" for this import.
        checkImportService.updateCheckFeedback(excelName, "GQ", checkType, checkProfileManager);
        return "导入成功！";
    }

    /**
     * 导入保险信息反馈数据（BX）
     * @param excelPath 导入文件路径
     * @param idCardMap 身份证号与企业id的对应关系
     * @param checkType 归属类型
     * @param lowerDataMap 下级数据，不为空时导出下级数据
     * @param basicMap 删除同源数据时使用的基础参数
     * @return 导入结果提示
     */
    public String importBXData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        // Same flow as the visa import, except that qualification depends on premium, insurance
        // name or insurance code, and a bad premium value reports its row number.
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        Map<String, CheckFbInsurancePojo> noRepeatMap = new HashMap<>();
        List<CheckFbInsurancePojo> exportBXList = new ArrayList<>();
        try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
            Sheet sheet = wb.getSheetAt(0);
            int rowNum = sheet.getLastRowNum();
            List<String> delList = new ArrayList<>();
            for (int i = 1; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                if (row != null && !ExcelUtil.isEmptyRow(row)) {//判断当前行不为null且不空
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {//序号为空时结束读取
                        break;
                    }
                    String idCard = "";
                    if (!ExcelUtil.isEmptyCell(row.getCell(3))) {//校验身份证号字段不为空
                        idCard = ExcelUtil.getCellValueTrimAll(row.getCell(3)).toUpperCase();
                        List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                        // Deletion is keyed by every matched fid, even when the row is later
                        // rejected by the checks below.
                        delList.addAll(fidList);
                        if (!ExcelUtil.isEmptyCell(row.getCell(1)) &&//校验姓名字段不为空
                                (!(Double.parseDouble(ExcelUtil.isEmptyCell(row.getCell(8)) ? "0" : ExcelUtil.getCellValueTrimAll(row.getCell(8))) <= 0) //保费大于0或保险名称、保险代码不全为空
                                        || !ExcelUtil.isEmptyCell(row.getCell(5)) || !ExcelUtil.isEmptyCell(row.getCell(6)))) {
                            String premium;//保费
                            try {
                                premium = ExcelUtil.getCellDoubleValue(row.getCell(8)).replace(",", "");
                                if (premium.length() > 0) {
                                    BigDecimal premiumDec = new BigDecimal(premium);
                                    // The stored premium is getAvg's result at scale 4, not the
                                    // cell value. The export copy below keeps the raw cell text. A
                                    // blank cell stores null, which then appears as "null" in the
                                    // dedupe key.
                                    BigDecimal avg = ConsDataHandler.getAvg(10000, premiumDec, 4);
                                    premium = avg.toPlainString();
                                } else {
                                    premium = null;
                                }
                            }  catch (Exception e) {
                                e.printStackTrace();
                                // This return happens before any delete or insert, so a bad
                                // premium leaves stored data untouched. i is 0-based with the
                                // header at 0, so i + 1 is the row number Excel shows: i = 4
                                // reports row 5.
                                return "第" + (i + 1) + "行累计缴纳保费、投资金（元）导入错误！";
                            }
                            String name  = ExcelUtil.getCellValueTrimAll(row.getCell(1));//中文姓名
                            //不报错，导入正常数据
                            if (fidList != null && fidList.size() > 0) {
                                for(String fid : fidList) {
                                    CheckFbInsurancePojo cfi = new CheckFbInsurancePojo();
                                    cfi.setId(GuidUtil.get());
                                    cfi.setFid(fid);//企业id
                                    cfi.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));//序号
                                    cfi.setName(name);
                                    cfi.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(2)));//性别
                                    cfi.setIdCard(IdentitycardUtil.get18Ic(idCard));//身份证号
                                    cfi.setDataDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(4)), "yyyy-MM-dd"));//截止日期
                                    cfi.setInsuranceName(ExcelUtil.getCellValueTrimAll(row.getCell(5)));//保险名称
                                    cfi.setInsuranceCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));//保险代码
                                    cfi.setInsuranceCo(ExcelUtil.getCellValueTrimAll(row.getCell(7)));//保险公司
                                    cfi.setPremium(premium);//保费
                                    cfi.setCurrency(getCurrency(row.getCell(9)));//币种名称
                                    cfi.setRemark(ExcelUtil.getCellValueTrimAll(row.getCell(10)));//备注
                                    cfi.setSource(excelName);//反馈源，导入文件的文件名
                                    cfi.setCheckType(checkType);//归属类型（入库类型）
                                    cfi.setIsThis("1");//是否为本次抽查对象
                                    cfi.setCreateBy(user.getOrgId());
                                    cfi.setCreateDate(new Date());
                                    noRepeatMap.put(cfi.getFid() + "-" + cfi.getName() + "-" + cfi.getIdCard() + "-" + cfi.getInsuranceName() + "-" + cfi.getInsuranceCode() + "-" + cfi.getPremium(), cfi);//按企业id、姓名、身份证号、保险名称、保险代码、保费去重
                                }
                            }
                            CheckFbInsurancePojo cfi = new CheckFbInsurancePojo();
                            cfi.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));//序号
                            cfi.setName(ExcelUtil.getExportCellValue(row.getCell(1)));//中文姓名
                            cfi.setSex(ExcelUtil.getExportCellValue(row.getCell(2)));//性别
                            cfi.setIdCard(ExcelUtil.getExportCellValue(row.getCell(3)));//身份证号
                            cfi.setDataDate(ExcelUtil.getExportCellValue(row.getCell(4)));//截止日期
                            cfi.setInsuranceName(ExcelUtil.getExportCellValue(row.getCell(5)));//保险名称
                            cfi.setInsuranceCode(ExcelUtil.getExportCellValue(row.getCell(6)));//保险代码
                            cfi.setInsuranceCo(ExcelUtil.getExportCellValue(row.getCell(7)));//保险公司
                            cfi.setPremium(ExcelUtil.getExportCellValue(row.getCell(8)));//保费（元）
                            cfi.setCurrency(ExcelUtil.getExportCellValue(row.getCell(9)));//币种名称
                            cfi.setRemark(ExcelUtil.getExportCellValue(row.getCell(10)));//备注
                            exportBXList.add(cfi);
                        }
                    }
                }
            }
            if (delList.size() > 0) {
                checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);//删除同类型同一源的数据
            }
            List<CheckFbInsurancePojo> insertList = new ArrayList<>();
            for (String noRepeatKey : noRepeatMap.keySet()) {
                insertList.add(noRepeatMap.get(noRepeatKey));
            }
            if (!insertList.isEmpty()) {
                // Inserts in batches of 200, so 450 rows go in as 200, 200 and 50.
                ListUtils.partition(insertList, 200).forEach(list -> {
                    checkFbInsuranceService.insertBatch(list);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }
        //备份导入的数据报表
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportBXLowerDate(lowerDataMap, exportBXList);
        }
        checkImportService.updateCheckFeedback(excelName, "BX", checkType, checkProfileManager);
        return "导入成功！";
    }

    /**
     * 导入KJ反馈数据，仅导入注册会计师标识不为空且不为“否”的记录
     * @param excelPath 导入文件路径
     * @param idCardMap 身份证号与企业id的对应关系
     * @param checkType 归属类型
     * @param lowerDataMap 下级数据，不为空时导出下级数据
     * @param basicMap 删除同源数据时使用的基础参数
     * @return 导入结果提示
     */
    public String importKJData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        // Reads rows through EasyExcel and maps them to CheckFbKjPojo, then follows the same
        // delete, insert, backup, export and feedback steps as the other imports.
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();
        List<String> delList = new ArrayList<>();
        List<CheckFbKjPojo> insertList = new ArrayList<>();
        Map<String, CheckFbKjPojo> noRepeatMap = new HashMap<>();
        // headRowNumber(1) treats the first row as the header, and doReadSync loads the whole
        // first sheet into memory. There is no catch in this method, so a read or insert error
        // propagates to the caller and the steps below are skipped.
        List<CheckFbKjPojo> list = EasyExcel.read(excelPath).head(CheckFbKjPojo.class)
                .headRowNumber(1).sheet().doReadSync();
        List<CheckFbKjPojo> exportList = new ArrayList<>();
        for (CheckFbKjPojo pojo : list) {
            if (StringUtils.isBlank(pojo.getSerialNum())) {
                break;
            }
            String idCard = pojo.getIdCard();
            if (StringUtils.isBlank(idCard)) {
                continue;
            }
            // Only rows whose CPA flag is present and not "否" are imported or exported.
            if (StringUtils.isBlank(pojo.getIsCpa()) || "否".equals(pojo.getIsCpa())) {
                continue;
            } else {
                List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
                delList.addAll(fidList);
                if (fidList != null && fidList.size() > 0) {
                    for (String fid : fidList) {
                        CheckFbKjPojo kj = new CheckFbKjPojo();
                        // A fresh copy is made per fid, so the pojo added to exportList keeps its
                        // original ID card and no fid or id.
                        BeanUtils.copyProperties(pojo, kj);
                        kj.setId(GuidUtil.get());
                        kj.setFid(fid);//企业id
                        kj.setIdCard(IdentitycardUtil.get18Ic(idCard));//身份证号
                        kj.setSource(excelName);
                        kj.setCheckType(checkType);
                        // createBy holds the user id here, while the GQ and BX imports store the
                        // org id.
                        kj.setCreateBy(user.getUserId());
                        kj.setCreateDate(new Date());
                        // The key leaves out fid, so when one ID card maps to several enterprise
                        // ids, only the copy for the last fid in fidList is kept and inserted.
                        noRepeatMap.put(kj.getName() + "-" + kj.getIdCard() + "-" + kj.getBusinessName() + "-" + kj.getCertificateNum() + "-" + kj.getCreditCode(), kj);
                    }
                }
                // Export rows are added whether or not the ID card matched any enterprise.
                exportList.add(pojo);
            }
        }
        if (delList.size() > 0) {
            checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);//删除同类型同一源的数据
        }
        for (String noRepeatKey : noRepeatMap.keySet()) {
            insertList.add(noRepeatMap.get(noRepeatKey));
        }
        if (!insertList.isEmpty()) {
            checkFbKjService.insertBatch(insertList);
        }
        //备份导入的数据报表
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportKJLowerDate(lowerDataMap, exportList);
        }
        checkImportService.updateCheckFeedback(excelName, "KJ", checkType, checkProfileManager);
        return "导入成功！";
    }
    
}
