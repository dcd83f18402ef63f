/*
 * Builds the row layout of a statistics report over imported units, then fills each row with
 * figures. calculateUnitInfo returns an ordered list of NormUnitInfoDto rows. The first row is
 * always the 合计 total, followed by group rows and unit rows, each carrying the unit ids it covers.
 * The layout is chosen from the include-subordinates flag, version, version id, title and the
 * signed-in user's org. calculateStatisticsData walks such a list in order and returns one
 * NormBusinessStatisticsUploadDto per row, taking counts and totals from the statistics mapper.
 * The getUnitList family resolves the unit ids of a unit category and writes keys into the
 * parameter map it is given.
 */
package com.telvirel.personalmatters.normative.service.NormBusinessStatistics;

import com.google.common.collect.ImmutableMap;
import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.normative.domain.importunit.dto.NormBusinessImportUnitListDto;
import com.telvirel.personalmatters.normative.domain.importunit.dto.NormUnitInfoDto;
import com.telvirel.personalmatters.normative.domain.importunit.mapper.NormBusinessImportUnitPojoMapper;
import com.telvirel.personalmatters.normative.domain.importunit.pojo.NormBusinessImportUnitPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessStatisticsUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormParamResultUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.mapper.NormBusinessStatisticsUploadMapper;
import com.telvirel.personalmatters.normative.service.importunit.NormBusinessImportUnitService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * Holds no per-request fields; every result list is built inside the call, while VERSION and
 * UNITCATEGORYLIST are static and shared by all callers.
 */
@Component
public class NormBusinessStatisticsHelper {

    private final static Logger log = LoggerFactory.getLogger(NormBusinessStatisticsHelper.class);

    /**
     * Source of second-level ids, immediate children, child id lists and category lookups used to
     * build rows.
     */
    @Autowired
    private NormBusinessImportUnitPojoMapper unitPojoMapper;

    /**
     * Supplies the counts and totals that calculateStatisticsData puts into each row.
     */
    @Autowired
    private NormBusinessStatisticsUploadMapper statisticsMapper;

    /**
     * Used only by addCountrySub, to list the version 01 imported units of a year.
     */
    @Autowired
    private NormBusinessImportUnitService normBusinessImportUnitService;

    /**
     * Maps a version code to the label of its group row. Codes not listed, such as 01 or 08, give
     * null from get, so a row built from them has no name.
     */
    private static Map<String, String> VERSION = ImmutableMap.<String, String>builder()
            .put("02", "中央单位管理干部")
            .put("03", "中央单位直属单位干部")
            .put("04", "省区市管理干部")
            .put("05", "省直单位管理干部")
            .put("06", "副省级城市管理干部")
            .put("07", "市管干部")
            .build();

    /**
     * The seven central-unit categories in report order; addUnitCategorySub emits one row per
     * entry in this order. 其他 stands for every unit whose category is none of the other six. A row
     * whose title is in this list takes the category branch of calculateStatisticsData.
     */
    public static List<String> UNITCATEGORYLIST = new LinkedList<String>() {
        {
            add("部委机关");
            add("参公单位");
            add("非参公事业单位");
            add("中管高校");
            add("中管企业");
            add("中管金融企业");
            add("其他");
        }
    };

    /**
     * 计算单位信息
     *
     * @param param
     * @return
     */
    public List<NormUnitInfoDto> calculateUnitInfo(NormParamResultUploadDto param) {
        List<NormUnitInfoDto> list = new ArrayList<>();
        Integer includeSubFlag = param.getIncludeSubFlag();
        String version = param.getVersion();
        String versionId = param.getVersionId();
        NormUnitInfoDto total;
        // 合计
        total = new NormUnitInfoDto();
        total.setTempUnitName("合计");
        total.setFirst(true);

        // Checked in this order and the first match wins: a missing or zero flag gives the two-row
        // exclusive layout. Version 01 gives the country layout, but only for the user's own org.
        // Version id 04 gives the province layout, the 中央单位管理干部 title the full category layout,
        // and any other category title the single-category layout. Everything else gets the
        // subordinate tree.
        if (includeSubFlag == null || Objects.equals(includeSubFlag, 0)) {
            addExclusiveSub(list, param, total);
        } else if (Objects.equals(version, "01")) {
            // Only the signed-in user's own org gets the country breakdown; any other unit under
            // version 01 falls back to the exclusive layout.
            if (param.getUnitId().equals(AuthUtil.getUser().getOrgId())) {
                addCountrySub(list, param, total);
            } else {
                addExclusiveSub(list, param, total);
            }
        } else if (Objects.equals(versionId, "04")) {
            addProvinceSub(list, param, total);
        } else if ("中央单位管理干部".equals(param.getTitle())) {
            addUnitCategorySub(list, param, total);
        } else if (UNITCATEGORYLIST.contains(param.getTitle())) {
            addUnitCategorySub2(list, param, total);
        } else {
            addIncludeSub(list, param, total);
        }

        return list;
    }

