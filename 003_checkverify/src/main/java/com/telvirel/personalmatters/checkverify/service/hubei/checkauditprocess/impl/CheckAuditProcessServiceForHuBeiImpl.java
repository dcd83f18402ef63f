/*
 * Builds the Hubei-region text for items eight and nine of a verification report, overriding the
 * generic audit process service. Item eight loads stock, fund and investment-insurance rows
 * through the mapper. It merges them into one ReportEighthItemsData per relation-and-name pair,
 * with counts and totals held as strings, and renders one sentence per pair; entries with relation
 * "11" go to a separate trailing section. Item nine renders one sentence per business investment
 * row. Both methods put their lines into resultMap and return noReportWord when no rows were
 * found, otherwise noSearchWord.
 */
package com.telvirel.personalmatters.checkverify.service.hubei.checkauditprocess.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ReportEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.dto.CheckFundDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.dto.CheckInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.dto.CheckStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 核实处理情况实现类，区域湖北实现
 */
@Service
public class CheckAuditProcessServiceForHuBeiImpl extends CheckAuditProcessServiceImpl {
    /**
     * Source of every row list used here; each query receives the caller's paramMap unchanged.
     */
    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    @Override
    public String getVersion() {
        // Ties this implementation to the HuBei branch version value.
        return BranchVersionEnum.HuBei.getVersion();
    }

