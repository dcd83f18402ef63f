/*
 * Works out which STA_IMPORT_UNIT rows a statistics query covers and keeps them per user in a
 * temporary unit table. generateParamMap builds the default query map and picks the units. It
 * takes every type 1 unit of the year when the person list is used. Otherwise it expands the
 * selected conditions through getAllUnits. It then stores the result through initTempUnits with
 * type "0". getAllUnits first handles virtual titles, then unit-category titles, and then loads
 * units by exact id or id prefix, skipping ids already collected. The other helpers turn isZzbFunc
 * checks into comma-joined unit id strings or category filter entries.
 */
package com.telvirel.personalmatters.statistic.util;

import com.google.common.collect.Lists;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.basicinfo.mapper.StaBasicinfoMapper;
import com.telvirel.personalmatters.statistic.domain.imporunit.mapper.StaImportUnitMapper;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.StatisticQueryDTO;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description: 关系到 STA_IMPORT_UNIT 表是否有数据， 是如 用人情况表 的查询依赖
 */
@Component
public class StatisticHelper {

    @Autowired
    private StaBasicinfoService staBasicinfoService;

    @Autowired
    private StaBasicinfoMapper staBasicinfoMapper;

    /**
     * Serves both the year-based unit queries (getList) and the per-user temporary rows
     * (getListTemp, deleteTemp, insertTemp).
     */
    @Resource
    private StaImportUnitMapper staImportUnitMapper;


    /**
     * 将机构写入当前用户的临时机构表，机构集合未变化时不重写
     *
     * @param units 传入的机构信息，
     * @param type  用来对数据区分
     */
    public synchronized void initTempUnits(List<StaImportUnit> units, String type) {
        // 临时表中的机构与传入机构一致时直接返回
        Set<String> st = new HashSet<>();
        // A null or empty list leaves st empty, so an empty stored set counts as unchanged and the
        // method returns without deleting anything.
        if (units != null && units.size() > 0) {
            units.forEach(e -> st.add(e.getUnitId()));
        }
        // The comparison uses unit ids only. Stored rows with the same ids but a different name,
        // version or sort are not rewritten.
        Set<String> stores = staImportUnitMapper.getListTemp(AuthUtil.getUser().getUserId(), type);
        // Duplicate ids in the input collapse in the set. Input A, A, B against stored {A, B}
        // gives sizes 2 and 2 and returns early.
        if (st.size() == stores.size() && stores.containsAll(st)) {
            return;
        }
        // The delete runs before the empty check below. A non-empty stored set with empty input
        // ends with this user's rows of this type removed.
        staImportUnitMapper.deleteTemp(AuthUtil.getUser().getUserId(), type);

        if (units == null || units.size() == 0) {
            return;
        }
        List<StaImportUnit> list = new ArrayList<>();
        for (StaImportUnit s : units) {
            StaImportUnit unit = new StaImportUnit();
            // Each copy gets a new id and the current user as creator, because the stored rows are
            // read back and deleted by user id and type.
            unit.setId(GuidUtil.get());
            unit.setUnitId(s.getUnitId());
            unit.setUnitName(s.getUnitName());
            unit.setVersion(s.getVersion());
            unit.setUnitSort(s.getUnitSort());
            unit.setType(type);
            unit.setCreateBy(AuthUtil.getUser().getUserId());
            unit.setBelongUnit(s.getBelongUnit());
            list.add(unit);
        }
        // Inserts in batches of at most 500 rows. For example, 1200 units give three calls with
        // 500, 500 and 200 rows.
        Lists.partition(list, 500).stream().forEach(l -> {
            staImportUnitMapper.insertTemp(l);
        });
    }

    public List<StaImportUnit> getAllUnits(String year, String unitIds, String versions, String titles, String inclSubFlg) {
        // The three strings are paired by position after splitting on commas. versions and titles
        // need at least as many entries as unitIds, or get(i) below throws
        // IndexOutOfBoundsException.
        List<String> us = Arrays.asList(unitIds.split(","));
        List<String> vs = Arrays.asList(versions.split(","));
        List<String> ts = Arrays.asList(titles.split(","));
        return getAllUnits(year, us, vs, ts, inclSubFlg);

    }

