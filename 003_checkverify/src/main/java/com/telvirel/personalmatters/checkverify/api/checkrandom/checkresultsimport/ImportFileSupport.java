package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;
import com.github.junrar.exception.RarException;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckFbTaxConditionService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckFbTaxService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckTaxService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbHouseService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbInsuranceService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbLegalPersonService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbManageService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbProblemService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbRecertificationService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbShareholderService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbSignService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbStockService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbKjService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbLsService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbMzService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSbService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSgService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSwService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSxService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbZcService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import net.lingala.zip4j.exception.ZipException;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * <Description> 导入支持类<br>
 *
 */
public abstract class ImportFileSupport implements Serializable{


	private static final long serialVersionUID = 1L;
	@Autowired
	private CheckImportService checkImportService;
	@Autowired
	private CheckFbStockService checkFbStockService;
	@Autowired
	private CheckFbInsuranceService checkFbInsuranceService;
	@Autowired
	private CheckFbProblemService checkFbProblemService;
	@Autowired
	private CheckFbRecertificationService checkFbRecertificationService;
	@Autowired
	private CheckFbSignService checkFbSignService;
	@Autowired
	protected CheckProfileManager checkProfileManager;
	@Autowired
	private CheckFbShareholderService checkFbShareholderService;
	@Autowired
	private CheckFbLegalPersonService checkFbLegalPersonService;
	@Autowired
	private CheckFbManageService checkFbManageService;
	@Autowired
	private CheckTaxService checkTaxService;
	@Autowired
	private CheckFbTaxService checkFbTaxService;
	@Autowired
	private CheckFbTaxConditionService checkFbTaxConditionService;
	@Autowired
	private CheckEntrustService checkEntrustService;
	@Autowired
	private CheckFbKjService checkFbKjService;
	@Autowired
	private CheckFbZcService checkFbZcService;
	@Autowired
	private CheckFbLsService checkFbLsService;
	@Autowired
	private CheckFbSwService checkFbSwService;
	@Autowired
	private CheckFbSgService checkFbSgService;
	@Autowired
	private CheckFbSbService checkFbSbService;
	@Autowired
	private CheckFbSxService checkFbSxService;
	@Autowired
	private CheckFbHouseService checkFbHouseService;
	@Autowired
	private CheckFbMzService checkFbMzService;
	@Resource
	private RandomSchemeUtils randomSchemeUtils;


	/**
	 * 一个EXCEL压缩包生成
	 * @param fileList
	 * @param zipPath
	 * @throws ZipException
	 */
	public void createZip(List<File> fileList, String zipPath) throws ZipException{
		CompressUtils.zipFile(fileList, zipPath);
	}