    private void addIncludeSub(List<NormUnitInfoDto> list, NormParamResultUploadDto param, NormUnitInfoDto total) {
        String unitId = param.getUnitId();
        String versionId = param.getVersionId();
        Integer year = param.getNormYear();
        NormUnitInfoDto the;
        String version = param.getVersion();
        // Version 04 always takes the province split; 05, 06 and 07 take it only when a version id
        // is given. With a version id there is one group row for that version. Without one, an
        // unnamed row for the unit itself comes first, followed by the three rows from
        // createProvinceChildUnit.
        if (Objects.equals("04", version) || (StringUtils.isNotBlank(versionId) && (Objects.equals("05", version) || Objects.equals("06", version) || Objects.equals("07", version)))) {
            Set<String> totalUnitIds = new TreeSet<>();
            list.add(total);
            List<NormUnitInfoDto> provinceChildUnit;
            if (StringUtils.isNotBlank(versionId)) {
                NormUnitInfoDto dto = new NormUnitInfoDto();
                dto.setUnitId(unitId);
                dto.setTempUnitName(VERSION.get(versionId));
                dto.setVersion(versionId);
                provinceChildUnit = Collections.singletonList(dto);
            } else {
                provinceChildUnit = createProvinceChildUnit(unitId);
                the = new NormUnitInfoDto();
                the.setUnitIds(Collections.singletonList(unitId));
                list.add(the);
                totalUnitIds.add(unitId);
            }
            // Example, version 04, blank version id, unit P: rows are total, {P}, then 省直, 副省级 and
            // 市管 groups filled from versions 05, 06+08 and 07. The total gets P plus all three id
            // lists, sorted with duplicates dropped.
            for (NormUnitInfoDto dto : provinceChildUnit) {
                dto.setYear(year);
                dto.setFirst(true);
                list.add(dto);
                // initUnits must run before the union, because it is what fills dto's unitIds.
                initUnits(dto);
                totalUnitIds.addAll(dto.getUnitIds());
            }
            total.setUnitIds(new ArrayList<>(totalUnitIds));
        } else if (Objects.equals(versionId, "02")) {
            NormUnitInfoDto dto = new NormUnitInfoDto();
            dto.setUnitId(unitId);
            dto.setYear(year);
            dto.setVersion("02");
            dto.setFirst(true);
            NormUnitInfoDto centre = new NormUnitInfoDto();
            centre.setTempUnitName(VERSION.get("02"));
            list.add(total);
            list.add(centre);
            // With version 02, getUnitTree does not recurse. Because dto is marked first, each
            // direct child keeps its full child id list. The union is taken over the returned
            // children.
            List<NormUnitInfoDto> unitTree = getUnitTree(list, dto);
            List<String> unitIds = normUnitInfoDtoList2UnitIds(unitTree);
            total.setUnitIds(unitIds);
            centre.setUnitIds(unitIds);
        } else {
            // Default layout: the total, an unnamed row for the unit itself, then the unit's whole
            // subtree.
            NormUnitInfoDto dto = new NormUnitInfoDto();
            dto.setUnitId(unitId);
            dto.setYear(year);
            dto.setFirst(true);
            list.add(total);
            the = new NormUnitInfoDto();
            the.setUnitIds(Collections.singletonList(unitId));
            list.add(the);
            // Rows are appended depth-first, each child right after its parent. Each child ends up
            // with only its own id, because the recursion step replaces its list.
            getUnitTree(list, dto);
            Set<String> unitSet = new HashSet<>();
            unitSet.add(unitId);

            // The union reads every row already in the list, including the total, whose ids this
            // method has not set yet; hence the null and empty check. Example: if the mapper gives
            // A and B under U and A1 under A, the list becomes total, {U}, A, A1, B, and the total
            // gets U, A, A1, B. They come in HashSet order, unsorted unlike the other branches.
            for (NormUnitInfoDto t : list) {
                if (t.getUnitIds() != null && !t.getUnitIds().isEmpty()) {
                    unitSet.addAll(t.getUnitIds());
                }
            }
            total.setUnitIds(new ArrayList<>(unitSet));
        }
    }

