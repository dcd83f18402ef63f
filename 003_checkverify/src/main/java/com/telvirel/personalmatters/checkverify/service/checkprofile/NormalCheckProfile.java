/*
 * Imports regular-check feedback workbooks and splits their rows into workbooks per lowerDataMap
 * key. Each import matches rows to customer FIDs by identity card or card number, deduplicates on
 * a composite string key, replaces earlier data through CheckImportService, inserts through an Fb
 * service, backs up the file and logs the feedback. importJLData needs zjMap to hold, under a key
 * built from its file name, the card-number-to-FID map importZJData returns as zjAndIdMap, or it
 * stops with a failure message. Exports write one HSSF workbook per key. Other overrides parse
 * file names, convert batch numbers and write EasyExcel files.
 */
package com.telvirel.personalmatters.checkverify.service.checkprofile;

import com.alibaba.excel.EasyExcel;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultRecevieDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLegalPersonPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbManagePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbPassportPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbPassportZJPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecordJLPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecordPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmProblem;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmSimilar;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbLegalPersonListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbPassportListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbShareholderListDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbHouseService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbLegalPersonService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbManageService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbPassportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbRecordService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbShareholderService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.ym.CheckFbYmUtil;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.management.api.util.BeanTools;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 常规核查实现类
 * </p>
 */
@Service("normalCheckProfile")
public class NormalCheckProfile extends CheckProfile {

	/**
	 * Supplies deleteSameData, updateCheckFeedback, getBatchAndPostAssistNum and the house lookups
	 * by batch; each import's success path ends with its updateCheckFeedback call.
	 */
	@Autowired
	private CheckImportService checkImportServiceImpl;
	/**
	 * Receives the deduplicated CheckFbPassportPojo rows from importZJData in chunks of at most
	 * 100.
	 */
	@Autowired
	private CheckFbPassportService checkFbPassportService;
	/**
	 * Receives CheckFbRecordPojo rows from both record imports in batches of at most 100, flushed
	 * per FID group.
	 */
	@Autowired
	private CheckFbRecordService checkFbRecordService;
	/**
	 * Inserts legal-person rows one at a time in importFRData.
	 */
	@Autowired
	private CheckFbLegalPersonService checkFbLegalPersonService;
	/**
	 * Inserts shareholder rows one at a time in importGDData.
	 */
	@Autowired
	private CheckFbShareholderService checkFbShareholderService;
	/**
	 * Used by importFCData both to delete an earlier house row by id and to insert new rows in
	 * chunks of 200.
	 */
	@Autowired
	private CheckFbHouseService checkFbHouseService;
	/**
	 * Inserts manager rows one at a time in importGLData.
	 */
	@Autowired
	private CheckFbManageService checkFbManageService;
	/**
	 * Used only on the YM path of the record imports: reading the similar and problem sheets and
	 * writing the YM per-unit export.
	 */
	@Autowired
	private CheckFbYmUtil checkFbYmUtil;

	/**
	 * Takes the text before the first "-" and passes it to CheckVerifyUtils.extractNumber. With no
	 * "-" in the name, indexOf gives -1 and substring(0, -1) throws
	 * StringIndexOutOfBoundsException; a null name throws NullPointerException.
	 */
	@Override
	public String extractBatchNoFromCheckResultExcelFileName(String excelName){
		// 提取批次数据
		return CheckVerifyUtils.extractNumber(excelName.substring(0, excelName.indexOf("-")));
	}

	/**
	 * Returns the text from index 2 up to the second "-", skipping a two-character prefix.
	 * Example: "ZJ001-5-x.xls" has dashes at 5 and 7, so the result is "001-5". Returns null when
	 * the name has no dash or only one.
	 */
	@Override
	public String extractDeptCodeAndBatchNo(String excelName) {
		int firstIndex = excelName.indexOf("-");
		// A first dash at index 0 also counts as invalid, so a name starting with "-" yields null
		// rather than a short prefix.
		if(firstIndex <= 0){
			return null;
		}
		int secondIndex = excelName.indexOf("-", firstIndex+1);
		if(secondIndex <= 0){
			return null;
		}
		// 提取部门编码和批次数据
		return excelName.substring(2, secondIndex);
	}

	/**
	 * Leaves every entry of keySchemeList as it is; nothing here throws the declared
	 * IllegalAccessException.
	 */
	@Override
	public void setShouldDownFlag(List<CheckSchemeKeyDto> keySchemeList) throws IllegalAccessException {
		// 常规核查不需要处理
	}

	/**
	 * Returns without reading params, so a null argument is accepted.
	 */
	@Override
	public void onCheckCompareApproved(CheckCompareResultRecevieDto params) {
		// 常规核查不需要处理
	}

	/**
	 * Copies only the number; every other field of check stays as the caller set it.
	 */
	@Override
	public void importantConverCommission(CheckSchemeKeyDto check, CheckSchemeKeyPojo checkSchemeKeyPojo) {
		check.setNumber(checkSchemeKeyPojo.getNumber());
	}
	/**
	 * The batch number is returned as is, so the commission string equals
	 * CheckBatchPojo.getNumber().
	 */
	@Override
	public String randomConverCommission(CheckBatchPojo checkBatchPojo) {
		return checkBatchPojo.getNumber();
	}

	/**
	 * Parses a decimal string; "0042" gives 42, and converBatch2String turns that back into "42",
	 * so leading zeros do not survive a round trip. Non-digit text throws NumberFormatException
	 * and null throws NullPointerException.
	 */
	@Override
	public BigInteger converBatch2Int(String batch) {
		return new BigInteger(batch);
	}

	/**
	 * String.valueOf on a null BigInteger returns the text "null" rather than throwing.
	 */
	@Override
	public String converBatch2String(BigInteger batch) {
		return String.valueOf(batch);
	}

