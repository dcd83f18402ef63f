/*
 * Turns grouped statistics into Chinese report sentences, and holds fixed code tables and
 * number-formatting helpers for them. Callers pass either lists of rows with "column" (a code) and
 * "count" keys, or maps from code to count, and the code names come from the S_* tables or from
 * CodeData lists in a parameter map. Each sentence builder walks the codes in table order, sums
 * the matching counts and appends "name+count+unit，". replaceLast then swaps the final "，" for "；"
 * or "。", so sections can be concatenated. Numbers are formatted with BigDecimal, HALF_UP rounding
 * and stripTrailingZeros. The only mutable shared state is excludeCode, which getExcludeCode fills
 * lazily; sumHead builds table-header groups from the EhCache "sysCode" region.
 */
package com.telvirel.personalmatters.management.util;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.CodeData;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchConfigService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ConsDataHandler {

	/**
	 * Used only by handNumber to log values that fail to parse.
	 */
	private final static Logger logger = LoggerFactory.getLogger(ConsDataHandler.class);

	/**
	 * Filled from codeGroup.properties on the first getExcludeCode call while it is empty, and
	 * read by getVersion under the key "exclude_code"; getExcludeCode returns this same instance,
	 * so changes a caller makes to it are seen by every later caller.
	 */
	public static Map<String,String> excludeCode = new HashMap<String, String>();

	/**
	 * The order of this list is the order of the on-job phrases in
	 * getJobLevelUnitTypePoliticOnJobStat and generateCategoryStatContent; lookups compare the
	 * "code" value with each row's "column".
	 */
	public static final List<Map<String,String>> S_ONJOB = ImmutableList.<Map<String,String>>builder()
			.add(ImmutableMap.<String,String>builder().put("code","01").put("name", "现职").build())
			.add(ImmutableMap.<String,String>builder().put("code", "02").put("name", "退出现职尚未办理退休手续").build())
			.build();

	/**
	 * Output follows list order, not code order: 08, 09 and 10 are printed before 04. Used for
	 * years before 2022, and always by getEmployUnitTypeStatCm and the single-argument stat
	 * methods.
	 */
	public static final List<Map<String,String>> S_EMPLOYUNITTYPE = ImmutableList.<Map<String,String>>builder()
			.add(ImmutableMap.<String,String>builder().put("code","01").put("name", "党政机关").build())
			.add(ImmutableMap.<String,String>builder().put("code","02").put("name", "事业单位").build())
			.add(ImmutableMap.<String,String>builder().put("code","03").put("name", "国有企业").build())
			.add(ImmutableMap.<String,String>builder().put("code","08").put("name", "军队").build())
			.add(ImmutableMap.<String,String>builder().put("code","09").put("name", "学生").build())
			.add(ImmutableMap.<String,String>builder().put("code","10").put("name", "其他").build())
			.add(ImmutableMap.<String,String>builder().put("code","04").put("name", "私营企业").build())
			.add(ImmutableMap.<String,String>builder().put("code","07").put("name", "境外非政府组织境内代表机构").build())
			.add(ImmutableMap.<String,String>builder().put("code","12").put("name", "个体工商户").build())
			.add(ImmutableMap.<String,String>builder().put("code","13").put("name", "外商投资企业").build())
			.add(ImmutableMap.<String,String>builder().put("code","14").put("name", "境内从事生产经营活动的外国（地区）企业").build())
			.add(ImmutableMap.<String,String>builder().put("code","15").put("name", "外国（地区）企业常驻境内代表机构").build())
			.build();

	/**
	 * Chosen when year >= 2022. Codes 07 and 13–15 are absent and 16–19 are added; codes 10 and 19
	 * carry the same name, so both appear as separate "其他" phrases in the output.
	 */
	public static final List<Map<String,String>> S_EMPLOYUNITTYPE_2022 = ImmutableList.<Map<String,String>>builder()
			.add(ImmutableMap.<String,String>builder().put("code","01").put("name", "党政机关").build())
			.add(ImmutableMap.<String,String>builder().put("code","02").put("name", "事业单位").build())
			.add(ImmutableMap.<String,String>builder().put("code","03").put("name", "国有企业").build())
			.add(ImmutableMap.<String,String>builder().put("code","08").put("name", "军队").build())
			.add(ImmutableMap.<String,String>builder().put("code","09").put("name", "学生").build())
			.add(ImmutableMap.<String,String>builder().put("code","10").put("name", "其他").build())
			.add(ImmutableMap.<String,String>builder().put("code","12").put("name", "个体工商户").build())
			.add(ImmutableMap.<String,String>builder().put("code","04").put("name", "私营企业").build())
			.add(ImmutableMap.<String,String>builder().put("code","16").put("name", "外资企业").build())
			.add(ImmutableMap.<String,String>builder().put("code","17").put("name", "国（境）外机构、组织、企业").build())
			.add(ImmutableMap.<String,String>builder().put("code","18").put("name", "国（境）外机构、组织、企业驻境内代表机构").build())
			.add(ImmutableMap.<String,String>builder().put("code","19").put("name", "其他").build())
			.build();

	/**
	 * Codes summed into the "tzn" total by getEmployUnitTypeStatCm. The double-brace initializer
	 * creates an anonymous ArrayList subclass, and final only fixes the reference, not the
	 * contents.
	 */
	public static final List<String> S_EMPLOYUNITTYPE_TZN = new ArrayList<String>(){{
		add("01");add("02");add("03");add("08");
	}};

	/**
	 * Codes summed into "tzw" by getEmployUnitTypeStatCm; codes 09 and 10 are in neither this list
	 * nor S_EMPLOYUNITTYPE_TZN, so they count toward neither total.
	 */
	public static final List<String> S_EMPLOYUNITTYPE_TZW = new ArrayList<String>(){{
		add("04");add("07");add("12");add("13");add("14");add("15");
	}};

	/**
	 * House-nature codes 01–07. Their order fixes the phrase order in getHouseNatStat and
	 * generateHouseStatContentOnNature, whatever order the input arrives in.
	 */
	public static final List<Map<String,String>> S_HOUSENAT = ImmutableList.<Map<String,String>>builder()
			.add(ImmutableMap.<String,String>builder().put("code","01").put("name", "商品房").build())
			.add(ImmutableMap.<String,String>builder().put("code","02").put("name", "福利房").build())
			.add(ImmutableMap.<String,String>builder().put("code","03").put("name", "经济适用房").build())
			.add(ImmutableMap.<String,String>builder().put("code","04").put("name", "限价房").build())
			.add(ImmutableMap.<String,String>builder().put("code","05").put("name", "自建房").build())
			.add(ImmutableMap.<String,String>builder().put("code","06").put("name", "车库、车位、储藏间").build())
			.add(ImmutableMap.<String,String>builder().put("code","07").put("name", "其他房产性质和功能类型").build())
			.build();

	/**
	 * Entry 09 is placed before 08, so the list order differs from the code order.
	 */
	public static final List<Map<String,String>> S_ABROADRSN = ImmutableList.<Map<String,String>>builder()
            .add(ImmutableMap.<String,String>builder().put("code","01").put("name", "探亲").build())
			.add(ImmutableMap.<String,String>builder().put("code","02").put("name", "访友").build())
			.add(ImmutableMap.<String,String>builder().put("code","03").put("name", "学术交流").build())
			.add(ImmutableMap.<String,String>builder().put("code","04").put("name", "就医").build())
			.add(ImmutableMap.<String,String>builder().put("code","05").put("name", "旅游").build())
			.add(ImmutableMap.<String,String>builder().put("code","06").put("name", "继承").build())
			.add(ImmutableMap.<String,String>builder().put("code","07").put("name", "接受和处理财产").build())
			.add(ImmutableMap.<String,String>builder().put("code","09").put("name", "继承、接受和处理财产").build())
			.add(ImmutableMap.<String,String>builder().put("code","08").put("name", "其他").build())
			.build();

	/**
	 * Group keys that match the sysCode cache groups and the category map keys;
	 * generateCategoryStatContent reads the unit-type map through UNITTYPE, while the other places
	 * write the same strings as literals.
	 */
	private static final String JOBLEVEL = "jobLevel";

	private static final String UNITTYPE = "unitType";

	private static final String ONJOB = "onJob";

	private static final String ZB09A = "ZB09A";

	private static final String BIAOQIAN = "Biaoqian";

	/**
	 * 生成福利房持有人数统计信息
	 *
	 * @param welfareHouseOwnerCount  有多处福利房的人数
	 * @param welfareHouseStatData    按福利房进行分组统计信息，样例，{"4":1,"3":2,"2":1} （人数：4处福利房；人数：3处福利房；人数：2处福利房）
	 * @return
	 */
	public static String generateWelfareStatContent(int welfareHouseOwnerCount, Map<String, Integer> welfareHouseStatData) {
		// A zero owner count returns "", so the caller's paragraph gets no welfare-house clause at
		// all.
		if (welfareHouseOwnerCount == 0) {
			return "";
		}

		StringBuilder resultContent = new StringBuilder();
		resultContent.append("其中，").append(welfareHouseOwnerCount).append("人有多处福利房（");
		// Keys are sorted as strings, ascending, so "10" sorts before "2". With owner count 4 and
		// {"4":1,"3":2,"2":1}, the result is "其中，4人有多处福利房（1人有2处，2人有3处，1人有4处）。".
		List<String> countList = welfareHouseStatData.keySet().stream().collect(Collectors.toList());
		countList.sort(new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}
		});
		for (String count : countList) {
			resultContent.append(welfareHouseStatData.get(count)).append("人有").append(count).append("处，");
		}
		// replaceLast drops the trailing "，" left by the loop and closes the bracket and the
		// sentence.
		return replaceLast(resultContent.toString(), "）。");
	}

	/**
	 * Chooses the wording and unit suffix used by getText and getTextCm. getText handles only the
	 * first five constants and returns "" for CM_AVG_MONEY and CM_MONEY_B; getTextCm handles all
	 * seven.
	 */
	public enum TextTypeEnum {
		MONEY_VALUE,
		HOUSE_VALUE,
		HOUSE_VALUE_INT,
		VALUE,
		RATE,
		CM_AVG_MONEY,
		CM_MONEY_B;

	}

	/**
	 * The sign of input, found through compareDouble, chooses the decrease, increase or flat
	 * wording, and the magnitude is printed as an absolute value. The if blocks are independent,
	 * but a single enum value matches at most one of them, so a null textType yields "". A null
	 * input fails when it is unboxed for compareDouble.
	 */
	@Deprecated
	public synchronized static String getText(Double input, TextTypeEnum textType) {
		StringBuffer text = new StringBuffer();
		int in = compareDouble(input, 0d);
		if (TextTypeEnum.VALUE.equals(textType)) {
			if (0 > in) {
				// intValue truncates toward zero: -2.7 prints "比上年度减少2人", and 0.4 compares above
				// zero yet prints "比上年度增加0人".
				text.append("比上年度减少").append(BigDecimal.valueOf(input).abs().intValue()).append("人");
			} else if (0 < in) {
				text.append("比上年度增加").append(BigDecimal.valueOf(input).abs().intValue()).append("人");
			} else {
				text.append("与上年度持平");
			}
		}
		if (TextTypeEnum.HOUSE_VALUE.equals(textType)) {
			if (0 > in) {
				// Rounds to two places HALF_UP and then strips zeros: 1.005 becomes "1.01"
				// (valueOf keeps the decimal text of the double) and 2.50 becomes "2.5".
				text.append("比上年度减少").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("处");
			} else if (0 < in) {
				text.append("比上年度增加").append(BigDecimal.valueOf(input).abs().setScale(2,RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("处");
			} else {
				text.append("与上年度持平");
			}
		}

		if (TextTypeEnum.HOUSE_VALUE_INT.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(BigDecimal.valueOf(input).abs().intValue()).append("处");
			} else if (0 < in) {
				text.append("比上年度增加").append(BigDecimal.valueOf(input).abs().intValue()).append("处");
			} else {
				text.append("与上年度持平");
			}
		}

		if (TextTypeEnum.MONEY_VALUE.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("万元");
			} else if (0 < in) {
				text.append("比上年度增加").append(BigDecimal.valueOf(input).abs().setScale(2,RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("万元");
			} else {
				text.append("与上年度持平");
			}
		}
		if (TextTypeEnum.RATE.equals(textType)) {
			if (0 > in) {
				text.append("占比降低").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("%");
			} else if (0 < in) {
				text.append("占比增长").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("%");
			} else {
				text.append("占比持平");
			}
		}
		return text.toString();
	}

	/**
	 * Same rules as the Double overload, but the sign comes from compareTo, so 0.00 and 0 both
	 * take the flat branch whatever their scale. The input must be non-null.
	 */
	public synchronized static String getText(BigDecimal input, TextTypeEnum textType) {
		StringBuffer text = new StringBuffer();
		int in = input.compareTo(BigDecimal.ZERO);
		if (TextTypeEnum.VALUE.equals(textType)) {
			if (0 > in) {
				// Truncated with intValue, so a fractional people count such as 3.9 prints as 3.
				text.append("比上年度减少").append(input.abs().intValue()).append("人");
			} else if (0 < in) {
				text.append("比上年度增加").append(input.abs().intValue()).append("人");
			} else {
				text.append("与上年度持平");
			}
		}
		if (TextTypeEnum.HOUSE_VALUE.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("处");
			} else if (0 < in) {
				text.append("比上年度增加").append(input.abs().setScale(2,RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("处");
			} else {
				text.append("与上年度持平");
			}
		}

		if (TextTypeEnum.HOUSE_VALUE_INT.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(input.abs().intValue()).append("处");
			} else if (0 < in) {
				text.append("比上年度增加").append(input.abs().intValue()).append("处");
			} else {
				text.append("与上年度持平");
			}
		}

		// No unit conversion happens here: the value is assumed to be in 万元 already, and is
		// rounded and suffixed. For example, -1.234 gives "比上年度减少1.23万元".
		if (TextTypeEnum.MONEY_VALUE.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("万元");
			} else if (0 < in) {
				text.append("比上年度增加").append(input.abs().setScale(2,RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("万元");
			} else {
				text.append("与上年度持平");
			}
		}
		// input is a difference in percentage points; 12.345 gives "占比增长12.35%".
		if (TextTypeEnum.RATE.equals(textType)) {
			if (0 > in) {
				text.append("占比降低").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("%");
			} else if (0 < in) {
				text.append("占比增长").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("%");
			} else {
				text.append("占比持平");
			}
		}
		return text.toString();
	}

	public enum IncomeTypeEnum {
		SALARY,
		INCOME;

		/**
		 * A static lookup rather than an instance method; any argument other than the two
		 * constants, including null, returns null.
		 */
		public static String getType(IncomeTypeEnum t) {
			if (SALARY.equals(t)) {
				return "收入";
			}
			if (INCOME.equals(t)) {
				return "劳务所得";
			}
			return null;
		}
	}

	public enum OverseasMoneyTypeEnum {
		DEPOSIT,
		INVEST;

		/**
		 * Same pattern as IncomeTypeEnum.getType: only DEPOSIT and INVEST map to text, and null
		 * gives null.
		 */
		public static String getType(OverseasMoneyTypeEnum t) {
			if (DEPOSIT.equals(t)) {
				return "存款";
			}
			if (INVEST.equals(t)) {
				return "投资";
			}
			return null;
		}
	}

	/**
	 * Removes exactly one final character, whatever it is, and appends the replacement. "A1人，"
	 * with "；" gives "A1人；". A blank or whitespace-only source returns "", which lets empty
	 * sections vanish when sections are concatenated. All synchronized static methods here share
	 * the class lock.
	 */
	public synchronized static String replaceLast(String source, String replace) {
		if (StringUtils.isBlank(source)) {
			return "";
		}
		// A blank replacement turns the call into a plain removal of the last character.
		if (StringUtils.isBlank(replace)) {
			replace = "";
		}
		return source.substring(0, source.length() - 1) + replace;
	}

	/**
	 * Only trims the last character; getCodePackage uses it to drop the trailing "；" before it
	 * closes the bracket.
	 */
	public synchronized static String replaceLast(String source) {
		return replaceLast(source,null);
	}

	/**
	 * Both strings are parsed with Integer.valueOf, so non-integer text such as "1.5" throws
	 * NumberFormatException before any division.
	 */
	public synchronized static String getProportionRemoveZero(String numerator, String denominator) {
		return getProportionRemoveZero(Integer.valueOf(numerator),Integer.valueOf(denominator));
	}

	/**
	 * Two decimals, HALF_UP, zeros stripped: 1/3 gives "0.33" and 6/3 gives "2".
	 */
	public synchronized static String getProportionRemoveZero(Integer numerator, Integer denominator) {
		BigDecimal n = new BigDecimal(numerator);
		// A null or zero denominator becomes 1, so the result is the numerator itself: 7 over 0
		// gives "7".
		denominator = null == denominator || denominator.equals(0) ? 1 : denominator;
		BigDecimal d = new BigDecimal(denominator);
		return n.divide(d,2,RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	/**
	 * BigDecimal numerator, with the same zero-denominator rule; 2.5 over 2 gives "1.25".
	 */
	public synchronized static String getProportionRemoveZero(BigDecimal numerator,Integer denominator) {
		denominator = null == denominator || denominator.equals(0) ? 1 : denominator;
		BigDecimal d = new BigDecimal(denominator);
		return numerator.divide(d,2,RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	/**
	 * Divides at four decimals and then multiplies by 100, giving a percentage with up to two
	 * decimals. 1/3 gives 0.3333×100 = "33.33", 1/2 gives "50", and 3/0 gives "300" because of the
	 * fallback denominator.
	 */
	public static String getProportion100RemoveZero(Integer numerator, Integer denominator) {
		BigDecimal n = new BigDecimal(numerator);
		denominator = null == denominator || denominator.equals(0) ? 1 : denominator;
		BigDecimal d = new BigDecimal(denominator);
		return n.divide(d,4,RoundingMode.HALF_UP).multiply(new BigDecimal(100))
				.stripTrailingZeros().toPlainString();
	}

	public static String getProportion100RemoveZero(String numerator, String denominator) {
		BigDecimal n = new BigDecimal(numerator);
		// Zero is detected by numeric value, so "0", "0.00" and "-0" all fall back to "1".
		denominator = null == denominator || new BigDecimal(denominator).doubleValue() == 0 ? "1" : denominator;
		BigDecimal d = new BigDecimal(denominator);
		return n.divide(d,4,RoundingMode.HALF_UP).multiply(new BigDecimal(100))
				.stripTrailingZeros().toPlainString();
	}

	public static String getProportion100RemoveZero(BigDecimal numerator, Integer denominator) {
		denominator = null == denominator || denominator.equals(0) ? 1 : denominator;
		BigDecimal d = new BigDecimal(denominator);
		return numerator.divide(d,4,RoundingMode.HALF_UP).multiply(new BigDecimal(100))
				.stripTrailingZeros().toPlainString();
	}
	/**
	 * A null numerator is treated as 0, so the result is "0"; compareTo treats 0.000 as zero for
	 * the denominator.
	 */
	public static String getProportion100RemoveZero(BigDecimal numerator, BigDecimal denominator) {

		if(numerator == null) {
			numerator = new BigDecimal(0);
		}
		denominator = denominator == null || denominator.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : denominator;
		return numerator.divide(denominator,4,RoundingMode.HALF_UP).multiply(new BigDecimal(100))
				.stripTrailingZeros().toPlainString();
	}

	/**
	 * Divides by 10000 to two decimals, HALF_UP: 123456 gives "12.35", and null gives "0".
	 */
	public static String convertYiRemoveZero(BigDecimal numerator){

		if(numerator == null) {
			numerator = new BigDecimal(0);
		}
		BigDecimal d = BigDecimal.valueOf(10000);
		return numerator.divide(d,2,RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	/**
	 * The text is parsed as a BigDecimal; malformed text throws NumberFormatException.
	 */
	public static String convertYiRemoveZero(String numerator){

		BigDecimal numerator0 = new BigDecimal(numerator);
		return convertYiRemoveZero(numerator0);
	}

	/**
	 * Divides by 10000 to four decimals: 12345 gives "1.2345" and 5 gives "0.0005". Only this
	 * String overload maps null to "0".
	 */
	public static String convertWRemoveZero(String num){

		if(num == null) {
			return "0";
		}
		return convertWRemoveZero(new BigDecimal(num));
	}

	/**
	 * Unlike the String overload, a null argument here is not checked.
	 */
	public static String convertWRemoveZero(BigDecimal num){

		BigDecimal wDecimal = BigDecimal.valueOf(10000);
		return num.divide(wDecimal,4,RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	/**
	 * Goes through the String overload, so 25000 gives "2.5".
	 */
	public static String convertWRemoveZero(int num){

		return convertWRemoveZero(String.valueOf(num));
	}

	/**
	 * Rounds to two decimals, HALF_UP, without scaling: "3.456" gives "3.46", "2.50" gives "2.5",
	 * and null gives "0".
	 */
	public static String convertRemoveZero(String num){

		if(num == null) {
			return "0";
		}
		return convertRemoveZero(new BigDecimal(num));
	}

	/**
	 * A null BigDecimal is not checked here; only the String overload maps null.
	 */
	public static String convertRemoveZero(BigDecimal num){
		return num.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	/**
	 * Formats through the String overload, so any int prints without decimals, for example 7 gives
	 * "7".
	 */
	public static String convertRemoveZero(int num){

		return convertRemoveZero(String.valueOf(num));
	}

	/**
	 * Both operands are parsed by sub; "5.5" minus "2.25" gives "3.25", and "3" minus "1.00" gives
	 * "2".
	 */
	public static String getDifferenceRemoveZero(String minuend, String subtractor) {
		BigDecimal difference = ConsDataHandler.sub(minuend , subtractor);
		return difference.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	/**
	 * The int subtraction happens first and wraps on overflow; setScale cannot change an integer,
	 * so 5 - 8 returns -3.0. ROUND_HALF_UP is the legacy constant for RoundingMode.HALF_UP.
	 */
	public synchronized static double getDifference(int minuend, int subtractor) {
		int difference = minuend - subtractor;
		return new BigDecimal(difference).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

	}

	/**
	 * A zero count is replaced by 1, so the total itself is returned. valueOf keeps the double's
	 * decimal text: 10.0 over 3 gives "3.33".
	 */
	public static String getAvgRemoveZero(int count, double total) {
		if (count == 0) count = 1;
		return  java.math.BigDecimal.valueOf(total).divide(new java.math.BigDecimal(count),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
	}

	/**
	 * The result keeps scale 2 and is not stripped: 10 over 4 gives 2.50. A zero count returns the
	 * total rounded to two places.
	 */
	public synchronized static BigDecimal getAvg(int count, BigDecimal total) {
		if (count == 0) {
			count = 1;
		}
		return total.divide(new java.math.BigDecimal(count),2,BigDecimal.ROUND_HALF_UP);
	}
	/**
	 * Same as getAvg, with a caller-chosen scale; 10 over 3 at scale 4 gives 3.3333.
	 */
	public synchronized static BigDecimal getAvg(int count, BigDecimal total,int scale) {
		if (count == 0) {
			count = 1;
		}
		return total.divide(new java.math.BigDecimal(count),scale,BigDecimal.ROUND_HALF_UP);
	}

	public synchronized static  BigDecimal add(BigDecimal v1, BigDecimal v2) {
		return v1.add(v2);
	}

	/**
	 * Parses both strings exactly, with no rounding; the result keeps the larger input scale, so
	 * "1.10" - "1" gives 0.10.
	 */
	public synchronized static BigDecimal sub(String d1, String d2) {
		java.math.BigDecimal bd1 = new java.math.BigDecimal(d1);
		java.math.BigDecimal bd2 = new java.math.BigDecimal(d2);
		return bd1.subtract(bd2);
	}

	public synchronized static BigDecimal sub(BigDecimal d1, BigDecimal d2) {
		return d1.subtract(d2);
	}


	/**
	 * Compares through BigDecimal.valueOf, which uses the double's shortest decimal text. The
	 * result is -1, 0 or 1. NaN or an infinite value throws NumberFormatException.
	 */
	public synchronized static int compareDouble(double d1, double d2) {
		java.math.BigDecimal data1 = BigDecimal.valueOf(d1);
		java.math.BigDecimal data2 = BigDecimal.valueOf(d2);
		return data1.compareTo(data2);
	}

	/**
	 * Converts through the value's text, so it accepts Integer, Long or numeric strings. null
	 * becomes "null", and "3.0" cannot be parsed; both throw NumberFormatException.
	 */
	public synchronized static int objToInt(Object obj) {
	   return Integer.parseInt(String.valueOf(obj));
	}

	/**
	 * currentYearParam supplies CodeData lists under "a0501bList", "jobLevelList", "unitTypeList",
	 * "versionList" and "biaoQianList", plus an optional "version". Each groupBy list holds rows
	 * with "column" and "count". For each section, codes are taken in list order and the counts of
	 * rows whose column equals the code are summed. "name+count人，" is appended when the count is
	 * above zero, or when it is zero and includeZero is set. The sections are joined in this
	 * order: posting unit, job level, unit type, politics, version, on-job, label.
	 */
	public static String getJobLevelUnitTypePoliticOnJobStat(Map<String, Object> currentYearParam,
															 List<Map<String, Object>> groupByA0501B,
															 List<Map<String, Object>> groupByJobLevel,
															 List<Map<String, Object>> groupByUnitType,
															 List<Map<String, Object>> groupByVersion,
															 List<Map<String, Object>> groupByPolitic,
															 List<Map<String, Object>> groupByOnJob,
															 List<Map<String, Object>> groupByBiaoQian,
															 Boolean includeZero) {

		// Unchecked casts. A missing key gives null and skips that section, but groupByPolitic and
		// groupByOnJob are iterated with no null check, so they must be non-null.
		List<CodeData> a501BList = (List<CodeData>) currentYearParam.get("a0501bList");
		List<CodeData> jobLevelList = (List<CodeData>) currentYearParam.get("jobLevelList");
		List<CodeData> unitTypeList = (List<CodeData>) currentYearParam.get("unitTypeList");
		List<CodeData> versionList = (List<CodeData>) currentYearParam.get("versionList");
		List<CodeData> biaoQianList = (List<CodeData>) currentYearParam.get("biaoQianList");

		//任职机关
		StringBuilder t_a501bStr = new StringBuilder();
		if (null != a501BList && null != groupByA0501B) {
			// The lambda body runs once for each entry in this list, so it works as a filter
			// (skipping code 6250) only while the list holds exactly one code.
			List<String> ignoreA501Bs = Lists.newArrayList("6250");
				a501BList.forEach(t_a501b -> {
					ignoreA501Bs.forEach(ignoreA501B -> {
						// The column must equal the code string exactly; a numeric column value
						// never matches.
						if (!ignoreA501B.equals(t_a501b.getCode())) {
							int t_count1 = 0;
							for (Map<String, Object> t_data1 : groupByA0501B) {
								if (t_a501b.getCode().equals(t_data1.get("column"))) {
									t_count1 += objToInt(t_data1.get("count"));
								}
							}
							// && binds tighter than ||, so this reads count > 0 || (count == 0 &&
							// includeZero).
							if (t_count1 > 0 || t_count1 == 0 && includeZero) {
								t_a501bStr.append(t_a501b.getName()).append(t_count1).append("人，");
							}
						}
					});
				});

		}

		StringBuilder t_jobLevelStr = new StringBuilder();
		// Only jobLevelList is null-checked, so groupByJobLevel must be non-null whenever the
		// job-level list is present.
		if (null != jobLevelList) {
			// Code 0141 is left out of the job-level sentence, as in generateCategoryStatContent.
			List<String> ignoreJobLevels = Lists.newArrayList("0141");
				jobLevelList.forEach(t_jobLevel -> {
					ignoreJobLevels.forEach(ignoreJobLevel -> {
						if (!ignoreJobLevel.equals(t_jobLevel.getCode())) {

							int t_count1 = 0;
							for (Map<String, Object> t_data1 : groupByJobLevel) {
								if (t_jobLevel.getCode().equals(t_data1.get("column"))) {
									t_count1 += objToInt(t_data1.get("count"));
								}
							}
							if (t_count1 > 0 || t_count1 == 0 && includeZero) {
								t_jobLevelStr.append(t_jobLevel.getName()).append(t_count1).append("人，");
							}
						}
					});
				});

		}
		// Only versions 01, 02 and 04 produce a version section; any other value, including a
		// missing one, leaves it empty.
		List<String> specialVersionList = Lists.newArrayList("01","02","04");
		String version = null;
		if(currentYearParam.get("version") != null){
			version = currentYearParam.get("version").toString();
		}
		//单位性质
		StringBuilder t_unitTypeStr = new StringBuilder();

		if (null != unitTypeList && null != groupByUnitType){
			// The only ignored code is the empty string, so no real code is skipped; the single
			// entry just makes the body run once per code.
			List<String> ignoreUnittTypes = Lists.newArrayList("");

			unitTypeList.forEach(t_unitType -> ignoreUnittTypes.forEach(ignoreUnittType -> {

				if(!ignoreUnittType.equals(t_unitType.getCode())){

					int t_count1 = 0;

					for (Map<String, Object> t_data1 : groupByUnitType) {

						if (t_unitType.getCode().equals(t_data1.get("column"))) {
							t_count1 += objToInt(t_data1.get("count"));
						}
					}
					if (t_count1 > 0 || t_count1 == 0 && includeZero) {
						t_unitTypeStr.append(t_unitType.getName()).append(t_count1).append("人，");
					}
				}
			}));

		}

		StringBuilder t_versionStr = new StringBuilder();

		if (null != groupByVersion && null != versionList && specialVersionList.contains(version)){

			// For version 01, each version code is expanded through VersionUtils.getSubVersion,
			// and rows count when their column text occurs as a substring of that result. Matching
			// is by containment, not equality, and a null column is tested as the text "null".
			if("01".equals(version)){

				versionList.forEach(t_version -> {

					int t_count1 = 0;

					String subVersion = VersionUtils.getSubVersion(t_version.getCode());

					// A null sub-version leaves the count at 0, which is still printed when
					// includeZero is set.
					if(subVersion != null){
						for (Map<String, Object> t_data1 : groupByVersion) {

							if (subVersion.indexOf(t_data1.get("column")+"") > -1) {
								t_count1 += objToInt(t_data1.get("count"));
							}
						}
					}

					if (t_count1 > 0 || t_count1 == 0 && includeZero) {
						t_versionStr.append(t_version.getName()).append(t_count1).append("人，");
					}
				});
			}else{
				// For versions 02 and 04, matching is by exact code equality, as in the other
				// sections.
				versionList.forEach(t_version -> {
					int t_count1 = 0;
					for (Map<String, Object> t_data1 : groupByVersion) {

						if (t_version.getCode().equals(t_data1.get("column"))) {
							t_count1 += objToInt(t_data1.get("count"));
						}
					}
					if (t_count1 > 0 || t_count1 == 0 && includeZero) {
						t_versionStr.append(t_version.getName()).append(t_count1).append("人，");
					}
				});
			}
		}

		//政治面貌
		StringBuilder t_politicStr = new StringBuilder();
		int t_partyCount = 0;
		int t_otherPartyCount = 0;
		// Columns 01 and 02 are merged into the party-member total, and every other column, null
		// included, goes to the other group. Rows 01:5, 02:1, 13:3 give "中共党员6人，非中共党员3人，".
		for (Map<String, Object> t_data : groupByPolitic) {
			if ("01".equals(t_data.get("column")) || "02".equals(t_data.get("column"))) {
				t_partyCount += objToInt(t_data.get("count"));
			} else {
				t_otherPartyCount += objToInt(t_data.get("count"));
			}
		}
		if (t_partyCount > 0 || t_partyCount == 0 && includeZero) {
			t_politicStr.append("中共党员").append(t_partyCount).append("人，");
		}
		if (t_otherPartyCount > 0 || t_otherPartyCount == 0 && includeZero) {
			t_politicStr.append("非中共党员").append(t_otherPartyCount).append("人，");
		}
		//是否现职
		StringBuilder t_onJobStr = new StringBuilder();
		// On-job names come from the fixed S_ONJOB table, not from currentYearParam.
		for (Map<String, String> t_onJob : S_ONJOB) {
			int t_count = 0;
			for (Map<String, Object> t_data : groupByOnJob) {
				if (t_onJob.get("code").equals(t_data.get("column"))) {
					t_count += objToInt(t_data.get("count"));
				}
			}
			if (t_count > 0 || t_count == 0 && includeZero) {
				t_onJobStr.append(t_onJob.get("name")).append(t_count).append("人，");
			}
		}

		StringBuilder t_biaoQianStr = new StringBuilder();
		// groupByBiaoQian is iterated without a check, so it must be non-null when biaoQianList is
		// present.
		if(null != biaoQianList){
			biaoQianList.forEach(t_biaoQian -> {
				int t_count1 = 0;
				for (Map<String, Object> t_data1 : groupByBiaoQian) {
					if (t_biaoQian.getCode().equals(t_data1.get("column"))) {
						t_count1 += objToInt(t_data1.get("count"));
					}
				}
				if (t_count1 > 0 || t_count1 == 0 && includeZero) {
					t_biaoQianStr.append(t_biaoQian.getName()).append(t_count1).append("人，");
				}
			});
		}

		// Each section is closed with "；". Sections that are empty add nothing, because
		// replaceLast returns "" for blank input. The politic section is placed before the version
		// section even though it is built after it.
		StringBuilder t_rtn = new StringBuilder();
		t_rtn.append(replaceLast(t_a501bStr.toString(), "；"));
		t_rtn.append(replaceLast(t_jobLevelStr.toString(), "；"));
		t_rtn.append(replaceLast(t_unitTypeStr.toString(), "；"));
		t_rtn.append(replaceLast(t_politicStr.toString(), "；"));
		t_rtn.append(replaceLast(t_versionStr.toString(), "；"));
		// The on-job section ends the text with "。" only when there is no label section; otherwise
		// the label section takes the full stop.
		if(t_biaoQianStr.toString().length() == 0){
			t_rtn.append(replaceLast(t_onJobStr.toString(), "。"));
		}else {
			t_rtn.append(replaceLast(t_onJobStr.toString(), "；"));
			t_rtn.append(replaceLast(t_biaoQianStr.toString(), "。"));
		}

		String result = t_rtn.toString();

		// When the last sections are empty, the text ends with the "；" of an earlier section and
		// that is turned into "。". For example, only "X3人，" gives "X3人；" and then "X3人。". An empty
		// result stays "".
		return  (result.endsWith(";") || result.endsWith("；")) ? replaceLast(result,"。") : result;

	}


	/**
	 * Every code in the pre-2022 table is printed, including zero counts, and rows sharing a code
	 * are summed. The sentence ends with "。"; for example, it opens with "在党政机关从业的3人，".
	 */
	public static String getEmployUnitTypeStat(List<Map<String, Object>> groupByEmpUnitType){

		StringBuilder t_rtn = new StringBuilder();

		for (Map<String, String> t_unitType : S_EMPLOYUNITTYPE) {

			t_rtn.append("在").append(t_unitType.get("name")).append("从业的");

			int t_count = 0;

			for (Map<String, Object> t_data : groupByEmpUnitType) {
				if (t_unitType.get("code").equals(t_data.get("column"))) {
					t_count += objToInt(t_data.get("count"));
				}
			}

			t_rtn.append(t_count).append("人，");

		}
		return replaceLast(t_rtn.toString(), "。");
	}

	/**
	 * @function 工作单位
	 * @parame groupByEmpUnitType
	 * @return java.lang.String
	 */
	public static String getEmployUnitTypeStat(List<Map<String, Object>> groupByEmpUnitType, int year){

		// 2022年及以后使用新的单位类型
		List<Map<String, String>> employUnitType = S_EMPLOYUNITTYPE;
		// The year only chooses the table; the counting and text are identical to the
		// single-argument overload.
		if (year >= 2022) {
			employUnitType = S_EMPLOYUNITTYPE_2022;
		}

		StringBuilder t_rtn = new StringBuilder();

		for (Map<String, String> t_unitType : employUnitType) {

			t_rtn.append("在").append(t_unitType.get("name")).append("从业的");

			int t_count = 0;

			// Rows are matched by exact column equality, and duplicate rows for one code are added
			// together.
			for (Map<String, Object> t_data : groupByEmpUnitType) {
				if (t_unitType.get("code").equals(t_data.get("column"))) {
					t_count += objToInt(t_data.get("count"));
				}
			}

			// Zero counts are still printed, so the sentence always lists every unit type of the
			// chosen table.
			t_rtn.append(t_count).append("人，");

		}
		return replaceLast(t_rtn.toString(), "。");
	}

	/**
	 * Each group row needs "groupName", "groupAvg" and "avgYearOnYear", and may hold a "children"
	 * list whose rows need "groupChildName", "groupChildAvg" and "groupChildYearOnYear". Numbers
	 * are parsed from their text, so a missing key fails to parse. For example, name A, average
	 * 12.50 and change -1.2 with SALARY give "A领导干部人均收入12.5万元，比上年度减少1.2万元。".
	 */
	public static String getCodePackage(List<Map<String, Object>> groupData , IncomeTypeEnum incomeType){

		StringBuilder t_rtn = new StringBuilder();

		// An empty or null list returns "".
		if(!CollectionUtils.isEmpty(groupData)){
			for (Map<String, Object> t_stat : groupData) {

				BigDecimal t_avg = new BigDecimal(String.valueOf(t_stat.get("groupAvg")));
				// Groups whose average is zero or negative are skipped entirely, children
				// included.
				if (t_avg.compareTo(BigDecimal.ZERO) > 0) {

					// The average is only stripped of zeros, not rounded, unlike the change that
					// getText prints.
					t_rtn.append(t_stat.get("groupName")).append("领导干部人均").append(IncomeTypeEnum.getType(incomeType)).append(t_avg.stripTrailingZeros().toPlainString()).append("万元，");
					BigDecimal t_yearOnYear = new BigDecimal(String.valueOf(t_stat.get("avgYearOnYear")));
					t_rtn.append(ConsDataHandler.getText(t_yearOnYear, ConsDataHandler.TextTypeEnum.MONEY_VALUE));

					Object t_children = t_stat.get("children");
					StringBuilder t_childrenStr = new StringBuilder();
					if(null != t_children){
						t_childrenStr.append("（");
						List<Map<String,Object>> t_statChildren = (List<Map<String,Object>>)t_children;
						for(Map<String, Object> t_statChild : t_statChildren){
							BigDecimal t_avgChild = new BigDecimal(String.valueOf(t_statChild.get("groupChildAvg")));
							BigDecimal t_yearOnYearChild = new BigDecimal(String.valueOf(t_statChild.get("groupChildYearOnYear")));
							t_childrenStr.append(t_statChild.get("groupChildName")).append("领导干部人均").append(IncomeTypeEnum.getType(incomeType)).append(t_avgChild.stripTrailingZeros().toPlainString()).append("万元，");
							t_childrenStr.append(ConsDataHandler.getText(t_yearOnYearChild, ConsDataHandler.TextTypeEnum.MONEY_VALUE)).append("；");
						}
						// Drops the trailing "；" of the last child, then closes the bracket, for
						// example "（B领导干部人均收入3万元，比上年度增加0.5万元）".
						t_childrenStr = new StringBuilder(ConsDataHandler.replaceLast(t_childrenStr.toString())).append("）");
					}
					// When there are no children, only "。" follows the year-on-year text.
					t_rtn.append(t_childrenStr).append("。");
				}
			}
		}

		return  t_rtn.toString();
	}

	/**
	 * Output follows S_HOUSENAT order, not input order. Rows whose column is not in the table are
	 * dropped, and rows sharing a code are printed separately rather than summed. "count" is
	 * appended as it stands, so it is not reformatted.
	 */
	public static String getHouseNatStat(List<Map<String, Object>> houseNatStat){

		StringBuilder t_cadreHouseNumHouseNatStr = new StringBuilder();

		if(!CollectionUtils.isEmpty(houseNatStat)){
			for (Map<String, String> t_nature : S_HOUSENAT) {
				for (Map<String, Object> t_houseNatStat : houseNatStat) {
					if (t_nature.get("code").equals(t_houseNatStat.get("column"))) {
						t_cadreHouseNumHouseNatStr.append(t_nature.get("name")).append(t_houseNatStat.get("count")).append("处，");
					}
				}
			}
		}

		return replaceLast(t_cadreHouseNumHouseNatStr.toString(),"。");
	}

	/**
	 * 生成房产持有属性统计信息
	 *
	 * @param houseNatureStat 按房产性质分组统计信息
	 * @return
	 */
	public static String generateHouseStatContentOnNature(Map<String, Integer> houseNatureStat) {
		// An empty map returns "". A map holding only unknown codes builds "", and replaceLast
		// keeps it "".
		if (houseNatureStat.isEmpty()) {
			return "";
		}
		StringBuilder resultContent = new StringBuilder();
		for (Map<String, String> t_nature : S_HOUSENAT) {
			String natureCode = t_nature.get("code");
			if (!houseNatureStat.containsKey(natureCode)) {
				continue;
			}
			// Rows follow the table order; for example, {"05":1,"01":3} gives "商品房3处，自建房1处。".
			resultContent.append(t_nature.get("name")).append(houseNatureStat.get(natureCode)).append("处，");
		}
		return replaceLast(resultContent.toString(),"。");

	}

	/**
	 * 生成房产持有数量统计信息
	 *
	 * @param houseCountStat 按房产数量分组统计信息
	 * @return
	 */
	public static String generateHouseStatContentOnHouseCount(Map<String, Integer> houseCountStat) {

		// Only keys "1" to "4" are read, and "4" is reported as four or more; any other key is
		// ignored.
		if (houseCountStat.isEmpty()) {
			return "";
		}

		StringBuilder resultContent = new StringBuilder();

		int singleHousePersonCount = houseCountStat.get("1") == null ? 0 : houseCountStat.get("1");
		int twoHousesPersonCount = houseCountStat.get("2") == null ? 0 : houseCountStat.get("2");
		int threeHousesPersonCount = houseCountStat.get("3") == null ? 0 : houseCountStat.get("3");
		int fourOrMoreHousesPersonCount = houseCountStat.get("4") == null ? 0 : houseCountStat.get("4");

		if (singleHousePersonCount > 0) {
			resultContent.append("有1处房产的").append(singleHousePersonCount).append("人，");
		}
		if (twoHousesPersonCount > 0) {
			resultContent.append("有2处房产的").append(twoHousesPersonCount).append("人，");
		}
		if (threeHousesPersonCount > 0) {
			resultContent.append("有3处房产的").append(threeHousesPersonCount).append("人，");
		}
		if (fourOrMoreHousesPersonCount > 0) {
			// This clause already ends with "。", so the final check leaves it alone. Without it,
			// the trailing "，" is turned into "。": {"1":10,"3":2} gives "有1处房产的10人，有3处房产的2人。".
			resultContent.append("有4处房产及以上的").append(fourOrMoreHousesPersonCount).append("人。");
		}
		// If every count is zero or absent, the text is "" and is returned as is.
		return resultContent.toString().endsWith("，") ? replaceLast(resultContent.toString(),"。") : resultContent.toString();

	}

	/**
	 *
	 * @param statData 统计数据
	 * @param codeDataList 代码数据表
	 * @param ignoreCodes 需要忽略的代码
	 * @param includeZero 代码数据表字段的统计结果为0时是否输出
	 * @return
	 */
	private static String generateStatContentForSpecifiedGroup(Map<String, Integer> statData, List<CodeData> codeDataList, Set<String> ignoreCodes, boolean includeZero) {
		// An empty statData returns "" even when includeZero is set, so zero lines appear only
		// when some statistics exist. The text keeps its trailing "，" for the caller's
		// replaceLast.
		if (codeDataList == null || codeDataList.isEmpty() || statData == null || statData.isEmpty()) {
			return "";
		}
		StringBuilder statContent = new StringBuilder();
		codeDataList.forEach(codeData -> {
			String code = codeData.getCode();
			// ignoreCodes must be non-null; callers pass singleton or empty sets.
			if (ignoreCodes.contains(codeData.getCode())) {
				return;
			}
			Integer count = statData.get(code);
			// A missing code, or a count of zero or below, is treated as zero and prints "0人" only
			// when includeZero is set.
			if (count != null && count > 0) {
				statContent.append(codeData.getName()).append(count).append("人，");
			} else if (includeZero) {
				statContent.append(codeData.getName()).append("0人，");
			}

		});
		return statContent.toString();
	}

	/**
	 * 按子版本汇总统计数据
	 *
	 * @param statData 统计数据
	 * @param codeDataList 代码数据表
	 * @param ignoreCodes 需要忽略的代码
	 * @param includeZero 代码数据表字段的统计结果为0时是否输出
	 * @return
	 */
	private static String generateStatContentForSpecifiedGroupVersion(Map<String, Integer> statData, List<CodeData> codeDataList, Set<String> ignoreCodes, boolean includeZero) {
		if (codeDataList == null || codeDataList.isEmpty() || statData == null || statData.isEmpty()) {
			return "";
		}
		StringBuilder statContent = new StringBuilder();
		codeDataList.forEach(codeData -> {
			String code = codeData.getCode();
			if (ignoreCodes.contains(codeData.getCode())) {
				return;
			}

			// The sub-version text is split on commas and the statistics for each part are summed.
			// For example, parts "a,b" with {a:2,b:3} give 5.
			String subVersion = VersionUtils.getSubVersion(code);
			int count = 0;
			if(subVersion != null){
				String[] subVersions = subVersion.split(",");
				for(int i=0;i<subVersions.length;i++){
					// A part mapped to null throws when it is unboxed; the catch prints the trace
					// and moves on to the next part, so the count keeps what was added so far.
					try{
						if(statData.containsKey(subVersions[i])){
							count += statData.get(subVersions[i]);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}

			if (count > 0) {
				statContent.append(codeData.getName()).append(count).append("人，");
			} else if (includeZero) {
				statContent.append(codeData.getName()).append("0人，");
			}

		});
		return statContent.toString();
	}

	/**
	 * 生成分类统计栏目内容
	 *
	 * @param currentYearParam 当年代码参数
	 * @param categoryStatData 分类统计数据
	 * @param includeZero 统计结果为0时是否输出
	 * @return
	 */
	public static String generateCategoryStatContent(Map<String, Object> currentYearParam,Map<String, Map<String, Integer>> categoryStatData, boolean includeZero) {

		// The five code lists are read as in getJobLevelUnitTypePoliticOnJobStat, but here
		// biaoQianList is used without a null check.
		List<CodeData> a0501BList = (List<CodeData>) currentYearParam.get("a0501bList");
		List<CodeData> jobLevelList = (List<CodeData>) currentYearParam.get("jobLevelList");
		List<CodeData> unitTypeList = (List<CodeData>) currentYearParam.get("unitTypeList");
		List<CodeData> versionList = (List<CodeData>) currentYearParam.get("versionList");
		List<CodeData> biaoQianList = (List<CodeData>) currentYearParam.get("biaoQianList");

		// categoryStatData is modified in place. Any earlier "a0501B" and "jobLevel" maps are
		// replaced with empty ones, so a repeated call rebuilds them from party, institution and
		// enterprise without counting anything twice.
		categoryStatData.put("a0501B",new HashMap<>());
		categoryStatData.put("jobLevel",new HashMap<>());
		Map<String, Integer> partyTemp = categoryStatData.get("party");
		Map<String, Integer> institutionTemp = categoryStatData.get("institution");
		Map<String, Integer> enterpriseTemp = categoryStatData.get("enterprise");
		if(partyTemp != null){
			for (String key : partyTemp.keySet()) {
				// Party keys starting with 62 go to the posting-unit map and all other keys, a
				// null key included, go to job level; equal keys are added. Party {6210:3, 0130:2}
				// plus institution {6210:1} give a0501B {6210:4} and jobLevel {0130:2}.
				if (key != null && key.startsWith("62")) {
					if (categoryStatData.get("a0501B").containsKey(key)) {
						int a = categoryStatData.get("a0501B").get(key);
						int b = partyTemp.get(key);
						categoryStatData.get("a0501B").put(key, (a + b));
					} else {
						categoryStatData.get("a0501B").put(key, partyTemp.get(key));
					}
				} else{
					if (categoryStatData.get("jobLevel").containsKey(key)) {
						int a = categoryStatData.get("jobLevel").get(key);
						int b = partyTemp.get(key);
						categoryStatData.get("jobLevel").put(key, (a + b));
					} else {
						categoryStatData.get("jobLevel").put(key, partyTemp.get(key));
					}
				}
			}
		}
		// Every institution and enterprise key goes to the posting-unit map, whatever its prefix.
		if(institutionTemp != null){
			for (String key:institutionTemp.keySet()){
				if (categoryStatData.get("a0501B").containsKey(key)) {
					int a = categoryStatData.get("a0501B").get(key);
					int b = institutionTemp.get(key);
					categoryStatData.get("a0501B").put(key, (a + b));
				} else {
					categoryStatData.get("a0501B").put(key, institutionTemp.get(key));
				}
			}
		}
		if(enterpriseTemp != null){
			for (String key:enterpriseTemp.keySet()){
				if (categoryStatData.get("a0501B").containsKey(key)) {
					int a = categoryStatData.get("a0501B").get(key);
					int b = enterpriseTemp.get(key);
					categoryStatData.get("a0501B").put(key, (a + b));
				} else {
					categoryStatData.get("a0501B").put(key, enterpriseTemp.get(key));
				}
			}
		}

		// Codes 6250 and 0141 are excluded, matching the list-based method.
		String a0501BContent = generateStatContentForSpecifiedGroup(categoryStatData.get("a0501B"), a0501BList, Collections.singleton("6250"), includeZero);
		String jobLevelContent = generateStatContentForSpecifiedGroup(categoryStatData.get("jobLevel"), jobLevelList, Collections.singleton("0141"), includeZero);

		List<String> specialVersionList = Lists.newArrayList("01","02","04");
		String version = null;
		if(currentYearParam.get("version") != null){
			version = currentYearParam.get("version").toString();
		}

		//单位性质
		String unitTypeContent = "";
		// Reads the map under "unitType"; if it is missing, generateStatContentForSpecifiedGroup
		// receives null and returns "".
		unitTypeContent = generateStatContentForSpecifiedGroup(categoryStatData.get(UNITTYPE), unitTypeList,Collections.EMPTY_SET, includeZero);

		String versionContent = "";
		// The version rule is the same as in the list-based method: 01 sums sub-versions, 02 and
		// 04 match codes exactly, and other versions omit the section.
		if(specialVersionList.contains(version)){

			if("01".equals(version)){
				versionContent = generateStatContentForSpecifiedGroupVersion(categoryStatData.get("version"), versionList, Collections.EMPTY_SET, includeZero);
			}else{
				versionContent = generateStatContentForSpecifiedGroup(categoryStatData.get("version"), versionList,Collections.EMPTY_SET, includeZero);
			}

		}

		//政治面貌
		StringBuilder politicContent = new StringBuilder();
		Integer partyCount = 0;
		Integer otherPartyCount = 0;
		// The "politic", "onJob" and "Biaoqian" maps are read without null checks, so the caller
		// must supply all three.
		Map<String, Integer> politicStatData = categoryStatData.get("politic");
		for (String code : politicStatData.keySet()) {
			if ("01".equals(code) || "02".equals(code)) {
				partyCount += politicStatData.get(code);
			} else {
				otherPartyCount += politicStatData.get(code);
			}
		}
		if (partyCount > 0 || partyCount == 0 && includeZero) {
			politicContent.append("中共党员").append(partyCount).append("人，");
		}
		if (otherPartyCount > 0 || otherPartyCount == 0 && includeZero) {
			politicContent.append("非中共党员").append(otherPartyCount).append("人，");
		}

		//是否现职
		StringBuilder onJobContent = new StringBuilder();
		Map<String, Integer> onJobStatData = categoryStatData.get("onJob");
		for (Map<String, String> onJobData : S_ONJOB) {
			String code = onJobData.get("code");
			// Missing on-job codes count as zero and print "0人" only when includeZero is set.
			Integer count = onJobStatData.get(code);
			if (count != null && count >0) {
				onJobContent.append(onJobData.get("name")).append(count).append("人，");
			} else if (includeZero){
				onJobContent.append(onJobData.get("name")).append("0人，");
			}
		}

		StringBuilder biaoQianContent = new StringBuilder();
		Map<String, Integer> biaoQianStatData = categoryStatData.get("Biaoqian");
		// Label codes take the order of biaoQianList, not the order of the statistics map.
		biaoQianList.forEach(t_biaoQian -> {
			String code = t_biaoQian.getCode();
			String name = t_biaoQian.getName();
			Integer count = biaoQianStatData.get(code);
			if (count != null && count > 0) {
				biaoQianContent.append(name).append(count).append("人，");
			} else if (includeZero){
				biaoQianContent.append(name).append("0人，");
			}
		});

		// Unlike the list-based method, the label section always takes "。" and on-job always takes
		// "；"; the final check below covers a label section that is empty.
		StringBuilder statContent = new StringBuilder();
		statContent.append(replaceLast(a0501BContent, "；"));
		statContent.append(replaceLast(jobLevelContent, "；"));
		statContent.append(replaceLast(unitTypeContent, "；"));
		statContent.append(replaceLast(politicContent.toString(), "；"));
		statContent.append(replaceLast(versionContent, "；"));
		statContent.append(replaceLast(onJobContent.toString(), "；"));
		statContent.append(replaceLast(biaoQianContent.toString(), "。"));

		String result = statContent.toString();

		// Turns a trailing "；" into "。" when the last sections were empty.
		return  (result.endsWith(";") || result.endsWith("；")) ? replaceLast(result,"。") : result;
	}

	public static String getOverseasMoneyStat(List<Map<String, Object>> groupByCountry , OverseasMoneyTypeEnum type) {

		StringBuilder t_rtn = new StringBuilder();

		if (!CollectionUtils.isEmpty(groupByCountry)) {
			// Up to five rows are printed in the order given, and a null column is shown as "其他".
			if (groupByCountry.size() <= 5) {
				for (Map<String, Object> t_data : groupByCountry) {
					t_rtn.append("在").append(null == t_data.get("column") ? "其他" : t_data.get("column")).append(OverseasMoneyTypeEnum.getType(type)).append(t_data.get("count")).append("人次，");
				}
			} else {
				// With more than five rows, the first five in list order are printed and all the
				// rest are merged into one "其他国家" phrase. Counts 5,4,3,2,1,1,1 give a total of 17,
				// the first five sum to 15, and the remainder is 2. Counts are parsed from their
				// text as Long.
				long total = groupByCountry.stream().mapToLong(e -> Long.valueOf(e.get("count")+"")).sum();
				long other = 0;
				for (int i = 0; i < 5; i++) {
					Map<String, Object> t_data = groupByCountry.get(i);
					other += Long.valueOf(t_data.get("count")+"");
					t_rtn.append("在").append(null == t_data.get("column") ? "其他" : t_data.get("column")).append(OverseasMoneyTypeEnum.getType(type)).append(t_data.get("count")).append("人次，");
				}
				t_rtn.append("在").append("其他国家").append(OverseasMoneyTypeEnum.getType(type)).append(total-other).append("人次，");
			}
		}

		return  replaceLast(t_rtn.toString(),"。");
	}

	/**
	 * @function 读取sqlGroup.properties中的配置
	 * @parame []
	 * @return java.util.Map<java.lang.String, java.lang.String>
	 */
	public static Map<String, String> sqlBackStatementJoin() {

			// The file is read on every call, with no caching, and copied into a new map sized to
			// the number of properties. Any failure prints the trace and returns an empty map.
			try {
				Properties properties = PathUtils.loadProperties("classpath:sqlGroup.properties");
				Enumeration<?> en = properties.propertyNames();
				Map<String, String> map = new HashMap<>(properties.size());
				while(en.hasMoreElements()) {
					String key = (String)en.nextElement();
					String value = properties.getProperty(key);
					map.put(key, value);
				}

				return map;
			} catch (Exception e){
				e.printStackTrace();
			}

		return new HashMap<>();
	}


	/**
	 * @function 读取codeGroup.properties中的配置并缓存
	 * @parame []
	 * @return java.util.Map<java.lang.String, java.lang.String>
	 */
	@Deprecated
	public static synchronized Map<String, String> getExcludeCode() {
		// Loads only while the map is empty, so a properties file with no entries is re-read on
		// every call. Entries added before an exception stay in the map.
		if(excludeCode.size() == 0){
			try {
				Properties properties = PathUtils.loadProperties("classpath:codeGroup.properties");
				Enumeration<?> en = properties.propertyNames();
				while(en.hasMoreElements()) {
					String key = (String)en.nextElement();
					String value = properties.getProperty(key);
					excludeCode.put(key, value);
				}

				return excludeCode;
			} catch (Exception e){
				e.printStackTrace();
			}
		}else {
			return excludeCode;
		}
		return excludeCode;
	}

	/**
	 * @function 获取用户版本，typeFlag在exclude_code中时返回空
	 * @parame [typeFlag, user]
	 * @return java.lang.String
	 */
	public static String getVersion(String typeFlag, LoginUser user) {

		// Returns "" for a blank typeFlag, the user's version otherwise, or "" when typeFlag
		// occurs anywhere in the exclude_code text. Any exception, including one from a null user,
		// is printed and gives "".
		try {
			if (StringUtils.isBlank(typeFlag)) {
				return "";
			}

			// Called for its side effect of loading excludeCode before the field is read directly.
			getExcludeCode();
			String exclude_code = ConsDataHandler.excludeCode.get("exclude_code");

			boolean isShipVersion = false;

			if(StringUtils.isNotBlank(exclude_code)){

				// Matching is substring containment on the raw property text, not a split into
				// separate codes.
				boolean contains = exclude_code.contains(typeFlag);

				if (contains) {
					isShipVersion = true;
				}
			}

			String originVersion = user.getVersion();


			if(isShipVersion){
				originVersion = "";
			}

			return originVersion;
		} catch (Exception e){
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * @function 高性能校验开关是否开启
	 * @parame []
	 * @return boolean
	 */
	@Deprecated
	public static boolean geValidationHighPerformance(){
		try {
			String versionSwitch = SystemSwitchConfigService.getSwitchConfigValue(SystemSwitchConstants.VALIDATIONHIGHPERFORMANCE.getName());
			// Only the exact value "1" enables the switch; a null value, any other text or an
			// exception yields false.
			return StringUtils.equals("1", versionSwitch);
		} catch (Exception e){
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns "" when either argument is null or when the total's "count" is null, blank or 0. A
	 * non-numeric count throws from parseInt, which is not caught. Rows are printed in the order
	 * given; total 3 with rows {count:2,houseCount:2} and {count:1,houseCount:3} gives
	 * "其中，3人有多处福利房（2人有2处，1人有3处）。".
	 */
	public static String getCouncilHousesStat(List<Map<String, Object>> councilHouses,Map<String, Object> total){

		if(councilHouses == null || total == null){
			return "";
		}

		StringBuilder t_rtn = new StringBuilder();

		Object count = total.get("count");
		if (count == null) {
			return "";
		}

		if (StringUtils.isBlank(String.valueOf(total.get("count")))) {
			return "";
		}

		if (Integer.parseInt(String.valueOf(total.get("count"))) == 0) {
			return "";
		}

		String countStr = String.valueOf(total.get("count"));
		t_rtn.append("其中，").append(countStr).append("人有多处福利房（");

		if(!CollectionUtils.isEmpty(councilHouses)){
			for(Map<String, Object> t_data : councilHouses){
				t_rtn.append(t_data.get("count")).append("人有").append(t_data.get("houseCount")).append("处，");
			}
		}

		// Deletes the final character, which is the "，" after the last row, before the bracket is
		// closed.
		t_rtn.deleteCharAt(t_rtn.length()-1);
		t_rtn.append("）。");

		return t_rtn.toString();

	}

	/**
	 * Keeps the rows whose column equals either code. zcode must be non-null; fcode is only
	 * dereferenced for rows that zcode does not match.
	 */
	public static List<Map<String, Object>> getCodeMapDataByCode(List<Map<String, Object>> datas, String zcode, String fcode) {

		if (datas == null) {
			return null;
		}

		List<Map<String, Object>> t_codeDatas = datas.stream().filter(k -> (zcode.equals(k.get("column")) || fcode.equals(k.get("column")))).collect(Collectors.toList());

		// Both a null input and no matches return null rather than an empty list, so callers must
		// check for null.
		if (t_codeDatas == null || t_codeDatas.size() == 0) {
			return null;
		}

		return t_codeDatas;

	}

	/**
	 * Every pre-2022 code is printed, with 0 for codes absent from statData; statData must be
	 * non-null.
	 */
	public static String generateEmployUnitTypeStatContent(Map<String, Integer> statData) {
		StringBuilder result = new StringBuilder();
		for (Map<String, String> unitType : S_EMPLOYUNITTYPE) {
			result.append("在").append(unitType.get("name")).append("从业的");
			String code = unitType.get("code");
			int count = statData.containsKey(code) ? statData.get(code) : 0;
			result.append(count).append("人，");
		}
		return replaceLast(result.toString(), "。");
	}

	/**
	 * @function 单位性质
	 * @parame [statData, year]
	 * @return String
	 */
	public static String generateEmployUnitTypeStatContent(Map<String, Integer> statData, int year) {

		// 2022年及以后使用新的单位类型
		List<Map<String, String>> employUnitType = S_EMPLOYUNITTYPE;
		if (year >= 2022) {
			employUnitType = S_EMPLOYUNITTYPE_2022;
		}

		StringBuilder result = new StringBuilder();
		// The year only chooses the table; output ends with "。", and missing codes print 0.
		for (Map<String, String> unitType : employUnitType) {
			result.append("在").append(unitType.get("name")).append("从业的");
			String code = unitType.get("code");
			int count = statData.containsKey(code) ? statData.get(code) : 0;
			result.append(count).append("人，");
		}
		return replaceLast(result.toString(), "。");
	}


	/**
	 * Same sign and rounding rules as getText, but a zero input prints an increase of 0 (for
	 * example "比上年度增加0人") instead of a flat phrase. It also handles CM_AVG_MONEY and CM_MONEY_B.
	 */
	@Deprecated
	public synchronized static String getTextCm(Double input, ConsDataHandler.TextTypeEnum textType) {
		StringBuffer text = new StringBuffer();
		int in = compareDouble(input, 0d);
		if (ConsDataHandler.TextTypeEnum.VALUE.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(BigDecimal.valueOf(input).abs().intValue()).append("人");
			} else if (0 < in) {
				text.append("比上年度增加").append(BigDecimal.valueOf(input).abs().intValue()).append("人");
			} else {
				text.append("比上年度增加").append(0).append("人");
			}
		}
		if (ConsDataHandler.TextTypeEnum.HOUSE_VALUE.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("处");
			} else if (0 < in) {
				text.append("比上年度增加").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("处");
			} else {
				text.append("比上年度增加").append(0).append("处");
			}
		}

		if (ConsDataHandler.TextTypeEnum.HOUSE_VALUE_INT.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(BigDecimal.valueOf(input).abs().intValue()).append("处");
			} else if (0 < in) {
				text.append("比上年度增加").append(BigDecimal.valueOf(input).abs().intValue()).append("处");
			} else {
				text.append("比上年度增加").append(0).append("处");
			}
		}

		if (ConsDataHandler.TextTypeEnum.MONEY_VALUE.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("万元");
			} else if (0 < in) {
				text.append("比上年度增加").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("万元");
			} else {
				text.append("比上年度增加").append(0).append("万元");
			}
		}
		if (ConsDataHandler.TextTypeEnum.RATE.equals(textType)) {
			if (0 > in) {
				text.append("占比降低").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("%");
			} else if (0 < in) {
				text.append("占比增长").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("%");
			} else {
				text.append("占比增长").append(0).append("%");
			}
		}
		// A per-capita comparison in 万元: -0.456 gives "比上年度人均少0.46万元".
		if (ConsDataHandler.TextTypeEnum.CM_AVG_MONEY.equals(textType)) {
			if (0 > in) {
				text.append("比上年度人均少").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("万元");
			} else if (0 < in) {
				text.append("比上年度人均多").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("万元");
			} else {
				text.append("比上年度人均多").append(0).append("万元");
			}
		}
		// The amount is only rounded and suffixed with 亿元; no scaling happens here.
		if (ConsDataHandler.TextTypeEnum.CM_MONEY_B.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("亿元");
			} else if (0 < in) {
				text.append("比上年度增加").append(BigDecimal.valueOf(input).abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("亿元");
			} else {
				text.append("比上年度增加").append(0).append("亿元");
			}
		}
		return text.toString();
	}

	/**
	 * @function 生成与上年度比较的描述文字，持平时输出为增加0
	 * @parame [input, textType]
	 * @return java.lang.String
	 */
	public synchronized static String getTextCm(BigDecimal input, TextTypeEnum textType) {
		StringBuffer text = new StringBuffer();
		// Uses compareTo, so 0.00 takes the zero branch and prints, for example, "比上年度增加0万元".
		int in = input.compareTo(BigDecimal.ZERO);
		if (ConsDataHandler.TextTypeEnum.VALUE.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(input.abs().intValue()).append("人");
			} else if (0 < in) {
				text.append("比上年度增加").append(input.abs().intValue()).append("人");
			} else {
				text.append("比上年度增加").append(0).append("人");
			}
		}
		if (ConsDataHandler.TextTypeEnum.HOUSE_VALUE.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("处");
			} else if (0 < in) {
				text.append("比上年度增加").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("处");
			} else {
				text.append("比上年度增加").append(0).append("处");
			}
		}

		if (TextTypeEnum.HOUSE_VALUE_INT.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(input.abs().intValue()).append("处");
			} else if (0 < in) {
				text.append("比上年度增加").append(input.abs().intValue()).append("处");
			} else {
				text.append("比上年度增加").append(0).append("处");
			}
		}

		if (ConsDataHandler.TextTypeEnum.MONEY_VALUE.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("万元");
			} else if (0 < in) {
				text.append("比上年度增加").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("万元");
			} else {
				text.append("比上年度增加").append(0).append("万元");
			}
		}
		if (ConsDataHandler.TextTypeEnum.RATE.equals(textType)) {
			if (0 > in) {
				text.append("占比降低").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("%");
			} else if (0 < in) {
				text.append("占比增长").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("%");
			} else {
				text.append("占比增长").append(0).append("%");
			}
		}
		if (ConsDataHandler.TextTypeEnum.CM_AVG_MONEY.equals(textType)) {
			if (0 > in) {
				text.append("比上年度人均少").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("万元");
			} else if (0 < in) {
				text.append("比上年度人均多").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("万元");
			} else {
				text.append("比上年度人均多").append(0).append("万元");
			}
		}
		if (ConsDataHandler.TextTypeEnum.CM_MONEY_B.equals(textType)) {
			if (0 > in) {
				text.append("比上年度减少").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("亿元");
			} else if (0 < in) {
				text.append("比上年度增加").append(input.abs().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()).append("亿元");
			} else {
				text.append("比上年度增加").append(0).append("亿元");
			}
		}
		return text.toString();
	}

	/**
	 * @function 单位性质统计
	 * @parame [groupByEmpUnitType]
	 * @return java.util.Map<java.lang.String, java.lang.Integer>
	 */
	public static Map<String, Integer> getEmployUnitTypeStatCm(List<Map<String, Object>> groupByEmpUnitType) {
		Map<String, Integer> map = new HashMap<>();
		int tzn = 0;
		int tzw = 0;
		// Always uses the pre-2022 table. The result has one key per table code, plus "tzn" and
		// "tzw".
		for (Map<String, String> t_unitType : S_EMPLOYUNITTYPE) {
			int count = 0;
			for (Map<String, Object> t_data : groupByEmpUnitType) {
				if (t_unitType.get("code").equals(t_data.get("column"))) {
					// Only the first row for a code is used (break), unlike the stat-text methods,
					// which sum duplicates. Rows 01:3, 04:2, 09:5 give tzn 3 and tzw 2; 09 is in
					// neither group.
					count = Integer.valueOf(t_data.get("count").toString());
					break;
				}
			}
			map.put(t_unitType.get("code"), count);
			if (S_EMPLOYUNITTYPE_TZN.contains(t_unitType.get("code"))) {
				tzn += count;
			} else if (S_EMPLOYUNITTYPE_TZW.contains(t_unitType.get("code"))) {
				tzw += count;
			}
		}
		map.put("tzn", tzn);
		map.put("tzw", tzw);
		return map;
	}

	/**
	 * @function 按条件统计人数
	 * @parame [criminalStatus, param]
	 * @return java.util.Map<java.lang.String, java.lang.Integer>
	 */
	public static Map<String, Integer> getCriminalStatusByCondition(List<Map<String, Object>> criminalStatus, Map<String, String> param) {

		// "count" is always present in the result; a null list gives 0. param must be non-null.
		HashMap<String, Integer> result = new HashMap<>();

		result.put("count", 0);

		if (criminalStatus == null) {
			return result;
		}

		// Only the presence of the "count" key matters, not its value. Rows are counted whose own
		// "count" field trims to "1", and that field must be non-null.
		if(param.containsKey("count")){

			int addCount = 0;

			for (Map<String, Object> t_data : criminalStatus) {
				if ("1".equals(t_data.get("count").toString().trim())) {
					addCount += 1;
				}
			}

			result.put("count",addCount);

		} else if (param.containsKey("unitType")) {
			int unitType = 0;
			for (Map<String, Object> t_data : criminalStatus) {
				// Counts rows whose trimmed unitType text occurs inside param's unitType string,
				// so "01,02" counts rows with 01 or 02. A blank param value counts nothing, and
				// with neither key the result stays 0.
				if (StringUtils.isNotEmpty(param.get("unitType")) && param.get("unitType").contains(t_data.get("unitType").toString().trim())) {
					unitType += 1;
				}
			}
			result.put("count",unitType);

		}

		return result;
	}

	/**
	 * @function 处理数据
	 * @parame [obj]
	 * @return java.lang.String
	 */
	public static String handNumber(Object obj) {

		// null returns "". Text that is not a number is logged and also returns "". Otherwise two
		// decimals, HALF_UP, zeros stripped: "3.14159" gives "3.14", and 5 gives "5".
		if (obj == null) {
			return "";
		}

		String result = "";

		try {
			BigDecimal decimal = new BigDecimal(obj+"");
			result = decimal.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
		} catch (Exception e) {
			logger.error("handNumber_exception:",e);
		}

		return result;
	}

	/**
	 * @function 取值最大或最小的若干项
	 * @parame [dataMap, type, count]
	 * @return java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>>
	 */
	public static List<Map.Entry<String, String>> getMaxMin(Map<String, String> dataMap, String type, int count){

		List<Map.Entry<String, String>> entryList = Lists.newArrayList(dataMap.entrySet());
		// 按值降序排列
		Collections.sort(entryList, new Comparator<Map.Entry<String, String>>() {
			@Override
			public int compare(Map.Entry<String, String> entry1, Map.Entry<String, String> entry2) {
				// Sorts by numeric value, descending; values must parse as BigDecimal, or the sort
				// throws NumberFormatException.
				return new java.math.BigDecimal(entry2.getValue()).compareTo(new java.math.BigDecimal(entry1.getValue()));
			}
		});

		List<Map.Entry<String, String>> resultList = new ArrayList<>();

		// With count entries or fewer, all entries are returned whatever the type. With more,
		// "max" takes the first count and "min" takes the last count, still in descending order:
		// {a:5,b:1,c:3} with min and 2 gives [c=3, b=1]. Any other type returns an empty list.
		if (entryList.size() > 0){
			if (entryList.size() > count) {
				if ("max".equals(type)) {
					resultList.addAll(entryList.subList(0, count));
				} else if ("min".equals(type)) {
					resultList.addAll(entryList.subList(entryList.size() - count, entryList.size()));
				}
			} else {
				resultList.addAll(entryList);
			}
		}

		return resultList;
	}

	/**
	 * Fills a fixed sentence: shareholder-only, position-only and both, each as a person count and
	 * a 户 count, then the number with direct economic dealings. start and relation are inserted
	 * verbatim.
	 */
	public static String textFor13_1(String start, String relation, int shareholderNum, int shareholderCount, int managerNum, int managerCount, int bossNum, int bossCount, int economicNum){
		return  start
				+ "报告" + relation + "仅为股东（合伙人、所有人）的" + shareholderNum + "人，共" + shareholderCount + "户；仅"
				+ "担任高级职务的" + managerNum + "人，共" + managerCount + "户；既为股东（合伙人、所有人）又"
				+ "担任高级职务的" + bossNum + "人，共" + bossCount + "户。报告企业与报告人所在"
				+ "单位（系统）直接发生过商品、劳务、服务等经济关系的" + economicNum + "人。";
	}

	/**
	 * The three pairs are printed in fixed order (standardized, being standardized, not yet
	 * standardized); each person count is followed by its company count.
	 */
	public static String textFor13StandardAffirm(String start, int sa0, int sa1, int sa2,
												 int sa0C, int sa1C, int sa2C){
		StringBuffer sb = new StringBuffer();
		sb.append(start).append(sa0).append("名领导干部报告已规范的").append(sa0C).append("家，").append(sa1)
				.append("名领导干部报告正在规范的").append(sa1C).append("家，").append(sa2)
				.append("名领导干部报告尚未规范的").append(sa2C).append("家。");
		return sb.toString();
	}

	/**
	 * Same three clauses as textFor13_1, but counted in 家 and without the economic-relation
	 * sentence.
	 */
	public static String textFor13_1_2023(String start, String relation, int shareholderNum, int shareholderCount, int managerNum, int managerCount, int bossNum, int bossCount){
		return  start
				+ "报告" + relation + "仅为股东（合伙人、所有人）的" + shareholderNum + "人，共" + shareholderCount + "家；仅"
				+ "担任高级职务的" + managerNum + "人，共" + managerCount + "家；既为股东（合伙人、所有人）又"
				+ "担任高级职务的" + bossNum + "人，共" + bossCount + "家。";
	}

	/**
	 * Institution wording with 户 counts, ending with the economic-relation count.
	 */
	public static String textFor13_2(String start, String relation, int shareholderNum, int shareholderCount, int managerNum, int managerCount, int bossNum, int bossCount, int economicNum){
		return  start
				+ "报告" + relation + "仅为机构股东（合伙人、所有人等）的" + shareholderNum + "人，" + shareholderCount + "户；仅在机构中从业的"
				+ managerNum + "人，" + managerCount + "户；既为机构股东（合伙人、所有人等）又在机构中从业的"
				+ bossNum + "人，" + bossCount + "户。报告机构与报告人所在"
				+ "单位（系统）直接发生过经济关系的" + economicNum + "人。";
	}

	/**
	 * Institution wording with 家 counts and no economic-relation sentence.
	 */
	public static String textFor13_2_2023(String start, String relation, int shareholderNum, int shareholderCount, int managerNum, int managerCount, int bossNum, int bossCount){
		return  start
				+ "报告" + relation + "仅为机构股东（合伙人、所有人等）的" + shareholderNum + "人，" + shareholderCount + "家；仅在机构中从业的"
				+ managerNum + "人，" + managerCount + "家；既为机构股东（合伙人、所有人等）又在机构中从业的"
				+ bossNum + "人，" + bossCount + "家。";
	}


	/**
	 * Fund-investment sentence: three investment clauses, the manager total, four manager-role
	 * clauses and the economic-relation count, all in 户. Arguments fill the text strictly in
	 * parameter order.
	 */
	public static String textFor13_3(String start, String relation, int shareholderNum, int shareholderCount, int managerNum, int managerCount, int bossNum, int bossCount, int workNum, int workCount, int workShareholderNum, int workShareholderCount, int workManagerNum, int workManagerCount, int workBossNum, int workBossCount, int workControlNum, int workControlCount, int economicNum){
		return  "其中，" + start + relation + "仅投资私募股权投资基金的" +  shareholderNum + "人，" + shareholderCount
				+ "户；仅投资私募股权投资基金管理人或在其担任高级职务的" + managerNum + "人，" + managerCount
				+ "户；既投资私募股权投资基金又投资私募股权投资基金管理人或在其担任高级职务的"
				+ bossNum + "人，" + bossCount + "户。报告" + relation + "投资私募股权投资基金管理人或者在其担任高级职务的"
				+ workNum + "人，" + workCount + "户。其中，仅为基金管理人股东（合伙人）的" + workShareholderNum  + "人，" + workShareholderCount
				+ "户；仅在基金管理人担任高级职务的" + workManagerNum + "人，" + workManagerCount
				+ "户；既为基金管理人股东（合伙人）又担任高级职务的"
				+ workBossNum + "人，" + workBossCount + "户；仅为基金管理人实际控制人的" + workControlNum + "人，"
				+ workControlCount + "户。与报告人所在单位（系统）直接发生过经济关系的" + economicNum + "人。";
	}

	/**
	 * Same clause order as textFor13_3, counted in 家, with no economic-relation clause.
	 */
	public static String textFor13_3_2023(String start, String relation, int shareholderNum, int shareholderCount, int managerNum, int managerCount, int bossNum, int bossCount, int workNum, int workCount, int workShareholderNum, int workShareholderCount, int workManagerNum, int workManagerCount, int workBossNum, int workBossCount, int workControlNum, int workControlCount){
		return  "其中，" + start + relation + "仅投资私募股权投资基金的" +  shareholderNum + "人，" + shareholderCount
				+ "家；仅投资私募股权投资基金管理人或者在其担任高级职务的" + managerNum + "人，" + managerCount
				+ "家；既投资私募股权投资基金又投资私募股权投资基金管理人或者在其担任高级职务的"
				+ bossNum + "人，" + bossCount + "家。报告" + relation + "投资私募股权投资基金管理人或者在其担任高级职务的"
				+ workNum + "人，" + workCount + "家。其中，仅为基金管理人股东（合伙人）的" + workShareholderNum  + "人，" + workShareholderCount
				+ "家；仅在基金管理人担任高级职务的" + workManagerNum + "人，" + workManagerCount
				+ "家；既为基金管理人股东（合伙人）又担任高级职务的"
				+ workBossNum + "人，" + workBossCount + "家；仅为基金管理人实际控制人的" + workControlNum + "人，"
				+ workControlCount + "家。";
	}

	/**
	 * Copies code, name and sort value into new DTOs, so the cached pojos are not exposed. A null
	 * cache gives an empty list.
	 */
	public static List<SysCodeListDto> sortCacheToList(Map<String, SysCodePojo> cache) {

		if(cache == null) {
			return new ArrayList<>();
		}

		List<SysCodeListDto> temp = new ArrayList<>();
		for(Map.Entry<String, SysCodePojo> m : cache.entrySet()) {
			SysCodeListDto t = new SysCodeListDto();
			t.setCode(m.getValue().getCode());
			t.setCodeName(m.getValue().getCodeName());
			t.setCodeSort(m.getValue().getCodeSort());
			temp.add(t);
		}

		// Ascending by codeSort. List.sort is stable, so ties keep the map's iteration order.
		temp.sort((arg0, arg1) -> Integer.compare(arg0.getCodeSort(), arg1.getCodeSort()));

		return temp;
	}

	public static List<Map<String,Object>> sumHead(String town, String type, String version, Integer year) {

		// The caller's town is replaced by "0" before it is used.
		town = "0";
		// A group missing from the cache gives null, which sortCacheToList turns into an empty
		// list.
		Map<String, SysCodePojo> jobLevelCache = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", "jobLevel");
		Map<String, SysCodePojo> zB09ALevelCache = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", "ZB09A");
		Map<String, SysCodePojo> unitTypeCache = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", "unitType");
		Map<String, SysCodePojo> onJobCache = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", "onJob");
		Map<String, SysCodePojo> biaoQianCache = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", "Biaoqian");

		// 职务层次
		List<SysCodeListDto> jobLevel = sortCacheToList(jobLevelCache);
		List<SysCodeListDto> zB09A = sortCacheToList(zB09ALevelCache);
		// 人员类别
		List<SysCodeListDto> unitType = sortCacheToList(unitTypeCache);
		List<SysCodeListDto> onJob = sortCacheToList(onJobCache);
		// 政治面貌 固定值
		List<SysCodeListDto> politic = getPolitic();
		List<SysCodeListDto> biaoQian = sortCacheToList(biaoQianCache);

		// jobLevel is filtered once and then shared by the party, institution and enterprise
		// header groups.
		jobLevel = filterCodeHead(jobLevel);
		zB09A = filterCodeHeadByRank(zB09A);
		List<Map<String, Object>> list = Lists.newArrayList();

		// 党政领导干部
		List<SysCodeListDto> partyList = filterCodeHeadForUnitType("62",jobLevel,zB09A, year);
		list.add(handleHeadMap("党政领导干部", "party", partyList));
		// 事业单位
		List<SysCodeListDto> institutionList = filterCodeHeadForUnitType("62",new ArrayList<>(jobLevel),null, year);
		list.add(handleHeadMap("事业单位领导干部", "institution", institutionList));
		// 企业
		List<SysCodeListDto> enterpriseList = getEnterpriseList(type, version, jobLevel);
		list.add(handleHeadMap("企业领导干部", "enterprise", enterpriseList));
		list.add(handleHeadMap("人员类别", "unitType", unitType));
		list.add(handleHeadMap("政治面貌", "politic", politic));
		list.add(handleHeadMap("是否现职", "onJob", onJob));
		// Result order is fixed: party, institution, enterprise, unit type, politic, on-job,
		// label.
		list.add(handleHeadMap("标签", "biaoqian", filterCodeHeadForBiaoQian(town, version, type, biaoQian, year)));

		return list;
	}

	private static List<SysCodeListDto> getEnterpriseList(String type, String version, List<SysCodeListDto> jobLevel) {

		List<SysCodeListDto> enterpriseList;

		// Version 01 takes the 63 codes, and with type "2" also the 64 and 65 codes; 02 and 03
		// take 64; anything else takes 65. year is null here, which is safe because only the 62
		// prefix unboxes it.
		switch (version) {
			case "01":
				enterpriseList = filterCodeHeadForUnitType("63", jobLevel,null, null);
				if("2".equals(type)) {
					enterpriseList.addAll(filterCodeHeadForUnitType("64", jobLevel,null, null));
					enterpriseList.addAll(filterCodeHeadForUnitType("65", jobLevel,null, null));
				}
				break;
			case "02":
			case "03":
				enterpriseList = filterCodeHeadForUnitType("64", jobLevel,null, null);
				break;
			default:
				enterpriseList = filterCodeHeadForUnitType("65",jobLevel,null, null);
				break;
		}
		return enterpriseList;
	}

	/**
	 * Each header group is a map with "keyName" (display title), "key" (data key) and "list" (its
	 * codes).
	 */
	private static Map<String, Object> handleHeadMap(String keyName, String key, List<SysCodeListDto> list) {

		Map<String, Object> map = Maps.newHashMap();
		map.put("keyName",keyName);
		map.put("key",key);
		map.put("list",list);

		return map;
	}

	/**
	 * Two fixed header entries with no sort value set; generateCategoryStatContent likewise merges
	 * every non-01/02 politic code into the second group.
	 */
	private static List<SysCodeListDto> getPolitic() {

		List<SysCodeListDto> politic = new ArrayList<>();

		SysCodeListDto s1 = new SysCodeListDto();
		s1.setCode("01");
		s1.setCodeName("中共党员");

		SysCodeListDto s2 = new SysCodeListDto();
		s2.setCode("40");
		s2.setCodeName("非中共党员");

		politic.add(s1);
		politic.add(s2);

		return politic;
	}

	/**
	 * Only version and type affect the result. Version 01 with a type other than "1" keeps every
	 * label; any version other than 01, null included, drops the labels whose code starts with
	 * 100.
	 */
	private static List<SysCodeListDto> filterCodeHeadForBiaoQian(String town, String version, String type, List<SysCodeListDto> biaoQian, Integer year) {

		if("01".equals(version)) {
			// 类型为1时只保留以100开头的标签
			if("1".equals(type)){
				biaoQian = biaoQian.stream().filter(item -> item.getCode().startsWith("100")).collect(Collectors.toList());
			}
		} else {
			biaoQian = biaoQian.stream().filter(item -> ! item.getCode().startsWith("100")).collect(Collectors.toList());
		}

		return biaoQian;
	}

	/**
	 * Keeps the codes that start with the prefix and copies each into a new DTO, so the caller's
	 * list objects are not shared. ZB09A entries are appended as the same objects, and only for
	 * prefix 62.
	 */
	private static List<SysCodeListDto> filterCodeHeadForUnitType(String type, List<SysCodeListDto> jobLevel , List<SysCodeListDto> zB09A, Integer year) {

		List<SysCodeListDto> collect = new ArrayList<>();

		jobLevel.forEach(
				e -> {
					if(e.getCode().startsWith(type)){
						if("62".equals(type)) {
							// For 62 codes the year decides the exclusions: 2025 and later drop
							// 6241; earlier years drop 6242 and 6243. With year 2024, codes 6241
							// and 6242 keep only 6241.
							if (year >= 2025) {
								if ("6241".equals(e.getCode())) {
									return;
								}
							} else {
								if ("6242".equals(e.getCode()) || "6243".equals(e.getCode())) {
									return;
								}
							}
						}

						SysCodeListDto dto = new SysCodeListDto();
						dto.setCode(e.getCode());
						dto.setCodeName(e.getCodeName());
						dto.setCodeSort(e.getCodeSort());
						collect.add(dto);
					}
				}
		);

		// 党政机关追加ZB09A代码
		if("62".equals(type) && zB09A != null){
			collect.addAll(zB09A);
		}

		return collect;
	}

	/**
	 * 过滤表头中不需要的职务代码
	 * @param listDtos
	 * @return
	 */
	private static List<SysCodeListDto> filterCodeHead(List<SysCodeListDto> listDtos) {

		// The test is substring containment against the joined text, so the six listed codes are
		// removed, as is any shorter code that occurs inside that text.
		return listDtos.stream().filter(item -> ! "6201,6202,6250,6262,6261,6263".contains(item.getCode())).collect(Collectors.toList());
	}
	private static List<SysCodeListDto> filterCodeHeadByRank(List<SysCodeListDto> listDtos) {

		// Also substring containment: code 0141 is removed, together with any code that is a
		// substring of it.
		return listDtos.stream().filter(item -> ! "0141".contains(item.getCode())).collect(Collectors.toList());
	}

	/**
	 * 统计内容非空时在前面加上"其中，"
	 */
	public static String addAmong(String str) {
		// Blank input, null included, is returned unchanged, so an empty statistic never gains the
		// prefix.
		if (StringUtils.isNotBlank(str)) {
			str = "其中，" + str;
		}
		return str;
	}

}
