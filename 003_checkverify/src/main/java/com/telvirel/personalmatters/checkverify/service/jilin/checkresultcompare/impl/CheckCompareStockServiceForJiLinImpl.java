/*
 * Compares the stock holdings a person entered with holdings imported from an Excel list, and
 * returns a verdict code under "success" and a Chinese summary under "content". compareStockInfo
 * loads both sides through the two mappers. It then auto-pairs unnumbered imported and entered
 * rows of the same person by stock code or short name, and writes a shared relation number to both
 * tables. Both lists are next merged by relation number or by relation, name and code or name.
 * Each person's numbered and unnumbered rows are compared by ztbd0628, which flags imported market
 * values more than 0.1 above the entered ones. Counts, amounts and per-relation sentences then go
 * to CheckCompareEightForJiLinUtils.concatText.
 */
package com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportStock;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.dto.CheckStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo.CheckStockPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightValueDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckReplaceDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.CheckCompareStockForJiLinService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightForJiLinUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no state of its own besides the two injected mappers, so each call works only on its own
 * lists and param map.
 */
@Service
public class CheckCompareStockServiceForJiLinImpl implements CheckCompareStockForJiLinService {
	/**
	 * Reads the entered rows and hands out relation numbers, which it writes both to an entered
	 * row (update) and to an imported row (updateStockById).
	 */
	@Autowired
	private CheckStockMapper stockMapper;
	/**
	 * Used here only to read the imported rows.
	 */
	@Autowired
	private CheckFbStockMapper checkFbStockMapper; 
	
