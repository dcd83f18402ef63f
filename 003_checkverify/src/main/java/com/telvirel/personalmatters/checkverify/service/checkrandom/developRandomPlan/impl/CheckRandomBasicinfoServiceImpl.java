/*
 * Rebuilds a unit's yearly spot-check roster and keeps per-person check marks in step with it.
 * synchronousData saves the unit's batch for the current year and clears prior-year roster data.
 * It copies each reported person into the roster, builds a mark row from an earlier mark or from
 * getRandom/getKey lookups, and pushes progress over a WebSocket before rebuilding the batch's
 * schemes. The sign and clear methods change three stores together: the roster row, the mark row,
 * and a check-state row in t_check_state or t_check_state_key, chosen by sign type. After a change
 * they recompute the counts of the schemes involved. Several count and list queries first read the
 * unit's yearly setup and, when its dataCalling is "0", add an unitIdList holding only that unit.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.mapper.CheckAboradNoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.mapper.CheckAbroadMapper;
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
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.mapper.CheckStateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStateKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStatePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.BatchCheckMarkDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.CheckMarkListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.mapper.CheckMarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.pojo.CheckMarkPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomAndKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomBasicinfoListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomCardIdAbnormalDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.mapper.CheckRandomBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.pojo.CheckRandomBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.mapper.CheckRandomNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.mapper.CheckRandomSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.state.mapper.CheckStateKeyRandomMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.state.mapper.CheckStateRandomMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.state.pojo.CheckStateRandomPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.mapper.CheckSystemSetupRandomMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.pojo.CheckSystemSetupRandomPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomBasicinfoService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomSchemeService;
import com.telvirel.personalmatters.checkverify.util.OperatingUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.service.internalrank.IInternalRankService;
import com.telvirel.personalmatters.management.api.util.BeanTools;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean whose collaborators are all injected fields. The methods keep no state of
 * their own between calls, apart from what they read and write through the mappers.
 */
@Service
public class CheckRandomBasicinfoServiceImpl implements CheckRandomBasicinfoService {

	@Autowired
	private CheckSystemSetupMapper checkSystemSetupMapper;

	@Autowired
	private CheckStateRandomMapper checkStateRandomMapper;

	@Autowired
	private CheckRandomSchemeMapper checkRandomSchemeMapper;
	
	/**
	 * Main mapper for the random-check roster rows, which most methods here read or update.
	 */
	@Autowired
	private CheckRandomBasicinfoMapper checkRandomBasicinfoMapper;

	@Autowired
	private CheckSystemSetupRandomMapper checkSystemSetupRandomMapper;
	
	/**
	 * Backs deleteById, getCount and the unclassified, signed and unsigned counts, which go to
	 * this mapper rather than the roster mapper.
	 */
	@Autowired
	private CheckBasicinfoMapper checkBasicinfoMapper;
	
	@Autowired
	private CheckAbroadMapper checkAbroadMapper;
	@Autowired
	private CheckAboradNoMapper checkAboradNoMapper;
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
	@Autowired
	private CheckSchemeMapper checkSchemeMapper;
	@Autowired
	private CheckSpouseMapper checkSpouseMapper;
	@Autowired
	private CheckStockMapper checkStockMapper;
	@Autowired
	private CheckStateMapper checkStateMapper;
	@Autowired
	private CheckStockRemarkMapper checkStockRemarkMapper;
	@Autowired
	private CheckSchemeService checkSchemeService;
	@Autowired
	private CheckRandomSchemeService checkRandomSchemeService;
	@Autowired
	private SysCodeService sysCodeService;
	@Autowired
	private CheckStateKeyRandomMapper checkStateKeyRandomMapper;
	@Autowired
	private CheckRandomNameListMapper checkRandomNameListMapper;
	/**
	 * Mapper for the mark rows that mirror each roster person's check status for a year.
	 */
	@Autowired
	private CheckMarkMapper checkMarkMapper;
	@Autowired
	private CheckSystemSetupService checkSystemSetupService;

	@Resource
	private IInternalRankService internalRankService;

	/**
	 * Passes the row straight to the roster mapper and returns its affected-row count.
	 */
	@Override
	public int insert(CheckRandomBasicinfoPojo pojo) {
		return checkRandomBasicinfoMapper.insert(pojo);
	}

	/**
	 * Deletes through checkBasicinfoMapper and returns that mapper's count.
	 */
	@Override
	public int deleteById(String id) {
		return checkBasicinfoMapper.deleteById(id);
	}

	@Override
	public int update(CheckRandomBasicinfoPojo pojo) {
		return checkRandomBasicinfoMapper.update(pojo);
	}

	@Override
	public CheckRandomBasicinfoPojo getById(String id) {
		return checkRandomBasicinfoMapper.getById(id);
	}


	/**
	 * Counts through checkBasicinfoMapper using the caller's query map unchanged.
	 */
	@Override
	public int getCount(Map<String, Object> queryParam) {
		return checkBasicinfoMapper.getCount(queryParam);
	}

	/**
	 * 获取全部数据
	 * @param queryParam
	 * @return
	 */
	@Override
	public List<CheckRandomBasicinfoListDto> getList(Map<String, Object> queryParam) {
		return checkRandomBasicinfoMapper.getList(queryParam);
	}

	/**
	 * Runs as one transaction, so the batch save, deletions and inserts are rolled back together
	 * if a later step throws. Returns the number of people copied into the roster, or 0 when the
	 * source query finds nobody. userName is not read by this method.
	 */
	@Override
	@Transactional
	public int synchronousData(String token, String unitId, String userName, String userId,String termDate) throws IOException {
		// Counts people handled so far and drives the progress percentage.
		int count = 0;
		Map<String, Object> condtion = new HashMap<>();
		// Reused for every progress message, so each send carries the latest step and name.
		Map<String, Object> syn_map = new HashMap<>();//轮询标记进度
		//1、设置同步开始时间
		String year = DateUtils.currentDate().substring(0,4);
		condtion.put("unitId", unitId);
		condtion.put("year", year);
		// condtion holds unitId and the current year at this point; the year entry is overwritten
		// further down.
		CheckBatchPojo checkBatch = checkBatchMapper.selectBatchByYeatAndUnitId(condtion);
		//2、获取当前单位年度参数配置
		CheckSystemSetupPojo systemSetup = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);
		// A new batch gets a fresh GUID, type "0", unsealed state and the unit's configured
		// percentage. The existing-batch branch keeps these fields as stored.
		if (checkBatch==null) {//批次不存在，则新增一条批次数据
			checkBatch = new  CheckBatchPojo();
			checkBatch.setId(GuidUtil.get());
			checkBatch.setYear(year);
			checkBatch.setRegulatePer(systemSetup.getPercentage());
			checkBatch.setUnitId(unitId);
			checkBatch.setType("0");//批次类别：中心组随机人员数据
			checkBatch.setIsSealUp("0");//封存状态 '0'：未封存 '1'：已封存
			checkBatch.setUnsealTimes(1);//解封次数：默认1
			checkBatch.setCreateBy(userId);
			checkBatch.setCreateDate(new Date());
			checkBatch.setSchedule("02");//批次进度：0：未设置进度 1：完成基本数据同步 2：完成基本信息同步 3：年度随机方案开启 4：年度随机方案生成完毕
			checkBatch.setDataCalling(systemSetup.getDataCalling());//设置当前批次有效时数据调用范围
			checkBatch.setTermDate(termDate);//剔除任期时长
			checkBatch.setVersion(SysConfig.VERSION);
			checkBatchMapper.insert(checkBatch);
		}else {
			checkBatch.setSchedule("02");//批次进度：0：未设置进度 1：完成基本数据同步 2：完成基本信息同步 3：年度随机方案开启 4：年度随机方案生成完毕
			checkBatch.setDataCalling(systemSetup.getDataCalling());//设置当前批次有效时数据调用范围
			checkBatch.setTermDate(termDate);//剔除任期时长
			checkBatch.setVersion(SysConfig.VERSION);
			checkBatchMapper.update(checkBatch);
		}
		// This list is only placed in the query map in the dataCalling "0" branch, and nothing is
		// added to it here.
		List<String> unitIdList = new ArrayList<>();
		//不分级数据调用，只调用当前单位数据
		if ("0".equals(checkBatch.getDataCalling())) {
			condtion.put("t_basicinfo", "t_i_basicinfo");
		}else {//分级，调用本级和下级数据
			condtion.put("t_basicinfo", "t_sta_basicinfo");
		}
		Calendar now = Calendar.getInstance();
		// Replaces the string year with the previous calendar year as an Integer. For a current
		// year N, clearData works on N-1, while the local year string stays N.
		condtion.replace("year", now.get(Calendar.YEAR)-1);
		//删除上一批次已同步进去的非复查标记的数据
		deleteBasicinfoDate(unitId,year);
		checkRandomBasicinfoMapper.clearData(condtion);

