/*
 * Compares the houses a person reported against the houses returned as feedback for one check. It
 * links matching pairs with a shared relation number that is written back through the mappers,
 * then turns the leftover differences into a result code and a summary text. compare runs the
 * whole pipeline: it returns the stored result early, loads both lists, drops some cohabitation
 * records, and pairs houses by owner, area and address. It then carries links over from an older
 * check list, tallies under-reported and unreported areas per relation, and finally stores and
 * returns the outcome. comparetoTime decides which feedback houses are old enough to be paired.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportHouse;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.dto.CheckHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.pojo.CheckHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHouseService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AnalysisKeywordUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description:房产对比
 */
@Service
public class CheckCompareHouseServiceImpl implements CheckCompareHouseService {

	/**
	 * Serves the check-list lookups: the current list's report date and id card, and the older
	 * list for the same id card.
	 */
	@Autowired
	private CheckCompareMapper checkCompareMapper;
	/**
	 * Serves the house lists, the spouse names, the next relation number, and the updates that
	 * store relation numbers on report houses (update7) and feedback houses (updateById7).
	 */
	@Autowired
	private CheckCompareFbMapper checkCompareFbMapper;
	
	@Override
	public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type , String again) {
		boolean againFlag = CheckCompareHandler.isAgain(again);
		boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getHouseResult());
		// Without a rerun request, and when isFirst is false for the stored house result, the
		// stored content, result and remark are handed back without querying or writing anything.
		if (!againFlag && !firstFlag) {
			return CheckCompareHandler.processedCompareResult(checkCompareResult.getHouseContent(), checkCompareResult.getHouseResult(), checkCompareResult.getHouseRemark(), againFlag, firstFlag);
		}
		
		// Both defaults are overwritten on every path below: the empty-feedback branch sets the
		// all-same text, and the other branch always assigns content.
		StringBuffer content = null;
		String success = "";

		// 业务相关信息
		Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
		// 查询该账号下所有的房产
		List<CheckHouseDto> reportList = checkCompareFbMapper.selCheckHouseList(param);
		// 查询核查名单的报告日期
		CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);
		// A present report date becomes the "tradeTime" query parameter for the feedback lookup,
		// formatted as yyyy-MM-dd.
		if (yearAndReportDate != null && yearAndReportDate.getReportDate() != null) {
			param.put("tradeTime", DateUtils.format(yearAndReportDate.getReportDate(), "yyyy-MM-dd"));
		}
		// 获取核查人是一手
		param.put("number", "1");
		param.put("target", "yes");
		// 查询出反馈的房产
		List<CheckImportHouse> searchList = checkCompareFbMapper.getFbHouseList(param);
		
		/************************** 删除共同居住关系 ********************************/

		List<String> spouseNameList = checkCompareFbMapper.getCompareHouseSpouseName(param);
		// A feedback house marked live-together ("02") survives only when its owner string
		// contains one of the spouse names. With no spouse names, every "02" record is dropped, so
		// it counts neither as matched nor as unreported.
		if (!searchList.isEmpty()) {
			for (Iterator<CheckImportHouse> iterator = searchList.iterator(); iterator.hasNext();) {
				CheckImportHouse house = iterator.next();
				if ("02".equals(house.getLiveToge())) {
					boolean isNotCompare = true;
					if (StringUtils.isNotBlank(house.getOwner())) {
						for (String spouseName : spouseNameList) {
							if (house.getOwner().contains(spouseName)) {
								isNotCompare = false;
							}
						}
					}
					if (isNotCompare) {
						iterator.remove();
					}
				}
			}
		}
		List<String> sNeedComList;
		List<String> rNeedComList;
		if (searchList != null && searchList.size() != 0) {
			/************************** 重复名下地址去重 ********************************/
			sNeedComList = new ArrayList<String>();
			for (CheckImportHouse search : searchList) {
				int i = 0;
				// 查询人成员的地址中报告查询人相同的个数
				for (CheckHouseDto report : reportList) {
					if (CheckCompareHandler.compareArea(report.getArea(), search.getArea()) && CheckCompareHandler.compareHouseOwner(report.getName(), search.getName())) {
						i++;
					}
				}
				if (i > 1) {
					sNeedComList.add(search.getId());
				}
			}
			// Mirror of the loop above: it collects report ids that agree in area and owner with
			// more than one feedback house.
			rNeedComList = new ArrayList<String>();
			for (CheckHouseDto report : reportList) {
				int i = 0;
				// 报告家庭成员名下的地址中房产面积和报告人相同的个数
				for (CheckImportHouse search : searchList) {
					if (CheckCompareHandler.compareArea(report.getArea(), search.getArea()) && CheckCompareHandler.compareHouseOwner(report.getName(), search.getName())) {
						i++;
					}
				}
				if (i > 1) {
					rNeedComList.add(report.getId());
				}
			}
			
			// Counts matched pairs, not distinct feedback houses, so one feedback house linked to
			// two report houses adds 2.
			int n = 0;	// 名下房产同时在报告和记录中相同个数
			// 遍历家庭成员房产信息
			for (CheckImportHouse ch : searchList) {
				boolean sNeedComAdd = false;
				// 关联号为空 && 未关闭自动比较 && (共同居住 或 交易时间不晚于报告时间)，则需要进行对比
				if ((ch.getRelationNum() == null || "".equals(ch.getRelationNum())) && !"0".equals(ch.getAutoCompare()) 
						&& ("02".equals(ch.getLiveToge()) || Integer.parseInt(comparetoTime(ch.getTradeTime(), ch.getReportDate())) >= 0)) {
					// 查询人和报告人名下均存在多套数据时，则完全比较，面积一致且地址一致才算一致
					if (sNeedComList.contains(ch.getId())) {
						sNeedComAdd = true;
					}
					// 报告人名下地址
					for (CheckHouseDto house : reportList) {
						boolean rNeedComAdd = false;
						// Strict matching is needed when either side appears in a duplicate list,
						// but the report side is only consulted when the feedback side is not
						// already strict.
						if (!sNeedComAdd && rNeedComList.contains(house.getId())) {
							rNeedComAdd = true;
						}
						boolean isSameAdd = CheckCompareHandler.compareAddress(StringUtil.formatterAddress(ch.getAddress()), StringUtil.formatterAddress(house.getAddress()));
						// A report house qualifies only when it has no relation number and an
						// empty autoCompare, and its owner matches. In strict mode both area and
						// address must agree; otherwise either one is enough. Because a match sets
						// the report house's relation number in memory, no later feedback house
						// can take it.
						if (StringUtils.isEmpty(house.getRelationNum()) && StringUtils.isEmpty(house.getAutoCompare())
								&& CheckCompareHandler.compareHouseOwner(house.getName(), ch.getName())
								&& ((sNeedComAdd || rNeedComAdd) ? 
										CheckCompareHandler.compareArea(house.getArea(), ch.getArea()) && isSameAdd 
										: CheckCompareHandler.compareArea(house.getArea(), ch.getArea()) || isSameAdd)) {
							// After the first match gives ch a number through the else branch,
							// later report houses in this same inner loop take the first branch.
							// They reuse that number, so one feedback house can link several
							// report houses.
							n++;
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("basicId", param.get("basicId"));
							// 面积相同且姓名相同，则赋予相同的关联号
							if (StringUtils.isNotEmpty(ch.getRelationNum())) {
								// 反馈的房产有关联号则给报告人赋关联号
								String relationNum = ch.getRelationNum();
								CheckHousePojo checkHousePojo = new CheckHousePojo();
								checkHousePojo.setId(house.getId());
								checkHousePojo.setRelationNum(relationNum);
								// isSystem "1" and autoCompare "0" are persisted together with the
								// relation number for the linked record.
								checkHousePojo.setIsSystem("1");
								checkHousePojo.setAutoCompare("0");
								// 公共方法更新报告家庭成员名下房产信息
								checkCompareFbMapper.update7(checkHousePojo);
								// 如果记录人信息或者报告人信息存在，则赋关联号
								house.setRelationNum(relationNum);
							} else {
								// 获取下一个关联号
								String nextNum = checkCompareFbMapper.getNextNum7(map);
								// The next number may come back with a decimal part. For example,
								// "12.0" is cut to "12" at the last dot.
								if (nextNum.contains(".")) {
									// 如果包含“.”则取“.”之前的所有字符串
									nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
								}
								
								CheckHousePojo checkHousePojo = new CheckHousePojo();
								checkHousePojo.setId(house.getId());
								checkHousePojo.setRelationNum(nextNum);
								checkHousePojo.setIsSystem("1");
								checkHousePojo.setAutoCompare("0");
								// 公共方法更新报告家庭成员名下房产信息
								checkCompareFbMapper.update7(checkHousePojo);
								// The same pojo is reused so the feedback record receives the
								// identical number, flags included, as the report house just
								// updated.
								checkHousePojo.setId(ch.getId());
								checkCompareFbMapper.updateById7(checkHousePojo);
								// 如果记录人信息或者报告人信息存在，则赋关联号
								ch.setRelationNum(nextNum);
								house.setRelationNum(nextNum);
							}
						}
					}
				}
			}
			
			// 若名下房产未全部比较一致则参照旧核查表进行特殊比较
			if (searchList.size() != n && yearAndReportDate != null) {
				Map<String, Object> selParam = new HashMap<String, Object>();
				selParam.put("id", id);
				// 查询身份证需要加密
				String idCard = AesUtil.encrypt(yearAndReportDate.getIdCard());
				selParam.put("idCard", idCard);
				// 查询是否有旧核查表
				CheckNameListPojo oldPojo = checkCompareMapper.getOldCheckNameList(selParam);
				// 存在旧的核查表，需要进行特殊比较
				if (oldPojo != null) {
					Map<String, String> relationNumMap = new HashMap<String, String>();
					// 旧的核查表的反馈房产信息
					Map<String, Object> oldParam = CheckCompareHandler.commonParam(oldPojo.getId(), oldPojo.getBasicinfoId(), oldPojo.getCheckType());
					List<CheckHouseDto> oldReportList = checkCompareFbMapper.selCheckHouseList(oldParam);
					if (oldPojo != null && oldPojo.getReportDate() != null) {
						oldParam.put("tradeTime", DateUtils.format(oldPojo.getReportDate(), "yyyy-MM-dd"));
					}
					oldParam.put("number", "1");
					oldParam.put("target", "yes");
					// 旧核查表的记录房产信息
					List<CheckImportHouse> oldSearchList = checkCompareFbMapper.getFbHouseList(oldParam);
					
					// Groups the older list's linked houses by relation number. Each group keeps
					// name+address strings separately for the report side and the feedback side,
					// and houses without a number are ignored.
					Map<String, CheckCompareHouseDto> houseMap = new HashMap<String, CheckCompareHouseDto>();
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
					
					// A current report house that is still unlinked, and whose autoCompare is not
					// "0", is attached to every old group whose report side has the same
					// name+address string.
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
					// Same rule as the report side: unlinked current feedback houses are matched
					// by name+address against the old groups' feedback side.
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
					
					for (String key : houseMap.keySet()) {
						CheckCompareHouseDto dto = houseMap.get(key);
						// A fresh number is issued only for groups that gained ids on both sides.
						// An id found in several groups keeps the number of whichever group the
						// HashMap iterates last.
						if (dto.getNewReportIdList().size() > 0 && dto.getNewSearchIdList().size() > 0) {
							Map<String, Object> numParam = new HashMap<String, Object>();
							numParam.put("basicId", basicId);
							// 获取下一个关联号
							String nextNum = checkCompareFbMapper.getNextNum7(numParam);
							if (nextNum.contains(".")) {
								// 如果包含“.”则取“.”之前的所有字符串
								nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
							}
							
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
					
					// 更新当前数据的关联号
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
			
			//重新查询给出存在不同情况的描述
			Iterator<CheckImportHouse> houseIterator = searchList.iterator();
			while (houseIterator.hasNext()){
				CheckImportHouse house = houseIterator.next();
				// Feedback houses whose number is "-1" take part in matching above but are removed
				// here, so they affect neither the counts nor the text.
				if("-1".equals(house.getNumber())){
					houseIterator.remove();
				}
			}
			
			Map<String, Object> map = new HashMap<String, Object>();
			Map<String, Object> hash1 = new LinkedHashMap<String, Object>();//按关系汇总的少报告面积
			Map<String, Object> hash2 = new LinkedHashMap<String, Object>();//按关系汇总的未报告面积
			int s1 = 0;//面积一致的关联号个数
			int rc = 0;//重复出现的关联号个数
			int n1 = 0;//少报告住宅个数
			int n4 = 0;//少报告车位个数
			int n2 = 0;//未报告住宅个数
			int n3 = 0;//未报告车位个数
			BigDecimal almostArea = BigDecimal.ZERO;//少报告面积大于0总和
			BigDecimal resArea = BigDecimal.ZERO;//同一关联号反馈房产的面积总和
			BigDecimal area = BigDecimal.ZERO;//同一关联号报告房产的面积总和
			
			// Each distinct relation number is evaluated once, on its first feedback house; later
			// houses with the same number only increase rc. Feedback houses without a number all
			// count as unreported.
			for(CheckImportHouse ch:searchList){
				resArea = BigDecimal.valueOf(0.0);
				area = BigDecimal.valueOf(0.0);
				if(ch.getRelationNum() != null && !"".equals(ch.getRelationNum())){
					if(map.get(ch.getRelationNum()) == null){
						for(CheckImportHouse cc:searchList){
							if(ch.getRelationNum().equals(cc.getRelationNum())){
								if(cc.getArea() != null){
									resArea = resArea.add(new BigDecimal(cc.getArea()));
								}
							}
						}
						for(CheckHouseDto ce:reportList){
							if(ch.getRelationNum().equals(ce.getRelationNum())){
								if(ce.getArea()!= null){
									area = area.add(BigDecimal.valueOf(ce.getArea().doubleValue()));
								}
							}
						}
						map.put(ch.getRelationNum(), ch.getRelation());
						// Only feedback area strictly larger than report area counts as
						// under-reported. For example, feedback 120+30 against report 140 gives 10
						// m². When the report area is equal or larger, the group counts as
						// consistent in s1.
						BigDecimal subtract = resArea.subtract(area);
						if(resArea.compareTo(area) != 0 && subtract.compareTo(BigDecimal.ZERO) >= 0){
							// 关联号面积不一致，少报告
							almostArea = almostArea.add(subtract);
							// The per-relation sum is read back through toString and parsed as a
							// Double before the new difference is added. The LinkedHashMap keeps
							// the order in which relations first appeared.
							String sumArea = hash1.get(ch.getRelation()) == null ? null : hash1.get(ch.getRelation()).toString();
							Double areas = 0.0;
							if (sumArea != null && !"".equals(sumArea)) {
								areas = Double.parseDouble(sumArea);
							}
							hash1.remove(ch.getRelation());
							hash1.put(ch.getRelation(), subtract.add(BigDecimal.valueOf(areas)));
							String nature = StringUtils.isNotEmpty(ch.getNature()) ? ch.getNature().trim() : "";
							// Nature values recognised by isNature06 are tallied as parking spaces
							// (n4); everything else counts as houses (n1).
							if (!CheckCompareUtils.isNature06(nature)) {
								n1 = n1 + 1;
							} else {
								n4 = n4 + 1;
							}
						}else{
							s1 = s1 + 1;
						}
					}else{
						rc = rc +1 ;
					}
				}else{
					// Unlinked feedback houses add their area to hash2 under their relation. A
					// missing area counts as zero, and isNature06 decides between house (n2) and
					// parking-space (n3) counts.
					String nature = ch.getNature() == null ? "" : ch.getNature();
					nature = nature.trim();
					if (!CheckCompareUtils.isNature06(nature)) {
						String str = hash2.get(ch.getRelation()) == null ? null : hash2.get(ch.getRelation()).toString();
						Double num = 0.0;
						if (str != null && !"".equals(str)) {
							num = Double.parseDouble(str);
						}
						hash2.put(ch.getRelation(), (ch.getArea() == null ? BigDecimal.ZERO : new BigDecimal(ch.getArea())).add(BigDecimal.valueOf(num)));
						n2 = n2  + 1;
					} else {
						String str = hash2.get(ch.getRelation()) == null ? null : hash2.get(ch.getRelation()).toString();
						Double num = 0.0;
						if (str != null && !"".equals(str)) {
							num = Double.parseDouble(str);
						}
						hash2.put(ch.getRelation(), (ch.getArea() == null ? BigDecimal.ZERO : new BigDecimal(ch.getArea())).add(BigDecimal.valueOf(num)));
						n3 = n3 + 1;
					}
				}
			}
			// searchList.size() - rc equals distinct numbers plus unlinked houses. Equality
			// therefore needs no unlinked house and no under-reported group. For example, 4
			// feedback houses with one shared number give rc=1, so s1 must be 3.
			if(s1  == searchList.size() - rc){
				//所有关联号的反馈面积与报告面积均一致
				content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
				success = CommonConstants.ALL_SAME;
			}else if(n2 == 0  && n3 == 0 && almostArea.compareTo(new BigDecimal(10)) <= 0){
				//不存在未报告的房产，且少报告面积总和不大于10平方米
				content = new StringBuffer(CommonConstants.BASIC_SAME_TEXT);
				success = CommonConstants.BASIC_SAME;
			}else{
				success = CommonConstants.DIFFERENT;
				// Reaching here means at least one of hash1 or hash2 holds entries. Each part
				// lists the relation names joined by "、", the house and parking counts, "共" when
				// more than one item is involved, and the summed area.
				String content1 = "";
				if(hash1.size()>0){
					content1 = content1 + "少报告";
					String str = "";
					BigDecimal du = BigDecimal.ZERO;
					for(String st : hash1.keySet()){
						str += CheckVerifyUtils.getRelation(st) + "、";
						if (hash1.get(st) != null) {
							du = du.add(new BigDecimal(hash1.get(st).toString()));
						}
					}
					content1 += str.substring(0,str.length()-1) + "名下";
					if (n1 > 0 && n4 == 0) {
						content1 += n1 + "套房产的面积";
					}
					if (n4 > 0 && n1 == 0) {
						content1 += n4 + "个车位的面积";
					}
					if (n1 > 0 && n4 > 0) {
						content1 += n1 + "套房产的面积和" + n4 + "个车位的面积";
					}
					if (n1 > 1 || n4 > 1 || n1+n4 > 1) {
						content1 += "共";
					}
					// The area is rounded half-up to two decimals, then trailing zeros are
					// stripped. For example, 10.50 prints as "10.5" and 20.00 as "20", because
					// toPlainString avoids the exponent form.
					content1 += du.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "平米；";
				}
				if(hash2.size()>0){
					content1 = content1 + "未报告";
					String str = "";
					BigDecimal du = BigDecimal.ZERO;
					for(String st : hash2.keySet()){
						str += CheckVerifyUtils.getRelation(st) + "、";
						if (hash2.get(st) != null) {
							du = du.add(new BigDecimal(hash2.get(st).toString()));
						}
					}
					content1 += str.substring(0,str.length()-1) + "名下";
					if (n2 > 0 && n3 == 0) {
						content1 += n2 + "套房产，面积";
					}
					if (n3 > 0 && n2 == 0) {
						content1 += n3 + "个车位，面积";
					}
					if (n2 > 0 && n3 > 0) {
						content1 += n2 + "套房产和" + n3 + "个车位的面积";
					}
					if (n2 > 1 || n3 > 1 || n2+n3 > 1) {
						content1 += "共";
					}
					content1 += du.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "平米；";
				}
				content = new StringBuffer(content1);
			}
			if (content == null) {
				content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);;
			}
			// Each part ends with "；", so the final one is swapped for "。" to close the sentence.
			if (StringUtils.isNotEmpty(content) && content.toString().endsWith("；")) {
				content = new StringBuffer(content.substring(0, content.length() -1) + "。");
			}
		} else {
			content = new StringBuffer(CommonConstants.ALL_SAME_TEXT);
			success = CommonConstants.ALL_SAME;
		}
		// 对比结果
		checkCompareResult.setHouseContent(content.toString());
		checkCompareResult.setHouseResult(success);
		if (firstFlag) {
			checkCompareResult.setHouseCompareResult(content.toString());
		}
		
		return CheckCompareHandler.processedCompareResult(content.toString(), success, "", againFlag, firstFlag);
	}

	// 相似度较高但需要门牌相同
	private boolean compareDz(String resAddress, String fbAddress) {
		// Both addresses are normalised first, then compared by similarity ratio rounded half-up
		// to two decimals. A raw 0.895 becomes 0.90 and passes the 0.9 threshold.
		resAddress = StringUtil.formatterAddress2Compare(resAddress);
		fbAddress = StringUtil.formatterAddress2Compare(fbAddress);

		// 获取反馈房产地址和填报的房产地址相似度
		BigDecimal b = BigDecimal.valueOf(AnalysisKeywordUtil.getSimilarityRatio(resAddress, fbAddress));
		b = b.setScale(2, BigDecimal.ROUND_HALF_UP);		// 四舍五入取两位小数
		BigDecimal b1 = BigDecimal.valueOf(0.9);
		BigDecimal subtract = b.subtract(b1);
		if(subtract.compareTo(BigDecimal.ZERO) > -1) {
			// 清洗门牌，只保存对应的门牌编号(0002、1第2卧、3023b)
			String resMenpa = cleanDz(resAddress);
			String fbMenpa = cleanDz(fbAddress);
			if ( (fbMenpa.equalsIgnoreCase(resMenpa))) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}
	
	/**
	 * Returns true only when both inputs are non-empty and their formatAddress results are
	 * non-empty and equal. Each formatted value is also printed to standard output.
	 */
	private boolean compareAddress(String fkAddress, String tbAddress) {
		// 两个地址均不为空时才比较
		if (StringUtils.isNotEmpty(fkAddress) && StringUtils.isNotEmpty(tbAddress)) {
			// 只保留地址末尾的门牌编号
			fkAddress = formatAddress(fkAddress);
			tbAddress = formatAddress(tbAddress);
			System.out.println("反馈房产地址：" + fkAddress);
			System.out.println("填报房产地址：" + tbAddress);
			if (StringUtils.isNotEmpty(fkAddress) && StringUtils.isNotEmpty(tbAddress) && fkAddress.equals(tbAddress)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @descripation 格式化房产地址 -- 主要用于房产最后一号
	 * @param address
	 * @return
	 */
	private String formatAddress(String address) {
		// Scans from the end and keeps at most three numeric runs, separated by "-", in reversed
		// character order. Only 0-9 and uppercase A-F count as run characters. For example,
		// "3栋2单元1501" gives "1051-2-3": "1051", then "-", then "2", then "-", then "3".
		String[] format = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
		List<String> formatList = new ArrayList<String>();
		Collections.addAll(formatList, format);
		StringBuffer sb = new StringBuffer();
    	int num = 0;
    	for (int i = address.length() - 1; i >= 0 ; i--) {
    		if (formatList.contains(String.valueOf(address.charAt(i)).toString())) {
    			// num counts separators. Once two have been added, further characters are dropped
    			// and num only keeps rising on the non-run characters that follow.
    			if (num < 3) {
    				sb.append(address.charAt(i));
    			}
    		} else if (StringUtils.isNotEmpty(sb.toString())) {
    			if (num < 2) {
    				// Consecutive non-run characters add a single "-", because the separator is
    				// appended only when the buffer does not already end with one.
    				if (sb.length() -1 != sb.lastIndexOf("-")) {
    					sb.append("-");
    					num++;
    				} 
    			} else {
    				if (sb.length() -1 != sb.lastIndexOf("-")) {
    					num++;
    				}
    			}
    		} 
		}
    	
    	return sb.toString();
	}

	// 清洗门牌，只取数字和字母
	private String cleanDz(String resAddress) {
		// Keeps every ASCII digit and letter in order. For example, "12栋b座" becomes "12b".
		String s = replaceDY(resAddress,"\\d|[a-zA-Z]");
		return s;
	}

	//正则取到对应字符串
	private String replaceDY(String source, String regex) {
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(source);
		StringBuilder str = new StringBuilder();

		// Appends every match found by find in sequence, so the result is all matching fragments
		// joined with nothing between them.
		while (matcher.find()){
			String tqStr = matcher.group();
			str.append(tqStr);
		}
		return str.toString();
	}

	/**
	 * 比较两个时间大小
	 * 
	 * @param beginTime
	 * @param endTime
	 * @return 1  前者小于后者
	 *         0  前者等于后者或解析失败
	 *         -1 前者大于后者
	 */
	public String comparetoTime(String beginTime, String endTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Date bt = null;
		Date et = null;
		Date begin = null;
		String beginFormat = "";
		try {
			// beginTime is read as yyyyMMdd, and an empty value defaults to "19000101". It is
			// re-rendered and re-parsed as yyyy-MM-dd so both dates share one format. endTime must
			// already be yyyy-MM-dd.
			begin = formatter.parse(StringUtils.isNotEmpty(beginTime) ? beginTime : "19000101");
			beginFormat = sdf.format(begin);
			bt = sdf.parse(beginFormat);
			et = sdf.parse(endTime);
		} catch (ParseException e) {
			e.printStackTrace();
			// A parse failure yields "0", which compare treats as not after the report date, so
			// the house stays eligible for pairing.
			return "0";
		}
		// For example, "20200315" against "2021-01-01" gives "1", and "20210101" against
		// "2021-01-01" gives "0".
		if (bt.before(et)) {
			return "1";
		} else {
			if(bt.equals(et)) {
				return "0";
			}
			return "-1";
		}
	}
	
}
