package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLegalPersonPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbLegalPersonService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Import helpers for check-result spreadsheets: name and ID-card lookups, and the
 * import of legal-person (FR) records from Excel.
 */
public abstract class ImportFileSupport implements Serializable {

	@Autowired
	private CheckImportService checkImportService;
	@Autowired
	protected CheckProfileManager checkProfileManager;
	@Autowired
	private CheckFbLegalPersonService checkFbLegalPersonService;

	@Resource
	private RandomSchemeUtils randomSchemeUtils;

	public int getColNum(Sheet sheet) {
		return ExcelUtil.getSheetColumnNum(sheet);
	}

	public int getColNum(Sheet sheet, int rowIndex) {
		return ExcelUtil.getSheetColumnNum(sheet, rowIndex);
	}

	/**
	 * Returns null when the file name yields no batch or assist number. An unmatched methodType or
	 * checkType gives an empty list.
	 */
	public List<CheckNameListPojo> getCheckNameListVerify(String excelName, String methodType, String checkType) {
		List<CheckNameListPojo> checkNameListPojos = new ArrayList<CheckNameListPojo>();
		Map<String, Object> paramMap = checkImportService.getBatchAndPostAssistNum(excelName, checkProfileManager);
		// 没有确定的批次和协查单号
		if (paramMap == null) {
			return null;
		}
		if ("1".equals(methodType)) {
			if ("0".equals(checkType)) {
				checkNameListPojos = checkImportService.getCheckNameListVerify(paramMap);
			} else if ("1".equals(checkType)) {
				checkNameListPojos = checkImportService.getCheckNameKeyListVerify(paramMap);
			}
		} else if ("0".equals(methodType)) { // 随调方法的验证
			// Random-method verification is told whether a random scheme exists for this batch and
			// number, as "1" or "0".
			paramMap.put("RANDOM_SCHEME",
					randomSchemeUtils.existsRandomSchemeByNumber(paramMap.get("batch"), paramMap.get("postAssistNum"))
							? "1"
							: "0");
			checkNameListPojos = checkImportService.getCheckNameListSJVerify(paramMap);
		} else if ("2".equals(methodType)) { // 指定方法的验证
			checkNameListPojos = checkImportService.getCheckNameListZDVerify(paramMap);
		}
		return checkNameListPojos;
	}

	public List<CheckEntrustPojo> getLowerEntrustUnit(String excelName) {
		Map<String, Object> paramMap = checkImportService.getBatchAndPostAssistNum(excelName, checkProfileManager);
		if (paramMap == null) {
			return null;
		}
		List<CheckEntrustPojo> entrustUnitList = checkImportService.getLowerEntrustUnit(paramMap);
		return entrustUnitList;
	}

	public int getExcelLevel(String excelName) {
		return CheckImportHandler.getFeedbackLevelByExcelName(excelName);
	}

	/**
	 * Level 1 files, and "zz" files naming missing orders, take the batch from the text before the
	 * first "-". Level 2 files take the text between the first two dashes, so "A-123-b.xlsx" gives
	 * postAssistNum "123". A name lacking those dashes makes substring throw. Any other level
	 * returns null.
	 */
	public Map<String, Object> getBatchAndPostAssistNum(String excelName) {
		LoginUser user = AuthUtil.getUser();

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("createBy", user.getOrgId());
		int level = getExcelLevel(excelName);
		if (level == 1 || (excelName.startsWith("zz") && excelName.contains("未查询到的订单"))) {
			String batch = CheckVerifyUtils.extractNumber(excelName.substring(0, excelName.indexOf("-")));
			paramMap.put("batch", batch);
		} else if (level == 2) {
			int firstIndex = excelName.indexOf("-");
			int secondIndex = excelName.indexOf("-", firstIndex + 1);
			String postAssistNum = excelName.substring(firstIndex + 1, secondIndex);
			paramMap.put("postAssistNum", postAssistNum);
		} else {
			return null;
		}
		return paramMap;
	}

	/**
	 * Tries the ID card as given, then its 15-digit form for an 18-digit card, or its 18-digit
	 * form for a 15-digit card. Other lengths get only the exact lookup. Returns an empty list
	 * when nothing matches.
	 */
	public List<String> validateNameAndIdCard(Map<String, List<String>> nameAndIdCardMap, String idCard) {
		List<String> fid = new ArrayList<>();
		if (nameAndIdCardMap.containsKey(idCard)) {
			fid = nameAndIdCardMap.get(idCard);
		} else {
			if (idCard.length() == 18) {
				String idCardFifteen = IdentitycardUtil.convertIdcarBy18bit(idCard);
				if (nameAndIdCardMap.containsKey(idCardFifteen)) {
					fid = nameAndIdCardMap.get(idCardFifteen);
				}
			}
			if (idCard.length() == 15) {
				String idCardEighteen = IdentitycardUtil.get18Ic(idCard);
				if (nameAndIdCardMap.containsKey(idCardEighteen)) {
					fid = nameAndIdCardMap.get(idCardEighteen);
				}
			}
		}
		return fid;
	}