		Map<String, Object> map = new HashMap<>();
		Map<String, Object> idMap = new HashMap<>();
		//需要转子的信息集合
		map.put("reportType", "01");

			//判断是否为网络版
			Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
			if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
				map.put("createBy", userId);
			}

			// The same dataCalling choice picks the basic-info and spouse tables. idMap gets only
			// the spouse table because it drives the per-person spouse lookup; flag "1" is set
			// only in the non-"0" branch.
			if ("0".equals(checkBatch.getDataCalling())) {
				map.put("t_basicinfo", "t_i_basicinfo");
				map.put("tbl_spouse", "t_i_spouse");
				map.put("unitIdList", unitIdList);
				idMap.put("tbl_spouse", "t_i_spouse");
			}else {
				map.put("t_basicinfo", "t_sta_basicinfo");
				map.put("tbl_spouse", "t_sta_spouse");
				idMap.put("tbl_spouse", "t_sta_spouse");
				map.put("flag", "1");
			}
			//查出系统中已标注人员集合,判断是否已在系统中
			Map<String,CheckMarkListDto> markSignMap = new HashMap<>();
			// Must be read before deleteAll below, otherwise the earlier sign data copied onto the
			// new marks would already be gone.
			List<CheckMarkListDto> markSignList = checkMarkMapper.getMarkSignList(DateUtils.getYear(new Date()));
			for (CheckMarkListDto cm : markSignList){
				markSignMap.put(cm.getIdCard(),cm);
			}
			//删除当年标注数据
			checkMarkMapper.deleteAll(now.get(Calendar.YEAR));
			//查询征求意见对象信息
			List<CheckRandomBasicinfoPojo> basicInfoList = checkRandomBasicinfoMapper.getBasicInfoByReportTypeAndIsReview(map);
			// Holds the last percentage computed; after the loop it decides whether the completion
			// message is sent.
			String synchronousStep = "";
			// With no source rows the method returns 0 without rebuilding schemes, although the
			// batch save and deletions above have already run.
			if(!basicInfoList.isEmpty()) {
				for (CheckRandomBasicinfoPojo basicInfo : basicInfoList) {
					//新增标注数据
					CheckMarkPojo checkMarkPojo = new CheckMarkPojo();
					count = count+1;
					// Sign and check type are reset to "0" before the copy is inserted; a prior
					// mark can set sign values again below.
					basicInfo.setCheckSign("0");
					basicInfo.setCheckType("0");
					// Captures the source id before it may be replaced, so the spouse lookup still
					// matches the source row.
					idMap.put("id",basicInfo.getId());
					//主键已存在时重新生成主键
					int countById = checkRandomBasicinfoMapper.getCountById(basicInfo.getId());
					if (countById>0){
						basicInfo.setId(GuidUtil.get());
					}
					// Keeps only the text before the first "&&". For example "A&&B" becomes "A",
					// and a value without "&&" stays whole.
					if (StringUtils.isNotBlank(basicInfo.getDomicileAdd())){
						String[] domicileAdd = basicInfo.getDomicileAdd().split("&&");
						basicInfo.setDomicileAdd(domicileAdd[0]);
					}
					// The mapper receives the result of BeanTools.copy(basicInfo). basicInfo
					// itself gets more sign fields below when a prior mark exists.
					checkRandomBasicinfoMapper.insert(BeanTools.copy(basicInfo));
					//查询当前人员配偶信息,正确关系的标记：01
					List<CheckSpousePojo> spouseInfoList = checkSpouseMapper.getCheckSpouseList(idMap);
					if (!spouseInfoList.isEmpty()){
						spouseInfoList.stream().forEach(k->{
							if (StringUtils.isNotEmpty(k.getRelation())&&"01".equals(k.getRelation())) {
								checkMarkPojo.setIsLegal(k.getIsLegal());
								checkMarkPojo.setCheckInfo(k.getCheckInfo());
								checkMarkPojo.setCheckResult(k.getCheckResult());
							}
						});
					}
					// Starts with no scheme id; getRandom replaces it with the scheme id of any
					// random check it finds.
					checkMarkPojo.setCheckId("");//方案id
					checkMarkPojo.setSecurityClass(basicInfo.getSecurityClass());
					checkMarkPojo.setId(basicInfo.getId());//标记主键
					checkMarkPojo.setName(basicInfo.getName());//标记人员姓名
					checkMarkPojo.setSex(basicInfo.getSex());//标记人员性别
					checkMarkPojo.setIdCard(basicInfo.getIdCard());//标记人员身份证
					// year is the four-character string taken above, so parseInt yields the
					// current year as a number.
					checkMarkPojo.setYear(Integer.parseInt(year));
					checkMarkPojo.setWorkUnit(basicInfo.getWorkUnit());//标记人员工作单位(具体到处)：填写单位本身
					checkMarkPojo.setPosition(basicInfo.getPosition());//标记人员职务：填写职务
					//判断该人员是否在系统中标注过
					if (markSignMap.containsKey(basicInfo.getIdCard())){
						CheckMarkListDto cm = markSignMap.get(basicInfo.getIdCard());
						checkMarkPojo.setCheckSign("1");
						checkMarkPojo.setCheckNum("0");
						checkMarkPojo.setSignCheckDate(cm.getSignCheckDate());
						checkMarkPojo.setSignCheckType(cm.getSignCheckType());
						checkMarkPojo.setSignCheckYear(cm.getSignCheckYear());
						checkMarkPojo.setSignCheck(cm.getSignCheck());
						checkMarkPojo.setCheckState(cm.getCheckState());
						checkMarkPojo.setSignType(cm.getSignType());
						basicInfo.setSignCheckDate(checkMarkPojo.getSignCheckDate());//设置标注时间
						basicInfo.setSignCheckType(checkMarkPojo.getSignCheckType());//设置标注类型
						basicInfo.setSignCheckYear(checkMarkPojo.getSignCheckYear());//设置标注年
						basicInfo.setSignCheckInfo(checkMarkPojo.getSignCheck());//设置手动填写时间
						//更新基本信息表check_sign并插入抽查记录
						updateCheckSign(basicInfo);
					}else {
						//设置未标注，抽查次数为0
						checkMarkPojo.setCheckSign("0");//标记人员是否被户籍随机人员重点排查：0没有使用过
						checkMarkPojo.setCheckNum("0");//标记人员被抽查次数：0
						//当前批次下为中心组
						if ("0".equals(checkBatch.getType())) {
							// Random-check history is consulted only for type "0" batches, and
							// only from termDate up to now.
							getRandom(checkMarkPojo,termDate);
						}
						//重点抽查或历次抽查
						getKey(checkMarkPojo,checkBatch.getType());
					}
					//新增标注数据
					checkMarkMapper.insert(checkMarkPojo);
					//进度条数据集合
					synchronousStep = String.valueOf(count * 100 / basicInfoList.size());
					String synchronousName = basicInfo.getName();
					syn_map.put("synchronousStep", synchronousStep);
					syn_map.put("synchronousName", synchronousName);
					syn_map.put("over", 0);
					// Messages at "100" are held back here and sent once, with over=1, after the
					// schemes are rebuilt. Send errors are swallowed so a lost socket does not
					// abort the sync.
					try {
						if(!"100".equals(synchronousStep)) {
							WebSocketServer.sendInfoToOneAddLock(token,syn_map);
						}
					} catch (Exception e) {

					}
				}

				// Runs after every person is inserted, so regenerated scheme lists draw from the
				// new roster.
				refreshRandomScheme(checkBatch);
				try {
					//标志完成操作
					if("100".equals(synchronousStep)) {
						syn_map.put("over", 1);//是否完成完成的标志
						WebSocketServer.sendInfoToOneAddLock(token,syn_map);
					}
				} catch (Exception ignored) {
				}
				// Returns the number of source rows, including those whose ids were regenerated.
				return basicInfoList.size();
			}
		return 0;
	}

	/**
	 * Finds the unit's roster rows from the year before `year` that are signed ("1") but not
	 * re-checked ("0"). For each, it deletes the matching check state for that id card, passing
	 * the original `year` string to the delete.
	 */
	public void deleteBasicinfoDate(String unitId,String year){
		Map<String, Object> map = new HashMap<>();
		map.put("unitId", unitId);
		// For a year string N this becomes N-1. year must be numeric or parseInt throws.
		map.put("year", String.valueOf(Integer.parseInt(year)-1));
		//查询所有已抽查且在本年内未复查的数据
		map.put("checkSign", "1");
		map.put("checkNum", "0");
		List<CheckRandomBasicinfoListDto> checkRandomBasicinfoListDtoList = checkRandomBasicinfoMapper.getList(map);
		if (CollectionUtils.isNotEmpty(checkRandomBasicinfoListDtoList)){
			for (CheckRandomBasicinfoListDto basicinfoListDto : checkRandomBasicinfoListDtoList){
				// getList was already filtered on checkNum "0"; rows are checked again before
				// anything is deleted.
				if ("0".equals(basicinfoListDto.getCheckNum())){//未复查
					String tableName = "";
					// Sign type "01" maps to t_check_state; every other value, including null,
					// maps to t_check_state_key.
					if ("01".equals(basicinfoListDto.getSignCheckType())) {
						tableName = "t_check_state";
					}else {
						tableName = "t_check_state_key";
					}
					//删除与之相对应的状态
					checkStateRandomMapper.deleteAnnotationData(basicinfoListDto.getIdCard(), tableName, year);
				}
			}
		}
	}

	/**
	 * 新增标注人员
	 * @param checkMarkPojo
	 */
	public void getCheckMarkPerson(CheckMarkPojo checkMarkPojo){
		// Inserts the mark as given, with no defaults added.
		checkMarkMapper.insert(checkMarkPojo);
	}

	/**
	 * 随机复查
	 * @param checkMarkPojo
	 * @param termDate
	 */
	public void getRandom(CheckMarkPojo checkMarkPojo,String termDate){
		Map<String, Object> map = new HashMap<>();
		//获取当前人员身份证
		String idCard = checkMarkPojo.getIdCard();
		//剔除随机时间段，单位提取选中的日期
		String startYear = termDate +" 00:00:00";
		String endYear =  DateUtils.currentTime();
		List<CheckStatePojo> checkStatePojoList = checkRandomBasicinfoMapper.getRandomList(startYear, endYear, idCard);
		// Drops null elements the mapper returned so each entry in the loop below can be
		// dereferenced.
		checkStatePojoList.removeAll(Collections.singleton(null));
		// This brace-less if governs the whole for loop below.
		if (CollectionUtils.isNotEmpty(checkStatePojoList))
		for (CheckStatePojo checkStatePojo : checkStatePojoList) {
			//更新基本信息中随机类型和随机日期
			CheckRandomBasicinfoPojo checkRandomBasicinfoPojo = new CheckRandomBasicinfoPojo();
			checkRandomBasicinfoPojo.setId(checkStatePojo.getBasicinfoId());
			checkRandomBasicinfoPojo.setSignCheckType(checkStatePojo.getCheckType());//typecode  随机或重点
			checkRandomBasicinfoPojo.setSignCheckDate(DateUtils.parse(checkStatePojo.getCheckDate(),"yyyy-MM-dd"));//年检日期
			// The roster row stores the check year minus one, while the mark below keeps the check
			// year as returned. For a checkYear of N, the roster holds N-1 and the mark holds N.
			checkRandomBasicinfoPojo.setSignCheckYear(checkStatePojo.getCheckYear() -1 );//年检年份 减去1  （和年检日期对应）
			checkRandomBasicinfoPojo.setSignCheckInfo("");//标注内容
			checkRandomBasicinfoPojo.setCheckSign("1");//被标注
			checkRandomBasicinfoPojo.setCheckNum("1");//已抽查；1：是 0：否
			checkRandomBasicinfoPojo.setCheckType("0");//抽查方式 0随机 1.重点
			//更新主表
			checkRandomBasicinfoMapper.update(checkRandomBasicinfoPojo);
			//更新其他表
			updateOtherInfo(checkStatePojo.getBasicinfoId(),checkStatePojo.getIdCard(),checkStatePojo.getCheckType());
			//更新标注主表
			checkMarkPojo.setCheckId(checkStatePojo.getSchemeId());
			// The mark counts as checked only when both type and state text are present; otherwise
			// the "0" values set by the caller stay.
			if (StringUtils.isNotEmpty(checkStatePojo.getCheckType())&&StringUtils.isNotEmpty(checkStatePojo.getCheckState()))
			{
				checkMarkPojo.setCheckSign("1");//	标记人员是否被户籍随机人员重点排查：1被重点排查
				checkMarkPojo.setCheckNum("1");//	标记人员被抽查次数：1次
			}
			checkMarkPojo.setSignCheckDate(DateUtils.parse(checkStatePojo.getCheckDate(),"yyyy-MM-dd"));
			checkMarkPojo.setCheckState(checkStatePojo.getCheckState());
			checkMarkPojo.setSignCheckType(checkStatePojo.getCheckType());
			checkMarkPojo.setSignCheckYear(checkStatePojo.getCheckYear());
			checkMarkPojo.setCheckEnd(checkStatePojo.getCheckEnd());
			// Clears sign type and sign text so values from an earlier mark do not carry over.
			checkMarkPojo.setSignType(null);
			checkMarkPojo.setSignCheck(null);
		}
	}


	/**
	 * 重点检查或者历次检查
	 * @param checkMarkPojo
	 * @param type
	 */
	public void getKey(CheckMarkPojo checkMarkPojo,String type){
		//获取当前人员身份证
		Map<String, Object> param = new HashMap<>();
		String idCard = checkMarkPojo.getIdCard();
		Integer thisYear = DateUtils.getYear(new Date());
		if ("2".equals(type) || "3".equals(type)){
			param.put("nowYear", thisYear - 1);
			param.put("idCard", idCard);
		}else {
			param.put("startYear", thisYear-2);
			param.put("endYear", thisYear);
			param.put("idCard", idCard);
		}
		List<CheckStateKeyPojo> checkStateKeyPojoList = checkRandomBasicinfoMapper.getKeyList(param);
		checkStateKeyPojoList.removeAll(Collections.singleton(null));
		if (CollectionUtils.isNotEmpty(checkStateKeyPojoList)) {
			// Only the first record is used, so the mapper's ordering decides which check wins.
			CheckStateKeyPojo pojo = checkStateKeyPojoList.get(0);
		//更新基本信息中随机类型和随机日期
		CheckRandomBasicinfoPojo checkBasicinfo = new CheckRandomBasicinfoPojo();
			checkBasicinfo.setCheckSign("1");//被标注
			checkBasicinfo.setCheckNum("1");//已抽查；1：是 0：否
			checkBasicinfo.setSignCheckDate(DateUtils.parse(pojo.getCheckDate(),"yyyy-MM-dd"));//年检日期
			checkBasicinfo.setSignCheckType(pojo.getCheckType());//typecode  随机或重点
			checkBasicinfo.setSignCheckYear(pojo.getCheckYear());//年检年份
			checkBasicinfo.setSignCheckInfo("");//标注内容
			// Targets the roster row inserted during sync, whose id the mark shares.
			checkBasicinfo.setId(checkMarkPojo.getId());
			//更新主表
			checkRandomBasicinfoMapper.update(checkBasicinfo);
			// Both type and state must be present to count the person as checked; otherwise the
			// caller's sign values remain.
			if (StringUtils.isNotEmpty(pojo.getCheckType())&&StringUtils.isNotEmpty(pojo.getCheckState()))
			{
				checkMarkPojo.setCheckSign("1");//	标记人员是否被户籍随机人员重点排查：1被重点排查
				checkMarkPojo.setCheckNum("1");//	标记人员被抽查次数：1次
			}
			checkMarkPojo.setSignCheckDate(DateUtils.parse(pojo.getCheckDate(),"yyyy-MM-dd"));
			checkMarkPojo.setCheckState(pojo.getCheckState());
			checkMarkPojo.setSignCheckType(pojo.getCheckType());
			checkMarkPojo.setSignCheckYear(pojo.getCheckYear());
			checkMarkPojo.setCheckEnd(pojo.getCheckEnd());
			checkMarkPojo.setSignType(null);
			checkMarkPojo.setSignCheck(null);
			// Unlike getRandom, this path also copies the report date and year onto the mark.
			checkMarkPojo.setReportDate(pojo.getReportDate());
			checkMarkPojo.setReportYear(pojo.getReportYear());
		}
	}

	/**
	 * 随机和重点检查
	 * @param checkMarkPojo
	 */
	public void getRandomAndKey(CheckMarkPojo checkMarkPojo){
		Map<String, Object> map = new HashMap<>();
		String idCard = checkMarkPojo.getIdCard();
		// The mark's year is passed as a string; a null year would be passed as "null".
		List<CheckRandomAndKeyDto> checkRandomAndKeyDtoList = checkRandomBasicinfoMapper.getRandomAndKeyList(String.valueOf(checkMarkPojo.getYear()), idCard);
		checkRandomAndKeyDtoList.removeAll(Collections.singleton(null));
		if (CollectionUtils.isNotEmpty(checkRandomAndKeyDtoList)) {
			for(CheckRandomAndKeyDto checkRandomAndKeyDto : checkRandomAndKeyDtoList) {
				//更新随机中所有被检查人员在主表中的信息
				CheckRandomBasicinfoPojo checkRandomBasicinfoPojo = new CheckRandomBasicinfoPojo();
				checkRandomBasicinfoPojo.setId(checkRandomAndKeyDto.getBasicinfoId());
				checkRandomBasicinfoPojo.setSignCheckType(checkRandomAndKeyDto.getCheckKeyType());//抽查类型
				checkRandomBasicinfoPojo.setSignCheckDate(DateUtils.parse(checkRandomAndKeyDto.getCheckDate(),"yyyy-MM-dd"));//抽查日期
				checkRandomBasicinfoPojo.setSignCheckYear(checkRandomAndKeyDto.getCheckYear());//抽查年份
				checkRandomBasicinfoPojo.setSignCheckInfo("");
				checkRandomBasicinfoPojo.setCheckSign("1");//被标注
				checkRandomBasicinfoPojo.setCheckNum("1");//已抽查
				checkRandomBasicinfoMapper.update(checkRandomBasicinfoPojo);
				//更新其他表
				updateOtherInfo(checkRandomAndKeyDto.getBasicinfoId(),checkRandomAndKeyDto.getIdCard(),checkRandomAndKeyDto.getCheckKeyType());
				map.put("idCard",checkMarkPojo.getIdCard());
				map.put("year",checkMarkPojo.getYear());
				checkMarkMapper.deleteByParam(map);
				// All three fields must be non-empty for a checked mark; otherwise sign and count
				// are set back to "0", unlike getRandom and getKey.
				if (StringUtils.isNotEmpty(checkRandomAndKeyDto.getCheckKeyType())&&StringUtils.isNotEmpty(checkRandomAndKeyDto.getCheckState())&&StringUtils.isNotEmpty(checkRandomAndKeyDto.getCheckRandomType())) {
					checkMarkPojo.setCheckSign("1");//	标记人员是否被户籍随机人员重点排查：1被重点排查
					checkMarkPojo.setCheckNum("1");//	标记人员被抽查次数：1次
				}else{
					checkMarkPojo.setCheckSign("0");
					checkMarkPojo.setCheckNum("0");
				}
				checkMarkPojo.setSignCheckDate(DateUtils.parse(checkRandomAndKeyDto.getCheckDate(),"yyyy-MM-dd"));
				checkMarkPojo.setCheckState(checkRandomAndKeyDto.getCheckState());
				checkMarkPojo.setSignCheckType(checkRandomAndKeyDto.getCheckKeyType());
				checkMarkPojo.setSignCheckYear(checkRandomAndKeyDto.getCheckYear());
				checkMarkPojo.setCheckEnd(checkRandomAndKeyDto.getCheckEnd());
				checkMarkPojo.setSignType(null);
				checkMarkPojo.setSignCheck(null);
				checkMarkMapper.insert(checkMarkPojo);
			}
		}
	}


	/**
	 * 更新其他表 check_sign  状态为 1
	 * @param id
	 * @param idCard
	 * @param checkType
	 */
	private void updateOtherInfo(String  id,String idCard,String checkType){
		//更新其他表
		CheckRandomBasicinfoPojo other  = new CheckRandomBasicinfoPojo();
		other.setSignCheckInfo("");
		other.setCheckSign("1");//被抽查过
		other.setCheckNum("1");//已抽查；1：是 0：否
		other.setIdCard(idCard);
		other.setId(id);
		other.setYear(Calendar.getInstance().get(Calendar.YEAR) - 1);
		other.setCheckType(checkType);
		checkRandomBasicinfoMapper.updateByIdCard(other);
	}

	/**
	 * 更新方案名单人选
	 * @param checkBatch
	 */
	public void refreshRandomScheme(CheckBatchPojo checkBatch){
		//获取待处理补缺方案列表
		List<CheckRandomSchemePojo> schemeList = checkRandomSchemeMapper.getAllCheckScheme(checkBatch.getId());

		if(!schemeList.isEmpty()) {
			//删除自定义方案
			for(Iterator<CheckRandomSchemePojo> iterator = schemeList.iterator(); iterator.hasNext();) {
				CheckRandomSchemePojo scheme = iterator.next();
				if ("自定义".equals(scheme.getCondition())){
					//设置随机和节点表的随机方案id为null
					checkRandomBasicinfoMapper.clearCheckId(scheme.getId());
					checkMarkMapper.clearCheckId(scheme.getId());
					checkRandomSchemeService.deleteById(scheme.getId());
					iterator.remove();
				}
			}
			//清除其余方案的抽查名单并重新生成
			if(!schemeList.isEmpty()) {
				for(CheckRandomSchemePojo scheme:schemeList) {
					//设置随机和节点表的随机方案id为null
					checkRandomBasicinfoMapper.clearCheckId(scheme.getId());
					checkMarkMapper.clearCheckId(scheme.getId());
					// The old picks are unlinked first, so the regenerated scheme starts from an
					// empty selection.
					checkRandomSchemeService.addCheckScheme(scheme, null,checkBatch.getType());
				}
			}
		}

	}

	/**
	 * Puts a new empty list under typeFlag in condtionMap, replacing any earlier entry; nothing is
	 * added to the list here.
	 */
	private void createConditionMap(String typeFlag, String[] conditions, Map<String, Object> condtionMap) {
		List<String> codeItem = new ArrayList<>();
		condtionMap.put(typeFlag, codeItem);
	}

	/**
	 * 未签收数据总数量
	 * @return 未签收数据总数量
	 */
	@Override
	public int getUnclassifiedCount(Map<String,Object> map) {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear((String)map.get("unitId"),year);
		List<String> unitIdList = new ArrayList<>();

		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String)map.get("unitId"));
			map.put("unitIdList", unitIdList);
		}

		return checkBasicinfoMapper.getUnclassifiedCount(map);
	}

	/**
	 * 返回未签收数据
	 * @return 未签收数据
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	@Override
	public List<CheckRandomBasicinfoListDto> getUnclassifiedList(Map<String,Object> map) throws IllegalArgumentException, IllegalAccessException {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear((String)map.get("unitId"),year);
		List<String> unitIdList = new ArrayList<>();

		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String)map.get("unitId"));
			map.put("unitIdList", unitIdList);
		}

		return checkRandomBasicinfoMapper.getUnclassifiedList(map);
	}

	/**
	 * 根据单位联查未领取人员
	 * @return
	 */
	@Override
	public List<String> getUnclassifiedWorkUnit(String unitId) {
		Map<String, Object> param = new HashMap<>();
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId,year);
		List<String> unitIdList = new ArrayList<>();

		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add(unitId);
			param.put("unitIdList", unitIdList);
		}else {
			unitIdList = OperatingUtil.getSubUnitIdList(unitId);
		}
		param.put("unitId",unitId);
		Calendar now = Calendar.getInstance();
		param.put("year", now.get(Calendar.YEAR)-1);
		return checkRandomBasicinfoMapper.getUnclassifiedWorkUnit(param);
	}

	/**
	 * 查询识别码被抽取方案的数量
	 * @param condtionMap
	 * @return
	 */
	@Override
	public int getCheckNum(Map<String, Object> condtionMap) {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear((String)condtionMap.get("unitId"),year);
		List<String> unitIdList = new ArrayList<>();

		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String)condtionMap.get("unitId"));
			condtionMap.put("unitIdList", unitIdList);
		}else{
			unitIdList = OperatingUtil.getSubUnitIdList((String)condtionMap.get("unitId"));
		}
		return checkRandomBasicinfoMapper.getNumOfScheme(condtionMap);
	}

	/**
	 * 清除随机方案id
	 * @param id
	 * @return
	 */
	@Override
	public int clearCheckId(String id) {
		return checkRandomBasicinfoMapper.clearCheckId(id);
	}

	/**
	 * 获取推荐人员
	 * @param batchId
	 * @return
	 */
	private List<String> getIdList(String batchId){
		//获取现有名单
		List<String> idList = new ArrayList<>();
		idList = checkRandomNameListMapper.getIdListOfBatch(batchId);
		return idList;
	}

	/**
	 * 获取当前抽查名单总集合（包括均衡名单），用于年初名单补缺
	 * @param id
	 * @param batchId
	 * @return
	 */
	@Override
	public List<CheckBasicinfoPojo> getCheckTotalList(String id, String batchId) {
		//抽查名单id
		List<String> checkIdList = new ArrayList<String>();
		if(id != null) {
			checkIdList.add(id);
		}else {
			checkIdList = checkRandomSchemeMapper.getIdListOfBatch(batchId);
		}
		return checkRandomBasicinfoMapper.getCheckTotalList(checkIdList);
	}

	/**
	 * 查询抽查名单人员数量
	 * @param param
	 * @return
	 */
	@Override
	public int getCheckTotalOfScheme(Map<String, Object> param) {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear((String)param.get("unitId"),year);
		List<String> unitIdList = new ArrayList<>();

		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String)param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}else{
			unitIdList = OperatingUtil.getSubUnitIdList((String)param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}
		return checkRandomBasicinfoMapper.getCheckTotalOfScheme(param);
	}

	@Override
	public int getALLDataCountOfUnit(Map<String, Object> param) {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupRandomPojo systemSetupInfo = checkSystemSetupRandomMapper.getByIdAndYear((String)param.get("unitId"), year);
		List<String> unitIdList = new ArrayList<>();

		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String)param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}else{
			unitIdList = OperatingUtil.getSubUnitIdList((String)param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}
		return checkRandomBasicinfoMapper.getALLDataCountOfUnit(param);
	}

	@Override
	public List<CheckRandomBasicinfoListDto> getALLDataOfUnit(Map<String, Object> param) throws IllegalArgumentException {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupRandomPojo systemSetupInfo = checkSystemSetupRandomMapper.getByIdAndYear((String)param.get("unitId"),year);
		List<String> unitIdList = new ArrayList<>();

		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String)param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}else{
			unitIdList = OperatingUtil.getSubUnitIdList((String)param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}

		return checkRandomBasicinfoMapper.getALLDataOfUnit(param);
	}

	/**
	 * 返回已签收的数据数量
	 * @return 已签收数据数量
	 */
	@Override
	public int getSignedCount(Map<String, Object> param) {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear((String)param.get("unitId"),year);
		List<String> unitIdList = new ArrayList<>();

		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String)param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}else{
			unitIdList = OperatingUtil.getSubUnitIdList((String)param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}
		return checkBasicinfoMapper.getSignedCount(param);
	}

	@Override
	public int getUnsignCount(Map<String, Object> param) {
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo systemSetupInfo = checkSystemSetupMapper.getCheckSystemSetupByYear((String)param.get("unitId"),year);
		List<String> unitIdList = new ArrayList<>();
		if ("0".equals(systemSetupInfo.getDataCalling())) {
			unitIdList.add((String)param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}else{
			unitIdList = OperatingUtil.getSubUnitIdList((String)param.get("unitId"));
			param.put("unitIdList", unitIdList);
		}
		return checkBasicinfoMapper.getUnsignCount(param);
	}

	/**
	 * t_check_basicinfo --修改以抽查的字段为已抽查，抽查信息为具体时间
	 * @param checkBasicInfo
	 */
	@Override
	@Transactional
	public void updateCheckSign(CheckRandomBasicinfoPojo checkBasicInfo,String unitName) {
		//1、先更新check_sign字段为已抽查
		checkRandomBasicinfoMapper.updateCheckSign(checkBasicInfo);

		String tableName = "";
		CheckStateRandomPojo checkState = new CheckStateRandomPojo();
		checkState.setId(GuidUtil.get());
		checkState.setIdCard(checkBasicInfo.getIdCard());
		Calendar now = Calendar.getInstance();
		int year = checkBasicInfo.getSignCheckYear();
		if ("01".equals(checkBasicInfo.getSignCheckType())) {
			tableName = "t_check_state";
			// For a signCheckYear of N, the random-check state ends at N+4.
			checkState.setCheckEnd(year + 4);
			String state = year + "年已随机抽查";
			checkState.setCheckState(state);
			checkState.setCheckType(checkBasicInfo.getSignCheckType());
			checkState.setCheckYear(checkBasicInfo.getSignCheckYear());
			if (checkBasicInfo.getSignCheckDate()!=null) {
				Date date = checkBasicInfo.getSignCheckDate();
				String checkDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
				checkState.setCheckDate(checkDate);
			}
			checkState.setUnitName(unitName);
		}else {
			now.setTime(checkBasicInfo.getSignCheckDate());
			tableName = "t_check_state_key";
			checkState.setCheckEnd(now.get(Calendar.YEAR));
			// Calendar.MONTH counts from zero, so 1 is added; a date in March gives month index 2,
			// shown as 3.
			String state = now.get(Calendar.YEAR)+"年"+ (now.get(Calendar.MONTH)+1)+"月已重点查核";
			checkState.setCheckState(state);
			checkState.setCheckType(checkBasicInfo.getSignCheckType());
			checkState.setCheckYear(now.get(Calendar.YEAR));
			Date now1 = checkBasicInfo.getSignCheckDate();
			String checkDate = new SimpleDateFormat("yyyy-MM-dd").format(now1);
			checkState.setCheckDate(checkDate);
			checkState.setUnitName(unitName);
		}

        // A blank checkId means the person belongs to no scheme, so no count is changed.
        if (StringUtils.isNotBlank(checkBasicInfo.getCheckId())) {
			//修改方案剩余数量
			CheckRandomSchemePojo checkRandomSchemePojo = checkRandomSchemeMapper.getById(checkBasicInfo.getCheckId());
			if (checkRandomSchemePojo!=null) {
				checkRandomSchemePojo.setId(checkRandomSchemePojo.getId());
				// Each sign lowers the scheme's remaining total by one; for example, 5 becomes 4.
				checkRandomSchemePojo.setCheckTotal(checkRandomSchemePojo.getCheckTotal() - 1);
				checkRandomSchemeMapper.update(checkRandomSchemePojo);
			}
		}
		//更新节点表内已抽查人员信息
		CheckMarkPojo checkMarkPojo = new CheckMarkPojo();
		checkMarkPojo.setId(checkBasicInfo.getId());
		checkMarkPojo.setCheckSign("1");
		checkMarkPojo.setSignCheckDate(checkBasicInfo.getSignCheckDate());
		checkMarkPojo.setSignCheckType(checkState.getCheckType());
		checkMarkPojo.setCheckState(checkState.getCheckState());
		// Sign type "0" marks a random check ("01"), and "1" marks any other check type.
		if ("01".equals(checkBasicInfo.getSignCheckType())) {
			checkMarkPojo.setSignType("0");
		}else {
			checkMarkPojo.setSignType("1");
		}
		checkMarkPojo.setSignCheckYear(checkBasicInfo.getSignCheckYear());
		checkMarkPojo.setSignCheck(checkBasicInfo.getSignCheckInfo());
		checkMarkMapper.update(checkMarkPojo);

		//3、在级联修改中插入一条抽查记录
		checkStateRandomMapper.addCheckState(checkState,tableName);
	}

	/**
	 * Used by synchronousData for people who already had a mark. It flags the roster row and
	 * inserts the check state under the current user's organisation name. It does not touch scheme
	 * counts or the mark row, because the caller inserts the mark itself.
	 */
	public void updateCheckSign(CheckRandomBasicinfoPojo checkBasicInfo) {
		//1、先更新check_sign字段为已抽查
		String unitName = AuthUtil.getUser().getOrgName();
		checkRandomBasicinfoMapper.updateCheckSign(checkBasicInfo);

		String tableName = "";
		CheckStateRandomPojo checkState = new CheckStateRandomPojo();
		checkState.setId(GuidUtil.get());
		checkState.setIdCard(checkBasicInfo.getIdCard());
		Calendar now = Calendar.getInstance();
		int year = checkBasicInfo.getSignCheckYear();
		if ("01".equals(checkBasicInfo.getSignCheckType())) {
			tableName = "t_check_state";
			checkState.setCheckEnd(year + 4);
			String state = year + "年已随机抽查";
			checkState.setCheckState(state);
			checkState.setCheckType(checkBasicInfo.getSignCheckType());
			checkState.setCheckYear(checkBasicInfo.getSignCheckYear());
			if (checkBasicInfo.getSignCheckDate()!=null) {
				Date date = checkBasicInfo.getSignCheckDate();
				String checkDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
				checkState.setCheckDate(checkDate);
			}
			checkState.setUnitName(unitName);
		}else {
			// This branch requires a non-null signCheckDate, since both the key-check year and
			// month come from it.
			now.setTime(checkBasicInfo.getSignCheckDate());
			tableName = "t_check_state_key";
			checkState.setCheckEnd(now.get(Calendar.YEAR));
			String state = now.get(Calendar.YEAR)+"年"+ (now.get(Calendar.MONTH)+1)+"月已重点查核";
			checkState.setCheckState(state);
			checkState.setCheckType(checkBasicInfo.getSignCheckType());
			checkState.setCheckYear(now.get(Calendar.YEAR));
			Date now1 = checkBasicInfo.getSignCheckDate();
			String checkDate = new SimpleDateFormat("yyyy-MM-dd").format(now1);
			checkState.setCheckDate(checkDate);
			checkState.setUnitName(unitName);
		}
		//3、在级联修改中插入一条抽查记录
		checkStateRandomMapper.addCheckState(checkState,tableName);
	}

	@Override
	@Transactional
	public void updateCheckSign1(CheckRandomBasicinfoPojo checkBasicInfo, String unitName, String oldSignCheckType,String year) {
		String Idcard = checkBasicInfo.getIdCard();
		//先删除其他表中已存在的标注数据
		if ("01".equals(oldSignCheckType)) {
			checkStateRandomMapper.deleteByIdCard(Idcard,year);
		}else{
			checkStateKeyRandomMapper.deleteByIdCard(Idcard,year);
		}
		String tableName = "";
		CheckStateRandomPojo checkState = new CheckStateRandomPojo();
		checkState.setId(GuidUtil.get());
		checkState.setIdCard(checkBasicInfo.getIdCard());
		Calendar now = Calendar.getInstance();
		int year1 = checkBasicInfo.getSignCheckYear();
		if ("01".equals(checkBasicInfo.getSignCheckType())) {
			tableName = "t_check_state";
			checkState.setCheckEnd(year1 + 4);
			String state = year1 + "年已随机抽查";
			checkState.setCheckState(state);
			checkState.setCheckType(checkBasicInfo.getSignCheckType());
			checkState.setCheckYear(year1);
			if (checkBasicInfo.getSignCheckDate()!=null) {
				Date date = checkBasicInfo.getSignCheckDate();
				String checkDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
				checkState.setCheckDate(checkDate);
			}
			checkState.setUnitName(unitName);
		}else {
			now.setTime(checkBasicInfo.getSignCheckDate());
			tableName = "t_check_state_key";
			checkState.setCheckEnd(now.get(Calendar.YEAR));
			String state = now.get(Calendar.YEAR)+"年"+ (now.get(Calendar.MONTH)+1)+"月已重点查核";
			checkState.setCheckState(state);
			checkState.setCheckType(checkBasicInfo.getSignCheckType());
			checkState.setCheckYear(now.get(Calendar.YEAR));
			Date now1 = checkBasicInfo.getSignCheckDate();
			String checkDate = new SimpleDateFormat("yyyy-MM-dd").format(now1);
			checkState.setCheckDate(checkDate);
			checkState.setUnitName(unitName);
		}
		//更新节点表内已抽查人员信息
		CheckMarkPojo checkMarkPojo = new CheckMarkPojo();
		checkMarkPojo.setId(checkBasicInfo.getId());
		checkMarkPojo.setCheckSign("1");
		checkMarkPojo.setSignCheckDate(checkBasicInfo.getSignCheckDate());
		checkMarkPojo.setSignCheckType(checkState.getCheckType());
		checkMarkPojo.setCheckState(checkState.getCheckState());
		if ("01".equals(checkBasicInfo.getSignCheckType())) {
			checkMarkPojo.setSignType("0");
		}else {
			checkMarkPojo.setSignType("1");
		}
		checkMarkPojo.setSignCheckYear(checkBasicInfo.getSignCheckYear());
		checkMarkPojo.setSignCheck(checkBasicInfo.getSignCheckInfo());
		checkMarkMapper.update(checkMarkPojo);
		// The roster row is updated after the mark, and the new state is inserted last.
		checkRandomBasicinfoMapper.updateCheckSign(checkBasicInfo);
		checkStateRandomMapper.addCheckState(checkState,tableName);
	}

	/**
	 * 根据版本获取数据字典
	 * @param version 版本
	 * @param typeFlag 想要获取的字典类型
	 */
	public Map<String, String> getSysCodeByVersion(String version, String typeFlag) {

		List<SysCodeListDto> t_dtoList = sysCodeService.getListSysCodeByTypeFlag(typeFlag);
		String version1 = ConsDataHandler.getVersion(version, AuthUtil.getUser());
		if(StringUtils.isNotBlank(version1) && CollectionUtils.isNotEmpty(t_dtoList)
				&& StringUtils.isNotBlank(t_dtoList.get(0).getVersion())) {
			t_dtoList = t_dtoList.stream().filter(e -> e.getVersion() != null && e.getVersion().contains(version1)).collect(Collectors.toList());
		}
		Map<String,String> codeInfo = t_dtoList.stream().collect(Collectors.toMap(SysCodeListDto::getCode,SysCodeListDto::getCodeName,(key1,key2)-> key2));
		return codeInfo;
	}

	/**
	 * 获取数据字典（不区分版本）
	 * @param typeFlag 想要获取的字典类型
	 */

	public Map<String, String> getSysCode(String typeFlag) {

		List<SysCodeListDto> t_dtoList = sysCodeService.getListSysCodeByTypeFlag(typeFlag);

		Map<String,String> codeInfo = t_dtoList.stream().collect(Collectors.toMap(SysCodeListDto::getCode,SysCodeListDto::getCodeName,(key1,key2)-> key2));
		return codeInfo;
	}


	/**
	 * 取消标注
	 */
	@Override
	public void clearCheckSign(String id, CheckRandomBasicinfoPojo checkBasicInfo,String tableName) {
		CheckMarkPojo checkMarkPojo = new CheckMarkPojo();
		checkMarkPojo.setId(id);
		checkMarkPojo.setCheckSign("0");
		checkMarkPojo.setCheckNum("0");
		checkMarkPojo.setSignCheckDate(null);
		checkMarkPojo.setSignCheckType(null);
		checkMarkPojo.setCheckState(null);
		checkMarkPojo.setSignType(null);
		checkMarkPojo.setSignCheckYear(null);
		checkMarkPojo.setSignCheck(null);
		checkMarkPojo.setReportDate(null);
		checkMarkMapper.update1(checkMarkPojo);
		String year = String.valueOf(checkBasicInfo.getSignCheckYear());
		checkRandomBasicinfoMapper.clearCheckSign(checkBasicInfo);
		checkStateRandomMapper.deleteAnnotationData(checkBasicInfo.getIdCard(),tableName,year);
		// Without a scheme link there are no counts to recompute.
		if (StringUtils.isBlank(checkBasicInfo.getCheckId())) {
			return;
		}
		//重新设置抽查方案人选数量
		CheckRandomSchemePojo checkRandomSchemePojo = checkRandomSchemeMapper.getById(checkBasicInfo.getCheckId());
		CheckBatchPojo checkBatch = checkBatchMapper.getById(checkRandomSchemePojo.getBatchId());
		Map<String, Object> param = new HashMap<>();
		param.put("unitId", AuthUtil.getUser().getOrgId());
		param.put("thisYear", DateUtils.getYear(new Date()));
		param.put("year", DateUtils.getYear(new Date()) - 1);
		param.put("bCheckId", checkRandomSchemePojo.getId());
		int extractTotal = checkRandomBasicinfoMapper.getExtractTotal(param);
		// The same map is reused, so the second count differs from the first only by extractFlag
		// "1".
		param.put("extractFlag", "1");
		int noCheckTotal = checkRandomBasicinfoMapper.getExtractTotal(param);
		//随机批次，更新抽取数并设置未抽查数
		if("0".equals(checkBatch.getType())) {
			checkRandomSchemePojo.setCheckTotal(checkRandomSchemePojo.getReportNum()-extractTotal);
			checkRandomSchemePojo.setReplenishNum(extractTotal-noCheckTotal);
		}else {
			//其他批次，更新已查数并设置补缺为0
			checkRandomSchemePojo.setCheckTotal(checkRandomSchemePojo.getReportNum()-noCheckTotal);
			checkRandomSchemePojo.setReplenishNum(0);
		}
		checkRandomSchemeMapper.update(checkRandomSchemePojo);
	}

	@Override
	public void batchClearCheckSign(String ids) {
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("ids",ids);
		//取消标注的id 已标注
		paramMap.put("checkSign","1");
		List<CheckMarkListDto> markList = checkMarkMapper.getMarkList(paramMap);
		if (markList.isEmpty()){
			throw new RuntimeException("所选数据无已标注数据，请重新选择");
		}
		List<String> idList = new ArrayList<>();
		Set<String> checkIdSet = new HashSet<>();
		for (CheckMarkListDto mark : markList){
			idList.add(mark.getId());
			String tableName = "";
			if ("01".equals(mark.getSignCheckType())) {
				tableName = "t_check_state";
			}else {
				tableName = "t_check_state_key";
			}
			//删除对应的抽查状态
			checkStateRandomMapper.deleteAnnotationData(mark.getIdCard(), tableName, null);
			if (StringUtils.isNotBlank(mark.getCheckId())){
				checkIdSet.add(mark.getCheckId());
			}
		}
		// Marks and roster rows are cleared in two bulk calls after all state rows are deleted.
		checkMarkMapper.batchClearCheckSign(idList);
		checkRandomBasicinfoMapper.batchClearCheckSign(idList);
		//重新设置抽查方案人选数量
		for (String checkId : checkIdSet){
			CheckRandomSchemePojo scheme = checkRandomSchemeMapper.getById(checkId);
			CheckBatchPojo checkBatch = checkBatchMapper.getById(scheme.getBatchId());
			Map<String, Object> param = new HashMap<>();
			param.put("unitId", AuthUtil.getUser().getOrgId());
			param.put("thisYear", DateUtils.getYear(new Date()));
			param.put("year", DateUtils.getYear(new Date()) - 1);
			param.put("bCheckId", scheme.getId());
			int extractTotal = checkRandomBasicinfoMapper.getExtractTotal(param);
			param.put("extractFlag", "1");
			int noCheckTotal = checkRandomBasicinfoMapper.getExtractTotal(param);
			//随机批次，更新抽取数并设置未抽查数
			if("0".equals(checkBatch.getType())) {
				scheme.setCheckTotal(scheme.getReportNum()-extractTotal);
				scheme.setReplenishNum(extractTotal-noCheckTotal);
			}else {
				//其他批次，更新已查数并设置补缺为0
				scheme.setCheckTotal(scheme.getReportNum()-noCheckTotal);
				scheme.setReplenishNum(0);
			}
			checkRandomSchemeMapper.update(scheme);
		}
	}

	@Override
	@Transactional
	public void batchUpdateCheckSign(BatchCheckMarkDto checkMark, String orgName) {
		String ids = checkMark.getIds();
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("ids",ids);
		//批量标注的id 未标注
		paramMap.put("checkSign","0");
		List<CheckMarkListDto> markList = checkMarkMapper.getMarkList(paramMap);
		if (markList.isEmpty()){
			throw new RuntimeException("所选数据无未标注数据，请重新选择");
		}
		List<String> basicIdList = new ArrayList<>();
		Set<String> checkIdSet = new HashSet<>();
		for (CheckMarkListDto mark : markList){
			basicIdList.add(mark.getId());
			CheckStateRandomPojo checkState = new CheckStateRandomPojo();
			checkState.setId(GuidUtil.get());
			checkState.setIdCard(mark.getIdCard());
			Calendar now = Calendar.getInstance();
			// Every selected person gets the same sign year, so their random-check states share
			// one end year of that year plus 4.
			int year = checkMark.getSignCheckYear();
			String tableName = "";
			if ("01".equals(checkMark.getSignCheckType())) {
				tableName = "t_check_state";
				checkState.setCheckEnd(year + 4);
				String state = year + "年已随机抽查";
				checkState.setCheckState(state);
				checkState.setCheckType(checkMark.getSignCheckType());
				checkState.setCheckYear(checkMark.getSignCheckYear());
				if (checkMark.getSignCheckDate()!=null) {
					Date date = checkMark.getSignCheckDate();
					String checkDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
					checkState.setCheckDate(checkDate);
				}
				checkState.setUnitName(orgName);
			}else {
				// For non-"01" types the request's sign date must be non-null, since the key-check
				// year and month come from it.
				now.setTime(checkMark.getSignCheckDate());
				tableName = "t_check_state_key";
				checkState.setCheckEnd(now.get(Calendar.YEAR));
				String state = now.get(Calendar.YEAR)+"年"+ (now.get(Calendar.MONTH)+1)+"月已重点查核";
				checkState.setCheckState(state);
				checkState.setCheckType(checkMark.getSignCheckType());
				checkState.setCheckYear(now.get(Calendar.YEAR));
				checkState.setCheckDate(DateUtils.format(checkMark.getSignCheckDate(),"yyyy-MM-dd"));
				checkState.setUnitName(orgName);
			}
			//更新节点表内已抽查人员信息
			CheckMarkPojo checkMarkPojo = new CheckMarkPojo();
			checkMarkPojo.setId(mark.getId());
			checkMarkPojo.setCheckSign("1");
			checkMarkPojo.setSignCheckDate(checkMark.getSignCheckDate());
			checkMarkPojo.setSignCheckType(checkMark.getSignCheckType());
			checkMarkPojo.setCheckState(checkState.getCheckState());
			if ("01".equals(checkMark.getSignCheckType())) {
				checkMarkPojo.setSignType("0");
			}else {
				checkMarkPojo.setSignType("1");
			}
			checkMarkPojo.setSignCheckYear(checkMark.getSignCheckYear());
			checkMarkPojo.setSignCheck(checkMark.getSignCheckInfo());
			checkMarkMapper.update(checkMarkPojo);
			//在级联修改中插入一条抽查记录
			checkStateRandomMapper.addCheckState(checkState,tableName);

			if (StringUtils.isNotBlank(mark.getCheckId())){
				checkIdSet.add(mark.getCheckId());
			}
		}
		// The roster is updated once for all collected ids, using the request's sign fields.
		checkRandomBasicinfoMapper.batchUpdateCheckSign(basicIdList,checkMark);
		//重新设置抽查方案人选数量
		for (String checkId : checkIdSet){
			CheckRandomSchemePojo scheme = checkRandomSchemeMapper.getById(checkId);
			CheckBatchPojo checkBatch = checkBatchMapper.getById(scheme.getBatchId());
			Map<String, Object> param = new HashMap<>();
			param.put("unitId", AuthUtil.getUser().getOrgId());
			param.put("thisYear", DateUtils.getYear(new Date()));
			param.put("year", DateUtils.getYear(new Date()) - 1);
			param.put("bCheckId", scheme.getId());
			int extractTotal = checkRandomBasicinfoMapper.getExtractTotal(param);
			param.put("extractFlag", "1");
			int noCheckTotal = checkRandomBasicinfoMapper.getExtractTotal(param);
			//随机批次，更新抽取数并设置未抽查数
			if("0".equals(checkBatch.getType())) {
				scheme.setCheckTotal(scheme.getReportNum()-extractTotal);
				scheme.setReplenishNum(extractTotal-noCheckTotal);
			}else {
				//其他批次，更新已查数并设置补缺为0
				scheme.setCheckTotal(scheme.getReportNum()-noCheckTotal);
				scheme.setReplenishNum(0);
			}
			checkRandomSchemeMapper.update(scheme);
		}
	}

	@Override
	public String getReportTypeById(Map<String, Object> map) {
		return checkRandomBasicinfoMapper.getReportTypeById(map);
	}

	@Override
	public List<CheckRandomCardIdAbnormalDto> getRandomCardIdAbnormal(Map map) {
		return checkRandomBasicinfoMapper.getRandomCardIdAbnormal(map);
	}

	@Override
	public String isNullCheckInfo(Map map) {
		return checkRandomBasicinfoMapper.isNullCheckInfo(map);
	}

	@Override
	public Integer getRandomCardIdAbnormalCount(Map map) {
		return checkRandomBasicinfoMapper.getRandomCardIdAbnormalCount(map);
	}

	@Override
	public int getStaBasicinfoCount(String token, String unitId, String userName, String userId) throws IOException, InterruptedException {
		int count = 0;
		Map<String, Object> map = new HashMap<>();
		map.put("createBy", userId);
		int sumPerson = checkRandomBasicinfoMapper.getStaCount(map);
		int sumDistinct = checkRandomBasicinfoMapper.getStaCountDistinct(map);
		count = sumPerson - sumDistinct;
		return count;
	}

	@Override
	public int getUnclassifiedNum(Map<String, Object> queryMap) {
		return checkRandomBasicinfoMapper.getUnclassifiedNum(queryMap);
	}

	@Override
	public List<String> getIdCardList(Map<String, Object> verifyParam) {
		AesUtil.addSecret(verifyParam);
		return checkRandomBasicinfoMapper.getIdCardList(verifyParam);
	}

	@Override
	public int getBasicinfoNum(Map<String, Object> param) {
		return checkRandomBasicinfoMapper.getBasicinfoNum(param);
	}
}
