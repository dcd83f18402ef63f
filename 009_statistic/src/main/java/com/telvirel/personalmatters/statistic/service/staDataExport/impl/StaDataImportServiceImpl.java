/*
 * Imports an XML file of per-person reports into statistics tables, one row set per report plus
 * one aggregate middle-table row per person. The public entry points read the per-batch size from
 * a system switch, parse the file with getDocElement, collect the root's report elements and pass
 * them to importStaData in one call or in fixed-size slices. For each report, importStaData runs
 * the proc methods in a set order, and they share one StaMiddleTable that accumulates counts and
 * totals. Spouse rows are renumbered first, and the old-to-new id maps built from them are passed
 * to later sections. All rows are then batch-inserted per table. The caller's atomic counters and
 * latch carry progress and completion across threads, and WebSocket messages report the
 * percentage.
 */
package com.telvirel.personalmatters.statistic.service.staDataExport.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FormatUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;
import com.telvirel.personalmatters.statistic.domain.aborad.pojo.StaAboradNoPojo;
import com.telvirel.personalmatters.statistic.domain.abroad.pojo.StaAbroadPojo;
import com.telvirel.personalmatters.statistic.domain.basicinfo.pojo.StaBasicinfoPojo;
import com.telvirel.personalmatters.statistic.domain.bodystatus.dto.StaBodyStatusDto;
import com.telvirel.personalmatters.statistic.domain.business.pojo.StaAgencyBusinessPojo;
import com.telvirel.personalmatters.statistic.domain.business.pojo.StaBusinessPojo;
import com.telvirel.personalmatters.statistic.domain.business.pojo.StaStockBusinessPojo;
import com.telvirel.personalmatters.statistic.domain.criminal.pojo.StaCriminalPojo;
import com.telvirel.personalmatters.statistic.domain.deformity.pojo.StaDeformityPojo;
import com.telvirel.personalmatters.statistic.domain.emigrate.pojo.StaEmigratePojo;
import com.telvirel.personalmatters.statistic.domain.employ.pojo.StaEmployPojo;
import com.telvirel.personalmatters.statistic.domain.foreignhonor.dto.StaForeignHonorDto;
import com.telvirel.personalmatters.statistic.domain.foreignpublication.dto.StaForeignPublicationDto;
import com.telvirel.personalmatters.statistic.domain.fund.pojo.StaFundPojo;
import com.telvirel.personalmatters.statistic.domain.house.pojo.StaHousePojo;
import com.telvirel.personalmatters.statistic.domain.income.pojo.StaIncomePojo;
import com.telvirel.personalmatters.statistic.domain.insurance.pojo.StaInsurancePojo;
import com.telvirel.personalmatters.statistic.domain.intermarry.pojo.StaIntermarryFsPojo;
import com.telvirel.personalmatters.statistic.domain.intermarry.pojo.StaIntermarryHmtPojo;
import com.telvirel.personalmatters.statistic.domain.marriage.pojo.StaMarriagePojo;
import com.telvirel.personalmatters.statistic.domain.matterremark.dto.StaMatterRemarkDto;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTable;
import com.telvirel.personalmatters.statistic.domain.other.pojo.StaOtherMattersPojo;
import com.telvirel.personalmatters.statistic.domain.overseas.pojo.StaOverseasDepositPojo;
import com.telvirel.personalmatters.statistic.domain.overseas.pojo.StaOverseasInvestPojo;
import com.telvirel.personalmatters.statistic.domain.overseasfund.dto.StaOverseasFundDto;
import com.telvirel.personalmatters.statistic.domain.overseashouse.dto.StaOverseasHouseDto;
import com.telvirel.personalmatters.statistic.domain.overseasinsurance.dto.StaOverseasInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.overseasstock.dto.StaOverseasStockDto;
import com.telvirel.personalmatters.statistic.domain.passporno.pojo.StaPasspornoPojo;
import com.telvirel.personalmatters.statistic.domain.passport.pojo.StaPassportPojo;
import com.telvirel.personalmatters.statistic.domain.salary.pojo.StaSalaryPojo;
import com.telvirel.personalmatters.statistic.domain.spouse.pojo.StaSpousePojo;
import com.telvirel.personalmatters.statistic.domain.staDataExport.mapper.StaDataProcMapper;
import com.telvirel.personalmatters.statistic.domain.stationed.pojo.StaStationedAbroadPojo;
import com.telvirel.personalmatters.statistic.domain.stock.pojo.StaStockPojo;
import com.telvirel.personalmatters.statistic.domain.stock.pojo.StaStockRemarkPojo;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.marriage.StaMarriageService;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.staDataExport.StaDataImportService;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 */
@Service
public class StaDataImportServiceImpl implements StaDataImportService {

    /**
     * Mapper that does the batch inserts for every section table except basic info, the middle
     * table and marriage.
     */
    @Resource
    private StaDataProcMapper staDataProcMapper;

    /**
     * Inserts the collected basic-info rows. It is called once per importStaData call, before any
     * other table is written.
     */
    @Resource
    private StaBasicinfoService staBasicinfoService;

    /**
     * Inserts the marriage rows. A report that produced no marriage row adds nothing to that list.
     */
    @Resource
    private StaMarriageService staMarriageService;

    /**
     * Inserts the middle-table rows. The file header's year is passed with them.
     */
    @Resource
    private StaMiddleTableService staMiddleTableService;

    //websocket导入进度
    private static Map<String, Object> syn_map = new HashMap<>();
    private static Logger logger = LoggerFactory.getLogger(StaDataImportServiceImpl.class);

    /**
     * Provides the per-batch report count as a string. importNewStaData parses it with
     * Integer.valueOf, so a non-numeric value throws. That exception ends the import with a null
     * result.
     */
    @Autowired
    private SystemSwitchService systemSwitchService;

    /**
     * 处理基本信息（单人）
     *
     * @param el
     * @param id
     * @param staMiddleTable
     * @param unitId         当上报数据中无用户所属机构时，需从head中unitId获取
     * @return
     * @throws IllegalAccessException
     */
    private StaBasicinfoPojo procBasicInfo(Element el, String id, StaMiddleTable staMiddleTable, String unitId)
            throws IllegalAccessException {
        // DomUtils.formatData copies the data child's values into a new pojo. The caller invokes
        // this method before its per-report try, so an exception here leaves importStaData and
        // aborts the whole import instead of marking one report as failed.
        StaBasicinfoPojo basicInfo = DomUtils.formatData(el.element("data"), new StaBasicinfoPojo());
        //若xml中不存在密级，则使用默认密级
        if (StringUtils.isBlank(basicInfo.getSecurityClass())) {
            // A blank or absent security class falls back to the shared default, so every stored
            // row carries a class.
            basicInfo.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
        }

        // The id is generated by the caller and given to both the basic-info row and the middle
        // row, so the two are joined by the same key.
        basicInfo.setId(id);
        // When the XML carries a dataSources value, it is replaced by the person's own unitId.
        // When the value is absent, the header unitId is used instead. For example, if dataSources
        // is missing and the head unitId is U1, then dataSources becomes U1.
        if (basicInfo.getDataSources() != null) {
            basicInfo.setDataSources(basicInfo.getUnitId());
        } else {
            //历史数据导入,暂存上报机构id
            basicInfo.setDataSources(unitId);
        }

        basicInfo.setUnitId(basicInfo.getUnitId());
        // The middle row takes its unit from dataSources, not from unitId. This way it follows the
        // header unit when the report itself has none.
        staMiddleTable.setId(id);
        staMiddleTable.setUnitId(basicInfo.getDataSources());
        staMiddleTable.setName(basicInfo.getA0101());
        staMiddleTable.setA0501B(basicInfo.getA0501B());
        staMiddleTable.setRank(basicInfo.getRank());
        staMiddleTable.setUnitType(basicInfo.getUnitType());
        staMiddleTable.setA0141(basicInfo.getA0141());
        staMiddleTable.setOnJob(basicInfo.getOnJob());
        staMiddleTable.setReportDate(basicInfo.getReportDate());
        staMiddleTable.setGender(basicInfo.getA0104());
        staMiddleTable.setIdcard(basicInfo.getA0184());
        staMiddleTable.setWorkUnit(basicInfo.getWorkUnit());
        staMiddleTable.setClassLabel(basicInfo.getClassLabel());
        staMiddleTable.setYear(basicInfo.getYear());
        return basicInfo;
    }

    /**
     * 处理配偶
     *
     * @param dataEls
     * @param basicInfo
     * @param resetSpouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaSpousePojo> procSpouse(Element dataEls, StaBasicinfoPojo basicInfo,
                                           Map<String, StaSpousePojo> resetSpouseIdMap) throws IllegalAccessException {
        // Rows whose ids are already final go into resetSpouseIdList. The two pending lists hold
        // rows with relation 04/05 and rows with relation 06/07 that still carry a mateId and wait
        // to be paired below.
        List<StaSpousePojo> resetSpouseIdList = new ArrayList<>();
        List<StaSpousePojo> resetMadeIdSpouseZnList = new ArrayList<>();
        List<StaSpousePojo> resetMadeIdSpouseZnpoList = new ArrayList<>();
        //重新计算mate_id
        for (Element dataEl : getChildElements(dataEls)) {
            // Each child element of the spouse section becomes one family-member row, built from
            // its values before any id is changed.
            StaSpousePojo spouse = DomUtils.formatData(dataEl, new StaSpousePojo());
            //无mate_id的数据以及本人/配偶直接重置id
            if (StringUtils.isEmpty(spouse.getMateId()) || "01,02,03".contains(spouse.getRelation())) {
                // Rows without a mateId, and the 01/02/03 rows, get a fresh GUID at once. The file
                // id is kept as a key in resetSpouseIdMap, so later sections that quote the file
                // id can be translated to the new one.
                String oldId = spouse.getId();
                spouse.setId(GuidUtil.get());
                //本人/配偶 mate_id置空，之后重新关联
                if (StringUtils.isNotEmpty(spouse.getMateId())) {
                    // The owner's and spouse's links are cleared here because their old ids no
                    // longer exist. The final loop of this method links them again through the
                    // owner and spouse keys.
                    spouse.setMateId(null);
                }

                resetSpouseIdList.add(spouse);
                //本人和配偶另以 owner 和 spouse 为key存放
                resetSpouseIdMap.put(oldId, spouse);
                // Relation 01 is stored under "owner", and 02 or 03 under "spouse". If the file
                // holds more than one 02/03 row, the later one overwrites the earlier under that
                // key.
                if ("01,02,03".contains(spouse.getRelation()))
                    resetSpouseIdMap.put("01".equals(spouse.getRelation()) ? "owner" : "spouse", spouse);
            } else if ("04,05".contains(spouse.getRelation()))
                resetMadeIdSpouseZnList.add(spouse);
            else if ("06,07".contains(spouse.getRelation()))
                resetMadeIdSpouseZnpoList.add(spouse);
        }
        // Each 04/05 row is paired with the first 06/07 row whose mateId equals its file id. Both
        // get new GUIDs that point at each other. For example, child A and child-spouse B with
        // mateId A become X (mate Y) and Y (mate X), and the map gets A→X and B→Y.
        Iterator<StaSpousePojo> spouseMateIdIterator = resetMadeIdSpouseZnList.iterator();
        while (spouseMateIdIterator.hasNext()) {
            StaSpousePojo nextMateId = spouseMateIdIterator.next();
            if (nextMateId != null) {
                Iterator<StaSpousePojo> spouseMateRelationIdIterator = resetMadeIdSpouseZnpoList.iterator();
                while (spouseMateRelationIdIterator.hasNext()) {
                    StaSpousePojo nextMateIdRelation = spouseMateRelationIdIterator.next();
                    if (nextMateIdRelation != null && StringUtils.isNotEmpty(nextMateId.getId()) && StringUtils.isNotEmpty(nextMateIdRelation.getMateId()) && nextMateId.getId().equals(nextMateIdRelation.getMateId())) {

                        //将互为mateId的reset掉
                        String nextMateOldId = nextMateId.getId();
                        String nextMateIdRelationOldId = nextMateIdRelation.getId();

                        String idNew = GuidUtil.get();
                        String mateId = GuidUtil.get();

                        nextMateId.setId(idNew);
                        nextMateId.setMateId(mateId);

                        nextMateIdRelation.setId(mateId);
                        nextMateIdRelation.setMateId(idNew);

                        resetSpouseIdList.add(nextMateId);
                        resetSpouseIdList.add(nextMateIdRelation);
                        resetSpouseIdMap.put(nextMateOldId, nextMateId);
                        resetSpouseIdMap.put(nextMateIdRelationOldId, nextMateIdRelation);

                        // Removing the matched pair from both pending lists stops them from being
                        // appended a second time below. The break moves on to the next 04/05 row.
                        spouseMateIdIterator.remove();
                        spouseMateRelationIdIterator.remove();
                        break;
                    }
                }
            }
        }
        // Unpaired 04/05 and 06/07 rows keep the ids and mateIds they had in the file. They are
        // not entered in resetSpouseIdMap, so sections that refer to them by file id are not
        // translated.
        resetSpouseIdList.addAll(resetMadeIdSpouseZnList);
        resetSpouseIdList.addAll(resetMadeIdSpouseZnpoList);

        // ============填补本人数据===========
        boolean hasOwn = false;
        // The search looks only for an exact relation 01. One such row is enough to skip building
        // an owner row.
        for (StaSpousePojo staSpousePojo : resetSpouseIdList) {
            if (StringUtils.equals(staSpousePojo.getRelation(), "01")) {
                hasOwn = true;
                break;
            }
        }
        if (!hasOwn) { // 不含本人数据则从基本信息和配偶数据推导
            // When there is no owner row, one is built from the basic info. Its mate is the last
            // 02/03 row in the list. With no spouse row, mateId and spouseName stay empty strings.
            String mateId = "";
            String spouseName = "";
            for (StaSpousePojo staSpousePojo : resetSpouseIdList) {
                if (StringUtils.equals(staSpousePojo.getRelation(), "02") ||
                        StringUtils.equals(staSpousePojo.getRelation(), "03")) {
                    mateId = staSpousePojo.getId();
                    spouseName = staSpousePojo.getName();
                }
            }
            StaSpousePojo owner = new StaSpousePojo();
            // The built owner has a fresh GUID but is not put into resetSpouseIdMap. So in the
            // final loop a spouse row finds no "owner" entry and keeps whatever mateId it had.
            owner.setId(GuidUtil.get());
            owner.setBasicinfoId(basicInfo.getId());
            owner.setRelation("01");
            owner.setName(basicInfo.getA0101());
            owner.setSex(basicInfo.getA0104());
            owner.setCardType("01");
            owner.setIdCard(basicInfo.getA0184());
            owner.setLiveToge("01");
            owner.setMateId(mateId);
            owner.setSpouseName(spouseName);
            owner.setIsLegal("0");
            owner.setCheckResult("身份证号合法");
            owner.setCheckInfo(null);
            owner.setCreateBy("0953537b4ae27537641c00");
            owner.setCreateDate(new Date());
            owner.setUpdateBy("0953537b4ae27537641c00");
            owner.setUpdateDate(new Date());
            owner.setIsSupply(null);
            owner.setSupplyDate(null);
            owner.setOldCodeText(null);
            owner.setOldDataBatch("0");
            owner.setIsOld("0");
            owner.setReportDate(null);

            resetSpouseIdList.add(owner);
        }
        // Maps each row id to its ID card number. When two rows share an id, the first row's card
        // is kept.
        Map<String, String> cardMap = new HashMap<>();
        for (StaSpousePojo cardPojo : resetSpouseIdList) {
            if (!cardMap.containsKey(cardPojo.getId())) {
                cardMap.put(cardPojo.getId(), cardPojo.getIdCard());
            }
        }
        // Every row is tied to this person's basic info. Then owner and spouse are cross-linked
        // through the map keys: a 01 row takes the "spouse" row's id, and a 02/03 row takes the
        // "owner" row's id, when that key exists.
        for (StaSpousePojo staSpousePojo : resetSpouseIdList) {
            staSpousePojo.setBasicinfoId(basicInfo.getId());
            if ("01,02,03".contains(staSpousePojo.getRelation())) {
                StaSpousePojo relationPojo = resetSpouseIdMap.get("01".equals(staSpousePojo.getRelation()) ? "spouse" : "owner");
                if (relationPojo != null) {
                    staSpousePojo.setMateId(relationPojo.getId());
                }
            }
            // 给历史数据配偶证号空缺的数据赋值
            if (StringUtils.isNotBlank(staSpousePojo.getMateId()) && StringUtils.isBlank(staSpousePojo.getSpouseIdCard())) {
                // A row that has a mateId but no spouse card number takes the card of the row with
                // that id. The value is null when the mateId is not an id in this list.
                staSpousePojo.setSpouseIdCard(cardMap.get(staSpousePojo.getMateId()));
            }
        }
        return resetSpouseIdList;
    }

    /**
     * 处理婚姻
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @return
     * @throws IllegalAccessException
     */
    private StaMarriagePojo procMarriage(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable)
            throws IllegalAccessException {
        // A marriage section without a data child gives null. The caller then adds no marriage
        // row, and the three marriage fields of the middle row are not set.
        Element data = dataEls.element("data");
        if (data == null) {
            return null;
        }

        StaMarriagePojo marriage = DomUtils.formatData(data, new StaMarriagePojo());

        // The marriage row gets its own GUID. The old-data flags are fixed at "0" for imported
        // rows.
        marriage.setId(GuidUtil.get());
        marriage.setBasicinfoId(basicInfo.getId());

        marriage.setIsOld("0");
        marriage.setOldDataBatch("0");

        staMiddleTable.setPresentState(marriage.getPresentState());
        staMiddleTable.setChangeSituation(marriage.getChangeSituation());
        staMiddleTable.setChangeDate(marriage.getChangeDate());
        return marriage;
    }

