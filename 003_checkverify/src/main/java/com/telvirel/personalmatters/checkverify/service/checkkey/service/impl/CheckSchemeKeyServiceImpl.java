/*
 * Manages key-check schemes: it creates and numbers them, deletes them along with their dependent
 * rows, and snapshots each selected person's declaration data into check tables. doKeyScheme does
 * the snapshot. For each source id it picks source tables into one param map, merges re-declared
 * (duly) rows into the family list, writes name-list and state rows, and copies the child tables
 * under one new basic-info id. deleteById reads those basic-info ids first and then clears child
 * rows before parent rows. createNumber and createLetterNumber build numbers from the unit's
 * yearly setup row and write the advanced counter back.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.mapper.CheckAboradNoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.pojo.CheckAboradNoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.mapper.CheckAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.pojo.CheckAbroadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.mapper.CheckBodyStatusMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.pojo.CheckBodyStatusPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.mapper.CheckBusinessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckAgencyBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckBusinessPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckStockBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.mapper.CheckCriminalMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.pojo.CheckCriminalPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.mapper.CheckEmigrateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.pojo.CheckEmigratePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.mapper.CheckEmployMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.pojo.CheckEmployPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackDto;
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
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper.CheckAbroadMattersMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper.CheckOtherMattersMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckAbroadMattersPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckDulyNoMatter;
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
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.salary.mapper.CheckSalaryMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.salary.pojo.CheckSalaryPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.BasicinfoCheckDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ComboData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.NameIdcard;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.UpdatePersonSchemeDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.dto.CheckStateKeyListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.mapper.CheckStateKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStateKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.mapper.CheckStationedAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.pojo.CheckStationedAbroadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo.CheckStockPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo.CheckStockRemarkPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.util.CheckOtherMattersHandler;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Apart from the injected mappers and services, the bean keeps no fields. Per-call data lives in
 * local maps, so concurrent calls share only database rows and the lock taken in createNumber.
 */
@Service
public class CheckSchemeKeyServiceImpl implements CheckSchemeKeyService {

    /**
     * Reads and writes scheme rows. It also serves the serial, batch, letter-number and name-list
     * lookups that this service exposes.
     */
    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;

    /**
     * Gives access to the per-unit, per-year setup row. doKeyScheme reads the default data source
     * and default address from it; createLetterNumber and createNumber read its counters and
     * advance them.
     */
    @Autowired
    private CheckSystemSetupMapper checkSystemSetupMapper;

    /**
     * Basic-info rows are the parents of each copied person. deleteById keys each child-table
     * clear on their ids.
     */
    @Autowired
    private CheckBasicinfoMapper checkBasicinfoMapper;
    /**
     * Holds name-list rows, one per family member of a copied person. doKeyScheme fills them from
     * getKeySchemeData; deleteById removes them by scheme id and by table.
     */
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
    /**
     * State rows mark a person as key-checked for a scheme. update rewrites them when the scheme's
     * date or type changes.
     */
    @Autowired
    private CheckStateKeyMapper checkStateKeyMapper;
    @Autowired
    private CheckSpouseMapper checkSpouseMapper;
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
    /**
     * Stock remark rows link to their parent through fid rather than basicinfoId, unlike the other
     * child mappers used in doKeyScheme.
     */
    @Autowired
    private CheckStockRemarkMapper checkStockRemarkMapper;
    /**
     * 不动产
     */
    @Autowired
    private CheckHouseMapper checkHouseMapper;
    /**
     * 移民
     */
    @Autowired
    private CheckEmigrateMapper checkEmigrateMapper;
    @Autowired
    private CheckStationedAbroadMapper checkStationedAbroadMapper;
    @Autowired
    private CheckAboradNoMapper checkAboradNoMapper;
    @Autowired
    private CheckAbroadMapper checkAbroadMapper;
    @Autowired
    private CheckPassportMapper checkPassportMapper;
    @Autowired
    private CheckPasspornoMapper checkPasspornoMapper;
    @Autowired
    private CheckEmployMapper checkEmployMapper;
    @Autowired
    private CheckResulsumMapper checkResulsumMapper;
    /**
     * removeCheckSchemeKey uses this to delete the entrust found for a scheme's batch number.
     */
    @Autowired
    private CheckEntrustService checkEntrustService;
    /**
     * removeCheckSchemeKey uses this to remove feedback rows table by table and by entrust or
     * scheme id.
     */
    @Autowired
    private CheckNameLiskeyService checkNameLiskeyService;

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
    /**
     * 个人拥有的境外存款
     */
    @Autowired
    private CheckOverseasDepositMapper checkOverseasDepositMapper;
    /**
     * 个人投资或从业情况
     */
    @Autowired
    private CheckOverseasInvestMapper checkOverseasInvestMapper;
    /**
     * 个人持有因私出境证件复印件
     */
    @Autowired
    private CheckAbroadMattersMapper checkAbroadMattersMapper;
    /**
     * 个人身体健康情况
     */
    @Autowired
    private CheckBodyStatusMapper checkBodyStatusMapper;
    /**
     * 个人境外所得奖金, 报酬情况
     */
    @Autowired
    private CheckForeignHonorMapper checkForeignHonorMapper;
    /**
     * 个人境外著作(含编撰译)出版、境外发表论文情况
     */
    @Autowired
    private CheckForeignPublicationMapper checkForeignPublicationMapper;
    /**
     * 个人其他事项备注
     */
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
     * 新增
     *
     * @param pojo
     * @return
     */
    @Override
    public int insert(CheckSchemeKeyPojo pojo) {
        // The new row takes the next serial after the value getSerialNum returns for the creator.
        // For example, a result of 4 gives serial 5.
        int SerialNum = this.checkSchemeKeyMapper.getSerialNum(pojo.getCreateBy());
        pojo.setSerialNum(SerialNum + 1);
        pojo.setKeyCheckType(pojo.getKeyCheckType());
        pojo.setKeyCheckDate(pojo.getKeyCheckDate());
        pojo.setCreateDate(new Date());
        // Stamps the running application version from SysConfig onto the new row before insert.
        pojo.setVersion(SysConfig.VERSION);
        return this.checkSchemeKeyMapper.insert(pojo);
    }
    /**
     * 新增或修改
     *
     * @param pojo
     * @return
     */
    @Override
    public int saveOrUpdate(CheckSchemeKeyPojo pojo) {
        return this.checkSchemeKeyMapper.saveOrUpdate(pojo);
    }
    /**
     * 根据id删除
     *
     * @param id
     * @return
     */
    @Override
    public int deleteById(String id) {
        // 删除关联
        Map<String, Object> stateMap = new HashMap<>();
        // State rows point at the scheme through schemeId, while name-list rows use schemeKeyId.
        // Both receive the same scheme id and do not depend on the basic-info ids read next.
        stateMap.put("schemeId", id);
        this.checkStateKeyMapper.deleteByParam(stateMap);
        Map<String, Object> nameListKeyMap = new HashMap<>();
        nameListKeyMap.put("schemeKeyId", id);
        this.checkNameLiskeyMapper.deleteByParam(nameListKeyMap);
        //查询出所有的核查子表的id
        List<String> idList = checkBasicinfoMapper.getIdListOfSchemeKey(id);
        // The basic-info ids must be read while the parent rows still exist, because every child
        // clear below is keyed by them. When the scheme has no basic-info rows, all child cleanup
        // is skipped.
        if (!idList.isEmpty()){
            //删除子表信息
            checkSpouseMapper.clearCheckSpouseData(idList);
            checkPassportMapper.clearCheckPassportData(idList);
            checkPasspornoMapper.clearCheckPassportNoData(idList);
            checkAbroadMapper.clearCheckAbroadData(idList);
            checkAboradNoMapper.clearCheckAbroadNoData(idList);
            checkHouseMapper.clearCheckHouseData(idList);
            checkEmigrateMapper.clearCheckEmigrateData(idList);
            checkStockMapper.clearCheckStockData(idList);
            checkStockRemarkMapper.clearCheckStockRemarkData(idList);
            checkFundMapper.clearCheckFundData(idList);
            checkInsuranceMapper.clearCheckInsuranceData(idList);
            checkBusinessMapper.clearCheckBusinessData(idList);
            // The business mapper clears three tables here: plain, agency and stock business rows.
            checkBusinessMapper.clearCheckAgencyBusinessData(idList);
            checkBusinessMapper.clearCheckStockBusinessData(idList);
            checkOtherMattersMapper.clearCheckMattersData(idList);
            checkStationedAbroadMapper.clearStationedAbroadData(idList);

            //逐个删除从数据库重查的子表中的名单key
            List<String> tableList  = new ArrayList<>();
            // None of these tables has a clear call above. Only
            // checkNameLiskeyMapper.deleteByTableName reaches them, once per table.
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

            // One map is reused for every pass: idList stays fixed and tableName is overwritten
            // each time, so each call sees only the current table.
            Map<String,Object> paramMap  = new HashMap<>();
            paramMap.put("idList",idList);
            for(String table:tableList){
                paramMap.put("tableName",table);
                this.checkNameLiskeyMapper.deleteByTableName(paramMap);
            }
        }
        // 删除母表信息
        Map<String, Object> basicinfoMap = new HashMap<>();
        // Basic-info rows point at the scheme through checkId. They go after their children, and
        // the scheme row goes last.
        basicinfoMap.put("checkId", id);

        this.checkBasicinfoMapper.deleteByParam(basicinfoMap);
        // 删除数据
        int count = this.checkSchemeKeyMapper.deleteById(id);
        // Returns only the scheme row's delete count; the counts of the dependent deletes are
        // discarded.
        return count;
    }
    /**
     * 根据id更新
     *
     * @param pojo
     * @return
     */
    @Override
    public int update(CheckSchemeKeyPojo pojo) {

        // Each state row already linked to this scheme is rewritten with the scheme's new check
        // type and check date before the scheme row itself is updated.
        HashMap map = Maps.newHashMap();
        CheckStateKeyPojo checkStateKeyPojo = new CheckStateKeyPojo();
        // 更新已经配置了的查核状态
        if (checkStateKeyPojo != null) {
            // Only schemeId is set, so getList returns the state rows of this one scheme.
            map.put("schemeId",pojo.getId());

            List<CheckStateKeyListDto> checkStateKeyListDtoList = this.checkStateKeyMapper.getList(map);

            // Null entries from the mapper are removed so that the getters in the loop are not
            // called on null.
            checkStateKeyListDtoList.removeAll(Collections.singleton(null));

            if (CollectionUtils.isNotEmpty(checkStateKeyListDtoList)){
                for (CheckStateKeyListDto checkStateKeyListDto:checkStateKeyListDtoList) {

                    // One pojo is reused for every row. Each pass overwrites id, schemeId,
                    // checkType, checkDate and checkState; idCard and basicinfoId are never set on
                    // it.
                    checkStateKeyPojo.setId(checkStateKeyListDto.getId());
                    checkStateKeyPojo.setSchemeId(pojo.getId());
                    checkStateKeyPojo.setCheckType(pojo.getKeyCheckType());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    checkStateKeyPojo.setCheckDate(sdf.format(pojo.getKeyCheckDate()));
                    SimpleDateFormat monthSdf = new SimpleDateFormat("M");
                    SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy");
                    // The month pattern M has no leading zero. A key check date in the third month
                    // of year Y therefore yields Y年3月已重点查核, and checkDate holds the full
                    // yyyy-MM-dd HH:mm:ss text.
                    String state = yearSdf.format(pojo.getKeyCheckDate())+"年"+monthSdf.format(pojo.getKeyCheckDate()) +"月已重点查核";
                    checkStateKeyPojo.setCheckState(state);

                    this.checkStateKeyMapper.update(checkStateKeyPojo);

                }
            }
        }
        //createDate为修改的时候不修改,所以置空
        pojo.setCreateDate(null);
        // Returns the scheme update count only; the state row updates above are not counted.
        return this.checkSchemeKeyMapper.update(pojo);
    }
    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    @Override
    public CheckSchemeKeyPojo getById(String id) {
        return this.checkSchemeKeyMapper.getById(id);
    }

    @Override
    public CheckSchemeKeyPojo getHanhaoorPicihao(String id) {
        return this.checkSchemeKeyMapper.getHanhaoorPicihao(id);
    }