	/**
	 * param must carry "type", because toString is called on it. "basicId" and "reportName" are
	 * read when present. The caller's map is changed: "typeClass" is always added, and "tableName"
	 * is added for types "0" and "1".
	 */
	@Override
	public Map<String, Object> compareStockInfo(Map<String, Object> param) {

		// @formatter:off
		String templateLessReportForBD = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.GP.getName() + "${text}，${unit}${amount}元；";// 根据是否存在报告
		// @formatter:on

		Map<String, Object> result = new HashMap<String, Object>();
		String stockContent = ""; // 股票的事务逻辑值
		String stockResult = "";  // 股票的描述
		
		// A missing "type" entry throws a NullPointerException here.
		String type = param.get("type").toString();
		// step1 查询股票被复核的信息
		List<CheckStockDto> list1 = stockMapper.selCheckStockList(param);//被复核的信息  --来源于股票录入的信息
		// The mapper may return null, and the loops below need a list.
		if(list1==null){
			list1=Lists.newArrayList();
		}	
		
		//关系为11时 将被复核信息中的姓名替换成报告上的姓名
		for(CheckStockDto tb:list1){
			// Every later match compares names with equals, so entered rows with relation "11"
			// take the report name to be able to pair with imported rows.
			if("11".equals(tb.getRelation())&&param.get("reportName")!=null){
				tb.setName(param.get("reportName").toString());
			}
		}
		
		//tableName为 导入股票tablename
		if("0".equals(type)){
			param.put("tableName","t_check_name_list");
		}else if("1".equals(type)){
			param.put("tableName","t_check_name_list_key");
		}
		
		param.put("typeClass","股票");
		// step2 查询excel中导入的股票的信息
		List<CheckImportStock> list2 = checkFbStockMapper.getFbStockList(param);//导入信息 --来源于excel的信息
		
		// step3 判断股票的逻辑值
		if (list2.size() > 0) {
			// num1 counts auto-created pairs plus fully consistent groups; num2 counts groups that
			// are only basically consistent.
			int num1 = 0;
			int num2 = 0;
			
			
			// 先进行标记
			for (CheckImportStock cs : list2) {
				String name = cs.getName() == null ? "" : cs.getName();
				String code = cs.getCode() == null ? "" : cs.getCode();
				String simple = cs.getSimple() == null ? "" : cs.getSimple();
				// Rows already numbered, or marked with autoCompare "0", keep their state and are
				// never re-paired.
				if ((cs.getRelationNum() != null && !"".equals(cs.getRelationNum())) || "0".equals(cs.getAutoCompare())) {
					// 该条数据已被手动复核过或不参与自动复核 则不进行自动分析
					continue;
				}
				for (CheckStockDto cf : list1) {
					// An entered row joins at most one auto pair, because once numbered it is
					// skipped by every later imported row.
					if (StringUtils.isNotEmpty(cf.getRelationNum())) {
						continue;
					}
					String tbStockCode = cf.getStockCode() == null ? "" : cf.getStockCode();
					String tbStockName = cf.getStockName() == null ? "" : cf.getStockName();
					// The first two alternatives together need only the same person and equal,
					// trimmed, non-empty codes, whatever simple holds. For example, " 600000"
					// matches "600000". The third pairs by short name when either code is missing,
					// so simple "ABC" with no code matches stockName "ABC".
					if ((name.equals(cf.getName()) //
							&& StringUtils.isNotEmpty(simple)//
							&& StringUtils.isNotEmpty(code)//
							&& StringUtils.isNotEmpty(tbStockCode)//
							&& code.trim().equals(tbStockCode.trim()))//
							|| (name.equals(cf.getName())//
									&& StringUtils.isEmpty(simple)//
									&& StringUtils.isNotEmpty(code)//
									&& StringUtils.isNotEmpty(tbStockCode)//
									&& code.trim().equals(tbStockCode.trim())) //
							|| (name.equals(cf.getName()) //
									&& StringUtils.isNotEmpty(simple)//
									&& (StringUtils.isEmpty(code) || StringUtils.isEmpty(tbStockCode)) //
									&& simple.trim().equals(tbStockName.trim())) //
					) {
						

						// Each entered row paired here adds one.
						num1++;
						//序列自增
						Map<String,Object> map = new HashMap<String,Object>();
						map.put("basicId", param.get("basicId"));
						map.put("id", cf.getId());
						// After the first match cs already holds a number, so further entered rows
						// matched by the same imported row share that number instead of asking the
						// mapper again.
						String nextNum = StringUtils.isNotEmpty(cs.getRelationNum()) ? cs.getRelationNum() : stockMapper.getNextNum(map);
						// Drops everything from the last dot on, so "12.0" becomes "12".
						if(nextNum.contains(".")) {
							nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
						}
						
						CheckStockPojo checkStockPojo = new CheckStockPojo();
							checkStockPojo.setId(cf.getId()  );
							checkStockPojo.setRelationNum(nextNum);
							checkStockPojo.setIsSystem("1");
							checkStockPojo.setAutoCompare("0");
							stockMapper.update(checkStockPojo);
							// The same pojo is reused for the imported row: only the id changes,
							// so both rows get the same relationNum, isSystem "1" and autoCompare
							// "0". The id must be switched after the first update.
							checkStockPojo.setId(cs.getId());
							//同步更新导入股票信息的序列号
							stockMapper.updateStockById(checkStockPojo);
							
							// Updating the in-memory objects keeps them consistent with the
							// database, so the checks above skip them and the split below puts
							// them in numbered groups.
							cs.setRelationNum(nextNum);
							cf.setRelationNum(nextNum);
					}
				}
			}
			
			// 通过序列号及名称代码进行去重
			list1 = matchRepeatList1(list1);
			list2 = matchRepeatList2(list2);
			// 按照关联关系排序
			list1 = list1.stream().sorted(Comparator.comparing(CheckStockDto::getRelation)).collect(Collectors.toList());
			list2 = list2.stream().sorted(Comparator.comparing(CheckImportStock::getRelation)).collect(Collectors.toList());
			// 按照名称分类 归集
			Map<String, Object> hash0 = new HashMap<String, Object>();
			Map<String, Object> hash1 = new LinkedHashMap<String, Object>();
			// hash0标记已经被匹配了
			String flag0628All = null;
			int jb0628 = 0;
			// cou1/dou1 total the count and amount behind "少报告" sentences; cou2/dou2 those behind
			// "未报告" sentences.
			int cou1 = 0;
			BigDecimal dou1 = BigDecimal.ZERO;
			Map<String, Object> hash2 = new LinkedHashMap<String, Object>();
			int cou2 = 0;
			BigDecimal dou2 = BigDecimal.ZERO;
			for (CheckImportStock cs : list2) {
				String name = cs.getName();
				// Each person is grouped once, on the first imported row that carries the name.
				if (hash0.get(cs.getName()) != null && !"".equals(hash0.get(cs.getName()))) {
					continue;
				}
				for (CheckStockDto cf : list1) {
					if (name.equals(cf.getName())//
							&& (hash0.get(name) == null || "".equals(hash0.get(name)))) { // 匹配到对象 且该名人员没有被匹配过
						// Marking inside the loop makes the remaining entered rows with the same
						// name fail the check, so the name is grouped only once.
						hash0.put(name, name);// 进行标记 标记对象是否比较
						// 按有无序列号拆分
						List<CheckImportStock> fbTespListN = new ArrayList<CheckImportStock>();
						List<CheckStockDto> luruTespListN = new ArrayList<CheckStockDto>();
						List<CheckImportStock> fbTespListY = new ArrayList<CheckImportStock>();
						List<CheckStockDto> luruTespListY = new ArrayList<CheckStockDto>();
						// All rows of the person are gathered from both lists, not only cs and cf.
						for (CheckImportStock cc : list2) {
							if (name.equals(cc.getName()) && StringUtils.isNotEmpty(cc.getRelationNum())) {
								fbTespListY.add(cc);
								continue;
							}
							if (name.equals(cc.getName())) {
								fbTespListN.add(cc);
							}
						}
						for (CheckStockDto ce : list1) {
							if (name.equals(ce.getName()) && StringUtils.isNotEmpty(ce.getRelationNum())) {
								luruTespListY.add(ce);
								continue;
							}
							if (name.equals(ce.getName())) {
								luruTespListN.add(ce);
							}
						}

						// 复核的人员有序列号标记分两边对比 无序列号标记的拼接的作普通拼接对比
						// 进行系列号分类对比 进行对比
						// 先判断有系列号的
						List<CheckEightDTO> eightList = new ArrayList<CheckEightDTO>();
						// The numbered subgroup is compared before the unnumbered one. A side may
						// be empty, for example when only imported rows carry numbers.
						if (!luruTespListY.isEmpty() || !fbTespListY.isEmpty()) {
							CheckEightDTO checkEightDTO = ztbd0628(luruTespListY, fbTespListY);
							checkEightDTO.setFlag(true);
							eightList.add(checkEightDTO);
						}

						if (!luruTespListN.isEmpty() || !fbTespListN.isEmpty()) {
							CheckEightDTO checkEightDTO = ztbd0628(luruTespListN, fbTespListN);
							checkEightDTO.setFlag(false);
							eightList.add(checkEightDTO);
						}

						for (CheckEightDTO checkEightDTO : eightList) {

							String flag0628 = checkEightDTO.getResult();

							// 一项基础一致就加1
							if (CommonConstants.BASIC_SAME.equals(flag0628)) {
								jb0628++;
							}
							// 一旦有一项不一致 总结果即为不一致
							if (!CommonConstants.DIFFERENT.equals(flag0628All)) {
								flag0628All = flag0628;
							}
							// ztbd0628 returns only these three results, so the last branch
							// handles DIFFERENT.
							if (CommonConstants.ALL_SAME.equals(flag0628)) {
								num1++;
							} else if (CommonConstants.BASIC_SAME.equals(flag0628)) {
								num2++;
							} else {
								// 构造成文字描述对象
								cou1 += checkEightDTO.getCount();
								dou1 = dou1.add(checkEightDTO.getAmount());

								String unitText = CheckCompareEightForJiLinUtils.getUnitText(CheckCompareEightEnum.GP, checkEightDTO.getCount());
								// The relation and name come from cs, the first imported row of
								// the person, and key the sentence in hash1.
								String relation = CheckCompareEightForJiLinUtils.formatRelation(cs.getRelation(), cs.getName());
								String count = String.valueOf(checkEightDTO.getCount());
								String amount = CheckCompareEightForJiLinUtils.formatAmount(checkEightDTO.getAmount());
								String reportLessText = CheckCompareEightForJiLinUtils.getReportLessText(checkEightDTO.getStockText());
								String words = CheckCompareEightForJiLinUtils.fortmatTemplate(templateLessReportForBD,
										new CheckReplaceDTO("${reportText}", "少报告"), //
										new CheckReplaceDTO("${relation}", relation), //
										new CheckReplaceDTO("${count}", count), //
										new CheckReplaceDTO("${text}", reportLessText), //
										new CheckReplaceDTO("${unit}", unitText), //
										new CheckReplaceDTO("${amount}", amount)//
								);
								CheckCompareEightForJiLinUtils.writeMap(hash1, cs.getRelation(), words);
							}
						}
					}
				}
			}
			Set<String> nameSet = new HashSet<String>();
			// 已经匹配过的name要排除

			// 将少报告和未报告分开处理
			for (CheckImportStock cs : list2) {
				// The key is the same for every row; "未报告" applies only when no entered rows exist
				// at all.
				String reportKey = list1.size() == 0 ? "未报告" : "少报告";
				// This handles people who appear only in the import. nameSet stops the same person
				// being reported twice in this loop.
				if (hash0.get(cs.getName()) == null && !nameSet.contains(cs.getName())) {
					// 收集该人员的全部导入信息
					List<CheckImportStock> fbTespList1 = new ArrayList<CheckImportStock>();
					String name = cs.getName();
					for (CheckImportStock cc : list2) {
						if (name.equals(cc.getName())) {
							fbTespList1.add(cc);
						}
					}
					// With an empty entered list no imported row can match, so the result is
					// DIFFERENT, the count equals the person's row count and the amount is the sum
					// of their values.
					CheckEightDTO checkEightDTO = ztbd0628(new ArrayList<CheckStockDto>(), fbTespList1);

					String flag0628 = checkEightDTO.getResult();

					// 一项基础一致就加1
					if (CommonConstants.BASIC_SAME.equals(flag0628)) {
						jb0628++;
					}
					// 一旦有一项不一致 总结果即为不一致
					if (!CommonConstants.DIFFERENT.equals(flag0628All)) {
						flag0628All = flag0628;
					}

					// Totals go to cou2/dou2 only when nothing was entered for anyone; otherwise
					// they add to the "少报告" totals.
					if (list1.isEmpty()) { // 无报告处理
						cou2 += checkEightDTO.getCount();
						dou2 = dou2.add(checkEightDTO.getAmount());
					} else {
						cou1 += checkEightDTO.getCount();
						dou1 = dou1.add(checkEightDTO.getAmount());
					}

					String unitText = CheckCompareEightForJiLinUtils.getUnitText(CheckCompareEightEnum.GP, checkEightDTO.getCount());
					String relation = CheckCompareEightForJiLinUtils.formatRelation(cs.getRelation(), cs.getName());
					String count = String.valueOf(checkEightDTO.getCount());
					String amount = CheckCompareEightForJiLinUtils.formatAmount(checkEightDTO.getAmount());
					String reportLessText = CheckCompareEightForJiLinUtils.getReportLessText(checkEightDTO.getStockText());
					String words = CheckCompareEightForJiLinUtils.fortmatTemplate(templateLessReportForBD, //
							new CheckReplaceDTO("${reportText}", reportKey), //
							new CheckReplaceDTO("${relation}", relation), //
							new CheckReplaceDTO("${count}", count), //
							new CheckReplaceDTO("${text}", reportLessText), //
							new CheckReplaceDTO("${unit}", unitText), //
							new CheckReplaceDTO("${amount}", amount)//
					);
					
					if (list1.isEmpty() ) {
						CheckCompareEightForJiLinUtils.writeMap(hash2, cs.getRelation(), words);
					} else {
						CheckCompareEightForJiLinUtils.writeMap(hash1, cs.getRelation(), words);
					}
					nameSet.add(cs.getName());
				}
			}

			// hash2 can receive sentences only when list1 is empty, so at most one of hash1 and
			// hash2 is filled by the second loop.
			CheckResultDTO checkResultDTO = CheckCompareEightForJiLinUtils.concatText(   //
					CheckCompareEightEnum.GP, //
					flag0628All, //
					num1, //
					num2, //
					hash1, //
					hash2, //
					cou1, //
					cou2, //
					dou1, //
					dou2);

			stockContent = checkResultDTO.getStockContent();
			stockResult = checkResultDTO.getStockResult();

		} else {
			// 不存在导入的信息
			stockContent = CommonConstants.ALL_SAME;
			stockResult = CheckCompareEightEnum.GP.getName() + "情况如实报告。";
		}

		// Replaces the last character, whatever it is, with "。". A text ending in "元；" ends in
		// "元。", and the fixed text above is unchanged. The guard avoids substring(0, -1) on an
		// empty string.
		if (!"".equals(stockResult)) {
			stockResult = stockResult.substring(0, stockResult.length() - 1) + "。";
		}

		result.put("success", stockContent);
		result.put("content", stockResult);
		return result;
	}

