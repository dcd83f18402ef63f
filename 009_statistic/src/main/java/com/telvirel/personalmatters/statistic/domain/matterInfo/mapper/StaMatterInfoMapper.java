/*
 * Declares the MyBatis read queries behind the personal-matters statistics: for each kind of
 * reported matter, from marriage and passports to houses, investments and businesses, a Count
 * method returns a total and a List method returns the matching rows as that matter's DTO. MyBatis
 * generates the implementation at startup and binds each method to the mapped statement whose id
 * equals the method name, where the SQL lives. Every method takes a Map whose entries serve as the
 * statement's named parameters, so one map can be passed to both methods of a pair to keep the
 * total and the rows on the same filter.
 */
package com.telvirel.personalmatters.statistic.domain.matterInfo.mapper;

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

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface StaMatterInfoMapper {

    /**
     * Counts come back as Integer, not int, so a caller that unboxes one must allow for null,
     * which MyBatis returns when a statement yields no row; the same holds for every Count method
     * below.
     */
    Integer getMarriageCount(Map<String, Object> data);

    /**
     * List methods get an empty list, not null, from MyBatis when nothing matches, so callers can
     * iterate the result directly; this holds for each List method here.
     */
    List<SpecquechgMarriageList> getMarriageList(Map<String, Object> data);

    Integer getBodyStatusCount(Map<String, Object> data);

    List<SpecialBodyStatusDto> getBodyStatusList(Map<String, Object> data);

    Integer getAbroadNoCount(Map<String, Object> data);

    List<SpecialqueryIAroadNo> getAbroadNoList(Map<String, Object> data);

    Integer getAbroadCount(Map<String, Object> data);

    List<SpecialqueryAbroad> getAbroadList(Map<String, Object> data);

    /**
     * Passport numbers and passports are separate pairs, as are abroad numbers and abroad records
     * above, each mapped to its own query DTO.
     */
    Integer getPassportNoCount(Map<String, Object> data);

    List<SpecialqueryPassportNo> getPassportNoList(Map<String, Object> data);

    Integer getPassportCount(Map<String, Object> data);

    List<SpecialqueryPassport> getPassportList(Map<String, Object> data);

    Integer getForeignHonorCount(Map<String, Object> data);

    List<SpecialForeignHonorDto> getForeignHonorList(Map<String, Object> data);

    Integer getForeignPublicationCount(Map<String, Object> data);

    List<SpecialForeignPublicationDto> getForeignPublicationList(Map<String, Object> data);

    Integer getEmployCount(Map<String, Object> data);

    List<SpecialEmploy> getEmployList(Map<String, Object> data);

    Integer getEmigrateCount(Map<String, Object> data);

    List<SpecialEmigrate> getEmigrateList(Map<String, Object> data);

    Integer getStationAboradCount(Map<String, Object> data);

    List<SpecialStationAborad> getStationAboradList(Map<String, Object> data);

    Integer getCriminalCount(Map<String, Object> data);

    List<SpecialCriminal> getCriminalList(Map<String, Object> data);

    /**
     * Salary and income are counted in separate pairs with their own DTOs, SpecialSalary and
     * SpecialIncome.
     */
    Integer getSalaryCount(Map<String, Object> data);

    List<SpecialSalary> getSalaryList(Map<String, Object> data);

    Integer getIncomeCount(Map<String, Object> data);

    List<SpecialIncome> getIncomeList(Map<String, Object> data);

    Integer getHouseCount(Map<String, Object> data);

    List<SpecialHouse> getHouseList(Map<String, Object> data);

    /**
     * Overseas houses have their own pair beside the domestic one; stocks, funds and insurance
     * follow the same domestic-then-overseas split, each with a separate DTO.
     */
    Integer getOverseasHouseCount(Map<String, Object> data);

    List<SpecialOverseasHouse> getOverseasHouseList(Map<String, Object> data);

    Integer getStockCount(Map<String, Object> data);

    List<SpecialStock> getStockList(Map<String, Object> data);

    Integer getOverseasStockCount(Map<String, Object> data);

    List<SpecialOverseasStock> getOverseasStockList(Map<String, Object> data);

    Integer getFundCount(Map<String, Object> data);

    List<SpecialFund> getFundList(Map<String, Object> data);

    Integer getOverseasFundCount(Map<String, Object> data);

    List<SpecialOverseasFund> getOverseasFundList(Map<String, Object> data);

    Integer getInsuranceCount(Map<String, Object> data);

    List<SpecialInsurance> getInsuranceList(Map<String, Object> data);

    Integer getOverseasInsuranceCount(Map<String, Object> data);

    List<SpecialOverseasInsurance> getOverseasInsuranceList(Map<String, Object> data);

    /**
     * Business matters are spread over three pairs, own business, agency business and stock
     * business, each counted on its own; no method here adds them together.
     */
    Integer getBusinessCount(Map<String, Object> data);

    List<SpecialBusiness> getBusinessList(Map<String, Object> data);

    Integer getAgencyBusinessCount(Map<String, Object> data);

    List<SpecialAgencyBusiness> getAgencyBusinessList(Map<String, Object> data);

    Integer getStockBusinessCount(Map<String, Object> data);

    List<SpecialStockBusiness> getStockBusinessList(Map<String, Object> data);

    /**
     * Overseas investment as a whole is a separate pair from the per-asset overseas house, stock,
     * fund and insurance pairs above.
     */
    Integer getOverseasInvestCount(Map<String, Object> data);

    List<SpecialOverSeasInvest> getOverseasInvestList(Map<String, Object> data);

    Integer getAbroadMattersCount(Map<String, Object> data);

    List<SpecialAbroadMatters> getAbroadMattersList(Map<String, Object> data);

    Integer getOtherMattersCount(Map<String, Object> data);

    /**
     * Catch-all pair for other matters; SpecialOtherMatters is also the declared element type of
     * the three List methods that follow.
     */
    List<SpecialOtherMatters> getOtherMattersList(Map<String, Object> data);

    /**
     * The HMT, FS and overseas deposit lists map their rows to SpecialIntermarryHmt,
     * SpecialIntermarryFS and SpecialOverseasDeposit (their statements' resultType), the classes
     * the matter export casts them to.
     */
    Integer getIntermarryHMTCount(Map<String, Object> data);

    List<SpecialOtherMatters> getIntermarryHMTList(Map<String, Object> data);

    /**
     * Mirrors the HMT pair for the FS case, each keeping its own count.
     */
    Integer getIntermarryFSCount(Map<String, Object> data);

    List<SpecialOtherMatters> getIntermarryFSList(Map<String, Object> data);

    /**
     * Overseas deposits sit here as a matter statistic, apart from the overseas house, stock, fund
     * and insurance pairs.
     */
    Integer getOverseasDepositCount(Map<String, Object> data);

    List<SpecialOtherMatters> getOverseasDepositList(Map<String, Object> data);

}
