/*
 * Receives entrust-check files and imports them into entrust, name-list and tax records. An upload
 * is first saved under the classpath directory static/importEntrustData, and its saved path and
 * fileId are returned to the client. The client later sends those paths back as a JSON array to
 * importData or importDataCheck, which reject any path that isWithinDirectory places outside that
 * directory. Spreadsheets are read row by row. Zip and rar archives are unpacked and searched
 * recursively for .cc files, each of which is decrypted to XML whose head, entrust, person and
 * checkTax sections are mapped onto records through the services. Per-file outcomes are returned
 * in maps keyed by fileId, with a matching fileId+"_flag" boolean entry.
 */
package com.telvirel.personalmatters.checkverify.api.checkentrust;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.junrar.exception.RarException;
import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.AcceptEntrustCheckFileImportDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxReadDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckTypeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.ExcelExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameLiskeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckTaxService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameListService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring MVC controller mounted under /API/aecheckimport; every handler returns a ReturnMsg
 * written directly as the response body.
 */
@Controller
@RequestMapping("/API/aecheckimport")
public class AcceptEntrustCheckImportController {
	private Logger logger = LoggerFactory.getLogger(AcceptEntrustCheckImportController.class);

	@Autowired
	private CheckImportService checkImportService;

	/**
	 * Reads, inserts and deletes entrust records and sets their state; every importer creates or
	 * reuses one entrust per file or package.
	 */
	@Autowired
	private CheckEntrustService checkEntrustService;

	/**
	 * Stores person rows for ordinary (checkType "0") packages, either through insertNameList or
	 * through the insert/update pair keyed by exported ids.
	 */
	@Autowired
	private CheckNameListService checkNameListService;

	/**
	 * Stores key-check person rows and also the link rows that tie a person id to an entrust id
	 * through insertNameListEntrustMap.
	 */
	@Autowired
	private CheckNameLiskeyService checkNameLiskeyService;

	/**
	 * A second injection of CheckImportService; only the getByCheckNameKeyId lookups go through
	 * this field, while batch-number lookups use checkImportService.
	 */
	@Autowired
	private CheckImportService checkImportServiceImpl;

	/**
	 * Generates the batch number for entrusts created from .cc packages, from the user's org id
	 * and the current batch number.
	 */
	@Autowired
	private CheckProfileManager checkProfileManager;

	/**
	 * Stores and clears the enterprise tax rows that belong to JY entrusts, linked by batchId to
	 * the entrust id.
	 */
	@Autowired
	private CheckTaxService checkTaxService;

	/**
	 * 上传文件
	 *
	 * @param file
	 * @return
	 * @throws IOException
	 */
	@RequestMapping("/importFile")
	@ResponseBody
	public ReturnMsg importFile(@RequestParam(value = "file", required = false) MultipartFile file)
			throws IOException {
		// Single-file upload: fileHandle saves the file and returns its metadata. A map without
		// zipPath means the file was rejected, and its result entry then holds the failure text.
		Map map = fileHandle(file);
		if (!map.containsKey("zipPath")) {
			return ReturnMsg.consFail(map.get("result").toString());
		}
		return ReturnMsg.consSuccess(map);
	}

	/**
	 * 文件校验
	 * @param file
	 * @return
	 */
	@RequestMapping("/verificationFile")
	@ResponseBody
	@OfflineUpload(fileType = "zip;rar;xlsx;xls;cc", multiple = true, maxSize = 204800L)
	public ReturnMsg verificationFile(@RequestParam(value = "file", required = false) List<MultipartFile> file) {
		// Every path through the loop body returns, so only the first file in the list is saved
		// and checked; an empty list falls through to the final return with an empty list.
		List<Map<String,Object>> msgList = new ArrayList<>();
		Iterator iterator = file.iterator();
		while (iterator.hasNext()) {
			MultipartFile ff = (MultipartFile) iterator.next();
			try {
				Map map = fileHandle(ff);
				if (!map.containsKey("zipPath")) {
					return ReturnMsg.consFail(map.get("result").toString());
				}
				String zipPath = (String) map.get("zipPath");
				// The saved file passes only when CheckVerifyUtils.includeFileType reports true
				// for the ".cc" type with "GBK" as the charset argument.
				Boolean flag = CheckVerifyUtils.includeFileType(zipPath, ".cc", "GBK");
				if (!flag) {
					// The response stays a success ReturnMsg even when the check fails, so the
					// outcome is carried by resultFlag and result inside the map.
					map.put("resultFlag", false);
					map.put("result", "校验失败");
				}else{
					map.put("result", "校验成功");
				}
				return ReturnMsg.consSuccess(map);
			} catch (Exception e) {
				e.printStackTrace();
				logger.error(e.getMessage(), e);
				return ReturnMsg.consFail(e.getMessage());
			}
		}
		return ReturnMsg.consSuccess(msgList);
	}

	/**
	 * Saves an upload under static/importEntrustData using its original file name and returns
	 * zipPath, a new GUID fileId, fileName, type, size, result and resultFlag true. An empty name,
	 * a name without a dot, or a name whose canonical path leaves the directory yields a map
	 * holding only the failure result. Spring's transferTo replaces an existing file, so a later
	 * upload with the same name overwrites the earlier one.
	 */
	private Map fileHandle(MultipartFile file) throws IOException {
		String fileName = file.getOriginalFilename();
		// A dot is required because the type entry is cut from the last dot onward.
		if (!StringUtils.isEmpty(fileName) && fileName.contains(".")) {
			String cleanPath = PathUtils.getDecodedClassPath() + "static" + File.separator
					+ "importEntrustData";
			String zipPath = cleanPath + File.separator + fileName;
			File zipFile = new File(zipPath);
			// The containment test runs before anything is written; for example, a name such as
			// "../x.zip" resolves outside the directory and creates no file.
			if (isWithinDirectory(new File(cleanPath), zipFile)) {
				FileUtils.createFile(zipPath);
				file.transferTo(zipFile);
				Map<String, Object> map = Maps.newHashMap();
				map.put("zipPath", zipPath);
				// The fileId is generated per upload and is the key under which later import
				// results for this file are reported.
				map.put("fileId", GuidUtil.get());
				map.put("fileName", fileName);
				// The type keeps the leading dot and only the last extension; for example,
				// "data.tar.zip" gives ".zip".
				map.put("type", fileName.substring(fileName.lastIndexOf(".")));
				map.put("size", file.getSize());
				map.put("result", "上传成功");
				map.put("resultFlag", true);
				return map;
			}
		}
		Map<String, Object> map = Maps.newHashMap();
		map.put("result", "上传失败");
		return map;
	}

	/**
	 * Canonical paths resolve "." and ".." segments and symbolic links before the prefix test.
	 * Appending the separator to the base stops a sibling such as ".../importEntrustData2/a.zip"
	 * from matching ".../importEntrustData". It also makes the directory itself fail the test,
	 * because its canonical path lacks the trailing separator.
	 */
	private static boolean isWithinDirectory(File dir, File target) throws IOException {
		String base = dir.getCanonicalPath() + File.separator;
		return target.getCanonicalPath().startsWith(base);
	}