    @Override
    public String getAuditEightTb(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // All three lists are fetched before any branching and are used with no null check.
        List<CheckStockDto> tbStockList = checkAuditProcessMapper.getCheckStockList(paramMap);
        List<CheckFundDto> tbFundList = checkAuditProcessMapper.getCheckFundList(paramMap);
        List<CheckInsuranceDto> tbInsuranceList = checkAuditProcessMapper.getCheckInsuranceList(paramMap);
        List<String> reportEightList = new ArrayList<>();
        // Only when all three sources are empty is a single noReportWord line written, along with
        // a "reportEight_center" value of "1".
        if (tbStockList.isEmpty() && tbFundList.isEmpty() && tbInsuranceList.isEmpty()) {
            reportEightList.add(noReportWord);
            resultMap.put("reportEight", reportEightList);
            resultMap.put("reportEight_center", "1");
        } else {
            // Keyed by relation + "," + name, so rows of different kinds for the same person
            // merge; two stock rows and one fund row for ("01", "Li") give one entry with
            // stockCount "2" and fundCount "1".
            Map<String, ReportEighthItemsData> tempMap = new HashMap<>();
            //按当事人关系和名称分类汇总
            for (CheckStockDto stock : tbStockList) {
                if (!tempMap.containsKey(stock.getRelation() + "," + stock.getName())) {
                    tempMap.put(stock.getRelation() + "," + stock.getName(), new ReportEighthItemsData());
                }
                ReportEighthItemsData eightData = tempMap.get(stock.getRelation() + "," + stock.getName());
                // Count and total are read back from strings, with empty treated as "0"; e.g.
                // stockTotal "1500.5" plus a market value of 200.0 gives 1700.5, and toPlainString
                // keeps the text free of exponent notation.
                Integer count = Integer.valueOf((StringUtils.isEmpty(eightData.getStockCount())) ? "0" : eightData.getStockCount()) + 1;
                BigDecimal total = (new BigDecimal(StringUtils.isEmpty(eightData.getStockTotal()) ? "0" : eightData.getStockTotal()))
                        .add(BigDecimal.valueOf(stock.getMarketValue() == null ? 0d : stock.getMarketValue()));
                eightData.setStockCount(count.toString());
                eightData.setStockTotal(total.toPlainString());
                // These descriptive fields are overwritten by every row with this key, so the last
                // row processed decides work unit, position, supply flag and supply date.
                eightData.setName(stock.getName());
                eightData.setRelation(stock.getRelation());
                eightData.setWorkUnit(stock.getWorkUnit());
                eightData.setPosition(stock.getPosition());
                eightData.setStockIsSupply(stock.getIsSupply());
                eightData.setStockSupplyDate(stock.getSupplyDate());
                tempMap.put(stock.getRelation() + "," + stock.getName(), eightData);
            }
            // Fund market value is a string parsed by new BigDecimal, so a non-numeric value
            // throws NumberFormatException; an empty one counts as zero.
            for (CheckFundDto fund : tbFundList) {
                if (!tempMap.containsKey(fund.getRelation() + "," + fund.getName())) {
                    tempMap.put(fund.getRelation() + "," + fund.getName(), new ReportEighthItemsData());
                }
                ReportEighthItemsData eightData = tempMap.get(fund.getRelation() + "," + fund.getName());
                Integer count = Integer.valueOf((StringUtils.isEmpty(eightData.getFundCount())) ? "0" : eightData.getFundCount()) + 1;
                BigDecimal total = (new BigDecimal(StringUtils.isEmpty(eightData.getFundTotal()) ? "0" : eightData.getFundTotal()))
                        .add(new BigDecimal(StringUtils.isEmpty(fund.getMarketValue()) ? "0" : fund.getMarketValue()));
                eightData.setFundCount(count.toString());
                eightData.setFundTotal(total.toPlainString());
                eightData.setName(fund.getName());
                eightData.setRelation(fund.getRelation());
                eightData.setWorkUnit(fund.getWorkUnit());
                eightData.setPosition(fund.getPosition());
                eightData.setFundIsSupply(fund.getIsSupply());
                eightData.setFundSupplyDate(fund.getSupplyDate());
                tempMap.put(fund.getRelation() + "," + fund.getName(), eightData);
            }
            // Insurance totals sum the premium rather than a market value; a null premium adds
            // zero.
            for (CheckInsuranceDto insurance : tbInsuranceList) {
                if (!tempMap.containsKey(insurance.getRelation() + "," + insurance.getName())) {
                    tempMap.put(insurance.getRelation() + "," + insurance.getName(), new ReportEighthItemsData());
                }
                ReportEighthItemsData eightData = tempMap.get(insurance.getRelation() + "," + insurance.getName());
                Integer count = Integer.valueOf((StringUtils.isEmpty(eightData.getInsuranceCount())) ? "0" : eightData.getInsuranceCount()) + 1;
                BigDecimal total = (new BigDecimal(StringUtils.isEmpty(eightData.getInsuranceTotal()) ? "0" : eightData.getInsuranceTotal()))
                        .add(BigDecimal.valueOf(insurance.getPremium() == null ? 0d : insurance.getPremium()));
                eightData.setInsuranceCount(count.toString());
                eightData.setInsuranceTotal(total.toPlainString());
                eightData.setName(insurance.getName());
                eightData.setRelation(insurance.getRelation());
                eightData.setWorkUnit(insurance.getWorkUnit());
                eightData.setPosition(insurance.getPosition());
                eightData.setInsuranceIsSupply(insurance.getIsSupply());
                eightData.setInsuranceSupplyDate(insurance.getSupplyDate());
                tempMap.put(insurance.getRelation() + "," + insurance.getName(), eightData);
            }

            // HashMap iteration order is unspecified, so the main list's order comes only from
            // sortReportEight below.
            List<ReportEighthItemsData> reportDataEight = new ArrayList<>();
            for (String key : tempMap.keySet()) {
                reportDataEight.add(tempMap.get(key));
            }
            //委托代持
            List<ReportEighthItemsData> otherReportList = new ArrayList<>();
            // The explicit iterator lets entries be removed during the traversal without a
            // ConcurrentModificationException; the split-off list keeps HashMap order and is never
            // sorted.
            for (Iterator<ReportEighthItemsData> iterator = reportDataEight.iterator(); iterator.hasNext(); ) {
                ReportEighthItemsData eighth = iterator.next();
                if ("11".equals(eighth.getRelation())) {
                    otherReportList.add(eighth);
                    iterator.remove();
                }
            }
            // Count is taken after the relation "11" entries were removed, so numbering and the
            // final full stop cover only the main list.
            int count = 0, index = 0;
            count = reportDataEight.size();
            // 排序
            sortReportEight(reportDataEight);
            for (ReportEighthItemsData reportData : reportDataEight) {
                String content = getReportEightContent(reportData);
                index++;
                // Entries are numbered "1.", "2." only when there is more than one.
                if (count > 1) {
                    content = index + "." + content;
                }
                // Every merged entry has at least one non-zero count, so its text ends with the
                // "；" of its last holding clause; that character is cut and replaced by "；"
                // between entries or "。" after the last one.
                content = content.substring(0, content.length() - 1);
                if (index < count) {
                    content += "；";
                } else {
                    content += "。";
                }
                reportEightList.add(content);
            }
            if (!otherReportList.isEmpty()) {
                // The heading is a separate element of the line list, and entries under it are
                // never numbered.
                reportEightList.add("委托代持、隐名投资等情况：");

                int i = 0;
                for (ReportEighthItemsData reportData : otherReportList) {
                    String content = getReportEightContent(reportData);
                    i++;
                    content = content.substring(0, content.length() - 1);
                    if (i < otherReportList.size()) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    reportEightList.add(content);
                }
            }

            resultMap.put("reportEight", reportEightList);
        }
        // The return value repeats the emptiness test made at the top, so callers get noSearchWord
        // whenever any rows exist.
        if (tbStockList.isEmpty() && tbFundList.isEmpty() && tbInsuranceList.isEmpty()) {
            return noReportWord;
        } else {
            return noSearchWord;
        }
    }

