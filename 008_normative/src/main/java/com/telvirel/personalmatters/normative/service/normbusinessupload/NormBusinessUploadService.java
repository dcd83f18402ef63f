/*
 * Declares the service contract for querying, exporting and importing norm-business upload
 * records. It also holds the shared string keys, file suffixes and a row limit. Queries take a
 * plain parameter map or a NormParamPegDto. Export and import calls take a
 * NormParamResultUploadDto, and import calls also take a list of StaValidateUnitSubDto units. Two
 * single-method nested interfaces let implementations pass list loaders and per-item actions as
 * lambdas.
 */
package com.telvirel.personalmatters.normative.service.normbusinessupload;

import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessBasicinfoUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessBasicinfoUploadExportDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessSituationUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessSpouseUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessStatisticsUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormParamPegDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormParamResultUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormReturnFileInfoDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessBasicinfoUploadPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessInfoUploadPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessStatisticsUploadPojo;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

public interface NormBusinessUploadService {

	/**
	 * Every field in an interface is implicitly public static final, so implementations and
	 * callers read the same keys; changing a value here changes it for all of them at once.
	 */
	String STATIC = "static";
	String SUB_UNIT_LIST = "subUnitList";
	String NORMBUSINESS_RESULT = "normBusiness";
	String DATA_EXPORT_NORMBUSINESS_RESULT = "dataExportNormBusiness";
	/**
	 * Both suffixes include the leading dot, so they can be matched directly against the end of a
	 * file name.
	 */
	String ZZB_SUF = ".zzb";
	String OXX_SUF = ".oxx";
	/**
	 * Declared as a boxed Integer rather than int, so it unboxes when used in arithmetic or in
	 * comparisons with int values.
	 */
	Integer MAX_ROWS = 1000;

	String NORMBUSINESS_RESULTS = "normBusinesses";
	String HEAD = "head";
	String RESULT = "result";
	String UNIT_INFO = "unitInfo";
	String DATA = "data";
	String NORMBUSINESSBASICINFO = "normBusinessBasicinfo";
	String NORMBUSINESSSPOUSE = "normBusinessSpouse";
	String NORMBUSINESSINFO = "normBusinessInfo";
	String NORMBUSINESSSITUATION = "normBusinessSituation";

	public NormBusinessBasicinfoUploadPojo getBasicinfoById(String id);

	/**
	 * The map-based queries take their filter keys from the caller; this interface fixes no key
	 * names for them.
	 */
	public int getSpouseCount(Map<String, Object> paramMap);

	public List<NormBusinessSpouseUploadDto> getSpouseList(Map<String, Object> paramMap);

	public List<NormBusinessInfoUploadPojo> getBusinessList(Map<String, Object> paramMap);

	public List<NormBusinessSituationUploadDto> getSituationShowList(Map<String, Object> paramMap);

	public NormBusinessStatisticsUploadPojo handleData(String persionId);

	public List<NormBusinessStatisticsUploadDto> getStatisticsList(Map<String, Object> paramMap);

	/**
	 * getCount, getList and getExportBasicinfoList accept the same NormParamPegDto, so one
	 * parameter object can drive a count, a list and an export over the same selection.
	 */
	int getCount(NormParamPegDto normParamPeg);

	List<NormBusinessBasicinfoUploadDto> getList(NormParamPegDto normParamPeg);

	List<NormBusinessBasicinfoUploadExportDto> getExportBasicinfoList(NormParamPegDto normParamPeg);

	int getDetailCount(NormParamPegDto normalParamPegDto);

	List<NormBusinessBasicinfoUploadDto> getDetailList(NormParamPegDto normParamPeg);

	/**
	 * Unlike the other detail queries, this one takes an extra plain String scope alongside the
	 * parameter object.
	 */
	List<NormBusinessBasicinfoUploadExportDto> getExportDetailList(NormParamPegDto normParamPeg,
			String scope);

	/**
	 * These calls return file information in a NormReturnFileInfoDto and declare throws Exception,
	 * so callers must handle any checked failure; exportAllMessage below declares none.
	 */
	NormReturnFileInfoDto exportByYear(NormParamResultUploadDto dr) throws Exception;

	NormReturnFileInfoDto exportAll(NormParamResultUploadDto dr) throws Exception;

	NormReturnFileInfoDto checkImportFile(MultipartFile file) throws Exception;

	/**
	 * Import calls return nothing, so their outcome shows only through side effects or a thrown
	 * exception.
	 */
	void importResultData(NormParamResultUploadDto dr, List<StaValidateUnitSubDto> unitList)
			throws Exception;

	/**
	 * Single-method interface, so a lambda or method reference can supply the list loader; the
	 * List<?> wildcard lets each loader return its own element type.
	 */
	interface Function {
		List<?> getList(NormParamResultUploadDto dr);
	}

	/**
	 * Also a lambda target: it consumes one value of type T and returns nothing.
	 */
	interface FunctionToDo<T> {
		void doSth(T t);
	}

	NormReturnFileInfoDto exportAllMessage(NormParamResultUploadDto dr);

	void importResultZipData(NormParamResultUploadDto dr, List<StaValidateUnitSubDto> unitList)
			throws Exception;

	void deleteUnitAndData(Map<String, Object> paramMap);

	/**
	 * 清除当前用户上次上传（及解压）的数据包
	 */
	void cleanTempUploadPath();
}
