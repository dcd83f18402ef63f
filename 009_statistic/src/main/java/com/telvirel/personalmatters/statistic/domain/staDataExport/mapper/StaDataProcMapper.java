/*
 * Declares MyBatis mapper methods that each take a list of records, and MyBatis builds the
 * implementation from this @Mapper interface. Every method except the last binds its list under
 * the name pojos, so the mapped statement must iterate over that name. Each returns the int
 * MyBatis reports for the statement. The methods share no state and need no call order among
 * themselves.
 */
package com.telvirel.personalmatters.statistic.domain.staDataExport.mapper;

import com.telvirel.personalmatters.statistic.domain.matterremark.dto.StaMatterRemarkDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaDataProcMapper {
	
	/**
	 * The wildcard element type lets any list through at compile time. A list of the wrong record
	 * type therefore shows up only at run time, when MyBatis reads the properties the statement
	 * names.
	 */
	int batchInsertSpouse(@Param("pojos") List<?> list);
	
	int batchInsertPassport(@Param("pojos") List<?> list);
	
	int batchInsertPassportNo(@Param("pojos") List<?> list);
	
	int batchInsertAbroad(@Param("pojos") List<?> list);
	
	int batchInsertAboradNo(@Param("pojos") List<?> list);
	
	int batchInsertIntermarryFs(@Param("pojos") List<?> list);
	
	int batchInsertIntermarryHmt(@Param("pojos") List<?> list);
	
	int batchInsertEmigrate(@Param("pojos") List<?> list);
	
	int batchInsertStationedAbroad(@Param("pojos") List<?> list);
	
	int batchInsertEmploy(@Param("pojos") List<?> list);
	
	int batchInsertCriminal(@Param("pojos") List<?> list);

	int batchInsertSalary(@Param("pojos") List<?> list);

	int batchInsertIncome(@Param("pojos") List<?> list);

	int batchInsertHouse(@Param("pojos") List<?> list);

	int batchInsertStock(@Param("pojos") List<?> list);

	int batchInsertStockRemark(@Param("pojos") List<?> list);

	int batchInsertFund(@Param("pojos") List<?> list);

	int batchInsertInsurance(@Param("pojos") List<?> list);

	int batchInsertBusiness(@Param("pojos") List<?> list);

	int batchInsertOverseasDeposit(@Param("pojos") List<?> list);

	int batchInsertOverseasInvest(@Param("pojos") List<?> list);

	int batchInsertOtherMatters(@Param("pojos") List<?> list);

	int batchInsertDeformity(@Param("pojos") List<?> list);

	int batchInsertStockBusiness(@Param("pojos") List<?> list);

	int batchInsertAgencyBusiness(@Param("pojos") List<?> list);

	int batchInsertBodyStatus(@Param("pojos") List<?> list);

	int batchInsertForeignHonor(@Param("pojos") List<?> list);

	int batchInsertForeignPublication(@Param("pojos") List<?> list);

	int batchInsertOverseasHouse(@Param("pojos") List<?> list);

	int batchInsertOverseasStock(@Param("pojos") List<?> list);
	
	int batchInsertOverseasFund(@Param("pojos") List<?> list);
	
	int batchInsertOverseasInsurance(@Param("pojos") List<?> list);
	
	int batchInsertMatterRemark(@Param("pojos") List<?> list);

	int batchInsertAbroadMatter(List<StaMatterRemarkDto> staMatterBeans);

}