    @Override
    public int getCheckFeedbackCount(String id) {
        // The total is the sum of two separate mapper counts for the same id.
        int i = this.checkSchemeKeyMapper.getCheckFeedbackCount1(id);
        int j = this.checkSchemeKeyMapper.getCheckFeedbackCount2(id);
        return i+j;
    }

    @Override
    public int getCheckEntrustCount(String batch) {
        return this.checkSchemeKeyMapper.getCheckEntrustCount(batch);
    }

    @Override
    public String getCheckEntrustID(String batch) {
        return this.checkSchemeKeyMapper.getCheckEntrustID(batch);
    }

    @Override
    public int getCheckNameCount(String id) {
        return checkSchemeKeyMapper.getCheckNameCount(id);
    }

    /**
     * 根据搜索条件获取数量
     *
     * @param queryParam
     * @return
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {

        return this.checkSchemeKeyMapper.getCount(queryParam);
    }

    @Override
    public List<CheckSchemeKeyListDto> getList(Map<String, Object> queryParam) {
        return this.checkSchemeKeyMapper.getList(queryParam);
    }

    @Override
    public List<ComboData> getNameComboData(Map<String, Object> map) {
        return checkSchemeKeyMapper.getNameComboData(map);
    }


    /**
     * Copies the listed people's declaration data into scheme basicinfoId inside one transaction.
     * For each source id it chooses source tables, loads basic info, merges re-declared rows, then
     * inserts spouse, name-list, state, basic-info and child rows, all under one new GUID.
     * optionMap gives check-item flags, listObjectPeople per-person regions and report dates,
     * idMap the marker for the receive schema, and dataSourceMap per-id data sources. An exception
     * for any id ends the whole call.
     */
    @Override
    @Transactional
    public void doKeyScheme(String basicinfoId, List<String> idList, String unitId, String checkType,
                            final Map<String, Object> optionMap,String unitName,String regionNow,
                            List<Map<String, String>> listObjectPeople, Map<String,Object> idMap, Map<String,Object> dataSourceMap,String dataCalling) {
        try {
            // The setup row is looked up for the current calendar year, not for the scheme's key
            // check year.
            Calendar date = Calendar.getInstance();
            String year = String.valueOf(date.get(Calendar.YEAR));
            /** 得到审查设置*/
            CheckSystemSetupPojo checkSystemSetupPojo = this.checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);
            // A null dataCalling argument falls back to the setup's value, and the result becomes
            // the default for every id without a dataSourceMap entry.
            if(dataCalling ==null){
                dataCalling = checkSystemSetupPojo.getDataCalling();
            }
            String defaultDataCalling = dataCalling;

            // All ids run in the same transaction. The full idList is also placed in each id's
            // param map.
            for (String id : idList) {
                Map<String, Object> param = new HashMap<>();
                param.put("idList", idList);
                // param is created fresh on each pass, so the put branch is the one taken and the
                // map holds only this id's keys.
                if (param.containsKey("id")) {
                    param.replace("id", id);
                } else {
                    param.put("id", id);
                }
                // An entry in dataSourceMap replaces dataCalling for this id only. Ids without
                // their own entry use the default taken before the loop.
                if(dataSourceMap.containsKey(id)){
                    dataCalling = dataSourceMap.get(id).toString();
                }else{
                    dataCalling = defaultDataCalling;
                }
                // 根据自查与申报的时间区别，抽取两个数据库的数据
                if ("0".equals(dataCalling) && "2".equals(idMap.get(id))) {
                    param.put("tbl_basicinfo", "personal_matters_receive.t_i_basicinfo");
                    param.put("tbl_spouse", "personal_matters_receive.t_i_spouse");
                    param.put("tbl_employ", "personal_matters_receive.t_i_employ");
                    param.put("tbl_abroad", "personal_matters_receive.t_i_abroad");
                    param.put("tbl_aborad_no", "personal_matters_receive.t_i_abroad_no");
                    param.put("tbl_business", "personal_matters_receive.t_i_business");
                    param.put("tbl_agency_business", "personal_matters_receive.t_i_agency_business");
                    param.put("tbl_stock_business", "personal_matters_receive.t_i_stock_business");
                    param.put("tbl_criminal", "personal_matters_receive.t_i_criminal");
                    param.put("tbl_emigrate", "personal_matters_receive.t_i_emigrate");
                    param.put("tbl_stationed_abroad", "personal_matters_receive.t_i_stationed_abroad");
                    param.put("tbl_fund", "personal_matters_receive.t_i_fund");
                    param.put("tbl_house", "personal_matters_receive.t_i_house");
                    param.put("tbl_income", "personal_matters_receive.t_i_income");
                    param.put("tbl_insurance", "personal_matters_receive.t_i_insurance");
                    param.put("tbl_intermarry_fs", "personal_matters_receive.t_i_intermarry_fs");
                    param.put("tbl_intermarry_hmt", "personal_matters_receive.t_i_intermarry_hmt");
                    param.put("tbl_marriage", "personal_matters_receive.t_i_marriage");
                    param.put("tbl_passport", "personal_matters_receive.t_i_passport");
                    param.put("tbl_passport_no", "personal_matters_receive.t_i_passport_no");
                    param.put("tbl_salary", "personal_matters_receive.t_i_salary");
                    param.put("tbl_stock", "personal_matters_receive.t_i_stock");
                    param.put("tbl_stock_remark", "personal_matters_receive.t_i_stock_remark");
                    param.put("tbl_other_matters", "personal_matters_receive.t_i_other_matters");
                    param.put("tbl_overseas_deposit", "personal_matters_receive.t_i_overseas_deposit");
                    param.put("tbl_overseas_invest", "personal_matters_receive.t_i_overseas_invest");
                    param.put("tbl_abroad_matters", "personal_matters_receive.t_i_abroad_matters");
                    param.put("tbl_body_status", "personal_matters_receive.t_i_body_status");
                    param.put("tbl_foreign_honor", "personal_matters_receive.t_i_foreign_honor");
                    param.put("tbl_foreign_publication", "personal_matters_receive.t_i_foreign_publication");
                    param.put("tbl_matter_remark", "personal_matters_receive.t_i_matter_remark");
                    param.put("tbl_overseas_house", "personal_matters_receive.t_i_overseas_house");
                    param.put("tbl_overseas_stock", "personal_matters_receive.t_i_overseas_stock");
                    param.put("tbl_overseas_fund", "personal_matters_receive.t_i_overseas_fund");
                    param.put("tbl_overseas_insurance", "personal_matters_receive.t_i_overseas_insurance");

                    // Each branch sets the tbl_duly_ keys next to the main keys with the same
                    // prefix or schema.
                    param.put("tbl_duly_basicinfo", "personal_matters_receive.t_i_duly_basicinfo");
                    param.put("tbl_duly_spouse", "personal_matters_receive.t_i_duly_spouse");
                    param.put("tbl_duly_marriage", "personal_matters_receive.t_i_duly_marriage");
                    param.put("tbl_duly_no_matter", "personal_matters_receive.t_i_duly_no_matter");
                    param.put("tbl_duly_abroad", "personal_matters_receive.t_i_duly_abroad");
                    param.put("tbl_duly_abroad_no", "personal_matters_receive.t_i_duly_abroad_no");
                    param.put("tbl_duly_agency_business", "personal_matters_receive.t_i_duly_agency_business");
                    param.put("tbl_duly_business", "personal_matters_receive.t_i_duly_business");
                    param.put("tbl_duly_passport", "personal_matters_receive.t_i_duly_passport");
                    param.put("tbl_duly_passport_no", "personal_matters_receive.t_i_duly_passport_no");
                    param.put("tbl_duly_stock_business", "personal_matters_receive.t_i_duly_stock_business");
                    param.put("tbl_duly_emigrate", "personal_matters_receive.t_i_duly_emigrate");
                    param.put("tbl_duly_stationed_abroad", "personal_matters_receive.t_i_duly_stationed_abroad");

                }else if("0".equals(dataCalling)) {
                    param.put("tbl_basicinfo", "t_i_basicinfo");
                    param.put("tbl_spouse", "t_i_spouse");
                    param.put("tbl_employ", "t_i_employ");
                    param.put("tbl_abroad", "t_i_abroad");
                    param.put("tbl_aborad_no", "t_i_abroad_no");
                    param.put("tbl_business", "t_i_business");
                    param.put("tbl_agency_business", "t_i_agency_business");
                    param.put("tbl_stock_business", "t_i_stock_business");
                    param.put("tbl_criminal", "t_i_criminal");
                    param.put("tbl_emigrate", "t_i_emigrate");
                    param.put("tbl_stationed_abroad", "t_i_stationed_abroad");
                    param.put("tbl_fund", "t_i_fund");
                    param.put("tbl_house", "t_i_house");
                    param.put("tbl_income", "t_i_income");
                    param.put("tbl_insurance", "t_i_insurance");
                    param.put("tbl_intermarry_fs", "t_i_intermarry_fs");
                    param.put("tbl_intermarry_hmt", "t_i_intermarry_hmt");
                    param.put("tbl_marriage", "t_i_marriage");
                    param.put("tbl_passport", "t_i_passport");
                    param.put("tbl_passport_no", "t_i_passport_no");
                    param.put("tbl_salary", "t_i_salary");
                    param.put("tbl_stock", "t_i_stock");
                    param.put("tbl_stock_remark", "t_i_stock_remark");
                    param.put("tbl_other_matters", "t_i_other_matters");
                    param.put("tbl_overseas_deposit", "t_i_overseas_deposit");
                    param.put("tbl_overseas_invest", "t_i_overseas_invest");
                    param.put("tbl_abroad_matters", "t_i_abroad_matters");
                    param.put("tbl_body_status", "t_i_body_status");
                    param.put("tbl_foreign_honor", "t_i_foreign_honor");
                    param.put("tbl_foreign_publication", "t_i_foreign_publication");
                    param.put("tbl_matter_remark", "t_i_matter_remark");
                    param.put("tbl_overseas_house", "t_i_overseas_house");
                    param.put("tbl_overseas_stock", "t_i_overseas_stock");
                    param.put("tbl_overseas_fund", "t_i_overseas_fund");
                    param.put("tbl_overseas_insurance", "t_i_overseas_insurance");

                    param.put("tbl_duly_basicinfo", "t_i_duly_basicinfo");
                    param.put("tbl_duly_spouse", "t_i_duly_spouse");
                    param.put("tbl_duly_marriage", "t_i_duly_marriage");
                    param.put("tbl_duly_no_matter", "t_i_duly_no_matter");
                    param.put("tbl_duly_abroad", "t_i_duly_abroad");
                    param.put("tbl_duly_abroad_no", "t_i_duly_abroad_no");
                    param.put("tbl_duly_agency_business", "t_i_duly_agency_business");
                    param.put("tbl_duly_business", "t_i_duly_business");
                    param.put("tbl_duly_passport", "t_i_duly_passport");
                    param.put("tbl_duly_passport_no", "t_i_duly_passport_no");
                    param.put("tbl_duly_stock_business", "t_i_duly_stock_business");
                    param.put("tbl_duly_emigrate", "t_i_duly_emigrate");
                    param.put("tbl_duly_stationed_abroad", "t_i_duly_stationed_abroad");
                } else {
                    // This branch sets no tbl_abroad_matters key. The abroad-matters copy further
                    // down runs only when dataCalling is 0.
                    param.put("tbl_basicinfo", "t_sta_basicinfo");
                    param.put("tbl_spouse", "t_sta_spouse");
                    param.put("tbl_employ", "t_sta_employ");
                    param.put("tbl_abroad", "t_sta_abroad");
                    param.put("tbl_aborad_no", "t_sta_abroad_no");
                    param.put("tbl_business", "t_sta_business");
                    param.put("tbl_agency_business", "t_sta_agency_business");
                    param.put("tbl_stock_business", "t_sta_stock_business");
                    param.put("tbl_criminal", "t_sta_criminal");
                    param.put("tbl_emigrate", "t_sta_emigrate");
                    param.put("tbl_stationed_abroad", "t_sta_stationed_abroad");
                    param.put("tbl_fund", "t_sta_fund");
                    param.put("tbl_house", "t_sta_house");
                    param.put("tbl_income", "t_sta_income");
                    param.put("tbl_insurance", "t_sta_insurance");
                    param.put("tbl_intermarry_fs", "t_sta_intermarry_fs");
                    param.put("tbl_intermarry_hmt", "t_sta_intermarry_hmt");
                    param.put("tbl_marriage", "t_sta_marriage");
                    param.put("tbl_passport", "t_sta_passport");
                    param.put("tbl_passport_no", "t_sta_passport_no");
                    param.put("tbl_salary", "t_sta_salary");
                    param.put("tbl_stock", "t_sta_stock");
                    param.put("tbl_stock_remark", "t_sta_stock_remark");
                    param.put("tbl_other_matters", "t_sta_other_matters");
                    param.put("tbl_overseas_deposit", "t_sta_overseas_deposit");
                    param.put("tbl_overseas_invest", "t_sta_overseas_invest");
                    param.put("tbl_body_status", "t_sta_body_status");
                    param.put("tbl_foreign_honor", "t_sta_foreign_honor");
                    param.put("tbl_foreign_publication", "t_sta_foreign_publication");
                    param.put("tbl_matter_remark", "t_sta_matter_remark");
                    param.put("tbl_overseas_house", "t_sta_overseas_house");
                    param.put("tbl_overseas_stock", "t_sta_overseas_stock");
                    param.put("tbl_overseas_fund", "t_sta_overseas_fund");
                    param.put("tbl_overseas_insurance", "t_sta_overseas_insurance");

                    param.put("tbl_duly_basicinfo", "t_sta_duly_basicinfo");
                    param.put("tbl_duly_spouse", "t_sta_duly_spouse");
                    param.put("tbl_duly_marriage", "t_sta_duly_marriage");
                    param.put("tbl_duly_no_matter", "t_sta_duly_no_matter");
                    param.put("tbl_duly_abroad", "t_sta_duly_abroad");
                    param.put("tbl_duly_abroad_no", "t_sta_duly_abroad_no");
                    param.put("tbl_duly_agency_business", "t_sta_duly_agency_business");
                    param.put("tbl_duly_business", "t_sta_duly_business");
                    param.put("tbl_duly_passport", "t_sta_duly_passport");
                    param.put("tbl_duly_passport_no", "t_sta_duly_passport_no");
                    param.put("tbl_duly_stock_business", "t_sta_duly_stock_business");
                    param.put("tbl_duly_emigrate", "t_sta_duly_emigrate");
                    param.put("tbl_duly_stationed_abroad", "t_sta_duly_stationed_abroad");
                }

                // This is the scheme row for basicinfoId and checkType. Its keyCheckDate feeds the
                // duly cut-off, the state text and the new basic info's check time.
                CheckSchemeKeyDto checkSchemeKeyDto = this.checkSchemeKeyMapper.getKeyChcckType(basicinfoId, checkType);

                CheckBasicinfoPojo checkBasicinfoPojo = this.checkBasicinfoMapper.getCheckBasicInfoById(param);
                // If the person is missing from the chosen source tables, the whole batch stops
                // with an ApiException that asks the user to delete the data and filter again.
                if (checkBasicinfoPojo == null) {
                    throw new ApiException("查无此人，源数据发生变化，请删除数据后，重新筛选");
                }

                // The key check date goes to the mapper as yyyy-MM-dd text, as the cut-off for
                // re-declarations.
                param.put("keyCheckDate",DateUtils.format(checkSchemeKeyDto.getKeyCheckDate(),"yyyy-MM-dd"));
                //根据自查日期,获取当天日期之前的所有重申报的信息
                List<String> dulyBasicinfoList = checkBasicinfoMapper.getDulyBasicInfo(param);
                // dulyIdList is set only when re-declarations exist. The size of dulyBasicinfoList
                // gates every duly query below, so none of them runs without this key.
                if (dulyBasicinfoList.size()>0){
                    param.put("dulyIdList",dulyBasicinfoList);
                }

                // The source row's idCard becomes a query parameter for all later reads on this
                // id.
                param.put("idCard", checkBasicinfoPojo.getIdCard());

                // isExist is never reassigned, so every `if (isExist)` block below always runs,
                // and each copied row gets a fresh id and newId as its parent.
                boolean isExist = true;
                // newId is the single parent id for this person's copied rows. Setting it on
                // checkBasicinfoPojo now means the basic-info insert further down reuses it.
                String newId = GuidUtil.get();
                checkBasicinfoPojo.setId(newId);
                // 配偶子女信息
                List<CheckSpousePojo> spouseList = this.checkSpouseMapper.getCheckSpouseList(param);

                // Collectors.toMap is used without a merge function. A repeated spouse id throws
                // IllegalStateException; rows with a null idCard are left out.
                Map<String, String> mateIdMap = spouseList.stream().filter(e -> e.getIdCard() != null).collect(Collectors.toMap(CheckSpousePojo::getId, CheckSpousePojo::getIdCard));
                // Each row that names a mate gets spouseIdCard from the mate row's idCard. A
                // mateId with no matching row leaves null.
                spouseList.stream().filter(e -> StringUtils.isNotBlank(e.getMateId())).forEachOrdered(e -> e.setSpouseIdCard(mateIdMap.get(e.getMateId())));
                // Groups rows by relation+name+idCard in query order. The first row of each group
                // stands for that person in the duly merge.
                LinkedHashMap<String, List<CheckSpousePojo>> spouseListMap = spouseList.stream().collect(Collectors.groupingBy(e -> e.getRelation() + e.getName() + e.getIdCard(), LinkedHashMap::new, Collectors.toList()));
                List<CheckSpousePojo> mergeList = new ArrayList<>();

                // Collects the ids of people found only in re-declarations. The key-list query
                // receives them through spouseDulyIdList.
                List<String> spouseDulyIdList = new ArrayList<>();
                // The merge below runs only when re-declarations exist; otherwise spouseList stays
                // exactly as read.
                if (dulyBasicinfoList.size()>0){
                    List<CheckSpousePojo> spouseDulyList = this.checkSpouseMapper.getCheckSpouseDulyList(param);
                    if (dulyBasicinfoList.size()>0){
                        List<String> tempSpouse = new ArrayList<>();
                        for (CheckSpousePojo dto:spouseList) {
                            tempSpouse.add(dto.getRelation() + dto.getName() + dto.getIdCard());
                        }
                        // Duly rows get the same mate idCard fill and grouping as the main rows,
                        // with the same toMap behaviour on repeated ids.
                        Map<String, String> dulyMateIdMap = spouseDulyList.stream().filter(e -> e.getIdCard() != null).collect(Collectors.toMap(CheckSpousePojo::getId, CheckSpousePojo::getIdCard));
                        spouseDulyList.stream().filter(e -> StringUtils.isNotBlank(e.getMateId())).forEachOrdered(e -> e.setSpouseIdCard(dulyMateIdMap.get(e.getMateId())));
                        LinkedHashMap<String, List<CheckSpousePojo>> dulySpouseListMap = spouseDulyList.stream().collect(Collectors.groupingBy(e -> e.getRelation() + e.getName() + e.getIdCard(), LinkedHashMap::new, Collectors.toList()));

                        // For a person present in both sources, duly rows are applied onto the
                        // first main row in ascending dulyFlag order. The highest flag carrying a
                        // complete spouse name and idCard therefore wins: with flags 1 and 2 both
                        // complete, flag 2's values remain.
                        for (String key:spouseListMap.keySet() ) {
                            CheckSpousePojo value = spouseListMap.get(key).get(0);
                            if (dulySpouseListMap.keySet().contains(key)){
                                List<CheckSpousePojo> dulyValue = dulySpouseListMap.get(key).stream().sorted(Comparator.comparing(e->e.getDulyFlag())).collect(Collectors.toList());
                                for (CheckSpousePojo dulyDto:dulyValue) {
                                    updateCheckSpousePojo(value,dulyDto);
                                }
                            }
                            mergeList.add(value);
                        }

                        // People found only in re-declarations are added as their first duly row.
                        // IdentitycardUtil checks their idCard, putting status into isLegal and
                        // info into checkResult.
                        for (String dulyKey:dulySpouseListMap.keySet() ) {
                            if (!spouseListMap.keySet().contains(dulyKey)){
                                CheckSpousePojo dulyValue = dulySpouseListMap.get(dulyKey).get(0);
                                Map<String,String> validate = IdentitycardUtil.validate(dulyValue.getIdCard());
                                dulyValue.setIsLegal(validate.get("status"));
                                dulyValue.setCheckResult(validate.get("info"));

                                mergeList.add(dulyValue);
                                spouseDulyIdList.add(dulyValue.getId());
                            }
                        }

                        // The first row with relation 01 in merged order is the self row that
                        // anchors the mate links.
                        CheckSpousePojo mine = mergeList.stream().filter(e -> "01".equals(e.getRelation())).findFirst().orElse(null);
                        //配偶
                        if (mergeList.stream().anyMatch(e -> "02,03".contains(e.getRelation()))){
                            // Among spouse rows (relation 02 or 03), the one with the greatest
                            // dulyFlag is chosen. A null flag counts as the empty string and so
                            // loses to any flagged row.
                            CheckSpousePojo spouse = mergeList.stream().filter(e -> "02,03".contains(e.getRelation())).max(Comparator.comparing(e->e.getDulyFlag()==null?"":e.getDulyFlag())).get();
                            if (spouse != null){
                                // Rows carrying the self idCard point at the chosen spouse, and
                                // spouse rows point back at the self row, leaving one mate pair
                                // across the merged list.
                                mergeList.stream().forEachOrdered(e->{
                                    if (e.getIdCard().equals(mine.getIdCard())){
                                        e.setMateId(spouse.getId());
                                        e.setSpouseName(spouse.getName());
                                        e.setSpouseIdCard(spouse.getIdCard());
                                    }else if ("02,03".contains(e.getRelation())){
                                        e.setMateId(mine.getId());
                                        e.setSpouseName(mine.getName());
                                        e.setSpouseIdCard(mine.getIdCard());
                                    }
                                });
                            }
                        }

                        // spouseList is refilled in place rather than reassigned, so the rest of
                        // the method works on the merged list.
                        spouseList.clear();
                        spouseList.addAll(mergeList);
                    }
                }

                // 找到所有主从同人配偶，并生成新id
                Map<String, String> spouseMap = new HashMap<>();
                // For a person without spouse rows nothing is inserted here and spouseMap stays
                // empty, so spouseId is never set on that person's name-list rows.
                if (!spouseList.isEmpty()) {
                    // Keeps one row per relation, name and idCard. The underscores stop different
                    // splits from colliding: name AB with card C and name A with card BC give AB_C
                    // and A_BC, while plain concatenation would give ABC for both.
                    LinkedHashMap<String, List<CheckSpousePojo>> spouseKeyMap = spouseList.stream().collect(Collectors.groupingBy(e -> e.getRelation() + "_" + e.getName() + "_" + e.getIdCard(), LinkedHashMap::new, Collectors.toList()));
                    spouseList.clear();
                    for (List<CheckSpousePojo> value : spouseKeyMap.values()) {
                        spouseList.add(value.get(0));
                    }
                    for (CheckSpousePojo spouse : spouseList) {
                        if (isExist) {
                            // Each kept spouse row gets a fresh id and the new parent, so the copy
                            // shares no ids with the source.
                            spouse.setId(GuidUtil.get());
                            spouse.setBasicinfoId(newId);

                        }
                        // The self row is stored without a living-together value.
                        if("01".equals(spouse.getRelation())){
                            spouse.setLiveToge(null);
                        }
                        this.checkSpouseMapper.insert(spouse);
                    }
                    // 解密后供重点查核名单匹配使用
                    for (CheckSpousePojo pojo : spouseList) {
                        // The fields go through AesUtil.decrypt only after the insert. The stored
                        // rows keep the form read from the source, while the in-memory list serves
                        // the later idCard matches.
                        pojo.setIdCard(AesUtil.decrypt(pojo.getIdCard()));
                        pojo.setName(AesUtil.decrypt(pojo.getName()));
                        pojo.setSpouseIdCard(AesUtil.decrypt(pojo.getSpouseIdCard()));
                        pojo.setSpouseName(AesUtil.decrypt(pojo.getSpouseName()));
                    }
                    // Maps idCard to the new spouse row id; on a repeated idCard the later row
                    // wins.
                    spouseMap = spouseList.stream().collect(Collectors.toMap(CheckSpousePojo::getIdCard, CheckSpousePojo::getId, (u1, u2) -> u2));
                }

                /**自查*/
                if ("01".equals(checkBasicinfoPojo.getReportType())){
                    checkBasicinfoPojo.setYear(checkBasicinfoPojo.getYear());
                }else{
                    checkBasicinfoPojo.setYear(checkBasicinfoPojo.getYear() -1);
                }
                // Keeps only the text before the first &&, so A&&B becomes A. This runs before the
                // self name-list row copies domicileAdd.
                if (StringUtils.isNotBlank(checkBasicinfoPojo.getDomicileAdd())) {
                        String[]  domicileAdd = checkBasicinfoPojo.getDomicileAdd().split("&&");
                        checkBasicinfoPojo.setDomicileAdd(domicileAdd[0]);
                }
                //重点查核名单关联重申报的配偶子女信息
                if (spouseDulyIdList.size() > 0) {
                    // Lets the key-list query also return people who appear only in
                    // re-declarations.
                    param.put("spouseDulyIdList", spouseDulyIdList);
                }

                // 重点查核名单
                List<CheckNameLiskeyPojo> keyList = checkNameLiskeyMapper.getKeySchemeData(param);

                //初始化年份
                int selfYear = 0;
                // selfYear holds the year of the last self row seen so far. Re-declared rows
                // (dulyFlag not 0) get an idCard check and, if a self row came earlier in the
                // list, that year. A duly row listed before the self row keeps its own year.
                for (CheckNameLiskeyPojo pojo : keyList) {
                    if("01".equals(pojo.getTarget())){
                        selfYear = pojo.getYear();
                    }
                    if (!"0".equals(pojo.getDulyFlag())){
                        Map<String,String> validate = IdentitycardUtil.validate(pojo.getIdCard());
                        pojo.setIsLegal(validate.get("status"));
                        pojo.setCheckResult(validate.get("info"));
                        if (selfYear>0){
                            pojo.setYear(selfYear);
                        }
                    }
                }

                // Spouse rows are looked up by the idCards that went through AesUtil.decrypt
                // above; on repeats the later row wins.
                Map<String, CheckSpousePojo> spouseIdCardMap = spouseList.stream().collect(Collectors.toMap(CheckSpousePojo::getIdCard,e->e, (u1, u2) -> u2));
                // There is one state pojo per person. It gets a new id and fresh fields before
                // each insert.
                CheckStateKeyPojo checkStateKeyPojo = new CheckStateKeyPojo();
                // With an empty key list no name-list or state rows are written, yet the basic
                // info and child tables below are still copied.
                if (!keyList.isEmpty()) {
                    for (CheckNameLiskeyPojo nameKey : keyList) {

                        // Name-list rows get new ids and point at the scheme through schemeKeyId.
                        nameKey.setId(GuidUtil.get());
                        nameKey.setSchemeKeyId(basicinfoId);
                        nameKey.setBasicinfoId(nameKey.getBasicinfoId());

                        //获取默认地址
                        nameKey.setRegionNow(checkSystemSetupPojo.getDefaultAddr());

                        // A flag missing from optionMap counts as not chosen ("0").
                        nameKey.setIsAbroad(Objects.toString(optionMap.get("isAbroad"), "0"));
                        nameKey.setIsBusiness(Objects.toString(optionMap.get("isBusiness"), "0"));
                        nameKey.setIsEmigrate(Objects.toString(optionMap.get("isEmigrate"), "0"));
                        nameKey.setIsExit(Objects.toString(optionMap.get("isExit"), "0"));
                        nameKey.setIsHouse(Objects.toString(optionMap.get("isHouse"), "0"));
                        nameKey.setIsInvest(Objects.toString(optionMap.get("isInvest"), "0"));
                        nameKey.setIsPass(Objects.toString(optionMap.get("isPass"), "0"));
                        nameKey.setIsPassport(Objects.toString(optionMap.get("isPassport"), "0"));
                        nameKey.setIsUnemigrate(Objects.toString(optionMap.get("isUnemigrate"), "0"));
                        nameKey.setIsMz(Objects.toString(optionMap.get("isMz"), "0"));

                        // Spouse name and idCard come from the spouse row with the same idCard,
                        // which already holds the merged mate link.
                        if (spouseIdCardMap.get(nameKey.getIdCard()) != null) {
                            CheckSpousePojo checkSpousePojo = spouseIdCardMap.get(nameKey.getIdCard());
                            nameKey.setSpouseName(checkSpousePojo.getSpouseName());
                            nameKey.setSpouseIdCard(checkSpousePojo.getSpouseIdCard());
                        }
                        // The self row takes the setup's default address as its ever-lived region
                        // and the domicile address trimmed above.
                        if ("01".equals(nameKey.getTarget())) {
                            nameKey.setRegionEver(checkSystemSetupPojo.getDefaultAddr());
                            nameKey.setLiveToge(null);
                            nameKey.setDomicileAdd(checkBasicinfoPojo.getDomicileAdd());
                        }

                        if (isExist) {
                            // Re-parents the name-list row to the copied basic info, replacing the
                            // source id from the key list.
                            nameKey.setBasicinfoId(newId);
                        }
                        //查核年度名单信息
                        for (Map<String, String> m : listObjectPeople) {
                            // A listObjectPeople entry whose idCards equals this person's idCard
                            // overrides both regions, replacing the default address set above, and
                            // sets checkInfo. A key absent from the entry sets null.
                            if (m.get("idCards") != null && m.get("idCards").equals(nameKey.getIdCard())) {
                                //查核地址名单配置信息
                                nameKey.setRegionNow(m.get("regionNow"));
                                nameKey.setRegionEver(m.get("regionEver"));
                                //查核补充名单配置信息
                                nameKey.setCheckInfo(m.get("checkInfo"));

                                // 分支版本流程控制
                                if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version) && StringUtils.isNotEmpty(m.get("reportDate"))){
                                    //获取下拉选的报告日期
                                    Date reportDate = DateUtils.parse(m.get("reportDate"),"yyyy-MM-dd");
                                    nameKey.setReportDate(reportDate);
                                    checkBasicinfoPojo.setReportDate(reportDate);
                                    if ("01".equals(checkBasicinfoPojo.getReportType())){
                                        //【自查】查核年度=报告日期所在年的上一年
                                        nameKey.setYear(DateUtils.getYear(reportDate) - 1);
                                        checkBasicinfoPojo.setYear(DateUtils.getYear(reportDate) - 1);
                                    }else{
                                        //其它上报，直接取报告日期所在年
                                        nameKey.setYear(DateUtils.getYear(reportDate));
                                        checkBasicinfoPojo.setYear(DateUtils.getYear(reportDate) - 1);
                                    }
                                }
                            }
                        }

                        nameKey.initDate();
                        // spouseId links the name-list row to its copied spouse row. It stays null
                        // when no spouse row has the same idCard.
                        if (!spouseMap.isEmpty()){
                            nameKey.setSpouseId(spouseMap.get(nameKey.getIdCard()));
                        }

                        // A unit type longer than one character is cleared to the empty string.
                        if(nameKey!=null && StringUtils.isNotEmpty(nameKey.getUnitType()) && nameKey.getUnitType().length()>1) {
                            // 单位类型多于一位时置空
                            nameKey.setUnitType("");
                        }
                        // Records the data source actually used for this id, after any
                        // dataSourceMap override.
                        nameKey.setDataType(dataCalling);
                        nameKey.setCheckType(checkType);
                        nameKey.setCreateBy(AuthUtil.getUser().getUserId());
                        nameKey.setSecurityClass(checkBasicinfoPojo.getSecurityClass());
                        this.checkNameLiskeyMapper.insert(nameKey);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        // 重点查核名单中 被查核人与状态表里要批量插入已提交重点查核状态信息
                        if ("01".equals(nameKey.getTarget())) {
                            checkStateKeyPojo.setId(GuidUtil.get());
                            checkStateKeyPojo.setSchemeId(basicinfoId);
                            checkStateKeyPojo.setBasicinfoId(nameKey.getBasicinfoId());
                            checkStateKeyPojo.setIdCard(nameKey.getIdCard());
                            java.util.Calendar now = java.util.Calendar.getInstance();
                            checkStateKeyPojo.setCheckEnd(now.get(Calendar.YEAR));
                            String state = (DateUtils.getYear(checkSchemeKeyDto.getKeyCheckDate())) + "年" + (DateUtils.getMonth(checkSchemeKeyDto.getKeyCheckDate()))  + "月已重点查核";
                            checkStateKeyPojo.setCheckState(state);
                            checkStateKeyPojo.setCheckType(checkType);
                            checkStateKeyPojo.setCheckYear(now.get(Calendar.YEAR));
                            checkStateKeyPojo.setCheckDate(sdf.format(checkSchemeKeyDto.getKeyCheckDate()));
                            checkStateKeyPojo.setUnitName(unitName);
                            this.checkStateKeyMapper.insert(checkStateKeyPojo);
                        }
                    }
                }

