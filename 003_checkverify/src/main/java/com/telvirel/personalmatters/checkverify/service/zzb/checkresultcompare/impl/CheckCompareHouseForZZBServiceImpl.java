/*
 * Compares the houses and parking spaces a person filled in with the house records returned by the
 * feedback check, writes shared relation numbers onto matching pairs, and turns the outcome into a
 * verdict code plus a summary sentence. compare returns the stored result unless this is a
 * re-comparison or the first pass of review. Otherwise it loads both lists, drops feedback rows
 * with liveToge "02" whose owner names no spouse, and numbers pairs by owner, area and address. It
 * then falls back to the numbering of the person's previous check and totals areas per relation
 * number. On the first pass it also writes a log of the rows that still have no number.
 */
package com.telvirel.personalmatters.checkverify.service.zzb.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportHouse;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.dto.CheckHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.pojo.CheckHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.zzb.checkresultcompare.CheckCompareHouseForZZBService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.CheckverifyCommonUtil;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.util.AesUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckCompareHouseForZZBServiceImpl implements CheckCompareHouseForZZBService {
    /**
     * Two mappers are used: checkCompareMapper reads the name-list records (current and previous
     * check), while checkCompareFbMapper reads and updates the filled and feedback house rows and
     * hands out new relation numbers.
     */
    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Autowired
    private CheckCompareFbMapper checkCompareFbMapper;
    
    /**
     * Used only at the end of a first pass, to look up the value whose "hanhao" entry names the
     * house log.
     */
    @Resource
    private CheckverifyCommonUtil checkverifyCommonUtil;
    
    
    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
        
        //是否复核重新对比
        boolean againFlag = CheckCompareHandler.isAgain(again);
        //复核重新对比的时候判断是否进入复核时第一次了
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getHouseResult());
        // When neither flag is set, nothing is recomputed and the stored content, result and
        // remark are handed back as they are.
        if(!againFlag && !firstFlag) {
            //正常对比直接进行进入复核前既已对比好的
            return CheckCompareHandler.processedCompareResult(checkCompareResult.getHouseContent(), checkCompareResult.getHouseResult(), checkCompareResult.getHouseRemark(), againFlag, firstFlag);
        }
        // Stays null in no path that reaches the end: the empty-feedback branch sets it, and the
        // check near the end of the other branch falls back to ALL_SAME_TEXT.
        StringBuffer content = null;
        String success = "";
        //房产填报
        Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
        // The same param map is later extended with tradeTime, number and target and then with
        // notRelationNum for the log queries, so entries added here carry into every later query
        // that reuses it.
        List<CheckHouseDto> reportList = checkCompareFbMapper.selCheckHouseList(param);
        //反馈核查
        CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);
        // tradeTime is only added when the name-list record and its report date exist; otherwise
        // the feedback query runs without it.
        if(yearAndReportDate != null && yearAndReportDate.getReportDate() != null) {
            param.put("tradeTime", DateUtils.format(yearAndReportDate.getReportDate(), "yyyy-MM-dd"));
        }
        param.put("number", "1");
        param.put("target", "yes");
        List<CheckImportHouse> searchList = checkCompareFbMapper.getFbHouseList(param);
        List<String> spouseNameList = checkCompareFbMapper.getCompareHouseSpouseName(param);
        // The spouse names come back encrypted and are decrypted here, because the filter below
        // matches them as plain substrings of the owner text.
        spouseNameList = AesUtil.decrypt(spouseNameList);
        //剔除非对比的
        if(!searchList.isEmpty()) {
            Iterator<CheckImportHouse> iterator = searchList.iterator();
            while (iterator.hasNext()) {
                CheckImportHouse house = iterator.next();
                // Only rows with liveToge "02" are filtered: such a row is kept only if its owner
                // text contains at least one spouse name. A blank owner or an empty spouse list
                // removes it, and rows with any other liveToge value are always kept.
                if("02".equals(house.getLiveToge())) {
                    // Removal goes through the iterator because removing from the list while
                    // looping over it with for-each would throw ConcurrentModificationException.
                    boolean isNotCompare = true;
                    if(StringUtils.isNotBlank(house.getOwner())) {
                        for (String spouseName : spouseNameList) {
                            if(house.getOwner().contains(spouseName)) {
                                isNotCompare = false;
                            }
                        }
                    }
                    if(isNotCompare) {
                        iterator.remove();
                    }
                }
            }
        }


        //对比
		if (searchList == null || searchList.size() == 0) {
			content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
			success = CommonConstants.ALL_SAME;
		} else {
		    //关系编号未写入时, 执行自动校验
      /*************************************执行自动校验************************************************************************/
            //先对查出来重名的，把面积对比看能匹配到几个，超过1个的记录下来
            // 找出重名的反馈核查
            List<String> sNeedComList = new ArrayList<>();
            // Finds feedback rows that match more than one filled row on both exact area and a
            // shared owner name. For example, if two filled rows of 90 m² share an owner with one
            // feedback row of 90 m², that feedback row is ambiguous and its id is recorded.
            for (CheckImportHouse search : searchList) {
                int i = 0;
                for (CheckHouseDto report : reportList) {
                    if (compareArea(report.getArea(), search.getArea()) && compareHouseOwner(report.getName(), search.getName())) {
                        i++;
                    }
                }
                if (i > 1) {
                    sNeedComList.add(search.getId());
                }
            }
            //找出重名的填报
            List<String> rNeedComList = new ArrayList<>();
            // The mirror check: filled rows that match more than one feedback row on area and
            // owner. Ambiguous rows on either side later need both area and address to match
            // instead of either one.
            for (CheckHouseDto report : reportList) {
                int i = 0;
                for (CheckImportHouse search : searchList) {
                    if (compareArea(report.getArea(), search.getArea()) && compareHouseOwner(report.getName(), search.getName())) {
                        i++;
                    }
                }
                if (i > 1) {
                    rNeedComList.add(report.getId());
                }
            }

            //遍历反馈核查
            int n= 0;
            for (CheckImportHouse ch : searchList) {
                //反馈核查是否在填报中匹配到多条
                boolean sNeedComAdd = false;

                //已编号或不参与自动对比的跳过
                if ((ch.getRelationNum() != null && !"".equals(ch.getRelationNum())) || "0".equals(ch.getAutoCompare())) {
                    continue;
                }
                // For rows other than liveToge "02", comparetoTime returns "-1" when the trade
                // time falls after the report date, and such rows are skipped. For example, trade
                // "20210105" against report "2020-12-31" gives -1.
                if (!"02".equals(ch.getLiveToge())) {
                    //根据买卖时间和反馈时间比较结果如果 小于0，则退出对比
                    int result = Integer.parseInt(comparetoTime(ch.getTradeTime(), ch.getReportDate()));
                    if (result < 0) {
                        continue;
                    }
                }
                if (sNeedComList.contains(ch.getId())) {
                    sNeedComAdd = true;
                }

                //填报循环
                for (CheckHouseDto houseDto : reportList) {
                    //填报是否在反馈核查中匹配到多条
                    boolean rNeedComAdd = false;
                    // rNeedComAdd is only looked at when the feedback row itself is unambiguous,
                    // and either flag switches the match below to the strict form.
                    if ((!sNeedComAdd && rNeedComList.contains(houseDto.getId()))) {
                        rNeedComAdd = true;
                    }
                    //地址比对
                    boolean isSameAdd = CheckCompareHandler.compareAddress(StringUtil.formatterAddress(ch.getAddress()),
                            StringUtil.formatterAddress(houseDto.getAddress()));
                    
                    // 产权人相同且面积或地址相符（有重复匹配时须两者都相符），写入关系编号
                    if (StringUtils.isEmpty(houseDto.getRelationNum()) && StringUtils.isEmpty(houseDto.getAutoCompare()) && compareHouseOwner(houseDto.getName(), ch.getName())
                            && ((!sNeedComAdd && !rNeedComAdd) ? (compareArea(houseDto.getArea(), ch.getArea()) || isSameAdd) : (compareArea(houseDto.getArea(), ch.getArea()) && isSameAdd))) {
                        //统计需要合并的条数
                        n++;
                        // Only basicId is put in this map, so getNextNum7 receives the same scope
                        // that the later previous-check numbering passes.
                        Map<String, Object> map = new HashMap<>();
                        map.put("basicId", param.get("basicId"));
                        //反馈核查已编号，则 填报编号 = 反馈核查编号
                        if (StringUtils.isNotEmpty(ch.getRelationNum())) {
                            //取反馈核查编号
                            String relationNum = ch.getRelationNum();
                            CheckHousePojo checkHousePojo = new CheckHousePojo();
                            checkHousePojo.setId(houseDto.getId());
                            checkHousePojo.setRelationNum(relationNum);
                            checkHousePojo.setIsSystem("1");
                            checkHousePojo.setAutoCompare("0");
                            checkCompareFbMapper.update7(checkHousePojo);
                            // The in-memory number is set as well, so the isEmpty test above
                            // rejects this filled row for later feedback rows.
                            houseDto.setRelationNum(relationNum);

                            //否则生成新编号，同时写入填报和反馈核查
                        } else {
                            //生成下一个填报编号
                            String nextNum = checkCompareFbMapper.getNextNum7(map);
                            // The next number may come back with a decimal part, and everything
                            // from the last dot on is cut off. For example, "12.0" becomes "12".
                            if (nextNum.contains(".")) {
                                nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
                            }
                            CheckHousePojo checkHousePojo = new CheckHousePojo();
                            checkHousePojo.setId(houseDto.getId());
                            checkHousePojo.setRelationNum(nextNum);
                            checkHousePojo.setIsSystem("1");
                            checkHousePojo.setAutoCompare("0");
                            checkCompareFbMapper.update7(checkHousePojo);
                            // The same pojo, already holding the number, isSystem and autoCompare,
                            // is reused with the feedback row's id, so both sides are written with
                            // identical values.
                            checkHousePojo.setId(ch.getId());
                            checkCompareFbMapper.updateById7(checkHousePojo);
                            ch.setRelationNum(nextNum);
                            houseDto.setRelationNum(nextNum);
                        }
                    }
                }
            }
            //仍有未匹配的，参照上一次核查的关系编号进行匹配
            if (searchList.size() != n && yearAndReportDate != null) {
                Map<String, Object> selParam = new HashMap<>();
                selParam.put("id", id);
                String idCard = AesUtil.encrypt(yearAndReportDate.getIdCard());
                selParam.put("idCard", idCard);
                CheckNameListPojo oldPojo = checkCompareMapper.getOldCheckNameList(selParam);
                if (oldPojo != null) {
                    Map<String, String> relationNumMap = new HashMap<>();
                    Map<String, Object> oldParam = CheckCompareHandler.commonParam(oldPojo.getId(), oldPojo.getBasicinfoId(), oldPojo.getCheckType());
                    List<CheckHouseDto> oldReportList = checkCompareFbMapper.selCheckHouseList(oldParam);
                    // The oldPojo null test is redundant inside this block; only the report date
                    // decides whether the old query gets a tradeTime.
                    if (oldPojo != null && oldPojo.getReportDate() != null) {
                        oldParam.put("tradeTime", DateUtils.format(oldPojo.getReportDate(), "yyyy-MM-dd"));
                    }
                    oldParam.put("number", "1");
                    oldParam.put("target", "yes");
                    List<CheckImportHouse> oldSearchList = checkCompareFbMapper.getFbHouseList(oldParam);
                    // Groups the previous check's rows by their relation number, keeping each row
                    // as the text name + address. Filled and feedback texts are kept in separate
                    // lists under one key, so a key can hold texts from only one side.
                    Map<String, CheckCompareHouseDto> houseMap = new HashMap<>();
                    for (CheckHouseDto report : oldReportList) {
                        if (StringUtils.isNotBlank(report.getRelationNum())) {
                            if (houseMap.containsKey(report.getRelationNum())) {
                                houseMap.get(report.getRelationNum()).getReportHouseList().add(report.getName() + report.getAddress());
                            } else {
                                CheckCompareHouseDto dto = new CheckCompareHouseDto();
                                dto.getReportHouseList().add(report.getName() + report.getAddress());
                                houseMap.put(report.getRelationNum(), dto);
                            }
                        }
                    }
                    for (CheckImportHouse search : oldSearchList) {
                        if (StringUtils.isNotBlank(search.getRelationNum())) {
                            if (houseMap.containsKey(search.getRelationNum())) {
                                houseMap.get(search.getRelationNum()).getSearchHouseList().add(search.getName() + search.getAddress());
                            } else {
                                CheckCompareHouseDto dto = new CheckCompareHouseDto();
                                dto.getSearchHouseList().add(search.getName() + search.getAddress());
                                houseMap.put(search.getRelationNum(), dto);
                            }
                        }
                    }
                    // Current filled rows that are still unnumbered and not marked autoCompare "0"
                    // are attached to every old group whose filled texts contain their exact name
                    // + address text.
                    for (CheckHouseDto report : reportList) {
                        if (StringUtils.isBlank(report.getRelationNum()) && !"0".equals(report.getAutoCompare())) {
                            for (String relationNum : houseMap.keySet()) {
                                CheckCompareHouseDto dto = houseMap.get(relationNum);
                                if (dto.getReportHouseList().contains(report.getName() + report.getAddress())) {
                                    dto.getNewReportIdList().add(report.getId());
                                }
                            }
                        }
                    }
                    // The same attachment is done for current feedback rows against the old
                    // groups' feedback texts.
                    for (CheckImportHouse search : searchList) {
                        if (StringUtils.isBlank(search.getRelationNum()) && !"0".equals(search.getAutoCompare())) {
                            for (String relationNum : houseMap.keySet()) {
                                CheckCompareHouseDto dto = houseMap.get(relationNum);
                                if (dto.getSearchHouseList().contains(search.getName() + search.getAddress())) {
                                    dto.getNewSearchIdList().add(search.getId());
                                }
                            }
                        }
                    }
                    // A group gets a new number only when it collected ids on both sides. If a row
                    // sits in more than one group, it is written once per group, and the group
                    // handled last by the HashMap iteration decides its number in relationNumMap.
                    for (String key : houseMap.keySet()) {
                        CheckCompareHouseDto dto = houseMap.get(key);
                        if (dto.getNewReportIdList().size() > 0 && dto.getNewSearchIdList().size() > 0) {
                            Map<String, Object> numParam = new HashMap<>();
                            numParam.put("basicId", basicId);
                            String nextNum = checkCompareFbMapper.getNextNum7(numParam);
                            if (nextNum.contains(".")) {
                                nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
                            }
                            // One pojo is reused for every id in the group, so all of those rows
                            // receive the same number, isSystem "1" and autoCompare "0".
                            CheckHousePojo checkHousePojo = new CheckHousePojo();
                            checkHousePojo.setRelationNum(nextNum);
                            checkHousePojo.setIsSystem("1");
                            checkHousePojo.setAutoCompare("0");
                            for (String reportId : dto.getNewReportIdList()) {
                                checkHousePojo.setId(reportId);
                                checkCompareFbMapper.update7(checkHousePojo);
                                relationNumMap.put(reportId, nextNum);
                            }
                            for (String searchId : dto.getNewSearchIdList()) {
                                checkHousePojo.setId(searchId);
                                checkCompareFbMapper.updateById7(checkHousePojo);
                                relationNumMap.put(searchId, nextNum);
                            }
                        }
                    }
                    // Copies the new numbers onto the in-memory lists, so the area tally below
                    // groups these rows as well.
                    for (CheckHouseDto r : reportList) {
                        String relationNum = relationNumMap.get(r.getId());
                        if (StringUtils.isNotBlank(relationNum)) {
                            r.setRelationNum(relationNum);
                        }
                    }
                    for (CheckImportHouse s : searchList) {
                        String relationNum = relationNumMap.get(s.getId());
                        if (StringUtils.isNotBlank(relationNum)) {
                            s.setRelationNum(relationNum);
                        }
                    }
                }
            }
            /*************************************自动校验结束************************************************************************/
			//对比
			Iterator<CheckImportHouse> houseIterator = searchList.iterator();
			while(houseIterator.hasNext()) {
			    CheckImportHouse house = houseIterator.next();
			    if("-1".equals(house.getNumber())) {
			        houseIterator.remove();
			    }
			}
			// 填报与核查的信息匹配上数量
			int s1 = 0;
			// rc counts feedback rows whose relation number was already tallied. Subtracting it
			// from the list size leaves one count per numbered group plus one per unnumbered row.
			int rc = 0;
			// 少报面积的房产数量
			int n1 = 0;
			// 少报面积的车位数量
			int n4 = 0;
			// 漏报房产数量
			int n2 = 0;
			// 漏报车位数量
			int n3 = 0;
			// 计算稍有不同，房产允许面积误差10平米
			BigDecimal almostArea = BigDecimal.ZERO;
			//已统计过的关系编号
			Map<String, Object> map = new HashMap<>();
			//记录少报的及具体面积
			Map<String, Object> hash1 = new LinkedHashMap<String, Object>();
			//记录漏报的及具体面积
			Map<String, Object> hash2 = new LinkedHashMap<String, Object>();
			//反馈核查循环
			for (CheckImportHouse ch1 : searchList) {
				// 反馈面积
				BigDecimal resArea = BigDecimal.valueOf(0.0);
				// 填报面积
				BigDecimal area = BigDecimal.valueOf(0.0);

				//已编号的数据
				if (ch1.getRelationNum() != null && !"".equals(ch1.getRelationNum())) {
					//已编号的房产相同的累计面积只需要一次对比
					if (map.get(ch1.getRelationNum()) == null) {
						//累计反馈核查面积
						for (CheckImportHouse cc : searchList) {
							//根据编号相同，反馈核查同时的房产累计起来，和填报进行对比
							if(ch1.getRelationNum().equals(cc.getRelationNum()) ) {
							    // A null area adds nothing, so a group whose feedback rows lack
							    // areas totals 0 and counts as fully reported.
							    if(cc.getArea() != null){
								    resArea = resArea.add(new BigDecimal(cc.getArea()));
							    }
							}
						}

						//累计填报面积
						for (CheckHouseDto ce : reportList) {
						//根据编号相同，填报同时的房产累计起来，和反馈核查进行对比
							if(ch1.getRelationNum().equals(ce.getRelationNum())) {
							    if(ce.getArea() != null) {
								    area = area.add(BigDecimal.valueOf(ce.getArea()));
							    }
							}
						}
						
						// Only the presence of the key matters; it marks the relation number as
						// tallied so the group is compared once.
						map.put(ch1.getRelationNum(), ch1.getRelation());
						
                    //反馈面积多于填报面积的部分
						BigDecimal subtract1 = resArea.subtract(area);

					// Equal or larger filled area counts as a full match. For example, feedback
					// rows 120 and 30 under number "5" total 150 against a filled 140, leaving a
					// shortfall of 10 that goes into almostArea and hash1.
					if (resArea.compareTo(area) == 0 || subtract1.compareTo(BigDecimal.ZERO)<0){
						//说明填报面积和反馈核查一致或者填写更多的
						s1++;
					} else {//面积不一致
						almostArea = almostArea.add(subtract1);
						// hash1 keeps the running shortfall per relation. The previous total is
						// read back through its string form as a Double and added to this group's
						// shortfall.
						String str = hash1.get(ch1.getRelation()) == null ? null : hash1.get(ch1.getRelation()).toString();
						Double num = 0.0;
						if (str != null && !"".equals(str)) {
							num = Double.parseDouble(str);
						}
						//按关系人汇总面积
						hash1.remove(ch1.getRelation());
						hash1.put(ch1.getRelation(), subtract1.add(BigDecimal.valueOf(num)));

						// 区分房产车位的面积，少报的统计
						String nature = "";
						if (StringUtils.isNotEmpty(ch1.getNature())) {
							nature = ch1.getNature().trim();
						}
						// The trimmed nature decides whether the shortfall group counts as a house
						// (n1) or as a parking space (n4); a missing nature is treated as "".
						if (!CheckCompareUtils.isNature06(nature)) {
								n1++;
						} else {
							n4++;
						}
					}
                    } else {
                        //同一编号已统计过
                        rc++;
                    }
                } else {
					//未编号的车位和房产不需要累计
					String nature = ch1.getNature() == null ? "" : ch1.getNature();
					nature = nature.trim();
                    // An unnumbered row counts as entirely unreported: its full area is added to
                    // that relation's total in hash2, and it counts as a house (n2) or a parking
                    // space (n3) by the same nature test.
                    if (!CheckCompareUtils.isNature06(nature)) {
                        // 漏报多少套
                        String str = hash2.get(ch1.getRelation()) == null ? null : hash2.get(ch1.getRelation()).toString();
						Double num = 0.0;
						if (str != null && ! "".equals(str)) {
							num = Double.parseDouble(str);
						}
						// A null area adds zero but still raises the unreported count.
						hash2.put(ch1.getRelation(),(ch1.getArea() == null ? BigDecimal.ZERO : new BigDecimal(ch1.getArea())).add(BigDecimal.valueOf(num)));
						n2++;
					} else {
                        //漏报多少个车位
						String str = hash2.get(ch1.getRelation()) == null ? null : hash2.get(ch1.getRelation()).toString();
						Double num = 0.0;
						if (str != null && ! "".equals(str)) {
							num = Double.parseDouble(str);
						}
								
						hash2.put(ch1.getRelation(), (ch1.getArea() == null ? BigDecimal.ZERO : new BigDecimal(ch1.getArea())).add(BigDecimal.valueOf(num)));
                        n3++;
                    }
                }
            }
            
            
            //填报与核查全部一致
            if (s1 == (searchList.size()-rc)){
                content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
                success = CommonConstants.ALL_SAME;
            } else {
                //无漏报且少报的面积不超过10平米
                if(n2 == 0 && n3 == 0 && almostArea.compareTo(new BigDecimal(10)) <= 0) {
                    content = new StringBuffer(CommonConstants.BASIC_SAME_TEXT);
                    success = CommonConstants.BASIC_SAME;
                }else {
                    String content1 = "";
                    success = CommonConstants.DIFFERENT;
                    // Builds the under-reported part of the text: the relation labels joined with
                    // "、", the count of houses and/or spaces, "共" when more than one item is
                    // involved, and the summed area.
                    if(hash1.size() > 0) {
                        content1 += "少报告";
                        String str = "";
                        BigDecimal du = BigDecimal.ZERO;
                        for (String st : hash1.keySet()) {
                            str += CheckVerifyUtils.getRelation(st)+"、";
                            if(hash1.get(st) != null) {
                                du = du.add(new BigDecimal(hash1.get(st).toString()));
                            }
                        }
                        // Dropping the last character removes the trailing "、"; hash1 is non-empty
                        // here, so str is never empty.
                        content1 += (str.substring(0, str.length() -1) + "名下");
                        
                        if(n1 > 0 && n4 == 0) {
                            content1 +=( n1 + "套房产的面积");
                        }
                        if(n4 > 0 && n1 == 0) {
                            content1 +=( n4 + "个车位的面积");
                        }
                        if(n1 > 0 && n4 > 0) {
                            content1 += (n1 + "套房产的面积和" + n4 + "个车位的面积");
                        }
                        if(n1 > 1 || n4 > 1 || (n1 +n4) >1) {
                            content1 += "共";
                        }
                        // Rounded half-up to two decimals with trailing zeros stripped. For
                        // example, 10.50 prints as "10.5" and 12.00 as "12".
                        content1 += (du.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "平米；");
                    }
                    // The unreported part follows the same pattern using hash2, n2 and n3. Both
                    // parts end in "；", so either one or both can appear.
                    if(hash2.size() > 0) {
                        content1 += "未报告";
                        String str = "";
                        BigDecimal du = BigDecimal.ZERO;
                        for (String st : hash2.keySet()) {
                            str += CheckVerifyUtils.getRelation(st)+"、";
                            if(hash2.get(st) != null) {
                                du = du.add(new BigDecimal(hash2.get(st).toString()));
                            }
                        }
                        content1 += (str.substring(0, str.length() -1) + "名下");
                        
                        if(n2 > 0 && n3 == 0) {
                            content1 +=( n2 + "套房产，面积");
                        }
                        if(n3 > 0 && n2 == 0) {
                            content1 +=( n3 + "个车位，面积");
                        }
                        if(n2 > 0 && n3 > 0) {
                            content1 += (n2 + "套房产和" + n3 + "个车位的面积");
                        }
                        if(n2 > 1 || n3 > 1 || (n2 +n3) >1) {
                            content1 += "共";
                        }
                        content1 += (du.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "平米；");
                    }

                    content = new StringBuffer(content1);
                }
            }
            // Falls back to ALL_SAME_TEXT so that the toString calls below always have a value.
            if(content == null) {
                content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
            }
            if(StringUtils.isNotEmpty(content)) {
                // The last "；" of the built text is turned into "。", so the sentence ends with a
                // full stop.
                if(content.toString().endsWith("；")) {
                    content = new StringBuffer(content.substring(0, content.length() -1)+"。");
                }
            }
        }

        // The new content and verdict are set on the passed-in result object, so the caller sees
        // them even before the handler processes them.
        checkCompareResult.setHouseContent(content.toString());
        checkCompareResult.setHouseResult(success);
        // 第一次的时候进行日志处理
        if(firstFlag) {
            checkCompareResult.setHouseCompareResult(content.toString());
            StringBuffer houseLog = new StringBuffer();
            // notRelationNum is added to the map used for the main queries, which still holds
            // tradeTime, number and target, so the log reflects the same filters.
            param.put("notRelationNum", "yes");
            List<CheckHouseDto> reportHouseList = checkCompareFbMapper.selCheckHouseList(param);
            List<CheckImportHouse> searchHouseList = checkCompareFbMapper.getFbHouseList(param);
            for (CheckHouseDto rHouse : reportHouseList) {
                houseLog.append("填报：" + rHouse.getName() + "|" + rHouse.getAddress() + "|" + rHouse.getArea() + "\n");
            }
            for (CheckImportHouse sHouse : searchHouseList) {
                houseLog.append("反馈：" + sHouse.getName() + "|" + sHouse.getAddress() + "|" + sHouse.getArea() + "\n");
            }
            Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
            CheckCompareHandler.writeLog(picihao.get("hanhao"), houseLog.toString(), "house");
        }
        return CheckCompareHandler.processedCompareResult(content.toString(), success, "", againFlag, firstFlag);
    }
    
    /**
     * Compares areas with BigDecimal.compareTo, which ignores scale, so 90.0 and "90.00" are
     * equal. A null filled area or a blank feedback area never matches, and a non-numeric feedback
     * string makes the BigDecimal constructor throw NumberFormatException.
     */
    private boolean compareArea(Double tbArea, String fkArea) {
        if(tbArea != null && StringUtils.isNotBlank(fkArea)) {
            BigDecimal tbAreaBig = BigDecimal.valueOf(tbArea);
            BigDecimal fkAreaBig = new BigDecimal(fkArea);
            if(tbAreaBig.compareTo(fkAreaBig) == 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Splits both owner texts on ",", "，" or "、" and returns true as soon as any feedback name
     * appears among the filled names. For example, "A、B" against "B" matches; blank input on
     * either side returns false.
     */
    private boolean compareHouseOwner(String tbHouseOwner, String fkHouseOwner) {
        if(StringUtils.isNotBlank(tbHouseOwner) && StringUtils.isNotBlank(fkHouseOwner)) {
            List<String> tbList = Arrays.asList(tbHouseOwner.split("[,，、]"));
            List<String> fkList = Arrays.asList(fkHouseOwner.split("[,，、]"));
            for (String fk : fkList) {
                if(tbList.contains(fk)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns "1" when beginTime is before endTime, "0" when they are equal or either value fails
     * to parse, and "-1" when beginTime is later.
     */
    public String comparetoTime(String beginTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date bt = null;
        Date et = null;
        Date begin = null;
        String beginFormat = "";
        try {
            // beginTime is read as yyyyMMdd, with "19000101" used when it is empty, and then
            // reformatted to yyyy-MM-dd. For example, "20200315" becomes "2020-03-15" before it is
            // compared with endTime.
            begin = formatter.parse(StringUtils.isNotEmpty(beginTime)? beginTime : "19000101");
            beginFormat = sdf.format(begin);
            bt = sdf.parse(beginFormat);
            et = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
        if(bt.before(et)){
            return "1";
        }else{
            // beginTime is yyyyMMdd and endTime yyyy-MM-dd, so compare the parsed dates
            if(bt.equals(et)){
                return "0";
            }
        }
        return "-1";
    }
}
