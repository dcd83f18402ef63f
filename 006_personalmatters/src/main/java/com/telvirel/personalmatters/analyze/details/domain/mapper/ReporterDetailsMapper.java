/*
 * Declares the read-only query surface for one report's details, as a MyBatis mapper interface
 * with no logic of its own. Each method is bound by name to a mapped statement and returns that
 * statement's rows mapped onto the listed DTO or model type. Two lookups take a single string key.
 * The rest share one Map parameter, so a caller can build the filter once and pass the same map to
 * many section queries. The methods share no state and need no call order; each call is an
 * independent select.
 */
package com.telvirel.personalmatters.analyze.details.domain.mapper;

import com.telvirel.personalmatters.analyze.details.domain.dto.DulyAbroadDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyAbroadNoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyAgencyBusinessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyBusinessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyCriminalDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyCriminalResultDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyEmigrateDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyEmployDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyFamilyChangeDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyFirstMatterDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyHonorDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyInstigateDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyIntermarryFsDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyIntermarryHmtDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyInvitationDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyLoseTrustDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyMarriageDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyMediaInterviewDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyNoMatterDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyPassportDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyPassportNoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulySeriousIllnessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulySocialAccountDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulySpouseDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyStationedAbroadDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyStockBusinessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyWorkAvoidDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IAbroadDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IAbroadMattersDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IAbroadNoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IAgencyBusinessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IBasicinfoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IBodyStatusDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IBusinessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.ICriminalDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IEmigrateDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IEmployDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IForeignHonorDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IForeignPublicationDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IFundDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IHouseDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IIncomeDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IInsuranceDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IMarriageDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IMatterRemarkDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOtherMattersDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOverseasDepositDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOverseasFundDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOverseasInvestDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOverseasStockDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IPassportDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IPassportNoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.ISalaryDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.ISpouseDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IStationedAbroadDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IStockBusinessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IStockDto;
import com.telvirel.personalmatters.analyze.details.domain.model.BusinessSituation;
import com.telvirel.personalmatters.analyze.details.domain.model.CheckHandleSituation;
import com.telvirel.personalmatters.analyze.details.domain.model.ValidationSituation;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis builds a proxy for this interface at runtime. Each method runs the statement whose
 * namespace is this interface's fully qualified name and whose id is the method name. Renaming a
 * method or moving the package without matching the statement breaks the binding, and the error
 * appears only when that method is called. Overloads are not possible because statement ids are
 * unique per name.
 */
@Mapper
public interface ReporterDetailsMapper {
    
