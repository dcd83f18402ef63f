package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.SearchEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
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

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;
	
	public String noReportWord = "无此类情况";
    public String noSearchWord = "未查询到此类情况";
	
    /**
     * Relations compare as strings, so "11" sorts before "2".
     */
    public void sortSearcheight(List<SearchEighthItemsData> list) {
        list.sort((o1, o2) -> o1.getRelation().compareTo(o2.getRelation()));
    }

    @Override
    public boolean autoJudge(String text){
        // Returns false for blank text or text with any of the three markers, and true otherwise.
        if(text.contains("如实填报") || text.contains("基本一致") || text.contains("此项需人工比对") || StringUtils.isEmpty(text.trim())){
            return false;
        }
        return true;
    }

	public String getUnitPosition(String workUnit, String position){
	    String unitPosition = "";
	    if (StringUtils.isNotEmpty(workUnit) && StringUtils.isNotEmpty(position)) {
	        String[] workUnits = workUnit.split(",");
	        String[] positions = position.split(",");

            // Pairs units and positions by index over the longer list. "A,B" with "X" gives
            // "AX，B"; "A" with "X,Y" gives "AX，Y".
            if(workUnits.length > positions.length){
                for(int i=0;i<workUnits.length;i++){
                    unitPosition += workUnits[i];
                    if(i < positions.length){
                        unitPosition += positions[i];
                    }
                    unitPosition += "，";
                }
            }else {
                for(int i=0;i<positions.length;i++){
                    if(i < workUnits.length){
                        unitPosition += workUnits[i];
                    }
                    unitPosition += positions[i];
                    unitPosition += "，";
                }
            }
	        // Drops the trailing full-width comma added by the last loop pass.
	        unitPosition = unitPosition.substring(0,(unitPosition.length() - 1));
	    }
	    return unitPosition;
	}

	public Map<String, String> getUnitPositionMap(String workUnit, String position){
	    Map<String,String> unitPositionMap = new HashMap<>();
	    if (StringUtils.isNotEmpty(workUnit) && StringUtils.isNotEmpty(position)) {
	        String[] workUnits = workUnit.split(",");
	        String[] positions = position.split(",");
	        // Positions for a repeated unit are joined with "、". "A,B,A" with "X,Y,Z" gives
	        // A→"X、Z" and B→"Y". A unit with no position at its index adds "".
	        for(int i=0;i<workUnits.length;i++){
	            if(unitPositionMap.containsKey(workUnits[i])){
                    String positionsStr = unitPositionMap.get(workUnits[i]) + "、";
                    positionsStr += i < positions.length ? positions[i] : "";
                    unitPositionMap.put(workUnits[i],positionsStr);
                }else {
                    unitPositionMap.put(workUnits[i],i < positions.length ? positions[i] : "");
                }
            }
	    }
	    return unitPositionMap;
	}
	
	public String moneyFormat(String moneyTotal){
		// A non-numeric string makes the BigDecimal constructor throw NumberFormatException.
		return CheckCompareEightUtils.formatAmount(new BigDecimal(moneyTotal));
	}

	public String moneyFormat(BigDecimal moneyTotal){
	    return CheckCompareEightUtils.formatAmount(moneyTotal);
    }
	
	/**
	 * 2022及以后国对外投资和任职子公司情况(9)
	 * @param map
	 * @param params
	 * @return
	 */
	@Override
	public String getAuditNineTb2022(Map<String, Object> map, Map<String, Object> params) {
        List<CheckBusinessAfter2022Dto> tbList = checkAuditProcessMapper.getCheckBusinessAfter2022List(params);
        List<String> reportNineList = new ArrayList<>();
        //查询结果为无数据
        if(tbList.isEmpty()){
            reportNineList.add(noReportWord);
            map.put("reportNine",reportNineList);
            // The centre flag is set only when the mapper returns no rows.
            map.put("reportNine_center","1");
        }else {//存在数据
            //已注销在参股企业/实际控制人 存续中不再提示
            List<String> keyList = new ArrayList<>();
            // Keys join relation, name and credit code without a separator. A non-"0" DulyFlag is
            // read as a yyyy-MM-dd date and compared with reportDate.
            tbList.stream().forEach(e->{
               if(!"0".equals(e.getDulyFlag())){
                   boolean flag = DateUtils.dateCompare(e.getDulyFlag(),params.get("reportDate").toString(),"yyyy-MM-dd");
                   if(flag){
                       String key = e.getRelation()+e.getName()+e.getCreditCode();
                       keyList.add(key);
                   }
               }
            });

            //取最新的一份存续状态的 企业注销成员
            Map<String,String> maxDulyReportDateMap = new HashMap<>();
            // The first row for a key is stored as is; a later row replaces it only when
            // DateUtils.dateCompare favours its date.
            tbList.stream().forEach(e->{
                if(!"0".equals(e.getDulyFlag())){
                    String key = e.getRelation()+e.getName()+e.getCreditCode();
                    if(maxDulyReportDateMap.containsKey(key)){
                        String reportDate = maxDulyReportDateMap.get(key);
                        boolean flag = DateUtils.dateCompare(e.getDulyFlag(),reportDate,"yyyy-MM-dd");
                        if(flag){
                            maxDulyReportDateMap.put(key,e.getDulyFlag() == null ? "" : e.getDulyFlag());
                        }
                    }else {
                        maxDulyReportDateMap.put(key,e.getDulyFlag() == null ? "" : e.getDulyFlag());
                    }
                }
            });

            //委托代持情况 单独展示
            List<CheckBusinessAfter2022Dto> otherReportList = new ArrayList<>();

            // Rows are removed from the list the mapper returned, so that list must be modifiable.
            // A "0" row removed at the first check cannot match the second check, which needs a
            // non-"0" flag, so remove() is never called twice for one element.
            Iterator<CheckBusinessAfter2022Dto> iterator = tbList.iterator();
            while (iterator.hasNext()) {
                CheckBusinessAfter2022Dto business = iterator.next();
                //委托代持情况
                if("11".equals(business.getRelation())){
                    otherReportList.add(business);
                    iterator.remove();
                    continue;
                }

                //存续中数据不再提示
                if("0".equals(business.getDulyFlag()) && keyList.contains(business.getRelation()+business.getName()+business.getCreditCode())){
                    iterator.remove();
                }

                //保留同一存续状态下最大商事登记时间
                if(!"0".equals(business.getDulyFlag()) && maxDulyReportDateMap.containsKey(business.getRelation()+business.getName()+business.getCreditCode())
                        && !maxDulyReportDateMap.get(business.getRelation()+business.getName()+business.getCreditCode()).equals(business.getDulyFlag())){
                    iterator.remove();
                }
            }

            //有投资信息
            int count = tbList.size();
            int index = 0;
            for (CheckBusinessAfter2022Dto business : tbList){

                String content = getReportNineContent(business);

                index++;
                if(count>1){
                    content = index + "." + content;
                }
                if(index < count){
                    content = content + "；";
                }else{
                    content = content + "。";
                }
                reportNineList.add(content);
            }

            //委托代持情况
            if(!otherReportList.isEmpty()){
                reportNineList.add("委托代持、隐名投资等情况：");
                int i = 0;
                for(CheckBusinessAfter2022Dto business : otherReportList){
                    String content = getReportNineContent(business);

                    i++;
                    if(i < otherReportList.size()){
                        content = content + "；";
                    }else{
                        content = content + "。";
                    }
                    reportNineList.add(content);
                }
            }

            map.put("reportNine",reportNineList);
        }

	    //存在数据 定义noSearchWord说明登陆人存在对外投资情况；否则，说明不存在对外投资情况
        if(tbList.isEmpty()){
            return noReportWord;
        }else {
            return noSearchWord;
        }
	}

    /**
     * 2022年以来国对外任职投资情况组装国获取
     * @param business
     * @return
     */
	protected String getReportNineContent(CheckBusinessAfter2022Dto business){
        // With a null forTax, relation "11" gets an empty relation label.
        return getReportNineContent(business, null);
    }

    private String getReportNineContent(CheckBusinessAfter2022Dto business, String forTax){
        String relation = "";
        String content = "";
        if(StringUtils.isNotEmpty(business.getRelation())){
            if(!"11".equals(business.getRelation())) {
                relation = TranslateExcelUtil.getCodeNameForCode("relation", business.getRelation());
            }
            // Only the tax variant labels relation "11" as 其他人员.
            if("1".equals(forTax) && "11".equals(business.getRelation()) ){
                relation = "其他人员" ;
            }
        }
        String t1 = digitalFormat(business.getRegisterCapital(), 2);
        String t2 = digitalFormat(business.getPersonalCapital(), 2);
        // The "%" is stripped so the value can be reformatted; a null proportion becomes "0".
        String t3 = business.getProportion() == null ? "0" : String.valueOf(business.getProportion()).replace("%","");
        // Agency types 01, 02, 04 and 05 read as 开办; every other type reads as 投资.
        String word = "01".equals(business.getAgencyType()) || "02".equals(business.getAgencyType()) || "04".equals(business.getAgencyType()) || "05".equals(business.getAgencyType()) ? "开办" : "投资";
        String logout = "2".equals(business.getRegisterType()) ? "（已注销）" : "";

        // Branch order matters: a row that is both shareholder and office holder must match here
        // first. BusType "4" omits registered capital and busType "3" omits the share ratio.
        if("1".equals(business.getShareholderState()) && "1".equals(business.getPositionState())){
            content += relation + business.getName() + word + business.getBusinessName();
            if(!"4".equals(business.getBusType())){
                content += "，注册资本" + t1 + "万元";
            }
            content += "，个人出资额" + t2 + "万元";
            if(!"3".equals(business.getBusType())){
                content += "，出资比例" + digitalFormat(t3,2) + "%";
            }
            content += "，并担任" + business.getPosition() + "职务" + logout;
        }else if("1".equals(business.getShareholderState())) {
            content += relation + business.getName() + word + business.getBusinessName();
            if (!"4".equals(business.getBusType())) {
                content += "，注册资本" + t1 + "万元";
            }
            content += "，个人出资额" + t2 + "万元";
            if(!"3".equals(business.getBusType())){
                content += "，出资比例" + digitalFormat(t3,2) + "%";
            }
        }else if("1".equals(business.getPositionState())){
            content += relation + business.getName() + "担任" + business.getBusinessName() +business.getPosition()+ "职务" + logout;
        }else if("4".equals(business.getBusType())){
            content += relation + business.getName() + "仅为" + business.getBusinessName() + "的实际控制人" + logout;
        }else if("1".equals(business.getBusType()) && StringUtils.isEmpty(business.getShareholderState()) && StringUtils.isEmpty(business.getPositionState())){
            content += relation + business.getName() + word + business.getBusinessName() + logout;
            content += "，注册资本" + t1 + "万元，个人出资额" + t2 + "万元，出资比例" + digitalFormat(t3,2) + "%";
        }else{
            content += relation + business.getName() + word + business.getBusinessName() + logout;
            content += "，注册资本" + t1 + "万元";
        }
        // The supplement text is appended whichever branch ran.
        content += supplyContent(business.getIsSupply(),business.getSupplyDate());

        return content;
    }

    
}
