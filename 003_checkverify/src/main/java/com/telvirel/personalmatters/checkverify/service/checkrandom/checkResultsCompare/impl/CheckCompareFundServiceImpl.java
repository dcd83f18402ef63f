/*
 * Compares the funds a person entered against the funds imported for the same people, then builds
 * report sentences about under-reported holdings. compareFundInfo loads both lists and links
 * matching rows by assigning shared relation numbers. It merges duplicate rows per list, groups
 * the rows by holder name, and scores each group with ztbd240122 or ztbd0628 depending on the
 * branch version. The scores drive counters, amounts and sentence maps that CheckCompareEightUtils
 * turns into the final texts. getReportLessText lists the missed fund names, and
 * matchRepeatList1/matchRepeatList2 collapse duplicates before scoring.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportStock;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckRelationDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.dto.CheckFundDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.mapper.CheckFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightValueDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckReplaceDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareFundService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckRelationService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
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
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 基金比对：录入基金与导入基金匹配，得到结果集
 *
 */
@Service
public class CheckCompareFundServiceImpl implements CheckCompareFundService {

    /**
     * Receives the relation pairings collected during matching, in one batch.
     */
    @Autowired
    private CheckRelationService checkRelationService;
    @Autowired
    private CheckFbStockMapper checkFbStockMapper;
    /**
     * Supplies the entered fund rows (list1); the imported rows come from checkFbStockMapper as
     * list2.
     */
    @Autowired
    private CheckFundMapper fundMapper;