    /**
     * 处理因私护照
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @return
     * @throws IllegalAccessException
     */
    private List<StaPassportPojo> procPassport(Element dataEls, StaBasicinfoPojo basicInfo,
                                               StaMiddleTable staMiddleTable) throws IllegalAccessException {
        // Each child element becomes one passport row with a new id. The middle row's exit flag is
        // "1" when at least one row exists and "0" otherwise.
        List<StaPassportPojo> list = new ArrayList<>();
        for (Element dataEl : getChildElements(dataEls)) {
            StaPassportPojo passport = DomUtils.formatData(dataEl, new StaPassportPojo());

            passport.setId(GuidUtil.get());
            passport.setBasicinfoId(basicInfo.getId());
            list.add(passport);
        }

        staMiddleTable.setHasExit(list.size() > 0 ? "1" : "0");
        return list;
    }

    /**
     * 处理因私护照号码
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @return
     * @throws IllegalAccessException
     */
    private List<StaPasspornoPojo> procPassportNo(Element dataEls, StaBasicinfoPojo basicInfo,
                                                  StaMiddleTable staMiddleTable) throws IllegalAccessException {
        List<Element> nodeList = getChildElements(dataEls);
        // With no passport-number rows, both middle fields are set to null, not "0". This keeps
        // "nothing reported" apart from "reported, not kept".
        if (nodeList.isEmpty()) {
            staMiddleTable.setHasPassSafekeep(null);
            staMiddleTable.setPassType(null);
            return Collections.emptyList();
        }

        List<StaPasspornoPojo> list = new ArrayList<>();
        boolean hasType01 = false;
        boolean hasType02 = false;
        // safekeep starts true and becomes false as soon as one row's safekeep is not "01". For
        // example, rows with 01 and 02 give "0", and rows with only 01 give "1".
        boolean safekeep = true;
        for (Element dataEl : nodeList) {
            StaPasspornoPojo passportno = DomUtils.formatData(dataEl, new StaPasspornoPojo());
            passportno.setId(GuidUtil.get());
            passportno.setBasicinfoId(basicInfo.getId());
            list.add(passportno);
            if (!hasType01 && StringUtils.equals(passportno.getPassType(), "01")) {
                hasType01 = true;
            }
            if (!hasType02 && StringUtils.equals(passportno.getPassType(), "02")) {
                hasType02 = true;
            }
            //因私护照 只要有一个不为01 就为0
            if (!StringUtils.equals(passportno.getSafekeep(), "01")) {
                safekeep = false;
            }
        }

        // The pass type code combines the types found: only 01 gives "1", only 02 gives "2", and
        // both give "3". When neither type appears among the rows, passType is left as it was.
        if (!hasType02 && hasType01) {
            staMiddleTable.setPassType("1");
        } else if (hasType02 && !hasType01) {
            staMiddleTable.setPassType("2");
        } else if (hasType02 && hasType01) {
            staMiddleTable.setPassType("3");
        }

        staMiddleTable.setHasPassSafekeep(safekeep ? "1" : "0");
        return list;
    }

    /**
     * 处理出国（境）证件
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @return
     * @throws IllegalAccessException
     */
    private List<StaAbroadPojo> procAbroad(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable)
            throws IllegalAccessException {
        // Same pattern as the passport section: one row per child element, and the middle flag is
        // "1" when any row exists.
        List<StaAbroadPojo> list = new ArrayList<>();
        for (Element dataEl : getChildElements(dataEls)) {
            StaAbroadPojo abroad = DomUtils.formatData(dataEl, new StaAbroadPojo());

            abroad.setId(GuidUtil.get());
            abroad.setBasicinfoId(basicInfo.getId());
            list.add(abroad);
        }

        staMiddleTable.setHasAbroad(list.size() > 0 ? "1" : "0");
        return list;
    }

    /**
     * 处理出国（境）证件号码
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @return
     * @throws IllegalAccessException
     */
    private List<StaAboradNoPojo> procAbroadNo(Element dataEls, StaBasicinfoPojo basicInfo,
                                               StaMiddleTable staMiddleTable) throws IllegalAccessException {
        List<Element> nodeList = getChildElements(dataEls);
        if (nodeList.isEmpty()) {
            // An empty section sets the count to 0 and the safekeep flag to null. Otherwise the
            // count is the number of rows, and the flag is "1" only when every row's safekeep is
            // "01".
            staMiddleTable.setHasAbroadNo(0);
            staMiddleTable.setHasAbroadSafekeep(null);
            return Collections.emptyList();
        }

        List<StaAboradNoPojo> list = new ArrayList<>();
        boolean safekeep = true;
        for (Element dataEl : nodeList) {
            StaAboradNoPojo abroad = DomUtils.formatData(dataEl, new StaAboradNoPojo());
            abroad.setId(GuidUtil.get());
            abroad.setBasicinfoId(basicInfo.getId());
            list.add(abroad);
            //出国证件 有一个不为01 就为0
            if (!StringUtils.equals(abroad.getSafekeep(), "01")) {
                safekeep = false;
            }
        }

        staMiddleTable.setHasAbroadNo(list.size());
        staMiddleTable.setHasAbroadSafekeep(safekeep ? "1" : "0");
        return list;
    }

    /**
     * 处理涉外婚姻（持有非中华人民共和国护照的港澳台居民）
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaIntermarryFsPojo> procIntermarryFs(Element dataEls, StaBasicinfoPojo basicInfo,
                                                       StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaIntermarryFsPojo> list = new ArrayList<>();
        int stateless = 0;
        for (Element dataEl : getChildElements(dataEls)) {
            StaIntermarryFsPojo intermarry = DomUtils.formatData(dataEl,
                    new StaIntermarryFsPojo());
            intermarry.setId(GuidUtil.get());
            intermarry.setBasicinfoId(basicInfo.getId());
            // The family member is found by concatenating name and relation code, the same key
            // format the caller builds from spouse rows. Without a match, spouseId is null.
            intermarry.setSpouseId(spouseIdMap.get(intermarry.getA3601() + intermarry.getA3604a()));
            list.add(intermarry);
            if (StringUtils.equals(intermarry.getInterMarSt(), "02")) {
                stateless++;
            }
        }

        // Rows with interMarSt "01" are counted into foreignMarriage, and rows with "02" into
        // statelessMarriage. For reports of 2022 or later, procEmigrate runs afterwards and
        // overwrites both counts.
        staMiddleTable.setForeigMarriage(list.stream().filter(e -> StringUtils.equals(e.getInterMarSt(), "01")).collect(Collectors.toList()).size());
        staMiddleTable.setStatelessMarriage(stateless);
        return list;
    }

    /**
     * 处理涉外婚姻（与华侨、港澳台结婚的配偶）
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaIntermarryHmtPojo> procIntermarryHmt(Element dataEls, StaBasicinfoPojo basicInfo,
                                                         StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaIntermarryHmtPojo> list = new ArrayList<>();
        int hkcMar = 0;
        int twMar = 0;
        for (Element dataEl : getChildElements(dataEls)) {
            StaIntermarryHmtPojo intermarry = DomUtils.formatData(dataEl,
                    new StaIntermarryHmtPojo());
            intermarry.setId(GuidUtil.get());
            intermarry.setBasicinfoId(basicInfo.getId());
            intermarry.setSpouseId(spouseIdMap.get(intermarry.getA3601() + intermarry.getA3604a()));
            list.add(intermarry);

            // interMarSt "01" is counted as hkcMarriage and "02" as twMarriage. From year 2022 on,
            // procEmigrate overwrites these too.
            if (StringUtils.equals(intermarry.getInterMarSt(), "01")) {
                hkcMar++;
            }
            if (StringUtils.equals(intermarry.getInterMarSt(), "02")) {
                twMar++;
            }
        }

        staMiddleTable.setHkcMarriage(hkcMar);
        staMiddleTable.setTwMarriage(twMar);
        return list;
    }

    /**
     * 处理境外人员
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaEmigratePojo> procEmigrate(Element dataEls, StaBasicinfoPojo basicInfo,
                                               StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaEmigratePojo> results = new ArrayList<>();
        for (Element dataEl : getChildElements(dataEls)) {
            StaEmigratePojo emigrate = DomUtils.formatData(dataEl, new StaEmigratePojo());
            emigrate.setId(GuidUtil.get());
            emigrate.setBasicinfoId(basicInfo.getId());
            // The family link uses the same name-plus-relation key as the intermarriage sections.
            // Without a match, it is null.
            emigrate.setSpouseId(spouseIdMap.get(emigrate.getA3601() + emigrate.getA3604a()));
            results.add(emigrate);
        }
        // From 2022 on, all five marriage counts come from emigrate rows flagged "1", by
        // intermarryType 01 to 05. For example, three flagged rows of type 03, 03 and 05 give hkc
        // 2, tw 1 and the rest 0. Earlier years keep the values set by the intermarriage sections.
        if (basicInfo.getYear() >= 2022) {
            staMiddleTable.setForeigMarriage(results.stream().filter(e -> StringUtils.equals("1", e.getIntermarryFlag()) && StringUtils.equals("01", e.getIntermarryType())).collect(Collectors.toList()).size());
            staMiddleTable.setStatelessMarriage(results.stream().filter(e -> StringUtils.equals("1", e.getIntermarryFlag()) && StringUtils.equals("02", e.getIntermarryType())).collect(Collectors.toList()).size());
            staMiddleTable.setHkcMarriage(results.stream().filter(e -> StringUtils.equals("1", e.getIntermarryFlag()) && StringUtils.equals("03", e.getIntermarryType())).collect(Collectors.toList()).size());
            staMiddleTable.setAoMarriage(results.stream().filter(e -> StringUtils.equals("1", e.getIntermarryFlag()) && StringUtils.equals("04", e.getIntermarryType())).collect(Collectors.toList()).size());
            staMiddleTable.setTwMarriage(results.stream().filter(e -> StringUtils.equals("1", e.getIntermarryFlag()) && StringUtils.equals("05", e.getIntermarryType())).collect(Collectors.toList()).size());
        }

        return results;
    }

    /**
     * d1 大于d2 返回大于0的数   小于返回小于0的数
     *
     * @param reportDate
     * @param endDate
     * @return
     */
    private int compareDate(Date reportDate, Date endDate) {
        // Both dates are cut to year and month and compared as strings. Because both strings have
        // the same fixed width, string order matches calendar order, and days are ignored. For
        // example, "2025-06" against "2025-03" is positive, and equal months give 0.
        String d1 = DateUtils.format(reportDate, "yyyy-MM");
        String d2 = DateUtils.format(endDate, "yyyy-MM");
        return d1.compareTo(d2);
    }

    /**
     * 处理驻外工作
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaStationedAbroadPojo> procStationed(Element dataEls, StaBasicinfoPojo basicInfo,
                                                       StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaStationedAbroadPojo> list = new ArrayList<>();
        // A set of name_relation keys, so the stored count is the number of distinct people, not
        // the number of postings. For example, two postings of one child count as 1.
        Set abroadCountSet = new HashSet<>();
        for (Element dataEl : getChildElements(dataEls)) {
            StaStationedAbroadPojo stationed = DomUtils.formatData(dataEl,
                    new StaStationedAbroadPojo());
            stationed.setId(GuidUtil.get());
            stationed.setBasicinfoId(basicInfo.getId());
            stationed.setSpouseId(spouseIdMap.get(stationed.getA3601() + stationed.getA3604a()));
            list.add(stationed);
            //2025年及以后的数据需要核对结束时间，结束月份早于填报月份的不参与统计
            if (basicInfo.getYear() >= 2025) {
                if (StringUtils.isNotEmpty(stationed.getEndDate()) &&
                        compareDate(basicInfo.getReportDate(), DateUtils.parse(stationed.getEndDate(), "yyyy-MM")) > 0) {
                    continue;
                }
            }
            abroadCountSet.add(stationed.getA3601() + "_" + stationed.getA3604a());
        }
        //统计驻外人数
        staMiddleTable.setStationedAbroadOne(abroadCountSet.size() + "");
        return list;
    }

    /**
     * 处理从业情况
     *
     * @param dataEls
     * @param basicInfo
     * @param resetSpouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaEmployPojo> procEmploy(Element dataEls, StaBasicinfoPojo basicInfo,
                                           Map<String, StaSpousePojo> resetSpouseIdMap) throws IllegalAccessException {
        List<StaEmployPojo> result = new ArrayList<>();
        for (Element dataEl : getChildElements(dataEls)) {
            StaEmployPojo employ = DomUtils.formatData(dataEl, new StaEmployPojo());
            employ.setId(GuidUtil.get());
            employ.setBasicinfoId(basicInfo.getId());
            // Employ rows refer to a family member by the id in the file. That id is translated to
            // the new GUID through resetSpouseIdMap. When it has no entry, such as an unpaired
            // child row, the file id is kept.
            if (StringUtils.isNotEmpty(employ.getSpouseId())) {
                StaSpousePojo spousePojo = resetSpouseIdMap.get(employ.getSpouseId());
                if (spousePojo != null && StringUtils.isNotEmpty(spousePojo.getId())) {
                    employ.setSpouseId(spousePojo.getId());
                }
            }
            result.add(employ);
        }
        return result;
    }

    /**
     * Builds one criminal row per child element and links it to a family member by name plus
     * relation. No middle fields are set here, because assoProcCriminalType derives the criminal
     * type later from these rows.
     */
    private List<StaCriminalPojo> procCriminal(Element dataEls, StaBasicinfoPojo basicInfo,
                                               Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaCriminalPojo> result = new ArrayList<>();
        for (Element dataEl : getChildElements(dataEls)) {
            StaCriminalPojo criminal = DomUtils.formatData(dataEl, new StaCriminalPojo());
            criminal.setId(GuidUtil.get());
            criminal.setBasicinfoId(basicInfo.getId());
            criminal.setSpouseId(spouseIdMap.get(criminal.getA3601() + criminal.getA3604a()));
            result.add(criminal);
        }
        return result;
    }

    /**
     * 处理工资性收入
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @return
     * @throws IllegalAccessException
     */
    private List<StaSalaryPojo> procSalary(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable)
            throws IllegalAccessException {
        List<StaSalaryPojo> list = new ArrayList<>();
        // The totals of all rows are summed. The middle salary total is written only when at least
        // one row exists, so an empty section leaves the field untouched rather than writing 0.
        double salaryTotal = 0d;
        for (Element dataEl : getChildElements(dataEls)) {
            StaSalaryPojo salary = DomUtils.formatData(dataEl, new StaSalaryPojo());
            salary.setId(GuidUtil.get());
            salary.setBasicinfoId(basicInfo.getId());
            list.add(salary);

            salaryTotal += salary.getTotal();
        }
        if (CollectionUtils.isNotEmpty(list)) {
            staMiddleTable.setSalaryTotal(salaryTotal);
        }

        return list;
    }

