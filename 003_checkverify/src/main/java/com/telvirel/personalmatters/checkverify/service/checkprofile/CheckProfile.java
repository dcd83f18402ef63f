/*
 * Strategy contract for check handling that differs between deployment modes. It covers
 * batch-number parsing and conversion, approval callbacks, commission conversion, Excel imports of
 * several data kinds and Excel exports of random-check lists. CheckProfileManager holds two
 * implementations, gives each one itself through setManager, and forwards its public calls to
 * whichever one is active. Implementations can reach the manager through getManager().
 */
package com.telvirel.personalmatters.checkverify.service.checkprofile;

import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultRecevieDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbLegalPersonListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbPassportListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbShareholderListDto;

import java.io.File;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CheckProfile {

	/**
	 * Back-reference set by CheckProfileManager.afterPropertiesSet; it is null until then.
	 */
	private CheckProfileManager manager;

	public CheckProfileManager getManager() {
		return manager;
	}

	public void setManager(CheckProfileManager manager) {
		this.manager = manager;
	}

	public abstract String extractBatchNoFromCheckResultExcelFileName(String excelName);

	/**
	 * Declared here, although the manager's own setShouldDownFlag computes the flag itself instead
	 * of forwarding to this method.
	 */
	public abstract void setShouldDownFlag(List<CheckSchemeKeyDto> keySchemeList)  throws IllegalAccessException;

	public abstract void onCheckCompareApproved(CheckCompareResultRecevieDto params);

	public abstract void importantConverCommission(CheckSchemeKeyDto check, CheckSchemeKeyPojo checkSchemeKeyPojo) ;

	public abstract String randomConverCommission(CheckBatchPojo checkBatchPojo);

	/**
	 * Turns a batch-number string into a BigInteger; converBatch2String turns such a value back
	 * into text, both in the implementing profile's format.
	 */
	public abstract BigInteger converBatch2Int(String batch);

	public abstract String converBatch2String(BigInteger batch);

	/**
	 * 解析检查结果Excel文件名中的部门编码及批次号
	 *
	 * @param excelName
	 * @return
	 */
	public abstract String extractDeptCodeAndBatchNo(String excelName);

	/**
	 * 导入职务信息
	 *
	 * @param excelPath
	 * @param idCardMap
	 * @param checkType
	 * @param hasYm
	 * @return
	 */
	public abstract Map<String, Object> importZJData(String excelPath, Map<String, List<String>> idCardMap,
			String checkType, Map<String, List<String>> lowerDataMap, Map<String, String> basicMap, boolean hasYm);

	/**
	 * zjMap has the same type as the value importZJData returns. The caller supplies it together
	 * with the name-and-sex sets and the ID-card map.
	 */
	public abstract String importJLData(String excelPath, String checkType, Map<String, Object> zjMap,
			Map<String, Set<String>> nameAndSexMap, Map<String, Set<String>> lowerNameAndSexMap,
			Map<String, List<String>> idCardMap, boolean hasYm);

	/**
	 * importFCData, importGDData, importGLData and importFRData share the same leading parameters
	 * and return a String; only importFCData also takes methodType.
	 */
	public abstract String importFCData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, List<String> delList, String methodType);

	public abstract String importGDData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, List<String> delList);

	public abstract String importGLData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, List<String> delList);

	public abstract String importFRData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, List<String> delList);

	/**
	 * The export methods take a list and a target path and return a File. The shareholder and
	 * legal-person exports also take zzFlag.
	 */
	public abstract File exportFbPassportExcel(List<CheckRandomFbPassportListDto> list, String filePath);

	public abstract File exportFbShareHoldExcel(List<CheckRandomFbShareholderListDto> list, String filePath, boolean zzFlag);

	public abstract File exportFbPersonExcel(List<CheckRandomFbLegalPersonListDto> list, String filePath, boolean zzFlag);
}
