/*
 * Builds one zip archive of check results per request. For a given batch id, the POST handler
 * fetches eleven result lists, one from each category service, and writes each into its own .xls
 * workbook. Eight workbooks come from helpers in this class and three from CheckProfileManager.
 * Each local helper follows the same steps: a new HSSFWorkbook with one sheet named Sheet1, a
 * styled header from ExcelUtil, one data row per DTO starting at row 1, null fields written as
 * empty text, then ExcelUtil.writeExcel into the organisation's folder. The user's version code
 * decides whether the management and record sheets carry extra columns, and the zip goes into a
 * per-user folder whose relative path is returned to the caller.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.checkexport;

import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbInsuranceListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbLegalPersonListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbManageListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbPassportListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbProblemListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecertificationListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecordListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbShareholderListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbSignListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbStockListDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbHouseService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbInsuranceService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbLegalPersonService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbManageService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbPassportService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbProblemService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbRecertificationService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbRecordService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbShareholderService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbSignService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbStockService;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Spring MVC controller mapped under /API/checkAllFbExport, with exportFbExcel as its only
 * endpoint; the helpers keep nothing in fields, so each request builds its own workbooks.
 */
@Controller
@RequestMapping(value="/API/checkAllFbExport")
public class CheckAllFbExportController {
	
	/**
	 * Looks up the record whose name starts the zip file name.
	 */
	@Autowired
	private CheckNameLiskeyService checkNameLiskeyService;
	/**
	 * Each CheckRandomFb service below is called once per export, through getFbExcel2(bid), for
	 * the rows of one sheet.
	 */
	@Autowired
	private CheckRandomFbInsuranceService checkRandomFbInsuranceService;
	@Autowired
	private CheckRandomFbHouseService  checkRandomFbHouseService;
	@Autowired
	private CheckRandomFbLegalPersonService checkRandomFbLegalPersonService;
	@Autowired
	private CheckRandomFbShareholderService checkRandomFbShareholderService;
	@Autowired
	private CheckRandomFbManageService checkRandomFbManageService;
	@Autowired
	private CheckRandomFbStockService checkRandomFbStockService;
	@Autowired 
	private CheckRandomFbSignService checkRandomFbSignService;
	/**
	 * Supplies the rows for the HF-prefixed sheet; the field name is used as it stands.
	 */
	@Autowired
	private CheckRandomFbRecertificationService checkRandomFbRecerrtificationService;
	@Autowired
	private CheckRandomFbRecordService checkRandomFbRecordService;
	@Autowired
	private CheckRandomFbProblemService checkRandomFbProblemService;
	@Autowired
	private CheckRandomFbPassportService checkRandomFbPassportService;
	/**
	 * Looks up the scheme record whose number or letter number goes into the zip file name.
	 */
	@Autowired
	private CheckSchemeKeyService checkSchemeKeyService;
	/**
	 * Writes the legal-person, shareholder and passport sheets, so their column layouts are
	 * defined outside this class.
	 */
	@Autowired
	private CheckProfileManager checkProfileManager;
	
