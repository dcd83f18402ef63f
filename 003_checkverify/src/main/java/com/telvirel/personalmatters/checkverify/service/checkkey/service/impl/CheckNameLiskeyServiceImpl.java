/*
 * Reads, assembles, deletes and copies the records of people under key checking, entirely through
 * the injected mapper interfaces, which are the only state this class holds. getRelationData and
 * getCheckNameList load basic info rows and attach each person's check-state history and an
 * ordered list of relatives. deleteById, removeCheckNameListKey and removeDataForUpdate clear the
 * tables tied to one basicinfo id. The update path empties detail tables with removeDataForUpdate,
 * refills them with handleBasicinfo and handleOther, and syncs spouses with
 * handleNameListForUpdate. checkNameListForUpdate first rejects duplicate ID cards in the same two
 * spouse lists that handleNameListForUpdate later keys by ID card.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.google.common.collect.Lists;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.mapper.CheckAboradNoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.pojo.CheckAboradNoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.mapper.CheckAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.pojo.CheckAbroadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.mapper.CheckBodyStatusMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.pojo.CheckBodyStatusPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.mapper.CheckBusinessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckAgencyBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckBusinessPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckStockBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.mapper.CheckImportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResulkeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.mapper.CheckCriminalMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.pojo.CheckCriminalPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.mapper.CheckEmigrateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.pojo.CheckEmigratePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.mapper.CheckEmployMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.pojo.CheckEmployPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.mapper.CheckForeignHonorMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.pojo.CheckForeignHonorPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.mapper.CheckForeignPublicationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.pojo.CheckForeignPublicationPojo;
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
import com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.mapper.CheckMatterRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.pojo.CheckMatterRemarkPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper.CheckAbroadMattersMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper.CheckOtherMattersMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckAbroadMattersPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckOtherMattersPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper.CheckOverseasDepositMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper.CheckOverseasInvestMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo.CheckOverseasDepositPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo.CheckOverseasInvestPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.mapper.CheckOverseasFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.pojo.CheckOverseasFundPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.mapper.CheckOverseasHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.pojo.CheckOverseasHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.mapper.CheckOverseasInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.pojo.CheckOverseasInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.mapper.CheckOverseasStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.pojo.CheckOverseasStockPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.mapper.CheckPasspornoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.pojo.CheckPasspornoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.mapper.CheckPassportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.pojo.CheckPassportPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.salary.mapper.CheckSalaryMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.salary.pojo.CheckSalaryPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckKeyAndRandomPersonDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.UpdatePersonSchemeDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.mapper.CheckStateKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.mapper.CheckStationedAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.pojo.CheckStationedAbroadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo.CheckStockPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo.CheckStockRemarkPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.util.CheckOtherMattersHandler;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.management.api.util.BeanTools;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseDto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * (CheckNameLiskey)表服务实现类
 */
@Service
public class CheckNameLiskeyServiceImpl implements CheckNameLiskeyService {
    /**
     * Main mapper for the name list; it also runs the spouse, region and state lookups, and
     * deleteByTableName, which takes the table name as a map value.
     */
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
    /**
     * Used only by deleteById, to clear check-state rows matched on scheme id, basicinfo id and ID
     * card together.
     */
    @Autowired
    private CheckStateKeyMapper checkStateKeyMapper;
    /**
     * The update methods read spouse rows from t_i_spouse or t_check_spouse depending on the
     * tbl_spouse value they put in the parameter map.
     */
    @Autowired
    private CheckSpouseMapper checkSpouseMapper;
    /**
     * Covers three tables: business, agency business and stock business. Every delete and copy
     * path in this class handles all three together.
     */
    @Autowired
    private CheckBusinessMapper checkBusinessMapper;
    @Autowired
    private CheckOtherMattersMapper checkOtherMattersMapper;
    @Autowired
    private CheckInsuranceMapper checkInsuranceMapper;
    @Autowired
    private CheckFundMapper checkFundMapper;
    @Autowired
    private CheckStockMapper checkStockMapper;
    @Autowired
    private CheckStockRemarkMapper checkStockRemarkMapper;
    @Autowired
    private CheckHouseMapper checkHouseMapper;
    @Autowired
    private CheckEmigrateMapper checkEmigrateMapper;
    @Autowired
    private CheckAboradNoMapper checkAboradNoMapper;
    @Autowired
    private CheckAbroadMapper checkAbroadMapper;
    @Autowired
    private CheckPassportMapper checkPassportMapper;
    @Autowired
    private CheckPasspornoMapper checkPasspornoMapper;
    /**
     * deleteById removes the basic info row by its id, and handleBasicinfo reads an input row and
     * writes it over a check row.
     */
    @Autowired
    private CheckBasicinfoMapper checkBasicinfoMapper;
    /**
     * Used only in getPersonKeyAndRandomList, to pick which basicinfo table is queried for the
     * user's unit and the current year.
     */
    @Autowired
    private CheckSystemSetupMapper checkSystemSetupMapper;
    /**
     * Used only in getKeyPersonList, to drop automatic comparison results for reporter rows.
     */
    @Autowired
    private CheckCompareResulkeyMapper checkCompareResulkeyMapper;
    /**
     * Used only in getKeyPersonList, where every feedback delete and reset is keyed by fid, the
     * name-list id.
     */
    @Autowired
    private CheckImportMapper checkImportMapper;
    @Autowired
    private CheckStationedAbroadMapper checkStationedAbroadMapper;
    /**
     * Supplies the term date list; getRelationData and getCheckNameList both take its first entry
     * when it is not empty.
     */
    @Autowired
    private CheckBatchMapper checkBatchMapper;
    @Autowired
    private CheckEmployMapper checkEmployMapper;
    @Autowired
    private CheckCriminalMapper checkCriminalMapper;
    @Autowired
    private CheckIncomeMapper checkIncomeMapper;
    @Autowired
    private CheckIntermarryFsMapper checkIntermarryFsMapper;
    @Autowired
    private CheckIntermarryHmtMapper checkIntermarryHmtMapper;
    @Autowired
    private CheckMarriageMapper checkMarriageMapper;
    @Autowired
    private CheckSalaryMapper checkSalaryMapper;
    @Autowired
    private CheckOverseasDepositMapper checkOverseasDepositMapper;
    @Autowired
    private CheckOverseasInvestMapper checkOverseasInvestMapper;
    @Autowired
    private CheckAbroadMattersMapper checkAbroadMattersMapper;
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
     * 新增数据
     */
    @Override
    public int insert(CheckNameLiskeyPojo pojo) {
        // Returns the mapper's count unchanged.
        return checkNameLiskeyMapper.insert(pojo);
    }

    /**
     * 添加或修改
     */
    @Override
    public int saveOrUpdatePojos(List<CheckNameLiskeyPojo> pojos) {
        int t_rtn = 0;
        // A null or empty list returns 0 without calling the mapper, so the batch statement never
        // receives an empty collection.
        if (CollectionUtils.isNotEmpty(pojos)){
            t_rtn = checkNameLiskeyMapper.saveOrUpdatePojos(pojos);
        }

        return t_rtn;
    }

    /**
     * 查询反馈情况
     */
    @Override
    public int selectFeedBackInfo(Map map) {
        // Passes the raw map through and returns the mapper's count unchanged.
        int t_rtn = 0;
        t_rtn = checkNameLiskeyMapper.selectFeedBackInfo(map);
        return t_rtn;
    }

    /**
     * 删除数据
     */
    @Override
    public int deleteFeedBackInfo(Map map) {
        int t_rtn = 0;
        // removeCheckNameListKey calls this once per feedback table, with table, colume,
        // schemeKeyId and basicinfoId in the map.
        t_rtn = checkNameLiskeyMapper.deleteFeedBackInfo(map);
        return t_rtn;
    }

    /**
     * 清空关联表
     */
    @Override
    public int deleteFeedBack(Map map) {
        int t_rtn = 0;
        t_rtn = checkNameLiskeyMapper.deleteFeedBack(map);
        return t_rtn;
    }

