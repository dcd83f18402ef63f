/*
 * Creates random-check schemes, draws people for them at random, and copies each drawn person's
 * declared family, employment and other-matter data into the check tables. A scheme gets its
 * counts from how many last-year records match its condition and from its extraction percentage.
 * It is then inserted with the next serial number in its batch. extractAll and extractOne pick
 * distinct indexes with SecureRandom, taking people older than 58 first, and pass each pick to
 * randomExtract; extractFullCover instead copies every matched person through
 * synchronousBasicsData. Progress goes to the caller's socket token as maps with checked, surplus
 * and randomStep keys, and the run ends with randomStep 100 and over set to 1. The batch's
 * dataCalling value picks the source tables: "0" passes t_i_ table names to the mappers, and any
 * other value, including null, passes t_sta_ names.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.mapper.CheckAboradNoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.mapper.CheckAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.CheckBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.mapper.CheckBodyStatusMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.mapper.CheckBusinessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.mapper.CheckCriminalMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.mapper.CheckEmigrateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.mapper.CheckEmployMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.pojo.CheckEmployPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.mapper.CheckForeignHonorMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.mapper.CheckForeignPublicationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.mapper.CheckFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.mapper.CheckHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.income.mapper.CheckIncomeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.mapper.CheckInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.mapper.CheckIntermarryFsMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.mapper.CheckIntermarryHmtMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.mapper.CheckMarriageMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.pojo.CheckMarriagePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.mapper.CheckMatterRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckName;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListempMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper.CheckAbroadMattersMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper.CheckOtherMattersMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckDulyNoMatter;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckOtherMattersPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper.CheckOverseasDepositMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper.CheckOverseasInvestMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.mapper.CheckOverseasFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.mapper.CheckOverseasHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.mapper.CheckOverseasInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.mapper.CheckOverseasStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.mapper.CheckPasspornoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.mapper.CheckPassportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.salary.mapper.CheckSalaryMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.mapper.CheckStateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStatePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.mapper.CheckStationedAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.mapper.CheckMarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.mapper.CheckRandomBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.pojo.CheckRandomBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.feedback.dto.CheckRandomFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.feedback.mapper.CheckRandomFeedbackMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomDataDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.ComboRandomData;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.mapper.CheckRandomSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomSchemeService;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.CheckOtherMattersHandler;
import com.telvirel.personalmatters.checkverify.util.OperatingUtil;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.api.util.BeanTools;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.File;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomSchemeServiceImpl implements CheckRandomSchemeService {
    @Autowired
    private CheckSchemeMapper checkSchemeMapper;
    @Autowired
    private CheckBatchMapper checkBatchMapper;
    @Autowired
    private CheckSystemSetupMapper checkSystemSetupMapper;
    @Autowired
    private CheckBasicinfoMapper checkBasicinfoMapper;
    @Autowired
    private CheckNameListempMapper checkNameListempMapper;
    /**
     * Has the same mapper type as checkNameListMapper further down. Formal check-name rows are
     * written through this field, while earlier regions are read through the other one.
     */
    @Autowired
    private CheckNameListMapper checkNameLisMapper;
    @Autowired
    private CheckStateMapper checkStateMapper;
    @Autowired
    private CheckSpouseMapper checkSpouseMapper;
    @Autowired
    private CheckEmployMapper checkEmployMapper;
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
    private CheckStationedAbroadMapper checkStationedAbroadMapper;
    @Autowired
    private CheckStockMapper checkStockMapper;
    @Autowired
    private CheckStockRemarkMapper checkStockRemarkMapper;
    @Autowired
    private CheckRandomSchemeMapper checkRandomSchemeMapper;
    @Autowired
    private CheckProfileManager checkProfileManager;
    @Autowired
    private CheckRandomBasicinfoMapper checkRandomBasicinfoMapper;
    @Autowired
    private CheckMarkMapper checkMarkMapper;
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
    @Autowired
    private CheckRandomFeedbackMapper checkRandomFeedbackMapper;
    @Resource
    private RandomSchemeUtils randomSchemeUtils;
    /**
     * Running count of people drawn in the current extractAll call. extractAll sets it to 0 before
     * the first scheme, and randomAll increments it for each distinct pick. It lives on the shared
     * service instance, so its value carries across the schemes of one batch run; extractOne and
     * randomOne never read it.
     */
    private int checkedNum = 0;

    @Override
    public int insert(CheckRandomSchemePojo pojo) {
        return checkRandomSchemeMapper.insert(pojo);
    }

    @Override
    public int deleteById(String id) {
        return checkRandomSchemeMapper.deleteById(id);
    }

    /**
     * The mapper is called only for a non-null map with at least one entry; a null or empty map
     * returns 0 without touching the database. The delete goes through checkSchemeMapper, not the
     * random-scheme mapper used by insert and update.
     */
    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = checkSchemeMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    @Override
    public int update(CheckRandomSchemePojo pojo) {
        return checkRandomSchemeMapper.update(pojo);
    }

    @Override
    public CheckRandomSchemePojo getById(String id) {
        return checkRandomSchemeMapper.getById(id);
    }

    @Override
    public Map<String, Object> getCheckInfo(String batchId) {
        return this.checkRandomSchemeMapper.getCheckInfo(batchId);
    }

    @Override
    public CheckRandomSchemeDto getSchemeInfoLast(Map<String, Object> queryParam) {
        return this.checkRandomSchemeMapper.getSchemeInfoLast(queryParam);
    }

    /**
     * Counts through checkSchemeMapper, while getList reads through checkRandomSchemeMapper, so
     * the two can use different queries.
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        return checkSchemeMapper.getCount(queryParam);
    }

    @Override
    public List<CheckRandomSchemeListDto> getList(Map<String, Object> queryParam) {
        return this.checkRandomSchemeMapper.getList(queryParam);
    }


    /**
     * Links every last-year record that matches condtionMap in the user's unit to the scheme,
     * fills the scheme's counts, and inserts it as a new row after the batch's highest serial
     * number. The marking update runs both before and after the insert.
     */
    @Override
    public void editCheckScheme(CheckRandomSchemePojo scheme, Map<String, Object> condtionMap, String type, String extractType) {
        LoginUser user = AuthUtil.getUser();
        //更新t_check_basicinfo条件
        Map<String, Object> param = new HashMap<>();
        param.put("unitId", user.getOrgId());
        param.put("condition", condtionMap);
        // The report period is always the previous calendar year. The mark update further down
        // uses the current year instead.
        param.put("year", DateUtils.getYear(new Date()) - 1);
        param.put("bCheckId", scheme.getId());
        param.put("bUpdateBy", user.getUserId());
        param.put("bUpdateDate", new Date());

        //把拟抽查人员的方案id更新为当前方案id
        checkRandomBasicinfoMapper.updateBasicinfo(param);

        // checkId is added only after the first update, so the count queries below filter on this
        // scheme. They still see the condition and update keys left in the same map.
        param.put("checkId", scheme.getId());
        int reportNum = checkRandomBasicinfoMapper.getReportNum(param);
        scheme.setReportNum(reportNum);

        // extractTotal counts this scheme's records with no extract flag filter; the next query
        // repeats the count with extractFlag "1".
        int extractTotal = checkRandomBasicinfoMapper.getExtractTotal(param);

        param.put("extractFlag", "1");
        int noCheckTotal = checkRandomBasicinfoMapper.getExtractTotal(param);
        // With extractType "0", checkTotal leaves out every counted extract record, and
        // replenishNum is the part that lacks flag 1. Example: reportNum 100, extractTotal 10 and
        // noCheckTotal 4 give checkTotal 90 and replenishNum 6. Any other type gives checkTotal 96
        // and replenishNum 0.
        if ("0".equals(extractType)) {

            scheme.setCheckTotal(reportNum - extractTotal);
            scheme.setReplenishNum(extractTotal - noCheckTotal);
        } else {
            scheme.setCheckTotal(reportNum - noCheckTotal);
            scheme.setReplenishNum(0);
        }


        //按抽查百分比计算应抽查人数
        int checkNum = BigDecimal.valueOf(reportNum).multiply(scheme.getExtractPer()).divide(new BigDecimal(100), 0, BigDecimal.ROUND_CEILING).intValue();
        // checkNum above is reportNum times extractPer percent, rounded up with ROUND_CEILING. For
        // example, 101 reported at 10 percent gives 10.1, stored as 11.
        scheme.setCheckNum(checkNum);
        /*计算抽查比例 抽查人数/上报人数，默认保留两位小数点*/
        if (reportNum == 0) {
            scheme.setCheckPer(BigDecimal.ZERO);
        } else {
            // checkPer is the share actually checked, to two decimals rounded half-up: 11 of 101
            // gives 10.89. The zero branch above avoids dividing by a reportNum of 0.
            BigDecimal checkPer = new BigDecimal(checkNum).multiply(new BigDecimal(100)).divide(new BigDecimal(reportNum), 2, BigDecimal.ROUND_HALF_UP);
            scheme.setCheckPer(checkPer);
        }

        // getMaxSerialNum returns a plain int, and the new scheme takes that value plus one,
        // placing it last in its batch.
        int serialNum = this.checkRandomSchemeMapper.getMaxSerialNum(scheme.getBatchId());
        scheme.setSerialNum(serialNum + 1);
        scheme.setCreateBy(AuthUtil.getUser().getUserId());
        scheme.setCreateDate(new Date());
        int count = this.checkRandomSchemeMapper.insert(scheme);
        if ("add".equals(type)) {
        }
        if (count > 0) {

            // Only when someone was reported is the record update repeated with the scheme id.
            // Marks for the scheme are then updated using the current year.
            if (reportNum > 0) {
                param.put("bCheckId", scheme.getId());
                param.put("bUpdateBy", AuthUtil.getUser().getUserId());
                param.put("bUpdateDate", new Date());
                checkRandomBasicinfoMapper.updateBasicinfo(param);

                Map<String, Object> markMap = new HashMap<>();
                markMap.put("checkId", scheme.getId());
                markMap.put("year", DateUtils.getYear(new Date()));
                checkMarkMapper.updateMark(markMap);
            }
        }
    }

    @Override
    public int getCheckSchemeCount(Map<String, Object> map) {
        // Expects a "year" entry in the map; a missing entry makes toString throw
        // NullPointerException.
        return this.checkRandomSchemeMapper.getCheckSchemeCount(map.get("year").toString());
    }

    @Override
    public List<CheckRandomSchemePojo> getCheckSchemeList(Map<String, Object> map) {
        // Looks up the batch id from the same map and stores it back under batchId before the list
        // query runs.
        map.put("batchId", this.checkBatchMapper.getBatchId(map));
        List<CheckRandomSchemePojo> checkSchemePojos = this.checkRandomSchemeMapper.getCheckSchemeList(map);
        checkSchemePojos.stream().forEach(item -> {
            // Cuts the condition at its last semicolon: "a;b;" becomes "a;b", and "a;b" becomes
            // "a".
            if (StringUtils.isNotBlank(item.getCondition()) && item.getCondition().lastIndexOf(";") != -1) {
                item.setCondition(item.getCondition().substring(0, item.getCondition().lastIndexOf(";")));

            }
            // The extraction methods in this class always set checkFlag to "0" or "1". An empty
            // flag therefore means no draw has run for the scheme, and the draw details are
            // cleared before returning.
            if (StringUtils.isEmpty(item.getCheckFlag())) {
                item.setCheckAddr(null);
                item.setOperator(null);
                item.setWitness(null);
                item.setCheckTime(null);
                item.setActualNum(null);
            }
        });
        return checkSchemePojos;
    }

    @Override
    public List<CheckRandomSchemePojo> getCheckSchemeListForCompare(Map<String, Object> map) {
        List<CheckRandomSchemePojo> checkSchemePojos = this.checkRandomSchemeMapper.getCheckSchemeListForCompare(map);
        for (CheckRandomSchemePojo pojo : checkSchemePojos) {
            // The same feedback string fills both feedback and isFeedback.
            String feedback = this.checkRandomFeedbackMapper.getByFid(pojo.getId());
            pojo.setFeedback(feedback);
            pojo.setIsFeedback(feedback);

            // Any returned message hides the download (showDownload "0") and becomes part of the
            // prompt, joined with a full-width comma. An empty list shows the download with an
            // empty prompt.
            List<String> list = checkProfileManager.getShowDownFlagListForRandomCheckByScheme(pojo.getId());
            pojo.setShowDownload(list.size() > 0 ? "0" : "1");
            pojo.setDownloadPromptMsg(String.join("，", list));
        }
        return checkSchemePojos;
    }

    /**
     * Moves a scheme by index positions, for example -1 or +1, by swapping serial numbers with
     * whichever scheme of the unit's batch holds the target number. If no scheme holds that
     * number, nothing is written. The swap is done as two separate updates, the displaced scheme
     * first.
     */
    @Override
    public void changeSerialNum(String id, int index, String unitId, String userName) {
        CheckRandomSchemePojo newScheme = this.checkRandomSchemeMapper.getById(id);
        int serialNum = newScheme.getSerialNum() + index;

        CheckRandomSchemePojo conditionScheme = new CheckRandomSchemePojo();
        conditionScheme.setBatchId(OperatingUtil.getBatchId(unitId));
        conditionScheme.setSerialNum(serialNum);
        CheckRandomSchemePojo oldScheme = this.checkRandomSchemeMapper.getOldIndexCheckScheme(conditionScheme);
        //目标序号上存在方案时两者交换序号
        if (oldScheme != null) {
            oldScheme.setSerialNum(newScheme.getSerialNum());
            oldScheme.setUpdateBy(userName);
            oldScheme.setUpdateDate(new Date());
            this.checkRandomSchemeMapper.updateSerialNum(oldScheme);

            newScheme.setSerialNum(serialNum);
            newScheme.setUpdateBy(userName);
            newScheme.setUpdateDate(new Date());
            this.checkRandomSchemeMapper.updateSerialNum(newScheme);
        }
    }

    /**
     * Draws every scheme of the batch in the order getAllCheckScheme returns them, reporting
     * progress for the batch as a whole. The method is synchronized, so only one batch draw runs
     * at a time on this instance; checkedNum is reset and shared across the schemes of one run.
     */
    @Override
    public synchronized void extractAll(String token, String batchId, boolean isTest, String userName, String operator, String witness, String checkAddr, String unitId, String type) {
        List<CheckRandomSchemePojo> checkSchemeList = this.checkRandomSchemeMapper.getAllCheckScheme(batchId);
        Date currentTime = new Date();
        // Formatting and reparsing the time drops milliseconds, so every scheme in the run gets
        // the same second-precision operTime. A parse failure would leave it null.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        Date operTime = null;
        try {
            operTime = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //应抽总人数
        int totalActualNum = this.checkSchemeMapper.getTotalActualNum(batchId);
        //计算进度用的总人数
        int allCount = this.checkSchemeMapper.getTotalCheckTotal(batchId);
        // Above, totalActualNum drives the checked and surplus values, and allCount is the divisor
        // of randomStep; allCount grows further below when excluded people are added. If the batch
        // has no schemes, no socket message is sent at all, not even the end message.
        if (!checkSchemeList.isEmpty()) {
            this.checkedNum = 0;
            Map<String, Object> startMap = new HashMap<>();
            startMap.put("checked", 0);
            startMap.put("surplus", totalActualNum);
            startMap.put("randomStep", 0);
            try {
                WebSocketServer.sendInfoToOneAddLock(token, startMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int allListNum = 0;
            int randomStep = 0;
            for (CheckRandomSchemePojo scheme : checkSchemeList) {
                //更新方案基本信息
                scheme.setOperator(operator);
                scheme.setWitness(witness);
                scheme.setCheckAddr(checkAddr);
                scheme.setOperaTime(operTime);
                // A test draw stores checkFlag "0" and a formal draw "1". randomExtract then
                // writes test picks only to the temporary name table.
                if (isTest) {
                    scheme.setCheckFlag("0");
                } else {
                    scheme.setCheckFlag("1");
                }
                this.checkRandomSchemeMapper.update(scheme);
                //获取参加抽取的对象
                Map<String, Object> checkParam = new HashMap<>();
                checkParam.put("checkId", scheme.getId());
                // Candidates are read for the previous report year, the same year editCheckScheme
                // used when linking them to the scheme.
                checkParam.put("year", DateUtils.getYear(new Date()) - 1);

                List<CheckRandomBasicinfoPojo> checkDataList = this.checkRandomBasicinfoMapper.getCheckDataByCheckId(checkParam);
                Map<Integer, Integer> indexMap = new HashMap<>();
                List<CheckRandomBasicinfoPojo> oldList = new ArrayList<>();
                // Candidates older than 58 this year go into oldList, and indexMap maps each
                // oldList position back to the candidate's index in checkDataList. For example, if
                // candidate 5 is the second older person, indexMap holds 1 → 5. An id card that
                // cannot be read yields the current year, age 0, so that person is never in
                // oldList.
                for (int i = 0; i < checkDataList.size(); i++) {
                    CheckRandomBasicinfoPojo pojo = checkDataList.get(i);
                    int birthYear = getBirthFromIdCard(pojo.getIdCard());
                    int age = DateUtils.getYear(new Date()) - birthYear;
                    if (age > 58) {
                        oldList.add(pojo);
                        indexMap.put(oldList.size() - 1, i);
                    }
                }

                int actualNum = scheme.getActualNum();
                // For type "0", when the scheme asks for more people than it has candidates, the
                // gap is filled at random from its excluded records, up to as many as exist.
                // Example: actualNum 10, 7 candidates and 5 excluded records give excNum 3. Added
                // people are appended after indexMap was built, so they never count as older
                // candidates.
                if ("0".equals(type) && actualNum > checkDataList.size()) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("checkId", scheme.getId());
                    param.put("year", DateUtils.getYear(new Date()) - 1);
                    List<CheckRandomBasicinfoPojo> excludeList = this.checkRandomBasicinfoMapper.getExcludeCheckData(param);
                    Random random = new SecureRandom();

                    int excNum = Math.min(actualNum - checkDataList.size(), excludeList.size());
                    // allCount grows by the number added, so the progress divisor includes them.
                    allCount += excNum;
                    List<Integer> tempList = new ArrayList<>();
                    // A repeated index steps i back and retries, so exactly excNum distinct
                    // excluded records are appended. The loop ends because excNum never exceeds
                    // excludeList.size().
                    for (int i = 0; i < excNum; i++) {
                        int temp = random.nextInt(excludeList.size());
                        if (!tempList.contains(temp)) {
                            tempList.add(temp);
                            checkDataList.add(excludeList.get(temp));

                        } else {
                            i--;
                        }
                    }
                }

                // Before drawing, the scheme's full candidate list is sent together with the
                // batch-wide checked and surplus counts.
                Map<String, Object> personMap = new HashMap<>();
                personMap.put("randomStep", randomStep);
                personMap.put("checked", this.checkedNum);
                personMap.put("surplus", (totalActualNum - this.checkedNum));
                personMap.put("personList", checkDataList);
                try {
                    WebSocketServer.sendInfoToOneAddLock(token, personMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // randomAll returns the last progress step it sent. allListNum adds the candidates
                // of earlier schemes, so each step continues from where the previous scheme
                // stopped.
                randomStep = randomAll(token, checkDataList, oldList, indexMap, actualNum, scheme, isTest, userName, unitId, totalActualNum, allCount, allListNum);
                allListNum += checkDataList.size();
            }


            // The end message always reports totalActualNum as checked, whatever was really drawn.
            Map<String, Object> endMap = new HashMap<>();
            endMap.put("checked", totalActualNum);
            endMap.put("surplus", 0);
            endMap.put("randomStep", 100);
            endMap.put("over", "1");

            String log = "【抽查核实对象随机抽取】：正式抽取，一次抽取，操作人员：" + operator + "，见证人员：" + witness + "，抽取地址：" + checkAddr + ",实际抽取人数" + totalActualNum + "。";
            AuthUtil.setLogContent(log);
            try {
                WebSocketServer.sendInfoToOneAddLock(token, endMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Treats the batch as a single scheme: only the first scheme from getAllCheckScheme is updated
     * and reported on. startExtractData then copies every matched person for it, with no random
     * selection. Unlike extractAll, this method is not synchronized and never touches checkedNum.
     */
    @Override
    public void extractFullCover(String token, String batchId, boolean isTest, String operator, String witness, String checkAddr) {

        List<CheckRandomSchemePojo> checkSchemeList = this.checkRandomSchemeMapper.getAllCheckScheme(batchId);
        if (!checkSchemeList.isEmpty()) {
            CheckRandomSchemePojo scheme = checkSchemeList.get(0);
            scheme.setOperator(operator);
            scheme.setWitness(witness);
            scheme.setCheckAddr(checkAddr);
            scheme.setOperaTime(new Date());
            if (isTest) {
                scheme.setCheckFlag("0");
            } else {
                scheme.setCheckFlag("1");
            }
            scheme.setCheckTime(new Date());
            scheme.setUpdateBy(AuthUtil.getUser().getUserId());
            scheme.setUpdateDate(new Date());
            this.checkRandomSchemeMapper.update(scheme);

            Map<String, Object> startMap = new HashMap<>();
            startMap.put("checked", 0);
            startMap.put("surplus", scheme.getActualNum());
            startMap.put("randomStep", 0);
            try {
                WebSocketServer.sendInfoToOneAddLock(token, startMap);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Between the start and end messages, synchronousBasicsData sends one progress message
            // per person it copies.
            startExtractData(token, batchId, scheme.getId(), isTest);

            Map<String, Object> endMap = new HashMap<>();
            endMap.put("checked", scheme.getActualNum());
            endMap.put("surplus", 0);
            endMap.put("randomStep", 100);
            endMap.put("over", "1");

            String log = "【抽查核实对象随机抽取】：正式抽取，一次抽取，操作人员：" + operator + "，见证人员：" + witness + "，抽取地址：" + checkAddr + ",实际抽取人数" + scheme.getActualNum() + "。";
            AuthUtil.setLogContent(log);
            try {
                WebSocketServer.sendInfoToOneAddLock(token, endMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getCheckSchemeCountForCompare(Map<String, Object> condition) {
        // The condition is passed through AesUtil.addSecret before counting, the same call
        // synchronousBasicsData applies to its t_sta_ parameters.
        AesUtil.addSecret(condition);
        return this.checkRandomSchemeMapper.getCheckSchemeCountForCompare(condition);
    }

    /**
     * Reads the batch's dataCalling. A null value is handled like any value other than "0", which
     * selects the t_sta_ source tables further on.
     */
    private void startExtractData(String token, String batchId, String schemeId, boolean isTest) {
        //同步对比人员到随机抽查模块
        CheckBatchPojo batch = this.checkBatchMapper.getById(batchId);
        String dataCalling = batch.getDataCalling() == null ? "" : batch.getDataCalling();
        //从对比表获取基础信息
        synchronousBasicsData(token, dataCalling, schemeId, isTest);
    }

    /**
     * An 18-character id card carries a four-digit birth year at offsets 6 to 9; a 15-character
     * one carries two digits at offsets 6 and 7, prefixed with "19". Any other length, a
     * non-numeric year, or a null id card (the exception is caught) falls back to the current
     * year, which gives age 0.
     */
    private int getBirthFromIdCard(String idCard) {
        try {
            if (idCard.length() == 18) {
                String year = idCard.substring(6).substring(0, 4);
                return Integer.parseInt(year);
            } else if (idCard.length() == 15) {
                String year = "19" + idCard.substring(6, 8);
                return Integer.parseInt(year);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DateUtils.getYear(new Date());
    }

    /**
     * Draws a single scheme by id, with progress counted for that scheme alone. It uses the same
     * older-first preparation as extractAll, but does not top up from excluded records and leaves
     * checkedNum alone.
     */
    @Override
    public void extractOne(String token, String id, boolean isTest, String userName, String operator, String witness, String checkAddr, String unitId) {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        Date operTime = null;
        try {
            operTime = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        CheckRandomSchemePojo checkScheme = this.checkRandomSchemeMapper.getById(id);
        //更新方案基本信息
        checkScheme.setOperator(operator);
        checkScheme.setWitness(witness);
        checkScheme.setCheckAddr(checkAddr);
        checkScheme.setOperaTime(operTime);
        if (isTest) {
            checkScheme.setCheckFlag("0");
        } else {
            checkScheme.setCheckFlag("1");
        }
        this.checkRandomSchemeMapper.update(checkScheme);

        Map<String, Object> checkParam = new HashMap<>();
        checkParam.put("checkId", id);
        checkParam.put("year", DateUtils.getYear(new Date()) - 1);

        List<CheckRandomBasicinfoPojo> checkDataList = this.checkRandomBasicinfoMapper.getCheckDataByCheckId(checkParam);
        Map<Integer, Integer> indexMap = new HashMap<>();
        List<CheckRandomBasicinfoPojo> oldList = new ArrayList<>();
        for (int i = 0; i < checkDataList.size(); i++) {
            CheckRandomBasicinfoPojo pojo = checkDataList.get(i);
            int birthYear = getBirthFromIdCard(pojo.getIdCard());
            int age = DateUtils.getYear(new Date()) - birthYear;
            if (age > 58) {
                oldList.add(pojo);
                indexMap.put(oldList.size() - 1, i);
            }
        }


        // The start message sends actualNum as surplus along with the whole candidate list.
        int actualNum = checkScheme.getActualNum();
        Map<String, Object> startMap = new HashMap<>();
        startMap.put("checked", 0);
        startMap.put("surplus", actualNum);
        startMap.put("randomStep", 0);
        startMap.put("personList", checkDataList);
        try {
            WebSocketServer.sendInfoToOneAddLock(token, startMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        randomOne(token, checkDataList, oldList, indexMap, actualNum, checkScheme, isTest, userName, unitId);


        Map<String, Object> endMap = new HashMap<>();
        endMap.put("checked", actualNum);
        endMap.put("surplus", 0);
        endMap.put("randomStep", 100);
        endMap.put("over", "1");

        // Reads the scheme again only to get its name for the log line.
        String name = this.checkRandomSchemeMapper.getById(id).getName();
        // The log records checkNum, the planned number, while the progress messages use actualNum.
        String log = "【抽查核实对象随机抽取】：正式抽取，多次抽取，分类分级名称(" + name + ")，操作人员：" + operator + "，见证人员：" + witness + "，抽取地址：" + checkAddr + ",应抽取人数" + checkScheme.getCheckNum() + "。";
        AuthUtil.setLogContent(log);
        try {
            WebSocketServer.sendInfoToOneAddLock(token, endMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 批次isSealUp为2且没有待抽查的方案时，自动将批次设为已封存
     */
    private void autoSetSealUpState(String batchId) {
        CheckBatchPojo cbp = checkBatchMapper.getById(batchId);
        String isSealUp = "";
        // If no batch is found, isSealUp stays empty and the batch is never sealed.
        if (cbp != null) {
            isSealUp = cbp.getIsSealUp();
        }
        Integer toDraw = checkRandomSchemeMapper.countToDraw(batchId);
        if (StringUtils.isNotEmpty(isSealUp) && "2".equals(isSealUp) && toDraw == 0) {
            CheckBatchPojo checkBatch = new CheckBatchPojo();
            checkBatch.setId(batchId);
            checkBatch.setSchedule("12");
            checkBatch.setSealUpTime(new Date());
            checkBatch.setIsSealUp("1");
            checkBatchMapper.update(checkBatch);
        }

    }

    //批量随机抽取人员数据
    private int randomAll(String token, List<CheckRandomBasicinfoPojo> paramList, List<CheckRandomBasicinfoPojo> oldList, Map<Integer, Integer> indexMap, int count, CheckRandomSchemePojo checkScheme, boolean isTest, String userName, String unitId, int totalCount, int allCount, int allListNum) {
        // Draws min(count, paramList.size()) distinct indexes. The first oldList.size() draws pick
        // from the older candidates through indexMap, and later draws pick from the whole list. A
        // repeat steps i back and retries. So when count is at least the number of older
        // candidates, every older candidate is drawn. Each distinct pick is passed to
        // randomExtract, increments checkedNum, and is announced by name and id card.
        Random random = new SecureRandom();
        Map<String, Object> progress_map = new HashMap<>();
        Map<String, Object> showListMap = new HashMap<>();
        //删除已经存在临时表中的数据
        this.checkNameListempMapper.deleteCheckNameTempOfSchece(checkScheme.getId());

        int startNum = 0;
        int randomStep = 0;
        int temp = 0;
        // Capping count at the candidate total keeps the retry loop finite when a scheme asks for
        // more people than it has.
        count = Math.min(count, paramList.size());
        List<Integer> tempList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (i < oldList.size()) {
                int oldTemp = random.nextInt(oldList.size());
                temp = indexMap.get(oldTemp);
            } else {
                temp = random.nextInt(paramList.size());
            }
            if (!tempList.contains(temp)) {
                tempList.add(temp);
                this.checkedNum++;
                randomExtract(checkScheme, paramList.get(temp), isTest, userName,unitId);
                //推送抽取进度
                int randomNum = (paramList.size() * (i + 1) / count);
                for (int j = startNum; j < randomNum; j++) {
                    // The step is cumulative over the batch: (j + 1 + allListNum) × 100 /
                    // allCount. For example, allListNum 20, allCount 50 and j 4 give 50. allCount
                    // must be positive here because it is the divisor.
                    randomStep = ((j + 1 + allListNum) * 100) / allCount;
                    progress_map.put("randomStep", randomStep);
                    progress_map.put("checked", this.checkedNum);
                    progress_map.put("surplus", (totalCount - this.checkedNum));
                    try {
                        // Send failures are ignored, so a dropped socket does not stop the draw.
                        WebSocketServer.sendInfoToOneAddLock(token, progress_map);
                    } catch (Exception ignored) {
                    }
                }

                startNum = randomNum;
                try {
                    showListMap.put("extractName", paramList.get(temp).getName());
                    showListMap.put("extractIdCard", paramList.get(temp).getIdCard());
                    WebSocketServer.sendInfoToOneAddLock(token, showListMap);
                } catch (Exception ignored) {
                }
            } else {
                i--;
            }
        }
        // Returns the last step sent, or 0 if no message was sent.
        return randomStep;
    }


    //实时发放随机人员数据
    private void randomOne(String token, List<CheckRandomBasicinfoPojo> paramList, List<CheckRandomBasicinfoPojo> oldList, Map<Integer, Integer> indexMap, int count, CheckRandomSchemePojo checkScheme, boolean isTest, String userName, String unitId) {
        // Runs the same draw loop as randomAll, but progress is local to the scheme. checked is i
        // + 1, surplus is count − i − 1, and the step divides by paramList.size(), so the final
        // message of a completed draw carries 100.
        Random random = new SecureRandom();
        List<Integer> tempList = new ArrayList<>();
        Map<String, Object> progress_map = new HashMap<>();
        Map<String, Object> showListMap = new HashMap<>();
        int temp = 0;
        //删除已经存在临时表中的数据
        this.checkNameListempMapper.deleteCheckNameTempOfSchece(checkScheme.getId());

        int startNum = 0;
        count = Math.min(count, paramList.size());
        for (int i = 0; i < count; i++) {
            if (i < oldList.size()) {
                int oldTemp = random.nextInt(oldList.size());
                temp = indexMap.get(oldTemp);
            } else {
                temp = random.nextInt(paramList.size());
            }
            if (!tempList.contains(temp)) {
                tempList.add(temp);
                try {
                    // Anything that escapes randomExtract is printed and rethrown, which ends this
                    // draw. randomExtract already catches exceptions raised in its own body.
                    randomExtract(checkScheme, paramList.get(temp), isTest, userName,unitId);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }

                //推送抽取进度
                int randomNum = (paramList.size() * (i + 1) / count);
                for (int j = startNum; j < randomNum; j++) {
                    int t_randomStep = ((j + 1) * 100) / paramList.size();
                    progress_map.put("randomStep", t_randomStep);
                    progress_map.put("checked", (i + 1));
                    progress_map.put("surplus", (count - i - 1));

                    try {
                        WebSocketServer.sendInfoToOneAddLock(token, progress_map);
                    } catch (Exception ignored) {
                    }
                }
                startNum = randomNum;
                try {
                    showListMap.put("extractName", paramList.get(temp).getName());
                    showListMap.put("extractIdCard", paramList.get(temp).getIdCard());
                    WebSocketServer.sendInfoToOneAddLock(token, showListMap);
                } catch (Exception ignored) {
                }
            } else {
                i--;
            }
        }
    }

    /**
     * Incremented on each formal write of a target "01" name row in randomExtract and printed to
     * standard output. It is never reset.
     */
    private int ceshiNum = 0;

    //保存生成的核查对象数据
    private void randomExtract(CheckRandomSchemePojo checkScheme, CheckRandomBasicinfoPojo checkData, boolean isTest, String userName,String unitId) {
        // The whole body sits in one try block that prints and swallows exceptions. A failure
        // part-way through stops work for this person only, and the caller moves on to the next
        // pick.
        try {

            Map<String, Object> selMap = new HashMap<>();
            Calendar date =Calendar.getInstance();
            // Uses the current year, not the report year, to find the unit's system setup and its
            // batch.
            String year = String.valueOf(date.get(Calendar.YEAR));


            CheckSystemSetupPojo entrust =this.checkSystemSetupMapper.getCheckSystemSetupByYear(unitId,year);
            selMap.put("year", year);
            selMap.put("unitId", unitId);
            CheckBatchPojo checkBatch = checkBatchMapper.selectBatchByYeatAndUnitId(selMap);
            //1. 同步基础数据
            String dataCalling = checkBatch.getDataCalling() == null ? "" : checkBatch.getDataCalling();
            // Looks up the person's source basicinfo by id card and creator. If nothing matches,
            // the check record's own id is used as the source id.
            String originalId = getOriginalBasicinfoId(checkData, dataCalling);
            if (originalId == null) {
                originalId = checkData.getId();
            }
            //同步配偶工作单位信息
            synchronousTestgData(originalId, checkData.getId(), dataCalling, checkScheme);


            //2. 生成应填报人员
            String idCard = "";
            List<CheckName> checkNameList = this.checkSchemeMapper.getCheckNameList(checkData.getId());
            Date updateTime = new Date();
            if (checkNameList != null && checkNameList.size() > 0) {
                for (CheckName checkName : checkNameList) {
                    // With a system setup for this year, regionNow is taken from the row's earlier
                    // record when that record has one, and otherwise from the setup's default
                    // address. regionEver is handled the same way but only for target "01".
                    // Without a setup, regions stay as read.
                    if (entrust != null) {
                        //回填旧数据的现居地地址
                        CheckNameDto checkNameDto = checkNameListMapper.selectOldRegion(BeanTools.copy(checkName));
                        if (checkNameDto != null) {
                            if (StringUtils.isNotEmpty(checkNameDto.getRegionNow())) {
                                checkName.setRegionNow(checkNameDto.getRegionNow());
                            }
                            if ("01".equals(checkName.getTarget()) && StringUtils.isNotEmpty(checkNameDto.getRegionEver())) {
                                checkName.setRegionEver(checkNameDto.getRegionEver());
                            }
                        } else {
                            checkName.setRegionNow(entrust.getDefaultAddr());
                            if ("01".equals(checkName.getTarget())) {
                                checkName.setRegionEver(entrust.getEverAddr());
                            }
                        }
                    }
                    checkName.setId(GuidUtil.get());
                    checkName.setSchemeId(checkScheme.getId());
                    checkName.setBasicId(checkData.getId());
                    checkName.setUpdateTime(updateTime);
                    checkName.setCreateBy(AuthUtil.getUser().getUserId());
                    // A test draw stops here for each row: the row goes to the temporary table,
                    // and the record, scheme, state and other-matter writes below are all skipped.
                    if (isTest) {
                        checkName.setDataType(dataCalling);
                        this.checkNameListempMapper.addCheckNameTemp(checkName);
                        continue;
                    }
                    // For target "01", liveToge is cleared and the id card is kept. That id card
                    // later filters the other-matter query.
                    if ("01".equals(checkName.getTarget())) {
                        //清除同住人信息
                        checkName.setLiveToge(null);
                        idCard = checkName.getIdCard();
                        ceshiNum++;
                        System.out.println("~~~家庭人本人---------：" + ceshiNum);
                    }
                    checkName.setDataType(dataCalling);
                    this.checkNameLisMapper.addCheckName(checkName);
                    // checkName and checkData are passed to AesUtil.decryptBean right after they
                    // are written. The record and scheme updates below run once per written name
                    // row, so a family with four rows updates both four times.
                    AesUtil.decryptBean(checkName);
                    //3.更新填报人基础信息-已抽查(实时抽取才更新)
                    checkData.setCheckType("0");
                    checkData.setCheckTime(new Date());
                    checkData.setUpdateBy(userName);
                    checkData.setUpdateDate(new Date());
                    this.checkRandomBasicinfoMapper.update(checkData);
                    AesUtil.decryptBean(checkData);

                    //4.更新分类分级状态-已抽查(实时抽取才更新)
                    checkScheme.setCheckTime(new Date());
                    checkScheme.setUpdateBy(userName);
                    checkScheme.setUpdateDate(new Date());
                    this.checkRandomSchemeMapper.update(checkScheme);

                    //5.同时往(被核查人）生成最近四年已抽查记录
                    if ("01".equals(checkName.getTarget())) {
                        // Each formal target "01" row also records a check state. Its checkEnd is
                        // the current year plus 4, and its label uses the year and the 1-based
                        // month, since Calendar months start at 0.
                        CheckStatePojo checkState = new CheckStatePojo();
                        checkState.setId(GuidUtil.get());
                        checkState.setSchemeId(checkScheme.getId());
                        checkState.setIdCard(checkData.getIdCard());
                        Calendar now = Calendar.getInstance();
                        checkState.setCheckEnd((now.get(Calendar.YEAR)) + 4);
                        String state = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月已随机抽查";
                        checkState.setCheckState(state);
                        checkState.setCheckType("01");
                        checkState.setCheckYear(now.get(Calendar.YEAR));
                        checkState.setCheckDate(DateUtils.currentTime());
                        //当前用户的单位名称
                        String unitName = AuthUtil.getUser().getOrgName();
                        checkState.setUnitName(unitName);
                        checkState.setBasicinfoId(checkName.getBasicId());
                        this.checkStateMapper.insert(checkState);
                    }
                }
            }

            // On a formal draw, the person's other-matter history is rebuilt: existing rows are
            // deleted, then matters are read from the source tables chosen by dataCalling,
            // filtered by basicinfo id, check type "0" and the id card found above.
            if (!isTest) {
                //同步其他事项数据到抽查对象
                Map<String, Object> map = new HashMap<>();
                if ("0".equals(dataCalling)) {
                    map.put("tbl_other_matters", "t_i_other_matters");
                    map.put("tbl_basicinfo", "t_i_basicinfo");
                    //处分表
                    map.put("tbl_duly_basicinfo", "t_i_duly_basicinfo");
                    map.put("tbl_duly_spouse", "t_i_duly_spouse");
                    map.put("tbl_duly_no_matter", "t_i_duly_no_matter");
                    map.put("tbl_duly_abroad", "t_i_duly_abroad");
                    map.put("tbl_duly_abroad_no", "t_i_duly_abroad_no");
                    map.put("tbl_duly_agency_business", "t_i_duly_agency_business");
                    map.put("tbl_duly_business", "t_i_duly_business");
                    map.put("tbl_duly_passport", "t_i_duly_passport");
                    map.put("tbl_duly_passport_no", "t_i_duly_passport_no");
                    map.put("tbl_duly_stock_business", "t_i_duly_stock_business");
                    map.put("tbl_duly_emigrate", "t_i_duly_emigrate");
                    map.put("tbl_duly_stationed_abroad", "t_i_duly_stationed_abroad");
                } else {
                    map.put("tbl_other_matters", "t_sta_other_matters");
                    map.put("tbl_basicinfo", "t_sta_basicinfo");
                    //处分表
                    map.put("tbl_duly_basicinfo", "t_sta_duly_basicinfo");
                    map.put("tbl_duly_spouse", "t_sta_duly_spouse");
                    map.put("tbl_duly_no_matter", "t_sta_duly_no_matter");
                    map.put("tbl_duly_abroad", "t_sta_duly_abroad");
                    map.put("tbl_duly_abroad_no", "t_sta_duly_abroad_no");
                    map.put("tbl_duly_agency_business", "t_sta_duly_agency_business");
                    map.put("tbl_duly_business", "t_sta_duly_business");
                    map.put("tbl_duly_passport", "t_sta_duly_passport");
                    map.put("tbl_duly_passport_no", "t_sta_duly_passport_no");
                    map.put("tbl_duly_stock_business", "t_sta_duly_stock_business");
                    map.put("tbl_duly_emigrate", "t_sta_duly_emigrate");
                    map.put("tbl_duly_stationed_abroad", "t_sta_duly_stationed_abroad");
                }
                map.put("basicinfoId", checkData.getId());
                map.put("checkType", "0");
                map.put("idCard", idCard);
                //删除现有的历史数据
                this.checkOtherMattersMapper.deleteByParam(map);

                List<CheckOtherMattersPojo> mattersList = this.checkOtherMattersMapper.getCheckMattersList(map);
                String dulyJson = "";
                // param is a copy of map, so the date, id and duly keys added for the duly lookup
                // do not reach map.
                Map<String, Object> param = new HashMap<>(map);
                param.put("keyCheckDate", DateUtils.currentDate());
                param.put("id", checkData.getId());
                List<String> dulyBasicinfoList = checkBasicinfoMapper.getDulyBasicInfo(param);
                if (dulyBasicinfoList.size() > 0) {
                    param.put("dulyIdList", dulyBasicinfoList);
                    List<CheckDulyNoMatter> mattersDulyList = this.checkOtherMattersMapper.getCheckDulyNoMattersList(param);
                    if (mattersDulyList.size() > 0) {
                        dulyJson = JSON.toJSONString(mattersDulyList);
                    }
                }
                // The first matter row becomes the stored record, with a new id and the check
                // record's id. All matter rows are serialized into oldDataYearJson, and the duly
                // no-matter rows, when present, into dulyDataJson.
                if (!mattersList.isEmpty()) {
                    CheckOtherMattersPojo tempMatters = mattersList.get(0);
                    String json = CheckOtherMattersHandler.toJson(mattersList);
                    tempMatters.setBasicinfoId(checkData.getId());
                    tempMatters.setId(GuidUtil.get());
                    tempMatters.setOldDataYearJson(json);
                    tempMatters.setDulyDataJson(dulyJson);
                    this.checkOtherMattersMapper.insert(tempMatters);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //通过IDCard获取原有的基础信息id
    private String getOriginalBasicinfoId(CheckRandomBasicinfoPojo checkData, String dataCalling) {
        // Queries the source basicinfo table chosen by dataCalling for report type "01" with the
        // same id card and creator; the t_sta_ branch also passes flag "1". Returns null when no
        // row matches.
        Map<String, Object> map = new HashMap<>();
        map.put("reportType", "01");
        map.put("idCard", checkData.getIdCard());
        map.put("createBy", checkData.getCreateBy());
        if ("0".equals(dataCalling)) {
            map.put("t_basicinfo", "t_i_basicinfo");
        } else {
            map.put("t_basicinfo", "t_sta_basicinfo");
            map.put("flag", "1");
        }
        CheckRandomBasicinfoPojo originalBasicinfo = checkRandomSchemeMapper.getOriginalBasicinfo(map);
        if (originalBasicinfo != null) {
            return originalBasicinfo.getId();
        }
        return null;
    }

    /**
     * Rebuilds spouse and employment rows for check record newId from source record id. Both are
     * deleted by basicinfoId first, then reinserted with fresh ids, so repeating a draw for the
     * same person replaces the earlier rows.
     */
    private void synchronousTestgData(String id, String newId, String dataCalling, CheckRandomSchemePojo checkScheme) {
        Map<String, Object> map = new HashMap<>();
        if ("0".equals(dataCalling)) {
            map.put("tbl_spouse", "t_i_spouse");
            map.put("tbl_employ", "t_i_employ");
            map.put("tbl_basicinfo", "t_i_basicinfo");
            map.put("id", id);
            //处分表
            map.put("tbl_duly_basicinfo", "t_i_duly_basicinfo");
            map.put("tbl_duly_spouse", "t_i_duly_spouse");
            map.put("tbl_duly_no_matter", "t_i_duly_no_matter");
            map.put("tbl_duly_abroad", "t_i_duly_abroad");
            map.put("tbl_duly_abroad_no", "t_i_duly_abroad_no");
            map.put("tbl_duly_agency_business", "t_i_duly_agency_business");
            map.put("tbl_duly_business", "t_i_duly_business");
            map.put("tbl_duly_passport", "t_i_duly_passport");
            map.put("tbl_duly_passport_no", "t_i_duly_passport_no");
            map.put("tbl_duly_stock_business", "t_i_duly_stock_business");
            map.put("tbl_duly_emigrate", "t_i_duly_emigrate");
            map.put("tbl_duly_stationed_abroad", "t_i_duly_stationed_abroad");
        } else {
            map.put("tbl_spouse", "t_sta_spouse");
            map.put("tbl_employ", "t_sta_employ");
            map.put("tbl_basicinfo", "t_sta_basicinfo");
            map.put("id", id);
            //处分表
            map.put("tbl_duly_basicinfo", "t_sta_duly_basicinfo");
            map.put("tbl_duly_spouse", "t_sta_duly_spouse");
            map.put("tbl_duly_no_matter", "t_sta_duly_no_matter");
            map.put("tbl_duly_abroad", "t_sta_duly_abroad");
            map.put("tbl_duly_abroad_no", "t_sta_duly_abroad_no");
            map.put("tbl_duly_agency_business", "t_sta_duly_agency_business");
            map.put("tbl_duly_business", "t_sta_duly_business");
            map.put("tbl_duly_passport", "t_sta_duly_passport");
            map.put("tbl_duly_passport_no", "t_sta_duly_passport_no");
            map.put("tbl_duly_stock_business", "t_sta_duly_stock_business");
            map.put("tbl_duly_emigrate", "t_sta_duly_emigrate");
            map.put("tbl_duly_stationed_abroad", "t_sta_duly_stationed_abroad");
        }

        Map<String, Object> t_map = new HashMap<>();
        t_map.put("basicinfoId", newId);
        this.checkSpouseMapper.deleteByParam(t_map);
        List<CheckSpousePojo> spouseList = checkSpouseMapper.getCheckSpouseList(map);
        // Maps each spouse row's id to its id card, so a row with a mateId can carry its mate's id
        // card. Rows without an id card are left out of the map. Collectors.toMap throws if two
        // rows share an id.
        Map<String, String> mateIdMap = spouseList.stream().filter(e -> e.getIdCard() != null).collect(Collectors.toMap(CheckSpousePojo::getId, CheckSpousePojo::getIdCard));
        spouseList.stream().filter(e -> StringUtils.isNotBlank(e.getMateId())).forEachOrdered(e -> e.setSpouseIdCard(mateIdMap.get(e.getMateId())));
        // Groups rows by relation, name and id card in first-seen order; only the first row of
        // each group is kept in the merge below.
        LinkedHashMap<String, List<CheckSpousePojo>> spouseListMap = spouseList.stream().collect(Collectors.groupingBy(e -> e.getRelation() + e.getName() + e.getIdCard(), LinkedHashMap::new, Collectors.toList()));
        List<CheckSpousePojo> mergeList = new ArrayList<>();
        map.put("keyCheckDate", DateUtils.currentDate());
        List<String> dulyBasicinfoList = checkBasicinfoMapper.getDulyBasicInfo(map);
        List<String> spouseDulyIdList = new ArrayList<>();
        if (dulyBasicinfoList.size() > 0) {
            map.put("dulyIdList", dulyBasicinfoList);
            List<CheckSpousePojo> spouseAndEmployDulyList = checkSpouseMapper.getCheckSpouseDulyList(map);
            if (spouseAndEmployDulyList.size() > 0) {
                List<String> tempSpouse = new ArrayList<>();
                for (CheckSpousePojo dto : spouseList) {
                    tempSpouse.add(dto.getRelation() + dto.getName() + dto.getIdCard());
                }
                Map<String, String> dulyMateIdMap = spouseAndEmployDulyList.stream().filter(e -> e.getIdCard() != null).collect(Collectors.toMap(CheckSpousePojo::getId, CheckSpousePojo::getIdCard));
                spouseAndEmployDulyList.stream().filter(e -> StringUtils.isNotBlank(e.getMateId())).forEachOrdered(e -> e.setSpouseIdCard(dulyMateIdMap.get(e.getMateId())));
                LinkedHashMap<String, List<CheckSpousePojo>> dulySpouseListMap = spouseAndEmployDulyList.stream().collect(Collectors.groupingBy(e -> e.getRelation() + e.getName() + e.getIdCard(), LinkedHashMap::new, Collectors.toList()));
                // Each person from the regular data keeps their first row. Matching duly rows,
                // sorted by ascending dulyFlag, are applied through updateCheckSpousePojo one
                // after another, so the last applicable row sets spouse name, spouse id card and
                // mateId.
                for (String key : spouseListMap.keySet()) {
                    CheckSpousePojo value = spouseListMap.get(key).get(0);
                    if (dulySpouseListMap.keySet().contains(key)) {
                        List<CheckSpousePojo> dulyValue = dulySpouseListMap.get(key).stream().sorted(Comparator.comparing(e -> e.getDulyFlag())).collect(Collectors.toList());
                        for (CheckSpousePojo dulyDto : dulyValue) {
                            updateCheckSpousePojo(value, dulyDto);
                        }
                    }
                    mergeList.add(value);
                }
                // People found only in the duly data are added with the validation status and
                // message returned by IdentitycardUtil for their id card.
                for (String dulyKey : dulySpouseListMap.keySet()) {
                    if (!spouseListMap.keySet().contains(dulyKey)) {
                        CheckSpousePojo dulyValue = dulySpouseListMap.get(dulyKey).get(0);
                        Map<String, String> validate = IdentitycardUtil.validate(dulyValue.getIdCard());
                        dulyValue.setIsLegal(validate.get("status"));
                        dulyValue.setCheckResult(validate.get("info"));
                        mergeList.add(dulyValue);
                        spouseDulyIdList.add(dulyValue.getId());
                    }
                }
                // After merging, the first relation "01" row and the spouse-relation row with the
                // greatest dulyFlag (null counts as empty) are linked. Rows whose id card equals
                // the "01" row's get that spouse's id, name and id card. Every other
                // spouse-relation row gets the "01" row's details.
                CheckSpousePojo mine = mergeList.stream().filter(e -> "01".equals(e.getRelation())).findFirst().orElse(null);
                if (mergeList.stream().anyMatch(e -> "02,03".contains(e.getRelation()))) {
                    CheckSpousePojo spouse = mergeList.stream().filter(e -> "02,03".contains(e.getRelation())).max(Comparator.comparing(e -> e.getDulyFlag() == null ? "" : e.getDulyFlag())).get();
                    if (spouse != null) {
                        mergeList.stream().forEachOrdered(e -> {
                            if (e.getIdCard().equals(mine.getIdCard())) {
                                e.setMateId(spouse.getId());
                                e.setSpouseName(spouse.getName());
                                e.setSpouseIdCard(spouse.getIdCard());
                            } else if ("02,03".contains(e.getRelation())) {
                                e.setMateId(mine.getId());
                                e.setSpouseName(mine.getName());
                                e.setSpouseIdCard(mine.getIdCard());
                            }
                        });
                    }
                }
                spouseList.clear();
                spouseList.addAll(mergeList);
            }
        }
        if (!spouseList.isEmpty()) {
            // A second dedupe, this time keyed with underscores, so name "AB" with card "C" and
            // name "A" with card "BC" stay separate here although the earlier key joins them.
            LinkedHashMap<String, List<CheckSpousePojo>> spouseKeyMap = spouseList.stream().collect(Collectors.groupingBy(e -> e.getRelation() + "_" + e.getName() + "_" + e.getIdCard(), LinkedHashMap::new, Collectors.toList()));
            spouseList.clear();
            for (List<CheckSpousePojo> value : spouseKeyMap.values()) {
                spouseList.add(value.get(0));
            }
            for (CheckSpousePojo spouse : spouseList) {
                spouse.setBasicinfoId(newId);
                spouse.setId(GuidUtil.get());
                // For relation "01", a liveToge of "0" is cleared; any other value is kept.
                if (StringUtils.isNotEmpty(spouse.getLiveToge()) && "0".equals(spouse.getLiveToge())  && "01".equals(spouse.getRelation())) {
                    spouse.setLiveToge(null);
                }
                // The "01" id card is upper-cased, so a lowercase letter in it is stored in upper
                // case.
                if("01".equals(spouse.getRelation())){
                    spouse.setIdCard(spouse.getIdCard().toUpperCase());
                }
                this.checkSpouseMapper.insert(spouse);
            }
        }
        // Employment rows are read with the same source map, and only the first row for each id
        // card is inserted. Later rows with an id card already seen are dropped, and that includes
        // a second null.
        this.checkEmployMapper.deleteByParam(t_map);
        List<CheckEmployPojo> employList = this.checkEmployMapper.getCheckEmployList(map);
        if (!employList.isEmpty()) {
            List<String> tempEmploy = new ArrayList<>();
            for (CheckEmployPojo employ : employList) {
                employ.setBasicinfoId(newId);
                employ.setId(GuidUtil.get());
                if (!tempEmploy.contains(employ.getIdCard())) {
                    tempEmploy.add(employ.getIdCard());
                    this.checkEmployMapper.insert(employ);
                }
            }
        }
    }

    //新打开方案同步基础数据
    private void synchronousBasicsData(String token, String dataCalling, String schemeId, Boolean isTest) {
        // Copies every person that getBasicInfo returns for the scheme. For each person, family
        // rows are rebuilt, other matters are copied on a formal run, name rows are written to the
        // final or temporary table, and a progress message is sent.
        LoginUser user = AuthUtil.getUser();
        int thisYear = DateUtils.getYear(new Date());
        String unitId = user.getOrgId();
        CheckSystemSetupPojo systemSetup = this.checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, String.valueOf(thisYear));

        Map<String, Object> param = new HashMap<>();
        if ("0".equals(dataCalling)) {
            //参数
            param.put("tbl_spouse", "t_i_spouse");
            param.put("tbl_employ", "t_i_employ");
            param.put("tbl_basicinfo", "t_i_basicinfo");
            param.put("tbl_other_matters", "t_i_other_matters");
            //处分表
            param.put("tbl_duly_basicinfo", "t_i_duly_basicinfo");
            param.put("tbl_duly_spouse", "t_i_duly_spouse");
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
            //参数
            param.put("tbl_spouse", "t_sta_spouse");
            param.put("tbl_employ", "t_sta_employ");
            param.put("tbl_basicinfo", "t_sta_basicinfo");
            param.put("tbl_other_matters", "t_sta_other_matters");
            //处分表
            param.put("tbl_duly_basicinfo", "t_sta_duly_basicinfo");
            param.put("tbl_duly_spouse", "t_sta_duly_spouse");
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
            // Only the t_sta_ branch passes param through AesUtil.addSecret.
            AesUtil.addSecret(param);
        }
        // year is the report year and thisYear the current one; both stay in param for every query
        // below.
        param.put("year", thisYear - 1);
        param.put("thisYear", thisYear);
        param.put("schemeId", schemeId);
        // userId is added to the query only when the NETWORK_VERSION switch is "0".
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("userId", user.getUserId());
        }
        List<CheckBasicinfoDto> basicIdList = this.checkBasicinfoMapper.getBasicInfo(param);
        int count = 0;
        for (CheckBasicinfoDto basicDto : basicIdList) {
            count++;
            // newId is the check-side record. The source record id goes into param under "id" for
            // the family queries.
            String newId = basicDto.getCheckBasicId();
            /* start:同步家庭成员数据 */
            Map<String, Object> delMap = new HashMap<>();
            delMap.put("basicinfoId", newId);
            this.checkSpouseMapper.deleteByParam(delMap);
            // param is shared by every person in the loop. id, keyCheckDate, dulyIdList and idCard
            // are overwritten per person, and dulyIdList keeps an earlier person's value when the
            // current one has no duly records.
            param.put("id", basicDto.getReportBasicId());

            List<CheckSpousePojo> spouseList = checkSpouseMapper.getCheckSpouseList(param);
            Map<String, String> mateIdMap = spouseList.stream().filter(e -> e.getIdCard() != null).collect(Collectors.toMap(CheckSpousePojo::getId, CheckSpousePojo::getIdCard));
            spouseList.stream().filter(e -> StringUtils.isNotBlank(e.getMateId())).forEachOrdered(e -> e.setSpouseIdCard(mateIdMap.get(e.getMateId())));
            LinkedHashMap<String, List<CheckSpousePojo>> spouseListMap = spouseList.stream().collect(Collectors.groupingBy(e -> e.getRelation() + e.getName() + e.getIdCard(), LinkedHashMap::new, Collectors.toList()));
            List<CheckSpousePojo> mergeList = new ArrayList<>();
            param.put("keyCheckDate", DateUtils.currentDate());
            List<String> dulyBasicinfoList = checkBasicinfoMapper.getDulyBasicInfo(param);
            List<String> spouseDulyIdList = new ArrayList<>();
            List<CheckDulyNoMatter> mattersDulyList = null;
            if (!dulyBasicinfoList.isEmpty()) {
                param.put("dulyIdList", dulyBasicinfoList);
                List<CheckSpousePojo> spouseAndEmployDulyList = checkSpouseMapper.getCheckSpouseDulyList(param);
                // Duly no-matter rows are read only on a formal run, the only case in which other
                // matters are written below.
                if (!isTest) {
                    mattersDulyList = this.checkOtherMattersMapper.getCheckDulyNoMattersList(param);
                }

                // Uses the same duly merge and spouse linking as synchronousTestgData. Unlike that
                // method, there is no second underscore-keyed dedupe, and copies of the rows are
                // inserted.
                if (spouseAndEmployDulyList.size() > 0) {
                    List<String> tempSpouse = new ArrayList<>();
                    for (CheckSpousePojo dto : spouseList) {
                        tempSpouse.add(dto.getRelation() + dto.getName() + dto.getIdCard());
                    }
                    Map<String, String> dulyMateIdMap = spouseAndEmployDulyList.stream().filter(e -> e.getIdCard() != null).collect(Collectors.toMap(CheckSpousePojo::getId, CheckSpousePojo::getIdCard));
                    spouseAndEmployDulyList.stream().filter(e -> StringUtils.isNotBlank(e.getMateId())).forEachOrdered(e -> e.setSpouseIdCard(dulyMateIdMap.get(e.getMateId())));
                    LinkedHashMap<String, List<CheckSpousePojo>> dulySpouseListMap = spouseAndEmployDulyList.stream().collect(Collectors.groupingBy(e -> e.getRelation() + e.getName() + e.getIdCard(), LinkedHashMap::new, Collectors.toList()));
                    for (String key : spouseListMap.keySet()) {
                        CheckSpousePojo value = spouseListMap.get(key).get(0);
                        if (dulySpouseListMap.keySet().contains(key)) {
                            List<CheckSpousePojo> dulyValue = dulySpouseListMap.get(key).stream().sorted(Comparator.comparing(e -> e.getDulyFlag())).collect(Collectors.toList());
                            for (CheckSpousePojo dulyDto : dulyValue) {
                                updateCheckSpousePojo(value, dulyDto);
                            }
                        }
                        mergeList.add(value);
                    }
                    for (String dulyKey : dulySpouseListMap.keySet()) {
                        if (!spouseListMap.keySet().contains(dulyKey)) {
                            CheckSpousePojo dulyValue = dulySpouseListMap.get(dulyKey).get(0);
                            Map<String, String> validate = IdentitycardUtil.validate(dulyValue.getIdCard());
                            dulyValue.setIsLegal(validate.get("status"));
                            dulyValue.setCheckResult(validate.get("info"));
                            mergeList.add(dulyValue);
                            spouseDulyIdList.add(dulyValue.getId());
                        }
                    }
                    CheckSpousePojo mine = mergeList.stream().filter(e -> "01".equals(e.getRelation())).findFirst().orElse(null);
                    if (mergeList.stream().anyMatch(e -> "02,03".contains(e.getRelation()))) {
                        CheckSpousePojo spouse = mergeList.stream().filter(e -> "02,03".contains(e.getRelation())).max(Comparator.comparing(e -> e.getDulyFlag() == null ? "" : e.getDulyFlag())).get();
                        if (spouse != null) {
                            mergeList.stream().forEachOrdered(e -> {
                                if (e.getIdCard().equals(mine.getIdCard())) {
                                    e.setMateId(spouse.getId());
                                    e.setSpouseName(spouse.getName());
                                    e.setSpouseIdCard(spouse.getIdCard());
                                } else if ("02,03".contains(e.getRelation())) {
                                    e.setMateId(mine.getId());
                                    e.setSpouseName(mine.getName());
                                    e.setSpouseIdCard(mine.getIdCard());
                                }
                            });
                        }
                    }
                    spouseList.clear();
                    spouseList.addAll(mergeList);
                }
            }
            if (!spouseList.isEmpty()) {
                for (CheckSpousePojo spouse : spouseList) {
                    spouse.setBasicinfoId(newId);
                    spouse.setId(GuidUtil.get());
                    if (StringUtils.isNotEmpty(spouse.getLiveToge()) && "0".equals(spouse.getLiveToge()) && "01".equals(spouse.getRelation())) {
                        spouse.setLiveToge(null);
                    }
                    if("01".equals(spouse.getRelation())){
                        spouse.setIdCard(spouse.getIdCard().toUpperCase());
                    }
                    this.checkSpouseMapper.insert(BeanTools.copy(spouse));
                }
            }
            /* end:同步家庭成员数据 */
            if (!isTest) {
                //同步其他事项数据
                if (StringUtils.equals(String.valueOf(param.get("tbl_basicinfo")), "t_sta_basicinfo")) {
                    param.put("idCard", basicDto.getIdCard());
                } else {
                    param.put("idCard", AesUtil.encrypt(basicDto.getIdCard()));
                }
                List<CheckOtherMattersPojo> mattersList = this.checkOtherMattersMapper.getCheckMattersList(param);
                if (!mattersList.isEmpty()) {
                    CheckOtherMattersPojo tempMatters = mattersList.get(0);
                    String json = CheckOtherMattersHandler.toJson(mattersList);
                    tempMatters.setBasicinfoId(newId);
                    tempMatters.setId(GuidUtil.get());
                    tempMatters.setOldDataYearJson(json);
                    // Duly data is attached only when this person's duly lookup returned rows on a
                    // formal run.
                    if (mattersDulyList != null && mattersDulyList.size() > 0) {
                        tempMatters.setDulyDataJson(JSON.toJSONString(mattersDulyList));
                    }
                    this.checkOtherMattersMapper.insert(tempMatters);
                }
            }

            //同步核查人员数据
            List<CheckName> checkNameList = this.checkSchemeMapper.getCheckNameList(newId);
            if (checkNameList != null && checkNameList.size() > 0) {
                for (CheckName checkName : checkNameList) {
                    //获取以前的现居地
                    if (systemSetup != null) {
                        CheckNameDto checkNameDto = checkNameListMapper.selectOldRegion(BeanTools.copy(checkName));
                        if (checkNameDto != null) {
                            if (StringUtils.isNotEmpty(checkNameDto.getRegionNow())) {
                                checkName.setRegionNow(checkNameDto.getRegionNow());
                            }
                            if ("01".equals(checkName.getTarget()) && StringUtils.isNotEmpty(checkNameDto.getRegionEver())) {
                                checkName.setRegionEver(checkNameDto.getRegionEver());
                            }
                        } else {
                            checkName.setRegionNow(systemSetup.getDefaultAddr());
                            if ("01".equals(checkName.getTarget())) {
                                checkName.setRegionEver(systemSetup.getEverAddr());
                            }
                        }
                    }
                    checkName.setId(GuidUtil.get());
                    checkName.setSchemeId(schemeId);
                    checkName.setBasicId(newId);
                    checkName.setUpdateTime(new Date());
                    checkName.setCreateBy(user.getUserId());
                    // On a test run, copies of the rows go to the temporary table and no check
                    // state is written.
                    if (isTest) {
                        checkName.setDataType(dataCalling);
                        this.checkNameListempMapper.addCheckNameTemp(BeanTools.copy(checkName));
                        continue;
                    }
                    if ("01".equals(checkName.getTarget())) {
                        //清除同住人信息
                        checkName.setLiveToge(null);
                    }
                    checkName.setDataType(dataCalling);
                    this.checkNameLisMapper.addCheckName(BeanTools.copy(checkName));

                    // A formal target "01" row gets a check state valid until the current year
                    // plus 4, linked to newId.
                    if ("01".equals(checkName.getTarget())) {
                        CheckStatePojo checkState = new CheckStatePojo();
                        checkState.setId(GuidUtil.get());
                        checkState.setSchemeId(schemeId);
                        checkState.setIdCard(checkName.getIdCard());
                        Calendar now = Calendar.getInstance();
                        checkState.setCheckEnd((now.get(Calendar.YEAR)) + 4);
                        String state = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月已随机抽查";
                        checkState.setCheckState(state);
                        checkState.setCheckType("01");
                        checkState.setCheckYear(now.get(Calendar.YEAR));
                        checkState.setCheckDate(DateUtils.currentTime());
                        //当前用户的单位名称
                        checkState.setUnitName(user.getOrgName());
                        checkState.setBasicinfoId(newId);
                        this.checkStateMapper.insert(checkState);
                    }

                }
            }

            Map<String, Object> extractMap = new HashMap<>();
            extractMap.put("checked", count);
            extractMap.put("surplus", (basicIdList.size() - count));
            // For example, the 3rd of 8 people gives step 37. Inside the loop basicIdList is never
            // empty, so the division always has a non-zero divisor.
            int randomStep = (count * 100) / basicIdList.size();
            extractMap.put("randomStep", randomStep);
            try {
                WebSocketServer.sendInfoToOneAddLock(token, extractMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After all people, a formal run also bulk-inserts employment rows and updates check
        // times, using param as the last person left it.
        if (!isTest) {
            this.checkEmployMapper.insertCheckEmployByYear(param);
            this.checkRandomBasicinfoMapper.updateCheckTime(param);
        }
    }


    /**
     * Clears the unit batch's earlier copied check data, then copies the previous year's declared
     * data into the check tables again, with one bulk insert per mapper and marriages inserted row
     * by row. It always returns an empty map.
     */
    @Override
    public Map<String, Object> synchronousCheckData(String schemeId) {
        Calendar date =Calendar.getInstance();
        //当前年份
        String year = String.valueOf(date.get(Calendar.YEAR));
        //获取随机抽取的报告期年份
        String randomYear = String.valueOf(date.get(Calendar.YEAR) - 1);
        LoginUser user = AuthUtil.getUser();
        String userId = user.getUserId();
        //当前用户的单位id
        String unitId = user.getOrgId();
        Map<String, Object> selMap = new HashMap<>();
        selMap.put("year", year);
        selMap.put("unitId", unitId);
        CheckBatchPojo checkBatch =checkBatchMapper.selectBatchByYeatAndUnitId(selMap);
        //先清除历史同步的随机抽查数据然后重新同步
        clearRandomData(checkBatch.getId());
        Map<String, Object> map = new HashMap<>();
        // Without a schemeId, no scheme filter is added to the insert queries.
        if (StringUtils.isNotBlank(schemeId)) {
            map.put("schemeId", schemeId);
        }
        map.put("checkDate",DateUtils.currentDate());
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            map.put("userId",userId);
        }
        // dataCalling "0" selects the t_i_ tables. The t_sta_ branch has no abroad-matters key,
        // and the abroad-matters insert further down also runs only for "0".
        if ("0".equals(checkBatch.getDataCalling())) {
            //参数
            map.put("tbl_basicinfo", "t_i_basicinfo");
            map.put("tbl_spouse", "t_i_spouse");
            map.put("tbl_abroad", "t_i_abroad");
            map.put("tbl_aborad_no", "t_i_abroad_no");
            map.put("tbl_business", "t_i_business");
            map.put("tbl_agency_business", "t_i_agency_business");
            map.put("tbl_stock_business", "t_i_stock_business");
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
            map.put("tbl_abroad_matters", "t_i_abroad_matters");
            map.put("tbl_body_status", "t_i_body_status");
            map.put("tbl_foreign_honor", "t_i_foreign_honor");
            map.put("tbl_foreign_publication", "t_i_foreign_publication");
            map.put("tbl_matter_remark", "t_i_matter_remark");
            map.put("tbl_overseas_house", "t_i_overseas_house");
            map.put("tbl_overseas_stock", "t_i_overseas_stock");
            map.put("tbl_overseas_fund", "t_i_overseas_fund");
            map.put("tbl_overseas_insurance", "t_i_overseas_insurance");

            //处分表
            map.put("tbl_duly_basicinfo", "t_i_duly_basicinfo");
            map.put("tbl_duly_spouse", "t_i_duly_spouse");
            map.put("tbl_duly_no_matter", "t_i_duly_no_matter");
            map.put("tbl_duly_abroad", "t_i_duly_abroad");
            map.put("tbl_duly_abroad_no", "t_i_duly_abroad_no");
            map.put("tbl_duly_agency_business", "t_i_duly_agency_business");
            map.put("tbl_duly_business", "t_i_duly_business");
            map.put("tbl_duly_passport", "t_i_duly_passport");
            map.put("tbl_duly_passport_no", "t_i_duly_passport_no");
            map.put("tbl_duly_stock_business", "t_i_duly_stock_business");
            map.put("tbl_duly_emigrate", "t_i_duly_emigrate");
            map.put("tbl_duly_stationed_abroad", "t_i_duly_stationed_abroad");
            map.put("tbl_duly_marriage", "t_i_duly_marriage");
        } else {
            //参数
            map.put("tbl_basicinfo", "t_sta_basicinfo");
            map.put("tbl_spouse", "t_sta_spouse");
            map.put("tbl_abroad", "t_sta_abroad");
            map.put("tbl_aborad_no", "t_sta_abroad_no");
            map.put("tbl_business", "t_sta_business");
            map.put("tbl_agency_business", "t_sta_agency_business");
            map.put("tbl_stock_business", "t_sta_stock_business");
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

            map.put("tbl_body_status", "t_sta_body_status");
            map.put("tbl_foreign_honor", "t_sta_foreign_honor");
            map.put("tbl_foreign_publication", "t_sta_foreign_publication");
            map.put("tbl_matter_remark", "t_sta_matter_remark");
            map.put("tbl_overseas_house", "t_sta_overseas_house");
            map.put("tbl_overseas_stock", "t_sta_overseas_stock");
            map.put("tbl_overseas_fund", "t_sta_overseas_fund");
            map.put("tbl_overseas_insurance", "t_sta_overseas_insurance");
            //处分表
            map.put("tbl_duly_basicinfo", "t_sta_duly_basicinfo");
            map.put("tbl_duly_spouse", "t_sta_duly_spouse");
            map.put("tbl_duly_no_matter", "t_sta_duly_no_matter");
            map.put("tbl_duly_abroad", "t_sta_duly_abroad");
            map.put("tbl_duly_abroad_no", "t_sta_duly_abroad_no");
            map.put("tbl_duly_agency_business", "t_sta_duly_agency_business");
            map.put("tbl_duly_business", "t_sta_duly_business");
            map.put("tbl_duly_passport", "t_sta_duly_passport");
            map.put("tbl_duly_passport_no", "t_sta_duly_passport_no");
            map.put("tbl_duly_stock_business", "t_sta_duly_stock_business");
            map.put("tbl_duly_emigrate", "t_sta_duly_emigrate");
            map.put("tbl_duly_stationed_abroad", "t_sta_duly_stationed_abroad");
            map.put("tbl_duly_marriage", "t_sta_duly_marriage");
        }
        // randomYear is the previous year, the report period the inserts copy from.
        map.put("randomYear", randomYear);


        checkAbroadMapper.insertCheckAbroadByYear(map);
        checkAbroadMapper.insertCheckAbroadDulyByYear(map);

        checkAboradNoMapper.insertCheckAboradNoByYear(map);
        checkAboradNoMapper.insertCheckAboradNoDulyByYear(map);

        //同步工商登记信息
        checkBusinessMapper.insertCheckBusinessByYear(map);
        //同步被处分人工商登记信息
        checkBusinessMapper.insertCheckBusinessDulyByYear(map);

        //同步中介经济组织任职信息
        checkBusinessMapper.insertCheckAgencyBusinessByYear(map);
        //同步被处分人中介经济组织任职信息
        checkBusinessMapper.insertCheckAgencyBusinessDulyByYear(map);

        //同步有价证券、股権、期货、债券情况(股票买卖)
        checkBusinessMapper.insertCheckStockBusinessByYear(map);
        //同步被处分人有价证券、股権、期货、债券情况(股票买卖)
        checkBusinessMapper.insertCheckStockBusinessDulyByYear(map);

        //同步刑事处罚信息
        checkCriminalMapper.insertCheckCriminalByYear(map);

        //同步移居国（境）外信息
        checkEmigrateMapper.insertCheckEmigrateByYear(map);
        //同步被处分人移居国（境）外信息
        checkEmigrateMapper.insertCheckEmigrateDulyByYear(map);

        //同步驻外机构信息
        checkStationedAbroadMapper.insertCheckStationedAbroadByYear(map);
        //同步被处分人驻外机构信息
        checkStationedAbroadMapper.insertCheckStationedAbroadDulyByYear(map);

        checkFundMapper.insertCheckFundByYear(map);

        //同步房屋信息
        checkHouseMapper.insertCheckHouseByYear(map);

        checkIncomeMapper.insertCheckIncomeByYear(map);

        //同步保险信息
        checkInsuranceMapper.insertCheckInsuranceByYear(map);

        //同步涉外婚姻信息
        checkIntermarryFsMapper.insertCheckIntermarryFsByYear(map);

        checkIntermarryHmtMapper.insertCheckIntermarryHmtByYear(map);

        //同步婚姻信息
        List<CheckMarriagePojo> marriageList = this.checkMarriageMapper.getCheckMarriageByYear(map);
        // Marriage rows are read from regular data and then from duly data, and each is inserted
        // with a fresh id, unlike the bulk inserts around them.
        List<CheckMarriagePojo> marriageDulyList = this.checkMarriageMapper.getCheckMarriageDulyByYear(map);
        if (marriageDulyList.size() > 0) {
            marriageList.addAll(marriageDulyList);
        }
        if (!marriageList.isEmpty()) {
            for (CheckMarriagePojo marriage : marriageList) {
                marriage.setId(GuidUtil.get());
                this.checkMarriageMapper.insert(marriage);
            }
        }

        //同步护照基本信息
        checkPassportMapper.insertCheckPassportByYear(map);
        //同步被处分人护照基本信息
        checkPassportMapper.insertCheckPassportDulyByYear(map);

        //护照注销缴销信息
        checkPasspornoMapper.insertCheckPassportNoByYear(map);
        //被处分人护照注销缴销信息
        checkPasspornoMapper.insertCheckPassportNoDulyByYear(map);

        //同步工资信息
        checkSalaryMapper.insertCheckSalaryByYear(map);

        //同步有价证券、股権、期货、债券情况（家庭人）
        checkStockMapper.insertCheckStockByYear(map);

        //同步有价证券、股権、期货、债券情况 表内注释(家庭人)
        checkStockRemarkMapper.insertCheckStockRemarkByYear(map);

        //同步境外存款信息
        checkOverseasDepositMapper.insertCheckOverseasDepositByYear(map);
        //同步境外投资信息
        checkOverseasInvestMapper.insertCheckOverseasInvestByYear(map);

        //出国（境）定居及子女等信息
        if ("0".equals(checkBatch.getDataCalling())) {
            // Only the t_i_ source defines tbl_abroad_matters, so this insert is limited to
            // dataCalling "0".
            checkAbroadMattersMapper.insertCheckAbroadMattersByYear(map);
        }

        //同步身体状况
        checkBodyStatusMapper.insertBodyStatusByYear(map);
        checkForeignHonorMapper.insertForeignHonorByYear(map);
        checkForeignPublicationMapper.insertForeignPublicationByYear(map);
        //同步重大事项备注
        checkMatterRemarkMapper.insertMatterRemarkByYear(map);
        //同步国（境）外房产
        checkOverseasHouseMapper.insertOverseasHouseByYear(map);
        //同步国（境）外有价证券、股权、期货、债券情况
        checkOverseasStockMapper.insertOverseasStockByYear(map);
        //同步国（境）外基金信息
        checkOverseasFundMapper.insertOverseasFundByYear(map);
        //同步国（境）外保险信息
        checkOverseasInsuranceMapper.insertOverseasInsuranceByYear(map);
        return new HashMap<>();
    }

    //删除批次下已经存在的随机抽查数据
    private void clearRandomData(String batchId) {
        // For every scheme id of the batch, deletes rows from each listed table by passing the
        // table name into a generic delete. Spouse, employment and other-matter tables are not
        // listed; the per-person sync methods delete those themselves.
        List<String> checkIdList = this.checkSchemeMapper.getIdListOfBatch(batchId);
        List<String> tableList = new ArrayList<>();
        tableList.add("t_check_abroad");
        tableList.add("t_check_abroad_no");
        tableList.add("t_check_business");
        tableList.add("t_check_agency_business");
        tableList.add("t_check_stock_business");
        tableList.add("t_check_criminal");
        tableList.add("t_check_emigrate");
        tableList.add("t_check_stationed_abroad");
        tableList.add("t_check_fund");
        tableList.add("t_check_house");
        tableList.add("t_check_income");
        tableList.add("t_check_insurance");
        tableList.add("t_check_intermarry_fs");
        tableList.add("t_check_intermarry_hmt");
        tableList.add("t_check_marriage");
        tableList.add("t_check_passport");
        tableList.add("t_check_passport_no");
        tableList.add("t_check_salary");
        tableList.add("t_check_stock");
        tableList.add("t_check_stock_remark");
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
        paramMap.put("schemeIdList", checkIdList);
        for (String table : tableList) {
            paramMap.put("tableName", table);
            this.checkSchemeMapper.deleteByTableName(paramMap);
        }

    }

    @Override
    public List<CheckRandomDataDto> checkDataIntegrity(Map<String, Object> map) {
        return this.checkRandomSchemeMapper.checkDataIntegrity(map);
    }

    /**
     * Builds a new scheme. Last-year records are marked with the scheme id by imported id cards,
     * by the JSON condition, and for select-all type "3"; any combination of these can apply, and
     * each one recounts reportNum. Counts are then computed as in editCheckScheme and the scheme
     * is inserted. Here both extract types set checkTotal to reportNum minus extractTotal.
     */
    @Override
    public void addCheckScheme(CheckRandomSchemePojo checkScheme, List<String> importList, String extractType) {
        LoginUser user = AuthUtil.getUser();
        int thisYear = DateUtils.getYear(new Date());

        //更新t_check_basicinfo条件
        Map<String, Object> param = new HashMap<>();
        param.put("thisYear", thisYear);
        param.put("year", thisYear - 1);
        param.put("bCheckId", checkScheme.getId());
        param.put("bUpdateBy", user.getUserId());
        param.put("bUpdateDate", new Date());

        // The caller's reportNum, or 0, is kept only when none of the marking paths below applies.
        int reportNum = checkScheme.getReportNum() == null ? 0 : checkScheme.getReportNum();
        //导入的人员单独处理
        if (importList != null && importList.size() > 0) {
            // Imported id cards are applied in groups of 200, each group encrypted with AesUtil.
            // For example, 450 cards give groups of 200, 200 and 50. The last group's idCardList
            // stays in param for every later query.
            List<List<String>> idCardLists = ListUtils.partition(importList, 200);
            int i = 1;
            for (List<String> idCardList : idCardLists) {
                System.out.println("导入第" + i + "批分类分级人员：" + idCardList.size());
                param.put("idCardList", AesUtil.encrypt(idCardList));
                this.checkRandomBasicinfoMapper.updateBasicinfo(param);
                i++;
            }
            reportNum = checkRandomBasicinfoMapper.getReportNum(param);
        }
        //查询条件
        if(StringUtils.isNotBlank(checkScheme.getCodeMap())){
            // codeMap is parsed as a JSON object and used directly as the condition map.
            JSONObject jb = JSONObject.parseObject(checkScheme.getCodeMap());
            Map<String, Object> condtionMap = jb;
            param.put("condition", condtionMap);
            //根据查询条件更新b表
            this.checkRandomBasicinfoMapper.updateBasicinfo(param);
            //计算查询条件的上报人数
            reportNum = this.checkRandomBasicinfoMapper.getReportNum(param);
        }
        //选择全部
        if ("3".equals(extractType)) {
            checkRandomBasicinfoMapper.updateBasicinfo(param);
            reportNum = checkRandomBasicinfoMapper.getReportNum(param);
        }
        checkScheme.setYear(thisYear);
        checkScheme.setReportNum(reportNum);

        int extractTotal = this.checkRandomBasicinfoMapper.getExtractTotal(param);

        param.put("extractFlag", "1");
        int noCheckTotal = this.checkRandomBasicinfoMapper.getExtractTotal(param);
        if ("0".equals(extractType)) {

            checkScheme.setCheckTotal(reportNum - extractTotal);
            checkScheme.setReplenishNum(extractTotal - noCheckTotal);
        } else {
            checkScheme.setCheckTotal(reportNum - extractTotal);
            checkScheme.setReplenishNum(0);
        }


        //按抽查百分比计算应抽查人数
        int checkNum = BigDecimal.valueOf(reportNum).multiply(checkScheme.getExtractPer()).divide(new BigDecimal(100), 0, BigDecimal.ROUND_CEILING).intValue();
        checkScheme.setCheckNum(checkNum);
        /*计算抽查比例 抽查人数/上报人数，默认保留两位小数点*/
        if (reportNum == 0) {
            checkScheme.setCheckPer(BigDecimal.ZERO);
        } else {
            BigDecimal checkPer = new BigDecimal(checkNum).multiply(new BigDecimal(100)).divide(new BigDecimal(reportNum), 2, BigDecimal.ROUND_HALF_UP);
            checkScheme.setCheckPer(checkPer);
        }
        // A missing serial number marks a new scheme, which gets the next serial number and
        // creator fields. Otherwise only the update fields are set; both paths end in insert.
        if (checkScheme.getSerialNum() == null) {
            int serialNum = this.checkRandomSchemeMapper.getMaxSerialNum(checkScheme.getBatchId());
            checkScheme.setSerialNum(serialNum + 1);

            checkScheme.setCreateBy(user.getUserId());
            checkScheme.setCreateDate(new Date());
        } else {
            checkScheme.setUpdateBy(user.getUserId());
            checkScheme.setUpdateDate(new Date());
        }
        int count = this.checkRandomSchemeMapper.insert(checkScheme);
        if (count > 0) {
            if (reportNum > 0) {
                Map<String, Object> markMap = new HashMap<>();
                markMap.put("checkId", checkScheme.getId());
                markMap.put("year", DateUtils.getYear(new Date()));
                this.checkMarkMapper.updateMark(markMap);
            }
        }
    }

    @Override
    public List<CheckRandomSchemePojo> getAllCheckScheme(String batchId) {
        return this.checkRandomSchemeMapper.getAllCheckScheme(batchId);
    }

    /**
     * Loads the scheme's feedback and gathers its result files from one folder under the import
     * base path. Three folder names are tried in turn: from the post letter number, from the post
     * assist number, and from the batch number plus function number. The files are grouped, then
     * zipped or copied into static/checkResult/CCHS under the class path, and each file's relative
     * path is set on the dto field matching its prefix.
     */
    @Override
    public CheckRandomFeedbackDto getCheckSchemeDtoById(String id) throws Exception {
        LoginUser user = AuthUtil.getUser();
        AuthUtil.getUser().getSysConfigSwitch();
        CheckRandomFeedbackDto dto;
        // existsRandomScheme decides whether the id is looked up as a scheme id or as a feedback
        // id.
        if(randomSchemeUtils.existsRandomScheme(id)){
            dto = checkRandomSchemeMapper.getCheckSchemeDtoBySchemeId(id);
        }else {
            dto = checkRandomSchemeMapper.getCheckSchemeDtoById(id);
        }
        String postLetterNum = dto.getPostLetterNumber();
        String postAssistNum = dto.getPostAssistNum();

        String functionNum = dto.getFunctionNum();
        String batchNum = dto.getNumber();
        String descFileName = "";
        List<File> fileList = new ArrayList<>();
        String descBasePath = CheckImportHandler.getBasePath();
        int i1;
        int i2;
        if (StringUtils.isNotBlank(postLetterNum)) {
            // The folder name starts with the text between the first 【 and 】 of the letter number:
            // "【AB】12" gives "AB-【AB】12-" followed by the org name. A letter number without 【
            // before 】 makes substring throw.
            i1 = postLetterNum.indexOf("【");
            i2 = postLetterNum.indexOf("】");
            String s1 = postLetterNum.substring(i1 + 1, i2);
            descFileName = s1 + "-" + postLetterNum + "-" + user.getOrgName();
            File directory = new File(descBasePath + File.separator + descFileName);
            File[] files = directory.listFiles();
            if(files!=null && files.length>0){
                fileList.addAll(Arrays.asList(files));
            }
        }
        // The second and third names are tried only when nothing was found so far and both of
        // their numbers are present.
        if (fileList.isEmpty() && StringUtils.isNoneBlank(batchNum, postAssistNum)) {
            i1 = postAssistNum.indexOf("【");
            i2 = postAssistNum.indexOf("】");
            String s1 = postAssistNum.substring(i1 + 1, i2);
            descFileName = s1 + "-" + postAssistNum + "-" + user.getOrgName();
            File directory = new File(descBasePath + File.separator + descFileName);
            File[] files = directory.listFiles();
            if(files!=null && files.length>0){
                fileList.addAll(Arrays.asList(files));
            }
        }
        if (fileList.isEmpty() && StringUtils.isNoneBlank(batchNum, functionNum)) {
            // Takes the text between 〕 and 号 of the function number, so "X〔A〕7号" yields "7" and
            // the folder name becomes batchNum-7.
            descFileName = batchNum + "-" + functionNum.substring(functionNum.indexOf("〕") + 1, functionNum.indexOf("号"));
            File directory = new File(descBasePath + File.separator + descFileName);
            File[] files = directory.listFiles();
            if(files!=null && files.length>0){
                fileList.addAll(Arrays.asList(files));
            }
        }
        if (!fileList.isEmpty()) {
            // The target folder is deleted and recreated, so files from an earlier call do not
            // stay in it.
            String tempUrl = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "checkResult" + File.separator + "CCHS" + File.separator + descFileName;
            FileUtils.delDirectory(tempUrl);
            FileUtils.createDirectory(tempUrl);
            Map<String, List<File>> fileMap = new HashMap<>();
            for (File file : fileList) {
                // Groups files by the first two characters of their names; a name shorter than two
                // characters makes substring throw.
                String fileKey = file.getName().substring(0, 2);
                //有版本号时ZJ、JL文件归入YM组
                if (StringUtils.isNotBlank(dto.getVersion())) {
                    // When a version is set, ZJ and JL files are put together in the YM group.
                    fileKey = (fileKey.startsWith("ZJ")||fileKey.startsWith("JL")) ? "YM" : fileKey;
                }

                if (fileMap.containsKey(fileKey)) {
                    List<File> list = fileMap.get(fileKey);
                    list.add(file);
                    fileMap.put(fileKey, list);
                } else {
                    List<File> list = new ArrayList<>();
                    list.add(file);
                    fileMap.put(fileKey, list);
                }
            }
            for (String key : fileMap.keySet()) {
                List<File> list = fileMap.get(key);
                // A group of several files is zipped under a name built from postLetterNum, even
                // when the folder came from the assist or function branch. A single file is copied
                // as it is.
                if (list.size() > 1) {
                    CompressUtils.zipFile(list, tempUrl + File.separator + key + "-" + postLetterNum + "-" + user.getOrgName() + ".zip");
                } else {
                    FileUtils.copyFile(list.get(0), new File(tempUrl + File.separator + list.get(0).getName()));
                }
            }
            File[] tempFileList = new File(tempUrl).listFiles();
            for (File tempFile : tempFileList) {
                String downFileUrl = "static" + File.separator + "checkResult" + File.separator + "CCHS" + File.separator + descFileName + File.separator + tempFile.getName();
                // Each prefix fills its URL field only when the related date is set. YM and ZJ
                // files both set passportUrl, so whichever listFiles returns later wins. HY files
                // set mzUrl and GQ files set signUrl.
                if (dto.getPassportDate() != null && tempFile.getName().startsWith("YM")) {
                    dto.setPassportUrl(downFileUrl);
                }
                if (dto.getPassportDate() != null && tempFile.getName().startsWith("ZJ")) {
                    dto.setPassportUrl(downFileUrl);
                }
                if (dto.getRecordDate() != null && tempFile.getName().startsWith("JL")) {
                    dto.setRecordUrl(downFileUrl);
                }
                if (dto.getProblemDate() != null && tempFile.getName().startsWith("WT")) {
                    dto.setProblemUrl(downFileUrl);
                }
                if (dto.getHouseDate() != null && tempFile.getName().startsWith("FC")) {
                    dto.setHouseUrl(downFileUrl);
                }
                if (dto.getStockDate() != null && tempFile.getName().startsWith("GP")) {
                    dto.setStockUrl(downFileUrl);
                }
                if (dto.getInsuranceDate() != null && tempFile.getName().startsWith("BX")) {
                    dto.setInsuranceUrl(downFileUrl);
                }
                if (dto.getShareholderDate() != null && tempFile.getName().startsWith("GD")) {
                    dto.setShareholderUrl(downFileUrl);
                }
                if (dto.getManageDate() != null && tempFile.getName().startsWith("GL")) {
                    dto.setManageUrl(downFileUrl);
                }
                if (dto.getLegalPersonDate() != null && tempFile.getName().startsWith("FR")) {
                    dto.setLegalPersonUrl(downFileUrl);
                }
                if (dto.getKjDate() != null && tempFile.getName().startsWith("KJ")) {
                    dto.setKjUrl(downFileUrl);
                }
                if (dto.getZcDate() != null && tempFile.getName().startsWith("ZC")) {
                    dto.setZcUrl(downFileUrl);
                }
                if (dto.getLsDate() != null && tempFile.getName().startsWith("LS")) {
                    dto.setLsUrl(downFileUrl);
                }
                if (dto.getSwDate() != null && tempFile.getName().startsWith("SW")) {
                    dto.setSwUrl(downFileUrl);
                }
                if (dto.getSgDate() != null && tempFile.getName().startsWith("SG")) {
                    dto.setSgUrl(downFileUrl);
                }
                if (dto.getSbDate() != null && tempFile.getName().startsWith("SB")) {
                    dto.setSbUrl(downFileUrl);
                }
                if (dto.getSxDate() != null && tempFile.getName().startsWith("SX")) {
                    dto.setSxUrl(downFileUrl);
                }
                if (dto.getMzDate() != null && tempFile.getName().startsWith("HY")) {
                    dto.setMzUrl(downFileUrl);
                }
                if (dto.getSignDate() != null && tempFile.getName().startsWith("GQ")) {
                    dto.setSignUrl(downFileUrl);
                }
                if (dto.getRecertificationDate() != null && tempFile.getName().startsWith("HF")) {
                    dto.setRecertificationUrl(downFileUrl);
                }

            }
        }
        return dto;
    }

    @Override
    public List<ComboRandomData> getSchemeComboData(String batchId) {
        return this.checkRandomSchemeMapper.getSchemeComboData(batchId);
    }

    /**
     * Reads through checkRandomSchemeMapper, while clearRandomData gets its id list from
     * checkSchemeMapper.
     */
    @Override
    public List<String> getIdListOfBatch(String batchId) {
        return this.checkRandomSchemeMapper.getIdListOfBatch(batchId);
    }

    /**
     * Passes the condition to the mapper as given, without the AesUtil.addSecret step that
     * getCheckSchemeCountForCompare applies.
     */
    @Override
    public int getRandomCompareCount(Map<String, Object> condition) {
        return checkRandomSchemeMapper.getRandomCompareCount(condition);
    }

    @Override
    public List<CheckRandomSchemePojo> selectCheckSchemList(String batchId) {
        return this.checkRandomSchemeMapper.selectCheckSchemList(batchId);
    }

    @Override
    public List<CheckSchemeListDto> getSerialNumList(String serialNum) {
        return this.checkRandomSchemeMapper.getSerialNumList(serialNum);
    }

    @Override
    public CheckRandomSchemePojo getCheckSchemeMaxSerialNum(String batchId) {
        return checkRandomSchemeMapper.getCheckSchemeMaxSerialNum(batchId);
    }

    @Override
    public List<CheckRandomSchemePojo> getCheckSchemeRoutineList(Map<String, Object> map) {
        return checkRandomSchemeMapper.getCheckSchemeRoutineList(map);
    }

    @Override
    public CheckRandomSchemePojo getCheckSchemeMaxSerialNumR(String year) {
        return checkRandomSchemeMapper.getCheckSchemeMaxSerialNumR(year);
    }

    @Override
    public List<CheckSchemeDto> getCheckSchemeByBatchId(String batchId) {
        return checkRandomSchemeMapper.getCheckSchemeByBatchId(batchId);
    }

    /**
     * Copies spouse name, spouse id card and mateId from update to dto only when update has both a
     * non-blank spouse name and a non-blank spouse id card; otherwise dto is left unchanged.
     */
    private static void updateCheckSpousePojo(CheckSpousePojo dto, CheckSpousePojo update) {
        if (!StringUtils.isAnyBlank(update.getSpouseName(), update.getSpouseIdCard())) {
            if (StringUtils.equals(update.getSpouseName(), update.getSpouseName()) && StringUtils.equals(update.getSpouseIdCard(), update.getSpouseIdCard())) {
                dto.setSpouseName(update.getSpouseName());
                dto.setSpouseIdCard(update.getSpouseIdCard());
                dto.setMateId(update.getMateId());
            }
        }
    }
}
