/*
 * Implements the special positioning queries as a Spring service that hands every call straight to
 * StaMatterInfoMapper. Each count and list method calls the mapper method of the same name with
 * the caller's filter map, unchanged, and returns the mapper's result as is. The injected mapper
 * is the only state. There is no caching and no inspection of the map, so the mapper alone decides
 * what a missing key, an empty result or a failing query produces.
 */
package com.telvirel.personalmatters.statistic.service.matterInfo.impl;

import com.telvirel.personalmatters.inputreport.domain.abroad.dto.SpecialqueryAbroad;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.dto.SpecialAbroadMatters;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.SpecialqueryIAroadNo;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.SpecialBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialStockBusiness;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.SpecialCriminal;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.SpecialEmigrate;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.SpecialEmploy;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.SpecialForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.SpecialForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.SpecialFund;
import com.telvirel.personalmatters.inputreport.domain.house.dto.SpecialHouse;
import com.telvirel.personalmatters.inputreport.domain.income.dto.SpecialIncome;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.SpecialInsurance;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.SpecquechgMarriageList;
import com.telvirel.personalmatters.inputreport.domain.other.dto.SpecialOtherMatters;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.SpecialOverSeasInvest;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.SpecialOverseasFund;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.SpecialOverseasHouse;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.SpecialOverseasInsurance;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.SpecialOverseasStock;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.SpecialqueryPassportNo;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.SpecialqueryPassport;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.SpecialSalary;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.SpecialStationAborad;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.SpecialStock;
import com.telvirel.personalmatters.statistic.domain.matterInfo.mapper.StaMatterInfoMapper;
import com.telvirel.personalmatters.statistic.service.matterInfo.StaMatterInfoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaMatterInfoServiceImpl implements StaMatterInfoService {

    /**
     * Spring injects this field, and every method below depends on it. An instance built with new
     * instead of by Spring has a null mapper, so each call would throw NullPointerException.
     */
    @Autowired
    private StaMatterInfoMapper staMatterInfoMapper;

    @Override
    public Integer getMarriageCount(Map<String, Object> data) {
        // Returns the mapper's Integer directly, so a null from the mapper reaches the caller
        // without being turned into zero.
        return staMatterInfoMapper.getMarriageCount(data);
    }

    @Override
    public List<SpecquechgMarriageList> getMarriageList(Map<String, Object> data) {
        // Hands the map to the mapper's list query unchanged; the returned list is neither copied
        // nor filtered here.
        return staMatterInfoMapper.getMarriageList(data);
    }

    @Override
    public Integer getBodyStatusCount(Map<String, Object> data) {
        // Pure delegation, with no default applied to the count.
        return staMatterInfoMapper.getBodyStatusCount(data);
    }

    @Override
    public List<SpecialBodyStatusDto> getBodyStatusList(Map<String, Object> data) {
        // Returns the mapper's list of SpecialBodyStatusDto rows unchanged.
        return staMatterInfoMapper.getBodyStatusList(data);
    }

    @Override
    public Integer getAbroadNoCount(Map<String, Object> data) {
        // The count comes straight from the mapper's getAbroadNoCount.
        return staMatterInfoMapper.getAbroadNoCount(data);
    }

    @Override
    public List<SpecialqueryIAroadNo> getAbroadNoList(Map<String, Object> data) {
        // The same map goes to getAbroadNoList, and its rows are returned as given.
        return staMatterInfoMapper.getAbroadNoList(data);
    }

    @Override
    public Integer getAbroadCount(Map<String, Object> data) {
        // Delegates to getAbroadCount, which is a different mapper method from the abroad-no count
        // above.
        return staMatterInfoMapper.getAbroadCount(data);
    }

    @Override
    public List<SpecialqueryAbroad> getAbroadList(Map<String, Object> data) {
        // Returns the mapper's SpecialqueryAbroad rows without post-processing.
        return staMatterInfoMapper.getAbroadList(data);
    }

    @Override
    public Integer getPassportNoCount(Map<String, Object> data) {
        // The passport-no count is passed through from the mapper.
        return staMatterInfoMapper.getPassportNoCount(data);
    }

    @Override
    public List<SpecialqueryPassportNo> getPassportNoList(Map<String, Object> data) {
        // The list is returned exactly as the mapper builds it.
        return staMatterInfoMapper.getPassportNoList(data);
    }

    @Override
    public Integer getPassportCount(Map<String, Object> data) {
        // Delegates to the mapper's passport count, which is separate from the passport-no count.
        return staMatterInfoMapper.getPassportCount(data);
    }

    @Override
    public List<SpecialqueryPassport> getPassportList(Map<String, Object> data) {
        // Returns the mapper's passport rows unchanged.
        return staMatterInfoMapper.getPassportList(data);
    }

    @Override
    public Integer getForeignHonorCount(Map<String, Object> data) {
        // Pure pass-through to getForeignHonorCount.
        return staMatterInfoMapper.getForeignHonorCount(data);
    }

    @Override
    public List<SpecialForeignHonorDto> getForeignHonorList(Map<String, Object> data) {
        // The map is forwarded as received, and the mapper result is returned.
        return staMatterInfoMapper.getForeignHonorList(data);
    }

    @Override
    public Integer getForeignPublicationCount(Map<String, Object> data) {
        // Delegates to the foreign publication count.
        return staMatterInfoMapper.getForeignPublicationCount(data);
    }

    @Override
    public List<SpecialForeignPublicationDto> getForeignPublicationList(Map<String, Object> data) {
        // Returns the mapper's SpecialForeignPublicationDto list unchanged.
        return staMatterInfoMapper.getForeignPublicationList(data);
    }

    @Override
    public Integer getEmployCount(Map<String, Object> data) {
        // Forwards the map to getEmployCount.
        return staMatterInfoMapper.getEmployCount(data);
    }

    @Override
    public List<SpecialEmploy> getEmployList(Map<String, Object> data) {
        // Returns the mapper's employ rows as given.
        return staMatterInfoMapper.getEmployList(data);
    }

    @Override
    public Integer getEmigrateCount(Map<String, Object> data) {
        // Pure delegation to the emigrate count.
        return staMatterInfoMapper.getEmigrateCount(data);
    }

    @Override
    public List<SpecialEmigrate> getEmigrateList(Map<String, Object> data) {
        // Whatever list the mapper produces for emigrate is returned unmodified.
        return staMatterInfoMapper.getEmigrateList(data);
    }

    @Override
    public Integer getStationAboradCount(Map<String, Object> data) {
        // Keeps the StationAborad spelling to match the mapper method name it calls.
        return staMatterInfoMapper.getStationAboradCount(data);
    }

    @Override
    public List<SpecialStationAborad> getStationAboradList(Map<String, Object> data) {
        // Returns the stationed-abroad rows from the mapper unchanged.
        return staMatterInfoMapper.getStationAboradList(data);
    }

    @Override
    public Integer getCriminalCount(Map<String, Object> data) {
        // Delegates the criminal count with no extra filtering.
        return staMatterInfoMapper.getCriminalCount(data);
    }

    @Override
    public List<SpecialCriminal> getCriminalList(Map<String, Object> data) {
        // Returns the mapper's criminal rows directly.
        return staMatterInfoMapper.getCriminalList(data);
    }

    @Override
    public Integer getSalaryCount(Map<String, Object> data) {
        // Forwards the map to getSalaryCount.
        return staMatterInfoMapper.getSalaryCount(data);
    }

    @Override
    public List<SpecialSalary> getSalaryList(Map<String, Object> data) {
        // Returns the salary rows from the mapper as given.
        return staMatterInfoMapper.getSalaryList(data);
    }

    @Override
    public Integer getIncomeCount(Map<String, Object> data) {
        // Delegates to the income count without adjustment.
        return staMatterInfoMapper.getIncomeCount(data);
    }

    @Override
    public List<SpecialIncome> getIncomeList(Map<String, Object> data) {
        // Returns the income list unchanged.
        return staMatterInfoMapper.getIncomeList(data);
    }

    @Override
    public Integer getHouseCount(Map<String, Object> data) {
        // Domestic house count, delegated; the overseas count below is a separate mapper call.
        return staMatterInfoMapper.getHouseCount(data);
    }

    @Override
    public List<SpecialHouse> getHouseList(Map<String, Object> data) {
        // Returns the mapper's house rows directly.
        return staMatterInfoMapper.getHouseList(data);
    }

    @Override
    public Integer getOverseasHouseCount(Map<String, Object> data) {
        // Forwards the map to getOverseasHouseCount.
        return staMatterInfoMapper.getOverseasHouseCount(data);
    }

    @Override
    public List<SpecialOverseasHouse> getOverseasHouseList(Map<String, Object> data) {
        // Returns the overseas house rows as the mapper gives them.
        return staMatterInfoMapper.getOverseasHouseList(data);
    }

    @Override
    public Integer getStockCount(Map<String, Object> data) {
        // Domestic stock count, passed straight through.
        return staMatterInfoMapper.getStockCount(data);
    }

    @Override
    public List<SpecialStock> getStockList(Map<String, Object> data) {
        // Returns the mapper's stock rows unchanged.
        return staMatterInfoMapper.getStockList(data);
    }

    @Override
    public Integer getOverseasStockCount(Map<String, Object> data) {
        // Delegates the overseas stock count.
        return staMatterInfoMapper.getOverseasStockCount(data);
    }

    @Override
    public List<SpecialOverseasStock> getOverseasStockList(Map<String, Object> data) {
        // Returns the overseas stock rows directly.
        return staMatterInfoMapper.getOverseasStockList(data);
    }

    @Override
    public Integer getFundCount(Map<String, Object> data) {
        // Forwards the map to getFundCount.
        return staMatterInfoMapper.getFundCount(data);
    }

    @Override
    public List<SpecialFund> getFundList(Map<String, Object> data) {
        // Returns the fund list without change.
        return staMatterInfoMapper.getFundList(data);
    }

    @Override
    public Integer getOverseasFundCount(Map<String, Object> data) {
        // Delegates the overseas fund count.
        return staMatterInfoMapper.getOverseasFundCount(data);
    }

    @Override
    public List<SpecialOverseasFund> getOverseasFundList(Map<String, Object> data) {
        // Returns the overseas fund rows as given.
        return staMatterInfoMapper.getOverseasFundList(data);
    }

    @Override
    public Integer getInsuranceCount(Map<String, Object> data) {
        // Passes the insurance count through from the mapper.
        return staMatterInfoMapper.getInsuranceCount(data);
    }

    @Override
    public List<SpecialInsurance> getInsuranceList(Map<String, Object> data) {
        // Returns the insurance list unchanged.
        return staMatterInfoMapper.getInsuranceList(data);
    }

    @Override
    public Integer getOverseasInsuranceCount(Map<String, Object> data) {
        // Delegates the overseas insurance count.
        return staMatterInfoMapper.getOverseasInsuranceCount(data);
    }

    @Override
    public List<SpecialOverseasInsurance> getOverseasInsuranceList(Map<String, Object> data) {
        // Returns the overseas insurance rows directly.
        return staMatterInfoMapper.getOverseasInsuranceList(data);
    }

    @Override
    public Integer getBusinessCount(Map<String, Object> data) {
        // Plain business count, separate from the agency and stock business counts below.
        return staMatterInfoMapper.getBusinessCount(data);
    }

    @Override
    public List<SpecialBusiness> getBusinessList(Map<String, Object> data) {
        // Returns the mapper's business rows unchanged.
        return staMatterInfoMapper.getBusinessList(data);
    }

    @Override
    public Integer getAgencyBusinessCount(Map<String, Object> data) {
        // Delegates to getAgencyBusinessCount.
        return staMatterInfoMapper.getAgencyBusinessCount(data);
    }

    @Override
    public List<SpecialAgencyBusiness> getAgencyBusinessList(Map<String, Object> data) {
        // Returns the agency business list as given.
        return staMatterInfoMapper.getAgencyBusinessList(data);
    }

    @Override
    public Integer getStockBusinessCount(Map<String, Object> data) {
        // Forwards the map to getStockBusinessCount.
        return staMatterInfoMapper.getStockBusinessCount(data);
    }

    @Override
    public List<SpecialStockBusiness> getStockBusinessList(Map<String, Object> data) {
        // Returns the stock business rows directly.
        return staMatterInfoMapper.getStockBusinessList(data);
    }

    @Override
    public Integer getOverseasInvestCount(Map<String, Object> data) {
        // Delegates the overseas investment count.
        return staMatterInfoMapper.getOverseasInvestCount(data);
    }

    @Override
    public List<SpecialOverSeasInvest> getOverseasInvestList(Map<String, Object> data) {
        // Returns the SpecialOverSeasInvest rows unchanged.
        return staMatterInfoMapper.getOverseasInvestList(data);
    }

    @Override
    public Integer getAbroadMattersCount(Map<String, Object> data) {
        // Passes the abroad matters count through.
        return staMatterInfoMapper.getAbroadMattersCount(data);
    }

    @Override
    public List<SpecialAbroadMatters> getAbroadMattersList(Map<String, Object> data) {
        // Returns the abroad matters list as the mapper builds it.
        return staMatterInfoMapper.getAbroadMattersList(data);
    }

    @Override
    public Integer getOtherMattersCount(Map<String, Object> data) {
        // Delegates the other matters count.
        return staMatterInfoMapper.getOtherMattersCount(data);
    }

    @Override
    public List<SpecialOtherMatters> getOtherMattersList(Map<String, Object> data) {
        // Returns SpecialOtherMatters rows, the same type the next three lists use.
        return staMatterInfoMapper.getOtherMattersList(data);
    }

    @Override
    public Integer getIntermarryHMTCount(Map<String, Object> data) {
        // Delegates the HMT intermarry count to its own mapper method.
        return staMatterInfoMapper.getIntermarryHMTCount(data);
    }

    @Override
    public List<SpecialOtherMatters> getIntermarryHMTList(Map<String, Object> data) {
        // Returns SpecialOtherMatters rows from getIntermarryHMTList.
        return staMatterInfoMapper.getIntermarryHMTList(data);
    }

    @Override
    public Integer getIntermarryFSCount(Map<String, Object> data) {
        // Delegates the FS intermarry count.
        return staMatterInfoMapper.getIntermarryFSCount(data);
    }

    @Override
    public List<SpecialOtherMatters> getIntermarryFSList(Map<String, Object> data) {
        // Returns the FS intermarry rows unchanged.
        return staMatterInfoMapper.getIntermarryFSList(data);
    }

    @Override
    public Integer getOverseasDepositCount(Map<String, Object> data) {
        // Delegates the overseas deposit count.
        return staMatterInfoMapper.getOverseasDepositCount(data);
    }

    @Override
    public List<SpecialOtherMatters> getOverseasDepositList(Map<String, Object> data) {
        // Returns the overseas deposit rows, typed as SpecialOtherMatters, exactly as the mapper
        // gives them.
        return staMatterInfoMapper.getOverseasDepositList(data);
    }
}