    //查询全部下级单位id
    private void initUnits(NormUnitInfoDto dto) {
        // Versions 05 and 07 are passed quoted, and 06 also takes in 08. Any other version leaves
        // the query version unset. The mapper result replaces dto's unitIds.
        NormParamResultUploadDto uploadDto = new NormParamResultUploadDto();
        uploadDto.setUnitId(dto.getUnitId());
        uploadDto.setNormYear(dto.getYear());
        if (Objects.equals(dto.getVersion(), "05")) {
            uploadDto.setVersion("'05'");
        } else if (Objects.equals(dto.getVersion(), "06")) {
            uploadDto.setVersion("'06','08'");
        } else if (Objects.equals(dto.getVersion(), "07")) {
            uploadDto.setVersion("'07'");
        }
        List<String> idList = unitPojoMapper.getChildUnitIdList(uploadDto);
        dto.setUnitIds(idList);
    }

    /**
     * List<NormUnitInfoDto>转List<String>
     * @param dtoList
     * @return
     */
    private List<String> normUnitInfoDtoList2UnitIds(List<NormUnitInfoDto> dtoList) {
        // Gives the sorted, distinct union of all rows' ids; null or empty input gives an empty
        // list. Each element's unitIds must be non-null, since addAll is called on it.
        Set<String> set = new TreeSet<>();
        if (!CollectionUtils.isEmpty(dtoList)) {
            for (NormUnitInfoDto infoDto : dtoList) {
                set.addAll(infoDto.getUnitIds());
            }
        }
        return new ArrayList<>(set);
    }

    private void addExclusiveSub(List<NormUnitInfoDto> list, NormParamResultUploadDto param, NormUnitInfoDto total) {
        String unitId = param.getUnitId();
        String versionId = param.getVersionId();
        List<String> unitIds = new ArrayList<>();
        NormUnitInfoDto the = new NormUnitInfoDto();
        String theUnitName = null;
        // A blank version id gives both rows the unit's own id. Example: unit U gives total {U},
        // which is totalled by ids, and an unnamed {U}, which is looked up by U. Otherwise both
        // rows share one empty list and the second is named by the category title or version
        // label.
        if (StringUtils.isBlank(versionId)) {
            unitIds = Collections.singletonList(unitId);
        } else if (UNITCATEGORYLIST.contains(param.getTitle())) {
            theUnitName = param.getTitle();
        } else {
            theUnitName = VERSION.get(versionId);
        }

        total.setUnitIds(unitIds);
        list.add(total);
        the.setUnitIds(unitIds);
        the.setTempUnitName(theUnitName);
        the.setTitle(param.getTitle());
        list.add(the);
    }