    /**
     * 删除重点检查人员
     */
    @Override
    @Transactional
    public void deleteById(String schemeKeyId, String basicinfoId, String idCard) throws IllegalAccessException {
        //重点人员
        Map<String, Object> mapKey = new HashMap<>();
        // Both ids select this person's name-list rows in this scheme. The same map is later given
        // to deleteByParam, so the rows are read first while they still exist.
        mapKey.put("schemeKeyId", schemeKeyId);
        mapKey.put("basicinfoId", basicinfoId);
        List<CheckNameKeyDto> list = checkNameLiskeyMapper.getIdCheckList(mapKey);
        // Each matching name-list row loses its entrust mapping by id before the rows themselves
        // are deleted. An empty result skips this loop.
        for (CheckNameKeyDto cn : list){
            checkNameLiskeyMapper.deleteEntrustId(cn.getId());
        }
        try {
            String name = "";
            // With no matching rows the log names nobody, instead of failing on get(0).
            if (!list.isEmpty()){
                name = list.get(0).getName();
            }
            String log = "【查核对象选取】：删除重点查核人员，报告人"+ name+"身份证号"+idCard;
            // The log text is handed to AuthUtil before any row is deleted.
            AuthUtil.setLogContent(log);
        } catch (Exception e) {
            // Any exception from building or recording the log is printed and swallowed, so it
            // does not propagate and does not stop the deletes that follow.
            System.out.println("生成日志失败");
        }

        // Deletes the name-list rows only after their entrust mappings have been removed above.
        checkNameLiskeyMapper.deleteByParam(mapKey);
        //情况核查清空
        Map<String, Object> mapState = new HashMap<>();
        mapState.put("schemeKeyId", schemeKeyId);
        mapState.put("basicinfoId", basicinfoId);
        // Check-state rows are also matched on the ID card, not just on the two ids.
        mapState.put("idCard", idCard);
        checkStateKeyMapper.deleteByParam(mapState);
        //配偶
        Map<String, Object> spouseMap = new HashMap<>();
        // From here on, each parameter map carries only basicinfoId and no scheme id.
        spouseMap.put("basicinfoId", basicinfoId);
        checkSpouseMapper.deleteByParam(spouseMap);
        //因私证件
        Map<String, Object> passMap = new HashMap<>();
        passMap.put("basicinfoId", basicinfoId);
        checkPassportMapper.deleteByParam(passMap);

        Map<String, Object> passnoMap = new HashMap<>();
        passnoMap.put("basicinfoId", basicinfoId);
        checkPasspornoMapper.deleteByParam(passnoMap);

        Map<String, Object> abMap = new HashMap<>();
        abMap.put("basicinfoId", basicinfoId);
        checkAbroadMapper.deleteByParam(abMap);

        Map<String, Object> abnoMap = new HashMap<>();
        abnoMap.put("basicinfoId", basicinfoId);
        checkAboradNoMapper.deleteByParam(abnoMap);

        //移居国外
        Map<String, Object> emMap = new HashMap<>();
        emMap.put("basicinfoId", basicinfoId);
        checkEmigrateMapper.deleteByParam(emMap);
        //房产情况
        Map<String, Object> hMap = new HashMap<>();
        hMap.put("basicinfoId", basicinfoId);
        checkHouseMapper.deleteByParam(hMap);
        //股票情况
        Map<String, Object> stMap = new HashMap<>();
        stMap.put("basicinfoId", basicinfoId);
        checkStockMapper.deleteByParam(stMap);

        Map<String, Object> strMap = new HashMap<>();
        strMap.put("basicinfoId", basicinfoId);
        checkStockRemarkMapper.deleteByParam(strMap);

        Map<String, Object> fMap = new HashMap<>();
        fMap.put("basicinfoId", basicinfoId);
        checkFundMapper.deleteByParam(fMap);

        Map<String, Object> iMap = new HashMap<>();
        iMap.put("basicinfoId", basicinfoId);
        checkInsuranceMapper.deleteByParam(iMap);

        Map<String, Object> bMap = new HashMap<>();
        bMap.put("basicinfoId", basicinfoId);
        checkBusinessMapper.deleteByParam(bMap);
        // The same key clears the agency and stock business tables next to the business table.
        // handleOther later refills all three.
        checkBusinessMapper.deleteAgencyBusiness(bMap);
        checkBusinessMapper.deleteStockBusiness(bMap);

        Map<String, Object> tomMap = new HashMap<>();
        tomMap.put("basicinfoId", basicinfoId);
        checkOtherMattersMapper.deleteByParam(tomMap);

        Map<String, Object> biMap = new HashMap<>();
        // The basic info row is matched on key id with the basicinfo id itself, not on
        // basicinfoId.
        biMap.put("id", basicinfoId);
        checkBasicinfoMapper.deleteByParam(biMap);

        //8.驻外情况
        Map<String, Object> stabMap = new HashMap<>();
        stabMap.put("basicinfoId", basicinfoId);
        checkStationedAbroadMapper.deleteByParam(stabMap);



        // These eighteen tables go through one generic statement. removeDataForUpdate uses the
        // identical list, and handleOther copies into each of them. A table added to one of these
        // paths should therefore be added to the other two as well.
        List<String> tableList = new ArrayList<>();
        tableList.add("t_check_employ");
        tableList.add("t_check_criminal");
        tableList.add("t_check_income");
        tableList.add("t_check_intermarry_fs");
        tableList.add("t_check_intermarry_hmt");
        tableList.add("t_check_marriage");
        tableList.add("t_check_salary");
        tableList.add("t_check_overseas_deposit");
        tableList.add("t_check_overseas_invest");
        tableList.add("t_check_abroad_matters");
        tableList.add("t_check_body_status");
        tableList.add("t_check_foreign_honor");
        tableList.add("t_check_foreign_publication");
        tableList.add("t_check_matter_remark");
        tableList.add("t_check_overseas_house");
        tableList.add("t_check_overseas_stock");
        tableList.add("t_check_overseas_fund");
        tableList.add("t_check_overseas_insurance");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        // One map is reused. Each pass overwrites tableName, so the deletes run one after another
        // in list order.
        for (String table : tableList) {
            paramMap.put("tableName", table);
            checkNameLiskeyMapper.deleteByTableName(paramMap);
        }

    }

    /**
     * 修改数据
     */
    @Override
    public int update(CheckNameLiskeyPojo pojo) {
        return checkNameLiskeyMapper.update(pojo);
    }

    /**
     * 修改数据
     */
    @Override
    public int updateForCheck(CheckNameLiskeyPojo pojo) {
        // A separate mapper statement from update, used for the check flow. Which columns each
        // statement writes is defined in the mapper.
        return checkNameLiskeyMapper.updateForCheck(pojo);
    }

    /**
     * 通过id获取数据
     *
     * @return 实例对象
     */
    @Override
    public CheckNameLiskeyPojo getById(String id) {
        CheckNameLiskeyPojo id1 = checkNameLiskeyMapper.getById(id);
        // The linked store id is looked up only when satisfy is "1", using this row's id and
        // checkType "1". For any other value, storeId stays as loaded.
        if("1".equals(id1.getSatisfy())){
            //已选取，则获取关联id
            Map map =new HashMap();
            map.put("id",id1.getId());
            map.put("checkType", "1");
            String storeId = checkNameLiskeyMapper.getByNameListId(map);
            id1.setStoreId(storeId);
        }
        return id1;
    }

