package com.telvirel.personalmatters.checkverify.service.henan.checkauditprocess.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbForSixDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineListDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.dto.CheckStationedAbroadDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.mapper.CheckAuditProcessForHeNanMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckAuditProcessServiceForHeNanImpl extends CheckAuditProcessServiceImpl {

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;
    @Autowired
    private CheckAuditProcessForHeNanMapper checkAuditProcessForHeNanMapper;

    /**
     * Builds the sixth audit section: stationed-abroad records, the search results
     * and the comparison result, and fills them into the result map.
     */
    @Override
    public void getAuditSix(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // Must hold a CheckCompareResultForHeNanDto, and it must not be null because it is
        // dereferenced below.
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        // Unboxing cast, so "exportFlag" must be present in resultMap as a Boolean or this throws.
        boolean clFlag = (boolean)resultMap.get("exportFlag");
        ExportNineListDTO listDTO = new ExportNineListDTO();
        List<CheckStationedAbroadDto> tbList6 = checkAuditProcessMapper.getCheckStationedAbroadList(paramMap);
        String line1 = "${relation}${name}自${date}在${area}${city}";
        // With no stationed-abroad records, the list holds only the noReportWord placeholder and
        // is not sorted.
        if (tbList6.isEmpty()) {
            listDTO.getTbList().add(new ExportNineWordDTO(false, true, true, this.noReportWord, new String[0]));
        }else {
            tbList6.forEach(e -> {
                // Keeps the relation from before translation and grouping, so the sort key keeps
                // its own value after the display relation becomes spouse or children.
                String sortR = e.getRelation();
                try {
                    TranslateUtil.TranslateAtt(e);
                    if ("本人".equals(e.getRelation())) {
                        e.setRelation(e.getRelation());
                    } else if ("丈夫".equals(e.getRelation()) || "妻子".equals(e.getRelation())) {
                        e.setRelation("配偶");
                    } else if ("儿子".equals(e.getRelation()) || "女儿".equals(e.getRelation())) {
                        e.setRelation("子女");
                    } else {
                        e.setRelation(e.getRelation());
                    }
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd");
                String date = formatDateForHN(e.getEmigDate());
                // For example "20200315" becomes "2020年03月15日". If parsing fails, the unformatted
                // value from formatDateForHN is kept in the text and the sort key.
                try {
                    Date parse = format1.parse(date);
                    date = format.format(parse);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
                String region = toStrNoNull(e.getRegion(), "无");
                String city = toStrNoNull(e.getCity(), "无");
                // Sort keys are the raw relation and the formatted date, the date marked "DESC|".
                listDTO.getTbList().add(new ExportNineWordDTO(false, false, line1.replace("${relation}", e.getRelation()).replace("${name}", e.getName()).replace("${date}", date).replace("${area}", region).replace("${city}", city), new String[]{sortR,"DESC|"+date}));
            });
            listDTO.setTbList(sorted(listDTO.getTbList()));
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("checkType",paramMap.get("checkType"));
        map.put("id",paramMap.get("id"));
        map.put("year",paramMap.get("year"));
        // A checkType of "0" reads the plain name list by scheme_id; any other value, including
        // null, reads the key list by scheme_key_id.
        if ("0".equals(paramMap.get("checkType"))){
            map.put("tblName","t_check_name_list");
            map.put("skid","scheme_id");
        }else {
            map.put("tblName","t_check_name_list_key");
            map.put("skid","scheme_key_id");
        }
        map.put("basicId",paramMap.get("basicId"));
        // The % wildcards let any card type containing 普通 match.
        map.put("cardType","%普通%");
        List<RecordfbForSixDto> searchDataSixCGJL = checkAuditProcessForHeNanMapper.getSearchDataSixCGJLForShOrNine(map);
        searchDataSixCGJL.forEach(s -> {
            if (s != null) {
                // Removing hyphens turns "2020-03-15" into "20200315". Null rows and empty dates
                // are skipped.
                if (!StringUtils.isEmpty(s.getEntryDate())) {
                    s.setEntryDate(s.getEntryDate().replace("-", ""));
                }
                if (!StringUtils.isEmpty(s.getExitDate())) {
                    s.setExitDate(s.getExitDate().replace("-", ""));
                }
            }
        });
        TranslateUtil.TranslateAtt(searchDataSixCGJL);
        getSearchDataSixCGJLContent(searchDataSixCGJL, listDTO);
        String result = compare.getUnemigrateContent() == null?"":compare.getUnemigrateContent();
        // Without export, the three sections are plain strings; with export, they are
        // ExportNineWordDTO lists.
        if (!clFlag){
            List<String> hehe = new ArrayList<>();
            listDTO.getTbList().forEach(e -> hehe.add(e.getContent()));
            resultMap.put("reportSix", hehe);
            List<String> fkHehe = new ArrayList<>();
            // When the search found no rows, only the noSearchWord placeholder is shown, whatever
            // getSearchDataSixCGJLContent added.
            if (searchDataSixCGJL.isEmpty()) {
                fkHehe.add(this.noSearchWord);
            } else {
                listDTO.getFkList().forEach(e -> fkHehe.add(e.getContent()));
            }
            resultMap.put("searchSix", fkHehe);
            // The manual-comparison marker is shown as an empty result.
            if ("此项需人工比对".equals(result)) {
                resultMap.put("compareResultSix", "");
            } else {
                resultMap.put("compareResultSix", result);
            }
        }else {
            resultMap.put("reportSix", listDTO.getTbList());
            if (searchDataSixCGJL.isEmpty()) {
                listDTO.getFkList().add(new ExportNineWordDTO(false, true, true, this.noSearchWord, new String[0]));
                resultMap.put("searchSix", listDTO.getFkList());
            }else {
                resultMap.put("searchSix", listDTO.getFkList());
            }
            if ("此项需人工比对".equals(result)) {
                listDTO.getResult().add(new ExportNineWordDTO(true, true, true, "", new String[0]));
                resultMap.put("compareResultSix", listDTO.getResult());
            }else {
                listDTO.getResult().add(new ExportNineWordDTO(true, true, true, result, new String[0]));
                resultMap.put("compareResultSix", listDTO.getResult());
            }
        }
    }

}
