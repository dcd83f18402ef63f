package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbManagePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbManageService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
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

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class ImportFileSupport implements Serializable {
    @Autowired
    private CheckImportService checkImportService;
    @Autowired
    protected CheckProfileManager checkProfileManager;
    @Autowired
    private CheckFbManageService checkFbManageService;

	/**
	 * 导入经商办管理文件
	 * @param excelPath
	 * @param idCardMap
	 * @param checkType
	 * @param lowerDataMap
	 * @param basicMap
	 */
	protected String importGLData(String excelPath,Map<String, List<String>> idCardMap,String checkType,Map<String, List<String>> lowerDataMap,Map<String,String> basicMap) {
		// A logged-in user is required; the user's org id is recorded as creator.
		LoginUser user = AuthUtil.getUser();
		File excelFile = new File(excelPath);
		String excelName = excelFile.getName();
		Map<String, CheckFbManagePojo> noRepeatMap = new HashMap<>();
		List<CheckFbManagePojo> exportGLList = new ArrayList<>();
		boolean colFlag = true;
		Map<String,Object> exportMap = new HashMap<>();
	    try( Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
	    	Sheet sheet = wb.getSheetAt(0);
			int rowNum = sheet.getLastRowNum();
			int realNum = ExcelUtil.getSheetColumnNum(sheet);
			// Exactly 16 used columns selects the short layout, where column 12 holds the
			// established date; any other count reads the long layout with start, end and scope
			// dates in columns 12 to 18.
			if(realNum == 16) {
				colFlag = false;
			}
			exportMap.put("colFlag", colFlag);
			List<String> delList = new ArrayList<>();
				// Row 0 is the header, so data starts at row 1.
				for(int i = 1;i <= rowNum;i ++) {
					Row row = sheet.getRow(i);
					if (row == null) {
						continue;
					}
					if(ExcelUtil.isEmptyRow(row)) {
						continue;
					}
					// An empty serial number in column 0 ends the import, so rows below it are
					// never read; rows that are null or fully empty are only skipped.
					if (ExcelUtil.isEmptyCell(row.getCell(0))){
						break;
					}
					String idCard = "";
					// Rows without an id card in column 1 contribute nothing; rows without a name
					// in column 3 are neither inserted nor exported.
					if(!ExcelUtil.isEmptyCell(row.getCell(1))) {
						idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1)).toUpperCase();
						List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
						delList.addAll(fidList);
						if(!ExcelUtil.isEmptyCell(row.getCell(3))) {
							String registerCapital = null;
							try {
								// Register capital comes from column 8 with thousands separators
								// removed; an unreadable value is stored as null rather than
								// failing the row.
								registerCapital = StringUtils.trimToNull(ExcelUtil.getCellDoubleValue(row.getCell(8)).replace(",", ""));
							} catch (Exception e) {
								registerCapital = null;
							}
							String name = ExcelUtil.getCellValueTrimAll(row.getCell(3));
							if (fidList!=null && fidList.size()>0) {
								for (String fid : fidList) {
									CheckFbManagePojo cfm = new CheckFbManagePojo();
									cfm.setId(GuidUtil.get());
									cfm.setFid(fid);
									cfm.setSerialnum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
									// The stored request uses the 18-character id form, which is
									// also part of the duplicate key.
									cfm.setRequest(IdentitycardUtil.get18Ic(idCard));
									cfm.setResult(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
									cfm.setName(name);
									cfm.setBusinessName(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
									cfm.setRegisterCode(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
									cfm.setCreditCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
									cfm.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(7)));

									cfm.setRegisterCapital(registerCapital);
									cfm.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
									cfm.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
									cfm.setPosition(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
									if (colFlag) {
										cfm.setStartDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(12)),"yyyy-MM-dd"));
										cfm.setEndDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(13)),"yyyy-MM-dd"));
										cfm.setEstablishedDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(14)),"yyyy-MM-dd"));
										cfm.setOperateScope(ExcelUtil.getCellValueTrimAll(row.getCell(15)));
										cfm.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(16)));
										cfm.setCancelDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(17)),"yyyy-MM-dd"));
										cfm.setRevokedDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(18)),"yyyy-MM-dd"));
										cfm.setApprovalDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(17)),"yyyy-MM-dd"));
									}else {
										cfm.setEstablishedDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(12)),"yyyy-MM-dd"));
										cfm.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
										cfm.setCancelDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(14)),"yyyy-MM-dd"));
										cfm.setRevokedDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(15)),"yyyy-MM-dd"));
										cfm.setApprovalDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(14)),"yyyy-MM-dd"));
									}


									cfm.setSource(excelName);
									cfm.setCheckType(checkType);
									cfm.setIsThis("1");
									cfm.setCreateBy(user.getOrgId());
									cfm.setCreateDate(new Date());
									// Rows that repeat the same fid, name, id card, business name,
									// register code and position collapse to one record, and the
									// last such row wins.
									noRepeatMap.put(cfm.getFid() + "-" + cfm.getName() + "-" + cfm.getRequest() + "-" + cfm.getBusinessName() + "-" + cfm.getRegisterCode() + "-" + cfm.getPosition(), cfm);
								}
							}
							// The export copy keeps the cell values as displayed and the id card
							// as typed, and is added even when no fid matched, so the lower-level
							// export sees every named row.
							CheckFbManagePojo cfm = new CheckFbManagePojo();
							cfm.setSerialnum(ExcelUtil.getExportCellValue(row.getCell(0)));
							cfm.setRequest(idCard);
							cfm.setResult(ExcelUtil.getExportCellValue(row.getCell(2)));
							cfm.setName(ExcelUtil.getExportCellValue(row.getCell(3)));
							cfm.setBusinessName(ExcelUtil.getExportCellValue(row.getCell(4)));
							cfm.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(5)));
							cfm.setCreditCode(ExcelUtil.getExportCellValue(row.getCell(6)));
							cfm.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(7)));
							cfm.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(8)));
							cfm.setCurrency(ExcelUtil.getExportCellValue(row.getCell(9)));
							cfm.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(10)));
							cfm.setPosition(ExcelUtil.getExportCellValue(row.getCell(11)));
							if (colFlag) {
								cfm.setStartDate(ExcelUtil.getExportCellValue(row.getCell(12)));
								cfm.setEndDate(ExcelUtil.getExportCellValue(row.getCell(13)));
								cfm.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(14)));
								cfm.setOperateScope(ExcelUtil.getExportCellValue(row.getCell(15)));
								cfm.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(16)));
								cfm.setCancelDate(ExcelUtil.getExportCellValue(row.getCell(17)));
								cfm.setRevokedDate(ExcelUtil.getExportCellValue(row.getCell(18)));
								cfm.setApprovalDate(ExcelUtil.getExportCellValue(row.getCell(17)));
							}else {
								cfm.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(12)));
								cfm.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(13)));
								cfm.setCancelDate(ExcelUtil.getExportCellValue(row.getCell(14)));
								cfm.setRevokedDate(ExcelUtil.getExportCellValue(row.getCell(15)));
								cfm.setApprovalDate(ExcelUtil.getExportCellValue(row.getCell(14)));
							}
							exportGLList.add(cfm);
						}
					}
				}
				// Existing data for every matched fid is deleted before inserting, so re-importing
				// a file replaces earlier results instead of adding to them. This also runs for
				// fids from rows with no name, which are deleted but get no new record.
				if (delList.size()>0) {
					checkImportService.deleteSameData(excelName,checkType,delList.stream().distinct().collect(Collectors.toList()),basicMap);
				}
				List<CheckFbManagePojo> insertList = new ArrayList<>();
				for(String noRepeatKey: noRepeatMap.keySet()) {
					insertList.add(noRepeatMap.get(noRepeatKey));
				}
				if (!insertList.isEmpty()) {
					System.out.println("批量导入经商办管理记录："+insertList.size());
					// Inserts run in batches of 200, so 450 records go in as 200, 200 and 50.
					List<List<CheckFbManagePojo>> glList = ListUtils.partition(insertList,200);
					int i = 1;
					for (List<CheckFbManagePojo> gl : glList) {
						System.out.println("导入第"+i+"批经商办管理记录："+gl.size());
						checkFbManageService.insertBatch(gl);
						i++;
					}
				}


			}catch (Exception e) {
				e.printStackTrace();
				return "导入发生错误，请检查Excel文件！";
		    }
			int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
			CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());

		// The lower-level export receives the layout flag so it can write the matching columns.
		if (lowerDataMap!=null && lowerDataMap.keySet().size()>0) {
			exportGLLowerDate(lowerDataMap,exportGLList,exportMap);
		}
			checkImportService.updateCheckFeedback(excelName,"GL",checkType,this.checkProfileManager);
			return "导入成功！";
	}



}
