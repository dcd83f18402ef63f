/*
 * Rebuilds the manual-validation table from staged basic-info data and computes the comparison
 * figures stored on each row. saveTemp4AutoAdd deletes the existing rows and asks the temp service
 * to stage records from January 1 two years back. It then reads them in pages of 1000, attaches
 * report and feedback house lists to each page, turns every record into a row with
 * generateManualData, and inserts the rows in chunks of at most 4000. generateManualData reads the
 * filter configuration through getConfig and derives current totals plus differences against the
 * prior-year record. The staged data is cleared at the end.
 */
package com.telvirel.personalmatters.verification.service.manual.impl;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ServiceException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.verification.DataProcess;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;
import com.telvirel.personalmatters.verification.domain.config.mapper.ValidationConfigPojoMapper;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;
import com.telvirel.personalmatters.verification.domain.constant.JobLevelVerifyEnum;
import com.telvirel.personalmatters.verification.domain.constant.UnitTypeVerifyEnum;
import com.telvirel.personalmatters.verification.domain.manual.dto.RateNullDto;
import com.telvirel.personalmatters.verification.domain.manual.mapper.ValidationManualPojoMapper;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBasicinfo;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBasicinfo4AutoAdd;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempFBHouse;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempHouse;
import com.telvirel.personalmatters.verification.domain.manual.pojo.ValidationManualPojo;
import com.telvirel.personalmatters.verification.service.manual.ValidationManualService;
import com.telvirel.personalmatters.verification.service.manual.ValidationManualTempService;
import com.telvirel.personalmatters.verification.service.util.BasicinfoCalculateUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ValidationManualServiceImpl extends BaseServiceImpl<ValidationManualPojo> implements ValidationManualService {

    private static final Logger log = LoggerFactory.getLogger(ValidationManualServiceImpl.class);
    @Autowired
    private ValidationManualTempService validationManualTempService;
    @Autowired
    private ValidationManualPojoMapper validationManualPojoMapper;
    @Autowired
    private ValidationConfigPojoMapper validationConfigPojoMapper;
    @Autowired
    private BasicinfoCalculateUtil basicinfoCalculateUtil;
    /**
     * Page size for reading staged rows; the paging loop turns it into position ranges.
     */
    private final static int batch_count = 1000;

    @Override
    public void saveTemp4AutoAdd() {
        long begin = System.currentTimeMillis();
        log.info("-------------saveTemp4AutoAdd ...");
        // A fresh ValidationManualPojo with no fields set is passed as the delete criteria before
        // regeneration starts.
        validationManualPojoMapper.delete(new ValidationManualPojo());
        log.info("-------------end - delete data.");

        // getConfigSourceKey throws ServiceException when the configuration is unusable, which
        // stops the run right after the delete above.
        String dataType = getConfigSourceKey();

        // 从两年前的1月1日起生成自动录入的临时数据
        String startDate = (Calendar.getInstance().get(Calendar.YEAR) - 2) + "-01-01";
        // The returned count is taken as the number of staged rows and sizes the paging loop
        // below.
        int cnt = validationManualTempService.generateTemp4AutoAdd(dataType, startDate);
        log.info("-------------end - generateTempData4AutoAdd. total=" + cnt);

        // Ceiling division: 2500 staged rows give 3 pages of 1000, 1000 and 500, and zero rows
        // give zero pages, so nothing is inserted.
        int batch = (int) Math.ceil((double) cnt / batch_count);

        // firstFlag and unitId are read once on the calling thread. Each batch task captures these
        // values and does not read the user itself.
        boolean firstFlag = isFirst();

        String unitId = AuthUtil.getUser().getOrgId();

        List<CompletableFuture<Boolean>> syncList = new ArrayList<>();
        for (int i = 0; i < batch; i++) {
            // Page i asks for positions i*1000+1 through (i+1)*1000, so page 0 covers 1..1000 and
            // page 1 covers 1001..2000.
            int start = i * batch_count + 1, end = (i + 1) * batch_count;

            // Effectively final copy of the loop index so the lambda can capture it; it is used
            // only in log lines.
            int finalBatch = i;
            // Each batch reads, converts and inserts its own page on the calling thread, inside
            // the surrounding transaction, so batches finish in order.
            syncList.add(CompletableFuture.supplyAsync(() -> {
                long batchBegin = System.currentTimeMillis();
                List<TempBasicinfo4AutoAdd> datas = queryManualTempDataListNew(start, end);
                log.info("-------------end - batch=" + finalBatch + ", selectTempManualData cost=" + (System.currentTimeMillis() - batchBegin));
                List<ValidationManualPojo> validationManualPojoList = new ArrayList<>();
                for (TempBasicinfo4AutoAdd data : datas) {
                    // Each staged record carries both years. A null or blank-id last-year half
                    // makes generateManualData store zero differences.
                    ValidationManualPojo validationManualPojo = generateManualData(dataType, data.getCurrentYearData(), data.getLastYearData(), firstFlag, unitId);
                    validationManualPojoList.add(validationManualPojo);
                }

                log.info("-------------generateManualData   end - batch=" + finalBatch + ", cost=" + (System.currentTimeMillis() - batchBegin));

                batchInsert(validationManualPojoList);
                log.info("-------------end - batch=" + finalBatch + ", cost=" + (System.currentTimeMillis() - batchBegin));
                return true;
            }, Runnable::run));

        }

        // supplyAsync catches a failure inside a batch and does not stop later batches from
        // running. The failure surfaces only here, where join throws CompletionException before
        // the temp data is cleared.
        CompletableFuture.allOf(syncList.toArray(new CompletableFuture[syncList.size()])).join();

        //清空临时表
        validationManualTempService.clearManualTempData();


        log.info("-------------saveTemp4AutoAdd end. cost=" + (System.currentTimeMillis() - begin));

    }

    /**
     * Reads one page of staged records with a minimum check number of 1 and fills house data in
     * place on both year halves, returning the same list.
     */
    private List<TempBasicinfo4AutoAdd> queryManualTempDataListNew(int start, int end) {
        List<TempBasicinfo4AutoAdd> dataList = validationManualTempService.getManualTemp(start, end, 1);
        // An empty page returns before any house query runs, which also keeps get(0) below from
        // failing.
        if (dataList.isEmpty()) {
            return dataList;
        }
        // The source is picked from the first record's key only: "i" selects "report" and anything
        // else "sumStat", and every record in the page is looked up with that value.
        String dataSource = "i".equals(dataList.get(0).getCurrentYearData().getKey()) ? "report" : "sumStat";
        List<TempBasicinfo> currentYearDataList = new ArrayList<>(), lastYearDataList = new ArrayList<>();
        dataList.forEach(d -> {
            currentYearDataList.add(d.getCurrentYearData());
            if (StringUtils.isNotBlank(d.getId())) {
                lastYearDataList.add(d.getLastYearData());
            }
        });

        fillHouseData(dataSource, currentYearDataList);
        fillHouseData(dataSource, lastYearDataList);

        return dataList;
    }

    /**
     * Fills house lists in place using at most three mapper queries: report houses for all
     * non-null records, plus feedback houses for check type "0" and for check type "1".
     */
    private void fillHouseData(String dataSource, List<TempBasicinfo> dataList) {
        List<String> keyCheckBasicInfoIdList = new ArrayList<>(), randomCheckBasicInfoIdList = new ArrayList<>(), allBasicInfoIdList = new ArrayList<>();
        dataList.forEach(d -> {
            if (d != null) {
                allBasicInfoIdList.add(d.getId());
                // Records with a null or "-1" basicinfoId, or any check type other than "0" or
                // "1", still join the report-house lookup by id but get no feedback lookup.
                if (d.getBasicinfoId() == null || "-1".equals(d.getBasicinfoId())) {
                } else {
                    if ("0".equals(d.getCheckType())) {
                        randomCheckBasicInfoIdList.add(d.getBasicinfoId());
                    } else if ("1".equals(d.getCheckType())) {
                        keyCheckBasicInfoIdList.add(d.getBasicinfoId());
                    }
                }
            }
        });

        List<TempHouse> allReportHouseList = validationManualPojoMapper.selectHouseInBatch(dataSource, allBasicInfoIdList);
        List<TempFBHouse> randomCheckHouseList = randomCheckBasicInfoIdList.isEmpty() ? Collections.emptyList() : validationManualPojoMapper.selectFeedbackHouseInBatch("0", randomCheckBasicInfoIdList),
                keyCheckHouseList = keyCheckBasicInfoIdList.isEmpty() ? Collections.emptyList() : validationManualPojoMapper.selectFeedbackHouseInBatch("1", keyCheckBasicInfoIdList),
                allFeedbackHouseList = new ArrayList<>(randomCheckHouseList);

        // allFeedbackHouseList is a new ArrayList, so this addAll never touches the immutable
        // Collections.emptyList() values above.
        allFeedbackHouseList.addAll(keyCheckHouseList);

        // Both groupings key on the house's basicinfoId. Report houses are then matched to the
        // record's id, and feedback houses to the record's basicinfoId.
        Map<String, List<TempHouse>> allReportHouseMap = groupHouseListByBasicInfoId(allReportHouseList);
        Map<String, List<TempFBHouse>> allFeedbackHouseMap = groupFBHouseListByBasicInfoId(allFeedbackHouseList);
        dataList.forEach(d -> {
            if (d != null) {
                // Because of the containsKey checks, a record with no match keeps the list it
                // already had instead of getting an empty one.
                if (allReportHouseMap.containsKey(d.getId())) {
                    d.setTempHouseList(allReportHouseMap.get(d.getId()));
                }
                if (allFeedbackHouseMap.containsKey(d.getBasicinfoId())) {
                    d.setTempFBHouseList(allFeedbackHouseMap.get(d.getBasicinfoId()));
                }
            }
        });
    }

    /**
     * Groups houses into lists per basicinfoId, keeping query order within each list; a null
     * basicinfoId forms its own HashMap key.
     */
    private Map<String, List<TempFBHouse>> groupFBHouseListByBasicInfoId(List<TempFBHouse> allHouseList) {
        Map<String, List<TempFBHouse>> basicIdToHouseListMap = new HashMap<>();
        allHouseList.forEach(h -> {
            if (!basicIdToHouseListMap.containsKey(h.getBasicinfoId())) {
                basicIdToHouseListMap.put(h.getBasicinfoId(), new ArrayList<>());
            }
            basicIdToHouseListMap.get(h.getBasicinfoId()).add(h);
        });
        return basicIdToHouseListMap;
    }

    private Map<String, List<TempHouse>> groupHouseListByBasicInfoId(List<TempHouse> allHouseList) {
        Map<String, List<TempHouse>> basicIdToHouseListMap = new HashMap<>();
        allHouseList.forEach(h -> {
            if (!basicIdToHouseListMap.containsKey(h.getBasicinfoId())) {
                basicIdToHouseListMap.put(h.getBasicinfoId(), new ArrayList<>());
            }
            basicIdToHouseListMap.get(h.getBasicinfoId()).add(h);
        });
        return basicIdToHouseListMap;
    }

    /**
     * Builds one row from current record t, copying identity and unit fields and computing house
     * counts, areas and a combined asset total. If a prior record with a non-blank id exists,
     * conditions 72 to 78 hold current-minus-previous differences; otherwise they hold zeros. Each
     * call assigns a new GUID and queries the configuration once, or twice when a prior record
     * exists.
     */
    @Override
    public ValidationManualPojo generateManualData(String sourceKey, TempBasicinfo t, TempBasicinfo oldTempBasicinfo, boolean firstFlag, String unitId) {

        ValidationManualPojo validationManualPojo = new ValidationManualPojo();
        validationManualPojo.setId(GuidUtil.get());
        validationManualPojo.setA0101(t.getA0101());
        validationManualPojo.setA0184(t.getA0184());
        //  0 随机 1 重点，为空时按 2 处理
        String checkType = t.getCheckType();
        String reportDate = t.getReportDate();
        String checkTime = t.getCheckTime();
        // A ParseException is printed and swallowed. Since both parses share this try, a checkTime
        // that fails to parse leaves reportDate unset as well.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            if (StringUtils.isNotEmpty(checkTime)) {
                validationManualPojo.setCheckDate(simpleDateFormat.parse(checkTime));
            }
            validationManualPojo.setReportDate(simpleDateFormat.parse(reportDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        validationManualPojo.setUnitId(unitId);
        if (StringUtils.isEmpty(checkType)) {
            checkType = "2";
        }
        validationManualPojo.setCheckType(checkType);
        validationManualPojo.setBasicinfoId(t.getId());
        validationManualPojo.setDataCalling(sourceKey);
        validationManualPojo.setUnitPosition(DataProcess.parallelJoin(t.getWorkUnit(),
                t.getA0192()));
        validationManualPojo.setYear(t.getYear());
        validationManualPojo.setNameListId(t.getNameListKey());
        String unitType = t.getUnitType();
        if (StringUtils.isEmpty(unitType)) {
            validationManualPojo.setUnitType("");
        } else {
            // A blank unit type is stored as an empty string instead of being passed to mapCode.
            validationManualPojo.setUnitType(UnitTypeVerifyEnum.mapCode(unitType));
        }

        validationManualPojo.setA0501b(JobLevelVerifyEnum.mapCode(t.getA0501B()));
        validationManualPojo.setRank(t.getRank());
        // The map must hold these six keys with Integer counts and BigDecimal amounts, or the
        // casts and the arithmetic below fail.
        Map<String, Object> map = basicinfoCalculateUtil.calculateHouse(t, firstFlag, getConfig());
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
        validationManualPojo.setCondition4(t.getGpjjtzMoney());
        validationManualPojo.setCondition5(t.getJsMoney());
        BigDecimal jwMoney = BasicinfoCalculateUtil.getJwMoney(t);

        validationManualPojo.setCondition6(jwMoney);

        // Condition9 is totalPrice + GpjjtzMoney + JsMoney + jwMoney; for example 100.5 + 20 + 0 +
        // 3 = 123.5. Each part must be non-null for add to succeed.
        BigDecimal total = totalPrice.add(t.getGpjjtzMoney()).add(t.getJsMoney()).add(jwMoney);

        validationManualPojo.setCondition9(total);

        // With no prior record, or one with a blank id, count differences are 0 and BigDecimal
        // differences are 0.0.
        if (oldTempBasicinfo == null || StringUtils.isBlank(oldTempBasicinfo.getId())) {
            validationManualPojo.setCondition72(0);
            validationManualPojo.setCondition73(0);
            validationManualPojo.setCondition77(BigDecimal.valueOf(0.0));
            validationManualPojo.setCondition74(BigDecimal.valueOf(0.0));
            validationManualPojo.setCondition75(BigDecimal.valueOf(0.0));
            validationManualPojo.setCondition76(BigDecimal.valueOf(0.0));
            validationManualPojo.setCondition78(BigDecimal.valueOf(0.0));
        } else {
            // The prior record goes through the same calculateHouse with the same firstFlag and a
            // fresh config read, so both years use one rule set.
            Map<String, Object> oldMap = basicinfoCalculateUtil.calculateHouse(oldTempBasicinfo, firstFlag, getConfig());
            Integer oldTotalCount = (Integer) oldMap.get("total");
            Integer oldFlCount = (Integer) oldMap.get("total_fl");
            Integer oldFrCount = (Integer) oldMap.get("total_first");
            BigDecimal oldFlArea = (BigDecimal) oldMap.get("total_fl_area");
            BigDecimal oldTotalArea = (BigDecimal) oldMap.get("total_area");
            BigDecimal oldTotalPrice = (BigDecimal) oldMap.get("total_price");

            // Differences are current minus previous: 3 houses now against 1 before gives
            // condition72 = 2, and a drop gives a negative value.
            validationManualPojo.setCondition72(totalCount - oldTotalCount);
            validationManualPojo.setCondition73(frCount - oldFrCount);
            // BigDecimal differences are rounded half-up to four decimals; for example 120.00005
            // becomes 120.0001.
            validationManualPojo.setCondition77(totalArea.subtract(oldTotalArea).setScale(4, BigDecimal.ROUND_HALF_UP));

            // Money differences use the record fields directly: GpjjtzMoney 50 against 30 stores
            // 20.0000.
            validationManualPojo.setCondition74(t.getGpjjtzMoney().subtract(oldTempBasicinfo.getGpjjtzMoney()).setScale(4, BigDecimal.ROUND_HALF_UP));
            validationManualPojo.setCondition75(t.getJsMoney().subtract(oldTempBasicinfo.getJsMoney()).setScale(4, BigDecimal.ROUND_HALF_UP));
            BigDecimal oldJwMondey = BasicinfoCalculateUtil.getJwMoney(oldTempBasicinfo);
            validationManualPojo.setCondition76(jwMoney.subtract(oldJwMondey).setScale(4, BigDecimal.ROUND_HALF_UP));

            // The previous total is built the same way as condition9, so condition78 is the change
            // in that combined figure.
            BigDecimal oldTotal = oldTotalPrice.add(oldTempBasicinfo.getGpjjtzMoney()).add(oldTempBasicinfo.getJsMoney()).add(oldJwMondey);
            validationManualPojo.setCondition78(total.subtract(oldTotal).setScale(4, BigDecimal.ROUND_HALF_UP));
        }

        return validationManualPojo;
    }

    @Override
    public List<String> selectA0184sByIds(List<String> ids) {
        // The mapper returns encrypted A0184 values, and callers receive them after AesUtil
        // decrypts them.
        return AesUtil.decrypt(validationManualPojoMapper.selectA0184sByIds(ids));
    }

    @Override
    public String getConfigSourceKey() {
        // Every getConfig check applies here, so this throws rather than return an empty key.
        return getConfig().getDataCalling();
    }

    /**
     * Requires exactly two configuration rows and returns the one whose id is "2". It throws
     * ServiceException if the row count differs from two, if neither row has that id, or if the
     * chosen row has an empty dataCalling.
     */
    @Override
    public ValidationConfigPojo getConfig() {
        // 获取筛选因子配置，取 id 为 "2" 的记录
        List<ValidationConfigPojo> validationConfigPojos = validationConfigPojoMapper.selectAll();
        if (validationConfigPojos == null || validationConfigPojos.size() != 2) {
            throw new ServiceException("筛选设置异常，请联系系统管理员");
        }
        // Example: with ids "1" and "2" the first row fails the check and the second is taken;
        // with ids "1" and "3" the second check throws.
        ValidationConfigPojo validationConfigPojo = validationConfigPojos.get(0);
        if (!"2".equals(validationConfigPojo.getId())) {
            validationConfigPojo = validationConfigPojos.get(1);
        }
        if (!"2".equals(validationConfigPojo.getId())) {
            throw new ServiceException("筛选设置异常，请联系系统管理员");
        } else if (StringUtils.isEmpty(validationConfigPojo.getDataCalling())) {
            throw new ServiceException("没有配置相关配置,请先设置筛选");
        }
        return validationConfigPojo;
    }

    @Override
    public Map<String, Set<String>> selectRateNull(String yearStart, String name, String idCard) {
        List<RateNullDto> rateDepositNullDtos = validationManualPojoMapper.selectDepositRateNull(yearStart, name, idCard);
        List<RateNullDto> rateInvestNullDtos = validationManualPojoMapper.selectInvestRateNull(yearStart, name, idCard);
        List<RateNullDto> rateHouseNullDtos = validationManualPojoMapper.selectHouseRateNull(yearStart, name, idCard);
        List<RateNullDto> rateStockNullDtos = validationManualPojoMapper.selectStockRateNull(yearStart, name, idCard);
        List<RateNullDto> rateFundNullDtos = validationManualPojoMapper.selectFundRateNull(yearStart, name, idCard);
        List<RateNullDto> rateInsuranceNullDtos = validationManualPojoMapper.selectInsuranceRateNull(yearStart, name, idCard);

        Map<String, Set<String>> maps = Maps.newHashMap();

        collectionRateStr(rateDepositNullDtos, maps);
        collectionRateStr(rateInvestNullDtos, maps);
        collectionRateStr(rateHouseNullDtos, maps);
        collectionRateStr(rateStockNullDtos, maps);
        collectionRateStr(rateFundNullDtos, maps);
        collectionRateStr(rateInsuranceNullDtos, maps);
        return maps;
    }

    /**
     * Adds each DTO's non-empty depositStr and investStr to the set for its reportYear, creating
     * that set on first use. Null DTOs are skipped, and a year whose DTOs carry no strings still
     * gets an empty set.
     */
    private void collectionRateStr(List<RateNullDto> rateDepositNullDtos, Map<String, Set<String>> maps) {
        if (!CollectionUtils.isEmpty(rateDepositNullDtos)) {
            rateDepositNullDtos.stream().forEach(t -> {
                if (t != null) {
                    String reportYear = t.getReportYear();
                    Set setStr = null;
                    if (maps.get(reportYear) !=null) {
                        setStr = maps.get(reportYear);
                    } else {
                          setStr = new HashSet<>();
                          maps.put(reportYear, setStr);
                    }

                    String depositStr = t.getDepositStr();
                    String investStr = t.getInvestStr();
                    if (StringUtils.isNotEmpty(depositStr)) {
                        setStr.add(depositStr);
                    }
                    if (StringUtils.isNotEmpty(investStr)) {
                        setStr.add(investStr);
                    }

                }
            });
        }
    }

    /**
     * Returns "sta" for source key "1" and "i" for any other value, including null.
     */
    private String transSource(String sourceKey) {

        if ("1".equals(sourceKey)) {
            return "sta";
        } else {
            return "i";
        }
    }


    /**
     * Inserts in chunks of at most 4000: 9500 rows go as 4000, 4000 and then 1500. Exactly 4000
     * rows take one call because the loop needs more than 4000 left, and an empty list inserts
     * nothing.
     */
    public void batchInsert(List<ValidationManualPojo> validationManualPojoList) {
        int betchInt = 4000;
        int insertLength = validationManualPojoList.size();
        int i = 0;
        while (insertLength > betchInt) {
            validationManualPojoMapper.insertListUseAllCols(validationManualPojoList.subList(i, i + betchInt));
            i += betchInt;
            insertLength -= betchInt;
        }
        if (insertLength > 0) {
            validationManualPojoMapper.insertListUseAllCols(validationManualPojoList.subList(i, i + insertLength));
        }
    }

    /**
     * Returns true when the current user's unit has locateArea "bj", "sh" or "gd", or failing that
     * a version of "01", "02" or "03". Any other values, including null, give false, and the
     * result becomes calculateHouse's firstFlag.
     */
    public boolean isFirst() {
        SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
        String locateArea = unit.getLocateArea();
        String version = unit.getVersion();
        // 指定地区或指定版本返回 true
        if ("bj".equals(locateArea) || "sh".equals(locateArea) || "gd".equals(locateArea)) {
            return true;
        }
        else {
            if ("01".equals(version) || "02".equals(version) || "03".equals(version)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