	/**
	 * Handles the POST export: bid selects the rows of every category, and id and sid select the
	 * name and scheme records used only for the zip name. It returns a ReturnMsg success whose
	 * data holds the file name and the zip path relative to the class path. id and sid must
	 * resolve to records, because both lookup results are dereferenced without a check.
	 */
	@SuppressWarnings("resource")
	@RequestMapping(value="/exportFbExcel",method=RequestMethod.POST)
	@ResponseBody
	public ReturnMsg exportFbExcel(String bid,String id,String sid) throws IOException, IllegalAccessException, ZipException{
		// The logged-in user supplies three things: the version code, the org id that names the
		// sheet folder, and the user id that names the zip folder.
		LoginUser user = AuthUtil.getUser();
		String version = user.getVersion();
		boolean zzFlag = false;
		// Only the exact codes 01, 02 and 03 turn on the wider layouts. The management sheet then
		// has 16 columns instead of 13, and the record sheet 14 instead of 13. Any other value,
		// null included, keeps the narrow ones, since equals is called on the literals.
		if("01".equals(version)||"02".equals(version)||"03".equals(version)){
			zzFlag = true;
		}
		// This map becomes the data of the success message and receives its three entries only
		// after the zip has been written.
		Map<String,String> result = Maps.newHashMap();
		CheckNameLiskeyPojo pojo = checkNameLiskeyService.getById(id);
		String name = pojo.getName();
		CheckSchemeKeyPojo shemepojo = checkSchemeKeyService.getById(sid);
		// The timestamp pattern uses Chinese unit characters and second precision. Two exports of
		// the same name and number by the same user within one second therefore produce the same
		// zip path.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		String date = sdf.format(new Date());
		String filename = null; 
		// The zip name takes the first non-blank of the scheme number and the letter number. For
		// example, name A with number N1 gives A_N1_<timestamp>.zip, and with both blank it falls
		// back to A_<timestamp>.zip.
		if(StringUtils.isNotBlank(shemepojo.getNumber())){
			filename = name+"_"+shemepojo.getNumber()+"_"+date+".zip";
		}else if(StringUtils.isNotBlank(shemepojo.getLetterNumber())){
			filename = name+"_"+shemepojo.getLetterNumber()+"_"+date+".zip";
		}else{
			filename = name+"_"+date+".zip";
		}
		// Sheets are written to a folder per organisation under static/FbExport of the decoded
		// class path, and the string ends with a separator before it is passed to the writers.
		String filePath = PathUtils.getDecodedClassPath()+"static"+File.separator+"FbExport"+File.separator+user.getOrgId()+File.separator;
		// The order of the adds below sets the order of the files handed to the zip step.
		List<File> fileList = new ArrayList<>();
		// Each category repeats the same two steps, fetch by bid and then write one workbook, so
		// an exception in any fetch or write ends the request before the zip is built.
		List<CheckRandomFbInsuranceListDto> FbInsuranceList = checkRandomFbInsuranceService.getFbExcel2(bid);//保险
		File f1 =this.exportFbInsurance(FbInsuranceList, filePath);
		fileList.add(f1);
		List<CheckRandomFbHouseListDto> FbHouseList = checkRandomFbHouseService.getFbExcel2(bid); //房产
		File f2 = this.exportFbHouse(FbHouseList, filePath);
		fileList.add(f2);
		List<CheckRandomFbLegalPersonListDto> FbLegalPersonList = checkRandomFbLegalPersonService.getFbExcel2(bid); //法人
		// Legal-person and shareholder sheets are written by CheckProfileManager with its flag set
		// to true, not by a helper in this class.
		File f3 = checkProfileManager.exportFbPersonExcel(FbLegalPersonList, filePath, true);
		fileList.add(f3);
		List<CheckRandomFbShareholderListDto> FbShareHoldList = checkRandomFbShareholderService.getFbExcel2(bid); //股东
		File f4 = checkProfileManager.exportFbShareHoldExcel(FbShareHoldList, filePath, true);
		fileList.add(f4);
		List<CheckRandomFbManageListDto> FbManageList = checkRandomFbManageService.getFbExcel2(bid);  //管理
		// Only the management and record helpers receive zzFlag, so only those two sheets change
		// shape with the user's version.
		File f5 = this.exportFbManageExcel(FbManageList,filePath,zzFlag);
		fileList.add(f5);
		List<CheckRandomFbStockListDto> FbStockList = checkRandomFbStockService.getFbExcel2(bid);  //股票
		File f6 = this.exportFbStockExcel(FbStockList,filePath);
		fileList.add(f6);
		List<CheckRandomFbSignListDto> FbSignList = checkRandomFbSignService.getFbExcel2(bid);  //关签
		File f7 = this.exportFbSignExcel(FbSignList,filePath);
		fileList.add(f7);
		List<CheckRandomFbRecertificationListDto> FbRecertificationList = checkRandomFbRecerrtificationService.getFbExcel2(bid);//换发
		File f8 = this.exportFbRecertificationExcel(FbRecertificationList,filePath);
		fileList.add(f8);
		List<CheckRandomFbRecordListDto> FbRecordList = checkRandomFbRecordService.getFbExcel2(bid); //记录
		File f9 = this.exportFbRecordExcel(FbRecordList,filePath,zzFlag);
		fileList.add(f9);
		List<CheckRandomFbProblemListDto> FbProblemList = checkRandomFbProblemService.getFbExcel2(bid);//问题
		File f10 = this.exportFbProblemExcel(FbProblemList, filePath);
		fileList.add(f10);
		List<CheckRandomFbPassportListDto> FbPassportList = checkRandomFbPassportService.getFbExcel2(bid); //护照
		// The passport sheet also comes from CheckProfileManager, and this call passes no flag.
		File f11 =checkProfileManager.exportFbPassportExcel(FbPassportList, filePath);
		fileList.add(f11);
		
		// The zip folder is keyed by user id under static/allFbExcel. Unlike the sheet folder, it
		// starts from getClassPath and is URL-decoded two steps later.
		String zipPath = PathUtils.getClassPath()+"static"+File.separator+"allFbExcel"+File.separator+user.getUserId();
		
		// This relative form of the same folder is what the client receives, so it must be kept in
		// step with zipPath.
		String relativeZipPath = "static"+File.separator+"allFbExcel"+File.separator+user.getUserId();
		
		// URL decoding turns escapes such as %20 in the class path into literal characters before
		// the path is used to build File objects.
		zipPath = URLDecoder.decode(zipPath,"utf-8");
		
		// mkdirs creates the user folder, and any missing parents, the first time that user
		// exports.
		File f = new File(zipPath+File.separator);
		if(!f.exists()){
			f.mkdirs();
		}
		
		// All eleven sheet files go into one archive named by filename inside the user folder; the
		// third argument is passed as null.
		CompressUtils.zipFile(fileList,zipPath+File.separator+filename,null);
		
		result.put("filename", filename);
		// The path joins the relative folder and the file name, e.g.
		// static/allFbExcel/<userId>/A_N1_<timestamp>.zip where the separator is a slash.
		result.put("path", relativeZipPath+File.separator+filename);
		result.put("mgs", "sucessful");
		// consSuccess wraps the map; no failure message is built here, because errors leave
		// through the declared exceptions.
		return  ReturnMsg.consSuccess(result);
	}

