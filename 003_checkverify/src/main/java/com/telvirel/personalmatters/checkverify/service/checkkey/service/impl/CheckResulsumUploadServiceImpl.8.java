package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulSpecialRectDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadCheckResultStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadTempListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultReHandleReasonDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultReHandleResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumRelationUploadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumUploadMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumUploadService;
import com.telvirel.personalmatters.checkverify.util.ExcelReporter;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckResulsumUploadServiceImpl implements CheckResulsumUploadService {

    @Autowired
    private CheckResulsumUploadMapper checkResulsumUploadMapper;

    @Autowired
    private CheckResulsumRelationUploadMapper checkResulsumRelationUploadMapper;

    @Autowired
    private CheckResulsumMapper checkResulsumMapper;

    @Autowired
    private SysCodeMapper sysCodeMapper;

    @Override
    public Map<String, Object> exportCheckResulsumUploadDetailBlk(Map<String, Object> param) throws IOException {
        // The class path comes back URL-encoded, so spaces and non-ASCII characters must be
        // decoded before it is used as a file path.
        String classPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        String templatePath = classPath + "static" + File.separator + "checkresultsumuploaddetail"
            + SecurityUtil.templateSuffix() + ".xls";

        String filePath = "static" + File.separator + "checkData" + File.separator + "checkresultsumupload";
        String fileDir = classPath + File.separator + filePath;
        // The target directory must exist before the check below canonicalises it and before the
        // file is generated.
        FileUtils.mkPermittedDirs(fileDir);
        StringBuffer sbFileName = new StringBuffer();
        sbFileName.append("【").append(param.get("unitName")).append("】")
            .append(param.get("cyear")).append("年查核处理情况明细表.xls");
        String fileName = SecurityUtil.prefixDefault() + URLDecoder.decode(sbFileName.toString(), "utf-8");
        // The name is checked after URL decoding, so the check sees the exact name that is written
        // at the end.
        checkFileInDir(fileDir, fileName);
        List<Map<String, Object>> list = new ArrayList<>();

        // Removed once the file name is built, so it does not reach the queries and the exporter
        // that receive param below.
        param.remove("unitName");
        Object key = param.get("key");
        //家庭经济状况、迟报原因、重新认定处理结果、婚姻情况
        Map<String, Object> typeFlag = new HashMap<>();
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        // Collectors.toMap throws on a duplicate code or a null code name, so each code list must
        // have unique codes with names.
        Map<String,String> familybizMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "delayreportsta");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String,String> delayreportMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2023年以前的重新认定处理结果
        typeFlag.put("typeFlag", "rehandleresult");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String,String> rehandleMapNormal = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2023重新认定处理结果
        typeFlag.put("typeFlag","rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String,String> rehandleMap2023 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2024重新认定处理结果
        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String,String> rehandleMap2024 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "wbgMarriage");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String,String> wbgMarriageMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        // Only these four keys use the query joined with the relation table. Every other key,
        // including null, uses the plain list query.
        if ("zinvyijuNum".equals(key) || "peiouyijuNum".equals(key) || "zinvzgjwNum".equals(key) || "peiouzgjwNum".equals(key)) {
            // 引用关联信息表
            List<CheckResulsumUploadTempListDto> checkResulsumUploadTempListDtos = checkResulsumUploadMapper.checkGetListWithRealnation(param);
            // Each row triggers its own relation query, so the query count grows with the number
            // of rows.
            for(CheckResulsumUploadTempListDto temp : checkResulsumUploadTempListDtos){

                // 有孩子和配偶情况的取值的
                Map queryRelationParam = new HashMap();
                queryRelationParam.put("crsId", temp.getId());
                List resultsumRelationList = checkResulsumRelationUploadMapper.getList(queryRelationParam);
                temp.setRelationListDtos(resultsumRelationList);

                // 需要重新认定字段
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("crsId",temp.getId());

                // Only "1" becomes "是". Any other non-empty value becomes "否", and null or empty
                // is left as it is.
                if(StringUtils.isNotEmpty(temp.getNeedReidentHandle())){
                    if("1".equals(temp.getNeedReidentHandle())){
                        temp.setNeedReidentHandle("是");
                    }else{
                        temp.setNeedReidentHandle("否");
                    }
                }
                String context = "";
                // 重新认定处理结果
                Map<String, String> handleMap = new HashMap<>();
                // 2023之前的
                if("2023".compareTo(temp.getCyear()) > 0){
                    handleMap.putAll(rehandleMapNormal);
                } else if("2023".compareTo(temp.getCyear())!=0 && "2025".compareTo(temp.getCyear())>=0){
                    handleMap.putAll(rehandleMap2024);
                }else{// 2023年及2025年以后的
                    handleMap.putAll(rehandleMap2023);
                }
                if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                    context += handleMap.get("1") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                    context += handleMap.get("2") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())) {
                    context += handleMap.get("3") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                    context += handleMap.get("4") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                    context += handleMap.get("5") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                    context += handleMap.get("6") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                    context += handleMap.get("7") + "，";
                }
                // Text is appended in the order of these checks, not by code number, so code 14
                // comes after 7 and code 13 after 9.
                if (StringUtils.isNotEmpty(temp.getCrespite2024())&&"1".equals(temp.getCrespite2024())) {
                    context += handleMap.get("14") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())) {
                    context += handleMap.get("8") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())) {
                    context += handleMap.get("9") + "，";
                }
                // Only some code maps contain key 13. When it is absent, the flag on the row is
                // cleared to "0" so that it no longer reads as set.
                if (StringUtils.isNotEmpty(temp.getCresignCode2023())&&"1".equals(temp.getCresignCode2023())) {
                    // 对期限延长进行特殊处理
                    if(handleMap.containsKey("13")){
                        context += handleMap.get("13") + "，";
                    }else {
                        temp.setCresignCode2023("0");
                    }
                }
                if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                    context += handleMap.get("10") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                    context += handleMap.get("11") + "，";
                }
                // Drops the trailing full-width comma. For example, "A，B，" becomes "A，B". When no
                // flag is set the result stays "".
                temp.setZzcl(context.lastIndexOf("，") != -1 ? context.substring(0, context.lastIndexOf("，")) : context);
                // 家庭经济状况
                if(StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())){
                    // Codes are split on ASCII commas and joined with a full-width semicolon. An
                    // entry whose name is "其他" gets the free text appended. For example, codes
                    // "1,3", where 3 is "其他", with text "X" give "name1；其他：X".
                    String[] split = temp.getXzjsbgffsCode2023().split(",");
                    StringBuffer xzjsbgffs = new StringBuffer();
                    for (String code : split) {
                        if(xzjsbgffs.length() > 0){
                            xzjsbgffs.append("；");
                        }
                        String value ="其他".equals(familybizMap.get(code))?
                                familybizMap.get(code) + "：" + temp.getXzjsbgffsEntry2023()
                                : familybizMap.get(code);
                        xzjsbgffs.append(value);
                    }
                    temp.setXzjsbgffs2023(xzjsbgffs.toString());
                }
                // 迟报原因
                if(StringUtils.isNotBlank(temp.getWjsbgCode2023())){
                    String[] split = temp.getWjsbgCode2023().split(",");
                    StringBuffer wjsbg = new StringBuffer();
                    for (String code : split) {
                        if(wjsbg.length() > 0){
                            wjsbg.append("；");
                        }
                        String value ="其他".equals(delayreportMap.get(code))?
                                delayreportMap.get(code) +"：" + temp.getWjsbgEntry2023()
                                : delayreportMap.get(code);
                        wjsbg.append(value);
                    }
                    temp.setWjsbg2023(wjsbg.toString());
                }
                if(StringUtils.isNotBlank(temp.getWbgMarriage())){
                    // The code is replaced by its display name. A code not in the map becomes
                    // null.
                    String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                    temp.setWbgMarriage(wbgMarriage);
                }

                // 取值直接用中文的。
                temp.setSecurityClass(SecurityUtil.getSecurityClassName(temp.getSecurityClass()));
                Map<String, Object> tempMap = object2MapForResultSum(temp);
                list.add(tempMap);


            }

        } else {
            // 不引用关联信息表
            List<CheckResulsumUploadTempListDto> checkResulsumUploadTempListDtos = checkResulsumUploadMapper.checkGetList(param);
            for(CheckResulsumUploadTempListDto temp : checkResulsumUploadTempListDtos){

                // 有孩子和配偶情况的取值的
                Map queryRelationParam = new HashMap();
                queryRelationParam.put("crsId", temp.getId());
                List resultsumRelationList = checkResulsumRelationUploadMapper.getList(queryRelationParam);
                temp.setRelationListDtos(resultsumRelationList);

                // 需要重新认定字段
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("crsId",temp.getId());
                if(StringUtils.isNotEmpty(temp.getNeedReidentHandle())){
                    if("1".equals(temp.getNeedReidentHandle())){
                        temp.setNeedReidentHandle("是");
                    }else{
                        temp.setNeedReidentHandle("否");
                    }
                }
                String context = "";
                // 重新认定处理结果
                Map<String, String> handleMap = new HashMap<>();
                // Same string-based year split as in the branch above, so 2024 and 2025 share the
                // 2024 map.
                if("2023".compareTo(temp.getCyear()) > 0){
                    handleMap.putAll(rehandleMapNormal);
                } else if("2023".compareTo(temp.getCyear())!=0 && "2025".compareTo(temp.getCyear())>=0){
                    handleMap.putAll(rehandleMap2024);
                }else{// 2023年及2025年以后的
                    handleMap.putAll(rehandleMap2023);
                }
                if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                    context += handleMap.get("1") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                    context += handleMap.get("2") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())) {
                    context += handleMap.get("3") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                    context += handleMap.get("4") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                    context += handleMap.get("5") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                    context += handleMap.get("6") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                    context += handleMap.get("7") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCrespite2024())&&"1".equals(temp.getCrespite2024())) {
                    context += handleMap.get("14") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())) {
                    context += handleMap.get("8") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())) {
                    context += handleMap.get("9") + "，";
                }
                // When the chosen map has no key 13, the flag is cleared to "0".
                if (StringUtils.isNotEmpty(temp.getCresignCode2023())&&"1".equals(temp.getCresignCode2023())) {
                    // 对期限延长进行特殊处理
                    if(handleMap.containsKey("13")){
                        context += handleMap.get("13") + "，";
                    }else{// 没有13时置为0
                        temp.setCresignCode2023("0");
                    }
                }
                if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                    context += handleMap.get("10") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                    context += handleMap.get("11") + "，";
                }
                temp.setZzcl(context.lastIndexOf("，") != -1 ? context.substring(0, context.lastIndexOf("，")) : context);

                // Same conversion as in the branch above. Codes are joined with "；" and any "其他"
                // entry carries the free text.
                if(StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())){
                    String[] split = temp.getXzjsbgffsCode2023().split(",");
                    StringBuffer xzjsbgffs = new StringBuffer();
                    for (String code : split) {
                        if(xzjsbgffs.length() > 0){
                            xzjsbgffs.append("；");
                        }
                        String value = "其他".equals(familybizMap.get(code))?
                                familybizMap.get(code) + "：" + temp.getXzjsbgffsEntry2023()
                                : familybizMap.get(code);
                        xzjsbgffs.append(value);
                    }
                    temp.setXzjsbgffs2023(xzjsbgffs.toString());
                }
                if(StringUtils.isNotBlank(temp.getWjsbgCode2023())){
                    String[] split = temp.getWjsbgCode2023().split(",");
                    StringBuffer wjsbg = new StringBuffer();
                    for (String code : split) {
                        if(wjsbg.length() > 0){
                            wjsbg.append("；");
                        }
                        String value ="其他".equals(delayreportMap.get(code))?
                                delayreportMap.get(code) + "：" + temp.getWjsbgEntry2023()
                                : delayreportMap.get(code);
                        wjsbg.append(value);
                    }
                    temp.setWjsbg2023(wjsbg.toString());
                }
                if(StringUtils.isNotBlank(temp.getWbgMarriage())){
                    String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                    temp.setWbgMarriage(wbgMarriage);
                }

                // 取值直接用中文的。
                temp.setSecurityClass(SecurityUtil.getSecurityClassName(temp.getSecurityClass()));
                Map<String, Object> tempMap = object2MapForResultSum(temp);
                list.add(tempMap);
            }
        }
        ExcelReporter excelReporter = new ExcelReporter();
        excelReporter.setFileLoaclPath(templatePath);
        excelReporter.init();

        excelReporter.exportResultSumUpload(list, "查核处理情况明细表", param);

        // From here on fileDir holds the full output file path, not the directory.
        fileDir = fileDir + File.separator + fileName;
        excelReporter.generate(fileDir);
        // This runs on the written file, so it must follow generate.
        ExcelUtil.addTop(param.get("secret"), fileDir);

        // The returned path is relative to the class path, and the file name includes the default
        // prefix.
        filePath = filePath + File.separator + fileName;
        Map<String, Object> map = new HashMap<>();
        map.put("path", filePath);
        map.put("filename", fileName);
        map.put("success", true);
        return map;
    }

    /**
     * 获取专项整治结果数据
     */
    private CheckResulSpecialRectDto getSpecialRectification(){
        CheckResulSpecialRectDto resultDto = new CheckResulSpecialRectDto();
        Map<String, Object> param = new HashMap<>();
        // 2019.01.01-2020.12.31
        param.put("beginTime", "2019-01-01");
        param.put("endTime", "2020-12-31");
        int total = checkResulsumMapper.getSpecialRectReidentCount(param);
        // This is set before the two copies, so a "total" property in either DTO would replace it.
        resultDto.setTotal(Integer.toString(total));
        CheckResultReHandleResultDto handleResultDto = checkResulsumMapper.getSpecialRectHandleResultData(param);
        if(handleResultDto != null){
            // Properties with matching names are copied, so a field present in both DTOs ends with
            // the value from the second copy.
            BeanUtils.copyProperties(handleResultDto, resultDto);
        }
        CheckResultReHandleReasonDto handleReasonDto = checkResulsumMapper.getSpecialRectHandleReasonData(param);
        if(handleReasonDto != null){
            BeanUtils.copyProperties(handleReasonDto, resultDto);
        }

        // The same param map is reused, so each window overwrites both dates before its query.
        param.put("beginTime", "2019-01-01");
        param.put("endTime", "2019-12-31");
        Map<String, String> resultData = getSpecialRectCheckResultData(param);
        resultDto.setCheckTotalNum(resultData.get("checkTotalNum"));
        resultDto.setCheckNoSameNum(resultData.get("checkNoSameNum"));
        // An empty or missing rate, from a zero total or no row, is exported as "0".
        resultDto.setCheckSameRate(StringUtils.isNotEmpty(resultData.get("checkSameRate"))? resultData.get("checkSameRate"):"0");

        param.put("beginTime", "2020-01-01");
        param.put("endTime", "2020-05-31");
        Map<String, String> resultData1 = getSpecialRectCheckResultData(param);
        resultDto.setCheckTotalNum1(resultData1.get("checkTotalNum"));
        resultDto.setCheckNoSameNum1(resultData1.get("checkNoSameNum"));
        resultDto.setCheckSameRate1(StringUtils.isNotEmpty(resultData1.get("checkSameRate"))? resultData1.get("checkSameRate"):"0");

        param.put("beginTime", "2020-06-01");
        param.put("endTime", "2020-12-31");
        Map<String, String> resultData2 = getSpecialRectCheckResultData(param);
        resultDto.setCheckTotalNum2(resultData2.get("checkTotalNum"));
        resultDto.setCheckNoSameNum2(resultData2.get("checkNoSameNum"));
        resultDto.setCheckSameRate2(StringUtils.isNotEmpty(resultData2.get("checkSameRate"))? resultData2.get("checkSameRate"):"0");

        return resultDto;
    }

    /**
     * Returns checkTotalNum, checkNoSameNum and, when the total is non-zero, checkSameRate. When
     * the query finds no row the map is empty.
     */
    private Map<String, String> getSpecialRectCheckResultData(Map<String, Object> param){
        Map<String, String> result = new HashMap<>();

        CheckResulsumUploadCheckResultStatisticDto checkResultNum = checkResulsumMapper.getSpecialRectCheckResultData(param);
        if(checkResultNum != null){
            // Counts arrive as strings. A null or non-numeric value throws NumberFormatException.
            // The total sums all five categories, while the second figure sums only the first two.
            result.put("checkTotalNum", Integer.toString(Integer.parseInt(checkResultNum.getRushibaogaoNum())
                + Integer.parseInt(checkResultNum.getJibenyizhiNum())
                + Integer.parseInt(checkResultNum.getLoubaoqingjiejiaoqingNum())
                + Integer.parseInt(checkResultNum.getLoubaoqingjiejiaozhongNum())
                + Integer.parseInt(checkResultNum.getYinmaobubaoNum())));
            result.put("checkNoSameNum", Integer.toString(Integer.parseInt(checkResultNum.getRushibaogaoNum())
                + Integer.parseInt(checkResultNum.getJibenyizhiNum())));
            BigDecimal checkTotalNum = new BigDecimal(result.get("checkTotalNum"));
            BigDecimal checkNoSameNum = new BigDecimal(result.get("checkNoSameNum"));
            if(checkTotalNum.compareTo(new BigDecimal(0)) != 0){
                // Both scales use rounding mode 4 (half up). For example, 3 of 7 gives 0.4286,
                // then 42.8600, then 42.86. When the total is zero no rate key is stored, and
                // callers fall back to "0".
                result.put("checkSameRate", StringUtil.keepZeroDecimal(checkNoSameNum.divide(checkTotalNum,4,4)
                    .multiply(new BigDecimal(100)).setScale(2,4).toPlainString()));
            }
        }
        return result;
    }

    private static void checkFileInDir(String dir, String name) throws IOException {
        // Canonicalisation resolves ".." and symbolic links, and it can throw IOException.
        File base = new File(dir).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        // The name must resolve to a file strictly inside the directory. After canonicalisation, a
        // name containing ".." or a separator that escapes the directory is rejected, and so is a
        // name that resolves to the directory itself.
        if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
            throw new IOException("Invalid file name: " + name);
        }
    }

    private Map<String, String> getHeadMsg(String unzipPath) {
        // unzipPath is concatenated directly, so it must end with a separator.
        Document document = DomUtils.getXMLByFile(new File(unzipPath + "unitInfo.oxx"));
        Element rootElement = document.getRootElement();
        Element head = rootElement.element("head");
        Element headData = DomUtils.getChildElement(head, "data");
        // Returns the attributes of the data element under head as a map.
        return DomUtils.getAttributesFromNodeToMap(headData);
    }

}
