/*
 * Builds the change-history view for one matter type of a person's report. The caller's id card
 * and record id go into one shared query-parameter map, the matter flag picks a mapper, and that
 * mapper's change query runs. The flag is first normalised through
 * CommonConstants.MATTER_FLAG_CONVERT, then a switch runs exactly one branch, and an unknown flag
 * gives an empty result. Most branches rewrite display fields of the returned DTOs in place before
 * adding them to the result: code values become names from the code cache or TranslateUtil,
 * numbers go through StringUtil helpers, and dates are reformatted. The query scope comes from the
 * logged-in user (via AuthUtil) and the NETWORK_VERSION switch in that user's configuration.
 */
package com.telvirel.personalmatters.inputreport.service.overview.impl;

import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.AbroadBasic;
import com.telvirel.personalmatters.inputreport.domain.abroad.mapper.IAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.AbroadNoBasic;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.mapper.IAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.BodyStatusBasic;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.mapper.IBodyStatusMapper;
import com.telvirel.personalmatters.inputreport.domain.business.dto.AgencyBusinessBasic;
import com.telvirel.personalmatters.inputreport.domain.business.dto.BusinessBasic;
import com.telvirel.personalmatters.inputreport.domain.business.dto.StockBusinessBasic;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.CriminalBasic;
import com.telvirel.personalmatters.inputreport.domain.criminal.mapper.ICriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.EmigrateBasic;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.EmployBasic;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.ForeignHonorBasic;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.mapper.IForeignHonorMapper;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.ForeignPublicationBasic;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.mapper.IForeignPublicationMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.FundBasic;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.house.dto.HouseBasic;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IncomeBasic;
import com.telvirel.personalmatters.inputreport.domain.income.mapper.IIncomeMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.InsuranceBasic;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IntermarryFsBasic;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IntermarryHmtBasic;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.MarriageBasic;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersBasic;
import com.telvirel.personalmatters.inputreport.domain.other.mapper.IOtherMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.DepositBasic;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.InvestBasic;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasInvestMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.OverseasFundBasic;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.mapper.IOverseasFundMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.OverseasHouseBasic;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.mapper.IOverseasHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.OverseasInsuranceBasic;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.mapper.IOverseasInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.OverseasStockBasic;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.mapper.IOverseasStockMapper;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.PassportNoBasic;
import com.telvirel.personalmatters.inputreport.domain.passporno.mapper.IPasspornoMapper;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.PassportBasic;
import com.telvirel.personalmatters.inputreport.domain.passport.mapper.IPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.SalaryBasic;
import com.telvirel.personalmatters.inputreport.domain.salary.mapper.ISalaryMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.StationedAbroadBasic;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.StockBasic;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.service.overview.OverViewService;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人员信息总览
 **/
@Service
public class OverViewServiceImpl implements OverViewService {

    /**
     * One mapper per matter type, each used by exactly one switch branch of getOverviewChanges;
     * AgencyBusiness and StockBusiness both call a method named getBusinessListChg, but on their
     * own separate mappers.
     */
    @Autowired
    private IMarriageMapper marriageMapper;
    @Autowired
    private IBodyStatusMapper bodyStatusMapper;
    @Autowired
    private IAbroadNoMapper aboradNoMapper;
    @Autowired
    private IAbroadMapper abroadMapper;
    @Autowired
    private IPasspornoMapper passpornoMapper;
    @Autowired
    private IPassportMapper passportMapper;
    @Autowired
    private IForeignHonorMapper foreignHonorMapper;
    @Autowired
    private IForeignPublicationMapper foreignPublicationMapper;
    @Autowired
    private IIntermarryFsMapper intermarryFsMapper;
    @Autowired
    private IIntermarryHmtMapper intermarryHmtMapper;
    @Autowired
    private IEmigrateMapper emigrateMapper;
    @Autowired
    private IStationedAbroadMapper stationedAbroadMapper;
    @Autowired
    private IEmployMapper employMapper;
    @Autowired
    private ICriminalMapper criminalMapper;
    @Autowired
    private ISalaryMapper salaryMapper;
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
    private IAgencyBusinessMapper iAgencyBusinessMapper;
    @Autowired
    private IStockBusinessMapper iStockBusinessMapper;
    @Autowired
    private IOverseasDepositMapper iOverseasDepositMapper;
    @Autowired
    private IOverseasInvestMapper iOverseasInvestMapper;
    @Autowired
    private IOverseasHouseMapper iOverseasHouseMapper;
    @Autowired
    private IOverseasStockMapper iOverseasStockMapper;
    @Autowired
    private IOverseasFundMapper iOverseasFundMapper;
    @Autowired
    private IOverseasInsuranceMapper iOverseasInsuranceMapper;
    @Autowired
    private IOtherMattersMapper iOtherMattersMapper;

