/*
 * MyBatis mapper over StaFundDto rows: batch and single inserts, update, map-driven delete, count
 * and a pair of map-driven subtract and add updates. Each call runs the SQL bound to that method
 * in the mapping configuration, and the int results come back as the statement reports them.
 * getFundListSum returns its total as a String rather than a number, so callers parse it
 * themselves.
 */
package com.telvirel.personalmatters.statistic.domain.fund.mapper;

import com.telvirel.personalmatters.statistic.domain.fund.dto.StaFundDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * insertPojos takes an untyped list bound under the name pojos, so the mapping SQL, not the Java
 * signature, decides which element fields are read.
 */
@Mapper
public interface StaFundMapper {

    /**
     * 新增
     */
    int insertPojos(@Param("pojos") List<?> pojos);

    /**
     * 条件删除前次数据
     *
     * @param params 查询参数
     * @return 影响行数
     */
    int deletePreData(Map<String, Object> params);

    /**
     * 获取基金数据
     *
     * @param params 查询参数
     * @return StaFundDto
     */
    List<StaFundDto> getFundData(Map<String, Object> params);

    /**
     * 修改
     */
    int update(StaFundDto dto);

    /**
     * 删除
     */
    int delete(Map<String, Object> params);

    /**
     * 新增
     */
    int insert(StaFundDto dto);

    /**
     * 查询基金数量
     */
    int getCount(Map<String, Object> params);

    /**
     * 扣减更新
     */
    int subUpdate(Map<String, Object> params);

    /**
     * 增加更新
     */
    int addUpdate(Map<String, Object> params);

    /**
     * 获取最大序号
     */
    int getMaxSerialNum(String id);

    /**
     * 查询基金合计
     */
    String getFundListSum(Map<String, Object> params);
}
