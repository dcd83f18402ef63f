package com.telvirel.personalmatters.checkverify.service.henan.checkauditprocess.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckInsuranceForHeNanDto;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Henan variant of the audit process service that reuses the base implementation.
 */
@Service
public class CheckAuditProcessServiceForHeNanImpl extends CheckAuditProcessServiceImpl {

    /**
     * Aligns insurance rows of the report side (tb) and search side (fk) so equal rows sit
     * opposite each other. Missing rows become transparent blanks. The result is stored under
     * "EightBX" in dataMap. Nothing happens when clFlag is false.
     */
    private void contentEightMergeForNineBX(Map<String, Object> dataMap, boolean clFlag, List<CheckInsuranceForHeNanDto> tbList8BX, List<CheckFbInsuranceDto> fkList8BX,
                                            LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMapBX, LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMapBX,
                                            CheckCompareResultForHeNanDto compare) {
        if (clFlag) {
            List<Integer> tbIndex = null;
            List<ExportNineWordDTO> tbExportWordDTO = null;
            List<Integer> fkIndex = null;
            List<ExportNineWordDTO> fkExportWordDTO = null;

            LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMapNew = new LinkedHashMap<>();
            LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMapNew = new LinkedHashMap<>();
            ExportNineWordDTO tbExportNineWordDTO;
            ExportNineWordDTO fkExportNineWordDTO;
            LinkedHashSet<String> allKey = new LinkedHashSet<>();
            String sortNum;
            List<ExportNineWordDTO> sortDTOS = new ArrayList<>();
            for (Map.Entry<String, List<ExportNineWordDTO>> entry : tbLinkedHashMapBX.entrySet()) {
                sortNum = getKeySortResult(entry);
                sortDTOS.add(new ExportNineWordDTO(false, false, entry.getKey(), new String[]{sortNum}));
            }

            for (Map.Entry<String, List<ExportNineWordDTO>> entry : fkLinkedHashMapBX.entrySet()) {
                sortNum = getKeySortResult(entry);
                sortDTOS.add(new ExportNineWordDTO(false, false, entry.getKey(), new String[]{sortNum}));
            }
            // sorted() orders keys by the rank from getKeySortResult. The LinkedHashSet keeps that
            // order and drops the second copy of a key that exists in both maps.
            List<ExportNineWordDTO> sorted = sorted(sortDTOS);
            for (ExportNineWordDTO nineWordDTO : sorted) {
                allKey.add(nineWordDTO.getContent());
            }

            for (String key : allKey) {
                tbIndex = new ArrayList<>();
                tbExportWordDTO = new ArrayList<>();
                fkIndex = new ArrayList<>();
                fkExportWordDTO = new ArrayList<>();
                List<ExportNineWordDTO> tbValue = tbLinkedHashMapBX.get(key);
                List<ExportNineWordDTO> fkValue = fkLinkedHashMapBX.get(key);
                // Reached when the search side has rows, or the report side has none. Otherwise
                // the report side has rows and the search side is null or empty, and the else
                // branch pads the search side.
                if ((fkValue != null && !fkValue.isEmpty()) || tbValue == null || tbValue.isEmpty()) {
                    // This branch runs when both sides have rows or both are empty. The else
                    // branch covers a report side that is null or empty against a non-empty search
                    // side.
                    if ((tbValue != null && !tbValue.isEmpty()) || fkValue == null || fkValue.isEmpty()) {
                        for (int i = 0; i < tbValue.size(); i++) {
                            boolean flag = false;
                            fkExportNineWordDTO = tbValue.get(i);
                            for (int j = 0; j < fkValue.size(); j++) {
                                tbExportNineWordDTO = fkValue.get(j);
                                if (fkExportNineWordDTO != null) {
                                    // A row pairs with at most one unmerged row of the same
                                    // non-empty keyword. With duplicates, two "A" rows pair with
                                    // two "A" rows and a third "A" gets a blank.
                                    if (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord())
                                            && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()) && !tbExportNineWordDTO.getIfMerge() && !fkExportNineWordDTO.getIfMerge()) {
                                        flag = true;
                                        fkExportNineWordDTO.setIfMerge(true);
                                        tbExportNineWordDTO.setIfMerge(true);
                                        break;
                                    } else {
                                        // Two rows with empty keywords count as a match, but
                                        // neither is marked merged. Such rows are never padded and
                                        // can match repeatedly.
                                        if (StringUtils.isEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isEmpty(fkExportNineWordDTO.getKeyWord())) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!flag) {
                                fkIndex.add(i);
                                ExportNineWordDTO dto = new ExportNineWordDTO();
                                dto.setKeyWord(fkExportNineWordDTO.getKeyWord());
                                // The blank keeps the report row's keyword, so in the second pass
                                // it pairs with that row and is not padded again.
                                dto.setTransparent(true);
                                dto.setContent("");
                                fkExportWordDTO.add(dto);
                            }
                        }
                        for (int i = 0; i < fkIndex.size(); i++) {
                            // Ascending indices make each blank land at the same position as its
                            // unmatched report row. For example, report [A,B,C] against search [C]
                            // inserts blanks at 0 and 1, giving [_A,_B,C]. This changes the list
                            // held in fkLinkedHashMapBX in place, so that list must be mutable.
                            fkValue.add(fkIndex.get(i), fkExportWordDTO.get(i));
                        }
                        // Reset the merge flags before the second pass. Otherwise rows paired in
                        // the first pass could not pair again and would get extra blanks.
                        tbValue.forEach(e -> e.setIfMerge(false));
                        fkValue.forEach(e -> e.setIfMerge(false));
                        //为查询侧未匹配的项目在被查侧补空行
                        for (int i = 0; i < fkValue.size(); i++) {
                            boolean flag = false;
                            tbExportNineWordDTO = fkValue.get(i);
                            for (int j = 0; j < tbValue.size(); j++) {
                                fkExportNineWordDTO = tbValue.get(j);
                                if (tbExportNineWordDTO != null && fkExportNineWordDTO != null) {
                                    if (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord())
                                            && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()) && !fkExportNineWordDTO.getIfMerge() && !tbExportNineWordDTO.getIfMerge()) {
                                        flag = true;
                                        tbExportNineWordDTO.setIfMerge(true);
                                        fkExportNineWordDTO.setIfMerge(true);
                                        break;
                                    } else {
                                        if (StringUtils.isEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isEmpty(fkExportNineWordDTO.getKeyWord())) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!flag) {
                                tbIndex.add(i);
                                ExportNineWordDTO dto = new ExportNineWordDTO();
                                dto.setKeyWord(tbExportNineWordDTO.getKeyWord());
                                dto.setTransparent(true);
                                dto.setContent("");
                                tbExportWordDTO.add(dto);
                            }
                        }
                        for (int i = 0; i < tbIndex.size(); i++) {
                            tbValue.add(tbIndex.get(i), tbExportWordDTO.get(i));
                        }
                        tbValue.forEach(e -> e.setIfMerge(false));
                        fkValue.forEach(e -> e.setIfMerge(false));
                    } else {//查询有 被查无
                        tbValue = new ArrayList<>();
                        for (ExportNineWordDTO dto : fkValue) {
                            ExportNineWordDTO tbDto = new ExportNineWordDTO();
                            tbDto.setTransparent(true);
                            tbDto.setContent("");
                            tbValue.add(tbDto);
                        }
                    }
                } else {//查询无 被查有
                    fkValue = new ArrayList<>();
                    for (ExportNineWordDTO dto : tbValue) {
                        ExportNineWordDTO fkDto = new ExportNineWordDTO();
                        fkDto.setTransparent(true);
                        fkDto.setContent("");
                        fkValue.add(fkDto);
                    }
                }
                tbLinkedHashMapNew.put(key, tbValue);
                fkLinkedHashMapNew.put(key, fkValue);
            }
            // Both new maps hold the same keys in the same order, so flattening them yields lists
            // that line up row for row.
            List<ExportNineWordDTO> tbFinalList = Lists.newArrayList();
            List<ExportNineWordDTO> fkFinalList = Lists.newArrayList();
            for (Map.Entry<String, List<ExportNineWordDTO>> tbEntry : tbLinkedHashMapNew.entrySet()) {
                tbFinalList.addAll(tbEntry.getValue());
            }
            for (Map.Entry<String, List<ExportNineWordDTO>> fkEntry : fkLinkedHashMapNew.entrySet()) {
                fkFinalList.addAll(fkEntry.getValue());
            }
            if (StringUtils.isNotEmpty(compare.getSubMoneyContent())) {
                String subMoneyContent = "";
                String subMoneyContents = compare.getSubMoneyContent();
                // This splits on the full-width comma. If several segments mention "保险", the last
                // one wins.
                String[] split = subMoneyContents.split("，");
                for (int i = 0; i < split.length; i++) {
                    if (StringUtils.isNotEmpty(split[i]) && split[i].contains("保险")) {
                        subMoneyContent = split[i];
                    }
                }
                if (StringUtils.isNotEmpty(subMoneyContent)) {
                    // The report side gets three rows for the search side's three, so both lists
                    // keep equal length. The third row is transparent because it stands opposite
                    // the text.
                    tbFinalList.add(new ExportNineWordDTO(false, ""));
                    tbFinalList.add(new ExportNineWordDTO(false, ""));
                    ExportNineWordDTO tbDto = new ExportNineWordDTO(false, "");
                    tbDto.setTransparent(true);
                    tbFinalList.add(tbDto);
                    fkFinalList.add(new ExportNineWordDTO(false, ""));
                    fkFinalList.add(new ExportNineWordDTO(false, ""));
                    // The two leading full-width spaces indent the text.
                    fkFinalList.add(new ExportNineWordDTO(true, false, "　　" + subMoneyContent));
                }
            }
            if (fkList8BX.isEmpty() || tbList8BX.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent("无此类情况");
                exportNineWordDTO.setVerticalCenter(true);
                if (fkList8BX.isEmpty() && !tbList8BX.isEmpty()) {
                    // copyProperties overwrites every property of each row with the template's
                    // values, so keyword and transparency are replaced too. Every row on that side
                    // then reads "无此类情况".
                    fkFinalList.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                    // sEightBXFlag marks an empty search side and rEightBXFlag an empty report
                    // side. The two agree with the map keys set at the end.
                    dataMap.put("sEightBXFlag", true);
                    dataMap.put("rEightBXFlag", false);
                } else if (!fkList8BX.isEmpty() && tbList8BX.isEmpty()) {
                    tbFinalList.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                    dataMap.put("rEightBXFlag", true);
                    dataMap.put("sEightBXFlag", false);
                } else if (fkList8BX.isEmpty() && tbList8BX.isEmpty()) {
                    // The same instance is added five times per side, so a later change to one of
                    // these rows shows in all ten.
                    tbFinalList.add(exportNineWordDTO);
                    tbFinalList.add(exportNineWordDTO);
                    tbFinalList.add(exportNineWordDTO);
                    tbFinalList.add(exportNineWordDTO);
                    tbFinalList.add(exportNineWordDTO);
                    fkFinalList.add(exportNineWordDTO);
                    fkFinalList.add(exportNineWordDTO);
                    fkFinalList.add(exportNineWordDTO);
                    fkFinalList.add(exportNineWordDTO);
                    fkFinalList.add(exportNineWordDTO);
                    dataMap.put("sEightBXFlag", true);
                    dataMap.put("rEightBXFlag", true);
                }
            } else {
                dataMap.put("sEightBXFlag", false);
                dataMap.put("rEightBXFlag", false);
            }
            HashMap<String, List<ExportNineWordDTO>> map = new HashMap<>();
            map.put("reportEightBX", tbFinalList);
            map.put("searchEightBX", fkFinalList);
            dataMap.put("EightBX", map);
        }
    }

