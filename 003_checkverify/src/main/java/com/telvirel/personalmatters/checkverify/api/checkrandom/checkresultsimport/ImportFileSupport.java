/*
 * Provides the shared import and export routines behind feedback-file uploads. Archives are
 * unpacked or bundled, sheet widths are checked per type code, and each typed importer reads rows,
 * maps every ID card through idCardMap to fid values, deletes earlier data for those fids, then
 * inserts the new records, mostly deduplicated and in chunks. Each importer then backs up the
 * source file, writes filtered copies for lower units when lowerDataMap is non-empty, and updates
 * the feedback record, in that order. The JY methods instead store tax report workbooks against a
 * batch id and report unmatched businesses. Services are injected by Spring, and the current user
 * comes from AuthUtil.
 */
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
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLegalPersonPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbManagePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;
import com.alibaba.excel.EasyExcel;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbZrPojo;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import org.springframework.beans.BeanUtils;
import cn.hutool.core.collection.CollectionUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbMzPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbProblemPojo;
import java.util.Set;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecertificationPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbStockPojo;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbKjPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSignPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLsPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSbPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSgPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSwPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSxPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbZcPojo;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxDto;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import java.util.Collections;
import java.util.HashSet;
import com.spire.xls.FileFormat;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxConditionDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxReadDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.ImportJYDto;
import org.springframework.util.CollectionUtils;

/**
 * <Description> 导入支持类<br>
 *
 */
public abstract class ImportFileSupport implements Serializable{


	/**
	 * Serialization version id for this Serializable base. None of the injected service fields
	 * below is marked transient, so they are part of the serialized form of any subclass instance.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Central import service. It resolves the batch or post-assist number from a file name,
	 * deletes stored rows for fids that reappear in a new upload, looks up existing house rows and
	 * batch ids, and marks the feedback record at the end of every typed import.
	 */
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
	/**
	 * Protected so subclasses can use it directly. It is passed as an argument into several
	 * checkImportService calls. The ZJ, JL and 14-column FC imports are handed to it whole, so
	 * this class only adds the routing for those types.
	 */
	@Autowired
	protected CheckProfileManager checkProfileManager;
	@Autowired
	private CheckFbShareholderService checkFbShareholderService;
	@Autowired
	private CheckFbLegalPersonService checkFbLegalPersonService;
	@Autowired
	private CheckFbManageService checkFbManageService;
	/**
	 * Used only by the JY methods: resolving a batch id from a batch map, listing the business
	 * names held by a batch or entrust, and fetching the enterprises of a batch for the
	 * unmatched-business report.
	 */
	@Autowired
	private CheckTaxService checkTaxService;
	/**
	 * Stores the single tax header record that importJYToDatabase writes for each JY workbook; its
	 * generated id becomes the taxId of the section rows.
	 */
	@Autowired
	private CheckFbTaxService checkFbTaxService;
	/**
	 * Stores the section rows of a JY workbook, each linked to its header through taxId and
	 * labelled with a section key such as "10" or "44".
	 */
	@Autowired
	private CheckFbTaxConditionService checkFbTaxConditionService;
	/**
	 * Only used to set an entrust record's state to "03" after its JY data has been stored or
	 * copied.
	 */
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
	/**
	 * Answers whether a batch, letter number list or batch id belongs to a random scheme. The
	 * answer selects the table name (t_check_scheme or t_check_batch) or the id column ("id" or
	 * "batch_id") that later queries use.
	 */
	@Resource
	private RandomSchemeUtils randomSchemeUtils;


	/**
	 * 一个EXCEL压缩包生成
	 * @param fileList
	 * @param zipPath
	 * @throws ZipException
	 */
	public void createZip(List<File> fileList, String zipPath) throws ZipException{
		// Bundles the given files into one archive at zipPath through CompressUtils.
		// importExcelFile uses it so that loose spreadsheets and images travel as a single zip
		// entry in the upload list.
		CompressUtils.zipFile(fileList, zipPath);
	}

