/*
 * Builds Chinese summary sentences about one reporter's declared family income, domestic housing,
 * domestic securities, business holdings and overseas assets. Each public method reads rows
 * through ReporterDetailsMapper, keyed by the id of the given basic-info record; businessDetails
 * also reads rows for the ids in dulyBasicinfoList. Every public method except salaryDetails first
 * drops rows whose spouseId appears in excludeIds. The methods then tally counts and BigDecimal
 * sums and append phrases to a local StringBuffer. Each returns a new map holding the text under
 * "reportMsg" and, under "unReports", the labels of categories that yielded no rows. Apart from
 * the injected mapper the methods share no state, so they can be called independently and in any
 * order.
 */
package com.telvirel.personalmatters.analyze.details.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.excel.util.StringUtils;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyAgencyBusinessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyBusinessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyStockBusinessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IAgencyBusinessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IBasicinfoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IBusinessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IFundDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IHouseDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IIncomeDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IInsuranceDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IMatterRemarkDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOverseasDepositDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOverseasFundDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOverseasInvestDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOverseasStockDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.ISalaryDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.ISpouseDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IStockBusinessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IStockDto;
import com.telvirel.personalmatters.analyze.details.domain.mapper.ReporterDetailsMapper;
import com.telvirel.personalmatters.analyze.details.service.FamilyPropertyMattersService;
import com.telvirel.personalmatters.analyze.util.NumsUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stateless service. Every buffer, counter and result map is created inside the call that uses it,
 * so the only thing that lives between calls is the mapper below.
 */
@Service
public class FamilyPropertyMattersServiceImpl implements FamilyPropertyMattersService {
    /**
     * Source of every row read here. Each query gets a map of named parameters: "basicinfoId" for
     * a single record, or "basicInfoIds" for the list of supplementary records.
     */
    @Autowired
    private ReporterDetailsMapper reporterDetailsMapper;

