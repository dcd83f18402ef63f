/*
 * Lists merge recordings with readable unit names and counts compared with the previous year, and
 * copies a person's declaration data into new rows. Listing goes through getRecordingList, which
 * swaps report and target unit ids for names and contact details, using the logged-in user's unit
 * or a per-year unit lookup. getList then compares each row's yearCount with the same unit's rows
 * from the year before and fills addYearCount and lessYearCount. insertMergeData copies a
 * basic-info record and its child rows from the declaration tables under a fresh GUID. dataTurnIn
 * runs deletePreData and then that copy, and returnBack runs only deletePreData.
 */
package com.telvirel.personalmatters.inputreport.service.merge.impl;

import com.google.common.collect.Maps;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.abroad.mapper.IAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.mapper.IAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.mapper.ICriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.deformity.mapper.IDeformityMapper;
import com.telvirel.personalmatters.inputreport.domain.deformity.pojo.IDeformityPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;
import com.telvirel.personalmatters.inputreport.domain.income.mapper.IIncomeMapper;
import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.domain.merge.dto.IMergeRecordingListDto;
import com.telvirel.personalmatters.inputreport.domain.merge.mapper.IMergeRecordingMapper;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeRecordingPojo;
import com.telvirel.personalmatters.inputreport.domain.other.mapper.IOtherMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasInvestMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import com.telvirel.personalmatters.inputreport.domain.passporno.mapper.IPasspornoMapper;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.mapper.IPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.domain.salary.mapper.ISalaryMapper;
import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeRecordingService;
import com.telvirel.personalmatters.inputreport.service.task.DataReportTask;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring singleton whose only instance fields are injected beans, so all per-call data lives in
 * local variables and the query maps passed in.
 */
@Service
public class IMergeRecordingServiceImpl implements IMergeRecordingService {
    /**
     * Backs the listing and count methods, and provides getStaImportUnitByUnitId, the per-year
     * unit lookup used when a row's unit is not the caller's own.
     */
    @Autowired
    private IMergeRecordingMapper iMergeRecordingMapper;
    @Autowired
    private DataReportTask dataReportTask;
    /**
     * From here to iDeformityMapper, each mapper serves one declaration table, and insertMergeData
     * reads rows through it by basicinfoId and writes the copies back through it.
     */
    @Autowired
    private IMarriageMapper iMarriageMapper;
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    @Autowired
    private IPassportMapper iPassportMapper;
    @Autowired
    private IAbroadMapper iAbroadMapper;
    @Autowired
    private IAbroadNoMapper iAbroadNoMapper;
    @Autowired
    private IPasspornoMapper iPasspornoMapper;
    @Autowired
    private IIntermarryFsMapper iIntermarryFsMapper;
    @Autowired
    private IIntermarryHmtMapper iIntermarryHmtMapper;
    @Autowired
    private IEmigrateMapper iEmigrateMapper;
    @Autowired
    private IStationedAbroadMapper iStationedAbroadMapper;
    @Autowired
    private IEmployMapper iEmployMapper;
    @Autowired
    private ISpouseMapper iSpouseMapper;
    @Autowired
    private ICriminalMapper iCriminalMapper;
    @Autowired
    private ISalaryMapper iSalaryMapper;
    @Autowired
    private IIncomeMapper iIncomeMapper;
    @Autowired
    private IHouseMapper iHouseMapper;
    @Autowired
    private IStockMapper iStockMapper;
    @Autowired
    private IFundMapper iFundMapper;
    @Autowired
    private IInsuranceMapper iInsuranceMapper;
    @Autowired
    private IBusinessMapper iBusinessMapper;
    @Autowired
    private IOverseasDepositMapper iOverseasDepositMapper;
    @Autowired
    private IOverseasInvestMapper iOverseasInvestMapper;
    @Autowired
    private IOtherMattersMapper iOtherMattersMapper;
    @Autowired
    private IDeformityMapper iDeformityMapper;
    /**
     * Used only by deletePreData, which hands it a map keyed by id card, data source and year.
     */
    @Autowired
    private ReportDataUtil reportDataUtil;

    /**
     * Plain delegation to the mapper: the returned int is whatever the mapper reports, with no
     * validation or unit resolution here.
     */
    @Override
    public int insert(IMergeRecordingPojo pojo) {
        return iMergeRecordingMapper.insert(pojo);
    }

