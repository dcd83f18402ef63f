/*
 * Produces SiChuan-branch entrust query documents: single and summary entrust letters as .doc
 * files, plus the name of the spreadsheet template for an export sign. Both letter methods turn
 * the sign into an export type code and pick a template for it, returning null when that type has
 * no template. They then fill a map of template values and build a directory under
 * static/checkData from the unit name and the sign. The final path is checked to stay under that
 * root before everything goes to ReadAndWriteDoc_FreeMaker with the "sichuan" folder, whose
 * returned file path is passed back.
 */
package com.telvirel.personalmatters.checkverify.service.sichuan.checkexport.impl;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.impl.CheckEntrustQueryServiceImpl;
import com.telvirel.personalmatters.checkverify.service.checkentrust.impl.CheckEntrustServiceImpl;
import com.telvirel.personalmatters.checkverify.util.ReadAndWriteDoc_FreeMaker;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @ClassName: CheckEntrustQueryForSiChuanServiceImpl
 * @Description: 委托查询复写基类方法
 */
@Service
public class CheckEntrustQueryForSiChuanServiceImpl extends CheckEntrustQueryServiceImpl {

    @Override
    public String getVersion() {
        return BranchVersionEnum.SiChuan.getVersion();
    }

    /**
     * 单个委托函
     */
    @Override
    public String exportEntrustLetterCheck(CheckEntrustDto checkEntrust, CheckSystemSetupPojo setup, int checkNum, Map<String, Object> param, String sign) throws Exception {
        // Only "housing" has a single-letter template, so every other sign ends in a null return.
        String exportType = CheckEntrustServiceImpl.ExportType.getCode(sign);
        String templateName = getTemplateName(exportType);
        if(StringUtils.isBlank(templateName)){
            return null;
        }
        String filePath = null;
        // unitName and sign come from the caller and become directory names; checkInsideExportDir
        // validates the resulting path before anything is written.
        String fileDir = "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator + sign;
        // Letter number: the text after the last '〕' without the final character, e.g.
        // "X〔YYYY〕17号" gives "17". Without a '〕' it starts at index 0.
        String functionNumLast = checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf('〕') + 1, checkEntrust.getFunctionNum().length() - 1);
        Map<String, Object> dataMap = new HashMap<String, Object>();
        // A blank organ is replaced by an empty string rather than passed through.
        dataMap.put("post", StringUtils.isNotBlank(setup.getOrgan()) ? setup.getOrgan() : "");
        // The text between the last '〔' and the last '〕', e.g. "X〔YYYY〕17号" gives "YYYY".
        dataMap.put("year", checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〔") + 1, checkEntrust.getFunctionNum().lastIndexOf("〕")));
        dataMap.put("letter", functionNumLast);
        dataMap.put("entrustTitle", getEntrustTitle(setup, exportType));
        dataMap.put("checkNum", checkNum);
        dataMap.put("batchNumber", checkEntrust.getBatch());
        dataMap.put("contact", param.get("contact"));
        dataMap.put("phone", param.get("phone"));
        dataMap.put("unitName", param.get("unitName"));
        // Month and day are not zero-padded, and the formatter is local, so no SimpleDateFormat
        // instance is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
        dataMap.put("currentDate", sdf.format(new Date()));
        dataMap.put("feedBackDate", sdf.format(checkEntrust.getFeedbackDate()));
        dataMap.put("deptName",getDeptName(exportType));

        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        // The name joins batch, letter number and the export type's display name; e.g. batch B
        // with letter 17 starts "B-17", then that name, then ".doc".
        String fileName = checkEntrust.getBatch() + "-" + functionNumLast + CheckEntrustServiceImpl.ExportType.getName(exportType) + ".doc";
        checkInsideExportDir(fileDir, fileName);
        filePath = doc.createLetterDoc(dataMap, "sichuan", templateName, fileDir, fileName);
        return filePath;
    }

