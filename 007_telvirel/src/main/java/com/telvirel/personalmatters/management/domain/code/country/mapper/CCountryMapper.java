/*
 * MyBatis mapper for country code records. MyBatis builds its implementation at runtime and ties
 * each method to the statement of the same name. Most country-list queries take their filters as
 * named keys in one Map, and getCountryParentList200106 takes no arguments.
 */
package com.telvirel.personalmatters.management.domain.code.country.mapper;

import com.telvirel.personalmatters.management.domain.code.country.dto.CCountryListDto;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryList;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryList0106;
import com.telvirel.personalmatters.management.domain.code.country.pojo.CCountryPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CCountryMapper {

    int insert(CCountryPojo pojo);

    int deleteById(String id);

    int update(CCountryPojo pojo);

    CCountryPojo getById(String id);
    
    int getCount(Map<String, Object> params);
    
    List<CCountryListDto> getList(Map<String, Object> params);

    List<CountryList> getCountryList(Map<String, Object> params);

    // 点击量++
    int updateClickTimes(Map<String, Object> params);

    List<CountryList> getCountryList200102(Map<String, Object> params);

    List<CountryList0106> getCountryChildrenList200106(Map<String, Object> params);

    List<CountryList0106> getCountryParentList200106();

    List<CountryList0106> searchCountryList200106(Map<String, Object> params);

    /**
     * The condition map is typed String to String, so every filter value has to be passed as text.
     */
    List<CountryList> getCountryListByCondition(Map<String, String> condition);
}