    public List<StaImportUnit> getAllUnits(String year, List<String> unitIds, List<String> versions, List<String> titles, String inclSubFlg) {
        List<StatisticUnitCondition> unitConditions = new ArrayList<StatisticUnitCondition>();
        for (int i = 0; i < unitIds.size(); i++) {
            String unitId = unitIds.get(i);
            String version = versions.get(i);
            String title = titles.get(i);
            unitConditions.add(new StatisticUnitCondition(unitId, version, title));
        }

        List<StaImportUnit> unitList = getAllUnits(year, unitConditions, inclSubFlg);
        return unitList;
    }

    /**
     * Returns every type 1 unit of the year, with no condition or user filter.
     */
    public List<StaImportUnit> getAllUnitsAll(String year) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("year", year);
        return staImportUnitMapper.getList(map);

    }

    /**
     * Removes each condition whose title is a unit category. When inclSubFlg is "1", it adds the
     * units found under that condition's parent code in its place. With any other flag the
     * condition is only dropped.
     */
    private void process4ZZB(String year, List<StatisticUnitCondition> unitConditions, String inclSubFlg) {
        List<StatisticUnitCondition> beAdded = new ArrayList<StatisticUnitCondition>();
        Iterator<StatisticUnitCondition> iterator = unitConditions.iterator();
        while (iterator.hasNext()) {
            StatisticUnitCondition condition = iterator.next();
            if (StatDataHelper.getUnitCategoryList().contains(condition.getTitle())) {
                iterator.remove();
                if ("1".equals(inclSubFlg)) {
                    Map<String, Object> m = new HashMap<>();
                    m.put("type", 1);
                    m.put("year", year);
                    m.put("version", condition.getVersion());
                    // unitId must have at least 8 characters. For "12345678AB", parentCode is
                    // "12345678" and parentCodeSub is "AB".
                    m.put("parentCode", condition.getUnitId().substring(0, 8));
                    m.put("parentCodeSub", condition.getUnitId().substring(8));
                    // A named category filters on that category. "其他" instead passes the category
                    // list without "其他" as noUnitCategory.
                    if (!"其他".equals(condition.getTitle())) {
                        m.put("unitCategory", condition.getTitle());
                    } else {
                        List<String> categoryList = StatDataHelper.getUnitCategoryList();
                        categoryList.remove("其他");
                        m.put("noUnitCategory", categoryList);
                    }
                    List<StaImportUnit> list = staImportUnitMapper.getList(m);
                    if (list.size() > 0) {
                        // Found units become conditions that use the unit name as their title.
                        list.forEach(e -> beAdded.add(new StatisticUnitCondition(e.getUnitId(), e.getVersion(), e.getUnitName())));
                    }
                }
            }
        }
        // New conditions are appended after the loop, because adding through the list while its
        // iterator is open would throw ConcurrentModificationException.
        unitConditions.addAll(beAdded);
    }

    /**
     * The caller's list is changed in place: conditions are removed from it and appended to it
     * before the units are loaded.
     */
    private List<StaImportUnit> getAllUnits(String year, List<StatisticUnitCondition> unitConditions, String inclSubFlg) {

        List<StatisticUnitCondition> beAdded = new ArrayList<StatisticUnitCondition>();
        Iterator<StatisticUnitCondition> iterator = unitConditions.iterator();
        while (iterator.hasNext()) {
            StatisticUnitCondition condition = iterator.next();
            // A virtual title is replaced the same way as in process4ZZB, but without a category
            // filter on the child query.
            if (StatDataHelper.getVirtualTitleList().contains(condition.getTitle())) {
                iterator.remove();
                if ("1".equals(inclSubFlg)) {
                    Map<String, Object> m = new HashMap<>();
                    m.put("type", 1);
                    m.put("year", year);
                    m.put("version", condition.getVersion());
                    m.put("parentCode", condition.getUnitId().substring(0, 8));
                    m.put("parentCodeSub", condition.getUnitId().substring(8));
                    List<StaImportUnit> list = staImportUnitMapper.getList(m);
                    if (list.size() > 0) {
                        list.forEach(e -> beAdded.add(new StatisticUnitCondition(e.getUnitId(), e.getVersion(), e.getUnitName())));
                    }
                }
            }
        }
        unitConditions.addAll(beAdded);
        // The category pass runs second, so units added above are checked again by their unit name
        // as title.
        process4ZZB(year, unitConditions, inclSubFlg);

        // unitList holds the ids already placed in result, so a unit reached through several
        // conditions is returned once.
        Set<String> unitList = new HashSet<>();
        List<StaImportUnit> result = new ArrayList<>();
        for (StatisticUnitCondition unitCondition : unitConditions) {
            // With subunits included, unitIdLike matches by id pattern and each row is kept only
            // if its id is new.
            if ("1".equals(inclSubFlg)) {
                Map<String, Object> params = new HashMap<>();
                params.put("type", 1);
                params.put("year", year);
                params.put("unitIdLike", unitCondition.getUnitId());
                List<StaImportUnit> list = staImportUnitMapper.getList(params);
                list.forEach(e -> {
                    if (unitList.add(e.getUnitId())) {
                        result.add(e);
                    }
                });
            } else {
                // Without subunits, an id seen before is skipped. For a new id, every row returned
                // for it is added.
                if (unitList.add(unitCondition.getUnitId())) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("type", 1);
                    params.put("year", year);
                    params.put("unitId", unitCondition.getUnitId());
                    List<StaImportUnit> list = staImportUnitMapper.getList(params);
                    result.addAll(list);
                }
            }
        }
        return result;
    }

    /**
     * @return 统计查询 默认参数列表构造
     */
    public HashMap<String, String> generateParamMap(StatisticQueryDTO statisticQueryDTO, List<String> orgIds) {

        // Values are copied from the DTO as they are and may be null.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("year", statisticQueryDTO.getYear());
        paramMap.put("town", statisticQueryDTO.getTown());
        paramMap.put("parking", statisticQueryDTO.getParking());
        paramMap.put("usePersonList", statisticQueryDTO.getUsePersonList());

        List<StaImportUnit> allUnits = new ArrayList<>();

        //按人员信息统计时取全部机构，不用查选择的机构了
        if ("1".equals(statisticQueryDTO.getUsePersonList())) {
            Map<String, Object> m = new HashMap<>();
            m.put("type", 1);
            m.put("year", statisticQueryDTO.getYear());
            allUnits = staImportUnitMapper.getList(m);
            // allUnits_unique is a key for the chosen unit set. The person-list mode uses one
            // fixed marker.
            paramMap.put("allUnits_unique", "UsePersonList");
        } else {

            // orgIds is paired by position with the comma-split versions and titles.
            allUnits = getAllUnits(statisticQueryDTO.getYear(), orgIds,
                    Arrays.asList(statisticQueryDTO.getVersions().split(",")),
                    Arrays.asList(statisticQueryDTO.getTitle().split(",")),
                    statisticQueryDTO.getInclSubFlg());
            // For example, orgIds [A, B], versions "v1,v2", title "t1,t2" and flag "1" give
            // "A,B_v1,v2_t1,t2_1".
            paramMap.put("allUnits_unique", String.format("%s_%s_%s_%s",
                    String.join(",", orgIds),
                    statisticQueryDTO.getVersions(),
                    statisticQueryDTO.getTitle(),
                    statisticQueryDTO.getInclSubFlg()
            ));
        }
//当前登录用户，用来过滤 STA_IMPORT_UNIT 表
        paramMap.put("allUnits_loginUserId", AuthUtil.getUser().getUserId());
        // Stores the chosen units as type "0" rows for the current user. The rows are not
        // rewritten when the id set has not changed.
        initTempUnits(allUnits, "0");

        return paramMap;
    }

    /**
     * Defaults to querying the year before the one given.
     */
    public String getUnitListNoInclSubFlg(Map<String, Object> paramMap) {
        return getUnitListNoInclSubFlg(paramMap, true);
    }


    public String getUnitListNoInclSubFlg(Map<String, Object> paramMap, boolean subtractYearFlag) {

        // Works on a copy, so the caller's map keeps its values. inclSubFlg is forced to "1" and
        // unitId takes the orgIds value.
        Map<String, Object> param = new HashMap<>(paramMap);
        param.put("inclSubFlg", "1");
        param.put("unitId", paramMap.get("orgIds"));

        if (subtractYearFlag) {
            if (paramMap.containsKey("year") && StringUtils.isNotEmpty(paramMap.get("year").toString())) {
                // The year string must parse as an integer, or NumberFormatException is thrown. A
                // year of n becomes the string n - 1.
                param.put("year", (Integer.parseInt(paramMap.get("year").toString()) - 1) + "");
            }
        }

        if (StatDataHelper.isZzbFunc(param)) {
            List<String> unitList = staBasicinfoService.getUnitListByUnitCategoryList(param);
            if (unitList.size() != 0) {
                // The ids are joined with a comma after each one before being passed to
                // ConsDataHandler.replaceLast.
                StringBuilder unitIds = new StringBuilder();
                for (String unitId : unitList) {
                    unitIds.append(unitId).append(",");
                }
                return ConsDataHandler.replaceLast(unitIds.toString(), "");
            } else {
                unitList.add("NO_UNIT");
            }
        }

        // Null is returned both when isZzbFunc is false and when the service finds no unit.
        return null;
    }


    /**
     * Returns the service's list, or null when isZzbFunc is false for the map.
     */
    public List<String> getUnitList(Map<String, Object> paramMap) {
        if (StatDataHelper.isZzbFunc(paramMap)) {
            return staBasicinfoService.getUnitListByUnitCategoryList(paramMap);
        }
        return null;
    }


    public String getUnitListForStringMap(Map<String, String> paramMap) {
        // Unlike the other helpers, this check takes no map, so the decision does not depend on
        // paramMap.
        if (StatDataHelper.isZzbFunc()) {
            List<String> unitList = staBasicinfoService.getUnitListByUnitCategoryListForStringMap(paramMap);

            if (unitList.size() > 0) {
                StringBuilder unitIds = new StringBuilder();
                for (String unitId : unitList) {
                    unitIds.append(unitId).append(",");
                }
                return ConsDataHandler.replaceLast(unitIds.toString(), "");
            }
        }

        return null;
    }


    /**
     * Changes paramMap in place. It adds a filter only when title is present, non-null and in the
     * unit-category list.
     */
    public void addUnitCategoryList(Map<String, Object> paramMap) {
        if (StatDataHelper.isZzbFunc(paramMap)) {
            if (paramMap.containsKey("title")) {
                if (paramMap.get("title") != null && StatDataHelper.getUnitCategoryList().contains(paramMap.get("title"))) {
                    if (!"其他".equals(paramMap.get("title"))) {
                        // A specific category becomes unitCategory. "其他" becomes noUnitCategory,
                        // the category list without "其他".
                        paramMap.put("unitCategory", paramMap.get("title"));
                    } else {
                        List<String> categoryList = StatDataHelper.getUnitCategoryList();
                        categoryList.remove("其他");
                        paramMap.put("noUnitCategory", categoryList);

                    }

                }
            }
        }
    }

    /**
     * 根据id 获取单位名称
     */
    public String getUnitNameById(Map<String, Object> paramMap) {

        // paramMap is passed unchanged, so the caller must supply the filters. The name of the
        // first returned row is used, or null when nothing matches.
        List<StaImportUnit> list = staImportUnitMapper.getList(paramMap);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.get(0).getUnitName();
        }

        return null;
    }


}
