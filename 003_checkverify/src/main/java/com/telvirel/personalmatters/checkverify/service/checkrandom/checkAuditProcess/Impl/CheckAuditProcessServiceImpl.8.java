package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ReportEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.dto.CheckFundDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.dto.CheckInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.dto.CheckStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.checkverify.util.ExportNineWordUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService, InitializingBean {

    public String noReportWord = "无此类情况";
    public String noSearchWord = "未查询到此类情况";

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    /**
     * Builds the house section of item seven into resultMap. paramMap must contain non-null "year"
     * and "reportDate", and sevenContent is the text shown when nothing is found.
     */
    public void getAuditSevenFk(String sevenContent, Map<String,Object> resultMap,Map<String, Object> paramMap){
        //房产
        String year = paramMap.get("year").toString();//本年度
        String reportDate = paramMap.get("reportDate").toString();//报告日期
        List<CheckFbHouseDto> fkList = checkAuditProcessMapper.getCheckFbHouseList(paramMap);
        List<String> spouseNameList = checkAuditProcessMapper.getHouseSpouseName(paramMap);//查询家庭成员中配偶姓名
        if(!fkList.isEmpty()){
            // An explicit iterator is used so entries can be removed while looping; removing
            // through the list inside a for-each would throw ConcurrentModificationException.
            Iterator<CheckFbHouseDto> iterator = fkList.iterator();
            while (iterator.hasNext()) {
                CheckFbHouseDto fkHouse = iterator.next();
                // A blank relation number together with live-together code "02" drops the house,
                // unless its owner text contains a spouse name from the family list.
                if(!StringUtils.isNotBlank(fkHouse.getRelationNum()) && "02".equals(fkHouse.getLiveToge())) {
                    boolean isNotShow = true;
                    if(StringUtils.isNotBlank(fkHouse.getOwner())) {
                        for (String spouseName : spouseNameList) {
                            // This is a substring match, so an owner field listing several names
                            // still matches one spouse name.
                            if (fkHouse.getOwner().contains(spouseName)) {
                                isNotShow = false;
                            }
                        }
                    }
                    if(isNotShow){
                        iterator.remove(); // 安全删除
                    }
                }
            }
        }
        TranslateUtil.TranslateAtt(fkList);
        List<String> searchSevenList = new ArrayList<>();//反馈核查内容
        List<String> searchSevenListX = new ArrayList<>();//反馈核查内容
        List<String> subSevenList = new ArrayList<>();//减少房产核查内容
        if(fkList.isEmpty()){
            searchSevenList.add(sevenContent);
            resultMap.put("searchSeven_center","1");
            resultMap.put("searchSevenSevenTitle", "");
            resultMap.put("searchSeven",searchSevenList);
        }else{
            BigDecimal totalArea = BigDecimal.ZERO;
            int addNum = 0, subNum = 0;
            BigDecimal subArea = BigDecimal.ZERO;
            // The HA version skips this tagging and sorting. The ZZB version leaves houses that
            // have a relation number untagged.
            if(!BranchCache.isHAVersion()) {
                for (CheckFbHouseDto house : fkList) {
                    if (BranchCache.isZZBVersion() && StringUtils.isNotEmpty(house.getRelationNum())) continue;
                    if(CheckCompareUtils.isNature06(house.getNature())){
                        house.setIs06(1);
                    }else{
                        house.setIs06(0);
                    }
                }
                // List.sort is stable, so houses with is06 = 0 come first and keep their query
                // order within each group.
                fkList.sort(Comparator.comparing(CheckFbHouseDto::getIs06));
            }
            for (CheckFbHouseDto house : fkList) {
                String relationStr = "";
                if("儿子".equals(house.getRelation()) || "女儿".equals(house.getRelation())){
                    if("是".equals(house.getLiveToge())){
                        relationStr = house.getRelation();
                    }else if("否".equals(house.getLiveToge())) {
                        relationStr = "非共同生活" + house.getRelation();
                    }
                }
                String name = house.getName();
                if(StringUtils.isNotEmpty(house.getOwner()) && !house.getOwner().equals(house.getName())
                        && !"无".equals(house.getOwner())){
                    // Owners are split on an ASCII comma, a full-width comma or "、". Names already
                    // contained in the text are not appended again, e.g. name "A" with owner "A,B"
                    // gives "A、B".
                    String[] ownerStr = house.getOwner().split("[,，、]");
                    for (String owner: ownerStr) {
                        if(!name.contains(owner)){
                            name = name+"、"+owner;
                        }
                    }
                }
                String address = getHouseAddress(house.getAddress(),house.getProvince(),house.getCity(),house.getCounty());
                String tradeTime = house.getTradeTime();
                // Dates become yyyyMMdd integers, e.g. "2023-05-01" gives 20230501, so a2 > a1
                // means the trade came after the report date. A missing date counts as 0. Any
                // other character besides digits and hyphens throws NumberFormatException.
                int a1 = StringUtils.isEmpty(reportDate) ? 0 : Integer.parseInt(reportDate.replace("-",""));
                int a2 = StringUtils.isEmpty(tradeTime) ? 0 : Integer.parseInt(tradeTime.replace("-",""));
                // A current house needs situation "现有" and a number other than "-1". A reduced
                // house needs "减少", number "-1", and a trade year (first four characters) at or
                // after the report year.
                if("现有".equals(house.getHouseSituation()) && !"-1".equals(house.getNumber())){
                    String area = digitalFormat(house.getArea(),2);
                    String content = (relationStr.length() > 0 ? relationStr : "")+name+"，"+area+"平米，"+address + ExportNineWordUtils.getHouseNature(house);
                    addNum++;
                    // An empty area adds 0 to the total. A non-numeric area throws
                    // NumberFormatException.
                    totalArea = totalArea.add(new BigDecimal(StringUtils.isEmpty(house.getArea()) ? "0" : house.getArea()));
                    String textFK = "";
                    if(a2 > a1){
                        textFK = "（该套住房为填报日期后增加的房产）";
                    }
                    content += textFK;
                    // A blank relation number sends the entry to the X list. Both lists feed both
                    // formatted outputs below.
                    if(StringUtils.isEmpty(house.getRelationNum())){
                        searchSevenListX.add(content);
                    }else{
                        searchSevenList.add(content);
                    }
                }else if("减少".equals(house.getHouseSituation()) && "-1".equals(house.getNumber()) &&
                        (StringUtils.isEmpty(tradeTime) ? 0 : Integer.parseInt(tradeTime.substring(0,4))) >= Integer.parseInt(year)){
                    String area = digitalFormat(house.getArea(),2);
                    String content = (relationStr.length() > 0 ? relationStr : "")+name+"，"+area+"平米，"+address + ExportNineWordUtils.getHouseNature(house);
                    String textFK = "";
                    if(a2 > a1){
                        textFK = "（该套住房为填报日期后减少的房产）";
                    }

                    subNum++;
                    subArea = subArea.add(new BigDecimal(StringUtils.isEmpty(house.getArea()) ? "0" : house.getArea()));
                    // Every reduced entry ends with "；". The last one, or a lone one, has it
                    // replaced by "。" below. With two entries this gives "1.…；" and "2.…。". A
                    // single entry carries no number.
                    content += textFK + "；";
                    subSevenList.add(content);
                }
            }
            List<String> list1 = formatPunctuateX(searchSevenList,searchSevenListX);
            List<String> list2 = formatPunctuate(searchSevenList,searchSevenListX);
            List<String> searchSevenReduceList = new ArrayList<>();//减少房产核查内容
            resultMap.put("searchSeven", list1);
            resultMap.put("searchSevenX",list2);
            List<String> subContentList = new ArrayList<>();
            if(!subSevenList.isEmpty()) {
                // "共" only appears when more than one house is counted. The same rule applies to
                // the titles below.
                subContentList.add("\r\n"+ (subNum > 1 ? "共" : "") + "查到"+year+"年度减少"+subNum+"套房产，"+digitalFormat(subArea,2)+"平米：");
                int row = 1;
                for (String msg : subSevenList) {
                    if(subSevenList.size() > 1) {
                        if (row == subSevenList.size()) {
                            subContentList.add(row + "." + msg.substring(0, msg.lastIndexOf("；")) + "。");
                        } else {
                            subContentList.add(row + "." + msg);
                        }
                        row++;
                    }else{
                        subContentList.add(msg.substring(0, msg.lastIndexOf("；")) + "。");
                    }
                }

                searchSevenReduceList.addAll(subContentList);
            }
            // The SC title carries a literal "？" for the parking-space count and has no trailing
            // line break.
            if("SC".equals(BranchCache.version)){
                resultMap.put("searchSevenSevenTitle", "有" + addNum + "套房产、？个车位，" + (addNum > 1 ? "共" : "") + digitalFormat(totalArea,2) + "平米：");
            }else {
                resultMap.put("searchSevenSevenTitle", "有" + addNum + "套房产，" + (addNum > 1 ? "共" : "") + digitalFormat(totalArea, 2) + "平米：\r\n");
            }
            if(searchSevenReduceList.size()>0){
                resultMap.put("searchSevenReduce", searchSevenReduceList);
            }

            // If every queried house was filtered out by situation, the section falls back to the
            // same output as an empty list. searchSevenX keeps the list already stored.
            if (addNum == 0 && searchSevenReduceList.size() == 0) {
                searchSevenList.add(sevenContent);
                resultMap.put("searchSeven_center", "1");
                resultMap.put("searchSevenSevenTitle", "");
                resultMap.put("searchSeven", searchSevenList);
            }
        }
        // resultMap must already hold a compareResultDto. A missing one fails with
        // NullPointerException here.
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        String houseContent = compareResultDto.getHouseContent();
        resultMap.put("compareResultSeven",houseContent==null?"":houseContent);
        if(useCenter(houseContent)){
            resultMap.put("compareResultSeven_center","1");
        }
    }

    /**
     * Builds the list of houses not lived in together, only when "isPatrol" is true. That value
     * must be a non-null Boolean or unboxing fails.
     */
    public void getAuditSevenPatrol(Map<String,Object> resultMap,Map<String, Object> paramMap){
        //房产
        String reportDate = paramMap.get("reportDate").toString();//报告日期
        boolean isPatrol = (boolean)paramMap.get("isPatrol");
        if(isPatrol){
            List<CheckFbHouseDto> houseList = checkAuditProcessMapper.getNotLiveTogeHouse(paramMap);//非共同生活的房产
            TranslateUtil.TranslateAtt(houseList);
            List<String> notLiveTogeHoseList = new ArrayList<>();
            if(houseList.isEmpty()){
                notLiveTogeHoseList.add(noSearchWord);
                resultMap.put("notLiveTogeHose", notLiveTogeHoseList);
                resultMap.put("notLiveTogeHose_center", "1");
            }else{
                int count = houseList.size();
                int index = 0;
                BigDecimal totalArea = BigDecimal.ZERO;
                int addNum = 0,subNum = 0;
                BigDecimal addArea = BigDecimal.ZERO,subArea = BigDecimal.ZERO;
                for (CheckFbHouseDto house : houseList) {
                    index++;
                    String content = "";
                    totalArea = totalArea.add(new BigDecimal(StringUtils.isEmpty(house.getArea()) ? "0" : house.getArea()));
                    // Entries are numbered only when there is more than one. All entries except
                    // the last end with "；".
                    if(count > 1){
                        content += index + ". ";
                    }
                    content += house.getName()+"，"+digitalFormat(house.getArea(),2)+"平米，"+
                            getHouseAddress(house.getAddress(),house.getProvince(),house.getCity(),house.getCounty())+
                            ExportNineWordUtils.getHouseNature(house);
                    String tradeTime = house.getTradeTime();
                    String textFK = "";
                    int a1 = StringUtils.isEmpty(reportDate) ? 0 : Integer.parseInt(reportDate.replace("-",""));
                    int a2 = StringUtils.isEmpty(tradeTime) ? 0 : Integer.parseInt(tradeTime.replace("-",""));
                    String number = house.getNumber();
                    // Only trades after the report date are marked. Number "-1" means reduced, any
                    // other value means added.
                    if(a2 > a1){
                        if("-1".equals(number)){
                            textFK = "（该套住房为填报日期后减少的房产）";
                            subNum++;
                            subArea = subArea.add(new BigDecimal(StringUtils.isEmpty(house.getArea()) ? "0" : house.getArea()));
                        }else{
                            textFK = "（该套住房为填报日期后增加的房产）";
                            addNum++;
                            addArea = addArea.add(new BigDecimal(StringUtils.isEmpty(house.getArea()) ? "0" : house.getArea()));
                        }
                    }
                    content += textFK;
                    if (index < count){
                        content += "；";
                    }else{
                        content += "。";
                    }
                    notLiveTogeHoseList.add(content);
                }
                // The header goes in at index 0 after the loop, because the total area is known
                // only once every house has been added.
                notLiveTogeHoseList.add(0,"有" + count + "套房产，" + (count > 1 ? "共" : "") + digitalFormat(totalArea,2) + "平米：");
                resultMap.put("notLiveTogeHose", notLiveTogeHoseList);
            }
        }
    }

    // 查询核查 8、
    public void getAuditEight(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // getAuditEightTb must run first: its return value is the fallback text that
        // getAuditEightFk receives.
        String eightContent = getAuditEightTb(resultMap, paramMap);

        getAuditEightFk(eightContent,resultMap,paramMap);

        getAuditEightPatrol(resultMap,paramMap);
    }

    public String getAuditEightTb(Map<String, Object> resultMap, Map<String, Object> paramMap){
        //证券、基金、保险
        List<CheckStockDto> tbStockList = checkAuditProcessMapper.getCheckStockList(paramMap);
        List<CheckFundDto> tbFundList = checkAuditProcessMapper.getCheckFundList(paramMap);
        List<CheckInsuranceDto> tbInsuranceList = checkAuditProcessMapper.getCheckInsuranceList(paramMap);
        // resultMap must contain a non-null "exportFlag".
        boolean exportFlag = (boolean) resultMap.get("exportFlag");// 是否导出
        List<String> reportEightList = new ArrayList<>();
        // The SC export path runs even when all three lists are empty. Each category then gets
        // noReportWord separately.
        if("SC".equals(BranchCache.version) && exportFlag){
            // SC版导出报告专用
            processReportEight4SC(tbStockList, tbFundList, tbInsuranceList, reportEightList, resultMap);
        }else if(tbStockList.isEmpty() && tbFundList.isEmpty() && tbInsuranceList.isEmpty()){
            reportEightList.add(noReportWord);
            resultMap.put("reportEight", reportEightList);
            resultMap.put("reportEight_center", "1");
        }else{
            processReportEight(tbStockList, tbFundList, tbInsuranceList, reportEightList, resultMap);
        }
        // Returns noReportWord when all three lists are empty and noSearchWord otherwise, even on
        // the SC export path.
        return tbStockList.isEmpty() && tbFundList.isEmpty() && tbInsuranceList.isEmpty() ?
                noReportWord : noSearchWord;
    }

    /**
     * Groups stocks, funds and insurance separately by relation plus name. Each group keeps a
     * count and a summed value, and lists are stored under reportEightGP, reportEightJJ and
     * reportEightBX.
     */
    private void processReportEight4SC(List<CheckStockDto> tbStockList, List<CheckFundDto> tbFundList, List<CheckInsuranceDto> tbInsuranceList,
                                     List<String>reportEightList, Map<String, Object> resultMap){
        //股票
        Map<String, ReportEighthItemsData> tempMap = new HashMap<>();
        for (CheckStockDto stock : tbStockList) {
            // The key is relation + "," + name. A null relation becomes "null,…".
            if(!tempMap.containsKey(stock.getRelation()+","+stock.getName())){
                tempMap.put(stock.getRelation()+","+stock.getName(),new ReportEighthItemsData());
            }
            ReportEighthItemsData eightData = tempMap.get(stock.getRelation()+","+stock.getName());
            // Counts and totals are kept as strings and re-parsed on every record. For example,
            // two stocks worth 100.5 and 200 give count "2" and total "300.5".
            Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getStockCount()) ? "0" : eightData.getStockCount()) + 1;
            BigDecimal total = new BigDecimal(StringUtils.isEmpty(eightData.getStockTotal()) ? "0" : eightData.getStockTotal())
                    .add(BigDecimal.valueOf(stock.getMarketValue() == null ? 0.0 : stock.getMarketValue().doubleValue()));
            eightData.setStockCount(count.toString());
            eightData.setStockTotal(total.toPlainString());
            // Name, unit, position and supply fields are overwritten on each record, so the last
            // record of a group wins.
            eightData.setName(stock.getName());
            eightData.setRelation(stock.getRelation());
            eightData.setWorkUnit(stock.getWorkUnit());
            eightData.setPosition(stock.getPosition());
            eightData.setStockIsSupply(stock.getIsSupply());
            eightData.setStockSupplyDate(stock.getSupplyDate());
            tempMap.put(stock.getRelation()+","+stock.getName(),eightData);
        }
        List<String>reportEightList1 = new ArrayList<>();
        if(!tempMap.isEmpty()){
            processReportEightContentList(tempMap,reportEightList1);
        }else{
            reportEightList1.add(noReportWord);
        }
        resultMap.put("reportEightGP", reportEightList1);
        //基金
        tempMap = new HashMap<>();
        for (CheckFundDto fund : tbFundList) {
            if(!tempMap.containsKey(fund.getRelation()+","+fund.getName())){
                tempMap.put(fund.getRelation()+","+fund.getName(),new ReportEighthItemsData());
            }
            ReportEighthItemsData eightData = tempMap.get(fund.getRelation()+","+fund.getName());
            Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getFundCount()) ? "0" : eightData.getFundCount()) + 1;
            // Fund market values are strings, parsed directly. An empty value adds 0.
            BigDecimal total = new BigDecimal(StringUtils.isEmpty(eightData.getFundTotal()) ? "0" : eightData.getFundTotal())
                    .add(new BigDecimal(StringUtils.isEmpty(fund.getMarketValue()) ? "0" : fund.getMarketValue()));
            eightData.setFundCount(count.toString());
            eightData.setFundTotal(total.toPlainString());
            eightData.setName(fund.getName());
            eightData.setRelation(fund.getRelation());
            eightData.setWorkUnit(fund.getWorkUnit());
            eightData.setPosition(fund.getPosition());
            eightData.setFundIsSupply(fund.getIsSupply());
            eightData.setFundSupplyDate(fund.getSupplyDate());
            tempMap.put(fund.getRelation()+","+fund.getName(),eightData);
        }
        List<String>reportEightList2 = new ArrayList<>();
        if(!tempMap.isEmpty()){
            processReportEightContentList(tempMap,reportEightList2);
        }else{
            reportEightList2.add(noReportWord);
        }
        resultMap.put("reportEightJJ", reportEightList2);
        //保险
        tempMap = new HashMap<>();
        for (CheckInsuranceDto insurance : tbInsuranceList) {
            if(!tempMap.containsKey(insurance.getRelation()+","+insurance.getName())){
                tempMap.put(insurance.getRelation()+","+insurance.getName(),new ReportEighthItemsData());
            }
            ReportEighthItemsData eightData = tempMap.get(insurance.getRelation()+","+insurance.getName());
            Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getInsuranceCount()) ? "0" : eightData.getInsuranceCount()) + 1;
            BigDecimal total = new BigDecimal(StringUtils.isEmpty(eightData.getInsuranceTotal()) ? "0" : eightData.getInsuranceTotal())
                    .add(BigDecimal.valueOf(insurance.getPremium() == null ? 0.0 : insurance.getPremium().doubleValue()));
            eightData.setInsuranceCount(count.toString());
            eightData.setInsuranceTotal(total.toPlainString());
            eightData.setName(insurance.getName());
            eightData.setRelation(insurance.getRelation());
            eightData.setWorkUnit(insurance.getWorkUnit());
            eightData.setPosition(insurance.getPosition());
            eightData.setInsuranceIsSupply(insurance.getIsSupply());
            eightData.setInsuranceSupplyDate(insurance.getSupplyDate());
            tempMap.put(insurance.getRelation()+","+insurance.getName(),eightData);
        }
        List<String>reportEightList3 = new ArrayList<>();
        if(!tempMap.isEmpty()){
            processReportEightContentList(tempMap,reportEightList3);
        }else{
            reportEightList3.add(noReportWord);
        }
        resultMap.put("reportEightBX", reportEightList3);
    }
}
