/*
 * Compares what a person reported with what searches found, section by section, and builds the
 * display lists for both sides. The compareN methods mostly hand off to injected per-section
 * services, which read and update one shared CheckCompareResultPojo. saveCheckCompareResult then
 * folds the per-section results into a total result and text and updates the stored row;
 * saveContrast runs every comparison and then that save, in that order. The getReportList and
 * getSearchList methods load rows through the mappers and add colors, formatted numbers, merged
 * business rows and sort keys. The relation and relieve methods write or clear the shared relation
 * numbers that tie reported rows to searched rows.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.alibaba.fastjson.JSON;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbForSixDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessKJSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessLSSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSGSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSWSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSXSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessZCSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckRelationDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.dto.CheckEmployListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseAddressEctDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseAreaEctDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbMzDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbSignDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbYmSimilarDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.dto.CheckOtherMattersDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.dto.CheckOtherMattersJsonDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckDulyNoMatter;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckBusiness9Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareRelationDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport1Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport2Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport3Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport4Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport5Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport6Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport7Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport8ForBXDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport8ForGPDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport8ForJJDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport9Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReportHYDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckStockRemarkDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameListService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckOtherMattersService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareAbroadService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareBusinessService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareEmigrateService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareExitCardService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareExitService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareFundService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHouseService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHyService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareInsuranceService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckComparePassportService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareStockService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareUnemigrateService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckRelationService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.CheckverifyCommonUtil;
import com.telvirel.personalmatters.checkverify.util.HyUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.ImageUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;
import javax.imageio.ImageIO;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 比对结果
 */
@Service
public class CheckCompareServiceImpl implements CheckCompareService, InitializingBean {
	
	private static Logger logger = LoggerFactory.getLogger(CheckCompareServiceImpl.class);
	@Autowired
	private CheckRelationService checkRelationService;
	@Autowired
	private CheckCompareHyService checkCompareHyService;
	@Autowired
	private CheckCompareMapper checkCompareMapper;
	@Autowired
	private CheckSpouseMapper checkSpouseMapper;
	@Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;
	
	@Autowired
	private CheckComparePassportService checkComparePassportService;
	@Autowired
	private CheckCompareAbroadService checkCompareAbroadService;
	@Autowired
	private CheckCompareExitCardService checkCompareExitCardService;
	@Autowired
	private CheckCompareExitService checkCompareExitService;
	@Autowired
	private CheckCompareEmigrateService checkCompareEmigrateService;
	@Autowired
	private CheckCompareUnemigrateService checkCompareUnemigrateService;
	@Autowired
	private CheckCompareHouseService checkCompareHouseService;
	@Autowired
	private CheckCompareStockService checkCompareStockService;
	@Autowired
	private CheckCompareFundService checkCompareFundService;
	@Autowired
	private CheckCompareInsuranceService checkCompareInsuranceService;
	@Autowired
	private CheckCompareBusinessService checkCompareBusinessService;
	
	/**
	 * Random-type checks take their name-list ids from this service and all other check types from
	 * checkNameKeyServiceImpl; getIdList makes the choice.
	 */
	@Autowired
	private CheckNameListService checkNameServiceImpl;

	@Autowired
	private CheckNameLiskeyService checkNameKeyServiceImpl;
	@Autowired
    private CheckOtherMattersService mattersServiceImpl;

    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
	@Autowired
	private CheckFbHouseMapper checkFbHouseMapper;
	@Autowired
	private CheckBasicinfoMapper checkBasicinfoMapper;
	
	@Autowired
	private CheckCompareFbMapper checkCompareFbMapper;
	
	/**
	 * Supplies the hanhao value that compare9New uses to file its business log.
	 */
	@Resource
	private CheckverifyCommonUtil checkverifyCommonUtil;

	/**
	 * Runs after Spring has set the autowired fields and registers this instance in
	 * BranchServiceManagerUtil under getVersion(). An override of getVersion changes the key it is
	 * registered under. The message goes both to the debug log and to standard output.
	 */
	public void afterPropertiesSet() throws Exception {
		logger.debug("注入【" + getVersion() + "】" + getClass());
        System.out.println("注入【" + getVersion() + "】" + getClass());
		BranchServiceManagerUtil.putCheckCompareService(getVersion(), this);
		
	}

	/**
	 * The registration key is the QuanGuo entry of BranchVersionEnum.
	 */
	public String getVersion() {
		return BranchVersionEnum.QuanGuo.getVersion();
	}

	/**
	 * Picks the name-list ids for a basic record by check type: the random service when
	 * CheckCompareHandler.isRandom(type) holds, the key service otherwise. compare5, compare6 and
	 * several search lists pass this list to their queries as idList.
	 */
	protected List<String> getIdList(String basicId, String type) {
		if(CheckCompareHandler.isRandom(type)) {
			return checkNameServiceImpl.getIdListByBasicId(basicId);
		}
		return checkNameKeyServiceImpl.getIdListByBasicId(basicId);
	}

	/**
	 * Reads the report type for parameters built by CheckCompareHandler.commonParam; the search
	 * lists store it under reportType before they query.
	 */
	protected String getReportType(Map<String, Object> param) {
		return checkCompareMapper.getReportTypeById(param);
	}

	/**
	 * Turns trade times of loose shapes into yyyy-MM-dd by choosing a pattern from the length once
	 * dots are removed. "2020.01.15" becomes "20200115", length 8, parsed as yyyyMMdd to
	 * "2020-01-15"; "202005" is yyyyMM and gives "2020-05-01". Failures are not thrown: the catch
	 * returns the partly normalised text.
	 */
	protected String getDormatedDate(String tradeTime) {
		// Null or empty input gives "", which getSearchList7 treats as having no trade time.
		if (StringUtils.isEmpty(tradeTime)) {
			return "";
		}
		try {
			// Removing dots first lets input such as "2020.1.5" reach the length tests below. The
			// catch also returns this dot-free text.
			tradeTime = tradeTime.replace(".", "");
			String format = "";
			if (tradeTime.length() == 10) {
				format = "yyyy-MM-dd";
			} else if (tradeTime.length() == 8) {
				format = "yyyyMMdd";
			} else if (tradeTime.length() == 4) {
				format = "yyyy";
			} else if (tradeTime.length() == 6) {
				// Six digits are read as yyyyMM unless the last two exceed 12. In that case they
				// are taken as a one-digit month and a one-digit day. "2020.1.5", now "202015",
				// has 15 > 12 and becomes "20200105", that is 2020-01-05; "202011" stays yyyyMM.
				if (Integer.parseInt(tradeTime.substring(4, 6)) > 12) {
					tradeTime = tradeTime.substring(0, 4) + "0" + tradeTime.substring(4, 5) + "0"
							+ tradeTime.substring(5, 6);
					format = "yyyyMMdd";
				} else {
					format = "yyyyMM";
				}
			} else if (tradeTime.length() == 19) {
				format = "yyyy-MM-dd HH:mm:ss";
			} else if (tradeTime.length() == 7) {
				// Seven characters may include a space, which is dropped first. If the fifth and
				// sixth digits are at most 12 they form the month and the last digit is the day,
				// so "2020115" becomes "20201105". Otherwise the fifth digit is the month and the
				// last two are the day, so "2020315" becomes "20200315".
				tradeTime = tradeTime.replace(" ", "");
				if (Integer.parseInt(tradeTime.substring(4, 6)) <= 12) {
					tradeTime = tradeTime.substring(0, 4) + tradeTime.substring(4, 6) + "0" + tradeTime.substring(6, 7);
				} else {
					tradeTime = tradeTime.substring(0, 4) + "0" + tradeTime.substring(4, 5) + tradeTime.substring(5, 7);
				}
				format = "yyyyMMdd";
			} else if (tradeTime.length() == 5) {
				tradeTime = tradeTime.substring(0, 4) + "0" + tradeTime.substring(4, 5);
				format = "yyyyMM";
			}

			// A length not matched above leaves the pattern empty, parsing fails, and the catch
			// returns the input. SimpleDateFormat is lenient by default, so out-of-range fields
			// roll over instead of failing.
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			Date parse = sdf.parse(tradeTime);
			return new SimpleDateFormat("yyyy-MM-dd").format(parse);
		} catch (Exception e) {
			return tradeTime;
		}
	}

