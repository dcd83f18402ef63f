/*
 * Query methods that gather report data by category. Each takes a parameter map and returns rows
 * of one DTO or pojo type per category. The interface holds no state of its own, so a caller can
 * build one map and hand it to every method, and any ordering of calls is up to that caller. Apart
 * from existTable's int, every method returns a list except getBasicinfoId, which returns a single
 * String.
 */
package com.telvirel.personalmatters.editor.domain.mapper;

import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.IBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.IForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.IForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseDto;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.incomplete.dto.IIncompleteDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.dto.IMatterRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportDto;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo.IBasicinfoPojoForZzbeditor;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReportServiceMapper {
    /**
     * Takes the table name as the statement's sole parameter and returns a primitive int, so a
     * null query result makes MyBatis throw rather than return.
     */
    int existTable(String tableName);

    /**
     * Like every list method here, MyBatis returns an empty list rather than null when nothing
     * matches, so callers can iterate without a null check.
     */
    List<IBasicinfoPojoForZzbeditor> getBasicinfo(Map<String, Object> queryParam);

    /**
     * The methods from here to getStationedAbroadData share one shape: the same kind of map goes
     * in, and a list of that category's DTO comes out.
     */
    List<IMarriageDto> getMarriageData(Map<String, Object> queryParam);
    List<ISpouseDto> getSpouseData(Map<String, Object> queryParam);
    List<IPassportDto> getPassportData(Map<String, Object> queryParam);
    List<IPasspornoDto> getPassportNoData(Map<String, Object> queryParam);
    List<IAbroadDto> getAbroadData(Map<String, Object> queryParam);
    List<IAbroadNoDto> getAbroadNoData(Map<String, Object> queryParam);
    List<IIntermarryFsDto> getIntermarryFsData(Map<String, Object> queryParam);
    List<IIntermarryHmtDto> getIntermarryHmtData(Map<String, Object> queryParam);
    List<IEmigrateDto> getEmigrateData(Map<String, Object> queryParam);
    List<IStationedAbroadDto> getStationedAbroadData(Map<String, Object> queryParam);

    /**
     * These two follow the same map-in, list-out shape, for their own DTO types.
     */
    List<IEmployDto> getEmployData(Map<String, Object> queryParam);
    List<ICriminalDto> getCriminalData(Map<String, Object> queryParam);

    /**
     * This run returns DTO lists through getBusinessData. getStockRemarkData has its own DTO
     * beside getStockData, so stock rows and stock remarks come back from two separate queries.
     */
    List<ISalaryDto> getSalaryData(Map<String, Object> queryParam);
    List<IIncomeDto> getIncomeData(Map<String, Object> queryParam);
    List<IHouseDto> getHouseData(Map<String, Object> queryParam);
    List<IStockDto>  getStockData(Map<String, Object> queryParam);
    List<IStockRemarkDto> getStockRemarkData(Map<String, Object> queryParam);
    List<IFundDto> getFundData(Map<String, Object> queryParam);
    List<IInsuranceDto> getInsuranceData(Map<String, Object> queryParam);
    List<IBusinessDto> getBusinessData(Map<String, Object> queryParam);

    /**
     * Unlike the get methods, these two return pojo types from the business package rather than
     * DTOs. Their results map onto IAgencyBusinessPojo and IStockBusinessPojo.
     */
    List<IAgencyBusinessPojo> queryAgencyBusiness(Map<String, Object> queryParam);
    List<IStockBusinessPojo> queryStockBusiness(Map<String, Object> queryParam);

    /**
     * getAbroadMatterData is the only method in this run that returns a pojo; the rest return DTO
     * lists, one per category.
     */
    List<IOverseasDepositDto> getDepositData(Map<String, Object> queryParam);
    List<IOverseasInvestDto> getInvestData(Map<String, Object> queryParam);
    List<IOtherMattersDto> getOtherMatterData(Map<String, Object> queryParam);
    List<IAbroadMattersPojo> getAbroadMatterData(Map<String, Object> queryParam);
    List<IDeformityDto> getDeformityData(Map<String, Object> queryParam);
    List<IIncompleteDto> getIncompleteData(Map<String, Object> queryParam);
    List<IBodyStatusDto> getBodyStatusData(Map<String, Object> queryParam);
    List<IForeignHonorDto> getForeignHonorData(Map<String, Object> queryParam);
    List<IForeignPublicationDto> getForeignPublicationData(Map<String, Object> queryParam);
    List<IOverseasHouseDto> getOverseasHouseData(Map<String, Object> queryParam);
    List<IOverseasStockDto> getOverseasStockData(Map<String, Object> queryParam);
    List<IOverseasFundDto> getOverseasFundData(Map<String, Object> queryParam);
    List<IOverseasInsuranceDto> getOverseasInsuranceData(Map<String, Object> queryParam);
    List<IMatterRemarkDto> getMatterRemarkData(Map<String, Object> queryParam);
    /**
     * Single-value query. MyBatis returns null when no row matches and throws
     * TooManyResultsException if more than one does, so the map must narrow the query to at most
     * one row.
     */
    String getBasicinfoId(Map<String, Object> queryParam);
}