	/**
	 * 删除临时文件和文件夹
	 * @param delPath
	 * @param fileName
	 */
	public void deleteFile(String delPath, String fileName) {
		// Errors are only printed, so a missing leftover never stops the import.
		try {
			if (fileName.contains(".")){
				FileUtils.delFile(delPath + File.separator + fileName);
			}else{
				FileUtils.delDirectory(delPath + File.separator + fileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 导入含有Excel的压缩包处理
	 * @return files 导入类型集合
	 */
	public List<String> importExcelFile(List<String> files){
		try {
			// The class path is URL-decoded so escaped characters such as %20 become a usable file
			// path.
			String delPath= URLDecoder.decode(PathUtils.getClassPath(),"utf-8")+"static"+File.separator+"importData";
			// 删除无用文件和文件夹
			deleteFile(delPath, "EXCEL文件");
			deleteFile(delPath, "EXCEL文件.zip");
			List<File> excelList = new ArrayList<>();
			for (Iterator<String> iterator = files.iterator(); iterator.hasNext();) {
				String filePath = iterator.next();
				File file = new File(filePath);
				String fileName= file.getName();
				// A name without a dot throws here; the catch below ends the loop and the list
				// comes back with earlier matches removed and no zip added.
				String suffix = fileName.substring(fileName.lastIndexOf("."));

				if (".xls".equals(suffix) ||".xlsx".equals(suffix) || isImage(suffix)){
					// String.replace swaps every occurrence of the name, so a file such as
					// /up/a/b.xls yields the sibling folder /up/a/EXCEL文件.
					File excelFile = new File(filePath.replace(fileName, "EXCEL文件"));
					if (!excelFile.exists()) {
						excelFile.mkdirs();
					}
					excelList.add(file);
					// Matched files leave the caller's list, which must be mutable; they return
					// only inside the zip appended below.
					iterator.remove();				
				}
			}
			// With nothing matched the list comes back unchanged.
			if (excelList!=null && excelList.size()>0) {
				createZip(excelList,delPath+File.separator+"EXCEL文件.zip");
				files.add(delPath+File.separator+"EXCEL文件.zip");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return files;
	}
	
	/**
	 * 导入内容压缩包解压到临时文件夹,并返回里面所有Excel和图片地址
	 * @param importFile 上传文件
	 * @return excelList 文件地址集合
	 */
	public List<String> getExcelUnZip(File importFile) throws IOException, RarException{
		List<String> excelList = new ArrayList<>();
		
		String fileName= importFile.getName();
		// Strips the archive's last extension to name the target folder, e.g. /up/data.zip unpacks
		// to /up/data/.
		String unZipDirPath= importFile.getPath().substring(0,importFile.getPath().lastIndexOf("."))+File.separator;
		// zip格式解压
		String suffix = fileName.substring(fileName.lastIndexOf(".")+1);
		if ("zip".equals(suffix)) {
			CompressUtils.unZip(importFile, unZipDirPath);
		}else if("cc".equals(suffix) || "zzb".equals(suffix)) {
			// cc and zzb archives are opened through zip4j with a fixed password.
			CompressUtils.unZip4j(importFile, unZipDirPath, "ARCHIVE_PASSWORD_PLACEHOLDER");
		}else {
			//rar格式解压
			CompressUtils.unRar(importFile, unZipDirPath);
		}
		List<String> listFile = CheckVerifyUtils.getAllFiles(unZipDirPath);
		for (String excelFile : listFile) {
			// The suffix keeps its dot and is matched case-sensitively, so .XLS files are not
			// collected.
			String entrySuffix = excelFile.substring(excelFile.lastIndexOf("."));
			if (".xls".equals(entrySuffix) ||".xlsx".equals(entrySuffix) || isImage(entrySuffix)){
				excelList.add(excelFile);
			}
		}
		return excelList;
	}

	
	/**
	 * 判断一个文件后缀是否图片
	 * @param str 文件后缀
	 * @return true  false
	 */
	public boolean isImage(String str) {
		boolean flag = false;
		// .jpg matches only in all-lower or all-upper case, while .jpeg matches in any case; the
		// suffix must include the dot.
		if (".jpg".equals(str) || ".JPG".equals(str) || ".jpeg".equals(str.toLowerCase()) || ".JPEG".equals(str) ) {
			flag = true;
		}
		return flag;
	}

	
	/**
	 * 判断EXCEL表格上传内容列数是否符合要求
	 * @param filePath,fileType
	 * @return 不符合时的提示信息,符合时为null
	 */
	public String checkExcelRowAndCol(String filePath,String fileType){
		// try-with-resources closes the workbook on every return path, including the early error
		// messages.
		try(Workbook wb=ExcelUtil.getExcelFile(filePath)){
			if ("YM".equals(fileType)) {
				Sheet firstSheet = wb.getSheetAt(0);
				Sheet secondSheet = wb.getSheetAt(1);
				Sheet thirdSheet = wb.getSheetAt(2);
				Sheet fourthSheet = wb.getSheetAt(3);
				// POI's getSheetAt throws on an index past the last sheet, so a YM workbook with
				// fewer than four sheets lands in the catch and gets the parse-error message, not
				// the column message. The third sheet alone is counted through the overload taking
				// 1.
				if (firstSheet == null || getColNum(firstSheet) != 13 || secondSheet == null || getColNum(secondSheet)!= 13 || thirdSheet == null || getColNum(thirdSheet, 1)!= 14 || fourthSheet == null || getColNum(fourthSheet)!= 5) {
					return "表格列数不符合要求";
				}
			}
			// 按文件类型校验第一个sheet的列数
			Sheet sheet = wb.getSheetAt(0);
			int realNum = getColNum(sheet);
			if ("HY".equals(fileType)) {
				if (realNum != 23) {
					return "表格列数不符合要求";
				}
			}else if ("ZJ".equals(fileType)) {
				if (realNum != 13 && realNum != 14) {
					return "表格列数不符合要求";
				}
			}else if ("JL".equals(fileType)) {
				if (realNum != 13 && realNum != 14) {
					return "表格列数不符合要求";
				}
			}else if ("WT".equals(fileType)) {
				if (realNum != 11) {
					return "表格列数不符合要求";
				}
			}else if ("FC".equals(fileType)) {
				if (realNum != 14 && realNum != 17) {
					return "表格列数不符合要求";
				}
			}else if ("GP".equals(fileType)) {
				if (realNum != 10) {
					return "表格列数不符合要求";
				}
			}else if ("GD".equals(fileType)) {
				if (realNum != 18 && realNum != 20) {
					return "表格列数不符合要求";
				}
			}else if ("GL".equals(fileType)) {
				if (realNum != 16 && realNum != 19) {
					return "表格列数不符合要求";
				}
			}else if ("FR".equals(fileType)) {
				if (realNum != 15 && realNum != 18) {
					return "表格列数不符合要求";
				}
			}else if ("HF".equals(fileType)) {
				if (realNum != 14) {
					return "表格列数不符合要求";
				}
			}else if ("GQ".equals(fileType)) {
				if (realNum != 18) {
					return "表格列数不符合要求";
				}
			}else if ("BX".equals(fileType)) {
				if (realNum != 11) {
					return "表格列数不符合要求";
				}
			}else if ("KJ".equals(fileType)) {
				if (realNum != 23) {
					return "表格列数不符合要求";
				}
			}else if ("ZC".equals(fileType)) {
				if (realNum != 17) {
					return "表格列数不符合要求";
				}
			}else if ("SW".equals(fileType)) {
				if (realNum != 17) {
					return "表格列数不符合要求";
				}
			}else if ("SG".equals(fileType)) {
				if (realNum != 16) {
					return "表格列数不符合要求";
				}
			}else if ("SB".equals(fileType)) {
				if (realNum != 7) {
					return "表格列数不符合要求";
				}
			}else if ("SX".equals(fileType)) {
				if (realNum != 12 && realNum != 13) {
					return "表格列数不符合要求";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return  "Excel解析异常！";
		}
		// Null means the sheet passed, and also covers any fileType not listed above, which gets
		// no column check.
		return null;
	}
	
}
