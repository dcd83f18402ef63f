package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.CheckAboradNoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.dto.CheckAbroadDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.dto.CheckPasspornoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.dto.CheckPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Fills resultMap with report text, feedback text and comparison conclusions for each section.
 * Every getAudit method reads "compareResultDto" from resultMap and dereferences it, so the caller
 * must put it there first. Otherwise the call ends in a NullPointerException after the earlier
 * keys are already written.
 */
@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService, InitializingBean {

	//写入结果中是否为空的关键词
	public String noReportWord = "无此类情况";
	public String noSearchWord = "未查询到此类情况";
	//写入结果中反馈证件为年度集中填报后增加的证件描述词
	public String fkZJWord = "（该证件为年度集中填报后增加的证件）";
	
	@Autowired
	private CheckAuditProcessMapper checkAuditProcessMapper;
	@Autowired
	private SysCodeMapper sysCodeMapper;

	/**
	 * 是否补填补报情况
	 * @param isSupply 是否补填补报
	 * @param supplyDate 补填补报日期
	 * @return 补填补报情况
	 */
	public String supplyContent(String isSupply, Date supplyDate) {
		String supply = "";
		// Both the flag "1" and a date are required. In every other case the empty string adds
		// nothing to the sentence.
		if("1".equals(isSupply)  && supplyDate != null) {
			//补填补报日期
			supply = "（"+DateUtils.format(supplyDate, "yyyy年MM月dd日")+"补填补报）";
		}
		return supply;
	}

	/**
	 * 获取【普通护照】及【普通护照跟核查反馈比对】内容
	 * @param resultMap   结果处理map
	 * @param paramMap	  结果参数map
	 */
	public void getAuditOne(Map<String, Object> resultMap, Map<String, Object> paramMap){
		
		//报告中的普通护照
		List<CheckAboradNoDto> tbList = checkAuditProcessMapper.getCheckAboradNoList(paramMap);
		//处理后报告内容
		List<String> reportOneList = new ArrayList<String>();
		//收集报告中的护照号
		List<String> cardNoList = new ArrayList<String>();
		
		if(tbList.isEmpty()){
			//内容为空
			reportOneList.add(noReportWord);
			resultMap.put("reportOne", reportOneList);
			resultMap.put("reportOne_center", "1");
		}else{
			//拼接内容
			int count = tbList.size();
			int index = 0;
			for(CheckAboradNoDto reportData : tbList){
				String content = "";
				index++;
				// Numbering appears only when there are several rows. Every row but the last ends
				// with "；" and the last ends with "。". For example, 3 rows give "1.…；", "2.…；",
				// "3.…。".
				if(count>1){
					content += index+".";
				}
				//拼接本人持有普通护照
				content += "本人持有普通护照，护照号"+reportData.getCardNo()+supplyContent(reportData.getIsSupply(), reportData.getSupplyDate());
				//分号与句号
				if(index<count){
					content += "；";
				}else{
					content += "。";
				}
				reportOneList.add(content);
				cardNoList.add(reportData.getCardNo());
			}
			resultMap.put("reportOne", reportOneList);
		}
		
		//反馈中的普通护照
		List<CheckFbPassportDto> fkList = checkAuditProcessMapper.getCGCheckFbPassportList(paramMap);
		//换发证件
		List<CheckFbRecertificationDto> checkFbRecertificationList = new ArrayList<CheckFbRecertificationDto>();
		// This mutates the caller's paramMap. getAuditThree later sets the same key to 3, so the
		// map keeps whichever section ran last. The recertification query here relies on the value
		// 1.
		paramMap.put("recertificationType", 1);
		checkFbRecertificationList = checkAuditProcessMapper.getCheckFbRecertificationList(paramMap);
		//剔除因公及港澳台签发的换发记录
		Iterator<CheckFbRecertificationDto> iterator = checkFbRecertificationList.iterator();
		while (iterator.hasNext()) {
		    CheckFbRecertificationDto dto = iterator.next();
		    // The remark test runs first, so any record marked 因公 is dropped whatever its issuing
		    // organ. A record with an empty issuing organ passes both tests and is kept.
		    if(StringUtils.isNotEmpty(dto.getRemark()) && dto.getRemark().contains("因公")){
		    	//因公办理
		    	iterator.remove();
		    }else if(StringUtils.isNotEmpty(dto.getIssuedOrgan()) && (dto.getIssuedOrgan().contains("香港") || dto.getIssuedOrgan().contains("澳门") || dto.getIssuedOrgan().contains("台湾"))){
		    	//港澳台签发
		    	iterator.remove();
		    }
		}
		//换发提示默认为空
		resultMap.put("compareResultOneTip", "");
		
		//核查反馈比对
		List<String> searchOneList = new ArrayList<String>();//本人持有
		List<String> searchOneListX = new ArrayList<String>();//持有
		// The default text depends on the report row count, which getDefText uses to choose
		// between the two empty-result words. The section is centred only in this branch.
		if(fkList.isEmpty() && checkFbRecertificationList.size()==0){
			//反馈及换发记录均为空
			searchOneList.add(getDefText(tbList.size(), noReportWord, noSearchWord));
			resultMap.put("searchOne", searchOneList);
			resultMap.put("searchOne_center", "1");
		}else{
			//拼接本人持有、持有
			if(!fkList.isEmpty()){
				// A feedback card whose number exactly matches one in the report goes to the
				// self-held list. Any other card goes to the X list. The match is on the raw
				// string, so spacing or case differences count as a mismatch.
				for(CheckFbPassportDto searchData : fkList){
					String content = "本人持有"+searchData.getCardType()+"，护照号"+searchData.getCardNo();
					
					String issueDate = searchData.getIssueDate();
					// paramMap must hold a non-null "reportDate" whenever feedback rows exist, or
					// toString throws. An empty report date skips the marking.
					String reportDate = paramMap.get("reportDate").toString();
					if(issueDate!=null && !"".equals(issueDate) && !"".equals(reportDate)) {
						//数字格式化
						int issueInt = Integer.parseInt(CheckVerifyUtils.extractNumber(issueDate));
						// The numeric comparison only holds if both dates reduce to digits in the
						// same year-month-day order. For example, 20230501 > 20221231 marks the
						// card as added after the annual report. Digits that do not parse as an
						// int make parseInt throw.
						int reportInt = Integer.parseInt(CheckVerifyUtils.extractNumber(reportDate));
						//签发日期晚于报告日期，标注为集中填报后增加的证件
						if(issueInt>reportInt) {
							content += fkZJWord;
						}
					}
					
					//反馈证件号包含在报告里，就是本人持有
					if(cardNoList.contains(searchData.getCardNo())){
						searchOneList.add(content);
					} else {
						searchOneListX.add(content);
					}
				}
			}
			//拼接换发证件信息
			if(checkFbRecertificationList.size()>0){
				for(CheckFbRecertificationDto dto:checkFbRecertificationList){
					String content = "查询到"+dto.getName()+"于"+DateUtils.format(dto.getHandleDate(), "yyyy年MM月dd日")+"在"+dto.getIssuedOrgan()+"换发证件，新证件号是"+dto.getNewIdNum()+"，原证件号是"+dto.getOrgIdNum();
					searchOneList.add(content);
				}
				// The tip replaces the empty default set above only when at least one
				// recertification record survives the filter. Recertification lines always join
				// the self-held list.
				resultMap.put("compareResultOneTip", "\r\n（提示：证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况，需核实。）");
			}

			//调整局面标点符号后返回
			List<String> list1 = formatPunctuateX(searchOneListX, searchOneList);
			//调整局面标点符号后返回
			List<String> list2 = formatPunctuate(searchOneListX, searchOneList);
			// Both formatters receive both lists. The X result and the main result are stored
			// under separate keys, so the lists must keep this argument order.
			resultMap.put("searchOneX", list1);
			resultMap.put("searchOne", list2);
		}

		//获取两表比对最终结论
		CheckCompareResultDto compareResultDto = (CheckCompareResultDto)resultMap.get("compareResultDto");
		// Unlike the other sections, an empty conclusion is stored as "". The check for centring
		// uses the raw value, which may be null.
		String passportContent = compareResultDto.getPassportContent();
		resultMap.put("compareResultOne", StringUtils.isEmpty(passportContent)?"":passportContent);

		//判断是否居中显示
		if(useCenter(passportContent)){
			resultMap.put("compareResultOne_center", "1");
		}
	}

	/**
	 * 往来地区与出入境情况
	 * 获取【往来地区情况(反馈是否有出入境记录)】及【往来地区情况比对】内容
	 * @param resultMap   结果处理map
	 * @param paramMap	  结果参数map
	 */
	public void getAuditTwo(Map<String, Object> resultMap, Map<String, Object> paramMap) {
		
		//报告中的往来地区
		List<CheckAbroadDto> tbList = checkAuditProcessMapper.getCheckAbroadList(paramMap);
		//处理后报告内容
		List<String> reportTwoList = new ArrayList<String>();
		
		if(tbList.isEmpty()){
			//内容为空
			reportTwoList.add(noReportWord);
			resultMap.put("reportTwo", reportTwoList);
			resultMap.put("reportTwo_center", "1");
		}else{
			//拼接内容
			int count = tbList.size();
			int index = 0;
			for(CheckAbroadDto reportData : tbList){
				String content = "";
				index++;
				if(count>1){
					content += index+".";
				}
				//拼接本人于startTime至endTime 往来区域
				String sd = DateUtils.format(reportData.getStartDate(), "yyyyMMdd");
				// Travel periods use compact yyyyMMdd dates, while supplementary-report dates use
				// the 年月日 form.
				String ed = DateUtils.format(reportData.getEndDate(), "yyyyMMdd");
				content += "本人"+ sd +"至"+ ed +"往来"+reportData.getToArea()+supplyContent(reportData.getIsSupply(), reportData.getSupplyDate());
				//分号与句号
				if(index<count){
					content += "；";
				}else{
					content += "。";
				}
				reportTwoList.add(content);
			}
			resultMap.put("reportTwo", reportTwoList);
		}

		//反馈中的出入境记录
		List<RecordfbDto> fkList = checkAuditProcessMapper.getCGCheckFbRecordList(paramMap);
		//处理后反馈内容
		List<String> searchTwoList = new ArrayList<String>();//记入反馈
		// No code path in this method adds to the X list. It reaches the formatters empty, and
		// every feedback row goes through the main list.
		List<String> searchTwoListX = new ArrayList<String>();//存疑反馈
		if(fkList.isEmpty()){
			//反馈内容为空，填写默认文本
			searchTwoList.add(getDefText(tbList.size(), noReportWord, noSearchWord));
			resultMap.put("searchTwo", searchTwoList);
			resultMap.put("searchTwo_center", "1");
		}else{
			//存在反馈结果
			for(RecordfbDto searchData : fkList){
				String content = "";
				String sd = DateUtils.format(searchData.getExitDate(), "yyyyMMdd");
				String ed = DateUtils.format(searchData.getEntryDate(), "yyyyMMdd");
				// The empty exit-date test runs first. A row whose exit and entry dates both
				// format as empty is therefore worded as an entry-only record.
				if(StringUtils.isEmpty(sd)) {//入境
					content = ed+"入境，未查到相关出境记录";
				}else if(StringUtils.isEmpty(ed)) {//出境
					content = sd+"前往"+searchData.getToArea()+"，未查到相关入境记录";
				}else {//往来
					content = "本人" + sd + "至" + ed + "往来" + searchData.getToArea();
				}
				searchTwoList.add(content);
			}
			//调整局面标点符号后返回
			List<String> list1 = formatPunctuateX(searchTwoListX, searchTwoList);
			//调整局面标点符号后返回
			List<String> list2 = formatPunctuate(searchTwoListX, searchTwoList);
			resultMap.put("searchTwoX", list1);
			resultMap.put("searchTwo", list2);
		}
		
		//比对结论
		CheckCompareResultDto compareResultDto = (CheckCompareResultDto)resultMap.get("compareResultDto");
		// A null conclusion is stored as "", but the check for centring still receives the raw
		// value.
		String abroadContent = compareResultDto.getAbroadContent();
		//往来地区与出入境情况比对
		resultMap.put("compareResultTwo", abroadContent==null?"":abroadContent);
		//判断是否居中显示
		if(useCenter(abroadContent)){
			resultMap.put("compareResultTwo_center", "1");
		}
	}

	/**
	 * 其他有效证件号码情况
	 * 获取【其他有效证件号码情况(反馈是否有其他有效证件号码)】及【证件跟核查反馈比对】内容
	 * @param resultMap   结果处理map
	 * @param paramMap	  结果参数map
	 */
	public void getAuditThree(Map<String, Object> resultMap, Map<String, Object> paramMap) {
		
		//报告中的证件
		List<CheckPasspornoDto> tbList = checkAuditProcessMapper.getCheckPassportNoList(paramMap);
		//处理后报告内容
		List<String> reportThreeList = new ArrayList<String>();
		//收集报告中的证件号码
		List<String> cardNoList = new ArrayList<String>();
		
		if(tbList.isEmpty()){
			//内容为空
			reportThreeList.add(noReportWord);
			resultMap.put("reportThree", reportThreeList);
			resultMap.put("reportThree_center", "1");
		}else{
			//拼接内容
			int count = tbList.size();
			int index = 0;
			for(CheckPasspornoDto reportData : tbList){
				String content = "";
				index++;
				if(count>1){
					content += index+".";
				}
				//证件类型转换
				String passName = sysCodeMapper.getByTypeFlagAndCode("passType", reportData.getPassType(), null).getCodeName();
				//拼接本人持有证件
				content += "本人持有"+passName+"，证件号码"+reportData.getCardNo()+supplyContent(reportData.getIsSupply(), reportData.getSupplyDate());
				//分号与句号
				if(index<count){
					content += "；";
				}else{
					content += "。";
				}
				reportThreeList.add(content);
				cardNoList.add(reportData.getCardNo());
			}
			resultMap.put("reportThree", reportThreeList);
		}
		
		//反馈中的证件
		List<CheckFbPassportDto> fkList = checkAuditProcessMapper.getCJCheckFbPassportList(paramMap);
		//换发证件
		List<CheckFbRecertificationDto> checkFbRecertificationList = new ArrayList<CheckFbRecertificationDto>();
		paramMap.put("recertificationType", 3);
		checkFbRecertificationList = checkAuditProcessMapper.getCheckFbRecertificationList(paramMap);
		//剔除因公及非港澳台签发的换发记录
		Iterator<CheckFbRecertificationDto> iterator = checkFbRecertificationList.iterator();
		while (iterator.hasNext()) {
		    CheckFbRecertificationDto dto = iterator.next();
		    // This is the inverse of getAuditOne. Only records issued in Hong Kong, Macau or
		    // Taiwan survive the second test. Records with an empty issuing organ are still kept.
		    if(StringUtils.isNotEmpty(dto.getRemark()) && dto.getRemark().contains("因公")){
		    	//因公办理
		    	iterator.remove();
		    }else if(StringUtils.isNotEmpty(dto.getIssuedOrgan()) && !(dto.getIssuedOrgan().contains("香港") || dto.getIssuedOrgan().contains("澳门") || dto.getIssuedOrgan().contains("台湾"))){
		    	//非港澳台签发
		    	iterator.remove();
		    }
		}
		//换发提示默认为空
		resultMap.put("compareResultThreeTip", "");
		
		//证件跟核查反馈比对
		List<String> searchThreeList = new ArrayList<String>();//本人持有
		List<String> searchThreeListX = new ArrayList<String>();//持有
		// Both feedback cards and the filtered recertification records must be empty to fall back
		// to the default text.
		if(fkList.isEmpty() && checkFbRecertificationList.size()==0){
			//反馈及换发记录均为空
			searchThreeList.add(getDefText(tbList.size(), noReportWord, noSearchWord));
			resultMap.put("searchThree", searchThreeList);
			resultMap.put("searchThree_center", "1");
		}else{
			//拼接本人持有、持有
			if(!fkList.isEmpty()){
				for(CheckFbPassportDto searchData : fkList){
					String content = "本人持有"+formatTWCardType(searchData.getCardType())
							+"，证件号码"+searchData.getCardNo();
					
					String issueDate = searchData.getIssueDate();
					// paramMap must hold a non-null "reportDate" whenever feedback rows exist, or
					// toString throws. An empty report date skips the marking.
					String reportDate = paramMap.get("reportDate").toString();
					if(issueDate!=null && !"".equals(issueDate) && !"".equals(reportDate)) {
						//数字格式化
						int issueInt = Integer.parseInt(CheckVerifyUtils.extractNumber(issueDate));
						// The numeric comparison only holds if both dates reduce to digits in the
						// same year-month-day order. For example, 20230501 > 20221231 marks the
						// card. Digits that do not parse as an int make parseInt throw.
						int reportInt = Integer.parseInt(CheckVerifyUtils.extractNumber(reportDate));
						//签发日期晚于报告日期，标注为集中填报后增加的证件
						if(issueInt>reportInt) {
							content += fkZJWord;
						}
					}
					
					//反馈证件号码包含在报告里，就是本人持有
					if(cardNoList.contains(searchData.getCardNo())){
						searchThreeList.add(content);
					} else {
						searchThreeListX.add(content);
					}
				}
			}
			//拼接换发证件信息
			if(checkFbRecertificationList.size()>0){
				for(CheckFbRecertificationDto dto:checkFbRecertificationList){
					String content = "查询到"+dto.getName()+"于"+DateUtils.format(dto.getHandleDate(), "yyyy年MM月dd日")+"在"+dto.getIssuedOrgan()+"换发证件，新证件号是"+dto.getNewIdNum()+"，原证件号是"+dto.getOrgIdNum();
					searchThreeList.add(content);
				}
				resultMap.put("compareResultThreeTip", "\r\n（提示：证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况，需核实。）");
			}
			
			//调整局面标点符号后返回
			List<String> list1 = formatPunctuateX(searchThreeListX, searchThreeList);
			//调整局面标点符号后返回
			List<String> list2 = formatPunctuate(searchThreeListX, searchThreeList);
			resultMap.put("searchThreeX", list1);
			resultMap.put("searchThree", list2);
		}
		
		//比对结论
		CheckCompareResultDto compareResultDto = (CheckCompareResultDto)resultMap.get("compareResultDto");
		String exitCardContent = compareResultDto.getExitCardContent();
		//证件跟核查反馈比对
		resultMap.put("compareResultThree", exitCardContent==null?"":exitCardContent);
		//判断是否居中显示
		if(useCenter(exitCardContent)){
			resultMap.put("compareResultThree_center", "1");
		}
	}
	
	/**
	 * 证件类型转换
	 * @param cardType 证件类型
	 * @return 显示用的证件类型
	 */
	protected String formatTWCardType(String cardType) {
		// Only this exact card-type string is expanded. Every other value is shown unchanged.
		if("往来台湾通行证".equals(cardType)) {
			return "大陆居民往来台湾通行证";
		} else {
			return cardType;
		}
	}
	
	
	/**
	 * 专用因私证件号码及有效期情况
	 * 获取【专用因私证件号码及有效期情况(反馈是否有专用因私证件、有效期、出入境情况)】及【专用因私证件、出入境情况比对】内容
	 * @param resultMap   结果处理map
	 * @param paramMap	  结果参数map
	 */
	public void getAuditFour(Map<String, Object> resultMap, Map<String, Object> paramMap) {
		
		//报告中的往来地区
		List<CheckPassportDto> tbList = checkAuditProcessMapper.getCheckPassportList(paramMap);
		//处理后报告内容
		List<String> reportFourList = new ArrayList<String>();
		if(tbList.isEmpty()){
			//内容为空
			reportFourList.add(noReportWord);
			resultMap.put("reportFour", reportFourList);
			resultMap.put("reportFour_center", "1");
		}else{
			//拼接内容
			int count = tbList.size();
			int index = 0;
			for(CheckPassportDto reportData : tbList){
				index++;
				String content = "";
				if(count>1){
					content += index+".";
				}
				String sd = DateUtils.format(reportData.getStartDate(), "yyyyMMdd");
				String ed = DateUtils.format(reportData.getEndDate(), "yyyyMMdd");
				// The area code is translated through the specialReg code table. It may have no
				// match.
				SysCodePojo specialReg = sysCodeMapper.getByTypeFlagAndCode("specialReg", reportData.getToArea(), null);
				// specialReg 有可能为 null
				if(specialReg != null) {
					// When the code has no match, the row keeps only its number and final
					// punctuation. With two rows that could be "2.。".
					String toArea = specialReg.getCodeName();
					content += "本人"+ sd +"至"+ ed +"往来"+toArea+supplyContent(reportData.getIsSupply(), reportData.getSupplyDate());
				}
				//分号与句号
				if(index<count){
					content += "；";
				}else{
					content += "。";
				}
				reportFourList.add(content);
			}
			resultMap.put("reportFour", reportFourList);
		}

		//专用因私证件、出入境情况比对
		List<RecordfbDto> fkList = checkAuditProcessMapper.getCJCheckFbRecordList(paramMap);
		//处理后反馈内容
		List<String> searchFourList = new ArrayList<String>();//记入反馈
		List<String> searchFourListX = new ArrayList<String>();//存疑反馈
		
		if(fkList.isEmpty()){
			//反馈内容为空，填写默认文本
			searchFourList.add(getDefText(tbList.size(), noReportWord, noSearchWord));
			resultMap.put("searchFour", searchFourList);
			resultMap.put("searchFour_center", "1");
		}else{
			//存在反馈结果
			for(RecordfbDto searchData : fkList){
				String content = "";
				String sd = DateUtils.format(searchData.getExitDate(), "yyyyMMdd");
				String ed = DateUtils.format(searchData.getEntryDate(), "yyyyMMdd");
				if(StringUtils.isEmpty(sd)) {//入境
					content = ed+"入境，未查到相关出境记录";
				}else if(StringUtils.isEmpty(ed)) {//出境
					content = sd+"前往"+searchData.getToArea()+"，未查到相关入境记录";
				}else {//往来
					content = "本人" + sd + "至" + ed + "往来" + searchData.getToArea();
				}
				searchFourList.add(content);
			}
			//调整局面标点符号后返回
			List<String> list1 = formatPunctuateX(searchFourListX, searchFourList);
			//调整局面标点符号后返回
			List<String> list2 = formatPunctuate(searchFourListX, searchFourList);
			resultMap.put("searchFourX", list1);
			resultMap.put("searchFour", list2);
		}
		
		//比对结论
		CheckCompareResultDto compareResultDto = (CheckCompareResultDto)resultMap.get("compareResultDto");
		String exitContent = compareResultDto.getExitContent();
		//专用因私证件、出入境情况比对
		resultMap.put("compareResultFour", exitContent==null?"":exitContent);
		//判断是否居中显示
		if(useCenter(exitContent)){
			resultMap.put("compareResultFour_center", "1");
		}
	}

}