    /**
     * For each basic info row matching param, builds the selection view: the reporter first, then
     * spouses and relatives, each with check history and regions. param must hold keyCheckDate (at
     * least four leading year digits), defaultAddr, everAddr and tbl_spouse. The method also
     * writes idList into param on every row, so the caller's map is changed.
     */
    @Override
    public List<CheckNameKeyBasicinfoDto> getRelationData(Map<String, Object> param) {
        // The default term date lies five years before the check date with the same tail. Because
        // int plus String concatenates, a check date starting "2023" followed by "-06-30" gives
        // "2018-06-30".
        String keyCheckDate = param.get("keyCheckDate").toString();
        int keyCheckYear = Integer.parseInt(keyCheckDate.substring(0, 4));
        String termDate = keyCheckYear - 5 + keyCheckDate.substring(4);
        // When batches define term dates, the first date returned replaces that default for every
        // row.
        List<String> termDateList = checkBatchMapper.getTermDateList();
        if (!termDateList.isEmpty()) {
            termDate = termDateList.get(0);
        }
        // An empty result skips all assembly and is returned as is.
        List<CheckNameKeyBasicinfoDto> basicinfoList = checkNameLiskeyMapper.getBasicinfoMsg(param);

        if(basicinfoList.size() > 0) {
            for(CheckNameKeyBasicinfoDto basicinfoDto : basicinfoList) {
                // Only the text before the first "&&" of the domicile address is kept, so "A&&B"
                // becomes "A". A blank address is left untouched.
                if (StringUtils.isNotBlank(basicinfoDto.getDomicileAdd())) {
                    String[] domicileAdd = basicinfoDto.getDomicileAdd().split("&&");
                    basicinfoDto.setDomicileAdd(domicileAdd[0]);
                }
                CheckNameKeyBasicinfoDto checkNameKeyDtoBR = new CheckNameKeyBasicinfoDto();
                List<CheckNameKeyBasicinfoDto> spList = new ArrayList<>();
                List<String> spKeylist = new ArrayList<>();

                // The state history window runs from two years before the check year to the check
                // year: a check year of 2023 gives startYear 2021 and endYear 2023. keyCheckDate
                // and termDate are passed along as well.
                Map<String, Object> checkStateParam = new HashMap<>();
                checkStateParam.put("idCard", basicinfoDto.getBIdCard());
                checkStateParam.put("endYear", keyCheckYear);
                checkStateParam.put("startYear", keyCheckYear - 2);
                checkStateParam.put("keyCheckDate", keyCheckDate);
                checkStateParam.put("termDate", termDate);
                List<String> stateList = checkNameLiskeyMapper.getCheckStateList(checkStateParam);

                // Only the ShanXi branch version adds the entrust filing state as one more history
                // entry. It is added before the sort, so it takes its place by date like the
                // others.
                if (BranchVersionEnum.ShanXi.getVersion().equals(BranchCache.version)) {
                    //带入委托书填报情况
                    Map<String, Object> sxParam = new HashMap<>();
                    sxParam.put("idCard", basicinfoDto.getBIdCard());
                    if ("01".equals(basicinfoDto.getBReportType())) {
                        //年报填报情况仅反馈上年的，其他情况没有限制年份
                        sxParam.put("bYear",keyCheckYear - 1);
                    }
                    String stateStr = checkNameLiskeyMapper.getEntrustState(sxParam);
                    if (StringUtils.isNotEmpty(stateStr)) {
                        stateList.add(stateStr);
                    }
                }

                if (stateList != null && stateList.size() > 0) {
                    //对stateList降序
                    stateList.sort((o1, o2) -> {
                        // Sorts newest first. Each entry is compared by the string
                        // CheckVerifyUtils.extractNumber returns; a five-character result gets "0"
                        // inserted before its last character, so "20231" becomes "202301" and
                        // sorts below "202312". The comparator compares o2 with o1, which reverses
                        // the order.
                        String s1 = CheckVerifyUtils.extractNumber(o2);
                        if (s1.length() == 5) {
                            s1 = s1.substring(0, 4) + "0" + s1.substring(s1.length() - 1);
                        }
                        String s2 = CheckVerifyUtils.extractNumber(o1);
                        if (s2.length() == 5) {
                            s2 = s2.substring(0, 4) + "0" + s2.substring(s2.length() - 1);
                        }
                        return s1.compareTo(s2);
                    });
                }


                // Current and former regions come from selectOldRegion only when both are
                // non-empty. Otherwise both fall back to param's defaultAddr and everAddr, which
                // must then be present, since toString is called on them.
                CheckNameKeyDto checkNameKeyDto = checkNameLiskeyMapper.selectOldRegion((CheckNameKeyBasicinfoDto)BeanTools.copy(basicinfoDto));
                if (checkNameKeyDto!=null&&StringUtils.isNotEmpty(checkNameKeyDto.getRegionNow())&&StringUtils.isNotEmpty(checkNameKeyDto.getRegionEver())){
                    checkNameKeyDtoBR.setRegionNow(checkNameKeyDto.getRegionNow());
                    checkNameKeyDtoBR.setRegionEver(checkNameKeyDto.getRegionEver());
                }else {
                    checkNameKeyDtoBR.setRegionNow(param.get("defaultAddr").toString());
                    checkNameKeyDtoBR.setRegionEver(param.get("everAddr").toString());
                }

                // The first row from the chosen spouse table supplies the legality code and check
                // result. With no row, the reporter gets "01" and the fixed legal result text.
                List<StaSpouseDto> tbl_spouse = checkNameLiskeyMapper.getSpouseInfo(basicinfoDto.getBasicinfoId(),
                        param.get("tbl_spouse").toString());
                if (!tbl_spouse.isEmpty()) {
                    StaSpouseDto staSpouseDto = tbl_spouse.get(0);
                    checkNameKeyDtoBR.setIsLegal(staSpouseDto.getIsLegal());
                    checkNameKeyDtoBR.setCheckResult(staSpouseDto.getCheckResult());
                } else {
                    checkNameKeyDtoBR.setIsLegal("01");
                    checkNameKeyDtoBR.setCheckResult("身份证号合法");
                }
                checkNameKeyDtoBR.setKeyState(basicinfoDto.getKeyState());
                checkNameKeyDtoBR.setId(basicinfoDto.getBasicinfoId());
                // The reporter row always gets target "01". The merge and ordering steps below use
                // this code to find the reporter.
                checkNameKeyDtoBR.setTarget("01");
                checkNameKeyDtoBR.setName(basicinfoDto.getBName());
                checkNameKeyDtoBR.setIdCard(basicinfoDto.getBIdCard());
                checkNameKeyDtoBR.setWorkUnit(basicinfoDto.getWorkUnit());
                // Unit type and job level codes are replaced with display names. Relative rows get
                // the same translation later in this loop.
                checkNameKeyDtoBR.setUnitType(TranslateExcelUtil.getCodeNameForCode("unitType", basicinfoDto.getUnitType()));
                checkNameKeyDtoBR.setReportDate(basicinfoDto.getReportDate());
                checkNameKeyDtoBR.setSex(basicinfoDto.getSex());

                checkNameKeyDtoBR.setJobLevel(TranslateExcelUtil.getCodeNameForCode("jobLevel", basicinfoDto.getJobLevel()));
                // After sorting, the newest state becomes keyState and the whole sorted list is
                // kept. With no history, the state is 未查核.
                if (stateList != null && stateList.size() > 0) {
                    checkNameKeyDtoBR.setKeyState(stateList.get(0));
                    checkNameKeyDtoBR.setCheckStateList(stateList);
                } else {
                    checkNameKeyDtoBR.setKeyState("未查核");
                }

                checkNameKeyDtoBR.setPosition(basicinfoDto.getPosition());


                // The reporter row is always the first element of spList, and every relative added
                // later follows it.
                spList.add(checkNameKeyDtoBR);

                // idList holds only this reporter's basicinfo id, so both spouse-and-employ
                // queries below cover one person. The key is overwritten on each pass.
                ArrayList<Object> ids = Lists.newArrayList();
                ids.add(checkNameKeyDtoBR.getId());
                param.put("idList", ids);

                List<CheckNameKeyBasicinfoDto> mergeList = new ArrayList<>();
                // Rows are mapped spouseId to ID card, then rows with a mateId get their mate's ID
                // card from that map. Collectors.toMap throws IllegalStateException if two rows
                // share a spouseId. The rows are then grouped by target+name+ID card in first-seen
                // order; only when duly rows exist is each group cut to its first row.
                List<CheckNameKeyBasicinfoDto> spouseList = checkNameLiskeyMapper.getSpouseAndEmployList(param);
                // spouseId -> idCard
                Map<String, String> mateIdMap = spouseList.stream().collect(Collectors.toMap(CheckNameKeyBasicinfoDto::getSpouseId, CheckNameKeyBasicinfoDto::getIdCard));
                // 填充SpouseIdCard
                spouseList.stream().filter(e -> StringUtils.isNotBlank(e.getMateId())).forEachOrdered(e -> e.setSpouseIdCard(mateIdMap.get(e.getMateId())));
                // 去重
                LinkedHashMap<String, List<CheckNameKeyBasicinfoDto>> spouseListMap = spouseList.stream().collect(Collectors.groupingBy(e -> e.getTarget() + e.getName() + e.getIdCard(), LinkedHashMap::new, Collectors.toList()));

                // Duly rows are merged only when there are any. Otherwise spouseList goes on to
                // the ordering step unmerged, and duplicates are filtered later by spKeylist.
                List<CheckNameKeyBasicinfoDto> spouseAndEmployDulyList = checkNameLiskeyMapper.getSpouseAndEmployDulyList(param);
                if (spouseAndEmployDulyList.size() > 0) {

                    // Applies the same spouseId mapping, mate fill-in and grouping to the duly
                    // rows as to the main rows.
                    Map<String, String> dulyMateIdMap = spouseAndEmployDulyList.stream().collect(Collectors.toMap(CheckNameKeyBasicinfoDto::getSpouseId, CheckNameKeyBasicinfoDto::getIdCard));
                    spouseAndEmployDulyList.stream().filter(e -> StringUtils.isNotBlank(e.getMateId())).forEachOrdered(e -> e.setSpouseIdCard(dulyMateIdMap.get(e.getMateId())));
                    LinkedHashMap<String, List<CheckNameKeyBasicinfoDto>> dulySpouseListMap = spouseAndEmployDulyList.stream().collect(Collectors.groupingBy(e -> e.getTarget() + e.getName() + e.getIdCard(), LinkedHashMap::new, Collectors.toList()));

                    // Every main key keeps its first row. Duly rows with the same key are applied
                    // in ascending report date, so among those with both spouse fields set, the
                    // newest one decides the spouse data and report date.
                    for (String key : spouseListMap.keySet()) {
                        CheckNameKeyBasicinfoDto value = spouseListMap.get(key).get(0);
                        if (dulySpouseListMap.keySet().contains(key)) {
                            // 如果包含，则更新
                            List<CheckNameKeyBasicinfoDto> dulyValue = dulySpouseListMap.get(key).stream().sorted(Comparator.comparing(e -> e.getReportDate())).collect(Collectors.toList());
                            for (CheckNameKeyBasicinfoDto dulyDto : dulyValue) {
                                updateCheckNameKeyBasicinfoDto(value, dulyDto);
                            }
                        }
                        mergeList.add(value);
                    }
                    // Keys found only among duly rows add their first row. That row's legality is
                    // recomputed from the status and info entries that IdentitycardUtil.validate
                    // returns.
                    for (String dulyKey : dulySpouseListMap.keySet()) {
                        if (!spouseListMap.keySet().contains(dulyKey)) {
                            CheckNameKeyBasicinfoDto dulyValue = dulySpouseListMap.get(dulyKey).get(0);
                            //处理合法性
                            Map<String, String> validate = IdentitycardUtil.validate(dulyValue.getIdCard());
                            dulyValue.setIsLegal(validate.get("status"));
                            dulyValue.setCheckResult(validate.get("info"));
                            mergeList.add(dulyValue);
                        }
                    }
                    // The reporter is the first merged row with target 01 and the spouse the first
                    // with target 02 or 03. The test checks whether the target is a substring of
                    // the literal "02,03".
                    CheckNameKeyBasicinfoDto mine = mergeList.stream().filter(e -> "01".equals(e.getTarget())).findFirst().orElse(null);
                    CheckNameKeyBasicinfoDto spouse = mergeList.stream().filter(e -> "02,03".contains(e.getTarget())).findFirst().orElse(null);
                    if (spouse != null) {
                        // Rows sharing the reporter's ID card point to the spouse, and rows with
                        // target 02 or 03 point back to the reporter. Each side then carries the
                        // other's spouse id, name and ID card.
                        mergeList.stream().forEachOrdered(e -> {
                            if (e.getIdCard().equals(mine.getIdCard())) {
                                // 填充配偶信息
                                e.setMateId(spouse.getSpouseId());
                                e.setSpouseName(spouse.getName());
                                e.setSpouseIdCard(spouse.getIdCard());
                            } else if ("02,03".contains(e.getTarget())) {
                                e.setMateId(mine.getSpouseId());
                                e.setSpouseName(mine.getName());
                                e.setSpouseIdCard(mine.getIdCard());
                            }
                        });
                    }

                    // spouseList is refilled in place with the merged rows, so the ordering below
                    // works on merged data.
                    spouseList.clear();
                    spouseList.addAll(mergeList);
                }

                // 数据重新排序
                List<CheckNameKeyBasicinfoDto> order_dtoList = Lists.newArrayList();
                // 配偶及配偶的亲属
                LinkedHashMap<String, List<CheckNameKeyBasicinfoDto>> spouseMap = spouseList.stream().filter(e -> "02,03,06,07".contains(e.getTarget())
                ).sorted(Comparator.comparing(CheckNameKeyBasicinfoDto::getReportDate).reversed()).collect(Collectors.groupingBy(e -> e.getSpouseIdCard(), LinkedHashMap::new, Collectors.toList()));

                // Rows with targets other than 02, 03, 06 and 07 are emitted in their current
                // order. Each is followed at once by its spouse-side rows: spouseMap groups those
                // by spouseIdCard, newest report date first, and is looked up by the emitted row's
                // ID card. Spouse-side rows whose spouseIdCard matches no emitted row do not reach
                // order_dtoList.
                spouseList.stream().filter(e -> !"02,03,06,07".contains(e.getTarget())).forEach(e -> {
                    order_dtoList.add(e);
                    if (spouseMap.get(e.getIdCard()) != null) {
                        order_dtoList.addAll(spouseMap.get(e.getIdCard()));
                    }
                });

                // spKeylist records the target-name-ID card key of each row added, so a repeated
                // relative is skipped. Target 01 rows are never recorded, so each one rewrites the
                // reporter's mate fields and the last one wins.
                for (CheckNameKeyBasicinfoDto spouseDto : order_dtoList) {
                    if (!spKeylist.contains(spouseDto.getTarget() +"-"+spouseDto.getName()+"-"+spouseDto.getIdCard()) ) {
                        // A target 01 row does not become its own entry. It only gives the
                        // reporter row its spouse id, name, ID card and check info.
                        if ("01".equals(spouseDto.getTarget())) {
                            checkNameKeyDtoBR.setMateId(spouseDto.getSpouseId());
                            checkNameKeyDtoBR.setSpouseName(spouseDto.getName());
                            checkNameKeyDtoBR.setSpouseIdCard(spouseDto.getIdCard());
                            checkNameKeyDtoBR.setCheckInfo(spouseDto.getCheckInfo());


                        } else {
                            // Relatives get their own region lookup, but only regionNow is taken
                            // from it, with defaultAddr as the fallback. Their former region is
                            // blanked just below.
                            CheckNameKeyDto checkNameKeyDto2 = checkNameLiskeyMapper.selectOldRegion((CheckNameKeyBasicinfoDto)BeanTools.copy(spouseDto));
                            if (checkNameKeyDto2!=null&&StringUtils.isNotEmpty(checkNameKeyDto2.getRegionNow())){
                                spouseDto.setRegionNow(checkNameKeyDto2.getRegionNow());
                            }else {
                                spouseDto.setRegionNow(param.get("defaultAddr").toString());
                            }
                            if (!"01".equals(spouseDto.getTarget())){
                                spouseDto.setRegionEver("");
                            }
                            spouseDto.setJobLevel(TranslateExcelUtil.getCodeNameForCode("jobLevel",spouseDto.getJobLevel()));
                            spouseDto.setUnitType(TranslateExcelUtil.getCodeNameForCode("unitType",spouseDto.getUnitType()));
                            spList.add(spouseDto);
                            spKeylist.add(spouseDto.getTarget() +"-"+spouseDto.getName()+"-"+spouseDto.getIdCard());
                        }
                    }
                }
                // The assembled list is stored on the basic info row, and that row is the element
                // returned.
                basicinfoDto.setCheckNameList(spList);
            }
        }

        return basicinfoList;
    }


