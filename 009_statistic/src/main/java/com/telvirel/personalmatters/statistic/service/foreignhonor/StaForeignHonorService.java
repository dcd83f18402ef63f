/*
 * Contract for reading foreign-honor statistics rows by a parameter map and deleting earlier
 * matching data.
 */
package com.telvirel.personalmatters.statistic.service.foreignhonor;

import com.telvirel.personalmatters.statistic.domain.foreignhonor.dto.StaForeignHonorDto;

import java.util.List;
import java.util.Map;

public interface StaForeignHonorService {

    List<StaForeignHonorDto> getForeignHonorData(Map<String, Object> queryParam);
    void deletePreData(Map<String, Object> param);
}
