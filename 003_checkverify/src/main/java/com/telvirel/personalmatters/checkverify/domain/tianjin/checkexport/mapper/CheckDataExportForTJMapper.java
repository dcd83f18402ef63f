/*
 * Declares the queries behind a data export; as a MyBatis @Mapper, each method is bound by name to
 * a mapped SQL statement, and all except getAllInputreportIdcard take their parameters as keys in
 * a Map.
 */
package com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.mapper;

import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.CheckExportEmployDTO;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.CheckExportForBussinessDTO;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.CheckInputreportDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckDataExportForTJMapper {

    List<CheckInputreportDTO> getAllInputreportIdcard();

    List<CheckExportForBussinessDTO> getInputreportData(Map<String, Object> map);

    /**
     * Single-row result: MyBatis returns null when nothing matches and throws when the statement
     * yields more than one row, and getCheckDataTemp behaves the same.
     */
    CheckExportForBussinessDTO getCheckData(Map<String, Object> map);

    CheckExportForBussinessDTO getCheckDataTemp(Map<String, Object> map);

    List<CheckExportEmployDTO> getCheckEmploy(Map<String, Object> map);

    List<CheckExportEmployDTO> getInputreportEmploy(Map<String, Object> map);

    /**
     * Each row comes back as a column-to-value map typed String to String.
     */
    List<Map<String, String>> getCheckBasicinfoIdKey(Map<String, Object> map);
}