    /**
     * Returns the change records for one matter of the person with this id card. idCard and id are
     * passed to the mapper unchanged, and typeFlag chooses the mapper. Only the branch for the
     * resolved flag queries the database, so each call costs one query plus the per-record
     * post-processing of that branch. The result holds that branch's DTOs in the order the mapper
     * returned them.
     */
    @Override
    public List<Map<String, Object>> getOverviewChanges(String idCard, String typeFlag, String id) {
        // Raw list so that every branch can add its own DTO type to one result without conversion;
        // it starts empty, which is what the default branch returns.
        List listMap = new ArrayList<>();
        // The current user's id is used both as the creator filter and to test for the admin
        // account below; AuthUtil.getUser() is read again further down for the configuration
        // switches.
        String currentId = AuthUtil.getUser().getUserId();
        String adminId = CommonConstants.ADMINID;

        Map<String, Object> objectMap = new HashMap<>();
        // The id card is stored under two keys so that change queries can bind it either as idCard
        // or as a0184.
        objectMap.put("idCard", idCard);
        // The change queries choose the person by the report's id card (b.a0184).
        objectMap.put("a0184", idCard);
        // createBy and adminId give the queries the current user and the fixed admin id from
        // CommonConstants, so a query can restrict rows to those the current user created.
        objectMap.put("createBy", currentId);
        objectMap.put("adminId", adminId);
        objectMap.put("id", id);
        // Boolean flag for the queries: true only when the current user's id equals
        // CommonConstants.ADMINID, e.g. a normal user gets false and keeps the createBy filter.
        objectMap.put("isAdmin", currentId.equals(adminId));
        LoginUser user =  AuthUtil.getUser();
        Map<String, String> sysConfigSwitch =  user.getSysConfigSwitch();
        // With NETWORK_VERSION set to "1" the creator key is removed and isAdmin is forced to
        // true, so the queries get no createBy value for any user; any other value or a missing
        // key leaves both entries as set above. Putting the literal first means a missing key
        // compares false instead of throwing.
        if("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            objectMap.remove("createBy");
            objectMap.put("isAdmin", true);
        }

        // Flags with an entry in MATTER_FLAG_CONVERT are replaced by their mapped name, and any
        // other flag is kept as given. A flag that is already a case label such as "House" and has
        // no entry still reaches its branch.
        typeFlag = CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag) == null ? typeFlag : CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag);

        // Each case label is the resolved matter name; they are matched exactly, including case,
        // so a flag like "house" with no conversion entry falls to default.
        switch (typeFlag) {
            case "Marriage":
                List<MarriageBasic> marriageBasicList = marriageMapper.getMarriageListChg(objectMap);
                listMap.addAll(marriageBasicList);
                break;
            case "BodyStatus":
                List<BodyStatusBasic> bodyStatusList = bodyStatusMapper.getBodyStatusListChg(objectMap);
                listMap.addAll(bodyStatusList);
                break;
            case "AbroadNo":
                List<AbroadNoBasic> abroadNoBasicList = aboradNoMapper.getAbroadNoListChg(objectMap);
                listMap.addAll(abroadNoBasicList);
                break;
            case "Abroad":
                List<AbroadBasic> abroadBasicList = abroadMapper.getAbroadListChg(objectMap);
                listMap.addAll(abroadBasicList);
                break;
            case "PassportNo":
                List<PassportNoBasic> passportNoBasicList = passpornoMapper.getPassportNoListChg(objectMap);
                listMap.addAll(passportNoBasicList);
                break;
            case "Passport":
                List<PassportBasic> passportBasicList = passportMapper.getPassportListChg(objectMap);
                listMap.addAll(passportBasicList);
                break;
            case "ForeignHonor":
                List<ForeignHonorBasic> honorBasicList = foreignHonorMapper.getForeignHonorListChg(objectMap);
                listMap.addAll(honorBasicList);
                break;
            case "ForeignPublication":
                List<ForeignPublicationBasic> publicationBasicList = foreignPublicationMapper.getForeignPublicationListChg(objectMap);
                listMap.addAll(publicationBasicList);
                break;
            case "IntermarryFs":
                List<IntermarryFsBasic> intermarryFsBasicList = intermarryFsMapper.getIntermarryFsListChg(objectMap);
                listMap.addAll(intermarryFsBasicList);
                break;
            case "IntermarryHmt":
                List<IntermarryHmtBasic> intermarryHmtBasicList = intermarryHmtMapper.getIntermarryHmtListChg(objectMap);
                // Only records whose report type is "05" get their interMarSt code replaced by a
                // display name; other records keep the stored code.
                intermarryHmtBasicList.stream().forEachOrdered(e-> {
                    if ("05".equals(e.getReportType())) {
                        // The "mrgChgSit" code table is read from the EhCache code cache once per
                        // matching record, and the cached map is keyed by the code value.
                        Map type = (HashMap) EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, "mrgChgSit");
                        // codes missing from the cache fall back to the translation lookup
                        SysCodePojo code = type == null ? null : (SysCodePojo) type.get(e.getInterMarSt());
                        String codeName = code == null ? null : code.getCodeName();
                        // A blank name covers three cases alike: the table is not cached, the code
                        // has no entry, or the entry has an empty name. In each case the name is
                        // looked up again through TranslateUtil.
                        if (StringUtils.isBlank(codeName)){
                            codeName = TranslateUtil.getCodeNameForCode("mrgChgSit",e.getInterMarSt());
                        }
                        // interMarSt now holds a display name rather than the code, so later reads
                        // of this DTO must not treat it as a code.
                        e.setInterMarSt(codeName);
                    }
                });
                listMap.addAll(intermarryHmtBasicList);
                break;
            case "Emigrate":
                List<EmigrateBasic> emigrateBasicList = emigrateMapper.getEmigrateListChg(objectMap);
                listMap.addAll(emigrateBasicList);
                break;
            case "StationedAbroad":
                List<StationedAbroadBasic> stationedAbroadBasicList = stationedAbroadMapper.getStationAbordListChg(objectMap);
                listMap.addAll(stationedAbroadBasicList);
                break;
            case "Employ":
                List<EmployBasic> employBasicList = employMapper.getEmployListChg(objectMap);
                listMap.addAll(employBasicList);
                break;
            case "Criminal":
                List<CriminalBasic> criminalBasics =  criminalMapper.getCriminalListChg(objectMap);
                listMap.addAll(criminalBasics);
                break;
            case "Salary":
                List<SalaryBasic> salaryBasics =  salaryMapper.getSalaryListChg(objectMap);
                listMap.addAll(salaryBasics);
                break;
            case "Income":
                List<IncomeBasic> incomeBasics = iIncomeMapper.getIncomeListChg(objectMap);
                listMap.addAll(incomeBasics);
                break;
            case "House":
                List<HouseBasic> houseBasics = iHouseMapper.getHouseListChg(objectMap);
                // House records are rewritten in place for display before being added to the
                // result.
                houseBasics.stream().forEach(k->{
                    // Every "&&" in the stored address is removed, e.g. "A&&B" becomes "AB"; the
                    // address must be non-null here.
                    k.setAddress(k.getAddress().replace("&&",""));
                    // The house-source code is replaced by its name through TranslateUtil, and
                    // area and trade price go through StringUtil.keepZeroDecimal.
                    k.setHouseSource(TranslateUtil.getCodeNameForHouseSource(k.getHouseSource()));
                    k.setArea(StringUtil.keepZeroDecimal(k.getArea()));
                    k.setTradePrice(StringUtil.keepZeroDecimal(k.getTradePrice()));

                });
                listMap.addAll(houseBasics);
                break;
            case "Stock":
                List<StockBasic> stockBasics = iStockMapper.getStockListChg(objectMap);
                // Market value and quantity of domestic stock records are both passed through
                // keepZeroDecimal.
                stockBasics.stream().forEach(k->{
                    k.setMarketValue(StringUtil.keepZeroDecimal(k.getMarketValue()));
                    k.setQuantity(StringUtil.keepZeroDecimal(k.getQuantity()));
                });
                listMap.addAll(stockBasics);
                break;
            case "Fund":
                List<FundBasic> fundBasics = iFundMapper.getFundListChg(objectMap);
                // Fund market value gets keepZeroDecimal, while share gets separate handling.
                fundBasics.stream().forEach(k->{
                    k.setMarketValue(StringUtil.keepZeroDecimal(k.getMarketValue()));

                    // A null or empty share becomes "" so the DTO never carries null there; any
                    // other value goes through StringUtil.stripTrailingZeros.
                    if(StringUtils.isEmpty(k.getShare())){
                        k.setShare("");
                    }else {
                        k.setShare(StringUtil.stripTrailingZeros(k.getShare()));
                    }

                });
                listMap.addAll(fundBasics);
                break;
            case "Insurance":
                List<InsuranceBasic> insuranceBasics = iInsuranceMapper.getInsuranceListChg(objectMap);
                insuranceBasics.stream().forEach(k->{
                    k.setPremium(StringUtil.keepZeroDecimal(k.getPremium()));
                });
                listMap.addAll(insuranceBasics);
                break;
            case "Business":
                List<BusinessBasic> businessBasics = iBusinessMapper.getBusinessListChg(objectMap);
                // Business records have their four money and ratio fields passed through
                // keepZeroDecimal, and the business type may be relabelled.
                businessBasics.stream().forEach(k->{
                    k.setRegisterCapital(StringUtil.keepZeroDecimal(k.getRegisterCapital()));
                    k.setPersonalCapital(StringUtil.keepZeroDecimal(k.getPersonalCapital()));
                    k.setProportion(StringUtil.keepZeroDecimal(k.getProportion()));
                    // A business type code "07" is replaced by a fixed Chinese label only when
                    // ReportDataUtil.getCurrentType returns "2020" for the record's report type,
                    // year and report date. A "07" record for which it returns anything else keeps
                    // the raw code "07".
                    if ("07".equals(k.getBizType()) && "2020".equals(ReportDataUtil.getCurrentType(k.getReportType(), k.getYear(), k.getReportDate()))) {
                        k.setBizType("在国（境）外注册公司或者投资入股");
                    }
                    k.setReceivedCapital(StringUtil.keepZeroDecimal(k.getReceivedCapital()));
                });
                listMap.addAll(businessBasics);
                break;
            case "AgencyBusiness":
                // Agency and stock business records are returned exactly as the mapper produced
                // them, with no field rewriting.
                List<AgencyBusinessBasic> agencyBusinessBasics = iAgencyBusinessMapper.getBusinessListChg(objectMap);
                listMap.addAll(agencyBusinessBasics);
                break;
            case "StockBusiness":
                List<StockBusinessBasic> stockBusinessBasics = iStockBusinessMapper.getBusinessListChg(objectMap);
                listMap.addAll(stockBusinessBasics);
                break;
            case "OverseasDeposit":
                List<DepositBasic> depositBasics = iOverseasDepositMapper.getDepositListChg(objectMap);
                // Overseas deposit amounts, both the original sum and the RMB value, are passed
                // through keepZeroDecimal.
                depositBasics.forEach(k->{
                    k.setSumMoney(StringUtil.keepZeroDecimal(k.getSumMoney()));
                    k.setRmb(StringUtil.keepZeroDecimal(k.getRmb()));
                });
                listMap.addAll(depositBasics);
                break;
            case "OverseasInvest":
                List<InvestBasic> investBasics = iOverseasInvestMapper.getInvestListChg(objectMap);
                investBasics.forEach(k->{
                    k.setSumMoney(StringUtil.keepZeroDecimal(k.getSumMoney()));
                    // Here the year is a string and is parsed with Integer.valueOf, so a year that
                    // is not a whole number throws NumberFormatException and the whole call fails.
                    // Under the "2020" rule an invest type "01" is replaced by a fixed Chinese
                    // label.
                    if ("2020".equals(ReportDataUtil.getCurrentType(k.getReportType(), Integer.valueOf(k.getYear()), k.getReportDate()))) {
                        if ("01".equals(k.getInvestType())) {
                            k.setInvestType("房产");
                        }
                    }
                    // Runs after the "01" relabel. A record with type "05" and a non-blank
                    // investTypeEntry shows that free-text entry as its type, e.g. "05" with entry
                    // "art" becomes "art"; a "05" with a blank entry keeps the code "05".
                    if ("05".equals(k.getInvestType()) &&
                        StringUtils.isNotBlank(k.getInvestTypeEntry())) {
                        k.setInvestType(k.getInvestTypeEntry());
                    }
                });
                listMap.addAll(investBasics);
                break;
            case "OverseasHouse":
                List<OverseasHouseBasic> overseasHouse = iOverseasHouseMapper.getOverseasHouseListChg(objectMap);
                // Overseas house source codes are translated with the same house-source lookup as
                // domestic houses, and area, total price and RMB value go through keepZeroDecimal.
                overseasHouse.stream().forEach(k->{
                    k.setSource(TranslateUtil.getCodeNameForHouseSource(k.getSource()));
                    k.setArea(StringUtil.keepZeroDecimal(k.getArea()));
                    k.setTotalPrice(StringUtil.keepZeroDecimal(k.getTotalPrice()));
                    k.setRmb(StringUtil.keepZeroDecimal(k.getRmb()));
                    // The trade time is reformatted by DateUtils with pattern "yyyy-MM", so it
                    // keeps only year and month.
                    k.setTradeTime(DateUtils.format(k.getTradeTime(),"yyyy-MM"));
                });
                listMap.addAll(overseasHouse);
                break;
            case "OverseasStock":
                List<OverseasStockBasic> overseasStock = iOverseasStockMapper.getOverseasStockListChg(objectMap);
                // Overseas stock market value, quantity and RMB value get the same keepZeroDecimal
                // treatment as domestic stock, plus the RMB field.
                overseasStock.stream().forEach(k->{
                    k.setMarketValue(StringUtil.keepZeroDecimal(k.getMarketValue()));
                    k.setQuantity(StringUtil.keepZeroDecimal(k.getQuantity()));
                    k.setRmb(StringUtil.keepZeroDecimal(k.getRmb()));
                });
                listMap.addAll(overseasStock);
                break;
            case "OverseasFund":
                List<OverseasFundBasic> overseasFund = iOverseasFundMapper.getOverseasFundListChg(objectMap);
                // Overseas fund records use quantity where the domestic fund branch uses share,
                // and all three numbers go through keepZeroDecimal with no empty-value special
                // case.
                overseasFund.stream().forEach(k->{
                    k.setMarketValue(StringUtil.keepZeroDecimal(k.getMarketValue()));
                    k.setQuantity(StringUtil.keepZeroDecimal(k.getQuantity()));
                    k.setRmb(StringUtil.keepZeroDecimal(k.getRmb()));
                });
                listMap.addAll(overseasFund);
                break;
            case "OverseasInsurance":
                List<OverseasInsuranceBasic> overseasInsurance = iOverseasInsuranceMapper.getOverseasInsuranceListChg(objectMap);
                // For overseas insurance, the investment amount and its RMB value are the only
                // fields rewritten.
                overseasInsurance.stream().forEach(k->{
                    k.setInvestment(StringUtil.keepZeroDecimal(k.getInvestment()));
                    k.setRmb(StringUtil.keepZeroDecimal(k.getRmb()));
                });
                listMap.addAll(overseasInsurance);
                break;
            case "OtherMatters":
                // Other-matter records are added without any field rewriting.
                List<IOtherMattersBasic> otherMatters =  iOtherMattersMapper.getMattersDataChg(objectMap);
                listMap.addAll(otherMatters);
                break;
            // An unknown or unmapped flag runs no query and leaves the list empty, so the caller
            // gets an empty list, not null.
            default:
                break;
        }
        // The same list instance is returned, holding the DTOs of the one branch that ran, in
        // mapper order.
        return listMap;
    }

}