	/**
	 * Merges entered rows that describe the same holding and sums their market values. The first
	 * row of each group is kept and changed in place.
	 */
	private List<CheckStockDto> matchRepeatList1(List<CheckStockDto> list1) {
		Map<String, String> nameCache = new HashMap<String, String>();
		Map<String, String> codeCache = new HashMap<String, String>();

		Map<String, CheckStockDto> list1Cache = new HashMap<String, CheckStockDto>();

		for (CheckStockDto a : list1) {
			CheckStockDto stock = null;
			// Rows with a relation number merge only with rows that have the same number.
			if (StringUtils.isNotEmpty(a.getRelationNum())) {
				// 存在序列号 累计金额即可
				if (list1Cache.containsKey(a.getRelationNum())) {
					stock = list1Cache.get(a.getRelationNum());
					BigDecimal m = BigDecimal.valueOf(stock.getMarketValue());
					BigDecimal n = BigDecimal.valueOf(a.getMarketValue());
					stock.setMarketValue(m.add(n).doubleValue());
				} else {
					stock = a;
				}
				list1Cache.put(a.getRelationNum(), stock);

			} else {
				// 不存在序列号 先判断历史记录有无相同

				String namekey = a.getRelation() + a.getName() + a.getStockName();
				// The keys are plain concatenations, so a null field adds "null" and an empty one
				// adds nothing.
				String codekey = a.getRelation() + a.getName() + a.getStockCode();
				String cacheId;
				// 优选代码匹配 再选名称匹配
				if (codeCache.containsKey(codekey)) {
					cacheId = codeCache.get(codekey);
				} else if (nameCache.containsKey(namekey)) {
					cacheId = nameCache.get(namekey);
				} else {
					// A random id keeps these groups apart from the relation-number groups in the
					// same map.
					cacheId = UUID.randomUUID().toString();
					if (StringUtils.isNotEmpty(a.getStockCode()))
						codeCache.put(codekey, cacheId);
					if (StringUtils.isNotEmpty(a.getStockName()))
						nameCache.put(namekey, cacheId);
				}

				// 累计金额 且优选存在数据的名称代码
				if (list1Cache.containsKey(cacheId)) {
					// Example: A (code 600000, no name, value 100) opens a group under its code
					// key. C (code 600000, name X, value 30) finds it, so A becomes value 130 with
					// name X.
					stock = list1Cache.get(cacheId);
					BigDecimal m = BigDecimal.valueOf(stock.getMarketValue());
					BigDecimal n = BigDecimal.valueOf(a.getMarketValue());
					stock.setMarketValue(m.add(n).doubleValue());
					if (StringUtils.isNotEmpty(a.getStockName()))
						stock.setStockName(a.getStockName());
					if (StringUtils.isNotEmpty(a.getStockCode()))
						stock.setStockCode(a.getStockCode());
				} else {
					stock = a;
				}
				list1Cache.put(cacheId, stock);
			}
		}

		// Order follows the HashMap, not the input.
		return new ArrayList<CheckStockDto>(list1Cache.values());
	}

