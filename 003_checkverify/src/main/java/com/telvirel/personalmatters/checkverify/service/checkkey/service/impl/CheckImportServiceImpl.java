/*
 * Backs the check-import flow. Most methods pass their argument straight to CheckImportMapper and
 * return its result, while a few hold the real logic. getBatchIdByUnitId builds the next batch
 * number from a counter kept per organisation and year, then writes the following value back
 * inside a lock on this bean. updateCheckFeedback asks getBatchAndPostAssistNum to parse the
 * uploaded file name into a batch or post number, finds the matching feedback owner through
 * checkRandomImportService, and stamps the feedback-time row through the private updateFeedBack.
 * The two deleteSameData overloads clear comparison-result columns and remove earlier feedback
 * rows, choosing tables by the file name's two-letter prefix and by checkType.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.google.common.collect.Maps;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.ImportJYDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.mapper.CheckImportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckFeedback;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportHouse;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportInsurance;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportName;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportPassport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportStock;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckLegalPerson;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckManage;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckProblem;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckRecertification;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckRecord;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckShareholder;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckSign;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.pojo.CheckFeedbackPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.pojo.CheckPassportPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomFeedback;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbInsuranceService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbLegalPersonService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbManageService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbPassportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbRecordService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbShareholderService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbStockService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFeedbackService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomImportService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomFeedbackService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbKjService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbLsService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbMzService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSbService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSgService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSwService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSxService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbZcService;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service whose only state is its injected mappers and services; no field is written after
 * injection. The one shared-state concern is therefore the counter read and write in
 * getBatchIdByUnitId, which is serialized by synchronizing on this instance.
 */
@Service
public class CheckImportServiceImpl implements CheckImportService {
    /**
     * Data access for nearly every delegate method below and for the lookups inside
     * updateCheckFeedback and deleteSameData; arguments reach it without any checks added in this
     * class.
     */
    @Autowired
    private CheckImportMapper checkImportMapper;

    /**
     * Used only by getBatchIdByUnitId, to read and advance the numbering counter kept per
     * organisation and year.
     */
    @Autowired
    private CheckSystemSetupMapper checkSystemSetupMapper;

    /**
     * Supplies the owner-id lookups (getIdByScheme, getIdByBatch) in updateCheckFeedback and reads
     * or updates the feedback-time row in updateFeedBack.
     */
    @Autowired
    private CheckRandomImportService checkRandomImportService;

    /**
     * Inserts a new feedback-time row when updateFeedBack finds none for the fid.
     */
    @Autowired
    private CheckRandomFeedbackService checkRandomFeedbackService;

    /**
     * Called at the end of every updateFeedBack, whether the row was inserted or updated, with the
     * fid and the checkType that was passed in.
     */
    @Autowired
    private CheckFeedbackService checkFeedbackService;

    /**
     * Only the three-argument deleteSameData uses this, in its HY branch, to delete feedback rows
     * by a single fid.
     */
    @Autowired
    private CheckFbMzService checkFbMzService;

    /**
     * Used by the BX branch of both deleteSameData overloads: by single fid in the three-argument
     * one, by fidList in the four-argument one.
     */
    @Autowired
    private CheckFbInsuranceService checkFbInsuranceService;

    /**
     * Deletes passport feedback in the ZJ branch of both overloads, and also for YM names in the
     * four-argument overload.
     */
    @Autowired
    private CheckFbPassportService checkFbPassportService;

    /**
     * Always deleted together with passport feedback, with the same delete map.
     */
    @Autowired
    private CheckFbRecordService checkFbRecordService;

    /**
     * GP branch of both overloads.
     */
    @Autowired
    private CheckFbStockService checkFbStockService;

    /**
     * GD branch of both overloads.
     */
    @Autowired
    private CheckFbShareholderService checkFbShareholderService;

    /**
     * GL branch of both overloads.
     */
    @Autowired
    private CheckFbManageService checkFbManageService;

    /**
     * FR branch of both overloads.
     */
    @Autowired
    private CheckFbLegalPersonService checkFbLegalPersonService;

    /**
     * This service and the ones down to checkFbSxService are used only by the four-argument
     * deleteSameData, each deleting by fidList in the branch for its prefix. checkFbSbService
     * shares the SG branch with checkFbSgService.
     */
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

    //排期方案支持
    @Resource
    private RandomSchemeUtils randomSchemeUtils;
	/**
	 * 根据唯一标识查询方案关键人员
	 * 
	 * @param checkNameKey
	 * @return
	 */
	@Override
	public List<CheckNameLiskeyPojo> getByCheckNameKeyId(CheckNameLiskeyPojo checkNameKey) {
		return checkImportMapper.getByCheckNameKeyId(checkNameKey);
	}
	
	/**
	 * 根据批次号查询名单可疑数据
	 * 
	 * @param entrustId
	 * @return
	 */
	@Override
	public List<CheckImportName> getNameListData(String entrustId){
		return checkImportMapper.getNameListData(entrustId);
	}
	
	/**
	 * 根据批次号查询关键人员可疑数据
	 * 
	 * @param entrustId
	 * @return
	 */
	@Override
	public List<CheckImportName> getNameListKeyData(String entrustId){
		return checkImportMapper.getNameListKeyData(entrustId);
	}

	@Override
	public List<CheckImportName> getNameListBySchemeId(String schemeId) {
		return checkImportMapper.getNameListBySchemeId(schemeId);
	}

	@Override
	public List<CheckImportName> getListKeyBySchemeKeyId(String schemeKeyId) {
		return checkImportMapper.getListKeyBySchemeKeyId(schemeKeyId);
	}

	/**
	 * 根据批次号查询批次数据
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public List<CheckEntrustPojo> getEntrustData(Map<String, Object> map){
		return checkImportMapper.getEntrustData(map);
	}
	
	/**
	 * 根据归属编号查询方案数据
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public List<CheckSchemePojo> getSchemeData(Map<String, Object> map){
		return checkImportMapper.getSchemeData(map);
	}
	
	/**
	 * 根据归属编号查询关键人员方案数据
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public List<CheckSchemeKeyPojo> getSchemeKeyData(Map<String, Object> map){
		return checkImportMapper.getSchemeKeyData(map);
	}

	/**
	 * 根据批次号得到关键人员方案数据
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public CheckSchemeKeyPojo getIdByBatch(Map<String, Object> map) {
		// Also called from the fallback loop of updateCheckFeedback with a map of batch, unitId,
		// tableName and type. A null result or an empty id there makes the caller fall back to the
		// entrust record's own id.
		return checkImportMapper.getIdByBatch(map);
	}
	
	/**
	 * 根据fid查询反馈时间状态表
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public CheckFeedback getCheckFeedback(Map<String, Object> map){
		return checkImportMapper.getCheckFeedback(map);
	}
	
	/**
	 * 更新反馈时间状态表
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public int updateFeedback(Map<String, Object> map){
		return checkImportMapper.updateFeedback(map);
	}
	
	/**
	 * 更新因私出国（境）证件
	 * 
	 * @param checkImportPassport
	 * @return
	 */
	@Override
	public int updatePassport(CheckImportPassport checkImportPassport){
		return checkImportMapper.updatePassport(checkImportPassport);
	}
	
