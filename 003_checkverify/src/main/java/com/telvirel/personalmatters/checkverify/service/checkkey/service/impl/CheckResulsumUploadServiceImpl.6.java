package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.read.builder.ExcelReaderBuilder;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckTransferDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadTempListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumRelationUploadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumUploadMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumUploadService;
import com.telvirel.personalmatters.checkverify.util.CopyUtil;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Imports check-result data from uploaded spreadsheets into the result summary, and builds the
 * display list that converts stored codes to text.
 */
@Service
public class CheckResulsumUploadServiceImpl implements CheckResulsumUploadService {
    private static final Logger log = LoggerFactory.getLogger(CheckResulsumUploadServiceImpl.class);

    @Autowired
    private CheckResulsumUploadMapper checkResulsumUploadMapper;

    @Autowired
    private CheckResulsumRelationUploadMapper checkResulsumRelationUploadMapper;


    @Autowired
    private SysCodeMapper sysCodeMapper;

    @Override
    public ReturnMsg importTransferData(MultipartFile file) throws Exception {
        String path=PathUtils.getDecodedClassPath();
        String dirPath=path+"static"+ File.separator+"checkResult";//上传文件的目录
        String fileName="transferData";
        File zip = uploadFile2temp(file, dirPath, fileName);
        String zipDir = dirPath + File.separator + fileName;
        // Clearing the extraction directory first keeps files from an earlier upload from being
        // matched below.
        deleteFile(new File(zipDir));
        // The archive is opened with a fixed password and extracted into the directory cleared
        // just above.
        CompressUtils.unZip4j(zip,zipDir,"ZIP_PASSWORD_PLACEHOLDER");
        File zipDirFile = new File(zipDir);
        // Only entries whose names start with this prefix count, and only the first match in the
        // listing is read.
        File[] dataFiles = zipDirFile.listFiles((dir, entryName) -> entryName.startsWith("如实报告数据包"));
        List<String> failList = new ArrayList<>();
        int successNum = 0;
        if (dataFiles.length > 0) {
            File excel = dataFiles[0];
            // headRowNumber(1) treats the first row as a header, so data starts on the second row.
            List<CheckTransferDto> list = EasyExcel.read(excel.getPath())  // excel文件地址
                    .head(CheckTransferDto.class)  // 参数2：实体类的Class对象（必填）
                    .headRowNumber(1)
                    .sheet().doReadSync();
            for (CheckTransferDto dto : list) {
                // Rows missing a name, ID number or check date are counted as failures without
                // touching the database, so a blank name can appear in the failure list.
                if (StringUtils.isNotBlank(dto.getName()) && StringUtils.isNotBlank(dto.getIdCard()) && StringUtils.isNotBlank(dto.getCheckDate())) {
                    Map<String,Object> param = new HashMap<>();
                    param.put("name", dto.getName());
                    param.put("idCard", dto.getIdCard());
                    param.put("checkDate", dto.getCheckDate());
                    param.put("inputName", dto.getInputName());
                    // This import stores the check date exactly as read and also writes
                    // wjsbgCode2023, unlike importTransferData2.
                    param.put("wjsbgCode2023", dto.getWjsbgCode2023());
                    param.put("inputDate", new Date());
                    // The count is the number of updated rows; 0 means no matching record, so the
                    // row is listed as failed.
                    int count = checkResulsumUploadMapper.updateResultSum(param);
                    if (count > 0) {
                        successNum++;
                    } else {
                        failList.add(dto.getName());
                    }
                } else {
                    failList.add(dto.getName());
                }
            }
            // 返回
            String msg = "同步成功" + successNum + "人";
            if (!failList.isEmpty()) {
                String failName = "（";
                for (String name : failList) {
                    failName += name + "、";
                }
                // This drops the trailing "、" left by the loop, e.g. names A and B give "（A、B）".
                failName = failName.substring(0, failName.length() - 1) + "）";
                msg = msg + "，同步失败" + failList.size() + "人" + failName;
            }
            msg += "。";
            FileUtils.delQuietly(zip);
            deleteFile(new File(zipDir));
            String log = "【查核处理情况信息】：同步如实报告数据，" + msg;
            AuthUtil.setLogModule("2");
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess(msg);
        } else {
            FileUtils.delQuietly(zip);
            deleteFile(new File(zipDir));
            return ReturnMsg.consFail("请上传正确的数据包");
        }
    }