	protected Map<String, Object> importZJData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, Map<String, String> basicMap, boolean hasYm) {
		return checkProfileManager.importZJData(excelPath, idCardMap, checkType, lowerDataMap, basicMap, hasYm);
	}

	/**
	 * Imports the first sheet of a legal-person (FR) result workbook. Returns a message string
	 * rather than throwing. Any exception inside the workbook block returns the error text, which
	 * skips the backup copy, the lower-unit export and the feedback update below.
	 */
	protected String importFRData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
		LoginUser user = AuthUtil.getUser();
		File excelFile = new File(excelPath);
		String excelName = excelFile.getName();

		Map<String, CheckFbLegalPersonPojo> noRepeatMap = new HashMap<>();
		List<CheckFbLegalPersonPojo> exportFRList = new ArrayList<>();
		boolean colFlag = true;
		Map<String, Object> exportMap = new HashMap<>();
		try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
			Sheet sheet = wb.getSheetAt(0);
			int rowNum = sheet.getLastRowNum();
			int realNum = ExcelUtil.getSheetColumnNum(sheet);
			// Exactly 15 columns selects the short layout (colFlag false). Any other count is read
			// as the long layout, with dates and scope in cells 11 to 17.
			if (realNum == 15) {
				colFlag = false;
			}
			exportMap.put("colFlag", colFlag);
			List<String> delList = new ArrayList<>();
			// Starts at 1 because row 0 is the header.
			for (int i = 1; i <= rowNum; i++) {
				Row row = sheet.getRow(i);
				if (row == null) {
					continue;
				}
				boolean isEmptyRow = ExcelUtil.isEmptyRow(row);
				if (isEmptyRow) {
					continue;
				}
				// An empty serial-number cell ends the whole sheet, not just this row, so rows
				// after it are never read.
				if (ExcelUtil.isEmptyCell(row.getCell(0))) {
					break;
				}
				String idCard = "";
				// A row with no ID card is dropped entirely. It adds nothing to the delete list,
				// the insert map or the export list.
				if (ExcelUtil.isEmptyCell(row.getCell(1))) {
					continue;
				} else {
					// Upper-casing makes a lower-case check letter match keys stored with "X".
					idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1)).toUpperCase();
				}
				List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
				delList.addAll(fidList);
				// A row with an ID card but no name still adds its fids to the delete list. It
				// produces neither an insert record nor an export record.
				if (ExcelUtil.isEmptyCell(row.getCell(3))) {
					continue;
				}
				String registerCapital = null;
				// Commas are stripped and blanks become null, so "1,000.5" is stored as "1000.5".
				// Any read failure also yields null instead of aborting the import.
				try {
					registerCapital = StringUtils
							.trimToNull(ExcelUtil.getCellDoubleValue(row.getCell(8)).replace(",", ""));
				} catch (Exception e) {
					registerCapital = null;
				}
				String name = ExcelUtil.getCellValueTrimAll(row.getCell(3));
				if (fidList != null && fidList.size() > 0) {
					for (String fid : fidList) {
						CheckFbLegalPersonPojo cflp = new CheckFbLegalPersonPojo();
						cflp.setId(GuidUtil.get());
						cflp.setFid(fid);
						cflp.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
						// Stored in the 18-digit form, so the dedup key below treats 15- and
						// 18-digit inputs for the same person alike.
						cflp.setRequest(IdentitycardUtil.get18Ic(idCard));
						cflp.setResult(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
						cflp.setName(name);
						cflp.setBusinessName(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
						cflp.setRegisterCode(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
						cflp.setCreditCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
						cflp.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
						cflp.setRegisterCapital(registerCapital);
						cflp.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
						cflp.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
						if (colFlag) {
							cflp.setStartDate(
									DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(11)), "yyyy-MM-dd"));
							cflp.setEndDate(
									DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(12)), "yyyy-MM-dd"));
							cflp.setEstablishedDate(
									DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(13)), "yyyy-MM-dd"));
							cflp.setOperateScope(ExcelUtil.getCellValueTrimAll(row.getCell(14)));
							cflp.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(15)));
							cflp.setCancelDate(
									DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(16)), "yyyy-MM-dd"));
							cflp.setRevokedDate(
									DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(17)), "yyyy-MM-dd"));
							cflp.setApprovalDate(
									DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(16)), "yyyy-MM-dd"));
						} else {
							cflp.setEstablishedDate(
									DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(11)), "yyyy-MM-dd"));
							cflp.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
							cflp.setCancelDate(
									DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(13)), "yyyy-MM-dd"));
							cflp.setRevokedDate(
									DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(14)), "yyyy-MM-dd"));
							cflp.setApprovalDate(
									DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(13)), "yyyy-MM-dd"));
						}
						cflp.setSource(excelName);
						cflp.setCheckType(checkType);
						cflp.setIsThis("1");
						cflp.setCreateBy(user.getOrgId());
						cflp.setCreateDate(new Date());

						// If two rows share fid, name, request, business name and register code,
						// the later row replaces the earlier one.
						noRepeatMap.put(cflp.getFid() + "-" + cflp.getName() + "-" + cflp.getRequest() + "-"
								+ cflp.getBusinessName() + "-" + cflp.getRegisterCode(), cflp);
					}
				}
				// The export copy keeps the raw displayed cell values for every row that has a
				// name, whether or not any fid matched.
				CheckFbLegalPersonPojo cflp = new CheckFbLegalPersonPojo();
				cflp.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
				cflp.setRequest(ExcelUtil.getExportCellValue(row.getCell(1)));
				cflp.setResult(ExcelUtil.getExportCellValue(row.getCell(2)));
				cflp.setName(ExcelUtil.getExportCellValue(row.getCell(3)));
				cflp.setBusinessName(ExcelUtil.getExportCellValue(row.getCell(4)));
				cflp.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(5)));
				cflp.setCreditCode(ExcelUtil.getExportCellValue(row.getCell(6)));
				cflp.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(7)));
				cflp.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(8)));
				cflp.setCurrency(ExcelUtil.getExportCellValue(row.getCell(9)));
				cflp.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(10)));
				if (colFlag) {
					cflp.setStartDate(ExcelUtil.getExportCellValue(row.getCell(11)));
					cflp.setEndDate(ExcelUtil.getExportCellValue(row.getCell(12)));
					cflp.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(13)));
					cflp.setOperateScope(ExcelUtil.getExportCellValue(row.getCell(14)));
					cflp.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(15)));
					cflp.setCancelDate(ExcelUtil.getExportCellValue(row.getCell(16)));
					cflp.setRevokedDate(ExcelUtil.getExportCellValue(row.getCell(17)));
					cflp.setApprovalDate(ExcelUtil.getExportCellValue(row.getCell(16)));
				} else {
					cflp.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(11)));
					cflp.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(12)));
					cflp.setCancelDate(ExcelUtil.getExportCellValue(row.getCell(13)));
					cflp.setRevokedDate(ExcelUtil.getExportCellValue(row.getCell(14)));
					cflp.setApprovalDate(ExcelUtil.getExportCellValue(row.getCell(13)));
				}
				exportFRList.add(cflp);
			}
			// Old rows for every matched fid are deleted once, after the whole sheet is read and
			// before the new batch is inserted.
			if (delList.size() > 0) {
				checkImportService.deleteSameData(excelName, checkType,
						delList.stream().distinct().collect(Collectors.toList()), basicMap);
			}
			List<CheckFbLegalPersonPojo> insertList = new ArrayList<>();
			for (String noRepeatKey : noRepeatMap.keySet()) {
				insertList.add(noRepeatMap.get(noRepeatKey));
			}
			if (!insertList.isEmpty()) {
				System.out.println("批量导入经商办法人记录：" + insertList.size());
				// Inserted in chunks of 200. For example, 450 records go in as 200, 200 and 50.
				List<List<CheckFbLegalPersonPojo>> frList = ListUtils.partition(insertList, 200);
				int i = 1;
				for (List<CheckFbLegalPersonPojo> fr : frList) {
					System.out.println("导入第" + i + "批经商办法人记录：" + fr.size());
					checkFbLegalPersonService.insertBatch(fr);
					i++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "导入发生错误，请检查Excel文件！";
		}
		int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
		CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
		// Lower-unit data is exported only when lowerDataMap is non-null and has at least one key.
		if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
			exportFRLowerDate(lowerDataMap, exportFRList, exportMap);
		}
		checkImportService.updateCheckFeedback(excelName, "FR", checkType, checkProfileManager);
		return "导入成功！";
	}
}