	/**
	 * 查询因私出国（境）证件列表
	 * @param map
	 * @return
	 */
	@Override
	public List<CheckImportPassport> getPassportList(Map<String, Object> map){
		return checkImportMapper.getPassportList(map);
	}
	
	/**
	 * 根据fid删除因私出国（境）证件
	 * @param checkImportPassport
	 * @return
	 */
	@Override
	public int delPassport(CheckImportPassport checkImportPassport){
		return checkImportMapper.delPassport(checkImportPassport);
	}

	/**
	 * 查询核查资料
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public List<CheckPassportPojo> getCheckPassport(Map<String, Object> map){
		return checkImportMapper.getCheckPassport(map);
	}
	/**
	 * 根据id查询数据
	 * @param checkImportPassport
	 * @return
	 */
	@Override
	public List<CheckImportPassport> getPassportByIds(CheckImportPassport checkImportPassport) {
		return checkImportMapper.getPassportByIds(checkImportPassport);
	}
	
	/**
	 * 更新日常管理记录
	 * 
	 * @param checkRecord
	 * @return
	 */
	@Override
	public int updateRecord(CheckRecord checkRecord){
		return checkImportMapper.updateRecord(checkRecord);
	}
	
	/**
	 * 查询日常管理记录列表
	 * @param map
	 * @return
	 */
	@Override
	public List<CheckRecord> getRecordList(Map<String, Object> map){
		return checkImportMapper.getRecordList(map);
	}
	
	/**
	 * 根据fid删除日常管理记录
	 * @param checkRecord
	 * @return
	 */
	@Override
	public int delRecord(CheckRecord checkRecord){
		return checkImportMapper.delRecord(checkRecord);
	}
	
	/**
	 * 更新问题反映
	 * @param checkProblem
	 * @return
	 */
	@Override
	public int updateProblem(CheckProblem checkProblem){
		return checkImportMapper.updateProblem(checkProblem);
	}
	
	/**
	 * 删除问题反映
	 * @param checkProblem
	 * @return
	 */
	@Override
	public int delProblem(CheckProblem checkProblem){
		return checkImportMapper.delProblem(checkProblem);
	}
	
	/**
	 * 更新房产
	 * @param checkImportHouse
	 * @return
	 */
	@Override
	public int updateHouse(CheckImportHouse checkImportHouse){
		return checkImportMapper.updateHouse(checkImportHouse);
	}
	
	/**
	 * 查询房产列表
	 * @param map
	 * @return
	 */
	@Override
	public List<CheckImportHouse> getHouseList(Map<String, Object> map){
		return checkImportMapper.getHouseList(map);
	}
	
	/**
	 * 删除房产
	 * @param checkImportHouse
	 * @return
	 */
	@Override
	public int delHouse(CheckImportHouse checkImportHouse){
		return checkImportMapper.delHouse(checkImportHouse);
	}
	
	/**
	 * 更新房产核查结果
	 * @param map
	 * @return
	 */
	@Override
	public int updateCheckHouse(Map<String, Object> map){
		// Called by the FC branches of both deleteSameData overloads, after the house result
		// columns and relationNum, isSystem and autoCompare have been set to empty strings.
		return checkImportMapper.updateCheckHouse(map);
	}
	
	/**
	 * 根据id更新房产
	 * @param checkImportHouse
	 * @return
	 */
	@Override
	public int updateHouseById(CheckImportHouse checkImportHouse){
		return checkImportMapper.updateHouseById(checkImportHouse);
	}
	
	/**
	 * 更新股票
	 * @param checkImportStock
	 * @return
	 */
	@Override
	public int updateStock(CheckImportStock checkImportStock){
		return checkImportMapper.updateStock(checkImportStock);
	}
	
	/**
	 * 查询股票列表
	 * @param map
	 * @return
	 */
	@Override
	public List<CheckImportStock> getStockList(Map<String, Object> map){
		return checkImportMapper.getStockList(map);
	}
	
	/**
	 * 删除股票
	 * @param checkImportStock
	 * @return
	 */
	@Override
	public int delStock(CheckImportStock checkImportStock){
		return checkImportMapper.delStock(checkImportStock);
	}
	
	/**
	 * 更新股票核查结果
	 * @param map
	 * @return
	 */
	@Override
	public int updateCheckStock(Map<String, Object> map){
		// Called per fid by the GP branch of the three-argument deleteSameData, together with
		// updateCheckFund on the same map.
		return checkImportMapper.updateCheckStock(map);
	}
	/**
	 * Counterpart used by the GP branch of the four-argument deleteSameData, whose map carries a
	 * deduplicated basicList rather than a single fid.
	 */
	public int updateCheckStock2(Map<String, Object> map){
		return checkImportMapper.updateCheckStock2(map);
	}
	
	/**
	 * 更新投资核查结果（投资选人）
	 * @param map
	 * @return
	 */
	@Override
	public int updateCheckFund(Map<String, Object> map){
		// Called right after updateCheckStock with the same map, so the stock and fund rows
		// receive the same cleared values.
		return checkImportMapper.updateCheckFund(map);
	}
	/**
	 * List-based counterpart called right after updateCheckStock2 in the four-argument GP branch.
	 */
	public int updateCheckFund2(Map<String, Object> map){
		return checkImportMapper.updateCheckFund2(map);
	}
	
	/**
	 * 更新股东
	 * @param checkShareholder
	 * @return
	 */
	@Override
	public int updateShareholder(CheckShareholder checkShareholder){
		return checkImportMapper.updateShareholder(checkShareholder);
	}
	
	/**
	 * 查询股东列表
	 * @param map
	 * @return
	 */
	@Override
	public List<CheckShareholder> getShareholderList(Map<String, Object> map){
		return checkImportMapper.getShareholderList(map);
	}
	
	/**
	 * 删除股东
	 * @param checkShareholder
	 * @return
	 */
	@Override
	public int delShareholder(CheckShareholder checkShareholder){
		return checkImportMapper.delShareholder(checkShareholder);
	}
	
	/**
	 * 更新非上市股份有限公司股权或上市股份有限公司股票名称及数量核查结果
	 * @param map
	 * @return
	 */
	@Override
	public int updateCheckBusiness(Map<String, Object> map){
		// Shared by the GD, GL and FR branches of the three-argument deleteSameData; each of them
		// passes one fid at a time.
		return checkImportMapper.updateCheckBusiness(map);
	}
	/**
	 * Called once per four-argument deleteSameData call for any of the nine business prefixes,
	 * with the whole deduplicated basicList.
	 */
	public int updateCheckBusiness2(Map<String, Object> map){
		return checkImportMapper.updateCheckBusiness2(map);
	}
	
	/**
	 * 更新兼职
	 * @param checkManage
	 * @return
	 */
	@Override
	public int updateManage(CheckManage checkManage){
		return checkImportMapper.updateManage(checkManage);
	}
	
	/**
	 * 查询兼职列表
	 * @param map
	 * @return
	 */
	@Override
	public List<CheckManage> getManageList(Map<String, Object> map){
		return checkImportMapper.getManageList(map);
	}
	
	/**
	 * 删除兼职
	 * @param checkManage
	 * @return
	 */
	@Override
	public int delManage(CheckManage checkManage){
		return checkImportMapper.delManage(checkManage);
	}
	
