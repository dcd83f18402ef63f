/*
 * Manages the sampling schemes of a check batch and runs the random draw on them. Most public
 * methods pass straight through to CheckSchemeMapper. editCheckScheme counts the persons a
 * scheme's conditions match, derives how many to draw from the year's system setup and stamps the
 * scheme id onto those basic-info rows; setCheckIdOfBasicInfo rebuilds every scheme's conditions
 * and reruns it. extractAll and extractOne pick persons with SecureRandom, push progress over
 * WebSocket to the client named by token, and call randomExtract, which copies the person's
 * records into the check tables and writes check-name rows. A test draw writes only the temporary
 * name list and leaves the batch schedule unchanged.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.mapper.CheckAboradNoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.pojo.CheckAboradNoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.mapper.CheckAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.pojo.CheckAbroadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.mapper.CheckBusinessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckBusinessPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResulkeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.mapper.CheckCriminalMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.pojo.CheckCriminalPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.mapper.CheckEmigrateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.pojo.CheckEmigratePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.mapper.CheckEmployMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.pojo.CheckEmployPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.mapper.CheckFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.pojo.CheckFundPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.mapper.CheckHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.pojo.CheckHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.income.mapper.CheckIncomeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.income.pojo.CheckIncomePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.mapper.CheckInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.pojo.CheckInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.mapper.CheckIntermarryFsMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.mapper.CheckIntermarryHmtMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.pojo.CheckIntermarryFsPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.pojo.CheckIntermarryHmtPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.mapper.CheckMarriageMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.pojo.CheckMarriagePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckName;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListempMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper.CheckOtherMattersMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckOtherMattersPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper.CheckOverseasDepositMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper.CheckOverseasInvestMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo.CheckOverseasDepositPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo.CheckOverseasInvestPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.mapper.CheckPasspornoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.pojo.CheckPasspornoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.mapper.CheckPassportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.pojo.CheckPassportPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.salary.mapper.CheckSalaryMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.salary.pojo.CheckSalaryPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ComboData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.mapper.CheckStateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStatePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.mapper.CheckStationedAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.pojo.CheckStationedAbroadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo.CheckStockPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo.CheckStockRemarkPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.util.CheckOtherMattersHandler;
import com.telvirel.personalmatters.checkverify.util.OperatingUtil;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service - 核查抽查方案主
 */
@Service
public class CheckSchemeServiceImpl implements CheckSchemeService
{

	@Autowired
	private CheckSchemeMapper checkSchemeMapper;

	@Autowired
	private CheckBatchMapper checkBatchMapper;

	@Autowired
	private CheckSystemSetupMapper checkSystemSetupMapper;

	@Autowired
	private CheckBasicinfoMapper checkBasicinfoMapper;
	/**
	 * Temporary name list written by test draws; randomAll and randomOne clear a scheme's
	 * temporary rows before each test draw.
	 */
	@Autowired
	private CheckNameListempMapper checkNameListempMapper;
	/**
	 * Real name list written by non-test draws and updated by saveTotalResult; the separate
	 * checkNameListMapper field further down is used only for the region lookup in randomExtract.
	 */
	@Autowired
	private CheckNameListMapper checkNameLisMapper;
	@Autowired
	private CheckStateMapper checkStateMapper;

	@Override
	public int insert(CheckSchemePojo pojo)
	{
		return checkSchemeMapper.insert(pojo);
	}

	/**
	 * Returns 0 without calling the mapper when the list is null or empty; otherwise returns the
	 * mapper's count.
	 */
	@Override
	public int saveOrUpdatePojos(List<CheckSchemePojo> pojos)
	{
		int t_rtn = 0;
		if (CollectionUtils.isNotEmpty(pojos))
		{
			t_rtn = checkSchemeMapper.saveOrUpdatePojos(pojos);
		}
		return t_rtn;
	}

	@Override
	public int deleteById(String id)
	{
		return checkSchemeMapper.deleteById(id);
	}

	@Override
	public int update(CheckSchemePojo pojo)
	{
		return checkSchemeMapper.update(pojo);
	}

	@Override
	public CheckSchemePojo getById(String id)
	{
		return checkSchemeMapper.getById(id);
	}

	@Override
	public int getCount(Map<String, Object> queryParam)
	{
		return checkSchemeMapper.getCount(queryParam);
	}

	@Override
	public List<CheckSchemeListDto> getList(Map<String, Object> queryParam)
	{
		return checkSchemeMapper.getList(queryParam);
	}

	/**
	 * Recomputes a scheme's figures, then inserts it for type "add" or updates it for any other
	 * type. Matching persons come from getReportNum with the given condition map. After saving,
	 * those persons are tagged with the scheme id so the draw can later load them by checkId.
	 */
	@Override
	public void editCheckScheme(CheckSchemePojo scheme, Map<String, Object> condtionMap, String type, String userName,
			String unitId, String batchId)
	{
		int count = 0;
		Map<String, Object> param = new HashMap<String, Object>();

		param.put("unitId", unitId);
		param.put("condition", condtionMap);
		Calendar now = Calendar.getInstance();
		// The query year is the previous calendar year, while the system setup below is looked up
		// for the current year.
		param.put("year", now.get(Calendar.YEAR) - 1);

		String year = String.valueOf(now.get(Calendar.YEAR));
		// A setup row for this unit and the current year must exist; its dataCalling and
		// percentage drive the rest of the method.
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);

		List<String> unitIdList = new ArrayList<String>();
		// dataCalling "0" limits matching to the caller's own unit; any other value widens it to
		// the unit list from OperatingUtil.getSubUnitIdList.
		if ("0".equals(systemSetupInfo.getDataCalling()))
		{
			unitIdList.add(unitId);
			param.put("unitIdList", unitIdList);
		}
		else
		{
			unitIdList = OperatingUtil.getSubUnitIdList(unitId);
			param.put("unitIdList", unitIdList);
		}

		if ("delete".equals(type) || "update".equals(type))
		{
			param.put("checkId", scheme.getId());
		}

		// reportNum is the number of persons the conditions match; this same list is the one
		// tagged with the scheme id at the end.
		List<CheckBasicinfoPojo> checkDataList = checkBasicinfoMapper.getReportNum(param);
		int reportNum = checkDataList.size();

		scheme.setReportNum(reportNum);

		// checkTotal comes from a second query on the same parameters and is kept only as a count.
		int checkTotal = checkBasicinfoMapper.getCheckData(param).size();
		scheme.setCheckTotal(checkTotal);

