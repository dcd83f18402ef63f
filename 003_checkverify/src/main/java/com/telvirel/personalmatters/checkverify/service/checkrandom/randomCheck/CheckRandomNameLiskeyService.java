/*
 * Declares lookups over random-check name key records: a year by id, id lists by basic-info id, a
 * person list by parameter map, and one record by fid.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.pojo.CheckRandomNameLiskeyPojo;

import java.util.List;
import java.util.Map;

public interface CheckRandomNameLiskeyService {

	Integer getYearById(String id);

	List<String> getIdListByBasicId(String id);

	List<CheckRandomNameKeyDto> getpersonList(Map<String, Object> hash);

	CheckRandomNameLiskeyPojo getBasicinfoIdById(String fid);

	List<String> getIdListSjByBasicId(String basicinfoId);
}
