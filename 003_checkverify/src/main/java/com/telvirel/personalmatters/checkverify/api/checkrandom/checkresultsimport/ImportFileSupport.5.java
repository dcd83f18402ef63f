package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;

import com.alibaba.excel.EasyExcel;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbZrPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbHouseService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class ImportFileSupport implements Serializable {

    @Autowired
    private CheckImportService checkImportService;
    @Autowired
    protected CheckProfileManager checkProfileManager;
    @Autowired
    private CheckFbHouseService checkFbHouseService;

    /**
     * 入库自然房产数据
     */
    protected String importFCZRData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
                                    Map<String, List<String>> lowerDataMap, List<String> delList, String methodType) {

        String msg = "";

        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();

        List<CheckFbZrPojo> list = EasyExcel.read(excelPath).head(CheckFbZrPojo.class)
                .sheet().headRowNumber(1).doReadSync();
        List<CheckFbZrPojo> insertZRList = new ArrayList<>();
        List<CheckFbZrPojo> exportZRList = new ArrayList<>();
        // 不重复行-删除标识 map集合 fid-idCard-省-地址-面积
        Map<String, Object> noRepeatDelMap = new HashMap<>();
        // 不重复行-插入标识 map集合 fid-idCard-省-地址-面积
        Map<String, CheckFbZrPojo> noRepeatMap = new HashMap<>();
        // 处理交易时间数据
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        // An empty sheet still runs the delete, backup and feedback steps below.
        if (!list.isEmpty()) {
            // 根据批次号  获取发文序号   保存的批次号  发文序号
            Map<String, Object> paramMap = checkImportService.getBatchAndPostAssistNum(excelName, checkProfileManager);
            // 获取数据库中相同批次、相同发文字号下的所有房产数据 （用于判定插入重复行）
            List<CheckFbHousePojo> checkFbHousePojos = new ArrayList<>();
            // Any other combination of methodType and checkType leaves the list empty, so no
            // stored row is replaced.
            if ("1".equals(methodType)) {
                if ("0".equals(checkType)) {
                    checkFbHousePojos = checkImportService.getCheckFbHouseByBatch(paramMap);
                } else if ("1".equals(checkType)) {
                    checkFbHousePojos = checkImportService.getCheckFbHouseKeyByBatch(paramMap);
                }
            } else if ("0".equals(methodType)) {
                checkFbHousePojos = checkImportService.getSJCheckFbHouseByBatch(paramMap);
            } else if ("2".equals(methodType)) {
                checkFbHousePojos = checkImportService.getZDCheckFbHouseKeyByBatch(paramMap);
            }

            for (CheckFbHousePojo cfh : checkFbHousePojos) {
                // This key must be built exactly like the one at line 180 so that re-imported rows
                // match stored ones. The area is scaled to 4 places, so "12.5" becomes "12.5000",
                // and a null area becomes "0.0000".
                noRepeatDelMap.put(cfh.getFid() + "-" + cfh.getIdCard() + "-"
                        + checkNull(cfh.getProvince()) + "-" + checkNull(cfh.getAddress()) + "-"
                        + (new BigDecimal(cfh.getArea() == null ? "0" : cfh.getArea())).setScale(4, BigDecimal.ROUND_HALF_UP), cfh.getId());
            }
            int i = 0;
            for (CheckFbZrPojo pojo : list) {
                // A blank serial number ends the whole read, so any rows below the first such row
                // are ignored, even if they hold data.
                if (StringUtils.isBlank(pojo.getSerialNum())) {
                    break;
                }
                // 如果姓名或身份证号为空，则跳过本行数据
                String idCard = pojo.getIdCard();
                if (StringUtils.isBlank(pojo.getName()) || StringUtils.isBlank(idCard)) {
                    continue;
                }
                // Rows with a name and ID are exported to lower levels even when their house
                // fields are blank and they are not inserted.
                exportZRList.add(pojo);

                if (StringUtils.isBlank(pojo.getProvince()) || StringUtils.isBlank(pojo.getHouseNo())
                        || StringUtils.isBlank(pojo.getAddress()) || StringUtils.isBlank(pojo.getArea())) {
                    continue;
                }

                String area = pojo.getArea();
                try {
                    if (StringUtils.isNotBlank(area)) {
                        if ("无".equals(area)) {
                            area = "0.0000";
                        } else {
                            // Rounds half up to 4 places, for example "85.12345" becomes
                            // "85.1235". "无" is stored as "0.0000".
                            area = new BigDecimal(area).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
                        }
                    } else {
                        area = "0.0000";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A non-numeric area aborts the import before anything is deleted or inserted.
                    // The row number counts only rows that reached this point, since skipped rows
                    // do not advance i.
                    return "第" + (i + 1) + "行建筑面积导入错误！";
                }
                // 房屋登记时间
                String tradeTime = pojo.getTradeTime();
                try {
                    if (StringUtils.isNotBlank(tradeTime)) {
                        if ("无".equals(tradeTime)) {
                            tradeTime = "";
                        } else {
                            String[] dateStr = null;
                            if (tradeTime.contains("日")) {
                                tradeTime = tradeTime.substring(0, tradeTime.lastIndexOf("日"));
                            }
                            tradeTime = tradeTime.replace("年", ".").replace("月", ".");
                            if (tradeTime.contains(".")) {
                                dateStr = tradeTime.split("\\.");
                            } else if (tradeTime.contains("-")) {
                                dateStr = tradeTime.split("-");
                            } else if (tradeTime.contains("/")) {
                                dateStr = tradeTime.split("/");
                            }
                            // Only dates with three parts are reassembled, with single digits
                            // zero-padded. For example "2020年3月5日" and "2020-3-5" both become
                            // "20200305".
                            if (dateStr != null && dateStr.length > 2) {
                                if (dateStr[1].length() == 1) {
                                    tradeTime = dateStr[0] + "0" + dateStr[1];
                                } else {
                                    tradeTime = dateStr[0] + dateStr[1];
                                }
                                if (dateStr[2].length() == 1) {
                                    tradeTime = tradeTime + "0" + dateStr[2];
                                } else {
                                    tradeTime = tradeTime + dateStr[2];
                                }
                            }
                            tradeTime = CheckVerifyUtils.extractNumber(tradeTime);
                            // 设置sdf验证是否为合理时间
                            sdf.setLenient(false);

                            // Anything after the first 8 characters is dropped. A shorter string
                            // throws here and falls into the 1900-01-01 fallback.
                            tradeTime = tradeTime.substring(0, 8);

                            Date tradeDate = sdf.parse(tradeTime);
                            tradeTime = DateUtils.format(tradeDate, "yyyy-MM-dd");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An invalid date does not stop the import. The row is still stored with this
                    // placeholder, and a warning is added to the returned message.
                    tradeTime = "1900-01-01";
                    msg += "第" + (i + 1) + "行房屋登记时间无效，已转为1900-01-01存储！";
                }

                // The ID is upper-cased for the lookup. Rows whose ID matches no fid are read and
                // exported but never inserted.
                List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
                if (fidList != null && fidList.size() > 0) {
                    for (String fid : fidList) {
                        CheckFbZrPojo zr = new CheckFbZrPojo();
                        BeanUtils.copyProperties(pojo, zr);
                        zr.setId(GuidUtil.get());
                        zr.setFid(fid);
                        // The stored ID goes through get18Ic before the key is built, so it must
                        // match the form used for the stored rows keyed at line 82.
                        zr.setIdCard(IdentitycardUtil.get18Ic(idCard));
                        zr.setArea(area);
                        zr.setTradeTime(tradeTime);
                        zr.setSource(excelName);
                        zr.setCheckType(checkType);
                        zr.setCreateBy(user.getUserId());
                        zr.setCreateDate(new Date());
                        zr.setNumber("1");
                        // Rows with the same fid, ID card, province, address and area collapse
                        // into one entry, and the last one read wins. One source row yields one
                        // entry for each matching fid.
                        noRepeatMap.put(zr.getFid() + "-" + zr.getIdCard() + "-"
                                + zr.getProvince() + "-" + zr.getAddress() + "-" + zr.getArea(), zr);
                    }
                }
                i += 1;
            }
        }

        List<String> delFCList = new ArrayList<>();

        for (String noRepeatKey : noRepeatMap.keySet()) {
            // A stored row with the same key is deleted before the new one is inserted, so a
            // re-import replaces that row rather than duplicating it.
            if (noRepeatDelMap != null && noRepeatDelMap.size() > 0 && noRepeatDelMap.containsKey(noRepeatKey)) {
                checkFbHouseService.deleteById((String) noRepeatDelMap.get(noRepeatKey));
            }

            insertZRList.add(noRepeatMap.get(noRepeatKey));
            delFCList.add(noRepeatMap.get(noRepeatKey).getFid());
        }

        if (!insertZRList.isEmpty()) {
            List<CheckFbHousePojo> insertList = new ArrayList<>();
            for (CheckFbZrPojo zr : insertZRList) {
                CheckFbHousePojo house = new CheckFbHousePojo();
                BeanUtils.copyProperties(zr, house);
                insertList.add(house);
            }
            System.out.println("批量导入自然房产记录：" + insertList.size());

            // Inserts are sent in batches of at most 200 rows.
            List<List<CheckFbHousePojo>> fcList = ListUtils.partition(insertList, 200);
            int i = 1;
            for (List<CheckFbHousePojo> fc : fcList) {
                System.out.println("导入第" + i + "批自然房产记录：" + fc.size());
                checkFbHouseService.insertBatch(fc);
                i += 1;
            }
        }
        // 按本次导入涉及的fid删除相同数据
        checkImportService.deleteSameData(excelName, checkType, delFCList);

        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());

        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportFCZRLowerDate(lowerDataMap, exportZRList);
        }

        checkImportService.updateCheckFeedback(excelName, "FC", checkType, checkProfileManager);

        // If any warning was recorded, the warnings are returned instead of the success text, even
        // though the data was saved.
        if (msg.length() > 0) {
            return msg;
        }

        return "导入成功！";
    }

    // 房产数据导入，交由 checkProfileManager 处理
    protected String importFCZJData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
                                    Map<String, List<String>> lowerDataMap, List<String> delList, String methodType) {

        return checkProfileManager.importFCData(excelPath, idCardMap, checkType, lowerDataMap, delList, methodType);
    }

}
