/*
 * Declares the passport record operations of the statistic module. These are batch insert, removal
 * of earlier data, lookup by a parameter map, single insert, update and delete, and a card number
 * update that takes a map.
 */
package com.telvirel.personalmatters.statistic.service.passport;

import com.telvirel.personalmatters.statistic.domain.passport.dto.StaPassportDto;
import com.telvirel.personalmatters.statistic.domain.passport.pojo.StaPassportPojo;

import java.util.List;
import java.util.Map;

public interface StaPassportService {
    int insertPojos(List<StaPassportPojo> pojos);

    int deletePreData(Map<String, Object> param);

    List<StaPassportDto> getPassportData(Map<String, Object> param);

    int update(StaPassportDto newPassport);

    int delete(Map<String, Object> param);

    int insert(StaPassportDto staPassportDto);

    int updateCardNo(Map<String, Object> passport);
}