    /**
     * Reads param "type", and optionally "reportName". It adds "tableName" and "typeClass" to the
     * same map before the import query, so the caller's map is changed. The returned map always
     * has "success", "content" and "contentForTJ". It also has "contentForZZB" and "amountForZZB"
     * when the ZZB version is active and import rows exist.
     */
    @Override
	public Map<String, Object> compareFundInfo(Map<String,Object> param) {
		// The BD template has no ${text}. The SH template adds ${text}, a bracketed list of the
		// missed funds built by getReportLessText. Both end in "；", which is later replaced by "。"
		// on the final text.
		String templateLessReportForBD = "${reportText}${relation}持有${count}只"+CheckCompareEightEnum.JJ.getName()+"${flag}${unit}${amount}元；";
		String templateLessReportForSH = "${reportText}${relation}持有${count}只"+CheckCompareEightEnum.JJ.getName()+"${text}${flag}${unit}${amount}元；";

		Map<String, Object> result = new HashMap<>();
    	
		String stockContent="";
		String stockResult="";
		String stockResultForTJ="";
		// "type" must be present in param, or toString throws.
		String type=param.get("type").toString();
		List<CheckFundDto> list1 = fundMapper.selCheckFundList(param);//录入基金列表
		// A null result from the mapper becomes an empty list, so the later size and isEmpty
		// checks work.
		if(list1==null) list1 = Lists.newArrayList();
		for(CheckFundDto tb:list1){
			// Rows with relation "11" take the queried person's name from reportName, so that they
			// can match import rows by name.
			if("11".equals(tb.getRelation()) && param.get("reportName") != null){
				tb.setName(param.get("reportName").toString());//传入被查询方（传入姓名）
			}
		}
		if("0".equals(type)){
			param.put("tableName", "t_check_name_list");
		}else if("1".equals(type)){
			param.put("tableName", "t_check_name_list_key");
		}
		param.put("typeClass","基金");
		Map<String, String> zzbTempMap = new TreeMap<>();
		// Unlike list1, list2 is not null-guarded, so the mapper must return a list.
		List<CheckImportStock> list2 = checkFbStockMapper.getFbStockList(param);
		if (list2.size()>0) {
			int num1 = 0; 
			int num2 = 0;
			List<CheckRelationDTO> relationList = new ArrayList<>();
			int nextNum = 1;
			// Holds every relation number already used in either list, so that newly generated
			// numbers never collide with existing links.
			Set<String> usedNums = new HashSet<>();
			list1.forEach(e -> usedNums.add(e.getRelationNum()));
			list2.forEach(e -> usedNums.add(e.getRelationNum()));
			for (CheckImportStock cs : list2) {
        		String name = cs.getName()==null?"":cs.getName();
        		String code = cs.getCode()==null?"":cs.getCode();
        		String simple = cs.getSimple()==null?"":cs.getSimple();
                // Import rows that already carry a relation number were linked earlier and are not
                // re-matched.
                if (cs.getRelationNum() != null && !"".equals(cs.getRelationNum())) {
                    /**已匹配过的跳过*/
                	continue;
                }
                // Import rows whose autoCompare is "0" are left out of automatic matching.
                if ("0".equals(cs.getAutoCompare())) continue;
        		for (CheckFundDto cf : list1) {
        			String tbFundName = cf.getFundName()==null?"":cf.getFundName();
        			String tbFundCode = cf.getFundCode()==null?"":cf.getFundCode();
        			// Holder names must be equal. The first two clauses together mean that both
        			// codes are non-empty and equal after trim and upper-casing, whatever simple
        			// holds. The third clause falls back to comparing simple with the entered fund
        			// name, but only when a code is missing on either side.
        			if ((name.equals(cf.getName()) && StringUtils.isNotEmpty(simple) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(tbFundCode) && code.trim().toUpperCase().equals(tbFundCode.trim().toUpperCase()))||
        					(name.equals(cf.getName()) && StringUtils.isEmpty(simple) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(tbFundCode) && code.trim().toUpperCase().equals(tbFundCode.trim().toUpperCase()))||
        					(name.equals(cf.getName()) && StringUtils.isNotEmpty(simple) && (StringUtils.isEmpty(code) || StringUtils.isEmpty(tbFundCode)) && simple.trim().equals(tbFundName.trim()))) {
        				num1++;
        				// Neither row is linked yet, so a fresh number is made: the smallest
        				// integer from nextNum upward that is not in usedNums. Example: with used
        				// {"1","2","4"}, the first pair gets "3" and the next pair gets "5".
        				if (!StringUtils.isNotEmpty(cf.getRelationNum()) && !StringUtils.isNotEmpty(cs.getRelationNum())) {
							/********************关联配对********************/
							while (usedNums.contains(nextNum + "")) {
								nextNum++;
							}
							String nextNumStr=nextNum+"";
							checkRelationService.appendRelation(relationList,cf.getId(),cs.getId(),nextNumStr,"1","0");
							// nextNum moves past the number just issued, because the new number is
							// not added to usedNums.
							nextNum++;
							cs.setRelationNum(nextNumStr);
							cf.setRelationNum(nextNumStr);//已被关联过的赋值
							continue;
						}
						// One side is already linked, so the other side adopts its number.
						// Example: if one import row matches two entered rows, the first pair gets
						// a new number N and the second entered row joins N through the branch
						// below.
						String relationNum=(StringUtils.isNotEmpty(cf.getRelationNum()))?cf.getRelationNum():cs.getRelationNum();
						if(StringUtils.isEmpty(cs.getRelationNum())){
							/********************关联配对********************/
							checkRelationService.appendRelation(relationList,"",cs.getId(),relationNum,"1","0");
							cs.setRelationNum(relationNum);
						}
						if(StringUtils.isEmpty(cf.getRelationNum())){
							/********************关联配对********************/
							checkRelationService.appendRelation(relationList, cf.getId(), "", relationNum, "1", "0");
							cf.setRelationNum(relationNum);
						}
        			}
        		}
        	}
			// Pairings are handed over only after all matching is done, so relationList holds
			// every link made in the loops above.
			checkRelationService.updateFundRelation(relationList,"0");
			// Merging happens after linking, so rows with the same relation number collapse into
			// one row with a summed market value before scoring.
			list1=matchRepeatList1(list1);
			list2=matchRepeatList2(list2);

			// The merge returns rows in hash order, so both lists are re-sorted by relation to
			// give a stable order for the loops that build sentences.
			list1 = list1.stream().sorted(Comparator.comparing(CheckFundDto::getRelation)).collect(Collectors.toList());
			list2 = list2.stream().sorted(Comparator.comparing(CheckImportStock::getRelation)).collect(Collectors.toList());

			// hash0 records each holder name that has already been summarized, so a name is scored
			// only once even when it has many import rows.
			Map<String, Object> hash0 = new HashMap<>();
        	Map<String, Object> hash1 = new LinkedHashMap<>();
        	Map<String, Object> hash1ForSH = new LinkedHashMap<>();
        	// Summary flag across all groups: it takes each new result until a DIFFERENT result
        	// appears, and after that it stays DIFFERENT.
        	String flag0628All=null;
			int jb0628=0;
        	// cou1/dou1 total the under-reported count and amount for holders who have entered
        	// rows; cou2/dou2 do the same when nothing was entered at all.
        	int cou1=0;
        	BigDecimal dou1=BigDecimal.ZERO;
        	Map<String, Object> hash2 = new LinkedHashMap<>();
        	Map<String, Object> hash2ForSH = new LinkedHashMap<>();
        	int cou2=0;
        	BigDecimal dou2=BigDecimal.ZERO;
        	for (CheckImportStock cs : list2) {
				String name = cs.getName();
        		if (hash0.get(cs.getName())!=null&&!"".equals(hash0.get(cs.getName()))) {//已比对过的姓名跳过
        			continue;
        		}

        		for (CheckFundDto cf : list1) {
        			// Only the first entered row with the same name triggers the comparison; the
        			// name check in hash0 stops repeats.
        			if (name.equals(cf.getName())&&(hash0.get(name)==null||"".equals(hash0.get(name)))) {
						hash0.put(name, name);
						List<CheckImportStock> fbTespListN=new ArrayList<>();
						List<CheckFundDto> luruTespListN=new ArrayList<>();
						List<CheckImportStock> fbTespListY=new ArrayList<>();
						List<CheckFundDto> luruTespListY=new ArrayList<>();
						// Splits this holder's rows on both sides into linked rows (Y, with a
						// relation number) and unlinked rows (N), so linked and unlinked funds are
						// scored separately.
						for (CheckImportStock cc : list2) {
							if (name.equals(cc.getName())&&StringUtils.isNotEmpty(cc.getRelationNum())) {
								fbTespListY.add(cc);
							}else if (name.equals(cc.getName())) {
								fbTespListN.add(cc);
							}
						}
						for (CheckFundDto ce : list1) {
							if (name.equals(ce.getName()) && StringUtils.isNotEmpty(ce.getRelationNum())) {
								luruTespListY.add(ce);
							}else if (name.equals(ce.getName())) {
								luruTespListN.add(ce);
							}
						}

						List<CheckEightDTO> eightList = new ArrayList<>();
						// Linked groups get flag true, which renders "的" in the sentence. Unlinked
						// groups get false, which renders "，".
						if (!luruTespListY.isEmpty() || !fbTespListY.isEmpty()) {
							CheckEightDTO checkEightDTO = BranchCache.isZZBVersion() ? ztbd240122(luruTespListY, fbTespListY) : ztbd0628(luruTespListY, fbTespListY);
							checkEightDTO.setFlag(true);
							eightList.add(checkEightDTO);
						}
						if (!luruTespListN.isEmpty() || !fbTespListN.isEmpty()) {
							CheckEightDTO checkEightDTO = BranchCache.isZZBVersion() ? ztbd240122(luruTespListN, fbTespListN) : ztbd0628(luruTespListN, fbTespListN);
							checkEightDTO.setFlag(false);
							eightList.add(checkEightDTO);
						}

						for (CheckEightDTO checkEightDTO : eightList) {
							String flag0628 = checkEightDTO.getResult();
							// jb0628 counts BASIC_SAME results but is not read later in this
							// method.
							if(CommonConstants.BASIC_SAME.equals(flag0628)) jb0628++;
							if (!CommonConstants.DIFFERENT.equals(flag0628All)) {
								flag0628All=flag0628;
							}
							if (CommonConstants.ALL_SAME.equals(flag0628)) {
								num1++;
							} else if (CommonConstants.BASIC_SAME.equals(flag0628)) {
								num2++;
							} else {
								// Any result other than ALL_SAME or BASIC_SAME adds to the
								// under-reported totals and produces one sentence in each template
								// style, keyed by the holder's relation.
								cou1 += checkEightDTO.getCount();
								dou1 = dou1.add(checkEightDTO.getAmount());
								String unitText = CheckCompareEightUtils.getUnitText(CheckCompareEightEnum.JJ, checkEightDTO.getCount());
								String relation = CheckCompareEightUtils.formatRelation(cs.getRelation(), cs.getName());
								String count = String.valueOf(checkEightDTO.getCount());
								String amount = CheckCompareEightUtils.formatAmount(checkEightDTO.getAmount());
								String words = CheckCompareEightUtils.fortmatTemplate(
										templateLessReportForBD
										, new CheckReplaceDTO("${reportText}", "少报告")
										, new CheckReplaceDTO("${relation}", relation)
										, new CheckReplaceDTO("${count}", count)
										, new CheckReplaceDTO("${flag}", checkEightDTO.isFlag() ? "的" : "，")
										, new CheckReplaceDTO("${unit}", unitText)
										, new CheckReplaceDTO("${amount}", amount));
								String reportLessText = getReportLessText(checkEightDTO.getStockText());
								String wordsForSH = CheckCompareEightUtils.fortmatTemplate(
										templateLessReportForSH
										, new CheckReplaceDTO("${reportText}", "少报告")
										, new CheckReplaceDTO("${relation}", relation)
										, new CheckReplaceDTO("${count}", count)
										, new CheckReplaceDTO("${text}", reportLessText)
										, new CheckReplaceDTO("${flag}", checkEightDTO.isFlag() ? "的" : "，")
										, new CheckReplaceDTO("${unit}", unitText)
										, new CheckReplaceDTO("${amount}", amount));
								CheckCompareEightUtils.writeMap(hash1, hash1ForSH, cs.getRelation(), words, wordsForSH);
								CheckCompareEightUtils.cacheRelationName(zzbTempMap, cs.getRelation(), relation);
							}
						}

					}
				}
        	}

			// Second pass, for holders who have import rows but no entered row of the same name;
			// hash0 is still null for those names.
			Set<String> nameStr=new HashSet<>();
        	for (CheckImportStock cs : list2) {
                // The wording is "未报告" when the merged entered list is empty and "少报告" otherwise.
                String reportKey = list1.size()==0?"未报告":"少报告";
        		// nameStr keeps such a holder from being summarized again on their later import
        		// rows.
        		if (hash0.get(cs.getName())==null&&!nameStr.contains(cs.getName())) {
        			List<CheckImportStock> fbTespList1=new ArrayList<>();
        			String name = cs.getName();
        			for (CheckImportStock cc : list2) {
        				if (name.equals(cc.getName())) {
							fbTespList1.add(cc);
        				}
        			}
        			// With an empty entered list, every import row counts in full as unfound, so
        			// its whole market value is added.
        			CheckEightDTO checkEightDTO = BranchCache.isZZBVersion() ? ztbd240122(new ArrayList<>(), fbTespList1) : ztbd0628(new ArrayList<>(), fbTespList1);
					String flag0628 = checkEightDTO.getResult();
					if(CommonConstants.BASIC_SAME.equals(flag0628)) jb0628++;
					if (!CommonConstants.DIFFERENT.equals(flag0628All)) {
						flag0628All=flag0628;
					}
					// When nothing was entered, the totals and sentences go to the second bucket
					// (cou2/dou2, hash2); otherwise they join the less-reported bucket.
					if(list1.isEmpty()){
						cou2+=checkEightDTO.getCount();
						dou2=dou2.add(checkEightDTO.getAmount());
					}else {
						cou1+=checkEightDTO.getCount();
						dou1=dou1.add(checkEightDTO.getAmount());
					}
					String unitText = CheckCompareEightUtils.getUnitText(CheckCompareEightEnum.JJ, checkEightDTO.getCount());
					String relation = CheckCompareEightUtils.formatRelation(cs.getRelation(), cs.getName());
					String count = String.valueOf(checkEightDTO.getCount());
					String amount = CheckCompareEightUtils.formatAmount(checkEightDTO.getAmount());
					String words = CheckCompareEightUtils.fortmatTemplate(
							templateLessReportForBD
							, new CheckReplaceDTO("${reportText}", reportKey)
							, new CheckReplaceDTO("${relation}", relation)
							, new CheckReplaceDTO("${count}", count)
							, new CheckReplaceDTO("${flag}", "，")
							, new CheckReplaceDTO("${unit}", unitText)
							, new CheckReplaceDTO("${amount}", amount));
					String reportLessText = getReportLessText(checkEightDTO.getStockText());
					String wordsForSH = CheckCompareEightUtils.fortmatTemplate(
							templateLessReportForSH
							, new CheckReplaceDTO("${reportText}", reportKey)
							, new CheckReplaceDTO("${relation}", relation)
							, new CheckReplaceDTO("${count}", count)
							, new CheckReplaceDTO("${text}", reportLessText)
							, new CheckReplaceDTO("${flag}", "，")
							, new CheckReplaceDTO("${unit}", unitText)
							, new CheckReplaceDTO("${amount}", amount));
					if(list1.isEmpty()){
						CheckCompareEightUtils.writeMap(hash2, hash2ForSH, cs.getRelation(), words, wordsForSH);
					}else {
						CheckCompareEightUtils.writeMap(hash1, hash1ForSH, cs.getRelation(), words, wordsForSH);
					}
					nameStr.add(cs.getName());
					CheckCompareEightUtils.cacheRelationName(zzbTempMap, cs.getRelation(), relation);
        		}
			}

			// The same counters are rendered twice: once with the BD sentence maps for content,
			// and once with the SH maps for the TJ text.
			CheckResultDTO checkResultDTO = CheckCompareEightUtils.concatText(CheckCompareEightEnum.JJ, flag0628All, num1, num2, hash1, hash2, cou1, cou2, dou1, dou2);
			stockContent=checkResultDTO.getStockContent();
			stockResult=checkResultDTO.getStockResult();
			CheckResultDTO checkResultDTOForTJ = CheckCompareEightUtils.concatText(CheckCompareEightEnum.JJ, flag0628All, num1, num2, hash1ForSH, hash2ForSH, cou1, cou2, dou1, dou2);
			stockResultForTJ = checkResultDTOForTJ.getStockResult();
			// The ZZB variant also receives zzbTempMap, the relation names cached while the
			// sentences were written.
			if(BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)){
				CheckResultDTO checkResultDTOForZZB = CheckCompareEightUtils.concatTextForZZB(CheckCompareEightEnum.JJ, flag0628All, num1, num2, hash1ForSH, hash2ForSH, cou1, cou2, dou1, dou2, zzbTempMap);
				result.put("contentForZZB", checkResultDTOForZZB.getStockResult());
				result.put("amountForZZB", checkResultDTOForZZB.getStockAmount());
			}
		}else{
			// With no import rows there is nothing to under-report, so the result is ALL_SAME with
			// a fixed sentence.
			stockContent=CommonConstants.ALL_SAME;
			stockResult=CheckCompareEightEnum.JJ.getName()+"情况如实报告。";
			stockResultForTJ=CheckCompareEightEnum.JJ.getName()+"情况如实报告。";
		}
		
