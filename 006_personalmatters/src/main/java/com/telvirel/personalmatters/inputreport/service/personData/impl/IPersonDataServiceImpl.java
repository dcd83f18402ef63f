/*
 * Builds and refreshes a per-person, per-year summary table from declaration data, next to plain
 * delegations to IPersonDataTempMapper. syncPersonDataByYear picks the year's declarants within
 * the current user's data scope and diffs them against the summary rows already stored for that
 * year. It then fills each picked row from a series of mapper queries that all share one parameter
 * map: family, overseas status, marriage, health, pay, and domestic and overseas assets. Each
 * filled row is written back as an insert or an update, depending on whether a row with its id
 * exists. The static getEmigrateType classifies emigration from emigration and family records.
 */
package com.telvirel.personalmatters.inputreport.service.personData.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessListDto;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundListDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositListDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.personData.dto.IPersonDataDto;
import com.telvirel.personalmatters.inputreport.domain.personData.mapper.IPersonDataTempMapper;
import com.telvirel.personalmatters.inputreport.domain.personData.pojo.IPersonDataTempPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockListDto;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.personData.IPersonDataService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.HouseFirstUtils;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service whose only fields are injected beans, so all state a sync run shares lives in
 * local lists and maps inside syncPersonDataByYear.
 */
@Service
public class IPersonDataServiceImpl implements IPersonDataService {
    /**
     * Mapper behind every method in this class, including all the per-topic queries used during a
     * sync.
     */
    @Resource
    private IPersonDataTempMapper iPersonDataTempMapper;
    @Autowired
    private IBasicinfoService iBasicinfoService;


    /**
     * The methods from here to deleteByParam pass their arguments to the mapper unchanged and
     * return its result. syncPersonDataByYear calls the mapper's batch methods directly, not these
     * wrappers.
     */
    @Override
    public IPersonDataTempPojo getById(String id) {
        return iPersonDataTempMapper.getById(id);
    }

    @Override
    public List<IPersonDataTempPojo> getByParam(Map<String, Object> param) {
        return iPersonDataTempMapper.getByParam(param);
    }

    @Override
    public List<IPersonDataTempPojo> getAllByParam(Map<String, Object> param) {
        return iPersonDataTempMapper.getAllByParam(param);
    }

    @Override
    public Integer getCount(Map<String, Object> param) {
        return iPersonDataTempMapper.getCount(param);
    }

    @Override
    public List<IPersonDataTempPojo> getList(Map<String, Object> param) {
        return iPersonDataTempMapper.getList(param);
    }

    @Override
    public int insert(IPersonDataTempPojo pojo) {
        return iPersonDataTempMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<IPersonDataTempPojo> pojos) {
        return iPersonDataTempMapper.insertPojos(pojos);
    }

    @Override
    public int updateByPrimaryKey(IPersonDataTempPojo pojo) {
        return iPersonDataTempMapper.updateByPrimaryKey(pojo);
    }

    @Override
    public int updateByPojos(List<IPersonDataTempPojo> pojos) {
        return iPersonDataTempMapper.updateByPojos(pojos);
    }

    @Override
    public int deleteByParam(Map<String, Object> param) {
        return iPersonDataTempMapper.deleteByParam(param);
    }