    @Override
    public ReturnMsg importTransferData2(MultipartFile file) throws Exception {
        String path=PathUtils.getDecodedClassPath();
        String dirPath=path+"static"+ File.separator+"checkResult";//上传文件的目录
        String fileName="transferData";
        File zip = uploadFile2temp(file, dirPath, fileName);
        String zipDir = dirPath + File.separator + fileName;
        // Clears earlier extraction output before the new upload is unpacked into the same
        // directory.
        deleteFile(new File(zipDir));
        String zipFileName = zip.getName();
        List<String> tempList = new ArrayList<>();
        // The extension check is case-sensitive, so ".ZIP" or ".XLSX" falls through to the format
        // error.
        if (zipFileName.endsWith(".zip")) {
            // 打包文件
            tempList = CompressUtils.unZip4j(zip, zipDir);
        } else if (zipFileName.endsWith(".xls") || zipFileName.endsWith(".xlsx")) {
            // 单个excel文件
            tempList.add(zip.getAbsolutePath());
        } else {
            return ReturnMsg.consFail("文件格式不正确，请重新选择。");
        }
        List<String> failList = new ArrayList<>();
        int successNum = 0;
        // All files are validated before any are imported, so one bad file stops the whole upload
        // with no updates made.
        if (tempList.size() > 0) {
            // 文件校验
            for (String f : tempList) {
                try {
                    File excel = new File(f);
                    List<CheckTransferDto> list = EasyExcel.read(excel.getPath())  // excel文件地址
                            .head(CheckTransferDto.class)  // 参数2：实体类的Class对象（必填）
                            .headRowNumber(0)
                            .sheet().doReadSync();
                    // An empty sheet fails the same way as wrong headers.
                    if (list.size() > 0) {
                        if (!("姓名".equals(list.get(0).getName()) && "身份证号".equals(list.get(0).getIdCard()) && "查核日期".equals(list.get(0).getCheckDate()) && "录入员".equals(list.get(0).getInputName()))) {
                            return ReturnMsg.consFail("文件内容不符合要求，请检查后重试。");
                        }
                    } else {
                        return ReturnMsg.consFail("文件内容不符合要求，请检查后重试。");
                    }
                } catch (Exception e) {
                    // Any read error during validation is reported as a wrong file format.
                    return ReturnMsg.consFail("文件格式不正确，请重新选择。");
                }
            }
            for (String f : tempList) {
                File excel = new File(f);
                List<CheckTransferDto> list = EasyExcel.read(excel.getPath())  // excel文件地址
                        .head(CheckTransferDto.class)  // 参数2：实体类的Class对象（必填）
                        .headRowNumber(1)
                        .sheet().doReadSync();
                for (CheckTransferDto dto : list) {
                    if (StringUtils.isNotBlank(dto.getName()) && StringUtils.isNotBlank(dto.getIdCard()) && StringUtils.isNotBlank(dto.getCheckDate())) {
                        Map<String,Object> param = new HashMap<>();
                        param.put("name", dto.getName());
                        param.put("idCard", dto.getIdCard());
                        // Chinese date markers become dashes, e.g. "2023年5月6日" becomes
                        // "2023-5-6-".
                        String temp = dto.getCheckDate() != null ? dto.getCheckDate().replace("月", "-").replace("日", "-").replace("年", "-") : dto.getCheckDate();
                        param.put("checkDate", temp);
                        param.put("inputName", dto.getInputName());
                        param.put("inputDate", new Date());
                        int count = checkResulsumUploadMapper.updateResultSum(param);
                        if (count > 0) {
                            successNum++;
                        } else {
                            failList.add(dto.getName());
                        }
                    } else {
                        failList.add(dto.getName());
                    }
                }
            }
            // 返回
            String msg = "同步成功" + successNum + "人";
            if (!failList.isEmpty()) {
                String failName = "（";
                for (String name : failList) {
                    failName += name + "、";
                }
                failName = failName.substring(0, failName.length() - 1) + "）";
                msg = msg + "，同步失败" + failList.size() + "人" + failName;
            }
            msg += "。";
            FileUtils.delQuietly(zip);
            deleteFile(new File(zipDir));
            String log = "【查核处理情况信息】：同步如实报告数据，" + msg;
            AuthUtil.setLogModule("2");
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess(msg);
        } else {
            FileUtils.delQuietly(zip);
            deleteFile(new File(zipDir));
            return ReturnMsg.consFail("文件格式不正确，请重新选择。");
        }
    }