	/**
	 * 删除临时文件和文件夹
	 * @param delPath
	 * @param fileName
	 */
	public void deleteFile(String delPath, String fileName) {
		// A name containing a dot is treated as a file and anything else as a directory, so
		// "EXCEL文件.zip" goes to delFile while "EXCEL文件" removes the whole folder. Failures,
		// including a target that does not exist, are printed and swallowed, so callers carry on
		// regardless.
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
			// The work folder is <classpath>static/importData. The class path is URL-decoded as
			// UTF-8 first, so percent escapes such as %20 in an installation path become real
			// characters before it is used on the file system.
			String delPath= URLDecoder.decode(PathUtils.getClassPath(),"utf-8")+"static"+File.separator+"importData";
			// 删除无用文件和文件夹
			deleteFile(delPath, "EXCEL文件");
			// Both the folder and the zip left by an earlier call are removed before new files are
			// collected, so the archive built below is rebuilt from this call's files.
			deleteFile(delPath, "EXCEL文件.zip");
			List<File> excelList = new ArrayList<>();
			// An explicit Iterator is used because matched entries are removed from the caller's
			// list inside the loop; removing through a for-each loop would throw
			// ConcurrentModificationException. The passed list is therefore changed in place as
			// well as returned.
			for (Iterator<String> iterator = files.iterator(); iterator.hasNext();) {
				String filePath = iterator.next();
				File file = new File(filePath);
				String fileName= file.getName();
				// The suffix keeps its leading dot, e.g. "a.xlsx" gives ".xlsx". A name with no
				// dot makes lastIndexOf return -1, substring(-1) throws, and the outer catch
				// prints it and returns the list as modified so far.
				String suffix = fileName.substring(fileName.lastIndexOf("."));

				// The .xls and .xlsx tests are case-sensitive, so "A.XLSX" stays in the list
				// untouched; image suffixes follow the rules of isImage.
				if (".xls".equals(suffix) ||".xlsx".equals(suffix) || isImage(suffix)){
					// Creates a folder named "EXCEL文件" beside the source file by swapping the file
					// name in its path for that name. It is created only when missing, and the
					// files themselves are not moved into it.
					File excelFile = new File(filePath.replace(fileName, "EXCEL文件"));
					if (!excelFile.exists()) {
						excelFile.mkdirs();
					}
					excelList.add(file);
					// Removing the entry means the caller's list now holds only the files that
					// were not bundled; the zip path is appended below if anything was removed.
					iterator.remove();				
				}
			}
			// The zip is built and appended only when at least one spreadsheet or image was taken
			// out. The returned list then holds the remaining entries followed by the single zip
			// path at the end.
			if (excelList!=null && excelList.size()>0) {
				createZip(excelList,delPath+File.separator+"EXCEL文件.zip");
				files.add(delPath+File.separator+"EXCEL文件.zip");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Exceptions are printed and swallowed, so the caller always gets the list back, possibly
		// already shortened by the removals above.
		return files;
	}
	
	/**
	 * 导入内容压缩包解压到临时文件夹,并返回里面所有Excel和图片地址
	 * @param importFile 上传文件
	 * @return excelList 文件地址集合
	 */
	public List<String> getExcelUnZip(File importFile) throws IOException, RarException{
		// Unlike importExcelFile, errors from the unpack helpers are not caught here; they reach
		// the caller as IOException, RarException or an unchecked exception.
		List<String> excelList = new ArrayList<>();
		
		String fileName= importFile.getName();
		// The extraction folder is the archive path with its extension cut off plus a separator,
		// e.g. /up/data.zip becomes /up/data/. A path without a dot makes substring(0, -1) throw.
		String unZipDirPath= importFile.getPath().substring(0,importFile.getPath().lastIndexOf("."))+File.separator;
		// zip格式解压
		String suffix = fileName.substring(fileName.lastIndexOf(".")+1);
		// The suffix here excludes the dot and is compared case-sensitively: "zip" uses plain
		// unzip, "cc" and "zzb" use unZip4j with a fixed password argument, and every other
		// suffix, including "ZIP", is sent to unRar.
		if ("zip".equals(suffix)) {
			CompressUtils.unZip(importFile, unZipDirPath);
		}else if("cc".equals(suffix) || "zzb".equals(suffix)) {
			CompressUtils.unZip4j(importFile, unZipDirPath, "ARCHIVE_PASSWORD_PLACEHOLDER");
		}else {
			//rar格式解压
			CompressUtils.unRar(importFile, unZipDirPath);
		}
		// Lists every file under the extraction folder, including ones in nested subfolders if
		// getAllFiles recurses, and keeps the same kinds as importExcelFile: .xls, .xlsx and image
		// suffixes.
		List<String> listFile = CheckVerifyUtils.getAllFiles(unZipDirPath);
		for (String excelFile : listFile) {
			// An extracted file without a dot makes substring(-1) throw
			// StringIndexOutOfBoundsException, which is not caught here and ends the method.
			String entrySuffix = excelFile.substring(excelFile.lastIndexOf("."));
			if (".xls".equals(entrySuffix) ||".xlsx".equals(entrySuffix) || isImage(entrySuffix)){
				excelList.add(excelFile);
			}
		}
		// Returns full paths of the kept files in listing order; the extraction folder stays on
		// disk for the importers that read these paths.
		return excelList;
	}

	
	/**
	 * 判断一个文件后缀是否图片
	 * @param str 文件后缀
	 * @return true  false
	 */
	public boolean isImage(String str) {
		boolean flag = false;
		// Accepts ".jpg" and ".JPG" exactly, and ".jpeg" in any case through toLowerCase.
		// Mixed-case ".Jpg" or other image types such as ".png" return false. The argument must
		// include the dot, as both callers pass it.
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
		// Returns null when the layout fits and a message otherwise. The workbook sits in
		// try-with-resources, so it is closed on every return path, and any exception during
		// opening or counting becomes the parse-error message.
		try(Workbook wb=ExcelUtil.getExcelFile(filePath)){
			// YM files need four sheets of 13, 13, 14 and 5 columns. The third sheet is counted on
			// row index 1 instead of the default. A workbook with fewer than four sheets makes
			// getSheetAt throw, which the catch turns into the parse-error message.
			if ("YM".equals(fileType)) {
				Sheet firstSheet = wb.getSheetAt(0);
				Sheet secondSheet = wb.getSheetAt(1);
				Sheet thirdSheet = wb.getSheetAt(2);
				Sheet fourthSheet = wb.getSheetAt(3);
				if (firstSheet == null || getColNum(firstSheet) != 13 || secondSheet == null || getColNum(secondSheet)!= 13 || thirdSheet == null || getColNum(thirdSheet, 1)!= 14 || fourthSheet == null || getColNum(fourthSheet)!= 5) {
					return "表格列数不符合要求";
				}
			}
			// 按文件类型校验第一个sheet的列数
			Sheet sheet = wb.getSheetAt(0);
			// After the YM check passes, the first sheet is counted again for the per-type rules
			// below. YM has no branch there, so it ends with null, and any type code not listed
			// also passes with null.
			int realNum = getColNum(sheet);
			if ("HY".equals(fileType)) {
				if (realNum != 23) {
					return "表格列数不符合要求";
				}
			}else if ("ZJ".equals(fileType)) {
				// ZJ and JL both accept 13 or 14 columns; the actual reading of both types is done
				// by checkProfileManager.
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
				// FC accepts 14 or 17 columns, the same two widths importFCData uses to choose
				// between importFCZJData and importFCZRData.
				if (realNum != 14 && realNum != 17) {
					return "表格列数不符合要求";
				}
			}else if ("GP".equals(fileType)) {
				if (realNum != 10) {
					return "表格列数不符合要求";
				}
			}else if ("GD".equals(fileType)) {
				// GD, GL and FR each accept a shorter and a longer width. Their importers set
				// colFlag false for the shorter one (18, 16 and 15) and read the extra date and
				// scope columns only for the longer.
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
				// The SB width is also checked by importSGData before it imports the paired SB
				// file; a failed check there becomes the message stored for that file.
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
		return null;
	}


	public int getColNum(Sheet sheet) {
		// Counts columns through ExcelUtil.getSheetColumnNum; the overload below counts on a
		// chosen row index, which the YM third-sheet check uses with index 1.
		return ExcelUtil.getSheetColumnNum(sheet);
	}


	public int getColNum(Sheet sheet, int rowIndex) {
		return ExcelUtil.getSheetColumnNum(sheet, rowIndex);
	}


	/**
	 * Loads the names to verify for the batch or post-assist number parsed from excelName.
	 * methodType picks the query family ("1", "0" for random, "2" for specified), and for "1"
	 * checkType picks the plain ("0") or key ("1") list. Returns null when no number can be
	 * resolved and an empty list for unknown codes.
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
			// For random-method files the map gets RANDOM_SCHEME as "1" or "0", depending on
			// whether the parsed batch and post-assist number belong to a random scheme; either
			// value may be null when only one of them was parsed.
			paramMap.put("RANDOM_SCHEME",
					randomSchemeUtils.existsRandomSchemeByNumber(paramMap.get("batch"), paramMap.get("postAssistNum"))
							? "1"
							: "0");
			checkNameListPojos = checkImportService.getCheckNameListSJVerify(paramMap);
		} else if ("2".equals(methodType)) { // 指定方法的验证
			// The specified-method query receives the map exactly as resolved, with no extra flag.
			checkNameListPojos = checkImportService.getCheckNameListZDVerify(paramMap);
		}
		return checkNameListPojos;
	}


	public List<CheckEntrustPojo> getLowerEntrustUnit(String excelName) {
		// Resolves batch and post-assist number through checkImportService with
		// checkProfileManager, then returns the lower entrust units for them; a name yielding no
		// number returns null instead of an empty list.
		Map<String, Object> paramMap = checkImportService.getBatchAndPostAssistNum(excelName, checkProfileManager);
		if (paramMap == null) {
			return null;
		}
		return checkImportService.getLowerEntrustUnit(paramMap);
	}


	public int getExcelLevel(String excelName) {
		// Feedback level decoded from the file name by CheckImportHandler. Level 1 and 2 decide
		// how getBatchAndPostAssistNum cuts the name, and every importer passes the level to
		// saveBackupExcel.
		return CheckImportHandler.getFeedbackLevelByExcelName(excelName);
	}


	public Map<String, Object> getBatchAndPostAssistNum(String excelName) {
		// Builds the query map from the file name with createBy set to the current user's org id.
		// Level 1 names, and names starting with "zz" that contain "未查询到的订单", yield a batch; level
		// 2 names yield a post-assist number; any other level returns null.
		LoginUser user = AuthUtil.getUser();

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("createBy", user.getOrgId());
		int level = getExcelLevel(excelName);
		if (level == 1 || (excelName.startsWith("zz") && excelName.contains("未查询到的订单"))) {
			// The batch is extractNumber applied to the text before the first hyphen. A name
			// without a hyphen makes indexOf return -1 and substring(0, -1) throw.
			String batch = CheckVerifyUtils.extractNumber(excelName.substring(0, excelName.indexOf("-")));
			paramMap.put("batch", batch);
		} else if (level == 2) {
			// The post-assist number is the text between the first and second hyphen, e.g.
			// "X-A123-Y.xls" gives "A123". With only one hyphen secondIndex is -1 and substring
			// throws.
			int firstIndex = excelName.indexOf("-");
			int secondIndex = excelName.indexOf("-", firstIndex + 1);
			String postAssistNum = excelName.substring(firstIndex + 1, secondIndex);
			paramMap.put("postAssistNum", postAssistNum);
		} else {
			return null;
		}
		return paramMap;
	}


	public List<String> validateNameAndIdCard(Map<String, List<String>> nameAndIdCardMap, String idCard) {
		// Looks up the fid list for an ID card, first as given, then in its other length form: an
		// 18-digit card is converted to 15 digits and a 15-digit card to 18. It starts from an
		// empty list, so no match returns empty. On a match the map's own list instance is
		// returned, not a copy.
		List<String> fid = new ArrayList<>();
		if (nameAndIdCardMap.containsKey(idCard)) {
			fid = nameAndIdCardMap.get(idCard);
		} else {
			// Only lengths 18 and 15 get a second lookup; a card of any other length that is not a
			// key gives the empty list.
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
		// The whole ZJ import, including reading, matching and storing, is done by
		// checkProfileManager; hasYm and basicMap are passed through unchanged.
		return checkProfileManager.importZJData(excelPath, idCardMap, checkType, lowerDataMap, basicMap, hasYm);
	}


	/**
	 * Imports FR rows from the first sheet. Each row's ID card is mapped to fids, one record per
	 * fid is keyed for dedup, and a raw-text copy of each row with a name is kept for lower-unit
	 * export. Stored data for all matched fids is deleted before the insert, which runs in chunks
	 * of 200. Any exception returns the error message; otherwise backup, export and feedback
	 * update run.
	 */
	protected String importFRData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
		LoginUser user = AuthUtil.getUser();
		File excelFile = new File(excelPath);
		String excelName = excelFile.getName();

		// Key is fid-name-request-businessName-registerCode. A later row producing the same key
		// replaces the earlier record, so only the last such row is inserted.
		Map<String, CheckFbLegalPersonPojo> noRepeatMap = new HashMap<>();
		List<CheckFbLegalPersonPojo> exportFRList = new ArrayList<>();
		boolean colFlag = true;
		Map<String, Object> exportMap = new HashMap<>();
		try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
			Sheet sheet = wb.getSheetAt(0);
			int rowNum = sheet.getLastRowNum();
			int realNum = ExcelUtil.getSheetColumnNum(sheet);
			// 15 columns is the short layout without start date, end date and operate scope, so
			// colFlag becomes false; every other width, including 18, is read with the long
			// layout. The flag is put into exportMap so exportFRLowerDate writes matching headers.
			if (realNum == 15) {
				colFlag = false;
			}
			exportMap.put("colFlag", colFlag);
			List<String> delList = new ArrayList<>();
			// Starts at index 1 to skip the header row. getLastRowNum is a 0-based index of the
			// last row, so the loop uses <= to include it.
			for (int i = 1; i <= rowNum; i++) {
				Row row = sheet.getRow(i);
				if (row == null) {
					continue;
				}
				boolean isEmptyRow = ExcelUtil.isEmptyRow(row);
				if (isEmptyRow) {
					continue;
				}
				// An empty serial number in column 0 ends the scan, so nothing after the first
				// such row is read, while null or fully blank rows before it are just skipped.
				if (ExcelUtil.isEmptyCell(row.getCell(0))) {
					break;
				}
				String idCard = "";
				// Rows without an ID card are skipped entirely; they take no part in deletion,
				// storing or export.
				if (ExcelUtil.isEmptyCell(row.getCell(1))) {
					continue;
				} else {
					idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1)).toUpperCase();
				}
				// Every fid found for the card is queued for deletion before the name test, so a
				// row carrying only an ID card still clears stored data for that person.
				List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
				delList.addAll(fidList);
				if (ExcelUtil.isEmptyCell(row.getCell(3))) {
					continue;
				}
				String registerCapital = null;
				// Registered capital in column 8 is read as a number with thousands separators
				// removed and blank turned into null; any read failure also yields null instead of
				// stopping the row.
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
						// The stored request is normalised to 18 digits by get18Ic, whereas the
						// export copy below keeps the cell text as written.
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
						// The long layout has start and end dates at 11 and 12 and the scope at
						// 14, which shifts registration unit and later dates three columns to the
						// right compared with the short layout.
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
						// Source is the uploaded file name; together with checkType it is what
						// deleteSameData is given to find data from the same source.
						cflp.setSource(excelName);
						cflp.setCheckType(checkType);
						cflp.setIsThis("1");
						cflp.setCreateBy(user.getOrgId());
						cflp.setCreateDate(new Date());

						noRepeatMap.put(cflp.getFid() + "-" + cflp.getName() + "-" + cflp.getRequest() + "-"
								+ cflp.getBusinessName() + "-" + cflp.getRegisterCode(), cflp);
					}
				}
				// The export copy is built from display text via getExportCellValue, without date
				// formatting or card conversion, so lower units get the cells as the source showed
				// them. It is added for every row with a name, even when no fid matched.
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
			// Deletion runs only after the whole sheet has been read, and the fid list is
			// de-duplicated because one fid can appear on many rows; basicMap is passed to the
			// service unchanged.
			if (delList.size() > 0) {
				checkImportService.deleteSameData(excelName, checkType,
						delList.stream().distinct().collect(Collectors.toList()), basicMap);
			}
			List<CheckFbLegalPersonPojo> insertList = new ArrayList<>();
			// Records are gathered from the map's values in HashMap key order, so the insert order
			// does not follow the sheet order.
			for (String noRepeatKey : noRepeatMap.keySet()) {
				insertList.add(noRepeatMap.get(noRepeatKey));
			}
			if (!insertList.isEmpty()) {
				System.out.println("批量导入经商办法人记录：" + insertList.size());
				// ListUtils.partition splits into consecutive sublists of 200, e.g. 450 records
				// give batches of 200, 200 and 50, each sent with one insertBatch call.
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
		// Backup, export and feedback update run only when the try block finished; an exception
		// returns early and skips all three.
		int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
		CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
		// Export runs only when at least one lower-unit key exists; each key produces one
		// workbook.
		if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
			exportFRLowerDate(lowerDataMap, exportFRList, exportMap);
		}
		// Marks the feedback for this file with type "FR" and the check type, passing
		// checkProfileManager to the service.
		checkImportService.updateCheckFeedback(excelName, "FR", checkType, checkProfileManager);
		return "导入成功！";
	}


	/**
	 * 导入经商办管理文件
	 * @param excelPath
	 * @param idCardMap
	 * @param checkType
	 * @param lowerDataMap
	 * @param basicMap
	 */
	protected String importGLData(String excelPath,Map<String, List<String>> idCardMap,String checkType,Map<String, List<String>> lowerDataMap,Map<String,String> basicMap) {
		// Same flow as importFRData for GL rows, with a position column at 11 that shifts all
		// later columns by one. Position is part of the dedup key, so a person with two posts in
		// one business keeps both records. 16 columns selects the short layout, any other width
		// the long one.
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
			if(realNum == 16) {
				colFlag = false;
			}
			exportMap.put("colFlag", colFlag);
			List<String> delList = new ArrayList<>();
				for(int i = 1;i <= rowNum;i ++) {
					Row row = sheet.getRow(i);
					if (row == null) {
						continue;
					}
					if(ExcelUtil.isEmptyRow(row)) {
						continue;
					}
					if (ExcelUtil.isEmptyCell(row.getCell(0))){
						break;
					}
					String idCard = "";
					// Rows without an ID card are skipped by nesting instead of continue; the
					// effect is the same, and no deletion, storing or export happens for them.
					if(!ExcelUtil.isEmptyCell(row.getCell(1))) {
						idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1)).toUpperCase();
						List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
						delList.addAll(fidList);
						// Name at column 3 must be present; a row with an ID card but no name only
						// contributes its fids to the deletion list.
						if(!ExcelUtil.isEmptyCell(row.getCell(3))) {
							String registerCapital = null;
							try {
								// Capital parsing mirrors importFRData: commas removed, blank
								// turned into null, and any failure also null.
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
									// In the long layout dates sit at 12 to 14, scope at 15, unit
									// at 16 and cancel and revoke dates at 17 and 18; the short
									// layout moves unit and later dates to 12 to 15.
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
									// Key is fid-name-request-businessName-registerCode-position,
									// so only rows equal in all six collapse into one record.
									noRepeatMap.put(cfm.getFid() + "-" + cfm.getName() + "-" + cfm.getRequest() + "-" + cfm.getBusinessName() + "-" + cfm.getRegisterCode() + "-" + cfm.getPosition(), cfm);
								}
							}
							CheckFbManagePojo cfm = new CheckFbManagePojo();
							cfm.setSerialnum(ExcelUtil.getExportCellValue(row.getCell(0)));
							// The export copy keeps request as the upper-cased trimmed card string
							// instead of raw cell text, which is what exportGLLowerDate then
							// matches against the lower-unit lists.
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
				// Deletion waits until every row was read, so an exception in the loop leaves
				// stored data untouched and returns the error text.
				if (delList.size()>0) {
					checkImportService.deleteSameData(excelName,checkType,delList.stream().distinct().collect(Collectors.toList()),basicMap);
				}
				List<CheckFbManagePojo> insertList = new ArrayList<>();
				for(String noRepeatKey: noRepeatMap.keySet()) {
					insertList.add(noRepeatMap.get(noRepeatKey));
				}
				if (!insertList.isEmpty()) {
					System.out.println("批量导入经商办管理记录："+insertList.size());
					// Chunks of 200 records, each stored with one insertBatch call and logged with
					// its 1-based batch number.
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
			// Backup runs even when no record was inserted, because it sits outside the empty
			// check.
			int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
			CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());

		// The same exportMap carrying colFlag is passed so the GL export writes 19 or 16 columns
		// to match the layout read.
		if (lowerDataMap!=null && lowerDataMap.keySet().size()>0) {
			exportGLLowerDate(lowerDataMap,exportGLList,exportMap);
		}
			checkImportService.updateCheckFeedback(excelName,"GL",checkType,this.checkProfileManager);
			return "导入成功！";
	}


    /**
     * Imports GD shareholder rows following the FR pattern. Beyond the business fields it reads
     * registered capital (8), personal capital (10), personal currency (11) and proportion (12);
     * the three amounts are parsed with commas removed and become null on failure. 18 columns is
     * the short layout without invest date and operate scope.
     */
    protected String importGDData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap){
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        Map<String, CheckFbShareholderPojo> noRepeatMap = new HashMap<>();
        List<CheckFbShareholderPojo> exportGDList = new ArrayList<CheckFbShareholderPojo>();
        boolean colFlag = true;
        Map<String, Object> exportMap = new HashMap<>();
        try(Workbook wb = ExcelUtil.getExcelFile(excelPath)){
            Sheet sheet = wb.getSheetAt(0);
            int rowNum = sheet.getLastRowNum();
            int realNum = ExcelUtil.getSheetColumnNum(sheet);
            // Any width other than 18, normally 20, takes the long layout with invest date at 13
            // and scope at 16.
            if (realNum == 18){
                colFlag = false;
            }
            exportMap.put("colFlag", colFlag);
            List<String> delList = new ArrayList<>();
            for (int i = 1; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                // Null and blank rows are skipped in one test, before the serial number check that
                // ends the scan.
                if (row == null || ExcelUtil.isEmptyRow(row)){
                    continue;
                }
                if (ExcelUtil.isEmptyCell(row.getCell(0))){
                    break;
                }
                String idCard = "";
                if(!ExcelUtil.isEmptyCell(row.getCell(1))){
                    idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1)).toUpperCase();
                    List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                    delList.addAll(fidList);
                    if (!ExcelUtil.isEmptyCell(row.getCell(3))){//姓名不为空
                        String registerCapital = null;
                        try {
                            registerCapital = StringUtils.trimToNull(ExcelUtil.getCellDoubleValue(row.getCell(8)).replace(",",""));
                        }catch (Exception e){
                            registerCapital = null;
                        }
                        String personalCapital = null;
                        try {
                            // Personal capital gets the same treatment as registered capital:
                            // commas removed, blank to null, and a read failure to null without
                            // stopping the row.
                            personalCapital = StringUtils.trimToNull(ExcelUtil.getCellDoubleValue(row.getCell(10)).replace(",",""));
                        }catch (Exception e){
                            personalCapital = null;
                        }

                        String proportion = null;
                        try {
                            // Proportion is read as a number the same way, so a value shown as a
                            // percentage is stored in whatever numeric form getCellDoubleValue
                            // returns.
                            proportion = StringUtils.trimToNull(ExcelUtil.getCellDoubleValue(row.getCell(12)).replace(",",""));
                        }catch (Exception e){
                            proportion = null;
                        }

                        String name = ExcelUtil.getCellValueTrimAll(row.getCell(3));
                        if (fidList != null && fidList.size() > 0){
                            for (String fid : fidList){
                                CheckFbShareholderPojo cfs = new CheckFbShareholderPojo();
                                cfs.setId(GuidUtil.get());
                                cfs.setFid(fid);
                                cfs.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                                cfs.setRequest(IdentitycardUtil.get18Ic(idCard));
                                cfs.setResult(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
                                cfs.setName(name);
                                cfs.setBusinessName(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
                                cfs.setRegisterCode(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
                                cfs.setCreditCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                                cfs.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
                                cfs.setRegisterCapital(registerCapital);
                                cfs.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
                                cfs.setPersonalCapital(personalCapital);
                                cfs.setPersonalCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
                                cfs.setProportion(proportion);
                                if (colFlag){
                                    cfs.setInvestDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(13)), "yyyy-MM-dd"));
                                    cfs.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(14)));
                                    cfs.setEstablishedDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(15)), "yyyy-MM-dd"));
                                    cfs.setOperateScope(ExcelUtil.getCellValueTrimAll(row.getCell(16)));
                                    cfs.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(17)));
                                    cfs.setCancelDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(18)), "yyyy-MM-dd"));
                                    cfs.setRevokedDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(19)), "yyyy-MM-dd"));
                                    cfs.setApprovalDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(18)), "yyyy-MM-dd"));
                                }else {
                                    cfs.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
                                    cfs.setEstablishedDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(14)), "yyyy-MM-dd"));
                                    cfs.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(15)));
                                    cfs.setCancelDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(16)), "yyyy-MM-dd"));
                                    cfs.setRevokedDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(17)), "yyyy-MM-dd"));
                                    cfs.setApprovalDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(16)), "yyyy-MM-dd"));
                                }
                                cfs.setSource(excelName);
                                cfs.setCheckType(checkType);
                                cfs.setIsThis("1");
                                cfs.setCreateBy(user.getOrgId());
                                cfs.setCreateDate(new Date());
                                // The dedup key leaves out personal capital and proportion, so two
                                // rows for the same fid, person and business that differ only in
                                // those fields keep the last one.
                                noRepeatMap.put(cfs.getFid() + "-" + cfs.getName() + "-" + cfs.getRequest() + "-" + cfs.getBusinessName() + "-" + cfs.getRegisterCode(), cfs);
                            }
                        }
                        //导出下级数据时需要的原始单元格内容
                        CheckFbShareholderPojo cfs = new CheckFbShareholderPojo();
                        cfs.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
                        cfs.setRequest(ExcelUtil.getExportCellValue(row.getCell(1)));
                        cfs.setResult(ExcelUtil.getExportCellValue(row.getCell(2)));
                        cfs.setName(ExcelUtil.getExportCellValue(row.getCell(3)));
                        cfs.setBusinessName(ExcelUtil.getExportCellValue(row.getCell(4)));
                        cfs.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(5)));
                        cfs.setCreditCode(ExcelUtil.getExportCellValue(row.getCell(6)));
                        cfs.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(7)));
                        cfs.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(8)));
                        cfs.setCurrency(ExcelUtil.getExportCellValue(row.getCell(9)));
                        cfs.setPersonalCapital(ExcelUtil.getExportCellValue(row.getCell(10)));
                        cfs.setPersonalCurrency(ExcelUtil.getExportCellValue(row.getCell(11)));
                        cfs.setProportion(ExcelUtil.getExportCellValue(row.getCell(12)));
                        if (colFlag){
                            cfs.setInvestDate(ExcelUtil.getExportCellValue(row.getCell(13)));
                            cfs.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(14)));
                            cfs.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(15)));
                            cfs.setOperateScope(ExcelUtil.getExportCellValue(row.getCell(16)));
                            cfs.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(17)));
                            cfs.setCancelDate(ExcelUtil.getExportCellValue(row.getCell(18)));
                            cfs.setRevokedDate(ExcelUtil.getExportCellValue(row.getCell(19)));
                            cfs.setApprovalDate(ExcelUtil.getExportCellValue(row.getCell(18)));
                        }else {
                            cfs.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(13)));
                            cfs.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(14)));
                            cfs.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(15)));
                            cfs.setCancelDate(ExcelUtil.getExportCellValue(row.getCell(16)));
                            cfs.setRevokedDate(ExcelUtil.getExportCellValue(row.getCell(17)));
                            cfs.setApprovalDate(ExcelUtil.getExportCellValue(row.getCell(16)));
                        }
                        exportGDList.add(cfs);
                    }
                }
            }
            // Old data for the matched fids is cleared with basicMap before the insert, after the
            // whole sheet was read.
            if (delList.size() > 0){
                checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()),basicMap);
            }
            List<CheckFbShareholderPojo> insertList = new ArrayList<>();
            for (String noRepeatKey : noRepeatMap.keySet()) {
                insertList.add(noRepeatMap.get(noRepeatKey));
            }
            if (!insertList.isEmpty()) {
                System.out.println("批量导入经商办股东记录：" + insertList.size());
                // Partitioned into lists of 200 records, e.g. 201 records give one batch of 200
                // and one of 1.
                List<List<CheckFbShareholderPojo>> gdList = ListUtils.partition(insertList, 200);
                int i = 1;
                for (List<CheckFbShareholderPojo> gd : gdList) {
                    System.out.println("导入第"+i+"批经商办股东记录：" + gd.size());
                    checkFbShareholderService.insertBatch(gd);
                    i++;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }
        //保存备份文件
        int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        // exportMap carries the colFlag set above, so exportGDLowerDate writes 20 or 18 columns to
        // match.
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0){
            exportGDLowerDate(lowerDataMap,exportGDList,exportMap);
        }
        // Feedback for this file is marked with type "GD" once storing, backup and export have
        // run.
        checkImportService.updateCheckFeedback(excelName,"GD",checkType,checkProfileManager);

        return  "导入成功！";
    }


    /**
     * 按表格列数选择对应的导入方法
     * @param excelPath excel路径
     */
    protected String importFCData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap ,List<String> delList,String methodType){
        // Opens the workbook only to count first-sheet columns, then hands the path to the
        // matching importer. That workbook stays open while the chosen importer reads the same
        // file and closes when its call returns. Any exception, including one thrown by the
        // importer, becomes the generic error message.
        try(Workbook wb = ExcelUtil.getExcelFile(excelPath)){
            Sheet sheet = wb.getSheetAt(0);
            int realNum = getColNum(sheet);
            // 14 columns goes to checkProfileManager's FC import and 17 to the EasyExcel-based
            // reader in this class; any other width returns the column message without importing.
            if (realNum == 14) {
                return importFCZJData(excelPath,idCardMap,checkType,lowerDataMap,delList,methodType);
            } else if (realNum == 17) {
                return importFCZRData(excelPath,idCardMap,checkType,lowerDataMap,delList,methodType);
            } else {
                return "表格列数不符合要求";
            }
        }catch (Exception e){
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }

    }


    /**
     * 入库自然房产数据
     */
    protected String importFCZRData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
                                    Map<String, List<String>> lowerDataMap, List<String> delList, String methodType) {

        // Reads 17-column house rows with EasyExcel, converts area and registration date, and keys
        // records by fid, card, province, address and area. Stored houses of the batch with an
        // equal key are deleted by id, the new set is inserted in chunks of 200, then
        // deleteSameData runs with the fids inserted. msg collects row warnings and is returned
        // instead of the success text when non-empty.
        String msg = "";

        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();

        // headRowNumber(1) treats the first row as the header, so data starts on the second.
        // doReadSync loads every row into memory at once.
        List<CheckFbZrPojo> list = EasyExcel.read(excelPath).head(CheckFbZrPojo.class)
                .sheet().headRowNumber(1).doReadSync();
        List<CheckFbZrPojo> insertZRList = new ArrayList<>();
        List<CheckFbZrPojo> exportZRList = new ArrayList<>();
        // 不重复行-删除标识 map集合 fid-idCard-省-地址-面积
        Map<String, Object> noRepeatDelMap = new HashMap<>();
        // 不重复行-插入标识 map集合 fid-idCard-省-地址-面积
        Map<String, CheckFbZrPojo> noRepeatMap = new HashMap<>();
        // 处理交易时间数据
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        // An empty sheet skips the database lookups and the loop; the steps after this block still
        // run, so backup and feedback update happen with nothing inserted.
        if (!list.isEmpty()) {
            // 根据批次号  获取发文序号   保存的批次号  发文序号
            Map<String, Object> paramMap = checkImportService.getBatchAndPostAssistNum(excelName, checkProfileManager);
            // 获取数据库中相同批次、相同发文字号下的所有房产数据 （用于判定插入重复行）
            List<CheckFbHousePojo> checkFbHousePojos = new ArrayList<>();
            // The existing-house query follows getCheckNameListVerify: methodType "1" with
            // checkType "0" or "1", "0" for random and "2" for specified. Other combinations leave
            // the list empty, so no stored house is deleted by id.
            if ("1".equals(methodType)) {
                if ("0".equals(checkType)) {
                    checkFbHousePojos = checkImportService.getCheckFbHouseByBatch(paramMap);
                } else if ("1".equals(checkType)) {
                    checkFbHousePojos = checkImportService.getCheckFbHouseKeyByBatch(paramMap);
                }
            } else if ("0".equals(methodType)) {
                checkFbHousePojos = checkImportService.getSJCheckFbHouseByBatch(paramMap);
            } else if ("2".equals(methodType)) {
                checkFbHousePojos = checkImportService.getZDCheckFbHouseKeyByBatch(paramMap);
            }

            for (CheckFbHousePojo cfh : checkFbHousePojos) {
                // Stored keys use checkNull so a null province or address becomes empty, and area
                // is rounded to four places half-up, e.g. "12.5" gives "12.5000"; a null area
                // counts as 0.0000. This matches the shape of the new-record key built in the loop
                // below.
                noRepeatDelMap.put(cfh.getFid() + "-" + cfh.getIdCard() + "-"
                        + checkNull(cfh.getProvince()) + "-" + checkNull(cfh.getAddress()) + "-"
                        + (new BigDecimal(cfh.getArea() == null ? "0" : cfh.getArea())).setScale(4, BigDecimal.ROUND_HALF_UP), cfh.getId());
            }
            // i counts only rows that reach the end of the loop body, so the row numbers in
            // messages count processed rows from 1, not sheet rows.
            int i = 0;
            for (CheckFbZrPojo pojo : list) {
                // A blank serial number ends the read; rows after it are ignored.
                if (StringUtils.isBlank(pojo.getSerialNum())) {
                    break;
                }
                // 如果姓名或身份证号为空，则跳过本行数据
                String idCard = pojo.getIdCard();
                // Rows without a name or ID card are dropped entirely, from storing and from
                // export.
                if (StringUtils.isBlank(pojo.getName()) || StringUtils.isBlank(idCard)) {
                    continue;
                }
                // The export list gets every row with a name and card, before the province, house
                // number, address and area checks, so incomplete rows still go to lower units but
                // are not stored.
                exportZRList.add(pojo);

                if (StringUtils.isBlank(pojo.getProvince()) || StringUtils.isBlank(pojo.getHouseNo())
                        || StringUtils.isBlank(pojo.getAddress()) || StringUtils.isBlank(pojo.getArea())) {
                    continue;
                }

                String area = pojo.getArea();
                try {
                    if (StringUtils.isNotBlank(area)) {
                        // "无" becomes 0.0000; any other value is parsed as BigDecimal and rounded
                        // to four places half-up, e.g. "88.12345" gives "88.1235". A non-numeric
                        // area aborts the whole import with a row message, before any delete or
                        // insert.
                        if ("无".equals(area)) {
                            area = "0.0000";
                        } else {
                            area = new BigDecimal(area).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
                        }
                    } else {
                        area = "0.0000";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "第" + (i + 1) + "行建筑面积导入错误！";
                }
                // 房屋登记时间
                String tradeTime = pojo.getTradeTime();
                try {
                    // Date clean-up: "无" becomes empty; otherwise text up to the last 日 is kept
                    // and 年 and 月 become dots, then the parts split on dot, hyphen or slash are
                    // rebuilt as yyyyMMdd with one-digit month and day zero-padded. Example:
                    // "2019年3月5日" gives "2019.3.5", then "20190305", stored as "2019-03-05".
                    if (StringUtils.isNotBlank(tradeTime)) {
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
                            // Only inputs that split into at least three parts are rebuilt; a
                            // compact value such as "20190305" goes straight to extractNumber.
                            if (dateStr != null && dateStr.length > 2) {
                                if (dateStr[1].length() == 1) {
                                    tradeTime = dateStr[0] + "0" + dateStr[1];
                                } else {
                                    tradeTime = dateStr[0] + dateStr[1];
                                }
                                // Only the first whitespace-separated token of the day part is
                                // kept, so a trailing time as in "5 10:30" leaves "5".
                                dateStr[2] = dateStr[2].trim().split("\\s+")[0];
                                if (dateStr[2].length() == 1) {
                                    tradeTime = tradeTime + "0" + dateStr[2];
                                } else {
                                    tradeTime = tradeTime + dateStr[2];
                                }
                            }
                            // After extractNumber only the first eight characters are parsed; a
                            // shorter result makes substring throw, which the catch below handles.
                            tradeTime = CheckVerifyUtils.extractNumber(tradeTime);
                            // 设置sdf验证是否为合理时间
                            sdf.setLenient(false);

                            tradeTime = tradeTime.substring(0, 8);

                            // The formatter is non-lenient, so an impossible date such as 20190230
                            // is rejected instead of rolling into March, and it falls to the
                            // default below.
                            Date tradeDate = sdf.parse(tradeTime);
                            tradeTime = DateUtils.format(tradeDate, "yyyy-MM-dd");
                        }
                    }
                } catch (Exception e) {
                    // A date failure keeps the row: it is stored as 1900-01-01 and a warning
                    // naming the row is appended to msg, which replaces the success text at the
                    // end.
                    e.printStackTrace();
                    tradeTime = "1900-01-01";
                    msg += "第" + (i + 1) + "行房屋登记时间无效，已转为1900-01-01存储！";
                }

                // The card is upper-cased for the lookup, e.g. a trailing x becomes X, while the
                // stored card is converted by get18Ic.
                List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
                if (fidList != null && fidList.size() > 0) {
                    for (String fid : fidList) {
                        CheckFbZrPojo zr = new CheckFbZrPojo();
                        // copyProperties copies the same-named properties from the read row; the
                        // setters after it override id, fid, card, area, date and audit fields.
                        BeanUtils.copyProperties(pojo, zr);
                        zr.setId(GuidUtil.get());
                        zr.setFid(fid);
                        zr.setIdCard(IdentitycardUtil.get18Ic(idCard));
                        zr.setArea(area);
                        zr.setTradeTime(tradeTime);
                        zr.setSource(excelName);
                        zr.setCheckType(checkType);
                        // createBy holds the user id here, while the POI-based importers in this
                        // class store the org id.
                        zr.setCreateBy(user.getUserId());
                        zr.setCreateDate(new Date());
                        // Every stored house record gets number "1".
                        zr.setNumber("1");
                        // A later row with the same fid, card, province, address and area replaces
                        // the earlier record in the map.
                        noRepeatMap.put(zr.getFid() + "-" + zr.getIdCard() + "-"
                                + zr.getProvince() + "-" + zr.getAddress() + "-" + zr.getArea(), zr);
                    }
                }
                i += 1;
            }
        }

        List<String> delFCList = new ArrayList<>();

        // For each new key that already exists in the batch, the stored house with that key is
        // deleted by id before the new record is inserted, so a re-import replaces matching
        // houses.
        for (String noRepeatKey : noRepeatMap.keySet()) {
            if (noRepeatDelMap != null && noRepeatDelMap.size() > 0 && noRepeatDelMap.containsKey(noRepeatKey)) {
                checkFbHouseService.deleteById((String) noRepeatDelMap.get(noRepeatKey));
            }

            insertZRList.add(noRepeatMap.get(noRepeatKey));
            // delFCList gets one entry per inserted record, so the same fid can appear many times;
            // it is passed on without de-duplication.
            delFCList.add(noRepeatMap.get(noRepeatKey).getFid());
        }

        if (!insertZRList.isEmpty()) {
            List<CheckFbHousePojo> insertList = new ArrayList<>();
            for (CheckFbZrPojo zr : insertZRList) {
                CheckFbHousePojo house = new CheckFbHousePojo();
                // Converted to CheckFbHousePojo by property copy because the house service stores
                // that type; only same-named properties carry over.
                BeanUtils.copyProperties(zr, house);
                insertList.add(house);
            }
            System.out.println("批量导入自然房产记录：" + insertList.size());

            List<List<CheckFbHousePojo>> fcList = ListUtils.partition(insertList, 200);
            int i = 1;
            for (List<CheckFbHousePojo> fc : fcList) {
                System.out.println("导入第" + i + "批自然房产记录：" + fc.size());
                checkFbHouseService.insertBatch(fc);
                i += 1;
            }
        }
        // 按本次导入涉及的fid删除相同数据
        checkImportService.deleteSameData(excelName, checkType, delFCList);

        // Level from the file name decides where saveBackupExcel keeps the copy of this upload.
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());

        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportFCZRLowerDate(lowerDataMap, exportZRList);
        }

        checkImportService.updateCheckFeedback(excelName, "FC", checkType, checkProfileManager);

        // Date warnings are returned in place of the success text, even though storing, backup,
        // export and feedback update have all completed.
        if (msg.length() > 0) {
            return msg;
        }

        return "导入成功！";
    }


    // 房产数据导入，交由 checkProfileManager 处理
    protected String importFCZJData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
                                    Map<String, List<String>> lowerDataMap, List<String> delList, String methodType) {

        // The 14-column FC layout is handled entirely by checkProfileManager with the same
        // arguments, including the caller's delList and methodType.
        return checkProfileManager.importFCData(excelPath, idCardMap, checkType, lowerDataMap, delList, methodType);
    }



    /**
     * 导入婚姻部门数据
     *
     * @param excelPath   excel路径
     * @param idCardMap   存在的身份证数据
     * @param checkType   核查类型
     * @param lowerDataMap 下级数据
     * @return 导入结果信息
     */
    public String importHYData(String excelPath, Map<String, List<String>> idCardMap,
                               String checkType, Map<String, List<String>> lowerDataMap) {
        // Imports HY rows from a 23-column first sheet. A row needs a serial number at column 0
        // and an ID card at column 5, and is kept only when register time (17), marital status
        // (20) or spouse name (9) is filled. There is no dedup map: one record per fid per row
        // goes into a single insertBatch call, and deleteSameData is called without basicMap.
        String msg = "";  // 错误，异常信息
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        List<CheckFbMzPojo> insertMZList = new ArrayList<>(); // 需要入库的数据
        List<CheckFbMzPojo> exportMZList = new ArrayList<>(); // 需要的导出数据
        try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
            Sheet sheet = wb.getSheetAt(0);
            int rowNum = sheet.getLastRowNum();
            List<String> delList = new ArrayList<>();  // 需要删除的数据
            for (int i = 1; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                // 为空的行数据不需要处理
                if(row == null || ExcelUtil.isEmptyRow(row)){
                    continue;
                }
                // 如果到了某一行第一个单元格为空，直接中断终止
                if (ExcelUtil.isEmptyCell(row.getCell(0))) {
                    break;
                }

                String idCard18 = "";
                // 如果身份证号为空直接不要
                if (!ExcelUtil.isEmptyCell(row.getCell(5))) {
                    idCard18 = ExcelUtil.getCellValueTrimAll(row.getCell(5)).toUpperCase();   // 身份证号码
                    // Fids for the card are queued for deletion before the content test, so a row
                    // carrying only an ID card still clears stored data for that person.
                    List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard18);
                    delList.addAll(fidList);

                    // 登记时间、当前婚姻状况、配偶姓名都为空的不用处理
                    if (!ExcelUtil.isEmptyCell(row.getCell(17)) || !ExcelUtil.isEmptyCell(row.getCell(20))
                            || !ExcelUtil.isEmptyCell(row.getCell(9))) {
                        // The stored name is the trimmed cell text, while every other stored field
                        // here is read with getExportCellValue, the same reader used for the
                        // export copy.
                        String name = ExcelUtil.getCellValueTrimAll(row.getCell(1));   // 姓名
                        if (fidList != null && fidList.size() > 0) {
                            for (String fid : fidList) {
                                CheckFbMzPojo cfm = new CheckFbMzPojo();
                                cfm.setId(GuidUtil.get()); //创建新的GUID标识
                                cfm.setFid(fid);
                                cfm.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));     // 序号
                                cfm.setName(name);
                                cfm.setSex(ExcelUtil.getExportCellValue(row.getCell(2))); // 性别
                                cfm.setIdType(ExcelUtil.getExportCellValue(row.getCell(3)));     // 证件种类
                                cfm.setCardType(ExcelUtil.getExportCellValue(row.getCell(4)));   // 证件类别
                                // Both the person's and the spouse's card are converted to 18
                                // digits for storing; the export copy below keeps the raw text.
                                String idCard = IdentitycardUtil.get18Ic(ExcelUtil.getExportCellValue(row.getCell(5))); // 证件号码
                                cfm.setIdCard(idCard);
                                cfm.setBirthDate(ExcelUtil.getExportCellValue(row.getCell(6)));              // 出生日期
                                cfm.setNationality(ExcelUtil.getExportCellValue(row.getCell(7)));            // 国籍
                                cfm.setBefStatus(ExcelUtil.getExportCellValue(row.getCell(8)));              // 登记申请前婚姻状况
                                cfm.setSpouseName(ExcelUtil.getExportCellValue(row.getCell(9)));             // 配偶姓名
                                cfm.setSpouseIdType(ExcelUtil.getExportCellValue(row.getCell(10)));          // 配偶证件种类
                                cfm.setSpouseCardType(ExcelUtil.getExportCellValue(row.getCell(11)));        // 配偶证件类别
                                String spouseIdCard = IdentitycardUtil.get18Ic(ExcelUtil.getExportCellValue(row.getCell(12)));   // 配偶证件号码
                                cfm.setSpouseIdCard(spouseIdCard);
                                cfm.setSpouseBirthDate(ExcelUtil.getExportCellValue(row.getCell(13)));       // 配偶出生日期
                                cfm.setSpouseNationality(ExcelUtil.getExportCellValue(row.getCell(14)));     // 配偶国籍
                                cfm.setSpouseBefStatus(ExcelUtil.getExportCellValue(row.getCell(15)));      // 配偶登记申请前婚姻状况
                                cfm.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(16)));          // 婚姻登记类型
                                // The same clean-up as the FC trade time, except the day part is
                                // not cut at whitespace. Example: "2015/7/9" splits into three
                                // parts, becomes "20150709" and is stored as "2015-07-09".
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                String registerTime = ExcelUtil.getCellValueTrimAll(row.getCell(17));
                                try {
                                    if (registerTime.length() > 0) {
                                        if ("无".equals(registerTime)) {
                                            registerTime = "";
                                        } else {
                                            String[] dateStr = null;
                                            if (registerTime.contains("日")) {
                                                registerTime = registerTime.substring(0, registerTime.lastIndexOf("日"));
                                            }
                                            registerTime = registerTime.replace("年", ".").replace("月", ".");
                                            if (registerTime.contains(".")) {
                                                dateStr = registerTime.split("\\.");
                                            } else if (registerTime.contains("-")) {
                                                dateStr = registerTime.split("-");
                                            } else if (registerTime.contains("/")) {
                                                dateStr = registerTime.split("/");
                                            }
                                            if (dateStr != null && dateStr.length > 2) {
                                                if (dateStr[1].length() == 1) {
                                                    registerTime = dateStr[0] + "0" + dateStr[1];
                                                } else {
                                                    registerTime = dateStr[0] + dateStr[1];
                                                }
                                                if (dateStr[2].length() == 1) {
                                                    registerTime = registerTime + "0" + dateStr[2];
                                                } else {
                                                    registerTime = registerTime + dateStr[2];
                                                }
                                            }
                                            // extractNumber runs on the rebuilt text; only its
                                            // first eight characters are parsed, and a shorter
                                            // result throws into the catch below.
                                            registerTime = CheckVerifyUtils.extractNumber(registerTime);
                                            sdf.setLenient(false);
                                            registerTime = registerTime.substring(0, 8);
                                            // Non-lenient parsing rejects impossible dates such as
                                            // 20150231, sending the row to the 1900-01-01 default.
                                            Date tradeDate = sdf.parse(registerTime);
                                            registerTime = DateUtils.format(tradeDate, "yyyy-MM-dd");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    registerTime = "1900-01-01";
                                    // This warning is added once per matched fid and once more by
                                    // the export copy below, so one bad date can appear several
                                    // times in msg.
                                    msg += "第" + (i+1) + "行婚姻登记时间无效，已转为1900-01-01存储！";
                                }
                                cfm.setRegisterDate(registerTime);                                          // 婚（离）姻登记时间
                                cfm.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(18)));         // 当前婚姻登记编号
                                cfm.setRegistry(ExcelUtil.getExportCellValue(row.getCell(19)));             // 登记机关
                                cfm.setMaritalStatus(ExcelUtil.getExportCellValue(row.getCell(20)));        // 当前婚姻状况
                                cfm.setDivorceReason(ExcelUtil.getExportCellValue(row.getCell(21)));        // 离婚原因
                                cfm.setRemark(ExcelUtil.getExportCellValue(row.getCell(22)));               // 备注
                                cfm.setSource(excelName);                                                   // 来源名称
                                cfm.setCheckType(checkType);                                                // 核查批次
                                cfm.setIsThis("1");                                                         // 是否本期数据
                                cfm.setCreateBy(user.getOrgId());                                           // 创建人
                                cfm.setCreateDate(new Date());                                              // 创建时间
                                // Every fid produces its own record, so a person matched to three
                                // fids yields three rows per sheet row.
                                insertMZList.add(cfm);
                            }
                        }

                        // 导出数据
                        CheckFbMzPojo cfm = new CheckFbMzPojo();
                        // The export copy repeats the date conversion so its register date has the
                        // same yyyy-MM-dd form as the stored one, while its ID cards stay as
                        // written.
                        cfm.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));     // 序号
                        cfm.setName(ExcelUtil.getExportCellValue(row.getCell(1)));          // 姓名
                        cfm.setSex(ExcelUtil.getExportCellValue(row.getCell(2)));     // 性别
                        cfm.setIdType(ExcelUtil.getExportCellValue(row.getCell(3)));     // 证件种类
                        cfm.setCardType(ExcelUtil.getExportCellValue(row.getCell(4)));   // 证件类别
                        cfm.setIdCard(ExcelUtil.getExportCellValue(row.getCell(5)));     // 证件号码
                        cfm.setBirthDate(ExcelUtil.getExportCellValue(row.getCell(6)));              // 出生日期
                        cfm.setNationality(ExcelUtil.getExportCellValue(row.getCell(7)));            // 国籍
                        cfm.setBefStatus(ExcelUtil.getExportCellValue(row.getCell(8)));              // 登记申请前婚姻状况
                        cfm.setSpouseName(ExcelUtil.getExportCellValue(row.getCell(9)));             // 配偶姓名
                        cfm.setSpouseIdType(ExcelUtil.getExportCellValue(row.getCell(10)));          // 配偶证件种类
                        cfm.setSpouseCardType(ExcelUtil.getExportCellValue(row.getCell(11)));        // 配偶证件类别
                        cfm.setSpouseIdCard(ExcelUtil.getExportCellValue(row.getCell(12)));          // 配偶证件号码
                        cfm.setSpouseBirthDate(ExcelUtil.getExportCellValue(row.getCell(13)));       // 配偶出生日期
                        cfm.setSpouseNationality(ExcelUtil.getExportCellValue(row.getCell(14)));     // 配偶国籍
                        cfm.setSpouseBefStatus(ExcelUtil.getExportCellValue(row.getCell(15)));      // 配偶登记申请前婚姻状况
                        cfm.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(16)));          // 婚姻登记类型
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        String registerTime = ExcelUtil.getCellValueTrimAll(row.getCell(17));
                        try {
                            if (registerTime.length() > 0) {
                                if ("无".equals(registerTime)) {
                                    registerTime = "";
                                } else {
                                    String[] dateStr = null;
                                    if (registerTime.contains("日")) {
                                        registerTime = registerTime.substring(0, registerTime.lastIndexOf("日"));
                                    }
                                    registerTime = registerTime.replace("年", ".").replace("月", ".");
                                    if (registerTime.contains(".")) {
                                        dateStr = registerTime.split("\\.");
                                    } else if (registerTime.contains("-")) {
                                        dateStr = registerTime.split("-");
                                    } else if (registerTime.contains("/")) {
                                        dateStr = registerTime.split("/");
                                    }
                                    if (dateStr != null && dateStr.length > 2) {
                                        if (dateStr[1].length() == 1) {
                                            registerTime = dateStr[0] + "0" + dateStr[1];
                                        } else {
                                            registerTime = dateStr[0] + dateStr[1];
                                        }
                                        if (dateStr[2].length() == 1) {
                                            registerTime = registerTime + "0" + dateStr[2];
                                        } else {
                                            registerTime = registerTime + dateStr[2];
                                        }
                                    }
                                    registerTime = CheckVerifyUtils.extractNumber(registerTime);
                                    sdf.setLenient(false);
                                    registerTime = registerTime.substring(0, 8);
                                    Date tradeDate = sdf.parse(registerTime);
                                    registerTime = DateUtils.format(tradeDate, "yyyy-MM-dd");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            registerTime = "1900-01-01";
                            msg += "第" + (i+1) + "行婚姻登记时间无效，已转为1900-01-01存储！";
                        }
                        cfm.setRegisterDate(registerTime);                                          // 婚（离）姻登记时间
                        cfm.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(18)));         // 当前婚姻登记编号
                        cfm.setRegistry(ExcelUtil.getExportCellValue(row.getCell(19)));             // 登记机关
                        cfm.setMaritalStatus(ExcelUtil.getExportCellValue(row.getCell(20)));        // 当前婚姻状况
                        cfm.setDivorceReason(ExcelUtil.getExportCellValue(row.getCell(21)));        // 离婚原因
                        cfm.setRemark(ExcelUtil.getExportCellValue(row.getCell(22)));                  // 备注
                        // Export rows are collected for every kept row, whether or not any fid
                        // matched the card.
                        exportMZList.add(cfm);
                    }
                }
            }
            // 先删除身份证号码相同的已有数据
            if (delList.size() > 0) {
                // Deletion waits until every row has been read; a failure before it returns the
                // error text with stored data unchanged.
                checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()));
            }

            // 批量添加数据
            if (CollectionUtil.isNotEmpty(insertMZList)) {
                // All records go in one insertBatch call, without the 200-row chunks used by FR,
                // GL, GD, GP and BX.
                checkFbMzService.insertBatch(insertMZList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }
        // Backup, export and feedback update run only after the try block finished without an
        // exception.
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());    // 备份导入的Excel
        // 存在下级数据时导出
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            // HY export is written by EasyExcel with the CheckFbMzPojo layout instead of
            // hand-built cells.
            exportHYLowerDate(lowerDataMap, exportMZList);
        }
        checkImportService.updateCheckFeedback(excelName, "HY", checkType, checkProfileManager);
        // 是否有错误信息
        if (msg.length() > 0) {
            return msg;
        }
        return "导入成功！";
    }



    /**
     * 导入JL数据，交由checkProfileManager处理
     *
     * @param excelPath excel路径
     * @param checkType 核查类型
     * @return 导入结果信息
     */
    protected String importJLData(String excelPath, String checkType, Map<String, Object> zjMap,
                                  Map<String, Set<String>> nameAndSexMap, Map<String, Set<String>> lowerNameAndSexMap,
                                  Map<String, List<String>> idCardMap, boolean hasYm) {
        // JL import is done by checkProfileManager; zjMap, nameAndSexMap, lowerNameAndSexMap,
        // idCardMap and hasYm are only passed through here.
        return checkProfileManager.importJLData(excelPath, checkType, zjMap, nameAndSexMap, lowerNameAndSexMap, idCardMap, hasYm);
    }


    /**
     * 导入WT数据
     *
     * @param excelPath excel路径
     * @param idCardMap 存在的身份证数据
     * @param checkType 核查类型
     * @param lowerDataMap 下级数据
     * @return 导入结果信息
     */
    public String importWTData(String excelPath, Map<String, List<String>> idCardMap,
                               String checkType, Map<String, List<String>> lowerDataMap) {
        // Imports WT rows from an 11-column sheet. Column 0 holds a file number and column 1 the
        // serial number, so the scan stops at the first row with column 1 empty. The ID card is at
        // column 5 and the name at 2. Records are inserted one call each, after deleting stored
        // data for the matched fids.
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        List<CheckFbProblemPojo> insertWTList = new ArrayList<>(); // 需要入库的数据
        List<CheckFbProblemPojo> exportWTList = new ArrayList<>(); // 需要导出的数据
        try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
            Sheet sheet = wb.getSheetAt(0);
            int rowNum = sheet.getLastRowNum();
            List<String> delList = new ArrayList<>();  // 需要删除的数据
            for (int i = 1; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                // 为空的行数据不需要处理
                if(row == null || ExcelUtil.isEmptyRow(row)){
                    continue;
                }
                // 如果到了某一行第二个单元格为空，直接中断终止
                if (ExcelUtil.isEmptyCell(row.getCell(1))) {
                    break;
                }
                String idCard18 = "";
                // 如果身份证号为空直接不要
                if (!ExcelUtil.isEmptyCell(row.getCell(5))) {
                    idCard18 = ExcelUtil.getCellValueTrimAll(row.getCell(5)).toUpperCase();   // 身份证号码
                    List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard18);
                    // Fids are queued for deletion before the name test, so rows with a card but
                    // no name still clear that person's stored data.
                    delList.addAll(fidList);

                    // 姓名为空的不用处理
                    if (!ExcelUtil.isEmptyCell(row.getCell(2))) {
                        String name = ExcelUtil.getCellValueTrimAll(row.getCell(2));    // 姓名
                        if (fidList != null && fidList.size() > 0) {
                            for (String fid : fidList) {
                                CheckFbProblemPojo cfp = new CheckFbProblemPojo();
                                cfp.setId(GuidUtil.get());   //创建新的GUID标识
                                cfp.setFid(fid);
                                cfp.setFileNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));   // 档案编号
                                cfp.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(1))); // 序号
                                cfp.setName(name);
                                cfp.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(3)));         // 性别
                                cfp.setBorn(ExcelUtil.getCellValueTrimAll(row.getCell(4)));        // 出生日期
                                // idCard18 is stored as the upper-cased trimmed cell text without
                                // get18Ic, so a 15-digit value in that column is stored as 15
                                // digits.
                                cfp.setIdCard18(idCard18);
                                cfp.setIdCard15(ExcelUtil.getCellValueTrimAll(row.getCell(6)));                 // 身份证15
                                cfp.setSexSign(ExcelUtil.getCellValueTrimAll(row.getCell(7)));                 // 性别标识
                                cfp.setNumDigits(ExcelUtil.getCellValueTrimAll(row.getCell(8)));                // 倒数第二位
                                cfp.setSexCheck(ExcelUtil.getCellValueTrimAll(row.getCell(9)));                 // 性别校验
                                cfp.setDigitsCheck(ExcelUtil.getCellValueTrimAll(row.getCell(10)));             // 倒数第二位校验
                                cfp.setSource(excelName);
                                cfp.setCheckType(checkType);
                                cfp.setIsThis("1");
                                cfp.setCreateBy(user.getOrgId());                   // 创建人
                                cfp.setCreateDate(new Date());                      // 创建时间
                                insertWTList.add(cfp);
                            }
                        }

                        // 导出数据
                        CheckFbProblemPojo cfp = new CheckFbProblemPojo();
                        cfp.setFileNum(ExcelUtil.getExportCellValue(row.getCell(0)));   // 档案编号
                        cfp.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(1))); // 序号
                        cfp.setName(ExcelUtil.getExportCellValue(row.getCell(2)));      // 姓名
                        cfp.setSex(ExcelUtil.getExportCellValue(row.getCell(3)));       // 性别
                        cfp.setBorn(ExcelUtil.getExportCellValue(row.getCell(4)));      // 出生日期
                        cfp.setIdCard18(ExcelUtil.getExportCellValue(row.getCell(5)));   // 身份证18
                        cfp.setIdCard15(ExcelUtil.getExportCellValue(row.getCell(6)));   // 身份证15
                        cfp.setSexSign(ExcelUtil.getExportCellValue(row.getCell(7)));    // 性别标识
                        cfp.setNumDigits(ExcelUtil.getExportCellValue(row.getCell(8)));    // 倒数第二位
                        cfp.setSexCheck(ExcelUtil.getExportCellValue(row.getCell(9)));    // 性别校验
                        cfp.setDigitsCheck(ExcelUtil.getExportCellValue(row.getCell(10)));    // 倒数第二位校验
                        // The export copy is added for each row with a card and a name, even when
                        // no fid matched.
                        exportWTList.add(cfp);
                    }
                }
            }
            // 先删除身份证号码相同的已有数据
            if (delList.size() > 0) {
                checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()));
            }
            // 逐条添加数据
            for (CheckFbProblemPojo cfp : insertWTList) {
                // One insert call per record; the list is not de-duplicated, so repeated rows give
                // repeated records.
                checkFbProblemService.insert(cfp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());    // 备份导入的Excel
        // 存在下级数据时导出
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            // exportWTLowerDate matches on the raw idCard18 text kept in these export copies.
            exportWTLowerDate(lowerDataMap, exportWTList);
        }
        checkImportService.updateCheckFeedback(excelName, "WT", checkType, checkProfileManager);
        return "导入成功！";
    }


    /**
     * 股票、基金导入
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @param basicMap
     * @return
     */
    public String importGPData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        // Imports GP rows (10 columns): column 1 is the ID card, 8 quantity, 9 market value.
        // Market value is divided by 10000 through ConsDataHandler.getAvg with four decimals
        // before storing, while the export copy keeps raw text. Each entry from
        // validateNameAndIdCard is read as "fid-name". The workbook is closed in a finally block.
        final LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        //新导入数据
        List<CheckFbStockPojo> insertList = new ArrayList<>();
        //导出到下一级数据
        List<CheckFbStockPojo> exportGPList = new ArrayList<>();

        // 1.判断是序列号判Excel开始和结束 2.判断Excel身份证是否转换成功并判断该身份证对应的姓名是否存在
        try {//判断是序列号 判断Excel开始和结束 身份证是否转换成功并判断改身份证对应的姓名存不存在
            Workbook wb = ExcelUtil.getExcelFile(excelPath);
            try{
                Sheet sheet = wb.getSheetAt(0); // excel文件的第一个sheet
                // 最后一行下标 lastRownum
                int rowNum = sheet.getLastRowNum();

                List<String> delList = new ArrayList<>();//需要删除的数据

                // i is the 0-based POI index, so the i+1 in row messages matches the row number
                // Excel shows, e.g. the first data row reports 2.
                for (int i = 1; i <= rowNum; i++) {
                    Row row = sheet.getRow(i); // 第i行数据
                    //如果row是空的,不需要读取该行
                    if(row==null || ExcelUtil.isEmptyRow(row)){
                        continue;
                    }
                    //如果序号为空的,表示表格结束
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {
                        break;
                    }
                    //身份证号码
                    String idCard = "";
                    // A missing ID card skips the row entirely, with no deletion, storing or
                    // export.
                    if(!ExcelUtil.isEmptyCell(row.getCell(1))){
                        //身份证号码
                        idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1)).toUpperCase();
                    }else {
                        //没数据则跳出本次循环
                        continue;
                    }

                    //验证身份证和姓名校验
                    List<String> fidAndNameList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                    //添加需要删档的fid到delList
                    for (String fidAndName : fidAndNameList) {
                        // Only the text before the first hyphen is the fid. An entry without a
                        // hyphen makes indexOf return -1 and substring throw, which ends in the
                        // outer catch.
                        delList.add(fidAndName.substring(0, fidAndName.indexOf("-")));//fid
                    }

                    //数据合规验证
                    String quantity = null;
                    String marketValue = null;
                    // Quantity and market value must be readable; a failure returns a row message
                    // at once, before any delete or insert, and the finally block still closes the
                    // workbook.
                    try{
                        //持有数量
                        quantity = ExcelUtil.getCellDoubleValue(row.getCell(8)).replace(",", "");
                    }catch (Exception e){
                        e.printStackTrace();
                        return "第"+(i+1)+"行持有数量（股/份）导入错误！";
                    }
                    try{
                        //持有市值（元）
                        marketValue = ExcelUtil.getCellDoubleValue(row.getCell(9)).replace(",", ""); //取小数后四位，金额转大单位
                        // Example: "1234567.89" divided by 10000 at four decimals gives a value
                        // near 123.4568, depending on getAvg's rounding; an empty cell is stored
                        // as null instead.
                        if(marketValue.length()>0) {
                            BigDecimal bg = new BigDecimal(marketValue);
                            marketValue = ConsDataHandler.getAvg(10000, bg, 4).toPlainString(); //计算大单位数值
                        }else {
                            marketValue = null;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        return "第"+(i+1)+"行持有市值（元）导入错误！";
                    }

                    if(fidAndNameList!=null && fidAndNameList.size()>0) {
                        for (String fidAndName : fidAndNameList) {
                            // Each matched entry yields a record whose fid and name come from the
                            // entry itself, split at its first hyphen, rather than the name in
                            // column 3.
                            CheckFbStockPojo cfs = new CheckFbStockPojo();
                            cfs.setId(GuidUtil.get());
                            cfs.setFid(fidAndName.substring(0, fidAndName.indexOf("-")));//fid
                            cfs.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                            //身份证号码（统一为18位身份证）
                            cfs.setIdCard(IdentitycardUtil.get18Ic(idCard));
                            //数据时间
                            cfs.setDataDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(2)), "yyyy-MM-dd"));
                            //姓名
                            cfs.setName(fidAndName.substring(fidAndName.indexOf("-") + 1));
                            //类型
                            cfs.setType(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
                            //账户名
                            cfs.setAccount(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
                            //委托编码
                            cfs.setCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                            //库存简称
                            cfs.setSimple(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
                            //持有数量（股/份）
                            cfs.setQuantity(quantity);
                            //持有市值（元）
                            cfs.setMarketValue(marketValue); //取小数后四位，金额转大单位

                            //来源文件
                            cfs.setSource(excelName);
                            //核查类型代码
                            cfs.setCheckType(checkType);
                            //是否使用 是
                            cfs.setIsThis("1");
                            //录入人
                            cfs.setCreateBy(user.getOrgId());
                            //录入时间
                            cfs.setCreateDate(new Date());

                            // No dedup map here: every matched entry of every row becomes a
                            // record.
                            insertList.add(cfs);
                        }
                    }

                    //处理待反馈数据
                    CheckFbStockPojo cfs = new CheckFbStockPojo();
                    //序号
                    cfs.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
                    //身份证号码
                    cfs.setIdCard(ExcelUtil.getExportCellValue(row.getCell(1)));
                    //数据时间
                    cfs.setDataDate(ExcelUtil.getExportCellValue(row.getCell(2)));
                    //姓名
                    cfs.setName(ExcelUtil.getExportCellValue(row.getCell(3)));
                    //类型
                    cfs.setType(ExcelUtil.getExportCellValue(row.getCell(4)));
                    //账户名
                    cfs.setAccount(ExcelUtil.getExportCellValue(row.getCell(5)));
                    //委托编码
                    cfs.setCode(ExcelUtil.getExportCellValue(row.getCell(6)));
                    //库存简称
                    cfs.setSimple(ExcelUtil.getExportCellValue(row.getCell(7)));
                    //持有数量（股/份）
                    cfs.setQuantity(ExcelUtil.getExportCellValue(row.getCell(8)));
                    //持有市值（元）
                    cfs.setMarketValue(ExcelUtil.getExportCellValue(row.getCell(9)));
                    // The export copy holds the untouched cell text, including the market value in
                    // its original unit.
                    exportGPList.add(cfs);
                }

                //批量删除重名数据
                if (delList.size() > 0) {
                    // basicMap is passed here as in FR, GL, GD, BX, KJ, ZC, LS, SW, SG and SX; HY,
                    // WT, HF, GQ and the FC house path call the variant without it.
                    checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
                }

                //新数据批量入库
                if (!insertList.isEmpty()) {
                    System.out.println("批量导入股票、基金记录："+insertList.size());

                    // Chunks of 200, each stored with one insertBatch call; batchNo only numbers
                    // the log lines.
                    List<List<CheckFbStockPojo>> gpList = ListUtils.partition(insertList, 200);
                    int batchNo = 1;
                    for(List<CheckFbStockPojo> gp :gpList){
                        System.out.println("导入第"+batchNo+"批股票、基金记录："+gp.size());
                        checkFbStockService.insertBatch(gp);
                        batchNo++;
                    }

                }

            } finally{
                // Runs whether the row loop returned a message or finished. The null check covers
                // a null workbook, in which case getSheetAt has already thrown into the outer
                // catch.
                if(wb!=null){
                    wb.close();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }

        //校验备份数据
        int level = getExcelLevel(excelName);
        // Backup, export and feedback update follow only a completed try block; every early return
        // above skips them.
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        //从修改的数据中，导出未修改部分
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportGPLowerDate(lowerDataMap, exportGPList);
        }
        //程序处理来源数据变更反馈
        checkImportService.updateCheckFeedback(excelName, "GP", checkType, checkProfileManager);

        return "导入成功！";
    }


    /**
     * 换证导入
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @return
     */
    public String importHFData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap){
        // Imports HF rows (14 columns) with the ID card at column 3 and the name at 1. A row is
        // stored only when the name is present and at least one of columns 4 to 10 is filled. The
        // dedup key is fid, name, card, new and old document numbers and handle date, and all
        // records go in one insertBatch call.
        final LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        //新导入数据(fid+名字+身份证号+新证件号+原证件号+办理日期 重复数据只保存一条)
        Map<String, CheckFbRecertificationPojo> noRepeatMap = new HashMap<>();
        //导出到下一级数据
        List<CheckFbRecertificationPojo> exportHFList = new ArrayList<>();

        try {//判断是序列号 判断Excel开始和结束 身份证是否转换成功并判断改身份证对应的姓名存不存在
            Workbook wb = ExcelUtil.getExcelFile(excelPath);
            try{
                Sheet sheet = wb.getSheetAt(0); // excel文件的第一个sheet
                // 最后一行下标 lastRownum
                int rowNum = sheet.getLastRowNum();

                List<String> delList = new ArrayList<>();//需要删除的数据

                for (int i = 1; i <= rowNum; i++) {
                    Row row = sheet.getRow(i); // 第i行数据
                    //如果row是空的,不需要读取该行
                    if(row==null || ExcelUtil.isEmptyRow(row)){
                        continue;
                    }

                    //如果序号为空的,表示表格结束
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {
                        break;
                    }
                    //身份证号码
                    String idCard = "";
                    // Rows without a card are skipped before matching, so they neither delete nor
                    // store anything.
                    if(!ExcelUtil.isEmptyCell(row.getCell(3))){
                        //身份证号码
                        idCard = ExcelUtil.getCellValueTrimAll(row.getCell(3)).toUpperCase();
                    }else {
                        //没数据则跳出本次循环
                        continue;
                    }

                    //验证身份证和姓名校验
                    List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                    //添加需要删档的fid到delList
                    delList.addAll(fidList);

                    //跳过空白无用行
                    if(ExcelUtil.isEmptyCell(row.getCell(1)) || (ExcelUtil.isEmptyCell(row.getCell(4)) && ExcelUtil.isEmptyCell(row.getCell(5))
                            && ExcelUtil.isEmptyCell(row.getCell(6)) && ExcelUtil.isEmptyCell(row.getCell(7))
                            && ExcelUtil.isEmptyCell(row.getCell(8)) && ExcelUtil.isEmptyCell(row.getCell(9))
                            && ExcelUtil.isEmptyCell(row.getCell(10)))){
                        //没数据则跳出本次循环
                        continue;
                    }

                    //姓名
                    String name = ExcelUtil.getCellValueTrimAll(row.getCell(1));

                    // Fids were queued for deletion before the blank-row test above, so a row with
                    // only a card and a name still clears stored data.
                    if(fidList!=null && fidList.size()>0) {
                        for (String fid : fidList) {
                            // Pinyin and English sex are read with getCellValue, unlike the
                            // trimmed readers used for the other columns.
                            CheckFbRecertificationPojo cfr = new CheckFbRecertificationPojo();
                            cfr.setId(GuidUtil.get());
                            //fid
                            cfr.setFid(fid);
                            //序号
                            cfr.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                            //姓名
                            cfr.setName(name);
                            //性别
                            cfr.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
                            //身份证号码（统一为18位身份证）
                            cfr.setIdCard(IdentitycardUtil.get18Ic(idCard));
                            //拼音姓名
                            cfr.setPinyin(ExcelUtil.getCellValue(row.getCell(4)));
                            //英文性别
                            cfr.setEngSex(ExcelUtil.getCellValue(row.getCell(5)));
                            //出生日期
                            cfr.setBorn(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                            //国家或地区
                            cfr.setHomeplace(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
                            //新证件号码
                            cfr.setNewIdNum(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
                            //原证件号码
                            cfr.setOrgIdNum(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
                            //办理日期
                            cfr.setHandleDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(10)), "yyyy-MM-dd"));
                            //换证日期
                            cfr.setCertificationDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(11)), "yyyy-MM-dd"));
                            //签发机关
                            cfr.setIssuedOrgan(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
                            //备注
                            cfr.setRemark(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
                            //来源文件
                            cfr.setSource(excelName);
                            //核查类型代码
                            cfr.setCheckType(checkType);
                            //是否使用
                            cfr.setIsThis("1");
                            //录入人
                            cfr.setCreateBy(user.getOrgId());
                            //录入时间
                            cfr.setCreateDate(new Date());

                            // Handle date enters the key after formatting to yyyy-MM-dd, so rows
                            // whose date cells give the same formatted value collapse into one
                            // record.
                            String key = cfr.getFid() + "-" + cfr.getName() + "-" + cfr.getIdCard() + "-" + cfr.getNewIdNum()
                                    + "-" + cfr.getOrgIdNum() + "-" + cfr.getHandleDate();
                            noRepeatMap.put(key, cfr);//去除重复对象
                        }
                    }

                    //处理待反馈数据
                    CheckFbRecertificationPojo cfr = new CheckFbRecertificationPojo();
                    //序号
                    cfr.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
                    //姓名
                    cfr.setName(ExcelUtil.getExportCellValue(row.getCell(1)));
                    //性别
                    cfr.setSex(ExcelUtil.getExportCellValue(row.getCell(2)));
                    //身份证号码
                    cfr.setIdCard(ExcelUtil.getExportCellValue(row.getCell(3)));
                    //拼音姓名
                    cfr.setPinyin(ExcelUtil.getExportCellValue(row.getCell(4)));
                    //英文性别
                    cfr.setEngSex(ExcelUtil.getExportCellValue(row.getCell(5)));
                    //出生日期
                    cfr.setBorn(ExcelUtil.getExportCellValue(row.getCell(6)));
                    //国家或地区
                    cfr.setHomeplace(ExcelUtil.getExportCellValue(row.getCell(7)));
                    //新证件号码
                    cfr.setNewIdNum(ExcelUtil.getExportCellValue(row.getCell(8)));
                    //原证件号码
                    cfr.setOrgIdNum(ExcelUtil.getExportCellValue(row.getCell(9)));
                    //办理日期
                    cfr.setHandleDate(ExcelUtil.getExportCellValue(row.getCell(10)));
                    //换证日期
                    cfr.setCertificationDate(ExcelUtil.getExportCellValue(row.getCell(11)));
                    //签发机关
                    cfr.setIssuedOrgan(ExcelUtil.getExportCellValue(row.getCell(12)));
                    //备注
                    cfr.setRemark(ExcelUtil.getExportCellValue(row.getCell(13)));
                    exportHFList.add(cfr);
                }

                //批量删除重名数据
                if (delList.size() > 0) {
                    // Deletion here uses the variant without basicMap, after the whole sheet has
                    // been read.
                    checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()));
                }

                //新数据批量入库
                List<CheckFbRecertificationPojo> insertList = new ArrayList<>();
                for(String noRepeatKey :noRepeatMap.keySet()) {
                    insertList.add(noRepeatMap.get(noRepeatKey));
                }

                if (!insertList.isEmpty()) {
                    // One insertBatch call for all records, without chunking.
                    checkFbRecertificationService.insertBatch(insertList);
                }

            } finally{
                // The workbook is closed in every case, including the exception path, before the
                // outer catch returns the error text.
                if(wb!=null){
                    wb.close();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }

        //校验备份数据
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        //从修改的数据中，导出未修改部分
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportHFLowerDate(lowerDataMap, exportHFList);
        }
        //程序处理来源数据变更反馈
        checkImportService.updateCheckFeedback(excelName, "HF", checkType, checkProfileManager);

        return "导入成功！";
    }


    /**
     * 导入签证信息反馈数据（GQ）
     * @param excelPath 导入文件路径
     * @param idCardMap 身份证号与企业id的对应关系
     * @param checkType 归属类型
     * @param lowerDataMap 下级数据，不为空时导出下级数据
     * @return 导入结果提示
     */
    public String importGQData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap) {
        // Imports GQ rows (18 columns) with the ID card at column 3. A row is kept when the name
        // at column 1 is present and at least one of columns 4 to 11 is filled. The dedup key is
        // fid, name, card, passport number, nationality and visa paper number.
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();

        Map<String, CheckFbSignPojo> noRepeatMap = new HashMap<>();
        List<CheckFbSignPojo> exportGQList = new ArrayList<>();
        try(Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
            Sheet sheet = wb.getSheetAt(0);
            int rowNum = sheet.getLastRowNum();
            List<String> delList = new ArrayList<>();
            for (int i = 1; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                // Nested checks take the place of continue; a null or blank row simply falls
                // through to the next index.
                if (row != null && !ExcelUtil.isEmptyRow(row)) {//判断当前行不为null且不空
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {//序号为空时结束读取
                        break;
                    }
                    String idCard = "";
                    if (!ExcelUtil.isEmptyCell(row.getCell(3))) {//校验身份证号字段不为空
                        idCard = ExcelUtil.getCellValueTrimAll(row.getCell(3)).toUpperCase();
                        List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                        // Fids for the card are queued for deletion before the content test, as in
                        // the other importers.
                        delList.addAll(fidList);
                        if (!ExcelUtil.isEmptyCell(row.getCell(1)) &&//校验姓名字段不为空
                                (!ExcelUtil.isEmptyCell(row.getCell(4)) || !ExcelUtil.isEmptyCell(row.getCell(5)) || !ExcelUtil.isEmptyCell(row.getCell(6))
                                        || !ExcelUtil.isEmptyCell(row.getCell(7)) || !ExcelUtil.isEmptyCell(row.getCell(8)) || !ExcelUtil.isEmptyCell(row.getCell(9))
                                        || !ExcelUtil.isEmptyCell(row.getCell(10)) || !ExcelUtil.isEmptyCell(row.getCell(11)))) {//校验英文姓名至签证类型字段不全为空
                            String name  = ExcelUtil.getCellValueTrimAll(row.getCell(1));
                            //不报错，导入正常数据
                            if (fidList != null && fidList.size() > 0) {
                                for(String fid : fidList) {
                                    CheckFbSignPojo cfs = new CheckFbSignPojo();
                                    cfs.setId(GuidUtil.get());
                                    cfs.setFid(fid);//企业id
                                    cfs.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));//序号
                                    cfs.setName(name);//中文姓名
                                    cfs.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(2)));//性别
                                    cfs.setIdCard(IdentitycardUtil.get18Ic(idCard));//身份证号
                                    // English name uses getCellValue, unlike the trimmed reads on
                                    // the other columns.
                                    cfs.setEngName(ExcelUtil.getCellValue(row.getCell(4)));//英文姓名
                                    cfs.setEngSex(ExcelUtil.getCellValueTrimAll(row.getCell(5)));//执送人性别-报送
                                    cfs.setBorn(ExcelUtil.getCellValueTrimAll(row.getCell(6)));//出生日期-报送
                                    cfs.setCardNo(ExcelUtil.getCellValueTrimAll(row.getCell(7)));//护照号码
                                    cfs.setNationality(ExcelUtil.getCellValueTrimAll(row.getCell(8)));//国籍
                                    cfs.setHandleDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(9)), "yyyy-MM-dd"));//经办日期
                                    cfs.setIssueDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(10)), "yyyy-MM-dd"));//签发日期
                                    cfs.setVisaType(ExcelUtil.getCellValueTrimAll(row.getCell(11)));//签证类型
                                    cfs.setValidity(ExcelUtil.getCellValueTrimAll(row.getCell(12)));//签证有效期
                                    cfs.setStay(ExcelUtil.getCellValueTrimAll(row.getCell(13)));//停留期
                                    cfs.setTimes(ExcelUtil.getCellValueTrimAll(row.getCell(14)));//次数
                                    cfs.setVisaPaperNo(ExcelUtil.getCellValueTrimAll(row.getCell(15)));//签证纸号
                                    cfs.setIssuedOrgan(ExcelUtil.getCellValueTrimAll(row.getCell(16)));//签发机关
                                    cfs.setRemark(ExcelUtil.getCellValueTrimAll(row.getCell(17)));//备注
                                    cfs.setSource(excelName);//反馈源，导入文件的文件名
                                    cfs.setCheckType(checkType);//归属类型（入库类型）
                                    cfs.setIsThis("1");//是否为本次抽查对象
                                    cfs.setCreateBy(user.getOrgId());
                                    cfs.setCreateDate(new Date());
                                    noRepeatMap.put(cfs.getFid() + "-" + cfs.getName() + "-" + cfs.getIdCard() + "-" + cfs.getCardNo() + "-"
                                            + cfs.getNationality() + "-" + cfs.getVisaPaperNo(), cfs);//按企业id、姓名、身份证号、护照号码、国籍、签证纸号去重
                                }
                            }
                            CheckFbSignPojo cfs = new CheckFbSignPojo();
                            cfs.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));//序号
                            cfs.setName(ExcelUtil.getExportCellValue(row.getCell(1)));//中文姓名
                            cfs.setSex(ExcelUtil.getExportCellValue(row.getCell(2)));//性别
                            cfs.setIdCard(ExcelUtil.getExportCellValue(row.getCell(3)));//身份证号
                            cfs.setEngName(ExcelUtil.getExportCellValue(row.getCell(4)));//英文姓名
                            cfs.setEngSex(ExcelUtil.getExportCellValue(row.getCell(5)));//执送人性别-报送
                            cfs.setBorn(ExcelUtil.getExportCellValue(row.getCell(6)));//出生日期-报送
                            cfs.setCardNo(ExcelUtil.getExportCellValue(row.getCell(7)));//护照号码
                            cfs.setNationality(ExcelUtil.getExportCellValue(row.getCell(8)));//国籍
                            cfs.setHandleDate(ExcelUtil.getExportCellValue(row.getCell(9)));//经办日期
                            cfs.setIssueDate(ExcelUtil.getExportCellValue(row.getCell(10)));//签发日期
                            cfs.setVisaType(ExcelUtil.getExportCellValue(row.getCell(11)));//签证类型
                            cfs.setValidity(ExcelUtil.getExportCellValue(row.getCell(12)));//签证有效期
                            cfs.setStay(ExcelUtil.getExportCellValue(row.getCell(13)));//停留期
                            cfs.setTimes(ExcelUtil.getExportCellValue(row.getCell(14)));//次数
                            cfs.setVisaPaperNo(ExcelUtil.getExportCellValue(row.getCell(15)));//签证纸号
                            cfs.setIssuedOrgan(ExcelUtil.getExportCellValue(row.getCell(16)));//签发机关
                            cfs.setRemark(ExcelUtil.getExportCellValue(row.getCell(17)));//备注
                            exportGQList.add(cfs);
                        }
                    }
                }
            }
            // The deletion call uses the variant without basicMap.
            if (delList.size() > 0) {
                //删除同类型同一源的数据
                checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()));
            }
            List<CheckFbSignPojo> insertList = new ArrayList<>();
            for (String noRepeatKey : noRepeatMap.keySet()) {
                insertList.add(noRepeatMap.get(noRepeatKey));
            }
            if (!insertList.isEmpty()) {
                // All deduplicated records are stored in one insertBatch call.
                checkFbSignService.insertBatch(insertList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }
        //备份导入的数据报表
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            // The GQ export matches lower-unit lists against the raw card text kept in these
            // copies.
            exportGQLowerDate(lowerDataMap, exportGQList);
        }
        checkImportService.updateCheckFeedback(excelName, "GQ", checkType, checkProfileManager);
        return "导入成功！";
    }


    /**
     * 导入保险信息反馈数据（BX）
     * @param excelPath 导入文件路径
     * @param idCardMap 身份证号与企业id的对应关系
     * @param checkType 归属类型
     * @param lowerDataMap 下级数据，不为空时导出下级数据
     * @param basicMap 删除同源数据时使用的基础参数
     * @return 导入结果提示
     */
    public String importBXData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        // Imports BX rows (11 columns). A row is stored when the name is filled and either the
        // premium at column 8 is above zero or insurance name (5) or code (6) is filled. Premium
        // is divided by 10000 to four decimals; an unreadable premium aborts the import with a row
        // message. Currency goes through getCurrency, and inserts run in 200-record chunks.
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        Map<String, CheckFbInsurancePojo> noRepeatMap = new HashMap<>();
        List<CheckFbInsurancePojo> exportBXList = new ArrayList<>();
        try (Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
            Sheet sheet = wb.getSheetAt(0);
            int rowNum = sheet.getLastRowNum();
            List<String> delList = new ArrayList<>();
            for (int i = 1; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                if (row != null && !ExcelUtil.isEmptyRow(row)) {//判断当前行不为null且不空
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {//序号为空时结束读取
                        break;
                    }
                    String idCard = "";
                    if (!ExcelUtil.isEmptyCell(row.getCell(3))) {//校验身份证号字段不为空
                        idCard = ExcelUtil.getCellValueTrimAll(row.getCell(3)).toUpperCase();
                        List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                        delList.addAll(fidList);
                        // An empty premium counts as "0" for this test. A non-numeric premium
                        // makes Double.parseDouble throw; that happens outside the inner try, so
                        // it reaches the outer catch and returns the generic error text.
                        if (!ExcelUtil.isEmptyCell(row.getCell(1)) &&//校验姓名字段不为空
                                (!(Double.parseDouble(ExcelUtil.isEmptyCell(row.getCell(8)) ? "0" : ExcelUtil.getCellValueTrimAll(row.getCell(8))) <= 0) //保费大于0或保险名称、保险代码不全为空
                                        || !ExcelUtil.isEmptyCell(row.getCell(5)) || !ExcelUtil.isEmptyCell(row.getCell(6)))) {
                            String premium;//保费
                            // Converted premium example: "25,000" becomes "25000" and then about
                            // 2.5 in the larger unit; an empty value is stored as null.
                            try {
                                premium = ExcelUtil.getCellDoubleValue(row.getCell(8)).replace(",", "");
                                if (premium.length() > 0) {
                                    BigDecimal premiumDec = new BigDecimal(premium);
                                    BigDecimal avg = ConsDataHandler.getAvg(10000, premiumDec, 4);
                                    premium = avg.toPlainString();
                                } else {
                                    premium = null;
                                }
                            }  catch (Exception e) {
                                e.printStackTrace();
                                return "第" + (i + 1) + "行累计缴纳保费、投资金（元）导入错误！";
                            }
                            String name  = ExcelUtil.getCellValueTrimAll(row.getCell(1));//中文姓名
                            //不报错，导入正常数据
                            if (fidList != null && fidList.size() > 0) {
                                for(String fid : fidList) {
                                    CheckFbInsurancePojo cfi = new CheckFbInsurancePojo();
                                    cfi.setId(GuidUtil.get());
                                    cfi.setFid(fid);//企业id
                                    cfi.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));//序号
                                    cfi.setName(name);
                                    cfi.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(2)));//性别
                                    cfi.setIdCard(IdentitycardUtil.get18Ic(idCard));//身份证号
                                    cfi.setDataDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(4)), "yyyy-MM-dd"));//截止日期
                                    cfi.setInsuranceName(ExcelUtil.getCellValueTrimAll(row.getCell(5)));//保险名称
                                    cfi.setInsuranceCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));//保险代码
                                    cfi.setInsuranceCo(ExcelUtil.getCellValueTrimAll(row.getCell(7)));//保险公司
                                    cfi.setPremium(premium);//保费
                                    // getCurrency maps an empty cell and some spellings to CNY, so
                                    // the stored currency may differ from the export copy, which
                                    // keeps the raw text.
                                    cfi.setCurrency(getCurrency(row.getCell(9)));//币种名称
                                    cfi.setRemark(ExcelUtil.getCellValueTrimAll(row.getCell(10)));//备注
                                    cfi.setSource(excelName);//反馈源，导入文件的文件名
                                    cfi.setCheckType(checkType);//归属类型（入库类型）
                                    cfi.setIsThis("1");//是否为本次抽查对象
                                    cfi.setCreateBy(user.getOrgId());
                                    cfi.setCreateDate(new Date());
                                    // The key uses the converted premium, so rows differing only
                                    // in the raw formatting of an equal premium collapse into one
                                    // record.
                                    noRepeatMap.put(cfi.getFid() + "-" + cfi.getName() + "-" + cfi.getIdCard() + "-" + cfi.getInsuranceName() + "-" + cfi.getInsuranceCode() + "-" + cfi.getPremium(), cfi);//按企业id、姓名、身份证号、保险名称、保险代码、保费去重
                                }
                            }
                            CheckFbInsurancePojo cfi = new CheckFbInsurancePojo();
                            cfi.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));//序号
                            cfi.setName(ExcelUtil.getExportCellValue(row.getCell(1)));//中文姓名
                            cfi.setSex(ExcelUtil.getExportCellValue(row.getCell(2)));//性别
                            cfi.setIdCard(ExcelUtil.getExportCellValue(row.getCell(3)));//身份证号
                            cfi.setDataDate(ExcelUtil.getExportCellValue(row.getCell(4)));//截止日期
                            cfi.setInsuranceName(ExcelUtil.getExportCellValue(row.getCell(5)));//保险名称
                            cfi.setInsuranceCode(ExcelUtil.getExportCellValue(row.getCell(6)));//保险代码
                            cfi.setInsuranceCo(ExcelUtil.getExportCellValue(row.getCell(7)));//保险公司
                            // The export copy keeps the premium in its original unit as shown in
                            // the sheet.
                            cfi.setPremium(ExcelUtil.getExportCellValue(row.getCell(8)));//保费（元）
                            cfi.setCurrency(ExcelUtil.getExportCellValue(row.getCell(9)));//币种名称
                            cfi.setRemark(ExcelUtil.getExportCellValue(row.getCell(10)));//备注
                            exportBXList.add(cfi);
                        }
                    }
                }
            }
            if (delList.size() > 0) {
                checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);//删除同类型同一源的数据
            }
            List<CheckFbInsurancePojo> insertList = new ArrayList<>();
            for (String noRepeatKey : noRepeatMap.keySet()) {
                insertList.add(noRepeatMap.get(noRepeatKey));
            }
            if (!insertList.isEmpty()) {
                // Chunks of 200 records are passed to insertBatch one after another.
                ListUtils.partition(insertList, 200).forEach(list -> {
                    checkFbInsuranceService.insertBatch(list);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "导入发生错误，请检查Excel文件！";
        }
        //备份导入的数据报表
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportBXLowerDate(lowerDataMap, exportBXList);
        }
        checkImportService.updateCheckFeedback(excelName, "BX", checkType, checkProfileManager);
        return "导入成功！";
    }


    /**
     * 导入KJ反馈数据，仅导入注册会计师标识不为空且不为“否”的记录
     * @param excelPath 导入文件路径
     * @param idCardMap 身份证号与企业id的对应关系
     * @param checkType 归属类型
     * @param lowerDataMap 下级数据，不为空时导出下级数据
     * @param basicMap 删除同源数据时使用的基础参数
     * @return 导入结果提示
     */
    public String importKJData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        // Reads KJ rows with EasyExcel, keeping only rows with an ID card and a CPA flag that is
        // neither blank nor "否". Matching, deletion and dedup follow the other importers, but
        // there is no try/catch, so a read or storage exception leaves the method without backup
        // or feedback update.
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();
        List<String> delList = new ArrayList<>();
        List<CheckFbKjPojo> insertList = new ArrayList<>();
        Map<String, CheckFbKjPojo> noRepeatMap = new HashMap<>();
        // The header is the first row; doReadSync returns every data row as a CheckFbKjPojo.
        List<CheckFbKjPojo> list = EasyExcel.read(excelPath).head(CheckFbKjPojo.class)
                .headRowNumber(1).sheet().doReadSync();
        List<CheckFbKjPojo> exportList = new ArrayList<>();
        for (CheckFbKjPojo pojo : list) {
            // A blank serial number ends the read; later rows are ignored.
            if (StringUtils.isBlank(pojo.getSerialNum())) {
                break;
            }
            String idCard = pojo.getIdCard();
            if (StringUtils.isBlank(idCard)) {
                continue;
            }
            if (StringUtils.isBlank(pojo.getIsCpa()) || "否".equals(pojo.getIsCpa())) {
                continue;
            } else {
                // Matching uses the upper-cased card; only rows that passed the CPA test reach the
                // deletion list.
                List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
                delList.addAll(fidList);
                if (fidList != null && fidList.size() > 0) {
                    for (String fid : fidList) {
                        CheckFbKjPojo kj = new CheckFbKjPojo();
                        BeanUtils.copyProperties(pojo, kj);
                        kj.setId(GuidUtil.get());
                        kj.setFid(fid);//企业id
                        kj.setIdCard(IdentitycardUtil.get18Ic(idCard));//身份证号
                        kj.setSource(excelName);
                        kj.setCheckType(checkType);
                        kj.setCreateBy(user.getUserId());
                        kj.setCreateDate(new Date());
                        // The key starts with fid, so each enterprise id keeps its own copy.
                        noRepeatMap.put(kj.getFid() + "-" + kj.getName() + "-" + kj.getIdCard() + "-" + kj.getBusinessName() + "-" + kj.getCertificateNum() + "-" + kj.getCreditCode(), kj);
                    }
                }
                // The export list holds the read objects themselves for rows passing the CPA test,
                // including rows with no matching fid.
                exportList.add(pojo);
            }
        }
        // Deletion runs before insert, with the fid list de-duplicated and basicMap passed on.
        if (delList.size() > 0) {
            checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);//删除同类型同一源的数据
        }
        for (String noRepeatKey : noRepeatMap.keySet()) {
            insertList.add(noRepeatMap.get(noRepeatKey));
        }
        if (!insertList.isEmpty()) {
            // All deduplicated records are stored in one insertBatch call.
            checkFbKjService.insertBatch(insertList);
        }
        //备份导入的数据报表
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportKJLowerDate(lowerDataMap, exportList);
        }
        checkImportService.updateCheckFeedback(excelName, "KJ", checkType, checkProfileManager);
        return "导入成功！";
    }


    /**
     * @Description: 导入ZC类Excel，保存导入信息，导出下级核查信息
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @param basicMap
     * @return java.lang.String
     */
    public String importZCData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        // Reads ZC rows with EasyExcel; a row needs an ID card and a VIP code to be stored or
        // exported. There is no dedup step, so each kept row yields one record per matched fid.
        // There is no try/catch, so exceptions propagate to the caller before backup and feedback
        // update.
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();
        List<String> delList = new ArrayList<>();
        List<CheckFbZcPojo> insertList = new ArrayList<>();
        List<CheckFbZcPojo> list = EasyExcel.read(excelPath)
                .head(CheckFbZcPojo.class)
                .headRowNumber(1)
                .sheet().doReadSync();
        List<CheckFbZcPojo> exportList = new ArrayList<>();
        for (CheckFbZcPojo pojo : list) {
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            String idCard = pojo.getIdCard();
            // A row with a card but no VIP code is skipped entirely, so it also contributes no
            // fids to deletion.
            if (StringUtils.isBlank(idCard) || StringUtils.isBlank(pojo.getVipCode())) {
                continue;
            }
            List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
            delList.addAll(fidList);
            if (fidList != null && fidList.size() > 0) {
                for (String fid : fidList) {
                    CheckFbZcPojo zc = new CheckFbZcPojo();
                    // Property copy from the read row, then id, fid, 18-digit card, source, check
                    // type and audit fields are set on the copy; the read row is left unchanged
                    // for export.
                    BeanUtils.copyProperties(pojo, zc);
                    zc.setId(GuidUtil.get());
                    zc.setFid(fid);
                    zc.setIdCard(IdentitycardUtil.get18Ic(idCard));
                    zc.setSource(excelName);
                    zc.setCheckType(checkType);
                    zc.setCreateBy(user.getUserId());
                    zc.setCreateDate(new Date());
                    insertList.add(zc);
                }
            }
            exportList.add(pojo);
        }
        if (delList.size() > 0) {
            // Stored data for the matched fids is deleted, with basicMap, before the insert.
            checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
        }
        if (!insertList.isEmpty()) {
            checkFbZcService.insertBatch(insertList);
        }
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            // The ZC export writes the read objects for cards found in each unit's list.
            exportZCLowerDate(lowerDataMap, exportList);
        }
        // 更新反馈表
        checkImportService.updateCheckFeedback(excelName, "ZC", checkType, checkProfileManager);
        return "\u5bfc\u5165\u6210\u529f\uff01";
    }


    /**
     * @Description: 导入LS类Excel，保存导入信息，导出下级核查信息
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @param basicMap
     * @return java.lang.String
     */
    public String importLSData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        // Same pattern as importZCData for LS rows, except that a row is skipped when its name
        // equals a fixed escaped literal instead of when a code column is blank.
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();
        List<String> delList = new ArrayList<>();
        List<CheckFbLsPojo> insertList = new ArrayList<>();
        List<CheckFbLsPojo> list = EasyExcel.read(excelPath)
                .head(CheckFbLsPojo.class)
                .headRowNumber(1)
                .sheet().doReadSync();
        List<CheckFbLsPojo> exportList = new ArrayList<>();
        for (CheckFbLsPojo pojo : list) {
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            String idCard = pojo.getIdCard();
            // The skip test compares the whole name with that literal, so only an exact match is
            // dropped.
            if (StringUtils.isBlank(idCard) || "\u8be5\u4eba\u5458\u8eab\u4efd\u8bc1\u53f7\u6709\u8bef".equals(pojo.getName())) {
                continue;
            }
            List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
            delList.addAll(fidList);
            if (fidList != null && fidList.size() > 0) {
                for (String fid : fidList) {
                    CheckFbLsPojo ls = new CheckFbLsPojo();
                    BeanUtils.copyProperties(pojo, ls);
                    ls.setId(GuidUtil.get());
                    ls.setFid(fid);
                    ls.setIdCard(IdentitycardUtil.get18Ic(idCard));
                    ls.setSource(excelName);
                    ls.setCheckType(checkType);
                    ls.setCreateBy(user.getUserId());
                    ls.setCreateDate(new Date());
                    // One record per matched fid per row, with no dedup step.
                    insertList.add(ls);
                }
            }
            exportList.add(pojo);
        }
        if (delList.size() > 0) {
            // Deletion before insert, with the de-duplicated fids and basicMap.
            checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
        }
        if (!insertList.isEmpty()) {
            checkFbLsService.insertBatch(insertList);
        }
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportLSLowerDate(lowerDataMap, exportList);
        }
        // 更新反馈表
        checkImportService.updateCheckFeedback(excelName, "LS", checkType, checkProfileManager);
        return "\u5bfc\u5165\u6210\u529f\uff01";
    }


    /**
     * @Description: 导入SW类Excel，保存导入信息，导出下级核查信息
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @param basicMap
     * @return java.lang.String
     */
    public String importSWData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        // SW rows are kept only when the ID card and the tax flag are filled and the flag does not
        // equal a fixed escaped literal. Register and personal capital are divided by 10000 to
        // four decimals on the read object before copying, so stored records hold converted
        // values, while the export copy gets the original values back.
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();
        List<String> delList = new ArrayList<>();
        List<CheckFbSwPojo> insertList = new ArrayList<>();
        List<CheckFbSwPojo> list = EasyExcel.read(excelPath)
                .head(CheckFbSwPojo.class)
                .headRowNumber(1)
                .sheet().doReadSync();
        List<CheckFbSwPojo> exportList = new ArrayList<>();
        for (CheckFbSwPojo pojo : list) {
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            String idCard = pojo.getIdCard();
            if (StringUtils.isBlank(idCard) || StringUtils.isBlank(pojo.getIsTax()) || "\u5426".equals(pojo.getIsTax())) {
                continue;
            }
            // The originals are captured before pojo is changed and written back into the export
            // copy below. Example: 5000000.0 is stored as 500.0 while the export shows 5000000.0.
            Double registerCapital = pojo.getRegisterCapital();
            Double personalCapital = pojo.getPersonalCapital();
            if (registerCapital != null) {
                // getAvg by 10000 keeps four decimals; a null capital is left null in both the
                // stored and exported records.
                BigDecimal registerAvg = ConsDataHandler.getAvg(10000, BigDecimal.valueOf(registerCapital.doubleValue()), 4); // 注册资本按10000折算，保留4位
                pojo.setRegisterCapital(registerAvg.doubleValue());
            }
            if (personalCapital != null) {
                BigDecimal personalAvg = ConsDataHandler.getAvg(10000, BigDecimal.valueOf(personalCapital.doubleValue()), 4); // 个人出资按10000折算，保留4位
                pojo.setPersonalCapital(personalAvg.doubleValue());
            }
            List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
            delList.addAll(fidList);
            if (fidList != null && fidList.size() > 0) {
                for (String fid : fidList) {
                    CheckFbSwPojo sw = new CheckFbSwPojo();
                    // The copy is taken after the conversion, so stored records carry the
                    // converted capital values.
                    BeanUtils.copyProperties(pojo, sw);
                    sw.setId(GuidUtil.get());
                    sw.setFid(fid);
                    sw.setIdCard(IdentitycardUtil.get18Ic(idCard));
                    sw.setSource(excelName);
                    sw.setCheckType(checkType);
                    sw.setCreateBy(user.getUserId());
                    sw.setCreateDate(new Date());
                    insertList.add(sw);
                }
            }
            // A separate export object is needed because pojo now holds converted values.
            CheckFbSwPojo exportPojo = new CheckFbSwPojo();
            BeanUtils.copyProperties(pojo, exportPojo);
            // 注册资本和个人出资额请使用源数据
            exportPojo.setRegisterCapital(registerCapital);
            exportPojo.setPersonalCapital(personalCapital);
            exportList.add(exportPojo);
        }
        if (delList.size() > 0) {
            // Deletion runs with the de-duplicated fids and basicMap before the insert.
            checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
        }
        if (!insertList.isEmpty()) {
            checkFbSwService.insertBatch(insertList);
        }
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportSWLowerDate(lowerDataMap, exportList);
        }
        // 更新反馈表
        checkImportService.updateCheckFeedback(excelName, "SW", checkType, checkProfileManager);
        return "\u5bfc\u5165\u6210\u529f\uff01";
    }


    /**
     * @Description: 导入SG类Excel，保存导入信息，导出下级核查信息，并导入对应的SB类Excel
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @param basicMap
     * @param sbPath
     * @param msgMap       导入提示信息
     */
    public void importSGData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap, String sbPath, Map<String, Object> msgMap) {
        // Imports SG rows and, when sbPath is given, the paired SB file afterwards. While storing
        // SG records it builds sbMap from manager name to fids, and the SG export returns per
        // lower unit the manager names it wrote; both are handed to importSBData so SB rows are
        // tied to the same fids and units. Results go into msgMap by file name.
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();
        List<String> delList = new ArrayList<>();
        List<CheckFbSgPojo> insertList = new ArrayList<>();
        List<CheckFbSgPojo> list = EasyExcel.read(excelPath)
                .head(CheckFbSgPojo.class)
                .headRowNumber(1)
                .sheet().doReadSync();
        List<CheckFbSgPojo> exportList = new ArrayList<>();
        Map<String, List<String>> sbMap = new HashMap<>();
        for (CheckFbSgPojo pojo : list) {
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            String idCard = pojo.getIdCard();
            if (StringUtils.isBlank(idCard)) {
                continue;
            }
            // Matching uses the upper-cased card; all matched fids are queued for deletion.
            List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
            delList.addAll(fidList);
            if (fidList != null && fidList.size() > 0) {
                for (String fid : fidList) {
                    CheckFbSgPojo sg = new CheckFbSgPojo();
                    BeanUtils.copyProperties(pojo, sg);
                    sg.setId(GuidUtil.get());
                    sg.setFid(fid);
                    sg.setIdCard(IdentitycardUtil.get18Ic(idCard));
                    sg.setSource(excelName);
                    sg.setCheckType(checkType);
                    sg.setCreateBy(user.getUserId());
                    sg.setCreateDate(new Date());
                    insertList.add(sg);
                    // 按管理人姓名归集fid，供导入SB类数据时匹配
                    if (sbMap.containsKey(sg.getManagerName())) {
                        // A manager name seen again adds the fid to its list, so the list can hold
                        // a fid more than once; a null manager name is also a valid HashMap key
                        // here.
                        sbMap.get(sg.getManagerName()).add(fid);
                    } else {
                        List<String> idList = new ArrayList<>();
                        idList.add(fid);
                        sbMap.put(sg.getManagerName(), idList);
                    }
                }
            }
            exportList.add(pojo);
        }
        if (delList.size() > 0) {
            checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
        }
        if (!insertList.isEmpty()) {
            checkFbSgService.insertBatch(insertList);
        }
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        // Stays empty when there are no lower units, so importSBData then skips its export.
        Map<String, Set<String>> exportSBMap = new HashMap<>();
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportSBMap = exportSGLowerDate(lowerDataMap, exportList);
        }
        // 更新反馈表
        checkImportService.updateCheckFeedback(excelName, "SG", checkType, checkProfileManager);
        // The SG result is stored under the SG file's name before the SB file is handled.
        msgMap.put(excelName, "\u5bfc\u5165\u6210\u529f\uff01");
        // The SB file is first checked for its 7-column layout; a failed check puts that message
        // in msgMap for the SB file and skips its import.
        if (StringUtils.isNotBlank(sbPath)) {
            String sbExcelName = new File(sbPath).getName();
            String msg = checkExcelRowAndCol(sbPath, "SB");
            if (msg == null) {
                msg = importSBData(sbPath, checkType, sbMap, exportSBMap);
            }
            msgMap.put(sbExcelName, msg);
        }
    }


    /**
     * @Description: 导入SB类Excel
     * @param sbPath
     * @param checkType
     * @param sbMap
     * @param exportSBMap
     * @return java.lang.String
     */
    private String importSBData(String sbPath, String checkType, Map<String, List<String>> sbMap, Map<String, Set<String>> exportSBMap) {
        // SB rows have no ID card and are matched in two passes. First, a row whose manager name
        // is in sbMap is stored for each of those fids, its project is remembered with the fid
        // list, and the row is removed. Second, remaining rows whose product name equals a
        // remembered project are stored for that project's fids. No deletion precedes the insert.
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(sbPath).getName();
        List<CheckFbSbPojo> insertList = new ArrayList<>();
        List<CheckFbSbPojo> list = EasyExcel.read(sbPath)
                .head(CheckFbSbPojo.class)
                .headRowNumber(1)
                .sheet().doReadSync();
        List<CheckFbSbPojo> exportList = new ArrayList<>();
        // 存放项目与对应的fid
        Map<String, List<String>> projectMap = new HashMap<>();
        // An Iterator is used so matched rows can be removed; removal keeps a row from being
        // matched again by product name in the second pass.
        Iterator<CheckFbSbPojo> iterator = list.iterator();
        while (iterator.hasNext()) {
            CheckFbSbPojo pojo = iterator.next();
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            // Every row up to the first blank serial number is added to the export list, matched
            // or not; exportSBLowerDate filters it later.
            exportList.add(pojo);
            String managerName = pojo.getManagerName();
            if (StringUtils.isBlank(managerName)) {
                continue;
            }
            // Managers missing from sbMap, or blank names, leave the row in the list for the
            // product-name pass.
            List<String> fidList = sbMap.get(managerName);
            if (fidList != null && fidList.size() > 0) {
                if (StringUtils.isNotBlank(pojo.getProject())) {
                    // A later row with the same project replaces the fid list mapped to it.
                    projectMap.put(pojo.getProject(), fidList);
                }
                for (String fid : fidList) {
                    CheckFbSbPojo sb = new CheckFbSbPojo();
                    BeanUtils.copyProperties(pojo, sb);
                    sb.setId(GuidUtil.get());
                    sb.setFid(fid);
                    sb.setSource(excelName);
                    sb.setCheckType(checkType);
                    sb.setCreateBy(user.getUserId());
                    sb.setCreateDate(new Date());
                    insertList.add(sb);
                }
                iterator.remove();
            }
        }
        // The row with the blank serial number was not removed by the first pass, so this loop
        // stops at the same point.
        for (CheckFbSbPojo pojo : list) {
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            String productName = pojo.getProductName();
            if (StringUtils.isBlank(productName)) {
                continue;
            }
            // Rows are matched by product name against projects found in the first pass, e.g. a
            // manager row with project "P1" pulls in every remaining row whose product name is
            // "P1".
            List<String> fidList = projectMap.get(productName);
            if (fidList != null && fidList.size() > 0) {
                for (String fid : fidList) {
                    CheckFbSbPojo sb = new CheckFbSbPojo();
                    BeanUtils.copyProperties(pojo, sb);
                    sb.setId(GuidUtil.get());
                    sb.setFid(fid);
                    sb.setSource(excelName);
                    sb.setCheckType(checkType);
                    sb.setCreateBy(user.getUserId());
                    sb.setCreateDate(new Date());
                    insertList.add(sb);
                }
            }
        }
        // All SB records go in one insertBatch call.
        if (!insertList.isEmpty()) {
            checkFbSbService.insertBatch(insertList);
        }
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(sbPath, level, AuthUtil.getUser().getOrgName());
        // Export runs only when exportSBMap has at least one lower-unit key.
        if (exportSBMap != null && exportSBMap.keySet().size() > 0) {
            exportSBLowerDate(exportSBMap, exportList);
        }
        // 更新反馈表
        checkImportService.updateCheckFeedback(excelName, "SB", checkType, checkProfileManager);
        return "\u5bfc\u5165\u6210\u529f\uff01";
    }


    /**
     * @Description: 导入SX类Excel，保存导入信息，导出下级核查信息
     * @param excelPath
     * @param idCardMap
     * @param checkType
     * @param lowerDataMap
     * @param basicMap
     * @return java.lang.String
     */
    public String importSXData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap) {
        // Same pattern as importZCData for SX rows, needing only an ID card; each kept row yields
        // one record per matched fid, and exceptions propagate to the caller.
        LoginUser user = AuthUtil.getUser();
        String excelName = new File(excelPath).getName();
        List<String> delList = new ArrayList<>();
        List<CheckFbSxPojo> insertList = new ArrayList<>();
        List<CheckFbSxPojo> list = EasyExcel.read(excelPath)
                .head(CheckFbSxPojo.class)
                .headRowNumber(1)
                .sheet().doReadSync();
        List<CheckFbSxPojo> exportList = new ArrayList<>();
        for (CheckFbSxPojo pojo : list) {
            String serialNum = pojo.getSerialNum();
            if (StringUtils.isBlank(serialNum)) {
                break;
            }
            String idCard = pojo.getIdCard();
            if (StringUtils.isBlank(idCard)) {
                continue;
            }
            // Matching uses the upper-cased card; all matched fids are queued for deletion.
            List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard.toUpperCase());
            delList.addAll(fidList);
            if (fidList != null && fidList.size() > 0) {
                for (String fid : fidList) {
                    CheckFbSxPojo sx = new CheckFbSxPojo();
                    BeanUtils.copyProperties(pojo, sx);
                    sx.setId(GuidUtil.get());
                    sx.setFid(fid);
                    sx.setIdCard(IdentitycardUtil.get18Ic(idCard));
                    sx.setSource(excelName);
                    sx.setCheckType(checkType);
                    sx.setCreateBy(user.getUserId());
                    sx.setCreateDate(new Date());
                    insertList.add(sx);
                }
            }
            exportList.add(pojo);
        }
        if (delList.size() > 0) {
            // Deletion with the de-duplicated fids and basicMap before the insert.
            checkImportService.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
        }
        if (!insertList.isEmpty()) {
            checkFbSxService.insertBatch(insertList);
        }
        int level = getExcelLevel(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            exportSXLowerDate(lowerDataMap, exportList);
        }
        // 更新反馈表
        checkImportService.updateCheckFeedback(excelName, "SX", checkType, checkProfileManager);
        return "\u5bfc\u5165\u6210\u529f\uff01";
    }


    public String getCurrency(Cell cell) {
        // An empty cell returns "CNY". Otherwise "CNH" or either of two escaped literals returns
        // "CNY", and any other text is returned as read and trimmed.
        if (!ExcelUtil.isEmptyCell(cell)) {
            String currency = ExcelUtil.getCellValueTrimAll(cell);
            if ("CNH".equals(currency) || "\u4eba\u6c11\u5e01\u5143".equals(currency) || "\u4eba\u6c11\u5e01".equals(currency)) {
                return "CNY";
            } else {
                return ExcelUtil.getCellValueTrimAll(cell);
            }
        }
        return "CNY";
    }

	/*
	 *企业股东下级单位导出
	*/
	public String exportGDLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbShareholderPojo> exportGDList, Map<String, Object> exportMap) {
		// Writes one GD workbook per lower unit. exportMap must contain colFlag; a missing entry
		// makes the unboxing throw. The flag must be the one importGDData stored, since it selects
		// 20 or 18 columns to match the layout read.
		boolean colFlag = (Boolean) exportMap.get("colFlag");
		for(String excelNameKey : lowerDataMap.keySet()) {
			HSSFWorkbook wb=new HSSFWorkbook();  //新建工作簿对象
	        Sheet sheet=wb.createSheet("企业股东");  //新建表格对象
	        int [] headWidth = null;
			String [] headTitle = null;
			if(colFlag) {
				headWidth = new int[] {6000,8000,6000,5000,6000,6000,6000,8000,6000,6000,6000,6000,6000,6000,6000,6000,6000,6000,6000,6000};
		        headTitle = new String[] {"订单号","查询输入条件","查询结果信息","查询人姓名","企业(机构)名称","注册号","统一社会信用代码","企业(机构)类型","注册资本(万元)","注册资本币种","认缴出资额(万元)","认缴出资币种","出资比例","出资时间","企业状态","成立日期","经营范围","登记机关","注销日期","吊销日期"};
			}else {
				headWidth = new int[] {6000,8000,6000,5000,6000,6000,6000,8000,6000,6000,6000,6000,6000,6000,6000,6000,6000,6000};
		        headTitle = new String[] {"订单号","查询输入条件","查询结果信息","查询人姓名","企业(机构)名称","注册号","统一社会信用代码","企业(机构)类型","注册资本(万元)","注册资本币种","认缴出资额(万元)","认缴出资币种","出资比例","企业状态","成立日期","登记机关","注销日期","吊销日期"};
			}
			//生成标题样式
	        HSSFCellStyle style_head=ExcelUtil.generateHeadStyle(wb, (short)10, "宋体", true, "center", "center", "thin");
	        // generateHead fills row 0 with titles and widths, so data rows start at index 1.
	        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short)500, style_head, 1);
	        //生成单元格样式
	        HSSFCellStyle style_text=ExcelUtil.generateHeadStyle(wb, (short)10, "宋体", false, "center", "center", "thin");
	        //内容行顺序，调整excel列顺序在这里调整
	        int i = 1;
	        List<String> lowerDataList = lowerDataMap.get(excelNameKey);
	        for(CheckFbShareholderPojo cfs : exportGDList) {
	        	// A row is written when the unit's list contains the upper-cased request or its
	        	// other 15/18-digit form from getIdCardFifOrEigh, so a 15-digit list entry still
	        	// finds an 18-digit row.
	        	if(lowerDataList.contains(cfs.getRequest().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfs.getRequest().toUpperCase()))) {
	        		Row row = sheet.createRow(i);  //创建行
		        	row.setHeight((short)500);  //设置行高
		        	Cell c0=row.createCell(0); 
		          	c0.setCellStyle(style_text); //设置单元格样式
		          	c0.setCellValue(cfs.getSerialNum());  //设置单元格内容
		        	Cell c1=row.createCell(1); 
		          	c1.setCellStyle(style_text); //设置单元格样式
		          	c1.setCellValue(cfs.getRequest());  //设置单元格内容
		          	Cell c2=row.createCell(2); 
		          	c2.setCellStyle(style_text); //设置单元格样式
		          	c2.setCellValue(cfs.getResult()==null?"":cfs.getResult());  //设置单元格内容
		          	Cell c3=row.createCell(3); 
		          	c3.setCellStyle(style_text); //设置单元格样式
		          	c3.setCellValue(cfs.getName());  //设置单元格内容
		          	Cell c4=row.createCell(4); 
		        	c4.setCellStyle(style_text); //设置单元格样式
		        	c4.setCellValue(cfs.getBusinessName()==null?"":cfs.getBusinessName());  //设置单元格内容
		        	Cell c5=row.createCell(5); 
		        	c5.setCellStyle(style_text); //设置单元格样式
		        	c5.setCellValue(cfs.getRegisterCode()==null?"":cfs.getRegisterCode());  //设置单元格内容
		        	Cell c6=row.createCell(6); 
		        	c6.setCellStyle(style_text); //设置单元格样式
		        	c6.setCellValue(cfs.getCreditCode()==null?"":cfs.getCreditCode());  //设置单元格内容
		        	Cell c7=row.createCell(7); 
		        	c7.setCellStyle(style_text); //设置单元格样式
		        	c7.setCellValue(cfs.getBusinessType()==null?"":cfs.getBusinessType());  //设置单元格内容
		        	Cell c8=row.createCell(8); 
		        	c8.setCellStyle(style_text); //设置单元格样式
		        	c8.setCellValue(cfs.getRegisterCapital()==null?"":cfs.getRegisterCapital());  //设置单元格内容
		        	Cell c9=row.createCell(9); 
		        	c9.setCellStyle(style_text); //设置单元格样式
		        	c9.setCellValue(cfs.getCurrency()==null?"":cfs.getCurrency());  //设置单元格内容
		        	Cell c10=row.createCell(10); 
		        	c10.setCellStyle(style_text); //设置单元格样式
		        	c10.setCellValue(cfs.getPersonalCapital()==null?"":cfs.getPersonalCapital());  //设置单元格内容
		        	Cell c11=row.createCell(11); 
		        	c11.setCellStyle(style_text); //设置单元格样式
		        	c11.setCellValue(cfs.getPersonalCurrency()==null?"":cfs.getPersonalCurrency());  //设置单元格内容
		        	Cell c12=row.createCell(12); 
		        	c12.setCellStyle(style_text); //设置单元格样式
		        	c12.setCellValue(cfs.getProportion()==null?"":cfs.getProportion());  //设置单元格内容
		        	// Cells 13 to 17 exist in both layouts and are filled after the branch decides
		        	// what they hold; cells 18 and 19 are created only in the long layout.
		        	Cell c13=row.createCell(13); 
		        	c13.setCellStyle(style_text); //设置单元格样式
			        Cell c14=row.createCell(14); 
			        c14.setCellStyle(style_text); //设置单元格样式
			        Cell c15=row.createCell(15); 
			        c15.setCellStyle(style_text); //设置单元格样式
			        Cell c16=row.createCell(16); 
			        c16.setCellStyle(style_text); //设置单元格样式
			        Cell c17=row.createCell(17); 
			        c17.setCellStyle(style_text); //设置单元格样式
		        	if(colFlag) {
		        		Cell c18=row.createCell(18); 
		        		c18.setCellStyle(style_text); //设置单元格样式
		        		Cell c19=row.createCell(19); 
		        		c19.setCellStyle(style_text); //设置单元格样式
			        	// Long layout: invest date, register type, established date, scope, unit,
			        	// cancel and revoke dates in columns 13 to 19, following the header titles
			        	// above.
			        	c13.setCellValue(cfs.getInvestDate()==null?"":cfs.getInvestDate());  //设置单元格内容
			        	c14.setCellValue(cfs.getRegisterType()==null?"":cfs.getRegisterType());  //设置单元格内容
			        	c15.setCellValue(cfs.getEstablishedDate()==null?"":cfs.getEstablishedDate());  //设置单元格内容
			        	c16.setCellValue(cfs.getOperateScope()==null?"":cfs.getOperateScope());  //设置单元格内容
			        	c17.setCellValue(cfs.getRegisterUnit()==null?"":cfs.getRegisterUnit());  //设置单元格内容
			        	c18.setCellValue(cfs.getCancelDate()==null?"":cfs.getCancelDate());  //设置单元格内容
			        	c19.setCellValue(cfs.getRevokedDate()==null?"":cfs.getRevokedDate());  //设置单元格内容
		        	}else {
		        		// Short layout: register type, established date, unit, cancel and revoke
		        		// dates in columns 13 to 17.
		        		c13.setCellValue(cfs.getRegisterType()==null?"":cfs.getRegisterType());  //设置单元格内容
			        	c14.setCellValue(cfs.getEstablishedDate()==null?"":cfs.getEstablishedDate());  //设置单元格内容
			        	c15.setCellValue(cfs.getRegisterUnit()==null?"":cfs.getRegisterUnit());  //设置单元格内容
			        	c16.setCellValue(cfs.getCancelDate()==null?"":cfs.getCancelDate());  //设置单元格内容
			        	c17.setCellValue(cfs.getRevokedDate()==null?"":cfs.getRevokedDate());  //设置单元格内容
		        	}
		        	i++;
	        	}
	        }
	        
	        // The key is taken apart as: year between the last 【 and 】, folder year-part0-part2,
	        // file GD-part0-part1. Example: "U1-N5-D【Y】" gives year "Y", folder "Y-U1-D【Y】", file
	        // "GD-U1-N5". These steps are outside the try, so a key without brackets or with fewer
	        // than three hyphen parts throws out of the method.
	        String year = excelNameKey.substring(excelNameKey.lastIndexOf("【")+1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year+"-"+nameStr[0]+"-"+nameStr[2];
			String excelName = "GD-"+nameStr[0]+"-"+nameStr[1];
			// Write failures are printed and the loop moves on to the next unit; the method
			// returns the success text regardless.
			try {
				String backExcelFilePath = CheckImportHandler.getJGFFExcelPath()+File.separator+folderName;
				ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName+"~~~导出企业股东下级单位数据失败！");
			}
		}
        return "导出成功！";
	}


	/*
	 *企业法定代表人下级单位导出
	 */
	public String exportFRLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbLegalPersonPojo> exportFRList, Map<String, Object> exportMap) {
		// Same as the GD export for FR records: exportMap must carry the colFlag set by
		// importFRData, which selects 18 or 15 columns.
		boolean colFlag = (Boolean) exportMap.get("colFlag");
		for(String excelNameKey : lowerDataMap.keySet()) {
			HSSFWorkbook wb=new HSSFWorkbook();  //新建工作簿对象
	        Sheet sheet=wb.createSheet("企业法定代表人");  //新建表格对象
	        int [] headWidth = null;
			String [] headTitle = null;
			if(colFlag) {
				headWidth = new int[] {6000,6000,6000,6000,8000,6000,6000,8000,6000,6000,6000,6000,6000,6000,6000,6000,6000,6000};
			    headTitle = new String[] {"订单号","查询输入条件","查询结果信息","查询人姓名","企业(机构)名称","注册号","统一社会信用代码","企业(机构)类型","注册资本(万元)","注册资本币种","企业状态","任职时间(起始)","任职时间(结束)","成立日期","经营范围","登记机关","注销日期","吊销日期"};
			}else {
				headWidth = new int[] {6000,6000,6000,6000,8000,6000,6000,8000,6000,6000,6000,6000,6000,6000,6000};
		        headTitle = new String[] {"订单号","查询输入条件","查询结果信息","查询人姓名","企业(机构)名称","注册号","统一社会信用代码","企业(机构)类型","注册资本(万元)","注册资本币种","企业状态","成立日期","登记机关","注销日期","吊销日期"};
			}
			//生成标题样式
	        HSSFCellStyle style_head=ExcelUtil.generateHeadStyle(wb, (short)10, "宋体", true, "center", "center", "thin");
	        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short)500, style_head, 1);
	        //生成单元格样式
	        HSSFCellStyle style_text=ExcelUtil.generateHeadStyle(wb, (short)10, "宋体", false, "center", "center", "thin");
	        //内容行顺序，调整excel列顺序在这里调整
	        int i = 1;
	        List<String> lowerDataList = lowerDataMap.get(excelNameKey);
	        for(CheckFbLegalPersonPojo cflp : exportFRList) {
	        	// Matches on request, which for FR export copies is the raw cell text of column 1,
	        	// or its other length form.
	        	if(lowerDataList.contains(cflp.getRequest().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cflp.getRequest().toUpperCase()))) {
	        		Row row = sheet.createRow(i);  //创建行
		        	row.setHeight((short)500);  //设置行高
		        	Cell c0=row.createCell(0); 
		          	c0.setCellStyle(style_text); //设置单元格样式
		          	c0.setCellValue(cflp.getSerialNum());  //设置单元格内容
		        	Cell c1=row.createCell(1); 
		          	c1.setCellStyle(style_text); //设置单元格样式
		          	c1.setCellValue(cflp.getRequest());  //设置单元格内容
		          	Cell c2=row.createCell(2); 
		          	c2.setCellStyle(style_text); //设置单元格样式
		          	c2.setCellValue(cflp.getResult()==null?"":cflp.getResult());  //设置单元格内容
		          	Cell c3=row.createCell(3); 
		          	c3.setCellStyle(style_text); //设置单元格样式
		          	c3.setCellValue(cflp.getName());  //设置单元格内容
		          	Cell c4=row.createCell(4); 
		        	c4.setCellStyle(style_text); //设置单元格样式
		        	c4.setCellValue(cflp.getBusinessName()==null?"":cflp.getBusinessName());  //设置单元格内容
		        	Cell c5=row.createCell(5); 
		        	c5.setCellStyle(style_text); //设置单元格样式
		        	c5.setCellValue(cflp.getRegisterCode()==null?"":cflp.getRegisterCode());  //设置单元格内容
		        	Cell c6=row.createCell(6); 
		        	c6.setCellStyle(style_text); //设置单元格样式
		        	c6.setCellValue(cflp.getCreditCode()==null?"":cflp.getCreditCode());  //设置单元格内容
		        	Cell c7=row.createCell(7); 
		        	c7.setCellStyle(style_text); //设置单元格样式
		        	c7.setCellValue(cflp.getBusinessType()==null?"":cflp.getBusinessType());  //设置单元格内容
		        	Cell c8=row.createCell(8); 
		        	c8.setCellStyle(style_text); //设置单元格样式
		        	c8.setCellValue(cflp.getRegisterCapital()==null?"":cflp.getRegisterCapital());  //设置单元格内容
		        	Cell c9=row.createCell(9); 
		        	c9.setCellStyle(style_text); //设置单元格样式
		        	c9.setCellValue(cflp.getCurrency()==null?"":cflp.getCurrency());  //设置单元格内容
		        	Cell c10=row.createCell(10); 
		        	c10.setCellStyle(style_text); //设置单元格样式
		        	c10.setCellValue(cflp.getRegisterType()==null?"":cflp.getRegisterType());  //设置单元格内容
		        	Cell c11=row.createCell(11); 
		        	c11.setCellStyle(style_text); //设置单元格样式
			        Cell c12=row.createCell(12); 
			        c12.setCellStyle(style_text); //设置单元格样式
			        Cell c13=row.createCell(13); 
			        c13.setCellStyle(style_text); //设置单元格样式
			        Cell c14=row.createCell(14); 
			        c14.setCellStyle(style_text); //设置单元格样式
		        	// Long layout: start and end dates, established date and scope in 11 to 14,
		        	// then unit, cancel and revoke dates in 15 to 17; the short layout puts
		        	// established date, unit, cancel and revoke dates in 11 to 14.
		        	if(colFlag) {
		        		Cell c15=row.createCell(15); 
		        		c15.setCellStyle(style_text); //设置单元格样式
		        		Cell c16=row.createCell(16); 
		        		c16.setCellStyle(style_text); //设置单元格样式
		        		Cell c17=row.createCell(17); 
		        		c17.setCellStyle(style_text); //设置单元格样式
		        		c11.setCellValue(cflp.getStartDate()==null?"":cflp.getStartDate());  //设置单元格内容
				        c12.setCellValue(cflp.getEndDate()==null?"":cflp.getEndDate());  //设置单元格内容
			        	c13.setCellValue(cflp.getEstablishedDate()==null?"":cflp.getEstablishedDate());  //设置单元格内容
			        	c14.setCellValue(cflp.getOperateScope()==null?"":cflp.getOperateScope());  //设置单元格内容
			        	c15.setCellValue(cflp.getRegisterUnit()==null?"":cflp.getRegisterUnit());  //设置单元格内容
			        	c16.setCellValue(cflp.getCancelDate()==null?"":cflp.getCancelDate());  //设置单元格内容
			        	c17.setCellValue(cflp.getRevokedDate()==null?"":cflp.getRevokedDate());  //设置单元格内容
		        	}else {
			        	c11.setCellValue(cflp.getEstablishedDate()==null?"":cflp.getEstablishedDate());  //设置单元格内容
			        	c12.setCellValue(cflp.getRegisterUnit()==null?"":cflp.getRegisterUnit());  //设置单元格内容
			        	c13.setCellValue(cflp.getCancelDate()==null?"":cflp.getCancelDate());  //设置单元格内容
			        	c14.setCellValue(cflp.getRevokedDate()==null?"":cflp.getRevokedDate());  //设置单元格内容
		        	}
		        	i++;
	        	}
	        }
	        
	        // Folder and file names come from the key as in the GD export, with prefix "FR-"; a
	        // key without 【】 or three hyphen parts throws here.
	        String year = excelNameKey.substring(excelNameKey.lastIndexOf("【")+1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year+"-"+nameStr[0]+"-"+nameStr[2];
			String excelName = "FR-"+nameStr[0]+"-"+nameStr[1];
			try {
				String backExcelFilePath = CheckImportHandler.getJGFFExcelPath()+File.separator+folderName;
				ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName+"~~~导出企业法定代表人下级单位数据失败！");
			}
		}
        return "导出成功！";
	}


    /**
     * 导出企业主要管理人员
     *
     * @param lowerDataMap excel名称与该下级单位身份证号列表
     * @param exportGLList 企业主要管理人员数据
     * @param exportMap 导出参数，含colFlag
     * @return 导出结果信息
     */
    public String exportGLLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbManagePojo> exportGLList, Map<String, Object> exportMap) {
        // Same pattern for GL: exportMap's colFlag selects 19 or 16 columns. Position always sits
        // in column 11 and the dated columns from 12 onward depend on the flag.
        boolean colFlag = (boolean) exportMap.get("colFlag");
        // 获取excel文件名称
        for (String excelNameKey : lowerDataMap.keySet()) {
            // 创建工作簿
            HSSFWorkbook wb = new HSSFWorkbook();
            // 创建子表
            Sheet sheet = wb.createSheet("企业主要管理人员");

            // 表头字段宽度
            int[] headWidth;
            String[] headTitle;

            // 表头标题
            if (colFlag) {
                headWidth = new int[]{6000, 6000, 6000, 5000, 8000, 6000, 6000, 8000, 6000, 6000, 5000, 4000, 6000, 6000, 6000, 6000, 6000, 6000, 6000};
                headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称", "注册号",
                    "统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态",
                    "职务", "任职时间(起始)", "任职时间(结束)", "成立日期", "经营范围", "登记机关", "注销日期",
                    "吊销日期"};
            } else {
                headWidth = new int[]{6000, 6000, 6000, 5000, 8000, 6000, 6000, 8000, 6000, 6000, 5000, 4000, 6000, 6000, 6000, 6000};
                headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称",
                    "注册号", "统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态",
                    "职务", "成立日期", "登记机关", "注销日期", "吊销日期"};
            }
            // 表头样式
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            // 表头
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);

            // 表格样式
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

            // 插入数据           
            Row row;

            int i = 1;
            List<String> lowerDataList = lowerDataMap.get(excelNameKey);
            for (CheckFbManagePojo cfm : exportGLList) {
                // Request in GL export copies is the upper-cased trimmed card, so matching against
                // the lower-unit list compares like forms.
                if (lowerDataList.contains(cfm.getRequest().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfm.getRequest().toUpperCase()))) {
                    row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfm.getSerialnum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfm.getRequest());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfm.getResult() == null ? "" : cfm.getResult());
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
                    c6.setCellValue(cfm.getCreditCode() == null ? "" : cfm.getCreditCode());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfm.getBusinessType() == null ? "" : cfm.getBusinessType());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfm.getRegisterCapital() == null ? "" : cfm.getRegisterCapital());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfm.getCurrency() == null ? "" : cfm.getCurrency());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfm.getRegisterType() == null ? "" : cfm.getRegisterType());
                    Cell c11 = row.createCell(11);
                    c11.setCellStyle(style_text);
                    c11.setCellValue(cfm.getPosition() == null ? "" : cfm.getPosition());
                    Cell c12 = row.createCell(12);
                    c12.setCellStyle(style_text);
                    Cell c13 = row.createCell(13);
                    c13.setCellStyle(style_text);
                    Cell c14 = row.createCell(14);
                    c14.setCellStyle(style_text);
                    Cell c15 = row.createCell(15);
                    c15.setCellStyle(style_text);
                    // Long layout fills 12 to 18 with start and end dates, established date,
                    // scope, unit, cancel and revoke dates; the short layout uses 12 to 15 for
                    // established date, unit, cancel and revoke dates.
                    if (colFlag) {
                        Cell c16 = row.createCell(16);
                        c16.setCellStyle(style_text);
                        Cell c17 = row.createCell(17);
                        c17.setCellStyle(style_text);
                        Cell c18 = row.createCell(18);
                        c18.setCellStyle(style_text);

                        c12.setCellValue(cfm.getStartDate() == null ? "" : cfm.getStartDate());
                        c13.setCellValue(cfm.getEndDate() == null ? "" : cfm.getEndDate());
                        c14.setCellValue(cfm.getEstablishedDate() == null ? "" : cfm.getEstablishedDate());
                        c15.setCellValue(cfm.getOperateScope() == null ? "" : cfm.getOperateScope());
                        c16.setCellValue(cfm.getRegisterUnit() == null ? "" : cfm.getRegisterUnit());
                        c17.setCellValue(cfm.getCancelDate() == null ? "" : cfm.getCancelDate());
                        c18.setCellValue(cfm.getRevokedDate() == null ? "" : cfm.getRevokedDate());
                    } else {
                        c12.setCellValue(cfm.getEstablishedDate() == null ? "" : cfm.getEstablishedDate());
                        c13.setCellValue(cfm.getRegisterUnit() == null ? "" : cfm.getRegisterUnit());
                        c14.setCellValue(cfm.getCancelDate() == null ? "" : cfm.getCancelDate());
                        c15.setCellValue(cfm.getRevokedDate() == null ? "" : cfm.getRevokedDate());
                    }
                    i++;
                }
            }

            // 处理文件夹名称和文件名
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "GL-" + nameStr[0] + "-" + nameStr[1];
            // 将数据写入excel文档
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
     * 导出公安部问题
     *
     * @param lowerDataMap excel名称与该下级单位身份证号列表
     * @param exportWTList 公安部问题数据
     * @return 导出结果信息
     */
    public String exportWTLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbProblemPojo> exportWTList) {
        // 获取excel文件名称
        for (String excelNameKey : lowerDataMap.keySet()) {
            // 创建工作簿
            HSSFWorkbook wb = new HSSFWorkbook();
            // 创建子表
            Sheet sheet = wb.createSheet("公安部问题");

            // 表头字段宽度
            int[] headWidth = {5000, 3000, 4000, 3000, 5000, 8000, 7000, 3000, 6000, 5000, 8000};
            // 表头标题
            String[] headTitle = {"文件编号", "序号", "姓名", "性别", "出生日期", "18位身份证号码", "15位身份证号码", "性别位", "身份证号码位数", "性别位校验", "身份证号码位数校验"};
            // 表头样式
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            // 表头
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);

            // 表格样式
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

            // 插入数据           
            Row row;

            // WT export with a fixed 11-column layout; rows are matched on idCard18, which
            // importWTData copied as raw cell text.
            int i = 1;
            List<String> lowerDataList = lowerDataMap.get(excelNameKey);
            for (CheckFbProblemPojo cfp : exportWTList) {
                // getIdCard18 is upper-cased before matching; the other-length form is also tried,
                // so 15- and 18-digit list entries both match.
                if (lowerDataList.contains(cfp.getIdCard18().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfp.getIdCard18().toUpperCase()))) {
                    row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfp.getFileNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfp.getSerialNum());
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
                    c5.setCellValue(cfp.getIdCard18() == null ? "" : cfp.getIdCard18());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfp.getIdCard15() == null ? "" : cfp.getIdCard15());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfp.getSexSign() == null ? "" : cfp.getSexSign());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfp.getNumDigits() == null ? "" : cfp.getNumDigits());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfp.getSexCheck() == null ? "" : cfp.getSexCheck());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfp.getDigitsCheck() == null ? "" : cfp.getDigitsCheck());
                    i++;
                }
            }

            // 处理文件夹名称和文件名
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            // File prefix "WT-"; folder and file come from the key as in the GD export.
            String excelName = "WT-" + nameStr[0] + "-" + nameStr[1];
            // 将数据写入excel文档
            try {
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {

                e.printStackTrace();
                System.out.println(excelName + "~~~导出公安部问题下级单位数据失败！");
            }
        }

        return "导出成功！";
    }


    /**
     * 导出投资者证券信息查询
     *
     * @param lowerDataMap excel名称与该下级单位身份证号列表
     * @param exportGPList 投资者证券信息数据
     * @return 导出结果信息
     */
    public String exportGPLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbStockPojo> exportGPList) {
        // 获取excel文件名称
        for (String excelNameKey : lowerDataMap.keySet()) {
            // 创建工作簿
            HSSFWorkbook wb = new HSSFWorkbook();
            // 创建子表
            Sheet sheet = wb.createSheet("投资者证券信息查询");

            // 表头字段宽度
            int[] headWidth = {3000, 5000, 4000, 3000, 3000, 4000, 4000, 4000, 5000, 5000};
            // 表头标题
            String[] headTitle = {"序号", "身份证号", "数据日期", "姓名", "证券品种", "证券账户", "证券代码", "证券简称", "持有数量(股/份)", "持有市值(元)"};
            // 表头样式
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            // 表头
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);

            // 表格样式
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

            // 插入数据           
            Row row;

            // GP export with 10 columns; rows are matched on the raw ID card text kept by
            // importGPData.
            int i = 1;
            List<String> lowerDataList = lowerDataMap.get(excelNameKey);
            for (CheckFbStockPojo cfs : exportGPList) {
                if (lowerDataList.contains(cfs.getIdCard().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfs.getIdCard().toUpperCase()))) {
                    row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfs.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfs.getIdCard());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfs.getDataDate() == null ? "" : cfs.getDataDate());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfs.getName() == null ? "" : cfs.getName());
                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfs.getType() == null ? "" : cfs.getType());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfs.getAccount() == null ? "" : cfs.getAccount());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfs.getCode() == null ? "" : cfs.getCode());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfs.getSimple() == null ? "" : cfs.getSimple());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfs.getQuantity() == null ? "" : cfs.getQuantity());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    // An absent market value is written as "0" instead of an empty string, unlike
                    // every other column here.
                    c9.setCellValue(cfs.getMarketValue() == null ? "0" : cfs.getMarketValue());
                    i++;
                }
            }

            // 处理文件夹名称和文件名
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            // File prefix "GP-"; the name parts come from the key as in the GD export.
            String excelName = "GP-" + nameStr[0] + "-" + nameStr[1];
            // 将数据写入excel文档
            try {
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {

                e.printStackTrace();
                System.out.println(excelName + "~~~导出投资者证券信息查询下级单位数据失败！");
            }
        }

        return "导出成功！";
    }


    /**
     * BX export of 11 columns; the map and list play the same roles as lowerDataMap and the export
     * list in the other exporters. Premium is written as the raw text kept by importBXData, not
     * the converted value.
     */
    public String exportBXLowerDate(Map<String, List<String>> lowerDateExcelName, List<CheckFbInsurancePojo> importBXList) {

        for (String excelNameKey : lowerDateExcelName.keySet()) {
            // 1.创建HSSFWorkbook对象(excel的文档对象)
            HSSFWorkbook wb = new HSSFWorkbook();

            // 2.建立新的sheet对象（excel的表单）
            Sheet sheet = wb.createSheet("保险信息");

            // 3.设置表头（即excel表格的第一行）
            int[] headWidth = {3000, 4500, 3000, 8000, 5000, 8000, 5000, 8000, 10000, 5000, 5000};
            String headTitle[] = {"序号", "姓名", "性别", "身份证号", "数据日期", "保险产品全称", "保单号", "保险公司名称", "累计缴纳保费、投资金(元)", "币种", "备注"};
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
            // 4. 写入正文内容
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
            int i = 1;
            List<String> lowerDateList = lowerDateExcelName.get(excelNameKey);
            for (CheckFbInsurancePojo cfs : importBXList) {
                // Matching on the upper-cased raw card or its other 15/18-digit form.
                if (lowerDateList.contains(cfs.getIdCard().toUpperCase()) || lowerDateList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfs.getIdCard().toUpperCase()))) {
                    Row row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfs.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfs.getName());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfs.getSex() == null ? "" : cfs.getSex());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfs.getIdCard());

                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfs.getDataDate() == null ? "" : cfs.getDataDate());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfs.getInsuranceName() == null ? "" : cfs.getInsuranceName());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfs.getInsuranceCode() == null ? "" : cfs.getInsuranceCode());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfs.getInsuranceCo() == null ? "" : cfs.getInsuranceCo());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfs.getPremium() == null ? "" : cfs.getPremium());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfs.getCurrency() == null ? "" : cfs.getCurrency());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfs.getRemark() == null ? "" : cfs.getRemark());
                    i++;
                }
            }

            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            // File prefix "BX-"; folder and file come from the key as in the GD export.
            String excelName = "BX-" + nameStr[0] + "-" + nameStr[1];

            try {
                // 8、创建excel文档
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~" + "导出外交部换发下级单位数据失败！");
            }
        }

        return "导出成功！";
    }


    /**
     * HF export with 14 columns in the order importHFData read them, matched on the raw card text.
     */
    public String exportHFLowerDate(Map<String, List<String>> lowerDateExcelName, List<CheckFbRecertificationPojo> importHFList) {
        for (String excelNameKey : lowerDateExcelName.keySet()) {
            // 1.创建HSSFWorkbook对象(excel的文档对象)
            HSSFWorkbook wb = new HSSFWorkbook();

            // 2.建立新的sheet对象（excel的表单）
            Sheet sheet = wb.createSheet("外交部换发");

            // 3.设置表头（即excel表格的第一行）
            int[] headWidth = {3000, 4000, 3000, 8000, 6000, 3000, 4000, 6000, 6000, 6000, 6000, 6000, 6000, 5000};
            String headTitle[] = {"序号", "姓名", "性别", "身份证号", "姓名拼音", "性别", "出生日期", "出生地",
                    "新证件号码", "原护照号", "办理日期", "制证日期", "签发机关", "备注"};
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
            // 4. 写入正文内容
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
            int i = 1;
            List<String> lowerDateList = lowerDateExcelName.get(excelNameKey);
            for (CheckFbRecertificationPojo cfr : importHFList) {
                if (lowerDateList.contains(cfr.getIdCard().toUpperCase()) || lowerDateList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfr.getIdCard().toUpperCase()))) {
                    Row row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfr.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfr.getName());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfr.getSex() == null ? "" : cfr.getSex());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfr.getIdCard());

                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfr.getPinyin() == null ? "" : cfr.getPinyin());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfr.getEngSex() == null ? "" : cfr.getEngSex());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfr.getBorn() == null ? "" : cfr.getBorn());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfr.getHomeplace() == null ? "" : cfr.getHomeplace());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfr.getNewIdNum() == null ? "" : cfr.getNewIdNum());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfr.getOrgIdNum() == null ? "" : cfr.getOrgIdNum());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfr.getHandleDate() == null ? "" : cfr.getHandleDate());
                    Cell c11 = row.createCell(11);
                    c11.setCellStyle(style_text);
                    c11.setCellValue(cfr.getCertificationDate() == null ? "" : cfr.getCertificationDate());
                    Cell c12 = row.createCell(12);
                    c12.setCellStyle(style_text);
                    c12.setCellValue(cfr.getIssuedOrgan() == null ? "" : cfr.getIssuedOrgan());
                    Cell c13 = row.createCell(13);
                    c13.setCellStyle(style_text);
                    c13.setCellValue(cfr.getRemark() == null ? "" : cfr.getRemark());
                    i++;
                }
            }

            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            // File prefix "HF-"; folder and file come from the key as in the GD export.
            String excelName = "HF-" + nameStr[0] + "-" + nameStr[1];

            try {
                // 8、创建excel文档
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~" + "导出外交部换发下级单位数据失败！");
            }
        }

        return "导出成功！";
    }


    /**
     * GQ export with 18 columns in the order importGQData read them, matched on the raw card text.
     */
    public String exportGQLowerDate(Map<String, List<String>> lowerDateExcelName, List<CheckFbSignPojo> importGQList) {
        for (String excelNameKey : lowerDateExcelName.keySet()) {
            // 1.创建HSSFWorkbook对象(excel的文档对象)
            HSSFWorkbook wb = new HSSFWorkbook();

            // 2.建立新的sheet对象（excel的表单）
            Sheet sheet = wb.createSheet("外交部个签");

            // 3.设置表头（即excel表格的第一行）
            int[] headWidth = {3000, 4500, 3000, 8000, 6000, 3000, 6000, 8000, 6000, 6000, 6000, 6000, 6000, 6000, 5000, 6000, 6000, 6000};
            String headTitle[] = {"序号", "姓名", "性别", "身份证号", "英文姓名", "性别", "出生日期", "护照号", "国籍", "办理日期", "发证日期", "签证种类", "有效期", "停留期", "次数", "签证纸号", "签发机关", "备注"};
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
            // 4. 写入正文内容
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
            int i = 1;
            List<String> lowerDateList = lowerDateExcelName.get(excelNameKey);
            for (CheckFbSignPojo cfs : importGQList) {
                if (lowerDateList.contains(cfs.getIdCard().toUpperCase()) || lowerDateList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfs.getIdCard().toUpperCase()))) {
                    Row row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfs.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfs.getName());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfs.getSex() == null ? "" : cfs.getSex());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfs.getIdCard());

                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfs.getEngName() == null ? "" : cfs.getEngName());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfs.getEngSex() == null ? "" : cfs.getEngSex());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfs.getBorn() == null ? "" : cfs.getBorn());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfs.getCardNo() == null ? "" : cfs.getCardNo());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfs.getNationality() == null ? "" : cfs.getNationality());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfs.getHandleDate() == null ? "" : cfs.getHandleDate());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfs.getIssueDate() == null ? "" : cfs.getIssueDate());
                    Cell c11 = row.createCell(11);
                    c11.setCellStyle(style_text);
                    c11.setCellValue(cfs.getVisaType() == null ? "" : cfs.getVisaType());
                    Cell c12 = row.createCell(12);
                    c12.setCellStyle(style_text);
                    c12.setCellValue(cfs.getValidity() == null ? "" : cfs.getValidity());
                    Cell c13 = row.createCell(13);
                    c13.setCellStyle(style_text);
                    c13.setCellValue(cfs.getStay() == null ? "" : cfs.getStay());
                    Cell c14 = row.createCell(14);
                    c14.setCellStyle(style_text);
                    c14.setCellValue(cfs.getTimes() == null ? "" : cfs.getTimes());
                    Cell c15 = row.createCell(15);
                    c15.setCellStyle(style_text);
                    c15.setCellValue(cfs.getVisaPaperNo() == null ? "" : cfs.getVisaPaperNo());
                    Cell c16 = row.createCell(16);
                    c16.setCellStyle(style_text);
                    c16.setCellValue(cfs.getIssuedOrgan() == null ? "" : cfs.getIssuedOrgan());
                    Cell c17 = row.createCell(17);
                    c17.setCellStyle(style_text);
                    c17.setCellValue(cfs.getRemark() == null ? "" : cfs.getRemark());
                    i++;
                }
            }

            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            // File prefix "GQ-"; folder and file come from the key as in the GD export.
            String excelName = "GQ-" + nameStr[0] + "-" + nameStr[1];

            try {
                // 8、创建excel文档
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~" + "导出外交部换发下级单位数据失败！");
            }
        }

        return "导出成功！";
    }


    /**
     * KJ export filters the read objects per unit and writes them with EasyExcel using
     * CheckFbKjPojo as the head class, into <JGFF path>/<folder>/KJ-part0-part1.xls.
     * mkPermittedDirs creates the folder first.
     */
    public String exportKJLowerDate(Map<String, List<String>> lowerDateExcelName, List<CheckFbKjPojo> importKJList) {
        for (String excelNameKey : lowerDateExcelName.keySet()) {
            List<String> lowerDateList = lowerDateExcelName.get(excelNameKey);
            List<CheckFbKjPojo> list = new ArrayList<CheckFbKjPojo>();
            // 只保留身份证号在下级单位名单中的记录
            for (CheckFbKjPojo pojo : importKJList) {
                // A record is kept when its upper-cased card or its other-length form is in the
                // unit's list; either miss alone does not drop it.
                if (!lowerDateList.contains(pojo.getIdCard().toUpperCase()) && !lowerDateList.contains(IdentitycardUtil.getIdCardFifOrEigh(pojo.getIdCard().toUpperCase()))) {
                    continue;
                }
                list.add(pojo);
            }

            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            // EasyExcel needs a full file name, so the .xls extension is added here, unlike the
            // POI exporters that pass a bare name to writeExcel.
            String excelName = "KJ-" + nameStr[0] + "-" + nameStr[1] + ".xls";

            try {
                // 8、创建excel文档
                String filePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                FileUtils.mkPermittedDirs(filePath);
                EasyExcel.write(filePath + File.separator + excelName, CheckFbKjPojo.class)
                        .registerWriteHandler(EasyExcelUtil.cellStyleStrategy())
                        .sheet("sheet1")
                        .doWrite(list);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~" + "导出财政部会计师事务所信息数据失败！");
            }
        }
        return "导出成功！";
    }


    /**
     * ZC export, same as the KJ export but with CheckFbZcPojo and prefix "ZC-".
     */
    public String exportZCLowerDate(Map<String, List<String>> lowerDateExcelName, List<CheckFbZcPojo> importZCList) {
        for (String excelNameKey : lowerDateExcelName.keySet()) {
            List<String> lowerDateList = lowerDateExcelName.get(excelNameKey);
            List<CheckFbZcPojo> list = new ArrayList<CheckFbZcPojo>();
            // 只保留身份证号在下级单位名单中的记录
            for (CheckFbZcPojo pojo : importZCList) {
                // A record is dropped only when neither the card nor its other-length form is in
                // the unit's list.
                if (!lowerDateList.contains(pojo.getIdCard().toUpperCase()) && !lowerDateList.contains(IdentitycardUtil.getIdCardFifOrEigh(pojo.getIdCard().toUpperCase()))) {
                    continue;
                }
                list.add(pojo);
            }

            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "ZC-" + nameStr[0] + "-" + nameStr[1] + ".xls";

            try {
                // 8、创建excel文档
                String filePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                FileUtils.mkPermittedDirs(filePath);
                EasyExcel.write(filePath + File.separator + excelName, CheckFbZcPojo.class)
                        .registerWriteHandler(EasyExcelUtil.cellStyleStrategy())
                        .sheet("sheet1")
                        .doWrite(list);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~" + "导出财政部资产评估机构信息数据失败！");
            }
        }
        return "导出成功！";
    }


	/**
	 * 导出司法部律师事务所数据
	 */
	public String exportLSLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbLsPojo> exportList){
		// LS export: per unit, filter by card, then write with EasyExcel under the prefix "LS-".
		for (String excelNameKey : lowerDataMap.keySet()) {
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			List<CheckFbLsPojo> list = new ArrayList<>();
			for (CheckFbLsPojo pojo : exportList) {
				// 支持身份证号兼容15或18位
				if (lowerDataList.contains(pojo.getIdCard().toUpperCase()) ||
						lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(pojo.getIdCard().toUpperCase()))) {
					list.add(pojo);
				}
			}
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			// Name parts come from the key as in the other exporters; a key without 【】 throws
			// before the try.
			String excelName = "LS-" + nameStr[0] + "-" + nameStr[1] + ".xls";

			try {
				String filePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				//生成文件夹
				FileUtils.mkPermittedDirs(filePath);
				//导出司法部律师事务所数据
				EasyExcel.write(filePath + File.separator + excelName, CheckFbLsPojo.class)
						.registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1")
						.doWrite(list);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出司法部律师事务所信息数据失败！");
			}
		}
		return "导出成功！";
	}


	/**
	 * 导出民政部婚姻登记记录
	 */
	public String exportHYLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbMzPojo> exportList){
		// HY export matches on the raw card text of the export copies built in importHYData.
		for (String excelNameKey : lowerDataMap.keySet()) {
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			List<CheckFbMzPojo> list = new ArrayList<>();
			for (CheckFbMzPojo pojo : exportList) {
				// 支持身份证号兼容15或18位
				if (lowerDataList.contains(pojo.getIdCard().toUpperCase()) ||
						lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(pojo.getIdCard().toUpperCase()))) {
					list.add(pojo);
				}
			}
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			// File prefix "HY-" with .xls, written by EasyExcel into the unit's folder.
			String excelName = "HY-" + nameStr[0] + "-" + nameStr[1] + ".xls";

			try {
				String filePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				//生成文件夹
				FileUtils.mkPermittedDirs(filePath);
				//导出民政部婚姻登记记录
				EasyExcel.write(filePath + File.separator + excelName, CheckFbMzPojo.class)
						.registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1")
						.doWrite(list);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出民政部婚姻记录下级单位数据失败！");
			}
		}
		return "导出成功！";
	}


	/**
	 * 导出国家税务总局税务师事务所信息
	 */
	public String exportSWLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbSwPojo> exportList){
		// SW export; the export copies carry the original capital values restored in importSWData,
		// not the converted ones.
		for (String excelNameKey : lowerDataMap.keySet()) {
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			List<CheckFbSwPojo> list = new ArrayList<>();
			for (CheckFbSwPojo pojo : exportList) {
				// 支持身份证号兼容15或18位
				if (lowerDataList.contains(pojo.getIdCard().toUpperCase()) ||
						lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(pojo.getIdCard().toUpperCase()))) {
					list.add(pojo);
				}
			}
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			// File prefix "SW-" with .xls, written by EasyExcel into the unit's folder.
			String excelName = "SW-" + nameStr[0] + "-" + nameStr[1] + ".xls";

			try {
				String filePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				//生成文件夹
				FileUtils.mkPermittedDirs(filePath);
				//导出国家税务总局税务师事务所信息
				EasyExcel.write(filePath + File.separator + excelName, CheckFbSwPojo.class)
						.registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1")
						.doWrite(list);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出税务总局税务师事务所信息数据失败！");
			}
		}
		return "导出成功！";
	}


	/**
	 * 导出基金业协会私募股权投资基金管理人数据
	 */
	public Map<String, Set<String>> exportSGLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbSgPojo> exportList){
		// 每个下级单位对应的管理人名称
		Map<String, Set<String>> exportSBMap = new HashMap<>();
		// Besides writing SG files, returns per lower-unit key the set of manager names of the
		// exported rows; importSBData uses it to choose which SB rows each unit receives. Every
		// key gets a set, empty when nothing matched.
		for (String excelNameKey : lowerDataMap.keySet()) {
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			List<CheckFbSgPojo> list = new ArrayList<>();
			exportSBMap.put(excelNameKey, new HashSet<>());
			for (CheckFbSgPojo pojo : exportList) {
				// 支持身份证号兼容15或18位
				if (lowerDataList.contains(pojo.getIdCard().toUpperCase()) ||
						lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(pojo.getIdCard().toUpperCase()))) {
					// Manager names are collected only for rows written to this unit; a null name
					// can be added to the set.
					exportSBMap.get(excelNameKey).add(pojo.getManagerName());
					list.add(pojo);
				}
			}
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			String excelName = "SG-" + nameStr[0] + "-" + nameStr[1] + ".xls";

			try {
				String filePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				//生成文件夹
				FileUtils.mkPermittedDirs(filePath);
				//导出基金业协会私募股权投资基金管理人
				EasyExcel.write(filePath + File.separator + excelName, CheckFbSgPojo.class)
						.registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1")
						.doWrite(list);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出基金业协会私募股权投资基金管理人数据失败！");
			}
		}
		return exportSBMap;
	}


	/**
	 * 导出基金业协会私募股权投资基金投资标的
	 */
	public String exportSBLowerDate(Map<String, Set<String>> exportSBMap, List<CheckFbSbPojo> exportList){
		// For each unit with manager names, rows whose manager is in the set are taken and their
		// projects collected, then remaining rows whose product name equals one of those projects
		// are added. The copy into exportSBList is needed because rows are removed while
		// iterating, and the caller's list must stay whole for the next unit.
		for (String excelNameKey : exportSBMap.keySet()) {
			Set<String> lowerDataList = exportSBMap.get(excelNameKey);
			// Units whose set is empty get no SB file at all.
			if (lowerDataList.isEmpty()) {
				continue;
			}
			List<CheckFbSbPojo> exportSBList = new ArrayList<>();
			exportSBList.addAll(exportList);
			List<CheckFbSbPojo> list = new ArrayList<>();
			Set<String> projectSet = new HashSet<>();
			for (Iterator<CheckFbSbPojo> iterator = exportSBList.iterator(); iterator.hasNext();) {
				CheckFbSbPojo pojo = iterator.next();
				if (lowerDataList.contains(pojo.getManagerName())) {
					list.add(pojo);
					if (StringUtils.isNotBlank(pojo.getProject())) {
						projectSet.add(pojo.getProject());
					}
					// Removed rows cannot be added again by the product-name pass below.
					iterator.remove();
				}
			}
			for (CheckFbSbPojo pojo : exportSBList) {
				// Only projects found for this unit are used, e.g. a manager row with project "P1"
				// pulls in the rows whose product name is "P1".
				if (projectSet.contains(pojo.getProductName())) {
					list.add(pojo);
				}
			}
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			// File prefix "SB-" with .xls; name parts come from the key as in the other exporters.
			String excelName = "SB-" + nameStr[0] + "-" + nameStr[1] + ".xls";

			try {
				String filePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				//生成文件夹
				FileUtils.mkPermittedDirs(filePath);
				//导出基金业协会私募股权投资基金投资标的
				EasyExcel.write(filePath + File.separator + excelName, CheckFbSbPojo.class)
						.registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1")
						.doWrite(list);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出基金业协会私募股权投资基金投资标的数据失败！");
			}
		}
		return "导出成功！";
	}


	/**
	 * 导出基金业协会私募股权投资基金信息
	 */
	public String exportSXLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbSxPojo> exportList){
		// SX export: per unit, filter by card, then write with EasyExcel under the prefix "SX-".
		for (String excelNameKey : lowerDataMap.keySet()) {
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			List<CheckFbSxPojo> list = new ArrayList<>();
			for (CheckFbSxPojo pojo : exportList) {
				// 支持身份证号兼容15或18位
				if (lowerDataList.contains(pojo.getIdCard().toUpperCase()) ||
						lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(pojo.getIdCard().toUpperCase()))) {
					list.add(pojo);
				}
			}
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			String excelName = "SX-" + nameStr[0] + "-" + nameStr[1] + ".xls";

			try {
				String filePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				//生成文件夹
				FileUtils.mkPermittedDirs(filePath);
				//导出基金业协会私募股权投资基金信息
				EasyExcel.write(filePath + File.separator + excelName, CheckFbSxPojo.class)
						.registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1")
						.doWrite(list);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出基金业协会私募股权投资基金信息数据失败！");
			}
		}
		return "导出成功！";
	}


	/**
	 * 导出自然资源部房产信息
	 */
	public String exportFCZRLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbZrPojo> exportList){
		// FC house export names its file with an increasing number. Existing files in the folder
		// whose path contains "FC" and "-ZR" are scanned, the number between the last parentheses
		// is parsed, and the new file gets max+1; e.g. existing ZR(1) and ZR(3) give ZR(4), and
		// none gives ZR(1).
		for (String excelNameKey : lowerDataMap.keySet()) {
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			List<CheckFbZrPojo> list = new ArrayList<>();
			for (CheckFbZrPojo pojo : exportList) {
				// 支持身份证号兼容15或18位
				if (lowerDataList.contains(pojo.getIdCard().toUpperCase()) ||
						lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(pojo.getIdCard().toUpperCase()))) {
					list.add(pojo);
				}
			}
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
			String excelName = "FC-" + nameStr[0] + "-" + nameStr[1];
			try {
				String filePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
				//生成文件夹
				FileUtils.mkPermittedDirs(filePath);

				//按已有文件的最大序号加1命名
				List<String> excelFilePath = CheckVerifyUtils.getFilePath(filePath, true);
				List<Integer> numList = new ArrayList<>();
				String num = null;
				for (String excelPath : excelFilePath) {
					if (excelPath.contains("FC") && excelPath.contains("-ZR")) {
						// A matching path without parentheses, or with a non-number between them,
						// throws inside the try, so that unit's export is skipped with a printed
						// message.
						num = excelPath.substring(excelPath.lastIndexOf("(") + 1, excelPath.lastIndexOf(")"));
						numList.add(Integer.parseInt(num));
					}
				}
				if (numList != null && numList.size() > 0) {
					Integer maxNum = Collections.max(numList);
					excelName = excelName + "-ZR(" + (maxNum + 1) + ").xls";
				} else {
					excelName = excelName + "-ZR(1).xls";
				}

				//导出自然资源部房产信息
				EasyExcel.write(filePath + File.separator + excelName, CheckFbZrPojo.class)
						.registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1")
						.doWrite(list);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName + "~~~导出自然资源部房产信息数据失败！");
			}

		}
		return "导出成功！";
	}


	/**
	 * 导入JY压缩包数据
	 */
	public void importJYZip(CheckEntrustPojo ce, String zipFilePath, Map<String, Object> msgMap) throws IOException, RarException {
		// Unpacks a JY archive for an entrust record. When the entrust was created by its own
		// entrust unit, the batch's earlier tax data is deleted, each workbook is stored through
		// importJYToDatabase, and businesses missing from the batch are reported. Otherwise the
		// workbooks are copied unchanged into a folder named from the entrust numbers, after
		// clearing it. The entrust state is then set to "03".
		File zipFile = new File(zipFilePath);
		//解压缩文件，取得其中的Excel文件
		List<String> excelList = getExcelUnZip(zipFile);

		// 本次委托方为本单位，待导入业务存入库
		if (ce.getCreateBy().equals(ce.getEntrustUnitId())) {
			Map<String, Object> param = new HashMap<>();
			// Table for the batch id: checkType "0" uses t_check_scheme when the batch belongs to
			// a random scheme and t_check_batch otherwise; other check types use
			// t_check_scheme_key.
			if ("0".equals(ce.getCheckType())) {
				if (randomSchemeUtils.existsRandomSchemeByNumber(ce.getBatch(), null)) {
					param.put("tableName", "t_check_scheme");
				} else {
					param.put("tableName", "t_check_batch");
				}
			} else {
				param.put("tableName", "t_check_scheme_key");
			}
			param.put("batch", ce.getBatch());
			// 获取批次id
			String batchId = checkImportService.getBatchId(param);

			Map<String, Object> delMap = new HashMap<>();
			// Deleting with only batchId clears every tax record of the batch; importJYToDatabase
			// deletes again per business name before each insert.
			delMap.put("batchId", batchId);
			// 删除该批次以前导入的数据
			checkImportService.deleteFbTax(delMap);

			List<CheckFbTaxDto> checkFbTaxDtoList = new ArrayList<>();
			//导入到库中
			for (String excelPath : excelList) {
				File excelFile = new File(excelPath);
				// Each workbook's message is stored under its file name, and checkFbTaxDtoList
				// collects every stored header for the report below.
				String msg = importJYToDatabase(batchId, excelPath, checkFbTaxDtoList);
				msgMap.put(excelFile.getName(), msg);
			}


			List<String> nameCodeList = new ArrayList<>();
			// 获取本批次的所有纳税人，进行匹配，找出本批次并未包含的纳税人
			Map<String, Object> queryMap = new HashMap<>();
			queryMap.put("batchId", batchId);
			// registerType "false" and, for random checks, rfn selects whether the batch id is
			// compared with the id column or the batch_id column.
			queryMap.put("registerType", "false");

			List<CheckTaxDto> checkTaxDtoList = new ArrayList<>();
			if ("0".equals(ce.getCheckType())) {
				queryMap.put("rfn", randomSchemeUtils.existsRandomScheme(batchId) ? "id" : "batch_id");
				checkTaxDtoList = checkTaxService.getCheckBusiness(queryMap);
			} else {
				checkTaxDtoList = checkTaxService.getCheckBusinessKey(queryMap);
			}

			// Names and credit codes share one list, so a stored header counts as matched when
			// either its name or its code appears.
			for (CheckTaxDto dto : checkTaxDtoList) {
				nameCodeList.add(dto.getBusinessName());
				nameCodeList.add(dto.getCreditCode());
			}

			String msg = "";
			for (CheckFbTaxDto dto : checkFbTaxDtoList) {
				if (!nameCodeList.contains(dto.getBusinessName()) && !nameCodeList.contains(dto.getCreditCode())) {
					msg += (dto.getBusinessName() + "、");
				}
			}
			if (StringUtils.isNotBlank(msg)) {
				// Unmatched names are joined with 、 and the trailing separator is cut off, e.g.
				// "A、B、" becomes "A、B".
				msgMap.put("批次号"+ce.getBatch()+"存在以下企业", msg.substring(0, msg.length()-1) + "未匹配到该批次中的报告人，请人工核对！");
			}

		} else {
			// 其他单位委托方，待导入业务原样存入对应文件夹
			String year = "";
			String folderName = "";
			// For the ZZB branch version, entrust units other than a fixed literal id take the
			// year from 【】 in the post entrust number and name the folder with function and post
			// numbers; that literal id takes the year from 〔〕 in the function number and adds the
			// unit only when present. Other versions use year, post number and unit.
			if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)) {
				if (!"XXXXXXXXX".equals(ce.getEntrustUnitId())) {
					year = ce.getPostEntrustNum().substring(ce.getPostEntrustNum().lastIndexOf("【") + 1, ce.getPostEntrustNum().lastIndexOf("】"));
					folderName = "JY-" + year + "-" + ce.getFunctionNum() + "-" + ce.getPostEntrustNum() + "-" + ce.getEntrustUnit();
				} else {
					year = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〔") + 1, ce.getFunctionNum().lastIndexOf("〕"));
					folderName = "JY-" + year + "-" + ce.getFunctionNum() +
							(StringUtils.isEmpty(ce.getEntrustUnit()) ? "" : "-" + ce.getEntrustUnit());
				}
			} else {
				year = ce.getPostEntrustNum().substring(ce.getPostEntrustNum().lastIndexOf("【") + 1, ce.getPostEntrustNum().lastIndexOf("】"));
				folderName = "JY-" + year + "-" + ce.getPostEntrustNum() + "-" + ce.getEntrustUnit();
			}

			String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
			// Each copied file is prefixed with JY-<post entrust number>-, and the target folder
			// is deleted first so only this upload's files remain in it.
			String prefixName = "JY-" + ce.getPostEntrustNum() + "-";
			// 先删除文件夹下面的所有内容
			FileUtils.delDirectory(backExcelFilePath);
			// 创建新的文件夹及内容
			for (String excelPath : excelList) {
				File excelFile = new File(excelPath);
				// 把Excel文件复制到对应的文件夹中
				FileUtils.copyFile(excelPath, backExcelFilePath+File.separator+prefixName + excelFile.getName());
			}
			msgMap.put(zipFile.getName(), "导入成功！");
			// The entrust id is returned through msgMap under the zip name plus "ID".
			msgMap.put(zipFile.getName()+"ID", ce.getId());
		}
		// The state update runs on both branches, whatever the per-file results were.
		Map<String, Object> updateMap = new HashMap<>();
		updateMap.put("id", ce.getId());
		updateMap.put("entrustState", "03");
		checkEntrustService.updateEntrustState(updateMap);
	}


    /**
     * Imports loose JY workbooks named <x>-<letter number>-...-<business name>.<ext>, grouped by
     * letter number and business name. For methodType "0" or "2" letter numbers map to batch ids
     * and every file is stored; for "1" the entrust records for those numbers are loaded and only
     * files whose business is in the batch or entrust are stored or copied.
     */
    public void importJYData( Map<String, Object> msgMap , String methodType , List<String> loadJYList) throws IOException {
        List<String> letterNoList = new ArrayList<>();
        Map<String, Map<String,String>> letterNoMap = new HashMap<>();
        for (String excelPath : loadJYList){
            File excelFile = new File(excelPath) ;
            String excelName = excelFile.getName() ;
            // For methodType "1" every file starts as unmatched; a successful match below
            // overwrites this entry, and a failure replaces it with an ERROR-prefixed key.
            if ("1".equals(methodType) ){
                msgMap.put(excelName, "未匹配！");
            }
            // The letter number is the text between the first and second hyphen and the business
            // name what follows the last hyphen up to the extension, e.g. "JY-H12-Acme.xls" gives
            // "H12" and "Acme".
            int firstIndex = excelName.indexOf("-");
            int secondIndex = excelName.indexOf("-",firstIndex + 1);
            String letterNo = excelName.substring(firstIndex + 1 , secondIndex) ;
            String businessName = excelName.substring(excelName.lastIndexOf("-") + 1,excelName.lastIndexOf(".")) ;
            letterNoList.add(letterNo);
            // A later file with the same letter number and business name replaces the earlier
            // path.
            if (letterNoMap.containsKey(letterNo)){
                Map<String,String> excelMap = letterNoMap.get(letterNo);
                excelMap.put(businessName,excelPath);
            }else {
                Map<String,String> excelMap = new HashMap<>();
                excelMap.put(businessName,excelPath);
                letterNoMap.put(letterNo,excelMap);
            }
        }
        if ("0".equals(methodType) || "2".equals(methodType)){
            Map<String,String> map = new HashMap<>();
            String tableName = "t_check_scheme_key";
            if ("0".equals(methodType)){
                //判断是批次还是随机数
                if(randomSchemeUtils.existsRandomSchemeByLetterNo(letterNoList)){
                    tableName = "t_check_scheme";
                }else {
                    tableName = "t_check_batch";
                }
            }
            // Each returned row maps a letter number to its batch id and gets an empty list that
            // will collect the headers stored for it.
            List<ImportJYDto> list = checkImportService.getBatchIdByLetterNo(letterNoList,tableName);
            Map<String,List<CheckFbTaxDto>> checkFbTaxMap = new HashMap<>();
            for (ImportJYDto dto : list ){
                map.put(dto.getPostLetterNumber(),dto.getBatchId());
                checkFbTaxMap.put(dto.getPostLetterNumber(),new ArrayList<>());
            }
            for (String excelPath : loadJYList){
                File excelFile = new File(excelPath) ;
                String excelName = excelFile.getName() ;
                int firstIndex = excelName.indexOf("-");
                int secondIndex = excelName.indexOf("-",firstIndex + 1);
                String postLetterNumber = excelName.substring(firstIndex + 1 , secondIndex) ;
                //导入数据库
                String msg = importJYToDatabase( map.get(postLetterNumber) , excelPath, checkFbTaxMap.get(postLetterNumber)) ;
                msgMap.put( excelName,msg);
            }
            // The unmatched-business report runs once per letter number that resolved to a batch.
            for (String postLetterNumber : map.keySet()){
                List<String> nameCodeList = new ArrayList<>();
                Map<String,Object> queryMap = new HashMap<>();
                queryMap.put("batchId",map.get(postLetterNumber));
                queryMap.put("registerType","false");
                List<CheckTaxDto> checkTaxDtoList = new ArrayList<>();
                if ("0".equals(methodType)){
                    queryMap.put("rfn",randomSchemeUtils.existsRandomScheme(map.get(postLetterNumber))?"id":"batch_id");
                    checkTaxDtoList = checkTaxService.getCheckBusiness(queryMap);
                }else {
                    checkTaxDtoList = checkTaxService.getCheckBusinessKey(queryMap);
                }
                for (CheckTaxDto dto : checkTaxDtoList){
                    nameCodeList.add(dto.getBusinessName());
                    nameCodeList.add(dto.getCreditCode());
                }
                String msg = "";
                for (CheckFbTaxDto dto : checkFbTaxMap.get(postLetterNumber)){
                    if (!nameCodeList.contains(dto.getBusinessName()) && !nameCodeList.contains(dto.getCreditCode())){
                        msg += dto.getBusinessName() + "、";
                    }
                }
                if (StringUtils.isNotBlank(msg)){
                    msgMap.put("函号" + postLetterNumber + "存在以下企业",msg.substring(0,msg.length() -1) + "未匹配到该批次中的报告人，请人工核对！");
                }
            }
        }else  if ("1".equals(methodType)){

            Map<String,Object> param = new HashMap<>() ;
            param.put("letterNoList" , letterNoList);
            List<CheckEntrustPojo> listEntrust = checkImportService.getEntrustData(param) ;
            for (CheckEntrustPojo ce : listEntrust){
                boolean isUpEntrustState = false ;
                Map<String,Object> batchMap = new HashMap<>() ;
                // Files of this entrust are found through its post assist number, which is
                // compared with the letter numbers taken from the file names.
                Map<String,String> excelMap = letterNoMap.get(ce.getPostAssistNum()) ;
                // Self-created entrust: the batch id is resolved as in importJYZip, then only
                // files whose business names appear in the batch are stored.
                if (ce.getCreateBy().equals(ce.getEntrustUnitId())){
                    batchMap.put("batch",ce.getBatch());
                    if ("0".equals(ce.getCheckType())){
                        if(randomSchemeUtils.existsRandomSchemeByNumber(ce.getBatch(),null)){
                            batchMap.put("tableName","t_check_scheme");
                        }else {
                            batchMap.put("tableName","t_check_batch");
                        }
                    }else {
                        batchMap.put("tableName","t_check_scheme_key");
                    }
                    String batchId = checkTaxService.getBatchId(batchMap) ;
                    batchMap.put("batchId",batchId);
                    List<String> list = checkTaxService.getBusinessName(batchMap) ;
                    List<CheckFbTaxDto> checkFbTaxDtoList =new ArrayList<>();
                    if (!CollectionUtils.isEmpty(list)){
                        for (String businessName : list){
                            // Business names from the batch are matched with half- and full-width
                            // parentheses treated alike, through compareBusinessName and
                            // getExcelPath.
                            if (compareBusinessName(excelMap,businessName)){
                                String excelPath = getExcelPath(excelMap,businessName);
                                File excelFile = new File(excelPath);
                                String excelName = excelFile.getName();
                                //导入数据库
                                String msg = importJYToDatabase(batchId,excelPath,checkFbTaxDtoList);
                                // A result without 成功 removes the file's plain entry and stores
                                // the message under an ERROR-prefixed key.
                                if (!msg.contains("成功")){
                                    msgMap.remove(excelName);
                                    msgMap.put("ERROR："+excelName,msg);
                                } else {
                                    msgMap.put(excelName,msg);
                                    // The entrust state is updated once, on the first successful
                                    // file, guarded by isUpEntrustState.
                                    if (!isUpEntrustState){
                                        //更新委托状态
                                        Map<String,Object> updateMap = new HashMap<>() ;
                                        updateMap.put("id",ce.getId());
                                        updateMap.put("entrustState","03");
                                        checkEntrustService.updateEntrustState(updateMap) ;
                                        isUpEntrustState = true ;
                                    }
                                } 
                            }
                        }
                    }
                    List<String> nameCodeList = new ArrayList<>();
                    Map<String, Object> queryMap = new HashMap<>();
                    queryMap.put("batchId", batchId);
                    queryMap.put("registerType", "false");
                    List<CheckTaxDto> checkTaxDtoList = new ArrayList<>();
                    if ("0".equals(ce.getCheckType())) {
                        queryMap.put("rfn", randomSchemeUtils.existsRandomScheme(batchId) ? "id" : "batch_id");
                        checkTaxDtoList = checkTaxService.getCheckBusiness(queryMap);
                    } else {
                        checkTaxDtoList = checkTaxService.getCheckBusinessKey(queryMap);
                    }
                    for (CheckTaxDto dto : checkTaxDtoList) {
                        nameCodeList.add(dto.getBusinessName());
                        nameCodeList.add(dto.getCreditCode());
                    }
                    String msg = "";
                    for (CheckFbTaxDto dto : checkFbTaxDtoList) {
                        if (!nameCodeList.contains(dto.getBusinessName()) && !nameCodeList.contains(dto.getCreditCode())) {
                            msg += dto.getBusinessName() + "、";
                        }
                    }
                    if (StringUtils.isNotBlank(msg)) {
                        msgMap.put("批次号" + ce.getBatch() + "存在以下企业", msg.substring(0, msg.length() - 1) + "未匹配到该批次中的报告人，请人工核对！");
                    }
                }else {
                    // Other units: business names come from the entrust's own id, and matching
                    // files are copied into the entrust's JY folder without storing anything.
                    batchMap.put("batchId",ce.getId());
                    List<String> list = checkTaxService.getBusinessName(batchMap) ;
                    if (!CollectionUtils.isEmpty(list)){
                        for (String businessName : list){
                            if (compareBusinessName(excelMap,businessName)){
                                String excelPath = getExcelPath(excelMap,businessName);
                                File excelFile = new File(excelPath);
                                String excelName = excelFile.getName();
                                //找到该委托导出目录
                                String folderName = "";
                                String year = ce.getPostEntrustNum().substring(ce.getPostEntrustNum().lastIndexOf("【") + 1,ce.getPostEntrustNum().lastIndexOf("】"));
                                if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)){
                                    folderName = "JY-"+year+"-"+ce.getFunctionNum()+"-"+ce.getPostEntrustNum()+"-"+ce.getEntrustUnit();
                                }else {
                                    folderName = "JY-"+year+"-"+ce.getPostEntrustNum()+"-"+ce.getEntrustUnit();
                                }
                                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName ;
                                //前缀名字
                                String prefixName = "JY-" + ce.getPostEntrustNum() + "-";
                                // Unlike importJYZip, the folder is not cleared first, and the
                                // copy keeps only the text after the last hyphen, e.g.
                                // "JY-H12-Acme.xls" becomes "JY-<post entrust number>-Acme.xls".
                                FileUtils.copyFile(excelPath ,backExcelFilePath + File.separator + prefixName + excelName.substring(excelName.lastIndexOf("-") + 1));
                                msgMap.put(excelName, "导入成功！");
                                msgMap.put(excelName + "ID",ce.getId());
                                if (!isUpEntrustState){
                                    //更新委托状态
                                    Map<String,Object> updateMap = new HashMap<>() ;
                                    updateMap.put("id",ce.getId());
                                    updateMap.put("entrustState","03");
                                    checkEntrustService.updateEntrustState(updateMap) ;
                                    isUpEntrustState = true ;
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    private boolean compareBusinessName(Map<String, String> excelMap, String businessName) {
        // Matches the name as given, then with half-width parentheses turned full-width, then
        // full-width turned half-width, e.g. "A(B)" also finds a key "A（B）". Blank names give
        // false.
        boolean isSame = false;
        if (StringUtils.isNotBlank(businessName)) {
            if (excelMap.containsKey(businessName)) {
                isSame = true;
            } else if (excelMap.containsKey(businessName.replace("(", "（").replace(")", "）"))) {
                isSame = true;
            } else if (excelMap.containsKey(businessName.replace("（", "(").replace("）", ")"))) {
                isSame = true;
            }
        }
        return isSame;
    }


    private String getExcelPath(Map<String, String> excelMap, String businessName) {
        // Same lookup order as compareBusinessName, so after it returns true this finds the path
        // for one of the three spellings.
        String excelPath = excelMap.get(businessName);
        if (StringUtils.isBlank(excelPath)) {
            excelPath = excelMap.get(businessName.replace("(", "（").replace(")", "）"));
            if (StringUtils.isBlank(excelPath)) {
                excelPath = excelMap.get(businessName.replace("（", "(").replace("）", ")"));
            }
        }
        return excelPath;
    }


    public String importJYToDatabase(String batchId , String excelPath,List<CheckFbTaxDto> checkFbTaxDtoList) {
        // Stores one JY tax workbook. The file is loaded by Spire from XML and saved as real Excel
        // into a folder named after the file; if that fails the original path is read. Rows are
        // read as columns A to E, header fields are picked by label in column A, the previous
        // record for this batch and business is deleted, and one header plus its section rows are
        // inserted.
        try {
            File file = new File(excelPath);
            com.spire.xls.Workbook workbook = new com.spire.xls.Workbook();
            workbook.loadFromXml(excelPath);
            // The new path strips the extension, uses it as a folder and keeps the file name, e.g.
            // /d/JY-H12-Acme.xls becomes /d/JY-H12-Acme/JY-H12-Acme.xls; .xlsx targets are saved
            // in 2007 format and others as 97-2003.
            String newExcelPath = excelPath.substring(0,excelPath.lastIndexOf(".")) + File.separator + file.getName();
            workbook.saveToFile(newExcelPath,newExcelPath.endsWith(".xlsx")?FileFormat.Version2007:FileFormat.Version97to2003);
            excelPath = newExcelPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No header row count is set, so EasyExcel's default of one header row applies; an empty
        // result returns a parse message before anything is deleted.
        List<CheckFbTaxReadDto> list = EasyExcel.read(excelPath).head(CheckFbTaxReadDto.class).sheet().doReadSync() ;
        if (CollectionUtils.isEmpty(list)){
            return "无法解析Excel文件内容！";
        }
        File excelFile = new File(excelPath) ;
        String excelName = excelFile.getName() ;
        // The business name from the file name must equal the value on the 企业名称 row exactly,
        // otherwise the method returns before any delete.
        String businessName = excelName.substring(excelName.lastIndexOf("-") + 1,excelName.lastIndexOf(".")) ;
        CheckFbTaxDto taxDto = new CheckFbTaxDto() ;
        Map<String,Integer> indexMap = new HashMap<>() ;
        List<String> titleList = new ArrayList<>() ;
        // One pass records header fields and the row index of each section title; 四、参考信息 is only
        // added to titleList so that it ends the section above it.
        for (int i = 0 ; i < list.size() ;i++){
            CheckFbTaxReadDto dto = list.get(i) ;
            if ("时间范围：".equals(dto.getColumnA()) ){
                taxDto.setTimeRange(dto.getColumnB());
            }
            if ("企业名称".equals(dto.getColumnA())){
                if (StringUtils.isBlank(dto.getColumnB())){
                    return "未解析到：企业名称！" ;
                }
                if (!businessName.equals(dto.getColumnB())){
                    return "Excel名称与企业名称不一致，请检查！" ;
                }
                taxDto.setBusinessName(dto.getColumnB());
                taxDto.setCreditCode(dto.getColumnE());
            }else if ("生产经营地址".equals(dto.getColumnA())){
                taxDto.setBusinessAddress(dto.getColumnB());
                taxDto.setLegalPerson(dto.getColumnE());
            }else if ("登记注册类型".equals(dto.getColumnA()) ){
                taxDto.setRegistrationType(dto.getColumnB());
                taxDto.setIndustry(dto.getColumnE());
            }else if ("一、销售区域分布情况".equals(dto.getColumnA()) ){
                indexMap.put("10",i);
                titleList.add(dto.getColumnA()) ;
            }else if ("二、销售商品范围".equals(dto.getColumnA()) ){
                indexMap.put("20",i);
                titleList.add(dto.getColumnA()) ;
            }else if ("三、与国家机关交易情况".equals(dto.getColumnA()) ){
                indexMap.put("30",i);
                titleList.add(dto.getColumnA()) ;
            }else if ("四、参考信息".equals(dto.getColumnA())){
                titleList.add(dto.getColumnA()) ;
            }else if ("（一）商品分类汇总金额排在前5名的".equals(dto.getColumnA()) ){
                indexMap.put("41",i);
                titleList.add(dto.getColumnA()) ;
            }else if ("（二）商品明细汇总金额排在前5名的".equals(dto.getColumnA()) ){
                indexMap.put("42",i);
                titleList.add(dto.getColumnA()) ;
            }else if ("（三）购买方行业汇总金额排在前5名的".equals(dto.getColumnA()) ){
                indexMap.put("43",i);
                titleList.add(dto.getColumnA()) ;
            }else if ("（四）购买方汇总金额排在前5名的".equals(dto.getColumnA()) ){
                indexMap.put("44",i);
                titleList.add(dto.getColumnA()) ;
            }
        }
        // Deleting by batch and business name makes re-importing a workbook replace its earlier
        // header.
        Map<String,Object> delMap = new HashMap<>() ;
        delMap.put("batchId",batchId) ;
        delMap.put("businessName",businessName) ;
        checkImportService.deleteFbTax(delMap) ;
        String id = GuidUtil.get() ;
        taxDto.setId(id);
        taxDto.setBatchId(batchId);
        taxDto.initDate();
        checkFbTaxService.insert(taxDto) ;
        // The caller's list receives the header for the unmatched-business report; a null list is
        // allowed.
        if (checkFbTaxDtoList != null){
            checkFbTaxDtoList.add(taxDto);
        }
        List<CheckFbTaxConditionDto> insertList = new ArrayList<>() ;
        for (String key : indexMap.keySet()){
            // Section data starts one row after the title for key "20" and two rows after for the
            // others, skipping a column-heading row; e.g. a title at index 10 gives data from 12.
            // Reading stops at a blank column A, another section title, or a row containing 以上数据.
            int i = 0 ;
            if ("20".equals(key)){
                i = indexMap.get(key) + 1 ;
            }else {
                i = indexMap.get(key) + 2 ;
            }
            for (int j = i ; j < list.size() ;j++){
                CheckFbTaxReadDto dto = list.get(j) ;
                if (StringUtils.isBlank(dto.getColumnA()) || titleList.contains(dto.getColumnA()) || dto.getColumnA().contains("以上数据")){
                    break;
                }
                CheckFbTaxConditionDto taxConditionDto = new CheckFbTaxConditionDto() ;
                taxConditionDto.setId(GuidUtil.get());
                taxConditionDto.setTaxId(id);
                taxConditionDto.setTaxType(key);
                taxConditionDto.initDate();
                taxConditionDto.setBuyerName(dto.getColumnA());
                // These are substring tests on literal strings, e.g. "10,41,43".contains("41") is
                // true. Key "20" matches none of the three tests, so its rows keep only the buyer
                // name.
                if ("10,41,43".contains(key)){
                    // parseInt on column B throws for non-integer text; nothing catches it here,
                    // so the exception leaves the method after the header was already inserted.
                    taxConditionDto.setBuyerNumber(Integer.parseInt(dto.getColumnB()));
                    taxConditionDto.setNumberOf(strToBigDecimal(dto.getColumnC()));
                    taxConditionDto.setAmount(strToBigDecimal(dto.getColumnD()));
                    taxConditionDto.setAmountOf(strToBigDecimal(dto.getColumnE()));
                }
                if ( "30,42".contains(key)){
                    taxConditionDto.setCategory(dto.getColumnB());
                    taxConditionDto.setAmount(strToBigDecimal(dto.getColumnD()));
                    taxConditionDto.setAmountOf(strToBigDecimal(dto.getColumnE()));
                }
                if ("44".equals(key)){
                    taxConditionDto.setCategory(dto.getColumnB());
                    taxConditionDto.setAmount(strToBigDecimal(dto.getColumnC()));
                    taxConditionDto.setAmountOf(strToBigDecimal(dto.getColumnE()));
                }
                insertList.add(taxConditionDto);
            }
        }
        // All section rows of this workbook go in one insertBatch call.
        if (!insertList.isEmpty()){
            checkFbTaxConditionService.insertBatch(insertList);
        }
        return "导入成功！";
    }


    private BigDecimal strToBigDecimal(String str) {
        // Blank text gives zero, and percent signs are removed before parsing, e.g. "12.5%"
        // becomes 12.5; other non-numeric text throws NumberFormatException.
        if (StringUtils.isNotBlank(str)){
            return new BigDecimal(str.replace("%","")) ;
        }
        return BigDecimal.ZERO ;
    }


    private String checkNull( String str) {
        // Null or empty becomes "", so keys built from stored houses have the same shape as the
        // keys built from new rows.
        return StringUtils.isEmpty(str)?"":str ;
    }
}