	/**
	 * 导入数据
	 *
	 * @param filePaths
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/importData")
	@Loginfo(operKind = "6", operType = "2", operContent = "【受理委托】：导入委托查询的单位信息", operatorFlag = true)
	@ResponseBody
	public ReturnMsg importData(@RequestParam(value = "filePaths", required = false) String filePaths) throws Exception {
		// Parses filePaths as a JSON array of AcceptEntrustCheckFileImportDto, sorts the files
		// into three groups, runs one importer per non-empty group and merges their result maps. A
		// missing or empty filePaths value returns a success ReturnMsg whose map holds
		// success=false.
		Map<String, Object> resultMap = Maps.newHashMap();
		if (StringUtils.isEmpty(filePaths)) {
			resultMap.put("success", false);
			return ReturnMsg.consSuccess(resultMap, "导入失败");
		}

		//解析json字符串数组，支持批量上传
		List<AcceptEntrustCheckFileImportDto> acceptEntrustCheckFileImportDtos = JSONArray.parseArray(filePaths, AcceptEntrustCheckFileImportDto.class);

		// The grouping uses the text after the last dot, compared case-sensitively. For example,
		// "JYunits.xlsx" goes to the JY list, "people.xls" goes to the Excel list, and "pack.zip",
		// "a.cc" or "A.XLSX" go to the zip/cc list.
		List<AcceptEntrustCheckFileImportDto> importExcelList = new ArrayList<>();    //本次导入的excel文件列表
		List<AcceptEntrustCheckFileImportDto> importJYExcelList = new ArrayList<>();//本次导入的JY开头的Excel列表
		List<AcceptEntrustCheckFileImportDto> importZipOrCcList = new ArrayList<>();    //本次导入的cc、压缩包列表

		File uploadDir = new File(PathUtils.getDecodedClassPath() + "static" + File.separator + "importEntrustData");
		for (AcceptEntrustCheckFileImportDto importFile : acceptEntrustCheckFileImportDtos) {
			File file = new File(importFile.getZipPath());
			// One path outside the upload directory aborts the whole request before any importer
			// runs, so nothing from that request is imported.
			if (!isWithinDirectory(uploadDir, file)) {
				resultMap.put("success", false);
				return ReturnMsg.consSuccess(resultMap, "导入失败");
			}
			String fileName = file.getName();
			// When the name has no dot, lastIndexOf returns -1, so the suffix is the whole name
			// and the file falls into the zip/cc group.
			String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
			if ("xls".equals(suffix) || "xlsx".equals(suffix)) {
				if (fileName.startsWith("JY")) {
					importJYExcelList.add(importFile);
				} else {
					importExcelList.add(importFile);
				}
			} else {
				importZipOrCcList.add(importFile);
			}
		}

		// Each importer returns its per-file messages under the key importMsg, and they are merged
		// into resultMap with putAll in the order Excel, JY Excel, zip/cc.
		if (importExcelList.size() > 0) {
			Map<String, Object> excelMsgMap = importDataFromExcel(importExcelList);
			resultMap.putAll(excelMsgMap);
		}

		if (importJYExcelList.size() > 0) {
			Map<String, Object> excelMsgMap = importDataFromJYExcel(importJYExcelList);
			resultMap.putAll(excelMsgMap);
		}

		if (importZipOrCcList.size() > 0) {
			Map<String, Object> zipOrCcMsgMap = importDataFromZip(importZipOrCcList);
			resultMap.putAll(zipOrCcMsgMap);
		}

		//单位端需要删除临时文件操作
		try {
			// The whole upload directory is removed after all importers finish. A deletion failure
			// is only printed, and the import result is still returned as a success.
			String delPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "importEntrustData";
			FileUtils.delDirectory(delPath);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("~~~~清除临时文件失败！");
		}
		return ReturnMsg.consSuccess(resultMap);
	}

	/**
	 * excel导入操作
	 *
	 * @param acceptEntrustCheckFileImportDtos
	 * @return
	 */
	public Map<String, Object> importDataFromExcel(List<AcceptEntrustCheckFileImportDto> acceptEntrustCheckFileImportDtos) {
		// Imports each ordinary workbook into one entrust plus one key-check person per data row.
		// Only the first sheet is read. Row index 1 must have exactly six filled header cells,
		// data starts at row index 2, and all rows are collected before any insert. Per-file
		// outcomes go into importMsgMap under the file's fileId.
		LoginUser user = AuthUtil.getUser();
		Map<String, Object> resultMap = new LinkedHashMap<>();
		Map<String, Object> importMsgMap = new LinkedHashMap<>();
		// Column 5 must hold a compact year-month-day date for sdf; text that does not parse
		// throws ParseException, which the catch below turns into a failure message for the whole
		// file.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar calendar = Calendar.getInstance();
		// The year is read once from the server clock and stamped on every row of every file in
		// this call.
		int year = calendar.get(Calendar.YEAR);
		// The label lets the required-cell check below abandon the current file and move to the
		// next one.
		fileLoop:
		for (AcceptEntrustCheckFileImportDto excelFileDto : acceptEntrustCheckFileImportDtos) {
			// try-with-resources closes the workbook. Any failure inside, such as an unreadable
			// file, a missing header row, a bad date or a service error, lands in the catch below.
			try (Workbook wb = ExcelUtil.getExcelFile(excelFileDto.getZipPath());) {

				//获取到excel文件的第一个sheet
				Sheet sheet = wb.getSheetAt(0);

				//检验列数是否正确
				int realNum = getColNum(sheet);
				// getColNum counts leading filled header cells; for example, a header with seven
				// filled cells, or with a blank third cell (count 2), fails here.
				if (realNum != 6) {
					importMsgMap.put(excelFileDto.getFileId() + "_flag", false);
					importMsgMap.put(excelFileDto.getFileId(), "Excel格式不正确");
					resultMap.put("importMsg", importMsgMap);
					continue;
				}
				// getLastRowNum is the zero-based index of the last row, hence the inclusive bound
				// below.
				int rowNum = sheet.getLastRowNum();
				List<CheckNameLiskeyPojo> cnkList = new ArrayList<>();
				Row row;


				// Index 0 holds the entrust-unit title and index 1 the header, so data starts at
				// the third spreadsheet row.
				for (int i = 2; i <= rowNum; i++) {
					row = sheet.getRow(i);

					// Missing and blank rows are skipped without any message.
					if (row==null||ExcelUtil.isEmptyRow(row)) {
						continue;
					}
					// Columns 1, 3 and 4 are required. i+1 converts the zero-based index into the
					// spreadsheet row number, so i=4 is reported as row 5. Because inserts happen
					// only after the loop, one bad row means nothing from this file is written.
					if(ExcelUtil.isEmptyCell(row.getCell(1))||ExcelUtil.isEmptyCell(row.getCell(3))||ExcelUtil.isEmptyCell(row.getCell(4))  ){
						importMsgMap.put(excelFileDto.getFileId() + "_flag", false);
						importMsgMap.put(excelFileDto.getFileId(), "第" + (i+1) + "行，姓名或身份证号或房产查询地为空，请检查后再重新导入！");
						continue fileLoop;
					}

					// Each row gets its own id and basicinfoId GUIDs, target "01" and every is*
					// flag set to "1".
					CheckNameLiskeyPojo cnk = new CheckNameLiskeyPojo();
					cnk.setId(GuidUtil.get());
					cnk.setYear(year);
					cnk.setTarget("01");
					cnk.setName(ExcelUtil.getCellValueTrimAll(row.getCell(1)));//姓名
					cnk.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(2)));//性别
					cnk.setIdCard(ExcelUtil.getCellValueTrimAll(row.getCell(3)));//身份证
					cnk.setRegionNow(ExcelUtil.getCellValueTrimAll(row.getCell(4)));//房产查询地
					cnk.setReportDate(sdf.parse(ExcelUtil.getCellValueTrimAll(row.getCell(5))));//填报时间
					cnk.setUpdateTime(sdf2.format(new Date()));
					cnk.setIsPassport("1");
					cnk.setIsPass("1");
					cnk.setIsAbroad("1");
					cnk.setIsExit("1");
					cnk.setIsEmigrate("1");
					cnk.setIsUnemigrate("1");
					cnk.setIsHouse("1");
					cnk.setIsInvest("1");
					cnk.setIsBusiness("1");
					cnk.setIsMz("1");
					cnk.setBasicinfoId(GuidUtil.get());
					cnk.setCreateBy(user.getUserId());
					cnkList.add(cnk);
				}
				// A file that has headers but no usable data rows creates no entrust, yet it still
				// reaches the success message below.
				if (!cnkList.isEmpty()) {
					String entrustUnit = "";
					// Cell A1 of the first row holds the entrusting unit's name after a fixed
					// label prefix; replace strips that prefix wherever it appears, and a blank
					// cell leaves the unit empty.
					Row row2 = sheet.getRow(0);
					if (!ExcelUtil.isEmptyCell(row2.getCell(0))) {
						entrustUnit = ExcelUtil.getCellValueTrimAll(row2.getCell(0)).replace("委托单位:", "");
					}
					// The batch number comes from the current batch for the user's org.
					CheckBatchPojo cb = checkImportService.getBatchIdByUnitId(user.getOrgId());
					CheckEntrustDto ce = new CheckEntrustDto();
					ce.setId(GuidUtil.get());
					ce.setBatch(cb.getNumber());
					ce.setSerialNum(1);
					ce.setImportDate(new Date());
					ce.setCheckType("1");
					// The people count is stored under key "03"; for example, 12 collected rows
					// give {"03":12}.
					ce.setCheckTypeJson("{\"03\":" + cnkList.size() + "}");//受理委托查核的人数，如其他导入按核查类型记入checkTypeJson
					ce.setEntrustUnitId("XXXXXXXXX");
					ce.setEntrustUnit(entrustUnit);
					ce.setEntrustFunction("否");
					ce.setEntrustAssist("否");
					ce.setCreateBy(user.getOrgId());
					ce.setCreateDate(new Date());
					//创建用户
					ce.setCreateUserId(user.getUserId());
					// The entrust is inserted first because each link row written below references
					// its id. Each person is then inserted, followed by a link row with nameListId
					// = person id and entrustId = entrust id.
					checkEntrustService.insertCheckEntrust(ce);
					for (CheckNameLiskeyPojo cnk : cnkList) {
						checkNameLiskeyService.insert(cnk);
						CheckNameLiskeyPojo cem = new CheckNameLiskeyPojo();
						cem.setId(GuidUtil.get());
						cem.setNameListId(cnk.getId());
						cem.setEntrustId(ce.getId());
						checkNameLiskeyService.insertNameListEntrustMap(cem);
					}
				}

				importMsgMap.put(excelFileDto.getFileId() + "_flag", true);
				importMsgMap.put(excelFileDto.getFileId(), "导入成功！");
			} catch (Exception e) {
				e.printStackTrace();
				importMsgMap.put(excelFileDto.getFileId() + "_flag", false);
				importMsgMap.put(excelFileDto.getFileId(), "导入异常！请上传正确的Excel文件！");
			}
		}

		resultMap.put("importMsg", importMsgMap);
		return resultMap;
	}

	/**
	 * excel导入JY单位操作
	 *
	 * @param acceptEntrustCheckFileImportDtos
	 * @return
	 */
	public Map<String, Object> importDataFromJYExcel(List<AcceptEntrustCheckFileImportDto> acceptEntrustCheckFileImportDtos) {
		// Imports each JY workbook as one entrust plus enterprise tax rows. EasyExcel maps the
		// first sheet onto CheckTaxReadDto. There is no try/catch here, so a read, date-parse or
		// service failure propagates out of importData. Every file that completes is reported as a
		// success, including a sheet with no data.
		LoginUser user = AuthUtil.getUser();
		Map<String, Object> resultMap = new LinkedHashMap<>();
		Map<String, Object> importMsgMap = new LinkedHashMap<>();
		for (AcceptEntrustCheckFileImportDto excelFileDto : acceptEntrustCheckFileImportDtos) {
			String filePath = excelFileDto.getZipPath();
			// headRowNumber(2) treats the first two rows as headers, so mapped data starts at the
			// third row.
			List<CheckTaxReadDto> list = EasyExcel.read(filePath).head(CheckTaxReadDto.class).headRowNumber(2).sheet().doReadSync();
			if (list != null && list.size() > 0) {
				CheckBatchPojo cb = checkImportService.getBatchIdByUnitId(user.getOrgId());
				CheckEntrustDto ce = new CheckEntrustDto();
				// The entrust id is kept in a local variable because every tax row below uses it
				// as its batchId.
				String entrustId = GuidUtil.get();
				ce.setId(entrustId);
				ce.setBatch(cb.getNumber());
				ce.setSerialNum(1);
				ce.setImportDate(new Date());
				ce.setCheckType("1");
				ce.setEntrustState("01");
				ce.setEntrustUnitId("XXXXXXXXX");
				// Unlike the ordinary Excel import, the entrust unit here is the logged-in user's
				// own unit name rather than a cell value.
				ce.setEntrustUnit(user.getUnit().getUnitName());
				ce.setEntrustFunction("否");
				ce.setEntrustAssist("否");
				ce.setCreateBy(user.getOrgId());
				ce.setCreateDate(new Date());
				//创建用户
				ce.setCreateUserId(user.getUserId());
				checkEntrustService.insertCheckEntrust(ce);
				List<CheckTaxDto> checkTaxList = new ArrayList<>();
				for (CheckTaxReadDto dto : list) {
					// Rows lacking any of rowNum, businessName, startDate or endDate are dropped
					// without a message; creditCode may be blank.
					if (!StringUtils.isBlank(dto.getRowNum())
							&& !StringUtils.isBlank(dto.getBusinessName())
							&& !StringUtils.isBlank(dto.getStartDate())
							&& !StringUtils.isBlank(dto.getEndDate())) {
						CheckTaxDto tax = new CheckTaxDto();
						tax.setId(GuidUtil.get());
						tax.setBatchId(entrustId);
						tax.setCheckType("2");//JY类型为2
						tax.setMark("0");//默认标记为0
						tax.setBusinessName(dto.getBusinessName());
						tax.setCreditCode(dto.getCreditCode());
						// Slashes are turned into dashes so that both slash- and dash-separated
						// cells parse with the single yyyy-MM-dd pattern.
						tax.setStartDate(DateUtils.parse(dto.getStartDate().replace("/", "-"), "yyyy-MM-dd"));
						tax.setEndDate(DateUtils.parse(dto.getEndDate().replace("/", "-"), "yyyy-MM-dd"));
						tax.setCreateDate(new Date());
						tax.setUpdateDate(new Date());
						tax.setCreateBy(user.getUserId());
						tax.setUpdateBy(user.getUserId());
						checkTaxList.add(tax);
					}
				}
				// All accepted rows are written in one insertList call after the entrust already
				// exists.
				checkTaxService.insertList(checkTaxList);
			}
			importMsgMap.put(excelFileDto.getFileId() + "_flag", true);
			importMsgMap.put(excelFileDto.getFileId(), "导入成功！");
		}

		resultMap.put("importMsg", importMsgMap);
		return resultMap;
	}

	/**
	 * 解压zip或cc文件导入
	 *
	 * @param acceptEntrustCheckFileImportDtos
	 * @return
	 */
	public Map<String, Object> importDataFromZip(List<AcceptEntrustCheckFileImportDto> acceptEntrustCheckFileImportDtos) {
		// For each zip, rar or cc file, collects the .cc paths to import and hands them to
		// importDateFromCC, which records outcomes in the shared importMsgMap. If importZip
		// throws, the exception is only printed and listCC stays the empty list created above, so
		// the file is reported as failed.
		Map<String, Object> resultMap = Maps.newHashMap();
		Map<String, Object> importMsgMap = new LinkedHashMap<>();

		for (AcceptEntrustCheckFileImportDto importFile : acceptEntrustCheckFileImportDtos) {

			String fileId = importFile.getFileId();
			File file = new File(importFile.getZipPath());
			String fileName = file.getName();
			String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);

			// 存储解压后文件路径，一个zip文件存储cc文件路径,如果为cc文件，也保存到这个集合
			List<String> listCC = new ArrayList<>();

			try {
				// A .cc upload is imported in place. Any other suffix goes through importZip,
				// which unpacks zip and rar files and scans the parent directory for anything
				// else.
				if ("cc".equals(suffix)) {
					listCC.add(file.getPath());
				} else {
					listCC = importZip(file);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (listCC.isEmpty()) {
				//没有cc文件
				importMsgMap.put(fileId + "_flag", false);
				importMsgMap.put(fileId, "导入失败");
			} else {
				//导入cc文件
				importDateFromCC(fileId, listCC, importMsgMap);
			}
		}

		//单位端需要删除临时文件操作
		try {
			// The upload directory is deleted here; importData deletes the same directory again
			// after this method returns.
			String delTempPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "importEntrustData";
			FileUtils.delDirectory(delTempPath);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("~~~~清除临时文件失败！");
		}

		resultMap.put("importMsg", importMsgMap);
		return resultMap;
	}

	/**
	 * cc文件导入
	 *
	 * @param fileId
	 * @param listCC-一个zip文件存储cc文件路径,如果为cc文件，也保存到这个集合
	 * @param importMsgMap
	 */
	public void importDateFromCC(String fileId, List<String> listCC, Map<String, Object> importMsgMap) {

		// Each .cc path is decrypted to a sibling XML file and parsed. The head data is then
		// checked, and the package goes either to the person import or, for entrustType "JY", to
		// the tax import. All paths from one archive share the same fileId, so a later .cc
		// overwrites the message of an earlier one. Each path also adds one operation-log line,
		// whatever its outcome.
		for (String filePath : listCC) {
			// Only persons with target "01" are counted for the log line.
			int logPersonCount = 0;
			File importFile = new File(filePath);
			// This default log text is kept when the import does not reach either success branch.
			String log = "【受理委托】：导入文件名为【" + importFile.getName() + "】";
			String desFilePath = "";
			try {
				// The XML path is the input path with ".cc" replaced, so ".../pack/x.cc" becomes
				// ".../pack/x.xml". If decryption fails, parsing still proceeds, and a null
				// document marks the file as failed.
				desFilePath = filePath.replace(".cc", ".xml");
				DESUtil.decryptXML(importFile, desFilePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Document document = DomUtils.getXMLByFilePath(desFilePath);
			if (document != null) {
				Element rootElement = document.getRootElement();
				Element head = rootElement.element("head");
				Element headData = DomUtils.getChildElement(head, "data");
				try {
					ExcelExport excel = DomUtils.formatData(headData, new ExcelExport());
					String entrustNum = excel.getEntrustNum();
					String sonId = excel.getUnitId();
					LoginUser user = AuthUtil.getUser();
					// A package must name both an entrust number and its exporting unit.
					if (StringUtils.isEmpty(entrustNum) || StringUtils.isEmpty(sonId)) {
						importMsgMap.put(fileId + "_flag", false);
						importMsgMap.put(fileId, "导入失败");
						continue;
					} else if (sonId.equals(user.getOrgId())) {
						importMsgMap.put(fileId + "_flag", false);
						importMsgMap.put(fileId, "不能导入本单位导出的数据包");
						continue;
					} else {

						//从ExcelExport中获取协管系统的版本
						if (BranchVersionEnum.ShanXi.getVersion().equals(BranchCache.version)) {
							String assistVersion = excel.getSysVersion();
							if (StringUtils.isNotEmpty(assistVersion)) {
								String sysVersion = SysConfig.VERSION;
								if (assistVersion.compareTo(sysVersion) > 0) {
									importMsgMap.put(fileId, "该数据包来自高版本系统，当前电脑需升级系统后再尝试");
									continue;
								} else if (assistVersion.compareTo(sysVersion) < 0) {
									importMsgMap.put(fileId, "该数据包来自低版本系统，它需升级系统后再尝试");
									continue;
								}
							} else {
								importMsgMap.put(fileId, "该数据包来自低版本系统，它需升级系统后再尝试");
								continue;
							}
						}

						List<Element> list;
						String checkType = excel.getCheckType();
						String keyCheckType = excel.getKeyCheckType();

						String sonName = excel.getUnitName();
						String contactName = excel.getContactName();
						String contactPhone = excel.getPhone();//电话

						// Keeps the text from the first "【" onward, so "ABC【7】" becomes "【7】".
						// Without "【", indexOf gives -1 and substring throws, which the catch
						// below reports as a failure.
						entrustNum = entrustNum.substring(entrustNum.indexOf("【"));

						// The existing entrust is looked up by bracketed number, exporting unit
						// and receiving org together.
						Map<String, Object> paramMap = new HashMap<>();
						paramMap.put("entrustNum", entrustNum);
						paramMap.put("entrustUnitId", sonId);
						paramMap.put("unitId", user.getOrgId());
						List<CheckEntrustDto> entrustList = checkEntrustService.getEntrustList(paramMap);

						String entrustType = excel.getEntrustType();
						// Any entrustType other than "JY", including null, goes through the person
						// import.
						if (!"JY".equals(entrustType)) {
							CheckEntrustDto ce = new CheckEntrustDto();
							// On re-import, the stored entrust keeps its id, batch and other
							// stored fields. It is deleted through deleteCheckEntrust and then
							// inserted again below with the same id and refreshed fields.
							if (entrustList != null && entrustList.size() > 0) {
								//数据重复，删除原来的数据文件
								ce = entrustList.get(0);
								checkEntrustService.deleteCheckEntrust(ce.getId(), checkType);
							} else {
								//新增委托信息
								CheckBatchPojo cb = checkImportService.getBatchIdByUnitId(user.getOrgId());
								String batchId = cb.getNumber();
								ce.setId(GuidUtil.get());
								ce.setSerialNum(1);
								ce.setImportDate(new Date());
								// Only new entrusts get a generated batch number from the user's
								// org and the current batch.
								ce.setBatch(checkProfileManager.generateBatchNo(user.getOrgId(), batchId));
								ce.setEntrustNum(entrustNum);
								ce.setEntrustFunction("否");
								ce.setEntrustAssist("否");//是否协管
								ce.setPostAssistNum("");
								// postEntrustNum keeps the full entrust number as exported, before
								// the bracket cut above.
								ce.setPostEntrustNum(excel.getEntrustNum());//委托

							}
							ce.setCheckType(checkType);
							ce.setKeyCheckType(keyCheckType);
							ce.setFeedback("0");
							ce.setEntrustUnitId(sonId);
							ce.setEntrustUnit(sonName);
							ce.setContact(contactName);
							ce.setContactPhone(contactPhone);
							ce.setCreateBy(user.getOrgId());
							ce.setCreateDate(new Date());
							ce.setCreateUserId(user.getUserId());
							// For checkType "1", the entrust section is summed per keyCheckType;
							// for example, entries (A,3),(B,2),(A,4) give {"A":7,"B":2}.
							// Collectors.groupingBy throws on a null key, and that failure ends up
							// in the catch below.
							if ("1".equals(checkType)) {
								Element entrust = rootElement.element("entrust");
								List<Element> entrustDataList = DomUtils.getChildElements(entrust);
								CheckTypeListDto ctl;
								List<CheckTypeListDto> checkTypeListDtoList = new ArrayList<>();
								for (Element el : entrustDataList) {
									ctl = DomUtils.formatData(el, new CheckTypeListDto());
									checkTypeListDtoList.add(ctl);
								}
								Map<String, Integer> sum = checkTypeListDtoList.stream().collect(Collectors.groupingBy(CheckTypeListDto::getKeyCheckType, Collectors.summingInt(CheckTypeListDto::getPeopleNum)));
								String chekTypeJson = JSON.toJSONString(sum);//根据核查类型进行分类插入checkTypeJson字段中
								ce.setCheckTypeJson(chekTypeJson);
							}
							ce.setVersion(excel.getDataVersion());//委托数据版本
							checkEntrustService.insertCheckEntrust(ce);
							// Each element of the person section becomes one CheckNameListPojo
							// with a new id, so every import creates new person rows.
							Element person = rootElement.element("person");
							list = DomUtils.getChildElements(person);
							CheckNameListPojo CN;

							for (Element el : list) {
								CN = DomUtils.formatData(el, new CheckNameListPojo());
								CN.setId(GuidUtil.get());

								// checkType "0" writes to the ordinary name-list table; every
								// other value writes to the key table.
								if ("0".equals(checkType)) {
									//普通查询
									CN.setTableName("t_check_name_list");
								} else {
									//重大案例
									CN.setTableName("t_check_name_list_key");
								}
								//目标类型不是01时清空户籍地
								if (!"01".equals(CN.getTarget())) {
									CN.setDomicileAdd("");
								}
								CN.setCreateBy(user.getUserId());

								//新增委托人员操作
								checkNameListService.insertNameList(CN);


								// The link row ties the new person id to the entrust, whether that
								// entrust is reused or new.
								CheckNameLiskeyPojo pojo = new CheckNameLiskeyPojo();
								pojo.setId(GuidUtil.get());
								pojo.setNameListId(CN.getId());
								pojo.setEntrustId(ce.getId());
								//更新map数据
								checkNameLiskeyService.insertNameListEntrustMap(pojo);

								if ("01".equals(CN.getTarget())) {
									logPersonCount++;
								}
							}
							// The batch count in the log is the literal 1 because each .cc file
							// yields one entrust.
							log = "【受理委托】：导入【" + sonName + "】单位的委托查询信息成功,文件名为【" + importFile.getName() + "】,共计" + 1 + "批次" + logPersonCount + "个委托查核人员";
							importMsgMap.put(fileId + "_flag", true);
							importMsgMap.put(fileId, "导入成功");
						} else {
							//导入委托单位
							CheckEntrustDto ce = new CheckEntrustDto();
							if (entrustList != null && entrustList.size() > 0) {
								ce = entrustList.get(0);
								//清除tax信息
								Map<String, Object> delParam = new HashMap<>();
								delParam.put("batchId", ce.getId());
								checkTaxService.deleteByBatchId(delParam);
							} else {
								CheckBatchPojo cb = checkImportService.getBatchIdByUnitId(user.getOrgId());
								String entrustId = GuidUtil.get();
								ce.setId(entrustId);
								ce.setBatch(cb.getNumber());
								ce.setSerialNum(1);
								ce.setImportDate(new Date());
								ce.setCheckType("1");//JY委托的查核类型固定为1
								ce.setEntrustState("01");
								ce.setEntrustUnitId(sonId);
								ce.setEntrustUnit(sonName);
								ce.setContact(contactName);
								ce.setContactPhone(contactPhone);
								ce.setEntrustFunction("否");
								ce.setEntrustAssist("否");
								ce.setCreateBy(user.getOrgId());
								ce.setCreateDate(new Date());
								ce.setCreateUserId(user.getUserId());
								checkEntrustService.insertCheckEntrust(ce);
							}
							// Each checkTax element becomes one tax row whose batchId is the
							// entrust id.
							Element checkTax = rootElement.element("checkTax");
							list = DomUtils.getChildElements(checkTax);
							CheckTaxDto ct;
							for (Element el : list) {
								ct = DomUtils.formatData(el, new CheckTaxDto());
								ct.setId(GuidUtil.get());
								ct.setBatchId(ce.getId());
								// The tax checkType follows the entrust: "3" when the entrust's
								// checkType is "0", otherwise "2". New JY entrusts always have
								// "1", so their rows get "2".
								if ("0".equals(ce.getCheckType())) {
									ct.setCheckType("3");
								} else {
									ct.setCheckType("2");
								}
								ct.setCreateDate(new Date());
								ct.setUpdateDate(new Date());
								ct.setCreateBy(user.getUserId());
								ct.setUpdateBy(user.getUserId());
								checkTaxService.insert(ct);
							}
							Map<String, Object> param = new HashMap<>();
							param.put("id", ce.getId());
							param.put("entrustState", "01");
							// The state is set to "01" for both reused and new entrusts after the
							// tax rows are written.
							checkEntrustService.updateEntrustState(param);
							// list.size() here is the number of checkTax elements, so the log
							// counts enterprises rather than persons.
							log = "【受理委托】：导入【" + sonName + "】单位的委托查询企业税务信息成功,文件名为【" + importFile.getName() + "】,共计" + 1 + "批次" + list.size() + "个委托查核企业";
							importMsgMap.put(fileId + "_flag", true);
							importMsgMap.put(fileId, "导入成功");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					importMsgMap.put(fileId + "_flag", false);
					importMsgMap.put(fileId, "导入失败");
				}
			} else {
				importMsgMap.put(fileId + "_flag", false);
				importMsgMap.put(fileId, "导入失败");
			}

			//单位端需要记录日志
			AuthUtil.setLogModule("2");
			AuthUtil.addLogToList(log);
		}
	}

	/**
	 * 解压zip或cc文件导入
	 *
	 * @param acceptEntrustCheckFileImportDtos
	 * @return
	 * @throws Exception
	 */
	public Map<String, Object> importDataFromZipOrCcForTianJin(List<AcceptEntrustCheckFileImportDto> acceptEntrustCheckFileImportDtos) throws Exception {
		// Alternative .cc import path that updates existing persons by their exported ids instead
		// of always creating new ones. It also collects hint lines for target "01" persons whose
		// report date falls outside the current-year window between the -01-01 and -04-30 bounds,
		// and returns them under hintMsg keyed by fileId. Only checkType "0" and "1" are imported;
		// for any other value the file gets no message.
		Map<String, Object> param = new HashMap<>();
		LoginUser user = AuthUtil.getUser();
		Map<String, Object> resultMap = Maps.newHashMap();
		Map<String, Object> hintMsgMap = new LinkedHashMap<>();
		Map<String, Object> importMsgMap = new LinkedHashMap<>();
		Element person;
		List<Element> list;
		Element entrust;
		List<Element> entrust_list;
		Element head;
		String checkType;
		String keyCheckType;
		String sonName;
		String contactName;
		String contactPhone;//电话
		String name = "";
		// After this loop, name is the last file's name. An empty list leaves it empty, and the
		// substring below then throws before anything is imported.
		for (AcceptEntrustCheckFileImportDto delFile : acceptEntrustCheckFileImportDtos) {
			File MF = new File(delFile.getZipPath());
			name = MF.getName();
		}
		// Removes any folder named after the last file's base name, for example
		// ".../importEntrustData/pack" for "pack.zip", so leftovers from an earlier unpack are not
		// rescanned.
		String delPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "importEntrustData"
				+ File.separator + name.substring(0, name.lastIndexOf("."));
		FileUtils.delDirectory(delPath);
		for (AcceptEntrustCheckFileImportDto delFile : acceptEntrustCheckFileImportDtos) {
			File file = new File(delFile.getZipPath());
			String fileName = file.getName();
			String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
			// Each .cc is copied into a folder named after its base name, for example ".../a.cc"
			// to ".../a/a.cc", and zipPath is repointed to the copy, so the decrypted XML is
			// written into that folder.
			if ("cc".equals(suffix)) {
				String descFileName = delFile.getZipPath().replace(fileName,
						fileName.substring(0, fileName.lastIndexOf(".")) + File.separator + fileName);
				FileUtils.copyFile(delFile.getZipPath(), descFileName);
				delFile.setZipPath(descFileName);
			}
		}
		if (acceptEntrustCheckFileImportDtos != null && acceptEntrustCheckFileImportDtos.size() != 0) {
			for (AcceptEntrustCheckFileImportDto MFString : acceptEntrustCheckFileImportDtos) {
				// 获取当前申请导入的压缩包
				File MF = new File(MFString.getZipPath());
				String name2 = MF.getName();
				String suffix = name2.substring(name2.lastIndexOf(".") + 1);
				// 存储解压后文件路径，一个zip文件存储cc文件路径
				List<String> listStr = new ArrayList<>();
				try {
					if ("cc".equals(suffix)) {
						listStr.add(MF.getPath());
					} else {
						listStr = importZip(MF);
					}
				} catch (RarException e) {
					e.printStackTrace();
				}
				if (listStr.size() == 0) {
					importMsgMap.put(MFString.getFileId() + "_flag", false);
					importMsgMap.put(MFString.getFileId(), "导入失败");
				} else {
					for (String filePath : listStr) {
						List<String> hintMsgList = new ArrayList<>();
						String logOrgName = "";
						int logBatchCount = 0;
						int logPersonCount = 0;
						// Null or empty paths are reported as failures for the whole file.
						if (filePath != null && !"".equals(filePath)) {
							String desFilePath = "";
							try {
								desFilePath = filePath.replace(".cc", ".xml");
								DESUtil.decryptXML(new File(filePath), desFilePath);
							} catch (Exception e) {
								e.printStackTrace();
							}
							Document document = DomUtils.getXMLByFilePath(desFilePath);
							if (document == null) {
								importMsgMap.put(MFString.getFileId() + "_flag", false);
								importMsgMap.put(MFString.getFileId(), "导入失败");
							} else {
								Element rootElement = document.getRootElement();
								Element head2 = rootElement.element("head");
								head = DomUtils.getChildElement(head2, "data");
								ExcelExport excel = DomUtils.formatData(head, new ExcelExport());
								String entrustNum = excel.getEntrustNum();
								// Without "【", this substring throws, and nothing in this method
								// catches it.
								entrustNum = entrustNum.substring(entrustNum.indexOf("【"));
								String sonId = excel.getUnitId();
								String sonName2 = excel.getUnitName();
								sonName = sonName2;
								logOrgName = sonName;
								logBatchCount++;
								String contactName2 = excel.getContactName();
								contactName = contactName2;
								String contactPhone2 = excel.getPhone();//电话
								contactPhone = contactPhone2;
								checkType = excel.getCheckType();
								keyCheckType = excel.getKeyCheckType();
								// 根据entrustNum、entrustUnitId查询checkEntrust是否存在
								Map<String, Object> checkMap = new HashMap<>();
								checkMap.put("entrustNum", entrustNum);
								checkMap.put("entrustUnitId", sonId);
								List<CheckEntrustDto> checkEntrust = checkEntrustService.getEntrustList(checkMap);
								CheckEntrustDto CE = new CheckEntrustDto();
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
								// When a match exists, CE copies its id, import date, batch,
								// numbers and feedback date, so a re-import keeps them.
								if (checkEntrust != null && checkEntrust.size() > 0) {
									CE.setId(checkEntrust.get(0).getId());
									CE.setImportDate(checkEntrust.get(0).getImportDate());
									CE.setBatch(checkEntrust.get(0).getBatch());
									CE.setEntrustNum(checkEntrust.get(0).getEntrustNum());
									CE.setFunctionNum(checkEntrust.get(0).getFunctionNum());
									CE.setAssistNum(checkEntrust.get(0).getAssistNum());
									CE.setEntrustFunction(checkEntrust.get(0).getEntrustFunction());
									CE.setEntrustAssist(checkEntrust.get(0).getEntrustAssist());
									CE.setPostAssistNum(checkEntrust.get(0).getPostAssistNum());
									CE.setPostEntrustNum(checkEntrust.get(0).getPostEntrustNum());
									CE.setFeedbackDate(checkEntrust.get(0).getFeedbackDate());
								} else {
									//获取批次号
									CheckBatchPojo cb = checkImportService.getBatchIdByUnitId(user.getOrgId());
									String batchId = cb.getNumber();
									CE.setId(GuidUtil.get());
									CE.setImportDate(new Date());
									CE.setBatch(checkProfileManager.generateBatchNo(user.getOrgId(), batchId));
									CE.setEntrustNum(entrustNum);
									CE.setFunctionNum("");
									CE.setAssistNum("");
									CE.setEntrustFunction("否");
									CE.setEntrustAssist("否");
									CE.setPostAssistNum("");
									CE.setPostEntrustNum(excel.getEntrustNum());
									CE.setFeedbackDate(null);
								}
								CE.setSerialNum(1);
								CE.setCheckType(checkType);
								CE.setKeyCheckType(keyCheckType);
								CE.setFeedback("0");
								CE.setEntrustUnitId(sonId);
								CE.setEntrustUnit(sonName);
								CE.setContact(contactName);
								CE.setContactPhone(contactPhone);
								CE.setCreateBy(user.getOrgId());
								CE.setCreateDate(new Date());
								// param is reused across files, and its keys are overwritten each
								// time. This lookup also filters by the receiving org and decides
								// which branch runs below.
								param.put("entrustNum", entrustNum);
								param.put("unitId", user.getOrgId());
								param.put("entrustUnitId", sonId);
								List<CheckEntrustDto> listEntrust = checkEntrustService.getEntrustList(param);
								if ("0".equals(checkType)) {
									if (listEntrust.size() > 0) {
										// Re-import requires the stored entrust to have a
										// non-empty number and the same exporting unit; it is
										// deleted by id and CE is inserted again.
										if (listEntrust.get(0).getEntrustNum() != null && !"".equals(listEntrust.get(0).getEntrustNum()) && listEntrust.get(0).getEntrustUnitId().equals(sonId)) {
											checkEntrustService.deleteById(listEntrust.get(0).getId());
											//重新添加委托的信息
											checkEntrustService.insertCheckEntrust(CE);
											person = rootElement.element("person");
											list = DomUtils.getChildElements(person);
											CheckNameListPojo EX = null;//接受转换数据
											CheckNameListPojo CN = null;//待保存数据
											for (Element el : list) {
												EX = DomUtils.formatData(el, new CheckNameListPojo());
												Date date = EX.getReportDate();
												if ("01".equals(EX.getTarget())) {
													String dataStr = sdf.format(date);
													// Zero-padded yyyy-MM-dd strings sort in date order,
													// so these String comparisons test the date against
													// the -01-01 and -04-30 bounds of the year
													// DateUtils.getYear gives for now.
													if (dataStr.compareTo(DateUtils.getYear(new Date()) + "-01-01") < 0 || dataStr.compareTo(DateUtils.getYear(new Date()) + "-04-30") > 0) {
														hintMsgList.add(EX.getName() + "，" + EX.getWorkUnit() + "，填报日期" + dataStr);
													}
												}
												CN = new CheckNameListPojo();
												// The exported id is kept so that getByCheckNameId
												// can find a person from an earlier import and
												// update it instead of inserting a duplicate.
												CN.setId(EX.getId());
												CN.setSchemeId("");
												CN.setYear(EX.getYear().intValue());
												CN.setTarget(EX.getTarget());
												CN.setSpouseId(EX.getSpouseId());
												CN.setName(EX.getName());
												CN.setSex(EX.getSex());
												CN.setIdCard(EX.getIdCard());
												CN.setCardType(EX.getCardType() == null ? "" : EX.getCardType());
												if ("01".equals(CN.getTarget())) {
													CN.setDomicileAdd(EX.getDomicileAdd() == null ? "" : EX.getDomicileAdd());
												}
												CN.setIsLegal(EX.getIsLegal());
												CN.setCheckResult(EX.getCheckResult());
												CN.setCheckInfo(EX.getCheckInfo());
												CN.setWorkUnit(EX.getWorkUnit());
												CN.setPosition(EX.getPosition());
												CN.setRegionNow(EX.getRegionNow());
												CN.setRegionEver(EX.getRegionEver());
												CN.setLiveToge(EX.getLiveToge());
												CN.setReportDate(date);
												CN.setEntrustId(EX.getEntrustId());
												CN.setBasicinfoId(EX.getBasicinfoId());
												CN.setCheckType(EX.getCheckType());
												CN.setBatchNo(EX.getBatchNo());
												if ("01".equals(EX.getTarget())) {
													logPersonCount++;
												}
												CN.setBasicinfoId(EX.getBasicinfoId());
												// The name list service decides between update and
												// insert.
												List<CheckNameListPojo> listCheck = checkNameListService.getByCheckNameId(CN);
												if (listCheck.size() < 1) {
													checkNameListService.insert(CN);
												} else {
													checkNameListService.update(CN);
												}
												//删除重复的关联数据
												if (CE != null && listEntrust.size() > 0 && listEntrust.get(0).getId() != null && !"".equals(listEntrust.get(0).getId())) {
													String nameListId = CE.getId();
													checkNameLiskeyService.deleteEntrustId(nameListId);
												}
												CheckNameLiskeyPojo pojo = new CheckNameLiskeyPojo();
												pojo.setId(GuidUtil.get());
												pojo.setNameListId(CN.getId());
												pojo.setEntrustId(CE.getId());
												//插入新的关联数据
												checkNameLiskeyService.insertNameListEntrustMap(pojo);
											}
											importMsgMap.put(MFString.getFileId() + "_flag", true);
											importMsgMap.put(MFString.getFileId(), "导入成功");
										} else {
											importMsgMap.put(MFString.getFileId() + "_flag", false);
											importMsgMap.put(MFString.getFileId(), "导入失败");
										}
									} else {
										// A new entrust is created only when the exporting unit
										// differs from the user's org.
										if (!sonId.equals(user.getOrgId())) {
											checkEntrustService.insertCheckEntrust(CE);
											person = rootElement.element("person");
											list = DomUtils.getChildElements(person);
											CheckNameListPojo EX = null;//接受转换数据
											CheckNameListPojo CN = null;//待保存数据
											for (Element el : list) {
												EX = DomUtils.formatData(el, new CheckNameListPojo());
												Date date = EX.getReportDate();
												if ("01".equals(EX.getTarget())) {
													String dataStr = sdf.format(date);
													if (dataStr.compareTo(DateUtils.getYear(new Date()) + "-01-01") < 0 || dataStr.compareTo(DateUtils.getYear(new Date()) + "-04-30") > 0) {
														hintMsgList.add(EX.getName() + "，" + EX.getWorkUnit() + "，填报日期" + dataStr);
													}
												}
												CN = new CheckNameListPojo();
												CN.setId(EX.getId());
												CN.setSchemeId("");
												CN.setYear(EX.getYear());
												CN.setTarget(EX.getTarget());
												CN.setSpouseId(EX.getSpouseId());
												CN.setName(EX.getName());
												CN.setSex(EX.getSex());
												CN.setIdCard(EX.getIdCard());
												CN.setCardType(EX.getCardType() == null ? "" : EX.getCardType());
												if ("01".equals(CN.getTarget())) {
													CN.setDomicileAdd(EX.getDomicileAdd() == null ? "" : EX.getDomicileAdd());
												}
												CN.setIsLegal(EX.getIsLegal());
												CN.setCheckResult(EX.getCheckResult());
												CN.setCheckInfo(EX.getCheckInfo());
												CN.setWorkUnit(EX.getWorkUnit());
												CN.setPosition(EX.getPosition());
												CN.setRegionNow(EX.getRegionNow());
												CN.setRegionEver(EX.getRegionEver());
												CN.setLiveToge(EX.getLiveToge());
												CN.setReportDate(date);
												CN.setEntrustId(EX.getEntrustId());
												CN.setBasicinfoId(EX.getBasicinfoId());
												CN.setCheckType(EX.getCheckType());
												CN.setBatchNo(EX.getBatchNo());
												if ("01".equals(EX.getTarget())) {
													logPersonCount++;
												}
												List<CheckNameListPojo> listCheck = checkNameListService.getByCheckNameId(CN);
												if (listCheck.size() < 1) {
													checkNameListService.insert(CN);
												} else {
													checkNameListService.update(CN);
												}
												//删除重复的关联数据
												if (CE != null && listEntrust.size() > 0 && listEntrust.get(0).getId() != null && !"".equals(listEntrust.get(0).getId())) {
													String nameListId = CE.getId();
													checkNameLiskeyService.deleteEntrustId(nameListId);
												}
												CheckNameLiskeyPojo pojo = new CheckNameLiskeyPojo();
												pojo.setId(GuidUtil.get());
												pojo.setNameListId(CN.getId());
												pojo.setEntrustId(CE.getId());
												//插入新的关联数据
												checkNameLiskeyService.insertNameListEntrustMap(pojo);
											}
											importMsgMap.put(MFString.getFileId() + "_flag", true);
											importMsgMap.put(MFString.getFileId(), "导入成功");
										} else {
											importMsgMap.put(MFString.getFileId() + "_flag", false);
											importMsgMap.put(MFString.getFileId(), "不能导入本单位导出的数据包");
										}
									}


								} else {
									// checkType "1" mirrors the branch above but writes key-check
									// persons with their is* flags and stores the per-keyCheckType
									// people totals in checkTypeJson.
									if ("1".equals(checkType)) {

										if (listEntrust.size() > 0) {
											if (listEntrust.get(0).getEntrustNum() != null && !"".equals(listEntrust.get(0).getEntrustNum()) && listEntrust.get(0).getEntrustUnitId().equals(sonId)) {
												checkEntrustService.deleteById(listEntrust.get(0).getId());
												//重新添加委托的信息
												entrust = rootElement.element("entrust");
												entrust_list = DomUtils.getChildElements(entrust);
												CheckTypeListDto CTL = null;
												List<CheckTypeListDto> t_checkTypeListDtoList = new ArrayList<>();
												for (Element el : entrust_list) {
													CTL = DomUtils.formatData(el, new CheckTypeListDto());
													t_checkTypeListDtoList.add(CTL);
												}
												Map<String, Integer> sum = t_checkTypeListDtoList.stream().collect(Collectors.groupingBy(CheckTypeListDto::getKeyCheckType, Collectors.summingInt(CheckTypeListDto::getPeopleNum)));
												String chekTypeJson = JSON.toJSONString(sum);//根据核查类型进行分类插入checkTypeJson字段中
												CE.setCheckTypeJson(chekTypeJson);
												checkEntrustService.insertCheckEntrust(CE);
												person = rootElement.element("person");
												list = DomUtils.getChildElements(person);
												CheckNameLiskeyDto EX = null;//接受转换数据
												CheckNameLiskeyPojo CNK = null;//待保存数据
												for (Element el : list) {
													EX = DomUtils.formatData(el, new CheckNameLiskeyDto());
													Date date = EX.getReportDate();
													if ("01".equals(EX.getTarget())) {
														String dataStr = sdf.format(date);
														if (dataStr.compareTo(DateUtils.getYear(new Date()) + "-01-01") < 0 || dataStr.compareTo(DateUtils.getYear(new Date()) + "-04-30") > 0) {
															hintMsgList.add(EX.getName() + "，" + EX.getWorkUnit() + "，填报日期" + dataStr);
														}
													}
													CNK = new CheckNameLiskeyPojo();
													CNK.setId(EX.getId());
													CNK.setSchemeKeyId(EX.getSchemeKeyId());
													CNK.setYear(EX.getYear());
													CNK.setTarget(EX.getTarget());
													CNK.setSpouseId(EX.getSpouseId());
													CNK.setName(EX.getName());
													CNK.setSex(EX.getSex());
													CNK.setIdCard(EX.getIdCard());
													CNK.setCardType(EX.getCardType() == null ? "" : EX.getCardType());
													if ("01".equals(CNK.getTarget())) {
														CNK.setDomicileAdd(EX.getDomicileAdd() == null ? "" : EX.getDomicileAdd());
													}
													CNK.setIsLegal(EX.getIsLegal());
													CNK.setCheckResult(EX.getCheckResult());
													CNK.setCheckInfo(EX.getCheckInfo());
													CNK.setWorkUnit(EX.getWorkUnit());
													CNK.setPosition(EX.getPosition());
													CNK.setRegionNow(EX.getRegionNow());
													CNK.setRegionEver(EX.getRegionEver());
													CNK.setLiveToge(EX.getLiveToge());
													CNK.setReportDate(date);
													CNK.setEntrustId(EX.getEntrustId());
													CNK.setIsPassport(EX.getIsPassport());
													CNK.setIsPass(EX.getIsPass());
													CNK.setIsAbroad(EX.getIsAbroad());
													CNK.setIsExit(EX.getIsExit());
													CNK.setIsEmigrate(EX.getIsEmigrate());
													CNK.setIsUnemigrate(EX.getIsUnemigrate());
													CNK.setIsHouse(EX.getIsHouse());
													CNK.setIsInvest(EX.getIsInvest());
													CNK.setIsBusiness(EX.getIsBusiness());
													CNK.setJobLevel(EX.getJobLevel());
													CNK.setUnitType(EX.getUnitType());
													CNK.setBasicinfoId(EX.getBasicinfoId());
													CNK.setCheckType(EX.getCheckType());
													CNK.setBatchNo(EX.getBatchNo());
													if ("01".equals(EX.getTarget())) {
														logPersonCount++;
													}
													// A key-check person is looked up by its exported id
													// so the row is updated rather than duplicated.
													List<CheckNameLiskeyPojo> listCheck = checkImportServiceImpl.getByCheckNameKeyId(CNK);
													if (listCheck.size() < 1) {
														checkNameLiskeyService.insert(CNK);
													} else {
														checkNameLiskeyService.update(CNK);
													}
													//删除重复的关联数据
													if (CE != null && listEntrust.size() > 0 && listEntrust.get(0).getId() != null && !"".equals(listEntrust.get(0).getId())) {
														String nameListId = CE.getId();
														checkNameLiskeyService.deleteEntrustId(nameListId);
													}
													CheckNameLiskeyPojo pojo = new CheckNameLiskeyPojo();
													pojo.setId(GuidUtil.get());
													pojo.setNameListId(CNK.getId());
													pojo.setEntrustId(CE.getId());
													//插入新的关联数据
													checkNameLiskeyService.insertNameListEntrustMap(pojo);
												}
												importMsgMap.put(MFString.getFileId() + "_flag", true);
												importMsgMap.put(MFString.getFileId(), "导入成功");
											} else {
												// A stored entrust whose number is empty or whose
												// exporting unit differs is reported as already
												// existing, and nothing is written.
												importMsgMap.put(MFString.getFileId() + "_flag", false);
												importMsgMap.put(MFString.getFileId(), "数据已存在");
											}
										} else {
											if (!sonId.equals(user.getOrgId())) {
												//添加委托的信息
												entrust = rootElement.element("entrust");
												entrust_list = DomUtils.getChildElements(entrust);
												CheckTypeListDto CTL = null;
												List<CheckTypeListDto> t_checkTypeListDtoList = new ArrayList<>();
												for (Element el : entrust_list) {
													CTL = DomUtils.formatData(el, new CheckTypeListDto());
													t_checkTypeListDtoList.add(CTL);
												}
												Map<String, Integer> sum = t_checkTypeListDtoList.stream().collect(Collectors.groupingBy(CheckTypeListDto::getKeyCheckType, Collectors.summingInt(CheckTypeListDto::getPeopleNum)));
												String chekTypeJson = JSON.toJSONString(sum);//根据核查类型进行分类插入checkTypeJson字段中
												CE.setCheckTypeJson(chekTypeJson);
												checkEntrustService.insertCheckEntrust(CE);
												person = rootElement.element("person");
												list = DomUtils.getChildElements(person);
												CheckNameLiskeyDto EX = null;//接受转换数据
												CheckNameLiskeyPojo CNK = null;//待保存数据
												for (Element el : list) {
													EX = DomUtils.formatData(el, new CheckNameLiskeyDto());
													Date date = EX.getReportDate();
													if ("01".equals(EX.getTarget())) {
														String dataStr = sdf.format(date);
														if (dataStr.compareTo(DateUtils.getYear(new Date()) + "-01-01") < 0 || dataStr.compareTo(DateUtils.getYear(new Date()) + "-04-30") > 0) {
															hintMsgList.add(EX.getName() + "，" + EX.getWorkUnit() + "，填报日期" + dataStr);
														}
													}
													CNK = new CheckNameLiskeyPojo();
													CNK.setId(EX.getId());
													CNK.setSchemeKeyId(EX.getSchemeKeyId());
													CNK.setYear(EX.getYear());
													CNK.setTarget(EX.getTarget());
													CNK.setSpouseId(EX.getSpouseId());
													CNK.setName(EX.getName());
													CNK.setSex(EX.getSex());
													CNK.setIdCard(EX.getIdCard());
													CNK.setCardType(EX.getCardType() == null ? "" : EX.getCardType());
													if ("01".equals(CNK.getTarget())) {
														CNK.setDomicileAdd(EX.getDomicileAdd() == null ? "" : EX.getDomicileAdd());
													}
													CNK.setIsLegal(EX.getIsLegal());
													CNK.setCheckResult(EX.getCheckResult());
													CNK.setCheckInfo(EX.getCheckInfo());
													CNK.setWorkUnit(EX.getWorkUnit());
													CNK.setPosition(EX.getPosition());
													CNK.setRegionNow(EX.getRegionNow());
													CNK.setRegionEver(EX.getRegionEver());
													CNK.setLiveToge(EX.getLiveToge());
													CNK.setReportDate(date);
													CNK.setEntrustId(EX.getEntrustId());
													CNK.setIsPassport(EX.getIsPassport());
													CNK.setIsPass(EX.getIsPass());
													CNK.setIsAbroad(EX.getIsAbroad());
													CNK.setIsExit(EX.getIsExit());
													CNK.setIsEmigrate(EX.getIsEmigrate());
													CNK.setIsUnemigrate(EX.getIsUnemigrate());
													CNK.setIsHouse(EX.getIsHouse());
													CNK.setIsInvest(EX.getIsInvest());
													CNK.setIsBusiness(EX.getIsBusiness());
													CNK.setJobLevel(EX.getJobLevel());
													CNK.setUnitType(EX.getUnitType());
													CNK.setBasicinfoId(EX.getBasicinfoId());
													CNK.setCheckType(EX.getCheckType());
													CNK.setBatchNo(EX.getBatchNo());
													if ("01".equals(EX.getTarget())) {
														logPersonCount++;
													}
													List<CheckNameLiskeyPojo> listCheck = checkImportServiceImpl.getByCheckNameKeyId(CNK);
													if (listCheck.size() < 1) {
														checkNameLiskeyService.insert(CNK);
													} else {
														checkNameLiskeyService.update(CNK);
													}
													//删除重复的关联数据
													if (CE != null && listEntrust.size() > 0 && listEntrust.get(0).getId() != null && !"".equals(listEntrust.get(0).getId())) {
														String nameListId = CE.getId();
														checkNameLiskeyService.deleteEntrustId(nameListId);
													}
													CheckNameLiskeyPojo pojo = new CheckNameLiskeyPojo();
													pojo.setId(GuidUtil.get());
													pojo.setNameListId(CNK.getId());
													pojo.setEntrustId(CE.getId());
													//插入新的关联数据
													checkNameLiskeyService.insertNameListEntrustMap(pojo);
												}
												importMsgMap.put(MFString.getFileId() + "_flag", true);
												importMsgMap.put(MFString.getFileId(), "导入成功");
											} else {
												importMsgMap.put(MFString.getFileId() + "_flag", false);
												importMsgMap.put(MFString.getFileId(), "不能导入本单位导出的数据包");
											}
										}
									}
								}
							}

						} else {
							importMsgMap.put(MFString.getFileId() + "_flag", false);
							importMsgMap.put(MFString.getFileId(), "导入失败");
						}
						// Hint lines are stored per fileId, so for an archive with several .cc
						// files the last file's list is the one kept.
						hintMsgMap.put(MFString.getFileId(), hintMsgList);
						File importFile = new File(filePath);
						// The log uses the name up to its first dot, so "a.b.cc" is logged as "a".
						String fileName = importFile.getName().substring(0, importFile.getName().indexOf("."));
						// logBatchCount is 1 when the document parsed and 0 otherwise.
						String log = "【受理委托】：导入【" + logOrgName + "】单位的委托查询信息成功,文件名为【" + fileName + "】,共计" + logBatchCount + "批次" + logPersonCount + "个委托查核人员";
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList(log);
					}
				}
				// This path appends name, the last file's full name including its extension, to
				// the upload directory.
				String cleanPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "importEntrustData"
						+ File.separator + name;
				FileUtils.delDirectory(cleanPath);
			}
		} else {
			importMsgMap.put("success", false);
		}
		//单位端需要删除临时文件操作
		try {
			String delTempPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "importEntrustData";
			FileUtils.delDirectory(delTempPath);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("~~~~清除临时文件失败！");
		}
		// The hint title is returned even when no person falls outside the window.
		resultMap.put("hintTitle", "以下人员填报日期不在今年1月1日-4月30日范围内：");
		resultMap.put("hintMsg", hintMsgMap);
		resultMap.put("importMsg", importMsgMap);
		return resultMap;
	}

	/**
	 * Pre-import check. For each .cc it reports whether an entrust with the same bracketed number
	 * and exporting unit already exists, joining the findings into resultMsg. The services are
	 * used only for lookups here, but files are still copied, unpacked and decrypted, and the
	 * unpack folders are deleted afterwards. A RarException returns a failure straight away, and
	 * any earlier results are dropped.
	 */
	@RequestMapping("/importDataCheck")
	@ResponseBody
	public ReturnMsg importDataCheck(@RequestParam(value = "filePaths", required = false) String filePaths) throws IllegalArgumentException, IllegalAccessException, IllegalStateException, IOException, SecurityException, ParseException {

		Map<String, Object> checkMap = new HashMap<>();

		List<CheckEntrustDto> checkEntrust;
		ExcelExport excel;
		String entrustNum;
		String entrustType;
		Map<String, Object> resultMap = Maps.newHashMap();
		String name = "";
		if (StringUtils.isEmpty(filePaths)) {
			resultMap.put("success", false);
			return ReturnMsg.consSuccess(resultMap, "导入失败");
		}

		//解析json字符串数组，支持批量上传
		List<AcceptEntrustCheckFileImportDto> acceptEntrustCheckFileImportDtos = JSONArray.parseArray(filePaths, AcceptEntrustCheckFileImportDto.class);

		File uploadDir = new File(PathUtils.getDecodedClassPath() + "static" + File.separator + "importEntrustData");
		// Every path is checked against the upload directory while the last file's name is
		// captured for the cleanup below.
		for (AcceptEntrustCheckFileImportDto delFile : acceptEntrustCheckFileImportDtos) {
			File MF = new File(delFile.getZipPath());
			if (!isWithinDirectory(uploadDir, MF)) {
				resultMap.put("success", false);
				return ReturnMsg.consSuccess(resultMap, "导入失败");
			}
			name = MF.getName();
		}
		// An empty list leaves name empty, and this substring then throws.
		String delPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "importEntrustData"
				+ File.separator + name.substring(0, name.lastIndexOf("."));
		FileUtils.delDirectory(delPath);
		for (AcceptEntrustCheckFileImportDto delFile : acceptEntrustCheckFileImportDtos) {
			File file = new File(delFile.getZipPath());
			String fileName = file.getName();
			String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
			// As in the import path, each .cc is copied into a folder named after its base name,
			// so decryption writes its XML inside that folder.
			if ("cc".equals(suffix)) {
				String descFileName = delFile.getZipPath().replace(fileName,
						fileName.substring(0, fileName.lastIndexOf(".")) + File.separator + fileName);
				FileUtils.copyFile(delFile.getZipPath(), descFileName);
				delFile.setZipPath(descFileName);
			}
		}
		if (acceptEntrustCheckFileImportDtos != null && acceptEntrustCheckFileImportDtos.size() != 0) {
			for (AcceptEntrustCheckFileImportDto MFString : acceptEntrustCheckFileImportDtos) {
				// 获取当前申请导入的压缩包
				File MF = new File(MFString.getZipPath());
				String fileName = MF.getName();
				String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
				// 存储解压后文件路径，一个zip文件存储cc文件路径
				List<String> listStr = new ArrayList<>();
				try {
					if ("cc".equals(suffix)) {
						listStr.add(MF.getPath());
					} else {
						listStr = importZip(MF);
					}
				} catch (RarException e) {
					e.printStackTrace();
					// The message asks the user to repack the archive as zip, or as an older rar
					// format, because this rar archive could not be read.
					return ReturnMsg.consFail("当前选择导入的“.rar”格式文件版本过高与系统不匹配，请解压之后重新压缩为“.zip”格式或压缩为RAR4及以下“.rar”版本格式重试");
				}
				if (listStr.size() == 0) {
					resultMap.put(MFString.getFileId() + "_flag", false);
					resultMap.put(MFString.getFileId(), "导入失败");
				} else {
					for (String filePath : listStr) {
						if (filePath != null && !"".equals(filePath)) {
							String desFilePath = "";
							try {
								desFilePath = filePath.replace(".cc", ".xml");
								DESUtil.decryptXML(new File(filePath), desFilePath);
							} catch (Exception e) {
								e.printStackTrace();
							}
							Document document = DomUtils.getXMLByFilePath(desFilePath);
							if (document == null) {
								resultMap.put(MFString.getFileId() + "_flag", false);
								resultMap.put(MFString.getFileId(), "导入失败");
							} else {
								Element rootElement = document.getRootElement();
								Element head = rootElement.element("head");
								Element headData = DomUtils.getChildElement(head, "data");
								excel = DomUtils.formatData(headData, new ExcelExport());
								entrustType = excel.getEntrustType();
								entrustNum = excel.getEntrustNum();
								// Only the bracketed part is compared, matching how the importers
								// store entrustNum.
								entrustNum = entrustNum.substring(entrustNum.indexOf("【"));
								String sonId = excel.getUnitId();
								// checkMap is reused across files; both keys are overwritten
								// before each lookup.
								checkMap.put("entrustNum", entrustNum);
								checkMap.put("entrustUnitId", sonId);
								checkEntrust = checkEntrustService.getEntrustList(checkMap);
								if (checkEntrust != null && checkEntrust.size() > 0) {
									CheckEntrustDto ce = checkEntrust.get(0);
									String importDate = DateUtils.format(ce.getImportDate(), "yyyy-MM-dd");
									// For JY packages an existing entrust is reported only when
									// tax rows are already stored under its id.
									if ("JY".equals(entrustType)) {
										Map<String, Object> param = new HashMap<>();
										param.put("batchId", ce.getId());
										List<CheckTaxDto> checkTaxList = checkTaxService.getCheckTax(param);
										if (checkTaxList != null && checkTaxList.size() > 0) {
											if (resultMap.containsKey("resultMsg")) {
												resultMap.put("resultMsg", resultMap.get("resultMsg") + "\r\n" + ce.getPostEntrustNum() + "已存在企业税务信息，相关信息：" + importDate + "，" + ce.getBatch() + "，" + ce.getEntrustUnit() + "。");
											} else {
												resultMap.put("resultMsg", ce.getPostEntrustNum() + "已存在企业税务信息，相关信息：" + importDate + "，" + ce.getBatch() + "，" + ce.getEntrustUnit() + "。");
											}
										}
									} else {
										// Findings are joined with CRLF, so two duplicates give
										// "first…。\r\nsecond…。"; each line shows the stored
										// postEntrustNum, import date, batch and unit.
										resultMap.put("resultMsg", (StringUtils.isEmpty((String) resultMap.get("resultMsg")) ? "" : resultMap.get("resultMsg") + "\r\n") + ce.getPostEntrustNum() + "已存在，相关信息：" + importDate + "，" + ce.getBatch() + "，" + ce.getEntrustUnit() + "。");
									}
								} else {
									if (!"JY".equals(entrustType)) {
										// putIfAbsent ensures a resultMsg key exists for a new
										// non-JY package without erasing earlier findings.
										resultMap.putIfAbsent("resultMsg", "");
									}
								}
							}
						} else {
							resultMap.put(MFString.getFileId() + "_flag", false);
							resultMap.put(MFString.getFileId(), "导入失败");
						}
					}
				}
				// The unpack folder named after the file's base name is removed, so the real
				// import unpacks again from scratch.
				String cleanPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "importEntrustData"
						+ File.separator + fileName.substring(0, fileName.lastIndexOf("."));
				FileUtils.delDirectory(cleanPath);
			}
			return ReturnMsg.consSuccess(resultMap);
		} else {
			resultMap.put("success", false);
			return ReturnMsg.consSuccess(resultMap, "导入失败");
		}
	}

	/**
	 * 获取列数，根据第1行，一直取到值为空停止
	 *
	 * @param sheet
	 * @return
	 */
	public int getColNum(Sheet sheet) {
		// Counts consecutive filled cells in row index 1 starting at column 0 and stops at the
		// first blank; for example, "a","b","","d" gives 2. The count is capped at the row's
		// physical cell count. A missing row throws NullPointerException, which
		// importDataFromExcel catches.
		int colNum = sheet.getRow(1).getPhysicalNumberOfCells();
		int realNum = 0;
		for (int i = 0; i < colNum; i++) {
			if (ExcelUtil.getCellValueTrimAll(sheet.getRow(1).getCell(i)).length() > 0) {
				realNum++;
			} else {
				break;
			}
		}
		return realNum;
	}

	/**
	 * 遍历压缩包，搜索所有cc文件，多层遍历，将所有cc文件保存到集合
	 *
	 * @param file
	 * @return
	 */
	public List<String> importZip(File file) throws IllegalStateException, IOException, SecurityException, RarException {
		// Returns every .cc path found for the given file. A zip or rar is unpacked into a folder
		// with the same base name beside it, for example ".../pack.zip" to ".../pack/". Any other
		// file scans its parent directory without unpacking. Nested .zip files are unpacked
		// recursively and their .cc paths appended, while nested .rar files are not opened.
		List<String> listStr = new ArrayList<>();
		String unZipDirPath = "";
		String fileName = file.getName();
		String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);


		if ("zip".equals(suffix) || "rar".equals(suffix)) {
			//解压到与压缩包同路径的同名文件夹
			unZipDirPath = file.getPath().substring(0, file.getPath().lastIndexOf(".")) + File.separator;
		} else {
			unZipDirPath = file.getPath().substring(0, file.getPath().lastIndexOf(File.separator)) + File.separator;
		}
		if ("zip".equals(suffix)) {
			CompressUtils.unZip(file, unZipDirPath);
		} else if ("rar".equals(suffix)) {
			CompressUtils.unRar(file, unZipDirPath);
		}

		// The listing is taken before any nested zip is unpacked, so files created by the
		// recursion are collected only by the recursive call.
		List<String> listFile = CheckVerifyUtils.getAllFiles(unZipDirPath);
		for (String path : listFile) {
			// The extension is taken with its dot and compared case-sensitively, so "X.CC" is not
			// collected; a path with no dot gives an empty extension.
			String className = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."));
			if (".cc".equals(className)) {
				listStr.add(path);
			}

			if (".zip".equals(className)) {
				listStr.addAll(importZip(new File(path)));
			}
		}

		return listStr;
	}

}
