/*
 * MyBatis mapper over StaForeignPublicationDto rows with a list query and a delete of earlier
 * rows, each taking a String-keyed parameter map; deletePreData returns void, so callers get no
 * affected-row count.
 */
package com.telvirel.personalmatters.statistic.domain.foreignpublication.mapper;

import com.telvirel.personalmatters.statistic.domain.foreignpublication.dto.StaForeignPublicationDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StaForeignPublicationMapper {

    /**
     * 获取境外发表、获奖信息表数据
     *
     * @param params 查询参数
     * @return StaForeignPublicationDto
     */
    List<StaForeignPublicationDto> getForeignPublicationData(Map<String, Object> params);

    /**
     * 条件删除前次数据
     *
     * @param params 查询参数
     */
    void deletePreData(Map<String, Object> params);
}
