package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;

import com.github.junrar.exception.RarException;
import com.spire.xls.ExcelVersion;
import com.spire.xls.Workbook;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomImportService;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.db.MateService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 导入上传的数据
 */
@RestController
@RequestMapping(value = "/API/CheckResultsImport")
public class CheckResultsImportController extends ImportFileSupport {
	/**
	 * Used only by checkExcelSJLegal, to look up random-check schemes for the letter number in a
	 * file name.
	 */
	@Autowired
	private CheckRandomImportService checkRandomImportServiceImpl;
	/**
	 * Main data service here: entrust lookups by id, batch, post assist number or function number,
	 * function-number counts, feedback updates after distribution and removal of name-list rows
	 * after a failed ZJ or YM import.
	 */
	@Autowired
	private CheckImportService checkImportServiceImpl;
	/**
	 * Consulted once per non-JY archive through validCh; a result of 2 turns on the
	 * underscore-number check against this unit's records.
	 */
	@Autowired
	private MateService mateService;


	/**
	 * Tells checkExcelSJLegal whether a letter number belongs to a random scheme, which becomes
	 * the RANDOM_SCHEME query flag of 1 or 0.
	 */
	@Resource
	private RandomSchemeUtils randomSchemeUtils;

	/**
	 * 受理委托查询上传反馈数据 导入
	 * @param files 需要导入文件的名称
	 * @return
	 * @throws IOException
	 * @throws RarException
	 */
	@RequestMapping(value = "/importFFData")
	@Loginfo(operKind = "6", operType = "2", operContent = "【受理委托查询】：受理委托查询-接收反馈数据-导入成功", operatorFlag = true)
	public ReturnMsg importFFData(@RequestParam(value = "files",required = false) List<String> files)throws IOException, RarException {
		// A missing files parameter fails at once without touching importResultsData. Code 1 makes
		// importResultsData validate with checkExcelFFLegal, where each file's check type comes
		// from its matched entrust record.
		if(files == null){
			return ReturnMsg.consFail("导入失败！");
		}
		String methodType = "1";
		return importResultsData(files, methodType);
	}

	/**
	 * 查核结果比对上传数据 导入
	 * @param files 需要导入文件的名称
	 * @return
	 * @throws IOException
	 * @throws RarException
	 */
	@RequestMapping(value = "/importSJData")
	@Loginfo(operKind = "6", operType = "2", operContent = "【查询结果比对】：查核结果比对-导入查询结果分发数据-导入成功", operatorFlag = true)
	public ReturnMsg importSJData(@RequestParam(value = "files",required = false) List<String> files) throws IOException, RarException {
		// Code 0 makes importResultsData validate with checkExcelSJLegal against random-check
		// schemes and fixes the check type to 0 for every file of the request.
		if(files == null){
			return ReturnMsg.consFail("导入失败！");
		}
		String methodType = "0";
		return importResultsData(files, methodType);
	}

	/**
	 * 重点查核 导入
	 * @param files 需要导入文件的名称
	 * @return
	 * @throws IOException
	 * @throws RarException
	 */
	@RequestMapping(value = "/importZDData")
	@Loginfo(operKind = "6", operType = "2", operContent = "【查询结果比对】：查核结果比对-导入查询结果分发数据-导入成功", operatorFlag = true)
	public ReturnMsg importZDData(@RequestParam(value = "files",required = false) List<String> files)throws IOException, RarException {
		// Code 2 also validates with checkExcelSJLegal, but against key-check scheme records, and
		// fixes the check type to 1.
		if(files == null){
			return ReturnMsg.consFail("导入失败！");
		}
		String methodType = "2";
		return importResultsData(files, methodType);
	}

