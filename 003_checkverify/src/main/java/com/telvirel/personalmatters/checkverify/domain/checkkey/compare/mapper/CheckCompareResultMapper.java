/*
 * MyBatis mapper for comparison summaries. Besides the summary queries, it updates fund and
 * insurance records by id, reads a list of imported insurance rows, and updates comparison results
 * one at a time or as a batch of maps.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportInsurance;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.pojo.CheckFundPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.pojo.CheckInsurancePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckCompareResultMapper {

    /**
     * Returns the delete count, 0 when the id is unknown.
     */
    int deleteById(String id);

    CheckCompareResultPojo getById(String id);

    int getCount(Map<String, Object> params);

    List<CheckCompareResultListDto> getList(Map<String, Object> params);

    /**
     * Takes a CheckFundPojo. The statement decides which of its fields identify and change the
     * row.
     */
    void updateStockById(CheckFundPojo pojo);

    List<CheckImportInsurance> getFbInsuranceList(Map<String, Object> params);

    void updateInsuranceById(CheckInsurancePojo pojo);

    /**
     * void, so the caller cannot tell how many rows were written.
     */
    void saveTotalResult(CheckCompareResultPojo pojo);

    int updateCompareResult(Map<String, Object> params);

    /**
     * The SQL refers to the list as "mapList". Each map carries the values for one row's update,
     * and the int is the affected-row count MyBatis reports for the batch.
     */
    int updateCompareResultKeyBatch(@Param(value = "mapList")List<Map<String, Object>> map);


    void updateTotalResult(Map<String, Object> params);
}