    /**
     * 处理非工资性收入
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @return
     * @throws IllegalAccessException
     */
    private List<StaIncomePojo> procIncome(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable)
            throws IllegalAccessException {
        List<StaIncomePojo> list = new ArrayList<>();
        double incomeTotal = 0d;
        for (Element dataEl : getChildElements(dataEls)) {
            StaIncomePojo income = DomUtils.formatData(dataEl, new StaIncomePojo());
            // Rows with a null or zero total are dropped entirely: they are neither stored nor
            // summed. So the middle total is set only when some row has a non-zero amount.
            if (income.getTotal() == null || income.getTotal() == 0) { //过滤收入空的数据
                continue;
            }
            income.setId(GuidUtil.get());
            income.setBasicinfoId(basicInfo.getId());
            list.add(income);

            incomeTotal += income.getTotal();
        }

        if (CollectionUtils.isNotEmpty(list)) {
            staMiddleTable.setIncomeTotal(incomeTotal);
        }
        return list;
    }

    /**
     * 处理房产
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @return
     * @throws IllegalAccessException
     */
    private List<StaHousePojo> procHouse(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap)
            throws IllegalAccessException {
        // Reports of 2022 and later use the per-row model in procHouseNew, and older reports use
        // the buy/sale pairing in procHouseEarly.
        if (basicInfo.getYear() >= 2022) {
            return procHouseNew(dataEls, basicInfo, staMiddleTable, spouseIdMap);
        } else {
            return procHouseEarly(dataEls, basicInfo, staMiddleTable);
        }
    }

    private List<StaHousePojo> procHouseEarly(Element dataEls, StaBasicinfoPojo basicInfo,
                                              StaMiddleTable staMiddleTable) throws IllegalAccessException {
        // Three lists: houseBuyList and houseSaleList are pairing candidates, and all collects
        // every row that will be stored. A row whose source is in neither the buy nor the sale
        // code list, and whose saleId is not "0", ends up in none of them and is dropped.
        List<StaHousePojo> houseBuyList = new ArrayList<>();
        List<StaHousePojo> houseSaleList = new ArrayList<>();
        List<StaHousePojo> all = new ArrayList<>();

        for (Element dataEl : getChildElements(dataEls)) {
            StaHousePojo house = DomUtils.formatData(dataEl, new StaHousePojo());
            // A saleId of "0" already marks a standalone holding. Such a row gets its new id now
            // and takes no part in pairing.
            if (house.getSaleId() != null && "0".equals(house.getSaleId())) {
                house.setId(GuidUtil.get());
                house.setBasicinfoId(basicInfo.getId());
                all.add(house);
            } else if ("01,02,03,04".contains(house.getSource())) {
                houseBuyList.add(house);
            } else if ("05,06,07,08".contains(house.getSource())) {
                houseSaleList.add(house);
            }
        }
        List<StaHousePojo> resultList = new ArrayList<>();
        if (!houseBuyList.isEmpty()) {
            //匹配买入与卖出的房产，并重新关联id
            Iterator<StaHousePojo> iteratorBuy = houseBuyList.iterator();
            // Each buy is paired with the first sale that matches address, area, name and nature,
            // or whose ids point at each other in the file. The pair gets two new GUIDs cross-set
            // in saleId. For example, buy B and sale S become B'(saleId S') and S'(saleId B').
            while (iteratorBuy.hasNext()) {
                Iterator<StaHousePojo> iteratorSale = houseSaleList.iterator();
                StaHousePojo nextBuy = iteratorBuy.next();
                while (iteratorSale.hasNext()) {
                    StaHousePojo nextSale = iteratorSale.next();
                    if ((nextBuy != null && nextSale != null && (nextBuy.getAddress().equals(nextSale.getAddress()) && nextBuy.getArea().equals(nextSale.getArea()) && nextBuy.getName().equals(nextSale.getName()) && nextBuy.getNature().equals(nextSale.getNature())))
                            || (nextBuy != null && nextSale != null && (nextBuy.getId().equals(nextSale.getSaleId()) && nextBuy.getSaleId().equals(nextSale.getId())))) {

                        String buyId = GuidUtil.get();
                        String saleId = GuidUtil.get();

                        nextBuy.setId(buyId);
                        nextBuy.setSaleId(saleId);
                        nextBuy.setBasicinfoId(basicInfo.getId());

                        nextSale.setId(saleId);
                        nextSale.setSaleId(buyId);
                        nextSale.setBasicinfoId(basicInfo.getId());
                        resultList.add(nextBuy);
                        resultList.add(nextSale);

                        // Removing the matched buy and sale keeps each row in at most one pair,
                        // and keeps paired rows out of the leftover loops below.
                        iteratorBuy.remove();
                        iteratorSale.remove();
                        break;
                    }
                }
            }
        }
        /**
         * 买房 source: 01、02、03、04
         * 卖房 source: 05、06、07、08
         * 房产性质 nature: 01商品 02福利
         */
        for (StaHousePojo o : houseSaleList) {
            // Unpaired sales get new ids but keep the saleId from the file, so they are not
            // counted as held houses.
            o.setId(GuidUtil.get());
            o.setBasicinfoId(basicInfo.getId());
        }
        // Unpaired buys become standalone holdings with saleId "0". That is what the count below
        // uses to include them in houseTotal.
        for (StaHousePojo o : houseBuyList) {
            o.setSaleId("0");
            o.setId(GuidUtil.get());
            o.setBasicinfoId(basicInfo.getId());
        }
        resultList.addAll(houseBuyList);
        resultList.addAll(houseSaleList);
        all.addAll(resultList);

        // Only rows with saleId "0" count as held houses: standalone rows and unpaired buys.
        // Paired buys carry their sale's id and are excluded. Sale sources are tallied separately.
        // For example, pair B/S with S source 05, plus standalone C of nature 02, gives total 1,
        // welfare 1 and sell 1.
        int houseTotal=0;
        int welfareHouse = 0;
        int produceHouse = 0;
        int sellNature = 0;
        int giftNature = 0;
        int otherNature = 0;
        for (StaHousePojo housePojo : all) {
            if (basicInfo.getId().equals(housePojo.getBasicinfoId())) {
                //需要排除卖房的数据（与买房数据有关联的数据）
                if (StringUtils.equals(housePojo.getSaleId(), "0")) {
                    houseTotal=houseTotal+1;
                    if (StringUtils.equals(housePojo.getNature(), "02")) {
                        welfareHouse = welfareHouse + 1;
                    }
                    if (StringUtils.equals(housePojo.getNature(), "01")) {
                        produceHouse = produceHouse + 1;
                    }
                }
                if (StringUtils.equals(housePojo.getSource(), "05")) {
                    sellNature = sellNature + 1;
                } else if (StringUtils.equals(housePojo.getSource(), "06")) {
                    giftNature = giftNature + 1;
                } else if (StringUtils.equals(housePojo.getSource(), "07") || StringUtils.equals(housePojo.getSource(), "08")) {
                    otherNature = otherNature + 1;
                }
            }
        }

        staMiddleTable.setHouseTotal(houseTotal);
        staMiddleTable.setWelfareHouseCount(welfareHouse);
        staMiddleTable.setProductHouseCount(produceHouse);
        staMiddleTable.setSellNature(sellNature);
        staMiddleTable.setGiftNature(giftNature);
        staMiddleTable.setOtherNature(otherNature);
        return all;
    }

    /**
     * Every row gets its own id. Buys are marked saleId "0". A sale's saleId is its own id, so
     * buys and sales are never linked.
     */
    private List<StaHousePojo> procHouseNew(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        // 买房 source: 01、02、03、04、09
        // 卖房 source: 05、06、07、08
        // 房产性质 nature: 01商品 02福利
        // 每条数据使用独立的id，买卖之间不再关联
        List<StaHousePojo> houseBuyList = new ArrayList<>();
        List<StaHousePojo> houseSaleList = new ArrayList<>();
        List<StaHousePojo> all = new ArrayList<>();
        for (Element dataEl : getChildElements(dataEls)) {
            StaHousePojo house = DomUtils.formatData(dataEl, new StaHousePojo());
            String houseId = GuidUtil.get();
            house.setId(houseId);
            house.setBasicinfoId(basicInfo.getId());
            // A spouseId given in the file may be a comma list of file ids, and each id is
            // translated. Without one, the family member is found by name and relation instead.
            if (StringUtils.isNotBlank(house.getSpouseId())) {
                house.setSpouseId(getSpouseId(house.getSpouseId(), spouseIdMap));
            } else {
                house.setSpouseId(getSpouseId(house.getName(), house.getRelation(), spouseIdMap));
            }

            // Source 09 counts as a buy here but not in the early model. Rows with any other
            // source are stored but counted in neither list.
            if ("01,02,03,04,09".contains(house.getSource())) {
                house.setSaleId("0");
                houseBuyList.add(house);
            } else if ("05,06,07,08".contains(house.getSource())) {
                house.setSaleId(houseId);
                houseSaleList.add(house);
            }
            all.add(house);
        }

        int welfareHouse = 0;
        int produceHouse = 0;
        int sellNature = 0;
        int giftNature = 0;
        int otherNature = 0;
        for (StaHousePojo housePojo : all) {
            if (basicInfo.getId().equals(housePojo.getBasicinfoId())) {
                if (StringUtils.equals(housePojo.getSaleId(), "0")) {
                    if (StringUtils.equals(housePojo.getNature(), "02")) {
                        welfareHouse = welfareHouse + 1;
                    }
                    if (StringUtils.equals(housePojo.getNature(), "01")) {
                        produceHouse = produceHouse + 1;
                    }
                }
                if (StringUtils.equals(housePojo.getSource(), "05")) {
                    sellNature = sellNature + 1;
                } else if (StringUtils.equals(housePojo.getSource(), "06")) {
                    giftNature = giftNature + 1;
                } else if (StringUtils.equals(housePojo.getSource(), "07") || StringUtils.equals(housePojo.getSource(), "08")) {
                    otherNature = otherNature + 1;
                }
            }
        }
        // houseTotal is the number of buy rows. This includes buys whose nature is neither 01 nor
        // 02, which the welfare and commercial counts leave out.
        staMiddleTable.setHouseTotal(houseBuyList.size());
        staMiddleTable.setWelfareHouseCount(welfareHouse);
        staMiddleTable.setProductHouseCount(produceHouse);
        staMiddleTable.setSellNature(sellNature);
        staMiddleTable.setGiftNature(giftNature);
        staMiddleTable.setOtherNature(otherNature);
        return all;
    }

    /**
     * 处理股票
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @return
     * @throws IllegalAccessException
     */
    private List<StaStockPojo> procStock(Element dataEls, StaBasicinfoPojo basicInfo,
                                         StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaStockPojo> result = new ArrayList<>();
        double stockTotal = 0d;
        for (Element dataEl : getChildElements(dataEls)) {
            StaStockPojo stock = DomUtils.formatData(dataEl, new StaStockPojo());
            stock.setId(GuidUtil.get());
            stock.setBasicinfoId(basicInfo.getId());
            //未找到对应spouse的，直接填入11：其他
            stock.setSpouseId(spouseIdMap.get(stock.getName() + stock.getRelation()) != null ?
                    spouseIdMap.get(stock.getName() + stock.getRelation()) : "11");
            result.add(stock);

            // Market values are summed for the middle stock total. The total is written only when
            // the section has rows, and assoProcStockFundInusTotal later reads it.
            stockTotal += stock.getMarketValue();
        }

        if (CollectionUtils.isNotEmpty(result)) {
            staMiddleTable.setStockTotal(stockTotal);
        }
        return result;
    }

    /**
     * 处理股票备注
     *
     * @param dataEls
     * @param basicInfo
     * @return
     * @throws IllegalAccessException
     */
    private List<StaStockRemarkPojo> procStockRemark(Element dataEls, StaBasicinfoPojo basicInfo)
            throws IllegalAccessException {
        List<StaStockRemarkPojo> list = new ArrayList<>();
        for (Element dataEl : getChildElements(dataEls)) {
            StaStockRemarkPojo stockRemark = DomUtils.formatData(dataEl, new StaStockRemarkPojo());
            stockRemark.setId(GuidUtil.get());
            stockRemark.setBasicinfoId(basicInfo.getId());
            list.add(stockRemark);
        }

        return list;
    }

    /**
     * 处理基金
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @return
     * @throws IllegalAccessException
     */
    private List<StaFundPojo> procFund(Element dataEls, StaBasicinfoPojo basicInfo,
                                       StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaFundPojo> result = new ArrayList<>();
        double fundTotal = 0d;
        for (Element dataEl : getChildElements(dataEls)) {
            StaFundPojo fund = DomUtils.formatData(dataEl, new StaFundPojo());
            fund.setId(GuidUtil.get());
            fund.setBasicinfoId(basicInfo.getId());
            //未找到对应spouse的，直接填入11：其他
            fund.setSpouseId(spouseIdMap.get(fund.getName() + fund.getRelation()) != null ?
                    spouseIdMap.get(fund.getName() + fund.getRelation()) : "11");
            result.add(fund);

            fundTotal += fund.getMarketValue();
        }

        if (CollectionUtils.isNotEmpty(result)) {
            staMiddleTable.setFundTotal(fundTotal);
        }
        return result;
    }

    /**
     * 处理保险
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @return
     * @throws IllegalAccessException
     */
    private List<StaInsurancePojo> procInsurance(Element dataEls, StaBasicinfoPojo basicInfo,
                                                 StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaInsurancePojo> result = new ArrayList<>();
        double insuranceTotal = 0d;
        for (Element dataEl : getChildElements(dataEls)) {
            StaInsurancePojo insurance = DomUtils.formatData(dataEl, new StaInsurancePojo());
            insurance.setId(GuidUtil.get());
            insurance.setBasicinfoId(basicInfo.getId());
            //未找到对应spouse的，直接填入11：其他
            insurance.setSpouseId(spouseIdMap.get(insurance.getName() + insurance.getRelation()) != null ?
                    spouseIdMap.get(insurance.getName() + insurance.getRelation()) : "11");
            result.add(insurance);

            insuranceTotal += insurance.getPremium();
        }

        if (CollectionUtils.isNotEmpty(result)) {
            staMiddleTable.setInusTotal(insuranceTotal);
        }
        return result;
    }

