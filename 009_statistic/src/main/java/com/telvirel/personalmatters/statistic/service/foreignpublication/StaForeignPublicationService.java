/*
 * Contract for reading foreign-publication statistics rows by a parameter map and deleting earlier
 * matching data.
 */
package com.telvirel.personalmatters.statistic.service.foreignpublication;

import com.telvirel.personalmatters.statistic.domain.foreignpublication.dto.StaForeignPublicationDto;

import java.util.List;
import java.util.Map;

public interface StaForeignPublicationService {

    List<StaForeignPublicationDto> getForeignPublicationData(Map<String, Object> queryParam);
    void deletePreData(Map<String, Object> param);
}