    /**
     * 描述 : 工资及所得
     */
    @Override
    public Map<String, Object> salaryDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList) {
        // Combines the salary rows, the labour-income rows and the per-matter remarks of this one
        // record. dulyBasicinfoList is accepted but never read in this method.
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> queryParam = new HashMap<>();
        StringBuffer salaryMsg = new StringBuffer("");
        // In this method the list can only ever receive the labour-income label; a record with no
        // salary rows adds nothing here.
        List<String> unReports = new ArrayList<>();

        queryParam.clear();
        queryParam.put("basicinfoId", basicinfo.getId());

        List<ISalaryDto> salaryList = reporterDetailsMapper.getSalary(queryParam);
        List<IIncomeDto> incomeList = reporterDetailsMapper.getIncome(queryParam);
        // The remark rows are read once, and their texts are reused for every salary or income
        // sentence below.
        List<IMatterRemarkDto> matterRemarkList = reporterDetailsMapper.getMatterRemark(queryParam);
        String salaryRemark = "";
        String incomeRemark = "";
        // If several remark rows carry the same matterFlag, the last one in mapper order wins,
        // because each match overwrites the earlier value.
        for (IMatterRemarkDto dto : matterRemarkList) {
            if ("Salary".equals(dto.getMatterFlag())) {
                salaryRemark = dto.getRemark();
            }
            if ("Income".equals(dto.getMatterFlag())) {
                incomeRemark = dto.getRemark();
            }
        }

        // Writes one sentence per salary row, in the form year + "年度工资为" + formatted total + "万元",
        // then the optional remark in full-width brackets, then "。". Two salary rows therefore
        // repeat the year prefix twice.
        for (ISalaryDto dto : salaryList) {
            salaryMsg.append(basicinfo.getYear()).append("年度");
            salaryMsg.append("工资为");
            // The total is turned into text before NumsUtil formats it to 2 places, so the same
            // helper handles whatever numeric type getTotal returns.
            salaryMsg.append(NumsUtil.stripFormatAndZeros(dto.getTotal() + "", 2));
            salaryMsg.append("万元");
            if (StringUtils.isNotBlank(salaryRemark)) {
                // The bracket is added only when the remark has non-whitespace text, so an empty
                // remark leaves no "（）" behind.
                salaryMsg.append("（" + salaryRemark + "）");
            }
            salaryMsg.append("。");
        }

        // Labour-income sentences carry no year prefix. They follow the salary sentences in the
        // same buffer, so salary text always comes first.
        for (IIncomeDto dto : incomeList) {
            salaryMsg.append("劳务所得共");
            salaryMsg.append(NumsUtil.stripFormatAndZeros(dto.getTotal() + "", 2));
            salaryMsg.append("万元");
            if (StringUtils.isNotBlank(incomeRemark)) {
                salaryMsg.append("（" + incomeRemark + "）");
            }
            salaryMsg.append("。");
        }

        // The check runs on the raw income rows; salaryDetails applies no excludeIds filter at
        // all.
        if (CollectionUtil.isEmpty(incomeList)) {
            unReports.add("劳务所得");
        }

        resultMap.put("reportMsg", salaryMsg.toString());
        resultMap.put("unReports", unReports);

        return resultMap;
    }

    /**
     * 描述 : 境内房产情况
     */
    @Override
    public Map<String, Object> houseDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList,
        List<String> excludeIds) {
        // Summarises domestic housing. Usable homes are counted with their total area, then listed
        // with garages separately, then broken down into first-tier-city homes and policy housing.
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> queryParam = new HashMap<>();
        StringBuffer houseMsg = new StringBuffer("");
        List<String> unReports = new ArrayList<>();

        queryParam.clear();
        queryParam.put("basicinfoId", basicinfo.getId());

        // 我本人填报的,我直接关系人都在这里了
        List<IHouseDto> houseList = reporterDetailsMapper.getHouse(queryParam);
        // The filtering happens before the emptiness check near the end. So if every row belongs
        // to an excluded person, the category is reported as not filled.
        houseList = houseList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());
        // 除去已转让、赠与境外亲友、房改售、其他转出房产
        List<IHouseDto> houseList1 = new ArrayList<>();
        // 车库
        List<IHouseDto> houseList2 = new ArrayList<>();
        // 一线城市住房
        List<IHouseDto> houseList3 = new ArrayList<>();
        // 政策性住房
        List<IHouseDto> houseList4 = new ArrayList<>();
        // 总面积
        BigDecimal houseTotalArea = new BigDecimal("0");
        // 一线城市总面积
        BigDecimal houseYXArea = new BigDecimal("0");
        // 政策性住房总面积
        BigDecimal houseZCArea = new BigDecimal("0");
        // A row with saleId "0" is the only kind considered. Within those rows, a garage (nature
        // "06") is kept out of the home totals but counted on its own at the bottom of this loop.
        for (IHouseDto dto : houseList) {
            // 有流出数据的不考虑
            if ("0".equals(dto.getSaleId())) {
                // 05：已转让、06：赠与境外亲友、07：房改售、08：其他转出 除去这些
                if (!"05".equals(dto.getSource()) && !"06".equals(dto.getSource()) && !"07".equals(dto.getSource())
                    && !"08".equals(dto.getSource()) && !"06".equals(dto.getNature())) {
                    // Area goes through its string form into BigDecimal, so the decimal digits are
                    // kept exactly as printed instead of picking up binary rounding.
                    houseTotalArea = houseTotalArea.add(new BigDecimal(dto.getArea() + ""));
                    houseList1.add(dto);
                    // The first-tier test is a plain substring match on the address. An address
                    // naming two of the four cities still counts once, because the checks are
                    // ORed.
                    if (dto.getAddress().contains("北京") || dto.getAddress().contains("上海") || dto
                        .getAddress().contains("广州") || dto.getAddress().contains("深圳")) {
                        houseYXArea = houseYXArea.add(new BigDecimal(dto.getArea() + ""));
                        houseList3.add(dto);
                    }
                    // Natures "02", "03" and "04" make up the policy-housing bucket. A home can
                    // fall into both this bucket and the first-tier bucket, so the two subtotals
                    // may overlap.
                    if ("02".equals(dto.getNature()) || "03".equals(dto.getNature()) || "04"
                        .equals(dto
                            .getNature())) {
                        houseZCArea = houseZCArea.add(new BigDecimal(dto.getArea() + ""));
                        houseList4.add(dto);
                    }
                }
                // This garage check sits outside the source filter, so a garage row counts even
                // when its source is one of the transferred codes. The only requirement is saleId
                // "0".
                if ("06".equals(dto.getNature())) {
                    houseList2.add(dto);
                }
            }
        }

        // Text appears only when at least one usable home exists. A family with only garages gets
        // an empty message.
        if (houseList1.size() > 0) {
            // Example: homes of 90, 120 and 60.5 m² plus one garage give "家庭共有3处房产，" followed by
            // the formatted 270.5, then "平米，另有1处车库、车位、储藏间。".
            houseMsg.append("家庭共有").append(houseList1.size()).append("处房产");
            houseMsg.append("，").append(NumsUtil.stripFormatAndZeros(houseTotalArea.toString(), 2)).append
                    ("平米");
            if (houseList2.size() > 0) {
                houseMsg.append("，另有").append(houseList2.size()).append("处车库、车位、储藏间");
            }
            houseMsg.append("。");
            // The "其中，" clause appears only when there is a first-tier or policy subtotal to
            // report. If both exist they are joined by "，" and the clause ends with one "。".
            if (houseList3.size() > 0 || houseList4.size() > 0) {
                houseMsg.append("其中，");
                if (houseList3.size() > 0) {
                    houseMsg.append("一线城市住房").append(houseList3.size()).append("处").append("、")
                        .append
                                    (NumsUtil.stripFormatAndZeros(houseYXArea.toString(), 2)).append("平米");
                }
                if (houseList4.size() > 0) {
                    if (houseList3.size() > 0) {
                        houseMsg.append("，");
                    }
                    houseMsg.append("政策性住房").append(houseList4.size()).append("处").append("、")
                        .append
                                    (NumsUtil.stripFormatAndZeros(houseZCArea.toString(), 2)).append("平米");
                }
                houseMsg.append("。");
            }
        }

        // The check uses the filtered raw list, not houseList1. A family whose only homes were
        // transferred is therefore not listed as unreported, yet still gets empty text.
        if (CollectionUtil.isEmpty(houseList)) {
            unReports.add("境内房产");
        }

        resultMap.put("reportMsg", houseMsg.toString());
        resultMap.put("unReports", unReports);

        return resultMap;
    }

    /**
     * 描述 : 股票 基金 保险金额
     */
    @Override
    public Map<String, Object> stockDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList,
        List<String> excludeIds) {
        // Sums domestic stocks, funds and investment-type insurance into one sentence. Each part
        // is printed only if its list is non-empty, and a grand total is printed only when all
        // three parts are present.
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> queryParam = new HashMap<>();
        StringBuffer stockMsg = new StringBuffer("");
        List<String> unReports = new ArrayList<>();

        queryParam.clear();
        queryParam.put("basicinfoId", basicinfo.getId());

        // 包含我，我直接关系人都在这里了
        List<IStockDto> stockList = reporterDetailsMapper.getStock(queryParam);
        // All three lists are filtered by excludeIds before any emptiness test. So the text, the
        // separators and unReports all reflect only the persons who are kept.
        stockList = stockList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());
        List<IFundDto> fundList = reporterDetailsMapper.getFund(queryParam);
        fundList = fundList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());
        List<IInsuranceDto> insuranceList = reporterDetailsMapper.getInsurance(queryParam);
        insuranceList = insuranceList.stream().filter(e -> !excludeIds.contains(e.getSpouseId()))
            .collect(Collectors.toList());

        // When all three filtered lists are empty the buffer stays empty, and only the unReports
        // labels describe this section.
        if (CollectionUtil.isNotEmpty(stockList) || CollectionUtil.isNotEmpty(fundList) || CollectionUtil
            .isNotEmpty
            (insuranceList)) {
            // items counts how many of the three categories contributed. totalValue accumulates
            // their sums for the optional grand-total clause.
            int items = 0;
            BigDecimal totalValue = new BigDecimal("0");
            stockMsg.append("报告持有境内");
            if (CollectionUtil.isNotEmpty(stockList)) {
                stockMsg.append("股票");
                BigDecimal total = new BigDecimal("0");
                for (IStockDto dto : stockList) {
                    // Stocks and funds are summed by market value. Each value goes through its
                    // string form into BigDecimal, so decimals are kept exactly.
                    total = total.add(new BigDecimal(dto.getMarketValue() + ""));
                }
                stockMsg.append(NumsUtil.stripFormatAndZeros(total.toString(), 2)).append("万元");
                items++;
                totalValue = totalValue.add(total);
            }
            if (CollectionUtil.isNotEmpty(fundList)) {
                // A separator goes before a part only if an earlier part was written. Because of
                // this rule, the sentence never starts with "，" whichever lists are empty.
                if (CollectionUtil.isNotEmpty(stockList)) {
                    stockMsg.append("，");
                }
                stockMsg.append("基金");
                BigDecimal total = new BigDecimal("0");
                for (IFundDto dto : fundList) {
                    total = total.add(new BigDecimal(dto.getMarketValue() + ""));
                }
                stockMsg.append(NumsUtil.stripFormatAndZeros(total.toString(), 2)).append("万元");
                items++;
                totalValue = totalValue.add(total);
            }
            if (CollectionUtil.isNotEmpty(insuranceList)) {
                if (CollectionUtil.isNotEmpty(stockList) || CollectionUtil.isNotEmpty(fundList)) {
                    stockMsg.append("，");
                }
                stockMsg.append("投资型保险");
                BigDecimal total = new BigDecimal("0");
                for (IInsuranceDto dto : insuranceList) {
                    // Insurance is summed by premium rather than by market value.
                    total = total.add(new BigDecimal(dto.getPremium() + ""));
                }
                stockMsg.append(NumsUtil.stripFormatAndZeros(total.toString(), 2)).append("万元");
                items++;
                totalValue = totalValue.add(total);
            }
            // Example: stocks 10, funds 5 and insurance 2 make items 3 and totalValue 17, so
            // "，总金额" and the formatted 17 are appended. With only stocks and funds, no total is
            // shown.
            if (items == 3) {
                stockMsg.append("，总金额").append(NumsUtil.stripFormatAndZeros(totalValue.toString(), 2)).append
                        ("万元");
            }
            stockMsg.append("。");
        }

        // Each category is labelled independently. Funds alone, for example, leave both the stock
        // label and the insurance label in unReports.
        if (CollectionUtil.isEmpty(stockList)) {
            unReports.add("境内股票");
        }
        if (CollectionUtil.isEmpty(fundList)) {
            unReports.add("境内基金");
        }
        if (CollectionUtil.isEmpty(insuranceList)) {
            unReports.add("境内投资型保险");
        }

        resultMap.put("reportMsg", stockMsg.toString());
        resultMap.put("unReports", unReports);

        return resultMap;
    }

    /**
     * 描述 : 有偿中介机构 股权投资直接取数
     */
    @Override
    public Map<String, Object> businessDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList,
        List<String> excludeIds) {
        // Counts business holdings. These are enterprises, paid intermediary agencies and
        // private-equity fund stakes, taken both from this record and from the supplementary
        // records. The method then renders sentences on types, holder relation, normalisation
        // status and deregistered entities.
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> queryParam = new HashMap<>();

        // These ids are passed as one list under "basicInfoIds", so one query per category returns
        // rows for every supplementary record at once.
        List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors
            .toList());
        StringBuffer businessMsg = new StringBuffer("");
        List<String> unReports = new ArrayList<>();

        // 投资企业信息
        queryParam.clear();
        // The first three queries share this single-id parameter. The map is cleared before it is
        // switched to the list parameter, so no query sees both keys.
        queryParam.put("basicinfoId", basicinfo.getId());
        List<IBusinessDto> businessList = reporterDetailsMapper.getBusiness(queryParam);
        businessList = businessList.stream().filter(e -> !excludeIds.contains(e.getSpouseId()))
            .collect(Collectors.toList());
        // 有偿中介机构信息
        List<IAgencyBusinessDto> agencyBusinessList = reporterDetailsMapper.getAgencyBusiness(queryParam);
        agencyBusinessList = agencyBusinessList.stream().filter(e -> !excludeIds.contains(e.getSpouseId()))
            .collect(Collectors.toList());
        // 个人股票情况
        List<IStockBusinessDto> stockBusinessList = reporterDetailsMapper.getStockBusiness(queryParam);
        stockBusinessList = stockBusinessList.stream().filter(e -> !excludeIds.contains(e.getSpouseId()))
            .collect(Collectors.toList());

        // The stock-business rows are split two ways. Rows with a stock name count as fund
        // products; rows with a manager name count as fund managers. A row that has both is
        // counted in both lists, and therefore twice in totalBusiness.
        List<IStockBusinessDto> stockBusinessList1 = stockBusinessList.stream().filter(node -> org.apache.commons.lang3.StringUtils
            .isNotBlank(node.getStockName())).collect(Collectors.toList());
        List<IStockBusinessDto> stockBusinessList2 = stockBusinessList.stream().filter(node -> org.apache.commons.lang3.StringUtils
            .isNotBlank(node.getManagerName())).collect(Collectors.toList());

        // 已选择了并且没有重报的
        // 投资企业情况
        queryParam.clear();
        // The three supplementary queries all reuse this one list parameter.
        queryParam.put("basicInfoIds", dulyBasicIds);
        List<DulyBusinessDto> dulyBusinessList = reporterDetailsMapper.getDulyBusinessDto(queryParam);
        dulyBusinessList = dulyBusinessList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect
                (Collectors.toList());
        // 有偿中介机构
        List<DulyAgencyBusinessDto> dulyAgencyBusinessList = reporterDetailsMapper.getDulyAgencyBusiness
                (queryParam);
        dulyAgencyBusinessList = dulyAgencyBusinessList.stream().filter(e -> !excludeIds.contains(e
            .getSpouseId
            ())).collect(Collectors.toList());
        // 股票情况
        List<DulyStockBusinessDto> dulyStockBusinessList = reporterDetailsMapper.getDulyStockBusiness
                (queryParam);
        dulyStockBusinessList = dulyStockBusinessList.stream().filter(e -> !excludeIds.contains(e.getSpouseId()))
            .collect(Collectors.toList());

        // The supplementary stock rows use the same product/manager split as the record's own rows
        // above.
        List<DulyStockBusinessDto> dulyStockBusinessList1 = dulyStockBusinessList.stream().filter(node -> org.apache.commons.lang3.StringUtils
            .isNotBlank(node.getStockName())).collect(Collectors.toList());
        List<DulyStockBusinessDto> dulyStockBusinessList2 = dulyStockBusinessList.stream().filter(node -> org.apache.commons.lang3.StringUtils
            .isNotBlank(node.getManagerName())).collect(Collectors.toList());

        // The counters fall into groups. totalBusiness and the four type counts feed the first
        // sentence. br/po/zn/qt count holders by relation, as self, spouse, children and spouses,
        // or other. ygf/zzgf/swgf track normalisation status, shown as 已规范, 正在规范 and 尚未规范.
        // dx/zx/cx/qc count deregistered entities.
        int totalBusiness = 0;
        int businessCount = 0;
        int agencyBusinessCount = 0;
        int stockBusinessCount1 = 0;
        int stockBusinessCount2 = 0;
        int brCount = 0;
        int poCount = 0;
        int znCount = 0;
        int qtCount = 0;
        int ygfCount = 0;
        int zzgfCount = 0;
        int swgfCount = 0;
        int zxCount = 0;
        int dxCount = 0;
        int cxCount = 0;
        int qcCount = 0;

        //统计投资企业 registerType = 1 或者 2 或者 3 或者 4，吊销/注销/撤销/迁出
        for (IBusinessDto dto : businessList) {
            // registerType "1" to "4" feed dx, zx, cx and qc, printed later as 吊销, 注销, 撤销 and 迁出.
            // Each such row then continues, so it is left out of totalBusiness and out of the
            // relation and status tallies.
            if ("1".equals(dto.getRegisterType())) {
                dxCount++;
                continue;
            }
            if ("2".equals(dto.getRegisterType())) {
                zxCount++;
                continue;
            }
            if ("3".equals(dto.getRegisterType())) {
                cxCount++;
                continue;
            }
            if ("4".equals(dto.getRegisterType())) {
                qcCount++;
                continue;
            }
            // For the record's own enterprises, the holder bucket comes from getA3604a. "01" is
            // self, "02"/"03" spouse and "04"–"07" children and spouses; any other value, null
            // included, falls into other. Each counted row lands in exactly one bucket.
            if ("01".equals(dto.getA3604a())) {
                brCount++;
            } else if ("02".equals(dto.getA3604a()) || "03".equals(dto.getA3604a())) {
                poCount++;
            } else if ("04".equals(dto.getA3604a()) || "05".equals(dto.getA3604a()) || "06".equals(dto
                    .getA3604a())
                    || "07".equals(dto.getA3604a())) {
                znCount++;
            } else {
                qtCount++;
            }
            // A status other than "0", "1" or "2" (null included) adds to none of the three
            // counters. For that reason the status counts may add up to less than totalBusiness.
            if ("0".equals(dto.getStandardAffirm())) {
                ygfCount++;
            } else if ("1".equals(dto.getStandardAffirm())) {
                zzgfCount++;
            } else if ("2".equals(dto.getStandardAffirm())) {
                swgfCount++;
            }
            businessCount++;
            totalBusiness++;
        }

        //统计重报投资企业 registerType = 1 或者 2 或者 3 或者 4，吊销/注销/撤销/迁出
        for (DulyBusinessDto dto : dulyBusinessList) {
            // Supplementary enterprises follow the same registerType diversion and the same bucket
            // codes. The difference is that the holder relation here is read from getRelation.
            if ("1".equals(dto.getRegisterType())) {
                dxCount++;
                continue;
            }
            if ("2".equals(dto.getRegisterType())) {
                zxCount++;
                continue;
            }
            if ("3".equals(dto.getRegisterType())) {
                cxCount++;
                continue;
            }
            if ("4".equals(dto.getRegisterType())) {
                qcCount++;
                continue;
            }
            if ("01".equals(dto.getRelation())) {
                brCount++;
            } else if ("02".equals(dto.getRelation()) || "03".equals(dto.getRelation())) {
                poCount++;
            } else if ("04".equals(dto.getRelation()) || "05".equals(dto.getRelation()) || "06"
                    .equals(dto.getRelation())
                    || "07".equals(dto.getRelation())) {
                znCount++;
            } else {
                qtCount++;
            }
            if ("0".equals(dto.getStandardAffirm())) {
                ygfCount++;
            } else if ("1".equals(dto.getStandardAffirm())) {
                zzgfCount++;
            } else if ("2".equals(dto.getStandardAffirm())) {
                swgfCount++;
            }
            businessCount++;
            totalBusiness++;
        }

        //统计中介机构
        for (IAgencyBusinessDto dto : agencyBusinessList) {
            // For agencies, only operationType "03" is diverted. Such a row is added to dxCount,
            // so it is printed among the 吊销 entities as a "家企业" count.
            if ("03".equals(dto.getOperationType())) {
                dxCount++;
                continue;
            }
            if ("01".equals(dto.getRelation())) {
                brCount++;
            } else if ("02".equals(dto.getRelation()) || "03".equals(dto.getRelation())) {
                poCount++;
            } else if ("04".equals(dto.getRelation()) || "05".equals(dto.getRelation()) || "06"
                    .equals(dto.getRelation())
                    || "07".equals(dto.getRelation())) {
                znCount++;
            } else {
                qtCount++;
            }
            if ("0".equals(dto.getStandardAffirm())) {
                ygfCount++;
            } else if ("1".equals(dto.getStandardAffirm())) {
                zzgfCount++;
            } else if ("2".equals(dto.getStandardAffirm())) {
                swgfCount++;
            }
            agencyBusinessCount++;
            totalBusiness++;
        }

        //统计重报中介机构
        for (DulyAgencyBusinessDto dto : dulyAgencyBusinessList) {
            // Supplementary agencies are treated exactly like the record's own agencies.
            if ("03".equals(dto.getOperationType())) {
                dxCount++;
                continue;
            }
            if ("01".equals(dto.getRelation())) {
                brCount++;
            } else if ("02".equals(dto.getRelation()) || "03".equals(dto.getRelation())) {
                poCount++;
            } else if ("04".equals(dto.getRelation()) || "05".equals(dto.getRelation()) || "06"
                    .equals(dto.getRelation())
                    || "07".equals(dto.getRelation())) {
                znCount++;
            } else {
                qtCount++;
            }
            if ("0".equals(dto.getStandardAffirm())) {
                ygfCount++;
            } else if ("1".equals(dto.getStandardAffirm())) {
                zzgfCount++;
            } else if ("2".equals(dto.getStandardAffirm())) {
                swgfCount++;
            }
            agencyBusinessCount++;
            totalBusiness++;
        }

        //统计 股票
        for (IStockBusinessDto dto : stockBusinessList1) {
            // Fund-product rows have no deregistration check, so every one of them counts toward
            // the totals. Their status comes from getStockStandardAffirm.
            if ("01".equals(dto.getRelation())) {
                brCount++;
            } else if ("02".equals(dto.getRelation()) || "03".equals(dto.getRelation())) {
                poCount++;
            } else if ("04".equals(dto.getRelation()) || "05".equals(dto.getRelation()) || "06"
                    .equals(dto.getRelation())
                    || "07".equals(dto.getRelation())) {
                znCount++;
            } else {
                qtCount++;
            }
            if ("0".equals(dto.getStockStandardAffirm())) {
                ygfCount++;
            } else if ("1".equals(dto.getStockStandardAffirm())) {
                zzgfCount++;
            } else if ("2".equals(dto.getStockStandardAffirm())) {
                swgfCount++;
            }
            stockBusinessCount1++;
            totalBusiness++;
        }

        for (IStockBusinessDto dto : stockBusinessList2) {
            if ("01".equals(dto.getRelation())) {
                brCount++;
            } else if ("02".equals(dto.getRelation()) || "03".equals(dto.getRelation())) {
                poCount++;
            } else if ("04".equals(dto.getRelation()) || "05".equals(dto.getRelation()) || "06"
                    .equals(dto.getRelation())
                    || "07".equals(dto.getRelation())) {
                znCount++;
            } else {
                qtCount++;
            }
            // Fund-manager rows take their status from getManagerStandardAffirm instead. A row
            // that appears in both lists can therefore add to two different status counters.
            if ("0".equals(dto.getManagerStandardAffirm())) {
                ygfCount++;
            } else if ("1".equals(dto.getManagerStandardAffirm())) {
                zzgfCount++;
            } else if ("2".equals(dto.getManagerStandardAffirm())) {
                swgfCount++;
            }
            stockBusinessCount2++;
            totalBusiness++;
        }

        //统计重报 股票
        for (DulyStockBusinessDto dto : dulyStockBusinessList1) {
            // Supplementary fund products use the same rules as the record's own.
            if ("01".equals(dto.getRelation())) {
                brCount++;
            } else if ("02".equals(dto.getRelation()) || "03".equals(dto.getRelation())) {
                poCount++;
            } else if ("04".equals(dto.getRelation()) || "05".equals(dto.getRelation()) || "06"
                    .equals(dto.getRelation())
                    || "07".equals(dto.getRelation())) {
                znCount++;
            } else {
                qtCount++;
            }
            if ("0".equals(dto.getStockStandardAffirm())) {
                ygfCount++;
            } else if ("1".equals(dto.getStockStandardAffirm())) {
                zzgfCount++;
            } else if ("2".equals(dto.getStockStandardAffirm())) {
                swgfCount++;
            }

            stockBusinessCount1++;
            totalBusiness++;
        }
        for (DulyStockBusinessDto dto : dulyStockBusinessList2) {
            // Supplementary fund managers use the same rules as the record's own.
            if ("01".equals(dto.getRelation())) {
                brCount++;
            } else if ("02".equals(dto.getRelation()) || "03".equals(dto.getRelation())) {
                poCount++;
            } else if ("04".equals(dto.getRelation()) || "05".equals(dto.getRelation()) || "06"
                    .equals(dto.getRelation())
                    || "07".equals(dto.getRelation())) {
                znCount++;
            } else {
                qtCount++;
            }
            if ("0".equals(dto.getManagerStandardAffirm())) {
                ygfCount++;
            } else if ("1".equals(dto.getManagerStandardAffirm())) {
                zzgfCount++;
            } else if ("2".equals(dto.getManagerStandardAffirm())) {
                swgfCount++;
            }
            stockBusinessCount2++;
            totalBusiness++;
        }

        // Example: businessCount 2 and agencyBusinessCount 1 give totalBusiness 3 and typeCount 2.
        // The text is "…共投资企业3家，其中，投资企业2家，开办有偿中介机构等1家。". With a single type, no "其中，" is added,
        // and the type phrase follows the "，" directly.
        if (totalBusiness > 0) {
            businessMsg.append("报告配偶、子女及其配偶共投资企业").append(totalBusiness).append("家，");
            int typeCount = 0;
            if (businessCount > 0) {
                typeCount++;
            }
            if (agencyBusinessCount > 0) {
                typeCount++;
            }
            if (stockBusinessCount1 > 0) {
                typeCount++;
            }
            if (stockBusinessCount2 > 0) {
                typeCount++;
            }
            if (typeCount > 1) {
                businessMsg.append("其中，");
            }

            if (businessCount > 0) {
                businessMsg.append("投资企业").append(businessCount).append("家");
            }
            if (agencyBusinessCount > 0) {
                if (businessCount > 0) {
                    businessMsg.append("，");
                }
                businessMsg.append("开办有偿中介机构等").append(agencyBusinessCount).append("家");
            }
            if (stockBusinessCount1 > 0) {
                if (businessCount > 0 || agencyBusinessCount > 0) {
                    businessMsg.append("，");
                }
                businessMsg.append("投资私募股权投资基金产品").append(stockBusinessCount1).append("家");
            }
            if (stockBusinessCount2 > 0) {
                if (businessCount > 0 || agencyBusinessCount > 0 || stockBusinessCount1 > 0) {
                    businessMsg.append("，");
                }
                businessMsg.append("投资私募股权投资基金管理人").append(stockBusinessCount2).append("家");
            }
            businessMsg.append("。");

            // Each counted row increments exactly one relation bucket, so this condition is true
            // whenever totalBusiness is positive.
            if (brCount > 0 || poCount > 0 || znCount > 0 || qtCount > 0) {
                if (brCount > 0) {
                    businessMsg.append("本人投资企业").append(brCount).append("家");
                }
                if (poCount > 0) {
                    if (brCount > 0) {
                        businessMsg.append("，");
                    }
                    businessMsg.append("配偶投资企业").append(poCount).append("家");
                }
                if (znCount > 0) {
                    if (brCount > 0 || poCount > 0) {
                        businessMsg.append("，");
                    }
                    businessMsg.append("子女及其配偶投资企业").append(znCount).append("家");
                }
                if (qtCount > 0) {
                    if (brCount > 0 || poCount > 0 || znCount > 0) {
                        businessMsg.append("，");
                    }
                    businessMsg.append("其他人员投资企业").append(qtCount).append("家");
                }
                businessMsg.append("。");
            }
            // This sentence is skipped when no counted row has a status of "0", "1" or "2".
            if (ygfCount > 0 || zzgfCount > 0 || swgfCount > 0) {
                if (ygfCount > 0) {
                    businessMsg.append("已规范").append(ygfCount).append("家");
                }
                if (zzgfCount > 0) {
                    if (ygfCount > 0) {
                        businessMsg.append("，");
                    }
                    businessMsg.append("正在规范").append(zzgfCount).append("家");
                }
                if (swgfCount > 0) {
                    if (ygfCount > 0 || zzgfCount > 0) {
                        businessMsg.append("，");
                    }
                    businessMsg.append("尚未规范").append(swgfCount).append("家");
                }
                businessMsg.append("。");

            }
        }
        /**
         * 境内投资
         */
        if (zxCount > 0 || dxCount > 0 || cxCount > 0 || qcCount > 0) {
            // The deregistered sentence is written even when totalBusiness is zero. "另" is
            // prefixed only when earlier sentences exist. Example: zxCount 1 and qcCount 2 give
            // "报告注销1家企业，迁出2家企业。".
            if (totalBusiness > 0) {
                businessMsg.append("另");
            }
            businessMsg.append("报告");
            if (zxCount > 0) {
                businessMsg.append("注销").append(zxCount).append("家企业");
            }
            if (dxCount > 0) {
                if (zxCount > 0) {
                    businessMsg.append("，");
                }
                businessMsg.append("吊销").append(dxCount).append("家企业");
            }
            if (cxCount > 0) {
                if (zxCount > 0 || dxCount > 0) {
                    businessMsg.append("，");
                }
                businessMsg.append("撤销").append(cxCount).append("家企业");
            }
            if (qcCount > 0) {
                if (zxCount > 0 || dxCount > 0 || cxCount > 0) {
                    businessMsg.append("，");
                }
                businessMsg.append("迁出").append(qcCount).append("家企业");
            }
            businessMsg.append("。");
        }

        // A category is labelled unreported only when both the record's own list and the
        // supplementary list are empty after filtering.
        if (CollectionUtil.isEmpty(businessList) && CollectionUtil.isEmpty(dulyBusinessList)) {
            unReports.add("投资企业");
        }
        if (CollectionUtil.isEmpty(agencyBusinessList) && CollectionUtil.isEmpty(dulyAgencyBusinessList)) {
            unReports.add("投资有偿中介机构");
        }
        // This check uses the unsplit stock lists. A row with neither name therefore keeps the
        // label away, even though it adds nothing to the counts.
        if (CollectionUtil.isEmpty(stockBusinessList) && CollectionUtil.isEmpty(dulyStockBusinessList)) {
            unReports.add("投资私募股权基金");
        }

        resultMap.put("reportMsg", businessMsg.toString());
        resultMap.put("unReports", unReports);

        return resultMap;
    }

    /**
     * 描述 : 境外资产情况，存款、境外房产、股票、基金、投资到期险
     */
    @Override
    public Map<String, Object> overseasDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList,
        List<String> excludeIds) {
        // Sums overseas deposits and investments across six asset lists. One sentence covers the
        // whole family. A second sentence covers only the qualifying relatives and names the top
        // three countries by their amounts.
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> queryParam = new HashMap<>();
        StringBuffer overseasMsg = new StringBuffer("");
        List<String> unReports = new ArrayList<>();

        // TODO 仅统计本人和配、亲子女相关 不包括其他关系
        // 存放存款、投资不同地区合计值
        Map<String, BigDecimal> regionMap = new HashMap<>();

        queryParam.clear();
        queryParam.put("basicinfoId", basicinfo.getId());
        // 获取配偶信息 判断共同生活
        List<ISpouseDto> spouseDtoList = reporterDetailsMapper.getSpouse(queryParam);
        // The spouse rows are grouped by id so that a relation "04"/"05" row can find its linked
        // person through spouseId. The first row of that group supplies the liveToge value.
        Map<String, List<ISpouseDto>> spouseMap = spouseDtoList.stream().collect(Collectors.groupingBy(m -> m
            .getId()));

        List<IOverseasDepositDto> overseasDepositList = reporterDetailsMapper.getOverseasDeposit
                (queryParam);
        overseasDepositList = overseasDepositList.stream().filter(e -> !excludeIds.contains(e.getSpouseId()))
            .collect(Collectors.toList());
        List<IOverseasInvestDto> overseasInvestList = reporterDetailsMapper.getOverseasInvest
                (queryParam);
        overseasInvestList = overseasInvestList.stream().filter(e -> !excludeIds.contains(e.getSpouseId()))
            .collect(Collectors.toList());
        List<IOverseasHouseDto> overseasHouseList = reporterDetailsMapper.getOverseasHouse(queryParam);
        overseasHouseList = overseasHouseList.stream().filter(e -> !excludeIds.contains(e.getSpouseId()))
            .collect(Collectors.toList());
        List<IOverseasStockDto> overseasStockList = reporterDetailsMapper.getOverseasStock(queryParam);
        overseasStockList = overseasStockList.stream().filter(e -> !excludeIds.contains(e.getSpouseId()))
            .collect(Collectors.toList());
        List<IOverseasFundDto> overseasFundList = reporterDetailsMapper.getOverseasFund(queryParam);
        overseasFundList = overseasFundList.stream().filter(e -> !excludeIds.contains(e.getSpouseId()))
            .collect(Collectors.toList());
        List<IOverseasInsuranceDto> overseasInsuranceList = reporterDetailsMapper.getOverseasInsurance
                (queryParam);
        overseasInsuranceList = overseasInsuranceList.stream().filter(e -> !excludeIds.contains(e.getSpouseId()))
            .collect(Collectors.toList());

        // Nothing is written unless at least one of the six filtered lists has rows.
        if (CollectionUtil.isNotEmpty(overseasDepositList) || CollectionUtil.isNotEmpty
                (overseasInvestList)
                || CollectionUtil.isNotEmpty(overseasHouseList) || CollectionUtil.isNotEmpty
                (overseasStockList)
                || CollectionUtil.isNotEmpty(overseasFundList) || CollectionUtil.isNotEmpty
                (overseasInsuranceList)) {
            // The plain sums cover every row. deposit counts deposits only, while invest also
            // takes in houses, stocks, funds and insurance. The bpz sums repeat the same split
            // over qualifying rows only.
            BigDecimal totalValue = new BigDecimal("0");
            BigDecimal depositValue = new BigDecimal("0");
            BigDecimal investValue = new BigDecimal("0");
            BigDecimal bpzTotalValue = new BigDecimal("0");
            BigDecimal bpzDepositValue = new BigDecimal("0");
            BigDecimal bpzInvestValue = new BigDecimal("0");

            for (IOverseasDepositDto dto : overseasDepositList) {
                totalValue = totalValue.add(new BigDecimal(dto.getRmb() + ""));
                depositValue = depositValue.add(new BigDecimal(dto.getRmb() + ""));
                // Relations "01"–"03" always qualify. "04" and "05" qualify only when the linked
                // spouse row has liveToge "01". Going by the label written later, the qualifying
                // group is self, spouse and co-resident children.
                if ("01".equals(dto.getRelation()) || "02".equals(dto.getRelation()) || "03".equals(dto.getRelation
                        ())
                        || ("04".equals(dto.getRelation()) && "01".equals(spouseMap.get(dto.getSpouseId()).get(0)
                        .getLiveToge()))
                        || ("05".equals(dto.getRelation()) && "01".equals(spouseMap.get(dto.getSpouseId()).get(0)
                        .getLiveToge()))) {
                    // 相同地区金额累加
                    if (regionMap.containsKey(dto.getCountry())) {
                        // Example: a deposit of 30 in country X and a fund of 20 in X leave X at
                        // 50 in regionMap. A stock of 40 in Y adds Y at 40.
                        BigDecimal newRmb = regionMap.get(dto.getCountry()).add(new BigDecimal(dto.getRmb()));
                        regionMap.put(dto.getCountry(), newRmb);
                    } else {
                        regionMap.put(dto.getCountry(), new BigDecimal(dto.getRmb()));
                    }
                    bpzTotalValue = bpzTotalValue.add(new BigDecimal(dto.getRmb() + ""));
                    bpzDepositValue = bpzDepositValue.add(new BigDecimal(dto.getRmb() + ""));
                }
            }

            for (IOverseasInvestDto dto : overseasInvestList) {
                totalValue = totalValue.add(new BigDecimal(dto.getRmb() + ""));
                investValue = investValue.add(new BigDecimal(dto.getRmb() + ""));
                if ("01".equals(dto.getRelation()) || "02".equals(dto.getRelation()) || "03".equals(dto.getRelation
                        ())
                        || ("04".equals(dto.getRelation()) && "01".equals(spouseMap.get(dto.getSpouseId()).get(0)
                        .getLiveToge()))
                        || ("05".equals(dto.getRelation()) && "01".equals(spouseMap.get(dto.getSpouseId()).get(0)
                        .getLiveToge()))) {
                    // 相同地区金额累加
                    if (regionMap.containsKey(dto.getCountry())) {
                        BigDecimal newRmb = regionMap.get(dto.getCountry()).add(new BigDecimal(dto.getRmb()));
                        regionMap.put(dto.getCountry(), newRmb);
                    } else {
                        regionMap.put(dto.getCountry(), new BigDecimal(dto.getRmb()));
                    }
                    bpzTotalValue = bpzTotalValue.add(new BigDecimal(dto.getRmb() + ""));
                    bpzInvestValue = bpzInvestValue.add(new BigDecimal(dto.getRmb() + ""));
                }
            }
            // Overseas houses are added to the investment side, not to deposits.
            for (IOverseasHouseDto dto : overseasHouseList) {
                totalValue = totalValue.add(new BigDecimal(dto.getRmb() + ""));
                investValue = investValue.add(new BigDecimal(dto.getRmb() + ""));
                if ("01".equals(dto.getRelation()) || "02".equals(dto.getRelation()) || "03".equals(dto.getRelation())
                        || ("04".equals(dto.getRelation()) && "01".equals(spouseMap.get(dto.getSpouseId()).get(0)
                        .getLiveToge()))
                        || ("05".equals(dto.getRelation()) && "01".equals(spouseMap.get(dto.getSpouseId()).get(0)
                        .getLiveToge()))) {
                    // 相同地区金额累加
                    if (regionMap.containsKey(dto.getCountry())) {
                        BigDecimal newRmb = regionMap.get(dto.getCountry()).add(new BigDecimal(dto.getRmb()));
                        regionMap.put(dto.getCountry(), newRmb);
                    } else {
                        regionMap.put(dto.getCountry(), new BigDecimal(dto.getRmb()));
                    }
                    bpzTotalValue = bpzTotalValue.add(new BigDecimal(dto.getRmb() + ""));
                    bpzInvestValue = bpzInvestValue.add(new BigDecimal(dto.getRmb() + ""));
                }
            }
            for (IOverseasStockDto dto : overseasStockList) {
                totalValue = totalValue.add(new BigDecimal(dto.getRmb() + ""));
                investValue = investValue.add(new BigDecimal(dto.getRmb() + ""));

                if ("01".equals(dto.getRelation()) || "02".equals(dto.getRelation()) || "03".equals(dto.getRelation
                        ())
                        || ("04".equals(dto.getRelation()) && "01".equals(spouseMap.get(dto.getSpouseId()).get(0)
                        .getLiveToge()))
                        || ("05".equals(dto.getRelation()) && "01".equals(spouseMap.get(dto.getSpouseId()).get(0)
                        .getLiveToge()))) {
                    // 相同地区金额累加
                    if (regionMap.containsKey(dto.getCountry())) {
                        BigDecimal newRmb = regionMap.get(dto.getCountry()).add(new BigDecimal(dto.getRmb()));
                        regionMap.put(dto.getCountry(), newRmb);
                    } else {
                        regionMap.put(dto.getCountry(), new BigDecimal(dto.getRmb()));
                    }
                    bpzTotalValue = bpzTotalValue.add(new BigDecimal(dto.getRmb() + ""));
                    bpzInvestValue = bpzInvestValue.add(new BigDecimal(dto.getRmb() + ""));
                }
            }
            for (IOverseasFundDto dto : overseasFundList) {
                totalValue = totalValue.add(new BigDecimal(dto.getRmb() + ""));
                investValue = investValue.add(new BigDecimal(dto.getRmb() + ""));
                if ("01".equals(dto.getRelation()) || "02".equals(dto.getRelation()) || "03".equals(dto.getRelation())
                        || ("04".equals(dto.getRelation()) && "01".equals(spouseMap.get(dto.getSpouseId()).get(0)
                        .getLiveToge()))
                        || ("05".equals(dto.getRelation()) && "01".equals(spouseMap.get(dto.getSpouseId()).get(0)
                        .getLiveToge()))) {
                    // 相同地区金额累加
                    if (regionMap.containsKey(dto.getCountry())) {
                        BigDecimal newRmb = regionMap.get(dto.getCountry()).add(new BigDecimal(dto.getRmb()));
                        regionMap.put(dto.getCountry(), newRmb);
                    } else {
                        regionMap.put(dto.getCountry(), new BigDecimal(dto.getRmb()));
                    }
                    bpzTotalValue = bpzTotalValue.add(new BigDecimal(dto.getRmb() + ""));
                    bpzInvestValue = bpzInvestValue.add(new BigDecimal(dto.getRmb() + ""));
                }
            }
            for (IOverseasInsuranceDto dto : overseasInsuranceList) {
                totalValue = totalValue.add(new BigDecimal(dto.getRmb() + ""));
                investValue = investValue.add(new BigDecimal(dto.getRmb() + ""));
                if ("01".equals(dto.getRelation()) || "02".equals(dto.getRelation()) || "03".equals(dto.getRelation())
                        || ("04".equals(dto.getRelation()) && "01".equals(spouseMap.get(dto.getSpouseId()).get(0)
                        .getLiveToge()))
                        || ("05".equals(dto.getRelation()) && "01".equals(spouseMap.get(dto.getSpouseId()).get(0)
                        .getLiveToge()))) {
                    // 相同地区金额累加
                    if (regionMap.containsKey(dto.getCountry())) {
                        BigDecimal newRmb = regionMap.get(dto.getCountry()).add(new BigDecimal(dto.getRmb()));
                        regionMap.put(dto.getCountry(), newRmb);
                    } else {
                        regionMap.put(dto.getCountry(), new BigDecimal(dto.getRmb()));
                    }
                    bpzTotalValue = bpzTotalValue.add(new BigDecimal(dto.getRmb() + ""));
                    bpzInvestValue = bpzInvestValue.add(new BigDecimal(dto.getRmb() + ""));
                }
            }

            // index records whether deposits, investments or both are positive. The "其中" breakdown
            // is printed only when both are.
            int index = 0;
            int bpzIndex = 0;
            overseasMsg.append("报告家庭持有境外");
            // The tests are strictly greater than zero. If every sum is zero, the sentence reads
            // "报告家庭持有境外总金额折合人民币…" with no category word.
            if (depositValue.compareTo(new BigDecimal("0")) > 0) {
                overseasMsg.append("存款");
                index++;
            }
            if (investValue.compareTo(new BigDecimal("0")) > 0) {
                if (depositValue.compareTo(new BigDecimal("0")) > 0) {
                    overseasMsg.append("、");
                }
                overseasMsg.append("投资");
                index++;
            }
            overseasMsg.append("总金额折合人民币").append(NumsUtil.stripFormatAndZeros(totalValue.toString(), 2))
                .append("万元");
            if (index == 2) {
                overseasMsg.append("，其中，境外存款").append(NumsUtil.stripFormatAndZeros(depositValue.toString(), 2))
                    .append("万元，"
                    ).append("境外投资").append(NumsUtil.stripFormatAndZeros(investValue.toString(), 2)).append
                            ("万元");
            }
            overseasMsg.append("。");

            // bpzTotalValue is the sum of its deposit and investment parts. So whenever this block
            // runs, at least one category word goes into str.
            if (bpzTotalValue.compareTo(new BigDecimal("0")) > 0) {
                overseasMsg.append("本人、配偶、共同生活子女持有境外");
                String str = "";
                if (bpzDepositValue.compareTo(new BigDecimal("0")) > 0) {
                    str += "存款";
                    bpzIndex++;
                }
                if (bpzInvestValue.compareTo(new BigDecimal("0")) > 0) {
                    if (bpzDepositValue.compareTo(new BigDecimal("0")) > 0) {
                        str += "、";
                    }
                    str += "投资";
                    bpzIndex++;
                }
                overseasMsg.append(str);
                overseasMsg.append("总金额共").append(NumsUtil.stripFormatAndZeros(bpzTotalValue.toString(), 2))
                    .append("万元");
                if (bpzIndex == 2) {
                    overseasMsg.append("，其中，境外存款").append(NumsUtil.stripFormatAndZeros(bpzDepositValue
                        .toString(), 2))
                        .append("万元，"
                        ).append("境外投资").append(NumsUtil.stripFormatAndZeros(bpzInvestValue.toString(), 2))
                        .append
                                ("万元");
                }

                if (bpzIndex > 0) {
                    String region = "";
                    List<Map.Entry<String, BigDecimal>> list = new ArrayList<>(regionMap.entrySet());
                    // Countries are sorted by amount from largest to smallest. Countries with
                    // equal amounts keep the HashMap's iteration order.
                    Collections.sort(list, Map.Entry.comparingByValue(Comparator.reverseOrder()));
                    // 存放金额最多的三个地区或前三个
                    for (int i = 0; i < Math.min(3, list.size()); i++) {
                        region += list.get(i).getKey() + "、";
                    }
                    if (region.length() > 0) {
                        // The trailing "、" is cut off, and str is reused as the prefix. The result
                        // reads, for example, "，存款、投资地主要为X、Y、Z".
                        region = region.substring(0, region.length() - 1);
                        overseasMsg.append("，" + str + "地主要为" + region);
                    }
                }
                overseasMsg.append("。");
            }
        }

        // Five asset lists are checked here; the overseas investment list has no unReports label.
        if (CollectionUtil.isEmpty(overseasHouseList)) {
            unReports.add("国境外不动产");
        }
        if (CollectionUtil.isEmpty(overseasStockList)) {
            unReports.add("国境外股票");
        }
        if (CollectionUtil.isEmpty(overseasFundList)) {
            unReports.add("国境外基金");
        }
        if (CollectionUtil.isEmpty(overseasInsuranceList)) {
            unReports.add("国境外投资型保险");
        }
        if (CollectionUtil.isEmpty(overseasDepositList)) {
            unReports.add("国境外存款");
        }

        resultMap.put("reportMsg", overseasMsg.toString());
        resultMap.put("unReports", unReports);

        return resultMap;
    }


    /**
     * 将类的属性及其值存放到Map中
     */
    private List<Map<String, Double>> getIncomeItemList(IIncomeDto dto) {
        // Turns one income row into six single-entry maps, each pairing a Chinese label with that
        // item's value. The list is sorted by value, largest first.
        List<Map<String, Double>> result = new ArrayList<>();
        if (dto != null) {
            /*
               lectures 讲学
               writing 写作
               consult 咨询
               review 审稿
               painting 书画
               other 其他
             */
            Map<String, Double> map1 = new HashMap<>();
            map1.put("讲学", dto.getLectures());
            result.add(map1);
            Map<String, Double> map2 = new HashMap<>();
            map2.put("写作", dto.getWriting());
            result.add(map2);
            Map<String, Double> map3 = new HashMap<>();
            map3.put("咨询", dto.getConsult());
            result.add(map3);
            Map<String, Double> map4 = new HashMap<>();
            map4.put("审稿", dto.getReview());
            result.add(map4);
            Map<String, Double> map5 = new HashMap<>();
            map5.put("书画", dto.getPainting());
            result.add(map5);
            Map<String, Double> map6 = new HashMap<>();
            map6.put("其他", dto.getOther());
            result.add(map6);
        }
        // A null dto leaves the list empty, and it is returned before sorting.
        if (CollectionUtil.isEmpty(result)) {
            return result;
        }
        // 按值排序
        Collections.sort(result, new Comparator<Map<String, Double>>() {
            @Override
            public int compare(Map<String, Double> e1, Map<String, Double> e2) {
                // Each map holds one entry. A null value is left at 0.0, so null items sort as
                // zero.
                Double num1 = 0.0;
                for (Map.Entry<String, Double> entry : e1.entrySet()) {
                    if (entry.getValue() != null) {
                        num1 = entry.getValue();
                    }
                }
                Double num2 = 0.0;
                for (Map.Entry<String, Double> entry : e2.entrySet()) {
                    if (entry.getValue() != null) {
                        num2 = entry.getValue();
                    }
                }
                // num2 is compared against num1, which reverses the order, so larger amounts come
                // first. Collections.sort is stable, so equal values keep insertion order.
                // Example: lectures 3.0 and consult 5.0 with the rest null give 咨询, 讲学, then 写作,
                // 审稿, 书画 and 其他.
                return num2.compareTo(num1);
            }
        });
        return result;
    }

}