    @Override
    public int update(IMergeRecordingPojo pojo) {
        return iMergeRecordingMapper.update(pojo);
    }

    /**
     * Counts with the same query map the caller would pass to getList, so paging totals stay
     * consistent with the mapper's filters.
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iMergeRecordingMapper.getCount(queryParam);
    }

    /**
     * Loads the rows for queryParam and rewrites each row in place so that reportUnit and
     * targetUnit hold display names instead of ids; getList calls it for both the current year and
     * the previous year.
     */
    private List<IMergeRecordingListDto> getRecordingList(Map<String, Object> queryParam) {
        // Requires a logged-in user with a unit. The unit is read once and reused for every row,
        // so rows belonging to the caller's own unit need no extra query.
        SysUnitinfoPojo currentUnit = AuthUtil.getUser().getUnit();
        List<IMergeRecordingListDto> list = iMergeRecordingMapper.getList(queryParam);
        // Each row costs up to two getStaImportUnitByUnitId queries, one for the report unit and
        // one for the target unit, unless they match the caller's unit.
        list.stream().forEach(e -> {
            // The report unit is the caller's own, so name and contact fields come straight from
            // the session's unit object.
            if (StringUtils.equals(e.getReportUnit(), currentUnit.getId())) {
                e.setContact(currentUnit.getContact());
                e.setPhone(currentUnit.getPhone());
                e.setMobile(currentUnit.getMobile());
                e.setReportUnit(currentUnit.getUnitName());
            } else {
                String reportUnit = "";
                // The lookup is keyed by the row's year and its raw unit id. It must run before
                // setReportUnit below, because that call replaces the id with a name.
                Map<String, String> reportUnitMap = iMergeRecordingMapper.getStaImportUnitByUnitId(e.getYear(), e.getReportUnit());
                // No unit found for that year: reportUnit becomes an empty string, and contact,
                // phone and mobile keep whatever the mapper put on the row.
                if (reportUnitMap != null) {
                    reportUnit = reportUnitMap.get("unitName");
                    e.setContact(reportUnitMap.get("contact"));
                    e.setPhone(reportUnitMap.get("phone"));
                    e.setMobile(reportUnitMap.get("mobile"));
                }
                e.setReportUnit(reportUnit);
            }
            // Same resolution for the target unit, but only the name is filled in, so no contact
            // fields are touched.
            if (StringUtils.equals(e.getTargetUnit(), currentUnit.getId())) {
                e.setTargetUnit(currentUnit.getUnitName());
            } else {
                String targetUnit = "";
                Map<String, String> targetUnitMap = iMergeRecordingMapper.getStaImportUnitByUnitId(e.getYear(), e.getTargetUnit());
                if (targetUnitMap != null) {
                    targetUnit = targetUnitMap.get("unitName");
                }
                e.setTargetUnit(targetUnit);
            }

        });
        return list;
    }