	/**
	 * 更新法定代表人（企业主要负责人）
	 * @param checkLegalPerson
	 * @return
	 */
	@Override
	public int updateLegalPerson(CheckLegalPerson checkLegalPerson){
		return checkImportMapper.updateLegalPerson(checkLegalPerson);
	}
	
	/**
	 * 查询法定代表人（企业主要负责人）列表
	 * @param map
	 * @return
	 */
	@Override
	public List<CheckLegalPerson> getLegalPersonList(Map<String, Object> map){
		return checkImportMapper.getLegalPersonList(map);
	}
	
	/**
	 * 删除法定代表人（企业主要负责人）
	 * @param checkLegalPerson
	 * @return
	 */
	@Override
	public int delLegalPerson(CheckLegalPerson checkLegalPerson){
		return checkImportMapper.delLegalPerson(checkLegalPerson);
	}
	
	/**
	 * 更新海关核注（个人）或核注（企业）
	 * @param checkRecertification
	 * @return
	 */
	@Override
	public int updateRecertification(CheckRecertification checkRecertification){
		return checkImportMapper.updateRecertification(checkRecertification);
	}
	
	/**
	 * 删除海关核注（个人）或核注（企业）
	 * @param checkRecertification
	 * @return
	 */
	@Override
	public int delRecertification(CheckRecertification checkRecertification){
		return checkImportMapper.delRecertification(checkRecertification);
	}
	
	/**
	 * 更新银行签注（个人）或签注（企业）
	 * @param checkSign
	 * @return
	 */
	@Override
	public int updateSign(CheckSign checkSign){
		return checkImportMapper.updateSign(checkSign);
	}
	
	/**
	 * 删除银行签注（个人）或签注（企业）
	 * @param checkSign
	 * @return
	 */
	@Override
	public int delSign(CheckSign checkSign){
		return checkImportMapper.delSign(checkSign);
	}
	
	
	/**
	 * 更新可申领为意外伤害保险（除外其商业补充保险）
	 * @param checkImportInsurance
	 * @return
	 */
	@Override
	public int updateInsurance(CheckImportInsurance checkImportInsurance){
		return checkImportMapper.updateInsurance(checkImportInsurance);
	}
	
	/**
	 * 查询可申领为意外伤害保险（除外其商业补充保险）列表
	 * @param map
	 * @return
	 */
	@Override
	public List<CheckImportInsurance> getInsuranceList(Map<String, Object> map){
		return checkImportMapper.getInsuranceList(map);
	}
	
	/**
	 * 删除可申领为意外伤害保险（除外其商业补充保险）
	 * @param checkImportInsurance
	 * @return
	 */
	@Override
	public int delInsurance(CheckImportInsurance checkImportInsurance){
		return checkImportMapper.delInsurance(checkImportInsurance);
	}
	
	/**
	 * 更新意外伤害保险核查结果
	 * @param map
	 * @return
	 */
	@Override
	public int updateCheckInsurance(Map<String, Object> map){
		// BX branch of the three-argument deleteSameData, called once per fid.
		return checkImportMapper.updateCheckInsurance(map);
	}
	/**
	 * BX branch of the four-argument deleteSameData, called once with basicList.
	 */
	public int updateCheckInsurance2(Map<String, Object> map){
		return checkImportMapper.updateCheckInsurance2(map);
	}
	
	/**
	 * 更新核查结果总表比对结果
	 * @param map
	 * @return
	 */
	@Override
	public int updateCompareResult(Map<String, Object> map){
		// Each clearing branch of the three-argument deleteSameData calls this first. The map
		// holds fid, the two table names chosen by checkType, and empty strings for the columns of
		// that file type. The four-argument overload still uses it for FC, HF and GQ.
		return checkImportMapper.updateCompareResult(map);
	}
	/**
	 * Takes the same kind of map as updateCompareResult but keyed by basicList. The four-argument
	 * deleteSameData uses it for the business prefixes, ZJ/YM, GP and BX.
	 */
	public int updateCompareResult2(Map<String, Object> map){
		return checkImportMapper.updateCompareResult2(map);
	}

	/**
	 * Follows updateCompareResult in each clearing branch, with the same map.
	 */
	public int updateIsContrast(Map<String, Object> paramMap) {
		return checkImportMapper.updateIsContrast(paramMap);
	}

	/**
	 * Follows updateCompareResult2, with the same basicList map.
	 */
	public int updateIsContrast2(Map<String, Object> paramMap) {
		return checkImportMapper.updateIsContrast2(paramMap);
	}

	
	/**
	 * 得到批次号
	 */
	@Override
	public CheckBatchPojo getBatchIdByUnitId(String orgId) {
		// Returns a fresh CheckBatchPojo with only the number set. The counter row is selected by
		// orgId and by the current year from Calendar.getInstance in the default time zone.
		CheckBatchPojo checkBatch = new CheckBatchPojo();
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		// Reading the counter and writing back its successor must stay inside this block. Two
		// interleaving calls on this bean would otherwise read the same value and hand out the
		// same number.
		synchronized (this) {
			String numberStr = "";
			// The stored counter for this organisation and year; the query result is dereferenced
			// directly, so a row must exist for the pair.
			long number = checkSystemSetupMapper.getCheckSystemSetupByYear(orgId, year).getNumber();
			// When validNowDate rejects the stored value, numbering restarts at the current date,
			// with every '-' removed, followed by 001.
			if (!CheckVerifyUtils.validNowDate(String.valueOf(number))) {
				numberStr = DateUtils.currentDate().replaceAll("-", "") + "001";
			} else if (number < 10) {
				// The next three branches pad a counter that passed the check to three digits
				// after the stripped date: 7 gives date plus 007, 42 gives date plus 042, and 123
				// gives date plus 123.
				numberStr = DateUtils.currentDate().replaceAll("-", "") + "00" + number;
			} else if (10 <= number && number < 100) {
				numberStr = DateUtils.currentDate().replaceAll("-", "") + "0" + number;
			} else if (number >= 100 && number < 1000) {
				numberStr = DateUtils.currentDate().replaceAll("-", "") + number;
			} else {
				// At 1000 or more, the stored value itself is issued unchanged.
				numberStr = String.valueOf(number);
			}
			checkBatch.setNumber(numberStr);
			// The saved value is the issued number plus one. After a restart at date plus 001, the
			// next call reads date plus 002; being 1000 or more, if validNowDate accepts it, it is
			// issued as is.
			checkSystemSetupMapper.updateNumberByYear(orgId, year, Long.parseLong(numberStr) + 1);
		}
		return checkBatch;
	}


	@Override
	public List<CheckEntrustPojo> getEntrustDataByNum(String num){
		return checkImportMapper.getEntrustDataByNum(num);
	}

	@Override
	public void delProblemByFid(Map<String, Object> del) {
		// Used by both WT branches, which delete problem rows per fid and do not touch the
		// comparison tables.
		checkImportMapper.delProblemByFid(del);
	}

	@Override
	public void delRecertificationByFid(Map<String, Object> del) {
		// Used per fid by the HF branches of both deleteSameData overloads.
		checkImportMapper.delRecertificationByFid(del);
	}

