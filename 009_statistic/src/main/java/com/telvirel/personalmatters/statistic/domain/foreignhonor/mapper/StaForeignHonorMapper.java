/*
 * MyBatis mapper over StaForeignHonorDto rows: one call reads a list and another deletes earlier
 * rows, both driven by a String-keyed parameter map whose entries the mapped SQL reads by key.
 */
package com.telvirel.personalmatters.statistic.domain.foreignhonor.mapper;

import com.telvirel.personalmatters.statistic.domain.foreignhonor.dto.StaForeignHonorDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StaForeignHonorMapper {

    /**
     * 获取境外发表、获奖信息表数据
     *
     * @param params 查询参数
     * @return StaForeignHonorDto
     */
    List<StaForeignHonorDto> getForeignHonorData(Map<String, Object> params);

    /**
     * 条件删除前次数据
     *
     * @param params 查询参数
     */
    void deletePreData(Map<String, Object> params);
}