    /**
     * Ranks a key by the first fragment it contains. Stock ranks 1-9, fund 10-18 and insure 19-27,
     * each group ordered as head, title, then relations. A null, empty or unmatched key gets "".
     * The rank is returned as a String.
     */
    private String getKeySortResult(Map.Entry<String, List<ExportNineWordDTO>> entry) {
        String sortNum = "";
        if (StringUtils.isNotEmpty(entry.getKey())) {
            if (entry.getKey().contains("stockHead")) {
                sortNum = "1";
            } else if (entry.getKey().contains("stockTitle")) {
                sortNum = "2";
            } else if (entry.getKey().contains("stock本人")) {
                sortNum = "3";
            } else if (entry.getKey().contains("stock丈夫")) {
                sortNum = "4";
            } else if (entry.getKey().contains("stock妻子")) {
                sortNum = "5";
            } else if (entry.getKey().contains("stock儿子")) {
                sortNum = "6";
            } else if (entry.getKey().contains("stock女儿")) {
                sortNum = "7";
            } else if (entry.getKey().contains("stock儿媳")) {
                sortNum = "8";
            } else if (entry.getKey().contains("stock女婿")) {
                sortNum = "9";
            } else if (entry.getKey().contains("fundHead")) {
                sortNum = "10";
            } else if (entry.getKey().contains("fundTitle")) {
                sortNum = "11";
            } else if (entry.getKey().contains("fund本人")) {
                sortNum = "12";
            } else if (entry.getKey().contains("fund丈夫")) {
                sortNum = "13";
            } else if (entry.getKey().contains("fund妻子")) {
                sortNum = "14";
            } else if (entry.getKey().contains("fund儿子")) {
                sortNum = "15";
            } else if (entry.getKey().contains("fund女儿")) {
                sortNum = "16";
            } else if (entry.getKey().contains("fund儿媳")) {
                sortNum = "17";
            } else if (entry.getKey().contains("fund女婿")) {
                sortNum = "18";
            } else if (entry.getKey().contains("insureHead")) {
                sortNum = "19";
            } else if (entry.getKey().contains("insureTitle")) {
                sortNum = "20";
            } else if (entry.getKey().contains("insure本人")) {
                sortNum = "21";
            } else if (entry.getKey().contains("insure丈夫")) {
                sortNum = "22";
            } else if (entry.getKey().contains("insure妻子")) {
                sortNum = "23";
            } else if (entry.getKey().contains("insure儿子")) {
                sortNum = "24";
            } else if (entry.getKey().contains("insure女儿")) {
                sortNum = "25";
            } else if (entry.getKey().contains("insure儿媳")) {
                sortNum = "26";
            } else if (entry.getKey().contains("insure女婿")) {
                sortNum = "27";
            }
        }
        return sortNum;
    }

