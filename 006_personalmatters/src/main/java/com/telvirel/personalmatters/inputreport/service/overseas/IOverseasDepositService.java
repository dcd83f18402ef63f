/*
 * Declares the operations on overseas deposit records: single and batch insert, delete and update,
 * lookup by id, paged count and list, special-query count and list, removal of earlier data and
 * retrieval of deposit data. IOverseasDepositServiceImpl runs a deform check after writing in the
 * RH variants, and insertRH and updateRH return that check's map instead of a row count.
 */
package com.telvirel.personalmatters.inputreport.service.overseas;

import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.SpecialOverseasDeposit;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;

import java.util.List;
import java.util.Map;

public interface IOverseasDepositService {
	int insert(IOverseasDepositPojo pojo);
	Map insertRH(IOverseasDepositPojo pojo);
	int insertForImport(IOverseasDepositPojo pojo);
	int insertPojos(List<IOverseasDepositPojo> pojos);
	
	int deleteById(String id);
	int deleteByIdRH(String id);
	int deleteByParam(Map<String, Object> delParam);
	
	int update(IOverseasDepositPojo pojo);
	Map updateRH(IOverseasDepositPojo pojo);
	int updatePojos(List<IOverseasDepositPojo> pojos);
	
	IOverseasDepositPojo getById(String id);
	
	int getCount(Map<String, Object> queryParam);
	List<IOverseasDepositListDto> getList(Map<String, Object> queryParam);

	int getOverseasDepositCount(Map<String, Object> param);
	List<SpecialOverseasDeposit> getOverseasDepositList(Map<String, Object> param);
	void deletePreData(Map<String, Object> param);
	List<IOverseasDepositDto> getDepositData(Map<String, Object> param);
}
