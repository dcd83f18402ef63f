/*
 * Imports XML check-result packages into the database and merges packages that are submitted
 * again. importData rejects random-check packages, creates a new scheme-key record with the next
 * serial number and letter number, and then passes the whole document to insertData.
 * repeatCheckResult and importCheckResult make a two-step merge. The first step finds people in
 * the package whose id cards already exist in the target scheme or batch. The second step deletes
 * the stored rows of the people the caller chose to overwrite, then inserts the package again
 * while skipping the people the caller chose to keep. insertData reads each checkData element in
 * five passes, so parent rows are saved and their new ids recorded before the child rows that
 * point at them. Type "1" means key-check tables and fresh ids; type "0" means random-check tables
 * with the ids kept from the file.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxConditionDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckFbTaxConditionMapper;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckFbTaxMapper;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckTaxMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.CheckResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.HeadMsgForCheck;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.mapper.CheckBodyStatusMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.pojo.CheckBodyStatusPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckAgencyBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckStockBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadMattersDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadNoDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBasicinfoDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBusinessDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultExtDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyExtDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyOpinionDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultOpinionDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCriminalDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckEmigrateDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckEmployDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbHouseDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbInsuranceDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbLegalPersonDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbManageDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbPassportDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbProblemDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbRecertificationDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbRecordDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbShareholderDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbSignDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbStockDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFeedbackDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFundDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckHouseDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIncomeDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckInsuranceDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIntermarryFsDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIntermarryHmtDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckMarriageDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckNameListDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckNameListKeyDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOtherMattersDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOverseasDepositDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOverseasInvestDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckPassportDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckPassportNoDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumRelationDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSalaryDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSchemeDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSpouseDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStateDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStateKeyDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStationedAbroadDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStockDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStockRemarkDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyAbroadMattersMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyAbroadNoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyBusinessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCompareResultExtMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCompareResultKeyExtMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCompareResultKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCompareResultKeyOpinionMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCompareResultMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCompareResultOpinionMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCriminalMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyEmigrateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyEmployMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbLegalPersonMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbManageMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbPassportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbProblemMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbRecertificationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbRecordMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbShareholderMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbSignMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFeedbackMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyIncomeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyIntermarryFsMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyIntermarryHmtMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyMarriageMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyNameListKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyOtherMattersMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyOverseasDepositMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyOverseasInvestMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyPassportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyPassportNoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyResultSumMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyResultSumRelationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManySalaryMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManySchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManySpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyStateKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyStateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyStationedAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyStockRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbKjMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbLsMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbMzMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbSbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbSgMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbSwMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbSxMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbZcMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbKjPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLsPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbMzPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSbPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSgPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSwPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSxPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbZcPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.mapper.CheckForeignHonorMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.pojo.CheckForeignHonorPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.mapper.CheckForeignPublicationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.pojo.CheckForeignPublicationPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.mapper.CheckMatterRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.pojo.CheckMatterRemarkPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.mapper.CheckOverseasFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.pojo.CheckOverseasFundPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.mapper.CheckOverseasHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.pojo.CheckOverseasHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.mapper.CheckOverseasInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.pojo.CheckOverseasInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.mapper.CheckOverseasStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.pojo.CheckOverseasStockPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckResultExportService;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FormatUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 核查反馈
 */
@Service
public class CheckResultExportServiceImpl implements CheckResultExportService {
	
	/**
	 * Scheme-key records. importData uses this mapper for the organisation's serial number and to
	 * insert the new scheme. delOldData uses it for the table-by-table batch deletes of the tb and
	 * fb tables, which get no per-row removal.
	 */
	@Autowired
	private CheckSchemeKeyMapper checkSchemeKeyMapper;
	
	/**
	 * Yearly setup row for an organisation. It holds the running letter number and the organ
	 * prefix. importData reads the row, uses the counter in the new scheme, and writes the counter
	 * back incremented.
	 */
	@Autowired
	private CheckSystemSetupMapper checkSystemSetupMapper;
	
	/**
	 * Root row for each person. Nearly every detail row in a package points at it through
	 * basicinfoId. mergeData also lists these rows to turn the ids the caller wants to keep into
	 * id cards.
	 */
	@Autowired
	private CheckManyBasicinfoMapper checkManyBasicinfoMapper;
	
	/**
	 * Spouse rows are children of basicinfo. Their ids are remapped because key name-list rows
	 * carry a spouseId.
	 */
	@Autowired
	private CheckManySpouseMapper checkManySpouseMapper;
	
	/**
	 * Name-list rows for key checks. Compare results, fb rows and result sums point at their ids.
	 * insertData also reads a row back to store the result-sum id on it.
	 */
	@Autowired
	private CheckManyNameListKeyMapper checkManyNameListKeyMapper;
	
	/**
	 * Key-check compare results. They are linked to a key name-list row through checkNameId.
	 */
	@Autowired
	private CheckManyCompareResultKeyMapper checkManyCompareResultKeyMapper;
	
	@Autowired
	private CheckManyCompareResultKeyExtMapper checkManyCompareResultKeyExtMapper;
	
	/**
	 * Key-check opinion rows. They are keyed by mxId rather than id, both when saved and when
	 * removed.
	 */
	@Autowired
	private CheckManyCompareResultKeyOpinionMapper checkManyCompareResultKeyOpinionMapper;
	
	/**
	 * Tax rows are written only on the first import (way "0"). They are attached to the scheme
	 * through batchId.
	 */
	@Autowired
	private CheckTaxMapper checkTaxMapper;
	
	/**
	 * fbTax rows are re-keyed on the first import. The old-to-new id map lets fbTaxCondition rows
	 * follow them in the next pass.
	 */
	@Autowired
	private CheckFbTaxMapper checkFbTaxMapper;
	
	@Autowired
	private CheckFbTaxConditionMapper checkFbTaxConditionMapper;
	
	@Autowired
	private CheckManyAbroadNoMapper checkManyAbroadNoMapper;
	
	@Autowired
	private CheckManyAbroadMapper checkManyAbroadMapper;
	
	/**
	 * One mapper serves three row kinds: plain business rows, agency business rows and stock
	 * business rows. Each kind has its own save, list and remove method.
	 */
	@Autowired
	private CheckManyBusinessMapper checkManyBusinessMapper;
	
	@Autowired
	private CheckManyCriminalMapper checkManyCriminalMapper;
	
	@Autowired
	private CheckManyEmigrateMapper checkManyEmigrateMapper;
	
	@Autowired
	private CheckManyEmployMapper checkManyEmployMapper;
	
	@Autowired
	private CheckManyFundMapper checkManyFundMapper;
	
	@Autowired
	private CheckManyHouseMapper checkManyHouseMapper;
	
	/**
	 * Income rows are only saved when their total is present and non-zero; see the income case in
	 * insertData.
	 */
	@Autowired
	private CheckManyIncomeMapper checkManyIncomeMapper;
	
	@Autowired
	private CheckManyInsuranceMapper checkManyInsuranceMapper;
	
	@Autowired
	private CheckManyIntermarryFsMapper checkManyIntermarryFsMapper;
	
	@Autowired
	private CheckManyIntermarryHmtMapper checkManyIntermarryHmtMapper;
	
	@Autowired
	private CheckManyMarriageMapper checkManyMarriageMapper;
	
	@Autowired
	private CheckManyOtherMattersMapper checkManyOtherMattersMapper;
	
	@Autowired
	private CheckManyAbroadMattersMapper checkManyAbroadMattersMapper;
	
	@Autowired
	private CheckManyOverseasDepositMapper checkManyOverseasDepositMapper;
	
	@Autowired
	private CheckManyOverseasInvestMapper checkManyOverseasInvestMapper;
	
	@Autowired
	private CheckManyPassportNoMapper checkManyPassportNoMapper;
	
	@Autowired
	private CheckManyPassportMapper checkManyPassportMapper;
	
	@Autowired
	private CheckManySalaryMapper checkManySalaryMapper;
	
	@Autowired
	private CheckManyStationedAbroadMapper checkManyStationedAbroadMapper;
	
	@Autowired
	private CheckManyStockMapper checkManyStockMapper;
	
	@Autowired
	private CheckManyStockRemarkMapper checkManyStockRemarkMapper;
	
	@Autowired
	private CheckManyStateKeyMapper checkManyStateKeyMapper;
	
	@Autowired
	private CheckManyFbHouseMapper checkManyFbHouseMapper;
	
	@Autowired
	private CheckManyFbLegalPersonMapper checkManyFbLegalPersonMapper;
	
	@Autowired
	private CheckManyFbManageMapper checkManyFbManageMapper;
	
	@Autowired
	private CheckManyFbInsuranceMapper checkManyFbInsuranceMapper;
	
	@Autowired
	private CheckManyFbPassportMapper checkManyFbPassportMapper;
	
	@Autowired
	private CheckManyFbProblemMapper checkManyFbProblemMapper;
	
	@Autowired
	private CheckManyFbRecertificationMapper checkManyFbRecertificationMapper;
	
	@Autowired
	private CheckManyFbRecordMapper checkManyFbRecordMapper;
	
	@Autowired
	private CheckManyFbShareholderMapper checkManyFbShareholderMapper;
	
	@Autowired
	private CheckManyFbSignMapper checkManyFbSignMapper;
	
	@Autowired
	private CheckManyFbStockMapper checkManyFbStockMapper;
	
	/**
	 * Result-sum rows point at a name-list row through creporterid. Relation rows point back at
	 * them through crsId.
	 */
	@Autowired
	private CheckManyResultSumMapper checkManyResultSumMapper;
	
	@Autowired
	private CheckManyResultSumRelationMapper checkManyResultSumRelationMapper;
	
	/**
	 * Schemes that belong to a random-check batch. getRepeatList and getForeignData use this
	 * mapper to turn a batch id into the list of scheme ids to search.
	 */
	@Autowired
	private CheckManySchemeMapper checkManySchemeMapper;
	
	/**
	 * Name-list rows for random checks. Unlike the key-check rows, they keep the ids from the
	 * file.
	 */
	@Autowired
	private CheckManyNameListMapper checkManyNameListMapper;
	
	@Autowired
	private CheckManyCompareResultMapper checkManyCompareResultMapper;
	
	@Autowired
	private CheckManyStateMapper checkManyStateMapper;
	
	@Autowired
	private CheckManyCompareResultExtMapper checkManyCompareResultExtMapper;
	
	@Autowired
	private CheckManyCompareResultOpinionMapper checkManyCompareResultOpinionMapper;
	
