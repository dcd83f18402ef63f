/*
 * Keeps the records of people picked for checking, copies finalised declarer records into them and
 * sorts them into check schemes. Most methods pass straight through to CheckBasicinfoMapper. Those
 * that filter by unit first read the unit's system setup for the current year. By its data-calling
 * flag they put either the unit alone or the list from OperatingUtil.getSubUnitIdList into the
 * parameter map as "unitIdList". synchronousData marks the batch, clears last year's copied rows
 * with their child rows, copies new rows with their spouse rows, reports progress over a WebSocket
 * and then calls setCheckIdOfBasicInfo to classify them. updateCheckSign and clearCheckSign keep a
 * check-state row in step with each sign.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.mapper.CheckAboradNoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.mapper.CheckAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.CheckBasicinfoListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.mapper.CheckBusinessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.mapper.CheckCriminalMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.mapper.CheckEmigrateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.mapper.CheckEmployMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.mapper.CheckFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.mapper.CheckHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.income.mapper.CheckIncomeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.mapper.CheckInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.mapper.CheckIntermarryFsMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.mapper.CheckIntermarryHmtMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.mapper.CheckMarriageMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper.CheckOtherMattersMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper.CheckOverseasDepositMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper.CheckOverseasInvestMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.mapper.CheckPasspornoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.mapper.CheckPassportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.salary.mapper.CheckSalaryMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.mapper.CheckStateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStatePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBasicinfoService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.util.OperatingUtil;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @notes 核查对象基本信息逻辑类
 */
@Service
public class CheckBasicinfoServiceImpl implements CheckBasicinfoService {
	/**
	 * Read by unit and current year to learn whether a unit's queries cover only itself or its
	 * sub-units as well.
	 */
	@Autowired
	private CheckSystemSetupMapper checkSystemSetupMapper;
	@Autowired
	private CheckBasicinfoMapper checkBasicinfoMapper;
	/**
	 * This mapper and the other per-topic child-table mappers below are cleared in synchronousData
	 * by the ids of the basic-info rows being removed.
	 */
	@Autowired
	private CheckAbroadMapper checkAbroadMapper;
	@Autowired
	private CheckAboradNoMapper checkAboradNoMapper;
	/**
	 * Holds the yearly batch per unit; synchronousData creates or updates it and getBatchId reads
	 * its id.
	 */
	@Autowired
	private CheckBatchMapper checkBatchMapper;
	@Autowired
	private CheckBusinessMapper checkBusinessMapper;
	@Autowired
	private CheckCriminalMapper checkCriminalMapper;
	@Autowired
	private CheckEmigrateMapper checkEmigrateMapper;
	@Autowired
	private CheckEmployMapper checkEmployMapper;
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
	/**
	 * Lists the schemes of a batch for classification, and the scheme ids of a batch for
	 * getCheckTotalList.
	 */
	@Autowired
	private CheckSchemeMapper checkSchemeMapper;
	/**
	 * Besides clearing, it deletes and inserts the spouse rows of each synced record.
	 */
	@Autowired
	private CheckSpouseMapper checkSpouseMapper;
	@Autowired
	private CheckStockMapper checkStockMapper;
	/**
	 * Writes and deletes the check-state rows behind updateCheckSign and clearCheckSign.
	 */
	@Autowired
	private CheckStateMapper checkStateMapper;
	@Autowired
	private CheckStockRemarkMapper checkStockRemarkMapper;
	/**
	 * Receives each scheme with its built condition map in setCheckIdOfBasicInfo.
	 */
	@Autowired
	private CheckSchemeService checkSchemeService;
	/**
	 * Source of the code dictionaries turned into code-to-name maps.
	 */
	@Autowired
	private SysCodeService sysCodeService;
	/**
	 * Gives the regulate percentage copied onto a newly created batch.
	 */
	@Autowired
	private CheckSystemSetupService checkSystemSetupService;

	// 插入
	@Override
	public int insert(final CheckBasicinfoPojo pojo) {
		return checkBasicinfoMapper.insert(pojo);
	}

	// 根据id删除
	@Override
	public int deleteById(final String id) {
		return checkBasicinfoMapper.deleteById(id);
	}

