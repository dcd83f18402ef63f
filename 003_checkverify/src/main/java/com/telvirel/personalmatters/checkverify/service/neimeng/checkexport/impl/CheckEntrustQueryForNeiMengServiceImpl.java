/*
 * Generates Word entrust letters for the NeiMeng branch by overriding the base entrust query
 * service. Both the single-letter export and the summary export use the sign's export-type code to
 * fill a FreeMarker data map and pick a template. They check that the target path stays under
 * static/checkData, write through ReadAndWriteDoc_FreeMaker with the "neimeng" template set, and
 * return the generated file path. The class also supplies the branch's selectable entrust
 * categories and the per-type department wording placed in letters.
 */
package com.telvirel.personalmatters.checkverify.service.neimeng.checkexport.impl;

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
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class CheckEntrustQueryForNeiMengServiceImpl extends CheckEntrustQueryServiceImpl {
    @Override
    public String getVersion() {
        // The NeiMeng branch version tag identifies which branch this implementation serves.
        return BranchVersionEnum.NeiMeng.getVersion();
    }

    /**
     * 可选委托类型不同
     */
    @Override
    public List<String> getTotalLetterList() {
        // The fixed list of entrust categories offered for this branch; Arrays.asList returns a
        // fixed-size list, so callers cannot add or remove entries.
        String[] totalLetter = {"保监","市场监管","证监","移民","会计","资产评估","司法","税务","基金业协会","民政","外交"};
        return Arrays.asList(totalLetter);
    }

    /**
     * 导出单个委托函
     */
    @Override
    public String exportEntrustLetterCheck(CheckEntrustDto checkEntrust, CheckSystemSetupPojo setup, int checkNum, Map<String,Object> param, String sign) throws Exception {
        // The export-type code derived from sign drives the template, the title, the department
        // text and the file-name suffix below.
        String exportType = CheckEntrustServiceImpl.ExportType.getCode(sign); // doc 类型
        String templateName = getTemplateName(exportType);// doc 模板名
        String filePath = null;// 生成word文档的路径
        // The directory embeds the unit name and sign, so both pass through checkInsideDataDir
        // before anything is written.
        String fileDir = "static"+ File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+File.separator+sign;

        // Takes the text after the last "〕" up to, but not including, the final character; e.g.
        // "X〔2017〕5号" yields "5". With no "〕", lastIndexOf gives -1, so it starts at index 0.
        String functionNumLast = checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〕")+1,checkEntrust.getFunctionNum().length()-1);
        /**
         * 构造模板中的数据
         */
        Map<String, Object> dataMap = new HashMap<>();
        // Takes the text between the last "〔" and the last "〕"; e.g. "X〔2017〕5号" gives "2017". If
        // either bracket is missing, substring throws StringIndexOutOfBoundsException.
        dataMap.put("year",checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〔")+1,checkEntrust.getFunctionNum().lastIndexOf("〕")));//年度 eg "2017"
        dataMap.put("letter",functionNumLast);//函 eg "廉"
        dataMap.put("entrustTitle", getEntrustTitle(setup, exportType));//eg "委托查询2017Z01"
        dataMap.put("checkNum",checkNum);//核查人数 eg 3
        dataMap.put("batchNumber",checkEntrust.getBatch());//eg "Z01"
        dataMap.put("unitName",param.get("unitName"));//委托单位
        // A new SimpleDateFormat is created per call because instances hold mutable state and are
        // not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");//当前时间 eg "2017年3月15日"
        dataMap.put("currentDate",sdf.format(new Date()));
        dataMap.put("feedBackDate",sdf.format(checkEntrust.getFeedbackDate()));//要求反馈时间
        dataMap.put("deptName",getDeptName(exportType));

        // E.g. batch "Z01", suffix "5" and the type's display name give "Z01-5<typeName>.doc".
        String fileName = checkEntrust.getBatch()+"-"+functionNumLast+ CheckEntrustServiceImpl.ExportType.getName(exportType)+".doc";
        // Validation runs before the document is created, so a rejected path throws and writes
        // nothing.
        checkInsideDataDir(fileDir, fileName);
        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        filePath = doc.createLetterDoc(dataMap, "neimeng",templateName,fileDir,fileName);
        return filePath;
    }

    /**
     * 导出委托函(汇总)
     */
    @Override
    public String exportTotalEntrustLetter(CheckSystemSetupPojo setup, Map<String,Object> param, String sign) throws Exception {
        String exportType = CheckEntrustServiceImpl.ExportType.getCode(sign); // doc 类型（英文）
        String templateName = getTotalTemplateName(exportType);// doc 模板名
        String filePath = null;// 生成word文档的路径
        String fileDir = "static"+File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+File.separator+sign;
        /**
         * 构造模板中的数据
         */
        Map<String, Object> dataMap = new HashMap<>();
        // A missing letterNumberPost becomes an empty string rather than null in the template
        // data.
        dataMap.put("post",param.get("letterNumberPost")==null?"":param.get("letterNumberPost"));
        dataMap.put("year",param.get("letterNumberYear"));
        dataMap.put("letter",param.get("letterNumberLast"));
        dataMap.put("checkNum",param.get("checkNum"));
        dataMap.put("totalNum",param.get("totalNum"));
        dataMap.put("batchNumber",param.get("batchNumber"));
        dataMap.put("unitName",param.get("unitName"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
        dataMap.put("currentDate",sdf.format(new Date()));
        dataMap.put("entrustTitle", getEntrustTitle(setup, exportType));
        dataMap.put("deptName",getDeptName(exportType));
        // String concatenation turns a missing letterName into the literal "null委托函.doc".
        String fileName = param.get("letterName")+"委托函.doc";
        checkInsideDataDir(fileDir, fileName);
        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        filePath = doc.createLetterDoc(dataMap,"neimeng",templateName,fileDir,fileName);
        return filePath;
    }

    /**
     * Resolves both paths against the working directory and normalizes away "..". It throws when
     * the directory leaves static/checkData, when the file name climbs out of the directory, or
     * when the name resolves to the directory itself; e.g. a unit name of "../x" normalizes to
     * static/x, which is not under the base, so it is rejected.
     */
    private static void checkInsideDataDir(String fileDir, String fileName) {
        Path base = Paths.get("static", "checkData").toAbsolutePath().normalize();
        Path dir = Paths.get(fileDir).toAbsolutePath().normalize();
        Path file = dir.resolve(fileName).normalize();
        if (!dir.startsWith(base) || !file.startsWith(dir) || file.equals(dir)) {
            throw new IllegalArgumentException("Invalid export file path");
        }
    }
    /**
     * Only the "housing" code gets the housing template; every other code falls back to the
     * general single-letter template.
     */
    private String getTemplateName(String code) {
        String templateName ="";
        switch (code) {
            case "housing":
                templateName = "entrustLetterHousing.doc";
                break;
            default:
                templateName = "entrustLetter.doc";
                break;
        }
        return templateName;
    }

    /**
     * Mirrors getTemplateName for summary letters: "housing" selects the housing summary template,
     * and anything else selects the general summary template.
     */
    private String getTotalTemplateName(String code) {
        String templateName = "";
        switch (code) {
            case "housing":
                templateName = "entrustLetterTotalHousing.doc";
                break;
            default:
                templateName = "entrustLetterTotal.doc";
                break;
        }
        return templateName;
    }

    /**
     * 若委托查询标题中无此项，则空出
     */
    @Override
    public String getDeptName(String exportType) {
        // Codes without a case, such as "housing", leave the empty default, so the template shows
        // nothing for the department.
        String deptName = "";
        switch (exportType) {
            case "insurance":
                deptName = "投资或以其他方式持有投资型保险情况";
                break;
            case "securities":
                deptName = "投资或者以其他方式持有股票、基金情况";
                break;
            case "business":
                deptName = "经商办企业情况";
                break;
            case "finance":
                deptName = "开办会计师事务所及从业情况";
                break;
            case "assets":
                deptName = "开办资产评估机构及从业情况";
                break;
            case "judicial":
                deptName = "开办律师事务所及从业情况";
                break;
            case "tax":
                deptName = "开办税务师事务所及从业情况";
                break;
            case "fund":
                deptName = "投资私募股权投资基金和投资私募股权投资基金管理人情况";
                break;
            case "mz":
                deptName = "婚姻情况";
                break;
            case "police":
                deptName = "因私出国（境）证件、因私出入境记录及移居国（境）外的情况线索";
                break;
            case "diplomacy":
                deptName = "来华签证、证件境外换发及移居国（境）外的情况线索";
                break;
            default:
                break;
        }
        return deptName;
    }

}
