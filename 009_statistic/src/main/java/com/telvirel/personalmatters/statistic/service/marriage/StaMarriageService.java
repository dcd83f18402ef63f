/*
 * Declares storage operations for foreign-marriage statistic records: a bulk insert of pojos,
 * deletion of earlier data and a query, both selected by a parameter map, and an update of one
 * dto.
 */
package com.telvirel.personalmatters.statistic.service.marriage;

import com.telvirel.personalmatters.statistic.domain.marriage.dto.StaMarriageDto;
import com.telvirel.personalmatters.statistic.domain.marriage.pojo.StaMarriagePojo;

import java.util.List;
import java.util.Map;

public interface StaMarriageService {

    /*
     * 批量插入涉外婚姻数据
     */
    public int insertPojos(List<StaMarriagePojo> pojos);

    public int deletePreData(Map<String, Object> params);

    public List<StaMarriageDto> getMarriageData(Map<String, Object> param);

	public int update(StaMarriageDto newMarriage);
}
