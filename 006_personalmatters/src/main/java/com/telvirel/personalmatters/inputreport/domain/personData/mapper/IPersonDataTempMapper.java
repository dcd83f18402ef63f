/*
 * Declares the MyBatis data-access operations for staff information summary records
 * (IPersonDataTempPojo) and for the per-section lists gathered around them. Spring and MyBatis
 * supply the implementation: each abstract method is bound to a mapped statement of the same name,
 * so renaming a method here without renaming its statement fails when the mapper is built or first
 * called. Most queries take a loose Map of named criteria, and the caller must supply the keys the
 * bound statement reads. The write methods return the affected-row count that MyBatis reports.
 */
package com.telvirel.personalmatters.inputreport.domain.personData.mapper;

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
import com.telvirel.personalmatters.inputreport.domain.personData.pojo.IPersonDataTempPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockListDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 工作人员信息汇总表 MAPPER接口
 * <p/>
 */
@Mapper
@Repository
public interface IPersonDataTempMapper {

    /**
     * Single-record lookup by primary key. MyBatis returns null when no row matches and throws if
     * more than one row comes back.
     */
    IPersonDataTempPojo getById(String id);

    List<IPersonDataTempPojo> getByParam(Map<String, Object> map);

    List<IPersonDataTempPojo> getAllByParam(Map<String, Object> map);

    /**
     * Returns a boxed Integer rather than int, so a null result would only surface where the
     * caller unboxes it.
     */
    Integer getCount(Map<String, Object> map);

    List<IPersonDataTempPojo> getList(Map<String, Object> map);

    int insert(IPersonDataTempPojo iPersonDataTempPojo);

    int insertPojos(@Param(value = "pojos")List<IPersonDataTempPojo> iPersonDataTempPojos);

    int updateByPrimaryKey(IPersonDataTempPojo iPersonDataTempPojo);

    /**
     * Batch counterpart of updateByPrimaryKey, bound under the same "pojos" name. The int is the
     * single row count MyBatis reports for the whole statement.
     */
    int updateByPojos(@Param(value = "pojos")List<IPersonDataTempPojo> iPersonDataTempPojos);

    /**
     * Unlike getById, the key is explicitly named "id", so the statement must refer to it by that
     * name.
     */
    int deleteById(@Param("id")String id);

    int deleteByParam(Map<String, Object> map);

    /**
     * From here on, each query returns the rows of one report section as that section's own pojo
     * or DTO type. The sections are spouses, emigration, stationing abroad, employment, houses,
     * stocks, funds, insurance, overseas holdings and businesses, and every query is selected by
     * the same style of criteria map.
     */
    public List<IPersonDataTempPojo> getBasicinfoByParam(Map<String, Object> map);

    public List<ISpousePojo> getSpouseListByParam(Map<String, Object> map);

    public List<IPersonDataTempPojo> getAbroadNoByParam(Map<String, Object> map);

    public List<IPersonDataTempPojo> getPassportNoByParam(Map<String, Object> map);

    List<IEmigratePojo> getEmigrateList(Map<String, Object> map);

    public List<IStationedAbroadPojo> getStationedAbroadList(Map<String, Object> map);

    public List<IEmployListDto> getEmployList(Map<String, Object> map);

    public List<IPersonDataTempPojo> getMarriageByParam(Map<String, Object> map);

    public List<IPersonDataTempPojo> getBodyStatusByParam(Map<String, Object> map);

    public List<IPersonDataTempPojo> getEmployByParam(Map<String, Object> map);

    public List<IPersonDataTempPojo> getSalaryByParam(Map<String, Object> map);

    public List<IPersonDataTempPojo> getIncomeByParam(Map<String, Object> map);

    public List<IHouseListDto> getHouseList(Map<String, Object> map);

    public List<IOverseasHouseDto> getOverseasHouseList(Map<String, Object> map);
    
    public List<IStockListDto> getStockList(Map<String, Object> map);

    public List<IFundListDto> getFundList(Map<String, Object> map);

    public List<IInsuranceListDto> getInsuranceList(Map<String, Object> map);

    public List<IOverseasStockDto> getOverseasStockList(Map<String, Object> map);

    public List<IOverseasFundDto> getOverseasFundList(Map<String, Object> map);

    public List<IOverseasInsuranceDto> getOverseasInsuranceList(Map<String, Object> map);

    public List<IOverseasDepositListDto> getOverseasDepositList(Map<String, Object> map);

    public List<IBusinessListDto> getBusinessList(Map<String, Object> map);

    public List<IAgencyBusinessPojo> getAgencyBusinessList(Map<String, Object> map);

    public List<IStockBusinessPojo> getStockBusinessList(Map<String, Object> map);

    /**
     * Returns IPersonDataDto rather than the temp pojo, so results come out in the DTO's shape
     * instead of the stored record's.
     */
    List<IPersonDataDto> getPersonDataByCondition(Map<String, Object> map);
}