	/**
	 * Reads sheet 0, keeps rows up to the first blank serial number, and for each row with an
	 * identity card and name collects an export copy and, when FIDs match, one stored row per FID.
	 * Returns zjAndIdMap (card number or name-sex-born to FIDs), exportJLMap (per-unit key to
	 * exported card numbers) and, for YM files only, exportYmZjList; importJLData consumes these
	 * through zjMap.
	 */
	@Override
	public Map<String, Object> importZJData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, Map<String, String> basicMap, boolean hasYm) {
		// The login user supplies orgId as createBy for every stored row; the backup later calls
		// AuthUtil.getUser() again for the org name.
		LoginUser user = AuthUtil.getUser();
		// Collects every FID matched in the sheet, including rows later skipped for a blank name,
		// so their earlier data is removed even when nothing new is inserted for them.
		List<String> delList = new ArrayList<>();
		File excelFile = new File(excelPath);
		String excelName = excelFile.getName();
		// Case-sensitive prefix test: a file named "ym..." is treated as a non-YM file and read
		// with the ZJ column layout.
		boolean ymFlag = excelName.startsWith("YM") ? true : false;
		// Keyed by fid, name, idCard, cardType and cleaned cardNo; a later row with the same key
		// replaces the earlier one, so the last row read wins.
		Map<String, CheckFbPassportPojo> noRepeatMap = new HashMap<>();
		// Holds every row with a non-blank identity card and name, matched or not, in its original
		// sheet values; it feeds the per-unit export and, for YM files, the returned
		// exportYmZjList.
		List<CheckFbPassportPojo> exportZJList = new ArrayList<>();
		Map<String, Object> returnMap = new HashMap<>();
		// Holds two kinds of keys in one map: the cleaned card number and a name-sex-born string,
		// each mapping to the set of FIDs that row matched.
		Map<String, Set<String>> zjAndIdMap = new HashMap<>();
		// Stays an empty map unless the per-unit export runs, so the returned entry is never null.
		Map<String, Set<String>> exportJLMap = new HashMap<>();
		List<CheckFbPassportPojo> rowDataList = new ArrayList<>();
		if(ymFlag) {
			// headRowNumber(1) treats the first row as the header; doReadSync loads the whole
			// sheet into memory before any row is handled.
			rowDataList = EasyExcel.read(excelPath).head(CheckFbPassportPojo.class).ignoreEmptyRow(true)
					.sheet(0).headRowNumber(1).doReadSync();
		}else {
			List<CheckFbPassportZJPojo> zjRowDataList = EasyExcel.read(excelPath).head(CheckFbPassportZJPojo.class).ignoreEmptyRow(true)
					.sheet(0).headRowNumber(1).doReadSync();
			// copyProperties fills CheckFbPassportPojo properties whose names and types match the
			// ZJ pojo; any property without a counterpart stays null.
			for (CheckFbPassportZJPojo zjPojo : zjRowDataList) {
				CheckFbPassportPojo pojo = new CheckFbPassportPojo();
				BeanUtils.copyProperties(zjPojo, pojo);
				rowDataList.add(pojo);
			}
		}
		for (CheckFbPassportPojo cellValues : rowDataList ) {
			// A blank serial number ends the scan with break, not continue: any filled rows below
			// it are ignored.
			if(StringUtils.isBlank(cellValues.getSerialNum())) {
				break;
			}
			String idCard = cellValues.getIdCard();
			String name = cellValues.getName();
			// Rows without an identity card are dropped entirely, neither matched nor exported.
			if (StringUtils.isBlank(idCard)) {
				continue;
			}
			// Matching uses the upper-cased card, so a trailing lowercase x matches; the stored
			// and exported rows still carry the cell's original text.
			idCard = idCard.toUpperCase();
			// Stays empty unless the file qualifies: with hasYm only a YM file is matched, and
			// without it only a file whose name starts with "ZJ"; rows of any other file are
			// exported but never stored and delete nothing.
			List<String> fidList = new ArrayList<>();
			/* 根据身份证号码匹配客户FID */
			if ((hasYm && ymFlag) || (!hasYm && excelName.startsWith("ZJ"))) {
				fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
				// 获取需要删除的客户FID
				delList.addAll(fidList);
			}
			// A row with an identity card but no name has already contributed its FIDs to delList,
			// so older data for those FIDs is deleted while this row adds nothing.
			if (StringUtils.isBlank(name)) {
				continue;
			}
			// One pojo serves every FID of this row; each pass of the FID loop overwrites id and
			// fid before the dedup map stores BeanTools.copy(cfp).
			CheckFbPassportPojo cfp = new CheckFbPassportPojo();
			cfp.setSerialNum(cellValues.getSerialNum());
			// Only non-YM files carry a personnel number column; reason and isExpired are the
			// YM-only counterparts set below.
			if(!ymFlag) {
				cfp.setPersonNum(cellValues.getPersonNum());
			}
			cfp.setName(name);
			cfp.setSex(cellValues.getSex());
			cfp.setBorn(cellValues.getBorn());
			cfp.setBirthplace(cellValues.getBirthplace());
			cfp.setNationality(cellValues.getNationality());
			cfp.setIdCard(cellValues.getIdCard());
			cfp.setIssueUnit(cellValues.getIssueUnit());
			cfp.setCardType(cellValues.getCardType());
			cfp.setCardNo(cellValues.getCardNo());
			cfp.setIssueDate(cellValues.getIssueDate());
			cfp.setValidityDate(cellValues.getValidityDate());
			if(ymFlag) {
				cfp.setReason(cellValues.getReason());
				cfp.setIsExpired(cellValues.getIsExpired());
			}
			// The export copy is taken before the card type, card number and dates are normalised,
			// so exported workbooks show the values as read.
			exportZJList.add(BeanTools.copy(cfp));
			if (fidList != null && fidList.size() > 0) {
				// 若身份证号码对应到了多个客户FID则每个客户FID都需要导入该条数据
				for (String fid : fidList) {
					// A fresh GUID per FID, so a card matched to three FIDs yields three stored
					// rows with distinct ids.
					cfp.setId(GuidUtil.get());
					cfp.setFid(fid);
					cfp.setSerialNum(cellValues.getSerialNum());
					if(!ymFlag) {
						cfp.setPersonNum(cellValues.getPersonNum());
					}
					// Any card type containing 台湾 is stored as the single label 大陆居民往来台湾通行证, so
					// variants of that type dedupe together. A null card type or card number
					// throws NullPointerException here, which this method does not catch.
					cfp.setCardType(cellValues.getCardType().contains("台湾") ? "大陆居民往来台湾通行证" : cellValues.getCardType());
					// Strips ASCII and full-width full stops, e.g. "E1234.567" becomes "E1234567";
					// importJLData strips the same two characters, so record card numbers meet the
					// keys put into zjAndIdMap.
					cfp.setCardNo(cellValues.getCardNo().replace(".", "").replace("。", ""));
					// Dates go through DateUtils.format with the yyyy-MM-dd pattern before
					// storing; the export copy keeps the unformatted values.
					cfp.setIssueDate(DateUtils.format(cellValues.getIssueDate(), "yyyy-MM-dd"));
					cfp.setValidityDate(DateUtils.format(cellValues.getValidityDate(), "yyyy-MM-dd"));
					cfp.setSource(excelName);
					cfp.setCheckType(checkType);
					cfp.setIsThis("1");
					cfp.setCreateBy(user.getOrgId());
					// The dedup key that follows joins fields with '-' and uses the cleaned card
					// number, so the same card written with and without full stops counts as one
					// row.
					cfp.setCreateDate(new Date());
					// 数据去重
					noRepeatMap.put(cfp.getFid() + '-' + cfp.getName() + '-' + cfp.getIdCard() + '-'
							+ cfp.getCardType() + '-' + cfp.getCardNo(), BeanTools.copy(cfp));
					// 存放证件号码与fid对应关系，方便后期处理对应记录
					if (zjAndIdMap.containsKey(cfp.getCardNo())) {
						// importJLData looks this map up by cleaned card number, so every FID that
						// shares a card is attached to each of that card's movement records.
						zjAndIdMap.get(cfp.getCardNo()).add(fid);
					} else {
						Set<String> hashSet = new HashSet<>();
						hashSet.add(fid);
						zjAndIdMap.put(cfp.getCardNo(), hashSet);
					}
					// 存放姓名、性别、出生日期与fid对应关系，方便后期处理对应记录
					if (zjAndIdMap.containsKey(cfp.getName() + '-' + cfp.getSex() + '-' + cfp.getBorn())) {
						// Name-sex-born keys look like "N-S-B"; a null sex or birth date shows up
						// as the text null inside the key.
						zjAndIdMap.get(cfp.getName() + '-' + cfp.getSex() + '-' + cfp.getBorn()).add(fid);
					} else {
						Set<String> hashSet = new HashSet<>();
						hashSet.add(fid);
						zjAndIdMap.put(cfp.getName() + '-' + cfp.getSex() + '-' + cfp.getBorn(), hashSet);
					}
				}
			}
		}
		// 根据客户FID删除重复数据
		if (delList.size() > 0) {
			// Deletion runs before the new rows are inserted, with the distinct FID list; when no
			// row matched any FID the call is skipped and earlier data stays.
			checkImportServiceImpl.deleteSameData(excelName, checkType,
					delList.stream().distinct().collect(Collectors.toList()), basicMap);
		}
		// 去重后的数据
		List<CheckFbPassportPojo> insertList = new ArrayList<CheckFbPassportPojo>();
		// HashMap key order is unspecified, so the insert order is not the sheet order.
		for (String noRepeatKey : noRepeatMap.keySet()) {
			insertList.add(noRepeatMap.get(noRepeatKey));
		}
		if (!insertList.isEmpty()) {
			// Chunks of 100: 250 rows go in as 100, 100 and 50.
			ListUtils.partition(insertList, 100).forEach(list -> {
				checkFbPassportService.insertBatch(list);
			});
		}
		// 备份反馈excel
		int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
		CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
		// YM files skip this export; their rows leave through exportYmZjList, and importJLData
		// writes the YM per-unit files.
		if (lowerDataMap != null && lowerDataMap.keySet().size() > 0 && !ymFlag) {
			// 导出最后一级单位反馈公安部证件表
			exportJLMap = exportZJLowerDate(lowerDataMap, exportZJList);
		}
		// 更新导入日志
		checkImportServiceImpl.updateCheckFeedback(excelName, "ZJ", checkType, getManager());
		// zjAndIdMap and exportJLMap are put even when empty, so a caller always finds both keys.
		returnMap.put("zjAndIdMap", zjAndIdMap);
		returnMap.put("exportJLMap", exportJLMap);
		// Only YM imports add exportYmZjList; importJLData's YM branch reads a list under the same
		// key from zjMap.
		if (ymFlag) {
			returnMap.put("exportYmZjList", exportZJList);
		}
		return returnMap;
	}

	/**
	 * Reads the movement-record sheet, keeps records whose cleaned card number is in the passport
	 * map or whose name-sex pair is in nameAndSexMap, attaches them to FIDs, dedups, links each
	 * entry to its preceding exit and inserts per FID. YM files also import the similar and
	 * problem sheets. Returns a status text rather than throwing for the cases it handles.
	 */
	@Override
	public String importJLData(String excelPath, String checkType, Map<String, Object> zjMap,
			Map<String, Set<String>> nameAndSexMap, Map<String, Set<String>> lowerNameAndSexMap,
			Map<String, List<String>> idCardMap, boolean hasYm) {
		// Timing goes to standard output in whole seconds; integer division prints 0 for any phase
		// under one second.
		long start = new Date().getTime();
		LoginUser user = AuthUtil.getUser();
		File excelFile = new File(excelPath);
		String excelName = excelFile.getName();
		boolean ymFlag = excelName.startsWith("YM") ? true : false;
		// Levels 1 and 2 are the only ones that get a zjKey; for any other level zjKey stays null
		// and the lookup below is made with a null key.
		int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
		List<CheckFbRecordPojo> cfrExportList = new ArrayList<>();
		int firstIndex = excelName.indexOf("-");
		int secondIndex = excelName.indexOf("-", firstIndex + 1);
		String zjKey = null;
		// Example: level 1, "JL001-5-x.xls" has its second dash at 7, so zjKey is "ZJJL" + "001-5"
		// = "ZJJL001-5"; a YM file gives the "YMJL" prefix instead.
		if (level == 1) {
			zjKey = (ymFlag ? "YM" : "ZJ") + "JL" + excelName.substring(2, secondIndex);
		} else if (level == 2) {
			// Level 2 keeps ten characters past the second dash; a name shorter than that throws
			// StringIndexOutOfBoundsException.
			zjKey = (ymFlag ? "YM" : "ZJ") + "JL" + excelName.substring(2, secondIndex + 10);
		}
		// Versions "01" to "03" with a 14-column header set zzFlag, which adds the vehicle column
		// to the per-unit export.
		String version = user.getVersion();
		boolean zzFlag = false;
		if (zjMap.containsKey(zjKey)) {
			// The cast is unchecked; a value of another type fails only when the map is first
			// used.
			Map<String, Set<String>> zjAndIdMap = (Map<String, Set<String>>) zjMap.get(zjKey);
			List<CheckFbRecordPojo> rowDataList = new ArrayList<>();
			if(ymFlag) {
				// YM workbooks keep the records on the second sheet (index 1), others on the
				// first; the header read below uses the same sheet.
				rowDataList = EasyExcel.read(excelPath).head(CheckFbRecordPojo.class).ignoreEmptyRow(true)
						.sheet(1).headRowNumber(1).doReadSync();
			}else {
				List<CheckFbRecordJLPojo> jlRowDataList = EasyExcel.read(excelPath).head(CheckFbRecordJLPojo.class).ignoreEmptyRow(true)
						.sheet(0).headRowNumber(1).doReadSync();
				// Same property-name copy as in importZJData; JL-pojo properties with no
				// counterpart stay null.
				for (CheckFbRecordJLPojo jlPojo : jlRowDataList) {
					CheckFbRecordPojo pojo = new CheckFbRecordPojo();
					BeanUtils.copyProperties(jlPojo, pojo);
					rowDataList.add(pojo);
				}
			}
			System.out.println("读取excel耗时："+(new Date().getTime()-start)/1000);
			start = new Date().getTime();
			// Reads the header of the sheet just parsed; only its column count is used.
			List<String> headInfo = ExcelUtil.readExcelHead(excelPath,ymFlag ? 1 : 0,0);
			if (("01".equals(version) || "02".equals(version) || "03".equals(version)) && headInfo.size() == 14) {
				zzFlag = true;
			}
			// Groups accepted records by FID, so sorting, exit-entry pairing and batch flushing
			// happen within one FID at a time.
			Map<String, List<CheckFbRecordPojo>> cfrMap = new HashMap<>();
			// Holds the dedup keys already accepted across all FIDs; the first record with a key
			// wins and later duplicates are dropped.
			List<String> repeatInfo = new ArrayList<>();
			// Counts accepted records only for the progress line printed during insertion.
			Integer inserListSize = 0;
			for (CheckFbRecordPojo cellValues : rowDataList ) {
				// As in importZJData, the first blank serial number ends the scan.
				if(StringUtils.isBlank(cellValues.getSerialNum())) {
					break;
				}
				// These four required fields also guarantee non-null name, card number, date and
				// category for the sort below; time, sex and port may still be null.
				if (StringUtils.isBlank(cellValues.getCategory()) ||  StringUtils.isBlank(cellValues.getName())
						|| StringUtils.isBlank(cellValues.getCardNo()) || StringUtils.isBlank(cellValues.getEntryExitDate())) {
					continue;
				}
				CheckFbRecordPojo cfr = new CheckFbRecordPojo();
				cfr.setSerialNum(cellValues.getSerialNum());
				if (!ymFlag) {
					cfr.setPersonnelNum(cellValues.getPersonnelNum());
				}
				cfr.setCategory(cellValues.getCategory());
				cfr.setName(cellValues.getName());
				cfr.setNationality(cellValues.getNationality());
				cfr.setSex(cellValues.getSex());
				cfr.setBorn(cellValues.getBorn());
				cfr.setIdType(cellValues.getIdType());
				cfr.setCardNo(cellValues.getCardNo());
				cfr.setEntryExitDate(cellValues.getEntryExitDate());
				cfr.setEntryExitTime(cellValues.getEntryExitTime());
				cfr.setPort(cellValues.getPort());
				cfr.setToArea(cellValues.getToArea());
				cfr.setVehicle(cellValues.getVehicle());
				// The export copy keeps the raw port, destination and card number; the normalised
				// values are used only for stored rows.
				cfrExportList.add(BeanTools.copy(cfr));
				// Port and destination are collapsed by substring, checked in the order 台湾, 香港,
				// 澳门: a port text containing 香港 is stored as 中国香港; text matching none is kept as
				// is.
				String port = cfr.getPort();
				String toArea = cfr.getToArea();
				if (StringUtils.isNotEmpty(port)) {
					if (port.contains("台湾")) {
						port = "中国台湾";
					} else if (port.contains("香港")) {
						port = "中国香港";
					} else if (port.contains("澳门")) {
						port = "中国澳门";
					}
				}
				if (StringUtils.isNotEmpty(toArea)) {
					if (toArea.contains("台湾")) {
						toArea = "中国台湾";
					} else if (toArea.contains("香港")) {
						toArea = "中国香港";
					} else if (toArea.contains("澳门")) {
						toArea = "中国澳门";
					}
				}
				String name = cfr.getName();
				String sex = cfr.getSex();
				String born = cfr.getBorn();
				// Same full-stop stripping as importZJData, so the lookup key matches zjAndIdMap;
				// the blank check above rules out a null card number here.
				String cardNo = cfr.getCardNo().replace(".", "").replace("。", "");
				// 判断证件号码是否存在
				if (!zjAndIdMap.containsKey(cardNo)) {
					// 判断姓名性别是否存在
					if (!nameAndSexMap.containsKey(name + '-' + sex)) {
						// A record is dropped only when both the card-number map and the name-sex
						// map miss; a null sex makes the key end in "-null".
						continue;
					}
				}
				// Stays empty, and the record is not stored, unless the file qualifies: YM with
				// hasYm, or a name starting "JL" without it. A card-number match takes precedence
				// over a name-sex match; the two FID sets are never merged.
				Set<String> fidSet = new HashSet<String>();
				/* 根据证件号码或姓名性别获取客户fid */
				if ((hasYm && ymFlag) || (!hasYm && excelName.startsWith("JL"))) {
					if (zjAndIdMap.get(cardNo) != null) {
						fidSet = zjAndIdMap.get(cardNo);
					} else if (nameAndSexMap.get(name + '-' + sex) != null) {
						fidSet = nameAndSexMap.get(name + '-' + sex);
					}
				}
				if (fidSet != null && fidSet.size() > 0) {
					// 若证件号码对应到了多个客户FID则每个客户FID都需要导入该条数据
					for (String fid : fidSet) {
						// One pojo is reused for every FID; id and fid are reset on each pass and
						// the map stores BeanTools.copy(cfr).
						cfr.setId(GuidUtil.get());
						cfr.setFid(fid);
						cfr.setSerialNum(cfr.getSerialNum());
						if (!ymFlag) {
							cfr.setPersonnelNum(cfr.getPersonnelNum());
						}
						cfr.setName(name);
						cfr.setNationality(cfr.getNationality());
						cfr.setSex(sex);
						cfr.setBorn(born);
						cfr.setIdType(cfr.getIdType());
						cfr.setCardNo(cardNo);
						cfr.setEntryExitDate(cfr.getEntryExitDate());
						cfr.setEntryExitTime(cfr.getEntryExitTime());
						cfr.setPort(port);
						cfr.setToArea(toArea);
						cfr.setSource(excelName);
						cfr.setCheckType(checkType);
						cfr.setIsThis("1");
						cfr.setCreateBy(user.getOrgId());
						cfr.setCreateDate(new Date());
						cfr.setVehicle(cfr.getVehicle());
						// 数据去重
						String repeatStr = cfr.getFid()+'-'+cfr.getName()+'-'+cfr.getIdType()+'-'+cfr.getCardNo()+'-'+cfr.getEntryExitDate()
								+'-'+cfr.getEntryExitTime()+'-'+cfr.getPort()+'-'+cfr.getToArea();
						// Key: fid, name, idType, cleaned cardNo, date, time, normalised port and
						// destination. Unlike importZJData, the first record read wins and later
						// identical movements for the same FID are skipped.
						if(!repeatInfo.contains(repeatStr)) {
							if(!cfrMap.containsKey(cfr.getFid())) {
								cfrMap.put(cfr.getFid(), new ArrayList<CheckFbRecordPojo>());
							}
							// The list for a FID is created on its first accepted record.
							cfrMap.get(cfr.getFid()).add(BeanTools.copy(cfr));
							repeatInfo.add(repeatStr);
							// Incremented only for accepted records, so the progress total equals
							// what will be inserted.
							inserListSize++;
						}
					}
				}
			}
			System.out.println("处理list数据耗时："+(new Date().getTime()-start)/1000);
			start = new Date().getTime();
			Integer successNum = 0;
			// When no record was accepted nothing is inserted, yet the method still goes on to the
			// YM, export and log steps and reports success.
			if (!cfrMap.isEmpty()) {
				for (String key : cfrMap.keySet()) {
					List<CheckFbRecordPojo> cfrList = cfrMap.get(key);
					// The pairing loop below depends on this order. Within one fid, records are
					// grouped by name and card number, then ordered by entry/exit date and time,
					// so each exit is followed by the next movement on the same card. Ties at the
					// same date and time fall back to category in reverse natural order. Dates and
					// times are compared as strings, so they sort in time order only when written
					// with fixed-width fields such as yyyy-MM-dd. Comparator.comparing throws
					// NullPointerException on a null key, so every record here needs a non-null
					// name, card number, date and category. A row with an empty time cell reads
					// as a null time, which sorts first on its date.
					cfrList = cfrList.stream()
							.sorted(Comparator.comparing(CheckFbRecordPojo::getFid)
							.thenComparing(CheckFbRecordPojo::getName)
							.thenComparing(CheckFbRecordPojo::getCardNo)
							.thenComparing(CheckFbRecordPojo::getEntryExitDate)
							.thenComparing(CheckFbRecordPojo::getEntryExitTime, Comparator.nullsFirst(Comparator.naturalOrder()))
							.thenComparing(CheckFbRecordPojo::getCategory, Collections.reverseOrder())).collect(Collectors.toList());
					// Pairing state: relationId and cardNo hold the id and card of the latest
					// exit; an entry on the same card takes that id as its relationId. Example
					// after sorting: exit with id A on card C, then an entry on C, gives the entry
					// relationId A; a following entry with no exit in between gets none.
					String relationId = null;
					String cardNo = "";
					List<CheckFbRecordPojo> insertList = new ArrayList<>();
					int index = 0;
					for (CheckFbRecordPojo pojo : cfrList) {
						String t = pojo.getCategory();
						if (StringUtils.isNotEmpty(t)) {
							// A category containing 出 is treated as an exit even if it also
							// contains 入, since this test runs first. A second exit before any
							// entry replaces the pending one.
							if (t.contains("出")) {
								relationId = pojo.getId();
								cardNo = pojo.getCardNo();
							} else if (t.contains("入")) {
								// The pending exit's card must equal the entry's card; cardNo
								// starts as "" and required card numbers are non-blank, so an
								// entry with no preceding exit never links.
								if (cardNo.equals(pojo.getCardNo())) {
									pojo.setRelationId(relationId);
								}
								// Reset after every entry, so one exit links to at most one entry.
								relationId = null;
								cardNo = "";
							}
						}
						insertList.add(pojo);
						// Flushes at 100 records or at the group's last record: a group of 250 is
						// inserted as 100, 100 and 50. The same list object is cleared after each
						// insertBatch call.
						if (index == cfrList.size()-1 || insertList.size() == 100) {
							checkFbRecordService.insertBatch(insertList);
							insertList.clear();
						}
						index++;
					}

					// Adds the whole group size, matching how inserListSize was counted.
					successNum += cfrList.size();
					System.out.println("批量导入出国境记录："+cfrList.size()+"，当前进度("+successNum+"/"+inserListSize+")");
				}
			}
			System.out.println("数据入库耗时："+(new Date().getTime()-start)/1000);
			// Start empty, so a non-YM file passes nothing from these lists onward.
			List<CheckFbYmSimilar> similarList = new ArrayList<>();
			List<CheckFbYmProblem> problemList = new ArrayList<>();
			if (ymFlag) {
				try {
					// 导入疑似数据
					similarList = checkFbYmUtil.importSimilar(excelPath, idCardMap, checkType);
				} catch (Exception e) {
					// Record rows are already inserted by now; nothing in this method undoes them,
					// and returning the error text skips the exports and the feedback log.
					e.printStackTrace();
					return "导入发生错误，请检查Excel文件！";
				}
				// 导入问题事实
				try {
					problemList = checkFbYmUtil.importProblem(excelPath, idCardMap, checkType);
					if (CollectionUtils.isNotEmpty(problemList)) {
						// The flag goes into the caller's zjMap, the only way this method reports
						// problem rows back.
						zjMap.put("hasYmProblem", true);
					}
				} catch (Exception e) {
					// As with the similar step, earlier inserts are not undone here and the
					// remaining steps are skipped.
					e.printStackTrace();
					return "导入发生错误，请检查Excel文件！";
				}
			}
			// Only non-YM files are backed up in this method.
			if (!ymFlag) {
				// 备份反馈excel
				CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
				if (level == 1) {
					// In this branch ymFlag is false, so the key always starts "ZJJL"; example
					// "ZJJL001-5-export".
					zjKey = (ymFlag ? "YM" : "ZJ") + "JL" + excelName.substring(2, secondIndex) + "-export";
				} else if (level == 2) {
					zjKey = (ymFlag ? "YM" : "ZJ") + "JL" + excelName.substring(2, secondIndex + 10) + "-export";
				}
				if (zjMap.containsKey(zjKey)) {
					// Expected shape: per-unit key to the set of card numbers, as
					// exportZJLowerDate returns.
					Map<String, Set<String>> exportJLMap = (Map<String, Set<String>>) zjMap.get(zjKey);
					if (exportJLMap != null && exportJLMap.keySet().size() > 0) {
						// 导出最后一级单位反馈公安部记录表
						exportJLLowerDate(exportJLMap, cfrExportList, lowerNameAndSexMap, zzFlag);
					}
				}
			} else {
				// The YM branch reads lowerDataMap and exportYmZjList from zjMap rather than from
				// parameters; a missing lowerDataMap skips the YM export.
				Map<String, List<String>> lowerDataMap = (Map<String, List<String>>) zjMap.get("lowerDataMap");
				if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
					List<CheckFbPassportPojo> exportZJList = (List<CheckFbPassportPojo>) zjMap.get("exportYmZjList");
					// 导出最后一级单位反馈YM数据
					checkFbYmUtil.exportYmLowerDate(lowerDataMap, lowerNameAndSexMap, exportZJList, cfrExportList,
							similarList, problemList);
				}
			}
			// 更新导入日志
			checkImportServiceImpl.updateCheckFeedback(excelName, "JL", checkType, getManager());
			// The success text is returned even when no record matched a FID.
			return "导入成功！";
		} else {
			// Returned before the workbook is opened when the passport map for this batch is
			// absent from zjMap.
			return "导入失败，该批次公安反馈的JL表需要与ZJ表一起导入！";
		}
	}

	/**
	 * Reads the record sheet cell by cell with POI instead of EasyExcel pojos; column positions
	 * are fixed, with YM layouts one column to the left because they have no personnel number.
	 * Otherwise follows importJLData, except that the entry/exit date is formatted to yyyy-MM-dd
	 * before storing and any exception during reading or inserting is caught and turned into the
	 * error text.
	 */
	public String importJLDataOld(String excelPath, String checkType, Map<String, Object> zjMap,
			Map<String, Set<String>> nameAndSexMap, Map<String, Set<String>> lowerNameAndSexMap,
			Map<String, List<String>> idCardMap, boolean hasYm) {
		LoginUser user = AuthUtil.getUser();
		File excelFile = new File(excelPath);
		String excelName = excelFile.getName();
		boolean ymFlag = excelName.startsWith("YM") ? true : false;
		int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
		List<CheckFbRecordPojo> cfrExportList = new ArrayList<>();
		int firstIndex = excelName.indexOf("-");
		int secondIndex = excelName.indexOf("-", firstIndex + 1);
		String zjKey = null;
		if (level == 1) {
			zjKey = (ymFlag ? "YM" : "ZJ") + "JL" + excelName.substring(2, secondIndex);
		} else if (level == 2) {
			zjKey = (ymFlag ? "YM" : "ZJ") + "JL" + excelName.substring(2, secondIndex + 10);
		}
		String version = user.getVersion();
		boolean zzFlag = false;
		if (zjMap.containsKey(zjKey)) {
			Map<String, Set<String>> zjAndIdMap = (Map<String, Set<String>>) zjMap.get(zjKey);
			// try-with-resources closes the workbook on every path, including the error return in
			// the catch below.
			try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
				Sheet sheet;
				if(ymFlag) {
					sheet = wb.getSheetAt(1);
				}else {
					sheet = wb.getSheetAt(0);
				}
				// getLastRowNum is the zero-based index of the last row, so the loop runs from 1
				// to it inclusive and row 0, the header, is skipped.
				int rowNum = sheet.getLastRowNum();
				int realNum = ExcelUtil.getSheetColumnNum(sheet);
				// Same zzFlag rule as importJLData, but the column count comes from
				// getSheetColumnNum instead of a header read.
				if (("01".equals(version) || "02".equals(version) || "03".equals(version)) && realNum == 14) {
					zzFlag = true;
				}
				Map<String, List<CheckFbRecordPojo>> cfrMap = new HashMap<>();
				List<String> repeatInfo = new ArrayList<>();
				for (int i = 1; i <= rowNum; i++) {
					Row row = sheet.getRow(i);
					// Missing or empty rows are skipped, but a row whose first cell is empty ends
					// the scan.
					if (row == null || ExcelUtil.isEmptyRow(row)) {
						continue;
					}
					if (ExcelUtil.isEmptyCell(row.getCell(0))) {
						break;
					}
					List<String> cellValueList = ExcelUtil.getCellValueList(row);
					// Required cells: category, name, card number and date, at index 1, 2, 7 and 8
					// for YM and one higher otherwise. Example: a non-YM row with an empty cell 9
					// is skipped.
					if (StringUtils.isBlank(cellValueList.get(ymFlag ? 1 : 2))
							|| StringUtils.isBlank(cellValueList.get(ymFlag ? 2 : 3))
							|| StringUtils.isBlank(cellValueList.get(ymFlag ? 7 : 8))
							|| StringUtils.isBlank(cellValueList.get(ymFlag ? 8 : 9))) {
						continue;
					}
					CheckFbRecordPojo cfr = new CheckFbRecordPojo();
					cfr.setSerialNum(cellValueList.get(0));
					if (!ymFlag) {
						cfr.setPersonnelNum(cellValueList.get(1));
					}
					cfr.setCategory(cellValueList.get(ymFlag ? 1 : 2));
					cfr.setName(cellValueList.get(ymFlag ? 2 : 3));
					cfr.setNationality(cellValueList.get(ymFlag ? 3 : 4));
					cfr.setSex(cellValueList.get(ymFlag ? 4 : 5));
					cfr.setBorn(cellValueList.get(ymFlag ? 5 : 6));
					cfr.setIdType(cellValueList.get(ymFlag ? 6 : 7));
					cfr.setCardNo(cellValueList.get(ymFlag ? 7 : 8));
					cfr.setEntryExitDate(cellValueList.get(ymFlag ? 8 : 9));
					cfr.setEntryExitTime(cellValueList.get(ymFlag ? 9 : 10));
					cfr.setPort(cellValueList.get(ymFlag ? 10 : 11));
					cfr.setToArea(cellValueList.get(ymFlag ? 11 : 12));
					cfr.setVehicle(cellValueList.get(ymFlag ? 12 : 13));
					cfrExportList.add(BeanTools.copy(cfr));
					String port = cfr.getPort();
					String toArea = cfr.getToArea();
					if (StringUtils.isNotEmpty(port)) {
						if (port.contains("台湾")) {
							port = "中国台湾";
						} else if (port.contains("香港")) {
							port = "中国香港";
						} else if (port.contains("澳门")) {
							port = "中国澳门";
						}
					}
					if (StringUtils.isNotEmpty(toArea)) {
						if (toArea.contains("台湾")) {
							toArea = "中国台湾";
						} else if (toArea.contains("香港")) {
							toArea = "中国香港";
						} else if (toArea.contains("澳门")) {
							toArea = "中国澳门";
						}
					}
					String name = cfr.getName();
					String sex = cfr.getSex();
					String born = cfr.getBorn();
					String cardNo = cfr.getCardNo().replace(".", "").replace("。", "");
					// 判断证件号码是否存在
					if (!zjAndIdMap.containsKey(cardNo)) {
						// 判断姓名性别是否存在
						if (!nameAndSexMap.containsKey(name + '-' + sex)) {
							continue;
						}
					}
					Set<String> fidSet = new HashSet<String>();
					/* 根据证件号码或姓名性别获取客户fid */
					if ((hasYm && ymFlag) || (!hasYm && excelName.startsWith("JL"))) {
						if (zjAndIdMap.get(cardNo) != null) {
							fidSet = zjAndIdMap.get(cardNo);
						} else if (nameAndSexMap.get(name + '-' + sex) != null) {
							fidSet = nameAndSexMap.get(name + '-' + sex);
						}
					}
					if (fidSet != null && fidSet.size() > 0) {
						// 若证件号码对应到了多个客户FID则每个客户FID都需要导入该条数据
						for (String fid : fidSet) {
							cfr.setId(GuidUtil.get());
							cfr.setFid(fid);
							cfr.setSerialNum(cfr.getSerialNum());
							if (!ymFlag) {
								cfr.setPersonnelNum(cfr.getPersonnelNum());
							}
							cfr.setCategory(cfr.getCategory());
							cfr.setName(name);
							cfr.setNationality(cfr.getNationality());
							cfr.setSex(sex);
							cfr.setBorn(born);
							cfr.setIdType(cfr.getIdType());
							cfr.setCardNo(cardNo);
							// Unlike importJLData, the date is reformatted here, so the dedup key
							// and the sort see the formatted value.
							cfr.setEntryExitDate(DateUtils.format(cfr.getEntryExitDate(), "yyyy-MM-dd"));
							cfr.setEntryExitTime(cfr.getEntryExitTime());
							cfr.setPort(port);
							cfr.setToArea(toArea);
							cfr.setSource(excelName);
							cfr.setCheckType(checkType);
							cfr.setIsThis("1");
							cfr.setCreateBy(user.getOrgId());
							cfr.setCreateDate(new Date());
							cfr.setVehicle(cfr.getVehicle());
							// 数据去重
							String repeatStr = cfr.getFid()+'-'+cfr.getName()+'-'+cfr.getIdType()+'-'+cfr.getCardNo()+'-'+cfr.getEntryExitDate()
									+'-'+cfr.getEntryExitTime()+'-'+cfr.getPort()+'-'+cfr.getToArea();
							// The first occurrence wins, as in importJLData.
							if(!repeatInfo.contains(repeatStr)) {
								if(!cfrMap.containsKey(cfr.getFid())) {
									cfrMap.put(cfr.getFid(), new ArrayList<CheckFbRecordPojo>());
								}
								cfrMap.get(cfr.getFid()).add(BeanTools.copy(cfr));
								repeatInfo.add(repeatStr);
							}
						}
					}
				}
				if (!cfrMap.isEmpty()) {
					for (String key : cfrMap.keySet()) {
						List<CheckFbRecordPojo> cfrList = cfrMap.get(key);
						// Same ordering as importJLData, except that entry/exit time is compared
						// in natural order with no null handling, so a null time throws
						// NullPointerException, which the catch below turns into the error text.
						cfrList = cfrList.stream()
								.sorted(Comparator.comparing(CheckFbRecordPojo::getFid)
								.thenComparing(CheckFbRecordPojo::getName)
								.thenComparing(CheckFbRecordPojo::getCardNo)
								.thenComparing(CheckFbRecordPojo::getEntryExitDate)
								.thenComparing(CheckFbRecordPojo::getEntryExitTime)
								.thenComparing(CheckFbRecordPojo::getCategory, Collections.reverseOrder())).collect(Collectors.toList());
						String relationId = null;
						String cardNo = "";
						List<CheckFbRecordPojo> insertList = new ArrayList<>();
						int index = 0;
						for (CheckFbRecordPojo pojo : cfrList) {
							System.out.println("批量导入出国境记录："+cfrList.size());
							String t = pojo.getCategory();
							if (StringUtils.isNotEmpty(t)) {
								if (t.contains("出")) {
									relationId = pojo.getId();
									cardNo = pojo.getCardNo();
								} else if (t.contains("入")) {
									if (cardNo.equals(pojo.getCardNo())) {
										pojo.setRelationId(relationId);
									}
									relationId = null;
									cardNo = "";
								}
							}
							insertList.add(pojo);
							// Same flushing rule as importJLData: at 100 records or at the group's
							// last record.
							if (index == cfrList.size()-1 || insertList.size() == 100) {
								checkFbRecordService.insertBatch(insertList);
								insertList.clear();
							}
							index++;

						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception while reading, matching or inserting ends here; nothing in this
				// method undoes batches already inserted.
				return "导入发生错误，请检查Excel文件！";
			}
			List<CheckFbYmSimilar> similarList = new ArrayList<>();
			List<CheckFbYmProblem> problemList = new ArrayList<>();
			if (ymFlag) {
				try {
					// 导入疑似数据
					similarList = checkFbYmUtil.importSimilar(excelPath, idCardMap, checkType);
				} catch (Exception e) {
					e.printStackTrace();
					return "导入发生错误，请检查Excel文件！";
				}
				// 导入问题事实
				try {
					problemList = checkFbYmUtil.importProblem(excelPath, idCardMap, checkType);
					if (CollectionUtils.isNotEmpty(problemList)) {
						zjMap.put("hasYmProblem", true);
					}
				} catch (Exception e) {
					e.printStackTrace();
					return "导入发生错误，请检查Excel文件！";
				}
			}
			if (!ymFlag) {
				// 备份反馈excel
				CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
				if (level == 1) {
					zjKey = (ymFlag ? "YM" : "ZJ") + "JL" + excelName.substring(2, secondIndex) + "-export";
				} else if (level == 2) {
					zjKey = (ymFlag ? "YM" : "ZJ") + "JL" + excelName.substring(2, secondIndex + 10) + "-export";
				}
				if (zjMap.containsKey(zjKey)) {
					Map<String, Set<String>> exportJLMap = (Map<String, Set<String>>) zjMap.get(zjKey);
					if (exportJLMap != null && exportJLMap.keySet().size() > 0) {
						// 导出最后一级单位反馈公安部记录表
						exportJLLowerDate(exportJLMap, cfrExportList, lowerNameAndSexMap, zzFlag);
					}
				}
			} else {
				Map<String, List<String>> lowerDataMap = (Map<String, List<String>>) zjMap.get("lowerDataMap");
				if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
					List<CheckFbPassportPojo> exportZJList = (List<CheckFbPassportPojo>) zjMap.get("exportYmZjList");
					// 导出最后一级单位反馈YM数据
					checkFbYmUtil.exportYmLowerDate(lowerDataMap, lowerNameAndSexMap, exportZJList, cfrExportList,
							similarList, problemList);
				}
			}
			// 更新导入日志
			checkImportServiceImpl.updateCheckFeedback(excelName, "JL", checkType, getManager());
			return "导入成功！";
		} else {
			return "导入失败，该批次公安反馈的JL表需要与ZJ表一起导入！";
		}
	}

	/**
	 * Imports house rows from sheet 0. Earlier house rows of the same batch are loaded first; a
	 * new row whose key equals an old row's key deletes that old row by id before the new one is
	 * inserted. Cell texts are normalised: area to a number string, registration time to
	 * yyyy-MM-dd, and the result count to "-1", "0" or "1". Returns the date warnings instead of
	 * the success text when any occurred.
	 */
	@Override
	public String importFCData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, List<String> delList, String methodType) {
		// Accumulates one warning per row whose registration time could not be parsed; a non-empty
		// msg replaces the success text.
		String msg = "";
		LoginUser user = AuthUtil.getUser();
		File excelFile = new File(excelPath);
		String excelName = excelFile.getName();
		List<CheckFbHousePojo> exportFCList = new ArrayList<>();
		Map<String, CheckFbHousePojo> noRepeatMap = new HashMap<>();
		// Shared by all rows; setLenient(false) below makes it reject impossible dates such as
		// month 13 instead of rolling them over.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// Built from the file name and the manager; it selects which batch's stored house rows are
		// loaded below.
		Map<String, Object> paramMap = checkImportServiceImpl.getBatchAndPostAssistNum(excelName,getManager());
		try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
			// 处理重复的房产数据
			List<CheckFbHousePojo> checkFbHousePojos =  new ArrayList<>();
			// methodType "1" reads by checkType ("0" or "1"), while "0" and "2" use their own
			// lookups; any other combination leaves the list empty, so no old row is deleted by
			// id.
			if("1".equals(methodType)) {
				if("0".equals(checkType)) {
					checkFbHousePojos = checkImportServiceImpl.getCheckFbHouseByBatch(paramMap);
				}else if("1".equals(checkType)) {
					checkFbHousePojos = checkImportServiceImpl.getCheckFbHouseKeyByBatch(paramMap);
				}
			}else if("0".equals(methodType)) {
				checkFbHousePojos = checkImportServiceImpl.getSJCheckFbHouseByBatch(paramMap);

			}else if("2".equals(methodType)) {
				checkFbHousePojos = checkImportServiceImpl.getZDCheckFbHouseKeyByBatch(paramMap);
			}
			// Maps each old row's key to its id. A new row replaces an old one only when its own
			// key string equals one of these exactly.
			Map<String, Object> noRepeatDelMap = new HashMap<String, Object>();
			for(CheckFbHousePojo cfh : checkFbHousePojos) {
				// Example key: fid F, ID card I, null province, address A and area "85.5" give
				// "F-I--A-85.5000". A null area becomes "0", giving "0.0000". setScale(4, ROUND_HALF_UP)
				// rounds half up. A stored area that is not a number makes new
				// BigDecimal throw, and the whole import returns the error text.
				noRepeatDelMap.put(cfh.getFid() + '-' + cfh.getIdCard() + '-' + checkNull(cfh.getProvince()) +
						'-' + checkNull(cfh.getAddress()) + '-' + new BigDecimal(cfh.getArea() == null ? "0" : cfh.getArea()).setScale(4, BigDecimal.ROUND_HALF_UP), cfh.getId());
			}

			// Rows from index 1 are read, so row 0 is taken as the header.
			Sheet sheet = wb.getSheetAt(0);
			int rowNum = sheet.getLastRowNum();
			for (int i = 1; i <= rowNum; i++) {
				Row row = sheet.getRow(i);
				if (row == null || ExcelUtil.isEmptyRow(row)) {
					continue;
				}
				if (ExcelUtil.isEmptyCell(row.getCell(0))) {
					break;
				}
				// Name (cell 1) and identity card (cell 3) are required; without either the row is
				// neither exported nor stored.
				if (ExcelUtil.isEmptyCell(row.getCell(1)) || ExcelUtil.isEmptyCell(row.getCell(3))) {
					continue;
				}
				// 添加到导出list中
				CheckFbHousePojo efh = new CheckFbHousePojo();
				efh.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
				efh.setName(ExcelUtil.getExportCellValue(row.getCell(1)));
				efh.setSex(ExcelUtil.getExportCellValue(row.getCell(2)));
				efh.setIdCard(ExcelUtil.getExportCellValue(row.getCell(3)));
				efh.setRegion(ExcelUtil.getExportCellValue(row.getCell(4)));
				efh.setProvince(ExcelUtil.getExportCellValue(row.getCell(5)));
				efh.setCity(ExcelUtil.getExportCellValue(row.getCell(6)));
				efh.setNumber(ExcelUtil.getExportCellValue(row.getCell(7)));
				efh.setAddress(ExcelUtil.getExportCellValue(row.getCell(8)));
				efh.setArea(ExcelUtil.getExportCellValue(row.getCell(9)));
				efh.setNature(ExcelUtil.getExportCellValue(row.getCell(10)));
				efh.setTradeTime(ExcelUtil.getExportCellValue(row.getCell(11)));
				efh.setOwner(ExcelUtil.getExportCellValue(row.getCell(12)));
				efh.setRemark(ExcelUtil.getExportCellValue(row.getCell(13)));
				exportFCList.add(efh);
				// Rows with the count, address and area cells all empty stay in the export but are
				// not stored.
				if (ExcelUtil.isEmptyCell(row.getCell(7)) && ExcelUtil.isEmptyCell(row.getCell(8))
						&& ExcelUtil.isEmptyCell(row.getCell(9))) {
					continue;
				}
				// Area: "无" or an empty value becomes "0.0000"; any other value is kept as
				// getCellDoubleValue returns it. A cell it cannot read aborts the whole import
				// with the 1-based row number, before anything has been deleted or inserted.
				String area = null;
				try {
					area = ExcelUtil.getCellDoubleValue(row.getCell(9));
					if (area.length() > 0) {
						if ("无".equals(area)) {
							area = "0.0000";
						}
					} else {
						area = "0.0000";
					}
				} catch (Exception e) {
					e.printStackTrace();
					return "第" + (i + 1) + "行建筑面积导入错误！";
				}
				// A value written as Y年M月D日 is cut before 日, becomes Y.M.D, splits into three
				// parts, and a one-digit month or day gets a leading 0, giving eight digits; the
				// first eight characters left after CheckVerifyUtils.extractNumber are parsed and
				// stored as yyyy-MM-dd. "无" stores an empty string and an empty cell stays empty.
				String tradeTime = null;
				try {
					tradeTime = ExcelUtil.getCellValueTrimAll(row.getCell(11));
					if (tradeTime.length() > 0) {
						if ("无".equals(tradeTime)) {
							tradeTime = "";
						} else {
							String[] dateStr = null;
							if (tradeTime.contains("日")) {
								tradeTime = tradeTime.substring(0, tradeTime.lastIndexOf("日"));
							}
							tradeTime = tradeTime.replace("年", ".").replace("月", ".");
							if (tradeTime.contains(".")) {
								dateStr = tradeTime.split("\\.");
							} else if (tradeTime.contains("-")) {
								dateStr = tradeTime.split("-");
							} else if (tradeTime.contains("/")) {
								dateStr = tradeTime.split("/");
							}
							// Padding only happens for three or more parts; a two-part value such
							// as Y.M is passed on unpadded.
							if (dateStr != null && dateStr.length > 2) {
								if (dateStr[1].length() == 1) {
									tradeTime = dateStr[0] + "0" + dateStr[1];
								} else {
									tradeTime = dateStr[0] + dateStr[1];
								}
								if (dateStr[2].length() == 1) {
									tradeTime = tradeTime + "0" + dateStr[2];
								} else {
									tradeTime = tradeTime + dateStr[2];
								}
							}
							tradeTime = CheckVerifyUtils.extractNumber(tradeTime);
							sdf.setLenient(false);
							// Fewer than eight characters makes substring throw and an invalid
							// date makes parse throw; either way the catch stores the fixed
							// fallback date, adds a warning, and the import goes on.
							tradeTime = tradeTime.substring(0, 8);
							Date tradeDate = sdf.parse(tradeTime);
							tradeTime = DateUtils.format(tradeDate, "yyyy-MM-dd");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// The fallback value is stored, not dropped, so the row still reaches the
					// database with a marker date.
					tradeTime = "1900-01-01";
					msg += "第" + (i + 1) + "行房屋登记时间无效，已转为1900-01-01存储！";
				}
				// Result count: "无" or empty becomes "0"; any integer of 1 or more becomes "1" and
				// of -1 or less becomes "-1", so "3" is stored as "1". Text that Integer.parseInt
				// rejects aborts the import with the row number.
				String number = null;
				try {
					number = ExcelUtil.getCellValueTrimAll(row.getCell(7));
					if (number.length() > 0) {
						if ("无".equals(number)) {
							number = "0";
						} else {
							int num = Integer.parseInt(number);
							if (num >= 1) {
								number = "1";
							}
							if (num <= -1) {
								number = "-1";
							}
						}
					} else {
						number = "0";
					}
				} catch (Exception e) {
					e.printStackTrace();
					return "第" + (i + 1) + "行查询结果(套)导入错误！";
				}
				// Only the identity card is upper-cased for matching; the stored card is the form
				// IdentitycardUtil.get18Ic returns.
				String name = ExcelUtil.getCellValueTrimAll(row.getCell(1));
				String idCard = ExcelUtil.getCellValueTrimAll(row.getCell(3)).toUpperCase();
				List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
				if (fidList != null && fidList.size() > 0) {
					for (String fid : fidList) {
						CheckFbHousePojo cfh = new CheckFbHousePojo();
						cfh.setId(GuidUtil.get());
						cfh.setFid(fid);
						cfh.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
						cfh.setName(name);
						cfh.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
						cfh.setIdCard(IdentitycardUtil.get18Ic(idCard));
						cfh.setRegion(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
						cfh.setProvince(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
						cfh.setCity(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
						cfh.setNumber(number);
						cfh.setAddress(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
						cfh.setArea(area);
						cfh.setNature(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
						cfh.setTradeTime(tradeTime);
						cfh.setOwner(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
						cfh.setRemark(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
						cfh.setSource(excelName);
						cfh.setCheckType(checkType);
						cfh.setIsThis("1");
						cfh.setCreateBy(user.getOrgId());
						// Every new row starts with isSame1 set to "0".
						cfh.setIsSame1("0");
						// The dedup key that follows joins fid, stored identity card, province,
						// address and area; a later row with the same key replaces the earlier
						// one.
						cfh.setCreateDate(new Date());
						// 数据去重
						noRepeatMap.put(cfh.getFid() + '-' + cfh.getIdCard() + '-' + cfh.getProvince() + '-'
								+ cfh.getAddress() + '-' + cfh.getArea(), cfh);
					}
				}
			}
			// 去重后的数据
			List<String> delFCList = new ArrayList<String>();
			// For each kept key, the old row with the same key is deleted by id before its
			// replacement is queued; delFCList gets the FID of every kept row, with repeats.
			List<CheckFbHousePojo> insertList = new ArrayList<CheckFbHousePojo>();
			for (String noRepeatKey : noRepeatMap.keySet()) {
				if(noRepeatDelMap != null && noRepeatDelMap.size() > 0) {
					if(noRepeatDelMap.containsKey(noRepeatKey)) {
						checkFbHouseService.deleteById((String) noRepeatDelMap.get(noRepeatKey));
					}
				}
				insertList.add(noRepeatMap.get(noRepeatKey));
				delFCList.add(noRepeatMap.get(noRepeatKey).getFid());
			}
			if (!insertList.isEmpty()) {
				System.out.println("批量导入住建房产记录："+insertList.size());
				// Chunks of 200: 450 rows go in as 200, 200 and 50.
				List<List<CheckFbHousePojo>> fcList = ListUtils.partition(insertList, 200);
				int i = 1;
				for(List<CheckFbHousePojo> fc : fcList) {
					System.out.println("导入第" + i +"批住建房产记录："+fc.size());
					// After the inserts, deleteSameData runs with the FIDs of the kept rows
					// through its three-argument form; importZJData calls the four-argument form
					// before inserting.
					checkFbHouseService.insertBatch(fc);
					i ++;
				}
			}
			// 根据客户FID删除重复数据
			checkImportServiceImpl.deleteSameData(excelName, checkType, delFCList);
		} catch (Exception e) {
			// Any exception in the block ends here; nothing in this method undoes earlier deletes
			// or inserts, and the backup, export and feedback log are skipped.
			e.printStackTrace();
			return "导入发生错误，请检查Excel文件！";
		}
		// 备份反馈excel
		int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
		CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
		if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
			// 导出最后一级单位反馈住建房产表
			exportFCLowerDate(lowerDataMap, exportFCList);
		}
		// 更新导入日志
		checkImportServiceImpl.updateCheckFeedback(excelName, "FC", checkType, getManager());
		// Warnings take precedence over the success text even though the rows were stored.
		if (msg.length() > 0) {
			return msg;
		} else {
			return "导入成功！";
		}
	}

	/**
	 * Returns the same cell object, passing null through. It replaces the value with an empty
	 * string only when getNumericCellValue throws NumberFormatException; any other exception
	 * reaches the caller.
	 */
	public Cell checkNum(Cell cell) {
		if (cell != null) {
			try {
				Double.valueOf(cell.getNumericCellValue());
			} catch (NumberFormatException e) {
				cell.setCellValue("");
			}
		}
		return cell;
	}

	/**
	 * Imports shareholder rows from sheet 0. A 16- or 18-column sheet uses the wider layout
	 * (zzFlag), which shifts the capital columns one to the right; exportMap carries zzFlag and
	 * the column count to exportGDLowerDate so the export mirrors the input layout. A failure
	 * calls deleteSameData with the caller's delList before returning the error text.
	 */
	@Override
	public String importGDData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, List<String> delList) {
		LoginUser user = AuthUtil.getUser();
		File excelFile = new File(excelPath);
		String excelName = excelFile.getName();
		Map<String, CheckFbShareholderPojo> noRepeatMap = new HashMap<>();
		List<CheckFbShareholderPojo> exportGDList = new ArrayList<>();
		boolean zzFlag = false;
		Map<String, Object> exportMap = new HashMap<>();
		try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
			Sheet sheet = wb.getSheetAt(0);
			int rowNum = sheet.getLastRowNum();
			int realNum = ExcelUtil.getSheetColumnNum(sheet);
			// Column counts of 16 and 18 both mean the wider layout; exportGDLowerDate then picks
			// between them by realNum.
			if (realNum == 16 || realNum == 18) {
				zzFlag = true;
			}
			exportMap.put("zzFlag", zzFlag);
			exportMap.put("realNum", realNum);
			for (int i = 1; i <= rowNum; i++) {
				Row row = sheet.getRow(i);
				if (row == null || ExcelUtil.isEmptyRow(row)) {
					continue;
				}
				if (ExcelUtil.isEmptyCell(row.getCell(0))) {
					break;
				}
				// Identity card (cell 1) and name (cell 3) are required.
				if (ExcelUtil.isEmptyCell(row.getCell(1)) || ExcelUtil.isEmptyCell(row.getCell(3))) {
					continue;
				}
				String registerCapital = null;
				try {
					// Commas are stripped, so "1,000.5" is stored as "1000.5"; an unreadable cell
					// stores null for this field instead of aborting.
					registerCapital = ExcelUtil.getCellDoubleValue(zzFlag ? row.getCell(8) : row.getCell(7))
							.replace(",", "");
				} catch (Exception e) {
					registerCapital = null;
				}
				String personalCapital = null;
				try {
					// Personal capital sits at cell 10 in the wide layout and 9 otherwise, with
					// the same comma and null rules.
					personalCapital = ExcelUtil.getCellDoubleValue(zzFlag ? row.getCell(10) : row.getCell(9))
							.replace(",", "");
				} catch (Exception e) {
					personalCapital = null;
				}
				String proportion = null;
				try {
					// Proportion: cell 12 or 11, same rules.
					proportion = ExcelUtil.getCellDoubleValue(zzFlag ? row.getCell(12) : row.getCell(11))
							.replace(",", "");
				} catch (Exception e) {
					proportion = null;
				}
				String name = ExcelUtil.getCellValueTrimAll(row.getCell(3));
				// Unlike the house import, the identity card is matched as trimmed, without
				// upper-casing.
				String idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1));
				List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
				if (fidList != null && fidList.size() > 0) {
					for (String fid : fidList) {
						CheckFbShareholderPojo cfs = new CheckFbShareholderPojo();
						cfs.setId(GuidUtil.get());
						cfs.setFid(fid);
						cfs.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
						// The stored request is the form IdentitycardUtil.get18Ic returns; the
						// export copy below keeps the raw cell text.
						cfs.setRequest(IdentitycardUtil.get18Ic(idCard));
						cfs.setResult(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
						cfs.setName(name);
						cfs.setBusinessName(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
						cfs.setRegisterCode(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
						cfs.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
						cfs.setRegisterCapital(registerCapital);
						cfs.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
						cfs.setPersonalCapital(personalCapital);
						if (zzFlag) {
							cfs.setCreditCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
							cfs.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
							cfs.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
							cfs.setPersonalCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
							cfs.setProportion(proportion);
							cfs.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
							cfs.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(14)));
							cfs.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(15)));
							cfs.setCancelDate(ExcelUtil.getCellValueTrimAll(row.getCell(16)));
							cfs.setRevokedDate(ExcelUtil.getCellValueTrimAll(row.getCell(17)));
							cfs.setApprovalDate(ExcelUtil.getCellValueTrimAll(row.getCell(16)));
						} else {
							cfs.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
							cfs.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
							cfs.setPersonalCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
							cfs.setProportion(proportion);
							cfs.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
							cfs.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
							cfs.setApprovalDate(ExcelUtil.getCellValueTrimAll(row.getCell(14)));
						}
						cfs.setSource(excelName);
						cfs.setCheckType(checkType);
						cfs.setIsThis("1");
						cfs.setCreateBy(user.getOrgId());
						// The dedup key that follows is fid, name, request, business name and
						// register code; the last row with that key wins.
						cfs.setCreateDate(new java.util.Date());
						// 数据去重
						noRepeatMap.put(cfs.getFid() + '-' + cfs.getName() + '-' + cfs.getRequest() + '-'
								+ cfs.getBusinessName() + '-' + cfs.getRegisterCode(), cfs);
					}
				}
				// 添加到导出list中
				CheckFbShareholderPojo cfs = new CheckFbShareholderPojo();
				cfs.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
				cfs.setRequest(ExcelUtil.getExportCellValue(row.getCell(1)));
				cfs.setResult(ExcelUtil.getExportCellValue(row.getCell(2)));
				cfs.setName(ExcelUtil.getExportCellValue(row.getCell(3)));
				cfs.setBusinessName(ExcelUtil.getExportCellValue(row.getCell(4)));
				cfs.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(5)));
				if (zzFlag) {
					cfs.setCreditCode(ExcelUtil.getExportCellValue(row.getCell(6)));
					cfs.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(7)));
					cfs.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(8)));
					cfs.setCurrency(ExcelUtil.getExportCellValue(row.getCell(9)));
					cfs.setPersonalCapital(ExcelUtil.getExportCellValue(row.getCell(10)));
					cfs.setPersonalCurrency(ExcelUtil.getExportCellValue(row.getCell(11)));
					cfs.setProportion(ExcelUtil.getExportCellValue(row.getCell(12)));
					cfs.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(13)));
					cfs.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(14)));
					cfs.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(15)));
					cfs.setCancelDate(ExcelUtil.getExportCellValue(row.getCell(16)));
					cfs.setRevokedDate(ExcelUtil.getExportCellValue(row.getCell(17)));
					cfs.setApprovalDate(ExcelUtil.getExportCellValue(row.getCell(16)));
				} else {
					cfs.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(6)));
					cfs.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(7)));
					cfs.setCurrency(ExcelUtil.getExportCellValue(row.getCell(8)));
					cfs.setPersonalCapital(ExcelUtil.getExportCellValue(row.getCell(9)));
					cfs.setPersonalCurrency(ExcelUtil.getExportCellValue(row.getCell(10)));
					cfs.setProportion(ExcelUtil.getExportCellValue(row.getCell(11)));
					cfs.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(12)));
					cfs.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
					cfs.setApprovalDate(ExcelUtil.getCellValueTrimAll(row.getCell(14)));
				}
				exportGDList.add(cfs);
			}
			// 去重后的数据
			for (String noRepeatKey : noRepeatMap.keySet()) {
				// One insert per row in HashMap order; an exception part-way sends control to the
				// catch, which calls deleteSameData.
				checkFbShareholderService.insert(noRepeatMap.get(noRepeatKey));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 根据excelName删除已导入的历史数据
			checkImportServiceImpl.deleteSameData(excelName, checkType, delList);
			return "导入发生错误，请检查Excel文件！";
		}
		// 备份反馈excel
		int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
		CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
		if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
			// 导出最后一级单位反馈企业股东表
			exportGDLowerDate(lowerDataMap, exportGDList, exportMap);
		}
		// 更新导入日志
		checkImportServiceImpl.updateCheckFeedback(excelName, "GD", checkType, getManager());
		return "导入成功！";
	}

	/**
	 * Imports manager rows from sheet 0, with 14- or 16-column sheets using the wider layout. The
	 * positions of the result and identity-card columns depend on the user's version and the
	 * column count, and the same rule picks which two cells must be non-empty. The dedup key
	 * includes the position, so one person holding two posts in one company keeps two rows.
	 */
	@Override
	public String importGLData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, List<String> delList) {
		LoginUser user = AuthUtil.getUser();
		String version = user.getVersion();
		File excelFile = new File(excelPath);
		String excelName = excelFile.getName();
		Map<String, CheckFbManagePojo> noRepeatMap = new HashMap<>();
		List<CheckFbManagePojo> exportGLList = new ArrayList<>();
		boolean zzFlag = false;
		Map<String, Object> exportMap = new HashMap<>();
		try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
			Sheet sheet = wb.getSheetAt(0);
			int rowNum = sheet.getLastRowNum();
			int realNum = ExcelUtil.getSheetColumnNum(sheet);
			// Here 14 and 16 columns mean the wider layout, two fewer than for shareholders.
			if (realNum == 14 || realNum == 16) {
				zzFlag = true;
			}
			exportMap.put("zzFlag", zzFlag);
			exportMap.put("realNum", realNum);
			for (int i = 1; i <= rowNum; i++) {
				Row row = sheet.getRow(i);
				if (row == null || ExcelUtil.isEmptyRow(row)) {
					continue;
				}
				if (ExcelUtil.isEmptyCell(row.getCell(0))) {
					break;
				}

				// Versions "01" to "03", or any 16-column sheet, require cells 1 and 3; otherwise
				// cells 2 and 3.
				if (("01".equals(version) || "02".equals(version) || "03".equals(version)) || realNum == 16) {
					if (ExcelUtil.isEmptyCell(row.getCell(1)) || ExcelUtil.isEmptyCell(row.getCell(3))) {
						continue;
					}
				} else {
					if (ExcelUtil.isEmptyCell(row.getCell(2)) || ExcelUtil.isEmptyCell(row.getCell(3))) {
						continue;
					}
				}
				String registerCapital = null;
				try {
					registerCapital = ExcelUtil.getCellDoubleValue(zzFlag ? row.getCell(8) : row.getCell(7))
							.replace(",", "");
				} catch (Exception e) {
					registerCapital = null;
				}
				// 按版本和列数确定查询结果与身份证号所在列
				String result = null;
				String idCard = null;
				String name = ExcelUtil.getCellValueTrimAll(row.getCell(3));
				// Example: version "04" with a 14-column sheet reads the result from cell 1 and
				// the identity card from cell 2; version "02" reads them the other way round.
				if (("01".equals(version) || "02".equals(version) || "03".equals(version)) || realNum == 16) {
					result = ExcelUtil.getCellValueTrimAll(row.getCell(2));
					idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1));
				} else {
					result = ExcelUtil.getCellValueTrimAll(row.getCell(1));
					idCard = ExcelUtil.getCellValueTrimAll(row.getCell(2));
				}
				// The identity card is matched as read, without upper-casing.
				List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
				if (fidList != null && fidList.size() > 0) {
					for (String fid : fidList) {
						CheckFbManagePojo cfm = new CheckFbManagePojo();
						cfm.setId(GuidUtil.get());
						cfm.setFid(fid);
						cfm.setSerialnum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
						cfm.setResult(result);
						cfm.setRequest(IdentitycardUtil.get18Ic(idCard));
						cfm.setName(name);
						cfm.setBusinessName(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
						cfm.setRegisterCode(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
						cfm.setRegisterCapital(registerCapital);
						if (zzFlag) {
							cfm.setCreditCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
							cfm.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
							cfm.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
							cfm.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
							cfm.setPosition(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
							cfm.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
							cfm.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
							cfm.setCancelDate(ExcelUtil.getCellValueTrimAll(row.getCell(14)));
							cfm.setRevokedDate(ExcelUtil.getCellValueTrimAll(row.getCell(15)));
						} else {
							cfm.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
							cfm.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
							cfm.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
							cfm.setPosition(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
						}
						cfm.setSource(excelName);
						cfm.setCheckType(checkType);
						cfm.setIsThis("1");
						cfm.setCreateBy(user.getOrgId());
						// The key that follows adds position to fid, name, request, business name
						// and register code; the last row with a key wins.
						cfm.setCreateDate(new java.util.Date());
						// 数据去重
						noRepeatMap.put(cfm.getFid() + '-' + cfm.getName() + '-' + cfm.getRequest() + '-'
								+ cfm.getBusinessName() + '-' + cfm.getRegisterCode() + '-' + cfm.getPosition(),
								cfm);
					}
				}
				// 添加到导出list中
				CheckFbManagePojo cfm = new CheckFbManagePojo();
				cfm.setSerialnum(ExcelUtil.getExportCellValue(row.getCell(0)));
				cfm.setResult(result);
				// The export copy carries the trimmed identity card, not getExportCellValue text;
				// exportGLLowerDate matches per-unit lists against this value.
				cfm.setRequest(idCard);
				cfm.setName(ExcelUtil.getExportCellValue(row.getCell(3)));
				cfm.setBusinessName(ExcelUtil.getExportCellValue(row.getCell(4)));
				cfm.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(5)));
				if (zzFlag) {
					cfm.setCreditCode(ExcelUtil.getExportCellValue(row.getCell(6)));
					cfm.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(7)));
					cfm.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(8)));
					cfm.setCurrency(ExcelUtil.getExportCellValue(row.getCell(9)));
					cfm.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(10)));
					cfm.setPosition(ExcelUtil.getExportCellValue(row.getCell(11)));
					cfm.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(12)));
					cfm.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(13)));
					cfm.setCancelDate(ExcelUtil.getExportCellValue(row.getCell(14)));
					cfm.setRevokedDate(ExcelUtil.getExportCellValue(row.getCell(15)));
				} else {
					cfm.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(6)));
					cfm.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(7)));
					cfm.setCurrency(ExcelUtil.getExportCellValue(row.getCell(8)));
					cfm.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(9)));
					cfm.setPosition(ExcelUtil.getExportCellValue(row.getCell(10)));
				}
				exportGLList.add(cfm);
			}
			// 去重后的数据
			for (String noRepeatKey : noRepeatMap.keySet()) {
				// One insert per row; a failure leads to the catch, which calls deleteSameData
				// with delList.
				checkFbManageService.insert(noRepeatMap.get(noRepeatKey));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 根据excelName删除已导入的历史数据
			checkImportServiceImpl.deleteSameData(excelName, checkType, delList);
			return "导入发生错误，请检查Excel文件！";
		}
		// 备份反馈excel
		int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
		CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
		if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
			// 导出最后一级单位反馈企业主要管理人员表
			exportGLLowerDate(lowerDataMap, exportGLList, exportMap);
		}
		// 更新导入日志
		checkImportServiceImpl.updateCheckFeedback(excelName, "GL", checkType, getManager());
		return "导入成功！";
	}

	/**
	 * Imports legal-person rows from sheet 0, using the wider layout for 13- or 15-column sheets.
	 * The flow matches importGDData: required identity card and name, comma-stripped capital, one
	 * stored row per FID deduplicated on fid, name, request, business name and register code, an
	 * export copy per row, then backup, per-unit export and feedback log.
	 */
	@Override
	public String importFRData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, List<String> delList) {
		LoginUser user = AuthUtil.getUser();
		File excelFile = new File(excelPath);
		String excelName = excelFile.getName();
		Map<String, CheckFbLegalPersonPojo> noRepeatMap = new HashMap<>();
		List<CheckFbLegalPersonPojo> exportFRList = new ArrayList<>();
		boolean zzFlag = false;
		Map<String, Object> exportMap = new HashMap<>();
		try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
			Sheet sheet = wb.getSheetAt(0);
			int rowNum = sheet.getLastRowNum();
			int realNum = ExcelUtil.getSheetColumnNum(sheet);
			// 13 and 15 columns select the wider layout; exportFRLowerDate later distinguishes
			// them by realNum.
			if (realNum == 13 || realNum == 15) {
				zzFlag = true;
			}
			exportMap.put("zzFlag", zzFlag);
			exportMap.put("realNum", realNum);
			for (int i = 1; i <= rowNum; i++) {
				Row row = sheet.getRow(i);
				if (row == null || ExcelUtil.isEmptyRow(row)) {
					continue;
				}
				if (ExcelUtil.isEmptyCell(row.getCell(0))) {
					break;
				}
				if (ExcelUtil.isEmptyCell(row.getCell(1)) || ExcelUtil.isEmptyCell(row.getCell(3))) {
					continue;
				}
				String registerCapital = null;
				try {
					// Capital at cell 8 in the wide layout and 7 otherwise; commas stripped,
					// unreadable cells stored as null.
					registerCapital = ExcelUtil.getCellDoubleValue(zzFlag ? row.getCell(8) : row.getCell(7))
							.replace(",", "");
				} catch (Exception e) {
					registerCapital = null;
				}
				String name = ExcelUtil.getCellValueTrimAll(row.getCell(3));
				// Matched as trimmed, without upper-casing.
				String idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1));
				List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
				if (fidList != null && fidList.size() > 0) {
					for (String fid : fidList) {
						CheckFbLegalPersonPojo cflp = new CheckFbLegalPersonPojo();
						cflp.setId(GuidUtil.get());
						cflp.setFid(fid);
						cflp.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
						cflp.setRequest(IdentitycardUtil.get18Ic(idCard));
						cflp.setResult(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
						cflp.setName(name);
						cflp.setBusinessName(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
						cflp.setRegisterCode(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
						cflp.setRegisterCapital(registerCapital);
						if (zzFlag) {
							cflp.setCreditCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
							cflp.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
							cflp.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
							cflp.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
							cflp.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
							cflp.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
							cflp.setCancelDate(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
							cflp.setRevokedDate(ExcelUtil.getCellValueTrimAll(row.getCell(14)));
							cflp.setApprovalDate(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
						} else {
							cflp.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
							cflp.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
							cflp.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
							cflp.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
							cflp.setApprovalDate(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
						}
						cflp.setSource(excelName);
						cflp.setCheckType(checkType);
						cflp.setIsThis("1");
						cflp.setCreateBy(user.getOrgId());
						cflp.setCreateDate(new java.util.Date());
						// 数据去重
						noRepeatMap.put(cflp.getFid() + '-' + cflp.getName() + '-' + cflp.getRequest() + '-'
								+ cflp.getBusinessName() + '-' + cflp.getRegisterCode(), cflp);
					}
				}
				// 添加到导出list中
				CheckFbLegalPersonPojo cflp = new CheckFbLegalPersonPojo();
				// Export copies are built for every row past the required-cell check.
				cflp.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
				cflp.setRequest(ExcelUtil.getExportCellValue(row.getCell(1)));
				cflp.setResult(ExcelUtil.getExportCellValue(row.getCell(2)));
				cflp.setName(ExcelUtil.getExportCellValue(row.getCell(3)));
				cflp.setBusinessName(ExcelUtil.getExportCellValue(row.getCell(4)));
				cflp.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(5)));
				if (zzFlag) {
					cflp.setCreditCode(ExcelUtil.getExportCellValue(row.getCell(6)));
					cflp.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(7)));
					cflp.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(8)));
					cflp.setCurrency(ExcelUtil.getExportCellValue(row.getCell(9)));
					cflp.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(10)));
					cflp.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(11)));
					cflp.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(12)));
					cflp.setCancelDate(ExcelUtil.getExportCellValue(row.getCell(13)));
					cflp.setRevokedDate(ExcelUtil.getExportCellValue(row.getCell(14)));
					cflp.setApprovalDate(ExcelUtil.getExportCellValue(row.getCell(13)));
				} else {
					cflp.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(6)));
					cflp.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(7)));
					cflp.setCurrency(ExcelUtil.getExportCellValue(row.getCell(8)));
					cflp.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(9)));
					cflp.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
					cflp.setApprovalDate(ExcelUtil.getExportCellValue(row.getCell(11)));
				}
				exportFRList.add(cflp);
			}
			// 去重后的数据
			for (String noRepeatKey : noRepeatMap.keySet()) {
				// One insert per row in HashMap order.
				checkFbLegalPersonService.insert(noRepeatMap.get(noRepeatKey));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 根据excelName删除已导入的历史数据
			checkImportServiceImpl.deleteSameData(excelName, checkType, delList);
			return "导入发生错误，请检查Excel文件！";
		}
		// 备份反馈excel
		int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
		CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
		if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
			// 导出最后一级单位反馈企业法定代表人表
			exportFRLowerDate(lowerDataMap, exportFRList, exportMap);
		}
		// 更新导入日志
		checkImportServiceImpl.updateCheckFeedback(excelName, "FR", checkType, getManager());
		return "导入成功！";
	}

	/**
	 * Writes one workbook per lowerDataMap key containing the passport rows whose identity card,
	 * upper-cased or converted by IdentitycardUtil.getIdCardFifOrEigh, appears in that key's list.
	 * Returns, per key, the card numbers it wrote; importJLData reads this back under its
	 * "-export" key to choose the records for the same unit.
	 */
	public Map<String, Set<String>> exportZJLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbPassportPojo> exportZJList) {
		Map<String, Set<String>> exportJLMap = new HashMap<>();
		for (String excelNameKey : lowerDataMap.keySet()) {
			// A new HSSF workbook per key; nothing is shared between keys except the two input
			// collections.
			HSSFWorkbook wb = new HSSFWorkbook();
			Sheet sheet = wb.createSheet("公安部证件");
			int[] headWidth = { 3000, 3000, 3000, 3000, 3000, 3000, 3000, 8000, 3000, 4500, 4000, 4000, 4000 };
			String[] headTitle = { "编号", "人员编号", "中文姓名", "性别", "出生日期", "出生地", "国籍", "身份证号码", "签发单位", "证件种类", "证件号码",
					"签发日期", "证件有效期" };
			HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center",
					"thin");
			// Data rows start at index 1 below the header.
			ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
			HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center",
					"thin");
			// Every key gets a set, possibly empty, so exportJLLowerDate later iterates all keys.
			exportJLMap.put(excelNameKey, new HashSet<>());
			int i = 1;
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			for (CheckFbPassportPojo cfp : exportZJList) {
				// When called from importZJData, getIdCard is non-null because only rows with a
				// non-blank identity card enter that list.
				if (lowerDataList.contains(cfp.getIdCard().toUpperCase())
						|| lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfp.getIdCard().toUpperCase()))) {
					// Repeated card numbers collapse into one set entry.
					exportJLMap.get(excelNameKey).add(cfp.getCardNo());
					Row row = sheet.createRow(i);
					row.setHeight((short) 500);
					Cell c0 = row.createCell(0);
					c0.setCellStyle(style_text);
					c0.setCellValue(cfp.getSerialNum());
					Cell c1 = row.createCell(1);
					c1.setCellStyle(style_text);
					c1.setCellValue(cfp.getPersonNum() == null ? "" : cfp.getPersonNum());
					Cell c2 = row.createCell(2);
					c2.setCellStyle(style_text);
					c2.setCellValue(cfp.getName());
					Cell c3 = row.createCell(3);
					c3.setCellStyle(style_text);
					c3.setCellValue(cfp.getSex() == null ? "" : cfp.getSex());
					Cell c4 = row.createCell(4);
					c4.setCellStyle(style_text);
					c4.setCellValue(cfp.getBorn() == null ? "" : cfp.getBorn());
					Cell c5 = row.createCell(5);
					c5.setCellStyle(style_text);
					c5.setCellValue(cfp.getBirthplace() == null ? "" : cfp.getBirthplace());
					Cell c6 = row.createCell(6);
					c6.setCellStyle(style_text);
					c6.setCellValue(cfp.getNationality() == null ? "" : cfp.getNationality());
					Cell c7 = row.createCell(7);
					c7.setCellStyle(style_text);
					c7.setCellValue(cfp.getIdCard());
					Cell c8 = row.createCell(8);
					c8.setCellStyle(style_text);
					c8.setCellValue(cfp.getIssueUnit() == null ? "" : cfp.getIssueUnit());
					Cell c9 = row.createCell(9);
					c9.setCellStyle(style_text);
					c9.setCellValue(cfp.getCardType() == null ? "" : cfp.getCardType());
					Cell c10 = row.createCell(10);
					c10.setCellStyle(style_text);
					c10.setCellValue(cfp.getCardNo() == null ? "" : cfp.getCardNo());
					Cell c11 = row.createCell(11);
					c11.setCellStyle(style_text);
					c11.setCellValue(cfp.getIssueDate() == null ? "" : cfp.getIssueDate());
					Cell c12 = row.createCell(12);
					c12.setCellStyle(style_text);
					c12.setCellValue(cfp.getValidityDate() == null ? "" : cfp.getValidityDate());
					i++;
				}
			}
			// Example: key "U-7-P【Y1】" gives year "Y1", parts U, 7 and P【Y1】, folder "Y1-U-P【Y1】"
			// and file name "ZJ-U-7". A key without 】, or with fewer than three dash-separated
			// parts, throws here, outside the try, ending the loop.
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			String excelName = "ZJ-" + nameStr[0] + "-" + nameStr[1];
			// A failed write is only logged; the remaining keys are still exported and this key's
			// card-number set is still returned.
			try {
				String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出公安部证件下级单位数据失败！");
			}
		}
		return exportJLMap;
	}

	/**
	 * Writes one record workbook per key of exportJLMap. A record is written when its card number
	 * is in that key's set or its name-sex pair is in the key's lowerNameAndSexMap entry; zzFlag
	 * adds a fourteenth column for the vehicle. Returns the success text even when writes fail.
	 */
	public String exportJLLowerDate(Map<String, Set<String>> exportJLMap, List<CheckFbRecordPojo> cfrExportList,
			Map<String, Set<String>> lowerNameAndSexMap, boolean zzFlag) {
		for (String excelNameKey : exportJLMap.keySet()) {
			HSSFWorkbook wb = new HSSFWorkbook();
			Sheet sheet = wb.createSheet("公安部记录");
			int[] headWidth = null;
			String[] headTitle = null;
			if (zzFlag) {
				headWidth = new int[] { 3000, 5000, 5000, 3000, 3000, 3000, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000 };
				headTitle = new String[] { "序号", "人员编号", "出入境类别", "姓名", "国籍", "性别", "出生日期", "证件种类",
						"证件号码", "出入境日期", "出入境时间", "出入境口岸", "前往国(境)", "交通工具" };
			} else {
				headWidth = new int[] { 3000, 5000, 5000, 3000, 3000, 3000, 5000, 5000, 5000, 5000, 5000, 5000, 5000 };
				headTitle = new String[] { "序号", "人员编号", "出入境类别", "姓名", "国籍", "性别", "出生日期", "证件种类",
						"证件号码", "出入境日期", "出入境时间", "出入境口岸", "前往国(境)" };
			}
			HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center",
					"thin");
			ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
			HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center",
					"thin");
			// Either set may be null; each test is guarded, so a key missing from
			// lowerNameAndSexMap matches by card number only.
			Set<String> exportJLSet = exportJLMap.get(excelNameKey);
			Set<String> exportNameAndSexSet = lowerNameAndSexMap.get(excelNameKey);
			int i = 1;
			// Records come in sheet order, carrying the raw port, destination and card number.
			for (CheckFbRecordPojo cfr : cfrExportList) {
				// Built as name + '-' + sex, so a null sex gives "N-null", matching how
				// importJLData builds its name-sex keys.
				String nameAndSex = cfr.getName() + '-' + cfr.getSex();
				if ((exportJLSet != null && exportJLSet.contains(cfr.getCardNo()))
						|| (exportNameAndSexSet != null && exportNameAndSexSet.contains(nameAndSex))) {
					Row row = sheet.createRow(i);
					row.setHeight((short) 500);
					Cell c0 = row.createCell(0);
					c0.setCellStyle(style_text);
					c0.setCellValue(cfr.getSerialNum());
					Cell c1 = row.createCell(1);
					c1.setCellStyle(style_text);
					c1.setCellValue(cfr.getPersonnelNum() == null ? "" : cfr.getPersonnelNum());
					Cell c2 = row.createCell(2);
					c2.setCellStyle(style_text);
					c2.setCellValue(cfr.getCategory() == null ? "" : cfr.getCategory());
					Cell c3 = row.createCell(3);
					c3.setCellStyle(style_text);
					c3.setCellValue(cfr.getName());
					Cell c4 = row.createCell(4);
					c4.setCellStyle(style_text);
					c4.setCellValue(cfr.getNationality() == null ? "" : cfr.getNationality());
					Cell c5 = row.createCell(5);
					c5.setCellStyle(style_text);
					c5.setCellValue(cfr.getSex() == null ? "" : cfr.getSex());
					Cell c6 = row.createCell(6);
					c6.setCellStyle(style_text);
					c6.setCellValue(cfr.getBorn() == null ? "" : cfr.getBorn());
					Cell c7 = row.createCell(7);
					c7.setCellStyle(style_text);
					c7.setCellValue(cfr.getIdType() == null ? "" : cfr.getIdType());
					Cell c8 = row.createCell(8);
					c8.setCellStyle(style_text);
					c8.setCellValue(cfr.getCardNo());
					Cell c9 = row.createCell(9);
					c9.setCellStyle(style_text);
					c9.setCellValue(cfr.getEntryExitDate() == null ? "" : cfr.getEntryExitDate());
					Cell c10 = row.createCell(10);
					c10.setCellStyle(style_text);
					c10.setCellValue(cfr.getEntryExitTime() == null ? "" : cfr.getEntryExitTime());
					Cell c11 = row.createCell(11);
					c11.setCellStyle(style_text);
					c11.setCellValue(cfr.getPort() == null ? "" : cfr.getPort());
					Cell c12 = row.createCell(12);
					c12.setCellStyle(style_text);
					c12.setCellValue(cfr.getToArea() == null ? "" : cfr.getToArea());
					if (zzFlag) {
						Cell c13 = row.createCell(13);
						c13.setCellStyle(style_text);
						c13.setCellValue(cfr.getVehicle() == null ? "" : cfr.getVehicle());
					}
					i++;
				}
			}
			// Same key parsing as exportZJLowerDate, with the file name starting "JL-".
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			String excelName = "JL-" + nameStr[0] + "-" + nameStr[1];
			try {
				String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出公安部记录下级单位数据失败！");
			}
		}
		return "导出成功！";
	}

	/**
	 * Writes one shareholder workbook per lowerDataMap key, selecting rows whose raw request text,
	 * or its IdentitycardUtil.getIdCardFifOrEigh form, is in the key's list. The layout follows
	 * the input: 18 or 16 columns when zzFlag is set, 15 or 13 otherwise.
	 */
	public String exportGDLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbShareholderPojo> exportGDList,
			Map<String, Object> exportMap) {
		// Unboxing requires exportMap to hold both zzFlag and realNum; a missing entry throws
		// NullPointerException before any workbook is built.
		boolean zzFlag = (Boolean) exportMap.get("zzFlag");
		int realNum = Integer.parseInt(exportMap.get("realNum").toString());
		for (String excelNameKey : lowerDataMap.keySet()) {
			HSSFWorkbook wb = new HSSFWorkbook();
			Sheet sheet = wb.createSheet("企业股东");
			int[] headWidth;
			String[] headTitle;
			if (zzFlag) {
				if (realNum == 18) {
					headWidth = new int[] { 6000, 8000, 6000, 5000, 6000, 6000, 6000, 8000, 6000, 6000, 6000, 6000, 5000,
							5000, 6000, 6000, 6000, 6000 };
					headTitle = new String[] { "订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
							"统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "认缴出资额(万元)", "认缴出资币种", "出资比例", "企业状态",
							"成立日期", "登记机关", "注销日期", "吊销日期" };
				} else {
					headWidth = new int[] { 6000, 8000, 6000, 5000, 6000, 6000, 6000, 8000, 6000, 6000, 6000, 6000, 5000,
							5000, 6000, 6000 };
					headTitle = new String[] { "订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
							"统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "认缴出资额(万元)", "认缴出资币种", "出资比例", "企业状态",
							"成立日期", "登记机关" };
				}
			} else {
				if (realNum == 15) {
					headWidth = new int[] { 6000, 8000, 6000, 5000, 6000, 6000, 8000, 6000, 6000, 6000, 6000, 5000, 5000,
							5000, 5000 };
					headTitle = new String[] { "订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
							"企业(机构)类型", "注册资本(万元)", "注册资本币种", "认缴出资额(万元)", "认缴出资币种", "出资比例", "企业状态", "成立日期",
							"核准时间" };
				} else {
					headWidth = new int[] { 6000, 8000, 6000, 5000, 6000, 6000, 8000, 6000, 6000, 6000, 6000, 5000, 5000 };
					headTitle = new String[] { "订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
							"企业(机构)类型", "注册资本(万元)", "注册资本币种", "认缴出资额(万元)", "认缴出资币种", "出资比例", "企业状态" };
				}
			}
			HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center",
					"thin");
			ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
			HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center",
					"thin");
			int i = 1;
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			for (CheckFbShareholderPojo cfs : exportGDList) {
				if (lowerDataList.contains(cfs.getRequest())
						|| lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfs.getRequest()))) {
					Row row = sheet.createRow(i);
					row.setHeight((short) 500);
					Cell c0 = row.createCell(0);
					c0.setCellStyle(style_text);
					c0.setCellValue(cfs.getSerialNum());
					Cell c1 = row.createCell(1);
					c1.setCellStyle(style_text);
					c1.setCellValue(cfs.getRequest());
					Cell c2 = row.createCell(2);
					c2.setCellStyle(style_text);
					c2.setCellValue(cfs.getResult() == null ? "" : cfs.getResult());
					Cell c3 = row.createCell(3);
					c3.setCellStyle(style_text);
					c3.setCellValue(cfs.getName());
					Cell c4 = row.createCell(4);
					c4.setCellStyle(style_text);
					c4.setCellValue(cfs.getBusinessName() == null ? "" : cfs.getBusinessName());
					Cell c5 = row.createCell(5);
					c5.setCellStyle(style_text);
					c5.setCellValue(cfs.getRegisterCode() == null ? "" : cfs.getRegisterCode());
					// Cells 6 to 12 exist in every layout; which value each takes depends on
					// zzFlag.
					Cell c6 = row.createCell(6);
					c6.setCellStyle(style_text);
					Cell c7 = row.createCell(7);
					c7.setCellStyle(style_text);
					Cell c8 = row.createCell(8);
					c8.setCellStyle(style_text);
					Cell c9 = row.createCell(9);
					c9.setCellStyle(style_text);
					Cell c10 = row.createCell(10);
					c10.setCellStyle(style_text);
					Cell c11 = row.createCell(11);
					c11.setCellStyle(style_text);
					Cell c12 = row.createCell(12);
					c12.setCellStyle(style_text);
					// The wide layout adds cells 13 to 15, and 16 to 17 only for 18 columns.
					if (zzFlag) {
						Cell c13 = row.createCell(13);
						c13.setCellStyle(style_text);
						Cell c14 = row.createCell(14);
						c14.setCellStyle(style_text);
						Cell c15 = row.createCell(15);
						c15.setCellStyle(style_text);
						c6.setCellValue(cfs.getCreditCode() == null ? "" : cfs.getCreditCode());
						c7.setCellValue(cfs.getBusinessType() == null ? "" : cfs.getBusinessType());
						c8.setCellValue(cfs.getRegisterCapital() == null ? "": cfs.getRegisterCapital());
						c9.setCellValue(cfs.getCurrency() == null ? "" : cfs.getCurrency());
						c10.setCellValue(cfs.getPersonalCapital() == null ? "" : cfs.getPersonalCapital());
						c11.setCellValue(cfs.getPersonalCurrency() == null ? "" : cfs.getPersonalCurrency());
						c12.setCellValue(cfs.getProportion() == null ? "" : cfs.getProportion());
						c13.setCellValue(cfs.getRegisterType() == null ? "" : cfs.getRegisterType());
						c14.setCellValue(cfs.getEstablishedDate() == null ? "" : cfs.getEstablishedDate());
						c15.setCellValue(cfs.getRegisterUnit() == null ? "" : cfs.getRegisterUnit());
						if (realNum == 18) {
							Cell c16 = row.createCell(16);
							c16.setCellStyle(style_text);
							Cell c17 = row.createCell(17);
							c17.setCellStyle(style_text);
							c16.setCellValue(cfs.getCancelDate() == null ? "" : cfs.getCancelDate());
							c17.setCellValue(cfs.getRevokedDate() == null ? "" : cfs.getRevokedDate());
						}
					} else {
						c6.setCellValue(cfs.getBusinessType() == null ? "" : cfs.getBusinessType());
						c7.setCellValue(cfs.getRegisterCapital() == null ? "": cfs.getRegisterCapital());
						c8.setCellValue(cfs.getCurrency() == null ? "" : cfs.getCurrency());
						c9.setCellValue(cfs.getPersonalCapital() == null ? "" : cfs.getPersonalCapital());
						c10.setCellValue(cfs.getPersonalCurrency() == null ? "" : cfs.getPersonalCurrency());
						c11.setCellValue(cfs.getProportion() == null ? "" : cfs.getProportion());
						c12.setCellValue(cfs.getRegisterType() == null ? "" : cfs.getRegisterType());
						// The narrow layout writes cells 13 and 14 only for a 15-column sheet,
						// matching its two extra header titles.
						if (realNum == 15) {
							Cell c13 = row.createCell(13);
							c13.setCellStyle(style_text);
							Cell c14 = row.createCell(14);
							c14.setCellStyle(style_text);
							c13.setCellValue(cfs.getEstablishedDate() == null ? "" : cfs.getEstablishedDate());
							c14.setCellValue(cfs.getApprovalDate() == null ? "" : cfs.getApprovalDate());
						}
					}
					i++;
				}
			}
			// Same key parsing, file name "GD-".
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			String excelName = "GD-" + nameStr[0] + "-" + nameStr[1];
			try {
				String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出企业股东下级单位数据失败！");
			}
		}
		return "导出成功！";
	}

	/**
	 * Writes one manager workbook per lowerDataMap key. The user's version decides the order of
	 * the first two data columns: versions "01" to "03" write the request then the result, others
	 * the result then the request, as importGLData read them.
	 */
	public String exportGLLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbManagePojo> exportGLList,
			Map<String, Object> exportMap) {
		LoginUser user = AuthUtil.getUser();
		String version = user.getVersion();
		boolean zzFlag = (Boolean) exportMap.get("zzFlag");
		int realNum = Integer.parseInt(exportMap.get("realNum").toString());
		for (String excelNameKey : lowerDataMap.keySet()) {
			HSSFWorkbook wb = new HSSFWorkbook();
			Sheet sheet = wb.createSheet("企业主要管理人员");
			int[] headWidth = null;
			String[] headTitle = null;
			if (zzFlag) {
				// Wide layouts have 16 or 14 columns; the narrow one always has 11, with only the
				// title order depending on version.
				if (realNum == 16) {
					headWidth = new int[] { 6000, 6000, 6000, 5000, 8000, 6000, 6000, 8000, 6000, 6000, 5000, 4000, 6000,
							6000, 6000, 6000 };
					headTitle = new String[] { "订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
							"统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态", "职务", "成立日期", "登记机关",
							"注销日期", "吊销日期" };
				} else {
					headWidth = new int[] { 6000, 6000, 6000, 5000, 8000, 6000, 6000, 8000, 6000, 6000, 5000, 4000, 6000,
							6000 };
					headTitle = new String[] { "订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
							"统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态", "职务", "成立日期", "登记机关" };
				}
			} else {
				headWidth = new int[] { 6000, 6000, 6000, 5000, 8000, 6000, 8000, 6000, 6000, 5000, 4000 };
				if ("01".equals(version) || "02".equals(version) || "03".equals(version)) {
					headTitle = new String[] { "订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
							"企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态", "职务" };
				} else {
					headTitle = new String[] { "订单号", "查询结果信息", "查询输入条件", "查询人姓名", "企业(机构)名称", "注册号",
							"企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态", "职务" };
				}
			}
			HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center",
					"thin");
			ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
			HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center",
					"thin");
			int i = 1;
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			for (CheckFbManagePojo cfm : exportGLList) {
				// When called from importGLData, request is the trimmed identity card its export
				// copy carries.
				if (lowerDataList.contains(cfm.getRequest())
						|| lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfm.getRequest()))) {
					Row row = sheet.createRow(i);
					row.setHeight((short) 500);
					Cell c0 = row.createCell(0);
					c0.setCellStyle(style_text);
					c0.setCellValue(cfm.getSerialnum());
					Cell c1 = row.createCell(1);
					c1.setCellStyle(style_text);
					Cell c2 = row.createCell(2);
					c2.setCellStyle(style_text);
					if (!"01".equals(version) && !"02".equals(version) && !"03".equals(version)) {
						c1.setCellValue(cfm.getResult() == null ? "" : cfm.getResult());
						c2.setCellValue(cfm.getRequest());
					} else {
						c1.setCellValue(cfm.getRequest());
						c2.setCellValue(cfm.getResult() == null ? "" : cfm.getResult());
					}
					Cell c3 = row.createCell(3);
					c3.setCellStyle(style_text);
					c3.setCellValue(cfm.getName());
					Cell c4 = row.createCell(4);
					c4.setCellStyle(style_text);
					c4.setCellValue(cfm.getBusinessName() == null ? "" : cfm.getBusinessName());
					Cell c5 = row.createCell(5);
					c5.setCellStyle(style_text);
					c5.setCellValue(cfm.getRegisterCode() == null ? "" : cfm.getRegisterCode());
					Cell c6 = row.createCell(6);
					c6.setCellStyle(style_text);
					Cell c7 = row.createCell(7);
					c7.setCellStyle(style_text);
					Cell c8 = row.createCell(8);
					c8.setCellStyle(style_text);
					Cell c9 = row.createCell(9);
					c9.setCellStyle(style_text);
					Cell c10 = row.createCell(10);
					c10.setCellStyle(style_text);
					// Cells 6 to 10 exist in every layout; the wide layout adds 11 to 13 and, for
					// 16 columns, 14 and 15.
					if (zzFlag) {
						Cell c11 = row.createCell(11);
						c11.setCellStyle(style_text);
						Cell c12 = row.createCell(12);
						c12.setCellStyle(style_text);
						Cell c13 = row.createCell(13);
						c13.setCellStyle(style_text);
						c6.setCellValue(cfm.getCreditCode() == null ? "" : cfm.getCreditCode());
						c7.setCellValue(cfm.getBusinessType() == null ? "" : cfm.getBusinessType());
						c8.setCellValue(cfm.getRegisterCapital() == null ? "" : cfm.getRegisterCapital());
						c9.setCellValue(cfm.getCurrency() == null ? "" : cfm.getCurrency());
						c10.setCellValue(cfm.getRegisterType() == null ? "" : cfm.getRegisterType());
						c11.setCellValue(cfm.getPosition() == null ? "" : cfm.getPosition());
						c12.setCellValue(cfm.getEstablishedDate() == null ? "" : cfm.getEstablishedDate());
						c13.setCellValue(cfm.getRegisterUnit() == null ? "" : cfm.getRegisterUnit());
						if (realNum == 16) {
							Cell c14 = row.createCell(14);
							c14.setCellStyle(style_text);
							Cell c15 = row.createCell(15);
							c15.setCellStyle(style_text);
							c14.setCellValue(cfm.getCancelDate() == null ? "" : cfm.getCancelDate());
							c15.setCellValue(cfm.getRevokedDate() == null ? "" : cfm.getRevokedDate());
						}
					} else {
						c6.setCellValue(cfm.getBusinessType() == null ? "" : cfm.getBusinessType());
						c7.setCellValue(cfm.getRegisterCapital() == null ? "" : cfm.getRegisterCapital());
						c8.setCellValue(cfm.getCurrency() == null ? "" : cfm.getCurrency());
						c9.setCellValue(cfm.getRegisterType() == null ? "" : cfm.getRegisterType());
						c10.setCellValue(cfm.getPosition() == null ? "" : cfm.getPosition());
					}
					i++;
				}
			}
			// Same key parsing, file name "GL-".
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			String excelName = "GL-" + nameStr[0] + "-" + nameStr[1];
			try {
				String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出企业主要管理人员下级单位数据失败！");
			}
		}
		return "导出成功！";
	}

	/**
	 * Writes one legal-person workbook per lowerDataMap key, with 15 or 13 columns when zzFlag is
	 * set and 12 or 10 otherwise, selecting rows by request text as the shareholder export does.
	 */
	public String exportFRLowerDate(Map<String, List<String>> lowerDataMap,
			List<CheckFbLegalPersonPojo> exportFRList, Map<String, Object> exportMap) {
		// Same unboxing requirement as exportGDLowerDate.
		boolean zzFlag = (Boolean) exportMap.get("zzFlag");
		int realNum = Integer.parseInt(exportMap.get("realNum").toString());
		for (String excelNameKey : lowerDataMap.keySet()) {
			HSSFWorkbook wb = new HSSFWorkbook();
			Sheet sheet = wb.createSheet("企业法定代表人");
			int[] headWidth;
			String[] headTitle;
			if (zzFlag) {
				if (realNum == 15) {
					headWidth = new int[] { 6000, 6000, 6000, 6000, 8000, 6000, 6000, 8000, 6000, 6000, 6000, 6000, 6000,
							6000, 6000 };
					headTitle = new String[] { "订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
							"统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态", "成立日期", "登记机关",
							"注销日期", "吊销日期" };
				} else {
					headWidth = new int[] { 6000, 6000, 6000, 6000, 8000, 6000, 6000, 8000, 6000, 6000, 6000, 6000, 6000 };
					headTitle = new String[] { "订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
							"统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态", "成立日期", "登记机关" };
				}
			} else {
				if (realNum == 12) {
					headWidth = new int[] { 6000, 6000, 6000, 6000, 8000, 6000, 8000, 6000, 6000, 6000, 6000, 6000 };
					headTitle = new String[] { "订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
							"企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态", "成立日期", "核准时间" };
				} else {
					headWidth = new int[] { 6000, 6000, 6000, 6000, 8000, 6000, 8000, 6000, 6000, 6000 };
					headTitle = new String[] { "订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
							"企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态" };
				}
			}
			HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center",
					"thin");
			ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
			HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center",
					"thin");
			int i = 1;
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			for (CheckFbLegalPersonPojo cflp : exportFRList) {
				if (lowerDataList.contains(cflp.getRequest())
						|| lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cflp.getRequest()))) {
					Row row = sheet.createRow(i);
					row.setHeight((short) 500);
					Cell c0 = row.createCell(0);
					c0.setCellStyle(style_text);
					c0.setCellValue(cflp.getSerialNum());
					Cell c1 = row.createCell(1);
					c1.setCellStyle(style_text);
					c1.setCellValue(cflp.getRequest());
					Cell c2 = row.createCell(2);
					c2.setCellStyle(style_text);
					c2.setCellValue(cflp.getResult() == null ? "" : cflp.getResult());
					Cell c3 = row.createCell(3);
					c3.setCellStyle(style_text);
					c3.setCellValue(cflp.getName());
					Cell c4 = row.createCell(4);
					c4.setCellStyle(style_text);
					c4.setCellValue(cflp.getBusinessName() == null ? "" : cflp.getBusinessName());
					Cell c5 = row.createCell(5);
					c5.setCellStyle(style_text);
					c5.setCellValue(cflp.getRegisterCode() == null ? "" : cflp.getRegisterCode());
					Cell c6 = row.createCell(6);
					c6.setCellStyle(style_text);
					Cell c7 = row.createCell(7);
					c7.setCellStyle(style_text);
					Cell c8 = row.createCell(8);
					c8.setCellStyle(style_text);
					Cell c9 = row.createCell(9);
					c9.setCellStyle(style_text);
					// Cells 6 to 9 exist in every layout; the wide one adds 10 to 12, plus 13 and
					// 14 for 15 columns.
					if (zzFlag) {
						Cell c10 = row.createCell(10);
						c10.setCellStyle(style_text);
						Cell c11 = row.createCell(11);
						c11.setCellStyle(style_text);
						Cell c12 = row.createCell(12);
						c12.setCellStyle(style_text);
						c6.setCellValue(cflp.getCreditCode() == null ? "" : cflp.getCreditCode());
						c7.setCellValue(cflp.getBusinessType() == null ? "" : cflp.getBusinessType());
						c8.setCellValue(cflp.getRegisterCapital() == null ? "" : cflp.getRegisterCapital());
						c9.setCellValue(cflp.getCurrency() == null ? "" : cflp.getCurrency());
						c10.setCellValue(cflp.getRegisterType() == null ? "" : cflp.getRegisterType());
						c11.setCellValue(cflp.getEstablishedDate() == null ? "" : cflp.getEstablishedDate());
						c12.setCellValue(cflp.getRegisterUnit() == null ? "" : cflp.getRegisterUnit());
						if (realNum == 15) {
							Cell c13 = row.createCell(13);
							c13.setCellStyle(style_text);
							Cell c14 = row.createCell(14);
							c14.setCellStyle(style_text);
							c13.setCellValue(cflp.getCancelDate() == null ? "" : cflp.getCancelDate());
							c14.setCellValue(cflp.getRevokedDate() == null ? "" : cflp.getRevokedDate());
						}
					} else {
						c6.setCellValue(cflp.getBusinessType() == null ? "" : cflp.getBusinessType());
						c7.setCellValue(cflp.getRegisterCapital() == null ? "" : cflp.getRegisterCapital());
						c8.setCellValue(cflp.getCurrency() == null ? "" : cflp.getCurrency());
						c9.setCellValue(cflp.getRegisterType() == null ? "" : cflp.getRegisterType());
						// Cells 10 and 11 are written only for a 12-column narrow sheet.
						if (realNum == 12) {
							Cell c10 = row.createCell(10);
							c10.setCellStyle(style_text);
							Cell c11 = row.createCell(11);
							c11.setCellStyle(style_text);
							c10.setCellValue(cflp.getEstablishedDate() == null ? "" : cflp.getEstablishedDate());
							c11.setCellValue(cflp.getApprovalDate() == null ? "" : cflp.getApprovalDate());
						}
					}
					i++;
				}
			}
			// Same key parsing, file name "FR-".
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			String excelName = "FR-" + nameStr[0] + "-" + nameStr[1];
			try {
				String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出企业法定代表人下级单位数据失败！");
			}
		}
		return "导出成功！";
	}

	/**
	 * Writes one house workbook per lowerDataMap key with 14 fixed columns, selecting rows whose
	 * upper-cased identity card or its getIdCardFifOrEigh form is in the key's list. Unlike the
	 * other exports it numbers its output file after those already in the folder.
	 */
	public String exportFCLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbHousePojo> exportFCList) {
		for (String excelNameKey : lowerDataMap.keySet()) {
			HSSFWorkbook wb = new HSSFWorkbook();
			Sheet sheet = wb.createSheet("房产信息");
			int[] headWidth = { 3000, 4000, 3000, 6000, 8000, 5000, 6000, 6000, 6000, 5000, 5000, 6000, 6000, 5000 };
			String[] headTitle = { "序号", "姓名", "性别", "身份证号", "现、曾任职地", "查询省份", "查询市、县", "查询结果(套)", "房屋坐落", "建筑面积",
					"规划用途", "房屋登记时间", "共有权人姓名", "备注" };
			HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center",
					"thin");
			ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
			HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center",
					"thin");
			int i = 1;
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			for (CheckFbHousePojo cfh : exportFCList) {
				// When called from importFCData, getIdCard comes from a cell that was required to
				// be non-empty.
				if (lowerDataList.contains(cfh.getIdCard().toUpperCase())
						|| lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfh.getIdCard().toUpperCase()))) {
					Row row = sheet.createRow(i);
					row.setHeight((short) 500);
					Cell c0 = row.createCell(0);
					c0.setCellStyle(style_text);
					c0.setCellValue(cfh.getSerialNum());
					Cell c1 = row.createCell(1);
					c1.setCellStyle(style_text);
					c1.setCellValue(cfh.getName());
					Cell c2 = row.createCell(2);
					c2.setCellStyle(style_text);
					c2.setCellValue(cfh.getSex() == null ? "" : cfh.getSex());
					Cell c3 = row.createCell(3);
					c3.setCellStyle(style_text);
					c3.setCellValue(cfh.getIdCard());
					Cell c4 = row.createCell(4);
					c4.setCellStyle(style_text);
					c4.setCellValue(cfh.getRegion() == null ? "" : cfh.getRegion());
					Cell c5 = row.createCell(5);
					c5.setCellStyle(style_text);
					c5.setCellValue(cfh.getProvince() == null ? "" : cfh.getProvince());
					Cell c6 = row.createCell(6);
					c6.setCellStyle(style_text);
					c6.setCellValue(cfh.getCity() == null ? "" : cfh.getCity());
					Cell c7 = row.createCell(7);
					c7.setCellStyle(style_text);
					c7.setCellValue(cfh.getNumber() == null ? "" : cfh.getNumber());
					Cell c8 = row.createCell(8);
					c8.setCellStyle(style_text);
					c8.setCellValue(cfh.getAddress() == null ? "" : cfh.getAddress());
					Cell c9 = row.createCell(9);
					c9.setCellStyle(style_text);
					c9.setCellValue(cfh.getArea() == null ? "" : cfh.getArea());
					Cell c10 = row.createCell(10);
					c10.setCellStyle(style_text);
					c10.setCellValue(cfh.getNature() == null ? "" : cfh.getNature());
					Cell c11 = row.createCell(11);
					c11.setCellStyle(style_text);
					c11.setCellValue(cfh.getTradeTime() == null ? "" : cfh.getTradeTime());
					Cell c12 = row.createCell(12);
					c12.setCellStyle(style_text);
					c12.setCellValue(cfh.getOwner() == null ? "" : cfh.getOwner());
					Cell c13 = row.createCell(13);
					c13.setCellStyle(style_text);
					c13.setCellValue(cfh.getRemark() == null ? "" : cfh.getRemark());
					i++;
				}
			}
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			String excelName = "FC-" + nameStr[0] + "-" + nameStr[1];
			try {
				String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				// Lists the folder and collects the numbers in parentheses from paths containing
				// both "FC" and "-ZJ". Example: with "(1)" and "(3)" present the new name ends
				// "-ZJ(4)"; with none it ends "-ZJ(1)". A matching path without parentheses or
				// with non-digits inside them throws, and the catch logs the failure without
				// writing.
				List<String> excelFilePath = CheckVerifyUtils.getFilePath(backExcelFilePath, true);
				List<Integer> numList = new ArrayList<>();
				for (String excelPath : excelFilePath) {
					if (excelPath.contains("FC") && excelPath.contains("-ZJ")) {
						String num = excelPath.substring(excelPath.lastIndexOf("(") + 1, excelPath.lastIndexOf(")"));
						numList.add(Integer.parseInt(num));
					}
				}
				if (numList != null && numList.size() > 0) {
					Integer maxNum = Collections.max(numList);
					excelName = excelName + "-ZJ(" + (maxNum + 1) + ")";
				} else {
					excelName = excelName + "-ZJ(1)";
				}
				ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出房产信息下级单位数据失败！");
			}
		}
		return "导出成功！";
	}

	/**
	 * Appends the file name straight onto filePath, so filePath must end with a separator: "dir/"
	 * gives "dir/ZJ-查核结果.xls". The file is created first, then EasyExcel writes the list to a
	 * sheet named sheet1 with EasyExcelUtil's style strategy, and a File for that path is
	 * returned.
	 */
	@Override
	public File exportFbPassportExcel(List<CheckRandomFbPassportListDto> list, String filePath) {
		// 公安部证件数据
		filePath += "ZJ-查核结果.xls";
		FileUtils.createFile(filePath);
		EasyExcel.write(filePath, CheckRandomFbPassportListDto.class)
		.registerWriteHandler(EasyExcelUtil.cellStyleStrategy())
		.sheet("sheet1").doWrite(list);
		return new File(filePath);
	}

	/**
	 * Same steps as exportFbPassportExcel with the GD file name and
	 * CheckRandomFbShareholderListDto columns.
	 */
	@Override
	public File exportFbShareHoldExcel(List<CheckRandomFbShareholderListDto> list, String filePath, boolean zzFlag) {
		// 企业股东数据
		filePath += "GD-查核结果.xls";
		FileUtils.createFile(filePath);
		EasyExcel.write(filePath, CheckRandomFbShareholderListDto.class)
		.registerWriteHandler(EasyExcelUtil.cellStyleStrategy())
		.sheet("sheet1").doWrite(list);
		return new File(filePath);
	}

	/**
	 * Same steps with the FR file name and CheckRandomFbLegalPersonListDto columns.
	 */
	@Override
	public File exportFbPersonExcel(List<CheckRandomFbLegalPersonListDto> list, String filePath, boolean zzFlag) {
		// 企业法定代表人数据
		filePath += "FR-查核结果.xls";
		FileUtils.createFile(filePath);
		EasyExcel.write(filePath, CheckRandomFbLegalPersonListDto.class)
		.registerWriteHandler(EasyExcelUtil.cellStyleStrategy())
		.sheet("sheet1").doWrite(list);
		return new File(filePath);
	}

	/**
	 * Maps null and "" to "", so a missing province or address adds an empty segment to the house
	 * key instead of the text null.
	 */
	private String checkNull(String str) {
		return StringUtils.isEmpty(str)?"":str;
	}
}