    /**
     * Returns the resolved rows. For each row with a yearCount, it sets addYearCount and
     * lessYearCount from the difference to the same unit's previous-year rows. The result is the
     * same list object that getRecordingList returned, modified in place.
     */
    @Override
    public List<IMergeRecordingListDto> getList(Map<String, Object> queryParam) {
        List<IMergeRecordingListDto> iMergeRecordingListDtoList = getRecordingList(queryParam);
        if (iMergeRecordingListDtoList.size() > 0) {
            for (IMergeRecordingListDto mergeRecordingList : iMergeRecordingListDtoList) {
                // Rows with a null or empty yearCount are skipped, so their addYearCount and
                // lessYearCount stay as the mapper left them.
                if (mergeRecordingList.getYearCount() == null || "".equals(mergeRecordingList.getYearCount())) {
                    continue;
                } else {
                    String yearCount = mergeRecordingList.getYearCount();
                    String year = mergeRecordingList.getYear();
                    // The year must parse as an integer, otherwise parseInt throws. A row of year
                    // Y is compared against rows of year Y - 1.
                    Integer years = Integer.parseInt(year) - 1;

                    // compare against the same unit's records of the previous year
                    String onYear = Integer.toString(years);
                    Map<String, Object> map = new HashMap<>();
                    map.put("year", onYear);
                    // The key is filled from getUnitId because getRecordingList has already
                    // replaced reportUnit on this row with a display name.
                    map.put("reportUnit", mergeRecordingList.getUnitId());
                    // queryParam must contain isReceive, since toString is called on it. Only when
                    // it is "1" is the previous-year query narrowed to this row's own isReceive
                    // value.
                    if("1".equals(queryParam.get("isReceive").toString())){
                        map.put("isReceive", mergeRecordingList.getIsReceive());
                    }
                    // fileCode is taken from the caller's query, so the previous-year lookup stays
                    // within the same file code.
                    map.put("fileCode", queryParam.get("fileCode"));
                    // The previous-year rows go through the same name resolution, which costs
                    // further unit lookups per row.
                    List<IMergeRecordingListDto> mergeRecordingListDtoList = getRecordingList(map);
                    if (mergeRecordingListDtoList.size() > 0) {
                        // Every previous-year row overwrites both fields, so when several rows
                        // come back, the last one decides the result.
                        for (IMergeRecordingListDto previousRow : mergeRecordingListDtoList) {
                            // A previous-year row without a count treats the whole current count
                            // as added. For example, a current count of 12 gives add 12 and less
                            // 0.
                            if (previousRow.getYearCount() == null || "".equals(previousRow.getYearCount())) {
                                mergeRecordingList.setAddYearCount(mergeRecordingList.getYearCount());
                                mergeRecordingList.setLessYearCount("0");
                            } else {
                                String onYearCount = previousRow.getYearCount();
                                // The counts are compared as strings first. Equal text means no
                                // change, so both fields become "0".
                                if (yearCount.equals(onYearCount)) {
                                    mergeRecordingList.setAddYearCount("0");
                                    mergeRecordingList.setLessYearCount("0");
                                } else {
                                    // Both counts must parse as integers. For example, 12 against
                                    // 9 gives 3, so add "3" and less "0"; 12 against 15 gives -3,
                                    // handled in the else branch.
                                    Integer newYearCount = Integer.parseInt(yearCount);
                                    Integer beforeYearCount = Integer.parseInt(onYearCount);
                                    Integer thenYearCount = newYearCount - beforeYearCount;
                                    // Texts that differ but parse to the same number, such as "05"
                                    // and "5", give 0 and fall to the else branch, which also
                                    // yields add "0" and less "0".
                                    if (thenYearCount > 0) {
                                        mergeRecordingList.setAddYearCount(thenYearCount.toString());
                                        mergeRecordingList.setLessYearCount("0");
                                    } else {
                                        // years is reused here to hold the absolute difference.
                                        // For example, 12 against 15 gives |-3| = 3, so less "3"
                                        // and add "0".
                                        years = Math.abs(thenYearCount);
                                        mergeRecordingList.setLessYearCount(years.toString());
                                        mergeRecordingList.setAddYearCount("0");

                                    }
                                }
                            }
                        }
                    } else {
                        // No rows for the previous year: the whole current count is reported as
                        // added, and less is "0".
                        mergeRecordingList.setAddYearCount(mergeRecordingList.getYearCount());
                        mergeRecordingList.setLessYearCount("0");
                    }
                }
            }
        }
        return iMergeRecordingListDtoList;

    }