	@Override
	public void delSignByFid(Map<String, Object> del) {
		// Used per fid by the GQ branches of both deleteSameData overloads.
		checkImportMapper.delSignByFid(del);
		
	}

	@Override
	public List<CheckNameListPojo> getCheckNameListVerify(Map<String, Object> paramMap) {
		return checkImportMapper.getCheckNameListVerify(paramMap);
	}

	@Override
	public List<CheckNameListPojo> getCheckNameKeyListVerify(Map<String, Object> paramMap) {
		return checkImportMapper.getCheckNameKeyListVerify(paramMap);
	}


	@Override
	public List<CheckFbHousePojo> getCheckFbHouseByBatch(Map<String, Object> paramMap) {
		return checkImportMapper.getCheckFbHouseByBatch(paramMap);
	}

	@Override
	public List<CheckEntrustPojo> getLowerEntrustUnit(Map<String, Object> paramMap) {
		return checkImportMapper.getLowerEntrustUnit(paramMap);
	}

	@Override
	public List<CheckEntrustPojo> getEntrustId(Map<String, Object> batchMap) {
		// updateCheckFeedback passes the map from getBatchAndPostAssistNum here unchanged, so the
		// mapper sees createBy plus either batch or postAssistNum.
		return checkImportMapper.getEntrustId(batchMap);
	}

	@Override
	public List<CheckNameListPojo> getCheckNameListSJVerify(Map<String, Object> paramMap) {
		return checkImportMapper.getCheckNameListSJVerify(paramMap);
	}

	@Override
	public List<CheckNameListPojo> getCheckNameListZDVerify(Map<String, Object> paramMap) {
		return checkImportMapper.getCheckNameListZDVerify(paramMap);
	}
	
	@Override
	public List<CheckFbHousePojo> getCheckFbHouseKeyByBatch(Map<String, Object> paramMap) {
		return checkImportMapper.getCheckFbHouseKeyByBatch(paramMap);
	}
	
	@Override
	public List<CheckFbHousePojo> getSJCheckFbHouseByBatch(Map<String, Object> paramMap) {
		return checkImportMapper.getSJCheckFbHouseByBatch(paramMap);
	}
	
	@Override
	public List<CheckFbHousePojo> getZDCheckFbHouseKeyByBatch(Map<String, Object> paramMap) {
		return checkImportMapper.getZDCheckFbHouseKeyByBatch(paramMap);
	}