	/**
	 * Sorts in place: by relation number as strings when both have one, so "10" comes before "9".
	 * Otherwise, or on equal numbers, by completeness, descending.
	 */
	private void sortList1Before(List<CheckStockDto> list1) {
		if (list1 == null) {
			return;
		}

		list1.sort((o1, o2) -> {
			if (o1.getRelationNum() != null && o2.getRelationNum() != null) {
				int a = o1.getRelationNum().compareTo(o2.getRelationNum());
				if (a != 0) {
					return a;
				}
			}
			
			// A code is worth 2 and a name 1, so code and name (3) come before code only (2),
			// which comes before name only (1).
			int rank1 = 0, rank2 = 0;
			if (StringUtils.isNotEmpty(o1.getStockCode())) {
				rank1 = rank1 + 2;
			}

			if (StringUtils.isNotEmpty(o2.getStockCode())) {
				rank2 = rank2 + 2;
			}

			if (StringUtils.isNotEmpty(o1.getStockName())) {
				rank1 = rank1 + 1;
			}

			if (StringUtils.isNotEmpty(o2.getStockName())) {
				rank2 = rank2 + 1;
			}

			// 按信息完整度降序排列
			return rank2 - rank1;
		});
	}

	/**
	 * Same ordering as sortList1Before, using code and simple for imported rows.
	 */
	private void sortList2Before(List<CheckImportStock> list2) {
		if (list2 == null) {
			return;
		}

		list2.sort((o1, o2) -> {
			if (o1.getRelationNum() != null && o2.getRelationNum() != null) {
				int a = o1.getRelationNum().compareTo(o2.getRelationNum());
				if (a != 0) {
					return a;
				}
			}

			int rank1 = 0, rank2 = 0;
			if (StringUtils.isNotEmpty(o1.getCode())) {
				rank1 = rank1 + 2;
			}

			if (StringUtils.isNotEmpty(o2.getCode())) {
				rank2 = rank2 + 2;
			}

			if (StringUtils.isNotEmpty(o1.getSimple())) {
				rank1 = rank1 + 1;
			}

			if (StringUtils.isNotEmpty(o2.getSimple())) {
				rank2 = rank2 + 1;
			}

			// 按信息完整度降序排列
			return rank2 - rank1;
		});
	}