    /*
     * 拼接一条第八项汇总数据的描述内容（股票、基金、投资型保险）
     */
    private String getReportEightContent(ReportEighthItemsData reportData){
        // Builds the prefix (relation, name, unit and position) and then one clause per holding
        // kind, each ending in "；" that the caller trims.
        String content="";
        String relation = reportData.getRelation();
        // A non-empty relation other than "11" is translated through the "relation" code table and
        // prefixed; relation "11" and empty relations add no prefix.
        if (StringUtils.isNotEmpty(relation) && !"11".equals(relation)) {
            relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
            content = content+relation;
        }
        // The translated relation is compared here, so only a relation that translates to "本人"
        // drops the name; an untranslated "11" or an empty relation keeps it.
        if (!"本人".equals(relation)) {
            String unitPosition = getUnitPosition(reportData.getWorkUnit(), reportData.getPosition());
            content = content + reportData.getName() ;
            // The parenthesised unit and position appear only when getUnitPosition returns
            // non-empty text.
            if (unitPosition.length() > 0) {
                content = content + "（" + unitPosition + "）";
            }
        }
        //持有的股票
        if (reportData.getStockCount() != null && !"0".equals(reportData.getStockCount())) {
            String t = moneyFormat(reportData.getStockTotal());
            content = content + "持有" + reportData.getStockCount() + "只股票，" + CheckCompareEightEnum.GP.getUnit(reportData.getStockCount()) + t + "元" + supplyContent(reportData.getStockIsSupply(), reportData.getStockSupplyDate()) + "；";
        }
        //持有的基金
        if (reportData.getFundCount() != null && !"0".equals(reportData.getFundCount())) {
            String t = moneyFormat(reportData.getFundTotal());
            content = content + "持有" + reportData.getFundCount() + "只基金，" + CheckCompareEightEnum.JJ.getUnit() + t + "元" + supplyContent(reportData.getFundIsSupply(), reportData.getFundSupplyDate()) + "；";
        }
        //持有的投资型保险
        if (reportData.getInsuranceCount() != null && !"0".equals(reportData.getInsuranceCount())) {
            String t = moneyFormat(reportData.getInsuranceTotal());
            content = content + "持有" + reportData.getInsuranceCount() + "只投资型保险，" + CheckCompareEightEnum.BX.getUnit(reportData.getInsuranceCount()) + t + "元" + supplyContent(reportData.getInsuranceIsSupply(), reportData.getInsuranceSupplyDate()) + "；";
        }
        return content;
    }

    @Override
    public String getAuditNineTb(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // The business rows are passed to TranslateUtil.TranslateAtt before any of their fields
        // are read.
        List<CheckBusinessDto> tbList = checkAuditProcessMapper.getCheckBusinessList(paramMap);
        TranslateUtil.TranslateAtt(tbList);
        List<String> reportNineList = new ArrayList<>();
        // An empty result writes one noReportWord line and a "reportNine_center" value of "1".
        if (tbList.isEmpty()) {
            reportNineList.add(noReportWord);
            resultMap.put("reportNine", reportNineList);
            resultMap.put("reportNine_center", "1");
        } else {
            // Numbering is added only when more than one row exists; index drives both the number
            // and the closing punctuation.
            int count = tbList.size(), index = 0;
            for (CheckBusinessDto business : tbList) {
                index++;
                String content = "";
                if (count > 1) {
                    content += index + ".";
                }
                String relation = business.getRelation();
                // Relation is translated only when non-empty; otherwise the raw value is
                // concatenated as is.
                if (StringUtils.isNotEmpty(relation)) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                }
                String t1 = digitalFormat(business.getRegisterCapital(), 2);
                String t2 = digitalFormat(business.getPersonalCapital(), 2);
                // Proportion is stripped of "%" so digitalFormat gets a bare number, and "%" is
                // appended again later; "25%" and 25 end up on the same path, and null becomes
                // "0".
                String t3 = business.getProportion() == null ? "0" : String.valueOf(business.getProportion()).replace("%", "");
                String unitPosition = getUnitPosition(business.getWorkUnit(), business.getPosition());
                content += relation + business.getName() + (unitPosition.length() > 0 ? "（" + unitPosition + "）" : "") + "投资" + business.getBusinessName();
                // A register type of either the code "2" or the literal text "注销" marks the
                // business as cancelled.
                if ("2".equals(business.getRegisterType()) || "注销".equals(business.getRegisterType())) {
                    content += "（已注销）";
                }
                // Registered and personal capital are formatted to two places and labelled in 万元
                // units.
                content += "，注册资本" + t1 + "万元，个人出资额" + t2 + "万元，出资比例" + digitalFormat(t3, 2) + "%";
                if (index < count) {
                    content += "；";
                } else {
                    content += "。";
                }
                reportNineList.add(content);
            }

            resultMap.put("reportNine", reportNineList);
        }
        // As in item eight, the return value only reflects whether any rows were found.
        if (tbList.isEmpty()) {
            return noReportWord;
        } else {
            return noSearchWord;
        }
    }
}
