/*
 * Service contract for business records and for two related record kinds, agency business and
 * stock business. Each kind has its own lookup by id, count, query and delete methods. Most
 * queries and deletes take a loosely typed parameter map, so the key names they read are set by
 * the implementation and not by this interface. Separate import insert methods exist next to the
 * normal inserts for the main, agency and stock records.
 */
package com.telvirel.personalmatters.inputreport.service.business;

import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessListDto;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialStockBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;

import java.util.List;
import java.util.Map;

import org.springframework.transaction.annotation.Transactional;

public interface IBusinessService {

    int insert(IBusinessPojo pojo);

    int insertForImport(IBusinessPojo pojo);

    int insertPojos(List<IBusinessPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> param);

    int update(IBusinessPojo pojo);

    int updatePojos(List<IBusinessPojo> pojos);

    IBusinessPojo getById(String id);

    int getCount(Map<String, Object> param);

    List<IBusinessListDto> getList(Map<String, Object> param);

    int getBusinessCount(Map<String, Object> param);

    List<SpecialBusiness> getBusinessList(Map<String, Object> param);

    void deletePreData(Map<String, Object> param);

    List<IBusinessDto> getBusinessData(Map<String, Object> param);

    /**
     * Marked transactional so that, when called through a Spring proxy, all deletes in one call
     * commit or roll back together.
     */
    @Transactional
    void deletePreDataForStockBusiness(Map<String, Object> param);

    List<IStockBusinessPojo> queryStockBusinessForDestage(Map<String, Object> param);

    /**
     * Same transactional rule as the stock variant, applied to agency business records.
     */
    @Transactional
    void deletePreDataForAgencyBusiness(Map<String, Object> param);

    List<IAgencyBusinessPojo> queryAgencyBusinessForDestage(Map<String, Object> param);
    
    List<IAgencyBusinessPojo> queryAgencyBusiness(Map<String, Object> param);

    IAgencyBusinessPojo getAgencyById(String id);

    int getAgencyCountByBasicId(Map<String, Object> param);

    /**
     * Takes a single agency pojo and returns an int count, unlike the void import insert below.
     */
    int excuteAgencyBusiness(IAgencyBusinessPojo pojo);

    int deleteAgencyBusiness(String id);

    List<IStockBusinessPojo> queryStockBusiness(Map<String, Object> param);

    int getStockCountByBasicId(Map<String, Object> param);

    int excuteStockBusiness(IStockBusinessPojo pojo);

    IStockBusinessPojo getStockById(String id);

    int deleteStockBusiness(String id);

    /**
     * Returns nothing, so import callers get no affected-row count, unlike insertAgencyBusiness.
     */
    void insertAgencyBusinessForImport(IAgencyBusinessPojo pojo);

    void insertStockBusinessForImport(IStockBusinessPojo pojo);

    int getAgencyBusinessCount(Map<String, Object> param);

    List<SpecialAgencyBusiness> getAgencyBusinessList(Map<String, Object> param);

    int getStockBusinessCount(Map<String, Object> param);

    List<SpecialStockBusiness> getStockBusinessList(Map<String, Object> param);

    List<IAgencyBusinessPojo> getAgencyBusinessData(Map<String, Object> param);

    List<IStockBusinessPojo> getStockBusinessData(Map<String, Object> param);

    int insertAgencyBusiness(IAgencyBusinessPojo pojo);

    int insertStockBusiness(IStockBusinessPojo pojo);
}
