/*
 * Builds and maintains verification store records for people's declared assets. Basic-info rows
 * become manual-data objects holding house counts, areas and money totals. These are filtered
 * against the configured conditions into candidates, and matching candidates are written to the
 * store while stale rows are deleted. The batch paths stage temp data, build candidates, clear the
 * batch with removeData and then call saveStore once per original row; calculateStoreData does the
 * same for one person. One ParamStoreDto is mutated as shared state along the way (table suffixes,
 * ids, year, satisfy), so its fields after each step drive the next mapper call. History checks,
 * candidate adding, exchange-rate listing, check-data calculation and change detection sit beside
 * this flow and reuse the same mappers and verification config.
 */
package com.telvirel.personalmatters.verification.service.store.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.mapper.CheckImportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckFeedback;
import com.telvirel.personalmatters.checkverify.service.zzb.IValidationForCheckService;
import com.telvirel.personalmatters.checkverify.service.zzb.ValidationResultForCheck;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.verification.ConditionEnum;
import com.telvirel.personalmatters.common.util.verification.ConditionEnumOld;
import com.telvirel.personalmatters.common.util.verification.DataProcess;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;
import com.telvirel.personalmatters.verification.domain.candidate.mapper.ValidationCandidatePojoMapper;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationCandidatePojo;
import com.telvirel.personalmatters.verification.domain.config.mapper.ValidationConfigPojoMapper;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;
import com.telvirel.personalmatters.verification.domain.constant.JobLevelVerifyEnum;
import com.telvirel.personalmatters.verification.domain.constant.UnitTypeVerifyEnum;
import com.telvirel.personalmatters.verification.domain.manual.mapper.ValidationManualPojoMapper;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBasicinfo;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBasicinfo4AutoAdd;
import com.telvirel.personalmatters.verification.domain.manual.pojo.ValidationManualPojo;
import com.telvirel.personalmatters.verification.domain.result.mapper.ValidationResultPojoMapper;
import com.telvirel.personalmatters.verification.domain.store.dto.ParamStoreDto;
import com.telvirel.personalmatters.verification.domain.store.dto.ReturnDataDto;
import com.telvirel.personalmatters.verification.domain.store.dto.VRateDto;
import com.telvirel.personalmatters.verification.domain.store.mapper.ValidationStorePojoMapper;
import com.telvirel.personalmatters.verification.domain.store.pojo.ValidationStorePojo;
import com.telvirel.personalmatters.verification.service.candidate.impl.ValidationCandidateServiceImpl;
import com.telvirel.personalmatters.verification.service.dataConfig.DataEnum;
import com.telvirel.personalmatters.verification.service.manual.ValidationManualService;
import com.telvirel.personalmatters.verification.service.manual.ValidationManualTempService;
import com.telvirel.personalmatters.verification.service.manual.impl.ValidationManualServiceImpl;
import com.telvirel.personalmatters.verification.service.store.ValidationStoreService;
import com.telvirel.personalmatters.verification.service.util.BasicinfoCalculateUtil;
import com.telvirel.personalmatters.verification.service.util.exception.FriendlyException;
import com.telvirel.personalmatters.verification.util.DataHandleUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ValidationStoreServiceImpl extends BaseServiceImpl<ValidationStorePojo> implements ValidationStoreService, IValidationForCheckService {

    private static final Logger log = LoggerFactory.getLogger(ValidationStoreServiceImpl.class);

    @Autowired
    private ValidationStorePojoMapper validationStorePojoMapper;

    @Autowired
    private CheckImportMapper checkImportMapper;

    @Autowired
    private ValidationManualPojoMapper validationManualPojoMapper;

    @Autowired
    private ValidationManualTempService validationManualTempService;

    @Autowired
    private ValidationCandidatePojoMapper validationCandidatePojoMapper;

    @Autowired
    private ValidationManualService validationManualService;

    @Resource
    private ValidationResultPojoMapper validationResultPojoMapper;

    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    @Autowired
    private ValidationManualServiceImpl manualService;

    @Autowired
    private ValidationCandidateServiceImpl candidateService;

    @Autowired
    private BasicinfoCalculateUtil basicinfoCalculateUtil;

    /**
     * Same mapper type as validationStorePojoMapper. The calculation, save and candidate code goes
     * through this field, while the count and list queries use the other one.
     */
    @Autowired
    private ValidationStorePojoMapper mapper;

    @Resource
    private ValidationConfigPojoMapper configPojoMapper;

    @Autowired
    private CRateService cRateService;

    /**
     * Chooses the count query by stage: checkType "2" uses CheckNoSatisfyCount and any other value
     * uses CheckNoSatisfyCount1. The map must contain checkType, because equals is called on it
     * directly. A null or empty result becomes "0", so count is always a numeric string, and need
     * is returned as a fixed "0".
     */
    @Override
    public Map CheckNoSatisfyCount(Map<String, Object> map) {
        Map<String, String> map1 = new HashMap<>();
        String needs = null;
        if (map.get("checkType").equals("2")) {
            needs = this.validationStorePojoMapper.CheckNoSatisfyCount(map);
        } else {
            needs = this.validationStorePojoMapper.CheckNoSatisfyCount1(map);
        }
        if (StringUtils.isEmpty(needs)) {
            needs = "0";
        }
        map1.put("count", needs);


        String isNeedCount = "0";

        map1.put("need", isNeedCount);
        return map1;
    }

    @Override
    public int getStoreCount(Map<String, Object> map) {
        return this.validationStorePojoMapper.getStoreCount(map);
    }

    /**
     * Loads store rows and decorates each one. conditionString is joined from the row's condition
     * list and condition string for the row's year plus one. isAdd is "1" when the current user
     * already added verification data for that a0184 in the relevant year, otherwise "0". Like
     * CheckNoSatisfyCount, it requires checkType in the map.
     */
    @Override
    public List<ValidationStorePojo> getStoreList(Map<String, Object> map) {
        List<ValidationStorePojo> storePojos = this.validationStorePojoMapper.getStoreList(map);
        for (int i = 0; i < storePojos.size(); i++) {
            // 拼接情形信息
            String condition = DataProcess.joinCondition(storePojos.get(i).getConditionList(), storePojos.get(i).getConditionStr(), storePojos.get(i).getYear() + 1);
            storePojos.get(i).setConditionString(condition);

            Map<String, Object> parammap = new HashMap();
            parammap.put("a0184", storePojos.get(i).getA0184());
            String createBy = AuthUtil.getUser().getUserId();
            parammap.put("createBy", createBy);

            // In the check stage ("2") the year is the row's year plus one, so row year 2023 gives
            // 2024. Otherwise the calendar year of checkDate is used, so a checkDate in 2025 gives
            // 2025 whatever the row year is. Those rows need a checkDate for Calendar.setTime.
            if (map.get("checkType").equals("2")) {
                // 核查环节，还是当前年度
                parammap.put("year", storePojos.get(i).getYear() + 1);
            } else {
                // 抽查或重点岗位环节，当前年度为抽查/标注那年
                Date d = storePojos.get(i).getCheckDate();
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                parammap.put("year", c.get(Calendar.YEAR));
            }

            // 判断同一用户在同一年度是否有过用户添加校验数据的操作
            int exist = this.validationStorePojoMapper.isExist(AesUtil.encrypt(parammap));
            // The whole parameter map is passed through AesUtil.encrypt before isExist, so the
            // query matches on the encrypted form of its values. Any count above zero marks the
            // row as already added.
            if (exist > 0) {
                storePojos.get(i).setIsAdd("1");
            } else {
                storePojos.get(i).setIsAdd("0");
            }

        }

        return storePojos;
    }

    /**
     * Gathers rate rows for six asset tables into one TreeSet, so ordering and de-duplication
     * follow VRateDto's comparison. Rows with an empty id mark years that have no rate yet. Those
     * years are initialised, and the whole method then runs again with the same param; it returns
     * the list only on a pass where filterInitYear finds no such year.
     */
    @Override
    public List<VRateDto> testRate(ParamStoreDto param) {
        Set<VRateDto> set = new TreeSet<>();  // TreeSet保证有序
        String checkType = param.getCheckType();
        // For checkType "1" the data table suffix is "_key", otherwise it is empty. The six calls
        // below reuse the same param and only swap tableName before each query.
        param.setDataTableName(Objects.equals("1", checkType) ? "_key" : "");

        // 各类投资、存款
        param.setTableName("invest");  // 投资
        selectDepositOrInvest(set, param);

        param.setTableName("deposit");  // 存款
        selectDepositOrInvest(set, param);

        // 房产
        param.setTableName("house");
        selectDepositOrInvest(set, param);

        // 股票
        param.setTableName("stock");
        selectDepositOrInvest(set, param);

        // 基金
        param.setTableName("fund");
        selectDepositOrInvest(set, param);

        // 保险
        param.setTableName("insurance");
        selectDepositOrInvest(set, param);

        // 如果有未初始化的年份
        List<String> years = filterInitYear(set);
        if (!years.isEmpty()) {
            for (String year : years) {
                initRate(year);
            }
            return testRate(param);
        }
        return new ArrayList<>(set);
    }

    /**
     * 生成人工数据
     *
     * @param dataType
     * @param param
     * @return
     */
    private List<ValidationManualPojo> generateManualData(String dataType, ParamStoreDto param) {
        // Stages temp rows for the batch and turns each one into a ValidationManualPojo. SQLite,
        // HighGo and DM go through validationManualTempService: generateTemp4Input for stage "2",
        // generateTemp4Check with dataType otherwise. Other databases use the mapper's
        // generateTempManualData. firstFlag and unitId are read once and shared by every row.
        boolean firstFlag = manualService.isFirst();
        String unitId = AuthUtil.getUser().getOrgId();
        List<ValidationManualPojo> manualList = new ArrayList<>();
        int total = 0;
        if (SysConfig.databaseType == DatabaseType.SQLITE || SysConfig.databaseType == DatabaseType.HIGHGO
                || SysConfig.databaseType == DatabaseType.DM) {
            if (StringUtils.equals("2", param.getCheckType())) {
                total = validationManualTempService.generateTemp4Input(param.getBatchId());
            } else {
                total = validationManualTempService.generateTemp4Check(param.getCheckType(), dataType, param.getBatchId());
            }
        } else {
            total = mapper.generateTempManualData(param.getCheckType(), dataType, param.getBatchId());
        }
        if (total > 0) {
            // Rows are read back as positions 1 to total, with type 2 for the input stage and 3
            // otherwise. The temp data is cleared only after all rows are converted. When total is
            // zero, nothing is read or cleared and the list stays empty.
            List<TempBasicinfo4AutoAdd> datas = validationManualTempService.getManualTemp(1, total, StringUtils.equals("2", param.getCheckType()) ? 2 : 3);
            for (TempBasicinfo4AutoAdd data : datas) {
                // Each staged row carries the current year's data and last year's data, and both
                // are handed to manualService in one call.
                ValidationManualPojo validationManualPojo = manualService.generateManualData(dataType, data.getCurrentYearData(), data.getLastYearData(), firstFlag, unitId);
                manualList.add(validationManualPojo);
            }
            validationManualTempService.clearManualTempData();
        }
        return manualList;
    }

    /**
     * 生产暂存数据
     *
     * @param param
     */
    @Override
    public void calculateStoreData4Check(ParamStoreDto param) {
        //1.generate temp-data
        //2.generate manual-data
        //3.filter valid members
        //4.save valid-member data
        //5.save invalid-member data，如果无法保证有序执行,则先执行insertStore(添加有效数据),再执行generateStore(无效要删除Store中已有数据)
        //查询需要生成数据的数据批次的数据类型是否有为空，为空更新一下
        List<String> emptyDataType = mapper.checkDataType(param.getCheckType(), param.getBatchId());
        if (CollectionUtils.isNotEmpty(emptyDataType)) {
            mapper.updateDataType(param.getCheckType(), param.getBatchId());
            emptyDataType = mapper.checkDataType(param.getCheckType(), param.getBatchId());
            if (CollectionUtils.isNotEmpty(emptyDataType)) {
                emptyDataType.forEach(item -> {
                    log.warn("------data_type is null, id=" + item + ",batchId=" + param.getBatchId());
                });
            }
        }
        //集合所有测算对象
        List<ValidationManualPojo> manualList = new ArrayList<>();
        //1.生产人工数据
        manualList.addAll(generateManualData("0", param));
        // The "1" rows are appended after the "0" rows. When both produce a candidate with the
        // same a0184, the toMap merge below keeps the later one.
        manualList.addAll(generateManualData("1", param));

        //2.根据checkType&dataType设置参数
        setParam(param);

        //3.查询符合条件的测算数据
        List<ReturnDataDto> returnList = getOriginalData(param);

        //4.计算人工数据
        //5.筛选有效数据
        List<ValidationCandidatePojo> candidateList = filterCandidatePojo(manualList);

        // 有效
        Map<String, ValidationCandidatePojo> candidateMap = new HashMap<>();
        // filterCandidatePojo returns null instead of an empty list, hence this guard. The map is
        // keyed by a0184, and on duplicates the later entry (v2) wins, so two candidates sharing
        // an a0184 leave only the second.
        if (candidateList != null) {
            //转map
            candidateMap = candidateList.stream().collect(Collectors.toMap(ValidationCandidatePojo::getA0184, value -> value, (v1, v2) -> v2));
        }

        //6.清除数据（测算对象符合筛选条件的数据）
        int count = mapper.removeData(param);
        log.info("批次下清除数据{}条", count);

        //7.新增&更新校验数据
        for (ReturnDataDto dataDto : returnList) {
            // Every original row is passed to saveStore. A row whose a0184 has no candidate gets a
            // null candidatePojo, which makes saveStore delete its store data and set satisfy to
            // 0. nameListId, basicInfoId and year are written into the shared param before each
            // call, because saveStore's removeData and updateSatisfy read them from there. Since
            // removeData already cleared the batch, only rows written in this loop remain.
            ValidationCandidatePojo candidatePojo = candidateMap.get(dataDto.getA0184());
            param.setNameListId(dataDto.getNameListId());
            param.setBasicInfoId(dataDto.getBasicInfoId());
            param.setYear(dataDto.getYear());
            saveStore(param, param.getCheckType(), candidatePojo);
        }
    }


    /**
     * Input-stage batch calculation. The year is used as the batch id, so year 2024 gives batchId
     * "2024", and only data type "0" is staged. Unlike the check path, removeData runs before
     * getOriginalData, and param.year is not reset per row.
     */
    @Override
    public void calculateStoreData4Input(ParamStoreDto param) {
        param.setBatchId(String.valueOf(param.getYear()));
        //1.生成人工数据
        List<ValidationManualPojo> manualList = generateManualData("0", param);
        //2.筛选有效数据
        List<ValidationCandidatePojo> candidateList = filterCandidatePojo(manualList);

        // 有效
        Map<String, ValidationCandidatePojo> candidateMap = new HashMap<>();
        if (candidateList != null) {
            //转map
            candidateMap = candidateList.stream().collect(Collectors.toMap(ValidationCandidatePojo::getA0184, value -> value, (v1, v2) -> v2));
        }

        //3.清除数据（测算对象符合筛选条件的数据）
        int count = mapper.removeData(param);
        log.info("批次下清除数据{}条", count);

        //4.新增&更新校验数据
        List<ReturnDataDto> returnList = getOriginalData(param);
        // Same per-row save as the check path. The ids set on param scope saveStore's delete to
        // this row.
        for (ReturnDataDto dataDto : returnList) {
            ValidationCandidatePojo candidatePojo = candidateMap.get(dataDto.getA0184());
            param.setNameListId(dataDto.getNameListId());
            param.setBasicInfoId(dataDto.getBasicInfoId());
            saveStore(param, param.getCheckType(), candidatePojo);
        }
    }

    /**
     * Recalculates a single person. dataType "0" or "1" is used as checkType, and any other value
     * means the input stage "2". createParam resolves the ids; then the basic info row, an
     * optional previous record and the condition values are built, filtered and saved. The method
     * returns the candidate when the person meets the configured conditions, or null otherwise.
     * What saveStore does with that null depends on dataType.
     */
    @Override
    public ValidationCandidatePojo calculateStoreData(String dataType, String id) {
        String checkType = "2";  // 默认录入
        if (Objects.equals("0", dataType)) {
            checkType = dataType;
        } else if (Objects.equals("1", dataType)) {
            checkType = dataType;
        }
        ParamStoreDto param = createParam(checkType, id);

        // 1.generate temp-data
        //根据人查
        List<TempBasicinfo> tempBasicinfoList = mapper.selectBasicinfo(param);
        if (CollectionUtils.isEmpty(tempBasicinfoList)) {
            throw new ApiException("查无此人，请联系管理员");
        }
        // Only the first matched row is used when several are returned.
        TempBasicinfo tempBasicinfo = tempBasicinfoList.get(0);
        // In the input stage with no batch id, the person's year becomes the batch id, as in
        // calculateStoreData4Input.
        if ("2".equals(checkType) && param.getBatchId() == null) {
            param.setBatchId(String.valueOf(tempBasicinfo.getYear()));
        }
        param.setYear(tempBasicinfo.getYear());

        TempBasicinfo tempPrevBasicinfo = null;
        // Previous data is loaded only when the config has no condition string or one containing
        // "7-". It is read in two steps, the second taking the first result as input. It stays
        // null when the first step finds nothing, and then every delta condition is set to zero.
        if (containSeven()) {
            // 人员流动的情形
            tempPrevBasicinfo = mapper.selectPrevBasicinfoPart1(param);
            if (tempPrevBasicinfo != null) {
                tempPrevBasicinfo = mapper.selectPrevBasicinfoPart2(param, tempPrevBasicinfo);
            }
        }
        // 2.generate manual-data
        ValidationManualPojo validationManualPojo = createManualData(param, tempBasicinfo, tempPrevBasicinfo);

        // 3.filter valid members
        List<ValidationCandidatePojo> candidateList = filterCandidatePojo(Collections.singletonList(validationManualPojo));

        // 有值表示有效、无值表示无效
        ValidationCandidatePojo candidatePojo = null;
        // The list holds at most this one person, so index 0 is the candidate.
        if (candidateList != null) {
            candidatePojo = candidateList.get(0);
        }

        // 4.save valid-member data
        // 5.save invalid-member data，如果无法保证有序执行,则先执行insertStore(添加有效数据),再执行generateStore(无效要删除Store中已有数据)
        saveStore(param, dataType, candidatePojo);

        return candidatePojo;
    }

    @Override
    public ValidationResultForCheck calculateCheckData(Map<String, Object> paramData) {
        // Both values go through String.valueOf, so a missing key arrives as the text "null"
        // rather than as null.
        return calculateCheckData(String.valueOf(paramData.get("checkType")), String.valueOf(paramData.get("basicId")));
    }

    /**
     * Computes condition values for a record from check data and saves nothing. The three money
     * values are read from the check tables through validationManualPojoMapper and set on the
     * basic info row; createManualDataForCheck then reads them from there. The result pairs each
     * condition value with the matching value from the current config.
     */
    public ValidationResultForCheck calculateCheckData(String checkType, String checkBasicinfoid) {
        // 数据来源于核查数据 查询数据时需要传basicinfo_id去查询筛查值
        ParamStoreDto param = new ParamStoreDto();
        param.setCheckType(checkType);
        param.setBasicInfoId(checkBasicinfoid);
        param.setCheckBasicInfoId(checkBasicinfoid);
        // Here dataTableName holds the fixed "check" and tableName holds the "_key" suffix, which
        // is the reverse of how testRate fills these two fields.
        param.setDataTableName("check");
        param.setTableName(Objects.equals("1", checkType) ? "_key" : "");
        param.setDataType(null);

        //根据人查
        List<TempBasicinfo> tempBasicinfoList = mapper.selectBasicinfo(param);
        if (CollectionUtils.isEmpty(tempBasicinfoList)) {
            throw new ApiException("查无此人，请联系管理员");
        }
        TempBasicinfo tempBasicinfo = tempBasicinfoList.get(0);

        // check核查数据中获取到[公募、基金托管审核资产]/[理财审核金额]/[境外审核金额]，把这三项独立赋值给temp_basicinfo对象
        Map<String, Object> thisYearParams = new HashMap<String, Object>() {{
            put("id", tempBasicinfo.getId());
            put("key", tempBasicinfo.getKey());
            put("checkType", tempBasicinfo.getCheckType());
            put("basicinfoId", tempBasicinfo.getBasicinfoId());
        }};
        // 01公募基金托管审核资产
        BigDecimal gpjjtzMoney = this.validationManualPojoMapper.selectGpjjtzMoney(thisYearParams);
        tempBasicinfo.setGpjjtzMoney(gpjjtzMoney);
        // 02理财审核金额
        BigDecimal jsMoney = this.validationManualPojoMapper.selectJsMoney(thisYearParams);
        tempBasicinfo.setJsMoney(jsMoney);
        // 03境外审核金额
        BigDecimal jwMoney = this.validationManualPojoMapper.selectJwMoney(thisYearParams);
        tempBasicinfo.setJwMoney(jwMoney);
        // 2.generate manual-data
        ValidationManualPojo validationManualPojo = createManualDataForCheck(tempBasicinfo);
        ValidationResultForCheck result = new ValidationResultForCheck();

        result.setCondition1(validationManualPojo.getCondition1())
                .setCondition1_1(validationManualPojo.getCondition1_1())
                .setCondition2(validationManualPojo.getCondition2())
                .setCondition3(validationManualPojo.getCondition3())
                .setCondition8(validationManualPojo.getCondition8())
                .setCondition4(validationManualPojo.getCondition4())
                .setCondition5(validationManualPojo.getCondition5())
                .setCondition6(validationManualPojo.getCondition6())
                .setCondition9(validationManualPojo.getCondition9());

        // 获取配置数据 [初次任职字样]
        ValidationConfigPojo validationConfigPojo = this.validationManualService.getConfig();

        result.setCondition1Config(validationConfigPojo.getCondition1())
                .setCondition2Config(validationConfigPojo.getCondition2())
                .setCondition3Config(validationConfigPojo.getCondition3())
                .setCondition8Config(validationConfigPojo.getCondition8())
                .setCondition4Config(validationConfigPojo.getCondition4())
                .setCondition5Config(validationConfigPojo.getCondition5())
                .setCondition6Config(validationConfigPojo.getCondition6())
                .setCondition9Config(validationConfigPojo.getCondition9());

        return result;
    }

    /**
     * Returns one message per candidate that already has a history record for its verification
     * year and condition string, or an empty list when none do. a0184 is encrypted before the
     * lookup. Condition keys from 2025 onward are named through ConditionEnum and earlier ones
     * through ConditionEnumOld. Blank names are skipped, the rest are joined with "、", and the
     * trailing separator is cut off.
     */
    @Override
    public List<String> checkHis(ValidationCandidatePojo pojo) {
        List<ValidationCandidatePojo> candidateList = transCandidateList(pojo);

        List<String> errors = new ArrayList<>();
        for (ValidationCandidatePojo po : candidateList) {
            Map<String, Object> his = this.validationResultPojoMapper.getHistory(AesUtil.encrypt(po.getA0184()), getVerificationYear(po), po.getConditionStr());
            if (his != null) {
                String a0101 = String.valueOf(his.get("a0101"));
                // verification_year must hold an integer, otherwise parseInt throws
                // NumberFormatException.
                int verificationYear = Integer.parseInt(String.valueOf(his.get("verification_year")));
                String[] conditions = String.valueOf(his.get("condition_str")).split(",");
                String trans = "";
                for (String s : conditions) {
                    String type;
                    if (verificationYear >= 2025) {
                        type = ConditionEnum.typeByKey(s);
                    } else {
                        type = ConditionEnumOld.typeByKey(s);
                    }
                    if (StringUtils.isNotBlank(type)) {
                        trans += type + "、";
                    }
                }
                if (StringUtils.isNotBlank(trans)) {
                    trans = trans.substring(0, trans.length() - 1);
                }
                String error = a0101 + "在" + verificationYear + "年已查核验证（" + trans + "）";
                errors.add(error);
            }
        }
        return errors;
    }

    /**
     * Derives the year used for history checks. By default it is year + 1; a checkDate replaces it
     * with that date's year; tempFlag replaces both with the record's own year. Example: year 2023
     * with no checkDate gives 2024, a checkDate in 2025 gives 2025, and tempFlag with year 2023
     * gives 2023. dealCandidateData repeats this rule inline.
     */
    private int getVerificationYear(ValidationCandidatePojo pojo) {
        // 保存校验数据时，检查历史核查情形
        int verificationYear = pojo.getYear() + 1;
        Date checkDate = pojo.getCheckDate();
        if (checkDate != null) {
            String  checkDateStr = DateUtils.format(checkDate, "yyyy-MM-dd");
            verificationYear = Integer.parseInt(checkDateStr.split("-")[0]);
        }
        if (pojo.isTempFlag()) {
            verificationYear = pojo.getYear();
        }
        return  verificationYear;
    }

    /**
     * Resolves the request into candidates (store rows by checked ids, or the pojo itself), then
     * inserts or updates each one in the candidate table.
     */
    @Override
    public void addToCandidate(ValidationCandidatePojo pojo) {
        List<ValidationCandidatePojo> candidateList = transCandidateList(pojo);
        dealCandidateData(candidateList);
    }

    /**
     * With checkedIds set, the store rows are loaded and converted to candidates through a
     * fastjson round trip, so only properties whose names match between the two classes carry
     * over. An empty result throws ApiException. Without ids, the given pojo is the only
     * candidate.
     */
    List<ValidationCandidatePojo> transCandidateList(ValidationCandidatePojo pojo) {
        String checkedIds = pojo.getCheckedIds();
        List<ValidationCandidatePojo> candidateList = new ArrayList<>();
        if (StringUtils.isNotBlank(checkedIds)) {
            // 批次中添加数据
            List<ValidationStorePojo> storePojos = this.mapper.selectByIds(checkedIds);
            if (CollectionUtils.isEmpty(storePojos)) {
                log.warn("数据{}未能查询出待添加的数据", checkedIds);
                throw new ApiException("添加的人员不存在");
            }
            String jsonStr = JSONObject.toJSONString(storePojos);
            candidateList = JSONArray.parseArray(jsonStr, ValidationCandidatePojo.class);
        } else {
            candidateList.add(pojo);
        }
        return candidateList;
    }

    /**
     * Reverts the batch's store data only when its check feedback is "0". Any other feedback
     * leaves the store as it is.
     */
    @Override
    public void revertStore(String batchId, String checkType) {
        Map<String, Object> args = new HashMap<>();
        args.put("fid", batchId);
        args.put("type", checkType);

        CheckFeedback checkFeedback = this.checkImportMapper.getCheckFeedback(args);
        if ("0".equals(checkFeedback.getFeedback())) {
            this.mapper.revertStore(batchId, checkType);
        }
    }

    /**
     * 各类投资、存款录入比较
     *
     * @param set
     * @param param
     */
    private void selectDepositOrInvest(Set<VRateDto> set, ParamStoreDto param) {
        // Adds the current rows of one table to the set. Outside the input stage, when neither
        // basicInfoId nor nameListId is set, rows from earlier years are added too for comparison.
        // With a nameListId, rows for that item's year are added. Entries that compare equal in
        // the TreeSet appear only once across these queries.
        String checkType = param.getCheckType();
        List<VRateDto> list = mapper.selectDepositOrInvest(param);

        // 还需要查询本年度之前所有数据，对比是否有人删除了
        if (!Objects.equals(checkType, "2") && StringUtils.isBlank(param.getBasicInfoId()) && StringUtils.isBlank(param.getNameListId())) {
            set.addAll(mapper.selectPrevDepositOrInvest(param));
        }
        if (StringUtils.isNotBlank(param.getNameListId())) {
            // 查询该年度数据
            set.addAll(mapper.selectPrevItemDepositOrInvest(param));
        }
        set.addAll(list);
    }

    /**
     * Lists the years of rows whose id is empty, meaning no stored rate exists. A year appears
     * more than once if several such rows share it, and initRate then runs for it again.
     */
    private List<String> filterInitYear(Set<VRateDto> set) {
        List<String> list = new ArrayList<>();
        for (VRateDto vRateDto : set) {
            if (StringUtils.isEmpty(vRateDto.getId())) {
                list.add(vRateDto.getYear());
            }
        }
        return list;
    }

    /**
     * Copies exchange rates from the nearest year that has them into the given year. When
     * getNearYear returns the same year, nothing is copied.
     */
    private void initRate(String year) {
        String nearYear = this.cRateService.getNearYear(year);
        if (!year.equals(nearYear)) {
            Map<String, Object> param = new HashMap<>();
            param.put("oldYear", nearYear);
            param.put("newYear", year);
            this.cRateService.initExchangeRate(param);
        }
    }

    /**
     * Writes each candidate to the candidate table, stamped with the current user, org and time.
     * The security class falls back to the default unless the linked basic info has one. The match
     * lookup uses year - 1 for temp records and the real year otherwise, and year is restored
     * before saving. No match inserts a row. A match with a candidate id updates that row, keeping
     * its creator and creation date. A match without a candidate id writes nothing.
     */
    private void dealCandidateData(List<ValidationCandidatePojo> candidateList) {
        Date currentDate = new Date();
        String currentId = AuthUtil.getUser().getUserId();
        String unitId = AuthUtil.getUser().getOrgId();
        // 校验值整合
        for (ValidationCandidatePojo pojo : candidateList) {
            // 2.安全等级和批次列表整合
            pojo.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
            if (StringUtils.isNotBlank(pojo.getBasicinfoId())) {
                IBasicinfoPojo basicinfo = this.iBasicinfoMapper.getById(pojo.getBasicinfoId());
                if (basicinfo != null && StringUtils.isNotBlank(basicinfo.getSecurityClass())) {
                    pojo.setSecurityClass(basicinfo.getSecurityClass());
                }
            }
            String basicinfoId = pojo.getBasicinfoId();
            // 保存校验数据时，检查历史核查情形
            int verificationYear = pojo.getYear() + 1;
            // Same rule as getVerificationYear, except that the checkDate text is also stored in
            // checkDateStr.
            Date checkDate = pojo.getCheckDate();
            if (checkDate != null) {
                pojo.setCheckDateStr(DateUtils.format(checkDate, "yyyy-MM-dd"));
                verificationYear = Integer.parseInt(pojo.getCheckDateStr().split("-")[0]);
            }
            Integer year = pojo.getYear();
            // Example: a temp record with year 2024 is matched as 2023, saved with year 2024, and
            // gets verification year 2024.
            if (pojo.isTempFlag()) {
                pojo.setYear(year - 1);
                verificationYear = year;
            }
            ReturnDataDto returnDataDto = mapper.getMatched(pojo);
            pojo.setYear(year);
            pojo.setAddType(DataEnum.TypeEnum.type2.getCode());
            pojo.setRollOut(DataEnum.TransferOut.NOTOUT.getCode());
            pojo.setUpdateDate(currentDate);
            pojo.setUpdateBy(currentId);
            pojo.setUnitId(unitId);
            pojo.setVerificationYear(verificationYear);
            pojo.setIntactFlag(0);

            if (returnDataDto == null) {
                //新增数据
                pojo.setCreateBy(currentId);
                pojo.setCreateDate(currentDate);
                this.candidateService.insert(pojo);
            } else if (returnDataDto.getCandidateId() != null) {
                //更新数据
                String candidateId = returnDataDto.getCandidateId();
                ValidationCandidatePojo candidatePojo = (ValidationCandidatePojo) this.candidateService.selectByPrimaryKey(candidateId);
                pojo.setId(candidateId);
                pojo.setCreateBy(candidatePojo.getCreateBy());
                pojo.setCreateDate(candidatePojo.getCreateDate());
                this.candidateService.updateByPrimaryKey(pojo);
            }
        }
    }

    /**
     * 保存暂存数据
     *
     * @param param
     * @param dataType
     * @param candidatePojo
     */
    private void saveStore(ParamStoreDto param, String dataType, ValidationCandidatePojo candidatePojo) {
        // Data types "3", "4" and "5" write nothing to the store; they only set tempFlag so that
        // later year rules use the record's own year. For any other type, a candidate is copied
        // into a store row and merged with an existing row of the same basic info, year, name list
        // and check type, keeping that row's id, creator, creation date and countToAdd. dataType
        // "2" is stored as 2 and anything else as 1. No candidate means the matching store rows
        // are deleted and satisfy becomes 0.
        if ("3".equals(dataType) || "4".equals(dataType) || "5".equals(dataType)) {
            if (candidatePojo != null) {
                candidatePojo.setTempFlag(true);
            }
        } else {
            if (candidatePojo != null) {
                ValidationStorePojo pojo = new ValidationStorePojo();
                BeanUtils.copyProperties(candidatePojo, pojo);
                ValidationStorePojo query = new ValidationStorePojo();
                query.setBasicinfoId(candidatePojo.getBasicinfoId());
                query.setYear(candidatePojo.getYear());
                query.setNameListId(pojo.getNameListId());
                query.setCheckType(candidatePojo.getCheckType());
                ValidationStorePojo selectOne = (ValidationStorePojo) this.mapper.selectOne(query);

                pojo.setBatchId(param.getBatchId());
                pojo.setDataType(!"2".equals(dataType) ? 1 : 2);

                Date currentDate = new Date();
                String currentUserId = AuthUtil.getUser().getUserId();
                pojo.setUpdateBy(currentUserId);
                pojo.setUpdateDate(currentDate);
                if (selectOne != null) {
                    pojo.setId(selectOne.getId());
                    pojo.setCreateDate(selectOne.getCreateDate());
                    pojo.setCreateBy(selectOne.getCreateBy());
                    pojo.setCountToAdd(selectOne.getCountToAdd());
                    this.mapper.updateByPrimaryKey(pojo);
                    param.setSatisfy(1);
                } else {
                    pojo.setCreateDate(currentDate);
                    pojo.setCreateBy(currentUserId);
                    if (SysConfig.databaseType == DatabaseType.SQLITE) {
                        this.mapper.insert4Sqlite(pojo);
                    } else {
                        this.mapper.insert(pojo);
                    }
                    // satisfy is set to 1 on both the insert and the update path.
                    param.setSatisfy(1);
                }
                // The batch id is written back onto the candidate, so the object returned to the
                // caller carries it.
                candidatePojo.setBatchId(param.getBatchId());
            } else {
                int count = this.mapper.removeData(param);
                log.warn("删除了{}条之前满足情形的数据", count);
                param.setSatisfy(0);
            }

            // 录入环节无法更新satisfy字段
            if (!Objects.equals("2", dataType) && !Objects.isNull(param.getSatisfy())) {
                this.mapper.updateSatisfy(param);
            }
        }
    }

    /**
     * 候选人信息筛选
     *
     * @param
     * @return
     */
    private List<ValidationCandidatePojo> filterCandidatePojo(List<ValidationManualPojo> manualList) {
        // Turns manual data into candidates and keeps those that meet the config. The config is
        // converted into a map, a string of all selected conditions, and a table-to-alias field
        // map. A conversion failure is logged and rethrown as RuntimeException, and an empty map
        // throws FriendlyException asking for the conditions to be set. Returns null, not an empty
        // list, when nothing passes; each caller in this class checks for that.
        ValidationConfigPojo validationConfigPojo = this.validationManualService.getConfig();
        List<ValidationCandidatePojo> list = copyCandidatePojo(manualList);
        String configStr = "";
        Map<String, Object> map;
        Map<String, String> selectFiledList;
        try {
            map = DataHandleUtils.ObjectToMap(validationConfigPojo);
            configStr = DataHandleUtils.builderConfigStr(validationConfigPojo);//所有勾选情形
            selectFiledList = DataHandleUtils.getSelectFiledList(validationConfigPojo);//表名与别名映射
        } catch (Exception e) {
            e.printStackTrace();
            log.error("筛选配置类解析失败，配置对象：" + validationConfigPojo.toString() + "；报错信息：" + e.getMessage());
            throw new RuntimeException(e);
        }
        if (map.isEmpty()) {
            throw new FriendlyException("您需设置“查核验证”所需的情形参数");
        }

        // 2..根据基准设置筛选数据
        candidateService.filterData(list, map, selectFiledList, validationConfigPojo);

        // 3.若有则生成校验数据
        List<ValidationCandidatePojo> pojos = filterData(list, configStr);
        if (CollectionUtils.isNotEmpty(pojos)) {
            return pojos;
        }else {
            return null;
        }
    }

    /**
     * For every item, the non-blank condition keys are sorted in natural string order and joined
     * with commas into both conditionStr and hisConditionStr, and the full config string goes into
     * conditionList. This happens even for items that are then dropped. Only items whose filter
     * flag is true are kept. Example: keys {"3", "", "1"} give "1,3", and string order puts "10"
     * before "2".
     */
    private List<ValidationCandidatePojo> filterData(List<ValidationCandidatePojo> data, String configStr) {
        if (CollectionUtils.isNotEmpty(data)) {
            return data.stream().filter(item -> {
                Set<String> conditionSet = item.getConditionSet();
                List<String> newSet = conditionSet.stream().filter(StringUtils::isNotBlank).sorted(Comparator.naturalOrder()).collect(Collectors.toList());
                String join = String.join(",", newSet);
                item.setConditionStr(join);
                item.setHisConditionStr(join);
                item.setConditionList(configStr);

                return item.isFilterFlag();
            }).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * 创建待查询小数据核算对象
     *
     * @param tempBasicinfo
     * @return
     */
    private ValidationManualPojo createManualData(ParamStoreDto param, TempBasicinfo tempBasicinfo, TempBasicinfo tempPrevBasicinfo) {
        //判断是否为初次任职，读取入库时间
        boolean first = this.manualService.isFirst();
        //获取归属机构
        String orgId = AuthUtil.getUser().getOrgId();

        // Builds one person's manual record. Identity and unit fields come from tempBasicinfo;
        // house figures and three money totals come from basicinfoCalculateUtil. condition9 is
        // their sum, and conditions 72 to 78 are differences from the previous record.
        ValidationManualPojo validationManualPojo = new ValidationManualPojo();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        validationManualPojo.setId(GuidUtil.get());
        validationManualPojo.setA0101(tempBasicinfo.getA0101());
        String a0184 = tempBasicinfo.getA0184();
        validationManualPojo.setA0184(a0184);
        String checkType = tempBasicinfo.getCheckType();
        String reportDate = tempBasicinfo.getReportDate();
        String checkTime = tempBasicinfo.getCheckTime();
        // Both dates use the yyyy-MM-dd pattern. A ParseException is printed and swallowed; if
        // checkTime fails, reportDate is not parsed either, and both dates stay unset.
        try {
            if (StringUtils.isNotEmpty(checkTime)) {
                validationManualPojo.setCheckDate(simpleDateFormat.parse(checkTime));
            }
            validationManualPojo.setReportDate(simpleDateFormat.parse(reportDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        validationManualPojo.setUnitId(orgId);
        // 核查环节下默认值
        if (StringUtils.isEmpty(checkType)) {
            checkType = "2";
        }
        validationManualPojo.setCheckType(checkType);
        validationManualPojo.setBasicinfoId(tempBasicinfo.getId());

        // 如果为null，则为录入导入
        validationManualPojo.setDataCalling((tempBasicinfo.getDataType() == null ? param.getDataType() : tempBasicinfo.getDataType()));
        validationManualPojo.setUnitPosition(DataProcess.parallelJoin(tempBasicinfo.getWorkUnit(), tempBasicinfo.getA0192()));
        validationManualPojo.setYear(tempBasicinfo.getYear());
        validationManualPojo.setNameListId(tempBasicinfo.getNameListKey());
        String unitType = tempBasicinfo.getUnitType();
        // An empty unit type is stored as "" instead of being mapped through UnitTypeVerifyEnum.
        if (StringUtils.isEmpty(unitType)) {
            validationManualPojo.setUnitType("");
        } else {
            validationManualPojo.setUnitType(UnitTypeVerifyEnum.mapCode(unitType));
        }
        validationManualPojo.setA0501b(JobLevelVerifyEnum.mapCode(tempBasicinfo.getA0501B()));
        validationManualPojo.setRank(tempBasicinfo.getRank());

        // 房产相关统计
        Map<String, Object> map = this.basicinfoCalculateUtil.calculateHouse(tempBasicinfo, first, this.validationManualService.getConfig());
        // The house map is expected to hold all six keys, since condition9 and the deltas below do
        // arithmetic on these values directly.
        Integer totalCount = (Integer) map.get("total");
        Integer flCount = (Integer) map.get("total_fl");
        Integer frCount = (Integer) map.get("total_first");
        BigDecimal flArea = (BigDecimal) map.get("total_fl_area");
        BigDecimal totalArea = (BigDecimal) map.get("total_area");
        BigDecimal totalPrice = (BigDecimal) map.get("total_price");

        validationManualPojo.setCondition1(flCount);
        validationManualPojo.setCondition1_1(flArea);
        validationManualPojo.setCondition2(totalCount);
        validationManualPojo.setCondition3(frCount);
        validationManualPojo.setCondition8(totalArea);

        // 公募、理财、境外相关统计
        BigDecimal gpjjtzMoney = this.basicinfoCalculateUtil.calculateGPJJTZMoney(tempBasicinfo);
        validationManualPojo.setCondition4(gpjjtzMoney);
        BigDecimal jsMoney = this.basicinfoCalculateUtil.calculateJSMoney(tempBasicinfo);
        validationManualPojo.setCondition5(jsMoney);
        BigDecimal jwMoney = this.basicinfoCalculateUtil.calculateJWMoney(tempBasicinfo);
        validationManualPojo.setCondition6(jwMoney);

        // 房产+公募+理财+境外金融统计
        BigDecimal total = totalPrice.add(gpjjtzMoney).add(jsMoney).add(jwMoney);
        // Example: house price 300, fund assets 50, finance 20 and overseas 0 give condition9 =
        // 370.
        validationManualPojo.setCondition9(total);

        // 和前一个信息进行比较
        if (tempPrevBasicinfo != null) {
            // 房产相关统计
            Map<String, Object> oldMap = this.basicinfoCalculateUtil.calculateHouse(tempPrevBasicinfo, first, this.validationManualService.getConfig());
            Integer oldTotalCount = (Integer) oldMap.get("total");
            Integer oldFlCount = (Integer) oldMap.get("total_fl");
            Integer oldFrCount = (Integer) oldMap.get("total_first");
            BigDecimal oldFlArea = (BigDecimal) oldMap.get("total_fl_area");
            BigDecimal oldTotalArea = (BigDecimal) oldMap.get("total_area");
            BigDecimal oldTotalPrice = (BigDecimal) oldMap.get("total_price");

            // Counts are plain differences: 3 houses now and 2 before give condition72 = 1, and a
            // sale gives a negative value.
            validationManualPojo.setCondition72(totalCount - oldTotalCount);
            validationManualPojo.setCondition73(frCount - oldFrCount);
            // setScale rounds half up to four places, so a difference
            // of 12.34565 becomes 12.3457. Each delta is current minus previous, so it is negative
            // when the holding shrank.
            validationManualPojo.setCondition77(totalArea.subtract(oldTotalArea).setScale(4, BigDecimal.ROUND_HALF_UP));

            // 公募、理财、境外相关统计
            BigDecimal oldGpjjtzMoney = this.basicinfoCalculateUtil.calculateGPJJTZMoney(tempPrevBasicinfo);
            validationManualPojo.setCondition74(gpjjtzMoney.subtract(oldGpjjtzMoney).setScale(4, BigDecimal.ROUND_HALF_UP));
            BigDecimal oldJsMoney = this.basicinfoCalculateUtil.calculateJSMoney(tempPrevBasicinfo);
            validationManualPojo.setCondition75(jsMoney.subtract(oldJsMoney).setScale(4, BigDecimal.ROUND_HALF_UP));
            BigDecimal oldJwMoney = this.basicinfoCalculateUtil.calculateJWMoney(tempPrevBasicinfo);
            validationManualPojo.setCondition76(jwMoney.subtract(oldJwMoney).setScale(4, BigDecimal.ROUND_HALF_UP));

            // 房产+公募+理财+境外金融统计
            BigDecimal oldTotal = oldTotalPrice.add(oldGpjjtzMoney).add(oldJsMoney).add(oldJwMoney);
            validationManualPojo.setCondition78(total.subtract(oldTotal).setScale(4, BigDecimal.ROUND_HALF_UP));
        } else {
            // Without previous data every delta is zero, so the change conditions see no change.
            validationManualPojo.setCondition72(0);
            validationManualPojo.setCondition73(0);
            validationManualPojo.setCondition77(BigDecimal.valueOf(0.0));

            validationManualPojo.setCondition74(BigDecimal.valueOf(0.0));
            validationManualPojo.setCondition75(BigDecimal.valueOf(0.0));
            validationManualPojo.setCondition76(BigDecimal.valueOf(0.0));
            validationManualPojo.setCondition78(BigDecimal.valueOf(0.0));
        }
        return validationManualPojo;
    }

    /**
     * Produces the same house figures as createManualData. Conditions 4 and 5, however, come
     * straight from the values calculateCheckData set on tempBasicinfo, and condition6 comes from
     * BasicinfoCalculateUtil.getJwMoney. No identity fields or deltas are filled. condition9 is
     * the house price plus these three amounts.
     */
    private ValidationManualPojo createManualDataForCheck(TempBasicinfo tempBasicinfo) {
        //判断是否为初次任职，读取入库时间
        boolean first = this.manualService.isFirst();
        ValidationManualPojo validationManualPojo = new ValidationManualPojo();
        // 房产相关统计
        Map<String, Object> map = this.basicinfoCalculateUtil.calculateHouse(tempBasicinfo, first, this.validationManualService.getConfig());
        Integer totalCount = (Integer) map.get("total");
        Integer flCount = (Integer) map.get("total_fl");
        Integer frCount = (Integer) map.get("total_first");
        BigDecimal flArea = (BigDecimal) map.get("total_fl_area");
        BigDecimal totalArea = (BigDecimal) map.get("total_area");
        BigDecimal totalPrice = (BigDecimal) map.get("total_price");
        validationManualPojo.setCondition1(flCount);
        validationManualPojo.setCondition1_1(flArea);
        validationManualPojo.setCondition2(totalCount);
        validationManualPojo.setCondition3(frCount);
        validationManualPojo.setCondition8(totalArea);

        // 公募、理财、境外相关统计
        validationManualPojo.setCondition4(tempBasicinfo.getGpjjtzMoney());
        validationManualPojo.setCondition5(tempBasicinfo.getJsMoney());
        BigDecimal jwMoney = BasicinfoCalculateUtil.getJwMoney(tempBasicinfo);
        validationManualPojo.setCondition6(jwMoney);

        // 房产+公募+理财+境外金融统计
        BigDecimal total = totalPrice.add(tempBasicinfo.getGpjjtzMoney()).add(tempBasicinfo.getJsMoney()).add(jwMoney);
        validationManualPojo.setCondition9(total);

        return validationManualPojo;
    }

    /**
     * Sets only the "_key" table suffix for checkType "1"; every other field of param is left
     * unchanged.
     */
    private void setParam(ParamStoreDto param) {
        String checkType = param.getCheckType();
        param.setTableName(Objects.equals("1", checkType) ? "_key" : "");
    }

    private ParamStoreDto createParam(String checkType, String id) {
        ParamStoreDto param = new ParamStoreDto();
        param.setCheckType(checkType);

        // Outside the input stage, id is a name list id. The basic info id is traced first in
        // "sta" when the data type is "1", or in "i" otherwise, then in the other table. If both
        // miss, the lookup fails.
        if (!Objects.equals(checkType, "2")) {
            // 1.抽查或重点岗位
            param.setNameListId(id);

            param.setTableName(Objects.equals("1", checkType) ? "_key" : "");
            // The name list row's data type, check basic info id, check time and batch id are
            // copied onto param. They steer peggingBasicInfo and the later saves, so getDataType
            // has to find that row.
            ReturnDataDto returnDataDto = mapper.getDataType(param);
            param.setDataType(returnDataDto.getDataType());
            param.setDataTableName(Objects.equals("1", returnDataDto.getDataType()) ? "sta" : "i");
            param.setCheckBasicInfoId(returnDataDto.getBasicInfoId());
            param.setCheckTime(returnDataDto.getCheckTime());
            param.setBatchId(returnDataDto.getBatchId());
            List<String> basicIdList = mapper.peggingBasicInfo(param);
            String basicInfoId = "";
            if (!basicIdList.isEmpty()) {
                basicInfoId = basicIdList.get(0);
            } else {
                if ("i".equals(param.getDataTableName())) {
                    param.setDataTableName("sta");
                } else {
                    param.setDataTableName("i");
                }
                basicIdList = mapper.peggingBasicInfo(param);
                if (!basicIdList.isEmpty()) {
                    basicInfoId = basicIdList.get(0);
                }
            }
            if (StringUtils.isEmpty(basicInfoId)) {
                throw new ApiException("查无此人，请联系管理员");

            }
            param.setBasicInfoId(basicInfoId);
        } else {
            // 2.录入环节，主键
            param.setBasicInfoId(id);
            param.setDataType("0");
        }
        return param;
    }

    /**
     * 查询符合条件的测算数据
     *
     * @param param
     * @return
     */
    private List<ReturnDataDto> getOriginalData(ParamStoreDto param) {
        return mapper.getOriginalData(param);
    }

    /**
     * 拷贝候选人数据信息
     *
     * @param list
     * @return
     */
    private List<ValidationCandidatePojo> copyCandidatePojo(List<ValidationManualPojo> list) {

        // The ten BigDecimal conditions are not copied by name. setIgnoreProperties moves them
        // into the candidate's minconditionN fields instead, so condition9 becomes mincondition9.
        // A null list gives an empty list.
        List<ValidationCandidatePojo> retList = new ArrayList<>();
        if (list == null) {
            return retList;
        }
        for (ValidationManualPojo validationManualPojo : list) {
            ValidationCandidatePojo pojo = new ValidationCandidatePojo();

            // 复制属性，除了忽略的属性外
            String[] ignoreProperties = {"condition4", "condition5", "condition6", "condition74", "condition75", "condition76", "condition77", "condition78", "condition8","condition9"};
            BeanUtils.copyProperties(validationManualPojo, pojo, ignoreProperties);
            // 设置忽略的属性的值

            setIgnoreProperties(validationManualPojo, pojo);
            retList.add(pojo);
        }
        return retList;
    }

    /**
     * Covers exactly the ten names in the ignore list above. Adding a name there needs a matching
     * line here, or that value is lost from the candidate.
     */
    private void setIgnoreProperties(ValidationManualPojo validationManualPojo, ValidationCandidatePojo pojo) {
        pojo.setMincondition4(validationManualPojo.getCondition4());
        pojo.setMincondition5(validationManualPojo.getCondition5());
        pojo.setMincondition6(validationManualPojo.getCondition6());
        pojo.setMincondition74(validationManualPojo.getCondition74());
        pojo.setMincondition75(validationManualPojo.getCondition75());
        pojo.setMincondition76(validationManualPojo.getCondition76());
        pojo.setMincondition8(validationManualPojo.getCondition8());
        pojo.setMincondition9(validationManualPojo.getCondition9());
        pojo.setMincondition77(validationManualPojo.getCondition77());
        pojo.setMincondition78(validationManualPojo.getCondition78());
    }

    /**
     * True when the config's condition string contains "7-". A missing condition string also
     * returns true, so previous data is then loaded.
     */
    private boolean containSeven() {
        ValidationConfigPojo validationConfigPojo = this.validationManualService.getConfig();
        String conditionStr = validationConfigPojo.getConditionStr();
        return conditionStr == null || conditionStr.contains("7-");
    }

    /**
     * Returns false only when the config converts to an empty map. If the conversion throws, the
     * error is printed and true is returned.
     */
    @Override
    //检查核查验证配置是否存在
    public boolean checkValidationConfig() {
        Boolean isConfig = true;
        ValidationConfigPojo validationConfigPojo = validationManualService.getConfig();
        Map<String, Object> map;
        try {
            map = DataHandleUtils.ObjectToMap(validationConfigPojo);
            if (map.isEmpty()) {
                isConfig = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConfig;
    }

    @Override
    public boolean getValidationChangeStatus(ValidationCandidatePojo pojo) {
        Boolean isChange = false;
        Map<String, Object> param = new HashMap<>();
        param.put("dataCalling", pojo.getDataCalling());
        param.put("basicinfoId", pojo.getBasicinfoId());
        List<ValidationCandidatePojo> list = this.validationCandidatePojoMapper.getListByParam(param);
        if (!CollectionUtils.isEmpty(list)) {
            for (ValidationCandidatePojo exist : list) {
                isChange = !pojo.toStringKey().equals(exist.toStringKey());
                if (isChange) break;
            }
        } else {
            isChange = true;
        }
        return isChange;
    }

}
