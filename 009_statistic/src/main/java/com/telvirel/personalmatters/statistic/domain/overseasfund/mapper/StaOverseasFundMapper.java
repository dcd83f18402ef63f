/*
 * Declares the MyBatis statements for overseas fund statistics: reading statistic rows into
 * StaOverseasFundDto, clearing earlier results, editing, inserting and deleting rows, and loading
 * a report's source fund records. MyBatis generates the implementation and binds each method to
 * the mapped statement with the same id.
 */
package com.telvirel.personalmatters.statistic.domain.overseasfund.mapper;

import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;
import com.telvirel.personalmatters.statistic.domain.overseasfund.dto.StaOverseasFundDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StaOverseasFundMapper {
    /**
     * 获取海外基金列表信息
     * @param paramMap
     * @return
     */
    List<StaOverseasFundDto> getOverseasFundData(Map<String, Object> paramMap);

    /**
     * 删除原有的统计结果数据
     * @param paramMap
     */
    void deletePreData( Map<String, Object> paramMap);

    /**
     * 更新海外基金
     * @param staOverseasFundDto
     * @return
     */
    int update(StaOverseasFundDto staOverseasFundDto);

    /**
     * 删除海外基金信息
     * @param paramMap
     * @return
     */
    int delete(Map<String, Object> paramMap);

    /**
     * 新增海外基金统计信息
     * @param StaOverseasFundDto
     * @return
     */
    int insert(StaOverseasFundDto StaOverseasFundDto);

    /**
     * Loads a report's reported overseas funds as IOverseasFundPojo; the single String is the
     * statement's only parameter.
     */
    List<IOverseasFundPojo> getByBasicinfoId(String reportId);
}
