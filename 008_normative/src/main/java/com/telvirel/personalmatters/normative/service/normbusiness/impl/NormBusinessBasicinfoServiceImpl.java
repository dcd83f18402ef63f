/*
 * Service for basic-info records: plain create, update, delete and query calls go straight to the
 * basic-info mapper, while the statistics, detail and export methods build figures derived from
 * those records. For each record, handleData loads its spouse, business and situation rows through
 * three more mappers and reduces them to one tally of distinct dates and businesses.
 * getStatisticsList adds those tallies into a single unit-wide row through updateStatistic.
 * getDetailList reuses the same tally to keep only the records that would raise one chosen
 * counter, so detail rows line up with the totals. getExportDetailList runs that detail query and
 * swaps stored codes for display names taken from the cached code tables.
 */
package com.telvirel.personalmatters.normative.service.normbusiness.impl;

import cn.hutool.core.bean.BeanUtil;

import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessBasicinfoDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessBasicinfoExportDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSpouseDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessBasicinfoMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessInfoMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessSituationMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessSpouseMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessBasicinfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessInfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSituationPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessStatisticsUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessStatisticsUploadPojo;
import com.telvirel.personalmatters.normative.service.normbusiness.NormBusinessBasicinfoService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NormBusinessBasicinfoServiceImpl implements NormBusinessBasicinfoService {

    private static final Logger log = LoggerFactory.getLogger(NormBusinessBasicinfoServiceImpl.class);

    @Autowired
    private NormBusinessBasicinfoMapper normBusinessBasicinfoMapper;

    /**
     * Supplies the spouse rows whose relation codes sort each business into an owner bucket in
     * handleData.
     */
    @Autowired
    private NormBusinessSpouseMapper normBusinessSpouseMapper;

    /**
     * Supplies the business rows whose ids build the business lookup map in handleData.
     */
    @Autowired
    private NormBusinessInfoMapper normBusinessInfoMapper;

    /**
     * Supplies the situation rows that handleData sorts and counts.
     */
    @Autowired
    private NormBusinessSituationMapper normBusinessSituationMapper;

    /**
     * Fills createDate with the current time only when the caller left it null, so a supplied date
     * is kept; the mapper's result is returned unchanged.
     */
    @Override
    public int insert(NormBusinessBasicinfoPojo pojo) {
        if (pojo.getCreateDate() == null) {
            pojo.setCreateDate(new Date());
        }
        return normBusinessBasicinfoMapper.insert(pojo);
    }

    /**
     * Stamps every pojo with one timestamp taken before the loop, so a whole batch shares the same
     * creation date, and clears updateDate, overwriting whatever the caller set. The caller's
     * objects are changed in place.
     */
    @Override
    public int insertPojos(List<NormBusinessBasicinfoPojo> pojos) {
        Date date = new Date();
        for (NormBusinessBasicinfoPojo pojo : pojos) {
            pojo.setCreateDate(date);
            pojo.setUpdateDate(null);
        }
        return normBusinessBasicinfoMapper.insertPojos(pojos);
    }

    /**
     * This and the following CRUD and query methods pass their arguments to the basic-info mapper
     * with no checks of their own; what the id or the param map keys select is decided by the
     * mapper.
     */
    @Override
    public int deleteById(String id) {
        return normBusinessBasicinfoMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        return normBusinessBasicinfoMapper.deleteByParam(delParam);
    }

    @Override
    public int update(NormBusinessBasicinfoPojo pojo) {
        return normBusinessBasicinfoMapper.update(pojo);
    }

    @Override
    public int updateByParam(Map<String, Object> updateParam) {
        return normBusinessBasicinfoMapper.updateByParam(updateParam);
    }

    @Override
    public int updatePojos(List<NormBusinessBasicinfoPojo> pojos) {
        return normBusinessBasicinfoMapper.updatePojos(pojos);
    }

    @Override
    public NormBusinessBasicinfoPojo getById(String id) {
        return normBusinessBasicinfoMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return normBusinessBasicinfoMapper.getCount(queryParam);
    }

    @Override
    public List<NormBusinessBasicinfoDto> getList(Map<String, Object> queryParam) {
        return normBusinessBasicinfoMapper.getList(queryParam);
    }

    @Override
    public List<NormBusinessBasicinfoExportDto> getExportList(Map<String, Object> queryParam) {
        return normBusinessBasicinfoMapper.getExportList(queryParam);
    }

    /**
     * Builds one summary row for the signed-in user's unit. It writes dataState "1" into the
     * caller's map before querying, so the caller's map is changed too and the mapper is asked for
     * rows with that state.
     */
    @Override
    public List<NormBusinessStatisticsUploadDto> getStatisticsList(Map<String, Object> map) {
        map.put("dataState", "1");
        List<NormBusinessBasicinfoDto> list = normBusinessBasicinfoMapper.getList(map);

        List<NormBusinessStatisticsUploadPojo> handleList = new ArrayList<>();
        // The single accumulator every record is added into; its unit name comes from the current
        // user's unit, not from the queried rows.
        NormBusinessStatisticsUploadDto statistic = new NormBusinessStatisticsUploadDto();
        statistic.setUnitName(AuthUtil.getUser().getUnit().getUnitName());
        for (NormBusinessBasicinfoDto dd : list) {
            // handleData runs three mapper queries for each record, so the work here grows with
            // the number of records returned.
            NormBusinessStatisticsUploadPojo handle = handleData(dd);
            updateStatistic(statistic, handle);
            handleList.add(handle);
        }

        // The result always holds exactly one element; with no rows it carries only the unit name
        // and the dto's starting counts.
        List<NormBusinessStatisticsUploadDto> res = new ArrayList<>();
        res.add(statistic);
        return res;
    }

    /**
     * Returns the records behind one statistics cell, named by the map's conditionField entry. It
     * sets dataState "1" like getStatisticsList so both see the same rows, and returns the full
     * list when no conditionField is given.
     */
    @Override
    public List<NormBusinessBasicinfoDto> getDetailList(Map<String, Object> map) {
        map.put("dataState", "1");
        List<NormBusinessBasicinfoDto> list = normBusinessBasicinfoMapper.getList(map);
        // map.get yields null both when the key is absent and when it maps to null; either way no
        // filtering is done.
        if (map.get("conditionField") == null) {
            return list;
        }

        // toString lets a non-String value be used; it is compared by its text form.
        String findField = map.get("conditionField").toString();
        List<NormBusinessBasicinfoDto> result = new ArrayList<>();
        for (NormBusinessBasicinfoDto dd : list) {
            // Each record goes through handleData, the same reduction the statistics use, so the
            // tests below must keep matching updateStatistic.
            NormBusinessStatisticsUploadPojo handle = handleData(dd);

            Class clazz = handle.getClass();

            // reporterCount matches every record, since updateStatistic adds one for each record.
            if ("reporterCount".equals(findField)) {
                result.add(dd);
                continue;
            }
            if ("businessMineCount".equals(findField)) {
                if (handle.getBusinessMineCount().intValue() > 0) {
                    result.add(dd);
                }
                continue;
            }
            // The spouse, child and spouse-and-child buckets exclude one another: spouse 2 with
            // child 0 lands only in businessSpouseCount, while spouse 1 with child 1 lands only in
            // businessSpouseAndChildCount.
            if ("businessSpouseCount".equals(findField)) {
                if (handle.getBusinessSpouseCount().intValue() > 0 && handle.getBusinessChildCount().intValue() == 0) {
                    result.add(dd);
                }
                continue;
            }
            if ("businessChildCount".equals(findField)) {
                if (handle.getBusinessSpouseCount().intValue() == 0 && handle.getBusinessChildCount().intValue() > 0) {
                    result.add(dd);
                }
                continue;
            }
            if ("businessSpouseAndChildCount".equals(findField)) {
                if (handle.getBusinessSpouseCount().intValue() > 0 && handle.getBusinessChildCount().intValue() > 0) {
                    result.add(dd);
                }
                continue;
            }
            // A record counts as other only when it has no own, spouse or child business at all.
            if ("businessOtherCount".equals(findField)) {
                if (handle.getBusinessMineCount().intValue() == 0 && handle.getBusinessSpouseCount().intValue() == 0
                        && handle.getBusinessChildCount().intValue() == 0 && handle.getBusinessOtherCount().intValue() > 0) {
                    result.add(dd);
                }
                continue;
            }

            // Any other name is looked up among the fields declared on the tally's own class;
            // inherited fields are not searched. A record is kept when that field holds an Integer
            // above zero, so a name with no matching field, a null value or a non-Integer value
            // leaves it out.
            Field[] fields = clazz.getDeclaredFields();
            try {
                for (Field field : fields) {
                    if (field.getName().equals(findField)) {
                        field.setAccessible(true);
                        Object o = field.get(handle);
                        if (o instanceof Integer && Integer.valueOf(o.toString()) > 0) {
                            result.add(dd);
                            break;
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                // An access failure is only printed; the record is dropped and the loop moves on
                // to the next one.
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Calls getDetailList with the same map, so it inherits the dataState write and the
     * conditionField filter, then turns each row into an export dto.
     */
    @Override
    public List<NormBusinessBasicinfoExportDto> getExportDetailList(Map<String, Object> map) {
        List<NormBusinessBasicinfoDto> detailList = getDetailList(map);
        List<NormBusinessBasicinfoExportDto> result = new ArrayList<>();

        //获取code值字典信息
        Map<String, SysCodePojo> a0501BMap = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", "jobLevel");
        Map<String, SysCodePojo> unitTypeMap = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", "unitType");
        Map<String, SysCodePojo> rankMap = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", "ZB09A");
        // The three code maps are fetched once before the loop and reused for every row; each is
        // keyed by the stored code and yields a SysCodePojo whose codeName replaces that code.
        for (NormBusinessBasicinfoDto normBusinessBasicinfoDto : detailList) {
            NormBusinessBasicinfoExportDto dto = new NormBusinessBasicinfoExportDto();
            // BeanUtil copies properties with matching names from the detail dto onto the export
            // dto, so export fields without a counterpart stay unset.
            BeanUtil.copyProperties(normBusinessBasicinfoDto, dto);
            // dataState becomes one of two fixed labels: the first for "1", the second for
            // anything else, null included.
            dto.setDataState("1".equals(dto.getDataState()) ? "\u5df2\u7ef4\u62a4" : "\u672a\u7ef4\u62a4");
            //数据转义
            if (StringUtils.isNotBlank(dto.getA0501B()) && a0501BMap.get(dto.getA0501B()) != null) {
                dto.setA0501B(a0501BMap.get(dto.getA0501B()).getCodeName());
            }
            // As with the job-level field above, a code is replaced only when it is non-blank and
            // present in its map; an unknown code is exported as the raw value.
            if (StringUtils.isNotBlank(dto.getUnitType()) && unitTypeMap.get(dto.getUnitType()) != null) {
                dto.setUnitType(unitTypeMap.get(dto.getUnitType()).getCodeName());
            }
            if (StringUtils.isNotBlank(dto.getRank()) && rankMap.get(dto.getRank()) != null) {
                dto.setRank(rankMap.get(dto.getRank()).getCodeName());
            }
            result.add(dto);
        }
        return result;
    }

    /**
     * Adds one record's tally into the running summary. The dept, zhiwu, gfzhiwu, times and count
     * fields are summed as they come, while the ownership buckets below add at most one per
     * record, so they count records rather than businesses. Example: a tally with 3 own businesses
     * and 1 spouse business raises businessMineCount by 1 and businessSpouseCount by 1.
     */
    public void updateStatistic(NormBusinessStatisticsUploadDto statistic, NormBusinessStatisticsUploadPojo handle) {
        statistic.setDept1(statistic.getDept1() + handle.getDept1());
        statistic.setDept2(statistic.getDept2() + handle.getDept2());
        statistic.setDept3(statistic.getDept3() + handle.getDept3());
        statistic.setDept4(statistic.getDept4() + handle.getDept4());
        statistic.setDept5(statistic.getDept5() + handle.getDept5());
        statistic.setDept6(statistic.getDept6() + handle.getDept6());
        statistic.setDept7(statistic.getDept7() + handle.getDept7());
        statistic.setDept8(statistic.getDept8() + handle.getDept8());
        statistic.setZhiwu6211(statistic.getZhiwu6211() + handle.getZhiwu6211());
        statistic.setZhiwu6212(statistic.getZhiwu6212() + handle.getZhiwu6212());
        statistic.setZhiwu6221(statistic.getZhiwu6221() + handle.getZhiwu6221());
        statistic.setZhiwu6222(statistic.getZhiwu6222() + handle.getZhiwu6222());
        statistic.setZhiji0101(statistic.getZhiji0101() + handle.getZhiji0101());
        statistic.setZhiji0102(statistic.getZhiji0102() + handle.getZhiji0102());
        statistic.setZhiwu6401(statistic.getZhiwu6401() + handle.getZhiwu6401());
        statistic.setZhiwu6402(statistic.getZhiwu6402() + handle.getZhiwu6402());
        statistic.setZhiwu6411(statistic.getZhiwu6411() + handle.getZhiwu6411());
        statistic.setZhiwu6421(statistic.getZhiwu6421() + handle.getZhiwu6421());
        statistic.setZhiwu6422(statistic.getZhiwu6422() + handle.getZhiwu6422());
        statistic.setZhiwu6431(statistic.getZhiwu6431() + handle.getZhiwu6431());
        statistic.setZhiwu6432(statistic.getZhiwu6432() + handle.getZhiwu6432());
        statistic.setZhiwu6501(statistic.getZhiwu6501() + handle.getZhiwu6501());
        statistic.setZhiwu6502(statistic.getZhiwu6502() + handle.getZhiwu6502());
        statistic.setZhiwu6521(statistic.getZhiwu6521() + handle.getZhiwu6521());
        statistic.setZhiwu6522(statistic.getZhiwu6522() + handle.getZhiwu6522());
        statistic.setZhiwuOther(statistic.getZhiwuOther() + handle.getZhiwuOther());

        statistic.setGfzhiwu6211(statistic.getGfzhiwu6211() + handle.getGfzhiwu6211());
        statistic.setGfzhiwu6212(statistic.getGfzhiwu6212() + handle.getGfzhiwu6212());
        statistic.setGfzhiwu6221(statistic.getGfzhiwu6221() + handle.getGfzhiwu6221());
        statistic.setGfzhiwu6222(statistic.getGfzhiwu6222() + handle.getGfzhiwu6222());
        statistic.setGfzhiji0101(statistic.getGfzhiji0101() + handle.getGfzhiji0101());
        statistic.setGfzhiji0102(statistic.getGfzhiji0102() + handle.getGfzhiji0102());
        statistic.setGfzhiwu6401(statistic.getGfzhiwu6401() + handle.getGfzhiwu6401());
        statistic.setGfzhiwu6402(statistic.getGfzhiwu6402() + handle.getGfzhiwu6402());
        statistic.setGfzhiwu6412(statistic.getGfzhiwu6412() + handle.getGfzhiwu6412());
        statistic.setGfzhiwu6411(statistic.getGfzhiwu6411() + handle.getGfzhiwu6411());
        statistic.setGfzhiwu6421(statistic.getGfzhiwu6421() + handle.getGfzhiwu6421());
        statistic.setGfzhiwu6422(statistic.getGfzhiwu6422() + handle.getGfzhiwu6422());
        statistic.setGfzhiwu6431(statistic.getGfzhiwu6431() + handle.getGfzhiwu6431());
        statistic.setGfzhiwu6432(statistic.getGfzhiwu6432() + handle.getGfzhiwu6432());
        statistic.setGfzhiwu6501(statistic.getGfzhiwu6501() + handle.getGfzhiwu6501());
        statistic.setGfzhiwu6502(statistic.getGfzhiwu6502() + handle.getGfzhiwu6502());
        statistic.setGfzhiwu6511(statistic.getGfzhiwu6511() + handle.getGfzhiwu6511());
        statistic.setGfzhiwu6512(statistic.getGfzhiwu6512() + handle.getGfzhiwu6512());
        statistic.setGfzhiwu6521(statistic.getGfzhiwu6521() + handle.getGfzhiwu6521());
        statistic.setGfzhiwu6522(statistic.getGfzhiwu6522() + handle.getGfzhiwu6522());
        statistic.setGfzhiwu6231(statistic.getGfzhiwu6231() + handle.getGfzhiwu6231());
        statistic.setGfzhiji0110(statistic.getGfzhiji0110() + handle.getGfzhiji0110());
        statistic.setGfzhiwuOther(statistic.getGfzhiwuOther() + handle.getGfzhiwuOther());

        statistic.setNormalTimes(statistic.getNormalTimes() + handle.getNormalTimes());
        statistic.setBusinessCount(statistic.getBusinessCount() + handle.getBusinessCount());

        // Every record counts once here, whatever its data.
        statistic.setReporterCount(statistic.getReporterCount() + 1);
        // businessMineCount is tested on its own, so one record can add to it and to one of the
        // three spouse or child buckets below.
        if (handle.getBusinessMineCount().intValue() > 0) {
            statistic.setBusinessMineCount(statistic.getBusinessMineCount() + 1);
        }
        if (handle.getBusinessSpouseCount().intValue() > 0 && handle.getBusinessChildCount().intValue() == 0) {
            statistic.setBusinessSpouseCount(statistic.getBusinessSpouseCount() + 1);
        }
        if (handle.getBusinessSpouseCount().intValue() == 0 && handle.getBusinessChildCount().intValue() > 0) {
            statistic.setBusinessChildCount(statistic.getBusinessChildCount() + 1);
        }
        if (handle.getBusinessSpouseCount().intValue() > 0 && handle.getBusinessChildCount().intValue() > 0) {
            statistic.setBusinessSpouseAndChildCount(statistic.getBusinessSpouseAndChildCount() + 1);
        }
        // These tests repeat the ones in getDetailList; changing one set without the other makes
        // detail lists disagree with the totals.
        if (handle.getBusinessMineCount().intValue() == 0 && handle.getBusinessSpouseCount().intValue() == 0
                && handle.getBusinessChildCount().intValue() == 0 && handle.getBusinessOtherCount().intValue() > 0) {
            statistic.setBusinessOtherCount(statistic.getBusinessOtherCount() + 1);
        }

        statistic.setNormalBusinessTimes(statistic.getNormalBusinessTimes() + handle.getNormalBusinessTimes());
        statistic.setNormalBusinessCount(statistic.getNormalBusinessCount() + handle.getNormalBusinessCount());

        statistic.setQuitBusinessTimes0(statistic.getQuitBusinessTimes0() + handle.getQuitBusinessTimes0());
        statistic.setQuitBusinessCount0(statistic.getQuitBusinessCount0() + handle.getQuitBusinessCount0());

        statistic.setQuitBusinessTimes1(statistic.getQuitBusinessTimes1() + handle.getQuitBusinessTimes1());
        statistic.setQuitBusinessCount1(statistic.getQuitBusinessCount1() + handle.getQuitBusinessCount1());
        statistic.setQuitBusinessTimes2(statistic.getQuitBusinessTimes2() + handle.getQuitBusinessTimes2());
        statistic.setQuitBusinessCount2(statistic.getQuitBusinessCount2() + handle.getQuitBusinessCount2());
        statistic.setQuitBusinessTimes3(statistic.getQuitBusinessTimes3() + handle.getQuitBusinessTimes3());
        statistic.setQuitBusinessCount3(statistic.getQuitBusinessCount3() + handle.getQuitBusinessCount3());

        statistic.setQuitOnJobTimes(statistic.getQuitOnJobTimes() + handle.getQuitOnJobTimes());
        statistic.setQuitOnJobCount(statistic.getQuitOnJobCount() + handle.getQuitOnJobCount());

        statistic.setNotRequireTimes(statistic.getNotRequireTimes() + handle.getNotRequireTimes());
        statistic.setNotRequireCount(statistic.getNotRequireCount() + handle.getNotRequireCount());
    }


    /**
     * Reduces one basic-info record to a tally over its situation rows; all three child queries
     * use the record id under the basicinfoId key. Counts are sizes of sets, so repeats collapse:
     * situations on dates D1, D1, D2 for info ids A, B, A give normalTimes 2 and businessCount 2.
     */
    public NormBusinessStatisticsUploadPojo handleData(NormBusinessBasicinfoDto basicinfo) {
        String basicinfoId = basicinfo.getId();
        Map<String, Object> map = new HashMap<>();
        map.put("basicinfoId", basicinfoId);
        List<NormBusinessSpouseDto> spouseList = normBusinessSpouseMapper.getList(map);
        // Collectors.toMap throws on a repeated spouse id, so each spouse row must have a unique
        // id. Rows with a null relation are left out of the map.
        Map<String, String> spouseMap = spouseList.stream().filter(e -> e.getRelation() != null).collect(Collectors.toMap(NormBusinessSpouseDto::getId, NormBusinessSpouseDto::getRelation));

        // Maps each business id to its own trimmed id, so lookups below yield the trimmed id, or
        // null for an info id not among this record's businesses. trimToEmpty keeps every value
        // non-null, which Collectors.toMap requires; a repeated business id makes toMap throw.
        List<NormBusinessInfoPojo> businessList = normBusinessInfoMapper.getList(map);
        Map<String, String> businessMap = businessList.stream().collect(Collectors.toMap(NormBusinessInfoPojo::getId, e -> StringUtils.trimToEmpty(e.getId())));


        List<NormBusinessSituationPojo> list = normBusinessSituationMapper.getList(map);
        // Newest first: ordered by identifyDate descending, ties broken by createDate descending,
        // with null dates placed after dated rows for both keys. The first row after sorting
        // becomes last below.
        list = list.stream().sorted(Comparator.comparing(NormBusinessSituationPojo::getIdentifyDate,
                Comparator.nullsLast(Comparator.reverseOrder()))
                .thenComparing(NormBusinessSituationPojo::getCreateDate,
                        Comparator.nullsLast(Comparator.reverseOrder())))
                .collect(Collectors.toList());

        // Identity fields are copied from the record so each tally can be traced back to it.
        NormBusinessStatisticsUploadPojo pojo = new NormBusinessStatisticsUploadPojo();
        pojo.setId(basicinfo.getId());
        pojo.setUnitCode(basicinfo.getUnitCode());
        pojo.setUnitName(basicinfo.getUnitName());

        pojo.setDept(basicinfo.getUnitType());
        // zhiwu comes from the record's own values: its A0501B when that occurs in this list, else
        // its rank when it occurs in "0101,0102", else "other". Both tests are String.contains on
        // the comma-joined text, and A0501B is tested first, so it wins when both would match.
        String zhiwuStr = "6211,6212,6221,6222,6401,6402,6411,6421,6422,6431,6432,6501,6502,6521,6522";
        if (StringUtils.isNotBlank(basicinfo.getA0501B()) && zhiwuStr.contains(basicinfo.getA0501B())) {
            pojo.setZhiwu(basicinfo.getA0501B());
        } else if (StringUtils.isNotBlank(basicinfo.getRank()) && "0101,0102".contains(basicinfo.getRank())) {
            pojo.setZhiwu(basicinfo.getRank());
        } else {
            pojo.setZhiwu("other");
        }


        // Raw HashSets, each holding distinct identify dates or distinct business ids for one
        // bucket. HashSet accepts null, so missing dates or unmatched business ids add a single
        // null entry that counts like any other value.
        Set identityDateSet = new HashSet();
        Set businessSet = new HashSet();
        Set businessMineSet = new HashSet();
        Set businessSpouseSet = new HashSet();
        Set businessChildSet = new HashSet();
        Set businessOtherSet = new HashSet();

        Set identityDateNormalSet = new HashSet();
        Set businessNormalSet = new HashSet();

        Set identityDateQuitSet0 = new HashSet();
        Set businessQuitSet0 = new HashSet();

        Set identityDateQuitSet1 = new HashSet();
        Set businessQuitSet1 = new HashSet();

        Set identityDateQuitSet2 = new HashSet();
        Set businessQuitSet2 = new HashSet();

        Set identityDateQuitSet3 = new HashSet();
        Set businessQuitSet3 = new HashSet();

        Set identityDateQuitOnJobSet = new HashSet();
        Set businessQuitOnJobSet = new HashSet();

        Set identityDateNotRequireSet = new HashSet();
        Set businessNotRequireSet = new HashSet();

        // Holds the first row seen, which after the sort is the newest situation; only that row
        // decides gfzhiwu.
        NormBusinessSituationPojo last = null;
        for (NormBusinessSituationPojo nb : list) {
            if (last == null) {
                last = nb;
            }
            // The overall date and business sets take every situation row and the raw info id,
            // while the buckets below store the id looked up in businessMap.
            identityDateSet.add(nb.getIdentifyDate());
            businessSet.add(nb.getInfoId());

            // The spouse row's relation picks the owner bucket: "01" goes to mine, relations found
            // in "02,03" to spouse, those found in "04,05,06,07" to child. A missing spouse, a
            // null relation or any other relation falls to other, and one business can land in
            // several buckets when its situations name different spouses.
            if (spouseMap.get(nb.getSpouseId()) != null && "01".equals(spouseMap.get(nb.getSpouseId()))) {
                businessMineSet.add(businessMap.get(nb.getInfoId()));
            } else if (spouseMap.get(nb.getSpouseId()) != null && "02,03".contains(spouseMap.get(nb.getSpouseId()))) {
                businessSpouseSet.add(businessMap.get(nb.getInfoId()));
            } else if (spouseMap.get(nb.getSpouseId()) != null && "04,05,06,07".contains(spouseMap.get(nb.getSpouseId()))) {
                businessChildSet.add(businessMap.get(nb.getInfoId()));
            } else {
                businessOtherSet.add(businessMap.get(nb.getInfoId()));
            }


            // Only identifyOpinion "0" feeds the normal, quit and quit-on-job sets; any other
            // opinion, null included, goes to the not-require sets.
            if ("0".equals(nb.getIdentifyOpinion())) {//正常
                identityDateNormalSet.add(nb.getIdentifyDate());
                businessNormalSet.add(businessMap.get(nb.getInfoId()));

                // quitType is tested digit by digit with contains, so one value can feed several
                // quit buckets; for example "0,2" adds to sets 0 and 2 and to neither 1 nor 3.
                if (StringUtils.isNotBlank(nb.getQuitType())) {
                    if (nb.getQuitType().contains("0")) {
                        identityDateQuitSet0.add(nb.getIdentifyDate());
                        businessQuitSet0.add(businessMap.get(nb.getInfoId()));
                    }
                    if (nb.getQuitType().contains("1")) {
                        identityDateQuitSet1.add(nb.getIdentifyDate());
                        businessQuitSet1.add(businessMap.get(nb.getInfoId()));
                    }
                    if (nb.getQuitType().contains("2")) {
                        identityDateQuitSet2.add(nb.getIdentifyDate());
                        businessQuitSet2.add(businessMap.get(nb.getInfoId()));
                    }
                    if (nb.getQuitType().contains("3")) {
                        identityDateQuitSet3.add(nb.getIdentifyDate());
                        businessQuitSet3.add(businessMap.get(nb.getInfoId()));
                    }
                }

                // Quit-on-job does not depend on quitType and needs quitOnjob to equal "1"
                // exactly.
                if ("1".equals(nb.getQuitOnjob())) {
                    identityDateQuitOnJobSet.add(nb.getIdentifyDate());
                    businessQuitOnJobSet.add(businessMap.get(nb.getInfoId()));
                }
            } else {//不要求
                identityDateNotRequireSet.add(nb.getIdentifyDate());
                businessNotRequireSet.add(businessMap.get(nb.getInfoId()));
            }
        }

        // normalTimes counts distinct identify dates across all situations, normal or not, and
        // businessCount counts distinct raw info ids.
        pojo.setNormalTimes(identityDateSet.size());
        pojo.setBusinessCount(businessSet.size());

        pojo.setBusinessMineCount(businessMineSet.size());
        pojo.setBusinessSpouseCount(businessSpouseSet.size());
        pojo.setBusinessChildCount(businessChildSet.size());
        pojo.setBusinessOtherCount(businessOtherSet.size());

        pojo.setNormalBusinessTimes(identityDateNormalSet.size());
        pojo.setNormalBusinessCount(businessNormalSet.size());

        pojo.setQuitBusinessTimes0(identityDateQuitSet0.size());
        pojo.setQuitBusinessCount0(businessQuitSet0.size());

        pojo.setQuitBusinessTimes1(identityDateQuitSet1.size());
        pojo.setQuitBusinessCount1(businessQuitSet1.size());

        pojo.setQuitBusinessTimes2(identityDateQuitSet2.size());
        pojo.setQuitBusinessCount2(businessQuitSet2.size());

        pojo.setQuitBusinessTimes3(identityDateQuitSet3.size());
        pojo.setQuitBusinessCount3(businessQuitSet3.size());

        pojo.setQuitOnJobTimes(identityDateQuitOnJobSet.size());
        pojo.setQuitOnJobCount(businessQuitOnJobSet.size());

        pojo.setNotRequireTimes(identityDateNotRequireSet.size());
        pojo.setNotRequireCount(businessNotRequireSet.size());

        // gfzhiwu follows the newest situation rather than the basic-info record, and uses a
        // longer list than zhiwu. The order of tests settles overlaps: A0501B "6231" with rank
        // "0101" yields "0101", because the rank test runs before the "6231" test.
        String gfzhiwuStr = "6211,6212,6221,6222,6401,6402,6411,6412,6421,6422,6431,6432,6501,6502,6511,6512,6521,6522";
        if(last == null){
            // no situation records for this reporter
            pojo.setGfzhiwu("other");
        }else if(StringUtils.isNotBlank(last.getA0501B()) && gfzhiwuStr.contains(last.getA0501B())){
            pojo.setGfzhiwu(last.getA0501B());
        }else if(StringUtils.isNotBlank(last.getRank()) && "0101,0102".contains(last.getRank())){
            pojo.setGfzhiwu(last.getRank());
        }else if(StringUtils.isNotBlank(last.getA0501B())  && "6231".contains(last.getA0501B())){
            pojo.setGfzhiwu(last.getA0501B());
        }else if(StringUtils.isNotBlank(last.getRank())  && "0110".contains(last.getRank())){
            pojo.setGfzhiwu(last.getRank());
        }else{
            pojo.setGfzhiwu("other");
        }

        return pojo;
    }
}
