/*
 * Declares six list queries, each taking a map of named parameters and returning DTO rows: basic
 * info, spouse, business info and situation records from the norm DTO package, check-handling
 * situations, and validation results. The compiler does not check the map's key names, so each
 * caller and the query it reaches must agree on them.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.mapper;

import com.telvirel.personalmatters.inputreport.domain.transferData.dto.check.TDCheckHandleSituationDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm.TDNormBusinessBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm.TDNormBusinessInfoDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm.TDNormBusinessSituationDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm.TDNormBusinessSpouseDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.verification.TDValidationResultDto;

import java.util.List;
import java.util.Map;

/**
 * 
 * <p>项目名: 人事保密管理信息系统</p>
 * <p>模块名: 语法规范化更改模块</p>
 */
public interface TransferDataMapper {
	
	public List<TDNormBusinessBasicinfoDto> getBasicinfoList(Map<String, Object> params);
	
	public List<TDNormBusinessSpouseDto> getSpouseList(Map<String, Object> params);
	
	public List<TDNormBusinessInfoDto> getBusinessInfoList(Map<String, Object> params);
	
	public List<TDNormBusinessSituationDto> getSituationList(Map<String, Object> params);
	
	public List<TDCheckHandleSituationDto> getCheckHandleSituationList(Map<String, Object> params);
	
	/**
	 * Returns validation result rows. Like the other methods here, it takes its filters only
	 * through the untyped params map.
	 */
	public List<TDValidationResultDto> getValidationResultList(Map<String, Object> params);
}