    /**
     * Builds one descriptive sentence for a business record. Amounts are labelled in 万元. If no
     * state branch applies, the result is "".
     */
    private String getReportNineContent(CheckBusinessAfter2022Dto business, String forTax) {
        String relation = "";
        String content = "";
        if (StringUtils.isNotEmpty(business.getRelation())) {
            // Relation code "11" is never translated. It reads "其他人员" only when forTax is "1" and
            // stays empty otherwise.
            if (!"11".equals(business.getRelation())) {
                relation = TranslateExcelUtil.getCodeNameForCode("relation", business.getRelation());
            }
            if ("1".equals(forTax) && "11".equals(business.getRelation())) {
                relation = "其他人员";
            }
        }
        String t1 = digitalFormat(business.getRegisterCapital(), 2);
        String t2 = digitalFormat(business.getPersonalCapital(), 2);
        // A null proportion becomes "0". The "%" is stripped so digitalFormat can reformat the
        // number before "%" is added back.
        String t3 = business.getProportion() == null ? "0" : String.valueOf(business.getProportion()).replace("%", "");
        // Agency types 01, 02, 04 and 05 use "开办"; all others use "投资".
        String word = ("01".equals(business.getAgencyType()) || "02".equals(business.getAgencyType())
                || "04".equals(business.getAgencyType()) || "05".equals(business.getAgencyType())) ? "开办" : "投资";
        String logout = "2".equals(business.getRegisterType()) ? "（已注销）" : "";
        // Branch order matters. Shareholder plus position is checked first, then shareholder only,
        // then position only, then busType 4, then busType 1 with both states empty.
        if ("1".equals(business.getShareholderState()) && "1".equals(business.getPositionState())) {
            content += relation + business.getName() + word + business.getBusinessName();
            // busType 4 omits registered capital and busType 3 omits the proportion.
            if (!"4".equals(business.getBusType())) {
                content += "，注册资本" + t1 + "万元";
            }
            content += "，个人出资额" + t2 + "万元";
            if (!"3".equals(business.getBusType())) {
                content += "，出资比例" + digitalFormat(t3, 2) + "%";
            }
            content += "，并担任" + business.getPosition() + "职务" + logout;
        } else if ("1".equals(business.getShareholderState())) {
            content += relation + business.getName() + word + business.getBusinessName();
            if (!"4".equals(business.getBusType())) {
                content += "，注册资本" + t1 + "万元";
            }
            content += "，个人出资额" + t2 + "万元";
            if (!"3".equals(business.getBusType())) {
                content += "，出资比例" + digitalFormat(t3, 2) + "%";
            }
        } else if ("1".equals(business.getPositionState())) {
            content += relation + business.getName() + "担任" + business.getBusinessName() + business.getPosition() + "职务" + logout;
        } else if ("4".equals(business.getBusType())) {
            content += relation + business.getName() + "仅为" + business.getBusinessName() + "的实际控制人" + logout;
        } else if ("1".equals(business.getBusType())
                && StringUtils.isEmpty(business.getShareholderState()) && StringUtils.isEmpty(business.getPositionState())) {
            content += relation + business.getName() + word + business.getBusinessName() + logout;
            content += "，注册资本" + t1 + "万元" + "，个人出资额" + t2 + "万元" + "，出资比例" + digitalFormat(t3, 2) + "%";
        }
        return content;
    }

    /**
     * str为null时返回def，否则返回str
     */
    private String toStrNoNull(String str, String def) {
        return str == null ? def : str;
    }
}