	/**
	 * Works the same way as matchRepeatList1 for imported rows. The market value here is a string;
	 * an empty value counts as zero, any other must parse as a number for every row that merges;
	 * the sum is stored with toPlainString.
	 */
	private List<CheckImportStock> matchRepeatList2(List<CheckImportStock> list2) {
		// Unlike matchRepeatList1, the name key is registered before the code key; the lookup
		// still tries the code key first.
		Map<String, String> nameCache = new HashMap<String, String>();
		Map<String, String> codeCache = new HashMap<String, String>();

		Map<String, CheckImportStock> list2Cache = new HashMap<String, CheckImportStock>();

		for (CheckImportStock a : list2) {
			CheckImportStock stock = null;
			if (StringUtils.isNotEmpty(a.getRelationNum())) {
				// 存在序列号 累计金额即可
				if (list2Cache.containsKey(a.getRelationNum())) {
					stock = list2Cache.get(a.getRelationNum());
					BigDecimal m = toAmount(stock.getMarketValue());
					BigDecimal n = toAmount(a.getMarketValue());
					stock.setMarketValue(m.add(n).toPlainString());
				} else {
					stock = a;
				}
				list2Cache.put(a.getRelationNum(), stock);

			} else {
				// 不存在序列号 先判断历史记录有无相同

				String namekey = a.getRelation() + a.getName() + a.getSimple();
				String codekey = a.getRelation() + a.getName() + a.getCode();
				String cacheId;
				// 优选代码匹配 再选名称匹配
				if (codeCache.containsKey(codekey)) {
					cacheId = codeCache.get(codekey);
				} else if (nameCache.containsKey(namekey)) {
					cacheId = nameCache.get(namekey);
				} else {
					cacheId = UUID.randomUUID().toString();
					if (StringUtils.isNotEmpty(a.getSimple()))
						nameCache.put(namekey, cacheId);
					if (StringUtils.isNotEmpty(a.getCode()))
						codeCache.put(codekey, cacheId);
				}

				// 累计金额 且优选存在数据的名称代码
				if (list2Cache.containsKey(cacheId)) {
					stock = list2Cache.get(cacheId);
					BigDecimal m = toAmount(stock.getMarketValue());
					BigDecimal n = toAmount(a.getMarketValue());
					stock.setMarketValue(m.add(n).toPlainString());
					if (StringUtils.isNotEmpty(a.getSimple()))
						stock.setSimple(a.getSimple());
					if (StringUtils.isNotEmpty(a.getCode()))
						stock.setCode(a.getCode());
				} else {
					stock = a;
				}
				list2Cache.put(cacheId, stock);
			}
		}

		return new ArrayList<CheckImportStock>(list2Cache.values());
	}

