package com.telvirel.personalmatters.inputreport.service.sum.impl;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesisService;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {


    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;




    /**
     * 房号级别汇总（汇总）
     */
    @Override
    public List<SumRow> getHouse_No(Map<String, Object> param, String key, String name) {
        // Always returns a single summary row named and keyed by the caller's arguments.
        List<SumRow> result = new ArrayList<>();

        //合计
        List<Map<String, Object>> totalList = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addVersion(param));


        // The caller's map is mutated throughout this method, so the total query above runs with
        // whatever "sort" the caller passed in. Each later query reads the "sort" value set just
        // before it.
        param.put("sort", "a0501B");

        //党内职务
        List<Map<String, Object>> jobLevelList4Party = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(param), "1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelList4Party);
        //机关单位职务
        List<Map<String, Object>> jobLevelList4Institution = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(param), "3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelList4Institution);
        //国企单位职务
        List<Map<String, Object>> jobLevelList4Enterprise = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(param), "7,8"));
        SumSynthesisUtil.mergeData(jobLevelList4Enterprise);

        // The rank query reuses only the party unit types. Its rows are appended after mergeData
        // has run on the party list, so they are never merged with the job rows.
        param.put("sort", "rank");
        List<Map<String, Object>> rankList4Party = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(param), "1,2,5"));
        //职务、职级合并数据
        jobLevelList4Party.addAll(rankList4Party);
        // Drop the unit-type filter so the label, unit-type, political and on-job queries cover
        // all unit types.
        removeJobUnitType(param);

        //标签
        param.put("sort", "class_label");
        List<Map<String, Object>> biaoQianList = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addVersion(param));
        //单位性质
        param.put("sort", "unit_type");
        List<Map<String, Object>> unitTypeList = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addVersion(param));
        //政治面貌
        param.put("sort", "a0141");
        List<Map<String, Object>> politicList = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addVersion(param));
        //政治面貌翻译
        politicList = SumSynthesisUtil.transientList(politicList);
        //在职、离退休
        param.put("sort", "on_job");
        List<Map<String, Object>> onJobList = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addVersion(param));

        // Leave the caller's map without "sort" so a later call on the same map does not inherit
        // "rank" or "on_job".
        param.remove("sort");

        SumRow sum = SumSynthesisUtil.packSum(name,
                key,
                jobLevelList4Party,
                jobLevelList4Institution,
                jobLevelList4Enterprise,
                biaoQianList,
                onJobList,
                unitTypeList,
                politicList,
                SumSynthesisUtil.getCount(totalList));
        result.add(sum);
        return result;
    }


    /**
     * Removes only the "jobUnitType" entry and leaves every other parameter in place.
     */
    public void removeJobUnitType(Map<String, Object> param) {
        param.remove("jobUnitType");
    }



    /**
     * 房号级别汇总（有无）
     */
    @Override
    public List<SumRow> getHouse_Have(Map<String, Object> params, String key, String name) {
        List<SumRow> result = new ArrayList<>();
        List<SumRow> childList = new ArrayList<>();
        // The parent row carries the caller's key and name. Its children are the "all" total row
        // followed by one row per house.
        SumRow parent = new SumRow();
        parent.setKey(key);
        parent.setName(name);

        //合计
        List<Map<String, Object>> totalList = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addVersion(params));
        //党内职务
        params.put("type", "a0501B");
        // This method filters by "type" where getHouse_No uses "sort". The two parameter names are
        // not interchangeable.
        List<Map<String, Object>> jobLevelList4Party = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelList4Party);
        //机关单位职务
        List<Map<String, Object>> jobLevelList4Institution = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelList4Institution);
        //国企单位职务
        List<Map<String, Object>> jobLevelList4Enterprise = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "7,8"));
        SumSynthesisUtil.mergeData(jobLevelList4Enterprise);

        params.put("type", "rank");
        List<Map<String, Object>> rankList4Party = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "1,2,5"));
        //职务、职级合并数据
        jobLevelList4Party.addAll(rankList4Party);
        removeJobUnitType(params);

        //标签
        params.put("type", "class_label");
        List<Map<String, Object>> biaoQianList = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addVersion(params));
        //单位性质
        params.put("type", "unit_type");
        List<Map<String, Object>> unitTypeList = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addVersion(params));
        //政治面貌
        params.put("type", "a0141");
        List<Map<String, Object>> politicList = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addVersion(params));
        //政治面貌翻译
        politicList = SumSynthesisUtil.transientList(politicList);

        //在职、离退休
        params.put("type", "on_job");
        List<Map<String, Object>> onJobList = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addVersion(params));
        params.remove("type");
        // The overall total row is added first, so it always precedes the per-house rows.
        SumRow hj = SumSynthesisUtil.packSum("合计",
                "all",
                jobLevelList4Party,
                jobLevelList4Institution,
                jobLevelList4Enterprise,
                biaoQianList,
                onJobList,
                unitTypeList,
                politicList,
                SumSynthesisUtil.getCount(totalList));
        childList.add(hj);

        // Runs after "type" and "jobUnitType" are removed, so the per-house totals are unfiltered.
        List<Map<String, Object>> childTotalList = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addVersion(params));
        //党内职务
        params.put("type", "a0501B");
        List<Map<String, Object>> childJobLevelList4Party = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "1,2,5"));
        //机关单位职务
        params.put("type", "a0501B");
        List<Map<String, Object>> childJobLevelList4Institution = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "3,4,6"));
        //国企单位职务
        params.put("type", "a0501B");
        List<Map<String, Object>> childJobLevelList4Enterprise = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "7,8"));

        params.put("type", "rank");
        List<Map<String, Object>> houseHaveChlid4Party = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "1,2,5"));
        //职务、职级合并数据
        childJobLevelList4Party.addAll(houseHaveChlid4Party);
        removeJobUnitType(params);
        //标签
        params.put("type", "class_label");
        List<Map<String, Object>> childBiaoQianList = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addVersion(params));
        //单位性质
        params.put("type", "unit_type");
        List<Map<String, Object>> childUnitTypeList = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addVersion(params));
        //政治面貌
        params.put("type", "a0141");
        List<Map<String, Object>> childPoliticList = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addVersion(params));
        //在职、离退休
        params.put("type", "on_job");
        List<Map<String, Object>> childOnJobList = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addVersion(params));
        params.remove("type");
        // Collectors.groupingBy throws NullPointerException if any row has a null "house" value.
        Map<Object, List<Map<String, Object>>> childJobLevelMap4Party = childJobLevelList4Party.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> houseHaveChlidMap4Institution = childJobLevelList4Institution.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> houseHaveChlidMap4Enterprise = childJobLevelList4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childBiaoQianMap = childBiaoQianList.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childUnitTypeMap = childUnitTypeList.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childPoliticMap = childPoliticList.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childOnJobMap = childOnJobList.stream().collect(Collectors.groupingBy(s -> s.get("house")));

        Map<Object, List<Map<String, Object>>> childTotalMap = childTotalList.stream().collect(Collectors.groupingBy(s -> s.get("house")));

        // Only houses returned for the totals map get a row, in fkSort's order. A house that
        // appears only in the other lists is dropped.
        Set<Object> sortSet = fkSort(childTotalMap);
        for (Object o : sortSet) {
            // Any of these map lookups returns null for a house with no rows of that kind. The
            // helpers here therefore receive null lists.
            List<Map<String, Object>> maps = childPoliticMap.get(o);
            // For house 3, the name is "3处" and the key is "3".
            SumRow sumRow = SumSynthesisUtil.packSum(o + "处",
                    String.valueOf(o),
                    SumSynthesisUtil.mergeData(childJobLevelMap4Party.get(o)),
                    SumSynthesisUtil.mergeData(houseHaveChlidMap4Institution.get(o)),
                    SumSynthesisUtil.mergeData(houseHaveChlidMap4Enterprise.get(o)),
                    childBiaoQianMap.get(o),
                    childOnJobMap.get(o),
                    childUnitTypeMap.get(o),
                    SumSynthesisUtil.transientList(maps),
                    SumSynthesisUtil.getCount(childTotalMap.get(o)));

            childList.add(sumRow);
        }
        parent.setChild(childList);
        result.add(parent);
        return result;
    }
}
