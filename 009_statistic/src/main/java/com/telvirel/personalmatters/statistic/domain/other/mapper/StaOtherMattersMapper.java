/*
 * MyBatis mapper for a declarant's other-matters statistic rows. Each method is bound to the
 * mapped statement of the same name, and each int result is the number of rows affected.
 */
package com.telvirel.personalmatters.statistic.domain.other.mapper;

import com.telvirel.personalmatters.statistic.domain.other.dto.StaOtherMattersDto;
import com.telvirel.personalmatters.statistic.domain.other.pojo.StaOtherMattersPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StaOtherMattersMapper {
    /**
     * 添加申报人的其他有关信息
     */
    int insert(StaOtherMattersPojo pojo);

    /**
     * 删除该采集期的申报人的其他有关信息
     */
    int deletePreData(Map<String,Object> map);

    /**
     * Map keys are read by name inside the bound statement, so callers must use the keys that
     * statement expects.
     */
    List<StaOtherMattersDto> getMattersData(Map<String,Object> map);

    int update(StaOtherMattersDto dto);
}
