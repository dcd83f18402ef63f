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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Section 9 builder specific to Henan. noReportWord, sorted, boldColumnForHN, useCenter and
 * contentNineMergeForNine2022 are not declared here and are inherited.
 */
@Service
public class CheckAuditProcessServiceForHeNanImpl extends CheckAuditProcessServiceImpl  {

    /**
     * 9.2 rows come from this shared mapper, while 9.1 rows come from the Henan mapper's
     * after-2022 query.
     */
    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    @Autowired
    private CheckAuditProcessForHeNanMapper checkAuditProcessForHeNanMapper;

    /**
     * Fills resultMap for section 9: 9.1 from registration data, 9.2 from classified official-site
     * data, and 9.3 from the comparison text. exportFlag false gives plain string lists; true
     * gives ExportNineWordDTO lists carrying bold and keyword data.
     */
    public void getAuditNineHA2022(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // exportFlag must be a Boolean in resultMap. Unboxing a missing value throws
        // NullPointerException.
        boolean clFlag = (boolean) resultMap.get("exportFlag");
        // 数据核对结果描述
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        /* ---------------------------------------------- 进行粗体处理 ---------------------------------------------- */
        // 标粗集合
        List<String> tbBusinessListForBold = new ArrayList<>();
        List<String> fkBusinessListForBold = new ArrayList<>();
        // 查询核查工商信息数据（页面展示）
        List<CheckBusinessDto> tbList9 = checkAuditProcessForHeNanMapper.getCheckBusinessAfter2022List(paramMap);
        // 查询核查分类官网信息数据（页面展示）
        List<BusinessSearchDto> fkList9 = checkAuditProcessMapper.getCheckFbBusinessList(paramMap);
        // 两端数据都有，这里判断 将核查填单位出资额大于核查工商出资额的数据进行标粗
        if (!tbList9.isEmpty() && !fkList9.isEmpty()) {
            // Every registration row is compared with every official-site row, so the cost is n×m.
            // One id can be added to a bold list several times if it matches several rows on the
            // other side. The comparison runs before the cancelled-business filter below, so a
            // cancelled registration row can still mark an official-site row bold.
            for (CheckBusinessDto tbDto : tbList9) {
                for (BusinessSearchDto fkDto : fkList9) {
                    // A pair counts only when both relation numbers are non-empty and equal and
                    // both capitals are non-empty. The capitals are parsed through Double, so a
                    // non-numeric string throws NumberFormatException and ends the whole method.
                    // For example, registration "10.5" against filled "12" marks both ids.
                    if (StringUtils.isNotEmpty(tbDto.getRelationNum()) &&
                            StringUtils.isNotEmpty(fkDto.getRelationNum()) &&
                            tbDto.getRelationNum().equals(fkDto.getRelationNum()) &&
                            StringUtils.isNotEmpty(tbDto.getPersonalCapital()) &&
                            StringUtils.isNotEmpty(fkDto.getPersonalCapital())) {
                        // 工商核查个人出资金额字段
                        BigDecimal tbBigDecimal = BigDecimal.valueOf(new Double(tbDto.getPersonalCapital()));
                        // 填单位核查个人出资金额字段
                        BigDecimal fkBigDecimal = BigDecimal.valueOf(new Double(fkDto.getPersonalCapital()));
                        // 若填报的出资额大于工商的出资额，则记录两边的数据以便标粗展示
                        if( fkBigDecimal.compareTo(tbBigDecimal) > 0){
                            tbBusinessListForBold.add(tbDto.getId());
                            // Only the official-site ids are read later, at 350, to bold the
                            // personal contribution amount.
                            fkBusinessListForBold.add(fkDto.getId());
                        }
                    }
                }
            }
        }
        /* ---------------------------------------------- 进行粗体处理 ---------------------------------------------- */
        // 字典值转换
        TranslateUtil.<CheckBusinessDto>TranslateAtt(tbList9);
        // 不统计注销
        tbList9 = tbList9.stream().filter(checkBusinessDto -> {
            // Dictionary translation runs before this filter, so a row is dropped whether its type
            // is still the raw code "2" or the translated label "注销". Null elements are kept. Only
            // 9.1 is filtered, and the emptiness flag passed to the merge call uses this filtered
            // list.
            if (checkBusinessDto != null) {
                if ("2".equals(checkBusinessDto.getRegisterType()) || "注销".equals(checkBusinessDto.getRegisterType())) {
                    return false;
                } else {
                    return true;
                }
            }
            return true;
        }).collect(Collectors.toList());
        List<String> reportNineList = new ArrayList<String>();
        // Only one list of each pair is filled, depending on clFlag. The export lists are still
        // passed to the merge call when empty.
        List<ExportNineWordDTO> reportNineListNine = new ArrayList<ExportNineWordDTO>();
        if (!clFlag) {
            // If nothing is left after filtering, a single centred placeholder line is written.
            if (tbList9.isEmpty()) {
                reportNineList.add(noReportWord);
                resultMap.put("reportNine", reportNineList);
                resultMap.put("reportNine_center", "1");
                resultMap.put("align9_1", "center");
            } else {
                int count = tbList9.size();
                int index = 0;
                for (CheckBusinessDto business : tbList9) {
                    index++;
                    String content = "";
                    // Numbering is added only when there is more than one row. Every line but the
                    // last ends with "；" and the last ends with "。". For example, three rows give
                    // "1. …；", "2. …；", "3. …。".
                    if (count > 1) {
                        content += index + ". ";
                    }
                    // Values are rounded half-up to 2 places and trailing zeros are stripped.
                    // Examples: "100.500" becomes "100.5", "100.00" becomes "100" (toPlainString
                    // avoids "1E+2"), and an empty value becomes "0". A non-numeric value throws
                    // NumberFormatException. Proportion drops "%" first, so "33.335%" becomes
                    // "33.34".
                    String registerCapital = StringUtils.isNotEmpty(business.getRegisterCapital()) ? (new BigDecimal(business.getRegisterCapital()).setScale(2, BigDecimal.ROUND_HALF_UP)).stripTrailingZeros().toPlainString() : "0";
                    String personalCapital = StringUtils.isNotEmpty(business.getPersonalCapital()) ? (new BigDecimal(business.getPersonalCapital()).setScale(2, BigDecimal.ROUND_HALF_UP)).stripTrailingZeros().toPlainString() : "0";
                    String proportion = (new BigDecimal(business.getProportion() == null ? "0" : business.getProportion().toString().replace("%", ""))).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    // 既是股东，又是与填单人有关的工作人员，股东优先
                    if ("1".equals(business.getShareholderState()) && "1".equals(business.getPositionState())) {
                        // Shareholder takes priority over position. BusType "4" leaves out
                        // registered capital and BusType "3" leaves out proportion. If no branch
                        // matches, content holds only the number prefix and the closing
                        // punctuation.
                        content += business.getRelation() + business.getName() + "投资" + business.getBusinessName();
                        if (!"4".equals(business.getBusType())) {
                            content += "，注册资本" + registerCapital + "万元";
                        }
                        content += "，个人出资额" + personalCapital + "万元";
                        if (!"3".equals(business.getBusType())) {
                            content += "，出资比例" + proportion + "%";
                        }
                        content += "，并担任" + business.getPosition() + "职务";
                    } else if ("1".equals(business.getShareholderState())) {
                        content += business.getRelation() + business.getName() + "投资" + business.getBusinessName();
                        if (!"4".equals(business.getBusType())) {
                            content += "，注册资本" + registerCapital + "万元";
                        }
                        content += "，个人出资额" + personalCapital + "万元";
                        if (!"3".equals(business.getBusType())) {
                            content += "，出资比例" + proportion + "%";
                        }
                    } else if ("1".equals(business.getPositionState())) {
                        content += business.getRelation() + business.getName() + "担任" + business.getBusinessName() + business.getPosition() + "职务";
                    } else if ("4".equals(business.getBusType())) {
                        // 个人为工商所属企业实控人
                        content += business.getRelation() + business.getName() + "仅为" + business.getBusinessName() + "的实际控制人";
                    }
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
                // The placeholder uses its own text as the keyword and is vertically centred.
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                reportNineListNine.add(exportNineWordDTO);
                resultMap.put("reportNine", reportNineListNine);
                resultMap.put("reportNine_center", "1");
                resultMap.put("align9_1", "center");
            } else {
                int count = tbList9.size();
                int index = 0;
                for (CheckBusinessDto business : tbList9) {
                    index++;
                    String content = "";
                    if (count > 1) {
                        content += index + ". ";
                    }
                    ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                    String registerCapital = StringUtils.isNotEmpty(business.getRegisterCapital()) ? (new BigDecimal(business.getRegisterCapital()).setScale(2, BigDecimal.ROUND_HALF_UP)).stripTrailingZeros().toPlainString() : "0";
                    String personalCapital = StringUtils.isNotEmpty(business.getPersonalCapital()) ? (new BigDecimal(business.getPersonalCapital()).setScale(2, BigDecimal.ROUND_HALF_UP)).stripTrailingZeros().toPlainString() : "0";
                    String proportion = (new BigDecimal(business.getProportion() == null ? "0" : business.getProportion().toString().replace("%", ""))).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    // 既是股东，又是与填单人有关的工作人员，股东优先
                    if ("1".equals(business.getShareholderState()) && "1".equals(business.getPositionState())) {
                        content += business.getRelation() + business.getName() + "投资" + business.getBusinessName();
                        if (!"4".equals(business.getBusType())) {
                            content += "，注册资本" + registerCapital + "万元";
                        }
                        content += "，个人出资额" + personalCapital + "万元";
                        if (!"3".equals(business.getBusType())) {
                            content += "，出资比例" + proportion + "%";
                        }
                        content += "，并担任" + business.getPosition() + "职务";
                    } else if ("1".equals(business.getShareholderState())) {
                        content += business.getRelation() + business.getName() + "投资" + business.getBusinessName();
                        if (!"4".equals(business.getBusType())) {
                            content += "，注册资本" + registerCapital + "万元";
                        }
                        content += "，个人出资额" + personalCapital + "万元";
                        if (!"3".equals(business.getBusType())) {
                            content += "，出资比例" + proportion + "%";
                        }
                    } else if ("1".equals(business.getPositionState())) {
                        content += business.getRelation() + business.getName() + "担任" + business.getBusinessName() + business.getPosition() + "职务";
                    } else if ("4".equals(business.getBusType())) {
                        // 个人为工商所属企业实控人
                        content += business.getRelation() + business.getName() + "仅为" + business.getBusinessName() + "的实际控制人";
                    }
                    if (index < count) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    // The keyword is the relation number when there is one. Otherwise a new GUID
                    // gives each such row its own keyword.
                    if (StringUtils.isNotEmpty(business.getRelationNum())) {
                        exportNineWordDTO.setBold(false);
                        exportNineWordDTO.setKeyWord(business.getRelationNum());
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
        List<String> searchNineList = new ArrayList<String>();
        List<ExportNineWordDTO> searchNineListNine = new ArrayList<ExportNineWordDTO>();
        // 组装9.2数据
        if (!clFlag) {
            List<ExportNineWordDTO> sortDTOS = new ArrayList<>();
            if (!fkList9.isEmpty()) {
                // grouping by relation name businessName进行分组
                Map<String, Map<String, Map<String, List<BusinessSearchDto>>>> collect = fkList9.stream()
                        .collect(Collectors.groupingBy(BusinessSearchDto::getRelation,
                                Collectors.groupingBy(BusinessSearchDto::getName,
                                        Collectors.groupingBy(BusinessSearchDto::getBusinessName))));
                // groupingBy builds HashMaps, so group order here is undefined and the output
                // order comes only from sorted() at 308. groupingBy throws NullPointerException if
                // any row has a null relation, name or businessName.
                for (Map.Entry<String, Map<String, Map<String, List<BusinessSearchDto>>>> entry : collect.entrySet()) {
                    for (Map.Entry<String, Map<String, List<BusinessSearchDto>>> mapEntry : entry.getValue().entrySet()) {
                        for (Map.Entry<String, List<BusinessSearchDto>> listEntry : mapEntry.getValue().entrySet()) {
                            StringBuilder sb = new StringBuilder();
                            // The relation code is shown through the "relation" dictionary label.
                            sb.append(TranslateUtil.getCodeNameForCode("relation", entry.getKey()) );
                            sb.append(mapEntry.getKey());
                            sb.append("任").append(listEntry.getKey());
                            List<BusinessSearchDto> listEntryValue = listEntry.getValue();
                            String content = "";
                            // Each counter lets only the first row of its kind add amounts. Later
                            // rows of the same kind add only their role label.
                            int countGd=0,countGl=0,countFr=0;
                            for (BusinessSearchDto dto : listEntryValue) {
                                // Order matters inside a group. A shareholder row writes capital
                                // with a trailing "，". Legal-representative and manager rows add
                                // capital only if "注册资本" is not present yet, and without the
                                // comma. Example: shareholder then legal representative gives
                                // "…任X企业股东、企业法人代表，注册资本100万元，个人认缴出资额20万元，出资比例20%".
                                if ("企业股东".equals(dto.getInvestMold())){
                                    sb.append(dto.getInvestMold()).append("、");
                                    countGd++;
                                    if(countGd <=1){
                                        if (StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元，";
                                        }
                                        if (StringUtils.isNotEmpty(dto.getPersonalCapital())) {
                                            content +=  "个人认缴出资额" + StringUtil.keepZeroDecimal(dto.getPersonalCapital()) + "万元，";
                                        }
                                        if (StringUtils.isNotEmpty(dto.getProportion())) {
                                            // The presence check uses the stored proportion, but
                                            // the printed value is calculated from registered and
                                            // personal capital.
                                            String t = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                                            content +=  "出资比例" + t + "%";
                                        }
                                        // reportDate must be present in paramMap, or this throws
                                        // NullPointerException. Dates are compared as strings once
                                        // the separators are removed, so both must reduce to
                                        // zero-padded yyyyMMdd. Example: "2022-06-30" becomes
                                        // "20220630", which sorts before "2023/01/05" →
                                        // "20230105", so the note is added.
                                        String reportDate = paramMap.get("reportDate").toString();
                                        //填单日期-【附】成立日期，对于填报日期之后登陆的企业股东任职情况，在信息描述里面标明。
                                        if(StringUtils.isNotEmpty(dto.getEstablishedDate())
                                                && (reportDate.replace("-","")
                                                .compareTo( dto.getEstablishedDate()
                                                .replace("-","").replace("/","").replace(".","")) < 0)){
                                            content += "（该企业为填报日期后成立的企业）";
                                        }
                                    }
                                    continue;
                                }
                                if ("企业法人".equals(dto.getInvestMold())){
                                    sb.append(dto.getInvestMold()+ "代表").append("、");
                                    countGl++;
                                    if(countGl <=1){
                                        if (!content.contains("注册资本") && StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                        }
                                    }
                                    continue;
                                }
                                // A manager row counts only if it has a registered capital, and
                                // its label is its position rather than investMold. Rows with any
                                // other investMold add nothing.
                                if ("管理人员".equals(dto.getInvestMold()) ){
                                    if(StringUtils.isNotEmpty(dto.getRegisterCapital())){
                                        sb.append(dto.getPosition()).append("、");
                                        countFr++;
                                        if(countFr <=1){
                                            if (!content.contains("注册资本")) {
                                                content +=  "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                            }
                                        }
                                    }
                                    continue;
                                }
                            }
                            // Removes the last character appended; each matched role leaves a "、"
                            // after itself.
                            if (!listEntryValue.isEmpty()) {
                                sb=sb.deleteCharAt(sb.length() - 1);
                            }

                            // The "，" between the heading and the details is written only when
                            // details exist. A trailing "，" is then cut, so "注册资本100万元，" becomes
                            // "注册资本100万元".
                            if(StringUtils.isNotEmpty(content)) {
                                sb.append("，");
                            }
                            if(StringUtils.isNotEmpty(content) && content.endsWith("，")) {
                                content = content.substring(0, content.lastIndexOf("，"));
                            }
                            sb.append(content);
                            String s = sb.toString();
                            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                            // The keyword uses the last non-empty relation number in the group.
                            // Groups without one fall back to the literal "9999". The relation
                            // code stays raw in the second element.
                            boolean flag = false;
                            String relationNum = "";
                            for (BusinessSearchDto searchDto : listEntryValue) {
                                if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                                    flag = true;
                                    relationNum =searchDto.getRelationNum();
                                }
                            }
                            if (flag) {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{ relationNum, entry.getKey()});
                            } else {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{"9999", entry.getKey()});
                            }
                            exportNineWordDTO.setContent(s);
                            sortDTOS.add(exportNineWordDTO);
                        }
                    }
                }
                // sorted() sets the order before numbers are assigned.
                sortDTOS = sorted(sortDTOS);
                for (int i = 0; i < sortDTOS.size(); i++) {
                    ExportNineWordDTO dto = sortDTOS.get(i);
                    // i+1 is added first and then concatenated, so i=0 gives "1." with no space.
                    // The 9.1 list uses "1. " with a space.
                    searchNineList.add(i+1 + "." + dto.getContent());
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
                // grouping by relation name businessName进行分组
                Map<String, Map<String, Map<String, List<BusinessSearchDto>>>> collect = fkList9.stream()
                        .collect(Collectors.groupingBy(BusinessSearchDto::getRelation,
                                Collectors.groupingBy(BusinessSearchDto::getName,
                                        Collectors.groupingBy(BusinessSearchDto::getBusinessName))));
                for (Map.Entry<String, Map<String, Map<String, List<BusinessSearchDto>>>> entry : collect.entrySet()) {
                    for (Map.Entry<String, Map<String, List<BusinessSearchDto>>> mapEntry : entry.getValue().entrySet()) {
                        for (Map.Entry<String, List<BusinessSearchDto>> listEntry : mapEntry.getValue().entrySet()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(TranslateUtil.getCodeNameForCode("relation", entry.getKey()) );
                            sb.append(mapEntry.getKey());
                            sb.append("任").append(listEntry.getKey());
                            List<BusinessSearchDto> listEntryValue = listEntry.getValue();
                            String content = "";
                            int countGd=0,countGl=0,countFr=0;
                            // This DTO collects the bold list from boldColumnForHN, but it is
                            // replaced at 413 or 422. That is why boldList is held in a local and
                            // put back onto the new object at 427. Dropping either step loses the
                            // bold markup.
                            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                            List<ExportNineWordBoldDTO> boldList = new ArrayList<>();
                            for (BusinessSearchDto dto : listEntryValue) {
                                if ("企业股东".equals(dto.getInvestMold())){
                                    sb.append(dto.getInvestMold()).append("、");
                                    countGd++;
                                    if(countGd <=1){
                                        if (StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元，";
                                        }
                                        if (StringUtils.isNotEmpty(dto.getPersonalCapital())) {
                                            String temp = StringUtil.keepZeroDecimal(dto.getPersonalCapital());
                                            // Passes the official-site ids chosen for bolding and
                                            // this row's id. The returned text is printed in place
                                            // of the amount.
                                            String amount = boldColumnForHN(fkBusinessListForBold, exportNineWordDTO, temp, dto.getId());
                                            content +=  "个人认缴出资额" + amount + "万元，";
                                            boldList = exportNineWordDTO.getBoldList();
                                        }
                                        if (StringUtils.isNotEmpty(dto.getProportion())) {
                                            String t = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                                            content +=  "出资比例" + t + "%";
                                        }
                                        String reportDate = paramMap.get("reportDate").toString();
                                        //填单日期-【附】成立日期，对于填报日期之后登陆的企业股东任职情况，在信息描述里面标明。
                                        if(StringUtils.isNotEmpty(dto.getEstablishedDate())
                                                && (reportDate.replace("-","")
                                                .compareTo( dto.getEstablishedDate()
                                                        .replace("-","").replace("/","").replace(".","")) < 0)){
                                            content += "（该企业为填报日期后成立的企业）";
                                        }
                                    }

                                    continue;
                                }
                                if ("企业法人".equals(dto.getInvestMold())){
                                    sb.append(dto.getInvestMold()+ "代表").append("、");
                                    countGl++;
                                    if(countGl <=1){
                                        if (!content.contains("注册资本") && StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                        }
                                    }
                                    continue;
                                }
                                if ("管理人员".equals(dto.getInvestMold()) ){
                                    if(StringUtils.isNotEmpty(dto.getRegisterCapital())){
                                        sb.append(dto.getPosition()).append("、");
                                        countFr++;
                                        if(countFr <=1){
                                            if (!content.contains("注册资本")) {
                                                content +=  "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                            }
                                        }
                                    }
                                    continue;
                                }
                            }
                            if (!listEntryValue.isEmpty()) {
                                sb=sb.deleteCharAt(sb.length() - 1);
                            }

                            if(StringUtils.isNotEmpty(content)) {
                                sb.append("，");
                            }
                            if(StringUtils.isNotEmpty(content) && content.endsWith("，")) {
                                content = content.substring(0, content.lastIndexOf("，"));
                            }
                            sb.append(content);
                            boolean flag = false;
                            String relationNum = "";
                            for (BusinessSearchDto searchDto : listEntryValue) {
                                if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                                    flag = true;
                                    relationNum =searchDto.getRelationNum();
                                }
                            }
                            if (flag) {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{ relationNum, entry.getKey()});
                                if(StringUtils.isNotEmpty(relationNum)){
                                    exportNineWordDTO.setBold(false);
                                    exportNineWordDTO.setKeyWord(relationNum);
                                }else {
                                    // Rows without a relation number are bold and get a fresh GUID
                                    // keyword.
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
                // Sorting happens before numbering, so the numbers follow the sorted order. Here
                // the prefix is written into each DTO's content.
                searchNineListNine = sorted(searchNineListNine);
                for (int i = 0; i < searchNineListNine.size(); i++) {
                    ExportNineWordDTO dto = searchNineListNine.get(i);
                    dto.setContent(i+1 + "." + dto.getContent());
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

        // 合并本表与评估表的股东任职情况数据
        contentNineMergeForNine2022(resultMap, clFlag, tbList9.isEmpty(), reportNineListNine, fkList9.isEmpty(), searchNineListNine);

        //9.3 数据核对结果
        List<ExportNineWordDTO> compareResultNine = new ArrayList<>();
        if (!clFlag) {
            // A null comparison text is treated as "". For "此项需人工比对", the plain path stores an
            // empty String instead of a list, while the export path stores one DTO with empty
            // content. Consumers of "compareResultNine" must accept both types.
            String businessContent = compare.getBusinessContent() == null ?"":compare.getBusinessContent();
            if ("此项需人工比对".equals(businessContent)) {
                resultMap.put("compareResultNine", "");
            } else {
                List<String> returnList = new ArrayList<>();
                returnList.add(businessContent);
                resultMap.put("compareResultNine",returnList);
            }
        } else {
            String businessContent = compare.getBusinessContent() == null ?"":compare.getBusinessContent();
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
                resultMap.put("compareResultNine",compareResultNine);
            }
        }
        // useCenter receives the raw value, which may be null, not the "" substitute used above.
        if (useCenter(compare.getBusinessContent())) {
            resultMap.put("compareResultNine_center", "1");
        }
        // Justified alignment applies only when the result code is "3". Null or any other code is
        // centred.
        if ("3".equals(compare.getBusinessResult())) {
            resultMap.put("align9_3", "both");
        } else {
            resultMap.put("align9_3", "center");
        }
    }
}