    /**
     * Loads the basic-info record, runs deletePreData for that person's id card and year with
     * reportPerson as the source, then copies the record with the same reportPerson as its data
     * source.
     */
    private void dataTurnIn(String basicinfoId, String reportPerson, String userId, String unitId) {
        IBasicinfoPojo iBasicinfoPojo = iBasicinfoMapper.getById(basicinfoId);
        try {
            // deletePreData runs before insertMergeData, so its check against the id card, source
            // and year sees the data as it was before the new copy exists.
            deletePreData(iBasicinfoPojo, reportPerson);
            insertMergeData(basicinfoId, reportPerson, userId, unitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Description 数据回收
     * @return void
     */
    private void returnBack(String basicinfoId, String reportPerson, String userId, String unitId) {
        // Only deletePreData runs here, with reportPerson as the source; no rows are copied.
        IBasicinfoPojo iBasicinfoPojo = iBasicinfoMapper.getById(basicinfoId);
        deletePreData(iBasicinfoPojo, reportPerson);
    }

    /**
     * 上报或回收删库
     *
     * @param iBasicinfoPojo
     * @param reportPerson   上报人或回收人
     */
    private void deletePreData(IBasicinfoPojo iBasicinfoPojo, String reportPerson) {
        // The getById result must be non-null, or reading A0184 throws. That exception is caught
        // below like any other.
        try {
            HashMap<String, Object> map = Maps.newHashMap();
            map.put("idCard", iBasicinfoPojo.getA0184());
            map.put("dataSources", reportPerson);
            map.put("year", iBasicinfoPojo.getYear());
            // The map holds idCard (the record's A0184), dataSources and year, and is the only
            // input passed to reportDataUtil.
            reportDataUtil.isDataExist(map);
        } catch (Exception e) {
            // Failures are printed and swallowed, so dataTurnIn continues to insertMergeData even
            // when this step throws.
            e.printStackTrace();
        }
    }

    /**
     * 回收数据插新库
     *
     * @param basicinfoId
     * @param dataSources 数据来源
     */
    @Transactional
    public void insertMergeData(String basicinfoId, String dataSources, String userId, String unitId) {
        // Reads the source record by basicinfoId, which must exist, because a null result throws
        // on setId. For calls made through the Spring proxy, @Transactional groups all the inserts
        // below so that a runtime exception rolls them back together.
        IBasicinfoPojo iBasicinfoPojo = iBasicinfoMapper.getById(basicinfoId);
        // This one GUID becomes the new parent id, and every copied child row points to it.
        String id = GuidUtil.get();

        // The id is overwritten in memory so that the insert writes a second row instead of
        // reusing the source id. dataSources, createBy and createDate mark the copy.
        iBasicinfoPojo.setId(id);
        iBasicinfoPojo.setDataSources(dataSources);
        iBasicinfoPojo.setCreateBy(userId);
        iBasicinfoPojo.setCreateDate(new Date());
        // The parent row is inserted before any child rows that reference its new id.
        iBasicinfoMapper.insert(iBasicinfoPojo);
        // Children are always looked up by the basicinfoId parameter, not iBasicinfoPojo.getId(),
        // which now holds the new id and has no children yet.
        List<ISpousePojo> iSpousePojo = iSpouseMapper.getByBasicinfoId(basicinfoId);
        // Empty or null lists are skipped, so insertPojos is never called with an empty batch.
        if (CollectionUtils.isNotEmpty(iSpousePojo)) {
            iSpousePojo.stream().forEach(item -> {
                // Each child gets its own fresh GUID and is re-pointed to the new parent. The rest
                // of its fields are copied as read.
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iSpouseMapper.insertPojos(iSpousePojo);
        }


        // The same read, re-id and batch-insert pattern repeats for each table below, keyed by the
        // original basicinfoId and linked to the new id.
        List<IMarriagePojo> iMarriagePojos = iMarriageMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iMarriagePojos)) {
            iMarriagePojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iMarriageMapper.insertPojos(iMarriagePojos);
        }
        List<IPasspornoPojo> iPasspornoPojos = iPasspornoMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iPasspornoPojos)) {
            iPasspornoPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iPasspornoMapper.insertPojos(iPasspornoPojos);
        }
        List<IPassportPojo> iPassportPojos = iPassportMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iPassportPojos)) {
            iPassportPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iPassportMapper.insertPojos(iPassportPojos);
        }
        // The list name starts with a capital letter but plays the same role as the other lists in
        // this method.
        List<IAbroadNoPojo> IAbroadNoPojos = iAbroadNoMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(IAbroadNoPojos)) {
            IAbroadNoPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iAbroadNoMapper.insertPojos(IAbroadNoPojos);
        }
        List<IAbroadPojo> iAbroadPojos = iAbroadMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iAbroadPojos)) {
            iAbroadPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iAbroadMapper.insertPojos(iAbroadPojos);
        }
        List<IIntermarryFsPojo> iIntermarryFsPojos = iIntermarryFsMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iIntermarryFsPojos)) {
            iIntermarryFsPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iIntermarryFsMapper.insertPojos(iIntermarryFsPojos);
        }
        List<IIntermarryHmtPojo> iIntermarryHmtPojos = iIntermarryHmtMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iIntermarryHmtPojos)) {
            iIntermarryHmtPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iIntermarryHmtMapper.insertPojos(iIntermarryHmtPojos);
        }
        List<IEmigratePojo> iEmigratePojos = iEmigrateMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iEmigratePojos)) {
            iEmigratePojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iEmigrateMapper.insertPojos(iEmigratePojos);
        }
        List<IEmployPojo> iEmployPojos = iEmployMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iEmployPojos)) {
            iEmployPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iEmployMapper.insertPojos(iEmployPojos);
        }
        List<ICriminalPojo> iCriminalPojos = iCriminalMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iCriminalPojos)) {
            iCriminalPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iCriminalMapper.insertPojos(iCriminalPojos);
        }
        List<ISalaryPojo> iSalaryPojos = iSalaryMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iSalaryPojos)) {
            iSalaryPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iSalaryMapper.insertPojos(iSalaryPojos);
        }
        List<IIncomePojo> iIncomePojos = iIncomeMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iIncomePojos)) {
            iIncomePojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iIncomeMapper.insertPojos(iIncomePojos);
        }
        // House rows follow the same pattern: new ids, new parent, creator and creation date, then
        // one batch insert.
        List<IHousePojo> iHousePojos = iHouseMapper.getByBasicinfoId(basicinfoId);

        if (CollectionUtils.isNotEmpty(iHousePojos)) {
            iHousePojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iHouseMapper.insertPojos(iHousePojos);
        }
        List<IStockPojo> iStockPojos = iStockMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iStockPojos)) {
            iStockPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iStockMapper.insertPojos(iStockPojos);
        }
        List<IFundPojo> iFundPojos = iFundMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iFundPojos)) {
            iFundPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iFundMapper.insertPojos(iFundPojos);
        }

        // Insurance, business and the two overseas tables below are copied in the same way, each
        // only when the source has rows.
        List<IInsurancePojo> iInsurancePojos = iInsuranceMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iInsurancePojos)) {
            iInsurancePojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iInsuranceMapper.insertPojos(iInsurancePojos);
        }
        List<IBusinessPojo> iBusinessPojos = iBusinessMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iBusinessPojos)) {
            iBusinessPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iBusinessMapper.insertPojos(iBusinessPojos);
        }

        List<IOverseasDepositPojo> iOverseasDepositPojos = iOverseasDepositMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iOverseasDepositPojos)) {
            iOverseasDepositPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iOverseasDepositMapper.insertPojos(iOverseasDepositPojos);
        }
        List<IOverseasInvestPojo> iOverseasInvestPojos = iOverseasInvestMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iOverseasInvestPojos)) {
            iOverseasInvestPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iOverseasInvestMapper.insertPojos(iOverseasInvestPojos);
        }
        List<IOtherMattersPojo> iOtherMattersPojos = iOtherMattersMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iOtherMattersPojos)) {
            iOtherMattersPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iOtherMattersMapper.insertPojos(iOtherMattersPojos);
        }
        // Deformity rows get only a new id and the new parent id before insertion.
        List<IDeformityPojo> iDeformityPojos = iDeformityMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iDeformityPojos)) {
            iDeformityPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
            });
            iDeformityMapper.insertPojos(iDeformityPojos);
        }

        // Stationed-abroad rows are copied last, with the same fields reset as most of the tables
        // above.
        List<IStationedAbroadPojo> iStationedAbroadPojos = iStationedAbroadMapper.getByBasicinfoId(basicinfoId);
        if (CollectionUtils.isNotEmpty(iStationedAbroadPojos)) {
            iStationedAbroadPojos.stream().forEach(item -> {
                item.setId(GuidUtil.get());
                item.setBasicinfoId(id);
                item.setCreateBy(userId);
                item.setCreateDate(new Date());
            });
            iStationedAbroadMapper.insertPojos(iStationedAbroadPojos);
        }
    }

    /**
     * Returns the mapper's rows directly, without unit-name resolution or year comparison.
     */
    @Override
    public List<IMergeRecordingPojo> getMergeRecordingList(Map<String, Object> queryParam) {
        return iMergeRecordingMapper.getMergeRecordingList(queryParam);
    }

    /**
     * Count counterpart of getReportList; both take the same query map.
     */
    @Override
    public int getReportCount(Map<String, Object> queryParam) {
        return iMergeRecordingMapper.getReportCount(queryParam);
    }

    /**
     * Unlike getList, these rows come straight from the mapper, so unit fields are not replaced
     * with names and no yearly difference is computed.
     */
    @Override
    public List<IMergeRecordingListDto> getReportList(Map<String, Object> queryParam) {
        return iMergeRecordingMapper.getReportList(queryParam);
    }
}