                // The basic-info row is written after the name-list rows and before the child
                // tables. It uses newId, ties to this scheme through checkId, takes checkType 1
                // and takes checkTime from keyCheckDate.
                checkBasicinfoPojo.setCheckType("1");
                checkBasicinfoPojo.setCheckTime(checkSchemeKeyDto.getKeyCheckDate());
                checkBasicinfoPojo.setCheckId(basicinfoId);
                checkBasicinfoPojo.setCreateDate(new Date());
                checkBasicinfoPojo.setUpdateDate(new Date());
                this.checkBasicinfoMapper.insert(checkBasicinfoPojo);
                // 前面数据查询的先后顺序请保持不变！！！

                // 因私出境登记（查询申请人从附表查询）
                List<CheckPassportPojo> passportList = this.checkPassportMapper.getCheckPassportList(param);

                // Pattern for the child tables below: read the main rows, append duly rows when
                // re-declarations exist, then give each row a fresh id and newId as parent and
                // insert it.
                if (dulyBasicinfoList.size()>0){
                    List<CheckPassportPojo> passportDulyList = this.checkPassportMapper.getCheckPassportDulyList(param);
                    if (passportDulyList.size() > 0) {
                        passportList.addAll(passportDulyList);
                    }
                }
                if (!passportList.isEmpty()) {
                    for (CheckPassportPojo passport : passportList) {
                        if (isExist) {
                            passport.setId(GuidUtil.get());
                            passport.setBasicinfoId(newId);
                        }
                        this.checkPassportMapper.insert(passport);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！

                // 因私出境登记（查询本人）
                List<CheckPasspornoPojo> passportnoList = this.checkPasspornoMapper.getCheckPassportnoList(param);

                // Passport-number rows merge their duly rows the same way as passport rows.
                if (dulyBasicinfoList.size()>0){
                    List<CheckPasspornoPojo> passportnoDulyList = this.checkPasspornoMapper.getCheckPassportnoDulyList(param);
                    if (passportnoDulyList.size() > 0) {
                        passportnoList.addAll(passportnoDulyList);
                    }
                }

                if (!passportnoList.isEmpty()) {
                    for (CheckPasspornoPojo passport : passportnoList) {
                        if (isExist) {
                            passport.setId(GuidUtil.get());
                            passport.setBasicinfoId(newId);
                        }
                        this.checkPasspornoMapper.insert(passport);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckAbroadPojo> abroadList = this.checkAbroadMapper.getCheckAbroadList(param);

                // Abroad rows and abroad-number rows below both append their duly rows before
                // insert.
                if (dulyBasicinfoList.size()>0){
                    List<CheckAbroadPojo> abroadDulyList = this.checkAbroadMapper.getCheckAbroadDulyList(param);
                    if (abroadDulyList.size() > 0) {
                        abroadList.addAll(abroadDulyList);
                    }
                }

                if (!abroadList.isEmpty()) {
                    for (CheckAbroadPojo abroad : abroadList) {
                        if (isExist) {
                            abroad.setId(GuidUtil.get());
                            abroad.setBasicinfoId(newId);
                        }
                        this.checkAbroadMapper.insert(abroad);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckAboradNoPojo> aboradNoList = this.checkAboradNoMapper.getCheckAboradNoList(param);

                if (dulyBasicinfoList.size()>0){
                    List<CheckAboradNoPojo> aboradNoDulyList = this.checkAboradNoMapper.getCheckAboradNoDulyList(param);
                    if (aboradNoDulyList.size() > 0) {
                        aboradNoList.addAll(aboradNoDulyList);
                    }
                }

                if (!aboradNoList.isEmpty()) {
                    for (CheckAboradNoPojo abroad : aboradNoList) {
                        if (isExist) {
                            abroad.setId(GuidUtil.get());
                            abroad.setBasicinfoId(newId);
                        }
                        this.checkAboradNoMapper.insert(abroad);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckEmigratePojo> emigrateList = this.checkEmigrateMapper.getCheckEmigrateList(param);

                // Emigration and stationed-abroad rows also append duly rows before insert.
                if (dulyBasicinfoList.size()>0){
                    List<CheckEmigratePojo> emigrateDulyList = this.checkEmigrateMapper.getCheckEmigrateDulyList(param);
                    if (emigrateDulyList.size() > 0) {
                        emigrateList.addAll(emigrateDulyList);
                    }
                }

                if (!emigrateList.isEmpty()) {
                    for (CheckEmigratePojo emigrate : emigrateList) {
                        if (isExist) {
                            emigrate.setId(GuidUtil.get());
                            emigrate.setBasicinfoId(newId);
                        }
                        this.checkEmigrateMapper.insert(emigrate);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckStationedAbroadPojo> stationedAbroadList = this.checkStationedAbroadMapper.getCheckStationedAbroadList(param);

                if (dulyBasicinfoList.size()>0){
                    List<CheckStationedAbroadPojo> stationedAbroadDulyList = this.checkStationedAbroadMapper.getCheckStationedAbroadDulyList(param);
                    if (stationedAbroadDulyList.size() > 0) {
                        stationedAbroadList.addAll(stationedAbroadDulyList);
                    }
                }

                if (!stationedAbroadList.isEmpty()) {
                    for (CheckStationedAbroadPojo checkStationedAbroadPojo : stationedAbroadList) {
                        if (isExist) {
                            checkStationedAbroadPojo.setId(GuidUtil.get());
                            checkStationedAbroadPojo.setBasicinfoId(newId);
                        }
                        this.checkStationedAbroadMapper.insert(checkStationedAbroadPojo);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckHousePojo> houseList = this.checkHouseMapper.getCheckHouseList(param);

                // House rows have no duly query, so only the main rows are copied.
                if (!houseList.isEmpty()) {
                    for (CheckHousePojo house : houseList) {
                        if (isExist) {
                            house.setId(GuidUtil.get());
                            house.setBasicinfoId(newId);
                        }

                        this.checkHouseMapper.insert(house);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckStockPojo> stockList = this.checkStockMapper.getCheckStockList(param);

                // Stock, stock remark, fund and insurance rows come from the main source only.
                if (!stockList.isEmpty()) {
                    for (CheckStockPojo stock : stockList) {
                        if (isExist) {
                            stock.setId(GuidUtil.get());
                            stock.setBasicinfoId(newId);
                        }

                        this.checkStockMapper.insert(stock);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckStockRemarkPojo> stockRemarkList = this.checkStockRemarkMapper.getCheckStockRemarkList(param);

                if (!stockRemarkList.isEmpty()) {
                    for (CheckStockRemarkPojo stockRemark : stockRemarkList) {
                        if (isExist) {
                            stockRemark.setId(GuidUtil.get());
                            // Stock remarks attach to the copied person through fid.
                            stockRemark.setFid(newId);
                        }

                        this.checkStockRemarkMapper.insert(stockRemark);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckFundPojo> fundList = this.checkFundMapper.getCheckFundList(param);

                if (!fundList.isEmpty()) {
                    for (CheckFundPojo fund : fundList) {
                        if (isExist) {
                            fund.setId(GuidUtil.get());
                            fund.setBasicinfoId(newId);
                        }
                        this.checkFundMapper.insert(fund);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckInsurancePojo> insuranceList = this.checkInsuranceMapper.getCheckInsuranceList(param);

                if (!insuranceList.isEmpty()) {
                    for (CheckInsurancePojo insurance : insuranceList) {
                        if (isExist) {
                            insurance.setId(GuidUtil.get());
                            insurance.setBasicinfoId(newId);
                        }
                        this.checkInsuranceMapper.insert(insurance);
                    }
                }


                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckBusinessPojo> businessList = this.checkBusinessMapper.getCheckBusinessList(param);

                // Business, agency business and stock business rows each append their duly rows in
                // the same way.
                if (dulyBasicinfoList.size()>0){
                    List<CheckBusinessPojo> businessDulyList = this.checkBusinessMapper.getCheckBusinessDulyList(param);
                    if (businessDulyList.size() > 0) {
                        businessList.addAll(businessDulyList);
                    }
                }

                if (!businessList.isEmpty()) {
                    for (CheckBusinessPojo business : businessList) {
                        if (isExist) {
                            business.setId(GuidUtil.get());
                            business.setBasicinfoId(newId);
                        }

                        this.checkBusinessMapper.insert(business);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckAgencyBusiness> agencyBusinessList = this.checkBusinessMapper.getCheckAgencyBusinessList(param);

                if (dulyBasicinfoList.size()>0){
                    List<CheckAgencyBusiness> agencyBusinessDulyList = this.checkBusinessMapper.getCheckAgencyBusinessDulyList(param);
                    if (agencyBusinessDulyList.size() > 0) {
                        agencyBusinessList.addAll(agencyBusinessDulyList);
                    }
                }

                if (!agencyBusinessList.isEmpty()) {
                    for (CheckAgencyBusiness agencyBusiness : agencyBusinessList) {
                        if (isExist) {
                            agencyBusiness.setId(GuidUtil.get());
                            agencyBusiness.setBasicinfoId(newId);
                        }
                        this.checkBusinessMapper.insertAgencyBusiness(agencyBusiness);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckStockBusiness> stockBusinessList = this.checkBusinessMapper.getCheckStockBusinessList(param);

                if (dulyBasicinfoList.size()>0){
                    List<CheckStockBusiness> stockBusinessDulyList = this.checkBusinessMapper.getCheckStockBusinessDulyList(param);
                    if (stockBusinessDulyList.size() > 0) {
                        stockBusinessList.addAll(stockBusinessDulyList);
                    }
                }

                if (!stockBusinessList.isEmpty()) {
                    for (CheckStockBusiness stockBusiness : stockBusinessList) {
                        if (isExist) {
                            stockBusiness.setId(GuidUtil.get());
                            stockBusiness.setBasicinfoId(newId);
                        }
                        this.checkBusinessMapper.insertStockBusiness(stockBusiness);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckEmployPojo> employList = this.checkEmployMapper.getCheckEmployList(param);

                // tempEmploy holds the idCards already inserted, so only the first employ row per
                // idCard is written. Later duplicates still receive an id but are skipped.
                List<String>  tempEmploy = new ArrayList<>();

                if (!employList.isEmpty()) {
                    for (CheckEmployPojo employ : employList) {
                        if (isExist) {
                            employ.setId(GuidUtil.get());
                            employ.setBasicinfoId(newId);
                        }
                        if (!tempEmploy.contains(employ.getIdCard())){
                            tempEmploy.add(employ.getIdCard());
                            this.checkEmployMapper.insert(employ);
                        }
                    }
                }

                // 将配偶重申重申报的子女插入任职情况
                if (spouseList.size() > 0){
                    for (CheckSpousePojo checkSpousePojo:spouseList) {
                        if (!"01".equals(checkSpousePojo.getRelation()) && tempEmploy.stream().noneMatch(c -> StringUtils.equals(AesUtil.decrypt(c), checkSpousePojo.getIdCard()))){
                            CheckEmployPojo employ = new CheckEmployPojo();
                            employ.setId(GuidUtil.get());
                            employ.setBasicinfoId(newId);
                            employ.setLiveToge(checkSpousePojo.getLiveToge());
                            employ.setCardType(checkSpousePojo.getCardType());
                            employ.setIdCard(checkSpousePojo.getIdCard());
                            employ.setRelation(checkSpousePojo.getRelation());
                            employ.setName(checkSpousePojo.getName());
                            employ.setCreateBy(checkSpousePojo.getCreateBy());
                            employ.setCreateDate(checkSpousePojo.getCreateDate());
                            employ.setSpouseName(checkSpousePojo.getSpouseName());
                            this.checkEmployMapper.insert(employ);
                        }
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                param.put("omBid",id);

                List<CheckOtherMattersPojo> mattersList = this.checkOtherMattersMapper.getCheckMattersList(param);

                // dulyJson stays the empty string when there are no re-declared matters.
                String dulyJson = "";
                if (dulyBasicinfoList.size()>0){
                    List<CheckDulyNoMatter> mattersDulyList = this.checkOtherMattersMapper.getCheckDulyNoMattersList(param);
                    if (mattersDulyList.size() > 0) {
                        // Re-declared matters are kept only as fastjson text on the stored row,
                        // not as separate rows.
                        dulyJson = JSON.toJSONString(mattersDulyList);
                    }
                }

                // One matters row is inserted per person. The first row keeps its own fields,
                // takes a new id and parent, and stores the whole list as JSON in oldDataYearJson.
                if (!mattersList.isEmpty()) {
                    CheckOtherMattersPojo tempMatters = mattersList.get(0);
                    tempMatters.setId(GuidUtil.get());
                    tempMatters.setBasicinfoId(newId);
                    String json = CheckOtherMattersHandler.toJson(mattersList);
                    tempMatters.setOldDataYearJson(json);
                    tempMatters.setDulyDataJson(dulyJson);

                    this.checkOtherMattersMapper.insert(tempMatters);

                }else{
                    // When there are no matters rows, an empty one is still inserted, so every
                    // copied person ends with exactly one matters row.
                    CheckOtherMattersPojo tempMatters = new CheckOtherMattersPojo();
                    tempMatters.setId(GuidUtil.get());
                    tempMatters.setBasicinfoId(newId);
                    tempMatters.setDulyDataJson(dulyJson);
                    this.checkOtherMattersMapper.insert(tempMatters);
                }


                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckCriminalPojo> criminalList = this.checkCriminalMapper.getCheckCriminalList(param);

                if (!criminalList.isEmpty()) {
                    for (CheckCriminalPojo criminal : criminalList) {
                        if (isExist) {
                            criminal.setId(GuidUtil.get());
                            criminal.setBasicinfoId(newId);
                        }
                        this.checkCriminalMapper.insert(criminal);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckIncomePojo> incomeList = this.checkIncomeMapper.getCheckIncomeList(param);

                if (!incomeList.isEmpty()) {
                    for (CheckIncomePojo income : incomeList) {
                        if (isExist) {
                            income.setId(GuidUtil.get());
                            income.setBasicinfoId(newId);
                        }
                        this.checkIncomeMapper.insert(income);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckIntermarryFsPojo> intermarryFsList = this.checkIntermarryFsMapper.getCheckIntermarryFsList(param);

                if (!intermarryFsList.isEmpty()) {
                    for (CheckIntermarryFsPojo intermarryFs : intermarryFsList) {
                        if (isExist) {
                            intermarryFs.setId(GuidUtil.get());
                            intermarryFs.setBasicinfoId(newId);
                        }
                        this.checkIntermarryFsMapper.insert(intermarryFs);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckIntermarryHmtPojo> intermarryHmtList = this.checkIntermarryHmtMapper.getCheckIntermarryHmtList(param);

                if (!intermarryHmtList.isEmpty()) {
                    for (CheckIntermarryHmtPojo intermarryHmt : intermarryHmtList) {
                        if (isExist) {
                            intermarryHmt.setId(GuidUtil.get());
                            intermarryHmt.setBasicinfoId(newId);
                        }
                        this.checkIntermarryHmtMapper.insert(intermarryHmt);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckMarriagePojo> marriageList = this.checkMarriageMapper.getCheckMarriageList(param);

                // With more than one marriage row only the newest is kept: latest updateDate
                // first, then latest createDate, with nulls last.
                if (CollectionUtils.isNotEmpty(marriageList) && marriageList.size() > 1){
                    List<CheckMarriagePojo> sortList = marriageList.stream()
                            .sorted(Comparator.comparing(CheckMarriagePojo::getUpdateDate, Comparator.nullsLast(Comparator.reverseOrder()))
                                    .thenComparing(CheckMarriagePojo::getCreateDate,Comparator.nullsLast(Comparator.reverseOrder())))
                            .collect(Collectors.toList());
                    marriageList.clear();
                    marriageList.add(sortList.get(0));
                }

                if (dulyBasicinfoList.size()>0){
                    List<CheckMarriagePojo> marriageDulyList = this.checkMarriageMapper.getCheckMarriageDulyList(param);
                    if (CollectionUtils.isNotEmpty(marriageDulyList)){
                        // Duly marriages are appended once per duly basicinfoId, and the first row
                        // for each id wins.
                        List<String> dulyKey = new ArrayList<>();
                        for (CheckMarriagePojo checkMarriagePojo:marriageDulyList) {
                            if (!dulyKey.contains(checkMarriagePojo.getBasicinfoId())){
                                marriageList.add(checkMarriagePojo);
                                dulyKey.add(checkMarriagePojo.getBasicinfoId());
                            }
                        }
                    }
                }

                if (!marriageList.isEmpty()) {
                    for (CheckMarriagePojo marriage : marriageList) {
                        if (isExist) {
                            marriage.setId(GuidUtil.get());
                            marriage.setBasicinfoId(newId);
                            // A row without updateDate takes the basic info's report date, which
                            // the ZZB branch may have set above.
                            if(marriage.getUpdateDate()==null){
                                marriage.setUpdateDate(checkBasicinfoPojo.getReportDate());
                            }
                        }
                        this.checkMarriageMapper.insert(marriage);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckSalaryPojo> salaryList = this.checkSalaryMapper.getCheckSalaryList(param);

                if (!salaryList.isEmpty()) {
                    for (CheckSalaryPojo salary : salaryList) {
                        if (isExist) {
                            salary.setId(GuidUtil.get());
                            salary.setBasicinfoId(newId);
                        }
                        this.checkSalaryMapper.insert(salary);
                    }
                }


                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckOverseasDepositPojo> overseasDepositList = this.checkOverseasDepositMapper.getCheckDepositList(param);

                if (!overseasDepositList.isEmpty()) {
                    for (CheckOverseasDepositPojo overseasDeposit : overseasDepositList) {
                        if (isExist) {
                            overseasDeposit.setId(GuidUtil.get());
                            overseasDeposit.setBasicinfoId(newId);
                        }
                        this.checkOverseasDepositMapper.insert(overseasDeposit);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckOverseasInvestPojo> overseasInvestList = this.checkOverseasInvestMapper.getCheckInvestList(param);

                if (!overseasInvestList.isEmpty()) {
                    for (CheckOverseasInvestPojo overseasInvest : overseasInvestList) {
                        if (isExist) {
                            overseasInvest.setId(GuidUtil.get());
                            overseasInvest.setBasicinfoId(newId);
                        }
                        this.checkOverseasInvestMapper.insert(overseasInvest);
                    }
                }
                // Abroad matters are copied only for data source 0; both branches that set
                // tbl_abroad_matters use that value.
                if("0".equals(dataCalling)) {
                    // 前面数据查询的先后顺序请保持不变！！！
                    List<CheckAbroadMattersPojo> abroadMattersList = this.checkAbroadMattersMapper.getList(param);

                    if (!abroadMattersList.isEmpty()) {
                        for (CheckAbroadMattersPojo abroadMatters : abroadMattersList) {
                            if (isExist) {
                                abroadMatters.setId(GuidUtil.get());
                                abroadMatters.setBasicinfoId(newId);
                            }
                            this.checkAbroadMattersMapper.insert(abroadMatters);
                        }
                    }
                }
                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckBodyStatusPojo> bodyStatusList = this.checkBodyStatusMapper.getList(param);

                if (!bodyStatusList.isEmpty()) {
                    for (CheckBodyStatusPojo bodyStatus : bodyStatusList) {
                        if (isExist) {
                            bodyStatus.setId(GuidUtil.get());
                            bodyStatus.setBasicinfoId(newId);
                        }
                        this.checkBodyStatusMapper.insert(bodyStatus);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckForeignHonorPojo> foreignHonorList = this.checkForeignHonorMapper.getList(param);

                if (!foreignHonorList.isEmpty()) {
                    for (CheckForeignHonorPojo foreignHonor : foreignHonorList) {
                        if (isExist) {
                            foreignHonor.setId(GuidUtil.get());
                            foreignHonor.setBasicinfoId(newId);
                        }
                        this.checkForeignHonorMapper.insert(foreignHonor);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckForeignPublicationPojo> foreignPublicationList = this.checkForeignPublicationMapper.getList(param);

                if (!foreignPublicationList.isEmpty()) {
                    for (CheckForeignPublicationPojo foreignPublication : foreignPublicationList) {
                        if (isExist) {
                            foreignPublication.setId(GuidUtil.get());
                            foreignPublication.setBasicinfoId(newId);
                        }
                        this.checkForeignPublicationMapper.insert(foreignPublication);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckMatterRemarkPojo> matterRemarkList = this.checkMatterRemarkMapper.getList(param);

                if (!matterRemarkList.isEmpty()) {
                    for (CheckMatterRemarkPojo matterRemark : matterRemarkList) {
                        if (isExist) {
                            matterRemark.setId(GuidUtil.get());
                            matterRemark.setBasicinfoId(newId);
                        }
                        this.checkMatterRemarkMapper.insert(matterRemark);
                    }
                }


                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckOverseasHousePojo> overseasHouseList = this.checkOverseasHouseMapper.getList(param);

                if (!overseasHouseList.isEmpty()) {
                    for (CheckOverseasHousePojo overseasHouse : overseasHouseList) {
                        if (isExist) {
                            overseasHouse.setId(GuidUtil.get());
                            overseasHouse.setBasicinfoId(newId);
                        }
                        this.checkOverseasHouseMapper.insert(overseasHouse);
                    }
                }


                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckOverseasStockPojo> overseasStockList = this.checkOverseasStockMapper.getList(param);

                if (!overseasStockList.isEmpty()) {
                    for (CheckOverseasStockPojo overseasStock : overseasStockList) {
                        if (isExist) {
                            overseasStock.setId(GuidUtil.get());
                            overseasStock.setBasicinfoId(newId);
                        }
                        this.checkOverseasStockMapper.insert(overseasStock);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckOverseasFundPojo> overseasFundList = this.checkOverseasFundMapper.getList(param);

                if (!overseasFundList.isEmpty()) {
                    for (CheckOverseasFundPojo overseasFund : overseasFundList) {
                        if (isExist) {
                            overseasFund.setId(GuidUtil.get());
                            overseasFund.setBasicinfoId(newId);
                        }
                        this.checkOverseasFundMapper.insert(overseasFund);
                    }
                }

                // 前面数据查询的先后顺序请保持不变！！！
                List<CheckOverseasInsurancePojo> overseasInsuranceList = this.checkOverseasInsuranceMapper.getList(param);

                if (!overseasInsuranceList.isEmpty()) {
                    for (CheckOverseasInsurancePojo overseasInsurance : overseasInsuranceList) {
                        if (isExist) {
                            overseasInsurance.setId(GuidUtil.get());
                            overseasInsurance.setBasicinfoId(newId);
                        }
                        this.checkOverseasInsuranceMapper.insert(overseasInsurance);
                    }
                }

            }
        } catch (Exception e) {
            // Any exception that reaches here is unchecked, since the method declares none.
            // Rethrowing it lets Spring's default rule roll back the transaction, including rows
            // inserted for earlier ids.
            throw e;
        }

    }

    @Override
    public String getNumberById(String id) {
        return checkSchemeKeyMapper.getNumberById(id);
    }

    @Override
    public List<CheckSchemeKeyPojo> getBySchemeKeyId(Map<String, Object> map) {
        return checkSchemeKeyMapper.getBySchemeKeyId(map);
    }

    @Override
    public CheckSchemeKeyPojo queryCheckSchemeKey(String id) {
        return checkSchemeKeyMapper.queryCheckSchemeKey(id);
    }

    /**
     * Builds the formatted letter number for scheme id and saves it along with the organ-prefixed
     * variant. It advances the setup's letter counter when the new value is higher. The prefixed
     * number is returned under logLetterNum and the setup's batch number under batch.
     */
    @Override
    public Map<String, Object> createLetterNumber(String letterNumber, String id, String unitId, String oldLetterNumber) {

        Map<String, Object> resultMap = new HashMap<>();
        String letterNum = "";
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        /**得到审查设置*/
        CheckSystemSetupPojo entrustInfo = this.checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);

        /**当前号码*/
        int nowLetterNumber = entrustInfo.getLetterNumber();

        // A new number (no oldLetterNumber) is wrapped with the current year, so letterNumber 12
        // gives 【Y】12号. An existing oldLetterNumber is reused as is. With both empty the letter
        // number is the empty string.
        if(StringUtils.isNotEmpty(letterNumber) && !StringUtils.isNotEmpty(oldLetterNumber)) {
            java.util.Calendar now = java.util.Calendar.getInstance();
            letterNum = "【" + now.get(Calendar.YEAR) + "】" + letterNumber + "号";
        }else if(StringUtils.isNotEmpty(oldLetterNumber)){
            letterNum = oldLetterNumber;
        }

        CheckSchemeKeyPojo checkSchemeKeyPojo = new CheckSchemeKeyPojo();
        /** 设置查核编号 */
        checkSchemeKeyPojo.setId(id);
        checkSchemeKeyPojo.setLetterNumber(letterNum);
        // postLetterNumber carries the setup's organ text in front of the letter number when an
        // organ is set.
        if (null == entrustInfo.getOrgan()){
            checkSchemeKeyPojo.setPostLetterNumber(letterNum);
        }else {
            checkSchemeKeyPojo.setPostLetterNumber(entrustInfo.getOrgan() + letterNum);
        }
        // Only id and the two letter fields are set on this pojo before the update.
        this.checkSchemeKeyMapper.update(checkSchemeKeyPojo);

        // When reusing an old number the counter becomes letterNumber; otherwise it becomes
        // letterNumber+1. In both cases letterNumber must parse as an int.
        if(StringUtils.isNotEmpty(oldLetterNumber)){
            entrustInfo.setLetterNumber(Integer.parseInt(letterNumber));
        }else{
            entrustInfo.setLetterNumber(Integer.parseInt(letterNumber)+1);
        }

        // The setup row is written only if this raises the counter. With 12 stored, a new number
        // 12 gives 13 and is saved, while reusing with letterNumber 5 gives 5 and nothing is
        // saved.
        if(entrustInfo.getLetterNumber()> nowLetterNumber){
            checkSystemSetupMapper.update(entrustInfo);
        }

        resultMap.put("logLetterNum", checkSchemeKeyPojo.getPostLetterNumber());
        resultMap.put("batch", entrustInfo.getNumber());
        return resultMap;    }


    @Override
    public void createNumber(String id, String keyCheckDate, String unitId) {
        String number = "";
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        // 查核批次从最新的已使用的批次开始加1
        /**得到审查设置*/
        // Calls are serialized only within this service instance in one process. The setup row
        // is read inside the lock.
        synchronized (this) {
            CheckSystemSetupPojo entrustInfo = this.checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);

            /**当前查核批次*/
            long currentNum = entrustInfo.getNumber();
            // When validNowDate rejects the stored counter, the batch restarts at today's date
            // digits plus 001. Otherwise a counter below 1000 is padded to three digits after the
            // date digits, so 7 gives 007 and 42 gives 042; a larger counter is the whole number.
            if (!CheckVerifyUtils.validNowDate(String.valueOf(currentNum))) {
                number = DateUtils.currentDate().replaceAll("-", "") + "001";
            } else {
                if (currentNum < 10) {
                    number = DateUtils.currentDate().replaceAll("-", "") + "00" + currentNum;
                } else if (10 <= currentNum && currentNum < 100) {
                    number = DateUtils.currentDate().replaceAll("-", "") + "0" + currentNum;
                } else if (currentNum >= 100 && currentNum < 1000) {
                    number = DateUtils.currentDate().replaceAll("-", "") + currentNum;
                } else {
                    number = String.valueOf(currentNum);
                }

                // 查询当前表中最大的number判断，加1处理
                String maxNumber = checkSchemeKeyMapper.getMaxNumber();
                // The table maximum is normalised through Long.parseLong and compared as text.
                // When it is not lower, the batch becomes maximum+1: a maximum ending 009 against
                // a candidate ending 007 yields the number ending 010. The restart branch skips
                // this check.
                if (StringUtils.isNotEmpty(maxNumber)) {
                    maxNumber = String.valueOf(Long.parseLong(maxNumber));
                    if (maxNumber.compareTo(number) >= 0) {
                        number = String.valueOf(Long.parseLong(maxNumber) + 1);
                    }
                }
            }

            /** 设置查核一览表最后的number编号 现获取查核编号*/
            CheckSchemeKeyPojo checkSchemeKeyPojo = new CheckSchemeKeyPojo();
            checkSchemeKeyPojo.setId(id);
            /** 批次号*/
            checkSchemeKeyPojo.setNumber(number);
            // Only id and number are set on this pojo before the update.
            this.checkSchemeKeyMapper.update(checkSchemeKeyPojo);


            /** 设置审查设置表递增*/
            long numberInt = Long.parseLong(number);
            // The stored counter becomes the batch plus one, so a batch ending 010 stores the
            // number ending 011 for the next call.
            this.checkSystemSetupMapper.updateNumberByYear(unitId, year, numberInt+1);
        }




    }

    /**
     * 返回比对结果
     *
     * @param msgStock     msgStock
     * @param msgFund      msgFund
     * @param msgInsurance msgInsurance
     * @param n1           n1
     * @param n2           n2
     * @param stock        stock
     * @param fund         fund
     * @param insurance    insurance
     * @return CheckResultDTO
     */
    private CheckResultDTO formatText(String msgStock, String msgFund, String msgInsurance, int n1, int n2, String stock, String fund, String insurance) {
        CheckResultDTO resultDTO = new CheckResultDTO();
        String msg = "";
        // When all three categories are ALL_SAME, the result is ALL_SAME with the text 如实报告.
        if (stock.equals(CommonConstants.ALL_SAME) &&
                fund.equals(CommonConstants.ALL_SAME) &&
                insurance.equals(CommonConstants.ALL_SAME)) {

            resultDTO.setStockResult(CommonConstants.ALL_SAME);
            msg = "如实报告";
        } else {

            // Otherwise, n1+n2 equal to 3 with n2 between 1 and 3 gives BASIC_SAME. For example,
            // n1 2 with n2 1 qualifies, but n1 3 with n2 0 does not.
            if (n1 + n2 == 3 && n2 > 0 && n2 <= 3) {
                resultDTO.setStockResult(CommonConstants.BASIC_SAME);
                msg = "基本一致";
            } else {
                // Every other case is DIFFERENT. The text joins the messages of the DIFFERENT
                // categories with circled numerals, so stock and insurance differing gives
                // ①msgStock②msgInsurance, and a single differing category gives its message alone.
                // When none is DIFFERENT the text stays empty.
                resultDTO.setStockResult(CommonConstants.DIFFERENT);
                if (stock.equals(CommonConstants.DIFFERENT) &&
                        fund.equals(CommonConstants.DIFFERENT) &&
                        insurance.equals(CommonConstants.DIFFERENT)) {
                    msg = "①" + msgStock + "②" + msgFund + "③" + msgInsurance;
                } else if (stock.equals(CommonConstants.DIFFERENT) &&
                        fund.equals(CommonConstants.DIFFERENT) &&
                        !insurance.equals(CommonConstants.DIFFERENT)) {
                    msg = "①" + msgStock + "②" + msgFund;
                } else if (stock.equals(CommonConstants.DIFFERENT) &&
                        !fund.equals(CommonConstants.DIFFERENT) &&
                        insurance.equals(CommonConstants.DIFFERENT)) {
                    msg = "①" + msgStock + "②" + msgInsurance;
                } else if (!stock.equals(CommonConstants.DIFFERENT) &&
                        fund.equals(CommonConstants.DIFFERENT) &&
                        insurance.equals(CommonConstants.DIFFERENT)) {
                    msg = "①" + msgFund + "②" + msgInsurance;
                } else if (stock.equals(CommonConstants.DIFFERENT) &&
                        !fund.equals(CommonConstants.DIFFERENT) &&
                        !insurance.equals(CommonConstants.DIFFERENT)) {
                    msg = msgStock;
                } else if (!stock.equals(CommonConstants.DIFFERENT) &&
                        fund.equals(CommonConstants.DIFFERENT) &&
                        !insurance.equals(CommonConstants.DIFFERENT)) {
                    msg = msgFund;
                } else if (!stock.equals(CommonConstants.DIFFERENT) &&
                        !fund.equals(CommonConstants.DIFFERENT) &&
                        insurance.equals(CommonConstants.DIFFERENT)) {
                    msg = "①" + msgInsurance;
                    msg = msgInsurance;
                }
            }

        }
        resultDTO.setStockContent(msg);
        return resultDTO;
    }

    @Override
    public CheckFeedbackDto getCheckSchemeDtoById(String id) {
        return checkSchemeKeyMapper.getCheckSchemeDtoById(id);
    }
    /**
     * 关键词查询重点查核名单总数
     * @param condition
     * @return
     */
    @Override
    public int getKeySchemeCount(Map<String, Object> condition) {
        // condition passes through AesUtil.addSecret before the query. getKeySchemeList does the
        // same, so count and page use the same condition.
        AesUtil.addSecret(condition);
        return this.checkSchemeKeyMapper.getKeySchemeCount(condition);
    }
    /**
     * 重点查核名单分页
     * @param condition
     * @return
     */


    @Override
    public List<CheckSchemeKeyDto> getKeySchemeList(Map<String, Object> condition) {
        AesUtil.addSecret(condition);
        List<CheckSchemeKeyDto> keySchemeList = this.checkSchemeKeyMapper.getKeySchemeList(condition);
        // For each scheme, the names of people under check (target 01) that have no result-sum id,
        // no result-sum row, or an empty cspr2code are joined with a full-width comma into
        // downloadPromptMsg. People A and B give A，B; schemes with none keep it unset.
        for (CheckSchemeKeyDto schemeKeyDto:keySchemeList ) {

            List<String> nameList = new ArrayList<>();
            List<CheckNameListDto> listBySemId = checkNameLiskeyMapper.getListBySemId(schemeKeyDto.getId());
            for (CheckNameListDto nameListDto:listBySemId) {
                if ("01".equals(nameListDto.getTarget())){
                    if (nameListDto != null && StringUtils.isNotEmpty(nameListDto.getResultSumId())){
                        CheckResulsumPojo resulsumPojo = checkResulsumMapper.getById(nameListDto.getResultSumId());
                        if (resulsumPojo == null || StringUtils.isEmpty(resulsumPojo.getCspr2code())){
                            nameList.add(nameListDto.getName());
                        }
                    }else{
                        nameList.add(nameListDto.getName());
                    }
                }
            }

            if (!nameList.isEmpty()){
                schemeKeyDto.setDownloadPromptMsg(StringUtils.join(nameList.iterator(),"，"));
            }

        }
        return keySchemeList;
    }
    @Override
    public List<CheckSchemeKeyDto> getRandomSchemeList(Map<String, Object> condition) {
        return this.checkSchemeKeyMapper.getRandomSchemeList(condition);
    }

    @Override
    public List<CheckSchemeKeyDto> getRandomSchemeListByNumber(Map<String, Object> condition) {
        return this.checkSchemeKeyMapper.getRandomSchemeListByNumber(condition);
    }

    @Override
    public List<CheckNameKeyDto> getCompareNameKeyList(Map<String, Object> map) {
        return checkSchemeKeyMapper.getCompareNameKeyList(map);

    }

    @Override
    public int getCompareNameKeyCount(Map<String, Object> condition) {
        return this.checkSchemeKeyMapper.getCompareNameKeyCount(condition);

    }

    @Override
    public String getUnitIdByLetterNumberAndIdCard(String num, String idCard) {
        return this.checkSchemeKeyMapper.getUnitIdByLetterNumberAndIdCard(num, idCard);

    }

    @Override
    public String getCheckTypeOfSchemeKey(String id) {
        return this.checkSchemeKeyMapper.getCheckTypeOfSchemeKey(id);
    }

    @Override
    public List<CheckNameKeyDto> queryCheckNameBySchemeId(String id) {
        return this.checkSchemeKeyMapper.queryCheckNameBySchemeId(id);
    }

    /**
     * 意见回复时关联查询扫回版可以使用的实体类
     * @param id
     * @return
     */
    @Override
    public CheckFeedbackDto getCheckSchemeDtoEntrustById(String id) {
        return this.checkSchemeKeyMapper.getCheckSchemeDtoEntrustById(id);
    }

    /**
     * 意见回复时关联查询扫回版可以使用的实体类
     * @param id
     * @return
     */
    @Override
    public CheckFeedbackDto getRandomCheckSchemeDtoEntrustById(String id) {
        return this.checkSchemeKeyMapper.getRandomCheckSchemeDtoEntrustById(id);
    }
    /**
     * 意见回复时关联查询扫回版可以使用的实体类
     * @param id
     * @return
     */
    @Override
    public CheckFeedbackDto getRandomCheckSchemeDtoEntrustById2(String id) {
        return this.checkSchemeKeyMapper.getRandomCheckSchemeDtoEntrustById2(id);
    }

    @Override
    public String getIdByNumber(String batch) {
        return this.checkSchemeKeyMapper.getIdByNumber(batch);
    }

    @Override
    public String getIdByIdCard(Map<String, Object> param) {
        return this.checkSchemeKeyMapper.getIdByIdCard(param);
    }

    @Override
    public List<NameIdcard> getIdcardsByNames(Map<String, Object> param) {
        return this.checkSchemeKeyMapper.getIdcardsByNames(param);
    }

    /**
     * condition picks the extra cleanup before the scheme is deleted. Values 0 and 2 remove the
     * entrust for the batch number, and 3 removes feedback rows plus the entrust and its feedback.
     * Every value ends with deleteById, all inside one transaction.
     */
    @Override
    @Transactional
    public int removeCheckSchemeKey(CheckSchemeKeyPojo checkSchemeKeyPojo, String condition) {

        String id = checkSchemeKeyPojo.getId();
        String number = checkSchemeKeyPojo.getNumber();

        String checkEntrustID = "";
        // With no batch number checkEntrustID stays empty, and both entrust deletes are skipped.
        if(number != null && !"".equals(number)){
            //查询委托
            checkEntrustID = getCheckEntrustID(number);
        }
        //删除委托
        if(("2".equals(condition)||"0".equals(condition))&& !"".equals(checkEntrustID)){
            checkEntrustService.deleteCheckEntrust(checkEntrustID);
        }
        //删除意见反馈
        if("3".equals(condition)){
            Map map = new HashMap<String,String>();

            map.put("schemeKeyId",id);
            List<String> list = new ArrayList<>();
            //add表名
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

            // Feedback tables match fid against the scheme id. The compare-result table matches
            // check_name_id instead, and because colume is never reset, that table must stay last
            // in the list.
            map.put("colume","fid");

            //删除
            for (String tablename:list) {
                map.put("table",tablename);

                if("t_check_compare_result_key".equals(tablename)){
                    map.put("colume","check_name_id");
                }
                checkNameLiskeyService.deleteFeedBackInfo(map);
            }
            Map msgMap = new HashMap();
            // An existing entrust is deleted here as well, and its feedback is removed by its id
            // before the scheme's own feedback.
            if(!"".equals(checkEntrustID)){
                msgMap.put("id",checkEntrustID);
                //删除委托中的意见反馈
                checkEntrustService.deleteCheckEntrust(checkEntrustID);
                checkNameLiskeyService.deleteFeedBack(msgMap);
            }

            // The same map is reused with id overwritten, so the scheme's own feedback is removed
            // last.
            msgMap.put("id",id);
            checkNameLiskeyService.deleteFeedBack(msgMap);

        }

        //删除方案
        int t_modifyCount = this.deleteById(id);

        // Returns the count that deleteById reports for the scheme row.
        return t_modifyCount;
    }

    /**
     * Adds a hand-entered family to scheme schemeId, all under one new basicinfoId and stamped
     * with the logged-in user. The person under check (target 01) gets a basic-info row and a
     * state row. Each entry gets a spouse row and a name-list row.
     */
    @Override
    public void insertSpouseList(String schemeId, List<Map<String, String>> maps) {
        LoginUser user = AuthUtil.getUser();
        String basicinfoId = GuidUtil.get();
        // relationMap keeps one entry per relation, and both spouse codes share the key 02,03. A
        // later entry replaces an earlier one with the same key. sonNum and daughterNum count the
        // entries with targets 04 and 05.
        Map<String, Map<String, String>> relationMap = new HashMap<>();
        int sonNum = 0, daughterNum = 0;
        for (Map<String, String> personMap : maps) {
            if ("02,03".contains(personMap.get("target"))) {
                relationMap.put("02,03", personMap);
            } else if ("04".equals(personMap.get("target"))) {
                sonNum++;
                relationMap.put(personMap.get("target"), personMap);
            } else if ("05".equals(personMap.get("target"))) {
                daughterNum++;
                relationMap.put(personMap.get("target"), personMap);
            } else {
                relationMap.put(personMap.get("target"), personMap);
            }
        }
        for (Map<String, String> personMap : maps) {
            // 数据来自重点查核名单新增，所以直接获取重点查核名单id
            CheckSchemeKeyPojo schemeKeyPojo = this.checkSchemeKeyMapper.getById(schemeId);
            Date reportDate = DateUtils.parse(DateUtils.format(personMap.get("reportDate"), "yyyy-MM-dd"), "yyyy-MM-dd");
            // Only the target 01 entry creates the basic-info and state rows. Without one, the
            // spouse and name-list rows still reference basicinfoId.
            if ("01".equals(personMap.get("target"))) {
                CheckBasicinfoPojo checkBasicinfoPojo = new CheckBasicinfoPojo();
                checkBasicinfoPojo.setSecurityClass("2");
                checkBasicinfoPojo.setId(basicinfoId);
                // The check year is the report year minus one, so a report in year Y gives Y-1.
                // The name-list rows below follow the same rule.
                checkBasicinfoPojo.setYear(DateUtils.getYear(reportDate) - 1);
                checkBasicinfoPojo.setReportDate(reportDate);
                checkBasicinfoPojo.setName(personMap.get("name"));
                checkBasicinfoPojo.setSex(personMap.get("sex"));
                checkBasicinfoPojo.setIdCard(personMap.get("idCards"));
                checkBasicinfoPojo.setDomicileAdd(personMap.get("domicileAdd"));
                checkBasicinfoPojo.setUnitId(user.getOrgId());
                checkBasicinfoPojo.setCheckId(schemeId);
                checkBasicinfoPojo.setCheckType("1");
                checkBasicinfoPojo.setReportType("01");
                checkBasicinfoPojo.setCheckTime(schemeKeyPojo.getKeyCheckDate());
                checkBasicinfoPojo.setCreateBy(user.getUserId());
                checkBasicinfoPojo.setUpdateBy(user.getUserId());
                checkBasicinfoPojo.setCreateDate(new Date());
                checkBasicinfoPojo.setUpdateDate(new Date());
                this.checkBasicinfoMapper.insert(checkBasicinfoPojo);

                CheckStateKeyPojo checkStateKeyPojo = new CheckStateKeyPojo();
                checkStateKeyPojo.setId(GuidUtil.get());
                checkStateKeyPojo.setSchemeId(schemeId);
                checkStateKeyPojo.setBasicinfoId(basicinfoId);
                checkStateKeyPojo.setIdCard(personMap.get("idCards"));
                checkStateKeyPojo.setCheckEnd(DateUtils.getYear(new Date()));
                String state = (DateUtils.getYear(schemeKeyPojo.getKeyCheckDate())) + "年" + (DateUtils.getMonth(schemeKeyPojo.getKeyCheckDate()))  + "月已重点查核";
                checkStateKeyPojo.setCheckState(state);
                checkStateKeyPojo.setCheckType(schemeKeyPojo.getKeyCheckType());
                checkStateKeyPojo.setCheckYear(DateUtils.getYear(new Date()));
                checkStateKeyPojo.setCheckDate(DateUtils.format(schemeKeyPojo.getKeyCheckDate(),
                    "yyyy-MM-dd HH:mm:ss"));
                checkStateKeyPojo.setUnitName(user.getOrgName());
                this.checkStateKeyMapper.insert(checkStateKeyPojo);
            }
            String spouseId = GuidUtil.get();
            CheckSpousePojo spouse = new CheckSpousePojo();
            spouse.setId(spouseId);
            spouse.setBasicinfoId(basicinfoId);
            spouse.setRelation(personMap.get("target"));
            spouse.setName(personMap.get("name"));
            spouse.setSex(personMap.get("sex"));
            // Spouse rows are stored with card type 01 and isLegal 0 whatever the input.
            spouse.setCardType("01");
            spouse.setIdCard(personMap.get("idCards"));
            spouse.setIsLegal("0");
            // Self and spouse point at each other. A son (04) and daughter-in-law (06) link only
            // when there is exactly one son, so with two sons neither they nor any 06 entry get a
            // spouse. A daughter (05) and son-in-law (07) follow the same rule. liveToge is null
            // for self, 03 for spouses, 04 for 06, 05 for 07, and otherwise from the entry.
            if ("01".equals(personMap.get("target"))) {
                spouse.setLiveToge(null);
                Map<String, String> spouseMap = relationMap.get("02,03");
                if (spouseMap != null) {
                    spouse.setSpouseName(spouseMap.get("name"));
                    spouse.setSpouseIdCard(spouseMap.get("idCards"));
                }
            } else if ("02,03".contains(personMap.get("target"))) {
                spouse.setLiveToge("03");
                Map<String, String> spouseMap = relationMap.get("01");
                if (spouseMap != null) {
                    spouse.setSpouseName(spouseMap.get("name"));
                    spouse.setSpouseIdCard(spouseMap.get("idCards"));
                }
            } else if ("04".equals(personMap.get("target"))) {
                spouse.setLiveToge(personMap.get("liveToge"));
                if (sonNum == 1) {
                    Map<String, String> spouseMap = relationMap.get("06");
                    if (spouseMap != null) {
                        spouse.setSpouseName(spouseMap.get("name"));
                        spouse.setSpouseIdCard(spouseMap.get("idCards"));
                    }
                }
            } else if ("05".equals(personMap.get("target"))) {
                spouse.setLiveToge(personMap.get("liveToge"));
                if (daughterNum == 1) {
                    Map<String, String> spouseMap = relationMap.get("07");
                    if (spouseMap != null) {
                        spouse.setSpouseName(spouseMap.get("name"));
                        spouse.setSpouseIdCard(spouseMap.get("idCards"));
                    }
                }
            } else if ("06".equals(personMap.get("target"))) {
                spouse.setLiveToge("04");
                if (sonNum == 1) {
                    Map<String, String> spouseMap = relationMap.get("04");
                    if (spouseMap != null) {
                        spouse.setSpouseName(spouseMap.get("name"));
                        spouse.setSpouseIdCard(spouseMap.get("idCards"));
                    }
                }
            } else if ("07".equals(personMap.get("target"))) {
                spouse.setLiveToge("05");
                if (daughterNum == 1) {
                    Map<String, String> spouseMap = relationMap.get("05");
                    if (spouseMap != null) {
                        spouse.setSpouseName(spouseMap.get("name"));
                        spouse.setSpouseIdCard(spouseMap.get("idCards"));
                    }
                }
            } else {
                spouse.setLiveToge(personMap.get("liveToge"));
            }
            spouse.setCreateBy(user.getUserId());
            spouse.setUpdateBy(user.getUserId());
            spouse.setCreateDate(new Date());
            spouse.setUpdateDate(new Date());
            this.checkSpouseMapper.insert(spouse);

            // The name-list row repeats the spouse row's mate links and liveToge rules. Every
            // check flag is set to 1, with data type 0 and card type 01.
            CheckNameLiskeyPojo nameKey = new CheckNameLiskeyPojo();
            nameKey.setId(GuidUtil.get());
            nameKey.setSecurityClass("2");
            nameKey.setSchemeKeyId(schemeId);
            nameKey.setYear(DateUtils.getYear(reportDate) - 1);
            nameKey.setTarget(personMap.get("target"));
            nameKey.setSpouseId(spouseId);
            nameKey.setName(personMap.get("name"));
            nameKey.setSex(personMap.get("sex"));
            nameKey.setIdCard(personMap.get("idCards"));
            nameKey.setIsLegal("0");
            nameKey.setRegionNow(personMap.get("regionNow"));
            nameKey.setRegionEver(personMap.get("regionEver"));
            if ("01".equals(personMap.get("target"))) {
                nameKey.setLiveToge(null);
                Map<String, String> spouseMap = relationMap.get("02,03");
                if (spouseMap != null) {
                    nameKey.setSpouseName(spouseMap.get("name"));
                    nameKey.setSpouseIdCard(spouseMap.get("idCards"));
                }
            } else if ("02,03".contains(personMap.get("target"))) {
                nameKey.setLiveToge("03");
                Map<String, String> spouseMap = relationMap.get("01");
                if (spouseMap != null) {
                    nameKey.setSpouseName(spouseMap.get("name"));
                    nameKey.setSpouseIdCard(spouseMap.get("idCards"));
                }
            } else if ("04".equals(personMap.get("target"))) {
                nameKey.setLiveToge(personMap.get("liveToge"));
                if (sonNum == 1) {
                    Map<String, String> spouseMap = relationMap.get("06");
                    if (spouseMap != null) {
                        nameKey.setSpouseName(spouseMap.get("name"));
                        nameKey.setSpouseIdCard(spouseMap.get("idCards"));
                    }
                }
            } else if ("05".equals(personMap.get("target"))) {
                nameKey.setLiveToge(personMap.get("liveToge"));
                if (daughterNum == 1) {
                    Map<String, String> spouseMap = relationMap.get("07");
                    if (spouseMap != null) {
                        nameKey.setSpouseName(spouseMap.get("name"));
                        nameKey.setSpouseIdCard(spouseMap.get("idCards"));
                    }
                }
            } else if ("06".equals(personMap.get("target"))) {
                nameKey.setLiveToge("04");
                if (sonNum == 1) {
                    Map<String, String> spouseMap = relationMap.get("04");
                    if (spouseMap != null) {
                        nameKey.setSpouseName(spouseMap.get("name"));
                        nameKey.setSpouseIdCard(spouseMap.get("idCards"));
                    }
                }
            } else if ("07".equals(personMap.get("target"))) {
                nameKey.setLiveToge("05");
                if (daughterNum == 1) {
                    Map<String, String> spouseMap = relationMap.get("05");
                    if (spouseMap != null) {
                        nameKey.setSpouseName(spouseMap.get("name"));
                        nameKey.setSpouseIdCard(spouseMap.get("idCards"));
                    }
                }
            } else {
                nameKey.setLiveToge(personMap.get("liveToge"));
            }
            nameKey.setReportDate(reportDate);
            nameKey.setBasicinfoId(basicinfoId);
            nameKey.setIsAbroad("1");
            nameKey.setIsBusiness("1");
            nameKey.setIsEmigrate("1");
            nameKey.setIsExit("1");
            nameKey.setIsHouse("1");
            nameKey.setIsInvest("1");
            nameKey.setIsPass("1");
            nameKey.setIsPassport("1");
            nameKey.setIsUnemigrate("1");
            nameKey.initDate();
            nameKey.setDataType("0");
            nameKey.setCardType("01");
            nameKey.setDomicileAdd(personMap.get("domicileAdd"));
            nameKey.setCheckType(schemeKeyPojo.getKeyCheckType());
            nameKey.setIsMz("1");
            this.checkNameLiskeyMapper.insert(nameKey);
        }
    }

    @Override
    public BasicinfoCheckDTO getBasicinfoForId(Map<String,Object> t_queryParam) {
        return checkBasicinfoMapper.getBasicinfoForId(t_queryParam);
    }

    @Override
    public List<UpdatePersonSchemeDTO> getUpdatePersonScheme(BasicinfoCheckDTO basicinfoDto) {
        return checkBasicinfoMapper.getUpdatePersonScheme(basicinfoDto);
    }
    /**
     * Copies spouse name, spouse idCard and mateId from a re-declared row onto dto when that row's
     * spouse name and idCard are both non-blank; otherwise dto is unchanged. The caller applies
     * rows in ascending dulyFlag order, so the last qualifying row wins.
     */
    private static void updateCheckSpousePojo(CheckSpousePojo dto,CheckSpousePojo update) {
        if (!StringUtils.isAnyBlank(update.getSpouseName(),update.getSpouseIdCard())){
            if (StringUtils.equals(update.getSpouseName(),update.getSpouseName()) && StringUtils.equals(update.getSpouseIdCard(),update.getSpouseIdCard())){
                dto.setSpouseName(update.getSpouseName());
                dto.setSpouseIdCard(update.getSpouseIdCard());
                dto.setMateId(update.getMateId());
            }
        }
    }
}