    /**
     * Returns the mapper's rows with the liveToge, sex, target, jobLevel and unitType codes
     * replaced by display names. The results carry names rather than codes, so code checks such as
     * "01" will not match them; deleteById calls the mapper directly and sees raw codes.
     */
    @Override
    public List<CheckNameKeyDto> getIdCheckList(Map<String, Object> map) {
        List<CheckNameKeyDto> checkNameKeyDtoList = checkNameLiskeyMapper.getIdCheckList(map);
        if (checkNameKeyDtoList.size() > 0){
            for (CheckNameKeyDto checkNameKeyDto : checkNameKeyDtoList){
                checkNameKeyDto.setLiveToge(TranslateExcelUtil.getCodeNameForCode("boolean",checkNameKeyDto.getLiveToge()));
                checkNameKeyDto.setSex(TranslateExcelUtil.getCodeNameForCode("sex",checkNameKeyDto.getSex()));
                checkNameKeyDto.setTarget(TranslateExcelUtil.getCodeNameForCode("relation",checkNameKeyDto.getTarget()));
                checkNameKeyDto.setJobLevel(TranslateExcelUtil.getCodeNameForCode("jobLevel",checkNameKeyDto.getJobLevel()));
                checkNameKeyDto.setUnitType(TranslateExcelUtil.getCodeNameForCode("unitType",checkNameKeyDto.getUnitType()));
            }
        }
        return checkNameKeyDtoList;
    }

    @Override
    public CheckNameKeyDto getCheckOptions(Map<String, Object> map) {
        return checkNameLiskeyMapper.getCheckOptions(map);
    }

    @Override
    public int getEntrustCount(Map<String, Object> map) {
        return checkNameLiskeyMapper.getEntrustCount(map);
    }

    @Override
    public int updateCheckName(CheckNameLiskeyPojo checkNameLiskeyPojo) {
        return checkNameLiskeyMapper.updateCheckNameKey(checkNameLiskeyPojo);
    }

    @Override
    public List<CheckNameKeyDto> getCheckNameKeyList(Map<String, Object> map) {
        return checkNameLiskeyMapper.getCheckNameKeyList(map);
    }

    @Override
    public int insertNameListEntrustMap(CheckNameLiskeyPojo pojo) {
        return checkNameLiskeyMapper.insertNameListEntrustMap(pojo);
    }

    @Override
    public Integer getYearById(String id) {
        return checkNameLiskeyMapper.getYearById(id);
    }

    @Override
    public List<String> getIdListByBasicId(String basicId) {
        return checkNameLiskeyMapper.getIdListByBasicId(basicId);
    }

    /**
     * Runs the same query as getKeyPersonList, without its clean-up.
     */
    @Override
    public List<CheckNameKeyDto> getpersonList(Map<String, Object> map) {
        return checkNameLiskeyMapper.getpersonList(map);
    }

    /**
     * Loads the persons for map and, as a side effect, clears the feedback and comparison data
     * recorded for each of them. The returned rows are those read before clearing, and the
     * caller's map is modified.
     */
    @Override
    public List<CheckNameKeyDto> getKeyPersonList(Map<String, Object> map) {
        List<CheckNameKeyDto> nameKeylist = checkNameLiskeyMapper.getpersonList(map);
        //清空所有核查数据
        map.put("relationNum", "");
        map.put("isSystem", "");
        map.put("autoCompare", "");
        for(CheckNameKeyDto ch : nameKeylist){
            map.remove("checkNameId");
            // checkNameId names the current person for delCompare and changes on every pass.
            map.put("checkNameId", ch.getId());
            if("01".equals(ch.getTarget())){
                //删除自动比对结果
                checkCompareResulkeyMapper.delCompare(map);
            }

            // Each person gets a fresh map with only fid set to their name-list id; every
            // checkImportMapper call below uses it.
            Map<String, Object> feedMap = new HashMap<String, Object>();
            feedMap.put("fid",ch.getId());
            //清除房产反馈
            checkImportMapper.delHouseByFid(feedMap);
            // After the house feedback rows are deleted, updateCheckHouse runs with the same fid.
            // Stock and insurance follow the same delete-then-update pairing, while business and
            // fund only get the update.
            checkImportMapper.updateCheckHouse(feedMap);
            //清除工作经历
            checkImportMapper.delRecordByFid(feedMap);
            //签字表t_check_fb_sign
            checkImportMapper.delSignByFid(feedMap);
            //清除投资情况
            checkImportMapper.delShareholderByFid(feedMap);
            //清除股权反馈
            checkImportMapper.updateCheckBusiness(feedMap);
            //清除证券反馈
            checkImportMapper.delStockByFid(feedMap);
            checkImportMapper.updateCheckStock(feedMap);
            //清除基金反馈
            checkImportMapper.updateCheckFund(feedMap);
            //清除管理经历
            checkImportMapper.delManageByFid(feedMap);
            //清除法人经历
            checkImportMapper.delLegalPersonByFid(feedMap);
            //清除因私出国证件反馈
            checkImportMapper.delPassportByFid(feedMap);
            //清除工作中存在的问题
            checkImportMapper.delProblemByFid(feedMap);
            //清除选任变动情况
            checkImportMapper.delRecertificationByFid(feedMap);
            //清除保险反馈
            checkImportMapper.delInsuranceByFid(feedMap);
            checkImportMapper.updateCheckInsurance(feedMap);
        }
        return nameKeylist;
    }

    @Override
    public int deleteEntrustId(String nameListId) {
        return checkNameLiskeyMapper.deleteEntrustId(nameListId);
    }

    @Override
    public String getKeyCheckType(String id) {
        return checkNameLiskeyMapper.getKeyCheckType(id);
    }

    /**
     * Returns, for the current calendar year, the key-check entries (one per distinct key check
     * state) followed by the random-check entries (one per distinct random check state).
     */
    @Override
    public List<CheckKeyAndRandomPersonDto> getPersonKeyAndRandomList(Map<String, Object> map) {
        // The user's org id and the current year select the system setup. dataCalling "0" reads
        // t_i_basicinfo, any other value t_sta_basicinfo; a missing setup row leaves nothing to
        // read that flag from.
        String unitId = AuthUtil.getUser().getOrgId();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        //根据年份查询使用哪个数据域
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);
        if ("0".equals(checkSystemSetupPojo.getDataCalling())) {
            map.put("tbl_basicinfo", "t_i_basicinfo");
        } else {
            map.put("tbl_basicinfo", "t_sta_basicinfo");
        }
        List<CheckKeyAndRandomPersonDto> newList = new ArrayList<>();
        String startYear = null;
        String endYear = null;
        // The window runs from 1 January of the current year at midnight up to the current time
        // given by DateUtils.
        startYear = Integer.parseInt(year) + "-01-01 00:00:00";
        endYear = DateUtils.currentTime();
        map.put("startYear", startYear);
        map.put("endYear", endYear);
        String checkDate = null;
        //查出最近一次重点核查日期
        List<CheckKeyAndRandomPersonDto> checkKeyAndRandomPersonDtoList = checkNameLiskeyMapper.getKeyList(map);
        // Null elements from the mapper are removed before their dates are read.
        checkKeyAndRandomPersonDtoList.removeAll(Collections.singleton(null));
        if (CollectionUtils.isNotEmpty(checkKeyAndRandomPersonDtoList)) {
            // The loop overwrites checkDate on each pass, so the last entry in the mapper's order
            // sets it. With no entries, checkDate is not put into the map at all.
            for (CheckKeyAndRandomPersonDto k : checkKeyAndRandomPersonDtoList) {
                checkDate = k.getKeyCheckDate();
            }
            map.put("checkDate", checkDate);
        }