    /**
     * 按年度生成中间表数据
     *
     * @param dataType
     * @param year
     * @param ids
     */
    @Override
    public Integer syncPersonDataByYear(String dataType, String year, String ids) {
        // One param map is built here and reused for every query in the method, so keys added
        // later, such as createBy and basicinfoIds, also reach the detail queries.
        Map<String, Object> param = new HashMap<>();
        param.put("dataType", dataType);
        param.put("year", year);
        param.put("isTransfer", "0");
        // 通过年度获取本年度的所有申报人员的基础数据
        param.put("reportType", "01");
        // The cut switch comes from the user's system config and falls back to the enum's default
        // when blank. versionFlag is set only when the branch version is ZZB and the switch is
        // "0".
        String cutValue = AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName());
        cutValue = StringUtils.isBlank(cutValue) ? SystemSwitchConstants.ZZB_FUNC_CUT.getValue() : cutValue;
        if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version) && StringUtils.equals("0", cutValue)) {
            param.put("versionFlag", "tj");
        }

        LoginUser user = AuthUtil.getUser();
        user.getShowname();
        // Only the first data role is consulted, so getDataRoleList must not be empty, or get(0)
        // throws IndexOutOfBoundsException.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // NETWORK_VERSION is passed to the queries as is, and also chooses below how createBy is
        // applied.
        param.put("networkVersion", sysConfigSwitch.get("NETWORK_VERSION"));
        // createBy narrows the base query to the current user's rows when NETWORK_VERSION is "0"
        // or the first role is "0". Whether it is present also decides below whether stored rows
        // missing from the result are deleted.
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            // 内网版只查本人数据
            param.put("createBy", user.getUserId());
        } else if ("0".equals(roleType)) {
            // 外网版数据权限为本人
            param.put("createBy", user.getUserId());
        }
        SecurityUtil.addSecurityParam(param);
        // The ids of these base rows double as summary row ids: the diff below and the final
        // getById lookups compare them directly with stored rows.
        List<IPersonDataTempPojo> basicinfoList = iPersonDataTempMapper.getBasicinfoByParam(AesUtil.addSecret(param));

        // 重新生成的时候只计算和已有数据的差集部分
        Map<String, Object> map = new HashMap<>();
        map.put("year", year);
        // Existing rows are looked up by year alone. When the base query is not limited to the
        // user's own rows, any row of that year that it does not return is deleted below.
        List<IPersonDataTempPojo> stationList = iPersonDataTempMapper.getList(map);
        // When rows are already stored, only the difference is rebuilt. Example: stored ids {A,B},
        // current ids {B,C} and ids "B" give addList {C,B} and removeList {A}. A is deleted only
        // without createBy, and B is rebuilt because it was named in ids.
        if (CollectionUtils.isNotEmpty(stationList)) {
            List<String> currentList = basicinfoList.stream().map(e -> e.getId()).collect(Collectors.toList());
            List<String> staList = stationList.stream().map(e -> e.getId()).collect(Collectors.toList());
            Collection<String> addList = CollectionUtils.removeAll(currentList, staList);
            Collection<String> removeList = CollectionUtils.removeAll(staList, currentList);
            if (!param.containsKey("createBy")) {
                for (String s : removeList) {
                    iPersonDataTempMapper.deleteById(s);
                }
            }
            // ids is a comma-separated list of base info ids to rebuild even when they already
            // have rows; an id already in addList is added again.
            if (StringUtils.isNotBlank(ids)) {
                List<String> idList = Arrays.asList(ids.split(","));
                addList.addAll(idList);
            }
            // stationList is reused as the working list: it is emptied and then refilled only with
            // the rows in addList, queried with basicinfoIds now in param.
            stationList.clear();
            if (CollectionUtils.isNotEmpty(addList)) {
                param.put("basicinfoIds", addList);
                stationList = iPersonDataTempMapper.getBasicinfoByParam(param);
            }
        } else {
            // No rows are stored for the year yet, so every base row is processed.
            stationList.addAll(basicinfoList);
        }
        // Returns null, not 0, when nothing needs building, so callers get a null count in that
        // case.
        if (CollectionUtils.isEmpty(stationList)) {
            return null;
        }

        // 配偶子女信息（掺合在一起）
        List<ISpousePojo> spouseList = iPersonDataTempMapper.getSpouseListByParam(param);
        // Family members grouped by the declarant's base info id. getEmigrateType and the overseas
        // blocks use them to tell which holders live with the declarant.
        Map<String, List<ISpousePojo>> spouseMap = spouseList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));

        // 是否持有境外永久居留权
        List<IPersonDataTempPojo> tempList1 = iPersonDataTempMapper.getAbroadNoByParam(param);
        // Collectors.toMap rejects null values and throws on duplicate keys, hence the null
        // filter. Declarants with no value receive null from the set call, overwriting anything
        // the base query gave.
        Map<String, Integer> tempMap1 = tempList1.stream().filter(e -> e.getHasAbroadNo() != null).collect(Collectors.toMap(e -> e.getId(), e -> e.getHasAbroadNo()));
        stationList.stream().forEach(e -> e.setHasAbroadNo(tempMap1.get(e.getId())));

        // 是否持有境外有效证件
        List<IPersonDataTempPojo> tempList2 = iPersonDataTempMapper.getPassportNoByParam(param);
        // Same id-to-flag lookup as above: each declarant with no returned row gets null.
        Map<String, Integer> tempMap2 = tempList2.stream().collect(Collectors.toMap(e -> e.getId(), e -> e.getHasPassportNo()));
        stationList.stream().forEach(e -> e.setHasPassportNo(tempMap2.get(e.getId())));

        // 任职信息（是否在境外任职）
        List<IEmployListDto> employList = iPersonDataTempMapper.getEmployList(param);
        // overseasIds starts with declarants who have an employment record with isOverseas "01".
        // Emigration and stationed-abroad ids are merged in below before the flag is set.
        Set<String> overseasIds = employList.stream().filter(e -> "01".equals(e.getIsOverseas())).map(e -> e.getBasicinfoId()).collect(Collectors.toSet());
        // 所在单位性质
        Map<String, Set<String>> empUnitTypeList = employList.stream().collect(Collectors.groupingBy(IEmployListDto::getBasicinfoId, Collectors.mapping(IEmployListDto::getEmpUnitType, Collectors.toSet())));
        // A declarant's distinct unit types are joined with commas, and since they come from a
        // set, their order is not defined. Declarants without employment records keep their
        // existing value.
        stationList.stream().forEach(e -> {
            if (empUnitTypeList.containsKey(e.getId())) {
                e.setEmpUnitType(StringUtils.join(empUnitTypeList.get(e.getId()), ","));
            }
        });
        // 境外移民及配偶子女
        List<IEmigratePojo> emigrateList = iPersonDataTempMapper.getEmigrateList(param);
        Map<String, List<IEmigratePojo>> emigrateMap = emigrateList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        // Any emigration record also counts as overseas for the stationed-abroad flag.
        overseasIds.addAll(emigrateMap.keySet());
        // emigrateType is set only for declarants with emigration records; it is derived together
        // with that declarant's family list.
        stationList.stream().forEach(e -> {
            if (emigrateMap.containsKey(e.getId())) {
                e.setEmigrateType(getEmigrateType(emigrateMap.get(e.getId()), spouseMap.get(e.getId())));
            }
        });
        // 外派情况说明及配偶子女
        List<IStationedAbroadPojo> stationedAbroadList = iPersonDataTempMapper.getStationedAbroadList(param);
        Map<String, List<IStationedAbroadPojo>> stationedAbroadMap = stationedAbroadList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        overseasIds.addAll(stationedAbroadMap.keySet());
        // Must run after all three sources are merged into overseasIds. It writes "1" for a
        // declarant with overseas employment, emigration or stationed-abroad records, else "0".
        // Example: a declarant with only an emigration record gets "1".
        stationList.stream().forEach(e -> e.setStationedAbroadType(overseasIds.contains(e.getId()) ? "1" : "0"));

        // 婚姻状况
        List<IPersonDataTempPojo> marriageList = iPersonDataTempMapper.getMarriageByParam(param);
        // This block and the next three follow one pattern: non-null values keyed by id, then a
        // set call for every declarant, so those without a value end up null.
        Map<String, String> marriageInfo = marriageList.stream().filter(e -> e.getPresentState() != null)
                .collect(Collectors.toMap(e -> e.getId(), e -> e.getPresentState()));
        stationList.stream().forEach(e -> e.setPresentState(marriageInfo.get(e.getId())));
        // 身体健康状况
        List<IPersonDataTempPojo> bodyStatusList = iPersonDataTempMapper.getBodyStatusByParam(param);
        Map<String, String> bodyStatusInfo = bodyStatusList.stream().filter(e -> e.getBodyStatus() != null)
                .collect(Collectors.toMap(e -> e.getId(), e -> e.getBodyStatus()));
        stationList.stream().forEach(e -> e.setBodyStatus(bodyStatusInfo.get(e.getId())));
        // 工资总额
        List<IPersonDataTempPojo> salaryList = iPersonDataTempMapper.getSalaryByParam(param);
        Map<String, BigDecimal> salaryInfo = salaryList.stream().filter(e -> e.getSalaryTotal() != null)
                .collect(Collectors.toMap(e -> e.getId(), e -> e.getSalaryTotal()));
        stationList.stream().forEach(e -> e.setSalaryTotal(salaryInfo.get(e.getId())));
        // 收入总额
        List<IPersonDataTempPojo> incomeList = iPersonDataTempMapper.getIncomeByParam(param);
        Map<String, BigDecimal> incomeInfo = incomeList.stream().filter(e -> e.getIncomeTotal() != null)
                .collect(Collectors.toMap(e -> e.getId(), e -> e.getIncomeTotal()));
        stationList.stream().forEach(e -> e.setIncomeTotal(incomeInfo.get(e.getId())));
        // 房产信息
        List<IHouseListDto> houseList = iPersonDataTempMapper.getHouseList(param);
        Map<String, List<IHouseListDto>> houseInfo = houseList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        // Only declarants with house records are touched. Example: two houses with nature "02" and
        // "01", areas 90 and 60.5 and prices 100 and 200 give houseTotal 2, welfareHouseCount 1,
        // houseArea 150.5 and housePrice 300.
        stationList.stream().filter(e -> houseInfo.containsKey(e.getId())).forEach(e -> {
            List<IHouseListDto> iHouseListDtos = houseInfo.get(e.getId());
            Integer welfareHouseCount = 0;
            Integer firstHouseTotal = 0;
            Integer houseTotal = 0;
            BigDecimal houseArea = BigDecimal.ZERO;
            BigDecimal housePrice = BigDecimal.ZERO;
            String houseNatureWelfare = "02";
            for (IHouseListDto iHouseListDto : iHouseListDtos) {
                if (houseNatureWelfare.equals(iHouseListDto.getNature())) {
                    welfareHouseCount += 1;
                }
                // firstHouseTotal counts the addresses that HouseFirstUtils.validFirstHouse
                // accepts with the flags true and false.
                if (HouseFirstUtils.validFirstHouse(iHouseListDto.getAddress(), true, false)) {
                    firstHouseTotal += 1;
                }
                houseTotal += 1;
                // Area and price go through doubleValue before BigDecimal.valueOf, so each term
                // carries only double precision.
                houseArea = houseArea.add(BigDecimal.valueOf(iHouseListDto.getArea().doubleValue()));
                housePrice = housePrice.add(BigDecimal.valueOf(iHouseListDto.getTradePrice().doubleValue()));
                // The setters run on every pass, so the pojo ends with the totals after the last
                // house.
                e.setHouseTotal(houseTotal);
                e.setHouseArea(houseArea);
                e.setWelfareHouseCount(welfareHouseCount);
                e.setFirstHouseTotal(firstHouseTotal);
                e.setHousePrice(housePrice);
            }
        });
        // 证券信息（持股市值）
        List<IStockListDto> stockList = iPersonDataTempMapper.getStockList(param);
        // The merge function sums several stock records of one declarant. Declarants with no
        // non-null market value get null. Example: market values 100 and 250.5 give 350.5.
        Map<String, BigDecimal> stockInfo = stockList.stream().filter(e -> e.getMarketValue() != null)
                .collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getMarketValue().doubleValue()), (e1, e2) -> e1.add(e2)));
        stationList.stream().forEach(e -> e.setStockTotal(stockInfo.get(e.getId())));
        // 基金信息（基金市值）
        List<IFundListDto> fundList = iPersonDataTempMapper.getFundList(param);
        // Same keyed summing as for stocks, here over fund market values; the insurance block
        // below does the same with premiums.
        Map<String, BigDecimal> fundInfo = fundList.stream().filter(e -> e.getMarketValue() != null)
                .collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getMarketValue().doubleValue()), (e1, e2) -> e1.add(e2)));
        stationList.stream().forEach(e -> e.setFundTotal(fundInfo.get(e.getId())));
        // 保险信息（保费）
        List<IInsuranceListDto> insuranceList = iPersonDataTempMapper.getInsuranceList(param);
        Map<String, BigDecimal> insuranceInfo = insuranceList.stream().filter(e -> e.getPremium() != null)
                .collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getPremium().doubleValue()), (e1, e2) -> e1.add(e2)));
        stationList.stream().forEach(e -> e.setInsuranceTotal(insuranceInfo.get(e.getId())));
        // 投资信息（出资额合计）
        List<IBusinessListDto> businessList = iPersonDataTempMapper.getBusinessList(param);
        // businessTotal is first set from business capital, null where absent. The agency and
        // stock business amounts below are added on top of it, so this block has to run first.
        Map<String, BigDecimal> businessInfo = businessList.stream().filter(e -> e.getReceivedCapital() != null)
                .collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getReceivedCapital().doubleValue()), (e1, e2) -> e1.add(e2)));
        stationList.stream().forEach(e -> e.setBusinessTotal(businessInfo.get(e.getId())));
        List<IAgencyBusinessPojo> agencyBusinessList = iPersonDataTempMapper.getAgencyBusinessList(param);
        Map<String, BigDecimal> agencyBusinessInfo = agencyBusinessList.stream().filter(e -> e.getReceivedCapital() != null)
                .collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getReceivedCapital().doubleValue()), (e1, e2) -> e1.add(e2)));
        // A null running total counts as zero. Example: business capital 100 plus agency capital
        // 50 gives 150.
        stationList.stream().filter(e -> agencyBusinessInfo.containsKey(e.getId())).forEach(e -> {
            BigDecimal current = e.getBusinessTotal() == null ? BigDecimal.ZERO : e.getBusinessTotal();
            BigDecimal agencyCapital = agencyBusinessInfo.get(e.getId()) == null ? BigDecimal.ZERO : agencyBusinessInfo.get(e.getId());
            e.setBusinessTotal(current.add(agencyCapital));
        });
        List<IStockBusinessPojo> stockBusinessList = iPersonDataTempMapper.getStockBusinessList(param);
        Map<String, BigDecimal> stockBusinessInfo = stockBusinessList.stream().filter(e -> e.getReceivedCapital() != null)
                .collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getReceivedCapital().doubleValue()), (e1, e2) -> e1.add(e2)));
        Map<String, BigDecimal> stockBusinessInfo2 = stockBusinessList.stream().filter(e -> e.getPersonalCapital() != null)
                .collect(Collectors.toMap(e -> e.getBasicinfoId(), e -> BigDecimal.valueOf(e.getPersonalCapital().doubleValue()), (e1, e2) -> e1.add(e2)));
        // Both received and personal capital of stock business records are added. Example: 150,
        // plus 30 received and 20 personal, gives 200.
        stationList.stream().filter(e -> stockBusinessInfo.containsKey(e.getId()) || stockBusinessInfo2.containsKey(e.getId()))
                .forEach(e -> {
                    BigDecimal current = e.getBusinessTotal() == null ? BigDecimal.ZERO : e.getBusinessTotal();
                    BigDecimal stockCapital = stockBusinessInfo.get(e.getId()) == null ? BigDecimal.ZERO : stockBusinessInfo.get(e.getId());
                    BigDecimal personalCapital = stockBusinessInfo2.get(e.getId()) == null ? BigDecimal.ZERO : stockBusinessInfo2.get(e.getId());
                    e.setBusinessTotal(current.add(stockCapital).add(personalCapital));
                });

        // 境外股票（金额）
        List<IOverseasStockDto> overseasStockList = iPersonDataTempMapper.getOverseasStockList(param);
        Map<String, List<IOverseasStockDto>> overseasStockInfo = overseasStockList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        // Every record adds to the overseas total. A record whose spouseId points to a family
        // member with liveToge "01" or "03" also adds to the live total; a record matching no
        // member adds only to the total. Example: 1000 with no member and 500 from a member coded
        // "01" give 1500 and 500.
        stationList.stream().filter(e -> overseasStockInfo.containsKey(e.getId())).forEach(e -> {
            List<IOverseasStockDto> iOverseasStockDtos = overseasStockInfo.get(e.getId());
            List<ISpousePojo> iSpousePojos = spouseMap.get(e.getId());
            // relationMap maps each of the declarant's family member ids to that member's liveToge
            // code.
            Map<String, String> relationMap = iSpousePojos.stream().collect(Collectors.toMap(ISpousePojo::getId, ISpousePojo::getLiveToge));
            // Sums start from any total already on the pojo rather than from zero.
            BigDecimal current = e.getOverseasStockTotal() == null ? BigDecimal.ZERO : e.getOverseasStockTotal();
            BigDecimal currentLive = e.getLiveOverseasStockTotal() == null ? BigDecimal.ZERO : e.getLiveOverseasStockTotal();
            for (IOverseasStockDto dto : iOverseasStockDtos) {
                current = current.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                // 共同生活的家属持有的部分另行累计
                if ("01".equals(relationMap.get(dto.getSpouseId())) || "03".equals(relationMap.get(dto.getSpouseId()))) {
                    currentLive = currentLive.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                }
            }
            e.setOverseasStockTotal(current);
            e.setLiveOverseasStockTotal(currentLive);
        });
        // 境外基金
        List<IOverseasFundDto> overseasFundList = iPersonDataTempMapper.getOverseasFundList(param);
        Map<String, List<IOverseasFundDto>> overseasFundInfo = overseasFundList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        // Same total and live split as for overseas stocks, but each amount is built with new
        // BigDecimal(getRmb()) rather than through doubleValue.
        stationList.stream().filter(e -> overseasFundInfo.containsKey(e.getId())).forEach(e -> {
            List<IOverseasFundDto> iOverseasFundDtos = overseasFundInfo.get(e.getId());
            List<ISpousePojo> iSpousePojos = spouseMap.get(e.getId());
            Map<String, String> relationMap = iSpousePojos.stream().collect(Collectors.toMap(ISpousePojo::getId, ISpousePojo::getLiveToge));
            BigDecimal current = e.getOverseasFundTotal() == null ? BigDecimal.ZERO : e.getOverseasFundTotal();
            BigDecimal currentLive = e.getLiveOverseasFundTotal() == null ? BigDecimal.ZERO : e.getLiveOverseasFundTotal();
            for (IOverseasFundDto dto : iOverseasFundDtos) {
                current = current.add(new BigDecimal(dto.getRmb()));
                if ("01".equals(relationMap.get(dto.getSpouseId())) || "03".equals(relationMap.get(dto.getSpouseId()))) {
                    currentLive = currentLive.add(new BigDecimal(dto.getRmb()));
                }
            }
            e.setOverseasFundTotal(current);
            e.setLiveOverseasFundTotal(currentLive);
        });
        // 境外保险
        List<IOverseasInsuranceDto> overseasInsuranceList = iPersonDataTempMapper.getOverseasInsuranceList(param);
        Map<String, List<IOverseasInsuranceDto>> overseasInsuranceInfo = overseasInsuranceList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        // Same total and live split for overseas insurance, with amounts built by new
        // BigDecimal(getRmb()).
        stationList.stream().filter(e -> overseasInsuranceInfo.containsKey(e.getId())).forEach(e -> {
            List<IOverseasInsuranceDto> iOverseasInsuranceDtos = overseasInsuranceInfo.get(e.getId());
            List<ISpousePojo> iSpousePojos = spouseMap.get(e.getId());
            Map<String, String> relationMap = iSpousePojos.stream().collect(Collectors.toMap(ISpousePojo::getId, ISpousePojo::getLiveToge));
            BigDecimal current = e.getOverseasInsuranceTotal() == null ? BigDecimal.ZERO : e.getOverseasInsuranceTotal();
            BigDecimal currentLive = e.getLiveOverseasInsuranceTotal() == null ? BigDecimal.ZERO : e.getLiveOverseasInsuranceTotal();
            for (IOverseasInsuranceDto dto : iOverseasInsuranceDtos) {
                current = current.add(new BigDecimal(dto.getRmb()));
                if ("01".equals(relationMap.get(dto.getSpouseId())) || "03".equals(relationMap.get(dto.getSpouseId()))) {
                    currentLive = currentLive.add(new BigDecimal(dto.getRmb()));
                }
            }
            e.setOverseasInsuranceTotal(current);
            e.setLiveOverseasInsuranceTotal(currentLive);
        });
        // 境外存款
        List<IOverseasDepositListDto> overseasDepositList = iPersonDataTempMapper.getOverseasDepositList(param);
        Map<String, List<IOverseasDepositListDto>> overseasDepositInfo = overseasDepositList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        // Same total and live split for overseas deposits, with amounts converted through
        // doubleValue as for stocks.
        stationList.stream().filter(e -> overseasDepositInfo.containsKey(e.getId())).forEach(e -> {
            List<IOverseasDepositListDto> iOverseasDepositDtos = overseasDepositInfo.get(e.getId());
            List<ISpousePojo> iSpousePojos = spouseMap.get(e.getId());
            Map<String, String> relationMap = iSpousePojos.stream().collect(Collectors.toMap(ISpousePojo::getId, ISpousePojo::getLiveToge));
            BigDecimal current = e.getOverseasDepositTotal() == null ? BigDecimal.ZERO : e.getOverseasDepositTotal();
            BigDecimal currentLive = e.getLiveOverseasDepositTotal() == null ? BigDecimal.ZERO : e.getLiveOverseasDepositTotal();
            for (IOverseasDepositListDto dto : iOverseasDepositDtos) {
                current = current.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                if ("01".equals(relationMap.get(dto.getSpouseId())) || "03".equals(relationMap.get(dto.getSpouseId()))) {
                    currentLive = currentLive.add(BigDecimal.valueOf(dto.getRmb().doubleValue()));
                }
            }
            e.setOverseasDepositTotal(current);
            e.setLiveOverseasDepositTotal(currentLive);
        });
        // 境外房产
        List<IOverseasHouseDto> overseasHouseList = iPersonDataTempMapper.getOverseasHouseList(param);
        Map<String, List<IOverseasHouseDto>> overseasHouseInfo = overseasHouseList.stream().collect(Collectors.groupingBy(e -> e.getBasicinfoId()));
        // Same total and live split for overseas houses, except that spouseId here may name
        // several co-owners.
        stationList.stream().filter(e -> overseasHouseInfo.containsKey(e.getId())).forEach(e -> {
            List<IOverseasHouseDto> iOverseasHouseDtos = overseasHouseInfo.get(e.getId());
            List<ISpousePojo> iSpousePojos = spouseMap.get(e.getId());
            Map<String, String> relationMap = iSpousePojos.stream().collect(Collectors.toMap(ISpousePojo::getId, ISpousePojo::getLiveToge));
            BigDecimal current = e.getOverseasHousePrice() == null ? BigDecimal.ZERO : e.getOverseasHousePrice();
            BigDecimal currentLive = e.getLiveOverseasHousePrice() == null ? BigDecimal.ZERO : e.getLiveOverseasHousePrice();
            for (IOverseasHouseDto dto : iOverseasHouseDtos) {
                current = current.add(new BigDecimal(dto.getRmb()));
                // 多个共有人中有一人共同生活即计入
                for (String s : dto.getSpouseId().split(",")) {
                    if ("01".equals(relationMap.get(s)) || "03".equals(relationMap.get(s))) {
                        currentLive = currentLive.add(new BigDecimal(dto.getRmb()));
                        // The break adds the price once, so a house with two co-owners coded "01"
                        // or "03" is not added twice.
                        break;
                    }
                }
            }
            e.setOverseasHousePrice(current);
            e.setLiveOverseasHousePrice(currentLive);
        });


        // 批量新增和更新数据
        List<IPersonDataTempPojo> insertPojos = new ArrayList<>();
        List<IPersonDataTempPojo> updatePojos = new ArrayList<>();
        // One getById per declarant decides between update and insert. The queued pojos are the
        // freshly filled ones, and each list is written in one batch call.
        for (IPersonDataTempPojo pojo : stationList) {
            IPersonDataTempPojo data = iPersonDataTempMapper.getById(pojo.getId());
            if (data != null) {
                updatePojos.add(pojo);
            } else {
                insertPojos.add(pojo);
            }
        }
        // count sums the return values of the two batch calls, each made only when its list is not
        // empty.
        Integer count = 0;
        if (!insertPojos.isEmpty()) {
            count += iPersonDataTempMapper.insertPojos(insertPojos);
        }
        if (!updatePojos.isEmpty()) {
            count += iPersonDataTempMapper.updateByPojos(updatePojos);
        }
        return count;
    }

    // 根据移民记录和家属关系判断移民类型
    public static String getEmigrateType(List<IEmigratePojo> emigrateList, List<ISpousePojo> spouseList) {
        // Returns null when there are no emigration records. Otherwise the first rule below that
        // matches decides the result.
        if (CollectionUtils.isEmpty(emigrateList)) {
            return null;
        }
        // "02,03".contains is a substring test on that literal, so A3604a values "02" and "03"
        // both match. Any such record returns "1" before family records are looked at.
        if (emigrateList.stream().anyMatch(e -> "02,03".contains(e.getA3604a()))) {
            return "1";
        }
        // When some family member has relation "02" or "03", the result is "3" if any record has
        // A3604a "04" or "05"; otherwise it falls through to null.
        if (spouseList.stream().anyMatch(e -> "02,03".contains(e.getRelation()))) {
            if (emigrateList.stream().anyMatch(e -> "04,05".contains(e.getA3604a()))) {
                return "3";
            }
        } else {
            // Otherwise "2" is returned when every member with relation "04" or "05" appears as
            // the spouseId of a record with A3604a "04" or "05". Example: members c1 and c2 with a
            // record only for c1 give null. containsAll on an empty list is true, so a declarant
            // with no such members gets "2".
            List<String> childIds = spouseList.stream().filter(e -> "04,05".contains(e.getRelation())).map(e -> e.getId()).collect(Collectors.toList());
            List<String> emigrateIds = emigrateList.stream().filter(e -> "04,05".contains(e.getA3604a())).map(e -> e.getSpouseId()).collect(Collectors.toList());
            if (emigrateIds.containsAll(childIds)) {
                return "2";
            }
        }
        return null;
    }

    @Override
    public List<IPersonDataDto> getBaiscInfo(Map<String, Object> condition) {
        // Passes the condition map to getPersonDataByCondition and returns its rows unchanged.
        List<IPersonDataDto> basicinfoList = iPersonDataTempMapper.getPersonDataByCondition(condition);
        return basicinfoList;

    }
}
