package com.telvirel.personalmatters.statistic.domain.overseas.mapper;

import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasDepositDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Unlike the other overseas statistic mappers, deletePreData here returns the affected row count
 * instead of void.
 */
@Mapper
public interface StaOverseasDepositMapper {
    /**
     * The list is bound under the name pojos, which the statement must use, and List<?> lets any
     * element type through unchecked.
     */
    int insertPojos(@Param(value = "pojos") List<?> pojos);

    /**
     * 删除原有的统计结果数据
     * @param paramMap
     * @return
     */
    int deletePreData(Map<String, Object> paramMap);

    /**
     *  获取海外存款统计列表相关信息
     * @param paramMap
     * @return
     */
    List<StaOverseasDepositDto> getDepositData(Map<String, Object> paramMap);

    /**
     * 编辑海外存款統計信息
     * @param overseasDepositDto
     * @return
     */
    int update(StaOverseasDepositDto overseasDepositDto);

    /**
     * 删除海外存款统计信息
     * @param paramMap
     * @return
     */
    int delete( Map<String, Object> paramMap);

    /**
     *  新增海外存款统计信息
     * @param overseasDepositDto
     * @return
     */
    int insert(StaOverseasDepositDto overseasDepositDto);

    /**
     * 查询源数据根据reportId
     * @param reportId
     * @return
     */
    List<IOverseasDepositPojo> getByBasicinfoId(String reportId);
}
