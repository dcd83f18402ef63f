package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbForSixDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.dto.CheckEmigrateDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.dto.CheckHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.dto.CheckStationedAbroadDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService,InitializingBean {

    public String noReportWord = "无此类情况";
    public String noSearchWord = "未查询到此类情况";
    public String noFKWord = "未发现此类情况";
    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    /**
     * Builds the sixth section (entry/exit and document renewal records) from the stored
     * comparison text. If that text is blank, it regenerates the text from the raw records.
     */
    public void getAuditSixFk(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        int recertificationCount = checkAuditProcessMapper.getCheckFbRecertificationCount(paramMap);
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        String recordContent = compareResultDto.getRecordContent();
        // Full stops are removed before splitting so that formatPunctuate can re-punctuate every
        // line the same way.
        String[] resultSix = StringUtils.isBlank(recordContent) ? new String[0] : recordContent.replace("。", "").split("\n");
        if (StringUtils.isBlank(recordContent)) {
            List<RecordfbForSixDto> searchDataSixCGJL = checkAuditProcessMapper.getAllCheckFbRecordList(paramMap);
            TranslateUtil.TranslateAtt(searchDataSixCGJL);
            recordContent = BranchServiceManagerUtil.getCheckCompareService().getSearchData6ForCGJLContent(searchDataSixCGJL);
            resultSix = StringUtils.isBlank(recordContent) ? new String[0] : recordContent.replace("。", "").split("\r\n");
        }
        List<String> resultSixList = new ArrayList<>(resultSix.length);
        Collections.addAll(resultSixList, resultSix);
        // 六、出入境及换证记录
        if (StringUtils.isBlank(recordContent)) {
            // Neither text nor renewals: a single placeholder line, and the section is flagged to
            // be centred.
            if (recertificationCount == 0) {
                resultSixList.add(noFKWord);
                resultMap.put("searchSix_center", "1");
                resultMap.put("compareResultSixTip", "");
            } else {
                List<String> searchSixList = getRecertificationList(resultMap, paramMap, 0);
                resultSixList.addAll(searchSixList);
                resultMap.put("compareResultSixTip", "\r\n（提示：出入境记录、证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况。）");
            }
            resultMap.put("searchSix", resultSixList);
        } else {
            List<String> resultSixListTemp = new ArrayList<>();
            for(String sixItem : resultSixList) {
                resultSixListTemp.add(sixItem.replace("\r", "").replace("\n",""));
            }
            List<String> searchSixList = formatPunctuate(new ArrayList<>(), resultSixListTemp);
            List<String> result6 = new ArrayList<>();
            if (recertificationCount == 0) {
                resultMap.put("compareResultSixTip", "");
            } else {
                // Passing the number of search lines as the starting index makes the renewal
                // numbering begin after that count rather than at 1.
                List<String> recertificationList = getRecertificationList(resultMap, paramMap, searchSixList.size());
                result6.addAll(recertificationList);
                resultMap.put("compareResultSixTip", "\r\n（提示：出入境记录、证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况。）");
            }
            result6.addAll(searchSixList);
            resultMap.put("searchSix", result6);
        }
        // 对比结果
        String unemigrateContent = compareResultDto.getUnemigrateContent();
        resultMap.put("compareResultSix", unemigrateContent == null ? "" : unemigrateContent);
        if (useCenter(unemigrateContent)) {
            resultMap.put("compareResultSix_center", "1");
        }
    }

    /**
     * 获取驻外状态
     */
    protected String getEmployKind(CheckStationedAbroadDto stationedAbroad) {
        if (StringUtils.isNotBlank(stationedAbroad.getOverseasType())) {
            return stationedAbroad.getOverseasType();
        } else if (StringUtils.isNotBlank(stationedAbroad.getEmployOverseasType())) {
            return stationedAbroad.getEmployOverseasType();
        }  else if (StringUtils.isNotBlank(stationedAbroad.getEmpUnitType())) {
            if ("学生".equals(stationedAbroad.getEmpUnitType())) {
                return "学习";
            }
            // A position mentioning 博士 or 访问学者 counts as study even when the unit type is not 学生.
            if (stationedAbroad.getPosition().contains("博士") || stationedAbroad.getPosition().contains("访问学者") ) {
                return "学习";
            }
            if ("其他".equals(stationedAbroad.getEmpUnitType()) && Arrays.asList("待业","无","生活","无业","居家").contains(stationedAbroad.getEmpUnitTypeEntry()) ) {
                return "生活";
            }
            return "工作";
        } else {
            return "";
        }
    }

    /**
     * 获取证件换发记录相关信息
     */
    protected List<String> getRecertificationList(Map<String, Object> resultMap, Map<String, Object> paramMap, int index) {
        List<String> searchSixList = new ArrayList<>();
        paramMap.put("recertificationType", 0);
        List<CheckFbRecertificationDto> checkFbRecertificationList = checkAuditProcessMapper.getCheckFbRecertificationList(paramMap);
        Iterator<CheckFbRecertificationDto> iterator = checkFbRecertificationList.iterator();
        while (iterator.hasNext()) {
            CheckFbRecertificationDto dto = iterator.next();
            if (StringUtils.isNotEmpty(dto.getRemark()) && dto.getRemark().contains("因公")) {
                iterator.remove();
            }
        }
        int count = checkFbRecertificationList.size();
        for(CheckFbRecertificationDto dto : checkFbRecertificationList) {
            index = index + 1;
            String content = "";
            // Numbers appear only when more than one record survives. With index 0 and two records
            // the output is "1.…；" and "2.…。".
            if (count > 1) {
                content += index + ".";
            }
            content += "查询到" + dto.getName() + "于" + DateUtils.format(dto.getHandleDate(),"yyyy年MM月dd日") + "在"+dto.getIssuedOrgan()+"换发证件";
            if (index < count) {
                content += "；";
            } else {
                content += "。";
            }
            searchSixList.add(content);
        }
        return searchSixList;
    }

    /**
     * Keeps the first record for each relation+name+region. The remark is part of the key only
     * when it is 已移居 or 已回国, so all other remarks count as the same.
     */
    protected List<CheckStationedAbroadDto> distinctRegion6(List<CheckStationedAbroadDto> tbList) {
        Set<String> regionCache = new HashSet<>();
        List<CheckStationedAbroadDto> list = new ArrayList<>();
        for (CheckStationedAbroadDto stationedAbroad : tbList) {
            String remark = "已移居".equals(stationedAbroad.getRemark())||"已回国".equals(stationedAbroad.getRemark()) ? stationedAbroad.getRemark() : "";
            StringBuffer tempSB = new StringBuffer();
            tempSB.append(stationedAbroad.getRelation()).append(stationedAbroad.getName()).append(stationedAbroad.getRegion()).append(remark);
            if(!regionCache.contains(tempSB.toString())){
                regionCache.add(tempSB.toString());
                list.add(stationedAbroad);
            }
        }
        return list;
    }

    /**
     * The same first-wins de-duplication, keyed on relation+name+region+emigration category.
     */
    protected List<CheckEmigrateDto> distinctRegion5(List<CheckEmigrateDto> tbList){
        Set<String> regionCache = new HashSet<>();
        List<CheckEmigrateDto> list = new ArrayList<>();
        for (CheckEmigrateDto stationedAbroad : tbList ) {
            StringBuffer tempSB = new StringBuffer();
            tempSB.append(stationedAbroad.getRelation()).append(stationedAbroad.getName()).append(stationedAbroad.getRegion()).append(stationedAbroad.getEmigCtg());
            if(!regionCache.contains(tempSB.toString())){
                regionCache.add(tempSB.toString());
                list.add(stationedAbroad);
            }
        }
        return list;
    }

    public void getAuditSeven(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // The returned placeholder word is handed to the Fk step, so this step has to run first.
        String sevenContent = getAuditSevenTb(resultMap, paramMap);
        getAuditSevenFk(sevenContent, resultMap, paramMap);
        getAuditSevenPatrol(resultMap, paramMap);
    }


    public String getAuditSevenTb(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        List<CheckHouseDto> tbList = checkAuditProcessMapper.getCheckHouseList(paramMap);
        // Full-width commas inside names become 、, because ， separates the fields of each output
        // line.
        tbList.forEach((houseItem) -> {
            if (StringUtils.isNotBlank(houseItem.getName()) && houseItem.getName().contains("，")) {
                houseItem.setName(houseItem.getName().replace("，", "、"));
            }
        });
        //七、房产信息
        List<String> reportSevenList = new ArrayList<>();
        List<String> tbHouseOutList = new ArrayList<>();
        // year and reportDate must be present, or toString throws. reportDate is expected as
        // yyyy-MM-dd.
        String year = paramMap.get("year").toString();
        String reportDate = paramMap.get("reportDate").toString();
        if (tbList.isEmpty()) {
            reportSevenList.add(noReportWord);
            resultMap.put("reportSeven", reportSevenList);
            resultMap.put("reportSevenTitle", "");
            resultMap.put("reportSeven_center", "1");
        } else {
            int count = 0;
            int index = 0;
            BigDecimal totalArea = BigDecimal.ZERO;
            BigDecimal sellArea = BigDecimal.ZERO;
            int sellNum = 0;
            for (CheckHouseDto house : tbList) {
                // count includes only unsold houses (saleId "0") from sources 01–04 or 09. It
                // drives the title and the numbering of the held-house list.
                if ("0".equals(house.getSaleId()) && ("01".equals(house.getSource()) || "02".equals(house.getSource())
                        || "03".equals(house.getSource()) || "04".equals(house.getSource())
                        || "09".equals(house.getSource())
                )) {
                    count++;
                }
                // In the ZZB version, a house with a relation number keeps whatever is06 it
                // already carries.
                if (!BranchCache.isZZBVersion() || StringUtils.isEmpty(house.getRelationNum())) {
                    if ("06".equals(house.getNature())) {
                        house.setIs06(1);
                    } else {
                        house.setIs06(0);
                    }
                }
                // 经济适用住房排在后面
                // 按照有无关系人序号排序
                if(StringUtils.isNotEmpty(house.getRelationNum())) {
                    house.setRelationNumSort(0);
                    house.setRelationNum2(house.getRelationNum());
                } else {
                    house.setRelationNumSort(1);
                    // 解决空指针
                    house.setRelationNum2("99999");
                }
            }

            // Sort order is: records with a relation number first, then non-06 before 06, then the
            // relation number as an integer. The HA version keeps the mapper's order. A sort
            // failure, such as a non-numeric relation number, is printed and the report continues.
            if (!BranchCache.isHAVersion()) {
                try {
                    tbList.sort(Comparator.comparing(CheckHouseDto::getRelationNumSort).thenComparing(CheckHouseDto::getIs06)
                            .thenComparingInt(item -> Integer.parseInt(item.getRelationNum2())));
                } catch (Exception e){
                    System.out.println("house sort error:::::");
                    e.printStackTrace();
                }
            }


            TranslateUtil.TranslateAtt(tbList);
            for (CheckHouseDto house : tbList) {
                // 当年报告卖掉的房产信息不输出到此，在后面单独输出
                if (!"0".equals(house.getSaleId())) {
                    // 如果存在卖的房产则整理当年卖掉的房产信息
                    if ("05".equals(house.getSource()) || "06".equals(house.getSource())
                            || "07".equals(house.getSource()) || "08".equals(house.getSource())) {
                        sellNum ++;
                        // 卖房面积统计
                        sellArea = sellArea.add(BigDecimal.valueOf(house.getArea() == null ? 0.00d : house.getArea().doubleValue()));
                        String area = digitalFormat(house.getArea(), 2);
                        String content = house.getName() + "，" + area + "平米，" + StringUtil.formatterAddress(house.getAddress()) + (StringUtils.isEmpty(house.getNature()) ? "" : "（" + (StringUtils.isEmpty(house.getNatureEntry()) ? house.getNature(): house.getNatureEntry()) + "）");
                        String tradeTime = DateUtils.format(house.getTradeTime(), "yyyy-MM-dd");
                        // Both dates are reduced to yyyyMMdd integers so that numeric order
                        // matches date order. A missing trade time becomes 0 and is never treated
                        // as after the report date.
                        int reportDateNum = StringUtils.isEmpty(reportDate) ? 0 : Integer.parseInt(reportDate.replace("-", ""));
                        int tradeTimeNum = StringUtils.isEmpty(tradeTime) ? 0 : Integer.parseInt(tradeTime.replace("-", ""));
                        String textFK = "";
                        // 填报日期后的当年卖房输出单独的处理文字
                        if (tradeTimeNum > reportDateNum) {
                            textFK = "（该套住房为填报日期后减少的房产）";
                        }
                        content += textFK + supplyContent(house.getIsSupply(),house.getSupplyDate()) + "；";
                        tbHouseOutList.add(content); // 输出到减少的房产数据集合
                    }
                } else {
                    index++;
                    String content = "";
                    totalArea = totalArea.add(BigDecimal.valueOf(house.getArea() == null ? 0.00d : house.getArea().doubleValue()));
                    // A house is numbered only when count exceeds 1. Each entry ends with "；"
                    // until index reaches count, and then with "。".
                    if (count > 1) content += index + ".";
                    String area = digitalFormat(house.getArea(), 2);
                    // The HuBei version adds the relation, plus the unit and position when known,
                    // in brackets after the name.
                    if(BranchVersionEnum.HuBei.getVersion().equals(BranchCache.version)) {
                        String unitPosition = getUnitPosition(house.getWorkUnit(),house.getPosition());
                        content +=  house.getName()+ (StringUtils.isEmpty(house.getRelation()) ? "":"（"+house.getRelation()+ (unitPosition.length() >0 ?  "，"+unitPosition:"")+ "）");
                        content += "，" + area + "平米，" + StringUtil.formatterAddress(house.getAddress()) + "（" + (StringUtils.isEmpty(house.getNatureEntry()) ? house.getNature(): house.getNatureEntry())+ "）";
                    } else {
                        content += house.getName() + "，" + area + "平米，" + StringUtil.formatterAddress(house.getAddress()) + "（" + (StringUtils.isEmpty(house.getNatureEntry()) ? house.getNature(): house.getNatureEntry()) + "）";
                    }
                    content += supplyContent(house.getIsSupply(),house.getSupplyDate());
                    if (index < count) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    reportSevenList.add(content);
                }
            }
            String tbHouseOutContent = "";
            // 减少房产的输出
            if (!tbHouseOutList.isEmpty()) {
                // "共" is added only when more than one house was sold. This heading line comes
                // before the list of sold houses.
                tbHouseOutContent = year + "年度" + (sellNum > 1? "共":"") + "报告减少"+ sellNum+ "套房产，" + (sellNum > 1? "共":"") + digitalFormat(sellArea, 2) + "平米：";
                reportSevenList.add(tbHouseOutContent);
                // 判断是否单独一条，如果不是单独一条则加上序号，否则不加
                for (int x = 0; x < tbHouseOutList.size(); x++) {
                    if (tbHouseOutList.size() > 1) {
                        if (x+1 == tbHouseOutList.size()) {
                            reportSevenList.add((x+1)+ "." + tbHouseOutList.get(x).replace("；","。"));
                        } else {
                            reportSevenList.add((x+1)+ "." + tbHouseOutList.get(x));
                        }
                    } else {
                        reportSevenList.add(tbHouseOutList.get(x).replace("；","。"));
                    }
                }
            }
            resultMap.put("reportSeven", reportSevenList);
            // The SC title carries an extra parking-space segment and has no trailing line break.
            if ("SC".equals(BranchCache.version)) {
                resultMap.put("reportSevenTitle", "有" + count + "套房产、？个车位，" + (count > 1 ? "共" : "") + digitalFormat(totalArea, 2) + "平米：");
            } else {
                resultMap.put("reportSevenTitle", "有" + count + "套房产，" + (count > 1 ? "共" : "") + digitalFormat(totalArea, 2) + "平米：\r\n");
            }
        }
        // The empty-list word is returned only when no house was reported. Otherwise the not-found
        // word is returned, and the caller passes it on.
        if (tbList.isEmpty()) {
            return noReportWord;
        }
        return noSearchWord;
    }
}