	/**
	 * 自动分发
	 * @return
	 */
	@RequestMapping(value = "/autoLowerDataExport")
	public ReturnMsg autoLowerDataExport(String batchList){
		// Rebuilds a JY-prefixed folder name from each entrust id in the comma-separated list and
		// hands the names to lowerDataExport, so all of its path checks and zip rules apply here
		// too. Ids with no entrust record add no name.
		if (StringUtils.isBlank(batchList)){
			return ReturnMsg.consFail("自动分发失败，请尝试点击按钮：进一步分发！");
		}
		String[] entrustIds = batchList.split(",");
		List<String> fileNames = new ArrayList<>();
		Map<String,Object> param = new HashMap<>();
		for (String id:entrustIds){
			// One parameter map is reused; overwriting id on each pass keeps the query limited to
			// the current entrust.
			param.put("id",id);
			List<CheckEntrustPojo> listEntrust = checkImportServiceImpl.getEntrustData(param);
			if (!listEntrust.isEmpty()){
				CheckEntrustPojo ce = listEntrust.get(0);
				String year = "";
				String folderName = "";
				// The branch version and whether the unit id equals the fixed value decide which
				// number carries the year and whether the function number goes into the folder
				// name.
				if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)){
					if (!"XXXXXXXXX".equals(ce.getEntrustUnitId())) {
						// The year is the text between the last 【 and the last 】 of the post
						// entrust number, so abc【12】d gives 12 and the name becomes
						// JY-12-<function number>-abc【12】d-<unit>. Both brackets must be present,
						// or substring throws.
						year = ce.getPostEntrustNum().substring(ce.getPostEntrustNum().lastIndexOf("【")+1, ce.getPostEntrustNum().lastIndexOf("】"));
						folderName = "JY-"+year + "-" +ce.getFunctionNum()+"-"+ ce.getPostEntrustNum() + "-" + ce.getEntrustUnit();
					} else {
						// For the fixed unit id the year sits between the last 〔 and 〕 of the
						// function number instead, and the unit name is added only when it is not
						// empty.
						year = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〔")+1, ce.getFunctionNum().lastIndexOf("〕"));
						folderName = "JY-"+year + "-" + ce.getFunctionNum() + (org.apache.commons.lang.StringUtils.isEmpty(ce.getEntrustUnit()) ? "" : "-"+ce.getEntrustUnit());
					}
				}else {
					// Outside the ZZB version the function number is left out: JY-<year>-<post
					// entrust number>-<unit>.
					year = ce.getPostEntrustNum().substring(ce.getPostEntrustNum().lastIndexOf("【")+1, ce.getPostEntrustNum().lastIndexOf("】"));
					folderName = "JY-" + year + "-" +ce.getPostEntrustNum()+"-"+ ce.getEntrustUnit();
				}
				fileNames.add(folderName);
			}
		}

		return lowerDataExport(fileNames,null);
	}
	/**
	 * 分发
	 *
	 * @return
	 */
	@RequestMapping(value = "/lowerDataExport")
	@Loginfo(operKind = "5", operType = "2",operatorFlag = true)
	public ReturnMsg lowerDataExport(@RequestParam(value = "fileNames", required = false) List<String> fileNames,String batchList) {
		// Zips each named folder of the JGFF export path into static/checkResult/<org name> under
		// the class path and returns a relative path and file name for download. If exactly one
		// name is asked for and its folder holds files, that zip is returned directly; otherwise
		// every zip made is bundled into 结果分发.zip. Any exception, including one from a null
		// fileNames list, ends in the failure message.
		LoginUser user = AuthUtil.getUser();

		Map<String, Object> msgMap = new LinkedHashMap<>();

		try {
			// The checkResult folder is passed to deleteFile before the unit's own folder is
			// created again below.
			String delPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static";
			deleteFile( delPath, "checkResult");
			String backExcelFilePath = CheckImportHandler.getJGFFExcelPath();
			// Output goes into a folder named after the user's organisation, so each unit writes
			// to its own subfolder.
			String lowerDataZipPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "checkResult" + File.separator + user.getOrgName();
			File file = new File(lowerDataZipPath);
			if (!file.exists()) {
				file.mkdirs();
			}
			List<String> downList = new ArrayList<>();
			for (String fileName : fileNames) {
				// The source folder and the target zip must both resolve inside their base
				// folders; a name such as ../x falls outside and is skipped without a message.
				if (!isInsideFolder(backExcelFilePath, backExcelFilePath + File.separator + fileName)
						|| !isInsideFolder(lowerDataZipPath, lowerDataZipPath + File.separator + fileName + ".zip")) {
					continue;
				}
				// A folder with no files adds nothing and is left out of the bundle.
				List<String> excelFilePath = CheckVerifyUtils.getFilePath(backExcelFilePath + File.separator + fileName,true);
				if(excelFilePath != null && excelFilePath.size() > 0) {
					List<File> excelFileList = new ArrayList<File>();
					for (String filePath : excelFilePath) {
						excelFileList.add(new File(filePath));
					}
					// In the ZZB version a fixed Word document from static/document is added to
					// each folder whose name does not start with JY.
					if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)){
						if (!fileName.startsWith("JY")) {
							String wordPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static"  + File.separator + "document"+ File.separator + "关于出入境记录、个签、换发查询结果的说明.doc";
							excelFileList.add(new File(wordPath));
						}
					}
					createZip(excelFileList, lowerDataZipPath + File.separator + fileName + ".zip");
					// With exactly one requested name, the first zip made is returned at once and
					// logged with batchList. If that folder turned out empty, the loop simply ends
					// and the no-data failure below applies.
					if (fileNames.size() == 1) {
						msgMap.put("path", "static" + File.separator + "checkResult" + File.separator + user.getOrgName() + File.separator + fileName + ".zip");
						msgMap.put("filename", fileName + ".zip");
						String log = "【受理委托查询】：受理委托-分发下级数据-"+batchList+"分发成功";
						AuthUtil.setLogContent(log);
						return ReturnMsg.consSuccess(msgMap, "分发下级数据成功！");
					}
					downList.add(lowerDataZipPath + File.separator + fileName + ".zip");
				}
			}
			// This is reached with nothing zipped when every name was skipped or pointed to an
			// empty folder.
			if (downList == null || downList.size() <= 0){
				return ReturnMsg.consFail("未找到下级单位数据，请确认是否已反馈或在TFKJ\\GRSX\\JGFF文件夹中是否存在！");
			}
			List<File> zipFileList = new ArrayList<>();
			for (String filePath : downList) {
				zipFileList.add(new File(filePath));
			}
			// The per-folder zips stay on disk next to the bundle; the response points only at the
			// bundle.
			createZip(zipFileList, lowerDataZipPath + File.separator + "结果分发.zip");
			msgMap.put("path", "static" + File.separator + "checkResult" + File.separator + user.getOrgName() + File.separator + "结果分发.zip");
			msgMap.put("filename", "结果分发.zip");
		} catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail("分发下级数据失败！");
		}
		String log = "【受理委托查询】：受理委托-分发下级数据-"+batchList+"分发成功";
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(msgMap, "分发下级数据成功！");
	}

	/**
	 * 查核结果回传上传数据到业务单位
	 *
	 * @param files
	 * @param methodType
	 * @return
	 */
	@Loginfo
	public ReturnMsg importResultsData(List<String> files, String methodType) throws IOException, RarException {
		// Handles every archive path returned by importExcelFile and builds one message map per
		// archive, keyed by archive name, that maps file names to outcome text. The top-level
		// result is always success; per-file failures show only in these messages. An exception
		// that escapes, such as the IllegalArgumentException for an SB name whose dept code and
		// batch cannot be extracted, ends the request before the importData cleanup at the end.
		LoginUser user = AuthUtil.getUser();
		ReturnMsg returnMsg = ReturnMsg.consSuccess();
		Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("resultGrant", "success");
		Map<String, Object> zipMsgMap = new LinkedHashMap<>();
		List<String> zipFiles = importExcelFile(files);
		for (String zipFilePath : zipFiles) {
			// checkType is reset for each archive; codes 0 and 2 set it once below, while code 1
			// sets it per file from checkTypeMap.
			String checkType = null;
			File zipFile = new File(zipFilePath);
			String zipName = zipFile.getName();
			// Only the archive named EXCEL文件.zip loses its extension, which keeps the final
			// else-if silent for it when nothing was loaded; every other name keeps .zip.
			if ("EXCEL文件.zip".equals(zipName)){
				zipName = zipName.substring(0,zipName.lastIndexOf("."));
			}
			Map<String, Object> msgMap = new LinkedHashMap<>();
			//检查文件是否JYxxx.zip
			if (zipName.startsWith("JY") && zipName.endsWith(".zip") && getExcelLevel(zipName) == 1) {
				String batchNum = checkProfileManager.extractBatchNoFromCheckResultExcelFileName(zipName);
				Map<String,Object> param = new HashMap<>();
				param.put("unitId",user.getOrgId());
				param.put("batch",batchNum);
				List<CheckEntrustPojo> listEntrust = checkImportServiceImpl.getEntrustData(param);
				if (!CollectionUtils.isEmpty(listEntrust)){
					importJYZip(listEntrust.get(0), zipFilePath, msgMap);
				}else {
					msgMap.put(zipName, "文件格式错误，请核对后重新上传！");
				}
				zipMsgMap.put(zipName, msgMap);
				continue;
			}


			//检验上传的数据包与本单位委托查询的数据包是否一致
			int validCh = mateService.validCh();
			if (validCh == 2 && zipName.contains("_")){
				String number = zipName.substring(zipName.indexOf("_") + 1,zipName.lastIndexOf("_"));
				int count = checkImportServiceImpl.getCheckNumberChpt(number);
				if (count == 0){
					msgMap.put(zipName, "上传的数据包与本单位委托查询数据包不一致！");
					zipMsgMap.put(zipName, msgMap);
					continue;
				}
			}


			// excelList holds the paths of the extracted files; the steps below rewrite and filter
			// it in place.
			List<String> excelList = getExcelUnZip(zipFile);
			Map<String,String> pathMap = new HashMap<>();
			// ZZB version only. Images and zz files about orders not found are copied straight
			// into lower-unit folders and dropped from the list. Files whose names contain 证件, 记录
			// or 问题 get a copy under a standard prefixed name.
			if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)) {
				//图片和未查询到的订单文件直接分发到下级单位目录
				if (excelList != null && excelList.size() > 0) {
					for (Iterator<String> iterator = excelList.iterator(); iterator.hasNext(); ) {
						String excelPath = iterator.next();
						File excelFile = new File(excelPath);
						String excelName = excelFile.getName();
						if ((excelName.startsWith("zz") && excelName.contains("未查询到的订单"))
								|| excelName.endsWith(".JPG") || excelName.endsWith(".jpg")
								|| excelName.endsWith(".JPEG") || excelName.toLowerCase().endsWith(".jpeg")) {
							// Images already prefixed TP cannot be routed; they are reported and
							// removed without being copied.
							if (excelName.startsWith("TP")) {
								msgMap.put(excelName, "文件格式不支持，请人工核对！");
								iterator.remove();
								continue;
							}
							// The lower entrust is found from the file name. If there is none, the
							// file is reported and still removed, so it is neither copied nor
							// imported.
							List<CheckEntrustPojo> entrustUnitList = getLowerEntrustUnit(excelName);
							if (entrustUnitList != null && entrustUnitList.size() > 0) {
								CheckEntrustPojo ce = entrustUnitList.get(0);
								String year = "";
								String folderName = "";
								String newName = "";
								try {
									// The folder names here have no JY- prefix: year-function
									// number-post entrust number-unit, or for the fixed unit id
									// year-function number with an optional -unit.
									if (!"XXXXXXXXX".equals(ce.getEntrustUnitId())) {
										year = ce.getPostEntrustNum().substring(ce.getPostEntrustNum().lastIndexOf("【") + 1, ce.getPostEntrustNum().lastIndexOf("】"));
										folderName = year + "-" + ce.getFunctionNum() + "-" + ce.getPostEntrustNum() + "-" + ce.getEntrustUnit();
									} else {
										year = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〔") + 1, ce.getFunctionNum().lastIndexOf("〕"));
										folderName = year + "-" + ce.getFunctionNum() + (StringUtils.isEmpty(ce.getEntrustUnit()) ? "" : "-" + ce.getEntrustUnit());
									}
									// An image is renamed to TP-<post entrust number>-<unit id>
									// followed by everything from the first hyphen of its old
									// name, so AB-7.jpg becomes TP-P-U-7.jpg for number P and unit
									// U. A name without a hyphen throws inside the try and is
									// reported as a failed distribution. For the fixed unit id the
									// file just gets TP- in front.
									if (excelName.endsWith(".JPG") || excelName.endsWith(".jpg")
											|| excelName.endsWith(".JPEG") || excelName.toLowerCase().endsWith(".jpeg")){
										if (!"XXXXXXXXX".equals(ce.getEntrustUnitId())) {
											newName = "TP" + "-" + ce.getPostEntrustNum() + "-" + ce.getEntrustUnitId() + excelName.substring(excelName.indexOf("-"));
										} else {
											newName = "TP" + "-" + excelName;
										}
									}else {
										newName = excelName;
									}
									String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
									FileUtils.copyFile(excelPath, backExcelFilePath + File.separator + newName);
									msgMap.put(excelName, "导入成功！");
									System.out.println(excelName + "~~~" + "导入成功！");
								} catch (Exception e) {
									e.printStackTrace();
									msgMap.put(excelName, "分发下级单位数据失败！");
									System.out.println(excelName + "~~~" + "分发下级单位数据失败！");
								}
							} else {
								msgMap.put(excelName, "文件名中函号在委托查询中不存在！");
								System.out.println(excelName + "~~~" + "文件名中函号在委托查询中不存在！");
							}
							// Removal happens for routed and unrouted files alike, through the
							// iterator so the loop stays valid.
							iterator.remove();
						}
					}
				}
				// Every remaining name needs a dot, because the extension is cut before the marker
				// test; a marked name must also contain 号, whose preceding text is taken as the
				// function number.
				for (String filePath:excelList){
					File excelFile = new File(filePath);
					String fileName = excelFile.getName();
					String endName = fileName.substring(fileName.lastIndexOf("."));
					if (fileName.contains("证件") || fileName.contains("记录") || fileName.contains("问题")){
						String area = user.getUnit().getLocateArea();
						String functionNum = fileName.substring(0,fileName.indexOf("号"));
						Map<String, Object> paramMap = new HashMap<>();
						paramMap.put("unitId", user.getOrgId());
						paramMap.put("functionNum", "〕" + functionNum + "号");
						// The entrust is searched by 〕<number>号 within this unit. The copy is
						// named by kind, locate area and batch, so 12号证件.xls with area 11 and
						// batch B becomes ZJ11B-12-0.xls in the same folder.
						List<CheckEntrustPojo> listEntrust = checkImportServiceImpl.getEntrustByFunctionNum(paramMap);
						CheckEntrustPojo ce = null;
						if (listEntrust != null && listEntrust.size() > 0) {
							ce = listEntrust.get(0);
							String newFileName = "";
							if (fileName.contains("证件")){
								newFileName = "ZJ"+area+ce.getBatch()+"-"+functionNum+"-0"+ endName;
							}else if(fileName.contains("记录")){
								newFileName = "JL"+area+ce.getBatch()+"-"+functionNum+"-0"+ endName;
							}else if(fileName.contains("问题")){
								newFileName = "WT"+area+ce.getBatch()+"-"+functionNum+"-0"+ endName;
							}
							String descFilePath = filePath.substring(0, filePath.lastIndexOf(File.separator)) + File.separator + newFileName;
							FileUtils.copyFile(filePath, descFilePath);
							// pathMap maps each new copy to its original path so that later
							// messages can show the uploaded name.
							pathMap.put(descFilePath,filePath);
						}
					}
				}
				// Each original is swapped for its renamed copy in excelList, so validation and
				// import see the prefixed name.
				if (pathMap != null){
					for (String key:pathMap.keySet()){
						excelList.remove(pathMap.get(key));
						excelList.add(key);
					}
				}
			}
			// Validation splits excelList into loadList and per-file rejection messages. Only the
			// FF validator returns checkTypeMap, so for codes 0 and 2 it is null and checkType
			// stays fixed.
			Map<String, Object> legalMap = new HashMap<>();
			if ("0".equals(methodType)) {// 查核结果比对
				legalMap = checkExcelSJLegal(excelList, methodType);
				checkType = "0";
			} else if ("1".equals(methodType)) {// 受理委托查询
				legalMap = checkExcelFFLegal(excelList);
			} else if ("2".equals(methodType)) {// 重点查核
				legalMap = checkExcelSJLegal(excelList, methodType);
				checkType = "1";
			}
			List<String> loadList = (List<String>) legalMap.get("loadList");
			msgMap.putAll((Map)legalMap.get("msgMap"));

			Map<String,Object> checkTypeMap = (Map<String, Object>) legalMap.get("checkTypeMap");
			//分发下级单位数据：额外导入JYxx.xls查询统计情况
			List<String> loadJYList = new ArrayList<>();
			boolean hasYm  = false;
			if (loadList != null && loadList.size() > 0){
				for (Iterator<String> iterator = loadList.iterator(); iterator.hasNext();){
					String excelPath = iterator.next();
					File excelFile = new File(excelPath);
					String excelName = excelFile.getName();
					if (excelName.startsWith("JY")){
						loadJYList.add(excelPath);
						iterator.remove();
						continue;
					}
					// A level-1 file with a lower entrust is copied to that unit's JGFF folder,
					// marked as fed back and backed up, then removed from loadList so it is not
					// imported here. Every other file stays for local import.
					int level = getExcelLevel(excelName);
					//分发下级单位的成功各科室文件
					if (level == 1){
						List<CheckEntrustPojo> entrustUnitList = getLowerEntrustUnit(excelName);
						if (entrustUnitList != null && entrustUnitList.size() > 0){
							CheckEntrustPojo ce = entrustUnitList.get(0);
							String year = "";
							String folderName = "";
							String exportExcelName = "";
							if (!"XXXXXXXXX".equals(ce.getEntrustUnitId())) {
								year = ce.getPostEntrustNum().substring(ce.getPostEntrustNum().lastIndexOf("【") + 1, ce.getPostEntrustNum().lastIndexOf("】"));
								if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)) {
									folderName = year + "-" + ce.getFunctionNum() + "-" + ce.getPostEntrustNum() + "-" + ce.getEntrustUnit();
								}else {
									folderName = year + "-" + ce.getPostEntrustNum() + "-" + ce.getEntrustUnit();
								}
								// The export name is the two-letter type, the post entrust number
								// and the unit id, such as ZJ-P-U. ERROR anywhere in the name puts
								// 错误 in front, otherwise 重复 puts 重复 in front. For the fixed unit
								// id the original name without its extension is kept. The original
								// extension is added when copying.
								exportExcelName = excelName.substring(0, 2) + "-" + ce.getPostEntrustNum() + "-" + ce.getEntrustUnitId();
								if (excelName.toUpperCase().contains("ERROR")) {//将error放到前面
									exportExcelName = "错误" + exportExcelName;
								} else if (excelName.contains("重复")) {
									exportExcelName = "重复" + exportExcelName;
								}
							} else {
								year = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〔") + 1, ce.getFunctionNum().lastIndexOf("〕"));
								folderName = year + "-" + ce.getFunctionNum() + (StringUtils.isEmpty(ce.getEntrustUnit()) ? "" : "-" + ce.getEntrustUnit());
								exportExcelName = excelName.substring(0, excelName.lastIndexOf("."));
							}
							try {
								String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
								// FC exports get a counter: one more than the highest number in
								// parentheses among FC paths already in the target folder.
								// Existing (1) and (3) give (4), and none gives (1). The text
								// between the last ( and ) must parse as an integer, or the
								// distribution fails.
								if ("FC".equals(excelName.substring(0,2))){//修复重复的FC文件名
									List<String> excelFilePath = CheckVerifyUtils.getFilePath(backExcelFilePath, true);
									List<Integer> numList = new ArrayList<>();
									for (String excelFCPath:excelFilePath){
										if (excelFCPath.contains("FC") && excelFCPath.contains("(") && excelFCPath.contains(")")){
											String num = excelFCPath.substring(excelFCPath.lastIndexOf("(") + 1, excelFCPath.lastIndexOf(")"));
											numList.add(Integer.parseInt(num));
										}
									}
									if (numList != null && numList.size() > 0){
										Integer maxNum = Collections.max(numList);
										exportExcelName = exportExcelName + "(" + (maxNum + 1) + ")";
									}else {
										exportExcelName = exportExcelName + "(1)";
									}
								}
								FileUtils.copyFile(excelPath, backExcelFilePath + File.separator + exportExcelName + excelName.substring(excelName.lastIndexOf(".")));

								// The feedback update runs only after a successful copy; a copy
								// error skips it and reports a failure.
								checkImportServiceImpl.updateCheckFeedback(excelName, excelName.substring(0, 2), ce.getCheckType(),checkProfileManager);
								// For renamed copies the message uses the original upload name
								// through pathMap.
								if (pathMap.get(excelPath) != null && pathMap.get(excelPath).length() > 0){
									excelName = pathMap.get(excelPath).substring(pathMap.get(excelPath).lastIndexOf(File.separator)+1);
								}
								msgMap.put(excelName, "导入成功！");
								System.out.println(excelName + "~~~" + "导入成功！");
								// Adds an operation-log entry naming the file type by its
								// two-letter prefix and the entrust batch.
								addLoginfo(excelName.substring(0, 2), ce.getBatch());
							} catch (Exception e) {
								e.printStackTrace();
								if (pathMap.get(excelPath) != null && pathMap.get(excelPath).length() > 0){
									excelName = pathMap.get(excelPath).substring(pathMap.get(excelPath).lastIndexOf(File.separator)+1);
								}
								msgMap.put(excelName, "分发下级单位数据失败！");
								System.out.println(excelName + "~~~" + "分发下级单位数据失败！");
							}
							iterator.remove();
							// The backup runs after both success and failure, once the file has
							// left loadList.
							CheckImportHandler.saveBackupExcel(excelPath,level,AuthUtil.getUser().getOrgName());
						}else{
							// A level-1 YM file without a lower entrust stays for import and sets
							// hasYm.
							if (!hasYm && excelName.startsWith("YM")) {
								hasYm = true;
							}
						}
					}else {
						if (!hasYm && excelName.startsWith("YM")) {
							hasYm = true;
						}
					}
				}
				//导入JY文件
				if (!loadJYList.isEmpty()){
					// JY spreadsheets are imported before the other types and write into the same
					// msgMap.
					importJYData(msgMap,methodType,loadJYList);
				}


				// First pass: builds sbMap from SB files and imports ZJ and YM files, keeping
				// their results in zjMap for the JL and YM step of the second pass.
				Map<String, Object> zjMap = new HashMap<>();
				Map<String, String> sbMap = new HashMap<>();
				for (String excelPath : loadList) {
					File excelFile = new File(excelPath);
					String excelName = excelFile.getName();
					// When a YM file remains, codes 0 and 2 skip ZJ and JL files here; names
					// containing ERROR or 重复 are rejected.
					if (hasYm && ("0".equals(methodType) || "2".equals(methodType)) && (excelName.startsWith("ZJ") || excelName.startsWith("JL"))) {
						continue;
					} else if (excelName.toUpperCase().contains("ERROR") || excelName.contains("重复")){
						msgMap.put(excelName, "文件不符合要求！");
						System.out.println(excelName + "~~~~" + "文件不符合要求！");
						continue;
					} else if (excelName.startsWith("SB")){
						//填报情况
						int level = getExcelLevel(excelName);
						int firstIndex = excelName.indexOf("-");
						int secondIndex = excelName.indexOf("-", firstIndex + 1);
						if (level == 1){
							String deptCodeAndBatchNo = checkProfileManager.extractDeptCodeAndBatchNo(excelName);
							if (deptCodeAndBatchNo == null) {
								throw new IllegalArgumentException("错误的excel文件名：" + excelName);
							}
							sbMap.put("SB" + deptCodeAndBatchNo, excelPath);
						}else if (level == 2){
							sbMap.put("SB" + excelName.substring(2, secondIndex + 10), excelPath);
						}
					}
					if (excelName.startsWith("ZJ") || excelName.startsWith("YM")) {
						// For code 1 the check type comes from the file's entrust record; when no
						// type is known, the file is reported and skipped.
						if ("1".equals(methodType)) {
							//获取文件的抽查类型
							if (checkTypeMap != null && checkTypeMap.keySet().size() > 0 && checkTypeMap.containsKey(excelPath)) {
								checkType = (String) checkTypeMap.get(excelPath);
							}
							if (checkType == null) {
								msgMap.put(excelName, "获取文件抽查类型失败！");
								System.out.println(excelName + "~~~" + "获取文件抽查类型失败！");
								continue;
							}
						}
						List<CheckNameListPojo> checkNameListPojos = new ArrayList<>();
						//通过excel文件名查询名单
						if ("1".equals(methodType)) {//受理委托
							// The name-list rows this file answers are found from its name, the
							// method code and the check type.
							checkNameListPojos = getCheckNameListVerify(excelName, methodType, checkType);
						} else if ("0".equals(methodType)) {//查核比对
							checkNameListPojos = getCheckNameListVerify(excelName, methodType,checkType);
						} else if ("2".equals(methodType)) {//重点查核
							checkNameListPojos = getCheckNameListVerify(excelName, methodType,checkType);
						}
						Map<String, List<String>> idCardMap = new HashMap<>();
						Map<String, List<String>> lowerDataMap = new HashMap<>();
						// Only code 1 fills lowerDataMap, keyed post entrust number-unit id-unit
						// name, with one empty list per lower entrust of the file. For codes 0 and
						// 2 it stays empty and lower-unit rows are ignored.
						if ("1".equals(methodType)) {
							List<CheckEntrustPojo> entrustUnitList = getLowerEntrustUnit(excelName);
							if (entrustUnitList != null && entrustUnitList.size() > 0) {
								for (CheckEntrustPojo ce : entrustUnitList) {
									lowerDataMap.put(ce.getPostEntrustNum() + "-" + ce.getEntrustUnitId() + "-" + ce.getEntrustUnit(), new ArrayList<>());
								}
							}
						}
						//本单位名单按身份证分组，下级单位名单按委托归类
						List<String> delList = new ArrayList<>();
						Map<String, String> basicMap = new HashMap<>();
						// This unit's rows are grouped by upper-cased id card into lists of row
						// ids, while lower-unit rows add their id card to the matching entrust
						// list. Every row id goes into delList for cleanup, and basicMap keeps its
						// basic info id.
						for (CheckNameListPojo cnl : checkNameListPojos) {
							delList.add(cnl.getId());
							basicMap.put(cnl.getId(), cnl.getBasicinfoId());
							String idCard = cnl.getIdCard().toUpperCase();
							if (user.getOrgId().equals(cnl.getEntrustUnitId())) {
								if (idCardMap.containsKey(idCard)) {
									idCardMap.get(idCard).add(cnl.getId());
								} else {
									List<String> list = new ArrayList<>();
									list.add(cnl.getId());
									idCardMap.put(idCard, list);
								}
							}else {
								if (lowerDataMap != null && lowerDataMap.keySet().size() > 0){
									String lowerEntrust = cnl.getPostEntrustNum() + "-" + cnl.getEntrustUnitId() + "-" + cnl.getEntrustUnit();
									if (lowerDataMap.containsKey(lowerEntrust)){
										lowerDataMap.get(lowerEntrust).add(idCard);
									}
								}
							}
						}
						String fileType = excelName.startsWith("ZJ") ? "ZJ" : "YM";
						// checkExcelRowAndCol returns null when the layout fits the type; any
						// other text becomes the file's message and no import happens.
						String msg = checkExcelRowAndCol(excelPath, fileType);
						if (msg == null) {
							try {
								Map<String, Object> returnMap = importZJData(excelPath, idCardMap, checkType,lowerDataMap,basicMap,hasYm);
								Map<String, Set<String>> zjAndIdMap = (Map<String, Set<String>>) returnMap.get("zjAndIdMap");
								Map<String, Set<String>> exportJLMap = (Map<String, Set<String>>) returnMap.get("exportJLMap");
								// Each ZJ or YM file puts exportYmZjList and lowerDataMap into
								// zjMap, so a later file replaces the values of an earlier one.
								zjMap.put("exportYmZjList",returnMap.get("exportYmZjList"));
								zjMap.put("lowerDataMap",lowerDataMap);
								//生成记录表需要的数据
								int firstIndex = excelName.indexOf("-");
								int secondIndex = excelName.indexOf("-", firstIndex + 1);
								int level = getExcelLevel(excelName);
								if (level == 1){
									String deptCodeAndBatchNo = checkProfileManager.extractDeptCodeAndBatchNo(excelName);
									if (deptCodeAndBatchNo == null) {
										throw new IllegalArgumentException("错误的excel文件名：" + excelName);
									}
									// Results are keyed by type, JL and the same middle part as
									// the SB keys, such as ZJJL11-ABC-123456789, plus a matching
									// -export key, where importJLData looks for them.
									zjMap.put(fileType + "JL" + deptCodeAndBatchNo, zjAndIdMap);
									zjMap.put(fileType + "JL" + deptCodeAndBatchNo + "-export", exportJLMap);
								}else if(level == 2){
									zjMap.put(fileType + "JL" + excelName.substring(2, secondIndex + 10), zjAndIdMap);
									zjMap.put(fileType + "JL" + excelName.substring(2, secondIndex + 10) + "-export", exportJLMap);
								}
								msg = "导入成功！";
							} catch (Exception e) {
								e.printStackTrace();
								// On failure the name-list rows this file touched go to
								// deleteSameData, and the file is reported as an Excel error.
								deleteSameData(excelName, checkType, delList);
								msg = "导入发生错误，请检查Excel文件！";
							}
						}
						if (pathMap.get(excelPath) != null && pathMap.get(excelPath).length() > 0){
							excelName = pathMap.get(excelPath).substring(pathMap.get(excelPath).lastIndexOf(File.separator)+1);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-公安部证件表格导入成功");
					} else {
						continue;
					}
				}
				// Second pass: rebuilds the groupings for each file and dispatches on the
				// two-letter prefix. ZJ and SB files match no branch here, while YM files, already
				// imported above, go through importJLData as well.
				for (String excelPath : loadList) {

					File excelFile = new File(excelPath);
					String excelName = excelFile.getName();
					if (hasYm && ("0".equals(methodType) || "2".equals(methodType)) && (excelName.startsWith("ZJ") || excelName.startsWith("JL"))) {
						continue;
					} else if (excelName.toUpperCase().contains("ERROR") || excelName.contains("重复")) {
						msgMap.put(excelName, "文件不符合要求！");
						System.out.println(excelName + "~~~~" + "文件不符合要求！");
						continue;
					}
					if ("1".equals(methodType)) {
						//获取文件的抽查类型
						if (checkTypeMap != null && checkTypeMap.keySet().size() > 0 && checkTypeMap.containsKey(excelPath)) {
							checkType = (String) checkTypeMap.get(excelPath);
						}
						if (checkType == null) {
							msgMap.put(excelName, "获取文件抽查类型失败！");
							System.out.println(excelName + "~~~" + "获取文件抽查类型失败！");
							continue;
						}
					}
					List<CheckNameListPojo> checkNameListPojos = new ArrayList<>();
					//通过excel文件名查询名单
					if ("1".equals(methodType)) {
						checkNameListPojos = getCheckNameListVerify(excelName, methodType, checkType);
					} else if ("0".equals(methodType)) {//查核比对
						checkNameListPojos = getCheckNameListVerify(excelName, methodType,checkType);
					} else if ("2".equals(methodType)) {//重点查核
						checkNameListPojos = getCheckNameListVerify(excelName, methodType,checkType);
					}
					Map<String, List<String>> idCardMap = new HashMap<>();
					Map<String, List<String>> lowerDataMap = new HashMap<>();
					if ("1".equals(methodType)) {
						List<CheckEntrustPojo> entrustUnitList = getLowerEntrustUnit(excelName);
						if (entrustUnitList != null && entrustUnitList.size() > 0) {
							for (CheckEntrustPojo ce : entrustUnitList) {
								lowerDataMap.put(ce.getPostEntrustNum() + "-" + ce.getEntrustUnitId() + "-" + ce.getEntrustUnit(), new ArrayList<>());
							}
						}
					}
					//本单位名单按身份证分组，下级单位名单按委托归类
					List<String> delList = new ArrayList<>();
					Map<String, String> basicMap = new HashMap<>();
					// For JL and YM files, nameAndSexMap groups this unit's row ids by name-sex,
					// and lowerNameAndSexMap collects name-sex pairs for each lower entrust.
					Map<String, Set<String>> nameAndSexMap = new HashMap<>();
					Map<String, Set<String>> lowerNameAndSexMap = new HashMap<>();
					// TranslateUtil.TranslateAtt is applied to the rows before their names and
					// sexes are read below.
					TranslateUtil.TranslateAtt(checkNameListPojos);
					for (CheckNameListPojo cnl : checkNameListPojos) {
						delList.add(cnl.getId());
						basicMap.put(cnl.getId(), cnl.getBasicinfoId());
						String idCard = cnl.getIdCard().toUpperCase();
						if (user.getOrgId().equals(cnl.getEntrustUnitId())) {
							if (idCardMap.containsKey(idCard)) {
								// GP files store id-name instead of the bare id, so the GP import
								// receives the name with each row.
								if (excelName.startsWith("GP")){
									idCardMap.get(idCard).add(cnl.getId() + "-" + cnl.getName());
								}else {
									idCardMap.get(idCard).add(cnl.getId());
								}
							} else {
								List<String> idCardList = new ArrayList<>();
								if (excelName.startsWith("GP")){
									idCardList.add(cnl.getId() + "-" + cnl.getName());
								}else {
									idCardList.add(cnl.getId());
								}
								idCardMap.put(idCard, idCardList);
							}
							if (excelName.startsWith("JL") || excelName.startsWith("YM")){
								if (nameAndSexMap.containsKey(cnl.getName() + "-" + cnl.getSex())){
									nameAndSexMap.get(cnl.getName() + "-" + cnl.getSex()).add(cnl.getId());
								}else {
									Set<String> set = new HashSet<>();
									set.add(cnl.getId());
									nameAndSexMap.put(cnl.getName() + "-" + cnl.getSex(),set);
								}
							}
						}else {
							if (lowerDataMap != null && lowerDataMap.keySet().size() > 0){
								String lowerEntrust = cnl.getPostEntrustNum() + "-" + cnl.getEntrustUnitId() + "-" + cnl.getEntrustUnit();
								if (lowerDataMap.containsKey(lowerEntrust)){
									lowerDataMap.get(lowerEntrust).add(idCard);
								}
								if (excelName.startsWith("JL") || excelName.startsWith("YM")){//分发下级的科室在数据 添加上查询的人名+性别标记
									if (lowerNameAndSexMap.containsKey(lowerEntrust)){
										lowerNameAndSexMap.get(lowerEntrust).add(cnl.getName() + "-" + cnl.getSex());
									}else {
										Set<String> set = new HashSet<>();
										set.add(cnl.getName() + "-" + cnl.getSex());
										lowerNameAndSexMap.put(lowerEntrust,set);
									}
								}
							}
						}
					}
					String msg;
					// Each branch checks the layout first, imports only when it passes, and
					// records the result under the file name.
					if (excelName.startsWith("HY")) {
						msg = checkExcelRowAndCol(excelPath, "HY");
						if (msg == null) {
							msg = importHYData(excelPath, idCardMap, checkType,lowerDataMap);
						}
						if (pathMap.get(excelPath) != null && pathMap.get(excelPath).length() > 0){
							excelName = pathMap.get(excelPath).substring(pathMap.get(excelPath).lastIndexOf(File.separator)+1);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-民政部婚姻情况表格导入成功");
					} else if (excelName.startsWith("JL") || excelName.startsWith("YM")) {
						boolean hasYmProblem = false;
						msg = checkExcelRowAndCol(excelPath, excelName.startsWith("JL") ? "JL" : "YM");
						if (msg == null) {
							// importJLData reads the ZJ and YM results from zjMap and may leave a
							// hasYmProblem key there.
							msg = importJLData(excelPath, checkType, zjMap,nameAndSexMap,lowerNameAndSexMap, idCardMap, hasYm);
							if (!hasYmProblem && zjMap.containsKey("hasYmProblem")){
								hasYmProblem = true;
							}
						}
						if (pathMap.get(excelPath) != null && pathMap.get(excelPath).length() > 0){
							excelName = pathMap.get(excelPath).substring(pathMap.get(excelPath).lastIndexOf(File.separator)+1);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-公安部记录表格导入成功");
					} else if (excelName.startsWith("WT")) {
						msg = checkExcelRowAndCol(excelPath, "WT");
						if (msg == null) {
							msg = importWTData(excelPath, idCardMap, checkType,lowerDataMap);
						}
						if (pathMap.get(excelPath) != null && pathMap.get(excelPath).length() > 0){
							excelName = pathMap.get(excelPath).substring(pathMap.get(excelPath).lastIndexOf(File.separator)+1);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-公安部问题表格导入成功");
					} else if (excelName.startsWith("FC")) {
						msg = checkExcelRowAndCol(excelPath, "FC");
						if (msg == null) {
							// The FC import also receives delList and the method code.
							msg = importFCData(excelPath, idCardMap, checkType,lowerDataMap,delList,methodType);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-住建部房产表格导入成功");
					} else if (excelName.startsWith("GP")) {
						msg = checkExcelRowAndCol(excelPath, "GP");
						if (msg == null) {
							msg = importGPData(excelPath, idCardMap, checkType,lowerDataMap,basicMap);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-证监会股票基金表格导入成功");
					} else if (excelName.startsWith("GD")) {
						msg = checkExcelRowAndCol(excelPath, "GD");
						if (msg == null) {
							msg = importGDData(excelPath, idCardMap, checkType,lowerDataMap,basicMap);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-工商总局企业股东表格导入成功");
					} else if (excelName.startsWith("GL")) {
						msg = checkExcelRowAndCol(excelPath, "GL");
						if (msg == null) {
							msg = importGLData(excelPath, idCardMap, checkType,lowerDataMap,basicMap);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-工商总局企业管理人员表格导入成功");
					} else if (excelName.startsWith("FR")) {
						msg = checkExcelRowAndCol(excelPath, "FR");
						if (msg == null) {
							msg = importFRData(excelPath, idCardMap, checkType,lowerDataMap,basicMap);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-工商总局企业法人信息表格导入成功");
					} else if (excelName.startsWith("HF")) {
						msg = checkExcelRowAndCol(excelPath, "HF");
						if (msg == null) {
							msg = importHFData(excelPath, idCardMap, checkType,lowerDataMap);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-外交部证件换发表格导入成功");
					} else if (excelName.startsWith("GQ")) {
						msg = checkExcelRowAndCol(excelPath, "GQ");
						if (msg == null) {
							msg = importGQData(excelPath, idCardMap, checkType,lowerDataMap);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-外交部个签表格导入成功");
					} else if (excelName.startsWith("BX")) {
						msg = checkExcelRowAndCol(excelPath, "BX");
						if (msg == null) {
							msg = importBXData(excelPath, idCardMap, checkType,lowerDataMap,basicMap);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-保监会保险表格导入成功");
					}
					// These later checks are separate if statements; each prefix still matches at
					// most one of them.
					if (excelName.startsWith("KJ")) {
						msg = checkExcelRowAndCol(excelPath, "KJ");
						if (msg == null) {
							msg = importKJData(excelPath, idCardMap, checkType, lowerDataMap,basicMap);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-财政部会计师事务所信息表格导入成功");
					}
					if (excelName.startsWith("ZC")) {
						msg = checkExcelRowAndCol(excelPath, "ZC");
						if (msg == null) {
							msg = importZCData(excelPath, idCardMap, checkType, lowerDataMap,basicMap);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-财政部资产评估机构信息表格导入成功");
					}
					if (excelName.startsWith("LS")) {
						msg = checkExcelRowAndCol(excelPath, "LS");
						if (msg == null) {
							msg = importLSData(excelPath, idCardMap, checkType, lowerDataMap,basicMap);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-司法部律师事务所信息表格导入成功");
					}

					// SW files are loaded from XML with Spire and saved as .xlsx in a folder named
					// after the file without its extension, so a/SW1.xls becomes a/SW1/SW1.xlsx.
					// If the conversion throws, the original path is checked and imported instead.
					if (excelName.startsWith("SW")) {
						try {
							File file = new File(excelPath);
							Workbook workbook = new Workbook();
							workbook.loadFromXml(excelPath);
							String newExcelPath = excelPath.substring(0,excelPath.lastIndexOf(".")) + File.separator + file.getName().replace(".xls",".xlsx");
							new File(newExcelPath).getParentFile().mkdirs();
							workbook.saveToFile(newExcelPath, ExcelVersion.Version2007);
							excelPath = newExcelPath;
						}catch (Exception e){
							e.printStackTrace();
						}
						msg = checkExcelRowAndCol(excelPath, "SW");
						if (msg == null) {
							msg = importSWData(excelPath, idCardMap, checkType, lowerDataMap,basicMap);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-税务总局税务师事务所信息表格导入成功");
					}
					// The SG import receives the SB file found under the same key shape as in the
					// first pass, or null when none was uploaded, and writes its own messages into
					// msgMap; only a layout failure is recorded here.
					if (excelName.startsWith("SG")) {
						msg = checkExcelRowAndCol(excelPath, "SG");
						if (msg == null) {
							String sbPath = null;
							int level = getExcelLevel(excelName);
							int firstIndex = excelName.indexOf("-");
							int secondIndex = excelName.indexOf("-", firstIndex + 1);
							if (level == 1){
								String deptCodeAndBatchNo = checkProfileManager.extractDeptCodeAndBatchNo(excelName);
								sbPath = sbMap.get("SB" + deptCodeAndBatchNo);
							}else if(level == 2){
								sbPath = sbMap.get("SB" + excelName.substring(2, secondIndex + 10));
							}
							importSGData(excelPath, idCardMap, checkType,lowerDataMap,basicMap,sbPath,msgMap);
						}else {
							msgMap.put(excelName, msg);
						}
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-基金业协会私募股权投资基金管理人表格导入成功");
					}
					if (excelName.startsWith("SX")) {
						msg = checkExcelRowAndCol(excelPath, "SX");
						if (msg == null) {
							msg = importSXData(excelPath, idCardMap, checkType,lowerDataMap,basicMap);
						}
						msgMap.put(excelName, msg);
						System.out.println(excelName + "~~~" + msg);
						AuthUtil.setLogModule("2");
						AuthUtil.addLogToList("【查询结果导入】：查核结果比对-导入查询结果分发数据-基金业协会私募股权投资基金信息表格导入成功");
					}
				}
			}else if(!"EXCEL文件".equals(zipName)) {
				msgMap.put(zipName, "文件不符合要求！");
				System.out.println(zipName + "~~~~" + "文件不符合要求！");
			}
			zipMsgMap.put(zipName, msgMap);
		}
		resultMap.put("hashMap", zipMsgMap);
		returnMsg = ReturnMsg.consSuccess(resultMap, "导入成功！");
		// The importData folder under static is handed to deleteFile once all archives are done.
		String delPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static";
		deleteFile( delPath, "importData");
		return returnMsg;
	}

	/**
	 * Compares canonical paths, so .. segments are resolved. Adding a separator to the base keeps
	 * /data/ab from counting as inside /data/a, and a child equal to the base itself returns
	 * false.
	 */
	private static boolean isInsideFolder(String baseDir, String childPath) throws IOException {
		String base = new File(baseDir).getCanonicalPath();
		String child = new File(childPath).getCanonicalPath();
		return child.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}

	private void deleteSameData(String excelName, String checkType, List<String> delList) {
		checkImportServiceImpl.deleteSameData(excelName,checkType,delList);
	}

	public Map<String, Object> checkExcelSJLegal(List<String> excelList, String methodType) {
		// Keeps a file when its name passes checkFileName, starts with a known type and, except
		// for JY, carries this unit's id in the nine characters after the second hyphen. The text
		// between the first two hyphens is the letter number, which must exist as a random scheme
		// for code 0 or as a key-check scheme for code 2, so ZJ11-ABC-123456789-x.xls gives number
		// ABC and unit 123456789. Other codes load nothing. TP files are rejected first.
		LoginUser user = AuthUtil.getUser();
		Map<String, Object> legalMap = new HashMap<>();
		Map<String, Object> msgMap = new LinkedHashMap<>();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("unitId", user.getOrgId());
		List<String> loadList = new ArrayList<>();
		for (String excelPath : excelList) {
			File excelFile = new File(excelPath);
			String excelName = excelFile.getName();
			if (excelName.startsWith("TP")) {
				msgMap.put(excelName, "文件格式不支持，请人工核对！");
				continue;
			}else {
				if (CheckVerifyUtils.checkFileName(excelName)){
					String[] fileType = {"HY","JL","ZJ","WT","FC","GP","GD","GL","FR","HF","GQ","BX","JY","KJ","ZC","LS","SW","SG","SB","SX","YM"};
					List<String> headList = Arrays.asList(fileType);
					String fileHead = excelName.substring(0, 2);
					boolean isContains = headList.contains(fileHead);
					if (isContains){
						//取第二个分隔符后面的值，判断是否为本单位的查询结果
						int firstIndex = excelName.indexOf("-");
						int secondIndex = excelName.indexOf("-", firstIndex + 1);
						if ("JY".equals(fileHead) || user.getOrgId().equals(excelName.substring(secondIndex + 1, secondIndex + 10))){//判断是否为本单位查询的结果
							String postLetterNumber = excelName.substring(firstIndex + 1, secondIndex);
							paramMap.put("postLetterNumber", postLetterNumber);
							if ("0".equals(methodType)) {// 查核结果比对
								// paramMap is shared across files; postLetterNumber and
								// RANDOM_SCHEME are overwritten for each file.
								paramMap.put("RANDOM_SCHEME", randomSchemeUtils.existsRandomSchemeByNumber(null,postLetterNumber) ? "1" : "0");
								List<CheckRandomSchemePojo> listScheme = checkRandomImportServiceImpl.getSchemeData(paramMap);
								if (!CollectionUtils.isEmpty(listScheme)) {
									loadList.add(excelPath);
								} else {
									msgMap.put(excelName, "文件名中函号在随机查核中不存在,请使用重点查核或受理委托查询模块接收！");
									System.out.println(excelName + "~~~~" + "文件名中函号在随机查核中不存在,请使用重点查核或受理委托查询模块接收！");
								}
							} else if ("2".equals(methodType)) {// 重点查核
								List<CheckSchemeKeyPojo> listSchemeKey = checkImportServiceImpl.getSchemeKeyData(paramMap);
								if (!CollectionUtils.isEmpty(listSchemeKey)) {
									loadList.add(excelPath);
								} else {
									msgMap.put(excelName, "文件名中函号在重点查核中不存在,请使用随机查核或受理委托查询模块接收！");
									System.out.println(excelName + "~~~~" + "文件名中函号在重点查核中不存在,请使用随机查核或受理委托查询模块接收！");
								}
							}
						}else {
							msgMap.put(excelName, "非本单位查询结果,无法接收！");
							System.out.println(excelName + "~~~~" + "非本单位查询结果,无法接收！");
						}
					}else{
						msgMap.put(excelName, "文件名中前两位字符不符合要求！");
						System.out.println(excelName + "~~~~" +"文件名中前两位字符不符合要求！");
					}
				}else{
					msgMap.put(excelName, "文件名不符合要求！");
					System.out.println(excelName + "~~~~" + "文件名不符合要求！");
				}
			}
		}
		legalMap.put("loadList", loadList);
		legalMap.put("msgMap", msgMap);
		return legalMap;
	}

	public Map<String, Object> checkExcelFFLegal(List<String> excelList) {
		// Besides loadList and msgMap, returns checkTypeMap from each kept path to its entrust's
		// check type. Level-1 names are matched by the locate area at index 2 and 3, or 3 and 4
		// for GP names with an underscore, and by batch number. Level-2 names are matched by unit
		// id and by the post assist number between the first two hyphens. Level-1 names with an
		// unknown prefix get no message and are not loaded.
		LoginUser user = AuthUtil.getUser();
		Map<String, Object> legalMap = new HashMap<>();
		List<String> loadList = new ArrayList<>();
		Map<String, Object> msgMap = new LinkedHashMap<>();
		Map<String,String> checkTypeMap = new HashMap<>();
		String[] fileType = {"HY","JL","ZJ","WT","FC","GP","GD","GL","FR","HF","GQ","BX","JY","KJ","ZC","LS","SW","SG","SB","SX","YM"};
		List<String> headList = Arrays.asList(fileType);
		for (String excelPath : excelList) {
			File excelFile = new File(excelPath);
			String excelName = excelFile.getName();
			if (excelName.startsWith("TP")) {
				msgMap.put(excelName, "文件格式不支持，请人工核对！");
				continue;
			}else {
				int level = getExcelLevel(excelName);
				if (level == 1) {
					String fileHead = excelName.substring(0, 2);
					String locateAre = excelName.substring(2, 4);
					if ("GP".equals(fileHead) && excelName.contains("_")){
						locateAre = excelName.substring(3, 5);
					}
					boolean isContains = headList.contains(fileHead);
					if (isContains) {
						if (user.getUnit().getLocateArea().equals(locateAre)){
							Map<String, Object> paramMap = new HashMap<>();
							String batchNum = checkProfileManager.extractBatchNoFromCheckResultExcelFileName(excelName);
							paramMap.put("unitId", user.getOrgId());
							paramMap.put("batch", batchNum);
							List<CheckEntrustPojo> listEntrust = checkImportServiceImpl.getEntrustData(paramMap);
							if (!CollectionUtils.isEmpty(listEntrust)) {
								loadList.add(excelPath);
								checkTypeMap.put(excelPath,listEntrust.get(0).getCheckType());
							} else {
								msgMap.put(excelName, "文件名中批次号在委托查询中不存在！");
								System.out.println(excelName + "~~~~" + "文件名中批次号在委托查询中不存在！");
							}
						}else {
							msgMap.put(excelName, "不是本单位的反馈文件！");
							System.out.println(excelName + "~~~" + "不是本单位的反馈文件！");
						}
					}
				}else if (level == 2){
					String fileHead = excelName.substring(0, 2);
					boolean isContains = headList.contains(fileHead);
					if (isContains){
						//取第二个分隔符后面的值，判断是否为本单位的查询结果
						int firstIndex = excelName.indexOf("-");
						int secondIndex = excelName.indexOf("-", firstIndex + 1);
						// JY names skip the unit check, as in checkExcelSJLegal.
						if ("JY".equals(fileHead) || user.getOrgId().equals(excelName.substring(secondIndex + 1, secondIndex + 10))){//判断是否为本单位查询的结果
							Map<String, Object> paramMap = new HashMap<>();
							String postAssistNum = excelName.substring(firstIndex + 1, secondIndex);
							paramMap.put("unitId", user.getOrgId());
							paramMap.put("postAssistNum", postAssistNum);
							List<CheckEntrustPojo> listEntrust = checkImportServiceImpl.getEntrustData(paramMap);
							if (!CollectionUtils.isEmpty(listEntrust)) {
								loadList.add(excelPath);
								checkTypeMap.put(excelPath,listEntrust.get(0).getCheckType());
							} else {
								msgMap.put(excelName, "文件名中的函号在受理委托查询中不存在，请在随机抽查或重点查核中导入！");
								System.out.println(excelName + "~~~~" + "文件名中的函号在受理委托查询中不存在，请在随机抽查或重点查核中导入！");
							}
						}else {
							msgMap.put(excelName, "非本单位查询结果,无法接收！");
							System.out.println(excelName + "~~~~" + "非本单位查询结果,无法接收！");
						}
					}else{
						msgMap.put(excelName, "文件名中前两位字符不符合要求！");
						System.out.println(excelName + "~~~~" + "文件名中前两位字符不符合要求！");
					}
				} else{
					msgMap.put(excelName, "文件名不符合要求！");
					System.out.println(excelName + "~~~~" + "文件名不符合要求！");
				}
			}
		}
		legalMap.put("loadList", loadList);
		legalMap.put("msgMap", msgMap);
		legalMap.put("checkTypeMap", checkTypeMap);
		return legalMap;
	}

	/**
	 * Maps each two-letter file type to the label addLoginfo writes; it is filled only in the
	 * static block below.
	 */
	private static final Map<String, String> EXCEL_TYPE_MAP = new HashMap<>();
	static {
		EXCEL_TYPE_MAP.put("ZJ", "公安部证件");
		EXCEL_TYPE_MAP.put("JL", "公安部记录");
		EXCEL_TYPE_MAP.put("WT", "公安部问题");
		EXCEL_TYPE_MAP.put("FC", "住建部房产");
		EXCEL_TYPE_MAP.put("GP", "证监会股票基金");
		EXCEL_TYPE_MAP.put("GD", "工商总局企业股东");
		EXCEL_TYPE_MAP.put("GL", "工商总局企业管理人员");
		EXCEL_TYPE_MAP.put("FR", "工商总局企业法人");
		EXCEL_TYPE_MAP.put("HF", "外交部换发");
		EXCEL_TYPE_MAP.put("GQ", "外交部个签");
		EXCEL_TYPE_MAP.put("BX", "保监会保险");
		EXCEL_TYPE_MAP.put("KJ", "财政部会计师事务所信息");
		EXCEL_TYPE_MAP.put("ZC", "财政部资产评估机构信息");
		EXCEL_TYPE_MAP.put("LS",    "司法部律师事务所信息");
		EXCEL_TYPE_MAP.put("SW", "税务总局税务师事务所信息");
		EXCEL_TYPE_MAP.put("SG", "基金业协会私募股权投资基金管理人");
		EXCEL_TYPE_MAP.put("SB", "基金业协会私募股权投资基金投资标的");
		EXCEL_TYPE_MAP.put("SX", "基金业协会私募股权投资基金信息");
		EXCEL_TYPE_MAP.put("HY", "民政部社会事务司婚姻");
	}

	/**
	 * Adds an operation-log entry of kind 6 and type 2 for a distributed file, with the batch in
	 * brackets when it is not empty.
	 */
	private void addLoginfo(String excelType,String batchNo){
		AuthUtil.addLogToList("6", "2",
				"【受理委托查询】：受理委托-导入分发数据包-" + EXCEL_TYPE_MAP.get(excelType) + "表格"+(StringUtils.isNotEmpty(batchNo)?"（【"+batchNo+"】）":"")+"导入成功");
	}
}