	/**
	 * Writes the WT sheet of identity-number checks in 11 columns: file number, serial number,
	 * name, sex and birth date, the 18- and 15-digit numbers, then four check fields. headWidth,
	 * headTitle and the cells written per row must all keep the same count.
	 */
	private File exportFbProblemExcel(List<CheckRandomFbProblemListDto> list, String filePath) {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFCellStyle style_head,style_text;
		Cell c0,c1,c2,c3,c4,c5,c6,c7,c8,c9,c10;
		CheckRandomFbProblemListDto dto;
		Row row;
		//创建sheet
		Sheet sheet = wb.createSheet("Sheet1");
		//表头字段名
		int[] headWidth = {3000,6000,4000,6000,6000,5000,6000,5000,6000,5000,6000};
		// Titles pair with cells by index: title 0 sits over the file number and title 10 over the
		// digit check.
		String[] headTitle = {"文件编号","序号","姓名","性别","出生日期","18位身份证号码","15位身份证号码","性别位","身份证号码位数","性别位校验","身份证号码位校验"};
		//生成表头
		style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
		// The header style is bold, 10-point 宋体, centred with thin borders; the same helper with
		// bold turned off gives the body style.
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
		//生成内容样式
		style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
		// Each DTO becomes row i+1, so the first record lands on row 1. An empty list leaves a
		// sheet with only the header, which is still written and zipped.
		for(int i=0;i<list.size();i++){
			dto = list.get(i);
			row = sheet.createRow(i+1);
			c0 = row.createCell(0);c0.setCellStyle(style_text); c0.setCellValue(dto.getFileNum()==null?"":dto.getFileNum());
			c1 = row.createCell(1);c1.setCellStyle(style_text); c1.setCellValue(dto.getSerialNum()==null?"":dto.getSerialNum());
			c2 = row.createCell(2);c2.setCellStyle(style_text); c2.setCellValue(dto.getName()==null?"":dto.getName());
			// Sex is passed through CheckImportHandler.fkSex instead of the null-to-empty test
			// used on the other fields.
			c3 = row.createCell(3);c3.setCellStyle(style_text); c3.setCellValue(CheckImportHandler.fkSex(dto.getSex()));
			c4 = row.createCell(4);c4.setCellStyle(style_text); c4.setCellValue(dto.getBorn()==null?"":dto.getBorn());
			c5 = row.createCell(5);c5.setCellStyle(style_text); c5.setCellValue(dto.getIdCard18()==null?"":dto.getIdCard18());
			c6 = row.createCell(6);c6.setCellStyle(style_text); c6.setCellValue(dto.getIdCard15()==null?"":dto.getIdCard15());
			c7 = row.createCell(7);c7.setCellStyle(style_text); c7.setCellValue(dto.getSexSign()==null?"":dto.getSexSign());
			c8 = row.createCell(8);c8.setCellStyle(style_text); c8.setCellValue(dto.getNumDigits()==null?"":dto.getNumDigits());
			c9 = row.createCell(9);c9.setCellStyle(style_text); c9.setCellValue(dto.getSexCheck()==null?"":dto.getSexCheck());
			c10 = row.createCell(10); c10.setCellStyle(style_text); c10.setCellValue(dto.getDigitsCheck()==null? "":dto.getDigitsCheck());
		}
		// writeExcel returns the path of the written file, which is wrapped in a File for the zip
		// list.
		String path1 = ExcelUtil.writeExcel(wb, "WT-查核结果", filePath);
		return new File(path1);
	}

