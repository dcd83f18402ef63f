package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;

import com.alibaba.excel.EasyExcel;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLsPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSbPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSgPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSwPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSxPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbZcPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbLsService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSbService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSgService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSwService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSxService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbZcService;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Shared import steps for the feedback spreadsheets, one method per sheet kind. Each method reads
 * the first sheet, keeps the rows that match a known person, replaces earlier rows for the same
 * file and check type, then saves a backup, exports rows for lower levels and updates the feedback
 * table.
 */
public abstract class ImportFileSupport implements Serializable {

    @Autowired
    private CheckImportService checkImportService;

    @Autowired
    protected CheckProfileManager checkProfileManager;

    @Autowired
    private CheckFbZcService checkFbZcService;
    @Autowired
    private CheckFbLsService checkFbLsService;
    @Autowired
    private CheckFbSwService checkFbSwService;
    @Autowired
    private CheckFbSgService checkFbSgService;
    @Autowired
    private CheckFbSbService checkFbSbService;
    @Autowired
    private CheckFbSxService checkFbSxService;

    /**
     * @Description: 导入ZC类Excel，保存导入信息，导出下级核查信息
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @param basicMap
     * @return java.lang.String
     */
    public String importZCData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();
        List<String> delList = new ArrayList<>();
        List<CheckFbZcPojo> insertList = new ArrayList<>();
        List<CheckFbZcPojo> list = EasyExcel.read(excelPath)
                .head(CheckFbZcPojo.class)
                .headRowNumber(1)
                .sheet().doReadSync();
        List<CheckFbZcPojo> exportList = new ArrayList<>();
        for (CheckFbZcPojo pojo : list) {
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                // The first row with a blank serial number ends the sheet. Any rows below it are
                // ignored even if they hold data, so a blank serial cannot be used to skip a
                // single row.
                break;
            }
            String idCard = pojo.getIdCard();
            if (StringUtils.isBlank(idCard) || StringUtils.isBlank(pojo.getVipCode())) {
                continue;
            }
            // The lookup uses the upper-cased ID card, so a lower-case check letter still matches.
            // One sheet row may match several fids, and each fid gets its own stored copy of the
            // row.
            List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
            delList.addAll(fidList);
            if (fidList != null && fidList.size() > 0) {
                for (String fid : fidList) {
                    CheckFbZcPojo zc = new CheckFbZcPojo();
                    BeanUtils.copyProperties(pojo, zc);
                    // Every copy gets a fresh id after copyProperties. Copies made for different
                    // fids therefore never share a primary key, even though they come from the
                    // same row.
                    zc.setId(GuidUtil.get());
                    zc.setFid(fid);
                    // The stored ID card is normalised with get18Ic from the value as read, not
                    // the upper-cased one used for matching.
                    zc.setIdCard(IdentitycardUtil.get18Ic(idCard));
                    zc.setSource(excelName);
                    zc.setCheckType(checkType);
                    zc.setCreateBy(user.getUserId());
                    zc.setCreateDate(new Date());
                    insertList.add(zc);
                }
            }
            // A row is exported to lower levels even when no fid matched it. Export depends only
            // on the serial and skip checks, not on the lookup.
            exportList.add(pojo);
        }
        if (delList.size() > 0) {
            // Old rows for this file, check type and these fids are deleted before the insert, so
            // importing the same file again replaces rows instead of adding duplicates. The fid
            // list is made distinct because several rows can hit the same fid.
            checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
        }
        if (!insertList.isEmpty()) {
            checkFbZcService.insertBatch(insertList);
        }
        int level = getExcelLevel(excelName);
        // The backup is made only after the database writes have run. If the delete or insert
        // throws, no backup is kept and the feedback table is not updated.
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportZCLowerDate(lowerDataMap, exportList);
        }
        // 更新反馈表
        checkImportService.updateCheckFeedback(excelName, "ZC", checkType, checkProfileManager);
        return "\u5bfc\u5165\u6210\u529f\uff01";
    }

    /**
     * @Description: 导入LS类Excel，保存导入信息，导出下级核查信息
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @param basicMap
     * @return java.lang.String
     */
    public String importLSData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();
        List<String> delList = new ArrayList<>();
        List<CheckFbLsPojo> insertList = new ArrayList<>();
        List<CheckFbLsPojo> list = EasyExcel.read(excelPath)
                .head(CheckFbLsPojo.class)
                .headRowNumber(1)
                .sheet().doReadSync();
        List<CheckFbLsPojo> exportList = new ArrayList<>();
        for (CheckFbLsPojo pojo : list) {
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            String idCard = pojo.getIdCard();
            // Rows whose name equals this fixed marker text are skipped like rows with a blank ID
            // card. The marker has to match exactly, so extra spaces defeat it.
            if (StringUtils.isBlank(idCard) || "\u8be5\u4eba\u5458\u8eab\u4efd\u8bc1\u53f7\u6709\u8bef".equals(pojo.getName())) {
                continue;
            }
            List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
            delList.addAll(fidList);
            if (fidList != null && fidList.size() > 0) {
                for (String fid : fidList) {
                    CheckFbLsPojo ls = new CheckFbLsPojo();
                    BeanUtils.copyProperties(pojo, ls);
                    ls.setId(GuidUtil.get());
                    ls.setFid(fid);
                    ls.setIdCard(IdentitycardUtil.get18Ic(idCard));
                    ls.setSource(excelName);
                    ls.setCheckType(checkType);
                    ls.setCreateBy(user.getUserId());
                    ls.setCreateDate(new Date());
                    insertList.add(ls);
                }
            }
            exportList.add(pojo);
        }
        if (delList.size() > 0) {
            checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
        }
        if (!insertList.isEmpty()) {
            checkFbLsService.insertBatch(insertList);
        }
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportLSLowerDate(lowerDataMap, exportList);
        }
        // 更新反馈表
        checkImportService.updateCheckFeedback(excelName, "LS", checkType, checkProfileManager);
        return "\u5bfc\u5165\u6210\u529f\uff01";
    }

    /**
     * @Description: 导入SW类Excel，保存导入信息，导出下级核查信息
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @param basicMap
     * @return java.lang.String
     */
    public String importSWData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();
        List<String> delList = new ArrayList<>();
        List<CheckFbSwPojo> insertList = new ArrayList<>();
        List<CheckFbSwPojo> list = EasyExcel.read(excelPath)
                .head(CheckFbSwPojo.class)
                .headRowNumber(1)
                .sheet().doReadSync();
        List<CheckFbSwPojo> exportList = new ArrayList<>();
        for (CheckFbSwPojo pojo : list) {
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            String idCard = pojo.getIdCard();
            // A row is kept only when the tax flag is present and differs from this fixed value. A
            // blank flag is treated the same as that value.
            if (StringUtils.isBlank(idCard) || StringUtils.isBlank(pojo.getIsTax()) || "\u5426".equals(pojo.getIsTax())) {
                continue;
            }
            // The raw capital values are read before the pojo is changed below. These locals are
            // the only source of the original numbers once the pojo holds the converted ones.
            Double registerCapital = pojo.getRegisterCapital();
            Double personalCapital = pojo.getPersonalCapital();
            if (registerCapital != null) {
                BigDecimal registerAvg = ConsDataHandler.getAvg(10000, BigDecimal.valueOf(registerCapital.doubleValue()), 4); // 注册资本按10000折算，保留4位
                // The pojo itself is overwritten here, so every stored copy made from it below
                // carries the converted value with 4 decimals.
                pojo.setRegisterCapital(registerAvg.doubleValue());
            }
            if (personalCapital != null) {
                BigDecimal personalAvg = ConsDataHandler.getAvg(10000, BigDecimal.valueOf(personalCapital.doubleValue()), 4); // 个人出资按10000折算，保留4位
                pojo.setPersonalCapital(personalAvg.doubleValue());
            }
            List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
            delList.addAll(fidList);
            if (fidList != null && fidList.size() > 0) {
                for (String fid : fidList) {
                    CheckFbSwPojo sw = new CheckFbSwPojo();
                    BeanUtils.copyProperties(pojo, sw);
                    sw.setId(GuidUtil.get());
                    sw.setFid(fid);
                    sw.setIdCard(IdentitycardUtil.get18Ic(idCard));
                    sw.setSource(excelName);
                    sw.setCheckType(checkType);
                    sw.setCreateBy(user.getUserId());
                    sw.setCreateDate(new Date());
                    insertList.add(sw);
                }
            }
            // The export row is a separate copy, and the two capital fields are put back to the
            // values read from the sheet. Lower levels therefore receive the numbers as they were
            // in the sheet, not the converted ones.
            CheckFbSwPojo exportPojo = new CheckFbSwPojo();
            BeanUtils.copyProperties(pojo, exportPojo);
            // 注册资本和个人出资额请使用源数据
            exportPojo.setRegisterCapital(registerCapital);
            exportPojo.setPersonalCapital(personalCapital);
            exportList.add(exportPojo);
        }
        if (delList.size() > 0) {
            checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
        }
        if (!insertList.isEmpty()) {
            checkFbSwService.insertBatch(insertList);
        }
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportSWLowerDate(lowerDataMap, exportList);
        }
        // 更新反馈表
        checkImportService.updateCheckFeedback(excelName, "SW", checkType, checkProfileManager);
        return "\u5bfc\u5165\u6210\u529f\uff01";
    }

    /**
     * @Description: 导入SG类Excel，保存导入信息，导出下级核查信息，并导入对应的SB类Excel
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @param basicMap
     * @param sbPath
     * @param msgMap       导入提示信息
     */
    public void importSGData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap, String sbPath, Map<String, Object> msgMap) {
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();
        List<String> delList = new ArrayList<>();
        List<CheckFbSgPojo> insertList = new ArrayList<>();
        List<CheckFbSgPojo> list = EasyExcel.read(excelPath)
                .head(CheckFbSgPojo.class)
                .headRowNumber(1)
                .sheet().doReadSync();
        List<CheckFbSgPojo> exportList = new ArrayList<>();
        Map<String, List<String>> sbMap = new HashMap<>();
        for (CheckFbSgPojo pojo : list) {
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            String idCard = pojo.getIdCard();
            if (StringUtils.isBlank(idCard)) {
                continue;
            }
            List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
            delList.addAll(fidList);
            if (fidList != null && fidList.size() > 0) {
                for (String fid : fidList) {
                    CheckFbSgPojo sg = new CheckFbSgPojo();
                    BeanUtils.copyProperties(pojo, sg);
                    sg.setId(GuidUtil.get());
                    sg.setFid(fid);
                    sg.setIdCard(IdentitycardUtil.get18Ic(idCard));
                    sg.setSource(excelName);
                    sg.setCheckType(checkType);
                    sg.setCreateBy(user.getUserId());
                    sg.setCreateDate(new Date());
                    insertList.add(sg);
                    // 按管理人姓名归集fid，供导入SB类数据时匹配
                    if (sbMap.containsKey(sg.getManagerName())) {
                        // Fids are grouped by manager name for the SB import. A name shared by
                        // several rows collects all their fids, and a null name becomes a key of
                        // its own.
                        sbMap.get(sg.getManagerName()).add(fid);
                    } else {
                        List<String> idList = new ArrayList<>();
                        idList.add(fid);
                        sbMap.put(sg.getManagerName(), idList);
                    }
                }
            }
            exportList.add(pojo);
        }
        if (delList.size() > 0) {
            checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
        }
        if (!insertList.isEmpty()) {
            checkFbSgService.insertBatch(insertList);
        }
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        // This stays empty when there is no lower-level data, which also turns off the SB export
        // further down.
        Map<String, Set<String>> exportSBMap = new HashMap<>();
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportSBMap = exportSGLowerDate(lowerDataMap, exportList);
        }
        // 更新反馈表
        checkImportService.updateCheckFeedback(excelName, "SG", checkType, checkProfileManager);
        // The SG result is recorded before the SB file is touched. An SB failure then shows only
        // under the SB file name and does not undo the SG import.
        msgMap.put(excelName, "\u5bfc\u5165\u6210\u529f\uff01");
        if (StringUtils.isNotBlank(sbPath)) {
            String sbExcelName = new File(sbPath).getName();
            String msg = checkExcelRowAndCol(sbPath, "SB");
            // A null result from the row and column check means the SB file passed. Any other
            // value is stored as that file's message, and the SB data is not imported.
            if (msg == null) {
                msg = importSBData(sbPath, checkType, sbMap, exportSBMap);
            }
            msgMap.put(sbExcelName, msg);
        }
    }

    /**
     * @Description: 导入SB类Excel
     * @param sbPath
     * @param checkType
     * @param sbMap
     * @param exportSBMap
     * @return java.lang.String
     */
    private String importSBData(String sbPath, String checkType, Map<String, List<String>> sbMap, Map<String, Set<String>> exportSBMap) {
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(sbPath).getName();
        List<CheckFbSbPojo> insertList = new ArrayList<>();
        List<CheckFbSbPojo> list = EasyExcel.read(sbPath)
                .head(CheckFbSbPojo.class)
                .headRowNumber(1)
                .sheet().doReadSync();
        List<CheckFbSbPojo> exportList = new ArrayList<>();
        // 存放项目与对应的fid
        Map<String, List<String>> projectMap = new HashMap<>();
        Iterator<CheckFbSbPojo> iterator = list.iterator();
        while (iterator.hasNext()) {
            CheckFbSbPojo pojo = iterator.next();
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            // Every row before the first blank serial is exported, including rows that are then
            // skipped for a blank manager name or left unmatched.
            exportList.add(pojo);
            String managerName = pojo.getManagerName();
            if (StringUtils.isBlank(managerName)) {
                continue;
            }
            List<String> fidList = sbMap.get(managerName);
            if (fidList != null && fidList.size() > 0) {
                if (StringUtils.isNotBlank(pojo.getProject())) {
                    // When two matched rows name the same project, the later row's fid list
                    // replaces the earlier one.
                    projectMap.put(pojo.getProject(), fidList);
                }
                for (String fid : fidList) {
                    CheckFbSbPojo sb = new CheckFbSbPojo();
                    BeanUtils.copyProperties(pojo, sb);
                    sb.setId(GuidUtil.get());
                    sb.setFid(fid);
                    sb.setSource(excelName);
                    sb.setCheckType(checkType);
                    sb.setCreateBy(user.getUserId());
                    sb.setCreateDate(new Date());
                    insertList.add(sb);
                }
                // Matched rows are removed from the list. The second pass then sees only rows not
                // matched by manager name, so no row is stored twice.
                iterator.remove();
            }
        }
        // Rows left below the first blank serial are still in the list, so this pass has to stop
        // at the same blank serial.
        for (CheckFbSbPojo pojo : list) {
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            String productName = pojo.getProductName();
            if (StringUtils.isBlank(productName)) {
                continue;
            }
            List<String> fidList = projectMap.get(productName);
            if (fidList != null && fidList.size() > 0) {
                for (String fid : fidList) {
                    CheckFbSbPojo sb = new CheckFbSbPojo();
                    BeanUtils.copyProperties(pojo, sb);
                    sb.setId(GuidUtil.get());
                    sb.setFid(fid);
                    sb.setSource(excelName);
                    sb.setCheckType(checkType);
                    sb.setCreateBy(user.getUserId());
                    sb.setCreateDate(new Date());
                    insertList.add(sb);
                }
            }
        }
        if (!insertList.isEmpty()) {
            checkFbSbService.insertBatch(insertList);
        }
        // The backup and the level are taken from the SB file's own name, not from the SG file.
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(sbPath, level, AuthUtil.getUser().getOrgName());
        if (exportSBMap != null && exportSBMap.keySet().size() > 0) {
            exportSBLowerDate(exportSBMap, exportList);
        }
        // 更新反馈表
        checkImportService.updateCheckFeedback(excelName, "SB", checkType, checkProfileManager);
        return "\u5bfc\u5165\u6210\u529f\uff01";
    }

    /**
     * @Description: 导入SX类Excel，保存导入信息，导出下级核查信息
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @param basicMap
     * @return java.lang.String
     */
    public String importSXData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();
        List<String> delList = new ArrayList<>();
        List<CheckFbSxPojo> insertList = new ArrayList<>();
        List<CheckFbSxPojo> list = EasyExcel.read(excelPath)
                .head(CheckFbSxPojo.class)
                .headRowNumber(1)
                .sheet().doReadSync();
        List<CheckFbSxPojo> exportList = new ArrayList<>();
        for (CheckFbSxPojo pojo : list) {
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            String idCard = pojo.getIdCard();
            if (StringUtils.isBlank(idCard)) {
                continue;
            }
            List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
            delList.addAll(fidList);
            if (fidList != null && fidList.size() > 0) {
                for (String fid : fidList) {
                    CheckFbSxPojo sx = new CheckFbSxPojo();
                    BeanUtils.copyProperties(pojo, sx);
                    sx.setId(GuidUtil.get());
                    sx.setFid(fid);
                    sx.setIdCard(IdentitycardUtil.get18Ic(idCard));
                    sx.setSource(excelName);
                    sx.setCheckType(checkType);
                    sx.setCreateBy(user.getUserId());
                    sx.setCreateDate(new Date());
                    insertList.add(sx);
                }
            }
            exportList.add(pojo);
        }
        if (delList.size() > 0) {
            checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
        }
        if (!insertList.isEmpty()) {
            checkFbSxService.insertBatch(insertList);
        }
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportSXLowerDate(lowerDataMap, exportList);
        }
        // 更新反馈表
        checkImportService.updateCheckFeedback(excelName, "SX", checkType, checkProfileManager);
        return "\u5bfc\u5165\u6210\u529f\uff01";
    }

    /**
     * Blank cells and the listed renminbi spellings, including CNH, all become CNY. Any other
     * currency text is returned trimmed but otherwise unchanged.
     */
    public String getCurrency(Cell cell) {
        if (!ExcelUtil.isEmptyCell(cell)) {
            String currency = ExcelUtil.getCellValueTrimAll(cell);
            if ("CNH".equals(currency) || "\u4eba\u6c11\u5e01\u5143".equals(currency) || "\u4eba\u6c11\u5e01".equals(currency)) {
                return "CNY";
            } else {
                return ExcelUtil.getCellValueTrimAll(cell);
            }
        }
        return "CNY";
    }

}