		// The draw size rounds up: reportNum 23 with percentage "10" gives 23 × 0.10 = 2.3, so
		// checkNum is 3. A reportNum of 0 gives 0. percentage must parse as a number.
		int checkNum = (int) Math.ceil(reportNum * (Double.parseDouble(systemSetupInfo.getPercentage()) / 100));
		scheme.setCheckNum(checkNum);

		// An empty match gives a share of 0, which avoids dividing by zero below.
		if (reportNum == 0)
		{
			scheme.setCheckPer(BigDecimal.ZERO);
		}
		else
		{
			// Actual share is checkNum * 100 / reportNum to 2 decimals, rounded
			// HALF_UP, e.g. 3 * 100 / 23 = 13.04. Because checkNum is rounded up, this is never
			// below the configured percentage.
			BigDecimal checkPer = new BigDecimal(checkNum).multiply(new BigDecimal(100));
			checkPer = checkPer.divide(new BigDecimal(reportNum), 2, BigDecimal.ROUND_HALF_UP);

			scheme.setCheckPer(checkPer);
		}

		if ("add".equals(type))
		{
			// Serial numbers run per batch. With no scheme yet the serial is 0; otherwise it is
			// the highest plus one, so a max of "4" gives 5. The lookup uses the batch resolved
			// from unitId, while the new scheme is saved under the batchId argument.
			String serialNum = checkSchemeMapper.getMaxSerialNum(OperatingUtil.getBatchId(unitId));
			if (serialNum == null)
				scheme.setSerialNum(0);
			else
				scheme.setSerialNum(Integer.parseInt(serialNum) + 1);
			scheme.setCreateBy(userName);
			scheme.setCreateDate(new Date());
			scheme.setBatchId(batchId);

			count = checkSchemeMapper.insert(scheme);

			// 更新进度信息
			CheckBatchPojo batch = new CheckBatchPojo();
			batch.setId(batchId);
			// Adding a scheme moves the batch schedule to "03".
			batch.setSchedule("03");
			checkBatchMapper.update(batch);
		}
		else
		{
			scheme.setUpdateBy(userName);
			scheme.setUpdateDate(new Date());
			count = checkSchemeMapper.update(scheme);
		}