    /**
     * The single String is the only parameter, so the statement can reach it under any placeholder
     * name. Every method here returns a List, so a report with no matching rows yields an empty
     * list rather than null.
     */
    List<CheckHandleSituation> checkHandleDetails(String reportId);
    /**
     * The filter map's keys become the named parameters of the statement, for example a key
     * "reportId" read as #{reportId}. A key the statement reads but the map lacks resolves to
     * null, which can silently change the WHERE clause instead of failing. Callers should
     * therefore put in every key the statement expects.
     */
    List<IBasicinfoDto> getBasicinfo(Map<String,Object> filter);
    List<IMarriageDto> getMarriage(Map<String,Object> filter);
    /**
     * Most topics come in pairs: a method returning an I-prefixed DTO and one returning a
     * Duly-prefixed DTO for the same subject. Here the pair is getMarriage and getMarriageDuly,
     * which puts Duly at the end of the name unlike the other pairs. Searching only for the
     * getDuly prefix would miss it.
     */
    List<DulyMarriageDto> getMarriageDuly(Map<String,Object> filter);
    List<IBodyStatusDto> getBodyStatus(Map<String,Object> filter);
    List<DulySeriousIllnessDto> getDulySeriousIllness(Map<String,Object> filter);
    List<IAbroadNoDto> getAbroadNo(Map<String,Object> filter);
    List<DulyAbroadNoDto> getDulyAbroadNo(Map<String,Object> filter);
    List<IAbroadDto> getAbroad(Map<String,Object> filter);
    List<DulyAbroadDto> getDulyAbroad(Map<String,Object> filter);
    List<IPassportNoDto> getPassportNo(Map<String,Object> filter);
    List<DulyPassportNoDto> getDulyPassportNo(Map<String,Object> filter);
    List<IPassportDto> getPassport(Map<String,Object> filter);
    List<DulyPassportDto> getDulyPassport(Map<String,Object> filter);
    List<IForeignHonorDto> getForeignHonor(Map<String,Object> filter);
    List<DulyHonorDto> getDulyForeignHonor(Map<String,Object> filter);
    List<IForeignPublicationDto> getForeignPublication(Map<String,Object> filter);
    /**
     * Spouse and employment are separate queries with separate row types. Assembling one view of
     * both needs two calls with the same filter, and the results are combined by the caller, not
     * by this mapper.
     */
    List<ISpouseDto> getSpouse(Map<String,Object> filter);
    List<IEmployDto> getEmploy(Map<String,Object> filter);
    List<DulySpouseDto> getDulySpouse(Map<String,Object> filter);
    List<DulyIntermarryFsDto> getDulyIntermarryFs(Map<String,Object> filter);
    List<DulyIntermarryHmtDto> getDulyIntermarryHmt(Map<String,Object> filter);
    /**
     * Several Duly-prefixed methods, such as this one, the intermarriage pair, work-avoid and the
     * later media, invitation and social-account queries, have no I-prefixed counterpart. Code
     * that iterates over paired sections cannot assume a partner method exists.
     */
    List<DulyFamilyChangeDto> getDulyFamilyChange(Map<String,Object> filter);
    List<DulyWorkAvoidDto> getDulyWorkAvoid(Map<String,Object> filter);
    List<IEmigrateDto> getEmigrate(Map<String,Object> filter);
    List<IStationedAbroadDto> getStationedAbroad(Map<String,Object> filter);
    List<DulyEmigrateDto> getDulyEmigrate(Map<String,Object> filter);
    List<DulyStationedAbroadDto> getDulyStationedAbroad(Map<String,Object> filter);
    List<DulyEmployDto> getDulyEmploy(Map<String,Object> filter);
    List<ICriminalDto> getCriminal(Map<String,Object> filter);
    List<DulyCriminalDto> getDulyCriminal(Map<String,Object> filter);
    List<DulyCriminalResultDto> getDulyCriminalResult(Map<String,Object> filter);
    List<DulyLoseTrustDto> getDulyLoseTrust(Map<String,Object> filter);
    List<ISalaryDto> getSalary(Map<String,Object> filter);
    List<IIncomeDto> getIncome(Map<String,Object> filter);
    List<IHouseDto> getHouse(Map<String,Object> filter);
    List<IStockDto> getStock(Map<String,Object> filter);
    List<IFundDto> getFund(Map<String,Object> filter);
    List<IInsuranceDto> getInsurance(Map<String,Object> filter);
    List<IBusinessDto> getBusiness(Map<String,Object> filter);
    /**
     * Unlike its neighbours, this name keeps the Dto suffix. It is not interchangeable with
     * getDulyBusiness below: that method is a separate statement id and maps to BusinessSituation,
     * not DulyBusinessDto.
     */
    List<DulyBusinessDto> getDulyBusinessDto(Map<String,Object> filter);
    List<IAgencyBusinessDto> getAgencyBusiness(Map<String,Object> filter);
    List<DulyAgencyBusinessDto> getDulyAgencyBusiness(Map<String,Object> filter);
    List<IStockBusinessDto> getStockBusiness(Map<String,Object> filter);
    List<DulyStockBusinessDto> getDulyStockBusiness(Map<String,Object> filter);
    List<IOverseasDepositDto> getOverseasDeposit(Map<String,Object> filter);
    List<IOverseasInvestDto> getOverseasInvest(Map<String,Object> filter);
    List<IOverseasHouseDto> getOverseasHouse(Map<String,Object> filter);
    List<IOverseasStockDto> getOverseasStock(Map<String,Object> filter);
    List<IOverseasFundDto> getOverseasFund(Map<String,Object> filter);
    List<IOverseasInsuranceDto> getOverseasInsurance(Map<String,Object> filter);
    List<IAbroadMattersDto> getAbroadMatters(Map<String,Object> filter);
    List<IOtherMattersDto> getOtherMatters(Map<String,Object> filter);
    List<DulyMediaInterviewDto> getDulyMediaInterview(Map<String,Object> filter);
    List<DulyInvitationDto> getDulyInvitation(Map<String,Object> filter);
    List<DulyInstigateDto> getDulyInstigate(Map<String,Object> filter);
    List<DulyFirstMatterDto> getDulyFirstMatter(Map<String,Object> filter);
    List<DulySocialAccountDto> getDulySocialAccount(Map<String,Object> filter);
    List<DulyNoMatterDto> getDulyNoMatter(Map<String,Object> filter);
    
    /**
     * The next three queries share the BusinessSituation row type. Results from report,
     * Duly-prefixed and situation sources can be merged into one list without conversion. Each
     * still needs its own statement and column mapping onto that type.
     */
    List<BusinessSituation> getReportBusiness(Map<String,Object> filter);
    /**
     * It differs from getDulyBusinessDto only by the suffix. Swapping the two compiles only where
     * the element type is not checked, so watch the declared List type when refactoring callers.
     */
    List<BusinessSituation> getDulyBusiness(Map<String,Object> filter);
    List<BusinessSituation> getBusinessSituation(Map<String,Object> filter);
    /**
     * Like checkHandleDetails, this takes a bare string instead of the filter map, so the same map
     * cannot be passed to it. The caller must pull the identifier out of the filter itself.
     */
    List<ValidationSituation> validationDetails(String id);
    /**
     * This closes the interface, so adding a section means adding a method here and a statement
     * with the same id. A new method without its statement compiles but fails when first called.
     */
    List<IMatterRemarkDto> getMatterRemark(Map<String,Object> filter);
}
