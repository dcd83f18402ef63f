/*
 * MyBatis mapper for fund code records: insert, update and delete return the affected row count,
 * and getCount and getList take the same filter map.
 */
package com.telvirel.personalmatters.management.domain.code.fund.mapper;

import com.telvirel.personalmatters.management.domain.code.fund.dto.CFundListDto;
import com.telvirel.personalmatters.management.domain.code.fund.pojo.CFundPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CFundMapper {
    
    int insert(CFundPojo pojo);

    int deleteById(String id);

    int update(CFundPojo pojo);

    CFundPojo getById(String id);
    
    int getCount(Map<String, Object> params);
    
    List<CFundListDto> getList(Map<String, Object> params);
}