	/**
	 * Resolves a batch id from the hanhao and picihao values in the package head.
	 * repeatCheckResult uses it to confirm that a random-check package matches the chosen batch.
	 */
	@Autowired
	private CheckManyBatchMapper checkManyBatchMapper;
	
	/**
	 * Feedback rows. They are imported only by importData (way "0") and are attached to the scheme
	 * through fid.
	 */
	@Autowired
	private CheckManyFeedbackMapper checkManyFeedbackMapper;

	/**
	 * This mapper and the seven after it hold per-person rows that insertData inserts one at a
	 * time. delOldData clears them in bulk through checkSchemeKeyMapper.tbBatchRemove, by table
	 * name.
	 */
	@Autowired
	private CheckBodyStatusMapper checkBodyStatusMapper;

	@Autowired
	private CheckForeignHonorMapper checkForeignHonorMapper;

	@Autowired
	private CheckForeignPublicationMapper checkForeignPublicationMapper;

	@Autowired
	private CheckMatterRemarkMapper checkMatterRemarkMapper;

	@Autowired
	private CheckOverseasHouseMapper checkOverseasHouseMapper;

	@Autowired
	private CheckOverseasStockMapper checkOverseasStockMapper;

	@Autowired
	private CheckOverseasFundMapper checkOverseasFundMapper;

	@Autowired
	private CheckOverseasInsuranceMapper checkOverseasInsuranceMapper;

	/**
	 * This mapper and the seven after it hold rows linked to name lists through fid. delOldData
	 * deletes them in bulk through checkSchemeKeyMapper.fbBatchRemove and never one row at a time.
	 */
	@Autowired
	private CheckFbKjMapper checkFbKjMapper;

	@Autowired
	private CheckFbZcMapper checkFbZcMapper;

	@Autowired
	private CheckFbLsMapper checkFbLsMapper;

	@Autowired
	private CheckFbSwMapper checkFbSwMapper;

	@Autowired
	private CheckFbSgMapper checkFbSgMapper;

	@Autowired
	private CheckFbSbMapper checkFbSbMapper;

	@Autowired
	private CheckFbSxMapper checkFbSxMapper;

	@Autowired
	private CheckFbMzMapper checkFbMzMapper;
	
	/**
	 * Creates a new key-check scheme from a package and imports all of its content. The head type
	 * must be present and must not be "0"; a blank type or "0" returns a failure message before
	 * anything is written. The setup row for the user's organisation and the current year is used
	 * without a presence check, so it must exist. The scheme insert, the counter update and every
	 * row written by insertData run inside one Spring-managed transaction.
	 */
	@Override
	@Transactional
	public ReturnMsg importData(String oxxPath) throws Exception {
		// The logged-in user supplies the organisation for the setup lookup and the serial number.
		// createBy receives the organisation id, and createUserId receives the user id.
		LoginUser user = AuthUtil.getUser();
		Document document = DomUtils.getXMLByFilePath(oxxPath);
		Element rootElement = document.getRootElement();
		Element head = rootElement.element("head");
		// The first data child of head is mapped onto HeadMsgForCheck field by field by
		// DomUtils.formatData. Its type, check type, check date and batch id drive everything
		// below.
		Element headData = DomUtils.getChildElement(head, "data");
		HeadMsgForCheck headm = DomUtils.formatData(headData, new HeadMsgForCheck());
		// A blank type means the file is not a usable check package. Type "0" marks a package
		// built for the random-check function, which this method refuses.
		if(StringUtils.isBlank(headm.getType())) {
			return ReturnMsg.consFail("请上传正确的数据包");
		}else if("0".equals(headm.getType())) {
			return ReturnMsg.consFail("导入数据包出现问题，该数据包为【随机抽查】功能使用");
		}
		
		// The year comes from the current date, not from the package's check date. A package
		// imported early in a new year therefore draws its letter number from that year's setup
		// row.
		CheckSystemSetupPojo systemDto = checkSystemSetupMapper.getCheckSystemSetupByYear(user.getOrgId(),String.valueOf(DateUtils.getYear(new Date())));
		CheckSchemeKeyPojo pojo = new CheckSchemeKeyPojo();
		// The new serial number is the value getSerialNum returns for the organisation plus one.
		// For example, a returned 7 gives the new scheme serial number 8.
		int serialNum =  checkSchemeKeyMapper.getSerialNum(user.getOrgId());
		// The GUID becomes the scheme id. insertData uses it as the parent id for basicinfo
		// (checkId), feedback (fid), tax and fbTax (batchId), and key name-list and state rows.
		String schemeId = GuidUtil.get();
		pojo.setId(schemeId);     
		pojo.setSerialNum(serialNum + 1);
		pojo.setKeyCheckType(headm.getKeyCheckType()); 
		// The check date in the head must be in yyyy-MM-dd form to be parsed.
		pojo.setKeyCheckDate(DateUtils.parse(headm.getKeyCheckDate(), "yyyy-MM-dd"));
		pojo.setCreateBy(user.getOrgId());
		pojo.setCreateDate(new Date());
		pojo.setBatchId(headm.getBatchId());
		
		// The letter number combines the current year in 【】 brackets with the setup counter and
		// the 号 suffix; a counter of 15 gives 【year】15号. postLetterNumber puts the organ text in
		// front, or an empty prefix when organ is blank.
		String letterNumber = "【"+DateUtils.getYear(new Date()) + "】" + systemDto.getLetterNumber()+"号";
		pojo.setLetterNumber(letterNumber);
		pojo.setPostLetterNumber((StringUtils.isNotBlank(systemDto.getOrgan()) ? systemDto.getOrgan(): "") + letterNumber);
		pojo.setCreateUserId(user.getUserId());
		// The scheme is stored with the current counter before the counter is raised. The next
		// import for this organisation and year therefore gets counter + 1.
		checkSchemeKeyMapper.insert(pojo);
		//更新字号
		int number = systemDto.getLetterNumber() + 1 ;
		systemDto.setLetterNumber(number);
		checkSystemSetupMapper.update(systemDto);
		// way "0" turns on the feedback, tax, fbTax and fbTaxCondition sections. type "1" makes
		// insertData issue new ids and write the key-check tables. A null removeList means no
		// person is skipped.
		insertData("0", rootElement, "1", schemeId, null);
		return ReturnMsg.consSuccess("创建新批次成功");
	}
	