    private void addCountrySub(List<NormUnitInfoDto> list, NormParamResultUploadDto param, NormUnitInfoDto total) {
        // Rows: total, the org unit, the province group (second-level ids for 04), the central
        // group (for 02|03), then one row per version 01 unit. queryParam is reused and its
        // version id is overwritten between the two mapper calls, so their order matters.
        Set<String> totalUnitIds = new TreeSet<>();
        NormParamResultUploadDto queryParam = new NormParamResultUploadDto();
        queryParam.setNormYear(param.getNormYear());
        NormUnitInfoDto zzb = new NormUnitInfoDto();
        List<String> zzbUnitIds = Collections.singletonList(param.getUnitId());
        zzb.setUnitIds(zzbUnitIds);
        NormUnitInfoDto province = new NormUnitInfoDto();
        province.setTempUnitName(VERSION.get("04"));
        queryParam.setVersionId("04");
        List<String> provinceUnitIds = unitPojoMapper.getSecondUnitIds(queryParam);
        province.setUnitIds(provinceUnitIds);
        NormUnitInfoDto center = new NormUnitInfoDto();
        center.setTempUnitName(VERSION.get("02"));
        queryParam.setVersionId("02|03");
        List<String> centerUnitIds = unitPojoMapper.getSecondUnitIds(queryParam);
        center.setUnitIds(centerUnitIds);
        totalUnitIds.addAll(zzbUnitIds);
        totalUnitIds.addAll(provinceUnitIds);
        totalUnitIds.addAll(centerUnitIds);
        list.add(total);
        list.add(zzb);
        list.add(province);
        list.add(center);
        Map<String, Object> params = new HashMap<>();
        params.put("year", param.getNormYear());
        params.put("version", "01");
        List<NormBusinessImportUnitListDto> l = normBusinessImportUnitService.getList(params);
        for (NormBusinessImportUnitListDto u : l) {
            // The org is skipped because it already has its own row; this method runs only when
            // the requested unit is the user's org.
            if (u.getUnitId().equals(AuthUtil.getUser().getOrgId())) {
                continue;
            }
            NormUnitInfoDto wjb = new NormUnitInfoDto();
            List<String> ul = Collections.singletonList(u.getUnitId());
            wjb.setUnitIds(ul);
            totalUnitIds.addAll(ul);
            list.add(wjb);
        }
        total.setUnitIds(new ArrayList<>(totalUnitIds));
    }

    private void addProvinceSub(List<NormUnitInfoDto> list, NormParamResultUploadDto param, NormUnitInfoDto total) {
        // The total receives the same id list as the province group. The rows after the group come
        // from getProvinceListByVersion for version id 04 and the year, and are not added into the
        // total.
        NormParamResultUploadDto queryParam = new NormParamResultUploadDto();
        queryParam.setNormYear(param.getNormYear());
        NormUnitInfoDto province = new NormUnitInfoDto();
        province.setTempUnitName(VERSION.get("04"));
        queryParam.setVersionId("04");
        List<String> provinceUnitIds = unitPojoMapper.getSecondUnitIds(queryParam);
        province.setUnitIds(provinceUnitIds);
        List<NormUnitInfoDto> provinceList = unitPojoMapper.getProvinceListByVersion(queryParam);
        total.setUnitIds(provinceUnitIds);
        list.add(total);
        list.add(province);
        list.addAll(provinceList);
    }

    /* 统计单位类型的合计*/
    private void addUnitCategorySub(List<NormUnitInfoDto> list, NormParamResultUploadDto param, NormUnitInfoDto total) {
        // The total covers only the central second-level ids. The category rows carry no ids here;
        // calculateStatisticsData resolves them through getUnitList because their titles are in
        // UNITCATEGORYLIST.
        Set<String> totalUnitIds = new TreeSet<>();
        NormParamResultUploadDto queryParam = new NormParamResultUploadDto();
        queryParam.setNormYear(param.getNormYear());
        NormUnitInfoDto center = new NormUnitInfoDto();
        center.setTempUnitName(VERSION.get("02"));
        queryParam.setVersionId("02|03");
        List<String> centerUnitIds = unitPojoMapper.getSecondUnitIds(queryParam);
        center.setUnitIds(centerUnitIds);
        List<String> categoryList = UNITCATEGORYLIST;
        List<NormUnitInfoDto> categoryTempList = new ArrayList<>();
        for (String category : categoryList) {
            NormUnitInfoDto c = new NormUnitInfoDto();
            c.setTitle(category);
            c.setYear(param.getNormYear());
            c.setTempUnitName(category);
            categoryTempList.add(c);
            // Per-category unit rows are added only on export with the flag at 1. Unboxing cannot
            // meet null here, because calculateUnitInfo routes only non-null, non-zero flags to
            // this method. Example: the rows run total, centre, 部委机关, its units, 参公单位, its units,
            // and so on through 其他.
            if (param.isExport() && param.getIncludeSubFlag() == 1) {
                List<NormUnitInfoDto> children = getCategoryUnits(initParam(c));
                if (!CollectionUtils.isEmpty(children)) {
                    categoryTempList.addAll(children);
                }
            }
        }
        totalUnitIds.addAll(centerUnitIds);
        total.setUnitIds(new ArrayList<>(totalUnitIds));
        list.add(total);
        list.add(center);
        list.addAll(categoryTempList);
    }