		// Tagging runs only when the insert or update reported a changed row. Each matched person
		// then gets this scheme's id as checkId, with one update per row.
		if (count > 0)
		{
			if (reportNum > 0)
			{
				for (CheckBasicinfoPojo checkBasic : checkDataList)
				{
					checkBasic.setCheckId(scheme.getId());
					checkBasic.setUpdateBy(userName);
					checkBasic.setUpdateDate(new Date());
					checkBasicinfoMapper.update(checkBasic);
				}
			}
		}
	}

	@Override
	public int getCheckSchemeCount(Map<String, Object> map)
	{
		// Resolves the batch id from the query map first, then counts the schemes of that batch.
		return checkSchemeMapper.getCheckSchemeCount(checkBatchMapper.getBatchId(map));
	}

	@Override
	public List<CheckSchemePojo> getCheckSchemeList(Map<String, Object> map)
	{
		// The resolved batch id is written back into the caller's map, which then serves as the
		// query parameter.
		map.put("batchId", checkBatchMapper.getBatchId(map));
		List<CheckSchemePojo> checkSchemePojos = checkSchemeMapper.getCheckSchemeList(map);

		// 去除每个规则最后的分号
		checkSchemePojos.stream().forEach(item -> {
			if (item.getCondition().lastIndexOf(";") != -1)
				item.setCondition(item.getCondition().substring(0, item.getCondition().lastIndexOf(";")));
		});

		return checkSchemePojos;
	}

	/**
	 * Rebuilds the condition map of every scheme in the unit's current batch from its stored
	 * condition text. Each map is passed to editCheckScheme with the given type, so each scheme's
	 * counts and person tagging are recomputed. Does nothing when the batch has no schemes. The
	 * unit list follows the same dataCalling rule as editCheckScheme.
	 */
	@Override
	public void setCheckIdOfBasicInfo(String userName, String unitId, String type)
	{
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);

		List<String> unitIdList = new ArrayList<String>();
		if ("0".equals(systemSetupInfo.getDataCalling()))
			unitIdList.add(unitId);
		else
			unitIdList = OperatingUtil.getSubUnitIdList(unitId);

		// Schemes come from the unit's current batch as given by OperatingUtil.getBatchId, and
		// that same id is handed on to editCheckScheme.
		String batchId = OperatingUtil.getBatchId(unitId);
		List<CheckSchemePojo> checkSchemeList = checkSchemeMapper.getAllCheckScheme(batchId);

		if (checkSchemeList != null && checkSchemeList.size() > 0)
		{
			for (CheckSchemePojo scheme : checkSchemeList)
			{
				// 存放查询条件
				Map<String, Object> condtionMap = new HashMap<String, Object>();

				Map<String, Object> param = new HashMap<String, Object>();
				// checkId and unitIdList here feed only getClassifiedWorkUnit for work-unit
				// conditions; editCheckScheme builds its own query parameters.
				param.put("checkId", scheme.getId());
				param.put("unitIdList", unitIdList);
				Calendar now = Calendar.getInstance();
				param.put("year", now.get(Calendar.YEAR) - 1);

				String[] conditions = null;
				// Text that contains semicolons is taken to end in one: the last character is
				// dropped before splitting, so "性别:男;职务层次:处级;" yields two conditions. Text without
				// semicolons is split on the full stop "。" instead.
				if (scheme.getCondition().contains(";"))
					conditions = scheme.getCondition().substring(0, scheme.getCondition().length() - 1).split(";");
				else
					conditions = scheme.getCondition().split("。");

				// The five code maps are loaded for every scheme. They are also assigned to the
				// shared static maps in CommonConstants, so other code reading those constants
				// sees these values. Unit type and job level go through the version filter of
				// getSysCodeByVersion; the other three do not.
				String version = AuthUtil.getUser().getVersion();

				Map<String, String> unitTypeMap = CommonConstants.CODE_MAP_UNITTYPE = getSysCodeByVersion(version, "unitType");
				Map<String, String> jobLevelMap = CommonConstants.CODE_MAP_JOBLEVEL = getSysCodeByVersion(version, "jobLevel");
				Map<String, String> politicMap = CommonConstants.CODE_MAP_POLITIC = getSysCodeBy("politic");
				Map<String, String> onJobMap = CommonConstants.CODE_MAP_ONJOB = getSysCodeBy("onJob");
				Map<String, String> sexMap = CommonConstants.CODE_MAP_SEX = getSysCodeBy("sex");

				for (int i = 0; i < conditions.length; i++)
				{
					// The label before the first colon, with CR and LF removed, picks the code
					// map: unit category, job level, political status, employment status or sex.
					// Any other label is treated as a work-unit condition and matched against the
					// classified work units for this scheme.
					String typeFlag = conditions[i].split(":")[0].replaceAll("\r|\n", "");

					if ("所在单位分类".equals(typeFlag))
					{
						OperatingUtil.createConditionMap("unit_type",
								unitTypeMap, conditions[i].split(":"), condtionMap);
					}
					else if ("职务层次".equals(typeFlag))
					{
						OperatingUtil.createConditionMap("job_level",
								jobLevelMap, conditions[i].split(":"), condtionMap);
					}
					else if ("政治面貌".equals(typeFlag))
					{
						OperatingUtil.createConditionMap("politic", politicMap,
								conditions[i].split(":"), condtionMap);
					}
					else if ("在职状态".equals(typeFlag))
					{
						OperatingUtil.createConditionMap("on_job", onJobMap,
								conditions[i].split(":"), condtionMap);
					}
					else if ("性别".equals(typeFlag))
					{
						OperatingUtil.createConditionMap("sex", sexMap,
								conditions[i].split(":"), condtionMap);
					}
					else
					{
						OperatingUtil.createWorkUnitMap("work_unit",
								checkBasicinfoMapper.getClassifiedWorkUnit(param), conditions[i].split(":"), condtionMap);
					}
				}

				editCheckScheme(scheme, condtionMap, type, userName, unitId, batchId);
			}
		}
	}

	/**
	 * Swaps a scheme with the one index positions away in the unit's current batch. With the
	 * scheme at 2 and index -1, the scheme at 1 moves to 2 and this one moves to 1. A scheme must
	 * exist at the target position.
	 */
	@Override
	public void changeSerialNum(String id, int index, String unitId, String userName)
	{
		CheckSchemePojo newScheme = checkSchemeMapper.getById(id);
		int serialNum = newScheme.getSerialNum() + index;

		CheckSchemePojo conditionScheme = new CheckSchemePojo();
		conditionScheme.setBatchId(OperatingUtil.getBatchId(unitId));
		conditionScheme.setSerialNum(serialNum);

		CheckSchemePojo oldScheme = checkSchemeMapper.getOldIndexCheckScheme(conditionScheme);
		oldScheme.setSerialNum(newScheme.getSerialNum());
		oldScheme.setUpdateBy(userName);
		oldScheme.setUpdateDate(new Date());
		checkSchemeMapper.updateSerialNum(oldScheme);

		newScheme.setSerialNum(serialNum);
		newScheme.setUpdateBy(userName);
		newScheme.setUpdateDate(new Date());
		checkSchemeMapper.updateSerialNum(newScheme);
	}

	/**
	 * Running count of persons drawn during one extractAll call, shared across its schemes so
	 * randomAll can report progress over the whole batch. It is an instance field of the service;
	 * extractAll is synchronized and resets it at the start.
	 */
	private int checkedNum = 0;

	/**
	 * Draws each scheme of the batch in turn. A scheme's operator, witness and place are saved
	 * first; then its tagged persons are loaded and checkNum of them are drawn. A scheme with no
	 * candidates throws, which stops the remaining schemes and skips the schedule update. Progress
	 * is measured against the batch total from getTotalActualNum. Only a real draw sets the batch
	 * schedule to "12".
	 */
	@Override
	public synchronized void extractAll(String token, String batchId, boolean isTest, String userName, String operator,
			String witness, String checkAddr, String unitId)
	{
		List<CheckSchemePojo> checkSchemeList = checkSchemeMapper.getAllCheckScheme(batchId);
		int actualNum = checkSchemeMapper.getTotalActualNum(batchId);

		if (!checkSchemeList.isEmpty())
		{
			checkedNum = 0;
			for (CheckSchemePojo scheme : checkSchemeList)
			{
				// 设置操作人、陪同人及抽查地点
				scheme.setOperator(operator);
				scheme.setWitness(witness);
				scheme.setCheckAddr(checkAddr);
				checkSchemeMapper.update(scheme);

				List<CheckBasicinfoPojo> checkDataList = checkBasicinfoMapper.getCheckDataByCheckId(scheme.getId());
				if (checkDataList.size() == 0)
				{
					throw new RuntimeException("分类下已无可抽取的人");
				}
				randomAll(token, checkDataList, scheme.getCheckNum(), scheme, isTest, userName, unitId, actualNum);
			}

			if (!isTest)
			{
				// 更新进度信息
				CheckBatchPojo checkBatch = new CheckBatchPojo();
				checkBatch.setId(batchId);
				checkBatch.setSchedule("12");
				checkBatchMapper.update(checkBatch);
			}
		}
	}

	/**
	 * Draws one scheme. The operator, witness and place set here reach the database only through
	 * the scheme update in randomExtract, which runs in real draws; a test draw leaves them
	 * unsaved. There is no empty check here: with no candidates and a positive checkNum,
	 * Random.nextInt(0) throws IllegalArgumentException.
	 */
	@Override
	public void extractOne(String token, String id, boolean isTest, String userName, String operator, String witness,
			String checkAddr, String unitId)
	{
		CheckSchemePojo checkScheme = checkSchemeMapper.getById(id);
		// 设置操作人、陪同人及抽查地点
		checkScheme.setOperator(operator);
		checkScheme.setWitness(witness);
		checkScheme.setCheckAddr(checkAddr);

		List<CheckBasicinfoPojo> checkDataList = checkBasicinfoMapper.getCheckDataByCheckId(id);
		randomOne(token, checkDataList, checkScheme.getCheckNum(), checkScheme, isTest, userName, unitId);

		if (!isTest)
		{
			// 更新进度信息
			CheckBatchPojo checkBatch = new CheckBatchPojo();
			checkBatch.setId(checkScheme.getBatchId());
			checkBatch.setSchedule("12");
			checkBatchMapper.update(checkBatch);
		}
	}

	/**
	 * 从候选人员中随机抽取指定人数，并按全部方案的总抽取数推送进度
	 */
	private void randomAll(String token, List<CheckBasicinfoPojo> paramList, int count, CheckSchemePojo checkScheme,
			boolean isTest, String userName, String unitId, int totalCount)
	{
		// Indices are chosen by rejection. A repeated index is discarded and the round is retried
		// through i--, so the loop ends only after count distinct persons are drawn. In test mode
		// the scheme's earlier temporary names are removed first, so only this run's picks remain.
		Random random = new SecureRandom();
		Map<String, Object> progress_map = new HashMap<String, Object>();
		List<Integer> tempList = new ArrayList<Integer>();
		int temp = 0;

		if (isTest)
		{
			checkNameListempMapper.deleteCheckNameTempOfSchece(checkScheme.getId());
		}
		for (int i = 0; i < count; i++)
		{
			temp = random.nextInt(paramList.size());
			if (!tempList.contains(temp))
			{
				tempList.add(temp);

				checkedNum++;
				randomExtract(checkScheme, paramList.get(temp), isTest, userName, unitId);

				// Overall progress uses the batch-wide counter in whole percent: 12 drawn out of a
				// totalCount of 40 gives 30. A value of 100 marks the last pick of the whole
				// batch.
				Integer randomStep = checkedNum * 100 / totalCount;
				String over = "0";
				if (randomStep == 100)
				{
					over = "1";
				}
				// Sends one message per candidate so the client can scroll through names. The
				// reported step is the larger of the overall progress and (j + 1) × 100 / (count ×
				// size): with count 3 and 20 candidates, j = 5 gives 600 / 60 = 10. At 100 the
				// loop stops before sending, with name and idCard left empty.
				for (int j = 0; j < paramList.size(); j++)
				{
					Integer t_randomStep = (j + 1) * 100 / ((count * paramList.size()));
					progress_map.put("randomStep", t_randomStep < randomStep ? randomStep : t_randomStep);
					progress_map.put("name", randomStep == 100 ? "" : paramList.get(j).getName());
					progress_map.put("idCard", randomStep == 100 ? "" : paramList.get(j).getIdCard());
					progress_map.put("over", randomStep == 100 ? 1 : 0);
					if (randomStep == 100)
					{
						break;
					}
					// Send failures are ignored, so the draw and its database writes go on.
					try
					{
						WebSocketServer.sendInfoToOneAddLock(token, progress_map);
					} catch (Exception e)
					{
					}
				}
				// The closing message for this pick replaces over with the string "0" or "1",
				// while the per-candidate messages carry it as the integer 0 or 1.
				progress_map.put("over", over);
				try
				{
					WebSocketServer.sendInfoToOneAddLock(token, progress_map);
				} catch (Exception e)
				{
				}
			}
			else
			{
				i--;
			}
		}
	}

	/**
	 * Runs the same draw as randomAll, but progress counts only this scheme, as (i + 1) × 100 /
	 * count. With count 4 the picks report 25, 50, 75 and 100, and no shared counter is touched.
	 */
	private void randomOne(String token, List<CheckBasicinfoPojo> paramList, int count, CheckSchemePojo checkScheme,
			boolean isTest, String userName, String unitId)
	{
		Random random = new SecureRandom();
		List<Integer> tempList = new ArrayList<Integer>();
		Map<String, Object> progress_map = new HashMap<String, Object>();
		int temp = 0;

		if (isTest)
		{
			checkNameListempMapper.deleteCheckNameTempOfSchece(checkScheme.getId());
		}
		for (int i = 0; i < count; i++)
		{
			System.out.println("大小=" + paramList.size());
			temp = random.nextInt(paramList.size());
			if (!tempList.contains(temp))
			{
				tempList.add(temp);
				// As in randomAll, a failed write stops the extraction. It is printed before being
				// passed on.
				try
				{
					randomExtract(checkScheme, paramList.get(temp), isTest, userName, unitId);
				} catch (Exception e)
				{
					e.printStackTrace();
					throw e;
				}

				Integer randomStep = (i + 1) * 100 / count;
				String over = "0";
				if (randomStep == 100)
				{
					over = "1";
				}
				for (int j = 0; j < paramList.size(); j++)
				{
					// The scroll step here divides by the candidate count alone: with 20
					// candidates, j = 4 gives 25.
					Integer t_randomStep = (j + 1) * 100 / paramList.size();
					progress_map.put("randomStep", t_randomStep < randomStep ? randomStep : t_randomStep);
					progress_map.put("name", randomStep == 100 ? "" : paramList.get(j).getName());
					progress_map.put("idCard", randomStep == 100 ? "" : paramList.get(j).getIdCard());
					progress_map.put("over", randomStep == 100 ? 1 : 0);
					if (randomStep == 100)
					{
						break;
					}
					try
					{
						WebSocketServer.sendInfoToOneAddLock(token, progress_map);
					} catch (Exception e)
					{
					}
				}
				progress_map.put("over", over);
				try
				{
					WebSocketServer.sendInfoToOneAddLock(token, progress_map);
				} catch (Exception e)
				{
				}
			}
			else
			{
				i--;
			}
		}

	}

	/**
	 * 将抽中人员的核查对象写入核查名单（试抽时写入临时名单）
	 */
	private void randomExtract(CheckSchemePojo checkScheme, CheckBasicinfoPojo checkData, boolean isTest,
			String userName, String unitId)
	{
		// 获取本年度的系统设置
		Calendar date = Calendar.getInstance();
		// The current year's setup chooses the source tables for the copy and supplies the default
		// region.
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo entrust = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);

		// A test draw copies only spouse and employment records; a real draw copies every check
		// table.
		if (isTest)
		{
			synchronousTestgData(checkData.getId(), entrust);
		}
		else
		{
			// 同步数据到业务表
			synchronousData(checkData.getId(), entrust);
		}

		// 根据基础信息id获取所有核查对象
		List<CheckName> checkNameList = checkSchemeMapper.getCheckNameList(checkData.getId());
		// A single person may return several check-name rows, and each is written separately. The
		// copy above runs before this list is read.
		if (checkNameList != null && checkNameList.size() > 0)
		{
			for (CheckName checkName : checkNameList)
			{
				if (entrust != null)
				{
					// A stored region is reused only when both the current and the former region
					// are non-empty; otherwise both fall back to the setup's default address. The
					// former region is set only for target "01". With no setup row, no region is
					// set.
					CheckNameDto checkNameDto = checkNameListMapper.selectOldRegion(checkName);
					if (checkNameDto != null && StringUtils.isNotEmpty(checkNameDto.getRegionNow())
							&& StringUtils.isNotEmpty(checkNameDto.getRegionEver()))
					{

						checkName.setRegionNow(checkNameDto.getRegionNow());
						// 核查对象类型为01的才设定曾经地区
						if ("01".equals(checkName.getTarget()))
						{
							checkName.setRegionEver(checkNameDto.getRegionEver());

						}
					}
					else
					{
						checkName.setRegionNow(entrust.getDefaultAddr());
						if ("01".equals(checkName.getTarget()))
						{
							checkName.setRegionEver(entrust.getDefaultAddr());
						}
					}

				}

				// Each row gets a new GUID and is linked to both the scheme and the drawn person.
				checkName.setId(GuidUtil.get());
				checkName.setSchemeId(checkScheme.getId());
				checkName.setBasicId(checkData.getId());
				if (isTest)
				{
					checkNameListempMapper.addCheckNameTemp(checkName);
				}
				else
				{
					checkNameLisMapper.addCheckName(checkName);
					// 设置基础信息表的抽查状态和抽查时间
					checkData.setCheckType("0");
					checkData.setCheckTime(new Date());
					checkData.setUpdateBy(userName);
					checkData.setUpdateDate(new Date());
					checkBasicinfoMapper.update(checkData);

					// 设置小组抽查表的抽查时间
					checkScheme.setCheckTime(new Date());
					checkScheme.setUpdateBy(userName);
					checkScheme.setUpdateDate(new Date());
					checkSchemeMapper.update(checkScheme);

					// 算出抽查反馈截止日的年份并新增抽查状况表（核查对象类型为01的才生成）
					if ("01".equals(checkName.getTarget()))
					{
						// Only rows with target "01" get a state record. checkEnd is the current
						// year plus 4. The state text holds the year, then month + 1 because
						// Calendar months start at 0. unitName is the organisation of the user
						// from AuthUtil.getUser().
						CheckStatePojo checkState = new CheckStatePojo();
						checkState.setId(GuidUtil.get());
						checkState.setSchemeId(checkScheme.getId());
						checkState.setIdCard(checkData.getIdCard());

						Calendar now = Calendar.getInstance();
						checkState.setCheckEnd(now.get(Calendar.YEAR) + 4);
						String state = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月已随机抽查";
						checkState.setCheckState(state);
						checkState.setCheckType("01");
						checkState.setCheckYear(now.get(Calendar.YEAR));
						checkState.setCheckDate(DateUtils.currentTime());

						// 登录人所属单位
						String unitName = AuthUtil.getUser().getOrgName();
						checkState.setUnitName(unitName);

						checkStateMapper.insert(checkState);

					}

				}
			}
		}
	}

	/**
	 * Mappers for the check-side copies of each personal-record table; synchronousData clears and
	 * refills them for one person.
	 */
	@Autowired
	private CheckAbroadMapper checkAbroadMapper;

	@Autowired
	private CheckAboradNoMapper checkAboradNoMapper;

	@Autowired
	private CheckBusinessMapper checkBusinessMapper;

	@Autowired
	private CheckCriminalMapper checkCriminalMapper;

	@Autowired
	private CheckEmigrateMapper checkEmigrateMapper;

	@Autowired
	private CheckStationedAbroadMapper checkStationedAbroadMapper;

	@Autowired
	private CheckFundMapper checkFundMapper;

	@Autowired
	private CheckHouseMapper checkHouseMapper;

	@Autowired
	private CheckIncomeMapper checkIncomeMapper;

	@Autowired
	private CheckInsuranceMapper checkInsuranceMapper;

	@Autowired
	private CheckIntermarryFsMapper checkIntermarryFsMapper;

	@Autowired
	private CheckIntermarryHmtMapper checkIntermarryHmtMapper;

	@Autowired
	private CheckMarriageMapper checkMarriageMapper;

	@Autowired
	private CheckNameListMapper checkNameListMapper;

	@Autowired
	private CheckOtherMattersMapper checkOtherMattersMapper;

	@Autowired
	private CheckOverseasDepositMapper checkOverseasDepositMapper;

	@Autowired
	private CheckOverseasInvestMapper checkOverseasInvestMapper;

	@Autowired
	private CheckPassportMapper checkPassportMapper;

	@Autowired
	private CheckPasspornoMapper checkPasspornoMapper;

	@Autowired
	private CheckSalaryMapper checkSalaryMapper;

	@Autowired
	private CheckSpouseMapper checkSpouseMapper;

	@Autowired
	private CheckStockMapper checkStockMapper;

	@Autowired
	private CheckStockRemarkMapper checkStockRemarkMapper;

	@Autowired
	private CheckEmployMapper checkEmployMapper;

	/*
	 * 同步配偶及从业数据
	 */
	private void synchronousTestgData(String id, CheckSystemSetupPojo entrust)
	{
		// Copies a person's spouse and employment records into the check tables. dataCalling "0"
		// reads the t_i_ tables and any other value reads the t_sta_ tables; the table names reach
		// the mapper queries through the tbl_ keys. deleteByParam, keyed by basicinfoId, runs
		// before each insert loop so that a repeated draw does not pile up rows.
		Map<String, Object> map = new HashMap<String, Object>();
		if ("0".equals(entrust.getDataCalling()))
		{
			map.put("tbl_spouse", "t_i_spouse");
			map.put("tbl_employ", "t_i_employ");
			map.put("id", id);
		}
		else
		{
			map.put("tbl_spouse", "t_sta_spouse");
			map.put("tbl_employ", "t_sta_employ");
			map.put("id", id);
		}

		Map<String, Object> t_map = new HashMap<String, Object>();
		t_map.put("basicinfoId", id);

		checkSpouseMapper.deleteByParam(t_map);
		List<CheckSpousePojo> spouseList = checkSpouseMapper.getCheckSpouseList(map);
		if (!spouseList.isEmpty())
		{
			for (CheckSpousePojo spouse : spouseList)
			{
				checkSpouseMapper.insert(spouse);
			}
		}

		checkEmployMapper.deleteByParam(t_map);
		List<CheckEmployPojo> employList = checkEmployMapper.getCheckEmployList(map);
		if (!employList.isEmpty())
		{
			for (CheckEmployPojo employ : employList)
			{
				checkEmployMapper.insert(employ);
			}
		}

	}

	/**
	 * 从个人信息表到核查业务表数据同步
	 * 
	 */
	private void synchronousData(String id, CheckSystemSetupPojo entrust)
	{

		// 同步配偶及从业数据
		synchronousTestgData(id, entrust);
		// 设置查询参数
		Map<String, Object> map = new HashMap<String, Object>();
		// Uses the same source choice as synchronousTestgData over the full set of personal-record
		// tables. Each check table below follows the same pattern: clear this person's rows by
		// basicinfoId, then insert what the source query returns.
		if ("0".equals(entrust.getDataCalling()))
		{
			map.put("tbl_basicinfo", "t_i_basicinfo");
			map.put("tbl_abroad", "t_i_abroad");
			map.put("tbl_aborad_no", "t_i_abroad_no");
			map.put("tbl_business", "t_i_business");
			map.put("tbl_criminal", "t_i_criminal");
			map.put("tbl_emigrate", "t_i_emigrate");
			map.put("tbl_stationed_abroad", "t_i_stationed_abroad");
			map.put("tbl_fund", "t_i_fund");
			map.put("tbl_house", "t_i_house");
			map.put("tbl_income", "t_i_income");
			map.put("tbl_insurance", "t_i_insurance");
			map.put("tbl_intermarry_fs", "t_i_intermarry_fs");
			map.put("tbl_intermarry_hmt", "t_i_intermarry_hmt");
			map.put("tbl_marriage", "t_i_marriage");
			map.put("tbl_passport", "t_i_passport");
			map.put("tbl_passport_no", "t_i_passport_no");
			map.put("tbl_salary", "t_i_salary");
			map.put("tbl_stock", "t_i_stock");
			map.put("tbl_stock_remark", "t_i_stock_remark");
			map.put("tbl_other_matters", "t_i_other_matters");
			map.put("tbl_overseas_deposit", "t_i_overseas_deposit");
			map.put("tbl_overseas_invest", "t_i_overseas_invest");
			map.put("id", id);
		}
		else
		{
			map.put("tbl_basicinfo", "t_sta_basicinfo");
			map.put("tbl_abroad", "t_sta_abroad");
			map.put("tbl_aborad_no", "t_sta_abroad_no");
			map.put("tbl_business", "t_sta_business");
			map.put("tbl_criminal", "t_sta_criminal");
			map.put("tbl_emigrate", "t_sta_emigrate");
			map.put("tbl_stationed_abroad", "t_sta_stationed_abroad");
			map.put("tbl_fund", "t_sta_fund");
			map.put("tbl_house", "t_sta_house");
			map.put("tbl_income", "t_sta_income");
			map.put("tbl_insurance", "t_sta_insurance");
			map.put("tbl_intermarry_fs", "t_sta_intermarry_fs");
			map.put("tbl_intermarry_hmt", "t_sta_intermarry_hmt");
			map.put("tbl_marriage", "t_sta_marriage");
			map.put("tbl_passport", "t_sta_passport");
			map.put("tbl_passport_no", "t_sta_passport_no");
			map.put("tbl_salary", "t_sta_salary");
			map.put("tbl_stock", "t_sta_stock");
			map.put("tbl_stock_remark", "t_sta_stock_remark");
			map.put("tbl_other_matters", "t_sta_other_matters");
			map.put("tbl_overseas_deposit", "t_sta_overseas_deposit");
			map.put("tbl_overseas_invest", "t_sta_overseas_invest");
			map.put("id", id);
		}

		Map<String, Object> t_map = new HashMap<String, Object>();
		t_map.put("basicinfoId", id);

		// 根据参数查询出各业务表的数据并插入
		checkAbroadMapper.deleteByParam(t_map);
		List<CheckAbroadPojo> abroadList = checkAbroadMapper.getCheckAbroadList(map);
		if (!abroadList.isEmpty())
		{
			for (CheckAbroadPojo abroad : abroadList)
			{
				checkAbroadMapper.insert(abroad);
			}

		}

		checkAboradNoMapper.deleteByParam(t_map);
		List<CheckAboradNoPojo> aboradNoPojos = checkAboradNoMapper.getCheckAboradNoList(map);
		if (!aboradNoPojos.isEmpty())
		{
			for (CheckAboradNoPojo aboradNoPojo : aboradNoPojos)
			{
				checkAboradNoMapper.insert(aboradNoPojo);
			}
		}

		checkBusinessMapper.deleteByParam(t_map);
		List<CheckBusinessPojo> businessList = checkBusinessMapper.getCheckBusinessList(map);
		if (!businessList.isEmpty())
		{
			for (CheckBusinessPojo business : businessList)
			{
				checkBusinessMapper.insert(business);
			}
		}

		checkCriminalMapper.deleteByParam(t_map);
		List<CheckCriminalPojo> criminalList = checkCriminalMapper.getCheckCriminalList(map);
		if (!criminalList.isEmpty())
		{
			for (CheckCriminalPojo criminal : criminalList)
			{
				checkCriminalMapper.insert(criminal);
			}
		}

		checkEmigrateMapper.deleteByParam(t_map);
		List<CheckEmigratePojo> emigrateList = checkEmigrateMapper.getCheckEmigrateList(map);
		if (!emigrateList.isEmpty())
		{
			for (CheckEmigratePojo emigrate : emigrateList)
			{
				checkEmigrateMapper.insert(emigrate);
			}
		}

		checkStationedAbroadMapper.deleteByParam(t_map);
		List<CheckStationedAbroadPojo> checkStationedAbroadPojos = checkStationedAbroadMapper
				.getCheckStationedAbroadList(map);
		if (!checkStationedAbroadPojos.isEmpty())
		{
			for (CheckStationedAbroadPojo checkStationedAbroadPojo : checkStationedAbroadPojos)
			{
				checkStationedAbroadMapper.insert(checkStationedAbroadPojo);
			}
		}

		checkFundMapper.deleteByParam(t_map);
		List<CheckFundPojo> fundList = checkFundMapper.getCheckFundList(map);
		if (!fundList.isEmpty())
		{
			for (CheckFundPojo fund : fundList)
			{
				checkFundMapper.insert(fund);
			}
		}

		checkHouseMapper.deleteByParam(t_map);
		List<CheckHousePojo> houseList = checkHouseMapper.getCheckHouseList(map);
		if (!houseList.isEmpty())
		{
			for (CheckHousePojo house : houseList)
			{
				checkHouseMapper.insert(house);
			}
		}

		checkIncomeMapper.deleteByParam(t_map);
		List<CheckIncomePojo> incomeList = checkIncomeMapper.getCheckIncomeList(map);
		if (!incomeList.isEmpty())
		{
			for (CheckIncomePojo income : incomeList)
			{
				checkIncomeMapper.insert(income);
			}
		}

		checkInsuranceMapper.deleteByParam(t_map);
		List<CheckInsurancePojo> insuranceList = checkInsuranceMapper.getCheckInsuranceList(map);
		if (!insuranceList.isEmpty())
		{
			for (CheckInsurancePojo insurance : insuranceList)
			{
				checkInsuranceMapper.insert(insurance);
			}
		}

		checkIntermarryFsMapper.deleteByParam(t_map);
		List<CheckIntermarryFsPojo> intermarryFsList = checkIntermarryFsMapper.getCheckIntermarryFsList(map);
		if (!intermarryFsList.isEmpty())
		{
			for (CheckIntermarryFsPojo intermarry : intermarryFsList)
			{
				checkIntermarryFsMapper.insert(intermarry);
			}
		}

		checkIntermarryHmtMapper.deleteByParam(t_map);
		List<CheckIntermarryHmtPojo> intermarryHmtList = checkIntermarryHmtMapper.getCheckIntermarryHmtList(map);
		if (!intermarryHmtList.isEmpty())
		{
			for (CheckIntermarryHmtPojo intermarry : intermarryHmtList)
			{
				checkIntermarryHmtMapper.insert(intermarry);
			}
		}

		checkMarriageMapper.deleteByParam(t_map);
		List<CheckMarriagePojo> marriageList = checkMarriageMapper.getCheckMarriageList(map);
		if (!marriageList.isEmpty())
		{
			for (CheckMarriagePojo marriage : marriageList)
			{
				checkMarriageMapper.insert(marriage);
			}
		}

		checkPassportMapper.deleteByParam(t_map);
		List<CheckPassportPojo> passportList = checkPassportMapper.getCheckPassportList(map);
		if (!passportList.isEmpty())
		{
			for (CheckPassportPojo passport : passportList)
			{
				checkPassportMapper.insert(passport);
			}
		}

		checkPasspornoMapper.deleteByParam(t_map);
		List<CheckPasspornoPojo> passpornoPojos = checkPasspornoMapper.getCheckPassportnoList(map);
		if (!passpornoPojos.isEmpty())
		{
			for (CheckPasspornoPojo passportno : passpornoPojos)
			{
				checkPasspornoMapper.insert(passportno);
			}
		}

		checkSalaryMapper.deleteByParam(t_map);
		List<CheckSalaryPojo> salaryList = checkSalaryMapper.getCheckSalaryList(map);
		if (!salaryList.isEmpty())
		{
			for (CheckSalaryPojo salary : salaryList)
			{
				checkSalaryMapper.insert(salary);
			}
		}

		checkStockMapper.deleteByParam(t_map);
		List<CheckStockPojo> stockList = checkStockMapper.getCheckStockList(map);
		if (!stockList.isEmpty())
		{
			for (CheckStockPojo stock : stockList)
			{
				checkStockMapper.insert(stock);
			}
		}

		checkStockRemarkMapper.deleteByParam(t_map);
		List<CheckStockRemarkPojo> stockRemarkList = checkStockRemarkMapper.getCheckStockRemarkList(map);
		if (!stockRemarkList.isEmpty())
		{
			for (CheckStockRemarkPojo stockRemark : stockRemarkList)
			{
				checkStockRemarkMapper.insert(stockRemark);
			}
		}

		checkOtherMattersMapper.deleteByParam(t_map);
		// Other matters are not copied row by row. The records are folded into one row that holds
		// the texts of three consecutive years plus a JSON of the whole list.
		List<CheckOtherMattersPojo> mattersList = checkOtherMattersMapper.getCheckMattersList0209(map);
		if (!mattersList.isEmpty())
		{
			String year1 = "";
			String year1str = "";
			String year2 = "";
			String year2str = "";
			String year3 = "";
			String year3str = "";
			CheckOtherMattersPojo tempMatters = null;
			String json = CheckOtherMattersHandler.toJson(mattersList);
			boolean isFirst = true;
			// 第一条有年份的记录为最近年份，再取其前两年的其他事项
			for (CheckOtherMattersPojo matters : mattersList)
			{
				// The first record with a non-null year sets the base year Y, which relies on the
				// query's order; records before it without a year are skipped. Later records from
				// years Y-1 and Y-2 supply the second and third texts, and the last record of each
				// year wins. Records from other years appear only in the JSON. A non-numeric year
				// throws NumberFormatException.
				if (isFirst)
				{
					year1 = matters.getYear();
					if (year1 == null) continue;
					year2 = Integer.valueOf(year1).intValue() - 1 + "";
					year3 = Integer.valueOf(year1).intValue() - 2 + "";
					tempMatters = matters;
					year1str = matters.getOtherMatters();
					isFirst = false;
				}
				else
				{
					if (year2.equals(matters.getYear()))
					{
						if (tempMatters == null)
						{
							tempMatters = matters;
						}
						year2str = matters.getOtherMatters();
					}
					else if (year3.equals(matters.getYear()))
					{
						if (tempMatters == null)
						{
							tempMatters = matters;
						}
						year3str = matters.getOtherMatters();
					}
				}
			}
			// tempMatters is the base-year record, reused with a fresh id as the row to insert. If
			// no record had a year, nothing is inserted.
			if (tempMatters != null)
			{
				tempMatters.setOldDataYear1(year1str);
				tempMatters.setOldDataYear2(year2str);
				tempMatters.setOldDataYear3(year3str);
				tempMatters.setId(GuidUtil.get());
				tempMatters.setOldDataYearJson(json);
				checkOtherMattersMapper.insert(tempMatters);
			}
		}

		checkOverseasDepositMapper.deleteByParam(t_map);
		List<CheckOverseasDepositPojo> depositList = checkOverseasDepositMapper.getCheckDepositList(map);
		if (!depositList.isEmpty())
		{
			for (CheckOverseasDepositPojo deposit : depositList)
			{
				checkOverseasDepositMapper.insert(deposit);
			}
		}

		checkOverseasInvestMapper.deleteByParam(t_map);
		List<CheckOverseasInvestPojo> investList = checkOverseasInvestMapper.getCheckInvestList(map);
		if (!investList.isEmpty())
		{
			for (CheckOverseasInvestPojo invest : investList)
			{
				checkOverseasInvestMapper.insert(invest);
			}
		}
	}

	/**
	 * Source of the code lists for the two code-map helpers below.
	 */
	@Autowired
	private SysCodeService sysCodeService;

	/**
	 * 按代码类型和版本获取代码与名称的对应关系
	 */
	public Map<String, String> getSysCodeByVersion(String version, String typeFlag)
	{
		// Maps code to name for one code type. The version text comes from
		// ConsDataHandler.getVersion for the code type and the logged-in user. The filter applies
		// only when that text is non-blank, the list is non-empty and its first entry has a
		// version; an entry is kept when its version contains the text. Duplicate codes keep the
		// later entry.
		List<SysCodeListDto> t_dtoList = sysCodeService.getListSysCodeByTypeFlag(typeFlag);
		String version1 = ConsDataHandler.getVersion(typeFlag, AuthUtil.getUser());
		if (StringUtils.isNotBlank(version1) && CollectionUtils.isNotEmpty(t_dtoList)
				&& StringUtils.isNotBlank(t_dtoList.get(0).getVersion()))
		{
			t_dtoList = t_dtoList.stream().filter(e -> (e.getVersion()).contains(version1)).collect(Collectors.toList());
		}
		Map<String, String> codeInfo = t_dtoList.stream().collect(
				Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName, (key1, key2) -> key2));

		return codeInfo;
	}

	/**
	 * 按代码类型获取代码与名称的对应关系
	 */
	public Map<String, String> getSysCodeBy(String typeFlag)
	{
		// Builds the same code-to-name map without any version filter; duplicate codes keep the
		// later entry.
		List<SysCodeListDto> t_dtoList = sysCodeService.getListSysCodeByTypeFlag(typeFlag);
		Map<String, String> codeInfo = t_dtoList.stream().collect(
				Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName, (key1, key2) -> key2));

		return codeInfo;
	}

	@Override
	public List<CheckSchemeDto> getSchemeListByBatchId(Map<String, Object> map)
	{
		// Writes the resolved batch id back into the caller's map before querying.
		map.put("batchId", checkBatchMapper.getBatchId(map));
		return checkSchemeMapper.getSchemeListByBatchId(map);
	}

	/***
	 *
	 * @param msgStock
	 *            股票比对信息
	 * @param msgFund
	 *            基金比对信息
	 * @param msgInsurance
	 *            保险比对信息
	 * @param num1
	 *            计数一
	 * @param num2
	 *            计数二
	 * @param stock
	 *            股票比对类型
	 * @param fund
	 *            基金比对类型
	 * @param insurance
	 *            保险比对类型
	 * @return 比对结果及说明
	 */
	private CheckResultDTO formatText(String msgStock, String msgFund, String msgInsurance, int num1, int num2,
			String stock, String fund, String insurance)
	{
		// Combines the stock, fund and insurance comparison types into one verdict, stored as
		// stockResult with its text in stockContent. All three ALL_SAME gives "如实报告". Otherwise,
		// num1 + num2 = 3 with num2 from 1 to 3 (for example 1 and 2) gives BASIC_SAME. Every
		// other case is DIFFERENT.
		CheckResultDTO resultDTO = new CheckResultDTO();
		String msg = "";
		// 股票、基金、保险比对类型都一致，则说明是如实报告
		if (stock.equals(CommonConstants.ALL_SAME) && fund.equals(CommonConstants.ALL_SAME)
				&& insurance.equals(CommonConstants.ALL_SAME))
		{
			resultDTO.setStockResult(CommonConstants.ALL_SAME);
			msg = "如实报告";

			// 两个计数之和为3且num2在1到3之间时视为基本一致
		}
		else if ((num1 + num2) == 3 && num2 > 0 && num2 <= 3)
		{
			resultDTO.setStockResult(CommonConstants.BASIC_SAME);
			msg = "基本一致";

		}
		else
		{
			// The text lists the messages of the DIFFERENT categories in stock, fund, insurance
			// order. When two or three differ they are numbered, so stock and insurance give
			// "①"+msgStock+"②"+msgInsurance. A single differing category uses its message bare. If
			// none is DIFFERENT, the text stays empty.
			resultDTO.setStockResult(CommonConstants.DIFFERENT);
			// 不一致的其他情况
			if (stock.equals(CommonConstants.DIFFERENT) && fund.equals(CommonConstants.DIFFERENT)
					&& insurance.equals(CommonConstants.DIFFERENT))
			{
				msg = "①" + msgStock + "②" + msgFund + "③" + msgInsurance;
			}
			else if (stock.equals(CommonConstants.DIFFERENT) && fund.equals(CommonConstants.DIFFERENT)
					&& !insurance.equals(CommonConstants.DIFFERENT))
			{
				msg = "①" + msgStock + "②" + msgFund;
			}
			else if (stock.equals(CommonConstants.DIFFERENT) && !fund.equals(CommonConstants.DIFFERENT)
					&& insurance.equals(CommonConstants.DIFFERENT))
			{
				msg = "①" + msgStock + "②" + msgInsurance;
			}
			else if (!stock.equals(CommonConstants.DIFFERENT) && fund.equals(CommonConstants.DIFFERENT)
					&& insurance.equals(CommonConstants.DIFFERENT))
			{
				msg = "①" + msgFund + "②" + msgInsurance;
			}
			else if (stock.equals(CommonConstants.DIFFERENT) && !fund.equals(CommonConstants.DIFFERENT)
					&& !insurance.equals(CommonConstants.DIFFERENT))
			{
				msg = msgStock;
			}
			else if (!stock.equals(CommonConstants.DIFFERENT) && fund.equals(CommonConstants.DIFFERENT)
					&& !insurance.equals(CommonConstants.DIFFERENT))
			{
				msg = msgFund;
			}
			else if (!stock.equals(CommonConstants.DIFFERENT) && !fund.equals(CommonConstants.DIFFERENT)
					&& insurance.equals(CommonConstants.DIFFERENT))
			{
				msg = "①" + msgInsurance;
				msg = msgInsurance;
			}
		}

		resultDTO.setStockContent(msg);
		return resultDTO;
	}

	@Override
	public CheckFeedbackDto getCheckSchemeDtoById(String id)
	{
		return checkSchemeMapper.getCheckSchemeDtoById(id);
	}

	@Override
	public CheckFeedbackDto getCheckSchemeDtoBySchemeId(String id) 
	{
		return checkSchemeMapper.getCheckSchemeDtoBySchemeId(id);
	}

	@Override
	public List<ComboData> getSchemeComboData(String batchId)
	{
		return checkSchemeMapper.getSchemeComboData(batchId);
	}

	@Override
	public List<String> getIdListOfBatch(String batchId)
	{
		return checkSchemeMapper.getIdListOfBatch(batchId);
	}

	/**
	 * These two result stores are chosen by type in saveTotalResult.
	 */
	@Autowired
	private CheckCompareResultMapper checkCompareResultMapper;

	@Autowired
	private CheckCompareResulkeyMapper checkCompareResulkeyMapper;

	@Override
	public List<CheckNameListDto> getRandomCompareList(Map<String, Object> condition)
	{
		return checkSchemeMapper.getRandomCompareList(condition);
	}

	/**
	 * Marks the names in map as compared first, then saves the total result: type "0" goes to
	 * CheckCompareResultMapper and any other type goes to CheckCompareResulkeyMapper.
	 */
	@Override
	public void saveTotalResult(Map<String, Object> map, CheckCompareResultPojo compare,String type)
	{
		checkNameLisMapper.updateIsContrast(map);
		if("0".equals(type)) {
			checkCompareResultMapper.saveTotalResult(compare);
		}else {
			checkCompareResulkeyMapper.saveTotalResult(compare);
		}
	}
}
