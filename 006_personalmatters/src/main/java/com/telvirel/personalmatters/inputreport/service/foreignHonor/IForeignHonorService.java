/*
 * Declares the contract for foreign honor records: single and batch writes, deletes by id, by
 * parameter map or by basicinfoId, lookups, paired count and list queries driven by parameter
 * maps, and an Excel import that replaces every record under one basicinfoId.
 */
package com.telvirel.personalmatters.inputreport.service.foreignHonor;

import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.ForeignHonorBasic;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.IForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.SpecialForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.pojo.IForeignHonorPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface IForeignHonorService {
    public int insert(IForeignHonorPojo pojo);
    
    /**
     * In the implementation, a null or empty list returns 0 without calling the mapper;
     * updatePojos follows the same rule.
     */
    public int insertPojos(@Param("pojos")List<IForeignHonorPojo> pojos);
    
    public int deleteById(String id);
    
    public int deleteByParam(Map<String, Object> delParam);
    
    public int update(IForeignHonorPojo pojo);
    
    public int updatePojos(@Param("pojos")List<IForeignHonorPojo> pojos);
    
    public IForeignHonorPojo getById(String id);
    
    public int getCount(Map<String, Object> queryParam);
    
    public List<IForeignHonorDto> getList(Map<String, Object> queryParam);

    /**
     * Returns the count for the same query that getSpecialqueryHonorList runs, and chooses its
     * mapper query by the same condition.
     */
    int getSpecialqueryHonorListCount(Map<String, Object> param);

    List<SpecialForeignHonorDto> getSpecialqueryHonorList(Map<String, Object> param);

    void deletePreData(Map<String, Object> param);
    
    public List<IForeignHonorDto> getForeignHonorList(Map<String, Object> param);
    
    public List<ForeignHonorBasic> getForeignHonorListChg(Map<String, Object> param);
    
    public int deleteForeignHonorByBid(Map<String, Object> param);

    public List<IForeignHonorPojo> getByBasicinfoId(String basicinfoId);
    
    public List<IForeignHonorDto> getForeignHonorData(Map<String, Object> param);
    
    public List<IForeignHonorPojo> getBasicinfoId(String basicinfoId);
    
    /**
     * Returns a map whose "result" holds a message and, on failure, whose "error" holds the
     * collected messages; on success the existing records of saveParam's basicinfoId are replaced.
     */
    public Map<String, Object> importForeignHonors(String filePath, IForeignHonorPojo saveParam);
}
