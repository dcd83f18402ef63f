/*
 * Builds report text that compares two sets of holdings per family relation and produces a result
 * flag plus a sentence. Callers first collect text fragments into maps keyed by relation code
 * through writeMap. concatText then combines map1 (described as 少报告) and map2 (described as 未报告)
 * with their counts and amounts. The code labels code "01" as 本人, "02"/"03" as 配偶 and any other
 * code as 共同生活子女. formatAmount renders amounts in 万, and getReportLessText turns a list of
 * holdings into a parenthesised name list.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightValueDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckReplaceDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CheckCompareEightForJiLinUtils {
	
	/**
	 * Appends words to any text already stored for the relation, using the stored value's string
	 * form; for example, "A；" plus "B；" becomes "A；B；".
	 */
	public static void writeMap(Map<String, Object> map, String relation, String words) {
		if (map.keySet().contains(relation)) {
			Object value = map.get(relation);
			map.put(relation, value + words);
		} else {
			map.put(relation, words);
		}
	}
	
	/**
	 * 获取单位文字
	 */
	public static String getUnitText(CheckCompareEightEnum bizType, int count1) {
		return bizType.getUnit(count1);
	}
	
	/**
	 * 格式化关系
	 */
	public static String formatRelation(String relation, String name) {
		// Relation "01" gets no name appended; every other relation gets the name after the text
		// from CheckVerifyUtils.
		return CheckVerifyUtils.getGtsh(relation) + CheckVerifyUtils.getRelation(relation)
				+ ("01".equals(relation) ? "" : name);
	}
	
	/**
	 * Replacements run in array order, each applied to the output of the previous one, and
	 * String.replace substitutes every literal occurrence; an empty array returns the template
	 * unchanged.
	 */
	public static String fortmatTemplate(String template, CheckReplaceDTO ...replaceArray){
		if(replaceArray.length==0){
			return template;
		}
		String temp = template;
		for(CheckReplaceDTO replacement:replaceArray){
			temp = temp.replace(replacement.getTarget(),replacement.getReplacement());
		}
		return temp;
	}
		
	public static CheckResultDTO concatText(CheckCompareEightEnum bizType, String flag0628All, int sameFlag1, int sameFlag2,
			Map<String, Object> map1, Map<String, Object> map2, int count1, int count2, BigDecimal amount1,
			BigDecimal amount2) {
		String stockContent;
		String stockResult = "";
		// With no differences on either side, sameFlag2 > 0 gives BASIC_SAME and 基本一致; otherwise
		// the result is ALL_SAME with 如实报告.
		if (map1.size() <= 0 && map2.size() <= 0) {
			if (sameFlag2 > 0) {
				stockContent = CommonConstants.BASIC_SAME;
				stockResult = bizType.getName() + "情况基本一致。";
			} else {
				if (sameFlag1 > 0) {
					stockContent = CommonConstants.ALL_SAME;
					stockResult = bizType.getName() + "情况如实报告。";
				} else {
					stockContent = CommonConstants.ALL_SAME;
					stockResult = bizType.getName() + "情况如实报告。";
				}
			}
		} else {
			// A non-null flag0628All replaces the DIFFERENT flag as the content value.
			if (flag0628All == null) {
				stockContent = CommonConstants.DIFFERENT;
			} else {
				stockContent = flag0628All;
			}
			// When both maps have entries, one 少报告 sentence covers both sides: it lists each
			// relation group present in either map once and states count1+count2 and the summed
			// amount, using getUnit(99).
			if (map1.size() > 0 && map2.size() > 0) {
				String str = "少报告";
				if (map2.get("01") != null) {
					str += "本人、";
				}
				if (map2.get("01") == null && map1.get("01") != null) {
					str += "本人、";
				}

				if (map2.get("02") != null || map2.get("03") != null) {
					str += "配偶、";
				}
				if (map2.get("02") == null && map2.get("03") == null && (map1.get("02") != null || map1.get("03") != null)) {
					str += "配偶、";
				}

				if ((map2.get("04") != null || map2.get("06") != null) && !str.contains("共同生活子女")) {
					str += "共同生活子女、";
				}
				if (map2.get("04") == null && map2.get("06") == null
						&& (map1.get("04") != null || map1.get("06") != null) && !str.contains("共同生活子女")) {
					str += "共同生活子女、";
				}

				if ((map2.get("05") != null || map2.get("07") != null) && !str.contains("共同生活子女")) {
					str += "共同生活子女、";
				}
				if (map2.get("05") == null && map2.get("07") == null
						&& (map1.get("05") != null || map1.get("07") != null) && !str.contains("共同生活子女")) {
					str += "共同生活子女、";
				}
				// The substring drops the trailing 、 left by the last appended group.
				stockResult += str.substring(0, str.length() - 1) + "持有" + (count1 + count2) + "只" + bizType.getName() + "，"
						+ bizType.getUnit(99) + formatAmount(amount1.add(amount2)) + "元。其中，";
				// Fragments are appended in a fixed order: 本人 from map1 then from map2, then 配偶
				// codes, then all remaining codes, each in the map's own iteration order.
				for (String st : map1.keySet()) {
					if ("01".equals(st)) {
						stockResult += map1.get(st);
					}
				}
				for (String st : map2.keySet()) {
					if ("01".equals(st)) {
						stockResult += map2.get(st);
					}
				}
				for (String st : map1.keySet()) {
					if (("02".equals(st) || "03".equals(st))) {
						stockResult += map1.get(st);
					}
				}
				for (String st : map2.keySet()) {
					if (("02".equals(st) || "03".equals(st))) {
						stockResult += map2.get(st);
					}
				}
				for (String st : map1.keySet()) {
					if (!"01".equals(st) && !"02".equals(st) && !"03".equals(st)) {
						stockResult += map1.get(st);
					}
				}
				for (String st : map2.keySet()) {
					if (!"01".equals(st) && !"02".equals(st) && !"03".equals(st)) {
						stockResult += map2.get(st);
					}
				}
			} else {
				// When exactly one side has entries, map1 yields a 少报告 sentence and map2 a 未报告
				// sentence.
				if (map1.size() > 0) {
					String str = "";
					String sr = "";
					for (String st : map1.keySet()) {
						if ("01".equals(st)) {
							str += CheckVerifyUtils.getRelation(st) + "、";
						} else if ("02".equals(st) || "03".equals(st)) {
							str += "配偶、";
						} else if ("04".equals(st) || "06".equals(st)) {
							// Codes "04"/"06" and all other non-本人, non-配偶 codes share the 共同生活子女
							// label, which is added only once.
							if (!str.contains("共同生活子女"))
								str += "共同生活子女、";
						} else {
							if (!str.contains("共同生活子女"))
								str += "共同生活子女、";
						}
						sr += map1.get(st);
					}
					String str0 = "少报告" + str.substring(0, str.length() - 1) + "持有" + count1 + "只" + bizType.getName();
					// The map1 amount is printed only when positive; otherwise the sentence ends
					// with "；" before the detail.
					if (amount1.compareTo(BigDecimal.ZERO) > 0) {
						str0 += "，" + bizType.getUnit(count1) + formatAmount(amount1) + "元。";
					} else {
						str0 += "；";
					}
					if (map1.size() >= 1) {
						// The last character of the joined fragments is assumed to be a separator
						// and is replaced by "。"; for example, "本人持有A；配偶持有B；" becomes
						// "其中，本人持有A；配偶持有B。".
						str0 += ("其中，" + sr.substring(0, sr.length() - 1) + "。");
					}
					stockResult += str0;
				}
				if (map2.size() > 0) {
					String str = "";
					String sr = "";
					for (String st : map2.keySet()) {
						if ("01".equals(st)) {
							if (!str.contains("本人")) {
								str += CheckVerifyUtils.getRelation(st) + "、";
							}
						} else if ("02".equals(st) || "03".equals(st)) {
							if (!str.contains("配偶")) {
								str += "配偶、";
							}
						} else if ("04".equals(st) || "06".equals(st)) {
							if (!str.contains("共同生活子女"))
								str += "共同生活子女、";
						} else {
							if (!str.contains("共同生活子女"))
								str += "共同生活子女、";
						}
						sr += map2.get(st);
					}

					// Unlike the map1 sentence, the map2 sentence always states the amount, even
					// when it is zero.
					String str0 = "未报告" + str.substring(0, str.length() - 1) + "持有" + count2 + "只" + bizType.getName()
							+ "，" + bizType.getUnit(count2) + formatAmount(amount2) + "元。";
					if (map2.size() >= 1) {
						str0 += ("其中，" + sr.substring(0, sr.length() - 1) + "。");
					}
					stockResult += str0;
				}
			}
		}
		return new CheckResultDTO(stockContent, stockResult);
	}
	
	/**
	 * 格式化金额
	 */
	public static String formatAmount(BigDecimal amount) {
		// Rounds half-up to two decimals, then strips trailing zeros; toPlainString avoids
		// exponent form. For example, 12.345 becomes "12.35万", 5.00 becomes "5万", and 100.00
		// becomes "100万" rather than "1E+2万".
		return amount.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万";
	}
	
	public static String getReportLessText(List<CheckEightValueDTO> stockText) {
		StringBuffer sb = new StringBuffer();
		String template = "${stock}、";
		for(CheckEightValueDTO stock:stockText){
			// Entries with neither name nor code are skipped; an entry with only a code still adds
			// an empty item followed by 、.
			if(StringUtils.isEmpty(stock.getName())&&StringUtils.isEmpty(stock.getCode())){
				continue;
			}
			String temp = template;
			if (StringUtils.isNotEmpty(stock.getName())) {
				temp = temp.replace("${stock}", stock.getName());
			} else {
				temp = temp.replace("${stock}", "");
			}
			sb.append(temp);
		}
		// Drops the final 、 and wraps the rest in full-width parentheses, so names A and B give
		// "（A、B）"; with nothing appended, the result is "".
		return StringUtils.isEmpty(sb.toString())?"":"（"+sb.substring(0, sb.length()-1)+"）";
	}
}
