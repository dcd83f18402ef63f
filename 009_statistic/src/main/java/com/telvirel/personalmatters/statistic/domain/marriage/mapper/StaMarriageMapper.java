package com.telvirel.personalmatters.statistic.domain.marriage.mapper;

import com.telvirel.personalmatters.statistic.domain.marriage.dto.StaMarriageDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 婚姻子女信息表
 *
 */
@Mapper
public interface StaMarriageMapper {

    /**
     * 批量插入
     *
     * @param list
     * @return int
     */
    int insertPojos(@Param("pojos") List<?> list);


    /**
     * 删除预填
     *
     */
    int deletePreData(Map<String, Object> params);


    /**
     * 分页查询
     *
     * @param params
     * @return
     */
    List<StaMarriageDto> getMarriageData(Map<String, Object> params);

    /**
     * 修改记录
     *
     * @param marriageDto
     * @return int
     */
    int update(StaMarriageDto marriageDto);

}
