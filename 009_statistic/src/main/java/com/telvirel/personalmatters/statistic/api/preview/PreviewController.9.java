package com.telvirel.personalmatters.statistic.api.preview;
import com.aspose.words.Bookmark;
import com.aspose.words.BookmarkCollection;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAbroadMattersWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBasicinfoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IEmployWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IFundWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIncomeWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IInsuranceWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOtherMattersWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISalaryWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISpouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockRemarkWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockWord;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "年度集中预览报告")
@RestController
@RequestMapping("/API/previewReport")
public class PreviewController{
	@Autowired
	private IBasicinfoService iBasicinfoService;

	private static final List<String> NO_CHANGE_LIST = ImmutableList.<String>builder()
			.add("chgPassport")
			.add("chgPass")
			.add("chgIntermarry")
			.add("chgGensmarry")
			.add("chgEmigrate")
			.add("chgUnemigrate")
			.add("chgEmploy")
			.add("chgHouse")
			.add("chgBusiness").build();

	private static Object getter(Object obj, String att) {
		try {
			// The getter name is "get" plus the attribute with its first letter in upper case. Any
			// failure, including an empty name or no such method, returns null.
			Method method = obj.getClass().getMethod("get" + initStr(att));
			return method.invoke(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String initStr(String old) {
		String str = old.substring(0, 1).toUpperCase() + old.substring(1);
		return str;
	}

	@ApiOperation("校对接口")
	@ApiImplicitParams(@ApiImplicitParam(dataTypeClass = String.class, paramType = "query", name = "id", value = "id", required = true))
	@PostMapping("checkReport")
	public ReturnMsg checkReport(String id) {
		Map<String, String> result = new HashMap<>(1);
		try {
			IBasicinfoDto basicInfoDto = new IBasicinfoDto();
			basicInfoDto.setId(id);
			IBasicinfoPojo pojo = iBasicinfoService.getById(id);
			// A report is refused when either the incomplete flag or the basic-info check flag is
			// "0"; only otherwise is it marked checked with "01". Any exception, including a
			// missing record, ends in the generic failure message.
			if ("0".equals(pojo.getIsIncomplete())||"0".equals(pojo.getBasicinfoCheck())) {
				return ReturnMsg.consFail("存在尚未填报完成的事项，请填报完成后重新校对。");
			} else {
				basicInfoDto.setIsCheck("01");
				iBasicinfoService.checkReprot(basicInfoDto);
			}
			result.put("status", "success");
		} catch (Exception e) {
			result.put("status", "error");
			e.printStackTrace();
			return ReturnMsg.consFail("获取失败");
		}
		return ReturnMsg.consSuccess(result, "获取成功");
	}

	/**
	 * 在合并域处写入打钩符号，并设置字体大小
	 */
	private static void setTick(String fieldName, int size, DocumentBuilder builder) throws Exception {
		builder.moveToMergeField(fieldName);
		// A size of 0 keeps the builder's current font. Otherwise the font set here stays on the
		// builder for later writes.
		if (size != 0) {
			builder.getFont().setName("Segoe UI Symbol");
			builder.getFont().setSize(size);
		}
		builder.write("☑");
	}

	/**
	 * 设置选框
	 */
	private static void setSquare(String fieldName, int size, DocumentBuilder builder) throws Exception {
		builder.moveToMergeField(fieldName);
		if (size != 0) {
			builder.getFont().setName("Segoe UI Symbol");
			builder.getFont().setSize(size);
		}
		builder.write("☐");
	}

	/**
	 * 将逗号分隔的值居中写入5个编号合并域
	 */
	private static void setBasicInfoTable(String string, String fieldName,  DocumentBuilder builder)
			throws Exception {
		String[] stringArray = string.split(",");
		int start = 0;
		int end = 0;
		if (null != stringArray) {
			int size = stringArray.length;
			// Centres the values across the five numbered fields. For 1 value start is 3; for 2 it
			// is 2 (fields 2-3); for 3 it is 2 (fields 2-4); for 4 or more it is 1. Values past
			// the fifth are never written.
			start = (size >= 4) ? 1 : (int) Math.floor((5.0 - size) / 2) + 1;
			end = (size <= 0) ? 0 : start + size - 1;
		}
		// Every one of the five fields is visited, including those left empty, so no numbered
		// field is left untouched.
		for (int i = 1; i <= 5; i++) {
			builder.moveToMergeField(fieldName + i);
			if (i >= start && i <= end) {
				if (stringArray != null) {
					builder.write(stringArray[i - start]);
				} else {
					builder.write("");
				}
			} else {
				builder.write("");
			}
		}
	}

	/** 将18位证件字符串转换为数组*/
	private static char[] transferCardIdCharArray(String idCardString) {
		// Output is always 18 characters. Shorter input is padded with spaces and longer input is
		// cut. For example, "123" gives '1', '2', '3' and then 15 spaces.
		char[] idCardArrays = idCardString.toCharArray();
		char[] idCardTemp = new char[18];
		for (int i = 0; i < idCardTemp.length; i++) {
			try {
				idCardTemp[i] = idCardArrays[i];
			} catch (Exception e) {
				idCardTemp[i] = ' ';
			}
		}
		return idCardTemp;
	}

	private static void changeAndSituation(IBasicinfoWord basicinfo, String type, Document doc, DocumentBuilder builder, boolean isZZB, boolean isNewReport) throws Exception{
		// From 2022 the list depends on isZZB and isNewReport; before 2022 both flags are ignored
		// for the choice of list.
		for(String string : basicinfo.getYear() >= 2022 ? isZZB ? isNewReport ? CHANGE_AND_SITUATION_LIST_ZG_2023 : CHANGE_AND_SITUATION_LIST_ZG_2022 : isNewReport ? CHANGE_AND_SITUATION_LIST_2023 : CHANGE_AND_SITUATION_LIST_2022 : CHANGE_AND_SITUATION_LIST){
			// For type "3", items from NO_CHANGE_LIST whose value is "0" have their bookmarked
			// text removed and get no boxes at all.
			if("3".equals(type) && hiddenNoChange(string, basicinfo, doc)){
				continue;
			}
			Object o = getter(basicinfo, string);
			// A missing or blank value is treated as "0".
			if(o == null || StringUtils.isBlank(o.toString())){
				o = "0";
			}
			// New-style templates only have a field with suffix "1": it is ticked when the value
			// is "1" and shown as an empty box otherwise.
			if(isNewReport){
				if("1".equals(o.toString())){
					setTick(string + o.toString(), 12, builder);
				}else{
					setSquare(string + 1, 12, builder);
				}
			}else{
				// Old-style templates have one field per answer ("0" and "1"); the chosen one is
				// ticked and the other gets an empty box. chgMarriage only gets the tick.
				setTick(string + o.toString(), 12, builder);
				if("chgMarriage".equals(string)){
					continue;
				}
				String[] strArray = {"0", "1"};
				for(String s : Lists.<String>newArrayList(strArray)){
					if (!s.equals(o.toString())){
						setSquare(string + s, 12, builder);
					}
				}
			}
		}
	}

	private static boolean hiddenNoChange(String changeItem, IBasicinfoWord iBasicinfo, Document doc) throws Exception{
		for(String s : NO_CHANGE_LIST){
			// Matches only when the getter returns the String "0"; a null value is not hidden. The
			// template needs a bookmark named exactly like the item.
			if(s.equals(changeItem) && "0".equals(getter(iBasicinfo, s))){
				BookmarkCollection bookmark = doc.getRange().getBookmarks();
				Bookmark bookmark1 = bookmark.get(s);
				bookmark1.setText("");
				return true;
			}
		}
		return false;
	}

	private static void salary(List<ISalaryWord> salaryList, Document doc) throws Exception{
		if (!CollectionUtils.isEmpty(salaryList)) {
			ISalaryWord salary = salaryList.get(0);
			doc.getRange().replace("$salary$",StringUtil.keepZeroDecimal(salary.getSalary() + ""), true, false);
			doc.getRange().replace("$bonus$",StringUtil.keepZeroDecimal(salary.getBonus() + ""), true, false);
			doc.getRange().replace("$salaryOther$",StringUtil.keepZeroDecimal(salary.getOther() + ""), true, false);
			doc.getRange().replace("$salaryTotal$",StringUtil.keepZeroDecimal(salary.getTotal() + ""), true, false);
		}

		// Runs after the fill on purpose: placeholders still present because the list was empty
		// are cleared here. Only the first list element is used.
		doc.getRange().replace("$salary$","", true, false);
		doc.getRange().replace("$bonus$","", true, false);
		doc.getRange().replace("$salaryOther$","", true, false);
		doc.getRange().replace("$salaryTotal$","", true, false);
	}

	private static void income(List<IIncomeWord> incomeList, Document doc) throws Exception{
		if (!CollectionUtils.isEmpty(incomeList)) {
			IIncomeWord income = incomeList.get(0);
			doc.getRange().replace("$lectures$",StringUtil.keepZeroDecimal(income.getLectures() + ""), true, false);
			doc.getRange().replace("$writing$",StringUtil.keepZeroDecimal(income.getWriting() + ""), true, false);
			doc.getRange().replace("$consult$",StringUtil.keepZeroDecimal(income.getConsult() + ""), true, false);
			doc.getRange().replace("$review$",StringUtil.keepZeroDecimal(income.getReview() + ""), true, false);
			doc.getRange().replace("$painting$",StringUtil.keepZeroDecimal(income.getPainting() + ""), true, false);
			doc.getRange().replace("$incomeOther$",StringUtil.keepZeroDecimal(income.getOther() + ""), true, false);
			doc.getRange().replace("$incomeTotal$",StringUtil.keepZeroDecimal(income.getTotal() + ""), true, false);
		}
		// Same clearing step as for salary; it must stay after the replacements above.
		doc.getRange().replace("$lectures$","", true, false);
		doc.getRange().replace("$writing$","", true, false);
		doc.getRange().replace("$consult$","", true, false);
		doc.getRange().replace("$review$","", true, false);
		doc.getRange().replace("$painting$","", true, false);
		doc.getRange().replace("$incomeOther$","", true, false);
		doc.getRange().replace("$incomeTotal$","", true, false);
	}

	private static void stock(List<IStockWord> stockList, List<IStockRemarkWord> stockRemarkList, Document doc) throws Exception{
		fillTableByList(stockList,new IStockWord(),doc,null);
		BigDecimal total = BigDecimal.ZERO;
		for (IStockWord stock : stockList) {
			total = total.add(new BigDecimal(StringUtils.isEmpty(stock.getMarketValue()) ? "0" : StringUtil.keepZeroDecimal(stock.getMarketValue())));
		}
		// Mode 4 is ROUND_HALF_UP at four decimals. For example, 1.23456 becomes 1.2346. Entries
		// with an empty market value count as 0.
		doc.getRange().replace("$stockTotal$",StringUtil.keepZeroDecimal(total.setScale(4, 4).toString()),true,false);
		String remark = "";
		if(!CollectionUtils.isEmpty(stockRemarkList)){
			IStockRemarkWord stockRemark = stockRemarkList.get(0);
			if(stockRemark != null){
				remark = stockRemark.getRemark();
			}else {
				remark = "";
			}
		}
		if (StringUtils.isNotBlank(remark)) {
			// Carriage returns are removed before the remark is inserted.
			remark = StringUtils.replace(remark, "\r", "");
		}
		doc.getRange().replace("$stockRemark$",remark.toString(),true,false);
	}

	private static void fund(List<IFundWord> fundList, Document doc) throws Exception{
		fillTableByList(fundList,new IFundWord(),doc,null);
		BigDecimal total = BigDecimal.ZERO;
		for (IFundWord fund : fundList) {
			total = total.add(new BigDecimal(StringUtils.isEmpty(fund.getMarketValue()) ? "0" : StringUtil.keepZeroDecimal(fund.getMarketValue())));
		}
		doc.getRange().replace("$fundTotal$",StringUtil.keepZeroDecimal(total.setScale(4, 4).toString()),true,false);
	}

	private static void insurance(List<IInsuranceWord> insuranceList, Document doc, DocumentBuilder builder) throws Exception{
		fillTableByList(insuranceList,new IInsuranceWord(),doc,null);
		BigDecimal total = BigDecimal.ZERO;
		for (IInsuranceWord insurance : insuranceList) {
			total = total.add(new BigDecimal(StringUtils.isEmpty(insurance.getPremium()) ? "0" : StringUtil.keepZeroDecimal(insurance.getPremium())));
		}
		doc.getRange().replace("$insuranceTotal$",StringUtil.keepZeroDecimal(total.setScale(4, 4).toString()),true,false);

	}

	private static void otherMatters(List<IOtherMattersWord> otherMattersList, DocumentBuilder builder) throws Exception{
		builder.moveToMergeField("otherMatters");
		if(!CollectionUtils.isEmpty(otherMattersList)) {
			if(otherMattersList.get(0) != null) {
				// Each line becomes its own paragraph. Only with the zg_2023 template is each line
				// trimmed.
				String[] otherMatters = otherMattersList.get(0).getOtherMatters().split("\n");
				for (String string : otherMatters) {
					if(builder.getDocument().getOriginalFileName().contains("zg_2023.doc")){
						builder.writeln(string.trim());
					} else {
						builder.writeln(string);
					}
				}
			}
		} else {
			builder.write("");
		}
	}

	private static void abroadMatters(List<IAbroadMattersWord> abroadMattersList, DocumentBuilder builder) throws Exception{
		builder.moveToMergeField("abroadMatters");
		if(!CollectionUtils.isEmpty(abroadMattersList)) {
			String[] abroadMatters = abroadMattersList.get(0).getAbroadMatters().split("\n");
			for (String string : abroadMatters) {
				if(builder.getDocument().getOriginalFileName().contains("zg_2023.doc")){
					builder.writeln(string.trim());
				} else {
					builder.writeln(string);
				}
			}
		} else {
			builder.write("");
		}
	}

	private static void employ(List<IEmployWord> employList, List<ISpouseWord> spouseList, Document doc, DocumentBuilder builder, int year) throws Exception {

		boolean isMarry = false;
		// Husband and wife entries are removed from employList here, so the child matching below
		// only sees the remaining entries.
		Iterator<IEmployWord> iterator = employList.iterator();
		while(iterator.hasNext()) {
			IEmployWord employ = iterator.next();
			if ("丈夫".equals(employ.getA3604a()) || "妻子".equals(employ.getA3604a())) {
				// The two answer boxes exclude each other: a husband ticks 02 and squares 03, and
				// a wife does the reverse.
				if("丈夫".equals(employ.getA3604a())) {
					setTick("a3604a" + "02", 12, builder);
					setSquare("a3604a" + "03", 12, builder);
					isMarry = true;
				}
				if("妻子".equals(employ.getA3604a())) {
					setTick("a3604a" + "03", 12, builder);
					setSquare("a3604a" + "02", 12, builder);
					isMarry = true;
				}
				doc.getRange().replace("$employName$", StringUtils.replace(employ.getA3601(),"\r",""), true, false);
				doc.getRange().replace("$employworkUnit$", StringUtils.replace(employ.getWorkUnit(),"\r",""), true, false);
				doc.getRange().replace("$employposition$", StringUtils.replace(employ.getPosition(),"\r",""), true, false);
				doc.getRange().replace("$employcardType$", StringUtils.replace(employ.getCardTypeText(),"\r",""), true, false);
				if (!StringUtils.isBlank(employ.getEmpUnitType())) {
					setTick("empUnTp" + employ.getEmpUnitType(), 12, builder);
				}
				String[] strArray1 = {"01", "02", "03", "04", "07", "08", "09", "10", "12", "13", "14", "15"};
				for(String s : Lists.<String>newArrayList(strArray1)){
					if (!s.equals(employ.getEmpUnitType())) {
						setSquare("empUnTp" + s, 12, builder);
					}
				}
				// The senior-post boxes only exist in templates before 2022.
				if(year < 2022) {
					if (!StringUtils.isBlank(employ.getIsSeniorPst())) {
						setTick("isSeniorPst" + employ.getIsSeniorPst(), 12, builder);
					}
					String[] strArray2 = {"01", "02"};
					for (String s : Lists.<String>newArrayList(strArray2)) {
						if (!s.equals(employ.getIsSeniorPst())) {
							setSquare("isSeniorPst" + s, 12, builder);
						}
					}
				}
				if (!StringUtils.isBlank(employ.getIsOverseas())) {
					setTick("isOverseas" + employ.getIsOverseas(), 12, builder);
				}
				String[] strArray2 = {"01", "02"};
				for(String s : Lists.<String>newArrayList(strArray2)){
					if (!s.equals(employ.getIsOverseas())) {
						setSquare("isOverseas" + s, 12, builder);
					}
				}
				doc.getRange().replace("$employ$", employ.getIdCard(), true, false);
				iterator.remove();
			}
		}

		// With no husband or wife entry, every spouse box is shown empty.
		if(!isMarry) {
			setSquare("a3604a" + "02", 12, builder);
			setSquare("a3604a" + "03", 12, builder);
			String[] strArray1 = {"01", "02", "03", "04", "07", "08", "09", "10", "12", "13", "14", "15"};
			for(String s : Lists.<String>newArrayList(strArray1)){
				setSquare("empUnTp" + s, 12, builder);
			}
			if(year < 2022) {
				String[] strArray2 = {"01", "02"};
				for (String s : Lists.<String>newArrayList(strArray2)) {
					setSquare("isSeniorPst" + s, 12, builder);
				}
			}
			String[] strArray2 = {"01", "02"};
			for(String s : Lists.<String>newArrayList(strArray2)){
				setSquare("isOverseas" + s, 12, builder);
			}
		}
		// Clears the spouse placeholders that no entry has filled.
		doc.getRange().replace("$employName$", "", true, false);
		doc.getRange().replace("$employworkUnit$", "", true, false);
		doc.getRange().replace("$employposition$", "", true, false);
		doc.getRange().replace("$employcardType$", "", true, false);
		doc.getRange().replace("$employ$", "", true, false);


		// Keeps the order of the rows. Adding the same row object twice leaves one row.
		Set<IEmployWord> wordHashSet = Sets.newLinkedHashSet();
		for (ISpouseWord spouse : spouseList) {
			// Only sons and daughters get a row.
			if ((!"妻子".equals(spouse.getRelation())) && (!"丈夫".equals(spouse.getRelation()))
					&& ("儿子".equals(spouse.getRelation()) || "女儿".equals(spouse.getRelation()))) {
				IEmployWord word = new IEmployWord();
				word.setSpouseId(spouse.getId());
				word.setA3604a(spouse.getRelation());
				word.setA3601(spouse.getName());
				word.setSpouseName(spouse.getSpouseName());
				word.setLiveToge(spouse.getLiveToge());
				word.setCardTypeText(spouse.getCardType());
				word.setIdCard(spouse.getIdCard());
				setter(word, "IdCardPosition", word.getIdCard(), String.class);
				for (ISpouseWord spouseLaw : spouseList) {
					if (("儿媳".equals(spouseLaw.getRelation())) || ("女婿".equals(spouseLaw.getRelation()))) {
						// A child's in-law is found through mateId equal to the child's id. Only
						// the first match is used.
						if (spouse.getId().equals(spouseLaw.getMateId())) {
							word.setSpouseCardTypeText(spouseLaw.getCardType());
							word.setSpouseIdCard(spouseLaw.getIdCard());
							setter(word, "SpouseIdCardPosition", word.getSpouseIdCard(), String.class);
							wordHashSet.add(word);
							break;
						}
					}
				}
				wordHashSet.add(word);
			}
		}
		List<IEmployWord> employWordList = Lists.newArrayList(wordHashSet);
		for (IEmployWord word : employWordList) {
			for (IEmployWord employWord : employList) {
				// Employment data for the child is found by spouseId. The first match wins.
				if (!employWord.getSpouseId().equals(word.getSpouseId())) {
					continue;
				}
				word.setWorkUnit(employWord.getWorkUnit());
				word.setPosition(employWord.getPosition());
				word.setEmpUnitType(employWord.getEmpUnitType());
				word.setIsOverseas(employWord.getIsOverseas());
				if(year < 2022) {
					word.setIsSeniorPst(employWord.getIsSeniorPst());
				}
				break;
			}
			for(IEmployWord employWord : employList){
				// The spouse's employment is matched by ID card without regard to case. A null
				// card is compared as "".
				String employIdCardUpper = employWord.getIdCard() == null ? "" : employWord.getIdCard().toUpperCase();
				String spouseIdCardUpper = word.getSpouseIdCard() == null ? "" : word.getSpouseIdCard().toUpperCase();
				if(employIdCardUpper.equals(spouseIdCardUpper)){
					word.setSpouseWorkUnit(employWord.getWorkUnit());
					word.setSpousePosition(employWord.getPosition());
					word.setSpouseEmpUnitType(employWord.getEmpUnitType());
					if(year < 2022) {
						word.setSpouseIsSeniorPst(employWord.getIsSeniorPst());
					}
					word.setSpouseIsOverseas(employWord.getIsOverseas());
					break;
				}
			}
		}

		for (IEmployWord word : employWordList) {
			// Card type text must not be null here. For type "X", a blank spouse unit or position
			// is shown as "XXXX".
			if(StringUtils.equals("X",word.getCardTypeText().trim())){
				word.setSpouseWorkUnit(StringUtils.isBlank(word.getSpouseWorkUnit()) ? "XXXX" : word.getSpouseWorkUnit());
				word.setSpousePosition(StringUtils.isBlank(word.getSpousePosition()) ? "XXXX" : word.getSpousePosition());
			}
		}

		// The year is passed to the table filler only from 2022 on.
		if(year < 2022) {
			fillTableByList(employWordList, new IEmployWord(), doc, null);
		} else {
			fillTableByList(employWordList, new IEmployWord(), doc, year);
		}
	}
}
