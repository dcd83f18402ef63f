/*
 * Declares the Tianjin check-data export queries. Each takes a loose parameter map, or no
 * argument, and returns input-report or check DTOs, employment DTOs, or plain string lists. No
 * implementation is shown, so only these signatures are fixed.
 */
package com.telvirel.personalmatters.checkverify.service.tianjin.checkexport;

import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.CheckExportEmployDTO;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.CheckExportForBussinessDTO;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.CheckInputreportDTO;

import java.util.List;
import java.util.Map;

public interface CheckDataExportForTianJinService {
    List<CheckInputreportDTO> getAllInputreportIdcard();

    List<CheckExportForBussinessDTO> getInputreportData(Map<String, Object> paramMap);

    CheckExportForBussinessDTO getCheckData(Map<String, Object> param);

    CheckExportForBussinessDTO getCheckDataTemp(Map<String, Object> param);

    List<CheckExportEmployDTO> getCheckEmploy(Map<String, Object> paramMap);

    List<CheckExportEmployDTO> getInputreportEmploy(Map<String, Object> paramMap);

    List<String> getBusinessTb(Map<String, Object> paramMap);

    List<String> getBusinessFk(Map<String, Object> paramMap);
}