	/**
	 * Stamps the feedback time for a file type on every record the uploaded file belongs to. It
	 * first tries a single direct lookup of the owner id from the name's batch or post number.
	 * Only when that finds nothing does it walk the entrust records returned by getEntrustId and
	 * stamp each one.
	 */
	@Override
	public void updateCheckFeedback(String excelName, String fileType, String checkType,
			CheckProfileManager checkProfileManager) {
		String feedId = null;
		Map<String,Object> idByBatchMap = new HashMap<String,Object>();
		Map<String,Object> batchMap = getBatchAndPostAssistNum(excelName, checkProfileManager);
		// The lookup map renames keys: createBy becomes unitId, postAssistNum becomes
		// postLetterNumber, and batch keeps its name.
		idByBatchMap.put("unitId", batchMap.get("createBy"));
		idByBatchMap.put("batch", batchMap.get("batch"));
		idByBatchMap.put("postLetterNumber", batchMap.get("postAssistNum"));
		if("0".equals(checkType)){
			//排期方案-分配信息
			if (randomSchemeUtils.existsRandomSchemeByNumber(batchMap.get("batch"), batchMap.get("postAssistNum"))) {
				// For checkType 0, the owning table depends on whether a random scheme exists for
				// this batch or post number. checkType 1 always uses t_check_scheme_key, and any
				// other checkType leaves tableName unset.
				idByBatchMap.put("tableName", "t_check_scheme");
			} else {
				idByBatchMap.put("tableName", "t_check_batch");
			}
		}else if("1".equals(checkType)){
			idByBatchMap.put("tableName", "t_check_scheme_key");
		}
		// type carries the caller's checkType into the lookup query.
		idByBatchMap.put("type", checkType);
		//排期方案-自动比对
		CheckRandomSchemeKeyPojo cs;
		// The scheme lookup is taken only for checkType 0 with an existing random scheme; every
		// other case, including checkType 1, goes to getIdByBatch.
		if (randomSchemeUtils.existsRandomSchemeByNumber(batchMap.get("batch"), batchMap.get("postAssistNum")) && "0".equals(checkType)) {
			cs = checkRandomImportService.getIdByScheme(idByBatchMap);
		} else {
			cs = checkRandomImportService.getIdByBatch(idByBatchMap);
		}
		// A non-null result with a non-empty id is the single owner to stamp, and checkType is
		// passed through unchanged as the feedback type.
		if(cs!=null && StringUtils.isNotEmpty(cs.getId())){
			feedId = cs.getId();
			updateFeedBack(fileType, feedId, checkType);
		}else{
			//处理批次、关键人员需要同时更新的情况
			List<CheckEntrustPojo> entrustList = getEntrustId(batchMap);
			// Fallback: each matching entrust record is handled on its own, and an empty list
			// means nothing is stamped.
			for(CheckEntrustPojo ce:entrustList){
				System.out.println("~~~更新反馈时间状态表，批次号："+ce.getBatch());
				// A record whose creator is also its entrust unit is resolved again from its own
				// batch and checkType. A record entrusted to a different unit goes straight to the
				// else branch with its own id.
				if(ce.getCreateBy().equals(ce.getEntrustUnitId())){
					Map<String,Object> thisMap = new HashMap<>();
					thisMap.put("batch", ce.getBatch());
					thisMap.put("unitId", ce.getCreateBy());
					if("0".equals(ce.getCheckType())){
						thisMap.put("tableName", "t_check_batch");
					}else if("1".equals(ce.getCheckType())){
						thisMap.put("tableName", "t_check_scheme_key");
					}
					thisMap.put("type", ce.getCheckType());
					//排期方案-自动比对
					CheckSchemeKeyPojo thisCs;
					// The post number is passed as null here, so only the record's batch decides
					// whether the scheme table is used.
					if (randomSchemeUtils.existsRandomSchemeByNumber(thisMap.get("batch"), null) && "0".equals(ce.getCheckType())) {
						CheckRandomSchemeKeyPojo r = checkRandomImportService.getIdByScheme(thisMap);
						if (r != null && StringUtils.isNotEmpty(r.getId())) {
							// The scheme result is wrapped in a CheckSchemeKeyPojo holding just
							// the id, so both lookups feed the same check below.
							thisCs = new CheckSchemeKeyPojo();
							thisCs.setId(r.getId());
						} else {
							thisCs = null;
						}
					} else {
						thisCs = getIdByBatch(thisMap);
					}
					// When neither lookup yields an id, the entrust record's own id is stamped
					// instead, so every self-owned record is stamped either way. The outer
					// checkType, not the record's, is passed as the type.
					if(thisCs!=null && StringUtils.isNotEmpty(thisCs.getId())) {
						updateFeedBack(fileType, thisCs.getId(), checkType);
					}else {
						updateFeedBack(fileType, ce.getId(), checkType);
					}
				}else{
					// For a record entrusted elsewhere, the feedback type is remapped from the
					// outer checkType: 0 becomes 3 and 1 becomes 2. For any other checkType the
					// record is skipped, and the record's own checkType is not consulted.
					if("0".equals(checkType)) {
						updateFeedBack(fileType, ce.getId(), "3");
					}else if("1".equals(checkType)) {
						updateFeedBack(fileType, ce.getId(), "2");
					}
				}
			}
		}
	}
	/**
	 * 获取批次号和函件号
	 * @param excelName
	 * @return
	 */
	@Override
	public Map<String,Object> getBatchAndPostAssistNum(String excelName, CheckProfileManager checkProfileManager) {
		// Starts the map with createBy set to the current user's orgId from AuthUtil. Which other
		// key is added depends on the name; null is returned when no case applies.
		LoginUser user = AuthUtil.getUser();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("createBy", user.getOrgId());
		//JPG 反馈：文件名第一段作为函件号
		if(BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)
				&& (excelName.endsWith(".JPG")||excelName.endsWith(".jpg")||
						excelName.endsWith(".JPEG")||excelName.toLowerCase().endsWith(".jpeg"))) {

			// Reached only on the ZZB branch version for JPG/JPEG names. The text before the first
			// '-' becomes functionNum, wrapped in fixed leading and trailing characters, and the
			// method returns without batch or postAssistNum. '.jpg' matches only in all-lower or
			// all-upper case, while '.jpeg' matches in any case. The name needs a '-', because
			// indexOf gives -1 otherwise and substring throws.
			String functionNum = excelName.substring(0,excelName.indexOf("-"));
			paramMap.put("functionNum", "〕"+functionNum+"号");
			return paramMap;
		}
		// The level comes from CheckImportHandler and decides which key is extracted.
		int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
		// Level 1, or a name starting with lower-case zz that contains the fixed marker text,
		// yields a batch number extracted by checkProfileManager.
		if (level==1 || (excelName.startsWith("zz")&&excelName.contains("未查询到的订单"))) {
			String batch = checkProfileManager.extractBatchNoFromCheckResultExcelFileName(excelName);
			paramMap.put("batch", batch);
		} else if (level==2) {
			// Level 2 takes the text between the first and second '-'. For AB-1234-x.xlsx,
			// firstIndex is 2 and secondIndex is 7, so substring(3, 7) gives 1234. Both dashes
			// must be present for the bounds to be valid.
			int firstIndex = excelName.indexOf("-");
			int secondIndex = excelName.indexOf("-", firstIndex+1);
			String postAssistNum = excelName.substring(firstIndex+1, secondIndex);
			paramMap.put("postAssistNum", postAssistNum);
		} else {
			// Any other level ends with null rather than a map holding only createBy.
			return null;
		}
		return paramMap;
	}

	/**
	 * Writes the current time into the date column matching fileType on the feedback-time row
	 * keyed by feedId, inserting the row if none exists. In both cases it ends by calling
	 * checkFeedbackService.updateFeedBackType with feedId and checkType.
	 */
	private void updateFeedBack(String fileType, String feedId, String checkType) {
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("fid", feedId);
		System.out.println("~~~反馈时间状态表外键："+feedId);
		// The existing row is found by fid; the same paramMap is reused as the update map, so fid
		// stays its key.
		CheckRandomFeedback crf = checkRandomImportService.getCheckFeedback(paramMap);
		if(crf==null){
			//新增
			System.out.println("~~~新增反馈时间状态表");
			CheckFeedbackPojo cf = new CheckFeedbackPojo();
			// A new row gets a generated id, the fid and the type. type is set only here, so the
			// update branch leaves an existing row's type as it was.
			cf.setId(GuidUtil.get());
			cf.setFid(feedId);
			cf.setType(checkType);
			// YM sets both the record and passport dates and every other code sets one column; an
			// unrecognised code inserts a row with no date set.
			if("YM".equals(fileType)){
				cf.setRecordDate(new Date());
				cf.setPassportDate(new Date());
			}else if("JL".equals(fileType)){
				cf.setRecordDate(new Date());
			}else if("ZJ".equals(fileType)){
				cf.setPassportDate(new Date());
			}else if("WT".equals(fileType)){
				cf.setProblemDate(new Date());
			}else if("FC".equals(fileType)){
				cf.setHouseDate(new Date());
			}else if("GP".equals(fileType)){
				cf.setStockDate(new Date());
			}else if("GD".equals(fileType)){
				cf.setShareholderDate(new Date());
			}else if("GL".equals(fileType)){
				cf.setManageDate(new Date());
			}else if("FR".equals(fileType)){
				cf.setLegalPersonDate(new Date());
			}else if("HF".equals(fileType)){
				cf.setRecertificationDate(new Date());
			}else if("GQ".equals(fileType)){
				cf.setSignDate(new Date());
			}else if("BX".equals(fileType)){
				cf.setInsuranceDate(new Date());
			}else if("KJ".equals(fileType)){
				cf.setKjDate(new Date());
			}else if("ZC".equals(fileType)){
				cf.setZcDate(new Date());
			}else if("LS".equals(fileType)){
				cf.setLsDate(new Date());
			}else if("SW".equals(fileType)){
				cf.setSwDate(new Date());
			}else if("SG".equals(fileType)){
				cf.setSgDate(new Date());
			}else if("SB".equals(fileType)){
				cf.setSbDate(new Date());
			}else if("SX".equals(fileType)){
				cf.setSxDate(new Date());
			}else if("HY".equals(fileType)){  //婚育
				cf.setMzDate(new Date());
			}
			// Insertion goes through checkRandomFeedbackService, while the lookup and the update
			// use checkRandomImportService.
			checkRandomFeedbackService.insert(cf);
		}else{
			//更新
			System.out.println("~~~更新反馈时间状态表");
			// The codes and keys here match the setters of the insert chain above one for one. A
			// code added to only one chain would be stamped on new rows but not on existing ones,
			// or the reverse. An unrecognised code sends an update map holding only fid.
			if("YM".equals(fileType)){
				paramMap.put("recordDate", new Date());
				paramMap.put("passportDate", new Date());
			}else if("JL".equals(fileType)){
				paramMap.put("recordDate", new Date());
			}else if("ZJ".equals(fileType)){
				paramMap.put("passportDate", new Date());
			}else if("WT".equals(fileType)){
				paramMap.put("problemDate", new Date());
			}else if("FC".equals(fileType)){
				paramMap.put("houseDate", new Date());
			}else if("GP".equals(fileType)){
				paramMap.put("stockDate", new Date());
			}else if("GD".equals(fileType)){
				paramMap.put("shareholderDate", new Date());
			}else if("GL".equals(fileType)){
				paramMap.put("manageDate", new Date());
			}else if("FR".equals(fileType)){
				paramMap.put("legalPersonDate", new Date());
			}else if("HF".equals(fileType)){
				paramMap.put("recertificationDate", new Date());
			}else if("GQ".equals(fileType)){
				paramMap.put("signDate", new Date());
			}else if("BX".equals(fileType)){
				paramMap.put("insuranceDate", new Date());
			}else if("KJ".equals(fileType)){
				paramMap.put("kjDate", new Date());
			}else if("ZC".equals(fileType)){
				paramMap.put("zcDate", new Date());
			}else if("LS".equals(fileType)){
				paramMap.put("lsDate", new Date());
			}else if("SW".equals(fileType)){
				paramMap.put("swDate", new Date());
			}else if("SG".equals(fileType)){
				paramMap.put("sgDate", new Date());
			}else if("SB".equals(fileType)){
				paramMap.put("sbDate", new Date());
			}else if("SX".equals(fileType)){
				paramMap.put("sxDate", new Date());
			}else if("HY".equals(fileType)){  //婚育
				paramMap.put("mzDate", new Date());
			}
			checkRandomImportService.updateFeedback(paramMap);
		}
		//冗余反馈状态到批次表
		checkFeedbackService.updateFeedBackType(feedId,checkType);
	}

	//删除相同数据
	@Override
	public void deleteSameData(String excelName, String checkType, List<String> delList) {

    	// Clears earlier results for the fids in delList before their feedback is imported again,
    	// choosing columns and feedback tables by the first two letters of excelName. The start
    	// time is taken here so the elapsed milliseconds can be printed at the end.
    	Calendar oldDate = Calendar.getInstance();
    	oldDate.setTime(new Date());
    	Long timeOld = oldDate.getTimeInMillis();
		// excelName needs at least two characters or substring throws. The prefix is used only in
		// log lines, while the branches below test startsWith directly.
		String type = excelName.substring(0, 2);
		System.out.println(type+"删除数据开始："+DateUtils.currentTime());
		// A null or empty delList skips all work, but the timing output still prints.
		if(delList!=null && delList.size()>0){
			// One map is shared across every fid. Each iteration overwrites fid and the cleared
			// columns, while keys put later in the loop body, such as relationNum, stay in the map
			// for the next fid's calls.
			Map<String,Object> paramMap = new HashMap<>();
			// checkType 0 targets t_check_compare_result and t_check_name_list, 1 the _key tables;
			// any other value leaves both table keys out of the map.
			if("0".equals(checkType)){//批次
				paramMap.put("tbl_check_compare_result","t_check_compare_result");
				paramMap.put("tableName","t_check_name_list");
			}else if("1".equals(checkType)){//关键人员
				paramMap.put("tbl_check_compare_result","t_check_compare_result_key");
				paramMap.put("tableName","t_check_name_list_key");
			}
			// ZJ clears the passport, exit card, abroad and exit column groups plus recordContent,
			// then deletes both passport and record feedback for the fid.
			if(excelName.startsWith("ZJ")) {
				for (String fid : delList) {
					paramMap.put("fid", fid);
					paramMap.put("passportResult","");
					paramMap.put("passportContent","");
					paramMap.put("passportCompareResult","");
					paramMap.put("passportRemark","");
					paramMap.put("exitCardResult","");
					paramMap.put("exitCardContent","");
					paramMap.put("exitCardCompareResult","");
					paramMap.put("exitCardRemark","");
					paramMap.put("abroadResult","");
					paramMap.put("abroadContent","");
					paramMap.put("abroadCompareResult","");
					paramMap.put("abroadRemark","");
					paramMap.put("exitResult","");
					paramMap.put("exitContent","");
					paramMap.put("exitCompareResult","");
					paramMap.put("exitRemark","");
					paramMap.put("recordContent", "");
					//更新比对结果
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					//删除反馈数据
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					checkFbPassportService.deleteByParam(delMap);
					checkFbRecordService.deleteByParam(delMap);
				}
			}else if(excelName.startsWith("WT")){
				// WT only deletes problem rows per fid and leaves comparison results untouched.
				for(String fid:delList){
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					delProblemByFid(delMap);
				}
			}else if(excelName.startsWith("FC")){
				for (String fid : delList) {
					paramMap.put("fid", fid);
					// FC clears the house columns and then blanks relationNum, isSystem and
					// autoCompare on the house rows through updateCheckHouse; it deletes from no
					// separate feedback service.
					paramMap.put("houseResult","");
					paramMap.put("houseContent","");
					paramMap.put("houseCompareResult","");
					paramMap.put("houseRemark","");
					//更新比对结果
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					//删除反馈数据
					paramMap.put("relationNum", "");
					paramMap.put("isSystem", "");
					paramMap.put("autoCompare", "");
					updateCheckHouse(paramMap);
				}
			}else if(excelName.startsWith("GP")){
				for (String fid : delList) {
					paramMap.put("fid", fid);
					// GP clears the invest columns and blanks both the stock and the fund rows
					// before deleting stock feedback.
					paramMap.put("investResult","");
					paramMap.put("investContent","");
					paramMap.put("investCompareResult","");
					paramMap.put("investRemark","");
					paramMap.put("investCompareResultTj","");
					paramMap.put("subMoneyContent","");
					paramMap.put("totalMoneyEight","");
					//更新比对结果
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					//删除反馈数据
					paramMap.put("relationNum", "");
					paramMap.put("isSystem", "");
					paramMap.put("autoCompare", "");
					updateCheckStock(paramMap);
					updateCheckFund(paramMap);
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					checkFbStockService.deleteByParam(delMap);
				}
			}else if(excelName.startsWith("GD")){
				for (String fid : delList) {
					paramMap.put("fid", fid);
					// GD, GL and FR clear the same business columns and differ only in which
					// feedback service deletes the fid.
					paramMap.put("businessResult","");
					paramMap.put("businessContent","");
					paramMap.put("businessCompareResult","");
					paramMap.put("businessRemark","");
					//更新比对结果
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					//删除反馈数据
					paramMap.put("relationNum", "");
					paramMap.put("isSystem", "");
					paramMap.put("autoCompare", "");
					updateCheckBusiness(paramMap);
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					checkFbShareholderService.deleteByParam(delMap);
				}
			}else if(excelName.startsWith("GL")){
				for (String fid : delList) {
					paramMap.put("fid", fid);
					paramMap.put("businessResult","");
					paramMap.put("businessContent","");
					paramMap.put("businessCompareResult","");
					paramMap.put("businessRemark","");
					//更新比对结果
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					//删除反馈数据
					paramMap.put("relationNum", "");
					paramMap.put("isSystem", "");
					paramMap.put("autoCompare", "");
					updateCheckBusiness(paramMap);
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					checkFbManageService.deleteByParam(delMap);
				}
			}else if(excelName.startsWith("FR")){
				for (String fid : delList) {
					paramMap.put("fid", fid);
					paramMap.put("businessResult","");
					paramMap.put("businessContent","");
					paramMap.put("businessCompareResult","");
					paramMap.put("businessRemark","");
					//更新比对结果
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					//删除反馈数据
					paramMap.put("relationNum", "");
					paramMap.put("isSystem", "");
					paramMap.put("autoCompare", "");
					updateCheckBusiness(paramMap);
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					checkFbLegalPersonService.deleteByParam(delMap);
				}
			}else if(excelName.startsWith("HF")){
				for (String fid : delList) {
					paramMap.put("fid", fid);
					// HF and GQ clear the same emigrate and unemigrate columns and differ only in
					// whether recertification or sign rows are deleted.
					paramMap.put("emigrateResult","");
					paramMap.put("emigrateContent","");
					paramMap.put("emigrateCompareResult","");
					paramMap.put("emigrateRemark","");
					paramMap.put("unemigrateResult","");
					paramMap.put("unemigrateContent","");
					paramMap.put("unemigrateCompareResult","");
					paramMap.put("unemigrateRemark","");
					//更新比对结果
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					delRecertificationByFid(delMap);
				}
			}else if(excelName.startsWith("GQ")){
				for (String fid : delList) {
					paramMap.put("fid", fid);
					paramMap.put("emigrateResult","");
					paramMap.put("emigrateContent","");
					paramMap.put("emigrateCompareResult","");
					paramMap.put("emigrateRemark","");
					paramMap.put("unemigrateResult","");
					paramMap.put("unemigrateContent","");
					paramMap.put("unemigrateCompareResult","");
					paramMap.put("unemigrateRemark","");
					//更新比对结果
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					delSignByFid(delMap);
				}
			}else if(excelName.startsWith("BX")){
				for (String fid : delList) {
					paramMap.put("fid", fid);
					// BX clears the same invest columns as GP but blanks insurance rows instead of
					// stock and fund rows.
					paramMap.put("investResult","");
					paramMap.put("investContent","");
					paramMap.put("investCompareResult","");
					paramMap.put("investRemark","");
					paramMap.put("investCompareResultTj","");
					paramMap.put("subMoneyContent","");
					paramMap.put("totalMoneyEight","");
					//更新比对结果
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					//删除反馈数据
					paramMap.put("relationNum", "");
					paramMap.put("isSystem", "");
					paramMap.put("autoCompare", "");
					updateCheckInsurance(paramMap);
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					checkFbInsuranceService.deleteByParam(delMap);
				}
			}else if(excelName.startsWith("HY")) {
				for (String fid : delList) {
					//更新比对结果
					paramMap.put("fid", fid);
					// HY clears the hy and emigrate columns and deletes feedback through
					// checkFbMzService, without the relationNum reset used by other branches.
					paramMap.put("hyCompareResult","");
					paramMap.put("hyResult","");
					paramMap.put("hyContent","");
					paramMap.put("hyRemark", "");
					paramMap.put("emigrateResult","");
					paramMap.put("emigrateContent","");
					paramMap.put("emigrateCompareResult","");
					paramMap.put("emigrateRemark","");
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					checkFbMzService.deleteByParam(delMap);

				}
			}
		}
		// A prefix with no branch here, YM included, changes nothing; the printed difference is in
		// milliseconds.
		Calendar newDate = Calendar.getInstance();
		newDate.setTime(new Date());
		Long timeNew = newDate.getTimeInMillis();
		Long time = timeNew - timeOld;
		System.out.println(type+"删除数据结束："+DateUtils.currentTime());
		System.out.println(type+"时间差："+time);
	
	}

	/**
	 * Same purpose as the three-argument overload, but where it can it works on the whole list in
	 * one call. Comparison columns are cleared by a deduplicated basicList, and feedback rows are
	 * deleted by the full delList under fidList. basicMap gives, for each fid, the value that goes
	 * into basicList.
	 */
	@Override
	public void deleteSameData(String excelName, String checkType, List<String> delList, Map<String, String> basicMap) {
		Calendar oldDate = Calendar.getInstance();
    	oldDate.setTime(new Date());
    	Long timeOld = oldDate.getTimeInMillis();
		// As in the other overload, excelName needs at least two characters, and the prefix feeds
		// only the log lines.
		String type = excelName.substring(0, 2);
		System.out.println(type+"删除数据开始："+DateUtils.currentTime());
		if(delList!=null && delList.size()>0){
			Map<String,Object> paramMap = new HashMap<>();
			if("0".equals(checkType)){//批次
				paramMap.put("tbl_check_compare_result","t_check_compare_result");
				paramMap.put("tableName","t_check_name_list");
			}else if("1".equals(checkType)){//关键人员
				paramMap.put("tbl_check_compare_result","t_check_compare_result_key");
				paramMap.put("tableName","t_check_name_list_key");
			}
			// basicList follows delList order, and a fid missing from basicMap adds null. Example:
			// delList [a, b, c] with a and b mapped to X and c to Y gives [X, X, Y], which
			// distinct() reduces to [X, Y] before it goes into the map.
			List<String> basicList = new ArrayList<>();
			for(String id:delList){	
				basicList.add(basicMap.get(id));
			}
			// A separate if, not part of the chain below. For these nine prefixes it clears the
			// business columns first, and the chain then deletes the matching feedback rows, so a
			// GD name runs both this block and the GD branch.
			if(excelName.startsWith("GD")||excelName.startsWith("GL")||excelName.startsWith("FR")||excelName.startsWith("KJ")||
					excelName.startsWith("ZC")||excelName.startsWith("LS")||excelName.startsWith("SW")||
					excelName.startsWith("SG")||excelName.startsWith("SX")) {
				paramMap.put("basicList", basicList.stream().distinct().collect(Collectors.toList()));
				paramMap.put("businessResult","");
				paramMap.put("businessContent","");
				paramMap.put("businessCompareResult","");
				paramMap.put("businessRemark","");
				//更新比对结果
				updateCompareResult2(paramMap);
				updateIsContrast2(paramMap);
				//删除反馈数据
				paramMap.put("relationNum", "");
				paramMap.put("isSystem", "");
				paramMap.put("autoCompare", "");
				// updateCheckBusiness2 receives the map after relationNum, isSystem and
				// autoCompare have been blanked as well.
				updateCheckBusiness2(paramMap);
			}
			// ZJ and YM share the passport branch, so YM is handled here, unlike in the
			// three-argument overload.
			if(excelName.startsWith("ZJ") || excelName.startsWith("YM")) {
				paramMap.put("basicList", basicList.stream().distinct().collect(Collectors.toList()));
				paramMap.put("passportResult","");
				paramMap.put("passportContent","");
				paramMap.put("passportCompareResult","");
				paramMap.put("passportRemark","");
				paramMap.put("exitCardResult","");
				paramMap.put("exitCardContent","");
				paramMap.put("exitCardCompareResult","");
				paramMap.put("exitCardRemark","");
				paramMap.put("abroadResult","");
				paramMap.put("abroadContent","");
				paramMap.put("abroadCompareResult","");
				paramMap.put("abroadRemark","");
				paramMap.put("exitResult","");
				paramMap.put("exitContent","");
				paramMap.put("exitCompareResult","");
				paramMap.put("exitRemark","");
				paramMap.put("recordContent", "");
				//更新比对结果
				updateCompareResult2(paramMap);
				updateIsContrast2(paramMap);
				//按条件删除反馈数据
				Map<String,Object> delMap = Maps.newHashMap();
				// The whole delList goes into one delete under fidList, while the comparison
				// updates above used basicList.
				delMap.put("fidList", delList);
				checkFbPassportService.deleteByParam(delMap);
				checkFbRecordService.deleteByParam(delMap);
			}else if(excelName.startsWith("WT")){
				// WT, FC, HF and GQ keep the per-fid handling of the three-argument overload,
				// including the shared map carrying keys across iterations.
				for(String fid:delList){
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					delProblemByFid(delMap);
				}
			}else if(excelName.startsWith("FC")){
				for (String fid : delList) {
					paramMap.put("fid", fid);
					paramMap.put("houseResult","");
					paramMap.put("houseContent","");
					paramMap.put("houseCompareResult","");
					paramMap.put("houseRemark","");
					//更新比对结果
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					//删除反馈数据
					paramMap.put("relationNum", "");
					paramMap.put("isSystem", "");
					paramMap.put("autoCompare", "");
					updateCheckHouse(paramMap);
				}
			}else if(excelName.startsWith("GP")){
				// GP and BX are not in the business list, so the map holds only the table names
				// when basicList is added here.
				paramMap.put("basicList", basicList.stream().distinct().collect(Collectors.toList()));
				paramMap.put("investResult","");
				paramMap.put("investContent","");
				paramMap.put("investCompareResult","");
				paramMap.put("investRemark","");
				paramMap.put("investCompareResultTj","");
				paramMap.put("subMoneyContent","");
				paramMap.put("totalMoneyEight","");
				//更新比对结果
				updateCompareResult2(paramMap);
				updateIsContrast2(paramMap);
				//按条件删除反馈数据
				paramMap.put("relationNum", "");
				paramMap.put("isSystem", "");
				paramMap.put("autoCompare", "");
				updateCheckStock2(paramMap);
				updateCheckFund2(paramMap);
				Map<String,Object> delMap = Maps.newHashMap();
				delMap.put("fidList", delList);
				checkFbStockService.deleteByParam(delMap);
			}else if(excelName.startsWith("GD")){
				//按条件删除反馈数据
				Map<String,Object> delMap = Maps.newHashMap();
				// GD, GL and FR only delete feedback here; their columns were cleared in the
				// business block above.
				delMap.put("fidList", delList);
				checkFbShareholderService.deleteByParam(delMap);
			}else if(excelName.startsWith("GL")){
				//按条件删除反馈数据
				Map<String,Object> delMap = Maps.newHashMap();
				delMap.put("fidList", delList);
				checkFbManageService.deleteByParam(delMap);
			}else if(excelName.startsWith("FR")){
				//按条件删除反馈数据
				Map<String,Object> delMap = Maps.newHashMap();
				delMap.put("fidList", delList);
				checkFbLegalPersonService.deleteByParam(delMap);
			}else if(excelName.startsWith("HF")){
				for (String fid : delList) {
					paramMap.put("fid", fid);
					paramMap.put("emigrateResult","");
					paramMap.put("emigrateContent","");
					paramMap.put("emigrateCompareResult","");
					paramMap.put("emigrateRemark","");
					paramMap.put("unemigrateResult","");
					paramMap.put("unemigrateContent","");
					paramMap.put("unemigrateCompareResult","");
					paramMap.put("unemigrateRemark","");
					//更新比对结果
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					delRecertificationByFid(delMap);
				}
			}else if(excelName.startsWith("GQ")){
				for (String fid : delList) {
					paramMap.put("fid", fid);
					paramMap.put("emigrateResult","");
					paramMap.put("emigrateContent","");
					paramMap.put("emigrateCompareResult","");
					paramMap.put("emigrateRemark","");
					paramMap.put("unemigrateResult","");
					paramMap.put("unemigrateContent","");
					paramMap.put("unemigrateCompareResult","");
					paramMap.put("unemigrateRemark","");
					//更新比对结果
					updateCompareResult(paramMap);
					updateIsContrast(paramMap);
					Map<String,Object> delMap = Maps.newHashMap();
					delMap.put("fid", fid);
					delSignByFid(delMap);
				}
			}else if(excelName.startsWith("BX")){
				paramMap.put("basicList", basicList.stream().distinct().collect(Collectors.toList()));
				paramMap.put("investResult","");
				paramMap.put("investContent","");
				paramMap.put("investCompareResult","");
				paramMap.put("investRemark","");
				paramMap.put("investCompareResultTj","");
				paramMap.put("subMoneyContent","");
				paramMap.put("totalMoneyEight","");
				//更新比对结果
				updateCompareResult2(paramMap);
				updateIsContrast2(paramMap);
				//按条件删除反馈数据
				paramMap.put("relationNum", "");
				paramMap.put("isSystem", "");
				paramMap.put("autoCompare", "");
				updateCheckInsurance2(paramMap);
				Map<String,Object> delMap = Maps.newHashMap();
				delMap.put("fidList", delList);
				checkFbInsuranceService.deleteByParam(delMap);
			}else if(excelName.startsWith("KJ")){
				//按条件删除反馈数据
				Map<String,Object> delMap = Maps.newHashMap();
				// KJ, ZC, LS, SW, SG and SX likewise only delete feedback, after the business
				// block has cleared their columns.
				delMap.put("fidList", delList);
				checkFbKjService.deleteByParam(delMap);
			}else if(excelName.startsWith("ZC")){
				//按条件删除反馈数据
				Map<String,Object> delMap = Maps.newHashMap();
				delMap.put("fidList", delList);
				checkFbZcService.deleteByParam(delMap);
			}else if(excelName.startsWith("LS")){
				//按条件删除反馈数据
				Map<String,Object> delMap = Maps.newHashMap();
				delMap.put("fidList", delList);
				checkFbLsService.deleteByParam(delMap);
			}else if(excelName.startsWith("SW")){
				//按条件删除反馈数据
				Map<String,Object> delMap = Maps.newHashMap();
				delMap.put("fidList", delList);
				checkFbSwService.deleteByParam(delMap);
			}else if(excelName.startsWith("SG")){
				//按条件删除反馈数据
				Map<String,Object> delMap = Maps.newHashMap();
				delMap.put("fidList", delList);
				// SG deletes through two feedback services with the same fidList map.
				checkFbSgService.deleteByParam(delMap);
				checkFbSbService.deleteByParam(delMap);
			}else if(excelName.startsWith("SX")){
				//按条件删除反馈数据
				Map<String,Object> delMap = Maps.newHashMap();
				delMap.put("fidList", delList);
				checkFbSxService.deleteByParam(delMap);
			}
		}
		Calendar newDate = Calendar.getInstance();
		newDate.setTime(new Date());
		Long timeNew = newDate.getTimeInMillis();
		Long time = timeNew - timeOld;
		System.out.println(type+"删除数据结束："+DateUtils.currentTime());
		System.out.println(type+"时间差："+time);
	}

	@Override
	public List<CheckEntrustPojo> getEntrustByFunctionNum(Map<String, Object> paramMap) {
		return checkImportMapper.getEntrustByFunctionNum(paramMap);
	}

	@Override
	public int getCheckNumberChpt(String number) {
		return checkImportMapper.getCheckNumberChpt(number);
	}

	@Override
	public String getBatchId(Map<String, Object> param) {
		return checkImportMapper.getBatchId(param);
	}

	@Override
	public List<ImportJYDto> getBatchIdByLetterNo(List<String> letterNoList, String tableName) {
		// Passes tableName through to the mapper alongside the letter numbers.
		return checkImportMapper.getBatchIdByLetterNo(letterNoList,tableName);
	}

	@Override
	public int deleteFbTax(Map<String, Object> delMap) {
		return checkImportMapper.deleteFbTax(delMap);
	}


}
