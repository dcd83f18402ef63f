/*
 * MyBatis mapper for passport-number statistic rows, with the same shape as the other statistic
 * mappers: a batch insert, a removal by map keys, and single-row query, update, delete and insert.
 */
package com.telvirel.personalmatters.statistic.domain.passporno.mapper;

import com.telvirel.personalmatters.statistic.domain.passporno.dto.StaPasspornoDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaPasspornoMapper {
    /**
     * The wildcard list accepts elements of any type, which the statement sees under the name
     * pojos.
     */
    public int insertPojos(@Param("pojos") List<?> pojos);

    int deletePreData(Map<String, Object> map);

    List<StaPasspornoDto> getPassportNoData(Map<String, Object> map);

    int update(StaPasspornoDto dto);

    int delete(Map<String, Object> map);

    int insert(StaPasspornoDto dto);

}
