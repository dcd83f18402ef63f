package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ReportEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.SearchEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService, InitializingBean {

    /**
     * These placeholder texts are shown when a section has no rows. The matching "_center" key is
     * set to "1" alongside them.
     */
    public String noReportWord = "无此类情况";
    public String noSearchWord = "未查询到此类情况";

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    private void processSearchEightContentList(Map<String, SearchEighthItemsData> tempMap, List<String> searchEightList) {
        List<SearchEighthItemsData> searchDataEight = new ArrayList<>();
        for(String key:tempMap.keySet()) {
            searchDataEight.add(tempMap.get(key));
        }
        sortSearcheight(searchDataEight);

        for(int i=0; i<searchDataEight.size(); i++) {
            SearchEighthItemsData searchData = searchDataEight.get(i);
            String content = "";
            // "02" always adds the non-cohabiting prefix; "01" adds the cohabiting prefix only
            // outside the ZZB version.
            if(StringUtils.isNotEmpty(searchData.getLiveToge()) && "02".equals(searchData.getLiveToge())) {
                content += "非共同生活";
            }else if(StringUtils.isNotEmpty(searchData.getLiveToge()) && "01".equals(searchData.getLiveToge()) && !BranchCache.isZZBVersion()) {
                content += "共同生活";
            }
            String relation = searchData.getRelation();
            if(StringUtils.isNotEmpty(relation)) {
                relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
            }
            content += relation;
            if(!"本人".equals(relation)) {
                content += searchData.getName();
            }

            // Counts are strings: a null count or "0" skips that holding entirely.
            if(searchData.getStockCount() != null && !"0".equals(searchData.getStockCount())) {
                String t = moneyFormat(searchData.getStockTotal());
                content += "持有" + searchData.getStockCount() + "只股票，" + CheckCompareEightEnum.GP.getUnit(searchData.getStockCount()) + t + "元；";
            }
            if(searchData.getFundCount() != null && !"0".equals(searchData.getFundCount())) {
                String t = moneyFormat(searchData.getFundTotal());
                content += "持有" + searchData.getFundCount() + "只基金，" + CheckCompareEightEnum.JJ.getUnit(searchData.getFundCount()) + t + "元；";
            }
            if(searchData.getInsuranceCount() != null && !"0".equals(searchData.getInsuranceCount())) {
                content += "持有" + searchData.getInsuranceCount() + "只投资型保险，" + CheckCompareEightEnum.BX.getUnit(searchData.getInsuranceCount());
                String rmb = "";
                String otherb = "";
                Map<String, BigDecimal> insuranceTotal0604 = searchData.getInsuranceTotal0604();
                // CNY is matched case-insensitively. Its amount is always placed before the other
                // currencies, whatever the map order.
                for(String key : insuranceTotal0604.keySet()) {
                    String t = moneyFormat(insuranceTotal0604.get(key));
                    if("CNY".equals(key.toUpperCase())) {
                        rmb = t + "元；";
                    }else{
                        otherb += t + key + "；";
                    }
                }
                content += rmb + otherb;
            }

            // drop the trailing separator
            content = content.substring(0, content.length() - 1);
            searchEightList.add(content);
        }
    }

    public void getAuditEightPatrol(Map<String, Object> resultMap, Map<String, Object> paramMap){
        // "isPatrol" must be present as a Boolean; a null value fails when it is unboxed.
        boolean isPatrol = (Boolean)paramMap.get("isPatrol");
        if(isPatrol){
            List<SearchEighthItemsData> notLiveTogeSearchData = checkAuditProcessMapper.getNotLiveTogeEightItemsData(paramMap);
            List<String> notLiveTogeEightList = new ArrayList<>();
            if(notLiveTogeSearchData.isEmpty()){
                notLiveTogeEightList.add(noSearchWord);
                resultMap.put("notLiveTogeEight", notLiveTogeEightList);
                resultMap.put("notLiveTogeEight_center", "1");
            }else{
                int index = 0;
                int count = notLiveTogeSearchData.size();
                for(SearchEighthItemsData eightData : notLiveTogeSearchData) {
                    String content = "";
                    index++;
                    // number the entries only when there is more than one
                    if(count > 1){
                        content += index + ". ";
                    }

                    String relation = eightData.getRelation();
                    if(StringUtils.isNotEmpty(relation)) {
                        relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                    }
                    content += relation;
                    if(!"本人".equals(relation)) {
                        content += eightData.getName();
                    }

                    // A count of "0" leaves only the person, with no holding text.
                    if(!"0".equals(eightData.getCount())) {
                        content += "持有" + eightData.getCount() + "只" + eightData.getType() + "，";
                        if("投资型保险".equals(eightData.getType())){
                            content += CheckCompareEightEnum.BX.getUnit(eightData.getCount());
                        }else if("基金".equals(eightData.getType())){
                            content += CheckCompareEightEnum.JJ.getUnit();
                        }else{
                            content += CheckCompareEightEnum.GP.getUnit(eightData.getCount());
                        }
                        content += digitalFormat(eightData.getTotal(),2) + "万元";
                    }
                    // Every entry except the last ends with "；"; the last ends with "。".
                    if(index < count){
                        content += "；";
                    }else{
                        content += "。";
                    }

                    notLiveTogeEightList.add(content);
                }
                resultMap.put("notLiveTogeEight", notLiveTogeEightList);
            }
        }
    }

    // reports dated 2022 or later use the 2022 rules
    public void getAuditNine(Map<String, Object> resultMap, Map<String, Object> paramMap){
        // The first four characters of reportDate must be digits, or Integer.valueOf throws. A
        // missing reportDate falls back to the older rules.
        String reportYear = paramMap.containsKey("reportDate") ? paramMap.get("reportDate").toString().substring(0, 4) : null;
        int year2022 = 2022;
        if(reportYear != null && Integer.valueOf(reportYear) >= year2022){
            String nineContent = getAuditNineTb2022(resultMap, paramMap);
            getAuditNineFk2022(nineContent, resultMap, paramMap);
        }else{
            String nineContent = getAuditNineTb(resultMap, paramMap);
            getAuditNineFk(nineContent, resultMap, paramMap);
        }
    }

    // normal logic
    public String getAuditNineTb(Map<String, Object> resultMap, Map<String, Object> paramMap){
        List<CheckBusinessDto> tbList = checkAuditProcessMapper.getCheckBusinessList(paramMap);
        TranslateUtil.TranslateAtt(tbList);
        List<String> reportNineList = new ArrayList<>();
        if(tbList.isEmpty()){
            reportNineList.add(noReportWord);
            resultMap.put("reportNine", reportNineList);
            resultMap.put("reportNine_center", "1");
        }else{
            int count = tbList.size();
            int index = 0;
            Map<String, Map<String, String>> nineMap = new LinkedHashMap<>();
            for(CheckBusinessDto business : tbList){
                index++;
                String content = "";
                Map<String, String> unitPositionMap = new LinkedHashMap<>();

                if(count > 1){
                    content += index + ".";
                }
                String relation = business.getRelation();
                if(StringUtils.isNotEmpty(relation)){
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                }
                String t1 = digitalFormat(business.getRegisterCapital(), 2);
                String t2 = digitalFormat(business.getPersonalCapital(), 2);
                // A "%" sign is stripped before rounding. For example, "33.333%" gives "33.33".
                String t3 = business.getProportion() == null ? "0" : String.valueOf(business.getProportion()).replace("%","");

                content += relation + business.getName() + "投资" + business.getBusinessName();
                // Register type "2" or "注销" marks the business as cancelled.
                if("2".equals(business.getRegisterType()) || "注销".equals(business.getRegisterType())){
                    content += "（已注销）";
                }
                content += "，注册资本" + t1 + "万元，个人出资额" + t2 + "万元，出资比例" + digitalFormat(t3,2) + "%";
                // A senior position counts only for IsSeniorPst "01" or "1" with both work unit
                // and position filled in. The unit/position map is built once per relation+name.
                // Each business it matches is removed, so whatever remains is listed after the
                // loop.
                if(("01".equals(business.getIsSeniorPst()) || "1".equals(business.getIsSeniorPst())) && StringUtils.isNotEmpty(business.getWorkUnit()) && StringUtils.isNotEmpty(business.getPosition())){
                    if(nineMap.containsKey(relation+business.getName())){
                        unitPositionMap = nineMap.get(relation+business.getName());
                    }else{
                        unitPositionMap = getUnitPositionMap(business.getWorkUnit(), business.getPosition());
                        nineMap.put(relation+business.getName(), unitPositionMap);
                    }
                    if(unitPositionMap.containsKey(business.getBusinessName())){
                        content += "，并担任" + unitPositionMap.get(business.getBusinessName()) + "职务";
                        unitPositionMap.remove(business.getBusinessName());
                    }
                }
                if(index < count) {
                    content += "；";
                }else{
                    content += "。";
                }

                reportNineList.add(content);
            }
            // positions held at units that are not among the listed businesses
            if(!nineMap.isEmpty()){
                int i = 0;
                for(String key : nineMap.keySet()){
                    i++;
                    String unitPosition = "";
                    Map<String, String> unitPositionMap = nineMap.get(key);
                    for(String workUnit : unitPositionMap.keySet()){
                        unitPosition += workUnit + unitPositionMap.get(workUnit) + "，";
                    }
                    if(unitPosition.length() > 0){
                        // A person whose positions were all matched to listed businesses adds no
                        // line here.
                        reportNineList.add(key + "担任" + unitPosition.substring(0, unitPosition.length()-1) + "职务" + (i==nineMap.size()?"。" : "；"));
                    }
                }
            }
            resultMap.put("reportNine", reportNineList);
        }

        // The returned text becomes the search-section placeholder: noReportWord when nothing was
        // reported, otherwise noSearchWord.
        if(tbList.isEmpty()){
            return noReportWord;
        }else{
            return noSearchWord;
        }
    }

    // normal logic
    public void getAuditNineFk(String nineContent,Map<String, Object> resultMap, Map<String, Object> paramMap){
        List<BusinessSearchDto> fkList = checkAuditProcessMapper.getCheckFbBusinessList(paramMap);

        List<String> searchNineList = new ArrayList<>();
        List<String> searchNineListX = new ArrayList<>();
        // group the search rows by business, relation and name
        Map<String, BusinessSearchNineDto> businessData = new HashMap<>();
        for(BusinessSearchDto search : fkList){
            // The grouping key uses the raw relation code, so one person with several roles in one
            // business becomes a single entry.
            String key = search.getBusinessName()+search.getRelation()+search.getName();
            if(!businessData.containsKey(key)){
                String relation = "";
                if(StringUtils.isNotEmpty(search.getRelation())) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", search.getRelation());
                }
                businessData.put(key, new BusinessSearchNineDto(search.getRelation(), relation, search.getName(), search.getBusinessName(), search.getRegisterType()));
            }

            BusinessSearchNineDto dto = businessData.get(key);
            if("企业法人".equals(search.getInvestMold())){
                dto.setFR(true);
            }else if("企业股东".equals(search.getInvestMold())){
                // When a business has several shareholder rows, the capital and date fields of the
                // last row win. A relationNum is only overwritten by a non-empty value.
                dto.setGD(true);
                dto.setRegisterCapital(search.getRegisterCapital());
                dto.setPersonalCapital(search.getPersonalCapital());
                dto.setEstablishedDate(search.getEstablishedDate());
                if(StringUtils.isNotEmpty(search.getRelationNum())){
                    dto.setRelationNum(search.getRelationNum());
                }
                dto.setRevokedDate(search.getRevokedDate());
            }else if("管理人员".equals(search.getInvestMold())){
                dto.setGL(true);
                dto.getPosition().add(search.getPosition());
            }
        }
        if(businessData.isEmpty()){
            searchNineList.add(nineContent);
            resultMap.put("searchNine", searchNineList);
            resultMap.put("searchNine_center", "1");
        }else{
            List<BusinessSearchNineDto> list = new ArrayList<>();
            for (Map.Entry<String, BusinessSearchNineDto> data : businessData.entrySet()) {
                list.add(data.getValue());
            }
            // HashMap order is arbitrary, so the entries are sorted to give a stable output order.
            list.sort(Comparator.comparing(BusinessSearchNineDto::getRelationCode));

            for (BusinessSearchNineDto dto : list) {
                String name = !"本人".equals(dto.getRelation()) ? dto.getRelation()+dto.getName() : dto.getRelation();
                StringBuffer content = new StringBuffer();
                if(dto.isGD()) {
                    String established = "";
                    String reportDate = paramMap.get("reportDate").toString();
                    // Both dates are compared as plain digit strings after the separators are
                    // removed, so the check is only right when both sides reduce to the same
                    // yyyyMMdd shape. For example, reportDate "2021-06-30" becomes "20210630" and
                    // established "2021/07/01" becomes "20210701", which sorts later, so the note
                    // is added.
                    if(StringUtils.isNotEmpty(dto.getEstablishedDate()) && reportDate.replace("-","").compareTo(dto.getEstablishedDate().replace("-","").replace("/","").replace(".","")) < 0) {
                        established = "（该企业为填报日期后成立的企业）";
                    }
                    String revoked = "";
                    // A 6-digit revoked date is rendered as "yyyy年MM月" and an 8-digit one as
                    // "yyyy年MM月dd日". Other lengths keep the stripped digits. A null revoked date
                    // fails at replace and lands in the catch, which then yields an empty suffix;
                    // a parse failure falls back to the raw date text.
                    try{
                        SimpleDateFormat sdf;
                        Date parse;
                        SimpleDateFormat sdf2;
                        String revokedText = dto.getRevokedDate().replace("-","").replace("/","").replace(".","");
                        if(revokedText.length() == 6){
                            sdf = new SimpleDateFormat("yyyyMM");
                            parse = sdf.parse(revokedText);
                            sdf2 = new SimpleDateFormat("yyyy年MM月");
                            revokedText = sdf2.format(parse);
                        }else if(revokedText.length() == 8) {
                            sdf = new SimpleDateFormat("yyyyMMdd");
                            parse = sdf.parse(revokedText);
                            sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                            revokedText = sdf2.format(parse);
                        }
                        revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + revokedText + "被吊销，但未注销）";

                    }catch (Exception e){
                        e.printStackTrace();
                        revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + dto.getRevokedDate() + "被吊销，但未注销）";
                    }

                    // 注册资本、个人出资，出资比例
                    String t1 = digitalFormat(dto.getRegisterCapital(), 2);
                    String t2 = digitalFormat(dto.getPersonalCapital(), 2);
                    String t3 = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                    content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established)
                            .append("，").append("注册资本").append(t1).append("万元，").append("个人出资额").append(t2).append("万元，")
                            .append("出资比例").append(t3).append("%，");

                    // 股东，职务
                    if(dto.isFR() || (dto.isGL() && dto.getPosition().size() > 0)){
                        content.append("并担任");
                    }
                }else {
                    content.append(name).append("担任").append(dto.getBusinessName());
                }

                // 法人
                if(dto.isFR()) {
                    content.append("企业法定代表人、");
                }
                if(dto.isGL() && dto.getPosition().size() > 0) {
                    String temp = "";
                    for(String p : dto.getPosition()) {
                        temp += p + "、";
                    }
                    temp = temp.substring(0, temp.length()-1);
                    content.append(temp).append("职务");
                }
                // Entries with no shareholder, legal-representative or position flag are dropped
                // here, even though the else branch above already wrote a "担任" sentence for them.
                if((dto.isGL() && dto.getPosition().size() > 0) || dto.isFR() || dto.isGD()) {
                    // This removes the trailing "、" or "，" left by the last appended part.
                    if(content.toString().endsWith("、") || content.toString().endsWith("，") ) {
                        content.replace(content.length()-1, content.length(), "");
                    }
                    // An entry goes to searchNineList only when it has a relationNum and is either
                    // a shareholder or has no legal-representative or position role; everything
                    // else goes to searchNineListX.
                    if(!StringUtils.isEmpty(dto.getRelationNum()) && (dto.isGD() || (!(dto.isGL() && dto.getPosition().size() > 0) && !dto.isFR()))) {
                        searchNineList.add(content.toString());
                    }else {
                        searchNineListX.add(content.toString());
                    }
                }
            }

            // searchNine is numbered from 1. searchNineX continues the numbering after it and
            // starts on a new line, and only the overall last entry ends with "。".
            List<String> list1 = formatPunctuateX(searchNineList, searchNineListX);
            List<String> list2 = formatPunctuate(searchNineList, searchNineListX);
            resultMap.put("searchNine", list1);
            resultMap.put("searchNineX", list2);
        }
        // compareResultDto must already be in resultMap. A null business content is stored as "".
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto)resultMap.get("compareResultDto");
        String businessContent = compareResultDto.getBusinessContent();
        resultMap.put("compareResultNine", businessContent == null ? "" : businessContent);
        if(useCenter(businessContent)) {
            resultMap.put("compareResultNine_center", "1");
        }
    }

    /**
     * Uses the default time zone of the JVM.
     */
    protected int getSysYear() {
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        return year;
    }

    /**
     * Entries are numbered only when the two lists hold more than one entry in total. Only the
     * overall last entry ends with "。", so when list is non-empty every entry here ends with "；".
     */
    public List<String> formatPunctuateX(List<String> listX, List<String> list){
        List<String> resultList = new ArrayList<>();
        int count = listX.size() + list.size();
        int index = 1;
        for(String x : listX){
            if(listX.size() >1 || list.size() >0){
                x = index + "." + x;
            }
            if(index < count) {
                x += "；";
            }else{
                x += "。";
            }
            resultList.add(x);
            index++;
        }
        return resultList;
    }

    // numbering continues after the entries of listX
    public List<String> formatPunctuate(List<String> listX, List<String> list){
        List<String> resultList = new ArrayList<>();
        int count = listX.size() + list.size();
        int index = listX.size() + 1;
        boolean flag = listX.size() == 0 ? false : true;
        for(String x : list){
            if(flag){
                if(list.size() > 0){
                    x = "\r\n" + index + "." + x;
                }else{
                    x = "\r\n" + x;
                }
                flag = false;
            }else if(list.size() >1){
                x = index + "." + x;
            }
            if(index < count) {
                x += "；";
            }else{
                x += "。";
            }
            resultList.add(x);
            index++;
        }
        return resultList;
    }

    public String getDefText(int size, String text1, String text2){
        return size == 0 ? text1 : text2;
    }

    // 使用to_center的判断集合
    public boolean useCenter(String passportContent){
        if("如实报告".equals(passportContent) || "如实报告。".equals(passportContent)){
            return true;
        }else if("基本一致".equals(passportContent) || "基本一致。".equals(passportContent)){
            return true;
        }else if("此项需人工比对".equals(passportContent) || "此项需人工比对。".equals(passportContent)){
            return true;
        }
        return false;
    }

    /**
     * Null or empty input gives "0". Values are rounded half-up and trailing zeros are stripped,
     * for example "12.345" gives "12.35" and "10.00" gives "10". toPlainString keeps "100" from
     * becoming "1E+2". Non-numeric text throws NumberFormatException.
     */
    public String digitalFormat(String digital,int d) {
        if(StringUtils.isEmpty(digital)){
            return "0";
        }
        return new BigDecimal(digital).setScale(d, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal form, so 0.1 stays 0.1 before
     * rounding. Null gives "0".
     */
    public String digitalFormat(Double digital,int d) {
        if(digital == null){
            return "0";
        }
        return BigDecimal.valueOf(digital).setScale(d, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * There is no null check here, so a null value throws.
     */
    public String digitalFormat(BigDecimal digital,int d) {
        return digital.setScale(d, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Sorts by the relation string in natural order; a null relation throws.
     */
    protected void sortReportEight(List<ReportEighthItemsData> list) {
        list.sort((o1, o2) -> o1.getRelation().compareTo(o2.getRelation()));
    }
}