    /**
     * 配置中央单位类型子类的全部下属信息
     *
     * @param c
     * @return
     */
    private NormParamResultUploadDto initParam(NormUnitInfoDto c) {
        // The version string and the fixed unit id are passed to the mapper exactly as written.
        // For 其他 an exclusion list of the other six categories is built from a copy, so
        // UNITCATEGORYLIST keeps all seven.
        NormParamResultUploadDto queryParam = new NormParamResultUploadDto();
        queryParam.setNormYear(c.getYear());
        queryParam.setVersion("02','03");
        queryParam.setUnitId("000000000");
        if (!"其他".equals(c.getTitle())) {
            queryParam.setUnitCategory(c.getTitle());
        } else {
            List<String> categoryList = new ArrayList<>();
            categoryList.addAll(UNITCATEGORYLIST);
            categoryList.remove("其他");
            queryParam.setNoUnitCategory(categoryList);
        }
        return queryParam;
    }

    /* 单独统计单位类别 */
    private void addUnitCategorySub2(List<NormUnitInfoDto> list, NormParamResultUploadDto param, NormUnitInfoDto total) {
        // Unlike initParam, this uses the caller's own version and unit id.
        Set<String> totalUnitIds = new TreeSet<>();
        NormParamResultUploadDto queryParam = new NormParamResultUploadDto();
        queryParam.setNormYear(param.getNormYear());
        queryParam.setVersion(param.getVersion());
        queryParam.setUnitId(param.getUnitId());
        NormUnitInfoDto center = new NormUnitInfoDto();
        // The group row also keeps the title, so calculateStatisticsData resolves its ids again
        // through getUnitList. Only the total gets the sorted, distinct set; the group keeps
        // mapper order.
        center.setTempUnitName(param.getTitle());
        center.setTitle(param.getTitle());
        if (!"其他".equals(param.getTitle())) {
            queryParam.setUnitCategory(param.getTitle());
        } else {
            List<String> categoryList = new ArrayList<>();
            categoryList.addAll(UNITCATEGORYLIST);
            categoryList.remove("其他");
            queryParam.setNoUnitCategory(categoryList);
        }
        List<NormUnitInfoDto> centerUnit = getCategoryUnits(queryParam);
        List<String> centerUnitIds = new ArrayList<>();
        for (NormUnitInfoDto u : centerUnit) {
            centerUnitIds.add(u.getUnitId());
        }
        center.setUnitIds(centerUnitIds);
        totalUnitIds.addAll(centerUnitIds);
        total.setUnitIds(new ArrayList<>(totalUnitIds));
        list.add(total);
        list.add(center);
        list.addAll(centerUnit);
    }

    /**
     * 获取单位类型下的所有单位
     *
     * @param queryParam
     * @return
     */
    private List<NormUnitInfoDto> getCategoryUnits(NormParamResultUploadDto queryParam) {
        // Mapper rows are changed in place: each gets the query year and a one-element id list, so
        // each unit row is totalled for itself alone.
        List<NormUnitInfoDto> centerUnit = unitPojoMapper.getSecondUnitIdsByTitle(queryParam);
        for (NormUnitInfoDto u : centerUnit) {
            u.setYear(queryParam.getNormYear());
            List<String> a = new ArrayList<>();
            a.add(u.getUnitId());
            u.setUnitIds(a);
        }
        return centerUnit;
    }

