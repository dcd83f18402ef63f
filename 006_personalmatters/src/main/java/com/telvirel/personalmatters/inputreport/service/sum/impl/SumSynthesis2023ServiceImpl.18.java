package com.telvirel.personalmatters.inputreport.service.sum.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.mapper.IOverseasFundMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.mapper.IOverseasHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.mapper.IOverseasInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.mapper.IOverseasStockMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SpouseOverseasInfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisOverseasInfoDto;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.mapper.IUnitMapper;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesis2023Service;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the overseas-information summary. There is one entry per basic-info row that has at least
 * one qualifying record, and each entry holds per-family-member record lists.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {

    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    @Autowired
    private ISpouseService iSpouseService;
    @Autowired
    private IOverseasStockMapper iOverseasStockMapper;
    @Autowired
    private IOverseasFundMapper iOverseasFundMapper;
    @Autowired
    private IOverseasInsuranceMapper iOverseasInsuranceMapper;
    @Autowired
    private IOverseasHouseMapper iOverseasHouseMapper;
    @Autowired
    private IOverseasDepositMapper iOverseasDepositMapper;
    @Autowired
    private IBusinessMapper iBusinessMapper;
    @Autowired
    private IAgencyBusinessMapper iAgencyBusinessMapper;
    @Autowired
    private IEmigrateMapper iEmigrateMapper;
    @Autowired
    private IStationedAbroadMapper iStationedAbroadMapper;
    @Autowired
    private IEmployMapper iEmployMapper;
    @Autowired
    private IUnitMapper iUnitMapper;


    /**
     * param is passed unchanged to iBasicinfoMapper.getList. The result is sorted by unit order,
     * A0501B and A0101, then numbered from 1.
     */
    @Override
    public List<SynthesisOverseasInfoDto> getOverseasInfo(Map<String, Object> param) {
        List<IBasicinfoListDto> list = iBasicinfoMapper.getList(param);
        List<IUnitDto> unitList = iUnitMapper.getListUnit();
        // Collectors.toMap throws on a duplicate unit id and on a null sort value.
        Map<String, Integer> unitSort = unitList.stream().collect(Collectors.toMap(IUnitDto::getId, IUnitDto::getSort));

        // 码表获取
        Map<String, Object> relation = (Map) EhCacheUtil.hget("sysCode", "relation");
        Map<String, Object> currency = (Map) EhCacheUtil.hget("sysCode", "currency");
        Map<String, Object> emigCtg = (Map) EhCacheUtil.hget("sysCode", "emigCtg");
        Map<String, Object> registerType = (Map) EhCacheUtil.hget("sysCode", "regType");
        Map<String, Object> operationType = (Map) EhCacheUtil.hget("sysCode", "operationType");
        Map<String, Object> overseasType = (Map) EhCacheUtil.hget("sysCode", "overseasType");
        Map<String, Object> unitType = (Map) EhCacheUtil.hget("sysCode", "unitType");
        Map<String, Object> jobLevel = (Map) EhCacheUtil.hget("sysCode", "jobLevel");
        // The regType cache entry is stored under the key "registerType". The relation table is
        // also used directly when building display names.
        Map<String, Map<String, Object>> codeInfo = new HashMap<>();
        codeInfo.put("relation", relation);
        codeInfo.put("currency", currency);
        codeInfo.put("registerType", registerType);
        codeInfo.put("operationType", operationType);
        codeInfo.put("emigCtg", emigCtg);
        codeInfo.put("overseasType", overseasType);
        codeInfo.put("unitType", unitType);
        codeInfo.put("jobLevel", jobLevel);

        List<SynthesisOverseasInfoDto> infoList = new ArrayList<>();
        for (IBasicinfoListDto basicinfo : list) {
            SynthesisOverseasInfoDto dto = new SynthesisOverseasInfoDto();
            // Same-named properties are copied from the basic-info row into the summary entry.
            BeanUtil.copyProperties(basicinfo, dto);
            // 工作单位排序
            Integer unitSortNum = unitSort.get(basicinfo.getWorkUnitId().split(",")[0]);
            // 如果有单位id，但是单位名称没有进行维护，则按照最末展示顺序展示
            dto.setUnitSort(unitSortNum != null ? unitSortNum : list.size() + 1);
            Map<String, Object> map = new HashMap<>();
            map.put("basicinfoId", basicinfo.getId());
            // Family members are looked up by basicinfoId, and their ids are what record spouseIds
            // are matched against.
            List<ISpouseDto> spouseData = iSpouseService.getSpouseData(map);
            // 查询本人所有有效境外投资信息
            List<IOverseasHousePojo> houseList = iOverseasHouseMapper.getByBasicinfoId(basicinfo.getId());
            List<IOverseasStockPojo> stockList = iOverseasStockMapper.getByBasicinfoId(basicinfo.getId());
            List<IOverseasFundPojo> fundList = iOverseasFundMapper.getByBasicinfoId(basicinfo.getId());
            List<IOverseasInsurancePojo> insuranceList = iOverseasInsuranceMapper.getByBasicinfoId(basicinfo.getId());
            List<IOverseasDepositPojo> depositList = iOverseasDepositMapper.getByBasicinfoId(basicinfo.getId());
            List<IBusinessPojo> businessList = iBusinessMapper.getByBasicinfoId(basicinfo.getId());
            // Only business type "07" and agency type "08" records are kept.
            businessList = businessList.stream().filter(e -> "07".equals(e.getBusinessType())).collect(Collectors.toList());
            List<IAgencyBusinessPojo> agencyBusinessList = iAgencyBusinessMapper.getByBasicinfoId(basicinfo.getId());
            agencyBusinessList = agencyBusinessList.stream().filter(e -> "08".equals(e.getAgencyType())).collect(Collectors.toList());
            List<IEmigratePojo> emigrateList = iEmigrateMapper.getByBasicinfoId(basicinfo.getId());
            List<IStationedAbroadPojo> stationedAbroadList = iStationedAbroadMapper.getByBasicinfoId(basicinfo.getId());
            List<IEmployPojo> employList = iEmployMapper.getByBasicinfoId(basicinfo.getId());
            // Employment records need a non-blank overseasType to count.
            employList = employList.stream().filter(e -> StringUtils.isNotBlank(e.getOverseasType())).collect(Collectors.toList());
            // A person with none of these records is left out of the result. Employment records
            // alone do not keep a person in.
            if (CollectionUtil.isEmpty(houseList) && CollectionUtil.isEmpty(stockList)
                    && CollectionUtil.isEmpty(fundList) && CollectionUtil.isEmpty(insuranceList)
                    && CollectionUtil.isEmpty(depositList) && CollectionUtil.isEmpty(businessList)
                    && CollectionUtil.isEmpty(agencyBusinessList) && CollectionUtil.isEmpty(emigrateList)
                    && CollectionUtil.isEmpty(stationedAbroadList)) {
                continue;
            }
            // 拼接家庭成员显示名称：本人；子女区分是否共同生活；其他成员加关系前缀
            spouseData.stream().forEachOrdered(e -> {
                String name = e.getName();
                String relationText = translateCode(relation, e.getRelation());
                // Relation 01 is always shown as "本人", whatever name is stored.
                if ("01".equals(e.getRelation())) {
                    name = "本人";
                } else if ("04,05".contains(e.getRelation())) {
                    name = ("01".equals(e.getLiveToge()) ? "共同生活" : "非共同生活") + relationText + name;
                } else {
                    name = relationText + name;
                }
                e.setName(name);
            });
            // Family members are ordered by relation, liveToge, then idCard, and a null in any of
            // these throws. The spouseMap built next also throws on duplicate member ids or a null
            // display name.
            spouseData = spouseData.stream().sorted(Comparator.comparing(ISpouseDto::getRelation).thenComparing(ISpouseDto::getLiveToge).thenComparing(ISpouseDto::getIdCard)).collect(Collectors.toList());
            // 进行归类
            Map<String, String> spouseMap = spouseData.stream().collect(Collectors.toMap(ISpouseDto::getId, ISpouseDto::getName));
            // A house group is keyed by the family member id when spouseId matches one, and the
            // record's name becomes that member's display name. Otherwise the key is a built name.
            // A single id gives ownerInput, or an empty string when it is null. A comma list joins
            // each member's display name with a fullwidth comma, using ownerInput for an unknown
            // id. Example: spouseId "a,b", where a is shown as "妻子X", b is unknown and ownerInput
            // is "Y", gives the key "妻子X，Y". spouseId must not be null here.
            Map<String, List<IOverseasHousePojo>> collectHouse = CollectionUtil.isEmpty(houseList) ? new HashMap<>() : houseList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setName(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                String input = e.getOwnerInput() == null ? "" : e.getOwnerInput();
                StringBuffer name = new StringBuffer();
                if (!e.getSpouseId().contains(",")) {
                    name.append(input);
                } else {
                    for (String s1 : e.getSpouseId().split(",")) {
                        String str = spouseMap.get(s1) == null ? input : spouseMap.get(s1);
                        name.append(name.length() > 0 ? "，" : "").append(str);
                    }
                }
                e.setName(name.toString());
                return e.getName();
            }));
            // Stock, fund, insurance, deposit, business and agency records with an unmatched
            // spouseId fall back to the record's own name as the key; business records use A3601.
            // groupingBy throws when that key is null.
            Map<String, List<IOverseasStockPojo>> collectStock = CollectionUtil.isEmpty(stockList) ? new HashMap<>() : stockList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setName(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                return e.getName();
            }));
            Map<String, List<IOverseasFundPojo>> collectFund = CollectionUtil.isEmpty(fundList) ? new HashMap<>() : fundList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setName(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                return e.getName();
            }));
            Map<String, List<IOverseasInsurancePojo>> collectInsurance = CollectionUtil.isEmpty(insuranceList) ? new HashMap<>() : insuranceList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setName(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                return e.getName();
            }));
            Map<String, List<IOverseasDepositPojo>> collectDeposit = CollectionUtil.isEmpty(depositList) ? new HashMap<>() : depositList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setName(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                return e.getName();
            }));
            Map<String, List<IBusinessPojo>> collectBusiness = CollectionUtil.isEmpty(businessList) ? new HashMap<>() : businessList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setA3601(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                return e.getA3601();
            }));
            Map<String, List<IAgencyBusinessPojo>> collectAgencyBusiness = CollectionUtil.isEmpty(agencyBusinessList) ? new HashMap<>() : agencyBusinessList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setName(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                return e.getName();
            }));
            // Emigration, stationed-abroad and employment records are grouped by spouseId alone.
            // An id with no matching member becomes an extra row whose display name is the raw id.
            Map<String, List<IEmigratePojo>> collectEmigrate = CollectionUtil.isEmpty(emigrateList) ? new HashMap<>() : emigrateList.stream().collect(Collectors.groupingBy(e -> e.getSpouseId()));
            Map<String, List<IStationedAbroadPojo>> collectStationedAbroad = CollectionUtil.isEmpty(stationedAbroadList) ? new HashMap<>() : stationedAbroadList.stream().collect(Collectors.groupingBy(e -> e.getSpouseId()));
            Map<String, List<IEmployPojo>> collectEmploy = CollectionUtil.isEmpty(employList) ? new HashMap<>() : employList.stream().collect(Collectors.groupingBy(e -> e.getSpouseId()));

            // Keys keep the order of the first category they appeared in. Once member ids are
            // removed below, only unmatched keys remain. This order survives the stable sort for
            // rows that share a group code.
            Set<String> keySet = new LinkedHashSet<>();
            keySet.addAll(collectStock.keySet());
            keySet.addAll(collectHouse.keySet());
            keySet.addAll(collectFund.keySet());
            keySet.addAll(collectInsurance.keySet());
            keySet.addAll(collectBusiness.keySet());
            keySet.addAll(collectAgencyBusiness.keySet());
            keySet.addAll(collectEmigrate.keySet());
            keySet.addAll(collectStationedAbroad.keySet());
            keySet.addAll(collectEmploy.keySet());
            List<SpouseOverseasInfoDto> spouseInfo = new ArrayList<>();
            for (ISpouseDto spouse : spouseData) {
                SpouseOverseasInfoDto soi = new SpouseOverseasInfoDto();
                BeanUtil.copyProperties(spouse, soi);
                spouseInfo.add(soi);
                keySet.remove(spouse.getId());
            }
            // Each unmatched key becomes a row with id and name both set to the key. The lookups
            // below find its records by id, and the name drives the group code.
            for (String s : keySet) {
                SpouseOverseasInfoDto soi = new SpouseOverseasInfoDto();
                soi.setId(s);
                soi.setName(s);
                spouseInfo.add(soi);
            }
            // 根据显示名称确定排序分组代码
            for (SpouseOverseasInfoDto spouse : spouseInfo) {
                // The name is split on ASCII commas and each part is tested by prefix. A joint
                // house name built with fullwidth commas stays as one part, so only its first
                // owner decides the code. The first matching rule wins, so any part starting with
                // "本人" always gets 0101. The liveToge value copied from the member is overwritten
                // with this group code.
                List<String> l = Arrays.asList(spouse.getName().split(","));
                if (contains(l, "本人")) {
                    spouse.setLiveToge("0101");
                } else if (contains(l, "妻子") || contains(l, "丈夫")) {
                    spouse.setLiveToge("0102");
                } else if (contains(l, "共同生活儿子")) {
                    spouse.setLiveToge("0104");
                } else if (contains(l, "共同生活女儿")) {
                    spouse.setLiveToge("0105");
                } else if (contains(l, "非共同生活儿子")) {
                    spouse.setLiveToge("0204");
                } else if (contains(l, "非共同生活女儿")) {
                    spouse.setLiveToge("0205");
                } else if (contains(l, "儿媳")) {
                    spouse.setLiveToge("0206");
                } else if (contains(l, "女婿")) {
                    spouse.setLiveToge("0207");
                } else {
                    spouse.setLiveToge("0211");
                }
            }
            // Rows sort by group code, then by relation with nulls last. Extra rows never have
            // relation set, so they follow family members with the same code.
            spouseInfo = spouseInfo.stream().sorted(Comparator.comparing(SpouseOverseasInfoDto::getLiveToge).thenComparing(SpouseOverseasInfoDto::getRelation, Comparator.nullsLast(Comparator.naturalOrder()))).collect(Collectors.toList());
            // 填充数据
            for (SpouseOverseasInfoDto spouse : spouseInfo) {
                Map<String, Object> dataMap = new LinkedHashMap<>();
                // A list is attached only when it is non-empty; otherwise that field keeps the
                // DTO's default.
                List<IOverseasHousePojo> iOverseasHousePojos = collectHouse.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iOverseasHousePojos)) {
                    spouse.setOverseasHouseList(iOverseasHousePojos);
                }
                List<IOverseasStockPojo> iOverseasStockPojos = collectStock.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iOverseasStockPojos)) {
                    spouse.setOverseasStockList(iOverseasStockPojos);
                }
                List<IOverseasFundPojo> iOverseasFundPojos = collectFund.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iOverseasFundPojos)) {
                    spouse.setOverseasFundList(iOverseasFundPojos);
                }
                List<IOverseasInsurancePojo> iOverseasInsurancePojos = collectInsurance.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iOverseasInsurancePojos)) {
                    spouse.setOverseasInsuranceList(iOverseasInsurancePojos);
                }
                List<IOverseasDepositPojo> iOverseasDepositPojos = collectDeposit.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iOverseasDepositPojos)) {
                    spouse.setOverseasDepositList(iOverseasDepositPojos);
                }
                List<IBusinessPojo> iBusinessPojos = collectBusiness.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iBusinessPojos)) {
                    spouse.setOverseasBusinessList(iBusinessPojos);
                }
                List<IAgencyBusinessPojo> iAgencyBusinessPojos = collectAgencyBusiness.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iAgencyBusinessPojos)) {
                    spouse.setOverseasAgencyBusinessList(iAgencyBusinessPojos);
                }
                List<IEmigratePojo> iEmigratePojos = collectEmigrate.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iEmigratePojos)) {
                    spouse.setEmigrateList(iEmigratePojos);
                }
                List<IStationedAbroadPojo> iStationedAbroadPojos = collectStationedAbroad.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iStationedAbroadPojos)) {
                    spouse.setStationedAbroadList(iStationedAbroadPojos);
                }
                List<IEmployPojo> iEmployPojos = collectEmploy.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iEmployPojos)) {
                    spouse.setEmployList(iEmployPojos);
                }
                // Every iteration sets the same list, so the entry ends up holding all rows in
                // sorted order.
                dto.setSpouseList(spouseInfo);
            }
            infoList.add(dto);
        }
        // unitSort is always set, but a null A0501B or A0101 throws. Sorting happens before code
        // translation, so it orders by raw values.
        infoList.sort(Comparator.comparing(SynthesisOverseasInfoDto::getUnitSort).thenComparing(SynthesisOverseasInfoDto::getA0501B).thenComparing(SynthesisOverseasInfoDto::getA0101));
        for (int i = 0; i < infoList.size(); i++) {
            SynthesisOverseasInfoDto dto = infoList.get(i);
            // Sequence numbers start at 1 and follow the sorted order.
            dto.setSort(i + 1);
            // securityClass is replaced by its display name, so the raw value is gone after this.
            dto.setSecurityClass(SecurityUtil.getSecurityClassName(dto.getSecurityClass()));
            convertSynthesisOverseasInfoDto(dto, codeInfo);
        }

        return infoList;
    }

    /**
     * Returns true when any element starts with the given prefix, and false for an empty list.
     * Prefix matching lets a name like "妻子X" match "妻子".
     */
    private boolean contains(List<String> list, String start) {
        for (String s : list) {
            if (s.startsWith(start)) {
                return true;
            }
        }
        return false;
    }
}
