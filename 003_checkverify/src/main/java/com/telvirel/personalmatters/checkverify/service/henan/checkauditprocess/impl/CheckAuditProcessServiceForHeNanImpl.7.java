package com.telvirel.personalmatters.checkverify.service.henan.checkauditprocess.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Henan-specific audit process service.
 */
@Service
public class CheckAuditProcessServiceForHeNanImpl extends CheckAuditProcessServiceImpl {

    @Override
    public void getAuditNine(Map<String, Object> resultMap, Map<String, Object> paramMap) {

        // The first four characters of reportDate are read as the year; without that key the year
        // is null and the older layout is used.
        String reportYear = paramMap.containsKey("reportDate")?paramMap.get("reportDate").toString().substring(0, 4):null;

        // Report years 2022 and later use the 2023 layout.
        if (reportYear != null && Integer.parseInt(reportYear) >= 2022){
            getAuditNineHA2023(resultMap, paramMap);
        } else {
            getAuditNineHA(resultMap, paramMap);
        }

    }

    /**
     * 处理九条加粗标记
     * @param tbList 填报数据
     * @param fkList 反馈数据
     * @param tbBusinessListForBold 填报加粗数据
     * @param fkBusinessListForBold 反馈加粗数据
     */
    private void handleNineBold(List<CheckBusinessAfter2022Dto> tbList,List<BusinessSearchAfter2022Dto> fkList,
                                List<String> tbBusinessListForBold,List<String> fkBusinessListForBold) {
        if (!tbList.isEmpty() && !fkList.isEmpty()) {
            // Every filled entry is compared with every feedback entry, so one id can be added
            // more than once when several pairs match.
            for (CheckBusinessAfter2022Dto tbDto : tbList) {
                for (BusinessSearchAfter2022Dto fkDto : fkList) {
                    if (StringUtils.isNotEmpty(tbDto.getRelationNum()) && StringUtils.isNotEmpty(fkDto.getRelationNum())
                            && tbDto.getRelationNum().equals(fkDto.getRelationNum())
                            && StringUtils.isNotEmpty(tbDto.getPersonalCapital()) && StringUtils.isNotEmpty(fkDto.getPersonalCapital())) {
                        // Both values go through Double before BigDecimal, so a non-numeric
                        // capital string throws NumberFormatException.
                        BigDecimal tbBigDecimal = BigDecimal.valueOf(new Double(tbDto.getPersonalCapital()));
                        BigDecimal fkBigDecimal = BigDecimal.valueOf(new Double(fkDto.getPersonalCapital()));
                        // Only a strictly larger feedback capital marks the pair, e.g. "12"
                        // against "10.5" bolds both ids, while equal values do not.
                        if (fkBigDecimal.compareTo(tbBigDecimal) > 0) {
                            tbBusinessListForBold.add(tbDto.getId());
                            fkBusinessListForBold.add(fkDto.getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理九条报告
     * @param tbList 填报数据列表
     * @param reportNineListNine 报告九条
     */
    private List<ExportNineWordDTO> handleNineReport(List<CheckBusinessAfter2022Dto> tbList, List<ExportNineWordDTO> reportNineListNine,
                                                     Map<String,Object> resultMap) {

        if(tbList.isEmpty()){
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO(noReportWord);
            exportNineWordDTO.setBold(false);
            exportNineWordDTO.setKeyWord(noReportWord);
            exportNineWordDTO.setVerticalCenter(true);
            reportNineListNine.add(exportNineWordDTO);

            // This centring flag is set only when there is nothing to report; line 128 sets "both"
            // otherwise.
            resultMap.put("reportNine_center","1");
            resultMap.put("align9_1","center");
        } else {
            List<CheckBusinessAfter2022Dto> otherReportList = new ArrayList<>();
            // Entries with relation "11" are removed from the caller's tbList and listed in their
            // own section after the numbered items.
            for(Iterator<CheckBusinessAfter2022Dto> iterator = tbList.iterator(); iterator.hasNext();){
                CheckBusinessAfter2022Dto business = iterator.next();
                if("11".equals(business.getRelation())){
                    otherReportList.add(business);
                    iterator.remove();
                }
            }
            // The count is taken after that removal, e.g. three entries with one "11" give items
            // "1." and "2.".
            int count = tbList.size();
            int index = 0;
            for (CheckBusinessAfter2022Dto business : tbList) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();

                String content = getReportNineContent(business);

                index++;
                // A single remaining entry gets no number prefix.
                if (count > 1)
                    content = index + "." + content;
                if(StringUtils.isNotEmpty(business.getRelationNum())) {
                    exportNineWordDTO.setBold(false);
                    exportNineWordDTO.setKeyWord(business.getRelationNum());
                } else {
                    //如果空则设为随机数
                    exportNineWordDTO.setKeyWord(GuidUtil.get());
                }
                exportNineWordDTO.setContent(content);
                reportNineListNine.add(exportNineWordDTO);
            }
            if(!otherReportList.isEmpty()){
                ExportNineWordDTO exportNineWordDTO1 = new ExportNineWordDTO("委托代持、隐名投资等情况：");
                exportNineWordDTO1.setKeyWord("zzzzz" + GuidUtil.get());
                reportNineListNine.add(exportNineWordDTO1);
                for (CheckBusinessAfter2022Dto business : otherReportList){
                    ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                    String content = getReportNineContent(business);
                    if(StringUtils.isNotEmpty(business.getRelationNum())) {
                        exportNineWordDTO.setBold(false);
                        exportNineWordDTO.setKeyWord(business.getRelationNum());
                    } else {
                        // Entries here keep the same "zzzzz" prefix as their section heading.
                        exportNineWordDTO.setKeyWord("zzzzz" + GuidUtil.get());
                    }
                    exportNineWordDTO.setContent(content);
                    reportNineListNine.add(exportNineWordDTO);
                }
            }

            resultMap.put("align9_1","both");
        }
        return reportNineListNine;
    }

}