	/**
	 * Writes the JL sheet of entry and exit records. zzFlag adds a 14th column for the vehicle,
	 * and the header arrays and the row loop must make the same choice.
	 */
	private File exportFbRecordExcel(List<CheckRandomFbRecordListDto> list, String filePath,boolean zzFlag) {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFCellStyle style_head,style_text;
		Cell c0,c1,c2,c3,c4,c5,c6,c7,c8,c9,c10,c11,c12,c13;
		CheckRandomFbRecordListDto dto;
		Row row;
		//创建sheet
		Sheet sheet = wb.createSheet("Sheet1");
		//表头字段名
		int headWidth[] ;
		String headTitle[];
		// Both layouts share the first 13 widths and titles, so only the trailing vehicle entry
		// differs between them.
		if(zzFlag){
			headWidth = new int[]{3000,6000,4000,6000,6000,5000,6000,5000,4500,6000,6000,6000,6000,6000};
			headTitle = new String[]{"序号","人员编号","出入境类别","姓名","国籍","性别","出生日期","证件种类","证件号码","出入境日期","出入境时间","出入境口岸","前往国（境）","交通工具"};
		}else{
			headWidth = new int[]{3000,6000,4000,6000,6000,5000,6000,5000,4500,6000,6000,6000,6000};
			headTitle = new String[]{"序号","人员编号","出入境类别","姓名","国籍","性别","出生日期","证件种类","证件号码","出入境日期","出入境时间","出入境口岸","前往国（境）"};
		}
		//生成表头
		style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
		//生成内容样式
		style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
		for(int i=0;i<list.size();i++){
			dto = list.get(i);
			row = sheet.createRow(i+1);
			c0 = row.createCell(0);c0.setCellStyle(style_text); c0.setCellValue(dto.getSerialNum()==null?"":dto.getSerialNum());
			c1 = row.createCell(1);c1.setCellStyle(style_text); c1.setCellValue(dto.getPersonnelNum()==null?"":dto.getPersonnelNum());
			c2 = row.createCell(2);c2.setCellStyle(style_text); c2.setCellValue(dto.getCategory()==null?"":dto.getCategory());
			c3 = row.createCell(3);c3.setCellStyle(style_text); c3.setCellValue(dto.getName()==null?"":dto.getName());
			c4 = row.createCell(4);c4.setCellStyle(style_text); c4.setCellValue(dto.getNationality()==null?"":dto.getNationality());
			c5 = row.createCell(5);c5.setCellStyle(style_text); c5.setCellValue(CheckImportHandler.fkSex(dto.getSex()));
			c6 = row.createCell(6);c6.setCellStyle(style_text); c6.setCellValue(dto.getBorn()==null?"":dto.getBorn());
			c7 = row.createCell(7);c7.setCellStyle(style_text); c7.setCellValue(dto.getIdType()==null?"":dto.getIdType());
			c8 = row.createCell(8);c8.setCellStyle(style_text); c8.setCellValue(dto.getCardNo()==null?"":dto.getCardNo());
			c9 = row.createCell(9);c9.setCellStyle(style_text); c9.setCellValue(dto.getEntryExitDate()==null?"":dto.getEntryExitDate());
			c10 = row.createCell(10);c10.setCellStyle(style_text); c10.setCellValue(dto.getEntryExitTime()==null?"":dto.getEntryExitTime());
			c11 = row.createCell(11); c11.setCellStyle(style_text); c11.setCellValue(dto.getPort()==null? "":dto.getPort());
			c12 = row.createCell(12); c12.setCellStyle(style_text); c12.setCellValue(dto.getToArea()==null? "":dto.getToArea());
			// Column 13 is created only under zzFlag, matching the 14-title header; without the
			// flag each row ends at column 12.
			if(zzFlag){
				c13 = row.createCell(13); c13.setCellStyle(style_text); c13.setCellValue(dto.getVehicle()==null? "": dto.getVehicle());
			}
		}
		String path1 = ExcelUtil.writeExcel(wb, "JL-查核结果", filePath);
		return new File(path1);
	}

	/**
	 * Writes the HF sheet with 14 fixed columns: personal data, the new and former document
	 * numbers, the handling and production dates, the issuing authority and a remark.
	 */
	private File exportFbRecertificationExcel(List<CheckRandomFbRecertificationListDto> list, String filePath) {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFCellStyle style_head,style_text;
		Cell c0,c1,c2,c3,c4,c5,c6,c7,c8,c9,c10,c11,c12,c13;
		CheckRandomFbRecertificationListDto dto;
		Row row;
		//创建sheet
		Sheet sheet = wb.createSheet("Sheet1");
		//表头字段名
		int headWidth[] = {3000,6000,4000,6000,6000,5000,6000,5000,4500,6000,6000,6000,6000,6000};
		// The title 性别 appears twice, over column 2 and column 5.
		String headTitle[] = {"序号","姓名","性别","身份证号","姓名拼音","性别","出生日期","出生地","新证件号码","原护照号","办理日期","制证日期","签发机关","备注"};
		//生成表头
		style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
		//生成内容样式
		style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
		for(int i=0;i<list.size();i++){
			dto = list.get(i);
			row = sheet.createRow(i+1);
			c0 = row.createCell(0);c0.setCellStyle(style_text); c0.setCellValue(dto.getSerialNum()==null?"":dto.getSerialNum());
			c1 = row.createCell(1);c1.setCellStyle(style_text); c1.setCellValue(dto.getName()==null?"":dto.getName());
			// Column 2 maps sex through fkSex, while column 5 writes getEngSex as stored.
			c2 = row.createCell(2);c2.setCellStyle(style_text); c2.setCellValue(CheckImportHandler.fkSex(dto.getSex()));
			c3 = row.createCell(3);c3.setCellStyle(style_text); c3.setCellValue(dto.getIdCard()==null?"":dto.getIdCard());
			c4 = row.createCell(4);c4.setCellStyle(style_text); c4.setCellValue(dto.getPinyin()==null?"":dto.getPinyin());
			c5 = row.createCell(5);c5.setCellStyle(style_text); c5.setCellValue(dto.getEngSex()==null?"":dto.getEngSex());
			c6 = row.createCell(6);c6.setCellStyle(style_text); c6.setCellValue(dto.getBorn()==null?"":dto.getBorn());
			c7 = row.createCell(7);c7.setCellStyle(style_text); c7.setCellValue(dto.getHomeplace()==null?"":dto.getHomeplace());
			c8 = row.createCell(8);c8.setCellStyle(style_text); c8.setCellValue(dto.getNewIdNum()==null?"":dto.getNewIdNum());
			c9 = row.createCell(9);c9.setCellStyle(style_text); c9.setCellValue(dto.getOrgIdNum()==null?"":dto.getOrgIdNum());
			c10 = row.createCell(10);c10.setCellStyle(style_text); c10.setCellValue(dto.getHandleDate()==null?"":dto.getHandleDate());
			c11 = row.createCell(11); c11.setCellStyle(style_text); c11.setCellValue(dto.getCertificationDate()==null? "":dto.getCertificationDate());
			c12 = row.createCell(12); c12.setCellStyle(style_text); c12.setCellValue(dto.getIssuedOrgan()==null? "":dto.getIssuedOrgan());
			c13 = row.createCell(13); c13.setCellStyle(style_text); c13.setCellValue(dto.getRemark()==null? "":dto.getRemark());
		}
		String path1 = ExcelUtil.writeExcel(wb, "HF-查核结果", filePath);
		return new File(path1);
	}