    /**
     * 汇总委托函
     */
    @Override
    public String exportTotalEntrustLetter(CheckSystemSetupPojo setup, Map<String, Object> param, String sign) throws Exception {
        // Summary letters use their own template table, which covers more types than single
        // letters.
        String exportType = CheckEntrustServiceImpl.ExportType.getCode(sign);
        String templateName = getTotalTemplateName(exportType);
        if(StringUtils.isBlank(templateName)){
            return null;
        }
        String filePath = null;
        String fileDir = "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator + "委托查询" + File.separator + sign;

        Map<String, Object> dataMap = new HashMap<String, Object>();
        // The letter number parts arrive already split in param. Only the post falls back to an
        // empty string; the other values pass through even when absent.
        dataMap.put("post", param.get("letterNumberPost") == null ? "" : param.get("letterNumberPost"));
        dataMap.put("year", param.get("letterNumberYear"));
        dataMap.put("letter", param.get("letterNumberLast"));
        dataMap.put("checkNum", param.get("checkNum"));
        dataMap.put("totalNum", param.get("totalNum"));
        dataMap.put("contact", param.get("contact"));
        dataMap.put("phone", param.get("phone"));
        dataMap.put("batchNumber", param.get("batchNumber"));
        dataMap.put("unitName", param.get("unitName"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
        dataMap.put("currentDate", sdf.format(new Date()));
        dataMap.put("entrustTitle", getEntrustTitle(setup, exportType));
        dataMap.put("deptName",getDeptName(exportType));

        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        // A missing letterName gives a file name starting with "null", because string
        // concatenation prints null that way.
        String fileName = param.get("letterName") + "委托函.doc";
        checkInsideExportDir(fileDir, fileName);
        filePath = doc.createLetterDoc(dataMap, "sichuan", templateName, fileDir, fileName);
        return filePath;
    }

    /**
     * 校验导出文件位于 static/checkData 目录下
     */
    private static void checkInsideExportDir(String fileDir, String fileName) {
        // Both paths are relative and normalized, so ".." segments collapse before the prefix
        // test; a unitName of ".." turns "static/checkData/../委托查询/..." into "static/委托查询/...",
        // which fails.
        Path base = Paths.get("static", "checkData").normalize();
        Path target = Paths.get(fileDir, fileName).normalize();
        // startsWith compares whole path elements, so "static/checkDataX" does not match; the
        // count check also rejects a target equal to the base itself.
        if (!target.startsWith(base) || target.getNameCount() <= base.getNameCount()) {
            throw new IllegalArgumentException("Invalid export file path: " + fileDir + File.separator + fileName);
        }
    }


    /**
     * @param code ExportType
     * @description 获取单个委托函模板名称
     */
    private String getTemplateName(String code) {
        String templateName;
        // A string switch throws NullPointerException on a null code; any code other than
        // "housing" yields null.
        switch (code) {
            case "housing":
                templateName = "entrustLetterHousing.doc";
                break;
            default:
                templateName = null;
        }
        return templateName;
    }

    /**
     * @param code ExportType
     * @description 获取汇总委托函模板名称
     */
    private String getTotalTemplateName(String code) {
        String templateName;
        // Six types share the business template, two share the invest template and three share the
        // Mz template; any other code yields null, and the caller then returns null.
        switch (code) {
            case "business":
            case "finance":
            case "assets":
            case "judicial":
            case "tax":
            case "fund":
                templateName = "entrustLetterBusiness.doc";
                break;
            case "insurance":
            case "securities":
                templateName = "entrustLetterInvest.doc";
                break;
            case "mz":
            case "police":
            case "diplomacy":
                templateName = "entrustLetterMz.doc";
                break;
            default:
                templateName = null;
        }
        return templateName;
    }

    /**
     * 模板信息
     */
    @Override
    public String getTempName(String sign, int validCh) {
        // Signs that match none of the checks below keep this default.
        String tempName = "exportBJTemp";
        // The checks are independent but the signs differ, so at most one sign branch applies;
        // "移民" gets a subpath under the sichuan folder, joined with the platform separator.
        if ("移民".equals(sign)) {
            tempName = "sichuan" + File.separator + "exportEntrustGATemp"; // 川调整默认列不同，使用不同模板类
        }
        if ("外交".equals(sign) || "证监".equals(sign)) {
            tempName = "exportEntrustTemp";
        }
        if ("市场监管".equals(sign) || "资产评估".equals(sign) || "司法".equals(sign) || "基金业协会".equals(sign)) {
            tempName = "exportSCJGTemp";
        }
        if ("会计".equals(sign)) {
            tempName = "exportKJTemp";
            // For "会计", validCh 1 or 2 switches to the SCJG template before the suffix is added.
            if (validCh == 1 || validCh == 2) {
                tempName = "exportSCJGTemp";
            }
        }
        if ("税务".equals(sign)) {
            tempName = "exportSWTemp";
        }
        if ("民政".equals(sign)) {
            tempName = "exportMZTemp";
        }
        // The suffix follows the sign choice; e.g. "会计" with validCh 2 gives
        // "exportSCJGTemp_CHPT2.xls", and any validCh other than 1 or 2 adds nothing.
        if (validCh == 1) {
            tempName = tempName + "_CHPT1";
        }
        if (validCh == 2) {
            tempName = tempName + "_CHPT2";
        }
        return tempName + ".xls";
    }
}