    /**
     * 处理社会组织任职
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaAgencyBusinessPojo> procAgencyBusiness(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaAgencyBusinessPojo> list = new ArrayList<>();

        // Counters fall into three groups by relation: 02/03 go into the unsuffixed counters, 04
        // to 07 into the _child ones, and anything else into the _other ones. Economic-interest
        // rows have no "other" counter, so interest rows outside spouse and children are not
        // counted.
        int busagencyShareholderNum = 0; // count of the business plays as shareholder
        int busagencyManagerNum = 0;  // As managers count
        // Stays null until the first shareholder row appears. The middle table can then tell "no
        // shareholding" (null) apart from shareholdings worth 0.
        Double busagencyInvestTotal = null;  // invest total for agency
        int busagencyEconomicNum = 0; // agency business people benefits total
        int busagencyLawyer = 0; //律师事务所类型
        int busagencyAccountant = 0; //会计事务所类型
        int busagencyFinance = 0; //财务顾问机构类型
        int busagencyTax = 0; // 税务师个人或机构类型
        int busagencyAppraisal = 0; //资产评估机构
        int busagencyBrand = 0; //品牌顾问个人或机构
        int busagencyService = 0; //国企或公共服务机构
        int busagencyOther = 0; //其他

        int busagencyShareholderNum_child = 0; //子女持股数
        int busagencyManagerNum_child = 0;
        int busagencyEconomicNum_child = 0;

        int busagencyShareholderNum_other = 0; //其他
        int busagencyManagerNum_other = 0;


        //统计标准确认情况
        int sa01 = 0;
        int sa02 = 0;
        int sa03 = 0;

        for (Element dataEl : getChildElements(dataEls)) {
            StaAgencyBusinessPojo business = DomUtils.formatData(dataEl, new StaAgencyBusinessPojo());

            business.setId(GuidUtil.get());
            business.setBasicinfoId(basicInfo.getId());
            business.setSpouseId(spouseIdMap.get(business.getName() + business.getRelation()) != null ?
                    spouseIdMap.get(business.getName() + business.getRelation()) : "11");

            list.add(business);

            // Each agency type code from 01 to 08 increments its own counter. A code outside that
            // range is stored but counted nowhere.
            switch (business.getAgencyType()) {
                case "01":
                    busagencyLawyer++;
                    break;
                case "02":
                    busagencyAccountant++;
                    break;
                case "03":
                    busagencyFinance++;
                    break;
                case "04":
                    busagencyTax++;
                    break;
                case "05":
                    busagencyAppraisal++;
                    break;
                case "06":
                    busagencyBrand++;
                    break;
                case "07":
                    busagencyOther++;
                    break;
                case "08":
                    busagencyService++;
                    break;
            }

            if ("1".equals(business.getShareholderState())) {
                if (areTheyMyChildren(business.getRelation())) busagencyShareholderNum_child++;
                else if (areTheyMySpouse(business.getRelation())) busagencyShareholderNum++;
                else busagencyShareholderNum_other++;

                // From 2025 on, the total sums receivedCapital, a string parsed through
                // BigDecimal. Earlier years sum personalCapital. A missing value adds 0. For
                // example, "12.5" and null give 12.5.
                if (busagencyInvestTotal == null) busagencyInvestTotal = 0d;
                //2025年后改为实缴资本
                if (basicInfo.getYear() >= 2025) {
                    busagencyInvestTotal += business.getReceivedCapital() == null ? 0d : new BigDecimal(business.getReceivedCapital()).doubleValue();
                } else busagencyInvestTotal += business.getPersonalCapital() == null ? 0d : business.getPersonalCapital().doubleValue();
            }
            if ("1".equals(business.getPositionState())) {
                if (areTheyMyChildren(business.getRelation())) busagencyManagerNum_child++;
                else if (areTheyMySpouse(business.getRelation())) busagencyManagerNum++;
                else busagencyManagerNum_other++;
            }
            if ("1".equals(business.getInterestState())) {
                if (areTheyMyChildren(business.getRelation())) busagencyEconomicNum_child++;
                else if (areTheyMySpouse(business.getRelation())) busagencyEconomicNum++;
            }

            // Standard-affirmation values "0", "1" and "2" go into sa01, sa02 and sa03. Blank or
            // other values are not counted.
            if (StringUtils.isNotBlank(business.getStandardAffirm()))
                switch (business.getStandardAffirm()) {
                    case "0":
                        sa01++;
                        break;
                    case "1":
                        sa02++;
                        break;
                    case "2":
                        sa03++;
                        break;
                }
        }
        staMiddleTable.setBusagencyShareholderNum(busagencyShareholderNum);
        staMiddleTable.setBusagencyManagerNum(busagencyManagerNum);
        staMiddleTable.setBusagencyInvestTotal(busagencyInvestTotal);
        staMiddleTable.setBusagencyEconomicNum(busagencyEconomicNum);
        staMiddleTable.setBusagencyLawyer(busagencyLawyer);
        staMiddleTable.setBusagencyAccountant(busagencyAccountant);
        staMiddleTable.setBusagencyFinance(busagencyFinance);
        staMiddleTable.setBusagencyTax(busagencyTax);
        staMiddleTable.setBusagencyAppraisal(busagencyAppraisal);
        staMiddleTable.setBusagencyBrand(busagencyBrand);
        staMiddleTable.setBusagencyService(busagencyService);
        staMiddleTable.setBusagencyOther(busagencyOther);

        staMiddleTable.setBusagencyShareholderChildNum(busagencyShareholderNum_child);
        staMiddleTable.setBusagencyManagerChildNum(busagencyManagerNum_child);
        staMiddleTable.setBusagencyEconomicChildNum(busagencyEconomicNum_child);

        staMiddleTable.setAgencybusinessStandardAffirm01(sa01);
        staMiddleTable.setAgencybusinessStandardAffirm02(sa02);
        staMiddleTable.setAgencybusinessStandardAffirm03(sa03);

        staMiddleTable.setBusagencyManagerOtherNum(busagencyManagerNum_other);
        staMiddleTable.setBusagencyShareholderOtherNum(busagencyShareholderNum_other);

        return list;
    }

    /**
     * 处理上市公司任职
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaStockBusinessPojo> procStockBusiness(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaStockBusinessPojo> list = new ArrayList<>();

        // Same three relation groups as the agency section. The investment total and the
        // shareholding total are kept separately, and each stays null until a matching row
        // appears.
        int busstockInvestmentNum = 0; // 投资数
        int busstockWorkNum = 0;  // 任职数
        Double busstockInvestmentTotal = null;  // 投资总计
        int busstockWorkShareholderNum = 0; //持股数
        int busstockWorkManagerNum = 0; //任职高管数
        Double busstockWorkTotal = null; //持股总计
        int busstockEconomicNum = 0; // stock business people benefits total
        int busstockWorkBossNum = 0;  //实际控制人

        int busstockInvestmentNum_child = 0; // 子女投资数
        int busstockWorkNum_child = 0;  // 子女任职数
        int busstockWorkShareholderNum_child = 0; //持股数
        int busstockWorkManagerNum_child = 0;
        int busstockWorkBossNum_child = 0;  //实际控制人
        int busstockEconomicNum_child = 0; // stock business people benefits total

        int busstockInvestmentNum_other = 0;
        int busstockWorkNum_other = 0;
        int busstockWorkShareholderNum_other = 0;
        int busstockWorkManagerNum_other = 0;
        int busstockWorkBossNum_other = 0;

        //统计标准确认情况
        int sa01 = 0;
        int sa02 = 0;
        int sa03 = 0;

        int msa01 = 0;
        int msa02 = 0;
        int msa03 = 0;

        for (Element dataEl : getChildElements(dataEls)) {
            StaStockBusinessPojo business = DomUtils.formatData(dataEl, new StaStockBusinessPojo());

            business.setId(GuidUtil.get());
            business.setBasicinfoId(basicInfo.getId());
            business.setSpouseId(spouseIdMap.get(business.getName() + business.getRelation()) != null ? spouseIdMap.get(business.getName() + business.getRelation()) : "11");

            list.add(business);

            // Investment rows add personalCapital to the investment total for every year. Unlike
            // the shareholding total below, it has no 2025 switch.
            if ("1".equals(business.getStockState())) {
                if (areTheyMyChildren(business.getRelation())) busstockInvestmentNum_child++;
                else if (areTheyMySpouse(business.getRelation())) busstockInvestmentNum++;
                else busstockInvestmentNum_other++;

                if (busstockInvestmentTotal == null) busstockInvestmentTotal = 0d;
                busstockInvestmentTotal += business.getPersonalCapital();
            }

            if ("1".equals(business.getManagerState())) {
                if (areTheyMyChildren(business.getRelation())) busstockWorkNum_child++;
                else if (areTheyMySpouse(business.getRelation())) busstockWorkNum++;
                else busstockWorkNum_other++;
            }

            if ("1".equals(business.getShareholderState())) {
                if (areTheyMyChildren(business.getRelation())) busstockWorkShareholderNum_child++;
                else if (areTheyMySpouse(business.getRelation())) busstockWorkShareholderNum++;
                else busstockWorkShareholderNum_other++;

                // From 2025 on, the shareholding total sums the parsed receivedCapital. Before
                // that it sums paidCapital. Missing values add 0.
                if (busstockWorkTotal == null) busstockWorkTotal = 0d;
                // 2025年后改为实缴资本
                if (basicInfo.getYear() >= 2025) busstockWorkTotal += business.getReceivedCapital() == null ? 0d : new BigDecimal(business.getReceivedCapital()).doubleValue();
                else busstockWorkTotal += business.getPaidCapital() == null ? 0d : business.getPaidCapital().doubleValue();
            }

            if ("1".equals(business.getPositionState())) {
                if (areTheyMyChildren(business.getRelation())) busstockWorkManagerNum_child++;
                else if (areTheyMySpouse(business.getRelation())) busstockWorkManagerNum++;
                else busstockWorkManagerNum_other++;
            }

            if ("1".equals(business.getInterestState())) {
                if (areTheyMyChildren(business.getRelation())) busstockEconomicNum_child++;
                else if (areTheyMySpouse(business.getRelation())) busstockEconomicNum++;
            }

            // Controller rows are counted per relation group like the other roles. One row can be
            // counted under several roles at once.
            if ("1".equals(business.getControllerState())) {
                if (areTheyMyChildren(business.getRelation())) busstockWorkBossNum_child++;
                else if (areTheyMySpouse(business.getRelation())) busstockWorkBossNum++;
                else busstockWorkBossNum_other++;
            }

            // Stock and manager affirmations are tallied independently, so one row can add to both
            // sets of counters.
            if (StringUtils.isNotBlank(business.getStockStandardAffirm()))
                switch (business.getStockStandardAffirm()) {
                    case "0":
                        sa01++;
                        break;
                    case "1":
                        sa02++;
                        break;
                    case "2":
                        sa03++;
                        break;
                }

            if (StringUtils.isNotBlank(business.getManagerStandardAffirm()))
                switch (business.getManagerStandardAffirm()) {
                    case "0":
                        msa01++;
                        break;
                    case "1":
                        msa02++;
                        break;
                    case "2":
                        msa03++;
                        break;
                }
        }
        staMiddleTable.setBusstockInvestmentNum(busstockInvestmentNum);
        staMiddleTable.setBusstockWorkNum(busstockWorkNum);
        staMiddleTable.setBusstockInvestmentTotal(busstockInvestmentTotal);
        staMiddleTable.setBusstockWorkShareholderNum(busstockWorkShareholderNum);
        staMiddleTable.setBusstockWorkManagerNum(busstockWorkManagerNum);
        staMiddleTable.setBusstockWorkTotal(busstockWorkTotal);
        staMiddleTable.setBusstockEconomicNum(busstockEconomicNum);
        staMiddleTable.setBusstockWorkBossNum(busstockWorkBossNum);

        staMiddleTable.setBusstockInvestmentChildNum(busstockInvestmentNum_child);
        staMiddleTable.setBusstockWorkChildNum(busstockWorkNum_child);
        staMiddleTable.setBusstockWorkShareholderChildNum(busstockWorkShareholderNum_child);
        staMiddleTable.setBusstockWorkManagerChildNum(busstockWorkManagerNum_child);
        staMiddleTable.setBusstockEconomicChildNum(busstockEconomicNum_child);
        staMiddleTable.setBusstockWorkBossChildNum(busstockWorkBossNum_child);

        staMiddleTable.setStockStandardAffirm01(sa01);
        staMiddleTable.setStockStandardAffirm02(sa02);
        staMiddleTable.setStockStandardAffirm03(sa03);

        staMiddleTable.setManagerStandardAffirm01(msa01);
        staMiddleTable.setManagerStandardAffirm02(msa02);
        staMiddleTable.setManagerStandardAffirm03(msa03);

        staMiddleTable.setBusstockInvestmentOtherNum(busstockInvestmentNum_other);
        staMiddleTable.setBusstockWorkOtherNum(busstockWorkNum_other);
        staMiddleTable.setBusstockWorkShareholderOtherNum(busstockWorkShareholderNum_other);
        staMiddleTable.setBusstockWorkManagerOtherNum(busstockWorkManagerNum_other);
        staMiddleTable.setBusstockWorkBossOtherNum(busstockWorkBossNum_other);

        return list;
    }

    /**
     * Relations 04 to 07 count as "children" in the statistics. Their spouses are included in that
     * group.
     */
    private boolean areTheyMyChildren(String relation) {
        return "04".equals(relation)
                || "05".equals(relation)
                || "06".equals(relation)
                || "07".equals(relation);
    }

    /**
     * Relations 02 and 03 count as spouse in the statistics.
     */
    private boolean areTheyMySpouse(String relation) {
        return "02".equals(relation)
                || "03".equals(relation);
    }

    private boolean areTheyMyOther(String relation) {
        return "11".equals(relation);
    }

    /**
     * 处理组织任职
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaBusinessPojo> procBusiness(Element dataEls, StaBasicinfoPojo basicInfo,
                                               StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaBusinessPojo> list = new ArrayList<>();

        int busShares = 0;
        int busRespon = 0;
        int busCircle = 0;
        int busPropriet = 0;
        int busPartner = 0;
        int busExit = 0;
        int busOther = 0;
        int busShareholderNum = 0; //持股数
        int busManagerNum = 0; //任职数
        int busEconomicNum = 0; //经济利益数

        int busShareholderNum_child = 0; //持股数
        int busManagerNum_child = 0;
        int busEconomicNum_child = 0;

        int busShareholderNum_other = 0; //持股数
        int busManagerNum_other = 0;
        Double busInvestTotal = null;  //投资总计

        //统计标准确认情况
        int sa01 = 0;
        int sa02 = 0;
        int sa03 = 0;

        for (Element dataEl : getChildElements(dataEls)) {
            StaBusinessPojo business = DomUtils.formatData(dataEl, new StaBusinessPojo());

            business.setId(GuidUtil.get());
            business.setBasicinfoId(basicInfo.getId());
            // Business rows carry name and relation in A3601 and A3604a. The lookup falls back to
            // "11" like the other holding sections.
            business.setSpouseId(spouseIdMap.get(business.getA3601() + business.getA3604a()) != null ? spouseIdMap.get(business.getA3601() + business.getA3604a()) : "11");

            list.add(business);

            // Relation "01" rows are stored but skipped for every count and total.
            if ("01".equals(business.getA3604a())) continue; // 本人不统计

            // 投资总计需先于注册类型判断统计
            if (!"0".equals(business.getShareholderState())) {
                if (busInvestTotal == null) {
                    busInvestTotal = 0d;
                }
                //2025年后改为实缴资本
                if (basicInfo.getYear() >= 2025) {
                    busInvestTotal += business.getReceivedCapital() == null ? 0d : new BigDecimal(business.getReceivedCapital()).doubleValue();
                } else {
                    if (!StringUtils.equals(business.getRegisterType(), "2")) {
                        busInvestTotal += business.getPersonalCapital() == null ? 0d : business.getPersonalCapital().doubleValue();
                    }
                }
            }

            // 注册类型为2（社会组织）的不计入
            if (StringUtils.equals(business.getRegisterType(), "2")) {
                continue;
            }
            // Each business type code from 01 to 07 increments one counter. Codes outside that
            // range are not counted.
            switch (business.getBusinessType()) {
                case "05":
                    busShares++;
                    break;
                case "06":
                    busRespon++;
                    break;
                case "01":
                    busCircle++;
                    break;
                case "02":
                    busPropriet++;
                    break;
                case "03":
                    busPartner++;
                    break;
                case "07":
                    busExit++;
                    break;
                case "04":
                    busOther++;
                    break;
            }

            // A shareholding counts unless the state is exactly "0". Position and interest need
            // exactly "1".
            if (!"0".equals(business.getShareholderState())) {
                if (areTheyMyChildren(business.getA3604a())) busShareholderNum_child++;
                else if (areTheyMySpouse(business.getA3604a())) busShareholderNum++;
                else busShareholderNum_other++;
            }

            if ("1".equals(business.getPositionState())) {
                if (areTheyMyChildren(business.getA3604a())) busManagerNum_child++;
                else if (areTheyMySpouse(business.getA3604a())) busManagerNum++;
                else busManagerNum_other++;
            }
            if ("1".equals(business.getInterestState())) {
                if (areTheyMyChildren(business.getA3604a())) busEconomicNum_child++;
                else if (areTheyMySpouse(business.getA3604a())) busEconomicNum++;
            }

            if (StringUtils.isNotBlank(business.getStandardAffirm()))
                switch (business.getStandardAffirm()) {
                    case "0":
                        sa01++;
                        break;
                    case "1":
                        sa02++;
                        break;
                    case "2":
                        sa03++;
                        break;
                }
        }

        staMiddleTable.setBusShares(busShares);
        staMiddleTable.setBusRespon(busRespon);
        staMiddleTable.setBusCircle(busCircle);
        staMiddleTable.setBusPropriet(busPropriet);
        staMiddleTable.setBusPartner(busPartner);
        staMiddleTable.setBusExit(busExit);
        staMiddleTable.setBusOther(busOther);
        staMiddleTable.setBusInvestTotal(busInvestTotal);
        staMiddleTable.setBuscompanyShareholderNum(busShareholderNum);
        staMiddleTable.setBuscompanyManagerNum(busManagerNum);
        staMiddleTable.setBuscompanyEconomicNum(busEconomicNum);

        staMiddleTable.setBuscompanyShareholderChildNum(busShareholderNum_child);
        staMiddleTable.setBuscompanyManagerChildNum(busManagerNum_child);
        staMiddleTable.setBuscompanyEconomicChildNum(busEconomicNum_child);

        staMiddleTable.setBusinessStandardAffirm01(sa01);
        staMiddleTable.setBusinessStandardAffirm02(sa02);
        staMiddleTable.setBusinessStandardAffirm03(sa03);

        staMiddleTable.setBuscompanyShareholderOtherNum(busShareholderNum_other);
        staMiddleTable.setBuscompanyManagerOtherNum(busManagerNum_other);

        return list;
    }

    /**
     * 配偶、子女及其配偶在国（境）外存款
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaOverseasDepositPojo> procDeposit(Element dataEls, StaBasicinfoPojo basicInfo,
                                                     StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaOverseasDepositPojo> list = new ArrayList<>();
        // Null until the first row. An empty section therefore writes null into the middle deposit
        // field, which overwrites any earlier value.
        Double abroadDeposit = null;
        for (Element dataEl : getChildElements(dataEls)) {
            StaOverseasDepositPojo deposit = DomUtils.formatData(dataEl,
                    new StaOverseasDepositPojo());
            deposit.setId(GuidUtil.get());
            deposit.setBasicinfoId(basicInfo.getId());
            deposit.setSpouseId(spouseIdMap.get(deposit.getName() + deposit.getRelation()));

            list.add(deposit);

            if (abroadDeposit == null)
                abroadDeposit = 0d;
            abroadDeposit += deposit.getRmb();

        }

        staMiddleTable.setAbroadDeposit(abroadDeposit);
        return list;
    }

    /**
     * 处理配偶、子女及其配偶在国（境）外投资信息
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaOverseasInvestPojo> procInvest(Element dataEls, StaBasicinfoPojo basicInfo,
                                                   StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaOverseasInvestPojo> list = new ArrayList<>();
        int investHouse = 0;
        int investStock = 0;
        int investFund = 0;
        int investInus = 0;
        int investOther = 0;
        Double investTotal = null;
        for (Element dataEl : getChildElements(dataEls)) {
            StaOverseasInvestPojo invest = DomUtils.formatData(dataEl,
                    new StaOverseasInvestPojo());
            invest.setId(GuidUtil.get());
            invest.setBasicinfoId(basicInfo.getId());

            invest.setSpouseId(spouseIdMap.get(invest.getName() + invest.getRelation()));

            // Invest type codes 01 to 05 each increment one counter. All rows add their rmb to the
            // total, which stays null when there are no rows.
            switch (invest.getInvestType()) {
                case "01":
                    investHouse++;
                    break;
                case "02":
                    investStock++;
                    break;
                case "03":
                    investFund++;
                    break;
                case "04":
                    investInus++;
                    break;
                case "05":
                    investOther++;
                    break;
            }

            if (investTotal == null)
                investTotal = 0d;

            investTotal += invest.getRmb();
            list.add(invest);
        }

        staMiddleTable.setInvestHouse(investHouse);
        staMiddleTable.setInvestStock(investStock);
        staMiddleTable.setInvestFund(investFund);
        staMiddleTable.setInvestInus(investInus);
        staMiddleTable.setInvestOther(investOther);
        staMiddleTable.setInvestTotal(investTotal);
        return list;
    }

    /**
     * 处理其他应填报事项
     *
     * @param dataEls
     * @param basicInfo
     * @return
     * @throws IllegalAccessException
     */
    private List<StaOtherMattersPojo> procMatters(Element dataEls, StaBasicinfoPojo basicInfo)
            throws IllegalAccessException {
        List<StaOtherMattersPojo> list = new ArrayList<>();
        for (Element dataEl : getChildElements(dataEls)) {
            StaOtherMattersPojo matters = DomUtils.formatData(dataEl, new StaOtherMattersPojo());
            matters.setId(GuidUtil.get());
            matters.setBasicinfoId(basicInfo.getId());
            list.add(matters);

            //将转义的换行文本转换为换行符
            String otherMatters = matters.getOtherMatters();
            if (StringUtils.isNotBlank(otherMatters)) {
                otherMatters = otherMatters.replace("\\n", "\n");
                matters.setOtherMatters(otherMatters);
            }

        }
        return list;
    }