	/**
	 * Writes the GQ sheet with 18 fixed columns of visa records. They run from the serial number
	 * and identity data through visa type, validity, stay, times and visa paper number to the
	 * issuing authority and remark.
	 */
	private File exportFbSignExcel(List<CheckRandomFbSignListDto> list, String filePath) {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFCellStyle style_head,style_text;
		Cell c0,c1,c2,c3,c4,c5,c6,c7,c8,c9,c10,c11,c12,c13,c14,c15,c16,c17;
		CheckRandomFbSignListDto dto;
		Row row;
		//创建sheet
		Sheet sheet = wb.createSheet("Sheet1");
		//表头字段名
		int headWidth[] = {3000,6000,4000,6000,6000,5000,6000,5000,4500,6000,6000,6000,6000,6000,6000,6000,6000,6000};
		String headTitle[] = {"序号","姓名","性别","身份证号","英文姓名","性别","出生日期","护照号","国籍","办理日期","发证日期","签证种类","有效期","停留期","次数","签证纸号","签发机关","备注"};
		//生成表头
		style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
		//生成内容样式
		style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
		for(int i=0;i<list.size();i++){
			dto = list.get(i);
			row = sheet.createRow(i+1);
			c0 = row.createCell(0);c0.setCellStyle(style_text); c0.setCellValue(dto.getSerialNum()==null?"":dto.getSerialNum());
			c1 = row.createCell(1);c1.setCellStyle(style_text); c1.setCellValue(dto.getName()==null?"":dto.getName());
			// As in the other sheets, only this sex cell goes through fkSex; the English-sex cell
			// in column 5 is copied as stored.
			c2 = row.createCell(2);c2.setCellStyle(style_text); c2.setCellValue(CheckImportHandler.fkSex(dto.getSex()));
			c3 = row.createCell(3);c3.setCellStyle(style_text); c3.setCellValue(dto.getIdCard()==null?"":dto.getIdCard());
			c4 = row.createCell(4);c4.setCellStyle(style_text); c4.setCellValue(dto.getEngName()==null?"":dto.getEngName());
			c5 = row.createCell(5);c5.setCellStyle(style_text); c5.setCellValue(dto.getEngSex()==null?"":dto.getEngSex());
			c6 = row.createCell(6);c6.setCellStyle(style_text); c6.setCellValue(dto.getBorn()==null?"":dto.getBorn());
			c7 = row.createCell(7);c7.setCellStyle(style_text); c7.setCellValue(dto.getCardNo()==null?"":dto.getCardNo());
			c8 = row.createCell(8);c8.setCellStyle(style_text); c8.setCellValue(dto.getNationality()==null?"":dto.getNationality());
			c9 = row.createCell(9);c9.setCellStyle(style_text); c9.setCellValue(dto.getHandleDate()==null?"":dto.getHandleDate());
			c10 = row.createCell(10);c10.setCellStyle(style_text); c10.setCellValue(dto.getIssueDate()==null?"":dto.getIssueDate());
			c11 = row.createCell(11); c11.setCellStyle(style_text); c11.setCellValue(dto.getVisaType()==null? "":dto.getVisaType());
			c12 = row.createCell(12); c12.setCellStyle(style_text); c12.setCellValue(dto.getValidity()==null? "":dto.getValidity());
			c13 = row.createCell(13); c13.setCellStyle(style_text); c13.setCellValue(dto.getStay()==null? "":dto.getStay());
			c14 = row.createCell(14); c14.setCellStyle(style_text); c14.setCellValue(dto.getTimes()==null? "":dto.getTimes());
			c15 = row.createCell(15); c15.setCellStyle(style_text); c15.setCellValue(dto.getVisaPaperNo()==null? "":dto.getVisaPaperNo());
			c16 = row.createCell(16); c16.setCellStyle(style_text); c16.setCellValue(dto.getIssuedOrgan()==null? "":dto.getIssuedOrgan());
			c17 = row.createCell(17); c17.setCellStyle(style_text); c17.setCellValue(dto.getRemark()==null? "":dto.getRemark());
		}
		String path1 = ExcelUtil.writeExcel(wb, "GQ-查核结果", filePath);
		return new File(path1);
	}