    /**
     * 递归获取所有单位信息
     *
     * @param list
     * @param param
     * @return
     */
    private List<NormUnitInfoDto> getUnitTree(List<NormUnitInfoDto> list, NormUnitInfoDto param) {
        // Appends every row it finds to list but returns only the direct children of param, or an
        // empty list when there are none.
        List<NormUnitInfoDto> child = unitPojoMapper.getImmediateChild(param);
        String version = param.getVersion();
        if (child.size() > 0) {
            for (NormUnitInfoDto dto : child) {
                list.add(dto);
                // The child id lookup runs only when the parent passed in is marked first. The top
                // call sets this flag; deeper calls take it from the copied row.
                if (param.isFirst()) {
                    NormParamResultUploadDto uploadDto = new NormParamResultUploadDto();
                    uploadDto.setUnitId(dto.getUnitId());
                    uploadDto.setNormYear(dto.getYear());
                    List<String> idList = unitPojoMapper.getChildUnitIdList(uploadDto);
                    dto.setUnitIds(idList);
                }
                // Outside version 02, the child's ids are replaced by its own id, and the
                // recursion receives a copy carrying that id.
                if (!Objects.equals(version, "02")) {
                    NormUnitInfoDto copy = new NormUnitInfoDto();
                    BeanUtils.copyProperties(dto, copy);
                    copy.setUnitIds(Collections.singletonList(dto.getUnitId()));
                    dto.setUnitIds(copy.getUnitIds());
                    getUnitTree(list, copy);
                }
            }
            return child;
        } else {
            return new ArrayList<>();
        }
    }

    private List<NormUnitInfoDto> createProvinceChildUnit(String unitId) {
        // All three rows point at the same unit, one per version 05, 06 and 07, labelled from
        // VERSION. Their ids stay unset until initUnits runs.
        List<NormUnitInfoDto> list = new ArrayList<>();
        NormUnitInfoDto sz = new NormUnitInfoDto();
        sz.setVersion("05");
        sz.setUnitId(unitId);
        sz.setTempUnitName(VERSION.get(sz.getVersion()));
        NormUnitInfoDto fs = new NormUnitInfoDto();
        fs.setVersion("06");
        fs.setUnitId(unitId);
        fs.setTempUnitName(VERSION.get(fs.getVersion()));
        NormUnitInfoDto sg = new NormUnitInfoDto();
        sg.setVersion("07");
        sg.setUnitId(unitId);
        sg.setTempUnitName(VERSION.get(sg.getVersion()));
        list.add(sz);
        list.add(fs);
        list.add(sg);
        return list;
    }


    /**
     * 将 List<NormUnitInfoDto> 转换为 List<String> unitid
     * @param dtoList
     * @return
     */
    private List<String> tempUnitInfoDtoList2UnitIds(List<NormUnitInfoDto> dtoList) {
        // Same result as normUnitInfoDtoList2UnitIds: the sorted, distinct union, or an empty list
        // for null or empty input.
        Set<String> set = new TreeSet<>();
        if (!CollectionUtils.isEmpty(dtoList)) {
            for (NormUnitInfoDto infoDto : dtoList) {
                set.addAll(infoDto.getUnitIds());
            }
        }
        return new ArrayList<>(set);
    }

