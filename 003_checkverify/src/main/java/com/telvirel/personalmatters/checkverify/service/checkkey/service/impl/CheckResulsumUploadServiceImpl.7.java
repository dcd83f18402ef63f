package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadTempListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumRelationUploadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumUploadMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumUploadService;
import com.telvirel.personalmatters.checkverify.util.CopyUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckResulsumUploadServiceImpl implements CheckResulsumUploadService {

    @Autowired
    private CheckResulsumUploadMapper checkResulsumUploadMapper;

    @Autowired
    private CheckResulsumRelationUploadMapper checkResulsumRelationUploadMapper;

    @Autowired
    private SysCodeMapper sysCodeMapper;



    /**
     * Reads upload rows for the query, turns their dictionary codes and yes flags into display
     * text, and attaches each row's relation list.
     */
    @Override
    public List<CheckResulsumUploadTempListDto> checkGetList(Map<String, Object> queryParam) throws IllegalAccessException {
        List<CheckResulsumUploadTempListDto> result = new ArrayList<>();
        // 获取核查登记表临时表数据
        List<CheckResulsumUploadTempListDto> checkResulsumUploadTempListDtos = checkResulsumUploadMapper.checkGetList(queryParam);
        // 获取字典类型数据
        Map<String, Object> typeFlag = new HashMap<>();
        // The one key is overwritten before each query, so every lookup sees a single type.
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        // Collectors.toMap throws on a duplicate code or a null code name, so each dictionary type
        // must have unique codes with names.
        Map<String, String> familybizMap = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "delayreportsta");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> delayreportMap = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "rehandleresult");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMapNormal = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2023 = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2024 = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 婚姻登记状态字典
        typeFlag.put("typeFlag", "wbgMarriage");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> wbgMarriageMap = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        for (CheckResulsumUploadTempListDto temp : checkResulsumUploadTempListDtos) {
            // A fresh map per row, so one row's year choice never carries into the next.
            Map<String, String> handleMap = new HashMap<>();

            // Years compare as strings, which holds for four-digit years: below "2023" uses the
            // normal map, "2024" and "2025" use the 2024 map, "2023" uses the 2023 map without
            // code 14, and anything above "2025" falls to the 2023 map. A null year throws.
            if ("2023".compareTo(temp.getCyear()) > 0) {
                handleMap.putAll(rehandleMapNormal);
            } else if ("2023".compareTo(temp.getCyear()) != 0
                    && "2025".compareTo(temp.getCyear()) >= 0) {
                handleMap.putAll(rehandleMap2024);
            } else if ("2023".compareTo(temp.getCyear()) == 0) {
                // 2023需要移除14
                HashMap<String, String> map2023 = new HashMap<>();
                map2023.putAll(rehandleMap2023);
                map2023.remove("14");
                handleMap.putAll(map2023);
            } else {
                handleMap.putAll(rehandleMap2023);
            }
            String context = "";
            // Flags append in this order, so the joined text follows it; code 14 sits between 7
            // and 8.
            if (StringUtils.isNotEmpty(temp.getCcriticism())
                    && "1".equals(temp.getCcriticism())) {
                context = context + handleMap.get("1") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCreview())
                    && "1".equals(temp.getCreview())) {
                context = context + handleMap.get("2") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCadjust())
                    && "1".equals(temp.getCadjust())) {
                context = context + handleMap.get("3") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCcircular())
                    && "1".equals(temp.getCcircular())) {
                context = context + handleMap.get("4") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjm())
                    && "1".equals(temp.getCjm())) {
                context = context + handleMap.get("5") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxkcdxzg())
                    && "1".equals(temp.getCqxkcdxzg())) {
                context = context + handleMap.get("6") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxdyrxzg())
                    && "1".equals(temp.getCqxdyrxzg())) {
                context = context + handleMap.get("7") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCrespite2024())
                    && "1".equals(temp.getCrespite2024())) {
                context = context + handleMap.get("14") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCdlgw())
                    && "1".equals(temp.getCdlgw())) {
                context = context + handleMap.get("8") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCgrfldzw())
                    && "1".equals(temp.getCgrfldzw())) {
                context = context + handleMap.get("9") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCresignCode2023())
                    && "1".equals(temp.getCresignCode2023())) {
                // When the chosen map has no code 13, the flag is reset to "0", so the returned
                // row never shows it as set.
                if (handleMap.containsKey("13")) {
                    context = context + handleMap.get("13") + "，";
                } else {
                    // 如果不存在就默认没有
                    temp.setCresignCode2023("0");
                }

            }
            if (StringUtils.isNotEmpty(temp.getCmz())
                    && "1".equals(temp.getCmz())) {
                context = context + handleMap.get("10") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjz())
                    && "1".equals(temp.getCjz())) {
                context = context + handleMap.get("11") + "，";
            }
            // Drops the trailing full-width comma, e.g. "A，B，" becomes "A，B"; with no flag set the
            // text stays empty.
            temp.setZzcl(context.lastIndexOf("，") != -1 ?context.substring(0,context.lastIndexOf("，")) : context);


            // 处理familybizsta字典数据
            if (StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())) {
                // Codes are comma-separated and names are joined with a full-width semicolon. For
                // "1,3" where 3 maps to 其他, this gives "name1；其他：" followed by the entered text.
                String[] split = temp.getXzjsbgffsCode2023().split(",");
                StringBuffer xzjsbgffs = new StringBuffer();
                for (String code : split) {
                    if (xzjsbgffs.length() > 0) {
                        xzjsbgffs.append("；");
                    }
                    String value;
                    if ("其他".equals(familybizMap.get(code))) {
                        value = familybizMap.get(code) + "："+ temp.getXzjsbgffsEntry2023();
                    } else {
                        value = familybizMap.get(code);
                    }
                    xzjsbgffs.append(value);
                }
                temp.setXzjsbgffs2023(xzjsbgffs.toString());
            }

            // 处理延迟报告的字典数据
            if (StringUtils.isNotBlank(temp.getWjsbgCode2023())) {
                // Same joining as above, using the delay-report dictionary and its own entry text.
                String[] split = temp.getWjsbgCode2023().split(",");
                StringBuffer wjsbg = new StringBuffer();
                for (String code : split) {
                    if (wjsbg.length() > 0) {
                        wjsbg.append("；");
                    }
                    String value;
                    if ("其他".equals(delayreportMap.get(code))) {
                        value = delayreportMap.get(code) + "："+ temp.getWjsbgEntry2023();
                    } else {
                        value = delayreportMap.get(code);
                    }
                    wjsbg.append(value);
                }
                temp.setWjsbg2023(wjsbg.toString());
            }
            // 改变婚姻登记状态
            if(StringUtils.isNotBlank(temp.getWbgMarriage())){
                // The code is replaced by its name; a code not in the dictionary leaves null.
                String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                temp.setWbgMarriage(wbgMarriage);
            }

            // Built after all the translations above, so whatever is copied from the row already
            // holds the display text.
            CheckResulsumUploadTempListDto targetObject = new CheckResulsumUploadTempListDto();
            CopyUtil.copyBean(temp,targetObject);

            Map queryRelationParam = new HashMap<>();
            queryRelationParam.put("crsId", temp.getId());
            // 查询关联数据
            List resultsumRelationList = checkResulsumRelationUploadMapper.getList(queryRelationParam);

            targetObject.setRelationListDtos(resultsumRelationList);
            result.add(targetObject);
        }

        return result;
    }

    @Override
    public int getCheckResulsumCount(Map<String, Object> param) {
        return checkResulsumUploadMapper.getCheckResulsumUploadCount(param);
    }
}