	/**
	 * Writes the GP sheet with 10 columns of securities holdings. Every field is copied as stored
	 * except the market value, which is scaled.
	 */
	private File exportFbStockExcel(List<CheckRandomFbStockListDto> list, String filePath) {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFCellStyle style_head,style_text;
		Cell c0,c1,c2,c3,c4,c5,c6,c7,c8,c9;
		CheckRandomFbStockListDto dto;
		Row row;
		//创建sheet
		Sheet sheet = wb.createSheet("Sheet1");
		//表头字段名
		int headWidth[] = {3000,6000,4000,6000,6000,5000,6000,5000,4500,6000};
		// The last two titles head the quantity, which is copied as stored, and the scaled market
		// value.
		String headTitle[] = {"序号","身份证号","数据日期","姓名","证券品种","证券账户","证券代码","证券简称","持有数量（股/份）","持有市值（元）"};
		//生成表头
		style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
		//生成内容样式
		style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
		for(int i=0;i<list.size();i++){
			dto = list.get(i);
			row = sheet.createRow(i+1);
			c0 = row.createCell(0);c0.setCellStyle(style_text); c0.setCellValue(dto.getSerialNum()==null?"":dto.getSerialNum());
			c1 = row.createCell(1);c1.setCellStyle(style_text); c1.setCellValue(dto.getIdCard()==null?"":dto.getIdCard());
			c2 = row.createCell(2);c2.setCellStyle(style_text); c2.setCellValue(dto.getDataDate()==null?"":dto.getDataDate());
			c3 = row.createCell(3);c3.setCellStyle(style_text); c3.setCellValue(dto.getName()==null?"":dto.getName());
			c4 = row.createCell(4);c4.setCellStyle(style_text); c4.setCellValue(dto.getType()==null?"":dto.getType());
			c5 = row.createCell(5);c5.setCellStyle(style_text); c5.setCellValue(dto.getAccount()==null?"":dto.getAccount());
			c6 = row.createCell(6);c6.setCellStyle(style_text); c6.setCellValue(dto.getCode()==null?"":dto.getCode());
			c7 = row.createCell(7);c7.setCellStyle(style_text); c7.setCellValue(dto.getSimple()==null?"":dto.getSimple());
			c8 = row.createCell(8);c8.setCellStyle(style_text); c8.setCellValue(dto.getQuantity()==null?"":dto.getQuantity());
			// The market value is turned into a BigDecimal, multiplied by 10000 and printed with
			// toPlainString. A stored 1.25 therefore prints as 12500.00 and never in exponent
			// form.
			c9 = row.createCell(9); c9.setCellStyle(style_text); c9.setCellValue(dto.getMarketValue()==null? "":new BigDecimal(dto.getMarketValue()).multiply(new BigDecimal(10000)).toPlainString());
		}
		String path1 = ExcelUtil.writeExcel(wb, "GP-查核结果", filePath);
		return new File(path1);
	}

