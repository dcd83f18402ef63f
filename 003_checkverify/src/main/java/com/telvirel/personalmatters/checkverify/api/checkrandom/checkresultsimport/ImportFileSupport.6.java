package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;

import cn.hutool.core.collection.CollectionUtil;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbMzPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbProblemPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbProblemService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbMzService;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Shared import logic for the HY and WT sheets. The services are field-injected by Spring, so
 * instances must come from the container.
 */
public abstract class ImportFileSupport implements Serializable {

    @Autowired
    private CheckImportService checkImportService;

    @Autowired
    private CheckFbProblemService checkFbProblemService;

    @Autowired
    protected CheckProfileManager checkProfileManager;

    @Autowired
    private CheckFbMzService checkFbMzService;


    /**
     * 导入婚姻部门数据
     *
     * @param excelPath   excel路径
     * @param idCardMap   存在的身份证数据
     * @param checkType   核查类型
     * @param lowerDataMap 下级数据
     * @return 导入结果信息
     */
    public String importHYData(String excelPath, Map<String, List<String>> idCardMap,
                               String checkType, Map<String, List<String>> lowerDataMap) {
        // This collects per-row date messages. They are returned only when the import as a whole
        // succeeds.
        String msg = "";  // 错误，异常信息
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        List<CheckFbMzPojo> insertMZList = new ArrayList<>(); // 需要入库的数据
        List<CheckFbMzPojo> exportMZList = new ArrayList<>(); // 需要的导出数据
        try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
            Sheet sheet = wb.getSheetAt(0);
            int rowNum = sheet.getLastRowNum();
            List<String> delList = new ArrayList<>();  // 需要删除的数据
            // Row 0 is the header. getLastRowNum is the zero-based index of the last row, hence
            // <=.
            for (int i = 1; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                // 为空的行数据不需要处理
                if(row == null || ExcelUtil.isEmptyRow(row)){
                    continue;
                }
                // 如果到了某一行第一个单元格为空，直接中断终止
                if (ExcelUtil.isEmptyCell(row.getCell(0))) {
                    break;
                }

                String idCard18 = "";
                // 如果身份证号为空直接不要
                if (!ExcelUtil.isEmptyCell(row.getCell(5))) {
                    idCard18 = ExcelUtil.getCellValueTrimAll(row.getCell(5)).toUpperCase();   // 身份证号码
                    // The matched fids go into the delete list before the content check below. A
                    // row whose ID card matches but whose registration time, marital status and
                    // spouse name are all empty still removes existing data for those fids, and
                    // adds no replacement.
                    List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard18);
                    delList.addAll(fidList);

                    // 登记时间、当前婚姻状况、配偶姓名都为空的不用处理
                    if (!ExcelUtil.isEmptyCell(row.getCell(17)) || !ExcelUtil.isEmptyCell(row.getCell(20))
                            || !ExcelUtil.isEmptyCell(row.getCell(9))) {
                        String name = ExcelUtil.getCellValueTrimAll(row.getCell(1));   // 姓名
                        if (fidList != null && fidList.size() > 0) {
                            // One record is made per matching fid, each with its own GUID, so a
                            // single row can be stored several times.
                            for (String fid : fidList) {
                                CheckFbMzPojo cfm = new CheckFbMzPojo();
                                cfm.setId(GuidUtil.get()); //创建新的GUID标识
                                cfm.setFid(fid);
                                cfm.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));     // 序号
                                cfm.setName(name);
                                cfm.setSex(ExcelUtil.getExportCellValue(row.getCell(2))); // 性别
                                cfm.setIdType(ExcelUtil.getExportCellValue(row.getCell(3)));     // 证件种类
                                cfm.setCardType(ExcelUtil.getExportCellValue(row.getCell(4)));   // 证件类别
                                // The stored record goes through get18Ic, while the export copy
                                // below keeps the cell as written.
                                String idCard = IdentitycardUtil.get18Ic(ExcelUtil.getExportCellValue(row.getCell(5))); // 证件号码
                                cfm.setIdCard(idCard);
                                cfm.setBirthDate(ExcelUtil.getExportCellValue(row.getCell(6)));              // 出生日期
                                cfm.setNationality(ExcelUtil.getExportCellValue(row.getCell(7)));            // 国籍
                                cfm.setBefStatus(ExcelUtil.getExportCellValue(row.getCell(8)));              // 登记申请前婚姻状况
                                cfm.setSpouseName(ExcelUtil.getExportCellValue(row.getCell(9)));             // 配偶姓名
                                cfm.setSpouseIdType(ExcelUtil.getExportCellValue(row.getCell(10)));          // 配偶证件种类
                                cfm.setSpouseCardType(ExcelUtil.getExportCellValue(row.getCell(11)));        // 配偶证件类别
                                String spouseIdCard = IdentitycardUtil.get18Ic(ExcelUtil.getExportCellValue(row.getCell(12)));   // 配偶证件号码
                                cfm.setSpouseIdCard(spouseIdCard);
                                cfm.setSpouseBirthDate(ExcelUtil.getExportCellValue(row.getCell(13)));       // 配偶出生日期
                                cfm.setSpouseNationality(ExcelUtil.getExportCellValue(row.getCell(14)));     // 配偶国籍
                                cfm.setSpouseBefStatus(ExcelUtil.getExportCellValue(row.getCell(15)));      // 配偶登记申请前婚姻状况
                                cfm.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(16)));          // 婚姻登记类型
                                // A new formatter is made for each record, and lenient parsing is
                                // switched off further down.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                String registerTime = ExcelUtil.getCellValueTrimAll(row.getCell(17));
                                try {
                                    if (registerTime.length() > 0) {
                                        // The literal "无" is stored as an empty date, with no
                                        // message.
                                        if ("无".equals(registerTime)) {
                                            registerTime = "";
                                        } else {
                                            String[] dateStr = null;
                                            if (registerTime.contains("日")) {
                                                registerTime = registerTime.substring(0, registerTime.lastIndexOf("日"));
                                            }
                                            // This turns the date into digits. "2019年3月5日" is cut
                                            // at the last 日 to "2019年3月5", becomes "2019.3.5",
                                            // splits into 2019, 3 and 5, and is padded to
                                            // "20190305". "2019-3-5" and "2019/03/05" give the
                                            // same result. A dot wins over a dash or slash when
                                            // both appear, and fewer than three parts leave the
                                            // text unchanged.
                                            registerTime = registerTime.replace("年", ".").replace("月", ".");
                                            if (registerTime.contains(".")) {
                                                dateStr = registerTime.split("\\.");
                                            } else if (registerTime.contains("-")) {
                                                dateStr = registerTime.split("-");
                                            } else if (registerTime.contains("/")) {
                                                dateStr = registerTime.split("/");
                                            }
                                            if (dateStr != null && dateStr.length > 2) {
                                                if (dateStr[1].length() == 1) {
                                                    registerTime = dateStr[0] + "0" + dateStr[1];
                                                } else {
                                                    registerTime = dateStr[0] + dateStr[1];
                                                }
                                                if (dateStr[2].length() == 1) {
                                                    registerTime = registerTime + "0" + dateStr[2];
                                                } else {
                                                    registerTime = registerTime + dateStr[2];
                                                }
                                            }
                                            registerTime = CheckVerifyUtils.extractNumber(registerTime);
                                            sdf.setLenient(false);
                                            // Fewer than eight characters here throw and land in
                                            // the catch. With lenient parsing off, an impossible
                                            // day such as 20190231 is rejected the same way.
                                            registerTime = registerTime.substring(0, 8);
                                            Date tradeDate = sdf.parse(registerTime);
                                            registerTime = DateUtils.format(tradeDate, "yyyy-MM-dd");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    registerTime = "1900-01-01";
                                    msg += "第" + (i+1) + "行婚姻登记时间无效，已转为1900-01-01存储！";
                                }
                                cfm.setRegisterDate(registerTime);                                          // 婚（离）姻登记时间
                                cfm.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(18)));         // 当前婚姻登记编号
                                cfm.setRegistry(ExcelUtil.getExportCellValue(row.getCell(19)));             // 登记机关
                                cfm.setMaritalStatus(ExcelUtil.getExportCellValue(row.getCell(20)));        // 当前婚姻状况
                                cfm.setDivorceReason(ExcelUtil.getExportCellValue(row.getCell(21)));        // 离婚原因
                                cfm.setRemark(ExcelUtil.getExportCellValue(row.getCell(22)));               // 备注
                                cfm.setSource(excelName);                                                   // 来源名称
                                cfm.setCheckType(checkType);                                                // 核查批次
                                cfm.setIsThis("1");                                                         // 是否本期数据
                                // The creator field holds the current user's org id.
                                cfm.setCreateBy(user.getOrgId());                                           // 创建人
                                cfm.setCreateDate(new Date());                                              // 创建时间
                                insertMZList.add(cfm);
                            }
                        }

                        // 导出数据
                        CheckFbMzPojo cfm = new CheckFbMzPojo();
                        cfm.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));     // 序号
                        cfm.setName(ExcelUtil.getExportCellValue(row.getCell(1)));          // 姓名
                        cfm.setSex(ExcelUtil.getExportCellValue(row.getCell(2)));     // 性别
                        cfm.setIdType(ExcelUtil.getExportCellValue(row.getCell(3)));     // 证件种类
                        cfm.setCardType(ExcelUtil.getExportCellValue(row.getCell(4)));   // 证件类别
                        cfm.setIdCard(ExcelUtil.getExportCellValue(row.getCell(5)));     // 证件号码
                        cfm.setBirthDate(ExcelUtil.getExportCellValue(row.getCell(6)));              // 出生日期
                        cfm.setNationality(ExcelUtil.getExportCellValue(row.getCell(7)));            // 国籍
                        cfm.setBefStatus(ExcelUtil.getExportCellValue(row.getCell(8)));              // 登记申请前婚姻状况
                        cfm.setSpouseName(ExcelUtil.getExportCellValue(row.getCell(9)));             // 配偶姓名
                        cfm.setSpouseIdType(ExcelUtil.getExportCellValue(row.getCell(10)));          // 配偶证件种类
                        cfm.setSpouseCardType(ExcelUtil.getExportCellValue(row.getCell(11)));        // 配偶证件类别
                        cfm.setSpouseIdCard(ExcelUtil.getExportCellValue(row.getCell(12)));          // 配偶证件号码
                        cfm.setSpouseBirthDate(ExcelUtil.getExportCellValue(row.getCell(13)));       // 配偶出生日期
                        cfm.setSpouseNationality(ExcelUtil.getExportCellValue(row.getCell(14)));     // 配偶国籍
                        cfm.setSpouseBefStatus(ExcelUtil.getExportCellValue(row.getCell(15)));      // 配偶登记申请前婚姻状况
                        cfm.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(16)));          // 婚姻登记类型
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        String registerTime = ExcelUtil.getCellValueTrimAll(row.getCell(17));
                        try {
                            if (registerTime.length() > 0) {
                                if ("无".equals(registerTime)) {
                                    registerTime = "";
                                } else {
                                    String[] dateStr = null;
                                    if (registerTime.contains("日")) {
                                        registerTime = registerTime.substring(0, registerTime.lastIndexOf("日"));
                                    }
                                    registerTime = registerTime.replace("年", ".").replace("月", ".");
                                    if (registerTime.contains(".")) {
                                        dateStr = registerTime.split("\\.");
                                    } else if (registerTime.contains("-")) {
                                        dateStr = registerTime.split("-");
                                    } else if (registerTime.contains("/")) {
                                        dateStr = registerTime.split("/");
                                    }
                                    if (dateStr != null && dateStr.length > 2) {
                                        if (dateStr[1].length() == 1) {
                                            registerTime = dateStr[0] + "0" + dateStr[1];
                                        } else {
                                            registerTime = dateStr[0] + dateStr[1];
                                        }
                                        if (dateStr[2].length() == 1) {
                                            registerTime = registerTime + "0" + dateStr[2];
                                        } else {
                                            registerTime = registerTime + dateStr[2];
                                        }
                                    }
                                    registerTime = CheckVerifyUtils.extractNumber(registerTime);
                                    sdf.setLenient(false);
                                    registerTime = registerTime.substring(0, 8);
                                    Date tradeDate = sdf.parse(registerTime);
                                    registerTime = DateUtils.format(tradeDate, "yyyy-MM-dd");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            registerTime = "1900-01-01";
                            msg += "第" + (i+1) + "行婚姻登记时间无效，已转为1900-01-01存储！";
                        }
                        cfm.setRegisterDate(registerTime);                                          // 婚（离）姻登记时间
                        cfm.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(18)));         // 当前婚姻登记编号
                        cfm.setRegistry(ExcelUtil.getExportCellValue(row.getCell(19)));             // 登记机关
                        cfm.setMaritalStatus(ExcelUtil.getExportCellValue(row.getCell(20)));        // 当前婚姻状况
                        cfm.setDivorceReason(ExcelUtil.getExportCellValue(row.getCell(21)));        // 离婚原因
                        cfm.setRemark(ExcelUtil.getExportCellValue(row.getCell(22)));                  // 备注
                        exportMZList.add(cfm);
                    }
                }
            }
            // 先删除身份证号码相同的已有数据
            if (delList.size() > 0) {
                checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()));
            }

            // 批量添加数据
            if (CollectionUtil.isNotEmpty(insertMZList)) {
                checkFbMzService.insertBatch(insertMZList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }
        // This is reached only when reading and writing succeeded, so a failed import leaves no
        // backup.
        int level = getExcelLevel(excelName);
        // The user is read again here for the org name used by the backup.
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());    // 备份导入的Excel
        // 存在下级数据时导出
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportHYLowerDate(lowerDataMap, exportMZList);
        }
        // The feedback update is tagged "HY" and runs after backup and export.
        checkImportService.updateCheckFeedback(excelName, "HY", checkType, checkProfileManager);
        // 是否有错误信息
        if (msg.length() > 0) {
            return msg;
        }
        return "导入成功！";
    }


    /**
     * 导入JL数据，交由checkProfileManager处理
     *
     * @param excelPath excel路径
     * @param checkType 核查类型
     * @return 导入结果信息
     */
    protected String importJLData(String excelPath, String checkType, Map<String, Object> zjMap,
                                  Map<String, Set<String>> nameAndSexMap, Map<String, Set<String>> lowerNameAndSexMap,
                                  Map<String, List<String>> idCardMap, boolean hasYm) {
        // This delegates to checkProfileManager with the arguments unchanged and returns its
        // result string as is.
        String s = checkProfileManager.importJLData(excelPath, checkType, zjMap, nameAndSexMap, lowerNameAndSexMap, idCardMap, hasYm);
        return s;
    }

    /**
     * 导入WT数据
     *
     * @param excelPath excel路径
     * @param idCardMap 存在的身份证数据
     * @param checkType 核查类型
     * @param lowerDataMap 下级数据
     * @return 导入结果信息
     */
    public String importWTData(String excelPath, Map<String, List<String>> idCardMap,
                               String checkType, Map<String, List<String>> lowerDataMap) {
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        List<CheckFbProblemPojo> insertWTList = new ArrayList<>(); // 需要入库的数据
        List<CheckFbProblemPojo> exportWTList = new ArrayList<>(); // 需要导出的数据
        try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
            Sheet sheet = wb.getSheetAt(0);
            int rowNum = sheet.getLastRowNum();
            List<String> delList = new ArrayList<>();  // 需要删除的数据
            for (int i = 1; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                // 为空的行数据不需要处理
                if(row == null || ExcelUtil.isEmptyRow(row)){
                    continue;
                }
                // 如果到了某一行第二个单元格为空，直接中断终止
                if (ExcelUtil.isEmptyCell(row.getCell(1))) {
                    break;
                }
                String idCard18 = "";
                // 如果身份证号为空直接不要
                if (!ExcelUtil.isEmptyCell(row.getCell(5))) {
                    idCard18 = ExcelUtil.getCellValueTrimAll(row.getCell(5)).toUpperCase();   // 身份证号码
                    List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard18);
                    // As in the HY import, matched fids are queued for deletion even when the name
                    // check below fails, so such rows only remove data.
                    delList.addAll(fidList);

                    // 姓名为空的不用处理
                    if (!ExcelUtil.isEmptyCell(row.getCell(2))) {
                        String name = ExcelUtil.getCellValueTrimAll(row.getCell(2));    // 姓名
                        if (fidList != null && fidList.size() > 0) {
                            for (String fid : fidList) {
                                CheckFbProblemPojo cfp = new CheckFbProblemPojo();
                                cfp.setId(GuidUtil.get());   //创建新的GUID标识
                                cfp.setFid(fid);
                                // Stored fields use trimmed values, while the export copy uses
                                // getExportCellValue.
                                cfp.setFileNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));   // 档案编号
                                cfp.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(1))); // 序号
                                cfp.setName(name);
                                cfp.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(3)));         // 性别
                                cfp.setBorn(ExcelUtil.getCellValueTrimAll(row.getCell(4)));        // 出生日期
                                // This stores the trimmed, upper-cased ID card. The export copy
                                // keeps the raw cell value.
                                cfp.setIdCard18(idCard18);
                                cfp.setIdCard15(ExcelUtil.getCellValueTrimAll(row.getCell(6)));                 // 身份证15
                                cfp.setSexSign(ExcelUtil.getCellValueTrimAll(row.getCell(7)));                 // 性别标识
                                cfp.setNumDigits(ExcelUtil.getCellValueTrimAll(row.getCell(8)));                // 倒数第二位
                                cfp.setSexCheck(ExcelUtil.getCellValueTrimAll(row.getCell(9)));                 // 性别校验
                                cfp.setDigitsCheck(ExcelUtil.getCellValueTrimAll(row.getCell(10)));             // 倒数第二位校验
                                cfp.setSource(excelName);
                                cfp.setCheckType(checkType);
                                cfp.setIsThis("1");
                                cfp.setCreateBy(user.getOrgId());                   // 创建人
                                cfp.setCreateDate(new Date());                      // 创建时间
                                insertWTList.add(cfp);
                            }
                        }

                        // 导出数据
                        CheckFbProblemPojo cfp = new CheckFbProblemPojo();
                        cfp.setFileNum(ExcelUtil.getExportCellValue(row.getCell(0)));   // 档案编号
                        cfp.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(1))); // 序号
                        cfp.setName(ExcelUtil.getExportCellValue(row.getCell(2)));      // 姓名
                        cfp.setSex(ExcelUtil.getExportCellValue(row.getCell(3)));       // 性别
                        cfp.setBorn(ExcelUtil.getExportCellValue(row.getCell(4)));      // 出生日期
                        cfp.setIdCard18(ExcelUtil.getExportCellValue(row.getCell(5)));   // 身份证18
                        cfp.setIdCard15(ExcelUtil.getExportCellValue(row.getCell(6)));   // 身份证15
                        cfp.setSexSign(ExcelUtil.getExportCellValue(row.getCell(7)));    // 性别标识
                        cfp.setNumDigits(ExcelUtil.getExportCellValue(row.getCell(8)));    // 倒数第二位
                        cfp.setSexCheck(ExcelUtil.getExportCellValue(row.getCell(9)));    // 性别校验
                        cfp.setDigitsCheck(ExcelUtil.getExportCellValue(row.getCell(10)));    // 倒数第二位校验
                        exportWTList.add(cfp);
                    }
                }
            }
            // 先删除身份证号码相同的已有数据
            if (delList.size() > 0) {
                checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()));
            }
            // 逐条添加数据
            for (CheckFbProblemPojo cfp : insertWTList) {
                checkFbProblemService.insert(cfp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());    // 备份导入的Excel
        // 存在下级数据时导出
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportWTLowerDate(lowerDataMap, exportWTList);
        }
        // No per-row messages are collected here, so any run that gets this far reports success.
        checkImportService.updateCheckFeedback(excelName, "WT", checkType, checkProfileManager);
        return "导入成功！";
    }

}