        List<CheckKeyAndRandomPersonDto> keyList = checkNameLiskeyMapper.getPersonKeyList(map);
        // Key entries are used only if the first one has both a check date and a state. The
        // TreeSet keyed on keyCheckState keeps the first entry seen for each state, and the result
        // comes out sorted by state.
        if (CollectionUtils.isNotEmpty(keyList) && StringUtils.isNotEmpty(keyList.get(0).getKeyCheckDate()) && StringUtils.isNotEmpty(keyList.get(0).getKeyCheckState())) {
            keyList = keyList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o3 -> o3.getKeyCheckState()))),
                    ArrayList::new));
            newList.addAll(keyList);
        }

        // Random entries are deduplicated the same way on randomCheckState, without the
        // first-entry test, and appended after the key entries.
        List<CheckKeyAndRandomPersonDto> ramdomList = checkNameLiskeyMapper.getPersonRandomList(map);
        ramdomList = ramdomList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o3 -> o3.getRandomCheckState()))),
                ArrayList::new));
        newList.addAll(ramdomList);
        return newList;
    }

    @Override
    public int getCheckNameListKeyCount(Map<String, Object> t_queryParam) {
        return checkNameLiskeyMapper.getCheckNameListKeyCount(t_queryParam);
    }

    /**
     * Loads name-list rows and, for each one, builds the check-item text, the check-state history
     * and an ordered list of the person and their relatives. t_queryParam must hold keyCheckDate
     * whenever at least one row is found.
     */
    @Override
    public List<CheckNameKeyBasicinfoDto> getCheckNameList(Map<String, Object> t_queryParam) {
        // The labels and the separator str are declared outside the loop. Each label is reassigned
        // on every row, but str keeps its value from row to row.
        String mz = "";
        String passport = "";
        String pass = "";
        String abroad = "";
        String exit = "";
        String emigrate = "";
        String unemigrate = "";
        String house = "";
        String invest = "";
        String business = "";
        String str = ";";
        List<CheckNameKeyBasicinfoDto> checkNameList = checkNameLiskeyMapper.getCheckNameList(t_queryParam);
        if (checkNameList.size() > 0){
            String keyCheckDate = t_queryParam.get("keyCheckDate").toString();
            int keyCheckYear = Integer.parseInt(keyCheckDate.substring(0, 4));
            String termDate = keyCheckYear - 5 + keyCheckDate.substring(4);
            List<String> termDateList = checkBatchMapper.getTermDateList();
            if (!termDateList.isEmpty()) {
                termDate = termDateList.get(0);
            }
            for (CheckNameKeyBasicinfoDto checkNameKeyDto:checkNameList){
                List<CheckNameKeyBasicinfoDto> spList = checkNameLiskeyMapper.getSpouseList(checkNameKeyDto.getBasicinfoId());
                // A flag equal to "1" contributes its label, which already ends in ";". Any other
                // value empties the label and sets str to "" for this row and all later rows.
                if ("1".equals(checkNameKeyDto.getIsMz())){
                    mz = "婚姻情况;";
                }else {
                    mz = "";
                    str = str.replace(";","");
                }
                if ("1".equals(checkNameKeyDto.getIsPassport())){
                    passport = "因私出国证件情况;";
                }else {
                    passport = "";
                    str = str.replace(";","");                }
                if ("1".equals(checkNameKeyDto.getIsPass())){
                    pass = "因私出境证件情况;";
                }else {
                    pass = "";
                    str = str.replace(";","");
                }
                if ("1".equals(checkNameKeyDto.getIsAbroad())){
                    abroad = "因私出国情况;";
                }else {
                    abroad = "";
                    str = str.replace(";","");
                }
                if ("1".equals(checkNameKeyDto.getIsExit())){
                    exit = "因私出境情况;";
                }else {
                    exit ="";
                    str = str.replace(";","");
                }

                if ("1".equals(checkNameKeyDto.getIsEmigrate())){
                    emigrate = "移居国（境）外情况;";
                }else {
                    emigrate = "";
                    str = str.replace(";","");
                }

                if ("1".equals(checkNameKeyDto.getIsUnemigrate())){
                    unemigrate = "虽未移居，但连续在国（境）外工作、学习、生活1年以上情况;";
                }else {
                    unemigrate = "";
                    str = str.replace(";","");
                }
                if ("1".equals(checkNameKeyDto.getIsHouse())){
                    house = "房产情况;";
                }else {
                    house = "";
                    str = str.replace(";","");
                }
                if ("1".equals(checkNameKeyDto.getIsInvest())){
                    invest = "持有股票、基金、投资型保险情况;";
                }else {
                    invest = "";
                    str = str.replace(";","");
                }
                if ("1".equals(checkNameKeyDto.getIsBusiness())){
                    business = "经商办企业情况;";
                }else {
                    business = "";
                    str = str.replace(";","");

                }
                // Labels are joined with str between them. When all ten flags are set and str is
                // still ";", "婚姻情况;" plus ";" gives ";;", which replace reduces to ";". When str
                // is empty, each label's own ";" separates it. A trailing ";" is then cut, so only
                // the first flag set gives "婚姻情况".
                String i = mz+str+passport+str+pass+str+abroad+str+exit+str+emigrate+str+unemigrate+str+house+str+invest+str+business;
                i = i.replace(";;",";");
                //最后一位是分号则去掉分号
                if (i.endsWith(";")) {
                    int i1 = i.length();
                    i = i.substring(0, i1-1);
                }
                checkNameKeyDto.setCheckItem(i);
                // The name, ID card and work unit are copied into the B-prefixed fields, which the
                // state lookup below reads.
                checkNameKeyDto.setBName(checkNameKeyDto.getName());
                checkNameKeyDto.setBIdCard(checkNameKeyDto.getIdCard());
                checkNameKeyDto.setBWorkUnit(checkNameKeyDto.getWorkUnit());
                // The state history uses the same three-year window and term date as
                // getRelationData.
                Map<String, Object> checkStateParam = new HashMap<>();
                checkStateParam.put("idCard", checkNameKeyDto.getBIdCard());
                checkStateParam.put("endYear", keyCheckYear);
                checkStateParam.put("startYear", keyCheckYear - 2);
                checkStateParam.put("keyCheckDate", keyCheckDate);
                checkStateParam.put("termDate", termDate);
                List<String> stateList = checkNameLiskeyMapper.getCheckStateList(checkStateParam);

                if (BranchVersionEnum.ShanXi.getVersion().equals(BranchCache.version)) {
                    //带入委托书填报情况
                    Map<String, Object> sxParam = new HashMap<>();
                    sxParam.put("idCard", checkNameKeyDto.getBIdCard());
                    if ("01".equals(checkNameKeyDto.getBReportType())) {
                        //年报填报情况仅反馈上年的，其他情况没有限制年份
                        sxParam.put("bYear",keyCheckYear - 1);
                    }
                    String stateStr = checkNameLiskeyMapper.getEntrustState(sxParam);
                    if (StringUtils.isNotEmpty(stateStr)) {
                        stateList.add(stateStr);
                    }
                }

                if(stateList != null && stateList.size() > 0){
                    //对stateList降序
                    stateList.sort((o1,o2)->{
                        // Same newest-first ordering as in getRelationData: five-character results
                        // are padded to six before comparing, and o2 is compared with o1.
                        String s1 = CheckVerifyUtils.extractNumber(o2);
                        if (s1.length() == 5){
                            s1 = s1.substring(0,4)+"0"+s1.substring(s1.length()-1);
                        }
                        String s2 = CheckVerifyUtils.extractNumber(o1);
                        if (s2.length() == 5){
                            s2 = s2.substring(0,4)+"0"+s2.substring(s2.length()-1);
                        }
                        return s1.compareTo(s2);
                    });
                }
                // Only reporter rows (target 01) get the check items, translated codes and state
                // history. Rows with targets 01, 04 or 05 that name a spouse ID card add it to
                // relationId.
                List<String> relationId = new ArrayList<>();
                for (CheckNameKeyBasicinfoDto spouse : spList){
                    if ("01".equals(spouse.getTarget())){
                        spouse.setCheckItem(i);
                        spouse.setUnitType(TranslateExcelUtil.getCodeNameForCode("unitType", spouse.getUnitType()));
                        spouse.setJobLevel(TranslateExcelUtil.getCodeNameForCode("jobLevel", spouse.getJobLevel()));

                        if(stateList != null && stateList.size() > 0){
                            spouse.setKeyState(stateList.get(0));
                            spouse.setCheckStateList(stateList);
                        }else {
                            spouse.setKeyState("未查核");
                        }
                    }
                    if ("01,04,05".contains(spouse.getTarget()) && StringUtils.isNotBlank(spouse.getSpouseIdCard())) {
                        relationId.add(spouse.getSpouseIdCard());
                    }
                }
                // The sort keys place each spouse right after their partner. A reporter 01 with ID
                // card X and spouse Y gets "01X01Y", and spouse row 02 with ID card Y and
                // spouseIdCard X gets "01"+"X"+"02"+"Y" = "01X02Y". Target 06 maps to group 04 and
                // every other target outside 01, 04 and 05 maps to 05. A relative whose ID card is
                // not in relationId gets order "99" and sorts after the matched ones in its group.
                spList = spList.stream().sorted(Comparator.comparing(e -> {
                    if ("01,04,05".contains(e.getTarget())) {
                        return e.getTarget() + e.getIdCard() + e.getTarget() + e.getSpouseIdCard();
                    } else {
                        String target = "02,03".contains(e.getTarget()) ? "01" : "06".equals(e.getTarget()) ? "04" : "05";
                        String order = relationId.contains(e.getIdCard()) ? e.getTarget() : "99";
                        return target + e.getSpouseIdCard() + order + e.getIdCard();
                    }
                })).collect(Collectors.toList());

                checkNameKeyDto.setCheckNameList(spList);
            }

        }
        return checkNameList;
    }

    @Override
    public void updateBatchNo(Map<String, Object> param) {
        checkNameLiskeyMapper.updateBatchNo(param);
    }

    /**
     * Removes one person from a key scheme. condition "1" also clears their feedback and
     * comparison rows first. Failures are caught: the transaction is marked rollback-only and
     * false is returned, so callers must check the result instead of expecting an exception.
     */
    @Override
    @Transactional
    public boolean removeCheckNameListKey(String schemeKeyId, String basicinfoId, String idCard,String condition) {
        try {
            if ("1".equals(condition)){
                Map map = new HashMap();
                map.put("schemeKeyId",schemeKeyId);
                map.put("basicinfoId",basicinfoId);
                //删除反馈情况关联
                List<String> list = new ArrayList<>();
                list.add("t_check_fb_house");
                list.add("t_check_fb_insurance");
                list.add("t_check_fb_legal_person");
                list.add("t_check_fb_manage");
                list.add("t_check_fb_passport");
                list.add("t_check_fb_problem");
                list.add("t_check_fb_recertification");
                list.add("t_check_fb_record");
                list.add("t_check_fb_shareholder");
                list.add("t_check_fb_sign");
                list.add("t_check_fb_stock");
                list.add("t_check_fb_kj");
                list.add("t_check_fb_zc");
                list.add("t_check_fb_ls");
                list.add("t_check_fb_sw");
                list.add("t_check_fb_sg");
                list.add("t_check_fb_sb");
                list.add("t_check_fb_sx");
                list.add("t_check_fb_mz");
                list.add("t_check_fb_ym_similar");
                list.add("t_check_fb_ym_problem");
                list.add("t_check_compare_result_key");
                // Feedback tables are matched on column fid. The comparison table, last in the
                // list, switches colume to check_name_id, so it must stay after the others,
                // because the map is shared.
                map.put("colume","fid");
                for (String tablename:list){
                    map.put("table",tablename);
                    if ("t_check_compare_result_key".equals(tablename)){
                        map.put("colume","check_name_id");
                    }
                    // deleteFeedBackInfo receives the table and column as map values, together
                    // with schemeKeyId and basicinfoId.
                    deleteFeedBackInfo(map);
                }
            }
            //删除附属表
            deleteById(schemeKeyId,basicinfoId,idCard);

            //查方案中有无人员  若没有了更新方案完成状态字段
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("schemeKeyId", schemeKeyId);
            // The count is taken after the deletes, so the person just removed is not counted. Any
            // count above zero leaves the scheme unchanged.
            int count = checkNameLiskeyMapper.getCheckNameListKeyCount(paramMap);
            if (count == 0) {
                checkNameLiskeyMapper.updateCheckFeedback(paramMap);
            }
            return true;
        }catch (Exception e){
            // Exceptions from the feedback deletes or from deleteById land here. Marking the
            // transaction rollback-only undoes every delete in it, while the method still returns
            // normally.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            e.printStackTrace();
            return false;

        }
    }

    /**
     * Clears the detail tables for dto.getBid() so that handleOther can refill them. Unlike
     * deleteById, it keeps the basic info, spouse, check-state and name-list rows, and it reads
     * only dto's bid.
     */
    @Override
    @Transactional
    public void removeDataForUpdate(UpdatePersonSchemeDTO dto) {
        //删除附属表
        Map<String, Object> mapKey = new HashMap<>();
        mapKey.put("schemeKeyId", dto.getSid());
        mapKey.put("basicinfoId", dto.getBid());

        //因私证件
        Map<String, Object> passMap = new HashMap<>();
        // Each map from here on holds only basicinfoId, taken from dto.getBid().
        passMap.put("basicinfoId", dto.getBid());
        checkPassportMapper.deleteByParam(passMap);

        Map<String, Object> passnoMap = new HashMap<>();
        passnoMap.put("basicinfoId", dto.getBid());
        checkPasspornoMapper.deleteByParam(passnoMap);

        Map<String, Object> abMap = new HashMap<>();
        abMap.put("basicinfoId", dto.getBid());
        checkAbroadMapper.deleteByParam(abMap);

        Map<String, Object> abnoMap = new HashMap<>();
        abnoMap.put("basicinfoId", dto.getBid());
        checkAboradNoMapper.deleteByParam(abnoMap);

        //移居国外
        Map<String, Object> emMap = new HashMap<>();
        emMap.put("basicinfoId", dto.getBid());
        checkEmigrateMapper.deleteByParam(emMap);
        //房产情况
        Map<String, Object> hMap = new HashMap<>();
        hMap.put("basicinfoId", dto.getBid());
        checkHouseMapper.deleteByParam(hMap);
        //股票情况
        Map<String, Object> stMap = new HashMap<>();
        stMap.put("basicinfoId", dto.getBid());
        checkStockMapper.deleteByParam(stMap);

        Map<String, Object> strMap = new HashMap<>();
        strMap.put("basicinfoId", dto.getBid());
        checkStockRemarkMapper.deleteByParam(strMap);

        Map<String, Object> fMap = new HashMap<>();
        fMap.put("basicinfoId", dto.getBid());
        checkFundMapper.deleteByParam(fMap);

        Map<String, Object> iMap = new HashMap<>();
        iMap.put("basicinfoId", dto.getBid());
        checkInsuranceMapper.deleteByParam(iMap);

        Map<String, Object> bMap = new HashMap<>();
        bMap.put("basicinfoId", dto.getBid());
        checkBusinessMapper.deleteByParam(bMap);
        checkBusinessMapper.deleteAgencyBusiness(bMap);
        checkBusinessMapper.deleteStockBusiness(bMap);

        Map<String, Object> tomMap = new HashMap<>();
        tomMap.put("basicinfoId", dto.getBid());
        checkOtherMattersMapper.deleteByParam(tomMap);

        //8.驻外情况
        Map<String, Object> stabMap = new HashMap<>();
        stabMap.put("basicinfoId", dto.getBid());
        checkStationedAbroadMapper.deleteByParam(stabMap);



        // The same eighteen tables as in deleteById, cleared one at a time through
        // deleteByTableName.
        List<String> tableList = new ArrayList<>();
        tableList.add("t_check_employ");
        tableList.add("t_check_criminal");
        tableList.add("t_check_income");
        tableList.add("t_check_intermarry_fs");
        tableList.add("t_check_intermarry_hmt");
        tableList.add("t_check_marriage");
        tableList.add("t_check_salary");
        tableList.add("t_check_overseas_deposit");
        tableList.add("t_check_overseas_invest");
        tableList.add("t_check_abroad_matters");
        tableList.add("t_check_body_status");
        tableList.add("t_check_foreign_honor");
        tableList.add("t_check_foreign_publication");
        tableList.add("t_check_matter_remark");
        tableList.add("t_check_overseas_house");
        tableList.add("t_check_overseas_stock");
        tableList.add("t_check_overseas_fund");
        tableList.add("t_check_overseas_insurance");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", dto.getBid());
        for (String table : tableList) {
            paramMap.put("tableName", table);
            checkNameLiskeyMapper.deleteByTableName(paramMap);
        }
    }

    /**
     * Writes nothing. Input spouses from t_i_spouse under basicinfoId, and check spouses from
     * t_check_spouse under dto.getBid(), must each have unique ID cards. Otherwise an
     * InputUpdateCheckException names both people and the shared ID card, and the maps built here
     * are discarded.
     */
    @Override
    public void checkNameListForUpdate(UpdatePersonSchemeDTO dto, String basicinfoId) throws InputUpdateCheckException {
        Map<String, Object> param = new HashMap<>();
        // 1.配偶
        // 查询新配偶数据
        param.put("tbl_spouse", "t_i_spouse");
        param.put("id", basicinfoId);
        List<CheckSpousePojo> newList = checkSpouseMapper.getCheckSpouseList(param);
        Map<String, CheckSpousePojo> newMap = new HashMap<>();
        for (CheckSpousePojo pojo : newList) {
            // The first duplicate stops the check, naming the current row and the row already
            // stored under that ID card.
            if (newMap.containsKey(pojo.getIdCard())) {
                throw new InputUpdateCheckException("新数据存在身份证列一样的数据：【" + pojo.getName() + "】与【" + newMap.get(pojo.getIdCard()).getName() + "】身份证号列一致【" + pojo.getIdCard() + "】，请手动处理");
            }
            newMap.put(pojo.getIdCard(), pojo);
        }
        // 查询旧配偶数据
        param.put("tbl_spouse", "t_check_spouse");
        param.put("id", dto.getBid());
        List<CheckSpousePojo> oldList = checkSpouseMapper.getCheckSpouseListForCheck(param);
        Map<String, CheckSpousePojo> oldMap = new HashMap<>();
        for (CheckSpousePojo pojo : oldList) {
            if (oldMap.containsKey(pojo.getIdCard())) {
                throw new InputUpdateCheckException("旧数据存在身份证列一样的数据：【" + pojo.getName() + "】与【" + oldMap.get(pojo.getIdCard()).getName() + "】身份证号列一致【" + pojo.getIdCard() + "】，请手动处理");
            }
            oldMap.put(pojo.getIdCard(), pojo);
        }
    }

    /**
     * Syncs one person's spouses from input data into check data by ID card. Input-only spouses
     * are inserted along with a new name-list row. Spouses on both sides are rewritten in place
     * under their old ids. Check-only spouses are deleted together with their name-list row.
     * Duplicate ID cards would collapse to the last row in these maps; checkNameListForUpdate
     * rejects such data.
     */
    @Override
    @Transactional
    public void handleNameListForUpdate(UpdatePersonSchemeDTO dto, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        // 1.配偶
        // 查询新配偶数据
        param.put("tbl_spouse", "t_i_spouse");
        param.put("id", basicinfoId);
        List<CheckSpousePojo> newList = checkSpouseMapper.getCheckSpouseList(param);
        Map<String, CheckSpousePojo> newMap = new HashMap<>();
        for (CheckSpousePojo pojo : newList) {
            newMap.put(pojo.getIdCard(), pojo);
        }
        // 查询旧配偶数据
        param.put("tbl_spouse", "t_check_spouse");
        param.put("id", dto.getBid());
        List<CheckSpousePojo> oldList = checkSpouseMapper.getCheckSpouseListForCheck(param);
        Map<String, CheckSpousePojo> oldMap = new HashMap<>();
        for (CheckSpousePojo pojo : oldList) {
            oldMap.put(pojo.getIdCard(), pojo);
        }
        // 旧数据配偶重点人名单
        List<UpdatePersonSchemeDTO> oldTempList = checkNameLiskeyMapper.getIdCardListByBasicinfoId(dto.getBid());
        // oldTempMap links each existing ID card to its name-list id (nid), which decides the
        // name-list row to update or delete.
        Map<String, String> oldTempMap = new HashMap<>();
        for (UpdatePersonSchemeDTO pojo : oldTempList) {
            oldTempMap.put(pojo.getIdCard(), pojo.getNid());
        }
        // 新数据配偶重点人名单
        param.put("tbl_spouse", "t_i_spouse");
        // keyMap holds work unit, position, job level, rank and unit type per ID card from the
        // input tables. Every inserted or updated spouse needs an entry here, or the keyMap.get
        // calls below fail.
        param.put("tbl_basicinfo", "t_i_basicinfo");
        param.put("tbl_employ", "t_i_employ");
        param.put("id", basicinfoId);
        List<CheckNameLiskeyPojo> keyList = checkNameLiskeyMapper.getKeySchemeData(param);
        Map<String, CheckNameLiskeyPojo> keyMap = new HashMap<>();
        for (CheckNameLiskeyPojo pojo : keyList) {
            keyMap.put(pojo.getIdCard(), pojo);
        }

        // The first existing name-list row is the template for new rows, so oldTempList must not
        // be empty. One object is reused for every insert with a fresh id, and any field not set
        // below keeps the template's value.
        CheckNameLiskeyPojo nameKey = checkNameLiskeyMapper.getById2(oldTempList.get(0).getNid());
        // 差异对比
        // a.新数据存在但是旧数据不存在，则为新增
        if (!newList.isEmpty()) {
            for (CheckSpousePojo spouse : newList) {
                if (!oldMap.containsKey(spouse.getIdCard())) {
                    // 新数据存在但是旧数据不存在
                    // 新增核查重点
                    String spouseId = GuidUtil.get();
                    // The new spouse row gets a new GUID and is attached to the check basicinfo
                    // dto.getBid(). Its id is then stored as the new name-list row's spouseId.
                    spouse.setId(spouseId);
                    spouse.setBasicinfoId(dto.getBid());
                    // 保存
                    checkSpouseMapper.insert(spouse);
                    // 新增重点人员
                    nameKey.setId(GuidUtil.get());
                    nameKey.setWorkUnit(keyMap.get(spouse.getIdCard()).getWorkUnit());
                    nameKey.setPosition(keyMap.get(spouse.getIdCard()).getPosition());
                    nameKey.setWorkUnitId(keyMap.get(spouse.getIdCard()).getWorkUnitId());
                    nameKey.setJobLevel(keyMap.get(spouse.getIdCard()).getJobLevel());
                    nameKey.setRank(keyMap.get(spouse.getIdCard()).getRank());
                    nameKey.setUnitType(keyMap.get(spouse.getIdCard()).getUnitType());
                    nameKey.setTarget(spouse.getRelation());
                    // liveToge is left null for relation "01" and copied from the spouse row
                    // otherwise.
                    nameKey.setLiveToge("01".equals(spouse.getRelation()) ? null : spouse.getLiveToge());
                    nameKey.setSex(spouse.getSex());
                    nameKey.setName(spouse.getName());
                    nameKey.setIdCard(spouse.getIdCard());
                    nameKey.setIsLegal(spouse.getIsLegal());
                    nameKey.setCheckResult(spouse.getCheckResult());
                    nameKey.setCheckInfo(spouse.getCheckInfo());
                    nameKey.initDate();
                    nameKey.setSpouseId(spouseId);
                    // 保存
                    checkNameLiskeyMapper.insert(nameKey);
                }
            }
        }
        // b.新旧数据都存在则更新，旧数据存在但是新数据不存在则将旧数据删除
        if (!oldList.isEmpty()) {
            for (CheckSpousePojo spouse : oldList) {
                if (newMap.containsKey(spouse.getIdCard())) {
                    // 数据更新
                    // 沿用旧数据的id，内容更新为新数据
                    String oldSId = spouse.getId();
                    // The input row overwrites the old spouse row: it takes over the old spouse id
                    // and the check basicinfo id before updateById.
                    String oldNId = oldTempMap.get(spouse.getIdCard());
                    CheckSpousePojo spouse1 = newMap.get(spouse.getIdCard());
                    spouse1.setBasicinfoId(dto.getBid());
                    spouse1.setId(oldSId);
                    checkSpouseMapper.updateById(spouse1);
                    // 核查重点的数据更新
                    CheckNameLiskeyPojo nameKey1 = checkNameLiskeyMapper.getById2(oldNId);
                    // The old name-list row is reloaded by its nid and keeps that id while its
                    // content is replaced with input values.
                    nameKey1.setId(oldNId);
                    // 数据更新
                    nameKey1.setWorkUnit(keyMap.get(spouse.getIdCard()).getWorkUnit());
                    nameKey1.setPosition(keyMap.get(spouse.getIdCard()).getPosition());
                    nameKey1.setWorkUnitId(keyMap.get(spouse.getIdCard()).getWorkUnitId());
                    nameKey1.setJobLevel(keyMap.get(spouse.getIdCard()).getJobLevel());
                    nameKey1.setRank(keyMap.get(spouse.getIdCard()).getRank());
                    nameKey1.setUnitType(keyMap.get(spouse.getIdCard()).getUnitType());
                    nameKey1.setTarget(spouse1.getRelation());
                    nameKey1.setLiveToge("01".equals(spouse1.getRelation()) ? null : spouse1.getLiveToge());
                    nameKey1.setSex(spouse1.getSex());
                    nameKey1.setName(spouse1.getName());
                    nameKey1.setIdCard(spouse1.getIdCard());
                    nameKey1.setIsLegal(spouse1.getIsLegal());
                    nameKey1.setCheckResult(spouse1.getCheckResult());
                    nameKey1.setCheckInfo(spouse1.getCheckInfo());
                    checkNameLiskeyMapper.update(nameKey1);
                } else {
                    // 删除
                    Map<String, Object> paramS = new HashMap<>();
                    // A check spouse with no input match is deleted by its spouse id, and its
                    // name-list row by the nid from oldTempMap.
                    paramS.put("id", spouse.getId());
                    checkSpouseMapper.deleteByParam(paramS);
                    // 删除重点对象
                    Map<String, Object> paramN = new HashMap<>();
                    paramN.put("id", oldTempMap.get(spouse.getIdCard()));
                    checkNameLiskeyMapper.deleteByParam(paramN);
                }
            }
        }
    }

    /**
     * Overwrites check basic info row basicinfoIdCheck with input row basicinfoIdInput, read from
     * t_i_basicinfo. It also writes the input's ID card into the caller's param as idCard.
     */
    @Override
    @Transactional
    public void handleBasicinfo(Map<String, Object> param, String basicinfoIdInput, String basicinfoIdCheck) {
        // Table and id go into a copy, so the caller's map gains only idCard.
        Map<String, Object> paramTemp = new HashMap<>(param);
        paramTemp.put("tbl_basicinfo", "t_i_basicinfo");
        paramTemp.put("id", basicinfoIdInput);
        CheckBasicinfoPojo checkBasicinfoPojo = checkBasicinfoMapper.getCheckBasicInfoById(paramTemp);
        param.put("idCard", checkBasicinfoPojo.getIdCard());
        // 更新修改时间
        checkBasicinfoPojo.setUpdateDate(new Date());
        // The loaded pojo keeps all input values but takes basicinfoIdCheck as its id before
        // update.
        checkBasicinfoPojo.setId(basicinfoIdCheck);
        // 地址以&&分隔时只保留第一条
        if (StringUtils.isNotBlank(checkBasicinfoPojo.getDomicileAdd())) {
            String[] domicileAdd = checkBasicinfoPojo.getDomicileAdd().split("&&");
            checkBasicinfoPojo.setDomicileAdd(domicileAdd[0]);
        }
        checkBasicinfoMapper.update(checkBasicinfoPojo);
    }

    /**
     * Copies every detail record of the input basicinfo into the check tables. Each row read under
     * basicinfoIdInput is inserted again with a new GUID and basicinfoIdCheck as its owner.
     * Nothing is deleted here; removeDataForUpdate clears exactly these tables, and without it
     * each run adds another copy.
     */
    @Override
    @Transactional
    public void handleOther(Map<String, Object> param, String basicinfoIdInput, String basicinfoIdCheck) {
        // 2.两证
        Map<String, Object> paramTemp = new HashMap<>(param);
        // Every query uses this one copied map with id set to basicinfoIdInput. Any other keys in
        // the caller's param, including an idCard put there by handleBasicinfo, are passed along.
        paramTemp.put("id", basicinfoIdInput);
        List<CheckPassportPojo> passportList = checkPassportMapper.getCheckPassportList(paramTemp);
        if (!passportList.isEmpty()) {
            // 数据重置
            for (CheckPassportPojo passport : passportList) {
                // The loaded object itself, given a new id and owner, is what gets inserted. The
                // same pattern repeats for each category below.
                passport.setId(GuidUtil.get());
                passport.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkPassportMapper.insert(passport);
            }
        }
        List<CheckPasspornoPojo> passportnoList = checkPasspornoMapper.getCheckPassportnoList(paramTemp);
        if (!passportnoList.isEmpty()) {
            // 数据重置
            for (CheckPasspornoPojo passport : passportnoList) {
                passport.setId(GuidUtil.get());
                passport.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkPasspornoMapper.insert(passport);
            }
        }
        // 3.境外情况
        List<CheckAbroadPojo> abroadList = checkAbroadMapper.getCheckAbroadList(paramTemp);
        if (!abroadList.isEmpty()) {
            // 数据重置
            for (CheckAbroadPojo abroad : abroadList) {
                abroad.setId(GuidUtil.get());
                abroad.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkAbroadMapper.insert(abroad);
            }
        }

        List<CheckAboradNoPojo> aboradNoList = checkAboradNoMapper.getCheckAboradNoList(paramTemp);
        if (!aboradNoList.isEmpty()) {
            // 数据重置
            for (CheckAboradNoPojo abroad : aboradNoList) {
                abroad.setId(GuidUtil.get());
                abroad.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkAboradNoMapper.insert(abroad);
            }
        }

        List<CheckEmigratePojo> emigrateList = checkEmigrateMapper.getCheckEmigrateList(paramTemp);
        if (!emigrateList.isEmpty()) {
            // 数据重置
            for (CheckEmigratePojo emigrate : emigrateList) {
                emigrate.setId(GuidUtil.get());
                emigrate.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkEmigrateMapper.insert(emigrate);
            }
        }

        List<CheckStationedAbroadPojo> stationedAbroadList = checkStationedAbroadMapper.getCheckStationedAbroadList(paramTemp);
        if (!stationedAbroadList.isEmpty()) {
            // 数据重置
            for (CheckStationedAbroadPojo checkStationedAbroadPojo : stationedAbroadList) {
                checkStationedAbroadPojo.setId(GuidUtil.get());
                checkStationedAbroadPojo.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkStationedAbroadMapper.insert(checkStationedAbroadPojo);
            }
        }

        // 5.房产情况
        List<CheckHousePojo> houseList = checkHouseMapper.getCheckHouseList(paramTemp);
        if (!houseList.isEmpty()) {
            // 数据重置
            for (CheckHousePojo house : houseList) {
                house.setId(GuidUtil.get());
                house.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkHouseMapper.insert(house);
            }
        }

        // 6.股票情况
        List<CheckStockPojo> stockList = checkStockMapper.getCheckStockList(paramTemp);
        if (!stockList.isEmpty()) {
            // 数据重置
            for (CheckStockPojo stock : stockList) {
                stock.setId(GuidUtil.get());
                stock.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkStockMapper.insert(stock);
            }
        }

        // 6.1股票情况备注
        List<CheckStockRemarkPojo> stockRemarkList = checkStockRemarkMapper.getCheckStockRemarkList(paramTemp);
        if (!stockRemarkList.isEmpty()) {
            // 数据重置
            for (CheckStockRemarkPojo stockRemark : stockRemarkList) {
                stockRemark.setId(GuidUtil.get());
                // Stock remarks point to their owner through fid, not basicinfoId.
                stockRemark.setFid(basicinfoIdCheck);
                // 保存
                checkStockRemarkMapper.insert(stockRemark);
            }
        }
        // 7.其他类别字段，开始
        // 基金
        List<CheckFundPojo> fundList = checkFundMapper.getCheckFundList(paramTemp);
        if (!fundList.isEmpty()) {
            // 数据重置
            for (CheckFundPojo fund : fundList) {
                fund.setId(GuidUtil.get());
                fund.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkFundMapper.insert(fund);
            }
        }
        // 保险
        List<CheckInsurancePojo> insuranceList = checkInsuranceMapper.getCheckInsuranceList(paramTemp);
        if (!insuranceList.isEmpty()) {
            // 数据重置
            for (CheckInsurancePojo insurance : insuranceList) {
                insurance.setId(GuidUtil.get());
                insurance.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkInsuranceMapper.insert(insurance);
            }
        }
        // 股权
        List<CheckBusinessPojo> businessList = checkBusinessMapper.getCheckBusinessList(paramTemp);
        if (!businessList.isEmpty()) {
            // 数据重置
            for (CheckBusinessPojo business : businessList) {
                business.setId(GuidUtil.get());
                business.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkBusinessMapper.insert(business);
            }
        }
        List<CheckAgencyBusiness> agencyBusinessList = checkBusinessMapper.getCheckAgencyBusinessList(paramTemp);
        if (!agencyBusinessList.isEmpty()) {
            // 数据重置
            for (CheckAgencyBusiness agencyBusiness : agencyBusinessList) {
                agencyBusiness.setId(GuidUtil.get());
                agencyBusiness.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkBusinessMapper.insertAgencyBusiness(agencyBusiness);
            }
        }
        List<CheckStockBusiness> stockBusinessList = checkBusinessMapper.getCheckStockBusinessList(paramTemp);
        if (!stockBusinessList.isEmpty()) {
            // 数据重置
            for (CheckStockBusiness stockBusiness : stockBusinessList) {
                stockBusiness.setId(GuidUtil.get());
                stockBusiness.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkBusinessMapper.insertStockBusiness(stockBusiness);
            }
        }

        // 工作经历
        List<CheckEmployPojo> employList = checkEmployMapper.getCheckEmployList(paramTemp);
        if (!employList.isEmpty()) {
            // 数据重置
            for (CheckEmployPojo employ : employList) {
                employ.setId(GuidUtil.get());
                employ.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkEmployMapper.insert(employ);
            }
        }
        // 其他事项
        paramTemp.put("omBid", basicinfoIdInput);
        List<CheckOtherMattersPojo> mattersList = checkOtherMattersMapper.getCheckMattersList(paramTemp);
        if (!mattersList.isEmpty()) {
            // 只保存第一条，全部数据合并为json存入该条
            CheckOtherMattersPojo tempMatters = mattersList.get(0);
            // 数据重置
            tempMatters.setId(GuidUtil.get());
            tempMatters.setBasicinfoId(basicinfoIdCheck);
            // The JSON is built after the first row's id and owner were changed, so that row
            // appears in it with the new values.
            String json = CheckOtherMattersHandler.toJson(mattersList);
            tempMatters.setOldDataYearJson(json);
            // 保存
            checkOtherMattersMapper.insert(tempMatters);
        }
        // 犯罪
        List<CheckCriminalPojo> criminalList = checkCriminalMapper.getCheckCriminalList(paramTemp);
        if (!criminalList.isEmpty()) {
            // 数据重置
            for (CheckCriminalPojo criminal : criminalList) {
                criminal.setId(GuidUtil.get());
                criminal.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkCriminalMapper.insert(criminal);
            }
        }
        // 收入情况
        List<CheckIncomePojo> incomeList = checkIncomeMapper.getCheckIncomeList(paramTemp);
        if (!incomeList.isEmpty()) {
            // 数据重置
            for (CheckIncomePojo income : incomeList) {
                income.setId(GuidUtil.get());
                income.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkIncomeMapper.insert(income);
            }
        }
        List<CheckIntermarryFsPojo> intermarryFsList = checkIntermarryFsMapper.getCheckIntermarryFsList(paramTemp);
        if (!intermarryFsList.isEmpty()) {
            // 数据重置
            for (CheckIntermarryFsPojo intermarryFs : intermarryFsList) {
                intermarryFs.setId(GuidUtil.get());
                intermarryFs.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkIntermarryFsMapper.insert(intermarryFs);
            }
        }
        // 港澳台涉外婚姻
        List<CheckIntermarryHmtPojo> intermarryHmtList = checkIntermarryHmtMapper.getCheckIntermarryHmtList(paramTemp);
        if (!intermarryHmtList.isEmpty()) {
            // 数据重置
            for (CheckIntermarryHmtPojo intermarryHmt : intermarryHmtList) {
                intermarryHmt.setId(GuidUtil.get());
                intermarryHmt.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkIntermarryHmtMapper.insert(intermarryHmt);
            }
        }
        // 婚姻
        List<CheckMarriagePojo> marriageList = checkMarriageMapper.getCheckMarriageList(paramTemp);
        if (!marriageList.isEmpty()) {
            // 数据重置
            for (CheckMarriagePojo marriage : marriageList) {
                marriage.setId(GuidUtil.get());
                marriage.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkMarriageMapper.insert(marriage);
            }
        }
        // 薪酬收入
        List<CheckSalaryPojo> salaryList = checkSalaryMapper.getCheckSalaryList(paramTemp);
        if (!salaryList.isEmpty()) {
            // 数据重置
            for (CheckSalaryPojo salary : salaryList) {
                salary.setId(GuidUtil.get());
                salary.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkSalaryMapper.insert(salary);
            }
        }
        // 境外存款
        List<CheckOverseasDepositPojo> overseasDepositList = checkOverseasDepositMapper.getCheckDepositList(paramTemp);
        if (!overseasDepositList.isEmpty()) {
            // 数据重置
            for (CheckOverseasDepositPojo overseasDeposit : overseasDepositList) {
                overseasDeposit.setId(GuidUtil.get());
                overseasDeposit.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkOverseasDepositMapper.insert(overseasDeposit);
            }
        }
        // 境外投资
        List<CheckOverseasInvestPojo> overseasInvestList = checkOverseasInvestMapper.getCheckInvestList(paramTemp);
        if (!overseasInvestList.isEmpty()) {
            // 数据重置
            for (CheckOverseasInvestPojo overseasInvest : overseasInvestList) {
                overseasInvest.setId(GuidUtil.get());
                overseasInvest.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkOverseasInvestMapper.insert(overseasInvest);
            }
        }
        // 境外事项
        List<CheckAbroadMattersPojo> abroadMattersList = checkAbroadMattersMapper.getList(paramTemp);
        if (!abroadMattersList.isEmpty()) {
            // 数据重置
            for (CheckAbroadMattersPojo abroadMatters : abroadMattersList) {
                abroadMatters.setId(GuidUtil.get());
                abroadMatters.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkAbroadMattersMapper.insert(abroadMatters);
            }
        }
        // 身体状况
        List<CheckBodyStatusPojo> bodyStatusList = checkBodyStatusMapper.getList(paramTemp);
        if (!bodyStatusList.isEmpty()) {
            // 数据重置
            for (CheckBodyStatusPojo bodyStatus : bodyStatusList) {
                bodyStatus.setId(GuidUtil.get());
                bodyStatus.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkBodyStatusMapper.insert(bodyStatus);
            }
        }
        // 外国荣誉
        List<CheckForeignHonorPojo> foreignHonorList = checkForeignHonorMapper.getList(paramTemp);
        if (!foreignHonorList.isEmpty()) {
            // 数据重置
            for (CheckForeignHonorPojo foreignHonor : foreignHonorList) {
                foreignHonor.setId(GuidUtil.get());
                foreignHonor.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkForeignHonorMapper.insert(foreignHonor);
            }
        }
        // 外国出版
        List<CheckForeignPublicationPojo> foreignPublicationList = checkForeignPublicationMapper.getList(paramTemp);
        if (!foreignPublicationList.isEmpty()) {
            // 数据重置
            for (CheckForeignPublicationPojo foreignPublication : foreignPublicationList) {
                foreignPublication.setId(GuidUtil.get());
                foreignPublication.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkForeignPublicationMapper.insert(foreignPublication);
            }
        }
        // 事项备注
        List<CheckMatterRemarkPojo> matterRemarkList = checkMatterRemarkMapper.getList(paramTemp);
        if (!matterRemarkList.isEmpty()) {
            // 数据重置
            for (CheckMatterRemarkPojo matterRemark : matterRemarkList) {
                matterRemark.setId(GuidUtil.get());
                matterRemark.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkMatterRemarkMapper.insert(matterRemark);
            }
        }
        // 境外房产情况
        List<CheckOverseasHousePojo> overseasHouseList = checkOverseasHouseMapper.getList(paramTemp);
        if (!overseasHouseList.isEmpty()) {
            // 数据重置
            for (CheckOverseasHousePojo overseasHouse : overseasHouseList) {
                overseasHouse.setId(GuidUtil.get());
                overseasHouse.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkOverseasHouseMapper.insert(overseasHouse);
            }
        }
        // 境外股权情况
        List<CheckOverseasStockPojo> overseasStockList = checkOverseasStockMapper.getList(paramTemp);
        if (!overseasStockList.isEmpty()) {
            // 数据重置
            for (CheckOverseasStockPojo overseasStock : overseasStockList) {
                overseasStock.setId(GuidUtil.get());
                overseasStock.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkOverseasStockMapper.insert(overseasStock);
            }
        }
        // 境外基金情况
        List<CheckOverseasFundPojo> overseasFundList = checkOverseasFundMapper.getList(paramTemp);
        if (!overseasFundList.isEmpty()) {
            // 数据重置
            for (CheckOverseasFundPojo overseasFund : overseasFundList) {
                overseasFund.setId(GuidUtil.get());
                overseasFund.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkOverseasFundMapper.insert(overseasFund);
            }
        }
        // 境外保险
        List<CheckOverseasInsurancePojo> overseasInsuranceList = checkOverseasInsuranceMapper.getList(paramTemp);
        if (!overseasInsuranceList.isEmpty()) {
            // 数据重置
            for (CheckOverseasInsurancePojo overseasInsurance : overseasInsuranceList) {
                overseasInsurance.setId(GuidUtil.get());
                overseasInsurance.setBasicinfoId(basicinfoIdCheck);
                // 保存
                checkOverseasInsuranceMapper.insert(overseasInsurance);
            }
        }
    }

    @Override
    public void resetContrast(String basicinfoIdCheck) {
        checkNameLiskeyMapper.resetContrast(basicinfoIdCheck);
    }

    /**
     * Copies spouse name, spouse ID card and report date from update into dto. An update missing
     * either spouse field changes nothing. So in the merge loop, the last duly row with both
     * fields set (by ascending report date) decides dto's values.
     */
    private static void updateCheckNameKeyBasicinfoDto(CheckNameKeyBasicinfoDto dto, CheckNameKeyBasicinfoDto update) {
        // 配偶名字和配偶身份证号码都不为空时，用更新数据覆盖配偶信息及填报日期
        if (StringUtils.isAnyBlank(update.getSpouseName(), update.getSpouseIdCard())) {
            // 有一个为空，则不更新
            return;
        }
        if (!StringUtils.equals(update.getSpouseName(), update.getSpouseName())) {
            return;
        }
        if (!StringUtils.equals(update.getSpouseIdCard(), update.getSpouseIdCard())) {
            return;
        }
        dto.setSpouseName(update.getSpouseName());
        dto.setSpouseIdCard(update.getSpouseIdCard());
        // 记录最新一次更新的填报日期
        dto.setReportDate(update.getReportDate());
    }
}
