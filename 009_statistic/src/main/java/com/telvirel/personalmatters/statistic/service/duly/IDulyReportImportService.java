/*
 * Declares the duly-report import operations. These cover checking a year's import, importing it
 * together with unit data, giving or clearing the temporary and import directories, turning a
 * dom4j report element into a StaDulyReport, and storing parsed reports for merging.
 */
package com.telvirel.personalmatters.statistic.service.duly;

import com.telvirel.personalmatters.statistic.domain.duly.po.StaDulyReport;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;

import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public interface IDulyReportImportService {

    Map<String, Object> checkImport(String year, boolean isChange) throws Exception;

    long importData(String year, List<StaValidateUnitSubDto> unitData) throws Exception;

    String getTempUploadPath();

    void cleanTempUploadPath();

    String getImportPath();

    String getImportPath4Merge();

    /**
     * Takes one dom4j report Element, and callers must handle IllegalAccessException.
     */
    StaDulyReport procReportNode(Element report) throws IllegalAccessException;

    void store4Merge(List<StaDulyReport> result);
}
