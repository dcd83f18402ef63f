/*
 * Backs entrust operations. Most methods pass straight through to MyBatis mappers. The rest read
 * from several mappers and then write results back. Letter-number methods read a per-unit,
 * per-year system setup row, stamp numbers onto entrust rows, then write the advanced counter back
 * to that row, so callers must supply the next free number. Ledger and statistics methods build
 * reporter and relative lists or a totals row in memory. Export methods fill FreeMarker Word
 * templates chosen through the nested ExportType enum. createXmlZip writes per-entrust XML,
 * encrypts it with DESUtil, deletes the plain XML and zips the encrypted file.
 */
package com.telvirel.personalmatters.checkverify.service.checkentrust.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustListDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckHanHaoDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckNumberChptDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustLegerDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckEntrustMapper;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckTaxMapper;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckTypeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckItem;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.ExcelExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.checkverify.util.ReadAndWriteDoc_FreeMaker;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysEntrustTitleDto;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring singleton whose only fields are injected collaborators, so each method works only on its
 * arguments and on what the mappers return.
 */
@Service
public class CheckEntrustServiceImpl implements CheckEntrustService {

	@Autowired
	private CheckEntrustMapper checkEntrustMapper;
	@Autowired
	private CheckNameListMapper checkNameListMapper;
	@Autowired
	private CheckSystemSetupMapper checkSystemSetupMapper;
	@Autowired
	private CheckBatchMapper checkBatchMapper;
	@Autowired
	private IBasicinfoMapper iBasicinfoMapper;
	@Autowired
	private CheckTaxMapper checkTaxMapper;
	@Autowired
	private CCityMapper cCityMapper;
	/**
	 * Used only by getCheckEntrustList, to supply a feedback state when the entrust row itself has
	 * none or has "0".
	 */
	@Autowired
	private RandomSchemeUtils randomSchemeUtils;

	@Override
	public int insert(CheckEntrustPojo pojo) {
		return checkEntrustMapper.insert(pojo);
	}

	@Override
	public int insertHanHao(CheckHanHaoDto dto) {
		return checkEntrustMapper.insertHanHao(dto);
	}

	@Transactional
	@Override
	public int deleteById(String id) {
		// Both deletes run in one transaction, so either both rows go or neither does; the by-map
		// rows are removed before the entrust row itself.
		checkEntrustMapper.deleteMapById(id);
		return checkEntrustMapper.deleteById(id);
	}

	@Override
	public int update(CheckEntrustPojo pojo) {
		return checkEntrustMapper.update(pojo);
	}

	@Override
	public CheckEntrustPojo getById(String id) {
		return checkEntrustMapper.getById(id);
	}

	@Override
	public int getCount(Map<String, Object> queryParam) {
		return checkEntrustMapper.getCount(queryParam);
	}

	@Override
	public List<CheckEntrustListDto> getList(Map<String, Object> queryParam) {
		return checkEntrustMapper.getList(queryParam);
	}

	@Override
	public CheckEntrustDto getEntrustByBatchAndUnitId(Map<String, Object> map) {
		return checkEntrustMapper.getEntrustByBatchAndUnitId(map);
	}

	@Override
	public List<CheckEntrustDto> getByLetterNumber(Map<String, Object> param) {
		return checkEntrustMapper.getByLetterNumber(param);
	}

	@Override
	public List<CheckHanHaoDto> getComposeFlag(String batchListStr, Integer batchListCount) {
		return checkEntrustMapper.getComposeFlag(batchListStr, batchListCount);
	}

	@Override
	public int insertCheckEntrust(CheckEntrustDto checkEntrustDto) {
		return checkEntrustMapper.insertCheckEntrust(checkEntrustDto);
	}

	@Override
	public int getBasicPersonCount(Map<String, Object> param) {
		return checkEntrustMapper.getBasicPersonCount(param);
	}

	@Override
	public List<EntrustNameListDto> getPersonList(Map<String, Object> param) {
		return checkEntrustMapper.getPersonList(param);
	}

	@Override
	public List<EntrustNameListDto> getPagePersonList(Map<String, Object> param) {
		List<EntrustNameListDto> EntrustNameList = new ArrayList<>();
		// Reporters are fetched first and then each one's people are loaded, which costs one extra
		// query per reporter on the page.
		EntrustNameList = checkEntrustMapper.getBasicPagePersonList(param);
		for (int i = 0; i < EntrustNameList.size(); i++) {
			// Writes into the caller's own map, so after the call it still holds the last
			// reporter's basicinfoId; getPagePersonList needs this key to filter to that reporter.
			param.put("basicinfoId", EntrustNameList.get(i).getBasicinfoId());
			List<EntrustNameDto> list = checkEntrustMapper.getPagePersonList(param);
			// Adds a display text for each liveToge code; the code itself is kept.
			list.stream().forEach(it -> it
					.setLiveTogeText(TranslateExcelUtil.getCodeNameForCode("liveToge", it.getLiveToge())));
			EntrustNameList.get(i).setCheckNameList(list);
		}
		return EntrustNameList;
	}

	/**
	 * 统计信息（报告人数,配偶子女数,查询对象数）
	 * 
	 * @param param
	 * @return String
	 */
	@Override
	public String getStatisticalInfo(Map<String, Object> param) {
		// 报告人数
		int reportCount = 0;
		// 配偶及子女数
		StringBuffer spouseAndChildCount = new StringBuffer("0");
		// 查询对象总数
		int objectCount = 0;
		// reportCount is the number of reporter rows; objectCount sums the sizes of their person
		// lists.
		List<EntrustNameListDto> EntrustNameList = new ArrayList<>();
		EntrustNameList = checkEntrustMapper.getBasicPagePersonList(param);
		reportCount = EntrustNameList.size();
		for (int i = 0; i < EntrustNameList.size(); i++) {
			param.put("basicinfoId", EntrustNameList.get(i).getBasicinfoId());
			List<EntrustNameDto> list = checkEntrustMapper.getPagePersonList(param);
			objectCount += list.size();
			// The lambda cannot assign to a captured local int, so the running count is kept in a
			// StringBuffer and rewritten on each hit.
			list.stream().forEach(it -> {
				// Target codes 02, 03, 04 and 05 are the ones counted into the 配偶、子女 figure; any
				// other target, including null, only adds to the total.
				if ("02".equals(it.getTarget()) || "03".equals(it.getTarget()) || "04".equals(it.getTarget())
						|| "05".equals(it.getTarget())) {
					int count = Integer.valueOf(spouseAndChildCount.toString()) + 1;
					spouseAndChildCount.delete(0, spouseAndChildCount.length());
					spouseAndChildCount.append(count);
				}
			});
		}
		// Example: two reporters with person lists of targets [01,02,03] and [01] give
		// "（报告人2名，配偶、子女2名，共4名查询对象）".
		String statisticalInfo = "（报告人" + reportCount + "名，配偶、子女" + spouseAndChildCount.toString() + "名，共" + objectCount
				+ "名查询对象）";
		return statisticalInfo;
	}

	/**
	 * 生成文号
	 * 
	 * @param unitId
	 *            单位ID
	 * @param letterNumber
	 *            文号
	 * @return letterNum
	 */
	@Override
	public String creatLetterNumber(String unitId, String letterNumber) {
		// Expects a setup row for this unit and the current calendar year, and a letterNumber that
		// parses as a decimal integer.
		String letterNum = "";
		/** 获取当前登录人的单位信息并获取文号 */
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);
		String organ = systemSetupInfo.getOrgan();
		Calendar now = Calendar.getInstance();
		// For letterNumber "15" the result is "【" + current year + "】15号"; this is both the stored
		// letter number and the return value.
		letterNum = "【" + now.get(Calendar.YEAR) + "】" + letterNumber + "号";