	// 根据id更新
	@Override
	public int update(final CheckBasicinfoPojo pojo) {
		return checkBasicinfoMapper.update(pojo);
	}

	// 根据id获取
	@Override
	public CheckBasicinfoPojo getById(String id) {
		return checkBasicinfoMapper.getById(id);
	}

	@Override
	public CheckBasicinfoPojo getBasicinfoById(String id, String tableName) {
		// The table name goes to the mapper unchanged, so the caller picks which basic-info table
		// is read.
		return checkBasicinfoMapper.getBasicinfoById(id, tableName);
	}

	// 获取条数
	@Override
	public int getCount(final Map<String, Object> queryParam) {
		return checkBasicinfoMapper.getCount(queryParam);
	}

	// 查询获取
	@Override
	public List<CheckBasicinfoListDto> getList(final Map<String, Object> queryParam) {
		return checkBasicinfoMapper.getList(queryParam);
	}

	/**
	 * 履行同步数据操作
	 *
	 * @param token    令牌
	 * @param unitId   单位ID
	 * @param userName 用户名
	 * @return {@link Integer}
	 */
	@Transactional
	@Override
	public int synchronousData(String token, String unitId, String userName) throws IOException, InterruptedException {
		// count numbers the copied records from 1 and drives the progress percentage.
		int count = 0;
		Map<String, Object> condtion = new HashMap<String, Object>();
		// syn_map is reused for every progress message, with its three keys overwritten each time.
		Map<String, Object> syn_map = new HashMap<String, Object>();
		// 年度截取
		condtion.put("unitId", unitId);
		// The first four characters of the current date string serve as the year for finding this
		// unit's batch and setup.
		String year = DateUtils.currentDate().substring(0, 4);
		condtion.put("year", year);
		// 批次变更
		CheckBatchPojo checkBatch = checkBatchMapper.selectBatchByYeatAndUnitId(condtion);
		// Read before the branch because only a newly created batch takes its percentage.
		CheckSystemSetupPojo t_pojo = this.checkSystemSetupService.getById(unitId);
		if (checkBatch == null) {
			// With no batch for this unit and year, a new one is made with a fresh GUID, type "0",
			// not sealed, one unseal time and the creator's org id.
			checkBatch = new CheckBatchPojo();
			checkBatch.setId(GuidUtil.get());
			checkBatch.setYear(year);
			checkBatch.setRegulatePer(t_pojo.getPercentage());
			checkBatch.setUnitId(unitId);
			// 批次类型
			checkBatch.setType("0");
			// 解封状态
			checkBatch.setIsSealUp("0");
			checkBatch.setUnsealTimes(1);
			checkBatch.setCreateBy(AuthUtil.getUser().getOrgId());
			checkBatch.setCreateDate(new Date());
			// 进程
			checkBatch.setSchedule("02");
			// Both branches leave the batch at schedule "02".
			checkBatchMapper.insert(checkBatch);
		} else {
			// 进程
			checkBatch.setSchedule("02");
			checkBatchMapper.update(checkBatch);
		}
		// Needs a setup row for this unit and year; without one getDataCalling is called on null
		// and the runtime exception rolls back the whole sync, batch change included.
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);
		List<String> unitIdList = new ArrayList<String>();
		// 单位数据接收[0:只获取自身单位数据 1：获取其下属单位数据]
		if ("0".equals(systemSetupInfo.getDataCalling())) {// 0只查出单位主表数据
			condtion.put("t_basicinfo", "t_i_basicinfo");
			unitIdList.add(unitId);
			condtion.put("unitIdList", unitIdList);
		} else {// 1查出单位及子单位主表数据
			condtion.put("t_basicinfo", "t_sta_basicinfo");
			// Any flag value other than "0" takes this branch, not only "1".
			unitIdList = OperatingUtil.getSubUnitIdList(unitId);
			condtion.put("unitIdList", unitIdList);
		}
		// 清空基础数据
		Calendar now = Calendar.getInstance();
		// From here on the "year" key holds an integer for the previous calendar year instead of
		// the current-year string, so a sync run in year Y clears rows keyed Y-1.
		condtion.replace("year", now.get(Calendar.YEAR) - 1);
		// The ids are collected before clearData because once the basic-info rows are gone the
		// child tables could no longer be matched to them.
		List<String> idList = checkBasicinfoMapper.getIdList(condtion);
		checkBasicinfoMapper.clearData(condtion);
		// With no ids the child-table clears are skipped, so none of them receives an empty list.
		if (!idList.isEmpty()) {
			// 删除关联表
			checkAbroadMapper.clearCheckAbroadData(idList);
			checkAboradNoMapper.clearCheckAbroadNoData(idList);
			checkBusinessMapper.clearCheckBusinessData(idList);
			checkCriminalMapper.clearCheckCriminalData(idList);
			checkEmigrateMapper.clearCheckEmigrateData(idList);
			checkEmployMapper.clearCheckEmployData(idList);
			checkFundMapper.clearCheckFundData(idList);
			checkHouseMapper.clearCheckHouseData(idList);
			checkIncomeMapper.clearCheckIncomeData(idList);
			checkInsuranceMapper.clearCheckInsuranceData(idList);
			checkIntermarryFsMapper.clearCheckIntermarryFsData(idList);
			checkIntermarryHmtMapper.clearCheckIntermarryHmtData(idList);
			checkMarriageMapper.clearCheckMarriageData(idList);
			checkPassportMapper.clearCheckPassportData(idList);
			checkPasspornoMapper.clearCheckPassportNoData(idList);
			checkSalaryMapper.clearCheckSalaryData(idList);
			checkSpouseMapper.clearCheckSpouseData(idList);
			checkStockMapper.clearCheckStockData(idList);
			checkStockRemarkMapper.clearCheckStockRemarkData(idList);
			checkOtherMattersMapper.clearCheckMattersData(idList);
			checkOverseasDepositMapper.clearCheckDepositData(idList);
			checkOverseasInvestMapper.clearCheckInvestData(idList);
		}
		// 把状态为定稿的申报人信息查出来插入
		String userId = AuthUtil.getUser().getUserId();
		Map<String, Object> map = new HashMap<>();
		map.put("reportType", "01");
		map.put("isReview", "2");
		map.put("createBy", userId);
		if ("0".equals(systemSetupInfo.getDataCalling())) {
			map.put("t_basicinfo", "t_i_basicinfo");
			map.put("tbl_spouse", "t_i_spouse");
			map.put("unitIdList", unitIdList);
		} else {
			map.put("t_basicinfo", "t_sta_basicinfo");
			map.put("tbl_spouse", "t_sta_spouse");
			unitIdList = OperatingUtil.getSubUnitIdList(unitId);
			map.put("unitIdList", unitIdList);
		}
		// map is reused for every spouse lookup below, with its "id" key replaced for each record.
		List<CheckBasicinfoPojo> basicInfoList = checkBasicinfoMapper.getBasicInfoByReportTypeAndIsReview(map);
		if (!basicInfoList.isEmpty()) {
			for (CheckBasicinfoPojo basicInfo : basicInfoList) {
				count = count + 1;
				// Every copied record starts with check sign "0".
				basicInfo.setCheckSign("0");
				// The spouse rows are read below by the id the source table holds.
				String sourceId = basicInfo.getId();
				// 判断主键是否有重复 true:重复 false:不重复
				if (checkBasicinfoMapper.getCountById(basicInfo.getId()) > 0) {
					basicInfo.setId(GuidUtil.get());
				}
				// 插入了核查对象基本信息表;生成了一个唯一的id
				checkBasicinfoMapper.insert(basicInfo);
				// 通过ID删除配偶信息
				Map<String, Object> t_map = new HashMap<>();
				// Spouse rows already under the target id are removed first, so a repeated sync
				// leaves one set rather than two.
				t_map.put("basicinfoId", basicInfo.getId());
				checkSpouseMapper.deleteByParam(t_map);
				// 根据上面查询出的申报表id在配偶信息表查出数据
				map.put("id", sourceId);
				// Read by sourceId from the source spouse table named in map.
				List<CheckSpousePojo> spouseInfoList = checkSpouseMapper.getCheckSpouseList(map);
				if (!spouseInfoList.isEmpty()) {
					// A copy under a new id takes its spouse rows along under new row ids, as the
					// record that already holds the old id may keep the old ones.
					if (!sourceId.equals(basicInfo.getId())) {
						spouseInfoList.forEach(spouse -> {
							spouse.setBasicinfoId(basicInfo.getId());
							spouse.setId(null);
						});
					}
					// When the id was kept, the spouse rows are inserted as read, with their own
					// ids and basic-info id.
					checkSpouseMapper.insertPojos(spouseInfoList);
				}
				// 通过socket 传递同步数据进度
				String synchronousStep = String.valueOf((count * 100 / basicInfoList.size()));
				String synchronousName = basicInfo.getName();
				syn_map.put("synchronousStep", synchronousStep);
				syn_map.put("synchronousName", synchronousName);
				syn_map.put("over", 0);
				if ("100".equals(synchronousStep)) {
					syn_map.put("over", 1);
				}
				// A failed send is ignored, so a closed socket neither stops the loop nor rolls
				// back the transaction.
				try {
					WebSocketServer.sendInfoToOneAddLock(token, syn_map);
				} catch (Exception e) {
				}
			}
			// 执行分类
			this.setCheckIdOfBasicInfo(userName, unitId, "update");
			// Equals count, the number of records copied.
			return basicInfoList.size();
		} else {
			return 0;
		}
	}

	// 开始战略分类
	@Override
	public void setCheckIdOfBasicInfo(String userName, String unitId, String type) {
		// The setup is read for the current calendar year, while the work-unit lookup further down
		// uses the previous year.
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo entrustInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);
		List<String> unitIdList = new ArrayList<String>();
		// 单位数据接收[0:只获取自身单位数据 1：获取其下属单位数据]
		if ("0".equals(entrustInfo.getDataCalling())) {// 0只查出单位主表数据
			unitIdList.add(unitId);
		} else {// 1查出单位及子单位主表数据
			unitIdList = OperatingUtil.getSubUnitIdList(unitId);
		}
		// Schemes are those of this unit's batch for the current year; with none, nothing is
		// classified.
		String batchId = getBatchId(unitId);
		List<CheckSchemePojo> checkSchemeList = checkSchemeMapper.getAllCheckScheme(batchId);
		if (checkSchemeList != null && checkSchemeList.size() > 0) {
			for (CheckSchemePojo scheme : checkSchemeList) {
				// A fresh condition map per scheme gathers every clause of that scheme before it
				// is handed on.
				Map<String, Object> condtionMap = new HashMap<>();
				Map<String, Object> param = new HashMap<>();
				param.put("checkId", scheme.getId());
				param.put("unitIdList", unitIdList);
				Calendar now = Calendar.getInstance();
				param.put("year", now.get(Calendar.YEAR) - 1);
				String[] conditions = null;
				// A ";"-separated condition is expected to end with ";", which is cut off before
				// splitting; otherwise the text is split on "。". E.g. "性别:男;职务层次:x;" yields "性别:男"
				// and "职务层次:x".
				if (scheme.getCondition().contains(";")) {
					conditions = scheme.getCondition().substring(0, scheme.getCondition().length() - 1).split(";");
				} else {
					conditions = scheme.getCondition().split("。");
				}
				// The dictionaries are reloaded for each scheme and also written to static
				// CommonConstants fields, which are shared across the application and overwritten
				// on every pass.
				String version = AuthUtil.getUser().getVersion();
				Map<String, String> unitTypeMap = getSysCodeByVersion(version, "unitType");
				Map<String, String> jobLevelMap = getSysCodeByVersion(version, "jobLevel");
				Map<String, String> politicMap = getSysCode("politic");
				Map<String, String> onJobMap = getSysCode("onJob");
				Map<String, String> sexMap = getSysCode("sex");
				CommonConstants.CODE_MAP_UNITTYPE = unitTypeMap;
				CommonConstants.CODE_MAP_JOBLEVEL = jobLevelMap;
				CommonConstants.CODE_MAP_POLITIC = politicMap;
				CommonConstants.CODE_MAP_ONJOB = onJobMap;
				CommonConstants.CODE_MAP_SEX = sexMap;
				for (int i = 0; i < conditions.length; i++) {
					// The text before the first ":" names the field, with line breaks removed; the
					// whole ":"-split clause then goes to OperatingUtil along with the column name
					// and that field's code dictionary.
					String typeFlag = conditions[i].split(":")[0].replaceAll("\r|\n", "");
					if ("所在单位分类".equals(typeFlag)) {
						OperatingUtil.createConditionMap("unit_type", unitTypeMap,
								conditions[i].split(":"), condtionMap);
					} else if ("职务层次".equals(typeFlag)) {
						OperatingUtil.createConditionMap("job_level", jobLevelMap,
								conditions[i].split(":"), condtionMap);
					} else if ("政治面貌".equals(typeFlag)) {
						OperatingUtil.createConditionMap("politic", politicMap,
								conditions[i].split(":"), condtionMap);
					} else if ("在职状态".equals(typeFlag)) {
						OperatingUtil.createConditionMap("on_job", onJobMap,
								conditions[i].split(":"), condtionMap);
					} else if ("性别".equals(typeFlag)) {
						OperatingUtil.createConditionMap("sex", sexMap, conditions[i].split(":"),
								condtionMap);
					} else {
						OperatingUtil.createWorkUnitMap(
								"work_unit",
								checkBasicinfoMapper.getClassifiedWorkUnit(param),
								conditions[i].split(":"),
								condtionMap);
					}
				}
				// type is passed through unchanged; synchronousData calls this with "update".
				checkSchemeService.editCheckScheme(scheme, condtionMap, type, userName, unitId, batchId);
			}
		}
	}

	/**
	 * Returns the batch id for this unit and the year from the first four characters of the
	 * current date, the same key synchronousData uses to find or create the batch.
	 */
	private String getBatchId(String unitId) {
		Map<String, Object> condtion = new HashMap<String, Object>();
		condtion.put("unitId", unitId);
		condtion.put("year", DateUtils.currentDate().substring(0, 4));
		return checkBatchMapper.getBatchId(condtion);
	}

	/**
	 * 获取未分类条数
	 */
	@Override
	public int getUnclassifiedCount(Map<String, Object> map) {
		// Same scope rule as synchronousData: flag "0" limits the count to the given unit,
		// anything else adds its sub-units. The caller's map gains the "unitIdList" entry, and it
		// needs a "unitId" entry and a setup row for the current year.
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(
				(String) map.get("unitId"),
				year);
		List<String> unitIdList = new ArrayList<String>();
		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String) map.get("unitId"));
			map.put("unitIdList", unitIdList);
		} else {
			unitIdList = OperatingUtil.getSubUnitIdList((String) map.get("unitId"));
			map.put("unitIdList", unitIdList);
		}
		return checkBasicinfoMapper.getUnclassifiedCount(map);
	}

	/**
	 * 获取未分类列表
	 */
	@Override
	public List<CheckBasicinfoListDto> getUnclassifiedList(Map<String, Object> map)
			throws IllegalArgumentException, IllegalAccessException {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(
				(String) map.get("unitId"),
				year);
		List<String> unitIdList = new ArrayList<String>();
		// Same scope resolution as getUnclassifiedCount, again writing "unitIdList" into the
		// caller's map.
		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String) map.get("unitId"));
			map.put("unitIdList", unitIdList);
		} else {
			unitIdList = OperatingUtil.getSubUnitIdList((String) map.get("unitId"));
			map.put("unitIdList", unitIdList);
		}
		return checkBasicinfoMapper.getUnclassifiedList(map);
	}

	@Override
	public List<String> getUnclassifiedWorkUnit(String unitId) {
		Map<String, Object> param = new HashMap<>();
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);
		List<String> unitIdList = new ArrayList<String>();
		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add(unitId);
			param.put("unitIdList", unitIdList);
		} else {
			unitIdList = OperatingUtil.getSubUnitIdList(unitId);
			param.put("unitIdList", unitIdList);
		}
		// Besides the scope list, the mapper gets the unit id and the previous calendar year.
		param.put("unitId", unitId);
		Calendar now = Calendar.getInstance();
		param.put("year", now.get(Calendar.YEAR) - 1);
		return checkBasicinfoMapper.getUnclassifiedWorkUnit(param);
	}

	/**
	 * 取得每种方案预选
	 */
	@Override
	public int getCheckNum(Map<String, Object> condtionMap) {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(
				(String) condtionMap.get("unitId"),
				year);
		List<String> unitIdList = new ArrayList<String>();
		// condtionMap is changed in place with the resolved unit list before the scheme's
		// preselection count is taken.
		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String) condtionMap.get("unitId"));
			condtionMap.put("unitIdList", unitIdList);
		} else {
			unitIdList = OperatingUtil.getSubUnitIdList((String) condtionMap.get("unitId"));
			condtionMap.put("unitIdList", unitIdList);
		}
		return checkBasicinfoMapper.getNumOfScheme(condtionMap);
	}

	@Override
	public int getClassifieCount(Map<String, Object> map) {
		// Unlike the counts around it, this passes the map on without resolving the unit scope.
		return checkBasicinfoMapper.getClassifieCount(map);
	}

	@Override
	public List<CheckBasicinfoPojo> getClassifiedList(Map<String, Object> map) throws IllegalArgumentException {
		return checkBasicinfoMapper.getClassifiedList(map);
	}

	@Override
	public int clearCheckId(String id) {
		return checkBasicinfoMapper.clearCheckId(id);
	}

	@Override
	public int getCheckTotalCountById(String id) {
		return checkBasicinfoMapper.getCheckTotalCountById(id);
	}

	@Override
	public List<CheckBasicinfoPojo> getCheckTotalList(String id, String batchId) {
		List<String> checkIdList = new ArrayList<String>();
		// A given scheme id limits the list to that scheme; a null id takes every scheme of the
		// batch.
		if (id != null) {
			checkIdList.add(id);
		} else {
			checkIdList = checkSchemeMapper.getIdListOfBatch(batchId);
		}
		return checkBasicinfoMapper.getCheckTotalList(checkIdList);
	}

	@Override
	public int getCheckTotalOfScheme(Map<String, Object> param) {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(
				(String) param.get("unitId"),
				year);
		List<String> unitIdList = new ArrayList<String>();
		// The scope list is added to the caller's param before the scheme total is counted.
		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String) param.get("unitId"));
			param.put("unitIdList", unitIdList);
		} else {
			unitIdList = OperatingUtil.getSubUnitIdList((String) param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}
		return checkBasicinfoMapper.getCheckTotalOfScheme(param);
	}

	@Override
	public int getALLDataCountOfUnit(Map<String, Object> param) {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(
				(String) param.get("unitId"),
				year);
		List<String> unitIdList = new ArrayList<String>();
		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String) param.get("unitId"));
			param.put("unitIdList", unitIdList);
		} else {
			unitIdList = OperatingUtil.getSubUnitIdList((String) param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}
		return checkBasicinfoMapper.getALLDataCountOfUnit(param);
	}

	@Override
	public List<CheckBasicinfoListDto> getALLDataOfUnit(Map<String, Object> param)
			throws IllegalArgumentException {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(
				(String) param.get("unitId"),
				year);
		List<String> unitIdList = new ArrayList<String>();
		// The list query receives the same unit list as getALLDataCountOfUnit, so count and rows
		// cover the same units.
		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String) param.get("unitId"));
			param.put("unitIdList", unitIdList);
		} else {
			unitIdList = OperatingUtil.getSubUnitIdList((String) param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}
		return checkBasicinfoMapper.getALLDataOfUnit(param);
	}

	@Override
	public int getSignedCount(Map<String, Object> param) {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(
				(String) param.get("unitId"),
				year);
		List<String> unitIdList = new ArrayList<String>();
		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String) param.get("unitId"));
			param.put("unitIdList", unitIdList);
		} else {
			unitIdList = OperatingUtil.getSubUnitIdList((String) param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}
		return checkBasicinfoMapper.getSignedCount(param);
	}

	@Override
	public int getUnsignCount(Map<String, Object> param) {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(
				(String) param.get("unitId"),
				year);
		List<String> unitIdList = new ArrayList<String>();
		// The unsigned count uses the same scope as getSignedCount, so the two can be compared for
		// one unit.
		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String) param.get("unitId"));
			param.put("unitIdList", unitIdList);
		} else {
			unitIdList = OperatingUtil.getSubUnitIdList((String) param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}
		return checkBasicinfoMapper.getUnsignCount(param);
	}

	@Override
	public void updateCheckSign(CheckBasicinfoPojo checkBasicInfo, String unitName) {
		checkBasicinfoMapper.updateCheckSign(checkBasicInfo);
		String tableName = "";
		CheckStatePojo checkState = new CheckStatePojo();
		checkState.setId(GuidUtil.get());
		checkState.setIdCard(checkBasicInfo.getIdCard());
		Calendar now = Calendar.getInstance();
		// Sign type "01" writes to t_check_state with an end year four years on; any other type
		// writes to t_check_state_key with the current year as end year.
		if ("01".equals(checkBasicInfo.getSignCheckType())) {
			tableName = "t_check_state";
			checkState.setCheckEnd(now.get(Calendar.YEAR) + 4);
			// Calendar.MONTH counts from zero, hence the +1, so March shows as 3.
			String state = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月已随机抽查";
			checkState.setCheckState(state);
			checkState.setCheckType(checkBasicInfo.getSignCheckType());
			checkState.setCheckYear(now.get(Calendar.YEAR));
			checkState.setCheckDate(DateUtils.currentTime());
			checkState.setUnitName(unitName);
		} else {
			tableName = "t_check_state_key";
			checkState.setCheckEnd(now.get(Calendar.YEAR));
			String state = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月已重点查核";
			checkState.setCheckState(state);
			checkState.setCheckType(checkBasicInfo.getSignCheckType());
			checkState.setCheckYear(now.get(Calendar.YEAR));
			checkState.setCheckDate(DateUtils.currentTime());
			checkState.setUnitName(unitName);
		}
		// The state row gets a new GUID on each call, so signing the same person again adds
		// another row.
		checkStateMapper.addCheckState(checkState, tableName);
	}

	/**
	 * 根据单位版本取得系统字典
	 */
	public Map<String, String> getSysCodeByVersion(String version, String typeFlag) {
		List<SysCodeListDto> t_dtoList = sysCodeService.getListSysCodeByTypeFlag(typeFlag);
		// The version used for filtering comes from ConsDataHandler, given the passed version and
		// the current user.
		String version1 = ConsDataHandler.getVersion(version, AuthUtil.getUser());
		// 单位版本过滤
		if (StringUtils.isNotBlank(version1) && CollectionUtils.isNotEmpty(t_dtoList)
				&& StringUtils.isNotBlank(t_dtoList.get(0).getVersion())) {
			t_dtoList = t_dtoList.stream().filter(e -> e.getVersion() != null && e.getVersion().contains(version1)).collect(Collectors.toList());
		}
		// Maps code to name; if a code repeats, the later entry's name wins.
		Map<String, String> codeInfo =
				t_dtoList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName, (key1, key2) -> key2));
		return codeInfo;
	}

	public Map<String, String> getSysCode(String typeFlag) {
		// Same code-to-name map, without version filtering.
		List<SysCodeListDto> t_dtoList = sysCodeService.getListSysCodeByTypeFlag(typeFlag);
		Map<String, String> codeInfo =
				t_dtoList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName, (key1, key2) -> key2));
		return codeInfo;
	}

	@Override
	public void clearCheckSign(CheckBasicinfoPojo checkBasicInfo, String tableName) {
		// The sign is cleared first, then the state rows for the person's id card are deleted from
		// the table the caller names.
		checkBasicinfoMapper.clearCheckSign(checkBasicInfo);
		checkStateMapper.deleteAnnotationData(checkBasicInfo.getIdCard(), tableName);
	}

	@Override
	public String getReportTypeById(Map<String, Object> map) {
		return checkBasicinfoMapper.getReportTypeById(map);
	}

	@Override
	public String getIdByParam(Map<String, Object> param) {
		return checkBasicinfoMapper.getIdByParam(param);
	}

	@Override
	public List<CheckBasicinfoPojo> getIdListByParam(Map<String, Object> param) {
		return checkBasicinfoMapper.getIdListByParam(param);
	}

	@Override
	public List<IHouseListDto> getHouseList(Map<String, Object> param) {
		return checkBasicinfoMapper.getHouseList(param);
	}

	@Override
	public String getHouseRemark(Map<String, Object> param) {
		return checkBasicinfoMapper.getHouseRemark(param);
	}

}