	/**
	 * Writes the GL sheet of enterprise records. With zzFlag it has 16 columns, including the
	 * credit code, founding date and registration unit. Without the flag it has 13, and every
	 * value from column 6 onward shifts left.
	 */
	private File exportFbManageExcel(List<CheckRandomFbManageListDto> list, String filePath,boolean zzFlag) {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFCellStyle style_head,style_text;
		Cell c0,c1,c2,c3,c4,c5,c6,c7,c8,c9,c10,c11,c12,c13,c14,c15;
		CheckRandomFbManageListDto dto;
		Row row;
		//创建sheet
		Sheet sheet = wb.createSheet("Sheet1");
		//表头字段名
		int headWidth[] ;
		String headTitle[];
		// Widths and titles in each branch must stay aligned with the cell assignments in the
		// matching branch of the row loop.
		if(zzFlag){
			headWidth = new int[]{6000,6000,4000,6000,6000,5000,5000,6000,5000,4500,6000,6000,6000,6000,6000,6000};
			headTitle =new String[]{"订单号","查询输入条件","查询结果信息","查询人姓名","企业(机构)名称","注册号","统一社会信用代码","企业(机构)类型","注册资本(万元)","注册资本币种","企业状态","职务","成立日期","登记机关","注销日期","吊销日期"};
		}
		else{
			headWidth = new int[]{6000,6000,4000,6000,6000,5000,6000,5000,4500,6000,6000,6000,6000};
			headTitle = new String[]{"订单号","查询输入条件","查询结果信息","查询人姓名","企业(机构)名称","注册号","企业(机构)类型","注册资本(万元)","注册资本币种","企业状态","职务","注销日期","吊销日期"};
		}

		//生成表头
		style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
		//生成内容样式
		style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
		for(int i=0;i<list.size();i++){
			dto = list.get(i);
			row = sheet.createRow(i+1);
			c0 = row.createCell(0);c0.setCellStyle(style_text); c0.setCellValue(dto.getSerialnum()==null?"":dto.getSerialnum());
			c1 = row.createCell(1);c1.setCellStyle(style_text); c1.setCellValue(dto.getRequest()==null?"":dto.getRequest());
			c2 = row.createCell(2);c2.setCellStyle(style_text); c2.setCellValue(dto.getResult()==null?"":dto.getResult());
			c3 = row.createCell(3);c3.setCellStyle(style_text); c3.setCellValue(dto.getName()==null?"":dto.getName());
			c4 = row.createCell(4);c4.setCellStyle(style_text); c4.setCellValue(dto.getBusinessName()==null?"":dto.getBusinessName());
			c5 = row.createCell(5);c5.setCellStyle(style_text); c5.setCellValue(dto.getRegisterCode()==null?"":dto.getRegisterCode());
			// Cells 6 to 10 are created and styled before the branch because both layouts use
			// them; only their values depend on zzFlag.
			c6 = row.createCell(6);c6.setCellStyle(style_text);
			c7 = row.createCell(7);c7.setCellStyle(style_text);
			c8 = row.createCell(8);c8.setCellStyle(style_text);
			c9 = row.createCell(9);c9.setCellStyle(style_text);
			c10 = row.createCell(10);c10.setCellStyle(style_text);
			if(zzFlag){
				c11 = row.createCell(11);c11.setCellStyle(style_text);
				c12 = row.createCell(12);c12.setCellStyle(style_text);
				c13 = row.createCell(13);c13.setCellStyle(style_text);
				c14 = row.createCell(14);c14.setCellStyle(style_text);
				c15 = row.createCell(15);c15.setCellStyle(style_text);
				
				// Wide layout: column 6 holds the credit code, 7 the type, 8 capital, 9 currency,
				// 10 getRegisterType, 11 position, 12 founding date, 13 registration unit, 14
				// cancel date and 15 revoked date.
				c6.setCellValue(dto.getCreditCode()==null?"":dto.getCreditCode());
				c7.setCellValue(dto.getBusinessType()==null?"":dto.getBusinessType());
				c8.setCellValue(dto.getRegisterCapital()==null?"":dto.getRegisterCapital());
				c9.setCellValue(dto.getCurrency()==null?"":dto.getCurrency());
				c10.setCellValue(dto.getRegisterType()==null?"":dto.getRegisterType());
				c11.setCellValue(dto.getPosition()==null?"":dto.getPosition());
				c12.setCellValue(dto.getEstablishedDate()==null?"":dto.getEstablishedDate());
				c13.setCellValue(dto.getRegisterUnit()==null?"":dto.getRegisterUnit());
				c14.setCellValue(dto.getCancelDate()==null?"":dto.getCancelDate());
				c15.setCellValue(dto.getRevokedDate()==null?"":dto.getRevokedDate());
			}else{
			
				// Narrow layout: the type moves to column 6 and each following field moves one
				// column left. The row ends with the cancel date at 11 and the revoked date at 12,
				// matching the 13 titles.
				c6.setCellValue(dto.getBusinessType()==null?"":dto.getBusinessType());
				c7.setCellValue(dto.getRegisterCapital()==null?"":dto.getRegisterCapital());
				c8.setCellValue(dto.getCurrency()==null?"":dto.getCurrency());
				c9.setCellValue(dto.getRegisterType()==null?"":dto.getRegisterType());
				c10.setCellValue(dto.getPosition()==null?"":dto.getPosition());
				c11 = row.createCell(11);c11.setCellStyle(style_text); c11.setCellValue(dto.getCancelDate()==null?"":dto.getCancelDate());
				c12 = row.createCell(12);c12.setCellStyle(style_text); c12.setCellValue(dto.getRevokedDate()==null?"":dto.getRevokedDate());
			}
		}
		String path1 = ExcelUtil.writeExcel(wb, "GL-查核结果", filePath);
		return new File(path1);
	}

	/**
	 * 导出保险信息
	 * @param list
	 * @param path
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws IOException
	 */
	public File exportFbInsurance(List<CheckRandomFbInsuranceListDto> list, String path)
			throws IllegalArgumentException, IllegalAccessException, IOException {
		// Builds the BX sheet with 11 insurance columns and writes it into path the same way as
		// the private helpers.
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFCellStyle style_head,style_text;
		Cell c0,c1,c2,c3,c4,c5,c6,c7,c8,c9,c10;
		CheckRandomFbInsuranceListDto dto;
		Row row;
		//创建sheet
		Sheet sheet = wb.createSheet("Sheet1");
		//表头字段名
		int headWidth[] = {3000,3500,2500,6000,6000,5000,6000,5000,4500,6000,6000};
		// The title of column 8 heads the scaled premium; the currency column after it is copied
		// unchanged.
		String headTitle[] = {"序号","姓名","性别","身份证号","数据日期","保险产品全称","保单号","保险公司名称","累计缴纳保费、投资金（元）","币种","备注"};
		//生成表头
		style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
		//生成内容样式
		style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
		for(int i=0;i<list.size();i++){
			dto = list.get(i);
			row = sheet.createRow(i+1);
			c0 = row.createCell(0);c0.setCellStyle(style_text); c0.setCellValue(dto.getSerialNum()==null?"":dto.getSerialNum());
			c1 = row.createCell(1);c1.setCellStyle(style_text); c1.setCellValue(dto.getName()==null?"":dto.getName());
			c2 = row.createCell(2);c2.setCellStyle(style_text); c2.setCellValue(CheckImportHandler.fkSex(dto.getSex()));
			c3 = row.createCell(3);c3.setCellStyle(style_text); c3.setCellValue(dto.getIdCard()==null?"":dto.getIdCard());
			c4 = row.createCell(4);c4.setCellStyle(style_text); c4.setCellValue(dto.getDataDate()==null?"":dto.getDataDate());
			c5 = row.createCell(5);c5.setCellStyle(style_text); c5.setCellValue(dto.getInsuranceName()==null?"":dto.getInsuranceName());
			c6 = row.createCell(6);c6.setCellStyle(style_text); c6.setCellValue(dto.getInsuranceCode()==null?"":dto.getInsuranceCode());
			c7 = row.createCell(7);c7.setCellStyle(style_text); c7.setCellValue(dto.getInsuranceCo()==null?"":dto.getInsuranceCo());
			// The premium is scaled the same way as the stock market value, a BigDecimal times
			// 10000 printed with toPlainString; for example, 0.5 becomes 5000.0.
			c8 = row.createCell(8);c8.setCellStyle(style_text); c8.setCellValue(dto.getPremium()==null?"":
				new BigDecimal(dto.getPremium()).multiply(new BigDecimal(10000)).toPlainString());
			c9 = row.createCell(9);c9.setCellStyle(style_text); c9.setCellValue(dto.getCurrency()==null?"":dto.getCurrency());
			c10 = row.createCell(10);c10.setCellStyle(style_text); c10.setCellValue(dto.getRemark()==null?"":dto.getRemark());
		}
		String path1 = ExcelUtil.writeExcel(wb, "BX-查核结果", path);
		return new File(path1);
	}

