package com.telvirel.personalmatters.checkverify.service.henan.checkauditprocess.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckFundForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckInsuranceForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckStockForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.ReportEighthItemsForHeNanData;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.SearchEighthItemsForHeNanData;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.mapper.CheckAuditProcessForHeNanMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 核查审计流程Service
 * 
 */
@Service
public class CheckAuditProcessServiceForHeNanImpl extends CheckAuditProcessServiceImpl {
    
    /**
     * Feedback-side queries for stocks, funds and investment insurance.
     */
    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;
    
    /**
     * Check-side queries and the patrol query for people who do not live together.
     */
    @Autowired
    private CheckAuditProcessForHeNanMapper checkAuditProcessForHeNanMapper;
    
    /**
     * Builds section eight (stocks, funds, investment insurance) for both the check results (tb
     * lists) and the feedback (fk lists), and writes it into resultMap. exportFlag in resultMap
     * picks the output: false gives plain text lines, true gives ExportNineWordDTO rows plus
     * per-group maps for Excel. resultMap must hold a Boolean exportFlag and paramMap a Boolean
     * isPatrol, because a missing flag fails when it is unboxed. paramMap is also passed to every
     * mapper query.
     */
    @Override
    public void getAuditEight(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // 导出标识
        boolean clFlag = (Boolean)resultMap.get("exportFlag");
        
        // 是否巡视
        boolean isPatrol = (Boolean)paramMap.get("isPatrol");
        
        // compare is dereferenced further down without a null check, so compareResultDto must be
        // present in resultMap.
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto)resultMap.get("compareResultDto");
        
        // 核查到股票数据数据
        List<CheckStockForHeNanDto> tbList8GP = checkAuditProcessForHeNanMapper.getCheckStockList(paramMap);
        // 核查到基金数据
        List<CheckFundForHeNanDto> tbList8JJ = checkAuditProcessForHeNanMapper.getCheckFundList(paramMap);
        // 核查到投资险数据
        List<CheckInsuranceForHeNanDto> tbList8BX = checkAuditProcessForHeNanMapper.getCheckInsuranceList(paramMap);
        // 反馈回来股票数据
        paramMap.put("type", "股票");
        // The feedback query is shared by stocks and funds and filtered by the "type" entry, so
        // "type" must be written before each call. paramMap is changed in place: it still holds 基金
        // when the insurance feedback query and the patrol query run below, and when control
        // returns to the caller.
        List<CheckFbStockDto> fkList8GP = checkAuditProcessMapper.getCheckFbStockList(paramMap);
        // 反馈回来基金数据
        paramMap.put("type", "基金");
        List<CheckFbStockDto> fkList8JJ = checkAuditProcessMapper.getCheckFbStockList(paramMap);
        // 反馈回来投资险数据
        List<CheckFbInsuranceDto> fkList8BX = checkAuditProcessMapper.getCheckFbInsuranceList(paramMap);
        // Ids of paired rows whose amounts differ, one list per side and category. The matching
        // passes below fill them, and boldColumnForHN reads them when the Excel rows are built.
        List<String> tbGPListForBold = new ArrayList<>();
        List<String> tbJJListForBold = new ArrayList<>();
        List<String> tbBXListForBold = new ArrayList<>();
        List<String> fkGPListForBold = new ArrayList<>();
        List<String> fkJJListForBold = new ArrayList<>();
        List<String> fkBXListForBold = new ArrayList<>();
        // Matching pass for stocks. A check row and a feedback row pair up only when both
        // relationNum values are non-empty and equal. If a paired row's market values are both
        // non-empty and differ as strings, both rows get isBold false and both ids go into the
        // lists later read by boldColumnForHN. The comparison is on text, so "1.5" and "1.50"
        // count as different. Feedback rows without relationNum are set bold. Feedback rows that
        // have a relationNum but no counterpart are not touched by this pass. A relationNum
        // repeated on one side can add the same id more than once.
        if(!tbList8GP.isEmpty()) {
            for (CheckStockForHeNanDto checkStockListDto : tbList8GP) {
                // A check row without relationNum can never pair with a feedback row, so it is
                // fixed as not bold before the inner loop.
                if(StringUtils.isEmpty(checkStockListDto.getRelationNum())) {
                    checkStockListDto.setIsBold(false);
                }
                for (CheckFbStockDto checkFbStockDto : fkList8GP) {
                    if(StringUtils.isEmpty(checkFbStockDto.getRelationNum())) {
                        // This runs again for every check row and gives the same result each time.
                        // It is reached only when the check list is non-empty; the else branch
                        // covers the empty case.
                        checkFbStockDto.setIsBold(true);
                    }else if(StringUtils.isNotEmpty(checkStockListDto.getRelationNum())&& StringUtils.isNotEmpty(checkFbStockDto.getRelationNum())&&checkStockListDto.getRelationNum().equals(checkFbStockDto.getRelationNum())) {
                        if(StringUtils.isNotEmpty(checkStockListDto.getMarketValue())&& StringUtils.isNotEmpty(checkFbStockDto.getMarketValue())) {
                            if(!checkStockListDto.getMarketValue().equals(checkFbStockDto.getMarketValue())) {
                                checkStockListDto.setIsBold(false);
                                checkFbStockDto.setIsBold(false);
                                tbGPListForBold.add(checkStockListDto.getId());
                                fkGPListForBold.add(checkFbStockDto.getId());
                            }
                        }
                    }
                }
            }
        } else {
            // 如果核查出来得为空而反馈回来的有数据，就反馈来的全部加粗
            if(!fkList8GP.isEmpty()) {
                // When nothing was found on the check side, every feedback row is bold, including
                // rows that have a relationNum.
                for (CheckFbStockDto checkFbStockDto : fkList8GP) {
                    checkFbStockDto.setIsBold(true);
                }
            }
        }
        
        // Same pairing rules as the stock pass, applied to funds. Feedback funds come from the
        // same feedback query as stocks, with type set to 基金.
        if(!tbList8JJ.isEmpty()) {
            for (CheckFundForHeNanDto checkFundListDto : tbList8JJ) {
                if(StringUtils.isEmpty(checkFundListDto.getRelationNum())) {
                    checkFundListDto.setIsBold(false);
                }
                for (CheckFbStockDto checkFbStockDto : fkList8JJ) {
                    if(StringUtils.isEmpty(checkFbStockDto.getRelationNum())) {
                        checkFbStockDto.setIsBold(true);
                    }else if(StringUtils.isNotEmpty(checkFundListDto.getRelationNum())&& StringUtils.isNotEmpty(checkFbStockDto.getRelationNum())&&checkFundListDto.getRelationNum().equals(checkFbStockDto.getRelationNum())) {
                        if(StringUtils.isNotEmpty(checkFundListDto.getMarketValue())&& StringUtils.isNotEmpty(checkFbStockDto.getMarketValue())) {
                            if(!checkFundListDto.getMarketValue().equals(checkFbStockDto.getMarketValue())) {
                                checkFundListDto.setIsBold(false);
                                checkFbStockDto.setIsBold(false);
                                tbJJListForBold.add(checkFundListDto.getId());
                                fkJJListForBold.add(checkFbStockDto.getId());
                            }
                        }
                    }
                }
            }
        } else {
            // 如果核查出来得为空而反馈回来的有数据，就反馈来的全部加粗
            if(!fkList8JJ.isEmpty()) {
                for (CheckFbStockDto checkFbStockDto : fkList8JJ) {
                    checkFbStockDto.setIsBold(true);
                }
            }
        }
        
        // Same pairing rules for investment insurance, comparing premium instead of market value.
        if(!tbList8BX.isEmpty()) {
            for(CheckInsuranceForHeNanDto tbCheckInsurance:tbList8BX  ) {
                if(StringUtils.isEmpty(tbCheckInsurance.getRelationNum())) {
                    tbCheckInsurance.setIsBold(false);
                }
                for(CheckFbInsuranceDto fbCheckFbInsurance:fkList8BX) {
                    if(StringUtils.isEmpty(fbCheckFbInsurance.getRelationNum())) {
                        fbCheckFbInsurance.setIsBold(true);
                    }else if(StringUtils.isNotEmpty(tbCheckInsurance.getRelationNum())&& StringUtils.isNotEmpty(fbCheckFbInsurance.getRelationNum())&&tbCheckInsurance.getRelationNum().equals(fbCheckFbInsurance.getRelationNum())) {
                        if(StringUtils.isNotEmpty(tbCheckInsurance.getPremium())&& StringUtils.isNotEmpty(fbCheckFbInsurance.getPremium())) {
                            if(!tbCheckInsurance.getPremium().equals(fbCheckFbInsurance.getPremium())) {
                                tbCheckInsurance.setIsBold(false);
                                fbCheckFbInsurance.setIsBold(false);
                                tbBXListForBold.add(tbCheckInsurance.getId());
                                fkBXListForBold.add(fbCheckFbInsurance.getId());
                            }
                        }
                    }
                }
            }
        } else {
            // 如果核查出来得为空而反馈回来的有数据，就反馈来的全部加粗
            if(!fkList8BX.isEmpty()) {
                for(CheckFbInsuranceDto list8BX:fkList8BX  ) {
                    list8BX.setIsBold(true);
                }
            }
        }
        // ================================================================================================================
        //    核查结果第八项
        // ================================================================================================================
        
        List<String> reportEightList = new ArrayList<>();
        // 核查情况第八项(Excel)
        List<ExportNineWordDTO> reportEightNineList = new ArrayList<>();
        // 核查情况第八项基金(Excel)
        List<ExportNineWordDTO> reportEightJJNineList = new ArrayList<>();
        // 核查情况第八项投资险(Excel)
        List<ExportNineWordDTO> reportEightBXNineList = new ArrayList<>();
        // 核查情况第八项
        List<ExportNineWordDTO> reportEight = new ArrayList<>();
        // 业务类型分组（核查）
        LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMap = new LinkedHashMap<>();
        LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMapJJ = new LinkedHashMap<>();
        LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMapBX = new LinkedHashMap<>();
        List<ExportNineWordDTO> tbGroupEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> tbJJGroupEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> tbBXGroupEightNineList = new ArrayList<>();
        
