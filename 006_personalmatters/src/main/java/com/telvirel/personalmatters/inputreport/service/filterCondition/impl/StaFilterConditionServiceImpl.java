/*
 * Builds per-member statistics rows for filter conditions: the CRUD methods pass straight to
 * StaFilterConditionMapper, while the other public methods assemble StaFilterConditionDto lists
 * from many mapper queries. getBaiscInfo runs the basic query, then filterMatter runs one query
 * per requested matter, with intParam building each query's parameter map. Under conditionType
 * "0", the intersecting matters share one id list that each narrows in place, so a member survives
 * only if every earlier one matched. syncBasicinfoConditionByYear loads every section for a data
 * type and year, turns each result into a map keyed by basicinfoId and writes the values onto the
 * basic rows in a fixed order, where later sections read fields and maps set by earlier ones.
 * getEmigrateType reduces a member's emigrate rows and family rows to a code.
 */
package com.telvirel.personalmatters.inputreport.service.filterCondition.impl;

import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessListDto;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.filterCondition.dto.StaFilterConditionDto;
import com.telvirel.personalmatters.inputreport.domain.filterCondition.mapper.StaFilterConditionMapper;
import com.telvirel.personalmatters.inputreport.domain.filterCondition.pojo.StaFilterConditionPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundListDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositListDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockListDto;
import com.telvirel.personalmatters.inputreport.service.filterCondition.StaFilterConditionService;
import com.telvirel.personalmatters.management.util.HouseFirstUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class StaFilterConditionServiceImpl implements StaFilterConditionService {

    /**
     * Sole data source for the instance methods; the two static helpers do not use it.
     */
    @Resource
    private StaFilterConditionMapper staFilterConditionMapper;

    /**
     * Each CRUD method down to deleteByParam hands its argument to the matching mapper method and
     * returns the mapper's result unchanged, with no checks or conversion of its own.
     */
    @Override
    public List<StaFilterConditionPojo> selectByParam(Map<String, Object> param) {
        return staFilterConditionMapper.getByParam(param);
    }

    @Override
    public List<StaFilterConditionPojo> selectAllByParam(Map<String, Object> param) {
        return staFilterConditionMapper.getAllByParam(param);
    }

    @Override
    public Integer getCount(Map<String, Object> param) {
        return staFilterConditionMapper.getCount(param);
    }

    @Override
    public List<StaFilterConditionPojo> getList(Map<String, Object> param) {
        return staFilterConditionMapper.getList(param);
    }

    @Override
    public int insert(StaFilterConditionPojo pojo) {
        return staFilterConditionMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<StaFilterConditionPojo> pojos) {
        return staFilterConditionMapper.insertPojos(pojos);
    }

    @Override
    public int updateByPrimaryKey(StaFilterConditionPojo pojo) {
        return staFilterConditionMapper.updateByPrimaryKey(pojo);
    }

    @Override
    public int updateByPojos(List<StaFilterConditionPojo> pojos) {
        return staFilterConditionMapper.updateByPojos(pojos);
    }

    @Override
    public int deleteByParam(Map<String, Object> param) {
        return staFilterConditionMapper.deleteByParam(param);
    }

    /**
     * Returns the rows from the basic query followed by the rows from the matter filters, in that
     * order. condition may hold a "basic" map and a "matter" map, and either may be absent. The
     * dataType, year and conditionType from param are copied into the basic map, so the caller's
     * map is changed and the matter queries can read conditionType from it.
     */
    public List<StaFilterConditionDto> getBaiscInfo(Map<String, Object> param, Map<String, Map<String, Object>> condition) {
        Map<String, Object> basic = condition.get("basic");
        Map<String, Object> matter = condition.get("matter");
        Object dataType = param.get("dataType");
        Object year = param.get("year");
        // String.valueOf turns a missing conditionType into the text "null", which never equals
        // "0", so such requests take the non-intersecting path in filterMatter and intParam.
        String conditionType = String.valueOf(param.get("conditionType"));
        List<StaFilterConditionDto> basicinfoList = new ArrayList();
        if (basic != null) {
            basic.put("dataType", dataType);
            basic.put("year", year);
            basic.put("conditionType", conditionType);
            basicinfoList.addAll(findBasicInfo(basic));
        }
        if (matter != null) {
            // The ids of members found by the basic query seed the intersection; with no basic map
            // this list is empty. filterMatter narrows this same list in place when conditionType
            // is "0".
            List<String> basicinfoIds = basicinfoList.stream().map(e -> e.getId()).collect(Collectors.toList());
            // Matter rows are appended after the basic rows rather than merged, so a member
            // matched by the basic query and by one or more matters can appear once per source.
            basicinfoList.addAll(filterMatter(basic, matter, basicinfoIds));

        }

        return basicinfoList;
    }

    /**
     * Thin wrapper over the basic query; the map already carries the dataType, year and
     * conditionType that getBaiscInfo added.
     */
    private List<StaFilterConditionDto> findBasicInfo(Map<String, Object> basic) {
        List<StaFilterConditionDto> basicinfoList = staFilterConditionMapper.getBasicinfoByParam(basic);
        return basicinfoList;
    }


    /**
     * Runs one mapper query per matter key present in matter and gathers the rows of the
     * intersecting matters into one flat list. The order of the checks matters under conditionType
     * "0": the official passport, private passport, marriage, body status, employer type, salary
     * and income matters each shrink basicinfoIds. A later query therefore sees only members that
     * passed every earlier one.
     */
    private List<StaFilterConditionDto> filterMatter(Map<String, Object> basic, Map<String, Object> matter, List<String> basicinfoIds) {
        // Read from basic, so basic must be non-null whenever a matter map is given.
        String conditionType = String.valueOf(basic.get("conditionType"));
        // Rows per matter key. This is a HashMap, so the flattened result does not follow the
        // order of the checks below.
        Map<String, List<StaFilterConditionDto>> result = new HashMap<>();
        // A matter runs only when its key maps to a non-null value; that value is passed to the
        // query as the filter.
        if (matter.get("hasAbroadNo") != null) {
            //（2）是否有因公护照
            Map<String, Object> hasAbroadNo = intParam(basic, matter, basicinfoIds, "hasAbroadNo");
            // intParam has already restricted this query to the current ids when there are 1 to
            // 100 of them. With more, or none, it falls back to the basic filter, so the Java-side
            // filter below is what enforces the intersection.
            List<StaFilterConditionDto> matterList = staFilterConditionMapper.getAbroadNoByParam(hasAbroadNo);
            // With conditionType "0", each matter narrows basicinfoIds in place to the members
            // that also match it, so later matters query and filter against the smaller set. For
            // example, ids [a, b, c] and passport rows for b and d leave the list as [b].
            // Once the intersection is empty, later matters keep no members.
            if ("0".equals(conditionType)) {
                // The filter must finish collecting before basicinfoIds is cleared, because the
                // lambda reads that same list; collect ends the stream, so this order is required.
                matterList = matterList.stream().filter(e -> basicinfoIds.contains(e.getBasicinfoId())).collect(Collectors.toList());
                basicinfoIds.clear();
                // The list now holds the ids of the matched rows; a member with two rows here is
                // added twice, which does not change the contains checks that follow.
                basicinfoIds.addAll(matterList.stream().map(e -> e.getBasicinfoId()).collect(Collectors.toList()));
            }
            // Stored even when empty, so a matter that intersected out every member contributes no
            // rows.
            result.put("hasAbroadNo", matterList);
        }
        if (matter.get("hasPassportNo") != null) {
            //（1）是否有因私护照
            Map<String, Object> hasPassportNo = intParam(basic, matter, basicinfoIds, "hasPassportNo");
            List<StaFilterConditionDto> matterList = staFilterConditionMapper.getPassportNoByParam(hasPassportNo);
            if ("0".equals(conditionType)) {
                matterList = matterList.stream().filter(e -> basicinfoIds.contains(e.getBasicinfoId())).collect(Collectors.toList());
                basicinfoIds.clear();
                basicinfoIds.addAll(matterList.stream().map(e -> e.getBasicinfoId()).collect(Collectors.toList()));
            }
            result.put("hasPassportNo", matterList);
        }
        if (matter.get("emigrateType") != null) {
            //（6）出国/（境）定居情况
            Map<String, Object> emigrateType = intParam(basic, matter, basicinfoIds, "emigrateType");
            staFilterConditionMapper.getEmigrateList(emigrateType);
        }
        if (matter.get("stationedAbroadType") != null) {
            //（7）驻外情况
            Map<String, Object> stationedAbroadType = intParam(basic, matter, basicinfoIds, "stationedAbroadType");
            staFilterConditionMapper.getStationedAbroadList(stationedAbroadType);
        }
        if (matter.get("presentState") != null) {
            //（8）婚姻状态
            Map<String, Object> presentState = intParam(basic, matter, basicinfoIds, "presentState");
            // Same intersect-then-store pattern as the passport matters. The marriage rows narrow
            // the ids further for body status, employer type, salary and income.
            List<StaFilterConditionDto> matterList = staFilterConditionMapper.getMarriageByParam(presentState);
            if ("0".equals(conditionType)) {
                matterList = matterList.stream().filter(e -> basicinfoIds.contains(e.getBasicinfoId())).collect(Collectors.toList());
                basicinfoIds.clear();
                basicinfoIds.addAll(matterList.stream().map(e -> e.getBasicinfoId()).collect(Collectors.toList()));
            }
            result.put("presentState", matterList);
        }
        if (matter.get("bodyStatus") != null) {
            //（9）身体状况
            Map<String, Object> bodyStatus = intParam(basic, matter, basicinfoIds, "bodyStatus");
            List<StaFilterConditionDto> matterList = staFilterConditionMapper.getBodyStatusByParam(bodyStatus);
            if ("0".equals(conditionType)) {
                matterList = matterList.stream().filter(e -> basicinfoIds.contains(e.getBasicinfoId())).collect(Collectors.toList());
                basicinfoIds.clear();
                basicinfoIds.addAll(matterList.stream().map(e -> e.getBasicinfoId()).collect(Collectors.toList()));
            }
            result.put("bodyStatus", matterList);
        }
        if (matter.get("empUnitType") != null) {
            //（10）主要经济来源单位-单位性质
            Map<String, Object> empUnitType = intParam(basic, matter, basicinfoIds, "empUnitType");
            List<StaFilterConditionDto> matterList = staFilterConditionMapper.getEmployByParam(empUnitType);
            if ("0".equals(conditionType)) {
                matterList = matterList.stream().filter(e -> basicinfoIds.contains(e.getBasicinfoId())).collect(Collectors.toList());
                basicinfoIds.clear();
                basicinfoIds.addAll(matterList.stream().map(e -> e.getBasicinfoId()).collect(Collectors.toList()));
            }
            result.put("empUnitType", matterList);
        }
        if (matter.get("salaryTotal") != null) {
            //（11）年收入情况-工资
            Map<String, Object> salaryTotal = intParam(basic, matter, basicinfoIds, "salaryTotal");
            // The salaryTotal value from matter goes into the query map under the same key,
            // unchanged.
            List<StaFilterConditionDto> matterList = staFilterConditionMapper.getSalaryByParam(salaryTotal);
            if ("0".equals(conditionType)) {
                matterList = matterList.stream().filter(e -> basicinfoIds.contains(e.getBasicinfoId())).collect(Collectors.toList());
                basicinfoIds.clear();
                basicinfoIds.addAll(matterList.stream().map(e -> e.getBasicinfoId()).collect(Collectors.toList()));
            }
            result.put("salaryTotal", matterList);
        }
        if (matter.get("incomeTotal") != null) {
            //（12）年收入情况-经营收入
            Map<String, Object> incomeTotal = intParam(basic, matter, basicinfoIds, "incomeTotal");
            List<StaFilterConditionDto> matterList = staFilterConditionMapper.getIncomeByParam(incomeTotal);
            if ("0".equals(conditionType)) {
                matterList = matterList.stream().filter(e -> basicinfoIds.contains(e.getBasicinfoId())).collect(Collectors.toList());
                basicinfoIds.clear();
                basicinfoIds.addAll(matterList.stream().map(e -> e.getBasicinfoId()).collect(Collectors.toList()));
            }
            result.put("incomeTotal", matterList);
        }
        if (matter.get("welfareHouseCount") != null || matter.get("firstHouseTotal") != null || matter.get("houseTotal") != null || matter.get("houseArea") != null || matter.get("familyTotal") != null) {
            //（13）房产情况
            Map<String, Object> house = intParam(basic, matter, basicinfoIds, "");
            staFilterConditionMapper.getHouseList(house);
        }
        if (matter.get("investTotal") != null || matter.get("familyTotal") != null) {
            //（14）投资情况
            Map<String, Object> invest = intParam(basic, matter, basicinfoIds, "");
            staFilterConditionMapper.getStockList(invest);
            staFilterConditionMapper.getFundList(invest);
            staFilterConditionMapper.getInsuranceList(invest);
        }
        if (matter.get("businessTotal") != null || matter.get("familyTotal") != null) {
            //（15）经营情况
            Map<String, Object> business = intParam(basic, matter, basicinfoIds, "");
            staFilterConditionMapper.getBusinessList(business);
            staFilterConditionMapper.getAgencyBusinessList(business);
            staFilterConditionMapper.getStockBusinessList(business);
        }
        if (matter.get("overseasTotal") != null || matter.get("liveOverseasTotal") != null || matter.get("familyTotal") != null) {
            //（16）海外投资情况
            Map<String, Object> overseas = intParam(basic, matter, basicinfoIds, "");
            staFilterConditionMapper.getOverseasStockList(overseas); //海外投资情况-股票
            staFilterConditionMapper.getOverseasFundList(overseas); //海外投资情况-基金
            staFilterConditionMapper.getOverseasInsuranceList(overseas); //海外投资情况-保险
            staFilterConditionMapper.getOverseasDepositList(overseas); //海外投资情况-储蓄
            staFilterConditionMapper.getOverseasHouseList(overseas); //海外投资情况-房产
        }

        // Flattens the per-matter lists in HashMap order; a member matched by several matters gets
        // one row per matter.
        return result.values().stream().flatMap(List::stream).collect(Collectors.toList());
    }

    /**
     * Builds the parameter map for one matter query. Under conditionType "0" it passes only the
     * current ids when there are between 1 and 100 of them, and otherwise copies all of basic. Any
     * other conditionType gets dataType and year from matter, plus the conditionType. Finally the
     * one matter value named by key is added. Example: conditionType "0", ids [a, b] and key
     * "bodyStatus" give {basicinfoIds=[a, b], bodyStatus=matter's value}.
     */
    public static Map<String, Object> intParam(Map<String, Object> basic, Map<String, Object> matter, List<String> basicinfoIds, String key) {
        Map<String, Object> param = new HashMap<>();
        String conditionType = String.valueOf(basic.get("conditionType"));
        if ("0".equals(conditionType)) {
            // With 0 ids, or more than 100, the query falls back to the full basic filter and the
            // caller intersects the rows in Java. With 101 ids, for example, the map gets every
            // entry of basic instead of the list.
            if (basicinfoIds.size() > 0 && basicinfoIds.size() <= 100) {
                // The list is put by reference, so later in-place narrowing in filterMatter
                // changes what this map holds after its query has run.
                param.put("basicinfoIds", basicinfoIds);
            } else {
                param.putAll(basic);
            }
        } else {
            // These values come from matter, not basic. getBaiscInfo copies dataType and year only
            // into basic, so they are present here only if the caller put them into matter.
            param.put("dataType", matter.get("dataType"));
            param.put("year", matter.get("year"));
            param.put("conditionType", conditionType);
        }
        // A blank key, as passed by the combined sections, adds nothing.
        if (StringUtils.isNotBlank(key)) {
            param.put(key, matter.get(key));
        }
        return param;
    }

    /**
     * Loads every section for one data type and year and returns the basic rows with their
     * statistics fields filled in. Each section runs one mapper query with the same param map,
     * turns the rows into a map keyed by basicinfoId and writes the values onto the matching basic
     * rows. Sections that set every row give null to members without data, while sections filtered
     * by containsKey leave those members untouched. A non-blank ids limits every query to those
     * comma-separated members.
     */
    public List<StaFilterConditionDto> syncBasicinfoConditionByYear(String dataType, String year, String ids) {
        Map<String, Object> param = new HashMap<>();
        param.put("dataType", dataType);
        param.put("year", year);
        // Fixed filters added to every query below, alongside dataType and year.
        param.put("isTransfer", "0");
        param.put("reportType", "01");
        if (StringUtils.isNotBlank(ids)) {
            // Split on commas without trimming, so "a, b" yields "a" and " b", and "a,,b" yields
            // an empty id between them; String.split drops only trailing empty pieces.
            List<String> idList = Arrays.asList(ids.split(","));
            param.put("basicinfoIds", idList);
        }
        List<StaFilterConditionDto> basicinfoList;
        List<ISpousePojo> spouseList;
        Map<String, List<ISpousePojo>> spouseMap;
        List<StaFilterConditionDto> abroadNoList;
        Map<String, Integer> abroadNo;
        List<StaFilterConditionDto> passportNoList;
        Map<String, Integer> passportNo;
        List<IEmployListDto> employList;
        Set<String> overseasIds;
        List<IEmigratePojo> emigrateList;
        Map<String, List<IEmigratePojo>> emigrateMap;
        List<IStationedAbroadPojo> stationedAbroadList;
        Map<String, List<IStationedAbroadPojo>> stationedAbroadMap;
        List<StaFilterConditionDto> marriageList;
        Map<String, String> marriageInfo;
        List<StaFilterConditionDto> bodyStatusList;
        Map<String, String> bodyStatusInfo;
        List<StaFilterConditionDto> salaryList;
        Map<String, BigDecimal> salaryInfo;
        List<StaFilterConditionDto> incomeList;
        Map<String, BigDecimal> incomeInfo;
        List<IHouseListDto> houseList;
        Map<String, List<IHouseListDto>> houseInfo;

        List<IStockListDto> stockList;
        Map<String, BigDecimal> stockInfo;
        List<IFundListDto> fundList;
        Map<String, BigDecimal> fundInfo;
        List<IInsuranceListDto> insuranceList;
        Map<String, BigDecimal> insuranceInfo;
        List<IBusinessListDto> businessList;
        Map<String, BigDecimal> businessInfo;
        List<IAgencyBusinessPojo> agencyBusinessList;
        Map<String, BigDecimal> agencyBusinessInfo;
        List<IStockBusinessPojo> stockBusinessList;
        Map<String, BigDecimal> stockBusinessInfo;
        Map<String, BigDecimal> stockBusinessInfo2;
        List<IOverseasStockDto> overseasStockList;
        Map<String, List<IOverseasStockDto>> overseasStockInfo;
        List<IOverseasFundDto> overseasFundList;
        Map<String, List<IOverseasFundDto>> overseasFundInfo;
        List<IOverseasInsuranceDto> overseasInsuranceList;
        Map<String, List<IOverseasInsuranceDto>> overseasInsuranceInfo;
        List<IOverseasDepositListDto> overseasDepositList;
        Map<String, List<IOverseasDepositListDto>> overseasDepositInfo;
        List<IOverseasHouseDto> overseasHouseList;
        Map<String, List<IOverseasHouseDto>> overseasHouseInfo;

        // 基础信息
        basicinfoList = staFilterConditionMapper.getBasicinfoByParam(param);
        //（3）配偶情况
        spouseList = staFilterConditionMapper.getSpouseListByParam(param);
        // Family rows grouped by basicinfoId. getEmigrateType and every overseas section read this
        // map to find each family member's liveToge, so it must be built before them.
        spouseMap = spouseList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));


        //（2）是否有因公护照
        abroadNoList = staFilterConditionMapper.getAbroadNoByParam(param);
        // toMap without a merge function throws IllegalStateException if two rows share a
        // basicinfoId, and NullPointerException if a hasAbroadNo value is null. This query must
        // therefore return one row with a non-null flag per member. The same holds for the private
        // passport, marriage, body status, salary and income maps below.
        abroadNo = abroadNoList.stream().collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> e.getHasAbroadNo()));
        basicinfoList.stream().forEach(e -> {
            // Members with no row get null from the map.
            e.setHasAbroadNo(abroadNo.get(e.getBasicinfoId()));
        });

        //（1）是否有因私护照
        passportNoList = staFilterConditionMapper.getPassportNoByParam(param);
        passportNo = passportNoList.stream().collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> e.getHasPassportNo()));
        basicinfoList.stream().forEach(e -> {
            e.setHasPassportNo(passportNo.get(e.getBasicinfoId()));
        });
        //（10）主要经济来源单位-境外工作-国家、常驻/出国（境）地区
        employList = staFilterConditionMapper.getEmployList(param);
        // Starts the set of members counted as stationed abroad: those with at least one
        // employment row whose isOverseas is "01". The emigrate and stationed-abroad ids are added
        // below.
        overseasIds = employList.stream().filter(e -> "01".equals(e.getIsOverseas())).map(e -> e.getBasicinfoId()).distinct().collect(Collectors.toSet());
        //（6）出国/（境）定居情况
        emigrateList = staFilterConditionMapper.getEmigrateList(param);
        emigrateMap = emigrateList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        // Anyone with an emigrate row also counts as abroad for stationedAbroadType.
        overseasIds.addAll(emigrateMap.keySet());
        basicinfoList.stream().forEach(e -> {
            if (emigrateMap.containsKey(e.getBasicinfoId())) {
                // Only members with emigrate rows get an emigrateType; the others keep their
                // current value.
                e.setEmigrateType(getEmigrateType(emigrateMap.get(e.getBasicinfoId()), spouseMap.get(e.getBasicinfoId())));
            }
        });
        //（7）驻外情况
        stationedAbroadList = staFilterConditionMapper.getStationedAbroadList(param);
        stationedAbroadMap = stationedAbroadList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        overseasIds.addAll(stationedAbroadMap.keySet());
        basicinfoList.stream().forEach(e -> {
            // Set only after the employ, emigrate and stationed ids have all been added; moving
            // this earlier would miss members added later. Example: a member with only an emigrate
            // row gets "1", and one with none of the three gets "0".
            e.setStationedAbroadType(overseasIds.contains(e.getBasicinfoId()) ? "1" : "0");
        });
        //（8）婚姻状况
        marriageList = staFilterConditionMapper.getMarriageByParam(param);
        marriageInfo = marriageList.stream().collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> e.getPresentState()));
        basicinfoList.stream().forEach(e -> {
            e.setPresentState(marriageInfo.get(e.getBasicinfoId()));
        });
        //（9）健康状况
        bodyStatusList = staFilterConditionMapper.getBodyStatusByParam(param);
        bodyStatusInfo = bodyStatusList.stream().collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> e.getBodyStatus()));

        basicinfoList.stream().forEach(e -> {
            e.setBodyStatus(bodyStatusInfo.get(e.getBasicinfoId()));
        });

        //（11）年收入-工资
        salaryList = staFilterConditionMapper.getSalaryByParam(param);
        // Salary, and income below, stay null rather than zero for members without a row.
        salaryInfo = salaryList.stream().collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> e.getSalaryTotal()));
        basicinfoList.stream().forEach(e -> {
            e.setSalaryTotal(salaryInfo.get(e.getBasicinfoId()));
        });
        //（12）年收入-经营
        incomeList = staFilterConditionMapper.getIncomeByParam(param);
        incomeInfo = incomeList.stream().collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> e.getIncomeTotal()));
        basicinfoList.stream().forEach(e -> {
            e.setIncomeTotal(incomeInfo.get(e.getBasicinfoId()));
        });
        //（13）房产
        houseList = staFilterConditionMapper.getHouseList(param);
        houseInfo = houseList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        // Only members with house rows are touched; the others keep their current house fields.
        basicinfoList.stream().filter(e -> houseInfo.containsKey(e.getBasicinfoId())).forEach(e -> {
            List<IHouseListDto> iHouseListDtos = houseInfo.get(e.getBasicinfoId());
            // Per-member counters. Welfare houses are those with nature "02", firstHouseTotal
            // counts addresses accepted by HouseFirstUtils.validFirstHouse with the flags shown,
            // and houseTotal counts every row.
            Integer welfareHouseCount = 0;
            Integer firstHouseTotal = 0;
            Integer houseTotal = 0;
            BigDecimal houseArea = BigDecimal.ZERO;
            BigDecimal housePrice = BigDecimal.ZERO;
            String houseNatureWelfare = "02";
            for (IHouseListDto iHouseListDto : iHouseListDtos) {
                if (houseNatureWelfare.equals(iHouseListDto.getNature())) {
                    welfareHouseCount++;
                }
                if (HouseFirstUtils.validFirstHouse(iHouseListDto.getAddress(), true, false)) {
                    firstHouseTotal++;
                }
                houseTotal++;
                if (iHouseListDto.getArea() != null) {
                    // Null areas and prices are skipped rather than counted as zero. Example:
                    // areas 80.5, null and 60 give houseArea 140.5 with houseTotal 3.
                    houseArea = houseArea.add(BigDecimal.valueOf(iHouseListDto.getArea().doubleValue()));
                }
                if (iHouseListDto.getTradePrice() != null) {
                    housePrice = housePrice.add(BigDecimal.valueOf(iHouseListDto.getTradePrice().doubleValue()));
                }

                // The setters run inside the loop, so each row overwrites the fields, and after
                // the last row they hold the full totals.
                e.setHouseTotal(houseTotal);
                e.setHouseArea(houseArea);
                e.setWelfareHouseCount(welfareHouseCount);
                e.setFirstHouseTotal(firstHouseTotal);
                e.setHousePrice(housePrice);
            }


        });
        //（14）投资
        stockList = staFilterConditionMapper.getStockList(param);
        // Sums market value per member: the merge function BigDecimal::add adds rows that share a
        // basicinfoId, so 100 and 50.5 become 150.5. Unlike the business sections, rows are not
        // filtered for nulls, so a null market value throws NullPointerException. Members without
        // stock rows get null.
        stockInfo = stockList.stream().collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getMarketValue().doubleValue()), BigDecimal::add));
        basicinfoList.stream().forEach(e -> e.setStockTotal(stockInfo.get(e.getBasicinfoId())));

        fundList = staFilterConditionMapper.getFundList(param);
        fundInfo = fundList.stream().collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getMarketValue().doubleValue()), BigDecimal::add));
        basicinfoList.stream().forEach(e -> e.setFundTotal(fundInfo.get(e.getBasicinfoId())));

        insuranceList = staFilterConditionMapper.getInsuranceList(param);
        // Insurance is summed from the premium in the same way.
        insuranceInfo = insuranceList.stream().collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getPremium().doubleValue()), BigDecimal::add));
        basicinfoList.stream().forEach(e -> e.setInsuranceTotal(insuranceInfo.get(e.getBasicinfoId())));
        //（15）经营
        businessList = staFilterConditionMapper.getBusinessList(param);
        // Rows with no received capital are dropped before summing. This setter runs on every
        // member, giving null where there are no business rows, so it must come before the agency
        // and stock-business steps, which add onto businessTotal.
        businessInfo = businessList.stream().filter(e -> e.getReceivedCapital() != null).collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getReceivedCapital().doubleValue()), BigDecimal::add));
        basicinfoList.stream().forEach(e -> e.setBusinessTotal(businessInfo.get(e.getBasicinfoId())));

        agencyBusinessList = staFilterConditionMapper.getAgencyBusinessList(param);
        agencyBusinessInfo = agencyBusinessList.stream().filter(e -> e.getReceivedCapital() != null).collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getReceivedCapital().doubleValue()), BigDecimal::add));
        basicinfoList.stream().filter(e -> agencyBusinessInfo.containsKey(e.getBasicinfoId())).forEach(e -> {
            // A null businessTotal counts as zero so that agency capital can be added to it.
            BigDecimal current = e.getBusinessTotal() == null ? BigDecimal.ZERO : e.getBusinessTotal();
            BigDecimal a = agencyBusinessInfo.get(e.getBasicinfoId()) == null ? BigDecimal.ZERO : agencyBusinessInfo.get(e.getBasicinfoId());
            e.setBusinessTotal(current.add(a));
        });

        stockBusinessList = staFilterConditionMapper.getStockBusinessList(param);
        stockBusinessInfo = stockBusinessList.stream().filter(e -> e.getReceivedCapital() != null).collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getReceivedCapital().doubleValue()), BigDecimal::add));
        stockBusinessInfo2 = stockBusinessList.stream().filter(e -> e.getPersonalCapital() != null).collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getPersonalCapital().doubleValue()), BigDecimal::add));
        // A member qualifies if either received or personal capital exists, and each missing part
        // counts as zero. Example: business 100, agency 20, stock-business received 5 and personal
        // 3 give a businessTotal of 128.
        basicinfoList.stream().filter(e -> stockBusinessInfo.containsKey(e.getBasicinfoId()) || stockBusinessInfo2.containsKey(e.getBasicinfoId()))
                .forEach(e -> {
                    BigDecimal current = e.getBusinessTotal() == null ? BigDecimal.ZERO : e.getBusinessTotal();
                    BigDecimal a = stockBusinessInfo.get(e.getBasicinfoId()) == null ? BigDecimal.ZERO : stockBusinessInfo.get(e.getBasicinfoId());
                    BigDecimal b = stockBusinessInfo2.get(e.getBasicinfoId()) == null ? BigDecimal.ZERO : stockBusinessInfo2.get(e.getBasicinfoId());
                    e.setBusinessTotal(current.add(a).add(b));
                });
        //（16）海外投资情况
        overseasStockList = staFilterConditionMapper.getOverseasStockList(param);
        // Overseas stocks are summed twice: every row goes into the overseas total, and only rows
        // whose family member has liveToge "01" or "03" go into the live total.
        overseasStockInfo = overseasStockList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        basicinfoList.stream().filter(e -> overseasStockInfo.containsKey(e.getBasicinfoId())).forEach(e -> {
            List<IOverseasStockDto> iOverseasStockDtos = overseasStockInfo.get(e.getBasicinfoId());
            // Members without family rows get an empty map, so none of their rows count toward the
            // live total.
            List<ISpousePojo> iSpousePojos = spouseMap.getOrDefault(e.getBasicinfoId(), new ArrayList<>());
            // Maps each family member id to its liveToge code; toMap throws NullPointerException
            // on a null liveToge and IllegalStateException on a repeated id.
            Map<String, String> relationMap = iSpousePojos.stream().collect(Collectors.toMap(ISpousePojo::getId, ISpousePojo::getLiveToge));
            // Starts from any value already on the row, treating null as zero.
            BigDecimal current = e.getOverseasStockTotal() == null ? BigDecimal.ZERO : e.getOverseasStockTotal();
            BigDecimal currentLive = e.getLiveOverseasStockTotal() == null ? BigDecimal.ZERO : e.getLiveOverseasStockTotal();
            for (IOverseasStockDto dto : iOverseasStockDtos) {
                current = current.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                // Example: a row of 1000 held by family member s1 with liveToge "01" and a row of
                // 500 held by s2 with "02" give a total of 1500 and a live total of 1000. A null
                // getRmb throws NullPointerException.
                if ("01".equals(relationMap.get(dto.getSpouseId())) || "03".equals(relationMap.get(dto.getSpouseId()))) {
                    currentLive = currentLive.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                }
            }
            e.setOverseasStockTotal(current);
            e.setLiveOverseasStockTotal(currentLive);
        });
        // Funds, insurance and deposits repeat the stock pattern with their own fields; only the
        // house section differs.
        overseasFundList = staFilterConditionMapper.getOverseasFundList(param);
        overseasFundInfo = overseasFundList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        basicinfoList.stream().filter(e -> overseasFundInfo.containsKey(e.getBasicinfoId())).forEach(e -> {
            List<IOverseasFundDto> iOverseasFundDtos = overseasFundInfo.get(e.getBasicinfoId());
            List<ISpousePojo> iSpousePojos = spouseMap.getOrDefault(e.getBasicinfoId(), new ArrayList<>());
            Map<String, String> relationMap = iSpousePojos.stream().collect(Collectors.toMap(ISpousePojo::getId, ISpousePojo::getLiveToge));
            BigDecimal current = e.getOverseasFundTotal() == null ? BigDecimal.ZERO : e.getOverseasFundTotal();
            BigDecimal currentLive = e.getLiveOverseasFundTotal() == null ? BigDecimal.ZERO : e.getLiveOverseasFundTotal();
            for (IOverseasFundDto dto : iOverseasFundDtos) {
                current = current.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                if ("01".equals(relationMap.get(dto.getSpouseId())) || "03".equals(relationMap.get(dto.getSpouseId()))) {
                    currentLive = currentLive.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                }
            }
            e.setOverseasFundTotal(current);
            e.setLiveOverseasFundTotal(currentLive);
        });
        overseasInsuranceList = staFilterConditionMapper.getOverseasInsuranceList(param);
        overseasInsuranceInfo = overseasInsuranceList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        basicinfoList.stream().filter(e -> overseasInsuranceInfo.containsKey(e.getBasicinfoId())).forEach(e -> {
            List<IOverseasInsuranceDto> iOverseasInsuranceDtos = overseasInsuranceInfo.get(e.getBasicinfoId());
            List<ISpousePojo> iSpousePojos = spouseMap.getOrDefault(e.getBasicinfoId(), new ArrayList<>());
            Map<String, String> relationMap = iSpousePojos.stream().collect(Collectors.toMap(ISpousePojo::getId, ISpousePojo::getLiveToge));
            BigDecimal current = e.getOverseasInsuranceTotal() == null ? BigDecimal.ZERO : e.getOverseasInsuranceTotal();
            BigDecimal currentLive = e.getLiveOverseasInsuranceTotal() == null ? BigDecimal.ZERO : e.getLiveOverseasInsuranceTotal();
            for (IOverseasInsuranceDto dto : iOverseasInsuranceDtos) {
                current = current.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                if ("01".equals(relationMap.get(dto.getSpouseId())) || "03".equals(relationMap.get(dto.getSpouseId()))) {
                    currentLive = currentLive.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                }
            }
            e.setOverseasInsuranceTotal(current);
            e.setLiveOverseasInsuranceTotal(currentLive);
        });
        overseasDepositList = staFilterConditionMapper.getOverseasDepositList(param);
        overseasDepositInfo = overseasDepositList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        basicinfoList.stream().filter(e -> overseasDepositInfo.containsKey(e.getBasicinfoId())).forEach(e -> {
            List<IOverseasDepositListDto> iOverseasDepositDtos = overseasDepositInfo.get(e.getBasicinfoId());
            List<ISpousePojo> iSpousePojos = spouseMap.getOrDefault(e.getBasicinfoId(), new ArrayList<>());
            Map<String, String> relationMap = iSpousePojos.stream().collect(Collectors.toMap(ISpousePojo::getId, ISpousePojo::getLiveToge));
            BigDecimal current = e.getOverseasDepositTotal() == null ? BigDecimal.ZERO : e.getOverseasDepositTotal();
            BigDecimal currentLive = e.getLiveOverseasDepositTotal() == null ? BigDecimal.ZERO : e.getLiveOverseasDepositTotal();
            for (IOverseasDepositListDto dto : iOverseasDepositDtos) {
                // BigDecimal.valueOf(double) goes through Double.toString, so a deposit of 0.1 adds
                // as exactly 0.1, as with the stocks.
                current = current.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                if ("01".equals(relationMap.get(dto.getSpouseId())) || "03".equals(relationMap.get(dto.getSpouseId()))) {
                    currentLive = currentLive.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                }
            }
            e.setOverseasDepositTotal(current);
            e.setLiveOverseasDepositTotal(currentLive);
        });

        // Overseas houses fill the price fields, and spouseId may name several family members.
        overseasHouseList = staFilterConditionMapper.getOverseasHouseList(param);
        overseasHouseInfo = overseasHouseList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        basicinfoList.stream().filter(e -> overseasHouseInfo.containsKey(e.getBasicinfoId())).forEach(e -> {
            List<IOverseasHouseDto> iOverseasHouseDtos = overseasHouseInfo.get(e.getBasicinfoId());
            List<ISpousePojo> iSpousePojos = spouseMap.getOrDefault(e.getBasicinfoId(), new ArrayList<>());
            Map<String, String> relationMap = iSpousePojos.stream().collect(Collectors.toMap(ISpousePojo::getId, ISpousePojo::getLiveToge));
            BigDecimal current = e.getOverseasHousePrice() == null ? BigDecimal.ZERO : e.getOverseasHousePrice();
            BigDecimal currentLive = e.getLiveOverseasHousePrice() == null ? BigDecimal.ZERO : e.getLiveOverseasHousePrice();
            for (IOverseasHouseDto dto : iOverseasHouseDtos) {
                // The overall price counts each house once, whoever its owners are.
                current = current.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                // a house may belong to several family members, counted once if any of them lives with the reporter
                for (String s : dto.getSpouseId().split(",")) {
                    if ("01".equals(relationMap.get(s)) || "03".equals(relationMap.get(s))) {
                        currentLive = currentLive.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                        break;
                    }
                }
            }
            e.setOverseasHousePrice(current);
            e.setLiveOverseasHousePrice(currentLive);
        });

        // These are the same DTO instances the basic query returned, now filled in.
        return basicinfoList;
    }

    /**
     * Reduces a member's emigrate rows and family rows to a code, checked in order. It gives "1"
     * if any emigrate row has an A3604a code found in the text "02,03". Otherwise, when no family
     * row has a relation in "02,03", it gives "2" if the emigrate rows coded 04 or 05 cover every
     * family member whose relation is 04 or 05. When such a family row exists, it gives "3" if any
     * emigrate row is coded 04 or 05. Otherwise it returns null.
     */
    public static String getEmigrateType(List<IEmigratePojo> emigrateList, List<ISpousePojo> spouseList) {
        // A null or empty list gives null; spouseList is read only after this check, and only when
        // no emigrate row matched "02,03".
        if (CollectionUtils.isEmpty(emigrateList)) {
            return null;
        }

        // contains tests substrings of "02,03", so "02" and "03" match; a null code throws
        // NullPointerException.
        if (emigrateList.stream().anyMatch(e -> "02,03".contains(e.getA3604a()))) {
            return "1";
        }
        if (!spouseList.stream().anyMatch(e -> "02,03".contains(e.getRelation()))) {
            List<String> childIds = spouseList.stream().filter(e -> "04,05".contains(e.getRelation())).map(e -> e.getId()).collect(Collectors.toList());
            List<String> emigrateIds = emigrateList.stream().filter(e -> "04,05".contains(e.getA3604a())).map(e -> e.getSpouseId()).collect(Collectors.toList());
            // Example: family members c1 and c2 with relation 04 and emigrate rows coded 04 for
            // both give "2", while a row only for c1 falls through to null. With no 04 or 05
            // family rows, childIds is empty and containsAll is true, so the result is "2".
            if (emigrateIds.containsAll(childIds)) {
                return "2";
            }
        } else if (emigrateList.stream().anyMatch(e -> "04,05".contains(e.getA3604a()))) {
            // Reached only when the family has a row with relation 02 or 03.
            return "3";
        }

        // Also returned when the emigrate rows do not cover every 04 or 05 family member.
        return null;
    }
}
