/*
 * Declares the service for ICriminalPojo records. It covers single and batch insert and update,
 * deletion by id or by a parameter map, lookup by id, and count and list queries. It also has a
 * pair of count and list queries returning SpecialCriminal rows, a pre-import delete and a copy
 * operation.
 */
package com.telvirel.personalmatters.inputreport.service.criminal;

import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalDto;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalListDto;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.SpecialCriminal;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;

import java.util.List;
import java.util.Map;

public interface ICriminalService {
    
    int insert(ICriminalPojo pojo);
    
    int insertPojos(List<ICriminalPojo> pojos);
    
    int deleteById(String id);
    
    int deleteByParam(Map<String,Object> delParam);
    
    int update(ICriminalPojo pojo);
    
    int updatePojos(List<ICriminalPojo> pojos);
    
    ICriminalPojo getById(String id);
    
    int getCount(Map<String,Object> queryParam);
    
    List<ICriminalListDto> getList(Map<String,Object> queryParam);

    /**
     * 用于返回被尊人员名单信息
     */
    int getCriminalCount(Map<String,Object> param);
    List<SpecialCriminal> getCriminalList(Map<String,Object> param);

    /**
     * 导入前，删除当前正在处理中的备案信息
     */
    void deletePreData(Map<String, Object> param);
    /**
     * In ICriminalServiceImpl the id selects a record whose copy source is loaded and returned in
     * its place, not the record itself.
     */
    ICriminalPojo getCriminalById(String id);

    List<ICriminalDto> getCriminalData(Map<String, Object> map);

    int copyCriminal(Map<String, Object> param);
}