		// Replaces the last character, the trailing "；" of the last sentence, with "。". A text
		// that already ends in "。" stays the same.
		if (!"".equals(stockResult)) {
			stockResult = stockResult.substring(0, stockResult.length()-1)+"。";
		}
		if (!"".equals(stockResultForTJ)) {
			stockResultForTJ = stockResultForTJ.substring(0, stockResultForTJ.length()-1)+"。";
		}
	
		result.put("success", stockContent);
		result.put("content", stockResult);
		result.put("contentForTJ", stockResultForTJ);
		return result;
	}

	/**
	 * Scores one group of entered rows (lr) against imported rows (fk). Each import row is
	 * compared only with the entered row that has the same non-empty relation number. A positive
	 * difference (import minus entered) is counted, and an unfound row counts its full value.
	 * Example: imported 1000 against entered 800 adds 200 and count 1, while an unlinked imported
	 * 500 adds 500. The result is DIFFERENT when the total is above zero, otherwise ALL_SAME; this
	 * method never yields BASIC_SAME. Market values must be numeric strings for the BigDecimal
	 * constructor.
	 */
	private CheckEightDTO ztbd240122(List<CheckFundDto> lrList, List<CheckImportStock> fkList) {
		int count = 0;
		BigDecimal amount = BigDecimal.ZERO;
		String result = "";
		Set<String> stockTextSet = new TreeSet<>();//错漏报名称

		for (CheckImportStock fk : fkList) {
			String fkName = StringUtils.isEmpty(fk.getSimple()) ? "" : fk.getSimple();
			String fkCode = StringUtils.isEmpty(fk.getCode()) ? "" : fk.getCode();
			String fkNum = StringUtils.isEmpty(fk.getRelationNum()) ? "" : fk.getRelationNum();
			BigDecimal fkMV = new BigDecimal(fk.getMarketValue());
			boolean fkNOEx = true;//录入是否没有找到

			for (CheckFundDto lr : lrList) {//录入
				String lrNum = StringUtils.isEmpty(lr.getRelationNum()) ? "" : lr.getRelationNum();//录入
				// A non-system import row with an autoCompare mark stops the search, so fkNOEx
				// stays true and its full value is counted.
				if (StringUtils.isEmpty(fk.getIsSystem()) && StringUtils.isNotEmpty(fk.getAutoCompare())) break;//非系统项且有比对标记，按未找到处理
				// Taken together, the condition skips every entered row unless fkNum is non-empty
				// and equals lrNum.
				if ((StringUtils.isNotEmpty(fkNum) && !fkNum.equals(lrNum)) || (!StringUtils.isNotEmpty(fkNum) || !fkNum.equals(lrNum))) continue;//只比对关联编号相同的
				fkNOEx = false;
				BigDecimal lrMV = new BigDecimal(lr.getMarketValue());
				BigDecimal czBd = fkMV.subtract(lrMV);//导入-录入
				if (czBd.compareTo(BigDecimal.ZERO) > 0) {
					amount = amount.add(czBd);
					count++;
					// Entries are stored as "simple|code" in a TreeSet, so the missed-fund list is
					// sorted and free of duplicates.
					stockTextSet.add(fkName + "|" + fkCode);
				}
				break;
			}
			if(fkNOEx){//录入中没有找到
				amount = amount.add(fkMV);
				count++;
				stockTextSet.add(fkName + "|" + fkCode);
			}
		}

		if(amount.compareTo(BigDecimal.ZERO) > 0) result = CommonConstants.DIFFERENT;
		CheckEightDTO checkEightDTO = StringUtils.isNotEmpty(result) ? new CheckEightDTO(result, amount, count) : new CheckEightDTO(CommonConstants.ALL_SAME, amount, count);
		// split drops trailing empty parts. "abc|" gives one part, so the code becomes "", and an
		// entry with both parts empty yields no parts and is skipped.
		stockTextSet.forEach(e -> {
			String[] split = e.split("\\|");
			if (split.length > 1) {
				checkEightDTO.getStockText().add(new CheckEightValueDTO(split[0], split[1]));
			} else if (split.length > 0) {
				checkEightDTO.getStockText().add(new CheckEightValueDTO(split[0], ""));
			}
		});
		return checkEightDTO;
	}

	/**
	 * Same pairing rules as ztbd240122, with a tolerance. A difference above 0.1 is DIFFERENT and
	 * counted. A difference above zero but at most 0.1 raises jb, which makes the group BASIC_SAME
	 * when nothing is DIFFERENT. Example: imported 100.05 against entered 100 gives 0.05, which is
	 * basic same, while 100.2 gives DIFFERENT with amount 0.2. Any unfound import row forces
	 * DIFFERENT, so an empty lrList with at least one import row always returns DIFFERENT.
	 */
	private CheckEightDTO ztbd0628(List<CheckFundDto> lrList, List<CheckImportStock> fkList) {
		int jb = 0;
		int count = 0;
		BigDecimal amount = BigDecimal.ZERO;
		String result = "";
		Set<String> stockTextSet = new TreeSet<>();//错漏报名称

		for (CheckImportStock fk : fkList) {
			String name = StringUtils.isEmpty(fk.getName()) ? "" : fk.getName();
			String fkName = StringUtils.isEmpty(fk.getSimple()) ? "" : fk.getSimple();
			String fkCode = StringUtils.isEmpty(fk.getCode()) ? "" : fk.getCode();
			String fkNum = StringUtils.isEmpty(fk.getRelationNum()) ? "" : fk.getRelationNum();
			BigDecimal fkMV = new BigDecimal(fk.getMarketValue());
			boolean fkNOEx = true;//录入是否没有找到

			for (CheckFundDto lr : lrList) {//录入
				String lrName = StringUtils.isEmpty(lr.getFundName()) ? "" : lr.getFundName();
				String lrCode = StringUtils.isEmpty(lr.getFundCode()) ? "" : lr.getFundCode();
				String lrNum = StringUtils.isEmpty(lr.getRelationNum()) ? "" : lr.getRelationNum();//录入
				if (StringUtils.isEmpty(fk.getIsSystem()) && StringUtils.isNotEmpty(fk.getAutoCompare())){//非系统项且有比对标记，按未找到处理
					fkNOEx = true;
					break;
				}
				// After this line fkNum is either empty, or non-empty and equal to lrNum. The
				// else-if below skips the empty case, so only rows with equal relation numbers
				// reach the value comparison.
				if ((StringUtils.isNotEmpty(fkNum) && !fkNum.equals(lrNum))) continue;
				if (StringUtils.isNotEmpty(fkNum) && fkNum.equals(lrNum)){//比对出来
					fkNOEx = false;
				}else if (StringUtils.isEmpty(fkNum)||StringUtils.isEmpty(lrNum)) continue;

				BigDecimal lrMV = new BigDecimal(lr.getMarketValue());
				BigDecimal czBd = fkMV.subtract(lrMV);//导入-录入
				if (czBd.compareTo(BigDecimal.valueOf(0.1)) > 0){
					result = CommonConstants.DIFFERENT;
					amount = amount.add(czBd);
					count++;
					stockTextSet.add(fkName + "|" + fkCode);
				} else if (czBd.compareTo(BigDecimal.ZERO) > 0){
					jb++;
				}
				// Only the first entered row with the matching number is compared; the loop ends
				// after it.
				break;
			}
			if(fkNOEx){//录入中没有找到
				result = CommonConstants.DIFFERENT;
				amount = amount.add(fkMV);
				count++;
				stockTextSet.add(fkName + "|" + fkCode);
			}
		}

		CheckEightDTO checkEightDTO = StringUtils.isNotEmpty(result) ? new CheckEightDTO(result, amount, count) : (jb > 0 ? new CheckEightDTO(CommonConstants.BASIC_SAME, amount, count) : new CheckEightDTO(CommonConstants.ALL_SAME, amount, count));
		stockTextSet.forEach(e -> {
			String[] split = e.split("\\|");
			if (split.length > 1) {
				checkEightDTO.getStockText().add(new CheckEightValueDTO(split[0], split[1]));
			} else if (split.length > 0) {
				checkEightDTO.getStockText().add(new CheckEightValueDTO(split[0], ""));
			}
		});
		return checkEightDTO;
	}

	/**
	 * Builds the bracketed list that goes into ${text}. Each item ends with "、", and the last
	 * separator is cut before wrapping the list in full-width brackets. Example (non-ZZB): name A
	 * with code 1 gives "（A，代码1）". When no item has a name or code the result is "", so ${text}
	 * disappears.
	 */
	private String getReportLessText(List<CheckEightValueDTO> stockText) {
		StringBuffer sb = new StringBuffer();
		String template = "${stock}${text}${code}、";
		for (CheckEightValueDTO a : stockText) {
			String name = a.getName();
			String code = a.getCode();
			if (StringUtils.isNotEmpty(name)) {
				// Both kinds of round bracket become angle brackets, so a fund name cannot clash
				// with the enclosing "（…）".
				name = name.replace("(", "<").replace("（", "<").replace(")", ">").replace("）", ">");
			}
			if (StringUtils.isNotEmpty(code)) {
				code = code.replace("(", "<").replace("（", "<").replace(")", ">").replace("）", ">");
			}
			if (StringUtils.isEmpty(name) && StringUtils.isEmpty(code)) continue;
			String temp = template;
			// Under ZZB an item shows the name alone, or "代码"+code when there is no name. Other
			// versions show both, separated by "，" when both are present.
			if(BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)){
				if (StringUtils.isNotEmpty(name)) {
					temp = temp.replace("${stock}", name); 
					temp = temp.replace("${code}", "");
				} else {
					temp = temp.replace("${stock}", "");
					temp = temp.replace("${code}", "代码" + code);
				}
				temp = temp.replace("${text}", "");
			}else{
				if (StringUtils.isNotEmpty(name)) {
					temp = temp.replace("${stock}", name);//简称
				} else {
					temp = temp.replace("${stock}", "");
				}
				if (StringUtils.isNotEmpty(code)) {
					temp = temp.replace("${code}", "代码" + code);
				} else {
					temp = temp.replace("${code}", "");
				}
				if (StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(code)) {
					temp = temp.replace("${text}", "，");
				} else {
					temp = temp.replace("${text}", "");
				}
			}
			sb.append(temp);
		}
		return StringUtils.isEmpty(sb.toString()) ? "" : "（" + sb.substring(0, sb.length() - 1) + "）";
	}

	/**
	 * Collapses entered rows into one row per group and sums their market values as plain strings.
	 * Rows with a relation number group by that number. The others group by relation+name+fund
	 * code, or else relation+name+fund name, with the code key checked first. A row with neither
	 * code nor name gets its own UUID group and is never merged. The first row of each group is
	 * kept and changed in place, and later rows overwrite its name or code when theirs are
	 * non-empty. Example: two rows numbered "3" with "100" and "50" become one row with "150". The
	 * result comes back in hash order.
	 */
	private List<CheckFundDto> matchRepeatList1(List<CheckFundDto> list1) {
		Map<String, String> nameCache = new HashMap<>();
		Map<String, String> codeCache = new HashMap<>();
		Map<String, CheckFundDto> list1Cache = new HashMap<>();
		for (CheckFundDto a : list1) {
			if (StringUtils.isNotEmpty(a.getRelationNum())) {
				CheckFundDto stock = list1Cache.containsKey(a.getRelationNum()) ? list1Cache.get(a.getRelationNum()) : a;
				if (list1Cache.containsKey(a.getRelationNum())) {
					BigDecimal m = new BigDecimal(stock.getMarketValue());
					BigDecimal n = new BigDecimal(a.getMarketValue());
					stock.setMarketValue(m.add(n).toPlainString());
				}
				list1Cache.put(a.getRelationNum(), stock);
			} else {
				// A null part becomes "null" in the key, and a key is registered below only when
				// its field is non-empty, so empty fields never join unrelated rows.
				String namekey = a.getRelation() + a.getName() + a.getFundName();//基金简称
				String codekey = a.getRelation() + a.getName() + a.getFundCode();//基金代码
				String cacheId;
				if (codeCache.containsKey(codekey)) {
					cacheId = codeCache.get(codekey);
				} else if (nameCache.containsKey(namekey)) {
					cacheId = nameCache.get(namekey);
				} else {
					cacheId = UUID.randomUUID().toString();
					if (StringUtils.isNotEmpty(a.getFundName())) {
						nameCache.put(namekey, cacheId);
					}
					if (StringUtils.isNotEmpty(a.getFundCode())) {
						codeCache.put(codekey, cacheId);
					}
				}
				CheckFundDto stock = list1Cache.containsKey(cacheId) ? list1Cache.get(cacheId) : a;
				if (list1Cache.containsKey(cacheId)){
					BigDecimal m = new BigDecimal(stock.getMarketValue());
					BigDecimal n = new BigDecimal(a.getMarketValue());
					stock.setMarketValue(m.add(n).toPlainString());
					if (StringUtils.isNotEmpty(a.getFundName())) {
						stock.setFundName(a.getFundName());
					}
					if (StringUtils.isNotEmpty(a.getFundCode())) {
						stock.setFundCode(a.getFundCode());
					}
				}
				list1Cache.put(cacheId, stock);
			}
		}
		return new ArrayList<>(list1Cache.values());
	}

	/**
	 * Mirrors matchRepeatList1 for imported rows, using simple and code in place of the fund name
	 * and fund code. The same grouping, summing, in-place change and hash-order output apply.
	 */
	private List<CheckImportStock> matchRepeatList2(List<CheckImportStock> list2) {
		Map<String, String> nameCache = new HashMap<>();
		Map<String, String> codeCache = new HashMap<>();
		Map<String, CheckImportStock> list2Cache = new HashMap<>();
		for (CheckImportStock a : list2) {
			if (StringUtils.isNotEmpty(a.getRelationNum())) {
				CheckImportStock stock = list2Cache.containsKey(a.getRelationNum()) ? list2Cache.get(a.getRelationNum()) : a;
				if (list2Cache.containsKey(a.getRelationNum())) {
					BigDecimal m = new BigDecimal(stock.getMarketValue());
					BigDecimal n = new BigDecimal(a.getMarketValue());
					stock.setMarketValue(m.add(n).toPlainString());
				}
				list2Cache.put(a.getRelationNum(), stock);
			} else {
				String namekey = a.getRelation() + a.getName() + a.getSimple();
				String codekey = a.getRelation() + a.getName() + a.getCode();
				String cacheId;
				if (codeCache.containsKey(codekey)) {
					cacheId = codeCache.get(codekey);
				} else if (nameCache.containsKey(namekey)) {
					cacheId = nameCache.get(namekey);
				} else {
					cacheId = UUID.randomUUID().toString();
					if (StringUtils.isNotEmpty(a.getSimple())) {
						nameCache.put(namekey, cacheId);
					}
					if (StringUtils.isNotEmpty(a.getCode())) {
						codeCache.put(codekey, cacheId);
					}
				}
				CheckImportStock stock = list2Cache.containsKey(cacheId) ? list2Cache.get(cacheId) : a;
				if (list2Cache.containsKey(cacheId)){
					BigDecimal m = new BigDecimal(stock.getMarketValue());
					BigDecimal n = new BigDecimal(a.getMarketValue());
					stock.setMarketValue(m.add(n).toPlainString());
					if (StringUtils.isNotEmpty(a.getSimple())) {
						stock.setSimple(a.getSimple());
					}
					if (StringUtils.isNotEmpty(a.getCode())) {
						stock.setCode(a.getCode());
					}
				}
				list2Cache.put(cacheId, stock);
			}
		}
		return new ArrayList<>(list2Cache.values());
	}

	/**
	 * 录入基金列表排序
	 *
	 * @param list1 list1
	 */
	private void sortList1Before(List<CheckFundDto> list1) {
		// Sorts in place. A null list is ignored.
		if (list1 == null) {
			return;
		}
		// 按照关联编号、代码、简称排序
		list1.sort((o1, o2) -> {
			// Relation numbers are compared as strings only when both are non-null. A tie or a
			// null falls through to the rank: code is worth 2 and fund name is worth 1, and the
			// higher rank sorts first. Example: a row with code and name (3) sorts before a row
			// with only a name (1).
			if (o1.getRelationNum() != null && o2.getRelationNum() != null) {
				int a = o1.getRelationNum().compareTo(o2.getRelationNum());
				if (a != 0) {
					return a;
				}
			}
			int rank1 = 0;
			int rank2 = 0;
			// 有代码的优先，其次有简称的
			if (StringUtils.isNotEmpty(o1.getFundCode())) {
				rank1 += 2;
			}
			if (StringUtils.isNotEmpty(o2.getFundCode())) {
				rank2 += 2;
			}
			if (StringUtils.isNotEmpty(o1.getFundName())) {
				rank1 += 1;
			}
			if (StringUtils.isNotEmpty(o2.getFundName())) {
				rank2 += 1;
			}
			return rank2 - rank1;
		});
	}

	/**
	 * 导入基金列表排序
	 *
	 * @param list2 导入列表
	 */
	private void sortList2Before(List<CheckImportStock> list2) {
		// Same ordering as sortList1Before, using code and simple on imported rows.
		if (list2 == null) {
			return;
		}
		// 按照关联编号、代码、简称排序
		list2.sort((o1, o2) -> {
			if (o1.getRelationNum() != null && o2.getRelationNum() != null) {
				int a = o1.getRelationNum().compareTo(o2.getRelationNum());
				if (a != 0) {
					return a;
				}
			}
			int rank1 = 0;
			int rank2 = 0;
			// 有代码的优先，其次有简称的
			if (StringUtils.isNotEmpty(o1.getCode())) {
				rank1 += 2;
			}
			if (StringUtils.isNotEmpty(o2.getCode())) {
				rank2 += 2;
			}
			if (StringUtils.isNotEmpty(o1.getSimple())) {
				rank1 += 1;
			}
			if (StringUtils.isNotEmpty(o2.getSimple())) {
				rank2 += 1;
			}
			return rank2 - rank1;
		});
	}
}