	/**
	 * Saves every section of every checkData element. way "0" is the first import and also covers
	 * the feedback and tax sections; way "1" is a merge and leaves them out. With type "1" the
	 * key-check tables are written and every id is replaced by a new GUID, with old-to-new pairs
	 * recorded so children can be re-pointed. With type "0" the random-check tables are written
	 * with the file's ids. removeList holds id cards whose people, and every row under them, are
	 * skipped.
	 */
	private void insertData(String way,Element rootElement, String type, String schemeId, List<String> removeList) throws Exception {
		// Each checkData element is handled on its own. The id maps and skip lists below are
		// rebuilt per element, so a child can only be re-pointed to a parent from the same
		// element.
		List<Element> checkDataList = rootElement.elements("checkData");
		// The current user becomes createBy on the key name-list rows saved in the third pass.
		LoginUser user = AuthUtil.getUser();
		for (Element element : checkDataList) {
			List<Element> childElements = DomUtils.getChildElements(element);
			// Old-to-new id maps are filled only when ids are replaced. Later passes look up a
			// child's foreign key here; a key that is not in the map yields null.
			Map<String, String> newBasicinfoId = new HashMap<String, String>();
			Map<String, String> newSpouseId = new HashMap<String, String>();
			Map<String, String> newNameListId = new HashMap<String, String>();
			Map<String, String> newTaxId = new HashMap<String, String>();
			Map<String, String> newResultSumId = new HashMap<String, String>();
			// This check runs inside the loop, but after the first element the list is no longer
			// null. An empty list is therefore created at most once, and it means nobody is
			// skipped.
			if(removeList == null) {
				removeList = new ArrayList<>();
			}
			// These lists hold file ids of skipped rows, and later passes drop children whose
			// foreign key is listed. For example, if id card X is in removeList, its basicinfo id
			// B lands here. Rows with basicinfoId B are then dropped, the ids of the name lists
			// among them go to removeNameListId, and the compare results and result sums under
			// those name lists are dropped in turn.
			List<String> removeBasicinfoId = new ArrayList<String>();
			List<String> removeSpouseId = new ArrayList<String>();
			List<String> removeNameListId = new ArrayList<String>();
			List<String> removeResultSumId = new ArrayList<String>();
			// First pass: root sections only (basicinfo, feedback, tax, fbTax). This makes
			// newBasicinfoId, removeBasicinfoId and newTaxId complete before any child section is
			// read, whatever order the sections have in the file.
			for (Element dataEls : childElements) {
				switch (dataEls.getName()) {
				case "basicinfo":
					List<Element> basicinfo = DomUtils.getChildElements(dataEls);
					for (Element dataEl : basicinfo) {
						CheckBasicinfoDO dto = DomUtils.formatData(dataEl, new CheckBasicinfoDO());
						// People are matched by id card, the same key that getPeopleIdCard and
						// mergeData use. The skipped row's file id is recorded so its children are
						// skipped too.
						if(removeList.contains(dto.getIdCard())) {
							removeBasicinfoId.add(dto.getId());
							continue;
						}
						// For key checks the person gets a fresh id and is moved under the new
						// scheme through checkId. For type "0" the file's id and checkId are saved
						// as they are.
						if("1".equals(type)) {
							String newId = GuidUtil.get();
							newBasicinfoId.put(dto.getId(), newId);
							dto.setId(newId);
							dto.setCheckId(schemeId);
						}
						checkManyBasicinfoMapper.save(dto);
					}
					break;
				case "feedback":
					// Feedback is imported only on the first import. Each row always gets a fresh
					// id and points at the scheme through fid, whatever the type.
					if("0".equals(way)) {
						List<Element> feedback = DomUtils.getChildElements(dataEls);
						for (Element dataEl : feedback) {
							CheckFeedbackDO dto = DomUtils.formatData(dataEl, new CheckFeedbackDO());
							dto.setId(GuidUtil.get());
							dto.setFid(schemeId);
							checkManyFeedbackMapper.save(dto);
						}
					}
					break;
				case "tax":
					// Tax rows get fresh ids and are attached to the scheme through batchId. Their
					// old ids are not kept in any map.
					if("0".equals(way)) {
						List<Element> tax= DomUtils.getChildElements(dataEls);
						for (Element dataEl : tax) {
							CheckTaxDto dto = DomUtils.formatData(dataEl, new CheckTaxDto());
							dto.setId(GuidUtil.get());
							dto.setBatchId(schemeId);
							checkTaxMapper.insert(dto);
						}
					}
					break;
				case "fbTax":
					if("0".equals(way)) {
						List<Element> fbTax = DomUtils.getChildElements(dataEls);
						for (Element dataEl : fbTax) {
							CheckFbTaxDto dto = DomUtils.formatData(dataEl, new CheckFbTaxDto());
							// fbTax ids are replaced whenever way is "0", independent of type. The
							// old-to-new pair lets fbTaxCondition rows find their parent in the
							// second pass.
							String newId = GuidUtil.get();
							newTaxId.put(dto.getId(), newId);
							dto.setId(newId);
							dto.setBatchId(schemeId);
							checkFbTaxMapper.insert(dto);
						}
					}
					break;
				default:
					break;
				}
			}
			// Second pass: rows under basicinfo, plus fbTaxCondition under fbTax. Each case reads
			// the maps and skip lists built in the first pass.
			for (Element dataEls : childElements) {
				switch (dataEls.getName()) {
				case "spouse":
					List<Element> spouse = DomUtils.getChildElements(dataEls);
					for (Element dataEl : spouse) {
						CheckSpouseDO dto = DomUtils.formatData(dataEl, new CheckSpouseDO());
						// A spouse under a skipped person is skipped, and its id is recorded
						// alongside the other skipped ids.
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							removeSpouseId.add(dto.getId());
							continue;
						}
						if("1".equals(type)) {
							String newId = GuidUtil.get();
							// Spouse ids are mapped because key name-list rows in the third pass
							// carry a spouseId that must follow the spouse's new id.
							newSpouseId.put(dto.getId(), newId);
							dto.setId(newId);
							// With type "1" the basicinfoId is swapped for the new id. A
							// basicinfoId that did not appear in this element's basicinfo section
							// becomes null, because HashMap.get returns null for an unknown key.
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManySpouseMapper.save(dto);
					}
					break;
				// The case label must match the element name in the package exactly. The same
				// spelling is also used as the key prefix in getForeignData and delOldData.
				case "aboradNo":
					List<Element> aboradNo = DomUtils.getChildElements(dataEls);
					for (Element dataEl : aboradNo) {
						CheckAbroadNoDO dto = DomUtils.formatData(dataEl, new CheckAbroadNoDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyAbroadNoMapper.save(dto);
					}
					break;
				// This case and the per-person cases after it follow one scheme. A row under a
				// skipped person is dropped; with type "1" it gets a fresh id and its basicinfoId
				// is re-pointed; then it is saved.
				case "abroad":
					List<Element> abroad = DomUtils.getChildElements(dataEls);
					for (Element dataEl : abroad) {
						CheckAbroadDO dto = DomUtils.formatData(dataEl, new CheckAbroadDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyAbroadMapper.save(dto);
					}
					break;
				case "business":
					List<Element> business = DomUtils.getChildElements(dataEls);
					for (Element dataEl : business) {
						CheckBusinessDO dto = DomUtils.formatData(dataEl, new CheckBusinessDO());
							if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
								continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyBusinessMapper.save(dto);
					}
					break;
				// Agency and stock business rows go through the same mapper as plain business rows
				// but use dedicated save methods.
				case "agencyBusiness":
					List<Element> agencyBusiness = DomUtils.getChildElements(dataEls);
					for (Element dataEl : agencyBusiness) {
						CheckAgencyBusiness dto = DomUtils.formatData(dataEl, new CheckAgencyBusiness());
							if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
								continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyBusinessMapper.saveAgencyBusiness(dto);
					}
					break;
				case "stockBusiness":
					List<Element> stockBusiness = DomUtils.getChildElements(dataEls);
					for (Element dataEl : stockBusiness) {
						CheckStockBusiness dto = DomUtils.formatData(dataEl, new CheckStockBusiness());
							if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
								continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyBusinessMapper.saveStockBusiness(dto);
					}
					break;
				case "criminal":
					List<Element> criminal = DomUtils.getChildElements(dataEls);
					for (Element dataEl : criminal) {
						CheckCriminalDO dto = DomUtils.formatData(dataEl, new CheckCriminalDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyCriminalMapper.save(dto);
					}
					break;
				case "emigrate":
					List<Element> emigrate = DomUtils.getChildElements(dataEls);
					for (Element dataEl : emigrate) {
						CheckEmigrateDO dto = DomUtils.formatData(dataEl, new CheckEmigrateDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyEmigrateMapper.save(dto);
					}
					break;
				case "employ":
					List<Element> employ = DomUtils.getChildElements(dataEls);
					for (Element dataEl : employ) {
						CheckEmployDO dto = DomUtils.formatData(dataEl, new CheckEmployDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyEmployMapper.save(dto);
					}
					break;
				case "fund":
					List<Element> fund = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fund) {
						CheckFundDO dto = DomUtils.formatData(dataEl, new CheckFundDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyFundMapper.save(dto);
					}
					break;
				case "house":
					List<Element> house = DomUtils.getChildElements(dataEls);
					for (Element dataEl : house) {
						CheckHouseDO dto = DomUtils.formatData(dataEl, new CheckHouseDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyHouseMapper.save(dto);
					}
					break;
				case "income":
					List<Element> income = DomUtils.getChildElements(dataEls);
					for (Element dataEl : income) {
						CheckIncomeDO dto = DomUtils.formatData(dataEl, new CheckIncomeDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						// Rows with a null or zero total are dropped. compareTo ignores scale, so
						// a total of 0.00 is dropped just like 0, whereas BigDecimal.equals would
						// treat 0.00 and 0 as different.
						if(dto.getTotal() !=null && dto.getTotal().compareTo(BigDecimal.ZERO) != 0) {
							checkManyIncomeMapper.save(dto);
						}
					}
					break;
				case "insurance":
					List<Element> insurance = DomUtils.getChildElements(dataEls);
					for (Element dataEl : insurance) {
						CheckInsuranceDO dto = DomUtils.formatData(dataEl, new CheckInsuranceDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyInsuranceMapper.save(dto);
					}
					break;
				case "intermarryFs":
					List<Element> intermarryFs = DomUtils.getChildElements(dataEls);
					for (Element dataEl : intermarryFs) {
						CheckIntermarryFsDO dto = DomUtils.formatData(dataEl, new CheckIntermarryFsDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyIntermarryFsMapper.save(dto);
					}
					break;
				case "intermarryHmt":
					List<Element> intermarryHmt = DomUtils.getChildElements(dataEls);
					for (Element dataEl : intermarryHmt) {
						CheckIntermarryHmtDO dto = DomUtils.formatData(dataEl, new CheckIntermarryHmtDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyIntermarryHmtMapper.save(dto);
					}
					break;
				case "marriage":
					List<Element> marriage = DomUtils.getChildElements(dataEls);
					for (Element dataEl : marriage) {
						CheckMarriageDO dto = DomUtils.formatData(dataEl, new CheckMarriageDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyMarriageMapper.save(dto);
					}
					break;
				case "otherMatters":
					List<Element> otherMatters = DomUtils.getChildElements(dataEls);
					for (Element dataEl : otherMatters) {
						CheckOtherMattersDO dto = DomUtils.formatData(dataEl, new CheckOtherMattersDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyOtherMattersMapper.save(dto);
					}
					break;
				case "abroadMatters":
					List<Element> abroadMatters = DomUtils.getChildElements(dataEls);
					for (Element dataEl : abroadMatters) {
						CheckAbroadMattersDO dto = DomUtils.formatData(dataEl, new CheckAbroadMattersDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyAbroadMattersMapper.save(dto);
					}
					break;
				case "overseasDeposit":
					List<Element> overseasDeposit = DomUtils.getChildElements(dataEls);
					for (Element dataEl : overseasDeposit) {
						CheckOverseasDepositDO dto = DomUtils.formatData(dataEl, new CheckOverseasDepositDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyOverseasDepositMapper.save(dto);
					}
					break;
				case "overseasInvest":
					List<Element> overseasInvest = DomUtils.getChildElements(dataEls);
					for (Element dataEl : overseasInvest) {
						CheckOverseasInvestDO dto = DomUtils.formatData(dataEl, new CheckOverseasInvestDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyOverseasInvestMapper.save(dto);
					}
					break;
				// Like aboradNo, this label is the package's element name and must keep this exact
				// spelling.
				case "passporno":
					List<Element> passporno = DomUtils.getChildElements(dataEls);
					for (Element dataEl : passporno) {
						CheckPassportNoDO dto = DomUtils.formatData(dataEl, new CheckPassportNoDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyPassportNoMapper.save(dto);
					}
					break;
				case "passport":
					List<Element> passport = DomUtils.getChildElements(dataEls);
					for (Element dataEl : passport) {
						CheckPassportDO dto = DomUtils.formatData(dataEl, new CheckPassportDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyPassportMapper.save(dto);
					}
					break;
				case "salary":
					List<Element> salary = DomUtils.getChildElements(dataEls);
					for (Element dataEl : salary) {
						CheckSalaryDO dto = DomUtils.formatData(dataEl, new CheckSalaryDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManySalaryMapper.save(dto);
					}
					break;
				case "stationedAbroad":
					List<Element> stationedAbroad = DomUtils.getChildElements(dataEls);
					for (Element dataEl : stationedAbroad) {
						CheckStationedAbroadDO dto = DomUtils.formatData(dataEl, new CheckStationedAbroadDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyStationedAbroadMapper.save(dto);
					}
					break;
				case "stock":
					List<Element> stock = DomUtils.getChildElements(dataEls);
					for (Element dataEl : stock) {
						CheckStockDO dto = DomUtils.formatData(dataEl, new CheckStockDO());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkManyStockMapper.save(dto);
					}
					break;
				case "stockRemark":
					List<Element> stockRemark = DomUtils.getChildElements(dataEls);
					for (Element dataEl : stockRemark) {
						CheckStockRemarkDO dto = DomUtils.formatData(dataEl, new CheckStockRemarkDO());
						// Stock remarks link to a person through fid instead of basicinfoId. The
						// skip test and remap therefore read and write fid.
						if(removeBasicinfoId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newBasicinfoId.get(dto.getFid()));
						}
						checkManyStockRemarkMapper.save(dto);
					}
					break;
				case "fbTaxCondition":
					// Conditions are imported only on the first import. Their taxId is always
					// re-pointed through newTaxId; a taxId with no fbTax row in the first pass
					// becomes null. No skip test applies, because these rows are not tied to an id
					// card here.
					if("0".equals(way)) {
						List<Element> fbTaxCondition = DomUtils.getChildElements(dataEls);
						for (Element dataEl : fbTaxCondition) {
							CheckFbTaxConditionDto dto = DomUtils.formatData(dataEl, new CheckFbTaxConditionDto());
							dto.setId(GuidUtil.get());
							dto.setTaxId(newTaxId.get(dto.getTaxId()));//fbTax
							checkFbTaxConditionMapper.insert(dto);
						}
					}
					break;
				// This case and the seven after it use the same skip-and-remap steps as the other
				// per-person sections, but save through insert. delOldData removes these rows by
				// table name.
				case "bodyStatus":
					List<Element> bodyStatus = DomUtils.getChildElements(dataEls);
					for (Element dataEl : bodyStatus) {
						CheckBodyStatusPojo dto = DomUtils.formatData(dataEl, new CheckBodyStatusPojo());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkBodyStatusMapper.insert(dto);
					}
					break;
				case "foreignHonor":
					List<Element> foreignHonor = DomUtils.getChildElements(dataEls);
					for (Element dataEl : foreignHonor) {
						CheckForeignHonorPojo dto = DomUtils.formatData(dataEl, new CheckForeignHonorPojo());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkForeignHonorMapper.insert(dto);
					}
					break;
				case "foreignPublication":
					List<Element> foreignPublication = DomUtils.getChildElements(dataEls);
					for (Element dataEl : foreignPublication) {
						CheckForeignPublicationPojo dto = DomUtils.formatData(dataEl, new CheckForeignPublicationPojo());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkForeignPublicationMapper.insert(dto);
					}
					break;
				case "matterRemark":
					List<Element> matterRemark = DomUtils.getChildElements(dataEls);
					for (Element dataEl : matterRemark) {
						CheckMatterRemarkPojo dto = DomUtils.formatData(dataEl, new CheckMatterRemarkPojo());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkMatterRemarkMapper.insert(dto);
					}
					break;
				case "overseasHouse":
					List<Element> overseasHouse = DomUtils.getChildElements(dataEls);
					for (Element dataEl : overseasHouse) {
						CheckOverseasHousePojo dto = DomUtils.formatData(dataEl, new CheckOverseasHousePojo());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkOverseasHouseMapper.insert(dto);
					}
					break;
				case "overseasStock":
					List<Element> overseasStock = DomUtils.getChildElements(dataEls);
					for (Element dataEl : overseasStock) {
						CheckOverseasStockPojo dto = DomUtils.formatData(dataEl, new CheckOverseasStockPojo());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkOverseasStockMapper.insert(dto);
					}
					break;
				case "overseasFund":
					List<Element> overseasFund = DomUtils.getChildElements(dataEls);
					for (Element dataEl : overseasFund) {
						CheckOverseasFundPojo dto = DomUtils.formatData(dataEl, new CheckOverseasFundPojo());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkOverseasFundMapper.insert(dto);
					}
					break;
				case "overseasInsurance":
					List<Element> overseasInsurance = DomUtils.getChildElements(dataEls);
					for (Element dataEl : overseasInsurance) {
						CheckOverseasInsurancePojo dto = DomUtils.formatData(dataEl, new CheckOverseasInsurancePojo());
						if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
						}
						checkOverseasInsuranceMapper.insert(dto);
					}
					break;
				default:
					break;
				}
			}
			// Third pass: name lists and states, which point at basicinfo and, for key checks, at
			// spouse rows. The new name-list ids recorded here are needed by every section in the
			// fourth pass.
			for (Element dataEls : childElements) {
				switch (dataEls.getName()) {
				case "nameListkey":
					// Key-check name lists are read only for type "1" and random-check name lists
					// only for type "0". A section meant for the other type is silently ignored.
					if("1".equals(type)) {
						List<Element> nameListkey = DomUtils.getChildElements(dataEls);
						for (Element dataEl : nameListkey) {
							CheckNameListKeyDO dto = DomUtils.formatData(dataEl, new CheckNameListKeyDO());
							if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
								// Skipped name-list ids feed removeNameListId. Compare results, fb
								// rows and result sums under them are then dropped in the fourth
								// pass.
								removeNameListId.add(dto.getId());
								continue;	
							}
							String newId = GuidUtil.get();
							newNameListId.put(dto.getId(), newId);
							dto.setId(newId);
							// The key name list is bound to the new scheme, and its person and
							// spouse links are re-pointed. A spouseId that is absent or unmapped
							// ends up null.
							dto.setSchemeKeyId(schemeId);
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
							dto.setSpouseId(newSpouseId.get(dto.getSpouseId()));
							dto.setCreateBy(user.getUserId());
							checkManyNameListKeyMapper.save(dto);
						}
					}
					break;
				case "stateKey":
					// Key-check states always get a fresh id and the new scheme id. Nothing refers
					// to their old id, so no map is kept.
					if("1".equals(type)) {
						List<Element> stateKey = DomUtils.getChildElements(dataEls);
						for (Element dataEl : stateKey) {
							CheckStateKeyDO dto = DomUtils.formatData(dataEl, new CheckStateKeyDO());
							if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
								continue;
							}
							dto.setId(GuidUtil.get());
							dto.setSchemeId(schemeId);
							dto.setBasicinfoId(newBasicinfoId.get(dto.getBasicinfoId()));
							checkManyStateKeyMapper.save(dto);
						}
					}
					break;
				case "nameList":
					// Random-check name lists keep their file ids. The fourth-pass rows that point
					// at them for type "0" can therefore be saved without remapping.
					if("0".equals(type)) {
						List<Element> nameList = DomUtils.getChildElements(dataEls);
						for (Element dataEl : nameList) {
							CheckNameListDO dto = DomUtils.formatData(dataEl, new CheckNameListDO());
							if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
								removeNameListId.add(dto.getId());
								continue;	
							}
							checkManyNameListMapper.save(dto);
						}
					}
					break;
				case "state":
					// Random-check states are saved unchanged, except that states under a skipped
					// person are left out.
					if("0".equals(type)) {
						List<Element> state = DomUtils.getChildElements(dataEls);
						for (Element dataEl : state) {
							CheckStateDO dto = DomUtils.formatData(dataEl, new CheckStateDO());
							if(removeBasicinfoId.contains(dto.getBasicinfoId())) {
								continue;
							}
							checkManyStateMapper.save(dto);
						}
					}
					break;
				default:
					break;
				}
			}
			// Fourth pass: rows keyed to name lists, meaning compare results, opinions,
			// extensions, fb rows and result sums. It runs after the third pass so newNameListId
			// and removeNameListId are complete.
			for (Element dataEls : childElements) {
				switch (dataEls.getName()) {
				case "compareResultkey":
					if("1".equals(type)) {
						List<Element> compareResultkey = DomUtils.getChildElements(dataEls);
						for (Element dataEl : compareResultkey) {
							CheckCompareResultKeyDO dto = DomUtils.formatData(dataEl, new CheckCompareResultKeyDO());
							// Compare results link through checkNameId. The Ext and Opinion rows
							// below link through resultId, but all three are tested and remapped
							// against the name-list ids, so resultId holds a name-list id.
							if(removeNameListId.contains(dto.getCheckNameId())) {
								continue;
							}
							// Text fields go through FormatUtils.handleLineBreakForImport before
							// saving. Null or empty values are left untouched.
							if(StringUtils.isNotEmpty(dto.getTotalContent())) {
								dto.setTotalContent(FormatUtils.handleLineBreakForImport(dto.getTotalContent()));
							}

							if(StringUtils.isNotEmpty(dto.getRecordContent())) {
								dto.setRecordContent(FormatUtils.handleLineBreakForImport(dto.getRecordContent()));
							}
							dto.setId(GuidUtil.get());
							dto.setCheckNameId(newNameListId.get(dto.getCheckNameId()));
							checkManyCompareResultKeyMapper.save(dto);
						}
					}
					break;
				case "compareResultKeyExt":
					if("1".equals(type)) {
						List<Element> compareResultKeyExt = DomUtils.getChildElements(dataEls);
						for (Element dataEl : compareResultKeyExt) {
							CheckCompareResultKeyExtDO dto = DomUtils.formatData(dataEl, new CheckCompareResultKeyExtDO());
							if(removeNameListId.contains(dto.getResultId())) {
								continue;
							}
							dto.setId(GuidUtil.get());
							dto.setResultId(newNameListId.get(dto.getResultId()));
							checkManyCompareResultKeyExtMapper.save(dto);
						}
					}
					break;
				case "compareResultKeyOpinion":
					if("1".equals(type)) {
						List<Element> compareResultKeyOpinion = DomUtils.getChildElements(dataEls);
						for (Element dataEl : compareResultKeyOpinion) {
							CheckCompareResultKeyOpinionDO dto = DomUtils.formatData(dataEl, new CheckCompareResultKeyOpinionDO());
							if(removeNameListId.contains(dto.getResultId())) {
								continue;
							}
							// Opinion rows are keyed by mxId, which is also the key delOldData
							// removes them by.
							dto.setMxId(GuidUtil.get());
							dto.setResultId(newNameListId.get(dto.getResultId()));
							checkManyCompareResultKeyOpinionMapper.save(dto);
						}
					}
					break;
				case "compareResult":
					if("0".equals(type)) {
						List<Element> compareResult = DomUtils.getChildElements(dataEls);
						for (Element dataEl : compareResult) {
							CheckCompareResultDO dto = DomUtils.formatData(dataEl, new CheckCompareResultDO());
							if(removeNameListId.contains(dto.getCheckNameId())) {
								continue;
							}
							
							// Random-check compare results get the same line-break handling but
							// keep their file ids and checkNameId.
							if(StringUtils.isNotEmpty(dto.getTotalContent())) {
								dto.setTotalContent(FormatUtils.handleLineBreakForImport(dto.getTotalContent()));
							}

							if(StringUtils.isNotEmpty(dto.getRecordContent())) {
								dto.setRecordContent(FormatUtils.handleLineBreakForImport(dto.getRecordContent()));
							}
							checkManyCompareResultMapper.save(dto);
						}
					}
					break;
				case "compareResultExt":
					if("0".equals(type)) {
						List<Element> compareResultExt = DomUtils.getChildElements(dataEls);
						for (Element dataEl : compareResultExt) {
							CheckCompareResultExtDO dto = DomUtils.formatData(dataEl, new CheckCompareResultExtDO());
							if(removeNameListId.contains(dto.getResultId())) {
								continue;
							}
							checkManyCompareResultExtMapper.save(dto);
						}
					}
					break;
				case "compareResultOpinion":
					if("0".equals(type)) {
						List<Element> compareResultOpinion = DomUtils.getChildElements(dataEls);
						for (Element dataEl : compareResultOpinion) {
							CheckCompareResultOpinionDO dto = DomUtils.formatData(dataEl, new CheckCompareResultOpinionDO());
							if(removeNameListId.contains(dto.getResultId())) {
								continue;
							}
							checkManyCompareResultOpinionMapper.save(dto);
						}
					}
					break;
				// Every fb section links to a name list through fid. A row under a skipped name
				// list is dropped; with type "1" it gets a fresh id and a re-pointed fid; with
				// type "0" the file values are kept.
				case "fbHouse":
					List<Element> fbHouse = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbHouse) {
						CheckFbHouseDO dto = DomUtils.formatData(dataEl, new CheckFbHouseDO());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkManyFbHouseMapper.save(dto);
					}
					break;
				case "fbLegal":
					List<Element> fbLegal = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbLegal) {
						CheckFbLegalPersonDO dto = DomUtils.formatData(dataEl, new CheckFbLegalPersonDO());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkManyFbLegalPersonMapper.save(dto);
					}
					break;
				case "fbManage":
					List<Element> fbManage = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbManage) {
						CheckFbManageDO dto = DomUtils.formatData(dataEl, new CheckFbManageDO());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkManyFbManageMapper.save(dto);
					}
					break;
				case "fbInsurance":
					List<Element> fbInsurance = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbInsurance) {
						CheckFbInsuranceDO dto = DomUtils.formatData(dataEl, new CheckFbInsuranceDO());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkManyFbInsuranceMapper.save(dto);
					}
					break;
				case "fbPassport":
					List<Element> fbPassport = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbPassport) {
						CheckFbPassportDO dto = DomUtils.formatData(dataEl, new CheckFbPassportDO());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkManyFbPassportMapper.save(dto);
					}
					break;
				case "fbProblem":
					List<Element> fbProblem = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbProblem) {
						CheckFbProblemDO dto = DomUtils.formatData(dataEl, new CheckFbProblemDO());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkManyFbProblemMapper.save(dto);
					}
					break;
				case "fbRecertification":
					List<Element> fbRecertification = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbRecertification) {
						CheckFbRecertificationDO dto = DomUtils.formatData(dataEl, new CheckFbRecertificationDO());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkManyFbRecertificationMapper.save(dto);
					}
					break;
				case "fbRecord":
					List<Element> fbRecord = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbRecord) {
						CheckFbRecordDO dto = DomUtils.formatData(dataEl, new CheckFbRecordDO());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkManyFbRecordMapper.save(dto);
					}
					break;
				case "fbShareholder":
					List<Element> fbShareholder = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbShareholder) {
						CheckFbShareholderDO dto = DomUtils.formatData(dataEl, new CheckFbShareholderDO());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkManyFbShareholderMapper.save(dto);
					}
					break;
				case "fbSign":
					List<Element> fbSign = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbSign) {
						CheckFbSignDO dto = DomUtils.formatData(dataEl, new CheckFbSignDO());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkManyFbSignMapper.save(dto);
					}
					break;
				case "fbStock":
					List<Element> fbStock = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbStock) {
						CheckFbStockDO dto = DomUtils.formatData(dataEl, new CheckFbStockDO());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkManyFbStockMapper.save(dto);
					}
					break;
				case "resultSum":
					List<Element> resultSum = DomUtils.getChildElements(dataEls);
					for (Element dataEl : resultSum) {
						CheckResultSumDO dto = DomUtils.formatData(dataEl, new CheckResultSumDO());
						// A result sum is owned by the name list in creporterid. A skipped owner
						// drops the result sum and records its id, so its relation rows are
						// dropped in the fifth pass.
						if(removeNameListId.contains(dto.getCreporterid())) {
							removeResultSumId.add(dto.getId());
							continue;
						}
						if("1".equals(type)) {
							String newId = GuidUtil.get();
							// The new id is recorded so the relation rows in the fifth pass can
							// follow it.
							newResultSumId.put(dto.getId(), newId);
							dto.setId(newId);
							// The old creporterid is saved first because it is still needed for
							// the map lookup after the field is overwritten.
							String creporterid = dto.getCreporterid();
							dto.setCreporterid(newNameListId.get(creporterid));
							// This reads back the key name-list row saved in the third pass of the
							// same element and stores the new result-sum id on it, linking both
							// ways. It depends on that name list having been saved earlier in this
							// call; the link is only made for type "1".
							CheckNameListKeyDO nameListKeyDO = checkManyNameListKeyMapper.get(newNameListId.get(creporterid));
							nameListKeyDO.setResultSumId(newId);
							checkManyNameListKeyMapper.update(nameListKeyDO);
						}
						checkManyResultSumMapper.save(dto);
					}
					break;
				case "fbKj":
					List<Element> fbKj = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbKj) {
						CheckFbKjPojo dto = DomUtils.formatData(dataEl, new CheckFbKjPojo());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkFbKjMapper.insert(dto);
					}
					break;
				case "fbZc":
					List<Element> fbZc = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbZc) {
						CheckFbZcPojo dto = DomUtils.formatData(dataEl, new CheckFbZcPojo());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkFbZcMapper.insert(dto);
					}
					break;
				case "fbLs":
					List<Element> fbLs = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbLs) {
						CheckFbLsPojo dto = DomUtils.formatData(dataEl, new CheckFbLsPojo());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkFbLsMapper.insert(dto);
					}
					break;
				case "fbSw":
					List<Element> fbSw = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbSw) {
						CheckFbSwPojo dto = DomUtils.formatData(dataEl, new CheckFbSwPojo());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkFbSwMapper.insert(dto);
					}
					break;
				case "fbSg":
					List<Element> fbSg = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbSg) {
						CheckFbSgPojo dto = DomUtils.formatData(dataEl, new CheckFbSgPojo());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkFbSgMapper.insert(dto);
					}
					break;
				case "fbSb":
					List<Element> fbSb = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbSb) {
						CheckFbSbPojo dto = DomUtils.formatData(dataEl, new CheckFbSbPojo());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkFbSbMapper.insert(dto);
					}
					break;
				case "fbSx":
					List<Element> fbSx = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbSx) {
						CheckFbSxPojo dto = DomUtils.formatData(dataEl, new CheckFbSxPojo());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkFbSxMapper.insert(dto);
					}
					break;
				case "fbMz":
					List<Element> fbMz = DomUtils.getChildElements(dataEls);
					for (Element dataEl : fbMz) {
						CheckFbMzPojo dto = DomUtils.formatData(dataEl, new CheckFbMzPojo());
						if(removeNameListId.contains(dto.getFid())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setFid(newNameListId.get(dto.getFid()));
						}
						checkFbMzMapper.insert(dto);
					}
					break;
				default:
					break;
				}
			}
			// Fifth pass: relation rows point at result sums, so they must come after the fourth
			// pass has filled newResultSumId and removeResultSumId.
			for (Element dataEls : childElements) {
				switch (dataEls.getName()) {
				case "resultsumRelation":
					List<Element> resultsumRelation = DomUtils.getChildElements(dataEls);
					for (Element dataEl : resultsumRelation) {
						CheckResultSumRelationDO dto = (CheckResultSumRelationDO) DomUtils.formatData(dataEl, new CheckResultSumRelationDO());
						// A relation whose result sum was skipped is dropped. With type "1" the
						// surviving relations get a fresh id and a re-pointed crsId.
						if(removeResultSumId.contains(dto.getCrsId())) {
							continue;
						}
						if("1".equals(type)) {
							dto.setId(GuidUtil.get());
							dto.setCrsId(newResultSumId.get(dto.getCrsId()));
						}
						checkManyResultSumRelationMapper.save(dto);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * First step of a merge; nothing is written. The method checks that the package fits the
	 * requested type and target, then lists the package's people whose id cards already appear in
	 * the target scheme (key) or batch (random). The reply carries that list, a flag telling
	 * whether it has any entries, and the file path to pass to importCheckResult.
	 */
	@Override
	public ReturnMsg repeatCheckResult(String oxxPath, String type, String schemeId)throws Exception {
		// The map goes from id card to the basicinfo id in the file. A package without any
		// basicinfo rows gives an empty map and a failure message.
		Map<String, String> idCards = getPeopleIdCard(oxxPath);
		if (idCards == null || idCards.size() == 0) {
			return ReturnMsg.consFail("数据包存在数据问题");
		}
		Document document = DomUtils.getXMLByFilePath(oxxPath);
		Element rootElement = document.getRootElement();
		Element head = rootElement.element("head");
		Element headData = DomUtils.getChildElement(head, "data");
		HeadMsgForCheck headm = (HeadMsgForCheck) DomUtils.formatData(headData, new HeadMsgForCheck());
		String fileType = headm.getType();
		// The head type must equal the requested type. On a mismatch the message names the
		// function the package belongs to: 重点查核 for "1", 随机抽查 for anything else.
		if(StringUtils.isBlank(fileType)) {
			return ReturnMsg.consFail("请上传正确的数据包");
		}else if(!type.equals(fileType)) {
			String  mt = "1".equalsIgnoreCase(fileType) ? "重点查核" : "随机抽查";
			return ReturnMsg.consFail("导入数据包出现问题，该数据包为【" + mt  + "】功能使用");
		}
		
		// For random checks the package's hanhao and picihao must resolve to the batch passed in
		// as schemeId. If the lookup returns a different id or null, the equals test fails and the
		// merge is refused.
		if ("0".equals(type)) {
			String hanhao = headm.getHanhao();
			String picihao = headm.getPicihao();
			Map<String, Object> param = new HashMap<>();	
			param.put("hanhao", hanhao);
			param.put("picihao", picihao);
			String batchId = checkManyBatchMapper.getId(param );
			if(!schemeId.equals(batchId)) {
				return ReturnMsg.consFail("当前数据包随机抽取结果与系统内不一致，无法合并");
			}
		}

		// "all" becomes the forSearch value passed to the mappers when they look for existing
		// people.
		List<CheckResultDto> repeatList = getRepeatList(idCards, schemeId, type, "all");

		Map<String, Object> resultMap = new HashMap<String, Object>();
		// The success flag means that duplicates were found, not that the call worked. A package
		// with no overlap returns false with an empty list, still inside a success reply.
		resultMap.put("success", !CollectionUtils.isEmpty(repeatList));
		resultMap.put("repeatList", repeatList);
		resultMap.put("dataPath", oxxPath);
		return ReturnMsg.consSuccess(resultMap, "重复人员信息");
	}

	/**
	 * Second step of a merge. coverList holds ids of people already stored whose rows are deleted
	 * and then re-imported from the file. noCoverList holds ids of stored people who are kept,
	 * whose package rows are skipped. Package people in neither list are simply inserted. Deletion
	 * runs first and both steps share one transaction, so a replaced person ends with only the
	 * package rows.
	 */
	@Override
	@Transactional
	public ReturnMsg importCheckResult(String filePath, String type, String schemeId,List<String> coverList, List<String> noCoverList) throws Exception {
		delOldData(type, schemeId,coverList );
		mergeData(filePath, type, schemeId, noCoverList);
		return ReturnMsg.consSuccess("操作成功");
	}

	/**
	 * Deletes all stored rows of the people in coverList. Nothing happens when the list is null or
	 * empty. Rows found by getForeignData are removed one id at a time; then the tb and fb tables
	 * are cleared in bulk by table name; the name-list rows are removed last.
	 */
	private void delOldData(String type, String schemeId,List<String> coverList) {
		if(coverList != null && coverList.size() > 0) {
			// Every related row is fetched first, using the same "all" search flag as
			// getRepeatList. The map keys read below must match the keys getForeignData writes.
			Map<String, Object> foreignMap = getForeignData(type, schemeId,coverList, "all");
			List<CheckBasicinfoDO> basicinfo = (List<CheckBasicinfoDO>) foreignMap.get("basicinfo_list");
			basicinfo.forEach(a -> checkManyBasicinfoMapper.remove(a.getId()));
			List<CheckAbroadNoDO> aboradNo = (List<CheckAbroadNoDO>) foreignMap.get("aboradNo_list");
			aboradNo.forEach(a -> checkManyAbroadNoMapper.remove(a.getId()));
			List<CheckAbroadDO> abroad = (List<CheckAbroadDO>) foreignMap.get("abroad_list");
			abroad.forEach(a -> checkManyAbroadMapper.remove(a.getId()));
			List<CheckBusinessDO> business = (List<CheckBusinessDO>) foreignMap.get("business_list");
			business.forEach(a -> checkManyBusinessMapper.remove(a.getId()));
			List<CheckAgencyBusiness> agencyBusiness = (List<CheckAgencyBusiness>) foreignMap.get("agencyBusiness_list");
			agencyBusiness.forEach(a -> checkManyBusinessMapper.removeAgencyBusiness(a.getId()));
			List<CheckStockBusiness> stockBusiness = (List<CheckStockBusiness>) foreignMap.get("stockBusiness_list");
			stockBusiness.forEach(a -> checkManyBusinessMapper.removeStockBusiness(a.getId()));
			List<CheckCriminalDO> criminal = (List<CheckCriminalDO>) foreignMap.get("criminal_list");
			criminal.forEach(a -> checkManyCriminalMapper.remove(a.getId()));
			List<CheckEmigrateDO> emigrate = (List<CheckEmigrateDO>) foreignMap.get("emigrate_list");
			emigrate.forEach(a -> checkManyEmigrateMapper.remove(a.getId()));
			List<CheckEmployDO> employ = (List<CheckEmployDO>) foreignMap.get("employ_list");
			employ.forEach(a -> checkManyEmployMapper.remove(a.getId()));
			List<CheckFundDO> fund = (List<CheckFundDO>) foreignMap.get("fund_list");
			fund.forEach(a -> checkManyFundMapper.remove(a.getId()));
			List<CheckHouseDO> house = (List<CheckHouseDO>) foreignMap.get("house_list");
			house.forEach(a -> checkManyHouseMapper.remove(a.getId()));
			List<CheckIncomeDO> income = (List<CheckIncomeDO>) foreignMap.get("income_list");
			income.forEach(a -> checkManyIncomeMapper.remove(a.getId()));
			List<CheckInsuranceDO> insurance = (List<CheckInsuranceDO>) foreignMap.get("insurance_list");
			insurance.forEach(a -> checkManyInsuranceMapper.remove(a.getId()));
			List<CheckIntermarryFsDO> intermarryFs = (List<CheckIntermarryFsDO>) foreignMap.get("intermarryFs_list");
			intermarryFs.forEach(a -> checkManyIntermarryFsMapper.remove(a.getId()));
			List<CheckIntermarryHmtDO> intermarryHmt = (List<CheckIntermarryHmtDO>) foreignMap.get("intermarryHmt_list");
			intermarryHmt.forEach(a -> checkManyIntermarryHmtMapper.remove(a.getId()));
			List<CheckMarriageDO> marriage = (List<CheckMarriageDO>) foreignMap.get("marriage_list");
			marriage.forEach(a -> checkManyMarriageMapper.remove(a.getId()));
			List<CheckOtherMattersDO> otherMatters = (List<CheckOtherMattersDO>) foreignMap.get("otherMatters_list");
			otherMatters.forEach(a -> checkManyOtherMattersMapper.remove(a.getId()));
			List<CheckAbroadMattersDO> abroadMatters = (List<CheckAbroadMattersDO>) foreignMap.get("abroadMatters_list");
			abroadMatters.forEach(a -> checkManyAbroadMattersMapper.remove(a.getId()));
			List<CheckOverseasDepositDO> overseasDeposit = (List<CheckOverseasDepositDO>) foreignMap.get("overseasDeposit_list");
			overseasDeposit.forEach(a -> checkManyOverseasDepositMapper.remove(a.getId()));
			List<CheckOverseasInvestDO> overseasInvest = (List<CheckOverseasInvestDO>) foreignMap.get("overseasInvest_list");
			overseasInvest.forEach(a -> checkManyOverseasInvestMapper.remove(a.getId()));
			List<CheckPassportNoDO> passporno = (List<CheckPassportNoDO>) foreignMap.get("passporno_list");
			passporno.forEach(a -> checkManyPassportNoMapper.remove(a.getId()));
			List<CheckPassportDO> passport = (List<CheckPassportDO>) foreignMap.get("passport_list");
			passport.forEach(a -> checkManyPassportMapper.remove(a.getId()));
			List<CheckSalaryDO> salary = (List<CheckSalaryDO>) foreignMap.get("salary_list");
			salary.forEach(a -> checkManySalaryMapper.remove(a.getId()));
			List<CheckSpouseDO> spouse = (List<CheckSpouseDO>) foreignMap.get("spouse_list");
			spouse.forEach(a -> checkManySpouseMapper.remove(a.getId()));
			List<CheckStationedAbroadDO> stationedAbroad = (List<CheckStationedAbroadDO>) foreignMap.get("stationedAbroad_list");
			stationedAbroad.forEach(a -> checkManyStationedAbroadMapper.remove(a.getId()));
			List<CheckStockDO> stock = (List<CheckStockDO>) foreignMap.get("stock_list");
			stock.forEach(a -> checkManyStockMapper.remove(a.getId()));
			List<CheckStockRemarkDO> stockRemark = (List<CheckStockRemarkDO>) foreignMap.get("stockRemark_list");
			stockRemark.forEach(a -> checkManyStockRemarkMapper.remove(a.getId()));
			List<CheckCompareResultKeyDO> compareResultkey = (List<CheckCompareResultKeyDO>) foreignMap.get("compareResultkey_list");
			compareResultkey.forEach(a -> checkManyCompareResultKeyMapper.remove(a.getId()));
			List<CheckCompareResultDO> compareResult = (List<CheckCompareResultDO>) foreignMap.get("compareResult_list");
			compareResult.forEach(a -> checkManyCompareResultMapper.remove(a.getId()));
			List<CheckCompareResultKeyExtDO> compareResultKeyExt = (List<CheckCompareResultKeyExtDO>) foreignMap.get("compareResultKeyExt_list");
			compareResultKeyExt.forEach(a -> checkManyCompareResultKeyExtMapper.remove(a.getId()));
			List<CheckCompareResultKeyOpinionDO> compareResultKeyOpinion = (List<CheckCompareResultKeyOpinionDO>) foreignMap.get("compareResultKeyOpinion_list");
			// Opinion rows are removed by mxId, their key, rather than by id.
			compareResultKeyOpinion.forEach(a -> checkManyCompareResultKeyOpinionMapper.remove(a.getMxId()));
			List<CheckCompareResultExtDO> compareResultExt = (List<CheckCompareResultExtDO>) foreignMap.get("compareResultExt_list");
			compareResultExt.forEach(a -> checkManyCompareResultExtMapper.remove(a.getId()));
			List<CheckCompareResultOpinionDO> compareResultOpinion = (List<CheckCompareResultOpinionDO>) foreignMap.get("compareResultOpinion_list");
			compareResultOpinion.forEach(a -> checkManyCompareResultOpinionMapper.remove(a.getMxId()));
			List<CheckStateKeyDO> stateKey = (List<CheckStateKeyDO>) foreignMap.get("stateKey_list");
			stateKey.forEach(a -> checkManyStateKeyMapper.remove(a.getId()));
			List<CheckStateDO> state = (List<CheckStateDO>) foreignMap.get("state_list");
			state.forEach(a -> checkManyStateMapper.remove(a.getId()));
			List<CheckFbHouseDO> fbHouse = (List<CheckFbHouseDO>) foreignMap.get("fbHouse_list");
			fbHouse.forEach(a -> checkManyFbHouseMapper.remove(a.getId()));
			List<CheckFbLegalPersonDO> fbLegal = (List<CheckFbLegalPersonDO>) foreignMap.get("fbLegal_list");
			fbLegal.forEach(a -> checkManyFbLegalPersonMapper.remove(a.getId()));
			List<CheckFbManageDO> fbManage = (List<CheckFbManageDO>) foreignMap.get("fbManage_list");
			fbManage.forEach(a -> checkManyFbManageMapper.remove(a.getId()));
			List<CheckFbInsuranceDO> fbInsurance = (List<CheckFbInsuranceDO>) foreignMap.get("fbInsurance_list");
			fbInsurance.forEach(a -> checkManyFbInsuranceMapper.remove(a.getId()));
			List<CheckFbPassportDO> fbPassport = (List<CheckFbPassportDO>) foreignMap.get("fbPassport_list");
			fbPassport.forEach(a -> checkManyFbPassportMapper.remove(a.getId()));
			List<CheckFbProblemDO> fbProblem = (List<CheckFbProblemDO>) foreignMap.get("fbProblem_list");
			fbProblem.forEach(a -> checkManyFbProblemMapper.remove(a.getId()));
			List<CheckFbRecertificationDO> fbRecertification = (List<CheckFbRecertificationDO>) foreignMap.get("fbRecertification_list");
			fbRecertification.forEach(a -> checkManyFbRecertificationMapper.remove(a.getId()));
			List<CheckFbRecordDO> fbRecord = (List<CheckFbRecordDO>) foreignMap.get("fbRecord_list");
			fbRecord.forEach(a -> checkManyFbRecordMapper.remove(a.getId()));
			List<CheckFbShareholderDO> fbShareholder = (List<CheckFbShareholderDO>) foreignMap.get("fbShareholder_list");
			fbShareholder.forEach(a -> checkManyFbShareholderMapper.remove(a.getId()));
			List<CheckFbSignDO> fbSign = (List<CheckFbSignDO>) foreignMap.get("fbSign_list");
			fbSign.forEach(a -> checkManyFbSignMapper.remove(a.getId()));
			List<CheckFbStockDO> fbStock = (List<CheckFbStockDO>) foreignMap.get("fbStock_list");
			fbStock.forEach(a -> checkManyFbStockMapper.remove(a.getId()));
			List<CheckResultSumDO> resultSum = (List<CheckResultSumDO>) foreignMap.get("resultSum_list");
			resultSum.forEach(a -> checkManyResultSumMapper.remove(a.getId()));
			List<CheckResultSumRelationDO> resultsumRelation = (List<CheckResultSumRelationDO>) foreignMap.get("resultsumRelation_list");
			resultsumRelation.forEach(a -> checkManyResultSumRelationMapper.remove(a.getId()));

			// These eight table names are passed to tbBatchRemove one at a time together with
			// coverList. Their rows are therefore cleared in bulk per table instead of being
			// listed and removed individually.
			List<String> tbTableList = new ArrayList<>();
			tbTableList.add("t_check_body_status");
			tbTableList.add("t_check_foreign_honor");
			tbTableList.add("t_check_foreign_publication");
			tbTableList.add("t_check_matter_remark");
			tbTableList.add("t_check_overseas_house");
			tbTableList.add("t_check_overseas_stock");
			tbTableList.add("t_check_overseas_fund");
			tbTableList.add("t_check_overseas_insurance");

			Map<String, Object> tbParam = new HashMap<>();
			tbParam.put("coverList", coverList);
			for(String table : tbTableList) {
				tbParam.put("tbTable", table);
				checkSchemeKeyMapper.tbBatchRemove(tbParam);
			}

			List<String> fbTableList = new ArrayList<>();
			fbTableList.add("t_check_fb_kj");
			fbTableList.add("t_check_fb_zc");
			fbTableList.add("t_check_fb_ls");
			fbTableList.add("t_check_fb_sw");
			fbTableList.add("t_check_fb_sg");
			fbTableList.add("t_check_fb_sb");
			fbTableList.add("t_check_fb_sx");
			fbTableList.add("t_check_fb_mz");

			// The fb tables are cleared with fbBatchRemove. It also receives the name-list table
			// that matches the check type: the key table for "1", the random-check table
			// otherwise.
			Map<String, Object> fbParam = new HashMap<>();
			fbParam.put("coverList", coverList);
			if(isKey(type)) {
				fbParam.put("nameListTable", "t_check_name_list_key");
			}else {
				fbParam.put("nameListTable", "t_check_name_list");
			}

			for(String table : fbTableList) {
				fbParam.put("fbTable", table);
				checkSchemeKeyMapper.fbBatchRemove(fbParam);
			}

			// Name-list rows are removed only after the fb batch deletes, which are given the
			// name-list table name.
			List<CheckNameListKeyDO> nameListkey = (List<CheckNameListKeyDO>) foreignMap.get("nameListkey_list");
			nameListkey.forEach(a -> checkManyNameListKeyMapper.remove(a.getId()));
			List<CheckNameListDO> nameList = (List<CheckNameListDO>) foreignMap.get("nameList_list");
			nameList.forEach(a -> checkManyNameListMapper.remove(a.getId()));
		}

	}

	/**
	 * Turns the ids of people to keep into id cards and re-imports the package without them. For
	 * example, if noCoverList holds B1 and the stored basicinfo B1 has id card X, then every
	 * package person with id card X is skipped, along with all rows under them. noCoverList must
	 * not be null, because isEmpty is called on it.
	 */
	private void mergeData(String filePath, String type, String schemeId, List<String> noCoverList) throws Exception {
		List<String> removeList = new ArrayList<>();
		if(!noCoverList.isEmpty()) {
			Map<String, Object> param = new HashMap<>();
			param.put("idsForCheckExport", noCoverList);
			List<CheckBasicinfoDO> basicinfoList = checkManyBasicinfoMapper.list(param);
			for(CheckBasicinfoDO dto : basicinfoList) {
				removeList.add(dto.getIdCard());
			}
		}
		Document document = DomUtils.getXMLByFilePath(filePath);
		Element rootElement = document.getRootElement();
		// way "1" leaves the feedback and tax sections out, since they were already imported with
		// the scheme. The caller's type decides key or random tables and whether ids are replaced.
		insertData("1", rootElement, type, schemeId, removeList);
	}

	/**
	 * Collects every stored row connected to the people in coverList within schemeId, keyed as
	 * "<section>_list" with the section names used in packages. One param map is shared by all
	 * queries and grows as the method goes on. Queries issued later therefore see the name-list
	 * ids, and for random checks the list of scheme ids, added earlier.
	 */
	private Map<String, Object> getForeignData(String type, String schemeId, List<String> coverList, String searchFlag) {
		try {
			Map<String, Object> param = new HashMap<>();		
			param.put("idsForCheckExport", coverList);
			param.put("forSearch", searchFlag);
			param.put("schemeId", schemeId);
			// The per-person and tax queries all use the starting parameters: the basicinfo ids,
			// the search flag and the scheme id.
			List<CheckBasicinfoDO> basicinfo_list = checkManyBasicinfoMapper.list(param);
			List<CheckAbroadNoDO> aboradNo_list = checkManyAbroadNoMapper.list(param);
			List<CheckAbroadDO> abroad_list = checkManyAbroadMapper.list(param);
			List<CheckBusinessDO> business_list = checkManyBusinessMapper.list(param);
			List<CheckAgencyBusiness> agencyBusiness_list = checkManyBusinessMapper.agencyBusinessList(param);
			List<CheckStockBusiness> stockBusiness_list = checkManyBusinessMapper.stockBusinessList(param);
			List<CheckCriminalDO> criminal_list = checkManyCriminalMapper.list(param);
			List<CheckEmigrateDO> emigrate_list = checkManyEmigrateMapper.list(param);
			List<CheckEmployDO> employ_list = checkManyEmployMapper.list(param);
			List<CheckFundDO> fund_list = checkManyFundMapper.list(param);
			List<CheckHouseDO> house_list = checkManyHouseMapper.list(param);
			List<CheckIncomeDO> income_list = checkManyIncomeMapper.list(param);
			List<CheckInsuranceDO> insurance_list = checkManyInsuranceMapper.list(param);
			List<CheckIntermarryFsDO> intermarryFs_list = checkManyIntermarryFsMapper.list(param);
			List<CheckIntermarryHmtDO> intermarryHmt_list = checkManyIntermarryHmtMapper.list(param);
			List<CheckMarriageDO> marriage_list = checkManyMarriageMapper.list(param);
			List<CheckOtherMattersDO> otherMatters_list = checkManyOtherMattersMapper.list(param);
			List<CheckAbroadMattersDO> abroadMatters_list = checkManyAbroadMattersMapper.list(param);
			List<CheckOverseasDepositDO> overseasDeposit_list = checkManyOverseasDepositMapper.list(param);
			List<CheckOverseasInvestDO> overseasInvest_list = checkManyOverseasInvestMapper.list(param);
			List<CheckPassportNoDO> passporno_list = checkManyPassportNoMapper.list(param);
			List<CheckPassportDO> passport_list = checkManyPassportMapper.list(param);
			List<CheckSalaryDO> salary_list = checkManySalaryMapper.list(param);
			List<CheckSpouseDO> spouse_list = checkManySpouseMapper.list(param);
			List<CheckStationedAbroadDO> stationedAbroad_list = checkManyStationedAbroadMapper.list(param);
			List<CheckStockDO> stock_list = checkManyStockMapper.list(param);
			List<CheckStockRemarkDO> stockRemark_list = checkManyStockRemarkMapper.list(param);
			List<CheckTaxDto> tax_list = checkTaxMapper.list(param);
			List<CheckFbTaxDto> fbTax_list = checkFbTaxMapper.list(param);
			List<CheckFbTaxConditionDto> fbTaxCondition_list = checkFbTaxConditionMapper.list(param);

			List<String> nameListIds = new ArrayList<>();
			List<CheckNameListKeyDO> nameListkey_list = new ArrayList<>() ;
			List<CheckNameListDO> nameList_list = new ArrayList<>();
			List<CheckCompareResultKeyDO> compareResultkey_list = new ArrayList<>();
			List<CheckCompareResultDO> compareResult_list = new ArrayList<>();
			List<CheckCompareResultKeyExtDO> compareResultKeyExt_list = new ArrayList<>();
			List<CheckCompareResultKeyOpinionDO> compareResultKeyOpinion_list = new ArrayList<>();
			List<CheckCompareResultExtDO> compareResultExt_list = new ArrayList<>();
			List<CheckCompareResultOpinionDO> compareResultOpinion_list = new ArrayList<>();
			List<CheckStateKeyDO> stateKey_list = new ArrayList<>();
			List<CheckStateDO> state_list = new ArrayList<>();

			// Key checks read the key name lists and key states, then gather the name-list ids.
			// The compare-result, Ext and opinion queries are then filtered by those ids through
			// nameIdsForCheckExport.
			if(isKey(type)) {
				nameListkey_list  =  checkManyNameListKeyMapper.list(param);
				nameListkey_list.forEach(e1 -> {
					nameListIds.add(e1.getId());
				});
				stateKey_list = checkManyStateKeyMapper.list(param);
				param.put("nameIdsForCheckExport", nameListIds);
				compareResultkey_list = checkManyCompareResultKeyMapper.list(param);
				compareResultKeyExt_list  = checkManyCompareResultKeyExtMapper.list(param);
				compareResultKeyOpinion_list = checkManyCompareResultKeyOpinionMapper.list(param);
			}else {
				// For random checks, schemeId names a batch: its schemes' name lists are searched,
				// as in getRepeatList.
				param.put("batch", schemeId);
				List<String> sids = new ArrayList<>();
				checkManySchemeMapper.list(param).forEach(e -> sids.add(e.getId()));
				// From this point schemeId holds a list of scheme ids rather than a single id.
				// Every later query, including the fb and result-sum queries below, receives the
				// list.
				param.put("schemeId", sids);
				nameList_list = checkManyNameListMapper.list(param);
				nameList_list.forEach(e1 -> {
					nameListIds.add(e1.getId());
				});
				param.put("nameIdsForCheckExport", nameListIds);
				compareResult_list  = checkManyCompareResultMapper.list(param);
				state_list = checkManyStateMapper.list(param);
				compareResultExt_list = checkManyCompareResultExtMapper.list(param);
				compareResultOpinion_list = checkManyCompareResultOpinionMapper.list(param);
			}
			// The fb and result-sum queries run after the branch. They therefore receive the
			// name-list ids from whichever branch ran.
			List<CheckFbHouseDO> fbHouse_list = checkManyFbHouseMapper.list(param);
			List<CheckFbLegalPersonDO> fbLegal_list = checkManyFbLegalPersonMapper.list(param);
			List<CheckFbManageDO> fbManage_list = checkManyFbManageMapper.list(param);
			List<CheckFbInsuranceDO> fbInsurance_list = checkManyFbInsuranceMapper.list(param);
			List<CheckFbPassportDO> fbPassport_list = checkManyFbPassportMapper.list(param);
			List<CheckFbProblemDO> fbProblem_list = checkManyFbProblemMapper.list(param);
			List<CheckFbRecertificationDO> fbRecertification_list = checkManyFbRecertificationMapper.list(param);
			List<CheckFbRecordDO> fbRecord_list = checkManyFbRecordMapper.list(param);
			List<CheckFbShareholderDO> fbShareholder_list = checkManyFbShareholderMapper.list(param);
			List<CheckFbSignDO> fbSign_list = checkManyFbSignMapper.list(param);
			List<CheckFbStockDO> fbStock_list = checkManyFbStockMapper.list(param);
			List<CheckResultSumDO> resultSum_list = checkManyResultSumMapper.list(param);
			List<String> resultSumTempList = new ArrayList<>();

			resultSum_list.forEach(e1 -> {
				resultSumTempList.add(e1.getId());
			});

			List<CheckResultSumRelationDO> resultsumRelation_list ;
			// Relations are fetched only when at least one result sum was found and are filtered
			// by those ids. With no result sums the relation list is simply empty.
			if(resultSumTempList != null && resultSumTempList.size() > 0) {
				param.put("resultSumTempList", resultSumTempList);
				resultsumRelation_list = checkManyResultSumRelationMapper.list(param);
			}else {
				resultsumRelation_list = new ArrayList<>();
			}
			// The keys put here are exactly the ones delOldData reads back. Renaming one on either
			// side leaves that lookup null.
			Map<String, Object> foreignDataMap = new HashMap<>();
			foreignDataMap.put("basicinfo_list", basicinfo_list);
			foreignDataMap.put("aboradNo_list", aboradNo_list);
			foreignDataMap.put("abroad_list", abroad_list);
			foreignDataMap.put("business_list", business_list);
			foreignDataMap.put("agencyBusiness_list", agencyBusiness_list);
			foreignDataMap.put("stockBusiness_list", stockBusiness_list);
			foreignDataMap.put("criminal_list", criminal_list);
			foreignDataMap.put("emigrate_list", emigrate_list);
			foreignDataMap.put("employ_list", employ_list);
			foreignDataMap.put("fund_list", fund_list);
			foreignDataMap.put("house_list", house_list);
			foreignDataMap.put("income_list", income_list);
			foreignDataMap.put("insurance_list", insurance_list);
			foreignDataMap.put("intermarryFs_list", intermarryFs_list);
			foreignDataMap.put("intermarryHmt_list", intermarryHmt_list);
			foreignDataMap.put("marriage_list", marriage_list);
			foreignDataMap.put("otherMatters_list", otherMatters_list);
			foreignDataMap.put("abroadMatters_list", abroadMatters_list);
			foreignDataMap.put("overseasDeposit_list", overseasDeposit_list);
			foreignDataMap.put("overseasInvest_list", overseasInvest_list);
			foreignDataMap.put("passporno_list", passporno_list);
			foreignDataMap.put("passport_list", passport_list);
			foreignDataMap.put("salary_list", salary_list);
			foreignDataMap.put("spouse_list", spouse_list);
			foreignDataMap.put("stationedAbroad_list", stationedAbroad_list);
			foreignDataMap.put("stock_list", stock_list);
			foreignDataMap.put("stockRemark_list", stockRemark_list);
			foreignDataMap.put("nameListkey_list", nameListkey_list);
			foreignDataMap.put("nameList_list", nameList_list);
			foreignDataMap.put("compareResultkey_list", compareResultkey_list);
			foreignDataMap.put("compareResult_list", compareResult_list);
			foreignDataMap.put("compareResultKeyExt_list", compareResultKeyExt_list);
			foreignDataMap.put("compareResultKeyOpinion_list", compareResultKeyOpinion_list);
			foreignDataMap.put("compareResultExt_list", compareResultExt_list);
			foreignDataMap.put("compareResultOpinion_list", compareResultOpinion_list);
			foreignDataMap.put("stateKey_list", stateKey_list);
			foreignDataMap.put("state_list", state_list);
			foreignDataMap.put("fbHouse_list", fbHouse_list);
			foreignDataMap.put("fbLegal_list", fbLegal_list);
			foreignDataMap.put("fbManage_list", fbManage_list);
			foreignDataMap.put("fbInsurance_list", fbInsurance_list);
			foreignDataMap.put("fbPassport_list", fbPassport_list);
			foreignDataMap.put("fbProblem_list", fbProblem_list);
			foreignDataMap.put("fbRecertification_list", fbRecertification_list);
			foreignDataMap.put("fbRecord_list", fbRecord_list);
			foreignDataMap.put("fbShareholder_list", fbShareholder_list);
			foreignDataMap.put("fbSign_list", fbSign_list);
			foreignDataMap.put("fbStock_list", fbStock_list);
			foreignDataMap.put("resultSum_list", resultSum_list);
			foreignDataMap.put("resultsumRelation_list", resultsumRelation_list);
			foreignDataMap.put("tax_list", tax_list);
			foreignDataMap.put("fbTax_list", fbTax_list);
			foreignDataMap.put("fbTaxCondition_list", fbTaxCondition_list);
			return foreignDataMap;
		}catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Scans the basicinfo section of each checkData element and maps each id card to the basicinfo
	 * id in the file. When two rows share an id card, the later one wins because HashMap.put
	 * replaces the value. A file without basicinfo rows gives an empty map.
	 */
	private Map<String, String> getPeopleIdCard(String filepath) throws IllegalAccessException {
		Document document = DomUtils.getXMLByFilePath(filepath);
		Element rootElement = document.getRootElement();
		Map<String, String> idCards = new HashMap<>();
		List<Element> reportElements = rootElement.elements("checkData");
		for (Element repelement : reportElements) {
			List<Element> childElements = DomUtils.getChildElements(repelement);
			for (Element dataEls : childElements) {
				if ("basicinfo".equals(dataEls.getName())) {
					List<Element> basicInfoEl = DomUtils.getChildElements(dataEls);
					for (Element dataEl : basicInfoEl) {
						CheckBasicinfoDO basicInfo = ((CheckBasicinfoDO)DomUtils.formatData(dataEl, new CheckBasicinfoDO()));
						idCards.put(basicInfo.getIdCard(), basicInfo.getId());
					}
				}
			}
		}
		return idCards;
	}

	/**
	 * Lists the stored people whose id card also appears in the package. Key checks search the
	 * name lists of the scheme itself. Random checks first collect the schemes of the batch and
	 * return an empty list when there are none.
	 */
	private List<CheckResultDto> getRepeatList(Map<String, String> idCards, String schemeId, String type, String searchFlag) {
		Map<String, Object> param = new HashMap<>();
		List<CheckResultDto> repeatList  = new ArrayList<>();
		param.put("forSearch", searchFlag);
		if(isKey(type)) {
			param.put("schemeId", schemeId);
			// list2 returns the key name-list rows of the scheme, filtered by the search flag.
			// Each row carries the person's id card, name, compare status, check date, work unit
			// and position.
			List<CheckNameListKeyDO> compareNameKeyList = checkManyNameListKeyMapper.list2(param);
			for(CheckNameListKeyDO c : compareNameKeyList) {
				if(idCards.containsKey(c.getIdCard())) {
					// The first two arguments are the basicinfo id stored in the system and the
					// matching basicinfo id from the package. The check date is formatted as
					// yyyy-MM-dd, and the compare status is turned into text by getBDText.
					repeatList.add(new CheckResultDto(c.getBasicinfoId(), idCards.get(c.getIdCard()), c.getName(),c.getIdCard(), getBDText(c.getIsContrast()),
							DateUtils.format(c.getCheckDate(),"yyyy-MM-dd"), c.getWorkUnit(),c.getPosition()));
				}
			}
		}else {
			// For random checks schemeId is a batch id. The batch's scheme ids are then passed as
			// a list to the random-check name-list query.
			param.put("batch", schemeId);
			List<CheckSchemeDO> schemeList = checkManySchemeMapper.list(param);
			List<String> sids = new ArrayList<>();
			if(schemeList.size() > 0) {
				schemeList.forEach(e -> {
					sids.add(e.getId());
				});
				param.put("schemeId", sids);
				List<CheckNameListDO> compareNameList = checkManyNameListMapper.list2(param);
				for(CheckNameListDO c : compareNameList) {
					if(idCards.containsKey(c.getIdCard())) {
						repeatList.add(new CheckResultDto(c.getBasicinfoId(), idCards.get(c.getIdCard()), c.getName(),c.getIdCard(), getBDText(c.getIsContrast()),
								DateUtils.format(c.getCheckDate(),"yyyy-MM-dd"), c.getWorkUnit(),c.getPosition()));
					}
				}	
			}	
		}
		return repeatList;
	}

	/**
	 * "1" marks a key check. Every other value, including null, counts as a random check.
	 */
	private boolean isKey(String type) {
		return "1".equals(type);
	}

	/**
	 * Turns the compare-status code into display text: "1" gives 已比对, "2" gives 已处理, and any other
	 * code gives 未比对.
	 */
	private String getBDText(String type) {
		switch (type) {
		case "1":
			return "已比对";
		case "2":
			return "已处理";
		default:
			break;
		}
		return "未比对";
	}

}