    /**
     * 计算统计dto
     *
     * @param tempUnitInfoDtoList
     * @param year
     * @return
     */
    public List<NormBusinessStatisticsUploadDto> calculateStatisticsData(List<NormUnitInfoDto> tempUnitInfoDtoList
            , Integer year, String includeSubFlag) {
        // Null or empty input gives an empty list. Otherwise there is one dto per row in the same
        // order, so positions line up with the row list.
        List<NormBusinessStatisticsUploadDto> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(tempUnitInfoDtoList)) {
            return list;
        }
        // Rows fall into three kinds. A named row outside the category list is totalled over its
        // unitIds. A category row gets its ids resolved here. An unnamed row is looked up by its
        // first id, or becomes an empty dto when it carries none.
        for (NormUnitInfoDto normUnitInfoDto : tempUnitInfoDtoList) {
            String tempUnitName = normUnitInfoDto.getTempUnitName();
            String title = normUnitInfoDto.getTitle();
            List<String> unitIds = normUnitInfoDto.getUnitIds();
            if (StringUtils.isNotBlank(tempUnitName) && !UNITCATEGORYLIST.contains(title)) {
                NormBusinessStatisticsUploadDto dto = null;
                if (!CollectionUtils.isEmpty(unitIds)) {
                    // The year goes onto the row because countTotal receives the row, not the map.
                    normUnitInfoDto.setYear(year);
                    Map<String, Object> map = new HashMap<>();
                    map.put("normYear", year);
                    map.put("unitList", unitIds);
                    map.put("includeSubFlag", includeSubFlag);
                    // countTotal is called only when getCount finds data; a missing result becomes
                    // an empty dto.
                    if (statisticsMapper.getCount(map) > 0) {
                        dto = statisticsMapper.countTotal(normUnitInfoDto);
                    }
                    if (dto == null) {
                        dto = new NormBusinessStatisticsUploadDto();
                    }
                    // The code is the comma-joined ids, e.g. [A, B] becomes "A,B".
                    dto.setUnitCode(StringUtils.join(unitIds, ","));
                } else {
                    dto = new NormBusinessStatisticsUploadDto();
                }
                dto.setUnitName(tempUnitName);
                // Keeps the year returned by countTotal when present, else uses the requested one.
                if (dto != null && dto.getNormYear() == null) {
                    dto.setNormYear(year);
                }
                list.add(dto);
            } else if (UNITCATEGORYLIST.contains(title)) {
                // 单位类别内容dto
                Map<String, Object> param = new HashMap<>();
                // The row's ids are replaced by getUnitList's result. That result is null when the
                // call is not a zzb function, and a single NO_UNIT entry when no unit matches.
                param.put("year", year);
                param.put("subVersion", "02,03");
                param.put("title", normUnitInfoDto.getTitle());
                param.put("inclSubFlg", includeSubFlag);
                param.put("unitId", "000000000");
                unitIds = getUnitList(param);
                normUnitInfoDto.setUnitIds(unitIds);
                NormBusinessStatisticsUploadDto dto = null;
                // Totals are taken only when the flag equals the string 1. This count map, unlike
                // the one above, carries no includeSubFlag.
                if ("1".equals(includeSubFlag) && !CollectionUtils.isEmpty(unitIds)) {
                    normUnitInfoDto.setYear(year);
                    Map<String, Object> map = new HashMap<>();
                    map.put("normYear", year);
                    map.put("unitList", unitIds);
                    if (statisticsMapper.getCount(map) > 0) {
                        dto = statisticsMapper.countTotal(normUnitInfoDto);
                    }
                    if (dto == null) {
                        dto = new NormBusinessStatisticsUploadDto();
                    }
                    dto.setUnitCode(StringUtils.join(unitIds, ","));
                } else {
                    dto = new NormBusinessStatisticsUploadDto();
                }
                dto.setUnitName(tempUnitName);
                if (dto.getNormYear() == null) {
                    dto.setNormYear(year);
                }
                list.add(dto);

            } else if (CollectionUtils.isEmpty(unitIds)) {
                // An unnamed row without ids, such as an exclusive row whose version has no label,
                // yields a dto holding just the year.
                NormBusinessStatisticsUploadDto dto = new NormBusinessStatisticsUploadDto();
                dto.setNormYear(year);
                list.add(dto);
            } else {
                Map<String, Object> param = new HashMap<>();
                // Only the first id is used; the unnamed rows built above carry a single id.
                String unitId = unitIds.get(0);
                param.put("normYear", year);
                param.put("unitId", unitId);
                List<NormBusinessStatisticsUploadDto> select = statisticsMapper.getStaListByUnit(param);
                if (CollectionUtils.isEmpty(select)) {
                    NormBusinessStatisticsUploadDto dto = new NormBusinessStatisticsUploadDto();
                    // With no stored record, the name comes from the user's own unit when the id
                    // matches. Otherwise it is looked up for the year, and an unknown unit leaves
                    // the name empty.
                    SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
                    if (Objects.equals(unitId, unit.getId())) {
                        dto.setUnitName(unit.getUnitName());
                    } else {
                        NormBusinessImportUnitListDto importUnit = unitPojoMapper.showUnitInformation(String.valueOf(year), unitId);
                        if (importUnit != null) {
                            dto.setUnitName(importUnit.getUnitName());
                            dto.setUnitCode(importUnit.getUnitId());
                        }
                    }
                    if (dto != null && dto.getNormYear() == null) {
                        dto.setNormYear(year);
                    }
                    list.add(dto);
                } else {
                    // More than one record for a unit and year aborts the whole computation.
                    if (select.size() > 1) {
                        throw new ApiException("统计结果有误，请联系管理员");
                    }
                    list.add(select.get(0));
                    NormBusinessStatisticsUploadDto dto = select.get(0);

                }
            }
        }
        return list;
    }

    /**
     * 获取单位类型下的所有下级单位id
     *
     * @param param
     * @return
     */
    public List<String> getUnitList(Map<String, Object> param) {
        // Returns null when the call is not a zzb function. It returns an empty list when the
        // title is not a category or inclSubFlg is not 1. It changes the caller's map: it adds
        // unitCategory or noUnitCategory, removes unitId for the query, and then stores the title
        // under unitId.
        if (StatDataHelper.isZzbFunc(param)) {
            List<String> unitList = new ArrayList<>();
            if (StatDataHelper.getUnitCategoryList().contains(param.get("title")) && "1".equals(param.get("inclSubFlg"))) {
                if (!"其他".equals(param.get("title"))) {
                    param.put("unitCategory", param.get("title"));
                } else {
                    List<String> categoryList = StatDataHelper.getUnitCategoryList();
                    categoryList.remove("其他");
                    param.put("noUnitCategory", categoryList);
                }
                param.remove("unitId");
                List<NormBusinessImportUnitPojo> list = unitPojoMapper.getImportUnitByUnitCategory(param);
                // When no unit matches, a NO_UNIT entry is returned instead of an empty list.
                if (list.size() == 0) {
                    unitList.add("NO_UNIT");
                } else {
                    list.forEach(e -> unitList.add(e.getUnitid()));
                }
                param.put("unitId", param.get("title"));
            }
            return unitList;
        }
        return null;
    }

    public String getUnitListNoInclSubFlg(Map<String, Object> paramMap) {
        // Works on a copy, so the caller's map is left unchanged. inclSubFlg is forced to 1, and
        // the year is read from the normalYear key.
        Map<String, Object> param = new HashMap<>(paramMap);
        param.put("inclSubFlg", "1");
        param.put("unitId", paramMap.get("unitId"));
        param.put("year", paramMap.get("normalYear"));
        if (StatDataHelper.isZzbFunc(param)) {
            List<String> unitList = getUnitListByUnitCategoryList(param);
            // Ids are joined with a trailing comma before ConsDataHandler.replaceLast is applied.
            // Null is returned when the list is empty or the call is not a zzb function.
            if (unitList.size() != 0) {
                //返回拼接的unitid字符串
                StringBuilder unitIds = new StringBuilder();
                for (String unitId : unitList) {
                    unitIds.append(unitId).append(",");
                }
                return ConsDataHandler.replaceLast(unitIds.toString(), "");
            }
            unitList.add("NO_UNIT");
        }
        return null;
    }

    /**
     * 针对不勾选包含下级 获取全部单位类型下的所有下级单位id
     *
     * @param param
     * @return
     */
    public List<String> getUnitListByUnitCategoryList(Map<String, Object> param) {
        // Like the inner part of getUnitList, but with no zzb check and with unitId left in the
        // query. It still writes the category keys and the title under unitId into the caller's
        // map.
        List<String> unitList = new ArrayList<>();
        if (StatDataHelper.getUnitCategoryList().contains(param.get("title")) && "1".equals(param.get("inclSubFlg"))) {
            if (!"其他".equals(param.get("title"))) {
                param.put("unitCategory", param.get("title"));
            } else {
                List<String> categoryList = StatDataHelper.getUnitCategoryList();
                categoryList.remove("其他");
                param.put("noUnitCategory", categoryList);
            }
            List<NormBusinessImportUnitPojo> list = unitPojoMapper.getImportUnitByUnitCategory(param);
            if (list.size() == 0) {
                unitList.add("NO_UNIT");
            } else {
                list.forEach(e -> unitList.add(e.getUnitid()));
            }
            param.put("unitId", param.get("title"));
        }
        return unitList;
    }
}