    @Override
    public List<CheckResulsumUploadTempListDto> checkGetListWithRealnation(Map<String, Object> queryParam) throws IllegalAccessException {
        List<CheckResulsumUploadTempListDto> result=new ArrayList();
        List<CheckResulsumUploadTempListDto> checkResulsumUploadTempListDtos = checkResulsumUploadMapper.checkGetListWithRealnation(queryParam);
        // 家庭经济状态码字典
        Map<String, Object> typeFlag = new HashMap<>();
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        // toMap needs unique codes and non-null names in each dictionary, or the stream throws.
        Map<String, String> familybizMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 未按时报告原因字典
        typeFlag.put("typeFlag", "delayreportsta");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> delayreportMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 查核处理方式字典（2023年以前）
        typeFlag.put("typeFlag", "rehandleresult");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMapNormal = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 查核处理方式字典（rehandleresult2023）
        typeFlag.put("typeFlag", "rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2023 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 查核处理方式字典（rehandleresult2024）
        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2024 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 婚姻状况字典
        typeFlag.put("typeFlag", "wbgMarriage");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> wbgMarriageMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        for (CheckResulsumUploadTempListDto temp : checkResulsumUploadTempListDtos) {
            Map<String, String> handleMap = new HashMap<>();
            // Years are compared as strings, which orders correctly only for four-digit years;
            // cyear must not be null. Ranges: before 2023 uses the normal dictionary, 2024 to 2025
            // the 2024 one, 2023 the 2023 one without code 14, and later years the full 2023 one.
            if ("2023".compareTo(temp.getCyear()) > 0) {
                // 2023年以前的查核处理方式字典
                handleMap.putAll(rehandleMapNormal);
            } else if (!("2023".compareTo(temp.getCyear()) == 0)
                    && "2025".compareTo(temp.getCyear()) >= 0) {
                // 2024年至2025年的查核处理方式字典
                handleMap.putAll(rehandleMap2024);
            } else if ("2023".compareTo(temp.getCyear()) == 0) {
                // 2023年的特殊处理
                HashMap<String, String> map2023 = new HashMap<>();
                map2023.putAll(rehandleMap2023);
                // Code 14 is taken out only for 2023 records; the map is copied first so the
                // shared dictionary stays unchanged.
                map2023.remove("14");
                handleMap.putAll(map2023);
            } else {
                handleMap.putAll(rehandleMap2023);
            }
            //根据处理措施ID拼接字符串
            String context = "";
            // Each flag set to "1" appends its measure name, so the text follows this check order,
            // with code 14 between codes 7 and 8.
            if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                context = context + handleMap.get("1") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                context = context + handleMap.get("2") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())) {
                context = context + handleMap.get("3") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                context = context + handleMap.get("4") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                context = context + handleMap.get("5") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                context = context + handleMap.get("6") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                context = context + handleMap.get("7") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCrespite2024()) && "1".equals(temp.getCrespite2024())) {
                context = context + handleMap.get("14") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())) {
                context = context + handleMap.get("8") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())) {
                context = context + handleMap.get("9") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCresignCode2023()) && "1".equals(temp.getCresignCode2023())) {
                // If the active dictionary has no code 13, the flag is reset to "0" on the record,
                // so the copy below does not show it as set.
                if (handleMap.containsKey("13")) {
                    context = context + handleMap.get("13") + "，";
                } else {
                    temp.setCresignCode2023("0");
                }
            }
            if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                context = context + handleMap.get("10") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                context = context + handleMap.get("11") + "，";
            }
            // Strips the last "，"; an empty result stays empty.
            temp.setZzcl(context.lastIndexOf("，") != -1 ? context.substring(0, context.lastIndexOf("，")) : context);
            if (StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())) {
                String[] split = temp.getXzjsbgffsCode2023().split(",");
                StringBuffer xzjsbgffs = new StringBuffer();
                for (String code : split) {
                    if (xzjsbgffs.length() > 0) {
                        xzjsbgffs.append("；");
                    }
                    // An entry named "其他" gets its free-text detail, e.g. "A；其他：detail"; an
                    // unknown code appends "null".
                    String value = "其他".equals(familybizMap.get(code)) ? familybizMap.get(code) + "：" + temp.getXzjsbgffsEntry2023() : familybizMap.get(code);
                    xzjsbgffs.append(value);
                }
                temp.setXzjsbgffs2023(xzjsbgffs.toString());
            }
            if (StringUtils.isNotBlank(temp.getWjsbgCode2023())) {
                String[] split = temp.getWjsbgCode2023().split(",");
                StringBuffer wjsbg = new StringBuffer();
                for (String code : split) {
                    if (wjsbg.length() > 0) {
                        wjsbg.append("；");
                    }
                    String value = "其他".equals(delayreportMap.get(code)) ? delayreportMap.get(code) + "：" + temp.getWjsbgEntry2023() : delayreportMap.get(code);
                    wjsbg.append(value);
                }
                temp.setWjsbg2023(wjsbg.toString());
            }
            // 婚姻状况码转文字显示
            if (StringUtils.isNotBlank(temp.getWbgMarriage())) {
                // A code missing from the dictionary leaves the field null.
                String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                temp.setWbgMarriage(wbgMarriage);
            }
            // 密级名称代码转汉字显示
            String securityClassName = SecurityUtil.getSecurityClassName(temp.getSecurityClass());
            temp.setSecurityClass(securityClassName);
            // The copy is made after every conversion above, so the returned object carries the
            // display text, not the raw codes.
            CheckResulsumUploadTempListDto targetObject=new CheckResulsumUploadTempListDto();
            CopyUtil.copyBean(temp, targetObject);
            Map queryRelationParam=new HashMap();
            // Relations are looked up by this summary record's id.
            queryRelationParam.put("crsId",temp.getId());
            List resultsumRelationList = checkResulsumRelationUploadMapper.getList(queryRelationParam);
            targetObject.setRelationListDtos(resultsumRelationList);
            result.add(targetObject);
        }
        return result;
    }

    @Override
    public int getCheckResulsumCountWithRealnation(Map<String, Object> param) {
        return checkResulsumUploadMapper.getCheckResulsumCountWithRealnation(param);
    }

}
