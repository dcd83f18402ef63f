/*
 * Declares, for overseas investment records, the same set of operations as
 * IOverseasDepositService, using investment pojos and DTOs in place of deposit ones. These cover
 * plain and RH insert, update and delete, an import insert, batch writes, lookup by id, paged
 * count and list, special-query count and list, removal of earlier data and data retrieval.
 * insertRH and updateRH return a raw Map rather than a row count.
 */
package com.telvirel.personalmatters.inputreport.service.overseas;

import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.SpecialOverSeasInvest;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;

import java.util.List;
import java.util.Map;

public interface IOverseasInvestService {
	int insert(IOverseasInvestPojo pojo);
	Map insertRH(IOverseasInvestPojo pojo);
	int insertForImport(IOverseasInvestPojo pojo);
	int insertPojos(List<IOverseasInvestPojo> pojos);
	
	int deleteById(String id);
	int deleteByIdRH(String id);
	int deleteByParam(Map<String, Object> delParam);
	
	int update(IOverseasInvestPojo pojo);
	Map updateRH(IOverseasInvestPojo pojo);
	int updatePojos(List<IOverseasInvestPojo> pojos);
	
	IOverseasInvestPojo getById(String id);
	
	int getCount(Map<String, Object> queryParam);
	List<IOverseasInvestListDto> getList(Map<String, Object> queryParam);

	int getOverseasInvestCount(Map<String, Object> param);
	List<SpecialOverSeasInvest> getOverseasInvestList(Map<String, Object> param);
	void deletePreData(Map<String, Object> param);
	List<IOverseasInvestDto> getInvestData(Map<String, Object> param);
}