    /**
     * 处理残障、重病或死亡
     *
     * @param dataEls
     * @param basicInfo
     * @return
     * @throws IllegalAccessException
     */
    private List<StaDeformityPojo> procDeformity(Element dataEls, StaBasicinfoPojo basicInfo)
            throws IllegalAccessException {
        // Each deformity entry is stored with a new id and a link to the basic info. No middle
        // fields are set here.
        List<StaDeformityPojo> list = new ArrayList<>();
        for (Element dataEl : getChildElements(dataEls)) {
            StaDeformityPojo deformity = DomUtils.formatData(dataEl, new StaDeformityPojo());
            deformity.setId(GuidUtil.get());
            deformity.setBasicinfoId(basicInfo.getId());
            list.add(deformity);
        }

        return list;
    }

    /**
     * 处理填报人身体状况
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaBodyStatusDto> procBodyStatus(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaBodyStatusDto> result = new ArrayList<>();

        int bs01 = 0; //身体状况 01
        int bs02 = 0;   //身体状况 02
        int bs03 = 0;   //身体状况 03
        int bs04 = 0;   //身体状况 04
        int bs05 = 0;   //身体状况 05

        for (Element dataEl : getChildElements(dataEls)) {
            StaBodyStatusDto dto = DomUtils.formatData(dataEl, new StaBodyStatusDto());
            dto.setId(GuidUtil.get());
            dto.setBasicinfoId(basicInfo.getId());

            result.add(dto);

            // Illness status codes 01 to 05 are counted separately. Other codes are stored but not
            // counted.
            switch (dto.getIllnessStatus()) {
                case "01":
                    bs01++;
                    break;
                case "02":
                    bs02++;
                    break;
                case "03":
                    bs03++;
                    break;
                case "04":
                    bs04++;
                    break;
                case "05":
                    bs05++;
                    break;
            }
        }

        staMiddleTable.setBodyStatus01(bs01);
        staMiddleTable.setBodyStatus02(bs02);
        staMiddleTable.setBodyStatus03(bs03);
        staMiddleTable.setBodyStatus04(bs04);
        staMiddleTable.setBodyStatus05(bs05);

        return result;
    }

    /**
     * 处理获得境外荣誉称号
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaForeignHonorDto> procForeignHonor(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        // Each honor entry is stored with a new id and a link to the basic info. No counts are
        // derived from it.
        List<StaForeignHonorDto> result = new ArrayList<>();

        for (Element dataEl : getChildElements(dataEls)) {
            StaForeignHonorDto dto = DomUtils.formatData(dataEl, new StaForeignHonorDto());
            dto.setId(GuidUtil.get());
            dto.setBasicinfoId(basicInfo.getId());

            result.add(dto);
        }

        return result;
    }

    /**
     * 处理在境外发表文章、出版著作情况
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaForeignPublicationDto> procForeignPublication(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        // Each publication entry is stored with a new id and a link to the basic info. No counts
        // are derived from it.
        List<StaForeignPublicationDto> result = new ArrayList<>();

        for (Element dataEl : getChildElements(dataEls)) {
            StaForeignPublicationDto dto = DomUtils.formatData(dataEl, new StaForeignPublicationDto());
            dto.setId(GuidUtil.get());
            dto.setBasicinfoId(basicInfo.getId());

            result.add(dto);
        }

        return result;
    }

    /**
     * 处理配偶、子女及其配偶在境外房产
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaOverseasHouseDto> procOverseasHouse(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaOverseasHouseDto> result = new ArrayList<>();

        int count = 0;
        BigDecimal total;

        List<Element> childElements = getChildElements(dataEls);
        // The middle count and total are written only when rows exist, so an empty section leaves
        // both fields untouched.
        if (childElements.size() > 0) {
            total = BigDecimal.ZERO;
            for (Element dataEl : childElements) {
                StaOverseasHouseDto dto = DomUtils.formatData(dataEl, new StaOverseasHouseDto());
                dto.setId(GuidUtil.get());
                dto.setBasicinfoId(basicInfo.getId());

                // A spouseId from the file is treated as a comma list of old ids and translated.
                // Without one, the comma-aware name and relation lookup is used.
                if (StringUtils.isNotBlank(dto.getSpouseId())) {
                    dto.setSpouseId(getSpouseId(dto.getSpouseId(), spouseIdMap));
                } else {
                    //按姓名和关系匹配
                    dto.setSpouseId(getSpouseId(dto.getName(), dto.getRelation(), spouseIdMap));
                }

                result.add(dto);

                count++;

                // Each rmb amount is converted with BigDecimal.valueOf and added exactly. Only the
                // final sum is turned back into a double for the middle row.
                total = total.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
            }
            staMiddleTable.setOverseasHouseCount(count);
            staMiddleTable.setOverseasHouseTotal(total.doubleValue());
        }

        return result;
    }

    /**
     * 处理配偶、子女及其配偶在境外证券投资
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaOverseasStockDto> procOverseasStock(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaOverseasStockDto> result = new ArrayList<>();

        BigDecimal total;

        List<Element> childElements = getChildElements(dataEls);
        // Same rules as overseas houses: the total is set only when rows exist, and the spouse
        // link comes from ids or from name and relation.
        if (childElements.size() > 0) {
            total = BigDecimal.ZERO;
            for (Element dataEl : childElements) {
                StaOverseasStockDto dto = DomUtils.formatData(dataEl, new StaOverseasStockDto());
                dto.setId(GuidUtil.get());
                dto.setBasicinfoId(basicInfo.getId());

                if (StringUtils.isNotBlank(dto.getSpouseId())) {
                    dto.setSpouseId(getSpouseId(dto.getSpouseId(), spouseIdMap));
                } else {
                    //按姓名和关系匹配
                    dto.setSpouseId(getSpouseId(dto.getName(), dto.getRelation(), spouseIdMap));
                }

                result.add(dto);

                total = total.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
            }

            staMiddleTable.setOverseasStockTotal(total.doubleValue());
        }

        return result;
    }

    /**
     * 处理配偶、子女及其配偶在境外基金投资
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaOverseasFundDto> procOverseasFund(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaOverseasFundDto> result = new ArrayList<>();

        BigDecimal total;

        List<Element> childElements = getChildElements(dataEls);
        // Same pattern as overseas stock. The fund total is set only when rows exist.
        if (childElements.size() > 0) {
            total = BigDecimal.ZERO;
            for (Element dataEl : childElements) {
                StaOverseasFundDto dto = DomUtils.formatData(dataEl, new StaOverseasFundDto());
                dto.setId(GuidUtil.get());
                dto.setBasicinfoId(basicInfo.getId());

                if (StringUtils.isNotBlank(dto.getSpouseId())) {
                    dto.setSpouseId(getSpouseId(dto.getSpouseId(), spouseIdMap));
                } else {
                    //按姓名和关系匹配
                    dto.setSpouseId(getSpouseId(dto.getName(), dto.getRelation(), spouseIdMap));
                }

                result.add(dto);

                total = total.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
            }

            staMiddleTable.setOverseasFundTotal(total.doubleValue());
        }

        return result;
    }

    /**
     * 处理配偶、子女及其配偶在境外保险投资
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaOverseasInsuranceDto> procOverseasInsurance(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaOverseasInsuranceDto> result = new ArrayList<>();

        BigDecimal total;

        List<Element> childElements = getChildElements(dataEls);
        // Same pattern as overseas stock. The insurance total is set only when rows exist.
        if (childElements.size() > 0) {
            total = BigDecimal.ZERO;
            for (Element dataEl : childElements) {
                StaOverseasInsuranceDto dto = DomUtils.formatData(dataEl, new StaOverseasInsuranceDto());
                dto.setId(GuidUtil.get());
                dto.setBasicinfoId(basicInfo.getId());

                if (StringUtils.isNotBlank(dto.getSpouseId())) {
                    dto.setSpouseId(getSpouseId(dto.getSpouseId(), spouseIdMap));
                } else {
                    //按姓名和关系匹配
                    dto.setSpouseId(getSpouseId(dto.getName(), dto.getRelation(), spouseIdMap));
                }

                result.add(dto);

                total = total.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
            }

            staMiddleTable.setOverseasInsuranceTotal(total.doubleValue());
        }

        return result;
    }

    /**
     * 处理事项备注
     *
     * @param dataEls
     * @param basicInfo
     * @param staMiddleTable
     * @param spouseIdMap
     * @return
     * @throws IllegalAccessException
     */
    private List<StaMatterRemarkDto> procMatterRemarkList(Element dataEls, StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> spouseIdMap) throws IllegalAccessException {
        List<StaMatterRemarkDto> result = new ArrayList<>();

        // Each remark entry is stored with a new id and a link to the basic info. No middle fields
        // are set here.
        for (Element dataEl : getChildElements(dataEls)) {
            StaMatterRemarkDto dto = DomUtils.formatData(dataEl, new StaMatterRemarkDto());
            dto.setId(GuidUtil.get());
            dto.setBasicinfoId(basicInfo.getId());

            result.add(dto);
        }

        return result;
    }

