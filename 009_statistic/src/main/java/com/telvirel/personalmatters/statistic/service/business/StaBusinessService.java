/*
 * Declares the business statistics operations over three record kinds: general, agency and stock.
 * For each kind there are a query by parameter map, removal of earlier data, and update, insert
 * and delete. A bulk insert of StaBusinessPojo lists is also declared. Each write returns an
 * integer result.
 */
package com.telvirel.personalmatters.statistic.service.business;

import com.telvirel.personalmatters.statistic.domain.business.dto.StaAgencyBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaStockBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.pojo.StaBusinessPojo;

import java.util.List;
import java.util.Map;

public interface StaBusinessService {
    /**
     * The implementation returns 0 without calling the mapper when the list is null or empty.
     */
    int insertPojos (List<StaBusinessPojo> pojos);
    int deletePreData (Map<String,Object> param);

    List<StaBusinessDto> getBusinessData(Map<String, Object> param);
    int deletePreDataForAgency (Map<String,Object> param);
    int deletePreDataForStock (Map<String,Object> param);
    List<StaStockBusinessDto> getStockBusinessData(Map<String, Object> param);
    List<StaAgencyBusinessDto> getAgencyBusinessData(Map<String, Object> param);

    int updateBusiness(StaBusinessDto newBusiness);
    int updateAgencyBusiness(StaAgencyBusinessDto newAgencyBusiness);
    int updateStockBusiness(StaStockBusinessDto newStockBusiness);
    int deleteBusiness(Map<String, Object> param);
    int deleteAgencyBusiness(Map<String, Object> param);
    int insertBusiness(StaBusinessDto staBusinessDto);
    int deleteStockBusiness(Map<String, Object> param);
    int insertAgencyBusiness(StaAgencyBusinessDto staAgencyBusinessDto);
    int insertStockBusiness(StaStockBusinessDto staStockBusinessDto);
}
