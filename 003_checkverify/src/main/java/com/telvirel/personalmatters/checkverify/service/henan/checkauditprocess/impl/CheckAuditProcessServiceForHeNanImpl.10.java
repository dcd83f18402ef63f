package com.telvirel.personalmatters.checkverify.service.henan.checkauditprocess.impl;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordBoldDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.mapper.CheckAuditProcessForHeNanMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
     * This fills resultMap with section 9: 9.1 reported investments, 9.2 queried investments and
     * 9.3 comparison, plus alignment and centering flags for each. 9.1 comes from the HeNan mapper
     * and 9.2 from the shared mapper.
     */
    public void getAuditNineHA(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // exportFlag must be present. Unboxing a missing value throws NullPointerException. False
        // produces plain strings, true produces ExportNineWordDTO rows carrying bold and keyword
        // data.
        boolean clFlag = (boolean) resultMap.get("exportFlag");
        // compare must be present, because its business content and result are read for 9.3.
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        /** 获取加粗数据 */
        List<String> tbBusinessListForBold = new ArrayList<>();
        List<String> fkBusinessListForBold = new ArrayList<>();
        /** 9.1. 人工填报对外投资情况 **/
        List<CheckBusinessDto> tbList9 = checkAuditProcessForHeNanMapper.getCheckBusinessList(paramMap);
        List<BusinessSearchDto> fkList9 = checkAuditProcessMapper.getCheckFbBusinessList(paramMap);

        /***
         * 关联关系加粗规则（货币单位不考虑）
         * 第一步，9.1和9.2关联关系相同的
         * 第二步，9.2 投资额大于 9.1 投资额
         */
        if (!(tbList9.isEmpty() || fkList9.isEmpty())) {
            // Bold pairs need the same non-empty relation number on both sides and a strictly
            // larger 9.2 amount. Currency units are ignored. One 9.1 id is added again for every
            // 9.2 row it matches.
            for (CheckBusinessDto tbDto : tbList9) {
                for (BusinessSearchDto fkDto : fkList9) {
                    if (StringUtils.isNotEmpty(tbDto.getRelationNum()) && StringUtils.isNotEmpty(fkDto.getRelationNum())) {
                        if (tbDto.getRelationNum().equals(fkDto.getRelationNum())) {
                            if (StringUtils.isNotEmpty(tbDto.getPersonalCapital()) && StringUtils.isNotEmpty(fkDto.getPersonalCapital())) {
                                // The amounts must parse as numbers or NumberFormatException is
                                // thrown. compareTo ignores scale, so "50" and "50.00" are equal
                                // and do not bold.
                                BigDecimal tbBigDecimal = BigDecimal.valueOf(new Double(tbDto.getPersonalCapital()));
                                BigDecimal fkBigDecimal = BigDecimal.valueOf(new Double(fkDto.getPersonalCapital()));
                                if (fkBigDecimal.compareTo(tbBigDecimal) > 0) {
                                    tbBusinessListForBold.add(tbDto.getId());
                                    fkBusinessListForBold.add(fkDto.getId());
                                }
                            }
                        }
                    }
                }
            }
        }

        // Bold matching runs on the untranslated, unfiltered list. Rows removed by the filter
        // below may still have ids in the bold list, but they are never rendered.
        TranslateUtil.TranslateAtt(tbList9);
        tbList9 = tbList9.stream().filter(checkBusinessDto -> {
            if (checkBusinessDto != null) {
                // Both the code "2" and the text "注销" are tested, so cancelled registrations are
                // dropped either way. If every row is dropped, 9.1 shows noReportWord.
                if ("2".equals(checkBusinessDto.getRegisterType()) || "注销".equals(checkBusinessDto.getRegisterType())) {
                    return false;
                }
            }
            return true;
        }).collect(Collectors.toList());

        List<String> reportNineList = new ArrayList<>();
        List<ExportNineWordDTO> reportNineListNine = new ArrayList<>();
        if (!clFlag) {
            if (tbList9.isEmpty()) {
                reportNineList.add(noReportWord);
                resultMap.put("reportNine", reportNineList);
                // The center flags are set only for the empty case. They are never cleared
                // otherwise.
                resultMap.put("reportNine_center", "1");
                resultMap.put("align9_1", "center");
            } else {
                // Entries are numbered only when there are two or more. Every entry ends in "；"
                // except the last, which ends in "。".
                int count = tbList9.size();
                int index = 0;
                for (CheckBusinessDto reportData : tbList9) {
                    index++;
                    String content = "";
                    if (count > 1) {
                        content += index + ". ";
                    }
                    String relation = reportData.getRelation();
                    if (StringUtils.isNotEmpty(relation)) {
                        relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                    }
                    // Registered capital must be a non-null numeric string. Example: "100" scales
                    // to 100.00, strips to 1E+2, and toPlainString prints "100". "100.505" prints
                    // "100.51".
                    String t1 = new BigDecimal(reportData.getRegisterCapital()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    // Blank personal capital is printed as 0.
                    String personalCapital = StringUtils.isNotBlank(reportData.getPersonalCapital()) ? reportData.getPersonalCapital() : "0";
                    String t2 = new BigDecimal(personalCapital).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    // A trailing "%" is removed before parsing. For example, "33.333%" is printed
                    // as 33.33.
                    String t3 = reportData.getProportion() == null ? "0" : reportData.getProportion().toString().replace("%", "");
                    content += relation + reportData.getName() + "投资" + reportData.getBusinessName();
                    content += "，注册资本" + StringUtil.keepZeroDecimal(t1) + "万元，个人出资额" + StringUtil.keepZeroDecimal(t2) + "万元，出资比例" + new BigDecimal(t3).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "%";
                    if (index < count) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    reportNineList.add(content);
                }
                resultMap.put("reportNine", reportNineList);
                resultMap.put("align9_1", "both");
            }
        } else {
            if (tbList9.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                // The keyword equals the noReportWord text, so empty 9.1 and 9.2 rows carry the
                // same key.
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                reportNineListNine.add(exportNineWordDTO);
                resultMap.put("reportNine", reportNineListNine);
                resultMap.put("reportNine_center", "1");
                resultMap.put("align9_1", "center");
            } else {
                int count = tbList9.size();
                int index = 0;
                for (CheckBusinessDto reportData : tbList9) {
                    index++;
                    String content = "";
                    if (count > 1) {
                        content += index + ". ";
                    }
                    String relation = reportData.getRelation();
                    if (StringUtils.isNotEmpty(relation)) {
                        relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                    }
                    String t1 = new BigDecimal(reportData.getRegisterCapital()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    String personalCapital = StringUtils.isNotBlank(reportData.getPersonalCapital()) ? reportData.getPersonalCapital() : "0";
                    String t2 = new BigDecimal(personalCapital).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    String t3 = reportData.getProportion() == null ? "0" : reportData.getProportion().toString().replace("%", "");
                    ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                    // The return value of boldColumnForHN replaces the amount text. This is passed
                    // the DTO built for this row.
                    String temp = StringUtil.keepZeroDecimal(t2);
                    temp = boldColumnForHN(tbBusinessListForBold, exportNineWordDTO, temp, reportData.getId());
                    content += relation + reportData.getName() + "投资" + reportData.getBusinessName();
                    content += "，注册资本" + StringUtil.keepZeroDecimal(t1) + "万元，个人出资额" + temp + "万元，出资比例" + new BigDecimal(t3).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "%";
                    if (index < count) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    // A relation number becomes the keyword, so this row shares its key with any
                    // 9.2 row carrying the same number. Otherwise a fresh GUID keeps the keyword
                    // unique.
                    if (StringUtils.isNotEmpty(reportData.getRelationNum())) {
                        exportNineWordDTO.setBold(false);
                        exportNineWordDTO.setKeyWord(reportData.getRelationNum());
                    } else {
                        exportNineWordDTO.setKeyWord(GuidUtil.get());
                    }
                    exportNineWordDTO.setContent(content);
                    reportNineListNine.add(exportNineWordDTO);
                }
                resultMap.put("reportNine", reportNineListNine);
                resultMap.put("align9_1", "both");
            }
        }

        /** 9.2. 查询的对外投资情况 **/
        List<String> searchNineList = new ArrayList<>();
        List<ExportNineWordDTO> searchNineListNine = new ArrayList<>();
        if (!clFlag) {
            List<ExportNineWordDTO> sortDTOS = new ArrayList<>();
            if (!fkList9.isEmpty()) {
                // Collectors.groupingBy throws NullPointerException when relation, name or
                // business name is null. Each output line is one relation, person and company,
                // with all their roles merged. Map order is arbitrary, which is why the lines are
                // sorted before numbering.
                Map<String, Map<String, Map<String, List<BusinessSearchDto>>>> collect = fkList9.stream().collect(Collectors.groupingBy(BusinessSearchDto::getRelation, Collectors.groupingBy(BusinessSearchDto::getName, Collectors.groupingBy(BusinessSearchDto::getBusinessName))));
                for (Map.Entry<String, Map<String, Map<String, List<BusinessSearchDto>>>> entry : collect.entrySet()) {
                    Map<String, Map<String, List<BusinessSearchDto>>> ma2 = entry.getValue();
                    for (Map.Entry<String, Map<String, List<BusinessSearchDto>>> mapEntry : ma2.entrySet()) {
                        Map<String, List<BusinessSearchDto>> ma3 = mapEntry.getValue();
                        for (Map.Entry<String, List<BusinessSearchDto>> listEntry : ma3.entrySet()) {
                            StringBuilder sb = new StringBuilder();
                            // 关系
                            sb.append(TranslateUtil.getCodeNameForCode("relation", entry.getKey()));
                            // 人名
                            sb.append(mapEntry.getKey());
                            // 动作
                            sb.append("任").append(listEntry.getKey());
                            List<BusinessSearchDto> listEntryValue = listEntry.getValue();
                            String content = "";

                            // Only the first 企业股东 record adds capital, personal capital and
                            // proportion. 企业法人 and 管理人员 add registered capital only when no "注册资本"
                            // text exists yet, so it appears at most once per line.
                            int countGd = 0;
                            int countGl = 0;
                            int countFr = 0;
                            for (BusinessSearchDto dto : listEntryValue) {
                                if ("企业股东".equals(dto.getInvestMold())) {
                                    sb.append(dto.getInvestMold()).append("、");
                                    countGd++;
                                    if (countGd <= 1) {
                                        if (StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元，";
                                        }
                                        if (StringUtils.isNotEmpty(dto.getPersonalCapital())) {
                                            content += "个人认缴出资额" + StringUtil.keepZeroDecimal(dto.getPersonalCapital()) + "万元，";
                                        }
                                        if (StringUtils.isNotEmpty(dto.getProportion())) {
                                            // 重新计算出资比例
                                            String t = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                                            content += "出资比例" + t + "%";
                                        }
                                        // reportDate must be present in paramMap, or toString
                                        // throws. Dates compare as strings after separators are
                                        // stripped, so the result is chronological only when both
                                        // reduce to the same zero-padded digits, e.g. 2023-05-01
                                        // becomes 20230501.
                                        String reportDate = paramMap.get("reportDate").toString();
                                        if (StringUtils.isNotEmpty(dto.getEstablishedDate())) {
                                            if (reportDate.replace("-", "").compareTo(dto.getEstablishedDate().replace("-", "").replace("/", "").replace(".", "")) < 0) {
                                                content = content + "（该企业为填报日期后成立的企业）";
                                            }
                                        }

                                    }
                                } else if ("企业法人".equals(dto.getInvestMold())) {
                                    sb.append(dto.getInvestMold()).append("、");
                                    countGl++;
                                    if (countGl <= 1 && !content.contains("注册资本") && StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                        content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                    }
                                } else if ("管理人员".equals(dto.getInvestMold())) {
                                    // Managers without registered capital are skipped entirely and
                                    // do not appear in the title.
                                    if (StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                        // Managers contribute their position to the title instead
                                        // of the role name.
                                        sb.append(dto.getPosition()).append("、");  // 岗位名称拼接到标题中
                                        countFr++;
                                        if (countFr <= 1 && !content.contains("注册资本")) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                        }
                                    }
                                }
                            }
                            // This removes the last character of the title, which is the "、" after
                            // the final role when a role was appended.
                            if (!listEntryValue.isEmpty()) {
                                sb = sb.deleteCharAt(sb.length() - 1);
                            }
                            if (StringUtils.isNotEmpty(content)) {
                                sb.append("，");
                            }
                            // This trims the "，" the shareholder block leaves when no proportion
                            // follows. For example, "注册资本100万元，个人认缴出资额50万元，" loses its final
                            // comma.
                            if (StringUtils.isNotEmpty(content)) {
                                if (content.endsWith("，")) {
                                    content = content.substring(0, content.lastIndexOf("，"));
                                }
                            }
                            sb.append(content);

                            String s = sb.toString();
                            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                            // 是否存在关联关系编号
                            boolean flag = false;
                            // When several records carry a relation number, the last one wins.
                            String relationNum = "";
                            for (BusinessSearchDto searchDto : listEntryValue) {
                                if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                                    flag = true;
                                    relationNum = searchDto.getRelationNum();
                                }
                            }
                            if (flag) {
                                // The key array holds the relation number, or "9999" when none
                                // exists, followed by the relation code. sorted() receives these
                                // keys.
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{relationNum, entry.getKey()});
                            } else {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{"9999", entry.getKey()});
                            }
                            // 添加内容
                            exportNineWordDTO.setContent(s);
                            sortDTOS.add(exportNineWordDTO);
                        }
                    }
                }
                // Numbers are assigned after sorting, so they follow the sorted order. The format
                // is "1." with no space, unlike the "1. " used in 9.1.
                sortDTOS = sorted(sortDTOS);
                for (int i = 0; i < sortDTOS.size(); i++) {
                    ExportNineWordDTO dto = sortDTOS.get(i);
                    searchNineList.add((i + 1) + "." + dto.getContent());
                }
                resultMap.put("searchNine", searchNineList);
                resultMap.put("align9_2", "both");
            } else {
                searchNineList.add(noReportWord);
                resultMap.put("searchNine_center", "1");
                resultMap.put("searchNine", searchNineList);
                resultMap.put("align9_2", "center");
            }
        } else {
            if (!fkList9.isEmpty()) {
                // 按关系-姓名-企业名称分组
                Map<String, Map<String, Map<String, List<BusinessSearchDto>>>> collect = fkList9.stream().collect(Collectors.groupingBy(BusinessSearchDto::getRelation, Collectors.groupingBy(BusinessSearchDto::getName, Collectors.groupingBy(BusinessSearchDto::getBusinessName))));
                for (Map.Entry<String, Map<String, Map<String, List<BusinessSearchDto>>>> entry : collect.entrySet()) {
                    Map<String, Map<String, List<BusinessSearchDto>>> ma2 = entry.getValue();
                    for (Map.Entry<String, Map<String, List<BusinessSearchDto>>> mapEntry : ma2.entrySet()) {
                        Map<String, List<BusinessSearchDto>> ma3 = mapEntry.getValue();
                        for (Map.Entry<String, List<BusinessSearchDto>> listEntry : ma3.entrySet()) {
                            StringBuilder sb = new StringBuilder();
                            // 关系
                            sb.append(TranslateUtil.getCodeNameForCode("relation", entry.getKey()));
                            // 人名
                            sb.append(mapEntry.getKey());
                            // 动作
                            sb.append("任").append(listEntry.getKey());

                            List<BusinessSearchDto> listEntryValue = listEntry.getValue();
                            String content = "";

                            int countGd = 0;
                            int countGl = 0;
                            int countFr = 0;
                            // This DTO exists only to collect the bold list from boldColumnForHN.
                            // It is replaced at the constructor calls below, so the bold list is
                            // copied out at the capture step and reattached before the row is
                            // added.
                            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();

                            List<ExportNineWordBoldDTO> boldList = new ArrayList<>();
                            for (BusinessSearchDto dto : listEntryValue) {
                                if ("企业股东".equals(dto.getInvestMold())) {
                                    sb.append(dto.getInvestMold()).append("、");
                                    countGd++;
                                    if (countGd <= 1) {
                                        if (StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元，";
                                        }
                                        if (StringUtils.isNotEmpty(dto.getPersonalCapital())) {
                                            String temp = StringUtil.keepZeroDecimal(dto.getPersonalCapital());
                                            temp = boldColumnForHN(fkBusinessListForBold, exportNineWordDTO, temp, dto.getId());
                                            content += "个人认缴出资额" + temp + "万元，";
                                            // Only the first 企业股东 record reaches here, so only
                                            // that record's personal capital can supply the bold
                                            // list.
                                            boldList = exportNineWordDTO.getBoldList();
                                        }
                                        if (StringUtils.isNotEmpty(dto.getProportion())) {
                                            // 重新计算出资比例
                                            String t = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                                            content += "出资比例" + t + "%";
                                        }
                                        String reportDate = paramMap.get("reportDate").toString();
                                        if (StringUtils.isNotEmpty(dto.getEstablishedDate())) {
                                            if (reportDate.replace("-", "").compareTo(dto.getEstablishedDate().replace("-", "").replace("/", "").replace(".", "")) < 0) {
                                                content = content + "（该企业为填报日期后成立的企业）";
                                            }
                                        }

                                    }
                                } else if ("企业法人".equals(dto.getInvestMold())) {
                                    sb.append(dto.getInvestMold()).append("、");
                                    countGl++;
                                    if (countGl <= 1 && !content.contains("注册资本") && StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                        content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                    }
                                } else if ("管理人员".equals(dto.getInvestMold())) {
                                    if (StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                        sb.append(dto.getPosition()).append("、");  // 岗位名称拼接到标题中
                                        countFr++;
                                        if (countFr <= 1 && !content.contains("注册资本")) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                        }
                                    }
                                }
                            }

                            if (!listEntryValue.isEmpty()) {
                                sb = sb.deleteCharAt(sb.length() - 1);
                            }
                            if (StringUtils.isNotEmpty(content)) {
                                sb.append("，");
                            }
                            if (StringUtils.isNotEmpty(content)) {
                                if (content.endsWith("，")) {
                                    content = content.substring(0, content.lastIndexOf("，"));
                                }
                            }
                            sb.append(content);
                            boolean flag = false;
                            String relationNum = "";
                            for (BusinessSearchDto searchDto : listEntryValue) {
                                if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                                    flag = true;
                                    relationNum = searchDto.getRelationNum();
                                }
                            }
                            // Rows matched by relation number stay unbolded and keyed by that
                            // number. Rows without one are bolded and get a fresh GUID, so their
                            // keyword is unique.
                            if (flag) {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{relationNum, entry.getKey()});
                                if (StringUtils.isNotEmpty(relationNum)) {
                                    exportNineWordDTO.setBold(false);
                                    exportNineWordDTO.setKeyWord(relationNum);
                                } else {
                                    exportNineWordDTO.setBold(true);
                                    exportNineWordDTO.setKeyWord(GuidUtil.get());
                                }
                            } else {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{"9999", entry.getKey()});
                                exportNineWordDTO.setBold(true);
                                exportNineWordDTO.setKeyWord(GuidUtil.get());
                            }
                            exportNineWordDTO.setContent(sb.toString());
                            exportNineWordDTO.setBoldList(boldList);
                            searchNineListNine.add(exportNineWordDTO);
                        }
                    }
                }
                // 排序并编号
                searchNineListNine = sorted(searchNineListNine);
                for (int i = 0; i < searchNineListNine.size(); i++) {
                    ExportNineWordDTO dto = searchNineListNine.get(i);
                    dto.setContent((i + 1) + "." + dto.getContent());
                }
                resultMap.put("searchNine", searchNineListNine);
                resultMap.put("align9_2", "both");
            } else {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                searchNineListNine.add(exportNineWordDTO);
                resultMap.put("searchNine_center", "1");
                resultMap.put("searchNine", searchNineListNine);
                resultMap.put("align9_2", "center");
            }
        }

        // Both raw lists and both DTO lists are passed. In the non-export mode the two DTO lists
        // are still empty.
        contentNineMergeForNine(resultMap, clFlag, tbList9, reportNineListNine, fkList9, searchNineListNine);

        // 9.3 比对结果
        ArrayList<ExportNineWordDTO> compareResultNine = new ArrayList<>();
        if (!clFlag) {
            String businessContent = compare.getBusinessContent() == null ? "" : compare.getBusinessContent();
            // The manual-comparison placeholder is shown as empty text.
            if ("此项需人工比对".equals(businessContent)) {
                resultMap.put("compareResultNine", "");
            } else {
                resultMap.put("compareResultNine", businessContent);
            }
        } else {
            String businessContent = compare.getBusinessContent() == null ? "" : compare.getBusinessContent();
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            if ("此项需人工比对".equals(businessContent)) {
                exportNineWordDTO.setBold(true);
                exportNineWordDTO.setVerticalCenter(true);
                exportNineWordDTO.setContent("");
                compareResultNine.add(exportNineWordDTO);
                resultMap.put("compareResultNine", compareResultNine);
            } else {
                exportNineWordDTO.setBold(true);
                exportNineWordDTO.setVerticalCenter(true);
                exportNineWordDTO.setContent(businessContent);
                compareResultNine.add(exportNineWordDTO);
                resultMap.put("compareResultNine", compareResultNine);
            }
        }

        // 按比对内容决定9.3是否居中显示
        if (this.useCenter(compare.getBusinessContent())) {
            resultMap.put("compareResultNine_center", "1");
        }
        // Only business result "3" gets justified alignment. Every other value, including null, is
        // centered.
        if ("3".equals(compare.getBusinessResult())) {
            resultMap.put("align9_3", "both");
        } else {
            resultMap.put("align9_3", "center");
        }
    }

}