        if (!clFlag) {
            // The single centered "none" line is used only when all three check lists are empty;
            // otherwise an empty category just adds no lines.
            if (tbList8GP.isEmpty() && tbList8JJ.isEmpty() && tbList8BX.isEmpty()) {
                reportEightList.add(noReportWord);
                resultMap.put("reportEight", reportEightList);
                resultMap.put("reportEight_center", "1");
                resultMap.put("align8_1", "center");
            } else {
                // 第八项 股票
                // 按照关系人+姓名进行分组
                Map<String, List<ReportEighthItemsForHeNanData>> mapStock = new LinkedHashMap<>();
                BigDecimal totalStock = BigDecimal.ZERO;
                String titleContentStock = "";
                String titleRelationContentStock = "";
                Map<String, String> relationMapStock = new LinkedHashMap<>();
                List<ReportEighthItemsForHeNanData> listStock = null;
                // 将数据导出到文本
                for (CheckStockForHeNanDto tbStock : tbList8GP) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", tbStock.getRelation());
                    // relationMap is keyed by relation code plus name, so a person with many
                    // holdings is named once in the title, in order of first appearance. 本人 is
                    // shown by relation alone. Codes 04 and 05 with liveToge 01 get the 共同生活
                    // prefix. Other relatives are listed only when liveToge is not 02. 本人 is
                    // listed whatever its liveToge.
                    if ("本人".equals(relation)) {
                        relationMapStock.put(tbStock.getRelation() + tbStock.getName(), relation);
                    } else if (("04".equals(tbStock.getRelation()) || "05".equals(tbStock.getRelation()))
                            && StringUtils.isNotEmpty(tbStock.getLiveToge()) && "01".equals(tbStock.getLiveToge())) {
                        relationMapStock.put(tbStock.getRelation() + tbStock.getName(), "共同生活" + relation + tbStock.getName());
                    } else {
                        if (!"02".equals(tbStock.getLiveToge())) {
                            relationMapStock.put(tbStock.getRelation() + tbStock.getName(), relation + tbStock.getName());
                        }
                    }
                    // Rows with liveToge 02 are left out of the total and the detail lines. new
                    // BigDecimal needs a numeric market value: null throws NullPointerException
                    // and non-numeric text throws NumberFormatException, and either one aborts the
                    // whole method.
                    if (!"02".equals(tbStock.getLiveToge())) {
                        totalStock = totalStock.add(new BigDecimal(tbStock.getMarketValue()));
                        // Text rows carry no id or relationNum; only the Excel rows need them, for
                        // the bold lookup and for keyWords.
                        ReportEighthItemsForHeNanData dataStock = new ReportEighthItemsForHeNanData();
                        dataStock.setName(tbStock.getName());
                        dataStock.setStockName(tbStock.getStockName());
                        dataStock.setStockCode(tbStock.getStockCode());
                        dataStock.setRelation(tbStock.getRelation());
                        dataStock.setStockTotal(tbStock.getMarketValue());
                        dataStock.setStockQuantity(tbStock.getQuantity());
                        dataStock.setIsBold(tbStock.getIsBold());
                        // Details are grouped by translated relation name plus person name, not by
                        // code as in relationMap, and keep first-seen order.
                        if (!mapStock.containsKey(relation + tbStock.getName())) {
                            listStock = new ArrayList<>();
                            listStock.add(dataStock);
                        } else {
                            listStock = mapStock.get(relation + tbStock.getName());
                            listStock.add(dataStock);
                        }
                        mapStock.put(relation + tbStock.getName(), listStock);
                    }
                }
                
                // Joins the title names with 、 and cuts off the trailing one: entries A and B give
                // "A、B、", then "A、B". If every row was skipped the string stays empty and no title
                // line is written.
                for (String relation : relationMapStock.values()) {
                    titleRelationContentStock += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentStock)) {
                    titleRelationContentStock = titleRelationContentStock.substring(0, titleRelationContentStock.lastIndexOf("、"));
                    // The total is the sum of the market values, for example "12.5" and "3.25" add
                    // to 15.75, formatted by digitalFormat to two places.
                    titleContentStock = titleRelationContentStock + "持有股票总共为" + digitalFormat(totalStock, 2) + "万元";
                    reportEightList.add(titleContentStock);
                }
                
                for (Map.Entry<String, List<ReportEighthItemsForHeNanData>> entry : mapStock.entrySet()) {
                    String key = entry.getKey();
                    List<ReportEighthItemsForHeNanData> value = entry.getValue();
                    
                    // Any group key that contains 本人, not only an exact match, is printed as just
                    // 本人.
                    if (key.contains("本人")) {
                        reportEightList.add("本人");
                    } else {
                        reportEightList.add(key);
                    }
                    
                    for (ReportEighthItemsForHeNanData item : value) {
                        String content = "";
                        content += CheckCompareEightUtils.formatEightNameCode(item.getStockName(),
                                item.getStockCode(),
                                item.getStockQuantity() + "股 ",
                                digitalFormat(item.getStockTotal(), 2));
                        
                        reportEightList.add(content);
                    }
                }
                
