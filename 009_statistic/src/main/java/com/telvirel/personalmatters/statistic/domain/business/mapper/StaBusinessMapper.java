/*
 * MyBatis mapper for statistic business records in three variants, plain, agency and stock. Each
 * variant has its own read, delete, update and insert calls, taking either a DTO or a parameter
 * map. The insert, update and delete calls return the row count MyBatis reports. Two lookups
 * return input-report business pojos for a basic-info id string.
 */
package com.telvirel.personalmatters.statistic.domain.business.mapper;

import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaAgencyBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaStockBusinessDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 定义方法：查询用户填字记录
 *
 *
 */
@Mapper
public interface StaBusinessMapper {

	/**
	 * The list is bound under the name pojos and its element type is left open, so only the mapped
	 * statement decides which row shape it accepts.
	 */
	int insertPojos(@Param("pojos") List<?> pojos);

	int deletePreData(Map<String, Object> params);

	List<StaBusinessDto> getBusinessData(Map<String, Object> params);

	List<StaAgencyBusinessDto> getAgencyBusinessData(Map<String, Object> params);

	List<StaStockBusinessDto> getStockBusinessData(Map<String, Object> params);

	int deletePreDataForAgency(Map<String, Object> params);

	int deletePreDataForStock(Map<String, Object> params);

	int updateBusiness(StaBusinessDto dto);

	int updateAgencyBusiness(StaAgencyBusinessDto dto);

	int updateStockBusiness(StaStockBusinessDto dto);

	int deleteBusiness(Map<String, Object> search);

	int deleteAgencyBusiness(Map<String, Object> search);

	int deleteStockBusiness(Map<String, Object> search);

	int insertBusiness(StaBusinessDto one);

	int insertAgencyBusiness(StaAgencyBusinessDto one);

	int insertStockBusiness(StaStockBusinessDto one);

	List<IBusinessPojo> getByBasicinfoId(String basicinfoId);

	List<IAgencyBusinessPojo> getAgencyByBasicinfoId(String basicinfoId);

}