	/**
	 * 导出房产信息
	 * @param list
	 * @param path
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws IOException
	 */
	public File exportFbHouse(List<CheckRandomFbHouseListDto> list, String path)
			throws IllegalArgumentException, IllegalAccessException, IOException {
		// Builds the FC sheet with 17 property columns, from owner name and id number through
		// province, city and county, unit number, location, area and trade price to registration
		// details, co-owner and remark.
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFCellStyle style_head,style_text;
		Cell c0,c1,c2,c3,c4,c5,c6,c7,c8,c9,c10,c11,c12,c13,c14,c15,c16;
		CheckRandomFbHouseListDto dto;
		Row row;
		//创建sheet
		Sheet sheet = wb.createSheet("Sheet1");
		//表头字段名
		int headWidth[] = {3000,3500,6000,2500,2500,2500,6000,6000,2500,2500,4000,4000,5000,4500,6000,5000,5000};
		String headTitle[] = {"序号","权利人姓名","权利人证件号","省","市","县","不动产单元号","坐落","建筑面积","交易价格","规划用途","房屋性质","登记机构","登记类型","登记时间","共有权姓名","备注"};
		//生成表头
		style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
		//生成内容样式
		style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
		for(int i=0;i<list.size();i++){
			dto = list.get(i);
			row = sheet.createRow(i+1);
			c0 = row.createCell(0);c0.setCellStyle(style_text); c0.setCellValue(dto.getSerialNum()==null?"":dto.getSerialNum());
			c1 = row.createCell(1);c1.setCellStyle(style_text); c1.setCellValue(dto.getName()==null?"":dto.getName());
			c2 = row.createCell(2);c2.setCellStyle(style_text); c2.setCellValue(dto.getIdCard()==null?"":dto.getIdCard());
			c3 = row.createCell(3);c3.setCellStyle(style_text); c3.setCellValue(dto.getProvince()==null?"":dto.getProvince());
			c4 = row.createCell(4);c4.setCellStyle(style_text); c4.setCellValue(dto.getCity()==null?"":dto.getCity());
			c5 = row.createCell(5);c5.setCellStyle(style_text); c5.setCellValue(dto.getCounty()==null?"":dto.getCounty());
			c6 = row.createCell(6);c6.setCellStyle(style_text); c6.setCellValue(dto.getHouseNo()==null?"":dto.getHouseNo());
			c7 = row.createCell(7);c7.setCellStyle(style_text); c7.setCellValue(dto.getAddress()==null?"":dto.getAddress());
			c8 = row.createCell(8);c8.setCellStyle(style_text); c8.setCellValue(dto.getArea()==null?"":dto.getArea());
			// Area and trade price are copied without scaling, unlike the premium and market value
			// in the insurance and stock sheets.
			c9 = row.createCell(9);c9.setCellStyle(style_text); c9.setCellValue(dto.getTradePrice()==null?"":dto.getTradePrice());
			c10 = row.createCell(10);c10.setCellStyle(style_text); c10.setCellValue(dto.getNature()==null?"":dto.getNature());
			c11 = row.createCell(11);c11.setCellStyle(style_text); c11.setCellValue(dto.getZrNature()==null?"":dto.getZrNature());
			c12 = row.createCell(12);c12.setCellStyle(style_text); c12.setCellValue(dto.getRegisterOrg()==null?"":dto.getRegisterOrg());
			c13 = row.createCell(13);c13.setCellStyle(style_text); c13.setCellValue(dto.getRegisterType()==null?"":dto.getRegisterType());
			c14 = row.createCell(14);c14.setCellStyle(style_text); c14.setCellValue(dto.getTradeTime()==null?"":dto.getTradeTime());
			c15 = row.createCell(15);c15.setCellStyle(style_text); c15.setCellValue(dto.getOwner()==null?"":dto.getOwner());
			c16 = row.createCell(16);c16.setCellStyle(style_text); c16.setCellValue(dto.getRemark()==null?"":dto.getRemark());
		}
		// Each of the eight helpers in this class passes a different two-letter prefix as the base
		// name, so their files differ in name within the shared org folder.
		String path1 = ExcelUtil.writeExcel(wb, "FC-查核结果", path);
		return new File(path1);
	}

}