                // 第八项 基金
                // 按照关系人+姓名进行分组
                Map<String, List<ReportEighthItemsForHeNanData>> mapFund = new LinkedHashMap<>();
                BigDecimal totalFund = BigDecimal.ZERO;
                String titleContentFund = "";
                String titleRelationContentFund = "";
                Map<String, String> relationMapFund = new LinkedHashMap<>();
                List<ReportEighthItemsForHeNanData> listFund = null;
                // 将数据导出到文本
                for (CheckFundForHeNanDto tbFund : tbList8JJ) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", tbFund.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapFund.put(tbFund.getRelation() + tbFund.getName(), relation);
                    } else if (("04".equals(tbFund.getRelation()) || "05".equals(tbFund.getRelation()))
                            && StringUtils.isNotEmpty(tbFund.getLiveToge()) && "01".equals(tbFund.getLiveToge())) {
                        relationMapFund.put(tbFund.getRelation() + tbFund.getName(), "共同生活" + relation + tbFund.getName());
                    } else {
                        if (!"02".equals(tbFund.getLiveToge())) {
                            relationMapFund.put(tbFund.getRelation() + tbFund.getName(), relation + tbFund.getName());
                        }
                    }
                    if (!"02".equals(tbFund.getLiveToge())) {
                        totalFund = totalFund.add(new BigDecimal(tbFund.getMarketValue()));
                        ReportEighthItemsForHeNanData dataFund = new ReportEighthItemsForHeNanData();
                        dataFund.setName(tbFund.getName());
                        dataFund.setFundName(tbFund.getFundName());
                        dataFund.setFundCode(tbFund.getFundCode());
                        dataFund.setRelation(tbFund.getRelation());
                        dataFund.setFundTotal(tbFund.getMarketValue());
                        dataFund.setFundShare(tbFund.getShare());
                        if (!mapFund.containsKey(relation + tbFund.getName())) {
                            listFund = new ArrayList<>();
                            listFund.add(dataFund);
                        } else {
                            listFund = mapFund.get(relation + tbFund.getName());
                            listFund.add(dataFund);
                        }
                        mapFund.put(relation + tbFund.getName(), listFund);
                    }
                }
                
                for (String relation : relationMapFund.values()) {
                    titleRelationContentFund += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentFund)) {
                    titleRelationContentFund = titleRelationContentFund.substring(0, titleRelationContentFund.lastIndexOf("、"));
                    titleContentFund = titleRelationContentFund + "持有基金总共为" + digitalFormat(totalFund, 2) + "万元";
                    // A blank line separates funds from stocks only when the check stock list is
                    // non-empty, even if none of its rows reached the output.
                    if (!tbList8GP.isEmpty()) {
                        reportEightList.add("\r\n ");
                    }
                    reportEightList.add(titleContentFund);
                }
                
                for (Map.Entry<String, List<ReportEighthItemsForHeNanData>> entry : mapFund.entrySet()) {
                    String key = entry.getKey();
                    List<ReportEighthItemsForHeNanData> value = entry.getValue();
                    
                    if (key.contains("本人")) {
                        reportEightList.add("本人");
                    } else {
                        reportEightList.add(key);
                    }
                    
                    for (ReportEighthItemsForHeNanData item : value) {
                        String content = "";
                        content += CheckCompareEightUtils.formatEightNameCode(item.getFundName(),
                                item.getFundCode(),
                                StringUtil.keepZeroDecimal(item.getFundShare()) + "份 ",
                                digitalFormat(item.getFundTotal(), 2));
                        
                        reportEightList.add(content);
                    }
                }
                
                // 第八项 投资型保险
                Map<String, List<ReportEighthItemsForHeNanData>> mapInsure = new LinkedHashMap<>();
                BigDecimal totalInsure = BigDecimal.ZERO;
                String titleContentInsure = "";
                String titleRelationContentInsure = "";
                Map<String, String> relationMapInsure = new LinkedHashMap<>();
                List<ReportEighthItemsForHeNanData> listInsure = null;
                // 将数据导出到文本
                for (CheckInsuranceForHeNanDto tbInsurance : tbList8BX) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", tbInsurance.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapInsure.put(tbInsurance.getRelation() + tbInsurance.getName(), relation);
                    } else if (("04".equals(tbInsurance.getRelation()) || "05".equals(tbInsurance.getRelation()))
                            && StringUtils.isNotEmpty(tbInsurance.getLiveToge()) && "01".equals(tbInsurance.getLiveToge())) {
                        relationMapInsure.put(tbInsurance.getRelation() + tbInsurance.getName(), "共同生活" + relation + tbInsurance.getName());
                    } else {
                        if (!"02".equals(tbInsurance.getLiveToge())) {
                            relationMapInsure.put(tbInsurance.getRelation() + tbInsurance.getName(), relation + tbInsurance.getName());
                        }
                    }
                    if (!"02".equals(tbInsurance.getLiveToge())) {
                        totalInsure = totalInsure.add(new BigDecimal(tbInsurance.getPremium()));
                        ReportEighthItemsForHeNanData dataInsure = new ReportEighthItemsForHeNanData();
                        dataInsure.setName(tbInsurance.getName());
                        dataInsure.setInsuranceName(tbInsurance.getInsuranceName());
                        dataInsure.setInsuranceCode(tbInsurance.getInsuranceCode());
                        dataInsure.setRelation(tbInsurance.getRelation());
                        dataInsure.setInsuranceTotal(tbInsurance.getPremium());
                        if (!mapInsure.containsKey(relation + tbInsurance.getName())) {
                            listInsure = new ArrayList<>();
                            listInsure.add(dataInsure);
                        } else {
                            listInsure = mapInsure.get(relation + tbInsurance.getName());
                            listInsure.add(dataInsure);
                        }
                        mapInsure.put(relation + tbInsurance.getName(), listInsure);
                    }
                }
                
                for (String relation : relationMapInsure.values()) {
                    titleRelationContentInsure += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentInsure)) {
                    titleRelationContentInsure = titleRelationContentInsure.substring(0, titleRelationContentInsure.lastIndexOf("、"));
                    titleContentInsure = titleRelationContentInsure + "持有投资型保险总共为" + digitalFormat(totalInsure, 2) + "万元";
                    // The separator before insurance depends only on the fund list, so with stocks
                    // but no funds the insurance title follows the stock lines directly.
                    if (!tbList8JJ.isEmpty()) {
                        reportEightList.add("\r\n ");
                    }
                    reportEightList.add(titleContentInsure);
                }
                
                for (Map.Entry<String, List<ReportEighthItemsForHeNanData>> entry : mapInsure.entrySet()) {
                    String key = entry.getKey();
                    List<ReportEighthItemsForHeNanData> value = entry.getValue();
                    
                    if (key.contains("本人")) {
                        // Unlike stocks and funds, every insurance group name is preceded by a
                        // line break.
                        reportEightList.add("\r\n");
                        reportEightList.add("本人");
                    } else {
                        reportEightList.add("\r\n");
                        reportEightList.add(key);
                    }
                    
                    for (ReportEighthItemsForHeNanData item : value) {
                        String content = "";
                        // Insurance has no quantity, so a single space is passed in its place.
                        content += CheckCompareEightUtils.formatEightNameCode(item.getInsuranceName(),
                                item.getInsuranceCode(), " ", digitalFormat(item.getInsuranceTotal(), 2));
                        reportEightList.add(content);
                    }
                }
                
                // Text mode writes reportEight once, after all three categories are done.
                resultMap.put("reportEight", reportEightList);
                resultMap.put("align8_1", "both");
            }
        } else {
            
            // 股票 Excel导出
            if (tbList8GP.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                reportEightNineList.add(exportNineWordDTO);
                // 核查情况第八项(Excel)
                resultMap.put("reportEight", reportEight.addAll(reportEightNineList));
                resultMap.put("reportEight_center", "1");
            } else {
                // 第八项 股票
                // 按照关系人+姓名进行分组
                Map<String, List<ReportEighthItemsForHeNanData>> mapStock = new LinkedHashMap<>();
                BigDecimal totalStock = BigDecimal.ZERO;
                String titleContentStock = "";
                String titleRelationContentStock = "";
                Map<String, String> relationMapStock = new LinkedHashMap<>();
                List<ReportEighthItemsForHeNanData> listStock = null;
                for (CheckStockForHeNanDto tbStock : tbList8GP) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", tbStock.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapStock.put(tbStock.getRelation() + tbStock.getName(), relation);
                    } else if (("04".equals(tbStock.getRelation()) || "05".equals(tbStock.getRelation()))
                            && StringUtils.isNotEmpty(tbStock.getLiveToge()) && "01".equals(tbStock.getLiveToge())) {
                        relationMapStock.put(tbStock.getRelation() + tbStock.getName(), "共同生活" + relation + tbStock.getName());
                    } else {
                        if (!"02".equals(tbStock.getLiveToge())) {
                            relationMapStock.put(tbStock.getRelation() + tbStock.getName(), relation + tbStock.getName());
                        }
                    }
                    if (!"02".equals(tbStock.getLiveToge())) {
                        totalStock = totalStock.add(new BigDecimal(tbStock.getMarketValue()));
                        ReportEighthItemsForHeNanData dataStock = new ReportEighthItemsForHeNanData();
                        // The id is what boldColumnForHN looks up in tbGPListForBold, so the Excel
                        // rows must carry it.
                        dataStock.setId(tbStock.getId());
                        dataStock.setName(tbStock.getName());
                        dataStock.setStockName(tbStock.getStockName());
                        dataStock.setStockCode(tbStock.getStockCode());
                        dataStock.setRelation(tbStock.getRelation());
                        dataStock.setStockTotal(tbStock.getMarketValue());
                        dataStock.setStockQuantity(tbStock.getQuantity());
                        dataStock.setIsBold(tbStock.getIsBold());
                        // Rows without relationNum get a fresh GUID, so that each detail row's
                        // keyWord ("stock" + group key + relationNum) stays distinct within its
                        // group. Paired check and feedback rows whose group keys are also equal
                        // end up with the same keyWord.
                        if(StringUtils.isNotEmpty(tbStock.getRelationNum())) {
                            dataStock.setRelationNum(tbStock.getRelationNum());
                        }else {
                            dataStock.setRelationNum(GuidUtil.get());
                        }
                        if (!mapStock.containsKey(relation + tbStock.getName())) {
                            listStock = new ArrayList<>();
                            listStock.add(dataStock);
                        } else {
                            listStock = mapStock.get(relation + tbStock.getName());
                            listStock.add(dataStock);
                        }
                        mapStock.put(relation + tbStock.getName(), listStock);
                    }
                }
                
                // 股票 Excel导出
                ExportNineWordDTO exportNineWord = null;
                
                for (String relation : relationMapStock.values()) {
                    titleRelationContentStock += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentStock)) {
                    titleRelationContentStock = titleRelationContentStock.substring(0, titleRelationContentStock.lastIndexOf("、"));
                    titleContentStock = titleRelationContentStock + "持有股票总共为" + digitalFormat(totalStock, 2) + "万元";
                    
                    // Header row for the category. The head and the title each sit alone in their
                    // own group of tbLinkedHashMap, under stockHead and stockTitle.
                    exportNineWord = new ExportNineWordDTO(true, false, "股票");
                    exportNineWord.setKeyWord("stockHead");
                    exportNineWord.setGroupWord("stockHead");
                    reportEightNineList.add(exportNineWord);
                    tbGroupEightNineList = new ArrayList<>();
                    tbGroupEightNineList.add(exportNineWord);
                    tbLinkedHashMap.put(exportNineWord.getGroupWord(), tbGroupEightNineList);
                    // 标题1
                    exportNineWord = new ExportNineWordDTO();
                    exportNineWord.setBold(false);
                    exportNineWord.setContent(titleContentStock);
                    exportNineWord.setKeyWord("stockTitle");
                    exportNineWord.setGroupWord("stockTitle");
                    reportEightNineList.add(exportNineWord);
                    tbGroupEightNineList = new ArrayList<>();
                    tbGroupEightNineList.add(exportNineWord);
                    tbLinkedHashMap.put(exportNineWord.getGroupWord(), tbGroupEightNineList);
                }
                
                for (Map.Entry<String, List<ReportEighthItemsForHeNanData>> entry : mapStock.entrySet()) {
                    // A fresh group list for each relation+name group. The group name row, the
                    // optional spacer and all detail rows share the groupWord "stock" + key.
                    tbGroupEightNineList = new ArrayList<>();
                    String key = entry.getKey();
                    List<ReportEighthItemsForHeNanData> value = entry.getValue();
                    // 组名
                    exportNineWord = new ExportNineWordDTO();
                    // 本人's name row uses the keyWord "stock本人" while its groupWord keeps the full
                    // key. Other groups get a spacer row first: a full-width space in the flat
                    // list and an empty string in the group list.
                    if (key.contains("本人")) {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　本人");
                        exportNineWord.setKeyWord("stock" + "本人");
                        exportNineWord.setGroupWord("stock" + key);
                        reportEightNineList.add(exportNineWord);
                        // 股票(Excel)
                        tbGroupEightNineList.add(exportNineWord);
                    } else {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　" + key);
                        exportNineWord.setKeyWord("stock" + key);
                        exportNineWord.setGroupWord("stock" + key);
                        reportEightNineList.add(new ExportNineWordDTO(false, "　"));
                        reportEightNineList.add(exportNineWord);
                        // 股票(Excel)
                        tbGroupEightNineList.add(new ExportNineWordDTO(false, ""));
                        tbGroupEightNineList.add(exportNineWord);
                    }
                    
                    for (ReportEighthItemsForHeNanData item : value) {
                        exportNineWord = new ExportNineWordDTO();
                        String content = "";
                        String temp = digitalFormat(item.getStockTotal(), 2);
                        // boldColumnForHN receives the ids of paired rows with differing amounts.
                        // Its return value, not the plain formatted amount, goes into the line.
                        String amount = boldColumnForHN(tbGPListForBold, exportNineWord, temp, item.getId());
                        
                        content += CheckCompareEightUtils.formatEightNameCode(item.getStockName(),
                                item.getStockCode(),
                                item.getStockQuantity() + "股 ",
                                        amount);

                         //报告内容加粗
                        if(item.getIsBold()) {
                            exportNineWord.setBold(true);
                        }else {
                            exportNineWord.setBold(false);
                        }
                        // Detail rows are indented by four full-width spaces and group names by
                        // two.
                        exportNineWord.setContent("　　　　" + content);
                        exportNineWord.setKeyWord("stock" + key + item.getRelationNum());
                        exportNineWord.setGroupWord("stock" + key);
                        reportEightNineList.add(exportNineWord);
                        // 股票(Excel)
                        tbGroupEightNineList.add(exportNineWord);
                        // The same list is put again for every item, so the map ends up holding
                        // the complete group.
                        tbLinkedHashMap.put(exportNineWord.getGroupWord(), tbGroupEightNineList);
                    }
                }
            }
            
            // 核查情况第八项(Excel)
            resultMap.put("reportEight", reportEight.addAll(reportEightNineList));
            
            // 基金 Excel导出
            if (tbList8JJ.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                reportEightJJNineList.add(exportNineWordDTO);
                // 核查情况第八项(Excel)
                resultMap.put("reportEight", reportEight.addAll(reportEightJJNineList));
                resultMap.put("reportEight_center", "1");
            } else {
                // 第八项 基金
                // 按照关系人+姓名进行分组
                Map<String, List<ReportEighthItemsForHeNanData>> mapFund = new LinkedHashMap<>();
                BigDecimal totalFund = BigDecimal.ZERO;
                String titleContentFund = "";
                String titleRelationContentFund = "";
                Map<String, String> relationMapFund = new LinkedHashMap<>();
                List<ReportEighthItemsForHeNanData> listFund = null;
                // Same grouping, id, GUID fallback and bold rules as the Excel stock block, with
                // fund prefixes for keyWord and groupWord.
                for (CheckFundForHeNanDto tbFund : tbList8JJ) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", tbFund.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapFund.put(tbFund.getRelation() + tbFund.getName(), relation);
                    } else if (("04".equals(tbFund.getRelation()) || "05".equals(tbFund.getRelation()))
                            && StringUtils.isNotEmpty(tbFund.getLiveToge()) && "01".equals(tbFund.getLiveToge())) {
                        relationMapFund.put(tbFund.getRelation() + tbFund.getName(), "共同生活" + relation + tbFund.getName());
                    } else {
                        if (!"02".equals(tbFund.getLiveToge())) {
                            relationMapFund.put(tbFund.getRelation() + tbFund.getName(), relation + tbFund.getName());
                        }
                    }
                    if (!"02".equals(tbFund.getLiveToge())) {
                        totalFund = totalFund.add(new BigDecimal(tbFund.getMarketValue()));
                        ReportEighthItemsForHeNanData dataFund = new ReportEighthItemsForHeNanData();
                        dataFund.setId(tbFund.getId());
                        dataFund.setName(tbFund.getName());
                        dataFund.setFundName(tbFund.getFundName());
                        dataFund.setFundCode(tbFund.getFundCode());
                        dataFund.setRelation(tbFund.getRelation());
                        dataFund.setFundTotal(tbFund.getMarketValue());
                        dataFund.setFundShare(tbFund.getShare());
                        dataFund.setIsBold(tbFund.getIsBold());
                        if(StringUtils.isNotEmpty(tbFund.getRelationNum())) {
                            dataFund.setRelationNum(tbFund.getRelationNum());
                        }else {
                            dataFund.setRelationNum(GuidUtil.get());
                        }
                        if (!mapFund.containsKey(relation + tbFund.getName())) {
                            listFund = new ArrayList<>();
                            listFund.add(dataFund);
                        } else {
                            listFund = mapFund.get(relation + tbFund.getName());
                            listFund.add(dataFund);
                        }
                        mapFund.put(relation + tbFund.getName(), listFund);
                    }
                }
                
                // 基金 Excel导出
                ExportNineWordDTO exportNineWord = null;
                
                for (String relation : relationMapFund.values()) {
                    titleRelationContentFund += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentFund)) {
                    titleRelationContentFund = titleRelationContentFund.substring(0, titleRelationContentFund.lastIndexOf("、"));
                    titleContentFund = titleRelationContentFund + "持有基金总共为" + digitalFormat(totalFund, 2) + "万元";
                    
                    exportNineWord = new ExportNineWordDTO(true, false, "基金");
                    exportNineWord.setKeyWord("fundHead");
                    exportNineWord.setGroupWord("fundHead");
                    reportEightJJNineList.add(exportNineWord);
                    tbJJGroupEightNineList = new ArrayList<>();
                    tbJJGroupEightNineList.add(exportNineWord);
                    tbLinkedHashMapJJ.put(exportNineWord.getGroupWord(), tbJJGroupEightNineList);
                    // 标题1
                    exportNineWord = new ExportNineWordDTO();
                    exportNineWord.setBold(false);
                    exportNineWord.setContent(titleContentFund);
                    exportNineWord.setKeyWord("fundTitle");
                    exportNineWord.setGroupWord("fundTitle");
                    reportEightJJNineList.add(exportNineWord);
                    tbJJGroupEightNineList = new ArrayList<>();
                    tbJJGroupEightNineList.add(exportNineWord);
                    tbLinkedHashMapJJ.put(exportNineWord.getGroupWord(), tbJJGroupEightNineList);
                }
                
                for (Map.Entry<String, List<ReportEighthItemsForHeNanData>> entry : mapFund.entrySet()) {
                    tbJJGroupEightNineList = new ArrayList<>();
                    String key = entry.getKey();
                    List<ReportEighthItemsForHeNanData> value = entry.getValue();
                    // 组名
                    exportNineWord = new ExportNineWordDTO();
                    if (key.contains("本人")) {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　本人");
                        exportNineWord.setKeyWord("fund" + "本人");
                        exportNineWord.setGroupWord("fund" + key);
                        reportEightJJNineList.add(exportNineWord);
                        tbJJGroupEightNineList.add(exportNineWord);
                    } else {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　" + key);
                        exportNineWord.setKeyWord("fund" + key);
                        exportNineWord.setGroupWord("fund" + key);
                        reportEightJJNineList.add(new ExportNineWordDTO(false, "　"));
                        reportEightJJNineList.add(exportNineWord);
                        tbJJGroupEightNineList.add(new ExportNineWordDTO(false, ""));
                        tbJJGroupEightNineList.add(exportNineWord);
                    }
                    
                    for (ReportEighthItemsForHeNanData item : value) {
                        exportNineWord = new ExportNineWordDTO();
                        String content = "";
                        String temp = digitalFormat(item.getFundTotal(), 2);
                        String amount = boldColumnForHN(tbJJListForBold, exportNineWord, temp, item.getId());
                        
                        content += CheckCompareEightUtils.formatEightNameCode(item.getFundName(),
                                item.getFundCode(),
                                StringUtil.keepZeroDecimal(item.getFundShare()) + "份 ",
                                        amount);
                        
                        if(item.getIsBold()) {
                            exportNineWord.setBold(true);
                        }else {
                            exportNineWord.setBold(false);
                        }
                        exportNineWord.setContent("　　　　" + content);
                        exportNineWord.setKeyWord("fund" + key + item.getRelationNum());
                        exportNineWord.setGroupWord("fund" + key);
                        reportEightJJNineList.add(exportNineWord);
                        tbJJGroupEightNineList.add(exportNineWord);
                        tbLinkedHashMapJJ.put(exportNineWord.getGroupWord(), tbJJGroupEightNineList);
                    }
                }
            }
            // 核查情况第八项(Excel)
            resultMap.put("reportEight", reportEight.addAll(reportEightJJNineList));
            
            // 投资型保险--Excel导出
            if (tbList8BX.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                reportEightBXNineList.add(exportNineWordDTO);
                // 核查情况第八项(Excel)
                resultMap.put("reportEight", reportEight.addAll(reportEightJJNineList));
                resultMap.put("reportEight_center", "1");
            } else {
                // 第八项 投资型保险
                // 按照关系人+姓名进行分组
                Map<String, List<ReportEighthItemsForHeNanData>> mapInsure = new LinkedHashMap<>();
                BigDecimal totalInsure = BigDecimal.ZERO;
                String titleContentInsure = "";
                String titleRelationContentInsure = "";
                Map<String, String> relationMapInsure = new LinkedHashMap<>();
                List<ReportEighthItemsForHeNanData> listInsure = null;
                // Same rules again for investment insurance, with the premium as the amount and
                // insure prefixes.
                for (CheckInsuranceForHeNanDto tbInsurance : tbList8BX) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", tbInsurance.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapInsure.put(tbInsurance.getRelation() + tbInsurance.getName(), relation);
                    } else if (("04".equals(tbInsurance.getRelation()) || "05".equals(tbInsurance.getRelation()))
                            && StringUtils.isNotEmpty(tbInsurance.getLiveToge()) && "01".equals(tbInsurance.getLiveToge())) {
                        relationMapInsure.put(tbInsurance.getRelation() + tbInsurance.getName(), "共同生活" + relation + tbInsurance.getName());
                    } else {
                        if (!"02".equals(tbInsurance.getLiveToge())) {
                            relationMapInsure.put(tbInsurance.getRelation() + tbInsurance.getName(), relation + tbInsurance.getName());
                        }
                    }
                    if (!"02".equals(tbInsurance.getLiveToge())) {
                        totalInsure = totalInsure.add(new BigDecimal(tbInsurance.getPremium()));
                        ReportEighthItemsForHeNanData dataInsure = new ReportEighthItemsForHeNanData();
                        dataInsure.setId(tbInsurance.getId());
                        dataInsure.setName(tbInsurance.getName());
                        dataInsure.setInsuranceName(tbInsurance.getInsuranceName());
                        dataInsure.setInsuranceCode(tbInsurance.getInsuranceCode());
                        dataInsure.setRelation(tbInsurance.getRelation());
                        dataInsure.setInsuranceTotal(tbInsurance.getPremium());
                        dataInsure.setIsBold(tbInsurance.getIsBold());
                        if(StringUtils.isNotEmpty(tbInsurance.getRelationNum())) {
                            dataInsure.setRelationNum(tbInsurance.getRelationNum());
                        }else {
                            dataInsure.setRelationNum(GuidUtil.get());
                        }
                        if (!mapInsure.containsKey(relation + tbInsurance.getName())) {
                            listInsure = new ArrayList<>();
                            listInsure.add(dataInsure);
                        } else {
                            listInsure = mapInsure.get(relation + tbInsurance.getName());
                            listInsure.add(dataInsure);
                        }
                        mapInsure.put(relation + tbInsurance.getName(), listInsure);
                    }
                }
                
                // 投资型保险 Excel导出
                ExportNineWordDTO exportNineWord = null;
                
                for (String relation : relationMapInsure.values()) {
                    titleRelationContentInsure += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentInsure)) {
                    titleRelationContentInsure = titleRelationContentInsure.substring(0, titleRelationContentInsure.lastIndexOf("、"));
                    titleContentInsure = titleRelationContentInsure + "持有投资型保险总共为" + digitalFormat(totalInsure, 2) + "万元";
                    
                    exportNineWord = new ExportNineWordDTO(true, false, "投资型保险");
                    exportNineWord.setKeyWord("insureHead");
                    exportNineWord.setGroupWord("insureHead");
                    reportEightBXNineList.add(exportNineWord);
                    tbBXGroupEightNineList = new ArrayList<>();
                    tbBXGroupEightNineList.add(exportNineWord);
                    tbLinkedHashMapBX.put(exportNineWord.getGroupWord(), tbBXGroupEightNineList);
                    // 标题2
                    exportNineWord = new ExportNineWordDTO();
                    exportNineWord.setBold(false);
                    exportNineWord.setContent(titleContentInsure);
                    exportNineWord.setKeyWord("insureTitle");
                    exportNineWord.setGroupWord("insureTitle");
                    reportEightBXNineList.add(exportNineWord);
                    tbBXGroupEightNineList = new ArrayList<>();
                    tbBXGroupEightNineList.add(exportNineWord);
                    tbLinkedHashMapBX.put(exportNineWord.getGroupWord(), tbBXGroupEightNineList);
                }
                
                for (Map.Entry<String, List<ReportEighthItemsForHeNanData>> entry : mapInsure.entrySet()) {
                    tbBXGroupEightNineList = new ArrayList<>();
                    String key = entry.getKey();
                    List<ReportEighthItemsForHeNanData> value = entry.getValue();
                    // 组名
                    exportNineWord = new ExportNineWordDTO();
                    if (key.contains("本人")) {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　本人");
                        exportNineWord.setKeyWord("insure" + "本人");
                        exportNineWord.setGroupWord("insure" + key);
                        reportEightBXNineList.add(exportNineWord);
                        tbBXGroupEightNineList.add(exportNineWord);
                    } else {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　" + key);
                        exportNineWord.setKeyWord("insure" + key);
                        exportNineWord.setGroupWord("insure" + key);
                        reportEightBXNineList.add(new ExportNineWordDTO(false, "　"));
                        reportEightBXNineList.add(exportNineWord);
                        tbBXGroupEightNineList.add(new ExportNineWordDTO(false, ""));
                        tbBXGroupEightNineList.add(exportNineWord);
                    }
                    
                    for (ReportEighthItemsForHeNanData item : value) {
                        exportNineWord = new ExportNineWordDTO();
                        String content = "";
                        String temp = digitalFormat(item.getInsuranceTotal(), 2);
                        String amount = boldColumnForHN(tbBXListForBold, exportNineWord, temp, item.getId());
                        
                        content += CheckCompareEightUtils.formatEightNameCode(item.getInsuranceName(), item.getInsuranceCode(), " ", amount);
                        if(item.getIsBold()) {
                            exportNineWord.setBold(true);
                        }else {
                            exportNineWord.setBold(false);
                        }
                        exportNineWord.setContent("　　　　" + content);
                        exportNineWord.setKeyWord("insure" + key + item.getRelationNum());
                        exportNineWord.setGroupWord("insure" + key);
                        reportEightBXNineList.add(exportNineWord);
                        tbBXGroupEightNineList.add(exportNineWord);
                        tbLinkedHashMapBX.put(exportNineWord.getGroupWord(), tbBXGroupEightNineList);
                    }
                }
            }
            // 核查情况第八项(Excel)
            resultMap.put("reportEight", reportEight.addAll(reportEightBXNineList));
            
            resultMap.put("align8_1", "both");
        }
        
        // ================================================================================================================
        // 查询情况第八项
        // ================================================================================================================
        // 反馈情况第八项
        List<String> searchEightList = new ArrayList<>();
        // 反馈情况第八项(Excel)
        List<ExportNineWordDTO> searchEight = new ArrayList<>();
        List<ExportNineWordDTO> searchEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> searchJJEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> searchBXEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> fkGroupEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> fkJJGroupEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> fkBXGroupEightNineList = new ArrayList<>();
        LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMap = new LinkedHashMap<>();
        LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMapJJ = new LinkedHashMap<>();
        LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMapBX = new LinkedHashMap<>();
        
        // Feedback text mode uses the same grouping and title rules as the check side. Names and
        // codes come from getSimple and getCode, and no line breaks are inserted between
        // categories.
        if (!clFlag) {
            // The "none" line is used only when all three feedback lists are empty.
            if (fkList8GP.isEmpty() && fkList8JJ.isEmpty() && fkList8BX.isEmpty()) {
                searchEightList.add(noReportWord);
                resultMap.put("searchEight", searchEightList);
                resultMap.put("searchEight_center", "1");
                resultMap.put("align8_2", "center");
            } else {
                // 第八项 股票
                // 按照关系人+姓名进行分组
                Map<String, List<SearchEighthItemsForHeNanData>> mapStock = new LinkedHashMap<>();
                BigDecimal totalStock = BigDecimal.ZERO;
                String titleContentStock = "";
                String titleRelationContentStock = "";
                Map<String, String> relationMapStock = new LinkedHashMap<>();
                List<SearchEighthItemsForHeNanData> listStock = null;
                // 将数据导出到文本
                for (CheckFbStockDto fkStock : fkList8GP) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", fkStock.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapStock.put(fkStock.getRelation() + fkStock.getName(), relation);
                    } else if (("04".equals(fkStock.getRelation()) || "05".equals(fkStock.getRelation()))
                            && StringUtils.isNotEmpty(fkStock.getLiveToge()) && "01".equals(fkStock.getLiveToge())) {
                        relationMapStock.put(fkStock.getRelation() + fkStock.getName(), "共同生活" + relation + fkStock.getName());
                    } else {
                        if (!"02".equals(fkStock.getLiveToge())) {
                            relationMapStock.put(fkStock.getRelation() + fkStock.getName(), relation + fkStock.getName());
                        }
                    }
                    if (!"02".equals(fkStock.getLiveToge())) {
                        totalStock = totalStock.add(new BigDecimal(fkStock.getMarketValue()));
                        SearchEighthItemsForHeNanData dataStock = new SearchEighthItemsForHeNanData();
                        dataStock.setName(fkStock.getName());
                        dataStock.setStockName(fkStock.getSimple());
                        dataStock.setStockCode(fkStock.getCode());
                        dataStock.setRelation(fkStock.getRelation());
                        dataStock.setStockTotal(fkStock.getMarketValue());
                        dataStock.setStockQuantity(fkStock.getQuantity());
                        if (!mapStock.containsKey(relation + fkStock.getName())) {
                            listStock = new ArrayList<>();
                            listStock.add(dataStock);
                        } else {
                            listStock = mapStock.get(relation + fkStock.getName());
                            listStock.add(dataStock);
                        }
                        mapStock.put(relation + fkStock.getName(), listStock);
                    }
                }
                
                for (String relation : relationMapStock.values()) {
                    titleRelationContentStock += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentStock)) {
                    titleRelationContentStock = titleRelationContentStock.substring(0, titleRelationContentStock.lastIndexOf("、"));
                    titleContentStock = titleRelationContentStock + "持有股票总共为" + digitalFormat(totalStock, 2) + "万元";
                    searchEightList.add(titleContentStock);
                }
                
                for (Map.Entry<String, List<SearchEighthItemsForHeNanData>> entry : mapStock.entrySet()) {
                    String key = entry.getKey();
                    List<SearchEighthItemsForHeNanData> value = entry.getValue();
                    
                    if (key.contains("本人")) {
                        searchEightList.add("本人");
                    } else {
                        searchEightList.add(key);
                    }
                    
                    // Feedback quantities go through keepZeroDecimal; on the check side only fund
                    // shares do.
                    for (SearchEighthItemsForHeNanData item : value) {
                        String content = "";
                        content += CheckCompareEightUtils.formatEightNameCode(item.getStockName(),
                                item.getStockCode(),
                                StringUtil.keepZeroDecimal(item.getStockQuantity()) + "股 ",
                                digitalFormat(item.getStockTotal(), 2));
                        searchEightList.add(content);
                    }
                }
                
                // 第八项 基金
                // 按照关系人+姓名进行分组
                Map<String, List<SearchEighthItemsForHeNanData>> mapFund = new LinkedHashMap<>();
                BigDecimal totalFund = BigDecimal.ZERO;
                String titleContentFund = "";
                String titleRelationContentFund = "";
                Map<String, String> relationMapFund = new LinkedHashMap<>();
                List<SearchEighthItemsForHeNanData> listFund = null;
                // 将数据导出到文本
                for (CheckFbStockDto fkFund : fkList8JJ) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", fkFund.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapFund.put(fkFund.getRelation() + fkFund.getName(), relation);
                    } else if (("04".equals(fkFund.getRelation()) || "05".equals(fkFund.getRelation()))
                            && StringUtils.isNotEmpty(fkFund.getLiveToge()) && "01".equals(fkFund.getLiveToge())) {
                        relationMapFund.put(fkFund.getRelation() + fkFund.getName(), "共同生活" + relation + fkFund.getName());
                    } else {
                        if (!"02".equals(fkFund.getLiveToge())) {
                            relationMapFund.put(fkFund.getRelation() + fkFund.getName(), relation + fkFund.getName());
                        }
                    }
                    if (!"02".equals(fkFund.getLiveToge())) {
                        totalFund = totalFund.add(new BigDecimal(fkFund.getMarketValue()));
                        SearchEighthItemsForHeNanData dataFund = new SearchEighthItemsForHeNanData();
                        dataFund.setName(fkFund.getName());
                        dataFund.setFundName(fkFund.getSimple());
                        dataFund.setFundCode(fkFund.getCode());
                        dataFund.setRelation(fkFund.getRelation());
                        dataFund.setFundTotal(fkFund.getMarketValue());
                        dataFund.setFundQuantity(fkFund.getQuantity());
                        if (!mapFund.containsKey(relation + fkFund.getName())) {
                            listFund = new ArrayList<>();
                            listFund.add(dataFund);
                        } else {
                            listFund = mapFund.get(relation + fkFund.getName());
                            listFund.add(dataFund);
                        }
                        mapFund.put(relation + fkFund.getName(), listFund);
                    }
                }
                
                for (String relation : relationMapFund.values()) {
                    titleRelationContentFund += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentFund)) {
                    titleRelationContentFund = titleRelationContentFund.substring(0, titleRelationContentFund.lastIndexOf("、"));
                    titleContentFund = titleRelationContentFund + "持有基金总共为" + digitalFormat(totalFund, 2) + "万元";
                    searchEightList.add(titleContentFund);
                }
                
                for (Map.Entry<String, List<SearchEighthItemsForHeNanData>> entry : mapFund.entrySet()) {
                    String key = entry.getKey();
                    List<SearchEighthItemsForHeNanData> value = entry.getValue();
                    
                    if (key.contains("本人")) {
                        searchEightList.add("本人");
                    } else {
                        searchEightList.add(key);
                    }
                    
                    for (SearchEighthItemsForHeNanData item : value) {
                        String content = "";
                        content += CheckCompareEightUtils.formatEightNameCode(item.getFundName(),
                                item.getFundCode(),
                                StringUtil.keepZeroDecimal(item.getFundQuantity()) + "份 ",
                                digitalFormat(item.getFundTotal(), 2));
                        searchEightList.add(content);
                    }
                }
                
                // 第八项 投资型保险
                Map<String, List<SearchEighthItemsForHeNanData>> mapInsure = new LinkedHashMap<>();
                BigDecimal totalInsure = BigDecimal.ZERO;
                String titleContentInsure = "";
                String titleRelationContentInsure = "";
                Map<String, String> relationMapInsure = new LinkedHashMap<>();
                List<SearchEighthItemsForHeNanData> listInsure = null;
                // 将数据导出到文本
                for (CheckFbInsuranceDto fkInsurance : fkList8BX) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", fkInsurance.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapInsure.put(fkInsurance.getRelation() + fkInsurance.getName(), relation);
                    } else if (("04".equals(fkInsurance.getRelation()) || "05".equals(fkInsurance.getRelation()))
                            && StringUtils.isNotEmpty(fkInsurance.getLiveToge()) && "01".equals(fkInsurance.getLiveToge())) {
                        relationMapInsure.put(fkInsurance.getRelation() + fkInsurance.getName(), "共同生活" + relation + fkInsurance.getName());
                    } else {
                        if (!"02".equals(fkInsurance.getLiveToge())) {
                            relationMapInsure.put(fkInsurance.getRelation() + fkInsurance.getName(), relation + fkInsurance.getName());
                        }
                    }
                    if (!"02".equals(fkInsurance.getLiveToge())) {
                        totalInsure = totalInsure.add(new BigDecimal(fkInsurance.getPremium()));
                        SearchEighthItemsForHeNanData dataInsure = new SearchEighthItemsForHeNanData();
                        dataInsure.setName(fkInsurance.getName());
                        dataInsure.setInsuranceName(fkInsurance.getInsuranceName());
                        dataInsure.setInsuranceCode(fkInsurance.getInsuranceCode());
                        dataInsure.setRelation(fkInsurance.getRelation());
                        dataInsure.setInsuranceTotal(fkInsurance.getPremium());
                        if (!mapInsure.containsKey(relation + fkInsurance.getName())) {
                            listInsure = new ArrayList<>();
                            listInsure.add(dataInsure);
                        } else {
                            listInsure = mapInsure.get(relation + fkInsurance.getName());
                            listInsure.add(dataInsure);
                        }
                        mapInsure.put(relation + fkInsurance.getName(), listInsure);
                    }
                }
                
                for (String relation : relationMapInsure.values()) {
                    titleRelationContentInsure += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentInsure)) {
                    titleRelationContentInsure = titleRelationContentInsure.substring(0, titleRelationContentInsure.lastIndexOf("、"));
                    titleContentInsure = titleRelationContentInsure + "持有投资型保险总共为" + digitalFormat(totalInsure, 2) + "万元";
                    searchEightList.add(titleContentInsure);
                }
                
                for (Map.Entry<String, List<SearchEighthItemsForHeNanData>> entry : mapInsure.entrySet()) {
                    String key = entry.getKey();
                    List<SearchEighthItemsForHeNanData> value = entry.getValue();
                    
                    if (key.contains("本人")) {
                        searchEightList.add("本人");
                    } else {
                        searchEightList.add(key);
                    }
                    
                    for (SearchEighthItemsForHeNanData item : value) {
                        String content = "";
                        content += CheckCompareEightUtils.formatEightNameCode(item.getInsuranceName(),
                                item.getInsuranceCode(), " ", digitalFormat(item.getInsuranceTotal(), 2));
                        searchEightList.add(content);
                    }
                }
                
                resultMap.put("searchEight", searchEightList);
                resultMap.put("align8_2", "both");
            }
        } else {
            // 股票 Excel导出
            if (fkList8GP.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                searchEightNineList.add(exportNineWordDTO);
                // 反馈情况第八项(Excel)
                resultMap.put("searchEight", searchEight.addAll(searchEightNineList));
                resultMap.put("searchEight_center", "1");
            } else {
                // 第八项 股票
                // 按照关系人+姓名进行分组
                Map<String, List<SearchEighthItemsForHeNanData>> mapStock = new LinkedHashMap<>();
                BigDecimal totalStock = BigDecimal.ZERO;
                String titleContentStock = "";
                String titleRelationContentStock = "";
                Map<String, String> relationMapStock = new LinkedHashMap<>();
                List<SearchEighthItemsForHeNanData> listStock = null;
                for (CheckFbStockDto fkStock : fkList8GP) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", fkStock.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapStock.put(fkStock.getRelation() + fkStock.getName(), relation);
                    } else if (("04".equals(fkStock.getRelation()) || "05".equals(fkStock.getRelation()))
                            && StringUtils.isNotEmpty(fkStock.getLiveToge()) && "01".equals(fkStock.getLiveToge())) {
                        relationMapStock.put(fkStock.getRelation() + fkStock.getName(), "共同生活" + relation + fkStock.getName());
                    } else {
                        if (!"02".equals(fkStock.getLiveToge())) {
                            relationMapStock.put(fkStock.getRelation() + fkStock.getName(), relation + fkStock.getName());
                        }
                    }
                    if (!"02".equals(fkStock.getLiveToge())) {
                        totalStock = totalStock.add(new BigDecimal(fkStock.getMarketValue()));
                        SearchEighthItemsForHeNanData dataStock = new SearchEighthItemsForHeNanData();
                        // The id is needed for the lookup in fkGPListForBold.
                        dataStock.setId(fkStock.getId());
                        dataStock.setName(fkStock.getName());
                        dataStock.setStockName(fkStock.getSimple());
                        dataStock.setStockCode(fkStock.getCode());
                        dataStock.setRelation(fkStock.getRelation());
                        dataStock.setStockTotal(fkStock.getMarketValue());
                        dataStock.setStockQuantity(fkStock.getQuantity());
                        dataStock.setIsBold(fkStock.getIsBold());
                        if(StringUtils.isNotEmpty(fkStock.getRelationNum())) {
                            dataStock.setRelationNum(fkStock.getRelationNum());
                        }else {
                            dataStock.setRelationNum(GuidUtil.get());
                        }
                        if (!mapStock.containsKey(relation + fkStock.getName())) {
                            listStock = new ArrayList<>();
                            listStock.add(dataStock);
                        } else {
                            listStock = mapStock.get(relation + fkStock.getName());
                            listStock.add(dataStock);
                        }
                        mapStock.put(relation + fkStock.getName(), listStock);
                    }
                }
                
                // 股票 Excel导出
                ExportNineWordDTO exportNineWord = null;
                
                for (String relation : relationMapStock.values()) {
                    titleRelationContentStock += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentStock)) {
                    titleRelationContentStock = titleRelationContentStock.substring(0, titleRelationContentStock.lastIndexOf("、"));
                    titleContentStock = titleRelationContentStock + "持有股票总共为" + digitalFormat(totalStock, 2) + "万元";
                    
                    exportNineWord = new ExportNineWordDTO(true, false, "股票");
                    exportNineWord.setKeyWord("stockHead");
                    exportNineWord.setGroupWord("stockHead");
                    searchEightNineList.add(exportNineWord);
                    fkGroupEightNineList = new ArrayList<>();
                    fkGroupEightNineList.add(exportNineWord);
                    fkLinkedHashMap.put(exportNineWord.getGroupWord(), fkGroupEightNineList);
                    // 标题1
                    exportNineWord = new ExportNineWordDTO();
                    exportNineWord.setBold(false);
                    exportNineWord.setContent(titleContentStock);
                    exportNineWord.setKeyWord("stockTitle");
                    exportNineWord.setGroupWord("stockTitle");
                    searchEightNineList.add(exportNineWord);
                    fkGroupEightNineList = new ArrayList<>();
                    fkGroupEightNineList.add(exportNineWord);
                    fkLinkedHashMap.put(exportNineWord.getGroupWord(), fkGroupEightNineList);
                }
                
                for (Map.Entry<String, List<SearchEighthItemsForHeNanData>> entry : mapStock.entrySet()) {
                    fkGroupEightNineList = new ArrayList<>();
                    String key = entry.getKey();
                    List<SearchEighthItemsForHeNanData> value = entry.getValue();
                    // 组名
                    exportNineWord = new ExportNineWordDTO();
                    if (key.contains("本人")) {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　本人");
                        exportNineWord.setKeyWord("stock" + "本人");
                        exportNineWord.setGroupWord("stock" + key);
                        searchEightNineList.add(exportNineWord);
                        fkGroupEightNineList.add(exportNineWord);
                    } else {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　" + key);
                        exportNineWord.setKeyWord("stock" + key);
                        exportNineWord.setGroupWord("stock" + key);
                        searchEightNineList.add(new ExportNineWordDTO(false, " "));
                        searchEightNineList.add(exportNineWord);
                        fkGroupEightNineList.add(new ExportNineWordDTO(false, ""));
                        fkGroupEightNineList.add(exportNineWord);
                    }
                    
                    for (SearchEighthItemsForHeNanData item : value) {
                        exportNineWord = new ExportNineWordDTO();
                        String content = "";
                        String temp = digitalFormat(item.getStockTotal(), 2);
                        String amount = boldColumnForHN(fkGPListForBold, exportNineWord, temp, item.getId());
                        content += CheckCompareEightUtils.formatEightNameCode(item.getStockName(),
                                item.getStockCode(),
                                StringUtil.keepZeroDecimal(item.getStockQuantity()) + "股 ",
                                        amount);
                        //内容加粗
                        if(item.getIsBold()) {
                            exportNineWord.setBold(true);
                        }else {
                            exportNineWord.setBold(false);
                        }
                        exportNineWord.setContent("　　　　" + content);
                        exportNineWord.setKeyWord("stock" + key + item.getRelationNum());
                        exportNineWord.setGroupWord("stock" + key);
                        searchEightNineList.add(exportNineWord);
                        fkGroupEightNineList.add(exportNineWord);
                        fkLinkedHashMap.put(exportNineWord.getGroupWord(), fkGroupEightNineList);
                    }
                }
            }
            
            // 反馈情况第八项(Excel)
            resultMap.put("searchEight", searchEight.addAll(searchEightNineList));
            
            // 基金 Excel导出
            if (fkList8JJ.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                searchJJEightNineList.add(exportNineWordDTO);
                // 反馈情况第八项(Excel)
                resultMap.put("searchEight", searchEight.addAll(searchJJEightNineList));
                resultMap.put("searchEight_center", "1");
            } else {
                // 第八项 基金
                // 按照关系人+姓名进行分组
                Map<String, List<SearchEighthItemsForHeNanData>> mapFund = new LinkedHashMap<>();
                BigDecimal totalFund = BigDecimal.ZERO;
                String titleContentFund = "";
                String titleRelationContentFund = "";
                Map<String, String> relationMapFund = new LinkedHashMap<>();
                List<SearchEighthItemsForHeNanData> listFund = null;
                for (CheckFbStockDto fkFund : fkList8JJ) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", fkFund.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapFund.put(fkFund.getRelation() + fkFund.getName(), relation);
                    } else if (("04".equals(fkFund.getRelation()) || "05".equals(fkFund.getRelation()))
                            && StringUtils.isNotEmpty(fkFund.getLiveToge()) && "01".equals(fkFund.getLiveToge())) {
                        relationMapFund.put(fkFund.getRelation() + fkFund.getName(), "共同生活" + relation + fkFund.getName());
                    } else {
                        if (!"02".equals(fkFund.getLiveToge())) {
                            relationMapFund.put(fkFund.getRelation() + fkFund.getName(), relation + fkFund.getName());
                        }
                    }
                    if (!"02".equals(fkFund.getLiveToge())) {
                        totalFund = totalFund.add(new BigDecimal(fkFund.getMarketValue()));
                        SearchEighthItemsForHeNanData dataFund = new SearchEighthItemsForHeNanData();
                        dataFund.setId(fkFund.getId());
                        dataFund.setName(fkFund.getName());
                        dataFund.setFundName(fkFund.getSimple());
                        dataFund.setFundCode(fkFund.getCode());
                        dataFund.setRelation(fkFund.getRelation());
                        dataFund.setFundTotal(fkFund.getMarketValue());
                        dataFund.setFundQuantity(fkFund.getQuantity());
                        dataFund.setIsBold(fkFund.getIsBold());
                        if(StringUtils.isNotEmpty(fkFund.getRelationNum())) {
                            dataFund.setRelationNum(fkFund.getRelationNum());
                        }else {
                            dataFund.setRelationNum(GuidUtil.get());
                        }
                        if (!mapFund.containsKey(relation + fkFund.getName())) {
                            listFund = new ArrayList<>();
                            listFund.add(dataFund);
                        } else {
                            listFund = mapFund.get(relation + fkFund.getName());
                            listFund.add(dataFund);
                        }
                        mapFund.put(relation + fkFund.getName(), listFund);
                    }
                }
                
                // 基金 Excel导出
                ExportNineWordDTO exportNineWord = null;
                
                for (String relation : relationMapFund.values()) {
                    titleRelationContentFund += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentFund)) {
                    titleRelationContentFund = titleRelationContentFund.substring(0, titleRelationContentFund.lastIndexOf("、"));
                    titleContentFund = titleRelationContentFund + "持有基金总共为" + digitalFormat(totalFund, 2) + "万元";
                    
                    exportNineWord = new ExportNineWordDTO(true, false, "基金");
                    exportNineWord.setKeyWord("fundHead");
                    exportNineWord.setGroupWord("fundHead");
                    searchJJEightNineList.add(exportNineWord);
                    fkJJGroupEightNineList = new ArrayList<>();
                    fkJJGroupEightNineList.add(exportNineWord);
                    fkLinkedHashMapJJ.put(exportNineWord.getGroupWord(), fkJJGroupEightNineList);
                    // 标题1
                    exportNineWord = new ExportNineWordDTO();
                    exportNineWord.setBold(false);
                    exportNineWord.setContent(titleContentFund);
                    exportNineWord.setKeyWord("fundTitle");
                    exportNineWord.setGroupWord("fundTitle");
                    searchJJEightNineList.add(exportNineWord);
                    fkJJGroupEightNineList = new ArrayList<>();
                    fkJJGroupEightNineList.add(exportNineWord);
                    fkLinkedHashMapJJ.put(exportNineWord.getGroupWord(), fkJJGroupEightNineList);
                }
                
                for (Map.Entry<String, List<SearchEighthItemsForHeNanData>> entry : mapFund.entrySet()) {
                    fkJJGroupEightNineList = new ArrayList<>();
                    String key = entry.getKey();
                    List<SearchEighthItemsForHeNanData> value = entry.getValue();
                    // 组名
                    exportNineWord = new ExportNineWordDTO();
                    if (key.contains("本人")) {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　本人");
                        exportNineWord.setKeyWord("fund" + "本人");
                        exportNineWord.setGroupWord("fund" + key);
                        searchJJEightNineList.add(exportNineWord);
                        fkJJGroupEightNineList.add(exportNineWord);
                    } else {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　" + key);
                        exportNineWord.setKeyWord("fund" + key);
                        exportNineWord.setGroupWord("fund" + key);
                        searchJJEightNineList.add(new ExportNineWordDTO(false, "　"));
                        searchJJEightNineList.add(exportNineWord);
                        fkJJGroupEightNineList.add(new ExportNineWordDTO(false, ""));
                        fkJJGroupEightNineList.add(exportNineWord);
                    }
                    
                    for (SearchEighthItemsForHeNanData item : value) {
                        exportNineWord = new ExportNineWordDTO();
                        String content = "";
                        String temp = digitalFormat(item.getFundTotal(), 2);
                        String amount = boldColumnForHN(fkJJListForBold, exportNineWord, temp, item.getId());
                        content += CheckCompareEightUtils.formatEightNameCode(item.getFundName(),
                                item.getFundCode(),
                                StringUtil.keepZeroDecimal(item.getFundQuantity()) + "份 ",
                                        amount);
                        if(item.getIsBold()) {
                            exportNineWord.setBold(true);
                        }else {
                            exportNineWord.setBold(false);
                        }
                        exportNineWord.setContent("　　　　" + content);
                        exportNineWord.setKeyWord("fund" + key + item.getRelationNum());
                        exportNineWord.setGroupWord("fund" + key);
                        searchJJEightNineList.add(exportNineWord);
                        fkJJGroupEightNineList.add(exportNineWord);
                        fkLinkedHashMapJJ.put(exportNineWord.getGroupWord(), fkJJGroupEightNineList);
                    }
                }
            }
            // 反馈情况第八项(Excel)
            resultMap.put("searchEight", searchEight.addAll(searchJJEightNineList));
            
            // 投资型保险-- Excel导出
            if (fkList8BX.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                searchBXEightNineList.add(exportNineWordDTO);
                // 反馈情况第八项(Excel)
                resultMap.put("searchEight", searchEight.addAll(searchBXEightNineList));
                resultMap.put("searchEight_center", "1");
            } else {
                // 第八项 投资型保险
                // 按照关系人+姓名进行分组
                Map<String, List<SearchEighthItemsForHeNanData>> mapInsure = new LinkedHashMap<>();
                BigDecimal totalInsure = BigDecimal.ZERO;
                String titleContentInsure = "";
                String titleRelationContentInsure = "";
                Map<String, String> relationMapInsure = new LinkedHashMap<>();
                List<SearchEighthItemsForHeNanData> listInsure = null;
                for (CheckFbInsuranceDto fkInsurance : fkList8BX) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", fkInsurance.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapInsure.put(fkInsurance.getRelation() + fkInsurance.getName(), relation);
                    } else if (("04".equals(fkInsurance.getRelation()) || "05".equals(fkInsurance.getRelation()))
                            && StringUtils.isNotEmpty(fkInsurance.getLiveToge()) && "01".equals(fkInsurance.getLiveToge())) {
                        relationMapInsure.put(fkInsurance.getRelation() + fkInsurance.getName(), "共同生活" + relation + fkInsurance.getName());
                    } else {
                        if (!"02".equals(fkInsurance.getLiveToge())) {
                            relationMapInsure.put(fkInsurance.getRelation() + fkInsurance.getName(), relation + fkInsurance.getName());
                        }
                    }
                    if (!"02".equals(fkInsurance.getLiveToge())) {
                        totalInsure = totalInsure.add(new BigDecimal(fkInsurance.getPremium()));
                        SearchEighthItemsForHeNanData dataInsure = new SearchEighthItemsForHeNanData();
                        dataInsure.setId(fkInsurance.getId());
                        dataInsure.setName(fkInsurance.getName());
                        dataInsure.setInsuranceName(fkInsurance.getInsuranceName());
                        dataInsure.setInsuranceCode(fkInsurance.getInsuranceCode());
                        dataInsure.setRelation(fkInsurance.getRelation());
                        dataInsure.setInsuranceTotal(fkInsurance.getPremium());
                        dataInsure.setIsBold(fkInsurance.getIsBold());
                        if(StringUtils.isNotEmpty(fkInsurance.getRelationNum())) {
                            dataInsure.setRelationNum(fkInsurance.getRelationNum());
                        }else {
                            dataInsure.setRelationNum(GuidUtil.get());
                        }
                        if (!mapInsure.containsKey(relation + fkInsurance.getName())) {
                            listInsure = new ArrayList<>();
                            listInsure.add(dataInsure);
                        } else {
                            listInsure = mapInsure.get(relation + fkInsurance.getName());
                            listInsure.add(dataInsure);
                        }
                        mapInsure.put(relation + fkInsurance.getName(), listInsure);
                    }
                }
                
                // 投资型保险 Excel导出
                ExportNineWordDTO exportNineWord = null;
                
                for (String relation : relationMapInsure.values()) {
                    titleRelationContentInsure += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentInsure)) {
                    titleRelationContentInsure = titleRelationContentInsure.substring(0, titleRelationContentInsure.lastIndexOf("、"));
                    titleContentInsure = titleRelationContentInsure + "持有投资型保险总共为" + digitalFormat(totalInsure, 2) + "万元";
                    
                    exportNineWord = new ExportNineWordDTO(true, false, "投资型保险");
                    exportNineWord.setKeyWord("insureHead");
                    exportNineWord.setGroupWord("insureHead");
                    searchBXEightNineList.add(exportNineWord);
                    fkBXGroupEightNineList = new ArrayList<>();
                    fkBXGroupEightNineList.add(exportNineWord);
                    fkLinkedHashMapBX.put(exportNineWord.getGroupWord(), fkBXGroupEightNineList);
                    // 标题2
                    exportNineWord = new ExportNineWordDTO();
                    exportNineWord.setBold(false);
                    exportNineWord.setContent(titleContentInsure);
                    exportNineWord.setKeyWord("insureTitle");
                    exportNineWord.setGroupWord("insureTitle");
                    searchBXEightNineList.add(exportNineWord);
                    fkBXGroupEightNineList = new ArrayList<>();
                    fkBXGroupEightNineList.add(exportNineWord);
                    fkLinkedHashMapBX.put(exportNineWord.getGroupWord(), fkBXGroupEightNineList);
                }
                
                for (Map.Entry<String, List<SearchEighthItemsForHeNanData>> entry : mapInsure.entrySet()) {
                    fkBXGroupEightNineList = new ArrayList<>();
                    String key = entry.getKey();
                    List<SearchEighthItemsForHeNanData> value = entry.getValue();
                    // 组名
                    exportNineWord = new ExportNineWordDTO();
                    if (key.contains("本人")) {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　本人");
                        exportNineWord.setKeyWord("insure" + "本人");
                        exportNineWord.setGroupWord("insure" + key);
                        searchBXEightNineList.add(exportNineWord);
                        fkBXGroupEightNineList.add(exportNineWord);
                    } else {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　" + key);
                        exportNineWord.setKeyWord("insure" + key);
                        exportNineWord.setGroupWord("insure" + key);
                        searchBXEightNineList.add(new ExportNineWordDTO(false, "　"));
                        searchBXEightNineList.add(exportNineWord);
                        fkBXGroupEightNineList.add(new ExportNineWordDTO(false, ""));
                        fkBXGroupEightNineList.add(exportNineWord);
                    }
                    
                    for (SearchEighthItemsForHeNanData item : value) {
                        exportNineWord = new ExportNineWordDTO();
                        String content = "";
                        String temp = digitalFormat(item.getInsuranceTotal(), 2);
                        String amount = boldColumnForHN(fkBXListForBold, exportNineWord, temp, item.getId());
                        content += CheckCompareEightUtils.formatEightNameCode(item.getInsuranceName(), item.getInsuranceCode(), " ", amount);
                        if(item.getIsBold()) {
                            exportNineWord.setBold(true);
                        }else {
                            exportNineWord.setBold(false);
                        }
                        exportNineWord.setContent("　　　　" + content);
                        exportNineWord.setKeyWord("insure" + key + item.getRelationNum());
                        exportNineWord.setGroupWord("insure" + key);
                        searchBXEightNineList.add(exportNineWord);
                        fkBXGroupEightNineList.add(exportNineWord);
                        fkLinkedHashMapBX.put(exportNineWord.getGroupWord(), fkBXGroupEightNineList);
                    }
                }
                
                // 差额内容不为空时，空两行后加粗输出
                if (StringUtils.isNotEmpty(compare.getSubMoneyContent())) {
                    // The difference text from compare is appended in bold after two spacer rows,
                    // and only when the feedback insurance list is non-empty. It goes into the
                    // flat list only, not into fkLinkedHashMapBX.
                    searchBXEightNineList.add(new ExportNineWordDTO(false, "　"));
                    searchBXEightNineList.add(new ExportNineWordDTO(false, "　"));
                    searchBXEightNineList.add(new ExportNineWordDTO(true, false, "　　" + compare.getSubMoneyContent()));
                }
            }
            // 反馈情况第八项(Excel)
            resultMap.put("searchEight", searchEight.addAll(searchBXEightNineList));
            resultMap.put("align8_2", "both");
        }
        
        // 股票(Excel)
        contentEightMergeForNineGP(resultMap,
                clFlag,
                tbList8GP,
                fkList8GP,
                tbLinkedHashMap,
                fkLinkedHashMap,
                compare);
        // 基金(Excel)
        contentEightMergeForNineJJ(resultMap,
                clFlag,
                tbList8JJ,
                fkList8JJ,
                tbLinkedHashMapJJ,
                fkLinkedHashMapJJ,
                compare);
        // 投资型保险(Excel)
        contentEightMergeForNineBX(resultMap,
                clFlag,
                tbList8BX,
                fkList8BX,
                tbLinkedHashMapBX,
                fkLinkedHashMapBX,
                compare);
        
        // 核查比对结果第八项(Excel)
        List<ExportNineWordDTO> compareResultEight = new ArrayList<>();
        if (!clFlag) {
            // Text mode stores the comparison text as a string, empty when null. Excel mode wraps
            // it in one bold, vertically centered row.
            resultMap.put("compareResultEight", (compare.getInvestContent() == null ? "" : compare.getInvestContent()));
        } else {
            String investContent = compare.getInvestContent() == null ? "" : compare.getInvestContent();
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            exportNineWordDTO.setBold(true);
            exportNineWordDTO.setVerticalCenter(true);
            exportNineWordDTO.setContent(investContent);
            compareResultEight.add(exportNineWordDTO);
            resultMap.put("compareResultEight", compareResultEight);
            // 万元 is appended only when totalMoneyEight is non-empty; otherwise the value stays "".
            resultMap.put("totalMoneyEight", StringUtils.isEmpty(compare.getTotalMoneyEight()) ? "" : compare.getTotalMoneyEight() + "万元");
        }
        
        // useCenter receives the raw investContent, which can be null here.
        if (useCenter(compare.getInvestContent())) {
            resultMap.put("compareResultEight_center", "1");
        }
        // Only investResult "3" gets justified alignment; any other value, including null, is
        // centered.
        if ("3".equals(compare.getInvestResult())) {
            resultMap.put("align8_3", "both");
        } else {
            resultMap.put("align8_3", "center");
        }
        
        // Patrol output adds the section-eight entries of people who do not live together, queried
        // with the same paramMap.
        if (isPatrol) {
            // 巡视时查询非共同生活人员的第八项数据
            List<SearchEighthItemsForHeNanData> notLiveTogeSearchData = checkAuditProcessForHeNanMapper.getNotLiveTogeEightItemsData(paramMap);
            List<String> notLiveTogeEightList = new ArrayList<>();
            if (notLiveTogeSearchData.isEmpty()) {
                notLiveTogeEightList.add(noSearchWord);
                resultMap.put("notLiveTogeEight", notLiveTogeEightList);
                resultMap.put("align8_4", "center");
                resultMap.put("notLiveTogeEight_center", "1");
            } else {
                // 序号
                int index = 0;
                // Three entries give "1. …；", "2. …；", "3. …。". A single entry gets no number and
                // ends with "。".
                int count = notLiveTogeSearchData.size();
                for (SearchEighthItemsForHeNanData searchData : notLiveTogeSearchData) {
                    String content = "";
                    // 第N项
                    index += 1;
                    if (count > 1) {
                        content += index + ". ";
                    }
                    // 关系人和名字
                    String relation = searchData.getRelation();
                    // Only a non-empty relation code is translated. When it translates to 本人, no
                    // name follows.
                    if (StringUtils.isNotEmpty(relation)) {
                        relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                    }
                    content += relation;
                    // 名字
                    if (!"本人".equals(relation)) {
                        content += searchData.getName();
                    }
                    // 持有*只*
                    if (!"0".equals(searchData.getCount())) {
                        // A null total becomes 0. The total is rounded half-up to two places and
                        // trailing zeros are stripped, and toPlainString keeps it out of exponent
                        // form: "12.345" gives "12.35", "3.10" gives "3.1", "5.00" gives "5", and
                        // "100" gives "100" rather than "1E+2".
                        content += "持有" + searchData.getCount() + "只" + searchData.getType() + "，";
                        if ("投资型保险".equals(searchData.getType())) {
                            // Any type other than 投资型保险 or 基金 gets the stock unit.
                            content += CheckCompareEightEnum.BX.getUnit(99);
                        } else if ("基金".equals(searchData.getType())) {
                            content += CheckCompareEightEnum.JJ.getUnit();
                        } else {
                            content += CheckCompareEightEnum.GP.getUnit(99);
                        }
                        // 总金额
                        content += new BigDecimal(searchData.getTotal() == null ? "0" : searchData.getTotal()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
                                + "万元";
                    }
                    // 结尾符号
                    if (index < count) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    notLiveTogeEightList.add(content);
                }
                resultMap.put("notLiveTogeEight", notLiveTogeEightList);
                resultMap.put("align8_4", "both");
            }
        }
    }
    
}
