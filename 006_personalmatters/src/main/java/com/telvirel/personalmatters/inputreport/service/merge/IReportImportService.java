/*
 * Declares report import operations for the editor. Basic info can be found or deleted either by
 * report date, report type, merged flag and unit id, or by a basic-info record. Reports are
 * imported through import4Editor, importDuly4Editor or importSupply4Editor, and the last of these
 * also takes an InputSupplyReportPojo. The import methods return a String and may throw any
 * Exception.
 */
package com.telvirel.personalmatters.inputreport.service.merge;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.InputSupplyReportPojo;

import java.util.Date;

public interface IReportImportService {

    IBasicinfoDto getBasicinfo(Date reportDate, int reportType, String hasMerged, String unitId);

    void deleteIfExists4Editor(Date reportDate, int reportType, String hasMerged, String unitId);

    void deleteIfExists4Editor(IBasicinfoDto basicinfo);

    String import4Editor(String reportId,String hasMerged, String importId,String suppliedId,String importStatus) throws Exception;

    String importDuly4Editor(String reportId,String hasMerged, String importId,String suppliedId) throws Exception;

    String importSupply4Editor(String reportId,String hasMerged, String importId,InputSupplyReportPojo inputSupplyReportPojo,String suppliedId) throws Exception;

    IBasicinfoDto getBasicinfoById(String basicinfoId);

    void deleteDuly4IfExists4Editor(IBasicinfoDto basicinfo);
}