	/**
	 * StringUtils.isEmpty is true for null too, so null also counts as zero.
	 */
	private BigDecimal toAmount(String value) {
		return StringUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value);
	}

	/**
	 * Compares imported rows with entered rows. Matching is by relation number only, so an
	 * imported row without a number always counts as unmatched. Entered rows that no imported row
	 * matches add nothing.
	 */
	private CheckEightDTO ztbd0628(List<CheckStockDto> lrList, List<CheckImportStock> fkList) {
		int jb = 0; // 基本一致的条数
		int count = 0;
		BigDecimal amount = BigDecimal.ZERO;
		
		String result = "";
		Set<String> stockTextSet = new TreeSet<>();
		for (CheckImportStock fk : fkList) {
			String name = StringUtils.isEmpty(fk.getName()) ? "" : fk.getName();
			String fkName = StringUtils.isEmpty(fk.getSimple()) ? "" : fk.getSimple();
			String fkCode = StringUtils.isEmpty(fk.getCode()) ? "" : fk.getCode();
			String fkNum = StringUtils.isEmpty(fk.getRelationNum()) ? "" : fk.getRelationNum();
			// Only null counts as zero here; any other value must parse as a number.
			BigDecimal fkMV = new BigDecimal(fk.getMarketValue() == null ? "0" : fk.getMarketValue());

			boolean fkNOEx = true; // 在录入信息中没有找到对应的记录 fkNOEx为true

			for (CheckStockDto lr : lrList) {
				String lrName = StringUtils.isEmpty(lr.getStockName()) ? "" : lr.getStockName();
				String lrCode = StringUtils.isEmpty(lr.getStockCode()) ? "" : lr.getStockCode();
				String lrNum = StringUtils.isEmpty(lr.getRelationNum()) ? "" : lr.getRelationNum();

				// 仅按系列号匹配
				if (StringUtils.isEmpty(fk.getIsSystem()) && StringUtils.isNotEmpty(fk.getAutoCompare())) {
					// Such a row is never paired. It stays unmatched and is counted as a
					// difference with its full value.
					fkNOEx = true;
					break;
				} else if (StringUtils.isNotEmpty(fkNum) && !fkNum.equals(lrNum)) {
					// 系列号不为空 且 系列号不等 跳过
					continue;
				} else if (StringUtils.isNotEmpty(fkNum) && fkNum.equals(lrNum)) {
					// Only an equal, non-empty relation number reaches the comparison below.
					fkNOEx = false;
				} else {
					continue;
				}

				// Only an imported value above the entered one counts. For example, 1000.25
				// against 1000.00 gives 0.25, a difference; 1000.05 gives 0.05, basically the
				// same; 900 gives a negative result and counts as the same.
				BigDecimal lrMV = BigDecimal.valueOf(lr.getMarketValue());
				BigDecimal czBd = fkMV.subtract(lrMV);
				if (czBd.compareTo(BigDecimal.valueOf(0.1)) > 0) { // 有差异
					result = CommonConstants.DIFFERENT;// 有差异
					amount = amount.add(czBd);
					count++;

					if (!"".equals(fkName)) {
						stockTextSet.add(fkName);
					} else if(!"".equals(fkCode)){
						stockTextSet.add(fkCode);
					}
				} else if (czBd.compareTo(BigDecimal.ZERO) > 0) {
					// A positive gap up to 0.1 counts as basically consistent.
					jb++;
				}

				// Each imported row is compared with at most the first entered row whose number
				// matches.
				break;
			}

			// The whole imported value counts as the difference, and the short name, or else the
			// code, is listed.
			if (fkNOEx) { // 未找到数据 将金额设为差异金额
				result = CommonConstants.DIFFERENT;// 有差异
				amount = amount.add(fkMV);
				count++;
				if (!"".equals(fkName)) {
					stockTextSet.add(fkName);
				} else if(!"".equals(fkCode)){
					stockTextSet.add(fkCode);
				}
			}
		}
		
		// DIFFERENT outranks BASIC_SAME. An empty fkList gives ALL_SAME with count 0 and amount 0.
		CheckEightDTO checkEightDTO = StringUtils.isNotEmpty(result) ? new CheckEightDTO(result, amount, count) : //
				jb > 0 ?  new CheckEightDTO(CommonConstants.BASIC_SAME, amount, count) : new CheckEightDTO(CommonConstants.ALL_SAME, amount, count);
		
		// The TreeSet gives sorted, unique stock texts.
		stockTextSet.forEach(e -> checkEightDTO.getStockText().add(new CheckEightValueDTO(e,""))); 
		
		return checkEightDTO;
	}

}
