/*
 * Declares the operations on IEmigratePojo records: single and batch insert, update and delete,
 * lookups by id or by a parameter map, and count/list pairs for paging. IEmigrateServiceImpl
 * implements each by delegating to IEmigrateMapper, stamping dates on single writes and
 * translating codes on the special list.
 */
package com.telvirel.personalmatters.inputreport.service.emigrate;

import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.EmigrateSpouseDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateListDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.SpecialEmigrate;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 出国（境）证信息 服务类
 * </p>
 *
 */
public interface IEmigrateService  {
	
	public int insert(IEmigratePojo pojo);
	
    public int insertPojos(List<IEmigratePojo> pojos);
     
    public int deleteById(String id);
    
    public int deleteByParam(Map<String, Object> delParam);
    
    public int update(IEmigratePojo pojo);
    
    public int updatePojos(List<IEmigratePojo> pojos);
    
    public IEmigratePojo getById(String id);

    public int getCount(Map<String, Object> queryParam);

    public List<IEmigrateListDto> getList(Map<String, Object> queryParam);
    
    public int getEmigrateCount(Map<String, Object> param);

    public List<SpecialEmigrate> getEmigrateList(Map<String,Object> param);
    
    void deletePreData(Map<String, Object> param);

    /**
     * Unlike getById, the implementation resolves the record's copy source: it loads the record
     * named by the copyId and throws ApiException when there is none.
     */
    public IEmigratePojo getEmigrateById(String id);

    public List<IEmigrateDto> getEmigrateData(Map<String, Object> param);

    public List<EmigrateSpouseDto> getEmigrateAndSpouseList(Map<String, Object> param);

}
