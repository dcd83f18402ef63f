/*
 * Contract for the fund statistics service: batch and single-record writes, removal of earlier
 * data, queries and counts driven by parameter maps, two map-driven updates, and lookups of a
 * serial number and a list total.
 */
package com.telvirel.personalmatters.statistic.service.fund;

import com.telvirel.personalmatters.statistic.domain.fund.dto.StaFundDto;
import com.telvirel.personalmatters.statistic.domain.fund.pojo.StaFundPojo;

import java.util.List;
import java.util.Map;

public interface StaFundService {

    int insertPojos(List<StaFundPojo> pojos);

    int deletePreData(Map<String, Object> param);

    List<StaFundDto> getFundData(Map<String, Object> queryParam);

    int update(StaFundDto fundDto);

    int delete(Map<String, Object> param);

    int insert(StaFundDto fundDto);

    int getCount(Map<String, Object> queryParam);

    int subUpdate(Map<String, Object> param);

    int addUpdate(Map<String, Object> param);

    int getMaxSerialNum(String entryObject);

    /**
     * The total comes back as a String rather than a number, so callers must parse it themselves.
     */
    String getFundListSum(Map<String, Object> param);

}
