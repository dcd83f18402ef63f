/*
 * Declares MyBatis statements without a generic base mapper. Void calls take a year, a check type,
 * data type and batch id, or a string map. A count and a start/end read return
 * TempBasicinfo4AutoAdd rows.
 */
package com.telvirel.personalmatters.verification.domain.manual.mapper;

import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBasicinfo4AutoAdd;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 中间表生成
 */
public interface ValidationManualTempMapper {

    void generateTemp4Input(@Param("year") String year);

    void generateTemp4Check(@Param("checkType") String checkType, @Param("dataType") String dataType, @Param("batchId") String batchId);

    void generateTemp4AutoAdd(Map<String, String> map);
    void generateTemp4AutoAdd1(Map<String, String> paramMap);
    void generateTemp4AutoAdd2(Map<String, String> paramMap);
    void generateTemp4AutoAdd3(Map<String, String> paramMap);
    void generateTemp4AutoAdd4(Map<String, String> paramMap);
    void generateTemp4AutoAdd5(Map<String, String> paramMap);

    /**
     * The count lets a caller size the start/end windows passed to getManualTemp.
     */
    int getManualTempCnt();
    List<TempBasicinfo4AutoAdd> getManualTemp(@Param("start")int start, @Param("end")int end);

    void clearManualTempData();
}
