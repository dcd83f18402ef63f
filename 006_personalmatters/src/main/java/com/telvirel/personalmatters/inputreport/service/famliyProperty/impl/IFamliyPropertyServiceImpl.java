/*
 * Builds a per-person family-asset summary. It loads base rows from the family-property mapper,
 * choosing the query variant by a branch-version and per-user switch test. It then fetches houses,
 * stocks, funds, insurance, business holdings and overseas assets for all those rows' ids, and
 * sums their amounts into maps keyed by basicinfo id. Finally it writes the sums back into the
 * same row objects as trimmed decimal strings. Each sum map is seeded for every id before the
 * asset loops, because the add helpers build on the stored value. A spouse list fetched first
 * decides which spouse-linked assets are left out of most totals.
 */
package com.telvirel.personalmatters.inputreport.service.famliyProperty.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessListDto;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.famliyProperty.dto.SpecialFamilyPropertyDto;
import com.telvirel.personalmatters.inputreport.domain.famliyProperty.mapper.FamilyPropertyMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundListDto;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceListDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasInvestMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.mapper.IOverseasFundMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.mapper.IOverseasHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.mapper.IOverseasInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.mapper.IOverseasStockMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockListDto;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.service.famliyProperty.IFamliyPropertyService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.HouseFirstUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IFamliyPropertyServiceImpl implements IFamliyPropertyService {

    /**
     * Supplies the base rows and their counts; every other mapper below is called only with the
     * shared parameter map holding basicinfoIds.
     */
    @Autowired private FamilyPropertyMapper familyPropertyMapper;
    @Autowired private ISpouseMapper iSpouseMapper;
    @Autowired private IHouseMapper iHouseMapper;
    @Autowired private IStockMapper iStockMapper;
    @Autowired private IFundMapper iFundMapper;
    @Autowired private IInsuranceMapper iInsuranceMapper;
    @Autowired private IBusinessMapper iBusinessMapper;
    @Autowired private IAgencyBusinessMapper iAgencyBusinessMapper;
    @Autowired private IStockBusinessMapper iStockBusinessMapper;
    @Autowired private IOverseasHouseMapper iOverseasHouseMapper;
    @Autowired private IOverseasStockMapper iOverseasStockMapper;
    @Autowired private IOverseasFundMapper iOverseasFundMapper;
    @Autowired private IOverseasInsuranceMapper iOverseasInsuranceMapper;
    @Autowired private IOverseasDepositMapper iOverseasDepositMapper;
    @Autowired private IOverseasInvestMapper iOverseasInvestMapper;


    /**
     * The rows from the base query are returned as the same objects, each filled in place with
     * category totals; nothing new is created for the result.
     */
    @Override
    public List<SpecialFamilyPropertyDto> getSpecialQueryList(Map<String, Object> param) {
        List<SpecialFamilyPropertyDto> basicinfoList;
        // The ZZB query is used only when the branch reports the ZZB version and the user's
        // ZZB_FUNC_CUT switch is exactly "0"; a missing switch value gives null, "0".equals(null)
        // is false, and the default query runs.
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()) ) ){
            basicinfoList = familyPropertyMapper.getBasicinfoListZZB(param);
        }else {
            basicinfoList = familyPropertyMapper.getBasicinfoList(param);
        }
        List<String> ids = new ArrayList<>();
        // Maps each id to its row index so the write-back loop can reach the row directly; if two
        // rows share an id, the later put wins, so only the later row receives totals.
        Map<String, Integer> basicMap = new HashMap<>();
        // Counts are Integer and amounts BigDecimal, which selects the matching add overload at
        // each call.
        Map<String, Integer> houseTotal = new HashMap<>();
        Map<String, Integer> firstHouseTotal = new HashMap<>();
        Map<String, BigDecimal> houseArea = new HashMap<>();
        Map<String, BigDecimal> housePrice = new HashMap<>();
        Map<String, BigDecimal> stockTotal = new HashMap<>();
        Map<String, BigDecimal> fundTotal = new HashMap<>();
        Map<String, BigDecimal> insuranceTotal = new HashMap<>();
        // investTotal collects stock, fund and insurance amounts; overseasTotal collects every
        // overseas category; familyTotal collects every amount except house area.
        Map<String, BigDecimal> investTotal = new HashMap<>();
        Map<String, BigDecimal> businessTotal = new HashMap<>();
        Map<String, BigDecimal> overseasDepositTotal = new HashMap<>();
        Map<String, BigDecimal> overseasInvestTotal = new HashMap<>();
        Map<String, BigDecimal> overseasTotal = new HashMap<>();
        Map<String, BigDecimal> familyTotal = new HashMap<>();

        // Holds spouse record ids whose living-together code is neither "01" nor "03"; assets tied
        // to these ids are skipped by the house, stock, fund, insurance and overseas loops.
        List<String> noLiveIds = new ArrayList<>();

        //初始化
        for (int i = 0; i < basicinfoList.size(); i++) {
            SpecialFamilyPropertyDto dto = basicinfoList.get(i);
            ids.add(dto.getId());
            basicMap.put(dto.getId(), i);
            houseTotal.put(dto.getId(), 0);
            firstHouseTotal.put(dto.getId(), 0);
            houseArea.put(dto.getId(), BigDecimal.ZERO);
            housePrice.put(dto.getId(), BigDecimal.ZERO);
            stockTotal.put(dto.getId(), BigDecimal.ZERO);
            fundTotal.put(dto.getId(), BigDecimal.ZERO);
            insuranceTotal.put(dto.getId(), BigDecimal.ZERO);
            investTotal.put(dto.getId(), BigDecimal.ZERO);
            businessTotal.put(dto.getId(), BigDecimal.ZERO);
            overseasDepositTotal.put(dto.getId(), BigDecimal.ZERO);
            overseasInvestTotal.put(dto.getId(), BigDecimal.ZERO);
            overseasTotal.put(dto.getId(), BigDecimal.ZERO);
            familyTotal.put(dto.getId(), BigDecimal.ZERO);
        }

        // The same map is reused for every query. The spouse query sees only basicinfoIds, while
        // buy and noParking, put in just after it, stay in the map for the house query and for
        // every later query.
        Map<String, Object> param1 = new HashMap<>();
        param1.put("basicinfoIds", ids);
        List<ISpouseListDto> spouseList = iSpouseMapper.getList(param1);
        for (ISpouseListDto s : spouseList) {
            // A null living-together code also lands in noLiveIds, since both equals calls are
            // made on the constants.
            if (!"01".equals(s.getLiveToge()) && !"03".equals(s.getLiveToge())) {
                noLiveIds.add(s.getId());
            }
        }

        param1.put("buy", "1");
        param1.put("noParking", "1");
        List<IHouseListDto> list = iHouseMapper.getList(param1);
        // Each house is counted at most once, even when several spouse ids are listed on it.
        for (IHouseListDto dto : list) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                String[] split = spouseId.split(",");
                List<String> strings = Arrays.asList(split);
                for (String s : strings) {
                    // A house linked to comma-separated spouse ids counts if any listed id is
                    // outside noLiveIds, or if the list contains "11". Example: "a,b" with a
                    // excluded and b not: a fails, b passes, the house is added once, and break
                    // stops further ids from adding it again.
                    if (!noLiveIds.contains(s) || strings.contains("11")) {
                        add(houseTotal, dto.getBasicinfoId(), 1);
                        // firstHouseTotal is raised only when HouseFirstUtils.validFirstHouse
                        // accepts the address with these two flags; houseTotal is raised either
                        // way.
                        if (HouseFirstUtils.validFirstHouse(dto.getAddress(), true, false)) {
                            add(firstHouseTotal, dto.getBasicinfoId(), 1);
                        }
                        // Area goes only into houseArea, while the trade price feeds both
                        // housePrice and familyTotal.
                        add(houseArea, dto.getBasicinfoId(), dto.getArea());
                        add(housePrice, dto.getBasicinfoId(), dto.getTradePrice());

                        add(familyTotal, dto.getBasicinfoId(), dto.getTradePrice());
                        break;
                    }
                }
            } else {
                // An empty spouseId counts the house with no spouse check. The stock, fund,
                // insurance, business and overseas loops instead skip rows whose spouseId is
                // empty.
                add(houseTotal, dto.getBasicinfoId(), 1);
                if (HouseFirstUtils.validFirstHouse(dto.getAddress(), true, false)) {
                    add(firstHouseTotal, dto.getBasicinfoId(), 1);
                }

                add(houseArea, dto.getBasicinfoId(), dto.getArea());
                add(housePrice, dto.getBasicinfoId(), dto.getTradePrice());
                add(familyTotal, dto.getBasicinfoId(), dto.getTradePrice());
            }
        }

        List<IStockListDto> list1 = iStockMapper.getList(param1);
        for (IStockListDto dto : list1) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                // Here the whole spouseId is matched against noLiveIds without splitting on
                // commas, so only an exact recorded id excludes the row.
                if (!noLiveIds.contains(spouseId)) {
                    add(stockTotal, dto.getBasicinfoId(), dto.getMarketValue());
                    // The same market value is added to three maps, so a stock shows in
                    // stockTotal, investTotal and familyTotal at once.
                    add(investTotal, dto.getBasicinfoId(), dto.getMarketValue());

                    add(familyTotal, dto.getBasicinfoId(), dto.getMarketValue());
                }
            }
        }

        List<IFundListDto> list2 = iFundMapper.getList(param1);
        for (IFundListDto dto : list2) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                if (!noLiveIds.contains(spouseId)) {
                    // Funds follow the stock rule exactly; only the target category map differs.
                    add(fundTotal, dto.getBasicinfoId(), dto.getMarketValue());
                    add(investTotal, dto.getBasicinfoId(), dto.getMarketValue());

                    add(familyTotal, dto.getBasicinfoId(), dto.getMarketValue());
                }
            }
        }
        List<IInsuranceListDto> list3 = iInsuranceMapper.getList(param1);
        for (IInsuranceListDto dto : list3) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                if (!noLiveIds.contains(spouseId)) {
                    // For insurance, the premium is the amount summed into insuranceTotal,
                    // investTotal and familyTotal.
                    add(insuranceTotal, dto.getBasicinfoId(), dto.getPremium());
                    add(investTotal, dto.getBasicinfoId(), dto.getPremium());

                    add(familyTotal, dto.getBasicinfoId(), dto.getPremium());
                }
            }
        }

        // The business loops do not consult noLiveIds; any row with a non-empty spouseId adds its
        // received capital.
        List<IBusinessListDto> list4 = iBusinessMapper.getList(param1);
        for (IBusinessListDto dto : list4) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                add(businessTotal, dto.getBasicinfoId(), dto.getReceivedCapital());

                add(familyTotal, dto.getBasicinfoId(), dto.getReceivedCapital());
            }
        }
        // Agency business rows use the same rule as ordinary business rows and share businessTotal
        // with them.
        List<IAgencyBusinessPojo> list5 = iAgencyBusinessMapper.getList(param1);
        for (IAgencyBusinessPojo dto : list5) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                add(businessTotal, dto.getBasicinfoId(), dto.getReceivedCapital());

                add(familyTotal, dto.getBasicinfoId(), dto.getReceivedCapital());
            }
        }

        // Stock-business rows contribute two amounts each, so they can raise businessTotal by more
        // than one capital field per row.
        List<IStockBusinessPojo> list6 = iStockBusinessMapper.getList(param1);
        for (IStockBusinessPojo dto : list6) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                add(businessTotal, dto.getBasicinfoId(), dto.getReceivedCapital());
                // Personal capital is added on top of received capital; a null value on either
                // field is skipped by the add overloads.
                add(businessTotal, dto.getBasicinfoId(), dto.getPersonalCapital());

                add(familyTotal, dto.getBasicinfoId(), dto.getReceivedCapital());
                add(familyTotal, dto.getBasicinfoId(), dto.getPersonalCapital());
            }
        }


        // Overseas houses use the same comma-split and "11" rule as domestic houses, but they add
        // only their rmb amount and no count or area.
        List<IOverseasHouseDto> list7 = iOverseasHouseMapper.getList(param1);
        for (IOverseasHouseDto dto : list7) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                String[] split = spouseId.split(",");
                List<String> strings = Arrays.asList(split);
                for (String s : strings) {
                    if (!noLiveIds.contains(s) || strings.contains("11")) {
                        add(overseasInvestTotal, dto.getBasicinfoId(), dto.getRmb());
                        add(overseasTotal, dto.getBasicinfoId(), dto.getRmb());
                        add(familyTotal, dto.getBasicinfoId(), dto.getRmb());
                        break;
                    }
                }
            }
        }
        // Overseas stocks, funds, insurance and investments all use the single-id noLiveIds test
        // and add their rmb amount to overseasInvestTotal, overseasTotal and familyTotal.
        List<IOverseasStockDto> list8 = iOverseasStockMapper.getList(param1);
        for (IOverseasStockDto dto : list8) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                if (!noLiveIds.contains(spouseId)) {
                    add(overseasInvestTotal, dto.getBasicinfoId(), dto.getRmb());
                    add(overseasTotal, dto.getBasicinfoId(), dto.getRmb());
                    add(familyTotal, dto.getBasicinfoId(), dto.getRmb());
                }
            }
        }
        List<IOverseasFundDto> list9 = iOverseasFundMapper.getList(param1);
        for (IOverseasFundDto dto : list9) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                if (!noLiveIds.contains(spouseId)) {
                    add(overseasInvestTotal, dto.getBasicinfoId(), dto.getRmb());
                    add(overseasTotal, dto.getBasicinfoId(), dto.getRmb());
                    add(familyTotal, dto.getBasicinfoId(), dto.getRmb());
                }
            }
        }
        List<IOverseasInsuranceDto> list10 = iOverseasInsuranceMapper.getList(param1);
        for (IOverseasInsuranceDto dto : list10) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                if (!noLiveIds.contains(spouseId)) {
                    add(overseasInvestTotal, dto.getBasicinfoId(), dto.getRmb());
                    add(overseasTotal, dto.getBasicinfoId(), dto.getRmb());
                    add(familyTotal, dto.getBasicinfoId(), dto.getRmb());
                }
            }
        }
        List<IOverseasDepositListDto> list11 = iOverseasDepositMapper.getList(param1);
        for (IOverseasDepositListDto dto : list11) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                if (!noLiveIds.contains(spouseId)) {
                    // Deposits go to overseasDepositTotal instead of overseasInvestTotal; both
                    // still feed overseasTotal and familyTotal.
                    add(overseasDepositTotal, dto.getBasicinfoId(), dto.getRmb());
                    add(overseasTotal, dto.getBasicinfoId(), dto.getRmb());
                    add(familyTotal, dto.getBasicinfoId(), dto.getRmb());
                }
            }
        }
        List<IOverseasInvestListDto> list12 = iOverseasInvestMapper.getList(param1);
        for (IOverseasInvestListDto dto : list12) {
            String spouseId = dto.getSpouseId();
            if (StringUtils.isNotEmpty(spouseId)) {
                if (!noLiveIds.contains(spouseId)) {
                    add(overseasInvestTotal, dto.getBasicinfoId(), dto.getRmb());
                    add(overseasTotal, dto.getBasicinfoId(), dto.getRmb());
                    add(familyTotal, dto.getBasicinfoId(), dto.getRmb());
                }
            }
        }
        // Every key in basicMap was seeded in every sum map, so each get below returns a value.
        // Counts are written with toString and amounts at four decimal places.
        for (Map.Entry<String, Integer> entry : basicMap.entrySet()) {
            SpecialFamilyPropertyDto dto = basicinfoList.get(entry.getValue());
            dto.setHouseTotal(houseTotal.get(entry.getKey()).toString());
            dto.setFirstHouseTotal(firstHouseTotal.get(entry.getKey()).toString());
            // stripFormatAndZeros rounds half up to the given scale and then drops trailing zeros.
            // Example: 12.34567 becomes 12.3457; 100 becomes 100.0000, strips to 1E+2, and
            // toPlainString prints it as "100".
            dto.setHouseArea(stripFormatAndZeros(houseArea.get(entry.getKey()),4));
            dto.setHousePrice(stripFormatAndZeros(housePrice.get(entry.getKey()), 4));
            dto.setStockTotal(stripFormatAndZeros(stockTotal.get(entry.getKey()), 4));
            dto.setFundTotal(stripFormatAndZeros(fundTotal.get(entry.getKey()), 4));
            dto.setInsuranceTotal(stripFormatAndZeros(insuranceTotal.get(entry.getKey()), 4));
            dto.setInvestTotal(stripFormatAndZeros(investTotal.get(entry.getKey()), 4));
            dto.setBusinessTotal(stripFormatAndZeros(businessTotal.get(entry.getKey()), 4));
            dto.setOverseasDepositTotal(stripFormatAndZeros(overseasDepositTotal.get(entry.getKey()), 4));
            dto.setOverseasInvestTotal(stripFormatAndZeros(overseasInvestTotal.get(entry.getKey()), 4));
            dto.setOverseasTotal(stripFormatAndZeros(overseasTotal.get(entry.getKey()), 4));
            dto.setFamilyTotal(stripFormatAndZeros(familyTotal.get(entry.getKey()), 4));
        }
        return basicinfoList;
    }

    //保留位数，去除末尾的0
    public static String stripFormatAndZeros(BigDecimal decimalStr,int num){
        //四舍五入，保留num位小数
        BigDecimal new_decimal = decimalStr.setScale(num, BigDecimal.ROUND_HALF_UP);
        //去除末尾0，并且格式化成普通字符串
        return new_decimal.stripTrailingZeros().toPlainString() ;
    }

    /**
     * The count query is chosen by the same branch-version and switch test as getSpecialQueryList.
     */
    @Override
    public int getSpecialQueryListCount(Map<String, Object> param) {
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()) ) ){
            return familyPropertyMapper.getBasicinfoListCountZZB(param);
        }else {
            return familyPropertyMapper.getBasicinfoListCount(param);
        }
    }

    /**
     * The key must already be seeded; the stored Integer is unboxed before adding.
     */
    private void add(Map<String, Integer> map, String key, int value) {
        Integer current = map.get(key);
        map.put(key, current+value);
    }
    /**
     * A null value adds nothing. Otherwise the string is parsed with new BigDecimal, so
     * non-numeric text throws NumberFormatException. The key must be seeded.
     */
    private void add(Map<String, BigDecimal> map, String key, String value) {
        if (value != null) {
            BigDecimal current = map.get(key);
            map.put(key, current.add(new BigDecimal(value)));
        }
    }
    /**
     * new BigDecimal(double) keeps the exact binary value, so 0.1 adds as
     * 0.1000000000000000055511151231257827021181583404541015625; the four-place rounding at
     * write-back returns it to 0.1. Unlike the String overload, this one checks for the key: an
     * unseeded key leaves the map unchanged, and the key is only printed to standard output.
     */
    private void add (Map<String, BigDecimal> map, String key, Double value) {
        if (value != null) {
            if (map.containsKey(key)) {
                BigDecimal current = map.get(key);
                map.put(key, current.add(new BigDecimal(value)));
            }else {
                //key未初始化，只打印出来
                System.out.println(key+"=================");
            }
        }
    }



}
