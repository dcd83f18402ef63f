package com.telvirel.personalmatters.inputreport.domain.filterCondition.mapper;

import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessListDto;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.filterCondition.dto.StaFilterConditionDto;
import com.telvirel.personalmatters.inputreport.domain.filterCondition.pojo.StaFilterConditionPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundListDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositListDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockListDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 筛选模板及按筛选条件查询人员的dao接口
 */
@Mapper
public interface StaFilterConditionMapper {

    /** 根据参数查询模板 */
    List<StaFilterConditionPojo> getByParam(Map<String, Object> param);

    /** 根据参数查询全部模板 */
    List<StaFilterConditionPojo> getAllByParam(Map<String, Object> param);

    /** 根据参数获取数量 */
    Integer getCount(Map<String, Object> param);

    /** 根据参数获取列表 */
    List<StaFilterConditionPojo> getList(Map<String, Object> param);

    /** 新增 */
    int insert(StaFilterConditionPojo pojo);

    /** 批量新增 */
    int insertPojos(@Param("pojos") List<StaFilterConditionPojo> pojos);

    /** 根据主键更新 */
    int updateByPrimaryKey(StaFilterConditionPojo pojo);

    /** 批量更新 */
    int updateByPojos(@Param("pojos") List<StaFilterConditionPojo> pojos);

    /** 根据参数删除 */
    int deleteByParam(Map<String, Object> param);

    /** 基础信息 */
    List<StaFilterConditionDto> getBasicinfoByParam(Map<String, Object> param);

    /** 配偶子女 */
    List<ISpousePojo> getSpouseListByParam(Map<String, Object> param);

    /** 因公护照 */
    List<StaFilterConditionDto> getAbroadNoByParam(Map<String, Object> param);

    /** 因私证件 */
    List<StaFilterConditionDto> getPassportNoByParam(Map<String, Object> param);

    /** 任职情况 */
    List<IEmployListDto> getEmployList(Map<String, Object> param);

    /** 任职单位性质 */
    List<StaFilterConditionDto> getEmployByParam(Map<String, Object> param);

    /** 出国（境）定居情况 */
    List<IEmigratePojo> getEmigrateList(Map<String, Object> param);

    /** 驻外情况 */
    List<IStationedAbroadPojo> getStationedAbroadList(Map<String, Object> param);

    /** 婚姻情况 */
    List<StaFilterConditionDto> getMarriageByParam(Map<String, Object> param);

    /** 健康状况 */
    List<StaFilterConditionDto> getBodyStatusByParam(Map<String, Object> param);

    /** 工资收入 */
    List<StaFilterConditionDto> getSalaryByParam(Map<String, Object> param);

    /** 劳务收入 */
    List<StaFilterConditionDto> getIncomeByParam(Map<String, Object> param);

    /** 房产情况 */
    List<IHouseListDto> getHouseList(Map<String, Object> param);

    /** 股票 */
    List<IStockListDto> getStockList(Map<String, Object> param);

    /** 基金 */
    List<IFundListDto> getFundList(Map<String, Object> param);

    /** 保险 */
    List<IInsuranceListDto> getInsuranceList(Map<String, Object> param);

    /** 经商办企业 */
    List<IBusinessListDto> getBusinessList(Map<String, Object> param);

    /** 中介机构 */
    List<IAgencyBusinessPojo> getAgencyBusinessList(Map<String, Object> param);

    /** 股权 */
    List<IStockBusinessPojo> getStockBusinessList(Map<String, Object> param);

    /** 海外投资情况-股票 */
    List<IOverseasStockDto> getOverseasStockList(Map<String, Object> param);

    /** 海外投资情况-基金 */
    List<IOverseasFundDto> getOverseasFundList(Map<String, Object> param);

    /** 海外投资情况-保险 */
    List<IOverseasInsuranceDto> getOverseasInsuranceList(Map<String, Object> param);

    /** 海外投资情况-储蓄 */
    List<IOverseasDepositListDto> getOverseasDepositList(Map<String, Object> param);

    /** 海外投资情况-房产 */
    List<IOverseasHouseDto> getOverseasHouseList(Map<String, Object> param);
}
