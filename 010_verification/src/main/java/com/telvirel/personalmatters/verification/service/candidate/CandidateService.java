/*
 * Declares the candidate operations of the verification service. It pages and counts candidates
 * from PageParamsDto, updates and deletes records and exports a list as a map. It also rolls
 * results, handles key persons and schemes per unit and year, and looks up basic information.
 * Years are passed as strings, and ids for schemes and deletion come as single strings.
 */
package com.telvirel.personalmatters.verification.service.candidate;

import com.telvirel.personalmatters.verification.domain.candidate.dto.BasicInfoDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.CandidateDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.PageParamsDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.ValidationBasicinfoDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.ValidationCandidateDto;

import java.util.List;
import java.util.Map;

public interface CandidateService {
    Integer getCount(PageParamsDto pageParamsDto);

    List<CandidateDto> getList(PageParamsDto pageParamsDto);

    Integer update(ValidationCandidateDto candidateDto);

    Map<String, Object> exportList(PageParamsDto pageParamsDto);

    /**
     * Declares a checked Exception, so every caller must handle or rethrow it.
     */
    Integer rollResult(String value) throws Exception;

    List<ValidationBasicinfoDto> getKeyPersonList(String unitId, String year);

    void doKeyScheme(String schemeId, String unitId, String year, String ids, String type);

    Map<String, List<String>> convertDataCalling(String year);

    void updateCheckTypeByIds(List<String> ids, String checkType);

    Integer detectHaveData();

    List<Map<String, Object>> getBasicInfoIdAndType(String unitId, String year);

    BasicInfoDto getBasicInfoDto(String id, String year);

    int deleteByIds(String ids);
}