	/**
	 * 保存比对结果
	 */
	@Override
	public void saveCheckCompareResult(CheckCompareResultPojo checkCompareResult, CheckCompareDto checkCompareDto) {
		// The method writes only when the section comparisons flagged a re-run, a first run or an
		// explicit save. Otherwise the stored row is left alone and only the result id goes back
		// to the DTO. A save recomputes the total result and text; a re-run or first run clears
		// the section remarks before the update.
		if (checkCompareDto.isAgainFlag() || checkCompareDto.isFirstFlag() || checkCompareDto.isSaveFlag()) {
			if (checkCompareDto.isSaveFlag()) {
				StringBuffer totalContent = new StringBuffer();
				String totalResult;
				List<String> noList = new ArrayList<>();
				// resultFlag3 records that some section was DIFFERENT and resultFlag2 that some
				// section was BASIC_SAME. calCompareResult and calCompareResultForMe set both
				// flags through this shared map, and noList gathers the texts of differing
				// sections in call order.
				Map<String,Boolean> resultFlagMap = new HashMap<String,Boolean>();
				resultFlagMap.put("resultFlag3", false);
				resultFlagMap.put("resultFlag2", false);
				
				// The order of these calls fixes the numbering in the total text: HY, passport,
				// abroad, exit card, exit, emigrate, unemigrate, house, invest, then business.
				calCompareResult(checkCompareResult.getHyResult(), checkCompareResult.getHyContent(), noList, resultFlagMap);
				calCompareResult(checkCompareResult.getPassportResult(), checkCompareResult.getPassportContent(), noList, resultFlagMap);
				calCompareResult(checkCompareResult.getAbroadResult(), checkCompareResult.getAbroadContent(), noList, resultFlagMap);
				calCompareResult(checkCompareResult.getExitCardResult(), checkCompareResult.getExitCardContent(), noList, resultFlagMap);
				calCompareResult(checkCompareResult.getExitResult(), checkCompareResult.getExitContent(), noList, resultFlagMap);
				calCompareResult(checkCompareResult.getEmigrateResult(), checkCompareResult.getEmigrateContent(), noList, resultFlagMap);
				calCompareResult(checkCompareResult.getUnemigrateResult(), checkCompareResult.getUnemigrateContent(), noList, resultFlagMap);
				calCompareResult(checkCompareResult.getHouseResult(), checkCompareResult.getHouseContent(), noList, resultFlagMap);
				//投资组合版内容
				if(BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)) {
					// In the ZZB version the investment section contributes its contentForTJ text
					// in place of the usual invest content.
					calCompareResult(checkCompareResult.getInvestResult(), checkCompareResult.getInvestContentForTJ(), noList, resultFlagMap);
				}else {
					calCompareResult(checkCompareResult.getInvestResult(), checkCompareResult.getInvestContent(), noList, resultFlagMap);
				}
				
				// Business comes last because its content may carry an appended self-query part
				// after a "\n查询到本人" marker. handleBusinessForMe splits that part off and reports
				// it back through the returned map.
				Map<String,String> businessContentForMeMap = handleBusinessForMe(checkCompareResult, noList, resultFlagMap);
				String businessContentForMe = businessContentForMeMap.get("businessContentForMe");
				String hasNine = businessContentForMeMap.get("hasNine");
				String hasMe = businessContentForMeMap.get("hasMe");
				boolean resultFlag3 = resultFlagMap.get("resultFlag3");
				boolean resultFlag2 = resultFlagMap.get("resultFlag2");
				// Neither flag is set when no section was DIFFERENT or BASIC_SAME. The self-query
				// text, if present, is still kept as the total content.
				if(!resultFlag3 && !resultFlag2) {
					totalResult = CommonConstants.ALL_SAME;
					if(StringUtils.isNotEmpty(businessContentForMe)) {
						totalContent.append(businessContentForMe);
					}
				} else if(resultFlag3) {
					totalResult = CommonConstants.DIFFERENT;
					if(noList.size() > 1) {
						// The index from CheckVerifyUtils.forEach is printed as i + 1. Items
						// matched by hasIndex are written with no number.
						CheckVerifyUtils.forEach(noList, (i, value) -> {
							if(hasIndex(hasNine, value)) {
								totalContent.append(value).append("\\n");
							} else {
								totalContent.append(i + 1).append("．").append(value);
								totalContent.append("\\n");
							}
						});
						// Cuts the final separator when the text ends with "。" plus the
						// two-character escape, so the last item ends with a plain full stop.
						if(StringUtils.isNotEmpty(totalContent.toString()) && totalContent.length() >= 3 && ("。" + "\\n").equals(totalContent.substring(totalContent.length()-3, totalContent.length()))) {
		                	totalContent.replace(totalContent.length()-3, totalContent.length(), "。");
		                }
					}else if(noList.size() == 1) {
						totalContent.append(noList.get(0));
					}
				} else {
					totalResult = CommonConstants.BASIC_SAME;
					if(StringUtils.isNotEmpty(businessContentForMe)) {
						totalContent.append(businessContentForMe);
					}
				}

				// The total is overwritten on every save, but AutoTotalResult is set only while
				// empty. It keeps the first computed value, which getResult later copies back.
				checkCompareResult.setTotalContent(totalContent.toString());
				checkCompareResult.setTotalResult(totalResult);
				if (StringUtils.isEmpty(checkCompareResult.getAutoTotalResult())) {
					checkCompareResult.setAutoTotalResult(totalResult);
				}
			} else {
				checkCompareResult.setHyRemark(null);
				checkCompareResult.setPassportRemark(null);
				checkCompareResult.setAbroadRemark(null);
				checkCompareResult.setExitCardRemark(null);
				checkCompareResult.setExitRemark(null);
				checkCompareResult.setEmigrateRemark(null);
				checkCompareResult.setUnemigrateRemark(null);
				checkCompareResult.setHouseRemark(null);
				checkCompareResult.setInvestRemark(null);
				checkCompareResult.setBusinessRemark(null);
			}
			checkCompareMapper.updateCheckCompareResult(checkCompareResult);
		}
		// Set whether or not anything was written, so the caller always gets back the id of the
		// result row.
		checkCompareDto.setResultId(checkCompareResult.getId());
	}

	/**
	 * True only when hasNine is non-empty and the text is a whole self-query sentence. That
	 * sentence starts with "查询到本人" and ends with the advice sentence that compare9 and compare9New
	 * append. Such items are printed unnumbered in the total text.
	 */
	protected boolean hasIndex(String hasNine, String value) {
		return StringUtils.isNotEmpty(hasNine) && StringUtils.isNotEmpty(value) && value.startsWith("查询到本人")
				&& value.endsWith("建议以适当方式作些了解。");
	}

	/**
	 * Splits the business content at each "\n查询到本人" marker. With "X。\n查询到本人Y建议以适当方式作些了解。", arr[0]
	 * is "X。" and is judged like any other section. The rest is rejoined into businessContentForMe
	 * with the marker text, minus the newline, put back. The returned map holds that text and the
	 * flags hasNine and hasMe, each "1" or "".
	 */
	protected Map<String,String> handleBusinessForMe(CheckCompareResultPojo checkCompareResult, List<String> noList, Map<String, Boolean> resultFlagMap) {
		Map<String,String> res = new HashMap<>();
		String businessContentForMe = "";
		String hasNine = "";
		String hasMe = "";
		String businessContent = checkCompareResult.getBusinessContent();
		// String.split takes a regular expression, but the marker has no special characters and so
		// matches literally. Content without the marker gives a one-element array.
		String[] arr = businessContent.split("\n查询到本人");
		if(arr.length > 1) {
			hasMe = "1";
			// hasNine is set only when the part before the marker is non-empty and the business
			// result is the literal "3". saveCheckCompareResult uses it to decide whether
			// self-query items get numbers.
			if(StringUtils.isNotEmpty(arr[0]) && "3".equals(checkCompareResult.getBusinessResult())) {
				hasNine = "1";
			}
			calCompareResult(checkCompareResult.getBusinessResult(), arr[0], noList, resultFlagMap);
			// split removed the marker from each later piece, so the marker text without its
			// leading newline is put back in front of each.
			for(int i = 1; i < arr.length; i++) {
				businessContentForMe += "查询到本人" + arr[i];
			}
			// The self-query text goes into noList whatever the result, unlike the main part. It
			// therefore also shows in ALL_SAME and BASIC_SAME totals, through
			// businessContentForMe.
			calCompareResultForMe(checkCompareResult.getBusinessResult(), businessContentForMe, noList, resultFlagMap);
		}else {
			calCompareResult(checkCompareResult.getBusinessResult(), checkCompareResult.getBusinessContent(), noList, resultFlagMap);
		}
		res.put("businessContentForMe", businessContentForMe);
		res.put("hasNine", hasNine);
		res.put("hasMe", hasMe);
		return res;
	}

	/**
	 * Adds any non-blank content to noList regardless of the result. It still raises resultFlag3
	 * for DIFFERENT and resultFlag2 for BASIC_SAME.
	 */
	public void calCompareResultForMe(String result, String content, List<String> noList, Map<String, Boolean> resultFlagMap) {
		if(isNotEmpty(content)) {
    		noList.add(content);
    	}
		if(CommonConstants.DIFFERENT.equals(result)) {
			resultFlagMap.put("resultFlag3", true);
        }
		if(CommonConstants.BASIC_SAME.equals(result)) {
        	resultFlagMap.put("resultFlag2", true);
        }
	}
	/**
	 * Adds the content to noList only for a DIFFERENT result and only when it is non-blank after
	 * trimming; the flag is raised either way. BASIC_SAME raises resultFlag2 and adds no text.
	 */
	public void calCompareResult(String result, String content, List<String> noList, Map<String, Boolean> resultFlagMap) {
		if (CommonConstants.DIFFERENT.equals(result)) {
			if(isNotEmpty(content)) {
	    		noList.add(content);
	    	}
			resultFlagMap.put("resultFlag3", true);
        }
		if(CommonConstants.BASIC_SAME.equals(result)) {
        	resultFlagMap.put("resultFlag2", true);
        }
	}
	
	@Override
	public CheckCompareResultPojo getCheckCompareResult(String id, String type) {
		// With no basic id, commonParam still supplies the tbl_result table name, which is read
		// below and copied onto the pojo.
		Map<String, Object> param = CheckCompareHandler.commonParam(id, null, type);
		
		CheckCompareResultPojo checkCompareResult = checkCompareMapper.getCheckCompareResult(param);
		// When no stored row exists, a fresh pojo tied to the name-list id is returned, so callers
		// never get null.
		if (checkCompareResult == null) {
			checkCompareResult = new CheckCompareResultPojo();
			checkCompareResult.setCheckNameId(id);
		}
		checkCompareResult.setTbl(param.get("tbl_result").toString());
		return checkCompareResult;
	}

	/**
	 * compare1 to compare6 delegate to the per-section services. Each returns a CheckCompareDto
	 * holding the section's result, content and again/first flags, and receives the shared pojo.
	 */
	@Override
	public CheckCompareDto compare1(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type,
			String again) {
		return checkComparePassportService.compare(checkCompareResult, id, basicId, type, again);
	}

	@Override
	public CheckCompareDto compare2(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type,
			String again) {
		return checkCompareAbroadService.compare(checkCompareResult, id, basicId, type, again);
	}

	@Override
	public CheckCompareDto compare3(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type,
			String again) {

		return checkCompareExitCardService.compare(checkCompareResult, id, basicId, type, again);
	}

	@Override
	public CheckCompareDto compare4(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type,
			String again) {
		
		return checkCompareExitService.compare(checkCompareResult, id, basicId, type, again);
	}

	/**
	 * The emigration and unemigration comparisons also need the name-list ids of the basic record,
	 * chosen by getIdList according to the check type.
	 */
	@Override
	public CheckCompareDto compare5(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type,
			String again) {
		return checkCompareEmigrateService.compare(checkCompareResult, id, basicId, type, again, getIdList(basicId, type));
	}

	@Override
	public CheckCompareDto compare6(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type,
			String again) {
		return checkCompareUnemigrateService.compare(checkCompareResult, id, basicId, type, again, getIdList(basicId, type));
	}

	/**
	 * The automatic same-house marks are rebuilt before the house comparison runs.
	 * updateIsSameFlag adds tbl, houseNo and address to this local parameter map.
	 */
	@Override
	public CheckCompareDto compare7(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type,
			String again) {
		Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
        updateIsSameFlag(param);
		return checkCompareHouseService.compare(checkCompareResult,  id,  basicId,  type,  again);
	}

	@Override
	public CheckCompareDto compare8(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type,
			String again) {
		// againFlag comes from the again argument. firstFlag comes from the stored invest result,
		// read before the code below overwrites it.
		boolean againFlag = CheckCompareHandler.isAgain(again);
		boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getInvestResult());

		// On neither a re-run nor a first run, the stored invest content, result and remark are
		// returned without querying stock, fund or insurance data.
		if (!againFlag && !firstFlag) {
			return processedCompareResult(checkCompareResult.getInvestContent(), checkCompareResult.getInvestResult(),
					checkCompareResult.getInvestRemark(), againFlag, firstFlag);
		}

		// reportName is the basic record's name when that record exists. The type is also stored
		// under its own key for the section services.
		Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
		CheckBasicinfoPojo basicinfoPojo = checkBasicinfoMapper.getById(basicId);
		if(basicinfoPojo != null) {
			param.put("reportName",basicinfoPojo.getName());
		}
		param.put("type", type);
		Map<String, Object> map = new HashMap<>();
		String stock;
		String fund;
		String insurance;
		
		String msgStock = "";
		String msgFund = "";
		String msgInsurance = "";
		int num1 = 0;
		int num2 = 0;
		// 核对股票
		map = checkCompareStockService.compareStockInfo(param);
		// Each section service returns a map with success, the section result, and contentForTJ,
		// its text. num1 counts ALL_SAME sections and num2 BASIC_SAME ones, so num1 + num2 == 3
		// means every section was one of the two.
		stock = map.get("success").toString();
		msgStock = msgStock + map.get("contentForTJ").toString();
		if (CommonConstants.ALL_SAME.equals(stock)) {
			num1++;
		} else if (CommonConstants.BASIC_SAME.equals(stock)) {
			num2++;
		}
		map.clear();

		// 核对基金
		map = checkCompareFundService.compareFundInfo(param);
		fund = map.get("success").toString();
		msgFund = msgFund + map.get("contentForTJ").toString();
		if (CommonConstants.ALL_SAME.equals(fund)) {
			num1++;
		} else if (CommonConstants.BASIC_SAME.equals(fund)) {
			num2++;
		}
		map.clear();

		// 核对保险
		map = checkCompareInsuranceService.compareInsuranceInfo(param);
		insurance = map.get("success").toString();
		msgInsurance = msgInsurance + map.get("contentForTJ").toString();
		if (CommonConstants.ALL_SAME.equals(insurance)) {
			num1++;
		} else if (CommonConstants.BASIC_SAME.equals(insurance)) {
			num2++;
		}
		map.clear();
		// formatText merges the three section results into a single invest result and text.
		CheckResultDTO resultDTO = formatText(msgStock, msgFund, msgInsurance, num1, num2, stock, fund,
				insurance);
		

		checkCompareResult.setInvestContent(resultDTO.getStockContent());
		checkCompareResult.setInvestResult(resultDTO.getStockResult());

		// On a first run the computed text is also kept as the invest compare result, the baseline
		// that getResult later copies back.
		if (firstFlag) {
			checkCompareResult.setInvestCompareResult(resultDTO.getStockContent());
		}

		// Whenever the invest section is recomputed, its remark comes back as an empty string.
		return processedCompareResult(resultDTO.getStockContent(), resultDTO.getStockResult(), "", againFlag, firstFlag);
	}

	/**
	 * Merges the stock, fund and insurance results. All three ALL_SAME gives ALL_SAME with
	 * ALL_SAME_TEXT. All three ALL_SAME or BASIC_SAME with at least one BASIC_SAME gives
	 * BASIC_SAME; anything else gives DIFFERENT. For stock ALL_SAME, fund BASIC_SAME and insurance
	 * ALL_SAME, num1 is 2 and num2 is 1, so the result is BASIC_SAME.
	 */
	protected CheckResultDTO formatText(String msgStock, String msgFund, String msgInsurance, int num1, int num2,
			String stock, String fund, String insurance) {
		CheckResultDTO resultDTO = new CheckResultDTO();
		// 判断投资信息是否一致
		String msg = "";
		if (stock.equals(CommonConstants.ALL_SAME) && fund.equals(CommonConstants.ALL_SAME)
				&& insurance.equals(CommonConstants.ALL_SAME)) {
			resultDTO.setStockResult(CommonConstants.ALL_SAME);// 状态一致
			msg = CommonConstants.ALL_SAME_TEXT;
		} else if (((num1 + num2) == 3) && num2 > 0 && num2 <= 3) {
			resultDTO.setStockResult(CommonConstants.BASIC_SAME);// 基本一致
			msg = CommonConstants.BASIC_SAME_TEXT;
		} else {
			// Only the DIFFERENT sections' texts are listed. They are numbered ①, ② and ③ by their
			// order among the differing ones, not by fixed section. Stock and insurance DIFFERENT
			// with fund ALL_SAME gives "①" plus the stock text, "②" plus the insurance text. A
			// lone DIFFERENT section is listed bare. If none is DIFFERENT but one has some other
			// result, the text stays empty.
			resultDTO.setStockResult(CommonConstants.DIFFERENT);// 状态不一致
			if (stock.equals(CommonConstants.DIFFERENT) && fund.equals(CommonConstants.DIFFERENT)
					&& insurance.equals(CommonConstants.DIFFERENT)) {
				msg = "①" + msgStock + "②" + msgFund + "③" + msgInsurance;
			} else if (stock.equals(CommonConstants.DIFFERENT) && fund.equals(CommonConstants.DIFFERENT)
					&& !insurance.equals(CommonConstants.DIFFERENT)) {
				msg = "①" + msgStock + "②" + msgFund;
			} else if (stock.equals(CommonConstants.DIFFERENT) && !fund.equals(CommonConstants.DIFFERENT)
					&& insurance.equals(CommonConstants.DIFFERENT)) {
				msg = "①" + msgStock + "②" + msgInsurance;
			} else if (!stock.equals(CommonConstants.DIFFERENT) && fund.equals(CommonConstants.DIFFERENT)
					&& insurance.equals(CommonConstants.DIFFERENT)) {
				msg = "①" + msgFund + "②" + msgInsurance;
			} else if (stock.equals(CommonConstants.DIFFERENT) && !fund.equals(CommonConstants.DIFFERENT)
					&& !insurance.equals(CommonConstants.DIFFERENT)) {
				msg = msgStock;
			} else if (!stock.equals(CommonConstants.DIFFERENT) && fund.equals(CommonConstants.DIFFERENT)
					&& !insurance.equals(CommonConstants.DIFFERENT)) {
				msg = msgFund;
			} else if (!stock.equals(CommonConstants.DIFFERENT) && !fund.equals(CommonConstants.DIFFERENT)
					&& insurance.equals(CommonConstants.DIFFERENT)) {
				msg = msgInsurance;
			}
		}
		resultDTO.setStockContent(msg);
		return resultDTO;
	}

	/**
	 * The business comparison runs twice: first on the real pojo with the last argument false,
	 * then on a throwaway pojo with it true. The second run's text is appended after "\n查询到" and
	 * before the advice sentence; its writes to the throwaway pojo are discarded.
	 * saveCheckCompareResult later splits this part off again in handleBusinessForMe.
	 */
	@Override
	public CheckCompareDto compare9(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type,
			String again, String reportDate) {
		String businessResult = checkCompareResult.getBusinessResult();
		CheckCompareDto compare9 = checkCompareBusinessService.compare(checkCompareResult, id, basicId, type, again, reportDate, false);
		CheckCompareDto compareHasMe = checkCompareBusinessService.compare(new CheckCompareResultPojo(), id, basicId, type, again, reportDate, true);
		// The text is appended only on a re-run or first run, and only when the second comparison
		// was DIFFERENT with non-empty content. The combined text replaces both the DTO content
		// and the pojo's business content.
		if((CheckCompareHandler.isAgain(again) || CheckCompareHandler.isFirst(businessResult)) && CommonConstants.DIFFERENT.equals(compareHasMe.getSuccess())) {
			String content = compareHasMe.getContent();
			if(StringUtils.isNotEmpty(content)) {
				String contentMe = "\n查询到" + content + "建议以适当方式作些了解。";
				content = compare9.getContent() + contentMe;
				compare9.setContent(content);
				checkCompareResult.setBusinessContent(content);
            	// Tested against the value captured before the comparison above.
            	if(CheckCompareHandler.isFirst(businessResult)) {
            		checkCompareResult.setBusinessCompareResult(content);
            	}
			}
		}
		return compare9;
	}

	/**
	 * Uses the same two-pass scheme as compare9, but through compareNewTemp, and reads firstFlag
	 * before either pass. In the ZZB version on a first run it also writes a business log listing
	 * the reported rows and the searched rows, including the extra categories that businessSearch
	 * adds.
	 */
	@Override
	public CheckCompareDto compare9New(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again, String reportDate) {
		boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getBusinessResult());
		CheckCompareDto compare9 = checkCompareBusinessService.compareNewTemp(checkCompareResult, id, basicId, type, again, reportDate, false);
		CheckCompareDto compareHasMe = checkCompareBusinessService.compareNewTemp(new CheckCompareResultPojo(), id, basicId, type, again, reportDate, true);
		// 首次比对时记录商事填报与反馈日志
		if(BranchCache.isZZBVersion() && firstFlag) {
			// Each reported line holds name, credit code and business name. Each searched line
			// holds name, register code, credit code and business name, separated by "|". The log
			// is filed under the hanhao value and tagged "business".
			StringBuffer businessLog = new StringBuffer();
			List<CheckCompareReport9Dto> reportBusinessList = checkCompareMapper.getCheckCompareReport9ByBasicId(basicId, "1");
			
			Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
			// notRelationNum = "yes" is passed to getSearchData9New only for this log query.
			map.put("notRelationNum", "yes");
			List<BusinessSearchDto> searchBusinessList = checkCompareMapper.getSearchData9New(map);
			businessSearch(map, searchBusinessList);
			for(CheckCompareReport9Dto rBusiness : reportBusinessList) {
				businessLog.append("填报：" + rBusiness.getName() + "|" + rBusiness.getCreditCode() + "|" +rBusiness.getBusinessName() + "\n");
			}
			for(BusinessSearchDto sBusiness : searchBusinessList) {
				businessLog.append("反馈：" + sBusiness.getName() + "|" + sBusiness.getRegisterCode() + "|" + sBusiness.getCreditCode() + "|" +sBusiness.getBusinessName() + "\n");
			}
			Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
			CheckCompareHandler.writeLog(picihao.get("hanhao"), businessLog.toString(), "business");
		}
		// As in compare9, the self-query text is added only on a re-run or first run with a
		// DIFFERENT, non-empty second result. The baseline is stored on a first run only.
		if((CheckCompareHandler.isAgain(again) || firstFlag) && CommonConstants.DIFFERENT.equals(compareHasMe.getSuccess())) {
			String content = compareHasMe.getContent();
			if(StringUtils.isNotEmpty(content)) {
				String contentMe = "\n查询到" + content + "建议以适当方式作些了解。";
				content = compare9.getContent() + contentMe;
				compare9.setContent(content);
				checkCompareResult.setBusinessContent(content);
            	if(firstFlag) {
            		checkCompareResult.setBusinessCompareResult(content);
            	}
			}
		}
		return compare9;
	}

	/**
	 * Builds the page data for one checked person: info; firstYear and oldDataYearList when the
	 * basic record has a year; stockRemark; and checkEmployList. handleCompareResult runs first so
	 * that one result row exists afterwards.
	 */
	@Override
	public Map<String, Object> getCompareResults(String type, String id, String basicId) throws IllegalAccessException {
		Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);

		handleCompareResult(param);
		Map<String, Object> result = new HashMap<>();
		CheckNameListDto nameLiskeyPojo = getCheckNameListBean(param);
		TranslateUtil.TranslateAtt(nameLiskeyPojo);
		result.put("info", nameLiskeyPojo);
		// When the basic record has no year, neither firstYear nor oldDataYearList is added to the
		// result.
		CheckBasicinfoDto basicinfo = checkCompareMapper.getBasicinfoById(basicId);
		Integer year = basicinfo.getYear();
		if (year != null) {
			// The stored other-matters record holds three earlier yearly texts. Three property
			// copies are made so each copy carries one year's text in otherMatters.
			CheckOtherMattersDto secondOtherMatters = mattersServiceImpl.getSecondOtherMatters(basicId, null, type);
			
			CheckOtherMattersDto secondOtherMatters1 = new CheckOtherMattersDto();
			CheckOtherMattersDto secondOtherMatters2 = new CheckOtherMattersDto();
			CheckOtherMattersDto secondOtherMatters3 = new CheckOtherMattersDto();
			List<CheckOtherMattersJsonDto> oldDataYearList = new ArrayList<>();
			if (secondOtherMatters != null) {
				BeanUtils.copyProperties(secondOtherMatters, secondOtherMatters1);
				BeanUtils.copyProperties(secondOtherMatters, secondOtherMatters2);
				BeanUtils.copyProperties(secondOtherMatters, secondOtherMatters3);
				secondOtherMatters1.setOtherMatters(secondOtherMatters.getOldDataYear1());
				secondOtherMatters2.setOtherMatters(secondOtherMatters.getOldDataYear2());
				secondOtherMatters3.setOtherMatters(secondOtherMatters.getOldDataYear3());
				String oldDataYearJson = secondOtherMatters.getOldDataYearJson();
				// A stored yearly JSON list takes precedence over the three fixed fields, and
				// timely reports from dulyDataJson are merged into it by year.
				if (StringUtils.isNotEmpty(oldDataYearJson)) {
					oldDataYearList = JSON.parseArray(oldDataYearJson, CheckOtherMattersJsonDto.class);
					
					String dulyDataJson = secondOtherMatters.getDulyDataJson();
					if(StringUtils.isNotEmpty(dulyDataJson)) {
						List<CheckDulyNoMatter> mattersDulyList = JSON.parseArray(dulyDataJson, CheckDulyNoMatter.class);
						Map<String,TreeMap<String,StringBuffer>> dulyMap = new HashMap<String,TreeMap<String,StringBuffer>>();
						for (CheckDulyNoMatter dulyNoMatter : mattersDulyList) {
							// Reports with no date, or a date shorter than four characters, are
							// skipped. A report dated 2021-03-05 is filed under year "2020", one
							// below its own year, with the date key "20210305". The TreeMap keeps
							// each year's dates in ascending order.
							if(StringUtils.isEmpty(dulyNoMatter.getReportDate()) || dulyNoMatter.getReportDate().length() < 4) {
								continue;
							}
							String dulyReportYear = (Integer.parseInt(dulyNoMatter.getReportDate().substring(0, 4)) - 1) + "";
							String dulyReportDate = dulyNoMatter.getReportDate().replace("-", "");
							if(!dulyMap.containsKey(dulyReportYear)) {
								dulyMap.put(dulyReportYear, new TreeMap<String,StringBuffer>());
							}
							if(!dulyMap.get(dulyReportYear).containsKey(dulyReportDate)) {
								dulyMap.get(dulyReportYear).put(dulyReportDate, new StringBuffer(""));
							}
							// Each report adds a relation label, the name, "于" plus the change
							// date as yyyyMMdd when there is one, the detail and a full stop.
							// Several reports on one date therefore share one line.
							dulyMap.get(dulyReportYear).get(dulyReportDate).append(CheckVerifyUtils.getRelation(dulyNoMatter.getRelation())).append(dulyNoMatter.getName()).append((dulyNoMatter.getChangeDate() == null) ? ""
											: ("于" + DateUtils.format(dulyNoMatter.getChangeDate(), "yyyyMMdd")))
                                    .append(dulyNoMatter.getDetail()).append("。");
						}
						// Only years present in the JSON list receive reports, so reports for any
						// other year are dropped. Each date becomes its own "date及时报告：text" line,
						// joined to existing data with newlines.
						for (CheckOtherMattersJsonDto otherMattersJsonDto : oldDataYearList) {
							if(dulyMap.containsKey(otherMattersJsonDto.getYear())) {
								for (String dulyReportDate : dulyMap.get(otherMattersJsonDto.getYear()).keySet()) {
									if(StringUtils.isEmpty(otherMattersJsonDto.getData())) {
										otherMattersJsonDto.setData(dulyReportDate + "及时报告：" + dulyMap.get(otherMattersJsonDto.getYear()).get(dulyReportDate).toString());
									} else {
										String t = otherMattersJsonDto.getData();
										otherMattersJsonDto.setData(t + "\n" + dulyReportDate + "及时报告：" + dulyMap.get(otherMattersJsonDto.getYear()).get(dulyReportDate).toString());
									}
								}
							}
						}
					}
				} else {
					// Without JSON, the list is built from the three fields for year, year - 1 and
					// year - 2, plus empty entries for year - 3 and year - 4, giving five years.
					oldDataYearList.add(new CheckOtherMattersJsonDto(year + "", secondOtherMatters1.getOtherMatters()));
					oldDataYearList.add(
							new CheckOtherMattersJsonDto(year - 1 + "", secondOtherMatters2.getOtherMatters()));
					oldDataYearList.add(
							new CheckOtherMattersJsonDto(year - 2 + "", secondOtherMatters3.getOtherMatters()));
					oldDataYearList.add(new CheckOtherMattersJsonDto(year - 3 + "", ""));
					oldDataYearList.add(new CheckOtherMattersJsonDto(year - 4 + "", ""));
				}
				// Years are compared as strings, which for four-digit years puts the newest first.
				oldDataYearList.sort(Comparator.comparing(CheckOtherMattersJsonDto::getYear).reversed());
			}
			// oldDataYearList is empty when no other-matters record exists.
			result.put("firstYear", year);
			result.put("oldDataYearList", oldDataYearList);
		}

		CheckStockRemarkDto checkStockRemark = checkCompareMapper.getStockRemark(basicId);
		result.put("stockRemark", checkStockRemark == null ? "" : checkStockRemark.getRemark());
		List<CheckEmployListDto> ceList = checkCompareMapper.getEmployList(basicId);
		// For employ rows with both fields set, comma-separated units and positions are paired by
		// index and joined with "；". With unit "A,B" and position "X", the longer unit list drives
		// the loop and gives "AX；B；", trimmed to "AX；B". Equal lengths, or more positions than
		// units, take the second loop.
		for (CheckEmployListDto ceDto : ceList) {
			if (StringUtils.isNotEmpty(ceDto.getWorkUnit()) && StringUtils.isNotEmpty(ceDto.getPosition())) {
				String unitPosition = "";
				String unit[] = ceDto.getWorkUnit().split(",");
				String position[] = ceDto.getPosition().split(",");
				if (unit.length > position.length) {
					for (int i = 0; i < unit.length; i++) {
						unitPosition = unitPosition + unit[i];
						if (i < position.length) {
							unitPosition = unitPosition + position[i];
						}
						unitPosition = unitPosition + "；";
					}
				} else {
					for (int i = 0; i < position.length; i++) {
						if (i < unit.length) {
							unitPosition = unitPosition + unit[i];
						}
						unitPosition = unitPosition + position[i];
						unitPosition = unitPosition + "；";
					}
				}
				unitPosition = unitPosition.substring(0, unitPosition.length() - 1);
				ceDto.setUnitPosition(unitPosition);
			}
		}

		// Rows are keyed by name plus spouse name, so a row's partner can be found with the
		// swapped key.
		Map<String, CheckEmployListDto> tempMap = new HashMap<>();
		for (CheckEmployListDto ceDto : ceList) {
			tempMap.put(ceDto.getName() + ceDto.getSpouseName(), ceDto);
		}
		List<CheckEmployListDto> order_dtoList = new ArrayList<>();
		// Relations that are substrings of "06,07", such as 06 and 07, are left out. A row with
		// both names is followed directly by its partner's row if one exists, keeping couples
		// together. Other rows keep their query order.
		ceList.stream().filter(e -> !"06,07".contains(e.getRelation())).forEach(e -> {
			if(StringUtils.isNotEmpty(e.getSpouseName()) && StringUtils.isNotEmpty(e.getName())) {
				order_dtoList.add(e);
				String key = e.getSpouseName() + e.getName();
				if(tempMap.get(key) != null) {
					order_dtoList.add(tempMap.get(key));
				}
			}else {
				order_dtoList.add(e);
			}
		});
		
		TranslateUtil.TranslateAtt(order_dtoList);
		result.put("checkEmployList", order_dtoList);
		return result;
	}

	/**
	 * Makes sure one result row exists for the name-list id. If none exists it inserts one with a
	 * new GUID; if several exist it deletes every id after the first. The survivor depends on the
	 * order in which the id query returns them.
	 */
	private void handleCompareResult(Map<String, Object> param) {
		List<String> list = checkCompareMapper.getCompareResultIdList(param);
		if (list.isEmpty()) {
			CheckCompareResultPojo checkCompareResult = new CheckCompareResultPojo();
			checkCompareResult.setId(GuidUtil.get());
			checkCompareResult.setCheckNameId(param.get("id").toString());
			checkCompareResult.setTbl(param.get("tbl_result").toString());
			checkCompareMapper.insertCheckCompareResult(checkCompareResult);
		} else if (list.size() > 1) {
			Map<String, Object> delMap = new HashMap<>();
			delMap.put("tbl_result", param.get("tbl_result"));
			for (int i = 1; i < list.size(); i++) {
				delMap.put("id", list.get(i));
				checkCompareMapper.deleteCompareResultById(delMap);
			}
		}
	}

	/**
	 * Loads the name-list row from the random or key table according to the check type in param.
	 * When satisfy is "1", the store id is looked up and attached.
	 */
	protected CheckNameListDto getCheckNameListBean(Map<String, Object> param) {
		String type = param.get("checkType").toString();
		CheckNameListDto dto;
		if(CheckCompareHandler.isRandom(type)) {
			dto = checkCompareMapper.getCheckNameListRandomBeanById(param);
		}else {
			dto = checkCompareMapper.getCheckNameListKeyBeanById(param);
		}
		if("1".equals(dto.getSatisfy())) {
			Map<String,String> map = new HashMap<String,String>();
			map.put("id", dto.getId());
			map.put("checkType", type);
			String storeId = checkNameLiskeyMapper.getByNameListId(map);
			dto.setStoreId(storeId);
		}
		return dto;
	}

	/**
	 * Reported passport rows. Remark code "04" is replaced by the free-text remark entry, and
	 * other codes are translated through the passportPs code table. Color "2" marks rows whose
	 * dulyFlag is not "0", null included; "4" marks supplied rows; "0" marks the rest. A blank
	 * pass type is shown as 普通护照.
	 */
	@Override
	public List<CheckCompareReport1Dto> getReportList1(String basicId) {
		List<CheckCompareReport1Dto> list = checkCompareMapper.getCheckCompareReport1ByBasicId(basicId);
		list.forEach(e -> {
			if(StringUtils.isNotBlank(e.getRemark())) {
				if("04".equals(e.getRemark())) {
					e.setRemark(e.getRemarkEntry());
				}else {
					e.setRemark(TranslateUtil.getCodeNameForCode("passportPs", e.getRemark()));
				}
			}
			if (!"0".equals(e.getDulyFlag())) {
				e.setColor("2");
			} else if ("1".equals(e.getIsSupply())) {
				e.setColor("4");
			} else {
				e.setColor("0");
			}
			if(StringUtils.isBlank(e.getPassType())) {
				e.setPassType("普通护照");
			}
		});
		return list;
	}

	/**
	 * Same color rule as getReportList1, with no remark handling.
	 */
	@Override
	public List<CheckCompareReport2Dto> getReportList2(String basicId) {
		List<CheckCompareReport2Dto> list = checkCompareMapper.getCheckCompareReport2ByBasicId(basicId);
		list.forEach(e -> {
			if (!"0".equals(e.getDulyFlag())) {
				e.setColor("2");
			} else if ("1".equals(e.getIsSupply())) {
				e.setColor("4");
			} else {
				e.setColor("0");
			}
		});
		return list;
	}

	/**
	 * Same remark and color handling as getReportList1, but with no pass-type default.
	 */
	@Override
	public List<CheckCompareReport3Dto> getReportList3(String basicId) {
		List<CheckCompareReport3Dto> list = checkCompareMapper.getCheckCompareReport3ByBasicId(basicId);
		list.forEach(e -> {
			if(StringUtils.isNotBlank(e.getRemark())) {
				if("04".equals(e.getRemark())) {
					e.setRemark(e.getRemarkEntry());
				}else {
					e.setRemark(TranslateUtil.getCodeNameForCode("passportPs", e.getRemark()));
				}
			}
			if (!"0".equals(e.getDulyFlag())) {
				e.setColor("2");
			} else if ("1".equals(e.getIsSupply())) {
				e.setColor("4");
			} else {
				e.setColor("0");
			}
		});
		return list;
	}

	/**
	 * Only the shared color rule is applied here.
	 */
	@Override
	public List<CheckCompareReport4Dto> getReportList4(String basicId) {
		List<CheckCompareReport4Dto> list = checkCompareMapper.getCheckCompareReport4ByBasicId(basicId);
		list.forEach(e -> {
			if (!"0".equals(e.getDulyFlag())) {
				e.setColor("2");
			} else if ("1".equals(e.getIsSupply())) {
				e.setColor("4");
			} else {
				e.setColor("0");
			}
		});
		return list;
	}

	/**
	 * Remark code "05" shows the remark entry when there is one. The color rule matches
	 * getReportList1.
	 */
	@Override
	public List<CheckCompareReport5Dto> getReportList5(String basicId) {
		List<CheckCompareReport5Dto> list = checkCompareMapper.getCheckCompareReport5ByBasicId(basicId);
		list.forEach(obj -> {
			if (StringUtils.isNotBlank(obj.getRemarkEntry()) && "05".equals(obj.getRemark())) {
				obj.setRemark(obj.getRemarkEntry());
			}
			if (!"0".equals(obj.getDulyFlag())) {
				obj.setColor("2");
			} else if ("1".equals(obj.getIsSupply())) {
				obj.setColor("4");
			} else {
				obj.setColor("0");
			}
		});
		return list;
	}

	/**
	 * emigSta "03" shows its entry text when there is one. End dates are shown to the month for
	 * rows whose dulyFlag is "0" and to the day for all others.
	 */
	@Override
	public List<CheckCompareReport6Dto> getReportList6(String basicId) {
		List<CheckCompareReport6Dto> list = checkCompareMapper.getCheckCompareReport6ByBasicId(basicId);
		list.forEach(obj -> {
			if (StringUtils.isNotBlank(obj.getEmigStaEntry()) && "03".equals(obj.getEmigSta())) {
				obj.setEmigSta(obj.getEmigStaEntry());
			}
			
			if (!"0".equals(obj.getDulyFlag())) {
				obj.setColor("2");
			} else if ("1".equals(obj.getIsSupply())) {
				obj.setColor("4");
			} else {
				obj.setColor("0");
			}
			if ("0".equals(obj.getDulyFlag())) {
				obj.setEndDateText(DateUtils.format(obj.getEndDate(), "yyyy-MM"));
			} else {
				obj.setEndDateText(DateUtils.format(obj.getEndDate(), "yyyy-MM-dd"));
			}
		});
		return list;
	}

	/**
	 * Prepares reported house rows for display and sorting. The nature entry overrides the nature
	 * code, the source entry overrides the translated source code, and area is kept to two
	 * decimals, with a missing area becoming 0.0.
	 */
	@Override
	public List<CheckCompareReport7Dto> getReportList7(String basicId, String type) {
		Map<String, Object> param = CheckCompareHandler.commonParam(null, basicId, type);
		List<CheckCompareReport7Dto> list = checkCompareMapper.getCheckCompareReport7ByBasicId(param);
		list.stream().forEach(k -> {
			if (StringUtils.isNotEmpty(k.getNatureEntry())) {
				k.setNature(k.getNatureEntry());
			}
			k.setSource(StringUtils.isNotEmpty(k.getSourceEntry()) ? k.getSourceEntry() : TranslateUtil.getCodeNameForHouseSource(k.getSource()));
			// String.valueOf turns a null area into "null", so that text is tested along with
			// empty.
			String temp = StringUtil.keepTwoDecimal(String.valueOf(k.getArea()));
			if(StringUtils.isEmpty(temp) || "null".equals(temp)) {
				k.setArea(0.0);
			}else {
				k.setArea(Double.valueOf(temp));
			}
			//未亲属关系标记需放在最后
			if("06".equals(k.getNature())) {
				k.setIs06(1);
			}else {
				k.setIs06(0);
			}
			// Related rows get sort key 0 and keep their relation number. Unrelated rows get 1 and
			// "99999", so they sort after every related row.
			if(StringUtils.isNotEmpty(k.getRelationNum())){
				k.setRelationNumSort(0);
				k.setRelationNum2(k.getRelationNum());
			}else {
				k.setRelationNumSort(1);
				k.setRelationNum2("99999");
			}
			if("1".equals(k.getIsSupply())) {
				k.setColor("4");
			}
		});
		// Outside the HA version, rows sort related first, then by is06 so nature 06 comes after
		// the others, then by relation number as an integer. If a relation number is not an
		// integer the sort throws; the error is printed and the list is returned as it stands.
		if(!BranchCache.isHAVersion()) {
			try {
				list.sort(Comparator.comparing(CheckCompareReport7Dto::getRelationNumSort).thenComparing(CheckCompareReport7Dto::getIs06).thenComparingInt(item->Integer.parseInt(item.getRelationNum2())));
			}catch (Exception e) {
				System.out.println("house sort error:::::");
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Reported stock rows. Market value is formatted, and bold comes from calculateEightBold for
	 * the row's relation number: false when the number is empty or absent from the map. Supplied
	 * rows get color "4". The JJ and BX variants differ only in the formatted fields and the key
	 * passed to calculateEightBold.
	 */
	@Override
	public List<CheckCompareReport8ForGPDto> getReportList8ForGP(String id, String type, String basicId) {
		List<CheckCompareReport8ForGPDto> list = checkCompareMapper.getCheckCompareReport8ForGPByBasicId(basicId);
		Map<String, Boolean> boldMap = checkRelationService.calculateEightBold(id, type, basicId, "GP");
		for (CheckCompareReport8ForGPDto dto : list) {
			dto.setMarketValue(CheckCompareHandler.numberFormat(dto.getMarketValue()));
			if (!StringUtils.isEmpty(dto.getRelationNum()) && boldMap.containsKey(dto.getRelationNum())) {
				dto.setIsBold(boldMap.get(dto.getRelationNum()));
			} else {
				dto.setIsBold(false);
			}
			if("1".equals(dto.getIsSupply())) {
				dto.setColor("4");
			}
		}
		return list;
	}

	@Override
	public List<CheckCompareReport8ForJJDto> getReportList8ForJJ(String id, String type, String basicId) {
		List<CheckCompareReport8ForJJDto> list = checkCompareMapper.getCheckCompareReport8ForJJByBasicId(basicId);
		Map<String, Boolean> boldMap = checkRelationService.calculateEightBold(id, type, basicId, "JJ");
		for (CheckCompareReport8ForJJDto dto : list) {
			dto.setMarketValue(CheckCompareHandler.numberFormat(dto.getMarketValue()));
			dto.setShare(CheckCompareHandler.numberFormat(dto.getShare()));
			if (!StringUtils.isEmpty(dto.getRelationNum()) && boldMap.containsKey(dto.getRelationNum())) {
				dto.setIsBold(boldMap.get(dto.getRelationNum()));
			} else {
				dto.setIsBold(false);
			}
			if("1".equals(dto.getIsSupply())) {
				dto.setColor("4");
			}
		}
		return list;
	}

	@Override
	public List<CheckCompareReport8ForBXDto> getReportList8ForBX(String id, String type, String basicId) {
		List<CheckCompareReport8ForBXDto> list = checkCompareMapper.getCheckCompareReport8ForBXByBasicId(basicId);
		Map<String, Boolean> boldMap = checkRelationService.calculateEightBold(id, type, basicId, "BX");
		for (CheckCompareReport8ForBXDto dto : list) {
			dto.setPremium(CheckCompareHandler.numberFormat(dto.getPremium()));
			if (!StringUtils.isEmpty(dto.getRelationNum()) && boldMap.containsKey(dto.getRelationNum())) {
				dto.setIsBold(boldMap.get(dto.getRelationNum()));
			} else {
				dto.setIsBold(false);
			}
			if("1".equals(dto.getIsSupply())) {
				dto.setColor("4");
			}
		}
		return list;
	}

	/**
	 * Reported business rows. Capitals and proportion are formatted, invest mold codes 131 to 134
	 * are mapped to their labels with any other code giving null, and the usual dulyFlag/isSupply
	 * colors are applied.
	 */
	@Override
	public List<CheckCompareReport9Dto> getReportList9(String basicId) {
		List<CheckCompareReport9Dto> list = checkCompareMapper.getCheckCompareReport9ByBasicId(basicId, null);
		Map<String, String> investMoldMap = new HashMap<String, String>();
		investMoldMap.put("131", "投资企业");
		investMoldMap.put("132", "投资有偿中介机构");
		investMoldMap.put("133", "投资私募股权投资基金");
		investMoldMap.put("134", "投资私募股权投资基金管理人");
		for (CheckCompareReport9Dto dto : list) {
			dto.setRegisterCapital(CheckCompareHandler.numberFormat(dto.getRegisterCapital()));
			dto.setPersonalCapital(CheckCompareHandler.numberFormat(dto.getPersonalCapital()));
			dto.setProportion(CheckCompareHandler.numberFormat(dto.getProportion()));
			dto.setInvestMold(investMoldMap.get(dto.getInvestMoldCode()));
			
			if (!"0".equals(dto.getDulyFlag())) {
				dto.setColor("2");
			} else if ("1".equals(dto.getIsSupply())) {
				dto.setColor("4");
			} else {
				dto.setColor("0");
			}
		}
		return list;
	}

	/**
	 * Searched passport-type rows for the name-list id, with reissued certificates of
	 * recertification type 1 appended. Each System.out line prints the milliseconds elapsed since
	 * start.
	 */
	@Override
	public List<CheckFbPassportDto> getSearchList1(String id, String basicId, String type, Map<String,Object> ref) {
		long start = System.currentTimeMillis();
		System.out.println("getSearchList1 start=====" + start);
		Map<String, Object> map = CheckCompareHandler.commonParam(id, null, type);
		map.put("reportType", getReportType(map));
		long step1 = System.currentTimeMillis();
		System.out.println("getSearchList1 step1=====" + (step1 - start));
		CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(map);
		long step2 = System.currentTimeMillis();
		System.out.println("getSearchList1 step2=====" + (step2 - start));
		// year is the name-list year, and the query receives it as well.
		map.put("year", yearAndReportDate.getYear());
		List<CheckFbPassportDto> searchData1 = checkCompareMapper.getSearchData1(map);
		int year = yearAndReportDate.getYear();
		// For report type "01" the threshold is the year itself; for any other type it is one year
		// earlier. With year 2023 and type "02" the threshold is 2022, so a validity date of
		// "2021-05-01" gives the row color "2".
		if (!"01".equals(yearAndReportDate.getReportType())) {
			year = year - 1;
		}
		for (CheckFbPassportDto dto : searchData1) {
			if (StringUtils.isNotBlank(dto.getValidityDate()) && Integer.valueOf(dto.getValidityDate().substring(0, 4)) < year) {
				dto.setColor("2");
			}
		}
		long step3 = System.currentTimeMillis();
		System.out.println("getSearchList1 step3=====" + (step3 - start));
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("tableName", map.get("tbl_namelist"));
		paramMap.put("basicId",basicId);
		paramMap.put("recertificationType", 1);
		List<CheckFbRecertificationDto> checkFbRecertificationList = checkAuditProcessMapper.getCheckFbRecertificationList(paramMap);
		Iterator<CheckFbRecertificationDto> iterator = checkFbRecertificationList.iterator();
		// Drops recertifications whose remark contains 因公, and those issued by an organ naming 香港,
		// 澳门 or 台湾; getSearchList3 keeps the latter. Rows with a blank issuing organ stay in both
		// lists.
		while(iterator.hasNext()) {
			CheckFbRecertificationDto dto = iterator.next();
			if(StringUtils.isNotEmpty(dto.getRemark()) && dto.getRemark().contains("因公")) {
				iterator.remove();
				continue;
			}
			if(StringUtils.isNotEmpty(dto.getIssuedOrgan()) && (dto.getIssuedOrgan().contains("香港") 
					|| dto.getIssuedOrgan().contains("澳门") || dto.getIssuedOrgan().contains("台湾"))) {
				iterator.remove();
				continue;
			}
		}
		long step4 = System.currentTimeMillis();
		System.out.println("getSearchList1 step4=====" + (step4 - start));
		// The caution message goes into ref only when some recertifications remain; it says the
		// match was made by name, sex and birth date.
		if(CollectionUtils.isNotEmpty(checkFbRecertificationList)) {
			ref.put("msg", "证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况，需核实。");
		}
		// Each remaining recertification becomes a passport row typed 换发证件, with the new id number
		// and the handling date. These rows come after the query rows and have no color.
		for(CheckFbRecertificationDto dto : checkFbRecertificationList) {
			CheckFbPassportDto p = new CheckFbPassportDto();
			p.setCardType("换发证件");
			p.setCardNo(dto.getNewIdNum());
			p.setIssueDate(dto.getHandleDate());
			searchData1.add(p);
		}
		long step5 = System.currentTimeMillis();
		System.out.println("getSearchList1 step5=====" + (step5 - start));
		return searchData1;
	}

	/**
	 * Searched travel records for ordinary passports: abroadType "1" and a LIKE pattern on card
	 * type. reportDate is passed as yyyy-MM-dd, and exit and entry dates are reformatted by
	 * CheckCompareHandler.dateFormat.
	 */
	@Override
	public List<RecordfbDto> getSearchList2(String id, String type) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, null, type);
		map.put("abroadType", "1");
		map.put("cardType", "%普通%");
		map.put("reportType", getReportType(map));
		CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(map);
		map.put("year", yearAndReportDate.getYear());
		map.put("reportDate", DateUtils.format(yearAndReportDate.getReportDate(), "yyyy-MM-dd"));
		List<RecordfbDto> searchDataTwo = checkCompareMapper.getSearchData2(map);
		searchDataTwo.forEach(s -> {
			s.setExitDate(CheckCompareHandler.dateFormat(s.getExitDate()));
			s.setEntryDate(CheckCompareHandler.dateFormat(s.getEntryDate()));
		});
		return searchDataTwo;
	}

	/**
	 * Same flow as getSearchList1, over searchData3 and recertification type 3.
	 */
	@Override
	public List<CheckFbPassportDto> getSearchList3(String id, String basicId, String type, Map<String, Object> ref) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, null, type);
		map.put("reportType", getReportType(map));
		CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(map);
		map.put("year", yearAndReportDate.getYear());
		List<CheckFbPassportDto> searchData3 = checkCompareMapper.getSearchData3(map);
		int year = yearAndReportDate.getYear();
		if (!"01".equals(yearAndReportDate.getReportType())) {
			year = year - 1;
		}
		for (CheckFbPassportDto dto : searchData3) {
			if (StringUtils.isNotBlank(dto.getValidityDate()) && Integer.valueOf(dto.getValidityDate().substring(0, 4)) < year) {
				dto.setColor("2");
			}
		}
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("tableName", map.get("tbl_namelist"));
		paramMap.put("basicId",basicId);
		paramMap.put("recertificationType", 3);
		List<CheckFbRecertificationDto> checkFbRecertificationList = checkAuditProcessMapper.getCheckFbRecertificationList(paramMap);
		Iterator<CheckFbRecertificationDto> iterator = checkFbRecertificationList.iterator();
		while(iterator.hasNext()) {
			CheckFbRecertificationDto dto = iterator.next();
			if(StringUtils.isNotEmpty(dto.getRemark()) && dto.getRemark().contains("因公")) {
				iterator.remove();
				continue;
			}
			// The reverse of getSearchList1's filter: only organs naming 香港, 澳门 or 台湾, or a blank
			// organ, are kept.
			if(StringUtils.isNotEmpty(dto.getIssuedOrgan()) && (!dto.getIssuedOrgan().contains("香港") 
        			&& !dto.getIssuedOrgan().contains("澳门") && !dto.getIssuedOrgan().contains("台湾"))) {
				iterator.remove();
				continue;
			}
		}
		if(CollectionUtils.isNotEmpty(checkFbRecertificationList)) {
			ref.put("msg", "证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况，需核实。");
		}
		for(CheckFbRecertificationDto dto : checkFbRecertificationList) {
			CheckFbPassportDto p = new CheckFbPassportDto();
			p.setCardType("换发证件");
			p.setCardNo(dto.getNewIdNum());
			p.setIssueDate(dto.getHandleDate());
			searchData3.add(p);
		}
		return searchData3;
	}

	/**
	 * Same as getSearchList2 but with abroadType and cardType both set to "2".
	 */
	@Override
	public List<RecordfbDto> getSearchList4(String id, String type) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, null, type);
		map.put("abroadType", "2");
		map.put("cardType", "2");     
		map.put("reportType", getReportType(map));
		CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(map);
		map.put("year",yearAndReportDate.getYear());
		map.put("reportDate", DateUtils.format(yearAndReportDate.getReportDate(), "yyyy-MM-dd"));
		List<RecordfbDto> searchDataFour = checkCompareMapper.getSearchData4(map);
		searchDataFour.forEach(s->{
			s.setExitDate(CheckCompareHandler.dateFormat(s.getExitDate()));
			s.setEntryDate(CheckCompareHandler.dateFormat(s.getEntryDate()));
		});
		return searchDataFour;
	}

	/**
	 * Joins three sources into one list of sign rows: visa records, marriage feedback rows after
	 * HyUtils filtering, and photo-similarity rows. The caution message depends on the visa
	 * records alone.
	 */
	@Override
	public List<CheckFbSignDto> getSearchList5ForGQ(String id, String type, String basicId, Map<String, Object> ref) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, null, type);
		map.put("idList", getIdList(basicId, type));
		List<CheckFbSignDto> list1 = checkCompareMapper.getSearchData5ForGQ(map);
		if(CollectionUtils.isNotEmpty(list1)) {
			ref.put("msg", "签证信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况，需核实。");
		}
		// basicId is added after the visa query, so only the marriage and similarity queries
		// receive it.
		map.put("basicId", basicId);
		List<CheckFbMzDto> list2 = checkCompareMapper.getSearchDataHY(map);
		// The HyUtils steps run in this order: filterSupply, an in-place sort, filterNotMe,
		// filterCN, filterMe. Each filter's returned list replaces list3.
		List<CheckFbMzDto> list3 = HyUtils.filterSupply(list2);
		HyUtils.sort(list3);
		list3 = HyUtils.filterNotMe(list3);
		list3 = HyUtils.filterCN(list3);
		list3 = HyUtils.filterMe(list3);
		for(CheckFbMzDto mz : list3) {
			CheckFbSignDto sign = new CheckFbSignDto();
			sign.setRelation(mz.getTarget());
			sign.setName(mz.getName());
			sign.setCardNo(mz.getIdCard());
			sign.setNationality(mz.getNationality());
			sign.setRemark("婚姻查询反馈信息");
			list1.add(sign);
		}
		List<CheckFbYmSimilarDto> list4 = checkCompareMapper.getSearchData5ForSimilar(map);
		// Photos become data URIs of the form data:image/ext;base64,payload. photo1 goes to
		// zhengjianList, jwPhoto1 to ziliaoList and jwPhoto2 to renlianList, and each list is
		// empty when its photo is missing.
		for(CheckFbYmSimilarDto dto : list4) {
			CheckFbSignDto sign = new CheckFbSignDto();
			sign.setRelation(dto.getRelation());
			sign.setName(dto.getName());
			sign.setCardNo(dto.getJwIdCard());
			sign.setNationality(dto.getJwRegion());
			sign.setVisaType(dto.getJwCardType());
			List<String> a = new ArrayList<>();
			if(StringUtils.isNotEmpty(dto.getPhoto1())) {
				a.add("data:image/" + dto.getPhoto1Ext() + ";base64," + dto.getPhoto1());
			}
			List<String> b = new ArrayList<>();
			if(StringUtils.isNotEmpty(dto.getJwPhoto1())) {
				b.add("data:image/" + dto.getJwPhoto1Ext() + ";base64," + dto.getJwPhoto1());
			}
			List<String> c = new ArrayList<>();
			if(StringUtils.isNotEmpty(dto.getJwPhoto2())) {
				c.add("data:image/" + dto.getJwPhoto2Ext() + ";base64," + dto.getJwPhoto2());
			}
			sign.setZhengjianList(a);
			sign.setRenlianList(c);
			sign.setZiliaoList(b);
			sign.setId(dto.getId());
			list1.add(sign);
		}
		return list1;
	}

	/**
	 * This list and the two 6-series lists that follow pass their query straight through, with the
	 * name-list ids from getIdList.
	 */
	@Override
	public List<CheckFbRecertificationDto> getSearchList5ForHF(String id, String type, String basicId) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
		map.put("idList", getIdList(basicId, type));
		return checkCompareMapper.getSearchData5ForHF(map);
	}

	@Override
	public List<CheckFbSignDto> getSearchList6ForGQ(String id, String type, String basicId) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
		map.put("idList", getIdList(basicId, type));
		return checkCompareMapper.getSearchData6ForGQ(map);
	}

	@Override
	public List<CheckFbRecertificationDto> getSearchList6ForHF(String id, String type, String basicId) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
		map.put("idList", getIdList(basicId, type));
		return checkCompareMapper.getSearchData6ForHF(map);
	}

	/**
	 * Returns the saved record content when there is one; otherwise the text is generated from the
	 * searched records by getSearchData6ForCGJLContent. The records are translated before the text
	 * is built.
	 */
	@Override
	public Map<String, Object> getSearchList6ForCGJL(String id, String type, String basicId) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
		map.put("reportType", getReportType(map));
		String content = checkCompareMapper.getRecordContent(map);
		List<RecordfbForSixDto> searchDataSixCGJL = checkCompareMapper.getSearchData6ForCGJL(map);
		TranslateUtil.TranslateAtt(searchDataSixCGJL);
		// 无保存的记录内容时按出入境记录生成
		if(StringUtils.isEmpty(content)) {
			content = getSearchData6ForCGJLContent(searchDataSixCGJL);
		}
		Map<String, Object> resMap = new HashMap<>();
		resMap.put("record", searchDataSixCGJL);
		resMap.put("recordContent", content);
		return resMap;
	}

	/**
	 * Builds one paragraph per person, grouped by relation plus name in first-seen order. Each
	 * paragraph opens with the record count and total days abroad. It then lists trips with a
	 * different return port, then trips merged by destination, then exits with no entry.
	 * Paragraphs are separated by CRLF, and the last one has none.
	 */
	@Override
	public String getSearchData6ForCGJLContent(List<RecordfbForSixDto> record) {
		StringBuffer content = new StringBuffer();
		SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
		String template0 = "查询到${name}${count}次出国（境）记录";
		String template0_1 = "，累计在国（境）外${days}天：";
		String template0_2 = "：";
		String template1 = "${start}至${end}往返${dd}${num}次";
		String template1_1 = "，累计${days}天；";
		String template2 = "${start}出境前往${dd}，${end}从${inArea}入境";
		String template3 = "${start}出境前往${dd}，无入境记录；";
		//按姓名分组
		Map<String,List<RecordfbForSixDto>> tempMap = new LinkedHashMap<>();
		for(RecordfbForSixDto dto : record) {
			String name = dto.getRelation() + dto.getName();
			if(!tempMap.containsKey(name)) {
				tempMap.put(name, new ArrayList<RecordfbForSixDto>());
			}
			tempMap.get(name).add(dto);
		}
		try {
			for(String name : tempMap.keySet()) {
				List<RecordfbForSixDto> list = tempMap.get(name);
				int days = 0;
				int count = 0;
				StringBuffer sb = new StringBuffer();
				Map<String,RecordfbForSixDto> recordMap = new LinkedHashMap<>();
				List<String> noEntryList = new ArrayList<>();
				// count includes every record, even those skipped below, so a header's count can
				// exceed the trips it lists.
				for(RecordfbForSixDto dto : list) {
					count++;
					// A record with a missing date, the 0000-00-00 placeholder, or no destination
					// adds no days. If it still has an exit date and a destination, it becomes an
					// exit-without-entry sentence.
					if(dto.getEntryDate() == null || "0000-00-00".equals(dto.getEntryDate()) || dto.getExitDate() == null || "0000-00-00".equals(dto.getExitDate()) || dto.getToArea() == null) {
						if(dto.getExitDate() != null && !"0000-00-00".equals(dto.getExitDate()) && dto.getToArea() != null) {
							noEntryList.add(template3.replace("${start}", dto.getExitDate().replace("-", "")).replace("${dd}", dto.getToArea()));
						}
						continue;
					}
					String s = dto.getExitDate().replace("-", "");
					String e = dto.getEntryDate().replace("-", "");
					Date smdate = sdf.parse(dto.getExitDate());
					Date bdate = sdf.parse(dto.getEntryDate());
					// Days are inclusive: one more than DateUtils.daysBetween of the exit and
					// entry dates.
					int d = (int) (DateUtils.daysBetween(smdate, bdate) + 1);

					days += d;
					// A return through a port other than the destination gets its own sentence
					// with its own days and is not merged.
					if(StringUtils.isNotEmpty(dto.getInArea()) && !dto.getToArea().equals(dto.getInArea())) {
						sb.append(template2.replace("${start}", s).replace("${end}", e).replace("${dd}", dto.getToArea()).replace("${inArea}", dto.getInArea()));
						sb.append(template1_1.replace("${days}", d + ""));
						continue;
					}
					// Trips to the same destination are merged: the first trip's exit date stays
					// as the start, the end moves to the latest entry date, and days and trip
					// counts add up. In the merge record, entryDate holds the start and exitDate
					// the end. Trips to X from 20200101 to 20200105 and from 20200301 to 20200302,
					// counted as 5 and 2 days, give "20200101至20200302往返X2次，累计7天；".
					if(recordMap.containsKey(dto.getToArea())) {
						RecordfbForSixDto repeatDto = recordMap.get(dto.getToArea());
						repeatDto.setExitDate(e);
						repeatDto.setDays(repeatDto.getDays() + d);
						repeatDto.setNum(repeatDto.getNum() + 1);
						continue;
					} else {
						RecordfbForSixDto repeatDto = new RecordfbForSixDto();
						repeatDto.setEntryDate(s);
						repeatDto.setExitDate(e);
						repeatDto.setToArea(dto.getToArea());
						repeatDto.setDays(d);
						repeatDto.setNum(1);
						recordMap.put(dto.getToArea(), repeatDto);
					}
				}
				
				for(String toArea : recordMap.keySet()) {
					RecordfbForSixDto repeatDto = recordMap.get(toArea);
					sb.append(template1.replace("${start}", repeatDto.getEntryDate()).replace("${end}", repeatDto.getExitDate()).replace("${dd}", toArea).replace("${num}", repeatDto.getNum() + ""));
					sb.append(template1_1.replace("${days}", repeatDto.getDays() + ""));
				}
				for(String noEntryRecord : noEntryList) {
					sb.append(noEntryRecord);
				}
				// With no counted days the header ends in a colon only; otherwise it states the
				// total days. The body's last character, a trailing "；" from the templates, is
				// dropped, and a full stop closes the paragraph.
				String text = template0.replace("${name}", name).replace("${count}", count + "");
				if(days == 0) {
					text += template0_2;
				} else {
					text += template0_1.replace("${days}", days + "");
				}
				content.append(text);
				content.append(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
				content.append("。\r\n");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Removes the last CRLF. An empty result has none and is returned as it is.
		if(content.lastIndexOf("\r\n") > 0) {
			return content.substring(0, content.lastIndexOf("\r\n"));
		}
		return content.toString();
	}

	/**
	 * Searched house rows for the person, with display remarks, merged owner names, a normalised
	 * trade time, a color and sort keys. A blank basic id or type is rejected with an ApiException
	 * before any query runs.
	 */
	@Override
	public List<CheckFbHouseDto> getSearchList7(String id, String type, String basicId) {
		if (basicId == null || "".equals(basicId) || type == null || "".equals(type)) {
			throw new ApiException("参数错误");
		}
		Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
		map.put("idList", getIdList(basicId, type));
		map.put("reportType", getReportType(map));
		List<CheckFbHouseDto> searchDataSeven = checkCompareMapper.getSearchData7(map);
		SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
		CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(map);
		if (searchDataSeven != null) {
			searchDataSeven.stream().forEach(item -> {
				// isSame1 "2" is the manual no-compare mark that excludeHouse sets. Both notes are
				// added to any existing remark after "，".
				if("2".equals(item.getIsSame1())) {
					item.setRemark((StringUtils.isBlank(item.getRemark()) ? "" : item.getRemark()+ "，") + "标记为“不比对”");
				}
				if (!"0".equals(item.getDulyFlag())) {
					item.setRemark((StringUtils.isBlank(item.getRemark()) ? "" : item.getRemark()+ "，") + "及时报告新增家庭成员数据");
				}
				item.setArea(CheckCompareHandler.numberFormat(item.getArea()));
				item.setTradePrice(CheckCompareHandler.numberFormat2(item.getTradePrice()));
				// Owners other than the row's own name are appended to it with "、", splitting on
				// comma, full-width comma or 、. An owner already contained in the name is skipped,
				// so name "A" with owner "A，B" becomes "A、B".
				if(item.getOwner() != null && !item.getOwner().equals(item.getName()) && !"无".equals(item.getOwner()) && ! "".equals(item.getOwner())) {
					String ownerStr[] = item.getOwner().split("[,，、]");
					String name = item.getName();
					for(String owner : ownerStr) {
						if(!name.contains(owner)){
							name = name + "、" + owner;
						}
					}
					item.setName(name);
				}
				
				// getDormatedDate gives yyyy-MM-dd when it can. Text it cannot normalise makes the
				// parse below throw, which leaves the row color "0".
				item.setTradeTime(getDormatedDate(item.getTradeTime()));
				try {
					boolean relationOwner = false;
					// relationOwner is true when an owner matches a name-list member whose
					// liveToge is not "02" and whose target is neither 06 nor 07. The test
					// compares the owner with the name as merged above. The name-list query runs
					// once per row.
					if(StringUtils.isNotEmpty(item.getOwner()) && !item.getOwner().equals(item.getName())) {
						String owner = item.getOwner().replace(",", "、").replace("，", "、");
	                    String[] ownerListTemp = owner.split("、");
	                    List<String> ownerList = new ArrayList<>(Arrays.asList(ownerListTemp));
	                    List<CheckNameListDto> nameListRelation = checkCompareMapper.getNameListRelation(map);
	                    for (CheckNameListDto a : nameListRelation) {
	                    	if(ownerList.contains(a.getName()) && ownerList.contains(a.getName()) && (!"02".equals(a.getLiveToge())) && (!"06".equals(a.getTarget())) && (!"07".equals(a.getTarget())) ) {
	                    		relationOwner = true;
	                    		break;
	                    	}
	                    }
					}
					
					String relationNum = item.getRelationNum();
					String number = item.getNumber();
					String liveToge = item.getLiveToge();
					String relation = item.getRelation();
					long tradeTime;
					if(StringUtils.isEmpty(item.getTradeTime())) {
						tradeTime = 0;
					}else {
						tradeTime = sdf.parse(item.getTradeTime()).getTime();
					}
					long reportDate = yearAndReportDate.getReportDate().getTime();
					// Colors, from highest precedence: "0" for related rows. "2" for relation 06
					// or 07, liveToge "02" without a related owner, the no-compare mark, or a
					// timely-report row. "3" when the trade time is after the report date. "1"
					// when number is positive. "0" otherwise.
					if (StringUtils.isNotBlank(relationNum)) {
						item.setColor("0");
					} else if("06".equals(relation) || "07".equals(relation) || ("02".equals(liveToge) && !relationOwner) || "2".equals(item.getIsSame1()) || !"0".equals(item.getDulyFlag())) {
						item.setColor("2");
					} else if(((!"02".equals(liveToge) && !"06".equals(relation) && !"07".equals(relation)) || relationOwner) && tradeTime != 0 && tradeTime > reportDate) {
						item.setColor("3");
					} else if (StringUtils.isEmpty(relationNum) && Integer.parseInt(number) > 0 && ((!"02".equals(liveToge) && !"06".equals(relation) && !"07".equals(relation)) || relationOwner)) {
						item.setColor("1");
					} else {
						item.setColor("0");
					}
					
				} catch (ParseException e) {
					e.printStackTrace();
					item.setColor("0");
				}
				// is06 and the relation sort keys mirror getReportList7 so both sides sort alike;
				// here the nature test goes through CheckCompareUtils.isNature06.
				if(CheckCompareUtils.isNature06(item.getNature())) {
					item.setIs06(1);
				}else {
					item.setIs06(0);
				}
				if(StringUtils.isNotEmpty(item.getRelationNum())){
					item.setRelationNumSort(0);
					item.setRelationNum2(item.getRelationNum());
				}else {
					item.setRelationNumSort(1);
					item.setRelationNum2("99999");
				}
			});
			// Same sort as getReportList7, also skipped in the HA version. A non-integer relation
			// number makes it fail, and the error is printed.
			if(!BranchCache.isHAVersion()) {
				try {
					searchDataSeven.sort(Comparator.comparing(CheckFbHouseDto::getRelationNumSort).thenComparing(CheckFbHouseDto::getIs06).thenComparingInt(item->Integer.parseInt(item.getRelationNum2())));
				}catch (Exception e) {
					System.out.println("fbhouse sort error:::::");
					e.printStackTrace();
				}
			}
		}
		return searchDataSeven;
	}
    /**
     * Rebuilds the automatic "same house" marks on the person's feedback houses. All its marks are
     * reset first and then set by house number and by address.
     */
    public void updateIsSameFlag(Map<String, Object> mapParam)  {
        //查询反馈房产信息查出多个人员名称房屋地址相同的情况，系统自动判断勾选不比对。
        mapParam.put("tbl",mapParam.get("tbl_namelist"));

        //该人员的所有标记信息初始化为0
        checkFbHouseMapper.updateInitInfo(mapParam);

        // 1、户号相同的多条记录，除最后一条外标记为相同
        List<CheckFbHouseAddressEctDto> zrList = checkFbHouseMapper.selectHouseNoRepeat(mapParam);
        // Step 1: for each house number that repeats, every returned row except the last gets
        // isSame1 "1", and the list is written back in one batch call. A house number with a
        // single row is left unmarked.
        if (!zrList.isEmpty()) {
            for (CheckFbHouseAddressEctDto zr : zrList) {
                mapParam.put("houseNo", zr.getHouseNo());
                List<CheckFbHouseAddressEctDto> houseList = checkFbHouseMapper.selectHouseByHouseNo(mapParam);
                if (!houseList.isEmpty() && houseList.size() > 1) {
                    String owner = "";
                    int size = houseList.size();
                    int i = 0;
                    for (CheckFbHouseAddressEctDto house : houseList) {
                        i++;
                        if (i == size) {
                            continue;
                        }
                        house.setIsSame1("1");
                        owner += house.getName() + "，";
                    }
                    checkFbHouseMapper.updateHouseList(houseList, mapParam.get("tbl"), mapParam.get("basicId"));
                }

            }
        }
        //2、按地址分组，同一地址下与第一条面积差在1平方米以内的记录标记为相同
        List<CheckFbHouseAddressEctDto> list = checkFbHouseMapper.selectAddressEtcInfo(mapParam);
        // Step 2: for each address, the first row's area is the reference. Any later row whose
        // area differs from it by less than 1 is marked with sign "1". Areas 90.00, 90.50 and
        // 92.00 mark only the second row, since 0.50 < 1 and 2.00 is not.
        if (list != null && !list.isEmpty()) {
            for (CheckFbHouseAddressEctDto addressEtc : list) {
                mapParam.put("address", addressEtc.getAddress());
                List<CheckFbHouseAreaEctDto> areaEctDto = checkFbHouseMapper.selectAreaInfo(mapParam);
                if (areaEctDto != null && !areaEctDto.isEmpty()) {
                    BigDecimal comparearea = new BigDecimal("0.0");
                    for (int i = 0; i < areaEctDto.size(); i++) {
                        CheckFbHouseAreaEctDto areaid = areaEctDto.get(i);
                        BigDecimal area = areaid.getArea();
                        String id = areaid.getId();
                        Map map = new HashMap();
                        map.put("id", id);
                        // Rows outside the range are never written, so they keep the state left by
                        // updateInitInfo and step 1.
                        map.put("sign", "0");
                        if (i == 0) {
                            comparearea = area;
                        } else {
                            //面积差在1平方米以内；
                            Boolean flag =  area.subtract(comparearea).abs().doubleValue() < 1;
                            if (flag) {
                                map.put("sign", "1");
                                checkFbHouseMapper.updateIssameInfo(map);
                            }

                        }

                    }
                }
            }
        }


    }

	/**
	 * Searched stock rows for type 股票, using ids from getIdList. Quantity and market value are
	 * formatted, and bold comes from calculateEightBold as on the reported side. Rows whose
	 * dulyFlag is not "0" get the timely-report remark, which replaces any earlier remark.
	 */
	@Override
	public List<CheckFbStockDto> getSearchList8ForGP(String id, String type, String basicId) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
		map.put("type", "股票");
		map.put("idList", getIdList(basicId, type));
		List<CheckFbStockDto> searchDataEight = checkCompareMapper.getSearchData8ForGP(map);
		Map<String, Boolean> boldMap = checkRelationService.calculateEightBold(id, type, basicId, "GP");
		for (CheckFbStockDto dto : searchDataEight) {
			dto.setMarketValue(CheckCompareHandler.numberFormat(dto.getMarketValue()));
			dto.setQuantity(CheckCompareHandler.numberFormat(dto.getQuantity()));
			if (!StringUtils.isEmpty(dto.getRelationNum()) && boldMap.containsKey(dto.getRelationNum())) {
				dto.setIsBold(boldMap.get(dto.getRelationNum()));
			} else {
                dto.setIsBold(false);
			}
			String relation = dto.getRelation();
			String liveToge = dto.getLiveToge();
			String relationNum = dto.getRelationNum();
			// Related rows are "0". Rows that pass the liveToge/dulyFlag test are "2", and every
			// non-"0" dulyFlag passes it. The remaining rows, all unrelated, are "1".
			if (StringUtils.isNotBlank(relationNum)) {
				dto.setColor("0");
			} else if (("02".equals(liveToge) && (!"01".equals(relation) || !"02".equals(relation) || !"03".equals(relation))) || !"0".equals(dto.getDulyFlag())) {
				dto.setColor("2");
			} else if (StringUtils.isEmpty(relationNum)) {
				dto.setColor("1");
			} else {
				dto.setColor("0");
			}
			
			if (!"0".equals(dto.getDulyFlag())) {
                dto.setRemark("及时报告新增家庭成员数据");
			}
		}
		return searchDataEight;
	}

	/**
	 * Same as the stock list with type 基金 and key JJ, except that color "1" also needs a liveToge
	 * other than "02".
	 */
	@Override
	public List<CheckFbStockDto> getSearchList8ForJJ(String id, String type, String basicId) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
		map.put("type", "基金");
		map.put("idList", getIdList(basicId, type));
		List<CheckFbStockDto> searchDataEight = checkCompareMapper.getSearchData8ForJJ(map);
		Map<String, Boolean> boldMap = checkRelationService.calculateEightBold(id, type, basicId, "JJ");
		for (CheckFbStockDto dto : searchDataEight) {
			dto.setMarketValue(CheckCompareHandler.numberFormat(dto.getMarketValue()));
			dto.setQuantity(CheckCompareHandler.numberFormat(dto.getQuantity()));
			if (!StringUtils.isEmpty(dto.getRelationNum()) && boldMap.containsKey(dto.getRelationNum())) {
				dto.setIsBold(boldMap.get(dto.getRelationNum()));
			} else {
                dto.setIsBold(false);
			}
			String relation = dto.getRelation();
			String liveToge = dto.getLiveToge();
			String relationNum = dto.getRelationNum();
			if (StringUtils.isNotBlank(relationNum)) {
				dto.setColor("0");
			} else if (("02".equals(liveToge) && (!"01".equals(relation) || !"02".equals(relation) || !"03".equals(relation))) || !"0".equals(dto.getDulyFlag())) {
				dto.setColor("2");
			} else if (!"02".equals(liveToge) && StringUtils.isEmpty(relationNum)) {
				dto.setColor("1");
			} else {
				dto.setColor("0");
			}
			if (!"0".equals(dto.getDulyFlag())) {
                dto.setRemark("及时报告新增家庭成员数据");
			}
		}
		return searchDataEight;
	}

	/**
	 * Insurance rows format the premium and use key BX. Unrelated rows get color "4" instead of
	 * "1", and the timely-report note is added after any existing remark instead of replacing it.
	 */
	@Override
	public List<CheckFbInsuranceDto> getSearchList8ForBX(String id, String type, String basicId) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
		map.put("idList", getIdList(basicId, type));
		List<CheckFbInsuranceDto> searchDataEight = checkCompareMapper.getSearchData8ForBX(map);
		Map<String, Boolean> boldMap = checkRelationService.calculateEightBold(id, type, basicId, "BX");
		for (CheckFbInsuranceDto dto : searchDataEight) {
			dto.setPremium(CheckCompareHandler.numberFormat(dto.getPremium()));
			if (!StringUtils.isEmpty(dto.getRelationNum()) && boldMap.containsKey(dto.getRelationNum())) {
				dto.setIsBold(boldMap.get(dto.getRelationNum()));
			} else {
                dto.setIsBold(false);
			}
			String relation = dto.getRelation();
			String liveToge = dto.getLiveToge();
			String relationNum = dto.getRelationNum();
			if (StringUtils.isNotBlank(relationNum)) {
				dto.setColor("0");
			} else if (("02".equals(liveToge) && (!"01".equals(relation) || !"02".equals(relation) || !"03".equals(relation))) || !"0".equals(dto.getDulyFlag())) {
				dto.setColor("2");
			} else if (!"02".equals(liveToge) && StringUtils.isEmpty(relationNum)) {
				dto.setColor("4");
			} else {
				dto.setColor("0");
			}
			if (!"0".equals(dto.getDulyFlag())) {
                dto.setRemark((StringUtils.isBlank(dto.getRemark()) ? "" : dto.getRemark() + "，") + "及时报告新增家庭成员数据");
			}
		}
		return searchDataEight;
	}

	/**
	 * Merges searched business rows of three invest molds, GD, FR and GL, into one row per
	 * business. It returns GD rows, then unmatched FR rows, then unmatched GL rows, sorted by
	 * relation number.
	 */
	@Override
	public List<BusinessSearchDto> getSearchList9(String id, String type, String basicId) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
		
		List<BusinessSearchDto> searchDataNine = checkCompareMapper.getSearchData9New(map);
		Map<List<String>, BusinessSearchDto> gdMap = new LinkedHashMap<>();
		Map<List<String>, BusinessSearchDto> frMap = new LinkedHashMap<>();
		Map<List<String>, BusinessSearchDto> glMap = new LinkedHashMap<>();
		for (BusinessSearchDto dto : searchDataNine) {
			dto.setRegisterCapital(CheckCompareHandler.numberFormat(dto.getRegisterCapital()));
			dto.setPersonalCapital(CheckCompareHandler.numberFormat(dto.getPersonalCapital()));
			dto.setProportion(CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital()));
			
			// A row's keys are the person's name joined to the business name, register code and
			// credit code, whichever are present. Two rows match when their key lists share any
			// element: GD keys ["A-Co", "A-C1"] and FR keys ["A-C1"] overlap, so the FR data is
			// merged into the GD row.
			if ("GD".equals(dto.getInvestMold())) {
				List<String> list = new ArrayList<>();
				if(StringUtils.isNotEmpty(dto.getBusinessName())) {
					list.add(dto.getName() + "-" + dto.getBusinessName());
				}
				if(StringUtils.isNotEmpty(dto.getRegisterCode())) {
					list.add(dto.getName() + "-" + dto.getRegisterCode());
				}
				if(StringUtils.isNotEmpty(dto.getCreditCode())) {
					list.add(dto.getName() + "-" + dto.getCreditCode());
				}
				// Keys are Lists compared by content. A later GD row with an identical key list
				// replaces the earlier one. A row with no keys gets only a count string holding
				// no "-", so it never matches others.
				if(list.isEmpty()) {
					list.add(String.valueOf(gdMap.size()));
				}
				gdMap.put(list, dto);
			}
			if ("FR".equals(dto.getInvestMold())) {
				List<String> list = new ArrayList<>();
				if(StringUtils.isNotEmpty(dto.getBusinessName())) {
					list.add(dto.getName() + "-" + dto.getBusinessName());
				}
				if(StringUtils.isNotEmpty(dto.getRegisterCode())) {
					list.add(dto.getName() + "-" + dto.getRegisterCode());
				}
				if(StringUtils.isNotEmpty(dto.getCreditCode())) {
					list.add(dto.getName() + "-" + dto.getCreditCode());
				}
				// An FR row merges into the first overlapping GD row that has not yet taken an FR
				// row, and once merged it is not kept on its own. Otherwise it becomes its own
				// row, marked as FR with its dates.
				boolean flag = false;
				for (List<String> keyList : gdMap.keySet()) {
					if (!Collections.disjoint(keyList, list)) {
						BusinessSearchDto gdDto = gdMap.get(keyList);
						if (!gdDto.isFrFlag()) {
							flag = true;
							setBusinessDto(gdDto, dto);
							gdDto.setFrFlag(true);
							break;
						}
					}
				}
				if(flag) {
					continue;
				}
				dto.setIsFR("是");
				dto.setStartDateFR(dto.getStartDate());
				dto.setEndDateFR(dto.getEndDate());
				frMap.put(list, dto);
			}
			if ("GL".equals(dto.getInvestMold())) {
				List<String> list = new ArrayList<>();
				if(StringUtils.isNotEmpty(dto.getBusinessName())) {
					list.add(dto.getName() + "-" + dto.getBusinessName());
				}
				if(StringUtils.isNotEmpty(dto.getRegisterCode())) {
					list.add(dto.getName() + "-" + dto.getRegisterCode());
				}
				if(StringUtils.isNotEmpty(dto.getCreditCode())) {
					list.add(dto.getName() + "-" + dto.getCreditCode());
				}
				// A GL row tries GD rows that have no GL merge yet, then FR rows that have none.
				// If neither matches, it stays as its own row and its position is added to its key
				// list.
				boolean flag = false;
				for (List<String> keyList : gdMap.keySet()) {
					if (!Collections.disjoint(keyList, list)) {
						BusinessSearchDto gdDto = gdMap.get(keyList);
						if (!gdDto.isGlFlag()) {
							flag = true;
							setBusinessDto(gdDto, dto);
							gdDto.setGlFlag(true);
							break;
						}
					}
				}
				if(!flag) {
					for (List<String> keyList : frMap.keySet()) {
						if (!Collections.disjoint(keyList, list)) {
							BusinessSearchDto frDto = frMap.get(keyList);
							if (!frDto.isGlFlag()) {
								flag = true;
								setBusinessDto(frDto, dto);
								frDto.setGlFlag(true);
								break;
							}
						}
					}
				}
				if(!flag) {
					dto.setStartDateGL(dto.getStartDate());
					dto.setEndDateGL(dto.getEndDate());
					list.add(dto.getPosition());
					glMap.put(list, dto);
				}
			}
		}
		List<BusinessSearchDto> returnList = new ArrayList<>();
		for(List<String> keyList : gdMap.keySet()) {
			returnList.add(gdMap.get(keyList));
		}
		for(List<String> keyList : frMap.keySet()) {
			returnList.add(frMap.get(keyList));
		}
		for(List<String> keyList : glMap.keySet()) {
			returnList.add(glMap.get(keyList));
		}
		
		// Relation "01" rows get color "2" and other unrelated rows "1". Related rows keep
		// whatever color they already had.
		for(BusinessSearchDto dto : returnList) {
			if("01".equals(dto.getRelation())) {
				dto.setColor("2");
			}else if(StringUtils.isBlank(dto.getRelationNum())){
				dto.setColor("1");
			}
		}
		// Sorts by relation number as an integer, with 999 for rows without one, then by relation
		// text.
		returnList.sort(new Comparator<BusinessSearchDto>() {
			@Override
			public int compare(BusinessSearchDto dto1, BusinessSearchDto dto2) {
				Integer relationNum1 = Integer.parseInt(StringUtils.isNotEmpty(dto1.getRelationNum()) ? dto1.getRelationNum() : "999");
				Integer relationNum2 = Integer.parseInt(StringUtils.isNotEmpty(dto2.getRelationNum()) ? dto2.getRelationNum() : "999");
				int d = relationNum1 - relationNum2;
				if(d != 0) {
					return d;
				}
				return dto1.getRelation().compareTo(dto2.getRelation());
			}
		});
		return returnList;
	}

	@Override
	public List<BusinessSearchDto> getSearchList9New(String id, String type, String basicId) {
		// Delegates with neither meFlag nor isCompare, so neither key reaches the query.
		return getSearchList9New(id,  type,  basicId,  null,  null);
	}
	@Override
	public List<BusinessSearchDto> getSearchList9New(String id, String type, String basicId, Boolean meFlag, Boolean isCompare) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
		if(meFlag != null) {
			map.put("meFlag", meFlag ? "1" : "0");
		}
		if(isCompare != null) {
			map.put("isCompare", isCompare ? "1" : "0");
		}
		List<BusinessSearchDto> searchDataNine = checkCompareMapper.getSearchData9New(map);
		Map<List<String>, BusinessSearchDto> gdMap = new LinkedHashMap<>();
		Map<List<String>, BusinessSearchDto> frMap = new LinkedHashMap<>();
		Map<List<String>, BusinessSearchDto> glMap = new LinkedHashMap<>();
		for (BusinessSearchDto dto : searchDataNine) {
			// Every query row here is typed 投资企业; rows added later by businessSearch carry their
			// own types.
			dto.setType("投资企业");
			dto.setRegisterCapital(CheckCompareHandler.numberFormat(dto.getRegisterCapital()));
			dto.setPersonalCapital(CheckCompareHandler.numberFormat(dto.getPersonalCapital()));
			dto.setProportion(CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital()));
			
			if ("GD".equals(dto.getInvestMold())) {
				List<String> list = new ArrayList<>();
				if(StringUtils.isNotEmpty(dto.getBusinessName())) {
					list.add(dto.getName() + "-" + dto.getBusinessName());
				}
				if(StringUtils.isNotEmpty(dto.getRegisterCode())) {
					list.add(dto.getName() + "-" + dto.getRegisterCode());
				}
				if(StringUtils.isNotEmpty(dto.getCreditCode())) {
					list.add(dto.getName() + "-" + dto.getCreditCode());
				}
				if(list.isEmpty()) {
					list.add(String.valueOf(gdMap.size()));
				}
				gdMap.put(list, dto);
			}
			if ("FR".equals(dto.getInvestMold())) {
				List<String> list = new ArrayList<>();
				if(StringUtils.isNotEmpty(dto.getBusinessName())) {
					list.add(dto.getName() + "-" + dto.getBusinessName());
				}
				if(StringUtils.isNotEmpty(dto.getRegisterCode())) {
					list.add(dto.getName() + "-" + dto.getRegisterCode());
				}
				if(StringUtils.isNotEmpty(dto.getCreditCode())) {
					list.add(dto.getName() + "-" + dto.getCreditCode());
				}
				boolean flag = false;
				for (List<String> keyList : gdMap.keySet()) {
					if (!Collections.disjoint(keyList, list)) {
						BusinessSearchDto gdDto = gdMap.get(keyList);
						if (!gdDto.isFrFlag()) {
							flag = true;
							setBusinessDto(gdDto, dto);
							gdDto.setFrFlag(true);
							break;
						}
					}
				}
				if(flag) {
					continue;
				}
				dto.setIsFR("是");
				dto.setStartDateFR(dto.getStartDate());
				dto.setEndDateFR(dto.getEndDate());
				frMap.put(list, dto);
			}
			if ("GL".equals(dto.getInvestMold())) {
				List<String> list = new ArrayList<>();
				if(StringUtils.isNotEmpty(dto.getBusinessName())) {
					list.add(dto.getName() + "-" + dto.getBusinessName());
				}
				if(StringUtils.isNotEmpty(dto.getRegisterCode())) {
					list.add(dto.getName() + "-" + dto.getRegisterCode());
				}
				if(StringUtils.isNotEmpty(dto.getCreditCode())) {
					list.add(dto.getName() + "-" + dto.getCreditCode());
				}
				// A GL row merges into every GD row it overlaps, with no GL-taken check and no
				// break, and sets each one's GL flag. FR rows, then existing GL rows, are tried
				// only when no GD row matched, each taking the first overlap. The GL row is kept
				// on its own only when nothing matched, and its position is not added to its key.
				boolean flag = false;
				for (List<String> keyList : gdMap.keySet()) {
					if (!Collections.disjoint(keyList, list)) {
						BusinessSearchDto gdDto = gdMap.get(keyList);
						flag = true;
						setBusinessDto(gdDto, dto);
						gdDto.setGlFlag(true);
					}
				}
				if(!flag) {
					for (List<String> keyList : frMap.keySet()) {
						if (!Collections.disjoint(keyList, list)) {
							BusinessSearchDto frDto = frMap.get(keyList);
							flag = true;
							setBusinessDto(frDto, dto);
							frDto.setGlFlag(true);
							break;
						}
					}
				}
				if(!flag) {
					for (List<String> keyList : glMap.keySet()) {
						if (!Collections.disjoint(keyList, list)) {
							BusinessSearchDto glDto = glMap.get(keyList);
							flag = true;
							setBusinessDto(glDto, dto);
							glDto.setGlFlag(true);
							break;
						}
					}
				}
				if(flag) {
					continue;
				}
				dto.setStartDateGL(dto.getStartDate());
				dto.setEndDateGL(dto.getEndDate());
				glMap.put(list, dto);
			}
		}
		List<BusinessSearchDto> returnList = new ArrayList<>();
		for(List<String> keyList : gdMap.keySet()) {
			returnList.add(gdMap.get(keyList));
		}
		for(List<String> keyList : frMap.keySet()) {
			returnList.add(frMap.get(keyList));
		}
		for(List<String> keyList : glMap.keySet()) {
			returnList.add(glMap.get(keyList));
		}
		
		// The extra categories are appended after the merged rows, so the coloring and sorting
		// below cover them too.
		businessSearch(map, returnList);
		
		// Register types treated as closed, deregistered or revoked. They force color "2" and sort
		// after active rows that share a relation number.
		String[] status = {
                "吊销并注销",
                "注销",
                "吊销，已注销",
                "吊销,已注销",
                "注销企业",
                "撤销",
                "已撤销登记",
                "手动注销",
                "吊销后注销",
                "强制注销",
                "吊销，视同已注销",
                "吊销,视同已注销",
        };
		// Related rows become "0" and so skip the checks below. Rows still without a color get "2"
		// for relation 01, a timely report or a closed register type, and "1" when unrelated.
		// Colors preset by businessSearch are kept.
		for(BusinessSearchDto dto : returnList) {
			if(StringUtils.isNotBlank(dto.getRelationNum())) {
				dto.setColor("0");
			}
			if(StringUtils.isBlank(dto.getColor())) {
				if("01".equals(dto.getRelation()) || !"0".equals(dto.getDulyFlag()) || Arrays.asList(status).contains(dto.getRegisterType())) {
					dto.setColor("2");
				} else if(StringUtils.isBlank(dto.getRelationNum())){
					dto.setColor("1");
				}
			}
			if(!"0".equals(dto.getDulyFlag())) {
				dto.setRemark("及时报告新增家庭成员数据");
			}
		}
		// Order: relation number ascending, with 999 for none; then active before closed; then
		// relation text.
		returnList.sort(new Comparator<BusinessSearchDto>() {
			@Override
			public int compare(BusinessSearchDto dto1, BusinessSearchDto dto2) {
				Integer relationNum1 = Integer.parseInt(StringUtils.isNotEmpty(dto1.getRelationNum()) ? dto1.getRelationNum() : "999");
				Integer relationNum2 = Integer.parseInt(StringUtils.isNotEmpty(dto2.getRelationNum()) ? dto2.getRelationNum() : "999");
				int d = relationNum1 - relationNum2;
				if(d != 0) {
					return d;
				}
				int statusNum1 = Arrays.asList(status).contains(dto1.getRegisterType()) ? 1 : 0;
				int statusNum2 = Arrays.asList(status).contains(dto2.getRegisterType()) ? 1 : 0;
				int e = statusNum1 - statusNum2;
				if(e != 0) {
					return e;
				}
				return dto1.getRelation().compareTo(dto2.getRelation());
			}
		});
		return returnList;
	}

	/**
	 * Appends rows from six other searches. Each is copied into a BusinessSearchDto by matching
	 * property names and given a type label, formatted capitals and proportion, and an other text
	 * built from its extra fields as "label：value" pairs joined by "；", with the final one
	 * removed. The proportion is formatted as stored, not recomputed from capital as it is for
	 * query rows.
	 */
	private void businessSearch(Map<String, Object> map, List<BusinessSearchDto> returnList) {
		List<BusinessKJSearchDto> kjDtoList = checkCompareMapper.getSearchDataForKJ(map);
		for(BusinessKJSearchDto kjDto : kjDtoList) {
			BusinessSearchDto dto = new BusinessSearchDto();
			BeanUtils.copyProperties(kjDto, dto);
			String other = "";
			if(StringUtils.isNotBlank(kjDto.getIsCpa())) {
				other += "是否是注师：" + kjDto.getIsCpa() + "；";
			}
			if(StringUtils.isNotBlank(kjDto.getBusinessBefore())) {
				other += "进事务所前所在单位：" + kjDto.getBusinessBefore() + "；";
			}
			if(StringUtils.isNotBlank(kjDto.getCertificateNum())) {
				other += "事务所执业证书编号：" + kjDto.getCertificateNum() + "；";
			}
			if(StringUtils.isNotBlank(kjDto.getApprovalDept())) {
				other += "批准部门：" + kjDto.getApprovalDept() + "；";
			}
			if(StringUtils.isNotBlank(kjDto.getIsFulltime())) {
				other += "是否在事务所专职执业：" + kjDto.getIsFulltime() + "；";
			}
			if(StringUtils.isNotBlank(kjDto.getCpaState())) {
				other += "注师状态（已注销/正常/协会代管）：" + kjDto.getCpaState() + "；";
			}
			if(StringUtils.isNotBlank(kjDto.getShareholderState())) {
				other += "是否是股东：" + kjDto.getShareholderState() + "；";
			}
			if(other.length() > 0) {
				other = other.substring(0, other.length() - 1);
			}
			dto.setType("会计师事务所");
			// Rows whose isCpa is 是 get the practice name 注册会计师.
			if("是".equals(kjDto.getIsCpa())) {
				dto.setPracticeName("注册会计师");
			}
			dto.setRegisterCapital(CheckCompareHandler.numberFormat(dto.getRegisterCapital()));
			dto.setPersonalCapital(CheckCompareHandler.numberFormat(dto.getPersonalCapital()));
			dto.setProportion(CheckCompareHandler.numberFormat(dto.getProportion()));
			dto.setOther(other);
			returnList.add(dto);
		}
		List<BusinessZCSearchDto> zcDtoList = checkCompareMapper.getSearchDataForZC(map);
		for(BusinessZCSearchDto zcDto : zcDtoList) {
			BusinessSearchDto dto = new BusinessSearchDto();
			BeanUtils.copyProperties(zcDto, dto);
			String other = "";
			if(StringUtils.isNotBlank(zcDto.getPracticeState())) {
				other += "执业状态：" + zcDto.getPracticeState() + "；";
			}
			if(StringUtils.isNotBlank(zcDto.getPracticeExperience())) {
				other += "执业经历：" + zcDto.getPracticeExperience() + "；";
			}
			if(other.length() > 0) {
				other = other.substring(0, other.length() - 1);
			}
			dto.setType("资产评估机构");
			dto.setRegisterCapital(CheckCompareHandler.numberFormat(dto.getRegisterCapital()));
			dto.setPersonalCapital(CheckCompareHandler.numberFormat(dto.getPersonalCapital()));
			dto.setProportion(CheckCompareHandler.numberFormat(dto.getProportion()));
			dto.setOther(other);
			// Appraisers marked 非执业 are shown in color "2".
			if("非执业".equals(zcDto.getPracticeState())) {
				dto.setColor("2");
			}
			returnList.add(dto);
		}
		List<BusinessLSSearchDto> lsDtoList = checkCompareMapper.getSearchDataForLS(map);
		for(BusinessLSSearchDto lsDto : lsDtoList) {
			BusinessSearchDto dto = new BusinessSearchDto();
			BeanUtils.copyProperties(lsDto, dto);
			String other = "";
			if(StringUtils.isNotBlank(lsDto.getBusinessExcdate())) {
				other += "律所执业状态异常时间：" + lsDto.getBusinessExcdate() + "；";
			}
			if(StringUtils.isNotBlank(lsDto.getParState())) {
				other += "律师执业状态：" + lsDto.getParState() + "；";
			}
			if(StringUtils.isNotBlank(lsDto.getBusinessAddress())) {
				other += "律所住所：" + lsDto.getBusinessAddress() + "；";
			}
			if(other.length() > 0) {
				other = other.substring(0, other.length() - 1);
			}
			dto.setType("律师事务所");
			dto.setRegisterCapital(CheckCompareHandler.numberFormat(dto.getRegisterCapital()));
			dto.setPersonalCapital(CheckCompareHandler.numberFormat(dto.getPersonalCapital()));
			dto.setProportion(CheckCompareHandler.numberFormat(dto.getProportion()));
			dto.setOther(other);
			returnList.add(dto);
		}
		List<BusinessSWSearchDto> swDtoList = checkCompareMapper.getSearchDataForSW(map);
		for(BusinessSWSearchDto swDto : swDtoList) {
			BusinessSearchDto dto = new BusinessSearchDto();
			BeanUtils.copyProperties(swDto, dto);
			String other = "";
			if(StringUtils.isNotBlank(swDto.getIsTax())) {
				other += "是否开办税务师事务所或从业：" + swDto.getIsTax() + "；";
			}
			if(other.length() > 0) {
				other = other.substring(0, other.length() - 1);
			}
			dto.setType("税务师事务所");
			dto.setRegisterCapital(CheckCompareHandler.numberFormat(dto.getRegisterCapital()));
			dto.setPersonalCapital(CheckCompareHandler.numberFormat(dto.getPersonalCapital()));
			dto.setProportion(CheckCompareHandler.numberFormat(dto.getProportion()));
			dto.setOther(other);
			returnList.add(dto);
		}
		List<BusinessSGSearchDto> sgDtoList = checkCompareMapper.getSearchDataForSG(map);
		for(BusinessSGSearchDto sgDto : sgDtoList) {
			BusinessSearchDto dto = new BusinessSearchDto();
			BeanUtils.copyProperties(sgDto, dto);
			String other = "";
			if(StringUtils.isNotBlank(sgDto.getCurrency())) {
				other += "私募股权投资基金管理人注册资本币种：" + sgDto.getCurrency() + "；";
			}
			if(StringUtils.isNotBlank(sgDto.getControllerState())) {
				other += "是否为该基金管理人的实际控制人：" + sgDto.getControllerState() + "；";
			}
			if(StringUtils.isNotBlank(sgDto.getShareholderState())) {
				other += "是否为该基金管理人的股东：" + sgDto.getShareholderState() + "；";
			}
			if(StringUtils.isNotBlank(sgDto.getManagerState())) {
				other += "基金管理人状态：" + sgDto.getManagerState() + "；";
			}
			if(other.length() > 0) {
				other = other.substring(0, other.length() - 1);
			}
			dto.setType("私募股权投资基金管理人");
			dto.setRegisterCapital(CheckCompareHandler.numberFormat(dto.getRegisterCapital()));
			dto.setPersonalCapital(CheckCompareHandler.numberFormat(dto.getPersonalCapital()));
			dto.setProportion(CheckCompareHandler.numberFormat(dto.getProportion()));
			dto.setOther(other);
			returnList.add(dto);
		}
		List<BusinessSXSearchDto> sxDtoList = checkCompareMapper.getSearchDataForSX(map);
		for(BusinessSXSearchDto sxDto : sxDtoList) {
			BusinessSearchDto dto = new BusinessSearchDto();
			BeanUtils.copyProperties(sxDto, dto);
			String other = "";
			if(StringUtils.isNotBlank(sxDto.getManagerName())) {
				other += "私募股权投资基金管理人名称：" + sxDto.getManagerName() + "；";
			}
			if(StringUtils.isNotBlank(sxDto.getManagerCode())) {
				other += "私募股权投资基金管理人登记编码：" + sxDto.getManagerCode() + "；";
			}
			// A fund investor marked as not a direct investor gets a note in other and color "2".
			if("否".equals(sxDto.getIsDirectInvest())) {
				other += "非直接投资人；";
				dto.setColor("2");
			}
			if(other.length() > 0) {
				other = other.substring(0, other.length() - 1);
			}
			dto.setType("私募股权投资基金");
			dto.setRegisterCapital(CheckCompareHandler.numberFormat(dto.getRegisterCapital()));
			dto.setPersonalCapital(CheckCompareHandler.numberFormat(dto.getPersonalCapital()));
			dto.setProportion(CheckCompareHandler.numberFormat(dto.getProportion()));
			dto.setOther(other);
			// A fund row with a cancel date also gets color "2" when
			// DateUtils.dateCompare(reportDate, cancelDate) holds for yyyy-MM-dd.
			if(StringUtils.isNotBlank(dto.getCancelDate()) && DateUtils.dateCompare(dto.getReportDate(), dto.getCancelDate(), "yyyy-MM-dd")) {
				dto.setColor("2");
			}
			returnList.add(dto);
		}
	}
	
	/**
	 * Merges dto into the kept row gdDto. Ids are joined with "&&", which relationBusinessNew
	 * splits apart again. Most fields are filled only where gdDto has none; capitals and
	 * proportion also treat "0" as empty, and a missing proportion is recomputed from the merged
	 * capitals.
	 */
	private void setBusinessDto(BusinessSearchDto gdDto, BusinessSearchDto dto) {
		gdDto.setId(gdDto.getId() + "&&" + dto.getId());
		if(StringUtils.isEmpty(gdDto.getRegisterCode())) {
			gdDto.setRegisterCode(dto.getRegisterCode());
		}
		if(StringUtils.isEmpty(gdDto.getCreditCode())) {
			gdDto.setCreditCode(dto.getCreditCode());
		}
		if(StringUtils.isEmpty(gdDto.getBusinessName())) {
			gdDto.setBusinessName(dto.getBusinessName());
		}
		if(StringUtils.isEmpty(gdDto.getRegisterCapital()) || "0".equals(gdDto.getRegisterCapital())) {
			gdDto.setRegisterCapital(dto.getRegisterCapital());
		}
		if(StringUtils.isEmpty(gdDto.getRegisterType())) {
			gdDto.setRegisterType(dto.getRegisterType());
		}
		if(StringUtils.isEmpty(gdDto.getPersonalCapital()) || "0".equals(gdDto.getPersonalCapital())) {
			gdDto.setPersonalCapital(dto.getPersonalCapital());
		}
		if(StringUtils.isEmpty(gdDto.getProportion()) || "0".equals(gdDto.getProportion())) {
			gdDto.setProportion(CheckCompareHandler.calculateProportion(gdDto.getRegisterCapital(), gdDto.getPersonalCapital()));
		}
		// An FR row marks the kept row as FR and copies its dates, replacing any earlier FR dates.
		if ("FR".equals(dto.getInvestMold())) {
			gdDto.setIsFR("是");
			gdDto.setStartDateFR(dto.getStartDate());
			gdDto.setEndDateFR(dto.getEndDate());
		}
		// A GL row adds its position to the "、"-separated list unless it is already there. The
		// start date is replaced when DateUtils.dateCompare(current, new) holds and the end date
		// when dateCompare(new, current) holds; a blank current date takes the new one. With no
		// position yet, the position and both dates are copied as they are.
		if ("GL".equals(dto.getInvestMold())) {
			if(StringUtils.isNotBlank(gdDto.getPosition())) {
				String[] positions = gdDto.getPosition().split("、");
				List<String> positionList = Arrays.asList(positions);
				if(!positionList.contains(dto.getPosition())) {
					gdDto.setPosition(gdDto.getPosition() + "、" + dto.getPosition());
				}
				if(StringUtils.isNotBlank(gdDto.getStartDateGL())) {
					if(DateUtils.dateCompare(gdDto.getStartDateGL(), dto.getStartDate(), "yyyy-MM-dd")) {
						gdDto.setStartDateGL(dto.getStartDate());
					}
				}else {
					gdDto.setStartDateGL(dto.getStartDate());
				}
				if(StringUtils.isNotBlank(gdDto.getEndDateGL())) {
					if(DateUtils.dateCompare(dto.getEndDate(), gdDto.getEndDateGL(), "yyyy-MM-dd")) {
						gdDto.setEndDateGL(dto.getEndDate());
					}
				}else {
					gdDto.setEndDateGL(dto.getEndDate());
				}
			}else {
				gdDto.setPosition(dto.getPosition());
				gdDto.setStartDateGL(dto.getStartDate());
				gdDto.setEndDateGL(dto.getEndDate());
			}
		}
		if(StringUtils.isEmpty(gdDto.getOperateScope())) {
			gdDto.setOperateScope(dto.getOperateScope());
		}
		if(StringUtils.isEmpty(gdDto.getEstablishedDate())) {
			gdDto.setEstablishedDate(dto.getEstablishedDate());
		}
		if(StringUtils.isEmpty(gdDto.getRegisterUnit())) {
			gdDto.setRegisterUnit(dto.getRegisterUnit());
		}
		if(StringUtils.isEmpty(gdDto.getCancelDate())) {
			gdDto.setCancelDate(dto.getCancelDate());
		}
		if(StringUtils.isEmpty(gdDto.getRevokedDate())) {
			gdDto.setRevokedDate(dto.getRevokedDate());
		}
		if(StringUtils.isEmpty(gdDto.getBusinessType())) {
			gdDto.setBusinessType(dto.getBusinessType());
		}
	}

	/**
	 * Links the chosen reported and searched house rows under a new manual relation number. A next
	 * number that comes back with a decimal part is cut, so "3.0" becomes "3"; no value at all
	 * starts at "1". Success needs both sides to update at least one row.
	 */
	@Override
	public String relationHouse(String basicId, String type, List<String> reportIds, List<String> searchIds) {
		Map<String, Object> map = new HashMap<>();
		map.put("basicId", basicId);
		String nextNum = checkCompareMapper.getHouse7NextNum(map);
		if (StringUtils.isNotEmpty(nextNum) && nextNum.contains(".")) {
			nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
		} else if(StringUtils.isEmpty(nextNum)) {
			nextNum = "1";
		}
		
		CheckCompareRelationDto dto = new CheckCompareRelationDto();
		dto.setNum(nextNum);
		dto.setIsSystem("0");
		dto.setIdReports(reportIds);
		dto.setIdSearchs(searchIds);
		dto.setTblReport("t_check_house");
		dto.setTblSearch("t_check_fb_house");
		int i = checkCompareMapper.updateReportRelation(dto);
		int s = checkCompareMapper.updateSearchRelation(dto);
		if(i > 0 && s > 0) {
			return "数据关联成功!";
		}
		return "数据关联失败!";
	}

	/**
	 * Clears the given relation number on reported and searched house rows and shifts later
	 * numbers down. Success needs at least one side to change.
	 */
	@Override
	public String relieveHouse(String basicId, String type, int relationNum) {
		int i = handleReportRelation1(basicId, type, relationNum, "t_check_house");
		int s = handleSearchRelation1(basicId, type, relationNum, "t_check_fb_house", null);
		if(i > 0 || s > 0) {
			return "数据解除关联成功!";
		}
		return "数据解除关联失败!";
	}

	/**
	 * Toggles the manual no-compare mark on each searched house. Rows not found, or already
	 * related, are reported and skipped. An unmarked row gets sign "2" and a marked one goes back
	 * to "0". One message per id is returned, in input order.
	 */
	@Override
	public List<String> excludeHouse(List<String> searchIds) {
		List<String> msgList = new ArrayList<>();
		for(String searchId : searchIds) {
			CheckFbHousePojo housePojo = checkFbHouseMapper.getById(searchId);
			if(housePojo == null) {
				msgList.add(searchId + "，未查询到该反馈房产信息");
				continue;
			}
			if(StringUtils.isNotBlank(housePojo.getRelationNum())) {
				msgList.add(housePojo.getAddress() + "，该房产已关联，无法标记为“不比对”");
				continue;
			}
			String sign = "2";
			if("2".equals(housePojo.getIsSame1())) {
				sign = "0";
			}
			Map<String, Object> map = new HashMap<>();
			map.put("id", searchId);
			map.put("sign", sign);
			checkFbHouseMapper.updateIssameInfo(map);
			msgList.add(housePojo.getAddress() + "，操作成功");
		}
		return msgList;
	}

	/**
	 * Same scheme as relationHouse for stock, with its own next-number query.
	 */
	@Override
	public String relationStock(String basicId, String type, List<String> reportIds, List<String> searchIds) {
		Map<String, Object> map = new HashMap<>();
		map.put("basicId", basicId);
		String nextNum = checkCompareMapper.getStock8NextNum(map);
		if (StringUtils.isNotEmpty(nextNum) && nextNum.contains(".")) {
			nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
		} else if(StringUtils.isEmpty(nextNum)) {
			nextNum = "1";
		}
		
		CheckCompareRelationDto dto = new CheckCompareRelationDto();
		dto.setNum(nextNum);
		dto.setIsSystem("0");
		dto.setIdReports(reportIds);
		dto.setIdSearchs(searchIds);
		dto.setTblReport("t_check_stock");
		dto.setTblSearch("t_check_fb_stock");
		int i = checkCompareMapper.updateReportRelation(dto);
		int s = checkCompareMapper.updateSearchRelation(dto);
		if(i > 0 && s > 0) {
			return "数据关联成功!";
		}
		return "数据关联失败!";
	}

	/**
	 * Stock and fund share the searched table, so the type 股票 limits which searched rows are
	 * cleared.
	 */
	@Override
	public String relieveStock(String basicId, String type, int relationNum) {
		int i = handleReportRelation1(basicId, type, relationNum, "t_check_stock");
		int s = handleSearchRelation1(basicId, type, relationNum, "t_check_fb_stock", "股票");
		if(i > 0 || s > 0) {
			return "数据解除关联成功!";
		}
		return "数据解除关联失败!";
	}

	/**
	 * Fund links use the fund report table together with the shared searched stock table.
	 */
	@Override
	public String relationFund(String basicId, String type, List<String> reportIds, List<String> searchIds) {
		Map<String, Object> map = new HashMap<>();
		map.put("basicId", basicId);
		String nextNum = checkCompareMapper.getFund8NextNum(map);
		if (StringUtils.isNotEmpty(nextNum) && nextNum.contains(".")) {
			nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
		} else if(StringUtils.isEmpty(nextNum)) {
			nextNum = "1";
		}
		
		CheckCompareRelationDto dto = new CheckCompareRelationDto();
		dto.setNum(nextNum);
		dto.setIsSystem("0");
		dto.setIdReports(reportIds);
		dto.setIdSearchs(searchIds);
		dto.setTblReport("t_check_fund");
		dto.setTblSearch("t_check_fb_stock");
		int i = checkCompareMapper.updateReportRelation(dto);
		int s = checkCompareMapper.updateSearchRelation(dto);
		if(i > 0 && s > 0) {
			return "数据关联成功!";
		}
		return "数据关联失败!";
	}

	/**
	 * The type 基金 limits the clearing to fund rows of the shared searched table.
	 */
	@Override
	public String relieveFund(String basicId, String type, int relationNum) {
		int i = handleReportRelation1(basicId, type, relationNum, "t_check_fund");
		int s = handleSearchRelation1(basicId, type, relationNum, "t_check_fb_stock", "基金");
		if(i > 0 || s > 0) {
			return "数据解除关联成功!";
		}
		return "数据解除关联失败!";
	}

	/**
	 * Same scheme for the insurance tables.
	 */
	@Override
	public String relationInsurance(String basicId, String type, List<String> reportIds, List<String> searchIds) {
		Map<String, Object> map = new HashMap<>();
		map.put("basicId", basicId);
		String nextNum = checkCompareMapper.getInsurance8NextNum(map);
		if (StringUtils.isNotEmpty(nextNum) && nextNum.contains(".")) {
			nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
		} else if(StringUtils.isEmpty(nextNum)) {
			nextNum = "1";
		}
		
		CheckCompareRelationDto dto = new CheckCompareRelationDto();
		dto.setNum(nextNum);
		dto.setIsSystem("0");
		dto.setIdReports(reportIds);
		dto.setIdSearchs(searchIds);
		dto.setTblReport("t_check_insurance");
		dto.setTblSearch("t_check_fb_insurance");
		int i = checkCompareMapper.updateReportRelation(dto);
		int s = checkCompareMapper.updateSearchRelation(dto);
		if(i > 0 && s > 0) {
			return "数据关联成功!";
		}
		return "数据关联失败!";
	}

	@Override
	public String relieveInsurance(String basicId, String type, int relationNum) {
		int i = handleReportRelation1(basicId, type, relationNum, "t_check_insurance");
		int s = handleSearchRelation1(basicId, type, relationNum, "t_check_fb_insurance", null);
		if(i > 0 || s > 0) {
			return "数据解除关联成功!";
		}
		return "数据解除关联失败!";
	}

	/**
	 * Validates a manual business link using only the first report id and the first search id. It
	 * returns a message when the search row is not a shareholder row, or when the report relation
	 * is set and differs from the search target. An empty string means the link is acceptable.
	 */
	@Override
	public String checkRelationBusiness(String basicId, String type, List<String> reportIds, List<String> searchIds) {
		Map<String, Object> param = CheckCompareHandler.commonParam(null, basicId, type);
		CheckBusiness9Dto reportDto = checkCompareMapper.getBussiness9ById(reportIds.get(0));
		param.put("searchId", searchIds.get(0));
		CheckFbShareholderPojo searchDto = checkCompareMapper.getSearch9ById(param);
		if(searchDto == null) {
			return "选择的查询记录为非企业股东！";
		}
		if(reportDto.getRelation() != null && !reportDto.getRelation().equals(searchDto.getTarget())) {
			return "选中的关联记录称谓不对应！";
		}
		return "";
	}
	
	/**
	 * Writes the relation number to the reported business rows and to the shareholder,
	 * legal-person and manage search tables. s sums the three counts, so success needs a report
	 * update and at least one search update.
	 */
	@Override
	public String relationBusiness(String basicId, String type, List<String> reportIds, List<String> searchIds) {
		Map<String, Object> map = new HashMap<>();
		map.put("basicId", basicId);
		String nextNum = checkCompareMapper.getBusiness9NextNum(map);
		if (StringUtils.isNotEmpty(nextNum) && nextNum.contains(".")) {
			nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
		} else if(StringUtils.isEmpty(nextNum)) {
			nextNum = "1";
		}
		
		CheckCompareRelationDto dto = new CheckCompareRelationDto();
		dto.setNum(nextNum);
		dto.setIsSystem("0");
		dto.setIdReports(reportIds);
		dto.setIdSearchs(searchIds);
		dto.setTblReport("t_check_business");
		int i = checkCompareMapper.updateReportRelation(dto);
		dto.setTblSearch("t_check_fb_shareholder");
		int s = checkCompareMapper.updateSearchRelation(dto);
		dto.setTblSearch("t_check_fb_legal_person");
		s += checkCompareMapper.updateSearchRelation(dto);
		dto.setTblSearch("t_check_fb_manage");
		s += checkCompareMapper.updateSearchRelation(dto);
		if(i > 0 && s > 0) {
			return "数据关联成功!";
		}
		return "数据关联失败!";
	}
	
	/**
	 * Newer linking, which also writes isSystem "0" and autoCompare "1". A search id may be
	 * several ids joined by "&&" from a merged row, so "g1&&f1" updates both g1 and f1.
	 */
	@Override
	public String relationBusinessNew(String basicId, List<String> reportIds, List<String> searchIds) {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("basicId", basicId);
		String nextNum = checkCompareMapper.getNextNum9New(paramMap);
		if (StringUtils.isNotEmpty(nextNum) && nextNum.contains(".")) {
			nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
		} else if(StringUtils.isEmpty(nextNum)) {
			nextNum = "1";
		}
		Map<String, Object> updateMap = new HashMap<>();
		updateMap.put("idList", reportIds);
		updateMap.put("relationNum", nextNum);
		updateMap.put("isSystem", "0");
		updateMap.put("autoCompare", "1");
		int i = checkCompareMapper.updateReportRelationNew(updateMap);
		int s = 0;
		for(String id : searchIds) {
			String[] idStrs = id.split("&&");
			updateMap.put("idList", Arrays.asList(idStrs));
			s += checkCompareFbMapper.updateSearchByIdTemp(updateMap);
		}
		if(i > 0 && s > 0) {
			return "数据关联成功!";
		}
		return "数据关联失败!";
	}

	/**
	 * Always returns a failure message and changes nothing; relieveBusinessNew performs the
	 * unlinking.
	 */
	@Override
	public String relieveBusiness(String basicId, String type, List<String> reportIds, List<String> searchIds) {
		return "数据解除关联失败，该方法已弃用！";
	}
	
	/**
	 * Clears a business relation number on reported rows and on searched rows joined to the random
	 * or key name-list table according to type. Unlike relieveHouse, success needs both sides to
	 * change.
	 */
	@Override
	public String relieveBusinessNew(String basicId, String type, int relationNum) {
		Map<String, Object> param = new HashMap<>();
		param.put("basicId", basicId);
		param.put("relationNum", relationNum);
		int i = checkCompareMapper.updateBusinessReportRelation(param);
		if(CheckCompareHandler.isRandom(type)) {
			param.put("tblNameList", "t_check_name_list");
		}else {
			param.put("tblNameList", "t_check_name_list_key");
		}
		int s = checkCompareMapper.updateBusinessSearchRelation(param);
		if(i > 0 && s > 0) {
			return "数据解除关联成功!";
		}
		return "数据解除关联失败!";
	}

	/**
	 * Builds relation entries for a pending link. Rows already related to the first search id are
	 * listed with their number lowered by one and their system flag. Each chosen id is then listed
	 * with an empty number.
	 */
	private List<CheckRelationDTO> handleSearchRelation(String basicId, String type, List<String> searchIds, String tbl, String stockType) {
		List<CheckRelationDTO> list = new ArrayList<>();
		if(searchIds != null && searchIds.size() > 0) {
			Map<String, Object> param = CheckCompareHandler.commonParam(null, basicId, type);
			param.put("tbl", tbl);
			param.put("searchId", searchIds.get(0));
			if(StringUtils.isNotEmpty(stockType)) {
				param.put("type", stockType);
			}
			List<CheckCompareRelationDto> relationList = checkCompareMapper.getSearchRelationList(param);
			for(CheckCompareRelationDto dto : relationList) {
				int parseInt = Integer.parseInt(dto.getNum());
				dto.setNum(String.valueOf((parseInt - 1)));
				dto.setTblSearch(tbl);
				checkRelationService.appendRelation(list, "", dto.getId(), dto.getNum(), dto.getIsSystem(), null);
			}
			CheckCompareRelationDto dto = new CheckCompareRelationDto();
			dto.setIdSearchs(searchIds);
			dto.setTblSearch(tbl);
			dto.setNum("");
			for(String id : searchIds) {
				checkRelationService.appendRelation(list, "", id, "", null, null);
			}
		}
		return list;
	}

	private List<CheckRelationDTO> handleSearchRelation(String basicId, String type, List<String> searchIds, String tbl) {
		return handleSearchRelation(basicId, type, searchIds, tbl, null);
	}
	/**
	 * Report-side counterpart of handleSearchRelation, keyed by the first report id.
	 */
	private List<CheckRelationDTO> handleReportRelation(String basicId, String type, List<String> reportIds, String tbl) {
		List<CheckRelationDTO> list = new ArrayList<>();
		if(reportIds != null && reportIds.size() > 0) {
			Map<String, Object> param = CheckCompareHandler.commonParam(null, basicId, type);
			param.put("tbl", tbl);
			param.put("reportId", reportIds.get(0));
			List<CheckCompareRelationDto> relationList = checkCompareMapper.getReportRelationList(param);
			for(CheckCompareRelationDto dto : relationList) {
				int parseInt = Integer.parseInt(dto.getNum());
				dto.setNum(String.valueOf((parseInt - 1)));
				dto.setTblReport(tbl);
				checkRelationService.appendRelation(list, dto.getId(), "", dto.getNum(), dto.getIsSystem(), null);
			}
			CheckCompareRelationDto dto = new CheckCompareRelationDto();
			dto.setIdReports(reportIds);
			dto.setNum("");
			dto.setIsSystem("");
			dto.setTblReport(tbl);
			for(String id : reportIds) {
				checkRelationService.appendRelation(list, id, "", "", null, null);
			}
		}
		return list;
	}

	/**
	 * Clears relation number relationNum on the person's searched rows in tbl, limited to
	 * stockType when one is given. It then lowers by one the number of each row the relation-list
	 * query returns for that number, so 5 becomes 4, and writes it back. It returns the count of
	 * cleared rows; a number of 0 or less changes nothing.
	 */
	@Deprecated
	private int handleSearchRelation1(String basicId, String type, int relationNum, String tbl, String stockType) {
		int num = 0;
		if(relationNum > 0) {
			CheckCompareRelationDto paramDto = new CheckCompareRelationDto();
			if(CheckCompareHandler.isRandom(type)) {
				paramDto.setTblNameList("t_check_name_list");
			}else {
				paramDto.setTblNameList("t_check_name_list_key");
			}
			paramDto.setBasicId(basicId);
			paramDto.setRelationNum(relationNum);
			paramDto.setTblSearch(tbl);
			if(StringUtils.isNotBlank(stockType)) {
				paramDto.setStockType(stockType);
			}
			num = checkCompareMapper.updateSearchRelationNum(paramDto);
			Map<String, Object> param = CheckCompareHandler.commonParam(null, basicId, type);
			param.put("tbl", tbl);
			param.put("relationNum", relationNum);
			if(StringUtils.isNotBlank(stockType)) {
				param.put("type", stockType);
			}
			List<CheckCompareRelationDto> relationList = checkCompareMapper.getSearchRelationList(param);
			for(CheckCompareRelationDto dto : relationList) {
				int parseInt = Integer.parseInt(dto.getNum());
				dto.setNum(String.valueOf((parseInt - 1)));
				dto.setTblSearch(tbl);
				checkCompareMapper.updateSearchRelation(dto);
			}
		}
		return num;
	}
	
	/**
	 * Report-side counterpart of handleSearchRelation1, with no name-list or stock-type limit.
	 */
	@Deprecated
	private int handleReportRelation1(String basicId, String type, int relationNum, String tbl) {
		int num = 0;
		if(relationNum > 0) {
			CheckCompareRelationDto paramDto = new CheckCompareRelationDto();
			paramDto.setBasicId(basicId);
			paramDto.setRelationNum(relationNum);
			paramDto.setTblReport(tbl);
			num = checkCompareMapper.updateReportRelationNum(paramDto);
			Map<String, Object> param = CheckCompareHandler.commonParam(null, basicId, type);
			param.put("tbl", tbl);
			param.put("relationNum", relationNum);
			List<CheckCompareRelationDto> relationList = checkCompareMapper.getReportRelationList(param);
			for(CheckCompareRelationDto dto : relationList) {
				int parseInt = Integer.parseInt(dto.getNum());
				dto.setNum(String.valueOf((parseInt - 1)));
				dto.setTblReport(tbl);
				checkCompareMapper.updateReportRelation(dto);
			}
		}
		return num;
	}

	/**
	 * Marks the name-list row as contrasted, writing isContrast "1" only when the field is empty
	 * or "0".
	 */
	@Override
	public void updateIsContrast(CheckCompareResultPojo result, String basicId, String type) {
		Map<String, Object> param = CheckCompareHandler.commonParam(result.getCheckNameId(), basicId, type);
		CheckNameListPojo checkNameListBean = checkCompareMapper.getCheckNameListBean(param);
		if(StringUtils.isEmpty(checkNameListBean.getIsContrast()) || "0".equals(checkNameListBean.getIsContrast())) {
			param.put("isContrast", "1");
			checkCompareMapper.updateIsContrast(param);
		}
	}

	/**
	 * Collects non-empty section remarks in a fixed order: passport, abroad, exit card, exit,
	 * emigrate, unemigrate, house, invest, business.
	 */
	@Override
	public List<String> getRemarks(String id, String type) {
		List<String> list = new ArrayList<>();
		CheckCompareResultPojo checkCompareResult = getCheckCompareResult(id, type);
		if(!StringUtils.isEmpty(checkCompareResult.getPassportRemark())) {
			list.add(checkCompareResult.getPassportRemark());
		}
		if(!StringUtils.isEmpty(checkCompareResult.getAbroadRemark())) {
			list.add(checkCompareResult.getAbroadRemark());
		}
		if(!StringUtils.isEmpty(checkCompareResult.getExitCardRemark())) {
			list.add(checkCompareResult.getExitCardRemark());
		}
		if(!StringUtils.isEmpty(checkCompareResult.getExitRemark())) {
			list.add(checkCompareResult.getExitRemark());
		}
		if(!StringUtils.isEmpty(checkCompareResult.getEmigrateRemark())) {
			list.add(checkCompareResult.getEmigrateRemark());
		}
		if(!StringUtils.isEmpty(checkCompareResult.getUnemigrateRemark())) {
			list.add(checkCompareResult.getUnemigrateRemark());
		}
		if(!StringUtils.isEmpty(checkCompareResult.getHouseRemark())) {
			list.add(checkCompareResult.getHouseRemark());
		}
		if(!StringUtils.isEmpty(checkCompareResult.getInvestRemark())) {
			list.add(checkCompareResult.getInvestRemark());
		}
		if(!StringUtils.isEmpty(checkCompareResult.getBusinessRemark())) {
			list.add(checkCompareResult.getBusinessRemark());
		}
		return list;
	}

	/**
	 * Runs every section comparison with again "0" on the same pojo, then saves with saveFlag set
	 * so the total is recomputed from what the comparisons left on it. The first section's DTO
	 * carries the flags, and compare9 receives the report date as yyyyMMdd.
	 */
	@Override
	public void saveContrast(CheckCompareResultPojo result, String basicId, String type) {
		CheckCompareDto compareDto = compare1(result, result.getCheckNameId(), basicId, type, "0");
		compare2(result, result.getCheckNameId(), basicId, type, "0");
		compare3(result, result.getCheckNameId(), basicId, type, "0");
		compare4(result, result.getCheckNameId(), basicId, type, "0");
		compare5(result, result.getCheckNameId(), basicId, type, "0");
		compare6(result, result.getCheckNameId(), basicId, type, "0");
		compare7(result, result.getCheckNameId(), basicId, type, "0");
		compare8(result, result.getCheckNameId(), basicId, type, "0");
		compare9(result, result.getCheckNameId(), basicId, type, "0", getReportDate(basicId));
		compareHY(result, result.getCheckNameId(), basicId, type, "0");
		
		compareDto.setSaveFlag(true);
		// The table follows the check type: t_check_compare_result for random checks and
		// t_check_compare_result_key otherwise.
		result.setTbl(CheckCompareHandler.isRandom(type) ? "t_check_compare_result" : "t_check_compare_result_key");
		compareDto.setBasicId(basicId);
		compareDto.setType(type);
		saveCheckCompareResult(result, compareDto);
	}

	/**
	 * Returns the basic record's report date as yyyyMMdd, or null when the record does not exist.
	 */
	@Override
	public String getReportDate(String basicId) {
		CheckBasicinfoPojo basicinfoPojo = checkBasicinfoMapper.getById(basicId);
		String reportDate = null;
		if(basicinfoPojo != null) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			reportDate = format.format(basicinfoPojo.getReportDate());
		}
		return reportDate;
	}

	/**
	 * Fills each section of result that has no result yet from the stored row, copying content,
	 * result and remark together. The compare baselines and the auto total are always copied,
	 * replacing whatever result held.
	 */
	@Override
	public void getResult(CheckCompareResultPojo result, String type) {
		CheckCompareResultPojo checkCompareResult = getCheckCompareResult(result.getCheckNameId(), type);
		if(StringUtils.isEmpty(result.getAbroadResult()) && StringUtils.isNotEmpty(checkCompareResult.getAbroadResult())) {
			result.setAbroadContent(checkCompareResult.getAbroadContent());
			result.setAbroadResult(checkCompareResult.getAbroadResult());
			result.setAbroadRemark(checkCompareResult.getAbroadRemark());
		}
		if(StringUtils.isEmpty(result.getPassportResult()) && StringUtils.isNotEmpty(checkCompareResult.getPassportResult())) {
			result.setPassportContent(checkCompareResult.getPassportContent());
			result.setPassportResult(checkCompareResult.getPassportResult());
			result.setPassportRemark(checkCompareResult.getPassportRemark());
		}
		if(StringUtils.isEmpty(result.getExitResult()) && StringUtils.isNotEmpty(checkCompareResult.getExitResult())) {
			result.setExitContent(checkCompareResult.getExitContent());
			result.setExitResult(checkCompareResult.getExitResult());
			result.setExitRemark(checkCompareResult.getExitRemark());
		}
		if(StringUtils.isEmpty(result.getExitCardResult()) && StringUtils.isNotEmpty(checkCompareResult.getExitCardResult())) {
			result.setExitCardContent(checkCompareResult.getExitCardContent());
			result.setExitCardResult(checkCompareResult.getExitCardResult());
			result.setExitCardRemark(checkCompareResult.getExitCardRemark());
		}
		if(StringUtils.isEmpty(result.getEmigrateResult()) && StringUtils.isNotEmpty(checkCompareResult.getEmigrateResult())) {
			result.setEmigrateContent(checkCompareResult.getEmigrateContent());
			result.setEmigrateResult(checkCompareResult.getEmigrateResult());
			result.setEmigrateRemark(checkCompareResult.getEmigrateRemark());
		}
		if(StringUtils.isEmpty(result.getUnemigrateResult()) && StringUtils.isNotEmpty(checkCompareResult.getUnemigrateResult())) {
			result.setUnemigrateContent(checkCompareResult.getUnemigrateContent());
			result.setUnemigrateResult(checkCompareResult.getUnemigrateResult());
			result.setUnemigrateRemark(checkCompareResult.getUnemigrateRemark());
		}
		if(StringUtils.isEmpty(result.getHouseResult()) && StringUtils.isNotEmpty(checkCompareResult.getHouseResult())) {
			result.setHouseContent(checkCompareResult.getHouseContent());
			result.setHouseResult(checkCompareResult.getHouseResult());
			result.setHouseRemark(checkCompareResult.getHouseRemark());
		}
		if(StringUtils.isEmpty(result.getInvestResult()) && StringUtils.isNotEmpty(checkCompareResult.getInvestResult())) {
			result.setInvestContent(checkCompareResult.getInvestContent());
			result.setInvestResult(checkCompareResult.getInvestResult());
			result.setInvestRemark(checkCompareResult.getInvestRemark());
		}
		if(StringUtils.isEmpty(result.getBusinessResult()) && StringUtils.isNotEmpty(checkCompareResult.getBusinessResult())) {
			result.setBusinessContent(checkCompareResult.getBusinessContent());
			result.setBusinessResult(checkCompareResult.getBusinessResult());
			result.setBusinessRemark(checkCompareResult.getBusinessRemark());
		}
		
		// In the ZZB version the stored contentForTJ is copied over when it is non-empty.
		if(BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version) && StringUtils.isNotEmpty(checkCompareResult.getInvestContentForTJ())) {
			result.setInvestContentForTJ(checkCompareResult.getInvestContentForTJ()); 
		}
		
		result.setPassportCompareResult(checkCompareResult.getPassportCompareResult());
		result.setAbroadCompareResult(checkCompareResult.getAbroadCompareResult());
		result.setExitCardCompareResult(checkCompareResult.getExitCardCompareResult());
		result.setExitCompareResult(checkCompareResult.getExitCompareResult());
		result.setEmigrateCompareResult(checkCompareResult.getEmigrateCompareResult());
		result.setUnemigrateCompareResult(checkCompareResult.getUnemigrateCompareResult());
		result.setHouseCompareResult(checkCompareResult.getHouseCompareResult());
		result.setInvestCompareResult(checkCompareResult.getInvestCompareResult());
		result.setBusinessCompareResult(checkCompareResult.getBusinessCompareResult());
		
		result.setAutoTotalResult(checkCompareResult.getAutoTotalResult());
	}

	/**
	 * Packs one section's content, result, remark and flags into a new DTO without touching the
	 * pojo.
	 */
	protected CheckCompareDto processedCompareResult(String content, String result, String remark, boolean againFlag,
			boolean firstFlag) {
		CheckCompareDto checkCompareDto = new CheckCompareDto();
		checkCompareDto.setContent(content);
		checkCompareDto.setSuccess(result);
		checkCompareDto.setRemark(remark);
		checkCompareDto.setAgainFlag(againFlag);
		checkCompareDto.setFirstFlag(firstFlag);

		return checkCompareDto;
	}
    
    /**
     * Null, empty and whitespace-only text all count as empty.
     */
    private boolean isNotEmpty(String str) {
    	if(str == null) {
    		return false;
    	}
    	return StringUtils.isNotEmpty(str.trim());
    }

	/**
	 * Reported HY rows. A row without a spouse id card takes its name and id card from the spouse
	 * table, with the last entry of relation 02 or 03 winning; the lookup runs once per such row.
	 * A blank present state is derived from the change situation, supplied rows get color "4", and
	 * rows with dulyFlag "0" take their detail from the first stored Marriage remark.
	 */
	@Override
	public List<CheckCompareReportHYDto> getReportListHY(String basicId) {
		List<CheckCompareReportHYDto> list = checkCompareMapper.getCheckCompareReportHYByBasicId(basicId);
		for(CheckCompareReportHYDto dto : list) {
			if(StringUtils.isEmpty(dto.getSpouseIdCard())) {
				Map<String, Object> param1 = new HashMap<>();
				param1.put("tbl_spouse", "t_check_spouse");
				param1.put("id", basicId);
				List<CheckSpousePojo> checkSpouseListForCheck = checkSpouseMapper.getCheckSpouseListForCheck(param1);
				if(checkSpouseListForCheck.size() > 0) {
					for(CheckSpousePojo pojo : checkSpouseListForCheck) {
						if("02".equals(pojo.getRelation()) || "03".equals(pojo.getRelation())) {
							dto.setSpouseName(pojo.getName());
							dto.setSpouseIdCard(pojo.getIdCard());
						}
					}
				}
			}
			if(StringUtils.isEmpty(dto.getPresentState())) {
				dto.setPresentState(CheckCompareUtils.toPresentState1(dto.getChangeSituation()));
			}
			if("1".equals(dto.getIsSupply())) {
				dto.setColor("4");
			}
			if("0".equals(dto.getDulyFlag())) {
				List<Map<String, Object>> remark = checkCompareMapper.getRemark(basicId, "Marriage");
				if(CollectionUtils.isNotEmpty(remark)) {
					dto.setDetail(String.valueOf(remark.get(0).get("remark")));
				}
			}
		}
		TranslateUtil.TranslateAtt(list);
		return list;
	}

	/**
	 * Searched HY rows with noMe "0", passed through HyUtils filterSupply, mergeSpouse, an
	 * in-place sort and filterNotMe, in that order.
	 */
	@Override
	public List<CheckFbMzDto> getSearchListHY(String id, String basicId, String type) {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
		map.put("noMe", "0");
		List<CheckFbMzDto> searchData = checkCompareMapper.getSearchDataHY(map);
		List<CheckFbMzDto> result = HyUtils.filterSupply(searchData);
		result = HyUtils.mergeSpouse(result);
		HyUtils.sort(result);
		result = HyUtils.filterNotMe(result);
		return result;
	}

	@Override
	public CheckCompareDto compareHY(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
		return checkCompareHyService.compare(checkCompareResult, id, basicId, type, again);
	}

	/**
	 * Exports the similarity record's photos as a zip. It returns "" when no record exists and
	 * null when the record has no photos. Otherwise it returns the zip path relative to the class
	 * path, under static/ymImage/export/<guid>.
	 */
	@Override
	public String downloadYmImage(String id, String basicId, String type) throws IOException, ZipException {
		Map<String, Object> map = CheckCompareHandler.commonParam(id, null, type);
		CheckFbYmSimilarDto dto = checkCompareMapper.getSearchData5ForSimilarById(map);
		if(dto == null) {
			return "";
		}
		String realPath = PathUtils.getClassPath();
        try {
        	assert realPath != null;
			// The class path may be URL-encoded, such as %20 for a space, so it is decoded as
			// UTF-8; if decoding fails the encoded path is kept. The assert is checked only when
			// assertions are enabled.
			realPath = URLDecoder.decode( realPath, "utf-8" );
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}//使用utf-8编码
        String filePath = "static" + File.separator + "ymImage";
        String exportDir = "export" + File.separator + GuidUtil.get();
        String exportPath = realPath + filePath + File.separator + exportDir + File.separator;
        // Each call works in its own new export subdirectory.
        FileUtils.createDirectory(exportPath);
        // File names are fixed labels plus the stored extension. The text after the dot also
        // serves as the ImageIO format name below.
        Map<String,String> img = new HashMap<String,String>();
        if(StringUtils.isNotEmpty(dto.getPhoto1())) {
        	img.put("证件照片." + dto.getPhoto1Ext(), dto.getPhoto1());
        }
        if(StringUtils.isNotEmpty(dto.getJwPhoto1())) {
        	img.put("资料页照片." + dto.getJwPhoto1Ext(), dto.getJwPhoto1());
        }
        if(StringUtils.isNotEmpty(dto.getJwPhoto2())) {
        	img.put("人脸照片." + dto.getJwPhoto2Ext(), dto.getJwPhoto2());
        }
        if(img.size() == 0) {
        	return null;
        }
        List<File> list = new ArrayList<File>();
        for(Map.Entry<String, String> entry : img.entrySet()) {
        	BufferedImage bufferedImage = ImageUtils.decodeBase64ToImage(entry.getValue());
        	// Splitting on the dot and taking index 1 gives the extension, for example "jpg" from
        	// a name ending in .jpg.
        	String s = entry.getKey().split("\\.")[1];
        	ImageIO.write(bufferedImage, s, new File(exportPath + entry.getKey()));
        	list.add(new File(exportPath + entry.getKey()));
        }
        String zip = exportPath + "图片.zip";
        // The zip is written into the same export directory as the images it contains.
        CompressUtils.zipFile(list, zip);
		return filePath + File.separator + exportDir + File.separator + "图片.zip";
	}
}