		Map<String, Object> map = new HashMap<>();
		map.put("letterNumber", letterNum);
		map.put("unitId", unitId);
		map.put("year", now.get(Calendar.YEAR));
		// When the setup row has an organ prefix, the posted number is organ + letterNum;
		// otherwise it is letterNum alone.
		map.put("postLetterNumber", (StringUtils.isNotEmpty(organ) ? (organ + letterNum) : "" + letterNum));
		// The batch update is keyed by the number, unit and year put in the map above.
		checkBatchMapper.updateLetterNumber(map);
		// Stores letterNumber + 1 as the next free number with no comparison, so a number lower
		// than the stored counter moves the counter back; createAndSetAssistNum only ever advances
		// it.
		systemSetupInfo.setLetterNumber(Integer.parseInt(letterNumber) + 1);
		systemSetupInfo.setYear(Integer.valueOf(year));
		checkSystemSetupMapper.updateLetterNumberByYear(systemSetupInfo);
		return letterNum;
	}

	@Override
	public CheckEntrustDto getEntrustDataById(Map<String, Object> param) {
		return checkEntrustMapper.getEntrustDataById(param);

	}

	@Override
	public int getCheckEntrustCount(Map<String, Object> map) {
		return checkEntrustMapper.getCheckEntrustCount(map);
	}

	@Override
	public List<CheckEntrustDto> getCheckEntrustList(Map<String, Object> map) throws IllegalArgumentException {
		// Translates the feedback code into display text in place, so rows returned from here no
		// longer carry the raw code.
		List<CheckEntrustDto> checkEntrustDtos = checkEntrustMapper.getCheckEntrustList(map);
		checkEntrustDtos.stream().forEach(k->{
			// When a row has no feedback or "0" and a random scheme exists for its batch, the
			// scheme's feedback value replaces it before translation.
			if((StringUtils.isEmpty(k.getFeedback())||"0".equals(k.getFeedback()))&&randomSchemeUtils.existsRandomSchemeByNumber(k.getBatch(),null)){
				k.setFeedback(randomSchemeUtils.getRandomSchemeFeedbackByNumber(k.getBatch()));
			}
			String feedBack = "";
			// Only "0", "1" and "2" map to labels; any other value, including empty or null, ends
			// up as an empty string.
			if("0".equals(k.getFeedback())){
				feedBack = "未反馈";
			}else if("1".equals(k.getFeedback())){
				feedBack = "部分反馈";
			}else if("2".equals(k.getFeedback())){
				feedBack = "全部反馈";
			}
			k.setFeedback(feedBack);
		});
		return checkEntrustDtos;
	}

	@Transactional
	@Override
	public int deleteCheckEntrust(CheckEntrustPojo checkEntrustPojo) {
		// An entrust whose entrusting unit equals its creator only has its name-list links cleared
		// and is deleted; any other entrust also loses its name-list rows and tax rows.
		if(checkEntrustPojo.getEntrustUnitId().equals(checkEntrustPojo.getCreateBy())){
			return this.deleteCheckEntrust(checkEntrustPojo.getId());
		} else {
			return this.deleteCheckEntrust(checkEntrustPojo.getId(),checkEntrustPojo.getCheckType());
		}

	}

	@Override
	@Transactional
	public int deleteCheckEntrust(String id,String checkType) {
		Map<String, Object> paramMap = new HashMap<>();
		// The table name travels to the mapper through the map; checkType "0" picks the plain list
		// table and any other value, null included, picks the key list table.
		if("0".equals(checkType)){
			paramMap.put("tbl_name_list","t_check_name_list");
		} else {
			paramMap.put("tbl_name_list","t_check_name_list_key");
		}
		paramMap.put("entrustId",id);
		checkNameListMapper.deleteByEntrustId(paramMap);
		// Name-list rows are removed first and any remaining rows still pointing at this entrust
		// are unlinked before the entrust row is deleted, all within one transaction.
		checkNameListMapper.resetEntrustId(id);
		// Tax rows are keyed by batchId, which here is the entrust id itself.
		paramMap.put("batchId",id);
		checkTaxMapper.deleteByBatchId(paramMap);
		return checkEntrustMapper.deleteById(id);
	}

	@Override
	@Transactional
	public int deleteCheckEntrust(String id) {
		//重置名单表中的委托单id
		checkNameListMapper.resetEntrustId(id);
		return checkEntrustMapper.deleteById(id);
	}

	/**
	 * 设置协查函文号
	 * 
	 */
	@Override
	public String createAndSetAssistNum(List<String> creatLetterIdList, String letterNumber, String unitId) {
		// Every id in the list receives the same letter number; createAndSetfunctionNum instead
		// gives each id its own consecutive number.
		String letterNum = "";
		/** 获取当前登录人的单位信息 */
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);
		// Keeps the stored counter so it can only move forward below.
		int nowLetterNumber = checkSystemSetupPojo.getLetterNumber();
		Calendar now = Calendar.getInstance();
		letterNum = "【" + now.get(Calendar.YEAR) + "】" + letterNumber + "号";
		for (String id : creatLetterIdList) {
			/** 更新文号 **/
			CheckEntrustPojo checkEntrust = new CheckEntrustPojo();
			checkEntrust.setId(id);
			checkEntrust.setAssistNum(letterNum);
			// As in creatLetterNumber, the posted number carries the organ prefix only when one is
			// configured.
			if (StringUtils.isNotEmpty(checkSystemSetupPojo.getOrgan())) {
				checkEntrust.setPostAssistNum(checkSystemSetupPojo.getOrgan()+letterNum);
			}else {
				checkEntrust.setPostAssistNum(letterNum);
			}
			checkEntrustMapper.setAssistNum(checkEntrust);

		}
		/** 更新单位的文号 **/

		checkSystemSetupPojo.setLetterNumber(Integer.parseInt(letterNumber) + 1);
		checkSystemSetupPojo.setYear(Integer.valueOf(year));
		// Example: stored counter 10 and letterNumber "7" give 8, which is not greater, so nothing
		// is written; letterNumber "12" writes 13.
		if (checkSystemSetupPojo.getLetterNumber() > nowLetterNumber) {
			checkSystemSetupMapper.updateLetterNumberByYear(checkSystemSetupPojo);
		}
		return letterNum;
	}

	/**
	 * 设置函件类及委托单状态为正常切割
	 * 
	 */
	@Override
	public int upEntrustById(Map<String, Object> map) {
		return checkEntrustMapper.upEntrustById(map);
	}

	/**
	 * 获取委托单列表 参数：param (batch:批次)
	 * 
	 */
	@Override
	public List<CheckEntrustDto> getEntrustList(Map<String, Object> param) {
		return checkEntrustMapper.getEntrustList(param);
	}

	@Override
	public List<EntrustLegerDto> getEntrustLeger(Map<String, Object> map) {
		// The returned list always ends with one 小计 row, so callers always get at least one
		// element.
		List<EntrustLegerDto> dataList = checkEntrustMapper.getEntrustLeger(map);
		// With no data an all-zero totals row is the only element; its date columns hold the
		// string "0".
		if (dataList.isEmpty()) {
			EntrustLegerDto total = new EntrustLegerDto();
			total.setBatch("小计");
			total.setEntrustNum("0件");
			total.setPromoteCount(0);
			total.setReserveCount(0);
			total.setUseCount(0);
			total.setUsePromotion(0);
			total.setReportCount(0);
			total.setPatrolCount(0);
			total.setDisciplineCount(0);
			total.setInspectCount(0);
			total.setReplacementCount(0);
			total.setCheckCount(0);
			total.setOtherCount(0);
			total.setRandomCount(0);
			total.setTotalCount(0);
			total.setTotalSearchCount(0);
			total.setPassportDate("0");
			total.setSignDate("0");
			total.setHouseDate("0");
			total.setShareholderDate("0");
			total.setStockDate("0");
			total.setInsuranceDate("0");
			total.setKjDate("0");
			total.setZcpgDate("0");
			total.setSfDate("0");
			total.setSwDate("0");
			total.setJjyxhDate("0");
			total.setMzDate("0");
			dataList.add(total);
		} else {
			// entrustNum in the totals row is this count of data rows taken before the totals row
			// is appended, e.g. 3 rows give "3件".
			int count = dataList.size();
			int promoteCount = 0;
			int reserveCount = 0;
			int useCount = 0;
			int usePromotion = 0;
			int reportCount = 0;
			int patrolCount = 0;
			int disciplineCount = 0;
			int inspectCount = 0;
			int replacementCount = 0;
			int checkCount = 0;
			int otherCount = 0;
			int randomCount = 0;
			int totalCount = 0;
			int totalSearchCount = 0;

			int passportCount = 0;
			int signCount = 0;
			int houseCount = 0;
			int shareholderCount = 0;
			int stockCount = 0;
			int insuranceCount = 0;
			int kjCount = 0;
			int zcpgCount = 0;
			int sfCount = 0;
			int swCount = 0;
			int jjyxhCount = 0;
			int mzCount = 0;

			for (EntrustLegerDto leger : dataList) {
				// Must run before totalCount is computed, since it may fill counts that were all
				// zero.
				repairCounts(leger);
				// Example: promote 3, reserve 2 and every other category 0 give totalCount 5;
				// randomCount and checkCount are included, but keySearchCount and
				// randomSearchCount go only into totalSearchCount.
				leger.setTotalCount(leger.getPromoteCount() + leger.getReserveCount() + leger.getUseCount()
						+ leger.getUsePromotion() + leger.getReportCount() + leger.getPatrolCount()
						+ leger.getDisciplineCount() + leger.getInspectCount() + leger.getReplacementCount()
						+ leger.getOtherCount() + leger.getRandomCount() + leger.getCheckCount());
				leger.setTotalSearchCount(leger.getKeySearchCount()+leger.getRandomSearchCount());
				promoteCount += leger.getPromoteCount();
				reserveCount += leger.getReserveCount();
				useCount += leger.getUseCount();
				usePromotion += leger.getUsePromotion();
				reportCount += leger.getReportCount();
				patrolCount += leger.getPatrolCount();
				disciplineCount += leger.getDisciplineCount();
				inspectCount += leger.getInspectCount();
				replacementCount += leger.getReplacementCount();
				checkCount += leger.getCheckCount();
				otherCount += leger.getOtherCount();
				randomCount += leger.getRandomCount();
				totalCount += leger.getTotalCount();
				totalSearchCount += leger.getTotalSearchCount();
				// Each date column is totalled as the number of rows whose value is exactly "是",
				// so the totals row reuses these string fields to carry counts.
				if (StringUtils.isNotEmpty(leger.getPassportDate()) && "是".equalsIgnoreCase(leger.getPassportDate())) {
					passportCount++;
				}
				if (StringUtils.isNotEmpty(leger.getSignDate()) && "是".equalsIgnoreCase(leger.getSignDate())) {
					signCount++;
				}
				if (StringUtils.isNotEmpty(leger.getHouseDate()) && "是".equalsIgnoreCase(leger.getHouseDate())) {
					houseCount++;
				}
				if (StringUtils.isNotEmpty(leger.getShareholderDate())
						&& "是".equalsIgnoreCase(leger.getShareholderDate())) {
					shareholderCount++;
				}
				if (StringUtils.isNotEmpty(leger.getStockDate()) && "是".equalsIgnoreCase(leger.getStockDate())) {
					stockCount++;
				}
				if (StringUtils.isNotEmpty(leger.getInsuranceDate()) && "是".equalsIgnoreCase(leger.getInsuranceDate())) {
					insuranceCount++;
				}
				if (StringUtils.isNotEmpty(leger.getKjDate()) && "是".equalsIgnoreCase(leger.getKjDate())) {
					kjCount++;
				}
				if (StringUtils.isNotEmpty(leger.getZcpgDate()) && "是".equalsIgnoreCase(leger.getZcpgDate())) {
					zcpgCount++;
				}
				if (StringUtils.isNotEmpty(leger.getSfDate()) && "是".equalsIgnoreCase(leger.getSfDate())) {
					sfCount++;
				}
				if (StringUtils.isNotEmpty(leger.getSwDate()) && "是".equalsIgnoreCase(leger.getSwDate())) {
					swCount++;
				}
				if (StringUtils.isNotEmpty(leger.getJjyxhDate()) && "是".equalsIgnoreCase(leger.getJjyxhDate())) {
					jjyxhCount++;
				}
				if (StringUtils.isNotEmpty(leger.getMzDate()) && "是".equalsIgnoreCase(leger.getMzDate())) {
					mzCount++;
				}
			}
			EntrustLegerDto total = new EntrustLegerDto();
			total.setBatch("小计");
			total.setEntrustNum(count + "件");
			total.setPromoteCount(promoteCount);
			total.setReserveCount(reserveCount);
			total.setUseCount(useCount);
			total.setUsePromotion(usePromotion);
			total.setReportCount(reportCount);
			total.setPatrolCount(patrolCount);
			total.setDisciplineCount(disciplineCount);
			total.setInspectCount(inspectCount);
			total.setReplacementCount(replacementCount);
			total.setCheckCount(checkCount);
			total.setOtherCount(otherCount);
			total.setRandomCount(randomCount);
			total.setTotalCount(totalCount);
			total.setTotalSearchCount(totalSearchCount);
			total.setPassportDate(String.valueOf(passportCount));
			total.setSignDate(String.valueOf(signCount));
			total.setHouseDate(String.valueOf(houseCount));
			total.setShareholderDate(String.valueOf(shareholderCount));
			total.setStockDate(String.valueOf(stockCount));
			total.setInsuranceDate(String.valueOf(insuranceCount));
			total.setKjDate(String.valueOf(kjCount));
			total.setZcpgDate(String.valueOf(zcpgCount));
			total.setSfDate(String.valueOf(sfCount));
			total.setSwDate(String.valueOf(swCount));
			total.setJjyxhDate(String.valueOf(jjyxhCount));
			total.setMzDate(String.valueOf(mzCount));
			// Appending at index size() is the same as add(total), placing the totals row last.
			dataList.add(dataList.size(),total);
		}
		return dataList;
	}

	/**
	 * 各类别人数均为0时，从反馈json中补全各类别人数
	 * 
	 * @param leger
	 */
	private void repairCounts(EntrustLegerDto leger) {
		// Fills counts only when fkJson is non-empty and all ten checked counts are zero;
		// checkCount and randomCount are not part of this test.
		if (StringUtils.isNotEmpty(leger.getFkJson()) && leger.getPromoteCount() == 0 && leger.getReserveCount() == 0
				&& leger.getUseCount() == 0 && leger.getUsePromotion() == 0 && leger.getReportCount() == 0
				&& leger.getPatrolCount() == 0 && leger.getDisciplineCount() == 0 && leger.getInspectCount() == 0
				&& leger.getReplacementCount() == 0 && leger.getOtherCount() == 0) {
			// fastjson's getIntValue yields 0 for a missing key, so an absent category becomes 0;
			// checkCount is overwritten here even if it was non-zero, while randomCount is never
			// touched.
			JSONObject json = JSONObject.parseObject(leger.getFkJson());
			// Key mapping: 02 promote, 03 reserve, 04 use, 05 report, 06 patrol, 07 discipline, 08
			// inspect, 09 replacement, 10 check, 11 other, 12 usePromotion; e.g. {"02":3,"05":1}
			// sets promote 3 and report 1.
			leger.setPromoteCount(json.getIntValue("02"));
			leger.setReserveCount(json.getIntValue("03"));
			leger.setUseCount(json.getIntValue("04"));
			leger.setReportCount(json.getIntValue("05"));
			leger.setPatrolCount(json.getIntValue("06"));
			leger.setDisciplineCount(json.getIntValue("07"));
			leger.setInspectCount(json.getIntValue("08"));
			leger.setReplacementCount(json.getIntValue("09"));
			leger.setCheckCount(json.getIntValue("10"));
			leger.setOtherCount(json.getIntValue("11"));
			leger.setUsePromotion(json.getIntValue("12"));
		}
	}

	/**
	 * 设置职能部门文号
	 * 
	 */
	@Override
	public void createAndSetfunctionNum(List<String> creatLetterIdList, String letterNumber, String unitId,
			String feedbackDate) {
		// Gives the ids consecutive numbers starting at letterNumber and uses 〔〕 brackets, unlike
		// the 【】 used for assist numbers.
		String letterNum = "";
		/** 获取当前登录人的单位信息 */
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		int num = Integer.parseInt(letterNumber);
		CheckSystemSetupPojo entrustInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);
		int nowLetterDeptNumber = entrustInfo.getLetterDeptNumber();
		Calendar now = Calendar.getInstance();

		// Example: letterNumber "5" with three ids assigns 5, 6 and 7, leaving num at 8, one past
		// the last number used.
		for (String id : creatLetterIdList) {
			letterNum = "〔" + now.get(Calendar.YEAR) + "〕" + String.valueOf(num) + "号";
			/** 更新文号 **/
			CheckEntrustPojo checkEntrust = new CheckEntrustPojo();
			checkEntrust.setId(id);
			checkEntrust.setFunctionNum(letterNum);
			num++;
			checkEntrustMapper.setFunctionNum(checkEntrust);

		}
		/** 更新单位的文号 **/

		entrustInfo.setLetterDeptNumber(num);
		entrustInfo.setYear(Integer.valueOf(year));
		// The department counter only advances; with stored 6 and num 8 the row is updated to 8,
		// while with stored 9 nothing is written.
		if (entrustInfo.getLetterDeptNumber() > nowLetterDeptNumber) {
			checkEntrustMapper.updateLetterNumberByYear(entrustInfo);
		}

	}

	/**
	 * 修改反馈时间
	 * 
	 */
	@Override
	public int updateFeedbackDate(Map<String, Object> map) {
		return checkEntrustMapper.updateFeedbackDate(map);
	}

	/**
	 * 修改导出信息
	 * 
	 */
	@Override
	public int updateExportDate(Map<String, Object> map) {
		return checkEntrustMapper.updateExportDate(map);
	}

	/**
	 * 根据ID获取一条委托单信息
	 * 
	 * @param entrustId
	 * @return
	 */
	@Override
	public CheckEntrustDto getEntrustById(String entrustId) {
		return checkEntrustMapper.getEntrustById(entrustId);
	}

	/**
	 * 批次list
	 * 
	 */
	@Override
	public List<String> getBatchList(String id) {
		return checkEntrustMapper.getBatchList(id);
	}

	@Override
	public String exportEntrustLetter(Map<String, Object> param, List<String> idList)
			throws FileNotFoundException, UnsupportedEncodingException {
		// 获取当前类所在位置的统一路径
		String realPath = PathUtils.getClassPath();
		realPath = java.net.URLDecoder.decode(realPath, "utf-8");
		String filePath = null;
		ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		// Needs a setup row for the caller's unit in the current year; it supplies organ,
		// assistUnit and the dataCalling flag.
		CheckSystemSetupPojo entrust = checkSystemSetupMapper.getCheckSystemSetupByYear(param.get("unitId").toString(), year);
		int checkNum = 0;// 查核人员总数
		int subcheckNum = 0;// 交办人员总数
		StringBuffer sb = new StringBuffer();// 查核对象类别
		StringBuffer sub = new StringBuffer();// 交办的查核类别对象
		for (String entrustId : idList) {
			/** 定义查询参数 */
			Map<String, Object> queryParam = new HashMap<String, Object>();
			queryParam.put("entrustId", entrustId);
			queryParam.put("relation", "01");
			List<CheckNameListDto> cnList = null;
			List<CheckNameListDto> subCnList = null;// 交办人员集合
			/** 根据委托单Id查询名单列表 **/
			CheckEntrustPojo checkEntrustPojo = checkEntrustMapper.getById(entrustId);
			// An entrust counts as handed down when its entrusting unit differs from the caller's
			// unitId; those people go to the sub totals instead of the own totals.
			Boolean ifSub = !(checkEntrustPojo.getEntrustUnitId().equals(param.get("unitId")));
			// For checkType "0" only headcounts are gathered; "1" also collects each entrust's
			// checkTypeJson; any other value leaves both lists null, so nothing is counted.
			if ("0".equals(param.get("checkType"))) {
				if (ifSub) {
					subCnList = checkEntrustMapper.getByEntrustId(queryParam);
				} else {
					cnList = checkEntrustMapper.getByEntrustId(queryParam);
				}
			} else if ("1".equals(param.get("checkType"))) {
				if (ifSub) {
					subCnList = checkEntrustMapper.getByEntrustIdForZD(queryParam);
					// Each JSON is followed by "-" so they can be split later; Java's split drops
					// the trailing empty piece.
					sub.append(checkEntrustPojo.getCheckTypeJson() + "-");
				} else {
					cnList = checkEntrustMapper.getKeyByEntrustId(queryParam);
					sb.append(checkEntrustPojo.getCheckTypeJson() + "-");
				}
			}
			if (cnList != null && cnList.size() > 0) {
				checkNum += cnList.size();
			}
			if (subCnList != null && subCnList.size() > 0) {
				subcheckNum += subCnList.size();
			}
		}
		Map<String, Integer> checkTypeMap = new HashMap<>();
		if (StringUtils.isNotBlank(sb.toString())) {
			// Merges the per-entrust JSON maps into category name → summed headcount, e.g. two
			// entrusts with {"02":3} and {"02":2} give one entry of 5.
			checkTypeMap = restructureMap(Arrays.asList(sb.toString().split("-")));// 重复的查核类别拆分合并
		}
		Map<String, Integer> subCheckTypeMap = new HashMap<>();
		if (StringUtils.isNotBlank(sub.toString())) {
			subCheckTypeMap = restructureMap(Arrays.asList(sub.toString().split("-")));// 重复的交办查核类别拆分合并
		}
		if ("0".equals(param.get("checkType")) && subcheckNum > 0) {// 如果是非重点查则统计交办的总人数
			// Unlike the translated names restructureMap produces, this entry is keyed by the raw
			// code "01" and holds the whole handed-down headcount.
			subCheckTypeMap.put("01", subcheckNum);
		}
		/** 定义查询个人三项报告参数 */
		Map<String, Object> dto_queryParam = new HashMap<String, Object>();
		// 个人三项信息
		dto_queryParam.put("userId", param.get("userId"));
		// Staff figures are read for the previous year, with reportDate set to 1 January of that
		// year.
		dto_queryParam.put("year", Integer.valueOf(year) - 1);
		// Passed as a literal string in the form of a SQL IN list, for the mapper to place into
		// its query.
		dto_queryParam.put("reportType", "('01','03')");
		dto_queryParam.put("reportDate", getLastBeginTime());
		dto_queryParam.put("checkType",param.get("checkType"));
		/** 定义并初始化用于填充模板的map **/
		Map<String, Object> dataMap = new HashMap<String, Object>();

		/** 文头 **/
		dataMap.put("organ", entrust.getOrgan());
		/** 文号 **/
		dataMap.put("letterNum", param.get("letterNum"));
		/** 协助单位 **/
		dataMap.put("assistUnit", entrust.getAssistUnit());

		/** 查核人数 **/
		dataMap.put("checkNum", checkNum);

		int peopleCount = 0;// 在职人数
		/** 查核比例 **/
		if ("1".equals(entrust.getDataCalling())) {// 统计口径标识
			// dataCalling "1" selects the alternative staff count query; any other value, null
			// included, uses the default one.
			peopleCount = iBasicinfoMapper.getTotalCountSta(dto_queryParam);
		} else {
			peopleCount = iBasicinfoMapper.getTotalCount(dto_queryParam);
		}
		// The own headcount is scaled by 100 before being handed with the staff count to
		// ConsDataHandler.getAvg, and the result is stored as a plain decimal string.
		Integer checkPeople = (Integer) dataMap.get("checkNum") * 100;
		java.math.BigDecimal checkPeopleBigDec = java.math.BigDecimal.valueOf(checkPeople);
		BigDecimal avg = ConsDataHandler.getAvg(peopleCount, checkPeopleBigDec);
		dataMap.put("checkRate", avg.toPlainString());

		/** 交办人数 **/
		dataMap.put("SubPeopleNum", subcheckNum);
		/** 单位名称 **/
		dataMap.put("unitName", param.get("unitName"));
		/** 填充日期 **/
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
		// The pattern prints month and day without leading zeros, e.g. 3月5日.
		dataMap.put("currentDate", sdf.format(new Date()));
		dataMap.put("subCheckTypeMap", subCheckTypeMap);
		dataMap.put("checkTypeMap", checkTypeMap);
		dataMap.put("checkType",param.get("checkType"));
		/** 生成word并获取生成的word的存放路径filepath + filename **/
		filePath = doc.createDoc(dataMap, realPath, "checkInfoEntrustLetterNew4.ftl",
				"static" + File.separator + "checkData",
				"领导干部个人有关事项报告抽查核实信息查询委托函" + ".doc");

		return filePath;
	}

	/**
	 * Maps each export code to the display name used as folder and file name, and to the template
	 * names; each TOTAL constant has its own code but no entry in getTemplateName.
	 */
	public enum ExportType {
		/**
		 * 市场监管
		 */
		BUSINESS("business", "市场监管"),
		/**
		 * 市场监管总函 
		 */
		TOTALBUSINESS("totalBusiness", "市场监管总函"),
		/**
		 * 外交 
		 */
		DIPLOMACY("diplomacy", "外交"),
		/**
		 * 外交总函 
		 */
		TOTALDIPLOMACY("totalDiplomacy", "外交总函"),
		/**
		 * 住建部 
		 */
		HOUSING("housing", "住建部"),
		/**
		 * 自然资源 
		 */
		HOUSINGZRZY("housingZR", "自然资源"),
		/**
		 * 住建部总函 
		 */
		TOTALHOUSING("totalHousing", "住建部总函"),
		/**
		 * 保监 
		 */
		INSURANCE("insurance", "保监"),
		/**
		 * 保监总函 
		 */
		TOTALINSURANCE("totalInsurance", "保监总函"),
		/**
		 * 移民 
		 */
		POLICE("police", "移民"),
		/**
		 * 移民总函 
		 */
		TOTALPOLICE("totalPolice", "移民总函"),
		/**
		 * 证监 
		 */
		SECURITIES("securities", "证监"),
		/**
		 * 证监总函 
		 */
		TOTALSECURITIES("totalSecurities", "证监总函"),
		/**
		 * 会计 
		 */
		FINANCE("finance", "会计"),
		/**
		 * 会计总函 
		 */
		TOTALFINANCE("totalFinance", "会计总函"),
		/**
		 * 资产评估 
		 */
		ASSETS("assets", "资产评估"),
		/**
		 * 资产评估总函 
		 */
		TOTALASSETS("totalAssets", "资产评估总函"),
		/**
		 * 司法 
		 */
		JUDICIAL("judicial", "司法"),
		/**
		 * 司法总函 
		 */
		TOTALJUDICIAL("totalJudicial", "司法总函"),
		/**
		 * 税务 
		 */
		TAX("tax", "税务"),
		/**
		 * 税务总函 
		 */
		TOTALTAX("totalTax", "税务总函"),
		/**
		 * 基金业协会 
		 */
		FUND("fund", "基金业协会"),
		/**
		 * 基金业协会总函 
		 */
		TOTALFUND("totalFund", "基金业协会总函"),
		/**
		 * 民政
		 */
		MZ("mz", "民政"),
		/**
		 * 民政总函 
		 */
		TOTALMZ("totalMz", "民政总函");
		
		
		

		private String code;
		private String name;

		ExportType(String code, String name) {
			this.code = code;
			this.name = name;
		}

		/**
		 * Linear scan over the constants; blank or unknown input returns null, and callers that
		 * concatenate the result then get the text "null".
		 */
		public static String getName(String code) {
			if (StringUtils.isNotBlank(code)) {
				for (ExportType e : ExportType.values()) {
					if (e.getCode().equals(code)) {
						return e.getName();
					}
				}
			}
			return null;
		}

		/**
		 * Reverse lookup by display name with the same null result for blank or unknown input.
		 */
		public static String getCode(String name) {
			if (StringUtils.isNotBlank(name)) {
				for (ExportType e : ExportType.values()) {
					if (e.getName().equals(name)) {
						return e.getCode();
					}
				}
			}
			return null;
		}
		
		/**
		 * Switching on a String throws NullPointerException for a null code; unknown codes,
		 * including every total code, give an empty template name.
		 */
		public static String getTemplateName(String code) {
			String templateName = "";
			switch (code) {
			case "business":
			case "finance":
			case "assets":
			case "judicial":
			case "tax":
			case "fund":
			case "mz":
				// Seven codes share the business template and differ only in the name placed under
				// their own code + "Name" key.
				templateName = "entrustLetterBusiness.ftl";
				break;
			case "diplomacy":
				templateName = "entrustLetterDiplomacy.ftl";
				break;
			case "housing":
				templateName = "entrustLetterHousing.ftl";
				break;
			// housingZR reuses the housing template.
			case "housingZR":
				templateName = "entrustLetterHousing.ftl";
				break;
			case "insurance":
				templateName = "entrustLetterInsurance.ftl";
				break;
			case "police":
				templateName = "entrustLetterPolice.ftl";
				break;
			case "securities":
				templateName = "entrustLetterSecurities.ftl";
				break;
			default:
				break;
			}
			return templateName;
		}
		/**
		 * Picks the combined-letter template; diplomacy and police use the business one, and both
		 * housing codes share one.
		 */
		public static String getTotalTemplateName(String code) {
			String templateName = "";
			switch (code) {
			case "business":
			case "finance":
			case "assets":
			case "judicial":
			case "tax":
			case "fund":
			case "mz":
			case "diplomacy":
			case "police":
				templateName = "entrustLetterTotalBusiness.ftl";
				break;
			case "housing":
			case "housingZR":
				templateName = "entrustLetterTotalHousing.ftl";
				break;
			case "insurance":
				templateName = "entrustLetterTotalInsurance.ftl";
				break;
			case "securities":
				templateName = "entrustLetterTotalSecurities.ftl";
				break;
			default:
				break;
			}
			return templateName;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

	}

	@Override
	public String exportEntrustLetterCheck(CheckEntrustDto checkEntrust,int checkNum, Map<String, Object> param ,String exportType)
			throws FileNotFoundException, UnsupportedEncodingException {
		// Expects checkEntrust.functionNum in the form 〔year〕N号, as createAndSetfunctionNum stores
		// it.
		String templateName = ExportType.getTemplateName(exportType);
		// 获取当前类所在位置的统一路径
		String realPath = PathUtils.getClassPath();
		realPath = java.net.URLDecoder.decode(realPath, "utf-8");
		String filePath = null;
		// Files are grouped as checkData/unit name/委托查询/export display name.
		String fileDir = "static" + File.separator + "checkData"+File.separator+param.get("unitName")+ File.separator + "委托查询"+File.separator+ExportType.getName(exportType);
		ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
		// Takes the text after the last 〕 and drops the final character; "〔Y〕12号" gives "12".
		String functionNumLast = checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〕")+1,checkEntrust.getFunctionNum().length()-1);
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo entrust = checkSystemSetupMapper.getCheckSystemSetupByYear(param.get("unitId").toString(), year);

		/** 定义并初始化用于填充模板的map **/
		Map<String, Object> dataMap = new HashMap<String, Object>();

		/** 函号 **/
		dataMap.put("letterNumberYear", checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〔") + 1, checkEntrust.getFunctionNum().lastIndexOf("〕")));
		dataMap.put("letterNumberLast", functionNumLast);
		/** 单位名称 **/
		dataMap.put(exportType+"Name", getEntrustName(entrust,exportType));
		/** 查核人数 **/
		dataMap.put("checkNum", checkNum);
		/** 反馈时间 **/
		dataMap.put("feedBackDate", checkEntrust.getFeedbackDate());

		/** 批次编号 **/
		dataMap.put("batchNumber", checkEntrust.getBatch());
		/** 单位名称 **/
		dataMap.put("unitName", param.get("unitName"));
		/** 填充日期 **/
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
		dataMap.put("currentDate", sdf.format(new Date()));
		/** 生成word并获取生成的word的存放路径filepath + filename **/
		filePath = doc.createDoc(dataMap, realPath, templateName, fileDir,
				checkEntrust.getBatch() + "-" + functionNumLast + ExportType.getName(exportType)+".doc");
		return filePath;
	}

	@Override
	public String exportEntrustLetterHousing(CheckEntrustDto checkEntrust,int checkNum, Map<String, Object> param,String housingName)
			throws FileNotFoundException, UnsupportedEncodingException {
		// Uses the housing code for the template and the folder, and adds a housingName subfolder
		// beneath it.
		String templateName = ExportType.getTemplateName(ExportType.HOUSING.getCode());
		// 获取当前类所在位置的统一路径
		String realPath = PathUtils.getClassPath();
		realPath = java.net.URLDecoder.decode(realPath, "utf-8");
		String filePath = null;
		String fileDir = "static" + File.separator + "checkData"+File.separator+param.get("unitName")+ File.separator + "委托查询"+File.separator+ExportType.getName(ExportType.HOUSING.getCode())+File.separator+housingName;
		ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
		String functionNumLast = checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〕")+1,checkEntrust.getFunctionNum().length()-1);
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo entrust = checkSystemSetupMapper.getCheckSystemSetupByYear(param.get("unitId").toString(), year);

		/** 定义并初始化用于填充模板的map **/
		Map<String, Object> dataMap = new HashMap<String, Object>();

		/** 函号 **/
		dataMap.put("letterNumberYear", checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〔") + 1, checkEntrust.getFunctionNum().lastIndexOf("〕")));
		dataMap.put("letterNumberLast", functionNumLast);
		/** 单位名称 **/
		dataMap.put(ExportType.HOUSING.getCode()+"Name", getEntrustName(entrust,""));
		/** 查核人数 **/
		dataMap.put("checkNum", checkNum);
		/** 反馈时间 **/
		dataMap.put("feedBackDate", checkEntrust.getFeedbackDate());

		/** 批次信息 **/
		dataMap.put("batchNumber", checkEntrust.getBatch());
		/** 单位名称 **/
		dataMap.put("unitName", param.get("unitName"));
		/** 填充日期 **/
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
		dataMap.put("currentDate", sdf.format(new Date()));
		/** 注证机构名称 **/
		dataMap.put("zjName", entrust.getHousingName());

		/** 函件标题 */
		if(BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)  ){
			/** 注证机构名称 **/
			dataMap.put("entrustTitle", entrust.getHousingName() != null ? entrust.getHousingName() : "");
		}else {
			// Otherwise the title comes from a configured entry looked up by housingName; when the
			// caller's locateArea equals that entry's code, the setup row's housing name is used
			// instead.
			SysEntrustTitleDto sysEntrustTitleDto = checkSystemSetupMapper.getEntrustTitle(housingName);
			String entrustTitle = sysEntrustTitleDto.getParamValue();
			// A missing locateArea becomes "", so it only matches an entry whose code is empty.
			String locateArea = (param.get("locateArea") == null ? "" : param.get("locateArea")).toString();
			if(locateArea.equals(sysEntrustTitleDto.getCode())){
				entrustTitle = entrust.getHousingName();
			}
			dataMap.put("entrustTitle",StringUtils.isNotEmpty(entrustTitle) ? entrustTitle : "" );
		}
		/** 生成word并获取生成的word的存放路径filepath + filename **/

		try {
			// Failures from template rendering are rethrown unchecked after the stack trace is
			// printed.
			filePath = doc.createDoc(dataMap, realPath, templateName, fileDir,
					checkEntrust.getBatch() + "-" + functionNumLast + "住建.doc");
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return filePath;
	}

	@Override
	public CheckFeedbackDto getEntrustbackResult(String id) {
		return checkEntrustMapper.getEntrustbackResult(id);
	}

	@Override
	public List<CheckNameKeyDto> queryCheckNameByEntrustId(String id, String checkType) {
		return checkEntrustMapper.queryCheckNameByEntrustId(id, checkType);
	}
	
	/**
	 * Only seven codes have a matching name field; every other code, and the "" passed by the
	 * housing exports, yields an empty string.
	 */
	private String getEntrustName(CheckSystemSetupPojo entrust,String exportType) {
		String entrustName = "";
		switch (exportType) {
		case "business":
			entrustName = entrust.getBusinessName();
			break;
		case "diplomacy":
			entrustName = entrust.getDiplomacyName();
			break;
		case "housing":
			entrustName = entrust.getHousingName();
			break;
		case "housingZR":
			entrustName = entrust.getHousingName();
			break;
		case "insurance":
			entrustName = entrust.getInsuranceName();
			break;
		case "police":
			entrustName = entrust.getPoliceName();
			break;
		case "securities":
			entrustName = entrust.getSecuritiesName();
			break;
		default:
			break;
		}
		return entrustName;
	}

	/**
	 * 重构Map：类别代码翻译为名称，重复类别的人数累加
	 * 
	 * @param jsonList
	 * @return
	 */
	public Map<String, Integer> restructureMap(List<String> jsonList) {
		// Each element is one JSON object of check-type code → headcount; keys are translated to
		// names, so two codes with the same name are merged.
		List<CheckTypeListDto> checkTypeListDtos = new ArrayList<CheckTypeListDto>();
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		for (String item : jsonList) {
			jsonMap = JSONObject.parseObject(item);
			jsonMap.forEach((key, value) -> {
				CheckTypeListDto ct = new CheckTypeListDto();
				ct.setKeyCheckType(TranslateUtil.getCodeNameForCode("signCheckType", key));
				// Values are cast straight to Integer, so each headcount in the JSON must be a
				// whole number.
				ct.setPeopleNum((Integer) value);
				checkTypeListDtos.add(ct);
			});
		}
		// Example: ["{\"02\":3}", "{\"02\":2,\"05\":1}"] gives {name of 02: 5, name of 05: 1}.
		Map<String, Integer> sum = checkTypeListDtos.stream()
				.collect(Collectors.groupingBy(CheckTypeListDto::getKeyCheckType, Collectors.summingInt(CheckTypeListDto::getPeopleNum)));
		return sum;
	}

	/**
	 * 获取当前日期，取上一年的01-01
	 * 
	 * @return
	 */
	private String getLastBeginTime() {
		// Always returns 1 January of the previous calendar year as yyyy-01-01, whatever today's
		// month and day.
		StringBuffer sb = new StringBuffer();
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR) - 1;
		sb.append(String.valueOf(year)).append("-01-01");
		return sb.toString();
	}

	@Override
	public Map getChecknumByentrust(Map<String, Object> map) {
		return checkEntrustMapper.getChecknumByentrust(map);
	}

	@Override
	public List<String> getCheckSchemeKeyFile(Map<String, Object> map) {
		return checkEntrustMapper.getCheckSchemeKeyFile(map);
	}

	@Override
	public List<String> getKeyCheckTypeByEntrustId(Map<String, Object> map) {
		return checkEntrustMapper.getKeyCheckTypeByEntrustId(map);
	}

	@Override
	public List<CheckItem> getCheckItemList(String entrustId) {
		return checkEntrustMapper.getCheckItemList(entrustId);
	}

	@Override
	public int getPagePersonCount(Map<String, Object> t_queryParam) {
		return checkEntrustMapper.getPagePersonCount(t_queryParam);
	}

    @Override
    public String getNumberByBatchIds(String batchIds) {
        return checkEntrustMapper.getNumberByBatchIds(batchIds);
    }

    /**
     * 保存抽查数据
     *
     * @param checkNumberChptDto
     * @return
     */
    @Override
    public int insertCheckNumberChpt(CheckNumberChptDto checkNumberChptDto) {
        return checkEntrustMapper.insertCheckNumberChpt(checkNumberChptDto);
    }

	@Override
	public String getBatchIdsByEntrustId(Map<String, Object> param) {
		return checkEntrustMapper.getBatchIdsByEntrustId(param);
	}

	@Override
	public String getNumberMax(String nowDate) {
		return checkEntrustMapper.getNumberMax(nowDate);
	}

	/**
     * 委托单查询名单的列表页面，判断是被查询人还是填报人
     * @param idList
     * @return
     */
	@Override
	public int checkReporterCount(Map<String, Object> idList) {
		return checkEntrustMapper.checkReporterCount(idList);
	}

	@Override
	public int updateEntrustState(Map<String, Object> param) {
		return checkEntrustMapper.updateEntrustState(param);
	}

	@Override
	public List<String> createXmlZip(List<String> idList) throws Exception {

		// Output goes under the logged-in user's organisation folder, so a user must be present in
		// the current auth context.
		LoginUser user = AuthUtil.getUser();
		String xmlPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator
				+ user.getOrgName() + File.separator + "委托查询";

		List<String> xmlZipList = new ArrayList<>();
		for (String entrustId : idList) {

			CheckEntrustDto entrustDto = checkEntrustMapper.getEntrustById(entrustId);

			// Each entrust gets its own document with a reports root holding head, person and, for
			// checkType "1", entrust children.
			Document document = DocumentHelper.createDocument();
			Element root = document.addElement("reports");
			// 文件头信息
			Element head = root.addElement("head");
			// 查核人员
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("entrustId", entrustId);
			// 被查核人信息
			Element person = root.addElement("person");
			// 查询名单
			List<CheckNameListDto> listExport = new ArrayList<CheckNameListDto>();
			// 查询对象node
			if ("0".equals(entrustDto.getCheckType())) {
				listExport = checkEntrustMapper.getByEntrustId(param);
			} else {
				// 重点查询
				listExport = checkEntrustMapper.getKeyByEntrustId(param);
			}
			// 清空导出时不需要的数据
			for (CheckNameListDto dto : listExport) {
				// 初始化户籍地址
				if (StringUtils.isNotBlank(dto.getDomicileAdd())) {
					// Only filled when a domicile address exists, so blank addresses keep whatever
					// proDomicileAdd the row already had.
					dto.setProDomicileAdd(getProDomicileAdd(dto.getDomicileAdd()));
				}
				// 非报告人本人不导出职级职务
				if (!"01".equals(dto.getTarget())) {
					dto.setJobLevel("");
					dto.setRank("");
				}

			}
			// Reads the number between the first 〕 and the first 号 of functionNum; "〔Y〕12号" gives
			// 12.
			int num = Integer.valueOf(entrustDto.getFunctionNum().substring(entrustDto.getFunctionNum().indexOf("〕") + 1,
					entrustDto.getFunctionNum().indexOf("号")));
			// 导出的名称
			String entrustTxt = user.getUnit().getLocateArea() + entrustDto.getBatch() + "-" + num + "-"
					+ listExport.size();

			ExcelExport excel = new ExcelExport();
			// 系统版本
			excel.setSysVersion(SysConfig.VERSION);
			excel.setBatchId(entrustDto.getBatch());
			excel.setEntrustNum(entrustTxt);
			excel.setCheckType(entrustDto.getCheckType());
			excel.setUnitName(user.getOrgName());
			excel.setUnitCode(user.getOrgId());

			List<ExcelExport> headList = new ArrayList<ExcelExport>();
			headList.add(excel);
			// 文件头信息
			DomUtils.addAttributes(head, headList);
			// 人员信息
			DomUtils.addAttributes(person, listExport);

			if ("1".equals(entrustDto.getCheckType())) {
				Element entrust = root.addElement("entrust");
				// 查询类别分类
				Map<String, Object> t_queryParam = new HashMap<String, Object>();
				List<CheckTypeListDto> list_checkType = new ArrayList<CheckTypeListDto>();
				t_queryParam.put("id", entrustId);
				t_queryParam.put("checkType", entrustDto.getCheckType());

				// Only the first person row's keyCheckType is checked; getPersonList must return
				// at least one row or get(0) throws.
				String keyCheckType = checkEntrustMapper.getPersonList(t_queryParam).get(0).getKeyCheckType();
				// A non-empty keyCheckType gives a single entry carrying the entrust's basic
				// person count; otherwise one entry per code in checkTypeJson, keyed by raw code
				// with its headcount.
				if (!(keyCheckType == null || "".equals(keyCheckType))) {
					int peopleNum = checkEntrustMapper.getBasicPersonCount(t_queryParam);
					CheckTypeListDto checkTypeListDto = new CheckTypeListDto();
					checkTypeListDto.setKeyCheckType(keyCheckType);
					checkTypeListDto.setPeopleNum(peopleNum);
					list_checkType.add(checkTypeListDto);
				} else {
					String check_Type_json = checkEntrustMapper.getById(entrustId).getCheckTypeJson();
					if (StringUtils.isNotBlank(check_Type_json)) {
						Map<String, Object> mapType = JSON.parseObject(check_Type_json);
						for (Map.Entry<String, Object> entry : mapType.entrySet()) {// 遍历查询类别
							CheckTypeListDto t_check_type = new CheckTypeListDto();
							t_check_type.setKeyCheckType(entry.getKey());
							t_check_type.setPeopleNum((Integer) entry.getValue());
							list_checkType.add(t_check_type);
						}
					}
				}
				// 查询类别
				DomUtils.addAttributes(entrust, list_checkType);
			}

			// Decoded here so the path built from the class path can be opened as a file.
			xmlPath = java.net.URLDecoder.decode(xmlPath, "utf-8");
			String sourcesXmlPath = xmlPath + File.separator + entrustTxt + ".xml";

			Writer out = null;
			try {
				/** 定义文件输出流 **/
				out = new OutputStreamWriter(new FileOutputStream(sourcesXmlPath), "UTF-8");
				OutputFormat format = OutputFormat.createPrettyPrint();
				format.setEncoding("UTF-8");
				// 写入的格式化工具
				XMLWriter writer = new XMLWriter(out, format);
				writer.write(document);
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// 加密后的结尾文本
			String ccFilePath = sourcesXmlPath.replaceAll(".xml", ".cw");
			// 创建一个临时加密文件
			File decXmlFilecc = FileUtils.createNewFile(ccFilePath);

			FileInputStream inputStream = new FileInputStream(new File(sourcesXmlPath));
			DESUtil.encrypt(inputStream, decXmlFilecc.getPath());
			List<File> fileList = new ArrayList<File>();
			fileList.add(decXmlFilecc);
			// The plain XML is deleted once encrypted, so only the .cw file goes into the zip.
			FileUtils.delFile(sourcesXmlPath);

			// One zip per entrust, named after its batch, in a zip subfolder; the returned list
			// holds these paths in idList order.
			String zipPath = xmlPath + File.separator + "zip" + File.separator + "用于在线查核导入" + entrustDto.getBatch()
					+ ".zip";
			CompressUtils.zipFile(fileList, zipPath);
			xmlZipList.add(zipPath);
		}
		return xmlZipList;
	}

	/**
	 * Returns "" when no city row matches, so unknown addresses export empty.
	 */
	public String getProDomicileAdd(String domicileAdd) {
		String proDomicileAdd = "";
		CCityPojo pojo = cCityMapper.getByCode(domicileAdd);
		if (pojo != null) {
			// When the input matches the row's full name rather than its code, the code is used
			// from here on.
			if (domicileAdd.equals(pojo.getFullName()) && !domicileAdd.equals(pojo.getCode())) {
				domicileAdd = pojo.getCode();
			}
			// Area type "5" gives parent code + "，" + code, e.g. "P，C"; type "6" gives only the
			// parent's code; any other type returns the value unchanged.
			if ("5".equals(pojo.getAreaType())) {
				CCityPojo fPojo = cCityMapper.getById(pojo.getParentId());
				proDomicileAdd = fPojo.getCode() + "，" + domicileAdd;
			} else if ("6".equals(pojo.getAreaType())) {
				CCityPojo fPojo = cCityMapper.getById(pojo.getParentId());
				proDomicileAdd = fPojo.getCode();
			} else {
				proDomicileAdd = domicileAdd;
			}
		}
		return proDomicileAdd;
	}

	@Override
	public String exportEntrustLetterHousingZRZY(CheckEntrustDto checkEntrust,int checkNum, Map<String, Object> param,String housingName)
			throws FileNotFoundException, UnsupportedEncodingException {
		// Same flow as the housing export but with the housingZR code, which maps to the same
		// housing template and to the 自然资源 folder.
		String templateName = ExportType.getTemplateName(ExportType.HOUSINGZRZY.getCode());
		// 获取当前类所在位置的统一路径
		String realPath = PathUtils.getClassPath();
		realPath = java.net.URLDecoder.decode(realPath, "utf-8");
		String filePath = null;
		String fileDir = "static" + File.separator + "checkData"+File.separator+param.get("unitName")+ File.separator + "委托查询"+File.separator+ExportType.getName(ExportType.HOUSINGZRZY.getCode());
		ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
		String functionNumLast = checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〕")+1,checkEntrust.getFunctionNum().length()-1);
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo entrust = checkSystemSetupMapper.getCheckSystemSetupByYear(param.get("unitId").toString(), year);

		/** 定义并初始化用于填充模板的map **/
		Map<String, Object> dataMap = new HashMap<String, Object>();

		/** 函号 **/
		dataMap.put("letterNumberYear", checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〔") + 1, checkEntrust.getFunctionNum().lastIndexOf("〕")));
		dataMap.put("letterNumberLast", functionNumLast);
		/** 单位名称 **/
		dataMap.put(ExportType.HOUSINGZRZY.getCode()+"Name", getEntrustName(entrust,""));
		/** 查核人数 **/
		dataMap.put("checkNum", checkNum);
		/** 反馈时间 **/
		dataMap.put("feedBackDate", checkEntrust.getFeedbackDate());

		/** 批次编号 **/
		dataMap.put("batchNumber", checkEntrust.getBatch());
		/** 单位名称 **/
		dataMap.put("unitName", param.get("unitName"));
		/** 填充日期 **/
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
		dataMap.put("currentDate", sdf.format(new Date()));
		/** 注证机构名称 **/
		dataMap.put("zjName", entrust.getHousingName());

		/** 函件标题 */
		dataMap.put("entrustTitle", "自然资源部自然资源确权登记局");
		/** 生成word并获取生成的word的存放路径filepath + filename **/

		try {
			filePath = doc.createDoc(dataMap, realPath, templateName, fileDir,
					checkEntrust.getBatch() + "-" + functionNumLast + "自然资源.doc");
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return filePath;
	}

	@Override
	public List<String> getIdcardsByBatch(String batch) {
		return checkEntrustMapper.getIdcardsByBatch(batch);
	}

	@Override
	public String getLetterByNum(String num) {
		return checkEntrustMapper.getLetterByNum(num);
	}

}
