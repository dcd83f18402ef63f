/*
 * Declares the MyBatis mapper for random-check entrust queries: each method runs the mapped
 * statement bound to its name, and the Map-based methods pass their entries to that SQL as named
 * parameters. getEntrustById yields one CheckEntrustDto, or null when no row matches; the list
 * methods yield an empty list when nothing matches.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.dto.CheckRandomEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.pojo.CheckRandomEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameListDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomEntrustMapper {
    public CheckEntrustDto getEntrustById(String id);
    List<CheckRandomEntrustDto> getByLetterNumber(Map<String, Object> param);
    List<CheckRandomNameListDto> getByEntrustId(Map<String, Object> param);
    List<CheckRandomNameListDto> getKeyByEntrustId(Map<String,Object> param);
    List<CheckRandomEntrustPojo> checkoutType(Map<String, Object> param);
    List<String> getFunctionNumList(Map<String, Object> param);
    List<CheckRandomEntrustPojo> checkoutList(Map<String, Object> param);
}
