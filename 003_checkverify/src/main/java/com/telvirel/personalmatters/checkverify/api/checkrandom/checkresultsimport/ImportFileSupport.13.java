package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;

import com.alibaba.excel.EasyExcel;
import com.github.junrar.exception.RarException;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLsPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbMzPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSbPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSgPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSwPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSxPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbZrPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckTaxService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class ImportFileSupport implements Serializable {
	
	@Autowired
    private CheckImportService checkImportService;
	@Autowired
	private CheckTaxService checkTaxService;
	@Autowired
	private CheckEntrustService checkEntrustService;

	@Resource
    private RandomSchemeUtils randomSchemeUtils;

	/**
	 * 导出司法部律师事务所数据
	 */
	public String exportLSLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbLsPojo> exportList){
		// One file is written per key, even when no row matches and the list is empty.
		for (String excelNameKey : lowerDataMap.keySet()) {
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			List<CheckFbLsPojo> list = new ArrayList<>();
			// A row matches on its upper-cased ID or on the 15/18-digit counterpart of it. A null
			// ID throws.
			for (CheckFbLsPojo pojo : exportList) {
				// 支持身份证号兼容15或18位
				if (lowerDataList.contains(pojo.getIdCard().toUpperCase()) ||
						lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(pojo.getIdCard().toUpperCase()))) {
					list.add(pojo);
				}
			}
			// The key must hold a year between its last "【" and "】" and at least three
			// "-"-separated parts, or this throws outside the try and stops the whole export. For
			// example, key "A-B-C【N】" gives folder "N-A-C" and file "LS-A-B.xls"; the third part
			// keeps everything after the second dash.
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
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
				// A failed write is only printed, and the next key still runs. The method returns
				// the success text anyway.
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
		for (String excelNameKey : lowerDataMap.keySet()) {
			List<String> lowerDataList = lowerDataMap.get(excelNameKey);
			List<CheckFbSgPojo> list = new ArrayList<>();
			exportSBMap.put(excelNameKey, new HashSet<>());
			for (CheckFbSgPojo pojo : exportList) {
				// 支持身份证号兼容15或18位
				if (lowerDataList.contains(pojo.getIdCard().toUpperCase()) ||
						lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(pojo.getIdCard().toUpperCase()))) {
					// Duplicate manager names collapse in the set.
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
		for (String excelNameKey : exportSBMap.keySet()) {
			Set<String> lowerDataList = exportSBMap.get(excelNameKey);
			// Keys with no manager names write no SB file.
			if (lowerDataList.isEmpty()) {
				continue;
			}
			// This works on a copy because the first pass removes rows, and the caller's list must
			// stay whole for the next key.
			List<CheckFbSbPojo> exportSBList = new ArrayList<>();
			exportSBList.addAll(exportList);
			List<CheckFbSbPojo> list = new ArrayList<>();
			Set<String> projectSet = new HashSet<>();
			// Rows whose manager belongs to this key are taken and removed, so the second pass
			// cannot add them again.
			for (Iterator<CheckFbSbPojo> iterator = exportSBList.iterator(); iterator.hasNext();) {
				CheckFbSbPojo pojo = iterator.next();
				if (lowerDataList.contains(pojo.getManagerName())) {
					list.add(pojo);
					if (StringUtils.isNotBlank(pojo.getProject())) {
						projectSet.add(pojo.getProject());
					}
					iterator.remove();
				}
			}
			// Remaining rows are added only when their product name is a project of a row from the
			// first pass. This goes one level deep.
			for (CheckFbSbPojo pojo : exportSBList) {
				if (projectSet.contains(pojo.getProductName())) {
					list.add(pojo);
				}
			}
			String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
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
			// The extension is left off here because the "-ZR(n).xls" suffix is added once the
			// folder has been scanned.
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
		File zipFile = new File(zipFilePath);
		//解压缩文件，取得其中的Excel文件
		List<String> excelList = getExcelUnZip(zipFile);

		// 本次委托方为本单位，待导入业务存入库
		if (ce.getCreateBy().equals(ce.getEntrustUnitId())) {
			Map<String, Object> param = new HashMap<>();
			// Check type "0" looks up the batch in the scheme or batch table, depending on whether
			// a random scheme exists for the batch number. Other types use the key-scheme table.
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
			delMap.put("batchId", batchId);
			// 删除该批次以前导入的数据
			checkImportService.deleteFbTax(delMap);

			List<CheckFbTaxDto> checkFbTaxDtoList = new ArrayList<>();
			//导入到库中
			for (String excelPath : excelList) {
				File excelFile = new File(excelPath);
				// The result message for each file is kept under its file name. The list passed in
				// is compared with the batch's taxpayers below.
				String msg = importJYToDatabase(batchId, excelPath, checkFbTaxDtoList);
				msgMap.put(excelFile.getName(), msg);
			}


			List<String> nameCodeList = new ArrayList<>();
			// 获取本批次的所有纳税人，进行匹配，找出本批次并未包含的纳税人
			Map<String, Object> queryMap = new HashMap<>();
			queryMap.put("batchId", batchId);
			queryMap.put("registerType", "false");

			List<CheckTaxDto> checkTaxDtoList = new ArrayList<>();
			if ("0".equals(ce.getCheckType())) {
				// The column used to match the batch depends on whether a random scheme exists for
				// this batch id.
				queryMap.put("rfn", randomSchemeUtils.existsRandomScheme(batchId) ? "id" : "batch_id");
				checkTaxDtoList = checkTaxService.getCheckBusiness(queryMap);
			} else {
				checkTaxDtoList = checkTaxService.getCheckBusinessKey(queryMap);
			}

			// Names and credit codes share one list. A row counts as matched when either its name
			// or its code equals any entry, whichever field that entry came from.
			for (CheckTaxDto dto : checkTaxDtoList) {
				nameCodeList.add(dto.getBusinessName());
				nameCodeList.add(dto.getCreditCode());
			}

			String msg = "";
			for (CheckFbTaxDto dto : checkFbTaxDtoList) {
				if (!nameCodeList.contains(dto.getBusinessName()) && !nameCodeList.contains(dto.getCreditCode())) {
					// Each unmatched name is followed by "、". The last one is cut off before the
					// message is stored.
					msg += (dto.getBusinessName() + "、");
				}
			}
			if (StringUtils.isNotBlank(msg)) {
				msgMap.put("批次号"+ce.getBatch()+"存在以下企业", msg.substring(0, msg.length()-1) + "未匹配到该批次中的报告人，请人工核对！");
			}

		} else {
			// 其他单位委托方，待导入业务原样存入对应文件夹
			String year = "";
			String folderName = "";
			// The folder name depends on the branch version. For the unit id compared below, the
			// year is read between "〔" and "〕" of the function number, and the unit name is left
			// out when empty.
			if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)) {
				if (!"XXXXXXXXX".equals(ce.getEntrustUnitId())) {
					// The post entrust number must contain "【" and "】", or the substring throws.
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
			// The entrust id is returned under the archive name plus "ID".
			msgMap.put(zipFile.getName()+"ID", ce.getId());
		}
		// The state becomes "03" in both branches. This is reached only when nothing above has
		// thrown.
		Map<String, Object> updateMap = new HashMap<>();
		updateMap.put("id", ce.getId());
		updateMap.put("entrustState", "03");
		checkEntrustService.updateEntrustState(updateMap);
	}


}