    /**
     * 批量入库
     *
     * @param fileName
     * @param reporters
     * @param processCounterTotal
     * @param processCounterSuccess
     * @param processCounterFail
     * @param unitId
     * @param user
     * @param totalCount
     * @param year
     * @param newUnitIdMap
     * @throws IllegalAccessException
     */
    private void importStaData(String fileName, List<Element> reporters, AtomicInteger processCounterTotal,
                               AtomicInteger processCounterSuccess, AtomicInteger processCounterFail, String unitId, LoginUser user,
                               int totalCount, String year, Map<String, String> newUnitIdMap) throws IllegalAccessException {

        // One list per target table. Rows of all reports in this call are collected here and
        // inserted together after the loop.
        List<StaBasicinfoPojo> basicInfoList = new ArrayList<>(reporters.size());
        List<StaMiddleTable> middleTableList = new ArrayList<>(reporters.size());
        List<StaSpousePojo> allSpouseList = new ArrayList<>();
        List<StaMarriagePojo> allMarriages = new ArrayList<>(reporters.size());
        List<StaPassportPojo> allPassportList = new ArrayList<>();
        List<StaPasspornoPojo> allPassportNoList = new ArrayList<>();
        List<StaAbroadPojo> allAbroadList = new ArrayList<>();
        List<StaAboradNoPojo> allAbroadNoList = new ArrayList<>();
        List<StaIntermarryFsPojo> allInterMarryFsList = new ArrayList<>();
        List<StaIntermarryHmtPojo> allInterMarryHmtList = new ArrayList<>();
        List<StaEmigratePojo> allEmigrateList = new ArrayList<>();
        List<StaStationedAbroadPojo> allStationedAbroadList = new ArrayList<>();
        List<StaEmployPojo> allEmployList = new ArrayList<>();
        List<StaCriminalPojo> allCriminalList = new ArrayList<>();
        List<StaSalaryPojo> allSalaryList = new ArrayList<>();
        List<StaIncomePojo> allIncomeList = new ArrayList<>();
        List<StaHousePojo> allHouseList = new ArrayList<>();
        List<StaStockPojo> allStockList = new ArrayList<>();
        List<StaStockRemarkPojo> allStockRemarkList = new ArrayList<>();
        List<StaFundPojo> allFundList = new ArrayList<>();
        List<StaInsurancePojo> allInsuranceList = new ArrayList<>();
        List<StaBusinessPojo> allBusinessList = new ArrayList<>();
        List<StaOverseasDepositPojo> allDepositList = new ArrayList<>();
        List<StaOverseasInvestPojo> allOverseasInvestList = new ArrayList<>();
        List<StaOtherMattersPojo> allOtherMatterList = new ArrayList<>();
        List<StaDeformityPojo> allDeformityList = new ArrayList<>();
        List<StaAgencyBusinessPojo> allAgencyBusinessList = new ArrayList<>();
        List<StaStockBusinessPojo> allStockBusinessList = new ArrayList<>();
        List<StaBodyStatusDto> allBodyStatusList = new ArrayList<>();
        List<StaForeignHonorDto> allForeignHonorList = new ArrayList<>();
        List<StaForeignPublicationDto> allForeignPublicationList = new ArrayList<>();
        List<StaOverseasHouseDto> allOverseasHouseList = new ArrayList<>();
        List<StaOverseasStockDto> allOverseasStockList = new ArrayList<>();
        List<StaOverseasFundDto> allOverseasFundList = new ArrayList<>();
        List<StaOverseasInsuranceDto> allOverseasInsuranceList = new ArrayList<>();
        List<StaMatterRemarkDto> allMatterRemarkList = new ArrayList<>();
        // The rollback in the catch below cuts lists by position in allLists. Any new section list
        // must be added here, or the rows of a failed report would stay in it.
        List<List<?>> allLists = Arrays.asList(basicInfoList, middleTableList, allSpouseList, allMarriages, allPassportList,
                allPassportNoList, allAbroadList, allAbroadNoList, allInterMarryFsList, allInterMarryHmtList, allEmigrateList,
                allStationedAbroadList, allEmployList, allCriminalList, allSalaryList, allIncomeList, allHouseList, allStockList,
                allStockRemarkList, allFundList, allInsuranceList, allBusinessList, allDepositList, allOverseasInvestList,
                allOtherMatterList, allDeformityList, allAgencyBusinessList, allStockBusinessList, allBodyStatusList,
                allForeignHonorList, allForeignPublicationList, allOverseasHouseList, allOverseasStockList, allOverseasFundList,
                allOverseasInsuranceList, allMatterRemarkList);
        // This map is local to the call and carries the progress message sent to the user's
        // WebSocket session.
        Map<String, Object> syn_map = new HashMap<>();
        String synchronousStep = "";

        // ===============批量导入数据,准备===============
        long stat_30 = System.currentTimeMillis();
        for (Element report : reporters) {
            // Each report gets a new GUID, and every row of that report links to it through
            // basicinfoId.
            String id = GuidUtil.get();

            StaMiddleTable staMiddleTable = new StaMiddleTable();
            StaBasicinfoPojo basicInfo = procBasicInfo(report.element("basicInfo"), id, staMiddleTable, unitId);
            // 如果发现basicInfo.getUnitId()（unit表的id），basicInfo.getDataSources()，staMiddleTable.getUnitId()，与newUnitIdMap中键有重复，
            // 就替换为newUnitIdMap中的值（就是insert unit表的uuid）
            replaceNewUnitId(basicInfo, staMiddleTable, newUnitIdMap);

            basicInfo.setCreateBy(CommonConstants.ADMINID);
            // Basic info and the middle row are queued before the try. A report whose sections
            // throw has every list cut back to these sizes, so none of its rows is inserted.
            int[] sizes = allLists.stream().mapToInt(List::size).toArray();
            basicInfoList.add(basicInfo);
            middleTableList.add(staMiddleTable);

            try {
                // 处理配偶
                Map<String, StaSpousePojo> resetSpouseIdMap = new HashMap<>();
                List<StaSpousePojo> spouses = procSpouse(report.element("spouse"), basicInfo, resetSpouseIdMap);
                allSpouseList.addAll(spouses);
                // The map answers two kinds of key. Name plus relation maps to the new id, and the
                // old file id maps to the new id. For example, name N with relation 04 gives key
                // "N04". If two members share name and relation, the later row wins.
                Map<String, String> spouseIdMap = new HashMap<>();
                for (StaSpousePojo spouse : spouses) {
                    spouseIdMap.put(spouse.getName() + spouse.getRelation(), spouse.getId());
                }
                for (String oldId : resetSpouseIdMap.keySet()) {
                    spouseIdMap.put(oldId, resetSpouseIdMap.get(oldId).getId());
                }
                // 处理婚姻
                StaMarriagePojo marriage = procMarriage(report.element("marriage"), basicInfo, staMiddleTable);
                // A null marriage, meaning there was no data child, adds nothing.
                if (marriage != null) {
                    allMarriages.add(marriage);
                }

                // 因私护照
                allPassportList.addAll(procPassport(report.element("passport"), basicInfo, staMiddleTable));
                // 因私护照号码
                allPassportNoList.addAll(procPassportNo(report.element("passportNo"), basicInfo, staMiddleTable));
                // 出国（境）证件
                allAbroadList.addAll(procAbroad(report.element("abroad"), basicInfo, staMiddleTable));
                // 出国（境）证件号码
                allAbroadNoList.addAll(procAbroadNo(report.element("abroadNo"), basicInfo, staMiddleTable));
                // 涉外婚姻（持有非中华人民共和国护照的港澳台居民）
                allInterMarryFsList.addAll(procIntermarryFs(report.element("intermarryFs"), basicInfo, staMiddleTable, spouseIdMap));
                // 涉外婚姻（与华侨、港澳台结婚的配偶）
                allInterMarryHmtList.addAll(procIntermarryHmt(report.element("intermarryHmt"), basicInfo, staMiddleTable, spouseIdMap));
                // 境外人员
                List<StaEmigratePojo> emigrates = procEmigrate(report.element("emigrate"), basicInfo, staMiddleTable, spouseIdMap);
                // procEmigrate must run after both intermarriage calls. For years from 2022 on, it
                // overwrites the marriage counts they set.
                allEmigrateList.addAll(emigrates);
                // 驻外工作经历
                allStationedAbroadList.addAll(procStationed(report.element("stationed"), basicInfo, staMiddleTable, spouseIdMap));
                // 从业情况
                List<StaEmployPojo> employs = procEmploy(report.element("employ"), basicInfo, resetSpouseIdMap);
                // Employ links are translated with resetSpouseIdMap, which holds pojos, rather
                // than with the string id map the other sections use.
                allEmployList.addAll(employs);
                // 刑事犯罪
                List<StaCriminalPojo> criminals = procCriminal(report.element("criminal"), basicInfo, spouseIdMap);
                allCriminalList.addAll(criminals);
                // 工资性收入
                allSalaryList.addAll(procSalary(report.element("salary"), basicInfo, staMiddleTable));
                // 非工资性收入
                allIncomeList.addAll(procIncome(report.element("income"), basicInfo, staMiddleTable));
                // 房产
                allHouseList.addAll(procHouse(report.element("house"), basicInfo, staMiddleTable, spouseIdMap));

                // 股票
                List<StaStockPojo> stocks = procStock(report.element("stock"), basicInfo, staMiddleTable, spouseIdMap);
                allStockList.addAll(stocks);
                // 股票备注
                allStockRemarkList.addAll(procStockRemark(report.element("stockRemark"), basicInfo));

                // 基金
                List<StaFundPojo> funds = procFund(report.element("fund"), basicInfo, staMiddleTable, spouseIdMap);
                allFundList.addAll(funds);
                //保险
                List<StaInsurancePojo> insurances = procInsurance(report.element("insurance"), basicInfo, staMiddleTable, spouseIdMap);
                allInsuranceList.addAll(insurances);
                // 组织任职
                allBusinessList.addAll(procBusiness(report.element("business"), basicInfo, staMiddleTable, spouseIdMap));

                // 社会组织任职
                allAgencyBusinessList.addAll(procAgencyBusiness(report.element("agencyBusiness"), basicInfo, staMiddleTable, spouseIdMap));
                // 上市公司任职
                allStockBusinessList.addAll(procStockBusiness(report.element("stockBusiness"), basicInfo, staMiddleTable, spouseIdMap));
                // 配偶、子女及其配偶在国（境）外存款
                allDepositList.addAll(procDeposit(report.element("deposit"), basicInfo, staMiddleTable, spouseIdMap));
                // 配偶、子女及其配偶在国（境）外投资信息
                allOverseasInvestList.addAll(procInvest(report.element("invest"), basicInfo, staMiddleTable, spouseIdMap));
                // 其他应填报事项
                allOtherMatterList.addAll(procMatters(report.element("matters"), basicInfo));
                // 残障、重病或死亡
                allDeformityList.addAll(procDeformity(report.element("deformity"), basicInfo));

                // 填报人身体状况
                allBodyStatusList.addAll(procBodyStatus(report.element("bodyStatus"), basicInfo, staMiddleTable, spouseIdMap));
                // 获得境外荣誉称号
                allForeignHonorList.addAll(procForeignHonor(report.element("foreignHonor"), basicInfo, staMiddleTable, spouseIdMap));
                // 在境外发表文章、出版著作情况
                allForeignPublicationList.addAll(procForeignPublication(report.element("foreignPublication"), basicInfo, staMiddleTable, spouseIdMap));
                // 配偶、子女及其配偶在境外房产
                allOverseasHouseList.addAll(procOverseasHouse(report.element("overseasHouse"), basicInfo, staMiddleTable, spouseIdMap));
                // 配偶、子女及其配偶在境外证券投资
                allOverseasStockList.addAll(procOverseasStock(report.element("overseasStock"), basicInfo, staMiddleTable, spouseIdMap));
                // 配偶、子女及其配偶在境外基金投资
                allOverseasFundList.addAll(procOverseasFund(report.element("overseasFund"), basicInfo, staMiddleTable, spouseIdMap));
                // 配偶、子女及其配偶在境外保险投资
                allOverseasInsuranceList.addAll(procOverseasInsurance(report.element("overseasInsurance"), basicInfo, staMiddleTable, spouseIdMap));
                // 事项备注
                allMatterRemarkList.addAll(procMatterRemarkList(report.element("matterRemark"), basicInfo, staMiddleTable, spouseIdMap));

                // 关联统计：境外人员、从业、刑事犯罪、股票基金保险
                assoProcStationedAbroadType(spouses, emigrates, staMiddleTable);
                // The association methods read the section lists returned above, so they must come
                // after all proc calls. Each one writes only its own middle fields.
                assoProcPractitionersType(spouses, employs, staMiddleTable);
                assoProcCriminalType(spouses, criminals, staMiddleTable);

                assoProcStockFundInus(stocks, funds, insurances, staMiddleTable);
                // The combined total reads the stock, fund and insurance totals that procStock,
                // procFund and procInsurance just wrote into the middle row.
                assoProcStockFundInusTotal(staMiddleTable);

                processCounterTotal.addAndGet(1);
                processCounterSuccess.addAndGet(1);

                //百分比
                synchronousStep = String.format("%.2f",
                        (Double.valueOf(processCounterTotal.get()) * 100) / Double.valueOf(totalCount));
                syn_map.put("importStep", synchronousStep);
                syn_map.put("over", 0);
                // A failed push is only printed. The report still counts as a success.
                try {
                    if (!"100.00".equals(synchronousStep))
                        WebSocketServer.sendInfoToOneAddLock(user.getToken(), syn_map);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                // Each list is cut back to the size recorded before this report, which removes its
                // basic info, middle row and any section rows already added. The report is counted
                // as processed and failed.
                for (int k = 0; k < sizes.length; k++) {
                    allLists.get(k).subList(sizes[k], allLists.get(k).size()).clear();
                }
                processCounterTotal.addAndGet(1);
                processCounterFail.addAndGet(1);
                synchronousStep = String.format("%.2f",
                        (Double.valueOf(processCounterTotal.get()) * 100) / Double.valueOf(totalCount));

                // Only the file name and person name are logged, and the loop continues with the
                // next report.
                logger.error("===== process fail. file: {}, name: {} ", fileName, basicInfo.getA0101());
                e.printStackTrace();
                logger.error("Exception:", e);
            }
        }

        long end_30 = System.currentTimeMillis();
        logger.info("=================================【批量导入--" + fileName + "】,3-0.导入数据-数据准备耗时：" + (end_30 - stat_30));
        try {
            // 批量插入basicInfo
            long start_31 = System.currentTimeMillis();
            // Basic info is inserted first, then the middle table. The section tables follow. Each
            // is skipped when its list is empty, as basic info is when every report failed.
            if (!basicInfoList.isEmpty()) {
                staBasicinfoService.insertPojos(basicInfoList);
            }
            long end_31 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,（" + basicInfoList.size() + "）3-1.导入数据-t_sta_basicinfo耗时：" + (end_31 - start_31));

            // 批量插入中间表
            long start_32 = System.currentTimeMillis();
            if (!middleTableList.isEmpty()) {
                // The header year goes with the middle rows to the insert.
                staMiddleTableService.insertList(year, middleTableList);
            }
            long end_32 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】（" + middleTableList.size() + "）,3-2.导入数据-t_sta_middle耗时：" + (end_32 - start_32));

            // 批量插入spouse
            long start_321 = System.currentTimeMillis();
            if (!allSpouseList.isEmpty()) {
                // Spouse rows are inserted before the sections whose spouseId values point at
                // them.
                staDataProcMapper.batchInsertSpouse(allSpouseList);
            }
            long end_322 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】（" + allSpouseList.size() + "）,3-3.导入数据-t_sta_spouse耗时：" + (end_322 - start_321));

            // 批量插入marriages
            long start_33 = System.currentTimeMillis();
            if (!allMarriages.isEmpty()) {
                staMarriageService.insertPojos(allMarriages);
            }
            long end_33 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-4.导入数据-t_sta_marriages耗时：" + (end_33 - start_33));

            // 批量插入passport
            long start_34 = System.currentTimeMillis();
            if (!allPassportList.isEmpty()) {
                staDataProcMapper.batchInsertPassport(allPassportList);
            }
            long end_34 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-5.导入数据-t_sta_passport耗时：" + (end_34 - start_34));

            // 批量插入passport_no
            long start_35 = System.currentTimeMillis();
            if (!allPassportNoList.isEmpty()) {
                staDataProcMapper.batchInsertPassportNo(allPassportNoList);
            }
            long end_35 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-6.导入数据-t_sta_passport_no耗时：" + (end_35 - start_35));

            // 批量插入abroad
            long start_36 = System.currentTimeMillis();
            if (!allAbroadList.isEmpty()) {
                staDataProcMapper.batchInsertAbroad(allAbroadList);
            }
            long end_36 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-7.导入数据-t_sta_abroad耗时：" + (end_36 - start_36));

            // 批量插入abroad_no
            long start_37 = System.currentTimeMillis();
            if (!allAbroadNoList.isEmpty()) {
                staDataProcMapper.batchInsertAboradNo(allAbroadNoList);
            }
            long end_37 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-8.导入数据-t_sta_abroad_no耗时：" + (end_37 - start_37));

            // 批量插入allInterMarryFsList
            long start_38 = System.currentTimeMillis();
            if (!allInterMarryFsList.isEmpty()) {
                staDataProcMapper.batchInsertIntermarryFs(allInterMarryFsList);
            }
            long end_38 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-9.导入数据-t_sta_intermarry_fs耗时：" + (end_38 - start_38));

            // 批量插入allInterMarryHmtList
            long start_39 = System.currentTimeMillis();
            if (!allInterMarryHmtList.isEmpty()) {
                staDataProcMapper.batchInsertIntermarryHmt(allInterMarryHmtList);
            }
            long end_39 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-10.导入数据-t_sta_intermarry_hmt耗时：" + (end_39 - start_39));

            // 批量插入allEmigrateList
            long start_391 = System.currentTimeMillis();
            if (!allEmigrateList.isEmpty()) {
                staDataProcMapper.batchInsertEmigrate(allEmigrateList);
            }
            long end_391 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-11.导入数据-t_sta_emigrite耗时：" + (end_391 - start_391));

            // 批量插入allStationedAbroadList
            long start_392 = System.currentTimeMillis();
            if (!allStationedAbroadList.isEmpty()) {
                staDataProcMapper.batchInsertStationedAbroad(allStationedAbroadList);
            }
            long end_392 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-12.导入数据-t_sta_stationed_abroad耗时：" + (end_392 - start_392));

            // 批量插入allEmployList
            long start_393 = System.currentTimeMillis();
            if (!allEmployList.isEmpty()) {
                staDataProcMapper.batchInsertEmploy(allEmployList);
            }
            long end_393 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-13.导入数据-t_sta_employ耗时：" + (end_393 - start_393));

            // 批量插入allCriminalList
            long start_394 = System.currentTimeMillis();
            if (!allCriminalList.isEmpty()) {
                staDataProcMapper.batchInsertCriminal(allCriminalList);
            }
            long end_394 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-14.导入数据-t_sta_criminal耗时：" + (end_394 - start_394));

            // 批量插入allSalaryList
            long start_395 = System.currentTimeMillis();
            if (!allSalaryList.isEmpty()) {
                staDataProcMapper.batchInsertSalary(allSalaryList);
            }
            long end_395 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-15.导入数据-t_sta_salary耗时：" + (end_395 - start_395));

            // 批量插入allIncomeList
            long start_396 = System.currentTimeMillis();
            if (!allIncomeList.isEmpty()) {
                staDataProcMapper.batchInsertIncome(allIncomeList);
            }
            long end_396 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-16.导入数据-t_sta_income耗时：" + (end_396 - start_396));

            // 批量插入allHouseList
            long start_397 = System.currentTimeMillis();
            if (!allHouseList.isEmpty()) {
                staDataProcMapper.batchInsertHouse(allHouseList);
            }
            long end_397 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-17.导入数据-t_sta_house耗时：" + (end_397 - start_397));

            // 批量插入allStockList，每批200条
            long start_398 = System.currentTimeMillis();
            // Stocks are inserted in slices of 200 using ListUtils.partition. For example, 450
            // rows go in as 200, 200 and 50.
            if (!allStockList.isEmpty()) {
                logger.info("批量导入股票数量：" + allStockList.size());
                List<List<StaStockPojo>> stockBatchList = ListUtils.partition(allStockList, 200);
                int i = 1;
                for (List<StaStockPojo> stockList : stockBatchList) {
                    logger.info("导入第" + i + "批股票数量：" + stockList.size());
                    staDataProcMapper.batchInsertStock(stockList);
                    i++;
                }
            }
            long end_398 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-18.导入数据-t_sta_stock耗时：" + (end_398 - start_398));

            // 批量插入allStockRemarkList
            long start_399 = System.currentTimeMillis();
            if (!allStockRemarkList.isEmpty()) {
                staDataProcMapper.batchInsertStockRemark(allStockRemarkList);
            }
            long end_399 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-19.导入数据-t_sta_stock_remark耗时：" + (end_399 - start_399));

            // 批量插入allFundList
            long start_3991 = System.currentTimeMillis();
            if (!allFundList.isEmpty()) {
                staDataProcMapper.batchInsertFund(allFundList);
            }
            long end_3991 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-20.导入数据-t_sta_fund耗时：" + (end_3991 - start_3991));

            // 批量插入allInsuranceList
            long start_3992 = System.currentTimeMillis();
            if (!allInsuranceList.isEmpty()) {
                staDataProcMapper.batchInsertInsurance(allInsuranceList);
            }
            long end_3992 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-21.导入数据-t_sta_insurance耗时：" + (end_3992 - start_3992));

            // 批量插入allBusinessList
            long start_3993 = System.currentTimeMillis();
            if (!allBusinessList.isEmpty()) {
                // Remarks pass through FormatUtils.handleLineBreakForImport just before the
                // insert, not during parsing.
                allBusinessList.forEach(e -> e.setRemark(FormatUtils.handleLineBreakForImport(e.getRemark())));
                staDataProcMapper.batchInsertBusiness(allBusinessList);
            }
            long end_3993 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-22.导入数据-t_sta_business耗时：" + (end_3993 - start_3993));

            // 批量插入allDepositList
            long start_3994 = System.currentTimeMillis();
            if (!allDepositList.isEmpty()) {
                staDataProcMapper.batchInsertOverseasDeposit(allDepositList);
            }
            long end_3994 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-23.导入数据-t_sta_deposit耗时：" + (end_3994 - start_3994));

            // 批量插入allOverseasInvestList
            long start_3995 = System.currentTimeMillis();
            if (!allOverseasInvestList.isEmpty()) {
                staDataProcMapper.batchInsertOverseasInvest(allOverseasInvestList);
            }
            long end_3995 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-34.导入数据-t_sta_overseas_invest耗时：" + (end_3995 - start_3995));

            // 批量插入allOtherMatterList
            long start_3996 = System.currentTimeMillis();
            if (!allOtherMatterList.isEmpty()) {
                staDataProcMapper.batchInsertOtherMatters(allOtherMatterList);
            }
            long end_3996 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-25.导入数据-t_sta_other_matters耗时：" + (end_3996 - start_3996));

            // 批量插入allDeformityList
            long start_3997 = System.currentTimeMillis();
            if (!allDeformityList.isEmpty()) {
                staDataProcMapper.batchInsertDeformity(allDeformityList);
            }
            long end_3997 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-26.导入数据-t_sta_deformity耗时：" + (end_3997 - start_3997));

            // 批量插入allAgencyBusinessList
            long start_3998 = System.currentTimeMillis();
            if (!allAgencyBusinessList.isEmpty()) {
                // Agency and stock business details go through the same line-break handling as
                // business remarks before insertion.
                allAgencyBusinessList.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
                staDataProcMapper.batchInsertAgencyBusiness(allAgencyBusinessList);
            }
            long end_3998 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-27.导入数据-t_sta_agency_business耗时：" + (end_3998 - start_3998));

            // 批量插入allStockBusinessList
            long start_3999 = System.currentTimeMillis();
            if (!allStockBusinessList.isEmpty()) {
                allStockBusinessList.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
                staDataProcMapper.batchInsertStockBusiness(allStockBusinessList);
            }
            long end_3999 = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】,3-28.导入数据-t_sta_stock_business耗时：" + (end_3999 - start_3999));

            // The remaining tables are inserted the same way, but without timing logs.
            if (!allBodyStatusList.isEmpty()) {
                staDataProcMapper.batchInsertBodyStatus(allBodyStatusList);
            }

            if (!allForeignHonorList.isEmpty()) {
                staDataProcMapper.batchInsertForeignHonor(allForeignHonorList);
            }

            if (!allForeignPublicationList.isEmpty()) {
                staDataProcMapper.batchInsertForeignPublication(allForeignPublicationList);
            }

            if (!allOverseasHouseList.isEmpty()) {
                staDataProcMapper.batchInsertOverseasHouse(allOverseasHouseList);
            }

            if (!allOverseasStockList.isEmpty()) {
                staDataProcMapper.batchInsertOverseasStock(allOverseasStockList);
            }

            if (!allOverseasFundList.isEmpty()) {
                staDataProcMapper.batchInsertOverseasFund(allOverseasFundList);
            }

            if (!allOverseasInsuranceList.isEmpty()) {
                staDataProcMapper.batchInsertOverseasInsurance(allOverseasInsuranceList);
            }

            if (!allMatterRemarkList.isEmpty()) {
                staDataProcMapper.batchInsertMatterRemark(allMatterRemarkList);
            }
            try {
                // The final 100 message is sent only when the last report processed in this call
                // brought the step to "100.00". That means the shared counter reached totalCount
                // during this batch, whether that last report succeeded or failed.
                if ("100.00".equals(synchronousStep)) {
                    syn_map.put("importStep", "100");
                    syn_map.put("over", 1);
                    WebSocketServer.sendInfoToOneAddLock(user.getToken(), syn_map);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            processCounterSuccess.set(0);
            processCounterFail.set(processCounterTotal.get());
            logger.error("导入标签名:{},异常为:{}", "basicInfo", e);
            throw e;
        }
    }

    // 如果发现basicInfo.getUnitId()（unit表的id），basicInfo.getDataSources()，staMiddleTable.getUnitId()，与newUnitIdMap中键有重复，
    // 就替换为newUnitIdMap中的值（就是insert unit表的uuid）
    private void replaceNewUnitId(StaBasicinfoPojo basicInfo, StaMiddleTable staMiddleTable, Map<String, String> newUnitIdMap) {
        // A null map leaves every id unchanged. Each of the three ids is replaced independently
        // when it appears as a key.
        if (newUnitIdMap == null) return;
        if (newUnitIdMap.containsKey(basicInfo.getUnitId())) {
            basicInfo.setUnitId(newUnitIdMap.get(basicInfo.getUnitId()));
        }
        if (newUnitIdMap.containsKey(basicInfo.getDataSources())) {
            basicInfo.setDataSources(newUnitIdMap.get(basicInfo.getDataSources()));
        }
        if (newUnitIdMap.containsKey(staMiddleTable.getUnitId())) {
            staMiddleTable.setUnitId(newUnitIdMap.get(staMiddleTable.getUnitId()));
        }
    }

    /**
     * 判断是否发送信息
     *
     * @param synchronousStep
     * @return
     */
    private synchronized Boolean isNotifyProgress(AtomicInteger progress, String synchronousStep) {
        // Parses the integer part before the dot and reports true only when it is greater than the
        // last sent value, which it then stores. For example, "18.50" after 17 gives true and
        // stores 18, and a second "18.90" gives false. On a parse error, the result stays true.
        Boolean isSend = true;
        try {
            int p = Integer.parseInt(synchronousStep.substring(0, synchronousStep.indexOf(".")));
            if (p > progress.intValue()) {
                progress.set(p);
            } else {
                isSend = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSend;
    }

    //每次批量操作执行数量

    private int uploadBatchSize = 500;

    /**
     * 导入统计数据（异步）
     *
     * @param fileName
     * @param user
     * @param processCounterTotal
     * @param processCounterSuccess
     * @param processCounterFail
     * @param totalCount
     * @throws IllegalArgumentException
     */
    @Async("reportAsync")
    @Override
    public Future<Map<String, Object>> importNewStaDataAsync(String fileName, LoginUser user, AtomicInteger processCounterTotal, AtomicInteger processCounterSuccess, AtomicInteger processCounterFail, int totalCount, CountDownLatch countDownLatch, Map<String, String> newUnitIdMap) throws IllegalArgumentException {
        // Same work as the non-async variant. Through Spring's @Async proxy, it runs on the
        // "reportAsync" executor.
        return importNewStaData(fileName, user, processCounterTotal, processCounterSuccess, processCounterFail, totalCount, countDownLatch, newUnitIdMap);
    }

    @Override
    public Future<Map<String, Object>> importNewStaDataNoAsync(String fileName, LoginUser user, AtomicInteger processCounterTotal, AtomicInteger processCounterSuccess, AtomicInteger processCounterFail, int totalCount, CountDownLatch countDownLatch, Map<String, String> newUnitIdMap) throws IllegalArgumentException {
        // Runs the import on the caller's thread but returns the same Future shape.
        return importNewStaData(fileName, user, processCounterTotal, processCounterSuccess, processCounterFail, totalCount, countDownLatch, newUnitIdMap);
    }

    private Future<Map<String, Object>> importNewStaData(String fileName, LoginUser user, AtomicInteger processCounterTotal, AtomicInteger processCounterSuccess, AtomicInteger processCounterFail, int totalCount, CountDownLatch countDownLatch, Map<String, String> newUnitIdMap) throws IllegalArgumentException {
        logger.info(Thread.currentThread().getName() + ": asyncImportStaData start------");
        try {
            //获取每批导入的数量
            String versionSwitch = systemSwitchService.getSwitchByName(SystemSwitchConstants.STATISTICS_NUMBER.getName());
            // The value is written to the shared instance field, and importInBatch reads it from
            // there. Imports that overlap see the most recent value.
            uploadBatchSize = Integer.valueOf(versionSwitch);

            // The file is parsed with getDocElement, which also requires a unitInfo element with
            // data attributes. The header data gives the year and the fallback unitId.
            DocElement docElement = getDocElement(fileName);
            Document document = docElement.getDocument();
            Element rootElement = document.getRootElement();
            Element head = rootElement.element("head");
            Element headData = DomUtils.getChildElement(head, "data");
            HeadMsg headMsg = DomUtils.formatData(headData, new HeadMsg());
            String year = headMsg.getYear();
            String unitId = headMsg.getUnitId();

            List<Element> allEls = DomUtils.getChildElements(rootElement);
            // Only direct children of the root named report are imported. Head, unit info and
            // other elements are skipped.
            List<Element> reportElements = allEls.stream().filter(element -> "report".equals(element.getName())).collect(Collectors.toList());
            logger.info("=================================【批量导入--" + fileName + "】,(Thread:" + Thread.currentThread().getName() + ")共获取到<report>数：" + reportElements.size());

            // A file with at most uploadBatchSize reports goes in one importStaData call. Larger
            // files are split so each call collects and inserts a bounded number of rows.
            if (reportElements.size() <= uploadBatchSize) {
                importStaData(fileName, reportElements, processCounterTotal, processCounterSuccess, processCounterFail, unitId, user, totalCount, year, newUnitIdMap);
            } else {
                importInBatch(reportElements, fileName, processCounterTotal, processCounterSuccess, processCounterFail, unitId, user, totalCount, year, newUnitIdMap);
            }

            //返回结果
            Map<String, Object> map = new HashMap<>();
            // The result reports the shared counters. When several files share the same counters,
            // these are cumulative values.
            map.put("sucNum", processCounterSuccess.get());
            map.put("failNum", processCounterFail.get());
            map.put("importNum", processCounterTotal.get());
            map.put("success", true);
            return new AsyncResult(map);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The latch is counted down on success and on failure, so a thread waiting for all
            // files is always released.
            countDownLatch.countDown();
        }
    }

    /**
     * 超过数量执行批量任务
     *
     * @param reportElements
     * @param fileName
     * @param processCounterTotal
     * @param processCounterSuccess
     * @param processCounterFail
     * @param unitId
     * @param user
     * @param totalCount
     * @param year
     * @param newUnitIdMap
     * @throws IllegalAccessException
     */
    private void importInBatch(List<Element> reportElements, String fileName, AtomicInteger processCounterTotal, AtomicInteger processCounterSuccess, AtomicInteger processCounterFail, String unitId, LoginUser user, int totalCount, String year, Map<String, String> newUnitIdMap) throws IllegalAccessException {
        // Splits the reports into consecutive slices of uploadBatchSize and imports each slice
        // fully, inserts included, before the next. For example, 1200 reports with size 500 give
        // [0,500), [500,1000) and [1000,1200).
        int batchSize = uploadBatchSize;
        int startIdx = 0;
        int listSize = reportElements.size();
        int endIdx;
        List<Element> batchElement;
        while (true) {
            endIdx = startIdx + batchSize;
            endIdx = Math.min(endIdx, listSize);
            batchElement = reportElements.subList(startIdx, endIdx);
            importStaData(fileName, batchElement, processCounterTotal, processCounterSuccess, processCounterFail, unitId, user, totalCount, year, newUnitIdMap);
            if (endIdx == listSize) //endIdx到达listSize即已处理完最后一批
                break;
            startIdx = endIdx;
        }

    }

    private void assoProcStockFundInus(List<StaStockPojo> stocks, List<StaFundPojo> funds,
                                       List<StaInsurancePojo> insurances, StaMiddleTable staMiddleTable) {
        // Code 1 means only stocks, 2 only funds, 3 only insurance, and 4 any two or all three
        // kinds. With none of them, the field is left unset.
        if (stocks.size() > 0 && funds.size() == 0 && insurances.size() == 0) {

            staMiddleTable.setStockFundInus("1");
        } else if (stocks.size() == 0 && funds.size() > 0 && insurances.size() == 0) {

            staMiddleTable.setStockFundInus("2");
        } else if (stocks.size() == 0 && funds.size() == 0 && insurances.size() > 0) {
            staMiddleTable.setStockFundInus("3");
        } else {
            int x = (stocks.size() > 0 ? 1 : 0) + (funds.size() > 0 ? 1 : 0) + (insurances.size() > 0 ? 1 : 0);
            if (x >= 2) {
                staMiddleTable.setStockFundInus("4");
            }
        }

    }

    private void assoProcStockFundInusTotal(StaMiddleTable staMiddleTable) {
        // Null only when all three totals are null. Otherwise the null totals count as 0. For
        // example, stock 100, fund null and insurance 20 give 120.
        if (staMiddleTable.getStockTotal() == null && staMiddleTable.getFundTotal() == null
                && staMiddleTable.getInusTotal() == null) {
            staMiddleTable.setStockFundInusTotal(null);
        } else {
            staMiddleTable.setStockFundInusTotal((staMiddleTable.getStockTotal() == null ? 0d
                    : staMiddleTable.getStockTotal())
                    + (staMiddleTable.getFundTotal() == null ? 0d : staMiddleTable.getFundTotal())
                    + (staMiddleTable.getInusTotal() == null ? 0d : staMiddleTable.getInusTotal()));
        }
    }

    private void assoProcCriminalType(List<StaSpousePojo> spouses, List<StaCriminalPojo> criminals,
                                      StaMiddleTable staMiddleTable) {
        // With no family rows or no criminal rows, the criminal type is left unset.
        if (CollectionUtils.isEmpty(spouses) || CollectionUtils.isEmpty(criminals)) {
            return;
        }
        boolean poExist = false;
        boolean znExist = false;
        for (StaCriminalPojo criminal : criminals) {
            for (StaSpousePojo spouse : spouses) {
                // Matching uses the name alone. Any family row whose name equals the criminal's
                // name sets the flag for that row's relation.
                if (criminal.getA3601().equals(spouse.getName())) {
                    if (!poExist
                            && (StringUtils.equals(spouse.getRelation(), "02")
                            || StringUtils.equals(spouse.getRelation(), "03"))) {
                        poExist = true;
                    }
                    if (!znExist
                            && (StringUtils.equals(spouse.getRelation(), "04")
                            || StringUtils.equals(spouse.getRelation(), "05")
                            || StringUtils.equals(spouse.getRelation(), "06")
                            || StringUtils.equals(spouse.getRelation(), "07"))) {
                        znExist = true;
                    }

                }
            }
        }
        // Code 1 means both spouse and children, 2 spouse only, 3 children only, and null neither.
        String criminalType = null;
        if (poExist && znExist) {
            criminalType = "1";
        } else if (poExist && !znExist) {
            criminalType = "2";
        } else if (!poExist && znExist) {
            criminalType = "3";
        }
        staMiddleTable.setCriminalType(criminalType);
    }

    /**
     * 解析配偶、子女从业类型
     *
     * @param spouses
     * @param employs
     * @param staMiddleTable
     */
    private void assoProcPractitionersType(List<StaSpousePojo> spouses, List<StaEmployPojo> employs,
                                           StaMiddleTable staMiddleTable) {
        // An empty family list or employ list gives type 4 and both overseas counts as "0".
        if (CollectionUtils.isEmpty(spouses) || CollectionUtils.isEmpty(employs)) {
            staMiddleTable.setPractitionerType("4");
            staMiddleTable.setPractitionersTypeChild("0");
            staMiddleTable.setPractitionersTypeSpouse("0");
            return;
        }
        // Each set holds family member ids, so one person with several employ rows is counted
        // once.
        Set<String> spouseIds = new HashSet<>();
        Set<String> spouseOverseas = new HashSet<>();
        Set<String> childIds = new HashSet<>();
        Set<String> childOverseas = new HashSet<>();
        //按身份证号匹配从业人员；按姓名匹配境外从业人员
        for (StaSpousePojo spouse : spouses) {
            for (StaEmployPojo employ : employs) {
                // Domestic employment is matched on equal ID card numbers. Overseas employment is
                // matched on name plus isOverseas "01".
                if (StringUtils.equals(spouse.getIdCard(), employ.getIdCard())) {
                    if (StringUtils.equals(spouse.getRelation(), "04")
                            || StringUtils.equals(spouse.getRelation(), "05")
                            || StringUtils.equals(spouse.getRelation(), "06")
                            || StringUtils.equals(spouse.getRelation(), "07")) {
                        childIds.add(spouse.getId());
                    } else if (StringUtils.equals(spouse.getRelation(), "02")
                            || StringUtils.equals(spouse.getRelation(), "03")) {
                        spouseIds.add(spouse.getId());
                    }
                }
                if (StringUtils.equals(spouse.getName(), employ.getA3601())
                        && StringUtils.equals(employ.getIsOverseas(), "01")) {
                    if (StringUtils.equals(spouse.getRelation(), "04")
                            || StringUtils.equals(spouse.getRelation(), "05")
                            || StringUtils.equals(spouse.getRelation(), "06")
                            || StringUtils.equals(spouse.getRelation(), "07")) {
                        childOverseas.add(spouse.getId());
                    } else if (StringUtils.equals(spouse.getRelation(), "02")
                            || StringUtils.equals(spouse.getRelation(), "03")) {
                        spouseOverseas.add(spouse.getId());
                    }
                }
            }
        }
        // Code 1 means both spouse and children are employed, 2 spouse only, 3 children only, and
        // 4 neither.
        if (spouseIds.size() > 0 && childIds.size() > 0)
            staMiddleTable.setPractitionerType("1");
        else if (spouseIds.size() > 0 && childIds.size() == 0)
            staMiddleTable.setPractitionerType("2");
        else if (spouseIds.size() == 0 && childIds.size() > 0)
            staMiddleTable.setPractitionerType("3");
        else if (spouseIds.size() == 0 && childIds.size() == 0)
            staMiddleTable.setPractitionerType("4");
        // The overseas counts are numbers of distinct people, stored as strings.
        staMiddleTable.setPractitionersTypeChild(childOverseas.size() + "");
        staMiddleTable.setPractitionersTypeSpouse(spouseOverseas.size() + "");
    }

    private void assoProcStationedAbroadType(List<StaSpousePojo> spouses, List<StaEmigratePojo> emigrates,
                                             StaMiddleTable staMiddleTable) {
        // With no family rows or no emigrate rows, none of the counts or the type are written.
        if (CollectionUtils.isEmpty(spouses) || CollectionUtils.isEmpty(emigrates))
            return;
        int spouseCount = 0; //配偶数量
        int childCount = 0; //子女数量
        int childSpouseCount = 0; //子女配偶数量
        int spouseEmigrateCount = 0;//配偶驻外数量
        int childEmigrateCount = 0;//子女驻外数量
        int childSpouseEmigrateCount = 0; //子女配偶驻外数
        Map<String, String> spouseNameToRelationMap = new HashMap<>();

        for (StaSpousePojo spouse : spouses) {
            // The relation is looked up by name_relation, so an emigrate row naming someone absent
            // from the family list counts toward nothing.
            spouseNameToRelationMap.put(spouse.getName() + "_" + spouse.getRelation(), spouse.getRelation());
            if (StringUtils.equals(spouse.getRelation(), "02") || StringUtils.equals(spouse.getRelation(), "03")) {
                spouseCount++;
            } else if (StringUtils.equals(spouse.getRelation(), "04") || StringUtils.equals(spouse.getRelation(), "05")) {
                childCount++;
            }
            if (StringUtils.equals(spouse.getRelation(), "06") || StringUtils.equals(spouse.getRelation(), "07")) {
                childSpouseCount++;
            }
        }

        Set spouseSet = new HashSet(); //配偶 名字+a3604
        Set childSet = new HashSet();
        Set childSpouseSet = new HashSet();

        for (StaEmigratePojo emigrate : emigrates) {
            // Emigrate rows with remark "02" are left out of every count.
            if ("02".equals(emigrate.getRemark())) continue; // 备注为02的不统计
            String relationCode = spouseNameToRelationMap.get(emigrate.getA3601() + "_" + emigrate.getA3604a());
            if (StringUtils.equals(relationCode, "02") || StringUtils.equals(relationCode, "03")) {
                // Sets keyed by name_relation count each person once, however many emigrate rows
                // they have.
                spouseSet.add(emigrate.getA3601() + "_" + emigrate.getA3604a());
            } else if (StringUtils.equals(relationCode, "04") || StringUtils.equals(relationCode, "05")) {
                childSet.add(emigrate.getA3601() + "_" + emigrate.getA3604a());
            }
            if (StringUtils.equals(relationCode, "06") || StringUtils.equals(relationCode, "07")) {
                childSpouseSet.add(emigrate.getA3601() + "_" + emigrate.getA3604a());
            }
        }

        spouseEmigrateCount = spouseSet.size();
        childEmigrateCount = childSet.size();
        childSpouseEmigrateCount = childSpouseSet.size();

        staMiddleTable.setSpouseEmigrateCount(spouseEmigrateCount);
        staMiddleTable.setChildEmigrateCount(childEmigrateCount);
        staMiddleTable.setChildSpouseEmigrateCount(childSpouseEmigrateCount);
        staMiddleTable.setSpouseCount(spouseCount);
        staMiddleTable.setChildCount(childCount);
        staMiddleTable.setChildSpouseCount(childSpouseCount);

        // Types 1 to 6 are tested in order, and the first match wins. For example, one spouse
        // abroad with two children of whom one is abroad gives type 2. One spouse not abroad with
        // all children abroad gives type 5. With no match, the type is left unset.
        if (spouseCount > 0 && spouseEmigrateCount == spouseCount && childCount > 0 && childCount == childEmigrateCount) {
            staMiddleTable.setStationedAbroadType("1");
        } else if (spouseCount > 0 && spouseEmigrateCount == spouseCount && childCount > 1 && childEmigrateCount > 0 && childCount > childEmigrateCount) {
            //子女多于1人，且部分子女在境外
            staMiddleTable.setStationedAbroadType("2");
        } else if (spouseCount > 0 && spouseEmigrateCount == spouseCount && childEmigrateCount == 0) {
            staMiddleTable.setStationedAbroadType("3");
        } else if (spouseCount == 0 && childCount > 0 && childCount == childEmigrateCount) {
            staMiddleTable.setStationedAbroadType("4");
        } else if (spouseCount > 0 && spouseEmigrateCount == 0 && childCount > 0 && childCount == childEmigrateCount) {
            staMiddleTable.setStationedAbroadType("5");
        } else if (spouseEmigrateCount == 0 && childCount > 1 && childEmigrateCount > 0 && childCount > childEmigrateCount) {
            staMiddleTable.setStationedAbroadType("6");
        }

    }

    public static List<Element> getChildElements(Element node) {
        // A null result is turned into an empty list, so the proc loops simply run zero times for
        // a missing section.
        List<Element> result = DomUtils.getChildElements(node);
        if (result == null) return Collections.emptyList();
        return result;
    }

    /**
     * Value holder for the parsed document and its header data, the upper unit's name and id, and
     * the sub-unit elements. It is filled by getDocElement.
     */
    public static class DocElement {
        Document document;
        HeadMsg headMsg;
        String upUnitName;
        String unitId;
        List<Element> subUnitList;

        public Document getDocument() {
            return this.document;
        }

        public HeadMsg getHeadMsg() {
            return this.headMsg;
        }

        public String getUpUnitName() {
            return this.upUnitName;
        }

        public String getUnitId() {
            return this.unitId;
        }

        public List<Element> getSubUnitList() {
            return this.subUnitList;
        }

        public void setDocument(Document document) {
            this.document = document;
        }

        public void setHeadMsg(HeadMsg headMsg) {
            this.headMsg = headMsg;
        }

        public void setUpUnitName(String upUnitName) {
            this.upUnitName = upUnitName;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setSubUnitList(List<Element> subUnitList) {
            this.subUnitList = subUnitList;
        }

        /**
         * Two DocElements are equal when all five fields are equal or both null. canEqual keeps
         * the check symmetric if a subclass overrides it.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof StaDataImportServiceImpl.DocElement)) {
                return false;
            } else {
                StaDataImportServiceImpl.DocElement other = (StaDataImportServiceImpl.DocElement) o;
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$document = this.getDocument();
                    Object other$document = other.getDocument();
                    if (this$document == null) {
                        if (other$document != null) {
                            return false;
                        }
                    } else if (!this$document.equals(other$document)) {
                        return false;
                    }

                    Object this$headMsg = this.getHeadMsg();
                    Object other$headMsg = other.getHeadMsg();
                    if (this$headMsg == null) {
                        if (other$headMsg != null) {
                            return false;
                        }
                    } else if (!this$headMsg.equals(other$headMsg)) {
                        return false;
                    }

                    Object this$upUnitName = this.getUpUnitName();
                    Object other$upUnitName = other.getUpUnitName();
                    if (this$upUnitName == null) {
                        if (other$upUnitName != null) {
                            return false;
                        }
                    } else if (!this$upUnitName.equals(other$upUnitName)) {
                        return false;
                    }

                    Object this$unitId = this.getUnitId();
                    Object other$unitId = other.getUnitId();
                    if (this$unitId == null) {
                        if (other$unitId != null) {
                            return false;
                        }
                    } else if (!this$unitId.equals(other$unitId)) {
                        return false;
                    }

                    Object this$subUnitList = this.getSubUnitList();
                    Object other$subUnitList = other.getSubUnitList();
                    if (this$subUnitList == null) {
                        if (other$subUnitList != null) {
                            return false;
                        }
                    } else if (!this$subUnitList.equals(other$subUnitList)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Lets a subclass refuse equality with plain DocElements, so equals stays symmetric.
         */
        protected boolean canEqual(Object other) {
            return other instanceof StaDataImportServiceImpl.DocElement;
        }

        /**
         * Combines all five fields with multiplier 59 and uses 43 for a null field. Objects equal
         * under equals therefore hash the same.
         */
        @Override
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            Object $document = this.getDocument();
            result = result * 59 + ($document == null ? 43 : $document.hashCode());
            Object $headMsg = this.getHeadMsg();
            result = result * 59 + ($headMsg == null ? 43 : $headMsg.hashCode());
            Object $upUnitName = this.getUpUnitName();
            result = result * 59 + ($upUnitName == null ? 43 : $upUnitName.hashCode());
            Object $unitId = this.getUnitId();
            result = result * 59 + ($unitId == null ? 43 : $unitId.hashCode());
            Object $subUnitList = this.getSubUnitList();
            result = result * 59 + ($subUnitList == null ? 43 : $subUnitList.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Prints all five fields. That includes the whole document object and the sub-unit
            // element list.
            return "StaDataImportServiceImpl.DocElement(document=" + this.getDocument() + ", headMsg=" + this.getHeadMsg() + ", upUnitName=" + this.getUpUnitName() + ", unitId=" + this.getUnitId() + ", subUnitList=" + this.getSubUnitList() + ")";
        }

        /**
         * Sets all five fields at once. The no-argument constructor leaves them null for the
         * setters.
         */
        public DocElement(Document document, HeadMsg headMsg, String upUnitName, String unitId, List<Element> subUnitList) {
            this.document = document;
            this.headMsg = headMsg;
            this.upUnitName = upUnitName;
            this.unitId = unitId;
            this.subUnitList = subUnitList;
        }

        public DocElement() {
        }
    }

    @Override
    public DocElement getDocElement(String uri) throws Exception {
        // Treats the string as a file path.
        return getDocElement(new File(uri));
    }

    @Override
    public DocElement getDocElement(File file) throws Exception {
        // Parses the file and reads the header data, plus the unitName and id attributes of
        // unitInfo's data child. dom4j returns null for a missing attribute, so both attributes
        // must be present or getValue throws.
        Document document = DomUtils.getXMLByFile(file);
        Element rootElement = document.getRootElement();
        Element head = rootElement.element("head");
        Element headData = DomUtils.getChildElement(head, "data");
        HeadMsg headm = DomUtils.formatData(headData, new HeadMsg());

        Element unitInfo = rootElement.element("unitInfo");
        Element subUnitInfo = rootElement.element("subUnitList");
        Element unitInfoData = DomUtils.getChildElement(unitInfo, "data");

        String upUnitName = unitInfoData.attribute("unitName").getValue(); // 单位名称

        String id = unitInfoData.attribute("id").getValue(); // 单位id

        List<Element> subUnitList = DomUtils.getChildElements(subUnitInfo); // 各个子单位的信息

        DocElement docElement = new DocElement();
        docElement.setDocument(document);
        docElement.setHeadMsg(headm);
        docElement.setUpUnitName(upUnitName);
        docElement.setSubUnitList(subUnitList);
        docElement.setUnitId(id);

        return docElement;
    }

    /**
     * Blank input gives null, and relation "11" is returned unchanged. Comma lists are paired by
     * position up to the shorter list, and an unmatched slot stays empty. For example, names "A，B"
     * with relations "04,11" give "idA,11". A single pair is a direct map lookup.
     */
    private String getSpouseId(String name, String relation, Map<String, String> spouseIdMap) {
        if (StringUtils.isBlank(name) || StringUtils.isBlank(relation)) return null;
        if (StringUtils.equals("11", relation)) return relation;
        name = name.replace("，", ","); // 全角逗号替换为英文逗号
        if (name.indexOf(",") != -1 || relation.indexOf(",") != -1) {
            String[] names = name.split(",");
            String[] relations = relation.split(",");
            String spouseIds = "";
            for (int i = 0; i < names.length && i < relations.length; i++) {
                String n = names[i];
                String r = relations[i];
                String spouseId = r; // 关系为11（其他）时直接填写关系
                if (!StringUtils.equals("11", r)) {
                    spouseId = spouseIdMap.get(n + r);
                }
                spouseIds += (spouseId == null ? "" : spouseId) + ",";
            }
            if (spouseIds.length() > 0)
                spouseIds = spouseIds.substring(0, spouseIds.length() - 1);

            return spouseIds;
        } else {
            return spouseIdMap.get(name + relation);
        }
    }

    /**
     * Each comma-separated old id is replaced by its new id, and ids the map does not know are
     * kept as they are. For example, "x,y" with only x mapped to X gives "X,y".
     */
    private String getSpouseId(String oldId, Map<String, String> spouseIdMap) {
        String[] ids = oldId.split(",");
        StringBuffer spouseIds = new StringBuffer();
        for (String id : ids) {
            String nid = spouseIdMap.get(id);
            if (spouseIds.length() > 0)
                spouseIds.append(",");
            spouseIds.append(nid == null ? id : nid);

        }
        return spouseIds.toString();
    }

}
